/*
 * Shows action tags as a flat list in which a tapped tag is highlighted and, if it has children,
 * its children are spliced in directly after it. setData replaces the list, and each bind sets the
 * text colour and focus marker from the tag's own focus flag. A tap reports the position and tag
 * to the OnItemSelectedListener, moves the focus to that position, inserts children when needed
 * and redraws everything. In this way the list grows as the user drills down.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Action_Tag;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_UnityEditor_SecActionTag extends RecyclerView.Adapter<Adapter_UnityEditor_SecActionTag.ViewHolder> {

    private final Context mCtx;
    private List<Action_Tag> actionTags = null;
    private OnItemSelectedListener listener = null;

    public Adapter_UnityEditor_SecActionTag(Context ctx) {
        mCtx = ctx;
    }

    //--------------------------------- Data Source ---------------------------------
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Action_Tag> action_tagList) {
        // A null or empty list is ignored: the current tags stay and nothing is redrawn.
        if (action_tagList != null && action_tagList.size() > 0) {
            if (this.actionTags == null) {
                this.actionTags = new ArrayList<>();
            } else {
                this.actionTags.clear();
            }
            // The list holds references to the caller's tag objects, so focus flags set on tap are
            // also seen by anyone else holding them.
            this.actionTags.addAll(action_tagList);
            notifyDataSetChanged();
        }
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    //--------------------------------- Basic Operation ---------------------------------
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_labelseclist_action, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (this.actionTags != null && this.actionTags.size() > 0) {
            dealWithViewHolder(holder, position, this.actionTags.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (this.actionTags != null && this.actionTags.size() > 0) ? this.actionTags.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Because children are inserted in the middle of the list, the id of every row after the
        // tapped one shifts by the number of children inserted.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    //--------------------------------- Assist Method ---------------------------------
    private void dealWithViewHolder(@NonNull ViewHolder viewHolder, int position, final Action_Tag actionTag) {
        if (viewHolder == null || actionTag == null) {
            return;
        }
        try {
            viewHolder.adaItem_secLabel_actionName.setText(actionTag.getContent());

            // Focused tags use theme_color text and show the focus marker; the others use
            // word_color_D9 and hide it.
            if (actionTag.isOnFocus()) {
                viewHolder.adaItem_secLabel_actionName.setTextColor(ContextCompat.getColor(this.mCtx, R.color.theme_color));
                viewHolder.adaItem_secLabel_actionFocus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.adaItem_secLabel_actionName.setTextColor(ContextCompat.getColor(this.mCtx, R.color.word_color_D9));
                viewHolder.adaItem_secLabel_actionFocus.setVisibility(View.GONE);
            }

            viewHolder.adaItem_secLabel_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The listener fires before the focus moves and before any children are
                        // inserted, and the second argument is always 0 here.
                        listener.onItemSelected(position, 0, actionTag);
                    }
                    // Inside this loop actionTag names the loop's element; after the loop the name
                    // again refers to the tapped tag. Only the tapped position ends up focused.
                    for (int i = 0; i < actionTags.size(); i++) {
                        Action_Tag actionTag = actionTags.get(i);
                        actionTag.setOnFocus(i == position);
                        actionTags.set(i, actionTag);
                    }

                    // The last item has no following item
                    Action_Tag nextAction = position + 1 < actionTags.size() ? actionTags.get(position + 1) : null;

                    // Insert the children after the tag unless they are already shown
                    if (actionTag.getIsLeaf() != 10) {
                        // Example: the list is [A], where A has tag id 5 and children B and C with
                        // parent id 5. The first tap on A at position 0 finds no next item and
                        // makes the list [A, B, C]. A second tap sees that B's parent id is 5 and
                        // inserts nothing. Tapping another tag never removes children that were
                        // already inserted.
                        if (nextAction == null || nextAction.getParentId() != actionTag.getTagId()) {
                            actionTags.addAll(position + 1, actionTag.getChildren());
                        }
                    }
                    // A full redraw is needed because focus may have changed on two rows and the
                    // rows after the tapped one may have moved.
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_secLabel_container;
        private final View adaItem_secLabel_actionFocus;
        private final AppCompatTextView adaItem_secLabel_actionName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_secLabel_container = itemView.findViewById(R.id.adaItem_secLabel_container);
            adaItem_secLabel_actionFocus = itemView.findViewById(R.id.adaItem_secLabel_actionFocus);
            adaItem_secLabel_actionName = itemView.findViewById(R.id.adaItem_secLabel_actionName);
        }

    }
}
