/*
 * Shows a list of gift entities in which an entry can be in a focused state, and reports taps to a
 * single listener. setData replaces the adapter's own list and rebinds every row. onBindViewHolder
 * hands each entity to dealWithViewHolder, which loads the icon with Glide and switches the row
 * between its focused and plain look based on isOnFocus. Nothing here changes isOnFocus, so the
 * caller must update the entities and call setData again for the highlight to move.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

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
import com.calnonor.app.datamodel.Entity_SelectGiftList;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Gift_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * The adapter owns this list. setData copies the caller's elements into it, so later changes
     * to the caller's list are not seen until the next setData.
     */
    private List<Entity_SelectGiftList> quickWordListArrayList = new ArrayList<>();
    private Adapter_Dialog_Gift_List.OnItemFocusListener listener;

    public Adapter_Dialog_Gift_List(Context context) {
        this.mCtx = context;
    }

    /**
     * A null argument leaves the list empty and the row count at 0. notifyDataSetChanged then
     * redraws all rows, because nothing finer-grained is reported.
     */
    public void setData(List<Entity_SelectGiftList> quickWordLists) {
        if (quickWordListArrayList == null) {
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        if (quickWordLists != null) quickWordListArrayList.addAll(quickWordLists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gift_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards get(position) against an empty list. getItemCount already returns 0 in that case,
        // so no rows are bound.
        if (quickWordListArrayList == null || quickWordListArrayList.size() <= 0) return;
        dealWithViewHolder(holder, position, quickWordListArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        if (quickWordListArrayList != null && quickWordListArrayList.size() > 0) {
            return quickWordListArrayList.size();
        }
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_SelectGiftList person) {
        if (mHolder instanceof Adapter_Dialog_Gift_List.ViewHolder) {
            final Adapter_Dialog_Gift_List.ViewHolder holder = (Adapter_Dialog_Gift_List.ViewHolder) mHolder;
            // Glide ties the request to the holder's image view, so a recycled row drops the
            // previous entity's pending icon load.
            Glide.with(mCtx)
                    .load(person.getIconUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.adaItem_Gift_Cover);

            // New params are built on every bind, and both branches set the top margin, so a
            // recycled row never keeps the margin of the entity it showed before.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // A focused row gets a zero top margin, a visible give-gift button, the popularity
            // value after a fixed prefix and a background drawable. A plain row gets a 15dp top
            // margin converted to pixels, a hidden button, the gift name, and background resource
            // 0, which removes the background.
            if (person.isOnFocus()) {
                params.setMargins(0, 0, 0, 0);
                holder.dialog_item_tv_giveGift.setVisibility(View.VISIBLE);
                holder.dialog_item_tv_value.setText("人气值+" + person.getPopularValue());
                holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_gift_39424c_8dp);
            } else {
                params.setMargins(0, DisplayUtil.dip2px(mCtx, 15), 0, 0);
                holder.dialog_item_tv_giveGift.setVisibility(View.GONE);
                holder.dialog_item_tv_value.setText(person.getGiftName());
                holder.crl_item_img_bg.setBackgroundResource(0);
            }
            holder.item_tv_gift_value.setLayoutParams(params);
            // The gold amount with its fixed suffix is shown the same way in both states.
            holder.item_tv_gift_value.setText(person.getGoldDramondNum() + "金钻");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // isOnFocus is read when the tap happens, from the entity captured at bind
                        // time. It therefore reports the flag's value at that moment, not its
                        // value at bind time.
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
            holder.dialog_item_tv_giveGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 1, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    /**
     * 设置选中监听
     */
    public void setSelectedListener(Adapter_Dialog_Gift_List.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * position is the bound row, and action is 0 for a row tap or 1 for the give-gift button. item
     * is the Entity_SelectGiftList and isOnFocus is its flag at tap time. This adapter ignores the
     * boolean result.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int action, final Object item, boolean isOnFocus);
    }

    /**
     * Looks up the five child views once per holder, so binding does not search the layout again.
     */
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
}
