/*
 * Shows a full-screen, non-cancelable overlay with the outcome of a gift interaction in a guided
 * flow. When isOption is true, it loads the stand image into the cover view and reveals the
 * favor-increase panel with the gift's amount; otherwise those views stay as the layout defines
 * them. Tapping the guide area passes the guide scene and isOption to an optional callback, set
 * through the chainable setSelectedCallback, and then dismisses. initView must run before
 * initListener, because the listener is attached to a view that initView looks up.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Modelling_Gift_FavorPromote extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final boolean isOption;
    /**
     * Must be non-null whenever isOption is true, because initView then reads its amount;
     * otherwise it is never touched.
     */
    private final Entity_SelectModellingGiftList entity_selectModellingGiftList;

    private ConstraintLayout dialog_item_guide;
    private ConstraintLayout dialog_cl_Substantial_increase;
    private LinearLayout dialog_ll_feelvalue_increase;
    private AppCompatTextView dialog_tv_feelValue_increase;
    private AppCompatTextView dialog_tv_feelvalue_increase_number;
    private AppCompatImageView dialog_img_feel_value_increase_role;

    private AppCompatImageView item_img_add_userCover;
    private AppCompatTextView tv_follow;
    private AppCompatTextView tv_fabulous;
    private AppCompatTextView tv_event_report;

    /**
     * Not used for layout here; it is handed back unchanged through the callback.
     */
    private int GUIDE_SCENE = 0;
    /**
     * Set after construction and may stay null, in which case a tap only dismisses.
     */
    private OnSelectCompletedCallback callback;
    /**
     * Stand image address; a blank value skips loading, leaving the cover with its layout
     * drawable.
     */
    private final String standUrl;

    public Dialog_Modelling_Gift_FavorPromote(Context context, int guideScene, boolean iSoption, Entity_SelectModellingGiftList entity_selectModellingGiftList, String standUrl) {
        super(context);
        this.mCtx = context;
        this.isOption = iSoption;
        this.entity_selectModellingGiftList = entity_selectModellingGiftList;
        this.standUrl = standUrl;
        this.GUIDE_SCENE = guideScene;
    }

    @Override
    protected void setContentLayout() {

        // 去掉默认的头
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 获取界面布局
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View contentView = inflater.inflate(R.layout.dialog_modelling_event_preview_favorpromte, null);
        setContentView(contentView);

        // The transparent background plus MATCH_PARENT width and height let the layout cover the
        // whole screen without a default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.FILL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_item_guide = findViewById(R.id.dialog_item_guide);
        dialog_ll_feelvalue_increase = findViewById(R.id.dialog_ll_feelvalue_increase);
        dialog_cl_Substantial_increase = findViewById(R.id.dialog_cl_Substantial_increase);
        dialog_tv_feelValue_increase = findViewById(R.id.dialog_tv_feelValue_increase);

        dialog_tv_feelvalue_increase_number = findViewById(R.id.dialog_tv_feelvalue_increase_number);

        item_img_add_userCover = findViewById(R.id.item_img_add_userCover);
        tv_follow = findViewById(R.id.tv_follow);
        tv_fabulous = findViewById(R.id.tv_fabulous);
        tv_event_report = findViewById(R.id.tv_event_report);
        // Follow, like and report actions are hidden in every case in this overlay.
        tv_follow.setVisibility(View.GONE);
        tv_fabulous.setVisibility(View.GONE);
        tv_event_report.setVisibility(View.GONE);

        if (isOption) {
            // 如果选择过互动行为
            if (StringUtil.isNotBlank(standUrl)) {
                // The default head icon serves both while loading and if loading fails.
                Glide.with(mCtx).load(standUrl)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(item_img_add_userCover);
            }
            // 显示 出现内容
            dialog_cl_Substantial_increase.setVisibility(View.VISIBLE);
            // The amount is appended to a fixed prefix: an amount of 5 shows "好感度 +5".
            dialog_tv_feelvalue_increase_number.setText("好感度 +"+entity_selectModellingGiftList.getGoldDramondNum());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_item_guide.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_item_guide:

                if (callback != null) {
                    // Both arguments are the constructor's values, passed back unchanged.
                    callback.onCompleted(GUIDE_SCENE, isOption);
                }
                dismiss();
                break;
        }
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int guideScene, boolean isOption);
    }

    /**
     * Returns this so the callback can be set in the same expression that builds the dialog.
     */
    public Dialog_Modelling_Gift_FavorPromote setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

}
