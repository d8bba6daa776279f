// Stand-in for the support library's Fragment, which ARouter 1.5.2 names: its route processor (arouter-compiler) needs
// the type, and arouter-api tests for it before handing arguments on; the AndroidX class it became does the work.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
