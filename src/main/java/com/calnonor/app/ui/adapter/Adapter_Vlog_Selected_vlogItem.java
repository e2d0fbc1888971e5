/*
 * Binds a RecyclerView feed where each row is either a vlog post with an inline multi-clip player
 * or, at every seventh slot while banners last, a banner image. setData replaces both lists and
 * rebinds everything, getItemViewType picks the row kind, and dealWithViewHolder fills the row.
 * For each vlog, getVlogCommentTotals merges the owner's clip and its script clips into one list,
 * and the adapter-wide playPosition indexes into that list for whichever row is playing. Player
 * callbacks, role-avatar taps and the play button change playPosition or the rows' playing and
 * animation flags, then call notifyDataSetChanged so the rebind redraws from those values.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.datamodel.unityscript.ItemScriptEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.ImageUtils;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.videoplayer.controls.ListVideoPlayerControl;
import com.calnonor.app.videoplayer.listener.VideoPlayerListener;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * vlog 动态所有类型公用
 */
public class Adapter_Vlog_Selected_vlogItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Backing list for every row, banner rows included: a banner slot still uses the vlog at that
     * index, which reaches only the banner click callback. The list object is created once in
     * setData and then cleared and refilled, never replaced.
     */
    private List<Entity_Vlog> vlogList;
    /**
     * vlog 视频容器高度，用于设置视频播放器父布局高度
     */
    private int videoHeight = 0;
    /**
     * Index into the merged clip list (owner clip at 0, script clips after it) for the row that is
     * playing. It is a single field shared by all rows, so any row's bind reads the same value. In
     * the bind code it can equal the list size, meaning playback went past the last clip, or be
     * -1, meaning it wrapped off the end. setData does not reset it.
     */
    private int playPosition = 0;
    //帖子的视频item
    private final int SUBJECT_VLOG = 1;
    /**
     * Snapshot of the logged-in user, taken from the application on each setData call. Ownership
     * checks during binding compare vlog.getUserId() against it and are skipped when it is null.
     */
    private Entity_User loginUser;

    //banner
    private final int RANDOM_BANNER = 2;

    /**
     * Banner list that is read by position / 7 for banner rows. Its size also caps how many
     * seventh slots become banners, so an empty list turns every row into a vlog row.
     */
    private List<Entity_Random_Banner> randomBanner;

    public Adapter_Vlog_Selected_vlogItem(Context context) {
        this.mCtx = context;
    }

    /**
     * Stops any playing media before refilling, so a clip from the old data does not keep running
     * under rebound rows. A null argument leaves the matching list empty instead of null, which
     * getItemViewType depends on, since it reads randomBanner.size() without a null check.
     */
    public void setData(List<Entity_Vlog> entity_subjectPosts, List<Entity_Random_Banner> randomBanner) {
        MediaPlayerManager.instance().releaseMediaPlayer();
        this.loginUser = VCApplication.getInstance().getUserEntity();
        if (this.vlogList == null) {
            this.vlogList = new ArrayList<>();
        } else {
            this.vlogList.clear();
        }
        if (this.randomBanner == null) {
            this.randomBanner = new ArrayList<>();
        } else {
            this.randomBanner.clear();
        }
        if (entity_subjectPosts != null) {
            this.vlogList.addAll(entity_subjectPosts);
        }
        if (randomBanner != null) {
            this.randomBanner.addAll(randomBanner);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Receives every user action from vlog rows. While it is null, click handling in btnListener
     * does nothing at all, including the play button's state change.
     */
    private SubjectClickListener listener;

    public void setListener(SubjectClickListener listener) {
        this.listener = listener;
    }

    private SubjectBannerClickListener bannerClickListener;

    public void setBannerListener(SubjectBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        if (viewType == SUBJECT_VLOG) {
            View view_item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vlog_selected_vlog_item, parent, false);
            return new VlogViewHolder(view_item);
        } else {
            View view_item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hom_random_banner_item, parent, false);
            return new ViewHolder1(view_item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (vlogList != null && vlogList.size() > 0) {
            dealWithViewHolder(holder, position, vlogList.get(position), randomBanner);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is just the vlog count. Banners replace rows and never add to the total.
        if (vlogList != null && vlogList.size() > 0) {
            return vlogList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        //每 7 项中的第 7 项展示随机 banner，其余展示 vlog
        if (position>0 && position % 7 == 6&&position<randomBanner.size()*7) {
            return RANDOM_BANNER;
        } else {
            return SUBJECT_VLOG;
        }
    }

    /**
     * Holds the views of one vlog row. Its two nested lists get their layout managers here, once
     * per holder, while their adapters are replaced on every bind.
     */
    public class VlogViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_SubjectPosts_User;
        private final LinearLayout adaItem_SubjectPosts;
        private final AppCompatTextView adaItem_SubjectPosts_vlogParts_count;
        private final AppCompatTextView adaItem_SubjectPosts_textContent;
        private final RelativeLayout adaItem_SubjectPosts_videoContainer;
        private final Layout_CustomRoundRelativeLayout adaItem_SubjectPosts_videoInfoContainer;
        private final AppCompatImageView adaItem_SubjectPosts_playBtn;
        private final RelativeLayout adaItem_SubjectPosts_playerContainer;
        private final BasicVideoView adaItem_SubjectPosts_artPlayer;
        private final AppCompatTextView adaItem_SubjectPosts_vlogParts_owner;
        private final View_CustomRoundHeadView adaItem_SubjectPosts_vlogParts_headIcon;
        private final AppCompatImageView adaItem_SubjectPosts_postsCover;
        private final AppCompatImageView adaItem_SubjectPosts_fun_fabulous;
        private final RelativeLayout adaItem_SubjectPosts_mask;
        private final AppCompatTextView adaItem_SubjectPosts_flipper;
        private final AppCompatTextView adaItem_SubjectPosts_scriptCount;
        private final AppCompatTextView adaItem_SubjectPosts_scriptCount1;
        private final AppCompatTextView adaItem_SubjectPosts_scriptRoleCount;
        private final AppCompatTextView adaItem_SubjectPosts_scriptRoleCount1;
        private final RecyclerView adaItem_SubjectPosts_roleList;
        private final RecyclerView adaItem_SubjectPosts_subjectList;
        private final AppCompatImageView adaItem_SubjectPosts_comment;
        private final AppCompatImageView adaItem_SubjectPosts_share;
        private final AppCompatImageView img_subject_acting;
        private final AppCompatImageView img_animator;
        private final AppCompatImageView img_subject_acting1;
        private final TextView tv_weikaifang;
        private AppCompatTextView adaItem_SubjectPosts_vlogParts;
        private final LinearLayout adaItem_SubjectPosts_additionalInfo;
        private final LinearLayout ll_end;
        private final LinearLayout ll_scriptCount;
        /**
         * Kept as a field because the bind code and the completion callback query its
         * completely-visible range to decide where to scroll the role avatars.
         */
        private final LinearLayoutManager roleList_LLM = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);;
        public VlogViewHolder(View itemView) {
            super(itemView);
            rl_SubjectPosts_User = itemView.findViewById(R.id.rl_SubjectPosts_User);
            adaItem_SubjectPosts = itemView.findViewById(R.id.adaItem_SubjectPosts);
            adaItem_SubjectPosts_vlogParts_count = itemView.findViewById(R.id.adaItem_SubjectPosts_vlogParts_count);
            adaItem_SubjectPosts_textContent = itemView.findViewById(R.id.adaItem_SubjectPosts_textContent);
            adaItem_SubjectPosts_videoContainer = itemView.findViewById(R.id.adaItem_SubjectPosts_videoContainer);
            adaItem_SubjectPosts_videoInfoContainer = itemView.findViewById(R.id.adaItem_SubjectPosts_videoInfoContainer);
            adaItem_SubjectPosts_playBtn = itemView.findViewById(R.id.adaItem_SubjectPosts_playBtn);
            adaItem_SubjectPosts_playerContainer = itemView.findViewById(R.id.adaItem_SubjectPosts_playerContainer);
            adaItem_SubjectPosts_artPlayer = itemView.findViewById(R.id.adaItem_SubjectPosts_artPlayer);
            adaItem_SubjectPosts_vlogParts_owner = itemView.findViewById(R.id.adaItem_SubjectPosts_vlogParts_owner);
            adaItem_SubjectPosts_vlogParts_headIcon = itemView.findViewById(R.id.adaItem_SubjectPosts_vlogParts_headIcon);
            adaItem_SubjectPosts_postsCover = itemView.findViewById(R.id.adaItem_SubjectPosts_postsCover);
            adaItem_SubjectPosts_fun_fabulous = itemView.findViewById(R.id.adaItem_SubjectPosts_fun_fabulous);
            adaItem_SubjectPosts_mask = itemView.findViewById(R.id.adaItem_SubjectPosts_mask);
            adaItem_SubjectPosts_flipper = itemView.findViewById(R.id.adaItem_SubjectPosts_flipper);
            adaItem_SubjectPosts_scriptCount = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptCount);
            adaItem_SubjectPosts_scriptCount1 = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptCount1);
            adaItem_SubjectPosts_scriptRoleCount = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptRoleCount);
            adaItem_SubjectPosts_scriptRoleCount1 = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptRoleCount1);
            adaItem_SubjectPosts_roleList = itemView.findViewById(R.id.adaItem_SubjectPosts_roleList);
            adaItem_SubjectPosts_roleList.setLayoutManager(roleList_LLM);
            adaItem_SubjectPosts_subjectList = itemView.findViewById(R.id.adaItem_SubjectPosts_subjectList);
            //初始化布局管理器 标签
            ChipsLayoutManager mLlm = ChipsLayoutManager.newBuilder(mCtx)
                    .setChildGravity(Gravity.TOP)
                    .setScrollingEnabled(true)
                    .setGravityResolver(new IChildGravityResolver() {
                        @Override
                        public int getItemGravity(int position) {
                            return Gravity.CENTER;
                        }
                    })
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                    .withLastRow(true)
                    .build();
            adaItem_SubjectPosts_subjectList.setLayoutManager(mLlm);
            adaItem_SubjectPosts_comment = itemView.findViewById(R.id.adaItem_SubjectPosts_comment);
            adaItem_SubjectPosts_share = itemView.findViewById(R.id.adaItem_SubjectPosts_share);
            img_subject_acting = itemView.findViewById(R.id.img_subject_acting);
            img_subject_acting1 = itemView.findViewById(R.id.img_subject_acting1);
            img_animator = itemView.findViewById(R.id.img_animator);
            tv_weikaifang = itemView.findViewById(R.id.tv_weikaifang);
            adaItem_SubjectPosts_additionalInfo = itemView.findViewById(R.id.adaItem_SubjectPosts_additionalInfo);
            ll_end = itemView.findViewById(R.id.ll_end);
            ll_scriptCount = itemView.findViewById(R.id.ll_scriptCount);

        }
    }

    /**
     * 随机 banner item
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_banner;
        private final AppCompatImageView img_banner_cover;

        public ViewHolder1(View itemView) {
            super(itemView);
            adaItem_banner = itemView.findViewById(R.id.adaItem_banner);
            img_banner_cover = itemView.findViewById(R.id.img_banner_cover);
        }
    }


    /**
     * 处理 各种动态的展示
     *
     * @param baseHolder
     * @param position
     * @param vlog
     */
    private void dealWithViewHolder(final RecyclerView.ViewHolder baseHolder, final int position, final Entity_Vlog vlog, List<Entity_Random_Banner> randomBanner) {
        if (baseHolder == null || vlog == null) return;
        if (baseHolder instanceof VlogViewHolder) {
            final VlogViewHolder viewHolder = (VlogViewHolder) baseHolder;
            // An exception anywhere below stops the rest of this row's binding and is only
            // printed, so later views keep whatever a previous bind left in them.
            try {
                // Color.parseColor throws on a null or malformed value; the flipper background is
                // then left transparent and the rest of the row is still filled.
                try {
                    viewHolder.adaItem_SubjectPosts_flipper.setBackgroundColor(Color.parseColor(vlog.getColor()));
                } catch (Exception e) {
                    viewHolder.adaItem_SubjectPosts_flipper.setBackgroundColor(Color.TRANSPARENT);
                }
                // Clips the flipper to a rectangle with 12 px rounded corners that follows the
                // view's current size. clipToOutline has to be on for the outline to cut the
                // background.
                viewHolder.adaItem_SubjectPosts_flipper.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12);
                    }
                });
                viewHolder.adaItem_SubjectPosts_flipper.setClipToOutline(true);
                // Sets the flipper's background drawable to alpha 240 of 255, about 94% opaque,
                // after the colour was applied above.
                viewHolder.adaItem_SubjectPosts_flipper.getBackground().setAlpha(240);//0~255透明度值

                // Index 0 is always the vlog owner's clip, built from the vlog itself, and script
                // clips follow in their own order. playPosition, videoTemp and the role list all
                // use these indexes.
                final List<Entity_Script_videoList> videoList_toPlay = getVlogCommentTotals(vlog);
                // Collects participant user ids: the owner first, then one per clip. The owner is
                // always listed twice, because the merged list's own entry 0 also carries the
                // owner's id.
                final List<String> roles = new ArrayList<>();
                roles.add(vlog.getUserId() + "");
                if (videoList_toPlay != null) {
                    for (int i = 0; i < videoList_toPlay.size(); i++) {
                        roles.add(videoList_toPlay.get(i).getUserId() + "");
                    }
                }
                //去重
                for (int i = 0; i < roles.size() - 1; i++) {
                    for (int j = roles.size() - 1; j > i; j--) {
                        if (roles.get(j).equals(roles.get(i))) {
                            roles.remove(j);
                        }
                    }
                }
                //设置演员
                final Adapter_SubjectPosts_PostsItem_RoleList roleList_Adapter = new Adapter_SubjectPosts_PostsItem_RoleList(mCtx);
                roleList_Adapter.setData(videoList_toPlay, vlog.getOnlyMe(), false);
                // The clip used for the like icon, the like click and the user-header click. It is
                // the playPosition entry when that index is in range, and the last clip when
                // playPosition equals the size; with 3 clips and playPosition 3 that is index 2.
                // Otherwise, for example at -1, it is null.
                final Entity_Script_videoList videoTemp;
                if (playPosition >= 0 && playPosition < videoList_toPlay.size()) {
                    videoTemp = videoList_toPlay.get(playPosition);//获取当前播放或预备播放的Entity_Script_videoList
                } else if (playPosition == videoList_toPlay.size()) {
                    videoTemp = videoList_toPlay.get(videoList_toPlay.size() - 1);
                } else {
                    videoTemp = null;
                }

                // The height is computed once and cached across rows: screen width minus 16 dp
                // margins on each side, times 3/4. On a 1080 px screen at density 3 that is (1080
                // - 96) * 3 / 4 = 738 px. Both branches write the height, so recycled holders get
                // it too.
                if (videoHeight <= 0) {
                    videoHeight = (DisplayUtil.getWidthPixels(mCtx) - DisplayUtil.dip2px(mCtx, 16 * 2)) * 3 / 4; // 16:12
                    LinearLayout.LayoutParams videoContainerParams = (LinearLayout.LayoutParams) viewHolder.adaItem_SubjectPosts_videoContainer.getLayoutParams();
                    videoContainerParams.height = videoHeight;
                    viewHolder.adaItem_SubjectPosts_videoContainer.setLayoutParams(videoContainerParams);
                } else {
                    LinearLayout.LayoutParams videoContainerParams = (LinearLayout.LayoutParams) viewHolder.adaItem_SubjectPosts_videoContainer.getLayoutParams();
                    videoContainerParams.height = videoHeight;
                    viewHolder.adaItem_SubjectPosts_videoContainer.setLayoutParams(videoContainerParams);
                }
                // A recycled holder may still be running the avatar animation chain from another
                // vlog. Removing the listener first keeps the clear from advancing the chain into
                // its next phase.
                if (viewHolder.img_animator.getAnimation() != null) {
                    viewHolder.img_animator.getAnimation().setAnimationListener(null);
                    viewHolder.img_animator.clearAnimation();
                    viewHolder.img_subject_acting1.clearAnimation();

                }
                // onlyMe 0 lets anyone collaborate. onlyMe 1 shows the collaborate icon only to
                // the owner, and everyone else sees tv_weikaifang, whose tap shows a toast. Other
                // onlyMe values leave these views as a previous bind left them.
                if (vlog != null) {
                    if (vlog.getOnlyMe() == 0) {
                        viewHolder.tv_weikaifang.setVisibility(View.GONE);
                        viewHolder.img_subject_acting.setVisibility(View.VISIBLE);
                        viewHolder.img_subject_acting1.setVisibility(View.GONE);
                        viewHolder.img_animator.setVisibility(View.GONE);
                    } else if (vlog.getOnlyMe() == 1) {
                        if (loginUser != null && vlog.getUserId() == loginUser.getUserId()) {
                            viewHolder.tv_weikaifang.setVisibility(View.GONE);
                            viewHolder.img_subject_acting.setVisibility(View.VISIBLE);
                            viewHolder.img_subject_acting1.setVisibility(View.GONE);
                            viewHolder.img_animator.setVisibility(View.GONE);
                        } else {
                            viewHolder.tv_weikaifang.setVisibility(View.VISIBLE);
                            viewHolder.img_subject_acting.setVisibility(View.GONE);
                            viewHolder.img_subject_acting1.setVisibility(View.GONE);
                            viewHolder.img_animator.setVisibility(View.GONE);
                        }
                    }
                }

                //初始化视频播放控制
                viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.GONE);
                // A new control panel and callback are built per bind, so each callback acts on
                // the row it was created for. The panel is attached to the player only when the
                // vlog's status is 200.
                final ListVideoPlayerControl listVideoPlayerControl = new ListVideoPlayerControl(mCtx);
                final VideoPlayerListener videoPlayCallBack;

                //视频播放回调
                videoPlayCallBack = new VideoPlayerListener() {
                    @Override
                    public void onSetup() {
                        LogManager.i("装填数据");
                    }

                    @Override
                    public void onExit() {
                        LogManager.i("退出播放");

                    }

                    @Override
                    public void onPlay() {
                        LogManager.i("开始播放");

                    }

                    @Override
                    public void onPause() {
                        LogManager.i("暂停播放");

                    }

                    @Override
                    public void onReplay() {
                        LogManager.i("重播");
                        // Replay goes back to the owner clip, index 0, and plays the vlog's main
                        // file with its _L variant. The player tag is the bare question id, while
                        // script clips use "questionId|commentId".
                        playPosition=0;
                        List<String> vlogUrl = new ArrayList<>();
                        vlogUrl.add(vlog.getQuestionFileUrl());//默认增加vlog视频
                        vlogUrl.add(vlog.getQuestionFileUrl_L());
                        viewHolder.adaItem_SubjectPosts_artPlayer.customSetUp(vlogUrl, "vlog", vlog.getQuestionId() + "");
                        viewHolder.adaItem_SubjectPosts_artPlayer.start();
                        viewHolder.adaItem_SubjectPosts_vlogParts_count.setText((playPosition + 1) + "/" + (videoList_toPlay != null ? videoList_toPlay.size() : 0));
                        viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCompleted() {
                        LogManager.i(this.getClass().getSimpleName() + " artPlayer onCompleted() | 播放结束");
                        //自动播放下一个媒体文件
                        if ((playPosition >= 0) && (videoList_toPlay != null && videoList_toPlay.size() > 0)) {
                            if (playPosition < videoList_toPlay.size()) {
                                playPosition += 1;
                            } else {
                                playPosition = -1;
                            }
                            //现在播放....下一个位置的视频
                            Entity_Script_videoList next = null;
                            if (playPosition >= 0 && playPosition < videoList_toPlay.size()) {
                                next = videoList_toPlay.get(playPosition);
                            }
                            if (next != null) {
                                //设置角色列表的焦点位置
                                roleList_Adapter.setOnFocusPosition(playPosition);
                                viewHolder.adaItem_SubjectPosts_vlogParts_owner.setText(next.getNickName().trim().replace("\n", "") + " 饰");
                                Glide.with(mCtx).load(next.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_SubjectPosts_vlogParts_headIcon);

                                if (StringUtil.isLegalLink(next.getVideoUrl())) {
                                    //隐藏中心按钮
                                    listVideoPlayerControl.hideCenterMainButton();
                                    // A clip whose comment status is not 200 is not loaded. The
                                    // mask is shown over the player instead, and playPosition has
                                    // still advanced past it.
                                    if (next.getCommentStatus() == 200) {
                                        List<String> vlogUrl = new ArrayList<>();
                                        vlogUrl.add(next.getVideoUrl());//默认增加vlog视频
                                        vlogUrl.add(next.getVideoUrl_L());
                                        viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.GONE);
                                        viewHolder.adaItem_SubjectPosts_artPlayer.customSetUp(vlogUrl, "vlog", vlog.getQuestionId() + "|" + next.getQuestionCommentId());
                                        viewHolder.adaItem_SubjectPosts_artPlayer.start();
                                    } else {
                                        viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.VISIBLE);
                                    }

                                    if (videoList_toPlay != null && playPosition >= videoList_toPlay.size()) {
                                        playPosition = videoList_toPlay.size();
                                    }
                                    viewHolder.adaItem_SubjectPosts_vlogParts_count.setText((playPosition) + "/" + (videoList_toPlay != null ? videoList_toPlay.size() : 0));
                                } else {
                                    //显示播放按钮
                                    listVideoPlayerControl.showCenterMainButton();
                                }
                            }
                        }

                        // Only the row that owns this callback is flagged for the avatar
                        // animation. The full rebind that follows lets every row re-read that flag
                        // and the shared playPosition.
                        for (int i = 0; i < vlogList.size(); i++) {
                            Entity_Vlog subjectPosts_bean = vlogList.get(i);
                            subjectPosts_bean.setVisibleAnim(position == i);
                            vlogList.set(i, subjectPosts_bean);
                        }
                        notifyDataSetChanged();
                        //判断当前演员列表有无滚动到最后一项
                        int firstCompletelyVisiblePosition = viewHolder.roleList_LLM.findFirstCompletelyVisibleItemPosition();
                        int lastCompletelyVisiblePosition = viewHolder.roleList_LLM.findLastCompletelyVisibleItemPosition();
                        if (((playPosition < firstCompletelyVisiblePosition) || (playPosition > lastCompletelyVisiblePosition)) && ((playPosition >= 0) && (playPosition < videoList_toPlay.size()))) {
                            //当前播放项不在可见范围内
                            viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(playPosition);
                            return;
                        }
                        if (playPosition == lastCompletelyVisiblePosition - 1) {
                            viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(firstCompletelyVisiblePosition + 1);
                        }

                    }

                    @Override
                    public void onMore() {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                };
                //人物列表滑动动画
                if (playPosition > 0 && vlog.isVisibleAnim() && vlog.getOnlyMe() == 0) {
                    LogManager.e("开始执行动画");
                    viewHolder.img_animator.setVisibility(View.VISIBLE);
                    viewHolder.img_subject_acting.setVisibility(View.GONE);
                    viewHolder.img_subject_acting1.setVisibility(View.VISIBLE);
                    admissionFormTop(viewHolder.img_animator, viewHolder.img_subject_acting1, vlog);
                }
                //设置是否展示蒙层
                if (vlog.getQuestionStatus() != 200) {
                    viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.VISIBLE);

                } else {
                    viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.GONE);
                    //设置视频播放回调
                    listVideoPlayerControl.setListener(videoPlayCallBack);
                    viewHolder.adaItem_SubjectPosts_artPlayer.setControlPanel(listVideoPlayerControl);
                    // The video area is hidden only when neither a cover link nor a main file link
                    // passes StringUtil.isLegalLink. A row with just one of them still shows the
                    // area.
                    if (!StringUtil.isLegalLink(vlog.getCover()) && !StringUtil.isLegalLink(vlog.getQuestionFileUrl())) {
                        //无封面和视频时隐藏视频容器
                        viewHolder.adaItem_SubjectPosts_videoContainer.setVisibility(View.GONE);
                    } else {
                        viewHolder.adaItem_SubjectPosts_videoContainer.setVisibility(View.VISIBLE);
                    }
                    //设置点赞图案
                    if (videoTemp != null && videoTemp.getLiked() > 0) {
                        viewHolder.adaItem_SubjectPosts_fun_fabulous.setImageResource(R.drawable.vlog_like_round_btn_checked);
                    } else {
                        viewHolder.adaItem_SubjectPosts_fun_fabulous.setImageResource(R.drawable.vlog_like_round_btn_def);
                    }

                    // Playing mode: shows the player, text and extra info, and starts the clip at
                    // playPosition. The other branch shows the static cover with the flipper text.
                    // isOnPlaying is set for one row at a time by the play button and role taps.
                    if (vlog.isOnPlaying()) {
                        //设置附属信息
                        viewHolder.adaItem_SubjectPosts_additionalInfo.setVisibility(View.VISIBLE);
                        viewHolder.ll_end.setVisibility(View.VISIBLE);
                        //设置 vlog 文本内容
                        if (StringUtil.isNotBlank(vlog.getContent())) {
                            viewHolder.adaItem_SubjectPosts_textContent.setVisibility(View.VISIBLE);
                            viewHolder.adaItem_SubjectPosts_textContent.setText(vlog.getContent());
                        }
                        viewHolder.ll_scriptCount.setVisibility(View.GONE);
                        viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.GONE);
                        //角色列表主动滚动到当前播放位置
                        int firstCompletelyVisiblePosition = viewHolder.roleList_LLM.findFirstCompletelyVisibleItemPosition();
                        int lastCompletelyVisiblePosition = viewHolder.roleList_LLM.findLastCompletelyVisibleItemPosition();

                        // Leaves the avatars near their current window when the playing clip is
                        // already fully visible or playPosition is out of range. It scrolls to the
                        // first visible item, or one past it when the clip is the second-to-last
                        // visible. Only an in-range clip outside the visible window is scrolled to
                        // directly.
                        if (((playPosition >= firstCompletelyVisiblePosition) && (playPosition <= lastCompletelyVisiblePosition)) || ((playPosition < 0) || (playPosition >= videoList_toPlay.size()))) {
                            if (playPosition == lastCompletelyVisiblePosition - 1) {
                                LogManager.e("viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition \n" + "playPosition = " + playPosition);
                                viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(firstCompletelyVisiblePosition + 1);
                            } else {
                                viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(firstCompletelyVisiblePosition);
                            }
                        } else {
                            LogManager.e("viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition \n" + "playPosition = " + playPosition);
                            viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(playPosition);
                        }
                        viewHolder.adaItem_SubjectPosts_videoInfoContainer.setVisibility(View.GONE);

                        //展示播放器
                        viewHolder.adaItem_SubjectPosts_playerContainer.setVisibility(View.VISIBLE);
                        viewHolder.adaItem_SubjectPosts_fun_fabulous.setVisibility(View.VISIBLE);
                        //vlog分片 播放信息 初始化
                        if (videoTemp != null) {
                            //设置角色列表的焦点位置
                            roleList_Adapter.setOnFocusPosition(playPosition);

                            viewHolder.adaItem_SubjectPosts_vlogParts_owner.setText(videoTemp.getNickName().trim().replace("\n", "") + " 饰");
                            Glide.with(mCtx).load(videoTemp.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_SubjectPosts_vlogParts_headIcon);
                            // Shows the 1-based clip number, capped at the total. With 3 clips,
                            // playPosition 1 gives "2/3" and playPosition 3 gives "3/3".
                            viewHolder.adaItem_SubjectPosts_vlogParts_count.setText(((playPosition + 1) > videoList_toPlay.size() ? playPosition : (playPosition + 1)) + "/" + (videoList_toPlay != null ? videoList_toPlay.size() : 0));
                        }
                        //设置vlog 播放flipper 信息
                        viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.GONE);
                        //通过 playPosition,取播放的媒体集合获取需初始化的 Entity_Script_videoList 对象
                        if (playPosition >= 0 && (playPosition < videoList_toPlay.size())) {
                            Entity_Script_videoList playingVideo = videoList_toPlay.get(playPosition);
                            if (playingVideo.getCommentStatus() == 200) {
                                viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.GONE);
                                List<String> vlogUrl = new ArrayList<>();
                                vlogUrl.add(playingVideo.getVideoUrl());//默认增加vlog视频
                                vlogUrl.add(playingVideo.getVideoUrl_L());
                                viewHolder.adaItem_SubjectPosts_artPlayer.customSetUp(vlogUrl, "vlog", vlog.getQuestionId() + "|" + playingVideo.getQuestionCommentId());
                                viewHolder.adaItem_SubjectPosts_artPlayer.start();
                            } else {
                                viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        viewHolder.adaItem_SubjectPosts_videoInfoContainer.setVisibility(View.VISIBLE);
                        //隐藏播放器
                        viewHolder.adaItem_SubjectPosts_playerContainer.setVisibility(View.GONE);
                        //设置封面
                        viewHolder.adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                        viewHolder.adaItem_SubjectPosts_fun_fabulous.setVisibility(View.GONE);
                        if (StringUtil.isLegalLink(vlog.getCover())) {
                            Glide.with(mCtx).load(vlog.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_SubjectPosts_postsCover);
                        } else if (StringUtil.isLegalLink(vlog.getQuestionFileUrl())) {
                            ImageUtils.asyncLoadingImage(viewHolder.adaItem_SubjectPosts_postsCover, vlog.getQuestionFileUrl());
                        } else {
                            viewHolder.adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                        }
                        //设置vlog 浮动信息
                        viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.VISIBLE);
                        viewHolder.adaItem_SubjectPosts_additionalInfo.setVisibility(View.GONE);
                        viewHolder.ll_end.setVisibility(View.GONE);
                        if ((vlog != null) && !TextUtils.isEmpty(vlog.getOperDetail())) {
                            viewHolder.adaItem_SubjectPosts_flipper.setText(vlog.getOperDetail());
                        }
                        //设置文本内容
                        viewHolder.adaItem_SubjectPosts_textContent.setVisibility(View.GONE);
                        viewHolder.ll_scriptCount.setVisibility(View.VISIBLE);
                    }
                }

                //设置vlog 分集数 角色数
                int scriptCount = (videoList_toPlay != null ? videoList_toPlay.size() : 0);
                if (videoList_toPlay != null) {
                    viewHolder.adaItem_SubjectPosts_scriptCount.setText("共" + scriptCount + "段合拍");
                    viewHolder.adaItem_SubjectPosts_scriptCount1.setText("共" + scriptCount + "段合拍");

                }
                viewHolder.adaItem_SubjectPosts_scriptRoleCount.setText(roles.size() + "人参与合拍");
                viewHolder.adaItem_SubjectPosts_scriptRoleCount1.setText(roles.size() + "人参与合拍");

                viewHolder.adaItem_SubjectPosts_roleList.setAdapter(roleList_Adapter);
                // A non-negative actionId means an avatar at index v was tapped. That tap is taken
                // only if the clip has a valid video link: playPosition becomes v, only this row
                // is marked as playing, and the rebind starts that clip. A negative actionId is
                // handed to onActing as a collaborate request.
                roleList_Adapter.setSelectedListener((v, actionId, item) -> {
                    if (actionId >= 0) {
                        //点击了头像,通知播放器播放对应位置的视频
                        Entity_Script_videoList videoItem = (Entity_Script_videoList) item;
                        LogManager.e("Vlog列表中点击了第" + v + "项：\n" + JSON.toJSONString(videoItem));
                        if (videoItem != null && StringUtil.isLegalLink(videoItem.getVideoUrl())) {
                            playPosition = v;
                            for (int i = 0; i < vlogList.size(); i++) {
                                Entity_Vlog subjectPosts_bean = vlogList.get(i);
                                subjectPosts_bean.setOnPlaying(position == i);
                                vlogList.set(i, subjectPosts_bean);
                            }
                            notifyDataSetChanged();
                            viewHolder.adaItem_SubjectPosts_vlogParts_owner.setText(videoItem.getNickName().trim().replace("\n", "") + " 饰");
                            Glide.with(mCtx).load(videoItem.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_SubjectPosts_vlogParts_headIcon);
                            viewHolder.adaItem_SubjectPosts_vlogParts_count.setText((v + 1) + "/" + (videoList_toPlay != null ? videoList_toPlay.size() : 0));
                        }
                    } else {
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onActing(vlog);
                        }
                    }
                    return false;
                });

                //vlog 话题标签
                List<Entity_Subject> mSubject = vlog.getSubjects();
                if (mSubject != null && mSubject.size() > 0) {
                    Adapter_Subject_LabelItem mSubjectAdapter = new Adapter_Subject_LabelItem(mCtx);
                    viewHolder.adaItem_SubjectPosts_subjectList.setAdapter(mSubjectAdapter);
                    mSubjectAdapter.setData(mSubject, false);
                    mSubjectAdapter.setSelectedListener((applyPosition, actionId, data) -> {
                        if (listener != null) {
                            //点击了话题标签
                            listener.onChooseSubject(vlog, (Entity_Subject) data);
                        }
                        return false;
                    });
                } else {
                    viewHolder.adaItem_SubjectPosts_subjectList.setAdapter(null);
                }
                //切换动态清除动画
                if (!vlog.isVisibleAnim()) {
                    if (viewHolder.img_animator.getAnimation() != null) {
                        viewHolder.img_animator.clearAnimation();
                        viewHolder.img_subject_acting1.clearAnimation();
                    }

                    if(vlog!=null){
                        if (vlog.getOnlyMe() == 0) {
                            viewHolder.tv_weikaifang.setVisibility(View.GONE);
                            viewHolder.img_subject_acting.setVisibility(View.VISIBLE);
                        } else if (vlog.getOnlyMe() == 1) {
                            if (loginUser != null && vlog.getUserId() != loginUser.getUserId()) {
                                viewHolder.tv_weikaifang.setVisibility(View.VISIBLE);
                                viewHolder.img_animator.setVisibility(View.GONE);
                                viewHolder.img_subject_acting.setVisibility(View.GONE);
                                viewHolder.img_subject_acting1.setVisibility(View.GONE);
                            } else {
                                viewHolder.tv_weikaifang.setVisibility(View.GONE);
                                viewHolder.img_subject_acting.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // The owner's row changes only the animated icon's image. Other users' rows also
                // set both collaborate icons. With no logged-in user, none of these images are
                // changed.
                Entity_User mUser = loginUser;
                if (mUser != null) {
                    if (mUser.getUserId() == vlog.getUserId()) {
                        viewHolder.img_animator.setImageResource(R.drawable.posts_jielong_icon);
                    } else {
                        viewHolder.img_subject_acting.setImageResource(R.drawable.tiezi_hepai);
                        viewHolder.img_subject_acting1.setImageResource(R.drawable.tiezi_hepai);
                        viewHolder.img_animator.setImageResource(R.drawable.posts_jielong_to_icon);
                    }
                }

                //点击事件
                View.OnClickListener btnListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            if (v == viewHolder.adaItem_SubjectPosts_comment) {
                                //评论
                                listener.onReply(vlog);
                            } else if (v == viewHolder.adaItem_SubjectPosts_playBtn) {
                                //播放视频
                                LogManager.i(this.getClass().getSimpleName() + " playBtn onClick()\nartPlayer onStart()\nQuestionFileUrl() = " + vlog.getQuestionFileUrl() + "\nVideoUrlList() = " + JSON.toJSONString(vlog.getVideoUrlList()));
                                // Playing restarts from the owner clip unless this row was already
                                // playing. Flipping visibleAnim either arms or stops the avatar
                                // animation, and marking only this row as playing makes the rebind
                                // start playback there.
                                if (StringUtil.isLegalLink(vlog.getQuestionFileUrl())) {
                                    if (!vlog.isOnPlaying()) {
                                        playPosition = 0;
                                    }
                                    vlog.setVisibleAnim(!vlog.isVisibleAnim());
                                    if (viewHolder.img_animator.getAnimation() != null) {
                                        viewHolder.img_animator.clearAnimation();
                                        viewHolder.img_subject_acting1.clearAnimation();
                                    }
                                    for (int i = 0; i < vlogList.size(); i++) {
                                        Entity_Vlog subjectPosts_bean = vlogList.get(i);
                                        subjectPosts_bean.setOnPlaying(position == i);
                                        vlogList.set(i, subjectPosts_bean);
                                    }
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtil.toastShortMessage("视频链接异常无法正常播放，如有问题请联系客服人员...");
                                    LogManager.e("话题帖 : " + vlog.getContent() + "\n" +
                                            "话题帖ID : " + vlog.getQuestionId() + "\n" +
                                            "视频链接异常 : " + vlog.getQuestionFileUrl());
                                }

                            } else if (v == viewHolder.img_subject_acting || v == viewHolder.img_subject_acting1) {
                                if (vlog.getOnlyMe() == 0) {
                                    //合拍
                                    listener.onActing(vlog);
                                }
                            } else if (v == viewHolder.adaItem_SubjectPosts_fun_fabulous) {
                                //点击了点赞按钮,查看当前点到的点赞
                                if (videoTemp != null) {
                                    if (videoTemp.getLiked() == 0) {
                                        viewHolder.adaItem_SubjectPosts_fun_fabulous.setImageResource(R.drawable.vlog_like_round_btn_checked);
                                        listener.onFabulous(playPosition <= 0 ? 0 : 1, videoTemp != null ? videoTemp.getQuestionCommentId() : 0L, position);
                                        //判断当前是否有数据
                                        if (vlogList != null && vlogList.size() > 0) {
                                            for (int i = 0; i < vlogList.size(); i++) {
                                                if (position == i) {  //确定点击的点赞所在的下标
                                                    Entity_Vlog itemPostsItem_bean = vlogList.get(i);
                                                    List<Entity_Script_videoList> vlogCommentTotals = itemPostsItem_bean.getScriptVideoList();
                                                    // Maps the merged index back to the model. Index 0
                                                    // is the vlog itself, and index n is script clip n -
                                                    // 1, because the owner clip was prepended. With 3
                                                    // clips, playPosition 3 maps to merged index 2,
                                                    // which is script clip 1.
                                                    int likedIndex = playPosition == videoList_toPlay.size() ? playPosition - 1 : playPosition;
                                                    //判断此赞为掌门人还是剧集
                                                    if (likedIndex == 0) {
                                                        //控制掌门人点亮的赞
                                                        itemPostsItem_bean.setLiked(1);
                                                    } else {
                                                        //循环下标一部分
                                                        if (vlogCommentTotals != null && vlogCommentTotals.size() > 0) {
                                                            for (int j = 0; j < vlogCommentTotals.size(); j++) {
                                                                if (j == likedIndex - 1) {
                                                                    //控制剧集点亮的赞
                                                                    Entity_Script_videoList vlogCommentTotals_bean = vlogCommentTotals.get(j);
                                                                    vlogCommentTotals_bean.setLiked(1);
                                                                    vlogCommentTotals.set(j, vlogCommentTotals_bean);
                                                                }
                                                            }
                                                        }
                                                        itemPostsItem_bean.setScriptVideoList(vlogCommentTotals);
                                                    }
                                                    vlogList.set(i, itemPostsItem_bean);//更新操作状态
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (v == viewHolder.rl_SubjectPosts_User) {
                                if (videoTemp != null) {
                                    listener.onItemplayHidelistener(videoTemp.getUserId());
                                }
                            } else if (v == viewHolder.adaItem_SubjectPosts_share) {
                                //分享
                                listener.onShare(vlog);
                            } else if (v == viewHolder.tv_weikaifang) {
                                ToastUtil.toastShortMessage("本vlog禁止合拍");
                            } else {
                                //选择
                                listener.onChoose(vlog);
                            }
                        }
                    }
                };

                // Listeners are reassigned on every bind so that a recycled holder's views always
                // act on this row's vlog and position.
                viewHolder.adaItem_SubjectPosts_playBtn.setOnClickListener(btnListener);
                viewHolder.adaItem_SubjectPosts_fun_fabulous.setOnClickListener(btnListener);
                viewHolder.adaItem_SubjectPosts.setOnClickListener(btnListener);
                viewHolder.adaItem_SubjectPosts_comment.setOnClickListener(btnListener);
                viewHolder.img_subject_acting.setOnClickListener(btnListener);
                viewHolder.img_subject_acting1.setOnClickListener(btnListener);
                viewHolder.adaItem_SubjectPosts_share.setOnClickListener(btnListener);
                viewHolder.rl_SubjectPosts_User.setOnClickListener(btnListener);
                viewHolder.tv_weikaifang.setOnClickListener(btnListener);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (baseHolder instanceof ViewHolder1) {
            final ViewHolder1 viewHolder = (ViewHolder1) baseHolder;
            try {
                if (randomBanner != null && randomBanner.size() > 0) {
                    LogManager.i("当前position== " + position);
                    LogManager.i("当前position%6== " + position % 7);


                    // The same seventh-slot test as getItemViewType, so the banner index stays in
                    // range. A banner image that fails StringUtil.isLegalLink hides the whole
                    // banner container.
                    if (position % 7 == 6) {
                        LogManager.i("当前position/6== " + position / 7);
                        LogManager.i("随机banner" + this.randomBanner.get(position / 7).getBannerImg());
                        if (randomBanner != null && StringUtil.isLegalLink(randomBanner.get(position / 7).getBannerImg())) {
                            viewHolder.adaItem_banner.setVisibility(View.VISIBLE);
                            Glide.with(mCtx).load(this.randomBanner.get(position / 7).getBannerImg()).placeholder(R.drawable.huati_bg_st).error(R.drawable.huati_bg_st).into(viewHolder.img_banner_cover);
                        } else {
                            viewHolder.adaItem_banner.setVisibility(View.GONE);
                        }
                        viewHolder.adaItem_banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bannerClickListener != null) {
                                    // The vlog passed here is the list entry this banner slot took
                                    // over, not one displayed on screen.
                                    bannerClickListener.onBannerClick(vlog, randomBanner.get((position / 7)));
                                }
                            }
                        });
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取 vlog掌门人和剧集构成的列表
     *
     * @param posts
     * @return
     */
    private List<Entity_Script_videoList> getVlogCommentTotals(Entity_Vlog posts) {
        List<Entity_Script_videoList> itemEntities = null;
        try {
            itemEntities = new ArrayList<>();
            //掌门人数据
            Entity_Script_videoList master = new Entity_Script_videoList();
            if (posts != null) {
                //初始化掌门人数据
                master.setUserId(posts.getUserId());
                if (posts.getQuestionStatus() == 200) {
                    master.setVideoUrl(posts.getQuestionFileUrl());
                }

                master.setQuestionCommentId(posts.getQuestionId());
                master.setCover(posts.getCover());
                master.setNickName(posts.getNickName());
                master.setHeadImg(posts.getHeadImg());
                master.setRoleName(posts.getRoleName());
                master.setRoleImg(posts.getRoleImg());
                master.setDetail(posts.getDetail());
                master.setLiked(posts.getLiked());
                master.setScriptContent(posts.getScriptContent());

                itemEntities.add(master);
                //掌门人数据+全部剧集数据
                if (posts.getScriptVideoList() != null) {
                    itemEntities.addAll(posts.getScriptVideoList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemEntities;
    }

    /**
     * Builds one inflated chat-bubble view per script line, for the owner and then for each script
     * clip in order. It returns null when the main video link fails StringUtil.isLegalLink, an
     * empty list when clips or the owner's detail are missing, and a partial list if parsing
     * throws partway.
     */
    private List<View> getScriptBulletViews(Entity_Vlog posts) {
        List<View> bulletList = null;
        try {
            boolean checkFlag = StringUtil.isLegalLink(posts.getQuestionFileUrl());
            if (checkFlag) {
                //弹幕样式
                bulletList = new ArrayList<>();
                //掌门人与各剧集的角色台词
                List<ItemScriptEntity> tempRoles = new ArrayList<>();
                if (posts.getScriptVideoList() != null && posts.getDetail() != null) {
                    JSON.parseArray(posts.getDetail(), GroupScriptItemEntity.class);
                    //掌门人数据
                    ItemScriptEntity master = new ItemScriptEntity();
                    master.setRoleImg(posts.getRoleImg());
                    master.setDetail(posts.getDetail());
                    tempRoles.add(0, master);
                    if (posts.getScriptVideoList() != null) {
                        for (int j = 0; j < posts.getScriptVideoList().size(); j++) {
                            ItemScriptEntity bean = new ItemScriptEntity();
                            bean.setRoleImg(posts.getScriptVideoList().get(j).getRoleImg());
                            bean.setDetail(posts.getScriptVideoList().get(j).getDetail());
                            tempRoles.add(bean);
                        }
                    }
                    for (int j = 0; j < tempRoles.size(); j++) {
                        // Each role's detail is parsed as a JSON array of script groups, and every
                        // group becomes one bubble that carries that role's image.
                        final List<GroupScriptItemEntity> tempSubEntities = JSON.parseArray(tempRoles.get(j).getDetail(), GroupScriptItemEntity.class);
                        LogManager.e("questionId:" + posts.getQuestionId() + "tempEntities\n" + JSON.toJSONString(tempSubEntities));
                        for (int k = 0; k < tempSubEntities.size(); k++) {
                            View bulletView = View.inflate(mCtx, R.layout.post_bullet_chat_detail, null);
                            ImageView portrait = bulletView.findViewById(R.id.post_bulletChat_headIcon);
                            TextView content = bulletView.findViewById(R.id.post_bulletChat_content);
                            content.setAlpha(0.7f);
                            // The portrait is centre-cropped and given 4 px rounded corners before
                            // display.
                            Glide.with(mCtx).load(tempRoles.get(j).getRoleImg()).apply(
                                    new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4))
                            ).into(portrait);
                            // The text comes from the group's lines when non-empty, else its
                            // action in brackets, else its aside in brackets.
                            if (!tempSubEntities.get(k).getLines().equals("") && !TextUtils.isEmpty(tempSubEntities.get(k).getLines())) {
                                content.setText(tempSubEntities.get(k).getLines());
                            } else {
                                if (!tempSubEntities.get(k).getAction().equals("") && !TextUtils.isEmpty(tempSubEntities.get(k).getAction())) {
                                    content.setText("[" + tempSubEntities.get(k).getAction() + "]");
                                } else {
                                    content.setText("[" + tempSubEntities.get(k).getAside() + "]");
                                }
                            }
                            bulletList.add(bulletView);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
        return bulletList;
    }

    /**
     * Icon cycle: up by 40% of its own height while growing 1.0 to 1.3, then down to +40% while
     * shrinking to 0.8, then back to rest at 1.0. Each phase takes 400 ms, and a 1000 ms pause
     * follows, so one round is 2.2 s. Movement is on Y only. For a 60 px icon that is 24 px up,
     * then 48 px down. The three methods chain into each other, and this one re-checks onlyMe each
     * round; the chain also stops when a rebind clears the icon's animation before the pause ends.
     */
    private void admissionFormTop(final AppCompatImageView img_animator, final AppCompatImageView img_subject_acting1, Entity_Vlog vlog) {
        if (vlog != null) {
            if (vlog.getOnlyMe() == 0) {
                AnimationSet animationSet = new AnimationSet(true);
                TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, -0.4f);
                animation.setDuration(400);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(animation);
                AnimationSet scale = new AnimationSet(true);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f,
                        1.3f,
                        1.0f,
                        1.3f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, // 缩放中心点的 x 坐标
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scale.setDuration(400);
                scale.setFillAfter(true);
                scale.addAnimation(scaleAnimation);
                img_subject_acting1.startAnimation(scale);

                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        admissionFormRight(img_animator, img_subject_acting1, vlog);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                img_animator.startAnimation(animationSet);
            }
        }
    }

    /**
     * Second phase, moving from 40% above rest to 40% below while the other icon shrinks from 1.3
     * to 0.8. The next phase is driven only by the translation set's listener. Both sets last 400
     * ms, so they end together, and fillAfter keeps each end pose as the next phase's start.
     */
    private void admissionFormRight(final AppCompatImageView img_animator, final AppCompatImageView img_subject_acting1, Entity_Vlog vlog) {

        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -0.4f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.4f);
        animation.setDuration(400);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(animation);

        AnimationSet scale = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f,
                0.8f,
                1.3f,
                0.8f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, // 缩放中心点的 x 坐标
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(400);
        scale.setFillAfter(true);
        scale.addAnimation(scaleAnimation);
        img_subject_acting1.startAnimation(scale);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                admissionForminitiali(img_animator, img_subject_acting1, vlog);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        img_animator.startAnimation(animationSet);
    }

    /**
     * Third phase, back to rest position and full size. Its end schedules a new round after a
     * pause, so the loop keeps running until the icon's animation is cleared or replaced.
     */
    private void admissionForminitiali(final AppCompatImageView img_animator, final AppCompatImageView img_subject_acting1, Entity_Vlog vlog) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0.4f,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(400);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(animation);

        AnimationSet scale = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f,
                1.0f,
                0.8f,
                1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, // 缩放中心点的 x 坐标
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(400);
        scale.setFillAfter(true);
        scale.addAnimation(scaleAnimation);
        img_subject_acting1.startAnimation(scale);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The Handler binds to the calling thread's looper, the UI thread for animation
                // callbacks. The posted restart runs only while the icon still holds this phase,
                // so a rebind that cleared or replaced it ends this chain.
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (img_animator.getAnimation() == animationSet) {
                            admissionFormTop(img_animator, img_subject_acting1, vlog);
                        }
                    }
                },1000);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        img_animator.startAnimation(animationSet);
    }

    public void changeLikeTypeByPosition(final int position) {

    }

    /**
     * Row actions raised by this adapter. onFabulous gets 0 for the owner clip or 1 for a script
     * clip, the clip's comment id, and the row position. onItemplayHidelistener gets the selected
     * clip's user id. The other methods take the row's vlog.
     */
    public interface SubjectClickListener {
        void onFabulous(int position, long commentId,int fragPosition);

        void onDelete(Entity_Vlog vlog);

        void onReport(Entity_Vlog vlog);

        void onShare(Entity_Vlog vlog);

        void onReply(Entity_Vlog vlog);

        void onActing(Entity_Vlog vlog);

        void onChoose(Entity_Vlog vlog);

        void onChooseSubject(Entity_Vlog vlog, Entity_Subject entity);

        void onFollow(Entity_Vlog vlog, int position);

        void onItemHidelistener(long posts);

        void onItemplayHidelistener(long posts);
    }
    /**
     * Raised when a banner row is tapped. It passes the vlog list entry at that position and the
     * banner drawn there.
     */
    public interface SubjectBannerClickListener {
        void onBannerClick(Entity_Vlog vlog,Entity_Random_Banner bean);
    }
}
