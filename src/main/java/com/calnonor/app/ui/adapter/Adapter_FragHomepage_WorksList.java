/*
 * Feeds a RecyclerView with home-page work entries and an optional "more" footer row; each work is
 * shown either as a cover card or as an inline video player. setData copies the given list into
 * the adapter's own list, releasing the shared MediaPlayerManager player first, and may append a
 * blank entity that getItemViewType maps to the footer layout. Binding fills a row from its entity
 * and wires each button to the OnItemSelectedListener with an action code. The play, follow and
 * like handlers change entities in the shared list and call notifyDataSetChanged, so the next bind
 * redraws every row from the changed data. Only a row whose entity has onPlaying set shows and
 * starts its player.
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_HomepageWork;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.videoplayer.controls.ListVideoPlayerControl;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * 首页作品列表适配器
 */
public class Adapter_FragHomepage_WorksList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an Activity: initCoverSize casts it to read the screen width, so any other Context
     * type throws ClassCastException in the constructor.
     */
    private final Context mCtx;

    // 设置一个普通标志位，来判断是否是最后一个，添加一个类型来判断是否需要我们进行ViewHolder的加载
    private final static int NORMAL = 0;
    private final static int FOOTER = 1;

    // 作品数据源
    private List<Entity_HomepageWork> entity_homepageWorks = null;

    private OnItemSelectedListener listener = null;

    // 默认才用非上锁状态
    private boolean isOnLock = false;

    /**
     * Static, so every instance shares it and each constructor recomputes it. Height keeps a 4:3
     * ratio to width; -1 means not yet measured, and in that case dealWithViewHolder leaves the
     * container size untouched.
     */
    private static int cover_wight = -1, cover_height = -1;

    // 是否有正在播放的个体
    private boolean adapterIsOnPlaying = false;

    public Adapter_FragHomepage_WorksList(Context mCtx) {
        this.mCtx = mCtx;

        initCoverSize();
    }

    /**
     * 获取容器的宽高
     */
    private void initCoverSize() {
        // Width is the screen width minus 32dp of margin. For example, on a 1080px screen where
        // dip2px(32) gives 96, the width is 984 and the height is (984/4)*3 = 738. The division is
        // integer, so a width of 985 also gives 738.
        cover_wight = ((Activity) mCtx).getWindowManager().getDefaultDisplay().getWidth() - DisplayUtil.dip2px(mCtx, 32);
        cover_height = (cover_wight / 4) * 3;
    }

    /**
     * Replaces all rows. Releasing the player first matters because rows that were playing are
     * about to be rebound or dropped. The elements are copied into the adapter's own list, so
     * later changes to the caller's list don't reach the adapter; a null list gives zero rows.
     */
    public void setData(List<Entity_HomepageWork> entity_homepageWorkList, boolean isOnLock) {
        // 刷新数据源之前先释放播放器
        MediaPlayerManager.instance().releaseMediaPlayer();

        if (entity_homepageWorks == null) {
            entity_homepageWorks = new ArrayList<>();
        } else {
            entity_homepageWorks.clear();
        }

        if (entity_homepageWorkList != null) {
            entity_homepageWorks.addAll(entity_homepageWorkList);
        }

        // 上锁且数据不少于20条时追加一个空条目作为尾部
        if (isOnLock && entity_homepageWorks.size() >= 20) {
            // With exactly 20 works the list grows to 21 entries, which passes the size > 20 check
            // in getItemViewType, so the blank entity at index 20 becomes the footer. Without the
            // lock, no footer is added at any size.
            entity_homepageWorks.add(new Entity_HomepageWork());
        }

        // Stored after the footer decision; getItemViewType reads it for every position.
        this.isOnLock = isOnLock;
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case FOOTER:
                return new Adapter_FragHomepage_WorksList.FooterViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_frag_homepage_workslist_more, parent, false));
            default:
                return new Adapter_FragHomepage_WorksList.WorkViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_frag_homepage_workslist, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against binding before setData. Positions come from getItemCount, so they index
        // the list directly, including the footer's blank entity.
        if (entity_homepageWorks != null && entity_homepageWorks.size() > 0) {
            if (holder instanceof WorkViewHolder) {
                dealWithViewHolder((WorkViewHolder) holder, position, entity_homepageWorks.get(position));
            } else if (holder instanceof FooterViewHolder) {
                dealWithFooterViewHolder((FooterViewHolder) holder, position, entity_homepageWorks.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return entity_homepageWorks != null && entity_homepageWorks.size() > 0 ? entity_homepageWorks.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 判断是否最后一项,根据条件改变最后一项的布局
        if (isOnLock && entity_homepageWorks != null && entity_homepageWorks.size() > 20 && position == entity_homepageWorks.size() - 1) {
            return FOOTER;
        }

        return NORMAL;
    }

    /**
     * 处理普通的布局响应
     */
    private void dealWithViewHolder(@NonNull WorkViewHolder view, int position, Entity_HomepageWork entity) {
        // A null entity skips binding entirely, leaving whatever the recycled view showed before.
        if (view == null || entity == null) return;

        // Any exception here is printed and the rest of this row's setup is skipped, so the
        // remaining views and listeners keep what they held on the recycled view.
        try {
            // 首先先处理封面的宽高
            if (cover_wight > 0 && cover_height > 0) {
                // The cast requires the container to sit in a LinearLayout. Width fills the parent
                // and height is forced to the 4:3 value from initCoverSize.
                LinearLayout.LayoutParams player_params = (LinearLayout.LayoutParams) view.adaItem_fragHomepageWorks_playerContainer.getLayoutParams();

                player_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                player_params.height = cover_height;

                view.adaItem_fragHomepageWorks_playerContainer.setLayoutParams(player_params);
            }

            // 判断当前作品是否播放
            if (entity.isOnPlaying()) {// 播放中状态，显示播放功能，并自动轮播
                view.adaItem_fragHomepageWorks_workCover.setVisibility(View.GONE);// 黑色封面容器
                view.adaItem_fragHomepageWorks_workName.setVisibility(View.GONE);// 作品名提示
                view.adaItem_fragHomepageWorks_workBottomLayout.setVisibility(View.GONE);// 底部播放数和时长
                view.adaItem_fragHomepageWorks_playBtn.setVisibility(View.GONE);// 播放按钮

                view.adaItem_fragHomepageWorks_artPlayer.setVisibility(View.VISIBLE);// 播放器

                // 视频链接是否正常
                if (StringUtil.isLegalLink(entity.getFileUrl())) {
                    // 利用预览控制器播放
                    List<String> videoArr = new ArrayList<>();
                    videoArr.add(entity.getFileUrl());

                    // The player gets a one-element URL list, a fixed "video" label and the video
                    // id as a string. start() follows at once, so a playing row is set up and
                    // started each time it is bound, including after every notifyDataSetChanged.
                    view.adaItem_fragHomepageWorks_artPlayer.customSetUp(videoArr, "video", "" + entity.getVideoId());

                    adapterIsOnPlaying = true;

                    view.adaItem_fragHomepageWorks_artPlayer.start();
                } else {
                    // With an unusable URL the player view stays visible but is not set up; only
                    // an error log with the work's name, id and URL is written.
                    LogManager.e("首页作品 : " + entity.getVideoName() + "\n" + "作品ID : " + entity.getVideoId() + "\n" + "视频" + entity.getVideoId() + "链接异常 : " + entity.getFileUrl());
                }
            } else {// 默认状态，显示作品模式，封面、作品形象名称
                view.adaItem_fragHomepageWorks_workCover.setVisibility(View.VISIBLE);// 黑色封面容器
                view.adaItem_fragHomepageWorks_workName.setVisibility(View.VISIBLE);// 作品名提示
                view.adaItem_fragHomepageWorks_workBottomLayout.setVisibility(View.VISIBLE);// 底部播放数和时长
                view.adaItem_fragHomepageWorks_playBtn.setVisibility(View.VISIBLE);// 播放按钮

                view.adaItem_fragHomepageWorks_artPlayer.setVisibility(View.GONE);// 播放器
            }

            // 给作品列表绑定点击事件
            view.adaItem_fragHomepageWorks.setOnClickListener(view1 -> {
                if (this.listener != null) {
                    this.listener.onItemSelected(position, 0, entity);
                }
            });

            // 初始化控制器
            view.adaItem_fragHomepageWorks_artPlayer.setControlPanel(new ListVideoPlayerControl(mCtx));

            // 给标题赋值
            view.adaItem_fragHomepageWorks_workName.setText(entity.getVideoName());
            view.adaItem_fragHomepageWorks_playCount.setText(entity.getShowTimes() + "次观看");
            // The duration is multiplied by 1000 before formatting. The long literal makes the
            // multiplication run in long, so large values can't overflow int.
            view.adaItem_fragHomepageWorks_duration.setText(TimeProcessingUtils.durationConversionTool(entity.getDuration() * 1000L));

            // 封面
            if (StringUtil.isLegalLink(entity.getCover())) {
                Glide.with(mCtx).load(entity.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(view.adaItem_fragHomepageWorks_workCover);
            } else {
                view.adaItem_fragHomepageWorks_workCover.setImageResource(R.drawable.item_empty_afb7c5);
            }

            // 播放按钮
            view.adaItem_fragHomepageWorks_playBtn.setOnClickListener(view1 -> {
                LogManager.i(getClass().getSimpleName() + " onClick() entity : \n" + JSON.toJSONString(entity));
                // For a usable URL, every entity's onPlaying is cleared except the tapped one. A
                // full refresh then rebinds all rows: the tapped row shows and starts its player,
                // and all others return to cover mode. Action code 1 is sent only after the
                // refresh.
                if (StringUtil.isLegalLink(entity.getFileUrl())) {
                    // 只有非播放状态才需要释放播放器
                    if (!entity.isOnPlaying()) {
                        // Tapping the row that is already playing keeps the current player.
                        // Tapping any other row releases the shared player before the switch.
                        MediaPlayerManager.instance().releaseMediaPlayer();
                    }

                    // 只让被点击的条目处于播放状态
                    for (int i = 0; i < entity_homepageWorks.size(); i++) {
                        Entity_HomepageWork tItem = entity_homepageWorks.get(i);
                        tItem.setOnPlaying(i == position);

                        entity_homepageWorks.set(i, tItem);
                    }
                    notifyDataSetChanged();

                    if (this.listener != null) {
                        this.listener.onItemSelected(position, 1, entity);
                    }
                } else {
                    ToastUtil.toastShortMessage("视频链接异常无法正常播放，如有问题请联系客服人员...");
                }
            });

            // 头像
            if (StringUtil.isLegalLink(entity.getHeadImg())) {
                Glide.with(mCtx).load(entity.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(view.adaItem_fragHomepageWorks_headIcon);
            } else {
                view.adaItem_fragHomepageWorks_headIcon.setImageResource(R.drawable.icon_default_headicon);
            }

            // 关注
            view.adaItem_fragHomepageWorks_userName.setText(entity.getUserNickName());
            // 其他用户的作品需要先判断是否关注
            if (entity.getFollowed() > 0) {
                // A followed author gets grey text and no click listener, so following can't be
                // triggered again from the list.
                view.adaItem_fragHomepageWorks_follow.setText("已关注");
                view.adaItem_fragHomepageWorks_follow.setTextColor(mCtx.getResources().getColor(R.color.word_color_D9));
                view.adaItem_fragHomepageWorks_follow.setOnClickListener(null);
            } else {
                view.adaItem_fragHomepageWorks_follow.setText("关注");
                view.adaItem_fragHomepageWorks_follow.setTextColor(mCtx.getResources().getColor(R.color.ip_457AE6));

                // Action code 2 is the only action whose listener result matters. Only a true
                // return marks the entity followed and refreshes, which turns the button into the
                // followed state. A false return, or no listener, leaves the row unchanged.
                view.adaItem_fragHomepageWorks_follow.setOnClickListener(view1 -> {
                    if (listener != null && listener.onItemSelected(position, 2, entity)) {
                        entity.setFollowed(1);

                        entity_homepageWorks.set(position, entity);
                        notifyDataSetChanged();
                    }
                });
            }

            // 评论
            view.adaItem_fragHomepageWorks_commentBtn.setOnClickListener(view1 -> {
                // Action code 3 means the comment button.
                if (this.listener != null) {
                    this.listener.onItemSelected(position, 3, entity);
                }
            });

            // 点赞
            if (entity.getVideoLiked() > 0) {
                view.adaItem_fragHomepageWorks_pickBtn.setImageResource(R.drawable.icon_button_like_checked);
            } else {
                view.adaItem_fragHomepageWorks_pickBtn.setImageResource(R.drawable.icon_button_like_default);
            }

            // The entity is toggled and the rows are redrawn before the listener gets action code
            // 4, so the listener sees the new like state. For example, a value of 0 becomes 1 and
            // the checked icon is shown.
            view.adaItem_fragHomepageWorks_pickBtn.setOnClickListener(view1 -> {
                if (entity.getVideoLiked() > 0) {
                    entity.setVideoLiked(-1);
                } else {
                    entity.setVideoLiked(1);
                }

                entity_homepageWorks.set(position, entity);
                notifyDataSetChanged();

                if (this.listener != null) {
                    this.listener.onItemSelected(position, 4, entity);
                }
            });

            // 更多
            view.adaItem_fragHomepageWorks_moreBtn.setOnClickListener(view1 -> {
                // Action code 5 means the more button.
                if (this.listener != null) {
                    this.listener.onItemSelected(position, 5, entity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理尾布局的响应
     */
    private void dealWithFooterViewHolder(@NonNull FooterViewHolder view, int position, Entity_HomepageWork entity) {
        // The footer sends action code -1 with a null entity, so a listener must not read the
        // entity for that code; the blank entity passed in is unused here.
        view.adaItem_fragHomepageWorks_footerMoreBtn.setOnClickListener(view1 -> {
            if (this.listener != null) {
                this.listener.onItemSelected(position, -1, null);
            }
        });
    }

    /**
     * 列表页ViewHolder的定义
     */
    public class WorkViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adaItem_fragHomepageWorks;
        private final RelativeLayout adaItem_fragHomepageWorks_playerContainer;

        private final Layout_CustomRoundRelativeLayout adaItem_fragHomepageWorks_videoInfoContainer;
        // 引用其他的项目播放控制器
        private final BasicVideoView adaItem_fragHomepageWorks_artPlayer;

        // 顶部作品提示文本
        private final AppCompatTextView adaItem_fragHomepageWorks_workName;

        // 底部提示容器
        private final RelativeLayout adaItem_fragHomepageWorks_workBottomLayout;
        // 作品封面和播放按钮
        private final AppCompatImageView adaItem_fragHomepageWorks_workCover;// 封面
        private final AppCompatTextView adaItem_fragHomepageWorks_playCount;// 播放数
        private final AppCompatTextView adaItem_fragHomepageWorks_duration;// 持续时间
        private final AppCompatImageView adaItem_fragHomepageWorks_playBtn;// 播放按钮

        // 日常作品内容信息
        private final View_CustomRoundHeadView adaItem_fragHomepageWorks_headIcon;// 头像
        private final AppCompatTextView adaItem_fragHomepageWorks_userName;// 用户昵称
        private final AppCompatTextView adaItem_fragHomepageWorks_follow;// 关注
        private final AppCompatImageView adaItem_fragHomepageWorks_commentBtn;// 评论
        private final AppCompatImageView adaItem_fragHomepageWorks_pickBtn;// 点赞
        private final AppCompatImageView adaItem_fragHomepageWorks_moreBtn;// 更多

        /**
         * Each view is found once when the holder is created, and dealWithViewHolder only updates
         * them. An id missing from adapter_frag_homepage_workslist leaves its field null, which
         * makes binding throw into the catch.
         */
        public WorkViewHolder(View itemView) {
            super(itemView);
            adaItem_fragHomepageWorks = itemView.findViewById(R.id.adaItem_fragHomepageWorks);
            adaItem_fragHomepageWorks_playerContainer = itemView.findViewById(R.id.adaItem_fragHomepageWorks_playerContainer);

            // 顶部黑色自定义独角圆背景
            adaItem_fragHomepageWorks_videoInfoContainer = itemView.findViewById(R.id.adaItem_fragHomepageWorks_videoInfoContainer);
            // 引用其他的项目播放控制器
            adaItem_fragHomepageWorks_artPlayer = itemView.findViewById(R.id.adaItem_fragHomepageWorks_artPlayer);
            // 顶部作品提示文本
            adaItem_fragHomepageWorks_workName = itemView.findViewById(R.id.adaItem_fragHomepageWorks_workName);

            // 底部提示容器
            adaItem_fragHomepageWorks_workBottomLayout = itemView.findViewById(R.id.adaItem_fragHomepageWorks_workBottomLayout);
            // 作品封面和播放按钮
            adaItem_fragHomepageWorks_workCover = itemView.findViewById(R.id.adaItem_fragHomepageWorks_workCover);
            adaItem_fragHomepageWorks_playCount = itemView.findViewById(R.id.adaItem_fragHomepageWorks_playCount);
            adaItem_fragHomepageWorks_duration = itemView.findViewById(R.id.adaItem_fragHomepageWorks_duration);
            adaItem_fragHomepageWorks_playBtn = itemView.findViewById(R.id.adaItem_fragHomepageWorks_playBtn);

            // 日常作品内容信息
            adaItem_fragHomepageWorks_headIcon = itemView.findViewById(R.id.adaItem_fragHomepageWorks_headIcon);
            adaItem_fragHomepageWorks_userName = itemView.findViewById(R.id.adaItem_fragHomepageWorks_userName);
            adaItem_fragHomepageWorks_follow = itemView.findViewById(R.id.adaItem_fragHomepageWorks_follow);
            adaItem_fragHomepageWorks_commentBtn = itemView.findViewById(R.id.adaItem_fragHomepageWorks_commentBtn);
            adaItem_fragHomepageWorks_pickBtn = itemView.findViewById(R.id.adaItem_fragHomepageWorks_pickBtn);
            adaItem_fragHomepageWorks_moreBtn = itemView.findViewById(R.id.adaItem_fragHomepageWorks_moreBtn);
        }
    }

    /**
     * 尾布局的定义
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_fragHomepageWorks_footerMoreBtn;

        public FooterViewHolder(View itemView) {
            super(itemView);

            // The tap target that dealWithFooterViewHolder wires to action code -1.
            adaItem_fragHomepageWorks_footerMoreBtn = itemView.findViewById(R.id.adaItem_fragHomepageWorks_footerMoreBtn);
        }
    }
}
