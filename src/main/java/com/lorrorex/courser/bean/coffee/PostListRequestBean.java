/*
 * A request envelope of tsrq, ver, rqds and rqed around a body of qplt, sId and a paging block of
 * page and size.
 */
package com.lorrorex.courser.bean.coffee;

public class PostListRequestBean {
    public int tsrq;
    public int ver;
    public String rqds;
    public String rqed;
    public RqbdBean rqbd;

    public static class RqbdBean {
        public String qplt;
        public RqbdBean.PgableBean pgable;
        public String sId;

        public static class PgableBean {
            public int page;
            public int size;
        }
    }
}
