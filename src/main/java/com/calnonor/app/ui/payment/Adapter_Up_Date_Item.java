/*
 * Shows a list of UpgradeVersionPrizeResponse prizes as RecyclerView rows, each with a prize name
 * and a cover image, using the first-flush item layout. setData copies the given list into an
 * adapter-owned list and refreshes every row. onBindViewHolder passes each item to
 * dealWithViewHolder, which fills a NormalViewHolder.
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
import com.calnonor.app.datamodel.UpgradeVersionPrizeResponse;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Up_Date_Item extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Adapter-owned copy of the data; it is null until the first setData call, which getItemCount
     * and onBindViewHolder treat as no items.
     */
    private List<UpgradeVersionPrizeResponse> paymentList = null;
    private OnItemSelectedListener listener = null;

    public Adapter_Up_Date_Item(Context context) {
        mCtx = context;
    }

    /**
     * Clears and refills instead of keeping the caller's list, so the rows change only through
     * this call; a null argument yields an empty adapter.
     */
    public void setData(List<UpgradeVersionPrizeResponse> entity_paymentList) {
        if (this.paymentList == null) {
            this.paymentList = new ArrayList<>();
        } else {
            this.paymentList.clear();
        }
        if (entity_paymentList != null) {
            this.paymentList.addAll(entity_paymentList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        listener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_payment_first_flush_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (paymentList != null && paymentList.size() > 0) {
            // The cast holds because onCreateViewHolder only creates NormalViewHolder.
            dealWithViewHolder((NormalViewHolder) holder, position, paymentList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (paymentList != null && paymentList.size() > 0) ? paymentList.size() : 0;
    }

    private void dealWithViewHolder(NormalViewHolder view, final int position, final UpgradeVersionPrizeResponse entity) {
        if (view != null && entity != null) {
            // Exceptions during binding are printed and swallowed, so one bad item does not crash
            // the list.
            try {
                // The first row gets its own background drawable and every other row a second one;
                // both branches set it, so a recycled view never keeps the wrong background.
                if (position==0){
                    view.cl_item_first_flushBg.setBackgroundResource(R.drawable.bg_item_first_flush_line);
                }else {
                    view.cl_item_first_flushBg.setBackgroundResource(R.drawable.bg_item_first_180e2e_line);
                }
                // The title view is hidden for every item, whatever the layout's default.
                view.tv_item_prize_title.setVisibility(View.GONE);
                view.tv_item_prizeName.setText(entity.getPrizeName());
                // The cover URL goes straight to Glide with no placeholder or error drawable.
                Glide.with(mCtx)
                        .load(entity.getCover())
                        .into(view.img_item_prize_Cover);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout cl_item_first_flushBg;
        private final AppCompatImageView img_item_prize_Cover;
        private final AppCompatTextView tv_item_prizeName;
        private final AppCompatTextView tv_item_prize_title;
        private final AppCompatImageView img_item_permanent_label;

        public NormalViewHolder(View itemView) {
            super(itemView);
            cl_item_first_flushBg = itemView.findViewById(R.id.cl_item_first_flushBg);
            img_item_prize_Cover = itemView.findViewById(R.id.img_item_prize_Cover);
            tv_item_prizeName = itemView.findViewById(R.id.tv_item_prizeName);
            tv_item_prize_title = itemView.findViewById(R.id.tv_item_prize_title);
            img_item_permanent_label = itemView.findViewById(R.id.img_item_permanent_label);
        }
    }
}
