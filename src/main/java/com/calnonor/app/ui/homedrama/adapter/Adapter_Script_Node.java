/*
 * Lists script nodes as rows showing each node's direction text, or a placeholder in a dimmer
 * color when it is blank. Rows do not edit text themselves. Tapping the text reports the position
 * and node through onItemETextChanged, and tapping the delete icon reports through
 * onItemDeleteSelected. The actual edit or removal is left to the host. setData replaces the list
 * and stores the given layout.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptNodeRequest;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_Node extends RecyclerView.Adapter {

    private final Context mCtx;
    private List<AvatarScriptNodeRequest> list = new ArrayList<>();
    private OnItemFocusListener listener;
    private ConstraintLayout cl_Bg;


    /**
     * Any non-null bean is copied, even an empty one; either way an empty bean gives zero rows.
     */
    public void setData(List<AvatarScriptNodeRequest> bean, ConstraintLayout cl) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (bean != null) {
            list.addAll(bean);
        }
        cl_Bg = cl;
        notifyDataSetChanged();

    }

    /**
     * position must be within 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public Adapter_Script_Node(Context activity) {
        this.mCtx = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_node, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            ContentHolder mHolder = (ContentHolder) holder;
            dealWithViewHolder(mHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }

        return 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView img_item_delete_style;
        private AppCompatTextView edit_script_trend_condition;

        public ContentHolder(View itemView) {
            super(itemView);
            img_item_delete_style = itemView.findViewById(R.id.img_item_delete_style);
            edit_script_trend_condition = itemView.findViewById(R.id.edit_script_trend_condition);
        }
    }

    /**
     * A null node leaves the recycled row's text, color and listeners from its previous item.
     */
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AvatarScriptNodeRequest person) {
        if (mHolder == null) {
            return;
        }

        if (person != null) {
            // Both branches set text and color, so a recycled row cannot carry the placeholder
            // color onto real text, or white onto the placeholder.
            if (StringUtil.isNotBlank(person.getDirection())) {
                mHolder.edit_script_trend_condition.setText(person.getDirection());
                mHolder.edit_script_trend_condition.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                mHolder.edit_script_trend_condition.setText("事件描述");
                mHolder.edit_script_trend_condition.setTextColor(Color.parseColor("#B8B6C4"));
            }

            // The listener passes the same object that is held in the list. Changes the host makes
            // to it appear once the adapter is notified again.
            mHolder.edit_script_trend_condition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        listener.onItemETextChanged(position, person);
                    }
                }
            });

            mHolder.img_item_delete_style.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemDeleteSelected(position, person);
                    }
                }
            });
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Nodes arrive typed as Object, so the host casts them to AvatarScriptNodeRequest. The boolean
     * results are ignored here.
     */
    public interface OnItemFocusListener {
        boolean onItemDeleteSelected(int position, Object person);

        boolean onItemCheckSelected(int position, Object person, String text);

        boolean onItemETextChanged(int position, Object person);

    }

    public void clearFocus(AppCompatEditText edit_script_trend_condition) {
        edit_script_trend_condition.requestFocus();

    }
}
