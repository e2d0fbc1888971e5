/*
 * Shows a bottom sheet with the details of one backpack prop: its cover image, name, description
 * text and, for type-1 props with stock left, the remaining count. The constructor only stores the
 * context and the prop. Base_Dialog's hooks then size the window (setContentLayout), find the
 * views and fill them from the prop (initView), and wire the cancel text to dismiss
 * (initListener). A null prop is tolerated: the count line is hidden and the other views keep what
 * the layout shows.
 */
package com.calnonor.app.ui.planbfetters.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarBackpackResponse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

/**
 * 道具卡背包
 */
public class Dialog_ProBancpack extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private OnSelectCompletedCallback callback;
    /**
     * May be null; each read in initView checks it first.
     */
    private final AvatarBackpackResponse prop;
    private AppCompatTextView tv_dialog_cancel,tv_prop_dialog_details_name,tv_dialog_prop_number,tv_dialog_turn_details_content;
    private AppCompatImageView img_prop_cover;

    public Dialog_ProBancpack(Context context, AvatarBackpackResponse prop) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.prop= prop;

    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_probackpack, null));
        Window win = this.getWindow();//获取窗口
        win.setGravity(Gravity.BOTTOM);//显示在底部
        WindowManager.LayoutParams params = win.getAttributes();
        //设置窗口宽度为充满全屏
        params.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels *1.0);
        win.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_cancel = (AppCompatTextView) findViewById(R.id.tv_dialog_cancel);
        img_prop_cover = (AppCompatImageView) findViewById(R.id.img_prop_cover);
        tv_prop_dialog_details_name=(AppCompatTextView) findViewById(R.id.tv_prop_dialog_details_name);
        tv_dialog_prop_number=(AppCompatTextView) findViewById(R.id.tv_dialog_prop_number);
        tv_dialog_turn_details_content=(AppCompatTextView) findViewById(R.id.tv_dialog_turn_details_content);


        // The count shows only when all three conditions hold. Type 1 with 3 left shows 剩余数量 3.
        // Type 1 with 0 left, or any other type, hides the line with GONE so it takes no space.
        if (prop!=null&&prop.getPropType()==1&&prop.getPropNum()>0){
            tv_dialog_prop_number.setVisibility(View.VISIBLE);
            tv_dialog_prop_number.setText("剩余数量 "+prop.getPropNum());
        }else {
            tv_dialog_prop_number.setVisibility(View.GONE);
        }

        // A blank URL skips Glide. Otherwise the placeholder shows while loading and the same
        // drawable replaces a failed load.
        if (prop!=null && StringUtil.isNotBlank(prop.getCover())){
            Glide.with(mCtx)
                    .load(prop.getCover())
                    .placeholder(R.drawable.item_empty_radius_6dp)
                    .error(R.drawable.item_empty_radius_6dp)
                    .into(img_prop_cover);
        }
        if (prop!=null){
            tv_prop_dialog_details_name.setText(prop.getPropName());


            // Concatenation converts the detail to text, so a null detail would display as null.
            tv_dialog_turn_details_content.setText(""+prop.getPropDetail());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Uses the view found in initView, so initView must run first.
        tv_dialog_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_cancel) {
            dismiss();
        }
    }

    public Dialog_ProBancpack setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int position);
    }

}
