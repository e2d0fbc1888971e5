/*
 * Shows groups of hot actions, each row being a title plus a nested list of actions drawn by a
 * fresh Adapter_ActionDetail. A tap inside any nested list is passed upward with the group's row
 * index and the action's index inside that group. That lets one listener on this adapter serve
 * every nested list. Data arrives only through setData, which copies the given list and rebinds
 * all rows.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ActionHot;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门动作【最上面导航】
 */
public class Adapter_ActionHot extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the groups. It is only ever assigned a new ArrayList, so it is
     * never null.
     */
    private List<Entity_ActionHot> quickWordListArrayList = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    private ViewHolder mViewHolder;
    private final int expandedPosition = 0;

    public Adapter_ActionHot(Context ctx) {
        this.mCtx = ctx;
    }

    public void setData(List<Entity_ActionHot> quickWordLists) {
        if (quickWordListArrayList == null) {
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        if (quickWordLists != null) {
            quickWordListArrayList.addAll(quickWordLists);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_action_hot_title, parent, false);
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

    /**
     * Each bind gives the row's nested list a brand-new adapter, so a recycled row cannot keep the
     * previous group's actions. The price is one new Adapter_ActionDetail per bind.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, Entity_ActionHot person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                holder.item_tv_actionTitle.setText(person.getTypeName());
                // A null or empty action list clears the nested list's adapter.
                if (person.getActionList() != null && person.getActionList().size() > 0) {
                    Adapter_ActionDetail Adapter = new Adapter_ActionDetail(mCtx);
                    holder.item_rec_action.setAdapter(Adapter);
                    Adapter.setData(person.getActionList());
                    // Wraps the nested callback. position is this group's row index captured at
                    // bind time, and positionItem is the action's index inside the group. The last
                    // argument is always 0 here, whereas Adapter_ActionRight passes its section's
                    // getIsLeaf(). The nested result is discarded and false is returned.
                    Adapter.setSelectedListener(new Adapter_ActionDetail.OnItemFocusListener() {
                        @Override
                        public boolean onItemSelected(int positionItem, Object objItem, boolean isOnFocus) {
                            if (listener != null) {
                                listener.onItemSelected(position, positionItem, objItem, isOnFocus, 0);
                            }
                            return false;
                        }
                    });
                } else {
                    holder.item_rec_action.setAdapter(null);
                }

            }
        }
    }

    /**
     * Same shape as Adapter_ActionRight's callback: leftPosition is the outer row, position the
     * inner action, item the tapped TabDetailAction, and isLeaf is the last value, which this
     * adapter always sends as 0.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int leftPosition, final int position, final Object item, boolean isOnFocus, int isLeaf);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Finds the group title view and the nested RecyclerView once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_actionTitle;
        private final RecyclerView item_rec_action;

        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_actionTitle = itemView.findViewById(R.id.item_tv_actionTitle);
            item_rec_action = itemView.findViewById(R.id.item_rec_action);

        }
    }

}
