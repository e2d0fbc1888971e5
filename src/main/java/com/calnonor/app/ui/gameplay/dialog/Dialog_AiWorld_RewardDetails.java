/*
 * Shows the details of one AI-world task prize as a full-width panel anchored to the bottom of the
 * screen. The constructor stores the context and the prize, and setContentLayout inflates and
 * sizes the window. initView binds the views and fills them from the prize, and initListener makes
 * the cancel text dismiss the dialog. Both initView and initListener use the view fields, so
 * inflation has to come first. The prize is read only when initView fills the views, so later
 * changes to it do not refresh what is shown.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeGResponse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_AiWorld_RewardDetails extends Base_Dialog implements View.OnClickListener {
    /**
     * Used for inflation, for display metrics and as the Glide context, and kept for the dialog's
     * lifetime.
     */
    private final Context mCtx;
    /**
     * The prize to display. When it is null, every view keeps its layout default, except the count
     * view, which is still hidden.
     */
    private final AvatarAiWorldTaskPrizeGResponse aiWorldTaskPrizeGResponse;
    /**
     * Holds the listener passed to setSelectedCallback.
     */
    private OnSelectCompletedCallback callback;

    private AppCompatTextView tv_dialog_cancel;
    private AppCompatImageView img_prop_cover;
    private AppCompatTextView tv_prop_dialog_details_name;
    private AppCompatTextView tv_dialog_prop_number;
    private AppCompatTextView tv_dialog_turn_details_content;

    public Dialog_AiWorld_RewardDetails(Context context, AvatarAiWorldTaskPrizeGResponse aiWorldTaskGameResponse) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.aiWorldTaskPrizeGResponse = aiWorldTaskGameResponse;
    }

    @Override
    protected void setContentLayout() {
        // Inflated without a parent, so the size comes from the window attributes set below rather
        // than from the root view's layout attributes.
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_probackpack, null);
        setContentView(contentView);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM );

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Multiplying by 1 keeps the full screen width in pixels, so a 1080-pixel-wide display
        // gives a 1080-pixel-wide panel. The height stays at the window default.
        lp.width = displayMetrics.widthPixels * 1;
        dialogWindow.setAttributes(lp);
        // Lets the back key dismiss the dialog as well as the cancel text.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);

        img_prop_cover = findViewById(R.id.img_prop_cover);
        tv_prop_dialog_details_name = findViewById(R.id.tv_prop_dialog_details_name);
        tv_dialog_prop_number = findViewById(R.id.tv_dialog_prop_number);
        tv_dialog_turn_details_content = findViewById(R.id.tv_dialog_turn_details_content);

        // The count view is hidden in every case, so this dialog never shows a quantity.
        tv_dialog_prop_number.setVisibility(View.GONE);

        if (aiWorldTaskPrizeGResponse != null) {
            // Glide is only asked to load a cover that is not blank, so a blank or null cover
            // leaves the image view as the layout defines it. The placeholder covers the load time
            // and the error drawable covers a failed load.
            if (StringUtil.isNotBlank(aiWorldTaskPrizeGResponse.getCover())) {
                Glide.with(mCtx).load(aiWorldTaskPrizeGResponse.getCover())
                        .placeholder(R.drawable.item_empty_radius_6dp)
                        .error(R.drawable.item_empty_radius_6dp)
                        .into(img_prop_cover);
            }
            tv_prop_dialog_details_name.setText(aiWorldTaskPrizeGResponse.getPropName());
            // A blank description clears the text explicitly, so the content view never shows
            // leftover or layout-provided text.
            if (StringUtil.isNotBlank(aiWorldTaskPrizeGResponse.getDescription())) {
                tv_dialog_turn_details_content.setText("" + aiWorldTaskPrizeGResponse.getDescription());
            } else {
                tv_dialog_turn_details_content.setText("");
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_dialog_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_cancel) {
            this.dismiss();
        }
    }

    /**
     * 回调接口
     */
	public interface OnSelectCompletedCallback {
        void onCompleted(int count);
    }

    /**
     * Returns this so the call can be chained onto the constructor before the dialog is shown.
     */
    public Dialog_AiWorld_RewardDetails setSelectedCallback(OnSelectCompletedCallback onSelectCompletedCallback) {
        callback = onSelectCompletedCallback;
        return this;
    }
}
