/*
 * Shows a full-screen transparent guide that closes when the user taps the got-it text, taps the
 * root layout, touches outside the content or presses back. setContentLayout looks up both views,
 * so it has to run before initListener attaches handlers to them.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Guide extends Base_Dialog implements View.OnTouchListener {

    private final Context mCtx;
    private TextView guide_got;
    private RelativeLayout rl_dialog;

    public Dialog_Guide(final Context context) {
        super(context, R.style.dialogNormal);
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_guide);
        guide_got = findViewById(R.id.tv_guide_got);
        rl_dialog = findViewById(R.id.rl_dialog);
    }

    @Override
    protected void initView() {
        //点外部取消弹框
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        guide_got.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rl_dialog.setOnTouchListener(this);
        rl_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The ACTION_DOWN branch does nothing, so this listener has no effect beyond passing the
        // event on.
        switch (v.getId()) {
            case R.id.rl_dialog:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the click listener on rl_dialog still
        // gets the tap and dismisses; returning true here would block that click.
        return false;
    }

}
