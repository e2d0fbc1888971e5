package com.calnonor.app.ui.wordline.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Event_AiWorldInfo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.gameplay.activity.Act_SceneDetails;
import com.calnonor.app.ui.unity.Act_Unity_MapSubEvent;
import com.calnonor.app.ui.wordline.fragment.Fragment_MapSub_Explore;
import com.calnonor.app.ui.wordline.fragment.Fragment_MapSub_PveCopy;
import com.calnonor.app.ui.wordline.fragment.Fragment_MapSub_Story;
import com.calnonor.app.ui.wordline.fragment.Fragment_MapSub_Task;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each world line saved in the editor is kept, and the line picker offers them all; a sub map is added under a line's
 * big map, reopened from its row, and an explore added under it is listed; a story added under it opens the story editor,
 * where a line of the author's own VC is added and worded, its words in the window, two more inserted after it stand the later
 * first, with no picker left open under any line after a pick, and the preview plays it, its scene told the story's NPC (a world role, picked in the NPC picker that an NPC line opens while none is set); deleted once a newer first line stands
 * before it, the lines after it follow that one; the story, made without a name, is listed with none. A task keeps its type (无
 * after 剧情), its conditions and prizes as added, changed and deleted; a 综合任务 saves with its unlock task, whose name it shows
 * when reopened; made closed, it is opened and closed again from its row. A PVE copy, its repeat picker shown with its word, keeps
 * its 激活父任务 and type, which it shows when reopened, and an effect on 运势 reads 运势 when edited again. A player who joins the world gets its tasks, as its author set them, the 综合任务 locked (未解锁) while its
 * unlock task is to do. The screen opens with its add and pick controls in the window.
 * The tabs' adds and the explore editor's time and title read what they are.
 * A new world line, not yet saved, takes back a role from the role screen and stays open; its save keeps the role.
 */
@RunWith(RobolectricTestRunner.class)
public class AiWorldSettingTest extends LoggedInTestBase {

    @Test
    public void savedWorldLinesAreAllOffered() throws Exception {
        login("13900043001");
        Network_AddRole vc = new Network_AddRole();
        vc.setName("Aster");
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(vc, Entity_AddRole.class));   // the author's VC, as the Me tab's 角色 selects it
        Act_AiWorldSetting setting = Robolectric.buildActivity(Act_AiWorldSetting.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        for (String name : new String[]{"Sea Line", "Sky Line"}) {
            setting.findViewById(R.id.tv_worldLine_addList).performClick();
            Intent next = Shadows.shadowOf(setting).getNextStartedActivity();
            Act_EditWorldLines edit = Robolectric.buildActivity(Act_EditWorldLines.class, next).setup().get();
            ((EditText) edit.findViewById(R.id.edit_WorldLine_text)).setText(name);
            ((EditText) edit.findViewById(R.id.edit_WorldLine_describe_text)).setText(name + " story");
            edit.findViewById(R.id.tv_edit_determine).performClick();
            waitFor(edit::isFinishing);
        }
        setting.findViewById(R.id.tv_wordLine).performClick();
        RecyclerView lines = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rec_openness_selectList);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3);   // "全部" and both lines

        // A big map under the picked line, then a sub map added to it from the sub-map screen.
        lines.getChildAt(1).performClick();
        setting.findViewById(R.id.tv_add_worldMap).performClick();
        Act_EditWorldMap map = Robolectric.buildActivity(Act_EditWorldMap.class, Shadows.shadowOf(setting).getNextStartedActivity()).setup().get();
        ((EditText) map.findViewById(R.id.edit_WorldLine_text)).setText("Harbour");
        map.findViewById(R.id.tv_edit_determine).performClick();
        waitFor(map::isFinishing);
        setting.findViewById(R.id.tv_GrandMap).performClick();
        RecyclerView maps = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rec_openness_selectList);
        waitFor(() -> maps.getAdapter() != null && maps.getAdapter().getItemCount() == 2 && maps.getChildCount() == 2);
        maps.getChildAt(1).performClick();
        setting.findViewById(R.id.tv_no_worldMapSub).performClick();
        Intent next = Shadows.shadowOf(setting).getNextStartedActivity();
        Act_AiWorldMapSubSetting sub = Robolectric.buildActivity(Act_AiWorldMapSubSetting.class, next).setup().get();
        ((EditText) sub.findViewById(R.id.edit_subName)).setText("Lagoon");
        sub.findViewById(R.id.tv_basic_determine).performClick();
        waitFor(sub::isFinishing);
        Shadows.shadowOf(setting).receiveResult(next, Shadows.shadowOf(sub).getResultCode(), null);
        RecyclerView subMaps = setting.findViewById(R.id.rec_worldMapSub_searchList);
        waitFor(() -> subMaps.getAdapter().getItemCount() == 1 && subMaps.getChildCount() == 1);

        // The sub map's row shows its id and reopens it; an explore added under it is listed on its explore tab.
        assertEquals(View.VISIBLE, subMaps.getChildAt(0).findViewById(R.id.tv_item_WorldLineId).getVisibility());
        subMaps.getChildAt(0).findViewById(R.id.tv_item_WorldLineModify).performClick();
        ActivityController<Act_AiWorldMapSubSetting> reopened = Robolectric.buildActivity(Act_AiWorldMapSubSetting.class,
                Shadows.shadowOf(setting).getNextStartedActivity()).setup();
        ((TabLayout) reopened.get().findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(4).select();
        View explores = page(reopened.get(), Fragment_MapSub_Explore.class);
        assertEquals("添加", ((TextView) explores.findViewById(R.id.tv_add_pve_copy)).getText().toString());   // the tab's add, not "Copy"
        explores.findViewById(R.id.tv_add_pve_copy).performClick();
        Act_Edit_Explore explore = Robolectric.buildActivity(Act_Edit_Explore.class, Shadows.shadowOf(reopened.get()).getNextStartedActivity()).setup().get();
        assertEquals("请选择时间", ((TextView) explore.findViewById(R.id.tv_select_preTask1)).getHint().toString());   // it picks 白天 ... 深夜
        explore.findViewById(R.id.tv_edit_determine).performClick();   // with no title: the screen asks for what the title's hint names
        waitFor(() -> ((EditText) explore.findViewById(R.id.edit_Copy_text)).getHint().toString().equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) explore.findViewById(R.id.edit_Copy_text)).setText("Lagoon Walk");
        ((EditText) explore.findViewById(R.id.edit_ai_Description)).setText("Look around the lagoon");
        explore.findViewById(R.id.tv_edit_determine).performClick();
        waitFor(explore::isFinishing);
        reopened.pause().resume();
        RecyclerView exploreList = explores.findViewById(R.id.rec_pve_copyList);
        waitFor(() -> exploreList.getAdapter().getItemCount() == 1);

        // The story tab's add opens the story editor; its title row adds a line of "我", which is worded, and the preview plays it, named by the author's VC.
        ((TabLayout) reopened.get().findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(2).select();
        page(reopened.get(), Fragment_MapSub_Story.class).findViewById(R.id.tv_add_story).performClick();
        waitFor(() -> Shadows.shadowOf(reopened.get()).peekNextStartedActivity() != null);   // once the story is made
        Act_Story_DialogUe story = Robolectric.buildActivity(Act_Story_DialogUe.class, Shadows.shadowOf(reopened.get()).getNextStartedActivity()).setup().get();
        RecyclerView storyLines = story.findViewById(R.id.rec_addEvent);
        waitFor(() -> laidOut(storyLines).getChildCount() == 1);
        ViewGroup plus = storyLines.getChildAt(0).findViewById(R.id.rl_message_add_capture_others);
        assertEquals("Add", ((TextView) plus.getChildAt(0)).getText().toString());   // the + reads what it does, not "Others"
        plus.performClick();
        laidOut(storyLines.getChildAt(0).findViewById(R.id.item_rec_add_type_capture_others)).getChildAt(0).performClick();   // 我
        waitFor(() -> laidOut(storyLines).getChildCount() == 2);
        say(storyLines, 1, "The tide is turning.");
        storyLines.requestLayout();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the editor out at the window's size: the line's words in it
        assertTrue(storyLines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_tv_others_content).getGlobalVisibleRect(new Rect()));
        // two more lines of "我" inserted after it: the later stands right after it, the earlier after that
        for (String said : new String[]{"A boat comes in.", "Who is rowing?"}) {
            int rows = storyLines.getChildCount();
            ViewGroup linePlus = laidOut(storyLines).getChildAt(1).findViewById(R.id.rl_message_add_others);
            assertEquals("Add", ((TextView) linePlus.getChildAt(0)).getText().toString());
            linePlus.performClick();
            laidOut(storyLines.getChildAt(1).findViewById(R.id.item_rec_add_type_others)).getChildAt(0).performClick();   // 我
            waitFor(() -> laidOut(storyLines).getChildCount() == rows + 1);
            for (int line = 1; line <= rows; line++) {   // the picker closed after the pick, and no line shows one
                assertEquals(View.GONE, storyLines.getChildAt(line).findViewById(R.id.rl_child_others).getVisibility());
            }
            say(storyLines, 2, said);
        }
        assertEquals("A boat comes in.", ((TextView) storyLines.getChildAt(3).findViewById(R.id.item_tv_others_content)).getText().toString());
        // npc1 from the title row's add, with no NPC 1 yet: the NPC picker lists the world's roles; the operator's Ferryman, picked, is the story's NPC 1
        long world = reopened.get().getIntent().<BaseIntent_CarryData>getParcelableExtra("INTENT_MODEL").getAvatarAiWorldResponse().getAvatarAiWorldId();
        SignedInTestBase.seed("/auth/V1.9.2/avatarAiWorld/addAiWorldRole", "{\"avatarAiWorldId\":" + world + ",\"avatarAiWorldRoleId\":4143,\"defaultRoleName\":\"Ferryman\",\"sex\":10}");
        storyLines.getChildAt(0).findViewById(R.id.rl_message_add_capture_others).performClick();
        laidOut(storyLines.getChildAt(0).findViewById(R.id.item_rec_add_type_capture_others)).getChildAt(2).performClick();   // npc1
        RecyclerView npcs = (RecyclerView) shown(R.id.rec_dialog_npcList);
        waitFor(() -> laidOut(npcs).getChildCount() == 1);
        npcs.getChildAt(0).performClick();
        shown(R.id.tv_dialog_click).performClick();   // editDrama
        waitFor(() -> Long.valueOf(4143).equals(ReflectionHelpers.<AvatarAiWorldDramaResponse>getField(story, "avatarAiWorldDramaDialogResponse").getNpc1()));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        story.findViewById(R.id.ll_add_event_preview).performClick();
        Activity preview = Robolectric.buildActivity(Act_Unity_MapSubEvent.class, Shadows.shadowOf(story).getNextStartedActivity()).setup().get();
        TextView said = preview.findViewById(R.id.dialog_tv_dialogueContent);
        waitFor(() -> "The tide is turning.".contentEquals(said.getText()));
        TextView speaker = preview.findViewById(R.id.dialog_tv_dialogueName);   // named by its speaker, 我: the author's VC
        assertTrue(speaker.isShown() && "Aster".contentEquals(speaker.getText()));
        int sent = UnityPlayer.getSentMessages().size();
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1004\",\"data\":\"\"}");   // the engine asks for the scene's roles: the author's VC and NPC 1, the Ferryman (sex 10)
        waitFor(() -> UnityPlayer.getSentMessages().stream().skip(sent).anyMatch(m -> m[2].startsWith("SetBusinessSceneC") && m[2].contains("\"roleGenderNPC\":\"10\"")));
        // Sticker's Effect dialog offers the weathers to the last, 落樱, and the engine is told its pick
        preview.findViewById(R.id.img_event_Sticker).performClick();
        RecyclerView weathers = laidOut((RecyclerView) shown(R.id.dialog_rec_weatherList));
        View last = weathers.getChildAt(weathers.getChildCount() - 1);
        assertEquals("落樱", ((TextView) last.findViewById(R.id.tv_item_weatherName)).getText().toString());
        last.performClick();
        waitFor(() -> UnityPlayer.getSentMessages().stream().anyMatch(m -> m[2].startsWith("SetPreview") && m[2].contains("\"weatherEffectId\":\"10\"")));
        ShadowDialog.getLatestDialog().dismiss();
        // a line from the title row, worded, then one after the first line, which is deleted: the lines after it follow the new first line
        storyLines.getChildAt(0).findViewById(R.id.rl_message_add_capture_others).performClick();
        laidOut(storyLines.getChildAt(0).findViewById(R.id.item_rec_add_type_capture_others)).getChildAt(0).performClick();   // 我
        waitFor(() -> laidOut(storyLines).getChildCount() == 5);
        say(storyLines, 1, "Dawn first.");
        laidOut(storyLines).getChildAt(2).findViewById(R.id.rl_message_add_others).performClick();
        laidOut(storyLines.getChildAt(2).findViewById(R.id.item_rec_add_type_others)).getChildAt(0).performClick();
        waitFor(() -> laidOut(storyLines).getChildCount() == 6);
        laidOut(storyLines).getChildAt(2).findViewById(R.id.item_event_tourist_message_delete).performClick();
        waitFor(() -> laidOut(storyLines).getChildCount() == 5);   // read again
        assertEquals("Dawn first.", ((TextView) storyLines.getChildAt(1).findViewById(R.id.item_tv_others_content)).getText().toString());

        // The story, made without a name, is listed on the story tab with none.
        reopened.pause().resume();
        RecyclerView storyList = page(reopened.get(), Fragment_MapSub_Story.class).findViewById(R.id.rec_storyList);
        waitFor(() -> laidOut(storyList).getChildCount() == 1);
        assertEquals("", ((TextView) storyList.getChildAt(0).findViewById(R.id.tv_item_WorldLineName)).getText().toString());

        // The task tab's add opens the task setting, its type picker in the window before a pick. A task set to 剧情 with a
        // condition, then to 无 with a second condition and a prize, its second condition deleted, its first and the prize changed, reads
        // so when reopened from its row, and saves.
        ((TabLayout) reopened.get().findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(1).select();
        View tasks = page(reopened.get(), Fragment_MapSub_Task.class);
        assertEquals("添加任务", ((TextView) tasks.findViewById(R.id.tv_add_story)).getText().toString());   // not "Story"
        tasks.findViewById(R.id.tv_add_story).performClick();
        Act_MapSub_TaskSetting task = Robolectric.buildActivity(Act_MapSub_TaskSetting.class, Shadows.shadowOf(reopened.get()).getNextStartedActivity()).setup().get();
        ((EditText) task.findViewById(R.id.edit_TaskName)).setText("Find the boat");
        ((EditText) task.findViewById(R.id.edit_role_ai_settings)).setText("Row out at night");
        assertTrue(task.findViewById(R.id.tv_select_comprehensiveTask).getGlobalVisibleRect(new Rect()));
        RecyclerView conditions = task.findViewById(R.id.rec_conditionLis), prizes = task.findViewById(R.id.rec_rewardLis);
        pick(task.findViewById(R.id.tv_select_comprehensiveTask), "剧情");
        item(task, R.id.tv_add_condition, "完成指定剧情", conditions, 1);
        pick(task.findViewById(R.id.tv_select_comprehensiveTask), "无");
        item(task, R.id.tv_add_condition, "得到剧情道具", conditions, 2);
        item(task, R.id.tv_add_reward, "金币", prizes, 1);
        assertEquals(2, laidOut(conditions).getChildCount());
        TextView modify = conditions.getChildAt(0).findViewById(R.id.tv_item_WorldLineModify), delete = conditions.getChildAt(1).findViewById(R.id.tv_item_WorldLineDelete);
        assertEquals("Modify Delete", modify.getText() + " " + delete.getText());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();
        waitFor(() -> laidOut(conditions).getChildCount() == 1);
        conditions.getChildAt(0).findViewById(R.id.tv_item_WorldLineModify).performClick();
        Dialog change = ShadowDialog.getLatestDialog();
        pick(change.findViewById(R.id.tv_select_tv_conditionType), "完成指定pve副本");
        change.findViewById(R.id.dialog_tv_use_blue).performClick();
        waitFor(() -> "指定pve副本".contentEquals(((TextView) laidOut(conditions).getChildAt(0).findViewById(R.id.tv_item_WorldLineName)).getText()));
        prizes.getChildAt(0).findViewById(R.id.tv_item_WorldLineModify).performClick();   // and its prize, changed
        Dialog prize = ShadowDialog.getLatestDialog();
        pick(prize.findViewById(R.id.tv_select_tv_conditionType), "电量");
        prize.findViewById(R.id.dialog_tv_use_blue).performClick();
        waitFor(() -> "电量".contentEquals(((TextView) laidOut(prizes).getChildAt(0).findViewById(R.id.tv_item_WorldLineName)).getText()));
        task.findViewById(R.id.img_playing_back).performClick();
        reopened.pause().resume();
        RecyclerView taskList = tasks.findViewById(R.id.rec_task_List);
        waitFor(() -> laidOut(taskList).getChildCount() == 1);
        taskList.getChildAt(0).findViewById(R.id.tv_item_WorldLineModify).performClick();
        Act_MapSub_TaskSetting saved = Robolectric.buildActivity(Act_MapSub_TaskSetting.class, Shadows.shadowOf(reopened.get()).getNextStartedActivity()).setup().get();
        RecyclerView savedConditions = saved.findViewById(R.id.rec_conditionLis), savedPrizes = saved.findViewById(R.id.rec_rewardLis);
        waitFor(() -> laidOut(savedConditions).getChildCount() == 1 && laidOut(savedPrizes).getChildCount() == 1);
        assertEquals("无 指定pve副本 电量", ((TextView) saved.findViewById(R.id.tv_select_comprehensiveTask)).getText() + " "
                + ((TextView) savedConditions.getChildAt(0).findViewById(R.id.tv_item_WorldLineName)).getText() + " "
                + ((TextView) savedPrizes.getChildAt(0).findViewById(R.id.tv_item_WorldLineName)).getText());
        saved.findViewById(R.id.tv_edit_determine).performClick();
        waitFor(saved::isFinishing);
        // A second task, 综合任务 with a prize, saves with its unlock task: the first, by the id its row shows.
        tasks.findViewById(R.id.tv_add_story).performClick();
        Act_MapSub_TaskSetting second = Robolectric.buildActivity(Act_MapSub_TaskSetting.class, Shadows.shadowOf(reopened.get()).getNextStartedActivity()).setup().get();
        ((EditText) second.findViewById(R.id.edit_TaskName)).setText("Mend the nets");
        ((EditText) second.findViewById(R.id.edit_role_ai_settings)).setText("Help the fishers");
        pick(second.findViewById(R.id.tv_select_comprehensiveTask), "综合任务");
        item(second, R.id.tv_add_reward, "金币", second.findViewById(R.id.rec_rewardLis), 1);
        String first = ((TextView) taskList.getChildAt(0).findViewById(R.id.tv_item_WorldLineId)).getText().toString();
        ((EditText) second.findViewById(R.id.tv_select_preTask)).setText(first);
        second.findViewById(R.id.tv_edit_determine).performClick();
        waitFor(second::isFinishing);
        reopened.pause().resume();   // reopened from its row, it names its unlock task beside the id
        waitFor(() -> laidOut(taskList).getChildCount() == 2);
        for (String to : new String[]{"开放", "关闭"}) {   // made closed, its 关闭/开放 asks and opens it, then closes it again
            taskList.getChildAt(0).findViewById(R.id.tv_item_WorldLineBizStatus).performClick();
            assertEquals("是否设置为" + to, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.empowerDialog_constraint)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();
            waitFor(() -> to.contentEquals(((TextView) laidOut(taskList).getChildAt(0).findViewById(R.id.tv_item_WorldLineBizStatus)).getText()));
        }
        taskList.getChildAt(0).findViewById(R.id.tv_item_WorldLineModify).performClick();
        Act_MapSub_TaskSetting unlocked = Robolectric.buildActivity(Act_MapSub_TaskSetting.class, Shadows.shadowOf(reopened.get()).getNextStartedActivity()).setup().get();
        assertEquals(first + " Find the boat", ((TextView) unlocked.findViewById(R.id.tv_select_preTask)).getText() + " " + ((TextView) unlocked.findViewById(R.id.tv_TaskName)).getText());
        // The 挑战 tab's add opens the copy editor, its repeat picker shown with its word; the copy saved, reopened from its row, renamed and given
        // its 激活父任务 (the first task, typed 挑战), reads them when reopened again.
        ((TabLayout) reopened.get().findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(3).select();
        View copies = page(reopened.get(), Fragment_MapSub_PveCopy.class);
        copies.findViewById(R.id.tv_add_pve_copy).performClick();
        Act_Edit_PveCopy copy = Robolectric.buildActivity(Act_Edit_PveCopy.class, Shadows.shadowOf(reopened.get()).getNextStartedActivity()).setup().get();
        View repeatPicker = copy.findViewById(R.id.tv_repeat_challenge);
        waitFor(() -> repeatPicker.getWidth() > 0);   // laid out with its word, where a person sees and taps it
        pick(repeatPicker, "是");
        ((EditText) copy.findViewById(R.id.edit_Copy_text)).setText("Reef fight");
        EditText prompt = copy.findViewById(R.id.edit_ai_prompt);
        prompt.setText("A fast fight in the dark");
        copy.findViewById(R.id.tv_add_reward).performClick();   // a prize: the copy made with it, the form reloaded from the server's copy
        Dialog coins = ShadowDialog.getLatestDialog();
        pick(coins.findViewById(R.id.tv_select_tv_conditionType), "金币");
        ((EditText) coins.findViewById(R.id.edit_conditionNumber)).setText("40");
        ((EditText) coins.findViewById(R.id.edit_tv_weight)).setText("0");
        coins.findViewById(R.id.dialog_tv_use_blue).performClick();
        RecyclerView copyPrizes = copy.findViewById(R.id.rec_rewardLis);
        waitFor(() -> copyPrizes.getAdapter().getItemCount() == 1);
        assertEquals("A fast fight in the dark", prompt.getText().toString());   // the typed prompt went with the prize, and came back
        copy.findViewById(R.id.tv_edit_determine).performClick();
        waitFor(copy::isFinishing);
        reopened.pause().resume();
        RecyclerView copyList = copies.findViewById(R.id.rec_pve_copyList);
        for (int saves = 0; saves < 2; saves++) {
            waitFor(() -> laidOut(copyList).getChildCount() == 1);
            copyList.getChildAt(0).findViewById(R.id.tv_item_WorldLineModify).performClick();
            copy = Robolectric.buildActivity(Act_Edit_PveCopy.class, Shadows.shadowOf(reopened.get()).getNextStartedActivity()).setup().get();
            TextView repeat = copy.findViewById(R.id.tv_repeat_challenge);
            waitFor(() -> "是".contentEquals(repeat.getText()));
            if (saves == 1) break;
            EditText name = copy.findViewById(R.id.edit_Copy_text);
            name.setText("Deep reef fight");   // renamed, then its prize deleted: the form reloaded from the server's copy
            RecyclerView kept = laidOut(copy.findViewById(R.id.rec_rewardLis));
            kept.getChildAt(0).findViewById(R.id.tv_item_WorldLineDelete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();
            waitFor(() -> kept.getAdapter().getItemCount() == 0);
            assertEquals("Deep reef fight", name.getText().toString());   // the typed name went with the row, and came back
            ((EditText) copy.findViewById(R.id.tv_select_preTaskId)).setText(first);
            pick(copy.findViewById(R.id.tv_select_comprehensiveTask), "挑战");
            copy.findViewById(R.id.tv_edit_determine).performClick();
            waitFor(copy::isFinishing);
            reopened.pause().resume();
        }
        assertEquals(first + " Find the boat 挑战 Deep reef fight", ((TextView) copy.findViewById(R.id.tv_select_preTaskId)).getText() + " " + ((TextView) copy.findViewById(R.id.tv_TaskName)).getText()
                + " " + ((TextView) copy.findViewById(R.id.tv_select_comprehensiveTask)).getText() + " " + ((TextView) copy.findViewById(R.id.edit_Copy_text)).getText());
        // an effect on 运势, added, reads 运势 when its row is edited again
        copy.findViewById(R.id.tv_add_effectState).performClick();
        Dialog effect = ShadowDialog.getLatestDialog();
        pick(effect.findViewById(R.id.edit_tv_weight), "运势");
        ((EditText) effect.findViewById(R.id.edit_conditionNumber)).setText("3");
        effect.findViewById(R.id.dialog_tv_use_blue).performClick();
        RecyclerView effects = copy.findViewById(R.id.rec_effectStateLis);
        waitFor(() -> laidOut(effects).getChildCount() == 1);
        effects.getChildAt(0).findViewById(R.id.tv_item_WorldLineModify).performClick();
        assertEquals("运势", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_tv_weight)).getText().toString());

        // A player who joins the world gets its author's tasks as the game's; the 综合任务's row opens its details.
        BaseIntent_CarryData made = reopened.get().getIntent().getParcelableExtra("INTENT_MODEL");
        login("13900043003");
        Network_AddRole player = new Network_AddRole();
        player.setName("Reed");
        Entity_AddRole role = (Entity_AddRole) post(player, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        SignedInTestBase.seed("/auth/V1.9.2/aiWorldGame/addTaskG", "{\"avatarAiWorldId\":" + made.getAvatarAiWorldResponse().getAvatarAiWorldId() + ",\"avatarAiWorldTaskId\":" + first
                + ",\"isLock\":0,\"bizStatus\":0}");   // an operator's mission that names the first task: the game still has it once
        Network_JoinAiWorldG join = new Network_JoinAiWorldG();
        join.setAvatarAiWorldId(made.getAvatarAiWorldResponse().getAvatarAiWorldId());
        join.setAvatarRoleId(role.getAvatarRoleId());
        AiWorldMapSubGResponse lagoon = new AiWorldMapSubGResponse();   // its map slot, as the world home opens it
        lagoon.setAvatarAiWorldMapSubId(made.getAvatarAiWorldMapSubResponse().getAvatarAiWorldMapSubId());
        BaseIntent_CarryData game = new BaseIntent_CarryData();
        game.setAiWorldMapSubGResponse(lagoon);
        game.setPiaDramaId(Long.parseLong(String.valueOf(((Response_JsonModel) post(join, null)).getData())));
        Act_SceneDetails scene = Robolectric.buildActivity(Act_SceneDetails.class, new Intent().putExtra("INTENT_MODEL", game)).setup().get();
        scene.findViewById(R.id.img_task).performClick();
        RecyclerView playerTasks = (RecyclerView) shown(R.id.dialog_rec_TaskList);
        waitFor(() -> laidOut(playerTasks).getChildCount() == 2);
        assertEquals(2, playerTasks.getAdapter().getItemCount());
        View row = playerTasks.getChildAt(0);
        assertEquals("Mend the nets Help the fishers 2 Find the boat", ((TextView) row.findViewById(R.id.dialog_item_tv_taskTitle)).getText() + " "
                + ((TextView) row.findViewById(R.id.dialog_item_illustrate)).getText() + " "
                + ((TextView) laidOut(row.findViewById(R.id.dialog_rec_TaskTaskRewardList)).getChildAt(0).findViewById(R.id.dialog_item_tv_rewardNumber)).getText() + " "
                + ((TextView) playerTasks.getChildAt(1).findViewById(R.id.dialog_item_tv_taskTitle)).getText());
        assertEquals("未解锁", ((TextView) row.findViewById(R.id.dialog_item_tv_Task_clickContent)).getText().toString());   // its unlock task, the first, is to do
        row.performClick();   // so it does not open
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.dialog_tv_TaskName) != null));
    }

    /** The view of the sub-map screen's tab page of that class. */
    private static View page(AppCompatActivity screen, Class<? extends Fragment> kind) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) return page.getView();
        }
        return null;
    }

    /** The view with this id in a showing dialog, once one shows it. */
    private static View shown(int id) throws InterruptedException {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(id) != null));
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).findFirst().get().findViewById(id);
    }

    /** Opens a picker and taps the row of the word. */
    private static void pick(View picker, String word) throws Exception {
        picker.performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rec_openness_selectList);
        waitFor(() -> laidOut(rows).getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (word.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.dialog_item_role_selectName)).getText())) rows.getChildAt(i).performClick();
        }
    }

    /** A condition or prize added in its dialog (its type picker in the window, reading what it picks; Cancel and Confirm; its amount and object worded as it asks for them), till its list holds the rows. */
    private static void item(Activity task, int add, String kind, RecyclerView list, int rows) throws Exception {
        task.findViewById(add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> dialog.findViewById(R.id.tv_select_tv_conditionType).getGlobalVisibleRect(new Rect()));
        assertEquals("Cancel Confirm", ((TextView) dialog.findViewById(R.id.label_dialog_tv_use_yellow)).getText() + " "
                + ((TextView) dialog.findViewById(R.id.label_dialog_tv_use_blue)).getText());
        TextView type = dialog.findViewById(R.id.tv_select_tv_conditionType);
        CharSequence word = type.getHint();
        pick(type, kind);   // before the pick it read what its list asks (the prize's 请选择类型, the condition's 请选择条件类型)
        assertEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_role_selectTitle)).getText().toString(), word.toString());
        dialog.findViewById(R.id.dialog_tv_use_blue).performClick();   // with no amount: it asks for what the amount's hint names; the object's 0 has its word
        waitFor(() -> ((TextView) dialog.findViewById(R.id.edit_conditionNumber)).getHint().toString().equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("对象", ((TextView) ((ViewGroup) dialog.findViewById(R.id.edit_tv_select_Object).getParent()).getChildAt(0)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_conditionNumber)).setText("2");
        dialog.findViewById(R.id.dialog_tv_use_blue).performClick();
        waitFor(() -> laidOut(list).getChildCount() == rows);
    }

    /** Taps a story line's words and writes them in its editor. */
    private static void say(RecyclerView lines, int row, String words) throws Exception {
        laidOut(lines).getChildAt(row).findViewById(R.id.item_tv_others_content).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edit_add_lines)).setText(words);
        editor.findViewById(R.id.dialog_tv_add_content).performClick();
        waitFor(() -> words.contentEquals(((TextView) laidOut(lines).getChildAt(row).findViewById(R.id.item_tv_others_content)).getText()));
    }

    @Test
    public void addAndPickControlsAreInTheWindow() throws Exception {
        login("13900043002");
        Act_AiWorldSetting setting = Robolectric.buildActivity(Act_AiWorldSetting.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        for (int id : new int[]{R.id.tv_worldLine_addList, R.id.tv_add_worldMap, R.id.tv_wordLine, R.id.tv_GrandMap, R.id.tv_no_worldMapSub}) {
            assertTrue(setting.getResources().getResourceEntryName(id), setting.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    public void aNewWorldLineSavesTheRoleAddedBeforeIt() throws Exception {
        login("13900043004");
        Act_EditWorldLines edit = Robolectric.buildActivity(Act_EditWorldLines.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();   // a new line, not yet saved
        edit.findViewById(R.id.tv_worldLine_addRole).performClick();
        Intent next = Shadows.shadowOf(edit).getNextStartedActivity();
        Act_RoleSetting role = Robolectric.buildActivity(Act_RoleSetting.class, next).setup().get();
        ((EditText) role.findViewById(R.id.edit_role_defaultName)).setText("Ferryman");
        role.findViewById(R.id.tv_edit_determine).performClick();
        Shadows.shadowOf(edit).receiveResult(next, Shadows.shadowOf(role).getResultCode(), Shadows.shadowOf(role).getResultIntent());
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.edit_WorldLine_text)).setText("River Line");
        ((EditText) edit.findViewById(R.id.edit_WorldLine_describe_text)).setText("River Line story");
        edit.findViewById(R.id.tv_edit_determine).performClick();
        waitFor(edit::isFinishing);
        Event_AiWorldInfo saved = ReflectionHelpers.getField(edit, "response");   // the line as its save made it
        assertEquals("Ferryman", saved.getAiWorldRoleList().get(0).getDefaultRoleName());
    }

    /** The sub-map screen turned (rebuilt after a rotation) on its 探索 tab: the 挑战 and 探索 adds open their editors on the sub map (the rebuilt pages had lost it). */
    @Test
    public void turnedSubMapPagesKeepTheirSubMap() throws Exception {
        login("13900043005");
        AvatarAiWorldMapSubResponse lagoon = new AvatarAiWorldMapSubResponse();
        lagoon.setAvatarAiWorldMapSubId(4300501L);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAvatarAiWorldMapSubResponse(lagoon);
        ActivityController<Act_AiWorldMapSubSetting> sub = Robolectric.buildActivity(Act_AiWorldMapSubSetting.class, new Intent().putExtra("INTENT_MODEL", carry)).setup();
        ((TabLayout) sub.get().findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(4).select();
        sub.recreate();
        for (Class<? extends Fragment> kind : Arrays.asList(Fragment_MapSub_PveCopy.class, Fragment_MapSub_Explore.class)) {
            page(sub.get(), kind).findViewById(R.id.tv_add_pve_copy).performClick();
            BaseIntent_CarryData opened = Shadows.shadowOf(sub.get()).getNextStartedActivity().getParcelableExtra("INTENT_MODEL");
            assertEquals(Long.valueOf(4300501L), opened.getAvatarAiWorldMapSubResponse().getAvatarAiWorldMapSubId());
        }
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }
}
