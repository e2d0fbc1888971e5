package com.calnonor.app.ui.homedrama.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Network_NewAddPower;
import com.calnonor.app.datamodel.Network_ShareAddPower;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_EndScriptGame;
import com.calnonor.app.networkutils.networkmodel.Network_StartScriptGame;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Home_CreatingDrama;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Main;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.homedrama.dialog.Dialog_RoleMap_Continue_Script;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Script_Select_Vc;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Works_Ai;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Works_Script;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An AI script that was played is listed under the played scripts of my works, with its games, heat and labels and whether this
 * one is under way, and the AI创剧 tab counts it; the row resumes it with its lines, whose branch costs what the script costs (refused at
 * 0 power: the low-power dialog); its end files it among the memoirs, which replay them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayedScriptsTest extends SignedInTestBase {

    @Test
    public void playedScriptIsListed() throws Exception {
        login("13900032001");
        seed("/auth/V1.9.3/scriptGame/addScript", "{\"avatarScriptId\":3201,\"scriptName\":\"Night Train\",\"bizStatus\":0,\"hotValue\":20}");   // the AI创剧 tab's row
        seed("/auth/V1.9.3/scriptGame/addScriptGame", "{\"avatarScriptId\":3201,\"scriptName\":\"Night Train\",\"costPower\":10,\"introduction\":\"A train at midnight\",\"labels\":\"mystery,train\"}");
        seed("/auth/V1.9.3/scriptGame/addScriptDialog", "{\"bizStatus\":1,\"dialogList\":[{\"avatarScriptTitleDialogId\":701,\"dialogType\":0,\"sex\":10,\"actionData\":{\"actionId\":\"1\",\"positionX\":0,\"positionY\":0,\"positionZ\":0,\"rotationX\":0,\"rotationY\":0,\"rotationZ\":0},\"name\":\"Conductor\",\"dialogContent\":\"Tickets please.\",\"dialogSort\":1},"
                + "{\"avatarScriptTitleDialogId\":702,\"dialogType\":10,\"dialogContent\":\"去餐车看看\",\"dialogSort\":2}]}");   // the AI's lines, then a branch to choose (the AI service's side)
        post(new Network_NewAddPower(), null);   // the details' new-user grant: the script's cost
        Network_StartScriptGame start = new Network_StartScriptGame();   // as the script details start it
        start.setAvatarScriptId(3201L);
        start.setIsTest(0);
        long game = Long.parseLong(String.valueOf(((Response_JsonModel) post(start, null)).getData()));
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Main.class.getSimpleName());
        TextView playing = page(home.getChildFragmentManager(), Fragment_Home_CreatingDrama.class).getView().findViewById(R.id.tv_Script_progressNumber);
        waitFor(() -> "有1条进行中的创剧 >".contentEquals(playing.getText()));   // the AI创剧 tab's way to the game under way

        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPostsType(1);
        Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView rows = page(works.getSupportFragmentManager(), Fragment_Works_Script.class).getView().findViewById(R.id.home_rec_selfie_List);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        assertEquals("场次：1 进行中", ((TextView) row.findViewById(R.id.tv_item_ScriptPerformNumber)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_item_ScriptProgress)).getText());   // its games, and this one not ended (was "场次：null 已结束")
        assertEquals("20", ((TextView) row.findViewById(R.id.item_tv_hotValue)).getText().toString());   // its heat, and its labels
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rec_item_labelList)).getAdapter().getItemCount());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        row.performClick();   // resumed: the game's lines, in the script screen
        waitFor(() -> Shadows.shadowOf(works).peekNextStartedActivity() != null);
        BaseIntent_CarryData resumed = Shadows.shadowOf(works).getNextStartedActivity().getParcelableExtra("INTENT_MODEL");
        assertTrue(resumed.getAvatarScriptTitleDialogDetailResponseList().stream().anyMatch(l -> "Tickets please.".equals(l.getDialogContent())));
        Activity script = Robolectric.buildActivity(Act_Unity_Start_Script.class, new Intent().putExtra("INTENT_MODEL", resumed)).setup().get();
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1005\",\"data\":\"\"}");   // the engine's scene is ready: the first line
        waitFor(() -> "Tickets please.".contentEquals(((TextView) script.findViewById(R.id.tv_unity_MessageContent)).getText()));
        script.findViewById(R.id.img_unity_MessageContentBg).performClick();   // the branch, chosen: it costs what the script costs, and the start spent the 10
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_RoleMap_Continue_Script);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rec_dialog_exploreList);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 1920);
        options.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_switch_confirm).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_AiWorld_Map_Low_Power && d.isShowing()));   // refused: the low-power dialog

        Network_EndScriptGame end = new Network_EndScriptGame();   // as the script screen ends it (不了，放弃): "已经存入“自拍与回忆”中"
        end.setAvatarScriptGameId(game);
        post(end, null);
        carry.setPostsType(3);   // my works, at 回忆录
        Act_Selfie_Works again = Robolectric.buildActivity(Act_Selfie_Works.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView memoirs = page(again.getSupportFragmentManager(), Fragment_Works_Ai.class).getView().findViewById(R.id.home_rec_find_List);
        waitFor(() -> memoirs.getAdapter().getItemCount() == 1);
        memoirs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        memoirs.layout(0, 0, 1080, 1920);
        View memoir = memoirs.getChildAt(0);
        assertEquals("剧本回忆 A train at midnight", ((TextView) memoir.findViewById(R.id.tv_item_eventName)).getText() + " "
                + ((TextView) memoir.findViewById(R.id.tv_item_description)).getText());
        memoir.performClick();   // replayed: the game's lines, in the script screen
        waitFor(() -> Shadows.shadowOf(again).peekNextStartedActivity() != null);
        BaseIntent_CarryData replay = Shadows.shadowOf(again).getNextStartedActivity().getParcelableExtra("INTENT_MODEL");
        assertTrue(replay.getAvatarScriptTitleDialogDetailResponseList().stream().anyMatch(l -> "Tickets please.".equals(l.getDialogContent())));
    }

    /** The script details' free power is given once and counted: after the new-user grant, taken twice, the reader has its 10, which a start spends (its lead played by the reader's own VC, picked in the lead's Replace role; its NPC a system role, as its scene is told); then the details offer the share grant. */
    @Test
    public void freePowerIsGivenOnce() throws Exception {
        login("13900032002");   // the operator's scripts (with no power of their own to give), one dearer than the grant
        seed("/auth/V1.9.3/avatarCrewScript/addScriptSelRole", "{\"flag\":1,\"avatarRoleId\":3313,\"name\":\"Stoker\",\"sex\":10}");   // a system role, its NPC 1
        seed("/auth/V1.9.3/scriptGame/addScriptGame", "{\"avatarScriptId\":3203,\"scriptName\":\"Night Ferry\",\"costPower\":10,\"scriptRoleList\":["
                + "{\"npc\":1,\"isReplace\":1,\"roleList\":[{\"avatarScriptRoleId\":3203,\"roleName\":\"Ferryman\",\"dialogType\":0}]},"
                + "{\"npc\":2,\"isReplace\":0,\"roleList\":[{\"avatarScriptRoleId\":3213,\"avatarRoleId\":3313,\"roleName\":\"Stoker\",\"dialogType\":3}]}]}");
        seed("/auth/V1.9.3/scriptGame/addScriptGame", "{\"avatarScriptId\":3202,\"scriptName\":\"Harbour Lights\",\"costPower\":20,\"power\":0,\"powerNew\":0,\"powerInit\":0}");
        String reader = login("13900032003").getNickName();
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setScriptId(3202L);
        Act_Home_Script_Details details = Robolectric.buildActivity(Act_Home_Script_Details.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_dramaName)).length() > 0);
        for (int tap = 0; tap < 2; tap++) {   // 开始, 免费领取; again, as the screen still offers it
            details.findViewById(R.id.tv_startScript).performClick();
            confirm().findViewById(R.id.customDialog_button_right).performClick();
            waitFor(() -> "知道了".contentEquals(rightButton()) || "已领取".equals(ShadowToast.getTextOfLatestToast()));   // granted; the second refused
        }
        assertEquals(10, seed("/open/V1.7.4/userCapital/selectCapitalByUserId", "{}").getIntValue("power"));   // given once, and counted
        carry.setScriptId(3203L);   // the script it pays for
        Network_AddRole aster = new Network_AddRole();   // the reader's VC
        aster.setName("Aster");
        post(aster, null);
        Act_Home_Script_Details again = Robolectric.buildActivity(Act_Home_Script_Details.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_dramaName)).length() > 0);
        RecyclerView parts = again.findViewById(R.id.rec_roleVCList);
        waitFor(() -> parts.getAdapter().getItemCount() == 2);
        firstRow(parts).findViewById(R.id.ll_item_replaceRole).performClick();   // the lead's Replace role: the reader's own VCs
        RecyclerView own = shownDialog(Dialog_Script_Select_Vc.class).findViewById(R.id.dialog_rec_myImage);
        waitFor(() -> own.getAdapter().getItemCount() == 1);
        assertEquals("我的形象", ((TextView) shownDialog(Dialog_Script_Select_Vc.class).findViewById(R.id.dialog_tv_myImage)).getText().toString());   // the heading over the own VCs
        firstRow(own).findViewById(R.id.item_img_FriendsSelectBg).performClick();
        shownDialog(Dialog_Script_Select_Vc.class).findViewById(R.id.tv_dialog_switch_confirm).performClick();
        View lead = firstRow(parts);
        assertEquals("Aster ( VC作者：" + reader + ")", ((TextView) lead.findViewById(R.id.tv_item_RoleName)).getText() + " " + ((TextView) lead.findViewById(R.id.tv_item_vcAuthorName)).getText());
        seed("/auth/V1.9.3/scriptGame/addScriptDialog", "{\"bizStatus\":1,\"dialogList\":[{\"dialogType\":1,\"sex\":10,\"actionData\":{\"actionId\":\"1\",\"positionX\":0,\"positionY\":0,\"positionZ\":0,\"rotationX\":0,\"rotationY\":0,\"rotationZ\":0},\"dialogContent\":\"All aboard.\",\"dialogSort\":1}]}");   // the AI's line (its service's side)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        again.findViewById(R.id.tv_startScript).performClick();   // started: startScriptGame
        waitFor(() -> ReflectionHelpers.<Long>getField(again, "avatarScriptGameId") > 0 && Shadows.shadowOf(again).peekNextStartedActivity() != null);
        Robolectric.buildActivity(Act_Unity_Start_Script.class, Shadows.shadowOf(again).getNextStartedActivity()).setup();   // its scene asks for its roles (1004, as the engine sends it): the lead is Aster (sex 0), NPC 1 Stoker (10)
        int sent = UnityPlayer.getSentMessages().size();
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1004\",\"data\":\"\"}");
        waitFor(() -> UnityPlayer.getSentMessages().stream().skip(sent).anyMatch(m -> m[2].startsWith("SetBusinessSceneC") && m[2].contains("\"roleGender\":\"0\"") && m[2].contains("\"roleGenderNPC\":\"10\"")));
        Act_Home_Script_Details third = Robolectric.buildActivity(Act_Home_Script_Details.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> ((TextView) third.findViewById(R.id.tv_dramaName)).length() > 0);
        third.findViewById(R.id.tv_startScript).performClick();
        assertEquals("分享好友", rightButton());   // the start spent the 10: the share grant next
    }

    /** With both free grants used, a battery spent from the script details' low-power dialog pays for the start. */
    @Test
    public void batteryFromTheLowPowerDialogPaysForTheStart() throws Exception {
        login("13900032006");   // the operator's script, dearer than both grants
        seed("/auth/V1.9.3/scriptGame/addScriptGame", "{\"avatarScriptId\":3207,\"scriptName\":\"Low Tide\",\"costPower\":100}");
        long me = login("13900032007").getUserId();
        post(new Network_NewAddPower(), null);   // both grants taken: 30 power
        post(new Network_ShareAddPower(), null);
        seed("/auth/V1.8.6/avatar/addBattery", "{\"userId\":" + me + "}");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setScriptId(3207L);
        Act_Home_Script_Details details = Robolectric.buildActivity(Act_Home_Script_Details.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_dramaName)).length() > 0);
        details.findViewById(R.id.tv_startScript).performClick();   // refused: the low-power dialog
        waitFor(() -> shownDialog(Dialog_AiWorld_Map_Low_Power.class) != null && shownDialog(Dialog_AiWorld_Map_Low_Power.class).findViewById(R.id.dialog_tv_use_yellow).isEnabled());
        shownDialog(Dialog_AiWorld_Map_Low_Power.class).findViewById(R.id.dialog_tv_use_yellow).performClick();   // 免费充电: 500 more
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ConfirmDialog));   // 充电成功
        details.findViewById(R.id.tv_startScript).performClick();   // started (was refused again)
        waitFor(() -> ReflectionHelpers.<Long>getField(details, "avatarScriptGameId") > 0);
    }

    /** The AI创剧 tab's chips read the labels; a chip lists the scripts with it, 最热 the hottest first, and 我创作的 the reader's own. */
    @Test
    public void aiDramaChipsSortsAndMine() throws Exception {
        login("13900032004");   // the operator's label, and two scripts with it, the hotter one older
        seed("/auth/V1.9.3/scriptGame/addScriptLabel", "{\"label\":\"Tide\"}");
        seed("/auth/V1.9.3/scriptGame/addScript", "{\"avatarScriptId\":3204,\"scriptName\":\"Flood\",\"bizStatus\":0,\"hotValue\":9,\"labels\":[\"Tide\"]}");
        seed("/auth/V1.9.3/scriptGame/addScript", "{\"avatarScriptId\":3205,\"scriptName\":\"Ebb\",\"bizStatus\":0,\"hotValue\":3,\"labels\":[\"Tide\"]}");
        login("13900032005");   // the reader's own script, as the operators publish it
        seed("/auth/V1.9.3/scriptGame/addScript", "{\"avatarScriptId\":3206,\"scriptName\":\"Dune\",\"bizStatus\":0,\"hotValue\":1,\"labels\":[\"Sand\"]}");
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        Main_Home_Activity main = Robolectric.buildActivity(Main_Home_Activity.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(Fragment_Tab_Home_Main.class.getSimpleName());
        View drama = page(home.getChildFragmentManager(), Fragment_Home_CreatingDrama.class).getView();
        RecyclerView chips = drama.findViewById(R.id.rec_home_topTypeList), rows = drama.findViewById(R.id.home_rec_ai_Script_List);
        waitFor(() -> shown(chips, R.id.item_script_Type).contains("Tide"));   // the label's word (was its record's JSON)
        chips.getChildAt(shown(chips, R.id.item_script_Type).indexOf("Tide")).performClick();
        waitFor(() -> shown(rows, R.id.item_tv_nameTitle).contains("Flood") && !shown(rows, R.id.item_tv_nameTitle).contains("Dune"));
        drama.findViewById(R.id.ll_searchBg).performClick();
        drama.findViewById(R.id.tv_Popular).performClick();   // 最热
        waitFor(() -> shown(rows, R.id.item_tv_nameTitle).indexOf("Flood") < shown(rows, R.id.item_tv_nameTitle).indexOf("Ebb"));
        chips.getChildAt(shown(chips, R.id.item_script_Type).indexOf("Tide")).performClick();   // off; 我创作的 on
        chips.getChildAt(shown(chips, R.id.item_script_Type).indexOf("我创作的")).performClick();
        waitFor(() -> shown(rows, R.id.item_tv_nameTitle).equals(java.util.Collections.singletonList("Dune")));
    }

    /** The page of this kind that a screen's pager makes (in a frame). */
    private static Fragment page(FragmentManager pages, Class<?> kind) throws InterruptedException {
        waitFor(() -> pages.getFragments().stream().anyMatch(kind::isInstance));
        return pages.getFragments().stream().filter(kind::isInstance).findFirst().get();
    }

    /** A list's first row, laid out as on a phone. */
    private static View firstRow(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildAt(0);
    }

    /** The words of a list's rows, laid out as on a phone. */
    private static List<String> shown(RecyclerView list, int wordId) {
        firstRow(list);
        List<String> words = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) words.add(((TextView) list.getChildAt(i).findViewById(wordId)).getText().toString());
        return words;
    }

    private static CharSequence rightButton() {
        return ((TextView) confirm().findViewById(R.id.customDialog_button_right)).getText();
    }

    /** The newest of the details' prompts (ConfirmDialog), over the requests' own loading dialogs. */
    private static android.app.Dialog confirm() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--) if (shown.get(i) instanceof ConfirmDialog) return shown.get(i);
    }
}
