/*
 * Exercises the net-banking assist fragment under Robolectric. Each test adds a fresh fragment to
 * a plain activity, with a helper bound to a WebView whose last evaluated script shows what the
 * panel fired. Small helpers read the text and visibility of panel views by id, and ops builds a
 * map whose scripts name their own action. The tests cover the saved-id selector, password show
 * and hide, the next, previous and submit actions, the steps switched by the fragment's public
 * methods, and the save-id checkbox with its stored preference.
 */
package easypay.actions

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import easypay.manager.AssistMerchantDetails
import easypay.manager.NBAssistHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paytm.assist.easypay.easypay.R

@RunWith(RobolectricTestRunner::class)
class EasyPayNBFragmentTest {
    private lateinit var activity: FragmentActivity
    private lateinit var webView: WebView
    private lateinit var fragment: EasyPayNBFragment
    /**
     * Slot order is one, two, three; setHistoricIdTexts fills the slots in reverse of the list it
     * gets.
     */
    private val slots = listOf(R.id.tv_user_id_one, R.id.tv_user_id_two, R.id.tv_user_id_three)

    @Before
    fun setUp() {
        // The event map lives in a singleton that outlives each test, so it is emptied first.
        AssistMerchantDetails.getInstance().eventMap.clear()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        webView = WebView(activity)
        fragment = EasyPayNBFragment.newInstance()
        fragment.nbHelper = NBAssistHelper(webView, "uid", arrayListOf("alice", "bob", "carol"))
        // commitNow attaches the fragment synchronously, so requireView works as soon as setUp
        // ends.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun click(id: Int) = view<View>(id).performClick()
    /**
     * Null when the WebView has evaluated nothing, which the no-action tests rely on.
     */
    private fun lastScript(): String? = shadowOf(webView).lastEvaluatedJavascript
    private fun shown(vararg ids: Int) = ids.forEach { assertEquals("id $it", View.VISIBLE, view<View>(it).visibility) }
    /**
     * Hidden means GONE, not INVISIBLE.
     */
    private fun hidden(vararg ids: Int) = ids.forEach { assertEquals("id $it", View.GONE, view<View>(it).visibility) }
    private fun userIdStepShown() {
        shown(R.id.et_nb_userIdCustomerId, R.id.cb_nb_userId, R.id.nb_image_bt_next)
        hidden(R.id.et_nb_password, R.id.et_nb_captcha, R.id.nb_image_bt_previous, R.id.img_pwd_show,
            R.id.bt_netbanking_submit)
    }
    private fun ops(vararg actions: String) {
        // Maps each action to its own name plus "()", e.g. NEXT_BTN to "NEXT_BTN()", so lastScript
        // shows which action ran.
        fragment.mNbOpMapSearch = hashMapOf(*actions.map { it to "$it()" }.toTypedArray())
    }

    @Test
    fun opensOnTheUserIdStep() {
        assertEquals("", text(R.id.et_nb_userIdCustomerId))
        assertEquals("", text(R.id.et_nb_password))
        userIdStepShown()
        // The selector starts closed until toggleHistoricIds opens it.
        hidden(R.id.ll_nb_user_id_Selector)
    }

    @Test
    fun savedIdsFillTheSlotsAndAPickedIdGoesToThePage() {
        fragment.setHistoricIdTexts(arrayListOf("alice", "bob", "carol"))
        fragment.toggleHistoricIds(3, true)
        // The list alice, bob, carol lands in the slots as carol, bob, alice.
        assertEquals(listOf("carol", "bob", "alice"), slots.map { text(it) })
        shown(R.id.ll_nb_user_id_Selector, *slots.toIntArray())

        for (picked in slots) {
            click(picked)
            // The id goes to the page through the helper, with both the input id and the value
            // quoted as JSON strings.
            assertEquals("document.getElementById(\"uid\").value = \"${text(picked)}\";", lastScript())
            hidden(picked)
            // Only the latest pick is hidden: on the second pass, slot one, picked before, must
            // show again.
            shown(*(slots - picked).toIntArray())
        }

        fragment.toggleHistoricIds(3, false)
        hidden(R.id.ll_nb_user_id_Selector, *slots.toIntArray())
    }

    @Test
    fun toggleHistoricIdsShowsTheFirstSlotsButNotTheCurrentId() {
        fragment.setHistoricIdTexts(arrayListOf("alice", "bob", "carol"))
        click(R.id.tv_user_id_one)
        // After slot one is picked, asking for two slots shows only slot two: the first two slots
        // minus the one holding the current id.
        fragment.toggleHistoricIds(2, true)
        hidden(R.id.tv_user_id_one, R.id.tv_user_id_three)
        shown(R.id.tv_user_id_two)
    }

    @Test
    fun withOneSavedIdPickingItClosesTheSelector() {
        // A helper with one saved id replaces the three-id helper from setUp.
        fragment.nbHelper = NBAssistHelper(webView, "uid", arrayListOf("alice"))
        fragment.setHistoricIdTexts(arrayListOf("alice"))
        fragment.toggleHistoricIds(1, true)
        click(R.id.tv_user_id_one)
        // Picking the only id hides its slot and the whole selector with it.
        hidden(R.id.ll_nb_user_id_Selector, R.id.tv_user_id_one)
    }

    @Test
    fun showAndHidePassword() {
        // The show control is GONE on the user-id step, so the test moves to the password step
        // first.
        fragment.hideNBCustIdShowPassword()
        val password = view<EditText>(R.id.et_nb_password)
        password.setText("secret")
        click(R.id.img_pwd_show)
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        assertEquals("Hide", text(R.id.img_pwd_show))
        click(R.id.img_pwd_show)
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        assertEquals("Show", text(R.id.img_pwd_show))
        // After each toggle the cursor stays at the end of "secret", position 6.
        assertEquals(6, password.selectionEnd)
    }

    @Test
    fun nextAndPreviousFireThePageActionsOfATwoStepBank() {
        ops("NEXT_BTN", "PREVIOUS_BTN")
        click(R.id.nb_image_bt_next)
        assertEquals("NEXT_BTN()", lastScript())
        click(R.id.nb_image_bt_previous)
        assertEquals("PREVIOUS_BTN()", lastScript())
    }

    @Test
    fun nextAndPreviousFollowTheShownStepOfACaptchaBank() {
        // Step-prefixed keys: next and previous must pick the key for the step on screen.
        ops("USER_ID_NEXT_BTN", "PASSWORD_NEXT_BTN", "PASSWORD_PREVIOUS_BTN", "CAPTCHA_PREVIOUS_BTN")
        click(R.id.nb_image_bt_next)
        assertEquals("USER_ID_NEXT_BTN()", lastScript())
        // Code 6 with null text shows the password step with its next button, as
        // passwordViewerCodes checks.
        fragment.passwordViewer(null, 6)
        click(R.id.nb_image_bt_next)
        assertEquals("PASSWORD_NEXT_BTN()", lastScript())
        click(R.id.nb_image_bt_previous)
        assertEquals("PASSWORD_PREVIOUS_BTN()", lastScript())
        // On the captcha step, previous fires the captcha key instead of the password one.
        fragment.showCaptchaView("x7k2")
        click(R.id.nb_image_bt_previous)
        assertEquals("CAPTCHA_PREVIOUS_BTN()", lastScript())
    }

    @Test
    fun nextAndPreviousDoNothingWithoutAHelperOrMap() {
        // The map is still null here, so these clicks must run no script.
        click(R.id.nb_image_bt_next)
        click(R.id.nb_image_bt_previous)
        ops("NEXT_BTN", "PREVIOUS_BTN")
        // A map without a helper must run nothing either.
        fragment.nbHelper = null
        click(R.id.nb_image_bt_next)
        click(R.id.nb_image_bt_previous)
        assertNull(lastScript())
    }

    @Test
    fun submitInTheNewFlowFiresTheActionAndRecordsEvents() {
        ops("SUBMIT_BTN")
        fragment.isAssistNewFlow = true
        fragment.hideNBCustIdShowPassword()
        // Pressing show once is what records isShowPasswordClicked as "true".
        click(R.id.img_pwd_show)
        click(R.id.bt_netbanking_submit)
        assertEquals("SUBMIT_BTN()", lastScript())
        // Values are strings; the untouched save-id checkbox records "false".
        assertEquals(
            mapOf("isNbSubmitButtonClicked" to "true", "isShowPasswordClicked" to "true",
                "isRememberUserIdChecked" to "false"),
            AssistMerchantDetails.getInstance().eventMap)
    }

    @Test
    fun submitOutsideTheNewFlowOnlyClearsThePassword() {
        ops("SUBMIT_BTN")
        // Code 1 puts "secret" in the password field and shows the password step with submit.
        fragment.passwordViewer("secret", 1)
        click(R.id.bt_netbanking_submit)
        assertEquals("", text(R.id.et_nb_password))
        // SUBMIT_BTN is mapped, yet with isAssistNewFlow false no script runs.
        assertNull(lastScript())
        assertTrue(AssistMerchantDetails.getInstance().eventMap.isEmpty())
    }

    @Test
    fun thePanelFollowsThePageSteps() {
        fragment.hideNBCustIdShowPassword()
        shown(R.id.et_nb_password, R.id.nb_image_bt_previous, R.id.img_pwd_show, R.id.bt_netbanking_submit)
        hidden(R.id.et_nb_userIdCustomerId, R.id.cb_nb_userId, R.id.nb_image_bt_next, R.id.et_nb_captcha,
            R.id.ll_nb_user_id_Selector)

        // Going back shows the same views as on opening.
        fragment.hideNBPasswordShowCustIdView()
        userIdStepShown()

        fragment.showCaptchaView("x7k2")
        // The text given to showCaptchaView appears in the captcha field.
        assertEquals("x7k2", text(R.id.et_nb_captcha))
        shown(R.id.et_nb_captcha, R.id.nb_image_bt_previous, R.id.bt_netbanking_submit)
        hidden(R.id.et_nb_userIdCustomerId, R.id.et_nb_password, R.id.cb_nb_userId, R.id.nb_image_bt_next,
            R.id.img_pwd_show)
    }

    @Test
    fun passwordViewerCodes() {
        fragment.passwordViewer("secret", 1)
        assertEquals("secret", text(R.id.et_nb_password))
        shown(R.id.et_nb_password, R.id.nb_image_bt_previous, R.id.img_pwd_show, R.id.bt_netbanking_submit)
        hidden(R.id.et_nb_userIdCustomerId, R.id.cb_nb_userId, R.id.nb_image_bt_next, R.id.et_nb_captcha)

        // Code 6 swaps submit for next and keeps the password field.
        fragment.passwordViewer("other", 6)
        assertEquals("other", text(R.id.et_nb_password))
        shown(R.id.et_nb_password, R.id.nb_image_bt_next)
        hidden(R.id.bt_netbanking_submit)

        // Code 3 with null clears the field rather than keeping "other".
        fragment.passwordViewer(null, 3)
        assertEquals("", text(R.id.et_nb_password))

        fragment.passwordViewer(null, 0)
        // Code 0 hides the password field, its show control, the save-id box and submit.
        hidden(R.id.et_nb_password, R.id.img_pwd_show, R.id.cb_nb_userId, R.id.bt_netbanking_submit)

        fragment.passwordViewer(null, 5)
        // Code 5 hides the whole login panel and code 4 brings it back.
        hidden(R.id.ll_nb_login)
        fragment.passwordViewer(null, 4)
        shown(R.id.ll_nb_login)
    }

    @Test
    fun theSelectorReopensOnTheUserIdStepOnlyWithSuggestions() {
        fragment.hideNBCustIdShowPassword()
        fragment.hideNBPasswordShowCustIdView()
        // While mShowSuggestionBox is false, returning to the user-id step leaves the selector
        // closed.
        hidden(R.id.ll_nb_user_id_Selector)
        fragment.mShowSuggestionBox = true
        fragment.hideNBCustIdShowPassword()
        fragment.hideNBPasswordShowCustIdView()
        shown(R.id.ll_nb_user_id_Selector)
    }

    @Test
    fun savingTheUserIdStoresItAndSwapsTheArt() {
        val checkBox = view<CheckBox>(R.id.cb_nb_userId)
        // createdFromResId names the drawable resource the checkbox art was built from.
        assertEquals(R.drawable.ic_checkbox_unselected, shadowOf(checkBox.buttonDrawable).createdFromResId)
        view<EditText>(R.id.et_nb_userIdCustomerId).setText("alice")
        checkBox.performClick()
        // Checking the box stores the typed id in the private "bankpref" preferences under
        // USER_ID_NET_BANK_KEY.
        val prefs = activity.getSharedPreferences("bankpref", Context.MODE_PRIVATE)
        assertEquals("alice", prefs.getString("USER_ID_NET_BANK_KEY", null))
        assertEquals(R.drawable.ic_checkbox_selected, shadowOf(checkBox.buttonDrawable).createdFromResId)
        // Unchecking swaps the art back; the stored id is not checked afterwards.
        checkBox.performClick()
        assertEquals(R.drawable.ic_checkbox_unselected, shadowOf(checkBox.buttonDrawable).createdFromResId)
    }

    @Test
    fun theSaveIdCheckSurvivesThePasswordStep() {
        view<CheckBox>(R.id.cb_nb_userId).performClick()
        fragment.hideNBCustIdShowPassword()
        fragment.hideNBPasswordShowCustIdView()
        // The check survives a round trip to the password step and back.
        assertTrue(view<CheckBox>(R.id.cb_nb_userId).isChecked)
    }

    @Test
    fun retypingThePickedIdUnchecksSaveId() {
        fragment.setHistoricIdTexts(arrayListOf("alice", "bob", "carol"))
        // Slot two holds bob, because the slots show the list reversed.
        click(R.id.tv_user_id_two)
        val checkBox = view<CheckBox>(R.id.cb_nb_userId)
        checkBox.performClick()
        view<EditText>(R.id.et_nb_userIdCustomerId).setText("bob")
        // Setting the field's text after checking the box, even to the picked id itself, leaves
        // the box unchecked.
        assertFalse(checkBox.isChecked)
    }

    @Test
    fun removeAssistHidesThePanel() {
        fragment.removeAssist()
        // ll_nb_login is the same panel container that code 5 of passwordViewer hides.
        hidden(R.id.ll_nb_login)
    }
}
