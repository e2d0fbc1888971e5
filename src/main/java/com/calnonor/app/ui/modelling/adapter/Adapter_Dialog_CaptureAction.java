/*
 * Shows a list of AvatarMultiActionResponse items as cards with a cover image loaded by Glide, a
 * name, a focused or unfocused border, and a lock overlay for locked items. setData replaces the
 * adapter's items and redraws every row. onBindViewHolder passes the item at each position to
 * dealWithViewHolder, which fills the cached views of the ViewHolder. Taps go to the
 * OnItemFocusListener set through setSelectedListener. The adapter never changes an item's focus
 * flag itself, so the caller must update the items and call setData again before new highlighting
 * appears.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarMultiActionResponse;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_CaptureAction extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * The adapter owns this list. setData copies the caller's elements into it, so later adds or
     * removes on the caller's list stay hidden until setData runs again, though the item objects
     * are shared.
     */
    private List<AvatarMultiActionResponse> piaDramaRoleListBeanList = new ArrayList<>();

    private String imageUrl;

    public Adapter_Dialog_CaptureAction(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Clears and refills the same list rather than replacing it, then redraws all rows;
     * setData(null) leaves getItemCount() at 0.
     */
    public void setData(List<AvatarMultiActionResponse> piaDramaRoleList) {
        if (this.piaDramaRoleListBeanList == null) {
            this.piaDramaRoleListBeanList = new ArrayList<>();
        } else {
            this.piaDramaRoleListBeanList.clear();
        }
        if (piaDramaRoleList != null) {
            this.piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_capture_action, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) ? piaDramaRoleListBeanList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, AvatarMultiActionResponse person) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) mHolder;
        if (person != null) {
            // The default head icon shows while the cover loads and remains if loading fails.
            Glide.with(mCtx)
                    .load(person.getCover())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.img_actionCover);

            holder.tv_item_actionName.setText(person.getMultiActionName());

            // Both branches set a background, so a recycled card never keeps the border of the
            // item it showed before.
            if (person.isOnFocus()) {
                //选中状态
                holder.crl_item_cover_bg.setBackgroundResource(R.drawable.bg_item_radio_ffe81a_line_6dp);
            } else {
                //非选中状态
                holder.crl_item_cover_bg.setBackgroundResource(R.drawable.bg_item_radio_272e36_line_6dp);
            }

            //锁状态
            if (person.getIsLock() == 0) {
                // Only an isLock of 0 hides the overlay; any other value shows it.
                holder.rl_item_dialog_lockBg.setVisibility(View.GONE);
            } else {
                holder.rl_item_dialog_lockBg.setVisibility(View.VISIBLE);
                // Levels 1, 2 and 3 each set a fixed label; any other level leaves the label text
                // unchanged.
                if (person.getFeelLevel() == 1) {
                    holder.tv_dialog_item_lockText.setText("好感度:陌生");
                } else if (person.getFeelLevel() == 2) {
                    holder.tv_dialog_item_lockText.setText("好感度:熟悉");
                } else if (person.getFeelLevel() == 3) {
                    holder.tv_dialog_item_lockText.setText("好感度:亲密");
                }
            }

            // The listener field is read at tap time, so a listener set after binding still gets
            // taps; position is the one captured at bind time, while the focus flag is read from
            // the item when tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person.isOnFocus(), person);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rl_item_dialog_lockBg;
        private final AppCompatImageView img_actionCover;
        private final AppCompatTextView tv_dialog_item_lockText;
        private final Layout_CustomRoundRelativeLayout crl_item_cover_bg;
        private final AppCompatTextView tv_item_actionName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_item_dialog_lockBg = (RelativeLayout) itemView.findViewById(R.id.rl_item_dialog_lockBg);
            img_actionCover = (AppCompatImageView) itemView.findViewById(R.id.img_actionCover);
            tv_dialog_item_lockText = (AppCompatTextView) itemView.findViewById(R.id.tv_dialog_item_lockText);
            crl_item_cover_bg = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.crl_item_cover_bg);
            tv_item_actionName = (AppCompatTextView) itemView.findViewById(R.id.tv_item_actionName);
        }
    }

    private OnItemFocusListener listener;

    /**
     * The adapter ignores the boolean return value; type receives the item's focus flag at tap
     * time.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final boolean type, final Object person);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }


}
