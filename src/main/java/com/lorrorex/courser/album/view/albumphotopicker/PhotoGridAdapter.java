/*
 * RecyclerView adapter for a photo grid in which the user picks up to maxSelect photos, and each
 * picked photo shows its order number. Glide draws each cell at the grid size with center crop. A
 * tap toggles Photo.selected, updates selectedCount, selectedPaths, the ordered selectedPositions
 * and the photo sort keys, and sends message 0 to the handler, or message 1 when a new pick would
 * pass the limit. selectedPositions and the sort keys are kept in step: removing a pick renumbers
 * the rest, and rebuildSelectedPositions rebuilds the order from the sort keys. maxSelect starts
 * at 0, so setMaxSelect must be called before any tap can select.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoGridViewHolder> {

    private PhotoWallAdapter.SelectionListener listener = null;
    private List<Photo> photos;
    final String TAG = PhotoGridAdapter.class.getSimpleName();
    /**
     * Picked paths, each mapped to itself, so callers can look a path up or list the values.
     */
    public Map<String, String> selectedPaths = new HashMap<>();
    private int selectedCount = 0;
    private Activity activity;
    private AlbumImageLoader imageLoader;
    private Handler handler;
    /**
     * With the default 0, every tap on an unselected photo takes the at-limit path and only sends
     * message 1.
     */
    private int maxSelect = 0;
    private int selectedResId;
    private int unselectedResId;
    private int overlayColor;

    /**
     * 选中图片的列表，按选择顺序排列
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    public class PhotoGridViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView image;
        private TextView selectedMark;

        public PhotoGridViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.image);
            selectedMark = (TextView) itemView.findViewById(R.id.selectedImage);
        }
    }

    /**
     * Removes every occurrence of the position, then renumbers the rest in order: with picks at
     * positions [4, 9, 2], removing 9 leaves [4, 2] with sort keys "1" and "2".
     */
    private void removePosition(Integer positionToRemove) {
        for (int i = selectedPositions.size() - 1; i >= 0; i--) {
            if (selectedPositions.get(i).equals(positionToRemove)) {
                selectedPositions.remove(i);
            }
        }
        for (int i = 0; i < selectedPositions.size(); i++) {
            photos.get(selectedPositions.get(i)).setSortKey("" + (i + 1));
        }
    }

    public PhotoGridAdapter(Activity activity, List<Photo> photos, Handler handler) {
        this.activity = activity;
        this.photos = photos;
        imageLoader = AlbumImageLoader.getInstance();
        this.handler = handler;
        // Rebuilds the order from photos already flagged as selected, so a list passed back in
        // keeps its numbering; selectedCount is not derived here and must be set with
        // setSelectedCount.
        rebuildSelectedPositions();
        selectedResId = R.drawable.photo_album_picker_picture_checkbox_selector;
        unselectedResId = R.drawable.checkbox_round_black_nonhook;
        overlayColor = this.activity.getResources().getColor(R.color.cl_66000000);
    }


    private void bindView(PhotoGridViewHolder holder, final Photo photo, int position) {
        String pathToLoad = photo.path;
        // The override makes Glide decode at the cell size, so large photos are not loaded at full
        // resolution.
        Glide.with(activity).asBitmap().load(pathToLoad).
                apply(new RequestOptions().override(activity.getResources()
                        .getDimensionPixelSize(R.dimen.media_image_grid_size), activity.getResources()
                        .getDimensionPixelSize(R.dimen.media_image_grid_size))
                        .centerCrop()
                ).
                into(holder.image);


        holder.selectedMark.setBackgroundResource(photo.selected ? selectedResId : unselectedResId);

        if (selectedPositions.size() == 0) {
            holder.selectedMark.setText("");
        } else {
            holder.selectedMark.setText("");
            // The badge shows the index of this position in selectedPositions plus one; with picks
            // [5, 2], position 2 shows "2", and an unselected photo shows no text.
            for (int i = 0; i < selectedPositions.size(); i++) {
                if ((position == selectedPositions.get(i).intValue()) && photo.selected) {
                    holder.selectedMark.setText("" + (i + 1));
                } else if (!photo.selected) {
                    holder.selectedMark.setText("");
                }
            }
        }
        if (photo.selected) {
            holder.image.setColorFilter(overlayColor);
        } else {
            holder.image.setColorFilter(null);
        }
        final PhotoGridViewHolder viewHolder = holder;
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured when this cell was bound; taps after items move but
                // before a rebind use that captured index.
                String path = photos.get(position).path;
                // Below the limit a tap toggles either way; at the limit only a deselection goes
                // ahead.
                if (selectedCount < maxSelect) {
                    photo.selected = !photo.selected;
                    if (photo.selected) {
                        selectedCount++;
                        if (listener != null) {
                            listener.onSelectionChanged(selectedCount);
                        }
                        selectedPaths.put(path, path);
                        selectedPositions.add(Integer.valueOf(position));
                        // A new pick is always last, so its number equals the new list size.
                        photo.setSortKey("" + selectedPositions.size());
                    } else if (!photo.selected) {
                        selectedCount--;
                        if (listener != null) {
                            listener.onSelectionChanged(selectedCount);
                        }
                        selectedPaths.remove(path);
                        removePosition(Integer.valueOf(position));
                        photo.setSortKey("");
                    }
                    viewHolder.selectedMark.setBackgroundResource(photo.selected ? selectedResId : unselectedResId);
                    viewHolder.selectedMark.setText(photo.selected ? photo.getSortKey() : "");
                    if (photo.selected) {
                        viewHolder.image.setColorFilter(overlayColor);
                    } else {
                        viewHolder.image.setColorFilter(null);
                    }
                } else {
                    if (selectedCount >= maxSelect) {
                        if (!photo.selected) {
                            // 1: 已达到最大可选数量
                            Message.obtain(handler, 1).sendToTarget();
                            return;
                        }
                        photo.selected = !photo.selected;
                        selectedCount--;
                        selectedPaths.remove(path);
                        removePosition(Integer.valueOf(position));
                        photo.setSortKey(null);
                        viewHolder.selectedMark.setBackgroundResource(unselectedResId);
                        viewHolder.image.setColorFilter(null);
                    }
                }

                // 0: 选择已变化
                Message.obtain(handler, 0).sendToTarget();
                //只刷新已选中的条目和当前点击的条目
                for (Integer pos : selectedPositions) {
                    notifyItemChanged(pos);
                }
                if (!selectedPositions.contains(position)) {
                    notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoGridViewHolder holder, int position) {
        final Photo photo = photos.get(position);
        if (null != photo) {
            bindView(holder, photo, position);
        }
    }

    @NonNull
    @Override
    public PhotoGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.view_album_photo_wall_item, parent, false);
        return new PhotoGridViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return photos != null ? photos.size() : 0;
    }

    public void clearSelected() {
        // Clears only the order list; selectedCount, selectedPaths and the photos' flags and sort
        // keys are left unchanged.
        if (selectedPositions != null && selectedPositions.size() > 0)
            selectedPositions.clear();
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Returns the live list, so changes made by a caller affect this adapter.
     */
    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void rebuildSelectedPositions() {
        selectedPositions.clear();
        // Keys compare by length first and then as text, so "2" sorts before "10", unlike plain
        // string order.
        Map<String, Integer> selectedMap = new TreeMap<String, Integer>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
            }
        });
        int count = photos.size();
        for (int i = 0; i < count; i++) {
            Photo photo = photos.get(i);
            if (photo.selected) {
                // If two selected photos share a sort key, the later index replaces the earlier
                // one and only one of them is kept.
                selectedMap.put(photo.getSortKey(), i);
            }
        }
        Set<Map.Entry<String, Integer>> entrySet = selectedMap.entrySet();
        for (java.util.Map.Entry<String, Integer> entry : entrySet) {
            selectedPositions.add(entry.getValue());
        }
    }

    public void setMaxSelect(int max) {
        this.maxSelect = max;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }
}
