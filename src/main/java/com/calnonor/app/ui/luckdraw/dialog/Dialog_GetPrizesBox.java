/*
 * Shows the box prizes won in a draw as a grid over a black, near-opaque window. initData takes
 * the box from the last list entry that carries one, chooses span sizes from how many props it
 * holds, and only then gives the props to the adapter. Tapping the content area dismisses the
 * dialog. Any dismissal, through the overridden dismiss, then tells the listener via onDismiss.
 */
package com.calnonor.app.ui.luckdraw.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_LuckyDraw;
import com.calnonor.app.datamodel.LuckyDrawBoxResponse;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.luckdraw.adapter.Adapter_GetPrizesBox;

import java.util.ArrayList;
import java.util.List;

public class Dialog_GetPrizesBox extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;

    private final OnItemSelectedListener selectedListener;
    private AppCompatImageView dialog_img_prizes_title;
    private ConstraintLayout cl_dialog_ten;
    private RecyclerView rec_dialog_prizes_list;
    private List<Entity_LuckyDraw> priceListList;
    /**
     * Stays null when no entry has a box, and then the adapter gets no data and the default span
     * of one cell per item is kept.
     */
    private LuckyDrawBoxResponse luckyDrawBox = null;
    private GridLayoutManager lm;
    private Adapter_GetPrizesBox adapter_getPrizesBox;


    public Dialog_GetPrizesBox(Context context, List<Entity_LuckyDraw> mList, OnItemSelectedListener listener) {
        super(context, R.style.dialogNormalDark);

        // The caller's list must be non-null; its element references are copied, so later changes
        // to it do not affect this dialog.
        priceListList = new ArrayList<>();
        if (priceListList == null) {
            priceListList = new ArrayList<>();
        } else {
            priceListList.clear();
        }

        if (mList.size() > 0) {
            priceListList.addAll(mList);
        }
        this.mCtx = context;
        this.selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_get_prizes_ten_times, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为屏幕 90%
        // The window covers 90% of the width and the full height, with a dim of 0.8 behind it.
        lp.height = d.heightPixels * 1; // 高度为屏幕 100%
        lp.dimAmount = 0.8f; // 背景遮罩透明度
        dialogWindow.setBackgroundDrawableResource(R.color.black);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        cl_dialog_ten = findViewById(R.id.cl_dialog_ten);
        rec_dialog_prizes_list = findViewById(R.id.rec_dialog_prizes_list);
        dialog_img_prizes_title = findViewById(R.id.dialog_img_prizes_title);
        // Six spans per row let items take either 3 spans, two to a row, or 2 spans, three to a
        // row.
        lm = new GridLayoutManager(mCtx, 6);
        rec_dialog_prizes_list.setLayoutManager(lm);
        adapter_getPrizesBox = new Adapter_GetPrizesBox(mCtx);
        rec_dialog_prizes_list.setAdapter(adapter_getPrizesBox);

    }

    @Override
    protected void initData() {
        dialog_img_prizes_title.setImageResource(R.drawable.get_box_title);
        if (priceListList != null && priceListList.size() > 0) {
            for (int i = 0; i < priceListList.size(); i++) {
                // If several entries carry a box, the last one found is the one shown.
                if (priceListList.get(i).getLuckyDrawBox() != null) {
                    luckyDrawBox = priceListList.get(i).getLuckyDrawBox();
                }
            }
        }

        if (luckyDrawBox != null) {
            // With more than one prop, positions 0, 1, 8 and 9 take half a row and the rest a
            // third, so ten props lay out as rows of 2, 3, 3 and 2.
            if (luckyDrawBox.getBoxPropList().size() > 1) {
                lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position == 0 || position == 1 || position == 8 || position == 9) {
                            return 3; // 占三格，每行两个
                        }

                        return 2; // 占两格，每行三个
                    }
                });
            } else {
                lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {

                        // With a single prop it fills the whole row.
                        return 6; // 占满整行
                    }
                });
            }

            lm.setOrientation(LinearLayoutManager.VERTICAL);
            adapter_getPrizesBox.setData(luckyDrawBox.getBoxPropList());
        }
    }

    @Override
    protected void initListener() {
        cl_dialog_ten.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_dialog_ten:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (selectedListener != null) {
            selectedListener.onDismiss();
        }
    }

    public interface OnItemSelectedListener {
        boolean onItemSelected(int position);

        boolean onDismiss();
    }
}
