/*
 * Shows an explanation dialog with no title bar. Its content image and button image are chosen by
 * sex code: 10 uses the man images, 20 uses the women images, and any other code keeps the
 * layout's defaults. The button's click handler is attached in show, so the listener from
 * setNeutralButton only has to be set before show. On a click, the handler runs the stored
 * listener, if any, and then dismisses the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;

public class Modelling_Home_Explain_Dialog extends Dialog {
    private AppCompatImageView tvNeutralButton, dialog_img_content;
    private View.OnClickListener mNeutralButtonClickListener;
    private final ButtonType mDefaultButtonType = ButtonType.Positive;
    public Modelling_Home_Explain_Dialog(Context context, int sex) {
        super(context);
        initDialog(sex);
    }
    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Modelling_Home_Explain_Dialog setNeutralButton(String text, View.OnClickListener listener) {
        mNeutralButtonClickListener = listener;
        return this;
    }
    /**
     * Called from the constructor. The window feature is requested before setContentView because
     * Android requires that order.
     */
    public void initDialog(int sex) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_modelling_home_explain);
        tvNeutralButton = (AppCompatImageView) findViewById(R.id.tvNeutralButton);
        dialog_img_content = (AppCompatImageView) findViewById(R.id.dialog_img_content);
        if (sex == 10) {    //男
            dialog_img_content.setImageResource(R.drawable.modelling_home_stamina_explain_man_content);
            tvNeutralButton.setImageResource(R.drawable.zhaohuan_button_dialog_tili);
        } else if (sex == 20) {
            dialog_img_content.setImageResource(R.drawable.modelling_home_stamina_explain_women_content);
            tvNeutralButton.setImageResource(R.drawable.zhaohuan_button_dialog_women_tili);
        }
    }

    @Override
    public void show() {
        // Attached here rather than in initDialog so that a listener set after construction is
        // used. Each show attaches a fresh handler.
        tvNeutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNeutralButtonClickListener != null) {
                    mNeutralButtonClickListener.onClick(v);
                }
                dismiss();
            }
        });
        super.show();
    }

    public enum ButtonType {
        Positive, //正向回调
        Neutral,  //侧向回调
        Negative  //反向回调
    }


}
