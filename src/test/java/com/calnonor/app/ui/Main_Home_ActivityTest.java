package com.calnonor.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.net.Uri;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.ui.homedrama.activity.Act_Unity_Start_Script;
import com.calnonor.app.ui.unity.room.activity.Act_Unity_OrganizeTeam;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import java.util.concurrent.atomic.AtomicReference;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_CreateModellingRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingLottery;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.piascript.netty.client.NettyClient;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Main;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The Home tab (its AI host avatars, its party rooms page by page, a visitor's tap on a player's room, which opens with its name and count, and a seat taken there by a user with no role) and the Me tab of the main screen, opened as the entrance opens it. */
@RunWith(RobolectricTestRunner.class)
public class Main_Home_ActivityTest extends SignedInTestBase {

    @After
    public void forgetConsent() {
        SharedPreferenceUtil.removeData("PrivacyNotify");
        SharedPreferenceUtil.removeData("VCOSER_FIRSTSTARTUP");
    }

    @Test
    public void homeTabShowsThenJumpEventSwitchesToMeTab() throws Exception {
        // The main screen opens only after consent, when the application has initialised.
        SharedPreferenceUtil.putBoolean("PrivacyNotify", true);
        VCApplication.getInstance().create();
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Intent intent = new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData());
        Main_Home_Activity activity = Robolectric.buildActivity(Main_Home_Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Main.class.getSimpleName());
        assertNotNull(home);
        assertTrue(home.isVisible() && home.getView().isShown());

        IntentJumpEvent jump = new IntentJumpEvent();
        jump.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
        EventBus.getDefault().post(jump);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Fragment me = activity.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
        assertTrue(me != null && me.isVisible() && me.getView().isShown());
        assertTrue(home.isHidden());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void homeTabHostAvatarsOpenTheVCsOpenedToAiChat() throws Exception {
        long hidden = 0;
        for (int i = 1; i <= 4; i++) {   // three users open their VC to AI chat (role data), a fourth keeps its VC private
            login("1390008000" + i);
            Network_AddRole made = new Network_AddRole();
            made.setName("主播" + i);
            hidden = ((Entity_AddRole) post(made, Entity_AddRole.class)).getAvatarRoleId();
            if (i == 4) break;
            Network_ModifyRole open = new Network_ModifyRole();
            open.setAvatarRoleId(hidden);
            open.setPublicAi(1);
            post(open, null);
        }
        login("13900080005");
        for (int i = 1; i <= 2; i++) {   // two recommended VCs: the cards of Home's banner
            seed("/open/V1.8.8/avatar/addFirstPageRecommendRole", "{\"avatarRoleId\":" + (8000 + i) + ",\"roleName\":\"推荐VC" + i + "\",\"label\":\"推荐\"}");
        }
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        int[] heads = {R.id.img_roleHead, R.id.img_roleHead2, R.id.img_roleHead3};
        waitFor(() -> main.findViewById(R.id.img_roleHead3) != null && ((ImageView) main.findViewById(R.id.img_roleHead3)).getDrawable() != null);   // the three hosts' pictures show
        Set<Long> opened = new HashSet<>();
        for (int head : heads) {
            main.findViewById(head).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(Act_Friends_Modelling_Home.class.getName(), started.getComponent().getClassName());
            long roleId = ((BaseIntent_CarryData) started.getParcelableExtra("INTENT_MODEL")).getSelectFriendList().getAvatarRoleId();
            assertNotEquals(hidden, roleId);
            opened.add(roleId);
        }
        assertEquals(3, opened.size());   // three hosts, each its own VC
        ViewPager banner = main.findViewById(R.id.mainTop_ai_viewPager).findViewById(R.id.bannerView);   // 推荐's banner, Home at its top
        waitFor(() -> banner.getAdapter().getCount() == 2);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays it out at the window's size
        for (int id : new int[]{R.id.ll_roleData_bg, R.id.img_item_message, R.id.img_homo_top_item_right}) {
            assertTrue(wholly(banner.findViewById(id)));   // the card's role data, message and next page's arrow
        }
        assertTrue(wholly(main.findViewById(R.id.img_roleHead3)));   // and the hosts under it, in the window
        int[] words = {R.id.label_img_roleHead, R.id.label_img_roleHead2, R.id.label_img_roleHead3};
        for (int i = 0; i < heads.length; i++) {
            assertTrue(drawnClearOf(main.findViewById(heads[i]), main.findViewById(words[i])));   // each host's picture seen beside its word
        }
    }

    /** Whether the whole view is seen in the window. */
    private static boolean wholly(View v) {
        Rect seen = new Rect();
        return v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight() && seen.width() == v.getWidth();
    }

    @Test
    public void homeTabListsThePartyRoomsPageByPage() throws Exception {
        for (int i = 1; i <= 11; i++) {   // players open rooms: a pia room (as the free-room page sets up my live room), then 3D rooms (as the live tab creates one)
            login("139000801" + (10 + i));
            Network_ModifyLiveRoom pia = new Network_ModifyLiveRoom();
            Network_CreateModellingRoom room = new Network_CreateModellingRoom();
            pia.setRoomName("J08 Room " + i);
            room.setRoomName("J08 Room " + i);
            post(i == 1 ? pia : room, null);
        }
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever; frames run only when the clock moves
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Main.class.getSimpleName());
        RecyclerView rooms = home.getView().findViewById(R.id.home_rec_pair_List);
        waitFor(() -> rooms.getAdapter().getItemCount() == 10);   // page 1 (selectPartyList), as the tab opens
        assertEquals("J08 Room 11", roomName(rooms, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the page out
        View area = home.getView().findViewById(R.id.vl_pairRoomBg);   // the rooms' area, which the tab shows while there are rooms, holds them
        assertTrue(rooms.isShown() && rooms.getHeight() > 0 && area.getHeight() >= rooms.getHeight());
        View content = home.getView();   // a finger drags Home up, half its height at a time, to its end and once more: the next page
        int[] at = new int[2];
        content.getLocationInWindow(at);
        int x = at[0] + content.getWidth() / 2, top = at[1] + content.getHeight() / 4, bottom = at[1] + content.getHeight() * 3 / 4;
        for (int drag = 0; drag < 40 && rooms.getAdapter().getItemCount() == 10; drag++) {
            for (int y = bottom, action = MotionEvent.ACTION_DOWN; y >= top; y -= 20, action = MotionEvent.ACTION_MOVE) {
                main.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            }
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, top, 0));
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        waitFor(() -> rooms.getAdapter().getItemCount() > 10);
        assertEquals("J08 Room 1", roomName(rooms, 10));   // the newest first: page 2 holds the pia room
        assertEquals("J08 Room 11", roomName(rooms, 0));   // added below page 1
    }

    /** A browser link to a 3D room (type 4) or to a memoir (type 10), handed on by the launcher, opens the room and the memoir as their chat cards open them. */
    @Test
    public void roomAndMemoirLinksOpenTheirScreens() throws Exception {
        login("13900002091");
        Network_AddRole made = new Network_AddRole();
        made.setName("Linker J02");
        Entity_AddRole role = (Entity_AddRole) post(made, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);   // the Me tab's role card selects it
        Network_CreateModellingRoom create = new Network_CreateModellingRoom();
        create.setRoomName("Linked J02");
        create.setAvatarRoleId(role.getAvatarRoleId());
        long room = ((Entity_CreateModellingLiveRoom) post(create, Entity_CreateModellingLiveRoom.class)).getLiveRoom().getAvatarLiveRoomId();
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
        ShadowEnvironment.addExternalDir("sdcard0");   // all files access granted, as the memoir card asks it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        String[] links = {"type=4&avatarLiveRoomId=" + room, "type=10&avatarMemoirsId=2091&avatarScriptGameId=2092&scriptName=Night J02"};
        Class<?>[] opens = {Act_Unity_OrganizeTeam.class, Act_Unity_Start_Script.class};
        AtomicReference<Intent> next = new AtomicReference<>();
        for (int i = 0; i < 2; i++) {
            Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.share.example/htm/share.htm?" + links[i]))).setup().get();
            next.set(null);
            waitFor(() -> next.get() != null || next.compareAndSet(null, shadowOf(entrance).getNextStartedActivity()) && next.get() != null);
            Activity home = Robolectric.buildActivity(Main_Home_Activity.class, next.getAndSet(null)).setup().get();
            waitFor(() -> next.get() != null || next.compareAndSet(null, shadowOf(home).getNextStartedActivity()) && next.get() != null);
            assertEquals(opens[i].getName(), next.get().getComponent().getClassName());
        }
        assertEquals(2091, ((BaseIntent_CarryData) next.get().getParcelableExtra("INTENT_MODEL")).getSubjectId());   // the memoir, by its id
    }

    @Test
    public void aVisitorsTapOnAPlayersRoomOpensIt() throws Exception {
        login("13900080201");   // a player opens a 3D room, as the live tab creates one, and throws its lottery (ChatUnityRoomFragment)
        Network_CreateModellingRoom create = new Network_CreateModellingRoom();
        create.setRoomName("J08 Visitor Room");
        Entity_CreateModellingLiveRoom room = (Entity_CreateModellingLiveRoom) post(create, Entity_CreateModellingLiveRoom.class);
        Network_ModellingLottery lottery = new Network_ModellingLottery();
        lottery.setAvatarLiveRoomUserId(room.getLiveRoomUser().getAvatarLiveRoomUserId());
        post(lottery, null);
        VCApplication.getInstance().saveUserEntity(null);   // a phone nobody signed in on
        SharedPreferenceUtil.clearUserCache();
        ReflectionHelpers.setStaticField(NettyClient.class, "nettyClient", null);   // its push socket, on its uuid (the row opens it), not an earlier test's
        ShadowChoreographer.setPaused(true);
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Main.class.getSimpleName());
        RecyclerView rooms = home.getView().findViewById(R.id.home_rec_pair_List);
        waitFor(() -> rooms.getAdapter().getItemCount() > 0);
        assertEquals("J08 Visitor Room", roomName(rooms, 0));   // the newest row: the room, not its lottery
        RecyclerView.ViewHolder row = rooms.getAdapter().createViewHolder(rooms, rooms.getAdapter().getItemViewType(0));
        rooms.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();   // the visitor join (joinLiveRoomByVisitor)
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_Unity_OrganizeTeam.class.getName(), opened.getComponent().getClassName());
        assertEquals("avatarlive_" + room.getLiveRoom().getAvatarLiveRoomId(), ((ChatInfo) opened.getSerializableExtra("chatInfo")).getId());
        Act_Unity_OrganizeTeam team = Robolectric.buildActivity(Act_Unity_OrganizeTeam.class, opened).setup().get();   // the visitor's room, by the id the join gives them
        waitFor(() -> "J08 Visitor Room".contentEquals(((TextView) team.findViewById(R.id.tv_modelling_live_roomName)).getText()));   // once its scene is loaded
        assertEquals("2人围观", ((TextView) team.findViewById(R.id.tv_organize_teamNumber_onlookers)).getText().toString());   // the player and the visitor
        login("13900080202");   // a user signed in with no role picked taps it: the member join (joinLiveRoom, avatarRoleId 0)
        SharedPreferenceUtil.clearAddRole();
        Main_Home_Activity member = Robolectric.buildActivity(Main_Home_Activity.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView listed = member.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Main.class.getSimpleName()).getView().findViewById(R.id.home_rec_pair_List);
        waitFor(() -> listed.getAdapter().getItemCount() > 0);
        bound(listed, 0).itemView.performClick();
        waitFor(() -> shadowOf(member).peekNextStartedActivity() != null);
        RecyclerView seats = Robolectric.buildActivity(Act_Unity_OrganizeTeam.class, shadowOf(member).getNextStartedActivity()).setup().get().findViewById(R.id.rec_unity_roleList);
        bound(seats, 0).itemView.performClick();   // a free seat: taken; the room's screens seat them (push 304) and read each holder's role data (getRoleData), theirs with no role's sex
        RecyclerView watched = team.findViewById(R.id.rec_unity_roleList);
        waitFor(() -> ((TextView) bound(watched, 0).itemView.findViewById(R.id.tv_item_roleName)).length() == 0);   // the visitor's screen too: seated, no role's name
    }

    private static String roomName(RecyclerView rooms, int position) {
        RecyclerView.ViewHolder row = rooms.getAdapter().createViewHolder(rooms, rooms.getAdapter().getItemViewType(position));
        rooms.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.tv_item_roomName)).getText().toString();
    }
}
