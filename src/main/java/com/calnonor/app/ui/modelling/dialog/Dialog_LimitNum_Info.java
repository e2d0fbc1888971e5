/*
 * Shows a centred modal with the user's role card count and two buttons, then reports which button
 * was tapped to the caller's listener before closing. setContentLayout inflates and sizes the
 * window, and initView binds the text views and puts a fixed prompt in the content view. initData
 * fills in the count and enables the yellow button only when at least one card exists, and
 * initListener wires both buttons to onClick. initData and initListener read the fields bound in
 * initView, so initView must run before either of them.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarRoleLimitNumInfoResponse;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_LimitNum_Info extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private final AvatarRoleLimitNumInfoResponse avatarRoleLimitNumInfoResponse;

    private AppCompatTextView dialog_tv_total;
    private AppCompatTextView dialog_tv_use_yellow;
    private AppCompatTextView dialog_tv_use_blue;
    private AppCompatTextView dialg_tv_content;


    /**
     * May be null, and onClick then only dismisses. The boolean it returns is ignored.
     */
    private final OnItemSelectedListener selectedListener;

    public interface OnItemSelectedListener {
        boolean onItemSelected(int type);
    }

    public Dialog_LimitNum_Info(Context context, AvatarRoleLimitNumInfoResponse response,
                                OnItemSelectedListener selectedListener) {

        super(context, R.style.dialogNormalDark);

        this.mCtx = context;
        this.avatarRoleLimitNumInfoResponse = response;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {

        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_limit_num_info, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The width is 90% of the screen width, truncated: a 1080 px wide screen gives 972 px. The
        // height stays as the layout sets it.
        lp.width = (int) (dm.widthPixels * 0.9);
        // 设置宽为当前屏幕的90%
        window.setAttributes(lp);
        setCancelable(true);

    }

    @Override
    protected void initView() {
        dialog_tv_total = findViewById(R.id.dialog_tv_total);
        dialog_tv_use_yellow = findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue = findViewById(R.id.dialog_tv_use_blue);
        dialg_tv_content = findViewById(R.id.dialg_tv_content);
        dialg_tv_content.setText("VC形象位不够啦，请使用1张VC形象卡解锁");
    }

    @Override
    protected void initData() {
        if (avatarRoleLimitNumInfoResponse != null) {
            // Appending an empty string turns the count into text, because setText with a bare int
            // would look it up as a string resource id.
            dialog_tv_total.setText(avatarRoleLimitNumInfoResponse.getRoleCardNum() + "");

            // With zero or negative cards the button is disabled and greyed, so onClick does not
            // get case 1 from it. A null response skips all of this and leaves the layout's own
            // text and button state.
            if (avatarRoleLimitNumInfoResponse.getRoleCardNum() > 0) {
                dialog_tv_use_yellow.setEnabled(true);
                dialog_tv_use_yellow.setBackgroundResource(R.drawable.draw_cancel_bg);
            } else {
                dialog_tv_use_yellow.setEnabled(false);
                dialog_tv_use_yellow.setBackgroundResource(R.drawable.draw_cancel_grey_bg);
            }
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping yellow reports 1 and tapping blue reports 2. Both close the dialog whether
            // or not a listener is set.
            case R.id.dialog_tv_use_yellow://去使用
                if (selectedListener != null) {
                    selectedListener.onItemSelected(1);
                }
                dismiss();
                break;
            case R.id.dialog_tv_use_blue://获取解锁卡
                if (selectedListener != null) {
                    selectedListener.onItemSelected(2);
                }
                dismiss();
                break;

        }
    }
}
