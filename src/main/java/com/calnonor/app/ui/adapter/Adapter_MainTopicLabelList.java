/*
 * Shows a list of labels, each with an optional icon and a name, and reports taps on a label's
 * text to one listener. setData copies the given entries into an internal list and redraws every
 * row. onBindViewHolder passes the label at that position to dealWithViewHolder, which fills the
 * icon and text and attaches the click handler. The listener field is read only when a click
 * fires, so it can be set or replaced after rows are bound.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Option_Label;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MainTopicLabelList extends RecyclerView.Adapter<Adapter_MainTopicLabelList.ViewHolder> {
    private final Context mCtx;

    public Adapter_MainTopicLabelList(Context context) {
        this.mCtx = context;
    }

    /**
     * Stays null until the first setData call. getItemCount treats null and empty the same way, so
     * no rows appear before data arrives.
     */
    private List<Option_Label> object_labels = null;
    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list only
     * show after another setData call. Passing null clears the list, and every call redraws all
     * rows.
     */
    public void setData(final List<Option_Label> objectLabelList) {
        if (object_labels == null) {
            object_labels = new ArrayList<>();
        } else {
            object_labels.clear();
        }
        if (objectLabelList != null) {
            object_labels.addAll(objectLabelList);
        }
        notifyDataSetChanged();
    }

    private OnItemSelectedListener listener = null;
    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        listener = selectedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Adapter_MainTopicLabelList.ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_maintopic_labellist, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards the get call so a bind request is skipped when the list is null or empty.
        if ((object_labels != null) && (object_labels.size() > 0))
            dealWithViewHolder(holder, position, object_labels.get(position));
    }

    @Override
    public int getItemCount() {
        return ((object_labels != null) && (object_labels.size() > 0)) ? object_labels.size() : 0;
    }

    /**
     * Any exception while binding, such as a null label, is printed and leaves the row partly
     * filled instead of crashing the list.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Option_Label label) {
        try {
            // Only a value accepted by StringUtil.isLegalLink is loaded. Otherwise the icon is set
            // to GONE so the name takes its space. The same drawable is shown while loading and
            // after a failed load.
            if (StringUtil.isLegalLink(label.getLabelIcon())) {
                viewHolder.adaItem_image_labelIcon.setVisibility(View.VISIBLE);
                Glide
                        .with(mCtx)
                        .load(label.getLabelIcon())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.adaItem_image_labelIcon);
            } else {
                viewHolder.adaItem_image_labelIcon.setVisibility(View.GONE);
            }
            viewHolder.adaItem_tv_labelContent.setText(label.getLabelName());

            // Only the text view is clickable, not the whole row. The position and label are
            // captured at bind time, and the label's operation type is sent as the dataType
            // argument.
            viewHolder.adaItem_tv_labelContent.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemSelected(position, label.getOperationType(), label);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_image_labelIcon;
        private final AppCompatTextView adaItem_tv_labelContent;

        public ViewHolder(View itemView) {
            super(itemView);

            adaItem_image_labelIcon = itemView.findViewById(R.id.adaItem_image_labelIcon);
            adaItem_tv_labelContent = itemView.findViewById(R.id.adaItem_tv_labelContent);
        }
    }
}
