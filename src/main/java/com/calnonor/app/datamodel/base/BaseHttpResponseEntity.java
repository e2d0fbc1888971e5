package com.calnonor.app.datamodel.base;

/**
 * Description: {<br>
 *     功能简介: 页面JSON根实体类<br>
 *     <p>
 *     注意事项: 整个实体类!!!只能存放<;-- 入参JSON ->解析后实体共有属性;>,不应存放具体业务属性!!!
 *     }<br>
 */

public class BaseHttpResponseEntity {
}
