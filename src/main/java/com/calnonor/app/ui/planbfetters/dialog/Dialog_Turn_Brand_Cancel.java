/*
 * A plain Dialog with two buttons: one runs an optional caller listener and then closes, the other
 * only closes. The constructor sets the content and finds the views, so they exist before show
 * attaches both click handlers and displays the dialog.
 */
package com.calnonor.app.ui.planbfetters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;

public class Dialog_Turn_Brand_Cancel extends Dialog {

    private AppCompatTextView tvNeutralButton, tv_continue_turn ;

    private View.OnClickListener mNeutralButtonClickListener;
    private final ButtonType mDefaultButtonType = ButtonType.Positive;

    public Dialog_Turn_Brand_Cancel(Context context) {
        super(context);
        initDialog();
    }

    /**
     * The listener is read when the button is clicked, so setting it any time before the tap takes
     * effect.
     */
    public Dialog_Turn_Brand_Cancel setNeutralButton(String text, View.OnClickListener listener) {

        mNeutralButtonClickListener = listener;
        return this;
    }

    public void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_turn);
        tvNeutralButton = (AppCompatTextView) findViewById(R.id.tvNeutralButton);
        tv_continue_turn = (AppCompatTextView) findViewById(R.id.tv_continue_turn);
    }

    @Override
    public void show() {

        // Handlers are set on every show call and replace earlier ones, so repeated shows do not
        // stack listeners.
        tv_continue_turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        //set up neutral button
        tvNeutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before the dialog closes; with no listener the button
                // still closes it.
                if (mNeutralButtonClickListener != null) {
                    mNeutralButtonClickListener.onClick(v);
                }
                dismiss();
            }
        });

        //show dialog
        super.show();
    }

    public enum ButtonType {Positive, Neutral, Negative}


}
