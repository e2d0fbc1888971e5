/*
 * Carries the data of one interaction branch as a mutable bean that Android can flatten into a
 * Parcel and rebuild, for example when it is passed between components. The Parcel constructor and
 * writeToParcel are two halves of one format. A Parcel holds no field names, so each value must be
 * read back in the order and with the type it was written. CREATOR is the entry point the platform
 * uses to unparcel, and it simply calls that constructor. Every other member is a getter or setter
 * with no checks.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Entity_Interaction_Branch implements Parcelable {
    private long eventIdA;
    private Entity_PersonModel_ES personModelA;
    private String fileUrl;
    private String scriptContent;
    private String detail;
    private long personModelIdA;
    private long envModelIdA;
    private String widthA;
    private String heightA;
    private int videoHaveWords;
    private int videoHaveHumanVoice;
    private boolean isUpdateA;
    private int reApValueA;
    private String interactionEventQuestionTitleA;
    private int functionCode;
    /**
     * These explicit starting values equal Java's defaults, so a new instance starts with false
     * and 0 either way; the Parcel constructor overwrites them.
     */
    private boolean isData = false;
    /**
     * Boxed so that an absent id can be kept as null. The parcel format marks this with a presence
     * byte before the value, unlike every other number here.
     */
    private Long  interactionVideoExId;
    private String fileUrl_L;
    private int modifyVideoFlag = 0;
    private String itemName;
    private boolean isAddBranch = false;
    private boolean select = false;
    private String  cover;
    private String tempOSSUrl;
    private String voiceLocalPath;


    /**
     * Leaves every reference field null, numbers at zero and flags false; callers fill the bean
     * through the setters.
     */
    public Entity_Interaction_Branch() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering, adding or removing
     * a read here without the matching write shifts every later value onto the wrong field.
     */
    protected Entity_Interaction_Branch(Parcel in) {
        eventIdA = in.readLong();
        // Uses the nested type's class loader so the parcelled person model's class can be found
        // when unparcelling; a null written on the other side comes back as null.
        personModelA = in.readParcelable(Entity_PersonModel_ES.class.getClassLoader());
        fileUrl = in.readString();
        scriptContent = in.readString();
        detail = in.readString();
        personModelIdA = in.readLong();
        envModelIdA = in.readLong();
        widthA = in.readString();
        heightA = in.readString();
        videoHaveWords = in.readInt();
        videoHaveHumanVoice = in.readInt();
        // Booleans travel as one byte. Any nonzero byte reads back as true, and writeToParcel only
        // ever writes 1 or 0.
        isUpdateA = in.readByte() != 0;
        reApValueA = in.readInt();
        interactionEventQuestionTitleA = in.readString();
        functionCode = in.readInt();
        isData = in.readByte()!=0;
        // A 0 byte means the id was null and no long follows; otherwise a long follows. For an id
        // of 42 the stream holds byte 1 then long 42, while a null id holds only byte 0.
        if (in.readByte() == 0) {
            interactionVideoExId = null;
        } else {
            interactionVideoExId = in.readLong();
        }
        fileUrl_L = in.readString();
        modifyVideoFlag = in.readInt();
        itemName = in.readString();
        isAddBranch = in.readByte()!=0;
        select = in.readByte()!=0;
        cover = in.readString();
        tempOSSUrl = in.readString();
        voiceLocalPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(eventIdA);
        dest.writeParcelable(personModelA, flags);
        dest.writeString(fileUrl);
        dest.writeString(scriptContent);
        dest.writeString(detail);
        dest.writeLong(personModelIdA);
        dest.writeLong(envModelIdA);
        dest.writeString(widthA);
        dest.writeString(heightA);
        dest.writeInt(videoHaveWords);
        dest.writeInt(videoHaveHumanVoice);
        dest.writeByte((byte) (isUpdateA ? 1 : 0));
        dest.writeInt(reApValueA);
        dest.writeString(interactionEventQuestionTitleA);
        dest.writeInt(functionCode);
        dest.writeByte((byte) (isData ? 1 : 0));
        // The presence byte goes before the optional id so the reader knows whether to read a
        // long. Writing the long alone would leave no way to restore null.
        if (interactionVideoExId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(interactionVideoExId);
        }
        dest.writeString(fileUrl_L);
        dest.writeInt(modifyVideoFlag);
        dest.writeString(itemName);
        dest.writeByte((byte) (isAddBranch ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeString(cover);
        dest.writeString(tempOSSUrl);
        dest.writeString(voiceLocalPath);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<Entity_Interaction_Branch> CREATOR = new Creator<Entity_Interaction_Branch>() {
        @Override
        public Entity_Interaction_Branch createFromParcel(Parcel in) {
            return new Entity_Interaction_Branch(in);
        }

        @Override
        public Entity_Interaction_Branch[] newArray(int size) {
            return new Entity_Interaction_Branch[size];
        }
    };

    public long getEventIdA() {
        return eventIdA;
    }

    public void setEventIdA(long eventIdA) {
        this.eventIdA = eventIdA;
    }

    public Entity_PersonModel_ES getPersonModelA() {
        return personModelA;
    }

    public void setPersonModelA(Entity_PersonModel_ES personModelA) {
        this.personModelA = personModelA;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getScriptContent() {
        return scriptContent;
    }

    public void setScriptContent(String scriptContent) {
        this.scriptContent = scriptContent;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getPersonModelIdA() {
        return personModelIdA;
    }

    public void setPersonModelIdA(long personModelIdA) {
        this.personModelIdA = personModelIdA;
    }

    public long getEnvModelIdA() {
        return envModelIdA;
    }

    public void setEnvModelIdA(long envModelIdA) {
        this.envModelIdA = envModelIdA;
    }

    public String getWidthA() {
        return widthA;
    }

    public void setWidthA(String widthA) {
        this.widthA = widthA;
    }

    public String getHeightA() {
        return heightA;
    }

    public void setHeightA(String heightA) {
        this.heightA = heightA;
    }

    public int getVideoHaveWords() {
        return videoHaveWords;
    }

    public void setVideoHaveWords(int videoHaveWords) {
        this.videoHaveWords = videoHaveWords;
    }

    public int getVideoHaveHumanVoice() {
        return videoHaveHumanVoice;
    }

    public void setVideoHaveHumanVoice(int videoHaveHumanVoice) {
        this.videoHaveHumanVoice = videoHaveHumanVoice;
    }

    /**
     * The accessor pair is isUpdateA and setUpdateA. The same naming drops the is prefix in
     * setData, setAddBranch and setSelect.
     */
    public boolean isUpdateA() {
        return isUpdateA;
    }

    public void setUpdateA(boolean updateA) {
        isUpdateA = updateA;
    }

    public int getReApValueA() {
        return reApValueA;
    }

    public void setReApValueA(int reApValueA) {
        this.reApValueA = reApValueA;
    }

    public String getInteractionEventQuestionTitleA() {
        return interactionEventQuestionTitleA;
    }

    public void setInteractionEventQuestionTitleA(String interactionEventQuestionTitleA) {
        this.interactionEventQuestionTitleA = interactionEventQuestionTitleA;
    }

    public int getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public boolean isData() {
        return isData;
    }

    public void setData(boolean data) {
        isData = data;
    }

    /**
     * May return null when no id was set or a null marker was read from the parcel; unboxing the
     * result into a long would then throw.
     */
    public Long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(Long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }

    public String getFileUrl_L() {
        return fileUrl_L;
    }

    public void setFileUrl_L(String fileUrl_L) {
        this.fileUrl_L = fileUrl_L;
    }

    public int getModifyVideoFlag() {
        return modifyVideoFlag;
    }

    public void setModifyVideoFlag(int modifyVideoFlag) {
        this.modifyVideoFlag = modifyVideoFlag;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isAddBranch() {
        return isAddBranch;
    }

    public void setAddBranch(boolean addBranch) {
        isAddBranch = addBranch;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTempOSSUrl() {
        return tempOSSUrl;
    }

    public void setTempOSSUrl(String tempOSSUrl) {
        this.tempOSSUrl = tempOSSUrl;
    }

    public String getVoiceLocalPath() {
        return voiceLocalPath;
    }

    /**
     * Stores the value as given, with no check; like every string field here it may be null.
     */
    public void setVoiceLocalPath(String voiceLocalPath) {
        this.voiceLocalPath = voiceLocalPath;
    }
}
