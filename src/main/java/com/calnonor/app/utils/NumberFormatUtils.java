/*
 * Turns counts and amounts into short display strings in Chinese units. formatNum and formatNumTwo
 * scale values of ten thousand or more to W and values of a hundred million or more to 亿.
 * formatBigNum scales amounts from a thousand up to k, and format and formatW use w and 万 above
 * their own thresholds. The BigDecimal-based methods divide exactly and then cut the decimal text
 * rather than round it, keeping one or two digits after the point; format rounds through
 * DecimalFormat instead. The methods are static and independent, except that formatBigNum calls
 * isNumeric first to reject input that is not all digits.
 */
package com.calnonor.app.utils;

import com.aliyun.common.utils.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatUtils {
    /**
     * Below 10000 the value is printed as is, zero and negatives included; from 10000 up to
     * 99,999,999 it is divided by 10000 and tagged W, and from 100,000,000 up it is divided by
     * 10^8 and tagged 亿. One digit after the point is kept, truncated, and it is dropped when it
     * is 0: 12345 gives 1.2345, end is "2", so the result is "1.2W"; 10500 gives 1.05, end is "0",
     * so the result is "1W"; 123456789 gives "1.2亿".
     */
    public static StringBuffer formatNum(int num, Boolean b){
        StringBuffer sbf = new StringBuffer();
        BigDecimal wan = new BigDecimal("10000");
        BigDecimal yi = new BigDecimal("100000000");
        int carry = 1;
        BigDecimal number = new BigDecimal(num);
        String flag = "";
        String tmpStr = "";
        // BigDecimal.compareTo returns exactly -1, 0 or 1, so ==-1 reads as less than and ==1 as
        // greater than.
        if (number.compareTo(wan)==-1){
            tmpStr = number.toString();
        }else if(((number.compareTo(wan)==0) && (number.compareTo(wan)==1)) || number.compareTo(yi)==-1){
            // Dividing an integer by a power of ten always terminates, so divide without a
            // MathContext cannot throw here; 15000 becomes 1.5 and 10000 becomes 1.
            BigDecimal result = number.divide(wan);
            tmpStr = result.toString();
            flag = "W";
        }else if((number.compareTo(yi)==0)||(number.compareTo(yi)==1)){
            BigDecimal result = number.divide(yi);
            tmpStr = result.toString();
            flag = "亿";
        }
        if(!"".equals(tmpStr)){
            //是否含有小数点
            int position = tmpStr.indexOf(".");
            if(position == -1){
                sbf.append(tmpStr);
                sbf.append(flag);
            }else{
                // carry is the number of fractional digits kept; a string holding a point always
                // has at least one digit after it, so this substring is in range.
                String end = tmpStr.substring(position+1,position+1+carry);
                //小数点后第一位为0
                if(!end.equals("0")){
                    sbf.append(tmpStr.substring(0,position+1+carry));
                    sbf.append(flag);
                }else{
                    // position+1-1 is just position, so only the integer part is kept.
                    sbf.append(tmpStr.substring(0,position+1-1));
                    sbf.append(flag);
                }
            }
        }
        if (sbf.length() == 0) {
            sbf.append("0");
        }
        return sbf;
    }

    /**
     * Same scaling as formatNum, but up to two digits after the point are kept, truncated. A
     * quotient with fewer than two decimals is used whole, so 15000 gives "1.5W". Otherwise the
     * second decimal decides the cut: 12345 gives 1.2345 and then "1.23W", while 12050 gives
     * 1.205, whose second digit is 0, and then "1.2W".
     */
    public static StringBuffer formatNumTwo(int num, Boolean b){
        StringBuffer sbf = new StringBuffer();
        BigDecimal wan = new BigDecimal("10000");
        BigDecimal yi = new BigDecimal("100000000");
        int carry = 1;
        BigDecimal number = new BigDecimal(num);
        String flag = "";
        String tmpStr = "";
        if (number.compareTo(wan)==-1){
            tmpStr = number.toString();
        }else if(((number.compareTo(wan)==0) && (number.compareTo(wan)==1)) || number.compareTo(yi)==-1){
            BigDecimal result = number.divide(wan);
            tmpStr = result.toString();
            flag = "W";
        }else if((number.compareTo(yi)==0)||(number.compareTo(yi)==1)){
            BigDecimal result = number.divide(yi);
            tmpStr = result.toString();
            flag = "亿";
        }
        if(!"".equals(tmpStr)){
            //是否含有小数点，小数点后是否不足两位
            int position = tmpStr.indexOf(".");
            // position+2+carry is the index just past the second decimal, so a shorter string has
            // at most one decimal and needs no cutting; for example "1.5" has length 3, which is
            // below 4.
            if(position == -1 || tmpStr.length() < position+2+carry){
                sbf.append(tmpStr);
                sbf.append(flag);
            }else{
                String end = tmpStr.substring(position+2,position+2+carry);
                //小数点后第二位为0
                if(!end.equals("0")){
                    sbf.append(tmpStr.substring(0,position+2+carry));
                    sbf.append(flag);
                }else{
                    // Drops the zero second decimal but keeps the first, so "1.205" becomes "1.2".
                    sbf.append(tmpStr.substring(0,position+2));
                    sbf.append(flag);
                }
            }
        }
        if (sbf.length() == 0) {
            sbf.append("0");
        }
        return sbf;
    }


    /**
     * Only strings made entirely of digits are formatted; null, empty input or any sign, point or
     * other character gives "0". Below 1000 the number comes back without leading zeros, so "007"
     * gives "7". From 1000 up it is divided by 1000 and tagged k with one truncated decimal:
     * "1500" gives "1.5k" and "2049" gives "2k". If anything throws, the stack trace is printed
     * and the caller's string is returned unchanged.
     */
    public static String formatBigNum(String amount){
        String newNumStr = "0";
        if(StringUtils.isEmpty(amount)){
            return  newNumStr;
        }
        try {
            StringBuffer sbf = new StringBuffer();
            //是否为纯数字
            if(!isNumeric(amount)){
                return  newNumStr;
            }
            BigDecimal qian = new BigDecimal("1000");//千
            BigDecimal wan = new BigDecimal("10000");//万
            BigDecimal yi = new BigDecimal("100000000");
            int carry = 1;
            BigDecimal number =  new BigDecimal(amount);
            String flag = "";
            String tmpStr = "";
            if (number.compareTo(qian)==-1){
                // Appending the BigDecimal appends its toString; tmpStr stays empty, so the suffix
                // block below is skipped.
                sbf.append(number);
            }else if((number.compareTo(qian)==0)|| number.compareTo(qian)==1 || number.compareTo(wan)==-1){
                // For example, 1500 / 1000 is exactly 1.5, giving tmpStr "1.5".
                BigDecimal result = number.divide(qian);
                tmpStr = result.toString();
                flag = "k";
            }else if((number.compareTo(wan)==0 && (number.compareTo(wan)==1)) || number.compareTo(yi)==-1){
                BigDecimal result = number.divide(wan);
                tmpStr = result.toString();
                flag = "w";
            }else if((number.compareTo(yi)==0)||(number.compareTo(yi)==1)){
                BigDecimal result = number.divide(yi);
                tmpStr = result.toString();
                flag = "亿";
            }
            if(!"".equals(tmpStr)){
                //是否含有小数点
                int position = tmpStr.indexOf(".");
                if(position == -1){
                    sbf.append(tmpStr);
                    sbf.append(flag);
                }else{
                    String end = tmpStr.substring(position+1,position+1+carry);
                    //小数点后第一位为0
                    if(!end.equals("0")){
                        sbf.append(tmpStr.substring(0,position+1+carry));
                        sbf.append(flag);
                    }else{
                        sbf.append(tmpStr.substring(0,position+1-1));
                        sbf.append(flag);
                    }
                }
            }
            if (sbf.length() == 0) {
                return newNumStr;
            }
            return sbf.toString();
        }catch (Exception e){
            e.printStackTrace();
        }

        return amount;
    }

    /**
     * Same rules as the int overload, but the long range lets the quotient by 10^8 grow large:
     * 250000000000 gives 2500 and then "2500亿".
     */
    public static StringBuffer formatNum(long num, Boolean b){
        StringBuffer sbf = new StringBuffer();
        BigDecimal wan = new BigDecimal("10000");
        BigDecimal yi = new BigDecimal("100000000");
        int carry = 1;
        BigDecimal number = new BigDecimal(num);
        String flag = "";
        String tmpStr = "";
        if (number.compareTo(wan)==-1){
            tmpStr = number.toString();
        }else if(((number.compareTo(wan)==0) && (number.compareTo(wan)==1)) || number.compareTo(yi)==-1){
            BigDecimal result = number.divide(wan);
            tmpStr = result.toString();
            flag = "W";
        }else if((number.compareTo(yi)==0)||(number.compareTo(yi)==1)){
            BigDecimal result = number.divide(yi);
            tmpStr = result.toString();
            flag = "亿";
        }
        if(!"".equals(tmpStr)){
            //是否含有小数点
            int position = tmpStr.indexOf(".");
            if(position == -1){
                sbf.append(tmpStr);
                sbf.append(flag);
            }else{
                String end = tmpStr.substring(position+1,position+1+carry);
                //小数点后第一位为0
                if(!end.equals("0")){
                    sbf.append(tmpStr.substring(0,position+1+carry));
                    sbf.append(flag);
                }else{
                    sbf.append(tmpStr.substring(0,position+1-1));
                    sbf.append(flag);
                }
            }
        }
        if (sbf.length() == 0) {
            sbf.append("0");
        }
        return sbf;
    }

    /**
     * Scans from the last character backwards and returns false at the first non-digit. An empty
     * string returns true and null throws, so callers must screen out both. Character.isDigit also
     * accepts non-ASCII decimal digits.
     */
    public static boolean isNumeric(String str){
        int i = str.length();
        while (--i >= 0)
        {
            if (!Character.isDigit(str.charAt(i)))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Values of zero or below give "0", and values below 100000 are shown as is. From 100000 up
     * the value is shown in ten-thousands with exactly two decimals, rounded by DecimalFormat and
     * tagged w: 123456 gives 12.3456 and then "12.35w", and 100000 gives "10.00w".
     */
    public static String format(int num) {

        String result = "0";

        if (num <= 0) {
            result = "0";

        } else if (num > 0 && num < 100000) {//不满十万正常显示
            result = String.valueOf(num);
        } else if (num >= 100000) {//超过十万 0.00W
            // The cast comes before the division so the fraction is kept; int division would drop
            // it.
            Double a1 = (double) num / 10000;
            DecimalFormat df = new DecimalFormat("#.00");
            result = df.format(a1) + "w";
        }

        return result;
    }

    /**
     * Values up to and including 10000 are shown as is. Above that, the whole ten-thousands and
     * the truncated thousands digit are joined with a point: 15678 gives a = 1 and b = 5678 / 1000
     * = 5, so "1.5万"; 10999 gives "1.0万"; 250000 gives "25.0万".
     */
    public static String formatW(int num) {
        String result = "0";
        if (num <= 0) {
            result = "0";

        } else if (num > 0 && num <= 10000) {//不满一万 正常显示
            result = String.valueOf(num);
        } else if (num > 10000) {//超过一万 1.1万
            int a = num / 10000;
            int b = num - a * 10000;
            b = b / 1000;
            result = a + "." + b + "万";
        }

        return result;
    }
}
