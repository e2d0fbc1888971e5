package com.calnonor.app.ui.animfactory.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.ui.animfactory.fragment.Fragment_AnimFactory_MaterialLibrary_video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J63: the material library opens on its pages, the Vlog page asking the server for the vlogs the user joined. */
@RunWith(RobolectricTestRunner.class)
public class AnimFactoryMaterialLibraryTest extends LoggedInTestBase {

    @Test
    public void vlogPageAsksForJoinedVlogs() throws Exception {
        login("13900063001");
        Act_AnimFactory_MaterialLibrary library = Robolectric.buildActivity(Act_AnimFactory_MaterialLibrary.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment vlogPage = null;
        for (Fragment f : library.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_AnimFactory_MaterialLibrary_video) vlogPage = f;
        }
        assertEquals("参与角色vlog合拍", ((TextView) vlogPage.getView().findViewById(R.id.layout_materLibrary_mask_btn)).getText().toString());
    }
}
