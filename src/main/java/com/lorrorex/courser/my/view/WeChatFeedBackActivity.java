/*
 * Shows a feedback page with a title, subtitle, QR code image and an optional list of
 * descriptions, plus a button that opens a mini program through a link carrying either an employee
 * id or the user's leId. onCreate binds the views, creates the presenter, reads employeeId from
 * the intent and calls initView, which shows the loading state and asks the presenter for data.
 * The presenter answers through showResult or showError. showResult stores the data that onClick
 * later reads. onDestroy calls presenter.submit and then releases the view bindings.
 */
package com.lorrorex.courser.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.WeChatFeedBackData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.contract6.FeedBackContract;
import com.lorrorex.courser.exchange.presenter.FeedbackPresenterImpl;
import com.lorrorex.courser.my.adapter.FeedbackDescAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import image.loader.core.ImageLoader;

public class WeChatFeedBackActivity extends BaseActivity implements View.OnClickListener, FeedBackContract.View2 {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.imgQRCode)
    ImageView imgQRCode;
    @BindView(R.id.btWeChat)
    Button btWeChat;
    @BindView(R.id.llDesc)
    LinearLayout llDesc;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.listview)
    RecyclerView listview;
    private Unbinder unbinder;
    private FeedBackContract.Presenter presenter;
    private FeedbackDescAdapter adapter;
    WeChatFeedBackData feedBackData;
    /**
     * Taken from the "employeeId" extra and 0 when absent. A value of 0 changes both the first
     * request and the parameter added to the link.
     */
    long employeeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechatfeedback);
        // Binds the annotated fields; initView needs listview, so this has to come first.
        unbinder = ButterKnife.bind(this);
        presenter= new FeedbackPresenterImpl(this);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        Intent intent = getIntent();
        employeeId = intent.getLongExtra("employeeId",0);
        initView();
    }

    private void initErrorListener() {
        /**
         * 加载错误或者无数据界面的监听器
         */
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                presenter.reset();
            }
        });
    }

    private void initView() {
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter= new FeedbackDescAdapter(this);
        listview.setAdapter(adapter);
        // Attaches the errorViewContainer layout as the error view and shows the loading state
        // before the first request is made.
        setupErrorView((RelativeLayout) findViewById(R.id.errorViewContainer), 0);
        setupErrorView(BaseErrorView.ErrorState.Loading);
        initErrorListener();
        // A non-zero employeeId loads that employee's data; otherwise presenter.reset is used, the
        // same call that the retry listener makes.
        if (employeeId!=0){
            presenter.loadFeedback(employeeId);
        }else{
            presenter.reset();
        }
    }

    @Override
    public void showError(BaseErrorView.ErrorState errorStatus, String errorMessage) {
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showResult(WeChatFeedBackData data) {
        feedBackData=data;
        hideErrorView();
        tvTitle.setText(data.getData().title);
        tvSubTitle.setText(data.getData().subTitle);
        // The click listener is set only once data has arrived, so until then the button does
        // nothing.
        btWeChat.setOnClickListener(this);
        // The QR image is loaded only for a non-empty URL. The same drawable is shown while
        // loading, on failure and for a null source, with corners rounded by 6.
        if (!TextUtils.isEmpty(data.getData().qrCodeUrl)){
            ImageLoader.with(this).load(data.getData().qrCodeUrl).roundedCorners(6).placeholder(R.drawable.bg_post_image, false).error(R.drawable.bg_post_image).fallback(R.drawable.bg_post_image).into(imgQRCode);
        }
        // The description block is shown only when the list is non-null and non-empty; both null
        // and empty hide it.
        if (data.getData().descriptions!=null){
            if (data.getData().descriptions.size()>0){
                llDesc.setVisibility(View.VISIBLE);
                adapter.setFeedBackData(data);
            }else{
                llDesc.setVisibility(View.GONE);
            }
        }else{
            llDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btWeChat:
                    // Filters rapid repeated taps so one press opens the link only once.
                    if (ClickUtils.preventRepeatedClick(R.id.btWeChat)) {
                        // Without a logged-in session or user info, the login screen opens and
                        // nothing is shared.
                        if (!Session.initInstance().isLogin()||Session.initInstance().getUserInfo()==null){
                            ActivityNavigator.openLogin(this);
                            return;
                        }else if (feedBackData!=null&&feedBackData.getData()!=null){
                            String username = feedBackData.getData().minProgramName;
                            String originId = feedBackData.getData().dispatchUrl;
                            if (employeeId!=0){
                                // Adds employeeId or leId as a query parameter, using & when the
                                // URL already has a ?. For example, with employeeId 42, "p"
                                // becomes "p?employeeId=42" and "p?a=1" becomes
                                // "p?a=1&employeeId=42".
                                originId+=originId.contains("?")?"&employeeId="+employeeId:"?employeeId="+employeeId;
                            }else{
                                originId+=originId.contains("?")?"&leId="+Session.initInstance().getUserInfo().leid:"?leId="+Session.initInstance().getUserInfo().leid;
                            }
                            ActivityNavigator.shareToWeChat(username, originId, 0);
                        }
                    }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.submit();
        unbinder.unbind();
    }
}
