/*
 * Shows a list of action types in a RecyclerView, each row with an image loaded by Glide, a name
 * label and hidden heat views. setData replaces the backing list and refreshes all rows.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder hands the item at a position to
 * dealWithViewHolder, which fills the row and attaches a click handler. On a click, the handler
 * reads the on-screen position of the image background view and reports it, with the row index and
 * item, to the listener given to setSelectedListener; clicks do nothing until a listener is set.
 */
package com.calnonor.app.ui.unity.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ActionTypeList;
import com.calnonor.app.ui.modelling.view.StrokeTextView;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Unity_InterAction_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * The adapter owns this list: setData copies entries into it rather than keeping the caller's
     * list, so later changes to that list show only after another setData call.
     */
    private List<Entity_ActionTypeList> quickWordListArrayList = new ArrayList<>();
    /**
     * Stays null until setSelectedListener is called, and clicks are ignored while it is null.
     */
    private OnItemFocusListener listener;

    public Adapter_Unity_InterAction_List(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null argument leaves the list empty. notifyDataSetChanged rebinds every visible row, not
     * only the changed ones.
     */
    public void setData(List<Entity_ActionTypeList> mList) {
        if (quickWordListArrayList == null) {
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        if (mList != null) {
            quickWordListArrayList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_channel_item_interaction_list, parent, false);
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
        // Gives 0 for a null or empty list and otherwise the size, so three entries give three
        // rows.
        return quickWordListArrayList != null && quickWordListArrayList.size() > 0 ? quickWordListArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, int position, Entity_ActionTypeList item) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) mHolder;
            // Hidden on every bind, so a recycled row never shows the heat text.
            viewHolder.item_tv_interaction_heat.setVisibility(View.GONE);
            if (item != null) {
                viewHolder.item_cl_interaction_heat_bg.setVisibility(View.GONE);
            }
            // The default head icon is shown while the image loads and again if loading fails.
            Glide.with(mCtx).load(item.getTypeUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(viewHolder.adaItem_interaction_Cover);
            // Joining with the empty string shows a null name as the text "null" instead of
            // throwing.
            viewHolder.item_tv_interactionName.setText("" + item.getTypeName());
            viewHolder.item_tv_interactionName.setBackGroundColor(R.color.color_4C4672);
            // Each bind replaces the row's click listener, which keeps the position and item from
            // that bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Filled by getLocationOnScreen with x at index 0 and y at index 1, in
                        // screen pixels.
                        int[] location = new int[2];
                        viewHolder.crl_item_img_bg.getLocationOnScreen(location);
                        // state is always 0 from this adapter, and the boolean the listener
                        // returns is not used.
                        listener.onItemSelected(position, 0, item, item.isOnFocus(), location,viewHolder.crl_item_img_bg);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_interaction_Cover;
        private final ConstraintLayout item_cl_interaction_heat_bg;
        private final AppCompatTextView item_tv_interaction_heat;
        private final StrokeTextView item_tv_interactionName;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;

        /**
         * Looks up the five child views once per holder, so binding does not repeat findViewById.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_interaction_Cover = itemView.findViewById(R.id.adaItem_interaction_Cover);
            item_cl_interaction_heat_bg = itemView.findViewById(R.id.item_cl_interaction_heat_bg);
            item_tv_interaction_heat = itemView.findViewById(R.id.item_tv_interaction_heat);
            item_tv_interactionName = itemView.findViewById(R.id.item_tv_interactionName);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
        }
    }

    /**
     * 分类适配器数据焦点
     */
    public interface OnItemFocusListener {
        /**
         * Receives the row index, a state value, the bound item, that item's focus flag, the
         * screen location of the image background and that view itself.
         */
        boolean onItemSelected(final int index, final int state, final Object obj, boolean isSelect, int[] img_location, View crlImgBg);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        // Replaces any earlier listener, and passing null turns click reporting off.
        this.listener = selectedListener;
    }

}
