/*
 * BaseAdapter version of the photo picker grid for AdapterView-based lists, with the same
 * selection rules as PhotoGridAdapter. Each cell passes the photo path to ImageLoader.displayImage
 * and stores it as the view tag, then draws the checkbox background, the 1-based order badge and a
 * dark overlay for selected photos. A tap toggles the selection within maxSelect, keeps
 * selectedCount, selectedPaths, selectedPositions and the sort keys in step, tells the
 * SelectionListener, sends message 0 or 1 to the handler and redraws the whole grid.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class PhotoWallAdapter extends BaseAdapter {

  private SelectionListener listener = null;
  private List<Photo> photos;
  final String TAG = PhotoWallAdapter.class.getSimpleName();
  /**
   * Picked paths, each mapped to itself, so a path can be looked up directly.
   */
  public Map<String, String> selectedPaths = new HashMap<>();
  private int selectedCount = 0;
  private Activity activity;
  private AlbumImageLoader imageLoader;
  private Handler handler;
  /**
   * Stays 0 until setMaxSelect is called, and while it is 0 no photo can be selected.
   */
  private int maxSelect = 0;
  private int selectedResId;
  private int unselectedResId;
  private int overlayColor;

  public interface SelectionListener {

    /**
     * Receives the new selected count after each selection or deselection.
     */
    void onSelectionChanged(int newSelected);
  }

  /**
   * 选中图片的列表，按选择顺序排列
   */
  private List<Integer> selectedPositions = new ArrayList<>();

  class PhotoWallViewHolder {

    private SimpleDraweeView image;
    private TextView selectedMark;
  }

  private void removePosition(Integer positionToRemove) {
    // Scans from the end so removing an entry does not shift the indexes still to be checked.
    for (int i = selectedPositions.size() - 1; i >= 0; i--) {
      if (selectedPositions.get(i).equals(positionToRemove)) {
        selectedPositions.remove(i);
      }
    }
    // Remaining selections are renumbered so their sort keys stay 1-based and distinct.
    for (int i = 0; i < selectedPositions.size(); i++) {
      photos.get(selectedPositions.get(i).intValue()).setSortKey("" + (i + 1));
    }
  }

  public PhotoWallAdapter(Activity activity, List<Photo> photos, Handler handler) {
    this.activity = activity;
    this.photos = photos;
    imageLoader = AlbumImageLoader.getInstance();
    this.handler = handler;
    // Restores the order from photos already flagged as selected; selectedCount has to be supplied
    // separately with setSelectedCount.
    rebuildSelectedPositions();
    selectedResId = R.drawable.photo_album_picker_picture_checkbox_selector;
    unselectedResId = R.drawable.checkbox_round_black_nonhook;
    overlayColor = this.activity.getResources().getColor(R.color.cl_66000000);
  }

  @Override
  public int getCount() {
    return null != photos ? photos.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return null != photos ? photos.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Matches the returned key against the view tag so a recycled cell shows only its own photo, and
   * switches to center crop once the real bitmap arrives.
   */
  AlbumImageLoader.ImageCallback callback = new AlbumImageLoader.ImageCallback() {
    @Override
    public void onLoaded(ImageView thumbnail, Bitmap bitmap, Object... params) {
      if (null != thumbnail && null != bitmap) {
        String key = (String) params[0];
        String tag = (String) thumbnail.getTag();
        if (null != key && key.equals(tag)) {
          thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
          thumbnail.setImageBitmap(bitmap);
        }
      }
    }
  };

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    PhotoWallViewHolder holder = null;
    if (null == convertView) {
      holder = new PhotoWallViewHolder();
      convertView = View.inflate(activity, R.layout.view_album_photo_wall_item, null);
      holder.image = (SimpleDraweeView) convertView.findViewById(R.id.image);
      holder.selectedMark = (TextView) convertView.findViewById(R.id.selectedImage);
      convertView.setTag(holder);
    } else {
      holder = (PhotoWallViewHolder) convertView.getTag();
    }
    final Photo photo = photos.get(position);
    String pathToLoad = photo.path;
    // The tag lets callback tell whether a decoded bitmap still belongs to this cell.
    holder.image.setTag(pathToLoad);
    ImageLoader.displayImage(holder.image,pathToLoad);

    holder.selectedMark.setBackgroundResource(photo.selected ? selectedResId : unselectedResId);

    if (selectedPositions.size() == 0) {
      holder.selectedMark.setText("");
    } else {
      holder.selectedMark.setText("");
      // The badge is the index of this position in selectedPositions plus one; with picks [7, 3],
      // position 3 shows "2".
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
    final PhotoWallViewHolder viewHolder = holder;
    holder.image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String path = photos.get(position).path;
        // Under the limit a tap toggles either way; once selectedCount reaches maxSelect, an
        // unselected photo sends message 1 and stops, and a selected one is deselected.
        if (selectedCount < maxSelect) {
          photo.selected = !photo.selected;
          if (photo.selected) {
            selectedCount++;
            if (listener != null) {
              listener.onSelectionChanged(selectedCount);
            }
            selectedPaths.put(path, path);
            selectedPositions.add(Integer.valueOf(position));
            // A new pick is appended, so its number is the list size after adding: the third pick
            // gets "3".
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
            if (listener != null) {
              listener.onSelectionChanged(selectedCount);
            }
            selectedPaths.remove(path);
            removePosition(Integer.valueOf(position));
            photo.setSortKey(null);
            viewHolder.selectedMark.setBackgroundResource(unselectedResId);
            viewHolder.image.setColorFilter(null);
          }
        }

        // 0: 选择已变化
        Message.obtain(handler, 0).sendToTarget();
        // Redraws every cell because removing a pick renumbers the badges of all later picks.
        notifyDataSetChanged();
      }
    });
    return convertView;
  }

  public int getSelectedCount() {
    return selectedCount;
  }

  public List<Integer> getSelectedPositions() {
    return selectedPositions;
  }

  public void rebuildSelectedPositions() {
    selectedPositions.clear();
    Map<String, Integer> selectedMap = new TreeMap<String, Integer>(new Comparator<String>() {
      @Override
      public int compare(String a, String b) {
        // Length is compared first so numeric keys sort by value: "9" comes before "10".
        return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
      }
    });
    int count = photos.size();
    for (int i = 0; i < count; i++) {
      Photo photo = photos.get(i);
      if (photo.selected) {
        // Photos sharing a sort key collapse to the later index, so only one of them stays in the
        // order.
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

  public void setSelectionListener(SelectionListener listener) {
    this.listener = listener;
  }
}
