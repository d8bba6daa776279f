/*
 * Wraps greenDAO access to the Car table through the shared DaoSession held by the DBManager
 * singleton. The constructor fetches that singleton and initializes it with the given context, so
 * every later method depends on that setup. Deletes first check that matching rows exist, inserts
 * use insertOrReplace so an existing key is overwritten, and most methods turn exceptions into a
 * false or null result instead of throwing.
 */
package com.lorrorex.courser.database.greendao.operatingtable;

import android.content.Context;
import android.widget.Toast;

import com.lorrorex.courser.database.greendao.bean.Car;
import com.lorrorex.courser.database.greendao.dao.CarDao;
import com.lorrorex.courser.database.greendao.manager.DBManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBCarManager {
    private Context mContent;
    private DBManager dbManager;

    public DBCarManager(Context context) {
        this.mContent = context;
        dbManager = DBManager.getInstance();
        dbManager.init(context);
    }


    /**
     * Returns true only when queryAllCarModel found at least one row and deleteAll ran; an empty
     * table, or a null list after a failed load, gives false without deleting. The clazz argument
     * goes straight to deleteAll.
     */
    public boolean delAllCarModel(Class<Car> clazz) {
        boolean isSuccess = false;
        try {
            List<Car> models = queryAllCarModel();
            if (models != null && models.size() > 0) {
                dbManager.getDaoSession().deleteAll(clazz);
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    public boolean delCarModel(Car model) {
        boolean isSuccess = false;

        if (model != null)
            try {
                // Loads by the model's id first, so a model with no stored row returns false; the
                // delete then uses the caller's object, whose key matches the loaded row.
                Car dbModel = queryCarModel(model.getId());
                if (dbModel != null) {
                    dbManager.getDaoSession().delete(model);
                    isSuccess = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Failures are shown to the user as a short toast as well as printed.
                Toast.makeText(mContent,"删除数据异常",Toast.LENGTH_SHORT).show();
            }
        return isSuccess;
    }


    public boolean insertCarListModel( final List<Car> carList) {
        boolean isSuccess = false;
        try {
            // runInTx runs every insert in one transaction, so an exception partway rolls back
            // this call's earlier inserts and leaves isSuccess false; an empty list commits
            // nothing and still returns true.
            dbManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (Car car : carList) {
                        dbManager.getDaoSession().insertOrReplace(car);
                    }
                }
            });
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }
    public boolean insertCarModel(Car model) {
        boolean isSuccess = false;
        // insertOrReplace returns the row id; unlike the list version, exceptions here are not
        // caught.
        if (dbManager.getDaoSession().insertOrReplace(model) != -1) {
            isSuccess = true;
        }
        return isSuccess;
    }

    /**
     * Chooses ascending or descending order on the Car Id property.
     */
    public void orderBy(boolean asc) {
        QueryBuilder queryBuilder = dbManager.getDaoSession().queryBuilder(Car.class);

        if (asc) {
            queryBuilder = queryBuilder.orderAsc(CarDao.Properties.Id);
        } else {
            queryBuilder = queryBuilder.orderDesc(CarDao.Properties.Id);
        }
    }

    /**
     * Returns every Car row, or null if loadAll throws; delAllCarModel checks for that null.
     */
    public List<Car> queryAllCarModel() {//取出
        List<Car> returnMoel = null;
        try {
            returnMoel = dbManager.getDaoSession().loadAll(Car.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnMoel;
    }

    /**
     * Loads by primary key; greenDAO returns null when no row has this id.
     */
    public Car queryCarModel(long id) {
        return dbManager.getDaoSession().load(Car.class, id);         //主键查询
    }

    /**
     * Writes the model's fields to the row with its key; any exception gives false.
     */
    public boolean updateCarModel(Car model) {
        boolean isSuccess = false;
        try {
            dbManager.getDaoSession().update(model);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }


}
