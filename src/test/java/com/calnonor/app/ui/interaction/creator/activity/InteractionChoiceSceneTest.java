package com.calnonor.app.ui.interaction.creator.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J61: an event without a fixed scene opens the scene step, which lists the interaction-drama scenes (screen type 5). */
@RunWith(RobolectricTestRunner.class)
public class InteractionChoiceSceneTest extends SignedInTestBase {

    @Test
    public void sceneStepListsInteractionScenes() throws Exception {
        login("13900061001");
        seed("/open/v1.1.0/env/addNew", "{\"envModelId\":6101,\"envName\":\"教室 J61\",\"screenType\":5,\"imageList\":[],\"fileList\":[]}");
        Entity_PersonModel_ES person = new Entity_PersonModel_ES();
        person.setPersonModelId(61);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPersonModelId(61);
        carry.setPersonModel(person);
        carry.setEventId(6102);
        carry.setActivityType(true);
        Act_Interaction_ChoiceScene scenes = Robolectric.buildActivity(Act_Interaction_ChoiceScene.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView list = scenes.findViewById(R.id.rv_interaction_choiceScene_list);
        waitFor(() -> list.getAdapter().getItemCount() >= 1);
    }
}
