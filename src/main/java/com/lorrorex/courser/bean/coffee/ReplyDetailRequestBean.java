/*
 * A request envelope whose body names a commentId and a paging block. The field is called
 * pageableBean, not pgable as in the post request beans, so the body key differs.
 */
package com.lorrorex.courser.bean.coffee;

public class ReplyDetailRequestBean {
    public String rqds;
    public String rqed;
    public int tsrq;
    public int ver;
    public RqbdBean rqbd;

    public static class RqbdBean {
        public String commentId;
        public RqbdBean.PageableBean pageableBean;

        public static class PageableBean {
            public int page;
            public int size;
        }
    }
}
