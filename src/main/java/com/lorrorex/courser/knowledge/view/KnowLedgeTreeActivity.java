/*
 * Shows a chapter's lessons as a horizontal strip of names above a horizontally scrolling tree of
 * knowledge nodes, plus a panel with the selected lesson's mastery. onCreate, a payment-success
 * event and a test-finished event each ask the presenter for the lesson list, and the results come
 * back through the View2 callbacks. The selected lesson lives in selectedLessonId,
 * selectedPosition and previousIndex. It changes on a strip tap, when the tree stops after a user
 * scroll, or through a one-time jump to the intent's lesson id. Each path re-marks nodes and
 * names, then requests grasp data for that lesson. Taps on tree nodes and panel buttons lead to a
 * buy dialog, a point dialog or a promote request, depending on the node's state.
 */
package com.lorrorex.courser.knowledge.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.knowledge.KnowledgeLessonNameBean;
import com.lorrorex.courser.bean.knowledge.KnowledgeLessonPromoteBean;
import com.lorrorex.courser.bean.knowledge.KnowledgePointPromoteBean;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeNodeAdapterBean;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeNodeLearnInfo;
import com.lorrorex.courser.bean.knowledge.knowledgeTreeLessonGraspBean;
import com.lorrorex.courser.bean.my.WeChatFeedBackData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.knowledge.KnowledgeTreeTestFinishEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.knowledge.adapter.KnowledgeTreeAdapter;
import com.lorrorex.courser.knowledge.widget.KnowledgeGraspLevelView;
import com.lorrorex.courser.knowledge.widget.KnowledgeLessonBuyDialog;
import com.lorrorex.courser.knowledge.widget.KnowledgeLessonGraspView;
import com.lorrorex.courser.knowledge.widget.KnowledgeLessonItemHorizontalScrollView;
import com.lorrorex.courser.knowledge.widget.KnowledgePromoteDialog;
import com.lorrorex.courser.knowledge.contract.KnowledgeTreeContract;
import com.lorrorex.courser.presenter.knowledge.KnowledgeTreePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提分
 */
public class KnowLedgeTreeActivity extends BaseActivity implements KnowledgeTreeContract.View2 {
    private static final String TAG = KnowLedgeTreeActivity.class.getSimpleName();
    /**
     * Intent extra keys read in onCreate; callers put the chapter, class, lesson and goods ids
     * under these names.
     */
    public static final String CHAPTER_ID = "chapterId";
    public static final String CLASS_ID = "classId";
    public static final String LESSON_ID = "lessonId";
    public static final String GOODS_ID = "goodsId";

    private KnowledgeLessonItemHorizontalScrollView lessonScrollView;//横向滚动视图
    /**
     * Tree list; initView gives it a horizontal LinearLayoutManager, and its scroll listener can
     * change the selected lesson.
     */
    private RecyclerView recyclerView;

    /**
     * 掌握情况从显示颜色
     */
    private KnowledgeLessonGraspView lessonGraspView;

    /**
     * 课程id
     */
    private String selectedLessonId = "";
    /**
     * 课程名字
     */
    private String selectedLessonName = "";
    /**
     * 适合提分的知识点id
     */
    private String recommendPointId = "";
    /**
     * 知识点id
     */
    private String learnId = "";
    /**
     * 课程名字列表
     */
    private List<KnowledgeLessonNameBean> lessonNames = new ArrayList<>();
    /**
     * 当前课程列的下标
     */
    private int selectedPosition = 0;
    /**
     * 上一次课程列的下标
     */
    private int previousIndex;
    /**
     * 使用横向滚动不运行scroll切换
     */
    private boolean skipScrollSync = false;

    /**
     * 树列表
     */
    private List<KnowledgeTreeNodeAdapterBean> treeNodes = new ArrayList<>();
    /**
     * applySelection hands it the whole list through setItems, while syncSelectedLesson only calls
     * notifyDataSetChanged on the flags it changed in place.
     */
    private KnowledgeTreeAdapter treeAdapter;

    /**
     * 课程所包含的知识点情况描述
     */
    private KnowledgeTreeNodeLearnInfo currentLearnLevel;

    /**
     * 请求提分的弹框
     */
    private KnowledgePromoteDialog promoteDialog;
    /**
     * 当前主掌握颜色总布局
     */
    private LinearLayout tipsLayout;

    /**
     * 当前首次
     */
    private boolean firstRender = true;
    /**
     * 章节、班级、课程及商品id
     */
    private String chapterId;
    private String classId;
    /**
     * Lesson to jump to once the first tree arrives; it is also sent with every lesson list
     * request.
     */
    private String initialLessonId;
    /**
     * Passed to Long.parseLong when opening the product or course screens, so it must be a numeric
     * string there.
     */
    private String goodsId;

    /**
     * Replaced by each showBuyDialog or showFeedback call; showFeedback reads its type to avoid
     * opening a second type-1 dialog over a showing one.
     */
    private KnowledgeLessonBuyDialog buyDialog;
    /**
     * Created in onCreate after initView, so every listener set up in initView checks it for null
     * before use.
     */
    private KnowledgeTreePresenter presenter;

    /**
     * Latest grasp data; its isAiVod flag decides which course detail screen onGoToLesson opens.
     */
    private knowledgeTreeLessonGraspBean lessonGraspBean;

    /**
     * Called from the scroll listener after selectedLessonId has been set to a lesson that came
     * into view. It flags that lesson's tree nodes, takes their recommended point and learn id,
     * finds the lesson in the strip and reloads the grasp panel.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void syncSelectedLesson() {
        // recommendPointId and learnId are only overwritten by matching nodes that carry them, so
        // otherwise the earlier values stay. With an empty selectedLessonId no node is touched and
        // the adapter is not refreshed.
        for (int j = 0; j < treeNodes.size(); j++) {
            if (!TextUtils.isEmpty(selectedLessonId)) {
                //等于当前选中的课程列
                if (treeNodes.get(j).lessonId.equals(selectedLessonId)) {
                    treeNodes.get(j).hasCurrentLessonNode = true;
                    if (treeNodes.get(j).haveRecommendLearnPoint && !TextUtils.isEmpty(treeNodes.get(j).recommendLearnPointId)) {
                        recommendPointId = treeNodes.get(j).recommendLearnPointId;
                    }
                    if (treeNodes.get(j).knowledgeLearnId != null) {
                        learnId = treeNodes.get(j).knowledgeLearnId;
                    }
                } else {
                    treeNodes.get(j).hasCurrentLessonNode = false;
                }
                // Refreshes the adapter once, after the last node, instead of once per node.
                if (j == treeNodes.size() - 1) {
                    treeAdapter.notifyDataSetChanged();
                }
            }
        }
        // The old index is saved before selectedPosition moves, so selectItem can unmark the old
        // item and mark the new one; going from strip item 1 to 3 calls selectItem(1, 3).
        previousIndex = selectedPosition;
        // If no lesson name matches, selectedPosition keeps its old value and every hasSelect ends
        // up false.
        for (int j = 0; j < lessonNames.size(); j++) {
            if (lessonNames.get(j).lessonId.equals(selectedLessonId)) {
                currentLearnLevel = lessonNames.get(j).learnLevelDetail;
                selectedLessonName = lessonNames.get(j).lessonName;
                lessonNames.get(j).hasSelect = true;
                selectedPosition = j;
            } else {
                lessonNames.get(j).hasSelect = false;
            }
        }

        if (lessonScrollView != null) {
            lessonScrollView.selectItem(previousIndex, selectedPosition);
        }
        if (presenter != null) {
            presenter.requestLessonGrasp(selectedLessonId, goodsId);
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadTree();
    }

    @Override
    protected void onResume() {
        // Reapplies the hidden system bars and the full-screen flag on every resume, the same
        // state onCreate sets.
        super.onResume();
        DeviceUtils.hideSystemUI(KnowLedgeTreeActivity.this.getWindow().getDecorView());
        KnowLedgeTreeActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Does nothing until the presenter exists; it sends the intent ids, so they must already be
     * read.
     */
    private void loadTree() {
        if (presenter != null) {
            presenter.requestLessonList(chapterId, classId, goodsId, initialLessonId);
        }
    }

    private void initView() {
        setupErrorView((ViewGroup) findViewById(R.id.rel_error_view));

        findViewById(R.id.imgBack).setOnClickListener(v -> {
            finish();
        });
        recyclerView = findViewById(R.id.recycler_view);
        lessonScrollView = findViewById(R.id.knowledgeLessonScrollView);
        //课程栏点击监听
        lessonScrollView.setOnItemClickListener((view, position, id) -> {
            if (!lessonNames.get(position).lessonId.equals(selectedLessonId)) {
                skipScrollSync = true;
                previousIndex = selectedPosition;
                selectedPosition = position;
                selectedLessonId = lessonNames.get(position).lessonId;
                selectedLessonName = lessonNames.get(position).lessonName;
                currentLearnLevel = lessonNames.get(position).learnLevelDetail;
                applySelection();
            }
        });

        /////////////////////////////////树状图
        LinearLayoutManager layoutManager = new LinearLayoutManager(KnowLedgeTreeActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        treeAdapter = new KnowledgeTreeAdapter();
        // 树状图点击监听
        treeAdapter.setListener((pointName, status, learnId, pointId, learnInfo, lessonId, hasPromote, hasPurchase, isOpen) -> {
            if (isOpen) {
                if (status.equals("unfinished")) {
                    ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.knowledge_tree_lesson_finish_lesson),
                            ToastManager.TOAST_TYPE.ATTENTION);
                } else if (!hasPurchase) {
                    showBuyDialog(0, "", "", "");
                } else if (!hasPromote) {
                    showBuyDialog(2, learnId, pointId, lessonId);
                } else {
                    CustomDialogs.showKnowledgePointDialog(this, pointName, learnInfo, () -> {
                        if (presenter != null) {
                            presenter.requestLessonNames(learnId, pointId, lessonId);
                        }
                    }).setOnDismissListener(new HideSystemUiOnDismissListener(KnowLedgeTreeActivity.this));
                }
            } else {
                ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.knowledge_tree_lesson_lesson_end_msg),
                        ToastManager.TOAST_TYPE.ATTENTION);
            }
        });
        recyclerView.setAdapter(treeAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Selection is only re-derived once scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Consumes the single idle event that follows a programmatic scroll from a
                    // strip tap or the initial jump, then clears the flag so later user scrolls
                    // sync again.
                    if (skipScrollSync) {
                        skipScrollSync = false;
                    } else {
                        // Adapter positions of the first and last child currently laid out, i.e.
                        // the visible range of the tree.
                        int minIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                        int maxIndex = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                        // If the second visible node already belongs to the selected lesson, the
                        // selection stands; for example, with nodes 4 to 8 visible and node 5 in
                        // the selected lesson, nothing changes.
                        if (minIndex < maxIndex && treeNodes.get(minIndex + 1).lessonId.equals(selectedLessonId)) {
                            return;
                        }
                        // Because lessonNode must stay below 2, only the first lesson node in view
                        // can switch the selection. With nodes 3 to 7 visible, lesson nodes at 4
                        // (lesson B) and 6 (lesson C) and A selected, B is chosen; if node 4 were
                        // A, nothing changes.
                        int lessonNode = 0;
                        String tag = TAG;
                        String scrollInfo = "firstItem=" + minIndex + "lastItem=" + maxIndex;
                        for (int i = minIndex; i < maxIndex + 1; i++) {
                            if (treeNodes.get(i).hasLessonNode) {
                                lessonNode++;
                            }
                            if (treeNodes.get(i).hasLessonNode && !treeNodes.get(i).lessonId.equals(selectedLessonId) && lessonNode < 2) {
                                selectedLessonId = treeNodes.get(i).lessonId;
                                syncSelectedLesson();
                                return;
                            }
                        }
                    }
                }
            }
        });
        ///////////////////////////////掌握情况
        lessonGraspView = findViewById(R.id.relTips);
        // Find-weak and continue need a recommended point id and use the current learnId and
        // lesson; review requests point promotion; auth-required opens buy dialog type 0; retry
        // reloads the grasp data.
        lessonGraspView.setOnClickListener(new KnowledgeLessonGraspView.KnowledgeGraspActionListener() {
            @Override
            public void onFindWeakClick() {
                if (presenter != null && !TextUtils.isEmpty(recommendPointId)) {
                    presenter.requestLessonNames(learnId, recommendPointId, selectedLessonId);
                }
            }

            @Override
            public void onContinueClick(boolean buy) {
                if (presenter != null && !TextUtils.isEmpty(recommendPointId)) {
                    showBuyDialog(2, learnId, recommendPointId, selectedLessonId);
                }
            }

            @Override
            public void onReviewClick() {
                if (presenter != null ) {
                    presenter.requestPointPromote(learnId ,selectedLessonId);
                }
            }

            @Override
            public void onAuthRequiredClick() {
                showBuyDialog(0, "", "", "");
            }

            @Override
            public void onErrorRetryClick() {
                if (presenter != null) {
                    presenter.requestLessonGrasp(selectedLessonId, goodsId);
                }
            }
        });
        // Holds the colour legend, which showLessonGrasp fills only once.
        tipsLayout = findViewById(R.id.llKnowledgeTreeTips);
    }

    /**
     * Runs when the tree arrives, on a strip tap and on the initial jump. With no lesson selected
     * it defaults to the first node's lesson, reading lessonNames index 0 for the name and level,
     * so the strip must already be loaded. An empty tree skips the loop and only requests grasp
     * data.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void applySelection() {
        for (int j = 0; j < treeNodes.size(); j++) {
            if (TextUtils.isEmpty(selectedLessonId)) {
                String lessonId = treeNodes.get(0).lessonId;
                if (treeNodes.get(j).lessonId.equals(lessonId)) {
                    treeNodes.get(j).hasCurrentLessonNode = true;
                    if (treeNodes.get(j).haveRecommendLearnPoint && !TextUtils.isEmpty(treeNodes.get(j).recommendLearnPointId)) {
                        recommendPointId = treeNodes.get(j).recommendLearnPointId;
                    }
                    if (treeNodes.get(j).knowledgeLearnId != null) {
                        learnId = treeNodes.get(j).knowledgeLearnId;
                    }
                } else {
                    treeNodes.get(j).hasCurrentLessonNode = false;
                }
                // The default selection is committed and the list is handed to the adapter only
                // after the last node is flagged.
                if (j == treeNodes.size() - 1) {
                    selectedLessonId = lessonId;
                    selectedLessonName = lessonNames.get(0).lessonName;
                    currentLearnLevel = lessonNames.get(0).learnLevelDetail;
                    treeAdapter.setItems(treeNodes);
                }
            } else {
                // With a lesson selected, every node is flagged by comparing its lessonId; no
                // scrolling happens in the default branch above.
                treeNodes.get(j).hasCurrentLessonNode = treeNodes.get(j).lessonId.equals(selectedLessonId);
                if (j == treeNodes.size() - 1) {
                    treeAdapter.setItems(treeNodes);
                }
                // Only nodes with hasLessonNode move the tree. When the strip moved left,
                // smoothScrollToPosition brings node j into view.
                if (treeNodes.get(j).hasLessonNode && treeNodes.get(j).lessonId.equals(selectedLessonId)) {
                    if (treeNodes.get(j).haveRecommendLearnPoint && !TextUtils.isEmpty(treeNodes.get(j).recommendLearnPointId)) {
                        recommendPointId = treeNodes.get(j).recommendLearnPointId;
                    }
                    if (treeNodes.get(j).knowledgeLearnId != null) {
                        learnId = treeNodes.get(j).knowledgeLearnId;
                    }
                    if (selectedPosition < previousIndex) {
                        recyclerView.smoothScrollToPosition(j);
                    } else {
                        // When moving right, the offset is estimated from the first visible
                        // position up to j: lesson nodes add x300 with children or x720 without,
                        // other nodes add x400. With node 2 a lesson node with children and nodes
                        // 3 and 4 plain, reaching j=5 scrolls by x300 + 2 × x400.
                        int itemWidth = 0;
                        int lastVisibility = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                        for (int i = lastVisibility; i < j; i++) {
                            if (treeNodes.get(i).hasLessonNode) {
                                if (treeNodes.get(i).hasChildNode) {
                                    itemWidth += AppRes.getDimension(R.dimen.x300);
                                } else {
                                    itemWidth += AppRes.getDimension(R.dimen.x720);
                                }
                            } else {
                                if (i == treeNodes.size() - 1) {
                                    itemWidth += DeviceUtils.dip2px(this, 600f);
                                } else {
                                    itemWidth += AppRes.getDimension(R.dimen.x400);
                                }

                            }
                        }
                        recyclerView.smoothScrollBy(itemWidth, 0);
                    }
                }
            }
        }
        // Requests grasp data for whichever lesson ended up selected, even if the tree was empty.
        if (presenter != null) {
            presenter.requestLessonGrasp(selectedLessonId, goodsId);
        }
    }

    @Override
    public void showLoading() {
        if (promoteDialog != null && promoteDialog.isShowing()) {
            promoteDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        if (lessonGraspView != null) {
            lessonGraspView.setDataError();
        }
    }

    @Override
    public void showLessonNames(List<KnowledgeLessonNameBean> lessonListBeans) {
        for (int i = 0; i < lessonListBeans.size(); i++) {
            if (i == selectedPosition) {
                lessonListBeans.get(i).hasSelect = true;
            } else {
                lessonListBeans.get(i).hasSelect = false;
            }
            lessonListBeans.get(i).position = i;
        }
        this.lessonNames = lessonListBeans;
        lessonScrollView.setData(lessonListBeans);
    }

    @Override
    public void showPointPromote(KnowledgePointPromoteBean data) {
        if (promoteDialog != null) {
            promoteDialog.setPointPromoteData(data);
        }
    }

    @Override
    public void showEmpty() {
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showLessonGrasp(knowledgeTreeLessonGraspBean data) {
        if (lessonGraspView != null) {
            if (firstRender) {
                if (null != data.colorInfos && data.colorInfos.size() > 0) {
                    for (int i = 0; i < data.colorInfos.size(); i++) {
                        knowledgeTreeLessonGraspBean.KnowledgeColorInfo info = data.colorInfos.get(i);
                        KnowledgeGraspLevelView view = new KnowledgeGraspLevelView(this);
                        view.setData(info.text, AppRes.getDimension(R.dimen.x20)
                                , AppRes.getColor(R.color.cl_333333)
                                , AppRes.getDimension(R.dimen.x12)
                                , Color.parseColor(info.color)
                                , (int) AppRes.getDimension(R.dimen.x50));
                        tipsLayout.addView(view);
                    }
                    firstRender = false;
                }

            }
            lessonGraspBean = data;
            lessonGraspView.setData(data);
        }
    }

    @Override
    public void showFeedback(WeChatFeedBackData data) {
        if (buyDialog != null && buyDialog.isShowing()
                && buyDialog.getType() == 1) {
            return;
        }
        buyDialog = new KnowledgeLessonBuyDialog(this, 1);
        buyDialog.show();
        buyDialog.showWeChatQrCode(data);
    }

    @Override
    public void onComplete() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showPromoteError(boolean isPoint, String lesson) {
        if (promoteDialog != null && promoteDialog.isShowing()) {
            promoteDialog.dismiss();
        }

        promoteDialog = new KnowledgePromoteDialog(this);
        promoteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DeviceUtils.hideSystemUI(KnowLedgeTreeActivity.this.getWindow().getDecorView());
            }
        });
        promoteDialog.show();
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
        KnowledgeTreeNodeLearnInfo learnInfo = null;
        String lessonName = "";
        for (int i = 0; i < lessonNames.size(); i++) {
            if (lessonNames.get(i).lessonId.equals(lesson)) {
                learnInfo = lessonNames.get(i).learnLevelDetail;
                lessonName = lessonNames.get(i).lessonName;
                break;
            }
        }
        promoteDialog.showLoading(isPoint ? AppRes.getString(R.string.knowledge_tree_point_promote_dialog_loading_title)
                        : AppRes.getString(R.string.knowledge_tree_lesson_test_weak_dialog_loading_title), lessonName, learnInfo
                , isPoint ? AppRes.getString(R.string.knowledge_tree_point_promote_dialog_loading_msg)
                        : AppRes.getString(R.string.knowledge_tree_lesson_test_weak_dialog_loading_msg),
                isPoint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tree);
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
        presenter = new KnowledgeTreePresenter(this);
        chapterId = getIntent().getStringExtra(CHAPTER_ID);
        classId = getIntent().getStringExtra(CLASS_ID);
        initialLessonId = getIntent().getStringExtra(LESSON_ID);
        goodsId = getIntent().getStringExtra(GOODS_ID);
        EventBus.getDefault().register(this);
        onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        onRefreshData();
    }

    @Subscribe
    public void onEvent(KnowledgeTreeTestFinishEvent event) {
        onRefreshData();
    }

    /**
     * 显示树状图数据
     *
     * @param nodes nodes
     */
    @Override
    public void showTree(List<KnowledgeTreeNodeAdapterBean> nodes) {
        hideErrorView();
        this.treeNodes = nodes;
        applySelection();
        //针对自动跳转课程
        if (firstRender && !TextUtils.isEmpty(initialLessonId) && !initialLessonId.equals(selectedLessonId)) {
            lessonScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < lessonNames.size(); i++) {
                        if (lessonNames.get(i).lessonId.equals(initialLessonId)) {
                            skipScrollSync = true;
                            previousIndex = selectedPosition;
                            selectedPosition = i;
                            selectedLessonId = lessonNames.get(i).lessonId;
                            selectedLessonName = lessonNames.get(i).lessonName;
                            currentLearnLevel = lessonNames.get(i).learnLevelDetail;
                            lessonNames.get(i).hasSelect = true;
                        } else {
                            lessonNames.get(i).hasSelect = false;
                        }
                    }
                    if (lessonScrollView != null) {
                        lessonScrollView.selectItem(previousIndex, selectedPosition);
                    }
                    applySelection();
                }
            }, 200);

        }
    }

    @Override
    public void showTreeEmpty() {
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showLessonError(String msg) {
        ToastManager.getInstance().showToastCenter(msg);
    }

    /**
     * 课程购买弹框
     *
     * @param type      type
     * @param learnId   learnId
     * @param pointId   pointId
     * @param lessonId  lessonId
     */
    private void showBuyDialog(int type, String learnId, String pointId, String lessonId) {
        buyDialog = new KnowledgeLessonBuyDialog(this, type);
        buyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DeviceUtils.hideSystemUI(KnowLedgeTreeActivity.this.getWindow().getDecorView());
            }
        });
        buyDialog.setListener(new KnowledgeLessonBuyDialog.LessonBuyListener() {
            @Override
            public void onCancel() {
                if (presenter != null) {
                    presenter.release();
                }
            }

            @Override
            public void onBuy() {
                ActivityNavigator.openProductDetailWithSales(KnowLedgeTreeActivity.this, "", Long.parseLong(goodsId), "");
            }

            @Override
            public void onTest() {
                if (presenter != null) {
                    presenter.requestLessonNames(learnId, pointId, lessonId);
                }
            }

            @Override
            public void onGoToLesson() {
                if (!TextUtils.isEmpty(goodsId)
                        && !TextUtils.isEmpty(selectedLessonId) && !TextUtils.isEmpty(classId)) {
                    if (lessonGraspBean != null && lessonGraspBean.isAiVod) {
                        ActivityNavigator.openAiCourseDetail(KnowLedgeTreeActivity.this, Long.parseLong(goodsId)
                                , Long.parseLong(selectedLessonId), Long.parseLong(classId));
                    } else {
                        ActivityNavigator.openCourseSingleDetail(KnowLedgeTreeActivity.this, Long.parseLong(goodsId)
                                , Long.parseLong(selectedLessonId)
                                , Long.parseLong(classId));
                    }
                }
            }
        });
        buyDialog.show();
        DeviceUtils.hideSystemUI(KnowLedgeTreeActivity.this.getWindow().getDecorView());
        buyDialog.bindButtons(type);
    }

    @Override
    public void showLessonPromote(KnowledgeLessonPromoteBean data) {
        if (promoteDialog != null) {
            promoteDialog.setLessonPromoteData(data);
        }
    }
}
