/*
 * Shows a centred, translucent reminder dialog built entirely from its layout resource. No views
 * are bound, no data is loaded and no clicks are handled in code. Back or a touch outside the
 * dialog cancels it.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Pia_Game_Ending_Remind extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;


    public Dialog_Pia_Game_Ending_Remind(@NonNull Context context) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_ending_remind, null));
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The attributes are written back unchanged, so only the gravity set above changes the
        // window's placement.
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    public interface OnFunctionListener {
        void onTrigger(int type);
    }
}
