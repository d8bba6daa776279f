package app.net.callback;

import java.io.File;
import java.io.FileInputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * A JSON callback that signs each request's URL parameters just as the request starts. It adds a
 * random lowercase nonce and a timestamp in seconds. It then sorts every URL parameter by key,
 * joins them as key=value pairs separated by ampersands, and adds the lowercase hex MD5 of that
 * string as a "sign" parameter. The shared SecureRandom supplies both the nonce length and its
 * characters.
 */
public abstract class SignedRequestCallback<T> extends JsonCallback<T> {

    /**
     * There are 36 symbols, the ten digits and the 26 lowercase letters, which nonces are built
     * from.
     */
    private static final String ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new SecureRandom();

    public SignedRequestCallback(Class<T> clazz, ResponseListener listener) {
        super(clazz, listener);
    }

    private String md5OfFile(File file) {
        try {
            MessageDigest md = MessageDigest
                    .getInstance("MD5");
            FileInputStream fis = new FileInputStream(file);
            DigestInputStream dis = new DigestInputStream(fis, md);

            byte[] buffer = new byte[4096];

            while (dis.read(buffer) > -1) ;
            md = dis.getMessageDigest();
            dis.close();

            byte[] resultByte = md.digest();

            StringBuilder result = new StringBuilder();

            for (byte b : resultByte) {
                result.append(String.format("%02X", b));
            }

            return result.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Hashes the UTF-8 bytes and writes each byte as two hex digits, giving 32 lowercase
     * characters; on an exception it prints the trace and returns an empty string.
     */
    private String md5OfString(String s) {
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(s.getBytes("UTF-8"));
            byte[] buffer = digester.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : buffer) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each character is picked uniformly from the 36-symbol alphabet.
     */
    private String randomNonce(int length) {
        StringBuilder randomString = new StringBuilder();
        for (int i = 0; i < length; i++) {
            randomString.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        }
        return randomString.toString();

    }

    /**
     * Natural String ordering is by character code, so upper-case keys sort before lower-case
     * ones; a null key would throw in compareTo.
     */
    private Map<String, String> sortParams(Map<String, String> params) {

        Comparator<String> comparator = new Comparator<String>() {
            // 重写compare
            @Override
            public int compare(String s1, String s2) {
                return s1.compareTo(s2);
            }

            ;
        };

        Map<String, String> result = new TreeMap<String, String>(comparator);

        for (Map.Entry<String, String> e : params.entrySet()) {
            result.put(e.getKey(), e.getValue());
        }

        return result;
    }

    private void addSignature(com.lzy.okgo.model.HttpParams params) {

        // nextInt(8) yields 0 to 7, so nonces are 6 to 13 characters long.
        int nonceLen = RANDOM.nextInt(8) + 6;

        params.put("nonce", randomNonce(nonceLen));
        // Integer division of milliseconds by 1000 gives whole Unix seconds.
        params.put("timestamp", "" + System.currentTimeMillis() / 1000);

        StringBuilder sb = new StringBuilder();

        Map<String, String> paramsToSort = new HashMap<String, String>();
        // Only URL parameters are signed, and only the first value under each key; file parts are
        // left out.
        for (Map.Entry<String, List<String>> ee : params.urlParamsMap.entrySet()) {
            paramsToSort.put(ee.getKey(), ee.getValue().get(0));
        }
        paramsToSort = sortParams(paramsToSort);

        for (Map.Entry<String, String> e : paramsToSort.entrySet()) {
            // Example: with a=1 and b=2, this builds "a=1&b=2&nonce=<n>&timestamp=<t>&" in key
            // order.
            sb.append(e.getKey()).append("=").append(e.getValue()).append("&");
        }
        // Drops the trailing ampersand; the builder is never empty here, because nonce and
        // timestamp were just added.
        sb.delete(sb.length() - 1, sb.length());
        params.put("sign", md5OfString(sb.toString()));
    }

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<T, ? extends com.lzy.okgo.request.base.Request> request) {
        // The superclass runs first, so the listener's onRequest sees the request before nonce,
        // timestamp and sign are added.
        super.onStart(request);
        addSignature(request.getParams());
    }
}
