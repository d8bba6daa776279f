/*
 * Groups PublicClassInfo entries in one list, with no paging fields; the list is null until set.
 */
package com.lorrorex.courser.bean.main;

import java.util.List;

public class PublicClassModule {
    public List<PublicClassInfo> publicClassInfos;
}
