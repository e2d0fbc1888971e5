/*
 * Holds two boxed Integer values that stay null until set.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

public class Role_Event {
    /**
     * Boxed, so unboxing an unset value into an int throws NullPointerException.
     */
    private Integer unlock;
    private Integer unRead;

    public Integer getUnlock() {
        return unlock;
    }

    public void setUnlock(Integer unlock) {
        this.unlock = unlock;
    }

    public Integer getUnRead() {
        return unRead;
    }

    public void setUnRead(Integer unRead) {
        this.unRead = unRead;
    }
}
