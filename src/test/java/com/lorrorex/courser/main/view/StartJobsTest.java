/*
 * Drives the app's start-up and home screens in Robolectric, against the canned answers of
 * TestServer. Each test builds a SplashActivity or HomeActivity, presses controls with
 * performClick, lets posted work run, and checks either the next activity that was started or
 * which tab fragment is showing. Start-up tests skip the agreement and permission prompts by
 * writing the two start-up preferences before building the splash. Each test begins signed out,
 * and the Me-tab test signs in halfway through.
 */
package com.lorrorex.courser.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.database.greendao.bean.Skin;
import com.lorrorex.courser.database.greendao.bean.SkinEnum;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.studycenter.activity.LiveCalendarFragment;
import com.lorrorex.courser.teacher.view.TeacherListActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Start (agreement, permissions, splash, a link from outside), home tabs and the Me tab, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The three permissions the splash asks for, in the order that the granted array in the first
     * test follows.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The Robolectric application, read again for each test; preferences, the package manager and
     * started intents all go through it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Answers are registered after fresh() and before any screen is built, so requests sent
        // during setup() find them.
        TestServer.fresh();
        TestServer.answerExamples();
        app = RuntimeEnvironment.getApplication();
        // Every test starts with no user; the Me-tab test relies on this for its guest half.
        Session.initInstance().clearUserInfo();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void firstStartAsksForTheAgreementOnce() throws Exception {
        // setup() without visible() is enough here, because the dialogs are clicked directly
        // rather than touched.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        clickInLatestDialog(R.id.agreed);
        // The first-start flag is already false right after the agreement is accepted, before the
        // permission step.
        assertFalse((Boolean) SharedPrefsUtil.getDefault(app, "is_first_start", true));
        // The second dialog is the permission prompt, which uses the same agreed id.
        clickInLatestDialog(R.id.agreed);
        shadowOf(app).grantPermissions(PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED};
        // Robolectric shows no system permission screen, so the result is delivered by hand with
        // the splash's own request code.
        splash.get().onRequestPermissionsResult(splash.get().permissionRequestCode, PERMISSIONS, granted);
        assertEquals(HomeActivity.class.getName(), nextActivity(splash));

        // Clears the recorded dialogs, so the check below sees only what the second splash shows.
        ShadowDialog.reset();
        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The preferences written by the first run stay within this test, so a second start may
        // show no dialog, or one without the agreement button.
        assertTrue(shown == null || shown.findViewById(R.id.agreed) == null);
        assertEquals(HomeActivity.class.getName(), nextActivity(second));
    }

    @Test
    public void aSkinConfigWithoutANavListIsStoredAtStart() throws Exception {
        SharedPrefsUtil.putDefault(app, "is_first_start", false);
        // Both preferences are set so the splash goes straight to its config request and then to
        // home.
        SharedPrefsUtil.putDefault(app, "permisson_switch", true);
        // The config answer holds only the two colour fields, with no other list.
        TestServer.answer("apcfg/v1/commcnf", "{\"rpco\":200,\"msg\":\"ok\",\"rpbd\":[{\"ftnclr\":\"#333333\",\"fthclr\":\"#ff6600\"}]}");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), nextActivity(splash));
        Skin text = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.TAB_TEXT.getIndex());
        assertNotNull(text);
        // The stored tab-text skin takes fthclr as its selected colour.
        assertEquals("#ff6600", text.getSelected());
        // Removes the stored skin rows so they do not reach later tests.
        DaoUtil.getDbSkinInstance().delAllSkinModel(Skin.class);
    }

    @Test
    public void aLinkInTheAppsSchemeReachesTheLauncherWhichOpensItsAction() throws Exception {
        SharedPrefsUtil.putDefault(app, "is_first_start", false);
        SharedPrefsUtil.putDefault(app, "permisson_switch", true);
        // The action parameter is itself a link, encoded so that its colon and slashes survive
        // inside the query.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lexuegaokao://open?action=" + Uri.encode("lexuegaokao://teacher")));
        // Browsers send links with the BROWSABLE category, so the manifest entry must accept it to
        // match.
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolves through the manifest as the system would, rather than naming the activity
        // directly.
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        link.setClassName(app, target.activityInfo.name);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, link).setup();
        // The splash reads the action parameter and opens the teacher list, not home.
        assertEquals(TeacherListActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void tabsSwitchTheFragmentShown() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each settle lets the fragment transactions that a click posts run before the check.
        TestServer.settle(300);
        home.findViewById(R.id.view_shared_tabbar_me).performClick();
        TestServer.settle(300);
        // On failure the message lists every fragment the manager holds.
        assertTrue(String.valueOf(home.getSupportFragmentManager().getFragments()), visible(home) instanceof MineFragment);
        home.findViewById(R.id.view_shared_tabbar_studycenter).performClick();
        TestServer.settle(300);
        assertTrue(visible(home) instanceof LiveCalendarFragment);
        home.findViewById(R.id.view_shared_tabbar_home).performClick();
        TestServer.settle(300);
        assertTrue(visible(home) instanceof HomeFragment2);
    }

    @Test
    public void aTabOpenedTheFirstTimeHidesTheTabBefore() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.settle(300);
        home.findViewById(R.id.view_shared_tabbar_me).performClick();
        TestServer.settle(300);
        // The home fragment is found by its simple class name as the tag; it must still be added
        // but hidden, not removed.
        Fragment first = home.getSupportFragmentManager().findFragmentByTag(HomeFragment2.class.getSimpleName());
        assertTrue(first != null && first.isHidden());
    }

    @Test
    public void meTabShowsTheUserOrTheLoggedOutState() throws Exception {
        HomeActivity guest = Robolectric.buildActivity(HomeActivity.class).setup().get();
        guest.findViewById(R.id.view_shared_tabbar_me).performClick();
        TestServer.settle(500);
        // A guest sees the login prompt string in the name field.
        assertEquals(app.getString(R.string.login_regist_my), text(guest, R.id.tv_user_name));

        TestServer.logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.view_shared_tabbar_me).performClick();
        // The credit field fills in after the user info answer arrives, so the name is read only
        // after that.
        assertTrue(TestServer.await(() -> "120".equals(text(home, R.id.tv_credit_data))));
        assertEquals("Test Student", text(home, R.id.tv_user_name));
    }

    private static String nextActivity(ActivityController<SplashActivity> splash) throws Exception {
        // Moves the main looper's clock 2100 ms ahead so delayed splash work runs, then settles
        // for any follow-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        TestServer.settle(300);
        // Only intents started from this splash count, not those from the application.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull(next);
        return next.getComponent().getClassName();
    }

    private static void clickInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // performClick skips the touch path, so the button is pressed even if another view covers
        // it.
        dialog.findViewById(id).performClick();
        // Runs the work the click posted, such as showing the next dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab fragment shown: the one added last to a container among those not hidden. */
    private static Fragment visible(HomeActivity home) {
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // getId() is the container id, or 0 for fragments without a container; the last
            // fragment that matches in the manager's list wins.
            if (f.isAdded() && !f.isHidden() && f.getId() != 0) {
                shown = f;
            }
        }
        return shown;
    }

    private static String text(HomeActivity home, int id) {
        TextView view = home.findViewById(id);
        // Returns null while the view is not inflated, so the await conditions see false instead
        // of throwing.
        return view == null ? null : view.getText().toString();
    }
}
