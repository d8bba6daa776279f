/*
 * Keeps an in-memory danmaku cache for one video (when videoId is nonzero) or for one lesson and
 * component, indexed by component id and then by send second. loadCacheUrls fetches the list of
 * cache file URLs and turns each into a CacheUrl, whose start and end times are parsed from the
 * URL. It then calls loadFile for each one, which either parses a matching local file or downloads
 * and parses it. Every parsed list goes through insertIntoCache, and single live items arrive
 * through addDanmaku. Playback reads a second's bucket with getDanmaku. Only the listed types with
 * a message of at most 1024 characters are kept, and each bucket holds at most 20 beans, the
 * oldest being dropped first.
 */
package com.lorrorex.courser.danmaku.cache;

import android.text.TextUtils;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.FormRequest;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.danmaku.version2.RecordInfoBean;
import com.lorrorex.courser.common.danmaku.parser.DanmakuFileParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 弹幕缓存帮助类
 */
public class DanmakuHelper {
    /**
     * Cleared and rebuilt on each successful record-info response, one entry per file URL.
     */
    private List<CacheUrl>                               cacheUrls    = new ArrayList<>();
    /**
     * Outer key is the bean's component id, or "" when empty; inner key is sendTime / 1000, so a
     * sendTime of 65400 ms lands in bucket 65.
     */
    private HashMap<String, HashMap<Long, ArrayList<NewDanmakuBean>>> danmakuMap = new HashMap<>();
    /**
     * Last parsed list; loadFile reads a local file only while this is still null.
     */
    private List<NewDanmakuBean>                         cachedDanmaku;
    private long                                         videoId;
    private String                                       lessonId;
    private String componentId;

    /**
     * Nothing is fetched here; loadCacheUrls must be called to fill the cache.
     */
    public DanmakuHelper(String lessonId, String componentId, long videoId) {
        this.videoId = videoId;
        this.lessonId = lessonId;
        this.componentId = componentId;
    }

    /**
     * Video mode with videoId 42, version "3" and a 0–300000 ms range gives the file
     * "42_3_0_300000" inside "videozone42/" under the danmaku path.
     */
    private void loadFile(final CacheUrl cacheUrl) {
        MyLogger.i("danmaHelper_load_file", cacheUrl.toString());
        String path;//文件夹路径
        String name;//文件名字
        if (videoId != 0) {
            path = FilePathManager.getVideoDanmakuPath() + "videozone" + videoId + "/";
            name = videoId + "_" + cacheUrl.version + "_" + cacheUrl.startTime + "_" + cacheUrl.endTime;
        } else {
            // Lesson mode joins lessonId and componentId with no separator for the folder, but the
            // file name carries only lessonId.
            path = FilePathManager.getVideoDanmakuPath() + lessonId+componentId + "/";
            name = lessonId + "_" + cacheUrl.version + "_" + cacheUrl.startTime + "_" + cacheUrl.endTime;
        }
        File file = new File(path + name);
        // A missing folder is created and the code falls through to the download, since no local
        // file can exist yet.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
            MyLogger.i("danmaHelper_load_file", "本地目录不存在,创建目录");
        } else if (file.exists() && cachedDanmaku == null) {
            //文件存在,读取文件内容
            cachedDanmaku = DanmakuFileParser.parseFile(file.getAbsolutePath());
            // A local hit fills the cache and returns without any network request.
            insertIntoCache(cachedDanmaku);
            MyLogger.i("danmaHelper_load_file", "获取本地文件成功:" + cachedDanmaku);
            return;
        }
        MyLogger.i("danmaHelper_load_file", "开始下载数据,url是:" + cacheUrl.url);
        //从网络下载弹幕文件
        FormRequest formRequest = new FormRequest(cacheUrl.url, path, name);
        // The tag ties the request to this helper; on success the entry is handled as the path of
        // the saved file.
        formRequest.setTag(this).execute(new BaseDataCallback() {

            @Override
            public void onSuccess(Object entry) {
                MyLogger.i("danmaHelper_load_file", "下载弹幕数据成功:" + entry.toString());
                if (entry != null) {
                    // The downloaded file is parsed by path and merged in the same way as a local
                    // file.
                    cachedDanmaku = DanmakuFileParser.parseFile(entry.toString());
                    insertIntoCache(cachedDanmaku);
                    MyLogger.i("danmaHelper_load_file", "读取弹幕成功:" + cachedDanmaku.toString());
                }
            }

            @Override
            public void onFailure(Object entry) {
                // A failed download is only logged, and that time range stays empty.
                MyLogger.i("danmaHelper_load_file", "弹幕文件下载失败");
            }
        });
    }

    /**
     * 将文件解析后的弹幕写入缓存
     */
    private void insertIntoCache(List<NewDanmakuBean> danmaku) {
        // Null or empty lists are ignored.
        if (danmaku == null || danmaku.size() <= 0)
            return;

        for (NewDanmakuBean bean : danmaku) {
            String componentKey = bean.getComponentId();
            if(TextUtils.isEmpty(componentKey)){
                componentKey="";
            }
            // Integer division truncates, so 65999 ms still maps to second 65.
            Long second = bean.getSendTime() / 1000;
            if(!danmakuMap.containsKey(componentKey)){
                HashMap<Long, ArrayList<NewDanmakuBean>> itemMap = new HashMap<>();
                danmakuMap.put(componentKey,itemMap);
            }
            // The component map is created before the type and length checks, so a component whose
            // beans are all rejected still gets an empty entry.
            HashMap<Long, ArrayList<NewDanmakuBean>> componentMap = danmakuMap.get(componentKey);
            // Every bean goes through the type and 1024-character message checks, including the
            // first bean of a new second.
            if (componentMap.containsKey(second)) {
                if (componentMap.get(second).size() < 20) {
                    // Beans of any type outside 1, 7, 9, 10, 11 and 10000–10006 are skipped.
                    if(bean.getType() == 1||bean.getType() == 7||bean.getType()== 10000||bean.getType() == 10001||bean.getType() ==10002
                            ||bean.getType() ==10003||bean.getType() ==10004||bean.getType() ==10005||bean.getType() ==10006
                            ||bean.getType() ==9||bean.getType() ==10||bean.getType() ==11){
                        // An empty message passes; a non-empty one must be 1024 characters or
                        // fewer.
                        if(TextUtils.isEmpty(bean.getMsg())||bean.getMsg().length()<= 1024){
                            componentMap.get(second).add(bean);
                        }

                    }
                } else {
                    // At 20 entries the oldest is removed only when the new bean passes the type
                    // and length checks, and the new bean is then added.
                    if(bean.getType() == 1||bean.getType() == 7||bean.getType()== 10000||bean.getType() == 10001||bean.getType() ==10002
                            ||bean.getType() ==10003||bean.getType() ==10004||bean.getType() ==10005||bean.getType() ==10006
                            ||bean.getType() ==9||bean.getType() ==10||bean.getType() ==11) {
                        if(TextUtils.isEmpty(bean.getMsg())||bean.getMsg().length() <=1024){
                            // Removing index 0 drops the oldest entry first, so a full bucket
                            // stays at exactly 20.
                            componentMap.get(second).remove(0);
                            componentMap.get(second).add(bean);
                        }

                    }

                }
            } else if ((bean.getType() == 1||bean.getType() == 7||bean.getType()== 10000||bean.getType() == 10001||bean.getType() ==10002
                    ||bean.getType() ==10003||bean.getType() ==10004||bean.getType() ==10005||bean.getType() ==10006
                    ||bean.getType() ==9||bean.getType() ==10||bean.getType() ==11)
                    && (TextUtils.isEmpty(bean.getMsg())||bean.getMsg().length() <= 1024)) {
                // A bucket is created only for a bean that passes the checks, so a rejected bean
                // leaves no empty list behind.
                ArrayList<NewDanmakuBean> temp = new ArrayList<>();
                temp.add(bean);
                componentMap.put(second, temp);
            }
        }

    }

    /**
     * 单个添加
     */
    public void addDanmaku(NewDanmakuBean bean) {
        // Follows the same type, length and 20-per-second rules as insertIntoCache, but checks
        // first, so a rejected bean creates no component map.
        if (bean == null)
            return;
        if(bean.getType() == 1||bean.getType() == 7||bean.getType()== 10000||bean.getType() == 10001||bean.getType() ==10002
                ||bean.getType() ==10003||bean.getType() ==10004||bean.getType() ==10005||bean.getType() ==10006
                ||bean.getType() ==9||bean.getType() ==10||bean.getType() ==11){
            if(TextUtils.isEmpty(bean.getMsg()) || bean.getMsg().length() <=1024){
                //文本弹幕做长度控制
                String componentKey = bean.getComponentId();
                if(TextUtils.isEmpty(componentKey)){
                    componentKey="";
                }
                Long second = bean.getSendTime() / 1000;
                if(!danmakuMap.containsKey(componentKey)){
                    HashMap<Long, ArrayList<NewDanmakuBean>> itemMap = new HashMap<>();
                    danmakuMap.put(componentKey,itemMap);
                }
                HashMap<Long, ArrayList<NewDanmakuBean>> componentMap = danmakuMap.get(componentKey);
                if (componentMap.containsKey(second)) {
                    if (componentMap.get(second).size() < 20) {
                        componentMap.get(second).add(bean);
                    } else {
                        // Same oldest-first eviction as the batch path once a second already holds
                        // 20 beans.
                        componentMap.get(second).remove(0);
                        componentMap.get(second).add(bean);
                    }
                } else {
                    ArrayList<NewDanmakuBean> temp = new ArrayList<>();
                    temp.add(bean);
                    componentMap.put(second, temp);
                }
            }
        }
    }

    /**
     * 批量添加
     */
    public void addAll(List<NewDanmakuBean> list) {
        // Batch input gets the same filtering and cap as loaded files.
        insertIntoCache(list);
    }

    /**
     * 更据视频进度播放弹幕
     *
     * @param time
     */
    public List<NewDanmakuBean> getDanmaku(String componentId,long time) {
        // A null or empty id reads the "" component, matching how beans without a component id
        // were stored.
        String componentKey = componentId;
        if(TextUtils.isEmpty(componentKey)){
            componentKey="";
        }
        // Position is in milliseconds; 12345 reads bucket 12.
        Long second = time / 1000;
        // Asking for an unknown component leaves an empty component map in the cache.
        if(!danmakuMap.containsKey(componentKey)){
            HashMap<Long, ArrayList<NewDanmakuBean>> itemMap = new HashMap<>();
            danmakuMap.put(componentKey,itemMap);
        }
        HashMap<Long, ArrayList<NewDanmakuBean>> componentMap = danmakuMap.get(componentKey);
        List<NewDanmakuBean> list = componentMap.get(second);
        // A second with no bucket yields a new empty list, so callers never receive null.
        if (list == null) {//来一个防空
            return new ArrayList<>();
        }
        // The cached bucket itself is returned, so changes a caller makes to it change the cache.
        return list;
    }

    /**
     * 拉取缓存文件URL列表
     */
    public void loadCacheUrls() {
        //拉取缓存URL列表
        String url = ApiEndpoints.edulearnRecordInfoUrl;
        // Video mode sends only video_id; lesson mode sends lesson_id and adds component_id unless
        // it is empty or "0".
        if (videoId != 0) {
            url = url + "video_id=" + String.valueOf(videoId);
        } else {
            url = url + "lesson_id=" + lessonId;
            if(!TextUtils.isEmpty(componentId)&&!componentId.equals("0")){
                url+="&component_id="+componentId;
            }
        }
        GetRequest<RecordInfoBean> request = new GetRequest<>(url, RecordInfoBean.class);
        request.execute(new BaseDataCallback<RecordInfoBean>() {

            @Override
            public void onSuccess(RecordInfoBean entry) {
                // Only a non-null, successful response replaces the URL list; every new URL is
                // then loaded.
                if (entry != null && entry.isSuccess()) {
                    cacheUrls.clear();
                    for (String url : entry.rpbd.barrageFileUrl) {
                        // All URLs in one response share the response's version, which becomes
                        // part of each local file name.
                        cacheUrls.add(new CacheUrl(url, entry.rpbd.version));
                    }
                    for (CacheUrl ad : cacheUrls) {
                        loadFile(ad);
                    }

                }
            }

            @Override
            public void onFailure(RecordInfoBean entry) {
            }
        });

    }

    /**
     * cache文件信息
     */
    class CacheUrl {
        //开始时间(毫秒)
        long   startTime;
        //结束时间(毫秒)
        long   endTime;
        String url;
        String version;
        String cacheFileName;

        /**
         * The last path segment "120-300" gives startTime 120000 and endTime 300000. If parsing
         * fails, the error is logged and the values not yet set stay 0, so "abc" leaves both at 0
         * and "120" sets only startTime.
         */
        public CacheUrl(String url, String version) {
            this.url = url;
            this.version = version;
            try {
                String[] temp = url.split("/");
                String scope = temp[temp.length - 1];
                temp = scope.split("-");
                startTime = Long.parseLong(temp[0]) * 1000;
                endTime = Long.parseLong(temp[1]) * 1000;
            } catch (Exception e) {
                MyLogger.e("danma_exception", e.getMessage());
            }


        }

        @Override
        public String toString() {
            // Used by loadFile's log line to show the parsed range and version.
            return "CacheUrl{" + "startTime=" + startTime + ", endTime=" + endTime + ", url='" + url + '\'' + ", version='" + version + '\'' + ", cacheFileName='" + cacheFileName + '\'' + '}';
        }
    }
}
