// Stand-in for TUIKit's IMessageProperties (not served): look settings of a message list.
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

public interface IMessageProperties {
    /** Corner radius of the avatars, in dp. */
    void setAvatarRadius(int radius);

    /** Width and height of the avatars, in dp. */
    void setAvatarSize(int[] size);
}
