/*
 * Shows a full-screen card with a transparent background for flipping a role's card. It shows the
 * role image, the remaining prop count, a coverage progress bar with its percentage, and a low,
 * medium or high richness rating taken from a video count. All inputs arrive through the
 * constructor and are only read. initView finds the views and applies a custom font, initData
 * fills them, and initListener wires two clicks. Tapping the flip text reports onTrigger(0) and
 * leaves the dialog open, so the caller decides when to close it; tapping the background dismisses
 * it.
 */
package com.calnonor.app.ui.planbfetters.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MaxRolesolderValue;
import com.calnonor.app.datamodel.Entity_Prop_Role_Details;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

/**
 * 翻牌子弹框
 */
public class Dialog_Turn_Brand extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private OnFunctionListener functionListener = null;
    private final Entity_Prop_Role_Details propDetails;
    /**
     * Shown as given in the remaining-count line, with no range check.
     */
    private final int propNum;
    private final Entity_MaxRolesolderValue role;

    private ProgressBar pb_studied_progress;
    private LinearLayout ll_dialog_bg;
    private AppCompatImageView img_richnes1,img_richnes2,img_richnes3,img_turn_cover;
    private AppCompatTextView tv_dialog_turn_brand,tv_percentage,tv_prop_surplus_number,tv_richness;

    /**
     * role and details may be null, and their views then keep the layout's defaults. A null
     * functionListener makes the flip tap do nothing.
     */
    public Dialog_Turn_Brand(Context context,int propNum, Entity_Prop_Role_Details details, Entity_MaxRolesolderValue role, OnFunctionListener functionListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.propNum = propNum;
        this.propDetails= details;
        this.role = role;
        this.functionListener= functionListener;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_turn_rand, null));
        // A transparent window background lets the layout draw the whole visible backdrop.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window win = this.getWindow();//获取窗口
        win.setGravity(Gravity.CENTER);//居中显示
        WindowManager.LayoutParams params = win.getAttributes();
        //设置窗口宽度为充满全屏
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();//长,宽
        //窗口高度为充满全屏
        params.height = dm.heightPixels;
        // Height and width both equal the display size, so the window covers the full screen.
        params.width = dm.widthPixels;
        win.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        tv_dialog_turn_brand = (AppCompatTextView) findViewById(R.id.tv_dialog_turn_brand);
        tv_percentage = (AppCompatTextView) findViewById(R.id.tv_percentage);
        tv_prop_surplus_number = (AppCompatTextView) findViewById(R.id.tv_prop_surplus_number);
        tv_richness = (AppCompatTextView) findViewById(R.id.tv_richness);

        pb_studied_progress = (ProgressBar) findViewById(R.id.pb_studied_progress);
        ll_dialog_bg = (LinearLayout) findViewById(R.id.ll_dialog_bg);
        img_richnes1 = (AppCompatImageView) findViewById(R.id.img_richnes1);
        img_richnes2 = (AppCompatImageView) findViewById(R.id.img_richnes2);
        img_richnes3 = (AppCompatImageView) findViewById(R.id.img_richnes3);
        img_turn_cover = (AppCompatImageView) findViewById(R.id.img_turn_cover);
        // Reads the font from assets each time the views are built; the percentage and richness
        // labels share it.
        Typeface mTypefaceDefault = Typeface.createFromAsset(getContext().getAssets(), "fonts/vcoser_level.ttf");
        tv_percentage.setTypeface(mTypefaceDefault);
        tv_richness.setTypeface(mTypefaceDefault);
    }

    @Override
    protected void initData() {
        if (role!=null&& StringUtil.isNotBlank(role.getImageUrl())){
            Glide.with(mCtx)
                    .load(role.getImageUrl())
                    .placeholder(R.drawable.img_planb_jiban_role_blank)
                    .error(R.drawable.img_planb_jiban_role_blank)
                    .into(img_turn_cover);
        }
        tv_prop_surplus_number.setText("剩余数量 "+propNum);
        if (propDetails!=null){
            // coverRatio is a string that must hold a whole number. "42" gives progress 42 and the
            // label 42%, while a value such as "42.5" or a null makes parseInt throw
            // NumberFormatException.
            pb_studied_progress.setProgress(Integer.parseInt(propDetails.getCoverRatio()));
            tv_percentage.setText(propDetails.getCoverRatio()+"%");
            // Buckets by video count, with 50 and 100 falling in the lower bucket. 30 gives one
            // icon and 低, 75 gives two icons and 中, and 150 gives three icons and 高.
            if (propDetails.getVideoNum()<=50){
                img_richnes1.setVisibility(View.VISIBLE);
                img_richnes2.setVisibility(View.GONE);
                img_richnes3.setVisibility(View.GONE);
                tv_richness.setText("低");
            }else if (propDetails.getVideoNum()<=100){
                img_richnes1.setVisibility(View.VISIBLE);
                img_richnes2.setVisibility(View.VISIBLE);
                img_richnes3.setVisibility(View.GONE);
                tv_richness.setText("中");
            }else if (propDetails.getVideoNum()>100){
                img_richnes1.setVisibility(View.VISIBLE);
                img_richnes2.setVisibility(View.VISIBLE);
                img_richnes3.setVisibility(View.VISIBLE);
                tv_richness.setText("高");
            }
        }
    }

    @Override
    protected void initListener() {
        // Both views come from initView, which must have run first.
        tv_dialog_turn_brand.setOnClickListener(this);
        ll_dialog_bg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_dialog_turn_brand:
                // The position passed is the literal 0, and the dialog is not closed here.
                if (functionListener!=null)functionListener.onTrigger(0);
                break;
            case R.id.ll_dialog_bg:
                dismiss();
                break;
            default:
                break;
        }
    }
    // 自定义的点击事件回调函数
    public interface OnFunctionListener {
        // 翻牌
        void onTrigger(int position);

    }




}
