/*
 * Shows a bottom sheet, full display width and 70% of its height. Several entries each report a
 * fixed index to the registered callback, and a text field's number is sent through onCenterClick.
 * The text watcher keeps tempInput equal to the field's current text, and the join button parses
 * that copy. In the shown handlers only the cancel button dismisses the dialog; the other entries
 * leave it open and do nothing when no callback is set.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Home_Move extends Base_Dialog implements View.OnClickListener {

    private RelativeLayout btn_dialog_cancel;
    private LinearLayout img_make_animation, ll_download_animation, ll_novice_course;

    private final Context mCtx;

    private String tempInput;
    private AppCompatTextView tv_dialog_live_join, tv_dialog_live;
    private AppCompatEditText et_dialog_live;
    private RelativeLayout rl_background;


    public Dialog_Home_Move(Context context) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
    }


    @Override
    protected void setContentLayout() {
        View rootView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_home_move, null);
        setContentView(rootView);

        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Sizes are truncated to whole pixels; a 1080 by 2340 display gives a window 1080 wide and
        // 1638 tall.
        p.width = (int) (dm.widthPixels * 1.0);
        p.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(p);

        window.setWindowAnimations(R.style.myStyle);

        setCancelable(true);
    }


    @Override
    protected void initView() {

        rl_background = findViewById(R.id.rl_background);
        btn_dialog_cancel = findViewById(R.id.btn_dialog_cancel);
        ll_novice_course = findViewById(R.id.ll_novice_course);
        ll_download_animation = findViewById(R.id.ll_download_animation);
        img_make_animation = findViewById(R.id.img_make_animation);
        tv_dialog_live = findViewById(R.id.tv_dialog_live);
        tv_dialog_live_join = findViewById(R.id.tv_dialog_live_join);
        et_dialog_live = findViewById(R.id.et_dialog_live);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        ll_novice_course.setOnClickListener(this);
        ll_download_animation.setOnClickListener(this);

        btn_dialog_cancel.setOnClickListener(this);
        img_make_animation.setOnClickListener(this);
        tv_dialog_live.setOnClickListener(this);
        tv_dialog_live_join.setOnClickListener(this);

        et_dialog_live.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field on every change, so tempInput holds the latest full text; it
                // stays null until the user first types.
                tempInput = et_dialog_live.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_cancel:
                dismiss();
                break;
            // Indexes follow the tapped view: 1 novice course, 2 download animation, 3 make
            // animation, 4 live; what each means is left to the callback.
            case R.id.ll_novice_course:
                if (callback != null)
                    callback.onCompleted(1);
                break;
            case R.id.ll_download_animation:
                if (callback != null)
                    callback.onCompleted(2);
                break;
            case R.id.img_make_animation:
                if (callback != null)
                    callback.onCompleted(3);
                break;
            case R.id.tv_dialog_live:
                if (callback != null)
                    callback.onCompleted(4);
                break;
            case R.id.tv_dialog_live_join:
                if (callback != null) {
                    // Ignore empty or non-numeric input
                    try {
                        // parseInt throws NumberFormatException for null, blank, non-digit or
                        // out-of-range text. For example, "42" sends 42, while "3000000000"
                        // exceeds the int range and sends nothing. The dialog stays open either
                        // way.
                        callback.onCenterClick(Integer.parseInt(tempInput));
                    } catch (NumberFormatException e) {
                    }
                }
                break;
        }
    }




    /**
     * Set through setSelectedCallback; while it is null, every entry except cancel does nothing
     * when tapped.
     */
    private OnSelectCompletedCallback callback;

    /**
     * Returns this dialog so registering the callback can be chained after construction.
     */
    public Dialog_Home_Move setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        public abstract void onCompleted(int index);

        public abstract void onCenterClick(int index);
    }

}
