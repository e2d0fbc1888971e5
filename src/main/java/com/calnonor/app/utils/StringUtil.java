/*
 * Static string helpers with no shared state, used for validating, cleaning and formatting text in
 * the UI. Most of them go through isBlank, which also treats the literal text "null" as blank, so
 * empty and "null" inputs take the same early exits. Number parsing hands the cleanup to DataUtil
 * and CommonUtil. The rest cover phone and link checks, JSON shape detection, zero-padding,
 * Chinese numerals, hint sizing and stopping a RecyclerView scroll.
 */
package com.calnonor.app.utils;

import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Blank means null, empty, or "null" in any letter case, so "NULL" is blank. A string of only
     * spaces is not blank.
     */
    public static boolean isBlank(String str) {
        return TextUtils.isEmpty(str) || "".equals(str) || "null".equalsIgnoreCase(str);
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Deletes the characters of s past limit: those just before cursor, or those at the end when
     * the cursor is too near the start. Returns where the cursor goes afterwards.
     */
    public static int cutExcessBefore(Editable s, int cursor, int limit) {
        // Expects s to be longer than limit. Example with "abcdefgh" and limit 5: over is 3. At
        // cursor 6, "def" at 3..6 is cut, giving "abcgh", and 3 is returned. At cursor 2, which is
        // less than 3, the last three characters are cut and 2 is returned.
        int over = s.length() - limit;
        int cutStart = cursor >= over ? cursor - over : limit;
        s.delete(cutStart, cutStart + over);
        return Math.min(cursor, cutStart);
    }

    //校验手机号码是否合法
    public static boolean isLegalPhoneNum(String tempPhoneNum) {
        if (isBlank(tempPhoneNum)) {
            return false;
        }
        // The length and digit checks use the trimmed text, but the prefix check and the regex use
        // the raw text, so any surrounding space makes the result false.
        if (tempPhoneNum.trim().length() != 11) {
            return false;
        }
        if (!isNumeric(tempPhoneNum.trim())) {
            return false;
        }
        if (!tempPhoneNum.startsWith("1")) {
            return false;
        }
        // Requires a second digit other than 2 after the leading 1: "13812345678" passes and
        // "12812345678" fails.
        String reg = "^(1[^2])\\d{9}$";
        return tempPhoneNum.matches(reg);
    }

    //去除逗号和空格
    public static String transFinacialToNoSymbol(String str) {
        // Example: "1,234 .5" becomes "1234.5". Blank input, including null, is returned as it
        // was.
        String temp = str;
        if (isNotBlank(str)) {
            if (str.contains(",")) {
                temp = str.replace(",", "");
            } else {
                temp = str;
            }
            if (temp.contains(" ")) {
                temp = temp.replace(" ", "");
            }
        }
        return temp;
    }

    //去除空格
    public static String repalceStrSpace(String str) {
        // Removes every space, including inner ones: "a b c" becomes "abc". Blank input is
        // returned as it was.
        String temp = str;
        if (isNotBlank(str)) {
            if (str.contains(" ")) {
                temp = str.replace(" ", "");
            } else {
                temp = str;
            }
        }
        return temp;
    }

    //是否是合法的中文网页
    public static boolean isLegalChineseHTML(String str) {
        // True when the text holds at least one character in the U+4E00 to U+9FA5 range, except
        // when the whole text is exactly the excluded message. Null gives false.
        if (str != null && !"找不到网页".equals(str)) {
            // 正则表达式：匹配中文字符
            String regex = "[\u4e00-\u9fa5]";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(str);
            return m.find();
        }
        return false;
    }

    /*** 是否是纯数字 **/
    public static boolean isNumeric(String str) {
        if (isNotBlank(str)) {
            // matches() has to cover the whole string, so "007" passes while "-1" and "1.5" fail.
            // Blank input was already rejected above.
            Pattern pattern = Pattern.compile("[0-9]*");
            return pattern.matcher(str).matches();
        }
        return false;
    }

    //通过字符串最后几位数的长度 截取字符串
    public static String cutEndLengthString(String str, int lastNum) {
        if (isNotBlank(str)) {
            // Returns the last lastNum characters, so ("abcdef", 2) gives "ef". lastNum must not
            // be larger than the length, or substring throws.
            return str.substring(str.length() - lastNum);
        }
        return "";
    }


    /**
     * 字符串转换为double值
     *
     * @param str
     * @return
     */
    public static Double transformStringToDouble(String str) {
        // Returns null when the cleaned text is blank or won't parse, so callers have to handle
        // null.
        try {
            String stringNum = DataUtil.replaceSomeSymbol(str);
            if (isNotBlank(stringNum)) {
                return Double.parseDouble(stringNum);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 设置文本框hitext 字体大小
     */

    public static void setHintTextSize(String strHintText, int textSize, EditText mEditText) {
        try {
            if (StringUtil.isNotBlank(strHintText) && mEditText != null) {
                SpannableString ss = new SpannableString(strHintText);
                // The true flag makes textSize count in dip rather than pixels. For blank text or
                // a null EditText the hint is left as it was.
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
                ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置hint
                mEditText.setHint(new SpannableString(ss));
            }
        } catch (Exception e) {
        }
    }

    /**
     * 判断非空 且值不为0
     *
     * @param string
     * @return
     */

    public static boolean isNotEmptyNoZero(String string) {
        if (isNotBlank(string)) {
            // Only a parsed value above zero counts, so "0", negative numbers and text with no
            // digits all give false.
            Double value = StringUtil.transformStringToDouble(CommonUtil.getNumFromStr(string));
            return value != null && value > 0 ? true : false;
        }
        return false;
    }

    public static String transObjectToStr(Object obj) {
        String strResult = "";
        if (obj != null) {
            // Unlike isBlank, this compares case-sensitively, so an object printing "NULL" is
            // returned as "NULL".
            if ("null".equals(obj.toString())) {
                return strResult;
            }
            strResult = obj.toString();
        }
        return strResult;
    }


    public static boolean isLegalLink(final String url) {

        if (StringUtil.isNotBlank(url)) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLegalImgLink(final String url) {
        if (isLegalLink(url)) {
            // Only lowercase ".jpg" and ".png" endings pass; ".jpeg" and ".PNG" fail.
            if (url.endsWith(".jpg") || url.endsWith(".png")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断json 的格式
     *
     * @param strJson
     * @return
     */
    public static int judgeJsonFormat(final String strJson) {

        // Only the first and last characters are checked and nothing is parsed. 1 means
        // object-shaped, 2 means array-shaped, and -1 means anything else, including text with a
        // leading space.
        if (StringUtil.isBlank(strJson)) {
            return -1;
        }
        if (strJson.startsWith("{") && strJson.endsWith("}")) {
            return 1;
        } else if (strJson.startsWith("[") && strJson.endsWith("]")) {
            return 2;
        } else {
            return -1;
        }
    }

    public static String replenishThousands(long number) {
        // Left-pads to four characters: 7 gives "0007", 42 gives "0042", and 12345 is left as it
        // is. A negative number meets all three tests, so -5 gives "000-5".
        String result = number + "";
        if (number < 1000) {
            result = "0" + result;
        }
        if (number < 100) {
            result = "0" + result;
        }
        if (number < 10) {
            result = "0" + result;
        }
        return result;
    }

    public static void forceStopRecyclerViewScroll(RecyclerView mRecyclerView) {
        // RecyclerView answers a cancel event by ending the touch gesture in progress, which stops
        // its scroll; the coordinates don't matter.
        MotionEvent ev = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0);
        mRecyclerView.dispatchTouchEvent(ev);
    }

    /**
     * Only 0 to 12 have numerals; any other value returns the fixed fallback text.
     */
    public static String getChineseNum(int pages) {
        String chineseNum = "";
        switch (pages) {
            case 0:
                chineseNum = "零";
                break;
            case 1:
                chineseNum = "一";
                break;
            case 2:
                chineseNum = "二";
                break;
            case 3:
                chineseNum = "三";
                break;
            case 4:
                chineseNum = "四";
                break;
            case 5:
                chineseNum = "五";
                break;
            case 6:
                chineseNum = "六";
                break;
            case 7:
                chineseNum = "七";
                break;
            case 8:
                chineseNum = "八";
                break;
            case 9:
                chineseNum = "九";
                break;
            case 10:
                chineseNum = "十";
                break;
            case 11:
                chineseNum = "十一";
                break;
            case 12:
                chineseNum = "十二";
                break;
            default:
                chineseNum = "超出长度控制";
                break;
        }
        return chineseNum;
    }
}
