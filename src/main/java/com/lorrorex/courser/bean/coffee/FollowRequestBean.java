/*
 * Uses the same rqds, rqed, ver and tsrq envelope, wrapping a body of tId and a follow flag.
 */
package com.lorrorex.courser.bean.coffee;

public class FollowRequestBean {
    public String rqds;
    public String rqed;
    public int ver;
    public int tsrq;
    public RqbdBean rqbd;

    public static class RqbdBean {
        public String tId;
        public boolean follow;
    }
}
