/*
 * Shows a banner image in a cancelable pop-up and reports when the user taps it. The banner passed
 * in drives initData, which loads its image into the cover view with Glide and records its id in
 * shared preferences. A tap on the cover calls the optional listener and closes the dialog, while
 * the close icon only closes it. initData writes into a view found by initView, so initView has to
 * run first.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Home_Advertisement extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private Context                   mCtx;
    private Entity_Mall_Banner        entityMallBanner;
    private OnItemSelectedListener    selectedListener;
    private AppCompatImageView        img_dialog_advertisementCover;
    private AppCompatImageView        img_dialog_advertisementClose;
    public Dialog_Home_Advertisement(Context context, Entity_Mall_Banner entityMallBanner,OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx=context;
        this.entityMallBanner = entityMallBanner;
        this.selectedListener = onItemSelectedListener;

    }

    @Override
    protected void initData() {
        // A null banner leaves the cover empty and stores nothing.
        if (entityMallBanner != null) {
            //填充图片
            if(StringUtil.isNotBlank(entityMallBanner.getBannerImg()))Glide.with(mCtx).load(entityMallBanner.getBannerImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_dialog_advertisementCover);
            // This is stored every time a non-null banner is shown, overwriting any earlier value
            // under the same key. It runs even when the image URL is blank and no image was
            // loaded.
            SharedPreferenceUtil.putLong("BizBannerId",entityMallBanner.getBizBannerId());
        }
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_home_advertisement, null);
        setContentView(view);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width is 60% of the screen and height is the full screen height, so a 1080 x 2340 px
        // display gives 648 x 2340 px.
        wl.width = (int) (dm.widthPixels * 0.6);
        wl.height = (int) (dm.heightPixels * 1.0);
        window.setAttributes(wl);
        // A back press closes the dialog without calling the listener.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        img_dialog_advertisementCover=findViewById(R.id.img_dialog_advertisementCover);
        img_dialog_advertisementClose=findViewById(R.id.img_dialog_advertisementClose);
    }
    @Override
    protected void initListener() {
        img_dialog_advertisementCover.setOnClickListener(this);
        img_dialog_advertisementClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_dialog_advertisementClose:
                dismiss();
                break;
            case R.id.img_dialog_advertisementCover:
                // The boolean returned by the listener is ignored; the dialog closes either way.
                if(selectedListener!=null)selectedListener.onItemSelected();
                dismiss();
                break;

        }

    }

    public interface OnItemSelectedListener{
        boolean onItemSelected();
    }

}
