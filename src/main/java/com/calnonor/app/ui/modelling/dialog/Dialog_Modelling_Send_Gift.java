/*
 * Shows a full-screen, non-cancelable gift screen that can add a stand image and the gift's
 * affection gain. All views are found and filled in initView, driven by the isOption flag, and
 * initData does nothing. Tapping the root layout passes the unchanged scene number and the flag
 * back through the callback and closes the dialog.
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
import com.calnonor.app.datamodel.Entity_FriendsGive;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

/**
 * 建模赠送礼物的界面展示
 */
public class Dialog_Modelling_Send_Gift extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private ConstraintLayout dialog_item_guide;
    private LinearLayout dialog_ll_feelvalue_increase;
    private ConstraintLayout dialog_cl_Substantial_increase;
    private AppCompatImageView dialog_img_feel_value_increase_role;
    private AppCompatTextView dialog_tv_feelValue_increase;
    private AppCompatTextView dialog_tv_feelvalue_increase_number;
    private AppCompatImageView item_img_add_userCover;
    private AppCompatTextView tv_follow;
    private AppCompatTextView tv_fabulous;
    private AppCompatTextView tv_event_report;


    private OnSelectCompletedCallback callback;
    /**
     * The 0 default is always replaced by the constructor's guideScene.
     */
    private int GUIDE_SCENE = 0; // 场景
    private final Entity_FriendsGive entity_selectModellingGiftList;
    /**
     * True turns on the stand image and the affection panel; false leaves them as the layout
     * declares them.
     */
    private final boolean isOption;
    private final String standUrl;

    /**
     * entity_selectModellingGiftList is read only when isOption is true and must then be non-null,
     * since initView dereferences it for the feel value.
     */
    public Dialog_Modelling_Send_Gift(Context ctx, int guideScene, boolean isOption, Entity_FriendsGive entity_selectModellingGiftList, String standUrl) {
        super(ctx);
        this.mCtx = ctx;
        this.isOption = isOption;
        this.entity_selectModellingGiftList = entity_selectModellingGiftList;
        this.standUrl = standUrl;
        this.GUIDE_SCENE = guideScene;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preview_favorpromte, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // FILL gravity with a MATCH_PARENT layout makes the dialog cover the screen; it cannot be
        // cancelled, so the root tap in onClick is the exit.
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
        // The tv_follow, tv_fabulous and tv_event_report labels are always hidden in this dialog.
        tv_follow.setVisibility(View.GONE);
        tv_fabulous.setVisibility(View.GONE);
        tv_event_report.setVisibility(View.GONE);
        if (isOption){
            // A blank stand URL skips the load and keeps the layout's image; otherwise the default
            // head icon shows while loading and on error.
            if(StringUtil.isNotBlank(standUrl)) {
                Glide.with(mCtx).load(standUrl)
                        .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_img_add_userCover);
            }
            dialog_cl_Substantial_increase.setVisibility(View.VISIBLE);

            // Example: a feel value of 5 gives the text "好感度 +5".
            dialog_tv_feelvalue_increase_number.setText("好感度"+" +"+entity_selectModellingGiftList.getFeelValue());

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
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_item_guide) {
            if (callback != null) {
                // Unlike the preview dialog, the scene number is passed on as given, not
                // incremented.
                callback.onCompleted(GUIDE_SCENE,isOption);
            }
            dismiss();
        }
    }

    /**
     * 监听完成回调函数
     */
    public interface OnSelectCompletedCallback {
        /**
         * 完成的回调
         */
        void onCompleted(int currentScene,boolean isOption);
    }


    /**
     * 完成回调函数
     */
    public Dialog_Modelling_Send_Gift setSelectedCallback(OnSelectCompletedCallback onSelectCompletedCallback) {
        // Returns the dialog for chaining; with no callback the tap only closes it.
        this.callback = onSelectCompletedCallback;
        return this;
    }
}
