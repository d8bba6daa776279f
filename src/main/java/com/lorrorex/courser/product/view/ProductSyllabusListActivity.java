/*
 * Shows a product's syllabus as an expandable tree of courses and lessons. onCreate reads the
 * product id, buy type, course ids, the class to expand and the AI flag from the intent. It then
 * builds the list with a loading state and asks CourseOutlinePresenter to load the schedule. The
 * presenter answers through the LiveSyllabusView callbacks: showTreeNodes fills the tree adapter,
 * showLiveSyllabus switches to the no-data state, and showLiveEntry opens a recorded video. Lesson
 * taps are gated on the stored buy type, free-video taps go back to the presenter, and onDestroy
 * releases the presenter.
 */
package com.lorrorex.courser.product.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.BuyTypes;
import com.lorrorex.courser.bean.product.ProductDetailSyllabusListData;
import com.lorrorex.courser.bean.studycenter.LessonListBean;
import com.lorrorex.courser.contract9.LiveSyllabusContract;
import com.lorrorex.courser.campus.presenter.CourseOutlinePresenter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.product.adapter.syllabus.ProductCourseTreeAdapter;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.lorrorex.courser.studycenter.bean.TreeNode;
import com.lorrorex.courser.studycenter.widget.DataCallback;
import com.lorrorex.courser.studycenter.widget.ItemCallback;
import com.lorrorex.courser.studycenter.widget.StickyHeaderDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

public class ProductSyllabusListActivity extends BaseActivity implements View.OnClickListener, LiveSyllabusContract.LiveSyllabusView {

    /**
     * Keys for the intent extras read in onCreate; a missing product id or buy type falls back to
     * 0.
     */
    public static final String PRODUCT_ID_KEY = "prid";
    public static final String BUY_TYPE_KEY = "ibty";
    public static final String COURSE_IDS_KEY = "courseIds";
    /**
     * 要展开的次课id
     */
    public static final String EXPANDED_CLASS_ID_KEY = "extra_key_expanded_class_id";
    /**
     * The int stored under this key goes into aiVod; only the value 1 routes lesson taps to the AI
     * course detail page.
     */
    public static final String AI_VOD_KEY = "isAiVod";  //是否智效课
    int selectedPosition = -1;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CourseOutlinePresenter presenter;
    private long productId;
    /**
     * Defaults to 0L when the extra is absent and is passed unchanged to the presenter.
     */
    private long expandedClassId;

    /**
     * Compared against BuyTypes values in the lesson click handler to decide whether a lesson may
     * be opened.
     */
    private int buyType;    // 购买的类型
    /**
     * Null when the caller sent no course ids; it is passed to the presenter as is.
     */
    private List<Long> courseIds;   //课程ID集合

    private ProductCourseTreeAdapter treeAdapter;

    private ProductDetailSyllabusListData productDetail;

    private int mode = 1;

    /**
     * Forwarded to the tree adapter and checked against 1 when a lesson is tapped.
     */
    private int aiVod; //是否智效课

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_syllabus_list);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        productId = getIntent().getLongExtra(PRODUCT_ID_KEY, 0);
        buyType = getIntent().getIntExtra(BUY_TYPE_KEY, 0);
        // An unchecked cast of the serialized extra; any list element type is accepted here
        // without a check.
        courseIds = (List<Long>) getIntent().getSerializableExtra(COURSE_IDS_KEY);
        expandedClassId = getIntent().getLongExtra(EXPANDED_CLASS_ID_KEY, 0L);
        aiVod = getIntent().getIntExtra(AI_VOD_KEY,0);
        // initView runs first so the adapter and error view exist before any presenter callback
        // touches them.
        initView();
        initData();
    }

    private void initData() {
        // Kept in a field because onDestroy must call destroy on this same instance.
        presenter = new CourseOutlinePresenter(this);
        presenter.updateLiveSchedule(productId, courseIds, expandedClassId);
    }

    private void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.productsyllabusList);

        // Every pull, bounce and load-more gesture is switched off, so the refresh layout only
        // hosts the static list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        // REFRESH_FOOTER_NOTHING is a static field, so this text is shared by every ClassicsFooter
        // in the process, not only this screen.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });

        recyclerView = findViewById(R.id.rv_class_detail_content);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        treeAdapter = new ProductCourseTreeAdapter();
        treeAdapter.setLoading(false);
        recyclerView.setAdapter(treeAdapter);

        // Pinned group headers carry their TreeNode in the view tag; tapping a pinned header
        // toggles that node's expansion in the adapter.
        StickyHeaderDecoration decoration = new StickyHeaderDecoration();
        decoration.attachToRecyclerView(recyclerView);
        decoration.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                treeAdapter.toggleExpand((TreeNode) v.getTag());
            }
        });

        RelativeLayout mErrorView = (RelativeLayout) findViewById(R.id.errorView);
        // The error view shows the loading state until the presenter delivers either tree nodes or
        // a no-data result.
        setupErrorView(mErrorView);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }


    @Override
    public void showLiveSyllabus(ProductDetailSyllabusListData syllabusListData) {
        // This callback always leaves the screen in the no-data state, whatever syllabus data it
        // receives.
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }


    @Override
    public void showLiveEntry(String title, String freeVideoUrl, int liveMode, boolean liveVideoReplaced, int lessionId) {
        // lessionId becomes the lesson id of the recorded-video parameters built here.
        ActivityNavigator.openNewRecorded(this, new TapedVideoParam.Builder()
                .setTitle(title)
                .setFreeVideoUrl(freeVideoUrl)
                .setLiveMode(liveMode)
                .setLessonId(lessionId)
                .setLiveVideoReplaced(liveVideoReplaced)
                .build());
    }

    @Override
    public void showTreeNodes(List<TreeNode> data, boolean isUpdate) {
        // The error or loading overlay is hidden first so the filled list is visible.
        hideErrorView();

        treeAdapter.setTreeData(data, isUpdate, aiVod);
        // Listeners are set again on every call, replacing the ones from a previous load.
        treeAdapter.setItemClickListener(new ItemCallback<LessonListBean>() {
            @Override
            public void accept(LessonListBean bean) {
                // NOBUY and AUTHORIZATION show a toast; ORDERBUY, COUPONBUY, CMSBUY and TEACHERBUY
                // open a lesson; any other buy type does nothing. For example, ORDERBUY with aiVod
                // 0 opens the single course detail page.
                if (BuyTypes.NOBUY.value() != buyType && BuyTypes.AUTHORIZATION.value() != buyType) {
                    if (BuyTypes.ORDERBUY.value() == buyType
                            || BuyTypes.COUPONBUY.value() == buyType
                            || BuyTypes.CMSBUY.value() == buyType
                            || BuyTypes.TEACHERBUY.value() == buyType) {

                        if(aiVod == 1){
                            ActivityNavigator.openAiCourseDetail(ProductSyllabusListActivity.this, bean.getGoodsId(), bean.getLessonId(), bean.getClassId());
                        }else {
                            ActivityNavigator.openCourseSingleDetail(ProductSyllabusListActivity.this, bean.getGoodsId(), bean.getLessonId(), bean.getClassId());
                        }
                    }
                } else {
                    ToastManager.getInstance().showToastCenter("需要购买课程才能观看");
                }
            }
        });

        treeAdapter.setFreeVideoClickListener(new DataCallback<LessonListBean>() {
            @Override
            public void accept(LessonListBean bean) {
                // Sends the tapped lesson's class id, lesson id and name, together with this
                // screen's product id, to the presenter.
                presenter.changeLiveState(productId, bean.getClassId(), bean.getLessonId(), bean.getLessonName());
            }
        });
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in onCreate, so it is non-null here.
        presenter.destroy();
    }
}
