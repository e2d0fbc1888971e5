/*
 * Sets fixed sizes on a conversation list: top-line text 16, bottom-line text 12, date text 10 and
 * avatar corner radius 80.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

public class ConversationLayoutHelper {

    public static void customizeConversation(ConversationLayout layout) {
        ConversationListLayout listLayout = layout.getConversationList();
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.setItemAvatarRadius(80);
    }
}
