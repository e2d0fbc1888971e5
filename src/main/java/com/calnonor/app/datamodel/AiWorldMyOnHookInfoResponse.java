/*
 * Holds one result with a nested list of OnHookExec entries, several nullable increments, time
 * lengths, names and a float, and copies it through an Android Parcel. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them: the id, the typed list, seven
 * Integer fields, two plain ints, three strings, then curMin and curTime. Each boxed field,
 * including the Float, is guarded by a 0/1 presence byte so null survives, while the primitive
 * timeLen and curTimeLen are always written. The nested list is handled by writeTypedList and
 * rebuilt through OnHookExec.CREATOR.
 */
package com.calnonor.app.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AiWorldMyOnHookInfoResponse implements Parcelable {

    private Long avatarAiWorldOnHookId;

    /**
     * Empty by default for the no-arg constructor; the Parcel constructor swaps in the list made
     * by createTypedArrayList, which is null if null was written.
     */
    private List<OnHookExec> onHookExecList = new ArrayList<>();

    private Integer bodyStateInc;

    private Integer moodStateInc;

    private Integer fightStateInc ;

    private Integer mindStateInc;

    /**
     * Defaults to 0 for objects made with the no-arg constructor, but the Parcel constructor
     * overwrites it and sets it to null if a null was written; addExpLast and curTime follow the
     * same rule.
     */
    private Integer addExp = 0;

    private  Integer coinAdd;

    private Integer addExpLast = 0;

    /**
     * Primitive, so it defaults to 0 and is written without a presence byte; the same holds for
     * curTimeLen.
     */
    private int timeLen;

    private int curTimeLen;

    private String vcName;

    private String subName;

    private String exec;

    private Integer curMin;

    /**
     * Float.valueOf(0) widens the int 0 to the float 0.0f, so new objects start at 0.0f rather
     * than null.
     */
    private Float curTime = Float.valueOf(0);

    public AiWorldMyOnHookInfoResponse() {
    }

    /**
     * Order must stay in lockstep with writeToParcel; inserting a field on one side only would
     * make every later read take bytes meant for another field.
     */
    protected AiWorldMyOnHookInfoResponse(Parcel in) {
        if (in.readByte() == 0) {
            avatarAiWorldOnHookId = null;
        } else {
            avatarAiWorldOnHookId = in.readLong();
        }
        // Each element is built by OnHookExec's CREATOR, so that class's own field order also
        // shapes this stream.
        onHookExecList = in.createTypedArrayList(OnHookExec.CREATOR);
        if (in.readByte() == 0) {
            bodyStateInc = null;
        } else {
            bodyStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            moodStateInc = null;
        } else {
            moodStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            fightStateInc = null;
        } else {
            fightStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            mindStateInc = null;
        } else {
            mindStateInc = in.readInt();
        }
        if (in.readByte() == 0) {
            addExp = null;
        } else {
            addExp = in.readInt();
        }
        if (in.readByte() == 0) {
            coinAdd = null;
        } else {
            coinAdd = in.readInt();
        }
        if (in.readByte() == 0) {
            addExpLast = null;
        } else {
            addExpLast = in.readInt();
        }
        // timeLen and curTimeLen carry no presence byte, so they are read straight after the
        // addExpLast block.
        timeLen = in.readInt();
        curTimeLen = in.readInt();
        vcName = in.readString();
        subName = in.readString();
        exec = in.readString();
        if (in.readByte() == 0) {
            curMin = null;
        } else {
            curMin = in.readInt();
        }
        // curTime is the only float here: a set presence byte is followed by readFloat, matching
        // writeFloat on the writing side.
        if (in.readByte() == 0) {
            curTime = null;
        } else {
            curTime = in.readFloat();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (avatarAiWorldOnHookId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(avatarAiWorldOnHookId);
        }
        dest.writeTypedList(onHookExecList);
        if (bodyStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bodyStateInc);
        }
        if (moodStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(moodStateInc);
        }
        if (fightStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(fightStateInc);
        }
        if (mindStateInc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mindStateInc);
        }
        // Example: addExp 5 writes 1 then 5; after setAddExp(null) only a 0 is written and the
        // constructor restores null.
        if (addExp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(addExp);
        }
        if (coinAdd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(coinAdd);
        }
        if (addExpLast == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(addExpLast);
        }
        dest.writeInt(timeLen);
        dest.writeInt(curTimeLen);
        dest.writeString(vcName);
        dest.writeString(subName);
        dest.writeString(exec);
        if (curMin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(curMin);
        }
        if (curTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Unboxing curTime happens only after the null check above, so a null never reaches
            // writeFloat.
            dest.writeFloat(curTime);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AiWorldMyOnHookInfoResponse> CREATOR = new Creator<AiWorldMyOnHookInfoResponse>() {
        @Override
        public AiWorldMyOnHookInfoResponse createFromParcel(Parcel in) {
            return new AiWorldMyOnHookInfoResponse(in);
        }

        @Override
        public AiWorldMyOnHookInfoResponse[] newArray(int size) {
            return new AiWorldMyOnHookInfoResponse[size];
        }
    };

    public Long getAvatarAiWorldOnHookId() {
        return avatarAiWorldOnHookId;
    }

    public void setAvatarAiWorldOnHookId(Long avatarAiWorldOnHookId) {
        this.avatarAiWorldOnHookId = avatarAiWorldOnHookId;
    }

    /**
     * Returns the held list itself, so changes made through it show up in the next writeToParcel.
     */
    public List<OnHookExec> getOnHookExecList() {
        return onHookExecList;
    }

    public void setOnHookExecList(List<OnHookExec> onHookExecList) {
        this.onHookExecList = onHookExecList;
    }

    public Integer getBodyStateInc() {
        return bodyStateInc;
    }

    public void setBodyStateInc(Integer bodyStateInc) {
        this.bodyStateInc = bodyStateInc;
    }

    public Integer getMoodStateInc() {
        return moodStateInc;
    }

    public void setMoodStateInc(Integer moodStateInc) {
        this.moodStateInc = moodStateInc;
    }

    public Integer getFightStateInc() {
        return fightStateInc;
    }

    public void setFightStateInc(Integer fightStateInc) {
        this.fightStateInc = fightStateInc;
    }

    public Integer getMindStateInc() {
        return mindStateInc;
    }

    public void setMindStateInc(Integer mindStateInc) {
        this.mindStateInc = mindStateInc;
    }

    public Integer getAddExp() {
        return addExp;
    }

    public void setAddExp(Integer addExp) {
        this.addExp = addExp;
    }

    public Integer getCoinAdd() {
        return coinAdd;
    }

    public void setCoinAdd(Integer coinAdd) {
        this.coinAdd = coinAdd;
    }

    public Integer getAddExpLast() {
        return addExpLast;
    }

    public void setAddExpLast(Integer addExpLast) {
        this.addExpLast = addExpLast;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public int getCurTimeLen() {
        return curTimeLen;
    }

    public void setCurTimeLen(int curTimeLen) {
        this.curTimeLen = curTimeLen;
    }

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getExec() {
        return exec;
    }

    public void setExec(String exec) {
        this.exec = exec;
    }

    public Integer getCurMin() {
        return curMin;
    }

    public void setCurMin(Integer curMin) {
        this.curMin = curMin;
    }

    public Float getCurTime() {
        return curTime;
    }

    public void setCurTime(Float curTime) {
        this.curTime = curTime;
    }
}
