/*
 * Builds an in-memory index of the device's external-storage images, grouped by album (bucket),
 * and attaches each photo's thumbnail path where one exists. getInstance returns one shared
 * loader, and init must supply a Context first because every query goes through the
 * ContentResolver it stores. getAlbumList runs loadAlbums on first use or when the cache is
 * disabled. loadAlbums clears both maps, fills thumbnailPaths from the thumbnail table, then walks
 * the image table and looks up each photo's id in that map. The two maps and the loaded flag are
 * shared state that later calls reuse.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 手机相册数据工具类
 */

public class MediaAlbumLoader {

    final String TAG = MediaAlbumLoader.class.getSimpleName();
    Context context;
    ContentResolver contentResolver;
    /**
     * 利用hastable缓存唯一标识及路径信息
     */
    HashMap<String, String> thumbnailPaths = new HashMap<String, String>();
    /**
     * 利用hashtable缓存相册唯一名字和相册信息（相册名，所有照片）
     */
    HashMap<String, Album> albums = new HashMap<String, Album>();
    private static MediaAlbumLoader instance;
    /**
     * Becomes true after the first full scan; from then on getAlbumList returns the cached albums
     * unless the caller passes disableCache.
     */
    private boolean loaded = false;


    private MediaAlbumLoader() {
    }

    /**
     * Thumbnails must load before the image scan so the lookups in the loop find them. Rows come
     * sorted by DATE_TAKEN descending and each is appended, so every album's photo list is newest
     * first.
     */
    private void loadAlbums() {
        clearCache();
        //获取到了照片缩略图的生成路径
        loadThumbnails();
        String[] projection = new String[]{
                ImageColumns._ID,
                ImageColumns.BUCKET_ID,
                ImageColumns.DATA,
                ImageColumns.DISPLAY_NAME,
                ImageColumns.BUCKET_DISPLAY_NAME
        };

        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                ImageColumns.DATE_TAKEN + " DESC");
        if (cursor.moveToFirst()) {
            // 获取指定列的索引
            int photoIDIndex = cursor.getColumnIndexOrThrow(ImageColumns._ID);
            int photoPathIndex = cursor.getColumnIndexOrThrow(ImageColumns.DATA);
            int photoNameIndex = cursor.getColumnIndexOrThrow(ImageColumns.DISPLAY_NAME);
            int albumNameIndex = cursor.getColumnIndexOrThrow(ImageColumns.BUCKET_DISPLAY_NAME);
            int albumIdIndex = cursor.getColumnIndexOrThrow(ImageColumns.BUCKET_ID);
            int photoNum = cursor.getCount();
            do {
                // 获取图片的基本信息
                String photoId = cursor.getString(photoIDIndex);
                String photoName = cursor.getString(photoNameIndex);
                String photoPath = cursor.getString(photoPathIndex);
                String albumName = cursor.getString(albumNameIndex);
                String albumId = cursor.getString(albumIdIndex);
                // The first row seen for a bucket creates its Album, and the album name is taken
                // from that row.
                Album album = albums.get(albumId);
                //如果相册为空，那么重新进行创建该相册
                if (album == null) {
                    album = new Album();
                    albums.put(albumId, album);
                    album.photos = new ArrayList<>();
                    album.name = albumName;
                }
                album.count++;
                Photo photo = new Photo();
                // The title holds the media id string, which is also the key used into
                // thumbnailPaths just below.
                photo.title = photoId;
                photo.path = photoPath;

                // This is null when the thumbnail table has no row for this image.
                photo.thumbnailPath = thumbnailPaths.get(photoId);
                album.photos.add(photo);
            } while (cursor.moveToNext());
        }

        cursor.close();
        loaded = true;
    }

    private void clearCache() {
        if (thumbnailPaths != null) {
            thumbnailPaths.clear();
        }
        if (albums != null) {
            albums.clear();
        }
    }

    /**
     * Created on the first call and reused after that; it has no ContentResolver until init runs.
     */
    public static MediaAlbumLoader getInstance() {
        if (instance == null)
            instance = new MediaAlbumLoader();

        return instance;
    }

    private void loadThumbnails() {
        // 设置要查询的字段
        String[] projection = new String[]{MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};

        Cursor cursor = contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
        fillThumbnailMap(cursor);
        cursor.close();
    }

    /**
     * 生成缩略图后将图片唯一标识及路径缓存到适配易操作的hashtable 中去
     *
     * @param cursor
     */
    private void fillThumbnailMap(Cursor cursor) {
        if (cursor.moveToFirst()) {
            // 获取指定列的索引
            int thumbnailIdIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails._ID);
            int thumbnailImagePathIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
            int thumbnailImageIdIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            do {
                // 获取图片的缩略图的基本信息
                int thumbnailId = cursor.getInt(thumbnailIdIndex);
                int thumbnailImageId = cursor.getInt(thumbnailImageIdIndex);
                String thumbnailPath = cursor.getString(thumbnailImagePathIndex);
                // The int IMAGE_ID is turned into a string so it matches the _ID string read in
                // loadAlbums (42 becomes "42"). A later row for the same image replaces an earlier
                // one.
                thumbnailPaths.put(thumbnailImageId + "", thumbnailPath);
            } while (cursor.moveToNext());
        }
    }

    public synchronized List<Album> getAlbumList(boolean disableCache) {
        //disableCache 为true，那么缓存为false
        //disableCache 为false，loaded为false，缓存为false
        //disableCache 为false, loaded为true, 那么缓存为true
        if (disableCache || (!disableCache && !loaded)) {
            loadAlbums();
        }

        List<Album> list = new ArrayList<Album>();
        Set<Map.Entry<String, Album>> val = albums.entrySet();
        Album album;
        // HashMap iteration order is not defined, so the order of non-camera albums can vary. An
        // album named "camera" in any case, or exactly "相机", goes to index 0; if two match, the
        // one met later ends up first.
        for (Map.Entry<String, Album> obj : val) {
            album = obj.getValue();
            if (album != null) {
                // 把相机图片始终放到第一个
                String name = album.name;
                if (!TextUtils.isEmpty(name)
                        && (name.equalsIgnoreCase("camera") || name
                        .equals("相机"))) {
                    list.add(0, album);
                } else {
                    list.add(album);
                }
            }

        }
        return list;
    }

    /**
     * Looks up the file path for a single media id; it returns null when no row matches or the
     * query gives a null cursor.
     */
    String queryImagePath(String id) {
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA
        };

        String path = null;
        Cursor c = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media._ID
                + "=?", new String[]{id}, null);
        if (c != null) {
            // get file info
            if (c.moveToFirst()) {
                int dataIndex = c.getColumnIndex(MediaStore.Images.Media.DATA);
                path = c.getString(dataIndex);
            }
            c.close();
        }

        return path;
    }

    /**
     * Only the first call takes effect and later contexts are ignored; this must run before
     * getAlbumList or queryImagePath.
     */
    public synchronized void init(Context context) {
        if (this.context == null) {
            this.context = context;
            contentResolver = context.getContentResolver();
        }
    }
}
