/*
 * Builds a demo screen with three parts stacked vertically: a WebView showing an inline two-step
 * login page, the assist fragment's panel, and an OTP field. onCreate first fills the shared
 * merchant details singleton. It then gives the fragment a helper bound to the WebView and a map
 * of click scripts for the page's buttons, and adds the fragment to the panel container. The saved
 * ids go to the helper at once, and to the fragment's slots in onPostCreate, once the fragment's
 * view exists.
 */
package easypay.example

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import easypay.actions.EasyPayNBFragment
import easypay.listeners.AssistGAEventsListener
import easypay.manager.AssistMerchantDetails
import easypay.manager.NBAssistHelper
import easypay.utils.AssistGAHelper
import easypay.widget.PinEntryEditText

/** A host app's part: the bank's page in a WebView, the assist panel below it, an OTP field. */
class ExampleActivity : FragmentActivity() {
    /**
     * The same list feeds the helper's saved-id count and the fragment's suggestion slots; the
     * helper documents a limit of three.
     */
    private val savedIds = arrayListOf("alice01", "bob.k", "carol_9")
    private val fragment = EasyPayNBFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // The page's onclick handlers and the click scripts the panel injects through
        // evaluateJavascript both need JavaScript.
        webView.settings.javaScriptEnabled = true
        webView.loadDataWithBaseURL(null, BANK_PAGE, "text/html", "UTF-8", null)
        // A generated id lets the fragment transaction below find this container.
        val panel = FrameLayout(this).apply { id = View.generateViewId() }
        val otp = PinEntryEditText(this)
        otp.onTextCompleteListener = object : PinEntryEditText.OnTextCompleteListener {
            override fun onTextComplete(text: String): Boolean {
                Log.i(TAG, "OTP entered: $text")
                return true
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the page whatever height the panel and the OTP field
            // leave.
            addView(webView, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(panel, MATCH_PARENT, WRAP_CONTENT)
            addView(otp, WRAP_CONTENT, WRAP_CONTENT)
        })

        val details = AssistMerchantDetails.getInstance()
        details.setIsPayTypeNB(true)
        details.bankName = "Demo Bank"
        details.assistGAEventsListener = AssistGAEventsListener { Log.i(TAG, "GA event: $it") }

        // "uid" matches the page's user-id input, so a picked saved id is written into it.
        fragment.nbHelper = NBAssistHelper(webView, "uid", savedIds)
        // Each script clicks the page button with the matching id; the page's step function then
        // swaps the visible inputs.
        fragment.mNbOpMapSearch = hashMapOf(
            "NEXT_BTN" to "document.getElementById('next').click();",
            "PREVIOUS_BTN" to "document.getElementById('previous').click();",
            "SUBMIT_BTN" to "document.getElementById('submit').click();")
        fragment.isAssistNewFlow = true
        fragment.mShowSuggestionBox = true
        // commit is asynchronous, so the fragment's view is not there yet when onCreate returns.
        supportFragmentManager.beginTransaction().add(panel.id, fragment).commit()
        AssistGAHelper.sendGaEvents(details, "Assist panel shown")
    }

    /** The panel's view exists once the activity has started. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        fragment.setHistoricIdTexts(savedIds)
        // Opens the selector and shows the first savedIds.size slots, here all three.
        fragment.toggleHistoricIds(savedIds.size, true)
    }

    companion object {
        private const val TAG = "EasyPayExample"
        private const val BANK_PAGE = """<html><body><h3>Demo Bank net banking</h3>
<input id="uid" placeholder="User ID"><input id="pwd" type="password" placeholder="Password" hidden>
<button id="previous" hidden onclick="step(false)">Previous</button>
<button id="next" onclick="step(true)">Next</button>
<button id="submit" hidden onclick="alert('Logging in ' + uid.value)">Submit</button>
<script>function step(password) {
  uid.hidden = password; pwd.hidden = !password; previous.hidden = !password;
  next.hidden = password; submit.hidden = !password;
}</script></body></html>"""
    }
}
