/*
 * Fixes development mode once, at class load: it is on only for a properties value that
 * Boolean.parseBoolean reads as true, ignoring case.
 */
package com.calnonor.app.system;

import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;

public class DevelopmentTools {

    private final static String DEVELOPMENT_PARAMS = CommonUtil.getPropertiesValueByKey(AppConstants.DEV_Properties_Key);
    private final static boolean isDevelopment = (StringUtil.isNotBlank(DEVELOPMENT_PARAMS) && Boolean.parseBoolean(DEVELOPMENT_PARAMS));

    /**
     * 是否为开发模式
     * */
    public static boolean isInDevelopment(){
		return isDevelopment;
    }

}
