/*
 * Renders a vertical list of vlog posts, each row holding a video player that plays the post's own
 * clip and then each script video in turn, plus a role list, topic chips, a flipper of script
 * lines and action buttons whose clicks go to a SubjectClickListener. setData stops the shared
 * media player and replaces the list; each bind then goes through dealWithViewHolder, which builds
 * the row's play sequence with getVlogCommentTotals (the post first, then its script videos). One
 * adapter-wide index, playPosition, points into that sequence. The onPlaying and visibleAnim flags
 * on the Entity_Vlog objects pick which row shows the player and which row runs the looping badge
 * animation. Clicks and player callbacks set those flags across all posts and call
 * notifyDataSetChanged, so the next bind applies them. The badge animation chains
 * admissionFormTop, admissionFormRight and admissionForminitiali, then waits one second and starts
 * again.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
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
import com.calnonor.app.ui.view.levelstyle.CVLevelStyleView;
import com.calnonor.app.ui.view.levelstyle.HeadLevelStyleView;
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
 * 帖子item附属帖子列表
 */
public class Adapter_SubjectPosts_PostsItem extends RecyclerView.Adapter<Adapter_SubjectPosts_PostsItem.ViewHolder> {
    /**
     * Used for inflating rows and bullet views, Glide loads, dp-to-px conversion and creating the
     * child adapters and player controls.
     */
    private final Context mCtx;
    /**
     * Stays null until the first setData, and getItemCount reports 0 until then; its entity
     * objects are changed in place when the liked, onPlaying and visibleAnim flags are toggled.
     */
    private List<Entity_Vlog> subjectPosts;
    /**
     * Height in pixels of every row's video container; it is 0 until the first bind computes it,
     * then cached and reused for all later binds.
     */
    private int videoHeight = 0;

    /**
     * May be null; every click path checks it first, so with no listener set, no button does
     * anything, including the play button.
     */
    private SubjectClickListener listener;

    /**
     * One index shared by all rows into the play sequence from getVlogCommentTotals: 0 is the
     * post's own clip and 1 and up are script videos. It can reach the sequence size or -1 once
     * the sequence has run out. Whichever row is bound while onPlaying reads this same value.
     */
    private int playPosition = 0;


    /**
     * 接口定义
     */
    public interface SubjectClickListener {

        /**
         * 选择话题
         *
         * @param subject     话题实体类
         * @param posts       话题帖实体类
         */
        void onChooseSubject(Entity_Vlog posts, Entity_Subject subject);

        /**
         * 选择
         *
         * @param posts     帖子实体
         */
        void onChoose(Entity_Vlog posts);

        /**
         * 演出
         *
         * @param posts     帖子实体
         */
        void onActing(Entity_Vlog posts);

        /**
         * 举报
         *
         * @param posts    帖子实体
         */
        void onReport(Entity_Vlog posts);


        /**
         * 关注
         *
         * @param posts    帖子实体
         * @param position 帖子下标
         */
        void onFollow(Entity_Vlog posts, int position);

        /**
         * 点赞
         *
         * @param posts    帖子实体
         * @param position 帖子下标
         */
        void onFabulous(Entity_Vlog posts, int position);

        /**
         * 点击评论按钮
         */
        void onReply(Entity_Vlog posts);

        /**
         * 分享
         *
         * @param posts    帖子
         */
        void onShare(Entity_Vlog posts);

        /**
         * 删除
         *
         * @param posts 帖子实体
         */
        void onDelete(Entity_Vlog posts);

        /**
         * 查看个人主页
         *
         * @param userId         用户ID
         */
        void onItemHidelistener(long userId);

    }

    /**
     * Only stores the context; the list is created on the first setData call.
     */
    public Adapter_SubjectPosts_PostsItem(Context context) {
        this.mCtx = context;
    }

    /**
     * Releases the shared media player first so a clip from the old data stops. The same list
     * instance is then cleared and refilled, so a null argument leaves an empty list rather than
     * null. The entity objects themselves are shared with the caller, so flag changes made here
     * also show up on the caller's objects.
     */
    public void setData(List<Entity_Vlog> entity_subjectPosts) {
        MediaPlayerManager.instance().releaseMediaPlayer();
        if (null == subjectPosts) {
            subjectPosts = new ArrayList<>();
        } else {
            subjectPosts.clear();
        }
        if (null != entity_subjectPosts) {
            subjectPosts.addAll(entity_subjectPosts);
        }
        notifyDataSetChanged();
    }

    public void setListener(SubjectClickListener listener) {
        this.listener = listener;
    }

    /**
     * Flips liked for every post whose questionId matches: 0 becomes 1, and any other value
     * becomes 0 (for example 1 -> 0, 2 -> 0). With a null or empty list nothing is flipped, but
     * the list is still logged and every row is refreshed.
     */
    public void changeLikeType(final long questionId) {
        if (null != subjectPosts && subjectPosts.size() > 0) {
            for (int i = 0; i < subjectPosts.size(); i++) {
                Entity_Vlog vlog = subjectPosts.get(i);
                if(vlog.getQuestionId() == questionId){
                    final int type = vlog.getLiked() == 0 ? 1 : 0;
                    vlog.setLiked(type);
                }
                subjectPosts.set(i, vlog);
            }
        }
        // Logs the whole list as JSON after the toggle, then refreshes every row so the thumbs-up
        // icon is rebound from the new liked value.
        LogManager.d(JSON.toJSONString(subjectPosts));
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so the layout params of the row's root are kept.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_vlog_vlog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With no data, getItemCount is 0, so this guard only matters if a bind arrives between a
        // list change and the refresh.
        if (null != subjectPosts && subjectPosts.size() > 0) {
            dealWithViewHolder(holder, position, subjectPosts.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report 0 items.
        return null != subjectPosts && subjectPosts.size() > 0 ? subjectPosts.size() : 0;
    }

    /**
     * Every closure created here captures viewHolder, position and posts as they are at bind time.
     * The row's listeners are replaced on every bind, so clicks and player callbacks always act on
     * the post currently shown in the holder.
     */
    private void dealWithViewHolder(final ViewHolder viewHolder, final int position, final Entity_Vlog posts) {
        //=====================================================获取当前用户信息
        if (null != viewHolder && null != posts) {

            // The current user may be null; the ownership checks below treat null differently in
            // different blocks, so each block needs its own reading.
            final Entity_User entityUserLocal = VCApplication.getInstance().getUserEntity();

            // Gathers the author id and each script video's user id as strings. getScriptVideoList
            // must be non-null here, because size() is called on it directly.
            final List<String> userIds = new ArrayList<>();
            userIds.add("" + posts.getUserId());
            for (int i = 0; i < posts.getScriptVideoList().size(); i++) {
                userIds.add("" + posts.getScriptVideoList().get(i).getUserId());
            }
            // Removes duplicate ids in place. For each i, it scans from the end down to i+1, so a
            // removal never shifts an index still to be checked. Example: [5,7,5,7] -> i=0 removes
            // index 2 -> [5,7,7] -> i=1 removes index 2 -> [5,7], so two people are counted.
            for (int i = 0; i < userIds.size() - 1; i++) {
                for (int j = userIds.size() - 1; j > i; j--) {
                    if (userIds.get(j).equals(userIds.get(i))) {
                        userIds.remove(j);
                    }
                }
            }

            // Maps style codes 10, 20 and 30 to their labels; for any other code tv_style keeps
            // whatever text the recycled holder had before.
            if (null != posts && posts.getVideoStyle() == 10) { //风格
                viewHolder.tv_style.setText("自由创作");
            } else if (null != posts && posts.getVideoStyle() == 20) {
                viewHolder.tv_style.setText("OOC");
            } else if (null != posts && posts.getVideoStyle() == 30) {
                viewHolder.tv_style.setText("原设");
            }
            //=====================================================adaItem_SubjectPosts_roleList适配器
            final Adapter_SubjectPosts_PostsItem_RoleList roleListAdapter = new Adapter_SubjectPosts_PostsItem_RoleList(mCtx);
            // The same sequence feeds the role list and the onCompleted stepping, so index k in
            // the role list is clip k in playback.
            final List<Entity_Script_videoList> videoListToPlay = getVlogCommentTotals(posts);
            // The role adapter also gets onlyMe so it can treat a post closed to others
            // differently; the third argument is passed as false.
            roleListAdapter.setData(videoListToPlay, posts.getOnlyMe(), false);
            //=====================================================initial Data
            if (StringUtil.isLegalLink(posts.getHeadImg())) {
                Glide.with(mCtx).load(posts.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.adaItem_SubjectPosts_user_headIcon);
            } else {
                viewHolder.adaItem_SubjectPosts_user_headIcon.setImageResource(R.drawable.icon_default_headicon);
            }
            // The nickname must be non-null; it is trimmed and newlines are stripped so the name
            // stays on one line.
            viewHolder.adaItem_SubjectPosts_user_nickName.setText(posts.getNickName().trim().replace("\n", ""));


            // The role badge is shown whenever proficiency data exists. The CV badge needs both
            // cvLevel and cvLevelExp above zero; for example, level 3 with exp 0 hides it.
            final Entity_PersonModelProficiency personModelProficiency = posts.getUserOfPersonProficiencyResponse();

            if (null != personModelProficiency) {
                viewHolder.adaItem_SubjectPosts_roleLevel.setVisibility(View.VISIBLE);
                viewHolder.adaItem_SubjectPosts_roleLevel.setRoleLevel(posts.getRoleImg(), personModelProficiency.getLevel());
                if(personModelProficiency.getCvLevel() > 0 && personModelProficiency.getCvLevelExp() > 0){
                    viewHolder.adaItem_SubjectPosts_cvLevel.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_SubjectPosts_cvLevel.setLevelCount(personModelProficiency.getCvLevel());
                }else{
                    viewHolder.adaItem_SubjectPosts_cvLevel.setVisibility(View.GONE);
                }
            } else {
                viewHolder.adaItem_SubjectPosts_roleLevel.setVisibility(View.GONE);
                viewHolder.adaItem_SubjectPosts_cvLevel.setVisibility(View.GONE);
            }

            // Blank content hides the text view completely, so it takes no space in the row.
            if (StringUtil.isNotBlank(posts.getContent())) {
                viewHolder.adaItem_SubjectPosts_textContent.setVisibility(View.VISIBLE);
                viewHolder.adaItem_SubjectPosts_textContent.setText(posts.getContent());
            } else {
                viewHolder.adaItem_SubjectPosts_textContent.setVisibility(View.GONE);
            }


            //=====================================================计算视频窗口高度
            if (videoHeight <= 0) {
                // Gives a 4:3 box for the screen width less 16dp on each side. Example: 1080 px
                // wide at density 3 -> 32dp = 96 px -> (1080 - 96) * 3 / 4 = 738 px. Multiplying
                // before dividing keeps the integer result exact for such widths.
                videoHeight = (DisplayUtil.getWidthPixels(mCtx) - DisplayUtil.dip2px(mCtx, 16 * 2)) * 3 / 4;
                // The cast needs the container's parent to be a LinearLayout; the height is
                // applied on every bind, because a recycled holder might otherwise keep another
                // height.
                LinearLayout.LayoutParams late = (LinearLayout.LayoutParams) viewHolder.adaItem_SubjectPosts_videoContainer.getLayoutParams();
                late.height = videoHeight;
                viewHolder.adaItem_SubjectPosts_videoContainer.setLayoutParams(late);
            } else {
                LinearLayout.LayoutParams late = (LinearLayout.LayoutParams) viewHolder.adaItem_SubjectPosts_videoContainer.getLayoutParams();
                late.height = videoHeight;
                viewHolder.adaItem_SubjectPosts_videoContainer.setLayoutParams(late);
            }
            // A recycled holder can still be running the badge loop from another post. Both badge
            // views are cleared together because they animate as a pair. Clearing aim also stops
            // the one-second restart check in admissionForminitiali.
            if (null != viewHolder.img_animator.getAnimation()) {
                viewHolder.img_animator.clearAnimation();
                viewHolder.img_subject_acting1.clearAnimation();
            }
            if (null != posts) {
                // onlyMe 0 shows the static acting button to everyone. onlyMe 1 shows it only to
                // the logged-in author; everyone else, including a null user, gets tv_weikaifang.
                // Any other value leaves these views as they were.
                if (posts.getOnlyMe() == 0) {
                    viewHolder.tv_weikaifang.setVisibility(View.GONE);
                    viewHolder.img_subject_acting.setVisibility(View.VISIBLE);
                    viewHolder.img_subject_acting1.setVisibility(View.GONE);
                    viewHolder.img_animator.setVisibility(View.GONE);

                } else if (posts.getOnlyMe() == 1) {
                    if (null != entityUserLocal && posts.getUserId() == entityUserLocal.getUserId()) {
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

            // The flipper is emptied and hidden on every bind so script lines from a previous post
            // never carry over; only the non-playing branch below fills it again.
            viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.GONE);
            viewHolder.adaItem_SubjectPosts_flipper.removeAllViews();
            //=====================================================Video
            ListVideoPlayerControl playerController = new ListVideoPlayerControl(mCtx);
            VideoPlayerListener videoPlayerListener = new VideoPlayerListener() {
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
                    // Replay always goes back to the start of the sequence and reloads the post's
                    // own clip as a pair of URLs (normal and _L), tagged "vlog" with the question
                    // id.
                    LogManager.i("重播");
                    // 指定播放器序列中的当前播放下标
                    playPosition = 0;
                    final List<String> url_total = new ArrayList<>();
                    url_total.add(posts.getQuestionFileUrl());
                    url_total.add(posts.getQuestionFileUrl_L());
                    viewHolder.adaItem_SubjectPosts_artPlayer.customSetUp(url_total, "vlog", posts.getQuestionId() + "");
                    viewHolder.adaItem_SubjectPosts_artPlayer.start();

                    viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.GONE);
                    viewHolder.adaItem_SubjectPosts_flipper.stopFlipping();
                }

                @Override
                public void onCompleted() {
                    // Steps playPosition forward one clip per completion. Example with a sequence
                    // of 3: 0 -> 1 -> 2 -> 3. At 3 nothing is in range, so the center button is
                    // shown. A further completion at 3 sets -1, and the first check then skips
                    // every later completion until playPosition is reset.
                    LogManager.i(this.getClass().getSimpleName() + " artPlayer onCompleted() | 播放结束");
                    if (playPosition >= 0 && null != videoListToPlay && videoListToPlay.size() > 0) {
                        if (playPosition < videoListToPlay.size()) {
                            playPosition++;
                        } else {
                            playPosition = -1;
                        }
                        final Entity_Script_videoList videoListEntity;
                        if (playPosition >= 0 && playPosition < videoListToPlay.size()) {
                            videoListEntity = videoListToPlay.get(playPosition);
                        } else {
                            videoListEntity = null;
                        }
                        LogManager.i("playPosition = " + playPosition);
                        // A clip with an empty URL ends the automatic run just as running off the
                        // end does: the center button is shown and nothing more is loaded.
                        if (null != videoListEntity && !TextUtils.isEmpty(videoListEntity.getVideoUrl())) {
                            // Moves the role list's highlight to the clip about to play and
                            // scrolls so it is visible.
                            roleListAdapter.setOnFocusPosition(playPosition);
                            viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(playPosition);

                            viewHolder.adaItem_SubjectPosts_vlogParts_owner.setText(videoListEntity.getNickName().trim().replace("\n", "") + " 饰");

                            Glide.with(mCtx).load(videoListEntity.getHeadImg())
                                    .placeholder(R.drawable.icon_default_headicon)
                                    .error(R.drawable.icon_default_headicon)
                                    .into(viewHolder.adaItem_SubjectPosts_vlogParts_headIcon);
                            if (StringUtil.isLegalLink(videoListEntity.getVideoUrl())) {
                                playerController.hideCenterMainButton();
                                // Only a commentStatus of 200 loads and starts the clip; any other
                                // status shows the mask over the player, and stepping waits there.
                                if (videoListEntity.getCommentStatus() == 200) {
                                    final List<String> urlList = new ArrayList<>();
                                    urlList.add(videoListEntity.getVideoUrl());
                                    urlList.add(videoListEntity.getVideoUrl_L());
                                    viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.GONE);
                                    // The tag has the form questionId|questionCommentId, which
                                    // tells script clips apart from the post clip tagged with the
                                    // bare question id.
                                    viewHolder.adaItem_SubjectPosts_artPlayer.customSetUp(urlList, "vlog", posts.getQuestionId() + "|" + videoListEntity.getQuestionCommentId());
                                    viewHolder.adaItem_SubjectPosts_artPlayer.start();
                                } else {
                                    viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.VISIBLE);
                                }
                            } else {
                                playerController.showCenterMainButton();
                            }
                            // Only this row gets visibleAnim; every other post has it cleared.
                            // Because playPosition is now above 0, the refresh below lets this
                            // row's bind start the badge loop.
                            for (int i = 0; i < subjectPosts.size(); i++) {
                                Entity_Vlog vlog = subjectPosts.get(i);
                                vlog.setVisibleAnim(position == i ? true : false);
                                subjectPosts.set(i, vlog);
                            }
                            // The refresh rebinds this row through the onPlaying branch, which
                            // sets up and starts the clip at the current playPosition.
                            notifyDataSetChanged();
                        } else {
                            playerController.showCenterMainButton();

                        }

                    }

                }

                @Override
                public void onProgress(final int position) {

                }

                @Override
                public void onMore() {
                }
            };

            // The badge loop starts only after the first clip (playPosition > 0), for a post
            // flagged visibleAnim and open to all (onlyMe 0). img_animator and img_subject_acting1
            // replace the static acting button while it runs.
            if (playPosition > 0 && posts.isVisibleAnim() && posts.getOnlyMe() == 0) {
                LogManager.e("开始执行动画");
                viewHolder.img_animator.setVisibility(View.VISIBLE);
                viewHolder.img_subject_acting.setVisibility(View.GONE);
                viewHolder.img_subject_acting1.setVisibility(View.VISIBLE);
                admissionFormTop(viewHolder.img_animator,viewHolder.img_subject_acting1,posts);

            }
            // When questionStatus is not 200, only the mask is shown; no control panel or listener
            // is attached, and the container's visibility is not changed in this case.
            if (posts.getQuestionStatus() != 200) {
                //帖子拒绝
                viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.VISIBLE);
            } else {
                viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.GONE);

                // The listener goes onto the controller before the controller is set on the
                // player, so callbacks from this bind reach this row's closures.
                playerController.setListener(videoPlayerListener);
                viewHolder.adaItem_SubjectPosts_artPlayer.setControlPanel(playerController);

                // Either a cover link or a video link is enough to show the container.
                if (StringUtil.isLegalLink(posts.getCover()) || StringUtil.isLegalLink(posts.getQuestionFileUrl())) {
                    viewHolder.adaItem_SubjectPosts_videoContainer.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adaItem_SubjectPosts_videoContainer.setVisibility(View.GONE);
                }

                //显示播放信息
                if (posts.isOnPlaying()) {
                    viewHolder.adaItem_SubjectPosts_videoInfoContainer.setVisibility(View.GONE);
                    viewHolder.adaItem_SubjectPosts_playerContainer.setVisibility(View.VISIBLE);
                    final Entity_Script_videoList videoListEntity;
                    if (playPosition >= 0 && playPosition < videoListToPlay.size()) {
                        videoListEntity = videoListToPlay.get(playPosition);
                    } else {
                        videoListEntity = null;
                    }
                    if (null != videoListEntity) {
                        roleListAdapter.setOnFocusPosition(playPosition);
                        viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(playPosition);
                        viewHolder.adaItem_SubjectPosts_vlogParts_owner.setText(videoListEntity.getNickName().trim().replace("\n", "") + " 饰");
                        Glide.with(mCtx).load(videoListEntity.getHeadImg())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(viewHolder.adaItem_SubjectPosts_vlogParts_headIcon);
                    }

                    // The flipper was emptied above, so it is started and hidden with nothing in
                    // it while the player is showing.
                    viewHolder.adaItem_SubjectPosts_flipper.startFlipping();
                    viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.GONE);

                    // Starts the clip at playPosition on each bind of the playing row. A status
                    // other than 200 shows the mask and leaves the player idle.
                    if (playPosition >= 0 && playPosition < videoListToPlay.size()) {
                        final Entity_Script_videoList itemSelected = videoListToPlay.get(playPosition);
                        if (itemSelected.getCommentStatus() == 200) {
                            final List<String> urlList = new ArrayList<>();
                            urlList.add(itemSelected.getVideoUrl());
                            urlList.add(itemSelected.getVideoUrl_L());
                            viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.GONE);
                            viewHolder.adaItem_SubjectPosts_artPlayer.customSetUp(urlList, "vlog", posts.getQuestionId() + "|" + itemSelected.getQuestionCommentId());
                            viewHolder.adaItem_SubjectPosts_artPlayer.start();
                        } else {
                            viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    viewHolder.adaItem_SubjectPosts_videoInfoContainer.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_SubjectPosts_playerContainer.setVisibility(View.GONE);

                    // The placeholder is set first so a recycled row never shows another post's
                    // cover while the new one loads.
                    viewHolder.adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                    if (StringUtil.isLegalLink(posts.getCover())) {
                        Glide.with(mCtx).load(posts.getCover())
                                .placeholder(R.drawable.item_empty_afb7c5)
                                .error(R.drawable.item_empty_afb7c5)
                                .into(viewHolder.adaItem_SubjectPosts_postsCover);
                    } else {
                        // With no cover link, the image is loaded from the video URL through
                        // ImageUtils; with neither link, the placeholder stays.
                        if (StringUtil.isLegalLink(posts.getQuestionFileUrl())) {
                            ImageUtils.asyncLoadingImage(viewHolder.adaItem_SubjectPosts_postsCover, posts.getQuestionFileUrl());
                        } else {
                            viewHolder.adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                        }
                    }
                    //=====================================================adaItem_SubjectPosts_flipper
                    final List<View> scriptBulletViews = getScriptBulletViews(posts);
                    if (null != scriptBulletViews && scriptBulletViews.size() > 0) {
                        for (View itemView : scriptBulletViews) {
                            viewHolder.adaItem_SubjectPosts_flipper.addView(itemView);
                        }
                        viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.VISIBLE);
                        // A single line is shown without flipping; two or more rotate.
                        if (scriptBulletViews.size() == 1) {
                            viewHolder.adaItem_SubjectPosts_flipper.stopFlipping();
                        } else {
                            viewHolder.adaItem_SubjectPosts_flipper.startFlipping();
                        }
                    }
                }
            }
            // The count adds 1 for the post's own clip. Example: 2 script videos -> 3 segments.
            viewHolder.adaItem_SubjectPosts_scriptCount.setText("共" + (posts.getScriptVideoList().size() + 1) + "段合拍");
            // Uses the de-duplicated id list, so someone who recorded several segments is counted
            // once.
            viewHolder.adaItem_SubjectPosts_scriptRoleCount.setText(userIds.size() + "人正在参与合拍");
            //=====================================================adaItem_SubjectPosts_roleList
            viewHolder.adaItem_SubjectPosts_roleList.setAdapter(roleListAdapter);
            // A click with refreshPosition >= 0 on a clip with a valid link sets playPosition to
            // that index and marks only this row as playing. The refresh that follows then starts
            // that clip in the onPlaying branch. A negative refreshPosition asks the listener to
            // start acting instead. The list is refreshed once more at the end either way, and
            // false is returned to the role adapter.
            roleListAdapter.setSelectedListener((itemPosition, refreshPosition, entityObjectBase) -> {
                if (refreshPosition >= 0) {
                    final Entity_Script_videoList clickedItem = (Entity_Script_videoList) entityObjectBase;
                    LogManager.e("Vlog列表中点击了第" + itemPosition + "项：\n" + JSON.toJSONString(clickedItem));
                    if (null != clickedItem && StringUtil.isLegalLink(clickedItem.getVideoUrl())) {
                        playPosition = itemPosition;
                        viewHolder.adaItem_SubjectPosts_vlogParts_owner.setText(clickedItem.getNickName().trim().replace("\n", "") + " 饰");
                        Glide.with(mCtx).load(clickedItem.getHeadImg())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(viewHolder.adaItem_SubjectPosts_vlogParts_headIcon);
                        for (int i = 0; i < subjectPosts.size(); i++) {
                            Entity_Vlog vlog = subjectPosts.get(i);
                            vlog.setOnPlaying(position == i ? true : false);
                            subjectPosts.set(i, vlog);
                        }
                        notifyDataSetChanged();
                    }
                } else {
                    if (null != listener) {
                        listener.onActing(posts);
                    }
                }
                notifyDataSetChanged();
                return false;
            });
            //=====================================================adaItem_SubjectPosts_subjectList
            final List<Entity_Subject> subjectList = posts.getSubjects();
            if (null != subjectList && subjectList.size() > 0) {
                final Adapter_Subject_LabelItem adapterSubjectLabelItem = new Adapter_Subject_LabelItem(mCtx);
                viewHolder.adaItem_SubjectPosts_subjectList.setAdapter(adapterSubjectLabelItem);
                adapterSubjectLabelItem.setData(subjectList, false);
                adapterSubjectLabelItem.setSelectedListener((itemPosition, refreshPosition, entityObjectBase) -> {
                    if (null != listener) {
                        listener.onChooseSubject(posts, (Entity_Subject) entityObjectBase);
                    }
                    return false;
                });
            }

            // Without visibleAnim, any running loop is stopped and the static button is restored.
            // Unlike the block near the top, a null user with onlyMe 1 takes the else branch here,
            // so tv_weikaifang is hidden and the acting button is shown.
            if (posts.isVisibleAnim() == false) {
                if (null != viewHolder.img_animator.getAnimation()) {
                    viewHolder.img_animator.clearAnimation();
                    viewHolder.img_subject_acting1.clearAnimation();
                }
                if (posts.getOnlyMe() == 0) {
                    viewHolder.tv_weikaifang.setVisibility(View.GONE);
                    viewHolder.img_subject_acting.setVisibility(View.VISIBLE);
                } else if (posts.getOnlyMe() == 1) {
                    if (null != entityUserLocal && posts.getUserId() != entityUserLocal.getUserId()) {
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

            // Badge icons depend on whether the logged-in user wrote the post; with no user, the
            // icons stay as the layout or a previous bind left them.
            if (entityUserLocal != null) {
                if (entityUserLocal.getUserId() == posts.getUserId()) {
                    //登录人和坐等为一个人
                    viewHolder.img_animator.setImageResource(R.drawable.posts_jielong_icon);

                } else {
                    //登陆人和接龙人不是一个人
                    viewHolder.img_subject_acting.setImageResource(R.drawable.tiezi_hepai);
                    viewHolder.img_subject_acting1.setImageResource(R.drawable.tiezi_hepai);
                    viewHolder.img_animator.setImageResource(R.drawable.posts_jielong_to_icon);
                }
            }
            //=====================================================adaItem_SubjectPosts_fun
            if (posts.getLiked() == 0) {
                viewHolder.adaItem_SubjectPosts_thumbsUp.setImageResource(R.drawable.icon_button_like_default);
            } else {
                viewHolder.adaItem_SubjectPosts_thumbsUp.setImageResource(R.drawable.icon_button_like_checked);
            }
            // A single listener serves all the row's buttons and tells them apart by view
            // identity. The final else catches the row root, so tapping the row outside the named
            // buttons opens the post through onChoose.
            final View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        if (view == viewHolder.adaItem_SubjectPosts_comment) {
                            //打开回复框
                            listener.onReply(posts);
                        } else if (view == viewHolder.adaItem_SubjectPosts_playBtn) {
                            LogManager.i(this.getClass().getSimpleName() + " playBtn onClick()" + "\n" + "artPlayer onStart()" + "\n" + "QuestionFileUrl() = " + posts.getQuestionFileUrl() + "\n" + "VideoUrlList() = " + JSON.toJSONString(posts.getVideoUrlList()));
                            // Playback starts only for a valid video link. playPosition is reset
                            // to 0 only when this row is not already playing, so tapping a playing
                            // row keeps its place. The tap toggles visibleAnim, stops any badge
                            // loop, and marks only this row as onPlaying before the refresh binds
                            // the player.
                            if (StringUtil.isLegalLink(posts.getQuestionFileUrl())) {
                                //开启播放
                                if (!posts.isOnPlaying()) {
                                    playPosition = 0;
                                }
                                posts.setVisibleAnim(!posts.isVisibleAnim());
                                if (null != viewHolder.img_animator.getAnimation()) {
                                    viewHolder.img_animator.clearAnimation();
                                    viewHolder.img_subject_acting1.clearAnimation();
                                }

                                for (int i = 0; i < subjectPosts.size(); i++) {
                                    Entity_Vlog vlog = subjectPosts.get(i);
                                    vlog.setOnPlaying(position == i ? true : false);
                                    subjectPosts.set(i, vlog);
                                }
                                notifyDataSetChanged();

                            } else {
                                // An invalid link shows a short toast and logs the post's content,
                                // id and link, with no change to the list.
                                ToastUtil.toastShortMessage("视频链接异常无法正常播放，如有问题请联系客服人员...");
                                LogManager.e("话题帖 : " + posts.getContent() + "\n" + "话题帖ID : " + posts.getQuestionId() + "\n" + "视频链接异常 : " + posts.getQuestionFileUrl());
                            }
                        } else if (view == viewHolder.img_subject_acting || view == viewHolder.img_subject_acting1) {
                            // Both acting buttons lead to onActing, and only for posts open to all
                            // (onlyMe 0).
                            if (posts.getOnlyMe() == 0) {
                                listener.onActing(posts);
                            }
                        } else if (view == viewHolder.adaItem_SubjectPosts_thumbsUp) {
                            //点赞
                            listener.onFabulous(posts, position);
                        } else if (view == viewHolder.rl_user_click) {
                            //个人主页
                            listener.onItemHidelistener(posts.getUserId());
                        } else if (view == viewHolder.adaItem_SubjectPosts_share) {
                            //分享
                            listener.onShare(posts);
                        } else if (view == viewHolder.tv_weikaifang) {
                            // Tapping tv_weikaifang only shows a toast; nothing reaches the
                            // listener.
                            ToastUtil.toastShortMessage("本vlog禁止合拍");
                        } else {
                            listener.onChoose(posts);
                        }
                    }
                }
            };
            // The listeners are set again on every bind so they capture this bind's post and
            // position, not those of the holder's previous post.
            viewHolder.adaItem_SubjectPosts_playBtn.setOnClickListener(clickListener);
            viewHolder.adaItem_SubjectPosts.setOnClickListener(clickListener);
            viewHolder.adaItem_SubjectPosts_comment.setOnClickListener(clickListener);
            viewHolder.img_subject_acting.setOnClickListener(clickListener);
            viewHolder.img_subject_acting1.setOnClickListener(clickListener);
            viewHolder.adaItem_SubjectPosts_thumbsUp.setOnClickListener(clickListener);
            viewHolder.adaItem_SubjectPosts_share.setOnClickListener(clickListener);
            viewHolder.rl_user_click.setOnClickListener(clickListener);
            viewHolder.tv_weikaifang.setOnClickListener(clickListener);
        }
    }

    /**
     * 生成兼容model
     */
    private List<Entity_Script_videoList> getVlogCommentTotals(Entity_Vlog posts) {
        // Always returns a new list. A null post gives an empty list; otherwise the post itself is
        // at index 0, followed by its script videos in their own order.
        final List<Entity_Script_videoList> vlogCommentTotals = new ArrayList<>();
        // Wraps the post in the script-video type so it can sit in the same list as the script
        // clips. Its questionCommentId is set to the question id.
        final Entity_Script_videoList mainVlog = new Entity_Script_videoList();
        if (posts != null) {
            mainVlog.setUserId(posts.getUserId());
            // The post's video link is copied only when questionStatus is 200. Without it, the
            // role list's click check rejects the link, so that entry cannot be chosen to play.
            if (posts.getQuestionStatus() == 200) {
                //拒绝状态下的vlog不可播放
                mainVlog.setVideoUrl(posts.getQuestionFileUrl());
            }

            mainVlog.setQuestionCommentId(posts.getQuestionId());
            mainVlog.setCover(posts.getCover());
            mainVlog.setNickName(posts.getNickName());
            mainVlog.setHeadImg(posts.getHeadImg());
            mainVlog.setRoleName(posts.getRoleName());
            mainVlog.setRoleImg(posts.getRoleImg());
            mainVlog.setDetail(posts.getDetail());
            mainVlog.setScriptContent(posts.getScriptContent());
            vlogCommentTotals.add(mainVlog);
            // A null script list gives a one-item sequence holding only the post.
            if (null != posts.getScriptVideoList()) {
                vlogCommentTotals.addAll(posts.getScriptVideoList());
            }
        }
        return vlogCommentTotals;
    }


    private List<View> getScriptBulletViews(final Entity_Vlog posts) {
        // A post whose video link fails the check gets null, which the caller treats as "no bullet
        // lines".
        if (StringUtil.isLegalLink(posts.getQuestionFileUrl())) {
            final List<View> bulletViews = new ArrayList<>();

            final List<ItemScriptEntity> list = new ArrayList<>();

            // Both the script list and the post's detail must be non-null; otherwise the returned
            // list is empty.
            if (null != posts.getScriptVideoList() && null != posts.getDetail()) {
                JSON.parseArray(posts.getDetail(), GroupScriptItemEntity.class);
                ItemScriptEntity entity = new ItemScriptEntity();
                entity.setRoleImg(posts.getRoleImg());
                entity.setDetail(posts.getDetail());
                // The post's entry goes first at index 0, so its lines lead the flipper, followed
                // by each script video's lines in list order.
                list.add(0, entity);
                if (null != posts.getScriptVideoList()) {
                    for (int i = 0; i < posts.getScriptVideoList().size(); i++) {
                        ItemScriptEntity entity1 = new ItemScriptEntity();
                        entity1.setRoleImg(posts.getScriptVideoList().get(i).getRoleImg());
                        entity1.setDetail(posts.getScriptVideoList().get(i).getDetail());
                        list.add(entity1);
                    }
                }

                // Each entry's detail is parsed as a JSON array of GroupScriptItemEntity, and each
                // array element becomes one bullet view. A null parse result adds nothing for that
                // entry, because the loop condition checks it.
                for (int i = 0; i < list.size(); i++) {
                    List<GroupScriptItemEntity> detailData = null;
                    detailData = JSON.parseArray(list.get(i).getDetail(),GroupScriptItemEntity.class);
                    for (int j = 0; null != detailData && j < detailData.size(); j++) {
                        View contentView = View.inflate(mCtx, R.layout.post_bullet_chat_detail, null);
                        ImageView headIcon = contentView.findViewById(R.id.post_bulletChat_headIcon);
                        TextView textView = contentView.findViewById(R.id.post_bulletChat_content);
                        // The text is drawn at 70% opacity.
                        textView.setAlpha(0.7f);
                        // The role image is center-cropped and then given 4-pixel rounded corners,
                        // in that order.
                        Glide.with(mCtx)
                                .load(list.get(i).getRoleImg())
                                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4)))
                                .into(headIcon);

                        // Picks the text to show: lines if non-empty, else the action in brackets,
                        // else the aside in brackets. Example: lines "" and action "x" -> "[x]".
                        // equals is called first, so getLines and getAction must be non-null here.
                        if (detailData.get(j).getLines().equals("") && TextUtils.isEmpty(detailData.get(j).getLines())) {
                            if (detailData.get(j).getAction().equals("") && TextUtils.isEmpty(detailData.get(j).getAction())) {
                                textView.setText("[" + detailData.get(j).getAside() + "]");
                            } else {
                                textView.setText("[" + detailData.get(j).getAction() + "]");
                            }
                        } else {
                            textView.setText(detailData.get(j).getLines());
                        }
                        bulletViews.add(contentView);
                    }
                }
            }
            return bulletViews;
        } else {
            return null;
        }
    }


    /**
     * 往上放大
     */
    private void admissionFormTop(AppCompatImageView aim, AppCompatImageView img, Entity_Vlog posts) {
        // First stage of the badge loop, run only for posts open to all (onlyMe 0). Over 400 ms,
        // aim rises by 40% of its own height while img grows from 1.0 to 1.3 about its center.
        // fillAfter holds both end states, so the next stage starts where this one stops.
        if (null != posts && posts.getOnlyMe() == 0) {
            final AnimationSet animationSet = new AnimationSet(true);
            final TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.4f
            );
            translateAnimation.setDuration(400);
            animationSet.setFillAfter(true);
            animationSet.addAnimation(translateAnimation);

            final AnimationSet animationSet1 = new AnimationSet(true);
            final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.3f,
                    1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animationSet1.setDuration(400);
            animationSet1.setFillAfter(true);
            animationSet1.addAnimation(scaleAnimation);

            // img starts before aim. Only aim's set has a listener, so the chain is driven by
            // aim's timing.
            img.startAnimation(animationSet1);


            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Chains straight into the second stage when aim's rise ends.
                    admissionFormRight(aim, img, posts);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            aim.startAnimation(animationSet);

        }

    }

    /**
     * 从上角再缩放回右
     */
    private void admissionFormRight(AppCompatImageView aim, AppCompatImageView img, Entity_Vlog posts) {
        // Second stage, over 400 ms: aim moves from 40% above its start to 40% below it, a drop of
        // 0.8 of its height, while img shrinks from 1.3 to 0.8.
        final AnimationSet animationSet = new AnimationSet(true);
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.4f, Animation.RELATIVE_TO_SELF, 0.4f
        );
        translateAnimation.setDuration(400);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);

        final AnimationSet animationSet1 = new AnimationSet(true);
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f, 0.8f,
                1.3f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet1.setDuration(400);
        animationSet1.setFillAfter(true);
        animationSet1.addAnimation(scaleAnimation);
        img.startAnimation(animationSet1);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Chains into the third stage when aim's drop ends.
                admissionForminitiali(aim, img, posts);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        aim.startAnimation(animationSet);
    }

    /**
     * 从右角缩放回原始位置
     */
    private void admissionForminitiali(AppCompatImageView aim, AppCompatImageView img, Entity_Vlog posts) {

        // Third stage, over 400 ms: aim returns from 40% below to its start and img grows from 0.8
        // back to 1.0. One full cycle takes 1.2 s of motion plus the 1 s pause before the next
        // cycle.
        final AnimationSet animationSet = new AnimationSet(true);
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.4f, Animation.RELATIVE_TO_SELF, 0f
        );
        translateAnimation.setDuration(400);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);

        final AnimationSet animationSet1 = new AnimationSet(true);
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f,
                0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet1.setDuration(400);
        animationSet1.setFillAfter(true);
        animationSet1.addAnimation(scaleAnimation);
        img.startAnimation(animationSet1);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The Handler uses the looper of the thread running the callback, which is the
                // thread that draws the animation.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // The loop restarts only if this set is still aim's current animation.
                        // clearAnimation during a bind, or any other animation started on aim
                        // within the second, ends the loop.
                        if (aim.getAnimation() == animationSet) {
                            admissionFormTop(aim, img, posts);
                        }
                    }
                }, 1000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        aim.startAnimation(animationSet);
    }


    /**
     * Looks up every view once per holder. It also sets up the topic list with ChipsLayoutManager:
     * horizontal rows, top child gravity overridden per item to centered, scrolling enabled and
     * the last row kept.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_style;
        private final TextView tv_weikaifang;
        private final AppCompatImageView img_animator;
        private final AppCompatImageView img_subject_acting1;
        private final AppCompatImageView img_subject_acting;
        private final RecyclerView adaItem_SubjectPosts_subjectList;
        private final LinearLayout adaItem_SubjectPosts;
        private final RecyclerView adaItem_SubjectPosts_roleList;
        private final AppCompatTextView adaItem_SubjectPosts_user_nickName;
        private final View_CustomRoundHeadView adaItem_SubjectPosts_user_headIcon;
        private final RelativeLayout adaItem_SubjectPosts_videoContainer;
        private final Layout_CustomRoundRelativeLayout adaItem_SubjectPosts_videoInfoContainer;
        private final AppCompatImageView adaItem_SubjectPosts_playBtn;
        private final RelativeLayout adaItem_SubjectPosts_playerContainer;
        private final BasicVideoView adaItem_SubjectPosts_artPlayer;

        private final AppCompatTextView adaItem_SubjectPosts_vlogParts_owner;
        private final View_CustomRoundHeadView adaItem_SubjectPosts_vlogParts_headIcon;
        private final AppCompatImageView adaItem_SubjectPosts_postsCover;
        private final RelativeLayout adaItem_SubjectPosts_mask;

        private final AppCompatTextView adaItem_SubjectPosts_scriptCount;
        private final AppCompatTextView adaItem_SubjectPosts_scriptRoleCount;

        private final ViewFlipper adaItem_SubjectPosts_flipper;
        private final AppCompatTextView adaItem_SubjectPosts_textContent;
        private final HeadLevelStyleView adaItem_SubjectPosts_roleLevel;
        private final CVLevelStyleView adaItem_SubjectPosts_cvLevel;
        private final AppCompatImageView adaItem_SubjectPosts_thumbsUp;
        private final AppCompatImageView adaItem_SubjectPosts_comment;
        private final AppCompatImageView adaItem_SubjectPosts_share;
        private final RelativeLayout rl_user_click;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_user_click = itemView.findViewById(R.id.rl_user_click);
            adaItem_SubjectPosts = itemView.findViewById(R.id.adaItem_SubjectPosts);
            adaItem_SubjectPosts_user_headIcon = itemView.findViewById(R.id.adaItem_SubjectPosts_user_headIcon);
            adaItem_SubjectPosts_user_nickName = itemView.findViewById(R.id.adaItem_SubjectPosts_user_nickName);
            adaItem_SubjectPosts_roleLevel = itemView.findViewById(R.id.adaItem_SubjectPosts_roleLevel);
            adaItem_SubjectPosts_cvLevel = itemView.findViewById(R.id.adaItem_SubjectPosts_cvLevel);
            adaItem_SubjectPosts_textContent = itemView.findViewById(R.id.adaItem_SubjectPosts_textContent);
            adaItem_SubjectPosts_videoContainer = itemView.findViewById(R.id.adaItem_SubjectPosts_videoContainer);
            adaItem_SubjectPosts_videoInfoContainer = itemView.findViewById(R.id.adaItem_SubjectPosts_videoInfoContainer);
            adaItem_SubjectPosts_playBtn = itemView.findViewById(R.id.adaItem_SubjectPosts_playBtn);
            adaItem_SubjectPosts_playerContainer = itemView.findViewById(R.id.adaItem_SubjectPosts_playerContainer);
            adaItem_SubjectPosts_artPlayer = itemView.findViewById(R.id.adaItem_SubjectPosts_artPlayer);
            adaItem_SubjectPosts_vlogParts_owner = itemView.findViewById(R.id.adaItem_SubjectPosts_vlogParts_owner);
            adaItem_SubjectPosts_vlogParts_headIcon = itemView.findViewById(R.id.adaItem_SubjectPosts_vlogParts_headIcon);
            adaItem_SubjectPosts_postsCover = itemView.findViewById(R.id.adaItem_SubjectPosts_postsCover);
            adaItem_SubjectPosts_mask = itemView.findViewById(R.id.adaItem_SubjectPosts_mask);
            adaItem_SubjectPosts_flipper = itemView.findViewById(R.id.adaItem_SubjectPosts_flipper);
            adaItem_SubjectPosts_scriptCount = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptCount);
            adaItem_SubjectPosts_scriptRoleCount = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptRoleCount);
            adaItem_SubjectPosts_roleList = itemView.findViewById(R.id.adaItem_SubjectPosts_roleList);
            adaItem_SubjectPosts_subjectList = itemView.findViewById(R.id.adaItem_SubjectPosts_subjectList);
            // mCtx is read from the enclosing adapter, which is why ViewHolder is an inner class
            // rather than a static one.
            adaItem_SubjectPosts_subjectList.setLayoutManager(ChipsLayoutManager.newBuilder(mCtx)
                    .setChildGravity(Gravity.TOP)
                    .setScrollingEnabled(true)
                    .setGravityResolver(new IChildGravityResolver() {
                        @Override
                        public int getItemGravity(int i) {
                            return Gravity.CENTER;
                        }
                    })
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                    .withLastRow(true)
                    .build());
            // The thumbs-up field is bound to the view with id adaItem_SubjectPosts_fun_fabulous,
            // which does not match the field's name.
            adaItem_SubjectPosts_thumbsUp = itemView.findViewById(R.id.adaItem_SubjectPosts_fun_fabulous);
            adaItem_SubjectPosts_comment = itemView.findViewById(R.id.adaItem_SubjectPosts_comment);
            adaItem_SubjectPosts_share = itemView.findViewById(R.id.adaItem_SubjectPosts_share);
            img_subject_acting = itemView.findViewById(R.id.img_subject_acting);
            img_subject_acting1 = itemView.findViewById(R.id.img_subject_acting1);
            img_animator = itemView.findViewById(R.id.img_animator);
            tv_style = itemView.findViewById(R.id.tv_style);
            tv_weikaifang = itemView.findViewById(R.id.tv_weikaifang);
        }

    }
}
