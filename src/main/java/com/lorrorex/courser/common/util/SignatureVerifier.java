/*
 * Computes the SHA1 fingerprint of the app's first signing certificate and compares it with an
 * expected value. Both constructors compute the fingerprint at once. isValid then checks it
 * against the string given to the two-argument constructor.
 */
package com.lorrorex.courser.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class SignatureVerifier {
    private static final String TAG = "SignCheck";
    private String expectedSignature = null;
    private String currentSignature = null;
    private Context context;

    /**
     * Constructor
     *
     * @param context   - a context reference of your application
     * @param signature - the expected signature of your APK file
     */
    public SignatureVerifier(Context context, String signature) {
        this.context = context;
        this.expectedSignature = signature;
        this.currentSignature = getSignature(context);
    }

    /**
     * No expected signature is stored here, so isValid on this instance returns false.
     */
    public SignatureVerifier(Context context) {
        this.context = context;
        this.currentSignature = getSignature(context);
    }

    /**
     * Retrieve the SHA1 fingerprint of the app's first signature
     *
     * @return upper-case hex bytes separated by ':', or null on failure
     */
    public static String getSignature(Context context) {
        try {
            byte[] signatureBytes = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(signatureBytes);
            StringBuffer hex = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns a negative byte into a value from 0 to 255. Single
                // digits get a leading zero, so every byte takes two hex chars plus a colon.
                String byteString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (byteString.length() == 1)
                    hex.append("0");
                hex.append(byteString);
                hex.append(":");
            }
            String result = hex.toString();
            // Drops the trailing colon, so a 20-byte digest gives 59 chars.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isValid() {
        if (expectedSignature != null) {
            // Trimming both values lets an expected string with stray leading or trailing spaces
            // still match.
            currentSignature = currentSignature.trim();
            expectedSignature = expectedSignature.trim();
            if (currentSignature.equals(expectedSignature)) {
                return true;
            }
        }
        return false;
    }

}
