package com.calnonor.app.ui.animfactory.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.SignedInTestBase;
import com.calnonor.app.ui.animfactory.fragment.Fragment_AnimFactory_MaterialLibrary_video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J63: the material library opens on its pages, the Vlog page listing the vlogs the user posted. */
@RunWith(RobolectricTestRunner.class)
public class AnimFactoryMaterialLibraryTest extends SignedInTestBase {

    @Test
    public void vlogPageAsksForJoinedVlogs() throws Exception {
        login("13900063001");
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"vlog\",\"questionFileUrl\":\"http://127.0.0.1/a.mp4\",\"videoUrlList\":[]}");
        Act_AnimFactory_MaterialLibrary library = Robolectric.buildActivity(Act_AnimFactory_MaterialLibrary.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment vlogPage = null;
        for (Fragment f : library.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_AnimFactory_MaterialLibrary_video) vlogPage = f;
        }
        RecyclerView vlogs = vlogPage.getView().findViewById(R.id.rv_materLibrary_videoList);
        waitFor(() -> vlogs.getAdapter() != null && vlogs.getAdapter().getItemCount() == 1);
    }
}
