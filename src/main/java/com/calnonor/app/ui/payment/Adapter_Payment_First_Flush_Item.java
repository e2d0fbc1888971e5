/*
 * Fills a RecyclerView with first-recharge prize rows, each showing a prize cover loaded through
 * Glide, a prize title and prize info text. setData replaces the adapter's own list with the given
 * items and refreshes every row. onBindViewHolder passes each position to dealWithViewHolder,
 * which gives the first row a different background drawable from the rest.
 */
package com.calnonor.app.ui.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FirstPayPrize;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

///首次充值活动子适配器
public class Adapter_Payment_First_Flush_Item extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created on the first setData call; while it is null, getItemCount reports 0 rows and nothing
     * is bound.
     */
    private List<Entity_FirstPayPrize> paymentList = null;
    private final Context mCtx;
    private OnItemSelectedListener listener = null;

    public Adapter_Payment_First_Flush_Item(Context context) {
        this.mCtx = context;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until setData runs again. A null argument leaves the list empty, and
     * notifyDataSetChanged redraws every row.
     */
    public void setData(List<Entity_FirstPayPrize> entity_paymentList)
    {
        if (paymentList == null) paymentList = new ArrayList<>();
        else paymentList.clear();
        if (entity_paymentList != null) {
            paymentList.addAll(entity_paymentList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener nListener){
        this.listener = nListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_payment_first_flush_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions come from getItemCount, which counts this same list, so get(position) stays in
        // range; the guard covers binding before any data has arrived.
        if (paymentList != null && paymentList.size() > 0) {
            dealWithViewHolder((NormalViewHolder) holder, position, paymentList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return paymentList != null && paymentList.size() > 0 ? paymentList.size() : 0;
    }

    /**
     * Row 0 gets bg_item_first_180e2e_line and every other row gets bg_item_first_flush_line.
     * Because both branches set a background, a recycled row never keeps the first-row style.
     * tv_item_prizeName shows getPrizeInfo and tv_item_prize_title shows getPrizeName.
     */
    private void dealWithViewHolder(NormalViewHolder view, final int position, final Entity_FirstPayPrize entity) {
        if (view == null || entity == null) return;
        try {
            if (position == 0) view.cl_item_first_flushBg.setBackgroundResource(R.drawable.bg_item_first_180e2e_line);
            else view.cl_item_first_flushBg.setBackgroundResource(R.drawable.bg_item_first_flush_line);
            ///显示奖励信息
            view.tv_item_prizeName.setText(entity.getPrizeInfo());
            ///显示奖励标题
            view.tv_item_prize_title.setText(entity.getPrizeName());
            // Glide ties the cover load to mCtx; any exception while binding is printed, and the
            // row keeps whatever it showed before.
            Glide.with(mCtx).load(entity.getCover()).into(view.img_item_prize_Cover);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout cl_item_first_flushBg;
        private final AppCompatImageView img_item_prize_Cover;
        private final AppCompatTextView tv_item_prizeName;
        private final AppCompatTextView tv_item_prize_title;
        private final AppCompatImageView img_item_permanent_label;

        public NormalViewHolder(View itemView) {
            super(itemView);
            cl_item_first_flushBg = (ConstraintLayout) itemView.findViewById(R.id.cl_item_first_flushBg);
            img_item_prize_Cover = (AppCompatImageView) itemView.findViewById(R.id.img_item_prize_Cover);
            tv_item_prizeName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_prizeName);
            tv_item_prize_title = (AppCompatTextView) itemView.findViewById(R.id.tv_item_prize_title);
            img_item_permanent_label = (AppCompatImageView) itemView.findViewById(R.id.img_item_permanent_label);
        }
    }
}
