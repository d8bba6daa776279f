/*
 * Lets the user pick a decoration for their portrait from a four-column grid, preview it and
 * submit the choice. onCreate creates the presenter, builds the views and error view, then calls
 * presenter.clearSelection(); the same call runs on error retry and on refresh. The presenter
 * answers through the View2 callbacks, and showDecorates fills the grid and the preview. A
 * ChooseDecorateEvent on the EventBus sets selectedDecorate and swaps the preview. Submit sends
 * that item's decorateId, and showSubmitSuccess posts ChooseDecorateSuccessEvent and closes the
 * screen.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.choosedecorate.ChooseDecorateData;
import com.lorrorex.courser.bean.my.choosedecorate.DecorateData;
import com.lorrorex.courser.contract6.DecorateContract;
import com.lorrorex.courser.eventbus.my.ChooseDecorateEvent;
import com.lorrorex.courser.eventbus.my.ChooseDecorateSuccessEvent;
import com.lorrorex.courser.exchange.presenter.DecoratePresenterImpl;
import com.lorrorex.courser.my.adapter.DecorateAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import image.loader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChooseDecorateActivity extends BaseActivity implements DecorateContract.View2, View.OnClickListener {

    DecorateContract.Presenter presenter;
    SimpleDraweeView bgImage1, bgImage2, bgImage3;
    SimpleDraweeView headImage, decorateImage;
    ImageView backImage;
    Button submitButton;
    public RefreshLayout decorateRefreshLayout;
    public RecyclerView decorateListView;
    DecorateAdapter decorateAdapter;
    private RelativeLayout defaultErrorView;
    /**
     * Set only by onEvent from a ChooseDecorateEvent; onClick refuses to submit while it is null.
     */
    DecorateData selectedDecorate;

    /**
     * A retry from the error view repeats the start-up call presenter.clearSelection().
     */
    private void initErrorListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                presenter.clearSelection();
            }
        });
    }

    private void initView() {
        backImage = (ImageView) findViewById(R.id.imgBack);
        backImage.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.btSubmit);
        submitButton.setOnClickListener(this);

        bgImage1 = (SimpleDraweeView) findViewById(R.id.imgbg1);
        bgImage2 = (SimpleDraweeView) findViewById(R.id.imgbg2);
        bgImage3 = (SimpleDraweeView) findViewById(R.id.imgbg3);
        headImage = (SimpleDraweeView) findViewById(R.id.imgHead);
        decorateImage = (SimpleDraweeView) findViewById(R.id.imgDecorate);

        // The three background views get only a solid colour, used as both background and
        // placeholder; no image is loaded into them.
        ImageLoader.with(this).backgroundColor(getResources().getColor(R.color.cl_12f8e71c)).placeholder(R.color.cl_12f8e71c, true).into(bgImage1);
        ImageLoader.with(this).backgroundColor(getResources().getColor(R.color.cl_120082fe)).placeholder(R.color.cl_120082fe, true).into(bgImage2);
        ImageLoader.with(this).backgroundColor(getResources().getColor(R.color.cl_ffffff)).placeholder(R.color.cl_ffffff, true).into(bgImage3);

        decorateRefreshLayout = (RefreshLayout) findViewById(R.id.decoratelistRefreshLayout);
        // Both automatic and manual load-more are off, because showDecorates hands the adapter the
        // whole response at once.
        decorateRefreshLayout.setEnableAutoLoadMore(false);
        decorateRefreshLayout.setEnableLoadMore(false);
        decorateListView = (RecyclerView) findViewById(R.id.decorateListview);
        decorateListView.setLayoutManager(new GridLayoutManager(this, 4));
        decorateAdapter = new DecorateAdapter(this);
        decorateListView.setAdapter(decorateAdapter);

    }

    @Override
    public void showMessage(String message) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the generic network
        // toast; otherwise the presenter's text is shown.
        if (TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }


    @Override
    public void showDecorate(DecorateData decorate) {

    }

    @Override
    public void showDecorates(ChooseDecorateData data) {
        // The portrait comes from the logged-in session's user info. The preview starts from
        // data.rpbd.decorateShow.graph, so the response must carry non-null rpbd and decorateShow.
        decorateAdapter.setDecorateData(data);
        ImageLoader.with(this).backgroundColor(getResources().getColor(R.color.cl_ffffff)).placeholder(R.drawable.my_portrait, true).cornerRadius(6).load(Session.initInstance().getUserInfo().himg).into(headImage);
        ImageLoader.with(this).cornerRadius(6).load(data.rpbd.decorateShow.graph).into(decorateImage);
    }

    /**
     * Same toast rule as showMessage: empty or null text shows the generic network message.
     */
    @Override
    public void showError(String message) {
        if (TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void onClick(View v) {
        // These are two separate ifs rather than else-if; a view has one id, so at most one branch
        // runs.
        if (v.getId() == R.id.imgBack) {
            finish();
        }
        if (v.getId() == R.id.btSubmit) {
            // Submitting before any ChooseDecorateEvent has arrived only shows a hint toast.
            if (selectedDecorate == null) {
                ToastManager.getInstance().showToastCenter("请选择头像装饰~", ToastManager.TOAST_TYPE.ATTENTION);
                return;
            }
            presenter.selectDecorate(selectedDecorate.decorateId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events stop reaching the activity once it is
        // gone.
        EventBus.getDefault().register(this);

        presenter = new DecoratePresenterImpl(this);

        setContentView(R.layout.activity_my_choosedecorate);

        StatusBarUtils.makeStatusBarTranslucentWithDarkIcons(this, true);
        this.initView();
        // The error view is looked up after initView and set up before initErrorListener attaches
        // the retry action.
        defaultErrorView = (RelativeLayout) findViewById(R.id.defaultErrorView);
        setupErrorView(defaultErrorView);
        initErrorListener();
        setupErrorView(BaseErrorView.ErrorState.Loading);

        hideErrorView();
        presenter.clearSelection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ChooseDecorateEvent model) {
        // A null event or one without data is ignored, and selectedDecorate keeps its previous
        // value. Otherwise the preview switches to model.data.graph, and that item is the one
        // submit sends.
        if(model!=null&&model.data!=null){
            ImageLoader.with(this).cornerRadius(6).load(model.data.graph).into(decorateImage);
            selectedDecorate=model.data;
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        presenter.clearSelection();
    }

    @Override
    public void showSubmitSuccess() {
        // Posts the success event before finish so subscribers learn of the new decoration, then
        // shows the toast and closes.
        EventBus.getDefault().post(ChooseDecorateSuccessEvent.build());
        ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.edit_student_info_success), ToastManager.TOAST_TYPE.ATTENTION);
        finish();
    }
}
