/*
 * Shows gift choices as a list of Entity_SelectModellingGiftList rows, each with an icon, a price
 * in gold diamonds and a label. A focused row gets a background, a visible give button and a
 * popularity line, while an unfocused row shows the gift name and pushes the price 15 down.
 * setData copies the caller's list and redraws all rows. A tap on the row reports type 0 and a tap
 * on the give button reports type 1; the listener decides what to do, since the adapter never
 * changes focus itself.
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

public class Adapter_Modelling_Live_Gift_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own copy, filled by setData.
     */
    private List<Entity_SelectModellingGiftList> quickWordListArrayList;
    private OnItemFocusListener listener;

    public Adapter_Modelling_Live_Gift_List(Context mCtx) {
        this.mCtx = mCtx;
        this.quickWordListArrayList = new ArrayList<>();
    }

    /**
     * Clears and refills the owned list; null leaves it empty, and every visible row is rebound.
     */
    public void setData(List<Entity_SelectModellingGiftList> quickWordLists) {
        if (this.quickWordListArrayList == null) {
            this.quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        if (quickWordLists != null) {
            this.quickWordListArrayList.addAll(quickWordLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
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
        // A null or empty list gives 0 rows, so binding only happens for positions inside the
        // list.
        return quickWordListArrayList != null && quickWordListArrayList.size() > 0 ? quickWordListArrayList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_Gift_Cover;
        private final AppCompatTextView item_tv_gift_value;
        private final Layout_CustomRoundLinearLayout crl_item_img_bg;
        private final AppCompatTextView dialog_item_tv_giveGift;
        private final AppCompatTextView dialog_item_tv_value;

        public ViewHolder(View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            item_tv_gift_value = itemView.findViewById(R.id.item_tv_gift_value);
            dialog_item_tv_giveGift = itemView.findViewById(R.id.dialog_item_tv_giveGift);
            dialog_item_tv_value = itemView.findViewById(R.id.dialog_item_tv_value);
            adaItem_Gift_Cover = itemView.findViewById(R.id.adaItem_Gift_Cover);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_SelectModellingGiftList person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) mHolder;
            //加载封面
            Glide.with(mCtx).load(person.getIconUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_Gift_Cover);
            // Fresh params on each bind, so a recycled row never keeps the margin it had in its
            // other focus state.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (person.isOnFocus()) {
                params.setMargins(0, 0, 0, 0);
                viewHolder.dialog_item_tv_giveGift.setVisibility(View.VISIBLE);
                viewHolder.dialog_item_tv_value.setText("人气值+" + person.getGoldDramondNum());
                viewHolder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_game_gift_39424c_8dp);
            } else {
                // The top margin comes from DisplayUtil.dip2px with 15.0F.
                params.setMargins(0, DisplayUtil.dip2px(mCtx, 15.0F), 0, 0);
                viewHolder.dialog_item_tv_giveGift.setVisibility(View.GONE);
                viewHolder.dialog_item_tv_value.setText(person.getGiftName());
                // A resource id of 0 removes the background set while the row was focused.
                viewHolder.crl_item_img_bg.setBackgroundResource(0);
            }
            viewHolder.item_tv_gift_value.setLayoutParams(params);
            // Shown in both states, e.g. getGoldDramondNum 100 gives "100金钻".
            viewHolder.item_tv_gift_value.setText(person.getGoldDramondNum() + "金钻");

            // Type 0 is a tap anywhere on the row; position is the one captured at bind time.
            viewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(position, 0, person, person.isOnFocus());
                }
            });
            // Type 1 comes only from the give button, which is visible only while the row is
            // focused.
            viewHolder.dialog_item_tv_giveGift.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(position, 1, person, person.isOnFocus());
                }
            });
        }
    }

    /**
     * person is the bound Entity_SelectModellingGiftList passed as Object; the returned boolean is
     * not used here.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int postion, final int type, final Object person, boolean isFoucus);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }


}
