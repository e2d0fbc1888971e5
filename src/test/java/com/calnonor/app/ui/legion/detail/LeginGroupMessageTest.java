/*
 * Checks that a line typed and sent in the legion group screen's chat layout reaches the IM group
 * whose id is the legion id, and that another member opening the same screen sees that line as not
 * their own. The test initialises TUIKit and logs in a fresh user. It starts the screen from the
 * intent that IntentData builds, clicks send, and reads the group history. It then logs in a
 * second user and builds a second screen from the same intent. Each step that queues asynchronous
 * work is followed by idling the main looper, so callbacks have run before the assertions.
 */
package com.calnonor.app.ui.legion.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.chat.ChatTest;
import com.calnonor.app.ui.unity.im.thirdpush.helper.ConfigHelper;
import com.calnonor.app.utils.IntentData;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A legion's group chat (a ChatFragment in the legion group screen) sends into the legion's group, where its other members read it. */
@RunWith(RobolectricTestRunner.class)
public class LeginGroupMessageTest {

    @Test
    public void legionGroupChatSendsToTheLegionGroup() {
        Application app = RuntimeEnvironment.getApplication();
        TUIKit.init(app, 0, new ConfigHelper().getConfigs());
        // A nanoTime suffix gives each run a fresh user id; the login signature is derived from
        // that id.
        String me = "18" + System.nanoTime();
        V2TIMManager.getInstance().login(me, "sig-" + me, null);
        // Draining the main looper lets the login finish before the screen is opened.
        ShadowLooper.idleMainLooper();

        // Taking nanoTime modulo one billion and adding 1 keeps the id between 1 and
        // 1,000,000,000, never zero. For example, 5,000,000,000,123 gives 124. A fresh group means
        // the history count below refers only to this run's message.
        long legionId = System.nanoTime() % 1_000_000_000L + 1;
        Entity_Legion legion = new Entity_Legion();
        legion.setLegionId(legionId);
        legion.setLegionName("Legion " + legionId);
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        carryData.setTemp_Legion(legion);
        IntentData.startNewActivity(app, Act_LeginGroup_Message.class, carryData);
        // The intent is read back from the shadow application instead of being launched, so the
        // screen gets exactly the extras that startNewActivity put in.
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        Act_LeginGroup_Message activity = Robolectric.buildActivity(Act_LeginGroup_Message.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ChatLayout layout = activity.findViewById(R.id.chat_layout);
        assertNotNull("the chat fragment is shown", layout);
        layout.getInputLayout().getInputText().setText("hi legion");
        // ChatTest.sendButton finds the input layout's send control; clicking it sends the text
        // typed just above.
        ChatTest.sendButton(layout.getInputLayout()).performClick();
        ShadowLooper.idleMainLooper();

        List<V2TIMMessage> history = new ArrayList<>();
        // Passing a null last message starts from the newest message, and the count caps the page
        // at 20.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(String.valueOf(legionId), 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                history.addAll(messages);
            }

            // An error leaves history empty, so the size assertion below fails rather than the
            // test hanging.
            @Override
            public void onError(int code, String desc) {
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, history.size());
        assertEquals("hi legion", history.get(0).getTextElem().getText());
        // The adapter holds one item more than the single message sent; the other member's screen
        // below expects the same count, with the message at index 1.
        assertEquals(2, ((MessageListAdapter) layout.getMessageLayout().getAdapter()).getItemCount());

        // another member, opening the legion's chat on their own device, reads that line as another's
        V2TIMManager.getInstance().login("19" + System.nanoTime(), "sig", null);
        ShadowLooper.idleMainLooper();
        // Reusing the same intent opens the second screen on the same legion.
        MessageListAdapter theirs = (MessageListAdapter) ((ChatLayout) Robolectric.buildActivity(Act_LeginGroup_Message.class, intent)
                .setup().get().findViewById(R.id.chat_layout)).getMessageLayout().getAdapter();
        ShadowLooper.idleMainLooper();
        assertEquals(2, theirs.getItemCount());
        assertEquals("hi legion", theirs.getItem(1).getTimMessage().getTextElem().getText());
        // isSelf is false because the logged-in user now differs from the sender.
        assertFalse(theirs.getItem(1).isSelf());
    }
}
