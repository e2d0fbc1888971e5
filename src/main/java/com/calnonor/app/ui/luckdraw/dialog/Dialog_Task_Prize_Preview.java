/*
 * Shows a single mission reward, its image and its name, in a full-width dialog docked at the
 * bottom of the screen. The reward comes through the constructor, initView binds the three views,
 * and initData fills the image and name. The cancel text, an outside tap or the back key closes
 * it.
 */
package com.calnonor.app.ui.luckdraw.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MissionReward;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;

public class Dialog_Task_Prize_Preview extends Base_Dialog implements View.OnClickListener {


    private final Context mCtx;
    private AppCompatTextView dialog_tv_cancel;
    private AppCompatTextView dialog_tv_prizeName;
    private AppCompatImageView item_img_box_prize;


    private OnFunctionListener listener;

    /**
     * Holds a mission reward despite the field name, and must be non-null, because initData reads
     * it without a check.
     */
    private final Entity_MissionReward boxBean;

    public Dialog_Task_Prize_Preview(Context context, Entity_MissionReward boxBean) {

        super(context, R.style.dialogNormalDark);

        this.boxBean = boxBean;
        this.mCtx = context;
    }

    /**
     * Returns the dialog so the setter can be chained with the constructor call.
     */
    public Dialog_Task_Prize_Preview setListener(OnFunctionListener listener) {

        this.listener = listener;
        return this;
    }


    @Override
    protected void setContentLayout() {

        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_task_prize_preview, null);
        setContentView(view);

        Window window = getWindow();
        // Docked at the bottom at full screen width; the height is left as the window already had
        // it.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.00);

        window.setAttributes(layoutParams);

        // Both an outside tap and the back key close the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        item_img_box_prize = findViewById(R.id.item_img_box_prize);
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_tv_prizeName = findViewById(R.id.dialog_tv_prizeName);
    }

    @Override
    protected void initData() {
        // Loaded with the dialog's own context, unlike the one-time dialog, which uses the
        // application instance.
        Glide.with(mCtx).load(boxBean.getRewardUrl()).into(item_img_box_prize);
        dialog_tv_prizeName.setText(boxBean.getRewardName());
    }

    @Override
    protected void initListener() {
        // Only the cancel text gets a click handler; the image and name are display only.
        dialog_tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_tv_cancel) {
            dismiss();
        }
    }
}
