package com.lorrorex.courser;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.main.view.HomeActivity;
import com.lorrorex.courser.main.view.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

/**
 * "Starts the app" under Robolectric against the local backend stand-in: the server answers from
 * stubs/server/answers (copied to target/launcher-answers, with the study calendar's answers
 * dated for today), the Application and SplashActivity come up, the agreement and permission
 * dialogs are accepted, the splash moves on to HomeActivity, and each bottom tab is selected.
 * A PNG of every screen goes to target/screens/. A second run starts as a returning, logged-in
 * user, so the Me tab shows the user's data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;
    private static final File SCREENS = new File("target/screens");

    private static LocalApiServer server;

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /**
     * Runs before any Application is created, so AppConfig (and ApiEndpoints, whose URLs are
     * fixed when the class loads) read the server's address.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        File answers = new File("target/launcher-answers");
        server = new LocalApiServer(answers, new File("target/launcher-server.log"));
        int port = server.start(0);
        String base = "http://127.0.0.1:" + port + "/";
        prepareAnswers(new File("stubs/server/answers"), answers, base);
        System.setProperty("courser.api.url", base);
        System.setProperty("courser.file.url", base);
        System.out.println("backend stand-in at " + base);
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            for (LocalApiServer.Request request : server.getRequests()) {
                System.out.println("  app sent: " + request);
            }
            server.stop();
        }
    }

    /** First start: agreement, permissions, splash, home and the three tabs as a guest. */
    @Test
    public void firstStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup().visible();
        settle(500);
        saveScreen(splash.get(), "01-splash-agreement");

        // "同意并进入" (R.id.agreed) accepts the agreement; the SDKs start and the permission
        // explanation follows.
        clickInLatestDialog(R.id.agreed);
        settle(500);
        saveScreen(splash.get(), "02-splash-permissions");

        // Accepting the explanation asks for the runtime permissions; the user grants them.
        clickInLatestDialog(R.id.agreed);
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        shadowOf(app).grantPermissions(permissions);
        splash.get().onRequestPermissionsResult(splash.get().permissionRequestCode, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                        PackageManager.PERMISSION_GRANTED});
        settle(1500);
        saveScreen(splash.get(), "03-splash-ad");

        HomeActivity home = followToHome(splash);
        showTabs(home, "guest");
    }

    /**
     * A returning user who is logged in: no agreement, straight to home; Me shows the user.
     * Robolectric creates the Application before a test can store preferences, so the
     * Application itself has started as on a first start (SDKs not started); the screens from
     * SplashActivity on see the stored returning-user state.
     */
    @Test
    public void returningUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsUtil.putDefault(app, "is_first_start", false);
        SharedPrefsUtil.putDefault(app, "permisson_switch", true);
        SharedPrefsUtil.putDefault(app, "user_login_lgtk_data", "launcher-token");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoDetail user = new UserInfoDetail();
        user.leid = "10001";
        user.nick = "示例同学";
        user.grad = 1;
        user.sex = 1;
        user.token = "launcher-token";
        Session.initInstance().saveUserInfo(user);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup().visible();
        settle(1500);
        saveScreen(splash.get(), "10-returning-splash");

        HomeActivity home = followToHome(splash);
        showTabs(home, "user");
    }

    /**
     * Lets the splash's 2 s timer run out, then starts the activity it launched (HomeActivity
     * through ActivityNavigator.openHome).
     */
    private HomeActivity followToHome(ActivityController<SplashActivity> splash) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        settle(300);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        if (next == null || next.getComponent() == null
                || !HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("splash did not open HomeActivity but " + next);
        }
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible();
        settle(2000);
        return home.get();
    }

    /** Saves home (with any prompt on top), then each tab, chosen by tapping the tab bar. */
    private void showTabs(HomeActivity home, String who) throws Exception {
        saveScreen(home, "20-" + who + "-home-start");
        dismissDialogs();
        // The first-start sign-in guide covers home until "I know" is tapped.
        View iKnow = home.findViewById(R.id.iknowTV);
        if (iKnow != null && iKnow.isShown()) {
            iKnow.performClick();
        }
        settle(500);
        saveScreen(home, "21-" + who + "-tab-home");

        tapTab(home, R.id.view_shared_tabbar_studycenter);
        saveScreen(home, "22-" + who + "-tab-study");

        tapTab(home, R.id.view_shared_tabbar_me);
        saveScreen(home, "23-" + who + "-tab-me");

        tapTab(home, R.id.view_shared_tabbar_home);
        saveScreen(home, "24-" + who + "-tab-home-again");
    }

    private void tapTab(HomeActivity home, int tabId) throws Exception {
        View tab = home.findViewById(tabId);
        if (tab == null) {
            throw new AssertionError("tab view not found: " + home.getResources().getResourceName(tabId));
        }
        tab.performClick();
        settle(2000);
        dismissDialogs();
        settle(300);
    }

    /** Clicks the view with id in the dialog shown last (the app's own button handler runs). */
    private static void clickInLatestDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        View button = dialog.findViewById(id);
        if (button == null) {
            throw new AssertionError("dialog has no view " + id);
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dismissDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper while answers from the server (OkHttp's threads) come back, for about
     * ms milliseconds of real time; the looper's clock moves with it, so delayed messages and
     * animations (a picture's fade-in) run too.
     */
    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws the activity window, and the dialog shown last on top of it, into a PNG. A first
     * frame, 400 ms before, starts what runs while frames are drawn (a picture's fade-in).
     */
    private static void saveScreen(Activity activity, String name) throws IOException {
        Bitmap bmp = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        drawView(activity.getWindow().getDecorView(), new Canvas(bmp), WIDTH, HEIGHT, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        drawView(activity.getWindow().getDecorView(), canvas, WIDTH, HEIGHT, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            canvas.drawColor(0x99000000);
            View decor = dialog.getWindow().getDecorView();
            int w = WIDTH * 9 / 10;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.AT_MOST));
            int dw = Math.max(decor.getMeasuredWidth(), 1);
            int dh = Math.max(decor.getMeasuredHeight(), 1);
            drawView(decor, canvas, dw, dh, (WIDTH - dw) / 2, (HEIGHT - dh) / 2);
        }
        SCREENS.mkdirs();
        File out = new File(SCREENS, name + ".png").getAbsoluteFile();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen " + name + " (" + activity.getClass().getSimpleName() + "): " + out);
    }

    private static void drawView(View view, Canvas canvas, int w, int h, int x, int y) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        int save = canvas.save();
        canvas.translate(x, y);
        view.draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Copies the answers, pointing their example picture addresses (https://example.com/...) at
     * the server, and adds the study calendar's dated answers for the current month and today
     * (the paths carry the date): three class days from today, and today's lessons from the
     * example day's answer with its date replaced.
     */
    private static File prepareAnswers(File from, File to, final String base) throws IOException {
        final Path src = from.toPath();
        final Path dst = to.toPath();
        Files.walkFileTree(src, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                Files.createDirectories(dst.resolve(src.relativize(dir).toString()));
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                Path out = dst.resolve(src.relativize(file).toString());
                Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
                if (file.toString().endsWith(".json")) {
                    String text = new String(Files.readAllBytes(out), StandardCharsets.UTF_8);
                    Files.write(out, text.replace("https://example.com/", base).getBytes(StandardCharsets.UTF_8));
                }
                return FileVisitResult.CONTINUE;
            }
        });

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        StringBuilder days = new StringBuilder();
        Calendar c = (Calendar) now.clone();
        for (int i = 0; i < 3 && c.get(Calendar.MONTH) + 1 == month; i++) {
            days.append(days.length() == 0 ? "" : ",").append("{\"dayStr\":\"").append(day.format(c.getTime())).append("\"}");
            c.add(Calendar.DAY_OF_MONTH, 2);
        }
        File monthFile = new File(to, "lexuelearn/live-schedule/v1/month/live/lessons/stat/" + year + "/" + month + ".json");
        monthFile.getParentFile().mkdirs();
        Files.write(monthFile.toPath(), ("{\"code\":200,\"msg\":\"ok\",\"data\":[" + days + "]}")
                .getBytes(StandardCharsets.UTF_8));

        String today = day.format(now.getTime());
        File example = new File(from, "lexuelearn/live-schedule/v1/live/lessons/daily/2026-12-15.json");
        String lessons = new String(Files.readAllBytes(example.toPath()), StandardCharsets.UTF_8)
                .replace("2026-12-15", today);
        File dailyFile = new File(to, "lexuelearn/live-schedule/v1/live/lessons/daily/" + today + ".json");
        Files.write(dailyFile.toPath(), lessons.getBytes(StandardCharsets.UTF_8));
        return to;
    }
}
