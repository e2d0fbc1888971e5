package com.calnonor.app.ui.fragment.tabhomefragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.ui.Act_VC_Entrance;
import com.calnonor.app.ui.activity.Act_Tab_All_Ip_List;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.dialog.Dialog_New_User_Gift;
import com.calnonor.app.ui.dialog.Dialog_SignIn_Task;
import com.calnonor.app.ui.rankinglist.dialog.Dialog_Ran_King_RoleList;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.task.dialog.Dialog_Task_Receive_Reward;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_selected;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The posts tab lists the topics, IPs and posts that were added, each post with its author, whose head opens their homepage; its eighth IP is 查看全部. */
@RunWith(RobolectricTestRunner.class)
public class HarmonyPostsTest extends SignedInTestBase {

    @Test
    public void listsAddedTopicsIpsAndPosts() throws Exception {
        Network_Login_Response me = login("13900010001");
        String author = me.getNickName();
        seed("/auth/V1.3.0/subject/addNew", "{\"subjectContent\":\"Topic-J10\",\"type\":20}");
        for (int i = 1; i <= 7; i++) seed("/auth/v1.4.3/ip/addBindIp", "{\"ipId\":" + (1010 + i) + ",\"ipName\":\"IP-J10-" + i + "\"}");   // eight in all: the row's eighth is its 查看全部, over one not yet open
        seed("/auth/v1.4.3/ip/addBindIp", "{\"ipId\":1001,\"ipName\":\"IP-J10\"}");
        for (int i = 1; i <= 6; i++) seed("/auth/V1.3.0/question/addNew", "{\"content\":\"Post-J10 " + i + "\"}");   // V选's row 6 is a banner slot
        seed("/open/V1.8.9/banner/addBizBanner", "{\"type\":30,\"bannerImg\":\"http://127.0.0.1/j10-banner.png\",\"bannerName\":\"Banner-J10\"}");   // the operator's
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"Post-J10\"}");   // as the app releases it: no author's name

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Tab_Home_In_Harmony tab = new Fragment_Tab_Home_In_Harmony();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView subjects = tab.getView().findViewById(R.id.rec_home_subject_list);
        RecyclerView ips = tab.getView().findViewById(R.id.rec_pia_role_list);
        waitFor(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() > 0
                && ips.getAdapter() != null && ips.getAdapter().getItemCount() > 0);
        ips.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        ips.layout(0, 0, 720, 1000);
        TextView ipName = ips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.adaItem_Pia_ip_Name);
        assertEquals("IP-J10", ipName.getText().toString());   // an IP not yet open has its own row
        ips.findViewHolderForAdapterPosition(7).itemView.performClick();   // 查看全部: all the IPs
        assertEquals(Act_Tab_All_Ip_List.class.getName(), Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        Fragment selected = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof Fragment_Home_selected) selected = f;
        }
        RecyclerView posts = selected.getView().findViewById(R.id.rv_subjectPostsFrag_posts);
        waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);
        posts.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        posts.layout(0, 0, 720, 20000);
        TextView owner = posts.getChildAt(0).findViewById(R.id.adaItem_SubjectPosts_vlogParts_owner);
        assertEquals(author + " 饰", owner.getText().toString());   // the newest post shows its author
        posts.getChildAt(0).findViewById(R.id.rl_title_user).performClick();   // the author's head and name: their homepage
        BaseIntent_CarryData opened = Shadows.shadowOf(host).getNextStartedActivity().getParcelableExtra("INTENT_MODEL");
        assertEquals(Long.valueOf(me.getUserId()), opened.getUserID());
        assertEquals(View.VISIBLE, posts.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.ll_banner).getVisibility());   // the banner in its slot
        assertEquals(R.id.ll_banner, ((View) posts.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.img_banner_cover).getParent()).getId());   // its picture in it, tapped with it

        ((ViewPager) tab.getView().findViewById(R.id.mainTopicPosts_viewPager)).setCurrentItem(1);   // 热门: look-role opens the role dialog
        tab.getView().findViewById(R.id.img_look_role).performClick();
        TextView ipFilter = shownDialog(Dialog_Ran_King_RoleList.class).findViewById(R.id.tv_ip_name);
        waitFor(() -> ipFilter.getWidth() > 0);   // its IP filter is seen before a pick, reading the filter it starts with
        assertEquals("全部IP", ipFilter.getHint().toString());
    }

    /** A start of the main screen signs in for the day while the novice gift (mission type 40) is not yet to claim. */
    @Test
    public void mainScreenStartOpensTheDailySignIn() throws Exception {
        long me = login("13900010002").getUserId();   // the user's own novice gift and day (they name him)
        seed("/auth/V1.7.4/mission/addMission", "{\"userId\":" + me + ",\"missionGroup\":10,\"detail\":\"新手礼包J10\",\"bizStatus\":100,\"missionType\":40,\"rewardList\":[]}");
        seed("/auth/V1.7.5/mission/addValidMissionSign", "{\"userId\":" + me + ",\"signSort\":1,\"signFlag\":10,\"customRewardName\":\"金币J10\","
                + "\"missionSignRewardResponse\":{\"rewardType\":10,\"capitalNum\":5,\"propName\":\"金币J10\"}}");   // the month's first day and its reward
        startHome();
        waitFor(() -> {   // rewardFinishCount answers type 40 with 0, so Home asks for the day's sign-in and shows it
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_SignIn_Task && d.isShowing());
        });
    }

    /**
     * An operator's days reach a new user for whom no novice gift is published, whose start's sign-in signs their own first day (missionSign names
     * it by its missionSignId): the dialog shows it signed, 1 day, and pays its 5 V coins; a second start the same day shows no sign-in.
     */
    @Test
    public void theDailySignInSignsTheFirstDayAndPaysItsReward() throws Exception {
        login("13900010004");   // the operator publishes them, naming no user
        long[] signDays = new long[2];
        for (int day = 1; day <= 2; day++) {   // the month's first two days, 5 and 10 V coins (rewardType 0)
            signDays[day - 1] = seed("/auth/V1.7.5/mission/addValidMissionSign", "{\"signSort\":" + day + ",\"signFlag\":10,\"customRewardName\":\"V币\","
                    + "\"missionSignRewardResponse\":{\"rewardType\":0,\"capitalNum\":" + 5 * day + "}}").getLongValue("missionSignId");
        }
        login("13900010003");   // no novice gift published: key 40 reads 0
        startHome();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_SignIn_Task && d.isShowing()
                    && ((RecyclerView) d.findViewById(R.id.rec_dialog_home_sign_list)).getAdapter().getItemCount() == 2);
        });
        Dialog_SignIn_Task signIn = (Dialog_SignIn_Task) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_SignIn_Task).findFirst().get();
        assertEquals("1", ((TextView) ((TextSwitcher) signIn.findViewById(R.id.tv_home_dialog_sign_day)).getCurrentView()).getText().toString());
        RecyclerView days = signIn.findViewById(R.id.rec_dialog_home_sign_list);
        days.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 720, 400);
        assertEquals(View.VISIBLE, days.getChildAt(0).findViewById(R.id.img_Signed).getVisibility());   // day 1 signed, day 2 not yet
        assertEquals(View.GONE, days.getChildAt(1).findViewById(R.id.img_Signed).getVisibility());
        assertEquals(5, seed("/open/V1.7.4/userCapital/selectCapitalByUserId", "{}").getIntValue("coinNum"));   // paid once, though both home tabs sign
        signIn.dismiss();
        long shown = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_SignIn_Task).count();
        startHome();   // the launcher again, the same day
        for (int i = 0; i < 120; i++) {   // 3 s: the first start's dialog came within them
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
        }
        assertEquals(shown, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_SignIn_Task).count());   // signed today: no second dialog
        for (long day : signDays) seed("/auth/V1.7.5/mission/delValidMissionSign", "{\"missionSignId\":" + day + "}");   // withdrawn, so that no later test's user gets them
    }

    /**
     * An operator's novice gift (type 40) reaches a new user ready to claim: Home offers it (Dialog_New_User_Gift, after the login
     * screen's name step), its control opens the task centre, whose 领取 pays it once; Home's next start offers it no more and signs the day.
     */
    @Test
    public void aNewUsersNoviceGiftIsOfferedAndPaidOnce() throws Exception {
        login("13900010005");   // the operator publishes it, naming no user
        long gift = seed("/auth/V1.7.4/mission/addMission", "{\"missionGroup\":10,\"detail\":\"新手礼包J10\",\"bizStatus\":0,\"missionType\":40,\"missionValue\":1,"
                + "\"rewardList\":[{\"rewardType\":1,\"capitalNum\":50}]}").getLongValue("missionId");   // 50 diamonds
        long me = login("13900010006").getUserId();
        seed("/auth/V1.7.5/mission/addValidMissionSign", "{\"userId\":" + me + ",\"signSort\":1,\"signFlag\":10,\"customRewardName\":\"V币\",\"missionSignRewardResponse\":{\"rewardType\":0,\"capitalNum\":5}}");
        Activity home = startHome();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shownDialog(Dialog_New_User_Gift.class) != null;
        });
        shownDialog(Dialog_New_User_Gift.class).findViewById(R.id.dialog_sign_task_close).performClick();
        Act_User_Task task = Robolectric.buildActivity(Act_User_Task.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> task.findViewById(R.id.rv_taskNewbie_list) != null && ((RecyclerView) task.findViewById(R.id.rv_taskNewbie_list)).getAdapter() != null
                && ((RecyclerView) task.findViewById(R.id.rv_taskNewbie_list)).getAdapter().getItemCount() > 0);
        RecyclerView newbie = task.findViewById(R.id.rv_taskNewbie_list);
        newbie.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        newbie.layout(0, 0, 720, 1000);
        newbie.getChildAt(0).findViewById(R.id.adaItem_taskItem_btn).performClick();   // 领取
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Task_Receive_Reward));
        assertEquals(50, seed("/open/V1.7.4/userCapital/selectCapitalByUserId", "{}").getIntValue("diamondNum"));
        long offered = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_New_User_Gift).count();
        startHome();
        waitFor(() -> {   // key 40 reads 0 now: the day's sign-in, not the gift
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shownDialog(Dialog_SignIn_Task.class) != null;
        });
        assertEquals(offered, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_New_User_Gift).count());
        assertEquals(50, seed("/open/V1.7.4/userCapital/selectCapitalByUserId", "{}").getIntValue("diamondNum"));   // paid once
        seed("/auth/V1.7.4/mission/delMission", "{\"missionId\":" + gift + "}");
    }

    /** The launcher started as a new user who came through the login screen's name step (Act_Login_SMSCode sets its flag), and the main screen it opens. */
    private static Activity startHome() throws Exception {
        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
        SharedPreferenceUtil.putBoolean("isNewUserGuideCompleted", true);
        ShadowChoreographer.setPaused(true);   // the home tab animates for ever
        Activity entrance = Robolectric.buildActivity(Act_VC_Entrance.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(entrance).peekNextStartedActivity() != null;
        });
        return Robolectric.buildActivity(Main_Home_Activity.class, Shadows.shadowOf(entrance).getNextStartedActivity()).setup().get();
    }
}
