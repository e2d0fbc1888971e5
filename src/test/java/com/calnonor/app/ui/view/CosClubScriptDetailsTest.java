package com.calnonor.app.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Play;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.PerformerEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

/** A script's details in a cos club list the performers they are given, each under its user's name. */
@RunWith(RobolectricTestRunner.class)
public class CosClubScriptDetailsTest {

    @Test
    public void givenPerformersAreListed() {   // no screen places this view yet
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View_CosClub_ScriptDetails details = new View_CosClub_ScriptDetails(host);
        host.setContentView(details);
        PerformerEntity performer = new PerformerEntity();
        performer.setPerformerID("81");
        performer.setUsername("演员81");
        Entity_Theatre script = new Entity_Theatre();
        script.setImagesList(Collections.singletonList(new Entity_Image()));
        script.setPlay(new Entity_Play());
        details.setData(new ArrayList<>(Collections.singletonList(performer)), script);
        ShadowLooper.idleMainLooper();   // a frame lays the list out
        RecyclerView list = details.findViewById(R.id.rv_vcsd_performList);
        assertEquals(2, list.getChildCount());   // the performer, then the empty seat the list adds
        assertEquals("演员81", ((TextView) list.getChildAt(0).findViewById(R.id.adaItem_rivalShow_userNickName)).getText().toString());
    }
}
