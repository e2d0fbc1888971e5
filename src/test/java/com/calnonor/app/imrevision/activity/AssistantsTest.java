/*
 * Tests the conversation list, the add-friends search and the like, comment and news assistants by
 * building activities with Robolectric and driving their views directly. Each test signs users in
 * through login in turn, so every step after a login runs as that user. seed writes notices
 * through a server path. play, like, assistant and row chain together: open a maker's selfie
 * player, tap its like, build an assistant for the signed-in user and bind one of its list's rows.
 * Started screens are read as intents, and only some of them are built into activities.
 */
package com.calnonor.app.imrevision.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.alibaba.fastjson.JSON;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.apptwo.entitys.Entity_Comment_Assistant;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.imrevision.adapter.Adapter_Play_Assistant;
import com.calnonor.app.ui.dialog.Share_Video_Dialog;
import com.calnonor.app.ui.live.activity.Act_Im_Conversation;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.calnonor.app.ui.modelling.dialog.Dialog_Capture_PlayVideoComment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The conversation list's entries open the like, comment and news assistants; the comment assistant lists the user's
 * comments. The list's add button opens the add-friends search, which finds another user by name. Another user's like, comment
 * and follow leave the owner notices, which the owner's assistants list (the like list only the owner's); a like row opened stays
 * read when its assistant is opened again, and its liker's name opens the liker's homepage.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistantsTest extends SignedInTestBase {

    @Test
    public void conversationEntriesOpenTheAssistants() throws Exception {
        // The other user signs in first only to obtain an id for the search below; the second
        // login leaves userId signed in, so the conversation list and assistants belong to them.
        long other = login("13900020002").getUserId();
        long userId = login("13900020001").getUserId();
        // Seeds a messageType 29 notice for userId, so the comment assistant has a row and the
        // wait below can end.
        seed("/auth/v1.8.3/tnps/addComment", "{\"userId\":" + userId + ",\"tnpsPushRecordId\":9601,\"messageType\":29,"
                + "\"avatarScriptId\":7001,\"nickName\":\"Fan1\",\"commentContent\":\"nice script\",\"isRead\":0}");
        // Opened as the rooms' message button opens it.
        Activity conversations = Robolectric.buildActivity(Act_Im_Conversation.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        // Runs work posted during setup before the view tree is searched for the header labels.
        ShadowLooper.idleMainLooper();
        View root = conversations.getWindow().getDecorView();

        // open consumes the started intent, so each assertion checks one entry's target without
        // building that screen.
        assertEquals(Act_Praised_Assistant.class.getName(), open(conversations, root, "赞和关注").getComponent().getClassName());
        assertEquals(Act_Play_Assistant.class.getName(), open(conversations, root, "动静").getComponent().getClassName());
        Intent comments = open(conversations, root, "评论");
        assertEquals(Act_Comment_Assistant.class.getName(), comments.getComponent().getClassName());
        // The comment assistant is built from the captured intent so it gets the same extras the
        // entry sent.
        RecyclerView list = Robolectric.buildActivity(Act_Comment_Assistant.class, comments).setup().get().findViewById(R.id.rec_play_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        // ofType returns the first ConversationLayout found depth-first under the decor view.
        ofType(root, ConversationLayout.class).getTitleBar().getRightAdd().performClick();
        Intent add = Shadows.shadowOf(conversations).getNextStartedActivity();
        Activity friends = Robolectric.buildActivity(Act_Add_Friends.class, add).setup().get();
        ((TextView) friends.findViewById(R.id.edit_subjectSelect_subjectContent)).setText("用户" + other);
        friends.findViewById(R.id.tv_search).performClick();
        RecyclerView found = friends.findViewById(R.id.home_room_recycleView);
        // The adapter can still be null before the search answers, so it is checked before its
        // count.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
    }

    @Test
    public void anotherUsersLikeCommentAndFollowLeaveTheOwnerNotices() throws Exception {
        long other = login("13900020013").getUserId();
        // Each maker releases a selfie while signed in; the other user's selfie supplies a like
        // that must not reach the owner's list.
        releaseSelfie();
        long owner = login("13900020011").getUserId();
        releaseSelfie();
        login("13900020012");   // the fan: likes both selfies in their players, and follows the owner's role and comments there
        like(play(other));
        // like returns the same player, so the follow and comment below act on the owner's selfie.
        Act_PlayImge player = like(play(owner));
        TextView follow = player.findViewById(R.id.ll_friends_add);
        follow.performClick();
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        player.findViewById(R.id.img_play_video_comment).performClick();
        Dialog panel = shownDialog(Dialog_Capture_PlayVideoComment.class);
        TextView words = panel.findViewById(R.id.edit_comment_textMessage);
        words.setText("nice one");
        panel.findViewById(R.id.btn_comment_textMessageSend).performClick();
        // An emptied input is taken as the sign that the comment was sent.
        waitFor(() -> words.getText().length() == 0);   // sent

        // Signing back in as the owner makes each assistant load the owner's notices.
        login("13900020011");
        // Rows are bound through the adapter, not laid out, so their views show what binding set.
        View comment = row(assistant(Act_Comment_Assistant.class), 0), news = row(assistant(Act_Play_Assistant.class), 0);
        assertEquals("nice one", ((TextView) comment.findViewById(R.id.tv_comment_content)).getText().toString());
        assertEquals(View.VISIBLE, comment.findViewById(R.id.tv_assistant_unread).getVisibility());
        // This builds a second comment assistant; its list's context is the activity, which is
        // needed to read the screen the row starts.
        Activity commentsPage = (Activity) assistant(Act_Comment_Assistant.class).getContext();   // the comment's row opens the selfie, whose share opens
        row(commentsPage.findViewById(R.id.rec_play_list), 0).performClick();
        // peek does not consume the intent, so the get on the next line still returns it.
        waitFor(() -> Shadows.shadowOf(commentsPage).peekNextStartedActivity() != null);
        Robolectric.buildActivity(Act_PlayImge.class, Shadows.shadowOf(commentsPage).getNextStartedActivity()).setup().get().findViewById(R.id.img_play_video_share).performClick();
        assertTrue(shownDialog(Share_Video_Dialog.class) != null);
        assertTrue(((TextView) news.findViewById(R.id.friends_Name)).getText().toString().endsWith("关注了你哦"));
        RecyclerView likes = assistant(Act_Praised_Assistant.class);
        // The count is 2 because one like row plus the footer makes two items.
        assertEquals(2, likes.getAdapter().getItemCount());   // the owner's like and the footer, not the other maker's like
        assertEquals("点赞了你的作品", ((TextView) row(likes, 0).findViewById(R.id.tv_name_right)).getText().toString());
    }

    @Test
    public void aLikeRowOpenedStaysReadAndItsNameOpensTheLiker() throws Exception {
        long owner = login("13900020021").getUserId();
        releaseSelfie();
        long fan = login("13900020022").getUserId();
        like(play(owner));
        login("13900020021");
        RecyclerView likes = assistant(Act_Praised_Assistant.class);
        // A row bound off-screen is tapped; the wait that follows re-binds row 0 each time, so it
        // sees the stored read state.
        row(likes, 0).findViewById(R.id.adaItem_pia_theatre_crl).performClick();   // the work: read, and its player
        waitFor(() -> row(likes, 0).findViewById(R.id.tv_assistant_unread).getVisibility() == View.INVISIBLE);
        // The start is read from the application's shadow because the row's activity is not kept
        // here.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Consumes the player's intent so the get after the name tap returns the homepage's.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A new assistant instance shows the read mark came from stored data, not from the earlier
        // adapter.
        View reopened = row(assistant(Act_Praised_Assistant.class), 0);
        assertEquals(View.INVISIBLE, reopened.findViewById(R.id.tv_assistant_unread).getVisibility());
        reopened.findViewById(R.id.friends_Name).performClick();
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Act_Personal_HomePage.class.getName(), page.getComponent().getClassName());
        assertEquals(fan, (long) page.<BaseIntent_CarryData>getParcelableExtra("INTENT_MODEL").getUserID());
    }

    /** The news assistant's row that showed a co-shoot notice, laid again with a followed author's update notice, shows none of the co-shoot's cover and avatars. */
    @Test
    public void anUpdateNoticeInACoShootsRowHidesItsCoverAndAvatars() throws Exception {
        long userId = login("13900020031").getUserId();
        // The seeded messageType 7 notice gives the news list a row, so assistant() returns.
        seed("/auth/v1.8.3/tnps/addComment", "{\"receiveUserId\":" + userId + ",\"tnpsPushRecordId\":9631,\"messageType\":7,\"isRead\":0}");
        RecyclerView news = assistant(Act_Play_Assistant.class);
        Adapter_Play_Assistant adapter = (Adapter_Play_Assistant) news.getAdapter();
        // A messageType 12 item with a cover and four commenters sets the row's cover, avatars and
        // more-mark visible.
        adapter.setDatas(JSON.parseArray("[{\"messageType\":12,\"pushNums\":5,\"cover\":\"http://127.0.0.1/c.png\",\"commentUserList\":[{\"nickName\":\"A\"},{\"nickName\":\"B\"},{\"nickName\":\"C\"},{\"nickName\":\"D\"}]}]", Entity_Comment_Assistant.class));
        // getChildAt needs laid-out children, unlike row(), so the list is measured and laid out.
        lay(news);
        View row = news.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_more).getVisibility());   // the co-shoot's, of four
        adapter.setDatas(JSON.parseArray("[{\"messageType\":7,\"isRead\":0}]", Entity_Comment_Assistant.class));
        lay(news);
        // The same view instance proves the holder was rebound, so any visibility left over from
        // the co-shoot would show.
        assertTrue(row == news.getChildAt(0));   // the same row, laid again
        assertEquals("关注人更新连载", ((TextView) row.findViewById(R.id.friends_Name)).getText().toString());
        for (int id : new int[]{R.id.adaItem_pia_theatre_crl, R.id.friends_headImg, R.id.headImg_comennt1, R.id.img_more}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }
    }

    /**
     * Measures the list at exactly 1080 by 1920 and lays it out, so it creates and binds children
     * without a window.
     */
    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The maker's selfie, opened from their homepage's row in its player, as another user opens it. */
    private static Act_PlayImge play(long maker) throws Exception {
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        // The maker's id in the extras opens the maker's homepage while the signed-in user stays
        // the viewer.
        data.setUserID(maker);
        Act_Personal_HomePage page = Robolectric.buildActivity(Act_Personal_HomePage.class, new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        RecyclerView releases = page.findViewById(R.id.home_rec_release_List);
        // Exactly one release is expected: the selfie the maker released earlier.
        waitFor(() -> releases.getAdapter().getItemCount() == 1);
        row(releases, 0).performClick();
        waitFor(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(Act_PlayImge.class, Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
    }

    private static Act_PlayImge like(Act_PlayImge player) throws Exception {
        TextView like = player.findViewById(R.id.tv_share_video_liked);
        like.performClick();
        // Returns only once the like's label reads 赞.
        waitFor(() -> "赞".contentEquals(like.getText()));
        return player;
    }

    /** An assistant opened by the signed-in user, its list once it has rows. */
    private static RecyclerView assistant(Class<? extends Activity> kind) throws Exception {
        // Each call builds a new activity, so repeated calls give fresh lists rather than the
        // earlier adapter.
        RecyclerView list = Robolectric.buildActivity(kind, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get().findViewById(R.id.rec_play_list);
        // This waits for at least one row, so an assistant with no notices never returns a list.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** A list's row as its adapter binds it. */
    private static View row(RecyclerView list, int position) {
        // The holder matches the position's view type and is bound outside layout; each call
        // yields a new view.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row.itemView;
    }

    private static <T extends View> T ofType(View view, Class<T> type) {
        // Pre-order search: the view itself is checked before its children, and null means no
        // match.
        if (type.isInstance(view)) return type.cast(view);
        // A view that is not a ViewGroup makes the loop run zero times.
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
        // contentEquals compares characters, so styled text with the same characters also matches.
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
