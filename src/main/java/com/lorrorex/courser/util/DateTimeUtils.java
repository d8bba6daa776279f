/*
 * Converts between Date objects, Unix timestamps in seconds and ISO 8601 strings, and turns dates
 * and durations into Chinese display text. The timestamp helpers multiply by 1000 to build a Date
 * and then reuse the Date-based methods. The ISO helpers share one per-thread formatter fixed to
 * UTC. javaDateToTimeSpan and formatDate choose between a relative label and a calendar format by
 * comparing the date with the current clock in the default time zone. The private constructor
 * throws, so the class is used only through its static methods.
 */
package com.lorrorex.courser.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date Time Utils
 */
public class DateTimeUtils {


    private static final SimpleDateFormat MONTH_DATE_FORMAT = new SimpleDateFormat("MM月dd日", Locale.US);
    private static final SimpleDateFormat YEAR_DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日", Locale.US);

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. The 'Z' is quoted
     * as a literal, so the format is set to UTC, the zone that designator names.
     */
    private static final ThreadLocal<DateFormat> ISO8601Format = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    private DateTimeUtils() {
        throw new AssertionError();
    }

    public static String javaDateToTimeSpan(Context context, Date date) {
        /**
         * 动态时间
         * 现在（0秒）
         * N秒前 / N分钟前 / N小时前
         * N天前（1-6天）
         * 今年：MM月dd日，往年：yyyy年MM月dd日
         */
        if (date == null) {
            return "";
        }
        long timestamp = date.getTime();
        // The gap is cut to whole seconds by integer division, so 59,999 ms becomes 59 and shows
        // as 59秒前, and anything under one second is 0 and shows 现在.
        long timespan = System.currentTimeMillis() - timestamp;
        timespan = timespan / 1000;
        // A date in the future gives a negative span, skips every relative label and falls through
        // to the calendar format below.
        if (timespan >= 0) {
            if (timespan == 0) {
                return "现在";
            }
            if (timespan < 60) {
                return Long.toString(timespan) + "秒前";
            }
            // Each step divides the remainder from the previous unit and truncates. For example,
            // 7,200 s becomes 120 min, then 2 h, and returns 2小时前. Seven or more days fall
            // through.
            timespan = timespan / 60;
            if (timespan < 60) {
                return Long.toString(timespan) + "分钟前";
            }
            timespan = timespan / 60;
            if (timespan < 24) {
                return Long.toString(timespan) + "小时前";
            }
            timespan = timespan / 24;
            if (timespan < 7) {
                return Long.toString(timespan) + "天前";
            }
        }
        // Only the year is compared, in the default time zone, so any date of the current year
        // that reaches here shows as MM月dd日, and earlier or later years add the year.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);
        int cal1Year = cal1.get(Calendar.YEAR);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date());
        int cal2Year = cal2.get(Calendar.YEAR);
        return cal1Year == cal2Year ? MONTH_DATE_FORMAT.format(date) : YEAR_DATE_FORMAT.format(date);
    }

    /**
     * A string that does not match the pattern, including one without the literal trailing Z,
     * yields null instead of an exception.
     */
    public static Date iso8601ToJavaDate(String dateString) {
        try {
            return ISO8601Format.get().parse(dateString);
        } catch (ParseException ex) {
            return null;
        }
    }

    public static String javaDateToIso8601(Date date) {
        return (date == null) ? "" : ISO8601Format.get().format(date);
    }

    /**
     * @return Now time's UTC
     */
    public static Date nowUTC() {
        return localDateToUTC(new Date());
    }

    public static Date localDateToUTC(Date date) {
        if (date == null) {
            return null;
        }
        TimeZone tz = TimeZone.getDefault();
        // The offset is the zone's standard offset plus its DST saving when the date falls in
        // daylight time. In a zone at UTC+8 with no DST this is 28,800,000 ms, so the result is 8
        // hours earlier.
        int offset = tz.getRawOffset() + (tz.inDaylightTime(date) ? tz.getDSTSavings() : 0);
        return new Date(date.getTime() - offset);
    }

    public static int minutesBetween(Date dateStart, Date dateEnd) {
        long milliseconds = millisecondsBetween(dateStart, dateEnd);
        // Truncates toward zero, so 119,999 ms gives 1 minute, and the result is never negative
        // because the gap is absolute.
        return (milliseconds == 0) ? 0 : (int) (milliseconds / 60000);
    }

    public static int secondsBetween(Date dateStart, Date dateEnd) {
        long ms = millisecondsBetween(dateStart, dateEnd);
        return (ms == 0) ? 0 : (int) (ms / 1000);
    }

    public static long millisecondsBetween(Date dateStart, Date dateEnd) {
        if (dateStart == null || dateEnd == null) {
            return 0;
        }
        // The absolute value makes argument order irrelevant. A null argument gives 0, the same as
        // two equal dates.
        return Math.abs(dateStart.getTime() - dateEnd.getTime());
    }

    /**
     * Returns seconds, not milliseconds, and an unparseable string gives 0.
     */
    public static long iso8601ToTimestamp(String dateString) {
        Date date = iso8601ToJavaDate(dateString);
        return date == null ? 0 : date.getTime() / 1000;
    }

    /**
     * 格式化时分秒，如 3600*2+58*60 秒
     *
     * @param secondsTotal 总秒数
     * @return 2:58:00
     */
    public static String formatHourMinuteSecond(long secondsTotal) {
        // Hours appear only when positive and are not padded, while minutes and seconds always
        // take two digits. For example, 65 gives 01:05, 36,005 gives 10:00:05, and any negative
        // total gives 00:00.
        long hour = secondsTotal / 3600;
        long minutes = (secondsTotal % 3600) / 60;
        long seconds = secondsTotal % 60;
        StringBuffer sb = new StringBuffer("");
        if (hour > 0) {
            sb.append(hour).append(":");
        }

        if (minutes > 0) {
            if (minutes >= 10) {
                sb.append(minutes).append(":");
            } else {
                sb.append("0").append(minutes).append(":");
            }
        } else {
            sb.append("00:");
        }

        if (seconds > 0) {
            if (seconds >= 10) {
                sb.append(seconds);
            } else {
                sb.append("0").append(seconds);
            }
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * 格式化秒数
     *
     * @param seconds 秒数
     * @return 59"
     */
    public static String formatSeconds(int seconds) {

        // Only negatives give an empty string; zero yields 0 followed by the quote mark.
        if (seconds < 0) {
            return "";
        }
        return seconds + "\"";
    }

    /**
     * 格式化分秒
     *
     * @param secondsTotal 总秒数
     * @return 2'59"
     */
    public static String formatMinuteSeconds(int secondsTotal) {
        // Minutes are unbounded, and seconds get a leading zero only after a minute part. For
        // example, 5 gives 5", 65 gives 1'05" and 120 gives 2'00", while 0 or any negative total
        // gives an empty string.
        long minutes = secondsTotal / 60;
        long seconds = secondsTotal % 60;
        StringBuffer sb = new StringBuffer("");

        if (minutes > 0) {
            sb.append(minutes).append("'");
        }

        if (seconds > 0) {
            if (seconds >= 10) {
                sb.append(seconds).append("\"");
            } else {
                if (minutes > 0) {
                    sb.append("0");
                }
                sb.append(seconds).append("\"");
            }
        } else {
            if (minutes > 0) {
                sb.append("00\"");
            }
        }
        return sb.toString();
    }

    public static Date timestampToDate(long timestamp) {
        long lTimestamp = timestamp * 1000;
        return new Date(lTimestamp);
    }

    public static String timestampToIso8601Str(long timestamp) {
        Date date = timestampToDate(timestamp);
        return javaDateToIso8601(date);
    }

    public static String timestampToTimeSpan(Context context, long timestamp) {
        Date date = timestampToDate(timestamp);
        return javaDateToTimeSpan(context, date);
    }

    /**
     * The "昨天" branch is checked first, so on the 1st a date from the last day of the previous
     * month also shows "昨天 HH:mm". For example, with
     * today on 3月5日, a date of 3月4日 14:30 gives "昨天 14:30", because dateFormat3 carries a leading
     * space.
     */
    public static String formatDate(Context context, Date date) {
        if (date == null) {
            return "";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(new Date());
        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH);
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);
        // Stepping the calendar back one day from now rolls month and year as needed. The 昨天 test
        // therefore also holds on the first day of a year, before the year comparison below can
        // run.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        boolean yesterday = calendar.get(Calendar.YEAR) == year1 && calendar.get(Calendar.MONTH) == month1
                && calendar.get(Calendar.DAY_OF_MONTH) == day1;

        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat dateFormat3 = new SimpleDateFormat(" HH:mm");
        SimpleDateFormat dateFormat4 = new SimpleDateFormat("HH:mm");

        if (yesterday) {
            return "昨天" + dateFormat3.format(date);
        } else if (year1 != year2) {
            return dateFormat1.format(date);
        } else if (month1 != month2) {
            return dateFormat2.format(date);
        } else if (day1 != day2) {
            if ((day1 + 1) == day2) {
                return "昨天" + dateFormat3.format(date);
            } else {
                return dateFormat2.format(date);
            }
        } else {
            return dateFormat4.format(date);
        }
    }

    public static String getHHMMSSTimeStr(long millis) {

        // The argument is split by 3600 and 60, so it is counted in seconds. For example, 3,725
        // gives 01 : 02 : 05. Under an hour only minutes and seconds appear, each padded to two
        // digits with spaces around the colons.
        long hour = millis / 3600;
        long minutes = (millis % 3600) / 60;
        long seconds = millis % 60;
        if (hour > 0) {
            return String.format("%02d", hour) + " : " + String.format("%02d", minutes) + " : " + String.format("%02d", seconds);
        } else {
            return String.format("%02d", minutes) + " : " + String.format("%02d", seconds);
        }
    }

    public static String getYYMMDDTimeStr(Long mil) {
        // mil is unboxed from Long here, so a null argument throws NullPointerException; the value
        // is epoch milliseconds.
        Date date = new Date(mil);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }
    public static String getYYMMDDStr(Long mil) {
        Date date = new Date(mil);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        return simpleDateFormat.format(date);
    }
    public static String getCurrentTimeStr(long time) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(date);
    }

    public static String getYYMMDDAPMTimeStr(long timestamp) {
        timestamp = timestamp * 1000;
        Date date = new Date(timestamp);
        SimpleDateFormat formatterYMD = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatterHM = new SimpleDateFormat("HH:mm");
        String timeHM = formatterHM.format(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // AM_PM is read from a Calendar in the default time zone, with 0 meaning AM. The time
        // itself stays 24-hour, so 14:30 prints as 下午14:30, and date and time are joined by two
        // spaces.
        if (calendar.get(Calendar.AM_PM) == 0) {
            timeHM = "上午" + timeHM;
        } else {
            timeHM = "下午" + timeHM;
        }
        String timeYMD = formatterYMD.format(date);
        return timeYMD + "  " + timeHM;

    }
}
