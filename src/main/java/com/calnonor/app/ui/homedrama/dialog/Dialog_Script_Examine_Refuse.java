/*
 * Shows a centred, untitled dialog at 90% of the screen width where the user types a refusal
 * reason. The dialog cannot be cancelled, so it closes only through its button once text is
 * entered, and the text goes to the registered callback's onAddAddLines before dismissal.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Script_Examine_Refuse extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatImageView dialog_img_release_click;
    private AppCompatEditText dialog_inputEdit;

    public Dialog_Script_Examine_Refuse(Context context) {
        super(context,  R.style.input_game_Dialog);
        this.mCtx = context;
    }

    //设置对话框大小
    @Override
    protected void setContentLayout() {
        // Must come before setContentView, as Android requires window features to be requested
        // before content is set.
        requestWindowFeature( Window.FEATURE_NO_TITLE  ) ;
        View view =  LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_examine_refuse,null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // The cast truncates: for example, 1079 px times 0.9 gives 971.1, so the width becomes
        // 971.
        lp.width = (int) (d.widthPixels * 0.9); //宽高可设置具体大小
        window.setAttributes(lp);
        // The back key and taps outside the dialog don't close it, leaving the button as the only
        // exit.
        setCancelable(false);
    }



    @Override
    protected void initView() {
        dialog_img_release_click =  findViewById(R.id.dialog_img_release_click);
        dialog_inputEdit = findViewById(R.id.dialog_inputEdit);
    }



    @Override
    public void dismiss() {
        // Only delegates to the base dismiss.
        super.dismiss();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_img_release_click.setOnClickListener(this);
    }


    /**
     * 设置回调
     */
    private OnSelectCompletedCallback callback;

    public Dialog_Script_Examine_Refuse setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
    public interface OnSelectCompletedCallback {
        void onAddAddLines(String content);

    }

    @Override
    public void onClick(View v) {
        // Text that StringUtil.isNotBlank accepts is passed on unchanged, and the dialog closes
        // even if no callback is set. Any other input shows a toast and keeps the dialog open.
        if (v.getId() == R.id.dialog_img_release_click) {//拒绝原因
            if (StringUtil.isNotBlank(dialog_inputEdit.getText().toString())) {
                if (callback != null) {
                    callback.onAddAddLines(dialog_inputEdit.getText().toString());
                }
                dismiss();
            } else {
                ToastUtil.toastLongMessage("请输入拒绝鲤鱼");
            }
        }
    }



}
