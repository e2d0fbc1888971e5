/*
 * Shows channel interaction types, each with a cover image and a name. A tap reports the entry
 * together with the on-screen position of its cover frame. setData copies the given entries into
 * the adapter's own list and refreshes every row, and onBindViewHolder passes each entry to
 * dealWithViewHolder for binding. The listener receives the position, type 0, the entry, the
 * entry's focus flag, the frame's screen coordinates and the frame view itself.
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
import com.calnonor.app.datamodel.ChannelRoomInterActionList;
import com.calnonor.app.ui.modelling.view.StrokeTextView;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Channel_InterAction_Ws_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData clears it and refills it, so the caller's list is not
     * kept.
     */
    private List<ChannelRoomInterActionList> quickWordListArrayList;
    private final Context mCtx;
    private OnItemFocusListener listener;//标题item

    public Adapter_Channel_InterAction_Ws_List(Context mCtx) {
        this.quickWordListArrayList = new ArrayList<>();
        this.mCtx = mCtx;
    }

    public void setData(List<ChannelRoomInterActionList> quickWordLists) {
        if (this.quickWordListArrayList == null) {
            this.quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        // A null argument leaves the list empty and clears the display.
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
        // Inflates with the constructor's context and attachToRoot false.
        view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_channel_item_interaction_ws_select_list, parent, false);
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
        // Skips binding on an empty list; otherwise position is within bounds because it comes
        // from getItemCount.
        if (this.quickWordListArrayList != null && this.quickWordListArrayList.size() > 0) {
            ChannelRoomInterActionList person = quickWordListArrayList.get(position);
            dealWithViewHolder(holder, position, person);
        }
    }

    /**
     * 判断是刷新数据总量
     */
    @Override
    public int getItemCount() {
        return (quickWordListArrayList == null || quickWordListArrayList.size() <= 0) ? 0 : quickWordListArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_interaction_Cover;
        private final StrokeTextView item_tv_interactionName;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_interaction_Cover = itemView.findViewById(R.id.adaItem_interaction_Cover);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            item_tv_interactionName = itemView.findViewById(R.id.item_tv_interactionName);
        }
    }

    /**
     * 绑定条目数据，点击时回传封面在屏幕上的位置
     *
     * @param mHolder
     * @param position
     * @param person
     */
    @SuppressLint("NotifyDataSetChanged")
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, ChannelRoomInterActionList person) {
        // The instanceof check guards the cast, because the declared holder type is the base
        // class.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // The default head icon shows while the cover loads and if the load fails. A new
                // request replaces any earlier one on a recycled view.
                Glide.with(mCtx).load(person.getTypeUrl()).placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon).into(holder.adaItem_interaction_Cover);

                holder.item_tv_interactionName.setText(person.getTypeName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The location is read at tap time rather than bind time, so it
                            // reflects the current scroll position. getLocationOnScreen writes x
                            // to index 0 and y to index 1 in screen pixels. For example, a frame
                            // 300 px from the left and 800 px from the top gives {300, 800}.
                            int[] location = new int[2];
                            holder.crl_item_img_bg.getLocationOnScreen(location);
                            // isOnFocus is read from the entry at tap time, so changes made to it
                            // after binding are seen without a rebind. The boolean returned by the
                            // listener is not used.
                            listener.onItemSelected(position, 0, person, person.isOnFocus(), location,holder.crl_item_img_bg);
                        }
                    }
                });
            }
        }
    }

    /**
     * location holds the screen x and y of the view passed as v, in that order.
     */
    public interface OnItemFocusListener {
        /**
         * 条目点击
         *
         * @param position
         * @param type
         * @param obj
         * @return
         */
        boolean onItemSelected(int position, int type, Object obj, boolean onFocus,int[] location,View v);
    }

    /**
     * 选中事件
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
