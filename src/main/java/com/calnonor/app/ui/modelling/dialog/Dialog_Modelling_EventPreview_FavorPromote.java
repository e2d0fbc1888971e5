/*
 * Full-screen overlay that shows how much favor one event entry gains and waits for a tap on its
 * guide area. The constructor copies the given list and keeps a scene index and an option flag;
 * initView reads the entry at that index and reveals one of two sections depending on its favor
 * value. Tapping the guide area passes the index and flag back to the callback and closes the
 * dialog. Back press does not close it, so that tap is the only exit in this class.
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

import com.calnonor.app.R;
import com.calnonor.app.datamodel.entityevent.DialogEntityListBean;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_EventPreview_FavorPromote extends Base_Dialog implements View.OnClickListener {
    private AppCompatTextView dialog_tv_feelvalue_increase_number;  //好感度提升数值
    private AppCompatTextView dialog_tv_feelValue_increase;  //好感度提升左边文字
    private ConstraintLayout dialog_cl_Substantial_increase;      //实质性提升
    private LinearLayout dialog_ll_feelvalue_increase;            //好感度提升
    private ConstraintLayout dialog_item_guide;                   //引导页

    private List<DialogEntityListBean> dialogEntityListBeanList;

    private OnSelectCompletedCallback callback;

    private boolean isOption;

    private Context mCtx;

    /**
     * Index into the copied list; it must be within the list's bounds whenever the list is
     * non-empty, or initView throws.
     */
    private int GUIDE_SCENE = 0;                //上个场景识别码

    private AppCompatImageView dialog_img_feel_value_increase_role;  //好感度提升 左边的EXCL


    public Dialog_Modelling_EventPreview_FavorPromote(Context context, int GUIDE_SCENE_Code, List<DialogEntityListBean> dialogEntityListBean, boolean isOption) {
        super(context);
        mCtx = context;
        // Always works on a fresh copy, so later changes to the caller's list do not reach this
        // dialog; null or empty input leaves it empty.
        dialogEntityListBeanList = new ArrayList<>();
        if (dialogEntityListBean == null) {
            dialogEntityListBeanList = new ArrayList<>();
        } else {
            dialogEntityListBeanList.clear();
        }
        if (dialogEntityListBean != null && dialogEntityListBean.size() > 0) {
            dialogEntityListBeanList.addAll(dialogEntityListBean);
        }
        this.isOption = isOption;
        this.GUIDE_SCENE = GUIDE_SCENE_Code;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preview_favorpromte, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.FILL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT in both directions with FILL gravity makes the transparent window cover the
        // whole screen.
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
        // An empty list shows neither section, leaving both at their layout visibility.
        if (null != dialogEntityListBeanList && dialogEntityListBeanList.size() > 0) {
            // Values under 5 show the substantial section with the value appended, so 3 gives the
            // increase text followed by 3; 5 or more shows the plain increase row without a
            // number.
            if (dialogEntityListBeanList.get(GUIDE_SCENE).getFeelValue() < 5) {
                dialog_cl_Substantial_increase.setVisibility(View.VISIBLE);
                dialog_tv_feelvalue_increase_number.setText("好感度提升" + dialogEntityListBeanList.get(GUIDE_SCENE).getFeelValue());

            } else {
                dialog_ll_feelvalue_increase.setVisibility(View.VISIBLE);
            }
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
                if (null != callback) {
                    // Reports the same index and flag the dialog was built with; dismissal follows
                    // even with no callback.
                    callback.onCompleted(GUIDE_SCENE,isOption);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the callback can be chained before show().
     */
    public Dialog_Modelling_EventPreview_FavorPromote setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;

        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int n,boolean isOption);
    }
}
