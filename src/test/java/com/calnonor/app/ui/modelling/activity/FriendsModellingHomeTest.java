package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.airbnb.lottie.LottieAnimationView;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J47: another role's home, opened as the home tab's AI host head opens it, shows its particle animation. */
@RunWith(RobolectricTestRunner.class)
public class FriendsModellingHomeTest extends LoggedInTestBase {

    @Test
    public void otherRolesHomeOpensWithItsAnimation() throws Exception {
        String me = String.valueOf(login("13800004701").getUserId());
        V2TIMManager.getInstance().login(me, "sig-" + me, null);   // as the login screen signs in to IM
        Entity_SelectFriendList host = new Entity_SelectFriendList();
        host.setNickName("主播1");
        host.setAvatarRoleId(880001L);
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setSelectFriendList(host);
        Act_Friends_Modelling_Home home = Robolectric.buildActivity(Act_Friends_Modelling_Home.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();

        LottieAnimationView particle = home.findViewById(R.id.animation_particle);
        for (int i = 0; i < 100 && particle.getComposition() == null; i++) {   // assets/data.json is parsed off the main thread
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull(particle.getComposition());
        assertTrue(home.getWindow().getDecorView().isShown() && !home.isFinishing());
    }
}
