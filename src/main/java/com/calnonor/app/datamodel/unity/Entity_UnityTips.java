/*
 * Plain string container for a tip: a title, content, an image URL, and a left and a right button,
 * each with its own label, colour and function string. Nothing is parsed or checked, and every
 * field stays null until its setter runs.
 */
package com.calnonor.app.datamodel.unity;

/*
    展示 Unity 相关提示的数据组
             */
public class Entity_UnityTips {
    private String tips_title;
    private String tips_content;
    private String tips_imgUrl;
    /**
     * The buttons form two parallel groups: tips_leftBtn goes with tips_leftColor and
     * tips_leftBtnFunction, and the right side matches in the same way. Setting one field of a
     * group leaves the other two unchanged.
     */
    private String tips_leftBtn;
    private String tips_rightBtn;
    /**
     * Colours are held as raw strings, and this class enforces no format on them.
     */
    private String tips_leftColor;
    private String tips_rightColor;
    private String tips_leftBtnFunction;
    private String tips_rightBtnFunction;

    public String getTips_title() {
        return tips_title;
    }

    public void setTips_title(String tips_title) {
        this.tips_title = tips_title;
    }

    public String getTips_content() {
        return tips_content;
    }

    public void setTips_content(String tips_content) {
        this.tips_content = tips_content;
    }

    public String getTips_imgUrl() {
        return tips_imgUrl;
    }

    public void setTips_imgUrl(String tips_imgUrl) {
        this.tips_imgUrl = tips_imgUrl;
    }

    public String getTips_leftBtn() {
        return tips_leftBtn;
    }

    public void setTips_leftBtn(String tips_leftBtn) {
        this.tips_leftBtn = tips_leftBtn;
    }

    /**
     * The accessors run left label, left colour, then right label, right colour, which is not the
     * order of the fields. Each accessor still reads and writes only its own field.
     */
    public String getTips_leftColor() {
        return tips_leftColor;
    }

    public void setTips_leftColor(String tips_leftColor) {
        this.tips_leftColor = tips_leftColor;
    }

    public String getTips_rightBtn() {
        return tips_rightBtn;
    }

    public void setTips_rightBtn(String tips_rightBtn) {
        this.tips_rightBtn = tips_rightBtn;
    }

    public String getTips_rightColor() {
        return tips_rightColor;
    }

    public void setTips_rightColor(String tips_rightColor) {
        this.tips_rightColor = tips_rightColor;
    }

    public String getTips_leftBtnFunction() {
        return tips_leftBtnFunction;
    }

    public void setTips_leftBtnFunction(String tips_leftBtnFunction) {
        this.tips_leftBtnFunction = tips_leftBtnFunction;
    }

    public String getTips_rightBtnFunction() {
        return tips_rightBtnFunction;
    }

    public void setTips_rightBtnFunction(String tips_rightBtnFunction) {
        this.tips_rightBtnFunction = tips_rightBtnFunction;
    }
}
