/*
 * Shows a list of gift entities. Each row loads the gift icon with Glide and shows its price. A
 * gift whose isOnFocus is true is drawn expanded: give button shown, the value text as a "好感度+"
 * amount, a highlighted background and no top margin on the price. Other gifts show their name, no
 * background and a 15 dp top margin. Clicks on the row report action 0 and clicks on the give
 * button report action 1, each with the gift and its focus state. The channelType from setData
 * decides whether the button text is set.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Channel_Gift_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the gifts. setData copies references from the caller's list, so
     * the gift objects stay shared.
     */
    private List<Entity_SelectModellingGiftList> quickWordListArrayList = new ArrayList<>();
    private final Context mCtx;
    /**
     * Replaced on each setData call and read when focused rows are bound.
     */
    private int channelType;

    public Adapter_Modelling_Channel_Gift_List(Context context) {
        this.mCtx = context;
    }

    /**
     * A null list leaves the adapter empty. The whole list is rebound afterwards, so focus changes
     * made on the gift objects appear once setData runs again.
     */
    public void setData(List<Entity_SelectModellingGiftList> quickWordLists,int channelType) {
        if (quickWordListArrayList == null) {
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        if (quickWordLists != null) {
            quickWordListArrayList.addAll(quickWordLists);
        }

        this.channelType = channelType;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_channel_item_gift_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (quickWordListArrayList != null && quickWordListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, quickWordListArrayList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return quickWordListArrayList != null && quickWordListArrayList.size() > 0 ? quickWordListArrayList.size() : 0;
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_SelectModellingGiftList person) {

        // onCreateViewHolder only creates this ViewHolder type, so rows that this adapter creates
        // pass the check.
        if (mHolder instanceof ViewHolder) {

            Adapter_Modelling_Channel_Gift_List.ViewHolder holder = ((Adapter_Modelling_Channel_Gift_List.ViewHolder) mHolder);

            // A new Glide load on each bind replaces the recycled view's earlier request, and the
            // default head icon is shown while loading and on error.
            Glide.with(mCtx).load(person.getIconUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.adaItem_Gift_Cover);

            // New params are built on every bind, and both branches set all four margins, so a
            // recycled row never keeps the previous gift's spacing.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (person.isOnFocus()){
                layoutParams.setMargins(0,0,0,0);
                holder.dialog_item_tv_giveGift.setVisibility(View.VISIBLE);
                // Text is set only when channelType is 1. For other values the button keeps its
                // layout text, or "赠送" if this holder was bound earlier while channelType was 1.
                if (channelType == 1){
                    holder.dialog_item_tv_giveGift.setText("赠送");
                }
                // Appends the count to the prefix, so a count of 20 shows "好感度+20".
                holder.dialog_item_tv_value.setText("好感度+" + person.getGoldDramondNum());
                holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_gift_39424c_8dp);
            }else {
                // The top margin is 15 dp, converted to pixels by DisplayUtil.dip2px.
                layoutParams.setMargins(0, DisplayUtil.dip2px(mCtx,15),0,0);
                holder.dialog_item_tv_giveGift.setVisibility(View.GONE);
                holder.dialog_item_tv_value.setText(person.getGiftName());
                // A resource id of 0 removes the highlighted background set on focused rows.
                holder.crl_item_img_bg.setBackgroundResource(0);
            }

            holder.item_tv_gift_value.setLayoutParams(layoutParams);
            // Shown in both states, as the count followed by "金钻".
            holder.item_tv_gift_value.setText(person.getGoldDramondNum() + "金钻");

            // isOnFocus is read when the click happens rather than at bind time, so the listener
            // sees the gift's current focus state.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(position, 0, person, person.isOnFocus());
                }
            });

            // The button is GONE on unfocused rows and receives no clicks there, so action 1 only
            // comes from focused gifts.
            holder.dialog_item_tv_giveGift.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(position, 1, person, person.isOnFocus());
                }
            });

        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundLinearLayout crl_item_img_bg;
        private final AppCompatTextView item_tv_gift_value;
        private final AppCompatTextView dialog_item_tv_giveGift;
        private final AppCompatTextView dialog_item_tv_value;
        private final AppCompatImageView adaItem_Gift_Cover;

        public ViewHolder(View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            item_tv_gift_value = itemView.findViewById(R.id.item_tv_gift_value);
            dialog_item_tv_giveGift = itemView.findViewById(R.id.dialog_item_tv_giveGift);
            dialog_item_tv_value = itemView.findViewById(R.id.dialog_item_tv_value);
            adaItem_Gift_Cover = itemView.findViewById(R.id.adaItem_Gift_Cover);
        }
    }


    private OnItemFocusListener listener;

    /**
     * Replaces any earlier listener; passing null stops click reports.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        /**
         * action is 0 for a tap on the row and 1 for the give button. The boolean result is
         * ignored by the callers here.
         */
        boolean onItemSelected(final int position, final int action, final Object gift, boolean isOnFocus);
    }
}
