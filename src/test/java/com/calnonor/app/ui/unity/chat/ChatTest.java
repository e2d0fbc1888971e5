package com.calnonor.app.ui.unity.chat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calnonor.app.R;
import com.calnonor.app.ui.unity.im.thirdpush.helper.ConfigHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** J16: a one-to-one chat opened as the start sites open it; a typed text is sent and shown. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void sentTextReachesTheConversationAndTheList() {
        Application app = RuntimeEnvironment.getApplication();
        TUIKit.init(app, 0, new ConfigHelper().getConfigs());
        String me = "16" + System.nanoTime();
        String peer = "17" + System.nanoTime();
        V2TIMManager.getInstance().login(me, "sig-" + me, null);
        ShadowLooper.idleMainLooper();

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(peer);
        chatInfo.setChatName("Peer");
        Intent intent = new Intent(app, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("modellingType", "VC");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ChatLayout layout = activity.findViewById(R.id.chat_layout);
        layout.getInputLayout().getInputText().setText("hello " + peer);
        sendButton(layout.getInputLayout()).performClick();
        ShadowLooper.idleMainLooper();

        List<V2TIMMessage> history = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                history.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, history.size());
        assertEquals("hello " + peer, history.get(0).getTextElem().getText());
        MessageListAdapter adapter = (MessageListAdapter) layout.getMessageLayout().getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(history.get(0).getMsgID(), adapter.getItem(1).getTimMessage().getMsgID());
    }

    public static Button sendButton(ViewGroup inputLayout) {
        for (int i = 0; i < inputLayout.getChildCount(); i++) {
            View child = inputLayout.getChildAt(i);
            if (child instanceof Button) {
                return (Button) child;
            }
        }
        throw new AssertionError("no send button");
    }
}
