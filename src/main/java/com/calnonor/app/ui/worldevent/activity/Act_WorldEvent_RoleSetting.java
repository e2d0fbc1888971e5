/*
 * Role-setting screen linking two further screens. The title icon opens Act_WorldEvent_Titles, and
 * the edit text opens Act_WorldEvent_RoleEdit, each with a new, empty BaseIntent_CarryData. The
 * back icon finishes the activity, and nothing is read from the intent or loaded.
 */
package com.calnonor.app.ui.worldevent.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.IntentData;

public class Act_WorldEvent_RoleSetting extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_playing_back, img_dialogue_titles_title;
    private AppCompatTextView tv_roleStingsEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.act_world_event_role_setting;
    }

    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);
        img_dialogue_titles_title = findViewById(R.id.img_dialogue_titles_title);
        tv_roleStingsEdit = findViewById(R.id.tv_roleStingsEdit);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // All three views share onClick, which dispatches on the view id; a view id without a case
        // does nothing.
        img_playing_back.setOnClickListener(this);
        img_dialogue_titles_title.setOnClickListener(this);
        tv_roleStingsEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.img_dialogue_titles_title:
                IntentData.startNewActivityForResult(this, Act_WorldEvent_Titles.class, new BaseIntent_CarryData());
                break;
            case R.id.tv_roleStingsEdit:
                // No fields are set on the carry data, so the edit screen starts without any role
                // information from this one.
                IntentData.startNewActivityForResult(this, Act_WorldEvent_RoleEdit.class, new BaseIntent_CarryData());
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
