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
import com.calnonor.app.datamodel.Entity_LiveRoom_MusicClass;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_MusicTheme extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_FOOTER = 1;
    private final int TYPE_LISTSHOW = 0;
    private final Context mCtx;
    /**
     * Adapter-owned copy filled by setData. Its references are the same entry objects the caller
     * passed.
     */
    private List<Entity_LiveRoom_MusicClass> liveRoom_musicClassArrayList = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Dialog_MusicTheme(Context context) {
        mCtx = context;
    }

    public void setData(List<Entity_LiveRoom_MusicClass> roomSubjectListList) {
        if (liveRoom_musicClassArrayList == null) {
            liveRoom_musicClassArrayList = new ArrayList<>();
        } else {
            liveRoom_musicClassArrayList.clear();
        }
        // Null and empty input both end with zero rows.
        if (roomSubjectListList != null && roomSubjectListList.size() > 0) {
            liveRoom_musicClassArrayList.addAll(roomSubjectListList);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_live_taiben_theme, parent, false);
        return new Adapter_Dialog_MusicTheme.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (liveRoom_musicClassArrayList != null && liveRoom_musicClassArrayList.size() > 0) {
            Entity_LiveRoom_MusicClass person = liveRoom_musicClassArrayList.get(position);
            dealWithViewHolder(holder, position, person);
        }
    }

    @Override
    public int getItemCount() {
        return (liveRoom_musicClassArrayList != null && liveRoom_musicClassArrayList.size() > 0) ? liveRoom_musicClassArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder holder, final int position, final Entity_LiveRoom_MusicClass person) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder h = (ViewHolder) holder;
        // Exceptions while binding, for example from a null entry, are caught and printed, so a
        // single bad entry does not abort binding of the list.
        try {
            // Two parsed color strings separate focused entries from the others; the text itself
            // is the same either way.
            if (person.isOnFocus()) {
                h.dialog_item_live_Taibentheme_content.setTextColor(Color.parseColor("#272E36"));
            } else {
                h.dialog_item_live_Taibentheme_content.setTextColor(Color.parseColor("#AFB7C5"));
            }
            h.dialog_item_live_Taibentheme_content.setText(person.getMusicName());

            // A new click handler is set on each bind, so a recycled row reports the entry it
            // currently shows. The position and focus flag are those of that entry.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemFocusSelected(position, 0, person, person.isOnFocus());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnItemFocusListener {
        /**
         * The adapter ignores the return value, and type is always 0.
         */
        boolean onItemFocusSelected(final int position, final int type, final Object item, boolean isFocused);
    }

    public void setSelectedListener(final OnItemFocusListener requestSelectedListener) {
        this.listener = requestSelectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView dialog_item_live_Taibentheme_content;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_item_live_Taibentheme_content = itemView.findViewById(R.id.dialog_item_live_Taibentheme_content);
        }
    }
}
