/*
 * A request envelope of rqds, rqed, ver and tsrq around a body with a clt flag and pId.
 */
package com.lorrorex.courser.bean.coffee;

public class CollectionRequestBean {
    public String rqds;
    public String rqed;
    public int ver;
    public int tsrq;
    public RqbdBean rqbd;

    public static class RqbdBean {
        public boolean clt;
        public String pId;
    }
}
