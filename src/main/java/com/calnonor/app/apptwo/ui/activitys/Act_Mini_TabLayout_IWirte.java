/*
 * Shows a back button and a tab strip linked to a paged view backed by
 * Adapter_Mini_Play_PageAdapter, using the activity_act_mine_ipower_play layout. The back button
 * finishes the activity.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Mini_Play_PageAdapter;

public class Act_Mini_TabLayout_IWirte extends AppCompatActivity {
    private TabLayout play_TabLayout;
    private ViewPager play_viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_mine_ipower_play);
        findViewById(R.id.goBack_IPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The fields keep their play_ names but hold this layout's write_TabLayout and
        // write_viewPager views.
        play_TabLayout=(TabLayout) findViewById(R.id.write_TabLayout);
        play_viewPager=(ViewPager) findViewById(R.id.write_viewPager);

        // The pager must have its adapter before setupWithViewPager so the tabs can be created
        // from its pages.
        Adapter_Mini_Play_PageAdapter mAdapter = new Adapter_Mini_Play_PageAdapter(getSupportFragmentManager());
        play_viewPager.setAdapter(mAdapter);
        play_TabLayout.setupWithViewPager(play_viewPager);
    }


}
