/*
 * Shows a gift list in which each entry's focus flag decides how its cell looks. setData copies
 * the gift entries and refreshes the list. On bind, dealWithViewHolder loads the icon, switches
 * between focused and plain styling, and wires two click targets that report to the listener set
 * by setSelectedListener. Nothing here changes an entry's focus flag, so a new look appears only
 * after the entries are changed and the rows are bound again.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

public class Adapter_Dialog_Modelling_Gift_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gift entries owned by the adapter; setData replaces them.
     */
    private List<Entity_SelectModellingGiftList> quickWordListArrayList = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Dialog_Modelling_Gift_List(Context context) {
        this.mCtx = context;
    }


    /**
     * Clears the list and then copies the input; a null argument leaves it empty, and every row is
     * redrawn.
     */
    public void setData(List<Entity_SelectModellingGiftList> quickWordLists) {
        if (this.quickWordListArrayList == null) {
            this.quickWordListArrayList = new ArrayList<>();
        } else {
            this.quickWordListArrayList.clear();
        }
        if (quickWordLists != null) {
            this.quickWordListArrayList.addAll(quickWordLists);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gift_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (quickWordListArrayList != null && quickWordListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, quickWordListArrayList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return quickWordListArrayList != null && quickWordListArrayList.size() > 0 ? quickWordListArrayList.size() : 0;
    }


    /**
     * Precondition: entries must be non-null, because the entry is read without a null check.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_SelectModellingGiftList person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // The default head icon shows while the gift icon loads and also if it fails to load.
            Glide.with(mCtx).load(person.getIconUrl()).
                    placeholder(R.drawable.icon_default_headicon).
                    error(R.drawable.icon_default_headicon).
                    into(holder.adaItem_Gift_Cover);

            // New layout params are built on every bind, so the price label's top margin always
            // matches this entry's focus state.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Focused state: no top margin, the give button is shown, and the value label shows a
            // fixed prefix followed by the gold-diamond number on a rounded background drawable.
            if (person.isOnFocus()) {
                params.setMargins(0, 0, 0, 0);
                holder.dialog_item_tv_giveGift.setVisibility(View.VISIBLE);
                holder.dialog_item_tv_value.setText("好感度+" + person.getGoldDramondNum());
                holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_gift_39424c_8dp);
            } else {
                // Plain state: a 15 dp top margin converted to pixels by DisplayUtil.dip2px, the
                // give button hidden and the gift name shown in the value label.
                params.setMargins(0, DisplayUtil.dip2px(mCtx, 15), 0, 0);
                holder.dialog_item_tv_giveGift.setVisibility(View.GONE);
                holder.dialog_item_tv_value.setText(person.getGiftName());
                // Resource id 0 clears the background, which removes the focused drawable from a
                // reused holder.
                holder.crl_item_img_bg.setBackgroundResource(0);
            }
            holder.item_tv_gift_value.setLayoutParams(params);
            // The price line is the same in both states: the gold-diamond number followed by a
            // fixed suffix.
            holder.item_tv_gift_value.setText(person.getGoldDramondNum() + "金钻");
            // A tap on the whole cell reports type 0, and the give button below reports type 1.
            // Both pass the bound position, the entry and its current focus flag.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener's boolean return value is ignored.
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
            holder.dialog_item_tv_giveGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The button is shown only in the focused state, and a view set to GONE
                        // receives no clicks, so type 1 comes only from focused entries.
                        listener.onItemSelected(position, 1, person, person.isOnFocus());
                    }
                }
            });
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView adaItem_Gift_Cover;
        private final AppCompatTextView dialog_item_tv_value;
        private final AppCompatTextView dialog_item_tv_giveGift;
        private final AppCompatTextView item_tv_gift_value;
        private final Layout_CustomRoundLinearLayout crl_item_img_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            item_tv_gift_value = (AppCompatTextView) itemView.findViewById(R.id.item_tv_gift_value);
            dialog_item_tv_giveGift = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_tv_giveGift);
            dialog_item_tv_value = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_tv_value);
            adaItem_Gift_Cover = (AppCompatImageView) itemView.findViewById(R.id.adaItem_Gift_Cover);
        }
    }


    /**
     * Null until setSelectedListener is called; clicks made while it is null do nothing.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * type is 0 for a cell tap and 1 for the give button, as passed in dealWithViewHolder.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type,
                               final Object mData, boolean isOnFocus);
    }
}
