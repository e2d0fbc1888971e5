/*
 * Binds a list of interaction events to a RecyclerView in which each row is numbered and shows the
 * event's question title, with its placeholder filled from the current person model's name. Each
 * row's view type is the event's isLeaf value. Type 1 builds a single row showing the user's
 * review and publish counts and a tappable area. Any other value builds an expandable row whose
 * nested list shows the event's answers. Callers feed data through setEventData or setPersonModel,
 * both of which rebind every row, and register one OnItemSelectedListener that receives taps from
 * single rows, from nested answer lists and from expanded options rows that have no answers yet.
 * Open state is stored on the event objects themselves, so after an expand tap exactly one options
 * row is open.
 */
package com.calnonor.app.ui.interaction.creator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Interaction_Event;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.PlaceholderUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Interaction_CreatorPage_ChooseEvent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private Entity_User loginUser = null;
    /**
     * Stays null until setEventData first receives a non-null list; every method that reads it
     * treats null and empty the same way.
     */
    private List<Entity_Interaction_Event> eventList = null;
    private final int decoration_4;
    private final int decoration_12;
    /**
     * Supplies the name substituted into question titles; while null, a single space is
     * substituted instead.
     */
    private Entity_PersonModel_ES personModel=null;

    public Adapter_Interaction_CreatorPage_ChooseEvent(Context context) {
        this.mCtx = context;
        decoration_4 = DisplayUtil.dip2px(context, 4f);
        decoration_12 = DisplayUtil.dip2px(context, 12f);;
        // One decoration instance is created here and added to the nested list of every options
        // holder. If the converted 12dp value were 24 px, the spacing arguments would be 8 and 12.
        // This assignment survives the later field declaration because field initializers run
        // before the constructor body.
        this.itemDecoration = new Decoration_SpaceItem(decoration_12/3,decoration_12/2);
    }

    /**
     * A null list leaves the current rows untouched but still replaces the person model and
     * rebinds. A non-null list, including an empty one, replaces the contents of the existing list
     * instead of swapping in the caller's list.
     */
    public void setEventData(List<Entity_Interaction_Event> interactions, Entity_PersonModel_ES personModel) {
        loginUser = VCApplication.getInstance().getUserEntity();
        if (interactions != null) {
            if (this.eventList == null)
                this.eventList = new ArrayList<>();

            if (this.eventList != null && this.eventList.size() > 0)
                this.eventList.clear();

            this.eventList.addAll(interactions);
        }
        this.personModel = personModel;
        notifyDataSetChanged();
    }
    /**
     * Rebinds all rows so that every title is parsed again with the new name.
     */
    public void setPersonModel(Entity_PersonModel_ES personModel) {
        this.personModel = personModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only a type of exactly 1 gets the single layout; 0 or any other isLeaf value falls
        // through to the expandable options layout.
        switch (viewType) {
            case 1: {
                return new Adapter_Interaction_CreatorPage_ChooseEvent.SingleViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_interaction_creatorpage_choosesubject_single, parent, false));
            }
            default: {
                return new Adapter_Interaction_CreatorPage_ChooseEvent.OptionsViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_interaction_creatorpage_choosesubject_option, parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, picks the binder, and both paths index eventList
        // directly by adapter position.
        if (holder instanceof Adapter_Interaction_CreatorPage_ChooseEvent.SingleViewHolder) {
            if (eventList != null && eventList.size() > 0)
                dealWithSingleViewHolder((Adapter_Interaction_CreatorPage_ChooseEvent.SingleViewHolder) holder, position, eventList.get(position));
        } else {
            if (eventList != null && eventList.size() > 0) {
                dealWithOptionViewHolder((Adapter_Interaction_CreatorPage_ChooseEvent.OptionsViewHolder) holder, position, eventList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return eventList != null && eventList.size() > 0 ? eventList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The fallback of 1 is never used for binding, because an empty or null list reports zero
        // items.
        return eventList != null && eventList.size() > 0 ? eventList.get(position).getIsLeaf() : 1;
    }

    /**
     * Shared with every nested options adapter at bind time, so setting it after rows are bound
     * takes effect only on the next rebind.
     */
    private OnItemSelectedListener listener = null;

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Any exception during binding is caught and printed, leaving the row partly filled rather
     * than crashing the list.
     */
    private void dealWithSingleViewHolder(final Adapter_Interaction_CreatorPage_ChooseEvent.SingleViewHolder viewHolder, final int position, final Entity_Interaction_Event entity) {
        if (viewHolder == null || entity == null)
            return;

        try {
            viewHolder.adaItem_tv_interactionEventItem_questionNum.setText("" + (position + 1));

            String questionTitle = entity.getInteractionEventQuestionTitle();
            if (StringUtil.isNotBlank(questionTitle)){
                // Blank titles skip placeholder parsing and are set as they are, including null.
                questionTitle= PlaceholderUtils.parse(questionTitle,personModel!=null?personModel.getPersonModelName():" ");
            }
            viewHolder.adaItem_tv_interactionEventItem_question.setText(questionTitle);

            String otherPersonCount = "";
            String mineReviewingCount = "";
            String minePublishedCount = "";
            // If either count is positive, the text describes the user's own items; for example,
            // review 2 and published 0 gives the review message, a space, then the
            // not-yet-published message. If both counts are 0, only the other message is shown.
            if ((entity.getUserPersonModelEventCount() + entity.getUserReviewPersonModelEventCount()) > 0) {
                if (entity.getUserReviewPersonModelEventCount() > 0) {
                    mineReviewingCount = entity.getUserReviewPersonModelEventCount() + "个调教正在审核";
                }

                if (entity.getUserPersonModelEventCount() > 0) {
                    minePublishedCount = "" + entity.getUserPersonModelEventCount() + "个调教视频已发布";
                } else {
                    minePublishedCount = "还没有发布过";
                }

                if (StringUtil.isNotBlank(mineReviewingCount)) {
                    minePublishedCount = mineReviewingCount + " " + minePublishedCount;
                }
            } else {
                otherPersonCount = "您还没有调教过该角色如何回答以下问题";
            }

            // At most one of the two strings is non-empty, so plain concatenation yields one
            // message.
            viewHolder.adaItem_tv_interactionEventItem_referenceCount.setText(otherPersonCount + minePublishedCount);
            // The position is captured when the row is bound and is passed with a second argument
            // of 0; a stale position is possible if the list changes without a rebind.
            viewHolder.adaItem_ll_interactionEventItem_deduction.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelected(position, 0, entity);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealWithOptionViewHolder(final Adapter_Interaction_CreatorPage_ChooseEvent.OptionsViewHolder viewHolder, final int position, final Entity_Interaction_Event entity) {
        if (viewHolder == null || entity == null)
            return;

        try {
            viewHolder.adaItem_tv_interactionEventItem_questionNum.setText("" + (position + 1));
            String questionTitle = entity.getInteractionEventQuestionTitle();
            if (StringUtil.isNotBlank(questionTitle)){
                questionTitle= PlaceholderUtils.parse(questionTitle,personModel!=null?personModel.getPersonModelName():" ");
            }
            viewHolder.adaItem_tv_interactionEventItem_question.setText(questionTitle);
            // The header gets its click listener on every bind, open or collapsed, so a holder
            // rebound to another row toggles the row it now shows.
            if (entity.isOpened()) {
                viewHolder.adaItem_img_interactionEventItem_openSign.setImageResource(R.drawable.peiwo_creator_wenti_shouqi);
                viewHolder.adaItem_rv_interactionEventItem_options.setVisibility(View.VISIBLE);

                // Answers are pushed into the holder's own nested adapter only while open; a
                // collapsed row keeps whatever that adapter last held but hides it.
                viewHolder.adapter_optionsItem.setOptionData(entity.getAnswers());
                // Answer taps inside the nested list go to the same listener as the outer rows.
                viewHolder.adapter_optionsItem.setSelectedListener(listener);
            } else {
                viewHolder.adaItem_img_interactionEventItem_openSign.setImageResource(R.drawable.peiwo_creator_wenti_zhankai);
                viewHolder.adaItem_rv_interactionEventItem_options.setVisibility(View.GONE);
            }
            viewHolder.adaItem_ll_interactionEventItem_open.setOnClickListener(v -> {

                // A tap on an open row only closes that row, so it is possible for no row to be
                // open.
                if (eventList != null && eventList.size() > 0) {
                    if (entity.isOpened()) {
                        entity.setOpened(false);
                        eventList.set(position, entity);
                    } else {
                        // Expand only the clicked item and collapse all others
                        for (int index = 0; index < eventList.size(); index++) {
                            Entity_Interaction_Event item=eventList.get(index);
                            item.setOpened((index == position));
                            eventList.set(index, item);
                        }
                    }
                }
                // Fires on every tap, whether the row is opening or closing, but only for type 0
                // rows whose answers are still null, and it passes the same position-and-zero
                // arguments as a single-row tap.
                if (listener != null) {
                    if (entity.getIsLeaf() == 0 && entity.getAnswers() == null) {
                        listener.onItemSelected(position, 0, entity);
                    }
                }
                // A full rebind is needed because expanding one row may have closed another
                // elsewhere in the list.
                notifyDataSetChanged();
            });


        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
    }

    /**
     * Inner rather than static so the options variant can reach the adapter's context and shared
     * decoration; this one holds the views bound by dealWithSingleViewHolder.
     */
    public class SingleViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_tv_interactionEventItem_questionNum, adaItem_tv_interactionEventItem_question, adaItem_tv_interactionEventItem_referenceCount;
        private final LinearLayout adaItem_ll_interactionEventItem_deduction;

        public SingleViewHolder(@NonNull View view) {
            super(view);
            this.adaItem_tv_interactionEventItem_questionNum = view.findViewById(R.id.adaItem_tv_interactionEventItem_questionNum);
            this.adaItem_tv_interactionEventItem_question = view.findViewById(R.id.adaItem_tv_interactionEventItem_question);
            this.adaItem_tv_interactionEventItem_referenceCount = view.findViewById(R.id.adaItem_tv_interactionEventItem_referenceCount);
            this.adaItem_ll_interactionEventItem_deduction = view.findViewById(R.id.adaItem_ll_interactionEventItem_deduction);
        }
    }

    /**
     * Each instance owns its own nested answers adapter, which is reused when the holder is
     * recycled to show another event.
     */
    public class OptionsViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_tv_interactionEventItem_questionNum, adaItem_tv_interactionEventItem_question, adaItem_tv_interactionEventItem_referenceCount;
        private final LinearLayout adaItem_ll_interactionEventItem_open;
        private final AppCompatImageView adaItem_img_interactionEventItem_openSign;
        private final Adapter_InteractionEvent_OptionsItem adapter_optionsItem;
        private final RecyclerView adaItem_rv_interactionEventItem_options;

        public OptionsViewHolder(@NonNull View view) {
            super(view);
            this.adaItem_tv_interactionEventItem_questionNum = view.findViewById(R.id.adaItem_tv_interactionEventItem_questionNum);
            this.adaItem_tv_interactionEventItem_question = view.findViewById(R.id.adaItem_tv_interactionEventItem_question);
            this.adaItem_tv_interactionEventItem_referenceCount = view.findViewById(R.id.adaItem_tv_interactionEventItem_referenceCount);
            this.adaItem_rv_interactionEventItem_options = view.findViewById(R.id.adaItem_rv_interactionEventItem_options);
            this.adapter_optionsItem = new Adapter_InteractionEvent_OptionsItem(mCtx);

            this.adaItem_rv_interactionEventItem_options.setAdapter(adapter_optionsItem);
            // Added once per holder at creation, so recycling never stacks decorations on the
            // nested list.
            this.adaItem_rv_interactionEventItem_options.addItemDecoration(itemDecoration);

            this.adaItem_ll_interactionEventItem_open = view.findViewById(R.id.adaItem_ll_interactionEventItem_open);
            this.adaItem_img_interactionEventItem_openSign = view.findViewById(R.id.adaItem_img_interactionEventItem_openSign);
        }
    }

    /**
     * Assigned in the constructor; inner holders read it when they are created, which happens only
     * after construction.
     */
    private RecyclerView.ItemDecoration itemDecoration = null;

}
