package com.calnonor.app.ui.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.AvatarEventResponse;
import com.calnonor.app.datamodel.AvatarEventTemplateCustomResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddEventTemplateCustom;
import com.calnonor.app.networkutils.networkmodel.Network_AddRoleModules;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_CreateModellingRoom;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingJoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_PublishEvent;
import com.calnonor.app.networkutils.networkmodel.Network_QuickDialog;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Main;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Pia_Live_Room;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Invitation_Upperwheat;
import com.calnonor.app.ui.modelling.activity.Act_Invitation_Modelling_Friends;
import com.calnonor.app.ui.modelling.dialog.Dialog_LiveRoom_Replacement;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_EmojiList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Room_Scene_List;
import com.calnonor.app.ui.modelling.dialog.Dialog_Unity_Establish_LiveRoom;
import com.calnonor.app.ui.modelling.fragment.live.Fragment_Invitation_Modelling_Friends_Fons;
import com.calnonor.app.ui.modelling.fragment.live.Fragment_Invitation_Modelling_Friends_Look;
import com.calnonor.app.ui.piascript.netty.client.NettyClient;
import com.calnonor.app.ui.unity.room.activity.Act_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Live_InteractionList;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.script.AbsScriptChatLayout;
import com.tencent.qcloud.tim.uikit.script.GroupChatManagerScriptKit;
import com.tencent.qcloud.tim.uikit.script.InputScriptLayout;
import com.tencent.qcloud.tim.uikit.script.MessageScriptListAdapter;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The live tab of the main screen lists the party rooms the server holds, typed piaLive and avatarLive; a 3D room's row
 * opens that room, its seats and name in view, and the interview answers its scene's role published show until heard, its feedback in its bubble, in the first screen, when the engine reports it touched; a free
 * seat taken keeps the room's count and gives the scene the visitor's role with its look; the seated visitor's 换装 lists their role's suits,
 * and the one picked is the suit the room's scene shows them in when it is opened again, and in a room of their own they can pick it too; an action played from the rob camera
 * puts the visitor's role in the scene, and their larger card is seen whole, as is each seat's. The owner pulls an onlooker to a free seat (拉人), and the invited user takes it; the owner's
 * open room counts the onlooker and seats them as they come. A room made from the live tab (the scene list's AI创图 tab keeping Back and the tabs) opens with its free seats, and its lottery's number shows in its chat, in its first screen, which follows another user's draw; its owner's invite of
 * friends (Forward, 站内) names the room's type and each friend left ticked once, on 我的关注 and 我的粉丝; once its owner closes it, Home no longer lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyRoomListTest extends SignedInTestBase {

    @Test
    public void liveTabListsPiaAndAvatarRooms() throws Exception {
        login("13900037002");   // the room's maker, with a role
        Network_AddRole role = new Network_AddRole();
        role.setName("Host J37");
        Network_CreateModellingRoom create = new Network_CreateModellingRoom();   // as Act_Modelling_LiveRoom_List creates a room
        create.setRoomName("3D Room J37");
        long host = ((Entity_AddRole) post(role, Entity_AddRole.class)).getAvatarRoleId();
        create.setAvatarRoleId(host);
        long room = ((Entity_CreateModellingLiveRoom) post(create, Entity_CreateModellingLiveRoom.class)).getLiveRoom().getAvatarLiveRoomId();   // the room, with its free seats, its maker in it
        Network_AddEventTemplateCustom question = new Network_AddEventTemplateCustom();   // the maker's role answers a question and publishes it, as its dialogue tuning does
        question.setAvatarRoleId(host);
        question.setEventType(60);
        question.setTemplateCustomName("Favourite J37?");
        Network_QuickDialog answer = new Network_QuickDialog();
        answer.setAvatarRoleId(host);
        answer.setEventType(60);
        answer.setAvatarEventTemplateId(((AvatarEventTemplateCustomResponse) post(question, AvatarEventTemplateCustomResponse.class)).getAvatarEventTemplateCustomId());
        answer.setDialogContent("The sea");
        Network_PublishEvent publish = new Network_PublishEvent();
        publish.setAvatarEventId(((AvatarEventResponse) post(answer, AvatarEventResponse.class)).getAvatarEventId());
        post(publish, null);
        seed("/auth/V1.8.5/avatarEvent/addMyEventTemplate", "{\"avatarEventTemplateId\":37001,\"templateName\":\"Touched J37\",\"eventType\":70,\"subType\":0}");   // a trigger-feedback template
        Network_QuickDialog feedback = new Network_QuickDialog();   // the role's feedback to it, published, as its 触发反馈 page writes it
        feedback.setAvatarRoleId(host);
        feedback.setEventType(70);
        feedback.setAvatarEventTemplateId(37001L);
        feedback.setDialogContent("Not the hair!");
        publish.setAvatarEventId(((AvatarEventResponse) post(feedback, AvatarEventResponse.class)).getAvatarEventId());
        post(publish, null);
        login("13900037001");
        Network_AddRole visitor = new Network_AddRole();   // the role the visitor joins with
        visitor.setName("Visitor J37");
        long mine = ((Entity_AddRole) post(visitor, Entity_AddRole.class)).getAvatarRoleId();
        Network_ModifyRole look = new Network_ModifyRole();   // its look, as the role editor saves it
        look.setAvatarRoleId(mine);
        look.setRoleAvatarData("look-J37");
        post(look, null);
        for (int suit = 1; suit <= 2; suit++) {   // two suits of it, as the wardrobe's editor saves them
            Network_AddRoleModules wear = new Network_AddRoleModules();
            wear.setAvatarRoleId(mine);
            wear.setSuitType(suit);
            post(wear, null);
        }
        seed("/open/V1.8.4/homePage/addParty", "{\"roomId\":9370011,\"roomName\":\"Pia Room J37\",\"liveType\":\"piaLive\"}");
        Field client = NettyClient.class.getDeclaredField("nettyClient");   // the visitor's main screen opens its own push socket (342), not an earlier test's
        client.setAccessible(true);
        client.set(null, null);
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        main.findViewById(R.id.tv_mainHome_tabLiveRoom).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);   // a frame lays out the tab's pages
        RecyclerView rooms = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Pia_Live_Room.class.getSimpleName())
                .getView().findViewById(R.id.home_rec_pair_List);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return rooms.getAdapter().getItemCount() >= 3;   // two rooms and the banner slot
        });
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rooms.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rooms.getAdapter().getItemCount(); i++) {
            assertEquals(View.GONE, rooms.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.xBanner_fragHomepage).getVisibility());   // no empty banner frame in a card
            TextView name = rooms.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_roomName);
            if (name != null && "3D Room J37".contentEquals(name.getText())) rooms.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        Intent[] opened = new Intent[1];
        waitFor(() -> {   // the row joins the room, then opens it with the join's answer
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            if (next != null && Act_Unity_OrganizeTeam.class.getName().equals(next.getComponent().getClassName())) opened[0] = next;
            return opened[0] != null;
        });
        Act_Unity_OrganizeTeam team = Robolectric.buildActivity(Act_Unity_OrganizeTeam.class, opened[0]).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the room out
        assertTrue(team.findViewById(R.id.rec_unity_roleList).getGlobalVisibleRect(new Rect()));   // the seats are in view, over the 3D scene
        TextView roomName = team.findViewById(R.id.tv_modelling_live_roomName);
        waitFor(() -> "3D Room J37".contentEquals(roomName.getText()));   // filled once the engine reports its scene loaded, frames later
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the filled header out
        assertTrue(roomName.getGlobalVisibleRect(new Rect()));
        View events = team.findViewById(R.id.ll_dialog_dialog_ue_bg);   // the maker's role is in the scene: its published answers the visitor has not heard
        RecyclerView questions = team.findViewById(R.id.rec_clothing_list);
        waitFor(() -> events.getVisibility() == View.VISIBLE && questions.getAdapter() != null && questions.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder asked = questions.getAdapter().createViewHolder(questions, questions.getAdapter().getItemViewType(0));
        questions.getAdapter().bindViewHolder(asked, 0);
        assertEquals("Favourite J37?", ((TextView) asked.itemView.findViewById(R.id.tv_item_dialog_ue_content)).getText().toString());
        asked.itemView.performClick();   // visitInterviewEvent: the role says its answer
        TextView said = ReflectionHelpers.getField(team, "tv_ai_MessageContent");   // the room's bubble (each seat's row has one of that id too)
        waitFor(() -> "The sea".contentEquals(said.getText()));
        waitFor(() -> events.getVisibility() == View.GONE);   // heard: no longer unread
        for (String touch : new String[]{"3303", "3304"}) {   // the engine's touch of the scene's role, its head, then its body: its feedback in the bubble for 3.5 s
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertEquals("", said.getText().toString());
            Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"" + touch + "\",\"data\":\"\"}");
            waitFor(() -> "Not the hair!".contentEquals(said.getText()));
        }
        layAsPhone(team);   // the bubble in the room's first screen
        assertTrue(said.getGlobalVisibleRect(new Rect()) && ((View) ReflectionHelpers.getField(team, "img_ai_content")).getGlobalVisibleRect(new Rect()));

        RecyclerView seats = team.findViewById(R.id.rec_unity_roleList);
        seats.findViewHolderForAdapterPosition(0).itemView.performClick();   // robPlayer
        waitFor(() -> team.findViewById(R.id.img_rob_camera).getVisibility() == View.VISIBLE);   // seated
        assertEquals("2人围观", ((TextView) team.findViewById(R.id.tv_organize_teamNumber_onlookers)).getText().toString());   // the room's users, its maker and the visitor, as joining counted
        waitFor(() -> UnityPlayer.getSentMessages().stream().anyMatch(m -> String.valueOf(m[2]).startsWith("SynchronizationRoles")
                && m[2].contains("\\\"avatarRoleId\\\":\\\"" + mine + "\\\"") && m[2].contains("look-J37")));   // the scene gets the seated visitor's role with its look (findLiveRoomRoleData)
        team.findViewById(R.id.img_replacement).performClick();   // 换装: the suits of the role they sit with
        android.app.Dialog wardrobe = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_LiveRoom_Replacement).findFirst().get();
        RecyclerView suits = wardrobe.findViewById(R.id.rec_dialog_clothingList);
        waitFor(() -> suits.getAdapter().getItemCount() == 2);
        tapRow(suits, R.id.item_tv_clothingName, "私服").performClick();
        wardrobe.findViewById(R.id.img_dialog_define).performClick();   // modifySuit

        seed("/auth/V1.8.3/avatarChannel/addActionType", "{\"actionType\":1,\"typeName\":\"Pose\"}");   // the action catalogue
        seed("/auth/V1.8.3/avatarChannel/addAction", "{\"actionId\":9371,\"actionType\":1,\"flag\":1}");
        team.findViewById(R.id.img_rob_camera).performClick();   // the interaction list
        RecyclerView types = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Unity_Live_InteractionList).findFirst().get()
                .findViewById(R.id.rv_dialog_interaction_List);
        waitFor(() -> types.getAdapter().getItemCount() >= 1);   // Pose, after the types other classes of the run seeded
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 1200);
        types.findViewHolderForAdapterPosition(types.getAdapter().getItemCount() - 1).itemView.performClick();   // the type's actions pop up over it
        RecyclerView[] actions = new RecyclerView[1];
        waitFor(() -> (actions[0] = (RecyclerView) ((ShadowWindowManagerImpl) Shadow.extract(team.getSystemService(Context.WINDOW_SERVICE))).getViews().stream()
                .map(w -> w.findViewById(R.id.rec_unity_item)).filter(w -> w != null).findFirst().orElse(null)) != null);
        RecyclerView.ViewHolder action = actions[0].getAdapter().createViewHolder(actions[0], actions[0].getAdapter().getItemViewType(0));
        actions[0].getAdapter().bindViewHolder(action, 0);
        action.itemView.performClick();   // robScene: the action plays with the visitor's role in the scene
        waitFor(() -> !team.findViewById(R.id.img_rob_camera).isEnabled());   // answered: the camera waits out the countdown (whose view shows from the start)
        float dp = team.getResources().getDisplayMetrics().density;
        waitFor(() -> {   // push 342: the camera-holder's card grows; laid out at the window's size, it is seen whole in its row
            View window = team.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
            window.layout(0, 0, window.getWidth(), window.getHeight());
            return cardSeen(seats, 0).equals(new Point(Math.round(110 * dp), Math.round(83 * dp)));
        });
        assertEquals(new Point(Math.round(100 * dp), Math.round(75 * dp)), cardSeen(seats, 1));   // and the free seat's card
        Network_ModellingJoinLiveRoom again = new Network_ModellingJoinLiveRoom();   // as the room is joined again
        again.setAvatarLiveRoomId(room);
        again.setAvatarRoleId(mine);
        Entity_CreateModellingLiveRoom rejoined = (Entity_CreateModellingLiveRoom) post(again, Entity_CreateModellingLiveRoom.class);
        assertEquals(Long.valueOf(mine), rejoined.getLiveRoom().getSceneAvatarRoleId());
        int synced = UnityPlayer.getSentMessages().size();
        open(rejoined);   // the room opened again: its scene gets the visitor's role in the suit they changed to
        waitFor(() -> UnityPlayer.getSentMessages().subList(synced, UnityPlayer.getSentMessages().size()).stream()
                .anyMatch(m -> String.valueOf(m[2]).startsWith("SynchronizationRoles") && m[2].contains("\\\"suitType\\\":\\\"2\\\"")));
        Network_CreateModellingRoom own = new Network_CreateModellingRoom();   // a room of the visitor's own, where they sit with the same role
        own.setRoomName("Own Room J37");
        own.setAvatarRoleId(mine);
        open((Entity_CreateModellingLiveRoom) post(own, Entity_CreateModellingLiveRoom.class)).get().findViewById(R.id.img_replacement).performClick();   // 换装 there
        android.app.Dialog there = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_LiveRoom_Replacement && d.isShowing()).findFirst().get();
        RecyclerView ownSuits = there.findViewById(R.id.rec_dialog_clothingList);
        waitFor(() -> ownSuits.getAdapter().getItemCount() == 2);
        tapRow(ownSuits, R.id.item_tv_clothingName, "私服").performClick();   // the suit worn in the other room, not yet in this one
        there.findViewById(R.id.img_dialog_define).performClick();   // modifySuit
        assertFalse(there.isShowing());
    }

    @Test
    public void ownerPullsAnOnlookerToASeat() throws Exception {
        login("13900037003");   // the room's owner
        Network_AddRole role = new Network_AddRole();
        role.setName("Owner J37");
        Network_CreateModellingRoom create = new Network_CreateModellingRoom();
        create.setRoomName("Own Room J37");
        create.setAvatarRoleId(((Entity_AddRole) post(role, Entity_AddRole.class)).getAvatarRoleId());
        long room = ((Entity_CreateModellingLiveRoom) post(create, Entity_CreateModellingLiveRoom.class)).getLiveRoom().getAvatarLiveRoomId();   // the room, with its free seats, its maker in it
        String visitor = login("13900037004").getNickName();
        Network_AddRole visitorRole = new Network_AddRole();
        visitorRole.setName("Visitor J37");
        Network_ModellingJoinLiveRoom watch = new Network_ModellingJoinLiveRoom();
        watch.setAvatarLiveRoomId(room);
        watch.setAvatarRoleId(((Entity_AddRole) post(visitorRole, Entity_AddRole.class)).getAvatarRoleId());
        login("13900037003");   // the owner's device: its main screen (its push socket) and the open room
        Field client = NettyClient.class.getDeclaredField("nettyClient");   // each device's main screen opens its own push socket, not an earlier test's
        client.setAccessible(true);
        client.set(null, null);
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        Robolectric.buildActivity(Main_Home_Activity.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        ActivityController<Act_Unity_OrganizeTeam> owner = open(join(room));
        login("13900037004");
        Entity_CreateModellingLiveRoom visit = (Entity_CreateModellingLiveRoom) post(watch, Entity_CreateModellingLiveRoom.class);   // another user, watching on their device with their role
        TextView count = owner.get().findViewById(R.id.tv_organize_teamNumber_onlookers);
        waitFor(() -> "2人围观".contentEquals(count.getText()));   // the owner's open room counts them (push 303)
        login("13900037003");
        RecyclerView seats = owner.get().findViewById(R.id.rec_unity_roleList);
        seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        seats.layout(0, 0, 1080, 1920);
        seats.findViewHolderForAdapterPosition(0).itemView.performClick();   // the owner's choices for a free seat
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rv_selectDialog_itemList);
        tapRow(options, R.id.tv_selectionDialog_itemContent, "拉人").findViewById(R.id.rv_selectionDialog).performClick();
        android.app.Dialog pull = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.dialog_rec_pia_game_watch_list) != null).findFirst().get();
        RecyclerView people = pull.findViewById(R.id.dialog_rec_pia_game_watch_list);
        waitFor(() -> people.getAdapter().getItemCount() == 3);   // the room's users (selectOnlookerRoleList) and the footer
        tapRow(people, R.id.friends_Name, visitor).performClick();   // inviteUser
        waitFor(() -> !pull.isShowing());
        owner.pause().stop();   // the owner leaves the screen (a Unity room is left by ending the process)

        login("13900037004");   // the invited user's device
        Act_Unity_OrganizeTeam invited = open(visit).get();
        client.set(null, null);
        Robolectric.buildActivity(Main_Home_Activity.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_Live_Invitation_Upperwheat);   // push 332
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogPriNotify_agree).performClick();   // robInvitePlayer
        waitFor(() -> invited.findViewById(R.id.img_rob_camera).getVisibility() == View.VISIBLE);   // seated (robInvitePlayer answered)
        RecyclerView theirSeats = invited.findViewById(R.id.rec_unity_roleList);
        theirSeats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        theirSeats.layout(0, 0, 1080, 1920);
        assertEquals("Visitor J37", ((TextView) theirSeats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_roleName)).getText().toString());   // at once their seat shows them, not 等待加入
        waitFor(() -> {   // and so does the owner's open room (push 304)
            seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            seats.layout(0, 0, 1080, 1920);
            return "Visitor J37".contentEquals(((TextView) seats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_roleName)).getText());
        });
        assertEquals(visit.getLiveRoomUser().getAvatarLiveRoomUserId(), join(room).getPlayerList().get(0).getAvatarLiveRoomUserId());   // read again: their seat
    }

    @Test
    public void aRoomMadeFromTheLiveTabOpens() throws Exception {
        long maker = login("13900037005").getUserId(), friendC = login("13900037006").getUserId(), friendD = login("13900037007").getUserId(), fan = login("13900037008").getUserId();
        follow(maker);   // a fan of the maker, and the maker follows C, D and the fan (a homepage's follow button)
        login("13900037005");
        follow(friendC);
        follow(friendD);
        follow(fan);
        Network_AddRole role = new Network_AddRole();
        role.setName("Maker J37");
        post(role, Entity_AddRole.class);
        seed("/auth/V1.8.4/avatarLiveRoom/addPlace", "{\"avatarPlaceId\":93775,\"placeName\":\"Place J37\",\"roomType\":1,\"userId\":0}");   // an operator's scene
        seed("/open/V1.8.4/avatarLiveRoom/addRoomType", "{\"code\":1,\"msg\":\"Type J37\",\"userId\":0}");   // and room type (selectRoomTypeList's)
        ReflectionHelpers.setStaticField(GroupChatManagerScriptKit.class, "sInstance", null);   // a new process: the room's chat kit is made afresh, hearing the IM
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        main.findViewById(R.id.tv_mainHome_tabLiveRoom).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        main.findViewById(R.id.img_home_add).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Unity_Establish_LiveRoom));
        android.app.Dialog make = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Unity_Establish_LiveRoom).findFirst().get();
        ((TextView) make.findViewById(R.id.dialog_et_userName)).setText("Made Room J37");
        assertEquals("选地点 上传图片", ((TextView) make.findViewById(R.id.dialog_tv_Scene)).getHint() + " "
                + ((TextView) make.findViewById(R.id.dialog_tv_upload)).getHint());   // words before a room label is picked, and before a cover is uploaded
        make.findViewById(R.id.dialog_tv_Scene).performClick();   // the scene list
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Modelling_Live_Room_Scene_List));
        android.app.Dialog sceneList = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Modelling_Live_Room_Scene_List).findFirst().get();
        RecyclerView scenes = sceneList.findViewById(R.id.rv_posts_IPList), kinds = sceneList.findViewById(R.id.dialog_rec_event_Screen_Type);
        waitFor(() -> scenes.getAdapter() != null && scenes.getAdapter().getItemCount() == 1);
        tapRowReading(kinds, R.id.tv_item_typeName, "AI创图");   // keeps Back and the tabs, and 系统通用 shows its scenes again
        assertTrue(sceneList.findViewById(R.id.dialog_tv_back_grey).isShown() && kinds.isShown() && !scenes.isShown());
        tapRowReading(kinds, R.id.tv_item_typeName, "系统通用");
        assertTrue(onItsOwnGround(make) && onItsOwnGround(sceneList));   // the create dialog and its scene list: the Live tab's words don't show among theirs
        RecyclerView.ViewHolder scene = scenes.getAdapter().createViewHolder(scenes, scenes.getAdapter().getItemViewType(0));
        scenes.getAdapter().bindViewHolder(scene, 0);
        scene.itemView.performClick();
        make.findViewById(R.id.dialog_tv_CreateLiveRoom).performClick();   // createRoom
        Intent[] opened = new Intent[1];
        waitFor(() -> {
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            if (next != null && Act_Unity_OrganizeTeam.class.getName().equals(next.getComponent().getClassName())) opened[0] = next;
            return opened[0] != null;
        });
        Act_Unity_OrganizeTeam team = Robolectric.buildActivity(Act_Unity_OrganizeTeam.class, opened[0]).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(2, ((RecyclerView) team.findViewById(R.id.rec_unity_roleList)).getAdapter().getItemCount());   // its free seats
        assertEquals("1人围观", ((TextView) team.findViewById(R.id.tv_organize_teamNumber_onlookers)).getText().toString());   // its maker, in it
        waitFor(() -> team.findViewById(R.id.chat_layout) != null);   // its chat, once the engine has loaded the scene and the IM signed in
        team.findViewById(R.id.img_send_expression).performClick();   // 表情 › Lottery (avatarLiveRoom/lottery): the number drawn, told in the room's chat
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Modelling_Live_EmojiList).findFirst().get().findViewById(R.id.dialog_ll_lottery).performClick();
        RecyclerView chat = ((AbsScriptChatLayout) team.findViewById(R.id.chat_layout)).getMessageLayout();
        waitFor(() -> java.util.stream.IntStream.range(0, chat.getAdapter().getItemCount()).anyMatch(i -> {   // a row of it reads 摇号 and the number, 1 to 100
            RecyclerView.ViewHolder row = chat.getAdapter().createViewHolder(chat, chat.getAdapter().getItemViewType(i));
            chat.getAdapter().bindViewHolder(row, i);
            TextView drawn = row.itemView.findViewById(R.id.chat_time_tv);
            return drawn != null && drawn.getText().toString().matches("摇号([1-9]\\d?|100)");
        }));
        layAsPhone(team);   // that chat whole in the room's first screen
        Rect seen = new Rect();
        assertTrue(team.findViewById(R.id.empty_view_unity).getGlobalVisibleRect(seen) && seen.height() == team.findViewById(R.id.empty_view_unity).getHeight());
        team.findViewById(R.id.img_send_expression).performClick();   // a second draw: the chat's newest row
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Modelling_Live_EmojiList && d.isShowing()).findFirst().get().findViewById(R.id.dialog_ll_lottery).performClick();
        waitFor(() -> chat.getAdapter().getItemCount() == 3   // the list's loading row, the two draws, the newest sent (the chat then scrolls to it)
                && ((MessageScriptListAdapter) chat.getAdapter()).getItem(2).getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS);
        layAsPhone(team);   // the newest row whole in the box, nothing there that the code never shows
        View newest = chat.getLayoutManager().findViewByPosition(2);
        assertTrue(newest != null && newest.getGlobalVisibleRect(seen) && seen.height() == newest.getHeight() && !team.findViewById(R.id.voice_recording_view).isShown());
        InputScriptLayout input = ((AbsScriptChatLayout) team.findViewById(R.id.chat_layout)).getInputScriptLayout();
        assertFalse(input.getInputText().isShown() || input.findViewById(R.id.chat_voice_input).isShown());   // no input line nor extra controls in the chat until Input
        ((View) ReflectionHelpers.getField(team, "chat_message_input")).performClick();   // the room's Input (inputLineHide): its line shows, the field and Send in it
        assertTrue(input.getInputLine().isShown() && input.getInputText().getParent() == input.getInputLine() && input.findViewById(R.id.send_btn).getParent() == input.getInputLine());
        layAsPhone(team);   // the list, now shorter, keeps its newest row's end in view just above the line
        int[] row = new int[2], line = new int[2];
        newest.getLocationInWindow(row);
        input.getInputLine().getLocationInWindow(line);
        assertTrue(newest.getGlobalVisibleRect(seen) && seen.bottom == row[1] + newest.getHeight() && seen.bottom == line[1]);
        String me = V2TIMManager.getInstance().getLoginUser();   // another user's draw, as their chat sends it to the room's group, while the list rests at its end
        V2TIMManager.getInstance().login(String.valueOf(friendC), "sig-" + friendC, null);
        V2TIMManager.getMessageManager().sendMessage(MessageInfoUtil.buildCustomMessage("{\"type\":\"205\",\"isPersonal\":201,\"random\":7}").getTimMessage(), null,
                "avatarlive_" + ((Entity_CreateModellingLiveRoom) ReflectionHelpers.getField(team, "createModellingLiveRoom")).getLiveRoom().getAvatarLiveRoomId(), V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null);
        V2TIMManager.getInstance().login(me, "sig-" + me, null);
        waitFor(() -> chat.getAdapter().getItemCount() == 4);
        assertFalse(((MessageScriptListAdapter) chat.getAdapter()).getItem(3).isSelf());   // C's, not mine: on the others' side
        layAsPhone(team);   // the list follows it: the row's end in view just above the line, and no 条新消息
        View received = chat.getLayoutManager().findViewByPosition(3);
        received.getLocationInWindow(row);
        assertTrue(received.getGlobalVisibleRect(seen) && seen.bottom == row[1] + received.getHeight() && seen.bottom == line[1] && !team.findViewById(R.id.tv_new_Message).isShown());
        int sent = ShadowLog.getLogs().size();
        Act_Invitation_Modelling_Friends screen = invite(team, 1, Fragment_Invitation_Modelling_Friends_Look.class, "用户" + friendC, "用户" + friendC, "用户" + friendC, "用户" + friendD, "用户" + fan);   // 我的关注: C ticked, unticked, ticked again; D; the fan
        assertTrue(screen.getIntent().getStringExtra("piaName").contains("体验元宇宙Type J37派对"));   // the invite's text names the room's type
        tick(screen, 2, Fragment_Invitation_Modelling_Friends_Fons.class, "用户" + fan);   // and on 我的粉丝 the fan again: the tabs' picks go together
        send(screen);
        assertEquals("[" + friendC + "," + friendD + "," + fan + "]", invited(sent));   // C once, D, and the fan once
        sent = ShadowLog.getLogs().size();
        send(invite(team, 2, Fragment_Invitation_Modelling_Friends_Fons.class, "用户" + fan, "用户" + fan));   // 我的粉丝: the fan ticked, then unticked
        assertEquals("", invited(sent));   // nobody

        team.findViewById(R.id.img_organize_team_more).performClick();   // the owner's menu
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_selectDialog_itemList), R.id.tv_selectionDialog_itemContent, "关闭房间")
                .findViewById(R.id.rv_selectionDialog).performClick();   // closeLiveRoom
        waitFor(() -> ShadowProcess.wasKilled(android.os.Process.myPid()));   // closed: the room ends the app
        seed("/open/V1.8.4/homePage/addParty", "{\"roomId\":9370051,\"roomName\":\"Party J37\",\"liveType\":\"piaLive\"}");   // an operator's row, newer than the room
        Main_Home_Activity again = Robolectric.buildActivity(Main_Home_Activity.class,   // the app started again: Home lists the party rooms
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView listed = again.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Main.class.getSimpleName()).getView().findViewById(R.id.home_rec_pair_List);
        waitFor(() -> listed.getAdapter().getItemCount() > 0);
        assertEquals("Party J37", roomName(listed, 0));   // the newest row
        for (int i = 1; i < listed.getAdapter().getItemCount(); i++) assertNotEquals("Made Room J37", roomName(listed, i));   // the closed room is no longer listed
    }

    /** The size of the part of a seat's card that is in view. */
    private static Point cardSeen(RecyclerView seats, int position) {
        Rect seen = new Rect();
        return seats.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl_Lottie_bg).getGlobalVisibleRect(seen) ? new Point(seen.width(), seen.height()) : new Point();
    }

    private static void follow(long user) throws Exception {
        Network_IM_Follow_Request follow = new Network_IM_Follow_Request();
        follow.setUserId(user);
        follow.setFollowStatus(1);
        post(follow, null);
    }

    /** The room's Forward, 站内: the invite screen, with the rows named ticked on its tab. */
    private static Act_Invitation_Modelling_Friends invite(Act_Unity_OrganizeTeam team, int tab, Class<?> page, String... ticks) throws Exception {
        team.findViewById(R.id.img_organize_team_forward).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_gameFriends).performClick();
        Act_Invitation_Modelling_Friends screen = Robolectric.buildActivity(Act_Invitation_Modelling_Friends.class, Shadows.shadowOf(team).getNextStartedActivity()).setup().get();
        tick(screen, tab, page, ticks);
        return screen;
    }

    /** On the invite screen's tab (that page), the rows named ticked in turn. */
    private static void tick(Act_Invitation_Modelling_Friends screen, int tab, Class<?> page, String... ticks) throws Exception {
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.friends_viewPager)).setCurrentItem(tab, false);
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(page::isInstance));   // a frame lays the page out
        RecyclerView rows = screen.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get().getView().findViewById(R.id.home_room_recycleView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        for (String name : ticks) tapRow(rows, R.id.friends_Name, name).findViewById(R.id.look_check_box).performClick();
    }

    /** The invite screen's 邀请; it closes. */
    private static void send(Act_Invitation_Modelling_Friends screen) throws Exception {
        screen.findViewById(R.id.rl_invite_now).performClick();
        waitFor(screen::isFinishing);
    }

    /** The users the invites sent since the log's mark name (inviteIntoLiveRoom's invitedUserIdList), "" for none. */
    private static String invited(int mark) {
        return ShadowLog.getLogs().subList(mark, ShadowLog.getLogs().size()).stream().map(l -> l.msg).filter(m -> m.contains("上送json") && m.contains("invitedUserIdList"))
                .map(m -> m.replaceAll("(?s).*\"invitedUserIdList\":(\\[[^]]*]).*", "$1")).collect(java.util.stream.Collectors.joining());
    }

    private static String roomName(RecyclerView rooms, int position) {
        RecyclerView.ViewHolder row = rooms.getAdapter().createViewHolder(rooms, rooms.getAdapter().getItemViewType(position));
        rooms.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tv_item_roomName)).getText().toString();
    }

    private static Entity_CreateModellingLiveRoom join(long room) throws Exception {
        Network_ModellingJoinLiveRoom join = new Network_ModellingJoinLiveRoom();
        join.setAvatarLiveRoomId(room);
        return (Entity_CreateModellingLiveRoom) post(join, Entity_CreateModellingLiveRoom.class);
    }

    /** Opens the room as Fragment_Home_Subworld.InstanceGMEUnity does, with the join's answer. */
    private static ActivityController<Act_Unity_OrganizeTeam> open(Entity_CreateModellingLiveRoom data) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("avatarlive_" + data.getLiveRoom().getAvatarLiveRoomId());
        ActivityController<Act_Unity_OrganizeTeam> team = Robolectric.buildActivity(Act_Unity_OrganizeTeam.class, new Intent().putExtra("chatInfo", chatInfo)
                .putExtra("placeListBean", new MyPlaceListBean()).putExtra("createModellingLiveRoom", data).putExtra("loginUser", VCApplication.getInstance().getUserEntity())).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return team;
    }

    /** The row of the list whose text view reads text, bound as the list binds it. */
    private static View tapRow(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            TextView shown = row.itemView.findViewById(textId);
            if (shown != null && text.contentEquals(shown.getText())) return row.itemView;
        }
        throw new AssertionError("no row " + text);
    }
}
