/*
 * Shows a bottom-anchored, full-width sheet listing the prizes of one lucky-draw box. initView
 * attaches a fresh adapter and initData hands it the box's prize list, so initData needs initView
 * to have run first. The close button dismisses the sheet.
 */
package com.calnonor.app.ui.luckdraw.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_LuckDraw;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.luckdraw.adapter.Adapter_Dialog_Prize_List;

public class Dialog_Draw_Prize_Preview extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;

    private final Entity_LuckDraw boxBean;
    private AppCompatTextView dialog_tv_cancel;
    private RecyclerView item_rec_PrizeList;
    private OnFunctionListener listener;
    private Adapter_Dialog_Prize_List adapter_dialog_prize_list;


    /**
     * boxBean must be non-null, since initData reads its prize list without a check.
     */
    public Dialog_Draw_Prize_Preview(Context context, Entity_LuckDraw boxBean) {
        super(context, R.style.dialogNormalDark);
        this.boxBean = boxBean;
        this.mCtx = context;
    }

    /**
     * Stores the listener and returns this dialog so the call can be chained onto the constructor.
     */
    public Dialog_Draw_Prize_Preview setListener(OnFunctionListener listener) {
        this.listener = listener;

        return this;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_draw_prize_preview, null));
        Window dialogWindow = getWindow();
        // The sheet sits at the screen bottom and spans the full display width; touches outside it
        // or the back key close it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = d.widthPixels * 1; // 宽度为屏幕 100%
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        item_rec_PrizeList = findViewById(R.id.item_rec_PrizeList);

        adapter_dialog_prize_list = new Adapter_Dialog_Prize_List(mCtx);
        item_rec_PrizeList.setAdapter(adapter_dialog_prize_list);
    }

    @Override
    protected void initData() {

        // The adapter receives the box's prize list exactly as returned, with no copy or filtering
        // here.
        adapter_dialog_prize_list.setData(boxBean.getPrizePropList());
    }

    @Override
    protected void initListener() {
        dialog_tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_cancel://关闭
                dismiss();
                break;
        }
    }
}
