/*
 * Lists roles by name in a RecyclerView with the adapter_map_edit_select row layout. A tap on a
 * row is reported to the listener as action 0 with that row's role and true. setData copies the
 * roles and redraws, and the name comes from the subclass's getRoleName each time a row is bound.
 * Taps do nothing until setSelectedListener has been given a listener.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists roles by name. Tapping a row reports that row's role to the listener set through
 * setSelectedListener. Subclasses say where a role keeps its name.
 */
public abstract class Adapter_Dialog_RoleNames<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own copy of the roles. It is filled only through setData.
     */
    private List<T> list = new ArrayList<>();

    private OnItemFocusListener listener;


    protected Adapter_Dialog_RoleNames(Context context) {
        mCtx = context;
    }

    /**
     * A null argument empties the list, and any other list replaces all earlier roles.
     */
    public void setData(List<T> bean) {
        if (list == null) {
            list = new ArrayList<T>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_map_edit_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));

        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so onBindViewHolder is never called for it.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    /**
     * Called on every bind, so a changed name shows after the row is next redrawn.
     */
    protected abstract String getRoleName(T role);

    private void dealWithViewHolder(final RecyclerView.ViewHolder mHolder, final int position, final T person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            holder.tv_item_myName.setText(getRoleName(person));
            // Replaced on each bind, so a recycled row reports the role it now shows, with the
            // position it had when bound.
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_myName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_myName = itemView.findViewById(R.id.tv_item_myName);
        }
    }


    /**
     * @description 选中回传接口
     */
    public interface OnItemFocusListener {

        /**
         * dataType is always 0 from this adapter, and isOnFocus is always true.
         */
        boolean onItemSelected(final int position, final int dataType, final Object obj, boolean isOnFocus);

    }

    /**
     * A later call replaces the listener, and null turns taps off.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
