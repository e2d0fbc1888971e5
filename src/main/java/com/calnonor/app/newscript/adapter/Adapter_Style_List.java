/*
 * Lists style entries as tappable text chips whose background and text color follow each entry's
 * focus flag. setData copies entries into an adapter-owned list. Binding sets the chip's look and
 * text and attaches a click that passes the entry and its current focus state to the registered
 * OnItemSyleListener. No rebind happens after a tap, so a focus change made by the listener is
 * drawn only once the adapter is notified again.
 */
package com.calnonor.app.newscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Style;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Style_List extends RecyclerView.Adapter<Adapter_Style_List.ViewHolder> {

    private final Context mCtx;

    /**
     * Stays null until the first setData; after that the same list is cleared and refilled.
     */
    private List<Entity_Style> ipList = null;

    private OnItemSyleListener listener = null;

    public Adapter_Style_List(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * A null argument empties the list, and the adapter then shows no rows.
     */
    public void setData(List<Entity_Style> entity_styleList) {
        if (ipList == null)
            ipList = new ArrayList<>();
        else
            ipList.clear();

        if (entity_styleList != null)
            ipList.addAll(entity_styleList);

        notifyDataSetChanged();
    }


    public void setSelectedListener(OnItemSyleListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_posts_iplist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (ipList == null || ipList.size() <= 0) return;
        dealWithViewHolder(holder, position, ipList.get(position));
    }

    @Override
    public int getItemCount() {
        // Null and empty both count as 0 rows; otherwise one row per entry.
        return ipList != null && ipList.size() > 0 ? ipList.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_Style ip) {
        try {
            // The focus flag alone picks between the two chip backgrounds and text colors, both
            // read from resources.
            if (ip.isOnFocus()) {
                viewHolder.adaItem_postsIPList_ipName.setBackgroundResource(R.drawable.bg_personalfrag_radius_14dp);
                viewHolder.adaItem_postsIPList_ipName.setTextColor(ContextCompat.getColor(mCtx, R.color.radio_272e36));
            } else {
                viewHolder.adaItem_postsIPList_ipName.setBackgroundResource(R.drawable.bg_personalfrag_eb_radius_14dp);
                viewHolder.adaItem_postsIPList_ipName.setTextColor(ContextCompat.getColor(mCtx, R.color.radio_AFB7C5));
            }

            viewHolder.adaItem_postsIPList_ipName.setText(ip.getContent());

            // The captured position and entry are those of this binding; id is always 0, and
            // isFocus is the flag before the tap.
            viewHolder.adaItem_postsIPList_ipName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemSelected(position, 0, ip, ip.isOnFocus());
                }
            });
        } catch (Exception e) {
            // Failures while binding are only printed, leaving the chip partly set.
            e.printStackTrace();
        }
    }


    /**
     * obj is the Entity_Style of the tapped chip; this adapter does not read the returned boolean.
     */
    public interface OnItemSyleListener {
        boolean onItemSelected(final int position, final int id, final Object obj, boolean isFocus);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_postsIPList_ipName;

        public ViewHolder(View view) {
            super(view);

            adaItem_postsIPList_ipName = (AppCompatTextView) view.findViewById(R.id.adaItem_postsIPList_ipName);
        }
    }
}
