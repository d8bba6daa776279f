/*
 * Wraps the OkGo download database and OkDownload tasks in a lazily created singleton keyed by
 * download URL. Queries read DownloadManager Progress records directly. Methods that return tasks
 * rebuild DownloadTask objects from those records with OkDownload.restore. For a URL with no
 * record, the lookups return defaults: -1, "" or false.
 */
package com.lorrorex.courser.common.util;

import android.database.Cursor;

import com.lorrorex.base.util.MyLogger;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.List;

public class OfflineCacheManager {
    /**
     * The holder class loads only on the first getInstance call, so the single instance is built
     * lazily, once, under class-initialisation locking.
     */
    private static class InstanceHolder{
        private static final OfflineCacheManager INSTANCE=new OfflineCacheManager();
    }

    public static OfflineCacheManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void clearAll(){
        DownloadManager.getInstance().clear();
    }

    public void addDownloadTask(String url,String filePath,String fileName){
        // The URL serves both as the task's first argument and as the GET request target. save()
        // runs before start(), so the record exists before the download begins.
        com.lzy.okserver.OkDownload.request(url, com.lzy.okgo.OkGo.get(url)).folder(filePath).fileName(fileName).save().start();
    }

    public List<com.lzy.okserver.download.DownloadTask> getAllTasks(){
        List<Progress> entities=DownloadManager.getInstance().getAll();
        return com.lzy.okserver.OkDownload.restore(entities);
    }

    public int getTaskCount(){
        DownloadManager db=DownloadManager.getInstance();
        // Counts rows with raw SQL on the download table. count(*) returns exactly one row, which
        // moveToFirst positions before getInt reads it, so an empty table yields 0.
        Cursor c= db.openReader().rawQuery("select count(*) from " + db.getTableName(), null);
        c.moveToFirst();
        int count=c.getInt(0);
        c.close();
        return count;
    }

    public int getTaskState(String url){
        Progress entity=DownloadManager.getInstance().get(url);
        if(entity!=null){
            return entity.status;
        }
        // -1 marks a URL with no record, kept apart from any stored status.
        return -1;
    }

    public String getLocalPath(String url){
        Progress entity=DownloadManager.getInstance().get(url);
        // Gives "" when no record exists. A record without a path still returns its null filePath.
        return entity==null?"":entity.filePath;
    }

    public boolean isDownloaded(String url){
        // Both checks must pass: a file exists on disk at the recorded path, and the status equals
        // 5. Each check does its own record lookup.
        return isFileExists(url) && isDownloadSuccess(url);
    }

    public boolean isFileExists(String url){
        Progress entity=DownloadManager.getInstance().get(url);
        return !(entity==null || entity.filePath==null) && new File(entity.filePath).exists();
    }
    public boolean isDownloadSuccess(String url){
        Progress entity=DownloadManager.getInstance().get(url);
        // True only when a record exists and its status is 5. The result and URL are logged on
        // each call.
        boolean success=!(entity==null || entity.status!=5);
        MyLogger.i("jane_doe","是否下载成功-"+success+"\t\n对应的Url是:"+url);
        return success;
    }

    public boolean isTaskRecorded(String url){
        return url!=null && DownloadManager.getInstance().get(url)!=null;
    }

    public List<com.lzy.okserver.download.DownloadTask> getFolderPage(String folder,int page,int pageNum){
        List<Progress> entities=DownloadManager.getInstance().query
                (null,"folder=?", new String[]{folder},null,null,"date ASC",String.valueOf((page-1)*pageNum+","+pageNum));
        return com.lzy.okserver.OkDownload.restore(entities);
    }

    public void setTaskRead(String url,boolean read){
        Progress entity= DownloadManager.getInstance().get(url);
        if(entity!=null){
            com.lzy.okserver.OkDownload.restore(entity).remove(read);
        }
    }

    public void markFolderRead(String folder){
        // Restores every record in the folder, oldest first, and calls remove(true) on each
        // resulting task.
        List<Progress> entities=DownloadManager.getInstance().query
                (null,"folder=?", new String[]{folder},null,null,"date ASC",null);
        List<com.lzy.okserver.download.DownloadTask> tasks=com.lzy.okserver.OkDownload.restore(entities);
        for(com.lzy.okserver.download.DownloadTask task:tasks){
            task.remove(true);
        }
    }
}
