package com.lorrorex.courser.common.util;

import android.database.Cursor;

import com.lorrorex.base.util.MyLogger;

import e.g.b.i.g_2;
import e.g.b.m.e_2;

import java.io.File;
import java.util.List;

public class OfflineCacheManager {
    private static class InstanceHolder{
        private static final OfflineCacheManager INSTANCE=new OfflineCacheManager();
    }

    public static OfflineCacheManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void clearAll(){
        g_2.Q().e();
    }

    public void addDownloadTask(String url,String filePath,String fileName){
        e.g.c.b_2.m(url, e.g.b.b_2.h(url)).g(filePath).f(fileName).u().v();
    }

    public List<e.g.c.f.b_2> getAllTasks(){
        List<e_2> entities=g_2.Q().M();
        return e.g.c.b_2.o(entities);
    }

    public int getTaskCount(){
        g_2 db=g_2.Q();
        Cursor c= db.n().rawQuery("select count(*) from " + db.h(), null);
        c.moveToFirst();
        int count=c.getInt(0);
        c.close();
        return count;
    }

    public int getTaskState(String url){
        e_2 entity=g_2.Q().L(url);
        if(entity!=null){
            return entity.j;
        }
        return -1;
    }

    public String getLocalPath(String url){
        e_2 entity=g_2.Q().L(url);
        return entity==null?"":entity.d;
    }

    public boolean isDownloaded(String url){
        return isFileExists(url) && isDownloadSuccess(url);
    }

    public boolean isFileExists(String url){
        e_2 entity=g_2.Q().L(url);
        return !(entity==null || entity.d==null) && new File(entity.d).exists();
    }
    public boolean isDownloadSuccess(String url){
        e_2 entity=g_2.Q().L(url);
        boolean success=!(entity==null || entity.j!=5);
        MyLogger.i("jane_doe","是否下载成功-"+success+"\t\n对应的Url是:"+url);
        return success;
    }

    public boolean isTaskRecorded(String url){
        return url!=null && g_2.Q().L(url)!=null;
    }

    public List<e.g.c.f.b_2> getFolderPage(String folder,int page,int pageNum){
        List<e_2> entities=g_2.Q().s
                (null,"folder=?", new String[]{folder},null,null,"date ASC",String.valueOf((page-1)*pageNum+","+pageNum));
        return e.g.c.b_2.o(entities);
    }

    public void setTaskRead(String url,boolean read){
        e_2 entity= g_2.Q().L(url);
        e.g.c.b_2.n(entity).r(read);
    }

    public void markFolderRead(String folder){
        List<e_2> entities=g_2.Q().s
                (null,"folder=?", new String[]{folder},null,null,"date ASC",null);
        List<e.g.c.f.b_2> tasks=e.g.c.b_2.o(entities);
        for(e.g.c.f.b_2 task:tasks){
            task.r(true);
        }
    }
}
