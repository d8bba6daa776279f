/*
 * Subclass of BaseData that adds no members of its own.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;

public class UpdateUserDataBean extends BaseData {
}
