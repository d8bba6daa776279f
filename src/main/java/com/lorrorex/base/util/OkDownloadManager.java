/*
 * Holds one lazily created instance that wraps OkGo's download database and OkDownload tasks.
 * download registers a task whose tag is the URL, and the lookup methods read the stored Progress
 * row by that URL, so they find only tasks started with the same string. Type-wide removal and
 * paging filter rows by the folder given to download.
 */
package com.lorrorex.base.util;

import android.database.Cursor;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.List;

/**
 * Description : OkApi的辅助类 功能: (1)下载相关,包任务的开启,进度的获取等 (2)清除所有缓存......
 */
public class OkDownloadManager {

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization ensures it is created once.
     */
    private static class OkDownloadManagerHolder {
        private static final OkDownloadManager instance = new OkDownloadManager();
    }

    public static OkDownloadManager getInstance() {
        return OkDownloadManagerHolder.instance;
    }

    public void clear(){
        DownloadManager.getInstance().clear();
    }

    /**
     * 任务的下载
     */
    public void download(String netPath, String folder, String folderSubName) {
        final com.lzy.okserver.download.DownloadTask task = com.lzy.okserver.OkDownload.request(netPath,
                OkGo.get(netPath));
        // save() writes the task row before start(), so the lookup methods can find the task while
        // it runs.
        task.folder(folder).fileName(folderSubName).save().start();
    }

    /**
     * 获取任务状态值,任务不存在时返回-1
     */
    public int getDownloadProgress(String url) {
        Progress downloadEntity = DownloadManager.getInstance().get(url);
        if (downloadEntity != null) {
            // The value is the stored status code, not a percentage.
            return downloadEntity.status;
        }
        return -1;
    }

    /**
     * 获得目标任务的目标文件的路径
     */
    public String getTargetFilePath(String url) {
        Progress downloadEntity = DownloadManager.getInstance().get(url);
        if (downloadEntity == null) {
            return "";
        }
        // A missing row gives an empty string, but a row without a file path gives null.
        return downloadEntity.filePath;
    }

    /**
     * 判断目标任务的文件是否存在
     */
    public boolean isTargetFileExist(String url) {
        Progress downloadEntity = DownloadManager.getInstance().get(url);
        if (downloadEntity != null && downloadEntity.filePath != null
                && new File(downloadEntity.filePath).exists()) {
            return true;
        }
        return false;
    }

    /**
     * 判断目标任务是存在
     */
    public boolean isTargetTaskExist(String url) {
        if (url == null) {
            return false;
        }
        Progress downloadEntity = DownloadManager.getInstance().get(url);
        if (downloadEntity != null) {
            return true;
        }
        return false;
    }

    /**
     * 判断目标任务的状态是否为已完成(5)
     */
    public boolean isTargetTaskCompleted(String url) {
        Progress downloadEntity = DownloadManager.getInstance().get(url);
        boolean flag = downloadEntity != null && downloadEntity.status == 5;
        MyLogger.i("Sam_lee", "是否下载成功-" + flag + "\t\n对应的Url是:" + url);
        return flag;
    }

    /**
     * 判断目标任务是否下载完成
     */
    public boolean isTargetFileDownloadCompleted(String url) {
        // Each check reads the row separately; the file must exist on disk and the status must be
        // 5.
        return isTargetFileExist(url) && isTargetTaskCompleted(url);
    }

    /**
     * 删除特定任务
     *
     * @param deleteDownloadedFile : 是否顺带删除下载目录中的文件
     */
    public void removeTargetTask(String url, boolean deleteDownloadedFile) {
        Progress downloadEntity = DownloadManager.getInstance().get(url);
        if (downloadEntity == null) {
            return;
        }
        // restore rebuilds a task object from the stored row so that its remove can delete the row
        // and, if asked, the file.
        com.lzy.okserver.download.DownloadTask downloadTask = com.lzy.okserver.OkDownload.restore(downloadEntity);
        downloadTask.remove(deleteDownloadedFile);
    }

    /**
     * 移除某个类型(PDF/VIDEO等)的任务
     */
    public void removeTargetTypeTask(String folder) {
        // Matches rows whose folder equals the argument exactly, oldest first; every matching task
        // is removed together with its file.
        List<Progress> downloadEntities = DownloadManager.getInstance()
                .query(null, "folder=?", new String[]{folder},
                        null, null, "date ASC", null);
        List<com.lzy.okserver.download.DownloadTask> downloadTasks = com.lzy.okserver.OkDownload.restore(downloadEntities);
        for (com.lzy.okserver.download.DownloadTask downloadTask : downloadTasks) {
            downloadTask.remove(true /* 连同文件一起删除 */);
        }
    }

    /**
     * 获得所有的任务
     */
    public List<com.lzy.okserver.download.DownloadTask> getAllTasks() {
        List<Progress> downloadEntities = DownloadManager.getInstance().getAll();
        return com.lzy.okserver.OkDownload.restore(downloadEntities);
    }

    /**
     * 获得所有任务的数量
     */
    public int getAllTasksCount() {
        DownloadManager database = DownloadManager.getInstance();
        // Counts every row in the task table, whatever its folder or status.
        Cursor c = database.openReader().rawQuery("select count(*) from " + database.getTableName(), null);
        c.moveToFirst();
        int allTasksCount = c.getInt(0);
        c.close();
        return allTasksCount;
    }

    /**
     * 分页查询
     */
    public List<com.lzy.okserver.download.DownloadTask> pageQuery(String folder, int page, int pageSize) {
        // page is 1-based and the limit is "offset,count": page 3 with size 20 gives "40,20",
        // which is rows 41 to 60 by date.
        List<Progress> downloadEntities = DownloadManager.getInstance().query(null,
                "folder=?", new String[]{folder},
                null, null,
                "date ASC",
                (page - 1) * pageSize + "," + pageSize);
        return com.lzy.okserver.OkDownload.restore(downloadEntities);
    }

}
