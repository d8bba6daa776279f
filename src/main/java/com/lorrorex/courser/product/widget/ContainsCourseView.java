/*
 * Shows up to three courses of a product in a RecyclerView and opens the full list from a "view
 * more" text. setContainsCourseData stores the product id, lasb list, title and full course list
 * in fields and hands the first three courses to ContainCourseAdapter. The click listener set up
 * in initViews reads those fields when tapped.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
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

import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.product.adapter.containCourse.ContainCourseAdapter;

import java.util.List;

public class ContainsCourseView extends RelativeLayout {

    private Context context;
    /**
     * normal初始化viewLayout
     */
    private RelativeLayout contentView;
    private ContainCourseAdapter adapter;
    private List<GoodsInformation> displayedCourses;
    private long courseId;
    private List<String> lasbList;
    private String title;
    private List<GoodsInformation> courseList;


    private Unbinder unbinder;
    @BindView(R.id.tv_lecture_title)
    TextView tvLectureTitle;
    @BindView(R.id.tv_view_more)
    TextView tvViewMore;
    @BindView(R.id.rl_contain_course)
    RelativeLayout rlContainCourse;
    @BindView(R.id.rv_contain_course)
    RecyclerView rvContainCourse;

    public ContainsCourseView(Context context) {
        this(context, null);
    }

    public ContainsCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContainsCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_contain_course, this, true);
        // inflate with this as the attached root returns this view, so contentView is the view
        // itself and the binding fills this class's fields.
        unbinder= ButterKnife.bind(contentView);
        initViews();

    }

    private void initViews() {
        rvContainCourse.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ContainCourseAdapter(context);
        rvContainCourse.setAdapter(adapter);
        rvContainCourse.setHasFixedSize(true);
        // With nested scrolling off, the list does not dispatch nested scroll events to a parent.
        rvContainCourse.setNestedScrollingEnabled(false);
        tvViewMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are read at click time, so a tap before setContainsCourseData passes
                // nulls and an id of 0.
                ActivityNavigator.openProductContentCourseList(lasbList, title, courseList, getContext(), courseId);
                StatLogger.logInfo("goto_subproduct");
            }
        });
    }

    public void unbindViews() {
        unbinder.unbind();
    }

    public void setContainsCourseData( GoodsInfo goodsInfo,List<GoodsInformation> courseList) {
        this.courseList = courseList;
        // goodsInfo is dereferenced directly and must not be null.
        courseId = goodsInfo.prid;
        this.lasbList = goodsInfo.lasb;
        this.title=goodsInfo.title;
        // subList is a view over courseList, not a copy: with five courses, items 0 to 2 are shown
        // while all five are passed on when the user clicks.
        if (courseList != null && courseList.size() > 3) {
            displayedCourses = courseList.subList(0, 3);
        } else {
            displayedCourses = courseList;
        }
        adapter.setItems(displayedCourses);
    }

}
