/*
 * Holds one entry's name, head image value and exp as text, with plain getters and setters and no
 * checks.
 */
package com.calnonor.app.datamodel;

public class AvatarAiWorldSortResponse {

    /**
     * A String rather than a number, so callers must parse it before any arithmetic.
     */
    private String exp;
    private String headUrl;
    private String name;

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
