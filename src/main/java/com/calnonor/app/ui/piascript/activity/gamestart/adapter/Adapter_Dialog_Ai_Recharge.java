/*
 * Shows a list of purchasable items in a RecyclerView, each row with an image, an amount, a fixed
 * unit label and a price. setData replaces the adapter's own list with the caller's items and
 * redraws every row. onBindViewHolder then takes each item and fills a ContentHolder through
 * dealWithViewHolder. Taps are not acted on here; they go to the OnItemFocusListener passed to
 * setSelectedListener, so the listener decides what selecting an item means. The focus flag on
 * each item only chooses the row's border drawable.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Ai_Recharge extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Starts empty and is refilled in place by setData, so later edits to the caller's list do not
     * show up until setData is called again.
     */
    private List<Entity_SelectProductDiamondList> piaDramaRoleListBeanList = new ArrayList<>();
    private OnItemFocusListener listener;
    private String imageUrl;



    public Adapter_Dialog_Ai_Recharge(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Clears and refills the existing list rather than keeping a reference to the caller's list. A
     * null argument leaves the adapter with no rows. notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void setData(List<Entity_SelectProductDiamondList> seedDetail) {
        if (piaDramaRoleListBeanList == null) {
            this.piaDramaRoleListBeanList = new ArrayList<>();
        } else {
            this.piaDramaRoleListBeanList.clear();
        }
        if (seedDetail != null) {
            piaDramaRoleListBeanList.addAll(seedDetail);
        }
        notifyDataSetChanged();

    }

    /**
     * Returns the same count as getItemCount, for callers outside RecyclerView.
     */
    public int getContentSize() {
        return piaDramaRoleListBeanList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gift_recharge, parent, false);
        return new ContentHolder(contentView);
    }

    @Override
    public int getItemCount() {
        return piaDramaRoleListBeanList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Adapter_Dialog_Ai_Recharge.ContentHolder) {
            Adapter_Dialog_Ai_Recharge.ContentHolder mHolderItem = (Adapter_Dialog_Ai_Recharge.ContentHolder) holder;
            // The position comes from RecyclerView and indexes the list filled by setData.
            Entity_SelectProductDiamondList datamodel = piaDramaRoleListBeanList.get(position);
            dealWithViewHolder(mHolderItem, position, datamodel);
        } else {
            FootHolder mHolderFoot = (FootHolder) holder;
            footViewHolder(mHolderFoot);
        }
    }

    private void dealWithViewHolder(ContentHolder mHolder, int position, Entity_SelectProductDiamondList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            mHolder.tv_item_unit.setText("电量");
            // The adapter never changes isOnFocus itself. The highlighted border appears only
            // after the item's flag changes and the row is bound again, for example through
            // setData.
            if (person.isOnFocus()) {
                mHolder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_script_ffe81a_3dp_width_1dp);
            } else {
                mHolder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_script_272e36_3dp_width_1dp);
            }
            // The same default drawable is shown while the image loads and when loading fails.
            Glide.with(mCtx).load(person.getUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(mHolder.adaItem_gift_Cover);
            mHolder.dialog_item_tv_recharge_number.setText("" + person.getDiamondNum());
            // Items with a weekly purchase limit get the limit tip and a price computed through
            // BigDecimal. All other items hide the tip, so a recycled row does not keep it from an
            // earlier item.
            if (person.getWeekLimitNum() > 0) {
                // Rounds the sale price to two decimals before comparing it with 100. Example: a
                // sale price of 50 becomes 50.00, which is below 100, so the double division on
                // the next line gives the text ￥0.5.
                double new_prices = new BigDecimal(person.getSalePrice()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                LogManager.i("购买电量需要金额== "+new_prices);
                if (new_prices < 100) {
                    mHolder.item_tv_money.setText("￥" + new_prices/100);
                } else {
                    mHolder.item_tv_money.setText("￥" + person.getSalePrice() / 100);
                }
                mHolder.adaItem_paymentItem_tips.setVisibility(View.VISIBLE);
                mHolder.adaItem_paymentItem_tips.setText("每周限购");
            } else {
                mHolder.item_tv_money.setText("￥" + person.getSalePrice() / 100);
                mHolder.adaItem_paymentItem_tips.setVisibility(View.GONE);
            }
            // A new click listener is set on every bind and replaces the one from the holder's
            // previous item. It passes kind 0, the bound position and the item's current focus
            // flag. The boolean returned by onItemSelected is not read.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    /**
     * Fills a footer row with a fixed image. A tap there calls onItemSelectedNumber, which
     * receives no position or item.
     */
    private void footViewHolder(FootHolder mHolder) {
        if (mHolder == null) {
            return;
        }
        mHolder.adaItem_gift_Cover_foot.setImageResource(R.drawable.chongzhi_jinzuan_l);
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelectedNumber();
                }
            }
        });
    }


    /**
     * Looks up its views once, so each bind only sets text, images, backgrounds and visibility.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_gift_Cover;
        private final AppCompatTextView dialog_item_tv_recharge_number;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        private final AppCompatTextView item_tv_money;
        private final AppCompatTextView tv_item_unit;
        private final AppCompatTextView adaItem_paymentItem_tips;


        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            dialog_item_tv_recharge_number = itemView.findViewById(R.id.dialog_item_tv_recharge_number);
            item_tv_money = itemView.findViewById(R.id.item_tv_money);
            adaItem_gift_Cover = itemView.findViewById(R.id.adaItem_gift_Cover);
            tv_item_unit = itemView.findViewById(R.id.tv_item_unit);
            adaItem_paymentItem_tips = itemView.findViewById(R.id.adaItem_paymentItem_tips);

        }
    }

    public class FootHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_gift_Cover_foot;

        public FootHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_gift_Cover_foot = itemView.findViewById(R.id.adaItem_gift_Cover_foot);
        }
    }


    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row taps. Both methods return a boolean that this adapter does not read.
     */
    public interface OnItemFocusListener {

        /**
         * @param kind     当前Item分类
         * @param item     当前Item
         */
        boolean onItemSelected(final int position, final int kind, final Object item, boolean isShow);

        /**
         * 选数量
         */
        boolean onItemSelectedNumber();
    }
}
