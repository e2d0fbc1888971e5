/*
 * Shows a list of role-name strings as text chips in a RecyclerView and reports taps to a
 * listener. setData replaces the adapter's own copy of the list and triggers a full rebind.
 * onBindViewHolder then passes each row to dealWithViewHolder, which sets the text, picks the
 * style by position and attaches a click handler. Taps do nothing until a listener is supplied
 * through setSelectedListener.
 */
package com.calnonor.app.ui.worldevent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Event_RoleSelect extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Dialog_Event_RoleSelect(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * The entries are copied into the adapter's own list, so later edits to the caller's list only
     * show after setData is called again. A null argument leaves the list empty.
     */
    public void setData(List<String> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (bean != null) {
            list.addAll(bean);
        }

        // Every row is rebound, so the first-row styling and the positions captured by the click
        // handlers stay in step with the new contents.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_event_role_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With an empty list, getItemCount reports zero rows, so this guard only skips binds that
        // RecyclerView would not normally request.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // This returns 0 for both a null list and an empty list.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * 绑定角色名称，首项高亮，并设置点击回调
     */
    private void dealWithViewHolder(final RecyclerView.ViewHolder mHolder, final int position, final String person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mHolder;
            holder.dialog_item_role_selectName.setText(person);
            // The highlight depends only on the row's position, not on taps. Clicking row 3 leaves
            // row 0 highlighted, because nothing here rebinds on a click.
            if (position == 0) {
                holder.dialog_item_role_selectName.setBackgroundResource(R.drawable.bg_event_role_7277e4_15dp);
                holder.dialog_item_role_selectName.setTextColor(Color.parseColor("#7277E4"));
            } else {
                holder.dialog_item_role_selectName.setBackgroundResource(R.drawable.bg_event_role_f4f4f4_15dp);
                holder.dialog_item_role_selectName.setTextColor(Color.parseColor("#666666"));
            }
            // The listener field is read when the tap happens, not at bind time, so a listener set
            // after binding still receives taps. The callback always passes from = 0 and isFocus =
            // true, and its boolean result is ignored.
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


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView dialog_item_role_selectName;

        public ViewHolder(View itemView) {
            super(itemView);

            dialog_item_role_selectName = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_role_selectName);

        }
    }


    /**
     * 自定义聚焦回调监听
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int from, final Object item, boolean isFocus);
    }
}
