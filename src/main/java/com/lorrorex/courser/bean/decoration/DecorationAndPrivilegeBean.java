/*
 * Reads a decoration string and a privilege list from the rpbd payload, replacing missing values
 * with an empty string or an empty list.
 */
package com.lorrorex.courser.bean.decoration;

import com.lorrorex.base.bean.BaseData;

import java.util.ArrayList;
import java.util.List;

public class DecorationAndPrivilegeBean extends BaseData {
    public RpbdBean rpbd;

    public String getDecoration(){
        return rpbd == null || rpbd.graph == null? "" : rpbd.graph;
    }

    public List<String> getUserPrivilege() {
        // Builds a new list on each call and drops null entries, e.g. [a, null, b] gives [a, b].
        List<String> userPrivilege = new ArrayList<>();
        if (rpbd != null && rpbd.libertys != null && rpbd.libertys.size() > 0) {
            for (String liberty : rpbd.libertys) {
                if (liberty != null) {
                    userPrivilege.add(liberty);
                }
            }
        }
        return userPrivilege;
    }

    public static class RpbdBean {
        public String graph;
        public List<String> libertys;
    }
}
