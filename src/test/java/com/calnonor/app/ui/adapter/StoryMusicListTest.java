/*
 * Builds Adapter_Story_MusicList over a one-item list on a bare Activity. It creates and binds the
 * single row by hand, with no layout pass, then checks the row's layout, its title text, and that
 * tapping its background hands the bound music entity to the selection listener.
 */
package com.calnonor.app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MusicEntity;
import com.calnonor.app.ui.callback.OnSelectedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A script's music row is a music row: it shows the music's name, and its tap picks that music. */
@RunWith(RobolectricTestRunner.class)
public class StoryMusicListTest {

    @Test
    public void musicRowShowsAndPicksItsMusic() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Entity_MusicEntity song = new Entity_MusicEntity();
        song.setBgmusicName("海风");
        Adapter_Story_MusicList music = new Adapter_Story_MusicList(host);
        // A mutable ArrayList is passed rather than the fixed-size singletonList itself.
        music.setData(new ArrayList<>(Collections.singletonList(song)));
        List<Object> picked = new ArrayList<>();
        // Only onSelected records anything; the double-click and long-click callbacks stay empty
        // because the test taps once.
        music.setListener(new OnSelectedListener() {
            public void onSelected(Object tag) { picked.add(tag); }
            public void onDoubleClick(Object tag) { }
            public void onLongClick(Object tag) { }
        });
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The RecyclerView parent and view type 0 only let createViewHolder inflate the row; the
        // list itself is never laid out.
        Adapter_Story_MusicList.ViewHolder row = music.createViewHolder(list, 0);
        music.bindViewHolder(row, 0);
        assertNull(row.itemView.findViewById(R.id.adaItem_joinRecord_container));   // not a show record's row (Adapter_JoinRecord_TheatreAndVideo's)
        assertEquals("海风", ((TextView) row.itemView.findViewById(R.id.adaItem_storyMusic_musicTitle)).getText().toString());
        row.itemView.findViewById(R.id.adaItem_storyMusic_bg).performClick();
        // onSelected must receive the very entity bound at position 0, compared as a one-element
        // list.
        assertEquals(Collections.singletonList(song), picked);
    }
}
