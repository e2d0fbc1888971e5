package com.calnonor.app.ui.modelling.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddEvent;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_ApplyJoinWorld;
import com.calnonor.app.networkutils.networkmodel.Network_CreateWorld;
import com.calnonor.app.networkutils.networkmodel.Network_ReplyJoinWorld;
import com.calnonor.app.ui.Act_Dub_Dialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_DialogueOption_SquarePreview;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_PreEvent;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_EventPreview_SquareFavorPromote;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Preservation;
import com.calnonor.app.ui.modelling.dialog.Dialog_New_Modelling_Event_Preservation_Screen;
import com.calnonor.app.ui.modelling.dialog.Dialog_TransferEvent_WorldList;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.utils.DialogUtil;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new blank main-line event, as the training plan's task opens it, goes on to the event editor, whose AI story is written and shown, and whose lines are kept; its preview's affection dialog keeps the caller's like, follow and report. */
@RunWith(RobolectricTestRunner.class)
public class ThreadEventTest extends SignedInTestBase {

    @Test
    public void newEventOpensTheEventEditor() throws Exception {
        login("13900048001");
        Network_AddRole add = new Network_AddRole();   // the role the Me tab's role card selects
        add.setName("阿青");
        add.setSex(10);
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setFunctionCode(40);
        Act_Thread_Event events = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        events.findViewById(R.id.tv_newly_build_world).performClick();
        // The new event comes back placed and unpublished, so its dialogue list opens in the editor.
        waitFor(() -> shadowOf(events).peekNextStartedActivity() != null);
        Intent editor = shadowOf(events).getNextStartedActivity();
        assertEquals(Act_AddEventDialog.class.getName(), editor.getComponent().getClassName());

        // its AI story: the story screen reads the event's AI setting, then has the story written
        Act_AddEventDialog dialogue = Robolectric.buildActivity(Act_AddEventDialog.class, editor).setup().get();
        dialogue.findViewById(R.id.ll_add_event_story).performClick();
        Act_Ai_StoryCreate story = Robolectric.buildActivity(Act_Ai_StoryCreate.class, shadowOf(dialogue).getNextStartedActivity()).setup().get();
        ((EditText) story.findViewById(R.id.edit_comment_textStory)).setText("阿青在海边遇到了一只迷路的小猫");
        waitFor(() -> ((TextView) story.findViewById(R.id.tv_possess)).getText().toString().startsWith("/"));   // the setting has come
        story.findViewById(R.id.tv_story_create).performClick();
        waitFor(() -> shadowOf(story).peekNextStartedActivity() != null);
        Intent written = shadowOf(story).getNextStartedActivity();
        assertEquals(ActStoryCreateComplete.class.getName(), written.getComponent().getClassName());
        ActStoryCreateComplete complete = Robolectric.buildActivity(ActStoryCreateComplete.class, written).setup().get();
        RecyclerView lines = complete.findViewById(R.id.rec_DialogUeList);
        waitFor(() -> lines.getVisibility() == View.VISIBLE && lines.getAdapter().getItemCount() == 1);   // the story, written, replaces the loading view
        // a branch (分支) after the title row: its option list's add control, laid out as a phone, is in the window before each option typed there
        RecyclerView rows = dialogue.findViewById(R.id.rec_addEvent);
        insertAfter(rows, 0, R.id.rl_message_add_others, R.id.item_rec_add_type_others, 0);
        for (String option : new String[]{"Follow the light", "Stay ashore"}) {
            layAsPhone(dialogue);
            RecyclerView options = rows.getChildAt(1).findViewById(R.id.rec_add_event_option_list);
            int before = options.getAdapter().getItemCount();
            View plus = options.getLayoutManager().findViewByPosition(before - 1).findViewById(R.id.item_option_add);
            assertTrue(plus.getGlobalVisibleRect(new Rect()));
            plus.performClick();
            Dialog words = ShadowDialog.getLatestDialog();
            ((EditText) words.findViewById(R.id.edit_add_lines)).setText(option);
            words.findViewById(R.id.dialog_tv_add_content).performClick();
            waitFor(() -> options.getAdapter().getItemCount() == before + 1);
            layAsPhone(dialogue);   // the option just added is centred: the branch's Add writes under the option its caption names
            ShadowLooper.idleMainLooper();
            View centred = options.getLayoutManager().findViewByPosition(((CarouselLayoutManager) options.getLayoutManager()).getCenterItemPosition());
            assertEquals(option, ((TextView) centred.findViewById(R.id.item_tv_option_Name)).getText().toString());
            ArrayList<View> deletes = new ArrayList<>();   // no Add of the option's own (nothing binds one), nor a Delete word left on the footer, whose clear control is hidden now
            options.getLayoutManager().findViewByPosition(before).findViewsWithText(deletes, "Delete", View.FIND_VIEWS_WITH_TEXT);
            assertTrue(!centred.findViewById(R.id.label_item_option_add).getGlobalVisibleRect(new Rect()) && deletes.isEmpty());
            View branch = rows.getChildAt(1);   // a line under it: the branch's Add › 旁白, worded
            RecyclerView said = branch.findViewById(R.id.rec_item_dialog);
            RecyclerView.Adapter<?> shown = said.getAdapter();   // until the centred option's lines come, the first option's two rows may still show
            branch.findViewById(R.id.rl_message_add_option_others).performClick();
            laidOut(branch.findViewById(R.id.item_rec_add_type_option_others)).getChildAt(0).performClick();
            waitFor(() -> said.getAdapter() != shown && said.getAdapter().getItemCount() == 2);   // the lines the Add's answer asks again
            laidOut(said).getChildAt(1).findViewById(R.id.item_tv_NarratorContent).performClick();
            Dialog line = ShadowDialog.getLatestDialog();
            ((EditText) line.findViewById(R.id.edit_add_lines)).setText(option + "!");
            line.findViewById(R.id.dialog_tv_add_content).performClick();
            waitFor(() -> (option + "!").contentEquals(((TextView) laidOut(said).getChildAt(1).findViewById(R.id.item_tv_NarratorContent)).getText()));
        }
        // the centred option's Modify shows its new words on the strip (the answer's isExup) and in the caption over its lines
        layAsPhone(dialogue);
        RecyclerView strip = rows.getChildAt(1).findViewById(R.id.rec_add_event_option_list);
        strip.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_event_adjust_option_modify).performClick();
        Dialog modify = ShadowDialog.getLatestDialog();
        ((EditText) modify.findViewById(R.id.edit_add_lines)).setText("Stay on the shore");
        modify.findViewById(R.id.dialog_tv_add_content).performClick();
        waitFor(() -> {
            layAsPhone(dialogue);
            return "Stay on the shore".contentEquals(((TextView) strip.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_tv_option_Name)).getText());
        });
        assertEquals("为“Stay on the shore”分支添加对话", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_item_optionName)).getText().toString());
        // one move of the strip from the add control over the second option to the first asks both their lines: the first's alone show
        strip.scrollToPosition(2);
        waitFor(() -> ((CarouselLayoutManager) strip.getLayoutManager()).getCenterItemPosition() == 2);
        for (int to = 1; to >= 0; to--) {
            strip.scrollToPosition(to);
            layAsPhone(dialogue);
        }
        RecyclerView said = rows.getChildAt(1).findViewById(R.id.rec_item_dialog);
        waitFor(() -> "Follow the light!".contentEquals(((TextView) laidOut(said).getChildAt(1).findViewById(R.id.item_tv_NarratorContent)).getText()));
        assertEquals(2, said.getAdapter().getItemCount());
        strip.scrollToPosition(1);   // back on the modified option: its caption keeps its new words
        waitFor(() -> ((CarouselLayoutManager) strip.getLayoutManager()).getCenterItemPosition() == 1);
        assertEquals("为“Stay on the shore”分支添加对话", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_item_optionName)).getText().toString());
        // its preview offers the branch's options, on their own ground over the screen's controls, and plays the line under the one picked
        dialogue.findViewById(R.id.ll_add_event_preview).performClick();
        Act_Unity_Event preview = Robolectric.buildActivity(Act_Unity_Event.class, shadowOf(dialogue).getNextStartedActivity()).setup().get();
        waitFor(() -> shownDialog(Dialog_Modelling_DialogueOption_SquarePreview.class) != null);
        assertTrue(onItsOwnGround(shownDialog(Dialog_Modelling_DialogueOption_SquarePreview.class)));
        laidOut(shownDialog(Dialog_Modelling_DialogueOption_SquarePreview.class).findViewById(R.id.dialog_rec_option_List)).getChildAt(1).performClick();
        waitFor(() -> "Stay ashore!".contentEquals(((TextView) preview.findViewById(R.id.dialog_tv_dialogueContent)).getText()));
        BaseIntent_CarryData visit = new BaseIntent_CarryData();   // a visit, handed the event's id alone as the 故事 page hands it (visitMainEvent): both options offered, no line under them played first
        visit.setAddRole(SharedPreferenceUtil.getSelectedAddRole());
        visit.setEntityList(new EntityList());
        visit.getEntityList().setAvatarEventEntityId(((BaseIntent_CarryData) editor.getParcelableExtra("INTENT_MODEL")).getEventMyMain().getAvatarEventId());
        Robolectric.buildActivity(Act_Unity_Event.class, new Intent().putExtra("INTENT_MODEL", visit)).setup();
        waitFor(() -> shownDialog(Dialog_Modelling_DialogueOption_SquarePreview.class) != null);
        assertEquals(2, ((RecyclerView) shownDialog(Dialog_Modelling_DialogueOption_SquarePreview.class).findViewById(R.id.dialog_rec_option_List)).getAdapter().getItemCount());
        Act_Thread_Event again = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView list = again.findViewById(R.id.event_rec_list);
        waitFor(() -> laidOut(list).getChildCount() == 1);
        list.getChildAt(0).performClick();   // 编辑
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Act_AddEventDialog reopened = Robolectric.buildActivity(Act_AddEventDialog.class, shadowOf(again).getNextStartedActivity()).setup().get();
        layAsPhone(reopened);
        RecyclerView branch = ((RecyclerView) reopened.findViewById(R.id.rec_addEvent)).getChildAt(1).findViewById(R.id.rec_add_event_option_list);
        assertEquals(3, branch.getAdapter().getItemCount());   // Follow the light, Stay on the shore, the add control
    }

    /** A branch's line of another speaker (the branch's Add › IMG) lies across the branch's list, as the row's own size asks. */
    @Test
    public void aBranchLineOfAnotherSpeakerLiesAcrossTheList() throws Exception {
        login("13900048008");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        add.setSex(10);
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setFunctionCode(40);
        Act_Thread_Event events = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        events.findViewById(R.id.tv_newly_build_world).performClick();
        waitFor(() -> shadowOf(events).peekNextStartedActivity() != null);
        Act_AddEventDialog dialogue = Robolectric.buildActivity(Act_AddEventDialog.class, shadowOf(events).getNextStartedActivity()).setup().get();
        RecyclerView rows = dialogue.findViewById(R.id.rec_addEvent);
        insertAfter(rows, 0, R.id.rl_message_add_others, R.id.item_rec_add_type_others, 0);   // 分支
        layAsPhone(dialogue);
        RecyclerView options = rows.getChildAt(1).findViewById(R.id.rec_add_event_option_list);
        options.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_option_add).performClick();
        Dialog words = ShadowDialog.getLatestDialog();
        ((EditText) words.findViewById(R.id.edit_add_lines)).setText("Yes");
        words.findViewById(R.id.dialog_tv_add_content).performClick();
        waitFor(() -> options.getAdapter().getItemCount() == 2);
        layAsPhone(dialogue);
        ShadowLooper.idleMainLooper();
        View branch = rows.getChildAt(1);
        branch.findViewById(R.id.rl_message_add_option_others).performClick();
        laidOut(branch.findViewById(R.id.item_rec_add_type_option_others)).getChildAt(1).performClick();   // IMG: another speaker's line
        RecyclerView said = branch.findViewById(R.id.rec_item_dialog);
        waitFor(() -> said.getAdapter() != null && said.getAdapter().getItemCount() == 2);
        View line = laidOut(said).getChildAt(1);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(720, line.getWidth());
        assertEquals("点击输入文字", ((TextView) line.findViewById(R.id.item_tv_others_content)).getText().toString());
    }

    /**
     * The AI story kept (保存) becomes the event's lines, after those written: the editor, handed back 100, reads them again, deleted
     * lines gone (a first line shown second too) and the lines around them in their order, the line's words in the window, and its
     * preview plays them; a line inserted before it shows no picker of its own.
     */
    @Test
    public void savedAiStoryBecomesTheEventsLines() throws Exception {
        login("13900048002");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        add.setSex(10);
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setFunctionCode(40);
        Act_Thread_Event events = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        events.findViewById(R.id.tv_newly_build_world).performClick();
        waitFor(() -> shadowOf(events).peekNextStartedActivity() != null);
        Act_AddEventDialog dialogue = Robolectric.buildActivity(Act_AddEventDialog.class, shadowOf(events).getNextStartedActivity()).setup().get();
        // 旁白 from the title row, then another before it, worded; ME after it, then 旁白 after the first (before ME), IMG after ME; ME's own Delete takes its row away
        RecyclerView lines = dialogue.findViewById(R.id.rec_addEvent);
        insertAfter(lines, 0, R.id.rl_message_add_others, R.id.item_rec_add_type_others, 1);   // 分支, 旁白, IMG, ME... while there are no lines
        insertAfter(lines, 0, R.id.rl_message_add_others, R.id.item_rec_add_type_others, 0);   // 旁白, IMG, ME...
        laidOut(lines).getChildAt(1).findViewById(R.id.item_tv_NarratorContent).performClick();
        Dialog said = ShadowDialog.getLatestDialog();
        ((EditText) said.findViewById(R.id.edit_add_lines)).setText("阿青来到海边");
        said.findViewById(R.id.dialog_tv_add_content).performClick();
        waitFor(() -> "阿青来到海边".contentEquals(((TextView) laidOut(lines).getChildAt(1).findViewById(R.id.item_tv_NarratorContent)).getText()));
        insertAfter(lines, 1, R.id.rl_message_add_speak, R.id.item_rec_add_type_speak, 2);   // not the last row: 旁白, IMG, ME...
        insertAfter(lines, 1, R.id.rl_message_add_speak, R.id.item_rec_add_type_speak, 0);
        insertAfter(lines, 3, R.id.rl_message_add_my, R.id.item_rec_add_type_my, 1);
        laidOut(lines).getChildAt(3).findViewById(R.id.item_event_adjust_message_delete).performClick();
        waitFor(() -> lines.getAdapter().getItemCount() == 5);
        // the first 旁白, shown last, gets a 旁白 after it and is deleted: that one stays after the lines shown before it
        insertAfter(lines, 4, R.id.rl_message_add_speak, R.id.item_rec_add_type_speak, 1);   // the last row: 分支, 旁白...
        laidOut(lines).getChildAt(4).findViewById(R.id.item_event_speak_message_delete).performClick();
        waitFor(() -> lines.getAdapter().getItemCount() == 5);
        dialogue.findViewById(R.id.ll_add_event_story).performClick();
        Intent storyIntent = shadowOf(dialogue).getNextStartedActivity();
        Act_Ai_StoryCreate story = Robolectric.buildActivity(Act_Ai_StoryCreate.class, storyIntent).setup().get();
        ((EditText) story.findViewById(R.id.edit_comment_textStory)).setText("阿青在海边遇到了一只迷路的小猫");
        waitFor(() -> ((TextView) story.findViewById(R.id.tv_possess)).getText().toString().startsWith("/"));
        story.findViewById(R.id.tv_story_create).performClick();
        waitFor(() -> shadowOf(story).peekNextStartedActivity() != null);
        ActStoryCreateComplete complete = Robolectric.buildActivity(ActStoryCreateComplete.class, shadowOf(story).getNextStartedActivity()).setup().get();
        waitFor(() -> complete.findViewById(R.id.tv_save_dialogUe).getVisibility() == View.VISIBLE);
        complete.findViewById(R.id.tv_save_dialogUe).performClick();   // saveAiEventDialog
        waitFor(complete::isFinishing);
        shadowOf(dialogue).receiveResult(storyIntent, 100, null);   // the story screens hand back 100: the editor reads the event's lines
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            lines.findViewsWithText(found, "阿青在海边遇到了一只迷路的小猫", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // the line's words and its Delete are in the window, and its speaker picker shows once its + is tapped
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the editor out at the window's size
        View words = found.get(0), row = (View) words.getParent(), picker = row.findViewById(R.id.item_rec_add_type_speak);
        assertTrue(words.getGlobalVisibleRect(new Rect()) && row.findViewById(R.id.item_event_speak_message_delete).getGlobalVisibleRect(new Rect()));
        assertFalse(picker.isShown());
        row.findViewById(R.id.rl_message_add_speak).performClick();
        assertTrue(picker.isShown());
        // read again: the worded 旁白, the other 旁白, IMG, the last 旁白, then the story's line, with no ME
        assertEquals(6, lines.getAdapter().getItemCount());
        assertEquals(5, lines.getChildAdapterPosition(lines.findContainingItemView(words)));
        assertEquals("阿青来到海边", ((TextView) lines.getChildAt(1).findViewById(R.id.item_tv_NarratorContent)).getText().toString());
        assertNotNull(lines.getChildAt(3).findViewById(R.id.item_img_add_rl_add_event_othersImg));
        // the preview plays the editor's lines, the event screen having handed it none of its own: 旁白, 旁白, IMG (no words), 旁白, the story
        dialogue.findViewById(R.id.ll_add_event_preview).performClick();
        Act_Unity_Event preview = Robolectric.buildActivity(Act_Unity_Event.class, shadowOf(dialogue).getNextStartedActivity()).setup().get();
        TextView played = preview.findViewById(R.id.dialog_tv_dialogueContent);
        waitFor(() -> "阿青来到海边".contentEquals(played.getText()));
        for (int i = 0; i < 4; i++) played.performClick();
        waitFor(() -> "阿青在海边遇到了一只迷路的小猫".contentEquals(played.getText()));
        // a line then inserted from the title row, before it, reloads the rows: none shows a picker, as no + of theirs was tapped since
        insertAfter(lines, 0, R.id.rl_message_add_others, R.id.item_rec_add_type_others, 0);   // 旁白 (旁白, IMG, ME...)
        for (int i = 1; i < laidOut(lines).getChildCount(); i++) {
            View rowPicker = lines.getChildAt(i).findViewById(R.id.item_rec_add_type_speak);
            assertFalse(rowPicker != null && rowPicker.isShown());
        }
    }

    /**
     * A line inserted from the title row is worded, two more are inserted after it (the later one right after it); the place picker's
     * 群友共享 keeps its Confirm and tabs; the event, its place named in the save panel,
     * named and saved, is listed on the event screen, and reopened from its row with its lines in that order and its name in
     * the save panel and the preview; a second event's save panel offers it as its 前置事件.
     */
    @Test
    public void insertedLinesAreKeptAfterTheirLineInTheReopenedEvent() throws Exception {
        login("13900048004");
        seed("/auth/V1.8.6/avatarEvent/addEventPlace", "{\"avatarPlaceId\":17601,\"placeName\":\"海边\",\"placeType\":1}");   // an operator's place, where a new event is placed
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        add.setSex(10);
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setFunctionCode(40);
        ActivityController<Act_Thread_Event> events = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup();
        events.get().findViewById(R.id.tv_newly_build_world).performClick();
        waitFor(() -> shadowOf(events.get()).peekNextStartedActivity() != null);
        Act_AddEventDialog editor = Robolectric.buildActivity(Act_AddEventDialog.class, shadowOf(events.get()).getNextStartedActivity()).setup().get();
        RecyclerView rows = editor.findViewById(R.id.rec_addEvent);
        insertAfter(rows, 0, R.id.rl_message_add_others, R.id.item_rec_add_type_others, 1);   // 旁白, from the title row (分支, 旁白...)
        laidOut(rows).getChildAt(1).findViewById(R.id.item_tv_NarratorContent).performClick();
        Dialog words = ShadowDialog.getLatestDialog();
        ((EditText) words.findViewById(R.id.edit_add_lines)).setText("阿青来到海边");
        words.findViewById(R.id.dialog_tv_add_content).performClick();
        waitFor(() -> "阿青来到海边".contentEquals(((TextView) laidOut(rows).getChildAt(1).findViewById(R.id.item_tv_NarratorContent)).getText()));
        insertAfter(rows, 1, R.id.rl_message_add_speak, R.id.item_rec_add_type_speak, 3);   // ME after it (the last row's icons: 分支, 旁白, IMG, ME...)
        insertAfter(rows, 1, R.id.rl_message_add_speak, R.id.item_rec_add_type_speak, 1);   // then IMG after it (旁白, IMG, ME...)
        editor.findViewById(R.id.ll_add_event_preservation).performClick();
        Dialog save = savePanel();
        waitFor(() -> ((TextView) save.findViewById(R.id.tv_dialog_time)).length() > 0);   // the panel has read the event's settings
        assertEquals("海边", ((TextView) save.findViewById(R.id.tv_dialog_field)).getText().toString());   // its place control names the place the event was given, a word to tap
        save.findViewById(R.id.tv_dialog_field).performClick();   // the place picker: 群友共享 shows its list under Confirm and the tabs
        waitFor(() -> shownDialog(Dialog_New_Modelling_Event_Preservation_Screen.class) != null);
        Dialog places = shownDialog(Dialog_New_Modelling_Event_Preservation_Screen.class);
        assertFalse(places.findViewById(R.id.tv_get_into).isShown());   // it opens on 系统通用, which hides Into
        RecyclerView kinds = laidOut(places.findViewById(R.id.dialog_rec_event_Screen_Type));
        kinds.getChildAt(2).performClick();
        assertTrue(places.findViewById(R.id.event_screen_Confirm).isShown() && kinds.isShown() && places.findViewById(R.id.rec_room_setting_sceneListAi).isShown());
        places.dismiss();
        ((EditText) save.findViewById(R.id.edit_comment_textEventName)).setText("海边的相遇");
        save.findViewById(R.id.tv_dialog_preservation).performClick();
        waitFor(editor::isFinishing);

        events.pause().resume();   // back on the event screen
        RecyclerView list = events.get().findViewById(R.id.event_rec_list);
        waitFor(() -> laidOut(list).getChildCount() == 1);
        list.getChildAt(0).performClick();   // 编辑
        waitFor(() -> shadowOf(events.get()).peekNextStartedActivity() != null);
        Act_AddEventDialog reopened = Robolectric.buildActivity(Act_AddEventDialog.class, shadowOf(events.get()).getNextStartedActivity()).setup().get();
        RecyclerView again = laidOut(reopened.findViewById(R.id.rec_addEvent));
        assertEquals(4, again.getChildCount());
        assertEquals("阿青来到海边", ((TextView) again.getChildAt(1).findViewById(R.id.item_tv_NarratorContent)).getText().toString());
        assertNotNull(again.getChildAt(2).findViewById(R.id.item_img_add_rl_add_event_othersImg));   // IMG
        assertNotNull(again.getChildAt(3).findViewById(R.id.tv_right_content));   // ME
        again.getChildAt(3).findViewById(R.id.tv_right_content).performClick();   // its words: the names to insert list, after 对方名 and 对方昵称, the event's role's name and nickname
        Dialog me = ShadowDialog.getLatestDialog();
        me.findViewById(R.id.img_select_name).performClick();
        RecyclerView names = me.findViewById(R.id.dialog_rec_roleList);
        waitFor(() -> names.getAdapter().getItemCount() == 4);
        laidOut(names).getChildAt(2).performClick();
        assertEquals("[阿青]", ((EditText) me.findViewById(R.id.edit_add_lines)).getText().toString());
        me.dismiss();
        reopened.findViewById(R.id.ll_add_event_preservation).performClick();
        TextView name = savePanel().findViewById(R.id.edit_comment_textEventName);
        waitFor(() -> "海边的相遇".contentEquals(name.getText()));
        reopened.findViewById(R.id.ll_add_event_preview).performClick();
        Act_Unity_Event preview = Robolectric.buildActivity(Act_Unity_Event.class, shadowOf(reopened).getNextStartedActivity()).setup().get();
        assertEquals("海边的相遇", ((TextView) preview.findViewById(R.id.dialog_tv_dialogueName)).getText().toString());
        events.get().findViewById(R.id.tv_newly_build_world).performClick();   // a second event: its save panel's 前置事件 picker offers the first
        waitFor(() -> shadowOf(events.get()).peekNextStartedActivity() != null);
        Act_AddEventDialog second = Robolectric.buildActivity(Act_AddEventDialog.class, shadowOf(events.get()).getNextStartedActivity()).setup().get();
        second.findViewById(R.id.ll_add_event_preservation).performClick();
        Dialog panel = savePanel();
        waitFor(() -> ((TextView) panel.findViewById(R.id.tv_dialog_time)).length() > 0);
        panel.findViewById(R.id.tv_dialog_preEvent).performClick();
        Dialog[] picker = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof Dialog_Modelling_Event_PreEvent) picker[0] = d;
            return picker[0] != null && ((RecyclerView) picker[0].findViewById(R.id.dialog_rec_event_Screen_scene)).getAdapter().getItemCount() == 1;
        });
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);   // its carousel laid out, the first centred
        picker[0].findViewById(R.id.event_screen_Confirm).performClick();
        assertEquals("海边的相遇", ((TextView) panel.findViewById(R.id.tv_dialog_preEvent)).getText().toString());
        ((EditText) panel.findViewById(R.id.edit_comment_textEventName)).setText("海边的重逢");
        panel.findViewById(R.id.tv_dialog_preservation).performClick();   // saved with it, the second's row names its 前置事件
        waitFor(second::isFinishing);
        events.pause().resume();
        waitFor(() -> laidOut(list).getChildCount() == 2);
        boolean named = false;
        for (int i = 0; i < list.getChildCount(); i++) named |= "前置事件：海边的相遇".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_FrontEvent)).getText());
        assertTrue(named);
    }

    /** A name typed and saved in the save panel before it has read the event's settings: the event is saved, and the editor closes. */
    @Test
    public void aSaveBeforeThePanelHasReadTheEventSavesIt() throws Exception {
        login("13900048008");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        add.setSex(10);
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setFunctionCode(40);
        Act_Thread_Event events = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        events.findViewById(R.id.tv_newly_build_world).performClick();
        waitFor(() -> shadowOf(events).peekNextStartedActivity() != null);
        Act_AddEventDialog editor = Robolectric.buildActivity(Act_AddEventDialog.class, shadowOf(events).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.ll_add_event_preservation).performClick();
        Dialog save = savePanel();
        ((EditText) save.findViewById(R.id.edit_comment_textEventName)).setText("海边的相遇");
        save.findViewById(R.id.tv_dialog_preservation).performClick();   // the event's settings not come yet
        waitFor(editor::isFinishing);
    }

    /** A line dubbed (its voice written by the dubbing, whose push's 使用 reloads the editor) plays from its voice icon, and stops when the editor closes. */
    @Test
    public void aPlayingVoiceStopsWhenTheEditorCloses() throws Exception {
        login("13900048009");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        add.setSex(10);
        SharedPreferenceUtil.saveSelectedAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setFunctionCode(40);
        Act_Thread_Event events = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        events.findViewById(R.id.tv_newly_build_world).performClick();
        waitFor(() -> shadowOf(events).peekNextStartedActivity() != null);
        Intent opened = shadowOf(events).getNextStartedActivity();
        ActivityController<Act_AddEventDialog> editor = Robolectric.buildActivity(Act_AddEventDialog.class, opened).setup();
        long event = ((BaseIntent_CarryData) opened.getParcelableExtra("INTENT_MODEL")).getEntityList().getAvatarEventEntityId();
        seed("/auth/V1.9.2/avatar/modifyEventDialog", "{\"avatarEventEntityId\":" + event + ",\"dialogType\":1,\"isBranch\":0,\"opFlag\":1,\"parentDialogEntityId\":0,"
                + "\"preDialogId\":0,\"dialogContent\":\"你好\",\"voiceUrl\":\"http://127.0.0.1/oss/hello.mp3\"}");   // a ME line as the dubbing leaves it
        Robolectric.buildActivity(Act_Dub_Dialog.class).setup().get().findViewById(R.id.dialog_tv_use_yellow).performClick();
        RecyclerView rows = editor.get().findViewById(R.id.rec_addEvent);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        ArrayList<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        laidOut(rows).getChildAt(1).findViewById(R.id.item_img_content_voice).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        editor.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    /** The save panel last shown (requests show their own waiting dialogs over it). */
    private static Dialog savePanel() {
        Dialog panel = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof Dialog_Modelling_Event_Preservation) panel = d;
        return panel;
    }

    /** Taps a row's add control, then the speaker at index k of the icon list it opens. */
    private void insertAfter(RecyclerView rows, int row, int add, int speakers, int k) throws Exception {
        int before = rows.getAdapter().getItemCount();
        ViewGroup plus = laidOut(rows).getChildAt(row).findViewById(add);
        assertEquals("Add", ((TextView) plus.getChildAt(0)).getText().toString());   // it reads what it does, not its row's kind ("Others", "Speak")
        plus.performClick();
        laidOut(laidOut(rows).getChildAt(row).findViewById(speakers)).getChildAt(k).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == before + 1);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /** The worlds an event may go to (its row's 转移, Act_Thread_Event's case 4): those its role is a member of, made or joined; the one it goes to counts it. */
    @Test
    public void anEventMayGoToItsRolesWorlds() throws Exception {
        login("13900048247");   // another user's world
        Network_CreateWorld south = new Network_CreateWorld();
        south.setWorldName("南岛");
        Entity_Sub_World joined = (Entity_Sub_World) post(south, Entity_Sub_World.class);
        login("13900048147");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        Network_CreateWorld north = new Network_CreateWorld();   // the role's own world
        north.setWorldName("北岛");
        north.setAvatarRoleId(role.getAvatarRoleId());
        post(north, null);
        Network_ApplyJoinWorld apply = new Network_ApplyJoinWorld();   // and the other's, joined (the details' 加入, the IM card's 同意)
        apply.setAvatarWorldId(joined.getAvatarWorldId());
        Network_ReplyJoinWorld reply = new Network_ReplyJoinWorld();
        reply.setAvatarWorldApplyId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(apply, null)).getData())).getLong("avatarWorldApplyId"));
        reply.setResult(1);
        login("13900048247");
        post(reply, null);
        login("13900048147");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setFunctionCode(40);
        Act_Thread_Event events = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        events.findViewById(R.id.tv_newly_build_world).performClick();   // an event of the role
        waitFor(() -> shadowOf(events).peekNextStartedActivity() != null);
        Act_Thread_Event listed = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView rows = listed.findViewById(R.id.event_rec_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        laidOut(rows).getChildAt(0).findViewById(R.id.tv_item_event_transfer).performClick();
        RecyclerView list = shownDialog(Dialog_TransferEvent_WorldList.class).findViewById(R.id.rec_subWorld_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list).getChildAt(0).performClick();   // a world picked: the event moves there (transferEvent), which then counts it
        waitFor(() -> !DialogUtil.getDialogUtil().ifDialogShowing());
        laidOut(rows).getChildAt(0).findViewById(R.id.tv_item_event_transfer).performClick();
        RecyclerView again = shownDialog(Dialog_TransferEvent_WorldList.class).findViewById(R.id.rec_subWorld_list);
        waitFor(() -> laidOut(again).getChildCount() == 2 && "事件数：1".contentEquals(((TextView) again.getChildAt(0).findViewById(R.id.tv_item_event_number)).getText()));
        assertEquals("事件数：0", ((TextView) again.getChildAt(1).findViewById(R.id.tv_item_event_number)).getText().toString());
    }

    /**
     * The preview's affection dialog (Act_Event_Preview:277, for a line with feelValue above 0, which the server gives: no route of the app
     * writes one, so it is opened as the preview opens it): 点赞, 关注 and 举报 sent there read done when it opens again.
     */
    @Test
    public void theAffectionDialogShowsTheCallersLikeFollowAndReport() throws Exception {
        login("13900048005");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        Network_AddEvent event = new Network_AddEvent();   // as the event screen's 新建 sends it
        event.setEventType(10);
        event.setAvatarRoleId(role.getAvatarRoleId());
        EntityList entity = new EntityList();
        entity.setAvatarEventEntityId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(event, null)).getData())).getLong("avatarEventId"));
        entity.setAvatarRoleId(role.getAvatarRoleId());
        BaseIntent_CarryData carry = new BaseIntent_CarryData();   // the editor's 预览 (Act_AddEventDialog:845-853)
        carry.setAddRole(role);
        carry.setEntityList(entity);
        carry.setOnlookers(true);
        Act_Event_Preview preview = Robolectric.buildActivity(Act_Event_Preview.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        DialogListBean line = new DialogListBean();
        line.setFeelValue(1);
        Dialog_Modelling_EventPreview_SquareFavorPromote favor = new Dialog_Modelling_EventPreview_SquareFavorPromote(preview, 0, Collections.singletonList(line), false, role, entity);
        favor.show();
        for (int id : new int[]{R.id.tv_fabulous, R.id.tv_follow, R.id.tv_event_report}) favor.findViewById(id).performClick();
        waitFor(() -> !favor.findViewById(R.id.tv_fabulous).isEnabled() && !favor.findViewById(R.id.tv_follow).isEnabled() && !favor.findViewById(R.id.tv_event_report).isEnabled());
        favor.dismiss();
        Dialog_Modelling_EventPreview_SquareFavorPromote again = new Dialog_Modelling_EventPreview_SquareFavorPromote(preview, 0, Collections.singletonList(line), false, role, entity);
        again.show();
        waitFor(() -> (((TextView) again.findViewById(R.id.tv_fabulous)).getText() + " " + ((TextView) again.findViewById(R.id.tv_follow)).getText() + " "
                + ((TextView) again.findViewById(R.id.tv_event_report)).getText()).equals("已点赞 已关注 已举报"));
    }

    /** Eleven main events of the role: a load-more lists the eleventh, and a return to the list (the editor left) lists each once. */
    @Test
    public void aReturnAfterALoadMoreListsEachEventOnce() throws Exception {
        login("13900048007");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        for (int i = 0; i < 11; i++) {
            Network_AddEvent event = new Network_AddEvent();   // as the screen's 新建 sends it
            event.setEventName("事件" + i);
            event.setEventType(40);
            event.setAvatarRoleId(role.getAvatarRoleId());
            post(event, null);
        }
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setFunctionCode(40);
        ActivityController<Act_Thread_Event> screen = Robolectric.buildActivity(Act_Thread_Event.class, new Intent().putExtra("INTENT_MODEL", carry)).setup();
        RecyclerView.Adapter<?> rows = ((RecyclerView) screen.get().findViewById(R.id.event_rec_list)).getAdapter();
        waitFor(() -> rows.getItemCount() == 10);
        ((SmartRefreshLayout) screen.get().findViewById(R.id.smart_event)).autoLoadMore();   // page 2
        waitFor(() -> rows.getItemCount() == 11);
        screen.pause().stop().restart().start().resume();   // the editor opened and left
        waitFor(() -> rows.getItemCount() != 11);
        assertEquals(10, rows.getItemCount());   // page 1 again (was 12: page 2 appended again)
    }

    /** The affection dialog of the preview's second line, whose entry holds that one line (Act_Event_Preview:280): it opens with the line's value. */
    @Test
    public void theAffectionDialogOfALaterLineShowsItsValue() throws Exception {
        login("13900048006");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole(role);
        Act_Event_Preview preview = Robolectric.buildActivity(Act_Event_Preview.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        DialogListBean line = new DialogListBean();
        line.setFeelValue(3);
        Dialog_Modelling_EventPreview_SquareFavorPromote favor = new Dialog_Modelling_EventPreview_SquareFavorPromote(preview, 1, Collections.singletonList(line), false, role, null);
        favor.show();
        assertEquals("好感度提升3", ((TextView) favor.findViewById(R.id.dialog_tv_feelvalue_increase_number)).getText().toString());
    }

    /** The training plan's main-event mission (id 1): a new event made from its 去完成 finishes it, and the plan opened again pays its crystals. */
    @Test
    public void aNewEventFinishesTheMainEventMission() throws Exception {
        long me = login("13900048003").getUserId();
        seed("/auth/V1.8.4/avatar/addMission", "{\"userId\":" + me + ",\"avatarMissionId\":1,\"missionName\":\"编写一条主线事件\",\"bizStatus\":100,"
                + "\"rewardNum\":5,\"finishCount\":0,\"missionCount\":1}");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        add.setSex(10);
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole(role);
        Act_Training_Plan plan = Robolectric.buildActivity(Act_Training_Plan.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView missions = plan.findViewById(R.id.rec_task_List);
        waitFor(() -> missions.getAdapter().getItemCount() > 0);
        missions.measure(1080, 1920);
        missions.layout(0, 0, 1080, 1920);
        missions.getChildAt(0).performClick();   // 去完成: the role's main events
        Act_Thread_Event events = Robolectric.buildActivity(Act_Thread_Event.class, shadowOf(plan).getNextStartedActivity()).setup().get();
        events.findViewById(R.id.tv_newly_build_world).performClick();   // addEvent
        waitFor(() -> shadowOf(events).peekNextStartedActivity() != null);

        Act_Training_Plan again = Robolectric.buildActivity(Act_Training_Plan.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        TextView crystals = again.findViewById(R.id.dialog_shopPurchase_clientDiamonds);
        RecyclerView done = again.findViewById(R.id.rec_task_List);
        waitFor(() -> "0".equals(crystals.getText().toString()) && done.getAdapter().getItemCount() > 0);
        done.measure(1080, 1920);
        done.layout(0, 0, 1080, 1920);
        done.getChildAt(0).performClick();   // finished (200): the tap claims it
        waitFor(() -> "5".equals(crystals.getText().toString()));
    }
}
