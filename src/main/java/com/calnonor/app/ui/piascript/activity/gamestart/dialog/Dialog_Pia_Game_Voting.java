/*
 * Shows a centred, non-cancellable notice on a transparent window. The Base_Dialog hooks inflate
 * the layout, find the confirm text and route its clicks to onClick. onClick dismisses the dialog
 * and then reports code 1 to the listener registered through setSelectedCallback.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 已投票、等待其他玩家投票的提示。"知道了"关闭并回调 1。
 */
public class Dialog_Pia_Game_Voting extends Base_Dialog implements View.OnClickListener {
    /**
     * The context passed to the constructor, used to inflate the layout.
     */
    private final Context mCtx;
    private AppCompatTextView tv_voting_confirm;
    private OnFunctionListener listener;

    public Dialog_Pia_Game_Voting(@NonNull Context context) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_voting, null));
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // Both cancel switches are off, so the back key and taps outside do not close it, and the
        // user closes it through the confirm text.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        tv_voting_confirm = findViewById(R.id.tv_voting_confirm);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tv_voting_confirm.setOnClickListener(this);
    }

    /**
     * Returns this so the call can be chained after the constructor. With no listener set, the
     * dialog still closes but reports nothing.
     */
    public Dialog_Pia_Game_Voting setSelectedCallback(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_voting_confirm) {
            // dismiss runs before the callback, so the listener sees the dialog already closing.
            dismiss();
            if (listener != null) {
                listener.onTrigger(1);
            }
        }
    }

    public interface OnFunctionListener {
        void onTrigger(int functionCode);
    }
}
