/*
 * Shows a list of plain strings, one row per string inflated from adapter_hook_motor_example, and
 * reports row taps to one registered OnItemFocusListener. Callers push data through setData, which
 * copies the strings into the adapter's own list and redraws every row. onBindViewHolder looks up
 * the string for each position and hands it to dealWithViewHolder, which writes the text and
 * attaches the click handler. The listener may be set before or after setData, because the click
 * handler reads the field only when a row is tapped.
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

public class Adapter_Hook_MotorExample extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemFocusListener listener;
    private List<String> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Hook_MotorExample(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces rather than appends: the old contents are cleared and the caller's elements copied
     * in, so adding to or removing from the caller's list later does not reach the adapter until
     * setData is called again; a null argument leaves the adapter empty.
     */
    public void setData(List<String> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_hook_motor_example, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (list == null || list.size() <= 0) return;
        final String person = list.get(position);
        dealWithViewHolder(holder, position, person);
    }

    @Override
    public int getItemCount() {
        // Reports 0 for a null or empty list, so RecyclerView never asks onBindViewHolder for a
        // position in an empty list.
        return list == null || list.size() <= 0 ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tv_dialog_item_exampleName;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_dialog_item_exampleName = itemView.findViewById(R.id.tv_dialog_item_exampleName);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.tv_dialog_item_exampleName.setText(person);
            // The handler is replaced on every bind, so a recycled row reports the string it
            // currently shows; the listener receives the bound position, the flags value 2, the
            // string and true.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener la) {
        this.listener = la;

    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int itemPosition1, int flags, Object tag, boolean isSeletced);
    }
}
