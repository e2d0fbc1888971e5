package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.dialog.Dialog_Conversation;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_In_Harmony;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.rankinglist.activity.Act_Ran_King_IpList;
import com.calnonor.app.ui.rankinglist.activity.Act_RanKing_List;
import com.calnonor.app.ui.rankinglist.dialog.Dialog_Ran_King_IpList;
import com.calnonor.app.ui.rankinglist.dialog.Dialog_Ran_King_RoleList;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A topic page opened with the carried subject id shows the topic the server holds; Harmony's IP chip opens the IP's own topic,
 * whose head, its ranking strip above the posts, opens the boards, which list the users who posted in the IP; Harmony's role look-up (热门's img_look_role) ranks,
 * under the IP its filter picks, those who posted with a role's person model of that IP; an IP no topic holds gets one whose page shows its strip.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectDetailsTest extends SignedInTestBase {

    @Test
    public void opensTopicAndShowsServerCopy() throws Exception {
        login("13900055001");
        long subjectId = seed("/auth/V1.3.0/subject/addNew", "{\"subjectContent\":\"Topic-J55\",\"backgroundColor\":\"#FF8800\"}").getLongValue("subjectId");

        Entity_Subject carried = new Entity_Subject();
        carried.setSubjectId(subjectId);
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setEntity_subject(carried);
        Act_Subject_Details page = Robolectric.buildActivity(Act_Subject_Details.class,
                new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        TextView content = page.findViewById(R.id.tv_subjectDetail_content);
        waitFor(() -> "Topic-J55".contentEquals(content.getText()));
        assertEquals("Topic-J55", ((TextView) page.findViewById(R.id.tv_subjectDetail_floatTitleBar_subjectTitle)).getText().toString());
    }

    @Test
    public void ipChipOpensItsTopicWhoseBoardsListItsPosters() throws Exception {
        login("13900055002");   // the operator: an open IP on Harmony's row, and its topic
        seed("/auth/v1.4.3/ip/addBindIp", "{\"ipName\":\"IP-J55\",\"ipId\":5501,\"open\":1,\"type\":20}");
        seed("/open/v1.1.0/ip/addIp", "{\"ipName\":\"IP-J55\",\"ipId\":5501}");   // and the IP catalogue the filters list
        seed("/auth/v1.4.3/ip/addBindIp", "{\"ipName\":\"IP-J55 new\",\"ipId\":5502,\"open\":1,\"type\":20}");   // an IP no topic holds yet
        long topic = seed("/auth/V1.3.0/subject/addNew", "{\"subjectContent\":\"IP-J55\",\"backgroundColor\":\"#FF8800\"}").getLongValue("subjectId");
        seed("/open/V1.6.8/list/addRole", "{\"ipId\":5501,\"roleId\":5504,\"roleName\":\"Role-J55\"}");   // the IP's role, and a person model of it
        seed("/auth/v4/searchEs/addPersonModel", "{\"personModelId\":5503,\"personModelName\":\"Model-J55\",\"personModelIpId\":5501,\"parentPersonModelRoleId\":5504}");
        String poster = login("13900055003").getNickName();
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"Post-J55\",\"ipId\":0,\"personModelId\":5503,\"subjectContent\":[\"IP-J55\"]}");   // as the app releases a post with the IP's model: naming no IP (the editor's hand-off)

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Tab_Home_In_Harmony harmony = new Fragment_Tab_Home_In_Harmony();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, harmony).commitNow();
        RecyclerView chips = harmony.getView().findViewById(R.id.rec_pia_role_list);
        waitFor(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() > 0);
        chips.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 720, 2000);
        Intent opened = chip(host, chips, "IP-J55");
        assertEquals(topic, ((BaseIntent_CarryData) opened.getParcelableExtra("INTENT_MODEL")).getEntity_subject().getSubjectId());   // the IP's topic, not a new one

        Act_Subject_Details page = Robolectric.buildActivity(Act_Subject_Details.class, opened).setup().get();
        ViewGroup strip = page.findViewById(R.id.viewFlipper);
        waitFor(() -> strip.getChildCount() == 3);   // its boards: 贡献榜, 合拍榜, 新人榜
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // a frame lays the page out
        int[] head = new int[2], posts = new int[2];
        strip.getLocationInWindow(head);
        page.findViewById(R.id.tl_subjectDetail_tabsContainer).getLocationInWindow(posts);
        assertTrue(head[1] + strip.getHeight() <= posts[1]);   // the page opens on the topic's head, its strip above the tabs and the posts
        strip.performClick();
        Act_RanKing_List boards = Robolectric.buildActivity(Act_RanKing_List.class, Shadows.shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView rows = boards.findViewById(R.id.rv_Contribution_List);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 2000);
        assertEquals(poster, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_ran_king_name)).getText().toString());   // the IP's poster, first

        ((TabLayout) harmony.getView().findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(1).select();   // 热门's role look-up: a role's ranking
        harmony.getView().findViewById(R.id.img_look_role).performClick();
        shownDialog(Dialog_Ran_King_RoleList.class).findViewById(R.id.tv_ip_name).performClick();   // its IP filter: IP-J55
        waitFor(() -> shownDialog(Dialog_Ran_King_IpList.class) != null);
        RecyclerView ips = shownDialog(Dialog_Ran_King_IpList.class).findViewById(R.id.rv_posts_IPList);
        waitFor(() -> ips.getAdapter().getItemCount() > 1);
        tapRowReading(ips, R.id.adaItem_postsIPList_ipName, "IP-J55");
        RecyclerView roles = shownDialog(Dialog_Ran_King_RoleList.class).findViewById(R.id.rv_posts_IPList);
        waitFor(() -> roles.getAdapter().getItemCount() > 0);
        tapRowReading(roles, R.id.adaItem_postsIPList_ipName, "Role-J55");
        Act_Ran_King_IpList ranking = Robolectric.buildActivity(Act_Ran_King_IpList.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView players = ranking.findViewById(R.id.rv_Contribution_IpList);
        waitFor(() -> players.getAdapter().getItemCount() == 1);   // the poster, who posted with the role's model, counted under its IP

        Act_Subject_Details made = Robolectric.buildActivity(Act_Subject_Details.class, chip(host, chips, "IP-J55 new")).setup().get();   // the chip makes the IP's topic
        ViewGroup madeStrip = made.findViewById(R.id.viewFlipper);
        waitFor(() -> madeStrip.getChildCount() == 3);   // its page opens with its strip and boards
    }

    /**
     * The role ranking restored with no user in memory (its token still stored, as after the process is restarted) lists its poster, whose 关注 opens
     * the login screen as a row's tap does; signed in there, 关注 follows.
     */
    @Test
    public void rankingFollowWithNoUserOpensLoginThenFollows() throws Exception {
        login("13900055006");   // the operator: a role and its model
        seed("/open/V1.6.8/list/addRole", "{\"ipId\":5531,\"roleId\":5532,\"roleName\":\"Role-J55 out\"}");
        seed("/auth/v4/searchEs/addPersonModel", "{\"personModelId\":5533,\"personModelName\":\"Model-J55 out\",\"personModelIpId\":5531,\"parentPersonModelRoleId\":5532}");
        login("13900055007");
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"Post-J55 out\",\"ipId\":0,\"personModelId\":5533}");
        login("13900055008");
        VCApplication.getInstance().saveUserEntity(null);   // no user in memory; the stored token remains
        BaseIntent_CarryData data = new BaseIntent_CarryData();   // as Harmony's role look-up opens it, under 全部IP
        data.setRoleId(5532);
        data.setIpId(0L);
        Act_Ran_King_IpList ranking = Robolectric.buildActivity(Act_Ran_King_IpList.class, new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        RecyclerView players = ranking.findViewById(R.id.rv_Contribution_IpList);
        waitFor(() -> players.getAdapter().getItemCount() == 1);
        bound(players, 0).itemView.findViewById(R.id.tv_ran_king_friends).performClick();
        assertEquals(Act_Union_Login.class.getName(), Shadows.shadowOf(ranking).getNextStartedActivity().getComponent().getClassName());
        login("13900055008");   // signed in there, back on the ranking
        bound(players, 0).itemView.findViewById(R.id.tv_ran_king_friends).performClick();
        waitFor(() -> "已关注".contentEquals(((TextView) bound(players, 0).itemView.findViewById(R.id.tv_ran_king_friends)).getText()));
    }

    /** The role look-up's filter moved on to an IP without roles lists none, not the roles of the IP picked before. */
    @Test
    public void roleFilterOnAnIpWithoutRolesListsNone() throws Exception {
        login("13900055004");
        seed("/open/v1.1.0/ip/addIp", "{\"ipName\":\"IP-J55 roles\",\"ipId\":5511}");
        seed("/open/v1.1.0/ip/addIp", "{\"ipName\":\"IP-J55 none\",\"ipId\":5512}");
        seed("/open/V1.6.8/list/addRole", "{\"ipId\":5511,\"roleId\":5513,\"roleName\":\"Role-J55 b\"}");
        seed("/open/V1.6.8/list/addRole", "{\"ipId\":5514,\"roleId\":5515,\"roleName\":\"Role-J55 c\"}");   // so that 全部IP lists more than the one

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment_Tab_Home_In_Harmony harmony = new Fragment_Tab_Home_In_Harmony();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, harmony).commitNow();
        ((TabLayout) harmony.getView().findViewById(R.id.tl_mainTopicPosts_tabsContainer)).getTabAt(1).select();
        harmony.getView().findViewById(R.id.img_look_role).performClick();
        RecyclerView roles = shownDialog(Dialog_Ran_King_RoleList.class).findViewById(R.id.rv_posts_IPList);
        for (String ip : new String[]{"IP-J55 roles", "IP-J55 none"}) {
            shownDialog(Dialog_Ran_King_RoleList.class).findViewById(R.id.tv_ip_name).performClick();
            waitFor(() -> shownDialog(Dialog_Ran_King_IpList.class) != null);
            RecyclerView ips = shownDialog(Dialog_Ran_King_IpList.class).findViewById(R.id.rv_posts_IPList);
            waitFor(() -> ips.getAdapter().getItemCount() > 2);
            tapRowReading(ips, R.id.adaItem_postsIPList_ipName, ip);
            if (ip.endsWith("roles")) waitFor(() -> roles.getAdapter().getItemCount() == 1);   // its one role
        }
        waitFor(() -> roles.getAdapter().getItemCount() == 0);   // none: the other IP's role is gone
    }

    /** An IP page whose topic the server doesn't answer takes an IP picked in its 只看 filter. */
    @Test
    public void ipPageFilterPickedWithoutItsTopicTakesTheIp() throws Exception {
        login("13900055005");
        seed("/open/v1.1.0/ip/addIp", "{\"ipName\":\"IP-J55 pick\",\"ipId\":5521}");
        Entity_Subject carried = new Entity_Subject();
        carried.setSubjectId(5599);   // a topic the server doesn't hold
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setEntity_subject(carried);
        Act_Special_New_IP_VersionOne page = Robolectric.buildActivity(Act_Special_New_IP_VersionOne.class,
                new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        page.findViewById(R.id.tv_ip_name).performClick();
        waitFor(() -> shownDialog(Dialog_Conversation.class) != null);
        RecyclerView ips = shownDialog(Dialog_Conversation.class).findViewById(R.id.rv_posts_IPList);
        waitFor(() -> ips.getAdapter().getItemCount() > 0);
        tapRowReading(ips, R.id.adaItem_postsIPList_ipName, "IP-J55 pick");
        assertEquals("IP-J55 pick", ((TextView) page.findViewById(R.id.tv_ip_name)).getText().toString());
    }

    /** The page Harmony's IP chip of that name opens. */
    private static Intent chip(FragmentActivity host, RecyclerView chips, String name) throws Exception {
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (name.contentEquals(((TextView) chips.getChildAt(i).findViewById(R.id.adaItem_Pia_ip_Name)).getText())) chips.getChildAt(i).performClick();
        }
        waitFor(() -> Shadows.shadowOf(host).peekNextStartedActivity() != null);
        return Shadows.shadowOf(host).getNextStartedActivity();
    }
}
