/*
 * Keeps one lazily created manager per table in static fields, each built from the static context
 * that init must set before any getter runs. Getters use double-checked locking on volatile
 * fields, so concurrent first calls still create one instance and every later call returns it. The
 * locks differ: most getters lock DaoUtil.class, while the car and sensitive-word getters share
 * DBCarManager.class and the subject and event getters lock their own classes. Two getters pass
 * the application context; the rest pass the stored context as given.
 */
package com.lorrorex.courser.database.greendao.operatingtable;

import android.content.Context;

import com.lorrorex.courser.database.greendao.download.DBAudioManager;
import com.lorrorex.courser.database.greendao.download.DBPDFManager;
import com.lorrorex.courser.database.greendao.download.DBPDFV2Manager;
import com.lorrorex.courser.database.greendao.download.DBVideoManager;
import com.lorrorex.courser.database.greendao.download.DBVideoPlayRecordManager;
import com.lorrorex.courser.database.greendao.download.DBVideoV2Manager;
import com.lorrorex.courser.database.greendao.manager.DBLxDataEventManager;
import com.lorrorex.courser.database.greendao.manager.DBSensitiveWordManager;
import com.lorrorex.courser.database.greendao.skin.DBSkinManager;
import com.lorrorex.courser.database.greendao.title.DBSubjectManager;

public class DaoUtil {

    /**
     * Read by every getter when it first builds its manager, so it must be set through init
     * beforehand.
     */
    public static Context  context;

    /**
     * volatile so the unlocked first null check in a getter sees a fully constructed manager
     * published by another thread.
     */
    private static volatile DBCarManager dbCarManager;
    private static volatile DBSubjectManager dbSubjectManager;
    private static volatile DBAudioManager dbAudioManager;
    private static volatile DBPDFManager dbPDFManager;
    private static volatile DBVideoManager dbVideoManager;
    private static volatile DBSensitiveWordManager sensitiveWordManager;
    /**
     * Not volatile; its getter reads it only while holding the lock, which gives the visibility
     * that volatile gives the others.
     */
    private static DBLxDataEventManager lxDataEventManager;
    private static volatile DBVideoPlayRecordManager dbVideoPlayRecordManager;
    private static volatile DBSkinManager dbSkinManager;
    private static volatile DBVideoV2Manager dbVideoV2Manager;
    private static volatile DBPDFV2Manager dbPDFV2Manager;

    /**
     *  自定义事件
     */
    public static DBLxDataEventManager getDBLxDataEventInstance(){
        // Takes the lock on every call, so even the outer check runs under it; the inner block
        // re-enters the same monitor, which Java allows.
        synchronized (DBLxDataEventManager.class){
            if (lxDataEventManager == null){
                synchronized (DBLxDataEventManager.class){
                    if (lxDataEventManager == null){
                        // Built from the application context rather than whatever context was
                        // stored.
                        lxDataEventManager = new DBLxDataEventManager(context.getApplicationContext());
                    }
                }

            }
        }
        return lxDataEventManager;
    }

    /**
     * 敏感词库
     */
    public static DBSensitiveWordManager getDBSensitiveWordInstance(){
        // Unlocked check is the fast path once created; the lock is on DBCarManager.class, the
        // same monitor getDbCarInstance uses, so these two first creations wait on each other.
        if (sensitiveWordManager == null){
            synchronized (DBCarManager.class){
                if (sensitiveWordManager == null){
                    sensitiveWordManager = new DBSensitiveWordManager(context.getApplicationContext());
                }
            }

        }
        return sensitiveWordManager;
    }

    /**
     *  视频播放记录数据表
     */
    public static DBVideoPlayRecordManager getDBVideoPlayRecordInstance(){
        if (dbVideoPlayRecordManager == null){
            // DaoUtil.class is the monitor shared by the play-record, audio, PDF, PDF v2, video,
            // video v2 and skin getters.
            synchronized (DaoUtil.class){
                if (dbVideoPlayRecordManager == null){
                    // Receives the stored context as given, not its application context.
                    dbVideoPlayRecordManager = new DBVideoPlayRecordManager(context);
                }
            }

        }
        return dbVideoPlayRecordManager;
    }

    //大表
    public static DBCarManager getDbCarInstance(){
        if (dbCarManager == null){
            synchronized (DBCarManager.class){
                // Second check under the lock: a thread that waited here sees the instance the
                // first thread made and does not build another.
                if (dbCarManager == null){
                    dbCarManager = new DBCarManager(context);
                }
            }

        }
        return dbCarManager;
    }

    //专辑表
    public static DBSubjectManager getDbSubjectInstance(){
        if (dbSubjectManager == null){
            // Locks on DBSubjectManager.class, a monitor no other getter here uses.
            synchronized (DBSubjectManager.class){
                if (dbSubjectManager == null){
                    dbSubjectManager = new DBSubjectManager(context);
                }
            }

        }
        return dbSubjectManager;
    }

    //音频表
    public static DBAudioManager getDbAudioInstance(){
        if (dbAudioManager == null){
            synchronized (DaoUtil.class){
                if (dbAudioManager == null){
                    dbAudioManager = new DBAudioManager(context);
                }
            }

        }
        return dbAudioManager;
    }

    //pdf表
    public static DBPDFManager getDbPDFInstance(){
        if (dbPDFManager == null){
            synchronized (DaoUtil.class){
                if (dbPDFManager == null){
                    dbPDFManager = new DBPDFManager(context);
                }
            }

        }
        return dbPDFManager;
    }

    //pdf表
    public static DBPDFV2Manager getDbPDFV2Instance(){
        if (dbPDFV2Manager == null){
            synchronized (DaoUtil.class){
                if (dbPDFV2Manager == null){
                    dbPDFV2Manager = new DBPDFV2Manager(context);
                }
            }

        }
        return dbPDFV2Manager;
    }


    //video表
    public static DBVideoManager getDbVideoInstance(){
        if (dbVideoManager == null){
            synchronized (DaoUtil.class){
                if (dbVideoManager == null){
                    dbVideoManager = new DBVideoManager(context);
                }
            }

        }
        return dbVideoManager;
    }

    //video新表
    public static DBVideoV2Manager getDbVideoV2Instance(){
        if (dbVideoV2Manager == null){
            synchronized (DaoUtil.class){
                if (dbVideoV2Manager == null){
                    dbVideoV2Manager = new DBVideoV2Manager(context);
                }
            }

        }
        return dbVideoV2Manager;
    }

    //皮肤表
    public static DBSkinManager getDbSkinInstance(){
        if (dbSkinManager == null){
            synchronized (DaoUtil.class){
                if (dbSkinManager == null){
                    dbSkinManager = new DBSkinManager(context);
                }
            }

        }
        return dbSkinManager;
    }



    /**
     * Must run before any getter; a later call replaces the stored context, but managers already
     * created keep the one they were built with.
     */
    public static void init(Context applicationContext) {
        context=applicationContext;
    }
}
