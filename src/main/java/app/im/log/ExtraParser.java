/*
 * Reads the extra field from a JSON string.
 */
package app.im.log;

import android.text.TextUtils;

import org.json.JSONObject;

public class ExtraParser {

    private static final String TAG = "e.f.b.f.b";

    public static String parseExtra(String sourceJson) {
        String extra = null;
        if (TextUtils.isEmpty(sourceJson)) {
            return null;
        }
        try {
            // Malformed JSON is caught here and the method returns null. A missing key gives the
            // empty string from optString.
            extra = new JSONObject(sourceJson).optString("extra");
        } catch (Exception ignore) {
        }
        return extra;
    }
}
