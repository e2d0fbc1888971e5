package com.calnonor.app.ui.gameplay.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.AiWorldInstanceList;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceEffectEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceStateEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldOnHookInfoResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskAllResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskComplateRequest;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeRequest;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Map_Explore_Select_Vc;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_MotorResults;
import com.calnonor.app.ui.homedrama.activity.Act_Selfie_Works;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Works_Ai;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_EventEffect;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.shop.Dialog_Shop_Success;
import com.calnonor.app.networkutils.networkmodel.Network_AddProtector;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorldInstance;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorldTask;
import com.calnonor.app.networkutils.networkmodel.Network_EditDramaDialog;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFriendsGiveGift;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldEditDrama;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.ui.fragment.share.Fragment_Invitation_Event_Friends_Look;
import com.calnonor.app.ui.unity.Act_Unity_MapExplore_DialogUe;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.utils.DialogUtil;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.google.android.material.tabs.TabLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A scene, opened as the world home's map slot opens it, joins the scene and shows the player's familiarity with
 * it (a new game's action power full, each start, an explore's or a story's, spending its part's cost; a start with too little opens the
 * action-power dialog, which counts a stamina potion bought in the shop its 去商店 opens, and uses it: 100 action power, up to the game's
 * most, and the start goes on;
 * and its game's own tasks: a done one claimed, marked 已领取 and paid, in that game only; a story task's story, the one its
 * world task names, whose 开始 plays its lines, each spoken by its speaker, to its end, which completes the task (and opens the task
 * it unlocks, 未解锁 till then and still in another's game, whose details list its name, words, goals and prizes), whose 电量 its end's
 * 领取 adds to the world home's power, and is listed in the world home's 回忆录 under 剧情, from where it replays); a hook started there
 * shows as the player's bubble, and
 * that bubble tells who does it where and ends it, and its 邀请 sends a followed friend a card whose words, tapped, open the hook's scene in
 * the friend's own game of that world; the story played there shows as a bubble too, which opens it again. A 挑战 task's
 * copy is played to the end its rate tells, and bubbled there.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneDetailsTest extends SignedInTestBase {

    @Test
    public void sceneShowsItsFamiliarityAndEndsAStartedHook() throws Exception {
        login("13900042009");   // the world's author: a story with its NPC1, its lines, and the story task naming it, as the world editor's screens write them
        seed("/auth/V1.9.2/aiWorldGame/addAiWorldRoleG", "{\"avatarAiWorldId\":7001,\"avatarAiWorldRoleId\":7202,\"defaultRoleName\":\"Guard\",\"sex\":10}");   // the operator's world role
        Network_SelectAiWorldEditDrama story = new Network_SelectAiWorldEditDrama();
        story.setOpFlag(1);
        story.setAvatarAiWorldMapSubId(8001L);
        story.setDramaName("The old tale");
        story.setDescription("The elder remembers");
        long tale = ((AvatarAiWorldDramaResponse) post(story, AvatarAiWorldDramaResponse.class)).getAvatarAiWorldDramaId();
        Network_SelectAiWorldEditDrama npc = new Network_SelectAiWorldEditDrama();
        npc.setOpFlag(2);
        npc.setAvatarAiWorldDramaId(tale);
        npc.setNpc1(7202L);
        post(npc, null);
        long pre = 0;
        for (String said : new String[]{"0:The river rose.", "3:I saw it from the wall."}) {   // 我, then NPC1
            Network_EditDramaDialog line = new Network_EditDramaDialog();
            line.setOpFlag(1);
            line.setAvatarAiWorldDramaId(tale);
            line.setPreDialogId(pre);
            line.setParentDialogId(0L);
            line.setDialogType(Integer.parseInt(said.substring(0, 1)));
            line.setDialogContent(said.substring(2));
            pre = ((AvatarAiWorldDramaDialogResponse) post(line, AvatarAiWorldDramaDialogResponse.class)).getAvatarAiWorldDialogId();
        }
        Network_EditAiWorldTask storyTask = new Network_EditAiWorldTask();
        storyTask.setOpFlag(1);
        storyTask.setAvatarAiWorldMapSubId(8001L);
        storyTask.setTaskName("Talk to the elder");
        storyTask.setTaskType(2);
        AvatarAiWorldTaskComplateRequest heard = new AvatarAiWorldTaskComplateRequest();
        heard.setOpFlag(1);
        heard.setComplateType(1);   // 完成指定剧情
        heard.setCompleteNum(1);
        heard.setRelationId(tale);
        storyTask.getTaskCompleteList().add(heard);
        AvatarAiWorldTaskPrizeRequest charge = new AvatarAiWorldTaskPrizeRequest();
        charge.setOpFlag(1);
        charge.setPrizeType(4);   // 5 电量
        charge.setPrizeNum(5);
        storyTask.getTaskPrizeList().add(charge);
        long worldTask = ((AvatarAiWorldTaskAllResponse) post(storyTask, AvatarAiWorldTaskAllResponse.class)).getAvatarAiWorldTaskId();
        Network_EditAiWorldTask wellTask = new Network_EditAiWorldTask();   // a 综合任务 with a goal and a prize, unlocked by the story task
        wellTask.setOpFlag(1);
        wellTask.setAvatarAiWorldMapSubId(8001L);
        wellTask.setTaskName("Find the well");
        wellTask.setDescription("Water for the camp");
        wellTask.setTaskType(1);
        wellTask.setPreTaskId(worldTask);
        AvatarAiWorldTaskComplateRequest goal = new AvatarAiWorldTaskComplateRequest();
        goal.setOpFlag(1);
        goal.setComplateType(3);   // 得到剧情道具 ×2
        goal.setCompleteNum(2);
        goal.setRelationId(0L);
        wellTask.getTaskCompleteList().add(goal);
        AvatarAiWorldTaskPrizeRequest coins = new AvatarAiWorldTaskPrizeRequest();
        coins.setOpFlag(1);
        coins.setPrizeType(1);   // 30 金币
        coins.setPrizeNum(30);
        wellTask.getTaskPrizeList().add(coins);
        long well = ((AvatarAiWorldTaskAllResponse) post(wellTask, AvatarAiWorldTaskAllResponse.class)).getAvatarAiWorldTaskId();
        long friend = login("13900042004").getUserId();
        long me = login("13900042001").getUserId();
        Network_IM_Follow_Request follow = new Network_IM_Follow_Request();   // the player follows the friend (我的关注)
        follow.setUserId(friend);
        follow.setFollowUserId(me);
        follow.setFollowStatus(1);
        post(follow, null);
        seed("/auth/V1.9.2/aiWorldGame/addMapSubG", "{\"avatarAiWorldMapSubId\":8001,\"subName\":\"Forest\",\"isLock\":0,\"exp\":30}");
        seed("/auth/V1.9.2/aiWorldGame/addTaskG", "{\"avatarAiWorldId\":7001,\"avatarAiWorldTaskGameId\":9301,\"avatarAiWorldTaskId\":" + well + ",\"avatarAiWorldMapSubId\":8001,\"isLock\":0,\"bizStatus\":0}");   // the operator's missions of world 7001: to do, done, a story
        seed("/auth/V1.9.2/aiWorldGame/addTaskG", "{\"avatarAiWorldId\":7001,\"avatarAiWorldTaskGameId\":9302,\"avatarAiWorldTaskId\":9402,\"avatarAiWorldMapSubId\":8001,\"taskName\":\"Mend the nets\",\"description\":\"Help the fishers\","
                + "\"taskType\":1,\"isLock\":0,\"bizStatus\":1,\"prizeList\":[{\"avatarAiWorldTaskId\":9402,\"prizeType\":1,\"prizeNum\":20}]}");
        seed("/auth/V1.9.2/aiWorldGame/addTaskG", "{\"avatarAiWorldId\":7001,\"avatarAiWorldTaskGameId\":9303,\"avatarAiWorldTaskId\":" + worldTask + ",\"avatarAiWorldMapSubId\":8001,\"taskName\":\"Talk to the elder\",\"taskType\":2,\"isLock\":0,\"bizStatus\":0}");   // its prize the world task's
        Act_SceneDetails scene = scene();
        TextView familiarity = scene.findViewById(R.id.tv_familiarity);
        waitFor(() -> "熟悉度30%".contentEquals(familiarity.getText()));
        waitFor(() -> "30".contentEquals(((TextView) scene.findViewById(R.id.tv_Action_power)).getText()));   // a new game's action power: full

        assertEquals("未解锁", ((TextView) task(scene, "Find the well").findViewById(R.id.dialog_item_tv_Task_clickContent)).getText().toString());   // the scene's tasks: its unlock task, the story's, is to do
        task(scene, "Mend the nets").performClick();   // the done one: 领取
        tap("领取");   // its button's word, where a person taps
        waitFor(() -> shownWith(R.id.dialog_tv_Click) == null);   // claimed: the details close
        View claimed = task(scene, "Mend the nets");
        assertEquals("已领取", ((TextView) claimed.findViewById(R.id.dialog_item_tv_Task_clickContent)).getText().toString());
        claimed.performClick();
        waitFor(() -> shownWith(R.id.dialog_tv_Received) != null && shownWith(R.id.dialog_tv_Received).getVisibility() == View.VISIBLE);   // its details: received
        assertEquals("已领取", ((TextView) shownWith(R.id.dialog_tv_Received)).getText().toString());
        Network_selectCapitalByUserId_Request capital = new Network_selectCapitalByUserId_Request();
        capital.setUserId(me);
        assertEquals(20, JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(capital, null)).getData())).getIntValue("coinNum"));   // its prize, paid
        seed("/auth/V1.9.2/avatarAiWorld/addAiWorldExplore", "{\"avatarAiWorldExploreId\":9003,\"avatarAiWorldMapSubId\":8001,\"bizStatus\":1,\"exploreName\":\"Cave\",\"costAct\":25}");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        end(explore(scene, 0, "Cave"));   // an explore, ended before the story: its 25 action power spent
        Activity played = story(scene);   // the story task opens its story, and its 开始 plays the story's lines
        assertEquals("Aster", ((TextView) played.findViewById(R.id.tv_unity_MessageName)).getText().toString());   // a line of 我: the player's role
        played.findViewById(R.id.img_unity_MessageContentBg).performClick();
        waitFor(() -> "I saw it from the wall.".contentEquals(((TextView) played.findViewById(R.id.tv_unity_MessageContent)).getText()));
        assertEquals("Guard", ((TextView) played.findViewById(R.id.tv_unity_MessageName)).getText().toString());   // NPC1's line: the story's NPC, the world's Guard
        assertEquals(View.VISIBLE, played.findViewById(R.id.img_previous_sentence).getVisibility());   // and the line before it can be gone back to
        played.findViewById(R.id.img_unity_MessageContentBg).performClick();   // past the last line: the story's end
        waitFor(() -> "Aster完成了主线剧情The old tale".contentEquals(String.valueOf(text(R.id.dialog_tv_TitleName))));
        assertEquals("已完成", String.valueOf(text(R.id.dialog_tv_target_state)));
        assertEquals("领取", String.valueOf(text(R.id.dialog_tv_storyEndContent)));   // its button, before the claim
        assertEquals("领取奖励", ((TextView) task(scene, "Talk to the elder").findViewById(R.id.dialog_item_tv_Task_clickContent)).getText().toString());   // its task, done
        task(scene, "Find the well").performClick();   // which opens the task it unlocks: its details, its goal and prize
        waitFor(() -> "Find the well".contentEquals(String.valueOf(text(R.id.dialog_tv_TaskName))));
        assertEquals("Water for the camp", String.valueOf(text(R.id.dialog_tv_TaskIntroduce)));
        RecyclerView goals = (RecyclerView) shown(R.id.rec_dialog_TaskContentList), prizes = (RecyclerView) shown(R.id.dialog_rec_TaskTaskRewardList);
        waitFor(() -> laidOut(goals).getChildCount() == 1);
        assertEquals("得到剧情道具 2 30", ((TextView) goals.getChildAt(0).findViewById(R.id.tv_dialog_TaskContent)).getText() + " "
                + ((TextView) laidOut(prizes).getChildAt(0).findViewById(R.id.dialog_item_tv_rewardNumber)).getText());
        Act_SceneDetails back = Robolectric.buildActivity(Act_SceneDetails.class, scene.getIntent()).setup().get();   // the scene as the person comes back: the story's 5 spent too
        waitFor(() -> "0".contentEquals(((TextView) back.findViewById(R.id.tv_Action_power)).getText()));
        task(back, "Talk to the elder").performClick();   // too little to start again: the action-power dialog, its first choice reading what it does
        tap("开始");
        assertEquals("使用行动力道具", ((TextView) shown(R.id.dialog_tv_use_yellow)).getText().toString());
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"diamondNum\":10}");
        seed("/auth/V1.7.4/mall/addProduct", "{\"productId\":0,\"productCategoryId\":11,\"customProductName\":\"体力药剂\",\"diamondSalePrice\":10,\"productPropModelList\":[{\"propId\":3614}]}");   // the potion it counts, among the shop's consumables
        shown(R.id.dialog_tv_use_blue).performClick();   // 去商店, where the potion is bought
        waitFor(() -> Shadows.shadowOf(back).peekNextStartedActivity() != null);
        Activity shop = Robolectric.buildActivity(Act_Modelling_Shop_Main.class, Shadows.shadowOf(back).getNextStartedActivity()).setup().get();
        RecyclerView goods = shop.findViewById(R.id.rv_shopMain_itemList);
        waitFor(() -> laidOut(goods).getChildCount() > 0);
        goods.getChildAt(0).findViewById(R.id.layout_shopItemList).performClick();
        shown(R.id.dialog_shopPurchase_payDiamondsLayout).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Shop_Success && d.isShowing()));   // bought
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        back.findViewById(R.id.img_add_action_icon).performClick();   // 充能
        waitFor(() -> "1".contentEquals(String.valueOf(text(R.id.dialog_tv_total))));   // the potion held
        shown(R.id.dialog_tv_use_yellow).performClick();   // used: 100 action power, up to the game's 30
        waitFor(() -> "30".contentEquals(((TextView) back.findViewById(R.id.tv_Action_power)).getText()));
        assertEquals("已恢复100点行动力", ShadowToast.getTextOfLatestToast());
        Activity again = story(back);   // and the story starts: played again to its end, whose 领取 claims the task's prizes, once
        for (int i = 0; i < 2; i++) again.findViewById(R.id.img_unity_MessageContentBg).performClick();
        shown(R.id.dialog_img_storyEndClickBg).performClick();
        waitFor(() -> shownWith(R.id.dialog_img_storyEndClickBg) == null);
        assertEquals("已领取", ((TextView) task(scene, "Talk to the elder").findViewById(R.id.dialog_item_tv_Task_clickContent)).getText().toString());
        AvatarAiWorldGResponse world = new AvatarAiWorldGResponse();
        world.setAvatarAiWorldId(7001L);
        BaseIntent_CarryData home = new BaseIntent_CarryData();
        home.setAvatarAiWorldGResponse(world);
        home.setPiaDramaId(((BaseIntent_CarryData) scene.getIntent().getParcelableExtra("INTENT_MODEL")).getPiaDramaId());   // its game
        Act_Game_HomePage homePage = Robolectric.buildActivity(Act_Game_HomePage.class, new Intent().putExtra("INTENT_MODEL", home)).setup().get();
        TextView power = homePage.findViewById(R.id.tv_powerNumber);
        waitFor(() -> "5".contentEquals(power.getText()));   // the world home's power: its 电量
        homePage.findViewById(R.id.ll_map_stateBg).performClick();   // its State: the state chart of the game's role, before any copy
        waitFor(() -> "Aster".contentEquals(String.valueOf(text(R.id.dialog_tv_vcName))));
        assertEquals("Little Aster", String.valueOf(text(R.id.dialog_tv_vcNickName)));   // its nickname
        String place = String.valueOf(text(R.id.dialog_tv_worldRanking));   // its place among the world's games (热力值, the world's charts' rank)
        assertTrue(place, place.matches("No\\.\\d+"));
        View radar = shownWith(R.id.dialog_rvBg);   // its radar as wide as the chart and as tall, room for its five states' words; no abnormal state, and it says so
        waitFor(() -> radar.getWidth() > 0);
        assertTrue(radar.getWidth() == ((View) radar.getParent()).getWidth() && radar.getHeight() >= radar.getWidth());
        assertEquals("暂无异常状态", String.valueOf(text(R.id.dialog_tvStateNo)));
        homePage.findViewById(R.id.ll_moreBg).performClick();   // 更多 › 回忆录: the ended story, the newest first; under 剧情 (in the filter's drop-down) alone, and a tap replays it
        homePage.findViewById(R.id.ll_memory_recordBg).performClick();
        RecyclerView kept = (RecyclerView) shown(R.id.dialog_rec_memory_recordList);
        waitFor(() -> kept.getAdapter().getItemCount() == 2);
        assertEquals("The old tale", ((TextView) laidOut(kept).getChildAt(0).findViewById(R.id.dialog_item_memoryTitle)).getText().toString());
        TextView stories = (TextView) shown(R.id.dialog_tv_Ll_no_view);
        assertTrue(!stories.isShown() && "全部".contentEquals(text(R.id.dialog_tv_story)));
        shown(R.id.dialog_tv_story).performClick();
        assertTrue(stories.isShown() && "剧情".contentEquals(stories.getText()));
        stories.performClick();
        waitFor(() -> kept.getAdapter().getItemCount() == 1);
        View row = laidOut(kept).getChildAt(0);
        assertEquals("The old tale Forest", ((TextView) row.findViewById(R.id.dialog_item_memoryTitle)).getText() + " " + ((TextView) row.findViewById(R.id.dialog_tv_PlaceName)).getText());
        row.performClick();
        waitFor(() -> Shadows.shadowOf(homePage).peekNextStartedActivity() != null);
        BaseIntent_CarryData replayed = Shadows.shadowOf(homePage).getNextStartedActivity().getParcelableExtra("INTENT_MODEL");
        assertEquals("The river rose.", replayed.getAvatarAiWorldDialogResponseList().get(0).getDialogList().get(0).getDialogContent());
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();

        scene.findViewById(R.id.img_instruct).performClick();
        ((TextView) shown(R.id.edit_MapSubNameCopy)).setText("Gather herbs");
        shown(R.id.img_start_clickBg).performClick();
        TextView bubble = scene.findViewById(R.id.tv_stateTitle1);
        waitFor(() -> "Gather herbs".contentEquals(bubble.getText()));   // the player's own bubble: the hook it does
        assertEquals("The old tale", ((TextView) scene.findViewById(R.id.tv_stateTitle2)).getText().toString());   // and the story played here, whose bubble opens it again once the hook ends

        scene.findViewById(R.id.img_message_bubble_bg1).performClick();
        waitFor(() -> shownWith(R.id.dialog_tv_title) != null && "[Aster]正在[Forest]里[Gather herbs]".contentEquals(((TextView) shownWith(R.id.dialog_tv_title)).getText()));   // who does what where
        V2TIMManager.getInstance().login(String.valueOf(me), "sig-" + me, null);
        shownWith(R.id.dialog_tv_title).getRootView().findViewById(R.id.img_start_clickBg).performClick();   // 邀请 › 站内 › 我的关注: the friend ticked and asked to help
        shown(R.id.share_gameFriends).performClick();
        waitFor(() -> Shadows.shadowOf(scene).peekNextStartedActivity() != null);
        Activity invite = Robolectric.buildActivity(Act_InviteAssist_Hook.class, Shadows.shadowOf(scene).getNextStartedActivity()).setup().get();
        ((TabLayout) invite.findViewById(R.id.friends_tabLayout)).getTabAt(1).select();
        Fragment follows = ((FragmentActivity) invite).getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Invitation_Event_Friends_Look).findFirst().get();
        RecyclerView followed = follows.getView().findViewById(R.id.home_room_recycleView);
        waitFor(() -> laidOut(followed).getChildCount() == 2);   // the friend, and the list's foot
        followed.getChildAt(0).findViewById(R.id.look_check_box).performClick();
        invite.findViewById(R.id.rl_invite_now).performClick();
        shown(R.id.dialog_tv_terminationAction).performClick();   // end the action
        waitFor(() -> shownWith(R.id.dialog_tv_terminationAction) != null);
        shown(R.id.dialog_tv_terminationAction).performClick();   // its results: end
        ImageView ended = scene.findViewById(R.id.img_bubble_bg1);
        waitFor(() -> Shadows.shadowOf(ended.getDrawable()).getCreatedFromResId() == R.drawable.end_hook_bubble_bg);
        scene.findViewById(R.id.img_message_bubble_bg2).performClick();
        waitFor(() -> "The old tale".contentEquals(String.valueOf(text(R.id.dialog_tv_StoryName))));

        login("13900042004");   // another player's game of the world, its role Reed: its own tasks, the done one still to claim
        Act_SceneDetails other = scene(7001L, 8001L, "Reed");
        assertEquals("领取奖励", ((TextView) task(other, "Mend the nets").findViewById(R.id.dialog_item_tv_Task_clickContent)).getText().toString());
        assertEquals("前往", ((TextView) task(other, "Talk to the elder").findViewById(R.id.dialog_item_tv_Task_clickContent)).getText().toString());
        assertEquals("未解锁", ((TextView) task(other, "Find the well").findViewById(R.id.dialog_item_tv_Task_clickContent)).getText().toString());
        other.findViewById(R.id.ll_map_stateBg).performClick();   // its State: as much 热力值 as the player's game, joined after it, the next place
        int no = Integer.parseInt(place.substring(3)) + 1;
        waitFor(() -> ("No." + no).contentEquals(String.valueOf(text(R.id.dialog_tv_worldRanking))));
        shown(R.id.dialog_tv_worldRankingContent).performClick();   // its World ranking content: the world's games in that order, the player's then Reed at No.N, 热力值 0, the last
        TextView first = (TextView) shown(R.id.dialog_tv_NameNo1);
        waitFor(() -> first.length() > 0);
        List<String> ranked = new ArrayList<>();
        for (int slot : new int[]{R.id.dialog_tv_NameNo1, R.id.dialog_tv_NameNo2, R.id.dialog_tv_NameNo3}) ranked.add(String.valueOf(text(slot)));
        RecyclerView charts = laidOut((RecyclerView) shown(R.id.dialog_rec_chartsList));
        for (int i = 3; i < charts.getChildCount(); i++) ranked.add(((TextView) charts.getChildAt(i).findViewById(R.id.item_tv_chartsName)).getText().toString());
        assertEquals("Aster Reed " + no + " 热力值：0", ranked.get(no - 2) + " " + ranked.get(no - 1) + " " + charts.getAdapter().getItemCount() + " " + text(R.id.dialog_tv_heat_valueNo1));
        View ranking = ((android.view.ViewGroup) first.getRootView().findViewById(android.R.id.content)).getChildAt(0);   // its layout, on the window its code makes transparent, draws its own background over the chart
        assertTrue(ranking.getBackground() != null && ranking.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();

        V2TIMManager.getInstance().login(String.valueOf(friend), "sig-" + friend, null);   // the friend's chat with the player: the invite card, tapped, opens the hook's scene in the friend's own game
        ChatInfo with = new ChatInfo();
        with.setType(1);
        with.setId(String.valueOf(me));
        Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("chatInfo", with)).setup().get();
        waitFor(() -> chat.findViewById(R.id.tv_title) != null && chat.findViewById(R.id.tv_title).getWidth() > 0);
        ArrayList<View> chip = new ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText(chip, "rl_item", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(chip.isEmpty());   // the card shows its words and picture, no word of its box
        touch(chat.findViewById(R.id.tv_title));   // a finger on the card's words
        waitFor(() -> Shadows.shadowOf(chat).peekNextStartedActivity() != null);
        Intent opened = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(Act_SceneDetails.class.getName(), opened.getComponent().getClassName());
        BaseIntent_CarryData helping = opened.getParcelableExtra("INTENT_MODEL");
        assertEquals(8001L, (long) helping.getAiWorldMapSubGResponse().getAvatarAiWorldMapSubId());
        assertEquals(7001L, helping.getAvatarWorldId());
        assertEquals(((BaseIntent_CarryData) other.getIntent().getParcelableExtra("INTENT_MODEL")).getPiaDramaId(), helping.getPiaDramaId());
        other.findViewById(R.id.ll_friendsBg).performClick();   // 我的守护 › 添加守护, with no other VC and no friend: each list says so
        waitFor(() -> Shadows.shadowOf(other).peekNextStartedActivity() != null);
        Robolectric.buildActivity(Act_MyGuard.class, Shadows.shadowOf(other).getNextStartedActivity()).setup().get().findViewById(R.id.ll_guard_settings).performClick();
        waitFor(() -> shownWith(R.id.tv_no_Friends) != null && shownWith(R.id.tv_no_Friends).isShown() && shownWith(R.id.tv_no_Vc).isShown());
        assertEquals("暂无其他VC 暂无好友VC", text(R.id.tv_no_Vc) + " " + text(R.id.tv_no_Friends));
    }

    /**
     * A 挑战 task's copy, as the world editor writes it (NPC1 the world's Guard; 60 off its rate while the player's 体能 is below 3; a fail's
     * effect: 体能 +3), shows in the task's copy dialog with its rate, and its 开始 plays the AI's lines, each by its speaker (the engine told the Guard as NPC 1), to the end
     * the rate tells: at 40% it fails, in its fail words; played again, the fail's 体能 meets the condition (100%) and it completes, which
     * claims its task and pays its prize, its helper (a friend's VC, the game's guard, picked by Add) speaking and named in the end. The
     * guards are picked on 我的守护 (a friend's two VCs and the player's other one, each given a gift of 50: the affection a guard needs), shown
     * in its slots when it opens again, where the friend's reads as a guard already. The scene, opened again, shows the copy among its
     * bubbles, and the bubble opens it.
     */
    @Test
    public void aChallengeTasksCopyEndsAsItsRateTells() throws Exception {
        login("13900042011");   // the author
        Network_EditAiWorldInstance cave = new Network_EditAiWorldInstance();
        cave.setOpFlag(1);
        cave.setAvatarAiWorldMapSubId(8042L);
        cave.setInstanceName("Sea cave");
        cave.setDescription("A crab guards it.");
        cave.setAiPrompt("Fight in the dark.");
        cave.setWinPrompt("The crab runs.");
        cave.setFailPrompt("The tide wins.");
        cave.setNpc1(7242L);
        AvatarAiWorldInstanceStateEditRequest fit = new AvatarAiWorldInstanceStateEditRequest();
        fit.setOpFlag(1);
        fit.setStateType(1);   // 体能 3, weight 60
        fit.setThreshold(3);
        fit.setCurrentWeight(60);
        cave.getInstanceStateList().add(fit);
        AvatarAiWorldInstanceEffectEditRequest worn = new AvatarAiWorldInstanceEffectEditRequest();
        worn.setOpFlag(1);
        worn.setEffectType(2);   // 失败: 体能 +3
        worn.setEffectId(1);
        worn.setEffectValue(3);
        cave.getInstanceEffectList().add(worn);
        long copy = ((AiWorldInstanceList) post(cave, AiWorldInstanceList.class)).getAvatarAiWorldInstanceId();
        Network_EditAiWorldTask crab = new Network_EditAiWorldTask();
        crab.setOpFlag(1);
        crab.setAvatarAiWorldMapSubId(8042L);
        crab.setTaskName("Beat the crab");
        crab.setTaskType(3);
        AvatarAiWorldTaskComplateRequest won = new AvatarAiWorldTaskComplateRequest();
        won.setOpFlag(1);
        won.setComplateType(2);   // 完成指定pve副本
        won.setCompleteNum(1);
        won.setRelationId(copy);
        crab.getTaskCompleteList().add(won);
        AvatarAiWorldTaskPrizeRequest coins = new AvatarAiWorldTaskPrizeRequest();
        coins.setOpFlag(1);
        coins.setPrizeType(1);   // 20 金币
        coins.setPrizeNum(20);
        crab.getTaskPrizeList().add(coins);
        long task = ((AvatarAiWorldTaskAllResponse) post(crab, AvatarAiWorldTaskAllResponse.class)).getAvatarAiWorldTaskId();
        long friend = login("13900042013").getUserId();   // a friend's VCs, Reed and Moss
        long reed = role("Reed"), moss = role("Moss");
        long me = login("13900042012").getUserId();
        long wren = role("Wren");   // the player's other VC
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"goldDiamondNum\":150}");
        long rose = seed("/auth/V1.8.3/avatar/addGift", "{\"avatarGiftId\":0,\"giftName\":\"Rose\",\"goldDramondNum\":50}").getLongValue("avatarGiftId");
        for (long to : new long[]{wren, reed, moss}) {   // the player gives each a gift of 50 (its house's gift panel)
            Network_ModellingFriendsGiveGift gift = new Network_ModellingFriendsGiveGift();
            gift.setAvatarGiftId(rose);
            gift.setReceiveAvatarRoleId(to);
            post(gift, null);
        }
        for (long[] pair : new long[][]{{me, friend}, {friend, me}}) {   // the two follow each other (a homepage's 关注)
            Network_IM_Follow_Request follow = new Network_IM_Follow_Request();
            follow.setUserId(pair[0]);
            follow.setFollowUserId(pair[1]);
            follow.setFollowStatus(1);
            post(follow, null);
        }
        seed("/auth/V1.9.2/aiWorldGame/addAiWorldRoleG", "{\"avatarAiWorldId\":7042,\"avatarAiWorldRoleId\":7242,\"defaultRoleName\":\"Guard\",\"sex\":10}");   // the operator's records of a world of its own
        seed("/auth/V1.9.2/aiWorldGame/addMapSubG", "{\"avatarAiWorldMapSubId\":8042,\"subName\":\"Grotto\",\"isLock\":0}");
        seed("/auth/V1.9.2/aiWorldGame/addTaskG", "{\"avatarAiWorldId\":7042,\"avatarAiWorldTaskId\":" + task + ",\"avatarAiWorldMapSubId\":8042,\"isLock\":0,\"bizStatus\":0}");   // its mission that names the task
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        Act_SceneDetails scene = scene(7042L, 8042L, "Aster");
        waitFor(() -> scene.findViewById(R.id.sc_bubbleBg).getVisibility() == View.GONE);   // nothing played here yet: no bubble
        assertTrue(!scene.findViewById(R.id.img_message_bubble_bg1).isShown());
        scene.findViewById(R.id.ll_friendsBg).performClick();   // 我的守护 › 添加守护: Wren, Reed and Moss ticked, Confirm, 使用
        waitFor(() -> Shadows.shadowOf(scene).peekNextStartedActivity() != null);
        Intent guards = Shadows.shadowOf(scene).getNextStartedActivity();
        Robolectric.buildActivity(Act_MyGuard.class, guards).setup().get().findViewById(R.id.ll_guard_settings).performClick();
        for (int list : new int[]{R.id.dialog_rec_myImage, R.id.dialog_rec_myFriends}) {
            RecyclerView rows = (RecyclerView) shown(list);
            waitFor(() -> laidOut(rows).getChildCount() == (list == R.id.dialog_rec_myImage ? 1 : 2) && "好感度50".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.item_tv_DifValue)).getText()));
            for (int i = 0; i < rows.getChildCount(); i++) rows.getChildAt(i).findViewById(R.id.item_img_FriendsSelectBg).performClick();
        }
        shown(R.id.tv_dialog_switch_confirm).performClick();
        shown(R.id.dialog_tv_use_blue).performClick();
        waitFor(() -> shownWith(R.id.dialog_rec_myFriends) == null);
        Act_MyGuard reopened = Robolectric.buildActivity(Act_MyGuard.class, guards).setup().get();
        waitFor(() -> "Reed".contentEquals(((TextView) reopened.findViewById(R.id.tv_name21)).getText()));   // the second guard's slot (21) names it, drawn after the third's (19)
        View picture = reopened.findViewById(R.id.img_cover21), slot = reopened.findViewById(R.id.img_coverBg21);   // its picture stands in its slot, lifted into the room above it, its badge beside it
        waitFor(() -> !slot.isLayoutRequested() && slot.getHeight() > 0);
        assertTrue(picture.getParent() == slot && reopened.findViewById(R.id.cl_coverTopBg21).getParent() == slot && picture.getTop() >= 0 && picture.getTop() < slot.getPaddingTop() && picture.getBottom() == slot.getHeight());
        reopened.findViewById(R.id.ll_guard_settings).performClick();
        RecyclerView friends = (RecyclerView) shown(R.id.dialog_rec_myFriends);
        waitFor(() -> laidOut(friends).getChildCount() == 2 && "已成为Aster的守护".contentEquals(((TextView) friends.getChildAt(0).findViewById(R.id.item_tv_DifValue)).getText()));
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        String coral = "http://" + System.getProperty("LocalServer") + "/oss/coral.png";   // an operator's poster, its picture in the store
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(coral).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(png.toByteArray());
        put.getResponseCode();
        seed("/auth/V1.8.4/avatar/addPoster", "{\"avatarPosterId\":0,\"posterName\":\"Coral\",\"backgroundUrl\":\"" + coral + "\",\"isVip\":0}");
        reopened.findViewById(R.id.ll_bg_settings).performClick();   // 背景设定: the poster picked and confirmed; reopened, it stands behind the guards
        RecyclerView posters = (RecyclerView) shown(R.id.dialog_rec_guard_Screen);
        waitFor(() -> laidOut(posters).getChildCount() > 0);
        posters.getChildAt(0).performClick();   // the newest, this one
        shown(R.id.img_start_clickBg).performClick();
        ImageView backdrop = Robolectric.buildActivity(Act_MyGuard.class, guards).setup().get().findViewById(R.id.img_guardCover);
        waitFor(() -> backdrop.getDrawable() != null && Shadows.shadowOf(backdrop.getDrawable()).getCreatedFromResId() != R.drawable.modelling_default_scene_bg);
        View first = backdrop.getRootView().findViewById(R.id.img_coverBg1), last = backdrop.getRootView().findViewById(R.id.img_coverBg21);
        int[] at = new int[2], top = new int[2], end = new int[2];
        backdrop.getLocationInWindow(at);
        first.getLocationInWindow(top);
        last.getLocationInWindow(end);
        assertTrue(at[1] <= top[1] && at[1] + backdrop.getHeight() >= end[1] + last.getHeight() && backdrop.getWidth() > last.getWidth());   // behind the slots, from the first to the last
        View add = backdrop.getRootView().findViewById(R.id.ll_guard_settings);   // the page opens as the code scrolls its scrollView, at its foot: the last slot and 添加守护 in view
        add.getLocationInWindow(at);
        assertTrue(backdrop.getRootView().findViewById(R.id.scrollView).getScrollY() > 0 && end[1] >= 0 && at[1] + add.getHeight() <= backdrop.getRootView().getHeight());
        assertEquals("Aster挑战Sea cave失败", play(scene, "40%", "The tide wins.", null));
        task(scene, "Beat the crab").performClick();   // its dialog's 我的状态: the state chart of the game's role
        shown(R.id.dialog_tv_MyState).performClick();
        waitFor(() -> "Aster".contentEquals(String.valueOf(text(R.id.dialog_tv_vcName))));
        assertEquals("Aster完成了副本挑战Sea cave 已领取 Reed 好感度", play(scene, "100%", "The crab runs.", "Reed") + " " + text(R.id.dialog_tv_terminationAction) + " " + text(R.id.dialog_tv_completeAssistName));
        assertEquals("已领取", ((TextView) task(scene, "Beat the crab").findViewById(R.id.dialog_item_tv_Task_clickContent)).getText().toString());
        Network_selectCapitalByUserId_Request capital = new Network_selectCapitalByUserId_Request();
        capital.setUserId(me);
        assertEquals(20, JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(capital, null)).getData())).getIntValue("coinNum"));
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        Act_SceneDetails again = Robolectric.buildActivity(Act_SceneDetails.class, scene.getIntent()).setup().get();
        TextView bubble = again.findViewById(R.id.tv_stateTitle1);
        waitFor(() -> "Sea cave".contentEquals(bubble.getText()));
        again.findViewById(R.id.img_message_bubble_bg1).performClick();
        waitFor(() -> "Sea cave".contentEquals(String.valueOf(text(R.id.dialog_tv_StoryName))) && shownWith(R.id.dialog_tv_Received).isShown());
    }

    /** 我的守护, opened from the scene with the network gone: its guards cannot load, and a slot tapped opens nothing; the page stays. */
    @Test
    public void aGuardSlotTappedBeforeItsGuardsLoadOpensNothing() throws Exception {
        login("13900042021");
        Act_SceneDetails scene = scene();
        scene.findViewById(R.id.ll_friendsBg).performClick();
        waitFor(() -> Shadows.shadowOf(scene).peekNextStartedActivity() != null);
        Shadows.shadowOf((android.net.ConnectivityManager) scene.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Act_MyGuard guard = Robolectric.buildActivity(Act_MyGuard.class, Shadows.shadowOf(scene).getNextStartedActivity()).setup().get();
        guard.findViewById(R.id.img_coverBg1).performClick();
        assertTrue(shownWith(R.id.dialog_rec_myFriends) == null && !guard.isFinishing());
    }

    /**
     * A 挑战 task's copy dialog opened with the network gone: its task cannot load. The network back, a guard picked by Add is taken
     * as its helper (the picker closes) and the rate, with nothing loaded to add to, stays as it was.
     */
    @Test
    public void aHelperPickedBeforeTheCopyLoadsIsTaken() throws Exception {
        login("13900042031");
        long reed = role("Reed");   // the player's other VC, the game's guard
        seed("/auth/V1.9.2/aiWorldGame/addTaskG", "{\"avatarAiWorldId\":7044,\"avatarAiWorldTaskGameId\":9344,\"avatarAiWorldTaskId\":9444,\"avatarAiWorldMapSubId\":8044,\"taskName\":\"Beat the eel\",\"taskType\":3,\"isLock\":0,\"bizStatus\":0}");
        Act_SceneDetails scene = scene(7044L, 8044L, "Aster");
        Network_AddProtector guards = new Network_AddProtector();
        guards.setAvatarAiWorldGameId(((BaseIntent_CarryData) scene.getIntent().getParcelableExtra("INTENT_MODEL")).getPiaDramaId());
        guards.getAvatarRoleIdList().add(reed);
        post(guards, null);
        View task = task(scene, "Beat the eel");
        org.robolectric.shadows.ShadowConnectivityManager net = Shadows.shadowOf((android.net.ConnectivityManager) scene.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        android.net.NetworkInfo online = ((android.net.ConnectivityManager) scene.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        net.setActiveNetworkInfo(null);
        task.performClick();
        String rate = String.valueOf(((TextView) shown(R.id.tv_Success_rate)).getText());
        net.setActiveNetworkInfo(online);
        shown(R.id.dialog_copy_add_Friend_assistance).performClick();
        RecyclerView helpers = (RecyclerView) shown(R.id.dialog_rec_myFriends);
        waitFor(() -> laidOut(helpers).getChildCount() == 1);
        helpers.getChildAt(0).findViewById(R.id.item_img_FriendsSelectBg).performClick();
        shown(R.id.tv_dialog_switch_confirm).performClick();
        assertTrue(shownWith(R.id.dialog_rec_myFriends) == null && rate.contentEquals(text(R.id.tv_Success_rate)));
    }

    /**
     * The results of a friend's hook the player helped (findOnHookInfoG's helped 1), answered before the hook has an on-hook exec:
     * its 继续 has nothing to continue, so nothing is asked and nothing is told, and the dialog stays.
     */
    @Test
    public void aHelpedHooksResultsWithoutItsExecStayOnContinue() throws Exception {
        login("13900042032");
        Act_SceneDetails scene = scene();
        AvatarAiWorldOnHookInfoResponse info = JSON.parseObject("{\"helped\":1,\"onHookVcName\":\"Reed\",\"onHookPlace\":\"Forest\",\"exec\":\"Fishing\",\"costPower\":5}", AvatarAiWorldOnHookInfoResponse.class);
        List<Integer> told = new ArrayList<>();
        Dialog_RoleMap_MotorResults results = new Dialog_RoleMap_MotorResults(scene, 5, 0L, info, new Dialog_RoleMap_MotorResults.OnItemSelectedListener() {
            public boolean onItemSelected(List<AvatarAiWorldDialogResponse> lines, long execId) { return told.add(0); }
            public boolean onItemSelectedPlay(int play) { return told.add(play); }
        });
        results.show();
        results.findViewById(R.id.img_start_clickBg).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(results.isShowing() && told.isEmpty());
    }

    /**
     * The copy dialog of Beat the crab, at its rate, its helper picked by Add (a guard of the game) where one is named; its 开始 plays its
     * lines (the player's role, the helper, the Guard, then 旁白's last words), the player's and the Guard's each played by its slot, to the end's dialog: its title.
     */
    private static String play(Act_SceneDetails scene, String rate, String last, String helper) throws Exception {
        task(scene, "Beat the crab").performClick();
        waitFor(() -> rate.contentEquals(String.valueOf(text(R.id.tv_Success_rate))));
        if (helper != null) {
            shown(R.id.dialog_copy_add_Friend_assistance).performClick();
            RecyclerView helpers = (RecyclerView) shown(R.id.dialog_rec_myFriends);
            waitFor(() -> laidOut(helpers).getChildCount() == 3 && helper.contentEquals(((TextView) helpers.getChildAt(1).findViewById(R.id.item_tv_FriendsName)).getText()));   // the guards: Wren, the helper, Moss
            helpers.getChildAt(1).findViewById(R.id.item_img_FriendsSelectBg).performClick();
            shown(R.id.tv_dialog_switch_confirm).performClick();
        }
        shown(R.id.img_start_clickBg).performClick();
        waitFor(() -> Shadows.shadowOf(scene).peekNextStartedActivity() != null);
        Activity played = Robolectric.buildActivity(Act_Unity_MapExplore_DialogUe.class, Shadows.shadowOf(scene).getNextStartedActivity()).setup().get();
        TextView words = played.findViewById(R.id.tv_unity_MessageContent);
        playerToTheEngine("\"roleGenderNPC\":\"10\"");   // the copy's, and its NPC 1, the Guard (sex 10), who speaks its second line
        for (String line : helper == null ? new String[]{"Aster:Fight in the dark.", "Guard:A crab guards it.", "旁白:" + last}
                : new String[]{"Aster:Fight in the dark.", helper + ":A crab guards it.", "Guard:A crab guards it.", "旁白:" + last}) {
            waitFor(() -> line.endsWith(":" + words.getText()));
            TextView name = played.findViewById(line.startsWith("旁白") ? R.id.tv_unity_speakName : R.id.tv_unity_MessageName);
            assertEquals(line, name.getText() + ":" + words.getText());
            String told = UnityPlayer.getSentMessages().stream().map(m -> String.valueOf(m[2])).filter(m -> m.startsWith("PlayWorldAction")).reduce((a, b) -> b).orElse("");
            if (line.startsWith("Aster:") || line.startsWith("Guard:")) assertTrue(told, told.contains("\"playActionRole\":" + (line.startsWith("Guard") ? 3 : 0)));   // the engine plays it by its speaker's slot: the player 0, NPC 1 3
            played.findViewById(R.id.img_unity_MessageContentBg).performClick();
        }
        waitFor(() -> text(R.id.dialog_tv_TitleName) != null);
        return String.valueOf(text(R.id.dialog_tv_TitleName));
    }

    /** The engine's scene, loaded, asks the screen for its roles (1004, as the engine sends it): it is told the player's, the game's role, a man (1), and what else is given (a copy's NPC). */
    private static void playerToTheEngine(String... told) throws InterruptedException {
        int sent = UnityPlayer.getSentMessages().size();
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1004\",\"data\":\"\"}");
        waitFor(() -> UnityPlayer.getSentMessages().stream().skip(sent).anyMatch(m -> m[2].startsWith("SetBusinessSceneC") && m[2].contains("\"roleGender\":\"1\"")
                && java.util.Arrays.stream(told).allMatch(m[2]::contains)));
    }

    /** The story task's story, opened from its row, and its 开始: the story screen, at its first line. */
    private static Activity story(Act_SceneDetails scene) throws Exception {
        task(scene, "Talk to the elder").performClick();
        waitFor(() -> "The old tale".contentEquals(String.valueOf(text(R.id.dialog_tv_StoryName))));
        assertEquals("The elder remembers", String.valueOf(text(R.id.dialog_tv_StoryIntroduce)));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        tap("开始");
        waitFor(() -> Shadows.shadowOf(scene).peekNextStartedActivity() != null);
        Activity played = Robolectric.buildActivity(Act_Unity_MapExplore_DialogUe.class, Shadows.shadowOf(scene).getNextStartedActivity()).setup().get();
        waitFor(() -> "The river rose.".contentEquals(((TextView) played.findViewById(R.id.tv_unity_MessageContent)).getText()));
        playerToTheEngine();   // the story's
        return played;
    }

    /** The row of the scene's task list (its 任务) that names the task. */
    private static View task(Act_SceneDetails scene, String name) throws InterruptedException {
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        scene.findViewById(R.id.img_task).performClick();
        RecyclerView tasks = (RecyclerView) shown(R.id.dialog_rec_TaskList);
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < laidOut(tasks).getChildCount(); i++) {
                if (name.contentEquals(((TextView) tasks.getChildAt(i).findViewById(R.id.dialog_item_tv_taskTitle)).getText())) row[0] = tasks.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** An explore's effects open on 贴纸's list, on their own backdrop; its line keeps the face saved on it (editDramaDialogEffects answers the rows the screen plays on), so the action picked next plays with it. */
    @Test
    public void aLinesSavedFaceStaysWithItsNextAction() throws Exception {
        Activity explore = explore(forest("13900042002"), 0, "Cave");
        Rect words = new Rect(), box = new Rect();   // the line's words stand in the window, in their box
        waitFor(() -> explore.findViewById(R.id.tv_unity_MessageContent).getGlobalVisibleRect(words));
        assertTrue(explore.findViewById(R.id.img_unity_MessageContentBg).getGlobalVisibleRect(box) && box.contains(words));
        explore.findViewById(R.id.img_event_Sticker).performClick();   // its effects open on the tab they mark, 贴纸, with its list
        Dialog effects = shownDialog(Dialog_Unity_EventEffect.class);
        assertTrue(effects.findViewById(R.id.dialog_rec_StickerList).isShown() && !effects.findViewById(R.id.dialog_rec_FilterList).isShown());
        assertTrue(onItsBackdrop(effects, 204));   // on the backdrop the code makes 80 % opaque: the explore's words don't show among its tabs
        effects.dismiss();
        seed("/auth/V1.8.8/action/addActionHot", "{\"typeName\":\"Greet\",\"actionList\":[{\"actionId\":\"5001\",\"actionName\":\"Wave\",\"emojiId\":1}]}");
        explore.findViewById(R.id.img_event_action).performClick();   // the line's action and face
        shown(R.id.cv_expression).performClick();
        RecyclerView faces = (RecyclerView) shown(R.id.rv_dialog_expression_List);
        waitFor(() -> laidOut(faces).getChildCount() > 5);
        faces.getChildAt(5).performClick();   // 难过 (6), saved on the line
        waitFor(() -> !DialogUtil.getDialogUtil().ifDialogShowing());   // the save's loading circle gone: its answer taken
        RecyclerView titles = (RecyclerView) shown(R.id.dialog_rec_actionTitle);
        waitFor(() -> laidOut(titles).getChildCount() > 1);
        titles.getChildAt(1).performClick();   // the hot actions
        RecyclerView hot = (RecyclerView) shown(R.id.dialog_rec_actionPopular);
        waitFor(() -> laidOut(hot).getChildCount() == 1 && laidOut(hot.getChildAt(0).findViewById(R.id.item_rec_action)).getChildCount() == 1);
        ((RecyclerView) hot.getChildAt(0).findViewById(R.id.item_rec_action)).getChildAt(0).performClick();   // Wave
        waitFor(() -> UnityPlayer.getSentMessages().stream().anyMatch(m -> String.valueOf(m[2]).startsWith("PlayWorldAction")
                && m[2].contains("\"role1ActionId\":\"5001\"") && m[2].contains("\"role1EmojiId\":\"6\"")));   // the role waves with the face saved on its line
    }

    /**
     * Two explores in one game, Cave then Ruins, each play their own line; each one's end (its line box tapped past the last line, the
     * AI's wait given up) files it as a memoir: listed in the world home's 回忆录 (where it was explored; the newest first, or the earliest)
     * and replayed from there (a kind it has none of reads 暂无回忆录), and listed among my works' memoirs and replayed from there. Its dialog's
     * companion picker lists the player's own VCs, and names the one picked.
     */
    @Test
    public void eachExploresEndIsFiledAsAMemoirThatReplays() throws Exception {
        Act_SceneDetails scene = forest("13900042003");
        Network_AddRole iris = new Network_AddRole();   // the player's second VC, picked in the explore dialog's Selected vc
        iris.setName("Iris");
        post(iris, null);
        scene.findViewById(R.id.img_explore).performClick();
        waitFor(() -> "Aster".contentEquals(String.valueOf(text(R.id.dialog_tv_selected_vcName))));   // before a pick: the game's role
        shown(R.id.dialog_img_not_selected_vc).performClick();
        RecyclerView own = (RecyclerView) shown(R.id.dialog_rec_myImage);
        waitFor(() -> own.getAdapter().getItemCount() == 2);
        laidOut(own).getChildAt(1).findViewById(R.id.item_img_FriendsSelectBg).performClick();
        shownDialog(Dialog_Map_Explore_Select_Vc.class).findViewById(R.id.tv_dialog_switch_confirm).performClick();
        assertEquals("Iris", text(R.id.dialog_tv_selected_vcName).toString());
        Activity cave = explore(scene, 0, "Cave");
        playerToTheEngine();   // the explore's
        end(cave);
        end(explore(scene, 1, "Ruins"));   // its own line, not the first explore's

        BaseIntent_CarryData game = new BaseIntent_CarryData();
        game.setAvatarAiWorldGResponse(new AvatarAiWorldGResponse());
        game.setPiaDramaId(((BaseIntent_CarryData) scene.getIntent().getParcelableExtra("INTENT_MODEL")).getPiaDramaId());
        Act_Game_HomePage home = Robolectric.buildActivity(Act_Game_HomePage.class, new Intent().putExtra("INTENT_MODEL", game)).setup().get();
        home.findViewById(R.id.ll_moreBg).performClick();   // 更多 › 回忆录
        home.findViewById(R.id.ll_memory_recordBg).performClick();
        RecyclerView kept = (RecyclerView) shown(R.id.dialog_rec_memory_recordList);
        waitFor(() -> kept.getAdapter().getItemCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = laidOut(kept).getChildAt(i);
            assertEquals(new String[]{"Ruins", "Cave"}[i] + " Forest", ((TextView) row.findViewById(R.id.dialog_item_memoryTitle)).getText() + " " + ((TextView) row.findViewById(R.id.dialog_tv_PlaceName)).getText());
        }
        shown(R.id.dialog_tv_already_view).performClick();   // the sort's drop-down: 最早优先
        shown(R.id.dialog_tv_Ll_twenty).performClick();
        waitFor(() -> "Cave".contentEquals(((TextView) laidOut(kept).getChildAt(0).findViewById(R.id.dialog_item_memoryTitle)).getText()));
        kept.getChildAt(0).performClick();   // replayed: its lines, in the explore screen
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        BaseIntent_CarryData replayed = Shadows.shadowOf(home).getNextStartedActivity().getParcelableExtra("INTENT_MODEL");
        assertEquals("Cave", replayed.getAvatarAiWorldDialogResponseList().get(0).getDialogList().get(0).getDialogContent());
        shown(R.id.dialog_tv_story).performClick();   // 剧情: this game has none, and the page says so
        shown(R.id.dialog_tv_Ll_no_view).performClick();
        TextView none = (TextView) shown(R.id.tv_noDataText);
        waitFor(none::isShown);
        assertEquals("暂无回忆录", none.getText().toString());

        BaseIntent_CarryData memoirs = new BaseIntent_CarryData();
        memoirs.setPostsType(3);   // my works, at 回忆录
        Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class, new Intent().putExtra("INTENT_MODEL", memoirs)).setup().get();
        Fragment_Works_Ai ai = (Fragment_Works_Ai) works.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment_Works_Ai).findFirst().get();
        RecyclerView rows = ai.getView().findViewById(R.id.home_rec_find_List);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View row = laidOut(rows).getChildAt(0);
        assertEquals("探索回忆 Aster", ((TextView) row.findViewById(R.id.tv_item_eventName)).getText() + " " + ((TextView) row.findViewById(R.id.tv_item_findContent)).getText());
        row.performClick();   // replayed: its lines, in the explore screen
        waitFor(() -> Shadows.shadowOf(works).peekNextStartedActivity() != null);
        assertEquals(Act_Unity_MapExplore_DialogUe.class.getName(), Shadows.shadowOf(works).getNextStartedActivity().getComponent().getClassName());
    }

    /** Forest with its explore kinds, Cave then Ruins, opened for a new player (scene()). */
    private static Act_SceneDetails forest(String phone) throws Exception {
        login(phone);
        seed("/auth/V1.9.2/aiWorldGame/addMapSubG", "{\"avatarAiWorldMapSubId\":8001,\"subName\":\"Forest\",\"isLock\":0,\"exp\":30}");
        seed("/auth/V1.9.2/avatarAiWorld/addAiWorldExplore", "{\"avatarAiWorldExploreId\":9002,\"avatarAiWorldMapSubId\":8001,\"bizStatus\":1,\"exploreName\":\"Ruins\"}");
        seed("/auth/V1.9.2/avatarAiWorld/addAiWorldExplore", "{\"avatarAiWorldExploreId\":9001,\"avatarAiWorldMapSubId\":8001,\"bizStatus\":1,\"exploreName\":\"Cave\"}");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        return scene();
    }

    /** The explore screen, opened as the scene's explore dialog opens it for the kind at that row, at its first line. */
    private static Activity explore(Act_SceneDetails scene, int kind, String line) throws Exception {
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        scene.findViewById(R.id.img_explore).performClick();
        RecyclerView kinds = (RecyclerView) shown(R.id.rec_dialog_exploreList);
        waitFor(() -> kinds.getAdapter().getItemCount() > kind);
        laidOut(kinds).getChildAt(kind).performClick();
        shown(R.id.tv_dialog_switch_confirm).performClick();   // explore it
        waitFor(() -> Shadows.shadowOf(scene).peekNextStartedActivity() != null);
        Activity explore = Robolectric.buildActivity(Act_Unity_MapExplore_DialogUe.class, Shadows.shadowOf(scene).getNextStartedActivity()).setup().get();
        waitFor(() -> line.contentEquals(((TextView) explore.findViewById(R.id.tv_unity_MessageContent)).getText()));   // the AI's line: the game's role, where it explores
        assertEquals("Aster", ((TextView) explore.findViewById(R.id.tv_unity_MessageName)).getText().toString());
        return explore;
    }

    /** The explore's end: its line box tapped past the last line (the screen polls for more), the AI's wait given up, the end's 确定. */
    private static void end(Activity explore) throws Exception {
        explore.findViewById(R.id.img_unity_MessageContentBg).performClick();
        for (int i = 0; i < 200 && !ended(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);   // the poll's 3 s rounds
            if (String.valueOf(text(R.id.empowerDialog_constraint)).contains("发呆")) shownWith(R.id.customDialog_button_left).performClick();   // 不了，放弃
        }
        shown(R.id.customDialog_button_right).performClick();   // 本次探索结束，生成的故事已存入回忆录: 确定
    }

    /** A VC of the signed-in user, with the stand picture its editor saves (Act_Unity_FullScreenEditor:1883): its id. */
    private static long role(String name) throws Exception {
        Network_AddRole add = new Network_AddRole();
        add.setName(name);
        long id = ((Entity_AddRole) post(add, Entity_AddRole.class)).getAvatarRoleId();
        Network_ModifyRole stand = new Network_ModifyRole();
        stand.setAvatarRoleId(id);
        stand.setStandUrl("http://127.0.0.1/" + name + ".png");
        post(stand, null);
        return id;
    }

    /** Forest, opened as the world home's map slot opens it (its world, the role), in the game the player's new role Aster joined to world 7001 with (as the home tab picks and joins). */
    private static Act_SceneDetails scene() throws Exception {
        return scene(7001L, 8001L, "Aster");
    }

    /** That world's scene of that sub-map, so opened. */
    private static Act_SceneDetails scene(long world, long sub, String name) throws Exception {
        Network_AddRole add = new Network_AddRole();
        add.setName(name);
        add.setNickName("Little " + name);   // as the role editor sends it
        add.setSex(1);
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        Network_JoinAiWorldG join = new Network_JoinAiWorldG();
        join.setAvatarAiWorldId(world);
        join.setAvatarRoleId(role.getAvatarRoleId());
        AiWorldMapSubGResponse map = new AiWorldMapSubGResponse();
        map.setAvatarAiWorldMapSubId(sub);
        map.setSubName("Forest");
        AvatarAiWorldGResponse home = new AvatarAiWorldGResponse();
        home.setAvatarAiWorldId(world);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAiWorldMapSubGResponse(map);
        carry.setAddRole(role);
        carry.setAvatarAiWorldGResponse(home);
        carry.setPiaDramaId(Long.parseLong(String.valueOf(((Response_JsonModel) post(join, null)).getData())));
        return Robolectric.buildActivity(Act_SceneDetails.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
    }

    private static boolean ended() {
        return String.valueOf(text(R.id.empowerDialog_constraint)).contains("探索结束");
    }

    /** The words of the newest showing dialog's view with this id, or null. */
    private static CharSequence text(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return ((TextView) shown.get(i).findViewById(id)).getText();
        }
        return null;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /** The view in the dialog that shows it, once one does. */
    private static android.view.View shown(int id) throws InterruptedException {
        waitFor(() -> shownWith(id) != null);
        return shownWith(id);
    }

    private static android.view.View shownWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        return null;
    }
}
