/*
 * Holds color and uri strings plus a list of NavList groups; each group lists NavData entries in
 * turn, so icons sit two lists deep.
 */
package com.lorrorex.courser.bean.main.splash;

import java.util.List;

public class RpbdData {
    public String ftnclr;
    public String fthclr;
    public String mbgruri;
    public String sbnclr;
    public String sbhclr;
    public String tbgclr;
    public String ibgruri;
    public String sefclr;
    public List<NavList> navlst;

    /** One entry of the navigation skin list. */
    public static class NavList {
        public List<NavData> navs;
    }
}
