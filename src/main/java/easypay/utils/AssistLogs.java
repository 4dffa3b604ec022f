/*
 * Writes debug log lines under one tag as message, colon, then object.
 */
package easypay.utils;

import android.util.Log;

public class AssistLogs {
    private static final String TAG = "EasyPay";

    public static void printLog(String message, Object object) {
        Log.d(TAG, message + ": " + object);
    }
}
