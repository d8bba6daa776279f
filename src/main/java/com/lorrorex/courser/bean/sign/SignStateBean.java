/*
 * Subclass of BaseData adding one rpbd string, read only through getRpbd.
 */
package com.lorrorex.courser.bean.sign;

import com.lorrorex.base.bean.BaseData;

public class SignStateBean extends BaseData {
    private String rpbd;

    public String getRpbd() {
        return rpbd;
    }
}
