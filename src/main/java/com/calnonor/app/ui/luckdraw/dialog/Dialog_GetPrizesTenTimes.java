/*
 * Shows the results of a ten-draw in a dark, centred dialog as a six-span grid. The constructor
 * copies the given entries, initView sets up the grid and an empty adapter, and initData hands the
 * copy to that adapter. Tapping the background dismisses the dialog, and every dismiss is passed
 * on to the listener.
 */
package com.calnonor.app.ui.luckdraw.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_LuckyDraw;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.luckdraw.adapter.Adapter_GetPrizesTenTimes;

import java.util.ArrayList;
import java.util.List;

public class Dialog_GetPrizesTenTimes extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    private List<Entity_LuckyDraw> priceListList;
    private ConstraintLayout cl_dialog_ten;
    private RecyclerView rec_dialog_prizes_list;
    private Adapter_GetPrizesTenTimes adapter_getPrizesTenTimes;
    private final OnItemSelectedListener selectedListener;

    public Dialog_GetPrizesTenTimes(Context ctx, List<Entity_LuckyDraw> priceListList,
                                    OnItemSelectedListener listener) {
        super(ctx, R.style.dialogNormalDark);
        // Copies the caller's entries into a list owned by this dialog, so later changes to the
        // caller's list don't change what the adapter receives; a null argument throws at size().
        this.priceListList = new ArrayList<Entity_LuckyDraw>();
        if (this.priceListList == null) {
            this.priceListList = new ArrayList<Entity_LuckyDraw>();
        } else {
            this.priceListList.clear();
        }
        if (priceListList.size() > 0) {
            this.priceListList.addAll(priceListList);
        }

        this.mCtx = ctx;
        this.selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_get_prizes_ten_times, null);
        setContentView(view);

        Window win = getWindow();

        win.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = win.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();

        // Sized as in the one-time dialog: 90% of the screen width by the full screen height.
        lp.width = (int) (dm.widthPixels * 0.90);
        lp.height = dm.heightPixels * 1;
        lp.dimAmount = 0.8f;
        win.setBackgroundDrawableResource(R.color.black);
        win.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        cl_dialog_ten = findViewById(R.id.cl_dialog_ten);
        rec_dialog_prizes_list = findViewById(R.id.rec_dialog_prizes_list);

        // With 6 spans, positions 0 and 1 take 3 each (two per row), positions 2 to 7 take 2 each
        // (three per row), and positions 8 and 9 take 3 each again, so ten results lay out as 2,
        // 3, 3, 2. Any position past 9 takes 2.
        GridLayoutManager manager = new GridLayoutManager(mCtx, 6);
        //使用 GridLayoutManager.SpanSizeLookup 控制每个位置上的 item 所占的 span，最后返回值是几就是占用
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //0、1、8、9各占一半
                if (position == 0 || position == 1 || position == 8 || position == 9) {
                    return 3;
                }
                //其余位置各占三分之一
                return 2;
            }
        });
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rec_dialog_prizes_list.setLayoutManager(manager);

        // The adapter starts empty; it is only filled in initData.
        adapter_getPrizesTenTimes = new Adapter_GetPrizesTenTimes(mCtx);
        rec_dialog_prizes_list.setAdapter(adapter_getPrizesTenTimes);
    }

    @Override
    protected void initData() {

        // Passes the dialog's own copy; an empty copy just leaves the grid empty.
        adapter_getPrizesTenTimes.setData(priceListList);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The listener is told after the window is closed; its return value is ignored.
        if (selectedListener != null) {

            selectedListener.onDismiss();
        }
    }

    @Override
    protected void initListener() {
        // The background container is the only view that closes the dialog here.
        cl_dialog_ten.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cl_dialog_ten) {
            dismiss();
        }
    }

    /**
     * 点击的列表点击事件
     */
    public interface OnItemSelectedListener {
        /**
         * 点击事件
         *
         * @param position
         * @return
         */
        boolean onItemSelected(int position);

        /**
         * 检测控件消失
         *
         * @return
         */
        boolean onDismiss();
    }
}
