/*
 * Shows RoleModelGResponse entries, each row holding an image, a name, a joined or not-joined
 * state and a highlight image. setData replaces the held list and redraws. onBindViewHolder gives
 * each entry to dealWithViewHolder, which takes the state text and indicator from getJoinFlag and
 * the highlight from isOnFocus, then reports row taps to the OnItemFocusListener. The adapter only
 * reads isOnFocus, so moving the highlight means changing the entries' focus state and rebinding,
 * for example by calling setData again.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.RoleModelGResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MapRole extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemFocusListener listener;
    private List<RoleModelGResponse> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_MapRole(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the adapter's own list with the caller's elements, then redraws every
     * row; null leaves the adapter empty.
     */
    public void setData(List<RoleModelGResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_map_role, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (list == null || list.size() <= 0) return;
        final RoleModelGResponse person = list.get(position);
        dealWithViewHolder(holder, position, person);
    }

    @Override
    public int getItemCount() {
        return list == null || list.size() <= 0 ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView item_img_MapRole_Cover;
        private AppCompatImageView item_img_MapRole_bg;
        private AppCompatTextView item_tv_roleLineState;
        private AppCompatTextView item_tv_roleName;
        private View view_roleLineState;


        public ViewHolder(View itemView) {
            super(itemView);
            item_img_MapRole_Cover = itemView.findViewById(R.id.item_img_MapRole_Cover);
            item_img_MapRole_bg = itemView.findViewById(R.id.item_img_MapRole_bg);
            item_tv_roleLineState = itemView.findViewById(R.id.item_tv_roleLineState);
            item_tv_roleName = itemView.findViewById(R.id.item_tv_roleName);
            view_roleLineState = itemView.findViewById(R.id.view_roleLineState);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final RoleModelGResponse person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // The same empty drawable is shown while loading and on failure, so a recycled row
            // does not briefly show the previous entry's image.
            Glide.with(mCtx).load(person.getHalfUrl())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(holder.item_img_MapRole_Cover);
            holder.item_tv_roleName.setText(person.getName());
            // A joinFlag of 1 shows 已加入 ("joined") with the joined background on
            // view_roleLineState. Any other value shows 未加入 ("not joined") with the other
            // background, so both text and indicator are reset on every bind.
            if (person.getJoinFlag() == 1) {
                holder.item_tv_roleLineState.setText("已加入");
                holder.view_roleLineState.setBackgroundResource(R.drawable.bg_role_joined_36f43f_99dp_wide_1dp);
            } else {
                holder.item_tv_roleLineState.setText("未加入");
                holder.view_roleLineState.setBackgroundResource(R.drawable.bg_role_not_joined_f51473_99dp_wide_1dp);
            }
            // INVISIBLE rather than GONE keeps the highlight image's space in the layout, so
            // turning focus on or off does not shift the row's other views.
            if (person.isOnFocus()) {
                holder.item_img_MapRole_bg.setVisibility(View.VISIBLE);
            } else {
                holder.item_img_MapRole_bg.setVisibility(View.INVISIBLE);
            }
            // The listener receives the bound position, flags value 2, the entry and true; it is
            // read at tap time, so it may be registered after the rows are bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener la) {
        this.listener = la;

    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int itemPosition1, int flags, Object tag, boolean isSeletced);
    }

}
