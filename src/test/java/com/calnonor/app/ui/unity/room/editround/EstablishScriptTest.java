package com.calnonor.app.ui.unity.room.editround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddDrama;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddDrama;
import com.calnonor.app.networkutils.networkmodel.Network_DelDrama;
import com.calnonor.app.ui.unity.room.editround.activity.Act_EditRound;
import com.calnonor.app.ui.unity.room.editround.activity.Act_Establish_Script;
import com.calnonor.app.ui.unity.room.editround.activity.Act_ScriptOrganizeTeamList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** A new team drama's role row and outline (获取方式's choices in the box its Mode opens, the 金钻 count shown by 金钻 alone and taking digits only, one past an int asked again); the rounds editor opens on the drama the server created, with a round (its role and place picks reading their words), a branch and options under it, their words set (one with a role picked in a round dialog left unsaved), which the list's row (编辑中, its controls reading the code's words) reopens in the order they were made, where a round saved with a role picked names it on its row; a saved role deleted after a reopen leaves the others, which the outline's Step keeps, and the styles saved with them, which the reopen shows and keeps, until all are removed there; 发布 takes the row to 审核中, and 撤回 back; a cutscene's title renamed stays on its row. */
@RunWith(RobolectricTestRunner.class)
public class EstablishScriptTest extends LoggedInTestBase {

    @Test
    public void newOutlineOpensRoundsEditorOnCreatedDrama() throws Exception {
        login("13900034901");   // the operators' drama styles, which the style dialog lists
        SignedInTestBase.seed("/auth/V1.8.4/avatarDrama/addDramaStyle", "{\"code\":71,\"msg\":\"悬疑\"}");
        SignedInTestBase.seed("/auth/V1.8.4/avatarDrama/addDramaStyle", "{\"code\":72,\"msg\":\"温情\"}");
        SignedInTestBase.seed("/auth/V1.8.4/avatarDrama/addDramaStyle", "{\"code\":73,\"msg\":\"喜剧\"}");
        login("13900034001");
        ActivityController<Act_ScriptOrganizeTeamList> team = Robolectric.buildActivity(Act_ScriptOrganizeTeamList.class).setup();
        Activity list = team.get();
        list.findViewById(R.id.tv_addRound).performClick();
        Intent establish = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(Act_Establish_Script.class.getName(), establish.getComponent().getClassName());
        Activity outline = Robolectric.buildActivity(Act_Establish_Script.class, establish).setup().get();
        ShadowLooper.idleMainLooper();
        outline.findViewById(R.id.tv_details_addRole).performClick();   // 剧本详情's role row
        View role = bound(outline.findViewById(R.id.rec_details_scriptRoleList), 0).itemView;
        ViewGroup choices = role.findViewById(R.id.cl_choice_gender);
        StringBuilder words = new StringBuilder(((TextView) role.findViewById(R.id.label_img_item_delete_role)).getText());
        for (int i = 0; i < choices.getChildCount(); i++) words.append(' ').append(((TextView) choices.getChildAt(i)).getText());
        assertEquals("删除角色 男 女 通用", words.toString());   // the delete control, and the gender choices in their panel,
        assertEquals(View.GONE, choices.getVisibility());   // gone until the gender control opens it
        role.findViewById(R.id.tv_item_choice_gender).performClick();
        assertEquals(View.VISIBLE, choices.getVisibility());
        role.findViewById(R.id.img_item_delete_role).performClick();   // a new role, its gender not picked, deleted: the row goes, the app stays
        assertEquals(0, ((RecyclerView) outline.findViewById(R.id.rec_details_scriptRoleList)).getAdapter().getItemCount());
        ((TextView) outline.findViewById(R.id.tv_script_outline_Name)).setText("Lighthouse");
        ((TextView) outline.findViewById(R.id.tv_script_Synopsis)).setText("Two keepers, one lamp.");
        View free = outline.findViewById(R.id.tv_free);   // 获取方式's choices lie in their box, gone until Mode opens it; 免费 closes it
        TextView diamonds = outline.findViewById(R.id.edit_Gold_diamondNumber);   // and the 金钻 count, gone until 金钻 is picked, takes digits only
        assertFalse(free.isShown() || diamonds.isShown());
        outline.findViewById(R.id.tv_choice_get_mode).performClick();
        assertTrue(free.isShown());
        outline.findViewById(R.id.tv_Gold_diamond).performClick();
        diamonds.getEditableText().append("thirty 30");
        assertEquals("30", diamonds.getText().toString());
        assertTrue(diamonds.isShown());
        diamonds.setText("99999999999");   // a count past an int: the Step asks for the count again, the outline stays
        outline.findViewById(R.id.tv_scriptOutline_next_step).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入金钻数量~", ShadowToast.getTextOfLatestToast());
        outline.findViewById(R.id.tv_choice_get_mode).performClick();
        free.performClick();
        assertFalse(free.isShown());
        outline.findViewById(R.id.tv_scriptOutline_next_step).performClick();

        waitFor(() -> Shadows.shadowOf(outline).peekNextStartedActivity() != null);
        Intent editor = Shadows.shadowOf(outline).getNextStartedActivity();
        assertEquals(Act_EditRound.class.getName(), editor.getComponent().getClassName());
        BaseIntent_CarryData carried = editor.getParcelableExtra("INTENT_MODEL");
        assertEquals("Lighthouse", carried.getEntityAddDrama().getDramaName());
        assertTrue(carried.getEntityAddDrama().getAvatarDramaId() > 0);

        Activity rounds = Robolectric.buildActivity(Act_EditRound.class, editor).setup().get();
        RecyclerView roundList = rounds.findViewById(R.id.rec_RoundTotalList);
        int before = roundList.getAdapter().getItemCount();
        rounds.findViewById(R.id.img_item_Total_add_round_round).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        assertEquals("Choice role Choice field", ((TextView) add.findViewById(R.id.dialog_tv_choiceRole)).getHint() + " "
                + ((TextView) add.findViewById(R.id.dialog_tv_choiceField)).getHint());   // the round's role and place picks read their words until a pick
        ((TextView) add.findViewById(R.id.dialog_edit_RoundName)).setText("Round One");
        ((TextView) add.findViewById(R.id.dialog_edit_plotTips)).setText("The lamp goes out.");
        add.findViewById(R.id.dialog_tv_add_round).performClick();
        waitFor(() -> roundList.getAdapter().getItemCount() == before + 1);
        assertEquals("Round One", ((TextView) bound(roundList, before).itemView.findViewById(R.id.tv_item_roundName)).getText().toString());   // a round's row, not an option's
        rounds.findViewById(R.id.img_item_Total_add_round_branch).performClick();   // a branch, at the head
        waitFor(() -> roundList.getAdapter().getItemCount() == before + 2);
        SignedInTestBase.layAsPhone(rounds);   // laid out as a phone: the branch row's option strip shows its add control whole, where a finger reaches it
        View plus = roundList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rec_add_event_option_list).findViewById(R.id.item_option_add);
        Rect shown = new Rect();
        assertTrue(plus.getGlobalVisibleRect(shown) && shown.height() == plus.getHeight());
        plus.performClick();   // the branch's add control: an option under it
        waitFor(() -> roundList.getAdapter().getItemCount() == before + 3 || options(roundList, 0).getAdapter().getItemCount() == 2);
        assertEquals(before + 2, roundList.getAdapter().getItemCount());   // no second branch: the option lies in the branch's strip
        SignedInTestBase.layAsPhone(rounds);   // the option and the add control after it are laid in the strip, which scrolls (a drag stays in it)
        RecyclerView strip = roundList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rec_add_event_option_list);
        assertTrue(strip.canScrollVertically(1) || strip.canScrollVertically(-1));
        View again = strip.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_option_add);
        assertTrue(again.getGlobalVisibleRect(shown));
        ArrayList<View> deletes = new ArrayList<>();   // its clear control, hidden once an option exists, leaves no Delete word
        strip.getLayoutManager().findViewByPosition(1).findViewsWithText(deletes, "Delete", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(deletes.isEmpty());
        again.performClick();   // a second option
        waitFor(() -> options(roundList, 0).getAdapter().getItemCount() == 3);
        nameOption(rounds, roundList, 0, "Follow the light");   // the centred option's words, typed in the dialog a finger on it opens, are saved and shown on its row

        team.pause().resume();   // back to the list: the new drama's row, 编辑中
        RecyclerView dramas = list.findViewById(R.id.rec_script_dramaList);
        waitFor(() -> dramas.getAdapter().getItemCount() == 1);
        assertEquals("编辑中", ((TextView) bound(dramas, 0).itemView.findViewById(R.id.tv_item_style_label)).getText().toString());
        StringBuilder said = new StringBuilder(((TextView) list.findViewById(R.id.label_img_team_listBack)).getText() + " " + ((TextView) list.findViewById(R.id.tv_addRound)).getText());
        for (int id : new int[]{R.id.label_img_item_editDrama, R.id.label_img_item_withdrawDrama, R.id.label_img_item_LowerShelfDrama, R.id.label_img_item_releaseDrama, R.id.label_img_item_deleteDrama})
            said.append(' ').append(((TextView) bound(dramas, 0).itemView.findViewById(id)).getText());
        assertEquals("返回 创作 编辑 撤回 下架 发布 删除", said.toString());   // the list's controls and its row's read the code's words

        Activity details = details(teamList("编辑中"));   // three roles saved on 剧本详情 (the first left at the gender its row shows, the third picked twice), each once; after a reopen the second renamed, the third deleted
        for (int i = 0; i < 3; i++) {
            details.findViewById(R.id.tv_details_addRole).performClick();
            ((TextView) bound(details.findViewById(R.id.rec_details_scriptRoleList), i).itemView.findViewById(R.id.tv_item_lead_Gender)).setText("Keeper " + "ABC".charAt(i));
            for (int pick = 0; pick < i; pick++) bound(details.findViewById(R.id.rec_details_scriptRoleList), i).itemView.findViewById(R.id.tv_item_women).performClick();
        }
        style(details, "温情");
        details.findViewById(R.id.tv_details_determine).performClick();
        waitFor(details::isFinishing);
        Activity saved = details(teamList("编辑中"));
        assertEquals("温情", styles(saved.getWindow().getDecorView()));   // the saved style, shown on the reopen, and kept with one added there
        assertEquals("删除", ((TextView) bound(saved.findViewById(R.id.rec_scriptStyleList), 0).itemView.findViewById(R.id.label_img_item_delete_style)).getText().toString());   // its delete says so
        style(saved, "悬疑");
        RecyclerView loaded = saved.findViewById(R.id.rec_details_scriptRoleList);
        assertEquals(3, loaded.getAdapter().getItemCount());
        ((TextView) bound(loaded, 1).itemView.findViewById(R.id.tv_item_lead_Gender)).setText("Keeper Bee");
        bound(loaded, 2).itemView.findViewById(R.id.img_item_delete_role).performClick();
        saved.findViewById(R.id.tv_details_determine).performClick();
        waitFor(saved::isFinishing);
        Activity reopened = details(teamList("编辑中"));   // the row reopens the drama (with its roles): its outline's Step opens the editor on the drama's first level
        reopened.findViewById(R.id.tv_scriptOutline_next_step).performClick();
        waitFor(() -> Shadows.shadowOf(reopened).peekNextStartedActivity() != null);
        Activity editor2 = Robolectric.buildActivity(Act_EditRound.class, Shadows.shadowOf(reopened).getNextStartedActivity()).setup().get();
        RecyclerView parts = editor2.findViewById(R.id.rec_RoundTotalList);
        assertEquals(2, parts.getAdapter().getItemCount());   // in the order they were made: Round One, then the branch
        assertEquals("Round One", ((TextView) bound(parts, 0).itemView.findViewById(R.id.tv_item_roundName)).getText().toString());
        assertEquals(3, options(parts, 1).getAdapter().getItemCount());   // the branch's row: its two options, and the add control
        Dialog unsaved = round(editor2, 0);   // a role picked in a round dialog closed unsaved goes with an option's words (avatarDramaRoleIdList), which still show
        assertEquals("Keeper A", ((TextView) unsaved.findViewById(R.id.dialog_tv_choiceRole)).getText().toString());
        unsaved.cancel();
        nameOption(editor2, parts, 1, "Stay ashore");
        Dialog roundTwo = round(editor2, 1);   // a round saved with a role picked: its row reads the role's name
        ((TextView) roundTwo.findViewById(R.id.dialog_edit_RoundName)).setText("Round Two");
        roundTwo.findViewById(R.id.dialog_tv_add_round).performClick();
        waitFor(() -> parts.getAdapter().getItemCount() == 3);
        assertEquals("Keeper Bee", ((TextView) bound(parts, 2).itemView.findViewById(R.id.item_tv_roundRoleName)).getText().toString());
        Activity keeping = details(teamList("编辑中"));
        RecyclerView kept = keeping.findViewById(R.id.rec_details_scriptRoleList);   // the roles not deleted are kept through the outline's Step
        assertEquals(2, kept.getAdapter().getItemCount());
        assertEquals("Keeper A", ((TextView) bound(kept, 0).itemView.findViewById(R.id.tv_item_lead_Gender)).getText().toString());
        assertEquals("Keeper Bee", ((TextView) bound(kept, 1).itemView.findViewById(R.id.tv_item_lead_Gender)).getText().toString());
        assertEquals("悬疑 温情", styles(kept));   // and the styles (in the operators' order), which the Step's empty list leaves
        for (int i = 0; i < 2; i++) bound(keeping.findViewById(R.id.rec_scriptStyleList), 0).itemView.findViewById(R.id.img_item_delete_style).performClick();
        keeping.findViewById(R.id.tv_details_determine).performClick();   // and which Determine's empty list, both removed, clears
        waitFor(keeping::isFinishing);
        assertEquals("", styles(details(teamList("编辑中")).getWindow().getDecorView()));
        bound(dramas, 0).itemView.findViewById(R.id.img_item_releaseDrama).performClick();   // 发布: the row, no second drama, reads 审核中 and offers 撤回, which takes it back
        bound(teamList("审核中").findViewById(R.id.rec_script_dramaList), 0).itemView.findViewById(R.id.img_item_withdrawDrama).performClick();
        teamList("编辑中");
        list.findViewById(R.id.tv_addRound).performClick();   // a second drama, with no synopsis and three styles: its row, where the first one's was, shows none
        Activity second = Robolectric.buildActivity(Act_Establish_Script.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ((TextView) second.findViewById(R.id.edit_details_scriptName)).setText("Harbour");
        for (int i = 0; i < 2; i++) {
            second.findViewById(R.id.tv_details_addRole).performClick();
            ((TextView) bound(second.findViewById(R.id.rec_details_scriptRoleList), i).itemView.findViewById(R.id.tv_item_lead_Gender)).setText("Pilot " + i);
        }
        for (String name : new String[]{"悬疑", "温情", "喜剧"}) style(second, name);
        second.findViewById(R.id.tv_details_determine).performClick();
        waitFor(second::isFinishing);
        team.pause().resume();
        waitFor(() -> dramas.getAdapter().getItemCount() == 2);
        SignedInTestBase.layAsPhone(list);
        assertEquals("", ((TextView) dramas.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_DramaDetail)).getText().toString());
        assertEquals(View.GONE, details(list).findViewById(R.id.img_add_style_icon).getVisibility());   // reopened with its three styles: no fourth is offered
        Activity harbour = details(list);   // its editor: a cutscene, then a round; the cutscene's title renamed is saved, and its row stays the cutscene, reading the new name
        ((TextView) harbour.findViewById(R.id.tv_script_Synopsis)).setText("A ship in the fog.");
        harbour.findViewById(R.id.tv_scriptOutline_next_step).performClick();
        waitFor(() -> Shadows.shadowOf(harbour).peekNextStartedActivity() != null);
        Activity editor3 = Robolectric.buildActivity(Act_EditRound.class, Shadows.shadowOf(harbour).getNextStartedActivity()).setup().get();
        RecyclerView scenes = editor3.findViewById(R.id.rec_RoundTotalList);
        editor3.findViewById(R.id.img_item_Total_add_round_narrator).performClick();
        waitFor(() -> scenes.getAdapter().getItemCount() == 1);
        Dialog landfall = round(editor3, 0);
        ((TextView) landfall.findViewById(R.id.dialog_edit_RoundName)).setText("Landfall");
        landfall.findViewById(R.id.dialog_tv_add_round).performClick();
        waitFor(() -> scenes.getAdapter().getItemCount() == 2);
        bound(scenes, 0).itemView.findViewById(R.id.tv_item_edit_animation_titleInfo).performClick();
        Dialog title = ShadowDialog.getLatestDialog();
        ((TextView) title.findViewById(R.id.dialog_edit_RoundName)).setText("The storm");
        title.findViewById(R.id.dialog_tv_add_round).performClick();
        waitFor(() -> !title.isShowing());
        bound(scenes, 0).itemView.findViewById(R.id.tv_item_edit_animation_titleInfo).performClick();
        assertEquals("The storm", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_RoundName)).getText().toString());
    }

    /** A drama's 剧本大纲 turned (rebuilt after a rotation): its Step opens the rounds editor on that drama (it crashed: the rebuilt pages had lost the drama). */
    @Test
    public void turnedOutlineStepsOnItsDrama() throws Exception {
        login("13900034002");
        Network_AddDrama add = new Network_AddDrama();
        add.setDramaName("Beacon");
        add.setDramaDetail("A light on the rocks.");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setEntityAddDrama((Entity_AddDrama) post(add, Entity_AddDrama.class));
        ActivityController<Act_Establish_Script> outline = Robolectric.buildActivity(Act_Establish_Script.class, new Intent().putExtra("INTENT_MODEL", carry)).setup();
        outline.recreate();
        outline.get().findViewById(R.id.tv_scriptOutline_next_step).performClick();
        waitFor(() -> Shadows.shadowOf(outline.get()).peekNextStartedActivity() != null);
        BaseIntent_CarryData carried = Shadows.shadowOf(outline.get()).getNextStartedActivity().getParcelableExtra("INTENT_MODEL");
        assertEquals(carry.getEntityAddDrama().getAvatarDramaId(), carried.getEntityAddDrama().getAvatarDramaId());
        Network_DelDrama gone = new Network_DelDrama();   // deleted, so that no later test's team list shows it
        gone.setAvatarDramaId(carried.getEntityAddDrama().getAvatarDramaId());
        post(gone, null);
    }

    /** A new start of the team list, resumed until its one row reads label (a 发布 answers on another thread; the list shows it on a resume). */
    private static Activity teamList(String label) throws InterruptedException {
        ActivityController<Act_ScriptOrganizeTeamList> team = Robolectric.buildActivity(Act_ScriptOrganizeTeamList.class).setup();
        RecyclerView dramas = team.get().findViewById(R.id.rec_script_dramaList);
        waitFor(() -> {
            if (dramas.getAdapter().getItemCount() == 1 && label.equals(((TextView) bound(dramas, 0).itemView.findViewById(R.id.tv_item_style_label)).getText().toString())) return true;
            team.pause().resume();
            return false;
        });
        return team.get();
    }

    /** 剧本详情 of the drama the list's first row opens. */
    private static Activity details(Activity list) {
        bound(list.findViewById(R.id.rec_script_dramaList), 0).itemView.performClick();
        Activity details = Robolectric.buildActivity(Act_Establish_Script.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return details;
    }

    /** 剧本详情's style control, then the style dialog's row of that name. */
    private static void style(Activity details, String name) throws InterruptedException {
        details.findViewById(R.id.img_add_style_icon).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rec_styleList);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) if (name.contentEquals(((TextView) bound(rows, i).itemView.findViewById(R.id.tv_item_styleContent)).getText())) bound(rows, i).itemView.performClick();
    }

    /** The styles 剧本详情 shows, in order, on the screen of a view in it. */
    private static String styles(View in) {
        RecyclerView shown = in.getRootView().findViewById(R.id.rec_scriptStyleList);
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < shown.getAdapter().getItemCount(); i++) words.append(' ').append(((TextView) bound(shown, i).itemView.findViewById(R.id.tv_item_styleContent)).getText());
        return words.toString().trim();
    }

    /** 创建局's dialog in the rounds editor, with the role at i picked in its role list. */
    private static Dialog round(Activity rounds, int i) {
        rounds.findViewById(R.id.img_item_Total_add_round_round).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.dialog_tv_choiceRole).performClick();
        bound(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rec_styleList), i).itemView.performClick();
        return add;
    }

    /** The centred first option of the branch's row at i, touched: its words typed in the dialog that opens and saved, which its row then reads. */
    private static void nameOption(Activity rounds, RecyclerView parts, int i, String words) throws InterruptedException {
        SignedInTestBase.layAsPhone(rounds);
        ((RecyclerView) parts.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rec_add_event_option_list)).getLayoutManager().findViewByPosition(0).performClick();
        Dialog say = ShadowDialog.getLatestDialog();
        ((TextView) say.findViewById(R.id.dialog_edit_roundContent)).setText(words);
        say.findViewById(R.id.dialog_tv_round_add_content).performClick();
        waitFor(() -> words.equals(((TextView) bound(options(parts, i), 0).itemView.findViewById(R.id.tv_item_optionName)).getText().toString()));
    }

    /** The option strip of the branch's row at i. */
    private static RecyclerView options(RecyclerView parts, int i) {
        return bound(parts, i).itemView.findViewById(R.id.rec_add_event_option_list);
    }
}
