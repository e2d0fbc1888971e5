package com.calnonor.app.ui.modelling.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.networkmodel.Network_AddRole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J46: the role switcher lists the user's roles plus one slot; deleting the shown role removes it on the server. */
@RunWith(RobolectricTestRunner.class)
public class ModellingSwitchVcTest extends LoggedInTestBase {

    @Test
    public void deletingTheShownRoleLeavesOnlyTheEmptySlot() throws Exception {
        login("13900046001");
        Network_AddRole add = new Network_AddRole();
        add.setSex(20);
        post(add, Entity_AddRole.class);

        Act_Modelling_Switch_Vc page = Robolectric.buildActivity(Act_Modelling_Switch_Vc.class,
                new Intent().putExtra("INTENT_MODEL", new BaseIntent_CarryData())).setup().get();
        RecyclerView roles = page.findViewById(R.id.rec_wardrobe_list);
        waitFor(() -> roles.getAdapter().getItemCount() == 2);

        page.findViewById(R.id.img_delete_vc).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.customDialog_button_left).performClick();
        waitFor(() -> roles.getAdapter().getItemCount() == 1);
        assertEquals(1, roles.getAdapter().getItemCount());
    }
}
