package com.calnonor.app.ui.gameplay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * J42: a scene, opened as the world home's map slot opens it, joins the scene and shows the player's familiarity with
 * it; a hook started there shows as the player's bubble, and that bubble tells who does it where and ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneDetailsTest extends SignedInTestBase {

    @Test
    public void sceneShowsItsFamiliarityAndEndsAStartedHook() throws Exception {
        login("13900042001");
        seed("/auth/V1.9.2/aiWorldGame/addMapSubG", "{\"avatarAiWorldMapSubId\":8001,\"subName\":\"Forest\",\"isLock\":0,\"exp\":30}");
        Network_AddRole add = new Network_AddRole();
        add.setName("Aster");
        add.setSex(1);
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);   // the role the home tab has picked
        Network_JoinAiWorldG join = new Network_JoinAiWorldG();   // the home tab's join of the world gives the game id
        join.setAvatarAiWorldId(7001L);
        join.setAvatarRoleId(role.getAvatarRoleId());
        long gameId = Long.parseLong(String.valueOf(((Response_JsonModel) post(join, null)).getData()));
        AiWorldMapSubGResponse map = new AiWorldMapSubGResponse();
        map.setAvatarAiWorldMapSubId(8001L);
        map.setSubName("Forest");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAiWorldMapSubGResponse(map);
        carry.setPiaDramaId(gameId);
        Act_SceneDetails scene = Robolectric.buildActivity(Act_SceneDetails.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        TextView familiarity = scene.findViewById(R.id.tv_familiarity);
        waitFor(() -> "熟悉度30%".contentEquals(familiarity.getText()));

        scene.findViewById(R.id.img_instruct).performClick();
        ((TextView) shown(R.id.edit_MapSubNameCopy)).setText("Gather herbs");
        shown(R.id.img_start_clickBg).performClick();
        TextView bubble = scene.findViewById(R.id.tv_stateTitle1);
        waitFor(() -> "Gather herbs".contentEquals(bubble.getText()));   // the player's own bubble: the hook it does

        scene.findViewById(R.id.img_message_bubble_bg1).performClick();
        waitFor(() -> shownWith(R.id.dialog_tv_title) != null && "[Aster]正在[Forest]里[Gather herbs]".contentEquals(((TextView) shownWith(R.id.dialog_tv_title)).getText()));   // who does what where
        shown(R.id.dialog_tv_terminationAction).performClick();   // end the action
        waitFor(() -> shownWith(R.id.dialog_tv_terminationAction) != null);
        shown(R.id.dialog_tv_terminationAction).performClick();   // its results: end
        ImageView ended = scene.findViewById(R.id.img_bubble_bg1);
        waitFor(() -> Shadows.shadowOf(ended.getDrawable()).getCreatedFromResId() == R.drawable.end_hook_bubble_bg);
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
