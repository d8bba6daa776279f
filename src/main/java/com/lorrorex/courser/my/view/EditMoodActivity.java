/*
 * Edits the user's mood text, showing a counter of remaining characters, and saves it through a
 * presenter. Publishing checks connectivity and the length limit, then writes the new text and a
 * flag into the session's user info in place and sends that same object as the request body. On
 * success, showSaveSuccess persists the session, posts a profile event and finishes. On failure,
 * showError restores the saved values. Leaving through the back header and clearing the text both
 * ask for confirmation first.
 */
package com.lorrorex.courser.my.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.my.UserProfileEvent;
import com.lorrorex.courser.contract6.UserSettingContract;
import com.lorrorex.courser.exchange.presenter.UserInfoPresenter;

import org.greenrobot.eventbus.EventBus;

public class EditMoodActivity extends BaseActivity implements View.OnClickListener,UserSettingContract.View2 {
    /**
     * Typing past the limit is allowed. The counter goes negative and publishMood refuses to send.
     */
    private static final int MAX_MOOD_LENGTH = 24;
    private EditText contentInput;
    private View publishButton;
    private View clearContentButton;
    private View backContainer;
    private TextView charNumText;
    private View charClearButton;

    /**
     * Never assigned in this class, so dismissDialog acts only if something else sets it.
     */
    private Dialog confirmDialog = null;
    UserSettingContract.Model presenter;
    /**
     * True from the moment publishMood changes the session until showError restores it, so
     * showError rolls back only after a change has actually been made.
     */
    private boolean hasPendingSessionChange = false;
    private String previousSign;
    private Integer previousMdmk;
    private int maxLength = MAX_MOOD_LENGTH;
    public static final String USER_MOOD_KEY = "userMoodKey";


    /**
     * The Done key hides the keyboard and consumes the event. Other actions return false so the
     * default handling still runs.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    hideMethodPanel();
                    return true;
            }
            return false;
        }
    };

    /**
     * Only onTextChanged is used. It refreshes the counter on every edit, including the
     * setText("") issued by the clear dialog.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateCharCount(s.length());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The presenter must exist before initViews wires the publish button that calls it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_editmoodactivity);
        presenter = new UserInfoPresenter(this);
        initViews();
    }

    private static final int MDMK_FLAG =   64;

    /**
     * The field is prefilled from the session's sign with the cursor at the end. Listeners are
     * attached after setText, so the watcher does not fire for the prefill and updateCharCount is
     * called directly. When the sign is empty, the counter keeps the layout's initial text.
     */
    private void initViews() {
        backContainer = findViewById(R.id.header_back_container);
        publishButton = findViewById(R.id.header_publish_btn);
        clearContentButton = findViewById(R.id.btn_clear_publish_content);
        contentInput = (EditText) findViewById(R.id.publish_content_input);
        charClearButton=findViewById(R.id.text_input_char_clear);
        charNumText = (TextView) findViewById(R.id.text_input_char_num);
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.sign)) {
            contentInput.setText(userInfo.sign);
            contentInput.setSelection(userInfo.sign.length());
            updateCharCount(userInfo.sign.length());
        }
        backContainer.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        clearContentButton.setOnClickListener(this);
        contentInput.setOnEditorActionListener(editorActionListener);
        contentInput.addTextChangedListener(textWatcher);
    }

    /**
     * Checks run in order: network first, then length, and the request is sent only if both pass.
     * For example, 25 characters is more than 24, so a toast shows the limit 24 and nothing is
     * sent.
     */
    private void publishMood() {
        if (!NetworkUtils.isConnected(BaseApplication.getAppContext())) {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        if (contentInput.length() > maxLength) {
            showToast(String.format(getResources().getString(R.string.user_edit_content_too_long), maxLength), ToastManager.TOAST_TYPE.ATTENTION);
            return;
        }
        // Changes the session's user info object in place before the request runs. Writing it to
        // storage happens only in showSaveSuccess; showError puts the earlier values back.
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        // The old values are taken before being overwritten so showError can put them back.
        previousSign = userInfo.sign;
        previousMdmk = userInfo.mdmk;
        hasPendingSessionChange = true;
        userInfo.sign = String.valueOf(contentInput.getText());
        userInfo.mdmk = MDMK_FLAG;
        // The session object itself is assigned as rqbd, so the request carries the in-place edits
        // made just above.
        SettingUserInfo postInfo = new SettingUserInfo();
        postInfo.rqbd = userInfo;
        presenter.saveUserSetting(postInfo);

    }

    /**
     * Shows maxLength minus count. For example, 20 characters shows "4" in grey, and 30 characters
     * shows "-6" in red. The clear button is hidden only when the count is zero.
     */
    private void updateCharCount(int count) {
        charNumText.setText("" + (maxLength - count));
        charNumText.setTextColor(getResources().getColor(maxLength - count < 0 ? R.color.cl_ffff5546 : R.color.cl_ff999999));
        charClearButton.setVisibility(count==0? View.GONE:View.VISIBLE);
    }



    /**
     * The rollback runs before the isFinishing check, so the session is restored even when the
     * screen is already closing.
     */
    @Override
    public void showError() {
        if (hasPendingSessionChange) {
            UserInfoDetail userInfo = Session.initInstance().getUserInfo();
            userInfo.sign = previousSign;
            userInfo.mdmk = previousMdmk;
            hasPendingSessionChange = false;
        }
        // Other callbacks that arrive after the screen has started finishing do nothing.
        if (isFinishing()) return;
        showToast(R.string.update_fail, ToastManager.TOAST_TYPE.ERROR);
        dismissDialog();
    }

    /**
     * Only the right button finishes the screen. The left button, the back key and a touch outside
     * just close the dialog.
     */
    private void showExitDialog() {
        Dialog dialog = CustomDialogs.showTwoButtonDialog(this,getString(R.string.user_edit_content_clear_content_confirm), "取消", "确定", new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton which) {
                switch (which) {
                    case RIGHT:
                        finish();
                        break;
                }

            }

        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Does nothing when the field is empty. Confirming empties the field, and the watcher then
     * resets the counter to 24 and hides the clear button.
     */
    private void showClearContentDialog() {
        if (contentInput.length() > 0) {
            Dialog dialog =  CustomDialogs.showTwoButtonDialog(this,getString(R.string.user_edit_content_clear), "取消", "确定", new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton which) {
                    switch (which) {
                        case RIGHT:
                            contentInput.setText("");
                            break;
                    }

                }

            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

    }

    private boolean hasContent() {
        if (contentInput != null && contentInput.length() > 0) return true;
        return false;
    }


    /**
     * When the screen is finishing, the method returns at once, so neither the session save nor
     * the event happens. Otherwise sign is taken again from the field before saveUserInfo persists
     * it.
     */
    @Override
    public void showSaveSuccess() {
        if (isFinishing()) return;
        showToast(R.string.user_edit_mood_publish_success, ToastManager.TOAST_TYPE.DONE);
        dismissDialog();

        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        userInfo.sign = String.valueOf(contentInput.getText());
        Session.initInstance().saveUserInfo(userInfo);
        EventBus.getDefault().post(UserProfileEvent.build());
        finish();
    }

    private void dismissDialog() {
        if (null != confirmDialog && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // The base handling runs before the keyboard panel is hidden.
        super.onBackPressed();
        hideMethodPanel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_publish_btn:
                publishMood();
                break;
            case R.id.header_back_container:
                showExitDialog();
                break;
            case R.id.btn_clear_publish_content:
                showClearContentDialog();
                break;

        }
    }
}
