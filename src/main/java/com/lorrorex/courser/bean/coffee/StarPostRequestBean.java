package com.lorrorex.courser.bean.coffee;

public class StarPostRequestBean {
    public String rqds;
    public String rqed;
    public int ver;
    public String tsrq;
    public RqbdBean rqbd;

    public static class RqbdBean {
        public String bId;
        public int bType;
        public boolean praise;
    }
}
