package com.calnonor.app.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J56: the scene step of a new post, opened as the person-model step opens it, lists the scenes the server offers. */
@RunWith(RobolectricTestRunner.class)
public class PostsChoiceSceneTest extends SignedInTestBase {

    @Test
    public void sceneStepListsTheAvailableScenes() throws Exception {
        login("13900056001");
        seed("/open/v1.1.0/env/addNew", "{\"envModelId\":5601,\"envName\":\"教室 J56\",\"imageList\":[],\"fileList\":[]}");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPersonModelId(56);
        carry.setRelease(true);
        Act_Posts_ChoiceScene scenes = Robolectric.buildActivity(Act_Posts_ChoiceScene.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView list = scenes.findViewById(R.id.rv_posts_ChoiceList);
        waitFor(() -> list.getAdapter().getItemCount() >= 1);
    }
}
