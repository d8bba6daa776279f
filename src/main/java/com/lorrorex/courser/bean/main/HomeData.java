/*
 * Holds the parsed home-page response. HomeData wraps a RpbdBean as its BaseDataV2 payload, and
 * RpbdBean groups six module beans that are filled from JSON keys matching their field names; one
 * field in SclstBean overrides its key with Gson's @SerializedName. The four modules insm, intim,
 * infm and incim each carry the string fields headt, headtf, headtc, subt, subtf and subtc plus an
 * int prot, and each adds its own payload. That payload is a SkifBean with a furl string, a
 * TiifsBean list, a SclstBean list, or a single CouiiBean. Keys the server leaves out stay null
 * for objects and lists and read as 0 or false for primitives, so callers must null-check every
 * getter result.
 */
package com.lorrorex.courser.bean.main;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * Declares no state of its own; its only job is to bind BaseDataV2's generic payload type to
 * RpbdBean, so the payload is typed as the home modules.
 */
public class HomeData extends BaseDataV2<HomeData.RpbdBean> {

    /**
     * Returns the base class's getData() result under a module-specific name, with no extra check,
     * so callers get exactly what the base class holds, including null if it holds nothing.
     */
    public RpbdBean getRpbd() {
        return getData();
    }

    /**
     * Container for the home-page modules; a module the server omits stays null here, and the
     * getters pass that null straight through.
     */
    public static class RpbdBean {

        /**
         * These four modules are the only ones in RpbdBean with setters, so code can replace them
         * after parsing; the two modules below can only come from deserialization.
         */
        private InsmBean insm;
        private IntimBean intim;
        private InfmBean infm;
        private IncimBean incim;

        //插班模块
        private PublicClassModule publicClassModule;
        //上新老师模块
        private IndexNewTeacherInfoModuleBean indexNewTeacherInfoModule;


        /**
         * Getter only, with no setter, like indexNewTeacherInfoModule; the value is whatever
         * deserialization put there and may be null.
         */
        public PublicClassModule getPublicClassModule() {
            return publicClassModule;
        }

        public IncimBean getIncim() {
            return incim;
        }

        /**
         * May be null when the key is absent. Even when present, its teachers list may be null
         * too, so both levels need checks.
         */
        public IndexNewTeacherInfoModuleBean getIndexNewTeacherInfoModule() {
            return indexNewTeacherInfoModule;
        }

        public InsmBean getInsm() {
            return insm;
        }

        public IntimBean getIntim() {
            return intim;
        }

        public InfmBean getInfm() {
            return infm;
        }

        /**
         * Replaces the module wholesale and leaves the other modules untouched; nothing else in
         * RpbdBean depends on it.
         */
        public void setIncim(IncimBean incim) {
            this.incim = incim;
        }

        public void setInsm(InsmBean insm) {
            this.insm = insm;
        }

        public void setIntim(IntimBean intim) {
            this.intim = intim;
        }

        public void setInfm(InfmBean infm) {
            this.infm = infm;
        }

        /**
         * Carries headt, headtf, subt, subtf and prot like the other modules but has no headtc or
         * subtc, so code that reads those two from the sibling modules can't be shared with this
         * one unchanged.
         */
        public static class IndexNewTeacherInfoModuleBean {

            private String headt;
            private String headtf;
            private int prot;
            private String subt;
            private String subtf;
            /**
             * Null, not empty, when the key is missing; an empty JSON array yields an empty list
             * instead.
             */
            private List<TeachersBean> teachers;

            public String getHeadt() {
                return headt;
            }

            public String getHeadtf() {
                return headtf;
            }

            public int getProt() {
                return prot;
            }

            public String getSubt() {
                return subt;
            }

            public String getSubtf() {
                return subtf;
            }

            /**
             * Returns the stored list itself, so changes a caller makes to it are seen by every
             * other holder of this bean.
             */
            public List<TeachersBean> getTeachers() {
                return teachers;
            }

            public void setHeadt(String headt) {
                this.headt = headt;
            }

            public void setHeadtf(String headtf) {
                this.headtf = headtf;
            }

            public void setProt(int prot) {
                this.prot = prot;
            }

            public void setSubt(String subt) {
                this.subt = subt;
            }

            public void setSubtf(String subtf) {
                this.subtf = subtf;
            }

            public void setTeachers(List<TeachersBean> teachers) {
                this.teachers = teachers;
            }

            /**
             * One teacher entry. The three label and subject fields are plain string lists, and
             * trialGoodsInfos nests one more bean level.
             */
            public static class TeachersBean {

                private List<String> commonLabels;
                private String homepageRecommendImage;
                private List<String> symbolLabels;
                /**
                 * Public and without accessors, unlike its neighbours; it is still bound by field
                 * name during parsing, and callers read the field directly.
                 */
                public String teacherHomepageImage;
                /**
                 * Primitive int, so a missing key reads as 0 rather than null, and a JSON number
                 * beyond int's range makes parsing fail.
                 */
                private int teacherId;
                private String teacherIntroduction;
                private String teacherName;
                private List<String> teacherSubjects;
                /**
                 * Each element is a TrialGoodsInfosBean; the list is null when the server sends no
                 * key.
                 */
                private List<TrialGoodsInfosBean> trialGoodsInfos;

                public List<String> getCommonLabels() {
                    return commonLabels;
                }

                public String getHomepageRecommendImage() {
                    return homepageRecommendImage;
                }

                public List<String> getSymbolLabels() {
                    return symbolLabels;
                }

                public int getTeacherId() {
                    return teacherId;
                }

                public String getTeacherIntroduction() {
                    return teacherIntroduction;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public List<String> getTeacherSubjects() {
                    return teacherSubjects;
                }

                public List<TrialGoodsInfosBean> getTrialGoodsInfos() {
                    return trialGoodsInfos;
                }

                public void setCommonLabels(List<String> commonLabels) {
                    this.commonLabels = commonLabels;
                }

                public void setHomepageRecommendImage(String homepageRecommendImage) {
                    this.homepageRecommendImage = homepageRecommendImage;
                }

                public void setSymbolLabels(List<String> symbolLabels) {
                    this.symbolLabels = symbolLabels;
                }

                public void setTeacherId(int teacherId) {
                    this.teacherId = teacherId;
                }

                public void setTeacherIntroduction(String teacherIntroduction) {
                    this.teacherIntroduction = teacherIntroduction;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }

                public void setTeacherSubjects(List<String> teacherSubjects) {
                    this.teacherSubjects = teacherSubjects;
                }

                public void setTrialGoodsInfos(List<TrialGoodsInfosBean> trialGoodsInfos) {
                    this.trialGoodsInfos = trialGoodsInfos;
                }

                /**
                 * Trial goods attached to a teacher. Only getGoodsName transforms its value; the
                 * other accessors pass fields through unchanged.
                 */
                public static class TrialGoodsInfosBean {

                    private int goodsId;
                    private String goodsName;
                    private String goodsType;

                    public int getGoodsId() {
                        return goodsId;
                    }

                    /**
                     * Prepends a full-width colon to the stored name, so "Math" gives "：Math". A
                     * null name gives "：null", because string concatenation prints null as text.
                     */
                    public String getGoodsName() {
                        return "：" + goodsName;
                    }

                    public String getGoodsType() {
                        return goodsType;
                    }

                    public void setGoodsId(int goodsId) {
                        this.goodsId = goodsId;
                    }

                    /**
                     * Stores the raw value. Passing getGoodsName()'s result back in here adds a
                     * second colon on the next read.
                     */
                    public void setGoodsName(String goodsName) {
                        this.goodsName = goodsName;
                    }

                    public void setGoodsType(String goodsType) {
                        this.goodsType = goodsType;
                    }
                }
            }
        }

        /**
         * Module whose payload is one CouiiBean; it holds the full headt/headtf/headtc and
         * subt/subtf/subtc set plus prot.
         */
        public static class IncimBean {

            /**
             * Null when the key is missing, in which case getPrco, getPrid and getPrna can't be
             * reached through it.
             */
            private CouiiBean couii;
            private String headt;
            private String headtf;
            private String headtc;
            /**
             * Defaults to 0 when absent, and callers can't tell that apart from a real 0 sent by
             * the server.
             */
            private int prot;
            private String subt;
            private String subtf;
            private String subtc;


            public CouiiBean getCouii() {
                return couii;
            }

            public String getHeadt() {
                return headt;
            }

            public String getHeadtf() {
                return headtf;
            }

            public String getHeadtc() {
                return headtc;
            }

            public int getProt() {
                return prot;
            }

            public String getSubt() {
                return subt;
            }

            public String getSubtf() {
                return subtf;
            }

            public String getSubtc() {
                return subtc;
            }

            public void setCouii(CouiiBean couii) {
                this.couii = couii;
            }

            public void setHeadt(String headt) {
                this.headt = headt;
            }

            public void setHeadtf(String headtf) {
                this.headtf = headtf;
            }

            public void setHeadtc(String headtc) {
                this.headtc = headtc;
            }

            public void setProt(int prot) {
                this.prot = prot;
            }

            public void setSubt(String subt) {
                this.subt = subt;
            }

            public void setSubtf(String subtf) {
                this.subtf = subtf;
            }

            public void setSubtc(String subtc) {
                this.subtc = subtc;
            }


            /**
             * Three flat fields with no nested types; prid is a long here, matching SkifBean,
             * whereas SclstBean declares its prid as int.
             */
            public static class CouiiBean {

                private String prco;
                private long prid;
                private String prna;


                public String getPrco() {
                    return prco;
                }

                public long getPrid() {
                    return prid;
                }

                public String getPrna() {
                    return prna;
                }

                public void setPrco(String prco) {
                    this.prco = prco;
                }

                public void setPrid(long prid) {
                    this.prid = prid;
                }

                public void setPrna(String prna) {
                    this.prna = prna;
                }

            }
        }

        /**
         * Module whose payload is the tiifs list, alongside the shared header fields and prot.
         */
        public static class IntimBean {

            private String subt;
            private String subtf;
            private String subtc;
            private String headt;
            private String headtf;
            private String headtc;
            private int prot;
            /**
             * Null when absent; each element becomes a TiifsBean built from the matching JSON
             * object.
             */
            private List<TiifsBean> tiifs;


            public String getSubt() {
                return subt;
            }

            public String getSubtf() {
                return subtf;
            }

            public String getSubtc() {
                return subtc;
            }

            public String getHeadt() {
                return headt;
            }

            public String getHeadtf() {
                return headtf;
            }

            public String getHeadtc() {
                return headtc;
            }

            public int getProt() {
                return prot;
            }

            public List<TiifsBean> getTiifs() {
                return tiifs;
            }

            public void setSubt(String subt) {
                this.subt = subt;
            }

            public void setSubtf(String subtf) {
                this.subtf = subtf;
            }

            public void setSubtc(String subtc) {
                this.subtc = subtc;
            }

            public void setHeadt(String headt) {
                this.headt = headt;
            }

            public void setHeadtf(String headtf) {
                this.headtf = headtf;
            }

            public void setHeadtc(String headtc) {
                this.headtc = headtc;
            }

            public void setProt(int prot) {
                this.prot = prot;
            }

            public void setTiifs(List<TiifsBean> tiifs) {
                this.tiifs = tiifs;
            }

            /**
             * teid is an int that reads 0 when absent, and tesu is a string list that stays null
             * when absent.
             */
            public static class TiifsBean {

                private int teid;
                private String tena;
                private String tepo;
                private List<String> tesu;

                public int getTeid() {
                    return teid;
                }

                public String getTena() {
                    return tena;
                }

                public String getTepo() {
                    return tepo;
                }

                public List<String> getTesu() {
                    return tesu;
                }

                public void setTeid(int teid) {
                    this.teid = teid;
                }

                public void setTena(String tena) {
                    this.tena = tena;
                }

                public void setTepo(String tepo) {
                    this.tepo = tepo;
                }

                public void setTesu(List<String> tesu) {
                    this.tesu = tesu;
                }
            }
        }

        /**
         * Module with a single SkifBean payload. It is the only module in RpbdBean with a furl
         * string.
         */
        public static class InsmBean {

            private String subt;
            private String subtf;
            private String subtc;
            private String headt;
            private String headtf;
            private String headtc;
            /**
             * Plain string with no format check here; an absent key leaves it null.
             */
            private String furl;
            private int prot;
            private SkifBean skif;

            public String getSubt() {
                return subt;
            }

            public String getSubtf() {
                return subtf;
            }

            public String getSubtc() {
                return subtc;
            }

            public String getHeadt() {
                return headt;
            }

            public String getHeadtf() {
                return headtf;
            }

            public String getHeadtc() {
                return headtc;
            }

            public String getFurl() {
                return furl;
            }

            public int getProt() {
                return prot;
            }

            public SkifBean getSkif() {
                return skif;
            }

            public void setSubt(String subt) {
                this.subt = subt;
            }

            public void setSubtf(String subtf) {
                this.subtf = subtf;
            }

            public void setSubtc(String subtc) {
                this.subtc = subtc;
            }

            public void setHeadt(String headt) {
                this.headt = headt;
            }

            public void setHeadtf(String headtf) {
                this.headtf = headtf;
            }

            public void setHeadtc(String headtc) {
                this.headtc = headtc;
            }

            public void setFurl(String furl) {
                this.furl = furl;
            }

            public void setProt(int prot) {
                this.prot = prot;
            }

            public void setSkif(SkifBean skif) {
                this.skif = skif;
            }

            /**
             * mprice and yprice are strings, unlike the int acpce in SclstBean, so they need
             * parsing before any arithmetic. itsen, itsds and prid are longs; every other number
             * here is an int.
             */
            public static class SkifBean {

                private String pname;
                private String pcover;
                private String mprice;
                private String yprice;
                private long itsen;
                private int itemid;
                private int plct;
                private long prid;
                private long itsds;
                /**
                 * Int with no constraint in this class, so any value the server sends is kept, and
                 * an absent key reads as 0.
                 */
                private int pstatus;
                /**
                 * 有效期
                 */
                private int mcount;

                /**
                 * Returns the raw string unparsed; a missing key gives null, and an empty string
                 * stays empty.
                 */
                public String getMprice() {
                    return mprice;
                }

                public void setMprice(String mprice) {
                    this.mprice = mprice;
                }

                public String getYprice() {
                    return yprice;
                }

                public void setYprice(String yprice) {
                    this.yprice = yprice;
                }

                /**
                 * Declared between accessors, but binding goes by field name, so its position in
                 * the class has no effect on parsing.
                 */
                private List<String> subs;
                /**
                 * The wildcard element type gives no bean class to build, so Gson stores its
                 * generic values: maps for objects, lists for arrays, Double for numbers and
                 * String for text.
                 */
                private List<?> tdata;

                public String getPname() {
                    return pname;
                }

                public String getPcover() {
                    return pcover;
                }

                public long getItsen() {
                    return itsen;
                }

                public int getItemid() {
                    return itemid;
                }

                public int getPlct() {
                    return plct;
                }

                public long getPrid() {
                    return prid;
                }


                public long getItsds() {
                    return itsds;
                }

                public List<String> getSubs() {
                    return subs;
                }


                public int getPstatus() {
                    return pstatus;
                }


                /**
                 * Callers must inspect and cast each element themselves; casting one to a bean
                 * class fails at runtime, because the elements are generic Gson values.
                 */
                public List<?> getTdata() {
                    return tdata;
                }

                public void setPname(String pname) {
                    this.pname = pname;
                }

                public void setPcover(String pcover) {
                    this.pcover = pcover;
                }

                public void setItsen(long itsen) {
                    this.itsen = itsen;
                }

                public void setItemid(int itemid) {
                    this.itemid = itemid;
                }

                public void setPlct(int plct) {
                    this.plct = plct;
                }

                public void setPrid(long prid) {
                    this.prid = prid;
                }


                public void setItsds(long itsds) {
                    this.itsds = itsds;
                }


                public void setSubs(List<String> subs) {
                    this.subs = subs;
                }


                public void setPstatus(int pstatus) {
                    this.pstatus = pstatus;
                }


                public void setTdata(List<?> tdata) {
                    this.tdata = tdata;
                }

                /**
                 * Int, so a missing key reads as 0; no unit or range is applied here.
                 */
                public int getMcount() {
                    return mcount;
                }

                public void setMcount(int mcount) {
                    this.mcount = mcount;
                }
            }
        }

        /**
         * Module whose payload is the sclst list of SclstBean entries, beside the shared header
         * fields and prot.
         */
        public static class InfmBean {

            private String subt;
            private String subtf;
            private String subtc;
            private String headt;
            private String headtf;
            private String headtc;
            private int prot;
            /**
             * Null when the key is absent; an empty JSON array gives an empty list.
             */
            private List<SclstBean> sclst;

            public String getSubt() {
                return subt;
            }

            public String getSubtf() {
                return subtf;
            }

            public String getSubtc() {
                return subtc;
            }

            public String getHeadt() {
                return headt;
            }

            public String getHeadtf() {
                return headtf;
            }

            public String getHeadtc() {
                return headtc;
            }

            public int getProt() {
                return prot;
            }

            public List<SclstBean> getSclst() {
                return sclst;
            }

            public void setSubt(String subt) {
                this.subt = subt;
            }

            public void setSubtf(String subtf) {
                this.subtf = subtf;
            }

            public void setSubtc(String subtc) {
                this.subtc = subtc;
            }

            public void setHeadt(String headt) {
                this.headt = headt;
            }

            public void setHeadtf(String headtf) {
                this.headtf = headtf;
            }

            public void setHeadtc(String headtc) {
                this.headtc = headtc;
            }

            public void setProt(int prot) {
                this.prot = prot;
            }

            public void setSclst(List<SclstBean> sclst) {
                this.sclst = sclst;
            }

            /**
             * The largest entry type here; its booleans default to false and its ints to 0 when
             * the server leaves them out.
             */
            public static class SclstBean {

                private int acpce;//市场价
                private int actyrd;
                private int actyts;
                private int cateid;
                private String cover;
                private int crsct;
                private boolean hgdfg;
                private boolean isiv;
                private int plct;
                private int potm;
                /**
                 * Declared as int here, so an id above 2147483647 makes parsing fail, whereas
                 * CouiiBean and SkifBean hold prid as long.
                 */
                private int prid;
                private int slct;
                private String title;
                private int tsacen;
                private int tsacst;
                private int tstcut;
                /**
                 * Binds the JSON key goodsType to the field goodType. Renaming the field is
                 * harmless, but changing the annotation value breaks the mapping. The field is
                 * public and has no accessors.
                 */
                @SerializedName("goodsType")
                public String goodType;


                private boolean showInventory;//是否显示库存
                /**
                 * Each element is a TdalBean; the list stays null when absent.
                 */
                private List<TdalBean> tdal;
                private List<String> lasb;


                public int getAcpce() {
                    return acpce;
                }

                public int getActyrd() {
                    return actyrd;
                }

                public int getActyts() {
                    return actyts;
                }

                public int getCateid() {
                    return cateid;
                }

                public String getCover() {
                    return cover;
                }

                public int getCrsct() {
                    return crsct;
                }

                /**
                 * Boolean getters use the is prefix, which yields isIsiv for the isiv field;
                 * parsing matches field names, not these method names.
                 */
                public boolean isHgdfg() {
                    return hgdfg;
                }

                public boolean isIsiv() {
                    return isiv;
                }

                public int getPlct() {
                    return plct;
                }

                public int getPotm() {
                    return potm;
                }

                public int getPrid() {
                    return prid;
                }

                public int getSlct() {
                    return slct;
                }

                public String getTitle() {
                    return title;
                }

                public int getTsacen() {
                    return tsacen;
                }

                public int getTsacst() {
                    return tsacst;
                }

                public int getTstcut() {
                    return tstcut;
                }

                /**
                 * Returns the stored list, not a copy, so caller edits change this bean's data.
                 */
                public List<TdalBean> getTdal() {
                    return tdal;
                }

                public List<String> getLasb() {
                    return lasb;
                }

                public void setAcpce(int acpce) {
                    this.acpce = acpce;
                }

                public void setActyrd(int actyrd) {
                    this.actyrd = actyrd;
                }

                public void setActyts(int actyts) {
                    this.actyts = actyts;
                }

                public void setCateid(int cateid) {
                    this.cateid = cateid;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setCrsct(int crsct) {
                    this.crsct = crsct;
                }

                public void setHgdfg(boolean hgdfg) {
                    this.hgdfg = hgdfg;
                }

                public void setIsiv(boolean isiv) {
                    this.isiv = isiv;
                }

                public void setPlct(int plct) {
                    this.plct = plct;
                }

                public void setPotm(int potm) {
                    this.potm = potm;
                }

                public void setPrid(int prid) {
                    this.prid = prid;
                }

                public void setSlct(int slct) {
                    this.slct = slct;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTsacen(int tsacen) {
                    this.tsacen = tsacen;
                }

                public void setTsacst(int tsacst) {
                    this.tsacst = tsacst;
                }

                public void setTstcut(int tstcut) {
                    this.tstcut = tstcut;
                }

                public void setTdal(List<TdalBean> tdal) {
                    this.tdal = tdal;
                }

                public void setLasb(List<String> lasb) {
                    this.lasb = lasb;
                }

                /**
                 * Reads the boolean field, so a response without the key reports false.
                 */
                public boolean isShowInventory() {
                    return showInventory;
                }

                public void setShowInventory(boolean showInventory) {
                    this.showInventory = showInventory;
                }

                /**
                 * Entry of the tdal list: a name string, an int id and a string value.
                 */
                public static class TdalBean {

                    private String tnme;
                    private int tid;
                    /**
                     * Kept as a String, not a boolean, so any yes/no test on it has to be a string
                     * comparison.
                     */
                    private String tion;//是否可以

                    public String getTnme() {
                        return tnme;
                    }

                    public int getTid() {
                        return tid;
                    }

                    public String getTion() {
                        return tion;
                    }

                    public void setTnme(String tnme) {
                        this.tnme = tnme;
                    }

                    public void setTid(int tid) {
                        this.tid = tid;
                    }

                    public void setTion(String tion) {
                        this.tion = tion;
                    }
                }
            }
        }
    }
}
