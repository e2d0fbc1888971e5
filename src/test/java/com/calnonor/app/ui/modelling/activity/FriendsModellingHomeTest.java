package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Friends_GiftList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Send_Gift;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J47: another role's home, opened as the home tab's AI host head opens it, shows its particle animation; followed and liked, it shows both when opened again; a gift given there costs its price. */
@RunWith(RobolectricTestRunner.class)
public class FriendsModellingHomeTest extends SignedInTestBase {

    @Test
    public void otherRolesHomeOpensWithItsAnimation() throws Exception {
        String me = String.valueOf(login("13800004701").getUserId());
        V2TIMManager.getInstance().login(me, "sig-" + me, null);   // as the login screen signs in to IM
        seed("/auth/V1.8.3/avatar/addRole", "{\"avatarRoleId\":880001,\"name\":\"主播1\",\"userId\":770001,\"publicAi\":1}");
        seed("/auth/V1.8.8/avatar/addAvatarHouseNew", "{\"toAvatarRoleId\":880001,\"avatarRoleId\":880001,\"userId\":770001,\"name\":\"主播1\",\"publicAi\":1,\"sex\":20,\"likeNum\":4,"
                + "\"toHim\":{\"feelValue\":3},\"toMe\":{\"feelValue\":1},\"messageList\":[],\"fans\":{\"avatarRoleId\":880001},\"protector\":{\"avatarRoleId\":880001}}");
        Entity_SelectFriendList host = new Entity_SelectFriendList();
        host.setNickName("主播1");
        host.setAvatarRoleId(880001L);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setSelectFriendList(host);
        Intent intent = new Intent().putExtra("INTENT_MODEL", carry);
        Act_Friends_Modelling_Home home = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, intent).setup().get();

        LottieAnimationView particle = home.findViewById(R.id.animation_particle);
        for (int i = 0; i < 100 && particle.getComposition() == null; i++) {   // assets/data.json is parsed off the main thread
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull(particle.getComposition());
        assertTrue(home.getWindow().getDecorView().isShown() && !home.isFinishing());

        TextView likes = home.findViewById(R.id.tv_home_Popularity_value_number);
        waitFor(() -> likes.getText().toString().equals("4"));
        home.findViewById(R.id.ll_friends_add).performClick();
        waitFor(() -> home.findViewById(R.id.ll_friends_cancel_follow).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.img_friendsHome_like).performClick();
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_likeText)).getText().toString().equals("已赞"));

        Act_Friends_Modelling_Home again = Robolectric.buildActivity(Act_Friends_Modelling_Home.class, intent).setup().get();
        TextView likesAgain = again.findViewById(R.id.tv_home_Popularity_value_number);
        waitFor(() -> likesAgain.getText().toString().equals("5"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_friends_cancel_follow).getVisibility());
        assertEquals("已赞", ((TextView) again.findViewById(R.id.tv_likeText)).getText().toString());

        seed("/auth/V1.7.4/userCapital/addCapital", "{\"userId\":" + me + ",\"goldDiamondNum\":3}");
        seed("/auth/V1.8.3/avatar/addGift", "{\"avatarGiftId\":4701,\"giftName\":\"玫瑰\",\"goldDramondNum\":1,\"level\":1}");
        again.findViewById(R.id.img_friendsHome_gift).performClick();
        RecyclerView gifts = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Dialog_Modelling_Friends_GiftList).findFirst().get()
                .findViewById(R.id.rv_dialog_Gift_List);
        waitFor(() -> gifts.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder gift = gifts.getAdapter().createViewHolder(gifts, gifts.getAdapter().getItemViewType(0));
        gifts.getAdapter().bindViewHolder(gift, 0);
        gift.itemView.findViewById(R.id.dialog_item_tv_giveGift).performClick();   // giveGift
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Dialog_Modelling_Send_Gift));   // given
        Network_selectCapitalByUserId_Request capital = new Network_selectCapitalByUserId_Request();
        capital.setUserId(Long.parseLong(me));
        assertEquals(2, JSON.parseObject(JSON.toJSONString(((Response_JsonModel) post(capital, null)).getData())).getIntValue("goldDiamondNum"));
    }
}
