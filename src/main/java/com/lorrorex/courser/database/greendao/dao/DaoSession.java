/*
 * Builds, for one Database handle, one DAO per entity type and keeps them for the life of the
 * session. For each DAO, the constructor takes its DaoConfig from the shared map and clones it. It
 * gives the clone an identity scope of the requested type, builds the DAO on that clone with this
 * session, and registers the DAO under its entity class with AbstractDaoSession. The configs stay
 * as fields because clear() reaches each identity scope through them. The getters hand out the DAO
 * instances built once here.
 */
package com.lorrorex.courser.database.greendao.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lorrorex.courser.database.greendao.bean.Car;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.database.greendao.bean.Audio;
import com.lorrorex.courser.database.greendao.bean.PDF;
import com.lorrorex.courser.database.greendao.bean.PDFV2;
import com.lorrorex.courser.database.greendao.bean.Video;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.bean.VideoPlayRecord;
import com.lorrorex.courser.database.greendao.bean.LxDataEvent;
import com.lorrorex.courser.database.greendao.bean.SensitiveWord;
import com.lorrorex.courser.database.greendao.bean.Skin;

/**
 * Holds one DAO per table on one database; see DaoMaster.newSession.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of each DAO's config; each holds the identity scope that the matching
     * DAO uses and that clear() empties.
     */
    private final DaoConfig carDaoConfig;
    private final DaoConfig subjectDaoConfig;
    private final DaoConfig audioDaoConfig;
    private final DaoConfig pDFDaoConfig;
    private final DaoConfig pDFV2DaoConfig;
    private final DaoConfig videoDaoConfig;
    private final DaoConfig videoV2DaoConfig;
    private final DaoConfig videoPlayRecordDaoConfig;
    private final DaoConfig lxDataEventDaoConfig;
    private final DaoConfig sensitiveWordDaoConfig;
    private final DaoConfig skinDaoConfig;

    /**
     * Built once in the constructor from the configs above and never replaced, so every getter
     * call returns the same instance for this session.
     */
    private final CarDao carDao;
    private final SubjectDao subjectDao;
    private final AudioDao audioDao;
    private final PDFDao pDFDao;
    private final PDFV2Dao pDFV2Dao;
    private final VideoDao videoDao;
    private final VideoV2Dao videoV2Dao;
    private final VideoPlayRecordDao videoPlayRecordDao;
    private final LxDataEventDao lxDataEventDao;
    private final SensitiveWordDao sensitiveWordDao;
    private final SkinDao skinDao;

    /**
     * The map must hold an entry for each of the eleven DAO classes named below: a missing one
     * makes get return null and the following clone() throw NullPointerException, so no session is
     * built.
     */
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // db is handed to AbstractDaoSession first; the DAOs created below are given this session
        // rather than db itself.
        super(db);

        // Cloning before initIdentityScope means the scope is set on this session's own config,
        // not on the entry in the shared map, so sessions made from the same map keep separate
        // caches of loaded entities.
        carDaoConfig = daoConfigMap.get(CarDao.class).clone();
        carDaoConfig.initIdentityScope(type);
        subjectDaoConfig = daoConfigMap.get(SubjectDao.class).clone();
        subjectDaoConfig.initIdentityScope(type);
        audioDaoConfig = daoConfigMap.get(AudioDao.class).clone();
        audioDaoConfig.initIdentityScope(type);
        pDFDaoConfig = daoConfigMap.get(PDFDao.class).clone();
        pDFDaoConfig.initIdentityScope(type);
        pDFV2DaoConfig = daoConfigMap.get(PDFV2Dao.class).clone();
        pDFV2DaoConfig.initIdentityScope(type);
        videoDaoConfig = daoConfigMap.get(VideoDao.class).clone();
        videoDaoConfig.initIdentityScope(type);
        videoV2DaoConfig = daoConfigMap.get(VideoV2Dao.class).clone();
        videoV2DaoConfig.initIdentityScope(type);
        videoPlayRecordDaoConfig = daoConfigMap.get(VideoPlayRecordDao.class).clone();
        videoPlayRecordDaoConfig.initIdentityScope(type);
        lxDataEventDaoConfig = daoConfigMap.get(LxDataEventDao.class).clone();
        lxDataEventDaoConfig.initIdentityScope(type);
        sensitiveWordDaoConfig = daoConfigMap.get(SensitiveWordDao.class).clone();
        sensitiveWordDaoConfig.initIdentityScope(type);
        skinDaoConfig = daoConfigMap.get(SkinDao.class).clone();
        skinDaoConfig.initIdentityScope(type);

        // Configs must be initialized before this point because each DAO is constructed on its
        // config, identity scope included; passing this links each DAO back to the session.
        carDao = new CarDao(carDaoConfig, this);
        subjectDao = new SubjectDao(subjectDaoConfig, this);
        audioDao = new AudioDao(audioDaoConfig, this);
        pDFDao = new PDFDao(pDFDaoConfig, this);
        pDFV2Dao = new PDFV2Dao(pDFV2DaoConfig, this);
        videoDao = new VideoDao(videoDaoConfig, this);
        videoV2Dao = new VideoV2Dao(videoV2DaoConfig, this);
        videoPlayRecordDao = new VideoPlayRecordDao(videoPlayRecordDaoConfig, this);
        lxDataEventDao = new LxDataEventDao(lxDataEventDaoConfig, this);
        sensitiveWordDao = new SensitiveWordDao(sensitiveWordDaoConfig, this);
        skinDao = new SkinDao(skinDaoConfig, this);

        // Registration keys each DAO by its entity class, which lets the session's generic methods
        // such as insert(entity) or load(Class, key) find the right DAO; an entity class not
        // registered here has no DAO in this session.
        registerDao(Car.class, carDao);
        registerDao(Subject.class, subjectDao);
        registerDao(Audio.class, audioDao);
        registerDao(PDF.class, pDFDao);
        registerDao(PDFV2.class, pDFV2Dao);
        registerDao(Video.class, videoDao);
        registerDao(VideoV2.class, videoV2Dao);
        registerDao(VideoPlayRecord.class, videoPlayRecordDao);
        registerDao(LxDataEvent.class, lxDataEventDao);
        registerDao(SensitiveWord.class, sensitiveWordDao);
        registerDao(Skin.class, skinDao);
    }

    /** Clears the identity scope of every table. */
    public void clear() {
        // Empties each table's cache of loaded entities, so later loads build new objects from the
        // database instead of returning instances cached earlier; rows in the database are not
        // touched.
        carDaoConfig.clearIdentityScope();
        subjectDaoConfig.clearIdentityScope();
        audioDaoConfig.clearIdentityScope();
        pDFDaoConfig.clearIdentityScope();
        pDFV2DaoConfig.clearIdentityScope();
        videoDaoConfig.clearIdentityScope();
        videoV2DaoConfig.clearIdentityScope();
        videoPlayRecordDaoConfig.clearIdentityScope();
        lxDataEventDaoConfig.clearIdentityScope();
        sensitiveWordDaoConfig.clearIdentityScope();
        skinDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor for this session; no DAO is created per
     * call.
     */
    public CarDao getCarDao() {
        return carDao;
    }

    public SubjectDao getSubjectDao() {
        return subjectDao;
    }

    public AudioDao getAudioDao() {
        return audioDao;
    }

    public PDFDao getPDFDao() {
        return pDFDao;
    }

    public PDFV2Dao getPDFV2Dao() {
        return pDFV2Dao;
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }

    public VideoV2Dao getVideoV2Dao() {
        return videoV2Dao;
    }

    public VideoPlayRecordDao getVideoPlayRecordDao() {
        return videoPlayRecordDao;
    }

    public LxDataEventDao getLxDataEventDao() {
        return lxDataEventDao;
    }

    public SensitiveWordDao getSensitiveWordDao() {
        return sensitiveWordDao;
    }

    public SkinDao getSkinDao() {
        return skinDao;
    }

}
