/*
 * Offers two screen-mode images and a checkbox in a centered dialog that is 90% of the screen
 * width. Tapping the compatible image reports type 1 and the standard image reports type 2, each
 * together with the current loginClick flag, and then the dialog closes. The checkbox feeds
 * loginClick through onCheckedChanged, and the constructor's msg value decides whether the
 * checkbox is shown at all.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

public class Dialog_ScreenMode extends Base_Dialog implements ParamWarehouse, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final Context mCtx;
    private AppCompatImageView dialog_img_compatible_mode;
    private AppCompatImageView dialog_img_standard_mode;
    private CheckBox check_panel;
    private final OnItemSelectedListener selectedListener;
    private final List<Entity_Mall_Banner> bannerList = new ArrayList<>();
    /**
     * A value of 2 hides the checkbox; any other value shows it.
     */
    private int msg;
    /**
     * Starts true and changes only when the checkbox fires a change. Until then, both mode taps
     * report true whatever the box shows, and with msg 2 the hidden box keeps it true.
     */
    private boolean loginClick = true;

    public interface OnItemSelectedListener {
        boolean onItemSelected(int type, boolean login);
    }

    public Dialog_ScreenMode(@NonNull Context context, int msg, OnItemSelectedListener listener) {
        super(context, R.style.dialogNormalDark);

        mCtx = context;
        this.msg = msg;
        selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_screen_mode, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 0.9);  // 宽度为屏宽的90%
        window.setAttributes(lp);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_compatible_mode = findViewById(R.id.dialog_img_compatible_mode);
        dialog_img_standard_mode = findViewById(R.id.dialog_img_standard_mode);
        check_panel = findViewById(R.id.check_panel);
        // For example, msg 2 gives GONE, and msg 0 or 1 gives VISIBLE.
        if (msg == 2) {
            check_panel.setVisibility(View.GONE);
        } else {
            check_panel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_img_compatible_mode.setOnClickListener(this);
        dialog_img_standard_mode.setOnClickListener(this);
        // Only a change of state fires this listener, not the checkbox's initial state.
        check_panel.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.check_panel:
                // The flag simply mirrors the box, so checking it reports true and unchecking it
                // reports false on the next mode tap.
                if (buttonView.isChecked()) {
                    loginClick = true;
                } else {
                    loginClick = false;
                }

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_img_compatible_mode:
                if (selectedListener != null) {
                    // Type 1 is the compatible-mode image, and type 2 below is the standard-mode
                    // image. The callback runs before dismiss() in both cases.
                    selectedListener.onItemSelected(1, loginClick);
                }
                dismiss();

                break;
            case R.id.dialog_img_standard_mode:
                if (selectedListener != null) {
                    selectedListener.onItemSelected(2, loginClick);
                }
                dismiss();

                break;
        }
    }
}
