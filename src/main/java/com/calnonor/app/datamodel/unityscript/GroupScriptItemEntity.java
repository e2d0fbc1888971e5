/*
 * Five string slots, each read and written directly by its own accessor pair, with null meaning
 * unset.
 */
package com.calnonor.app.datamodel.unityscript;

// 角色脚本的分镜条目数据：Action Emoji Lines Aside Sound
public  class GroupScriptItemEntity {
    /**
     * The fields are capitalised, so the setters assign them without this. The lowercase parameter
     * names are what keep the parameters from shadowing the fields.
     */
    private String Action;
    private String Emoji;
    private String Lines;
    private String Aside;
    private String Sound;

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getEmoji() {
        return Emoji;
    }

    public void setEmoji(String emoji) {
        Emoji = emoji;
    }

    public String getLines() {
        return Lines;
    }

    public void setLines(String lines) {
        Lines = lines;
    }

    public String getAside() {
        return Aside;
    }

    public void setAside(String aside) {
        Aside = aside;
    }

    public String getSound() {
        return Sound;
    }

    public void setSound(String sound) {
        Sound = sound;
    }
}
