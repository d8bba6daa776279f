/*
 * Shows study history as one list that mixes date headers with lesson rows. updateLessons turns
 * the given lessons into a flat list on a background thread. A Long timestamp in that list becomes
 * a header row, and each LessonListBean becomes a lesson row. The finished list is handed to the
 * main thread before it replaces the adapter's items. getItemViewType uses the element's class to
 * pick the row type, onCreateViewHolder builds the matching view, and onBindViewHolder fills it:
 * progress text, button label and a teacher/duration line, worked out differently for AI-vod
 * lessons.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.bean.studycenter.LessonListBean;
import com.lorrorex.courser.common.view.ItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

public class StudyHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HISTORY = 0;
    public static final int TYPE_DATE = 1;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Formats month and day for header rows on the main thread. The background grouping makes its
     * own formatter rather than sharing this one, because SimpleDateFormat instances are not safe
     * to use from two threads at once.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    /**
     * Holds Long header timestamps and LessonListBean rows in display order. It stays null until
     * the first grouping finishes, which getItemCount treats as zero rows.
     */
    private List<Object> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any Long element is a date header. Every other element, including a null, is treated as
        // a lesson row.
        if (items.get(position) instanceof Long) {
            return TYPE_DATE;
        }
        return TYPE_HISTORY;
    }

    /**
     * Old rows are cleared and redrawn at once, so the list is empty while the new grouping is
     * being built. Null or empty input stops after that clear.
     */
    public synchronized void updateLessons(final List<LessonListBean> lessons) {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
        if (lessons == null || lessons.size() <= 0) {
            return;
        }

        ThreadPoolManager.getInstance().addAsyncTask(new Runnable() {
            @Override
            public void run() {
                // A date header (Long timestamp) is inserted before each run of lessons watched on the same day
                long currentTimeStamp = lessons.get(0).getLastWatchTimeStamp();
                // A new list is built and only swapped in on the main thread, so the RecyclerView
                // never sees a list that is still being filled.
                final List<Object> items = new ArrayList<>();
                final SimpleDateFormat groupFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
                items.add(currentTimeStamp);
                for (LessonListBean lesson : lessons) {
                    long timeStamp = lesson.getLastWatchTimeStamp();
                    // Days are compared through the formatted month and day, so only a change
                    // between neighbouring lessons starts a new header. For lessons watched on Mar
                    // 5, Mar 5 and Mar 4, in that order, the list becomes [Mar 5 stamp, lesson1,
                    // lesson2, Mar 4 stamp, lesson3]. Input that is not ordered by time can show
                    // the same day twice, and the same month and day in different years count as
                    // one day.
                    if (!groupFormat.format(currentTimeStamp).equals(groupFormat.format(timeStamp))) {
                        currentTimeStamp = timeStamp;
                        items.add(currentTimeStamp);
                    }
                    items.add(lesson);
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the list reference on the main thread, where RecyclerView reads
                        // it, and then redraws.
                        StudyHistoryAdapter.this.items = items;
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private ItemClickListener<LessonListBean> itemClickListener;

    public void setItemClickListener(ItemClickListener<LessonListBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@Nonnull RecyclerView.ViewHolder holder, int position) {
        final Object item = items.get(position);
        if (item == null) {
            return;
        }

        // Header rows get the formatted day and a null click listener, so taps on a header do
        // nothing.
        if (getItemViewType(position) == TYPE_DATE) {
            if (holder instanceof DateViewHolder) {
                View view = holder.itemView;
                if (view instanceof TextView && item instanceof Long) {
                    ((TextView) view).setText(dateFormat.format(new Date((Long) item)));
                }
            }
            holder.itemView.setOnClickListener(null);
        } else if (holder instanceof HistoryViewHolder && item instanceof LessonListBean) {
            final LessonListBean lesson = (LessonListBean) item;
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

            // AI-vod lessons take the progress label from the linked learning progress and the
            // button label from watch progress, and both count as complete only at 100. Other
            // lessons use watch progress for both and count as complete from 80. For example, a
            // non-AI lesson at 45 shows 已学习45% with the continue button, and one at 85 shows the
            // completed label and the watch-again button.
            if (lesson.isAiVod()) {
                if (lesson.getLessonLinkLearnProgress() >= 100) {
                    viewHolder.learnProgressTv.setText("已完成");
                } else {
                    String learn = String.format(Locale.CHINA, "已学习%d%%", lesson.getLessonLinkLearnProgress());
                    viewHolder.learnProgressTv.setText(learn);
                }

                if (lesson.getWatchProgress() >= 100) {
                    viewHolder.go2LearnBtn.setText("再看一遍");
                } else {
                    viewHolder.go2LearnBtn.setText("继续学习");
                }
            } else {
                if (lesson.getWatchProgress() >= 80) {
                    viewHolder.learnProgressTv.setText("已完成");
                } else {
                    String learn = String.format(Locale.CHINA, "已学习%d%%", lesson.getWatchProgress());
                    viewHolder.learnProgressTv.setText(learn);
                }

                if (lesson.getWatchProgress() >= 80) {
                    viewHolder.go2LearnBtn.setText("再看一遍");
                } else {
                    viewHolder.go2LearnBtn.setText("继续学习");
                }
            }

            viewHolder.titleTv.setText(lesson.getLessonName());

            StringBuilder builder = new StringBuilder();
            // Only the first teacher is shown. A lesson that is not AI-vod adds a separator and
            // then its duration in minutes, for example a teacher name, then "  |  ", then "12分钟".
            // Without a teacher, such a lesson shows only the duration, and an AI-vod lesson shows
            // nothing.
            if (lesson.getTeacherInfos() != null && lesson.getTeacherInfos().size() >= 1) {
                CourseDetailResponse.TeacherInfosBean teacherInfosBean = lesson.getTeacherInfos().get(0);
                if (teacherInfosBean != null) {
                    builder.append(teacherInfosBean.getTnme());
                    if (!lesson.isAiVod()) {
                        builder.append("  |  ");
                    }
                }
            }
            if (!lesson.isAiVod()) {
                builder.append(DateTimeUtils.secondsToMinutes(lesson.getFileDuration()));
                builder.append("分钟");
            }


            viewHolder.teachDescTv.setText(builder.toString());

            // The lesson captured here is the current one for this position, so the listener
            // reports the row the user actually tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(lesson);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A header row is a plain TextView built here, with a left margin and a pixel text size
        // taken from dimension resources. onBindViewHolder relies on the header's itemView itself
        // being that TextView.
        if (viewType == TYPE_DATE) {
            TextView textView = new TextView(parent.getContext());
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) AppRes.getDimension(R.dimen.x30), 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(AppRes.getColor(R.color.cl_ff888888));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x26));
            return new DateViewHolder(textView);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_study_history_item, parent, false);
        return new HistoryViewHolder(view);
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        DateViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_study_history_progress)
        TextView learnProgressTv;

        @BindView(R.id.tv_study_history_title)
        TextView titleTv;

        @BindView(R.id.tv_study_history_teacher_duration)
        TextView teachDescTv;

        @BindView(R.id.btn_study_center_go_2_learn)
        TextView go2LearnBtn;

        /**
         * Binds the annotated fields to views in the inflated history-item layout when the holder
         * is created.
         */
        HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
