/*
 * An empty BaseData subclass whose content is all inherited.
 */
package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseData;

public class WrongTopicRelocationBean extends BaseData {
}
