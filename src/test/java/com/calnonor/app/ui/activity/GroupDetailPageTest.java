package com.calnonor.app.ui.activity;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_ApplyPlayRole_Request;
import com.calnonor.app.system.VCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J24: the theatre room, opened with the carry data that creating a theatre sends, shows the role the user took. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailPageTest extends SignedInTestBase {

    @Test
    public void roomOpensWithTheCarriedTheatre() throws Exception {
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        login("13900002401");
        carry.setEntityUser(VCApplication.getInstance().getUserEntity());
        Entity_Theatre theatre = new Entity_Theatre();
        long theatreId = seed("/auth/v1.0.0/theatre/addNewTheatre", "{\"theatreName\":\"雨夜剧场\"}").getLongValue("theatreId");
        seed("/auth/v1.0.0/theatreRole/addRole", "{\"theatreId\":" + theatreId + ",\"theatreRoleId\":2411,\"roleName\":\"角色1\"}");
        Network_Theatre_ApplyPlayRole_Request apply = new Network_Theatre_ApplyPlayRole_Request();   // as the role list's consent dialog sends it
        apply.setTheatreId(theatreId);
        apply.setTheatreRoleId(2411);
        post(apply, null);
        theatre.setTheatreId(theatreId);
        theatre.setTheatreName("雨夜剧场");
        carry.setTempEntityTheatre(theatre);
        Intent intent = new Intent().putExtra("INTENT_MODEL", carry);

        Act_Group_DetailPage room = Robolectric.buildActivity(Act_Group_DetailPage.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(room.isFinishing());
        TextView title = room.findViewById(R.id.tv_groupDetail_title);
        waitFor(() -> "雨夜剧场(1人)".contentEquals(title.getText()));   // the server's copy, with its one player
        room.findViewById(R.id.tab_groupDetail_roleList).findViewById(R.id.itemView_tabView).performClick();
        TextView roleTab = room.findViewById(R.id.tab_groupDetail_roleList).findViewById(R.id.itemView_tabTitle);
        waitFor(() -> "更换选角".contentEquals(roleTab.getText()));
    }
}
