/*
 * Shows a list of state names as text rows in a RecyclerView. setData replaces the adapter's own
 * copy of the list and redraws it. Each bound row displays its string, and a tap reports the row
 * to the listener registered through setSelectedListener.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：异常状态
 */
public class Adapter_AbnormalState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Adapter-owned list. setData clears it and copies the caller's entries, so later changes to
     * the caller's list do not appear until setData is called again.
     */
    private List<String> list = new ArrayList<>();
    private Adapter_AbnormalState.OnItemFocusListener listener;

    public Adapter_AbnormalState(Context context) {
        this.mCtx = context;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int dataType, final Object item, boolean isSelect);
    }

    public void setData(List<String> data) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // A null argument leaves the list empty, so getItemCount returns 0.
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_abnormal_state,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The guard skips binding whenever the list is empty.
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
        private AppCompatTextView dialog_item_StateName;

        public ViewHolder(View mitemView) {
            super(mitemView);
            dialog_item_StateName = (AppCompatTextView) mitemView.findViewById(R.id.dialog_item_StateName);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.dialog_item_StateName.setText(person);
            // A tap reports the position captured at bind time, data type 2, the row's text and
            // isSelect true. When no listener is set, taps do nothing.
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
    public void setSelectedListener(Adapter_AbnormalState.OnItemFocusListener listener) {
        this.listener = listener;
    }
}
