/*
 * Lets a user either link a WeChat account or skip linking, using two tokens taken from the
 * launching Intent. Tapping bind sends a WeChat SendAuth request and stores 2 under
 * fast_login_or_setting_pwd. When a WXBindEvent then arrives on EventBus with that flag set, its
 * code goes in a JSON request to the bind requester. Tapping skip sends a device-info JSON request
 * to the jump-bind requester instead. Results come back through the WeChatAccountView and
 * UserInfoCallback methods, which save user data to Session, show toasts, open the personal-info
 * screen or close this one.
 */
package com.lorrorex.courser.user.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.user.presenter.JumpBindRequester;
import com.lorrorex.courser.user.presenter.JumpBindWeChatPresenter;
import com.lorrorex.courser.user.presenter.WeChatBindPresenter;
import com.lorrorex.courser.user.presenter.WeChatBindRequester;
import com.lorrorex.courser.bean.user.BindWeChatData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.WXBindEvent;
import com.lorrorex.courser.user.view.contract.UserInfoCallback;
import com.lorrorex.courser.user.view.contract.WeChatAccountView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class BindWeChatActivity extends BaseActivity implements View.OnClickListener, WeChatAccountView, UserInfoCallback {

    /**
     * Receives the request built from the WeChat code; it is created in initView.
     */
    private WeChatBindRequester bindPresenter;
    /**
     * The bptk value: read from the Intent, possibly replaced in onBindUpdated, and sent in both
     * requests only when non-empty.
     */
    private String bindToken;
    /**
     * The pwtk value, handled the same way as bindToken.
     */
    private String pwdToken;

    private View bindWeChatButton;

    private JumpBindRequester deviceLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_we_chat);
        // Both onEvent handlers depend on this registration, which onDestroy undoes.
        EventBus.getDefault().register(this);
        initData();
        initView();
    }

    private void initData() {
        bindToken = getIntent().getStringExtra("bptk");
        pwdToken = getIntent().getStringExtra("pwtk");
    }


    /**
     * Wraps the WeChat code in the request envelope: the body goes under rqbd, the current time
     * under tsrq, ver is 12, and empty tokens are left out.
     */
    private void requestWeChatBind(String code) {
        JSONObject root = new JSONObject();
        JSONObject body = null;
        try {
            JSONObject properties = new JSONObject();
            properties.put("DEVICE_ID", DeviceUtils.getDeviceId(this));

            body = new JSONObject();
            body.put("code", code);
            body.put("appSecretKey", "dsdsdfsd");
            body.put("appDigestSalt", "dsfsd");
            body.put("appSecretVersion", 100);
            body.put("properties", properties);

            if (!TextUtils.isEmpty(bindToken)) {
                body.put("bptk", bindToken);
            }
            if (!TextUtils.isEmpty(pwdToken)) {
                body.put("pwtk", pwdToken);
            }

            // The time here is in milliseconds, while skipBinding sends seconds.
            root.put("tsrq", System.currentTimeMillis());
            root.put("rqbd", body);
            root.put("rqed", "");
            root.put("rqds", "");
            root.put("ver", 12);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bindPresenter.requestBind(root);

    }


    private void initView() {
        bindWeChatButton = findViewById(R.id.btn_bind_we_chat);
        bindWeChatButton.setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);

        // Both requesters take this Activity as their callback and must exist before a click or
        // WXBindEvent reaches requestWeChatBind or skipBinding.
        bindPresenter = new WeChatBindPresenter(this);
        deviceLoginPresenter = new JumpBindWeChatPresenter(this);
    }

    private void onBindWeChatClick() {
        launchWeChatAuth();
    }

    private void exitPage() {
        finish();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onBindInfo(BindWeChatData.Rpbd data) {

    }

    @Override
    public void onUserInfoLoaded(UserInfoDetail data) {
        if (data != null) {
            // An empty bmsg still shows a toast, with empty text.
            ToastManager.getInstance().showToastCenter(TextUtils.isEmpty(data.bmsg) ? "" : data.bmsg);
        }
        exitPage();
    }

    /**
     * Saves the updated profile and opens personal info without closing this screen.
     */
    @Override
    public void onUserInfoUpdated(UserInfoDetail data) {
        if (data != null) {
            Session.initInstance().saveUserInfo(data);
        }
        ActivityNavigator.openPersonalInfo(this);
    }


    /**
     * Builds the skip request: device identity goes under properties, tokens are added when
     * non-empty, and tsrq holds the time in seconds.
     */
    private void skipBinding() {
        JSONObject root = new JSONObject();
        JSONObject body = null;
        try {
            JSONObject properties = new JSONObject();
            properties.put("APP_ID", "1111");
            properties.put("APP_UNIQUE_ID", "112222");
            properties.put("DEVICE_ID", DeviceUtils.getDeviceId(this));
            properties.put("IP_ADDRESS", DeviceUtils.getIpAddress(this));
            properties.put("DEVICE_BRAND", DeviceUtils.getManufacturer());
            properties.put("DEVICE_MODULE", DeviceUtils.getModel());

            body = new JSONObject();
            if (!TextUtils.isEmpty(bindToken)) {
                body.put("bptk", bindToken);
            }
            if (!TextUtils.isEmpty(pwdToken)) {
                body.put("pwtk", pwdToken);
            }
            body.put("appSecretKey", "AAECAwQ");
            body.put("appDigestSalt", "AAECAwQ=");
            body.put("appSecretVersion", 12);
            body.put("properties", properties);

            // Dividing by 1000 gives whole seconds; for example 1700000000123 ms becomes
            // 1700000000.
            root.put("tsrq", System.currentTimeMillis() / 1000);
            root.put("rqbd", body);
            root.put("rqed", "");
            root.put("rqds", "");
            root.put("ver", 12);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        deviceLoginPresenter.requestJumpBind(root);
    }

    private void launchWeChatAuth() {
        IWXAPI api = CourserApplication.getWxApi();
        if (!api.isWXAppInstalled()) {
            ToastManager.getInstance().showToastCenter("您还未安装微信客户端");
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
        // Flags the next WXBindEvent as belonging to this screen; onEvent proceeds only when this
        // value is 2.
        SharedPrefsUtil.putDefault(this, "fast_login_or_setting_pwd", 2);
    }

    @Override
    public void onUserInfoFailed(UserInfoDetail data) {
        if (data != null) {
            ToastManager.getInstance().showToastCenter(TextUtils.isEmpty(data.bmsg) ? "" : data.bmsg);
        }
        exitPage();
    }

    @Override
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message);
        } else {
            ToastManager.getInstance().showToastCenter("网络错误");
        }
    }

    @Override
    public void onBindFailed() {

    }

    /**
     * A null result closes the screen. Otherwise the account fields are copied into a new
     * UserInfoDetail and saved to Session before any navigation.
     */
    @Override
    public void onAccountInfo(final BindWeChatData.Rpbd data, final int code) {
        if (data == null) {
            exitPage();
            return;
        }
        UserInfoDetail userInfoDetail = new UserInfoDetail();

        userInfoDetail.bitd = data.bitd;
        userInfoDetail.scid = data.scid;
        userInfoDetail.subj = data.subj;
        userInfoDetail.region = data.region;
        userInfoDetail.grad = data.grad;
        // Appending an empty string makes leid a String whatever its type; a null reference would
        // become "null".
        userInfoDetail.leid = data.leid + "";
        userInfoDetail.nick = data.nick;
        userInfoDetail.sex = data.sex;
        userInfoDetail.utp = data.utp;
        userInfoDetail.himg = data.himg;
        userInfoDetail.tcId = data.tid;
        userInfoDetail.brco = data.brco;
        userInfoDetail.bmsg = data.bmsg;

        Session.initInstance().saveUserInfo(userInfoDetail);
        if (!TextUtils.isEmpty(data.bmsg)) {
            ToastManager.getInstance().showToastCenter(data.bmsg);
        }
        // 203 is the only code that opens the personal-info screen; for any other code the
        // Activity stays open.
        if (code == 203) {
            ActivityNavigator.openPersonalInfo(this);
        }
    }

    @Override
    public void onUserInfoStart() {
    }

    @Override
    public void onUserInfoCancel() {

    }

    @Override
    public void onUserInfoError() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_bind_we_chat) {
            onBindWeChatClick();

        } else if (id == R.id.btn_skip) {
            skipBinding();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, later events no longer reach the handlers of a destroyed Activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(WXBindEvent event) {
        MyLogger.e("event ", "绑定微信 onEvent");
        // Gives -1 when the flag was never stored.
        int from = (int) SharedPrefsUtil.getDefault(this, "fast_login_or_setting_pwd", -1);
        // Only a flag of 2 and a non-empty code lead to a bind request; in any other case the
        // event is ignored.
        if (event != null && 2 == from && !StringUtils.isEmpty(event.getCode())) {
            requestWeChatBind(event.getCode());
        }
    }

    @Override
    public void onBindUpdated(final BindWeChatData.Rpbd data) {
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.bmsg)) {
            ToastManager.getInstance().showToastCenter(data.bmsg);
        }
        // For brco 41204, non-empty returned tokens replace the stored ones, so the next bind or
        // skip request carries them.
        if (data.brco == 41204) {
            if (!TextUtils.isEmpty(data.bptk)) {
                bindToken = data.bptk;
            }
            if (!TextUtils.isEmpty(data.pwtk)) {
                pwdToken = data.pwtk;
            }
        }
    }

    @Override
    public void onUserInfoSaved(UserInfoDetail data) {
        if (data != null) {
            ToastManager.getInstance().showToastCenter(TextUtils.isEmpty(data.bmsg) ? "" : data.bmsg);
        }
        exitPage();
    }

    @Override
    public void onUserInfoMessage(String message) {
        ToastManager.getInstance().showToastCenter(TextUtils.isEmpty(message) ? "" : message);
        // The screen closes even when the message is empty.
        exitPage();
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // Any LoginSuccessEvent closes this screen.
        finish();
    }

}
