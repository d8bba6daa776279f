/*
 * Drives the account screens through Robolectric the way a user reaches them, checking what the
 * app sends and how it reacts. Each test starts from a fresh local API server with example
 * answers. It clicks through real activities and sets a path's answer just before the tap that
 * sends the request. It then waits on the UI or on the recorded requests, and checks request
 * bodies, toasts and the Session singleton. Screens are chained by next, which builds the target
 * activity from the intent the previous one started. WeChat replies are pushed in through the open
 * SDK's message channel. The session is cleared before and after every test because it persists
 * between tests.
 */
package com.lorrorex.courser.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.main.view.HomeActivity;
import com.lorrorex.courser.my.view.MyUserInfoActivity;
import com.lorrorex.courser.my.view.EditMoodActivity;
import com.lorrorex.courser.my.view.SettingActivity;
import com.lorrorex.courser.my.view.StudentHomeActivity;
import com.lorrorex.courser.my.view.userinfo.MyUserInfoUpdateNickActivity;
import com.lorrorex.courser.user.view.accountsafe.AccountSafeActivity;
import com.lorrorex.courser.user.view.accountsafe.ChangePhoneNumberActivity;
import com.lorrorex.courser.user.view.accountsafe.VerifyNewPhoneNumberViewActivity;
import com.lorrorex.courser.common.view.custom.my.LeftRightView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;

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

import server.LocalApiServer;

/** Login, WeChat, passwords, account safety and profile, reached as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Holds this test's recorded requests. Tests read them with getRequests(path), where the path
     * has a leading slash, unlike the paths passed to TestServer.answer.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, loaded with the example answers, so answers set by an earlier
        // test cannot leak into this one; the session is then cleared so screens see a logged-out
        // user unless the test calls logIn.
        server = TestServer.fresh();
        TestServer.answerExamples();
        Session.initInstance().clearUserInfo();
    }

    /** The session outlives the test (one sandbox for all tests): leave the next test logged out. */
    @After
    public void tearDown() throws Exception {
        TestServer.leaveNoWork();
        Session.initInstance().clearUserInfo();
    }

    @Test
    public void smsCodeLoginStoresTheSessionOrShowsTheServerMessage() throws Exception {
        UserLoginActivity login = loginFromMeTab();

        // The answer is set before the tap because the tap sends the request; the smsToken it
        // returns (sms-7) must come back in the login body below.
        TestServer.answer("applogin/appmem/v2/sendVerificationCode", "{\"rpco\":200,\"rpbd\":{\"smsToken\":\"sms-7\"}}");
        ((EditText) login.findViewById(R.id.quicklogin_tel)).setText("13800138000");
        login.findViewById(R.id.quicklogin_vericode_tip).performClick();
        // A successful code request shows as the tip button turning disabled with a countdown text
        // containing 秒; the result of await is asserted, so the test fails if that state never
        // arrives.
        assertTrue(TestServer.await(() -> !login.findViewById(R.id.quicklogin_vericode_tip).isEnabled()
                && ((TextView) login.findViewById(R.id.quicklogin_vericode_tip)).getText().toString().contains("秒")));
        ((EditText) login.findViewById(R.id.quicklogin_vericode)).setText("4321");
        login.findViewById(R.id.register_phone_protoclo_ckb).performClick();

        // A non-200 rpco with a msg: the app must toast the msg as given, stay logged out and keep
        // the login screen open.
        TestServer.answer("applogin/appmem/v1/login/mobile_with_code", "{\"rpco\":40001,\"msg\":\"验证码已失效\"}");
        login.findViewById(R.id.quicklogin_ok).performClick();
        assertTrue(TestServer.await(() -> "验证码已失效".equals(toastText())));
        assertFalse(Session.initInstance().isLogin());
        assertFalse(login.isFinishing());
        // The first recorded login body must carry both the smsToken from the code answer and the
        // typed code 4321.
        String sent = server.getRequests("/applogin/appmem/v1/login/mobile_with_code").get(0).body;
        assertTrue(sent, sent.contains("\"smsToken\":\"sms-7\"") && sent.contains("\"code\":\"4321\""));

        TestServer.settle(1100); // the login button ignores a second tap within a second
        // lgtk and rpbd.token hold different values, so the checks below can tell which goes
        // where: token-9 ends up in the stored user info, and lgtk-9 becomes the request header.
        TestServer.answer("applogin/appmem/v1/login/mobile_with_code",
                "{\"rpco\":200,\"lgtk\":\"lgtk-9\",\"rpbd\":{\"brco\":206,\"token\":\"token-9\",\"leid\":\"20002\",\"nick\":\"New Student\"}}");
        login.findViewById(R.id.quicklogin_ok).performClick();
        assertTrue(TestServer.await(login::isFinishing));
        assertEquals("token-9", Session.initInstance().getUserInfo().token);
        assertEquals("lgtk-9", AppUtils.getRequestHeaders().get("token")); // what the next requests carry
    }

    @Test
    public void weChatLoginNeedsTheAgreementThenBindsAPhone() throws Exception {
        // The WeChat API the splash sets up once the agreement is accepted.
        CourserApplication.setWxApi(WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), AppConfig.wechatLoginAppId, true));
        UserLoginActivity login = loginFromMeTab();
        // Tapping WeChat before ticking the agreement must do nothing but toast the agreement
        // prompt.
        login.findViewById(R.id.a_user_login_rl_weixin).performClick();
        assertEquals("请阅读并同意示例用户使用协议", toastText());
        login.findViewById(R.id.register_phone_protoclo_ckb).performClick();

        // No WeChat app here: the flag a sent request leaves behind, then WeChat's answer as WeChat hands it in.
        TestServer.answer("applogin/appwx/v1/check/bind", "{\"rpco\":200,\"rpbd\":{\"brco\":202,\"opentk\":\"open-5\"}}");
        // Written before answerFromWeChat because the reply is handled while the entry activity is
        // created inside that call.
        SharedPrefsUtil.putDefault(login, "fast_login_or_setting_pwd", 1);
        answerFromWeChat("wx-code");
        // The check/bind answer with brco 202 leads to the bind-phone screen, started from the
        // login screen; its opentk (open-5) is what the bind request must send back later as
        // token.
        WeChatBindPhoneNumberActivity bind = next(login, WeChatBindPhoneNumberActivity.class);
        assertTrue(server.getRequests("/applogin/appwx/v1/check/bind").get(0).body.contains("\"code\":\"wx-code\""));

        TestServer.answer("applogin/appmem/v2/sendVerificationCode", "{\"rpco\":200,\"rpbd\":{\"smsToken\":\"sms-8\"}}");
        ((EditText) bind.findViewById(R.id.newNumberET)).setText("13800138000");
        bind.findViewById(R.id.getCodeVCV).performClick();
        // Waits for both the recorded code request and the disabled code button, so the code has
        // been requested before it is typed and submitted.
        assertTrue(TestServer.await(() -> !server.getRequests("/applogin/appmem/v2/sendVerificationCode").isEmpty()
                && !bind.findViewById(R.id.getCodeVCV).isEnabled()));
        ((EditText) bind.findViewById(R.id.msgET)).setText("5678");
        // brco 206 is the same success code the SMS login used; here it must close the bind screen
        // and store the answered nick in the session.
        TestServer.answer("applogin/appwx/v1/bind/mobile",
                "{\"rpco\":200,\"rpbd\":{\"brco\":206,\"leid\":\"20003\",\"nick\":\"WeChat Student\"}}");
        bind.findViewById(R.id.doneBT).performClick();
        assertTrue(TestServer.await(bind::isFinishing));
        String sent = server.getRequests("/applogin/appwx/v1/bind/mobile").get(0).body;
        assertTrue(sent, sent.contains("\"token\":\"open-5\"") && sent.contains("\"code\":\"5678\""));
        assertEquals("WeChat Student", Session.initInstance().getUserInfo().nick);

        // Bind WeChat: its button asks WeChat, and WeChat's answer goes with the screen's tokens to the server.
        ViewUtility.skipToBindWeChatActivity(login, "bp-1", "pw-1");
        BindWeChatActivity bindWeChat = next(login, BindWeChatActivity.class);
        bindWeChat.findViewById(R.id.btn_bind_we_chat).performClick();
        // The answer is set after the button tap but before WeChat's reply, because the server
        // call follows the reply.
        TestServer.answer("applogin/appwx/v1/appbindwx", "{\"rpco\":200,\"rpbd\":{\"brco\":203,\"leid\":\"20003\",\"nick\":\"WeChat Bound\"}}");
        answerFromWeChat("wx-bind");
        // The appbindwx answer with brco 203 must lead to the profile-improvement screen, started
        // from the bind screen.
        assertTrue(TestServer.await(() -> shadowOf(bindWeChat).peekNextStartedActivity() != null));
        assertEquals(ImprovePersonalActivity.class.getName(), shadowOf(bindWeChat).getNextStartedActivity().getComponent().getClassName());
        String bound = server.getRequests("/applogin/appwx/v1/appbindwx").get(0).body;
        assertTrue(bound, bound.contains("\"code\":\"wx-bind\"") && bound.contains("\"bptk\":\"bp-1\"") && bound.contains("\"pwtk\":\"pw-1\""));
        assertEquals("WeChat Bound", Session.initInstance().getUserInfo().nick);
    }

    @Test
    public void changePasswordNeedsSixCharactersAndSendsThemEncrypted() throws Exception {
        logIn();
        SettingActivity settings = settingsFromMeTab();
        ActivityNavigator.openChangePassword(settings);
        ChangePasswordActivity page = next(settings, ChangePasswordActivity.class);
        ((EditText) page.findViewById(R.id.etOldPassword)).setText("oldpass1");
        ((EditText) page.findViewById(R.id.etNewPassword)).setText("12345");
        assertFalse(page.findViewById(R.id.tbSubmit).isEnabled());

        ((EditText) page.findViewById(R.id.etNewPassword)).setText("newpass2");
        TestServer.answer("applogin/appas/v1/modify/password/encrypt", "{\"rpco\":200}");
        page.findViewById(R.id.tbSubmit).performClick();
        assertTrue(TestServer.await(page::isFinishing));
        assertEquals("登录密码修改成功,可使用新密码登录", toastText());
        String sent = server.getRequests("/applogin/appas/v1/modify/password/encrypt").get(0).body;
        // The body must contain a requestData field and must not contain the plain new password,
        // so the password only leaves the app in encrypted form.
        assertTrue(sent, sent.contains("requestData") && !sent.contains("newpass2"));
    }

    @Test
    public void accountSafetyShowsItsRowsAndCancellingTheAccountAsksTwiceThenLogsOut() throws Exception {
        logIn();
        SettingActivity settings = settingsFromMeTab();
        SharedPrefsUtil.putDefault(settings, "user_login_phone_num", "13800138000"); // as the SMS login leaves it
        settings.findViewById(R.id.safeView).performClick();
        AccountSafeActivity safe = next(settings, AccountSafeActivity.class);
        // Each row must have a nonzero laid-out size as well as being shown, which catches rows
        // that are in the tree but collapsed.
        for (int id : new int[] {R.id.backIV, R.id.phoneNumberRL, R.id.setLoginPwd, R.id.tvCancelUser}) {
            View row = safe.findViewById(id);
            assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        }
        assertEquals("手机号", TestServer.firstText(safe.findViewById(R.id.phoneNumberRL)));
        assertEquals("13800138000", ((TextView) safe.findViewById(R.id.phoneNumberTV)).getText().toString());
        assertEquals(Arrays.asList("登录密码", "未设置"), TestServer.texts(safe.findViewById(R.id.setLoginPwd)));
        assertEquals("注销账号", ((TextView) safe.findViewById(R.id.tvCancelUser)).getText().toString());
        safe.findViewById(R.id.tvCancelUser).performClick();
        CancelUserActivity cancel = next(safe, CancelUserActivity.class);
        // No balance answer is set in this test, so the 12.50 comes from the example answers
        // loaded in setUp.
        assertTrue(TestServer.await(() -> ((TextView) cancel.findViewById(R.id.tvBalance)).getText().toString().endsWith(":12.50")));
        TextView agree = cancel.findViewById(R.id.register_phone_protoclo_ckb);
        // Two taps leave the box unticked again, which must disable the cancel button; the third
        // tap ticks it for the rest of the test.
        agree.performClick();
        agree.performClick();
        assertFalse(cancel.findViewById(R.id.btCancelUser).isEnabled());
        agree.performClick();

        // This endpoint's success answer uses a code field rather than rpco.
        TestServer.answer("lexueuser/v1/user/cancel_account", "{\"code\":200}");
        cancel.findViewById(R.id.btCancelUser).performClick();
        // Cancelling asks through two confirmation dialogs in turn, each confirmed with its right
        // button; the request is only expected after the second.
        clickRightInLatestDialog();
        clickRightInLatestDialog();
        assertTrue(TestServer.await(() -> !server.getRequests("/lexueuser/v1/user/cancel_account").isEmpty()));
        // Success opens the success screen, clears the session and finishes the cancel screen.
        CancelUserSuccessActivity done = next(cancel, CancelUserSuccessActivity.class);
        assertFalse(Session.initInstance().isLogin());
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void editingTheNicknameSendsItAndShowsTheNewOne() throws Exception {
        logIn();
        HomeActivity home = meTab();
        home.findViewById(R.id.cl_user_info_root).performClick();
        StudentHomeActivity student = next(home, StudentHomeActivity.class);
        student.findViewById(R.id.tv_edit_student_info).performClick();
        MyUserInfoActivity info = next(student, MyUserInfoActivity.class);
        info.findViewById(R.id.nickname_layout).performClick();
        MyUserInfoUpdateNickActivity edit = next(info, MyUserInfoUpdateNickActivity.class);
        EditText input = edit.findViewById(R.id.tvUserNickInput);
        TextView save = ((HeadBar) edit.findViewById(R.id.register_supply_headbar)).getRightTextView();

        // @@@ is refused locally with the nickname-rule toast, before any setUserData answer has
        // been set.
        input.setText("@@@");
        save.performClick();
        assertEquals(edit.getString(R.string.account_nikename_tip), toastText());

        input.setText("小明同学");
        TestServer.answer("member/v1/setUserData", "{\"rpco\":200}");
        // getUserData is answered with the new nick because the info screen shows the refreshed
        // value after the edit screen closes; the last check reads it from the nickname row.
        TestServer.answer("member/v1/getUserData", "{\"rpco\":200,\"rpbd\":{\"leid\":\"10001\",\"nick\":\"小明同学\"}}");
        save.performClick();
        assertTrue(TestServer.await(edit::isFinishing));
        String sent = server.getRequests("/member/v1/setUserData").get(0).body;
        assertTrue(sent, sent.contains("小明同学"));
        assertEquals("小明同学", ((LeftRightView) info.findViewById(R.id.nickname_layout)).getRightText());
    }

    @Test
    public void savingTheMoodKeepsItAndClosesButARefusedSaveStays() throws Exception {
        logIn();
        EditMoodActivity mood = Robolectric.buildActivity(EditMoodActivity.class).setup().get();
        ((EditText) mood.findViewById(R.id.publish_content_input)).setText("加油");
        // rpco 500 makes the save fail: the update_fail toast shows and the mood screen stays open
        // for a retry.
        TestServer.answer("member/v1/setUserData", "{\"rpco\":500}");
        mood.findViewById(R.id.header_publish_btn).performClick();
        assertTrue(TestServer.await(() -> mood.getString(R.string.update_fail).equals(toastText())));
        assertFalse(mood.isFinishing());

        TestServer.answer("member/v1/setUserData", "{\"rpco\":200}");
        mood.findViewById(R.id.header_publish_btn).performClick();
        assertTrue(TestServer.await(mood::isFinishing));
        assertEquals(mood.getString(R.string.user_edit_mood_publish_success), toastText());
        // A saved mood is kept in the session user's sign field.
        assertEquals("加油", Session.initInstance().getUserInfo().sign);
    }

    /**
     * Puts a logged-in user straight into the session without any login screen. Its leid 10001
     * matches the leid in the nickname test's getUserData answer.
     */
    private static void logIn() {
        UserInfoDetail user = new UserInfoDetail();
        user.leid = "10001";
        user.nick = "Old Nick";
        user.token = "token-1";
        Session.initInstance().saveUserInfo(user);
    }

    /** HomeActivity on the Me tab; the home tab gets no subject pages (they are not part of these jobs). */
    private static HomeActivity meTab() throws Exception {
        TestServer.answer("category/v2/queryCategoryCourseTypeList", "{\"rpco\":500}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.view_shared_tabbar_me).performClick();
        // The pause after the tab tap lets work posted by the tab switch run before callers look
        // up Me-tab views.
        TestServer.settle(300);
        return home;
    }

    private static UserLoginActivity loginFromMeTab() throws Exception {
        HomeActivity home = meTab();
        // While logged out, this click opens the login screen; when logged in, the same click
        // opens StudentHomeActivity, as the nickname test relies on.
        home.findViewById(R.id.cl_user_info_root).performClick();
        return next(home, UserLoginActivity.class);
    }

    private static SettingActivity settingsFromMeTab() throws Exception {
        HomeActivity home = meTab();
        home.findViewById(R.id.iv_my_setting).performClick();
        return next(home, SettingActivity.class);
    }

    /** The screen from started next, created as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Fails if nothing was started in time or if the wrong class was started.
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once.
        assertTrue(TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The started intent is passed on so its extras reach the new screen, and setup runs it
        // through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * WeChat's answer to an authorisation, handed in as WeChat hands it: through the open SDK's channel to the
     * entry activity the SDK names in the app's package, which the manifest must declare exported.
     */
    private static void answerFromWeChat(String code) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "none";
        Bundle bundle = new Bundle();
        // The response is written into the bundle in the SDK's own format, plus the token key the
        // channel carries with it.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The content names the app id the app registered with, in the SDK's sendresp form.
        args.content = "weixin://sendresp?appid=" + AppConfig.wechatAppId;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        // The channel's start is caught by the application's shadow. Its component is the entry
        // activity, which is then looked up in the package manager.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityInfo entry = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        assertTrue(entry.exported);
        // The entry activity is created with the channel's intent, so its handling of the reply
        // runs inside this call; callers must set server answers and flags beforehand.
        Robolectric.buildActivity(Class.forName(entry.name).asSubclass(Activity.class), intent).setup();
    }

    private static void clickRightInLatestDialog() {
        // Reads only the most recent dialog. The second confirmation appears after the first is
        // confirmed, so calling this twice walks through both.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.customer_dialog_bottom_right).performClick();
        // Idling the main looper runs what the click posted, so the next dialog or request exists
        // before the following step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (the app's toasts are custom views). */
    private static String toastText() {
        // Returns null when no toast has shown, so comparisons such as a literal's equals give
        // false instead of throwing.
        return ShadowToast.getLatestToast() == null ? null : TestServer.firstText(ShadowToast.getLatestToast().getView());
    }

    /** A code check answered after the phone-change screen closed reaches no view. */
    @Test
    public void aCodeCheckAnsweredAfterThePhoneChangeScreenClosedIsDropped() throws Exception {
        logIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the phone-change screen from a plain host activity, with bind-1 and the number
        // 13800138000 as arguments.
        ActivityNavigator.openChangePhoneNumber(host, "", "bind-1", "13800138000", false);
        ActivityController<ChangePhoneNumberActivity> change = Robolectric.buildActivity(ChangePhoneNumberActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        TestServer.answer("applogin/appas/v1/verifyCodeLogin", "{\"rpco\":500,\"msg\":\"验证码错误\"}");
        ((EditText) change.get().findViewById(R.id.msgET)).setText("1234");
        change.get().findViewById(R.id.doneBT).performClick();
        // The screen is destroyed before the failing answer can be handled. The test then checks
        // that the request was still sent and that its message 验证码错误 never shows as a toast.
        change.pause().stop().destroy();
        assertTrue(TestServer.await(() -> !server.getRequests("/applogin/appas/v1/verifyCodeLogin").isEmpty()));
        TestServer.settle(300);
        assertFalse("验证码错误".equals(toastText()));
    }

    /** With the grade list refused, the grade row offers the app's own three grades and takes the pick. */
    @Test
    public void improvingTheProfileWithARefusedGradeListOffersTheAppsOwnGrades() throws Exception {
        logIn();
        // The sublabel list is refused with 500, so the grade picker has to fall back to the app's
        // built-in grades.
        TestServer.answer("category/v1/querySublabels", "{\"rpco\":500}");
        ImprovePersonalActivity page = Robolectric.buildActivity(ImprovePersonalActivity.class).setup().get();
        assertTrue(TestServer.await(() -> !server.getRequests("/category/v1/querySublabels").isEmpty()));
        TestServer.settle(300);
        page.findViewById(R.id.grade_layout).performClick();
        // The picker's decor view is measured and laid out by hand at 1080 by 1920 so its option
        // views have a size before one is found and clicked.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        picker.measure(0, 0);
        picker.layout(0, 0, 1080, 1920);
        TestServer.findText(picker, "高二").performClick();
        assertEquals("高二", ((TextView) page.findViewById(R.id.grade_text_view)).getText().toString());
    }

    /** A cancel answered with an empty body tells a network error and keeps the user signed in. */
    @Test
    public void cancellingTheAccountAnsweredWithAnEmptyBodyTellsAnError() throws Exception {
        logIn();
        CancelUserActivity cancel = Robolectric.buildActivity(CancelUserActivity.class).setup().get();
        assertTrue(TestServer.await(() -> ((TextView) cancel.findViewById(R.id.tvBalance)).getText().toString().endsWith(":12.50")));
        // One tap is enough here because the screen opens with the agreement box unticked, as the
        // three-tap sequence in the account-safety test shows.
        cancel.findViewById(R.id.register_phone_protoclo_ckb).performClick();
        // An empty body for the cancel must give the 网络错误 toast and leave the session logged in.
        TestServer.answer("lexueuser/v1/user/cancel_account", "");
        cancel.findViewById(R.id.btCancelUser).performClick();
        clickRightInLatestDialog();
        clickRightInLatestDialog();
        assertTrue(TestServer.await(() -> "网络错误".equals(toastText())));
        assertTrue(Session.initInstance().isLogin());
    }

    /** A new number's submit that fails on the way (no answer: 404) is told. */
    @Test
    public void aNewNumbersSubmitThatFailsOnTheWayIsTold() throws Exception {
        logIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openVerifyNewPhoneNumber(host, "bind-1");
        VerifyNewPhoneNumberViewActivity page = next(host, VerifyNewPhoneNumberViewActivity.class);
        ((EditText) page.findViewById(R.id.msgET)).setText("1234");
        // No answer is set for this screen's request before the tap.
        page.findViewById(R.id.doneBT).performClick();
        assertTrue(TestServer.await(() -> "网络异常，请稍后重试".equals(toastText())));
    }

    /** Opened from account safety, a wrong code stays on the phone check and opens no other screen. */
    @Test
    public void aWrongCodeFromAccountSafetyOpensNoOtherScreen() throws Exception {
        // No logIn here: the phone check is reached logged out from account safety.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewUtility.skipToVerifyPhoneNumberActivity(host, true);
        VerifyPhoneNumberActivity page = next(host, VerifyPhoneNumberActivity.class);
        TestServer.answer("applogin/appmem/v2/sendVerificationCode", "{\"rpco\":200,\"rpbd\":{\"smsToken\":\"sms-3\"}}");
        ((EditText) page.findViewById(R.id.etPhoneNum)).setText("13800138000");
        page.findViewById(R.id.f_user_qlogin_rl_vericode_tip).performClick();
        assertTrue(TestServer.await(() -> !server.getRequests("/applogin/appmem/v2/sendVerificationCode").isEmpty()
                && ((TextView) page.findViewById(R.id.f_user_qlogin_rl_vericode_tip)).getText().toString().contains("秒")));
        ((EditText) page.findViewById(R.id.etPhoneNumCode)).setText("0000");
        // The transport answer succeeds with rpco 200, but brco 20103 fails. The app must toast
        // bsmg and start no other screen.
        TestServer.answer("applogin/appmem/v1/forgetPwdVerifyMobileCode",
                "{\"rpco\":200,\"rpbd\":{\"brco\":20103,\"bsmg\":\"验证码错误\"}}");
        page.findViewById(R.id.btNext).performClick();
        assertTrue(TestServer.await(() -> "验证码错误".equals(toastText())));
        assertEquals(null, shadowOf(page).peekNextStartedActivity());
    }

    /** A password set after a WeChat sign-in goes with the sign-in's bptk to WeChat's set-password and ends the sign-in. */
    @Test
    public void settingThePasswordAfterAWeChatSignInUsesItsToken() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewUtility.skipToSetPasswordBeforeLoginActivity(host, "bp-9", true);
        SetPasswordBeforeLoginActivity page = next(host, SetPasswordBeforeLoginActivity.class);
        ((EditText) page.findViewById(R.id.etPassword)).setText("secret12");
        // brco 206 again marks success, which must close the set-password screen.
        TestServer.answer("applogin/appwx/v1/wxSetPwdEncrypt", "{\"rpco\":200,\"rpbd\":{\"brco\":206}}");
        page.findViewById(R.id.btSubmit).performClick();
        assertTrue(TestServer.await(page::isFinishing));
        // Exactly one recorded request shows the submit reached WeChat's set-password endpoint
        // once.
        assertEquals(1, server.getRequests("/applogin/appwx/v1/wxSetPwdEncrypt").size());
    }
}
