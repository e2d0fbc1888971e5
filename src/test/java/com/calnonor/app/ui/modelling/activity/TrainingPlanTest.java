package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_QuickDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Response;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Tuning_Custom;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Tuning_Quick_Edit;
import com.calnonor.app.ui.modelling.fragment.dialogue.Fragment_Interview_Response;
import com.calnonor.app.ui.modelling.fragment.dialogue.Fragment_Trigger_Feedback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Claiming a finished training mission pays its crystals into the new user's account, and it reads as claimed; a reward exchanged costs its price and reads
 * as exchanged for that user only. An open dialogue mission opens the role's dialogue tuning, its header naming the role, where an interview question
 * of the owner's is answered, listed and published, and an operator's question shows another role's answer as its example; the questions' list shows no
 * tabs, and it and the quick edit lie on their own ground.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingPlanTest extends SignedInTestBase {

    @Test
    public void claimedMissionPaysItsCrystals() throws Exception {
        long me = login("13900051001").getUserId();
        seed("/auth/V1.8.4/avatar/addMission", "{\"userId\":" + me + ",\"avatarMissionId\":5101,\"missionName\":\"调教一句对话\",\"bizStatus\":200,"
                + "\"rewardNum\":3,\"finishCount\":1,\"missionCount\":1}");
        seed("/auth/V1.8.4/avatar/addMissionReward", "{\"avatarMissionRewardId\":5102,\"rewardName\":\"猫耳头饰\",\"rewardPrice\":2,\"rewardLevel\":2,\"flag\":0,\"sex\":10}");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        add.setSex(10);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        Act_Training_Plan plan = Robolectric.buildActivity(Act_Training_Plan.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        TextView crystals = plan.findViewById(R.id.dialog_shopPurchase_clientDiamonds);
        RecyclerView missions = plan.findViewById(R.id.rec_task_List);
        waitFor(() -> "0".equals(crystals.getText().toString()) && missions.getAdapter().getItemCount() > 0);   // a new user's account

        missions.measure(1080, 1920);
        missions.layout(0, 0, 1080, 1920);
        ProgressBar done = missions.getChildAt(0).findViewById(R.id.progress_task_progress);
        assertTrue(!done.isIndeterminate() && done.getProgress() == done.getMax() && done.getWidth() > done.getHeight());   // the finished mission's bar shows its fill, across the row
        missions.getChildAt(0).performClick();   // the finished mission: claim
        waitFor(() -> "3".equals(crystals.getText().toString()));

        firstReward(plan).findViewById(R.id.ll_item_consumeBg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_left).performClick();   // 确认: exchangeReward with the reward's own id
        waitFor(() -> "1".equals(crystals.getText().toString()));

        Act_Training_Plan again = Robolectric.buildActivity(Act_Training_Plan.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView claimed = again.findViewById(R.id.rec_task_List);
        waitFor(() -> firstReward(again) != null && claimed.getAdapter().getItemCount() > 0);   // the rewards and the missions come in answers of their own
        TextView redeemed = firstReward(again).findViewById(R.id.tv_item_Redeemed);
        assertTrue(redeemed.getVisibility() == View.VISIBLE && "已兑换".contentEquals(redeemed.getText()));   // read again: exchanged, for the user who exchanged it
        claimed.measure(1080, 1920);
        claimed.layout(0, 0, 1080, 1920);
        TextView received = claimed.getChildAt(0).findViewById(R.id.tv_item_task_Received);
        assertTrue(received.isShown() && "已领取".contentEquals(received.getText()));   // the mission reads as claimed
        assertFalse(claimed.getChildAt(0).findViewById(R.id.tv_item_click).isShown());   // not 领取
        login("13900051002");
        Act_Training_Plan other = Robolectric.buildActivity(Act_Training_Plan.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> firstReward(other) != null);
        assertEquals(View.VISIBLE, firstReward(other).findViewById(R.id.ll_item_consumeBg).getVisibility());   // another user's is still to exchange
    }

    @Test
    public void openDialogueMissionOpensTheTuning() throws Exception {
        long me = login("13900051003").getUserId();
        seed("/auth/V1.8.4/avatar/addMission", "{\"userId\":" + me + ",\"avatarMissionId\":3,\"missionName\":\"调教一句对话\",\"bizStatus\":100,"
                + "\"rewardNum\":3,\"finishCount\":0,\"missionCount\":1}");
        login("13900051004");   // the operator's question, naming no user; another user's role has answered it
        seed("/auth/V1.8.5/avatarEvent/addMyEventTemplate", "{\"avatarEventTemplateId\":5104,\"templateName\":\"打招呼\",\"eventType\":70,\"subType\":10}");   // and a chat template (触发反馈)
        seed("/auth/V1.8.5/avatarEvent/addMyEventTemplate", "{\"avatarEventTemplateId\":5103,\"templateName\":\"你最喜欢吃什么?\",\"eventType\":60,\"subType\":0,\"createNum\":0}");
        Network_AddRole other = new Network_AddRole();
        other.setName("阿紫");
        Network_QuickDialog answered = new Network_QuickDialog();
        answered.setAvatarRoleId(((Entity_AddRole) post(other, Entity_AddRole.class)).getAvatarRoleId());
        answered.setEventType(60);
        answered.setAvatarEventTemplateId(5103L);
        answered.setDialogContent("我最喜欢吃火锅");
        post(answered, null);
        login("13900051003");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        add.setSex(10);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        Act_Training_Plan plan = Robolectric.buildActivity(Act_Training_Plan.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView missions = plan.findViewById(R.id.rec_task_List);
        waitFor(() -> missions.getAdapter().getItemCount() > 0);
        missions.measure(1080, 1920);
        missions.layout(0, 0, 1080, 1920);
        missions.getChildAt(0).performClick();   // 去完成
        Intent started = Shadows.shadowOf(plan).getNextStartedActivity();
        assertEquals(Act_DialogueTuning.class.getName(), started.getComponent().getClassName());
        Act_DialogueTuning tuning = Robolectric.buildActivity(Act_DialogueTuning.class, started).setup().get();
        waitFor(() -> "VC姓名：阿青".contentEquals(((TextView) tuning.findViewById(R.id.tv_name)).getText()));   // its header: the role's profile
        View interview = interviews(tuning);
        assertEquals("自定义采访问题", ((TextView) interview.findViewById(R.id.tv_join_world)).getText().toString());

        interview.findViewById(R.id.tv_join_world).performClick();
        Dialog question = shown(Dialog_DialogUe_Tuning_Custom.class);
        ((TextView) question.findViewById(R.id.dialog_edit)).setText("你最喜欢什么?");
        question.findViewById(R.id.tv_dialog_preservation).performClick();   // addEventTemplateCustom, then its answer is written
        waitFor(() -> shown(Dialog_DialogUe_Tuning_Quick_Edit.class) != null);
        Dialog answer = shown(Dialog_DialogUe_Tuning_Quick_Edit.class);
        ((TextView) answer.findViewById(R.id.dialog_edit)).setText("我最喜欢看海");
        answer.findViewById(R.id.tv_dialog_preservation).performClick();   // quickDialog: the role's answer, listed under its question
        waitFor(() -> release(interview) != null);
        assertEquals("我最喜欢看海", ((TextView) interview.findViewById(R.id.tv_item_content)).getText().toString());
        release(interview).performClick();   // 发布
        waitFor(() -> "下架".contentEquals(release(interview).getText()));

        View again = interviews(Robolectric.buildActivity(Act_DialogueTuning.class, started).setup().get());
        waitFor(() -> release(again) != null);
        assertEquals("下架", release(again).getText().toString());   // read again: published

        again.findViewById(R.id.tv_newly_build_world).performClick();   // 创建采访回答: the operator's questions
        RecyclerView operators = shown(Dialog_DialogUe_Response.class).findViewById(R.id.rec_dialog_MainEventTemplate);
        Dialog list = shown(Dialog_DialogUe_Response.class);
        assertFalse(list.findViewById(R.id.tv_dialog_PureLoveClass).isShown() || list.findViewById(R.id.tv_dialog_CampusClass).isShown());   // an interview's list (type 60) hides its tabs
        assertTrue(onItsOwnGround(list) && onItsOwnGround(answer));   // it and the quick edit on their own ground: the tuning's words don't show among theirs
        waitFor(() -> operators.getAdapter().getItemCount() > 0);
        operators.measure(1080, 1920);
        operators.layout(0, 0, 1080, 1920);
        operators.getChildAt(0).performClick();   // its quick edit shows an example answer (templateAnswerEg)
        TextView example = shown(Dialog_DialogUe_Tuning_Quick_Edit.class).findViewById(R.id.tv_dialog_title);
        waitFor(() -> example.isShown());
        assertEquals("我最喜欢吃火锅", example.getText().toString());
        TextView use = shown(Dialog_DialogUe_Tuning_Quick_Edit.class).findViewById(R.id.tv_dialog_use);
        ViewGroup box = (ViewGroup) use.getParent();   // the example under its caption, then its control, which reads what it does, not its id
        StringBuilder words = new StringBuilder();
        for (int i = box.indexOfChild(box.findViewById(R.id.tv_dialog_demoText)); i <= box.indexOfChild(use); i++) words.append(' ').append(((TextView) box.getChildAt(i)).getText());
        assertEquals(" 示例文案 我最喜欢吃火锅 使用", words.toString());
        use.performClick();   // the example, copied into the field
        shown(Dialog_DialogUe_Tuning_Quick_Edit.class).findViewById(R.id.tv_dialog_preservation).performClick();   // quickDialog: the role's answer to it
        waitFor(() -> answer(again, "我最喜欢吃火锅") != null);

        answer(again, "我最喜欢吃火锅").findViewById(R.id.tv_item_event_quick_edit).performClick();   // Edit: the row tells its question is an operator's (custom 0)
        waitFor(() -> shown(Dialog_DialogUe_Tuning_Quick_Edit.class) != null);
        Dialog edit = shown(Dialog_DialogUe_Tuning_Quick_Edit.class);
        assertEquals("我最喜欢吃火锅", ((TextView) edit.findViewById(R.id.dialog_edit)).getText().toString());   // it opens on the answer written (selectDialogEditList)
        ((TextView) edit.findViewById(R.id.dialog_edit)).setText("我最喜欢吃饺子");
        edit.findViewById(R.id.tv_dialog_preservation).performClick();   // saved, listed under the question in place of the answer it names
        waitFor(() -> !edit.isShowing() && answer(again, "我最喜欢吃饺子") != null);
        assertNull(answer(again, "我最喜欢吃火锅"));

        again.findViewById(R.id.tv_newly_build_world).performClick();   // the question answered, picked once more: the list counts the role's answer on it (createNum), and the dialog refuses it
        RecyclerView questions = shown(Dialog_DialogUe_Response.class).findViewById(R.id.rec_dialog_MainEventTemplate);
        waitFor(() -> questions.getAdapter().getItemCount() > 0);
        questions.measure(1080, 1920);
        questions.layout(0, 0, 1080, 1920);
        TextView created = questions.getChildAt(0).findViewById(R.id.tv_item_Created);
        assertTrue(created.isShown() && "已创建".contentEquals(created.getText()));   // its mark: already written on
        questions.getChildAt(0).performClick();
        waitFor(() -> "这个问题已经写过了哦～不需要重复创建啦".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(questions.isShown());

        Network_QuickDialog greeting = new Network_QuickDialog();   // 触发反馈: a line on the chat template, edited from its row, reads its new words at once (the answer in its place)
        greeting.setAvatarRoleId(carry.getAddRole().getAvatarRoleId());
        greeting.setEventType(70);
        greeting.setAvatarEventTemplateId(5104L);
        greeting.setDialogContent("你好呀");
        post(greeting, null);
        View triggers = Robolectric.buildActivity(Act_DialogueTuning.class, started).setup().get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_Trigger_Feedback).findFirst().get().getView();
        waitFor(() -> answer(triggers, "你好呀") != null);
        answer(triggers, "你好呀").findViewById(R.id.tv_item_event_quick_edit).performClick();
        waitFor(() -> shown(Dialog_DialogUe_Tuning_Quick_Edit.class) != null);
        Dialog greet = shown(Dialog_DialogUe_Tuning_Quick_Edit.class);
        ((TextView) greet.findViewById(R.id.dialog_edit)).setText("你好呀，我是阿青");
        greet.findViewById(R.id.tv_dialog_preservation).performClick();
        waitFor(() -> !greet.isShowing());
        assertNotNull(answer(triggers, "你好呀，我是阿青"));
    }

    /**
     * The interview mission (id 8), an operator's: it opens a new user's tuning on its interview page, an answer written there finishes
     * the user's own copy, and the plan opened again pays its crystals.
     */
    @Test
    public void answeringAnInterviewFinishesItsMission() throws Exception {
        login("13900051006");   // the operator publishes it, naming no user
        long mission = seed("/auth/V1.8.4/avatar/addMission", "{\"avatarMissionId\":8,\"missionName\":\"回答一个采访问题\",\"bizStatus\":100,"
                + "\"rewardNum\":2,\"finishCount\":0,\"missionCount\":1}").getLongValue("id");
        login("13900051005");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        add.setSex(10);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        Act_Training_Plan plan = Robolectric.buildActivity(Act_Training_Plan.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        RecyclerView missions = plan.findViewById(R.id.rec_task_List);
        waitFor(() -> missions.getAdapter().getItemCount() > 0);
        missions.measure(1080, 1920);
        missions.layout(0, 0, 1080, 1920);
        row(missions, "回答一个采访问题").performClick();   // 去完成 (function code 1)
        Act_DialogueTuning tuning = Robolectric.buildActivity(Act_DialogueTuning.class, Shadows.shadowOf(plan).getNextStartedActivity()).setup().get();
        assertEquals(1, ((ViewPager) tuning.findViewById(R.id.integral_viewPager)).getCurrentItem());   // it opens on the interview tab
        View interview = interviews(tuning);
        interview.findViewById(R.id.tv_join_world).performClick();
        Dialog question = shown(Dialog_DialogUe_Tuning_Custom.class);
        ((TextView) question.findViewById(R.id.dialog_edit)).setText("你最喜欢什么?");
        question.findViewById(R.id.tv_dialog_preservation).performClick();
        waitFor(() -> shown(Dialog_DialogUe_Tuning_Quick_Edit.class) != null);
        Dialog answer = shown(Dialog_DialogUe_Tuning_Quick_Edit.class);
        ((TextView) answer.findViewById(R.id.dialog_edit)).setText("我最喜欢看海");
        answer.findViewById(R.id.tv_dialog_preservation).performClick();   // quickDialog of an interview (60)
        waitFor(() -> release(interview) != null);

        Act_Training_Plan again = Robolectric.buildActivity(Act_Training_Plan.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        TextView crystals = again.findViewById(R.id.dialog_shopPurchase_clientDiamonds);
        RecyclerView done = again.findViewById(R.id.rec_task_List);
        waitFor(() -> "0".equals(crystals.getText().toString()) && done.getAdapter().getItemCount() > 0);
        done.measure(1080, 1920);
        done.layout(0, 0, 1080, 1920);
        row(done, "回答一个采访问题").performClick();   // finished (200): the tap claims it
        waitFor(() -> "2".equals(crystals.getText().toString()));
        seed("/auth/V1.8.4/avatar/delMission", "{\"id\":" + mission + "}");   // withdrawn, so that no later test's user gets it
    }

    /** A turned tuning (rebuilt after a rotation) lists the role's line on its 触发反馈 page and its answer on its interview page (it crashed: each page lost the role and the event type). */
    @Test
    public void turnedTuningListsTheRolesLines() throws Exception {
        login("13900051007");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        for (int eventType : new int[]{70, 60}) {   // a template of each type, and the role's line on it
            seed("/auth/V1.8.5/avatarEvent/addMyEventTemplate", "{\"avatarEventTemplateId\":51" + eventType + ",\"templateName\":\"打招呼\",\"eventType\":" + eventType + ",\"subType\":10}");
            Network_QuickDialog line = new Network_QuickDialog();
            line.setAvatarRoleId(carry.getAddRole().getAvatarRoleId());
            line.setEventType(eventType);
            line.setAvatarEventTemplateId(5100L + eventType);
            line.setDialogContent("你好呀" + eventType);
            post(line, null);
        }
        ActivityController<Act_DialogueTuning> tuning = Robolectric.buildActivity(Act_DialogueTuning.class, new Intent().putExtra("INTENT_MODEL", carry)).setup();
        tuning.recreate();
        View triggers = tuning.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_Trigger_Feedback).findFirst().get().getView();
        waitFor(() -> answer(triggers, "你好呀70") != null);
        View interview = interviews(tuning.get());
        waitFor(() -> answer(interview, "你好呀60") != null);
    }

    /** The mission row that shows this name. */
    private static View row(RecyclerView missions, String name) {
        ArrayList<View> found = new ArrayList<>();
        missions.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return missions.findContainingItemView(found.get(0));
    }

    /** The interview page (采访回答) of a dialogue tuning. */
    private static View interviews(Act_DialogueTuning tuning) {
        ((ViewPager) tuning.findViewById(R.id.integral_viewPager)).setCurrentItem(1, false);
        return tuning.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_Interview_Response).findFirst().get().getView();
    }

    /** The newest showing dialog of a class. */
    private static Dialog shown(Class<?> type) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).orElse(null);
    }

    /** The first answer's publish button as the interview page lays it out; null until an answer is listed. */
    private static TextView release(View interview) {
        RecyclerView answers = interview.findViewById(R.id.home_room_recycleView);
        answers.measure(1080, 1920);
        answers.layout(0, 0, 1080, 1920);
        return answers.findViewById(R.id.tv_item_event_release);
    }

    /** The row of the answer with the text as the interview page lays it out; null until it is listed. */
    private static View answer(View interview, String text) {
        RecyclerView answers = interview.findViewById(R.id.home_room_recycleView);
        answers.measure(1080, 1920);
        answers.layout(0, 0, 1080, 1920);
        ArrayList<View> found = new ArrayList<>();
        answers.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    /** The first reward's row as the plan binds it; null until the rewards are read. */
    private static View firstReward(Act_Training_Plan plan) {
        RecyclerView rewards = plan.findViewById(R.id.rec_prizeList);
        if (rewards.getAdapter().getItemCount() == 0) return null;
        RecyclerView.ViewHolder reward = rewards.getAdapter().createViewHolder(rewards, rewards.getAdapter().getItemViewType(0));
        rewards.getAdapter().bindViewHolder(reward, 0);
        return reward.itemView;
    }
}
