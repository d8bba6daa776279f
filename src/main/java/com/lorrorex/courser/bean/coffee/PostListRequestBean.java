package com.lorrorex.courser.bean.coffee;

public class PostListRequestBean {
    public int rqbd;
    public String tsrq;
    public int ver;
    public String rqds;
    public String rqed;

    public static class RqbdBean {
        public String qplt;
        public String pgable;
        public String sId;

        public static class PgableBean {
            public int page;
            public int size;
        }
    }
}
