package com.lorrorex.im.model.product;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LXIMPrice;

import java.util.List;

/**
 * 商品对象 给予视频直播的公共商品对象。
 *
 * tag标签 数据对象
 *     对象
 *    {
 *       "labelId": 5,
 *       "stage": 1,
 *       "labelCode": "RANK_S",
 *       "labelName": "S班"
 *    }
 *
 *  typeLabel 是对象，不同的字段含义有所变化
 *    tag标签 对象
 *    {
 *       "labelId": 5,
 *       "stage": 1,
 *       "labelCode": "RANK_S",
 *       "labelName": "S班"
 *    }
 */
public class LXIMProduct {
   /**
   * {
   * "title": "2021寒假预售一次性课包套餐",
   * "hiddenPrice": false,
   * "linkName": "",
   * "productCode": "16108075939583123",
   * "grade": [
   * {
   * "stageGradeTag": 1,
   * "gradeName": "五年级"
   * },
   * {
   * "stageGradeTag": 1,
   * "gradeName": "六年级"
   * },
   * {
   * "stageGradeTag": 1,
   * "gradeName": "七年级"
   * },
   * {
   * "stageGradeTag": 1,
   * "gradeName": "八年级"
   * },
   * {
   * "stageGradeTag": 1,
   * "gradeName": "九年级"
   * }
   * ],
   * "typeLabel": [
   * {
   * "labelId": 2,
   * "stage": 0,
   * "labelCode": "FULL",
   * "labelName": "满班"
   * },
   * {
   * "labelId": 8,
   * "stage": 1,
   * "labelCode": "GRADE_SRC",
   * "labelName": "重点中学课包"
   * }
   * ],
   * "tag": [],
   * "teacher": [
   * {
   * "teacherId": 3,
   * "teacherName": "测试老师001"
   * }
   * ],
   * "price": {
   * "originalPrice": "300.00",
   * "currentPrice": "300.00",
   * "currency": "CNY",
   * "currencySymbol": "￥"
   * },
   * "isHot": true,
   * "expiry": {
   * "effectiveTimeType": 1,
   * "effectiveStartTime": 1610568000000,
   * "effectiveEndTime": 1611260400000,
   * "effectiveDuration": 1
   * },
   * "linkParams": {
   * "channel": "app",
   * "productId": 11287,
   * "client": "android",
   * "isConversionSales": false,
   * "fromLiveRoom": false
   * },
   * "lessonTimes": 5,
   * "lessonType": "原价课时"
   * }
   */
   @SerializedName("tag")
  private List<LXIMTag> tag; //行标签
  /**
   * Same LXIMTag shape as tag. Per the class note, the meaning of its fields differs here.
   */
  @SerializedName("typeLabel")
  private List<LXIMTag> typeLabel;
  @SerializedName("title")
  private String title;
  /**
   * Defaults to false when absent, so the price is shown unless the server sends true.
   */
  @SerializedName("hiddenPrice")
  private boolean hiddenPrice;
  /**
   * The sample payload above has no "link" key, only "linkName". For such payloads getLink()
   * returns null.
   */
  @SerializedName("link")
  private String link;
  /**
   * Gson gives null for an absent key and an empty list for [], as with "tag": [] in the sample.
   * Callers must handle both.
   */
  @SerializedName("grade")
  private List<LXIMGrade> grade;  //年级
  @SerializedName("teacher")
  private List<LXIMTeacher> teacher;
  /**
   * Null when the key is absent. Check it before reading prices.
   */
  @SerializedName("price")
  private LXIMPrice price;
  /**
   * The JSON key is "isHot" even though the setter is named setHot.
   */
  @SerializedName("isHot")
  private boolean isHot;
  /**
   * Null when absent. The fields inside only make sense together with effectiveTimeType.
   */
  @SerializedName("expiry")
  private LXIMExpiry expiry;
  @SerializedName("linkParams")
  private LXIMLinkParams linkParams;
  /**
   * 0 when absent, which cannot be told apart from a real zero.
   */
  @SerializedName("lessonTimes")
  private int lessonTimes;
  @SerializedName("lessonType")
  private String lessonType;

   public LXIMExpiry getExpiry() {
       return expiry;
   }

  public List<LXIMGrade> getGrade() {
     return grade;
  }


  public int getLessonTimes() {
        return lessonTimes;
    }

    public String getLessonType() {
        return lessonType;
    }

   public String getLink() {
       return link;
   }

   public LXIMLinkParams getLinkParams() {
       return linkParams;
   }

   public LXIMPrice getPrice() {
       return price;
   }

  public List<LXIMTag> getTag() {
        return tag;
    }

   public List<LXIMTeacher> getTeacher() {
       return teacher;
   }

    public String getTitle() {
        return title;
    }

    public List<LXIMTag> getTypeLabel() {
        return typeLabel;
    }

    public boolean isHiddenPrice() {
        return hiddenPrice;
    }

    public boolean isHot() {
        return isHot;
    }

   public void setExpiry(LXIMExpiry expiry) {
       this.expiry = expiry;
   }

  public void setGrade(List<LXIMGrade> grade) {
   this.grade = grade;
  }

  public void setHiddenPrice(boolean hiddenPrice) {
        this.hiddenPrice = hiddenPrice;
    }

  public void setHot(boolean hot) {
        isHot = hot;
    }

   public void setLessonTimes(int lessonTimes) {
        this.lessonTimes = lessonTimes;
    }

   public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

   public void setLink(String link) {
       this.link = link;
   }

   public void setLinkParams(LXIMLinkParams linkParams) {
       this.linkParams = linkParams;
   }

  public void setPrice(LXIMPrice price) {
   this.price = price;
  }

  public void setTag(List<LXIMTag> tag) {
   this.tag = tag;
  }

   public void setTeacher(List<LXIMTeacher> teacher) {
       this.teacher = teacher;
   }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeLabel(List<LXIMTag> typeLabel) {
        this.typeLabel = typeLabel;
    }
}
