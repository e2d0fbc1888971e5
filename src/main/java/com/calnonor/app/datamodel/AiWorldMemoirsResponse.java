/*
 * Response bean with strings for a background, three NPC images, the user's own image, a place
 * name and a title, along with a boxed id and time and an int type. All fields are plain get/set
 * pairs with no checks.
 */
package com.calnonor.app.datamodel;

public class AiWorldMemoirsResponse {

    private String background;
    /**
     * Boxed Long, so it may be null and needs a check before unboxing.
     */
    private Long id;
    private String myHalfUrl;
    private String npc1HalfUrl;
    private String npc2HalfUrl;
    private String npc3HalfUrl;
    private String placeName;
    /**
     * Also a boxed Long that stays null when absent; any unit is not fixed here.
     */
    private Long time;
    private String titleName;
    /**
     * Primitive int, so an absent value reads 0 rather than null.
     */
    private int type;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMyHalfUrl() {
        return myHalfUrl;
    }

    public void setMyHalfUrl(String myHalfUrl) {
        this.myHalfUrl = myHalfUrl;
    }

    public String getNpc1HalfUrl() {
        return npc1HalfUrl;
    }

    public void setNpc1HalfUrl(String npc1HalfUrl) {
        this.npc1HalfUrl = npc1HalfUrl;
    }

    public String getNpc2HalfUrl() {
        return npc2HalfUrl;
    }

    public void setNpc2HalfUrl(String npc2HalfUrl) {
        this.npc2HalfUrl = npc2HalfUrl;
    }

    public String getNpc3HalfUrl() {
        return npc3HalfUrl;
    }

    public void setNpc3HalfUrl(String npc3HalfUrl) {
        this.npc3HalfUrl = npc3HalfUrl;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
