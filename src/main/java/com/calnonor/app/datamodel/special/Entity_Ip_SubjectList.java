/*
 * Mutable subject record holding a cover, detail, relation id, remark, subject content, subject id
 * and label image URL, which Java serialization can write and read back.
 */
package com.calnonor.app.datamodel.special;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding or removing
 * a field makes earlier serialized copies fail to deserialize.
 */
public class Entity_Ip_SubjectList implements Serializable {

    private String cover;
    private String detail;
    /**
     * Both ids are primitive longs, so missing values read as 0.
     */
    private long relationId;
    private String remark;
    private String subjectContent;
    private long subjectId;
    private String subjectLabelUrl;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectLabelUrl() {
        return subjectLabelUrl;
    }

    public void setSubjectLabelUrl(String subjectLabelUrl) {
        this.subjectLabelUrl = subjectLabelUrl;
    }
}
