/*
 * Manages Subject rows through the DaoSession shared by DBManager, which the constructor
 * initializes. Subjects are found by video_subject_id to clear their new-coming flag, listed in
 * ascending sortId order, and written in bulk inside one transaction. Most failures are printed
 * and logged through MyLogger rather than thrown, leaving a false or null result.
 */
package com.lorrorex.courser.database.greendao.title;

import android.content.Context;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.database.greendao.dao.SubjectDao;
import com.lorrorex.courser.database.greendao.manager.DBManager;

import java.util.List;

public class DBSubjectManager {
    private Context mContext;
    DBManager dbManager;

    public DBSubjectManager(Context context){
        this.mContext = context;
        dbManager = DBManager.getInstance();
        dbManager.init(mContext);
    }


    /**
     * Finds the single subject with this video_subject_id, clears its new_coming flag and writes
     * it back; any exception, including unique() finding several matches, is only logged.
     */
    public  void changeComming(int video_subject_id){
        try {
            Subject subject = dbManager.getDaoSession().getSubjectDao().queryBuilder()
                    .where(SubjectDao.Properties.Video_subject_id.eq(video_subject_id))
                    .unique();
            if(subject!=null){
                subject.setNew_coming(false);
            }

            dbManager.getDaoSession().getSubjectDao().insertOrReplace(subject);
        }catch (Exception e){
            e.printStackTrace();
            MyLogger.e("DBSubject","changeComming出现问题");
        }


    }

    /**
     * Returns true only when rows existed; after deleting it reloads the table just to log its
     * size.
     */
    public boolean delAllSubjectList(Class<Subject> clazz){
        boolean isSuccess = false;

        try {
        List<Subject> models = queryAllModel();
            if (models != null && models.size()>0){
                dbManager.getDaoSession().deleteAll(clazz);
                MyLogger.e("删除后的数据长度---",queryAllModel().size()+"");
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return isSuccess;
    }

    public boolean delSubjectModel(Subject model){
        boolean isSuccess = false;

        if (model != null)
            try {
                // sortId is passed to queryModel, which loads by primary key; the loaded row, not
                // the argument, is deleted, and the remaining count is logged.
                Subject dbModel = queryModel(model.getSortId());
                if (dbModel != null){
                    dbManager.getDaoSession().delete(dbModel);
                    MyLogger.e("删除后的数据长度---",queryAllModel().size()+"");
                    isSuccess = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                MyLogger.e("DBSubjectManager","删除数据异常");
            }
        return isSuccess;
    }


    /**
     * 查询所有，按照 sortId 顺序排序
     */
    public List<Subject> getListBySort() {
        // Returns all subjects in ascending sortId order, or null if the query throws.
        List<Subject> mList = null;
        try {
            mList = dbManager.getDaoSession().getSubjectDao().queryBuilder().orderAsc(SubjectDao.Properties.SortId).list();
        }catch (Exception e){
            e.printStackTrace();
            MyLogger.e("DBSubject","changeComming出现问题");
        }
        return mList;
    }


    public boolean insertSubjectList(final List<Subject> subjects){
        boolean isSuccess = false;
        try {
            // All inserts run in one transaction, so an exception rolls back this call's earlier
            // inserts and returns false; each subject name is logged as it is written.
            dbManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0 ;i < subjects.size();i++) {
                        dbManager.getDaoSession().insertOrReplace(subjects.get(i));
                        MyLogger.e("DbSubjectManager","插入--"+subjects.get(i).getSubjectName());
                    }
                }
            });
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }


    public boolean insertSubjectModel(Subject model){
        // True unless insertOrReplace returns -1; exceptions are not caught here.
        return dbManager.getDaoSession().insertOrReplace(model) != -1;
    }

    /**
     * Returns every Subject row, or null if loadAll throws.
     */
    public List<Subject> queryAllModel(){//取出
        List<Subject> returnMoel = null;
        try {
            returnMoel = dbManager.getDaoSession().loadAll(Subject.class);
        } catch (Exception e) {
            e.printStackTrace();
            MyLogger.e("DBSubject","查询出现问题");
        }

        return returnMoel;
    }

    /**
     * Loads by primary key; greenDAO returns null when no row has this id.
     */
    public Subject queryModel(long id) {
        return dbManager.getDaoSession().load(Subject.class,id);         //主键查询
    }




}
