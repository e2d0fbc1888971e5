package com.calnonor.app.networkutils.networkmodel;

/**
 * 查找用户详情响应体
 */

public class Network_FindUserByUserId_Response {
}
