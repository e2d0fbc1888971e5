/*
 * Lists video works as cards, each with a cover sized from the screen width, a title, a
 * slash-joined tag line, a duration, and play and like counts. The constructor computes the cover
 * size once into static fields. setData and removeData maintain the adapter's own msgList copy.
 * onBindViewHolder hands each entry to drawHotWorksViewHolder, which draws the card and wires its
 * tap to the OnSelectedListener. Covers come from Glide when the entry's link is valid; otherwise
 * a fallback drawable is picked by row position.
 */
package com.calnonor.app.ui.adapter;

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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页有多少个Item的作品适配器
 */
public class Adapter_HomePage_HotWorks extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //item封面宽高
    private static int cover_wight = -1;
    /**
     * These are static, so every instance shares the values from the most recently constructed
     * adapter. A value of -1 means not yet computed and makes drawHotWorksViewHolder skip the
     * cover resize.
     */
    private static int cover_height = -1;
    private final Context mCtx;
    /**
     * Adapter-owned copy of the entries. It stays null until the first setData call, and
     * getItemCount treats null as zero rows.
     */
    private List<Entity_Video> msgList = null;
    private OnSelectedListener selectedListener = null;

    /**
     * The context must be an Activity, because initCoverSize casts it to read the window width.
     */
    public Adapter_HomePage_HotWorks(@NonNull Context context) {
        mCtx = context;
        //初始化封面Item的大小
        initCoverSize();
    }

    /**
     * 初始化Item封面的大小计算
     */
    private void initCoverSize() {
        // Screen width minus 32 dp of margins: a 1080 px screen at density 3 gives 1080 - 96 = 984
        // px. A non-Activity context makes the cast throw.
        cover_wight = ((Activity) mCtx).getWindowManager().getDefaultDisplay().getWidth() - DisplayUtil.dip2px(mCtx, 32);
        // The height keeps a 4:3 ratio but divides first, so 984 gives 246 * 3 = 738 px and any
        // remainder of the division is dropped.
        cover_height = (cover_wight / 4) * 3;
    }

    /**
     * 设置第一次加载的数据
     */
    public void setData(List<Entity_Video> messageList) {
        // Reuses the existing list so the adapter keeps its own copy; a null argument leaves the
        // list empty.
        if (msgList != null) {
            msgList.clear();
        } else {
            msgList = new ArrayList<>();
        }
        if (messageList != null) {
            msgList.addAll(messageList);
        }
        notifyDataSetChanged();
        LogManager.i("Adapter_HomepageWorks:::" + (msgList != null ? "首页数据长度：" + msgList.size() : "首页无数据"));
    }

    /**
     * 移除视频
     */
    public void removeData(Entity_Video entity) {
        // Removes only the first entry whose video id equals the given one. The full refresh runs
        // even when nothing matched.
        if (msgList != null && msgList.size() > 0 && entity != null) {
            for (int i = 0; i < msgList.size(); i++) {
                if (msgList.get(i).getVideoId() == entity.getVideoId()) {
                    msgList.remove(i);
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HotWorksViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_find_hot_work_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (msgList != null && msgList.size() > 0) {
            drawHotWorksViewHolder((HotWorksViewHolder) holder, position, msgList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return msgList != null && msgList.size() > 0 ? msgList.size() : 0;
    }

    /**
     * 设置item的类型
     */
    @Override
    public int getItemViewType(int position) {
        // Every row uses the default view type, so onCreateViewHolder always inflates the same
        // card layout.
        return super.getItemViewType(position);
    }

    /**
     * 绘制普通作品UI
     */
    private void drawHotWorksViewHolder(HotWorksViewHolder holder, int position, Entity_Video entity) {
        // Entries with an id of 0 or less are not drawn at all, so such a row keeps whatever its
        // recycled holder last showed.
        if (holder != null && entity != null && entity.getVideoId() > 0) {
            try {
                // The cover keeps the parent's width while its height is pinned to the precomputed
                // 4:3 value. The cast requires the cover's parent to be a RelativeLayout.
                if (cover_wight > 0 && cover_height > 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.item_img_homepageWorks_videoCover.getLayoutParams();
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = cover_height;
                    holder.item_img_homepageWorks_videoCover.setLayoutParams(layoutParams);
                }
                //绘制视频标题
                holder.item_tv_homepageWorks_videoTitle.setText(entity.getVideoName());
                //绘制作品标签
                String bqstr = "";
                // Joins label contents with slashes: labels A, B and C become "A/B/C", shown as "#
                // A/B/C". With no labels the text is just "# ".
                if (entity.getLabels() != null && entity.getLabels().size() > 0) {
                    for (Object_Label label : entity.getLabels()) {
                        if (StringUtil.isBlank(bqstr)) {
                            bqstr = label.getContent();
                        } else {
                            bqstr += "/" + label.getContent();
                        }
                    }
                }
                holder.item_tv_homepageWorks_label.setText("# " + bqstr);
                //绘制时长
                holder.item_tv_homepageWorks_duration.setText(TimeProcessingUtils.durationConversionTool(Long.valueOf(entity.getDuration() * 1000L)));
                //绘制数据统计
                holder.item_tv_homepageWorks_videoPlayCount.setText(entity.getShowTimes() + "");
                holder.item_tv_homepageWorks_videoPickupCount.setText(entity.getLikes() + "");
                //封面点击事件
                holder.item_rl_homepage_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the whole entry as JSON before passing it to the listener. The
                        // entry is captured at bind time, so each card reports its own data.
                        LogManager.e("Adapter_HomePage_HotWorks\n" + JSON.toJSONString(entity));
                        if (selectedListener != null) {
                            selectedListener.onSelected(entity);
                        }
                    }
                });
                //绘制作品封面
                if (StringUtil.isLegalLink(entity.getCover())) {
                    // A valid link loads the cover through Glide, using the empty drawable while
                    // loading and on failure, and shows the play icon over it.
                    Glide.with(mCtx).load(entity.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.item_img_homepageWorks_videoCover);
                    holder.img_homepageWorks_play.setVisibility(View.VISIBLE);
                } else {
                    holder.img_homepageWorks_play.setVisibility(View.GONE);
                    // Without a usable cover the picture depends on position. Remainders 1 to 5
                    // get the default video image. Remainder 0, as at positions 0, 6 and 12, falls
                    // to the empty drawable.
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

                    }
                }
            } catch (Exception e) {
                // Any exception while drawing is printed, and the card stays partly bound instead
                // of crashing the list.
                e.printStackTrace();
            }
        }
    }

    /**
     * 主流程作品标准样式
     */
    public class HotWorksViewHolder extends RecyclerView.ViewHolder {
        //视频封面
        View_SimpleRoundImageView item_img_homepageWorks_videoCover;
        //视频播放按钮
        AppCompatImageView img_homepageWorks_play;
        //整体布局区
        LinearLayout item_rl_homepage_layout;
        //视频描述
        AppCompatTextView item_tv_homepageWorks_videoTitle;
        //视频标签
        AppCompatTextView item_tv_homepageWorks_label;
        //视频时长
        AppCompatTextView item_tv_homepageWorks_duration;
        //播放数量区
        LinearLayout item_ll_homepageWorks_videoPlayCount;
        //播放数量
        AppCompatTextView item_tv_homepageWorks_videoPlayCount;
        //赞区
        LinearLayout item_ll_homepageWorks_videoPickupCount;
        //赞按钮
        AppCompatImageView item_img_homepageWorks_videoPickup;
        //赞数
        AppCompatTextView item_tv_homepageWorks_videoPickupCount;


        /**
         * Looks up every card view once when the layout is inflated, so binding doesn't repeat
         * findViewById.
         */
        public HotWorksViewHolder(View itemView) {
            super(itemView);
            item_img_homepageWorks_videoCover = itemView.findViewById(R.id.item_img_homepageWorks_videoCover);
            img_homepageWorks_play = itemView.findViewById(R.id.img_homepageWorks_play);
            item_rl_homepage_layout = itemView.findViewById(R.id.item_rl_homepage_layout);
            item_tv_homepageWorks_label = itemView.findViewById(R.id.item_tv_homepageWorks_label);
            item_tv_homepageWorks_duration = itemView.findViewById(R.id.item_tv_homepageWorks_duration);
            item_tv_homepageWorks_videoTitle = itemView.findViewById(R.id.item_tv_homepageWorks_videoTitle);
            item_ll_homepageWorks_videoPlayCount = itemView.findViewById(R.id.item_ll_homepageWorks_videoPlayCount);
            item_tv_homepageWorks_videoPlayCount = itemView.findViewById(R.id.item_tv_homepageWorks_videoPlayCount);
            item_ll_homepageWorks_videoPickupCount = itemView.findViewById(R.id.item_ll_homepageWorks_videoPickupCount);
            item_img_homepageWorks_videoPickup = itemView.findViewById(R.id.item_img_homepageWorks_videoPickup);
            item_tv_homepageWorks_videoPickupCount = itemView.findViewById(R.id.item_tv_homepageWorks_videoPickupCount);
        }
    }
}
