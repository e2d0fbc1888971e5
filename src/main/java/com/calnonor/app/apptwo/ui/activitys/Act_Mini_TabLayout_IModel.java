/*
 * Shows a back button and a tab strip linked to a paged view whose pages come from
 * Adapter_Mini_IModel_PageAdapter. onCreate sets the layout, makes the back button finish the
 * activity, and then calls initView to connect the pager and the tabs.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Mini_IModel_PageAdapter;

public class Act_Mini_TabLayout_IModel  extends AppCompatActivity {
    private TabLayout play_TabLayout;
    private ViewPager play_viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_mine_imodel_show);

        findViewById(R.id.goBack_IModel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();
    }
    private void initView() {
        play_TabLayout=(TabLayout) findViewById(R.id.play_TabLayout);
        play_viewPager=(ViewPager) findViewById(R.id.play_viewPager);
        // The adapter gets the support fragment manager, so its pages are fragments held by this
        // activity. The adapter is set before setupWithViewPager, so the tab strip can build its
        // tabs from the adapter's pages.
        Adapter_Mini_IModel_PageAdapter mAdapter = new Adapter_Mini_IModel_PageAdapter(getSupportFragmentManager());
        play_viewPager.setAdapter(mAdapter);
        play_TabLayout.setupWithViewPager(play_viewPager);
    }


}
