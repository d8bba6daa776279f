/*
 * Inflates product_lecturer into itself, binds its child views through ButterKnife and shows
 * teachers in a RecyclerView that does not scroll on its own. setLectureData shows every teacher
 * when there are at most three; otherwise it shows the first three plus a toggle row. The toggle
 * switches between showCollapsed and showExpanded, and each swap installs the opposite handler and
 * fires LayoutChangeListener. Tapping a teacher opens that teacher's detail page by tid, and
 * unbind releases the bound views.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.LectureInfoBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.product.adapter.lecture.LectureAdapter;

import java.util.List;

/**
 * Des:授课老师模块
 */

public class LecturerView extends RelativeLayout {
    /**
     * Kept for inflation, the adapter, loading the asset font and navigation on item click.
     */
    private Context context;
    @BindView(R.id.tv_lecture_title)
    TextView tvLectureTitle;
    @BindView(R.id.rv_lecture)
    RecyclerView rvLecture;
    @BindView(R.id.tv_lecture_view_more)
    TextView tvLectureViewMore;
    @BindView(R.id.rl_lecture_view_more)
    RelativeLayout rlLectureViewMore;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    /**
     * The last list given to setLectureData; item clicks index into it by adapter position, which
     * matches in both modes because the collapsed list is its first three entries.
     */
    List<LectureInfoBean.TeacherListBean> teacherList;
    /**
     * Both the threshold for showing the toggle and the number of rows shown when collapsed.
     */
    private static final int VISIBLE_COUNT = 3;
    private LectureAdapter adapter;
    private Unbinder unbinder;
    private RelativeLayout rootView;
    private LayoutChangeListener layoutChangeListener;


    public LecturerView(Context context) {
        this(context, null);
    }

    public LecturerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LecturerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true, inflate returns the root passed in, which is this view, so the
        // cast to RelativeLayout holds.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.product_lecturer, this, true);
        // The Unbinder is kept so unbind() can clear the five bound fields later.
        unbinder = ButterKnife.bind(rootView);
        rvLecture.setLayoutManager(new LinearLayoutManager(context));
        rvLecture.setHasFixedSize(true);
        // Disabling nested scrolling lets an enclosing scroll container handle scrolling instead
        // of the list.
        rvLecture.setNestedScrollingEnabled(false);
        adapter = new LectureAdapter(context);
        rvLecture.setAdapter(adapter);
        // createFromAsset throws if Roboto_Bold.ttf is missing from assets, so construction fails
        // without it.
        Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "Roboto_Bold.ttf");
        tvLectureTitle.setTypeface(fromAsset);
    }

    /**
     * 折叠布局
     */
    private void showCollapsed() {
        // Clearing the old handler before setting the new one keeps exactly one toggle handler on
        // the row.
        rlLectureViewMore.setOnClickListener(null);
        tvLectureViewMore.setVisibility(VISIBLE);
        tvLectureViewMore.setText("查看全部");
        iv_arrow.setSelected(false);
        // subList is reached only through the size > VISIBLE_COUNT branch or the toggle, so
        // indices 0 to 3 are in range; for 5 teachers it shows entries 0, 1 and 2.
        adapter.setItems(teacherList.subList(0, VISIBLE_COUNT));
        rlLectureViewMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部展开
                showExpanded();
                if (layoutChangeListener != null) {
                    layoutChangeListener.onLayoutChanged();
                }
            }
        });
    }

    public void unbind() {
        // Delegates to the binding, which throws IllegalStateException if called a second time.
        unbinder.unbind();
    }

    /**
     * 全部展开
     */
    public void showExpanded() {
        // Public, so it can also be called directly; it does not change the toggle's visibility
        // and relies on teacherList having been set.
        rlLectureViewMore.setOnClickListener(null);
        tvLectureViewMore.setText("收起");
        iv_arrow.setSelected(true);
        adapter.setItems(teacherList);
        rlLectureViewMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCollapsed();
                if (layoutChangeListener != null) {
                    layoutChangeListener.onLayoutChanged();
                }
            }
        });
    }

    public void setLayoutChangeListener(LayoutChangeListener layoutChangeListener) {
        this.layoutChangeListener = layoutChangeListener;
    }

    public interface LayoutChangeListener {
        void onLayoutChanged();
    }

    /**
     * A null list throws here. For 2 teachers the toggle is gone and both are shown; for 5 the
     * toggle is shown and the view starts collapsed.
     */
    public void setLectureData(List<LectureInfoBean.TeacherListBean> teacherList) {
        this.teacherList = teacherList;
        if (teacherList.size() <= VISIBLE_COUNT) {
            //没有更多 底部按钮隐藏
            rlLectureViewMore.setVisibility(GONE);
            adapter.setItems(this.teacherList);

        } else {
            rlLectureViewMore.setVisibility(VISIBLE);
            showCollapsed();
        }
        // The click handler is replaced on every call and reads this.teacherList at click time, so
        // it always uses the latest list.
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                ActivityNavigator.openTeacherDetail(context, LecturerView.this.teacherList.get(position).tid);
            }
        });
    }
}
