/*
 * Shows one purchased course: a collapsible header card (title, dates, teachers, lesson counts), a
 * chapter/lesson tree in a RecyclerView with sticky headers, an optional knowledge map panel, a
 * resume-last-lesson card and a course red packet entry. The activity is the view for four
 * presenters created in onCreate. CourseDetailPresenter drives showCourse and showOutline,
 * KnowledgeMapPresenter drives showMap, EntrancePresenterImpl drives the red packet label, and
 * AICourseSingleDetailPresenter receives playback reports. Each onResume re-reads the product id
 * from the intent and refreshes, and showCourse then starts the red packet and knowledge map
 * requests. Fields such as productId, selectedClassId and the latest-lesson values are written by
 * these callbacks and read later by click handlers.
 */
package com.lorrorex.courser.studycenter.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.knowledge.KnowledgeMapData;
import com.lorrorex.courser.bean.main.PublicClassInfo;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.bean.studycenter.LessonListBean;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseSingleDetailResponse;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.drainageredpacket.e.EntranceContract;
import com.lorrorex.courser.drainageredpacket.h.EntrancePresenterImpl;
import com.lorrorex.courser.knowledge.widget.KnowledgeMapContent;
import com.lorrorex.courser.knowledge.contract.KnowledgeMapContract;
import com.lorrorex.courser.presenter.knowledge.KnowledgeMapPresenter;
import com.lorrorex.courser.contract2.AICourseContract;
import com.lorrorex.courser.contract2.CourseDetailContract;
import com.lorrorex.courser.studycenter.presenter.AICourseSingleDetailPresenter;
import com.lorrorex.courser.studycenter.presenter.CourseDetailPresenter;
import com.lorrorex.courser.studycenter.helper.CardPageTracker;
import com.lorrorex.courser.main.view.TeacherInfoView;
import com.lorrorex.courser.main.view.TextNumView;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.studycenter.adapter.CourseDetailTreeAdapter;
import com.lorrorex.courser.studycenter.bean.LessonCategory;
import com.lorrorex.courser.studycenter.bean.TreeNode;
import com.lorrorex.courser.studycenter.widget.ItemCallback;
import com.lorrorex.courser.studycenter.widget.StickyHeaderDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailActivity extends BaseActivity implements View.OnClickListener , CourseDetailContract.CourseDetailView, EntranceContract.EntranceView, AICourseContract.AICourseView, KnowledgeMapContract.View2{
    private static final String TAG = "CourseDetailActivity";
    /**
     * Written by start and read in onRefreshData, where a missing extra becomes product id 0.
     */
    private static final String EXTRA_PRODUCT_ID = "extra_key_product_id";
    /**
     * Android only accepts startActivity from a non-Activity context, such as an application
     * context, when FLAG_ACTIVITY_NEW_TASK is set, so the flag is added only in that case.
     */
    public static void start(Context context, long productId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.cl_course_detail_container)
    CoordinatorLayout mRootContainer;
    @BindView(R.id.view_course_empty_tree_view)
    View mEmptyTreeWarnView;
    @BindView(R.id.iv_course_qq_icon)
    ImageView mJoinQQGroupIcon;
    /**
     * Not bound by ButterKnife: it lives in the dialog layout and is assigned the first time
     * showQqGroupDialog builds the dialog, so it is null before that.
     */
    TextView qqGroupIdTv;

    @BindView(R.id.rv_class_detail_content)
    RecyclerView mClassDetailTreeRv;
    @BindView(R.id.course_detail_app_bar)
    AppBarLayout mAppBarLayout;

    /**
     * Built once on first use and reused for every later show.
     */
    private Dialog joinQqGroupDialog;

    /*****************************start of chapter mode**********************/
    private CourseDetailTreeAdapter treeAdapter;
    /**
     * Assigned in onCreate after initView. The adapter's DownloadChecker reads this field only
     * when it is invoked, so initView can register the checker before the presenter exists.
     */
    private CourseDetailContract.CourseDetailPresenter presenter;
    @BindView(R.id.imgTopBack)
    ImageView imgTopBack;
    private EntrancePresenterImpl redPacketPresenter;
    private AICourseContract.AICoursePresenter outlinePresenter;
    @BindView(R.id.tv_redPackage)
    TextView tv_redPackage;
    @BindView(R.id.tv_course_header_title)
    TextView mCourseTitleTv;/*标题*/
    @BindView(R.id.tv_course_header_open_time)
    TextView mCourseOpenTimeTv;/*开课时间*/
    @BindView(R.id.tv_course_header_validity)
    TextView mValidityTv;/*有效期从至： 有效期至：*/
    @BindView(R.id.tv_course_header_teacher)
    TeacherInfoView mTeacherTv;
    @BindView(R.id.tv_course_header_has_count)
    TextNumView mCourseHasCountTv; /*已更新  */
    @BindView(R.id.tv_course_header_over_count)
    TextNumView mCourseOverCountTv;/*已完课*/
    @BindView(R.id.tv_course_header_new_count)
    TextNumView mNewOnlineCountTv;/*新上线*/
    @BindView(R.id.course_detail_head_bar)
    CommonHeadBar mHeadBar;
    @BindView(R.id.rl_course_header_summary_container)
    View mHeaderSummaryContainer;
    @BindView(R.id.ll_course_header_bottom_btn_container)
    View mMaterialBtnEtcContainer;/*底部资料区域*/
    @BindView(R.id.ll_course_header_homework)
    LinearLayout llCourseHeaderHomeWork;
    @BindView(R.id.ll_course_header_discuss)
    LinearLayout llCourseHeaderDiscuss;

    @BindView(R.id.iv_course_scroll_2_top)
    View mScroll2TopView;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.rl_course_header_container)
    RelativeLayout rl_course_header_container;

    @BindView(R.id.fl_course_tree_container)
    ViewGroup mTreeViewContainer;


    @BindView(R.id.cons_ai_course_current_lesson)
    ConstraintLayout consAiCourseCurrentLesson;/*当前闯关位置*/
    @BindView(R.id.tv_ai_course_current_lesson_title)
    TextView tvAiCourseCurrentLessonTitle;/*当前闯关名称*/
    @BindView(R.id.tv_ai_course_current_lesson_describe)
    TextView tvAiCourseCurrentLessonDescribe;/*当前闯关描述*/
    @BindView(R.id.tv_ai_course_current_lesson_button)
    TextView tvAiCourseCurrentLessonButton;/*当前闯关跳转按钮*/
    /**
     * Header height minus head bar height, in pixels: the app bar offset at which the header
     * counts as fully collapsed. It stays 0 until the first layout pass.
     */
    private int headerScrollRange;
    /**
     * Both set in showCourse only when the latest lesson has a link name, and passed to
     * openAiVideo by the current-lesson button, so they can still be null then.
     */
    private String linkId;
    private String aiResourceId;

    /**
     * Target handed to openWebPage when the red packet label is tapped; set by showRecordPage or
     * showWithdrawPage.
     */
    private String redPacketId;
    /**
     * Created lazily by hideEmptyView and dismissed by showErrorView.
     */
    private Dialog loadingDialog;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.imgTopNote)
    ImageView imgTopNote;
    @BindView(R.id.rlKnowledge)
    RelativeLayout rlKnowledge;
    @BindView(R.id.knowledgeMapContent)
    KnowledgeMapContent knowledgeMapContent;
    @BindView(R.id.frame_bottom_btn_container)
    FrameLayout frameBottomBtnContainer;

    /**
     * Kept as a field so the scroll-to-top button can jump the list back to position 0.
     */
    private LinearLayoutManager linearLayoutManager;
    KnowledgeMapContract.Presenter lessonPresenter;

    @BindView(R.id.vCover)
    View vCover;
    /******************************end of chapter mode***********************/


    private List<PublicClassInfo.TeacherInfo> toTeacherInfoList(List<CourseDetailResponse.TeacherInfosBean> teacherInfosBeanList) {
        // Maps each course teacher bean (id, name, icon) to the TeacherInfo type that
        // TeacherInfoView takes, keeping the order. A null or empty input yields an empty list,
        // never null.
        List<PublicClassInfo.TeacherInfo> teacherInfoList = new ArrayList<>();
        if (teacherInfosBeanList != null && !teacherInfosBeanList.isEmpty()) {
            for (int i = 0; i< teacherInfosBeanList.size(); i++) {
                CourseDetailResponse.TeacherInfosBean src = teacherInfosBeanList.get(i);
                PublicClassInfo.TeacherInfo teacherInfo = new PublicClassInfo.TeacherInfo();
                teacherInfo.teacherId = src.getTid();
                teacherInfo.teacherName = src.getTnme();
                teacherInfo.userIcon = src.getTion();
                teacherInfoList.add(teacherInfo);
            }
        }
        return teacherInfoList;
    }

    /**
     * Must run after ButterKnife.bind, because every view used here is a bound field.
     */
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        mClassDetailTreeRv.setLayoutManager(linearLayoutManager);
        treeAdapter = new CourseDetailTreeAdapter();
        treeAdapter.setLessonClickListener(new ItemCallback<LessonListBean>() {
            @Override
            public void accept(LessonListBean lessonListBean) {
                // AI lessons whose status is "unlock" only show a tip; other AI lessons open the
                // AI course page and normal lessons open the single-lesson page. The click is
                // tracked in all three cases.
                if (lessonListBean.isAiVod()) {
                    if (lessonListBean.getLessonAiLearnStatus().equals("unlock")) {
                        showToast(AppRes.getString(R.string.ai_course_single_unlock_tips), ToastManager.TOAST_TYPE.ATTENTION);
                    } else {
                        ActivityNavigator.openAiCourseDetail(CourseDetailActivity.this, lessonListBean.getGoodsId(), lessonListBean.getLessonId(), lessonListBean.getClassId());
                    }
                } else {
                    ActivityNavigator.openCourseSingleDetail(CourseDetailActivity.this, lessonListBean.getGoodsId(), lessonListBean.getLessonId(), lessonListBean.getClassId());
                }
                //卡片点击打点
                CardPageTracker.trackCurriculumClick(lessonListBean.getLessonId(), lessonListBean.getLessonType(), lessonListBean.getLessonName());
            }
        });
        treeAdapter.setDownloadChecker(new CourseDetailTreeAdapter.DownloadChecker() {
            @Override
            public boolean isLessonDownloaded(long classId, long lessonId) {
                // Row state comes from the presenter's isLessonPlayable for the lesson's class and
                // lesson ids.
                return presenter.isLessonPlayable(classId, lessonId);
            }
        });
        treeAdapter.setDownloadMode(true);
        mClassDetailTreeRv.setAdapter(treeAdapter);

        StickyHeaderDecoration decoration = new StickyHeaderDecoration();
        decoration.attachToRecyclerView(mClassDetailTreeRv);
        decoration.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sticky header view carries its TreeNode in its tag; a header with any other
                // tag is ignored.
                if (v.getTag() instanceof TreeNode) {
                    TreeNode node = (TreeNode) v.getTag();
                    treeAdapter.toggleExpand(node);
                }
            }
        });

        ViewGroup viewGroup = findViewById(R.id.fl_course_error_container);
        setupErrorView(viewGroup);
        hideErrorView();
        // With push enabled the discuss entry replaces homework. The homework listener is set here
        // because ll_course_header_homework is missing from the @OnClick list, yet its click still
        // lands in this activity's onClick.
        if (AppConfig.isPushEnabled()) {
            llCourseHeaderHomeWork.setVisibility(View.GONE);
            llCourseHeaderDiscuss.setVisibility(View.VISIBLE);
        } else {
            llCourseHeaderHomeWork.setVisibility(View.VISIBLE);
            llCourseHeaderHomeWork.setOnClickListener(this);
            llCourseHeaderDiscuss.setVisibility(View.GONE);
        }
        ViewTreeObserver viewTreeObserver = rl_course_header_container.getViewTreeObserver();
        // The listener is never removed, so headerScrollRange is recomputed after every layout
        // pass, for example when the header's content changes height.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerScrollRange = rl_course_header_container.getHeight()-mHeadBar.getHeight();
            }
        });
        // Fades the floating back button as the header collapses and swaps in the head bar near
        // the end. Example: header 600 px and head bar 120 px give a range of 480. An offset of
        // -240 gives 50%, so llBack has alpha 0.5 and the head bar is hidden. An offset of -440
        // gives about 91.7%, at least 90, so llBack is hidden and the head bar shown.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Clamping keeps the ratio at 1 or below even if the app bar scrolls past the
                // measured range.
                float offset = Math.abs(verticalOffset * 1.0f);
                if (offset >= headerScrollRange) {
                    offset = headerScrollRange;
                }

                float scrollRangePercent;
                // Before the first layout the range is 0; dividing would give NaN, so the ratio is
                // forced to 0 and the header is treated as expanded.
                if (headerScrollRange != 0) {
                    scrollRangePercent = offset / headerScrollRange;
                } else {
                    scrollRangePercent = 0;
                }

                float percent = 100 * scrollRangePercent;
                if (percent >= 90) {
                    llBack.setAlpha(0);
                    llBack.setVisibility(View.INVISIBLE);
                    mHeadBar.setVisibility(View.VISIBLE);
                } else {
                    llBack.setVisibility(View.VISIBLE);
                    llBack.setAlpha(1 - scrollRangePercent);
                    mHeadBar.setVisibility(View.INVISIBLE);
                }
            }
        });
        imgTopBack.setOnClickListener(v->finish());
    }

    /**
     * Edits the scroll flags of the app bar's first child and sets the params back so the change
     * takes effect. SCROLL with EXIT_UNTIL_COLLAPSED lets the header collapse as the list scrolls;
     * flags 0 pin it open. onCreate and onNewIntent lock it, and showOutline unlocks it once the
     * tree has content.
     */
    private void setAppBarScrollable(final boolean scrollable) {
        AppBarLayout.LayoutParams mAppBarChildAt = (AppBarLayout.LayoutParams) mAppBarLayout.getChildAt(0).getLayoutParams();
        if (scrollable) {
            mAppBarChildAt.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mAppBarLayout.getChildAt(0).setLayoutParams(mAppBarChildAt);
        } else {
            mAppBarChildAt.setScrollFlags(0);
            mAppBarLayout.getChildAt(0).setLayoutParams(mAppBarChildAt);
        }
    }

    /**
     * Called from showCourse only for AI courses. The head bar's right button and imgTopNote both
     * open the product detail for the current productId. The right button is set only if the head
     * bar supplies one. Repeat calls replace the listeners rather than adding to them.
     */
    private void showHelpEntry() {
        mHeadBar.getRightBtnContainer().setVisibility(View.VISIBLE);
        if (mHeadBar.getRightBtn() != null) {
            mHeadBar.getRightBtn().setImageResource(R.drawable.mycoin_icon_help_black);
            mHeadBar.getRightBtn().setVisibility(View.VISIBLE);
            mHeadBar.getRightBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openProductDetailWithSales(CourseDetailActivity.this, "", productId, "");
                }
            });
        }
        imgTopNote.setVisibility(View.VISIBLE);
        imgTopNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openProductDetailWithSales(CourseDetailActivity.this, "", productId, "");
            }
        });
    }

    /**
     * The dialog and its views are built once. The join button routes to this activity's onClick
     * under btn_course_detail_join_qq_group, and the size comes from two dimension resources. A
     * null group id is shown as an empty string after the label.
     */
    private void showQqGroupDialog(String qqGroupId) {
        if (joinQqGroupDialog == null) {
            joinQqGroupDialog = new Dialog(this);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_course_detail_join_qq_group, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    (int) getResources().getDimension(R.dimen.x502),
                    (int) getResources().getDimension(R.dimen.x446));
            joinQqGroupDialog.setContentView(contentView, layoutParams);
            joinQqGroupDialog.setCancelable(true);

            contentView.findViewById(R.id.btn_course_detail_join_qq_group).setOnClickListener(this);
            qqGroupIdTv = contentView.findViewById(R.id.tv_course_detail_qq_group_id);
        }
        qqGroupId = qqGroupId == null ? "" : qqGroupId;
        qqGroupIdTv.setText(String.format("官方交流群：%s", qqGroupId));
        joinQqGroupDialog.show();

    }

    /**
     * 加入QQ群
     */
    private boolean joinQqGroup(String qqGroupId) {
        // onClick closes the dialog only when this returns true, so the dialog stays open if the
        // navigator reports failure.
        return ActivityNavigator.openExternalUrl(this, qqGroupId);
    }

    /**
     * Shows the empty-tree view and sizes the tree container to fill the space from its top down
     * to the root's bottom. Example: root 1800 px with the container at top 700 gives 1100 px,
     * while the list wraps its content. showOutline restores MATCH_PARENT.
     */
    @Override
    public void showLoadingView() {
        mEmptyTreeWarnView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = mTreeViewContainer.getLayoutParams();
        layoutParams.height = mRootContainer.getHeight() - mTreeViewContainer.getTop();
        mTreeViewContainer.setLayoutParams(layoutParams);
        layoutParams = mClassDetailTreeRv.getLayoutParams();
        layoutParams.height =  ViewGroup.LayoutParams.WRAP_CONTENT;
        mClassDetailTreeRv.setLayoutParams(layoutParams);
    }
    /********************************start of chapter mode*************************************/

    /**
     * 显示章节数据
     */
    @Override
    public void showMap(KnowledgeMapData data) {
        // Stored for later use by the class picker dialog and selectClass. The panel appears only
        // when the display flag is set and there is at least one class. With several classes the
        // previously selected index is kept (0 on first load) and the filter is shown; with
        // exactly one class the index is forced to 0 and the filter is hidden.
        knowledgeMapData = data;
        if (data!= null && data.getData() != null
                && data.getData().display
                && data.getData().classInfos!=null
                && data.getData().classInfos.size() > 0) {
            rlKnowledge.setVisibility(View.VISIBLE);
            knowledgeMapContent.showLessonMode();
            if (data.getData().classInfos.size() > 1) {
                selectedClassId = data.getData().classInfos.get(selectedClassIndex).classId;
                llFilter.setVisibility(View.VISIBLE);
                tvFilter.setText(data.getData().classInfos.get(selectedClassIndex).className);
            } else if (data.getData().classInfos.size() == 1) {
                selectedClassIndex = 0;
                selectedClassId = data.getData().classInfos.get(selectedClassIndex).classId;
                llFilter.setVisibility(View.GONE);
                tvFilter.setText(data.getData().classInfos.get(selectedClassIndex).className);
            }
            llFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llFilter.setSelected(true);
                    // The dialog gets the current index to mark as chosen. Both the select and the
                    // cancel path clear the filter's selected state, which was set just before the
                    // dialog opened.
                    CustomDialogs.showKnowledgeMapDialog(CourseDetailActivity.this, knowledgeMapData.getData().classInfos,selectedClassIndex , new ClassSelectListener() {
                        @Override
                        public void onSelected(int position) {
                            selectClass(position);
                            llFilter.setSelected(false);
                        }

                        @Override
                        public void cancel() {
                            llFilter.setSelected(false);
                        }
                    });
                }
            });
            // Chapter data and the cover click target are updated only when a class matches
            // selectedClassId; the cover opens the full map for that class.
            for (KnowledgeMapData.ClassInfos classInfos: data.getData().classInfos) {
                if (selectedClassId == classInfos.classId ) {
                    knowledgeMapContent.setChapterData(classInfos,selectedClassId,productId);
                    vCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityNavigator.openKnowledgeMap(CourseDetailActivity.this, selectedClassId, productId, true);
                        }
                    });
                    break;
                }
            }
        } else {
            rlKnowledge.setVisibility(View.GONE);
        }
    }
    /**
     * Part of the view contract; in this activity it navigates to the login screen.
     */
    @Override
    public void hideLoadingView() {
        ActivityNavigator.openLogin(CourseDetailActivity.this);
    }

    /**
     * Index into knowledgeMapData's classInfos, shared by showMap, selectClass and the picker
     * dialog, and kept across map reloads.
     */
    private int selectedClassIndex;
    public KnowledgeMapData knowledgeMapData;
    /**
     * Requires position to be less than the class count. Example: with 3 classes, position 2
     * selects the third class, updates the filter label and reloads the chapter panel. Any
     * out-of-range position or missing map data hides the panel instead. Unlike showMap, the
     * filter stays visible here.
     */
    public void selectClass(int position) {
        if (knowledgeMapData!= null && knowledgeMapData.getData() != null
                && knowledgeMapData.getData().display
                && knowledgeMapData.getData().classInfos!=null
                && knowledgeMapData.getData().classInfos.size() > position) {
            rlKnowledge.setVisibility(View.VISIBLE);
            knowledgeMapContent.showLessonMode();
            selectedClassId = knowledgeMapData.getData().classInfos.get(position).classId;
            selectedClassIndex = position;
            llFilter.setVisibility(View.VISIBLE);
            tvFilter.setText(knowledgeMapData.getData().classInfos.get(position).className);
            for (KnowledgeMapData.ClassInfos classInfos: knowledgeMapData.getData().classInfos) {
                if (selectedClassId == classInfos.classId ) {
                    knowledgeMapContent.setChapterData(classInfos,selectedClassId,productId);
                    vCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityNavigator.openKnowledgeMap(CourseDetailActivity.this, selectedClassId, productId, true);
                        }
                    });
                    break;
                }
            }
        } else {
            rlKnowledge.setVisibility(View.GONE);
        }
    }
    /**
     * Product currently shown; 0 until onRefreshData reads it from the intent.
     */
    private long productId;
    private long selectedClassId;
    /*****************************end of chapter mode*************************************/
    /*****************************start of record mode************************************/

    public void loadRedPacket(long productId) {
        // Does nothing until onCreate has created the red packet presenter. The label text and
        // target are set by showRecordPage or showWithdrawPage.
        if (redPacketPresenter != null) {
            redPacketPresenter.loadEntrance(productId);
        }
    }

    /**
     * Resume-last-lesson state, filled by showCourse and read by the current-lesson button. The
     * type starts empty and falls back to "vod". latestLessonId and latestLessonIdAlt get the same
     * lesson id in showCourse: the first is sent to reportPlayback and the second to openAiVideo.
     */
    private String latestLessonType = "";
    private long latestLessonId;
    private long latestLessonIdAlt;
    private long latestClassId;

    /*****************************end of record mode************************************/
    @Override
    public void showLoading() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * Shows the red packet label with the course red packet text; the given text becomes the page
     * opened on click.
     */
    @Override
    public void showRecordPage(String text) {
        ViewUtils.visibleView(tv_redPackage);
        ViewUtils.setText(tv_redPackage, "课程红包");
        redPacketId = text;
    }

    /**
     * Hides the red packet label. showCourse also calls it for any lesson category other than
     * "lure".
     */
    @Override
    public void onLoadFailed() {
        ViewUtils.goneView(tv_redPackage);
    }

    /**
     * Shows the loading dialog, creating it on first use; a dialog that is already showing is left
     * as it is.
     */
    @Override
    public void hideEmptyView() {
        if (loadingDialog == null) {
            loadingDialog = CustomDialogBuilder.from(CourseDetailActivity.this).createLoadingDialog(true, "加载中...");
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Feeds the tree adapter, then returns both the container and the list to MATCH_PARENT
     * (undoing showLoadingView's sizing) and lets the header collapse.
     */
    @Override
    public void showOutline(List<TreeNode> nodes) {
        treeAdapter.setTreeNodes(nodes);
        ViewGroup.LayoutParams layoutParams = mTreeViewContainer.getLayoutParams();
        layoutParams.height =  ViewGroup.LayoutParams.MATCH_PARENT;
        mTreeViewContainer.setLayoutParams(layoutParams);
        layoutParams = mClassDetailTreeRv.getLayoutParams();
        layoutParams.height =  ViewGroup.LayoutParams.MATCH_PARENT;
        mClassDetailTreeRv.setLayoutParams(layoutParams);
        setAppBarScrollable(true);
    }

    @Override
    public void showDetail(AICourseSingleDetailResponse.AICourseSingleDetailBean bean) {

    }

    /**
     * The red packet decision runs before the null check, so it happens even when the card is
     * missing. A null card returns early and also skips the knowledge map request and the
     * discussion icon styling at the end.
     */
    @Override
    public void showCourse(CourseDetailResponse.CourseCardBean courseCardBean, CourseDetailResponse.CourseOutlineBean courseOutlineBean, @LessonCategory String lessonCategory) {
        if ("lure".equals(lessonCategory)) {
            loadRedPacket(productId);
        } else {
            onLoadFailed();
        }
        if (courseCardBean == null) {
            return;
        }

        mCourseTitleTv.setText(courseCardBean.getGoodsName());

        // The open time is shown only when the type is "lessonOpenTime" and a display string
        // exists.
        boolean isOpenCourse = "lessonOpenTime".equals(courseCardBean.getTimeShowType()) && !TextUtils.isEmpty(courseCardBean.getOpenTimeDisplay());
        if (isOpenCourse) {
            mCourseOpenTimeTv.setText(String.format("开课时间：%s", courseCardBean.getOpenTimeDisplay()));
            mCourseOpenTimeTv.setVisibility(View.VISIBLE);
        } else {
            mCourseOpenTimeTv.setVisibility(View.GONE);
        }

        // A start time above 0 shows a start-to-end range; otherwise only the end date is shown.
        if (courseCardBean.getValidStartTime() > 0) {
            mValidityTv.setText("有效期：" + DateTimeUtils.getTimeStrYerMonDat(courseCardBean.getValidStartTime()) + "-" + DateTimeUtils.getTimeStrYerMonDat(courseCardBean.getValidEndTime()));
        } else {
            mValidityTv.setText(String.format("有效期至：%s", DateTimeUtils.getTimeStrYerMonDat(courseCardBean.getValidEndTime())));
        }

        List<CourseDetailResponse.TeacherInfosBean> teacherInfosBeans = courseCardBean.getTeacherInfos();
        if (teacherInfosBeans != null && teacherInfosBeans.size() > 0) {
            mTeacherTv.setData(toTeacherInfoList(teacherInfosBeans));
            mTeacherTv.setVisibility(View.VISIBLE);
        } else {
            mTeacherTv.setVisibility(View.GONE);
        }

        // The updated and finished counters are hidden only when both counts are 0 or below. If
        // either is positive, both are shown, so a 0 can appear beside a positive count.
        if (courseCardBean.getAddLessonCount() <= 0 && courseCardBean.getFinishLessonCount() <= 0) {
            mCourseHasCountTv.setVisibility(View.GONE);
            mCourseOverCountTv.setVisibility(View.GONE);
        } else {
            mCourseHasCountTv.setData("已更新", courseCardBean.getAddLessonCount());
            mCourseOverCountTv.setData("已完课", courseCardBean.getFinishLessonCount());
            mCourseHasCountTv.setVisibility(View.VISIBLE);
            mCourseOverCountTv.setVisibility(View.VISIBLE);
        }

        if (courseCardBean.getNewOnlineLessonCount() > 0) {
            mNewOnlineCountTv.setData("新上线", courseCardBean.getNewOnlineLessonCount());
            mNewOnlineCountTv.setVisibility(View.VISIBLE);
        } else {
            mNewOnlineCountTv.setVisibility(View.GONE);
        }


        // AI courses get the help entry and lose the material/homework button row.
        if (courseCardBean.isAiVod()) {
            showHelpEntry();
            mMaterialBtnEtcContainer.setVisibility(View.GONE);
        } else {
            mMaterialBtnEtcContainer.setVisibility(View.VISIBLE);
        }


        // Without a latest lesson name the resume card and the knowledge panel are hidden. The
        // requestMap call below can show the panel again through showMap.
        if (courseOutlineBean == null || courseOutlineBean.getCourseLessonLearnLatest() == null || TextUtils.isEmpty(courseOutlineBean.getCourseLessonLearnLatest().getLessonName())) {
            consAiCourseCurrentLesson.setVisibility(View.GONE);
            rlKnowledge.setVisibility(View.GONE);
        } else {
            // An empty lesson type is treated as "vod" for the later playback report.
            if (TextUtils.isEmpty(courseOutlineBean.getCourseLessonLearnLatest().getLessonType())) {
                latestLessonType = "vod";
                latestLessonId = courseOutlineBean.getCourseLessonLearnLatest().getLessonId();
            } else {
                latestLessonType = courseOutlineBean.getCourseLessonLearnLatest().getLessonType();
                latestLessonId = courseOutlineBean.getCourseLessonLearnLatest().getLessonId();
            }
            latestClassId = courseOutlineBean.getCourseLessonLearnLatest().getClassId();
            latestLessonIdAlt = courseOutlineBean.getCourseLessonLearnLatest().getLessonId();
            tvAiCourseCurrentLessonTitle.setText(courseOutlineBean.getCourseLessonLearnLatest().getLessonName());
            // With no link name, the description text and linkId/aiResourceId keep whatever an
            // earlier call set.
            if (!TextUtils.isEmpty(courseOutlineBean.getCourseLessonLearnLatest().getLinkName())) {
                String linkName = courseOutlineBean.getCourseLessonLearnLatest().getLinkName();
                linkId = courseOutlineBean.getCourseLessonLearnLatest().getLinkId();
                aiResourceId = courseOutlineBean.getCourseLessonLearnLatest().getAiResourceId();
                String text = String.format(AppRes.getString(R.string.ai_course_detail_current_progress), linkName);
                int textLength = text.length();
                int linkNameLength = linkName.length();
                ForegroundColorSpan span = new ForegroundColorSpan(AppRes.getColor(R.color.cl_ffff7422));
                SpannableStringBuilder textBuilder = new SpannableStringBuilder();
                //设置每一段文字的颜色
                textBuilder.append(text);
                // Colours the last linkName length plus 2 characters of the formatted text.
                // Example: text of 20 characters and a 4-character link name give span 14 to 20.
                // The range relies on the link name falling within that tail of the string
                // resource.
                textBuilder.setSpan(span, textLength - linkNameLength - 2, textLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvAiCourseCurrentLessonDescribe.setText(textBuilder);
            }
            consAiCourseCurrentLesson.setVisibility(View.VISIBLE);
        }
        
        // The map result is rendered by showMap, which decides whether the knowledge panel becomes
        // visible.
        lessonPresenter.requestMap(0L, productId, true);
        TextView  qqTextView = findViewById(R.id.tv_course_qq_text);
        // A non-empty subtitle shows the active discussion icon with dark text, otherwise a greyed
        // icon. The same check gates the discuss click in onClick.
        if (!TextUtils.isEmpty(presenter.getSubtitle())) {
            mJoinQQGroupIcon.setImageResource(R.drawable.course_details_discuss);
            qqTextView.setTextColor(AppRes.getColor(R.color.cl_ff131313));
        } else {
            mJoinQQGroupIcon.setImageResource(R.drawable.course_details_undiscuss);
            qqTextView.setTextColor(AppRes.getColor(R.color.cl_ff888888));
        }

    }

    /**
     * Dismisses the loading dialog only if hideEmptyView created it.
     */
    @Override
    public void showErrorView() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {

    }

    public void showMessage(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideErrorView3() {
        hideErrorView();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_course_header_cache_video, R.id.ll_course_header_cache_material, R.id.ll_course_header_screen_shot, R.id.ll_course_header_discuss, R.id.iv_course_scroll_2_top, R.id.tv_redPackage, R.id.tv_ai_course_current_lesson_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_course_detail_join_qq_group :
                // The group is joined with the presenter's subtitle, and the dialog closes only on
                // success.
                if (joinQqGroup(presenter.getSubtitle())) {
                    joinQqGroupDialog.dismiss();
                }
                break;
            case R.id.iv_course_scroll_2_top:
                // The list and the app bar are reset separately; scrolling the list alone would
                // leave the header collapsed.
                linearLayoutManager.scrollToPosition(0);
                mAppBarLayout.setExpanded(true);
                break;
            case R.id.ll_course_header_cache_video:
                //缓存按钮
                ActivityNavigator.openSingleCourse(this, presenter.getCourseId(), presenter.getLessonTitle());
                CardPageTracker.trackCacheButtonClick();
                break;
            case R.id.ll_course_header_cache_material:
                //资料管理
                ActivityNavigator.openSingleCourseNotes(this, presenter.getCourseId(), presenter.getLessonTitle());
                CardPageTracker.trackDataManagementClick();
                break;
            case R.id.ll_course_header_screen_shot:
                //错题&截屏
                ActivityNavigator.openErrorNoteLessonsShot(this, presenter.getCourseId());
                CardPageTracker.trackScreenshotClick();
                break;

            case R.id.ll_course_header_homework:
                //课后习题（跳转H5）
                String subTitle = presenter.getTitle();
                // The homework scheme comes from presenter.getTitle(); when it is empty the tap
                // does nothing.
                if (!TextUtils.isEmpty(subTitle)) {
                    SchemeRouter.openScheme(CourseDetailActivity.this, subTitle);
                }
                break;
            case R.id.ll_course_header_discuss:
                //官方交流群
                if (!TextUtils.isEmpty(presenter.getSubtitle())) {
                    // The dialog opens only when the subtitle is non-empty, but the click is
                    // tracked either way.
                    showQqGroupDialog(presenter.getCoverUrl());
                }
                CardPageTracker.trackCommunicationClick();
                break;
            case R.id.tv_redPackage:
                ActivityNavigator.openWebPage(this, "课程红包", redPacketId);
                // The red packet click is logged with the product id as a string and the
                // presenter's lesson title. A JSON failure is only printed, after the page has
                // already been opened.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("product_id", productId+"");
                    jsonObject.put("product_name", presenter.getLessonTitle());
                    StatLogger.logJson("LessonEnvelope_click", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_ai_course_current_lesson_button:
                // The playback report is skipped when either presenter is missing, but the AI
                // video opens in all cases.
                if (outlinePresenter != null && presenter != null) {
                    outlinePresenter.reportPlayback(presenter.getCourseId(), latestLessonId, latestLessonType);
                }
                ActivityNavigator.openAiVideo(this, aiResourceId, "", latestLessonIdAlt, productId, latestClassId, linkId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);

        unbinder = ButterKnife.bind(this);
        StatusBarUtils.makeStatusBarTranslucentWithDarkIcons(this, true);
        initView();
        presenter = new CourseDetailPresenter(this);
        lessonPresenter = new KnowledgeMapPresenter(this);
        redPacketPresenter = new EntrancePresenterImpl(this);
        outlinePresenter = new AICourseSingleDetailPresenter(this);
        setAppBarScrollable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        if (redPacketPresenter != null) {
            redPacketPresenter.onDestroy();
        }
        unbinder.unbind();
        if (lessonPresenter != null) {
            lessonPresenter.onDestroy();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        setAppBarScrollable(false);
    }

    @Override
    protected void onRefreshData() {
        showLoading();
        productId = getIntent().getLongExtra(EXTRA_PRODUCT_ID, 0);
        presenter.onLessonSelected(productId);
        presenter.refresh();
        mEmptyTreeWarnView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefreshData();
        treeAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the error view to the network-unavailable state.
     */
    @Override
    public void onRefreshDone() {
        setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
    }

    @Override
    public void showToast(String msg, ToastManager.TOAST_TYPE type) {
        if(type == ToastManager.TOAST_TYPE.ERROR && TextUtils.isEmpty(msg))
            msg = getString(R.string.no_internet_available);
        super.showToast(msg, type);
    }

    /**
     * Same as showRecordPage but with the withdraw label; the content becomes the page opened on
     * click.
     */
    @Override
    public void showWithdrawPage(String content) {
        ViewUtils.visibleView(tv_redPackage);
        ViewUtils.setText(tv_redPackage, "红包提现");
        redPacketId = content;
    }

    /**
     * Callback for the knowledge map class picker: onSelected receives an index into classInfos,
     * and cancel means the dialog closed without a choice.
     */
    public interface ClassSelectListener {
        void onSelected(int index);
        void cancel();
    }
}
