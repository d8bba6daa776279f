/*
 * Accumulates course beans into one adapter-owned list and shows each as a cover image, a title
 * and up to three teacher names separated by thin vertical bars built in code. addCourses appends
 * and always notifies, even when given nothing. clearCourses empties the list without notifying,
 * so the screen updates at the next notify, for example a following addCourses. Taps on a cell's
 * container reach CourseClickListener with the tapped view and its position.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.NewCourseBean;

import java.util.ArrayList;
import java.util.List;

import image.loader.core.ImageLoader;

public class NewCourseAdapter extends RecyclerView.Adapter<NewCourseAdapter.CourseViewHolder> {
    private Context context;
    /**
     * Created here and exposed as-is by getCourses, so outside changes to that list change what
     * the adapter binds.
     */
    private List<NewCourseBean> courses = new ArrayList<>();
    private CourseClickListener listener;

    /**
     * Does not call notifyDataSetChanged; pairing it with addCourses, even with null, refreshes
     * the view to the new contents.
     */
    public void clearCourses() {
        if (courses != null) {
            courses.clear();
        }
    }

    public interface CourseClickListener {
        void onCourseClick(View view, int position);
    }

    public NewCourseAdapter(Context context) {
        this.context = context;
    }

    public List<NewCourseBean> getCourses() {
        return courses;
    }

    @Override
    public int getItemCount() {
        return courses.size() == 0 ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(CourseViewHolder viewHolder, final int position) {
        final NewCourseBean course = courses.get(position);
        if (course != null) {
            // Loads the cover with 3-unit rounded corners, a transparent corner colour and a
            // placeholder drawable shown until the image arrives.
            ImageLoader.with(context).setCorners(3, context.getResources().getColor(R.color.transparent))
                    .setPlaceholder(R.drawable.new_course_bg_default, true)
                    .load(course.prco).into(viewHolder.coverView);
            // A null or empty title is set to "" so a recycled holder does not keep showing the
            // previous course's title.
            if (!TextUtils.isEmpty(course.prna)) {
                viewHolder.titleView.setText(course.prna);
            } else {
                viewHolder.titleView.setText("");
            }

            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCourseClick(v, position);
                    }
                }
            });
            List<String> tenas = course.tenas;
            // Holders are recycled, so earlier name views are removed first; without this, names
            // from previous binds would pile up.
            viewHolder.teacherNamesLayout.removeAllViews();
            if (tenas != null && tenas.size() > 0) {
                // Caps the list at three names through a subList view that is only read here; for
                // example, five teachers show only the first three.
                if (tenas.size() > 3) {
                    tenas = tenas.subList(0, 3);
                }
                for (int i = 0; i < tenas.size(); i++) {
                    TextView textView = new TextView(context);
                    textView.setTextColor(context.getResources().getColor(R.color.cl_888888));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, DisplayUtils.dpToPx(context, 7), 0);
                    textView.setLayoutParams(layoutParams);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    textView.setText(tenas.get(i));
                    viewHolder.teacherNamesLayout.addView(textView);

                    // Bars go only between names, so three names give five children: name, bar,
                    // name, bar, name.
                    if (i + 1 != tenas.size()) {
                        TextView verticalBar = new TextView(context);
                        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Each bar is 1dp wide and 10dp tall, with the same 7dp right margin as
                        // the names.
                        lineParams.width = DisplayUtils.dip2px(context, 1);
                        lineParams.height = DisplayUtils.dip2px(context, 10);
                        lineParams.setMargins(0, 0, DisplayUtils.dpToPx(context, 7), 0);
                        verticalBar.setGravity(Gravity.CENTER_VERTICAL);
                        verticalBar.setBackgroundColor(context.getResources().getColor(R.color.cl_888888));
                        verticalBar.setLayoutParams(lineParams);
                        viewHolder.teacherNamesLayout.addView(verticalBar);
                    }
                }
            }
        }
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null root, so the XML root's layout params are not applied and
        // RecyclerView supplies default params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_course_list_item, null);
        return new CourseViewHolder(view);
    }

    class CourseViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public final SimpleDraweeView coverView;
        public final TextView titleView;
        public final LinearLayout teacherNamesLayout;

        public CourseViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.relativeLayout);
            coverView = itemView.findViewById(R.id.img);
            titleView = itemView.findViewById(R.id.tvTitle);
            teacherNamesLayout = itemView.findViewById(R.id.ll_teacher_name);
        }
    }

    /**
     * Appends rather than replaces, which suits paged loading; null or empty input adds nothing
     * but still triggers a full rebind.
     */
    public void addCourses(List<NewCourseBean> courses) {
        if (courses != null && courses.size() > 0) {
            this.courses.addAll(courses);
        }
        notifyDataSetChanged();
    }

    public void setListener(CourseClickListener listener) {
        this.listener = listener;
    }
}
