/*
 * Shows a list of video search results as cards and hands the clicked entry to an
 * OnSelectedListener. Each card has a cover sized from the screen width, a title, a label, a
 * formatted duration, and play and like counts. The constructor computes the cover size into
 * static fields, setDatas replaces the backing list, and onBindViewHolder passes each entry to
 * drawHotWorksViewHolder, which does all view binding inside one try block. A cover is loaded with
 * Glide when its link passes StringUtil.isLegalLink; otherwise a local drawable chosen by position
 * is shown and the play icon is hidden.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_All;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Search_All_Play extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Stays null until the first setDatas call; onBindViewHolder and getItemCount both treat null
     * as empty.
     */
    private List<Entity_Search_All.DataBean.VideoEsListBean> msgList = null;

    private OnSelectedListener selectedListener = null;

    // 封面尺寸，由屏幕宽度计算
    private static int cover_wight = -1;
    /**
     * -1 means not yet computed. These fields are static, so all instances share them and the
     * screen width of the most recently constructed adapter wins.
     */
    private static int cover_height = -1;

    /**
     * The context must be an Activity, because initCoverSize casts it to one to read the screen
     * width; any other Context throws ClassCastException here.
     */
    public Adapter_Search_All_Play(Context ctx) {
        this.mCtx = ctx;
        initCoverSize();
    }

    private void initCoverSize (){
        int screenWidth = ((Activity) mCtx).getWindowManager().getDefaultDisplay().getWidth();
        // Width is the screen width minus 32 dp. On a 1080 px screen where dip2px gives 96, the
        // width is 984 and the height is 984 / 4 * 3 = 738. The integer division comes first, so a
        // width of 983 gives 245 * 3 = 735.
        cover_wight = screenWidth - DisplayUtil.dip2px(mCtx, 32);
        cover_height = cover_wight/4*3;
    }

    /**
     * Reuses one list across calls and creates it on first use, and a null argument leaves it
     * empty. Because the entries are copied, later changes to the caller's list don't show until
     * setDatas runs again.
     */
    public void setDatas(List<Entity_Search_All.DataBean.VideoEsListBean> videoEsList) {
        if(msgList != null){
            msgList.clear();
        } else {
            msgList = new ArrayList<>();
        }
        if(videoEsList != null){
            msgList.addAll(videoEsList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotWorksViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_find_hot_work_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(msgList != null && msgList.size()>0){
            drawHotWorksViewHolder((HotWorksViewHolder)holder, position, msgList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (msgList ==  null||msgList.size() <= 0)?0:msgList.size();
    }


    private void drawHotWorksViewHolder(final HotWorksViewHolder holder, final int position, final Entity_Search_All.DataBean.VideoEsListBean entity){
        if(holder == null || entity == null){
            return;
        }
        try {
            if(cover_wight > 0 && cover_height > 0) {
                // The cast needs the cover's layout parameters to be RelativeLayout ones; any
                // other kind throws, and the catch below skips the rest of this row's binding.
                // Only the height comes from the computed size, because the width is set to match
                // the parent.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.item_img_homepageWorks_videoCover.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = cover_height;
                holder.item_img_homepageWorks_videoCover.setLayoutParams(params);
            }

            holder.item_tv_homepageWorks_videoTitle.setText(entity.getVideoName());
            holder.item_tv_homepageWorks_videoTitle.setText(entity.getVideoName());
            holder.item_tv_homepageWorks_label.setText("# " + entity.getVideoLabels());
            // The duration is multiplied by 1000 as a long before formatting, so 90 is passed as
            // 90000, and large values can't overflow int.
            holder.item_tv_homepageWorks_duration.setText(TimeProcessingUtils.durationConversionTool(entity.getDuration() * 1000L));
            // Appending an empty string turns the count into text, so setText doesn't take a
            // number for a string resource id.
            holder.item_tv_homepageWorks_videoPlayCount.setText(entity.getVideoShowTimes() + "");
            holder.item_tv_homepageWorks_videoPickupCount.setText(entity.getVideoLikes() + "");
            // The listener field is read at click time, so a listener set after binding still
            // takes effect; it receives the entity captured at bind time.
            holder.item_rl_homepage_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedListener != null) selectedListener.onSelected(entity);
                }
            });
            // Without a legal cover link, the play icon is hidden and a local image is used.
            // position % 6 is 0–5. Positions 1–5 get the default video cover.
            // Positions 0, 6, 12 and so on get the empty placeholder.
            if (StringUtil.isLegalLink(entity.getVideoCover())) {
                /* 封面显示 */
                Glide.with(mCtx)
                        .load(entity.getVideoCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(holder.item_img_homepageWorks_videoCover);
                // The play icon is set visible or gone in each branch, so a rebound holder never
                // keeps the icon state from its previous bind.
                holder.img_homepageWorks_play.setVisibility(View.VISIBLE);
            } else {
                holder.img_homepageWorks_play.setVisibility(View.GONE);
                switch (position%6){
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        holder.item_img_homepageWorks_videoCover.setImageDrawable(mCtx.getDrawable(R.drawable.img_default_video6));
                        break;
                    default:
                        holder.item_img_homepageWorks_videoCover.setImageDrawable(mCtx.getDrawable(R.drawable.item_empty_afb7c5));
                        break;

                }

            }
        } catch (Exception e){
            // Any failure while binding is only printed, and the row keeps whatever was set before
            // the failure.
            e.printStackTrace();
        }
    }

    /**
     * Each position is its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class HotWorksViewHolder extends RecyclerView.ViewHolder{
        View_SimpleRoundImageView item_img_homepageWorks_videoCover;
        AppCompatImageView img_homepageWorks_play;
        LinearLayout item_rl_homepage_layout;
        AppCompatTextView item_tv_homepageWorks_label;
        AppCompatTextView item_tv_homepageWorks_duration;
        AppCompatTextView item_tv_homepageWorks_videoTitle;
        LinearLayout item_ll_homepageWorks_videoPlayCount;
        AppCompatTextView item_tv_homepageWorks_videoPlayCount;
        LinearLayout item_ll_homepageWorks_videoPickupCount;
        AppCompatImageView item_img_homepageWorks_videoPickup;
        AppCompatTextView item_tv_homepageWorks_videoPickupCount;

        public HotWorksViewHolder(@NonNull View itemView) {
            super(itemView);
            this.item_img_homepageWorks_videoCover = (View_SimpleRoundImageView) itemView.findViewById(R.id.item_img_homepageWorks_videoCover);
            this.img_homepageWorks_play = (AppCompatImageView) itemView.findViewById(R.id.img_homepageWorks_play);
            this.item_rl_homepage_layout = (LinearLayout) itemView.findViewById(R.id.item_rl_homepage_layout);
            this.item_tv_homepageWorks_label = (AppCompatTextView) itemView.findViewById(R.id.item_tv_homepageWorks_label);
            this.item_tv_homepageWorks_duration = (AppCompatTextView) itemView.findViewById(R.id.item_tv_homepageWorks_duration);
            this.item_tv_homepageWorks_videoTitle = (AppCompatTextView) itemView.findViewById(R.id.item_tv_homepageWorks_videoTitle);
            this.item_ll_homepageWorks_videoPlayCount = (LinearLayout) itemView.findViewById(R.id.item_ll_homepageWorks_videoPlayCount);
            this.item_tv_homepageWorks_videoPlayCount = (AppCompatTextView) itemView.findViewById(R.id.item_tv_homepageWorks_videoPlayCount);
            this.item_ll_homepageWorks_videoPickupCount = (LinearLayout) itemView.findViewById(R.id.item_ll_homepageWorks_videoPickupCount);
            this.item_img_homepageWorks_videoPickup = (AppCompatImageView) itemView.findViewById(R.id.item_img_homepageWorks_videoPickup);
            this.item_tv_homepageWorks_videoPickupCount = (AppCompatTextView) itemView.findViewById(R.id.item_tv_homepageWorks_videoPickupCount);
        }
    }

}
