/*
 * Collects one typed line of text and returns it to the calling screen. getCurrentIntent copies
 * the person model, environment model, url and video id from the INTENT_MODEL carry data. Tapping
 * add sends those values back unchanged, together with the text, under result code 3333. The back
 * button finishes without setting a result.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;

/**
 * @描述: 快速修改台词的activity
 */
public class Act_Quick_Edit_AddLines extends Base_Activity implements View.OnClickListener {
    private AppCompatTextView tv_add_lines;
    private AppCompatImageView img_go_back;
    private AppCompatEditText edit_add_lines;
    private LinearLayout ll_edit_add_lines;
    /**
     * These stay 0 or null when no carry data arrived, and are then returned as such.
     */
    private long personModelId;
    private long envModelId;
    private String url;
    private long piaGameVideoId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_quick_edit_addlines;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null){
            personModelId = intent_carryData.getPersonModelId();
            envModelId = intent_carryData.getEnvModelId();
            url = intent_carryData.getUrl();
            piaGameVideoId = intent_carryData.getPiaGameVideoId();
        }
    }

    @Override
    protected void initView() {
        tv_add_lines = findViewById(R.id.tv_add_lines);
        img_go_back = findViewById(R.id.img_go_back);
        edit_add_lines = findViewById(R.id.edit_add_lines);
        ll_edit_add_lines = findViewById(R.id.ll_edit_add_lines);
        // An alpha of 25 out of 255 leaves the input box background about 10 percent opaque.
        ll_edit_add_lines.getBackground().setAlpha(25);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_add_lines.setOnClickListener(this);
        img_go_back.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_add_lines:
                Intent intent = new Intent();
                // The text is sent even when it is empty. The ids are passed back so the caller
                // receives them alongside the text.
                intent.putExtra("editAction",edit_add_lines.getText().toString());
                intent.putExtra("personModelId",  personModelId);
                intent.putExtra("envModelId",  envModelId);
                intent.putExtra("url",  url);
                intent.putExtra("piaGameVideoId",  piaGameVideoId);
                setResult(3333, intent);
                finish();
                break;
            case R.id.img_go_back:
                finish();
                break;
        }
    }
}
