// Stand-in for TUIKit's TUIChatControllerListener (not served): lets the app add input actions and draw its
// own (custom) messages in the chat lists.
package com.tencent.qcloud.tim.uikit.base;

import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public interface TUIChatControllerListener {
    /** Extra actions for the input panel's "more" area, or null. */
    List<IBaseAction> onRegisterMoreActions();

    /** A holder for a message view type that the built-in holders do not draw, or null. */
    IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType);

    /** Draws msg into holder; true when this listener drew it. */
    boolean bindCommonViewHolder(IBaseViewHolder holder, MessageInfo msg, int position);
}
