package com.calnonor.app.ui.gameplay.activity;

import android.content.Intent;
import android.widget.TextView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J42: a scene, opened as the world home's map slot opens it, joins the scene and shows the player's familiarity with it. */
@RunWith(RobolectricTestRunner.class)
public class SceneDetailsTest extends SignedInTestBase {

    @Test
    public void sceneShowsItsFamiliarityAfterJoining() throws Exception {
        login("13900042001");
        seed("/auth/V1.9.2/aiWorldGame/addMapSubG", "{\"avatarAiWorldMapSubId\":8001,\"subName\":\"Forest\",\"isLock\":0,\"exp\":30}");
        Network_JoinAiWorldG join = new Network_JoinAiWorldG();   // the home tab's join of the world gives the game id
        join.setAvatarAiWorldId(7001L);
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
    }
}
