/*
 * Shows a list of Entity_RoomType labels, one text row per entry with the entry's msg as its text.
 * setData replaces the entries, and tapping a row reports its position, the entry and a focus of
 * true to the registered OnItemFocusListener.
 */
package com.calnonor.app.ui.unity.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_RoomType;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Label extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Entity_RoomType> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Dialog_Label(Context context) {
        mCtx = context;
    }
    /**
     * The caller's elements are copied in, so a null list simply empties the adapter; every row is
     * redrawn afterwards.
     */
    public void setData(List<Entity_RoomType> bean) {
        if (list == null) { list = new ArrayList<>();
        } else { list.clear(); }
        if (bean != null) { list.addAll(bean); }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v =  LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_preservation_screen, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) { dealWithViewHolder(holder, position, list.get(position)); }

    }
    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) { return list.size(); }
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_RoomType person) {
        if(mHolder instanceof ViewHolder){
            ViewHolder holder=(ViewHolder) mHolder;
            holder.item_tv_sceneName.setText(person.getMsg());
            // The whole row is the tap target; the click carries the position and entry bound at
            // that time, and nothing happens until setSelectedListener has been called.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) { listener.onItemSelected(position,0,person, true); }
                }
            });
        }

    }
    /**
     * Replaces any earlier listener; only one receives row taps.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
    private OnItemFocusListener listener;
    /**
     * From this adapter methodsPointer is always 0 and focus is always true; the returned value is
     * ignored.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int pointer, final int methodsPointer, final Object object,boolean focus);
    }
    /**
     * Holds the row's text view, looked up once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_sceneName;
        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_sceneName = itemView.findViewById(R.id.item_tv_sceneName);
        }
    }

}
