/*
 * Shows Entity_ChannelMustList items as labels that take their text from getMsg and use a selected
 * or unselected background and text colour depending on the item's focus flag. setData copies the
 * given items into the adapter's own list and redraws every row. Taps are passed to the registered
 * OnItemFocusListener. Selection is never changed here, so the caller must update the focus flags
 * and call setData again before the styling changes.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ChannelMustList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Channel_ConditionList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Owned by the adapter and refilled in place by setData; the item objects are shared with the
     * caller.
     */
    private List<Entity_ChannelMustList> list = new ArrayList<>();

    public Adapter_Dialog_Channel_ConditionList(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * A null argument leaves the list empty, so getItemCount returns 0 and no rows are drawn.
     */
    public void setData(List<Entity_ChannelMustList> bean) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list.clear();
        }
        if (bean != null) {
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_channel_condition_list, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_ChannelMustList person) {
        // Any holder that is not this adapter's ViewHolder is skipped without binding.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.item_tv_name.setText(person.getMsg());

            // Each branch sets both the background and the text colour, so a recycled row cannot
            // keep the previous item's selected look.
            if (person.isOnFocus()) {
                //选中状态
                //设置背景颜色和文本颜色
                holder.item_tv_name.setBackgroundResource(R.drawable.bg_channel_8d94e3_30dp);
                //#FFFFFF
                holder.item_tv_name.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                //非选中状态
                //设置背景颜色和文本颜色
                holder.item_tv_name.setBackgroundResource(R.drawable.bg_channel_ededed_30dp);
                //#666666
                holder.item_tv_name.setTextColor(Color.parseColor("#666666"));
            }

            // The position comes from bind time, and isOnFocus is read when the row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_name = (AppCompatTextView) itemView.findViewById(R.id.item_tv_name);
        }
    }

    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        /**
         * The argument order here is position, item, focus flag, which differs from the
         * capture-action adapter's listener; the adapter ignores the return value.
         */
        boolean onItemSelected(final int position, final Object person, boolean type);
    }

    /**
     * Replaces any earlier listener; null turns tap forwarding off.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
