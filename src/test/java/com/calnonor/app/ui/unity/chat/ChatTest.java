package com.calnonor.app.ui.unity.chat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.ui.live.activity.Act_Im_Conversation;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Switch_Vc;
import com.calnonor.app.ui.modelling.dialog.Dialog_Pair_Barter_Channel_ImshowDialog;
import com.calnonor.app.ui.unity.im.thirdpush.helper.ConfigHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A one-to-one chat opened as the start sites open it; a typed text is sent and shown, and reaches the peer's chat
 * (an open one too) unless the peer blocked the sender with the chat menu's 拉黑 (取消拉黑 lets it through again); a line
 * that comes while the chat is open and is deleted there (the long-press menu's 删除) stays gone when the chat is
 * reopened; one that its sender takes back (撤回) shows in the peer's chat as the tip 对方撤回了一条消息, and, being the last, as
 * the row's text of each side's conversation list (对方撤回了一条消息, 你撤回了一条消息). Its float button
 * (the dating room) lets in only a peer who follows the user; another is asked to follow first. The place picker
 * it opens offers the peer's VCs that the peer opened to date invites.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends LoggedInTestBase {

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

    @Test
    public void floatButtonLetsInOnlyAPeerWhoFollows() throws Exception {
        long stranger = login("13900016003").getUserId();
        long fan = login("13900016002").getUserId();
        long me = login("13900016001").getUserId();
        Network_IM_Follow_Request follow = new Network_IM_Follow_Request();   // the fan follows me
        follow.setUserId(me);
        follow.setFollowUserId(fan);
        follow.setFollowStatus(1);
        post(follow, null);
        assertEquals("需要Peer关注你后才可以进入虚拟约会间。是否发送关注请求？", floatButtonAnswer(stranger));
        assertEquals(" 对方没有创建VC或未开启VC接听形象，无法开启虚拟约会间。", floatButtonAnswer(fan));   // let in: the fan's roles are looked up

        login("13900016002");   // the fan makes two VCs and opens the newest, shown first, to date invites (Switch VC's toggle)
        Network_AddRole add = new Network_AddRole();
        add.setSex(20);
        add.setName("Closed16");
        post(add, null);
        add.setName("Open16");
        post(add, null);
        Act_Modelling_Switch_Vc vcs = Robolectric.buildActivity(Act_Modelling_Switch_Vc.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView roles = vcs.findViewById(R.id.rec_wardrobe_list);
        waitFor(() -> roles.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the cards laid out
        roles.getChildAt(0).findViewById(R.id.btn_toggle).performClick();
        waitFor(() -> ReflectionHelpers.<List<Entity_AddRole>>getField(vcs, "wardrobeList").get(0).getPickRole() == 1);   // modifyRole answered
        login("13900016001");
        open(fan).findViewById(R.id.da_DragFloat).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Pair_Barter_Channel_ImshowDialog);   // the place picker, with the VCs to invite
        RecyclerView offered = ShadowDialog.getLatestDialog().findViewById(R.id.rec_vc_list);
        assertEquals(1, offered.getAdapter().getItemCount());
        RecyclerView.ViewHolder vc = offered.getAdapter().createViewHolder(offered, 0);
        offered.getAdapter().bindViewHolder(vc, 0);
        assertEquals("Open16", ((TextView) vc.itemView.findViewById(R.id.item_tv_vcName)).getText().toString());
    }

    @Test
    public void aLineReachesThePeerUnlessThePeerBlockedTheSender() throws Exception {
        ReflectionHelpers.setStaticField(C2CChatManagerKit.class, "sInstance", null);   // the chat's kit, and its IM listener, made anew
        long b = login("13900016102").getUserId();
        long a = login("13900016101").getUserId();
        say(chat("13900016101", b), "one");
        ChatActivity chatB = chat("13900016102", a);
        assertEquals("[one]", lines(chatB).toString());
        tapBlockRow(chatB, "拉黑");   // the chat menu's row, its status read (findImBlacklist)
        fromPhone(String.valueOf(a), String.valueOf(b), "two");
        assertEquals("[one]", lines(chatB).toString());   // not in the open chat either
        tapBlockRow(chat("13900016102", a), "取消拉黑");
        say(chat("13900016101", b), "three");
        assertEquals("[one, three]", lines(chat("13900016102", a)).toString());
    }

    @Test
    public void aLineReceivedInTheOpenChatStaysGoneOnceDeleted() throws Exception {
        ReflectionHelpers.setStaticField(C2CChatManagerKit.class, "sInstance", null);   // a new process: the chat's kit, and its IM listener, made anew
        long b = login("13900016202").getUserId();
        long a = login("13900016201").getUserId();
        say(chat("13900016201", b), "one");
        ChatActivity chatB = chat("13900016202", a);
        fromPhone(String.valueOf(a), String.valueOf(b), "two");
        assertEquals("[one, two]", lines(chatB).toString());
        tapLineMenu(chatB, 2, "删除");
        assertEquals("[one]", lines(chatB).toString());
        assertEquals("[one]", lines(chat("13900016202", a)).toString());
    }

    @Test
    public void aLineTheSenderRevokesIsATipInThePeersChat() throws Exception {
        ReflectionHelpers.setStaticField(C2CChatManagerKit.class, "sInstance", null);
        long b = login("13900016302").getUserId();
        long a = login("13900016301").getUserId();
        ChatActivity chatA = chat("13900016301", b);
        say(chatA, "one");
        tapLineMenu(chatA, 1, "撤回");
        MessageLayout list = ((ChatLayout) chat("13900016302", a).findViewById(R.id.chat_layout)).getMessageLayout();
        assertEquals(MessageInfo.MSG_STATUS_REVOKE, ((MessageListAdapter) list.getAdapter()).getItem(1).getStatus());
        assertEquals("对方撤回了一条消息", ((TextView) ((ViewGroup) bound(list, 1).itemView).getChildAt(0)).getText().toString());
        assertEquals("对方撤回了一条消息", conversationRowText("13900016302"));
        assertEquals("你撤回了一条消息", conversationRowText("13900016301"));
    }

    /** The text of the user's one conversation row, in the list that a room's message button opens. */
    private static String conversationRowText(String phone) throws Exception {
        String me = String.valueOf(login(phone).getUserId());
        V2TIMManager.getInstance().login(me, "sig-" + me, null);
        Act_Im_Conversation conversations = Robolectric.buildActivity(Act_Im_Conversation.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = ((ConversationLayout) conversations.findViewById(R.id.conversation_layout)).getConversationList();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return ((TextView) ((ViewGroup) ((ViewGroup) rows.findViewHolderForAdapterPosition(1).itemView).getChildAt(1)).getChildAt(1)).getText().toString();
    }

    /** The user signs in (the server, then IM, as the app does) and opens the chat with the peer, as the friend lists' 私信 does. */
    private static ChatActivity chat(String phone, long peer) throws Exception {
        String me = String.valueOf(login(phone).getUserId());
        V2TIMManager.getInstance().login(me, "sig-" + me, null);
        ChatActivity chat = open(peer);
        ShadowLooper.idleMainLooper();
        return chat;
    }

    /** The chat with the peer, as the friend lists' 私信 opens it. */
    private static ChatActivity open(long peer) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(String.valueOf(peer));
        chatInfo.setChatName("Peer");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", chatInfo);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void say(ChatActivity chat, String text) {
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        layout.getInputLayout().getInputText().setText(text);
        sendButton(layout.getInputLayout()).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The chat's lines, oldest first. */
    private static List<String> lines(ChatActivity chat) {
        MessageListAdapter adapter = (MessageListAdapter) ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout().getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 1; i < adapter.getItemCount(); i++) {
            lines.add(adapter.getItem(i).getTimMessage().getTextElem().getText());
        }
        return lines;
    }

    /** A finger held on the line's bubble opens its menu, and one on the menu's word. */
    private static void tapLineMenu(ChatActivity chat, int line, String word) {
        MessageLayout list = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout();
        ReflectionHelpers.<View>getField(bound(list, line), "msgContentFrame").performLongClick();
        ListView menu = (ListView) ReflectionHelpers.<PopupWindow>getField(list, "mPopWindow").getContentView();
        ShadowLooper.idleMainLooper();
        ArrayList<View> found = new ArrayList<>();
        menu.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        SignedInTestBase.touch(found.get(0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the list's click, then the IM's answer
    }

    /** The title bar's more icon opens the menu; once its block row reads the word, a finger taps the row's middle. */
    private static void tapBlockRow(ChatActivity chat, String word) throws Exception {
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getRightIcon().performClick();
        Dialog menu = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rl_addvselection) != null).reduce((x, y) -> y).get();
        ViewGroup row = menu.findViewById(R.id.rl_addvselection);
        waitFor(() -> word.contentEquals(((TextView) row.getChildAt(0)).getText()));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // laid out with its word
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        View window = menu.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> !menu.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the IM black list, then operateImBlacklist
    }

    /** The text of the dialog that the chat's float button brings up. */
    private static String floatButtonAnswer(long peer) throws Exception {
        ChatActivity chat = open(peer);
        Dialog before = ShadowDialog.getLatestDialog();
        chat.findViewById(R.id.da_DragFloat).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.empowerDialog_constraint) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.empowerDialog_constraint)).getText().toString();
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
