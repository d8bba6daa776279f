/*
 * Response type whose data payload is a list of NewDanmakuBean messages.
 */
package com.lorrorex.courser.bean.danmaku.version2;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class RecordBarrageListBean extends BaseDataV2<List<NewDanmakuBean>> {
}
