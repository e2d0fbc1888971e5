/*
 * Displays task prize rows, each made of an icon loaded from the prize cover and the prize count
 * in a stroked text view. setData refills the adapter's own list and redraws it, binding fills
 * each row, and a tap passes that row's prize to the listener registered through
 * setSelectedListener.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeGResponse;
import com.calnonor.app.ui.modelling.view.Ai_StrokeTaskTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：副本奖励
 */
public class Adapter_Copy_Reward extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Adapter-owned list. setData copies entries into it, and a null argument leaves it empty.
     */
    private List<AvatarAiWorldTaskPrizeGResponse> list = new ArrayList<>();
    private Adapter_Copy_Reward.OnItemFocusListener listener;

    public Adapter_Copy_Reward(Context context) {
        this.mCtx = context;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int dataType, final Object item, boolean isSelect);
    }

    public void setData(List<AvatarAiWorldTaskPrizeGResponse> data) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_copy_reward,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list getItemCount is 0, so this guard only matters if a bind arrives while
        // the list is empty.
        if (list != null && list.size() > 0)
            dealWithViewHolder(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView dialog_item_img_rewardIcon;
        private Ai_StrokeTaskTextView dialog_item_tv_rewardNumber;

        public ViewHolder(View mitemView) {
            super(mitemView);
            dialog_item_img_rewardIcon = (AppCompatImageView) mitemView.findViewById(R.id.dialog_item_img_rewardIcon);
            dialog_item_tv_rewardNumber = (Ai_StrokeTaskTextView) mitemView.findViewById(R.id.dialog_item_tv_rewardNumber);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldTaskPrizeGResponse person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // The count view is given the black color resource on every bind, so recycled rows all
            // get the same setting.
            holder.dialog_item_tv_rewardNumber.setColor(R.color.black);

            // The icon uses the shared empty placeholder while loading and when the cover fails to
            // load.
            Glide.with(mCtx).load(person.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.dialog_item_img_rewardIcon);
            // The count is appended to an empty string to make text; for example, a prize count of
            // 3 shows "3".
            holder.dialog_item_tv_rewardNumber.setText(person.getPrizeNum() + "");
            // A tap reports the bind-time position, data type 2, the prize object and isSelect
            // true, but only when a listener is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });

        }
    }

    /**
     * Item焦点选中监听器
     */
    public void setSelectedListener(Adapter_Copy_Reward.OnItemFocusListener listener) {
        this.listener = listener;
    }
}
