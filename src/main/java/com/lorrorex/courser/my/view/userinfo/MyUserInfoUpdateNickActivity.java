/*
 * Lets the user edit either the nickname (edit type 1, the default) or the school name (edit type
 * 8) in one text field, prefilled from the session's user info. Typing non-empty text turns the
 * header's right button blue and arms a submit. Pressing it validates the text and sends a full
 * user record, with only the edited field replaced, through the presenter's saveUserInfo. When the
 * server answers, showUserInfo copies the returned field into the session user, saves it, posts
 * update events and closes the screen.
 */
package com.lorrorex.courser.my.view.userinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;

import butterknife.ButterKnife;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.my.UserInfo;
import com.lorrorex.courser.bean.user.RegisterGuideGrades;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.edittext.EditTextWithDel;
import com.lorrorex.courser.contract6.UserProfileContract;
import com.lorrorex.courser.eventbus.my.EditStudentSchoolEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserInfoEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserNickEvent;
import com.lorrorex.courser.exchange.presenter.SchoolAddressPresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 我的 - 修改昵称或学校
 */
public class MyUserInfoUpdateNickActivity extends BaseActivity implements UserProfileContract.View2 {
    /**
     * Carries the edit type: 1 is nickname, 8 is school. Any other value sets no title or hint,
     * and the right button then does nothing.
     */
    public static final String EXTRA_EDIT_TYPE = "edit_type";

    private UserProfileContract.Presenter presenter;
    private HeadBar headBar;
    private EditTextWithDel inputView;
    private UserInfoDetail userInfo;
    private int editType;
    /**
     * True only after a text change that leaves the field non-empty; submits are ignored while
     * false.
     */
    private boolean nickChanged = false;
    /**
     * Reused on every submit; fields not overwritten keep their values from earlier attempts.
     */
    private UserInfoDetail draftInfo = new UserInfoDetail();

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, MyUserInfoUpdateNickActivity.class);
        intent.putExtra(EXTRA_EDIT_TYPE, type);
        context.startActivity(intent);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylexue_userinfo_update_nick);
        ButterKnife.bind(this);
        presenter = new SchoolAddressPresenter(this);
        headBar = (HeadBar) this.findViewById(R.id.register_supply_headbar);
        inputView = (EditTextWithDel) this.findViewById(R.id.tvUserNickInput);
        //修改状态栏字体颜色，黑色
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        initData();
    }

    private void submitUpdate(String input) {
        // The edit type goes with the record in mdmk, so the same numbers 1 and 8 are sent along
        // with it.
        draftInfo.mdmk = editType;
        switch (editType) {
            case 1:
                // Only the draft is changed; the session copy takes the server's value in
                // showUserInfo.
                draftInfo.nick = input;
                break;
            case 8:
                draftInfo.scn = input;
                break;
        }
        // The remaining fields are copied from the session user, so the request carries the whole
        // profile, not just the edited value.
        draftInfo.leid = userInfo.leid;
        draftInfo.grad = userInfo.grad;
        draftInfo.scid = userInfo.scid;
        draftInfo.bitd = userInfo.bitd;
        draftInfo.himg = userInfo.himg;
        draftInfo.sex = userInfo.sex;
        draftInfo.subj = userInfo.subj;
        SettingUserInfo settingUserInfo = new SettingUserInfo();
        settingUserInfo.rqbd = draftInfo;
        // Request time in seconds.
        settingUserInfo.tsrp = System.currentTimeMillis() / 1000;
        presenter.saveUserInfo(settingUserInfo);
    }

    private void initData() {
        userInfo = Session.initInstance().getUserInfo();
        // Prefill happens here with setText, before the TextWatcher below is added. Opening the
        // screen therefore does not set nickChanged, and the user must edit the text before a
        // submit is accepted.
        editType = getIntent().getIntExtra(EXTRA_EDIT_TYPE, 1);
        switch (editType) {
            case 1:
                headBar.setTitle(AppRes.getString(R.string.edit_student_nick_page_title));
                inputView.setHint(AppRes.getString(R.string.mylexue_userinfo_nick));
                if (!TextUtils.isEmpty(userInfo.nick)) {
                    inputView.setText(userInfo.nick);
                }
                break;

            case 8:
                headBar.setTitle(AppRes.getString(R.string.edit_student_school_page_title));
                inputView.setHint(AppRes.getString(R.string.mylexue_userinfo_hint_school));
                if (!TextUtils.isEmpty(userInfo.scn)) {
                    inputView.setText(userInfo.scn);
                }
                break;
        }
        // The right button starts grey; afterTextChanged switches it to blue once the field holds
        // text.
        headBar.setRightButtonType(4);
        headBar.getRightTextView().setTextColor(getResources().getColor(R.color.cl_666666));
        headBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x28));
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reset on every change, so clearing the field disarms the submit again.
                nickChanged = false;
                if (s.toString().equals("")) {
                    headBar.getRightTextView().setTextColor(getResources().getColor(R.color.cl_666666));
                } else if (TextUtils.isEmpty(s.toString())) {
                    headBar.getRightTextView().setTextColor(getResources().getColor(R.color.cl_666666));
                } else {
                    nickChanged = true;
                    headBar.getRightTextView().setTextColor(getResources().getColor(R.color.cl_ff0082fe));
                }
            }
        });
        headBar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.HeadBarButton button) {
                switch (button) {
                    case Left:
                    case Cancel:
                    case Back://返回按钮
                        finish();
                        break;
                    case Right:
                        switch (editType) {
                            case 1:
                                submitNick();
                                break;

                            case 8:
                                // School rules: trimmed text must be non-empty and at most 20
                                // characters. Example: a 21-character name shows a format toast
                                // and is not sent.
                                if (!nickChanged) {
                                    return;
                                }
                                String input = inputView.getText().toString().trim();
                                if (TextUtils.isEmpty(input)) {
                                    return;
                                }
                                if (input.length() > 20) {
                                    ToastManager.getInstance().showToastCenter(MyUserInfoUpdateNickActivity.this.getString(R.string.user_info_school_format_text));
                                    return;
                                }
                                submitUpdate(input);
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.ERROR);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Only the edited field is taken from the server response (rpbd); the rest of the session
        // user is kept, then saved and announced with the events before the screen closes.
        UserInfoDetail userInfoDetail = userInfo.rpbd;
        switch (editType) {
            case 8:
                EventBus.getDefault().post(EditStudentSchoolEvent.build());
                this.userInfo.scn = userInfoDetail.scn;
                break;
            case 1:
                this.userInfo.nick = userInfoDetail.nick;
                EventBus.getDefault().post(UpdateUserNickEvent.build());
                break;
        }

        Session.initInstance().saveUserInfo(this.userInfo);
        EventBus.getDefault().post(UpdateUserInfoEvent.build());
        finish();
    }

    /**
     * Unlike the school path, the nickname is sent untrimmed and checked by
     * StringUtils.isNikenameCorrect; a failure shows a hint toast instead of sending.
     */
    public void submitNick() {
        if (!nickChanged) {
            return;
        }
        String input = inputView.getText().toString();
        if (!StringUtils.isNikenameCorrect(input)) {
            ToastManager.getInstance().showToastCenter(R.string.account_nikename_tip, ToastManager.TOAST_TYPE.ATTENTION);
            return;
        }
        submitUpdate(input);
    }

    /**
     * Shows a toast and releases the presenter; the screen stays open.
     */
    @Override
    public void showUploadError(String msg) {
        ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.edit_student_info_success), ToastManager.TOAST_TYPE.ATTENTION);
        presenter.release();
    }

    @Override
    public void showAvatar(File file) {

    }

    @Override
    public void showGrades(RegisterGuideGrades grades) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
