/*
 * Lists lessons that have saved screenshots, one row per lesson with its title and a highlighted
 * count, and forwards taps on the row or its delete button to ShotActionListener. The adapter owns
 * its list: addShots appends, replaceShots swaps the contents and removeShotByLessonId drops
 * entries, and each is followed by a full refresh. Deleting from a row only reports the lesson id;
 * the entry stays until removeShotByLessonId is called.
 */
package com.lorrorex.courser.errorbook.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.errorbook.ErrorNoteLessonsShot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ErrorNoteLessonsShotAdapter extends RecyclerView.Adapter<ErrorNoteLessonsShotAdapter.ViewHolder> {

    /**
     * Never null, so getItemCount and the mutators need no null check; its elements come from the
     * lists passed in.
     */
    private List<ErrorNoteLessonsShot> shots = new ArrayList<>();
    private ShotActionListener listener;

    public void addShots(List<ErrorNoteLessonsShot> shotList) {
        shots.addAll(shotList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shots.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ErrorNoteLessonsShot shot = shots.get(position);
        if (null == shot) {
            return;
        }
        holder.titleTv.setText(shot.getLessonTitle());
        // The prefix before the number is five characters including the space, so the span from
        // index 5 colors just the count. For a count of 12 the text has length 7, and characters 5
        // to 6 are tinted.
        String shotCount = "我的截屏 " + shot.getTopicNum();
        Spannable span = new SpannableString(shotCount);
        span.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.cl_0082fe)), 5, shotCount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.countTv.setText(span);

        holder.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The position is read at tap time so it matches the list after earlier
                    // removals; a row with no position ignores the tap.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onShotClicked(shots.get(position));
                }
            }
        });
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Only the lesson id is reported; nothing is removed from the list here.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onShotDeleted(shots.get(position).getLessonId());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_error_note_lessons_shot_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Ids of zero or below are ignored. Every entry with the id is removed, not just the first,
     * and all rows are redrawn even when nothing matched.
     */
    public void removeShotByLessonId(long lessonId) {
        if (lessonId > 0) {
            if (shots.size() > 0) {
                Iterator<ErrorNoteLessonsShot> iterator = shots.iterator();
                while (iterator.hasNext()) {
                    ErrorNoteLessonsShot shot = iterator.next();
                    if (shot.getLessonId() == lessonId) {
                        iterator.remove();
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears and refills the same list instance, so the elements of the given list are copied in
     * and that list itself is not kept.
     */
    public void replaceShots(List<ErrorNoteLessonsShot> shotList) {
        if (shots.size() > 0) {
            shots.clear();
        }
        shots.addAll(shotList);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_course_screenshot_title_container)
        View contentContainer;
        @BindView(R.id.tv_course_title)
        TextView titleTv;
        @BindView(R.id.tv_course_shot_count)
        TextView countTv;
        @BindView(R.id.btn_shot_delete)
        Button deleteBtn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ShotActionListener {
        void onShotClicked(ErrorNoteLessonsShot shot);

        void onShotDeleted(long lessonId);
    }

    public void setListener(ShotActionListener listener) {
        this.listener = listener;
    }
}
