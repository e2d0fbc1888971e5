package com.calnonor.app.ui.homedrama.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.ScriptNpc;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_AddSelfie;
import com.calnonor.app.networkutils.networkmodel.Network_DelScriptGame;
import com.calnonor.app.networkutils.networkmodel.Network_EndScriptGame;
import com.calnonor.app.networkutils.networkmodel.Network_Explore;
import com.calnonor.app.networkutils.networkmodel.Network_FindExploreGame;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.networkutils.networkmodel.Network_StartScriptGame;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.dialog.Share_Video_Dialog;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Works_Ai;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Works_Script;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Works_World;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My works, opened by the personal centre on the tab it names (玩过的创剧: each row only its own script's labels, and each game once when the tab comes back after a load-more), list the selfies saved with their role's name, and the AI videos among the memoirs; a selfie is shared as its picture; a selfie opens in the player, and one deleted there is gone when they open again. */
@RunWith(RobolectricTestRunner.class)
public class SelfieWorksTest extends SignedInTestBase {

    @Test
    public void opensOnTheRequestedTab() throws Exception {
        login("13900003501");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPostsType(2);
        Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(2, ((ViewPager) works.findViewById(R.id.mainTopicPosts_viewPager)).getCurrentItem());
        TabLayout tabs = works.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        assertEquals("世界事件", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());

        seed("/auth/V1.9.3/scriptGame/addScriptGame", "{\"avatarScriptId\":3501,\"scriptName\":\"Night Train\",\"costPower\":0,\"labels\":\"mystery,train\"}");
        seed("/auth/V1.9.3/scriptGame/addScriptGame", "{\"avatarScriptId\":3502,\"scriptName\":\"Quiet Pier\",\"costPower\":0}");   // one without labels
        play(3501L);
        carry.setPostsType(1);   // 玩过的创剧
        Act_Selfie_Works played = Robolectric.buildActivity(Act_Selfie_Works.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        View page = page(played, Fragment_Works_Script.class);
        RecyclerView rows = page.findViewById(R.id.home_rec_selfie_List);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layAsPhone(played);
        play(3502L);
        drag(page.findViewById(R.id.smart_fragHomepage), 360);   // a pull: Quiet Pier, the newest, is bound in the row that showed Night Train
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layAsPhone(played);
        assertEquals("Quiet Pier", ((TextView) rows.getChildAt(0).findViewById(R.id.item_tv_nameTitle)).getText().toString());
        assertEquals(0, ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rec_item_labelList)).getChildCount());   // and shows no labels (was mystery, train)

        for (int k = 0; k < 9; k++) play(3501L + k % 2);   // 11 games, one more than the list's page of 10
        SmartRefreshLayout pull = page.findViewById(R.id.smart_fragHomepage);
        waitFor(() -> pull.getState() == RefreshState.None);   // the last pull's header closed (it closes on the wall clock), so a drag is a new gesture
        drag(pull, 360);
        waitFor(() -> rows.getAdapter().getItemCount() == 10 && pull.getState() == RefreshState.None);
        rows.scrollToPosition(9);
        layAsPhone(played);
        drag(pull, -360);   // the end's load-more: page 2
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        TabLayout playedTabs = played.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        playedTabs.getTabAt(3).view.performClick();   // 回忆录, then back on 玩过的创剧
        ShadowLooper.idleMainLooper();
        playedTabs.getTabAt(1).view.performClick();
        waitFor(() -> rows.getAdapter().getItemCount() != 11);
        assertEquals(10, rows.getAdapter().getItemCount());   // page 1 again, each game once (was 12: page 2 appended again)
    }

    /** The page of my works that a fragment of that kind shows, once the screen holds it. */
    private static View page(Act_Selfie_Works works, Class<?> kind) throws InterruptedException {
        waitFor(() -> works.getSupportFragmentManager().getFragments().stream().anyMatch(kind::isInstance));
        return works.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get().getView();
    }

    /** A game of the script started, as its details' 开始 starts it, with the roles picked for npc1 and npc2 where given: its id. */
    private static long play(long script, ScriptNpc... npcs) throws Exception {
        Network_StartScriptGame start = new Network_StartScriptGame();
        start.setAvatarScriptId(script);
        start.setIsTest(0);
        if (npcs.length == 2) {
            start.setNpc1(npcs[0]);
            start.setNpc2(npcs[1]);
        }
        return Long.parseLong(String.valueOf(((Response_JsonModel) post(start, null)).getData()));
    }

    /** A played row's Delete, confirmed (确认), removes that game and the list reloads without it; another user's delete of it removes nothing. */
    @Test
    public void deletedPlayedGameLeavesTheList() throws Exception {
        login("13900003504");
        seed("/auth/V1.9.3/scriptGame/addScriptGame", "{\"avatarScriptId\":3504,\"scriptName\":\"Grey Mill\",\"costPower\":0}");
        Network_DelScriptGame other = new Network_DelScriptGame();   // the game, named by another user
        other.setAvatarScriptGameId(play(3504L));
        login("13900003505");
        post(other, null);
        login("13900003504");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPostsType(1);   // 玩过的创剧
        Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView rows = page(works, Fragment_Works_Script.class).findViewById(R.id.home_rec_selfie_List);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);   // still there
        layAsPhone(works);
        rows.getChildAt(0).findViewById(R.id.item_img_delete).performClick();
        shownDialog(General_ConfirmDialog.class).findViewById(R.id.customDialog_button_right).performClick();   // 确认
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    /** A script ended (剧本回忆) names in its 回忆录 row the roles its game was played with: the player's VC as the lead, the script's own role as the other. */
    @Test
    public void scriptMemoirNamesItsRoles() throws Exception {
        login("13900003507");
        seed("/auth/V1.9.3/scriptGame/addScriptGame", "{\"avatarScriptId\":3506,\"scriptName\":\"Salt Road\",\"costPower\":0,\"scriptRoleList\":["
                + "{\"npc\":1,\"isReplace\":1,\"roleList\":[{\"avatarScriptRoleId\":3506,\"roleName\":\"Conductor\",\"dialogType\":0}]},"
                + "{\"npc\":2,\"isReplace\":0,\"roleList\":[{\"avatarScriptRoleId\":3507,\"roleName\":\"Stranger\",\"dialogType\":3}]}]}");
        Network_AddRole add = new Network_AddRole();
        add.setName("Aster");
        ScriptNpc lead = new ScriptNpc(), other = new ScriptNpc();   // as the details' 开始 sends them: a VC picked (type 2), a script's role (1)
        lead.setId(((Entity_AddRole) post(add, Entity_AddRole.class)).getAvatarRoleId());
        lead.setType(2);
        other.setId(3507);
        other.setType(1);
        Network_EndScriptGame end = new Network_EndScriptGame();   // its end, as the branch dialog's Regeneration files it
        end.setAvatarScriptGameId(play(3506L, lead, other));
        post(end, null);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPostsType(3);   // 回忆录
        Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView rows = page(works, Fragment_Works_Ai.class).findViewById(R.id.home_rec_find_List);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layAsPhone(works);
        assertEquals("Aster & Stranger", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_item_findContent)).getText().toString());   // was empty
    }

    @Test
    public void deletedSelfieLeavesTheWorks() throws Exception {
        login("13900003502");
        Network_AddRole add = new Network_AddRole();
        add.setName("Aster");
        long role = ((Entity_AddRole) post(add, Entity_AddRole.class)).getAvatarRoleId();
        Network_AddSelfie older = new Network_AddSelfie();   // two selfies, as the app saves them
        older.setAvatarRoleId(role);
        older.setSelfieType(1);
        older.setDescription("older");
        post(older, null);
        Network_AddSelfie selfie = new Network_AddSelfie();
        selfie.setAvatarRoleId(role);
        selfie.setSelfieType(1);
        selfie.setDescription("selfie");
        post(selfie, null);
        Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class).setup().get();
        RecyclerView list = works.findViewById(R.id.home_rec_selfie_List);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Aster", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_findContent)).getText().toString());   // the selfie shows its role's name
        list.findViewHolderForAdapterPosition(0).itemView.performClick();   // the selfie, the newest, opens in the player
        waitFor(() -> Shadows.shadowOf(works).peekNextStartedActivity() != null);
        assertEquals(Act_PlayImge.class.getName(), Shadows.shadowOf(works).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_eventMore).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        Act_Selfie_Works again = Robolectric.buildActivity(Act_Selfie_Works.class).setup().get();
        RecyclerView listAgain = again.findViewById(R.id.home_rec_selfie_List);
        waitFor(() -> listAgain.getAdapter() != null && listAgain.getAdapter().getItemCount() > 0);
        assertEquals(1, listAgain.getAdapter().getItemCount());
    }

    @Test
    public void aiVideoIsAMemoirAndASelfieIsSharedAsItsPicture() throws Exception {
        login("13900003503");
        Network_AddRole add = new Network_AddRole();
        add.setName("Aster");
        long role = ((Entity_AddRole) post(add, Entity_AddRole.class)).getAvatarRoleId();
        Network_AddAiChatVideo video = new Network_AddAiChatVideo();   // an AI video and a selfie, as the AI chat and selfie screens save them
        video.setAvatarRoleId(role);
        video.setIntroduction("clip");
        video.setVideoUrl("http://127.0.0.1/oss/clip.mp4");
        post(video, null);
        Network_AddSelfie selfie = new Network_AddSelfie();
        selfie.setAvatarRoleId(role);
        selfie.setSelfieType(1);
        selfie.setSelfieUrl("http://127.0.0.1/oss/selfie.png");
        post(selfie, null);
        Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class).setup().get();
        RecyclerView list = works.findViewById(R.id.home_rec_selfie_List);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());   // the selfie list holds the selfie only
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_eventMore).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item_enjoyWorld).performClick();
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Share_Video_Dialog).findFirst().get().findViewById(R.id.share_qqFriends).performClick();   // shared to QQ: the picture is fetched first
        ShadowLooper.idleMainLooper();
        assertNotEquals("文件不存在", ShadowToast.getTextOfLatestToast());

        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPostsType(3);   // 回忆录
        Act_Selfie_Works memoirs = Robolectric.buildActivity(Act_Selfie_Works.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView found = memoirs.findViewById(R.id.home_rec_find_List);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 1920);
        assertEquals("clip", ((TextView) found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_description)).getText().toString());
    }

    /** 世界事件 and 回忆录 past a page (eleven explores ended): each lists the player's own, and after a load-more, a return to the tab lists each once. */
    @Test
    public void aReturnAfterALoadMoreListsEachOnce() throws Exception {
        login("13900003506");   // another player, who ends an explore first
        seed("/auth/V1.9.2/avatarAiWorld/addAiWorldExplore", "{\"avatarAiWorldExploreId\":3504,\"avatarAiWorldMapSubId\":3504,\"bizStatus\":1,\"exploreName\":\"Cave\",\"costAct\":0}");
        explored(1);
        login("13900003504");
        explored(11);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        for (int tab : new int[]{2, 3}) {
            carry.setPostsType(tab);   // my works, at 世界事件, then at 回忆录
            Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
            TabLayout tabs = works.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
            View page = page(works, tab == 2 ? Fragment_Works_World.class : Fragment_Works_Ai.class);
            RecyclerView rows = page.findViewById(R.id.home_rec_find_List);
            waitFor(() -> rows.getAdapter().getItemCount() == 10);
            for (int k = 0; k < 12 && rows.getAdapter().getItemCount() == 10; k++) {   // down to the list's end: page 2
                layAsPhone(works);
                drag(page.findViewById(R.id.smart_fragHomepage), -400);
                ShadowLooper.idleMainLooper();
            }
            int more = rows.getAdapter().getItemCount();
            assertEquals(11, more);   // the player's own (世界事件 was 12: the other player's explore too)
            tabs.getTabAt(1).select();   // 玩过的创剧, and back
            ShadowLooper.idleMainLooper();
            tabs.getTabAt(tab).select();
            waitFor(() -> rows.getAdapter().getItemCount() != more);
            assertEquals(10, rows.getAdapter().getItemCount());   // page 1 again (was page 2 appended again: 12 for 11)
        }
    }

    /** A world game of a new role of the signed-in player, and that many of its explores started and ended as its screen does: a world event and a memoir each. */
    private static void explored(int explores) throws Exception {
        Network_AddRole add = new Network_AddRole();
        add.setName("Aster");
        Network_JoinAiWorldG join = new Network_JoinAiWorldG();   // a world game of the player's role
        join.setAvatarAiWorldId(3504L);
        join.setAvatarRoleId(((Entity_AddRole) post(add, Entity_AddRole.class)).getAvatarRoleId());
        long game = Long.parseLong(String.valueOf(((Response_JsonModel) post(join, null)).getData()));
        for (int i = 0; i < explores; i++) {   // each explore of the game started and ended as its screen does: a world event and a memoir
            Network_Explore explore = new Network_Explore();
            explore.setAvatarAiWorldGameId(game);
            explore.setAvatarAiWorldExploreId(3504L);
            Network_FindExploreGame end = new Network_FindExploreGame();
            end.setAvatarAiWorldExploreGameId(Long.parseLong(String.valueOf(((Response_JsonModel) post(explore, null)).getData())));
            post(end, null);
        }
    }
}
