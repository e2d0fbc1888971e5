package com.calnonor.app.ui.gameplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import com.calnonor.app.LoggedInTestBase;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J40: the world home, opened with the world line as the home tab opens it, shows the world and its map slots, and survives its layout passes. */
@RunWith(RobolectricTestRunner.class)
public class GameHomePageTest extends LoggedInTestBase {

    @Test
    public void worldHomeShowsTheWorldAndScrollsToItsMapSlot() throws Exception {
        login("13900040001");
        AvatarAiWorldGResponse world = new AvatarAiWorldGResponse();
        world.setAvatarAiWorldId(7001L);
        world.setWorldName("Sea Line");
        BaseIntent_CarryData carry = new BaseIntent_CarryData();
        carry.setAvatarAiWorldGResponse(world);
        // Each layout pass, the first one included, scrolls the map to slot 96, which must lie inside the map's scroll view.
        Act_Game_HomePage page = Robolectric.buildActivity(Act_Game_HomePage.class,
                new Intent().putExtra("INTENT_MODEL", carry)).setup().get();
        page.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("Sea Line", ((TextView) page.findViewById(R.id.tv_ai_worldName)).getText().toString());
        // a person sees the world's name, and the map opens on that slot with its tap word
        assertTrue(page.findViewById(R.id.tv_ai_worldName).getGlobalVisibleRect(new Rect()));
        assertTrue(page.findViewById(R.id.tv_imgBg96).isShown() && page.findViewById(R.id.tv_imgBg96).getGlobalVisibleRect(new Rect()));
    }
}
