/*
 * Feeds a list of albums into rows showing each album's name, formatted photo count and a
 * thumbnail of its first photo. The thumbnail path is the photo's thumbnailPath, or its full path
 * when that is empty. A bitmap already in the shared AlbumImageLoader cache is shown at once with
 * center crop; otherwise a placeholder is shown and the loader decodes in the background,
 * reporting back through callback. The path is stored as the ImageView tag so a late result is
 * shown only if the recycled row still wants that image.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorex.courser.R;

import java.util.List;

public class AlbumListAdapter extends BaseAdapter {

  final String TAG = AlbumListAdapter.class.getSimpleName();
  List<Album> albums;
  Activity activity;
  AlbumImageLoader imageLoader;

  class AlbumViewHolder {

    private ImageView thumbnail;
    private TextView nameView;
    private TextView countView;
  }

  public AlbumListAdapter(Activity activity, List<Album> albums) {
    this.activity = activity;
    this.albums = albums;
    imageLoader = AlbumImageLoader.getInstance();
  }

  @Override
  public int getCount() {
    return null != albums ? albums.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    // Always null; rows read albums by position instead.
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * The loader passes the image path as params[0]; comparing it with the view's current tag stops
   * a result for an old row from landing on a recycled view.
   */
  AlbumImageLoader.ImageCallback callback = new AlbumImageLoader.ImageCallback() {
    @Override
    public void onLoaded(ImageView thumbnail, Bitmap bitmap, Object... params) {
      if (null != thumbnail && null != bitmap) {
        String key = (String) params[0];
        String tag = (String) thumbnail.getTag();
        if (null != key && key.equals(tag)) {
          thumbnail.setImageBitmap(bitmap);
        }
      }
    }
  };

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    AlbumViewHolder holder = null;
    // New rows are inflated once and their views kept in a holder set as the row tag; recycled
    // rows reuse that holder.
    if (null == convertView) {
      holder = new AlbumViewHolder();
      convertView = View.inflate(activity, R.layout.view_album_list_item, null);
      holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
      holder.nameView = (TextView) convertView.findViewById(R.id.name);
      holder.countView = (TextView) convertView.findViewById(R.id.count);
      convertView.setTag(holder);
    } else {
      holder = (AlbumViewHolder) convertView.getTag();
    }
    Album album = albums.get(position);
    String countText = String.format(activity.getString(R.string.photo_album_count_format), album.count);
    holder.countView.setText(countText);
    holder.nameView.setText(album.name);
    if (null != album.photos && album.photos.size() > 0) {
      String pathToLoad = album.photos.get(0).thumbnailPath;
      String rawPathToLoad = album.photos.get(0).path;
      if (TextUtils.isEmpty(pathToLoad)) {
        pathToLoad = rawPathToLoad;
      }
      // Set before any load starts, so the callback check sees the path this row now wants.
      holder.thumbnail.setTag(pathToLoad);
      Bitmap thumbNail = imageLoader.getBitmap(pathToLoad);
      if (null == thumbNail) {
        // The placeholder is shown center-inside, and the callback sets the decoded bitmap without
        // changing the scale type.
        holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.thumbnail.setImageResource(R.drawable.pic_default_item);
        imageLoader.display(holder.thumbnail, pathToLoad, callback);
      } else {
        holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.thumbnail.setImageBitmap(thumbNail);
      }
    } else {
      // Clearing the tag makes any pending load for this row's previous album miss the callback
      // check.
      holder.thumbnail.setTag(null);
      holder.thumbnail.setImageBitmap(null);
    }
    return convertView;
  }

}
