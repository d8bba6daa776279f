package com.lorrorex.courser.model;

import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.model.contact.Banner;
import com.lorrorex.courser.model.contact.EntryData;
import java.util.List;

public class HomeCoursesModel {
    private List<WrongTopicTagsBean.Subject> subjects;
    private EntryData entryData;
    private List<Banner> banners;
    private String eventKey;

    public List<WrongTopicTagsBean.Subject> getSubjects() {
        return subjects;
    }

    public EntryData getEntryData() {
        return entryData;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    private static final HomeCoursesModel INSTANCE = new HomeCoursesModel();

    public static HomeCoursesModel getInstance() {
        return INSTANCE;
    }

    // TODO-GEN method loadBannerFromCache static=False args=[] ret=None

    // TODO-GEN method loadEntryDataFromCache static=False args=[] ret=None

    // TODO-GEN method loadBannerData static=False args=[] ret=None

    // TODO-GEN method loadEntryData static=False args=[] ret=None

    // TODO-GEN method loadSubjectData static=False args=[] ret=None

    // TODO-GEN method getVideoListData static=False args=['java.lang.String'] ret=None

    // TODO-GEN method updatedCourseWatchCount static=False args=['boolean', 'long', 'int', 'java.lang.String'] ret=BOOL

    // TODO-GEN method clearCachedVideoList static=False args=[] ret=None

    // TODO-GEN method loadStudyInfoData static=False args=[] ret=None
}
