/*
 * Shows a product's syllabus inside a RelativeLayout: either up to three classes or up to three
 * lessons in one RecyclerView, with hints for free trial lessons and for more content, and links
 * to the full syllabus screens. Data arrives through setData, which either shows the product
 * detail's own outline or, for season sale modes with certain buy types, asks a
 * ProductSyllabusPresenter built with this view to update the selection; the view's showSyllabus
 * callback passes an outline on to showOutline. setSkillData shows an outline directly.
 * showOutline picks the class or lesson list by goods type and count, and the optional
 * PageCallback is notified as lists appear. Clicking a free lesson logs a stat event, requests its
 * video URL through FreeUrlRepository and opens the recorded-video screen.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.product.BuyTypes;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.bean.product.ProductDetailDataBean;
import com.lorrorex.courser.bean.product.ProductDetailSyllabusListData;
import com.lorrorex.courser.bean.product.SkillProductDetailBean;
import com.lorrorex.courser.bean.product.SyllabusFreeUrlBean;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.bean.studycenter.LessonListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.mvp.callback.LessonListCallback;
import com.lorrorex.courser.mvp.callback.PageCallback;
import com.lorrorex.courser.contract9.SyllabusContract;
import com.lorrorex.courser.mvp.impl.CourseSelection;
import com.lorrorex.courser.mvp.impl.FreeUrlRepository;
import com.lorrorex.courser.campus.presenter.ProductSyllabusPresenter;
import com.lorrorex.courser.product.adapter.syllabus.SyllabusAdapter;
import com.lorrorex.courser.product.adapter.syllabus.SyllabusCourseAdapter;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SyllabusView extends RelativeLayout implements SyllabusContract.SyllabusView2 {
    @BindView(R.id.iv_syllabus_icon)
    ImageView ivSyllabusIcon;
    @BindView(R.id.tv_byclass_title)
    TextView tvByclassTitle;
    @BindView(R.id.ll_syllabus)
    RelativeLayout llSyllabus;
    @BindView(R.id.rv_syllabus)
    RecyclerView rvSyllabus;
    @BindView(R.id.rl_view_more)
    RelativeLayout rlviewMore;
    @BindView(R.id.weHaveMoreHintTV)
    TextView weHaveMoreHintTV;
    @BindView(R.id.freeHintTV)
    TextView freeHintTV;
    /**
     * 免费视频 播放器跳转监听回调
     */
    private LessonListCallback previewListener;
    /**
     * Fetches free video URLs for preview lessons; previewListener is its only user.
     */
    private FreeUrlRepository presenter;
    private SyllabusCourseAdapter classAdapter;
    private SyllabusAdapter lessonAdapter;
    /**
     * visibleClasses and visibleLessons are the lists handed to the adapters: either the full
     * lists or subList views of their first three entries.
     */
    private List<CourseDetailResponse.CourseClassListBean> visibleClasses;
    private List<LessonListBean> visibleLessons;
    private List<LessonListBean> lessons;
    private Context context;
    private PageCallback controller;
    /**
     * The count passed to showLessons: the first class's lesson list size for single-class
     * courses, or the outline's lesson count for multi-lesson goods.
     */
    private int lessonCount;
    private RelativeLayout rootView;

    private long goodsId;
    private ProductSyllabusPresenter multiPresenter;
    /**
     * Item ids of the selected courses, filled by setSelectMultiCourse and passed to every
     * syllabus navigation; it stays null until that method runs with a non-empty selection.
     */
    private List<Long> selectedCourseIds;

    private int buyType;
    /**
     * Each decoration is created at most once and reused across calls.
     */
    private CouponItemDecoration lessonDecoration;
    private CouponItemDecoration classDecoration;
    /**
     * Display mode from the goods info or setSkillData, passed to the lesson adapter and to
     * navigation; it is 0 until set.
     */
    private int aiVodMode = 0;
    private Unbinder unbinder;
    private boolean showPhase;
    /**
     * Set only by setData and read by loadSyllabus.
     */
    private ProductDetailDataBean.DataBean productDetail;
    private SkillProductDetailBean.Rpbd skillDetail;

    public SyllabusView(Context context) {
        this(context, null);
    }

    public SyllabusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyllabusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with attachToRoot true returns this view; binding must come before initViews,
        // which uses the bound fields.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.syllabus_layout, this, true);
        unbinder = ButterKnife.bind(rootView);
        initViews();
    }

    private void loadSyllabus(ArrayList<CourseSelection> selectedCourses) {
        // Only the two season sale modes combined with one of four buy types go through the
        // presenter; for example single_season with ORDERBUY calls setSelectMultiCourse, while
        // single_season with any other buy type, or any other sale mode, shows
        // productDetail.syllabus at once.
        if ("multi_season".equals(productDetail.goodsInfo.saleModeType) || "single_season".equals(productDetail.goodsInfo.saleModeType)) {
            if (BuyTypes.COUPONBUY.value() == buyType || BuyTypes.CMSBUY.value() == buyType || BuyTypes.TEACHERBUY.value() == buyType || BuyTypes.ORDERBUY.value() == buyType) {
                // If the selection is null or empty, setSelectMultiCourse returns at once and this
                // call shows no outline.
                setSelectMultiCourse(goodsId, selectedCourses);
            } else {
                showOutline(productDetail.syllabus);
            }
        } else {
            showOutline(productDetail.syllabus);
        }
    }

    private void showCourseClasses(List<CourseDetailResponse.CourseClassListBean> classes, int classCount) {
        // When the controller reports no more content it is told onLoadMore; while it reports
        // more, nothing is called.
        if (controller != null) {
            if (!controller.hasMore()) {
                controller.onLoadMore();
            }
        }
        // The view-more row is always shown for classes, unlike the lesson path, which hides it at
        // a count of three or fewer.
        rlviewMore.setVisibility(VISIBLE);

        // Both the reported count and the list size must reach 3 to cut the list; for example
        // count 5 with 4 classes shows the first 3, while count 5 with 2 classes shows both.
        if (classCount >= 3 && classes.size() >= 3) {
            visibleClasses = classes.subList(0, 3);
        } else {
            visibleClasses = classes;
        }
        if (classAdapter == null) {
            classAdapter = new SyllabusCourseAdapter();
        }
        // The divider is added only on the first call, so repeated calls do not stack decorations.
        if (classDecoration == null) {
            classDecoration = new CouponItemDecoration(rvSyllabus.getContext(), 1, 0, 1)
                    .withDivider(R.color.cl_ffffff, 30, 0, 0);
            rvSyllabus.addItemDecoration(classDecoration);
        }

        // Setting the adapter on every call lets this method take over the RecyclerView after the
        // lesson path has used it.
        rvSyllabus.setAdapter(classAdapter);
        classAdapter.setItems(visibleClasses);
        classAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<CourseDetailResponse.CourseClassListBean>() {
            @Override
            public void onItemClick(View view, int position, CourseDetailResponse.CourseClassListBean courseClass) {
                // The clicked class's id goes to the syllabus screen together with the goods id,
                // selected course ids, buy type and display mode.
                long currentClassId = courseClass.getClassId();
                ActivityNavigator.openProductSyllabus(getContext(), goodsId, selectedCourseIds, currentClassId, buyType, aiVodMode);

            }
        });
    }

    /**
     * The second argument is the count compared with 3; both callers pass a lesson count.
     */
    private void showLessons(List<LessonListBean> lessons, int classCount) {
        if (controller != null) {
            if (!controller.hasMore()) {
                controller.onLoadMore();
            }
        }

        // A count above 3 shows the view-more row and at most the first three lessons; for example
        // count 7 with 7 lessons shows 3, while count 3 shows all and hides the row. A null list
        // passes through unchanged.
        if (classCount > 3) {
            rlviewMore.setVisibility(VISIBLE);
            if (lessons == null || lessons.size() < 3) {
                visibleLessons = lessons;
            } else {
                visibleLessons = lessons.subList(0, 3);
            }
        } else {
            rlviewMore.setVisibility(GONE);
            visibleLessons = lessons;
        }
        // The controller becomes the arrow click listener only when the adapter is first made, so
        // setController must be called before the first lesson list is shown for it to take
        // effect.
        if (lessonAdapter == null) {
            lessonAdapter = new SyllabusAdapter();
            lessonAdapter.setArrowClickListener(controller);
        }
        // The divider is created once and added only if that first call has more than one visible
        // lesson; later calls skip it because the field is already set.
        if (lessonDecoration == null) {
            lessonDecoration = new CouponItemDecoration(rvSyllabus.getContext(), 1, 0, 1)
                    .withDivider(R.color.cl_fff0f0f0, 2, 0, 0);
            if (visibleLessons != null && visibleLessons.size() > 1) {
                rvSyllabus.addItemDecoration(lessonDecoration);
            }
        }

        rvSyllabus.setAdapter(lessonAdapter);
        lessonAdapter.setDisplayMode(aiVodMode);
        lessonAdapter.setExpandable(showPhase);
        lessonAdapter.setItems(visibleLessons);
        // The free video listener given to the adapter is previewListener, which requests the URL
        // and opens the recorded-video screen.
        lessonAdapter.setFreeVideoListener(previewListener);
        lessonAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<LessonListBean>() {
            @Override
            public void onItemClick(View view, int position, LessonListBean courseClass) {
                // Lesson clicks pass -1 as the class id, whereas class clicks pass the clicked
                // class's id.
                long currentClassId = -1;
                ActivityNavigator.openProductSyllabus(getContext(), goodsId, selectedCourseIds, currentClassId, buyType, aiVodMode);
            }
        });
    }


    private void initViews() {
        // The whole widget starts hidden; a caller must use setContentVisible(true) to show it.
        setContentVisible(false);
        // The bold font is loaded from the app assets on each construction and applied to the
        // title.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Roboto_Bold.ttf");
        tvByclassTitle.setTypeface(typeface);
        rvSyllabus.setLayoutManager(new LinearLayoutManager(context));
        rvSyllabus.setHasFixedSize(true);
        rvSyllabus.setNestedScrollingEnabled(false);
        rlviewMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openProductSyllabusForList(getContext(), goodsId, selectedCourseIds, buyType, aiVodMode);
            }
        });
        presenter = new FreeUrlRepository();
        previewListener = new LessonListCallback() {
            @Override
            public void onLessonList(final LessonListBean lesson) {
                // A JSON error only skips the stat event; the URL request below still runs.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("course_id", lesson.getClassId());
                    StatLogger.logJson("preview_course", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                presenter.requestFreeUrl(lesson.getClassId(), goodsId, lesson.getLessonId(), new ResultCallback2<SyllabusFreeUrlBean>() {
                    @Override
                    public void onFail(@Nullable SyllabusFreeUrlBean error) {
                        // A null error shows nothing; otherwise its msg is shown as a centred
                        // error toast.
                        if (error != null) {
                            ToastManager.getInstance().showToastCenter(error.msg, ToastManager.TOAST_TYPE.ERROR);
                        }
                    }

                    @Override
                    public void onSuccess(SyllabusFreeUrlBean data) {
                        // Success needs response code 200, a body and a non-empty URL; any other
                        // response goes to onFail with the same data, so its msg becomes the
                        // toast.
                        if (data != null && data.rpco == 200 && data.getRpbd() != null && !TextUtils.isEmpty(data.getRpbd().getVideoUrl())) {
                            String url = data.getRpbd().getVideoUrl();
                            if (!TextUtils.isEmpty(url)) {
                                // The player parameters take the title from the clicked lesson,
                                // but the lesson id, live mode and replacement flag from the
                                // response.
                                TapedVideoParam param = new TapedVideoParam.Builder()
                                        .setTitle(lesson.getLessonName())
                                        .setLiveMode(data.getRpbd().getLiveMode())
                                        .setFreeVideoUrl(url)
                                        .setLessonId(data.getRpbd().getLessonId())
                                        .setLiveVideoReplaced(data.getRpbd().isLiveVideoReplaced())
                                        .build();
                                ActivityNavigator.openNewRecorded(context, param);
                            } else {
                                onFail(data);
                            }
                        } else {
                            onFail(data);
                        }
                    }
                });
            }
        };
        // The free hint opens the same full list screen as the view-more row.
        freeHintTV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openProductSyllabusForList(getContext(), goodsId, selectedCourseIds, buyType, aiVodMode);
            }
        });
    }

    @Override
    public void showSyllabus(ProductDetailSyllabusListData syllabusListData, long goodsId) {
        // A null result is ignored; otherwise only its outline body is shown.
        if (syllabusListData == null) {
            return;
        }
        showOutline(syllabusListData.getRpbd());
    }

    public void showOutline(CourseDetailResponse.CourseOutlineBean outline) {
        if (outline == null) return;
        // The trial hint shows the count when it is positive and is hidden otherwise, whatever the
        // goods type.
        if (outline.getTrialLessonCount() > 0) {
            freeHintTV.setText("共有" + outline.getTrialLessonCount() + "讲可免费试看");
            freeHintTV.setVisibility(VISIBLE);
        } else {
            freeHintTV.setVisibility(GONE);
        }

        // Course and offline-site goods use the class list, and multi-lesson goods use the
        // outline's own lesson list; any other goods type only updates the trial hint.
        if (GoodsType.COURSE.value().equals(outline.getGoodsType()) || GoodsType.OFFLINE_SITE.value().equals(outline.getGoodsType())) {
            List<CourseDetailResponse.CourseClassListBean> classes = outline.getCourseClassList();
            int classCount = outline.getClassCount();

            if (classes != null) {
                // A single class shows its lessons directly, and any other class count shows the
                // class list; here the first class's lesson list must be non-null.
                if (classCount == 1) {
                    lessons = classes.get(0).getLessonList();
                    lessonCount = lessons.size();
                    // With no lessons, the controller, which must be set before this path runs,
                    // gets onError only if it reports more content, and the method returns with
                    // the list and the more-hint left as they were.
                    if (lessonCount == 0) {
                        if (controller.hasMore()) {
                            controller.onError();
                        }
                        return;
                    } else {
                        showLessons(lessons, lessonCount);
                    }
                    // The more-hint is hidden when there are over three lessons or the loaded
                    // lessons reach the preset count; for example 2 lessons with a preset of 6
                    // shows it, while 4 lessons hides it.
                    if (lessons.size() > 3 || lessons.size() >= classes.get(0).getPresetLessonCount()){
                        weHaveMoreHintTV.setVisibility(GONE);
                    }else{
                        weHaveMoreHintTV.setVisibility(VISIBLE);
                    }
                } else {
                    showCourseClasses(classes, classCount);
                }
            }
        } else if (GoodsType.MULTI_LESSON.value().equals(outline.getGoodsType())) {
            lessons = outline.getLessonList();
            lessonCount = outline.getLessonCount();

            showLessons(lessons, lessonCount);
            // Here only the outline's lesson count decides: above 3 hides the hint, and 3 or fewer
            // shows it.
            if (lessonCount > 3) {
                weHaveMoreHintTV.setVisibility(GONE);
            } else {
                weHaveMoreHintTV.setVisibility(VISIBLE);
            }
        }
    }

    public void setContentVisible(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinding only when unbinder is null avoids binding twice on the first attach, since the
        // constructor has already bound the fields.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(rootView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After unbind the bound view fields are null until the view is attached again.
        if (multiPresenter != null) {
            // The multi presenter exists only if setSelectMultiCourse has created it, and it is
            // destroyed before the fields are cleared.
            multiPresenter.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDetachedFromWindow();
    }

    public void setController(PageCallback controller) {
        this.controller = controller;
    }

    public void setData(int buyType, ProductDetailDataBean.DataBean productDetail, ArrayList<CourseSelection> selectedCourseItems) {
        // A null detail is ignored and keeps the earlier state.
        if (productDetail == null) {
            return;
        }
        this.productDetail = productDetail;
        // The goodsInfo null check guards only aiVodMode; the goods id read below and loadSyllabus
        // also read goodsInfo, so it must be non-null.
        if (productDetail != null && productDetail.goodsInfo != null) {
            aiVodMode = productDetail.goodsInfo.isAiVod;
        }
        this.buyType = buyType;
        goodsId = productDetail.goodsInfo.prid;
        showPhase = productDetail.isShowPhase;

        loadSyllabus(selectedCourseItems);
    }

    public void setSelectMultiCourse(Long courseId, ArrayList<CourseSelection> selectedCourseItems) {
        // A null or empty selection leaves selectedCourseIds and the presenter untouched.
        if (selectedCourseItems == null || selectedCourseItems.size() == 0) {
            return;
        }
        MyLogger.e("======SyllabusView:", "setSelectMultiCourse");
        if (selectedCourseIds == null) {
            selectedCourseIds = new ArrayList<>();
        }
        // The id list is reused and cleared, so each call replaces the selection instead of adding
        // to it; items with ids 11 and 12 make it [11, 12].
        selectedCourseIds.clear();
        for (int i = 0; i < selectedCourseItems.size(); i++) {
            selectedCourseIds.add(selectedCourseItems.get(i).getItemId());
        }
        // The presenter is made once with this view and reused for later selection updates.
        if (multiPresenter == null) {
            multiPresenter = new ProductSyllabusPresenter(this);
        }

        multiPresenter.updateSyllabusSelection(courseId, selectedCourseIds);
    }


    /**
     * Skill products bypass setData: productDetail is not set, and the outline is shown directly
     * with the given mode, buy type, goods id and phase flag.
     */
    public void setSkillData(CourseDetailResponse.CourseOutlineBean outine, boolean showPhase, long goodsId, int buyType, int aiVodMode) {
        this.aiVodMode = aiVodMode;
        this.buyType = buyType;
        this.goodsId = goodsId;
        this.showPhase = showPhase;
        showOutline(outine);
    }


}
