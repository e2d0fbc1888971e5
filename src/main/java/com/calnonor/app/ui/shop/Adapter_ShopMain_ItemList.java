/*
 * Shows shop products in a RecyclerView. Each row has a name, an image, coin and diamond prices or
 * an owned marker, and a tip label that shows either a countdown or the best discount. setData
 * copies the given lists, redraws every row and starts a java.util.Timer. Once per second, on the
 * timer thread, the timer lowers each product's countdown by 1000 ms and posts one message per row
 * to a main-thread Handler. The Handler asks for a partial rebind with a payload, which redraws
 * only the tip, while a bind with no payload redraws the whole row. The timer keeps ticking until
 * destroyTimer cancels it.
 */
package com.calnonor.app.ui.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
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
import com.calnonor.app.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The timer thread changes the product list inside synchronized(this) blocks, and the binds read
 * it on the main thread.
 */
public class Adapter_ShopMain_ItemList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * The adapter's own list, filled by setData and null until the first call; getItemCount and
     * the full bind treat null as empty. The product objects are the caller's, so the timer's
     * countdown changes show up in them too.
     */
    private List<Entity_ShopProduct> entity_shopProducts = null;
    /**
     * Props the user holds, matched by propId to decide whether an ordinary product is already
     * owned.
     */
    private List<Entity_ProBackpackList> proBackpackLists = null;
    private final static int NORMAL = 0;
    private final static int PROMOTION = 1;

    private OnItemSelectedListener listener = null;

    /**
     * The only task allowed to tick. A task that finds it has been replaced returns without work,
     * which, with the lock, keeps an old task away from the list after destroyTimer or setData.
     */
    private MyTask mTask;
    // Timer
    private Timer mTimer;
    /**
     * Bound to the main looper, so notifyItemChanged runs on the UI thread even though ticks come
     * from the timer thread.
     */
    private final Handler mHandler;

    /**
     * Replaces both lists with copies of the given ones, where null counts as empty, redraws all
     * rows and restarts the once-per-second countdown.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Entity_ShopProduct> entity_shopProducts, List<Entity_ProBackpackList> proBackpackLists) {
        // Stops the old ticks before the list is cleared, so no tick lowers countdowns or posts
        // row indexes for the list being replaced.
        destroyTimer();
        if (this.entity_shopProducts == null) {
            this.entity_shopProducts = new ArrayList<>();
        } else {
            this.entity_shopProducts.clear();
        }
        if (entity_shopProducts != null) {
            this.entity_shopProducts.addAll(entity_shopProducts);
        }
        if (this.proBackpackLists == null) {
            this.proBackpackLists = new ArrayList<>();
        } else {
            this.proBackpackLists.clear();
        }
        if (proBackpackLists != null) {
            this.proBackpackLists.addAll(proBackpackLists);
        }
        notifyDataSetChanged();

        try {
            // After destroyTimer mTimer is null here, so a fresh Timer is made; a cancelled Timer
            // cannot take new tasks.
            if (mTimer == null) {
                mTimer = new Timer();
            }
            // 已排程過的 TimerTask 不能再次排程
            mTask = new MyTask();
            // The first tick runs at once and then every 1000 ms, so a countdown of 5000 ms at
            // setData drops to 4000 ms almost immediately.
            mTimer.schedule(mTask, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is read when a row is clicked, not when it is bound, so it can be set or
     * changed after setData.
     */
    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Safe to call more than once. Pending row updates are dropped once no tick can run, so no
     * queued tick refreshes a row after the timer stops.
     */
    public void destroyTimer() {
        try {
            synchronized (this) {
                // A tick still running finishes before this; a later one sees no current task and
                // returns without touching the list.
                mTask = null;
            }
            mHandler.removeMessages(1);
            if (mTimer != null) {
                // cancel does not interrupt a tick that is already running; the lock and null task
                // above cover that case. purge drops the cancelled tasks from the timer's queue.
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The timer is still live here only if something above threw before it was nulled; the
            // stop is repeated so the timer thread does not outlive the adapter.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        }
    }

    /**
     * The context is used to inflate rows, for Glide and for colour lookups.
     */
    public Adapter_ShopMain_ItemList(Context ctx) {
        super();
        mCtx = ctx;
        mHandler = new Handler(Looper.getMainLooper()) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1:
                        // Any non-empty payload sends the bind down the tip-only path; arg1 is the
                        // row index the tick posted.
                        notifyItemChanged(msg.arg1, "update-time");
                        break;
                    default:
                        break;
                }
            }
        };

        // Never scheduled: setData clears mTask through destroyTimer and makes a new task before
        // any timer exists.
        mTask = new MyTask();
    }

    /**
     * One run is one second of countdown for every product, done on the timer thread.
     */
    private class MyTask extends TimerTask {
        @Override
        public void run() {
            synchronized (Adapter_ShopMain_ItemList.this) {
                // A task that is no longer mTask has been replaced or stopped and does nothing.
                // The list is not null here, because tasks are scheduled only after setData has
                // created it.
                if (mTask != this || entity_shopProducts.isEmpty()) {
                    return;
                }
                int size = entity_shopProducts.size();
                for (int i = 0; i < size; i = i + 1) {
                    Entity_ShopProduct bean = entity_shopProducts.get(i);
                    long time = bean.getCountdown();
                    // Clamped at zero, so 600 ms becomes 0, not -400; a zero countdown makes the
                    // tip show the discount instead.
                    if (time >= 1000) {
                        time = time - 1000;
                    } else {
                        time = 0;
                    }
                    bean.setCountdown(time);
                    // Stores the same object back; the bean already holds the change.
                    entity_shopProducts.set(i, bean);
                    // 填充消息
                    Message msg = mHandler.obtainMessage(1);
                    // One message goes out per row on every tick, including rows already at zero.
                    msg.arg1 = i;
                    // 發送消息
                    mHandler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * Holds the row's views, looked up once here and reused by both bind paths.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        // 適配 Layout

        private final RelativeLayout layout_shopItemList;
        private final AppCompatImageView img_shopItemList_itemImg;
        private final AppCompatTextView img_shopItemList_itemName;
        private final AppCompatTextView tv_shopItemList_tips;
        private final LinearLayout adaItem_shopItemList_coinLayout;
        private final AppCompatTextView adaItem_shopItemList_coinCount;
        private final LinearLayout adaItem_shopItemList_diamondsLayout;
        private final AppCompatTextView adaItem_shopItemList_diamondsCount;
        private final AppCompatTextView adaItem_shopItemList_haveType;

        public NormalViewHolder(View v) {
            super(v);
            // 關聯 Layout
            layout_shopItemList = v.findViewById(R.id.layout_shopItemList);
            img_shopItemList_itemImg = v.findViewById(R.id.img_shopItemList_itemImg);
            img_shopItemList_itemName = v.findViewById(R.id.img_shopItemList_itemName);
            tv_shopItemList_tips = v.findViewById(R.id.tv_shopItemList_tips);
            adaItem_shopItemList_coinLayout = v.findViewById(R.id.adaItem_shopItemList_coinLayout);
            adaItem_shopItemList_coinCount = v.findViewById(R.id.adaItem_shopItemList_coinCount);
            adaItem_shopItemList_diamondsLayout = v.findViewById(R.id.adaItem_shopItemList_diamondsLayout);
            adaItem_shopItemList_diamondsCount = v.findViewById(R.id.adaItem_shopItemList_diamondsCount);
            adaItem_shopItemList_haveType = v.findViewById(R.id.adaItem_shopItemList_haveType);
        }
    }


    /**
     * Every row uses one layout, whatever viewType is.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_shopmain_itemlist_normal, viewGroup, false));
    }

    /**
     * Partial bind: with payloads, only the tip label is redrawn from the current countdown, and
     * the image, prices and click listener stay as last bound. Any exception, such as a
     * non-integer discount string, is printed, and the row keeps its earlier tip.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        try {
            // An empty payload list means a full rebind was asked for, as after
            // notifyDataSetChanged.
            if (payloads.isEmpty()) {
                onBindViewHolder(viewHolder, position);
            } else {
                NormalViewHolder vh = (NormalViewHolder) viewHolder;
                // 獲取需要修改的 bean
                Entity_ShopProduct bean = entity_shopProducts.get(position);
                // 獲取的新的時間
                long time = bean.getCountdown();
                LogManager.i("bean.getCoinDiscount() = " + bean.getCoinDiscount() + "\n" +
                        "bean.getDiamondDiscount() = " + bean.getDiamondDiscount() + "\n" +
                        "bean.countdownTime = " + time);

                // When the countdown has ended or was never set, the tip shows a discount, or is
                // hidden when both discounts are blank.
                if (time <= 0) {
                    // 時間=0 or 不存在
                    // 顯示折扣
                    if (!StringUtil.isNotBlank(bean.getCoinDiscount()) &&
                            !StringUtil.isNotBlank(bean.getDiamondDiscount())) {
                        vh.tv_shopItemList_tips.setVisibility(View.GONE);
                    } else {
                        LogManager.i("存在优惠 position = " + position);
                        vh.tv_shopItemList_tips.setBackgroundResource(R.drawable.bg_item_radio_theme_8dp);
                        vh.tv_shopItemList_tips.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
                        // result picks the discount to show: -1 or 0 for coin, 1 for diamond. A
                        // blank coin discount forces diamond and a blank diamond discount forces
                        // coin. With both set, the smaller number wins and coin wins a tie; coin
                        // 80 and diamond 75 compare as 1 and show the diamond one.
                        int result;
                        if (StringUtil.isBlank(bean.getCoinDiscount())) {
                            result = 1;
                        } else if (StringUtil.isBlank(bean.getDiamondDiscount())) {
                            result = 0;
                        } else {
                            BigDecimal bd1 = new BigDecimal(bean.getCoinDiscount());
                            BigDecimal bd2 = new BigDecimal(bean.getDiamondDiscount());
                            result = bd1.compareTo(bd2);
                        }
                        vh.tv_shopItemList_tips.setVisibility(View.VISIBLE);
                        switch (result) {
                            // bd1 <= bd2 || bean.getDiamondDiscount() = null
                            case -1:
                            case 0:
                                // Integer.parseInt accepts only whole numbers, so a value such as
                                // 8.5 throws NumberFormatException here, and the catch below
                                // leaves the tip as it was.
                                int c1 = Integer.parseInt(bean.getCoinDiscount());
                                // Worked cases: 80 ends in zero and shows 8折, 85 shows 85折, and 5
                                // is below 10 and shows 0.5折.
                                if (c1 >= 10) {
                                    if (c1 % 10 == 0) {
                                        c1 = c1 / 10;
                                        String show = c1 + "折";
                                        vh.tv_shopItemList_tips.setText(show);
                                    } else {
                                        vh.tv_shopItemList_tips.setText(bean.getCoinDiscount() + "折");
                                    }
                                } else {
                                    vh.tv_shopItemList_tips.setText("0." + c1 + "折");
                                }
                                break;

                            // bd1 > bd2 || bean.getCoinDiscount() = null
                            case 1:
                                // Formats the diamond discount in the same steps, so 70 shows 7折.
                                int c2 = Integer.parseInt(bean.getDiamondDiscount());
                                if (c2 >= 10) {
                                    if (c2 % 10 == 0) {
                                        c2 = c2 / 10;
                                        String show = c2 + "折";
                                        vh.tv_shopItemList_tips.setText(show);
                                    } else {
                                        vh.tv_shopItemList_tips.setText(bean.getDiamondDiscount() + "折");
                                    }
                                } else {
                                    vh.tv_shopItemList_tips.setText("0." + bean.getDiamondDiscount() + "折");
                                }
                                break;

                            default:
                                break;
                        }


                    }
                    return;
                }
                // 設置縂共時間
                long hours = time / (1000 * 60 * 60); // 小時
                long minutes = time / (1000 * 60) - hours * 60; // 分鐘
                long seconds = time / 1000 - hours * 60 * 60 - minutes * 60; // 秒

                // At 72 hours or more (259,200,000 ms), only the label is shown, without a clock.
                if (hours >= 72) {
                    vh.tv_shopItemList_tips.setText("限时");
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append("限时 ").append(hours).append(":")
                            .append(minutes).append(":")
                            .append(seconds);
                    vh.tv_shopItemList_tips.setText(builder.toString());
                }
                // Each path sets its own background, text colour and visibility, so a row that
                // moves between discount and countdown does not keep the other style.
                vh.tv_shopItemList_tips.setBackgroundResource(R.drawable.bg_item_radio_272e36_4dp);
                vh.tv_shopItemList_tips.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_white));
                vh.tv_shopItemList_tips.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能概述:
     * 1.初始换数据
     *
     * @param viewHolder View
     * @param position   位置
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Nothing is bound while the list is null or empty; getItemCount returns 0 then, so this
        // only guards stray calls.
        if (entity_shopProducts == null || entity_shopProducts.size() <= 0) {
            return;
        }
        NormalViewHolder holder = (NormalViewHolder) viewHolder;
        Entity_ShopProduct bean = entity_shopProducts.get(position);
        dealWithViewHolder(holder, position, bean);
    }

    /**
     * There is only one row type; every position returns NORMAL, which matches onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return NORMAL;
    }

    @Override
    public int getItemCount() {
        // Treats a null list as zero rows, so the adapter can be attached before setData.
        if (entity_shopProducts != null && entity_shopProducts.size() > 0) {
            return entity_shopProducts.size();
        }
        return 0;
    }

    /**
     * Fully redraws one row: name, image, price or owned state, click listener and tip. Ownership
     * comes from buyFlag for packs, is never set for category 5, and otherwise comes from finding
     * the first prop's propId in the backpack list. Any exception, such as a null name reaching
     * trim, is printed, and the rest of the row stays as last bound.
     */
    private void dealWithViewHolder(NormalViewHolder view, final int position, final Entity_ShopProduct entity) {
        if (view == null || entity == null) {
            return;
        }
        try {
            view.img_shopItemList_itemName.setText(entity.getCustomProductName().trim());
            // The image is loaded only for a URL that passes isLegalLink; otherwise the view is
            // cleared.
            if (StringUtil.isLegalLink(entity.getCustomProductUrl())) {
                Glide.with(mCtx).load(entity.getCustomProductUrl()).into(view.img_shopItemList_itemImg);
            } else {
                Glide.with(mCtx).clear(view.img_shopItemList_itemImg);
            }
            boolean isHave = false;
            // A pack counts as owned when buyFlag is above zero; owned rows hide both prices and
            // show the owned marker.
            if (entity.getIsPack() == 1) {
                // 已擁有
                if (entity.getBuyFlag() > 0) {
                    isHave = true;
                    view.adaItem_shopItemList_haveType.setVisibility(View.VISIBLE);
                    view.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                    view.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                } else {
                    view.adaItem_shopItemList_haveType.setVisibility(View.GONE);
                    // A price of zero or less hides that currency and centres the other layout, so
                    // coin 0 and diamond 50 shows only a centred diamond price.
                    if (entity.getCoinSalePrice() > 0) {
                        view.adaItem_shopItemList_coinLayout.setVisibility(View.VISIBLE);
                        view.adaItem_shopItemList_coinCount.setText((entity.getCoinSalePrice() + ""));
                    } else {
                        view.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                        view.adaItem_shopItemList_diamondsLayout.setGravity(Gravity.CENTER);
                    }

                    if (entity.getDiamondSalePrice() > 0) {
                        view.adaItem_shopItemList_diamondsLayout.setVisibility(View.VISIBLE);
                        view.adaItem_shopItemList_diamondsCount.setText((entity.getDiamondSalePrice() + ""));
                    } else {
                        view.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                        view.adaItem_shopItemList_coinLayout.setGravity(Gravity.CENTER);
                    }
                }
            } else {

                // Category 5 products always show their prices and are never marked owned here.
                if (entity.getProductCategoryId() == 5) {
                    view.adaItem_shopItemList_haveType.setVisibility(View.GONE);
                    if (entity.getCoinSalePrice() > 0) {
                        view.adaItem_shopItemList_coinLayout.setVisibility(View.VISIBLE);
                        view.adaItem_shopItemList_coinCount.setText((entity.getCoinSalePrice() + ""));
                    } else {
                        view.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                        view.adaItem_shopItemList_diamondsLayout.setGravity(Gravity.CENTER);
                    }

                    if (entity.getDiamondSalePrice() > 0) {
                        view.adaItem_shopItemList_diamondsLayout.setVisibility(View.VISIBLE);
                        view.adaItem_shopItemList_diamondsCount.setText((entity.getDiamondSalePrice() + ""));
                    } else {
                        view.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                        view.adaItem_shopItemList_coinLayout.setGravity(Gravity.CENTER);
                    }
                } else {
                    // 普通商品
                    // 已獲得的favor商品類型ID
                    if (proBackpackLists != null && proBackpackLists.size() > 0 &&
                            entity.getProductPropModelList() != null && entity.getProductPropModelList().size() > 0) {
                        // Only the first prop model is looked up; the product counts as owned if
                        // any backpack entry has that propId.
                        long typeId = entity.getProductPropModelList().get(0).getPropId();
                        for (int i = 0; i < proBackpackLists.size(); i = i + 1) {
                            Entity_ProBackpackList b = proBackpackLists.get(i);
                            if (b.getPropId() == typeId) {
                                isHave = true;
                                break;
                            }
                        }
                        if (isHave) {
                            view.adaItem_shopItemList_haveType.setVisibility(View.VISIBLE);
                            view.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                            view.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                        } else {
                            view.adaItem_shopItemList_haveType.setVisibility(View.GONE);
                            if (entity.getCoinSalePrice() > 0) {
                                view.adaItem_shopItemList_coinLayout.setVisibility(View.VISIBLE);
                                view.adaItem_shopItemList_coinCount.setText((entity.getCoinSalePrice() + ""));
                            } else {
                                view.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                                view.adaItem_shopItemList_diamondsLayout.setGravity(Gravity.CENTER);
                            }

                            if (entity.getDiamondSalePrice() > 0) {
                                view.adaItem_shopItemList_diamondsLayout.setVisibility(View.VISIBLE);
                                view.adaItem_shopItemList_diamondsCount.setText((entity.getDiamondSalePrice() + ""));
                            } else {
                                view.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                                view.adaItem_shopItemList_coinLayout.setGravity(Gravity.CENTER);
                            }
                        }
                    } else {
                        // With no backpack data or no prop models, the product is shown as not
                        // owned, with its prices.
                        view.adaItem_shopItemList_haveType.setVisibility(View.GONE);
                        if (entity.getCoinSalePrice() > 0) {
                            view.adaItem_shopItemList_coinLayout.setVisibility(View.VISIBLE);
                            view.adaItem_shopItemList_coinCount.setText((entity.getCoinSalePrice() + ""));
                        } else {
                            view.adaItem_shopItemList_coinLayout.setVisibility(View.GONE);
                            view.adaItem_shopItemList_diamondsLayout.setGravity(Gravity.CENTER);
                        }

                        if (entity.getDiamondSalePrice() > 0) {
                            view.adaItem_shopItemList_diamondsLayout.setVisibility(View.VISIBLE);
                            view.adaItem_shopItemList_diamondsCount.setText((entity.getDiamondSalePrice() + ""));
                        } else {
                            view.adaItem_shopItemList_diamondsLayout.setVisibility(View.GONE);
                            view.adaItem_shopItemList_coinLayout.setGravity(Gravity.CENTER);
                        }
                    }
                }
            }
            // Copied into a final local for the lambda. The listener gets the row position as
            // bound, 1 for owned or 0 otherwise, and the product.
            final boolean finalIsHave = isHave;
            view.layout_shopItemList.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(position, finalIsHave ? 1 : 0, entity);
                }
            });

            // The tip is drawn the same way as on the payload path, from the countdown at bind
            // time; the timer's partial rebinds update it afterwards.
            long time = entity.getCountdown();
            LogManager.i("entity.getCoinDiscount() = " + entity.getCoinDiscount() + "\n" +
                    "entity.getDiamondDiscount() = " + entity.getDiamondDiscount() + "\n" +
                    "entity.countdownTime = " + time);
            if (time <= 0) {
                // 時間=0 or 不存在
                // 顯示折扣
                if (!StringUtil.isNotBlank(entity.getCoinDiscount()) &&
                        !StringUtil.isNotBlank(entity.getDiamondDiscount())) {
                    view.tv_shopItemList_tips.setVisibility(View.GONE);
                } else {
                    view.tv_shopItemList_tips.setBackgroundResource(R.drawable.bg_item_radio_theme_8dp);
                    view.tv_shopItemList_tips.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_272E36));
                    // Same pick as the payload path: the smaller discount wins, and coin wins a
                    // tie or when the diamond discount is blank.
                    int result;
                    if (StringUtil.isBlank(entity.getCoinDiscount())) {
                        result = 1;
                    } else if (StringUtil.isBlank(entity.getDiamondDiscount())) {
                        result = 0;
                    } else {
                        BigDecimal bd1 = new BigDecimal(entity.getCoinDiscount());
                        BigDecimal bd2 = new BigDecimal(entity.getDiamondDiscount());
                        result = bd1.compareTo(bd2);
                    }
                    view.tv_shopItemList_tips.setVisibility(View.VISIBLE);
                    switch (result) {
                        // bd1 <= bd2 || entity.getDiamondDiscount() = null
                        case -1:
                        case 0:
                            // As on the payload path, a non-integer value throws here, and the
                            // catch leaves the tip as already set.
                            int c1 = Integer.parseInt(entity.getCoinDiscount());
                            if (c1 >= 10) {
                                if (c1 % 10 == 0) {
                                    c1 = c1 / 10;
                                    String show = c1 + "折";
                                    view.tv_shopItemList_tips.setText(show);
                                } else {
                                    view.tv_shopItemList_tips.setText(entity.getCoinDiscount() + "折");
                                }
                            } else {
                                view.tv_shopItemList_tips.setText("0." + c1 + "折");
                            }
                            break;

                        // bd1 > bd2 || entity.getCoinDiscount() = null
                        case 1:
                            // Diamond values are formatted like coin values, so 90 shows 9折 and 95
                            // shows 95折.
                            int c2 = Integer.parseInt(entity.getDiamondDiscount());
                            if (c2 >= 10) {
                                if (c2 % 10 == 0) {
                                    c2 = c2 / 10;
                                    String show = c2 + "折";
                                    view.tv_shopItemList_tips.setText(show);
                                } else {
                                    view.tv_shopItemList_tips.setText(entity.getDiamondDiscount() + "折");
                                }
                            } else {
                                view.tv_shopItemList_tips.setText("0." + entity.getDiamondDiscount() + "折");
                            }
                            break;

                        default:
                            break;
                    }
                }
                return;
            }
            // 設置縂共時間
            long hours = time / (1000 * 60 * 60); // 小時
            long minutes = time / (1000 * 60) - hours * 60; // 分鐘
            long seconds = time / 1000 - hours * 60 * 60 - minutes * 60; // 秒
            // From 72 hours up, only the label is shown, matching the payload path.
            if (hours >= 72) {
                view.tv_shopItemList_tips.setText("限时");
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("限时 ").append(hours).append(":")
                        .append(minutes).append(":")
                        .append(seconds);
                view.tv_shopItemList_tips.setText(builder.toString());
            }
            // Sets the countdown style on every countdown bind, which undoes a discount background
            // left by an earlier bind of a recycled row.
            view.tv_shopItemList_tips.setBackgroundResource(R.drawable.bg_item_radio_272e36_4dp);
            view.tv_shopItemList_tips.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_white));
            view.tv_shopItemList_tips.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
