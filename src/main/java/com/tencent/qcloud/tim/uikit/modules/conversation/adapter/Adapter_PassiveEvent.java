/*
 * Shows a list of assistant recall entries as rows, each with a head image, a name and a content
 * line. setData replaces the adapter's own list and redraws all rows. adapterRefresh redraws
 * without replacing the list, and removeItem drops one row. Binding goes from onBindViewHolder to
 * dealWithSingleViewHolder, and a tap on a row calls the listener from setSelectedListener with
 * the row position, type 1 and the entry.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.AiChatRecallAssistantResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PassiveEvent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Null until the first setData call; getItemCount and onBindViewHolder read null as empty.
     */
    private List<AiChatRecallAssistantResponse> legions = null;

    public Adapter_PassiveEvent(Context ctx) {
        this.mCtx = ctx;
    }


    //adapter选中监听
    private OnItemSelectedListener selectedListener = null;

    private int decoration_12;
    private int decoration_4;
    /**
     * Copies the given items into this adapter's own list; a null argument empties it, and every
     * row is redrawn.
     */
    public void setData(List<AiChatRecallAssistantResponse> entity_legionList) {
        if (legions == null) {
            legions = new ArrayList<>();
        }
        if (legions.size() > 0) {
            legions.clear();
        }
        if (entity_legionList != null) {
            legions.addAll(entity_legionList);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row from the current list without replacing it, so changes made to the held
     * entries become visible.
     */
    public void adapterRefresh(){
        notifyDataSetChanged();
    }
    /**
     * Needs a prior setData call and a position from 0 to size minus 1; otherwise the list access
     * throws. After the removal animation is posted, the full refresh rebinds the remaining rows,
     * so their click listeners get their new positions.
     */
    public void removeItem(int position) {
        legions.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
    //Item选中监听
    public void setSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        // Checked at click time, so a listener set after binding still works; with null, taps do
        // nothing.
        selectedListener = onItemSelectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.
                from(mCtx).
                inflate(R.layout.adapter_item_passive_event, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        if (legions != null && legions.size() > 0) {
            dealWithSingleViewHolder((ViewHolder) viewHolder, pos, legions.get(pos));
        }
    }

    @Override
    public int getItemCount() {
        if (legions != null && legions.size() > 0) {
            return legions.size();
        }
        return 0;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_msg_Name;
        private final AppCompatTextView tv_item_CharacterDescription;
        /**
         * Found once when the row is inflated and reused each time the row is rebound.
         */
        private final View_CustomRoundHeadView item_crv_modelling_home_friends;

        public ViewHolder(View itemView) {
            super(itemView);
            item_msg_Name = itemView.findViewById(R.id.item_msg_Name);
            tv_item_CharacterDescription = itemView.findViewById(R.id.tv_item_CharacterDescription);
            item_crv_modelling_home_friends = itemView.findViewById(R.id.item_crv_modelling_home_friends);
        }
    }

    /**
     * Any exception while filling the row is caught and printed, so one bad entry does not stop
     * the rest of the list.
     */
    private void dealWithSingleViewHolder(final ViewHolder viewHolder, final int position, final AiChatRecallAssistantResponse entity) {
        if (viewHolder != null) {
            if (entity != null) {
                try {
                    // A null or empty URL sets the default head directly and skips Glide;
                    // otherwise the default head serves as placeholder and as error image.
                    if (!TextUtils.isEmpty(entity.getVcHeadUrl())) {
                        Glide.with(mCtx).load(entity.getVcHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.item_crv_modelling_home_friends);
                    }else{
                        viewHolder.item_crv_modelling_home_friends.setImageResource( R.drawable.icon_default_headicon);
                    }
                    viewHolder.item_msg_Name.setText(entity.getVcName());
                    viewHolder.tv_item_CharacterDescription.setText(entity.getContent());
                    // The position passed on is the one this row had at bind time.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectedListener != null) {
                                selectedListener.onSelected(position, 1, entity);
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    /**
     * Gets the tapped position, a type code that this adapter always sets to 1, and the bound
     * entry.
     */
    public interface OnItemSelectedListener {
        void onSelected(int selectedPosition, int type, Object object);
    }
}
