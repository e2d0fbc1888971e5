/*
 * Mutable response envelope holding a string code, a message, an untyped data payload and an item
 * count, all filled through setters.
 */
package com.calnonor.app.datamodel.base;

/**
 * Description: {<br>
 *     功能简介: 接口返回的外层JSON: code("200"为成功), message(提示语), data(业务数据), count(列表总数)<br>
 *     }<br>
 */
public class Response_JsonModel {

    private String code;

    private String message;

    /**
     * Typed as Object, so callers must cast or convert it to the business type they expect.
     */
    private Object data;

    /**
     * Primitive int, so an absent count reads as 0.
     */
    private int count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
