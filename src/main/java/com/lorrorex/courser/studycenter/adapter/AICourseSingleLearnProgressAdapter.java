/*
 * Renders a course's learning links as list rows, one per AICourseSingleLearnProgressBean. Each
 * row takes its look from the link's status. "unlock", "learning" and "finished" each pick a
 * background for the progress area, decide whether the circular progress ring shows, and style the
 * action button. A tap on the action button goes to the registered listener, with a flag that is
 * true only for the row at position 0. The divider under a row is hidden for the last item and
 * when the list holds a single item.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseSingleLearnProgressBean;
import com.lorrorex.courser.studycenter.widget.aicourse.CircularProgressView;

public class AICourseSingleLearnProgressAdapter extends HeaderFooterAdapter<AICourseSingleLearnProgressBean> {

    /**
     * This stays null until setListener is called; button taps are ignored while it is null.
     */
    private OnLinkClickListener listener;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_course_single_adapter_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, final int position, final AICourseSingleLearnProgressBean model) {
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            //设置横线的显示与隐藏
            if (getItems().size() > 1) {
                if (position == getItems().size() - 1) {
                    holder.viewGreyLine.setVisibility(View.GONE);
                } else {
                    holder.viewGreyLine.setVisibility(View.VISIBLE);
                }
            } else {
                holder.viewGreyLine.setVisibility(View.GONE);
            }

            // The listener field is read when the tap happens, so a listener set after binding
            // still receives clicks. The position and model are captured when the row is bound.
            holder.tvLearnLinkProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The last argument is true only for the row at position 0 and false for
                        // every other row.
                        if(position == 0){
                            listener.onLinkClick(holder.tvLearnLinkProgress,model,true);
                        }else {
                            listener.onLinkClick(holder.tvLearnLinkProgress,model,false);
                        }
                    }
                }
            });
            // A status outside the three cases leaves the row's background, ring and button as
            // they were from any earlier binding of the holder. A null status throws
            // NullPointerException, because Java throws that when switching on a null String.
            switch (model.linkLearnStatus) {
                case "unlock":
                    holder.relLearnProgress.setBackground(AppRes.getDrawable(R.drawable.ai_course_grey_lock));
                    holder.circularProgressView.setVisibility(View.GONE);
                    applyStyle(holder.tvLearnLinkProgress, AppRes.getString(R.string.ai_course_single_unlock), R.color.cl_999999, R.drawable.bg_shape_f8f8f8_44_corner);
                    break;
                case "learning":
                    holder.relLearnProgress.setBackground(AppRes.getDrawable(R.drawable.bg_circle_baby_blye));
                    holder.circularProgressView.setVisibility(View.VISIBLE);
                    // The progress value is applied only in the learning state; the other states
                    // hide the ring.
                    holder.circularProgressView.setProgress(model.learnProgress);
                    applyStyle(holder.tvLearnLinkProgress, AppRes.getString(R.string.ai_course_single_to_learn), R.color.cl_ffffffff, R.drawable.bg_shape_0082fe_44_corner);
                    break;
                case "finished":
                    holder.relLearnProgress.setBackground(AppRes.getDrawable(R.drawable.ai_course_bg_complete));
                    holder.circularProgressView.setVisibility(View.GONE);
                    applyStyle(holder.tvLearnLinkProgress, AppRes.getString(R.string.ai_course_single_completed), R.color.cl_ff0082fe, R.drawable.bg_shape_1a0082fe_44_corner);
                    break;
            }
            // A null or empty name sets "" explicitly, so a reused holder does not keep the
            // previous row's link name.
            if(TextUtils.isEmpty(model.linkName)){
                holder.tvLearnLink.setText("");
            }else {
                holder.tvLearnLink.setText(model.linkName);
            }
        }
    }

    public interface OnLinkClickListener{
        void onLinkClick(View view, AICourseSingleLearnProgressBean model,boolean isFisrt);
    }

    public void setListener(OnLinkClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the button's text, then its background and text colour resolved from the given resource
     * ids.
     */
    private void applyStyle(TextView view, String text, @ColorRes int colorId, @DrawableRes int drawableId) {
        view.setText(text);
        view.setBackground(AppRes.getDrawable(drawableId));
        view.setTextColor(AppRes.getColor(colorId));
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    class ViewHolder extends PlaceholderViewHolder {

        @BindView(R.id.circular_progress_view)
        CircularProgressView circularProgressView;
        @BindView(R.id.rel_learn_progress)
        RelativeLayout relLearnProgress;
        @BindView(R.id.tv_learn_link)
        TextView tvLearnLink;
        @BindView(R.id.tv_learn_link_progress)
        TextView tvLearnLinkProgress;
        @BindView(R.id.view_grey_line)
        View viewGreyLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
