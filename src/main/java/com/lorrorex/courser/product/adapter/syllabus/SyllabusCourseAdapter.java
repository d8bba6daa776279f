/*
 * Lists a course's classes, one row per CourseClassListBean, each with the class name in a bold
 * asset font and a lesson count. bindItem shows the top spacer only on the first row and the
 * bottom spacer only on the last, judged against getItems().size(). With a single item, both
 * spacers show. The expand-sign image is bound but never changed here.
 */
package com.lorrorex.courser.product.adapter.syllabus;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;

public class SyllabusCourseAdapter extends HeaderFooterAdapter<CourseDetailResponse.CourseClassListBean> {


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_course_item, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, CourseDetailResponse.CourseClassListBean item) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // The spacers are toggled both ways because recycled holders keep the visibility they
            // had at an earlier position.
            if (position == 0) {
                ViewUtils.visibleView(itemHolder.viewTop);
            } else {
                ViewUtils.goneView(itemHolder.viewTop);
            }
            if (position == getItems().size() - 1) {
                ViewUtils.visibleView(itemHolder.viewBottom);
            } else {
                ViewUtils.goneView(itemHolder.viewBottom);
            }
            itemHolder.tvCourseTitle.setText(item.getClassName());
            // Uses the larger of the preset and current lesson totals, e.g. preset 12 and current
            // 15 give "共15节".
            String course = String.format("共%s节", Math.max(item.getPresetLessonCount(), item.getCurrentLessonCount()));
            itemHolder.tvCourseCount.setText(course);
        }
    }

    class ItemHolder extends PlaceholderViewHolder {

        @BindView(R.id.iv_course_expand_sign)
        ImageView ivCourseExpandSign;
        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_course_count)
        TextView tvCourseCount;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.view_bottom)
        View viewBottom;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The font is loaded from the assets again each time a holder is created, and is
            // applied only to the title.
            Typeface typeFace = Typeface.createFromAsset(itemView.getContext()
                            .getAssets(),
                    "Roboto_Bold.ttf");
            tvCourseTitle.setTypeface(typeFace);
        }
    }
}
