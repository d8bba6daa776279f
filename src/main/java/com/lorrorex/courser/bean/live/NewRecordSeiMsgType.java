/*
 * Names the message types that can appear in the stream's SEI data. Most come in start and end
 * pairs for coin sending, test papers and problems, plus an empty marker. Each value equals its
 * constant's name.
 */
package com.lorrorex.courser.bean.live;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NewRecordSeiMsgType {
    /**
     * 空sei
     */
    String EMPTY_SEI = "EMPTY_SEI";
    /**
     * 开始发放亮币
     */
    String START_SEND_COIN = "START_SEND_COIN";
    /**
     * 结束发放亮币
     */
    String END_SEND_COIN = "END_SEND_COIN";
    /**
     * 开始测试卷
     */
    String START_TEST_PAPER = "START_TEST_PAPER";
    /**
     * 结束测试卷
     */
    String END_TEST_PAPER = "END_TEST_PAPER";
    /**
     * 题
     */
    String PROBLEM_START = "PROBLEM_START";
    /**
     * Closes the interval opened by PROBLEM_START.
     */
    String PROBLEM_END = "PROBLEM_END";
}
