/*
 * Asks the user to confirm flipping a role's card, showing the role image and a sentence with the
 * role's name. One button only closes the dialog; the other closes it and then reports
 * onCompleted. dismiss is overridden so the callback hears onDismiss on every close, whether from
 * a button, a cancel or code. On the continue path the callback therefore gets onDismiss first,
 * then onCompleted.
 */
package com.calnonor.app.ui.planbfetters.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MaxRolesolderValue;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

/**
 * 翻牌封面
 */
public class Dialog_Turn_Brand_Cover extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * Must be non-null, because initData reads its name and image URL without a check.
     */
    private final Entity_MaxRolesolderValue role;
    /**
     * Set by the constructor and replaceable through setSelectedCallback; null turns off both
     * notifications.
     */
    private OnSelectCompletedCallback callback;
    private AppCompatTextView tvNeutralButton,tv_content;
    private AppCompatImageView tv_continue_turn,img_role;

    public Dialog_Turn_Brand_Cover(Context context, Entity_MaxRolesolderValue role, OnSelectCompletedCallback callback) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.mCtx = context;
        this.role =role;
        this.callback = callback;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_turn_brand_cover, null));
        Window win = this.getWindow();//获取窗口
        win.setGravity(Gravity.CENTER);//居中显示
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tvNeutralButton = (AppCompatTextView) findViewById(R.id.tvNeutralButton);
        tv_continue_turn = (AppCompatImageView) findViewById(R.id.tv_continue_turn);
        tv_content = (AppCompatTextView) findViewById(R.id.tv_content);
        img_role = (AppCompatImageView) findViewById(R.id.img_role);
    }

    @Override
    protected void initData() {
        tv_content.setText("你正在翻"+role.getRoleName()+"的牌子，继续翻牌子将会更换专属侍者哦～");
        // A blank URL skips Glide and leaves the layout's image; the placeholder covers loading
        // and failure.
        if (StringUtil.isNotBlank(role.getImageUrl())){
            Glide.with(mCtx)
                    .load(role.getImageUrl())
                    .placeholder(R.drawable.img_planb_jiban_role_blank)
                    .error(R.drawable.img_planb_jiban_role_blank)
                    .into(img_role);
        }
    }

    @Override
    protected void initListener() {
        tvNeutralButton.setOnClickListener(this);
        tv_continue_turn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvNeutralButton:
                dismiss();
                break;
            case R.id.tv_continue_turn:
                // dismiss runs first, so the callback receives onDismiss before onCompleted.
                dismiss();
                if (callback!=null){
                    callback.onCompleted();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // The parent close runs before the callback is notified, on every dismiss call.
        super.dismiss();
        if (callback!=null){
            callback.onDismiss();
        }
    }

    /**
     * Replaces the constructor's callback and returns the dialog for chaining.
     */
    public Dialog_Turn_Brand_Cover setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted();
        void onDismiss();
    }

}
