/*
 * Checks that the conversation list screen, started from a room screen, lists a conversation
 * created by a received message and shows its whole time, and that clicking its row starts
 * ChatActivity with the sender's id, a type of 1 and the sender's nickname. The peer logs in, sets
 * a nickname and sends to the user before the user logs in, so the message arrives as a received
 * one. After the row is clicked, LocalServerTestBase.fromPhone sends a second line from the peer.
 * Laying the list out again must show that line in the same row rather than add a new row.
 */
package com.calnonor.app.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.LocalServerTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.unity.im.thirdpush.helper.ConfigHelper;
import com.calnonor.app.utils.IntentData;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The in-room conversation list shows the conversation a received message made, with its sender's nickname and
 * its whole time, and its row opens that chat; a line the peer sends while the list is open comes to that row. */
@RunWith(RobolectricTestRunner.class)
public class ImConversationTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void receivedMessageConversationIsListedAndOpensItsChat() {
        Application app = RuntimeEnvironment.getApplication();
        TUIKit.init(app, 0, new ConfigHelper().getConfigs());
        // The two prefixes keep the two ids distinct, and nanoTime makes both fresh for each run.
        String me = "19" + System.nanoTime();
        String peer = "20" + System.nanoTime();
        // The peer is signed in first, so the nickname and the message are written under the
        // peer's identity.
        V2TIMManager.getInstance().login(peer, "sig-" + peer, null);
        V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        profile.setNickname("Peer Nick");
        V2TIMManager.getInstance().setSelfInfo(profile, null);
        // A null group id makes this a one-to-one send to the user; it is not limited to online
        // users, and it has no offline push info and no callback.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("hello"),
                me, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null);
        V2TIMManager.getInstance().login(me, "sig-" + me, null);
        ShadowLooper.idleMainLooper();

        // A plain Activity stands in for the room screen that starts the list with request code
        // 1010; the started intent is read back from its shadow.
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        IntentData.startNewActivityForResult(room, Act_Im_Conversation.class, new BaseIntent_CarryData(), 1010);
        Intent intent = Shadows.shadowOf(room).getNextStartedActivity();
        Act_Im_Conversation activity = Robolectric.buildActivity(Act_Im_Conversation.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ConversationLayout layout = activity.findViewById(R.id.conversation_layout);
        RecyclerView list = layout.getConversationList();
        // Measuring and laying the list out at 1080 by 4000 makes the RecyclerView bind its rows;
        // without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The time text is the first child of the row's third child view.
        TextView time = (TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(2)).getChildAt(0);
        // Native graphics mode gives measureText real widths, so this assertion checks that the
        // time is not clipped.
        assertTrue(time.getWidth() >= time.getPaint().measureText(time.getText().toString()));
        row.performClick();
        Intent chat = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo chatInfo = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals(peer, chatInfo.getId());
        assertEquals(1, chatInfo.getType());
        assertEquals("Peer Nick", chatInfo.getChatName());

        // The peer sends while the list screen is still open.
        LocalServerTestBase.fromPhone(peer, me, "again");   // the peer's phone sends again while the list is open
        // Laying the list out again makes it rebind with the updated conversation.
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getAdapter().getItemCount());   // the user's own row with the peer, no row of the peer's
        // The row's latest line is the second child of its second child view.
        assertEquals("again", ((TextView) ((ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(1)).getChildAt(1)).getText().toString());
    }
}
