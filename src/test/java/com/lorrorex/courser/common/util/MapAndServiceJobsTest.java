/*
 * Drives app screens end to end under Robolectric against the shared local API server, which holds
 * the example answers plus any answers a test adds. Each test starts logged out, and afterwards
 * the location helper's kept fix is dropped and every screen is torn down through
 * TestServer.leaveNoWork. The tests check four things: a location fix travels with the VIP check;
 * a campus address ends in a route intent for the installed map app; the online service screen
 * loads with the user's id; and an uncaught worker crash is logged under the crash-reporting tag.
 */
package com.lorrorex.courser.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.common.view.map.MapActivity;
import com.lorrorex.courser.main.view.HomeActivity;
import com.lorrorex.courser.main.view.SplashActivity;
import com.lorrorex.courser.my.view.WeChatFeedBackActivity;
import com.lorrorex.courser.product.view.ProductDetailNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.LocalApiServer;

/** Platform jobs: the home screen's location fix, the campus map's route jump, customer service and crash reporting. */
@RunWith(RobolectricTestRunner.class)
public class MapAndServiceJobsTest {

    private Application app;
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // fresh empties the answers folder, so answerExamples must come after it; in the other
        // order the examples would be deleted.
        server = TestServer.fresh();
        TestServer.answerExamples();
        app = RuntimeEnvironment.getApplication();
        // The session is a process-wide singleton that outlives a test, so each test starts logged
        // out and calls logIn itself when it needs a user.
        Session.initInstance().clearUserInfo();
    }

    /** The location helper keeps its fix for the process: without permission, a request drops it. */
    @After
    public void forgetTheFix() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both callback outcomes are ignored, because only the side effect of the request on the
        // kept fix matters here.
        LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(LocationHelper.LocationInfo info) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
        // Runs after the request, so anything the request posted is drained together with the
        // screens.
        TestServer.leaveNoWork();
    }

    @Test
    public void theHomeScreensFixGoesWithTheVipCheck() throws Exception {
        // Both location permissions and an enabled GPS provider let the home screen's location
        // request reach the shadow location manager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TestServer.logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // The fix carries the current wall time and elapsed time, as a provider's fix would;
        // idling the main looper delivers it before the VIP check is triggered.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        SchemeRouter.openScheme(home, "lexuegaokao://vip");

        String path = "/lexuemall/v1/experience/vip";
        // The VIP check can be sent both before and after the fix arrives, so the test waits for a
        // request whose query holds the latitude; the loop below keeps the last such request.
        assertTrue(TestServer.await(() -> server.getRequests(path).toString().contains("gps_latitude")));
        Uri sent = null;
        for (LocalApiServer.Request request : server.getRequests(path)) {
            if (request.query != null && request.query.contains("gps_latitude")) {
                // Putting the raw query behind a throwaway http URL lets Uri parse and decode its
                // parameters.
                sent = Uri.parse("http://h/?" + request.query);
            }
        }
        // The fix is sent in the map coordinates of China (GCJ-02), a few hundred metres off the GPS ones.
        assertEquals(39.9, Double.parseDouble(sent.getQueryParameter("gps_latitude")), 0.01);
        // The 0.01 degree tolerance, about a kilometre, covers that shift for both coordinates.
        assertEquals(116.4, Double.parseDouble(sent.getQueryParameter("gps_longitude")), 0.01);
    }

    @Test
    public void aCampusAddressOpensItsRouteInTheMapApp() throws Exception {
        TestServer.logIn();
        // The route intent checked at the end is addressed to this package, so it has to be
        // installed in the shadow package manager first.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(app.getPackageManager()).installPackage(amap);
        // The detail answer lists one school, with its coordinates given as strings; its name
        // becomes the map screen's destination, and its coordinates become dlat and dlon in the
        // route URI.
        TestServer.answer("lexuemall/goods/detail/v1/basic", "{\"code\":200,\"data\":{\"goodsInfo\":{\"prid\":3001,"
                + "\"title\":\"Campus Course\",\"goodsTitle\":\"Weekend class\",\"lessonType\":\"record\",\"tstat\":2},"
                + "\"activityServiceInfo\":{},\"goodsSchoolInfo\":{\"schoolList\":[{\"name\":\"East Campus\","
                + "\"address\":\"1 East Road\",\"latitude\":\"39.91\",\"longitude\":\"116.41\",\"schoolId\":\"s1\"}]}}}");
        ActivityNavigator.openProductDetail(app, 3001, false, null, null);
        // openProductDetail only records a start on the application, so the detail screen is built
        // here from that recorded intent.
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The address view exists only once the detail answer has been bound, so the test polls
        // for it before clicking.
        assertTrue(TestServer.await(() -> detail.findViewById(R.id.adressTV) != null));

        detail.findViewById(R.id.adressTV).performClick();
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), mapIntent.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, mapIntent).setup().get();
        assertEquals("East Campus", ((TextView) map.findViewById(R.id.toLocationTV)).getText().toString());
        map.findViewById(R.id.actionBT).performClick();

        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertEquals("amapuri://route?sourceApplication=" + app.getPackageName() + "&dlat=39.91&dlon=116.41&dev=0&t=0",
                route.getDataString());
    }

    @Test
    public void theMeTabsOnlineServiceOpensWithTheUsersId() throws Exception {
        // The first-start agreement has to be accepted on the splash screen before the home screen
        // is used.
        agreeOnFirstStart();
        TestServer.logIn();
        TestServer.answer("lexueuser/user/belong/employee/web_chat/info", "{\"code\":200,\"data\":{\"title\":\"Your adviser\","
                + "\"subTitle\":\"Add us on WeChat\",\"minProgramName\":\"gh_1\",\"dispatchUrl\":\"pages/chat\"}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Switching to the Me tab and idling lets its views lay out, so the help entry can be
        // found by its text.
        home.findViewById(R.id.view_shared_tabbar_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // tapText climbs from the label to the nearest ancestor with a click listener, because
        // rows, not labels, usually handle the click.
        tapText(home.getWindow().getDecorView(), app.getString(R.string.mine_help));
        // The home tab may ask a first login for its grade in a dialog of its own, before or after this
        // one (as its answers come): the services list is the dialog that holds the entry.
        String online = app.getString(R.string.my_feedback_QQ_online);
        View services = null;
        // Every showing dialog is checked, and the last one that holds the entry's text is kept; a
        // grade dialog shown by the home tab is therefore skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && TestServer.findText(dialog.getWindow().getDecorView(), online) != null) {
                services = dialog.getWindow().getDecorView();
            }
        }
        // The entry text is the assertion message, so a failure names what was missing.
        assertNotNull(online, services);
        tapText(services, online);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WeChatFeedBackActivity.class.getName(), opened.getComponent().getClassName());

        WeChatFeedBackActivity service = Robolectric.buildActivity(WeChatFeedBackActivity.class, opened).setup().get();
        TextView title = service.findViewById(R.id.tvTitle);
        assertTrue(TestServer.await(() -> "Your adviser".equals(title.getText().toString())));
        // The first request to the info endpoint must carry, as its whole query, the user id that
        // logIn stored.
        assertEquals("le_id=10001", server.getRequests("/lexueuser/user/belong/employee/web_chat/info").get(0).query);
    }

    @Test
    public void aCrashIsReportedUnderTheAppsCrashReportingId() throws Exception {
        agreeOnFirstStart();
        // The exception escapes the thread, and join returns only after that thread has finished
        // its uncaught-exception handling, so the log read below is complete.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        }, "worker-1");
        worker.start();
        worker.join();

        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CrashReport")) {
            // The report counts only if an error-level entry under the crash tag holds the app's
            // crash-reporting id and the thread's name and carries the thrown exception; the |=
            // keeps any earlier match.
            reported |= item.type == Log.ERROR && item.msg.contains("YOUR_BUGLY_APP_ID") && item.msg.contains("worker-1")
                    && item.throwable instanceof IllegalStateException;
        }
        assertTrue(reported);
    }

    /**
     * Builds the splash screen and clicks the agree button of the first-start dialog, which is
     * found among the shown dialogs by its view id; idling then runs whatever the agreement
     * posted.
     */
    private void agreeOnFirstStart() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        View agreed = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.agreed) != null) {
                agreed = dialog.findViewById(R.id.agreed);
            }
        }
        assertNotNull(agreed);
        agreed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that handles clicks on the text shown (the text itself or a row holding it). */
    private static void tapText(View root, String text) {
        View view = TestServer.findText(root, text);
        assertNotNull(text, view);
        // The climb stops at the first view with a listener, or at the root when the next parent
        // is no longer a View.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
