package security.envcheck.api;

/**
 * Told what a check found; an empty text when it found nothing.
 */
public interface CheckResultCallback {

    void onResult(String result);
}
