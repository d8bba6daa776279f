/*
 * Reads and writes Skin rows through the DaoSession shared by DBManager, which the constructor
 * initializes. insertSkinList matches each incoming skin to a stored one by its Index property, so
 * sending the same list again overwrites rows instead of adding new ones. queryValue loads a skin
 * by primary key and returns either its selected or its normal string.
 */
package com.lorrorex.courser.database.greendao.skin;

import android.content.Context;

import com.lorrorex.courser.database.greendao.bean.Skin;
import com.lorrorex.courser.database.greendao.dao.SkinDao;
import com.lorrorex.courser.database.greendao.manager.DBManager;

import java.util.List;

public class DBSkinManager {
    DBManager dbManager;
    private Context mContext;

    public DBSkinManager(Context context){
        this.mContext = context;
        dbManager = DBManager.getInstance();
        dbManager.init(context);
    }

    /**
     * Returns true only when rows existed and deleteAll ran; an empty table returns false.
     */
    public boolean delAllSkinModel(Class<Skin> clazz){
        boolean isSuccess = false;

        try {
            List<Skin> models = queryAllSkinModel();
            if (models != null && models.size()>0){
                dbManager.getDaoSession().deleteAll(clazz);
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }


    /**
     * 插入数据
     */
    public boolean insertSkin(final Skin model){
        boolean isSuccess = false;

        try {
            // save updates when the entity already has a key and inserts otherwise; any exception
            // gives false.
            dbManager.getDaoSession().getSkinDao().save(model);
            isSuccess = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }


    /**
     * 插入颜色列表数据
     */
    public boolean insertSkinList(List<Skin> list){
        boolean isSuccess = false;

        try {
            for (Skin skin : list) {
                // unique() throws when more than one stored row has the same Index; the exception
                // is caught and false returned, but skins earlier in the loop stay written because
                // no transaction wraps it.
                Skin target=dbManager.getDaoSession().getSkinDao().queryBuilder().where(SkinDao.Properties.Index.eq(skin.getIndex())).unique();
                if (target != null) {
                    // Copying the stored id onto the incoming skin makes insertOrReplace overwrite
                    // that row, e.g. a skin with Index 3 replaces the row already holding Index 3.
                    skin.setId(target.getId());
                }
                dbManager.getDaoSession().getSkinDao().insertOrReplace(skin);
            }
            isSuccess = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }


    /**
     * 获取全部皮肤颜色
     */
    public List<Skin> queryAllSkinModel(){
        List<Skin> models  = null;
        try {
            models =  dbManager.getDaoSession().loadAll(Skin.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return models;
    }


    /**
     * 根据id获取皮肤
     */
    public Skin queryModel(long id) {
        return  dbManager.getDaoSession().load(Skin.class,id);
    }


    /**
     * 获取皮肤颜色值
     */
    public String queryValue(int index, boolean selected){
        // index is used as the primary key, not the Index property: queryValue(2, true) loads row
        // id 2 and returns its selected string, or null when no such row exists.
        Skin skin = queryModel(index);

        if (skin != null)
            return selected? skin.getSelected():skin.getNormal();
        else
            return null;
    }
}
