package com.calnonor.app.ui.animfactory.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

/** J63: the material library opens on its pages, the Vlog page listing the vlogs the user posted, with their author. */
@RunWith(RobolectricTestRunner.class)
public class AnimFactoryMaterialLibraryTest extends SignedInTestBase {

    @Test
    public void vlogPageAsksForJoinedVlogs() throws Exception {
        String author = login("13900063001").getNickName();
        seed("/auth/V1.3.0/question/addNew", "{\"content\":\"vlog\",\"questionFileUrl\":\"http://127.0.0.1/a.mp4\",\"videoUrlList\":[]}");
        Act_AnimFactory_MaterialLibrary library = Robolectric.buildActivity(Act_AnimFactory_MaterialLibrary.class, new Intent()).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment vlogPage = null;
        for (Fragment f : library.getSupportFragmentManager().getFragments()) {
            if (f instanceof Fragment_AnimFactory_MaterialLibrary_video) vlogPage = f;
        }
        RecyclerView vlogs = vlogPage.getView().findViewById(R.id.rv_materLibrary_videoList);
        waitFor(() -> vlogs.getAdapter() != null && vlogs.getAdapter().getItemCount() == 1);
        vlogs.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        vlogs.layout(0, 0, 720, 1000);
        assertEquals(author, ((TextView) vlogs.getChildAt(0).findViewById(R.id.tv_materLibrary_userName)).getText().toString());
    }
}
