package com.calnonor.app.ui.homedrama.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.ui.modelling.activity.Act_Invitation_Share;
import com.calnonor.app.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** J21: a story among my works is shared in the app with the selected role's name. */
@RunWith(RobolectricTestRunner.class)
public class SelfieWorksShareTest extends SignedInTestBase {

    @Test
    public void storyShareInAppCarriesSelectedRole() throws Exception {
        login("13900021001");
        Entity_AddRole role = new Entity_AddRole();
        role.setAvatarRoleId(1);
        role.setName("G3 Role21");
        SharedPreferenceUtil.saveSelectedAddRole(role);   // as creating a role does
        seed("/auth/V1.9.3/avatar/addFindDataMyCreate", "{\"dataType\":3,\"avatarWorldId\":9210001,\"eventName\":\"Story One\",\"name\":\"G3 Role21\",\"avatarRoleId\":1}");
        Act_Selfie_Works works = Robolectric.buildActivity(Act_Selfie_Works.class).setup().get();
        RecyclerView list = works.findViewById(R.id.home_rec_selfie_List);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_eventMore).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_item_enjoyWorld).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_gameFriends).performClick();

        Intent share = Shadows.shadowOf(works).getNextStartedActivity();
        assertEquals(Act_Invitation_Share.class.getName(), share.getComponent().getClassName());
        assertEquals("G3 Role21", share.getStringExtra("roleName"));
        assertEquals("Story One", share.getStringExtra("piaName"));
    }
}
