/*
 * Feeds a RecyclerView of invited-dubbing video cards. Each card shows a cover sized to about half
 * the screen width at a 3:4 ratio, a check mark, the dubber's head icon and status text, a nested
 * row of event labels and a relative creation time. setData copies the caller's list into the
 * adapter's own list, and every bind reads from that copy. Selection lives in each entity's
 * checked flag: checkedTotal sets it on all items, a tap on a row's check mark flips it for that
 * row, and getCheckedList collects the flagged items. Both selection paths call the listener so
 * the host can react.
 */
package com.calnonor.app.ui.interaction.dubbing.adapter;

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
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_Interaction_InvitedDubbingItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;

    /**
     * Owned by the adapter; stays null until the first setData call, which getItemCount and
     * onBindViewHolder both treat as an empty list.
     */
    private List<Entity_InteractionVideo> interactionVideoList    = null;
    private OnItemSelectedListener        listener                = null;

    private int                      item_width   = 0;
    private int                      label_margin = 0;
    private static RecyclerView.ItemDecoration itemDecoration;


    public Adapter_Interaction_InvitedDubbingItem (Context mCtx) {
        this.mCtx          = mCtx;
        // Two cards share the screen width after a 44 dp allowance is taken off. For example, if
        // the screen is 1080 px and 44 dp converts to 132 px, item_width is (1080 - 132) / 2 = 474
        // px.
        this.item_width    = (DisplayUtil.getWidthPixels(mCtx) - DisplayUtil.dip2px(mCtx, 44)) / 2;
        this.label_margin  = DisplayUtil.dip2px(mCtx, 4);
        itemDecoration = new Decoration_SpaceItem(label_margin,0);
    }

    /**
     * Reuses the existing list instead of keeping the caller's reference, so later changes to the
     * caller's list do not reach the adapter until setData is called again. A null argument leaves
     * the adapter empty.
     */
    public void setData (List<Entity_InteractionVideo> entity_ipList) {
        if (interactionVideoList == null){
            interactionVideoList = new ArrayList<>();
        }else {
            interactionVideoList.clear();
        }

        if (entity_ipList !=null){
            interactionVideoList.addAll(entity_ipList);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the checked flag on every loaded item, then calls the listener with position 0 and a
     * null item as a signal that the selection changed as a whole. The listener is called and the
     * view is refreshed even when the list is empty. Returns the flag it was given.
     */
    public boolean checkedTotal(boolean isCheckAll){
        if(interactionVideoList != null && interactionVideoList.size() > 0){
            int     interactionVideoItem_counter = interactionVideoList.size();
            for (int i = 0; i < interactionVideoItem_counter; i++) {
                Entity_InteractionVideo entity_interactionVideo = interactionVideoList.get(i);
                entity_interactionVideo.setOnChecked(isCheckAll);
                interactionVideoList.set(i,entity_interactionVideo);
            }
        }
        if (listener != null){
            listener.onItemSelected(0,0 , null);
        }
        notifyDataSetChanged();
        return isCheckAll;
    }

    /**
     * Builds a new list on each call, but its elements are the adapter's own entity objects, so
     * changing one of them changes what the adapter shows on its next bind. Returns an empty list
     * when nothing is loaded or checked.
     */
    public List<Entity_InteractionVideo> getCheckedList () {
        List<Entity_InteractionVideo> checkedList = new ArrayList<>();
        if(interactionVideoList != null && interactionVideoList.size() > 0){
            int     interactionVideoItem_counter = interactionVideoList.size();
            for (int i = 0; i < interactionVideoItem_counter; i++) {
                if(interactionVideoList.get(i).isOnChecked()){
                    checkedList.add(interactionVideoList.get(i));
                }
            }
        }
        return checkedList;
    }

    public void setSelectedListener (OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogManager.i("onCreateViewHolder");
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_interaction_inviteddubbing_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHoler, int position) {
        LogManager.i("onBindViewHolder " + position);
        // With no data nothing is bound; getItemCount returns 0 in that case, so no rows are
        // requested.
        if (interactionVideoList != null && interactionVideoList.size() > 0) {
            dealWithNormalViewHolder((ViewHolder)viewHoler, position, interactionVideoList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return ( interactionVideoList != null && interactionVideoList.size() > 0 ? interactionVideoList.size() : 0 );
    }


    private void dealWithNormalViewHolder (ViewHolder viewHolder, final int position, final Entity_InteractionVideo interactionVideo) {
        LogManager.i("dealWithNormalViewHolder + " + position);
        if (viewHolder != null && interactionVideo != null) {
            LogManager.i("dealWithNormalViewHolder + " + position + "continue");
            try {
                // The cast assumes the cover sits in a RelativeLayout. Any exception thrown while
                // binding is caught below, and the rest of that row is left as it was.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.img_invitedDubbing_item_cover.getLayoutParams();

                params.width  = item_width;
                // Dividing before multiplying truncates. 474 / 3 = 158, so the height is 632 px,
                // giving a 3:4 portrait cover.
                params.height = ( item_width/3 ) * 4;
                viewHolder.img_invitedDubbing_item_cover.setLayoutParams(params);
                //loading cover
                if (StringUtil.isLegalLink(interactionVideo.getCover())) {
                    Glide.with(mCtx).load(interactionVideo.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.img_invitedDubbing_item_cover);
                } else {
                    // Cancels any Glide load still pending for this recycled view before the
                    // placeholder is set, so an earlier row's cover cannot arrive later and
                    // replace it.
                    Glide.with(mCtx).clear(viewHolder.img_invitedDubbing_item_cover);
                    viewHolder.img_invitedDubbing_item_cover.setImageResource(R.drawable.item_empty_afb7c5);
                }

                //checkSign
                if (interactionVideo.isOnChecked()){
                    viewHolder.img_invitedDubbing_item_checkSign.setImageResource(R.drawable.icon_checkedstate_onfocus);
                }else {
                    viewHolder.img_invitedDubbing_item_checkSign.setImageResource(R.drawable.res_check_sign_default);
                }

                //headIcon
                if (interactionVideo.getDubVoiceResponse() !=null){
                    if (StringUtil.isLegalLink(interactionVideo.getDubVoiceResponse().getDubUserHeadImg())){
                        Glide.with(mCtx).load(interactionVideo.getDubVoiceResponse().getDubUserHeadImg())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(viewHolder.img_invitedDubbing_item_headIcon);
                    } else {
                        Glide.with(mCtx).clear(viewHolder.img_invitedDubbing_item_headIcon);
                        viewHolder.img_invitedDubbing_item_headIcon.setImageResource(R.drawable.icon_default_headicon);
                    }

                    if (interactionVideo.getDubVoiceResponse().getDubStatus()!=null){
                        // The status text is made visible before the switch. Statuses other than
                        // the two handled below therefore keep the text view visible but empty,
                        // and hide only the head icon.
                        viewHolder.tv_invitedDubbing_item_dubbingType.setVisibility(View.VISIBLE);
                        switch (interactionVideo.getDubVoiceResponse().getDubStatus()){
                            // Status 300 shows the head icon with the completed-dubbing text, and
                            // 210 shows it with the invitation-sent text.
                            case 300:
                                viewHolder.img_invitedDubbing_item_headIcon.setVisibility(View.VISIBLE);
                                viewHolder.tv_invitedDubbing_item_dubbingType.setText("已完成配音");
                                break;
                            case 210:
                                viewHolder.img_invitedDubbing_item_headIcon.setVisibility(View.VISIBLE);
                                viewHolder.tv_invitedDubbing_item_dubbingType.setText("已发送邀请");
                                break;
                            default:
                                viewHolder.img_invitedDubbing_item_headIcon.setVisibility(View.GONE);
                                viewHolder.tv_invitedDubbing_item_dubbingType.setText("");
                                break;
                        }
                    }else {
                        // No status, or no dub response at all in the branch below, hides both the
                        // head icon and the status text.
                        viewHolder.img_invitedDubbing_item_headIcon.setVisibility(View.GONE);
                        viewHolder.tv_invitedDubbing_item_dubbingType.setVisibility(View.GONE);
                    }

                }else {
                    viewHolder.img_invitedDubbing_item_headIcon.setVisibility(View.GONE);
                    viewHolder.tv_invitedDubbing_item_dubbingType.setVisibility(View.GONE);
                }

                //events
                if (interactionVideo.getEventShortNameList() != null){
                    viewHolder.rv_invitedDubbing_item_events.setVisibility(View.VISIBLE);
                    // A fresh label adapter is created on every bind. It is attached before
                    // setData so the labels are drawn in this row's nested list. A null label list
                    // hides that list.
                    Adapter_Interaction_InvitedDubbingItem_Label invitedDubbingLabel = new Adapter_Interaction_InvitedDubbingItem_Label(mCtx);
                    viewHolder.rv_invitedDubbing_item_events.setAdapter(invitedDubbingLabel);
                    invitedDubbingLabel.setData(interactionVideo.getEventShortNameList());
                }else {
                    viewHolder.rv_invitedDubbing_item_events.setVisibility(View.GONE);
                }

                // The text is computed from the current time in milliseconds and the item's
                // creation time, so it is fixed at bind time and changes only when the row is
                // bound again.
                viewHolder.tv_invitedDubbing_item_date.setText(TimeProcessingUtils.timeDiffCalculator(new Date().getTime(),interactionVideo.getCreateTime()));

                // Flips the checked flag only for the position captured when this row was bound,
                // then redraws the whole list so the check mark image follows the flag. The
                // listener then receives that position, 0 and the item, even if the list is empty.
                viewHolder.img_invitedDubbing_item_checkSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(interactionVideoList != null && interactionVideoList.size() > 0){
                            int   interactionVideoItem_counter = interactionVideoList.size();
                            for (int i = 0; i < interactionVideoItem_counter; i++) {
                                Entity_InteractionVideo entity_interactionVideo = interactionVideoList.get(i);
                                if (i == position){
                                    entity_interactionVideo.setOnChecked(!entity_interactionVideo.isOnChecked());
                                }
                                interactionVideoList.set(i,entity_interactionVideo);
                            }
                            notifyDataSetChanged();
                        }
                        if (listener != null){
                            listener.onItemSelected(position,0 , interactionVideo);
                        }
                    }
                });
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout  CRRL_invitedDubbing_item;

        private final View_CustomRoundHeadView img_invitedDubbing_item_headIcon;
        private final AppCompatImageView       img_invitedDubbing_item_cover;
        private final AppCompatImageView       img_invitedDubbing_item_checkSign;

        private final AppCompatTextView tv_invitedDubbing_item_dubbingType;
        private final AppCompatTextView tv_invitedDubbing_item_date;

        private final RecyclerView rv_invitedDubbing_item_events;

        /**
         * Views are looked up once per inflated row and reused each time the holder is rebound.
         */
        public ViewHolder (View rootView) {
            super(rootView);
            CRRL_invitedDubbing_item    = rootView.findViewById(R.id.CRRL_invitedDubbing_item);
            img_invitedDubbing_item_cover = rootView.findViewById(R.id.img_invitedDubbing_item_cover);
            img_invitedDubbing_item_checkSign = rootView.findViewById(R.id.img_invitedDubbing_item_checkSign);
            img_invitedDubbing_item_headIcon  = rootView.findViewById(R.id.img_invitedDubbing_item_headIcon);

            tv_invitedDubbing_item_dubbingType = rootView.findViewById(R.id.tv_invitedDubbing_item_dubbingType);
            rv_invitedDubbing_item_events = rootView.findViewById(R.id.rv_invitedDubbing_item_events);
            tv_invitedDubbing_item_date   = rootView.findViewById(R.id.tv_invitedDubbing_item_date);
        }
    }

}
