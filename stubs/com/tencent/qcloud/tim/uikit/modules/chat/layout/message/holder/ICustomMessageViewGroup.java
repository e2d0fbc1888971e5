// Stand-in for TUIKit's ICustomMessageViewGroup (not served): a message row that takes the app's own view for a
// custom message.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** Shows view as the whole row, without avatar and bubble. */
    void addMessageItemView(View view);

    /** Shows view inside the message bubble. */
    void addMessageContentView(View view);
}
