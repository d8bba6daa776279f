/*
 * Shows the knowledge map for one class. onCreate reads classId, goodsId, lessonId and
 * enableAuthorized from the intent, creates the presenter and requests the map, and the presenter
 * answers with showMap or showError. showMap fills the chapter view for the matching class. When a
 * lessonId was passed, showMap also opens the knowledge tree once after a short delay. A
 * KnowledgeTreeTestFinishEvent on the EventBus requests the map again, so the chapters refresh
 * after a test.
 */
package com.lorrorex.courser.knowledge.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.KnowledgeMapData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.knowledge.KnowledgeTreeTestFinishEvent;
import com.lorrorex.courser.knowledge.widget.KnowledgeMapContent;
import com.lorrorex.courser.knowledge.contract.KnowledgeMapContract;
import com.lorrorex.courser.presenter.knowledge.KnowledgeMapPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class KnowledgeMapActivity extends BaseActivity implements KnowledgeMapContract.View2 {

    @BindView(R.id.knowledgeMapContent)
    KnowledgeMapContent knowledgeMapContent;

    private Unbinder unbinder;

    @BindView(R.id.rlStatusBar)
    RelativeLayout rlStatusBar;

    @BindView(R.id.llBack)
    LinearLayout llBack;

    @BindView(R.id.llError)
    LinearLayout llError;

    @BindView(R.id.tvReLoad)
    TextView tvReLoad;

    KnowledgeMapContract.Presenter presenter;

    public boolean enableAuthorized;

    public long classId;
    public long goodsId;
    public long lessonId;

    /**
     * Cleared the first time showMap opens the knowledge tree on its own, so later reloads through
     * onEvent or the reload button do not open it again.
     */
    boolean pendingNavigation = true;


    private void readIntentExtras() {
        // Missing extras default to 0, and a lessonId of 0 turns off the automatic opening in
        // showMap; enableAuthorized defaults to true.
        classId = getIntent().getLongExtra("classId", 0);
        goodsId = getIntent().getLongExtra("goodsId", 0);
        lessonId = getIntent().getLongExtra("lessonId", 0);
        enableAuthorized = getIntent().getBooleanExtra("enableAuthorized", true);
    }

    @Override
    public void showMap(KnowledgeMapData mapData) {
        llError.setVisibility(View.GONE);
        knowledgeMapContent.showChapterMode();
        List<KnowledgeMapData.ClassInfos> classInfos = mapData.getData().classInfos;
        // Only the first class whose classId matches is shown; if none matches, setChapterData is
        // not called.
        for (KnowledgeMapData.ClassInfos classInfo : classInfos) {
            if (classId == classInfo.classId) {
                knowledgeMapContent.setChapterData(classInfo, classId, goodsId);
                break;
            }
        }
        // 解析到lessonId时，自动开启知识树。
        if (lessonId != 0 && pendingNavigation) {

            // 标志位控制，只自动开启一次。
            pendingNavigation = false;
            // The Handler posts to the looper of the thread that calls showMap and opens the tree
            // 500 ms later; the ids are passed as strings, with an empty string as the first
            // argument.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityNavigator.openKnowledgeTree(KnowledgeMapActivity.this, "", "" + classId, "" + goodsId, "" + lessonId);
                }
            }, 500);
        }
    }

    public void initView() {

    }

    public void initData() {
        presenter = new KnowledgeMapPresenter(this);
        // Runs after readIntentExtras, so the request uses the ids from the intent rather than the
        // zero defaults.
        presenter.requestMap(classId, goodsId, enableAuthorized);
    }

    @OnClick({R.id.llBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_map);
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
        // Binding must follow setContentView because the bound views come from the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        readIntentExtras();
        initView();
        initData();
        // Registered last and unregistered in onDestroy, so event delivery matches the activity's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.destroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(KnowledgeTreeTestFinishEvent finishEvent) {
        if (presenter != null) {
            presenter.requestMap(classId, goodsId, enableAuthorized);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
    }

    @Override
    public void showError(String error) {
        // An empty message shows the error panel with a reload button that repeats the map
        // request. A non-empty message hides the panel and is shown as a toast unless it contains
        // "ok" in any case, so "OK" or "Book" shows no toast.
        if (TextUtils.isEmpty(error)) {
            llError.setVisibility(View.VISIBLE);
            tvReLoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter != null) {
                        presenter.requestMap(classId, goodsId, enableAuthorized);
                    }
                }
            });
        } else {
            llError.setVisibility(View.GONE);
            if (!error.toLowerCase().contains("ok")) {
                ToastManager.getInstance().showToastCenter(error, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }
}
