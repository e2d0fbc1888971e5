package com.calnonor.app.ui.personalcentre.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddLegion_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Personal_PersonalCenter;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.backend.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Another user's homepage, opened with setUserID as its callers do, shows that user's nickname, releases and legions and follows them, and its 私信 opens the chat titled with their VC;
 * signed out, no legion (it names no user to the server), but the owner's role card and release; the first user signed in on a fresh start has their homepage too.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageTest extends SignedInTestBase {

    @Test
    public void showsOtherUsersNicknameAndFollows() throws Exception {
        Network_Login_Response owner = login("13900069001");
        releaseSelfie();
        Network_AddLegion_Request legion = new Network_AddLegion_Request();   // as the legion create screen sends it
        legion.setUserId(owner.getUserId());
        legion.setLegionName("J69 Owls");
        post(legion, Entity_Legion.class);
        String nickName = findUser(owner.getUserId()).getNickName();
        assertFalse(TextUtils.isEmpty(nickName));
        assertNotEquals(nickName, login("13900069002").getNickName());   // the viewer's own page would not pass

        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setUserID(owner.getUserId());
        Act_Personal_HomePage page = Robolectric.buildActivity(Act_Personal_HomePage.class,
                new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        TextView shown = page.findViewById(R.id.homepage_nickName);
        waitFor(() -> nickName.contentEquals(shown.getText()));
        RecyclerView releases = page.findViewById(R.id.home_rec_release_List);
        waitFor(() -> releases.getAdapter().getItemCount() == 1);   // the owner's release
        RecyclerView legions = page.findViewById(R.id.rv_personal_joinedLegion_list);
        waitFor(() -> legions.getAdapter().getItemCount() == 1);   // 已加入军团: the owner's legion, not the others' (LegionTest's)
        ViewGroup reputation = page.findViewById(R.id.ll_pia_Reputation);   // 人气: its number in its box, after its word
        assertEquals(reputation, page.findViewById(R.id.tv_pia_Reputation).getParent());
        assertEquals("人气", ((TextView) reputation.getChildAt(0)).getText().toString());

        View follow = page.findViewById(R.id.homepage_look_other);
        waitFor(follow::hasOnClickListeners);   // wired once the follow state is known
        follow.performClick();
        TextView state = page.findViewById(R.id.homepage_look_text);
        waitFor(() -> "已关注".contentEquals(state.getText()));

        page.findViewById(R.id.homepage_letter_other).performClick();   // 私信: the chat, its title naming the owner's VC
        waitFor(() -> String.valueOf(shadowOf(page).peekNextStartedActivity()).contains("ChatActivity"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("Ta的VC：Selfie maker", ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getMiddleTitleRole().getText().toString());

        VCApplication.getInstance().saveUserEntity(null);   // a visitor opens the page
        SharedPreferenceUtil.clearUserCache();
        Act_Personal_HomePage visited = Robolectric.buildActivity(Act_Personal_HomePage.class, new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        View joined = visited.findViewById(R.id.ll_personal_joinedLegion_layout);
        waitFor(() -> joined.getVisibility() == View.GONE);   // no legion: the read names no user
        RecyclerView roles = visited.findViewById(R.id.rec_home_roleList), seen = visited.findViewById(R.id.home_rec_release_List);
        waitFor(() -> roles.getAdapter().getItemCount() == 1 && seen.getAdapter().getItemCount() == 1);   // the visitor's view: the owner's role card and release
        RecyclerView.ViewHolder card = roles.getAdapter().createViewHolder(roles, roles.getAdapter().getItemViewType(0));
        roles.getAdapter().bindViewHolder(card, 0);
        assertEquals("粉丝", ((TextView) card.itemView.findViewById(R.id.home_tv_fans_title)).getText().toString());   // the card's middle number is the role's fans
    }

    @Test
    public void signedOutVisitorTappingARoleCardIsAskedToSignIn() throws Exception {
        Network_Login_Response owner = login("13900069004");
        releaseSelfie();   // the owner's role card
        VCApplication.getInstance().saveUserEntity(null);   // a visitor, signed out, opens the page
        SharedPreferenceUtil.clearUserCache();
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setUserID(owner.getUserId());
        Act_Personal_HomePage visited = Robolectric.buildActivity(Act_Personal_HomePage.class, new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        RecyclerView roles = visited.findViewById(R.id.rec_home_roleList);
        waitFor(() -> roles.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder card = roles.getAdapter().createViewHolder(roles, roles.getAdapter().getItemViewType(0));
        roles.getAdapter().bindViewHolder(card, 0);
        card.itemView.findViewById(R.id.img_home_role_head).performClick();   // the card asks for the owner's house, a read that needs a user
        waitFor(() -> String.valueOf(shadowOf(visited).peekNextStartedActivity()).contains("Act_Union_Login"));
    }

    @Test
    public void firstSignInOnAFreshStartHasItsHomepage() throws Exception {
        LocalServer.start(Integer.parseInt(System.getProperty("LocalServer").split(":")[1]));   // a fresh start, on the port the app knows
        Network_Login_Response first = login("13900069003");
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setUserID(first.getUserId());   // as the Me tab's tv_go_pageHome opens it
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);   // a phone's touched screen: no control takes the focus and scrolls the page off its top
        Act_Personal_HomePage page = Robolectric.buildActivity(Act_Personal_HomePage.class,
                new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        TextView none = page.findViewById(R.id.tv_no_contentName);
        waitFor(() -> (first.getNickName() + "还没有发布任何内容哦").contentEquals(none.getText()));   // its profile read, then its releases
        none.setText("");
        drag(page.findViewById(R.id.smart_personalCentre), 360);   // a pull reads them again
        waitFor(() -> none.getText().length() > 0);
    }

    /** Another user's profile page (the older one, opened with setUserID) lists that user's labels. */
    @Test
    public void otherUsersProfilePageListsTheirLabels() throws Exception {
        Network_Login_Response owner = login("13900069005");
        seed("/auth/v1.1.6/userLabel/addNew", "{\"labels\":[{\"labelId\":0,\"content\":\"温柔\"},{\"labelId\":0,\"content\":\"话痨\"}]}");   // as the label editor saves them
        login("13900069006");
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setUserID(owner.getUserId());
        Act_Personal_PersonalCenter page = Robolectric.buildActivity(Act_Personal_PersonalCenter.class, new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        TextView name = page.findViewById(R.id.tv_personal_userName);
        String nickName = findUser(owner.getUserId()).getNickName();
        waitFor(() -> nickName.contentEquals(name.getText()));
        RecyclerView labels = page.findViewById(R.id.rv_personal_labelList);
        waitFor(() -> labels.getAdapter().getItemCount() == 2);
        assertEquals("温柔", ((TextView) bound(labels, 0).itemView.findViewById(R.id.adaItem_pc_label_content)).getText().toString());
    }
}
