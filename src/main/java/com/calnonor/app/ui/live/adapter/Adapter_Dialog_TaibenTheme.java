/*
 * Lists subject names as tappable text items whose text color marks the entity's focus flag.
 * setData copies the subjects, and onBindViewHolder hands each one to dealWithViewHolder, which
 * sets the color and name and attaches a click handler. A tap passes the bound position, the tag
 * 0, the entity and its current flag to the listener from setSelectedListener. The adapter never
 * changes the flag itself, so colors change only when the listener's owner updates the entities
 * and refreshes the list.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class Adapter_Dialog_TaibenTheme extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_FOOTER = 1;
    private final int TYPE_LISTSHOW = 0;
    private final Context mCtx;
    private List<Entity_RoomSubjectList> roomSubjectListArrayList = new ArrayList<>();

    private Adapter_Dialog_TaibenTheme.OnItemFocusListener listener;//用于listview，recyclerview中item的选中回调


    public Adapter_Dialog_TaibenTheme(Context context) {
        this.mCtx = context;
    }

    /**
     * Copies the subjects into the adapter's own list; a null or empty argument clears it, and
     * notifyDataSetChanged redraws every row.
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
        // One layout serves every position, so each holder is this adapter's ViewHolder.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_live_taiben_theme, parent, false);
        return new Adapter_Dialog_TaibenTheme.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Skips binding when no subjects are held.
        if (roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0) {
            dealWithViewHolder(viewHolder, position, roomSubjectListArrayList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return roomSubjectListArrayList != null && roomSubjectListArrayList.size() > 0 ? roomSubjectListArrayList.size() : 0;
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder holder, final int position, final Entity_RoomSubjectList person) {
        // The cast holds because onCreateViewHolder builds nothing else.
        ViewHolder holder1 = (ViewHolder) holder;
        // Exceptions during binding are printed and swallowed, which leaves that row partly bound.
        try {
            // Focused and unfocused items differ only in text color, parsed from the two hex
            // strings.
            if (person.isOnFocus()) {//说明是选中状态
                holder1.dialog_item_live_Taibentheme_content.setTextColor(Color.parseColor("#272E36"));
            } else {
                holder1.dialog_item_live_Taibentheme_content.setTextColor(Color.parseColor("#AFB7C5"));
            }
            holder1.dialog_item_live_Taibentheme_content.setText(person.getSubjectName());
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener's boolean result is ignored. The position reported is the one
                    // captured at bind time.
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

        private final AppCompatTextView dialog_item_live_Taibentheme_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            dialog_item_live_Taibentheme_content = itemView.findViewById(R.id.dialog_item_live_Taibentheme_content);
        }
    }

    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int TAG, final Object entity, boolean isSelected);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

}
