/*
 * Holds a banner body in three nested levels: the body holds a list of FramesBean, and each frame
 * holds a list of RessBean. Every field is private and reached through a plain getter and setter
 * that store and return values without checks or conversion. The short field names are used as
 * they stand.
 */
package com.lorrorex.courser.bean.main;

import java.util.List;

public class BannerAdBodyBean {

    private int boxid;
    /**
     * The boolean clo is read through isClo rather than a get-prefixed method.
     */
    private boolean clo;
    private int fst;
    private int heiv;
    private int minvtm;
    private String title;
    private int unit;
    private int vwtm;
    private int widv;
    /**
     * Not initialized, so it stays null until it is set. getFrames returns this same list object,
     * so changes made through it change this bean.
     */
    private List<FramesBean> frames;

    public int getBoxid() {
        return boxid;
    }

    public void setBoxid(int boxid) {
        this.boxid = boxid;
    }

    public boolean isClo() {
        return clo;
    }

    public void setClo(boolean clo) {
        this.clo = clo;
    }

    public int getFst() {
        return fst;
    }

    public void setFst(int fst) {
        this.fst = fst;
    }

    public int getHeiv() {
        return heiv;
    }

    public void setHeiv(int heiv) {
        this.heiv = heiv;
    }

    public int getMinvtm() {
        return minvtm;
    }

    public void setMinvtm(int minvtm) {
        this.minvtm = minvtm;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getVwtm() {
        return vwtm;
    }

    public void setVwtm(int vwtm) {
        this.vwtm = vwtm;
    }

    public int getWidv() {
        return widv;
    }

    public void setWidv(int widv) {
        this.widv = widv;
    }

    public List<FramesBean> getFrames() {
        return frames;
    }

    public void setFrames(List<FramesBean> frames) {
        this.frames = frames;
    }

    /**
     * One entry of the body's frames list; it mixes int fields, two long fields, a title and its
     * own resource list.
     */
    public static class FramesBean {

        private int clxc;
        private int clyc;
        private int fmid;
        private int ist;
        private int type;
        /**
         * tsds and tsen are the only long fields at this level; the other numeric fields are int.
         */
        private long tsds;
        private long tsen;
        private String title;
        /**
         * Null until it is set; getRess hands out the stored list itself.
         */
        private List<RessBean> ress;

        public int getClxc() {
            return clxc;
        }

        public void setClxc(int clxc) {
            this.clxc = clxc;
        }

        public int getClyc() {
            return clyc;
        }

        public void setClyc(int clyc) {
            this.clyc = clyc;
        }

        public int getFmid() {
            return fmid;
        }

        public void setFmid(int fmid) {
            this.fmid = fmid;
        }

        public int getIst() {
            return ist;
        }

        public void setIst(int ist) {
            this.ist = ist;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getTsds() {
            return tsds;
        }

        public void setTsds(long tsds) {
            this.tsds = tsds;
        }

        public long getTsen() {
            return tsen;
        }

        public void setTsen(long tsen) {
            this.tsen = tsen;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<RessBean> getRess() {
            return ress;
        }

        public void setRess(List<RessBean> ress) {
            this.ress = ress;
        }

        /**
         * The innermost level: four int fields, two string fields (furi and ruri), an int rsid and
         * a title.
         */
        public static class RessBean {

            private int clxe;
            private int clxs;
            private int clye;
            private int clys;
            private String furi;
            private String ruri;
            private int rsid;
            private String title;

            public int getClxe() {
                return clxe;
            }

            public void setClxe(int clxe) {
                this.clxe = clxe;
            }

            public int getClxs() {
                return clxs;
            }

            public void setClxs(int clxs) {
                this.clxs = clxs;
            }

            public int getClye() {
                return clye;
            }

            public void setClye(int clye) {
                this.clye = clye;
            }

            public int getClys() {
                return clys;
            }

            public void setClys(int clys) {
                this.clys = clys;
            }

            public String getFuri() {
                return furi;
            }

            public void setFuri(String furi) {
                this.furi = furi;
            }

            public String getRuri() {
                return ruri;
            }

            public void setRuri(String ruri) {
                this.ruri = ruri;
            }

            public int getRsid() {
                return rsid;
            }

            public void setRsid(int rsid) {
                this.rsid = rsid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
