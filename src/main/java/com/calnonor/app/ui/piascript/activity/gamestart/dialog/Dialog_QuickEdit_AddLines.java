/*
 * Bottom-sheet style dialog for typing a line of text, prefilled with the given word, with a live
 * character counter. When the add button is tapped the callback receives the typed text, and when
 * the back icon is tapped it receives a dismiss notice; in both cases the dialog then closes
 * itself. The callback has to be set with setSelectedCallback before the user taps, or the taps
 * only close the dialog.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_QuickEdit_AddLines extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * Initial text. When it is blank, the edit field and the counter keep their layout defaults.
     */
    private final String word;
    private OnSelectCompletedCallback callback;
    private AppCompatImageView dialog_img_back;
    private AppCompatEditText edit_add_lines;
    private AppCompatTextView dialog_tv_add_Video, dialog_tv_contentNumber;

    public interface OnSelectCompletedCallback {
        void onDismiss();

        void onAddVideo(String message);
    }


    public Dialog_QuickEdit_AddLines(Context context, String word) {
        super(context, R.style.dialog_Translucent);
        this.word = word;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_quickedit_addlines, null);
        setContentView(view);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The window takes the full screen width and 60% of the screen height, e.g. a 1080 x 2340
        // display gives a 1080 x 1404 window.
        double x = 1;
        lp.width = (int) (dm.widthPixels * x);
        double y = 0.6;
        lp.height = (int) (dm.heightPixels * y);
        win.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = (AppCompatImageView) findViewById(R.id.dialog_img_back);
        edit_add_lines = (AppCompatEditText) findViewById(R.id.edit_add_lines);
        dialog_tv_add_Video = (AppCompatTextView) findViewById(R.id.dialog_tv_add_Video);
        dialog_tv_contentNumber = (AppCompatTextView) findViewById(R.id.dialog_tv_contentNumber);
        if (StringUtil.isNotBlank(word)){
            edit_add_lines.setText(word);
            // The counter shows the current length over 32, e.g. a 5-character word shows 5/32;
            // the text itself is not cut to 32 characters here.
            dialog_tv_contentNumber.setText(edit_add_lines.length() + "/32");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_img_back.setOnClickListener(this);
        dialog_tv_add_Video.setOnClickListener(this);

        edit_add_lines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range, so pasting and deleting
                // update the count the same way typing does.
                String message = edit_add_lines.getText().toString();
                dialog_tv_contentNumber.setText(message.length() + "/32");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_img_back:
                // In both branches the callback runs before dismiss(), and the dialog closes even
                // when no callback is set.
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
                break;
            case R.id.dialog_tv_add_Video:
                if (callback != null) {
                    // Passes the text exactly as typed, which may be empty or blank; no length or
                    // blank check is made here.
                    callback.onAddVideo(edit_add_lines.getText().toString());
                }
                dismiss();
                break;
        }
    }

    public Dialog_QuickEdit_AddLines setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
