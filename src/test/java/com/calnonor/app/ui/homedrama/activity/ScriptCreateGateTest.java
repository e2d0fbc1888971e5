package com.calnonor.app.ui.homedrama.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.AvatarScriptSelPlaceResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptEdit;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptRoleEdit;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptUeRoleList;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.homedrama.adapter.Adapter_ScriptPoster;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.homedrama.dialog.Dialog_PlaceBackground;
import com.calnonor.app.ui.wordline.dialog.Dialog_Unity_MapSubEffect;
import com.calnonor.app.utils.DialogUtil;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.google.android.material.tabs.TabLayout;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The author's saved script is listed; a new script asks the server whether the author may create one; a new author
 * is told the power it takes. The role picker offers the author's own roles; a picked one (also once the picker is turned) and a system role are among the
 * script's roles, by name, and the role tab deletes one. A node the settings tab adds in the box 进入高级设置 opens, and then changes, is read
 * back changed, its words on a dark row beside a Delete; a system place with no times of day is picked as 地点, and 拍照 asks the
 * camera to keep its picture in a file.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptCreateGateTest extends SignedInTestBase {

    @Test
    public void newScriptTellsTheUnlockCost() throws Exception {
        login("13900033001");
        Network_ScriptEdit draft = new Network_ScriptEdit();   // as the editor saves a new script, not sent to review
        draft.setOpFlag(1);
        draft.setScriptName("Night Ferry");
        post(draft, null);
        Act_Script_Create create = Robolectric.buildActivity(Act_Script_Create.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView mine = create.findViewById(R.id.rec_my_scriptList);
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        mine.measure(1080, 1920);
        mine.layout(0, 0, 1080, 1920);   // its row shows a draft's mark
        assertEquals("Night Ferry", ((TextView) mine.getChildAt(0).findViewById(R.id.item_scriptName)).getText().toString());
        create.findViewById(R.id.img_new_built_script_bg).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof General_ConfirmDialog);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
    }

    @Test
    public void pickedRolesAreAmongTheScriptsRolesUntilDeleted() throws Exception {
        login("13900033002");
        Network_AddRole role = new Network_AddRole();
        role.setName("Aster");
        role.setSex(1);
        post(role, null);
        Network_ScriptEdit script = new Network_ScriptEdit();   // as the editor saves a new script
        script.setOpFlag(1);
        script.setScriptName("Night Ferry");
        script.setPlaceImg("{\"bgType\":\"Pier Evening\"}");   // its place, as 地点's dialog saves it
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setScriptId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(script, null)).getData())).getLongValue("avatarScriptId"));

        Act_Select_RoleSettings picker = Robolectric.buildActivity(Act_Select_RoleSettings.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();   // the role tab's add button opens it so
        RecyclerView mine = picker.findViewById(R.id.rec_imageList);   // the first tab: my roles
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        mine.measure(1080, 1920);
        mine.layout(0, 0, 1080, 1920);
        mine.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_use_drama_click).performClick();
        waitFor(picker::isFinishing);

        seed("/auth/V1.9.3/avatarCrewScript/addScriptSelRole", "{\"flag\":1,\"avatarRoleId\":3301,\"name\":\"Stoker\"}");   // the operator's system role
        Network_ScriptRoleEdit system = new Network_ScriptRoleEdit();   // as the picker's system tab adds it
        system.setOpFlag(1);
        system.setAvatarScriptId(carry.getScriptId());
        system.setAvatarRoleId(3301L);
        system.setSource(1);
        system.setNpc(0);
        post(system, null);

        Act_New_BuiltScript editor = Robolectric.buildActivity(Act_New_BuiltScript.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> "Night Ferry".contentEquals(((TextView) editor.findViewById(R.id.edit_ScriptName)).getText()));   // 剧本设定, the script read
        TextView place = editor.findViewById(R.id.tv_PlaceName);
        layAsPhone(editor);
        assertTrue("Pier Evening".contentEquals(place.getText()) && place.getGlobalVisibleRect(new Rect()));   // its place's words, beside 地点, in the window
        editor.findViewById(R.id.ll_open).performClick();   // 进入高级设置 opens the box that holds the nodes and their add control
        View box = editor.findViewById(R.id.rl_Script_NodeBg);
        RecyclerView nodes = editor.findViewById(R.id.rec_ScriptList);
        assertTrue(box.isShown() && nodes.getParent() == box && editor.findViewById(R.id.tv_add_Script_Node).getParent() == box);
        editor.findViewById(R.id.tv_add_Script_Node).performClick();   // one node (opFlag 1), and no other
        waitFor(() -> nodes.getAdapter().getItemCount() == 1);
        nodes.measure(1080, 1920);
        nodes.layout(0, 0, 1080, 1920);
        assertEquals("Delete", ((TextView) nodes.getChildAt(0).findViewById(R.id.label_img_item_delete_style)).getText().toString());
        nodes.getChildAt(0).findViewById(R.id.edit_script_trend_condition).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_add_lines)).setText("Board at the pier");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_add_content).performClick();   // changed (opFlag 2): the list as the server answers
        waitFor(() -> {
            nodes.measure(1080, 1920);
            nodes.layout(0, 0, 1080, 1920);
            return "Board at the pier".contentEquals(((TextView) nodes.getChildAt(0).findViewById(R.id.edit_script_trend_condition)).getText());
        });
        int ground = ((ColorDrawable) nodes.getChildAt(0).getBackground()).getColor();   // the words, which the adapter draws white, on a dark row
        assertTrue(Color.luminance(ground) < 0.1 && ((TextView) nodes.getChildAt(0).findViewById(R.id.edit_script_trend_condition)).getCurrentTextColor() == Color.WHITE);
        seed("/auth/V1.9.3/avatarCrewScript/addScriptSelPlace", "{\"flag\":1,\"relationId\":3401,\"placeName\":\"Harbor\"}");   // a system place with no times of day
        editor.findViewById(R.id.cl_SceneBg).performClick();   // 地点 › the place: picked without the time picker
        RecyclerView systemPlaces = shownDialog(Dialog_PlaceBackground.class).findViewById(R.id.rec_room_setting_sceneList);
        waitFor(() -> systemPlaces.getAdapter().getItemCount() == 1);
        systemPlaces.measure(1080, 1920);
        systemPlaces.layout(0, 0, 1080, 1920);
        systemPlaces.getChildAt(0).performClick();
        assertEquals("Harbor", place.getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        editor.findViewById(R.id.img_thumbnail_Cover).performClick();   // 修改封面 › 拍照: the camera is asked to keep its picture in a file
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_photograph).performClick();
        assertTrue(shadowOf(editor).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null);
        ((TabLayout) editor.findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(1).select();   // 角色设定
        RecyclerView roles = editor.findViewById(R.id.rec_RoleSettingsList);
        waitFor(() -> "Stoker Aster ".equals(names(roles)));
        ((RecyclerView) roles.getChildAt(0).findViewById(R.id.rec_item_RoleListCover)).getChildAt(0)
                .findViewById(R.id.item_tv_SettingsRole_delete).performClick();   // delete Stoker
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();
        waitFor(() -> "Aster ".equals(names(roles)));
    }

    /** The role picker, turned, still adds a role picked in its first tab to the script it was opened for. */
    @Test
    public void turnedPickerAddsTheRoleToItsScript() throws Exception {
        login("13900033004");
        Network_AddRole role = new Network_AddRole();
        role.setName("Aster");
        post(role, null);
        Network_ScriptEdit script = new Network_ScriptEdit();
        script.setOpFlag(1);
        script.setScriptName("Night Ferry");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setScriptId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(script, null)).getData())).getLongValue("avatarScriptId"));
        ActivityController<Act_Select_RoleSettings> picker = Robolectric.buildActivity(Act_Select_RoleSettings.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup();
        picker.recreate();   // the script id was lost: the tabs came back through their empty constructor
        RecyclerView mine = picker.get().findViewById(R.id.rec_imageList);
        waitFor(() -> mine.getAdapter().getItemCount() == 1);
        mine.measure(1080, 1920);
        mine.layout(0, 0, 1080, 1920);
        mine.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_use_drama_click).performClick();
        waitFor(picker.get()::isFinishing);
        Network_SelectScriptUeRoleList roles = new Network_SelectScriptUeRoleList();
        roles.setAvatarScriptId(carry.getScriptId());
        assertTrue(JSON.toJSONString(((Response_JsonModel) post(roles, null)).getData()).contains("Aster"));
    }

    /**
     * In the title editor, a title line is added for a role of the script, picked among the speakers the title row offers;
     * its words written there, a narration line added from its row comes after it, in the editor and in the title preview, which plays it first;
     * both lines' words lie in the window, each row as tall as its line;
     * its first line is named by its speaker, the lead; the engine's scene is told the script's roles (the system role Stoker, its lead, and Bram, its second place, as NPC 1); its place dialog opens on 系统 and keeps its tabs on 剧组; back asks 是否退出事件？ and 取消 keeps the preview open; a weather and a gif sticker picked in its Effect dialog are kept on the line, played again (the sticker as a gif) when the preview goes back to it and when it opens again.
     */
    @Test
    public void aTitleLineIsAddedForAScriptRoleAndPreviewed() throws Exception {
        login("13900033003");
        Network_AddRole mine = new Network_AddRole();
        mine.setName("Bram");
        mine.setSex(1);
        Entity_AddRole bram = (Entity_AddRole) post(mine, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(bram);   // the Me tab's role card selects it
        Network_ScriptEdit script = new Network_ScriptEdit();
        script.setOpFlag(1);
        script.setScriptName("Night Ferry");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setScriptId(JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(script, null)).getData())).getLongValue("avatarScriptId"));
        seed("/auth/V1.9.3/avatarCrewScript/addScriptSelRole", "{\"flag\":1,\"avatarRoleId\":3302,\"name\":\"Stoker\",\"sex\":10}");
        seed("/auth/V1.8.5/emoji/addStickers", "{\"emojiModelId\":6302,\"emojiName\":\"Heart\",\"imgType\":\"gif\"}");
        Network_ScriptRoleEdit system = new Network_ScriptRoleEdit();   // as the picker's system tab adds it
        system.setOpFlag(1);
        system.setAvatarScriptId(carry.getScriptId());
        system.setAvatarRoleId(3302L);
        system.setSource(1);
        system.setNpc(0);
        post(system, null);
        Network_ScriptRoleEdit own = new Network_ScriptRoleEdit();   // then Bram, as the picker's own tab adds it: the second place (NPC 1)
        own.setOpFlag(1);
        own.setAvatarScriptId(carry.getScriptId());
        own.setAvatarRoleId(bram.getAvatarRoleId());
        own.setSource(3);
        own.setNpc(0);
        post(own, null);

        Act_New_BuiltScript editor = Robolectric.buildActivity(Act_New_BuiltScript.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        ((TabLayout) editor.findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(2).select();   // 片头对话
        editor.findViewById(R.id.tv_add_TitlesEdit).performClick();
        Parcel parcel = Parcel.obtain();   // the carry crosses to the title editor in a parcel, as on a device
        shadowOf(editor).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Act_Script_Titles_DialogUe titles = Robolectric.buildActivity(Act_Script_Titles_DialogUe.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        RecyclerView lines = titles.findViewById(R.id.rec_addEvent);
        waitFor(() -> lines.getAdapter().getItemCount() == 1);   // the title row
        lines.measure(1080, 1920);
        lines.layout(0, 0, 1080, 1920);
        RecyclerView speakers = lines.getChildAt(0).findViewById(R.id.item_rec_add_type_capture_others);
        lines.getChildAt(0).findViewById(R.id.rl_message_add_capture_others).performClick();
        waitFor(() -> speakers.getAdapter().getItemCount() == 3);   // narration, Bram, Stoker
        speakers.measure(1080, 1920);
        speakers.layout(0, 0, 1080, 1920);
        speakers.getChildAt(2).performClick();
        waitFor(() -> lines.getAdapter().getItemCount() == 2);
        lines.measure(1080, 1920);
        lines.layout(0, 0, 1080, 1920);
        for (int words : new int[]{R.id.item_tv_narration_content, R.id.tv_right_content, R.id.item_tv_others_content}) {   // the new line's words, on the side its speaker takes
            View field = lines.getChildAt(1).findViewById(words);
            if (field != null && field.isShown()) field.performClick();
        }
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_add_lines)).setText("All aboard the ferry.");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_add_content).performClick();   // editTitleDialog stores the words
        waitFor(() -> "All aboard the ferry.".contentEquals(((TextView) lines.getChildAt(1).findViewById(R.id.tv_right_content)).getText()));
        lines.getChildAt(1).findViewById(R.id.rl_message_add_npc).performClick();   // the line's own add control: a line after it (preDialogId)
        RecyclerView after = lines.getChildAt(1).findViewById(R.id.item_rec_add_type_my);
        after.measure(1080, 1920);
        after.layout(0, 0, 1080, 1920);
        after.getChildAt(0).performClick();   // narration
        waitFor(() -> lines.getAdapter().getItemCount() == 3);
        lines.measure(1080, 1920);
        lines.layout(0, 0, 1080, 1920);
        assertEquals("All aboard the ferry.", ((TextView) lines.getChildAt(1).findViewById(R.id.tv_right_content)).getText().toString());   // still first, the new line after it
        lines.requestLayout();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the editor out at the window's size: each row as tall as its line
        assertTrue(lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_right_content).getGlobalVisibleRect(new Rect())
                && lines.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_tv_narration_content).getGlobalVisibleRect(new Rect()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        titles.findViewById(R.id.ll_add_event_preview).performClick();
        Act_Unity_ScriptTitles preview = Robolectric.buildActivity(Act_Unity_ScriptTitles.class, shadowOf(titles).getNextStartedActivity()).setup().get();
        TextView said = preview.findViewById(R.id.dialog_tv_dialogueContent);
        waitFor(() -> "All aboard the ferry.".contentEquals(said.getText()));   // once the engine has loaded its scene (1005), the first title line plays
        TextView speaker = preview.findViewById(R.id.dialog_tv_dialogueName);   // named by the script role that holds its place: the lead, Stoker
        assertTrue(speaker.isShown() && "Stoker".contentEquals(speaker.getText()));
        int sent = UnityPlayer.getSentMessages().size();
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1004\",\"data\":\"\"}");   // the engine asks for the scene's roles: the lead, the system role Stoker (sex 10), and Bram NPC 1
        waitFor(() -> UnityPlayer.getSentMessages().stream().skip(sent).anyMatch(m -> m[2].startsWith("SetBusinessSceneC") && m[2].contains("\"roleGender\":\"10\"") && m[2].contains("\"roleGenderNPC\":\"1\"")));

        preview.findViewById(R.id.img_background).performClick();   // the place dialog: its 剧组 tab keeps the tabs
        Dialog places = shownDialog(Dialog_PlaceBackground.class);
        RecyclerView kinds = places.findViewById(R.id.dialog_rec_event_Screen_Type);
        assertFalse(places.findViewById(R.id.dialog_rec_event_Screen_scene).isShown());   // it opens on 系统: the 剧组 list hidden
        kinds.measure(1080, 1920);
        kinds.layout(0, 0, 1080, 1920);
        kinds.getChildAt(1).performClick();
        assertTrue(kinds.isShown() && places.findViewById(R.id.dialog_rec_event_Screen_scene).isShown());
        places.dismiss();
        preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));   // back asks before the preview closes
        preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("是否退出事件？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.empowerDialog_constraint)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_left).performClick();   // 取消
        assertFalse(preview.isFinishing());

        preview.findViewById(R.id.img_event_Sticker).performClick();   // the Effect dialog's weather, kept on the first line
        Dialog effects = shownDialog(Dialog_Unity_MapSubEffect.class);
        RecyclerView weathers = effects.findViewById(R.id.dialog_rec_weatherList);
        weathers.measure(1080, 1920);
        weathers.layout(0, 0, 1080, 1920);
        weathers.getChildAt(1).performClick();   // 小雨 (1)
        waitFor(() -> !DialogUtil.getDialogUtil().ifDialogShowing());   // the save's loading circle gone: its answer, the script's lines, taken
        RecyclerView stickers = effects.findViewById(R.id.dialog_rec_StickerList);   // and a gif sticker (贴纸), played again as a gif
        stickers.measure(1080, 1920);
        stickers.layout(0, 0, 1080, 1920);
        stickers.getChildAt(0).performClick();
        waitFor(() -> !DialogUtil.getDialogUtil().ifDialogShowing());
        effects.dismiss();
        int picked = UnityPlayer.getSentMessages().size();
        said.performClick();   // the next line, then back: the first is played with its weather and its gif
        preview.findViewById(R.id.img_previous_sentence).performClick();
        waitFor(() -> UnityPlayer.getSentMessages().stream().skip(picked).anyMatch(m -> m[2].startsWith("SetPreview") && m[2].contains("\"weatherEffectId\":\"1\"") && m[2].contains("\"photoType\":\"gif\"")));
        int reopened = UnityPlayer.getSentMessages().size();
        titles.findViewById(R.id.ll_add_event_preview).performClick();   // and so is it in the preview opened again
        Robolectric.buildActivity(Act_Unity_ScriptTitles.class, shadowOf(titles).getNextStartedActivity()).setup();
        waitFor(() -> UnityPlayer.getSentMessages().stream().skip(reopened).anyMatch(m -> m[2].startsWith("SetPreview") && m[2].contains("\"weatherEffectId\":\"1\"") && m[2].contains("\"photoType\":\"gif\"")));
    }

    /** The place dialog's 剧组 list shows a crew place that has no time points yet. */
    @Test
    public void aCrewPlaceWithoutPointsIsListed() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView places = new RecyclerView(host);
        places.setLayoutManager(new LinearLayoutManager(host));
        Adapter_ScriptPoster posters = new Adapter_ScriptPoster(host);
        places.setAdapter(posters);
        AvatarScriptSelPlaceResponse pier = new AvatarScriptSelPlaceResponse();
        pier.setPlaceName("Pier");
        posters.setData(Collections.singletonList(pier));
        places.measure(1080, 1920);
        places.layout(0, 0, 1080, 1920);
        assertEquals("Pier", ((TextView) places.getChildAt(0).findViewById(R.id.tv_item_posterName)).getText().toString());
    }

    /** The role names the role tab's first row shows. */
    private static String names(RecyclerView roles) {
        if (roles.getAdapter().getItemCount() == 0) return "";
        roles.measure(1080, 1920);
        roles.layout(0, 0, 1080, 1920);
        RecyclerView cast = roles.getChildAt(0).findViewById(R.id.rec_item_RoleListCover);
        cast.measure(1080, 1920);
        cast.layout(0, 0, 1080, 1920);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < cast.getChildCount(); i++) {
            View name = cast.getChildAt(i).findViewById(R.id.item_tv_SettingsRoleName);
            if (name != null && name.getVisibility() == View.VISIBLE) names.append(((TextView) name).getText()).append(' ');
        }
        return names.toString();
    }
}
