/*
 * Robolectric test of the scene step. It seeds one environment of screen type 5 and creates a
 * placeholder file where the Unity resource manager looks for that scene's files. It then opens
 * Act_Interaction_ChoiceScene with carry data for person 61 and event 6102. Choosing the listed
 * scene must start the interaction editor with that scene's envModelId.
 */
package com.calnonor.app.ui.interaction.creator.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.plugin.unityresmanager.UnityResManager;
import com.calnonor.app.ui.unity.Act_Unity_InteractionEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An event without a fixed scene opens the scene step, which lists the interaction-drama scenes (screen type 5); a chosen scene opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class InteractionChoiceSceneTest extends SignedInTestBase {

    @Test
    public void sceneStepListsInteractionScenes() throws Exception {
        login("13900061001");
        seed("/open/v1.1.0/env/addNew", "{\"envModelId\":6101,\"envName\":\"教室 J61\",\"screenType\":5,\"fileList\":[],"
                + "\"imageList\":[{\"imageType\":10,\"imageUrl\":\"http://127.0.0.1/oss/e6101.png\"}],\"unityModelFileResponseList\":[{\"bizId\":6101,\"type\":30,\"fileSize\":0.001,\"md5\":\"m6101\"}]}");
        // The placeholder's name is the seeded Unity file's md5, m6101, appended to the local
        // resource folder path.
        File sceneFile = new File(UnityResManager.getLocalResFolder(RuntimeEnvironment.getApplication()) + "m6101");   // the scene's Unity files are already local
        // The folders are made first, since createNewFile throws when the parent folder is
        // missing.
        sceneFile.getParentFile().mkdirs();
        sceneFile.createNewFile();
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
        // Both an adapter item and a laid-out child are awaited, since the click below needs row 0
        // as a view.
        waitFor(() -> list.getAdapter().getItemCount() >= 1 && list.getChildCount() >= 1);

        // Choosing the scene, whose files are local, goes on to the interaction editor with it.
        list.getChildAt(0).findViewById(R.id.adaItem_postsPersonModel_personCover).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it.
        waitFor(() -> shadowOf(scenes).peekNextStartedActivity() != null);
        Intent editor = shadowOf(scenes).getNextStartedActivity();
        assertEquals(Act_Unity_InteractionEditor.class.getName(), editor.getComponent().getClassName());
        // The editor's carry data holds the chosen scene's envModelId, 6101.
        assertEquals(6101, ((BaseIntent_CarryData) editor.getParcelableExtra("INTENT_MODEL")).getEnvModelId());
    }
}
