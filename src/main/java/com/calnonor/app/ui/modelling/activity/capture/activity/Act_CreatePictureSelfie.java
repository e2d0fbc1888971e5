/*
 * Selfie photo-book page that, when the launching intent carries a model, reads the selected role
 * from shared preferences and the reedit value from the intent; its only interaction is the back
 * button, which finishes it.
 */
package com.calnonor.app.ui.modelling.activity.capture.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.SharedPreferenceUtil;

/**
 * @Desc : 写真-自拍书页
 */
public class Act_CreatePictureSelfie extends Base_Activity implements View.OnClickListener{

    private AppCompatImageView img_modelling_ai_back;
    private Entity_AddRole addRole;
    private int  drawTyp;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intent = this.getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != intent) {
            // The role comes from shared preferences rather than the intent, yet it is read only
            // when the intent extra is present, so without the extra both fields keep their
            // defaults.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            drawTyp = intent.getReedit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_create_picture_selfie;
    }

    @Override
    protected void initView() {
        img_modelling_ai_back =findViewById(R.id.img_modelling_ai_back);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        img_modelling_ai_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_modelling_ai_back) {
            finish();
        }
    }
}
