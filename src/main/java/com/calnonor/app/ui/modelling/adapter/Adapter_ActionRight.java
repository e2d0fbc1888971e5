/*
 * Shows action categories as collapsible sections, each with a title bar and a nested action list
 * drawn by a fresh Adapter_ActionDetail. expandedPosition names the one section whose nested list
 * is shown, and -1 means none. Tapping a section header closes the open section and opens the
 * tapped one, or just closes it if it was already open. When setData gets isLeaf 10, titles are
 * hidden and every section shows its list whatever expandedPosition says. Taps on nested actions
 * are passed on with the section index, the action index and that section's own isLeaf value.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ActionTabDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作分类【除了热门】
 */
public class Adapter_ActionRight extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the sections, refilled in place by setData.
     */
    private List<Entity_ActionTabDetail> quickWordListArrayList = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    /**
     * Holder of the row opened by the last tap, kept so the next tap can hide that row's nested
     * list at once. It is null before any tap and after a section is closed.
     */
    private ViewHolder mViewHolder;
    /**
     * Index of the open section, or -1 when all are closed. It starts at 0, so the first section
     * is open until setData or a tap changes it.
     */
    private int expandedPosition = 0;

    /**
     * Display mode for the whole adapter, set by setData; only the value 10 is tested, when a row
     * is bound.
     */
    private int isLeaf;

    public Adapter_ActionRight(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Replaces the sections, sets the display mode and the open section, then rebinds every row.
     * Pass -1 as expandedPosition to start with all sections closed.
     */
    public void setData(List<Entity_ActionTabDetail> quickWordLists, int isLeaf, int expandedPosition) {
        if (quickWordListArrayList == null) {
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        if (quickWordLists != null) {
            quickWordListArrayList.addAll(quickWordLists);
        }
        this.isLeaf = isLeaf;
        this.expandedPosition = expandedPosition;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_action_right_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (quickWordListArrayList != null && quickWordListArrayList.size() > 0)
            dealWithViewHolder(holder, position, quickWordListArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return (quickWordListArrayList != null && quickWordListArrayList.size() > 0) ?
                quickWordListArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_ActionTabDetail person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {

                // isExpanded is fixed when the row is bound and read later by the click handler.
                // Every toggle calls notifyItemChanged, which rebinds the row and refreshes this
                // value.
                final boolean isExpanded = position == expandedPosition;
                holder.rl_child_my.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                if (isExpanded) {
                    holder.item_img.setImageResource(R.drawable.pia_cutting_top);
                } else {
                    holder.item_img.setImageResource(R.drawable.pia_cutting_down);
                }

                // Mode 10 overrides the expansion state set just above, forcing the nested list
                // visible even on rows that are not at expandedPosition.
                if (isLeaf==10){ // 中间分类ID，标题不需要了
                    holder.rl_title.setVisibility(View.GONE);
                    holder.rl_child_my.setVisibility(View.VISIBLE);
                }else { // 标题需要
                    holder.rl_title.setVisibility(View.VISIBLE);
                    holder.item_tv_actionTitle.setText(person.getTabName());
                }


                if (person.getActionList() != null && person.getActionList().size() > 0) {
                    Adapter_ActionDetail Adapter = new Adapter_ActionDetail(mCtx);
                    holder.item_rec_action.setAdapter(Adapter);
                    Adapter.setData(person.getActionList());
                    // Passes nested taps on with this section's bind-time index and the section's
                    // own getIsLeaf(), not the adapter-wide isLeaf field.
                    Adapter.setSelectedListener(new Adapter_ActionDetail.OnItemFocusListener() {
                        @Override
                        public boolean onItemSelected(int positionItem, Object objItem, boolean isOnFocus) {
                            if (listener != null) {
                                listener.onItemSelected(position, positionItem, objItem, isOnFocus, person.getIsLeaf());
                            }
                            return false;
                        }
                    });
                } else {
                    holder.item_rec_action.setAdapter(null);
                }
                //子项的展开/收缩事件
                holder.rlChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: section 0 is open and the user taps section 2. Row 0 is hidden
                        // through the saved holder and rebound by notifyItemChanged(0),
                        // expandedPosition becomes 2, and row 2 rebinds open. Tapping 2 again
                        // finds isExpanded true, so expandedPosition becomes -1 and row 2 rebinds
                        // closed. With no saved holder, as before the first tap, the rebind alone
                        // closes the old row.
                        if (expandedPosition != -1) {
                            if (mViewHolder != null) {
                                mViewHolder.rl_child_my.setVisibility(View.GONE);
                            }
                            notifyItemChanged(expandedPosition);
                        }

                        // getAdapterPosition is read at tap time, not the bind-time position, so
                        // the stored index is the row's current place in the adapter.
                        expandedPosition = (isExpanded) ? -1 : holder.getAdapterPosition();
                        mViewHolder = (isExpanded) ? null : holder;
                        //重组视图
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                });

            }
        }
    }

    /**
     * Callback for a nested action tap: leftPosition is the section row, position the action
     * inside it, item the tapped TabDetailAction, and isLeaf is copied from that section.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int leftPosition, final int position, final Object item, boolean isOnFocus, int isLeaf);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Finds, once per inflated row, the clickable header, the arrow icon, the title bar, the
     * nested container and the nested list of one section.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_actionTitle;
        private final RecyclerView item_rec_action;

        private final RelativeLayout rlChild;
        private final RelativeLayout rl_child_my;
        private final AppCompatImageView item_img;

        private final RelativeLayout rl_title;


        public ViewHolder(View itemView) {
            super(itemView);
            rlChild = itemView.findViewById(R.id.rlChild);
            rl_child_my =itemView.findViewById(R.id.rl_child_my);
            item_img = itemView.findViewById(R.id.item_img);

            item_tv_actionTitle = itemView.findViewById(R.id.item_tv_actionTitle);
            item_rec_action = itemView.findViewById(R.id.item_rec_action);

            rl_title = itemView.findViewById(R.id.rl_title);

        }
    }

}
