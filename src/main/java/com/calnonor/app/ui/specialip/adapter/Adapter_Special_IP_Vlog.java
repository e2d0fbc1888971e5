/*
 * Shows a list of vlog posts in a RecyclerView, where each row has author info, a like icon, a
 * caption and a video area that can play a main file followed by extra segments one after another.
 * Tapping play on a row sets the playing flag on that row's post and clears it on every other
 * post, then refreshes the list; the rebind of the flagged row attaches a player control and
 * starts playback. The post list, the lazily computed videoHeight and a single playPosition
 * counter are shared by all rows. Clicks are routed to a SpecialVlogClickListener given through
 * setListener.
 */
package com.calnonor.app.ui.specialip.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.ImageUtils;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.videoplayer.controls.ListVideoPlayerControl;
import com.calnonor.app.videoplayer.listener.VideoPlayerListener;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class Adapter_Special_IP_Vlog extends RecyclerView.Adapter<Adapter_Special_IP_Vlog.ViewHolder> {

    /**
     * Used to inflate rows, measure the screen, build player controls and bind Glide loads.
     */
    private final Context mCtx;
    /**
     * Stays null until the first setData; until then getItemCount reports 0.
     */
    private List<Entity_Vlog> subjectPosts;
    private SpecialVlogClickListener listener;
    /**
     * Zero means not yet measured. The first bind computes it from the screen width and every
     * later bind reuses it.
     */
    private int videoHeight = 0;
    /**
     * Index into the current post's VideoUrlList of the next segment to play when playback
     * completes. 0 means the main file is playing, and -1 means the segment sequence has ended.
     * There is only one counter for the whole adapter, so it always follows whichever row is
     * playing.
     */
    private int playPosition = 0;


    public Adapter_Special_IP_Vlog(Context context) {
        mCtx = context;
    }

    /**
     * Releases the shared media player before the rows change, so playback does not continue for a
     * row that is being replaced. The argument must be non-null, because ArrayList.addAll throws
     * on null.
     */
    public void setData(List<Entity_Vlog> subjectPosts) {
        MediaPlayerManager.instance().releaseMediaPlayer();

        // Keeps one list of its own and refills it, so later changes to the caller's list do not
        // affect the adapter.
        if (this.subjectPosts == null) {
            this.subjectPosts = new ArrayList<>();
        } else {
            this.subjectPosts.clear();
        }
        this.subjectPosts.addAll(subjectPosts);
        notifyDataSetChanged();
    }

    public void setListener(SpecialVlogClickListener listener) {
        this.listener = listener;
    }

    // 改变点赞状态
    public void changeThumbsUpStatus(Entity_Vlog post) {
        // A null post is ignored and the list is not refreshed.
        if (post == null) {
            return;
        }
        if (subjectPosts != null && subjectPosts.size() > 0) {
            for (int i = 0; i < subjectPosts.size(); i++) {
                Entity_Vlog postFromList = subjectPosts.get(i);
                // Replaces only the first entry with the same question id, using the passed
                // object. With no match the list stays the same but is still refreshed.
                if (post.getQuestionId() == postFromList.getQuestionId()) {
                    subjectPosts.set(i, post);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_special_ip_vlog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (subjectPosts != null && subjectPosts.size() > 0) {
            dealWithViewHolder(holder, position, subjectPosts.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both count as zero rows.
        return subjectPosts != null && subjectPosts.size() > 0 ? subjectPosts.size() : 0;
    }

    /**
     * Binds one row. The whole body runs inside a try, so any exception is logged and the
     * remaining steps for that row, including attaching click listeners, are skipped.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_Vlog posts) {
        if (viewHolder == null || posts == null) {
            return;
        }
        try {
            Entity_User mUserEntity = VCApplication.getInstance().getUserEntity();
            long currentUserId = 0;
            long resPondentUserId = 0;
            if (mUserEntity != null) {
                currentUserId = mUserEntity.getUserId();
                resPondentUserId = posts.getUserId();
            }


            // A liked value of 0 shows the default icon; any other value shows the checked icon.
            if (subjectPosts.get(position).getLiked() == 0) {
                viewHolder.img_SpecialVlog_fabulous.setImageResource(R.drawable.icon_button_like_default);
            } else {
                viewHolder.img_SpecialVlog_fabulous.setImageResource(R.drawable.icon_button_like_checked);
            }


            // The height is three quarters of the screen width minus the value DisplayUtil.dip2px
            // returns for 32. For example, a width of 1080 and a margin of 96 give (1080 - 96) * 3
            // / 4 = 738. Both branches apply the height, because each recycled holder needs it
            // set.
            if (videoHeight <= 0) {
                videoHeight = (DisplayUtil.getWidthPixels(mCtx) - DisplayUtil.dip2px(mCtx, 32)) * 3 / 4;

                // The cast needs the container's layout params to be RelativeLayout params; any
                // other type throws and is caught below.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.adaItem_SpecialVlog_videoContainer.getLayoutParams();
                params.height = videoHeight;
                viewHolder.adaItem_SpecialVlog_videoContainer.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.adaItem_SpecialVlog_videoContainer.getLayoutParams();
                params.height = videoHeight;
                viewHolder.adaItem_SpecialVlog_videoContainer.setLayoutParams(params);
            }

            // 如果封面和视频都没有生效则隐藏视频模块
            if (StringUtil.isLegalLink(posts.getCover()) || StringUtil.isLegalLink(posts.getQuestionFileUrl())) {
                viewHolder.adaItem_SpecialVlog_videoContainer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.adaItem_SpecialVlog_videoContainer.setVisibility(View.GONE);
            }

            // 设置播放文件
            List<String> urlList = new ArrayList<>();
            // Each bind sets the player up again with the main file and its _L variant, so a
            // recycled holder does not keep the previous row's source.
            urlList.add(posts.getQuestionFileUrl());
            urlList.add(posts.getQuestionFileUrl_L());
            viewHolder.adaItem_SpecialVlog_artPlayer.customSetUp(urlList, "vlog", posts.getQuestionId() + "");

            // 视频播放窗口
            if (posts.isOnPlaying()) {
                // A playing row hides its cover and play-button area.
                viewHolder.adaItem_SpecialVlog_videoInfoContainer.setVisibility(View.GONE);

                // A new control is made on every bind. Its callbacks capture this holder and this
                // post.
                ListVideoPlayerControl videoPlayerControl = new ListVideoPlayerControl(mCtx);
                videoPlayerControl.setListener(new VideoPlayerListener() {
                    @Override
                    public void onExit() {

                    }

                    // Replay starts again from the main file and resets playPosition to 0, so the
                    // next completion moves on to segment 0. The label shows 1 over the segment
                    // count plus one; with 3 segments it reads "1/4".
                    @Override
                    public void onReplay() {
                        //重播视频
                        playPosition = 0;
                        // 设置播放文件
                        List<String> urlList = new ArrayList<>();
                        urlList.add(posts.getQuestionFileUrl());
                        urlList.add(posts.getQuestionFileUrl_L());
                        viewHolder.adaItem_SpecialVlog_artPlayer.customSetUp(urlList, "vlog", posts.getQuestionId() + "");
                        viewHolder.adaItem_SpecialVlog_artPlayer.start();

                        // 更新进度数值
                        viewHolder.adaItem_SpecialVlog_scriptProgressCount.setText("1/" + ((posts.getVideoUrlList() != null ? posts.getVideoUrlList().length : 0) + 1));
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSetup() {

                    }

                    @Override
                    public void onPlay() {

                    }

                    // Plays the segments in order, one per completion. With 3 segments and
                    // playPosition 0, the first completion plays segment 0 and shows "2/4", then
                    // "3/4", then "4/4". The next completion finds 3 is not below 3, sets -1 and
                    // starts nothing. After that, completions do nothing until playPosition is
                    // reset.
                    @Override
                    public void onCompleted() {
                        LogManager.i(this.getClass().getSimpleName() + "" +
                                " artPlayer onCompleted()");

                        // 多片段顺序播放
                        if (playPosition >= 0) {
                            if (posts.getVideoUrlList() != null && posts.getVideoUrlList().length > 0) {
                                String link = "";
                                if (playPosition < posts.getVideoUrlList().length) {
                                    link = posts.getVideoUrlList()[playPosition];
                                    playPosition++;
                                } else {
                                    playPosition = -1;
                                }

                                // A link that fails the check still moves the counter forward, but
                                // nothing is started for it.
                                if (StringUtil.isLegalLink(link)) {
                                    // 隐藏重播按钮
                                    videoPlayerControl.hideCenterMainButton();
                                    // 设置播放文件
                                    List<String> urlList = new ArrayList<>();
                                    // Segments are set up with their own link only, without an _L
                                    // variant.
                                    urlList.add(link);
                                    viewHolder.adaItem_SpecialVlog_artPlayer.customSetUp(urlList, "vlog", posts.getQuestionId() + "");
                                    viewHolder.adaItem_SpecialVlog_artPlayer.start();

                                    // 更新进度数值
                                    viewHolder.adaItem_SpecialVlog_scriptProgressCount.setText((playPosition + 1) + "/" + ((posts.getVideoUrlList() != null ? posts.getVideoUrlList().length : 0) + 1));

                                }

                            }
                        }
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onMore() {

                    }
                });

                // 设置进度条
                viewHolder.adaItem_SpecialVlog_artPlayer.setControlPanel(videoPlayerControl);
                // The player area is shown only for the flagged row; the other branch hides it.
                viewHolder.adaItem_SpecialVlog_playerContainer.setVisibility(View.VISIBLE);
                // 绑定时从主文件开始播放，片段序号同步归零
                playPosition = 0;
                viewHolder.adaItem_SpecialVlog_artPlayer.start();
                // 更新进度数值
                viewHolder.adaItem_SpecialVlog_scriptProgressCount.setText("1/" + ((posts.getVideoUrlList() != null ? posts.getVideoUrlList().length : 0) + 1));

            } else {
                // A row that is not playing shows its cover and play button and hides the player.
                viewHolder.adaItem_SpecialVlog_videoInfoContainer.setVisibility(View.VISIBLE);
                viewHolder.adaItem_SpecialVlog_playerContainer.setVisibility(View.GONE);

                // Resets the cover first, so a recycled view does not show the previous row's
                // image while the new one loads.
                viewHolder.adaItem_SpecialVlog_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                // The cover URL is used first. If it fails the check, the video URL is passed to
                // ImageUtils.asyncLoadingImage. If both fail, the placeholder stays.
                if (StringUtil.isLegalLink(posts.getCover())) {
                    Glide.with(mCtx)
                            .load(posts.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_SpecialVlog_postsCover);
                } else if (StringUtil.isLegalLink(posts.getQuestionFileUrl())) {
                    ImageUtils.asyncLoadingImage(viewHolder.adaItem_SpecialVlog_postsCover, posts.getQuestionFileUrl());
                } else {
                    viewHolder.adaItem_SpecialVlog_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                }
            }

            // 配文
            if (subjectPosts.get(position).getContent().isEmpty() ||
                    subjectPosts.get(position).getContent().equals("")) {
                // An empty caption hides the text view; otherwise the text is shown as it is.
                viewHolder.tv_SpecialVlog_text.setVisibility(View.GONE);
            } else {
                viewHolder.tv_SpecialVlog_text.setVisibility(View.VISIBLE);
                viewHolder.tv_SpecialVlog_text.setText(subjectPosts.get(position).getContent() + "");
            }

            // One listener is shared by every clickable view in the row and picks the branch by
            // the identity of the clicked view. If no listener is set, every tap is ignored,
            // including the play button.
            View.OnClickListener mListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (v == viewHolder.adaItem_SpecialVlog_follow) {
                            listener.onFollow(posts, position);
                        } else if (v == viewHolder.adaItem_SpecialVlog_comment) {
                            listener.onReply(posts);
                        } else if (v == viewHolder.adaItem_SpecialVlog_playBtn) {
                            LogManager.i(this.getClass().getSimpleName() + "\n"
                                    + "artPlayer onStart()" + "\n"
                                    + "QuestionFileUrl() = " + posts.getQuestionFileUrl() + "\n"
                                    + "VideoUrlList() = " + JSON.toJSONString(posts.getVideoUrlList())
                            );
                            // Playback needs a main video URL that passes the check; otherwise a
                            // toast is shown and the post's id and URL are logged.
                            if (StringUtil.isLegalLink(posts.getQuestionFileUrl())) {
                                // A second tap on the row that is already playing does not
                                // release the current player. Only a switch to a new row
                                // releases the old player before the sequence restarts at the
                                // main file.
                                if (!posts.isOnPlaying()) {
                                    MediaPlayerManager.instance().releaseMediaPlayer();
                                    playPosition = 0;
                                }

                                // Only the tapped row ends up flagged as playing. The refresh then
                                // rebinds every row, and the bind of the flagged row starts the
                                // player and sets playPosition to 0.
                                for (int i = 0; i < subjectPosts.size(); i++) {
                                    Entity_Vlog entityVlog = subjectPosts.get(i);
                                    entityVlog.setOnPlaying(position == i);
                                    subjectPosts.set(i, entityVlog);
                                }
                                notifyDataSetChanged();
                            } else {
                                ToastUtil.toastShortMessage("视频链接异常无法正常播放，如有问题请联系客服人员...");
                                LogManager.e("话题帖"
                                        + " : " + posts.getContent()
                                        + "\n" + "话题帖ID"
                                        + " : " + posts.getQuestionId()
                                        + "\n" + "视频链接异常"
                                        + " : " + posts.getQuestionFileUrl());
                            }

                        } else if (v == viewHolder.img_SpecialVlog_acting) {
                            // Taps on the acting, like and person-info views each go to their own
                            // callback; anything else, including the row root, goes to onChoose.
                            listener.onActing(posts);
                        } else if (v == viewHolder.img_SpecialVlog_fabulous) {
                            listener.onFabulous(posts, position);
                        } else if (v == viewHolder.adaItem_SpecialVlog_personInfo) {
                            // Only the author's user id is passed, not the post.
                            listener.onItemHidelistener(posts.getUserId());
                        } else {
                            listener.onChoose(posts);
                        }
                    }
                }
            };
            // Posts with a valid video URL show the round image head view and the role name. Other
            // posts show the custom round head view with the role name hidden.
            if (StringUtil.isLegalLink(posts.getQuestionFileUrl())) {
                viewHolder.CRHV_SpecialVlog_headImg.setVisibility(View.INVISIBLE);
                viewHolder.adaItem_SpecialVlog_headIcon.setVisibility(View.VISIBLE);
                viewHolder.adaItem_SpecialVlog_releName.setVisibility(View.VISIBLE);
                viewHolder.adaItem_SpecialVlog_nickName.setText(posts.getNickName());
                viewHolder.adaItem_SpecialVlog_releName.setText(posts.getRoleName());
                // The head image URL is checked before loading here. The other branch passes it to
                // Glide directly and relies on the placeholder and error images.
                if (StringUtil.isLegalLink(posts.getHeadImg())) {
                    Glide.with(mCtx)
                            .load(posts.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.adaItem_SpecialVlog_headIcon);
                } else {
                    viewHolder.adaItem_SpecialVlog_headIcon.setImageResource(R.drawable.icon_default_headicon);
                }

            } else {
                viewHolder.CRHV_SpecialVlog_headImg.setVisibility(View.VISIBLE);
                viewHolder.adaItem_SpecialVlog_headIcon.setVisibility(View.INVISIBLE);
                viewHolder.adaItem_SpecialVlog_nickName.setText(posts.getNickName());
                viewHolder.adaItem_SpecialVlog_releName.setVisibility(View.GONE);
                Glide.with(mCtx)
                        .load(posts.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(viewHolder.CRHV_SpecialVlog_headImg);
            }
            // The play button is wired here and the other views below, all with the same
            // dispatching listener.
            viewHolder.adaItem_SpecialVlog_playBtn.setOnClickListener(mListener);
            // LayoutManager
            RecyclerView.LayoutManager layoutManager =
                    ChipsLayoutManager.newBuilder(mCtx)
                            //set vertical gravity for all items in a row
                            .setChildGravity(Gravity.TOP)
                            //whether RecyclerView can scroll
                            .setScrollingEnabled(true)
                            //set gravity resolver where you can determine gravity for item in position.
                            //This method have priority over previous one
                            .setGravityResolver(new IChildGravityResolver() {
                                // Returns CENTER for every position, whatever the child gravity
                                // set above.
                                @Override
                                public int getItemGravity(int position) {
                                    return Gravity.CENTER;
                                }
                            })
                            //set items row order direction
                            .setOrientation(ChipsLayoutManager.HORIZONTAL)
                            //set row strategy
                            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                            // whether strategy is applied to last row
                            .withLastRow(true)
                            .build();

            // The row root matches no branch, so its taps reach onChoose.
            viewHolder.adaItem_SpecialVlog.setOnClickListener(mListener);
            viewHolder.adaItem_SpecialVlog_comment.setOnClickListener(mListener);
            viewHolder.img_SpecialVlog_acting.setOnClickListener(mListener);
            viewHolder.adaItem_SpecialVlog_follow.setOnClickListener(mListener);
            viewHolder.img_SpecialVlog_fabulous.setOnClickListener(mListener);
            viewHolder.adaItem_SpecialVlog_personInfo.setOnClickListener(mListener);
        } catch (Exception e) {
            // Binding errors are printed and logged but not rethrown, so one bad post does not
            // stop the list from drawing.
            e.printStackTrace();
            LogManager.e("Adapter_SpecialVlog_Item exception\n" + e.getMessage() + "");

        }
    }


    /**
     * Looks up each child view once when the holder is created, so every bind reuses the same
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout adaItem_SpecialVlog;
        /**
         * Used for posts without a valid video URL; the head icon below is used for posts that
         * have one.
         */
        private final View_CustomRoundHeadView CRHV_SpecialVlog_headImg;
        private final View_SimpleRoundImageView adaItem_SpecialVlog_headIcon;
        private final AppCompatTextView adaItem_SpecialVlog_nickName;
        private final AppCompatTextView adaItem_SpecialVlog_releName;
        private final RelativeLayout adaItem_SpecialVlog_personInfo;
        private final AppCompatTextView adaItem_SpecialVlog_follow;
        private final AppCompatImageView adaItem_SpecialVlog_comment;
        private final AppCompatImageView img_SpecialVlog_acting;
        private final AppCompatImageView img_SpecialVlog_fabulous;
        private final RelativeLayout adaItem_SpecialVlog_videoContainer;
        private final Layout_CustomRoundRelativeLayout adaItem_SpecialVlog_videoInfoContainer;
        private final RelativeLayout adaItem_SpecialVlog_playerContainer;
        private final AppCompatImageView adaItem_SpecialVlog_playBtn;
        private final AppCompatImageView adaItem_SpecialVlog_postsCover;
        /**
         * Player view set up on every bind; it only starts in the playing branch or from the
         * control's callbacks.
         */
        private final BasicVideoView adaItem_SpecialVlog_artPlayer;
        /**
         * Shows progress as current over total, where the total is the segment count plus one for
         * the main file.
         */
        private final AppCompatTextView adaItem_SpecialVlog_scriptProgressCount;
        private final AppCompatImageView img_SpecialVlog_share;
        private final TextView tv_SpecialVlog_text;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_SpecialVlog = itemView.findViewById(R.id.adaItem_SpecialVlog);
            CRHV_SpecialVlog_headImg = itemView.findViewById(R.id.CRHV_SpecialVlog_headImg);
            adaItem_SpecialVlog_headIcon = itemView.findViewById(R.id.adaItem_SpecialVlog_headIcon);
            adaItem_SpecialVlog_personInfo = itemView.findViewById(R.id.adaItem_SpecialVlog_personInfo);
            adaItem_SpecialVlog_nickName = itemView.findViewById(R.id.adaItem_SpecialVlog_nickName);
            adaItem_SpecialVlog_releName = itemView.findViewById(R.id.adaItem_SpecialVlog_releName);
            adaItem_SpecialVlog_follow = itemView.findViewById(R.id.adaItem_SpecialVlog_follow);
            adaItem_SpecialVlog_videoContainer = itemView.findViewById(R.id.adaItem_SpecialVlog_videoContainer);
            adaItem_SpecialVlog_videoInfoContainer = itemView.findViewById(R.id.adaItem_SpecialVlog_videoInfoContainer);
            adaItem_SpecialVlog_playBtn = itemView.findViewById(R.id.adaItem_SpecialVlog_playBtn);
            adaItem_SpecialVlog_playerContainer = itemView.findViewById(R.id.adaItem_SpecialVlog_playerContainer);
            adaItem_SpecialVlog_artPlayer = itemView.findViewById(R.id.adaItem_SpecialVlog_artPlayer);
            adaItem_SpecialVlog_scriptProgressCount = itemView.findViewById(R.id.adaItem_SpecialVlog_scriptProgressCount);
            adaItem_SpecialVlog_postsCover = itemView.findViewById(R.id.adaItem_SpecialVlog_postsCover);
            adaItem_SpecialVlog_comment = itemView.findViewById(R.id.adaItem_SpecialVlog_comment);
            img_SpecialVlog_acting = itemView.findViewById(R.id.img_SpecialVlog_acting);
            img_SpecialVlog_fabulous = itemView.findViewById(R.id.img_SpecialVlog_fabulous);
            img_SpecialVlog_share = itemView.findViewById(R.id.img_SpecialVlog_share);
            tv_SpecialVlog_text = itemView.findViewById(R.id.tv_SpecialVlog_text);
        }
    }

    /**
     * Callbacks for taps inside a row; each receives the row's post unless noted otherwise.
     */
    public interface SpecialVlogClickListener {

        void onReport(Entity_Vlog subjectPosts);

        void onChooseSubject(Entity_Vlog subjectPosts, Entity_Subject entityTopic);

        void onDelete(Entity_Vlog subjectPosts);

        /**
         * Called for the row root and for any wired view that matches no other branch.
         */
        void onChoose(Entity_Vlog subjectPosts);

        void onReply(Entity_Vlog subjectPosts);

        void onShare(Entity_Vlog subjectPosts);

        /**
         * Also receives the adapter position of the tapped row.
         */
        void onFollow(Entity_Vlog subjectPosts, int position);

        /**
         * Also receives the row position; an updated post can be written back with
         * changeThumbsUpStatus.
         */
        void onFabulous(Entity_Vlog subjectPosts, int position);

        void onActing(Entity_Vlog subjectPosts);

        /**
         * Receives the author's user id from the person-info block.
         */
        void onItemHidelistener(long userId);
    }

}
