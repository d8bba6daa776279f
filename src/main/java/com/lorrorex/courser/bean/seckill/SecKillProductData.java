/*
 * Seckill product reply: BaseData plus one Rpbd holding a wide, flat set of fields, among them
 * product and price fields, ids, host, path and key strings, question and answer beans, decoration
 * data and many short-named fields. Most fields are public; audioLength, pageNum, result and
 * goldCoinCnt are private, each reached through a single setter or getter.
 */
package com.lorrorex.courser.bean.seckill;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.my.choosedecorate.DecorateData;
import com.lorrorex.courser.bean.pay.order.create.Pch;
import java.util.List;

public class SecKillProductData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public boolean nex;
        public long pid;
        public long ppr;
        public long fef;
        /**
         * Typed list of Pch from the order-creation package, unlike the List<Object> fields below.
         */
        public List<Pch> pch;
        public String tip;
        public int useAli;
        public String aliNoticeTitle;
        public String aliNoticeDescription;
        public String nam;
        public String url;
        public int intRes;
        public long oid;
        public boolean boolRes;
        public String imageName;
        public String imageToken;
        public String voiceToken;
        /**
         * tot, cur and siz appear both here and inside PcatBean, with siz also in
         * QuestionPageBean; the nested copies are separate values.
         */
        public int tot;
        public int brco;
        public String stk;
        public int cur;
        public Rpbd.QuestionPageBean questionPage;
        private int audioLength;
        public Rpbd.EditAnswerOfQuestionResponseBean editAnswerOfQuestionResponse;
        public Rpbd.EditAnswerResponseBean editAnswerResponse;
        /**
         * decorateShowList, rcps and pat are List<Object>, so elements arrive untyped and a reader
         * must check and cast each one; decorateShow, by contrast, is a typed DecorateData.
         */
        public List<Object> decorateShowList;
        /**
         * Rpbd.PcatBean holds only the ints cur, siz and tot; it is not
         * com.lorrorex.courser.bean.product.PcatBean, despite the shared name, so imports must
         * pick the right one.
         */
        public Rpbd.PcatBean pcat;
        public String host;
        public String path;
        public String key;
        public String generated;
        public String expires;
        private int pageNum;
        public DecorateData decorateShow;
        public List<Object> rcps;
        public String note;
        public int rcmip;
        public int rcmap;
        public String pynt;
        public long fep;
        public boolean isExpCenter;
        public String hin;
        public List<Object> pat;
        public long crt;
        public int cateid;
        public int tctp;
        public long prid;
        public boolean isct;
        public boolean iscm;
        public Rpbd.PvcswBean pvcsw;
        /**
         * lage, lasb and ladc are single Strings here, where ProductDetailData.RpbdBean declares
         * them as String arrays, so values cannot be copied across without converting.
         */
        public String lage;
        public String lasb;
        public long price;
        public long potm;
        /**
         * actyts is long here but int in ProductDetailData.RpbdBean and
         * ActivityServiceInfo.ActivityInfoBean; narrowing it to int truncates values above
         * 2147483647.
         */
        public long actyts;
        public long activityItemId;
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
        public int tsastt;
        public long tsacst;
        public int tsased;
        public long tsacen;
        /**
         * isrm is boolean here but int in ProductDetailData.RpbdBean.
         */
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
        public Rpbd.StaBean sta;
        public String con;
        public int lev;
        public int siz;
        /**
         * result and goldCoinCnt mirror AnswerRespondBean.RpbdBean: private ints with getters
         * only, reading zero when unset.
         */
        private int result;
        private int goldCoinCnt;
        public String token;
        public String opentk;
        public String bmsg;
        public int bitd;
        public int scid;
        public int subj;
        public long region;
        public int grad;
        public String leid;
        public String nick;
        public int sex;
        public int utp;
        public String himg;
        public int tid;
        public int cub;

        public void setAudioLength(int audioLength) {
            this.audioLength = audioLength;
        }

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
            public int siz;
        }

        public static class EditAnswerOfQuestionResponseBean {
            public String questionId;
            public String questionTextContent;
            public String topicId;
            public String topicTitle;
        }

        public static class EditAnswerResponseBean {
            public String answerTextContent;
        }

        public static class PcatBean {
            public int cur;
            public int siz;
            public int tot;
        }

        /**
         * PvcswBean and StaBean declare no fields, unlike ProductDetailData's PvcswBean, which
         * wraps a PcatBean list.
         */
        public static class PvcswBean {
        }

        public static class StaBean {
        }
    }
}
