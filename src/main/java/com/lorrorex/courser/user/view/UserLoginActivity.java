/*
 * Login screen that holds a two-page pager with quick-login and password-login fragments, plus a
 * sign-in through the IWXAPI client. initData builds the fragments, the adapter and
 * BindPhonePresenter. It must run before initViews, which attaches the adapter and wires the
 * agreement checkbox to both fragments. A sign-in tap sends an auth request and stores the
 * "fast_login_or_setting_pwd" flag. The returned code arrives later as a WXBindEvent on EventBus,
 * is wrapped into a JSON request for the presenter, and the answer comes back through the
 * UserInfoActionView callbacks. On API 23 and up, missing storage and phone-state permissions are
 * requested again whenever the screen restarts.
 */
package com.lorrorex.courser.user.view;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.user.presenter.BindPhonePresenter;
import com.lorrorex.courser.user.presenter.JsonCallback;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager;
import com.lorrorex.courser.common.view.viewpagerscroller.ViewPagerScroller;
import com.lorrorex.courser.common.view.web.CustomWebViewActivity;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessEvent;
import com.lorrorex.courser.eventbus.user.WXBindEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.adapter.TitledFragmentPagerAdapter;
import com.lorrorex.courser.user.view.contract.UserInfoActionView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/app/login_activity")
public class UserLoginActivity extends BaseActivity implements View.OnClickListener, UserInfoActionView, HeadBar.HeadBarClickListener {
    /**
     * Declared as JsonCallback but holds a BindPhonePresenter created with this activity as its
     * view; loginWithWxCode calls only onJsonResult on it.
     */
    private JsonCallback presenter;
    CheckBox agreeCheckBox;
    /**
     * Request code that ties permission results back to this screen in onRequestPermissionsResult
     * and onPermissionsDenied.
     */
    public int permissionRequestCode = 1000;
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private QuickLoginFragment quickLoginFragment;
    private LoginFragment passwordLoginFragment;
    private TitledFragmentPagerAdapter pagerAdapter;
    private NoScrollHorizontalViewPager viewPager;

    public static interface PageSwitcher {
        public void setCurrentPage(int index);
    }

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Mirrors the agreement checkbox; loaded from "read_status" in onCreate and afterwards changed
     * only by the checkbox listener.
     */
    private boolean agreed = false;


    /**
     * Given to both fragments in initData, before initViews assigns viewPager, so the null check
     * stops an early page switch from failing.
     */
    private PageSwitcher pageSwitcher = new PageSwitcher() {
        @Override
        public void setCurrentPage(int index) {
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        }
    };

    private void requestStoragePermissions(boolean needShowPermissionSet) {
//        需要权限的检查
        if (!EasyPermissions.hasPermissions(this, storagePermissions)) {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.permission_access_msg), permissionRequestCode, storagePermissions);
        }
    }


    private void loginWithWxCode(String code) {

        // These three values go into the request body as appSecretKey, appDigestSalt and
        // appSecretVersion.
        String secret = "AAECAwQ";
        String salt = "AAECAwQ=";
        int version = 100;
        // Nesting: properties holds DEVICE_ID. rqbd holds the code, the three app values and
        // properties. The outer object adds tsrq as the current time in milliseconds, empty rqed
        // and rqds, and ver 12.
        JSONObject policyBody = new JSONObject();
        try {
            JSONObject property = new JSONObject();
            property.put("DEVICE_ID", DeviceUtils.getDeviceId(UserLoginActivity.this));
            JSONObject body = new JSONObject();
            body.put("code", code);
            body.put("appSecretKey", secret);
            body.put("appDigestSalt", salt);
            body.put("appSecretVersion", version);
            body.put("properties", property);
            policyBody.put("tsrq", System.currentTimeMillis());
            policyBody.put("rqbd", body);
            policyBody.put("rqed", "");
            policyBody.put("rqds", "");
            policyBody.put("ver", 12);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.onJsonResult(policyBody);
    }


    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only this screen's request code leads to the settings prompt.
        if (requestCode == permissionRequestCode) {
            showSettingStoragePermission(true, this, this.getResources().getString(R.string.first_open_read_phone_state_permission));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Enters the block when the result is for this request and it is empty, its first entry is
        // not granted (0 is PERMISSION_GRANTED), or any of the three is still missing. For
        // example, granting storage but denying phone state still enters.
        if (requestCode == permissionRequestCode
                && (grantResults.length <= 0 || grantResults[0] != 0 || !EasyPermissions.hasPermissions(this, storagePermissions))) {
            // The permanent-denial check covers all three permissions, not only those refused in
            // this result.
            List<String> denyPermision = new ArrayList<>();
            for (int i = 0; i < storagePermissions.length; i++) {
                denyPermision.add(storagePermissions[i]);
            }
            // If any was refused with don't-ask-again, the settings prompt is shown; otherwise the
            // request is made again at once.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, denyPermision)) {
                showSettingStoragePermission(true, this, this.getResources().getString(R.string.first_open_read_phone_state_permission));
            } else {
                requestStoragePermissions(false);
            }
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Runtime permissions start at API 23, so older devices skip the check when returning to
        // this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissions(false);
        }
    }

    private void initViews() {
        viewPager = (NoScrollHorizontalViewPager) findViewById(R.id.a_user_login_rl_viewpager);
        ViewPagerScroller scroller = new ViewPagerScroller(UserLoginActivity.this);
        // Page changes animate over 600 ms through the custom scroller.
        scroller.setScrollDuration(600);
        scroller.attachTo(viewPager);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(pagerAdapter);
        agreeCheckBox = (CheckBox) findViewById(R.id.register_phone_protoclo_ckb);
        // setChecked runs before the listener is attached, so the stored state is shown without
        // being pushed into the fragments.
        agreeCheckBox.setChecked(agreed);
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed = isChecked;
                // Both fragments must already exist, which is why initData has to run before
                // initViews.
                quickLoginFragment.setAgreementChecked(isChecked);
                passwordLoginFragment.setProtocolAccepted(isChecked);
            }
        });
        findViewById(R.id.tvAgree).setOnClickListener(this);
        findViewById(R.id.a_user_login_rl_weixin).setOnClickListener(this);
        findViewById(R.id.register_phone_protocol_tv).setOnClickListener(this);
    }

    private void wxLogin() {
        IWXAPI wxapi = CourserApplication.getWxApi();
        // Without the client installed, no request is sent and the flag below is not written.
        if (!wxapi.isWXAppInstalled()) {
            ToastManager.getInstance().showToastCenter("您还未安装微信客户端");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        // sendReq returns before the user answers; this screen acts on a code only when a
        // WXBindEvent arrives.
        req.scope = "snsapi_userinfo";
        req.state = "none";
        wxapi.sendReq(req);
        // Value 1 marks that the next WXBindEvent should become a login; onEvent reads it with -1
        // as the default.
        SharedPrefsUtil.putDefault(this, "fast_login_or_setting_pwd", 1);
    }

    private void initData() {
        quickLoginFragment = new QuickLoginFragment();
        quickLoginFragment.setSwitchListener(pageSwitcher);
        fragments.add(quickLoginFragment);

        passwordLoginFragment = new LoginFragment();
        passwordLoginFragment.setSwitchListener(pageSwitcher);
        fragments.add(passwordLoginFragment);

        String[] titles = getResources().getStringArray(R.array.user_login);
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(titles);
        pagerAdapter.setFragments(fragments);
        findViewById(R.id.login_back).setOnClickListener(this);
        // Created with this activity as its UserInfoActionView.
        presenter = new BindPhonePresenter(this);
    }

    @Override
    public void onHeadBarClick(HeadBar.HeadBarButton headBarButton) {
        switch (headBarButton) {
            case Left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserInfoChanged(UserInfoDetail userInfoDetail) {
        // Written before the null check, so even a null result makes the agreement box start
        // checked on the next onCreate.
        SharedPrefsUtil.putDefault(this, "read_status", true);
        if (userInfoDetail == null) {
            return;
        }
        if (!TextUtils.isEmpty(userInfoDetail.bmsg)) {
            ToastManager.getInstance().showToastCenter(userInfoDetail.bmsg);
        }
        if (null != userInfoDetail) {
            // Stores the user in the Session, then notifies EventBus subscribers of the login
            // before this screen closes.
            Session.initInstance().saveUserInfo(userInfoDetail);
            EventBus.getDefault().post(LoginSuccessEvent.build());
        }
        finish();
    }

    @Override
    public void onActionError(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message);
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onActionResult(String bptk) {
        // Hands the bptk token to the set-password screen, then closes this one.
        ActivityNavigator.openSetPasswordBeforeLogin(this, bptk, true);
        finish();
    }

    @Override
    public void onActionDone(String token) {
        // Marks the agreement as accepted and opens phone binding with the token; this screen is
        // not finished here.
        SharedPrefsUtil.putDefault(this, "read_status", true);
        ActivityNavigator.openWeChatBindPhoneNumber(this, token);
    }

    @Override
    public void onActionFailed() {

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.a_user_login_rl_weixin:
                // Sign-in requires the agreement first; the ClickUtils repeat guard is checked
                // only after that.
                if (this.agreed) {
                    if (ClickUtils.preventRepeatedClick(R.id.a_user_login_rl_weixin)) {
                        wxLogin();
                    }
                } else {
                    ToastManager.getInstance().showToastCenter("请阅读并同意示例用户使用协议");
                }
                break;
            case R.id.login_back:
                finish();
                break;
            case R.id.tvAgree:
                if (agreeCheckBox != null) {
                    // Setting the checkbox fires its listener, which updates agreed and both
                    // fragments.
                    agreeCheckBox.setChecked(!agreed);
                }

                break;
            case R.id.register_phone_protocol_tv:
                intent = new Intent(UserLoginActivity.this, CustomWebViewActivity.class);
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_TITLE", getResources().getString(R.string.view_shared_headbar_user_protocol_title));
                intent.putExtra("BUNDLE_CUSTOM_WEBKIT_URL", "https://files.example/static/protocal.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHidePassword(true);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        setContentView(R.layout.activity_userlogin);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below get
        // events for the whole life of the activity.
        EventBus.getDefault().register(this);
        // Read before initViews so the checkbox starts in the stored state; the cast expects a
        // boolean under "read_status".
        agreed = (boolean) SharedPrefsUtil.getDefault(BaseApplication.getInstance(), "read_status", false);
        // Order matters, because initViews uses the adapter and fragments that initData creates.
        initData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(WXBindEvent bindEvent) {
        // Reads the flag that wxLogin writes; -1 when it was never written.
        int isFastLoginOrSetPwd = (int) SharedPrefsUtil.getDefault(UserLoginActivity.this, "fast_login_or_setting_pwd", -1);
        // Acts only on a non-empty code and only after a sign-in tap has set the flag to 1.
        if (bindEvent != null && 1 == isFastLoginOrSetPwd) {
            if (!StringUtils.isEmpty(bindEvent.getCode())) {
                loginWithWxCode(bindEvent.getCode());
            }
        }
    }


    @Subscribe
    public void onEvent(LoginSuccessEvent loginEvent) {
        // Any LoginSuccessEvent posted while this activity is registered closes it, including one
        // posted by the set-password screen.
        if (loginEvent != null) {
            finish();
        }
    }

    @Subscribe
    public void onEvent(RegisterSuccessEvent registerSuccessEvent) {
        // A RegisterSuccessEvent closes this screen the same way.
        if (registerSuccessEvent != null) {
            finish();
        }
    }

}
