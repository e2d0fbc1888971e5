package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_LikeRole;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFriendsGiveGift;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Another user's role home visited from its owner's homepage is listed in the visitor's browsing history with its numbers,
 * its 人气 and the visitor's 好感 as its home totals them (likes, and gifts at their price).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseHistoryTest extends SignedInTestBase {

    @Test
    public void visitedRoleIsListed() throws Exception {
        String visitor = "13900047002";
        login(visitor);   // the homepage loads nothing for user id 1, so the owner signs up second
        long owner = login("13900047001").getUserId();
        Network_AddRole made = new Network_AddRole();   // the owner's role, made as the app makes it
        made.setName("阿青");
        made.setSex(10);
        long role = ((Entity_AddRole) post(made, Entity_AddRole.class)).getAvatarRoleId();
        Network_LikeRole like = new Network_LikeRole();
        like.setLikedRoleId(role);
        long fan = login("13900047003").getUserId();   // a fan likes it and gives it a gift of 3
        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + fan + ",\"goldDiamondNum\":3}");
        Network_ModellingFriendsGiveGift gift = new Network_ModellingFriendsGiveGift();
        gift.setAvatarGiftId(seed("/auth/V1.8.3/avatar/addGift", "{\"avatarGiftId\":0,\"giftName\":\"火箭\",\"goldDramondNum\":3}").getLongValue("avatarGiftId"));
        gift.setReceiveAvatarRoleId(role);
        post(like, null);
        post(gift, null);
        login(visitor);
        post(like, null);   // and the visitor likes it

        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setUserID(owner);
        Act_Personal_HomePage page = Robolectric.buildActivity(Act_Personal_HomePage.class,
                new Intent().putExtra("INTENT_MODEL", data)).setup().get();
        RecyclerView roles = page.findViewById(R.id.rec_home_roleList);
        waitFor(() -> roles.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder card = roles.getAdapter().createViewHolder(roles, roles.getAdapter().getItemViewType(0));
        roles.getAdapter().bindViewHolder(card, 0);
        card.itemView.findViewById(R.id.img_home_role_head).performClick();   // visit the role's home
        waitFor(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);

        Act_BrowseHistory history = Robolectric.buildActivity(Act_BrowseHistory.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView visits = history.findViewById(R.id.rec_subWorld_list);
        waitFor(() -> visits.getAdapter() != null && visits.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = visits.getAdapter().createViewHolder(visits, visits.getAdapter().getItemViewType(0));
        visits.getAdapter().bindViewHolder(row, 0);
        assertEquals("1", ((TextView) row.itemView.findViewById(R.id.tv_item_role_heat)).getText().toString());   // the role's heat: this visit
        assertEquals("0", ((TextView) row.itemView.findViewById(R.id.tv_item_role_fans)).getText().toString());
        assertEquals("5", ((TextView) row.itemView.findViewById(R.id.tv_item_role_popularity)).getText().toString());   // two likes and the gift
        assertEquals("1", ((TextView) row.itemView.findViewById(R.id.tv_item_role_Favor_ability)).getText().toString());   // the visitor's like
    }
}
