package com.lorrorex.courser.bean.my.credit;

public class FinishLessonCreditResponse {
}
