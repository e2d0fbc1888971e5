/*
 * Shows a list of video entries in one of three row layouts, chosen by a single status passed in
 * with the data. setData replaces the entries and the status. getItemViewType returns that status
 * for every row, so onCreateViewHolder builds one holder class for the whole list, and
 * onBindViewHolder sends each holder to the bind method for its class. Each bind method loads the
 * cover through Glide or falls back to the placeholder, then fills the event label. It also wires
 * clicks that pass the position, an action code (0 for the item, 1 for the more button, -1 for
 * cancelling the dub user) and the entity to the OnItemSelectedListener. removeDataByExId drops
 * entries by ID and refreshes the whole list.
 */
package com.calnonor.app.ui.interaction.creator.adapter;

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
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 互动-创作者的跟拍列表中的item
 */
public class Adapter_Interaction_InteractionVideoItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used to inflate every row layout and as the Glide request scope; it is given once
     * through the constructor.
     */
    private final Context mCtx;

    public Adapter_Interaction_InteractionVideoItem(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * List owned by the adapter; it stays null until the first setData call, which is why
     * getItemCount, onBindViewHolder and removeDataByExId all check for null.
     */
    private List<Entity_InteractionVideo> interactionVideoList = null;
    /**
     * Receives every click from bound rows. It may be null, and each click handler reads the field
     * when the click happens rather than when the row is bound.
     */
    private OnItemSelectedListener listener = null;
    /**
     * One status for the whole list, not one per entry. getItemViewType returns it for every
     * position, so all rows share the same layout.
     */
    private int verify_status;/**首页类型：0通过，1,待审核，2，拒绝**/

    /**
     * Copies the given entries into the adapter's own list instead of keeping the caller's
     * reference. A null list leaves the adapter empty. A full refresh is needed because a new
     * verify_status changes the view type of every row; for example, switching from 0 to 2 makes
     * RecyclerView create RefuseViewHolder rows.
     */
    public void setData(List<Entity_InteractionVideo> entity_ipList,int verify_status) {
        if (this.interactionVideoList == null)
            this.interactionVideoList = new ArrayList<>();
        else{
            interactionVideoList.clear();
        }
        //拷贝到新的数组
        if(entity_ipList!=null){
            this.interactionVideoList.addAll(entity_ipList);
        }
        this.verify_status = verify_status;
        notifyDataSetChanged();
    }

    /**通过作品ID，去删除本地的展示内容**/
    public void removeDataByExId(long exId){
        // Entries are matched on getInteractionVideoExId and removed by index while the loop runs.
        // The refresh runs only when the list was non-empty, and it runs even if no entry matched.
        if(interactionVideoList!=null&&interactionVideoList.size()>0){
            for(int i=0;i<interactionVideoList.size();i++){
                if(exId==interactionVideoList.get(i).getInteractionVideoExId()){
                    interactionVideoList.remove(i);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces any earlier listener. Handlers bound before this call read the field at click time,
     * so they reach the new listener without a rebind.
     */
    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is always verify_status. Any status other than 0, 1 or 2 gets the ViewHolder
        // class but the review layout, so onBindViewHolder sends those rows through
        // dealWithNormalViewHolder.
        switch (viewType){
            case 0://通过
                return new ViewHolder(
                        LayoutInflater.from(mCtx).inflate(R.layout.adapter_planab_interactionvideo_item, parent, false)
                );
            case 1://待审核
                return new ReviewViewHolder(
                        LayoutInflater.from(mCtx).inflate(R.layout.adapter_planab_interactionvideo_item_review, parent, false)
                );
            case 2://拒绝
                return new RefuseViewHolder(
                        LayoutInflater.from(mCtx).inflate(R.layout.adapter_planab_interactionvideo_item_refuse, parent, false)
                );
            default://其他的用公用的样式表现就可以
                return new ViewHolder(
                        LayoutInflater.from(mCtx).inflate(R.layout.adapter_planab_interactionvideo_item_review, parent, false)
                );
        }
    }

    /**
     * Holder for status 0 rows; it is the only holder with watch count and creation time views.
     * Views are looked up once here so that binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private final Layout_CustomRoundRelativeLayout adaItem_interactionVideo_item;
        private final AppCompatImageView adaItem_interactionVideo_cover;
        private final AppCompatTextView adaItem_interactionVideo_lookNum;
        private final AppCompatTextView adaItem_interactionVideo_mainLabel;
        private final AppCompatTextView adaItem_interactionVideo_time;
        private final RelativeLayout adaItem_interactionVideo_dubInfoLayout;
        private final AppCompatTextView adaItem_interactionVideo_dubNickName;
        private final AppCompatTextView adaItem_interactionVideo_dubType;
        private final AppCompatTextView adaItem_interactionVideo_dubCancel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_interactionVideo_item = itemView.findViewById(R.id.adaItem_interactionVideo_item);
            adaItem_interactionVideo_cover = itemView.findViewById(R.id.adaItem_interactionVideo_cover);
            adaItem_interactionVideo_lookNum = itemView.findViewById(R.id.adaItem_interactionVideo_lookNum);
            adaItem_interactionVideo_mainLabel = itemView.findViewById(R.id.adaItem_interactionVideo_mainLabel);
            adaItem_interactionVideo_time = itemView.findViewById(R.id.adaItem_interactionVideo_time);
            adaItem_interactionVideo_dubInfoLayout = itemView.findViewById(R.id.adaItem_interactionVideo_dubInfoLayout);
            adaItem_interactionVideo_dubNickName = itemView.findViewById(R.id.adaItem_interactionVideo_dubNickName);
            adaItem_interactionVideo_dubType = itemView.findViewById(R.id.adaItem_interactionVideo_dubType);
            adaItem_interactionVideo_dubCancel = itemView.findViewById(R.id.adaItem_interactionVideo_dubCancel);
        }
    }

    /**
     * Holder for status 1 rows: it has no watch count or time views, but it has a more button next
     * to the dub info views.
     */
    public class ReviewViewHolder extends RecyclerView.ViewHolder{

        private final Layout_CustomRoundRelativeLayout adaItem_interactionVideo_item;
        private final AppCompatImageView adaItem_interactionVideo_cover;
        private final AppCompatTextView adaItem_interactionVideo_mainLabel;
        private final AppCompatImageView adaItem_interactionVideo_more;
        private final RelativeLayout adaItem_interactionVideo_dubInfoLayout;
        private final AppCompatTextView adaItem_interactionVideo_dubNickName;
        private final AppCompatTextView adaItem_interactionVideo_dubType;
        private final AppCompatTextView adaItem_interactionVideo_dubCancel;

        public ReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_interactionVideo_item = itemView.findViewById(R.id.adaItem_interactionVideo_item);
            adaItem_interactionVideo_cover = itemView.findViewById(R.id.adaItem_interactionVideo_cover);
            adaItem_interactionVideo_mainLabel = itemView.findViewById(R.id.adaItem_interactionVideo_mainLabel);
            adaItem_interactionVideo_more = itemView.findViewById(R.id.adaItem_interactionVideo_more);
            adaItem_interactionVideo_dubInfoLayout = itemView.findViewById(R.id.adaItem_interactionVideo_dubInfoLayout);
            adaItem_interactionVideo_dubNickName = itemView.findViewById(R.id.adaItem_interactionVideo_dubNickName);
            adaItem_interactionVideo_dubType = itemView.findViewById(R.id.adaItem_interactionVideo_dubType);
            adaItem_interactionVideo_dubCancel = itemView.findViewById(R.id.adaItem_interactionVideo_dubCancel);
        }
    }

    /**
     * Holder for status 2 rows: it shows the refusal text and a more button, and it has no dub
     * info views.
     */
    public class RefuseViewHolder extends RecyclerView.ViewHolder{

        private final Layout_CustomRoundRelativeLayout adaItem_interactionVideo_item;
        private final AppCompatImageView adaItem_interactionVideo_cover;
        private final AppCompatTextView adaItem_interactionVideo_mainLabel;
        private final AppCompatTextView adaItem_interactionVideo_refuseContent;
        private final AppCompatImageView adaItem_interactionVideo_more;


        public RefuseViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_interactionVideo_item = itemView.findViewById(R.id.adaItem_interactionVideo_item);
            adaItem_interactionVideo_cover = itemView.findViewById(R.id.adaItem_interactionVideo_cover);
            adaItem_interactionVideo_refuseContent = itemView.findViewById(R.id.adaItem_interactionVideo_refuseContent);
            adaItem_interactionVideo_mainLabel = itemView.findViewById(R.id.adaItem_interactionVideo_mainLabel);
            adaItem_interactionVideo_more = itemView.findViewById(R.id.adaItem_interactionVideo_more);
        }
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Binding does nothing when the list is null or empty. Dispatch goes by holder class, not
        // by verify_status, so a status outside 0 to 2 binds as a ViewHolder.
        if (interactionVideoList != null && interactionVideoList.size() > 0) {
            if(holder instanceof ViewHolder){
                dealWithNormalViewHolder((ViewHolder) holder, position,interactionVideoList.get(position));
            }else if(holder instanceof ReviewViewHolder){
                dealWithReviewViewHolder((ReviewViewHolder) holder, position,interactionVideoList.get(position));
            }else if(holder instanceof RefuseViewHolder){
                dealWithRefuseViewHolder((RefuseViewHolder) holder, position,interactionVideoList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe count: 0 before the first setData call or after setData received null.
        return (interactionVideoList != null && interactionVideoList.size() > 0)
                ? interactionVideoList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored. RecyclerView passes this value to onCreateViewHolder and reuses
        // a holder only for rows of the same type.
        return verify_status;
    }

    /**
     * Binds a status 0 row. Each view is set on both branches of every condition because holders
     * are recycled and would otherwise keep the previous row's cover, label background or dub
     * info. Any exception is printed and leaves the row partly filled.
     */
    private void dealWithNormalViewHolder(ViewHolder viewHolder,int position,Entity_InteractionVideo entity_interactionVideo){
        if(viewHolder!=null&&entity_interactionVideo!=null){
            try {
                // When the cover passes isLegalLink, Glide loads it and shows the placeholder both
                // while loading and on error.
                if (StringUtil.isLegalLink(entity_interactionVideo.getCover())) {
                    Glide.with(mCtx).load(entity_interactionVideo.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_interactionVideo_cover);
                } else {
                    // Clearing cancels any request still pending on this recycled ImageView, so a
                    // previous row's cover cannot arrive after the placeholder is set.
                    Glide.with(mCtx).clear(viewHolder.adaItem_interactionVideo_cover);
                    viewHolder.adaItem_interactionVideo_cover.setImageResource(R.drawable.item_empty_afb7c5);
                }

                // Concatenating with the empty string turns the count into text; an int passed
                // straight to setText would be taken as a string resource ID.
                viewHolder.adaItem_interactionVideo_lookNum.setText(""+entity_interactionVideo.getWatchNum());
                viewHolder.adaItem_interactionVideo_mainLabel.setText("#"+entity_interactionVideo.getInteractionEventShortName());
                // Only an isActive value of exactly 1 gets the f4f8fb background; any other value,
                // such as 0 or 2, gets the fff3f8 one.
                if(entity_interactionVideo.getIsActive()!=1)
                    viewHolder.adaItem_interactionVideo_mainLabel.setBackgroundResource(R.drawable.bg_item_radio_fff3f8_4dp);
                else
                    viewHolder.adaItem_interactionVideo_mainLabel.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_4dp);

                //设置配音人信息
                if(entity_interactionVideo.getDubVoiceResponse()!=null&&entity_interactionVideo.getDubVoiceResponse().getDubStatus()==200){
                    // Dub info appears only when a response exists and its dubStatus equals 200;
                    // the cancel button then reports action -1.
                    viewHolder.adaItem_interactionVideo_dubInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_interactionVideo_dubNickName.setText(entity_interactionVideo.getDubVoiceResponse().getDubUserNickName());
                    viewHolder.adaItem_interactionVideo_dubType.setText("已接收邀请");
                    // The lambda captures the position and entity from this bind, so a later tap
                    // reports the values the row had when it was bound.
                    viewHolder.adaItem_interactionVideo_dubCancel.setOnClickListener(v -> {
                        if (listener != null)
                            listener.onItemSelected(position, -1,entity_interactionVideo);//取消配音人
                    });
                }else{
                    // GONE rather than INVISIBLE, so the hidden dub block takes no space in the
                    // row.
                    viewHolder.adaItem_interactionVideo_dubInfoLayout.setVisibility(View.GONE);
                }
                //创建时间
                viewHolder.adaItem_interactionVideo_time.setText(TimeProcessingUtils.timeDiffCalculator(new Date().getTime(),entity_interactionVideo.getCreateTime()));

                // The creation time above is measured against the device clock at bind time, so it
                // changes only when the row is bound again. Tapping anywhere on the item reports
                // action 0.
                viewHolder.adaItem_interactionVideo_item.setOnClickListener(v->{
                    if(listener!=null)
                        listener.onItemSelected(position,0,entity_interactionVideo);
                });

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Binds a status 1 row the same way as a status 0 row, minus the watch count and time. It adds
     * the more button, which reports action 1.
     */
    private void dealWithReviewViewHolder(ReviewViewHolder viewHolder,int position,Entity_InteractionVideo entity_interactionVideo){
        if(viewHolder!=null&&entity_interactionVideo!=null){
            try {
                if (StringUtil.isLegalLink(entity_interactionVideo.getCover())) {
                    Glide.with(mCtx).load(entity_interactionVideo.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_interactionVideo_cover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.adaItem_interactionVideo_cover);
                    viewHolder.adaItem_interactionVideo_cover.setImageResource(R.drawable.item_empty_afb7c5);
                }

                viewHolder.adaItem_interactionVideo_mainLabel.setText("#"+entity_interactionVideo.getInteractionEventShortName());
                if(entity_interactionVideo.getIsActive()!=1)
                    viewHolder.adaItem_interactionVideo_mainLabel.setBackgroundResource(R.drawable.bg_item_radio_fff3f8_4dp);
                else
                    viewHolder.adaItem_interactionVideo_mainLabel.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_4dp);

                //设置配音人信息
                if(entity_interactionVideo.getDubVoiceResponse()!=null&&entity_interactionVideo.getDubVoiceResponse().getDubStatus()==200){
                    // Same dub rule as the status 0 row: shown when dubStatus is 200 and hidden
                    // otherwise, so a recycled row never shows another entry's dub user.
                    viewHolder.adaItem_interactionVideo_dubInfoLayout.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_interactionVideo_dubNickName.setText(entity_interactionVideo.getDubVoiceResponse().getDubUserNickName());
                    viewHolder.adaItem_interactionVideo_dubType.setText("已接收邀请");
                    viewHolder.adaItem_interactionVideo_dubCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.onItemSelected(position, -1, entity_interactionVideo);//取消配音人
                        }
                    });
                }else{
                    viewHolder.adaItem_interactionVideo_dubInfoLayout.setVisibility(View.GONE);
                }

                // Item tap reports action 0, the same code as a status 0 row, with the position
                // captured at bind time.
                viewHolder.adaItem_interactionVideo_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                            listener.onItemSelected(position,0,entity_interactionVideo);
                    }
                });
                // The more button reports action 1; with 0 for the item and -1 for dub cancel,
                // these are the codes the listener receives.
                viewHolder.adaItem_interactionVideo_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                            listener.onItemSelected(position,1,entity_interactionVideo);
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds a status 2 row: cover, event label and refusal reason. An item tap reports 0 and the
     * more button reports 1; there is no dub info.
     */
    private void dealWithRefuseViewHolder(RefuseViewHolder viewHolder,int position,Entity_InteractionVideo entity_interactionVideo){
        if(viewHolder!=null&&entity_interactionVideo!=null){
            try {
                if (StringUtil.isLegalLink(entity_interactionVideo.getCover())) {
                    Glide.with(mCtx).load(entity_interactionVideo.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_interactionVideo_cover);
                } else {
                    Glide.with(mCtx).clear(viewHolder.adaItem_interactionVideo_cover);
                    viewHolder.adaItem_interactionVideo_cover.setImageResource(R.drawable.item_empty_afb7c5);
                }

                viewHolder.adaItem_interactionVideo_mainLabel.setText("#"+entity_interactionVideo.getInteractionEventShortName());
                if(entity_interactionVideo.getIsActive()!=1)
                    viewHolder.adaItem_interactionVideo_mainLabel.setBackgroundResource(R.drawable.bg_item_radio_fff3f8_4dp);
                else
                    viewHolder.adaItem_interactionVideo_mainLabel.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_4dp);

                // Set on every bind, so a recycled row never keeps another entry's refusal reason.
                viewHolder.adaItem_interactionVideo_refuseContent.setText(entity_interactionVideo.getRefuseReason());

                viewHolder.adaItem_interactionVideo_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                            listener.onItemSelected(position,0,entity_interactionVideo);
                    }
                });
                // Reports action 1, the same code the status 1 row's more button sends for its
                // entity.
                viewHolder.adaItem_interactionVideo_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null)
                            listener.onItemSelected(position,1,entity_interactionVideo);
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
