/*
 * Subclass of BaseDataV2 typed with Integer, adding no members.
 */
package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseDataV2;

public class SignAward extends BaseDataV2<Integer> {
}
