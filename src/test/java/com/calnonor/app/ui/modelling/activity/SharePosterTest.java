package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A new role's home opens its poster page through the adjust screen, where a poster picked from the operators' ones is saved
 * as the role's; another user's role's poster, shared from its home, names the role's nickname and its maker.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePosterTest extends SignedInTestBase {

    @Test
    public void pickedPosterIsSavedFromTheRolesHome() throws Exception {
        login("13900052001");
        seed("/auth/V1.8.4/avatar/addPoster", "{\"avatarPosterId\":701,\"posterName\":\"星空\",\"backgroundUrl\":\"http://oss/poster1.png\",\"isVip\":0}");
        Network_AddRole add = new Network_AddRole();
        add.setName("阿青");
        add.setSex(10);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole((Entity_AddRole) post(add, Entity_AddRole.class));
        Act_Modelling_Home home = Robolectric.buildActivity(Act_Modelling_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> "阿青".contentEquals(((TextView) home.findViewById(R.id.tv_modelling_home_roleName)).getText()));   // the role's house
        home.findViewById(R.id.ll_modelling_home_adjust).performClick();
        Act_Modelling_Adjust adjust = Robolectric.buildActivity(Act_Modelling_Adjust.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        adjust.findViewById(R.id.img_alveole_click).performClick();   // the role read again, then its poster page
        waitFor(() -> Shadows.shadowOf(adjust).peekNextStartedActivity() != null);
        Act_SharePoster_Background page = Robolectric.buildActivity(Act_SharePoster_Background.class, Shadows.shadowOf(adjust).getNextStartedActivity()).setup().get();

        RecyclerView posters = page.findViewById(R.id.rec_room_setting_sceneList);
        waitFor(() -> posters.getAdapter().getItemCount() > 0);   // the newest first: 星空 (701), put in above; other tests' posters after it
        posters.measure(1080, 1920);
        posters.layout(0, 0, 1080, 1920);
        posters.getChildAt(0).performClick();
        page.findViewById(R.id.tv_modelling_roomSetting_Preservation).performClick();   // modifyRolePoster
        waitFor(() -> "背景保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void friendsRolePosterNamesItsNicknameAndMaker() throws Exception {
        String maker = login("13900052002").getNickName();   // another user's role, its nickname set in the role form
        Network_AddRole add = new Network_AddRole();
        add.setName("阿蓝");
        add.setSex(20);
        long roleId = ((Entity_AddRole) post(add, Entity_AddRole.class)).getAvatarRoleId();
        Network_ModifyRole form = new Network_ModifyRole();
        form.setAvatarRoleId(roleId);
        form.setNickName("小蓝");
        post(form, null);
        String me = String.valueOf(login("13900052003").getUserId());
        V2TIMManager.getInstance().login(me, "sig-" + me, null);   // as the login screen signs in to IM
        Entity_SelectFriendList host = new Entity_SelectFriendList();   // as the home tab's AI host head opens its home
        host.setAvatarRoleId(roleId);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setSelectFriendList(host);
        Act_Friends_Modelling_Home home = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> "阿蓝".contentEquals(((TextView) home.findViewById(R.id.tv_modelling_home_friends_userName)).getText()));   // its house
        home.findViewById(R.id.img_roleHome_Share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_WechatFriends).performClick();
        Act_Share_To_Vc_Plan poster = Robolectric.buildActivity(Act_Share_To_Vc_Plan.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("小蓝", ((TextView) poster.findViewById(R.id.tv_share_full_name)).getText().toString());   // 昵称
        assertEquals(maker, ((TextView) poster.findViewById(R.id.tv_CreatorName)).getText().toString());   // 创建者
    }
}
