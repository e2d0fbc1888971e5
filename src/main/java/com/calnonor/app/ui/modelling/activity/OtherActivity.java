/*
 * A full-screen image viewer that takes an image URL and a display mode from the launch parcel,
 * loads the URL with Glide into its one image view, and closes when the image is tapped. Mode 6
 * crops the image to fill the view; any other value fits the whole image inside it.
 */
package com.calnonor.app.ui.modelling.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.StringUtil;

public class OtherActivity extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView imageView2;
    private String url;
/**
 * Comes from getReedit. Only the value 6 changes the scale type.
 */
private int DrawType;
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData!=null){
            url = baseIntent_carryData.getGroupMessageList();
            DrawType = baseIntent_carryData.getReedit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_other_img;
    }

    @Override
    protected void initView() {
        // The full-screen window flag hides the status bar while the image is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageView2 = (AppCompatImageView)findViewById(R.id.imageView2);

    }

    @Override
    protected void initData() {
        if(DrawType == 6){
            imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else {
            imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // A blank or null URL skips the load, so the view keeps its layout content.
        if(StringUtil.isNotBlank(url)){
            Glide.with(this).load(url).placeholder(R.drawable.item_empty_ffffff).error(R.drawable.item_empty_ffffff).into(imageView2);
        }
    }

    @Override
    protected void initListener() {
        imageView2.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.imageView2){
            finish();
        }
    }
}
