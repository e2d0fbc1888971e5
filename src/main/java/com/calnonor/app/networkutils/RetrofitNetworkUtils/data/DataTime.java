/*
 * Turns a millisecond timestamp into a chat-style display string relative to the current time in
 * the default time zone and locale. getNewChatTime picks a period-of-day word from the hour and
 * compares year, month, day and week with now. It then hands a chosen pattern to one of the
 * SimpleDateFormat helpers, each of which builds a fresh formatter per call so that no formatter
 * instance is shared.
 */
package com.calnonor.app.networkutils.RetrofitNetworkUtils.data;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataTime {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7)
     * maps to index 6.
     */
    static String[] dayNames = {"星期日", "星期一",
            "星期二", "星期三", "星期四", "星期五", "星期六"};

    //聊天功能的时间显示
    public static String getNewChatTime(long timesamp) {
        String result = "";
        Calendar todayCalendar = Calendar.getInstance();
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTimeInMillis(timesamp);

        String timeFormat = "";
        // HOUR_OF_DAY runs from 0 to 23, so the chain below covers every hour; for example, 12
        // gets its own word and 13 falls into the afternoon bucket.
        int hour = otherCalendar.get(Calendar.HOUR_OF_DAY);
        String yearTimeFormat = "";
        if (hour >= 0 && hour < 6) {
            timeFormat = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            timeFormat = "早上";
        } else if (hour == 12) {
            timeFormat = "中午";
        } else if (hour > 12 && hour < 18) {
            timeFormat = "下午";
        } else if (hour >= 18) {
            timeFormat = "晚上";
        }

        // The period word contains no ASCII letters, so SimpleDateFormat copies it literally,
        // while HH stays 24-hour; March 4 at 19:05 renders as 3-4, the evening word, then 19:05.
        yearTimeFormat = "M-d " + timeFormat + "HH:mm";
        String yearTimeFormat2 = "yyyy/M/d日 " + timeFormat + "HH:mm";

        boolean yearTemp = todayCalendar.get(Calendar.YEAR)
                == otherCalendar.get(Calendar.YEAR);
        if (yearTemp) {
            int todayMonth = todayCalendar.get(Calendar.MONTH);
            int otherMonth = otherCalendar.get(Calendar.MONTH);
            if (todayMonth == otherMonth) {//表示是同一个月
                // Compares only the day of the month within one month; a future timestamp gives a
                // negative difference and falls to default.
                switch (todayCalendar.get(Calendar.DATE) - otherCalendar.get(Calendar.DATE)) {
                    case 0:
                        result = getHourAndMin(timesamp);
                        break;

                    case 1:
                        result = "昨天 " + getHourAndMin(timesamp);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // The weekday name is used only when both dates share a WEEK_OF_MONTH and
                        // the other day is not Sunday; today the 10th and a timestamp on the 8th
                        // in the same week give the weekday name followed directly by the time,
                        // with no space.
                        int dayOfMonth = otherCalendar.get(Calendar.WEEK_OF_MONTH);
                        int todayMonth2 = todayCalendar.get(Calendar.WEEK_OF_MONTH);
                        if (dayOfMonth == todayMonth2) {
                            if (otherCalendar.get(Calendar.DAY_OF_WEEK) != 1) {
                                result = dayNames[otherCalendar.get(Calendar.DAY_OF_WEEK) - 1]
                                        + getHourAndMin(timesamp);
                            } else {
                                result = getTime(timesamp, yearTimeFormat);
                            }
                        } else {
                            result = getTime(timesamp, yearTimeFormat);
                        }
                        break;
                    default:
                        result = getTime(timesamp, yearTimeFormat);

                        break;
                }
            } else {
                result = getTime(timesamp, yearTimeFormat);
            }
        } else {
            result = getYearTime(timesamp, yearTimeFormat2);
        }
        return result;

    }

    public static String getHourAndMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time));
    }

    public static String getTime(long time, String timeFormat) {
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        return format.format(new Date(time));
    }

    public static String getYearTime(long time, String yearTimeFormat) {
        SimpleDateFormat format = new SimpleDateFormat(yearTimeFormat);
        return format.format(new Date(time));
    }
}
