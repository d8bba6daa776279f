package com.lorrorex.courser.eventbus.main;

import com.lorrorex.base.event.BaseEvent;

/**
 * <li>描述:在订单预览时登录成功后，进入我的页面时，立即报名
 */

public class EnrollCourseEvent extends BaseEvent {
}
