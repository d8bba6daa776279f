/*
 * Shows a product's student comments inside a RelativeLayout: a title with a count suffix, a
 * single-line row of comment tags, at most two comment items, and a link to the full evaluation
 * screen. loadAssessments stores the product id and show mode, then asks a
 * ProductCommentPresenter, built with this view, for tag counts and for the first page of
 * comments. The contract callbacks fill the title and tags (showCommentTags, showCommentEmpty) and
 * the list (showCommentItem, showCommentError). The optional LoadingCallback hears onLoaded or
 * onLoading, and detaching from the window runs release, which destroys the presenter and clears
 * the bound views.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.CommentShowMode;
import com.lorrorex.courser.bean.product.CommentTagAndCount;
import com.lorrorex.courser.bean.product.PcatBean;
import com.lorrorex.courser.bean.product.StudentCommentInfo2;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;
import com.lorrorex.courser.common.view.main.feedback.TagItem;
import com.lorrorex.courser.mvp.callback.LoadingCallback;
import com.lorrorex.courser.contract9.CommentPageContract;
import com.lorrorex.courser.campus.presenter.ProductCommentPresenter;
import com.lorrorex.courser.product.adapter.studentAssessment.StudentAssessmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 学生评价
 */
public class StudentAssessmentView extends RelativeLayout implements CommentPageContract.CommentPageView {
    @BindView(R.id.tv_assessment_title)
    TextView tvAssessmentTitle;
    @BindView(R.id.rv_stu_assessment)
    RecyclerView rvStuAssessment;
    @BindView(R.id.tv_assessment_view_more)
    TextView tvAssessmentViewMore;
    @BindView(R.id.rl_view_more)
    RelativeLayout rlViewMore;
    @BindView(R.id.tagView)
    NewTagView tagView;

    private Context context;
    /**
     * Holds the comment list from the last showCommentItem call; each call replaces it rather than
     * merging.
     */
    private List<PcatBean> pcats; // 当前评价列表数据

    /**
     * Either pcats itself or a subList view of its first two entries, so it shares storage with
     * pcats.
     */
    private List<PcatBean> visiblePcats; // 界面上可见的评价列表

    private List<TagItem> tagItems;

    private CommentPageContract.CommentPageAction presenter;

    private StudentAssessmentAdapter adapter;

    private LoadingCallback controller;

    private Unbinder unbinder;
    private RelativeLayout rootView;
    /**
     * Tags with either of these two names are left out of the tag row; the first name is also sent
     * as the tag filter for the comment list request.
     */
    private String excludedTagNameFirst = "全部";
    private String excludedTagNameSecond = "只看有内容";
    /**
     * The comment request always asks for offset 0 and 10 items, and nothing here changes either
     * value.
     */
    private long pageSize = 10;
    private long pageOffset = 0;

    /**
     * Kept so the view-more click opens the evaluation screen for the same product and mode that
     * were loaded.
     */
    long productId;
    private int commentShowMode;

    public StudentAssessmentView(Context context) {
        this(context, null);
    }


    public StudentAssessmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudentAssessmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {

        presenter = new ProductCommentPresenter(this);
        // Inflating with attachToRoot true returns this view, so rootView is this and the cast
        // holds; ButterKnife.bind then fills the annotated fields, which must happen before the
        // RecyclerView setup below uses them.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.product_student_assessment, this, true);

        unbinder = ButterKnife.bind(rootView);

        adapter = new StudentAssessmentAdapter(context);
        rvStuAssessment.setLayoutManager(new LinearLayoutManager(context));
        rvStuAssessment.setHasFixedSize(true);
        // Nested scrolling is turned off so the RecyclerView does not take part in a parent's
        // nested scrolling.
        rvStuAssessment.setNestedScrollingEnabled(false);
        rvStuAssessment.setAdapter(adapter);

        tvAssessmentViewMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openProductEvaluate(getContext(), productId, commentShowMode);
            }
        });
    }

    /**
     * 显示评论标签
     *
     * @param tags
     */
    private void showTags(List<CommentTagAndCount.DataBean.VideoCommentTagsBean> tags) {
        // The tag list is reused across calls and emptied first, so a new result replaces the row
        // instead of adding to it.
        if (tagItems == null) {
            tagItems = new ArrayList<>();
        } else {
            tagItems.clear();
        }

        for (int i = 0; i < tags.size(); i++) {
            CommentTagAndCount.DataBean.VideoCommentTagsBean item = tags.get(i);
            String title = item.getCommentTagName();
            // With tags [A, first excluded name, B], only A and B become TagItems.
            if (TextUtils.equals(excludedTagNameFirst, title) || TextUtils.equals(excludedTagNameSecond, title)) {
                continue;
            }

            StringBuffer buffer = new StringBuffer(title);

            long tagCount = item.getCommentTagCount();
            // A count of zero or less leaves the bare tag name; a positive count is appended
            // through the studentAssessmentTitle format string.
            if (tagCount > 0) {
                buffer.append(String.format(AppRes.getString(R.string.studentAssessmentTitle), tagCount));
            }

            TagItem tag = new TagItem(buffer.toString(),context);
            tag.bgColor = context.getResources().getColor(R.color.cl_fff8f8f8);
            tag.textColor = context.getResources().getColor(R.color.cl_ff646464);
            tag.textSize = (float) 11;
            tag.padding = DisplayUtils.dip2px(context, 13);
            tag.strokeColor = AppRes.getColor(R.color.cl_fff8f8f8);

            tagItems.add(tag);
        }

        // Old tags are removed before the new list is added, and the row is kept to one line.
        tagView.removeAllTags();
        tagView.setSingleLine(true);
        tagView.addTags(tagItems);

    }

    @Override
    public void showCommentTags(CommentTagAndCount tags) {
        ViewUtils.visibleView(tagView);

        // The top-level data carries the overall title and student count, while its video comment
        // tags feed the tag row.
        CommentTagAndCount.DataBean tagData = tags.getData();
        // 这个是评价标题
        long studentCount = tagData.getCommentTagCount();
        String title = tagData.getCommentTagName();

        showTags(tagData.getVideoCommentTags());

        StringBuffer buffer = new StringBuffer(title);
        if (studentCount > 0) {
            buffer.append(String.format(AppRes.getString(R.string.studentAssessmentTitle), studentCount));
        }
        ViewUtils.setText(tvAssessmentTitle, buffer);
    }

    // 加载学生评价标签
    public void loadAssessments(long id, @CommentShowMode int commentShowMode) {
        this.productId = id;
        this.commentShowMode = commentShowMode;
        // Both requests carry the same id and mode; the second asks for the first page, with the
        // first excluded name as its tag filter.
        if (presenter != null) {
            presenter.requestCommentCountAction(id, commentShowMode);

            presenter.submitCommentList(id, commentShowMode, excludedTagNameFirst, pageOffset, pageSize);
        }

    }

    @Override
    public void showCommentEmpty() {

        ViewUtils.goneView(tagView);

        // Mode 1 and mode 2 get fixed titles; any other mode leaves the title as it was.
        switch (commentShowMode) {
            case 1:
                ViewUtils.setText(tvAssessmentTitle,"当期评价");
                break;
            case 2:
                ViewUtils.setText(tvAssessmentTitle,"往期评价");
                break;
        }
    }

    /**
     * After release the bound view fields are null; unbinder is set to null so a second call does
     * not unbind twice.
     */
    public void release() {

        if (presenter != null) {
            presenter.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void showCommentItem(StudentCommentInfo2.DataBean commentInfo) {

        pcats = commentInfo.pcat;
        // More than two comments shows the view-more row and only the first two; for example 5
        // comments give 2 visible rows, while 2 comments show both and hide the row.
        if (pcats != null && pcats.size() > 2) {
            ViewUtils.visibleView(rlViewMore);
            visiblePcats = pcats.subList(0, 2);
        } else {
            ViewUtils.goneView(rlViewMore);
            visiblePcats = pcats;
        }
        // A null or empty list is handled as an error, which hides the whole widget.
        if (visiblePcats != null && visiblePcats.size() > 0) {
            setVisibility(VISIBLE);
            adapter.setItems(visiblePcats);

            if (controller != null) {
                controller.onLoaded();
            }
        } else {
            showCommentError();
        }
    }

    @Override
    public void showCommentError() {
        // Hides the whole widget and reports onLoading, not onLoaded, to the controller.
        setVisibility(GONE);
        if (controller != null) {
            controller.onLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releasing before super means the presenter and bindings are gone once detaching
        // finishes.
        release();
        super.onDetachedFromWindow();
    }

    public void setController(LoadingCallback controller) {
        this.controller = controller;
    }
}
