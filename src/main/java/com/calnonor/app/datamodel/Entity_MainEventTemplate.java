/*
 * Carries a template record (id, creation count, name, content and sub-type) between Android
 * components through Parcelable. writeToParcel and the Parcel constructor must walk the fields in
 * the same order. That order differs from declaration order: the id is declared first but goes
 * last.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_MainEventTemplate implements Parcelable {

    /**
     * 强角模板ID
     */
    private long avatarEventTemplateId;

    /**
     * 创建数
     */
    private int createNum;
    /**
     * 模版名称
     */
    private String templateName;
    /**
     * 模板内容
     */
    private String templateContent;
    /**
     * 子类型
     */
    private int subType;

    public Entity_MainEventTemplate() {

    }

    /**
     * Reads values in exactly the sequence writeToParcel wrote them: int, string, string, int,
     * long. Adding or reordering a field on one side only shifts every later read and corrupts the
     * object.
     */
    protected Entity_MainEventTemplate(Parcel in) {
        createNum = in.readInt();
        templateName = in.readString();
        templateContent = in.readString();
        subType = in.readInt();
        avatarEventTemplateId = in.readLong();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays, so it
     * must stay public static final and be named CREATOR.
     */
    public static final Creator<Entity_MainEventTemplate> CREATOR = new Creator<Entity_MainEventTemplate>() {
        @Override
        public Entity_MainEventTemplate createFromParcel(Parcel in) {
            return new Entity_MainEventTemplate(in);
        }

        @Override
        public Entity_MainEventTemplate[] newArray(int size) {
            return new Entity_MainEventTemplate[size];
        }
    };

    public int getCreateNum() {
        return createNum;
    }

    public void setCreateNum(int createNum) {
        this.createNum = createNum;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public long getAvatarEventTemplateId() {
        return avatarEventTemplateId;
    }

    public void setAvatarEventTemplateId(long avatarEventTemplateId) {
        this.avatarEventTemplateId = avatarEventTemplateId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(createNum);
        dest.writeString(templateName);
        dest.writeString(templateContent);
        dest.writeInt(subType);
        dest.writeLong(avatarEventTemplateId);
    }
}
