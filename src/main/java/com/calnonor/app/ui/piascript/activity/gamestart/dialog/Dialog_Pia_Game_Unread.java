/*
 * Centered, cancelable two-button dialog whose text depends on type. Either button closes it and
 * then reports a code to the listener set through setSelectedCallback. initData and initListener
 * use views bound in initView, so they rely on it having run first. Closing by back or an outside
 * tap reports nothing.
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
 * 还有未看的片段时的提醒。"去看看"回调 0；另一个按钮在 type 1（推进剧情）时回调 1，
 * 在 type 2（开始录制）时回调 2。
 */
public class Dialog_Pia_Game_Unread extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final int type;
    private AppCompatTextView tv_unread_content, tv_unread_look, tv_unread_continue;
    private OnFunctionListener listener;

    public Dialog_Pia_Game_Unread(@NonNull Context context, int type) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.type = type;
    }

    @Override
    protected void setContentLayout() {
        // This must come before setContentView, because Android rejects a window feature request
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_unread, null));
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        tv_unread_content = findViewById(R.id.tv_unread_content);
        tv_unread_look = findViewById(R.id.tv_unread_look);
        tv_unread_continue = findViewById(R.id.tv_unread_continue);
    }

    @Override
    protected void initData() {
        // Any type other than 2 gets the texts for advancing the story.
        if (type == 2) {
            tv_unread_content.setText("还有队友的片段没有看哦，先去看看吗？");
            tv_unread_continue.setText("继续录制");
        } else {
            tv_unread_content.setText("还有片段没有看哦，确定要推进剧情吗？");
            tv_unread_continue.setText("继续推进");
        }
        tv_unread_look.setText("去看看");
    }

    @Override
    protected void initListener() {
        tv_unread_look.setOnClickListener(this);
        tv_unread_continue.setOnClickListener(this);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_Pia_Game_Unread setSelectedCallback(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The second button reports type unchanged, so type 3 would show the advancing texts but
        // report 3.
        int code = v.getId() == R.id.tv_unread_look ? 0 : type;
        // The dialog is dismissed before the listener runs, so a listener that opens another
        // dialog finds this one already closed.
        dismiss();
        if (listener != null) {
            listener.onTrigger(code);
        }
    }

    public interface OnFunctionListener {
        void onTrigger(int functionCode);
    }
}
