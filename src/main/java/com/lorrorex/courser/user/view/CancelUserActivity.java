/*
 * Shows the user's balance and takes them through two confirmation dialogs before asking the
 * presenter to delete the account. onCreate binds the views, registers on the EventBus and asks
 * the presenter for the balance. The presenter answers through showBalance, or through showResult,
 * which closes the page. Once both dialogs are confirmed, presenter.onCancelRequested runs, and
 * the showLoading callback wipes local login data, broadcasts a logout and opens the success
 * screen. An agreement checkbox enables or disables the cancel button, and any
 * ChangeNewNumberEvent closes the page.
 */
package com.lorrorex.courser.user.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.courser.eventbus.my.ChangeNewNumberEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.register.contract.UserContract;
import com.lorrorex.courser.user.presenter.AccountManagePresenter;
import app.im.RongCloudManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe 注销账号页面
 */
public class CancelUserActivity extends BaseActivity implements UserContract.BalanceView, View.OnClickListener {

    ImageView backImageView; // 返回
    TextView balanceText; // 余额值
    Button cancelButton; // 注销按钮

    /**
     * Mirrors the agreement checkbox; the checkbox listener writes it at the same moment it
     * enables or disables the cancel button.
     */
    private boolean agreed = true; // 是否同意协议 默认同意
    /**
     * Created in onCreate with this activity as its view, so it exists before onBalanceRequested
     * or onCancelRequested is called.
     */
    UserContract.UserActionPresenter presenter;

    @Override
    public void showError(String msg) {
        // Appending an empty string turns a null message into the text "null" rather than passing
        // null to the toast.
        ToastManager.getInstance().showToastCenter(msg + "", ToastManager.TOAST_TYPE.ERROR);
    }

    // 获取余额失败
    @Override
    public void showResult(Object result) {
        ToastManager.getInstance().showToastCenter("\u83b7\u53d6\u7528\u6237\u4f59\u989d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5", ToastManager.TOAST_TYPE.ERROR);
        // The page closes right after the toast, so the cancel flow is left whenever this callback
        // runs.
        finish();
    }

    // 注销成功
    @Override
    public void showLoading() {
        // Local state is cleared before the success screen opens, so the logout event has already
        // been posted when that screen starts.
        clearLoginState();
        ActivityNavigator.openCancelUserSuccess(this);
        finish();
    }

    // 清除登录状态
    private void clearLoginState() {
        // Clears the in-memory session first, then removes the stored user_login_lgtk_data entry,
        // so neither copy of the old login survives.
        Session.initInstance().clearUserInfo();
        SharedPrefsUtil.removeDefault(this, "user_login_lgtk_data");

        // The IM disconnect only happens when getInstance returns an object; a null instance skips
        // it.
        if (RongCloudManager.getInstance() != null) {
            RongCloudManager.getInstance().disconnect();
        }
        // These four stored flags are reset to false so they do not carry over to the next login.
        SharedPrefsUtil.putDefault(this, "my_box_system_info", false);
        SharedPrefsUtil.putDefault(this, "coffee_news_praise", false);
        SharedPrefsUtil.putDefault(this, "coffee_news_comment", false);
        SharedPrefsUtil.putDefault(this, "my_box_product_evaluation", false);
        // 发通知告诉消息盒子 消除红点
        EventBus.getDefault().postSticky(MyMsgRedPointUpdateEvent.build(false));

        // Unlike the sticky red-dot event posted above, this LogoutEvent is posted normally, so
        // only subscribers registered at this moment receive it; they can read the cancelUser key
        // to see where the logout came from.
        BaseEvent event = LogoutEvent.create();
        event.setEventKey("cancelUser");
        EventBus.getDefault().post(event);
    }

    // 展示用户余额
    @Override
    public void showBalance(MyBalanceData result) {
        // Nothing is shown unless the response is non-null, has code 200 and carries a body; in
        // any other case the balance text is left unchanged.
        if (result != null) {
            if (result.rpco == 200 && result.rpbd != null) {
                // The baat field goes through StringUtils.convertFen2YuanString before it is
                // appended to the fixed label.
                balanceText.setText("\u5f53\u524d\u8d26\u6237\u4f59\u989d:" + StringUtils.convertFen2YuanString(result.rpbd.baat)); // 余额显示 元
            }
        }
    }

    // 点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV: // 返回
                finish();
                break;

            // Cancelling needs two confirmations. The first dialog's right button opens a second
            // dialog, and only that dialog's right button calls onCancelRequested. The left button
            // in either dialog calls finish() on the whole activity, not just on the dialog.
            case R.id.btCancelUser: // 注销
                //点击注销，先提示是否注销
                CustomDialogs.showStyledDialog(CancelUserActivity.this, "\u6ce8\u9500\u8d26\u53f7",
                        "\u6ce8\u9500\u8d26\u53f7\u4e0d\u53ef\u6062\u590d\uff0c\u6240\u6709\u6570\u636e\u548c\u4f59\u989d\u5c06\u5168\u90e8\u6e05\u7a7a\uff0c\u8bf7\u8c28\u614e\u64cd\u4f5c\uff01\u786e\u8ba4\u6ce8\u9500\u8d26\u53f7\u5417\uff1f", 17,
                        "\u53d6\u6d88", R.color.cl_FF0082FE, "\u786e\u5b9a", R.color.cl_ff131313,
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                if (button == CustomDialog.DialogButton.LEFT) {
                                    finish();
                                } else {
                                    //再次确认，获取是否要放弃数据
                                    CustomDialogs.showStyledDialog(CancelUserActivity.this, "\u6ce8\u9500\u8d26\u53f7\u786e\u8ba4",
                                            "\u8bf7\u518d\u6b21\u786e\u8ba4\u662f\u5426\u653e\u5f03\u6240\u6709\u6570\u636e\u548c\u4f59\u989d\u3002\u786e\u8ba4\u6ce8\u9500\u8d26\u53f7\u5417\uff1f", 17,
                                            "\u53d6\u6d88", R.color.cl_FF0082FE, "\u786e\u5b9a", R.color.cl_ff131313,
                                            new CustomDialog.CustomDialogClickListener() {
                                                @Override
                                                public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                                    if (button == CustomDialog.DialogButton.LEFT) {
                                                        finish();
                                                    } else {
                                                        //申请注销的请求
                                                        presenter.onCancelRequested();
                                                    }
                                                }
                                            }).show();
                                }
                            }
                        }).show();
            break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_user);
        //设置状态栏颜色
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);

        backImageView = (ImageView) findViewById(R.id.backIV);
        balanceText = (TextView) findViewById(R.id.tvBalance);
        cancelButton = (Button) findViewById(R.id.btCancelUser);
        cancelButton.setOnClickListener(this);
        presenter = new AccountManagePresenter(this);
        backImageView.setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so onEvent only fires while this activity
        // exists.
        EventBus.getDefault().register(this);

        // Unchecking the box disables the cancel button and checking it enables it again. For
        // example, after an uncheck, taps on the button no longer reach onClick.
        CheckBox cb = (CheckBox) findViewById(R.id.register_phone_protoclo_ckb);
        cb.setOnCheckedChangeListener((CompoundButton compoundButton, boolean b) -> {
            agreed = b;
            //没有同意协议按钮不可用
            cancelButton.setEnabled(b);
            cancelButton.setClickable(b);
        });
        // Requested last, after every view is bound, because the result callbacks write to
        // balanceText or close the page.
        presenter.onBalanceRequested();
    }

    /**
     * Any non-null ChangeNewNumberEvent closes this page, whatever it carries.
     */
    @Subscribe
    public void onEvent(ChangeNewNumberEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
