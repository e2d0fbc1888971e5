package com.calnonor.app.datamodel.base;

/***************
 * 【逻辑】：
 *  (1)。作用:
 *      - Activity/Service等 Intent 数据载体的 公共类
 *      - 用以统一各 Activity 单独定义的 Intent 数据载体变量名,
 *      - 防止以同一变量名 以 各种不同的数据 ---> 赋值/传值 时 引发 错乱
 */
class BaseIntent_AliVideoClipCarryData {
}
