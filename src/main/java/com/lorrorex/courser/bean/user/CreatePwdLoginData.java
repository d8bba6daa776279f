/*
 * Subclass of BaseData whose rpbd holds a single int brco.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;

public class CreatePwdLoginData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public int brco;
    }
}
