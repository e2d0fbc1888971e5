/*
 * Formatting helpers for timestamps: relative "ago" labels, durations shown as mm:ss or hh:mm:ss,
 * and date strings. Most helpers format with shared static SimpleDateFormat instances and set the
 * Asia/Shanghai zone on that instance before each use, so the zone stays on the shared object
 * afterwards. getTimestamp, getTimestampMM and getDateToString build a new formatter each time and
 * use the device's default zone. timeStrToSecond goes through getCurrentTime and the shared
 * DF_FULL.
 */
package com.calnonor.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeProcessingUtils {

    private static final long DEFAULT_TIME_HOUR_LENGTH = 1000 * 60 * 60;//1小时
    private static final long DEFAULT_TIME_MINUTE_LENGTH = 1000 * 60;//1分钟
    private static final long DEFAULT_TIME_SECOND_LENGTH = 1000;//1s

    /**
     * All of these products fit in an int: one week is 604800000 ms, below 2147483647.
     */
    public static final long TIME_DIFF_ONE_WEEK = 1000 * 60 * 60 * 24 * 7;
    // 两个时间相差三天
    public static final long TIME_DIFF_THREE_DAY = 1000 * 60 * 60 * 24 * 3;
    // 两个时间相差一天
    public static final long TIME_DIFF_ONE_DAY = 1000 * 60 * 60 * 24;
    // 两个时间相那个半天
    public static final long TIME_DIFF_HALF_DAY = 1000 * 60 * 60 * 12;
    // 两个时间相差一个小时
    public static final long TIME_DIFF_ONE_HOUR = 1000 * 60 * 60;
    // 两个时间相差半小时
    public static final long TIME_DIFF_HALF_HOUR = 1000 * 60 * 30;
    // 两个时间相差十分钟
    public static final long TIME_DIFF_TEM_MINUTE = 1000 * 60 * 10;
    // 两个时间相差一分钟
    public static final long TIME_DIFF_ONE_MINUTE = 1000 * 60 * 1;

    /**
     * These use the default locale. The helpers here switch them to Shanghai time, and that
     * setting remains for callers that format with them directly.
     */
    public static final SimpleDateFormat DF_CLEAR = new SimpleDateFormat("yyyy MM dd HH mm ss");
    public static final SimpleDateFormat DF_FULL = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DF_FULL_YM_CN = new SimpleDateFormat("yyyy/MM/dd");
    public static final SimpleDateFormat DF_FULL_CN = new SimpleDateFormat("yyyy" + "年"
            + "MM" + "月" + "dd" + "日" + " " + "HH" + "时" + "mm" + "分" + "ss" + "秒");
    public static final SimpleDateFormat DF_SIMPLE_CN = new SimpleDateFormat("yyyy" + "年"
            + "MM" + "月" + "dd" + "日");
    public static final SimpleDateFormat DF_YM_CN = new SimpleDateFormat("yyyy.MM");

    public static final SimpleDateFormat DF_SIMPLE_HMS = new SimpleDateFormat("HH:mm:ss");
    public final static SimpleDateFormat DF_YMD = new SimpleDateFormat("yyyyMMdd");
    public final static SimpleDateFormat DF_YMDHMS = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final SimpleDateFormat DF_MONTH = new SimpleDateFormat("M" + "月");
    public static final SimpleDateFormat DF_DAY = new SimpleDateFormat("dd");

    /**
     * 根据传入的Date类型返回展示的确切时间
     *
     * @param date
     * @return
     */
    public static String getClearTimeByDate(Date date) {
        // Gives the same result as getTimeByDate and longToStrDate, in the pattern yyyy-MM-dd
        // HH:mm:ss.
        DF_FULL.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return DF_FULL.format(date);
    }


    /**
     * 根据传入的Date类型返回展示的确切时间
     *
     * @param date
     * @return
     */
    public static String getTimeByDate(Date date) {
        DF_FULL.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return DF_FULL.format(date);
    }

    /**
     * 根据传入的时间戳long类型／Date 指定时间格式化方式
     *
     * @param date    传入的Date类型的时间
     * @param longmil 默认时间毫秒
     * @param df      传入的日期格式化方式
     * @return 根据传入的时间戳long or date 指定时间格式化方式
     */
    public static String getStrTimeByAppointedDateFormat(Date date, Long longmil, SimpleDateFormat df) {
        // A non-null date wins over longmil. longmil is used only when date is null and it is
        // above 0. A null longmil together with a null date throws when unboxed, and a zero
        // longmil or a null df gives "".
        if (date == null) {
            if (longmil > 0) {
                date = new Date(longmil);
            }
        }
        if (date != null && df != null) {
            df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return df.format(date);
        } else {
            return "";
        }
    }

    /**
     * 时间差计算器 根据传入两个非字符串格式的毫秒时间 计算出时间差 如8小时前
     *
     * @param curMillTime
     * @param goalMillTime
     * @return 时间差 用以替换实际时间
     */
    public static String timeDiffCalculator(long curMillTime, long goalMillTime) {
        // Differences are sorted into fixed buckets, and each bound is exclusive. Between one and
        // twelve hours the whole hours are counted: 18000000 ms gives "5小时前" and 90 minutes gives
        // "1小时前". Exactly one week falls into the three-day bucket, five days also shows "3天前",
        // and a negative difference gives "刚刚".
        long timeDiff = curMillTime - goalMillTime;
        if (timeDiff > TIME_DIFF_ONE_WEEK) {
            return "1周前";
        } else if (timeDiff > TIME_DIFF_THREE_DAY) {
            return "3天前";
        } else if (timeDiff > TIME_DIFF_ONE_DAY) {
            return "1天前";
        } else if (timeDiff > TIME_DIFF_HALF_DAY) {
            return "12小时前";
        } else if (timeDiff > TIME_DIFF_ONE_HOUR) {
            return timeDiff / TIME_DIFF_ONE_HOUR + "小时前";
        } else if (timeDiff > TIME_DIFF_HALF_HOUR) {
            return "30分钟前";
        } else if (timeDiff > TIME_DIFF_TEM_MINUTE) {
            return "10分钟前";
        } else if (timeDiff > TIME_DIFF_ONE_MINUTE) {
            return "1分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * @param millSec long 类型传入的毫秒时间
     * @return 返回标准时间格式
     */
    public static String longToStrDate(Long millSec) {
        // A null millSec throws when it is unboxed.
        Date date = new Date(millSec);
        DF_FULL.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return DF_FULL.format(date);
    }

    /**
     * 返回简短月 ／ 如5月
     *
     * @param millSec long 类型传入的毫秒时间
     * @return 返回月份
     */
    public static String longToSimpleMonth(Long millSec) {
        Date date = new Date(millSec);
        // The month is not zero-padded: month 5 formats as "5月".
        DF_MONTH.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return DF_MONTH.format(date);
    }

    public static String longToSimpleDay(Long millSec) {
        Date date = new Date(millSec);
        // The day is always two digits, for example "07".
        DF_DAY.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return DF_DAY.format(date);
    }


    /**
     * @param millSec long 类型传入的毫秒时间
     * @return 返回年月日时间格式
     */
    public static String longToSimpleCNDate(Long millSec) {
        Date date = new Date(millSec);
        // The pattern is yyyy年MM月dd日, with zero-padded month and day.
        DF_SIMPLE_CN.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        return DF_SIMPLE_CN.format(date);
    }

    public static String longToSimpleYM_CNDate(Long millSec) {
        Date date = new Date(millSec);
        // The pattern is yyyy/MM/dd, with slashes.
        DF_FULL_YM_CN.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        return DF_FULL_YM_CN.format(date);
    }


    /**
     * 持续时间转换工具 由毫秒传入的参数 转换成 时:分:秒
     *
     * @param duration
     * @return 如 01:20:30 或 20:30
     */
    public static String durationConversionTool(long duration) {
        // Example: 5430000 ms gives "01:30:30" and 90500 ms gives "01:30". Because the checks are
        // inclusive, exactly 3600000 ms gives hour 1 and minute 0, shown as "01:00:00".
        Long hour = 0L;
        Long minute = 0L;
        Long second = 0L;
        if (duration >= DEFAULT_TIME_HOUR_LENGTH) {
            hour = duration / DEFAULT_TIME_HOUR_LENGTH;
        }
        if (duration >= DEFAULT_TIME_MINUTE_LENGTH) {
            minute = (duration - hour * DEFAULT_TIME_HOUR_LENGTH) / DEFAULT_TIME_MINUTE_LENGTH;
        }
        if (duration >= DEFAULT_TIME_SECOND_LENGTH) {
            second = (duration - hour * DEFAULT_TIME_HOUR_LENGTH - minute * DEFAULT_TIME_MINUTE_LENGTH) / DEFAULT_TIME_SECOND_LENGTH;
        }
        String resultString = "";
        // The hour field appears only when it is non-zero and is not capped at two digits, so
        // 360000000 ms gives "100:00:00". Anything under a second is dropped: 999 ms and any
        // negative input both give "00:00".
        if (hour > 0) {
            resultString = ((hour >= 10) ? (hour) : ("0" + hour)) + ":" + ((minute >= 10) ? (minute) : ("0" + minute)) + ":" + ((second >= 10) ? (second) : ("0" + second));
        } else {
            resultString = ((minute >= 10) ? (minute) : ("0" + minute)) + ":" + ((second >= 10) ? (second) : ("0" + second));
        }
        return resultString;
    }

    /**
     * 按传入的格式返回当前时间（上海时区）
     *
     * @return 格式化后的当前时间，格式为空或出错时返回空串
     */
    public static String getCurrentTime(SimpleDateFormat df) {
        // A null format or any formatting error gives "", never null.
        if (df == null) {
            return "";
        }

        String curTime = "";
        try {
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            df.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            curTime = df.format(curDate);
        } catch (Exception e) {

        }
        return curTime;
    }

    /**
     * 将当前时间格式化后再解析，返回Long类型的毫秒数
     */
    public static Long timeStrToSecond() {
        // The value is formatted and then parsed again with the same DF_FULL in the same zone, so
        // the result is the current time in milliseconds with the millisecond part dropped. If the
        // string is blank or won't parse, null is returned.
        String realTime = getCurrentTime(DF_FULL);
        long realSecond = 0L;
        if (StringUtil.isNotBlank(realTime)) {
            try {
                Date d = DF_FULL.parse(realTime);
                realSecond = d.getTime();
                return realSecond;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String getTimestamp(long tm) {
        // This uses a new formatter in the device's default zone, not Shanghai time, and shows a
        // two-digit month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        return sdf.format(tm);
    }

    /**
     * Like getTimestamp, but with a dot between month and day.
     */
    public static String getTimestampMM(long tm) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
        return sdf.format(tm);
    }

    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        // Any pattern is accepted and the device's default zone is used. An invalid pattern makes
        // the SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
}
