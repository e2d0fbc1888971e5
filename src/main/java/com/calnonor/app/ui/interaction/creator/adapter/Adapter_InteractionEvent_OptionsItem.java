/*
 * Shows interaction event options as rows of text. setOptionData replaces the rows and redraws
 * them. Each row shows the event's question title, and a click on its answer area passes the
 * position, a fixed 0 and the event to the shared selection listener.
 */
package com.calnonor.app.ui.interaction.creator.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Interaction_Event;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_InteractionEvent_OptionsItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;

    private OnItemSelectedListener listener = null;
    /**
     * Null until setOptionData first gets a non-null list.
     */
    private List<Entity_Interaction_Event> eventOptions = null;

    public class OptionViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout adaItem_ll_interactionEventItem_answerItem;
        private final AppCompatTextView adaItem_tv_interactionEventItem_answer;

        public OptionViewHolder(View itemView) {

            super(itemView);

            adaItem_ll_interactionEventItem_answerItem = itemView.findViewById(R.id.adaItem_ll_interactionEventItem_answerItem);
            adaItem_tv_interactionEventItem_answer = itemView.findViewById(R.id.adaItem_tv_interactionEventItem_answer);

        }
    }

    /**
     * ctx must be an Activity: the constructor casts it, and any other Context throws
     * ClassCastException.
     */
    public Adapter_InteractionEvent_OptionsItem(Context ctx) {
        this.mCtx = ctx;

        ((Activity) ctx).getWindowManager();

    }

    /**
     * A null list keeps the current options but still refreshes, unlike the IP dialog adapter,
     * which clears its rows.
     */
    public void setOptionData(List<Entity_Interaction_Event> list) {

        if (list != null) {

            if (eventOptions == null) {
                eventOptions = new ArrayList<>();
            }

            // Clearing before adding replaces the options instead of adding to them.
            if (eventOptions.size() > 0) {
                eventOptions.clear();
            }

            eventOptions.addAll(list);
        }

        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        listener = onItemSelectedListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new OptionViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adaitem_interactioneventitem_optionsitem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (eventOptions != null && eventOptions.size() > 0) {
            dealWithSingleViewHolder((OptionViewHolder) holder, position, eventOptions.get(position));

        }
    }

    @Override
    public int getItemCount() {
        return eventOptions != null && eventOptions.size() > 0 ? eventOptions.size() : 0;
    }


    private void dealWithSingleViewHolder(final OptionViewHolder viewHolder, final int position, final Entity_Interaction_Event entity) {

        // Returning early leaves a recycled row with whatever text and click handler it had from
        // its previous binding.
        if (viewHolder == null) {
            return;
        }

        if (entity == null) {
            return;
        }

        try {


            viewHolder.adaItem_tv_interactionEventItem_answer.setText(entity.getInteractionEventQuestionTitle());

            viewHolder.adaItem_ll_interactionEventItem_answerItem.setOnClickListener(view -> {

                if (listener != null) {
                    // The second argument is always 0 in this adapter, and the position is the one
                    // captured at bind time.
                    listener.onItemSelected(position, 0, entity);
                }
            });


        } catch (Exception e) {
            // An exception is printed and the row keeps whatever was already set.
            e.printStackTrace();
        }

    }


}
