/*
 * Shows a list of person models as selectable cards and marks as focused the entries whose id
 * matches a chosen id. setData copies the given entities into the adapter's own list and sets
 * focus by id. Each bind then draws one card, with a highlight cover for a focused, enabled entry
 * and a disabled sign for a non-enabled one. Tapping an enabled card reports it to the registered
 * OnItemSelectedListener first and then moves focus to that card's id, so the listener sees the
 * tap before the list redraws. The focus flag lives on the entity objects themselves, so callers
 * holding those entities see it change.
 */
package com.calnonor.app.ui.interaction.creator.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.ui.view.levelstyle.CVLevelStyleView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Interaction_PersonModelSelection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Adapter-owned list, created on the first setData and reused afterwards; while it is null,
     * getItemCount reports zero items.
     */
    private List<Entity_PersonModel_ES> personModels;
    private OnItemSelectedListener listener;
    /**
     * Id passed with the last setData call; starts at 0.
     */
    private long tempPersonModelId = 0;

    public Adapter_Interaction_PersonModelSelection(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears and refills the same list instance, so the list passed in is not kept and later
     * changes to it do not reach the adapter, though the entity objects are shared. A null
     * personModelList would throw from addAll. Focus is then set by id: with ids 3, 7, 9 and 7
     * passed, only the second entry gets onFocus true.
     */
    public void setData(List<Entity_PersonModel_ES> personModelList, long tempPersonModelId) {
        if (this.personModels == null) {
            this.personModels = new ArrayList<>();
        }
        this.personModels.clear();
        this.personModels.addAll(personModelList);

        this.tempPersonModelId = tempPersonModelId;
        changeFocusType(tempPersonModelId);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_interaction_personmodel_selection, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The guard keeps a bind harmless when the list is empty; the cast relies on
        // onCreateViewHolder always creating this class's ViewHolder.
        if (personModels != null && personModels.size() > 0) {
            dealWithViewHolder((ViewHolder) holder, position, this.personModels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return personModels != null && personModels.size() > 0 ? personModels.size() : 0;
    }

    /**
     * Sets onFocus on every entry to whether its id equals personModelId. Passing an id that no
     * entry has, such as 0 when no entry has id 0, clears focus from all of them. The whole list
     * is redrawn even when it is empty or null.
     */
    public void changeFocusType(long personModelId) {
        if (this.personModels != null && this.personModels.size() > 0) {
            for (int i = 0; i < this.personModels.size(); i++) {
                Entity_PersonModel_ES entity_personModel = this.personModels.get(i);
                entity_personModel.setOnFocus(entity_personModel.getPersonModelId() == personModelId);
                this.personModels.set(i, entity_personModel);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holders are reused by RecyclerView, so visibility and the click handler are set on both
     * branches instead of keeping what a previous item left. Any exception while binding is caught
     * and printed, which leaves the card partly filled.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, int itemPosition, final Entity_PersonModel_ES entity_personModel) {
        if (null != viewHolder && null != entity_personModel) {
            try {
                // A getEnable value above zero makes the card selectable. Zero or below shows the
                // disabled sign, removes the click handler and hides the cover even if the entity
                // is flagged focused.
                if (entity_personModel.getEnable() > 0) {
                    viewHolder.adaItem_ll_interactionPersonModel_disableSign.setVisibility(View.GONE);
                    if (entity_personModel.isOnFocus()) {
                        viewHolder.adaItem_rl_interactionPersonModel_cover.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.adaItem_rl_interactionPersonModel_cover.setVisibility(View.GONE);
                    }
                    // The listener receives the position the card had when it was bound and a
                    // fixed 0 as its second argument; focus then moves by id, not by position.
                    viewHolder.adaItem_interactionPersonModel.setOnClickListener(view -> {
                        if (null != listener) {
                            listener.onItemSelected(itemPosition, 0, entity_personModel);
                        }
                        changeFocusType(entity_personModel.getPersonModelId());
                        notifyDataSetChanged();
                    });
                } else {
                    viewHolder.adaItem_ll_interactionPersonModel_disableSign.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_interactionPersonModel.setOnClickListener(null);
                    viewHolder.adaItem_interactionPersonModel.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_rl_interactionPersonModel_cover.setVisibility(View.GONE);
                }

                viewHolder.adaItem_tv_interactionPersonModel_marker.setBackgroundResource(R.drawable.bg_tiem_radio_alpha24_272e63_6dp);
                viewHolder.adaItem_tv_interactionPersonModel_marker.setText(entity_personModel.getPersonModelModelType() + "");
                // Clips the type marker to a rectangle with a 5 px corner radius, sized from the
                // view's width and height whenever the outline is requested.
                viewHolder.adaItem_tv_interactionPersonModel_marker.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 5);
                    }
                });
                viewHolder.adaItem_tv_interactionPersonModel_marker.setTextColor(ContextCompat.getColor(mCtx, R.color.color_f4f8fb));
                viewHolder.adaItem_tv_interactionPersonModel_marker.setClipToOutline(true);

                viewHolder.adaItem_interactionPersonModel_roleName.setText(entity_personModel.getPersonModelName());

                // With a link that StringUtil accepts, Glide loads the cover and uses the empty
                // drawable as both placeholder and error image. Otherwise any pending Glide load
                // on the view is cleared first, so a late result for a recycled holder cannot
                // overwrite the empty drawable.
                if (StringUtil.isLegalLink(entity_personModel.getPersonModelCover34())) {
                    Glide.with(mCtx)
                            .load(entity_personModel.getPersonModelCover34())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_interactionPersonModel_personCover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.adaItem_interactionPersonModel_personCover);
                    viewHolder.adaItem_interactionPersonModel_personCover.setImageResource(R.drawable.item_empty_afb7c5);
                }

                // Level badges appear only when proficiency data exists. The CV badge also needs
                // both cvLevel and cvLevelExp above zero, so cvLevel 2 with cvLevelExp 0 hides it.
                if (null != entity_personModel.getUserOfPersonProficiencyResponse()) {
                    viewHolder.adaItem_interactionPersonModel_roleLevel.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_interactionPersonModel_roleLevel.setLevelCount("", entity_personModel.getUserOfPersonProficiencyResponse().getLevel());

                    if (entity_personModel.getUserOfPersonProficiencyResponse().getCvLevel() > 0 && entity_personModel.getUserOfPersonProficiencyResponse().getCvLevelExp() > 0) {
                        viewHolder.adaItem_interactionPersonModel_cvLevel.setVisibility(View.VISIBLE);
                        viewHolder.adaItem_interactionPersonModel_cvLevel.setLevelCount(entity_personModel.getUserOfPersonProficiencyResponse().getCvLevel());
                    } else {
                        viewHolder.adaItem_interactionPersonModel_cvLevel.setVisibility(View.GONE);
                    }

                } else {
                    viewHolder.adaItem_interactionPersonModel_roleLevel.setVisibility(View.GONE);
                    viewHolder.adaItem_interactionPersonModel_cvLevel.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the card's child views once per holder, so binding does not search the view tree
     * again each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout adaItem_interactionPersonModel;
        private final AppCompatImageView adaItem_interactionPersonModel_personCover;
        private final BaseLevelStyleView adaItem_interactionPersonModel_roleLevel;
        private final CVLevelStyleView adaItem_interactionPersonModel_cvLevel;
        private final AppCompatTextView adaItem_interactionPersonModel_roleName;
        private final AppCompatTextView adaItem_tv_interactionPersonModel_marker;
        private final RelativeLayout adaItem_rl_interactionPersonModel_cover;
        private final LinearLayout adaItem_ll_interactionPersonModel_disableSign;


        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_interactionPersonModel = itemView.findViewById(R.id.adaItem_interactionPersonModel);
            adaItem_interactionPersonModel_personCover = itemView.findViewById(R.id.adaItem_interactionPersonModel_personCover);
            adaItem_interactionPersonModel_roleLevel = itemView.findViewById(R.id.adaItem_interactionPersonModel_roleLevel);
            adaItem_interactionPersonModel_cvLevel = itemView.findViewById(R.id.adaItem_interactionPersonModel_cvLevel);
            adaItem_interactionPersonModel_roleName = itemView.findViewById(R.id.adaItem_interactionPersonModel_roleName);
            adaItem_tv_interactionPersonModel_marker = itemView.findViewById(R.id.adaItem_tv_interactionPersonModel_marker);
            adaItem_rl_interactionPersonModel_cover = itemView.findViewById(R.id.adaItem_rl_interactionPersonModel_cover);
            adaItem_ll_interactionPersonModel_disableSign = itemView.findViewById(R.id.adaItem_ll_interactionPersonModel_disableSign);

        }
    }

    /**
     * Can be set at any time, because the click handler reads the listener only when a click
     * happens; while it is null, taps still move focus but report nothing.
     */
    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
