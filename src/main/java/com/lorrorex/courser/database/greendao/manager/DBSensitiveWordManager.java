/*
 * Keeps a table of sensitive words in the shared DBManager's database. save writes strings from a
 * list as SensitiveWord rows, listAll reads them back, and clear empties the table.
 */
package com.lorrorex.courser.database.greendao.manager;

import android.content.Context;
import android.text.TextUtils;

import com.lorrorex.courser.database.greendao.bean.SensitiveWord;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 屏蔽词数据库管理类
 *
 */
public class DBSensitiveWordManager {

    private DBManager dbManager;

    public DBSensitiveWordManager(Context context) {
        dbManager = DBManager.getInstance();
        dbManager.init(context);
    }

    /**
     * 清空数据库对应表数据
     */
    public void clear() {
        dbManager.getDaoSession().getSensitiveWordDao().deleteAll();
    }

    /**
     * 获取数据库对应表所有的数据
     *
     * @return
     */
    public List<SensitiveWord> listAll() {
        return dbManager.getDaoSession().getSensitiveWordDao().queryBuilder().list();
    }

    /**
     * 保存数据到数据库
     *
     * @param list 屏蔽词列表
     */
    public void save(List<String> list) {
        // Held as a raw AbstractDao, which is enough for the insertOrReplace calls below.
        AbstractDao sensitiveWordDao = dbManager.getDaoSession().getSensitiveWordDao();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String item = list.get(i);
            // Null entries and entries that trim to an empty string are skipped. For example, "  "
            // is skipped, while " abc " is stored as the list element itself.
            if (item != null) {
                String itemTemp = item.trim();
                if (!TextUtils.isEmpty(itemTemp)) {
                    // insertOrReplace lets a word whose key matches a stored row replace that row
                    // instead of raising an error.
                    sensitiveWordDao.insertOrReplace(new SensitiveWord(list.get(i)));
                }
            }
        }
    }
}
