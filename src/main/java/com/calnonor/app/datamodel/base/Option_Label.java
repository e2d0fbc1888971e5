/*
 * Plain configuration holder for one selectable label: an option id, a parent id, an operation
 * type, and the label's name, icon and URL, all exposed through getters and setters with no
 * validation. Unlike Object_Label it implements neither Parcelable nor Serializable.
 */
package com.calnonor.app.datamodel.base;

/***************
 * 【逻辑】：
 *  (1)。作用:
 *      - Label 配置实体类
 */

public class Option_Label {

    /**
     * 操作类型
     */
    private int operationType;

    /**
     * 上层id
     */
    private int parentId;

    /**
     * 选项标签id
     */
    private long optionLabelId;

    /**
     * 标签名称
     */
    private String labelName;

    /**
     * 标签logo
     */
    private String labelIcon;

    /**
     * 标签url
     */
    private String labelUrl;

    public long getOptionLabelId() {
        return optionLabelId;
    }

    public void setOptionLabelId(long optionLabelId) {
        this.optionLabelId = optionLabelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelIcon() {
        return labelIcon;
    }

    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    /**
     * parentId and operationType default to 0 when never set, so a 0 cannot be told apart from an
     * unset value.
     */
    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
