package com.tencent.qcloud.timchat.utils;

import android.text.format.DateFormat;

import com.cyrenex.common.toast.TimeFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * Labels for IM times, which come in seconds.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Time line inside a chat: the clock for today, "昨天" and the clock for yesterday, otherwise
     * the date with the clock (the year only when it is not this year).
     */
    public static String getChatTimeStr(long timeStamp) {
        long millis = timeStamp * 1000;
        String clock = TimeFormatter.formatClock(millis);
        if (TimeFormatter.isToday(millis)) {
            return clock;
        }
        if (isYesterday(millis)) {
            return "昨天 " + clock;
        }
        return format(millis, isThisYear(millis) ? "MM-dd" : "yyyy-MM-dd") + " " + clock;
    }

    /**
     * Short time in lists: the clock for today, "昨天" for yesterday, otherwise the date.
     */
    public static String getTimeStr(long timeStamp) {
        long millis = timeStamp * 1000;
        if (TimeFormatter.isToday(millis)) {
            return TimeFormatter.formatClock(millis);
        }
        if (isYesterday(millis)) {
            return "昨天";
        }
        return format(millis, isThisYear(millis) ? "MM-dd" : "yyyy-MM-dd");
    }

    /**
     * Time line of group messages; the same labels as inside a chat.
     */
    public static String getGroupTimeStr(long timeStamp) {
        return getChatTimeStr(timeStamp);
    }

    private static boolean isYesterday(long millis) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return TimeFormatter.isSameDay(millis, yesterday.getTimeInMillis());
    }

    private static boolean isThisYear(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTime(new Date(millis));
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    private static String format(long millis, String pattern) {
        return DateFormat.format(pattern, new Date(millis)).toString();
    }
}
