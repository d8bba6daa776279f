/*
 * Response wrapper whose JSON key rpbd is parsed into a CampusDetail. It also has accessors for
 * tsrp, ver and rpco, fields this class uses without declaring, so they come from BaseData.
 */
package com.lorrorex.courser.bean.product;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

public class CampusDetailResponse extends BaseData {

    @SerializedName("rpbd")
    private CampusDetail rpbd;

    public CampusDetail getRpbd() {
        return rpbd;
    }

    public void setRpbd(CampusDetail rpbd) {
        this.rpbd = rpbd;
    }

    /**
     * Reads and writes the BaseData field directly, so these accessors and BaseData share one
     * value.
     */
    public long getTsrp() {
        return tsrp;
    }

    public void setTsrp(long tsrp) {
        this.tsrp = tsrp;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public int getRpco() {
        return rpco;
    }

    public void setRpco(int rpco) {
        this.rpco = rpco;
    }
}
