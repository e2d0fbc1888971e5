package com.calnonor.app.networkutils.networkmodel;

/**
 * 根据userId获取所有用户标签
 */
public class Network_UserLabelList_Response {
}
