/*
 * Gathers every setting of one draw request under the createAiDraw message code that the
 * constructor fixes. The settings are engine, freedom, style, elements, text, type, a related
 * picture id, a reference address, similarity and a point in time. All ten fields are wrapper
 * types or strings, so any field a caller never sets stays null rather than taking a default
 * number. No method checks the codes against each other, and each setter stores its value as
 * given.
 */
package com.calnonor.app.networkutils.networkmodel;

import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;

/**
 * Desc 文生图 / 截图生图
 */
public class Network_CreateAiDraw extends BaseHttpRequestEntity {
    //绘图引擎 1 文生图 2 截图生图
    private Integer drawEngine;
    //自由度
    private Integer drawFreedom;
    //绘图风格
    private String drawStyle;
    //绘图要素
    private String drawElement;
    //绘图 内容
    private String drawText;
    //绘图类型 1图片 2漫画 3一键成片
    private Integer drawType;
    //截时图片id
    private Long relationId;
    //截图地址
    private String refUrl;
    //相似度
    private Integer similarity;
    //指定时间
    private Integer pointTime;

    /**
     * Only the message code is set here; every draw field is left null for the caller to fill
     * before use.
     */
    public Network_CreateAiDraw(){
        this.setMsgCode("/auth/V1.8.7/aiDraw/createAiDraw");
    }

    public Integer getDrawEngine() {
        return drawEngine;
    }

    /**
     * Nothing limits the engine to the codes listed at its field; any Integer, null included, is
     * stored.
     */
    public void setDrawEngine(Integer drawEngine) {
        this.drawEngine = drawEngine;
    }

    public Integer getDrawFreedom() {
        return drawFreedom;
    }

    public void setDrawFreedom(Integer drawFreedom) {
        this.drawFreedom = drawFreedom;
    }

    public String getDrawStyle() {
        return drawStyle;
    }

    public void setDrawStyle(String drawStyle) {
        this.drawStyle = drawStyle;
    }

    public String getDrawText() {
        return drawText;
    }

    public void setDrawText(String drawText) {
        this.drawText = drawText;
    }

    public Integer getDrawType() {
        return drawType;
    }

    /**
     * The type is likewise kept without a range check, so a value outside the listed codes 1 to 3
     * passes through unchanged.
     */
    public void setDrawType(Integer drawType) {
        this.drawType = drawType;
    }

    public Integer getPointTime() {
        return pointTime;
    }

    public void setPointTime(Integer pointTime) {
        this.pointTime = pointTime;
    }

    public String getRefUrl() {
        return refUrl;
    }

    public void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }

    public Integer getSimilarity() {
        return similarity;
    }

    public void setSimilarity(Integer similarity) {
        this.similarity = similarity;
    }

    public String getDrawElement() {
        return drawElement;
    }

    public void setDrawElement(String drawElement) {
        this.drawElement = drawElement;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }
}
