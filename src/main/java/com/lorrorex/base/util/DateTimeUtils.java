/*
 * Turns epoch milliseconds, second counts and Date objects into display strings, mostly with
 * Chinese labels, and parses a few string forms back into timestamps. Most methods stand alone:
 * each builds its own Calendar or a new SimpleDateFormat in the device's default time zone and
 * reads the clock at call time. A few form small chains: countDownFormat calls getHHMMSS,
 * formatPostTime calls getTimesNight and isThisYear, formatStudyReportTime calls getWeek and
 * getCurrentTimeStrHourMinute, isBetweenTargetTime calls getCurrentTimeStr and date2TimeStamp, and
 * the timestamp, ISO 8601 and time-span methods go through timestampToDate. The only shared state
 * is two static day-and-month formatters and a per-thread ISO 8601 formatter. Units differ: most
 * methods take milliseconds, but formatHourMinuteSecond, formatMinuteSeconds, getHHMMSSTimeStr,
 * secToTime, secondsToMinutes and the timestamp methods work in seconds.
 */
package com.lorrorex.base.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and Time Utilities
 */
public class DateTimeUtils {

    /**
     * Throwing here, rather than only making the constructor private, also stops instances being
     * made through reflection.
     */
    private DateTimeUtils() {
        throw new AssertionError();
    }

    /**
     * Interval constants in milliseconds. The products are small enough to be exact in int
     * arithmetic before widening to long: 3,600,000 per hour and 86,400,000 per day.
     */
    public static final long ONE_HOUR_INTERVAL = 1000 * 60 * 60;
    public static final long ONE_MINUTES_INTERVAL = 1000 * 60;
    public static final long ONE_DAY_INTERVAL = ONE_HOUR_INTERVAL * 24;

    /**
     * A single static instance shared by every call to javaDateToTimeSpan and timeTargetMMDD.
     * Locale.US fixes the digit style, and the default time zone still applies.
     */
    private static final SimpleDateFormat MONTH_DATE_FORMAT = new SimpleDateFormat(
            "MM月dd日", Locale.US
    );
    /**
     * Shared static instance used only by javaDateToTimeSpan, for dates outside the current year.
     */
    private static final SimpleDateFormat YEAR_DATE_FORMAT = new SimpleDateFormat(
            "yyyy年MM月dd日", Locale.US
    );
    /**
     * Each thread gets its own formatter on its first get(). The Z pattern writes and expects a
     * numeric offset such as +0800, so parsing fails on input with a trailing Z or a colon in the
     * offset.
     */
    private static final ThreadLocal<DateFormat> ISO8601Format = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        }
    };

    /**
     * 倒计时
     * @param lefttime 剩余时间
     * @return
     */
    public static String countDownFormat(long lefttime) {
        // Whole days are taken off first so that getHHMMSS only sees the remainder. For example,
        // 90,061,000 ms gives leftDay 1 and a remainder of 3,661,000, which formats as "距离开售还有1天
        // 01:01:01".
        int leftDay = (int)(lefttime / (ONE_HOUR_INTERVAL * 24));
        if (leftDay > 0) {
            // Without this subtraction, getHHMMSS would fold the days back into the hour count
            // (25:01:01 instead of 01:01:01).
            String hhmmss = getHHMMSS(lefttime - leftDay * 24L * 60 * 60 * 1000);
            return String.format(Locale.getDefault(), "距离开售还有%s天 %s", leftDay, hhmmss);
        } else {
            String hhmmss = getHHMMSS(lefttime);
            return String.format(Locale.getDefault(), "距离开售还有 %s", hhmmss);
        }
    }

    /*
      *将时间转换为时间戳
      */
    public static long date2TimeStamp(String date_str,String format){
        // The pattern is parsed with the default locale and time zone. Any failure, whether an
        // unparseable string, a bad pattern or null input, is printed and reported as 0.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date_str).getTime();
        } catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The target date's year, month and day are read first, then today's are read on the same
     * Calendar. The yesterday test runs before the year and month branches, so a date on the last
     * day of the previous month or year still shows "昨天 HH:mm". Future dates are handled by the
     * same comparisons: a later day in the current month shows "MM月dd日 HH:mm".
     */
    public static String formatDate(Context context, Date date) {
        if (date == null) return "";

        // Another date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Today
        calendar.setTime(new Date());
        int syear = calendar.get(Calendar.YEAR);
        int smonth = calendar.get(Calendar.MONTH);
        int sday = calendar.get(Calendar.DAY_OF_MONTH);

        // The day before today shows as yesterday, also across a month or year end.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // calendar now holds this moment minus one day, so this compares the target against
        // yesterday's calendar fields.
        if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month
                && calendar.get(Calendar.DAY_OF_MONTH) == day) {
            return "昨天" + new SimpleDateFormat(" HH:mm").format(date);
        }

        // Falls through from general to specific. A different year gives the full date, a
        // different month gives month and day, and a different day gives month and day unless it
        // is the day before. Only the same calendar day shows the bare time.
        if (year != syear) {
            SimpleDateFormat formater = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            return formater.format(date);
        } else {
            if (month != smonth) {
                SimpleDateFormat formater = new SimpleDateFormat("MM月dd日 HH:mm");
                return formater.format(date);
            } else {

                if (day != sday) {
                    // The day of the month one below today's, within the same month and year, is
                    // yesterday.
                    if (day + 1 == sday) {
                        String ss = "昨天";
                        SimpleDateFormat formater = new SimpleDateFormat(" HH:mm");
                        String time = formater.format(date);
                        return ss + time;

                    } else {
                        SimpleDateFormat formater = new SimpleDateFormat("MM月dd日 HH:mm");
                        return formater.format(date);
                    }

                } else {
                    SimpleDateFormat formater = new SimpleDateFormat("HH:mm");
                    return formater.format(date);
                }
            }
        }
    }


    /**
     * 秒转化为 小时:分钟:秒
     * @param seconds
     * @return
     */
    public static String formatHourMinuteSecond(long seconds) {
        // The input is in seconds. The hour count is unpadded and omitted when zero, while minutes
        // and seconds are always two digits. For example, 3725 gives hour 1, minute 2 and second
        // 5, so "1:02:05"; 59 gives "00:59". Non-positive parts print as "00", so negative input
        // gives "00:00".
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        StringBuffer text = new StringBuffer("");
        if (hour > 0) {
            text.append(hour);
            text.append(":");
        }
        if (minute > 0) {
            if (minute >= 10) {
                text.append(minute);
                text.append(":");
            } else {
                text.append("0");
                text.append(minute);
                text.append(":");
            }
        } else {
            text.append("00:");
        }
        if (second > 0) {
            if (second >= 10) {
                text.append(second);
            } else {
                text.append("0");
                text.append(second);
            }
        } else {
            text.append("00");
        }
        return text.toString();
    }

    /**
     * 秒转化为 分钟:秒
     * @param seconds
     * @return
     */
    public static String formatMinuteSeconds (int seconds){
        // Whole hours are discarded by the modulo, so 3725 seconds becomes 2 minutes 5 seconds,
        // giving "2'05\"". Seconds are zero-padded only when a minute part is present: 5 gives
        // "5\"". Zero, or any exact multiple of 3600, gives an empty string.
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        StringBuffer text = new StringBuffer("");
        if (minute > 0){
            text.append(minute);
            text.append("'");
        }

        if (second > 0) {
            if (second >= 10) {
                text.append(second);
                text.append("\"");
            } else {
                if (minute > 0) {
                    text.append("0");
                }
                text.append(second);
                text.append("\"");
            }
        } else {
            if (minute > 0) {
                text.append("00\"");
            }
        }
        return text.toString();
    }
    /**
     * 判断时间戳是今天、今天之前的六天内还是更早
     *
     * @param time
     * @return 0:今天,1:今天之前六天内,2:更早
     */
    public static int formatPHPTime(Long time) {
        // dayMills is the time elapsed since local midnight, built from the current hour, minute
        // and second (milliseconds ignored). At 10:00 it is 36,000,000, so a time 11 hours ago
        // (workTime 39,600,000) returns 1. Future times give a negative workTime and return 0. A
        // null Long throws on unboxing.
        long currentStamp = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        long dayMills = (calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)) * 1000;
        long workTime = currentStamp - time;
        if (workTime < dayMills) {
            return 0;
        } else {
            // The six-day window is 518,400,000 ms, added after today's elapsed part, so category
            // 1 covers the six calendar days before today.
            if (workTime < dayMills + 24 * 6 * 60 * 60 * 1000) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * 格式化发表时间
     *
     * @param time 发表时间
     * @return
     */
    public static String formatPostTime(long time) {
        // Cases are tried in order: under a minute; under an hour; between today's midnight and
        // tomorrow's midnight and under 24 hours ago; the calendar day before; older dates. A
        // future time makes dtime negative and returns "刚刚". getTimesNight reads the clock on each
        // call.
        long dtime = System.currentTimeMillis() - time;
        if (dtime < ONE_MINUTES_INTERVAL) {
            return "刚刚";
        } else if (dtime < ONE_HOUR_INTERVAL) {
            // Minutes are truncated: 150,000 ms gives 2 and 119,999 ms gives 1.
            long minute = dtime / 1000 / 60 == 0 ? 1 : dtime / 1000 / 60;
            StringBuilder sb = new StringBuilder();
            sb.append(minute).append("分钟前");
            return sb.toString();
        } else if (dtime < ONE_DAY_INTERVAL && (time < getTimesNight() && time > getTimesNight() - ONE_DAY_INTERVAL)) {
            return new SimpleDateFormat("HH:mm").format(time);
        } else if (time > getTimesNight() - ONE_DAY_INTERVAL * 2 && time < getTimesNight() - ONE_DAY_INTERVAL) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(time);
        } else {
            // Anything older falls back to a date without a time, and the year is added only when
            // it differs from the current year.
            if (isThisYear(time)) {
                return new SimpleDateFormat("MM月dd日").format(time);
            } else {
                return new SimpleDateFormat("yyyy年MM月dd日").format(time);
            }
        }
    }


    /**
     * 格式化秒
     *
     * @param seconds
     * @return
     */
    public static String formatSeconds(int seconds) {
        // Negative counts give an empty string, while 0 gives "0\"".
        if (seconds < 0) {
            return "";
        }
        return seconds + "\"";
    }


    /**
     * 格式化时间,学习报告使用
     *
     * @param context
     * @param startTime
     * @param endTime
     * @return
     */
    public static String formatStudyReportTime(Context context, long startTime, long endTime) {
        // Only endTime decides the date and the today/yesterday/weekday label; startTime
        // contributes only its HH:mm. For example, a session today from 9:00 to 10:30 gives
        // "MM月dd日  今天  09:00-10:30".
        Date date = new Date(endTime);
        StringBuffer sb = new StringBuffer();

        Calendar calendar = Calendar.getInstance();
        // Another date
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_YEAR);

        // Today
        calendar.setTime(new Date());
        int syear = calendar.get(Calendar.YEAR);
        int sday = calendar.get(Calendar.DAY_OF_YEAR);
        // Stepping back one day through Calendar gives the correct year and day-of-year on January
        // 1, so the yesterday test also works across a year end.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        int yyear = calendar.get(Calendar.YEAR);
        int yday = calendar.get(Calendar.DAY_OF_YEAR);

        // The result is laid out as "MM月dd日  label  HH:mm-HH:mm", with two spaces on each side of
        // the label. The calendar day, including its year, is compared with today and yesterday.
        SimpleDateFormat formater = new SimpleDateFormat("MM月dd日");
        String time = formater.format(date);
        sb.append(time);
        if (year == syear && day == sday) {
            String ss = "  今天  ";
            sb.append(ss);
        } else if (year == yyear && day == yday) {
            String ss = "  昨天  ";
            sb.append(ss);
        } else {//周几
            String weekStr = "  " + getWeek(endTime) + "  ";
            sb.append(weekStr);
        }

        // Both ends are formatted as local HH:mm, so a session that crosses midnight shows only
        // the clock times.
        String startTimeStr = getCurrentTimeStrHourMinute(startTime);
        String endTimeStr = getCurrentTimeStrHourMinute(endTime);
        sb.append(startTimeStr + "-" + endTimeStr);
        return sb.toString();
    }

    /**
     * 获取格式化时间字符串
     *
     * @param hour   小时
     * @param minute 分钟
     * @return
     */
    public static String formatTime(int hour, int minute) {
        // Converts a 24-hour hour to 12-hour text. Hour 0 stays "0" with AM, 12 is PM, and 13 to
        // 23 lose 12. For example, (13, 5) gives "1:05 PM" and (0, 30) gives "0:30 AM". Only the
        // minute is zero-padded.
        String hourStr = "";//小时
        String minuteStr = "";//分钟
        String finalStr = "";//最终需要显示的时间格式
        minuteStr += minute;
        if (hour < 12) {
            hourStr += hour;
            if (minute < 10) {
                minuteStr = "0" + minuteStr;
            }
            finalStr = hourStr + ":" + minuteStr + " AM";
        } else if (hour == 12) {
            hourStr += hour;
            if (minute < 10) {
                minuteStr = "0" + minuteStr;
            }
            finalStr = hourStr + ":" + minuteStr + " PM";
        } else {
            hourStr += (hour - 12);
            if (minute < 10) {
                minuteStr = "0" + minuteStr;
            }
            finalStr = hourStr + ":" + minuteStr + " PM";
        }
        return finalStr;
    }

    /**
     * yyyy-MM-dd
     *
     * @param millis 时间戳
     * @return
     */
    public static String formatTimeStampToDate(long millis) {
        // The single-argument SimpleDateFormat constructor uses the default locale, so the output
        // matches getTimeStrYMD.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(millis));
    }


    /**
     * 获取当前时间yyyy-MM-dd HH:mm:ss
     *
     * @param millis 时间戳
     * @return
     */
    public static String getCurrentTimeStr(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(date);
    }
    /**
     * 获取当前时间 HH:mm
     *
     * @param millis 时间戳
     * @return
     */
    public static String getCurrentTimeStrHourMinute(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * 获取当前时间戳秒 精度10
     *
     * @return
     */
    public static String getCurrentTime() {
        // Seconds are truncated, not rounded.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 获取当前时间戳毫秒 精度13
     *
     * @return
     */
    public static String getCurrentTime13() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 获取倒计时的时间
     *
     * @param timeStamp 时间戳
     * @return 例如 1天5小时 或 05:01:09
     */
    public static String getCountTimeStr(long timeStamp) {
        // Each unit is the total in that unit minus the larger units already counted. For
        // 90,061,000 ms this gives day 1, hour 1, minute 1 and second 1, so the result is "1天1小时".
        // Below one day the result is zero-padded "HH:mm:ss", for example "05:01:09".
        long day = timeStamp / (ONE_DAY_INTERVAL);
        long hour = timeStamp / (ONE_HOUR_INTERVAL) - day * 24;
        long minute = timeStamp / (ONE_MINUTES_INTERVAL) - day * 24 * 60 - hour * 60;
        long second = timeStamp / (1000) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
        if (day > 0) {
            return day + "天" + hour + "小时";
        } else {
            String hourStr = hour + "";
            String minuteStr = minute + "";
            String secondStr = second + "";
            if (hour < 10) {
                hourStr = "0" + hour;
            }
            if (minute < 10) {
                minuteStr = "0" + minute;
            }
            if (second < 10) {
                secondStr = "0" + second;
            }
            return hourStr + ":" + minuteStr + ":" + secondStr;
        }
    }


    /**
     * 秒转化为 HH : mm : ss，不足一小时为 mm : ss
     *
     * @param timeStamp
     * @return
     */
    public static String getHHMMSSTimeStr(long timeStamp) {
        // The argument is in seconds even though it is called timeStamp. For example, 3725 gives
        // "01 : 02 : 05" and 65 gives "01 : 05". The separators carry a space on each side.
        long hour = timeStamp / 3600;
        long minute = (timeStamp % 3600) / 60;
        long second = timeStamp % 60;

        if(hour>0) {
            return String.format("%02d", hour) + " : " + String.format("%02d", minute)+ " : " +  String.format("%02d", second);
        }else{
            return  String.format("%02d", minute) +" : " +  String.format("%02d", second);
        }
    }

    /**
     * 剩余时间 天、时、分、秒
     *
     * @param millis 毫秒
     * @return
     */
    public static String[] getFormatTimeStr(long millis) {
        // Uses the same unit split as getCountTimeStr. The result array is ordered day, hour,
        // minute, second; the day is unpadded and the rest are two digits. For example, 90,061,000
        // ms gives ["1", "01", "01", "01"].
        long day = millis / ONE_DAY_INTERVAL;
        long hour = millis / ONE_HOUR_INTERVAL - day * 24;
        long minute = millis / ONE_MINUTES_INTERVAL - day * 24 * 60 - hour * 60;
        long second = millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;

        String[] strings = new String[4];
        strings[0] = String.valueOf(day);
        if (hour < 10) {
            strings[1] = "0" + hour;
        } else {
            strings[1] = hour + "";
        }
        if (minute < 10) {
            strings[2] = "0" + minute;
        } else {
            strings[2] = minute + "";
        }
        if (second < 10) {
            strings[3] = "0" + second;
        } else {
            strings[3] = second + "";
        }
        return strings;
    }


    /**
     * 剩于时间 天数
     *
     * @param millis 毫秒
     * @return
     */
    public static String getRemainTimeStr(long millis) {
        // One is always added to the truncated day count, so 1 ms and 0 both give "1天", and
        // exactly 86,400,000 gives "2天".
        long day = millis / ONE_DAY_INTERVAL;
        return (day + 1) + "天";
    }


    /**
     * 当前时间天 20:20 - 详情页使用
     *
     * @param millis
     * @return
     */
    public static String getHHMMStr(long millis) {
        // Same output as getCurrentTimeStrHourMinute, formatted with the default-locale
        // constructor.
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(date);
    }


    /**
     * yyyy 年 MM 月 dd 日 HH:mm
     * @param millis
     * @return
     */
    public static String getTimeStr(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * yyyy年MM月
     *
     * @param millis
     * @return
     */
    public static String getTimeStrYM(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * MM 月 dd 日
     *
     * @param millis
     * @return
     */
    public static String getTimeStrMD(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * yyyy-MM-dd
     *
     * @param millis
     * @return
     */
    public static String getTimeStrYMD(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * yyyy.MM.dd
     *
     * @param millis
     * @return
     */
    public static String getTimeStrYerMonDat(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * yyyy.MM.dd HH:mm
     *
     * @param millis
     * @return
     */
    public static String getTimeStrYerMonDatMinSec(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * MM 月 dd 日 HH:mm:ss
     *
     * @param millis
     * @return
     */
    public static String getTimeStrMDHMS(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss", Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * MM 月 dd 日 HH:mm
     *
     * @param millis
     * @return
     */
    public static String getTimeStrMDHM(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
        return formatter.format(date);
    }


    /**
     * yyyy/MM/dd
     * @param millis
     * @return
     */
    public static String getYYMMDDTimeStr(Long millis) {
        // The Long argument is unboxed for new Date, so null throws a NullPointerException.
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        return formatter.format(date);
    }

    /**
     * yyyy.MM.dd
     * @param millis
     * @return
     */
    public static String getYYMMDDStr(Long millis) {
        Date date = new Date(millis);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        return formatter.format(date);
    }


    /**
     * 倒计时 天 时 分 秒
     *
     * @param timeStamp 毫秒
     * @return 例如 1天:05:59:59
     */
    public static String getNewCommonProductDayHHMMSS(long timeStamp) {
        // Above one day the result is "d天:HH:mm:ss", and 90,061,000 ms gives "1天:01:01:01".
        // Otherwise it is "HH:mm:ss". Any exception inside the try block yields an empty string.
        try {
            long day = timeStamp / (ONE_DAY_INTERVAL);
            long hour = timeStamp / (ONE_HOUR_INTERVAL) - day * 24;
            long minute = timeStamp / (ONE_MINUTES_INTERVAL) - day * 24 * 60 - hour * 60;
            long second = timeStamp / (1000) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
            StringBuffer time = new StringBuffer();
            if (day > 0) {
                time.append(day);
                time.append("天:");
                if (hour < 10) {
                    time.append("0" + hour);
                    time.append(":");
                } else {
                    time.append(hour);
                    time.append(":");
                }
                if (minute < 10) {
                    time.append("0" + minute);
                    time.append(":");
                } else {
                    time.append(minute);
                    time.append(":");
                }
                if (second < 10) {
                    time.append("0" + second);
                } else {
                    time.append(second);

                }
                return time.toString();
            } else {
                if (hour < 10) {
                    time.append("0" + hour);
                    time.append(":");
                } else {
                    time.append(hour);
                    time.append(":");
                }
                if (minute < 10) {
                    time.append("0" + minute);
                    time.append(":");
                } else {
                    time.append(minute);
                    time.append(":");
                }
                if (second < 10) {
                    time.append("0" + second);
                } else {
                    time.append(second);

                }
                return time.toString();
            }
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * 倒计时 时分秒 00:00:00，超过一天显示 x天x小时
     *
     * @param timeStamp 毫秒
     * @return 例如 05:59:59
     */
    public static String getDayHHMMSS(long timeStamp) {
        // From one day upward only days and unpadded hours are shown, so 90,061,000 ms gives
        // "1天1小时". Below that the result is padded "HH:mm:ss".
        try {
            long day = timeStamp / (ONE_DAY_INTERVAL);
            long hour = timeStamp / (ONE_HOUR_INTERVAL) - day * 24;
            long minute = timeStamp / (ONE_MINUTES_INTERVAL) - day * 24 * 60 - hour * 60;
            long second = timeStamp / (1000) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
            StringBuffer time = new StringBuffer();
            if (day > 0) {
                time.append(day);
                time.append("天");
                if (hour < 10) {
                    time.append(hour);
                    time.append("小时");
                } else {
                    time.append(hour);
                    time.append("小时");
                }
                return time.toString();
            } else {
                if (hour < 10) {
                    time.append("0" + hour);
                    time.append(":");
                } else {
                    time.append(hour);
                    time.append(":");
                }
                if (minute < 10) {
                    time.append("0" + minute);
                    time.append(":");
                } else {
                    time.append(minute);
                    time.append(":");
                }
                if (second < 10) {
                    time.append("0" + second);
                } else {
                    time.append(second);

                }
                return time.toString();
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 倒计时 时分秒 00:00:00
     *
     * @param timeStamp 毫秒
     * @return 例如 05:59:59
     */
    public static String getHHMMSS(long timeStamp) {
        // Days are not shown separately but added back into the hour count. For example,
        // 90,061,000 ms gives hour 1 + 24 = 25, so "25:01:01", and the hour field can grow past
        // two digits.
        try {
            long day = timeStamp / (ONE_DAY_INTERVAL);
            long hour = timeStamp / (ONE_HOUR_INTERVAL) - day * 24;
            long minute = timeStamp / (ONE_MINUTES_INTERVAL) - day * 24 * 60 - hour * 60;
            long second = timeStamp / (1000) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
            StringBuffer time = new StringBuffer();
            if (day > 0) {
                hour = hour + day * 24;
            }
            if (hour < 10) {
                time.append("0" + hour);
                time.append(":");
            } else {
                time.append(hour);
                time.append(":");
            }
            if (minute < 10) {
                time.append("0" + minute);
                time.append(":");
            } else {
                time.append(minute);
                time.append(":");
            }
            if (second < 10) {
                time.append("0" + second);
            } else {
                time.append(second);

            }
            return time.toString();
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * 倒计时 不显示天,不足天显示小时
     * 例如: 00:00:00
     *
     * @param timeStamp 毫秒
     * @return 例如 05:59:59
     */
    public static String gethourAndminTimeStr(long timeStamp) {
        try {
            // Hours are taken straight from the total without a day split, so the result matches
            // getHHMMSS: 90,061,000 ms also gives "25:01:01".
            long hour = timeStamp / (ONE_HOUR_INTERVAL);
            long minute = timeStamp / (ONE_MINUTES_INTERVAL) - hour * 60;
            long second = timeStamp / (1000) - hour * 60 * 60 - minute * 60;

            StringBuffer time = new StringBuffer();

            if (hour < 10) {
                time.append("0" + hour);
                time.append(":");
            } else {
                time.append(hour);
                time.append(":");
            }
            if (minute < 10) {
                time.append("0" + minute);
                time.append(":");
            } else {
                time.append(minute);
                time.append(":");
            }
            if (second < 10) {
                time.append("0" + second);
            } else {
                time.append(second);

            }
            return time.toString();
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * 剩余时间 时分秒 (08:09:09)格式
     *
     * @param timeStamp 毫秒
     * @return
     */
    public static String getSurplusTimeStr(long timeStamp) {
        // The day part appears only when at least one full day remains, followed by two spaces.
        // For example, 90,061,000 ms gives "剩 1天  01:01:01" and 3,661,000 gives "剩 01:01:01".
        try {
            long day = timeStamp / (ONE_DAY_INTERVAL);
            long hour = timeStamp / (ONE_HOUR_INTERVAL) - day * 24;
            long minute = timeStamp / (ONE_MINUTES_INTERVAL) - day * 24 * 60 - hour * 60;
            long second = timeStamp / (1000) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
            StringBuffer time = new StringBuffer();
            time.append("剩 ");
            if (day > 0) {
                time.append(day);
                time.append("天  ");
            }

            if (hour < 10) {
                time.append("0" + hour);
                time.append(":");
            } else {
                time.append(hour);
                time.append(":");
            }
            if (minute < 10) {
                time.append("0" + minute);
                time.append(":");
            } else {
                time.append(minute);
                time.append(":");
            }
            if (second < 10) {
                time.append("0" + second);
            } else {
                time.append(second);

            }
            return time.toString();
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * 毫秒时间戳转为秒 精度10
     *
     * @return
     */
    public static String getTenTime(long timeStamp) {
        // Truncates, so 1,999 ms gives "1".
        return String.valueOf(timeStamp / 1000);
    }


    /**
     * 倒计时模式 秒数
     *
     * @param remainTime
     * @return
     */
    public static String getRtmTimeOutString(long remainTime) {

        long count = remainTime / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append("倒计时:　").append(count).append("s");
        return sb.toString();
    }


    /**
     * 倒计时模式 只有时间
     *
     * @param remainTime
     * @return
     */
    public static String getRtmTimeOutStringOnlyTime(long remainTime) {
        // Like getRtmTimeOutString but without the label, and with an uppercase S.
        long count = remainTime / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append(count).append("S");
        return sb.toString();
    }


    /**
     * 日期 上午/下午 时间
     *
     * @param timeStamp
     * @return
     */
    public static String getYYMMDDAPMTimeStr(long timeStamp) {
        // The hour stays in 24-hour form while the 上午/下午 label comes from Calendar.AM_PM (AM for
        // hours 0 to 11). So 14:05 gives "yyyy-MM-dd  下午14:05".
        Date date = new Date(timeStamp);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
        String end = format2.format(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        int amPm = calendar.get(Calendar.AM_PM);
        if (amPm == Calendar.AM) {// 上午
            return formatter.format(date) + "  上午" + end;
        } else {
            return formatter.format(date) + "  下午" + end;// 下午
        }
    }

    public static boolean isBetweenTargetTime(long timeStr){
        // The year is taken from the text before the first dash of the local "yyyy-MM-dd HH:mm:ss"
        // string. Both bounds are then parsed back in the same default time zone, so the
        // comparison is made in the same zone the year came from.
        String currentTime = getCurrentTimeStr(timeStr);
        String year = currentTime.substring(0, currentTime.indexOf("-"));

        String begin = year + "-07-01 00:00:00";
        String end = year + "-09-01 23:59:59";

        long beginTiem = date2TimeStamp(begin, "yyyy-MM-dd HH:mm:ss");
        long endTime = date2TimeStamp(end, "yyyy-MM-dd HH:mm:ss");

        // Both ends are inclusive, and the end covers the whole of the last day, up to 23:59:59.
        if (timeStr >= beginTiem && timeStr <= endTime){//如果时间在7月1日至9月1日之间
            return true;
        }else{
            return false;
        }
    }

    /**
     * 今天零点的时间戳(秒)
     */
    private static long getTimesMorning(){
        // Unlike getTimesNight, this returns seconds, not milliseconds.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis() / 1000;
    }

    /**
     * 获得今天结束(次日零点)的时间戳(毫秒)
     */
    public static long getTimesNight(){
        // Setting HOUR_OF_DAY to 24 relies on Calendar's default lenient mode, which rolls over to
        // 00:00 of the next day. Minutes, seconds and milliseconds are then cleared to land
        // exactly on that midnight.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 星期几
     *
     * @param millis
     * @return
     */
    public static String getWeek(long millis) {
        Date date = new Date(millis);
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes the array,
        // which starts with Sunday.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return weeks[index];
    }

    /**
     * 周几
     *
     * @param millis
     * @return
     */
    public static String getWeekName(long millis) {
        Date date = new Date(millis);
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Same indexing as getWeek, with the short day names.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) {
            index = 0;
        }
        return weeks[index];
    }

    /**
     * 判断当前的日期是否是今年
     *
     * @param time
     * @return
     */
    private static boolean isThisYear(long time) {
        // Both instants are formatted to a year string in the default time zone and compared as
        // text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String timeYear = sdf.format(time);
        String currentYear = sdf.format(System.currentTimeMillis());
        return timeYear.equals(currentYear);
    }

    /**
     * 判断时间是今天还是明天
     *
     * @param time 毫秒
     * @return "今"、"明" 或 "--"
     */
    public static String isTodayOrTomorrow(long time) throws ParseException {
        Calendar current = Calendar.getInstance();
        current.setTime(new Date(System.currentTimeMillis()));
        Calendar target = Calendar.getInstance();
        target.setTime(new Date(time));
        // Day-of-year is compared only within the same calendar year, so a target in another year
        // always yields "--". A past date in the current year also yields "--".
        if (target.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            int diffDay = target.get(Calendar.DAY_OF_YEAR) - current.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                return "今";
            }
            if (diffDay == 1) {
                return "明";
            }
        }
        return "--";
    }

    /**
     * 秒转为分钟，向上取整
     *
     * @param inMillis
     * @return
     */
    public static long secondsToMinutes(long inMillis) {
        // Rounds up through float arithmetic: 61 gives 2, 60 gives 1 and 0 gives 0.
        return (long) Math.ceil(inMillis * 1.0f / 60);
    }

    public static long millisecondsBetween(Date a, Date b) {
        // A null on either side counts as no difference, and the absolute value makes the argument
        // order irrelevant.
        if (a == null || b == null) {
            return 0;
        }
        long diff = a.getTime() - b.getTime();
        return Math.abs(diff);
    }

    public static int secondsBetween(Date a, Date b) {
        long diff = millisecondsBetween(a, b);
        // Truncated toward zero, so 1,999 ms gives 0 seconds.
        return diff == 0 ? 0 : ((int) (diff / 1000));
    }

    public static int minutesBetween(Date a, Date b) {
        long diff = millisecondsBetween(a, b);
        // Truncated, so 119,999 ms gives 1 minute.
        return diff == 0 ? 0 : ((int) (diff / 60000));
    }

    /**
     * Convert timestamp to java.util.Date
     *
     * @param timestamp Time in seconds
     * @return
     */
    public static Date timestampToDate(long timestamp) {
        // Multiplies seconds by 1000 to get the millisecond value that Date expects.
        return new Date(timestamp * 1000);
    }

    /**
     * Convert timestamp in seconds to an ISO 8601 string
     *
     * @param timestamp
     * @return
     */
    public static String timestampToIso8601Str(long timestamp) {
        Date date = timestampToDate(timestamp);
        return javaDateToIso8601(date);
    }

    public static String timestampToTimeSpan(Context context, long timestamp) {
        Date date = timestampToDate(timestamp);
        return javaDateToTimeSpan(context, date);
    }

    public static Date iso8601ToJavaDate(String iso8601){
        try {
            // A string that does not match the ISO 8601 pattern gives null instead of an
            // exception.
            return ISO8601Format.get().parse(iso8601);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Returns 0 when parsing fails, and otherwise whole seconds, with the milliseconds truncated.
     */
    public static long iso8601ToTimestamp(String iso8601){
        Date date = iso8601ToJavaDate(iso8601);
        if (date == null)
            return 0;
        return date.getTime() / 1000;
    }

    public static String javaDateToIso8601(Date date){
        // SimpleDateFormat isn't thread safe, so a ThreadLocal instance is used
        // instead of creating a new one on every call.
        if (date == null)
            return "";
        return ISO8601Format.get().format(date);
    }

    public static String javaDateToTimeSpan(Context context, Date date){
        // Doesn't have to be exact; human perception doesn't need to be very precise for these
        // things.

        if (date == null)
            return "";

        // Integer division means anything under one second counts as zero seconds, so a 999 ms
        // delta gives "现在". Each step up (seconds, minutes, hours, days) truncates further. For
        // example, 7,200,000 ms becomes 7200 s, then 120 min, then 2 h, giving "2小时前".
        long nowInMilliseconds = System.currentTimeMillis();
        long thenInMilliseconds = date.getTime();
        long deltaInMillis = nowInMilliseconds - thenInMilliseconds;
        long deltaInSeconds = deltaInMillis / 1000;

        // Future dates, which have a negative delta, skip the relative labels and go straight to
        // the absolute date below. So do dates 7 or more days old.
        if (deltaInSeconds >= 0) {
            if (deltaInSeconds == 0) {
                return "现在";
            } else if (deltaInSeconds < 60) {
                return Long.toString(deltaInSeconds) + "秒" + "前";
            }
            long deltaInMinutes = deltaInSeconds / 60;
            if (deltaInMinutes < 60) {
                return Long.toString(deltaInMinutes) + "分钟" + "前";
            }
            long deltaInHours = deltaInMinutes / 60;
            if (deltaInHours < 24) {
                return Long.toString(deltaInHours) + "小时" + "前";
            }
            long deltaInDays = deltaInHours / 24;
            if (deltaInDays < 7) {
                return Long.toString(deltaInDays) + "天" + "前";
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date());
        int syear = calendar.get(Calendar.YEAR);

        // Dates in the current year drop the year and use the shared month-day formatter.
        if (year == syear)
            return MONTH_DATE_FORMAT.format(date);
        else
            return YEAR_DATE_FORMAT.format(date);
    }

    public static Date localDateToUTC(Date date){
        if (date == null)
            return null;
        // Convert local time to UTC time by shifting it by the local offset.
        Date now = date;
        // The offset is subtracted from the instant itself, so the returned Date, when formatted
        // in the local zone, shows the UTC wall-clock time. For example, in a +8 hour zone the
        // value moves back 28,800,000 ms.
        TimeZone tz = TimeZone.getDefault();

        // Actual offset, considering DST. Can be positive as well as negative.
        int offset = tz.getRawOffset();
        if (tz.inDaylightTime(now))
            offset += tz.getDSTSavings();

        Date nowInUTC = new Date((now.getTime() - offset));

        return nowInUTC;
    }

    public static Date nowUTC(){
        return localDateToUTC(new Date());
    }

    public static String millis2String(String format,long time){
        // The caller supplies the pattern, and SimpleDateFormat rejects an invalid one with an
        // IllegalArgumentException.
        return new SimpleDateFormat(format,Locale.getDefault()).format(new Date(time));
    }

    //秒转化成 x分钟 或 x小时x分钟 的形式
    public static String secToTime(long time) {
        int minute, second;
        // Non-positive input returns "0秒". Otherwise the total is rounded up to whole minutes
        // before splitting, so 61 s gives "2分钟". 3600 s gives 60 minutes and so "1小时0分钟". From 100
        // hours upward, for example 360,000 s, the text is capped at "99小时59分钟".
        if (time <= 0)
            return "0秒";
        else {
            minute = (int) Math.ceil((float) time / 60.0f);
            if (minute < 60) {
                second = (int) (time % 60);
                return unitFormat(minute) + "分钟";
            } else {
                int hour = minute / 60;
                if(hour > 99)
                    return "99小时59分钟";
                minute = minute % 60;
                return unitFormat(hour) + "小时" + unitFormat(minute)+ "分钟";
            }
        }
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Returns the plain decimal text of i without padding, so 3 gives "3".
        if (i >= 0 && i < 10)
            retStr = "" + i;
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * MM月dd日
     * @param time 毫秒
     * @return
     */
    public static String timeTargetMMDD (long time){
        Date date = new Date(time);
        // Uses the shared static month-day formatter in the default time zone.
        return  MONTH_DATE_FORMAT.format(date);
    }



    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long ms) {
        // The Calendar round-trip returns a Date with the same milliseconds, so the value is read
        // as an instant at the epoch plus ms.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        SimpleDateFormat dateFormat;

        // From one hour up, hours are shown. Because HH is the hour of the day, durations of a day
        // or more wrap: 90,061,000 ms gives "01:01:01".
        if(ms / 1000 / 60 >= 60) {
            dateFormat = new SimpleDateFormat("HH:mm:ss");
        } else {
            // Under one hour the result is mm:ss, for example 125,000 ms gives "02:05". Any
            // positive duration under a second shows "00:01" instead of "00:00".
            if(ms > 0 && ms < 1000) {
                return "00:01";
            }

            dateFormat = new SimpleDateFormat("mm:ss");
        }

        // Formatting in GMT+0 makes the hour, minute and second fields read as elapsed time from
        // the epoch, not as local clock time.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        Date date = calendar.getTime();
        return dateFormat.format(date);
    }
}
