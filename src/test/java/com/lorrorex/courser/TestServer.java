package com.lorrorex.courser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import server.LocalApiServer;

/**
 * The backend stand-in for tests: one server per test JVM on the port the build reserved
 * (courser.server.port, which AppConfig.API_URL uses), answering from a folder the tests write.
 */
public final class TestServer {

    private static final int CREATED = 1;
    private static final int STARTED = 2;
    private static final int RESUMED = 3;

    private static LocalApiServer server;
    private static File folder;
    /** The application whose screens are followed; its screens not yet destroyed, with the last step each reached. */
    private static Application followed;
    private static final Map<Activity, Integer> SCREENS = new LinkedHashMap<>();
    private static final Application.ActivityLifecycleCallbacks FOLLOWER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            SCREENS.put(activity, CREATED);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            SCREENS.put(activity, STARTED);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            SCREENS.put(activity, RESUMED);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            SCREENS.put(activity, STARTED);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            SCREENS.put(activity, CREATED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            SCREENS.remove(activity);
        }
    };

    private TestServer() {
    }

    /**
     * The running server, with no answers and no recorded requests left from earlier tests. From here on
     * the screens of the test's application are followed, for {@link #leaveNoWork()}.
     */
    public static synchronized LocalApiServer fresh() throws IOException {
        if (server == null) {
            folder = Files.createTempDirectory("answers").toFile();
            server = new LocalApiServer(folder, new File("target/test-requests.log"));
            server.start(Integer.getInteger("courser.server.port", 8080));
        }
        clear(folder);
        server.clearRequests();
        Application app = RuntimeEnvironment.getApplication();
        if (app != followed) {
            SCREENS.clear();
            app.registerActivityLifecycleCallbacks(FOLLOWER);
            followed = app;
        }
        return server;
    }

    /**
     * Ends what the test left running, as the app ends it when its screens close; call it from @After.
     * Answers on their way reach the screens still open; then those screens are paused, stopped and
     * destroyed and their windows removed, so their own onDestroy stops their timers and requests;
     * requests still in flight are cancelled and OkHttp's threads waited for. What they post now stays
     * in the main looper's queue, which the runner empties at the end of the test. All tests share one
     * sandbox: work posted later reaches the main looper while the next test is set up, and lays out
     * this test's windows there.
     */
    public static void leaveNoWork() throws Exception {
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        drain(http);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        Method performStop = Activity.class.getDeclaredMethod("performStop", boolean.class, String.class);
        performStop.setAccessible(true);
        List<Activity> open = new ArrayList<>(SCREENS.keySet());
        Collections.reverse(open);
        for (Activity screen : open) {
            Integer step = SCREENS.get(screen);
            if (step == null) {
                continue;
            }
            if (step == RESUMED) {
                instrumentation.callActivityOnPause(screen);
            }
            if (step >= STARTED) {
                performStop.invoke(screen, false, "leaveNoWork");
            }
            instrumentation.callActivityOnDestroy(screen);
            View decor = screen.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                screen.getWindowManager().removeViewImmediate(decor);
            }
        }
        SCREENS.clear();
        http.cancelAll();
        long end = System.currentTimeMillis() + 5000;
        while (http.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until no request is running and nothing is left to run now, at most 5 s. */
    private static void drain(Dispatcher http) throws InterruptedException {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 5000;
        while ((http.runningCallsCount() > 0 || !main.isIdle()) && System.currentTimeMillis() < end) {
            main.idle();
            Thread.sleep(10);
        }
    }

    /** Answers requests for path (e.g. "sign/get_status") with json. */
    public static void answer(String path, String json) throws IOException {
        answer(path, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers requests for path with these bytes (a picture, a file to download). */
    public static void answer(String path, byte[] data) throws IOException {
        File f = new File(folder, path + ".json");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
    }

    /** Answers with every file of the example folder (stubs/server/answers), keeping its paths. */
    public static void answerExamples() throws IOException {
        copy(new File("stubs/server/answers"), folder);
    }

    private static void copy(File from, File to) throws IOException {
        File[] files = from.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            File target = new File(to, f.getName());
            if (f.isDirectory()) {
                target.mkdirs();
                copy(f, target);
            } else {
                Files.copy(f.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Runs the main looper until done holds (answers come back on OkHttp's threads), at most 5 s. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    /** Runs the main looper for about ms of real time, so answers on OkHttp's threads come back. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Logs the test user (leid 10001) in, as a login answer would leave the session. */
    public static void logIn() {
        UserInfoDetail user = new UserInfoDetail();
        user.leid = "10001";
        user.nick = "Test Student";
        user.token = "token-1";
        Session.initInstance().saveUserInfo(user);
    }

    /** The first TextView below view that shows exactly this text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first non-empty text below view, or null. */
    public static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Every text below view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clear(f);
            }
            f.delete();
        }
    }
}
