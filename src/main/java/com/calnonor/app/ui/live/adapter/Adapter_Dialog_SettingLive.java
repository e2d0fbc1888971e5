/*
 * Lists room subjects as tappable items whose background reflects each entity's focus flag.
 * setData copies the subjects, and onBindViewHolder hands each one to dealWithViewHolder, which
 * sets the background and text and attaches a click handler. A tap reports the bound position, the
 * tag 0, the entity and its current flag to the listener from setSelectedListener. The adapter
 * never changes the flag itself, so the highlight moves only after the listener's owner updates
 * the entities and refreshes the list, for example through setData.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_RoomSubjectList;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_SettingLive extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_FOOTER = 1;
    private final int TYPE_LISTSHOW = 0;
    private final Context mCtx;
    private List<Entity_RoomSubjectList> roomSubjectListArrayList = new ArrayList<>();

    private OnItemFocusListener listener;//用于listview，recyclerview中item的选中回调


    public Adapter_Dialog_SettingLive(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces the contents of the adapter's own list; a null or empty argument leaves it empty,
     * and the whole list is redrawn either way.
     */
    public void setData(List<Entity_RoomSubjectList> roomSubjectListList) {
        if (roomSubjectListArrayList == null) {
            roomSubjectListArrayList = new ArrayList<>();
        } else {
            roomSubjectListArrayList.clear();
        }
        if (roomSubjectListList != null && roomSubjectListList.size() > 0) {
            roomSubjectListArrayList.addAll(roomSubjectListList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout and holder, so each bound holder is a ViewHolder.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_live_theme, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Skips binding when no subjects are held; getItemCount is then 0 anyway.
        if (roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0) {
            dealWithViewHolder(viewHolder, position, roomSubjectListArrayList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0 ? roomSubjectListArrayList.size(): 0;
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder holder, final int position, final Entity_RoomSubjectList person) {
        // The cast holds because onCreateViewHolder only ever builds ViewHolder.
        ViewHolder holder1 = (ViewHolder) holder;
        // Any exception during binding is printed and swallowed; the row stays partly bound rather
        // than stopping the list.
        try {
            // The selected and unselected states differ only by background drawable.
            if (person.isOnFocus()) {//说明是选中状态
                holder1.dialog_item_live_theme_content.setBackgroundResource(R.drawable.bg_script_ffe81a_8dp_width_1dp);
            } else {
                holder1.dialog_item_live_theme_content.setBackgroundResource(R.drawable.bg_script_ffffff_8dp_width_1dp);
            }
            holder1.dialog_item_live_theme_content.setText(person.getSubjectName());
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding is still called.
                    // The position is the one captured when the row was bound.
                    if (listener != null) {
                        listener.onItemFocusSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView dialog_item_live_theme_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            dialog_item_live_theme_content = itemView.findViewById(R.id.dialog_item_live_theme_content);
        }
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int TAG, final Object entity, boolean isSelected);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

}
