/*
 * The same envelope and bId and bType body as the report request, plus a praise flag.
 */
package com.lorrorex.courser.bean.coffee;

public class StarPostRequestBean {
    public String rqds;
    public String rqed;
    public int ver;
    public int tsrq;
    public RqbdBean rqbd;

    public static class RqbdBean {
        public String bId;
        public String bType;
        public boolean praise;
    }
}
