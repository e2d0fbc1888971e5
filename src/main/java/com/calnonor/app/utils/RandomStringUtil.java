/*
 * Builds a random string of the requested length from the 62 ASCII digits and letters.
 */
package com.calnonor.app.utils;

import java.util.Random;

public class RandomStringUtil {

    public static String getRandomString(int length) {
//定义一个包含数字和大小写字母的字符串
        StringBuffer base = new StringBuffer("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
        // Each position is drawn independently; a length of zero or below skips the loop and
        // returns an empty string.
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        int baseLen = base.length();
//for循环实现随机产生一个
        for (int i = 0; i < length; i++)
        {
            int number = random.nextInt(baseLen); //产生0到baseLen-1之间的随机数
            sb.append(base.charAt(number)); //添加到StringBuffer中
        }
        return sb.toString();
    }
}
