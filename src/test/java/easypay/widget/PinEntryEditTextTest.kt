/*
 * Checks the PIN field's XML attributes, its input limit and completion callback, its default
 * background and its measured size, each on a fresh view in a Robolectric activity.
 */
package easypay.widget

import android.graphics.drawable.ColorDrawable
import android.view.View.MeasureSpec
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import paytm.assist.easypay.easypay.R

@RunWith(RobolectricTestRunner::class)
class PinEntryEditTextTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun attributesApplyInputStopsAtTheFieldsAndTheListenerFiresWhenFull() {
        // The attribute strings "4" and "true" set numberOfFields to 4 and isCustomBackground to
        // true.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.noOfFields, "4")
            .addAttribute(R.attr.isCustomBackground, "true")
            .build()
        val pin = PinEntryEditText(activity, attrs)
        assertEquals(4, pin.numberOfFields)
        assertTrue(pin.isCustomBackground)

        val completed = mutableListOf<String>()
        pin.onTextCompleteListener = object : PinEntryEditText.OnTextCompleteListener {
            override fun onTextComplete(text: String): Boolean {
                completed += text
                return false
            }
        }
        "12345".forEach { pin.append(it.toString()) }
        // The fifth append is dropped, so the text stops at four characters.
        assertEquals("1234", pin.text.toString())
        // The listener fires once, when the fourth character fills the last field; its false
        // return does not undo the input.
        assertEquals(listOf("1234"), completed)
    }

    @Test
    fun withoutACustomBackgroundItIsWhite() {
        val pin = PinEntryEditText(activity, Robolectric.buildAttributeSet().build())
        assertFalse(pin.isCustomBackground)
        // Without the attribute, the background is a plain white color drawable.
        assertEquals(activity.getColor(R.color.white), (pin.background as ColorDrawable).color)
    }

    @Test
    fun fieldsShareTheWidthAndStaySquare() {
        val pin = PinEntryEditText(activity)
        // Width is at most 300 and height is unbounded, so the height comes from the field size.
        pin.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(300, pin.measuredWidth)
        // The view takes all 300 px and is 50 high, which the test expects for square fields
        // sharing that width.
        assertEquals(50, pin.measuredHeight)
    }
}
