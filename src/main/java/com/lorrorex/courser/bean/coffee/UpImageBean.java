/*
 * Holds rpbd with an imageName and imageToken pair; it does not extend BaseData.
 */
package com.lorrorex.courser.bean.coffee;

public class UpImageBean {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public String imageName;
        public String imageToken;
    }
}
