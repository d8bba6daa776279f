package com.lorrorex.courser.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.search.view.SearchActivity;
import com.lorrorex.courser.shopcard.view.ShopCardActivity;
import com.lorrorex.courser.user.view.UserLoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * A new user's way in on a phone of 360 x 740 dp, by touches from the launcher: the agreement and permission
 * prompts, home, the grade picker, search, the study and Me tabs, sign-in, then the help choices and the cart. On each screen every control the
 * code listens on and every text shown must have a size, lie on the screen and take a touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.answerExamples();
        Session.initInstance().clearUserInfo();
    }

    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void aNewUserReachesEachFirstScreenByTouch() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup().visible();
        tap(dialogRoot("agreement"), R.id.agreed);
        tap(dialogRoot("permission prompt"), R.id.agreed);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED};
        splash.get().onRequestPermissionsResult(splash.get().permissionRequestCode, PERMISSIONS, granted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        HomeActivity home = (HomeActivity) follow(HomeActivity.class);
        View homeRoot = home.getWindow().getDecorView();
        // The first start's guide to the sign-in icon lies over home until "I know" is tapped.
        tap(homeRoot, R.id.iknowTV);
        assertUsable("home", homeRoot);

        tap(homeRoot, R.id.tv_maintitle_grade);
        assertUsable("grade picker", dialogRoot("grade picker"));
        ShadowDialog.getLatestDialog().dismiss();

        tap(homeRoot, R.id.tv_maintitle_search);
        assertUsable("search", follow(SearchActivity.class).getWindow().getDecorView());

        tap(homeRoot, R.id.view_shared_tabbar_studycenter);
        assertUsable("study tab", homeRoot);
        tap(homeRoot, R.id.view_shared_tabbar_me);
        assertUsable("me tab", homeRoot);
        tap(homeRoot, R.id.cl_user_info_root);
        Activity login = follow(UserLoginActivity.class);
        View loginRoot = login.getWindow().getDecorView();
        assertUsable("sign-in", loginRoot);

        TestServer.answer("applogin/appmem/v2/sendVerificationCode", "{\"rpco\":200,\"rpbd\":{\"smsToken\":\"sms-1\"}}");
        TestServer.answer("applogin/appmem/v1/login/mobile_with_code",
                "{\"rpco\":200,\"lgtk\":\"lgtk-1\",\"rpbd\":{\"brco\":206,\"token\":\"token-1\",\"leid\":\"20001\",\"nick\":\"New Student\"}}");
        tap(loginRoot, R.id.quicklogin_tel);
        ((EditText) login.findViewById(R.id.quicklogin_tel)).setText("13800138000");
        tap(loginRoot, R.id.quicklogin_vericode_tip);
        tap(loginRoot, R.id.quicklogin_vericode);
        ((EditText) login.findViewById(R.id.quicklogin_vericode)).setText("4321");
        tap(loginRoot, R.id.register_phone_protoclo_ckb);
        tap(loginRoot, R.id.quicklogin_ok);
        assertTrue("not signed in", TestServer.await(login::isFinishing));

        tap(homeRoot, TestServer.findText(homeRoot, "帮助与反馈"));
        assertUsable("help choices", dialogRoot("help choices"));
        ShadowDialog.getLatestDialog().dismiss();
        tap(homeRoot, TestServer.findText(homeRoot, "购物车"));
        assertUsable("cart", follow(ShopCardActivity.class).getWindow().getDecorView());
    }

    private static View dialogRoot(String what) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(what + " is not shown", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Starts the screen the last touch asked for, as the system would. */
    private static Activity follow(Class<? extends Activity> expected) throws Exception {
        TestServer.settle(500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened, " + expected.getSimpleName() + " expected", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, next).setup().visible().get();
        TestServer.settle(1000);
        return screen;
    }

    private static void tap(View root, int id) throws Exception {
        View view = root.findViewById(id);
        assertNotNull(root.getResources().getResourceEntryName(id), view);
        tap(root, view);
    }

    /** A finger's touch at the middle of the view's visible part; it must reach that view or the row that holds it. */
    private static void tap(View root, View view) throws Exception {
        Rect shown = new Rect();
        assertTrue(name(view) + " is not on the screen", view.getGlobalVisibleRect(shown) && !shown.isEmpty());
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        View reached = touched(root);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        assertTrue("the touch on " + name(view) + " went to " + name(reached),
                inside(reached, view) || inside(view, reached) && reached.hasOnClickListeners());
        TestServer.settle(500);
    }

    /** Each control and text shown: not 0 px, on the screen (or in a list or pager that scrolls) and reached by a touch. */
    private static void assertUsable(String screen, View root) {
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        assertTrue(screen + ": " + faults, faults.isEmpty());
    }

    private static void check(View root, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean control = view.hasOnClickListeners() && view.isClickable();
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control || text) {
            Rect shown = new Rect();
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " is 0 px");
            } else if (!view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
                if (!scrolls(view)) {
                    faults.add(name(view) + " is off the screen");
                }
            } else if (control) {
                View reached = hit(root, shown);
                if (!inside(reached, view) && !behindAnotherLayer(view, reached)) {
                    faults.add(name(view) + " is covered by " + name(reached));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(root, group.getChildAt(i), faults);
            }
        }
    }

    /** The view a touch at the middle of shown goes to; the touch is cancelled, so nothing is clicked. */
    private static View hit(View root, Rect shown) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        View reached = touched(root);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, shown.exactCenterX(), shown.exactCenterY(), 0));
        return reached;
    }

    /** Follows the chain of touch targets that the last ACTION_DOWN set, from the window's root down. */
    private static View touched(View root) {
        View view = root;
        while (view instanceof ViewGroup) {
            Object target = ReflectionHelpers.getField(view, "mFirstTouchTarget");
            if (target == null) {
                return view;
            }
            view = ReflectionHelpers.getField(target, "child");
        }
        return view;
    }

    /**
     * Whether the view that took the touch lies in a layer that hides the view's whole layer: below their
     * nearest common parent, the branch of the one that took it fills that parent (a tab's page over another,
     * a guide the code lays over the screen).
     */
    private static boolean behindAnotherLayer(View view, View reached) {
        View top = reached;
        while (top.getParent() instanceof View && !inside(view, (View) top.getParent())) {
            top = (View) top.getParent();
        }
        if (!(top.getParent() instanceof View) || inside(view, top)) {
            return false;
        }
        View parent = (View) top.getParent();
        return top.getLeft() <= 0 && top.getTop() <= 0 && top.getWidth() >= parent.getWidth()
                && top.getHeight() >= parent.getHeight();
    }

    private static boolean inside(View view, View ancestor) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** In a list, pager or scroll view (or a pull-to-refresh footer), a view may lie beyond the screen. */
    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager
                    || p instanceof SmartRefreshLayout) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : "/" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            id = "/" + view.getId();
        }
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
