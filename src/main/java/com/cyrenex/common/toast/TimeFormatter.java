/*
 * Formats timestamps as relative labels (just now, minutes, hours, yesterday, days, months,
 * years), short date pairs and clock strings, and checks whether two times fall on the same day,
 * using strings from the app context. Entry points that take a raw timestamp, apart from
 * isYesterday, first scale it with normalizeMillis, so second-based values are accepted. Relative
 * labels come from two TreeMaps keyed by thresholds in milliseconds: headMap(delta,
 * true).lastKey() picks the largest threshold not above the elapsed time, and that entry's
 * TimeLabel formats the delta.
 */
package com.cyrenex.common.toast;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Pair;

import com.cyrenex.common.AppContext;

import java.util.Calendar;
import java.util.Date;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class TimeFormatter {
    /**
     * Thresholds are 0, 1 minute, 1 hour, 1 day and 365 days. Each label divides the delta by its
     * own unit, e.g. 150000 ms falls under the 1-minute key and gives 2.
     */
    private static final TreeMap<Long, TimeLabel> relativeLabels = new TreeMap<>();

    /**
     * Brief thresholds: anything under 1 hour gives just_now, 1 hour up to 1 day gives
     * about_x_hours, and 1 day or more gives latest.
     */
    private static final TreeMap<Long, TimeLabel> briefLabels = new TreeMap<>();

    private interface TimeLabel {
        String format(long delta);
    }


    static {
        relativeLabels.put(0L, new TimeLabel() {
            @Override
            public String format(long i) {
                return AppContext.getContext().getString(app.resource.StringIds.just_now);
            }
        });
        relativeLabels.put(TimeUnit.MINUTES.toMillis(1), new TimeLabel() {
            @Override
            public String format(long i) {
                return String.format(AppContext.getContext().getString(app.resource.StringIds.less_than_x_minutes), i / TimeUnit.MINUTES.toMillis(1));
            }
        });
        relativeLabels.put(TimeUnit.HOURS.toMillis(1), new TimeLabel() {
            @Override
            public String format(long i) {
                return String.format(AppContext.getContext().getString(app.resource.StringIds.about_x_hours), i / TimeUnit.HOURS.toMillis(1));
            }
        });
        relativeLabels.put(TimeUnit.DAYS.toMillis(1), new TimeLabel() {
            @Override
            public String format(long i) {
                return String.format(AppContext.getContext().getString(app.resource.StringIds.x_days), i / TimeUnit.DAYS.toMillis(1));
            }
        });

        relativeLabels.put(TimeUnit.DAYS.toMillis(365), new TimeLabel() {
            @Override
            public String format(long i) {
                return String.format(AppContext.getContext().getString(app.resource.StringIds.about_x_years), i / TimeUnit.DAYS.toMillis(365));
            }
        });
    }

    static {
        briefLabels.put(0L, new TimeLabel() {
            @Override
            public String format(long i) {
                return AppContext.getContext().getString(app.resource.StringIds.just_now);
            }
        });

        briefLabels.put(TimeUnit.MINUTES.toMillis(1), new TimeLabel() {
            @Override
            public String format(long i) {
                return AppContext.getContext().getString(app.resource.StringIds.just_now);
            }
        });
        briefLabels.put(TimeUnit.HOURS.toMillis(1), new TimeLabel() {
            @Override
            public String format(long i) {
                if (i == 1) return AppContext.getContext().getString(app.resource.StringIds.just_now);
                return String.format(AppContext.getContext().getString(app.resource.StringIds.about_x_hours), i / TimeUnit.HOURS.toMillis(1));
            }
        });
        briefLabels.put(TimeUnit.DAYS.toMillis(1), new TimeLabel() {
            @Override
            public String format(long i) {
                return AppContext.getContext().getString(app.resource.StringIds.latest);
            }
        });

    }


    /**
     * Compares era, year and day of year in the zone of Calendar.getInstance, after normalizing
     * both values.
     */
    public static boolean isSameDay(long first, long next) {
        first = normalizeMillis(first);
        next = normalizeMillis(next);
        Date d1 = new Date(first);
        Date d2 = new Date(next);
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        return c1.get(Calendar.ERA) == c2.get(Calendar.ERA) &&
                c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatClock(long millis) {
        millis = normalizeMillis(millis);
        // 24-hour clock, e.g. 14:05.
        return DateFormat.format("HH:mm", new Date(millis)).toString();
    }

    /**
     * Returns (null, 今天) for today and (null, 昨天) for yesterday. Otherwise it returns month and
     * day as strings, with Date's 0-based month made 1-based, e.g. 3 and 7 for the seventh of
     * March.
     */
    public static Pair<String, String> shortDateLabel(long millis) {
        millis = normalizeMillis(millis);
        long now = System.currentTimeMillis();
        Time t = new Time();
        t.set(millis);
        Time n = new Time();
        n.set(now);
        if (isSameDay(t, n)) {
            return new Pair<>(null, "今天");
        } else {
            // millis < now keeps future dates out of this branch, because isYesterday only checks
            // that the gap is below its offset, and a negative gap always is.
            if (millis < now && isYesterday(millis, now, n)) {
                return new Pair<>(null, "昨天");
            } else {
                Date date = new Date(millis);
                return new Pair<>(String.valueOf(date.getMonth() + 1), String.valueOf(date.getDate()));
            }
        }
    }

    public static CharSequence briefTimeAgo(long timeInMillis) {
        timeInMillis = normalizeMillis(timeInMillis);
        Context context = AppContext.getContext();
        long currentTimeInMillis = System.currentTimeMillis();
        {
            Time t = new Time();
            t.set(timeInMillis);

            Time n = new Time();
            n.set(currentTimeInMillis);

            // headMap is inclusive, so a delta of exactly 60000 ms lands on the 1-minute key.
            SortedMap<Long, TimeLabel> sortedMap = briefLabels.headMap((currentTimeInMillis - timeInMillis), true);
            if (timeInMillis > currentTimeInMillis) {
                return AppContext.getContext().getResources().getString(app.resource.StringIds.just_now);
            }
            if (sortedMap.isEmpty()) {
                return AppContext.getContext().getResources().getString(app.resource.StringIds.latest);
            }
            Long aLong = sortedMap.lastKey();
            // Example: 3 hours ago is 10800000 ms, so the 1-hour key is chosen and the label
            // divides by 3600000 to give 3.
            return briefLabels.get(aLong).format(currentTimeInMillis - timeInMillis);


        }
    }

    public static CharSequence timeAgo(long timeInMillis) {
        timeInMillis = normalizeMillis(timeInMillis);
        Context context = AppContext.getContext();
        long currentTimeInMillis = System.currentTimeMillis();
        Time t = new Time();
        t.set(timeInMillis);

        Time n = new Time();
        n.set(currentTimeInMillis);
        // The same calendar day uses the fine-grained relativeLabels; other days go on to
        // yesterday, days, months or years.
        if (isSameDay(t, n)) {
            SortedMap<Long, TimeLabel> sortedMap = relativeLabels.headMap((currentTimeInMillis - timeInMillis), true);
            if (timeInMillis > currentTimeInMillis) {
                return AppContext.getContext().getResources().getString(app.resource.StringIds.just_now);
            }
            // Key 0 is the fallback, though any non-negative delta already includes it.
            Long aLong = 0L;
            if (!sortedMap.isEmpty()) {
                aLong = sortedMap.lastKey();
            }
            return relativeLabels.get(aLong).format(currentTimeInMillis - timeInMillis);
        } else if (timeInMillis > currentTimeInMillis) {
            return context.getResources().getString(app.resource.StringIds.just_now);
        } else if (isYesterday(timeInMillis, currentTimeInMillis, n)) {
            return context.getResources().getString(app.resource.StringIds.yesterday);
        } else {
            // Whole days elapsed, e.g. 45 days gives diff 45, which skips x_days and yields 45 /
            // 30 = 1 month.
            long diff = (currentTimeInMillis - timeInMillis) / DateUtils.DAY_IN_MILLIS;
            if (diff < 30) {
                return String.format(context.getString(app.resource.StringIds.x_days), diff);
            }

            if (diff < 365 || t.year == n.year) {
                return String.format(context.getString(app.resource.StringIds.x_months), diff / 30);
            } else {
                // The year count is the difference of calendar years, not of elapsed days: a
                // timestamp in December read in January two years later gives 2.
                return String.format(context.getString(app.resource.StringIds.over_x_years), n.year - t.year);
            }
        }
    }

    public static boolean isToday(long timestamp) {
        timestamp = normalizeMillis(timestamp);
        long n = System.currentTimeMillis();
        Time t = new Time();
        t.set(timestamp);
        Time now = new Time();
        now.set(n);
        return isSameDay(t, now);
    }

    // Scales the timestamp to 13 digits, e.g. seconds to milliseconds.
    private static long normalizeMillis(long millis) {
        // Example: 1700000000 has 10 digits, so factor is 3, step is 1000 and the result is
        // 1700000000000. A 13-digit value is unchanged. The compound assignment converts the
        // double product back to long.
        String str = String.valueOf(millis);
        int len = str.length();
        int factor = 13 - len;
        double step = Math.pow(10, factor);
        millis *= step;
        return millis;
    }

    // True if the gap is shorter than the time elapsed since the start of yesterday.
    public static boolean isYesterday(long timestamp, long currentTimeInMillis, Time n) {
        // Example: at 10:30:00 the offset is ((10 + 24) * 60 + 30) * 60 * 1000 = 124200000 ms,
        // i.e. 34.5 hours. Callers rule out the same day before asking.
        int timeOffsetToday = ((n.hour + 24) * 60 + n.minute) * 60 * 1000 + n.second * 1000;
        return currentTimeInMillis - timestamp < timeOffsetToday;
    }

    public static boolean isSameDay(Time t, Time n) {
        // Compares only the date fields of two Time values that are already set; the time of day
        // is ignored.
        return t.year == n.year && t.month == n.month && t.monthDay == n.monthDay;
    }
}
