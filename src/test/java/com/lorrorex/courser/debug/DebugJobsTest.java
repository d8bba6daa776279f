/*
 * Drives the developer tools under Robolectric against a local API server. A debug-build app with
 * an accelerometer opens the home screen so that a keyword search request is logged. A simulated
 * shake then starts the debug menu, and the net-log and request-detail screens are each built from
 * the intent the previous screen started. Other tests check that a build without the debug flag
 * registers no sensor listener and keeps no net log, that the network-exception switch keeps its
 * state across menu instances, and that the detail screen's JSON layout ignores punctuation inside
 * string values. setUp and tearDown reset the static debug flag, the shake detector's registered
 * flag and the stored net logs, so each test starts from the same process-wide state.
 */
package com.lorrorex.courser.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.debug.tools.ShakeDetector;
import com.lorrorex.courser.debug.view.AppDebugActivity;
import com.lorrorex.courser.debug.view.DebugNetDetailActivity;
import com.lorrorex.courser.debug.view.NetLogActivity;
import com.lorrorex.courser.devtools.DebugState;
import com.lorrorex.courser.main.view.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import server.LocalApiServer;

/** Developer tools: a shake opens the debug menu, whose net log lists the app's requests and their detail. */
@RunWith(RobolectricTestRunner.class)
public class DebugJobsTest {

    /** The app on a device with an accelerometer, built as configured (AppConfig.DEBUG off). */
    public static class AccelerometerApp extends CourserApplication {
        @Override
        public void onCreate() {
            // Added before super.onCreate, so the accelerometer already exists when the parent
            // application's startup runs.
            sensors(this).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
            super.onCreate();
        }
    }

    /** The same device running a debug build. */
    public static class DebugBuildApp extends AccelerometerApp {
        @Override
        public void onCreate() {
            // Set before super.onCreate so the parent's startup already sees a debug build;
            // tearDown sets it back to false because the static field outlives the test.
            AppConfig.DEBUG = true;
            super.onCreate();
        }
    }

    private Application app;
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        TestServer.answerExamples();
        app = RuntimeEnvironment.getApplication();
        // Clears any stored user, so each test starts without one no matter what an earlier test
        // saved.
        Session.initInstance().clearUserInfo();
    }

    @After
    public void tearDown() throws Exception {
        // AppConfig.DEBUG, ShakeDetector.registered and DebugState.netLogs are static, so they are
        // reset here; otherwise a debug-build test would leak its state into
        // noShakeMenuWhenDebugIsOff.
        TestServer.leaveNoWork();
        AppConfig.DEBUG = false;
        ShakeDetector.registered = false;
        DebugState.netLogs = null;
    }

    @Test
    @Config(application = DebugBuildApp.class)
    public void shakeOpensTheDebugMenuWhoseNetLogShowsARequestAndItsDetail() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits until the home screen has actually sent the search request; settle then gives its
        // response time to arrive, so the net log has a finished entry for it.
        assertTrue(TestServer.await(() -> !server.getRequests("/keyword/v1/search").isEmpty()));
        TestServer.settle(500);

        shake();
        // Robolectric records started activities instead of launching them, so each screen below
        // is built by hand from the intent its predecessor started.
        Intent menuIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(AppDebugActivity.class.getName(), menuIntent.getComponent().getClassName());
        ActivityController<AppDebugActivity> menuController = Robolectric.buildActivity(AppDebugActivity.class, menuIntent).setup();
        AppDebugActivity menu = menuController.get();
        // Checks only the fixed prefix of the version label; the version that follows it is not
        // compared.
        assertTrue(text(menu.findViewById(R.id.tv_app_version_name)).startsWith("当前版本号"));

        menu.findViewById(R.id.bt_error_log).performClick();
        NetLogActivity netLog = Robolectric.buildActivity(NetLogActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        RecyclerView list = netLog.findViewById(R.id.rv_net_log);
        // Only rows the RecyclerView has laid out as children are scanned, and the last row whose
        // text mentions the search path wins.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text(child.findViewById(R.id.tv_net_log)).contains("keyword/v1/search")) {
                row = child;
            }
        }
        assertNotNull(row);
        // The row's text must also carry the HTTP status of the answered request.
        assertTrue(text(row.findViewById(R.id.tv_net_log)).contains("200"));

        row.performClick();
        DebugNetDetailActivity detail = Robolectric.buildActivity(DebugNetDetailActivity.class,
                shadowOf(netLog).getNextStartedActivity()).setup().get();
        String shown = text(detail.findViewById(R.id.tv_net_detail));
        // The detail must be pretty-printed: an opening brace followed by a newline, and the
        // response's rpbd array opened as ": [" plus a newline. The shown text becomes the failure
        // message.
        assertTrue(shown, shown.startsWith("{\n") && shown.contains("\"rpbd\": [\n") && shown.contains("三角函数"));
        menuController.pause().stop().destroy();
    }

    @Test
    @Config(application = AccelerometerApp.class)
    public void noShakeMenuWhenDebugIsOff() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestServer.settle(300);
        // A build with the debug flag off must have registered no sensor listener at all, so the
        // shake below reaches nobody.
        assertTrue(sensors(app).getListeners().isEmpty());
        shake();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Without debug tools no net log is ever created, so the static list stays null.
        assertNull(DebugState.netLogs);
    }

    /** One accelerometer reading far from the last (a device at rest reads 0): a shake. */
    private void shake() {
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensors(app).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{60f, 60f, 9.8f}).build());
        // Runs what the listener posted to the main looper, such as starting the menu, before the
        // caller checks for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id was not found.
        return ((TextView) view).getText().toString();
    }

    private static ShadowSensorManager sensors(Context context) {
        return shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
    }

    @Test
    @Config(application = DebugBuildApp.class)
    public void theNetExceptionSwitchShowsItsSavedStateWhenTheMenuOpensAgain() throws Exception {
        ActivityController<AppDebugActivity> first = Robolectric.buildActivity(AppDebugActivity.class).setup();
        SwitchCompat turnedOn = first.get().findViewById(R.id.switch_net_exception_show);
        // Switching on in the first menu instance must persist the choice somewhere other than the
        // activity itself.
        turnedOn.setChecked(true);
        first.pause().stop().destroy();

        // A new instance built without saved instance state, so the checked switch can only come
        // from the value stored by the first instance.
        AppDebugActivity again = Robolectric.buildActivity(AppDebugActivity.class).setup().get();
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_net_exception_show)).isChecked());
    }

    @Test
    public void theRequestDetailKeepsCommasColonsAndBracesInsideStrings() {
        com.lorrorex.courser.debug.model.DebugNetLogInfo log = new com.lorrorex.courser.debug.model.DebugNetLogInfo();
        // Both values contain the characters a naive formatter would split or indent on: commas
        // and an equals sign in the URL, a colon and braces in the tip.
        log.response = "{\"url\":\"https://a.cn/x?a=1,b=2\",\"tip\":\"Note: see {this}\"}";
        // The log travels to the detail screen in the "content" extra.
        Intent intent = new Intent(app, DebugNetDetailActivity.class).putExtra("content", log);
        DebugNetDetailActivity detail = Robolectric.buildActivity(DebugNetDetailActivity.class, intent).setup().get();
        // Each top-level pair is indented with one tab and ": " follows each key, while the string
        // contents come out exactly as given.
        assertEquals("{\n\t\"url\": \"https://a.cn/x?a=1,b=2\",\n\t\"tip\": \"Note: see {this}\"\n}",
                text(detail.findViewById(R.id.tv_net_detail)));
    }
}
