/*
 * Shows a back button and tabs over a paged view backed by Adapter_Mini_Work_PageAdapter, all set
 * up inline in onCreate. The back button finishes the activity, and the pager keeps up to four
 * pages on each side of the current one alive.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Mini_Work_PageAdapter;

public class Act_Mini_TabLayout_IPower extends AppCompatActivity {
    private TabLayout play_TabLayout;
    private ViewPager play_viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_mine_ipower_work);
        findViewById(R.id.goBack_IPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        play_TabLayout=(TabLayout) findViewById(R.id.play_TabLayout);
        play_viewPager=(ViewPager) findViewById(R.id.play_viewPager);
        // Pages are fragments managed through the support fragment manager. setupWithViewPager
        // then builds one tab per adapter page, using the adapter's page titles as tab labels.
        Adapter_Mini_Work_PageAdapter mAdapter = new Adapter_Mini_Work_PageAdapter(getSupportFragmentManager());
        play_viewPager.setAdapter(mAdapter);
        play_TabLayout.setupWithViewPager(play_viewPager);
        //保留相邻的4个页面，切换tab时fragment不被重建
        play_viewPager.setOffscreenPageLimit(4);
    }


}
