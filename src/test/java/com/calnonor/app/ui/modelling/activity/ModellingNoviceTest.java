package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.modelling.view.PictureAdapter;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ChatAction_New;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_NoAction;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

/** The first role — pick a gender, confirm, the role is created and the Unity editor opens with it, whose 动作 tells it has no action yet, and once the VC's actions are saved 调教's 动作引导 hands them to the editor an action each; the role's home opens its wardrobe, which shows a suit the editor saved in its slot, opens on suit 1 with its state, and Left/Right and 设为默认 show and keep the default; a saved suit tapped opens the editor on it, with the role's stand action; its 调教's 动作引导 opens the editor, where a slot with no saved action opens its action dialog on a root tab, listing its children, and Affirm there hands back the action it marks, and a leaf with no actions lists none. */
@RunWith(RobolectricTestRunner.class)
public class ModellingNoviceTest extends SignedInTestBase {

    @Test
    public void confirmingManCreatesRoleAndOpensEditor() throws Exception {
        login("13900045001");
        ActivityController<Act_Modelling_Novice> c = Robolectric.buildActivity(Act_Modelling_Novice.class, new Intent()).setup();
        Act_Modelling_Novice novice = c.get();
        novice.findViewById(R.id.img_user_selected_man).performClick();
        novice.findViewById(R.id.img_user_confirm_gender).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.customDialog_button_right).performClick();
        waitFor(novice::isFinishing);

        Intent next = Shadows.shadowOf(novice).getNextStartedActivity();
        assertEquals(Act_Unity_FullScreenEditor.class.getName(), next.getComponent().getClassName());
        BaseIntent_CarryData data = next.getParcelableExtra("INTENT_MODEL");
        assertNotNull(data.getAddRole());
        assertEquals(10, data.getAddRole().getSex());
        assertTrue(data.getAddRole().getAvatarRoleId() > 0);
        assertEquals(1, data.getModellingType());
        assertEquals(300, data.getUnityFunctionType());
        Act_Unity_FullScreenEditor editor = Robolectric.buildActivity(Act_Unity_FullScreenEditor.class, next).setup().get();   // the editor's 动作 (the engine's 1501): the new role has none
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1501\",\"data\":\"0\"}");
        waitFor(() -> shownDialog(Dialog_Unity_NoAction.class) != null);

        JSONObject made = new JSONObject();   // the VC made: the engine hands over its two actions at once (1253: addRoleAction)
        made.put("id", "1253");
        made.put("data", "[{\"actionId\":\"11\",\"actionType\":1},{\"actionId\":\"12\",\"actionType\":2}]");
        Base_VCUnityActivity.OnReceivedMsg(made.toJSONString());
        waitFor(() -> !((List<?>) ReflectionHelpers.getField(editor, "entity_unity_eventActionLists")).isEmpty());   // saved
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1501\",\"data\":\"1\"}");   // slot 1 (type 2): the editor plays its saved action, from the save's answer it keeps on the role
        waitFor(() -> "12".equals(ReflectionHelpers.getField(editor, "actionId")));
        int sent = UnityPlayer.getSentMessages().size();
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1501\",\"data\":\"3\"}");   // then slot 3 (type 4), with none saved: the engine plays none, not slot 1's
        waitFor(() -> UnityPlayer.getSentMessages().stream().skip(sent).anyMatch(m -> m[2].startsWith("SceneBPlayAction") && !m[2].contains("actionId")));
        SharedPreferenceUtil.saveSelectedAddRole(data.getAddRole());
        Act_Modelling_Adjust adjust = Robolectric.buildActivity(Act_Modelling_Adjust.class, new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        adjust.findViewById(R.id.img_action_guide_click).performClick();   // 调教's 动作引导: the role's saved actions, each one action, as the editor opens with them
        waitFor(() -> "30".equals(SharedPreferenceUtil.getSelectedAddRole().getBusinessType()));
        List<Entity_Unity_EventActionList> actions = JSON.parseArray(SharedPreferenceUtil.getSelectedAddRole().getActionList(), Entity_Unity_EventActionList.class);
        assertEquals("11 12", actions.stream().map(Entity_Unity_EventActionList::getActionId).collect(Collectors.joining(" ")));
    }

    @Test
    public void wardrobeShowsTheEditorsSuitInItsSlot() throws Exception {
        login("13900045002");
        Entity_AddRole role = seed("/auth/V1.8.3/avatar/addRole", "{\"name\":\"阿青\",\"sex\":10}").toJavaObject(Entity_AddRole.class);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole(role);
        Act_Modelling_Home home = Robolectric.buildActivity(Act_Modelling_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> "阿青".contentEquals(((TextView) home.findViewById(R.id.tv_modelling_home_roleName)).getText()));   // the role's house
        assertEquals("100/100", ((TextView) home.findViewById(R.id.tv_modelling_home_ap)).getText().toString());   // a new role's stamina is full
        home.findViewById(R.id.ll_modelling_home_wardrobe).performClick();
        ActivityController<Act_Modelling_Wardrobe> c = Robolectric.buildActivity(Act_Modelling_Wardrobe.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());   // no suits yet: the guide
        ShadowDialog.getLatestDialog().findViewById(R.id.img_item_wardrobe_icon).performClick();   // the first suit: the editor opens
        waitFor(() -> Shadows.shadowOf(c.get()).peekNextStartedActivity() != null);

        // the editor saves the suit as Unity hands it over (1251), then starts the wardrobe again
        seed("/auth/V1.8.3/avatar/addRoleModules", "{\"avatarRoleId\":" + role.getAvatarRoleId() + ",\"suitType\":1,\"standUrl\":\"http://oss/suit1.png\"}");
        c.newIntent(new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData()));
        PictureAdapter suits = (PictureAdapter) ((RecyclerView) c.get().findViewById(R.id.rec_clothing_list)).getAdapter();
        waitFor(() -> suits.getDataList().size() == 4 && "http://oss/suit1.png".equals(suits.getDataList().get(0).getStandUrl()));

        // a second suit; the wardrobe opened again from the home opens on suit 1, showing its state
        seed("/auth/V1.8.3/avatar/addRoleModules", "{\"avatarRoleId\":" + role.getAvatarRoleId() + ",\"suitType\":2,\"standUrl\":\"http://oss/suit2.png\",\"roleAvatarData\":\"coat5\"}");
        Act_Modelling_Wardrobe w = reopen(home);
        TextView setUp = w.findViewById(R.id.item_img_set_up);
        assertTrue(setUp.isShown() && "设为默认".contentEquals(setUp.getText()));
        assertFalse(w.findViewById(R.id.img_item_left).isShown());   // at suit 1 no Left, only Right
        setUp.performClick();   // suit 1 the default
        waitFor(() -> "已设为默认".contentEquals(setUp.getText()));
        w.findViewById(R.id.img_item_right).performClick();   // Right: suit 2 shows its own state
        waitFor(() -> setUp.isShown() && "设为默认".contentEquals(setUp.getText()));
        w.findViewById(R.id.img_item_right).performClick();   // Right: the empty suit 3 offers no 设为默认, and reads 未设置; suit 4 follows, so Right stays
        waitFor(() -> !setUp.isShown() && w.findViewById(R.id.img_item_right).isShown());
        View third = ((RecyclerView) w.findViewById(R.id.rec_clothing_list)).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("未设置", ((TextView) third.findViewById(R.id.tv_item_not_set)).getText().toString());
        assertTrue(third.findViewById(R.id.tv_item_not_set).isShown());
        w.findViewById(R.id.img_item_right).performClick();   // Right: the last suit, 4, hides Right
        waitFor(() -> !w.findViewById(R.id.img_item_right).isShown());
        assertFalse(shownWord(w.getWindow().getDecorView(), "Right"));   // the hidden arrow's word goes with it
        w.findViewById(R.id.img_item_left).performClick();   // Left: suit 3
        waitFor(() -> w.findViewById(R.id.img_item_right).isShown());
        w.findViewById(R.id.img_item_left).performClick();   // Left: suit 2, made the default
        waitFor(() -> setUp.isShown() && "设为默认".contentEquals(setUp.getText()));
        setUp.performClick();
        waitFor(() -> "已设为默认".contentEquals(setUp.getText()));

        // opened again, suit 1 is no longer the default and suit 2 reads 已设为默认
        Act_Modelling_Wardrobe again = reopen(home);
        TextView setUpAgain = again.findViewById(R.id.item_img_set_up);
        assertTrue(setUpAgain.isShown() && "设为默认".contentEquals(setUpAgain.getText()));
        again.findViewById(R.id.img_item_right).performClick();
        waitFor(() -> setUpAgain.isShown() && "已设为默认".contentEquals(setUpAgain.getText()));

        // two stand actions saved (the editor's 1502); a tap on suit 2 opens the editor on that suit and the newest stand action
        for (int angle : new int[]{10, 30}) seed("/auth/V1.8.9/avatar/addRoleStandAction", "{\"avatarRoleId\":" + role.getAvatarRoleId() + ",\"actionType\":25,\"actionY\":" + angle + "}");
        ((RecyclerView) again.findViewById(R.id.rec_clothing_list)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_click).performClick();
        waitFor(() -> SharedPreferenceUtil.getSelectedAddRole() != null && SharedPreferenceUtil.getSelectedAddRole().getSceneType() == 2);   // the role the editor opens with, on suit 2
        Entity_AddRole opened = SharedPreferenceUtil.getSelectedAddRole();
        assertEquals("coat5", opened.getRoleAvatarData());
        assertTrue(opened.getActionList(), opened.getActionList().contains("\"actionY\":30.0"));

        // 调教 › 动作引导: the editor, where a slot with no saved action (the engine's 1501) opens its action dialog
        for (String tab : new String[]{"{\"tabId\":9101,\"tabName\":\"日常\",\"parentTabId\":0}", "{\"tabId\":9111,\"tabName\":\"问候\",\"parentTabId\":9101,\"isLeaf\":1}", "{\"tabId\":9102,\"tabName\":\"舞蹈\",\"parentTabId\":0}"}) seed("/auth/V1.8.8/action/addChildActionTab", tab);   // the action tabs (an operator's): two roots, a leaf of the first
        Shadows.shadowOf(home).clearNextStartedActivities();   // (the editors the wardrobe opened)
        home.findViewById(R.id.ll_modelling_home_adjust).performClick();
        Act_Modelling_Adjust adjust = Robolectric.buildActivity(Act_Modelling_Adjust.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        adjust.findViewById(R.id.img_action_guide_click).performClick();
        waitFor(() -> Shadows.shadowOf(adjust).peekNextStartedActivity() != null);
        seed("/auth/V1.8.8/action/addActionTabDetail", "{\"tabId\":9111,\"tabName\":\"问候\",\"isLeaf\":1,\"actionList\":[{\"actionId\":\"3101\",\"actionName\":\"鞠躬\",\"emojiId\":1}]}");   // the leaf's action
        Act_Unity_FullScreenEditor editor = Robolectric.buildActivity(Act_Unity_FullScreenEditor.class, Shadows.shadowOf(adjust).getNextStartedActivity()).setup().get();
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1501\",\"data\":\"4\"}");
        waitFor(() -> shownDialog(Dialog_Unity_ChatAction_New.class) != null);
        Dialog actions = shownDialog(Dialog_Unity_ChatAction_New.class);
        RecyclerView left = actions.findViewById(R.id.dialog_rec_actionLeft);   // it opens on a root tab (the second), listing its leaf
        waitFor(() -> left.getAdapter().getItemCount() == 1);
        RecyclerView right = actions.findViewById(R.id.dialog_rec_actionRight);   // the leaf's action, marked; Affirm hands back the action it marks
        waitFor(() -> right.getAdapter().getItemCount() == 1);
        actions.findViewById(R.id.dialog_tv_affirm).performClick();
        assertEquals("3101", ReflectionHelpers.getField(editor, "actionId"));
    }

    @Test
    public void actionDialogOnOneRootTabListsIt() throws Exception {
        login("13900045003");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole(seed("/auth/V1.8.3/avatar/addRole", "{\"name\":\"阿白\",\"sex\":10}").toJavaObject(Entity_AddRole.class));
        carry.setModellingType(1);
        carry.setUnityFunctionType(300);
        seed("/auth/V1.8.8/action/addChildActionTab", "{\"tabId\":9201,\"tabName\":\"日常\",\"parentTabId\":0}");   // the operator's one root tab
        Robolectric.buildActivity(Act_Unity_FullScreenEditor.class, new Intent().putExtra("INTENT_MODEL", carry)).setup();
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1501\",\"data\":\"0\"}");
        waitFor(() -> shownDialog(Dialog_Unity_ChatAction_New.class) != null);
        RecyclerView titles = shownDialog(Dialog_Unity_ChatAction_New.class).findViewById(R.id.dialog_rec_actionTitle);
        waitFor(() -> titles.getAdapter().getItemCount() > 3);   // search, popular, saved and the root tab
    }

    @Test
    public void actionDialogLeafWithNoActionsListsNone() throws Exception {
        login("13900045004");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole(seed("/auth/V1.8.3/avatar/addRole", "{\"name\":\"阿灰\",\"sex\":10}").toJavaObject(Entity_AddRole.class));
        carry.setModellingType(1);
        carry.setUnityFunctionType(300);
        for (String tab : new String[]{"{\"tabId\":9301,\"tabName\":\"日常\",\"parentTabId\":0}", "{\"tabId\":9312,\"tabName\":\"告别\",\"parentTabId\":9301,\"isLeaf\":1}", "{\"tabId\":9311,\"tabName\":\"问候\",\"parentTabId\":9301,\"isLeaf\":1}", "{\"tabId\":9302,\"tabName\":\"舞蹈\",\"parentTabId\":0}"}) seed("/auth/V1.8.8/action/addChildActionTab", tab);   // two roots, two leaves of the first (the newest, 问候, listed first)
        seed("/auth/V1.8.8/action/addActionTabDetail", "{\"tabId\":9311,\"tabName\":\"问候\",\"isLeaf\":1,\"actionList\":[{\"actionId\":\"3301\",\"actionName\":\"鞠躬\"}]}");   // 问候's action; 告别 has none yet
        Robolectric.buildActivity(Act_Unity_FullScreenEditor.class, new Intent().putExtra("INTENT_MODEL", carry)).setup();
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1501\",\"data\":\"0\"}");
        waitFor(() -> shownDialog(Dialog_Unity_ChatAction_New.class) != null);
        Dialog actions = shownDialog(Dialog_Unity_ChatAction_New.class);
        RecyclerView left = actions.findViewById(R.id.dialog_rec_actionLeft);
        RecyclerView right = actions.findViewById(R.id.dialog_rec_actionRight);
        waitFor(() -> left.getAdapter().getItemCount() == 2 && right.getAdapter().getItemCount() == 1);   // the first leaf's action
        bound(left, 1).itemView.performClick();   // 告别
        waitFor(() -> right.getAdapter().getItemCount() == 0);   // 告别 lists no action, not the other leaf's, whose tap would throw
    }

    /** The wardrobe opened from the home, once its gallery has laid out its suits. */
    private static Act_Modelling_Wardrobe reopen(Act_Modelling_Home home) throws InterruptedException {
        home.findViewById(R.id.ll_modelling_home_wardrobe).performClick();
        Act_Modelling_Wardrobe w = Robolectric.buildActivity(Act_Modelling_Wardrobe.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().visible().get();
        RecyclerView gallery = w.findViewById(R.id.rec_clothing_list);
        waitFor(() -> gallery.getChildCount() > 0 && !gallery.isLayoutRequested());
        return w;
    }

    private static boolean shownWord(View v, String word) {
        if (v instanceof TextView && v.isShown() && word.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shownWord(((ViewGroup) v).getChildAt(i), word)) return true;
        }
        return false;
    }
}
