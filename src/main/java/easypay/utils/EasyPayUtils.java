/*
 * Static helpers for analytics: a one-line device description and a map of one event's eleven
 * named parameters.
 */
package easypay.utils;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class EasyPayUtils {

    /** Maker, model and Android release of this device. */
    public static String getDeviceInfo() {
        // Joins maker, model and release with single spaces, for example "Maker Model 13".
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    /** The parameters of one analytics event, each under its own key. */
    public static Map<String, Object> getAssistEventParams(String eventCategory, String eventAction,
            String cardScheme, String payType, String bankName, String param6, String deviceInfo,
            String param8, String param9, String param10, String param11) {
        // Every key is put even when its value is null or empty, so the map always holds all
        // eleven keys.
        Map<String, Object> params = new HashMap<>();
        params.put("eventCategory", eventCategory);
        params.put("eventAction", eventAction);
        params.put("cardScheme", cardScheme);
        params.put("payType", payType);
        params.put("bankName", bankName);
        params.put("param6", param6);
        params.put("deviceInfo", deviceInfo);
        params.put("param8", param8);
        params.put("param9", param9);
        params.put("param10", param10);
        params.put("param11", param11);
        return params;
    }
}
