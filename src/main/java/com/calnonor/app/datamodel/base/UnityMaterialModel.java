/*
 * Mutable model holding create and modify times and a selection flag; the times are raw longs
 * stored as given.
 */
package com.calnonor.app.datamodel.base;

public class UnityMaterialModel {

    /**
     * No unit or epoch is enforced here; both timestamps default to 0 until set.
     */
    private long createTime;
    private long modifyTime;
    /** Selection state in the material and scene lists. */
    private boolean onFocus;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public boolean isOnFocus() {
        return onFocus;
    }

    public void setOnFocus(boolean onFocus) {
        this.onFocus = onFocus;
    }
}
