/*
 * Robolectric tests that drive the screens of the Me area against a local API server and check
 * what they show and which requests reach it. Before each test the server is replaced, loaded with
 * example answers and the session is cleared. The splash screen is then run, its agree dialog is
 * tapped and the main looper is drained before logging in. Each test overrides answers with
 * TestServer.answer, builds the screen, follows the intents it launches with started(), and polls
 * with TestServer.await before asserting on views or recorded requests. Two nested content
 * providers play the device's photo library and WeChat's request endpoint.
 */
package com.lorrorex.courser.my.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.album.view.albumphotopicker.Photo;
import com.lorrorex.courser.album.view.albumphotopicker.PhotoBrowserActivity;
import com.lorrorex.courser.album.view.albumphotopicker.PhotoPickerConfig;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;
import com.lorrorex.courser.community.view.QuestionActivity;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.bean.goldenbean.CheckInItem;
import com.lorrorex.courser.goldenbean.adapter.BeanMissionCheckInDetailAdapter;
import com.lorrorex.courser.goldenbean.view.BeanMissionActivity;
import com.lorrorex.courser.goldenbean.view.GoldenBeanActivity;
import com.lorrorex.courser.goldenbean.view.widget.EnergyView;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.main.view.FeedBackActivity;
import com.lorrorex.courser.main.view.FeedBackMenuActivity;
import com.lorrorex.courser.main.view.HomeActivity;
import com.lorrorex.courser.my.credit.view.MyCreditActivity;
import com.lorrorex.courser.main.view.QRCodeScanActivity;
import com.lorrorex.courser.main.view.SplashActivity;
import com.lorrorex.courser.messagebox.view.MyMessageActivity;
import com.lorrorex.courser.wxapi.WXEntryActivity;
import com.lorrorex.courser.product.view.ProductDetailNewActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.LocalApiServer;

/**
 * Jobs of the Me area: the Me tab, settings and logout, golden-bean tasks and sign-in, the message box,
 * feedback, scan, credits, photo picking, MiPush, WeChat subscribe message.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * The Robolectric application, used for resources, the cache directory, the package manager
     * and toasts.
     */
    private Application app;
    /**
     * Records every request it receives; a new one per test, so request counts start at zero in
     * each test.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server comes before answerExamples so that the example answers land on it; tests
        // then override single paths with TestServer.answer.
        server = TestServer.fresh();
        TestServer.answerExamples();
        app = RuntimeEnvironment.getApplication();
        // Starts from no stored user, so the splash runs its first-start path and the session is
        // set only by logIn at the end.
        Session.initInstance().clearUserInfo();
        // A user who is logged in has agreed on the first start, which starts the SDKs.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Clicks the first showing dialog that holds the agree button, and only that one; if no
        // such dialog is shown, nothing is clicked and setup goes on.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.agreed) != null) {
                dialog.findViewById(R.id.agreed).performClick();
                break;
            }
        }
        // Runs the work the click posted to the main looper before logIn, so that work does not
        // run in the middle of the test.
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.logIn();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void meTabShowsTheBeanBalanceAndLogoutClearsTheSession() throws Exception {
        // The logout answer carries a code in its body; the test still expects the screen to close
        // and the session to be cleared.
        TestServer.answer("applogin/appas/v1/loginOut", "{\"rpco\":200,\"rpbd\":{\"brco\":208,\"bmsg\":\"已退出\"}}");
        // setup() takes the activity through create, start and resume, so its views and first
        // requests exist.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.view_shared_tabbar_me).performClick();
        assertTrue(TestServer.await(() -> "Test Student".equals(text(home, R.id.tv_user_name))));
        // The golden-bean balance of the example answer (bp/task/beans).
        assertTrue(TestServer.await(() -> "88".equals(text(home, R.id.tv_gold_data))));
        home.findViewById(R.id.iv_my_setting).performClick();
        // Builds the settings screen from the very intent the click launched, so it gets the same
        // extras the app passed.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                started(home, SettingActivity.class)).setup().get();

        settings.findViewById(R.id.setting_logOut).performClick();
        // The confirm dialog is the latest one shown; its bottom right button confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.customer_dialog_bottom_right).performClick();

        assertTrue(TestServer.await(settings::isFinishing));
        // Exactly one logout request: a second would mean the confirm sent it twice.
        assertEquals(1, server.getRequests("/applogin/appas/v1/loginOut").size());
        assertFalse(Session.initInstance().isLogin());
        // Once logged out, the Me tab shows the login prompt string in the name slot, and the
        // balance drops to "0".
        assertTrue(TestServer.await(() -> app.getString(R.string.login_regist_my).equals(text(home, R.id.tv_user_name))));
        assertEquals("0", text(home, R.id.tv_gold_data));
    }

    @Test
    public void messageBoxFromTheMeTabShowsWhoRepliedToAComment() throws Exception {
        // msgct is itself a JSON object carried as a string, so its quotes are escaped once for
        // JSON and again for Java; the screen has to parse it a second time to find the replier's
        // name and the reply.
        TestServer.answer("sitemsg/v1/getMessage", "{\"rpco\":200,\"rpbd\":{\"cur\":1,\"siz\":20,\"tot\":1,\"cot\":["
                + "{\"msgid\":\"m3\",\"msgtp\":4,\"rdmk\":0,\"msgct\":\"{\\\"content\\\":\\\"My question\\\","
                + "\\\"contentReply\\\":\\\"Try the second formula\\\",\\\"userProfile\\\":{\\\"name\\\":\\\"Li Lei\\\"}}\"}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.view_shared_tabbar_me).performClick();
        assertTrue(TestServer.await(() -> "Test Student".equals(text(home, R.id.tv_user_name))));
        home.findViewById(R.id.iv_my_message).performClick();
        MyMessageActivity box = Robolectric.buildActivity(MyMessageActivity.class,
                started(home, MyMessageActivity.class)).setup().get();
        RecyclerView rows = box.findViewById(R.id.systemInfo_recyclerView);
        assertTrue(TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        // A RecyclerView makes no row views until it is measured and laid out; without this,
        // hasText would find nothing even with one item in the adapter.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertTrue(TestServer.await(() -> hasText(rows, "Li Lei") && hasText(rows, "Try the second formula")));
    }

    @Test
    public void theMessageBoxTurnedShowsOneListPerTab() throws Exception {
        // recreate() destroys the activity and builds it again with its saved state, as on a
        // configuration change.
        ActivityController<MyMessageActivity> controller = Robolectric.buildActivity(MyMessageActivity.class).setup();
        controller.recreate();
        int shown = 0;
        // Fragments restored from saved state are in the manager too; if the activity added new
        // tabs on top of them, more than one would be added and not hidden, and the count would
        // exceed 1.
        for (androidx.fragment.app.Fragment tab : controller.get().getSupportFragmentManager().getFragments()) {
            if (tab.isAdded() && !tab.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void messageBoxShowsAVersionUpdateMessage() throws Exception {
        // Message type 5 carries a title and a content in its msgct; both must reach the row.
        TestServer.answer("sitemsg/v1/getMessage", "{\"rpco\":200,\"rpbd\":{\"cur\":1,\"siz\":20,\"tot\":1,\"cot\":["
                + "{\"msgid\":\"m5\",\"msgtp\":5,\"rdmk\":0,\"msgct\":\"{\\\"title\\\":\\\"Version 3.2 is out\\\","
                + "\\\"content\\\":\\\"Faster video lessons\\\"}\"}]}}");
        MyMessageActivity box = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView rows = box.findViewById(R.id.systemInfo_recyclerView);
        assertTrue(TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertTrue(TestServer.await(() -> hasText(rows, "Version 3.2 is out") && hasText(rows, "Faster video lessons")));
    }

    @Test
    public void miPushRegistrationIsReportedAndATappedNotificationOpensItsScreen() throws Exception {
        // ARouter keeps the Application it first started with (one a process on a device): an earlier test's here
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        // With hasInit reset, init binds ARouter to this test's application, so the routes it
        // opens reach this sandbox.
        ARouter.init(app);
        TestServer.answer("device/v1/pushRegister", "{\"rpco\":200,\"rpbd\":true}");
        // A register command with the id as its only argument; the receiver is expected to report
        // that id to the server.
        PushMessageReceiver.send(app, new MiPushCommandMessage("register", Collections.singletonList("mi-reg-1"), 0));
        // anyMatch, because other requests may hit the same path; only the one with this id in its
        // query counts.
        assertTrue(TestServer.await(() -> server.getRequests("/device/v1/pushRegister").stream()
                .anyMatch(r -> r.query.contains("jpush_registration_id=mi-reg-1"))));

        // The message content is JSON whose forward field holds an app scheme; the tap is expected
        // to route it.
        MiPushMessage message = new MiPushMessage("{\"forward\":\"lexuegaokao://productDetail?productID=3001\"}", null);
        PushMessageReceiver.send(app, PushMessageReceiver.TYPE_NOTIFICATION_CLICKED, message);
        // A plain activity is used only to read started intents; started() also falls back to the
        // application, where a start from the receiver's context lands.
        Intent opened = started(Robolectric.buildActivity(Activity.class).setup().get(), ProductDetailNewActivity.class);
        // productID=3001 from the scheme arrives as the long extra prid; the default 0 would mean
        // the extra is missing.
        assertEquals(3001, opened.getLongExtra("prid", 0));
    }

    @Test
    public void taskCenterListsTheTasksAndSigningInAddsBeans() throws Exception {
        // One daily card with two tasks whose taskStatus values differ (1 and 3); both names must
        // be listed whatever their status.
        TestServer.answer("bp/task/progress", "{\"rpco\":200,\"rpbd\":[{\"taskType\":\"DAILY\",\"taskCardName\":\"每日任务\","
                + "\"taskShowList\":[{\"taskId\":1,\"taskType\":\"DAILY\",\"taskStatus\":1,\"taskName\":\"观看一节直播课\",\"beanReward\":5},"
                + "{\"taskId\":2,\"taskType\":\"DAILY\",\"taskStatus\":3,\"taskName\":\"发布一个提问\",\"beanReward\":3}]}]}");
        // 98 replaces the example balance of 88, so the header is known to show this answer.
        TestServer.answer("bp/task/beans", "{\"rpco\":200,\"rpbd\":{\"beans\":98,\"consumeBeanUrl\":\"\",\"beanRaiderUrl\":\"\"}}");
        // signRule has two entries, rewards 5 and 10, which become the two day cells checked
        // below.
        TestServer.answer("sign/in", "{\"rpco\":200,\"rpbd\":{\"beans\":98,\"isSignThisTime\":false,\"signInDays\":1,"
                + "\"maxBeas\":20,\"runningDays\":3,\"raider\":\"\",\"signRule\":[{\"beanReward\":5},{\"beanReward\":10}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The scheme is expected to launch the task center, which is then built from the intent it
        // started.
        SchemeRouter.openScheme(home, "lexuegaokao://signinTask");
        BeanMissionActivity tasks = Robolectric.buildActivity(BeanMissionActivity.class,
                started(home, BeanMissionActivity.class)).setup().get();

        assertTrue(TestServer.await(() -> "98".equals(text(tasks, R.id.tv_bean_user_has))));
        // Opening the task center sends the sign-in itself, and as a POST.
        assertEquals("POST", server.getRequests("/sign/in").get(0).method);
        assertTrue(TestServer.await(() -> hasText(tasks.getWindow().getDecorView(), "观看一节直播课")
                && hasText(tasks.getWindow().getDecorView(), "发布一个提问")));
        // Each day's cell reads its reward; the signed day (the first) is marked in white on its own colour.
        View days = tasks.findViewById(R.id.rv_mission_check_in_detail);
        // The cells are filled 50 ms after the sign-in answer.
        assertTrue(TestServer.await(() -> {
            // Each poll advances the main looper's clock by 10 ms, so the delayed fill runs after
            // about five polls instead of never.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return TestServer.findText(days, "5金币") != null;
        }));
        TextView signed = (TextView) TestServer.findText(days, "5金币");
        TextView next = (TextView) TestServer.findText(days, "10金币");
        // The first cell, the signed day, draws its text in white; the next uses cl_131313.
        assertEquals(Color.WHITE, signed.getCurrentTextColor());
        assertEquals(app.getColor(R.color.cl_131313), next.getCurrentTextColor());
    }

    @Test
    public void theWeChatTaskAsksWeChatForTheSubscribeMessageAndSendsItsAnswer() throws Exception {
        // WeChat on the device: its package, signed as the open SDK checks, and the provider its requests go to.
        PackageInfo weChat = new PackageInfo();
        // The package name the open SDK looks for when it checks whether WeChat is installed.
        weChat.packageName = "com.tencent.mm";
        // The signature is read from the SDK's own constant by reflection, so the SDK's signature
        // check on the installed package passes.
        weChat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // Requests from the SDK go out as queries on this authority; WeChat.request then holds
        // their selection arguments.
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
        // The template id the app puts in its subscribe request; it comes back at index 3 of the
        // request below.
        AppConfig.wechatSubscribeTemplateId = "tpl-7";
        // redirectType 3 marks the task whose button sends the subscribe request; the second task
        // is only listed.
        TestServer.answer("bp/task/progress", "{\"rpco\":200,\"rpbd\":[{\"taskType\":\"SINGLE\",\"taskCardName\":\"新手任务\","
                + "\"taskShowList\":[{\"taskId\":5,\"taskType\":\"SINGLE\",\"taskStatus\":1,\"redirectType\":3,\"taskName\":\"订阅微信通知\",\"beanReward\":5},"
                + "{\"taskId\":6,\"taskType\":\"SINGLE\",\"taskStatus\":3,\"taskName\":\"完善个人资料\",\"beanReward\":3}]}]}");
        TestServer.answer("sign/in", "{\"rpco\":200,\"rpbd\":{\"beans\":98,\"signInDays\":1,\"maxBeas\":20,\"runningDays\":1}}");
        TestServer.answer("applogin/wx/v1/send_template_message", "{\"rpco\":200}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SchemeRouter.openScheme(home, "lexuegaokao://signinTask");
        BeanMissionActivity tasks = Robolectric.buildActivity(BeanMissionActivity.class,
                started(home, BeanMissionActivity.class)).setup().get();
        assertTrue(TestServer.await(() -> hasText(tasks.getWindow().getDecorView(), "订阅微信通知")
                && hasText(tasks.getWindow().getDecorView(), "完善个人资料")));
        View row = TestServer.findText(tasks.getWindow().getDecorView(), "订阅微信通知");
        // Climbs from the task's name to the first ancestor that contains the row's handler
        // button.
        while (row.findViewById(R.id.btn_mission_handler) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btn_mission_handler).performClick();

        // WeChat got the request (app id, type, scene, template); the user accepts, and WeChat answers as the
        // open SDK reads it: a message from WeChat whose ext names the answer.
        assertEquals("tpl-7", WeChat.request[3]);
        ShowMessageFromWX.Req answer = new ShowMessageFromWX.Req();
        answer.message = new WXMediaMessage();
        // The answer repeats the template and scene the app sent, so the app can match it to its
        // request; openid o-42 must come back in the query checked below.
        answer.message.messageExt = "weixin://subscribemessage?wx_internal_resptype=subscribemessage&ret=0&openid=o-42"
                + "&template_id=" + WeChat.request[3] + "&scene=" + WeChat.request[2] + "&action=confirm";
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        // Token key the open SDK expects in the bundle of a message from WeChat.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content names the app id WeChat was sent, taken from index 0 of the request.
        args.content = "weixin://sendreq?appid=" + WeChat.request[0];
        args.bundle = bundle;
        // send returns true once it has started the app's entry activity; started() below reads
        // that intent.
        assertTrue(MMessageActV2.send(app, args));
        Robolectric.buildActivity(WXEntryActivity.class, started(tasks, WXEntryActivity.class)).setup();

        assertTrue(TestServer.await(() -> !server.getRequests("/applogin/wx/v1/send_template_message").isEmpty()));
        // The query is exactly open_id followed by the scene the app sent, nothing more.
        assertEquals("open_id=o-42&scene=" + WeChat.request[2],
                server.getRequests("/applogin/wx/v1/send_template_message").get(0).query);
        assertTrue(TestServer.await(() -> toastShown("请到微信服务通知中完成订阅哦!")));
    }

    @Test
    public void feedbackWithTextAndPictureIsSentAndAnEmptyTextIsRefused() throws Exception {
        // Four basis_type_list entries, of which only the second has tags (11 and 12); the form
        // must show the tag used below.
        TestServer.answer("collection/v1/getQtype", "{\"rpco\":200,\"rpbd\":{\"basis_type_list\":[{\"tag_list\":[]},"
                + "{\"tag_list\":[{\"tag_id\":11,\"title\":\"直播卡顿\"},{\"tag_id\":12,\"title\":\"其他\"}]},"
                + "{\"tag_list\":[]},{\"tag_list\":[]}]}}");
        TestServer.answer("collection/v1/ucp", "{\"rpco\":200,\"rpbd\":\"https://files.example/fb/shot-1.jpg\"}");
        TestServer.answer("collection/v1/feedback", "{\"rpco\":200,\"msg\":\"ok\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home fetches the question types when it starts; the test waits for that request and
        // settles 300 ms so the answer is stored before the form opens.
        assertTrue(TestServer.await(() -> !server.getRequests("/collection/v1/getQtype").isEmpty()));
        TestServer.settle(300);
        SchemeRouter.openScheme(home, "lexuegaokao://feedback");
        FeedBackMenuActivity menu = Robolectric.buildActivity(FeedBackMenuActivity.class,
                started(home, FeedBackMenuActivity.class)).setup().get();
        menu.findViewById(R.id.feedback_menu_live).performClick();
        FeedBackActivity form = Robolectric.buildActivity(FeedBackActivity.class,
                started(menu, FeedBackActivity.class)).setup().get();
        // Picks a tag so that only the empty text keeps the commit from going out.
        TestServer.findText(form.getWindow().getDecorView(), "其他").performClick();
        form.findViewById(R.id.tv_commit).performClick();
        // With no text, commit shows the hint toast and sends nothing; the second commit below is
        // the one that reaches the server.
        assertTrue(toastShown(app.getString(R.string.feedback_problem_des_tip)));

        ((EditText) form.findViewById(R.id.problem_content_input)).setText("直播画面一直卡住");
        // The album's answer arrives as an EventBus event tagged for the feedback form, holding
        // one file path.
        EventBus.getDefault().post(AlbumPhotoSelectEvent.build("FeedBackFragment",
                new ArrayList<>(Collections.singletonList(picture()))));
        form.findViewById(R.id.tv_commit).performClick();

        assertTrue(TestServer.await(() -> !server.getRequests("/collection/v1/feedback").isEmpty()));
        // One picture means one upload; the URL it answers must appear in the feedback body next
        // to the text.
        assertEquals(1, server.getRequests("/collection/v1/ucp").size());
        String sent = server.getRequests("/collection/v1/feedback").get(0).body;
        assertTrue(sent, sent.contains("直播画面一直卡住") && sent.contains("shot-1.jpg"));
    }

    @Test
    public void myCreditsShowTheDailyRecords() throws Exception {
        // creditProgress 0.6 matches 120 points of the 200 limit (120 / 200 = 0.6), with phases at
        // 0, 100 and 200.
        TestServer.answer("lexuelearn/study/data/v1/credit-point/summary", "{\"code\":200,\"rpco\":200,\"data\":{"
                + "\"helpUrl\":\"" + server.getBaseUrl() + "h5/credit-rules.html\","
                + "\"upgradeProgress\":{\"creditLevel\":1,\"creditPoint\":120,\"creditPointLimit\":200,"
                + "\"creditPointPhases\":[0,100,200],\"creditProgress\":0.6,\"creditLevels\":[\"L1\",\"L2\",\"L3\"]},"
                + "\"studyRank\":{\"title\":\"本周学习排行\",\"rankItems\":[]},"
                + "\"dailyCreditRecords\":[{\"date\":1765800000000,\"records\":[{\"recordTypeName\":\"完成每日签到\",\"creditPoint\":2},"
                + "{\"recordTypeName\":\"观看一节直播课\",\"creditPoint\":5}]}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SchemeRouter.openScheme(home, "lexuegaokao://myCredits");
        MyCreditActivity credits = Robolectric.buildActivity(MyCreditActivity.class,
                started(home, MyCreditActivity.class)).setup().get();

        assertTrue(TestServer.await(() -> hasText(credits.getWindow().getDecorView(), "完成每日签到")));
        // A day's records stand one under another, each as wide as the list.
        TestServer.settle(200);
        View first = TestServer.findText(credits.getWindow().getDecorView(), "完成每日签到");
        View second = TestServer.findText(credits.getWindow().getDecorView(), "观看一节直播课");
        View points = TestServer.findText(credits.getWindow().getDecorView(), "+5");
        // "+5" lies to the right of the second record's name, on the same row, and the second
        // row's top lies below the first's.
        assertTrue(points.getLeft() > second.getRight() && ((View) second.getParent()).getTop() > ((View) first.getParent()).getTop());
        assertTrue(hasText(credits.getWindow().getDecorView(), "本周学习排行"));
    }

    @Test
    public void aScannedCodeOpensItsScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActivityNavigator.openQrCodeScan(home);
        QRCodeScanActivity scan = Robolectric.buildActivity(QRCodeScanActivity.class,
                started(home, QRCodeScanActivity.class)).setup().get();
        DecoratedBarcodeView camera = scan.findViewById(R.id.dbv);
        // The scan screen installs a private callback on the BarcodeView; reading it by reflection
        // lets the test hand it a decoded code without a camera.
        Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        BarcodeCallback decoded = (BarcodeCallback) field.get(camera.getBarcodeView());

        // The decoded text is an app scheme; the screen is expected to route it as a link.
        decoded.barcodeResult(new BarcodeResult(new Result("lexuegaokao://feedback", null, null, BarcodeFormat.QR_CODE), null));

        // Throws unless the feedback menu was started from the scan screen.
        started(scan, FeedBackMenuActivity.class);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void pickingTwoPhotosHandsThemBackToTheAskingScreen() throws Exception {
        // Registers DevicePhotos under the media authority, so the album's queries return its
        // three rows.
        Robolectric.buildContentProvider(DevicePhotos.class).create(MediaStore.AUTHORITY);
        ActivityController<QuestionActivity> asking = Robolectric.buildActivity(QuestionActivity.class,
                new Intent(app, QuestionActivity.class).putExtra(QuestionActivity.EXTRA_SUBJECT_ID, 2)).setup();
        asking.get().openAlbum();
        AlbumPhotoWallActivity wall = Robolectric.buildActivity(AlbumPhotoWallActivity.class,
                started(asking.get(), AlbumPhotoWallActivity.class)).setup().get();
        RecyclerView grid = wall.findViewById(R.id.gridview);
        // Lays the grid out on each poll until the three loaded photos have bound cells.
        assertTrue(TestServer.await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 720, 1280);
            return grid.getChildCount() == 3;
        }));

        // Selects the first and third photos.
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        grid.getChildAt(2).findViewById(R.id.image).performClick();
        wall.findViewById(R.id.finish_btn).performClick();
        // Pause and resume let the asking screen apply the picked photos when it comes back to the
        // front.
        asking.pause().resume();

        AddPhotoAlbumView photos = asking.get().findViewById(R.id.photoAlbumView);
        // Two picked photos give three children, so the view holds one child beyond the photos.
        assertEquals(3, photos.getChildCount());
        assertTrue(wall.isFinishing());
    }

    /** The device's photo library: three pictures in one album. */
    public static class DevicePhotos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Built on the projection asked for, so every row below must have exactly as many
            // values as that projection has columns, or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Thumbnail queries get an empty cursor, so no thumbnail is found for any picture.
            if (uri.toString().contains("thumbnails")) {
                return cursor;
            }
            for (int i = 1; i <= 3; i++) {
                // Three rows, ids 1 to 3, each with "camera", a file path, a file name and the
                // album name "Camera", in the order of the projection the album asks for.
                cursor.addRow(new Object[]{String.valueOf(i), "camera", "/sdcard/DCIM/p" + i + ".jpg", "p" + i + ".jpg", "Camera"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports a JPEG type.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** WeChat's side of the open SDK's requests: keeps the arguments of the last one. */
    public static class WeChat extends ContentProvider {
        /**
         * Static, so the test can read what the SDK sent; each query replaces it, and it keeps its
         * value from one test to the next.
         */
        static String[] request;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Keeps the selection arguments, which carry the request's fields; the null cursor is
            // all the SDK gets back.
            request = args;
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A small picture on the device, as the album hands back. */
    private String picture() throws Exception {
        // Always the same file in the cache directory, overwritten on each call.
        File file = new File(app.getCacheDir(), "picked.png");
        // 40 by 30 pixels filled with blue; the quality 100 has no effect on PNG, which is
        // lossless.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Whether a toast with this text was shown (other SDKs may toast meanwhile). */
    private static boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast with a custom view is matched by the first text inside that view; one
            // without a view gives null here and never matches.
            String shown = toast.getView() == null ? null : TestServer.firstText(toast.getView());
            if (text.equals(shown)) {
                return true;
            }
        }
        // Falls back to Robolectric's record of toasts shown by their text.
        return ShadowToast.showedToast(text);
    }

    /** The intent of the first activity of the given class that from started. */
    static Intent started(Activity from, Class<?> cls) throws Exception {
        // Up to 50 polls, each waiting 100 ms when nothing was started, so about 5 seconds in all
        // before it fails.
        for (int i = 0; i < 50; i++) {
            // Reading a started intent removes it, so intents of other classes read on the way are
            // lost to later calls.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                // Starts made through the application's context are recorded there and not on the
                // activity.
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

    static boolean hasText(View view, String text) {
        return TestServer.findText(view, text) != null;
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // null when the activity has no such view, so comparisons against an expected string just
        // fail.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void browsingPhotosCountsWhatADeletionLeaves() throws Exception {
        // Delete mode over three photos; the browser opens on the first.
        PhotoBrowserActivity browser = Robolectric.buildActivity(PhotoBrowserActivity.class,
                browse(PhotoPickerConfig.MODE_DELETE, "/sdcard/DCIM/p1.jpg", "/sdcard/DCIM/p2.jpg", "/sdcard/DCIM/p3.jpg")).setup().get();
        browser.findViewById(R.id.delete_photo_btn).performClick();
        // Confirms the deletion in the dialog, leaving two photos.
        TestServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((ViewPager) browser.findViewById(R.id.viewpager)).setCurrentItem(1);
        // After one of three is deleted, two remain; the second page is index 1, so both counters
        // read "2/2".
        assertEquals("2/2", text(browser, R.id.newTvTitle));
        assertEquals("2/2", text(browser, R.id.page_indicator_text));
    }

    @Test
    public void savingAPictureNotYetLoadedSaysItFailed() throws Exception {
        // Granted up front so saving does not stop at a permission request and reaches the image
        // itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoBrowserActivity browser = Robolectric.buildActivity(PhotoBrowserActivity.class,
                browse(PhotoPickerConfig.MODE_BROWSE, server.getBaseUrl() + "img/answer.jpg")).setup().get();
        ViewPager pager = browser.findViewById(R.id.viewpager);
        // Lays out the pager so its page and image view exist to be long clicked.
        layOut(pager);
        pager.findViewById(R.id.imageView).performLongClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_feedback);
        // The menu's rows bind only after layout.
        layOut(menu);
        TestServer.findText(menu, "保存图片").performClick();
        assertTrue(toastShown("保存失败"));
    }

    /** The photo browser over these paths, numbered in its header (the mode that offers saving). */
    private Intent browse(int mode, String... paths) {
        // Each photo carries only its path.
        ArrayList<Photo> photos = new ArrayList<>();
        for (String path : paths) {
            Photo photo = new Photo();
            photo.path = path;
            photos.add(photo);
        }
        // The preview type puts the position counter in the header, which the deletion test reads.
        return new Intent(app, PhotoBrowserActivity.class).putExtra(PhotoPickerConfig.KEY_PHOTO_LIST, photos)
                .putExtra(PhotoPickerConfig.KEY_BROWSER_MODE, mode)
                .putExtra(PhotoPickerConfig.KEY_PREVIEW_TYPE, PhotoPickerConfig.PREVIEW_TYPE_HEADER);
    }

    private static void layOut(View view) {
        // Exact 720 by 1280 specs force a full measure, so adapters bind their visible cells.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    @Test
    public void aBallTappedAgainWhileItFliesIsCollectedOnce() throws Exception {
        // Empty rules and a user at 98 beans with one energy ball worth 5.
        TestServer.answer("bp/v1/grur", "{\"rpco\":200,\"rpbd\":{\"nc\":\"\",\"surl\":\"\",\"curl\":\"\",\"trp\":[]}}");
        TestServer.answer("bp/v1/gusi", "{\"rpco\":200,\"rpbd\":{\"tr\":98,\"tp\":1,\"tc\":100,\"styid\":1,\"styl\":\"glass\"}}");
        TestServer.answer("bp/v1/gup", "{\"rpco\":200,\"rpbd\":[{\"ps\":5,\"pcn\":\"签到能量\",\"pcc\":71}]}");
        // The collect answer brings the total to 103, that is 98 plus the ball's 5.
        TestServer.answer("bp/v1/rs", "{\"rpco\":200,\"rpbd\":{\"pds\":1,\"styid\":1,\"styl\":\"glass\",\"tr\":103,\"tc\":100}}");
        GoldenBeanActivity page = Robolectric.buildActivity(GoldenBeanActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        assertTrue(TestServer.await(() -> hasText(root, "签到能量")));
        View ball = TestServer.findText(root, "签到能量");
        // Climbs from the ball's label to the EnergyView that takes the tap.
        while (!(ball instanceof EnergyView)) {
            ball = (View) ball.getParent();
        }
        ball.performClick();
        // A second tap 1.6 s later (the tap guard reads the wall clock), while the ball is still on its
        // 2 s way to the bottle.
        Thread.sleep(1600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        ball.performClick();
        TestServer.settle(200);
        // Only the first tap may reach the server; a second collect request would count the ball
        // twice.
        assertEquals(1, server.getRequests("/bp/v1/rs").size());
    }

    /** Days handed to the check-in list once it is on screen replace the placeholder days in its cells. */
    @Test
    public void checkInDaysGivenToTheShownListFillItsCells() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView days = new RecyclerView(host);
        days.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        // The adapter alone in a horizontal list, without the task center around it.
        BeanMissionCheckInDetailAdapter adapter = new BeanMissionCheckInDetailAdapter();
        days.setAdapter(adapter);
        host.setContentView(days);
        // null first, so the list is shown and laid out with its placeholder days before real days
        // arrive.
        adapter.setItems(null);
        layOut(days);
        // Two days with rewards 5 and 10, given after the list was laid out; the second layout
        // must bind them into the same cells.
        adapter.setItems(Arrays.asList(new CheckInItem(5, null, true), new CheckInItem(10, null, false)));
        layOut(days);
        assertNotNull(TestServer.findText(days, "5金币"));
        assertNotNull(TestServer.findText(days, "10金币"));
    }

    /** A weekly rank item the server sends without a trend value is listed with its rank. */
    @Test
    public void aRankItemWithoutATrendIsListed() throws Exception {
        // The rank item has showTrend but no trend value; the screen must still list it with its
        // rank of 7.
        TestServer.answer("lexuelearn/study/data/v1/credit-point/summary", "{\"code\":200,\"rpco\":200,\"data\":{"
                + "\"upgradeProgress\":{\"creditLevel\":1,\"creditPoint\":120,\"creditPointLimit\":200,"
                + "\"creditPointPhases\":[0,100,200],\"creditProgress\":0.6,\"creditLevels\":[\"L1\",\"L2\",\"L3\"]},"
                + "\"studyRank\":{\"title\":\"本周学习排行\",\"rankItems\":["
                + "{\"itemName\":\"学习时长\",\"creditPoint\":30,\"rank\":7,\"showTrend\":true}]},"
                + "\"dailyCreditRecords\":[{\"date\":1765800000000,\"records\":[{\"recordTypeName\":\"完成每日签到\",\"creditPoint\":2}]}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SchemeRouter.openScheme(home, "lexuegaokao://myCredits");
        MyCreditActivity credits = Robolectric.buildActivity(MyCreditActivity.class,
                started(home, MyCreditActivity.class)).setup().get();

        assertTrue(TestServer.await(() -> hasText(credits.getWindow().getDecorView(), "学习时长")));
        // The rank is shown followed by a suffix, not as a bare number.
        assertTrue(hasText(credits.getWindow().getDecorView(), "7名"));
    }
}
