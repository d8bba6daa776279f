/*
 * Uses BaseDataV2 with CheckShowExperience as its payload and adds no members.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseDataV2;

public class CheckShowExperienceResponse extends BaseDataV2<CheckShowExperience> {
}
