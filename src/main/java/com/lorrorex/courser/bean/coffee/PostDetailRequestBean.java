/*
 * A request envelope without ver. Its body names a postId and a long sort value and holds a paging
 * block of page and size.
 */
package com.lorrorex.courser.bean.coffee;

public class PostDetailRequestBean {
    public String rqds;
    public String rqed;
    public int tsrq;
    public RqbdBean rqbd;

    public static class RqbdBean {
        public String postId;
        public long sort;
        public RqbdBean.PgableBean pgable;

        public static class PgableBean {
            public int page;
            public int size;
        }
    }
}
