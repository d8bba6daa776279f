/*
 * Drives platform features under Robolectric against the shared local API server: the
 * sensitive-word list, push registration and notification routing, web pages and their bridge, the
 * OSS picture upload, the version upgrade download, install and start reports, logout on a 401
 * answer and sharing, along with several edge cases. setUp resets the server, loads the example
 * answers that a test may then override, and logs the process-wide session out; leaveNoWork tears
 * down every screen afterwards. The helpers find what a screen started, accept the first-start
 * agreement, and look for toasts and the upgrade dialog by their text. The WebIconDatabase shadow
 * hands out an instance that does nothing.
 */
package com.lorrorex.courser.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.community.view.QuestionActivity;
import com.lorrorex.courser.common.view.customedialog.VoiceRecordDialog;
import com.lorrorex.courser.common.view.web.CustomWebViewActivity;
import com.lorrorex.courser.common.view.web.NoHeaderWebViewActivity;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.goldenbean.view.BeanMissionActivity;
import com.lorrorex.courser.main.view.FeedBackMenuActivity;
import com.lorrorex.courser.main.view.HomeActivity;
import com.lorrorex.courser.main.view.SplashActivity;
import com.lorrorex.courser.product.view.ProductDetailNewActivity;
import com.lorrorex.courser.studycenter.view.PDFReaderActivity;
import com.lorrorex.courser.user.view.UserLoginActivity;

import com.lorrorex.base.util.FilePathManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.LocalApiServer;

/** Platform jobs: sensitive words, push, web pages, OSS upload, upgrade, analytics, 401 ends the session, share. */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    /**
     * The host has no WebView provider for the icon database the web screens open; icons are not kept.
     * Named in src/test/resources/robolectric.properties (shadows=), so every test shares one sandbox.
     */
    @Implements(WebIconDatabase.class)
    public static class ShadowWebIconDatabase {
        /**
         * Each call returns a new anonymous database whose methods all return without doing
         * anything, so web screens can open, request and close icons with no provider behind them.
         */
        @Implementation
        protected static WebIconDatabase getInstance() {
            return new WebIconDatabase() {
                @Override
                public void open(String path) {
                }

                @Override
                public void close() {
                }

                @Override
                public void removeAllIcons() {
                }

                @Override
                public void requestIconForPageUrl(String url, IconListener listener) {
                }

                @Override
                public void bulkRequestIconForPageUrl(ContentResolver cr, String where, IconListener listener) {
                }

                @Override
                public void retainIconForPageUrl(String url) {
                }

                @Override
                public void releaseIconForPageUrl(String url) {
                }
            };
        }
    }


    private Application app;
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // fresh empties the answers folder, so answerExamples must follow it, and the per-test
        // answers must follow both.
        server = TestServer.fresh();
        TestServer.answerExamples();
        app = RuntimeEnvironment.getApplication();
        // The session singleton outlives a test; each test starts logged out and logs in only when
        // it needs to.
        Session.initInstance().clearUserInfo();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void aQuestionWithAListedWordIsRefused() throws Exception {
        // The pulled list holds a single word, and the question below contains that word with a
        // space inserted, so the refusal shows that the check still matches across the space.
        TestServer.answer("lexuelearn/sensitive-words/pull", "{\"timestamp\":1765800000000,\"words\":[\"违规词\"]}");
        agreeOnFirstStart();
        // The list is pulled only after the agreement, so the test waits first for the request and
        // then for the helper to hold the word.
        assertTrue(TestServer.await(() -> !server.getRequests("/lexuelearn/sensitive-words/pull").isEmpty()));
        assertTrue(TestServer.await(() -> SensitiveWordHelper.getInstance().containsSensitiveWord("违规词")));
        TestServer.logIn();

        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class,
                new Intent(app, QuestionActivity.class).putExtra(QuestionActivity.EXTRA_SUBJECT_ID, 2)).setup().get();
        ((EditText) question.findViewById(R.id.question_content)).setText("这道题 违 规词 怎么做");
        question.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(toastShown(app.getString(R.string.contain_sensitive_words_warning)));
        // settle gives any request time to leave; no recorded request may contain the last part of
        // the question's text, which proves the question was never sent.
        TestServer.settle(300);
        for (LocalApiServer.Request sent : server.getRequests()) {
            assertFalse(sent.toString(), sent.toString().contains("怎么做"));
        }
    }

    @Test
    public void anOpenedNotificationRoutesToItsScreen() throws Exception {
        agreeOnFirstStart();
        TestServer.logIn();
        // Push registration is sent after login, and its query must carry the registration id that
        // the push SDK reports for the app.
        assertTrue(TestServer.await(() -> !server.getRequests("/device/v1/pushRegister").isEmpty()));
        assertTrue(server.getRequests("/device/v1/pushRegister").get(0).query
                .contains("jpush_registration_id=" + JPushInterface.getRegistrationID(app)));

        // A notification whose extras hold an app scheme URL should start the feedback menu; other
        // starts may be recorded first, so the loop consumes recorded starts until it meets that
        // screen or none are left.
        JPushInterface.openNotification(app, 7, "{\"url\":\"lexuegaokao://feedback\"}");
        shadowOf(Looper.getMainLooper()).idle();

        boolean opened = false;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null && !opened;
                next = shadowOf(app).getNextStartedActivity()) {
            opened = FeedBackMenuActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(opened);
    }

    @Test
    public void aWebPageLoadsAndItsBridgeCallReachesTheApp() throws Exception {
        TestServer.logIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The page is served by the local server, and the screen loads it with a query appended,
        // which is why only the prefix page + "?" is checked.
        String page = server.getBaseUrl() + "h5/help.html";
        SchemeRouter.openScheme(home, page);
        // Only create runs before the URL check, so the first load is read before start and resume
        // run.
        ActivityController<CustomWebViewActivity> controller = Robolectric.buildActivity(CustomWebViewActivity.class,
                started(home, CustomWebViewActivity.class)).create();
        CustomWebViewActivity web = controller.get();
        WebView webView = web.findViewById(R.id.custom_webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith(page + "?"));
        controller.start().resume();

        // Calling the WebView client directly acts as the page navigating: the app scheme starts
        // the feedback menu, and the close action finishes the web screen.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "lexuegaokao://feedback");
        started(web, FeedBackMenuActivity.class);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "webaction://page?action=close");
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPicturePickedForTheWebPageIsUploadedToOssAndItsPathHandedToThePage() throws Exception {
        TestServer.logIn();
        // The STS answer names the bucket, the CDN prefix the page will receive, and an endpoint
        // on oss.example, which the proxy below sends to the local server.
        TestServer.answer("lexuemall/oss/sts/token/get", "{\"rpco\":200,\"data\":{\"accessKeyId\":\"STS.id\","
                + "\"accessKeySecret\":\"secret\",\"securityToken\":\"token\",\"bucket\":\"answers\","
                + "\"cdnUrl\":\"https://cdn.example\",\"endpoint\":\"http://oss.example\"}}");
        // The storage permissions let the picker open the album without asking for them.
        shadowOf(app).grantPermissions(PhotoPickerHelper.STORAGE_PERMISSIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SchemeRouter.openScheme(home, server.getBaseUrl() + "h5/homework.html");
        CustomWebViewActivity web = Robolectric.buildActivity(CustomWebViewActivity.class,
                started(home, CustomWebViewActivity.class)).setup().get();
        WebView webView = web.findViewById(R.id.custom_webview);

        // The img scheme asks the app for a picture; the second entry in the selector dialog
        // starts the album wall.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "img://appimg");
        ShadowDialog.getLatestDialog().findViewById(R.id.view_custom_selector_second).performClick();
        started(web, AlbumPhotoWallActivity.class);
        // A small PNG in the cache directory serves as the file chosen in the album.
        File picture = new File(app.getCacheDir(), "answer.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the bucket's domain leads to the stand-in, as the network would lead it to OSS
        ProxySelector system = ProxySelector.getDefault();
        // Requests for the bucket host go through the local server as an HTTP proxy, and every
        // other request uses the saved default; the finally block restores that default so later
        // tests are not affected.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return "oss.example".equals(uri.getHost()) ? Collections.singletonList(new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress("127.0.0.1", server.getPort()))) : system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            // Posts the selection event that the album would send, addressed to the web screen by
            // its class name; the test then waits until the page is called back with getAppimg.
            EventBus.getDefault().post(AlbumPhotoSelectEvent.build(CustomWebViewActivity.class.getName(),
                    new ArrayList<>(Arrays.asList(picture.getPath()))));
            assertTrue(TestServer.await(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:getAppimg(")));
        } finally {
            ProxySelector.setDefault(system);
        }
        List<LocalApiServer.Request> puts = new ArrayList<>();
        for (LocalApiServer.Request sent : server.getRequests()) {
            if ("PUT".equals(sent.method)) {
                puts.add(sent);
            }
        }
        // Exactly one PUT may be recorded, and it is the object upload.
        assertEquals(1, puts.size());
        // on the bucket's own domain the object key is the whole path
        String key = puts.get(0).path.substring(1);
        // The key has the folder, a number and the .jpg extension, even though the picked file was
        // a PNG.
        assertTrue(key, key.matches("homework-answer-audio/\\d+\\.jpg"));
        // The app saves its own copy of the picture under Pictures with an IMG_ prefix, and that
        // copy's bytes are what was uploaded; both sides are compared as UTF-8 text.
        File[] saved = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.startsWith("IMG_"));
        assertEquals(1, saved.length);
        assertEquals(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8), puts.get(0).body);
        // The page receives the CDN prefix from the STS answer joined with the object key.
        assertEquals("javascript:getAppimg('https://cdn.example/" + key + "')", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aNewerVersionShowsTheUpgradeAndDownloadsThePackage() throws Exception {
        // The storage permissions are granted here and then reported to the splash screen through
        // onRequestPermissionsResult, with 0 in both slots meaning granted.
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(storage);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The package is served under version/package, and the upgrade answer points downloadUrl
        // at that path, so the download comes from the local server.
        TestServer.answer("version/package", "PK-new-package");
        TestServer.answer("version/upgrade/executeVersionUpgrade", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"isUpgrade\":true,"
                + "\"targetVersion\":\"9.9.9\",\"upgradeMode\":\"normal\",\"upgradeInstruction\":\"修复了若干问题\","
                + "\"downloadUrl\":\"" + server.getBaseUrl() + "version/package\"}}");
        SplashActivity splash = agreeOnFirstStart();
        splash.onRequestPermissionsResult(splash.permissionRequestCode, storage, new int[]{0, 0});
        // The upgrade dialog is found by the instruction text from the answer, and the test polls
        // because the check runs only after the permission result.
        assertTrue(TestServer.await(() -> upgradeDialog() != null));

        // The dialog's upgrade button is found by its label and clicked to start the download.
        TestServer.findText(upgradeDialog().getWindow().getDecorView(), "立即升级").performClick();

        File apk = new File(FilePathManager.getUpdatePath() + "app.apk");
        // The file can exist before it is written, so the wait also requires a non-zero length;
        // the content must then match the served package exactly.
        assertTrue(TestServer.await(() -> apk.exists() && apk.length() > 0));
        assertEquals("PK-new-package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void installAndStartAreReported() throws Exception {
        agreeOnFirstStart();
        Robolectric.buildActivity(HomeActivity.class).setup();
        String path = "/lexueuser/report/v1/user/report/data";
        // At least two reports are expected, one for install and one for start, and the list of
        // recorded requests rendered as text must show both types sent online.
        assertTrue(TestServer.await(() -> server.getRequests(path).size() >= 2));
        String sent = server.getRequests(path).toString();
        assertTrue(sent, sent.contains("\"reportType\":\"app_install\"") && sent.contains("\"reportType\":\"app_start\"")
                && sent.contains("\"reportWay\":\"online\""));
    }

    @Test
    public void a401AnswerEndsTheSession() throws Exception {
        // ARouter keeps the Application it first started with (one a process on a device): an earlier test's here
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        // With hasInit cleared, init binds this test's application again.
        ARouter.init(app);
        agreeOnFirstStart();
        TestServer.logIn();
        // The Me tab requests the task beans, and this answer's 401 is what ends the session.
        TestServer.answer("bp/task/beans", "{\"rpco\":401,\"msg\":\"登录失效\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.view_shared_tabbar_me).performClick();

        // After the 401 the session is cleared, the Me tab shows the logged-out label in place of
        // the user name, and the login screen is started.
        assertTrue(TestServer.await(() -> !Session.initInstance().isLogin()));
        TextView name = home.findViewById(R.id.tv_user_name);
        assertTrue(TestServer.await(() -> app.getString(R.string.login_regist_my).equals(name.getText().toString())));
        started(home, UserLoginActivity.class);
    }

    @Test
    public void theSignInCardIsSharedToWeChat() throws Exception {
        agreeOnFirstStart();
        TestServer.logIn();
        // A package under WeChat's name is installed so that the share path finds WeChat present.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // The sign-in answer makes the sign-in card visible; settle then lets the rest of the
        // screen's answers arrive before the share button is clicked.
        TestServer.answer("sign/in", "{\"rpco\":200,\"rpbd\":{\"beans\":98,\"isSignThisTime\":true,\"signInDays\":1,"
                + "\"totalSignDays\":12,\"todayRank\":35,\"raider\":\"\",\"signRule\":[{\"beanReward\":5}]}}");
        TestServer.answer("bp/task/progress", "{\"rpco\":200,\"rpbd\":[]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SchemeRouter.openScheme(home, "lexuegaokao://signinTask");
        BeanMissionActivity tasks = Robolectric.buildActivity(BeanMissionActivity.class,
                started(home, BeanMissionActivity.class)).setup().get();
        assertTrue(TestServer.await(() -> tasks.findViewById(R.id.signInRL).getVisibility() == View.VISIBLE));
        TestServer.settle(200);

        tasks.findViewById(R.id.shareLL).performClick();
        GridView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.view_custom_shared_gridview);
        // Clicks the first platform in the share grid, passing a view built by the adapter at
        // position 0.
        platforms.performItemClick(platforms.getAdapter().getView(0, null, platforms), 0, 0);

        assertTrue(TestServer.await(() -> toastShown("分享成功")));
    }

    /**
     * Returns the first showing dialog that holds the upgrade instruction text, or null, so that
     * await can poll until the dialog appears.
     */
    private static Dialog upgradeDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), "修复了若干问题")) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Makes up to 50 tries, each reading the next start recorded on the activity and then on the
     * application; an empty read settles for 100 ms, which gives about 5 s in all, while a
     * non-matching start is consumed at once and the next try follows.
     */
    private static Intent started(Activity from, Class<?> cls) throws Exception {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                TestServer.settle(100);
            } else if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + cls.getName());
    }

    /**
     * Same agreement steps as elsewhere, but the splash screen is returned so that a test can
     * answer its permission request.
     */
    private SplashActivity agreeOnFirstStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View agreed = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.agreed) != null) {
                agreed = dialog.findViewById(R.id.agreed);
            }
        }
        assertNotNull(agreed);
        agreed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /** Whether a toast with this text was shown (other SDKs may toast meanwhile). */
    private static boolean toastShown(String text) {
        // A toast's view is searched for its first text; a toast without a view yields null and so
        // never matches, and ShadowToast.showedToast then covers toasts that were set with text
        // only.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            String shown = toast.getView() == null ? null : TestServer.firstText(toast.getView());
            if (text.equals(shown)) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }

    private static boolean hasText(View view, String text) {
        return TestServer.findText(view, text) != null;
    }

    @Test
    public void aLinkWithAnEmptyOrMissingIdOpensWithoutCrashing() throws Exception {
        TestServer.logIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty productID still opens the detail screen, with prid 0 on its intent; the two
        // order-detail links, with the id missing or empty, only need to return without throwing.
        SchemeRouter.openScheme(host, "lexuegaokao://productDetail?productID=");
        assertEquals(0L, started(host, ProductDetailNewActivity.class).getLongExtra("prid", -1));
        SchemeRouter.openScheme(host, "lexuegaokao://orderDetail");
        SchemeRouter.openScheme(host, "lexuegaokao://orderDetail?orderId=");
    }

    @Test
    public void voiceDialogStillPlaysAfterAnotherOneIsReleased() throws Exception {
        // Two voice dialogs share one activity, and releasing one must leave the other able to
        // start and stop playing; the test passes as long as nothing throws.
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceRecordDialog closed = new VoiceRecordDialog(web);
        VoiceRecordDialog open = new VoiceRecordDialog(web);
        closed.show();
        open.show();
        closed.dismiss();
        closed.release();
        open.setPlayState(true);
        shadowOf(Looper.getMainLooper()).idle();
        open.setPlayState(false);
        open.dismiss();
        open.release();
    }

    @Test
    public void aPdfLinkOnAPageWithoutHeaderOpensTheReaderWithItsWholeAddress() throws Exception {
        TestServer.logIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // showHeader=false in the address leads to the header-less web screen; a PDF link given to
        // its client must open the reader with the full URL as pdfPath.
        SchemeRouter.openScheme(host, server.getBaseUrl() + "h5/help.html?showHeader=false");
        NoHeaderWebViewActivity web = Robolectric.buildActivity(NoHeaderWebViewActivity.class,
                started(host, NoHeaderWebViewActivity.class)).setup().get();
        WebView webView = web.findViewById(R.id.custom_webview);
        String pdf = server.getBaseUrl() + "files/notes1.pdf";

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, pdf);
        assertEquals(pdf, started(web, PDFReaderActivity.class).getStringExtra("pdfPath"));
    }

    @Test
    public void aCourseWithAFixedTermShowsItsEndDate() {
        NewGoodsInformation goods = new NewGoodsInformation();
        goods.goodsType = "course";
        goods.goodsEffectiveTime = new NewGoodsInformation.GoodsEffectiveTimeBean();
        // With effectiveTimeType 1 the text shows the start and end as dotted dates joined by a
        // dash; both times are at noon UTC, so the expected dates hold in any time zone within
        // twelve hours of UTC.
        goods.goodsEffectiveTime.effectiveTimeType = 1;
        goods.goodsEffectiveTime.effectiveStartTime = 1756728000000L; // 2025-09-01 12:00 UTC
        goods.goodsEffectiveTime.effectiveEndTime = 1769860800000L; // 2026-01-31 12:00 UTC
        assertEquals("2025.09.01 — 2026.01.31", GoodsDisplayUtils.getNewGoodsTimeText(goods));
    }

    @Test
    public void removingADownloadAfterTheCacheWasClearedDoesNotCrash() throws Exception {
        // After clearAll there is no task for this URL, so marking it read must not throw and must
        // not create a task, which leaves the count at 0.
        OfflineCacheManager.getInstance().clearAll();
        OfflineCacheManager.getInstance().setTaskRead(server.getBaseUrl() + "files/lesson1.mp4", true);
        assertEquals(0, OfflineCacheManager.getInstance().getTaskCount());
    }
}
