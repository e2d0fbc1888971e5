package com.calnonor.app.imrevision.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.live.activity.Act_Im_Conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/**
 * J20: the conversation list's entries open the like, comment and news assistants; the comment assistant lists the user's
 * comments. The list's add button opens the add-friends search, which finds another user by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantsTest extends SignedInTestBase {

    @Test
    public void conversationEntriesOpenTheAssistants() throws Exception {
        long other = login("13900020002").getUserId();
        long userId = login("13900020001").getUserId();
        seed("/auth/v1.8.3/tnps/addComment", "{\"userId\":" + userId + ",\"tnpsPushRecordId\":9601,\"messageType\":29,"
                + "\"avatarScriptId\":7001,\"nickName\":\"Fan1\",\"commentContent\":\"nice script\",\"isRead\":0}");
        // Opened as the rooms' message button opens it.
        Activity conversations = Robolectric.buildActivity(Act_Im_Conversation.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        ShadowLooper.idleMainLooper();
        View root = conversations.getWindow().getDecorView();

        assertEquals(Act_Praised_Assistant.class.getName(), open(conversations, root, "赞和关注").getComponent().getClassName());
        assertEquals(Act_Play_Assistant.class.getName(), open(conversations, root, "动静").getComponent().getClassName());
        Intent comments = open(conversations, root, "评论");
        assertEquals(Act_Comment_Assistant.class.getName(), comments.getComponent().getClassName());
        RecyclerView list = Robolectric.buildActivity(Act_Comment_Assistant.class, comments).setup().get().findViewById(R.id.rec_play_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        ofType(root, ConversationLayout.class).getTitleBar().getRightAdd().performClick();
        Intent add = Shadows.shadowOf(conversations).getNextStartedActivity();
        Activity friends = Robolectric.buildActivity(Act_Add_Friends.class, add).setup().get();
        ((TextView) friends.findViewById(R.id.edit_subjectSelect_subjectContent)).setText("用户" + other);
        friends.findViewById(R.id.tv_search).performClick();
        RecyclerView found = friends.findViewById(R.id.home_room_recycleView);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
    }

    private static <T extends View> T ofType(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = ofType(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the header entry labelled so and returns the screen it starts. */
    private static Intent open(Activity activity, View root, String label) {
        ((View) withText(root, label).getParent()).performClick();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
