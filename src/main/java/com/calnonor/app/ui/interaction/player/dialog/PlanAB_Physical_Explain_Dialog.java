/*
 * A title-less dialog with a single button. setNeutralButton stores a click handler, and show
 * attaches it to the button each time the dialog appears. A tap runs the stored handler, if there
 * is one, and then always closes the dialog, so callers do not need to dismiss it themselves.
 */
package com.calnonor.app.ui.interaction.player.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;

public class PlanAB_Physical_Explain_Dialog extends Dialog {

    private AppCompatImageView tvNeutralButton;
    private View.OnClickListener mNeutralButtonClickListener;
    private final ButtonType mDefaultButtonType = ButtonType.Positive;
    public PlanAB_Physical_Explain_Dialog(Context context) {
        super(context);
        // The layout is loaded here, so tvNeutralButton exists before show attaches its handler.
        initDialog();
    }

    public PlanAB_Physical_Explain_Dialog setNeutralButton(String text, View.OnClickListener mClickListener) {
        mNeutralButtonClickListener = mClickListener;
        return this;
    }

    public enum ButtonType {Positive, Neutral, Negative}

    public void initDialog(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_planb_physical);
        tvNeutralButton = findViewById(R.id.tvNeutralButton);
    }

    @Override
    public void show() {
        // The stored handler is read when the tap happens, so one set after show still runs.
        tvNeutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mNeutralButtonClickListener != null){
                    mNeutralButtonClickListener.onClick(view);
                }
                dismiss();
            }
        });
        super.show();
    }

}
