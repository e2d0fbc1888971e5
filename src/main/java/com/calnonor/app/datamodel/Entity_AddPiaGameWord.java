/*
 * Holds one word entry together with an emoji id and a head image value.
 */
package com.calnonor.app.datamodel;

public class Entity_AddPiaGameWord {

    /**
     * An int id with no lookup here. It reads as 0 when unset, which callers cannot tell apart
     * from a real id of 0.
     */
    private int emojiId;
    private String headImg;
    private String word;

    public int getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
