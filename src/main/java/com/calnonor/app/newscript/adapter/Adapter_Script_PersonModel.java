/*
 * Binds person-model entries into a RecyclerView, each row showing a name, a focus-dependent
 * background and text color, and a cover image. setData stores the caller's list and refreshes
 * everything. onBindViewHolder hands each row to dealWithViewHolder, which also wires a cover
 * click. That click reports the row to the registered OnItemFocusListener and then rebinds every
 * row, so focus flags changed by the listener appear at once.
 */
package com.calnonor.app.newscript.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Adapter_Script_PersonModel extends RecyclerView.Adapter<Adapter_Script_PersonModel.ViewHolder> {
    private final Context mCtx;
    /**
     * Holds the caller's list itself rather than a copy, so later changes the caller makes to it
     * are seen by the adapter on the next count or bind.
     */
    private List<Entity_PersonModel_ES> personModels;

    private OnItemFocusListener listener;

    private Entity_PersonModel_ES temp;

    public Adapter_Script_PersonModel(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * A null list is accepted and makes the adapter show zero rows.
     */
    public void setData(List<Entity_PersonModel_ES> entity_personModelList) {
        this.personModels = entity_personModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Adapter_Script_PersonModel.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Adapter_Script_PersonModel.ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_script_personmodel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Script_PersonModel.ViewHolder holder, int position) {
        // With no data, getItemCount already returns 0, so this guard normally does not trigger.
        if (personModels == null || personModels.size() <= 0) return;
        dealWithViewHolder(holder, position, personModels.get(position));
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0 rows; otherwise one row per entry, e.g. 4 entries give 4
        // rows.
        return personModels != null && personModels.size() > 0 ? personModels.size() : 0;
    }

    /**
     * position and person are final so the click listener created below can capture the values of
     * this binding.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_PersonModel_ES person) {
        try {
            viewHolder.adaItem_RolesChoose_roleName.setText(person.getPersonModelName());

            // The entity's focus flag alone decides which of the two looks the row gets.
            if (person.isOnFocus()) {
                viewHolder.ll_model.setBackgroundResource(R.drawable.bg_item_radio_6dp_color_ffffff);
                viewHolder.adaItem_RolesChoose_roleName.setTextColor(Color.parseColor("#272E36"));
            } else {
                viewHolder.ll_model.setBackgroundResource(R.drawable.bg_item_radio_6dp_color_f7f7f7);
                viewHolder.adaItem_RolesChoose_roleName.setTextColor(Color.parseColor("#AFB7C5"));
            }

            // Only a link that StringUtil.isLegalLink accepts is handed to Glide; otherwise the
            // empty drawable is set directly, which also replaces a cover left over from a
            // recycled row.
            if (StringUtil.isLegalLink(person.getPersonModelCover11())) {
                Glide.with(mCtx)
                        .load(person.getPersonModelCover11())
                        .placeholder(R.drawable.item_empty_radius_6dp)
                        .error(R.drawable.item_empty_radius_6dp)
                        .into(viewHolder.adaItem_postsPersonModel_personCover);
            } else {
                viewHolder.adaItem_postsPersonModel_personCover.setImageResource(R.drawable.item_empty_radius_6dp);
            }

            viewHolder.adaItem_postsPersonModel_personCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives id 0 and the focus state as it was before the tap; its
                    // boolean result is not read here.
                    if (listener != null)
                        listener.onItemFocusSelected(position, 0, person, person.isOnFocus());
                    // Rebinds all rows so any focus flags the listener changed are redrawn.
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            // Any exception while binding is only printed, leaving the row with whatever was set
            // before the failure.
            e.printStackTrace();
        }
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for taps on a row's cover; obj is the Entity_PersonModel_ES of that row.
     */
    public interface OnItemFocusListener {
        boolean onItemFocusSelected(final int position, final int id, final Object obj, boolean isFocus);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_postsPersonModel_personCover;
        private final LinearLayout ll_model;
        private final AppCompatTextView adaItem_RolesChoose_roleName;


        public ViewHolder(View view) {
            super(view);

            adaItem_postsPersonModel_personCover = (AppCompatImageView) view.findViewById(R.id.adaItem_postsPersonModel_personCover);
            ll_model = (LinearLayout) view.findViewById(R.id.ll_model);
            adaItem_RolesChoose_roleName = (AppCompatTextView) view.findViewById(R.id.adaItem_RolesChoose_roleName);
        }
    }
}
