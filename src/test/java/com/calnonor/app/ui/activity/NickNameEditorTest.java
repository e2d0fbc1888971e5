package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The profile editor opens the nickname editor, whose name goes to user/modifyUserMain and shows on return; its back control closes it. */
@RunWith(RobolectricTestRunner.class)
public class NickNameEditorTest extends SignedInTestBase {

    @Test
    public void editedNicknameReachesServerAndProfile() throws Exception {
        long userId = login("13800007001").getUserId();
        ActivityController<Act_Personal_InfoEditor> profile = Robolectric.buildActivity(Act_Personal_InfoEditor.class).setup();
        TextView shown = profile.get().findViewById(R.id.etv_personalEditor_nickName).findViewById(R.id.view_desc_descContent);
        String serverName = findUser(userId).getNickName();
        waitFor(() -> serverName.equals(shown.getText().toString()));   // the profile read the user from the server

        profile.get().findViewById(R.id.etv_personalEditor_nickName).findViewById(R.id.view_desc_jumpArea).performClick();
        Intent toEditor = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(Act_Personal_NickNameEditor.class.getName(), toEditor.getComponent().getClassName());
        Act_Personal_NickNameEditor editor = Robolectric.buildActivity(Act_Personal_NickNameEditor.class, toEditor).setup().get();
        ((EditText) editor.findViewById(R.id.edit_nickNameEditor_editor)).setText("阿七零零一");
        TextView done = editor.findViewById(R.id.tv_titleBar_rightText);   // the layout gives the done text its word
        assertTrue(done.length() > 0 && done.isShown() && done.getGlobalVisibleRect(new Rect()));
        editor.findViewById(R.id.tv_titleBar_rightText).performClick();   // the title bar's done text
        waitFor(editor::isFinishing);

        assertEquals("阿七零零一", findUser(userId).getNickName());
        assertEquals("阿七零零一", SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class).getNickName());
        profile.pause().resume();
        waitFor(() -> "阿七零零一".equals(shown.getText().toString()));

        // the editor's title bar shows its back control beside 完成, and the control closes the editor
        profile.get().findViewById(R.id.etv_personalEditor_nickName).findViewById(R.id.view_desc_jumpArea).performClick();
        Act_Personal_NickNameEditor again = Robolectric.buildActivity(Act_Personal_NickNameEditor.class, shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        Rect back = new Rect(), right = new Rect();
        assertTrue(again.findViewById(R.id.view_titleBar_goBackBtn).getGlobalVisibleRect(back)
                && again.findViewById(R.id.tv_titleBar_rightText).getGlobalVisibleRect(right) && !Rect.intersects(back, right));
        again.findViewById(R.id.view_titleBar_goBackBtn).performClick();
        assertTrue(again.isFinishing());
    }

    /** Labels saved in the label editor come back to the profile as its label list. */
    @Test
    public void savedLabelsShowInTheProfile() throws Exception {
        login("13800007002");
        ActivityController<Act_Personal_InfoEditor> profile = Robolectric.buildActivity(Act_Personal_InfoEditor.class).setup();
        profile.get().findViewById(R.id.etv_personalEditor_myLabel).findViewById(R.id.view_desc_jumpArea).performClick();
        Act_Public_LabelEditor labels = Robolectric.buildActivity(Act_Public_LabelEditor.class, shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        for (String word : new String[]{"温柔", "话痨"}) {
            ((EditText) labels.findViewById(R.id.edit_labelEditor_labelInput)).setText(word);
            labels.findViewById(R.id.tv_labelEditor_submitInput).performClick();
        }
        TextView save = labels.findViewById(R.id.tv_titleBar_rightText);   // the layout gives the save text its word
        assertTrue(save.length() > 0 && save.isShown() && save.getGlobalVisibleRect(new Rect()));
        labels.findViewById(R.id.tv_titleBar_rightText).performClick();   // save
        waitFor(labels::isFinishing);

        profile.pause().resume();
        TextView count = profile.get().findViewById(R.id.etv_personalEditor_myLabel).findViewById(R.id.view_desc_descContent);
        waitFor(() -> "2".contentEquals(count.getText()));
        StringBuilder words = new StringBuilder();
        for (Object_Label l : VCApplication.getInstance().getUserEntity().getUserLabels()) words.append(l.getContent()).append(' ');
        assertEquals("温柔 话痨 ", words.toString());
    }

    /** A title picked in the title editor offers 立即使用 until it is unpicked; the one used is kept, marked when the editor opens again and shown in its header. */
    @Test
    public void aTitleUsedIsMarkedWhenTheEditorOpensAgain() throws Exception {
        long userId = login("13800007003").getUserId();
        for (int i = 1; i <= 2; i++) {   // no screen gets a user a title: an operator grants two
            seed("/auth/v1.7.2/ornament/addUserOrnament", "{\"userId\":" + userId + ",\"ornamentType\":1,\"remark\":\"称号" + i + "\",\"url\":\"http://127.0.0.1/t" + i
                    + ".png\",\"ornamentId\":" + (70030 + i) + ",\"isLock\":1,\"isUsed\":0}");
        }
        ActivityController<Act_Personal_InfoEditor> profile = Robolectric.buildActivity(Act_Personal_InfoEditor.class).setup();
        profile.get().findViewById(R.id.etv_picture_title).findViewById(R.id.view_desc_jumpArea).performClick();
        Act_My_Title_PendantEditor titles = Robolectric.buildActivity(Act_My_Title_PendantEditor.class, shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = titles.findViewById(R.id.rv_my_TitleList);
        waitFor(() -> list.getChildCount() >= 2);
        View use = titles.findViewById(R.id.tv_immediately_use);
        list.getChildAt(0).performClick();   // picked
        assertTrue(use.isShown());
        list.getChildAt(0).performClick();   // unpicked: the use box hides, and its 立即使用
        assertFalse(use.isShown());
        list.getChildAt(0).performClick();
        use.performClick();   // used
        waitFor(titles::isFinishing);
        profile.get().findViewById(R.id.etv_picture_title).findViewById(R.id.view_desc_jumpArea).performClick();
        Act_My_Title_PendantEditor again = Robolectric.buildActivity(Act_My_Title_PendantEditor.class, shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        RecyclerView reread = again.findViewById(R.id.rv_my_TitleList);
        waitFor(() -> reread.getChildCount() >= 2);
        assertEquals(Arrays.asList(6f, 0f), Arrays.asList(reread.getChildAt(0).findViewById(R.id.rl_itemview_pendan).getElevation(),
                reread.getChildAt(1).findViewById(R.id.rl_itemview_pendan).getElevation()));   // the one used is marked (its picked box)
        assertTrue(again.findViewById(R.id.tv_title).isShown());   // and its picture heads the editor
    }

    /** A frame picked in the pendant editor offers 立即使用 until it is unpicked; the one used is kept and marked when the editor opens again. */
    @Test
    public void aFrameUsedIsMarkedWhenTheEditorOpensAgain() throws Exception {
        long userId = login("13800007004").getUserId();
        for (int i = 1; i <= 2; i++) {   // an operator grants two frames
            seed("/auth/v1.7.2/ornament/addUserOrnament", "{\"userId\":" + userId + ",\"ornamentType\":0,\"remark\":\"头像框" + i + "\",\"url\":\"http://127.0.0.1/f" + i
                    + ".png\",\"ornamentId\":" + (70040 + i) + ",\"isLock\":1,\"isUsed\":0}");
        }
        ActivityController<Act_Personal_InfoEditor> profile = Robolectric.buildActivity(Act_Personal_InfoEditor.class).setup();
        profile.get().findViewById(R.id.etv_picture_frame_empty).findViewById(R.id.view_desc_jumpArea).performClick();
        Act_head_PendantEditor frames = Robolectric.buildActivity(Act_head_PendantEditor.class, shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = frames.findViewById(R.id.rec_head_Pendan_List);
        waitFor(() -> list.getChildCount() >= 2);
        View use = frames.findViewById(R.id.tv_immediately_use);
        list.getChildAt(0).findViewById(R.id.ll_itemView).performClick();   // picked
        assertTrue(use.isShown());
        list.getChildAt(0).findViewById(R.id.ll_itemView).performClick();   // unpicked: 立即使用 hides with its box
        assertFalse(use.isShown());
        list.getChildAt(0).findViewById(R.id.ll_itemView).performClick();
        use.performClick();   // used
        waitFor(frames::isFinishing);
        profile.get().findViewById(R.id.etv_picture_frame_empty).findViewById(R.id.view_desc_jumpArea).performClick();
        Act_head_PendantEditor again = Robolectric.buildActivity(Act_head_PendantEditor.class, shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        RecyclerView reread = again.findViewById(R.id.rec_head_Pendan_List);
        waitFor(() -> reread.getChildCount() >= 2);
        assertEquals(Arrays.asList(R.drawable.bg_item_pendan_shadow, R.drawable.bg_item_radio_f4f8fb_6dp),
                Arrays.asList(shadowOf(reread.getChildAt(0).findViewById(R.id.rl_itemview_pendan).getBackground()).getCreatedFromResId(),
                        shadowOf(reread.getChildAt(1).findViewById(R.id.rl_itemview_pendan).getBackground()).getCreatedFromResId()));   // the one used is marked (its picked box)
    }

    /** The effects editor shows the half picture of the VC the user goes by. */
    @Test
    public void effectsEditorShowsTheHalfPictureOfTheVcInUse() throws Exception {
        login("13800007005");
        long used = seed("/auth/V1.8.3/avatar/addRole", "{\"name\":\"甲\"}").getLongValue("avatarRoleId");
        seed("/auth/V1.8.3/avatar/addRole", "{\"name\":\"乙\"}");
        seed("/auth/V1.8.3/avatar/modifyRole", "{\"avatarRoleId\":" + used + ",\"defaultRole\":1,\"halfUrl\":\"http://127.0.0.1/half.png\"}");   // the first, switched to (Act_Modelling_Switch_Vc), with its half picture (the editor's save)
        ActivityController<Act_Personal_InfoEditor> profile = Robolectric.buildActivity(Act_Personal_InfoEditor.class).setup();
        profile.get().findViewById(R.id.etv_live_effects).findViewById(R.id.view_desc_jumpArea).performClick();
        Act_Special_Effects effects = Robolectric.buildActivity(Act_Special_Effects.class, shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> ((ImageView) effects.findViewById(R.id.crhv_pendan)).getDrawable() != null);   // loaded (none before the half picture's answer)
    }

    /** An effect whose animation cannot be fetched (no network) leaves the effects editor open. */
    @Test
    public void anEffectWhoseAnimationFailsToLoadLeavesTheEditorOpen() throws Exception {
        long userId = login("13800007006").getUserId();
        String url = "http://127.0.0.1:9/e1.json";   // nothing answers there
        seed("/auth/v1.7.2/ornament/addUserOrnament", "{\"userId\":" + userId + ",\"ornamentType\":2,\"remark\":\"特效1\",\"url\":\"" + url
                + "\",\"ornamentId\":70061,\"isLock\":1,\"isUsed\":0}");
        ActivityController<Act_Personal_InfoEditor> profile = Robolectric.buildActivity(Act_Personal_InfoEditor.class).setup();
        profile.get().findViewById(R.id.etv_live_effects).findViewById(R.id.view_desc_jumpArea).performClick();
        Act_Special_Effects effects = Robolectric.buildActivity(Act_Special_Effects.class, shadowOf(profile.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = effects.findViewById(R.id.rec_head_Pendan_List);
        waitFor(() -> list.getChildCount() >= 1);
        boolean[] failed = {false};
        LottieCompositionFactory.fromUrl(effects, url).addFailureListener(e -> failed[0] = true);   // the row's own fetch, after its listeners
        waitFor(() -> failed[0]);
        for (int i = 0; i < 20; i++) {   // what the row does on the failure settles
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        assertFalse(effects.isFinishing());
    }

    /** A homepage remark saved from the profile editor reaches the server, and the editor takes the save's answer without an error. */
    @Test
    public void savedRemarkReachesServerAndItsAnswerIsTaken() throws Exception {
        long userId = login("13800007007").getUserId();
        Act_Personal_InfoEditor profile = Robolectric.buildActivity(Act_Personal_InfoEditor.class).setup().get();
        TextView shown = profile.findViewById(R.id.etv_personalEditor_nickName).findViewById(R.id.view_desc_descContent);
        String serverName = findUser(userId).getNickName();
        waitFor(() -> serverName.equals(shown.getText().toString()));   // the profile read the user, remark and all, before the typing
        ((EditText) profile.findViewById(R.id.homepage_edittext)).setText("爱配音的七号");
        profile.findViewById(R.id.tv_titleBar_rightText).performClick();   // the title bar's save
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains("【 /auth/v1.0.0/user/modifyUserMain 】")));   // the save's answer came

        assertEquals("爱配音的七号", findUser(userId).getRemark());
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains("onError ::: 【 /auth/v1.0.0/user/modifyUserMain")));
    }
}
