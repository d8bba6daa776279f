/*
 * Shows a note's screenshots as a list of pictures and, outside the image-only display mode, lets
 * the user reorder or delete them with buttons on each row. The adapter reads and reorders the
 * caller's list in place: setScreenShots hands it the list, addScreenShot appends to it, and the
 * move buttons shift an entry by one slot. Each move and each delete request is reported through
 * PicActionListener. Button visibility depends on the row's position and the item count, so every
 * move rebinds both rows it touches. A tap on the row itself goes to the item click callback with
 * the entry and its current position.
 */
package com.lorrorex.courser.errorbook.adapter;

import image.loader.core.ImageLoader;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.errorbook.view.ItemClickCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ErrorNoteDetailPicAdapter extends RecyclerView.Adapter<ErrorNoteDetailPicAdapter.PicViewHolder> {

    /**
     * Held by reference from setScreenShots and changed in place by moves and addScreenShot, so
     * the caller sees the new order; null means no rows.
     */
    private List<ScreenShotInNoteDetail> screenShots;
    private Context context;
    private PicActionListener actionListener;
    private ItemClickCallback<ScreenShotInNoteDetail> itemClickListener;

    public ErrorNoteDetailPicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Runs on every bind. One shared listener serves all three buttons and reads the holder's
     * adapter position at click time, so it stays correct after rows have moved. A row whose
     * position is unknown (NO_POSITION) ignores the tap.
     */
    private void bindActions(@NonNull final PicViewHolder holder) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Move up removes the entry and reinserts it one slot earlier, clamped to 0.
                // Example: tapping index 2 of [a, b, c] gives [a, c, b] and reports a move from 2
                // to 1; at index 0 the entry goes back to 0.
                if (view.getId() == holder.mMoveUpTv.getId()) {
                    ScreenShotInNoteDetail removedScreenShot = screenShots.remove(currentPosition);
                    int targetPosition = currentPosition - 1;
                    if (targetPosition < 0) {
                        targetPosition = 0;
                    }
                    screenShots.add(targetPosition, removedScreenShot);
                    notifyItemMoved(currentPosition, targetPosition);
                    // Both rows are rebound after the move because their first or last status has
                    // changed, and with it which buttons show.
                    notifyItemChanged(currentPosition);
                    notifyItemChanged(targetPosition);
                    if (null != actionListener) {
                        actionListener.onItemMoved(removedScreenShot, currentPosition, targetPosition);
                    }

                } else if (view.getId() == holder.mMoveDownTv.getId()) {
                    ScreenShotInNoteDetail removedScreenShot = screenShots.remove(currentPosition);
                    // After the removal getItemCount is one less, so the clamp keeps the index
                    // within add's range. For [a, b, c] at index 2 the list shrinks to size 2, 3
                    // is clamped to 2, and c returns to the end.
                    int targetPosition = currentPosition + 1;
                    if (targetPosition > getItemCount()) {
                        targetPosition = getItemCount();
                    }

                    screenShots.add(targetPosition, removedScreenShot);
                    notifyItemMoved(currentPosition, targetPosition);
                    notifyItemChanged(currentPosition);
                    notifyItemChanged(targetPosition);
                    if (null != actionListener) {
                        actionListener.onItemMoved(removedScreenShot, currentPosition, targetPosition);
                    }

                } else if (view.getId() == holder.mDeleteTv.getId()) {
                    // Delete leaves the list as it is and only hands the entry to the listener,
                    // which must remove it and refresh the adapter itself; a null entry is not
                    // reported.
                    if (null != actionListener && screenShots.get(currentPosition) != null) {
                        actionListener.onItemDeleted(screenShots.get(currentPosition));
                    }
                }
            }
        };
        holder.mMoveUpTv.setOnClickListener(listener);
        holder.mMoveDownTv.setOnClickListener(listener);
        holder.mDeleteTv.setOnClickListener(listener);
    }

    /**
     * Zero, the default, shows pictures only; any other value turns on the edit overlay and its
     * buttons.
     */
    private int displayMode = PIC_DISPLAY_IMAGE;
    private static final int PIC_DISPLAY_IMAGE = 0;

    @Retention(RetentionPolicy.SOURCE)
    @interface PicDisplayFlag {
    }

    /**
     * In edit mode with more than one picture, the shadow and delete always show, move up is
     * hidden on the first row and move down on the last. A single picture, or image mode, hides
     * everything. Example: with three items, position 1 shows all three buttons.
     */
    private void updateButtonVisibility(@NonNull PicViewHolder holder, int position) {
        if (displayMode == PIC_DISPLAY_IMAGE) {
            holder.mShadowBgView.setVisibility(View.GONE);
            holder.mMoveUpTv.setVisibility(View.GONE);
            holder.mMoveDownTv.setVisibility(View.GONE);
            holder.mDeleteTv.setVisibility(View.GONE);
        } else {
            if (getItemCount() <= 1) {
                holder.mShadowBgView.setVisibility(View.GONE);
                holder.mMoveUpTv.setVisibility(View.GONE);
                holder.mMoveDownTv.setVisibility(View.GONE);
                holder.mDeleteTv.setVisibility(View.GONE);
            } else {
                holder.mShadowBgView.setVisibility(View.VISIBLE);
                if (position == 0) {
                    holder.mMoveUpTv.setVisibility(View.GONE);
                    holder.mMoveDownTv.setVisibility(View.VISIBLE);
                    holder.mDeleteTv.setVisibility(View.VISIBLE);
                } else if (position == getItemCount() - 1) {
                    holder.mMoveUpTv.setVisibility(View.VISIBLE);
                    holder.mMoveDownTv.setVisibility(View.GONE);
                    holder.mDeleteTv.setVisibility(View.VISIBLE);
                } else {
                    holder.mMoveUpTv.setVisibility(View.VISIBLE);
                    holder.mMoveDownTv.setVisibility(View.VISIBLE);
                    holder.mDeleteTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return screenShots == null ? 0 : screenShots.size();
    }

    /**
     * Does nothing until setScreenShots has supplied a list; otherwise it appends at the end and
     * announces only the new row.
     */
    public void addScreenShot(ScreenShotInNoteDetail screenShot) {
        if (null != screenShots) {
            int position = screenShots.size();
            screenShots.add(screenShot);
            notifyItemInserted(position);
        }
    }

    /**
     * Returns the adapter's live list, which reflects every move and add.
     */
    public List<ScreenShotInNoteDetail> getScreenShots() {
        return screenShots;
    }

    @Override
    public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
        final ScreenShotInNoteDetail screenShot = screenShots.get(position);
        if (null != screenShot) {
            // A remote URL takes priority over a local path; when both are empty no load is
            // started.
            if (!TextUtils.isEmpty(screenShot.getImgUrl())) {
                ImageLoader.with(context).url(screenShot.getImgUrl()).into(holder.mPicIv);
            } else if (!TextUtils.isEmpty(screenShot.getLocalPath())) {
                ImageLoader.with(context).load(screenShot.getLocalPath()).into(holder.mPicIv);
            }
            updateButtonVisibility(holder, position);
            bindActions(holder);

            // The clicked entry is the one captured at bind time, while the reported position is
            // read when the row is tapped; taps on a row with no position are dropped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != itemClickListener && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(screenShot, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_error_note_detail_pic, parent, false);
        return new PicViewHolder(view);
    }

    /**
     * Keeps the given list itself and redraws every row; passing null empties the adapter.
     */
    public void setScreenShots(List<ScreenShotInNoteDetail> screenShots) {
        this.screenShots = screenShots;
        notifyDataSetChanged();
    }

    /**
     * Every row is rebound because each one's overlay and button visibility depends on the mode.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    public interface PicActionListener {
        void onItemMoved(ScreenShotInNoteDetail screenShot, int fromPosition, int newPosition);

        void onItemDeleted(ScreenShotInNoteDetail screenShot);
    }

    public void setActionListener(PicActionListener listener) {
        this.actionListener = listener;
    }

    public void setItemClickListener(ItemClickCallback<ScreenShotInNoteDetail> listener) {
        this.itemClickListener = listener;
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_note_pic)
        SimpleDraweeView mPicIv;
        @BindView(R.id.tv_pic_move_up)
        TextView mMoveUpTv;
        @BindView(R.id.tv_pic_move_down)
        TextView mMoveDownTv;
        @BindView(R.id.tv_pic_delete)
        TextView mDeleteTv;
        @BindView(R.id.view_shadow_bg)
        View mShadowBgView;

        PicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
