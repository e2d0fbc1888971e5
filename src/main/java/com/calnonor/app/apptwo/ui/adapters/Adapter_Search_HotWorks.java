/*
 * Binds video-work search results into one card each: it sizes the cover, fills in the title, tag,
 * duration, play count and like count, and loads the cover image. The constructor measures the
 * screen once and stores the cover size in static fields that all instances share, so the adapter
 * constructed most recently decides the height. setData copies the caller's list, and
 * drawHotWorksViewHolder fills one card from one entry during binding. A click on a card passes
 * that entry to the listener from setSelectedListener, which is read at click time.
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
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Work;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

/** 搜索 */
public class Adapter_Search_HotWorks extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Shared by all instances and stays -1 until a constructor runs; drawing skips the cover
     * resize while either value is not positive.
     */
    private static int cover_wight=-1;//视频列表封面宽度
    private static int cover_height=-1;//视频列表封面高度


    /**
     * Must be an Activity, because the constructor casts it to read the window width; it is also
     * the context for Glide and for drawables.
     */
    private final Context mCtx;
    private List<Entity_Search_Work.DataBean> msgList = null;

    public Adapter_Search_HotWorks(Context mContent){
        this.mCtx=mContent;
        initCoverSize();
    }

    /**
     * 初始化封面大小
     * */
    private void initCoverSize(){
        // The screen width in pixels minus 32dp of horizontal margin, with the margin converted to
        // pixels by DisplayUtil.
        int w_width =((Activity)mCtx).getWindowManager().getDefaultDisplay().getWidth()- DisplayUtil.dip2px(mCtx, 32.0F);
        // Divides before multiplying, so the remainder is dropped: 1000 gives 250*3 = 750, and
        // 1002 also gives 750.
        int w_height=w_width/4*3;
        cover_wight=w_width;
        cover_height=w_height;
    }




    /**
     * Clears and refills the adapter's own list instead of keeping the caller's, so later changes
     * to the argument do not reach the adapter; null leaves an empty list and zero items.
     */
    public void setData(List<Entity_Search_Work.DataBean> msgList) {
        if (null != this.msgList) this.msgList.clear();
        else this.msgList = new ArrayList<>();

        if (null != msgList) this.msgList.addAll(msgList);

        notifyDataSetChanged();

        LogManager.i("Adapter_HomepageWorks"+(this.msgList != null ? "首页数据长度："+this.msgList.size() : "首页无数据"));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout and holder class, which is why onBindViewHolder can
        // cast without checking.
        return  new HotWorksViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_find_hot_work_item, parent, false));


    }

    /** 热门搜索 ＝》视频列表 */

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding when no data has been set; with an empty list, getItemCount already
        // returns 0.
        if (null != msgList && msgList.size() > 0) {

            drawHotWorksViewHolder((HotWorksViewHolder) holder, position, msgList.get(position));

        }
    }




    @Override
    public int getItemCount() {
        return (msgList != null && msgList.size() > 0 ? msgList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView reuses a holder
        // only for the same position.
        return position;//每个position使用不同的viewType
    }

    /**
     * class=HotWorksViewHolder :適配視頻播放
     *
     * */

    public class HotWorksViewHolder extends RecyclerView.ViewHolder {

        /**首页作品*/
        View_SimpleRoundImageView item_img_homepageWorks_videoCover;
        AppCompatImageView img_homepageWorks_play;
        LinearLayout item_rl_homepage_layout;//热门搜索作品列表项容器
        AppCompatTextView item_tv_homepageWorks_label;//视频标签
        AppCompatTextView item_tv_homepageWorks_duration;//视频时长
        AppCompatTextView item_tv_homepageWorks_videoTitle;//视频标题
        LinearLayout item_ll_homepageWorks_videoPlayCount;//视频播放量布局
        AppCompatTextView item_tv_homepageWorks_videoPlayCount;//视频播放量
        LinearLayout item_ll_homepageWorks_videoPickupCount;//视频收藏布局
        AppCompatImageView item_img_homepageWorks_videoPickup;//视频收藏图标
        AppCompatTextView item_tv_homepageWorks_videoPickupCount;//视频收藏量


        public HotWorksViewHolder(View itemView) {
            super(itemView);

//首页作品
            item_img_homepageWorks_videoCover = (View_SimpleRoundImageView) itemView.findViewById(R.id.item_img_homepageWorks_videoCover);
            img_homepageWorks_play = (AppCompatImageView) itemView.findViewById(R.id.img_homepageWorks_play);
            item_rl_homepage_layout = (LinearLayout) itemView.findViewById(R.id.item_rl_homepage_layout);
            item_tv_homepageWorks_label = (AppCompatTextView) itemView.findViewById(R.id.item_tv_homepageWorks_label);
            item_tv_homepageWorks_duration = (AppCompatTextView) itemView.findViewById(R.id.item_tv_homepageWorks_duration);
            item_tv_homepageWorks_videoTitle = (AppCompatTextView) itemView.findViewById(R.id.item_tv_homepageWorks_videoTitle);
            item_ll_homepageWorks_videoPlayCount = (LinearLayout) itemView.findViewById(R.id.item_ll_homepageWorks_videoPlayCount);
            item_tv_homepageWorks_videoPlayCount = (AppCompatTextView) itemView.findViewById(R.id.item_tv_homepageWorks_videoPlayCount);
            item_ll_homepageWorks_videoPickupCount = (LinearLayout) itemView.findViewById(R.id.item_ll_homepageWorks_videoPickupCount);
            item_img_homepageWorks_videoPickup = (AppCompatImageView) itemView.findViewById(R.id.item_img_homepageWorks_videoPickup);
            item_tv_homepageWorks_videoPickupCount = (AppCompatTextView) itemView.findViewById(R.id.item_tv_homepageWorks_videoPickupCount);
        }
    }

    /**
     * fun 视频封面绘制
     * **/
    private void drawHotWorksViewHolder(final HotWorksViewHolder holder, final int position, final Entity_Search_Work.DataBean entity){
        if (null != holder && null != entity) {
            try {
                if (cover_wight > 0 && cover_height > 0) {
                    // The cast needs the cover view's parent to be a RelativeLayout; any other
                    // parent throws, the catch below prints it, and the rest of this card is left
                    // unfilled.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.item_img_homepageWorks_videoCover.getLayoutParams();
                    // The width follows the parent and only the computed height is applied, so the
                    // stored width is not used here.
                    params.width=RelativeLayout.LayoutParams.MATCH_PARENT;
                    params.height = cover_height;
                    holder.item_img_homepageWorks_videoCover.setLayoutParams(params);
                }
                holder.item_tv_homepageWorks_videoTitle.setText(entity.getVideoName());//视频名称
                holder.item_tv_homepageWorks_label.setText("# " + entity.getVideoLabels());//视频标签
                // The multiplication is done as a long, so large durations do not overflow int
                // before reaching the formatter; 90 becomes 90000.
                holder.item_tv_homepageWorks_duration.setText(TimeProcessingUtils.durationConversionTool(entity.getDuration() * 1000L));//视频时间
                holder.item_tv_homepageWorks_videoPlayCount.setText(entity.getVideoShowTimes() + "");//播放次数
                holder.item_tv_homepageWorks_videoPickupCount.setText(entity.getVideoLikes() + "");//收藏次数
                // A new listener is set on each bind and captures this entry, so a holder always
                // reports the entry it currently shows.
                holder.item_rl_homepage_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (null != selectedListener) {
                            selectedListener.onSelected(entity);
                        }
                    }
                });


                // A usable link loads through Glide, with the empty drawable shown while loading
                // and on failure, and shows the play icon; anything else hides the icon and uses a
                // local image.
                if (StringUtil.isLegalLink(entity.getVideoCover())) {//网络视频封面
                    Glide.with(mCtx).load(entity.getVideoCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(holder.item_img_homepageWorks_videoCover);
                    holder.img_homepageWorks_play.setVisibility(View.VISIBLE);
                } else {//默认视频封面图
                    holder.img_homepageWorks_play.setVisibility(View.GONE);
                    // Remainder 0 (positions 0, 6, 12) falls to default and shows the empty
                    // drawable; remainders 1 to 5 show img_default_video6, for example position 7,
                    // which gives 1.
                    switch (position % 6) {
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
            } catch (Exception e) {
                // Any failure while binding is only printed, so the card can be left partly
                // filled.
                e.printStackTrace();
            }
        }
    }


    /**
     * When this is null, card clicks do nothing; it can be set before or after binding because
     * onClick reads it at the time of the tap.
     */
    private OnSelectedListener selectedListener = null;

    public void setSelectedListener(OnSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

}
