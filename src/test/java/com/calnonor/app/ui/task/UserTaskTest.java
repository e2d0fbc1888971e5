package com.calnonor.app.ui.task;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.task.dialog.Dialog_Task_Receive_Reward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** J72: the task centre lists the user's daily missions, and claiming a finished one opens the reward dialog. */
@RunWith(RobolectricTestRunner.class)
public class UserTaskTest extends SignedInTestBase {

    @Test
    public void claimingAFinishedDailyTaskRemovesItAndShowsTheReward() throws Exception {
        login("13900072001");
        seed("/auth/V1.7.4/mission/addMission", "{\"missionGroup\":20,\"detail\":\"每日签到13900072001\",\"bizStatus\":200,"
                + "\"missionRewardRecordId\":7200101,\"rewardList\":[]}");
        Act_User_Task task = Robolectric.buildActivity(Act_User_Task.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> task.findViewById(R.id.rv_taskNormal_dailyTask) != null
                && ((RecyclerView) task.findViewById(R.id.rv_taskNormal_dailyTask)).getAdapter().getItemCount() > 0);
        RecyclerView daily = task.findViewById(R.id.rv_taskNormal_dailyTask);
        daily.measure(1080, 1920);
        daily.layout(0, 0, 1080, 1920);
        assertEquals("每日签到13900072001",
                ((TextView) daily.getChildAt(0).findViewById(R.id.adaItem_taskItem_taskName)).getText().toString());
        daily.getChildAt(0).findViewById(R.id.adaItem_taskItem_btn).performClick();
        // The claim (mission/receiveMissionReward) succeeded: the row goes and the reward dialog opens.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Task_Receive_Reward));
        assertEquals(0, daily.getAdapter().getItemCount());
        // The server keeps the claim: the task centre opened again lists the mission no more.
        Act_User_Task again = Robolectric.buildActivity(Act_User_Task.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        waitFor(() -> again.findViewById(R.id.rv_taskNormal_dailyTask) != null && again.findViewById(R.id.rv_taskNormal_dailyTask).getVisibility() == android.view.View.GONE);
    }
}
