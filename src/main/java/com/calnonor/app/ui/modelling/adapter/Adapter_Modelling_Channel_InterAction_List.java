/*
 * Shows a list of Entity_ActionTypeList items as tiles with a cover image, a name and a heat
 * badge, and reports taps to an OnItemFocusListener. setData copies the given items into the
 * adapter's own list and rebinds everything. onBindViewHolder hands each position to
 * dealWithViewHolder, which fills the ViewHolder and attaches a click handler. The listener is set
 * separately through setSelectedListener, and taps do nothing while it is unset.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ActionTypeList;
import com.calnonor.app.ui.modelling.view.StrokeTextView;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Channel_InterAction_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter-owned list that setData clears and refills rather than keeping the caller's list, so
     * later edits to that list do not reach the adapter until setData is called again.
     */
    private List<Entity_ActionTypeList> quickWordListArrayList = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Modelling_Channel_InterAction_List(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null argument leaves the list empty, and getItemCount then returns 0 so RecyclerView
     * requests no binds.
     */
    public void setData(List<Entity_ActionTypeList> quickWordLists) {
        if (quickWordListArrayList == null) {
            quickWordListArrayList = new ArrayList<>();
        } else {
            quickWordListArrayList.clear();
        }
        if (quickWordLists != null) {
            quickWordListArrayList.addAll(quickWordLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_channel_item_interaction_list, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (quickWordListArrayList != null && quickWordListArrayList.size() > 0) {
            dealWithViewHolder(viewHolder, i, quickWordListArrayList.get(i));
        }
    }

    @Override
    public int getItemCount() {
        if (quickWordListArrayList != null && quickWordListArrayList.size() > 0) {
            return quickWordListArrayList.size();
        }
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_ActionTypeList person) {
        if (mHolder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) mHolder;
            if (person != null) {
                // The badge shows the heat needed to unlock the action. It is hidden when
                // unlockHot is 0 or hot has already reached it, and otherwise shows the unlockHot
                // value. For example, hot 30 with unlockHot 50 shows "50", while hot 50 with
                // unlockHot 50 hides the badge.
                if (person.getUnlockHot() == 0) {
                    viewHolder.item_cl_interaction_heat_bg.setVisibility(View.GONE);
                } else {
                    if (person.getHot() >= person.getUnlockHot()) {
                        viewHolder.item_cl_interaction_heat_bg.setVisibility(View.GONE);
                    } else {
                        viewHolder.item_cl_interaction_heat_bg.setVisibility(View.VISIBLE);
                        viewHolder.item_tv_interaction_heat.setText("" + person.getUnlockHot());
                    }
                }
            }
            // Placeholder and error both use the default head icon, so a cover that is still
            // loading or failed to load still shows an image.
            Glide.with(mCtx)
                    .load(person != null ? person.getTypeUrl() : null)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(viewHolder.adaItem_interaction_Cover);
            viewHolder.item_tv_interactionName.setText("" + (person != null ? person.getTypeName() : ""));
            viewHolder.item_tv_interactionName.setBackGroundColor(R.color.color_4C4672);
            // The handler captures the bind-time position and item. The on-screen x and y of
            // crl_item_img_bg are written into location and passed to the listener along with that
            // view.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && person != null) {
                        int[] location = new int[2];
                        viewHolder.crl_item_img_bg.getLocationOnScreen(location);
                        // type is always 0 from this adapter, and the listener's boolean result is
                        // not used.
                        listener.onItemSelected(position, 0, person, person.isOnFocus(), location, viewHolder.crl_item_img_bg);
                    }
                }
            });
        }
    }

    /**
     * Each child view is looked up once when the holder is created, so later binds reuse the
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView adaItem_interaction_Cover;
        private final StrokeTextView item_tv_interactionName;
        private final AppCompatTextView item_tv_interaction_heat;
        private final ConstraintLayout item_cl_interaction_heat_bg;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;

        public ViewHolder(View itemView) {
            super(itemView);

            adaItem_interaction_Cover = itemView.findViewById(R.id.adaItem_interaction_Cover);
            item_cl_interaction_heat_bg = itemView.findViewById(R.id.item_cl_interaction_heat_bg);
            item_tv_interaction_heat = itemView.findViewById(R.id.item_tv_interaction_heat);
            item_tv_interactionName = itemView.findViewById(R.id.item_tv_interactionName);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);

        }
    }

    /**
     * onFocus carries the item's current isOnFocus flag. The adapter never changes that flag
     * itself, so the caller has to update the items and call setData to show a new state.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int pos, final int type, final Object bean, boolean onFocus, int[] location, View cardView);
    }

    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
