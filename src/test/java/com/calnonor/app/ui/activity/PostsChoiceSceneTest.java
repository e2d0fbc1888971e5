package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.plugin.unityresmanager.UnityResManager;
import com.calnonor.app.ui.screenchoose.Dialog_ScreenEffectSelection;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J56: the scene step of a new post, opened as the person-model step opens it, lists the scenes the server offers; a chosen
 * scene and screen type open the editor. The release step, opened with the recorded video, shows its cover and cancel in
 * the window.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsChoiceSceneTest extends SignedInTestBase {

    @Test
    public void sceneStepListsTheAvailableScenes() throws Exception {
        login("13900056001");
        seed("/open/v1.1.0/env/addNew", "{\"envModelId\":5601,\"envName\":\"教室 J56\",\"fileList\":[],"
                + "\"imageList\":[{\"imageType\":10,\"imageUrl\":\"http://127.0.0.1/oss/e5601.png\"}],\"unityModelFileResponseList\":[{\"bizId\":5601,\"type\":30,\"fileSize\":0.001,\"md5\":\"m5601\"}]}");
        File sceneFile = new File(UnityResManager.getLocalResFolder(RuntimeEnvironment.getApplication()) + "m5601");   // the scene's Unity files are already local
        sceneFile.getParentFile().mkdirs();
        sceneFile.createNewFile();
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setPersonModelId(56);
        carry.setRelease(true);
        Act_Posts_ChoiceScene scenes = Robolectric.buildActivity(Act_Posts_ChoiceScene.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView list = scenes.findViewById(R.id.rv_posts_ChoiceList);
        waitFor(() -> list.getAdapter().getItemCount() >= 1 && list.getChildCount() >= 1);

        // Choosing the scene, whose files are local, and then a screen type goes on to the editor with it.
        list.getChildAt(0).findViewById(R.id.adaItem_postsPersonModel_personCover).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Dialog_ScreenEffectSelection);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_screenEffect_next).performClick();
        waitFor(() -> shadowOf(scenes).peekNextStartedActivity() != null);
        Intent editor = shadowOf(scenes).getNextStartedActivity();
        assertEquals(Act_Unity_FullScreenEditor.class.getName(), editor.getComponent().getClassName());
        assertEquals(5601, ((BaseIntent_CarryData) editor.getParcelableExtra("INTENT_MODEL")).getEnvModelId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void releaseStepShowsTheChosenVideo() throws Exception {
        login("13900056002");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();   // as the person-model step passes the editor's video on
        carry.setRelease(true);
        carry.setSubjectOssFileUrl("http://127.0.0.1/oss/video/j56.mp4");
        carry.setSubjectScriptContent("{\"script\":\"J56\"}");
        carry.setScreenType(1);   // landscape
        Act_Subject_CreatePosts release = Robolectric.buildActivity(Act_Subject_CreatePosts.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        assertTrue(release.findViewById(R.id.sriv_subjectCreatePosts_videoCover).getGlobalVisibleRect(new Rect()));
        assertTrue(release.findViewById(R.id.rl_subjectCreatePosts_videoCancel).getGlobalVisibleRect(new Rect()));
    }
}
