/*
 * Parses amount strings into BigDecimal and renders them as display text, mostly in units of ten
 * thousand, with rounding, thousands grouping and comparison helpers. transStrToBigDecimal is the
 * shared entry point. It first strips spaces, ASCII and full-width commas and 元 through
 * replaceSomeSymbol, then returns null instead of throwing, so callers test for null and choose
 * their own fallback. The compare helpers return -2 when either side is missing; that never equals
 * 1, 0 or -1, so checks against those values treat missing input as no match.
 */
package com.calnonor.app.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class DataUtil {

	/**
	 * 展示结余金额
	 * @param strRemainAmount
	 * @return
	 */
	public static String transToTenThousandExpectOne(String strRemainAmount) {
		// Blank or unparsable input yields null, and the caller's string is then returned
		// unchanged.
		BigDecimal bigDecimal = DataUtil.transStrToBigDecimal(strRemainAmount);
		if (null != bigDecimal) {
			if (new BigDecimal(0).compareTo(bigDecimal) == 0) {
				return "0元";
			}
			//比较 ：bigDecimal小于10000  -1
			if (bigDecimal.compareTo(new BigDecimal(10000)) == -1) {
				strRemainAmount = "不足1万元";
			} else {
				// Example: "30,342.20" parses to 30342.20, and dividing by 10000 at scale 2 with
				// RoundingMode.DOWN gives 3.03, shown as "3.03万元"; 19999 gives 1.99, never 2.00.
				BigDecimal oldBigDecimal = bigDecimal.divide(new BigDecimal(10000), 2, RoundingMode.DOWN);
				//以万为单位保留两位小数，向下取整 ex: 30342.20 -> 3.03万元
				strRemainAmount = DataUtil.transBigDecimalToStr(oldBigDecimal) + "万元";
			}
		}

		return strRemainAmount;

	}

	/**
	 *
	 * 限额：小于10000原样展示，大于等于10000以万为单位保留两位小数并加w
	 * @return
	 */
	public static String transAmountToTenThousand(String amount){
		// A non-blank but unparsable string reaches the BigDecimal overload as null, which returns
		// "".
		if (StringUtil.isBlank(amount)){
			return  "";
		}else
			 return DataUtil.transAmountToTenThousand(DataUtil.transStrToBigDecimal(amount));
	}

	/**
	 * 小于10000原样展示，大于等于10000以万为单位保留两位小数并加w
	 * @return
	 */
	public static String transAmountToTenThousand(BigDecimal amount){
		if (amount == null)
			return "";
		else if((DataUtil.compareToBigDecimal(amount,new BigDecimal(10000)) == 1) || (DataUtil.compareToBigDecimal(amount,new BigDecimal(10000)) == 0)){
			// This rounds HALF_UP instead: 15555 becomes 1.5555, then 1.56, then "1.56w" once
			// cutInvalidZero has run.
			BigDecimal oldBigDecimal = amount.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP);
			//以万为单位保留两位小数，四舍五入 ex: 30342.20 -> 3.03w
			String transunite = DataUtil.transBigDecimalToStr(oldBigDecimal);
			transunite =  CommonUtil.cutInvalidZero(transunite);
			transunite = transunite + "w";
			return transunite;
		}else {
			String transunite = DataUtil.transBigDecimalToStr(amount);
			transunite =  CommonUtil.cutInvalidZero(transunite);
			return transunite;
		}
	}

	/**
	 * 把字符串转化为BigDecomal类型
	 *
	 * @param str
	 * @return
	 */
	public static BigDecimal transStrToBigDecimal(String str) {
		try {
			// Cleaning runs before the blank check, so " 1,234元" parses as 1234; a
			// NumberFormatException from the constructor is swallowed and ends in null.
			str = replaceSomeSymbol(str);
			if(StringUtil.isNotBlank(str)) {
				BigDecimal bigdecimal = new BigDecimal(str);
				return bigdecimal;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 把BigDecomal类型转化为字符串
	 *
	 * @param bigDecimal
	 * @return
	 */
	public static String transBigDecimalToStr(BigDecimal bigDecimal) {
		if (bigDecimal != null) {
			return bigDecimal.toString();
		}
		return null;
	}

	/**
	 * 对BigDecomal类型的字符串保留两位小数，如果有四舍五入的话，小数位不足两位，那么会自动补0
	 *
	 * @param bigDecimal
	 * @return
	 */
	public static String getBigDecimalPointToStr(BigDecimal bigDecimal) {
		BigDecimal bigDecimalNew = getBigDecimalPoint(bigDecimal);
		if (bigDecimalNew != null) {
			return bigDecimalNew.toString();
		}
		return null;
	}

	/**
	 * 将Long转为BigInteger
	 * @param longNum
	 * @return
	 */
	public static BigInteger getTransLongToBigInt(Long longNum){
		try {
			BigInteger bigInteger = BigInteger.valueOf(longNum);
			if(bigInteger !=null){
				return bigInteger;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 判断此数是否大于零
	 *
	 * @param bigDecimal
	 * @return
	 */
	public static boolean isMoreThanTheZero(BigDecimal bigDecimal) {
		// Null input compares as -2 and so reports false.
		if (compareToBigDecimal(bigDecimal, new BigDecimal(0)) == 1) {
			return true;
		}
		return false;
	}

	/**
	 * @param str
	 * @return 对字符串保留两位小数，如果有四舍五入的话，小数位不足两位，那么会自动补0
	 */
	public static String getStrlPointToStr(String str) {
		return getBigDecimalPointToStr(transStrToBigDecimal(str));
	}

	/**
	 * @param bigDecimal
	 * @return 对BigDecomal保留两位小数，如果有四舍五入的话，小数位不足两位，那么会自动补0
	 */
	public static BigDecimal getBigDecimalPoint(BigDecimal bigDecimal) {
		if (bigDecimal != null) {
			// HALF_EVEN sends ties to the even digit: 2.345 becomes 2.34, 2.355 becomes 2.36, and
			// 1.5 is padded to 1.50.
			return bigDecimal.setScale(2, RoundingMode.HALF_EVEN);
		}
		return null;
	}

	/**
	 * 将字符类型的金额添加千位分隔符
	 *
	 * @param str
	 * @return
	 */
	public static String getCurrencyFroStr(String str) {
		String change = null;
		String string = replaceSomeSymbol(str);
		if (StringUtil.isNotBlank(string)) {
			BigDecimal bigDecimal = new BigDecimal(string);
			// Grouping, decimal digits and the symbol stripped below all follow the device's
			// default locale; trim removes spacing left by the symbol.
			NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
			change = currencyFormat.format(bigDecimal);
			if (StringUtil.isNotBlank(change)) {
				change = change.replace(((DecimalFormat) currencyFormat).getDecimalFormatSymbols().getCurrencySymbol(), "").trim();
			}
		}
		return change;
	}

	/**
	 * 比较两个BigDecimal大小
	 *
	 * @param big1
	 * @param big2
	 * @return 若输入的数据有问题，那么返回-2，大于返回1，小于返回-1，相等返回0
	 */
	public static int compareToBigDecimal(BigDecimal big1, BigDecimal big2) {
		int value = -2;
		if (big1 != null && big2 != null) {
			value = big1.compareTo(big2);
		}
		return value;
	}

	/**
	 * 比较两个字符串的大小
	 *
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static int compareToStr(String str1, String str2) {
		int value = -2;
		if (StringUtil.isNotBlank(str1) && StringUtil.isNotBlank(str2)) {
			// No symbol stripping happens here, so "1,000" throws NumberFormatException instead of
			// comparing.
			BigDecimal bigStr1 = new BigDecimal(str1);
			BigDecimal bigStr2 = new BigDecimal(str2);
			value = compareToBigDecimal(bigStr1, bigStr2);
		}
		return value;
	}

	/**
	 * 把字符串中的空格，逗号，等等特殊的符号，替换掉
	 *
	 * @param str
	 * @return
	 */
	public static String replaceSomeSymbol(String str) {
		if (StringUtil.isNotBlank(str)) {
			if (str.contains(" ")) {
				str = str.replace(" ", "");
			}
			if (str.contains(",")) {
				str = str.replace(",", "");
			}
			if (str.contains("，")) {
				str = str.replace("，", "");
			}
			if (str.contains("元")) {
				str = str.replace("元", "");
			}
			return str;
		}
		return null;
	}

	/**
	 * 将Object类型转换为int类型
	 *
	 * @param obj
	 */
	public static int transObjectToInt(Object obj) {
		if (obj != null) {
			String objStr = obj.toString();
			// The -1 returned for null cannot be told apart from a real -1, and a toString that is
			// not an integer throws NumberFormatException.
			return Integer.valueOf(objStr);
		}
		return -1;
	}

	/**   删除ArrayList中重复元素
	 * @param list
	 */
	public static void removeDuplicate(List list){
		// Walking j downward keeps removals from shifting unvisited indexes, and the element at i
		// always survives: [a, b, a, c, b] becomes [a, b, c].
		for ( int i = 0 ; i < list.size() - 1 ; i ++ ){
			for ( int j = list.size() - 1 ; j > i; j -- ) {
				if (list.get(j).equals(list.get(i))){
					list.remove(j);
				}
			}
		}
	}
}
