/*
 * Settings screen with two actions: the back button closes it and the interested-circle row opens
 * Act_Interaction_Choice_Circle. It reads no intent data and loads nothing; all work happens in
 * onClick once initView has bound both views and initListener has made this activity their click
 * listener.
 */
package com.calnonor.app.ui.interaction.player.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.IntentData;

/**
 * 设置页面
 */
public class Act_Interaction_SetUp extends Base_Activity implements View.OnClickListener {
    private RelativeLayout rl_goback;
    private RelativeLayout ll_interested_circle;

    @Override
    protected int getLayoutId() {
        return R.layout.act_planab_setup;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        rl_goback = findViewById(R.id.rl_goback);
        ll_interested_circle = findViewById(R.id.ll_interested_circle);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {//设置监听器
        rl_goback.setOnClickListener(this);
        // Both views share this activity's onClick, which tells them apart by view ID.
        ll_interested_circle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_interested_circle) {
            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
            // A newly created BaseIntent_CarryData with no fields set is passed along.
            IntentData.startNewActivity(this, Act_Interaction_Choice_Circle.class, intentData);
        } else if (id == R.id.rl_goback) {
            finish();
        }
    }


}
