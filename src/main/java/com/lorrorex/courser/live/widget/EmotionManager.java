/*
 * Turns arrow-delimited emoji markers in text into image spans, using emoji images it downloads
 * from a web API into a local folder. Calling getInstance stores the context, reloads the record
 * of downloaded icons from shared preferences and drops records whose files are gone. Building the
 * singleton then requests the emoji list, starts downloads for icons not yet recorded and saves
 * both maps. The three apply methods scan text for a → … ← pair, check that the named file exists,
 * and lay a 16dp drawable from a cached or freshly decoded bitmap over the whole marker. All state
 * is static and shared, and saving, decoding and dp conversion read the stored context, so
 * getInstance must run before the static helpers.
 */
package com.lorrorex.courser.live.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.live.EmotionIconResult;
import com.lorrorex.courser.bean.live.EmotionalIconEntry;
import com.lorrorex.courser.common.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.net.request.BaseRequest;

public class EmotionManager {
    /**
     * A marker opens with this character, so "→smile←" names the icon smile.
     */
    public static final String RIGHT_ARROW = "→";
    public static final String LEFT_ARROW = "←";
    /**
     * Replaced on every getInstance call; the static helpers below read it, so they have no
     * context until getInstance has run.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    //保存从网络接口下载的emoji表情的所有信息
    private static HashMap<String, EmotionalIconEntry> emojiEntries = new HashMap<>();
    //保存已下载的emoji表情的所有信息
    private static HashMap<String, EmotionalIconEntry> downloadedEntries = new HashMap<>();
    //EmotionManager单例
    @SuppressLint("StaticFieldLeak")
    private static EmotionManager instance;
    //根据手机内存给出bitmap cache 大小
    private static final int CACHE_SIZE;
    static {
        // Budget in bytes, matching sizeOf below: a 256 MB heap limit gives 256 / 8 = 32 MB of
        // cached bitmaps.
        long maxMemory = Runtime.getRuntime().maxMemory();
        CACHE_SIZE = (int) (maxMemory / 8);
    }
    //emoji 缓存类
    private static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(CACHE_SIZE) {
        // Charges each bitmap its pixel bytes, so a 48×48 RGB_565 image costs 96 row bytes × 48
        // rows = 4608.
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }

        // Runs on eviction and when put replaces a key; the old bitmap is recycled unless the same
        // object is stored again, so a bitmap that leaves the cache can no longer be drawn.
        protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            if (oldValue != newValue) {
                oldValue.recycle();
            }
        }
    };
    //log 使用的TAG
    private static String TAG = "EmotionalManager";


    //存储数据
    private static void saveEntries(String key, Map<String, EmotionalIconEntry> map) {
        // The whole map becomes one JSON string under the key, replacing whatever was stored
        // there.
        String entries = new Gson().toJson(map);
        SharedPrefsUtil.putDefault(context, key, entries);
    }

    //获取存储的数据
    private static HashMap<String, EmotionalIconEntry> loadEntries(String key) {
        // Starts empty so callers get an empty map rather than null when there is no context or
        // nothing is stored.
        HashMap<String, EmotionalIconEntry> emotionalIcons = new HashMap<>();
        if (context != null) {
            try {
                String imagesStr = (String) SharedPrefsUtil.getDefault(context, key, "");
                if (imagesStr != null && imagesStr.length() > 0) {
                    // The TypeToken keeps the generic map type so Gson builds EmotionalIconEntry
                    // values instead of generic maps.
                    emotionalIcons = new Gson().fromJson(imagesStr, new TypeToken<HashMap<String, EmotionalIconEntry>>() {
                    }.getType());
                }
            } catch (NullPointerException e) {
                MyLogger.e(TAG, "======getHashMapData======NullPointerException" + e);
            }
        }
        return emotionalIcons;
    }

    /**
     * 加载 所有emoji表情下载到本地的信息
     */
    private static void loadAll() {
        try {
            // The stored full emoji list is wiped on each load; only the downloaded-icon record is
            // restored, and emojiEntries is filled only by a successful network fetch.
            removeStoredData("emotional_manager");
            downloadedEntries.clear();
            // Replaces the map object itself, so the cleared map is discarded rather than
            // refilled.
            downloadedEntries = loadEntries("emotional_download_entry");
            if (downloadedEntries != null && downloadedEntries.size() > 0) {
                removeMissingEntries();
            }
        } catch (NullPointerException e) {
            MyLogger.e(TAG, e.toString());
        }
    }

    private static void removeStoredData(String key) {
        SharedPrefsUtil.remove(context, key);
    }

    public static EmotionManager getInstance(Context context) {
        // Every call replaces the context and reloads the downloaded record, even when the
        // singleton already exists.
        EmotionManager.context = context;
        loadAll();
        // An empty emoji list means no fetch has filled it yet, so the singleton is dropped and
        // rebuilt, which sends the network request again from the constructor.
        if (emojiEntries == null || emojiEntries.size() == 0) {
            instance = null;
        }
        if (instance == null) {
            instance = new EmotionManager();
        }
        return instance;
    }

    /**
     * 下载emoji表情
     */
    private void downloadIcon(String filePath, String icon, String id) {
        // The download is started and the entry recorded in the same call, so the record can list
        // an icon before its file is written; the file is named after icon in the emotion folder,
        // the name removeMissingEntries and isDownloaded later look for.
        com.lzy.okserver.OkDownload.request(filePath, com.lzy.okgo.OkGo.get(filePath)).folder(FileUtils.getEmotionDir(BaseApplication
                .getAppContext())).fileName(icon).save().start();
        if (!downloadedEntries.containsKey(icon)) {
            EmotionalIconEntry emojiDrawableIcon =
                    new EmotionalIconEntry(icon, FileUtils.getEmotionDir(BaseApplication.getAppContext()) + "/" + icon, id);
            downloadedEntries.put(icon, emojiDrawableIcon);
        }
    }

    /**
     * 根据emoji表情名词获取大小为16Dp的emoji表情
     */
    private static Drawable getSizedDrawable(String id) {
        // getDrawable can return null; the catch below turns the resulting NullPointerException
        // into a null return.
        Drawable drawable = getDrawable(id);
        try {
            // Bounds are a fixed 16dp square whatever the decoded bitmap's pixel size.
            drawable.setBounds(0, 0, DisplayUtils.dip2px(context, 16.0F), DisplayUtils.dip2px(context, 16.0F));
            return drawable;
        } catch (NullPointerException e) {
        }
        return null;
    }

    /**
     * 根据emoji表情名词查询在本地所在的文件
     */
    public static Drawable getDrawable(String fileName) {
        EmotionalIconEntry emotionalAssetIcon = downloadedEntries.get(fileName);
        if (emotionalAssetIcon == null || TextUtils.isEmpty(emotionalAssetIcon.iconName)) {
            // Falls back to getEntry, which reloads the record from preferences when the in-memory
            // map is empty.
            emotionalAssetIcon = getEntry(fileName);
        }
        if (emotionalAssetIcon != null && !TextUtils.isEmpty(emotionalAssetIcon.iconName)) {
            Bitmap bitmap;
            // The cache is keyed by file path, not icon name, so two names sharing a path share
            // one bitmap.
            bitmap = bitmapCache.get(emotionalAssetIcon.assetPath);
            if (bitmap == null)
                bitmap = decodeBitmap(emotionalAssetIcon.assetPath);
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        return null;
    }

    /**
     * @param path emoji表情文件路径
     * @return 解码后的bitmap，失败时为null
     */
    private static Bitmap decodeBitmap(String path) {
        FileInputStream is = null;

        try {
            Resources res = context.getResources();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The file is treated as 240 dpi and scaled to the screen density: a 32-pixel image
            // decodes to 64 pixels on a 480 dpi screen and to about 21 on a 160 dpi screen.
            options.inDensity = 240;
            // RGB_565 stores two bytes per pixel and keeps no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScreenDensity = res.getDisplayMetrics().densityDpi;
            options.inTargetDensity = res.getDisplayMetrics().densityDpi;
            is = new FileInputStream(path);
            // Only non-null results are cached, so a file that cannot be decoded is read again on
            // every request.
            Bitmap bitmap = BitmapFactory.decodeStream(is, new Rect(), options);
            if (bitmap != null) {
                bitmapCache.put(path, bitmap);
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static EmotionalIconEntry getEntry(String key) {
        try {
            // Preferences are read only when the in-memory record is empty; a non-empty map that
            // lacks the key returns null without reloading.
            if (downloadedEntries != null && downloadedEntries.size() > 0) {
                return downloadedEntries.get(key);
            } else {
                downloadedEntries = loadEntries("emotional_download_entry");
                if (downloadedEntries != null && downloadedEntries.size() > 0) {
                    return downloadedEntries.get(key);
                }
            }
        } catch (NullPointerException e) {
        }
        return null;
    }

    private static void removeMissingEntries() {
        File dir = new File(FileUtils.getEmotionDir(BaseApplication.getAppContext()));
        String[] files = dir.list();
        // When the folder cannot be listed or holds no files, every record is dropped both in
        // memory and in storage.
        if (files == null || files.length < 1) {
            downloadedEntries.clear();
            removeStoredData("emotional_download_entry");
            return;
        }

        // Removal goes through the iterator so the map can change during the walk; this method
        // does not write the pruned map back to preferences.
        Iterator<Map.Entry<String, EmotionalIconEntry>> iterator = downloadedEntries.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, EmotionalIconEntry> entry = iterator.next();
            EmotionalIconEntry info = entry.getValue();
            boolean found = false;
            for (String file : files) {
                // Matches on the entry's iconName, which downloadIcon uses as the file name.
                if (file.equals(info.iconName)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                iterator.remove();
            }
        }
    }

    /**
     * An icon counts as present only when a record with a path exists and a file with exactly this
     * name sits in the emotion folder; the folder is listed again on every call.
     */
    private static boolean isDownloaded(String name) {
        if (TextUtils.isEmpty(name))
            return false;
        EmotionalIconEntry info = getEntry(name);
        if (info == null || info.assetPath == null) {
            return false;
        }
        File dir = new File(FileUtils.getEmotionDir(BaseApplication.getAppContext()));
        String[] files = dir.list();
        if (files == null || files.length < 1) {
            return false;
        }
        for (String file : files) {
            if (file.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Private Constructor
     */
    private EmotionManager() {
        synchronized (this) {
            // Each construction sends the emoji list request; construction happens only through
            // getInstance.
            fetchEmotionIcons();
        }
    }

    /**
     * Holds the request tagged with this instance.
     */
    private BaseRequest<EmotionIconResult> request;

    /**
     * 网络请求获得所有的emotionIcon
     */
    private void fetchEmotionIcons() {
        String url = ApiEndpoints.packetUserListUrl + "?type=emoji";
        request = new GetRequest<EmotionIconResult>(url, EmotionIconResult.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<EmotionIconResult>() {

                    @Override
                    public void onSuccess(EmotionIconResult result) {
                        // Only the first data element's emojiInfoList is used; the whole response
                        // is skipped when it failed, has no data, or the first element is null or
                        // its list is empty.
                        if (result.isSucceed() && result.getData() != null && result.getData
                                ().size() > 0 && result.getData().get(0) != null && result
                                .getData().get(0).emojiInfoList.size() > 0) {
                            for (int i = 0; i < result
                                    .getData().get(0).emojiInfoList.size(); i++) {
                                if(result.getData().get(0).emojiInfoList.get(i)!=null){
                                    EmotionalIconEntry entry = new EmotionalIconEntry(result
                                            .getData().get(0).emojiInfoList.get(i).iconName,
                                            result.getData().get(0).emojiInfoList.get(i).assetPath, result
                                            .getData().get(0).emojiInfoList.get(i).id);
                                    emojiEntries.put(result.getData().get(0)
                                            .emojiInfoList.get(i).iconName, entry);
                                    // Icons already recorded are not fetched again, so a server
                                    // file changed under the same name keeps the old local copy.
                                    if (!downloadedEntries.containsKey(entry.iconName)) {
                                        MyLogger.e(TAG, "entry====" + entry.iconName);
                                        downloadIcon(entry.assetPath, entry.iconName, entry.id);
                                    }
                                }

                            }
                            // Both maps are saved once after the loop, so the record includes
                            // icons whose downloads were just started.
                            saveEmojiEntries();
                            saveDownloadedEntries();
                        }
                    }

                    // Cached responses are ignored; only live results fill the maps.
                    @Override
                    public void onCacheSuccess(EmotionIconResult result) {

                    }
                });
    }

    private static void saveDownloadedEntries() {
        // An empty map is never written, so an earlier stored record stays in place.
        if (downloadedEntries != null && downloadedEntries.size() > 0) {
            saveEntries("emotional_download_entry", downloadedEntries);
        }
    }

    private void saveEmojiEntries() {
        if (emojiEntries != null && emojiEntries.size() > 0) {
            saveEntries("emotional_manager", emojiEntries);
        }
    }

    /**
     * Apply image spans to the emotion markers inside the range of the given
     * length starting at position.
     */
    public static void applyEmotionSpansToEditable(Editable spannable, int position, int length) {
        if (length > 0) {
            // The range must lie inside the text; otherwise nothing is changed.
            if (spannable.length() >= position + length) {
                String oldStr = spannable.subSequence(position, position + length).toString();
                if (oldStr.contains(EmotionManager.LEFT_ARROW) || oldStr.contains(EmotionManager.RIGHT_ARROW)) {
                    String currentStr;
                    int emotionStart = -1;
                    int emotionEnd;
                    // emotionStart moves with every → and is not reset after a match, so "→a→b←"
                    // names "b", while "→a←b←" pairs its second ← with the same → and names "a←b".
                    for (int i = 0; i < oldStr.length(); i++) {
                        currentStr = String.valueOf(oldStr.charAt(i));
                        if (EmotionManager.RIGHT_ARROW.equals(currentStr)) {
                            emotionStart = position + i;
                        }
                        if (EmotionManager.LEFT_ARROW.equals(currentStr) && emotionStart >= 0) {
                            emotionEnd = position + i + 1;
                            // For "hi→smile←" at position 0 with length 9: → at i=2 sets start 2,
                            // ← at i=8 sets end 9, and characters 3 to 8 give "smile".
                            String emotionName = spannable.subSequence(emotionStart + 1, emotionEnd - 1).toString();
                            if (isDownloaded(emotionName)) {
                                //本地已下载该文件
                                Drawable drawable = EmotionManager.getSizedDrawable(emotionName);
                                if (drawable != null) {
                                    PaddedImageSpan mf = new PaddedImageSpan(drawable, DisplayUtils.dip2px(context, 3.0F));
                                    // The span covers both arrows, so the markers are drawn as the
                                    // image; EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
                                    // outside it.
                                    spannable.setSpan(mf, emotionStart, emotionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    public static SpannableStringBuilder applyEmotionSpansToBuilder(SpannableStringBuilder spannable) {
        // Scans the whole text from index 0, so the range check below always passes for non-empty
        // text.
        int length = spannable.toString().length();
        int position = 0;
        if (length>0&&spannable.length() >= position + length) {
            String oldStr = spannable.toString();
            if (oldStr.contains(EmotionManager.LEFT_ARROW) || oldStr.contains(EmotionManager.RIGHT_ARROW)) {
                int emotionStart = -1;
                int emotionEnd;
                String currentStr;
                try{
                    for (int i = 0; i < oldStr.length(); i++) {
                        currentStr = String.valueOf(oldStr.charAt(i));
                        if (EmotionManager.RIGHT_ARROW.equals(currentStr)) {
                            emotionStart = position + i;
                        }
                        if (EmotionManager.LEFT_ARROW.equals(currentStr) && emotionStart >= 0) {
                            emotionEnd = position + i + 1;
                            String emotionName = oldStr.subSequence(emotionStart + 1, emotionEnd - 1).toString();
                            if (isDownloaded(emotionName)) {
                                //本地已下载该文件
                                Drawable drawable = EmotionManager.getSizedDrawable(emotionName);
                                if (drawable != null) {
                                    PaddedImageSpan mf = new PaddedImageSpan(drawable, DisplayUtils.dip2px(context, 3.0F));
                                    spannable.setSpan(mf, emotionStart, emotionEnd, Spanned
                                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
        // The same builder is returned, changed in place.
        return spannable;
    }

    /**
     * Apply emotion icon spans to the text of the given TextView
     * @param textView the view whose text is scanned for emotion markers
     */
    public static void applyEmotionSpansToView(TextView textView) {
        int position = 0;
        // Takes the full text length, so the whole text of the view is scanned.
        int length = textView.getText().length();
        if (length>0&&textView.length() >= position + length) {
            String oldStr = textView.getText().toString();
            if (oldStr.contains(EmotionManager.LEFT_ARROW) || oldStr.contains(EmotionManager.RIGHT_ARROW)) {
                String currentStr;
                int emotionStart = -1;
                int emotionEnd;
                try{
                    for (int i = 0; i < oldStr.length(); i++) {
                        currentStr = String.valueOf(oldStr.charAt(i));
                        if (EmotionManager.RIGHT_ARROW.equals(currentStr)) {
                            emotionStart = position + i;
                        }
                        if (EmotionManager.LEFT_ARROW.equals(currentStr) && emotionStart >= 0) {
                            emotionEnd = position + i + 1;
                            String emotionName = oldStr.subSequence(emotionStart + 1, emotionEnd - 1).toString();
                            if (isDownloaded(emotionName)) {
                                //本地已下载该文件
                                Drawable drawable = EmotionManager.getSizedDrawable(emotionName);
                                if (drawable != null) {
                                    PaddedImageSpan mf = new PaddedImageSpan(drawable, DisplayUtils.dip2px(context, 3.0F));
                                    // Each matched icon copies the view's current text, adds one
                                    // span and sets the text again, so the view is updated once
                                    // per icon.
                                    SpannableString spannableString = new SpannableString(textView.getText());
                                    spannableString.setSpan(mf, emotionStart, emotionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    textView.setText(spannableString);
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }
        }
    }
}
