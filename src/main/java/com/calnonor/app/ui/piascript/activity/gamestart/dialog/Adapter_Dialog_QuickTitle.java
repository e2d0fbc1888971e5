/*
 * Shows action categories, each row giving the category name and a nested five-column vertical
 * grid of its actions through Adapter_Dialog_LiveQuickEditHot. setData copies the categories and
 * refreshes the list. Every bind builds a fresh grid adapter for its row, attaches a selection
 * listener, and then hands the adapter the category's action list. When a tapped action is
 * reported by a grid, the listener rewrites the focus flags of that category's actions so at most
 * one stays focused, redraws the grid, and forwards the event with the row position added to this
 * adapter's own OnItemFocusListener. Actions in other categories are not touched.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Live_Quick;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.ui.live.dialog.Adapter_Dialog_LiveQuickEditHot;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_QuickTitle extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private List<Entity_Live_Quick> map = new ArrayList<>();

    public Adapter_Dialog_QuickTitle(Context context) {
        this.mCtx = context;
    }

    public void setData(List<Entity_Live_Quick> contributionBean) {
        if (map == null) {
            map = new ArrayList<>();
        } else {
            map.clear();
        }
        if (contributionBean != null && contributionBean.size() > 0) {
            map.addAll(contributionBean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_quicktitle_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (map != null && map.size() > 0) {
            dealWithViewHolder(holder, position, map.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (map != null && map.size() > 0) ? map.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tv_item_game_quick_name;
        private final RecyclerView rv_dialog_quickListHot;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rv_dialog_quickListHot = itemView.findViewById(R.id.rv_dialog_quickListHot);
            tv_item_game_quick_name = itemView.findViewById(R.id.tv_item_game_quick_name);
        }
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int positionTitle, final Entity_Live_Quick person) {
        if (!(mHolder instanceof ViewHolder)) return;
        final ViewHolder viewHolder = (ViewHolder) mHolder;
        if (person != null) {
            viewHolder.tv_item_game_quick_name.setText(person.getTypeName());
            // A new layout manager and grid adapter are created on every bind, so a recycled row
            // holds no grid state from the category it showed before.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(mCtx, 5);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            viewHolder.rv_dialog_quickListHot.setLayoutManager(mGridLayoutManager);
            Adapter_Dialog_LiveQuickEditHot adapter_dialog_quickEditHot = new Adapter_Dialog_LiveQuickEditHot(mCtx);
            viewHolder.rv_dialog_quickListHot.setAdapter(adapter_dialog_quickEditHot);
            adapter_dialog_quickEditHot.setSelectedListener(new Adapter_Dialog_LiveQuickEditHot.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int position, int previous, Object obj, boolean isOnFocusF, int[] localtion, View view) {
                    // The grid is expected to pass an Entity_RecentAction; any other non-null type
                    // throws ClassCastException here. A null item skips both the focus update and
                    // the forward.
                    Entity_RecentAction item = (Entity_RecentAction) obj;
                    if (item != null) {
                        for (int i = 0; i < person.getActionList().size(); i++) {
                            person.getActionList().get(i).setOnFocus(false);
                        }
                        if (person.getActionList() != null) {
                            // Clears every action in this category, then focuses the tapped one.
                            // If the incoming flag is true, that action is cleared again, leaving
                            // nothing focused. Example: with actions A, B and C and B focused, a
                            // tap on C with the flag false ends with only C focused.
                            for (int i = 0; i < person.getActionList().size(); i++) {
                                person.getActionList().get(i).setOnFocus(false);
                            }
                            person.getActionList().get(position).setOnFocus(true);
                            if (isOnFocusF) {
                                person.getActionList().get(position).setOnFocus(false);
                            }
                        }
                        // A full refresh restyles every tile in the grid from the updated flags.
                        adapter_dialog_quickEditHot.notifyDataSetChanged();
                        if (listener != null) {
                            // item.isOnFocus() here is the state after the update above, not the
                            // incoming flag. positionTitle is this row's position, captured at
                            // bind time.
                            listener.onItemSelected(position, previous, item, item.isOnFocus(), localtion, view, positionTitle);
                        }
                    }

                    return false;
                }
            });

            // The data goes in last, after the layout manager, adapter and listener are in place.
            adapter_dialog_quickEditHot.setData(person.getActionList());
        }
    }


    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        /**
         * Takes the same arguments as the nested grid's callback, plus positionTilte, the category
         * row that holds the tapped action.
         */
        boolean onItemSelected(final int position, final int titlePosition, final Object obj, boolean isOnFocusF, int[] localtion, View view, int positionTilte);
    }
}
