package com.lorrorex.courser.bean.errorbook;

public class ErrorNoteLessonsShotResponse {
}
