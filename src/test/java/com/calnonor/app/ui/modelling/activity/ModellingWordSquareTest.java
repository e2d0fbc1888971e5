package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J50: a place of the world square, opened as the world screen opens it, lists the events other roles have there and names the centred one. */
@RunWith(RobolectricTestRunner.class)
public class ModellingWordSquareTest extends SignedInTestBase {

    @Test
    public void placeListsItsEventsAndNamesTheCentredOne() throws Exception {
        login("13900050001");
        seed("/auth/V1.8.3/avatar/addRecommendRoleEvent", "{\"avatarPlaceId\":302,\"avatarRoleId\":880001,\"name\":\"主播1\",\"eventName\":\"海边捡贝壳\",\"avatarEventEntityId\":4401,\"eventType\":40}");
        seed("/auth/V1.8.3/avatar/addRecommendRoleEvent", "{\"avatarPlaceId\":302,\"avatarRoleId\":880002,\"name\":\"主播2\",\"eventName\":\"看日落\",\"avatarEventEntityId\":4402,\"eventType\":40}");
        Network_AddRole add = new Network_AddRole();   // the viewer's own role, which the square sends with the place
        add.setName("阿青");
        add.setSex(10);
        Entity_AddRole role = (Entity_AddRole) post(add, Entity_AddRole.class);
        MyPlaceListBean beach = new MyPlaceListBean();
        beach.setAvatarPlaceId(302);
        beach.setPlaceName("海边");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAddRole(role);
        carry.setActivityType(true);
        carry.setMyPlaceListBean(beach);
        Act_Modelling_Word_Square square = Robolectric.buildActivity(Act_Modelling_Word_Square.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();

        RecyclerView gallery = square.findViewById(R.id.recycler_view_gallery);
        waitFor(() -> gallery.getAdapter().getItemCount() == 2);
        TextView name = square.findViewById(R.id.tv_modelling_squareRoleName);
        waitFor(() -> name.getText().toString().startsWith("主播"));
    }
}
