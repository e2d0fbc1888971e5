/*
 * Shows the props inside a box as a full-width list docked at the bottom of the screen. The box
 * comes through the constructor, initView binds the list and its adapter, initData fills the
 * adapter, and the cancel text closes the dialog; a tap outside or the back key also cancels it.
 * setListener returns the dialog so it can be chained before showing.
 */
package com.calnonor.app.ui.luckdraw.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.BoxBean;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.luckdraw.adapter.Adapter_Dialog_Prize_PreView;

public class Dialog_Prize_Preview extends Base_Dialog implements View.OnClickListener {


    private final Context mCtx;
    private AppCompatTextView dialog_tv_cancel;

    private RecyclerView dialog_rec_prize;
    private Adapter_Dialog_Prize_PreView adapterDialogPrizePreView;
    private OnFunctionListener listener;

    /**
     * Must be non-null, because initData calls getBoxPropList on it without a check.
     */
    private final BoxBean boxBean;

    public Dialog_Prize_Preview(Context context, BoxBean boxBean) {

        super(context, R.style.dialogNormalDark);

        this.boxBean = boxBean;
        this.mCtx = context;
    }

    public Dialog_Prize_Preview setListener(OnFunctionListener listener) {

        this.listener = listener;
        return this;
    }


    @Override
    protected void setContentLayout() {

        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_prize_preview, null);
        setContentView(view);

        Window window = getWindow();
        // Anchored to the bottom edge; only the width is changed, so the height stays as the
        // window already had it.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // The 1.00 factor gives the full screen width, e.g. 1080 px on a 1080-wide screen.
        layoutParams.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.00);

        window.setAttributes(layoutParams);

        // Together with setCancelable, this lets both an outside tap and the back key close the
        // dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_rec_prize = findViewById(R.id.dialog_rec_prize);
        adapterDialogPrizePreView = new Adapter_Dialog_Prize_PreView(mCtx);
        dialog_rec_prize.setAdapter(adapterDialogPrizePreView);


        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);

    }

    @Override
    protected void initData() {
        // A null or empty prop list skips setData, so the adapter keeps its empty state.
        if (boxBean.getBoxPropList() != null && boxBean.getBoxPropList().size() > 0) {
            adapterDialogPrizePreView.setData(boxBean.getBoxPropList());
        }

    }

    @Override
    protected void initListener() {
        dialog_tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text is wired, so this is the only click that reaches dismiss.
        if (v.getId() == R.id.dialog_tv_cancel) {
            dismiss();
        }
    }
}
