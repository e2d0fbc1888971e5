/*
 * Shows a centered privacy consent dialog that cannot be cancelled. The constructor supplies the
 * text for its decline button. Both link texts open a page through Unified_WebView_Util. Decline
 * reports (0, -1, null) to the listener and closes. onCheckedChanged copies the checkbox state
 * into loginClick. Agree then either saves the consent flag, reports (0, 1, null) and closes, or
 * shows the tip layout when the box is not ticked.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

public class Dialog_PrivacyNotify extends Base_Dialog implements ParamWarehouse, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final Context mCtx;
    /**
     * Holds the constructor argument rightData. initView shows it as the decline button text.
     */
    private final String leftContent;
    private final OnItemSelectedListener selectedListener;

    private AppCompatTextView tv_dialogPriNotify_giveUp;
    private AppCompatTextView tv_dialogPriNotify_agree;
    private AppCompatTextView tv_dialogPriNotify_agreement;
    private AppCompatTextView tv_dialogPriNotify_statement;
    private CheckBox login_check_box;
    private RelativeLayout login_rl_tips;
    /**
     * Mirrors the checkbox. It starts false, so tapping agree before any tick shows the tip
     * instead of closing.
     */
    private boolean loginClick=false;

    public Dialog_PrivacyNotify(@NonNull Context context, String rightData, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.leftContent = rightData;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_privacy_notify, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 80% of the screen width, truncated to int. For example, 1080 px gives 864
        // px.
        layoutParams.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.8);
        // A dim of 0.3 darkens the screen behind the dialog lightly.
        layoutParams.dimAmount = 0.3f;
        window.setAttributes(layoutParams);
        // The back key cannot close it. The user must choose decline or agree.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialogPriNotify_agreement = findViewById(R.id.tv_dialogPriNotify_agreement);
        tv_dialogPriNotify_statement = findViewById(R.id.tv_dialogPriNotify_statement);
        tv_dialogPriNotify_giveUp = findViewById(R.id.tv_dialogPriNotify_giveUp);
        tv_dialogPriNotify_agree = findViewById(R.id.tv_dialogPriNotify_agree);

        // The text is set here because the view exists only after findViewById.
        tv_dialogPriNotify_giveUp.setText(leftContent);
        login_check_box = findViewById(R.id.login_check_box);
        login_rl_tips = findViewById(R.id.login_rl_tips);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Every view registered here comes from initView, so initView must run first.
        tv_dialogPriNotify_agreement.setOnClickListener(this);
        tv_dialogPriNotify_statement.setOnClickListener(this);
        tv_dialogPriNotify_giveUp.setOnClickListener(this);
        tv_dialogPriNotify_agree.setOnClickListener(this);
        login_check_box.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checkbox is registered with this listener, so this is the only case.
        switch (buttonView.getId()){
            case R.id.login_check_box:
                loginClick =buttonView.isChecked();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialogPriNotify_agreement: //用户协议
                new Unified_WebView_Util(mCtx).loadWapUrl("《用户服务协议》", "http://info.app-host.example/no1.html");
                break;
            case R.id.tv_dialogPriNotify_statement: //隐私说明
                new Unified_WebView_Util(mCtx).loadWapUrl("《隐私声明》", "http://info.app-host.example/newfile525.html");
                break;
            case R.id.tv_dialogPriNotify_giveUp: //不同意并退出
                // Works with a null listener. The dialog closes either way, and nothing is saved.
                if (this.selectedListener != null) selectedListener.onItemSelected(0, -1, null);
                dismiss();
                break;
            case R.id.tv_dialogPriNotify_agree: //同意并继续
                // Agree needs the checkbox to be ticked first. Otherwise the dialog stays open.
                if (loginClick){
                    if (this.selectedListener != null) {
                        // The flag is saved only when a listener exists. With no listener the
                        // dialog still closes but saves nothing.
                        SharedPreferenceUtil.putBoolean("PrivacyNotify", true);
                        selectedListener.onItemSelected(0, 1, null);
                    }
                    dismiss();
                }else {
                    // Showing the tip leaves the dialog open so the user can tick the box and tap
                    // agree again.
                    login_rl_tips.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
