/*
 * Shows a bottom dialog with a text field whose title and hint depend on the event type, and
 * passes the typed text to a callback when the save label is tapped.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.List;

public class Dialog_DialogUe_Tuning_Custom extends Base_Dialog implements View.OnClickListener{
    private final Context mCtx;
    private OnSelectCompletedCallback callback;
    private AppCompatTextView tv_dialog_preservation;
    private AppCompatEditText dialog_edit;
    /**
     * 60 and 80 set both the title and the hint; any other value sets only a generic title.
     */
    private final int eventType;
    private AppCompatTextView dialog_tv_title;

    public Dialog_DialogUe_Tuning_Custom(Context context, int eventType) {
        super(context, R.style.dialog_Translucent);
        this.eventType = eventType;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_dialogue_tuning_custom, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        double widthScale = 1;
        // Only the width is set here, to the full screen width, so the window keeps its default
        // height and sits at the bottom.
        params.width = (int) (displayMetrics.widthPixels * widthScale);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.myStyle);
        window.setBackgroundDrawableResource(R.color.transparent);

        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_title = findViewById(R.id.dialog_tv_title);
        tv_dialog_preservation = findViewById(R.id.tv_dialog_preservation);
        dialog_edit = findViewById(R.id.dialog_edit);

        if (eventType == 60){
            dialog_tv_title.setText("采访问题设置");
            dialog_edit.setHint("请输入自定义采访问题");
        }else if (eventType == 80){
            dialog_tv_title.setText("自定义话题");
            dialog_edit.setHint("请输入自定义话题");
        }else {
            dialog_tv_title.setText("自定义对话");

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_dialog_preservation.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.tv_dialog_preservation:
                if (callback != null){
                    // The text is passed exactly as typed and may be empty, since nothing checks
                    // it here.
                    callback.onCenterClick(dialog_edit.getText().toString());
                }
                // Closes the dialog after saving, whether or not a callback was set.
                dismiss();
                break;
        }

    }

    /**
     * Returns this so it can be chained; without a callback, saving just closes the dialog.
     */
    public Dialog_DialogUe_Tuning_Custom setSelectedCallback(OnSelectCompletedCallback selectedCallback) {
        this.callback = selectedCallback;
        return this;
    }

    /**
     * 选择完成后的回调接口
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(int sceneType, long avatarRoleId, List<Long> sceneMemberIds, String spaceTitle, String spaceContent, String voiceUrl, long videoDuration, long shootTimestamp);

        /**
         * Receives the raw contents of the edit field.
         */
        void onCenterClick(String content);

    }


}
