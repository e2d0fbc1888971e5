package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** J52: a new role's home opens its poster page through the adjust screen, where a poster picked from the operators' ones is saved as the role's. */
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
        waitFor(() -> posters.getAdapter().getItemCount() == 1);
        posters.measure(1080, 1920);
        posters.layout(0, 0, 1080, 1920);
        posters.getChildAt(0).performClick();
        page.findViewById(R.id.tv_modelling_roomSetting_Preservation).performClick();   // modifyRolePoster
        waitFor(() -> "背景保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
