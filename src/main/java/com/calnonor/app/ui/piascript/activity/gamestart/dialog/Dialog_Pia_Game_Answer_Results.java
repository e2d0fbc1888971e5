/*
 * Shows a centred dialog that reports the outcome of a game answer or a chosen story route, with a
 * role image, the role name and the option name, and then closes itself. The constructor copies
 * the caller's values and image list, setContentLayout sizes the window, and initView fills the
 * views and schedules the automatic close. A listener registered through setSelectedCallback gets
 * onTrigger(0) just before the dialog dismisses.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Pia_Game_Answer_Results extends Base_Dialog implements View.OnClickListener {

    private AppCompatImageView dialog_img_answer_cover;
    private AppCompatTextView dialog_tv_results;
    private AppCompatTextView dialog_result_content;
    private AppCompatTextView dialog_tv_roleName;

    private final int resultsType;
    private final String optionName;
    private final String roleName;
    private String roleImageUrl;

    /**
     * Holds a separate list, so later adds or removals on the caller's list don't change which
     * image is chosen; a null argument leaves it empty.
     */
    private List<ImageModBean> imageModBeanList = new ArrayList<>();
    private final Context mCtx;

    public Dialog_Pia_Game_Answer_Results(Context context, int resultsType, List<ImageModBean> imageModBeans, String optionName, String roleName) {
        super(context, R.style.dialog_Translucent);
        this.resultsType = resultsType;
        this.optionName = optionName;
        this.roleName = roleName;
        if (imageModBeanList == null) {
            this.imageModBeanList = new ArrayList<>();
        } else {
            imageModBeanList.clear();
        }

        if (imageModBeans != null) imageModBeanList.addAll(imageModBeans);
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_answer_results, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the screen width, truncated to an int: a 1080 px wide display gives 864
        // px. The height keeps the window's existing value.
        lp.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.8);// 宽度
        window.setAttributes(lp);
        // Neither back nor an outside touch closes the dialog, and onClick is empty, so the timed
        // runnable in initView is the only dismissal in this class.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        dialog_img_answer_cover = findViewById(R.id.dialog_img_answer_cover);
        dialog_tv_results = findViewById(R.id.dialog_tv_results);
        dialog_result_content = findViewById(R.id.dialog_result_content);
        dialog_tv_roleName = findViewById(R.id.dialog_tv_roleName);
        // Scans every bean for image type 30. If several match, the last one's URL is used; if
        // none match, roleImageUrl stays null and the default head icon is shown.
        for (int i = 0; i < imageModBeanList.size(); i++) {
            if (imageModBeanList.get(i).getImageType() == 30) {
                roleImageUrl = imageModBeanList.get(i).getImageUrl();
            }
        }
        dialog_result_content.setText(optionName);

        if (StringUtil.isNotBlank(roleImageUrl)) {
            Glide.with(mCtx)
                    .load(roleImageUrl)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(dialog_img_answer_cover);
        } else {
            dialog_img_answer_cover.setImageResource(R.drawable.icon_default_headicon);
        }
        dialog_tv_roleName.setText(roleName);

        // Types 1 and 2 report a right or a wrong answer, and 3 introduces the chosen route shown
        // in dialog_result_content. Any other value leaves the text and colour that the layout
        // defines.
        if (resultsType == 1) {
            dialog_tv_results.setText("回答正确");
            dialog_tv_results.setTextColor(Color.parseColor("#457AE6"));
        } else if (resultsType == 2) {
            dialog_tv_results.setText("回答错误");
            dialog_tv_results.setTextColor(Color.parseColor("#E62E37"));
        } else if (resultsType == 3) {
            dialog_tv_results.setText("选择了剧情路线：");
            dialog_tv_results.setTextColor(Color.parseColor("#272E36"));
        }

        // After 3000 ms the listener, if one is set, receives 0 and the dialog is dismissed. The
        // Handler uses the looper of the thread that runs initView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onTrigger(0);
                }
                dismiss();
            }
        }, 3000);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private Dialog_Pia_Game_Answer_Results.OnFunctionListener callback;

    /**
     * Returns this so the call can be chained after the constructor. The listener must be set
     * before the 3 s timer fires, or it is not notified.
     */
    public Dialog_Pia_Game_Answer_Results setSelectedCallback(Dialog_Pia_Game_Answer_Results.OnFunctionListener onLocalSelectedListener) {
        this.callback = onLocalSelectedListener;
        return this;
    }

    public interface OnFunctionListener {
        void onTrigger(int btnNum);
    }

    @Override
    public void onClick(View v) {

    }
}
