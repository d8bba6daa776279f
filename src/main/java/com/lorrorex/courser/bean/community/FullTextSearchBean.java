/*
 * Holds the three parts of a full-text search result: matching questions, teachers and topics,
 * each a paged block with a cot list. isSuccess is true only when the base check passes and all
 * three blocks and their lists are present, so once it returns true callers can read all three
 * lists. TeacherBean is Parcelable, so one teacher can be written to a Parcel and rebuilt together
 * with its highlight records. A teacher shows the highlighted text as its name when one exists.
 */
package com.lorrorex.courser.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrorex.base.bean.BaseData;

import java.util.ArrayList;
import java.util.List;

public class FullTextSearchBean extends BaseData {

    @Override
    public boolean isSuccess() {
        if (super.isSuccess()) {
            // A null in any one of the three blocks or lists fails the whole result, even when the
            // other two could be used.
            if (rpbd != null && rpbd.questionSearchResponse != null && rpbd.questionSearchResponse.cot != null
                    && rpbd.teacherSearchResponse != null && rpbd.teacherSearchResponse.cot != null
                    && rpbd.topicSearchResponse != null && rpbd.topicSearchResponse.cot != null) {
                return true;
            }
        }
        return false;
    }

    public String rpds;
    public String rped;
    public RpbdBean rpbd;

    public static class RpbdBean {

        public QuestionSearchResponseBean questionSearchResponse;
        public TeacherSearchResponseBean teacherSearchResponse;
        public TopicSearchResponseBean topicSearchResponse;

        public static class QuestionSearchResponseBean {

            public int tot;
            public int cur;
            public int siz;
            public List<SelectQuestionListBean> cot = new ArrayList<>();

        }

        public static class TeacherSearchResponseBean {

            public int cur;
            public int siz;
            public int tot;
            public List<TeacherBean> cot = new ArrayList<>();

            public static class TeacherBean implements Parcelable {

                private boolean attentionFlag = false;
                private String teacherCertificate = "";
                private String teacherIcon = "";
                private long teacherId = -1;
                private String teacherName = "";
                private String userId = "";
                private List<HighLightTextBean> highlights = new ArrayList<>();

                public String getTeacherCertificate() {
                    return teacherCertificate;
                }

                public String getTeacherIcon() {
                    return teacherIcon;
                }

                public long getTeacherId() {
                    return teacherId;
                }

                public String getTeacherName() {
                    // When highlights exist, the text of the first entry replaces the plain name
                    // and any further entries are ignored; an empty list falls back to
                    // teacherName.
                    if (highlights.size() > 0) {
                        return highlights.get(0).text;
                    }
                    return teacherName;
                }

                public String getUserId() {
                    return userId;
                }

                public boolean isAttention() {
                    return attentionFlag;
                }

                public void setAttentionFlag(boolean attentionFlag) {
                    this.attentionFlag = attentionFlag;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The write order here must match the read order in the Parcel constructor
                    // field for field, so a new field has to go at the same spot in both. The flag
                    // is stored as one byte, 1 for true and 0 for false.
                    dest.writeByte(this.attentionFlag ? (byte) 1 : (byte) 0);
                    dest.writeString(this.teacherCertificate);
                    dest.writeString(this.teacherIcon);
                    dest.writeLong(this.teacherId);
                    dest.writeString(this.teacherName);
                    dest.writeString(this.userId);
                    dest.writeTypedList(this.highlights);
                }

                public TeacherBean() {
                }

                protected TeacherBean(Parcel in) {
                    // Reads in exactly the order writeToParcel writes; any nonzero byte reads as
                    // true.
                    this.attentionFlag = in.readByte() != 0;
                    this.teacherCertificate = in.readString();
                    this.teacherIcon = in.readString();
                    this.teacherId = in.readLong();
                    this.teacherName = in.readString();
                    this.userId = in.readString();
                    // Highlight entries are rebuilt through HighLightTextBean.CREATOR, matching
                    // writeTypedList on the writing side.
                    this.highlights = in.createTypedArrayList(HighLightTextBean.CREATOR);
                }

                /**
                 * The Parcelable machinery looks up this field by the name CREATOR to rebuild
                 * single TeacherBean objects and arrays of them.
                 */
                public static final Creator<TeacherBean> CREATOR = new Creator<TeacherBean>() {
                    @Override
                    public TeacherBean createFromParcel(Parcel source) {
                        return new TeacherBean(source);
                    }

                    @Override
                    public TeacherBean[] newArray(int size) {
                        return new TeacherBean[size];
                    }
                };
            }

        }

        public static class TopicSearchResponseBean {

            public int tot;
            public int cur;
            public int siz;
            public List<KnowledgeSquareDetailBean> cot = new ArrayList<>();

        }
    }
}
