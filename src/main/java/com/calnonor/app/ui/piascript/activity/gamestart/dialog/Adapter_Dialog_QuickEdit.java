/*
 * Shows up to five recent actions as quick-pick tiles, each with an image and a name, and
 * highlights the focused tile. setData copies the actions into the adapter's list and rebinds
 * every tile. getItemCount caps the row count, so only the first five entries are ever bound. On a
 * tap, the tile's on-screen position and its image view are passed to the listener along with the
 * action and its focus flag.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class Adapter_Dialog_QuickEdit extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * The adapter owns this list and refills it on each setData call. Entries past the fifth are
     * kept but never shown.
     */
    private List<Entity_RecentAction> contributionList = new ArrayList<>();
    private Adapter_Dialog_QuickEdit.OnItemFocusListener listener;

    public Adapter_Dialog_QuickEdit(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces the contents rather than appending. A null argument leaves the list empty, which
     * hides every tile.
     */
    public void setData(List<Entity_RecentAction> contributionBean) {
        if (contributionList == null) {
            contributionList = new ArrayList<>();
        } else {
            contributionList.clear();
        }
        if (contributionBean != null) contributionList.addAll(contributionBean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_quickedit_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (contributionList == null || contributionList.size() <= 0) return;
        dealWithViewHolder(holder, position, contributionList.get(position));
    }

    @Override
    public int getItemCount() {
        // Caps the count at five. For example, 8 entries give 5 rows, 3 give 3, and an empty or
        // null list gives 0.
        if (contributionList != null && contributionList.size() > 5) {
            return 5;
        }
        if (contributionList != null && contributionList.size() > 0) {
            return contributionList.size();
        }
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_RecentAction person) {
        if (mHolder instanceof Adapter_Dialog_QuickEdit.ViewHolder) {
            final Adapter_Dialog_QuickEdit.ViewHolder holder = (Adapter_Dialog_QuickEdit.ViewHolder) mHolder;
            if (person != null) {
                // A non-blank URL loads through Glide with the default icon as placeholder and
                // error image.
                if (StringUtil.isNotBlank(person.getImageUrl())) {
                    Glide.with(mCtx)
                            .load(person.getImageUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.adaItem_pia_Quick_Cover);
                } else {
                    // Clears the pending Glide request first, so a load started for this recycled
                    // view cannot finish later and replace the default icon.
                    Glide.with(mCtx).clear(holder.adaItem_pia_Quick_Cover);
                    holder.adaItem_pia_Quick_Cover.setImageResource(R.drawable.icon_default_headicon);
                }
                // Each branch sets both the background and the text color, so a recycled tile does
                // not keep another action's highlight.
                if (person.isOnFocus()) {
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_quike_ffe500_width_2dp);
                    holder.tv_item_game_quick_name.setTextColor(Color.parseColor("#272E36"));
                } else {
                    holder.crl_item_img_bg.setBackgroundResource(R.drawable.bg_quike_e2e7ee_width_2dp);
                    holder.tv_item_game_quick_name.setTextColor(Color.parseColor("#AFB7C5"));
                }
                holder.tv_item_game_quick_name.setText(person.getActionName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The location is measured at tap time. The array holds the x and y
                            // screen coordinates of the tile's background view.
                            int[] cacheLocation = new int[2];
                            holder.crl_item_img_bg.getLocationOnScreen(cacheLocation);
                            // The last argument is the cover image view, not the whole row.
                            listener.onItemSelected(position, 0, person, person.isOnFocus(),
                                    cacheLocation,holder.adaItem_pia_Quick_Cover);
                        }
                    }
                });
            }
        }
    }

    /**
     * 设置选中监听
     */
    public void setSelectedListener(Adapter_Dialog_QuickEdit.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * position is the bound tile and action is always 0 here. isOnFocus is the flag at tap time,
     * cacheLocation holds screen x and y, and the view is the tile's cover image. This adapter
     * ignores the boolean result.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int action,
                               final Object item, boolean isOnFocus,
                               int[] cacheLocation,View itemView);
    }

    /**
     * Resolves the tile's background, cover and name views once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        private final AppCompatImageView adaItem_pia_Quick_Cover;
        private final AppCompatTextView tv_item_game_quick_name;

        public ViewHolder(View itemView) {
            super(itemView);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            adaItem_pia_Quick_Cover = itemView.findViewById(R.id.adaItem_pia_Quick_Cover);
            tv_item_game_quick_name = itemView.findViewById(R.id.tv_item_game_quick_name);
        }
    }

}
