/*
 * Builds the short Chinese status strings shown on goods cards. One is a count line: play count,
 * live status or lesson count. The other is a time line: duration, live schedule or validity
 * period. Each text is chosen by a switch on getGoodType(). Every rule exists twice: one copy
 * reads the abbreviated fields of GoodsInformation, the other reads the nested lessonInfo and
 * goodsEffectiveTime objects of NewGoodsInformation, so a rule change must be made in both.
 */
package com.lorrorex.courser.common.util;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.product.GoodsType;

/**
 * 商品展示工具类
 */
public class GoodsDisplayUtils {

    /**
     * 商品的数量 如：200次播放
     */
    public static String getGoodsCountText(GoodsInformation goodsInformation) {
        String countText = "";
        // There is no default branch, so any type not listed below leaves the text empty, as does
        // a live status other than 1, 2 or 3.
        switch (goodsInformation.getGoodType()) {
            case VIDEO_GOOD:
                // StringUtils.getCountText formats the raw play count before the play suffix is
                // appended.
                countText = StringUtils.getCountText(goodsInformation.plct) + "次播放";
                break;
            case LIVE_GOOD:
                if (goodsInformation.lvsts == 1) {
                    countText = "未开始";
                } else if (goodsInformation.lvsts == 2) {
                    countText = "直播中";
                } else if (goodsInformation.lvsts == 3) {
                    countText = "已结束";
                }
                break;
            case MULTI_LESSON:
            case COURSE:
            case COMPOSITE_GOODS:
            case PHYSICAL_GOODS:
            case OFFLINE_SITE:
                // A zero or negative lesson count gives an empty string rather than a zero count;
                // for example crsct 12 gives 共12节课.
                if (goodsInformation.crsct > 0) {
                    countText = "共" + goodsInformation.crsct + "节课";
                }
                break;
        }
        return countText;
    }

    /**
     * 商品的数量 如：200次播放
     */
    public static String getNewGoodsCountText(NewGoodsInformation goodsInformation) {
        String countText = "";
        switch (goodsInformation.getGoodType()) {
            case VIDEO_GOOD:
                countText = StringUtils.getCountText(goodsInformation.playCount) + "次播放";
                break;
            case LIVE_GOOD:
                // Same status mapping as the old model (1 not started, 2 live, 3 ended), read here
                // from the nested lessonInfo.
                if (goodsInformation.lessonInfo.liveStatus == 1) {
                    countText = "未开始";
                } else if (goodsInformation.lessonInfo.liveStatus == 2) {
                    countText = "直播中";
                } else if (goodsInformation.lessonInfo.liveStatus == 3) {
                    countText = "已结束";
                }
                break;
            case MULTI_LESSON:
            case COURSE:
            case COMPOSITE_GOODS:
            case PHYSICAL_GOODS:
            case OFFLINE_SITE:
                if (goodsInformation.lessonCount > 0) {
                    countText = "共" + goodsInformation.lessonCount + "节课";
                }
                break;
        }
        return countText;
    }

    /**
     * 商品的有效期 如：2016年4月3日-2016年4月20日
     */
    public static String getGoodsTimeText(GoodsInformation goodsInformation) {
        String timeText = "";
        switch (goodsInformation.getGoodType()) {
            case VIDEO_GOOD:
                timeText = "" + DateTimeUtils.secToTime(goodsInformation.tstcut);
                break;
            case LIVE_GOOD:
                // Live goods show date, weekday and start-end clock time; everything comes from
                // the start timestamp except the final end time.
                timeText = DateTimeUtils.getTimeStrYerMonDat(goodsInformation.tslst) + "  "
                        + DateTimeUtils.getWeek(goodsInformation.tslst) + "  "
                        + DateTimeUtils.getCurrentTimeStrHourMinute(goodsInformation.tslst)
                        + "-" + DateTimeUtils.getCurrentTimeStrHourMinute(goodsInformation.tslen);
                break;
            case MULTI_LESSON:
            case COURSE:
            case COMPOSITE_GOODS:
            case PHYSICAL_GOODS:
                // Type 1 means a fixed start and end date; any other value is treated as a period
                // after purchase, so tftl 30 renders as 购买后30天内有效.
                if (goodsInformation.tstat == 1) {
                    timeText = DateTimeUtils.getTimeStrYerMonDat(goodsInformation.tstm)
                            + " — " + DateTimeUtils.getTimeStrYerMonDat(goodsInformation.tedm);
                } else {
                    timeText = "购买后" + goodsInformation.tftl + "天内有效";
                }
                break;
            // OFFLINE_SITE and any other unlisted type land here and get the video-style duration,
            // unlike the count text, which groups OFFLINE_SITE with courses.
            default:
                timeText = "" + DateTimeUtils.secToTime(goodsInformation.tstcut);
                break;
        }
        return timeText;
    }

    /**
     * 商品的有效期 如：2016年4月3日-2016年4月20日
     */
    public static String getNewGoodsTimeText(NewGoodsInformation goodsInformation) {
        String timeText = "";
        switch (goodsInformation.getGoodType()) {
            case VIDEO_GOOD:
                timeText = "" + DateTimeUtils.secToTime(goodsInformation.lessonInfo.fileDuration);
                break;
            case LIVE_GOOD:
                timeText = DateTimeUtils.getTimeStrYerMonDat(goodsInformation.lessonInfo.liveStartTime) + "  "
                        + DateTimeUtils.getWeek(goodsInformation.lessonInfo.liveStartTime) + "  "
                        + DateTimeUtils.getCurrentTimeStrHourMinute(goodsInformation.lessonInfo.liveStartTime)
                        + "-" + DateTimeUtils.getCurrentTimeStrHourMinute(goodsInformation.lessonInfo.liveEndTime);
                break;
            case MULTI_LESSON:
            case COURSE:
            case COMPOSITE_GOODS:
            case PHYSICAL_GOODS:
                // Same fixed-range versus days-after-purchase rule as getGoodsTimeText, read from
                // goodsEffectiveTime.
                if (goodsInformation.goodsEffectiveTime.effectiveTimeType == 1) {
                    timeText = DateTimeUtils.getTimeStrYerMonDat(goodsInformation.goodsEffectiveTime.effectiveStartTime)
                            + " — " + DateTimeUtils.getTimeStrYerMonDat(goodsInformation.goodsEffectiveTime.effectiveEndTime);
                } else {
                    timeText = "购买后" + goodsInformation.goodsEffectiveTime.effectiveDuration + "天内有效";
                }
                break;
            default:
                timeText = "" + DateTimeUtils.secToTime(goodsInformation.lessonInfo.fileDuration);
                break;
        }
        return timeText;
    }
}
