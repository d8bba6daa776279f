package lib.download.core.listener;

/**
 * Tells the download screens that the downloads changed.
 */
public final class DownloadNotifier {

    private DownloadNotifier() {
    }

    /**
     * Told when a download starts, ends, fails or is removed.
     */
    public interface DownloadListener {

        default void onDataChanged() {
        }
    }
}
