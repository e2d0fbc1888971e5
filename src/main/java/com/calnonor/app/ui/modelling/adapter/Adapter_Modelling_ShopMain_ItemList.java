/*
 * Binds a list of shop products into RecyclerView rows. Each row shows a name, an image, coin,
 * diamond and gold-diamond sale prices with struck-through original prices, an owned marker, and a
 * tips label that holds either a countdown or a discount. setData replaces the adapter's product
 * list, backpack list and layout type, then triggers a full rebind. Full binds run through
 * dealWithViewHolder, while binds that carry payloads rewrite only the tips label. A row click
 * reports the position, an owned flag (1 or 0) and the product to the listener registered with
 * setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ProBackpackList;
import com.calnonor.app.datamodel.Entity_ShopProduct;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Item count equals the product count, and each row is bound from the product at the same index.
 * The adapter keeps its own product and backpack lists and refills them only through setData.
 */
public class Adapter_Modelling_ShopMain_ItemList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, start Glide loads, resolve colors and convert dp values to pixels.
     */
    private final Context mCtx;
    /**
     * Null until the first setData call, so getItemCount returns 0 before any data arrives. After
     * that, setData clears and refills this same list instance.
     */
    private List<Entity_ShopProduct> entity_shopProducts = null;
    private OnItemSelectedListener listener = null;

    /**
     * Only its size is read. For non-pack products outside category 11, a non-empty backpack list
     * is one of the two conditions that allow the owned marker and original prices to show.
     */
    private List<Entity_ProBackpackList> proBackpackLists = new ArrayList<>();
    /**
     * Read only when choosing the row height in dealWithViewHolder: the value 3 gives 100dp, and
     * any other value gives 153dp.
     */
    private int listLayoutType;
    /**
     * No data is set here, so the adapter reports zero rows until setData is called.
     */
    public Adapter_Modelling_ShopMain_ItemList(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Clears and refills both lists in place, stores the layout type, then rebinds every row. A
     * null argument leaves the matching list empty rather than null. For example, setData(null,
     * null, 3) yields zero rows. Elements are copied into the adapter's own lists, so a later
     * clear or add on the caller's list does not change what is shown.
     */
    public void setData(List<Entity_ShopProduct> shopProductsLs,List<Entity_ProBackpackList> entity_proBackpackLists,int listLayoutType) {
        if (entity_shopProducts == null) {
            entity_shopProducts = new ArrayList<>();
        } else {
            entity_shopProducts.clear();
        }
        if (shopProductsLs != null) {
            entity_shopProducts.addAll(shopProductsLs);
        }

        if (proBackpackLists == null) {
            proBackpackLists = new ArrayList<>();
        } else {
            proBackpackLists.clear();
        }
        if (entity_proBackpackLists != null) {
            proBackpackLists.addAll(entity_proBackpackLists);
        }

        // notifyDataSetChanged carries no payload, so every visible row goes through the full bind
        // path rather than the tips-only path.
        this.listLayoutType = listLayoutType;
        notifyDataSetChanged();
    }

    /**
     * Passing null is allowed; clicks are then ignored, because the click handler checks the
     * listener before calling it.
     */
    public void setSelectedListener(OnItemSelectedListener listener){
        this.listener = listener;
    }

    /**
     * TYPE_MODEL_SHOW inflates the product row into a NormalViewHolder, and any other type
     * inflates smart_footer_view into a ModelViewHolder. Passing false with the parent lets the
     * inflater use the parent's layout params while RecyclerView attaches the view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_MODEL_SHOW) {
            View view = LayoutInflater.from(mCtx)
                    .inflate(R.layout.adapter_modelling_shopmain_itemlist_normal, parent, false);
            return new NormalViewHolder(view);
        } else {
            View view = LayoutInflater.from(mCtx)
                    .inflate(R.layout.smart_footer_view, parent, false);
            return new ModelViewHolder(view);
        }
    }

    /**
     * An empty payload list delegates to the full bind. Any non-empty payload, whatever its
     * content, rewrites only the tips label from the product's current countdown and discount
     * fields. The name, image, prices and click handler stay as the last full bind left them.
     * Exceptions are printed and swallowed, so the label keeps whatever state it reached before
     * the failure.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (getItemViewType(position) == TYPE_MODEL_SHOW) {
            try {
                if (payloads.isEmpty()) {
                    onBindViewHolder(holder, position);
                } else {
                    // 局部刷新：只更新倒计时/折扣标签
                    viewHolder = (NormalViewHolder) holder;

                    // The holder has just been stored in the shared viewHolder field, which each
                    // partial refresh overwrites. The product is read by position from the current
                    // list.
                    Entity_ShopProduct bean = entity_shopProducts.get(position);

                    // The countdown is treated as milliseconds and takes precedence over any
                    // discount: a positive value shows the time label, and the discount branch is
                    // skipped entirely.
                    long countdownTime = bean.getCountdown();
                    LogManager.i("bean.getCoinDiscount() = "+bean.getCoinDiscount()+"\n"+
                            "bean.getDiamondDiscount() = "+bean.getDiamondDiscount()+"\n"+
                            "bean.countdownTime = "+countdownTime);
                    if (countdownTime > 0) {
                        // Splits the time into whole hours, remaining minutes and remaining
                        // seconds, with no zero padding and no 24-hour cap. For example, 3,723,000
                        // ms gives 1 hour, 62 − 60 = 2 minutes and 3723 − 3600 − 120 = 3 seconds,
                        // shown as "限时 1:2:3".
                        long hours = countdownTime / (60 * 60 * 1000);
                        long minute = countdownTime / 60000 - hours * 60;
                        long second = countdownTime / 1000 - hours * 60 * 60 - minute * 60;

                        try {
                            // At 72 hours or more, only the bare "限时" text is shown. For example,
                            // 259,200,000 ms is exactly 72 hours and shows no clock.
                            if ( hours >= 72){
                                viewHolder.tv_shopItemList_tips.setText("限时");
                            }else{
                                viewHolder.tv_shopItemList_tips.setText("限时 " + hours + ":" + minute + ":" + second);
                            }
                            viewHolder.tv_shopItemList_tips.setBackgroundResource(R.drawable.bg_item_radio_272e36_4dp);
                            viewHolder.tv_shopItemList_tips.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_white));
                            viewHolder.tv_shopItemList_tips.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Reached when the countdown is zero or negative. The discount label shows
                        // when at least one of the coin, diamond or gold-diamond discount strings
                        // is non-blank; otherwise the label is hidden.
                        if (StringUtil.isNotBlank(bean.getCoinDiscount()) || StringUtil.isNotBlank(bean.getDiamondDiscount()) || StringUtil.isNotBlank(bean.getGoldDiamond())){
                            LogManager.i("存在优惠 position = " + position);
                            viewHolder.tv_shopItemList_tips.setBackgroundResource(R.drawable.bg_item_radio_theme_8dp);
                            viewHolder.tv_shopItemList_tips.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
                            // 1：显示钻石折扣，2：显示金钻折扣，其余：显示喵币折扣
                            int result;
                            // In this partial path, a non-blank gold-diamond discount wins (2).
                            // Otherwise a blank coin discount picks diamond (1), and a blank
                            // diamond discount picks coin (0). If both are set, a BigDecimal
                            // compare decides: coin "80" against diamond "70" gives 1 and shows
                            // the diamond value. Coin "70" against diamond "80" gives −1, and
                            // equal values give 0; both fall to the coin default. The full bind
                            // uses a different order, checking coin first.
                            if (StringUtil.isNotBlank(bean.getGoldDiamond())){
                                result = 2;
                            }else{
                                if (StringUtil.isBlank(bean.getCoinDiscount())) {
                                    result = 1;
                                } else if (StringUtil.isBlank(bean.getDiamondDiscount())) {
                                    result = 0;
                                } else {
                                    result = new BigDecimal(bean.getCoinDiscount()).compareTo(new BigDecimal(bean.getDiamondDiscount()));
                                }
                            }

                            viewHolder.tv_shopItemList_tips.setVisibility(View.VISIBLE);
                            // Every currency formats its discount the same way. A multiple of 10
                            // is divided by 10 ("80" becomes "8折"). Other values of 10 or more
                            // keep their digits ("85" becomes "85折"). Values under 10 get a "0."
                            // prefix ("5" becomes "0.5折").
                            switch (result) {
                                case 1:
                                    // Integer.parseInt throws on a non-integer string such as
                                    // "8.5". The outer catch then leaves the label visible and
                                    // styled, but with whatever text it already had.
                                    int diamondDiscountPrice = Integer.parseInt(bean.getDiamondDiscount());
                                    if (diamondDiscountPrice >= 10) {
                                        if (diamondDiscountPrice % 10 == 0) {
                                            viewHolder.tv_shopItemList_tips.setText(diamondDiscountPrice / 10 + "折");
                                        } else {
                                            viewHolder.tv_shopItemList_tips.setText(bean.getDiamondDiscount() + "折");
                                        }
                                    } else {
                                        viewHolder.tv_shopItemList_tips.setText("0." + bean.getDiamondDiscount() + "折");
                                    }
                                    break;
                                case 2:
                                    int goldDiamond = Integer.parseInt(bean.getGoldDiamond());
                                    LogManager.i("goldDiamond1== "+goldDiamond);
                                    if (goldDiamond >= 10) {
                                        if (goldDiamond % 10 == 0) {
                                            viewHolder.tv_shopItemList_tips.setText(goldDiamond / 10 + "折");
                                        } else {
                                            viewHolder.tv_shopItemList_tips.setText(bean.getGoldDiamond() + "折");
                                        }
                                    } else {
                                        viewHolder.tv_shopItemList_tips.setText("0." + bean.getGoldDiamond() + "折");
                                    }
                                    break;
                                default:
                                    //赋值给页面价格
                                    int codeCoinDiscountPrice = Integer.parseInt(bean.getCoinDiscount());
                                    if (codeCoinDiscountPrice >= 10) {
                                        if (codeCoinDiscountPrice % 10 == 0) {
                                            viewHolder.tv_shopItemList_tips.setText(codeCoinDiscountPrice / 10 + "折");
                                        } else {
                                            viewHolder.tv_shopItemList_tips.setText(bean.getCoinDiscount() + "折");
                                        }
                                    } else {
                                        // For values under 10, the coin text is built from the
                                        // parsed number rather than the raw string. A leading zero
                                        // is therefore dropped: "05" shows "0.5折".
                                        viewHolder.tv_shopItemList_tips.setText("0." + codeCoinDiscountPrice + "折");
                                    }
                            }
                        }else{
                            viewHolder.tv_shopItemList_tips.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Footer rows have no content to bind.
            ModelViewHolder footerHolder = (ModelViewHolder) holder;
        }
    }

    /**
     * Binds nothing while the product list is null or empty. Otherwise the holder is cast to
     * NormalViewHolder and filled from the product at this position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (entity_shopProducts != null && entity_shopProducts.size() > 0) {
            dealWithViewHolder((NormalViewHolder) holder, position, entity_shopProducts.get(position));
        }

    }

    /**
     * Returns 0 before setData or for an empty list. No slot is added beyond the products
     * themselves.
     */
    @Override
    public int getItemCount() {
        return entity_shopProducts != null && entity_shopProducts.size() > 0 ?
                entity_shopProducts.size() : 0;
    }

    /**
     * View type that onCreateViewHolder maps to the smart_footer_view layout.
     */
    private final int TYPE_MODEL = 0;
    /**
     * View type that onCreateViewHolder maps to the product row layout.
     */
    private final int TYPE_MODEL_SHOW = 1;
    /**
     * Returns TYPE_MODEL only for a position equal to the product count. Every position from 0 to
     * count − 1 gets TYPE_MODEL_SHOW.
     */
    @Override
    public int getItemViewType(int position) {
        // 如果当前position所在的item是 footerButton 的item
        if (position == entity_shopProducts.size()) {
            // 我们将它的item设置成FooterView
            return TYPE_MODEL;
        }
        return TYPE_MODEL_SHOW;
    }

    /**
     * Holds the holder last used by the partial-refresh path. dealWithViewHolder works on its own
     * holder parameter instead.
     */
    private NormalViewHolder viewHolder;
    /**
     * Fills one product row in order: name, image, price layouts and owned marker, row height,
     * click handler, then the tips label. It returns early on a null holder or product. All steps
     * share one try block, so an exception, such as a null custom product name reaching trim,
     * stops binding at that point. Views not yet reached keep the values from the holder's
     * previous row.
     */
    private void dealWithViewHolder(final NormalViewHolder holder,
                                    final int position, final Entity_ShopProduct bean) {
        if (holder == null || bean == null) {
            return;
        }

        try {

            try {

                // Leading and trailing whitespace is removed from the displayed name.
                holder.img_shopItemList_itemName.setText(bean.getCustomProductName().trim());

                // The image is loaded only for a link accepted by isLegalLink. Otherwise the image
                // view is cleared.
                if (StringUtil.isLegalLink(bean.getCustomProductUrl())) {
                    Glide.with(mCtx)
                            .load(bean.getCustomProductUrl())
                            .into(holder.img_shopItemList_itemImg);
                } else {
                    // Clearing also cancels any load still pending on this recycled view. Without
                    // it, an earlier product's image could remain in the view or arrive later.
                    Glide.with(mCtx).clear(holder.img_shopItemList_itemImg);
                }

                // The owned state is decided in the branches below. It controls the owned marker
                // and is reported to the listener as 1 or 0.
                boolean isHasMaterial = false;
                // For pack products (isPack equals 1), any buyFlag above 0 marks the product
                // owned. Only the owned marker is then shown, regardless of category or backpack
                // list.
                if (bean.getIsPack() == 1){
                    if (bean.getBuyFlag() > 0){
                        isHasMaterial = true;
                        holder.adaItem_shopItemList_haveType.setVisibility(View.VISIBLE);

                        holder.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                        holder.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                        holder.adaItem_shopItemList_Gold_diamondLayout.setVisibility(View.GONE);
                    }else{
                        // Unowned pack: each currency layout appears only when its sale price is
                        // positive. Category 11 hides all three struck-through originals. In other
                        // categories, an original is shown struck through only when it exceeds the
                        // sale price. For example, a coin original of 100 with a sale price of 80
                        // shows "100" crossed out.
                        holder.adaItem_shopItemList_haveType.setVisibility(View.GONE);
                        if (bean.getCoinSalePrice() > 0) {
                            holder.adaItem_shopItemList_coinLayout.setVisibility(View.VISIBLE);
                            holder.adaItem_shopItemList_coinCount.setText("" + bean.getCoinSalePrice());
                            if (bean.getProductCategoryId() == 11) {
                                holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                                holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
                                holder.dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
                            } else {
                                // The diamond original is also checked inside this coin block. Its
                                // visibility can therefore be set before the diamond block runs,
                                // which then sets it again.
                                if (bean.getCoinOriginalPrice() > bean.getCoinSalePrice()) {
                                    holder.dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.VISIBLE);
                                    holder.dialog_shopPurchase_commodityMiaoBiOrigin.setText("" + bean.getCoinOriginalPrice());
                                    holder.dialog_shopPurchase_commodityMiaoBiOrigin.getPaint()
                                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    holder.dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
                                }
                                if (bean.getDiamondOriginalPrice() > bean.getDiamondSalePrice()) {
                                    holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.VISIBLE);
                                    holder.dialog_shopPurchase_commodityDiamondsOrigin.setText("" + bean.getDiamondOriginalPrice());
                                    holder.dialog_shopPurchase_commodityDiamondsOrigin.getPaint()
                                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            // With no coin sale price, both the coin layout and the coin original
                            // are hidden. The other originals are left to their own blocks.
                            holder.dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
                            holder.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                        }
                        if (bean.getDiamondSalePrice() > 0) {
                            holder.adaItem_shopItemList_diamondsLayout.setVisibility(View.VISIBLE);
                            holder.adaItem_shopItemList_diamondsCount.setText("" + bean.getDiamondSalePrice());

                            if (bean.getProductCategoryId() == 11) {
                                holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                                holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
                                holder.dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
                            } else {
                                if (bean.getDiamondOriginalPrice() > bean.getDiamondSalePrice()) {
                                    holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.VISIBLE);
                                    holder.dialog_shopPurchase_commodityDiamondsOrigin.setText("" + bean.getDiamondOriginalPrice());
                                    holder.dialog_shopPurchase_commodityDiamondsOrigin.getPaint()
                                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
                                }

                                if (bean.getDiamondOriginalPrice() > bean.getDiamondSalePrice()) {
                                    holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.VISIBLE);
                                    holder.dialog_shopPurchase_commodityDiamondsOrigin.setText("" + bean.getDiamondOriginalPrice());
                                    holder.dialog_shopPurchase_commodityDiamondsOrigin.getPaint()
                                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                }
                            }
                        } else {
                            holder.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                        }

                        // In both category paths, the gold-diamond sale text is written after its
                        // original price has been handled.
                        if (bean.getGoldDiamondSalePrice() > 0) {
                            holder.adaItem_shopItemList_Gold_diamondLayout.setVisibility(View.VISIBLE);
                            if (bean.getProductCategoryId() == 11) {
                                holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                                holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
                                holder.dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
                            } else {
                                if (bean.getGoldDiamondOriginalPrice() > bean.getGoldDiamondSalePrice()) {
                                    holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.VISIBLE);
                                    holder.dialog_shopPurchase_Gold_diamond.setText("" + bean.getGoldDiamondOriginalPrice());
                                    holder.dialog_shopPurchase_Gold_diamond.getPaint()
                                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                                }
                            }
                            holder.adaItem_shopItemList_Gold_diamond.setText("" + bean.getGoldDiamondSalePrice());
                        } else {
                            holder.adaItem_shopItemList_Gold_diamondLayout.setVisibility(View.GONE);
                            holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                        }
                    }
                } else {//判断是否购买
                    // Non-pack products outside category 11 count as owned when buyFlag is 1 or
                    // more.
                    if (bean.getProductCategoryId() != 11){
                        // buyFlag >= 1 表示用户已经拥有该道具
                        if (bean.getBuyFlag() >= 1){
                            isHasMaterial = true;
                        }

                        // 背包列表和道具列表都有数据时，按是否已拥有显示对应布局
                        if (proBackpackLists != null && proBackpackLists.size() > 0 && bean.getProductPropModelList() != null && bean.getProductPropModelList().size() > 0) {

                            if (isHasMaterial) {//若用户已经拥有道具，则直接显示拥有道具布局，隐藏其他布局
                                holder.adaItem_shopItemList_haveType.setVisibility(View.VISIBLE);

                                holder.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                                holder.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                                holder.adaItem_shopItemList_Gold_diamondLayout.setVisibility(View.GONE);

                            } else {//若未拥有道具，则正常显示对应的布局
                                holder.adaItem_shopItemList_haveType.setVisibility(View.GONE);

                                // No category 11 check is needed here, because the enclosing
                                // branch already excludes that category.
                                if (bean.getCoinSalePrice() > 0) {
                                    holder.adaItem_shopItemList_coinLayout.setVisibility(View.VISIBLE);
                                    holder.adaItem_shopItemList_coinCount.setText("" + bean.getCoinSalePrice());
                                    if (bean.getCoinOriginalPrice() > bean.getCoinSalePrice()) {
                                        holder.dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.VISIBLE);
                                        holder.dialog_shopPurchase_commodityMiaoBiOrigin.setText("" + bean.getCoinOriginalPrice());
                                        holder.dialog_shopPurchase_commodityMiaoBiOrigin.getPaint()
                                                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    } else {
                                        holder.dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
                                    }
                                } else {
                                    holder.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                                }
                                if (bean.getDiamondSalePrice() > 0) {
                                    holder.adaItem_shopItemList_diamondsLayout.setVisibility(View.VISIBLE);
                                    holder.adaItem_shopItemList_diamondsCount.setText("" + bean.getDiamondSalePrice());
                                    if (bean.getDiamondOriginalPrice() > bean.getDiamondSalePrice()) {
                                        holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.VISIBLE);
                                        holder.dialog_shopPurchase_commodityDiamondsOrigin.setText("" + bean.getDiamondOriginalPrice());
                                        holder.dialog_shopPurchase_commodityDiamondsOrigin.getPaint()
                                                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    } else {
                                        holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
                                    }
                                } else {
                                    holder.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                                }

                                // The gold-diamond original is decided before the layout is shown.
                                // It is struck through only when the original exceeds the sale
                                // price; for example, 50 against a sale price of 40 shows "50".
                                if (bean.getGoldDiamondSalePrice() > 0) {
                                    if (bean.getGoldDiamondOriginalPrice() > bean.getGoldDiamondSalePrice()) {
                                        holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.VISIBLE);
                                        holder.dialog_shopPurchase_Gold_diamond.setText("" + bean.getGoldDiamondOriginalPrice());
                                        holder.dialog_shopPurchase_Gold_diamond.getPaint()
                                                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    } else {
                                        holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                                    }
                                    holder.adaItem_shopItemList_Gold_diamondLayout.setVisibility(View.VISIBLE);
                                    holder.adaItem_shopItemList_Gold_diamond.setText("" + bean.getGoldDiamondSalePrice());
                                } else {
                                    holder.adaItem_shopItemList_Gold_diamondLayout.setVisibility(View.GONE);
                                    holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Shows sale prices only. The coin and diamond originals are not set
                            // here, so they keep this recycled holder's previous visibility unless
                            // the tips step below hides them.
                            holder.adaItem_shopItemList_haveType.setVisibility(View.GONE);
                            if (bean.getCoinSalePrice() > 0) {
                                holder.adaItem_shopItemList_coinLayout.setVisibility(View.VISIBLE);
                                holder.adaItem_shopItemList_coinCount.setText("" + bean.getCoinSalePrice());
                            } else {
                                holder.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                            }
                            if (bean.getDiamondSalePrice() > 0) {
                                holder.adaItem_shopItemList_diamondsLayout.setVisibility(View.VISIBLE);
                                holder.adaItem_shopItemList_diamondsCount.setText("" + bean.getDiamondSalePrice());
                            } else {
                                holder.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                            }


                            if (bean.getGoldDiamondSalePrice() > 0) {
                                if (bean.getGoldDiamondOriginalPrice() > bean.getGoldDiamondSalePrice()) {
                                    holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.VISIBLE);
                                    holder.dialog_shopPurchase_Gold_diamond.setText("" + bean.getGoldDiamondOriginalPrice());
                                    holder.dialog_shopPurchase_Gold_diamond.getPaint()
                                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                                }
                                holder.adaItem_shopItemList_Gold_diamondLayout.setVisibility(View.VISIBLE);
                                holder.adaItem_shopItemList_Gold_diamond.setText("" + bean.getGoldDiamondSalePrice());
                            } else {
                                holder.adaItem_shopItemList_Gold_diamondLayout.setVisibility(View.GONE);
                                holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        // Non-pack products in category 11 never count as owned. All three
                        // originals are hidden first, and then only the gold-diamond original may
                        // be shown again, when its original exceeds its sale price.
                        holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                        holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
                        holder.dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
                        holder.adaItem_shopItemList_haveType.setVisibility(View.GONE);
                        if (bean.getCoinSalePrice() > 0) {
                            holder.adaItem_shopItemList_coinLayout.setVisibility(View.VISIBLE);
                            holder.adaItem_shopItemList_coinCount.setText("" + bean.getCoinSalePrice());
                        } else {
                            holder.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                        }
                        if (bean.getDiamondSalePrice() > 0) {
                            holder.adaItem_shopItemList_diamondsLayout.setVisibility(View.VISIBLE);
                            holder.adaItem_shopItemList_diamondsCount.setText("" + bean.getDiamondSalePrice());
                        } else {
                            holder.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                        }


                        if (bean.getGoldDiamondSalePrice() > 0) {
                            if (bean.getGoldDiamondOriginalPrice() > bean.getGoldDiamondSalePrice()) {
                                holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.VISIBLE);
                                holder.dialog_shopPurchase_Gold_diamond.setText("" + bean.getGoldDiamondOriginalPrice());
                                holder.dialog_shopPurchase_Gold_diamond.getPaint()
                                        .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                            }
                            holder.adaItem_shopItemList_Gold_diamondLayout.setVisibility(View.VISIBLE);
                            holder.adaItem_shopItemList_Gold_diamond.setText("" + bean.getGoldDiamondSalePrice());
                        } else {
                            holder.adaItem_shopItemList_Gold_diamondLayout.setVisibility(View.GONE);
                            holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                        }
                    }
                }

                LogManager.i("是否已拥有 "+isHasMaterial);
                LogManager.i("listLayoutType== "+listLayoutType);
                // The cast requires the row container's layout params to be LinearLayout params.
                // The height is converted from dp to pixels through DisplayUtil.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout_shopItemList.getLayoutParams();
                if (listLayoutType == 3) {
                    layoutParams.height = DisplayUtil.dip2px(mCtx, 100);
                } else {
                    layoutParams.height = DisplayUtil.dip2px(mCtx, 153);
                }
                holder.layout_shopItemList.setLayoutParams(layoutParams);

                // The lambda needs a final copy of the owned flag. The click reports the position
                // and product captured when this row was bound.
                boolean finalIsHasMaterial = isHasMaterial;
                holder.layout_shopItemList.setOnClickListener(view -> {
                    if (listener != null){
                        listener.onItemSelected(position, finalIsHasMaterial?1:0,bean);
                    }
                });

                // This step runs last so that its visibility changes override the price steps
                // above. A positive countdown hides all three struck-through originals while the
                // time label shows.
                long countdownTime = bean.getCountdown();
                LogManager.i("entity.getCoinDiscount() = "+bean.getCoinDiscount()+"\n"+
                        "entity.getDiamondDiscount() = "+bean.getDiamondDiscount()+"\n"+
                        "entity.countdownTime = "+countdownTime);
                if (countdownTime > 0) {
                    holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                    holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
                    holder.dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);

                    // Uses the same split and "限时" format as the partial path. For example,
                    // 7,265,000 ms shows "限时 2:1:5".
                    long hours = countdownTime / (60 * 60 * 1000);
                    long minute = countdownTime / 60000 - hours * 60;
                    long second = countdownTime / 1000 - hours * 60 * 60 - minute * 60;


                    try {
                        if ( hours >= 72){
                            holder.tv_shopItemList_tips.setText("限时");
                        }else{
                            holder.tv_shopItemList_tips.setText("限时 " + hours + ":" + minute + ":" + second);
                        }
                        holder.tv_shopItemList_tips.setBackgroundResource(R.drawable.bg_item_radio_272e36_4dp);
                        holder.tv_shopItemList_tips.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_white));
                        holder.tv_shopItemList_tips.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // In the full bind, the first non-blank discount wins in the order coin,
                    // diamond, gold diamond. For example, a blank coin discount, diamond "75" and
                    // gold diamond "60" picks diamond and shows "75折".
                    if (StringUtil.isNotBlank(bean.getCoinDiscount()) || StringUtil.isNotBlank(bean.getDiamondDiscount()) || StringUtil.isNotBlank(bean.getGoldDiamond())){
                        holder.tv_shopItemList_tips.setBackgroundResource(R.drawable.bg_item_radio_theme_8dp);
                        holder.tv_shopItemList_tips.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
                        // 1：显示钻石折扣，2：显示金钻折扣，其余：显示喵币折扣
                        int result;
                        if (StringUtil.isNotBlank(bean.getCoinDiscount())) {
                            result = 0;
                        } else if (StringUtil.isNotBlank(bean.getDiamondDiscount())) {
                            result = 1;
                        } else if (StringUtil.isNotBlank(bean.getGoldDiamond())){
                            result = 2;
                        }else {
                            // The enclosing condition ensures at least one discount string is
                            // non-blank before this chain runs.
                            result = new BigDecimal(bean.getCoinDiscount()).compareTo(new BigDecimal(bean.getDiamondDiscount()));
                        }
                        holder.tv_shopItemList_tips.setVisibility(View.VISIBLE);
                        switch (result) {
                            case 1:
                                int diamondDiscountPrice = Integer.parseInt(bean.getDiamondDiscount());
                                if (diamondDiscountPrice >= 10) {
                                    if (diamondDiscountPrice % 10 == 0) {
                                        holder.tv_shopItemList_tips.setText(diamondDiscountPrice / 10 + "折");
                                    } else {
                                        holder.tv_shopItemList_tips.setText(bean.getDiamondDiscount() + "折");
                                    }
                                } else {
                                    holder.tv_shopItemList_tips.setText("0." + bean.getDiamondDiscount() + "折");
                                }
                                break;
                            case 2:
                                int goldDiamond = Integer.parseInt(bean.getGoldDiamond());
                                if (goldDiamond >= 10) {
                                    if (goldDiamond % 10 == 0) {
                                        holder.tv_shopItemList_tips.setText(goldDiamond / 10 + "折");
                                    } else {
                                        holder.tv_shopItemList_tips.setText(bean.getGoldDiamond() + "折");
                                    }
                                } else {
                                    holder.tv_shopItemList_tips.setText("0." + bean.getGoldDiamond() + "折");
                                }
                                break;
                            default:
                                //赋值给页面价格
                                int codeCoinDiscountPrice = Integer.parseInt(bean.getCoinDiscount());
                                if (codeCoinDiscountPrice >= 10) {
                                    if (codeCoinDiscountPrice % 10 == 0) {
                                        holder.tv_shopItemList_tips.setText(codeCoinDiscountPrice / 10 + "折");
                                    } else {
                                        holder.tv_shopItemList_tips.setText(bean.getCoinDiscount() + "折");
                                    }
                                } else {
                                    holder.tv_shopItemList_tips.setText("0." + codeCoinDiscountPrice + "折");
                                }
                        }
                    }else{
                        // With no countdown and no discount, the tips label and all three
                        // originals are hidden.
                        holder.tv_shopItemList_tips.setVisibility(View.GONE);
                        holder.dialog_shopPurchase_Gold_diamond.setVisibility(View.GONE);
                        holder.dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
                        holder.dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 模型集合
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looks up each row view once per inflated layout, so binds avoid repeated findViewById
         * calls. Field names follow the layout ids.
         */
        private final RelativeLayout layout_shopItemList;
        private final AppCompatImageView img_shopItemList_itemImg;
        private final AppCompatTextView img_shopItemList_itemName;
        private final AppCompatTextView tv_shopItemList_tips;
        private final LinearLayout adaItem_shopItemList_coinLayout;
        private final AppCompatTextView adaItem_shopItemList_coinCount;
        private final LinearLayout adaItem_shopItemList_diamondsLayout;
        private final LinearLayout adaItem_shopItemList_Gold_diamondLayout;
        private final AppCompatTextView adaItem_shopItemList_diamondsCount;
        private final AppCompatTextView dialog_shopPurchase_commodityDiamondsOrigin;
        private final AppCompatTextView dialog_shopPurchase_commodityMiaoBiOrigin;
        private final AppCompatTextView adaItem_shopItemList_Gold_diamond;
        private final AppCompatTextView adaItem_shopItemList_haveType;
        private final AppCompatTextView dialog_shopPurchase_Gold_diamond;

        public NormalViewHolder(View itemView) {
            super(itemView);
            
            layout_shopItemList = itemView.findViewById(R.id.layout_shopItemList);
            img_shopItemList_itemImg = itemView.findViewById(R.id.img_shopItemList_itemImg);
            img_shopItemList_itemName = itemView.findViewById(R.id.img_shopItemList_itemName);
            tv_shopItemList_tips = itemView.findViewById(R.id.tv_shopItemList_tips);
            adaItem_shopItemList_coinLayout = itemView.findViewById(R.id.adaItem_shopItemList_coinLayout);
            adaItem_shopItemList_coinCount = itemView.findViewById(R.id.adaItem_shopItemList_coinCount);
            adaItem_shopItemList_diamondsLayout = itemView.findViewById(R.id.adaItem_shopItemList_diamondsLayout);
            adaItem_shopItemList_Gold_diamondLayout = itemView.findViewById(R.id.adaItem_shopItemList_Gold_diamondLayout);
            adaItem_shopItemList_diamondsCount = itemView.findViewById(R.id.adaItem_shopItemList_diamondsCount);
            dialog_shopPurchase_commodityDiamondsOrigin = itemView.findViewById(R.id.dialog_shopPurchase_commodityDiamondsOrigin);
            // The strike-through flag is set once at creation for the diamond original. The bind
            // steps set it again on every original they show.
            dialog_shopPurchase_commodityDiamondsOrigin.getPaint()
                    .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            dialog_shopPurchase_commodityMiaoBiOrigin = itemView.findViewById(R.id.dialog_shopPurchase_commodityMiaoBiOrigin);
            adaItem_shopItemList_Gold_diamond = itemView.findViewById(R.id.adaItem_shopItemList_Gold_diamond);
            adaItem_shopItemList_haveType = itemView.findViewById(R.id.adaItem_shopItemList_haveType);
            dialog_shopPurchase_Gold_diamond = itemView.findViewById(R.id.dialog_shopPurchase_Gold_diamond);

        }

    }

    /**
     * Holder for the smart_footer_view layout; it keeps no view references and nothing is bound
     * into it.
     */
    public class ModelViewHolder extends RecyclerView.ViewHolder {
        public ModelViewHolder(View itemView) {
            super(itemView);
        }
    }
}
