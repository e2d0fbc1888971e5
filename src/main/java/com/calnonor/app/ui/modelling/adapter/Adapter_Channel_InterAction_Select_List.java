/*
 * Shows selectable action entries, each with either its cover image or a lock icon depending on
 * its flag. setData copies the given entries into the adapter's own list and refreshes every row.
 * onBindViewHolder hands each entry to dealWithViewHolder, which sets the cover or lock and the
 * click listener. Taps go to the single listener from setSelectedListener, always with type 0 and
 * the entry as the object, whether or not the entry is locked.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ActionList;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Channel_InterAction_Select_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData clears it and refills it with the caller's elements, so
     * the caller's list itself is not kept.
     */
    private List<Entity_ActionList> quickWordListArrayList;
    private final Context mCtx;
    private OnItemFocusListener listener;//标题item

    public Adapter_Channel_InterAction_Select_List(Context mCtx) {
        this.quickWordListArrayList = new ArrayList<>();
        this.mCtx = mCtx;
    }

    public void setData(List<Entity_ActionList> quickWordLists) {
        if (this.quickWordListArrayList == null) {
            this.quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        // A null argument leaves the list empty, so the call clears the display.
        if (quickWordLists != null)
            quickWordListArrayList.addAll(quickWordLists);
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder，返回每一项的布局
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Inflates with the constructor's context rather than the parent's, with attachToRoot
        // false as RecyclerView requires.
        view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_channel_item_interaction_select_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 将数据绑定每一个子项
     *
     * @param position 代表第几个子项
     */
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is empty; otherwise position is within bounds because it
        // comes from getItemCount.
        if (this.quickWordListArrayList != null && this.quickWordListArrayList.size() > 0) {
            Entity_ActionList person = quickWordListArrayList.get(position);
            dealWithViewHolder(holder, position, person);
        }
    }

    /**
     * 判断是刷新数据总量
     */
    @Override
    public int getItemCount() {
        // Returns zero for both a null and an empty list, so no rows are bound.
        return (quickWordListArrayList == null || quickWordListArrayList.size() <= 0) ? 0 : quickWordListArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView adaItem_interaction_Cover, img_interaction_locking;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_interaction_Cover = itemView.findViewById(R.id.adaItem_interaction_Cover);
            img_interaction_locking = itemView.findViewById(R.id.img_interaction_locking);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
        }
    }

    /**
     * 绑定条目数据：flag为1时显示封面，否则显示锁定图标
     *
     * @param mHolder
     * @param position
     * @param person
     */
    @SuppressLint("NotifyDataSetChanged")
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, Entity_ActionList person) {
        // The instanceof check guards the cast, because onCreateViewHolder is declared to return
        // the base RecyclerView.ViewHolder type.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // Only flag 1 counts as unlocked. Any other value, for example 0 or 2, shows the
                // lock.
                if (person.getFlag() == 1) {
                    holder.img_interaction_locking.setVisibility(View.GONE);
                    Glide.with(mCtx).load(person.getImageUrl()).placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.adaItem_interaction_Cover);
                } else {
                    holder.img_interaction_locking.setVisibility(View.VISIBLE);
                    // Clearing the Glide target cancels any load still pending for a recycled
                    // holder and removes its old cover, so a locked row never shows another
                    // entry's image.
                    Glide.with(mCtx).clear(holder.adaItem_interaction_Cover);
                }
                // The listener is set for locked entries too, so the receiver has to check the
                // flag itself.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // position is the index captured at bind time, and the boolean that
                            // onItemSelected returns is not used here.
                            listener.onItemSelected(position, 0, person);
                        }
                    }
                });
            }
        }
    }

    public interface OnItemFocusListener {
        /**
         * 条目点击
         *
         * @param position
         * @param type
         * @param obj
         * @return
         */
        boolean onItemSelected(int position, int type, Object obj);
    }

    /**
     * 选中事件
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
