/*
 * Title-dialogue screen whose back icon finishes it. Its title icon starts Act_WorldEvent_Titles,
 * this same class, with an empty BaseIntent_CarryData.
 */
package com.calnonor.app.ui.worldevent.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.IntentData;

public class Act_WorldEvent_Titles extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_playing_back, img_dialogue_titles_title;


    @Override
    protected int getLayoutId() {
        return R.layout.act_world_event_titles_dialogue;
    }

    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);
        img_dialogue_titles_title = findViewById(R.id.img_dialogue_titles_title);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);
        // Both views share onClick, which dispatches on the view id.
        img_dialogue_titles_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.img_dialogue_titles_title:
                // Requests a new instance of this same activity, so each tap opens another copy of
                // this screen with empty carry data.
                IntentData.startNewActivityForResult(this, Act_WorldEvent_Titles.class, new BaseIntent_CarryData());
                break;
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void getCurrentIntent() {

    }
}
