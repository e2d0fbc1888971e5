/*
 * Binds a list of Entity_Payment items into RecyclerView rows, each showing a diamond count, a
 * sale price, an optional struck-through original price, an image and an optional purchase-limit
 * tip. setData copies the caller's list into an adapter-owned list and refreshes all rows.
 * onBindViewHolder hands each position to dealWithViewHolder, which fills the views of a
 * NormalViewHolder. Tapping a row reports its position and entity to the listener from
 * setSelectedListener, if one is set when the tap happens.
 */
package com.calnonor.app.ui.payment;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Payment;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Payment_Item extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Adapter-owned copy of the data; it stays null until the first setData call, and getItemCount
     * and onBindViewHolder treat that as an empty list.
     */
    private List<Entity_Payment> paymentList = null;
    private OnItemSelectedListener listener = null;

    public Adapter_Payment_Item(Context context) {
        mCtx = context;
    }

    /**
     * Clears and refills its own list instead of keeping the caller's, so later changes to the
     * passed list reach the adapter only through another setData call; a null argument leaves the
     * adapter empty.
     */
    public void setData(List<Entity_Payment> entity_paymentList) {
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
        return new NormalViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_payment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (paymentList != null && paymentList.size() > 0) {
            // The cast holds because onCreateViewHolder only ever creates NormalViewHolder.
            dealWithViewHolder((NormalViewHolder) holder, position, paymentList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (paymentList != null && paymentList.size() > 0) ? paymentList.size() : 0;
    }

    private void dealWithViewHolder(NormalViewHolder view, final int position, final Entity_Payment entity) {
        if (view != null && entity != null) {
            // Any exception while binding is printed and swallowed, so a faulty item leaves its
            // row partly filled instead of crashing the list.
            try {
                LogManager.i("Adapter_Payment_Item" + "\n" + JSON.toJSONString(entity));
                view.adaItem_paymentItem_amount.setText(entity.getDiamondNum() + "");
                // The sale price is divided by 100, rounded half-up to two places, then cut to a
                // whole number: 1999 gives 19.99 and then 19, so fractions are never shown here.
                view.adaItem_paymentItem_money.setText(new BigDecimal(entity.getSalePrice()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).setScale(0, RoundingMode.DOWN).toString());
                // The original price appears only when it is higher than the sale price; the GONE
                // branch matters because a recycled row may still show the previous item's value.
                if (entity.getSalePrice() < entity.getOriginalPrice()) {
                    view.adaItem_paymentItem_moneyOrigin.setVisibility(View.VISIBLE);
                    view.adaItem_paymentItem_moneyOrigin.setText(new BigDecimal(entity.getOriginalPrice()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).setScale(0, RoundingMode.DOWN).toString());
                    // setFlags replaces the text paint's flags with the strike-through flag alone.
                    view.adaItem_paymentItem_moneyOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    view.adaItem_paymentItem_moneyOrigin.setVisibility(View.GONE);
                }

                // The same diamond drawable is shown while the image loads and if loading fails.
                Glide.with(mCtx)
                        .load(entity.getUrl())
                        .placeholder(R.drawable.store_chongzhi_zuanshi)
                        .error(R.drawable.store_chongzhi_zuanshi)
                        .into(view.adaItem_paymentItem_img);
                // A positive limit shows the purchase-limit tip with its count; zero or a negative
                // value hides the tip.
                if (entity.getLimitNum() > 0) {
                     view.adaItem_paymentItem_tips.setText("限购"+entity.getLimitNum()+"次");
                     view.adaItem_paymentItem_tips.setVisibility(View.VISIBLE);
                } else {
                    view.adaItem_paymentItem_tips.setVisibility(View.GONE);
                }
                view.adaItem_paymentItem.setOnClickListener(v -> {
                    if (listener != null) {
                        // The second argument is always 0 here, and position is the value captured
                        // when the row was bound.
                        listener.onItemSelected(position, 0, entity);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_paymentItem;
        private final AppCompatImageView adaItem_paymentItem_img;
        private final AppCompatTextView adaItem_paymentItem_amount;
        private final AppCompatTextView adaItem_paymentItem_money;
        private final AppCompatTextView adaItem_paymentItem_moneyOrigin;
        private final AppCompatTextView adaItem_paymentItem_tips;

        public NormalViewHolder(View itemView) {
            super(itemView);
            adaItem_paymentItem = itemView.findViewById(R.id.adaItem_paymentItem);
            adaItem_paymentItem_img = itemView.findViewById(R.id.adaItem_paymentItem_img);
            adaItem_paymentItem_amount = itemView.findViewById(R.id.adaItem_paymentItem_amount);
            adaItem_paymentItem_money = itemView.findViewById(R.id.adaItem_paymentItem_money);
            adaItem_paymentItem_moneyOrigin = itemView.findViewById(R.id.adaItem_paymentItem_moneyOrigin);
            adaItem_paymentItem_tips = itemView.findViewById(R.id.adaItem_paymentItem_tips);
        }
    }
}
