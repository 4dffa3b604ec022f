/*
 * Checks that sendGaEvents builds one parameter map per call from the shared merchant details and
 * hands it to the details' listener, and that nothing is sent without a listener.
 */
package easypay.utils

import easypay.listeners.AssistGAEventsListener
import easypay.manager.AssistMerchantDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssistGAHelperTest {
    /**
     * The singleton's fields persist across tests; only the listener is reset afterwards.
     */
    private val details = AssistMerchantDetails.getInstance().apply {
        cardScheme = "VISA"
        payType = "CC"
        bankName = "HDFC"
    }
    private val sent = mutableListOf<Map<String, Any>>()
    private val listener = AssistGAEventsListener { sent += it }

    @After
    fun tearDown() {
        details.assistGAEventsListener = null
    }

    @Test
    fun netBankingAndCardEventsReachTheListener() {
        details.assistGAEventsListener = listener
        details.setIsPayTypeNB(true)
        AssistGAHelper.sendGaEvents(details, "nb_submit")
        details.setIsPayTypeNB(false)
        AssistGAHelper.sendGaEvents(details, "card_otp")

        val device = EasyPayUtils.getDeviceInfo()
        // The five unused parameters arrive as empty strings, not as absent keys.
        val empty = listOf("param6", "param8", "param9", "param10", "param11").associateWith { "" }
        // In net-banking mode, cardScheme and payType are sent empty even though they are set; in
        // card mode they are sent as set.
        assertEquals(listOf(
            mapOf("eventCategory" to "Paytm Assist_NB", "eventAction" to "nb_submit", "cardScheme" to "",
                "payType" to "", "bankName" to "HDFC", "deviceInfo" to device) + empty,
            mapOf("eventCategory" to "Paytm Assist_Card", "eventAction" to "card_otp", "cardScheme" to "VISA",
                "payType" to "CC", "bankName" to "HDFC", "deviceInfo" to device) + empty), sent)
    }

    @Test
    fun nothingIsSentWithoutAListener() {
        AssistGAHelper.sendGaEvents(details, "nb_submit")
        // Null details must neither throw nor send.
        AssistGAHelper.sendGaEvents(null, "nb_submit")
        assertTrue(sent.isEmpty())
    }
}
