package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J38: the channel page, opened with the role and channel that Act_Modelling_Pair hands it, shows that channel. */
@RunWith(RobolectricTestRunner.class)
public class ModellingPairChannelTest extends LoggedInTestBase {

    @Test
    public void studyChannelOpensWithItsNameAndTips() throws Exception {
        login("13900038001");
        Entity_CustomRole role = new Entity_CustomRole();
        role.setAvatarRoleId(38);
        role.setSex(10);
        role.setChannelType(1);
        role.setChannelName("学习伙伴");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setCustomRole(role);
        Act_Modelling_Pair_Channel page = Robolectric.buildActivity(Act_Modelling_Pair_Channel.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        assertEquals("学习伙伴", ((TextView) page.findViewById(R.id.tv_channel_titleName)).getText().toString());
        assertEquals("【学伴】 【校服着装】", ((TextView) page.findViewById(R.id.tv_start_matching_label)).getText().toString());
    }
}
