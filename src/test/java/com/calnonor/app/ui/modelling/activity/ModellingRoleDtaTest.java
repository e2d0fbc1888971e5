package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** A role made with the app's addRole opens from its home in the role data screen with its settings shown; saved there, the user's role takes them. */
@RunWith(RobolectricTestRunner.class)
public class ModellingRoleDtaTest extends LoggedInTestBase {

    @Test
    public void newRoleShowsItsDataWithPublicAiOff() throws Exception {
        login("13900046003");   // its own user: the switcher test counts the roles of 13900046001
        Network_AddRole add = new Network_AddRole();
        add.setName("小雨");
        add.setSex(20);
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        SharedPreferenceUtil.saveSelectedAddRole(role);   // the Me tab's role card selects it
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole(role);
        Act_Modelling_Home home = Robolectric.buildActivity(Act_Modelling_Home.class, new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        waitFor(() -> "小雨".contentEquals(((TextView) home.findViewById(R.id.tv_modelling_home_roleName)).getText()));   // the role's house
        home.findViewById(R.id.ll_modelling_home_userDetails).performClick();
        Act_Modelling_Role_Dta data = Robolectric.buildActivity(Act_Modelling_Role_Dta.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        View pager = data.findViewById(R.id.mainTopicPosts_viewPager);   // the basic-information page
        pager.measure(1080, 1920);
        pager.layout(0, 0, 1080, 1920);
        waitFor(() -> pager.findViewById(R.id.edit_comment_textName) != null);
        assertEquals("小雨", ((TextView) pager.findViewById(R.id.edit_comment_textName)).getText().toString());
        assertEquals("否", ((TextView) pager.findViewById(R.id.edit_comment_toneColourDialogUe)).getText().toString());

        ((TextView) pager.findViewById(R.id.edit_comment_textNickname)).setText("小雨酱");
        ((TextView) pager.findViewById(R.id.edit_comment_textAge)).setText("18");
        data.findViewById(R.id.img_Edit_UserNext).performClick();   // modifyRole, sent without the role's id
        waitFor(data::isFinishing);   // the screen closes on the saved role
        Object mine = ((Response_JsonModel) post(new Network_SelectAvatarRoleListByUserId(), null)).getData();
        assertEquals("小雨酱", JSON.parseArray(JSON.toJSONString(mine), Entity_AddRole.class).get(0).getNickName());
        Entity_AddRole saved = JSON.parseArray(JSON.toJSONString(mine), Entity_AddRole.class).get(0);   // saved as the form showed it (否/否): still private
        assertEquals(Integer.valueOf(0), saved.getPublicAi());
        assertEquals(Integer.valueOf(0), saved.getIsSelfie());
    }
}
