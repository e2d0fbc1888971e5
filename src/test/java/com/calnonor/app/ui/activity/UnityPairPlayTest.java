/*
 * Tests, under Robolectric on a signed-in base, that pair play from a theatre room first offers
 * the taken role's Unity file download and, once that file is on the device, starts the Unity
 * activity. Server state is seeded through calls made as the logged-in user in a fixed order:
 * play, theatre, role, Unity file, then the role application, all before the room opens. Engine
 * messages are then fed through the static receiver on Base_VCUnityActivity, and the room intent
 * it starts is handed to the still-open room through the controller's newIntent to check the story
 * tab and its player.
 */
package com.calnonor.app.ui.activity;

import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.download.Dialog_UnityResDownload_Tool;
import com.calnonor.app.plugin.unityresmanager.UnityResManager;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_ApplyPlayRole_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.fragment.Fragment_Choosing_roles_IM;
import com.calnonor.app.ui.unity.Act_Unity_Business;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pair play with the role the user took fetches the role's Unity files and offers their download; a finished recording returns to the open room's story tab. */
@RunWith(RobolectricTestRunner.class)
public class UnityPairPlayTest extends SignedInTestBase {

    @Test
    public void pairPlayOffersTheRoleFiles() throws Exception {
        // One user seeds everything and then applies, so the room opens with that same user
        // holding role 2511.
        login("13900025001");
        long playId = seed("/auth/v1.0.0/play/addPlay", "{\"playName\":\"雨夜\"}").getLongValue("playId");
        long theatreId = seed("/auth/v1.0.0/theatre/addNewTheatre", "{\"theatreName\":\"雨夜剧场\",\"playId\":" + playId + "}").getLongValue("theatreId");
        // personModelId 251 matches the bizId of the Unity file seeded next; changing one without
        // the other gives the role no file to offer.
        seed("/auth/v1.0.0/theatreRole/addRole", "{\"theatreId\":" + theatreId + ",\"theatreRoleId\":2511,\"roleName\":\"角色1\",\"nickName\":\"角色1\","
                + "\"personModelId\":251,\"modelUserName\":\"建模师\",\"envSetting\":\"\",\"roleImagesList\":[]}");
        seed("/auth/v1.0.0/unityFile/addUnityFile", "{\"bizId\":251,\"type\":20,\"fileUrl\":\"http://127.0.0.1/model.ab\",\"fileSize\":1.5,\"md5\":\"m2511\"}");
        Network_Theatre_ApplyPlayRole_Request apply = new Network_Theatre_ApplyPlayRole_Request();
        apply.setTheatreId(theatreId);
        apply.setTheatreRoleId(2511);
        // The application for role 2511 is posted before the room is built, so the room's role
        // list loads with the role already taken.
        post(apply, null);

        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setEntityUser(VCApplication.getInstance().getUserEntity());
        Entity_Theatre theatre = new Entity_Theatre();
        theatre.setTheatreId(theatreId);
        theatre.setTheatreName("雨夜剧场");
        carry.setTempEntityTheatre(theatre);
        ActivityController<Act_Group_DetailPage> open = Robolectric.buildActivity(Act_Group_DetailPage.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup();
        Act_Group_DetailPage room = open.get();
        // The wait on the tab title reading 更换选角 lets the roles fragment attach before the
        // fragment manager is searched below.
        room.findViewById(R.id.tab_groupDetail_roleList).findViewById(R.id.itemView_tabView).performClick();
        waitFor(() -> "更换选角".contentEquals(((android.widget.TextView) room.findViewById(R.id.tab_groupDetail_roleList)
                .findViewById(R.id.itemView_tabTitle)).getText()));
        // If no Fragment_Choosing_roles_IM is attached, roles stays null and the click below
        // throws, failing the test there.
        Fragment roles = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_Choosing_roles_IM) roles = f;
        }
        roles.getView().findViewById(R.id.btn_go_pairplays).performClick();
        // With no local file yet, the first pair play must show the download dialog; the wait
        // polls every shown dialog for that type.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof Dialog_UnityResDownload_Tool) return true;
            }
            return false;
        });

        // The empty file takes the md5 string seeded above as its name; mkdirs runs first because
        // the resource folder may not exist in a fresh test environment.
        File model = new File(UnityResManager.getLocalResFolder(RuntimeEnvironment.getApplication()) + "m2511");   // the files downloaded: now on the device
        model.getParentFile().mkdirs();
        model.createNewFile();
        roles.getView().findViewById(R.id.btn_go_pairplays).performClick();   // pair play again: on to the recording
        // The started activity is read from the application's shadow, not the room's.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity unity = Robolectric.buildActivity(Act_Unity_Business.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"1000\",\"data\":\"\"}");   // what the engine sends: ready, then the recording done (closeUnityToGroupDetail)
        Base_VCUnityActivity.OnReceivedMsg("{\"id\":\"3000\",\"data\":\"\"}");
        assertTrue(unity.isFinishing());
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();   // the room, with only its story tab (112)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, room.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);   // so the open room takes it
        // The scene is seeded after the Unity activity finishes and before newIntent, so the
        // room's story tab has a script to play when the intent arrives.
        seed("/auth/V1.1.5/theatreScript/addScript", "{\"theatreId\":" + theatreId + ",\"fileUrl\":\"http://127.0.0.1/oss/scene.mp4\",\"orderNo\":1}");   // the scene, as the engine uploads it
        open.newIntent(back);   // as the system hands it to the open room (Robolectric applies no launch mode)
        assertEquals(View.VISIBLE, room.findViewById(R.id.view_groupDetail_story).getVisibility());   // the story tab of the same room
        waitFor(() -> room.findViewById(R.id.artVideoPlayer_groupDetail).isShown());   // its scene's player, no quality word over it
        // Neither the high nor the low quality prompt may be visible over the player.
        assertFalse(room.findViewById(R.id.simpleVideoPlayer_confirmHigh).isShown() || room.findViewById(R.id.simpleVideoPlayer_confirmLow).isShown());
    }
}
