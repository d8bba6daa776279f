package com.lorrorex.courser.bean.threescreen;

/**
 * H5 JS App 的回调参数
 */

public class JSReturnDataInfo {
    /**
     * 0:成功
     * 1:失败
     **/
    public String success;
    /**
     * 当success状态不为0时，放置失败原因
     **/
    public String reason;
}
