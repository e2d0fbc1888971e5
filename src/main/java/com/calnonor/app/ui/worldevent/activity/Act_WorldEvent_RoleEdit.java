/*
 * Role-edit screen: the back icon finishes the activity, and the image-setting text opens
 * Act_WorldEvent_ImageLibrary with a new, empty BaseIntent_CarryData. Nothing is read from the
 * intent and no data is loaded.
 */
package com.calnonor.app.ui.worldevent.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.wordline.activity.Act_WorldEvent_ImageLibrary;
import com.calnonor.app.utils.IntentData;

public class Act_WorldEvent_RoleEdit extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_playing_back;
    private AppCompatTextView tv_image_setting;

    @Override
    protected int getLayoutId() {
        return R.layout.act_world_event_role_edit;
    }

    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);
        tv_image_setting = findViewById(R.id.tv_image_setting);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Both views share onClick, which dispatches on the view id.
        img_playing_back.setOnClickListener(this);
        tv_image_setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.tv_image_setting:
                // The carry-data object is freshly built with nothing set, so the library screen
                // gets no role context from here.
                IntentData.startNewActivityForResult(this, Act_WorldEvent_ImageLibrary.class, new BaseIntent_CarryData());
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
