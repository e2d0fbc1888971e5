/*
 * Checks with Robolectric that the AI story screen, opened for one selfie, fills its four
 * role-setting labels once the seeded server data arrives.
 */
package com.calnonor.app.ui.modelling.activity.capture.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A selfie's AI story screen, as the capture's event editor opens it, shows the story's role setting under 设定基础角色. */
@RunWith(RobolectricTestRunner.class)
public class CaptureAiStoryCreateTest extends SignedInTestBase {

    @Test
    public void storysRoleSettingIsShown() throws Exception {
        login("13900228501");
        // The seeded roleSet has no dislike entry, so the assertion expects the 暂未设定 placeholder
        // after 讨厌之物.
        seed("/auth/V1.9.0/avatar/addSelfieDialogAi", "{\"avatarSelfieId\":22850,\"roleName\":\"阿青\",\"npcName\":\"小岚\",\"power\":100,\"costPower\":10,"
                + "\"roleSet\":{\"adept\":\"剑术\",\"interest\":\"钓鱼\",\"starSign\":\"双鱼座\",\"characterSet\":\"温和\"}}");
        AvatarSelfieResponse selfie = new AvatarSelfieResponse();
        // This ID matches the seeded avatarSelfieId 22850, which ties the screen to that seeded
        // record.
        selfie.setAvatarSelfieId(22850L);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAvatarSelfieResponse(selfie);
        // The screen takes its input from the INTENT_MODEL extra, and setup() takes it through
        // create, start and resume.
        Act_Capture_Ai_StoryCreate story = Robolectric.buildActivity(Act_Capture_Ai_StoryCreate.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        TextView adept = story.findViewById(R.id.tv_good_at);
        waitFor(() -> adept.length() > 0);   // the story query's answer (was a NullPointerException there)
        // Joining the four labels with single spaces checks each label's prefix and value in one
        // comparison.
        assertEquals("擅长：剑术 爱好：钓鱼 讨厌之物：暂未设定 性格设定：温和", adept.getText() + " " + ((TextView) story.findViewById(R.id.tv_hobby)).getText()
                + " " + ((TextView) story.findViewById(R.id.tv_Hate)).getText() + " " + ((TextView) story.findViewById(R.id.tv_character)).getText());
    }
}
