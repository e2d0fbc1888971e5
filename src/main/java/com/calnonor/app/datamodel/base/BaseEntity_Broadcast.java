package com.calnonor.app.datamodel.base;

/***************
 * 【逻辑】：
 *  (1)。作用:
 *      - 用于存放定义 Broadcast的 广播名 常量 的JAVA类
 */
public class BaseEntity_Broadcast {
}
