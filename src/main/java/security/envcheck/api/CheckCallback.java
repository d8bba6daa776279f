package security.envcheck.api;

/**
 * Told when a check has run.
 */
public interface CheckCallback {

    void onCheck();
}
