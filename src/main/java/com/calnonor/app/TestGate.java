/*
 * Stand-alone scratch program: main does nothing, and two private helpers print a parsed JSON
 * string and the parts of a URL.
 */
package com.calnonor.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URL;

public class TestGate {
    private static final String TAG = "TestGate";

    public static void main(String[] args) {

    }

    private static void replaceString() {
        // eventData holds a JSON document escaped as a string, so parseObject keeps it as a String
        // field rather than a nested object.
        String str1 = "{\"eventId\":\"unity_click_action\",\"eventData\":\"{\\\"actionName\\\":\\\"招手2\\\",\\\"classifyName\\\":\\\"交流,见面,打招呼\\\"}\"}";
        JSONObject json = JSON.parseObject(str1);
        System.out.println(json + "");
    }

    private static void analysisUrl() throws Exception {
        URL aURL = new URL("https://www.blog.example/p/1000001.html");
        System.out.println("The URL is " + aURL);
        System.out.println("The file part is " + aURL.getFile());
        System.out.println("host is " + aURL.getHost());
        System.out.println("path is " + aURL.getPath());
        // getPort gives -1 when the URL names no port, while getDefaultPort gives 443 for https.
        System.out.println("port is " + aURL.getPort());
        System.out.println("default port is " + aURL.getDefaultPort());

        String url = "https://www.blog.example/p/1000001.html";
        String removeSchemeUrl = url.substring(8);
        System.out.println(removeSchemeUrl);
    }

}
