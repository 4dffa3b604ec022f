/*
 * Adds an infix operator that XORs the code units of two characters.
 */
package easypay.utils

internal infix fun Char.xor(c: Char): Char {
    // Both codes are 0 to 65535, so toChar keeps the result exact; e.g. 'a' xor ' ' is 'A'.
    return (this.code xor c.code).toChar()
}
