/*
 * Shows up to six OnHookExecEgResponse entries, each as a row holding the entry's exec text and up
 * to five change indicators: mind, mood, fight, body and coin. setData copies entries into the
 * adapter's list and refreshes all rows, and getItemCount caps the row count at six.
 * dealWithViewHolder checks each change value in turn. Zero hides that indicator group, a positive
 * value shows the end_hook_upgrading drawable with one icon, and a negative value shows
 * end_hook_decline with another icon and a small right margin. Row clicks report the position,
 * type 2, the entry and true to the listener given to setSelectedListener.
 */
package com.calnonor.app.ui.gameplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.OnHookExecEgResponse;
import com.calnonor.app.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Hook_Example extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //上下文
    private final Context mCtx;
    /**
     * Owned by the adapter and refilled in place by setData; the caller's list is not kept.
     */
    private List<OnHookExecEgResponse> list = new ArrayList<>();
    private Adapter_Hook_Example.OnItemFocusListener listener;

    public Adapter_Hook_Example(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Null input clears the list and leaves it empty. notifyDataSetChanged redraws all rows.
     */
    public void setData(List<OnHookExecEgResponse> bean) {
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
        // Inflates the same row layout for every view type. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_hook_example, parent, false);
        return new Adapter_Hook_Example.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }


    @Override
    public int getItemCount() {
        // Caps the list at six rows. For example, nine entries give six rows at positions 0 to 5,
        // and entries 6 to 8 are never bound.
        if (list.size() >6){
            return 6;
        }else {
            // Below the cap this is the plain list size, or 0 for an empty list.
            return list != null && list.size() > 0 ? list.size() : 0;
        }
    }


    /**
     * The five indicator blocks below follow the same pattern, and each sets visibility, both
     * images and the margin on every bind. A recycled holder therefore never shows the previous
     * entry's arrows, icons or spacing.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final OnHookExecEgResponse person) {
        if (mHolder instanceof Adapter_Hook_Example.ViewHolder) {
            final Adapter_Hook_Example.ViewHolder holder = (Adapter_Hook_Example.ViewHolder) mHolder;
                // getExec() supplies the row's text.
                holder.tv_dialog_item_exampleName.setText(person.getExec());

                // A mind change of zero hides the whole group, so its images and margin are left
                // untouched.
                if (person.getMindStateInc() == 0) {
                    holder.dialog_item_ll_stateBg.setVisibility(View.GONE);

                } else {
                    holder.dialog_item_ll_stateBg.setVisibility(View.VISIBLE);
                    // The state image's own LinearLayout params are edited and then written back,
                    // so the margin change takes effect.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.dialog_item_img_stateState.getLayoutParams();
                    // Positive values use the tounao icon with no margin. Negative values use
                    // map_mind with a right margin of DisplayUtil.dip2px(mCtx, 2).
                    if (person.getMindStateInc() > 0) {

                        holder.dialog_item_img_stateState.setImageResource(R.drawable.end_hook_upgrading);
                        holder.dialog_item_img_stateIcon.setImageResource(R.drawable.tounao);
                        // The margin is reset to zero here because the same holder may earlier
                        // have been bound with a negative value and kept its right margin.
                        layoutParams.setMargins(0,0,0, 0);
                    }else {
                        holder.dialog_item_img_stateState.setImageResource(R.drawable.end_hook_decline);
                        holder.dialog_item_img_stateIcon.setImageResource(R.drawable.map_mind);
                        layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mCtx, 2), 0);
                    }
                    holder.dialog_item_img_stateState.setLayoutParams(layoutParams);
                }
                // The mood group follows the same rule as mind. For example, +3 shows the
                // upgrading drawable and the qingxu icon, and -3 shows the decline drawable,
                // map_emotion and the right margin.
                if (person.getMoodStateInc() == 0) {
                    holder.dialog_item_ll_xinqingBg.setVisibility(View.GONE);
                } else {
                    holder.dialog_item_ll_xinqingBg.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.dialog_item_img_qingxuState.getLayoutParams();

                    if (person.getMoodStateInc() > 0) {
                        holder.dialog_item_img_qingxuState.setImageResource(R.drawable.end_hook_upgrading);
                        holder.dialog_item_img_qingxuIcon.setImageResource(R.drawable.qingxu);
                        layoutParams.setMargins(0,0,0, 0);
                    }else {
                        holder.dialog_item_img_qingxuState.setImageResource(R.drawable.end_hook_decline);
                        holder.dialog_item_img_qingxuIcon.setImageResource(R.drawable.map_emotion);
                        layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mCtx, 2), 0);
                    }
                    holder.dialog_item_img_qingxuState.setLayoutParams(layoutParams);
                }
                // The fight group uses the container stored as dialog_item_ll_shenshouIcon.
                // Positive values show map_copy_technology_icon and negative values show
                // map_technology.
                if (person.getFightStateInc() == 0) {
                    holder.dialog_item_ll_shenshouIcon.setVisibility(View.GONE);
                } else {
                    holder.dialog_item_ll_shenshouIcon.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.dialog_item_img_shenshouState.getLayoutParams();
                    if (person.getFightStateInc() > 0) {
                        holder.dialog_item_img_shenshouState.setImageResource(R.drawable.end_hook_upgrading);
                        holder.dialog_item_img_shenshouIcon.setImageResource(R.drawable.map_copy_technology_icon);
                        layoutParams.setMargins(0, 0, 0, 0);
                    }else {
                        holder.dialog_item_img_shenshouState.setImageResource(R.drawable.end_hook_decline);
                        holder.dialog_item_img_shenshouIcon.setImageResource(R.drawable.map_technology);
                        layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mCtx, 2), 0);
                    }
                    holder.dialog_item_img_shenshouState.setLayoutParams(layoutParams);
                }
                // The body group shows tinengs for a rise and map_physical_fitness for a fall,
                // with the same margin rule.
                if (person.getBodyStateInc() == 0) {
                    holder.dialog_item_ll_tinengBg.setVisibility(View.GONE);
                } else {
                    holder.dialog_item_ll_tinengBg.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.dialog_item_img_tinengState.getLayoutParams();
                    if (person.getBodyStateInc() > 0) {
                        holder.dialog_item_img_tinengState.setImageResource(R.drawable.end_hook_upgrading);
                        holder.dialog_item_img_tinengIcon.setImageResource(R.drawable.tinengs);
                        layoutParams.setMargins(0, 0, 0, 0);
                    }else {
                        holder.dialog_item_img_tinengState.setImageResource(R.drawable.end_hook_decline);
                        holder.dialog_item_img_tinengIcon.setImageResource(R.drawable.map_physical_fitness);
                        layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mCtx, 2), 0);
                    }
                    holder.dialog_item_img_tinengState.setLayoutParams(layoutParams);
                }
                // The coin group uses the jinbi icon in both directions; only the arrow drawable
                // and the margin change with the sign.
                if (person.getCoinInc() == 0) {
                    holder.dialog_item_ll_jinbiBg.setVisibility(View.GONE);
                } else {
                    holder.dialog_item_ll_jinbiBg.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.dialog_item_img_jinbiState.getLayoutParams();

                    if (person.getCoinInc() > 0) {
                        holder.dialog_item_img_jinbiState.setImageResource(R.drawable.end_hook_upgrading);
                        holder.dialog_item_img_jinbiIcon.setImageResource(R.drawable.jinbi);
                        layoutParams.setMargins(0, 0, 0, 0);
                    }else {
                        holder.dialog_item_img_jinbiState.setImageResource(R.drawable.end_hook_decline);
                        holder.dialog_item_img_jinbiIcon.setImageResource(R.drawable.jinbi);
                        layoutParams.setMargins(0, 0, DisplayUtil.dip2px(mCtx, 2), 0);
                    }

                    holder.dialog_item_img_jinbiState.setLayoutParams(layoutParams);
                }

            // Attached on each bind and reports the position captured then, with the fixed type 2
            // and true.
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


    /**
     * Caches the text view plus a container, a state image and an icon image for each of the five
     * indicator groups, all looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView tv_dialog_item_exampleName;

        private AppCompatImageView dialog_item_img_stateState;
        private AppCompatImageView dialog_item_img_stateIcon;
        private LinearLayout dialog_item_ll_stateBg;

        private LinearLayout dialog_item_ll_xinqingBg;
        private AppCompatImageView dialog_item_img_qingxuState;
        private AppCompatImageView dialog_item_img_qingxuIcon;

        private LinearLayout dialog_item_ll_shenshouIcon;
        private AppCompatImageView dialog_item_img_shenshouState;
        private AppCompatImageView dialog_item_img_shenshouIcon;

        private LinearLayout dialog_item_ll_tinengBg;
        private AppCompatImageView dialog_item_img_tinengState;
        private AppCompatImageView dialog_item_img_tinengIcon;

        private LinearLayout dialog_item_ll_jinbiBg;
        private AppCompatImageView dialog_item_img_jinbiState;
        private AppCompatImageView dialog_item_img_jinbiIcon;


        /**
         * Lookups are grouped in the same order as the indicators bound above: mind, mood, fight,
         * body, then coin.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_dialog_item_exampleName = (AppCompatTextView) itemView.findViewById(R.id.tv_dialog_item_exampleName);

            dialog_item_img_stateState = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_stateState);
            dialog_item_img_stateIcon = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_stateIcon);
            dialog_item_ll_stateBg = (LinearLayout) itemView.findViewById(R.id.dialog_item_ll_stateBg);

            dialog_item_ll_xinqingBg = (LinearLayout) itemView.findViewById(R.id.dialog_item_ll_xinqingBg);
            dialog_item_img_qingxuState = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_qingxuState);
            dialog_item_img_qingxuIcon = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_qingxuIcon);

            dialog_item_ll_shenshouIcon = (LinearLayout) itemView.findViewById(R.id.dialog_item_ll_shenshouIcon);
            dialog_item_img_shenshouState = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_shenshouState);
            dialog_item_img_shenshouIcon = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_shenshouIcon);

            dialog_item_ll_tinengBg = (LinearLayout) itemView.findViewById(R.id.dialog_item_ll_tinengBg);
            dialog_item_img_tinengState = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_tinengState);
            dialog_item_img_tinengIcon = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_tinengIcon);
            dialog_item_ll_jinbiBg = (LinearLayout) itemView.findViewById(R.id.dialog_item_ll_jinbiBg);
            dialog_item_img_jinbiState = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_jinbiState);
            dialog_item_img_jinbiIcon = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_img_jinbiIcon);
        }

    }

    public void setSelectedListener(Adapter_Hook_Example.OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Row-click callback; this adapter always passes type 2 and isOnFocus true, with the
     * OnHookExecEgResponse as object.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int index, int type, Object object, boolean isOnFocus);
    }
}
