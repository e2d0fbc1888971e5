package com.calnonor.app.ui.homedrama.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptEdit;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J33: a new script asks the server whether the author may create one; a new author is told the power it takes. The
 * role picker offers the author's own roles, and a picked one is among the script's roles.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptCreateGateTest extends LoggedInTestBase {

    @Test
    public void newScriptTellsTheUnlockCost() throws Exception {
        login("13900033001");
        Act_Script_Create create = Robolectric.buildActivity(Act_Script_Create.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        create.findViewById(R.id.img_new_built_script_bg).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof General_ConfirmDialog);
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
    }

    @Test
    public void pickedOwnRoleIsAmongTheScriptsRoles() throws Exception {
        login("13900033002");
        Network_AddRole role = new Network_AddRole();
        role.setName("Aster");
        role.setSex(1);
        post(role, null);
        Network_ScriptEdit script = new Network_ScriptEdit();   // as the editor saves a new script
        script.setOpFlag(1);
        script.setScriptName("Night Ferry");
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

        Act_New_BuiltScript editor = Robolectric.buildActivity(Act_New_BuiltScript.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        ((TabLayout) editor.findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(1).select();   // 角色设定
        RecyclerView roles = editor.findViewById(R.id.rec_RoleSettingsList);
        waitFor(() -> roles.getAdapter().getItemCount() == 1);
    }
}
