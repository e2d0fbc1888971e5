/*
 * Builds invitation cards, each with a cover image sized to half the usable screen width at a 3:4
 * ratio, an optional status tag with the time since the invitation, the creator's avatar and
 * nickname, and a nested list of event names. The constructor works out the card width and label
 * spacing from the screen, setData copies the entries in, and each bind goes through
 * dealWithNormalViewHolder. A tap on a card sends its position and entity to the single listener,
 * with 0 as dataType.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.interaction.dubbing.adapter.Adapter_Interaction_InvitedDubbingItem_Label;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Adapter_MyDubbingInvitation_Item extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;

    public Adapter_MyDubbingInvitation_Item(Context context) {
        this.mCtx = context;

        // Card width is the screen width minus 44dp, halved. For example, on a 1080 px wide screen
        // where 44dp converts to 132 px, the width is (1080 - 132) / 2 = 474 px.
        item_width = (DisplayUtil.getWidthPixels(context) - DisplayUtil.dip2px(context, 44)) / 2;
        label_margin = DisplayUtil.dip2px(context, 4);
        // The decoration is static, so every instance of this adapter shares it. Each construction
        // replaces it, and view holders created afterward pick up the latest one.
        itemDecoration = new Decoration_SpaceItem(label_margin, 0);
    }

    private List<Entity_InteractionVideo> myDubbingInviteds = null;
    /**
     * Copies the entries into an internal list, and null clears it. Every call redraws all rows.
     */
    public void setData(List<Entity_InteractionVideo> entity_myDubbingInvitedList) {
        if (myDubbingInviteds == null) {
            myDubbingInviteds = new ArrayList<>();
        } else {
            myDubbingInviteds.clear();
        }
        if (entity_myDubbingInvitedList != null) {
            myDubbingInviteds.addAll(entity_myDubbingInvitedList);
        }
        notifyDataSetChanged();
    }

    private OnItemSelectedListener listener = null;
    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        listener = selectedListener;
    }

    private int item_width = 0;
    private int label_margin = 0;
    /**
     * Static field that the ViewHolder constructor attaches to each nested event list.
     */
    private static RecyclerView.ItemDecoration itemDecoration = null;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Adapter_MyDubbingInvitation_Item.ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_my_dubbing_invitation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is null or empty, so get is never called on an empty list.
        if ((myDubbingInviteds != null) && (myDubbingInviteds.size() > 0))
            dealWithNormalViewHolder((ViewHolder) holder, position, myDubbingInviteds.get(position));
    }

    @Override
    public int getItemCount() {
        return ((myDubbingInviteds != null) && (myDubbingInviteds.size() > 0)) ? myDubbingInviteds.size() : 0;
    }

    private void dealWithNormalViewHolder(ViewHolder viewHolder, final int position, final Entity_InteractionVideo invited) {
        // If either the holder or the entity is null, the row is left exactly as it was.
        if ((viewHolder != null) && (invited != null)) {
            try {
                // The cast assumes the cover's parent is a RelativeLayout. If it is not, the
                // exception is caught below and the rest of the row is not bound. Width and height
                // are reapplied on every bind so recycled rows keep the computed size.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.img_dubbingInvited_item_cover.getLayoutParams();
                layoutParams.width = item_width;
                // Division happens before multiplication, so the height falls slightly short of
                // 4/3 of the width when the width is not a multiple of 3. For example, 474 / 3 =
                // 158, and 158 * 4 = 632.
                layoutParams.height = (item_width / 3) * 4;
                viewHolder.img_dubbingInvited_item_cover.setLayoutParams(layoutParams);

                if (StringUtil.isLegalLink(invited.getCover())) {
                    Glide.with(mCtx)
                            .load(invited.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.img_dubbingInvited_item_cover);
                } else {
                    // Clearing first cancels any Glide load still pending for this recycled view,
                    // so that load cannot later overwrite the fallback image set on the next line.
                    Glide.with(mCtx).clear(viewHolder.img_dubbingInvited_item_cover);
                    viewHolder.img_dubbingInvited_item_cover.setImageResource(R.drawable.item_empty_afb7c5);
                }

                // When there is no response or no status, both the status tag and the date are
                // hidden.
                if ((invited.getDubVoiceResponse() == null) || (invited.getDubVoiceResponse().getDubStatus() == null)) {
                    viewHolder.img_dubbingInvited_item_dubbingType.setVisibility(View.GONE);
                    viewHolder.tv_dubbingInvited_item_date.setVisibility(View.GONE);
                } else {
                    viewHolder.img_dubbingInvited_item_dubbingType.setVisibility(View.VISIBLE);
                    viewHolder.tv_dubbingInvited_item_date.setVisibility(View.VISIBLE);
                    // Each of the five known status codes gets its own fixed text. Any other code
                    // leaves the tag with whatever text it already had.
                    switch (invited.getDubVoiceResponse().getDubStatus().intValue()) {
                        case 100:
                            viewHolder.img_dubbingInvited_item_dubbingType.setText("待处理");
                            break;
                        case 200:
                            viewHolder.img_dubbingInvited_item_dubbingType.setText("配音中");
                            break;
                        case 300:
                            viewHolder.img_dubbingInvited_item_dubbingType.setText("已完成");
                            break;
                        case 400:
                            viewHolder.img_dubbingInvited_item_dubbingType.setText("已拒绝");
                            break;
                        case 500:
                            viewHolder.img_dubbingInvited_item_dubbingType.setText("已取消");
                            break;
                    }

                    // Shows the gap between the invite time and now, formatted by
                    // TimeProcessingUtils. The current time is read again on every bind.
                    viewHolder.tv_dubbingInvited_item_date.setText(TimeProcessingUtils.timeDiffCalculator(new Date().getTime(), invited.getDubVoiceResponse().getInviteTime()));
                }

                if (StringUtil.isLegalLink(invited.getCreatorHeadImg())) {
                    Glide.with(mCtx)
                            .load(invited.getCreatorHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.img_dubbingInvited_item_headIcon);
                } else {
                    // Same pattern as the cover: cancel any pending load, then show the default
                    // avatar.
                    Glide.with(mCtx).clear(viewHolder.img_dubbingInvited_item_headIcon);
                    viewHolder.img_dubbingInvited_item_headIcon.setImageResource(R.drawable.icon_default_headicon);
                }
                viewHolder.tv_dubbingInvited_item_nickName.setText(invited.getCreatorNickname());

                // A fresh label adapter is created on each bind, so a recycled row never shows
                // another entry's events. A null list hides the nested view, while an empty list
                // shows it with no items.
                if (invited.getEventShortNameList() != null) {
                    viewHolder.rv_dubbingInvited_item_events.setVisibility(View.VISIBLE);
                    Adapter_Interaction_InvitedDubbingItem_Label label = new Adapter_Interaction_InvitedDubbingItem_Label(mCtx);
                    viewHolder.rv_dubbingInvited_item_events.setAdapter(label);
                    label.setData(invited.getEventShortNameList());
                } else {
                    viewHolder.rv_dubbingInvited_item_events.setVisibility(View.GONE);
                }

                // The click target is the rounded container. Position and entity are captured at
                // bind time.
                viewHolder.CRRL_dubbingInvited_item.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, invited);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout CRRL_dubbingInvited_item;
        private final AppCompatImageView img_dubbingInvited_item_cover;
        /**
         * Despite its prefix, this field is a text view and holds the status text.
         */
        private final AppCompatTextView img_dubbingInvited_item_dubbingType;
        private final View_CustomRoundHeadView img_dubbingInvited_item_headIcon;
        private final AppCompatTextView tv_dubbingInvited_item_nickName;
        private final RecyclerView rv_dubbingInvited_item_events;
        private final AppCompatTextView tv_dubbingInvited_item_date;

        public ViewHolder(View itemView) {
            super(itemView);

            CRRL_dubbingInvited_item = itemView.findViewById(R.id.CRRL_dubbingInvited_item);
            img_dubbingInvited_item_cover = itemView.findViewById(R.id.img_dubbingInvited_item_cover);
            img_dubbingInvited_item_dubbingType = itemView.findViewById(R.id.img_dubbingInvited_item_dubbingType);
            img_dubbingInvited_item_headIcon = itemView.findViewById(R.id.img_dubbingInvited_item_headIcon);
            tv_dubbingInvited_item_nickName = itemView.findViewById(R.id.tv_dubbingInvited_item_nickName);
            rv_dubbingInvited_item_events = itemView.findViewById(R.id.rv_dubbingInvited_item_events);
            // Added once per holder when it is created, so rebinding does not stack extra spacing.
            rv_dubbingInvited_item_events.addItemDecoration(itemDecoration);
            tv_dubbingInvited_item_date = itemView.findViewById(R.id.tv_dubbingInvited_item_date);
        }
    }
}
