/*
 * Wraps DESUtils with the fixed DESKEY bytes and Base64 text, so decode reverses encode when both
 * use the same key. Blank input gives "", and both methods log failures and return "" rather than
 * throwing.
 */
package com.calnonor.app.utils;

import com.huawei.hms.support.log.common.Base64;
import com.calnonor.app.system.LogManager;

/**
 * 加密解密统一管理
 **/
public class EncryptDecryptUtils {

    // DES加密密钥
    private static final String DESKEY = "YOUR_DES_KEY_HERE";

    /**
     * 加密字符串
     * @param src
     * @return
     */
    public static String encode(String src){

        String desStr = "";

        try{
            if(StringUtil.isNotBlank(src)){
                // String.getBytes uses the platform default charset, and decode rebuilds the
                // string with that same default.
                byte[] secretArr = DESUtils.encrypt(src.getBytes(),EncryptDecryptUtils.DESKEY.getBytes());
                desStr = Base64.encode(secretArr);
            }
        }catch(Exception ex){
            LogManager.i("加密错误" + ex);
            return "";
        }

        return desStr;
    }

    /**
     * 解密字符串
     * @param src
     * @return
     */
    public static String decode(String src){

        String desStr = "";
        try{
            if(StringUtil.isNotBlank(src)){
                byte[] secretArr = Base64.decode(src);
                byte[] byteArr = DESUtils.decrypt(secretArr,EncryptDecryptUtils.DESKEY.getBytes());
                desStr = new String(byteArr);
            }
        }catch(Exception ex){
            LogManager.i("解密错误" + ex);
        }
        return desStr;
    }

}
