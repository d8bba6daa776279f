package com.lorrorex.courser.eventbus.my;

public class StudyStatisticsAndCreditActivityCloseEvent {

    // TODO-GEN method build static=True args=[] ret=None
}
