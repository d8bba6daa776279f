// Stand-in for the support library's ActivityCompat, which ARouter 1.5.2 (arouter-api) is built against and starts
// its routed activities with; the AndroidX class it became does the work.
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {

    protected ActivityCompat() {
    }
}
