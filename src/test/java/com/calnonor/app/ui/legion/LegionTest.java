package com.calnonor.app.ui.legion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.LocalServerTestBase;
import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddLegion_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ChangeUserFollowStatus_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindLegionById_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_ReleasePosts_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SMSCode_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.legion.create.Act_Legion_LegionSetting;
import com.calnonor.app.ui.legion.detail.Act_Legion_Detail;
import com.calnonor.app.ui.legion.invitation.Act_Legion_Invitation_Friends;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.CookiesManagerUtil;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.ui.unity.im.thirdpush.helper.ConfigHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** Legions created, found, applied to, renamed and dissolved from the legion recommend screen. */
@RunWith(RobolectricTestRunner.class)
public class LegionTest extends LocalServerTestBase {

    /** The create entry of the recommend screen creates the legion on the server and opens its detail to its one member, who stays the one after inviting another (the invite screen's search showing in the place of its tabs, and leaving them again) until the invitee accepts from the card, then listed by name; its creator mutes the invitee, removes them, and stays, then dissolves it from its settings, which offer no Create community. */
    @Test
    public void createdLegionOpensItsDetail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String invitee = "134" + (System.nanoTime() % 100_000_000L), creator = "139" + (System.nanoTime() % 100_000_000L);
        login(host, invitee);
        String inviteeName = VCApplication.getInstance().getUserEntity().getNickName();
        Network_ChangeUserFollowStatus_Request follow = new Network_ChangeUserFollowStatus_Request();   // the creator follows them (a homepage's 关注)
        follow.setUserId(VCApplication.getInstance().getUserEntity().getUserId());
        login(host, creator);
        call(host, follow, Object.class);
        Act_Legion_Recommend recommend = start(host, Act_Legion_Recommend.class);
        recommend.findViewById(R.id.tv_legionRecommend_create).performClick();
        Act_Legion_LegionSetting setting = startNext(recommend, Act_Legion_LegionSetting.class);

        String name = "J23 " + System.nanoTime();
        ((EditText) setting.findViewById(R.id.edit_communityCreator_communityName)).setText(name);
        setting.findViewById(R.id.tv_communityCreator_createCommunity).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            if (next.get() == null) {
                next.set(Shadows.shadowOf(setting).getNextStartedActivity());
            }
            return next.get() != null;
        });
        assertEquals(Act_Legion_Detail.class.getName(), next.get().getComponent().getClassName());
        BaseIntent_CarryData carry = next.get().getParcelableExtra("INTENT_MODEL");
        assertTrue(carry.getTemp_Legion().getLegionId() > 0);
        assertEquals(name, carry.getTemp_Legion().getLegionName());
        assertEquals(666, carry.getFunctionCode());
        Act_Legion_Detail detail = Robolectric.buildActivity(Act_Legion_Detail.class, next.get()).setup().get();
        waitFor(() -> "聊天".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_communityDetail_chat)).getText()));   // the creator is a member
        assertEquals("1人", ((android.widget.TextView) detail.findViewById(R.id.tv_communityDetail_humanCount)).getText().toString());
        detail.findViewById(R.id.tv_communityDetail_invite).performClick();   // the followed user invited (我的关注)
        Act_Legion_Invitation_Friends invite = startNext(detail, Act_Legion_Invitation_Friends.class);
        android.view.View tabs = invite.findViewById(R.id.tabLayout_legionInvitationFriends);
        invite.findViewById(R.id.edit_legionInvitationFriends_input).requestFocus();   // the search: its results in the tabs' place
        assertFalse(tabs.isShown());
        assertEquals("取消", ((android.widget.TextView) invite.findViewById(R.id.tv_legionInvitationFriends_search)).getText().toString());   // before a word is typed
        invite.findViewById(R.id.tv_legionInvitationFriends_search).performClick();   // 取消 with nothing typed: the tabs again
        assertTrue(tabs.isShown() && invite.findViewById(R.id.img_legionInvitationFriends_goBack).isShown());
        RecyclerView followed = invite.findViewById(R.id.home_room_recycleView);
        waitFor(() -> followed.getAdapter().getItemCount() == 2);   // the followed user, and the list's footer
        RecyclerView.ViewHolder friend = followed.getAdapter().createViewHolder(followed, followed.getAdapter().getItemViewType(0));
        followed.getAdapter().bindViewHolder(friend, 0);
        friend.itemView.findViewById(R.id.friends_onCheck).performClick();
        invite.findViewById(R.id.friend_invitation).performClick();
        waitFor(invite::isFinishing);
        detail.findViewById(R.id.tv_communityDetail_moreMember).performClick();
        RecyclerView members = startNext(detail, Act_Legion_MemberList.class).findViewById(R.id.rv_legionMemberList_list);
        waitFor(() -> members.getAdapter().getItemCount() > 0);
        assertEquals(1, members.getAdapter().getItemCount());   // an invitation is no member until it is accepted
        login(host, invitee);   // the invitee opens the legion from the invitation's card (functionCode 1) and accepts
        BaseIntent_CarryData card = new BaseIntent_CarryData();
        card.setTemp_Legion(carry.getTemp_Legion());
        card.setFunctionCode(1);
        Act_Legion_Detail accept = Robolectric.buildActivity(Act_Legion_Detail.class, new Intent().putExtra("INTENT_MODEL", card)).setup().get();
        accept.findViewById(R.id.tv_communityDetail_chat).performClick();   // 同意加入社团
        waitFor(() -> "2人".contentEquals(((android.widget.TextView) accept.findViewById(R.id.tv_communityDetail_humanCount)).getText()));
        assertEquals("聊天", ((android.widget.TextView) accept.findViewById(R.id.tv_communityDetail_chat)).getText().toString());   // the new member's bar, no second accept
        login(host, creator);
        RecyclerView heads = Robolectric.buildActivity(Act_Legion_Detail.class, next.get()).setup().get().findViewById(R.id.rv_communityDetail_member);
        waitFor(() -> heads.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder joined = heads.getAdapter().createViewHolder(heads, heads.getAdapter().getItemViewType(0));
        heads.getAdapter().bindViewHolder(joined, 0);   // the newest member first
        assertEquals(inviteeName, ((android.widget.TextView) joined.itemView.findViewById(R.id.adaItem_legionDetailUserList_nickName)).getText().toString());
        waitFor(manage(detail, 2, "设置禁言")::isFinishing);   // the member list's 管理 › 设置禁言 for the invitee: their row then offers 解除
        Act_Legion_MemberList opened = manage(detail, 2, null);
        RecyclerView.ViewHolder muted = bound(opened.findViewById(R.id.rv_legionMemberList_list), 0);
        assertEquals("解除", ((android.widget.TextView) muted.itemView.findViewById(R.id.adaItem_legionMemberItem_follow)).getText().toString());
        assertNull(muted.itemView.findViewById(R.id.adaItem_legionMemberItem).getBackground());   // the row's words on the screen's ground
        SignedInTestBase.layAsPhone(opened);   // a finger on the member's head opens their homepage
        SignedInTestBase.touch(((RecyclerView) opened.findViewById(R.id.rv_legionMemberList_list)).getChildAt(0).findViewById(R.id.adaItem_legionMemberItem_headImg));
        ShadowLooper.idleMainLooper();
        startNext(opened, Act_Personal_HomePage.class);
        opened.findViewById(R.id.tv_titleBar_rightText).performClick();   // 管理 › 邀请好友; then 管理 opens the menu, and again after its back key
        SignedInTestBase.tap("邀请好友");
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper();
            opened.findViewById(R.id.tv_titleBar_rightText).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().onBackPressed();
        }
        RecyclerView open = manage(detail, 2, "删除成员").findViewById(R.id.rv_legionMemberList_list);   // 删除成员 of the invitee: they alone leave, the open list too
        waitFor(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> open.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder left = bound(open, 0);
        assertEquals(VCApplication.getInstance().getUserEntity().getNickName(), ((android.widget.TextView) left.itemView.findViewById(R.id.adaItem_legionMemberItem_nickName)).getText().toString());
        detail.findViewById(R.id.img_communityDetail_more).performClick();   // a member's "more" opens the legion's settings
        Act_Legion_LegionSetting own = startNext(detail, Act_Legion_LegionSetting.class);
        assertEquals(name, ((EditText) own.findViewById(R.id.edit_communityCreator_communityName)).getText().toString());

        waitFor(() -> "解散社团".contentEquals(((android.widget.TextView) own.findViewById(R.id.tv_communityCreator_legionControl)).getText()));
        assertFalse(own.findViewById(R.id.tv_communityCreator_createCommunity).isShown());   // its settings offer no second Create community
        own.findViewById(R.id.tv_communityCreator_legionControl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();   // 确认
        waitFor(own::isFinishing);
        Network_FindLegionById_Request find = new Network_FindLegionById_Request();
        find.setLegionId(carry.getTemp_Legion().getLegionId());
        assertNull(call(host, find, Entity_Legion.class));   // destroyLegion removed it
        Act_Legion_Detail gone = Robolectric.buildActivity(Act_Legion_Detail.class, next.get()).setup().get();
        assertFalse(gone.findViewById(R.id.tv_communityDetail_invite).isShown());   // a legion that never loads offers no Invite
    }

    /** Another user finds the legion by name, with its member count, opens its detail, which lists its member's vlog, and applies to join from its bottom bar. */
    @Test
    public void foundLegionCanBeAppliedTo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        login(host, "138" + (System.nanoTime() % 100_000_000L));
        String name = "J22 " + System.nanoTime();
        Network_AddLegion_Request add = new Network_AddLegion_Request();
        add.setUserId(VCApplication.getInstance().getUserEntity().getUserId());
        add.setLegionName(name);
        call(host, add, Entity_Legion.class);
        Network_ReleasePosts_Request post = new Network_ReleasePosts_Request();   // its member's vlog, as the release screen sends it
        post.setContent("J22 vlog");
        post.setQuestionFileUrl("http://127.0.0.1/oss/video/j22.mp4");
        call(host, post, Object.class);

        login(host, "137" + (System.nanoTime() % 100_000_000L));
        Act_Legion_Recommend recommend = start(host, Act_Legion_Recommend.class);
        recommend.findViewById(R.id.ll_legionRecommend_search).performClick();
        Act_Legion_Search search = startNext(recommend, Act_Legion_Search.class);
        ((EditText) search.findViewById(R.id.edit_legionSearch_input)).setText(name);
        search.findViewById(R.id.tv_legionSearch_searchBtn).performClick();
        RecyclerView list = search.findViewById(R.id.rv_legionSearch_legionList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("1人", ((android.widget.TextView) row.itemView.findViewById(R.id.adaItem_legionSearch_legionCount)).getText().toString());   // its creator
        row.itemView.findViewById(R.id.adaItem_legionSearch).performClick();
        Act_Legion_Detail detail = startNext(search, Act_Legion_Detail.class);
        waitFor(() -> "申请加入".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_communityDetail_chat)).getText()));
        RecyclerView vlogs = detail.findViewById(R.id.rv_communityDetail_vlogList);
        waitFor(() -> vlogs.getAdapter().getItemCount() == 1);   // 社团热门Vlog: the member's
        SignedInTestBase.layAsPhone(detail);   // 申请加入 in the bottom bar, in the window below the list
        android.view.View apply = detail.findViewById(R.id.tv_communityDetail_chat);
        assertTrue(apply.getParent() == detail.findViewById(R.id.ll_communityDetail_bottomFunLayout) && apply.getGlobalVisibleRect(new android.graphics.Rect()));
        detail.findViewById(R.id.tv_communityDetail_chat).performClick();
        waitFor(() -> "申请已提交，请耐心等候~".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Its creator renames the legion in its settings (修改, a new name, 确定): the IM group is renamed, and the page is redrawn read-only. */
    @Test
    public void renamedLegionRenamesItsGroup() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        login(host, "136" + (System.nanoTime() % 100_000_000L));
        long me = VCApplication.getInstance().getUserEntity().getUserId();
        V2TIMManager.getInstance().login(String.valueOf(me), "sig-" + me, null);   // as the login screen signs in to IM
        Network_AddLegion_Request add = new Network_AddLegion_Request();
        add.setUserId(me);
        add.setLegionName("J23 " + System.nanoTime());
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setTemp_Legion((Entity_Legion) call(host, add, Entity_Legion.class));
        Act_Legion_LegionSetting setting = Robolectric.buildActivity(Act_Legion_LegionSetting.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        android.widget.TextView right = setting.findViewById(R.id.tv_titleBar_rightText);
        right.performClick();   // 修改
        ((EditText) setting.findViewById(R.id.edit_communityCreator_communityName)).setText("Renamed " + System.nanoTime());
        right.performClick();   // 确定
        waitFor(() -> "社团名称修改成功".equals(ShadowToast.getTextOfLatestToast()));   // the group renamed (no head image: the only refresh)
        waitFor(() -> "修改".contentEquals(right.getText()));
    }

    /** The detail's member list once it lists n members; with a choice of its 管理 menu (设置禁言, 删除成员) by a finger on its word, that for the newest member (the first row), confirmed. */
    private static Act_Legion_MemberList manage(Activity detail, int n, String choice) throws Exception {
        detail.findViewById(R.id.tv_communityDetail_moreMember).performClick();
        Act_Legion_MemberList list = startNext(detail, Act_Legion_MemberList.class);
        RecyclerView rows = list.findViewById(R.id.rv_legionMemberList_list);
        waitFor(() -> rows.getAdapter().getItemCount() == n);
        if (choice == null) return list;
        list.findViewById(R.id.tv_titleBar_rightText).performClick();
        SignedInTestBase.tap(choice);   // the last, 删除成员, above Cancel
        waitFor(() -> "确定".contentEquals(((android.widget.TextView) list.findViewById(R.id.tv_titleBar_rightText)).getText()));   // the choice taken
        bound(rows, 0).itemView.findViewById(R.id.adaItem_legionMemberItem_onCheck).performClick();
        list.findViewById(R.id.tv_titleBar_rightText).performClick();   // 确定, then 确认
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_right).performClick();
        return list;
    }

    private static <T extends Activity> T start(Activity from, Class<T> cls) {
        IntentData.startNewActivity(from, cls, new BaseIntent_CarryData());
        return startNext(from, cls);
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Phone login as the SMS-code screen does it: code, login, then the session is kept. */
    public static void login(Activity host, String phone) throws Exception {
        if (VCApplication.getInstance().cookiesManager == null) {
            // two steps of the start-up after consent, whose Umeng step doesn't load under Robolectric
            VCApplication.getInstance().cookiesManager = new CookiesManagerUtil(host.getApplicationContext());
        }
        TUIKit.init(host.getApplication(), 0, new ConfigHelper().getConfigs());
        Network_SMSCode_Request sms = new Network_SMSCode_Request();
        sms.setMobile(EncryptDecryptUtils.encode(phone));
        call(host, sms, Network_Login_Response.class);
        Network_Login_Request request = new Network_Login_Request();
        request.setMobile(EncryptDecryptUtils.encode(phone));
        request.setPassword("");
        request.setSmsCode(EncryptDecryptUtils.encode("1234"));
        Network_Login_Response user = (Network_Login_Response) call(host, request, Network_Login_Response.class);
        Entity_User entity = new Entity_User();
        entity.setAuthenticationId(user.getToken());
        entity.setUserId(user.getUserId());
        entity.setNickName(user.getNickName());
        VCApplication.getInstance().saveUserEntity(entity);
        com.calnonor.app.datamodel.base.SP_UserModel sp = new com.calnonor.app.datamodel.base.SP_UserModel();   // the session the requests send
        sp.setAuthenticationId(user.getToken());
        sp.setUserId(user.getUserId());
        com.calnonor.app.utils.SharedPreferenceUtil.saveSpModel("cc_sp_model_user", sp);
    }

    public static Object call(Activity host, com.calnonor.app.datamodel.base.BaseHttpRequestEntity request, Class<?> type) throws Exception {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        RequestManager.getInstance().requestComDataByPost(host, request, type, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object data, String json) {
                answer.set(new Object[]{data});
            }

            @Override
            public void onFailure(Response_JsonModel model, Object data, String json) {
                answer.set(new Object[]{"failed: " + json});
            }

            @Override
            public void onTimeOut() {
                answer.set(new Object[]{"timeout"});
            }
        }, false, true);
        waitFor(() -> answer.get() != null);
        assertTrue(String.valueOf(answer.get()[0]), !(answer.get()[0] instanceof String));
        return answer.get()[0];
    }
}
