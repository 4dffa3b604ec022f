package easypay.actions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import easypay.manager.NBAssistHelper

/**
 * The base of the assist panels shown below the bank's page. The host app hands in the helper that
 * drives the page and the map of page actions; the panel state lives here for the subclasses.
 */
abstract class EasypayBrowserFragment : Fragment() {
    var nbHelper: NBAssistHelper? = null

    /** A page action name (NEXT_BTN, SUBMIT_BTN, ...) to the JavaScript that performs it. */
    var mNbOpMapSearch: HashMap<String, String>? = null
    var isAssistNewFlow = false
    var mShowSuggestionBox = false

    /** True while the password is masked, so the control offers "show". */
    protected var isShow = true
    protected var isSaveIdChecked = false

    abstract fun bindClickHandler()

    protected abstract fun toggleSubmitButtonState()

    abstract fun removeAssist()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickHandler()
    }

    fun toggleView(id: Int, show: Boolean) {
        activity?.runOnUiThread {
            view?.findViewById<View>(id)?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
