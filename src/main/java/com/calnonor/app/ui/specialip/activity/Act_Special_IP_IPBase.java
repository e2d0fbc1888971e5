/*
 * Shows the base information of an IP passed in the launching intent: its name, its content text
 * and its logo image. Both the back button and the close button finish the activity.
 * getCurrentIntent reads the BaseIntent_CarryData stored under "INTENT_MODEL" and finishes right
 * away when that object or its IP is missing; initData then fills the views from the IP.
 */
package com.calnonor.app.ui.specialip.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.StringUtil;

public class Act_Special_IP_IPBase extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_specialIpBase_goBack;
    private AppCompatImageView img_specialIpBase_mainImg;
    private AppCompatTextView tv_specialIpBase_title;
    private AppCompatTextView tv_specialIpBase_content;
    private AppCompatImageView tv_specialIpBase_close;

    /**
     * Set only by getCurrentIntent. It stays null when the intent carried no IP and the activity
     * is finishing.
     */
    private Entity_IP IP = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_special_ip_ipbase;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData base_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (base_carryData != null && base_carryData.getTempIP() != null) {
            IP = base_carryData.getTempIP();
        } else {
            // With nothing to display, the screen closes instead of showing empty views.
            finish();
        }
    }

    @Override
    protected void initView() {
        img_specialIpBase_goBack = findViewById(R.id.img_specialIpBase_goBack);
        img_specialIpBase_mainImg = findViewById(R.id.img_specialIpBase_mainImg);
        tv_specialIpBase_title = findViewById(R.id.tv_specialIpBase_title);
        tv_specialIpBase_content = findViewById(R.id.tv_specialIpBase_content);
        tv_specialIpBase_close = findViewById(R.id.tv_specialIpBase_close);

    }

    @Override
    protected void initData() {

        // Logs the whole IP as JSON before the null check, so a missing IP is logged too.
        LogManager.d("redrawBaseInfo()\n" + JSON.toJSONString(IP));

        if (IP != null) {
            // Only ids above zero fill the views; zero or a negative id leaves the layout's
            // default text and image.
            if (IP.getIpId() > 0) {
                tv_specialIpBase_title.setText(IP.getIpName());
                tv_specialIpBase_content.setText(IP.getContent());

                // The logo is loaded only when StringUtil.isLegalLink accepts it; the same empty
                // drawable is used while loading and on error.
                if (StringUtil.isLegalLink(IP.getLogoImg()))
                    Glide.with(this)
                            .load(IP.getLogoImg())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(img_specialIpBase_mainImg);
            }
        }

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        img_specialIpBase_goBack.setOnClickListener(this);
        tv_specialIpBase_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Compares view references, so both buttons lead to the same finish().
        if (v == img_specialIpBase_goBack || v == tv_specialIpBase_close) {
            finish();
        }
    }




}
