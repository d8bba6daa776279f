/*
 * Shared facade over the OkGo download server and its DownloadManager database. Downloads start
 * with the URL as the task tag, and each lookup passes a URL back to DownloadManager.get, so the
 * same URL string must be used to start, query and remove a task. Queries rebuild DownloadTask
 * objects from stored Progress records with OkDownload.restore. The folder-based methods treat the
 * download folder as a category.
 */
package com.lorrorex.courser.common.util;

import android.database.Cursor;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.List;

public class OkDownloadManager {
    //创建单例
    private static class  OkDownloadManagerHolder{
        private static final OkDownloadManager instance = new OkDownloadManager();
    }

    public static OkDownloadManager getInstance(){
        return OkDownloadManagerHolder.instance;
    }

    public void download(String url,String filePath,String filename){
        // save() stores the task record before start(), so the lookups below can find the task
        // while it is still downloading.
        com.lzy.okserver.OkDownload.request(url,OkGo.get(url)).folder(filePath).fileName(filename).save().start();

    }

    public List<com.lzy.okserver.download.DownloadTask> getAllTasks(){
        return com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getAll());
    }

    public List<com.lzy.okserver.download.DownloadTask> pageQuery(String typeFolder,int currentPage,int numPerPage){
        // Builds the LIMIT clause as offset,count with 1-based pages. Page 3 with 10 per page
        // gives "20,10"; page 1 gives offset 0.
        String  consideration = String.valueOf((currentPage-1)*numPerPage+","+numPerPage);
        // Returns only tasks whose folder equals typeFolder, oldest date first.
        return com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().query(null,"folder=?",new String[]{typeFolder},null,null,"date ASC",consideration ));
    }

    public int getAllTasksCount(){
        DownloadManager daoIsntance = DownloadManager.getInstance();
        // Counts every row in the table, whatever its folder or status, and closes the cursor
        // before returning.
        Cursor mCount= daoIsntance.openReader().rawQuery("select count(*) from " + daoIsntance.getTableName(), null);
        mCount.moveToFirst();
        int count = mCount.getInt(0);
        mCount.close();
        return count;
    }

    public boolean isTargetTaskExist(String url){
        if(url == null){
            return false;
        }
        Progress queryResult = DownloadManager.getInstance().get(url);
        return queryResult != null ;
    }

    public boolean isTargetFileExist(String url){
        Progress queryResult = DownloadManager.getInstance().get(url);
        if(queryResult != null && queryResult.filePath != null){
            File tartgetFile = new File(queryResult.filePath);
            return tartgetFile.exists();
        }else {
            return false;
        }
    }

    public boolean isTargetTaskCompleted(String url){
        Progress queryResult = DownloadManager.getInstance().get(url);
        // A task counts as completed only when its status equals 5; a missing record counts as not
        // completed. The result is also logged through MyLogger.
        boolean isCompleted = queryResult != null && queryResult.status == 5;
        MyLogger.i("DownloadLog","是否下载成功-"+isCompleted+"\t\n对应的Url是:" +url);
        return isCompleted;
    }

    public int getDownloadProgress(String url){
        Progress queryResult = DownloadManager.getInstance().get(url);
        if(queryResult != null){
            // Returns the raw status code, not a percentage, and -1 when the URL has no record.
            return queryResult.status;
        }else {
            return -1;
        }
    }

    public boolean isTargetFileDownloadCompleted(String url){
        // Both conditions must hold, so a completed task whose file was deleted returns false. The
        // file check runs first, so the completion log appears only when the file is present.
        return isTargetFileExist(url) && isTargetTaskCompleted(url);
    }

    public String getTargetFilePath(String url){
        Progress queryResult = DownloadManager.getInstance().get(url);
        if(queryResult == null){
            // An unknown URL gives an empty string; a known URL returns its filePath, which can
            // still be null.
            return "";
        }else{
            return queryResult.filePath;
        }
    }

    public void clear() {
        // Only the database call is made here; no DownloadTask object is removed by this method.
        DownloadManager.getInstance().clear();
    }

    public void removeTargetTask(String url, boolean deleteFile){
        Progress progress = DownloadManager.getInstance().get(url);
        if(progress == null){
            return;
        }
        // Rebuilds the task from its stored record and removes it; deleteFile decides whether the
        // downloaded file is deleted too. An unknown URL returns early with no effect.
        com.lzy.okserver.OkDownload.restore(progress).remove(deleteFile);
    }

    public void removeTargetTypeTask(String typeFolder){
        // Unlike pageQuery, this query passes no LIMIT, so every task in the folder is removed and
        // its file deleted.
        List<com.lzy.okserver.download.DownloadTask> tasks = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().query(null,"folder=?",new String[]{typeFolder},null,null,"date ASC",null));
        for(com.lzy.okserver.download.DownloadTask task:tasks){
           task.remove(true);
        }
    }
}
