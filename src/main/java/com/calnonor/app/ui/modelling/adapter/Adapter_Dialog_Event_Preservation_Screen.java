/*
 * Lists Entity_Word_Place entries as text rows showing each place name, and forwards taps to a
 * listener. setData refills the adapter's own list and calls notifyDataSetChanged. RecyclerView
 * then asks getItemCount for the size and binds rows through onBindViewHolder and
 * dealWithViewHolder. Binding never styles a row by focus; the entity's isOnFocus value is only
 * passed on when the row is tapped.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Word_Place;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Event_Preservation_Screen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;

    private List<Entity_Word_Place> list = new ArrayList<>();

    public Adapter_Dialog_Event_Preservation_Screen(Context context) {
        this.mCtx = context;
    }

    /**
     * The list is cleared before entries are added, so each call replaces the contents and never
     * appends. A null argument leaves no rows.
     */
    public void setData(List<Entity_Word_Place> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) list.addAll(bean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_preservation_screen, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The position comes from RecyclerView and lies below getItemCount, so list.get cannot go
        // out of range while the list is unchanged.
        if (list != null && list.size() > 0) {
            int position = pos;
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }


    /**
     * isOnFocus is read inside onClick, not at bind time, so the listener receives the entity's
     * value as it stands at the tap.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Word_Place person) {
        if (mHolder instanceof Adapter_Dialog_Event_Preservation_Screen.ViewHolder) {
            Adapter_Dialog_Event_Preservation_Screen.ViewHolder holder = (Adapter_Dialog_Event_Preservation_Screen.ViewHolder) mHolder;

            holder.item_tv_sceneName.setText(person.getPlaceName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int mode, final Object item, boolean isFocus);


    }

    /**
     * Read at each tap, so it can be set or swapped after rows are already bound.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Looks up the text view once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_sceneName;


        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_sceneName = itemView.findViewById(R.id.item_tv_sceneName);
        }
    }
}
