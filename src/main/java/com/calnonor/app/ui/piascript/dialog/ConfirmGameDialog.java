/*
 * A two-button confirmation dialog. The constructor stores a ClickListenerInterface, onCreate
 * inflates the layout and sizes the window, and either button runs its matching callback and then
 * dismisses.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.calnonor.app.R;

/**
 * @Describe: 确认游戏的Dialog
 */
public class ConfirmGameDialog extends Dialog {

    private Context mContext = null;
    private ClickListenerInterface clickListenerInterface = null;
    private Button customDialog_button_left, customDialog_button_right;

    public interface ClickListenerInterface {
        void doLeftJob();
        void doRightJob();
    }

    /**
     * Uses the transparent dialog style; with a null listener the buttons only dismiss.
     */
    public ConfirmGameDialog(Context context, ClickListenerInterface mListenerInterface) {
        super(context, R.style.dialog_Transparent);
        this.mContext = context;
        clickListenerInterface = mListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with a null root, so layout params declared on its root element
        // are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_game_prompt, null);
        setContentView(view);
        init(view);
        initData();
        initListener();
    }

    public void init(View view) {
        customDialog_button_left = (Button) view.findViewById(R.id.customDialog_button_left);
        customDialog_button_right = (Button) view.findViewById(R.id.customDialog_button_right);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Makes the window 70% of the screen width, e.g. 1080 px gives 756; the height keeps its
        // existing value.
        lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.7); // 宽度
        dialogWindow.setAttributes(lp);
    }

    private void initListener() {
        customDialog_button_right.setOnClickListener(listener);
        customDialog_button_left.setOnClickListener(listener);
    }

    private void initData() {

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Buttons are told apart by view id; the callback runs before dismiss, while the
            // dialog is still showing.
            switch (v.getId()) {
                case R.id.customDialog_button_left:
                    if (clickListenerInterface != null) {
                        clickListenerInterface.doLeftJob();
                    }
                    dismiss();
                    break;
                case R.id.customDialog_button_right:
                    if (clickListenerInterface != null) {
                        clickListenerInterface.doRightJob();
                    }
                    dismiss();
                    break;
            }
        }
    };
}
