/*
 * Starts user login for a given activity, preferring carrier one-tap login through the RichAuth
 * library. startLogin checks a session switch. When the switch is on, it runs preLogin and then
 * shows a customised auth page built by startOneKeyLogin. A token from that page goes to the
 * server through loginWithToken, where the response's business code decides between finishing
 * login, asking for a password or registering. A pre-login failure, a token failure or choosing
 * another login way falls back to openLoginPage, which logs a click event for certain source
 * screens and opens the normal login activity. Instances are created only through newInstance.
 */
package com.lorrorex.courser.login.onekey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.user.remote.OneClickLoginRequest;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.coffee.view.CoffeeMainActivity;
import com.lorrorex.courser.coffee.view.ReplyDetailActivity;
import com.lorrorex.courser.coffee.view.TopicDetailActivity;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessEvent;
import com.lorrorex.courser.main.view.MainActivity;
import com.lorrorex.courser.product.view.ProductDetailNewActivity;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.user.view.UserLoginActivity;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;
import com.rich.oauth.core.RichAuth;
import com.rich.oauth.core.UIConfigBuild;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginHelper {
    /**
     * Used as the context for RichAuth calls, toasts, preferences and navigation for the helper's
     * whole life.
     */
    private Activity activity;
    public static final String OAUTH_APP_ID = "YOUR_APP_ID";

    private OneKeyLoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void startLogin() {
        // When the switch is off, the one-tap path is skipped entirely and the standard login page
        // opens at once.
        if (SessionState.getInstance().isSwitchOn()) {
            checkPreLogin();
        } else {
            openLoginPage();
        }
    }

    public void openLoginPage() {
        // page stays null for any other activity, and then no click event is logged.
        String page = null;
        if (activity instanceof MainActivity) {
            page = "我的+学习中心";
        } else if (activity instanceof TopicDetailActivity || activity instanceof ReplyDetailActivity
                || activity instanceof CoffeeMainActivity) {
            page = "咖啡厅";
        } else if (activity instanceof ProductDetailNewActivity) {
            page = "商品详情";
        }
        if (!TextUtils.isEmpty(page)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("page_name", page);
                // The event carries one field, page_name, naming the screen the user started from;
                // for example, a ProductDetailNewActivity host logs the product-detail label.
                StatLogger.logJson("register_click", jsonObject);
            } catch (JSONException e) {
                // A JSON failure is only printed, and the login page still opens.
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(activity, UserLoginActivity.class);
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    private void checkPreLogin() {
        // Only onPreLoginSuccess leads to the custom auth page; any error code sends the user to
        // the normal login page.
        RichAuth.getInstance().preLogin(activity, new PreLoginCallback() {
            @Override
            public void onPreLoginSuccess() {
                startOneKeyLogin();
            }

            @Override
            public void onPreLoginFailure(String errCode) {
                openLoginPage();
            }
        });
    }

    private void startOneKeyLogin() {
        UIConfigBuild.Builder builder = new UIConfigBuild.Builder();
        // The custom layout supplies the auth page content, and its back and other-way views are
        // wired in createLoginLayout.
        builder.setAuthContentView(createLoginLayout(activity, R.layout.activity_one_key_login));
        //---------- 设置顶部导航栏-------------
        builder.setNavBgColor(Color.WHITE);
        builder.setNavText("登录");
        builder.setNavBack(R.drawable.umcsdk_return_nowbg);
        //-----------  设置状态栏 ----------------
        builder.setStatusBar(Color.TRANSPARENT, true);

        //----------- 设置本机号码位置  -------------
        builder.setNumFieldOffsetY_B(262);

        //----------- 设置一键登陆按钮样式  ---------------
        builder.setLoginBtnBg(R.drawable.btn_login_blue_selector);
        builder.setLoginBtnText("本机号码一键登录");
        Point point = getScreenSize(activity);
        // Button width is the screen width in dp minus 30, which leaves a margin; for example, if
        // pxToDp turns a 1080 px screen into 360, the button is 330 wide.
        builder.setLoginBtnWidth(DisplayUtils.pxToDp(activity, point.x) - 30);
        builder.setLoginBtnHight(42);
        builder.setLoginBtnTextColor(Color.WHITE);
        builder.setLogBtnOffsetY_B(94);


        //---------- 设置切换登陆方式 -------------
        builder.setSwitchText("使用其他登录方式");
        builder.setSwitchTextColor(0xff131313);

        //--------- 设置用户协议  ------------
        builder.setProtocol("示例用户协议", "https://docs.example/static/protocal.html");
        builder.setPrivacyColor(0xff0082f5, 0xff666666);
        builder.setPrivacyContentText("阅读并同意$$运营商条款$$、示例用户协议");
        builder.setAutoClosAuthPage(true);
        UIConfigBuild uiConfigBuild = builder.build();

        // The flow splits in this callback: a token pair goes to the server login, a failure or
        // the other-login-way choice opens the normal page, and a back press does nothing here.
        RichAuth.getInstance().login(activity, new TokenCallback() {
            @Override
            public void onTokenSuccessResult(String token, String accessToken) {

                loginWithToken(token, accessToken);
            }

            @Override
            public void onTokenFailureResult(String erroCode) {
                openLoginPage();
            }

            @Override
            public void onOtherLoginWayResult() {
                Toast.makeText(activity, "其他登录方式", Toast.LENGTH_SHORT).show();
                openLoginPage();
            }

            @Override
            public void onBackPressedListener() {

            }
        }, uiConfigBuild);
    }

    /**
     * Builds the view shown inside the SDK auth page from a layout resource whose root must be a
     * RelativeLayout, because the inflated view is cast to one.
     */
    private View createLoginLayout(Context context, int resource) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The temporary RelativeLayout is passed only as parent so layout params resolve; with
        // attachToRoot false the returned view is not added to it, and the wrapper is discarded.
        RelativeLayout myView = (RelativeLayout) LayoutInflater.from(context).inflate(resource, relativeLayout, false);
        ImageView back = myView.findViewById(R.id.cmcc_ouath_navi_return);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The custom back icon only closes the SDK page, with no fall back to the normal
                // login page, unlike the other-way view below.
                RichAuth.getInstance().closeOauthPage();
            }
        });
        ImageView logo = myView.findViewById(R.id.cmcc_ouath_image_logo);
        logo.setImageResource(R.drawable.app_icon);
        TextView stateText = myView.findViewById(R.id.cmcc_ouath_state_text);
        String type = RichAuth.getInstance().getOperatorType(context);
        // The operator type string chooses which carrier's service notice is shown; for any other
        // value the text from the layout is kept.
        switch (type) {
            case "1":
                stateText.setText("手机认证服务由中国移动提供");
                break;
            case "2":
                stateText.setText("手机认证服务由中国联通提供");
                break;
            case "3":
                stateText.setText("手机认证服务由中国电信提供");
                break;
            default:
                break;

        }
        myView.findViewById(R.id.cmcc_ouath_other_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the SDK page before opening the normal login page.
                RichAuth.getInstance().closeOauthPage();
                openLoginPage();
            }
        });
        return myView;
    }

    /**
     * Exchanges the carrier token and access token for a session at the server and acts on the
     * result.
     */
    private void loginWithToken(String token, String accessToken) {
        OneClickLoginRequest oneClickLoginRequest = new OneClickLoginRequest();
        oneClickLoginRequest.oneClickLogin(token, accessToken, new ResultCallback2<LoginData>() {
            @Override
            public void onSuccess(LoginData data) {
                if (data != null) {
                    // The read_status preference is set to true for every non-null response,
                    // before rpco or the business code is checked.
                    SharedPrefsUtil.putDefault(activity, "read_status", Boolean.TRUE);

                    UserInfoDetail userInfo = data.rpbd;
                    // rpco 200 and a non-null body are required; otherwise the top-level msg is
                    // toasted.
                    if (userInfo != null && data.rpco == 200) {
                        int brco = userInfo.brco;
                        // brco chooses the outcome. 206 saves the user, toasts success, and posts
                        // LoginSuccessEvent and an UpdateUserGradeEvent built from the body's
                        // grad. 20100 and 20115 save the user and open set-password with the
                        // body's bptk. 20201 saves the user and posts a register event. Any other
                        // code toasts the body's bmsg without saving.
                        switch (brco) {
                            case 206:
                                //保存用户信息
                                Session.initInstance().saveUserInfo(data.rpbd);
                                ToastManager.getInstance().showToastCenter("登录成功！", ToastManager.TOAST_TYPE.DONE);
                                EventBus.getDefault().post(LoginSuccessEvent.build());
                                EventBus.getDefault().post(UpdateUserGradeEvent.build(data.rpbd.grad));
                                break;
                            case 20100:
                            case 20115:
                                //保存用户信息
                                Session.initInstance().saveUserInfo(data.rpbd);
                                ActivityNavigator.openSetPasswordBeforeLogin(activity, data.rpbd.bptk, false);
                                break;
                            case 20201:
                                //保存用户信息
                                Session.initInstance().saveUserInfo(data.rpbd);
                                EventBus.getDefault().post(RegisterSuccessEvent.build());
                                break;
                            default:
                                ToastManager.getInstance().showToastCenter(data.rpbd.bmsg, ToastManager.TOAST_TYPE.ERROR);
                                break;
                        }
                    } else {
                        ToastManager.getInstance().showToastCenter(data.msg, ToastManager.TOAST_TYPE.ERROR);
                    }
                } else {
                    ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onFailure(LoginData data) {
                // Failures here only toast; unlike the auth-page failures, they never fall back to
                // the normal login page.
                if (data != null) {
                    ToastManager.getInstance().showToastCenter(data.msg, ToastManager.TOAST_TYPE.ERROR);
                } else {
                    ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                }
            }
        });
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // From API 17, getRealSize reports the full display including system decorations; older
        // versions only have getSize, which leaves out areas such as the navigation bar.
        if (Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    /**
     * The only way to create a helper: each call makes a new one bound to the given activity.
     */
    public static OneKeyLoginHelper newInstance(Activity activity) {
        return new OneKeyLoginHelper(activity);
    }
}
