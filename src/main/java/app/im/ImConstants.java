package app.im;

/**
 * Constants of the IM module.
 */
public final class ImConstants {

    /** Log tag of the IM module. */
    public static final String TAG = "LXIM";

    private ImConstants() {
    }
}
