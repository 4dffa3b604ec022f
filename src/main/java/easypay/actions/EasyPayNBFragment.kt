/*
 * Drives a multi-step net-banking login panel shown over the base browser fragment: a user-id
 * step, a password step and a captcha step, each revealed by toggling views in the bound layout.
 * User taps on next, previous and submit are turned into named actions for nbHelper, with each
 * action's entry looked up in mNbOpMapSearch. Outside callers switch steps, fill the user-id
 * field, fill the password and list up to three saved ids, and each of these calls posts its view
 * changes to the UI thread. The save-id checkbox, the text watcher and the saved-id row share
 * mCurrentUserId, mEtCurrentText and isSaveIdChecked to decide when the box is ticked and which
 * saved ids are shown. initNbViews must run after the binding is inflated, because every other
 * method reads the lateinit binding.
 */
package easypay.actions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import easypay.manager.AssistMerchantDetails
import easypay.utils.AssistLogs
import paytm.assist.easypay.easypay.R
import paytm.assist.easypay.easypay.databinding.NetbankingBinding

/**
 * The net banking fragment extends the base browser fragment and includes its functionality
 */

class EasyPayNBFragment : EasypayBrowserFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned in onCreateView. Any method that reads it before then throws, because the property
     * is lateinit.
     */
    private lateinit var netBankingBinding: NetbankingBinding
    /**
     * Snapshot of the user-id field, taken when the panel leaves the user-id step. The watcher
     * compares against it to restore the earlier checkbox state when the same text is typed again.
     */
    private var mEtCurrentText = ""
    /**
     * Id last picked from the saved-id row. The watcher and the row logic use it to uncheck the
     * save box and to hide that id's own slot.
     */
    private var mCurrentUserId: String? = null
    /**
     * Holds three slots for saved-id views, left null until initNbViews fills them. Callers that
     * index it use !! or ?. for that reason.
     */
    val historicTvArray = arrayOfNulls<TextView>(3)


    /**
     * Kept in a field so onDestroy can remove the same instance that initNbViews added.
     */
    private var mNbUserIdWatcher: TextWatcher? = null

    /**
     * Wires the views once after inflation: fills the saved-id slots, clears both input fields,
     * sets the checkbox listener and its unchecked icon, and sets the starting eye icon.
     */
    private fun initNbViews() {
        mNbUserIdWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Typing or auto-filling the exact picked id unchecks the save box and hides that
                // id from the row. Typing back the snapshot text restores the checkbox state saved
                // when the step was left.
                if (s.toString() == mCurrentUserId) {
                    setUIDCheck(false)
                    toggleSavedUserIdTextView(false, mCurrentUserId)
                } else if (s.toString() == mEtCurrentText) {
                    setUIDCheck(isSaveIdChecked)
                }
            }
        }
        historicTvArray[0] = netBankingBinding.tvUserIdOne
        historicTvArray[1] = netBankingBinding.tvUserIdTwo
        historicTvArray[2] = netBankingBinding.tvUserIdThree

        netBankingBinding.etNbPassword.setText("")
        netBankingBinding.etNbUserIdCustomerId.setText("")

        // The checked-change listener is set here, so every later setUIDCheck that changes the
        // state also runs onCheckedChanged and updates isSaveIdChecked.
        netBankingBinding.cbNbUserId.setOnCheckedChangeListener(this)
        netBankingBinding.cbNbUserId.setButtonDrawable(R.drawable.ic_checkbox_unselected)
        netBankingBinding.etNbUserIdCustomerId.addTextChangedListener(mNbUserIdWatcher)

        // The resources come through the activity, so when the fragment has no activity img stays
        // null and the text view gets no left drawable.
        val img: Drawable? = activity?.baseContext?.resources?.let {
            ResourcesCompat.getDrawable(it, R.drawable.ic_show_passcode, null)
        }
        // setCompoundDrawables draws a drawable only within bounds set beforehand, here 24 by 24
        // pixels.
        img?.setBounds(0, 0, 24, 24)
        netBankingBinding.imgPwdShow.setCompoundDrawables(img, null, null, null)
    }

    /**
     * nbUserId falls back to mCurrentUserId when null. With one saved id, the flag shows or hides
     * the selector and slot 0. With more, the slot whose text equals the id is hidden and every
     * other non-empty slot is shown. The checkbox always ends up matching the flag.
     */
    private fun toggleSavedUserIdTextView(showSavedUserId: Boolean, nbUserId: String?) {
        val userId = nbUserId ?: mCurrentUserId
        // With no helper the count is 0, and neither branch runs, so only the checkbox is updated.
        val numberOfId = nbHelper?.getNumberOfSavedId() ?: 0
        if (numberOfId == 1) {
            if (showSavedUserId) {
                netBankingBinding.llNbUserIdSelector.visibility = View.VISIBLE
                historicTvArray[0]!!.visibility = View.VISIBLE
                // The single slot shows mCurrentUserId, not the resolved userId argument.
                historicTvArray[0]!!.text = mCurrentUserId
            } else {
                netBankingBinding.llNbUserIdSelector.visibility = View.GONE
                historicTvArray[0]!!.visibility = View.GONE
            }
        } else if (numberOfId > 1) {
            // The count is used directly as the loop bound over the three-slot array, so it must
            // not exceed three.
            for (i in 0 until numberOfId) {
                if (historicTvArray[i]!!.text == userId) {
                    historicTvArray[i]!!.visibility = View.GONE
                } else if (historicTvArray[i]!!.text != "") {
                    historicTvArray[i]!!.visibility = View.VISIBLE
                }
            }
        }
        setUIDCheck(showSavedUserId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view that super returns is discarded. Only the netbanking layout becomes this
        // fragment's root.
        super.onCreateView(inflater, container, savedInstanceState)
        netBankingBinding = NetbankingBinding.inflate(inflater, container, false)
        // Must follow the inflate call, since initNbViews reads the binding.
        initNbViews()
        return netBankingBinding.root
    }

    /**
     * Registers this fragment for every tappable view on the UI thread. The checkbox also gets a
     * click listener, but onClick has no branch for its id, so a tap on it only takes effect
     * through onCheckedChanged.
     */
    override fun bindClickHandler() {
        activity?.runOnUiThread {
            netBankingBinding.tvUserIdOne.setOnClickListener(this)
            netBankingBinding.tvUserIdTwo.setOnClickListener(this)
            netBankingBinding.tvUserIdThree.setOnClickListener(this)
            netBankingBinding.imgPwdShow.setOnClickListener(this)
            netBankingBinding.nbImageBtNext.setOnClickListener(this)
            netBankingBinding.nbImageBtPrevious.setOnClickListener(this)
            netBankingBinding.cbNbUserId.setOnClickListener(this)
            netBankingBinding.btNetbankingSubmit.setOnClickListener(this)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_user_id_one -> {
                // The helper gets the picked id for auto-fill before setCurrentUserId records it.
                // Called on the UI thread, runOnUiThread runs at once, so the toggle call below
                // already sees the new mCurrentUserId.
                nbHelper?.updateValueForAutoFill(netBankingBinding.tvUserIdOne.text.toString())
                setCurrentUserId(netBankingBinding.tvUserIdOne.text.toString())
                toggleSavedUserIdTextView(false, mCurrentUserId)
            }
            R.id.tv_user_id_two -> {
                nbHelper?.updateValueForAutoFill(netBankingBinding.tvUserIdTwo.text.toString())
                setCurrentUserId(netBankingBinding.tvUserIdTwo.text.toString())
                toggleSavedUserIdTextView(false, mCurrentUserId)
            }
            R.id.tv_user_id_three -> {
                nbHelper?.updateValueForAutoFill(netBankingBinding.tvUserIdThree.text.toString())
                setCurrentUserId(netBankingBinding.tvUserIdThree.text.toString())
                toggleSavedUserIdTextView(false, mCurrentUserId)
            }
            R.id.bt_netbanking_submit -> {
                // Copied to a local so the null check also holds for the fireActions call.
                val nbAssistHelper = nbHelper
                if (isAssistNewFlow && nbAssistHelper != null) {
                    // mNbOpMapSearch is dereferenced with !!, so a null map throws here when the
                    // new flow is active.
                    nbAssistHelper.fireActions("SUBMIT_BTN", mNbOpMapSearch!!["SUBMIT_BTN"])
                    AssistMerchantDetails.getInstance().setEventInEventMap("isNbSubmitButtonClicked", "true")
                    // The recorded value is true when the password is currently shown in plain
                    // text, since isShow is false in that state.
                    AssistMerchantDetails.getInstance().setEventInEventMap("isShowPasswordClicked", "${!isShow}")
                    AssistMerchantDetails.getInstance().setEventInEventMap("isRememberUserIdChecked", "$isSaveIdChecked")
                } else {
                    // Outside the new flow, or with no helper, submitting only clears the password
                    // field.
                    netBankingBinding.etNbPassword.setText("")
                }
            }
            R.id.img_pwd_show -> {
                try {
                    // isShow true means the password is masked and the control offers "show".
                    // Tapping it reveals the text and flips the flag. The else branch masks the
                    // text again.
                    if (isShow) {
                        val img: Drawable? = activity?.baseContext?.resources?.let {
                            ResourcesCompat.getDrawable(it, R.drawable.ic_hide_passcode, null)
                        }
                        img?.setBounds(0, 0, 24, 24)
                        netBankingBinding.imgPwdShow.setCompoundDrawables(img, null, null, null)
                        netBankingBinding.imgPwdShow.text = getString(R.string.hide)
                        netBankingBinding.etNbPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        isShow = false
                    } else {
                        val img: Drawable? = activity?.baseContext?.resources?.let {
                            ResourcesCompat.getDrawable(it, R.drawable.ic_show_passcode, null)
                        }
                        img?.setBounds(0, 0, 24, 24)
                        netBankingBinding.imgPwdShow.setCompoundDrawables(img, null, null, null)
                        netBankingBinding.imgPwdShow.text = getString(R.string.show)
                        netBankingBinding.etNbPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                        // Puts the caret back at the end of the text after the masking method is
                        // swapped.
                        netBankingBinding.etNbPassword.setSelection(netBankingBinding.etNbPassword.text.length)
                        isShow = true
                    }
                } catch (e: Exception) {
                    AssistLogs.printLog("EXCEPTION", e)
                }
            }
            R.id.nb_image_bt_next -> {
                val bankingAssistHelper = nbHelper
                val nbOpMapSearch = mNbOpMapSearch
                if (bankingAssistHelper != null && nbOpMapSearch != null) {

                    // A CAPTCHA_PREVIOUS_BTN key in the map picks the step-aware actions. For
                    // example, when the user-id field is visible, next fires USER_ID_NEXT_BTN, and
                    // once it is hidden, next fires PASSWORD_NEXT_BTN. Without that key, next
                    // fires the plain NEXT_BTN.
                    when {
                        nbOpMapSearch.containsKey("CAPTCHA_PREVIOUS_BTN") -> {
                            val nbUserId = netBankingBinding.etNbUserIdCustomerId

                            when {
                                nbUserId.visibility == View.VISIBLE -> {
                                    bankingAssistHelper.fireActions("USER_ID_NEXT_BTN", nbOpMapSearch[
                                            "USER_ID_NEXT_BTN"])
                                }
                                else -> {
                                    bankingAssistHelper.fireActions("PASSWORD_NEXT_BTN", nbOpMapSearch[
                                            "PASSWORD_NEXT_BTN"
                                    ])
                                }
                            }

                        }
                        else -> {
                            bankingAssistHelper.fireActions("NEXT_BTN", nbOpMapSearch["NEXT_BTN"])
                        }
                    }
                }
            }
            R.id.nb_image_bt_previous -> {
                val bankingAssistHelper = nbHelper
                val nbOpMapSearch = mNbOpMapSearch
                // With no helper or no map, the tap does nothing.
                if (bankingAssistHelper != null && nbOpMapSearch != null) {

                    if (nbOpMapSearch.containsKey("CAPTCHA_PREVIOUS_BTN")) {

                        // In the step-aware flow, a visible password field means the password
                        // step, so PASSWORD_PREVIOUS_BTN fires. Otherwise the panel is taken to be
                        // on the captcha step.
                        if (netBankingBinding.etNbPassword.visibility == View.VISIBLE) {
                            bankingAssistHelper.fireActions("PASSWORD_PREVIOUS_BTN", nbOpMapSearch[
                                    "PASSWORD_PREVIOUS_BTN"
                            ])
                        } else {
                            bankingAssistHelper.fireActions("CAPTCHA_PREVIOUS_BTN", nbOpMapSearch[
                                    "CAPTCHA_PREVIOUS_BTN"
                            ])
                        }
                    } else {
                        bankingAssistHelper.fireActions("PREVIOUS_BTN", nbOpMapSearch["PREVIOUS_BTN"])
                    }
                }
            }
        }
    }

    /**
     * Keeps isSaveIdChecked in step with the box, including changes made by setUIDCheck. Only
     * checking the box writes the current user-id text under USER_ID_NET_BANK_KEY, so later edits
     * are not stored until it is checked again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        isSaveIdChecked = isChecked
        if (isChecked) {
            netBankingBinding.cbNbUserId.setButtonDrawable(R.drawable.ic_checkbox_selected)

            // activity!! throws if the box changes while the fragment is detached.
            val pref = activity!!.getSharedPreferences("bankpref", Context.MODE_PRIVATE)
            val sharedPrefEditor = pref.edit()
            sharedPrefEditor.putString("USER_ID_NET_BANK_KEY", netBankingBinding.etNbUserIdCustomerId.text.toString())
            sharedPrefEditor.apply()
        } else {
            netBankingBinding.cbNbUserId.setButtonDrawable(R.drawable.ic_checkbox_unselected)
        }
    }

    protected override fun toggleSubmitButtonState() {
    }

    /**
     * Shows the user-id step: input, next button and save box, with the password, captcha,
     * previous and submit controls hidden.
     */
    fun hideNBPasswordShowCustIdView() {
        activity?.runOnUiThread {
            netBankingBinding.llNbLogin.visibility = View.VISIBLE
            netBankingBinding.etNbPassword.visibility = View.GONE
            netBankingBinding.nbImageBtPrevious.visibility = View.GONE
            netBankingBinding.imgPwdShow.visibility = View.GONE
            netBankingBinding.btNetbankingSubmit.visibility = View.GONE
            netBankingBinding.etNbCaptcha.visibility = View.GONE
            netBankingBinding.nbImageBtNext.visibility = View.VISIBLE
            netBankingBinding.cbNbUserId.visibility = View.VISIBLE

            // Restores the box to the state saved when the user-id step was last left.
            setUIDCheck(isSaveIdChecked)

            netBankingBinding.etNbUserIdCustomerId.visibility = View.VISIBLE
            // The saved-id row is shown only when suggestions are enabled and more than one id is
            // saved. Otherwise its visibility is left as it was.
            if (mShowSuggestionBox && (nbHelper?.getNumberOfSavedId() ?: 0) > 1) {
                netBankingBinding.llNbUserIdSelector.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Moves to the password step with submit, hiding the user-id input, the save box and the
     * saved-id row.
     */
    fun hideNBCustIdShowPassword() {
        activity?.runOnUiThread {
            netBankingBinding.etNbPassword.visibility = View.VISIBLE
            netBankingBinding.nbImageBtPrevious.visibility = View.VISIBLE
            netBankingBinding.imgPwdShow.visibility = View.VISIBLE
            netBankingBinding.btNetbankingSubmit.visibility = View.VISIBLE
            netBankingBinding.nbImageBtNext.visibility = View.GONE
            netBankingBinding.etNbCaptcha.visibility = View.GONE
            netBankingBinding.cbNbUserId.visibility = View.GONE

            // Read while the box is still in its current state, so a later return to the user-id
            // step can put it back.
            isSaveIdChecked = netBankingBinding.cbNbUserId.isChecked

            mEtCurrentText = netBankingBinding.etNbUserIdCustomerId.text.toString()
            netBankingBinding.etNbUserIdCustomerId.visibility = View.GONE
            netBankingBinding.llNbUserIdSelector.visibility = View.GONE
        }
    }

    /**
     * Shows the captcha step, with the given text placed in the captcha field and both previous
     * and submit visible.
     */
    fun showCaptchaView(captcha: String?) {
        activity?.runOnUiThread {
            netBankingBinding.etNbCaptcha.setText(captcha)
            netBankingBinding.llNbLogin.visibility = View.VISIBLE
            netBankingBinding.etNbPassword.visibility = View.GONE
            netBankingBinding.etNbUserIdCustomerId.visibility = View.GONE
            netBankingBinding.etNbCaptcha.visibility = View.VISIBLE
            netBankingBinding.nbImageBtPrevious.visibility = View.VISIBLE
            netBankingBinding.imgPwdShow.visibility = View.GONE
            netBankingBinding.btNetbankingSubmit.visibility = View.VISIBLE
            netBankingBinding.nbImageBtNext.visibility = View.GONE
            netBankingBinding.cbNbUserId.visibility = View.GONE
            netBankingBinding.etNbUserIdCustomerId.visibility = View.GONE

            isSaveIdChecked = netBankingBinding.cbNbUserId.isChecked
            // Snapshots the user-id text for the watcher, the same way the password step does.
            mEtCurrentText = netBankingBinding.etNbUserIdCustomerId.text.toString()

            netBankingBinding.llNbUserIdSelector.visibility = View.GONE
        }
    }

    fun setUIdToTextView(text: String?) {
        activity?.runOnUiThread {
            netBankingBinding.etNbUserIdCustomerId.setText(text)
        }
    }

    /**
     * A posted setChecked runs onCheckedChanged only when the state actually changes.
     */
    fun setUIDCheck(isEnabled: Boolean) {
        activity?.runOnUiThread {
            netBankingBinding.cbNbUserId.setChecked(isEnabled)
        }
    }

    /**
     * Always clears the save box before recording the picked id, and does both in that order on
     * the UI thread.
     */
    fun setCurrentUserId(userId: String) {
        activity?.runOnUiThread {
            setUIDCheck(false)
            mCurrentUserId = userId
        }
    }

    /**
     * When showing, the first n slots are made visible, except one whose text equals
     * mCurrentUserId, and the rest are hidden. For example, n = 2 with slot 1 equal to the picked
     * id leaves only slot 0 visible. Hiding clears the row and the first n slots.
     */
    fun toggleHistoricIds(n: Int, showView: Boolean) {
        activity?.runOnUiThread {
            if (showView) {
                netBankingBinding.llNbUserIdSelector.visibility = View.VISIBLE
                for (i in 0..2) {
                    if (i < n) {
                        if (historicTvArray[i]?.text == mCurrentUserId) {
                            historicTvArray[i]?.visibility = View.GONE
                        } else {
                            historicTvArray[i]?.visibility = View.VISIBLE
                        }
                    } else {
                        historicTvArray[i]?.visibility = View.GONE
                    }
                }
                return@runOnUiThread
            }
            netBankingBinding.llNbUserIdSelector.visibility = View.GONE
            for (i in 0 until n) {
                historicTvArray[i]?.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the slots in reverse list order. For example, [a, b, c] gives lastIndex 2, so slot 0
     * gets c, slot 1 gets b and slot 2 gets a. An empty list changes nothing, and more than three
     * entries would index past the array.
     */
    fun setHistoricIdTexts(uidArray: ArrayList<String>) {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                val lastIndex = uidArray.size - 1
                if (lastIndex >= 0) {
                    var i = lastIndex
                    do {
                        historicTvArray[lastIndex - i]?.text = uidArray[i]
                        // Here, this is the anonymous Runnable, not the fragment.
                        AssistLogs.printLog(uidArray[i] + " USER ID", this)
                        i--
                    } while (i >= 0)
                }
            }
        })
    }

    /**
     * viewCode selects the panel change: 0 hides the password, eye toggle, save box and submit. 1
     * opens the password step with submit. 3 clears the password. 4 and 5 show and hide the panel.
     * 6 opens the password step with a next button instead of submit. Any other code does nothing.
     */
    fun passwordViewer(pwdValue: String?, viewCode: Int) {
        activity?.runOnUiThread {
            try {
                when (viewCode) {
                    0 -> {
                        val passwordVisibility =
                            netBankingBinding.etNbPassword.visibility
                        if (passwordVisibility == View.VISIBLE || passwordVisibility == View.INVISIBLE) {
                            netBankingBinding.etNbPassword.visibility = View.GONE
                        }
                        val pwdShowVisibility =
                            netBankingBinding.imgPwdShow.visibility
                        if (pwdShowVisibility == View.VISIBLE || pwdShowVisibility == View.INVISIBLE) {
                            netBankingBinding.imgPwdShow.visibility = View.GONE
                        }
                        val saveIdVisibility =
                            netBankingBinding.cbNbUserId.visibility
                        if (saveIdVisibility == View.VISIBLE || saveIdVisibility == View.INVISIBLE) {
                            netBankingBinding.cbNbUserId.visibility = View.GONE
                        }
                        val submitVisibility =
                            netBankingBinding.btNetbankingSubmit.visibility
                        if (submitVisibility == View.VISIBLE || submitVisibility == View.INVISIBLE) {
                            netBankingBinding.btNetbankingSubmit.visibility = View.GONE
                        }
                    }
                    1 -> {
                        netBankingBinding.llNbLogin.visibility = View.VISIBLE
                        // The snapshot is taken only if the save box was still visible, meaning
                        // the panel is leaving the user-id step.
                        if (netBankingBinding.cbNbUserId.visibility == View.VISIBLE) {
                            netBankingBinding.cbNbUserId.visibility = View.GONE
                            mEtCurrentText = netBankingBinding.etNbUserIdCustomerId.text.toString()
                        }
                        netBankingBinding.etNbPassword.visibility = View.VISIBLE
                        netBankingBinding.nbImageBtPrevious.visibility = View.VISIBLE
                        netBankingBinding.nbImageBtNext.visibility = View.GONE
                        netBankingBinding.etNbUserIdCustomerId.visibility = View.GONE
                        netBankingBinding.etNbCaptcha.visibility = View.GONE
                        netBankingBinding.llNbUserIdSelector.visibility = View.GONE
                        if (netBankingBinding.btNetbankingSubmit.visibility != View.VISIBLE) {
                            netBankingBinding.btNetbankingSubmit.visibility = View.VISIBLE
                        }
                        netBankingBinding.imgPwdShow.visibility = View.VISIBLE
                        // A null value leaves whatever is already in the password field.
                        if (pwdValue != null) {
                            netBankingBinding.etNbPassword.setText(pwdValue)
                        }
                    }
                    3 -> {
                        netBankingBinding.etNbPassword.setText("")
                    }
                    4 -> {
                        netBankingBinding.llNbLogin.visibility = View.VISIBLE
                    }
                    5 -> {
                        netBankingBinding.llNbLogin.visibility = View.GONE
                    }
                    6 -> {
                        netBankingBinding.llNbLogin.visibility = View.VISIBLE

                        if (netBankingBinding.cbNbUserId.visibility == View.VISIBLE) {
                            netBankingBinding.cbNbUserId.visibility = View.GONE
                            mEtCurrentText = netBankingBinding.etNbUserIdCustomerId.text.toString()
                        }
                        netBankingBinding.etNbCaptcha.visibility = View.GONE
                        netBankingBinding.etNbPassword.visibility = View.VISIBLE
                        netBankingBinding.nbImageBtPrevious.visibility = View.VISIBLE
                        // Unlike code 1, both previous and next stay visible here and submit is
                        // hidden.
                        netBankingBinding.nbImageBtNext.visibility = View.VISIBLE
                        netBankingBinding.etNbUserIdCustomerId.visibility = View.GONE
                        netBankingBinding.llNbUserIdSelector.visibility = View.GONE
                        netBankingBinding.btNetbankingSubmit.visibility = View.GONE
                        netBankingBinding.imgPwdShow.visibility = View.VISIBLE
                        if (pwdValue != null) {
                            netBankingBinding.etNbPassword.setText(pwdValue)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception while switching views is logged and swallowed, so the panel may be
                // left part-way changed.
                AssistLogs.printLog("EXCEPTION", e)
            }
        }
    }

    /**
     * Hides the login panel and clears the helper's auto-fill-done flag, so a later page can
     * auto-fill again.
     */
    override fun removeAssist() {
        toggleView(R.id.ll_nb_login, false)
        nbHelper?.setAutoFillCalledAlready(false)
    }

    override fun onDestroy() {
        // Removes the watcher before the base teardown. The binding must already be set, since it
        // is lateinit.
        netBankingBinding.etNbUserIdCustomerId.removeTextChangedListener(mNbUserIdWatcher)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance() = EasyPayNBFragment()
    }
}
