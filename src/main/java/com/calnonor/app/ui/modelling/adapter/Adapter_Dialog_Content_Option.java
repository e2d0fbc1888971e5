/*
 * Shows DialogEntityListBean items as option rows that display the item's dialog content, with a
 * pair of side images shown only on the focused option. setData copies the given items into the
 * adapter's list and redraws every row. Tapping a row reports its position and item to the
 * registered listener. The focus flag is only read here, so the caller must change it and call
 * setData again before the markers move.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.entityevent.DialogEntityListBean;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Content_Option extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Owned by the adapter and refilled in place by setData; the item objects stay shared with the
     * caller.
     */
    private List<DialogEntityListBean> list = new ArrayList<>();

    public Adapter_Dialog_Content_Option(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * setData(null) empties the list, so getItemCount returns 0.
     */
    public void setData(List<DialogEntityListBean> bean) {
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
        View mView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_content_option, parent, false);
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

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final DialogEntityListBean person) {
        // Holders of any other type are skipped without binding.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.dialog_event_preview_OptionName.setText(person.getDialogContent());
            // Both images are set in each branch, so a recycled row cannot keep markers from a
            // focused item it showed earlier; GONE also removes their space from the layout.
            if (person.isOnFocus()) {
                holder.dialog_img_event_preview_content_option_left.setVisibility(View.VISIBLE);
                holder.dialog_img_event_preview_content_option_right.setVisibility(View.VISIBLE);
            } else {
                holder.dialog_img_event_preview_content_option_left.setVisibility(View.GONE);
                holder.dialog_img_event_preview_content_option_right.setVisibility(View.GONE);
            }

            // pageType is always 0 and isType always true; the position is the one captured at
            // bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView dialog_event_preview_OptionName;
        private final AppCompatImageView dialog_img_event_preview_content_option_left;
        private final AppCompatImageView dialog_img_event_preview_content_option_right;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dialog_event_preview_OptionName = (AppCompatTextView) itemView.findViewById(R.id.dialog_event_preview_OptionName);
            dialog_img_event_preview_content_option_left = (AppCompatImageView) itemView.findViewById(R.id.dialog_img_event_preview_content_option_left);
            dialog_img_event_preview_content_option_right = (AppCompatImageView) itemView.findViewById(R.id.dialog_img_event_preview_content_option_right);
        }
    }

    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        /**
         * The adapter ignores the return value of onItemSelected.
         */
        boolean onItemSelected(int position, int pageType, Object object, boolean isType);
    }

    /**
     * Replaces any earlier listener; null turns tap forwarding off.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
