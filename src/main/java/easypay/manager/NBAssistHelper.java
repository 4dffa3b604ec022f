package easypay.manager;

import android.webkit.WebView;

import org.json.JSONObject;

import java.util.List;

import easypay.utils.AssistLogs;

/**
 * Drives the bank's net-banking page in the host app's WebView for the panel.
 */
public class NBAssistHelper {
    private final WebView webView;
    private final String userIdInputId;
    private final List<String> savedIds;
    private boolean autoFillCalledAlready;

    /**
     * @param userIdInputId the id of the page's user-id input
     * @param savedIds      the user's saved ids, at most three
     */
    public NBAssistHelper(WebView webView, String userIdInputId, List<String> savedIds) {
        this.webView = webView;
        this.userIdInputId = userIdInputId;
        this.savedIds = savedIds;
    }

    public int getNumberOfSavedId() {
        return savedIds.size();
    }

    /** Puts the value into the page's user-id input. */
    public void updateValueForAutoFill(String value) {
        webView.evaluateJavascript("document.getElementById(" + JSONObject.quote(userIdInputId)
                + ").value = " + JSONObject.quote(value) + ";", null);
        autoFillCalledAlready = true;
    }

    public void setAutoFillCalledAlready(boolean autoFillCalledAlready) {
        this.autoFillCalledAlready = autoFillCalledAlready;
    }

    /** Runs the page's script for the action; an action without a script does nothing. */
    public void fireActions(String action, String script) {
        AssistLogs.printLog("fireActions " + action, script);
        if (script != null) {
            webView.evaluateJavascript(script, null);
        }
    }
}
