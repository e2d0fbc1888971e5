/*
 * Plain bean with two strings, author and content, each with one getter and one setter and null
 * until set.
 */
package com.calnonor.app.apptwo.entitys.search;

public class ModelCopyRightBean {

    private String author;
    private String content;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
