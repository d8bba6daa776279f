/*
 * Shows study subjects in a grid, each with a circle-cropped image and a name, and reports taps by
 * position. setSubjects copies non-empty lists into the adapter's own list. Each bind loads the
 * image through ImageLoader, with the app icon as placeholder and a circle crop colored from a
 * resource, and then sets the name.
 */
package com.lorrorex.courser.user.adapter;

import image.loader.core.ImageLoader;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.user.StudySubject;

import java.util.ArrayList;
import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StudySubject> subjects = new ArrayList<>();

    private Context context;
    private OnSubjectClickListener listener;

    public SubjectAdapter(Context context) {
        this.context = context;
    }

    public void setOnSubjectClickListener(OnSubjectClickListener listener) {
        this.listener = listener;
    }

    public void setSubjects(List<StudySubject> subjects) {
        // Null or empty input leaves the current list in place.
        if (subjects != null && subjects.size() > 0) {
            this.subjects.clear();
            this.subjects.addAll(subjects);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubjectViewHolder viewHolder = (SubjectViewHolder) holder;
        // The click target is the container view, not the whole item, and the listener captures
        // the position of this bind.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // A null path becomes an empty string, so load always receives a non-null value; toString
        // converts whatever the field holds into text.
        String imagePath = (subjects.get(position).subjectImgPath == null ? "" : subjects
                .get(position).subjectImgPath.toString());
        // Every bind starts a new load into the holder's view, so a recycled cell is given the new
        // subject's image.
        ImageLoader.with(context)
                .placeholder(R.drawable.app_icon, true)
                .circleCrop(context.getResources().getColor(R.color.btn_text_orange_color_selector))
                .load(imagePath).into(viewHolder.image);
        viewHolder.name.setText(subjects.get(position).subjectName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the root of the item XML are not
        // applied.
        View view = View.inflate(context, R.layout.view_subject_grid_item_view, null);
        return new SubjectViewHolder(view);
    }

    class SubjectViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView image;
        private final TextView name;
        private final RelativeLayout container;

        public SubjectViewHolder(View itemView) {
            super(itemView);
            // ivSubjectImage must be a SimpleDraweeView in the layout, or this cast throws
            // ClassCastException.
            image = (SimpleDraweeView) itemView.findViewById(R.id.ivSubjectImage);
            name = (TextView) itemView.findViewById(R.id.tvSubjectName);
            container = (RelativeLayout) itemView.findViewById(R.id.relSubjectContainer);
        }
    }

    public interface OnSubjectClickListener {
        void onItemClick(View view, int position);
    }

}
