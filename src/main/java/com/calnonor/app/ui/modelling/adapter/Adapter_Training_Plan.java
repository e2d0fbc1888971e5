/*
 * Lists mission rewards as RecyclerView rows. Each row shows the reward image, price, name, gender
 * icons, a rarity label with a background, and either a claimed marker or a redeem button. setData
 * replaces the rewards and stores the account whose mission-coin balance decides the redeem
 * button's background. Taps go to an OnItemFocusListener: the redeem button reports isConsume true
 * and the rest of the row reports false.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_MissionReward;

import java.util.ArrayList;
import java.util.List;

/**
 * 蛋蛋抽奖的list */
public class Adapter_Training_Plan extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Adapter-owned list. setData refills this same object instead of replacing it.
     */
    private List<Entity_MissionReward> missionRewardArrayList = new ArrayList<>();
    private OnItemFocusListener listener;
    /**
     * Account checked against each reward's price. When it is null, every unclaimed row gets the
     * insufficient-funds background.
     */
    private Entity_Account account;

    public Adapter_Training_Plan(Context mCtx) {
        this.mCtx = mCtx;

    }


    /**
     * Clears the list and copies in the given rewards; a null list leaves the adapter empty. The
     * account is replaced even when null, and every row is rebound.
     */
    public void setData(List<Entity_MissionReward> rewardArrayList, Entity_Account entity_account) {
        if (missionRewardArrayList == null) {
            missionRewardArrayList = new ArrayList<>();
        } else {
            missionRewardArrayList.clear();
        }
        if (rewardArrayList != null) {
            missionRewardArrayList.addAll(rewardArrayList);
        }

        this.account = entity_account;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_training_plan, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are bound only while the list has entries, and getItemCount is zero otherwise.
        if (missionRewardArrayList != null && missionRewardArrayList.size() > 0) {
            dealWithViewHolder(holder, position, missionRewardArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (missionRewardArrayList != null && missionRewardArrayList.size() > 0) ? missionRewardArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_MissionReward person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            //判断奖励是否已领取  //1 已领取，     0 未领取
            if (person.getFlag() == 1) {
                // A claimed reward (flag 1) shows the claimed marker instead of the redeem button.
                holder.tv_item_Redeemed.setVisibility(View.VISIBLE);
                holder.ll_item_consumeBg.setVisibility(View.GONE);
            } else {
                holder.ll_item_consumeBg.setVisibility(View.VISIBLE);
                holder.tv_item_Redeemed.setVisibility(View.GONE);
                //判断余额是否充足
                if (person.getRewardPrice() != null) {
                    // A balance of 50 against a price of 30 gives the sufficient background. A
                    // price of 80, a null account or a null balance gives the insufficient one,
                    // and a null price also does.
                    if (account != null && account.getVcMissionCoin() != null && account.getVcMissionCoin() >= person.getRewardPrice()) {
                        holder.ll_item_consumeBg.setBackgroundResource(R.drawable.consume_task_currency_sure_bg);//资金充裕
                    } else {
                        holder.ll_item_consumeBg.setBackgroundResource(R.drawable.consume_task_currency_bg);//资金不足
                    }
                } else {
                    holder.ll_item_consumeBg.setBackgroundResource(R.drawable.consume_task_currency_bg);
                }

            }

//            参加训练需要货币
            holder.tv_item_number.setText(person.getRewardPrice() + "");
//            任务背景名称
            holder.tv_item_training_bg.setText(person.getRewardName() + "");
//            性别
            switch (person.getSex()) {
                // Sex 0 hides both icons, 10 shows only the man icon, 20 only the woman icon, and
                // 30 shows both.
                case 0:
                    holder.draw_img_man.setVisibility(View.GONE);
                    holder.draw_img_women.setVisibility(View.GONE);
                    break;
                case 10:
                    holder.draw_img_man.setVisibility(View.VISIBLE);
                    holder.draw_img_women.setVisibility(View.GONE);
                    break;
                case 20:
                    holder.draw_img_man.setVisibility(View.GONE);
                    holder.draw_img_women.setVisibility(View.VISIBLE);
                    break;
                case 30:
                    holder.draw_img_man.setVisibility(View.VISIBLE);
                    holder.draw_img_women.setVisibility(View.VISIBLE);
                    break;
            }

//            json返回的稀有度
//            1为普通(Ordinary)
//            2 为稀有(rare)
//            3为限量(limit)
            RelativeLayout.LayoutParams labelParams = (RelativeLayout.LayoutParams) holder.img_label.getLayoutParams();
            // Level 1 moves the label 2 dp down, level 2 uses negative margins to pull it 2 dp
            // left and 1 dp up, and level 3 clears the margins. The margins change the existing
            // params object in place, so the setLayoutParams call below is what makes the view lay
            // out again.
            if (person.getRewardLevel() == 1) {
                labelParams.setMargins(0, DensityUtils.dip2px(mCtx, 2), 0, 0);
                holder.img_label.setImageResource(R.drawable.luck_draw_label_ordinary);
                holder.img_draw_bg.setImageResource(R.drawable.luck_draw_bg_limit);
            } else if (person.getRewardLevel() == 2) {
                labelParams.setMargins(DensityUtils.dip2px(mCtx, -2), DensityUtils.dip2px(mCtx, -1), 0, 0);
                holder.img_label.setImageResource(R.drawable.luck_draw_label_rare);
                holder.img_draw_bg.setImageResource(R.drawable.luck_draw_bg_rare);
            } else if (person.getRewardLevel() == 3) {
                labelParams.setMargins(0, 0, 0, 0);
                holder.img_label.setImageResource(R.drawable.luck_draw_label_limit);
                holder.img_draw_bg.setImageResource(R.drawable.luck_draw_bg_ordinary);
            }
            holder.img_label.setLayoutParams(labelParams);

//            奖励图片显示
            Glide.with(mCtx).load(person.getRewardUrl()).into(holder.img_item_prizes_cover);


            // New listeners are made on each bind and capture this row's position and reward. The
            // redeem button reports isConsume true, and the boolean the listener returns is not
            // used.
            holder.ll_item_consumeBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, true);
                    }
                }
            });
            // A tap anywhere else on the row reports isConsume false.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, false);
                    }
                }
            });
        }
    }


    /**
     * Passing null turns off tap reporting for both click targets.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Callback for row taps. entity is the bound Entity_MissionReward, and isConsume tells a
     * redeem-button tap apart from a tap elsewhere on the row.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object entity, boolean isConsume);
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_item_prizes_cover;
        private final LinearLayout ll_item_consumeBg;
        private final AppCompatImageView draw_img_man;
        private final AppCompatImageView draw_img_women;
        private final AppCompatImageView img_label;
        private final AppCompatImageView img_draw_bg;
        private final AppCompatTextView tv_item_Redeemed;
        private final AppCompatTextView tv_item_number;
        private final AppCompatTextView tv_item_training_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            img_item_prizes_cover = itemView.findViewById(R.id.img_item_prizes_cover);
            ll_item_consumeBg = itemView.findViewById(R.id.ll_item_consumeBg);
            draw_img_man = itemView.findViewById(R.id.draw_img_man);
            draw_img_women = itemView.findViewById(R.id.draw_img_women);
            img_label = itemView.findViewById(R.id.img_label);
            img_draw_bg = itemView.findViewById(R.id.img_draw_bg);
            tv_item_Redeemed = itemView.findViewById(R.id.tv_item_Redeemed);
            tv_item_number = itemView.findViewById(R.id.tv_item_number);
            tv_item_training_bg = itemView.findViewById(R.id.tv_item_training_bg);
        }
    }
}
