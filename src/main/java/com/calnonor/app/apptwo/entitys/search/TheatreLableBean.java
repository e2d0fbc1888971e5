/*
 * Bean holding a single content string, null until set.
 */
package com.calnonor.app.apptwo.entitys.search;

public class TheatreLableBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
