package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AcceptDubbingInvited_Request;
import com.calnonor.app.networkutils.networkmodel.Network_AddDubbingVoice_Request;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Interaction_AddEventVideo_Request;
import com.calnonor.app.networkutils.networkmodel.Network_InviteDubVoice_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_QueryVideoDubVoiceByExId_Request;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_CreatorPage;
import com.calnonor.app.ui.interaction.dubbing.activity.Act_Dubbing_InvitationDetails;
import com.calnonor.app.ui.interaction.dubbing.activity.Act_Dubbing_Operation;
import com.calnonor.app.ui.interaction.dubbing.activity.Act_InviteDubbing_MyFriend;
import com.calnonor.app.ui.interaction.dubbing.activity.Act_Interaction_InviteDubbing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The maker can invite once a video is chosen; the maker's friends (users who follow each other) are offered to be invited; a dubbing invitation sent for two
 * videos reaches the invited user's invitation list; accepting one there marks it accepted and opens the dubbing,
 * refusing the other marks only that one refused. Once the accepted one is dubbed, the maker's video picker tells it.
 * An accepted invitation the maker cancels on the creator page is no longer shown there as accepted. The dubbing screen shows the video's
 * line to read and what its record button does, and offers no take to delete or play before one is recorded. The picker's rows and the
 * invitations name each video's event.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDubbingInvitationTest extends SignedInTestBase {

    @Test
    public void invitedUserAcceptsOneVideoAndRefusesTheOther() throws Exception {
        long invitee = login("13900062001").getUserId();
        Network_Login_Response makerLogin = login("13900062002");
        long maker = makerLogin.getUserId();
        follow(invitee, maker);
        login("13900062001");
        follow(maker, invitee);   // they follow each other: friends
        login("13900062002");
        for (int i = 1; i <= 2; i++) {   // the maker's videos, as the release screen sends them after the recording, each of an operators' event
            seed("/auth/V1.5.10/interaction/addEvent", "{\"interactionEventId\":" + (620 + i) + ",\"gameGroup\":2,\"isLeaf\":1,\"isActive\":1,\"interactionEventShortName\":\"表白62" + i + "\"}");
            Network_Interaction_AddEventVideo_Request release = new Network_Interaction_AddEventVideo_Request();
            release.setInteractionEventId(620 + i);
            release.setItemName("J62");
            release.setFileUrl("http://" + System.getProperty("LocalServer") + "/oss/j62" + i + ".mp4");
            release.setScriptContent("[{\"lines\":\"J62 line " + i + "\",\"action\":\"\",\"aside\":\"\"}]");   // the video's lines, as the release screen writes them
            post(release, null);
        }
        Act_Interaction_InviteDubbing pick = Robolectric.buildActivity(Act_Interaction_InviteDubbing.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView videos = pick.findViewById(R.id.rv_invitedDubbing_list);
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();   // a frame lays the picker out at the window's size
        assertEquals(videos.getChildAt(0).getTop(), videos.getChildAt(1).getTop());   // side by side, in the two columns the covers are sized for
        for (int i = 0; i < 2; i++) {
            View cover = videos.getChildAt(i).findViewById(R.id.img_invitedDubbing_item_cover);
            Rect seen = new Rect();
            assertTrue(cover.getGlobalVisibleRect(seen) && seen.width() == cover.getWidth());   // each video's cover seen across
            assertEquals("# 表白62" + (2 - i), label(videos.getChildAt(i).findViewById(R.id.rv_invitedDubbing_item_events)));   // and its event's name, newest first
        }
        assertFalse(pick.findViewById(R.id.tv_invitedDubbing_invite).isEnabled());   // invite stays off until a video is chosen
        pick.findViewById(R.id.ll_invitedDubbing_totalCheck).performClick();
        assertTrue(pick.findViewById(R.id.tv_invitedDubbing_invite).isEnabled());
        pick.findViewById(R.id.tv_invitedDubbing_invite).performClick();   // the chosen videos go to the friend list
        Intent chosen = Shadows.shadowOf(pick).getNextStartedActivity();
        List<Long> exIds = new ArrayList<>();   // the maker's two videos, newest first, by the id an invitation names
        for (Entity_InteractionVideo video : ((BaseIntent_CarryData) chosen.getParcelableExtra("INTENT_MODEL")).getTempInteractionVideos()) exIds.add(video.getInteractionVideoExId());
        assertEquals(2, exIds.size());
        Activity friends = Robolectric.buildActivity(Act_InviteDubbing_MyFriend.class, chosen).setup().get();
        RecyclerView friendRows = friends.findViewById(R.id.rv_invitedMyFriend_list);
        waitFor(() -> friendRows.getAdapter().getItemCount() == 1);   // the invitee is the maker's friend
        RecyclerView.ViewHolder friendRow = friendRows.getAdapter().createViewHolder(friendRows, friendRows.getAdapter().getItemViewType(0));
        friendRows.getAdapter().bindViewHolder(friendRow, 0);
        assertEquals("", ((TextView) friendRow.itemView.findViewById(R.id.adaItem_inviteDubbing_describe)).getText().toString());   // no remark given
        Network_InviteDubVoice_Request invite = new Network_InviteDubVoice_Request();   // as the friend list's invite dialog sends it
        invite.setDubUserId(invitee);
        invite.setInteractionVideoExIdList(Arrays.asList(exIds.get(1), exIds.get(0)));
        post(invite, null);

        login("13900062001");
        Act_MyDubbingInvitation list = Robolectric.buildActivity(Act_MyDubbingInvitation.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_myDubbingInvitation_List);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertFalse(list.findViewById(R.id.nsv_myDubbingInvitation_empty).isShown());   // the list has the screen

        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("# 表白622", label(rows.getChildAt(0).findViewById(R.id.rv_dubbingInvited_item_events)));   // which video each invitation is
        Activity details = open(list, rows, 0, makerLogin.getNickName());   // the maker's name, as their video names its creator
        details.findViewById(R.id.tv_invitationDetail_mainDubbing).performClick();   // accept
        waitFor(() -> {
            Intent next = Shadows.shadowOf(details).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(Act_Dubbing_Operation.class.getName());
        });
        assertEquals(View.GONE, details.findViewById(R.id.tv_titleBar_rightText).getVisibility());   // accepted (200): no "不想配" left
        Activity recording = Robolectric.buildActivity(Act_Dubbing_Operation.class, Shadows.shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("J62 line 2", ((TextView) recording.findViewById(R.id.tv_dubbingOperation_prompter)).getText().toString());   // the line to read
        assertEquals("长按开始录制", ((TextView) recording.findViewById(R.id.tv_dubbingOperation_dubbingTips)).getText().toString());   // what the record button does
        assertFalse(recording.findViewById(R.id.ll_dubbingOperation_dubbingDel).isShown() || recording.findViewById(R.id.img_dubbingOperation_voicePlay).isShown());   // no take to delete or play yet

        Activity other = open(list, rows, 1, makerLogin.getNickName());
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_titleBar_rightText).getVisibility());   // still open (100)
        other.findViewById(R.id.tv_titleBar_rightText).performClick();   // 不想配
        View dubbing = other.findViewById(R.id.tv_invitationDetail_mainDubbing);
        waitFor(() -> dubbing.getVisibility() == View.GONE);   // refused (400)

        Network_QueryVideoDubVoiceByExId_Request accepted = new Network_QueryVideoDubVoiceByExId_Request();
        accepted.setInteractionVideoExId(exIds.get(1));
        Network_AddDubbingVoice_Request dub = new Network_AddDubbingVoice_Request();   // as the details' submit sends the recorded dub
        dub.setDubUserId(invitee);
        dub.setDubVoiceId(((Entity_InteractionVideo) post(accepted, Entity_InteractionVideo.class)).getDubVoiceResponse().getDubVoiceId());
        post(dub, null);
        login("13900062002");
        Activity picker = Robolectric.buildActivity(Act_Interaction_InviteDubbing.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView picked = picker.findViewById(R.id.rv_invitedDubbing_list);
        waitFor(() -> picked.getAdapter().getItemCount() == 2);
        picked.measure(1080, 1920);
        picked.layout(0, 0, 1080, 1920);
        assertEquals("已完成配音", ((TextView) picked.getChildAt(1).findViewById(R.id.tv_invitedDubbing_item_dubbingType)).getText().toString());   // the first made
    }

    @Test
    public void makerCancelsAnAcceptedInvitation() throws Exception {
        long invitee = login("13900062011").getUserId();
        long maker = login("13900062012").getUserId();
        seed("/auth/V1.6.4/interaction/addCreatorVideo", "{\"interactionVideoExId\":62111,\"interactionEventId\":621,\"itemName\":\"J62\",\"creatorUserId\":" + maker + ",\"verifyStatus\":200}");   // passed by the operators
        Network_InviteDubVoice_Request invite = new Network_InviteDubVoice_Request();
        invite.setDubUserId(invitee);
        invite.setInteractionVideoExIdList(Arrays.asList(62111L));
        post(invite, null);
        login("13900062011");
        Network_QueryVideoDubVoiceByExId_Request invited = new Network_QueryVideoDubVoiceByExId_Request();
        invited.setInteractionVideoExId(62111L);
        Network_AcceptDubbingInvited_Request accept = new Network_AcceptDubbingInvited_Request();   // as the invitation's details accept it
        accept.setDubVoiceId(((Entity_InteractionVideo) post(invited, Entity_InteractionVideo.class)).getDubVoiceResponse().getDubVoiceId());
        post(accept, null);

        login("13900062012");
        Activity page = Robolectric.buildActivity(Act_Interaction_CreatorPage.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView videos = page.findViewById(R.id.rv_PlanAB_Story_List);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 1);
        videos.measure(1080, 1920);
        videos.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, videos.getChildAt(0).findViewById(R.id.adaItem_interactionVideo_dubInfoLayout).getVisibility());   // 已接收邀请
        videos.getChildAt(0).findViewById(R.id.adaItem_interactionVideo_dubCancel).performClick();
        waitFor(() -> {   // the page reloads its videos after the cancel
            videos.measure(1080, 1920);
            videos.layout(0, 0, 1080, 1920);
            return videos.getChildAt(0).findViewById(R.id.adaItem_interactionVideo_dubInfoLayout).getVisibility() == View.GONE;
        });
        assertFalse(videos.getChildAt(0).findViewById(R.id.adaItem_interactionVideo_dubCancel).isShown());   // and its Dub cancel with it
    }

    @Test
    public void refusedInvitationReadsRefused() throws Exception {
        long invitee = login("13900062021").getUserId();
        Network_Login_Response makerLogin = login("13900062022");
        long maker = makerLogin.getUserId();
        seed("/auth/V1.6.4/interaction/addCreatorVideo", "{\"interactionVideoExId\":62121,\"interactionEventId\":621,\"itemName\":\"J62\",\"creatorUserId\":" + maker + "}");
        Network_InviteDubVoice_Request invite = new Network_InviteDubVoice_Request();
        invite.setDubUserId(invitee);
        invite.setInteractionVideoExIdList(Arrays.asList(62121L));
        post(invite, null);

        login("13900062021");
        Act_MyDubbingInvitation list = Robolectric.buildActivity(Act_MyDubbingInvitation.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_myDubbingInvitation_List);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        Activity details = open(list, rows, 0, makerLogin.getNickName());
        details.findViewById(R.id.tv_titleBar_rightText).performClick();   // 不想配
        waitFor(() -> details.findViewById(R.id.tv_invitationDetail_mainDubbing).getVisibility() == View.GONE);

        Act_MyDubbingInvitation again = Robolectric.buildActivity(Act_MyDubbingInvitation.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView reread = again.findViewById(R.id.rv_myDubbingInvitation_List);
        waitFor(() -> reread.getAdapter() != null && reread.getAdapter().getItemCount() == 1);
        reread.measure(1080, 1920);
        reread.layout(0, 0, 1080, 1920);
        assertEquals("已拒绝", ((TextView) reread.getChildAt(0).findViewById(R.id.img_dubbingInvited_item_dubbingType)).getText().toString());
    }

    /** With eleven friends, the friend list's load-more shows the eleventh; leaving the list and coming back lists each friend once. */
    @Test
    public void aReturnAfterALoadMoreListsEachFriendOnce() throws Exception {
        List<Long> friends = new ArrayList<>();
        for (int i = 1; i <= 11; i++) friends.add(login("139000620" + (30 + i)).getUserId());
        long maker = login("13900062030").getUserId();
        for (long friend : friends) {   // each follows the maker and is followed back
            follow(maker, friend);
            follow(friend, maker);
        }
        BaseIntent_CarryData chosen = new BaseIntent_CarryData();
        Entity_InteractionVideo video = new Entity_InteractionVideo();
        video.setInteractionVideoExId(62030L);
        chosen.setTempInteractionVideos(new ArrayList<>(Arrays.asList(video)));
        ActivityController<Act_InviteDubbing_MyFriend> screen = Robolectric.buildActivity(Act_InviteDubbing_MyFriend.class,
                new Intent().putExtra("INTENT_MODEL", chosen)).setup();
        RecyclerView rows = screen.get().findViewById(R.id.rv_invitedMyFriend_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        for (int k = 0; k < 12 && rows.getAdapter().getItemCount() == 10; k++) {   // down to the list's end: page 2
            layAsPhone(screen.get());
            drag(screen.get().findViewById(R.id.smart_invitedMyFriend), -400);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(11, rows.getAdapter().getItemCount());
        screen.pause().stop().restart().start().resume();   // away and back
        waitFor(() -> rows.getAdapter().getItemCount() != 11);
        assertEquals(10, rows.getAdapter().getItemCount());   // page 1 again (was page 2 appended again: 12 for 11)
    }

    private static void follow(long user, long follower) throws Exception {   // as a homepage's follow button sends it
        Network_IM_Follow_Request follow = new Network_IM_Follow_Request();
        follow.setUserId(user);
        follow.setFollowUserId(follower);
        follow.setFollowStatus(1);
        post(follow, null);
    }

    /** A video's first event label, as its row lists them. */
    private static String label(RecyclerView events) {
        RecyclerView.ViewHolder label = events.getAdapter().createViewHolder(events, events.getAdapter().getItemViewType(0));
        events.getAdapter().bindViewHolder(label, 0);
        return ((TextView) label.itemView.findViewById(R.id.tv_interaction_inviteddubbing_item_label)).getText().toString();
    }

    /** The details of a row of the invitation list, once its dub record is loaded with its maker's name. */
    private static Activity open(Activity list, RecyclerView rows, int row, String maker) throws Exception {
        rows.getChildAt(row).findViewById(R.id.CRRL_dubbingInvited_item).performClick();
        Activity details = Robolectric.buildActivity(Act_Dubbing_InvitationDetails.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        TextView creator = details.findViewById(R.id.tv_invitationDetail_nickName);
        waitFor(() -> maker.contentEquals(creator.getText()));
        return details;
    }
}
