/*
 * Lists AiDialog lines in a RecyclerView, each cell showing the speaker's role followed by a
 * full-width colon, then the chat content. setData copies the lines into the adapter's own list
 * and redraws every cell. onBindViewHolder passes each position's line to dealWithViewHolder. A
 * click reports the cell's position and line to the listener, with isOnFocus always true. Unlike
 * Adapter_StoryCreateDependentEvents, which uses the same layout, a blank role hides the role
 * label entirely here.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialog;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_StoryCreateDialogUe extends RecyclerView.Adapter {

    /**
     * The adapter's own copy of the lines, cleared and refilled by setData. Null or empty input
     * leaves it empty, so getItemCount returns 0.
     */
    private List<AiDialog> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_StoryCreateDialogUe(@NonNull Context context) {
        mCtx = context;
    }

    public void setData(List<AiDialog> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_story_create_dialog_ue, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This guard returns early when the list is empty, so list.get is never called on an empty
        // list.
        if (list == null || list.size() <= 0) {
            return;
        }
        dealWithViewHolder((ContentHolder) holder, position, list.get(position));
    }


    @Override
    public int getItemCount() {
        return list == null || list.size() <= 0 ? 0 : list.size();
    }


    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AiDialog person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            if (StringUtil.isNotBlank(person.getRole())) {
                // VISIBLE is set again on every bind because a recycled holder may have been
                // hidden for an earlier line with a blank role.
                mHolder.tv_item_dialog_ue_Name.setVisibility(View.VISIBLE);
                mHolder.tv_item_dialog_ue_Name.setText(person.getRole() + "：");
            } else {
                // GONE removes the label's space from the cell. Its old text is left in place but
                // hidden, and it is overwritten the next time a role is shown.
                mHolder.tv_item_dialog_ue_Name.setVisibility(View.GONE);
            }
            mHolder.tv_item_dialog_ue_content.setText(person.getChatContent());

            // Each bind replaces the click listener with one that captures this bind's position
            // and line.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The third argument is always true; the listener's return value is
                        // ignored.
                        listener.onItemSelected(position, person, true);
                    }
                }
            });
        }
    }


    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_item_dialog_ue_Name;
        private final AppCompatTextView tv_item_dialog_ue_content;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_dialog_ue_Name = itemView.findViewById(R.id.tv_item_dialog_ue_Name);
            tv_item_dialog_ue_content = itemView.findViewById(R.id.tv_item_dialog_ue_content);
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int positionItem, Object obj, boolean isOnFocus);
    }

}
