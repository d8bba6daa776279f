/*
 * Extends BaseData with one NewCourseListBean under rpbd, a flat set of fields in many shapes.
 * These include paging counters, long ids and amounts, flags, strings, and lists of course,
 * coupon, order and goods types. Most fields are public and written directly, but audioLength,
 * pageNum, result and goldCoinCnt are private. Of those, the last three have getters and
 * audioLength has only a setter. The six nested classes are empty, and the outer RpbdBean with its
 * own cot list is not the type of rpbd.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.cartpay.SpecialCoupons;
import com.lorrorex.courser.bean.my.choosedecorate.DecorateData;
import com.lorrorex.courser.bean.pay.order.OrderCourseLiveTimeResponses;
import com.lorrorex.courser.bean.pay.order.create.Pch;
import java.util.List;

public class NewCourseListData extends BaseData {
    public NewCourseListBean rpbd;

    /**
     * Every field starts at its Java default of 0, false or null, and nothing in this class fills
     * them. Any reference field may therefore be null and any number may be 0.
     */
    public static class NewCourseListBean {
        /**
         * tot, cur and siz are independent ints; nothing here ties tot to the length of cot or
         * checks cur against siz.
         */
        public int tot;
        public int cur;
        public int siz;
        public String nam;
        public List<OrderCourseLiveTimeResponses> courseLiveTimeResponses;
        public int mxc;
        public boolean ndc;
        public int cop;
        public boolean showFaceValue;
        public String couponName;
        public long fef;
        public String goodsType;
        public long ppr;
        public SpecialCoupons multipleCoupons;
        public long pid;
        public long aid;
        public long activityItemId;
        public String con;
        /**
         * intRes is an int here but a long in WrongTopicLocationBean.RpbdBean, so the two cannot
         * hold the same range of values.
         */
        public int intRes;
        public long oid;
        public boolean boolRes;
        public String url;
        public List<Pch> pch;
        public String aliNoticeDescription;
        public int useAli;
        public String aliNoticeTitle;
        public boolean nex;
        public String imageName;
        public String imageToken;
        public String voiceToken;
        public String bmsg;
        public int brco;
        public String stk;
        public String cstk;
        public NewCourseListBean.QuestionPageBean questionPage;
        /**
         * Private, and setAudioLength is its only accessor.
         */
        private int audioLength;
        public NewCourseListBean.EditAnswerOfQuestionResponseBean editAnswerOfQuestionResponse;
        public NewCourseListBean.EditAnswerResponseBean editAnswerResponse;
        /**
         * decorateShowList, rcps and pat are all List<Object>, so each element needs a type check
         * and a cast before use. By contrast, decorateShow is typed as DecorateData.
         */
        public List<Object> decorateShowList;
        public NewCourseListBean.PcatBean pcat;
        /**
         * host, path, key, generated and expires repeat, with the same names and types, the five
         * string fields of VideoDetailData.RpbdBean.
         */
        public String host;
        public String path;
        public String key;
        public String generated;
        public String expires;
        /**
         * Private, and read back only through getPageNum.
         */
        private int pageNum;
        public String pve;
        public DecorateData decorateShow;
        public List<Object> rcps;
        public String note;
        public int rcmip;
        public int rcmap;
        public String pynt;
        public long fep;
        public String tip;
        public boolean isExpCenter;
        public String hin;
        public List<Object> pat;
        public long crt;
        public int cateid;
        public int tctp;
        public long prid;
        public boolean isct;
        public boolean iscm;
        public NewCourseListBean.PvcswBean pvcsw;
        public String lage;
        /**
         * lage and lasb are Strings here, whereas GradeListData and SubjectListData keep lasb as
         * an int.
         */
        public String lasb;
        public long price;
        public long potm;
        public long actyts;
        public int iclt;
        public int actyrd;
        public long acpce;
        public int gdtp;
        public int invt;
        public int slct;
        public boolean isiv;
        public int tftls;
        public int ibty;
        public boolean pens;
        public String aslbe;
        public String pmtpe;
        public String actle;
        /**
         * The ts fields mix types: tsastt and tsased are ints, while tsacst and tsacen are longs.
         * A value beyond the int range fits only the long ones.
         */
        public int tsastt;
        public long tsacst;
        public int tsased;
        public long tsacen;
        public boolean isrm;
        public int tstat;
        public long tstm;
        public long tedm;
        public int tftl;
        public String latp;
        public String ladc;
        public boolean ihdlpvo;
        public int tstcut;
        public int plct;
        public int icdv;
        public boolean ihdlvo;
        public boolean ihdlpdf;
        public int lvsts;
        public long lvstm;
        public long lvetm;
        public String gdvd;
        public String spul;
        public String csid;
        public String rsturd;
        public String blul;
        public String ptdil;
        public boolean opath;
        public long ruleId;
        public NewCourseListBean.StaBean sta;
        public int lev;
        public String psnl;
        public int cccnt;
        /**
         * cclst and sclst are GoodsInformation lists with separate int counts, cccnt and sccnt.
         * The counts are stored rather than computed, so they can differ from the list sizes.
         */
        public List<GoodsInformation> cclst;
        public int sccnt;
        public List<GoodsInformation> sclst;
        /**
         * result and goldCoinCnt are private and have getters only, so each reads 0 unless set
         * from outside the class.
         */
        private int result;
        private int goldCoinCnt;
        public String token;
        public String opentk;
        public int bitd;
        public int scid;
        public int subj;
        /**
         * region is a long, while the neighbouring scid, subj and grad are ints.
         */
        public long region;
        public int grad;
        public String leid;
        public String nick;
        public int sex;
        public int utp;
        public String himg;
        public int tid;
        /**
         * The cot list holds NewCourseBean items; the outer RpbdBean declares a cot of the same
         * element type.
         */
        public List<NewCourseBean> cot;

        public void setAudioLength(int audioLength) {
            this.audioLength = audioLength;
        }

        /**
         * Returns the private pageNum, which is 0 when never set. No setter exists here.
         */
        public int getPageNum() {
            return pageNum;
        }

        public int getResult() {
            return result;
        }

        public int getGoldCoinCnt() {
            return goldCoinCnt;
        }

        public static class QuestionPageBean {
        }

        public static class EditAnswerOfQuestionResponseBean {
        }

        public static class EditAnswerResponseBean {
        }

        public static class PcatBean {
        }

        public static class PvcswBean {
        }

        public static class StaBean {
        }
    }

    /**
     * Holds only a cot list of NewCourseBean; rpbd above is typed NewCourseListBean, not this
     * class.
     */
    public static class RpbdBean {
        public List<NewCourseBean> cot;
    }
}
