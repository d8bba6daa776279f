package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;

import java.util.List;

/**
 * Rtm拉取在线学生列表
 */

public class StudentBean extends BaseDataV2<List<RtmStudentInfo>> {

}
