/*
 * Lists effect setting entries as text rows showing each entity's effect name and reports taps to
 * a listener. setData copies the entries into the adapter's own list and redraws all rows. On
 * bind, dealWithViewHolder sets the name and a tap handler that forwards the captured position and
 * entity.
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
import com.calnonor.app.datamodel.Entity_AiRole_Effect;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_EffectSetting extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list owned by the adapter; setData clears and refills it in place.
     */
    private List<Entity_AiRole_Effect> list = new ArrayList<>();
    private OnItemFocusListener listener;
    private final Context mCtx;

    public Adapter_Dialog_EffectSetting(Context ctx) {
        mCtx = ctx;
    }

    /**
     * A null list leaves the adapter empty; notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<Entity_AiRole_Effect> bean) {
        if (list == null)
            list = new ArrayList<>();
        else
            list.clear();
        if (bean != null)
            list.addAll(bean);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Rows come from the shared screen layout; only item_tv_sceneName is read from it.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_preservation_screen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (list != null && list.size() > 0) {
            final Entity_AiRole_Effect data = list.get(position);
            dealWithViewHolder(holder, position, data);
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * 处理ViewHolder
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_AiRole_Effect person) {
        // The instanceof check skips binding for any holder type other than this ViewHolder.
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.item_tv_sceneName.setText(person.getEffectName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap sends type 0 and isYes true; the listener's boolean result is not
                    // used.
                    if (listener != null)
                        listener.onItemSelected(position, 0, person, true);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_sceneName;

        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_sceneName = itemView.findViewById(R.id.item_tv_sceneName);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Tap callback; here type is always 0 and isYes always true.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object bean, boolean isYes);
    }
}
