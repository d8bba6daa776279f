package com.lorrorex.courser.common.util;

import android.database.Cursor;

import com.lzy.a.b_2;
import com.lzy.a.f.g;
import com.lzy.a.j.e;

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
        com.lzy.b.b_2.a(url,b_2.a(url)).a(filePath).b(filename).a().b();

    }

    public List<com.lzy.b.a.b_2> getAllTasks(){
        return com.lzy.b.b_2.a(g.g().h());
    }

    public List<com.lzy.b.a.b_2> pageQuery(String typeFolder,int currentPage,int numPerPage){
        String  consideration = String.valueOf((currentPage-1)*numPerPage+","+numPerPage);
        return com.lzy.b.b_2.a(g.g().a(null,"folder=?",new String[]{typeFolder},null,null,"date ASC",consideration ));
    }

    public int getAllTasksCount(){
        g daoIsntance = g.g();
        Cursor mCount= daoIsntance.b().rawQuery("select count(*) from " + daoIsntance.e(), null);
        mCount.moveToFirst();
        int count = mCount.getInt(0);
        mCount.close();
        return count;
    }

    public boolean isTargetTaskExist(String url){
        if(url == null){
            return false;
        }
        e queryResult = g.g().a(url);
        return queryResult != null ;
    }

    public boolean isTargetFileExist(String url){
        e queryResult = g.g().a(url);
        if(queryResult != null && queryResult.y != null){
            File tartgetFile = new File(queryResult.y);
            return tartgetFile.exists();
        }else {
            return false;
        }
    }

    public boolean isTargetTaskCompleted(String url){
        e queryResult = g.g().a(url);
        boolean isCompleted = queryResult != null && queryResult.E == 5;
        MyLogger.i("DownloadLog","是否下载成功-"+isCompleted+"\t\n对应的Url是:" +url);
        return isCompleted;
    }

    public int getDownloadProgress(String url){
        e queryResult = g.g().a(url);
        if(queryResult != null){
            return queryResult.E;
        }else {
            return -1;
        }
    }

    public boolean isTargetFileDownloadCompleted(String url){
        return isTargetFileExist(url) && isTargetTaskCompleted(url);
    }

    public String getTargetFilePath(String url){
        e queryResult = g.g().a(url);
        if(queryResult == null){
            return "";
        }else{
            return queryResult.y;
        }
    }

    public void clear() {
        g.g().c();
    }

    public void removeTargetTask(String url, boolean deleteFile){
        com.lzy.b.b_2.a(g.g().a(url)).a(deleteFile);
    }

    public void removeTargetTypeTask(String typeFolder){
        List<com.lzy.b.a.b_2> tasks = com.lzy.b.b_2.a(g.g().a(null,"folder=?",new String[]{typeFolder},null,null,"date ASC",null));
        for(com.lzy.b.a.b_2 task:tasks){
           task.a(true);
        }
    }
}
