/*
 * A plain Dialog with a single image button that runs an optional caller listener and then closes.
 * The constructor sets the content and finds the button, so it exists when show attaches the
 * handler.
 */
package com.calnonor.app.ui.planbfetters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;

public class Dialog_Turn_Brand_No_props extends Dialog {

    private AppCompatImageView tvNeutralButton;

    private View.OnClickListener mNeutralButtonClickListener;
    private final ButtonType mDefaultButtonType = ButtonType.Positive;

    public Dialog_Turn_Brand_No_props(Context context) {
        super(context);
        initDialog();
    }

    /**
     * The listener is read at click time, so it may be set before or after show.
     */
    public Dialog_Turn_Brand_No_props setNeutralButton(String text, View.OnClickListener listener) {

        mNeutralButtonClickListener = listener;
        return this;
    }

    public void initDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_turn_brand_no_props);
        tvNeutralButton = (AppCompatImageView) findViewById(R.id.tvNeutralButton);
    }

    @Override
    public void show() {

        //set up neutral button
        tvNeutralButton.setOnClickListener(new View.OnClickListener() {
            // Attached on every show call, replacing any earlier handler.
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, then the dialog closes even when no listener
                // was set.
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
