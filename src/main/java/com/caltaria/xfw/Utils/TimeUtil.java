package com.caltaria.xfw.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting and parsing helpers, and the relative "N分钟前" texts.
 */
public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /** A month counts as 30 days and a year as 365 days for the relative texts. */
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /** The server's times are China time. */
    private static final TimeZone SERVER_TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");

    /**
     * Formats a date in the device's time zone, e.g. getDateStr(date, "yyyy-MM-dd").
     */
    public static String getDateStr(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * How long ago a date was, as shown next to listings: under a minute (or in the future)
     * "刚刚", then "N分钟前", "N小时前", "N天前", "N个月前" and "N年前", always rounded down.
     * A null date gives "".
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < MONTH) {
            return diff / DAY + "天前";
        }
        if (diff < YEAR) {
            return diff / MONTH + "个月前";
        }
        return diff / YEAR + "年前";
    }

    /**
     * Parses a server time such as "2020-05-01 12:30:00" with the given pattern, read as China
     * time. Null, empty or unparsable text gives null.
     */
    public static Date parseServerTime(String serverTime, String format) {
        if (serverTime == null || serverTime.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setTimeZone(SERVER_TIME_ZONE);
        try {
            return sdf.parse(serverTime.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
