/*
 * Shows chat template questions as tappable text rows and reports a tapped row to one registered
 * listener. setData copies the given templates into the adapter's own list and redraws everything.
 * onBindViewHolder then fetches each template by position and passes it to dealWithViewHolder,
 * which sets the text and attaches the click handler. Each click handler reads the listener field
 * when the tap happens, so the listener can be set before or after rows are bound.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AvatarAiChatTemplate;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Ai_GuardList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private OnItemFocusListener listener;
    /**
     * Owned copy of the templates; changes a caller later makes to its own list do not reach the
     * adapter until setData runs again.
     */
    private List<Entity_AvatarAiChatTemplate> piaDramaListArrayList = new ArrayList<>();

    public Adapter_Ai_GuardList(Context context) {
        super();
        this.mCtx = context;
    }

    /**
     * Replaces the list's contents rather than the list object, so a null argument just leaves the
     * adapter empty with zero rows.
     */
    public void setData(List<Entity_AvatarAiChatTemplate> piaDramaLists) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }
        if (piaDramaLists != null) {
            piaDramaListArrayList.addAll(piaDramaLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_guard_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards only against a null or empty list; position is taken as given by RecyclerView,
        // which stays below getItemCount.
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            final Entity_AvatarAiChatTemplate person = piaDramaListArrayList.get(position);
            dealWithViewHolder(holder, position, person);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is null or empty.
        int count = 0;
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            count = piaDramaListArrayList.size();
        }
        return count;
    }

    /**
     * A holder of another type or a null template skips binding altogether.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_AvatarAiChatTemplate person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = ((ViewHolder) mHolder);
            if (person != null) {
                holder.tv_item_guardContent.setText(person.getTemplateQuestion());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Reports the position captured when the row was bound and always
                            // passes true for isList; the listener's boolean result is ignored.
                            listener.onItemSelected(position, person, true);
                        }
                    }
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_guardContent;

        public ViewHolder(View itemView) {
            super(itemView);
                tv_item_guardContent = itemView.findViewById(R.id.tv_item_guardContent);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object item, boolean isList);
    }
}
