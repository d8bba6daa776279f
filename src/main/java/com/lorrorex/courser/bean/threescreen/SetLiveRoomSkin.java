/*
 * Subclass of BaseDataV2 typed with String, adding no members.
 */
package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseDataV2;

public class SetLiveRoomSkin extends BaseDataV2<String> {
}
