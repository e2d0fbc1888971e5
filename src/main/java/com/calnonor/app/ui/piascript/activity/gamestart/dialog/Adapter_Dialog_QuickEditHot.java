/*
 * Shows recent actions as tiles, each with a cover image, a name, and a border and text colour set
 * by the item's focus flag. A caller fills the adapter through setData, which replaces the
 * adapter's own list and refreshes every row, and registers an OnItemFocusListener through
 * setSelectedListener. onBindViewHolder passes each position to dealWithViewHolder, which binds
 * the views and installs a click handler that reports the tapped item to the listener. The adapter
 * never changes a focus flag itself, so the listener must update the items and trigger a refresh
 * before the new styling appears.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_QuickEditHot extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * setData copies item references into this list, so later changes to the caller's list are not
     * seen here, but changes to the item objects show up after a refresh.
     */
    private List<Entity_RecentAction> contributionList = new ArrayList<>();

    public Adapter_Dialog_QuickEditHot(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears and refills the list instead of replacing it. A null argument leaves the adapter
     * empty, and the full refresh redraws every visible tile.
     */
    public void setData(List<Entity_RecentAction> contributionBean) {
        if (contributionList == null) {
            contributionList = new ArrayList<>();
        } else {
            contributionList.clear();
        }
        if (contributionBean != null) {
            contributionList.addAll(contributionBean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_quickedit_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (contributionList != null && contributionList.size() > 0) {
            dealWithViewHolder(holder, position, contributionList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (contributionList != null && contributionList.size() > 0) ? contributionList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        private final AppCompatTextView tv_item_game_quick_name;
        private final AppCompatImageView adaItem_pia_Quick_Cover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            adaItem_pia_Quick_Cover = itemView.findViewById(R.id.adaItem_pia_Quick_Cover);
            tv_item_game_quick_name = itemView.findViewById(R.id.tv_item_game_quick_name);
        }
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_RecentAction person) {
        if (!(mHolder instanceof ViewHolder)) return;
        final ViewHolder viewHolder = (ViewHolder) mHolder;
        if (person != null) {
            if (StringUtil.isNotBlank(person.getImageUrl()))
                Glide.with(mCtx).load(person.getImageUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.adaItem_pia_Quick_Cover);
            else {
                // Clearing cancels any image request still pending for this recycled view, so an
                // earlier item's image cannot land after the default icon is set.
                Glide.with(mCtx).clear(viewHolder.adaItem_pia_Quick_Cover);
                viewHolder.adaItem_pia_Quick_Cover.setImageResource(R.drawable.icon_default_headicon);
            }
            // Each branch sets both the border and the name colour, so a recycled tile never keeps
            // the previous item's styling.
            if (person.isOnFocus()) {
                viewHolder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_quike_ffe500_width_2dp);
                viewHolder.tv_item_game_quick_name.setTextColor(Color.parseColor("#272E36"));
            } else {
                viewHolder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_quike_e2e7ee_width_2dp);
                viewHolder.tv_item_game_quick_name.setTextColor(Color.parseColor("#AFB7C5"));
            }
            viewHolder.tv_item_game_quick_name.setText(person.getActionName());
            // 设置监听
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Filled with the background view's x and y on screen at the moment of the
                        // click, for example {120, 840}, so the listener can place something
                        // relative to the tapped tile.
                        final int[] localtion = new int[2];
                        viewHolder.crl_item_img_bg.getLocationOnScreen(localtion);
                        // position is the value captured at bind time. This adapter always passes
                        // 0 as titlePosition and passes the focus flag as it was before the
                        // listener runs. The return value is ignored.
                        listener.onItemSelected(position, 0, person, person.isOnFocus(), localtion, viewHolder.adaItem_pia_Quick_Cover);
                    }
                }
            });
        }
    }


    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int titlePosition, final Object obj, boolean isOnFocusF, int[] localtion, View view);
    }
}
