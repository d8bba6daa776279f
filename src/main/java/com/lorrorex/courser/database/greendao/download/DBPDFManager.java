/*
 * Stores and looks up downloaded PDF records through the greenDAO session of the shared DBManager
 * singleton, which the constructor fetches and initializes with the given context. The page and
 * single-record lookups filter by the LEID of the user held in Session, and they give an empty
 * list or null when there is no user. The full load, row count and delete-all methods ignore the
 * user and cover the whole PDF table. Insert and delete work on the entity passed in.
 */
package com.lorrorex.courser.database.greendao.download;

import android.content.Context;
import android.database.Cursor;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.database.greendao.bean.PDF;
import com.lorrorex.courser.database.greendao.dao.PDFDao;
import com.lorrorex.courser.database.greendao.manager.DBManager;

import java.util.ArrayList;
import java.util.List;

public class DBPDFManager {
    private Context mContext; // 上下文对象
    /**
     * Shared DBManager singleton, obtained and initialized in the constructor so that each method
     * can call getDaoSession.
     */
    DBManager dbManager;

    public DBPDFManager(Context mContext) {
        this.mContext = mContext;
        dbManager = DBManager.getInstance();
        dbManager.init(mContext);
    }

    /**
     * Copies the current cursor row into a PDF using fixed upper-case column names. The integer
     * NEED_CERTIFICATE column maps to true for any value greater than zero. The caller must have
     * moved the cursor onto a row.
     */
    private PDF parseCursorToBean(Cursor cursor) {
        PDF pdf = new PDF();
        pdf.setLeid(cursor.getString(cursor.getColumnIndex("LEID")));
        pdf.setRid(cursor.getLong(cursor.getColumnIndex("RID")));
        pdf.setResUrl(cursor.getString(cursor.getColumnIndex("RES_URL")));
        pdf.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
        pdf.setPrid(cursor.getLong(cursor.getColumnIndex("PRID")));
        pdf.setTrid(cursor.getLong(cursor.getColumnIndex("TRID")));
        pdf.setCateid(cursor.getInt(cursor.getColumnIndex("CATEID")));
        pdf.setCsid(cursor.getLong(cursor.getColumnIndex("CSID")));
        pdf.setTstcut(cursor.getString(cursor.getColumnIndex("TSTCUT")));
        int isNeedCert = cursor.getInt(cursor.getColumnIndex("NEED_CERTIFICATE"));
        pdf.setNeedCertificate(isNeedCert > 0);
        pdf.setAuthUserData(
                cursor.getString(cursor.getColumnIndex("AUTH_USER_DATA")));
        return pdf;
    }

    /**
     * 删除PDF表中所有记录
     *
     * @param pdfClasz
     * @return
     */
    public boolean delAllPDFModel(Class<PDF> pdfClasz) {
        // Deletes only after queryAllPDFModel finds at least one row. It returns true when rows
        // existed and deleteAll completed, and false for an empty table, a null load or a caught
        // exception. Every user's rows are deleted.
        boolean flag = false;
        try {
            List<PDF> cards = queryAllPDFModel();
            if (cards != null && cards.size() > 0) {
                dbManager.getDaoSession().deleteAll(pdfClasz);
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除
     *
     * @param pdf
     */
    public void delete(PDF pdf) {
        dbManager.getDaoSession().delete(pdf);
    }

    /**
     * 获取总记录数
     *
     * @return
     */

    public long getRowCount() {
        // Counts all PDF rows without a user filter.
        return dbManager.getDaoSession().queryBuilder(PDF.class).count();
    }

    /**
     * 插入or更新
     *
     * @param model
     */
    public void insert(PDF model) {
        // A model whose primary key already exists replaces that row; otherwise a new row is
        // inserted.
        dbManager.getDaoSession().insertOrReplace(model);
    }

    /**
     * 分页查询
     *
     * @param page
     * @param pageSize
     * @return
     */
    public List<PDF> pageQuery(int page, int pageSize) {
        // Page numbers start at 1: page 2 with pageSize 20 gives offset 20 and at most 20 of the
        // user's rows, ordered by Id descending.
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user == null) {
            return new ArrayList<PDF>();
        }
        return dbManager.getDaoSession().queryBuilder(PDF.class)
                .where(PDFDao.Properties.Leid.eq(user.leid))
                .orderDesc(PDFDao.Properties.Id)
                .offset((page - 1) * pageSize)
                .limit(pageSize)
                .list();
    }

    /**
     * 查询PDF表中所有记录
     *
     * @return
     */
    public List<PDF> queryAllPDFModel() {
        List<PDF> pdfs = null;
        try {
            // A thrown exception is printed and the method returns null, so callers such as
            // delAllPDFModel null-check the result.
            pdfs = dbManager.getDaoSession().loadAll(PDF.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pdfs;
    }

    /**
     * 根据Rid查询PDF信息
     *
     * @param resId
     * @return
     */
    public PDF queryOneByResId(Integer resId) {
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user == null) {
            return null;
        }
        // Both conditions apply: the current user's LEID and the given Rid. The first row of the
        // unordered result is returned, or null when nothing matches.
        List<PDF> list = dbManager.getDaoSession().queryBuilder(PDF.class)
                .where(PDFDao.Properties.Leid.eq(user.leid), PDFDao.Properties.Rid.eq(resId))
                .list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据资源地址查询一条PDF记录
     *
     * @param resUrl
     * @return
     */
    public PDF queryOneByResUrl(String resUrl) {
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user == null) {
            return null;
        }
        // Exact RES_URL match limited to the current user; null for a missing user or no match.
        List<PDF> list = dbManager.getDaoSession().queryBuilder(PDF.class)
                .where(PDFDao.Properties.Leid.eq(user.leid), PDFDao.Properties.ResUrl.eq(resUrl))
                .list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
