/*
 * Fills a RecyclerView with Entity_Script_EarlyEnd items, each shown as a text row on a rounded
 * background. setData copies the caller's items into the adapter's own list and redraws every row.
 * Binding picks a highlighted or a plain background from each item's isOnFocus flag. A click hands
 * the row position, the item's getNumberOver value, the item itself and its focus flag to the
 * listener set through setSelectedListener. The adapter never changes focus itself, so the caller
 * must update the items and refresh the adapter to move the highlight.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_EarlyEnd;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_EarlyEnd extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list starts empty, so getItemCount returns 0 until setData is called.
     */
    private List<Entity_Script_EarlyEnd> script_earlyEndArrayList = new ArrayList<>();
    private final Context mCtx;
    // 选择Item的监听事件
    private OnItemFocusListener listener;

    public Adapter_Dialog_EarlyEnd(Context couponsCtx) {
        mCtx = couponsCtx;
    }

    /**
     * Only the list is copied. The entity objects stay shared with the caller. A null argument
     * leaves the adapter empty, and the full refresh redraws every row.
     */
    public void setData(List<Entity_Script_EarlyEnd> script_earlyEnds) {
        if (script_earlyEndArrayList == null) {
            script_earlyEndArrayList = new ArrayList<>();
        } else {
            script_earlyEndArrayList.clear();
        }
        if (script_earlyEnds != null) {
            script_earlyEndArrayList.addAll(script_earlyEnds);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_earlyend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount is 0 for an empty list, so this check only guards against a bind arriving
        // with no data.
        if (script_earlyEndArrayList != null && script_earlyEndArrayList.size() > 0) {
            dealWithViewHolder(holder, position, script_earlyEndArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return script_earlyEndArrayList != null && script_earlyEndArrayList.size() > 0 ? script_earlyEndArrayList.size() : 0;
    }

    /**
     * The click handler captures the position seen at bind time. This position matches the data
     * because setData always triggers a full redraw.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Script_EarlyEnd person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // The background is set in both branches, so a recycled row never keeps the
                // previous item's highlight.
                if (person.isOnFocus()) {
                    holder.crl_item_content_bg.setBackgroundResource(R.drawable.bg_item_radio_color_e2e7ee_8dp_width_2dp);
                } else {
                    holder.crl_item_content_bg.setBackgroundResource(R.drawable.bg_radio_f4f8fb_8dp);
                }
                holder.tv_item_content.setText(person.getContent());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The boolean the listener returns is ignored here.
                        if (listener != null)
                            listener.onItemSelected(position, person.getNumberOver(), person ,person.isOnFocus());
                    }
                });
            }
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    // 点击事件封装
    public interface OnItemFocusListener {
        /**
         * This adapter passes the item's getNumberOver value as fragmentPosition.
         */
        boolean onItemSelected(final int position, final int fragmentPosition, final Object obj, boolean onFocus);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_content;
        private final Layout_CustomRoundRelativeLayout crl_item_content_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_content = itemView.findViewById(R.id.tv_item_content);
            crl_item_content_bg = itemView.findViewById(R.id.crl_item_content_bg);
        }
    }

}
