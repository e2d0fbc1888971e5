/*
 * Shows the top-level action tags as a strip in which exactly one tag is highlighted with larger
 * white text and a focus marker. setData copies the tags in and focuses the first one.
 * setOnFocusItem moves the focus to the tag with a matching id, and a tap moves it to the tapped
 * position. Every focus change writes the flag onto the tag objects themselves and redraws all
 * rows, and binding reads only that flag to choose the style.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Action_Tag;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_UnityEditor_mainActionLabel extends RecyclerView.Adapter<Adapter_UnityEditor_mainActionLabel.ViewHolder> {

    private final Context mCtx;
    private OnItemSelectedListener listener;
    private List<Action_Tag> tagEntities = null;

    public Adapter_UnityEditor_mainActionLabel(Context ctx) {
        mCtx = ctx;
    }

    //--------------------------------- Data Source ---------------------------------
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Action_Tag> listEntityList) {
        // A null list still triggers a redraw with the old tags, and an empty list clears the
        // shown tags.
        if (listEntityList != null) {
            if (this.tagEntities == null) {
                this.tagEntities = new ArrayList<>();
            } else {
                this.tagEntities.clear();
            }
            this.tagEntities.addAll(listEntityList);

            for (int i = 0; i < this.tagEntities.size(); i++) {
                final Action_Tag tag = this.tagEntities.get(i);
                // Only index 0 starts focused; for example, three tags come out true, false,
                // false.
                tag.setOnFocus(i == 0);
                this.tagEntities.set(i, tag);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Matches by getTagId, so the caller can pass a different object that stands for the same tag.
     * Every tag sharing that id is focused, and a null entity changes nothing but still redraws.
     * setData must have been called first, because tagEntities starts as null.
     */
    public void setOnFocusItem(final Action_Tag entity) {
        if (entity != null) {
            for (int i = 0; i < this.tagEntities.size(); i++) {
                final Action_Tag tag = this.tagEntities.get(i);
                tag.setOnFocus(entity.getTagId() == tag.getTagId());
                this.tagEntities.set(i, tag);
            }
        }
        notifyDataSetChanged();
    }


    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    //--------------------------------- Basic Operation ---------------------------------
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_unityeditor_mainactionlabel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (this.tagEntities != null && this.tagEntities.size() > 0) {
            dealWithViewHolder(holder, position, this.tagEntities.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (this.tagEntities != null && this.tagEntities.size() > 0) ? this.tagEntities.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    //--------------------------------- Assist Method ---------------------------------
    private void dealWithViewHolder(@NonNull ViewHolder viewHolder, int position, final Action_Tag actionTagEntity) {
        if (viewHolder == null) {
            return;
        }
        try {
            if (actionTagEntity != null) {
                viewHolder.adaItem_unity_ActionTagRL.setOnClickListener(view -> {
                    // Focus moves and the rows redraw before the listener runs, so the listener
                    // sees the new focus flags.
                    for (int i = 0; i < tagEntities.size(); i++) {
                        final Action_Tag tag = tagEntities.get(i);

                        tag.setOnFocus(i == position);
                        tagEntities.set(i, tag);
                    }
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onItemSelected(position, 0, actionTagEntity);
                    }
                });

                viewHolder.adaItem_unity_mainActionTag.setText(actionTagEntity.getContent());
                // Focused tags get 14sp default_color_white text and the marker; unfocused tags
                // get 12sp word_color_D9 text and no marker.
                if (actionTagEntity.isOnFocus()) {
                    viewHolder.adaItem_unity_mainActionTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    viewHolder.adaItem_unity_mainActionTag.setTextColor(ContextCompat.getColor(this.mCtx, R.color.default_color_white));
                    viewHolder.adaItem_unity_actionTagFocus.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adaItem_unity_mainActionTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    viewHolder.adaItem_unity_mainActionTag.setTextColor(ContextCompat.getColor(this.mCtx, R.color.word_color_D9));
                    viewHolder.adaItem_unity_actionTagFocus.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_unity_ActionTagRL;
        private final AppCompatTextView adaItem_unity_mainActionTag;
        private final View adaItem_unity_actionTagFocus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looks up the row's views once per inflated holder.
            adaItem_unity_ActionTagRL = itemView.findViewById(R.id.adaItem_unity_ActionTagRL);
            adaItem_unity_mainActionTag = itemView.findViewById(R.id.adaItem_unity_mainActionTag);
            adaItem_unity_actionTagFocus = itemView.findViewById(R.id.adaItem_unity_actionTagFocus);
        }

    }
}
