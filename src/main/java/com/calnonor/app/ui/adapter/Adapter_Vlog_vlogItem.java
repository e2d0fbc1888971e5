/*
 * Feeds a RecyclerView with vlog rows and puts banner rows at slots 6, 13, 20 and so on while
 * banners remain; each banner takes the slot of the vlog at that index. Binding a vlog row builds
 * a playlist from the vlog's own video followed by its script videos. The row then shows either a
 * cover with a flipping strip of script lines or an inline player for the entry at playPosition.
 * playPosition is one adapter-wide index shared by every row, and the onPlaying and visibleAnim
 * flags on vlogList entries decide which row plays and which may animate. Clicks, role picks and
 * playback completion change that state and call notifyDataSetChanged, so the next bind redraws
 * every row from it.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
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
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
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
 * The row count equals the vlogList size. Banner slots replace vlog slots rather than adding rows,
 * so getItemCount and onBindViewHolder both index vlogList directly.
 */
public class Adapter_Vlog_vlogItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context for inflating bullet views, Glide loads, display metrics and the per-holder layout
     * managers; it is kept for the adapter's lifetime.
     */
    private final Context mCtx;
    /**
     * Snapshot of the logged-in user, taken on each setData call and compared by user id to decide
     * whether the viewer owns a vlog. When it is null, the ownership checks below treat the viewer
     * as a non-owner.
     */
    private Entity_User loginUser;
    /**
     * Adapter-owned list filled by copying in setData. Its entries are changed in place by the
     * onPlaying, visibleAnim and liked updates below.
     */
    private List<Entity_Vlog> vlogList;
    /**
     * Banner list indexed by position / 7; its size caps how many banner slots getItemViewType
     * hands out.
     */
    private List<Entity_Random_Banner> randomBanner;
    private SubjectClickListener listener;
    private SubjectBannerClickListener bannerClickListener;
    /**
     * Height in pixels of the video area. It is computed on the first vlog bind from the screen
     * width and then reused for every row; 0 means not yet computed.
     */
    private int videoHeight = 0;
    /**
     * Index into the playlist of whichever row is playing, shared by all rows rather than stored
     * per vlog. 0 is the vlog's own video and 1..n are script entries. It can reach the playlist
     * size after the last entry ends, and -1 after one more completion.
     */
    private int playPosition = 0;

    /**
     * View type for vlog rows; onCreateViewHolder gives a banner holder to any other type.
     */
    private final int SUBJECT_VLOG = 1;
    /**
     * View type returned for banner slots.
     */
    private final int RANDOM_BANNER = 2;

    public Adapter_Vlog_vlogItem(Context context) {
        this.mCtx = context;
    }

    /**
     * Replaces both lists with copies of the given ones; a null argument leaves the matching list
     * empty. The caller's lists are not kept, so later changes to them need another setData call.
     */
    public void setData(List<Entity_Vlog> entity_subjectPosts, List<Entity_Random_Banner> randomBanner) {
        // Releases the shared MediaPlayerManager player before the data behind the playing row is
        // replaced.
        MediaPlayerManager.instance().releaseMediaPlayer();
        // Re-read on each reload so ownership checks follow the current login.
        this.loginUser = VCApplication.getInstance().getUserEntity();
        if (vlogList == null) {
            vlogList = new ArrayList<>();
        } else {
            vlogList.clear();
        }
        if (this.randomBanner == null) {
            this.randomBanner = new ArrayList<>();
        } else {
            this.randomBanner.clear();
        }
        if (randomBanner != null) this.randomBanner.addAll(randomBanner);
        if (entity_subjectPosts != null) vlogList.addAll(entity_subjectPosts);
        // Full refresh, because both the row count and where banners fall can change.
        notifyDataSetChanged();
    }

    public void setListener(SubjectClickListener listener) {
        this.listener = listener;
    }

    public void setBannerListener(SubjectBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    /**
     * Inflates the vlog layout for SUBJECT_VLOG and the banner layout for every other type.
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SUBJECT_VLOG) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vlog_vlog_item, parent, false);
            return new VlogViewHolder(mView);
        } else {
            View mView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_hom_random_banner_item, parent, false);
            return new ViewHolder1(mView);
        }
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Skips binding while the list is empty. The vlog at this position is passed even for
        // banner slots, where it only serves as the argument to onBannerClick.
        if (vlogList != null && vlogList.size() > 0) {
            dealWithViewHolder(viewHolder, position, vlogList.get(position), randomBanner);
        }
    }

    @Override
    public int getItemCount() {
        // Only vlog entries count; banners sit in some of these positions instead of adding to
        // them.
        return (vlogList != null && vlogList.size() > 0) ? vlogList.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // every seventh item is a banner while banners remain
        if (position > 0 && position % 7 == 6 && position < randomBanner.size() * 7) {
            return RANDOM_BANNER;
        }
        return SUBJECT_VLOG;
    }

    /**
     * Binds one row. Vlog rows get the playlist, player, role list, tags and click handling;
     * banner rows get the banner at position / 7.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder viewHolder1, int position, Entity_Vlog vlog, List<Entity_Random_Banner> randomBanner) {
        // A null holder or entry leaves the row as it was.
        if (viewHolder1 == null || vlog == null) return;
        if (viewHolder1 instanceof VlogViewHolder) {
            VlogViewHolder viewHolder = (VlogViewHolder) viewHolder1;
            // Any exception thrown while binding a vlog row is caught and printed, so one bad
            // entry does not stop the list. Views set before the throw keep their new values.
            try {
                // Playlist for this row: index 0 is built from the vlog itself and the vlog's
                // script videos follow. playPosition, the role list and the counter all index into
                // it.
                List<Entity_Script_videoList> videoList_toPlay = getVlogCommentTotals(vlog);

                // Participant ids as strings: the owner first, then the user of each playlist
                // entry. The root entry repeats the owner, so the owner always appears at least
                // twice before deduplication.
                List<String> userIds = new ArrayList<>();
                userIds.add(vlog.getUserId() + "");
                if (videoList_toPlay != null) {
                    for (int i = 0; i < videoList_toPlay.size(); i++) {
                        userIds.add(videoList_toPlay.get(i).getUserId() + "");
                    }
                }
                // remove duplicate user ids
                for (int i = 0; i < userIds.size() - 1; i++) {
                    // Removes later duplicates by scanning from the end, so each removal only
                    // shifts indices already checked. Example: [5, 5, 7, 5] becomes [5, 7] and the
                    // participant text shows 2.
                    for (int j = userIds.size() - 1; j > i; j--) {
                        if (userIds.get(j).equals(userIds.get(i))) {
                            userIds.remove(j);
                        }

                    }

                }
                // Style codes 10, 20 and 30 each get a fixed label; any other code leaves
                // tv_style's text unchanged.
                if (vlog.getVideoStyle() == 10) {
                    viewHolder.tv_style.setText("自由创作");

                } else if (vlog.getVideoStyle() == 20) {
                    viewHolder.tv_style.setText("OOC");

                } else if (vlog.getVideoStyle() == 30) {
                    viewHolder.tv_style.setText("原设");

                }

                // A new role-list adapter is made on each bind and fed the playlist and the vlog's
                // onlyMe value. The callbacks below capture it to move the highlighted entry.
                Adapter_SubjectPosts_PostsItem_RoleList roleList = new Adapter_SubjectPosts_PostsItem_RoleList(mCtx);
                roleList.setData(videoList_toPlay,vlog.getOnlyMe(), false);
                // Entry focused at bind time: the one at playPosition, or the last entry when
                // playPosition equals the size (size 3 and playPosition 3 give index 2), otherwise
                // null. The like button and the header use this captured value, not the live
                // playPosition.
                Entity_Script_videoList onFocusVideo = (playPosition >= 0 && playPosition < videoList_toPlay.size()) ? videoList_toPlay.get(playPosition)
                        : (playPosition == videoList_toPlay.size()) ? videoList_toPlay.get(videoList_toPlay.size() - 1) : null;




                // Only links that pass isLegalLink go to Glide; anything else shows the default
                // head icon directly.
                if (StringUtil.isLegalLink(vlog.getHeadImg())) {
                    Glide.with(mCtx).load(vlog.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.adaItem_SubjectPosts_user_headIcon);
                } else {
                    viewHolder.adaItem_SubjectPosts_user_headIcon.setImageResource(R.drawable.icon_default_headicon);
                }

                // Trimmed and stripped of newlines so the name stays on one line.
                viewHolder.adaItem_SubjectPosts_user_nickName.setText(vlog.getNickName().trim().replace("\n", ""));
                Entity_PersonModelProficiency modelProficiency = vlog.getUserOfPersonProficiencyResponse();
                LogManager.i("modelProficiency ||| \n" + JSON.toJSONString(modelProficiency));
                // With proficiency data, the role badge uses its level and the CV badge appears
                // only when getVideoHaveHumanVoice is positive. Without it, the role badge falls
                // back to level 1 and the CV badge is hidden.
                if (modelProficiency != null) {
                    viewHolder.adaItem_SubjectPosts_roleLevel.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_SubjectPosts_roleLevel.setRoleLevel(vlog.getRoleImg(), modelProficiency.getLevel());

                    if (vlog.getVideoHaveHumanVoice() > 0) {
                        viewHolder.adaItem_SubjectPosts_cvLevel.setVisibility(View.VISIBLE);
                        viewHolder.adaItem_SubjectPosts_cvLevel.setLevelCount(modelProficiency.getCvLevel());
                    } else {
                        viewHolder.adaItem_SubjectPosts_cvLevel.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.adaItem_SubjectPosts_roleLevel.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_SubjectPosts_roleLevel.setRoleLevel(vlog.getRoleImg(), 1);
                    viewHolder.adaItem_SubjectPosts_cvLevel.setVisibility(View.GONE);
                }

                // Text content is hidden when blank so no empty line takes up space.
                if (StringUtil.isNotBlank(vlog.getContent())) {
                    viewHolder.adaItem_SubjectPosts_textContent.setVisibility(View.VISIBLE);
                    viewHolder.adaItem_SubjectPosts_textContent.setText(vlog.getContent());
                } else {
                    viewHolder.adaItem_SubjectPosts_textContent.setVisibility(View.GONE);
                }

                // The screen width minus 32dp, times 3/4. Example: a 1080px-wide screen where 32dp
                // converts to 96px gives (1080 - 96) * 3 / 4 = 738px.
                if (videoHeight <= 0) {
                    videoHeight = (DisplayUtil.getWidthPixels(mCtx) - DisplayUtil.dip2px(mCtx, 32)) * 3 / 4;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.adaItem_SubjectPosts_videoContainer.getLayoutParams();
                    layoutParams.height = videoHeight;
                    viewHolder.adaItem_SubjectPosts_videoContainer.setLayoutParams(layoutParams);
                } else {
                    // Each holder still needs the height applied, because only the first bind
                    // computes it.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.adaItem_SubjectPosts_videoContainer.getLayoutParams();
                    layoutParams.height = videoHeight;
                    viewHolder.adaItem_SubjectPosts_videoContainer.setLayoutParams(layoutParams);
                }
                // A recycled holder may still be running the entry animation from an earlier item,
                // so both animated views are cleared before visibility is reset.
                if (viewHolder.img_animator.getAnimation() != null) {
                    viewHolder.img_animator.clearAnimation();
                    viewHolder.img_subject_acting1.clearAnimation();
                }
                if (vlog != null) {
                    // onlyMe 0 shows the acting button to everyone. onlyMe 1 shows it only to the
                    // owner and shows tv_weikaifang to everyone else. Any other value leaves these
                    // views as they were.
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

                // The flipper is emptied on every bind so bullet views from a previous item never
                // appear here; only the cover branch refills it.
                viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.GONE);
                viewHolder.adaItem_SubjectPosts_flipper.removeAllViews();

                // A fresh control panel is made on each bind. The listener below closes over this
                // holder, entry, playlist, role-list adapter and row position.
                ListVideoPlayerControl videoPlayerControl = new ListVideoPlayerControl(mCtx);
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
                        LogManager.i("重播");
                        // Replay restarts from the vlog's own video. playPosition goes back to 0,
                        // and the player is set up with getQuestionFileUrl and
                        // getQuestionFileUrl_L plus the question id.
                        playPosition = 0;
                        List<String> videoUrl = new ArrayList<>();
                        videoUrl.add(vlog.getQuestionFileUrl());
                        videoUrl.add(vlog.getQuestionFileUrl_L());
                        viewHolder.adaItem_SubjectPosts_artPlayer.customSetUp(videoUrl, "vlog", vlog.getQuestionId() + "");
                        viewHolder.adaItem_SubjectPosts_artPlayer.start();
                        // Shows 1/n for the root video; the flipper is hidden and stopped while it
                        // plays.
                        viewHolder.adaItem_SubjectPosts_vlogParts_count.setText((playPosition + 1) + "/" + (videoList_toPlay != null ? videoList_toPlay.size() : 0));
                        viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.GONE);
                        viewHolder.adaItem_SubjectPosts_flipper.stopFlipping();
                    }

                    @Override
                    public void onMore() {

                    }

                    @Override
                    public void onCompleted() {
                        LogManager.i(getClass().getSimpleName() + " artPlayer onCompleted() | 播放结束");
                        // Advances to the next playlist entry when a clip ends. Example with 3
                        // entries: 0 becomes 1 and the first script video plays. After index 2
                        // ends, playPosition becomes 3 and nothing more plays. The next completion
                        // sets it to -1, which later completions leave alone.
                        if (playPosition >= 0 && videoList_toPlay != null && videoList_toPlay.size() > 0) {
                            if (playPosition < videoList_toPlay.size()) {
                                playPosition++;
                            } else {
                                playPosition = -1;
                            }
                            Entity_Script_videoList nextPlay = (playPosition >= 0 && playPosition < videoList_toPlay.size())
                                    ? videoList_toPlay.get(playPosition) : null;
                            if (nextPlay != null) {
                                // Moves the role list's highlight to the entry now playing.
                                roleList.setOnFocusPosition(playPosition);

                                viewHolder.adaItem_SubjectPosts_vlogParts_owner.setText(nextPlay.getNickName().trim().replace("\n", "") + " 饰");
                                Glide.with(mCtx).load(nextPlay.getHeadImg())
                                        .placeholder(R.drawable.icon_default_headicon)
                                        .error(R.drawable.icon_default_headicon)
                                        .into(viewHolder.adaItem_SubjectPosts_vlogParts_headIcon);

                                // An entry whose link fails isLegalLink is not started, and the
                                // center play button is shown instead.
                                if (StringUtil.isLegalLink(nextPlay.getVideoUrl())) {
                                    //隐藏播放按钮
                                    videoPlayerControl.hideCenterMainButton();
                                    // Only entries with comment status 200 are played, set up with
                                    // their URL pair and an id string joining the question id and
                                    // comment id with |. Any other status shows the mask instead.
                                    if (nextPlay.getCommentStatus() == 200) {
                                        List<String> videoUrl_auto = new ArrayList<>();
                                        videoUrl_auto.add(nextPlay.getVideoUrl());
                                        videoUrl_auto.add(nextPlay.getVideoUrl_L());
                                        viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.GONE);
                                        viewHolder.adaItem_SubjectPosts_artPlayer.customSetUp(videoUrl_auto, "vlog", vlog.getQuestionId() + "|" + nextPlay.getQuestionCommentId());
                                        viewHolder.adaItem_SubjectPosts_artPlayer.start();
                                    } else {
                                        viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.VISIBLE);
                                    }
                                    if (videoList_toPlay != null && playPosition >= videoList_toPlay.size())
                                        playPosition = videoList_toPlay.size();

                                    // This counter shows playPosition without adding 1, so it
                                    // reads 1/3 once the root video has finished.
                                    viewHolder.adaItem_SubjectPosts_vlogParts_count.setText((playPosition) + "/" + (videoList_toPlay != null ? videoList_toPlay.size() : 0));
                                } else {
                                    //显示播放按钮
                                    videoPlayerControl.showCenterMainButton();
                                }
                            }
                        }


                        // Flags only this row for the entry animation, then redraws every row. On
                        // the rebind, this row starts admissionFormTop when playPosition is above
                        // 0 and onlyMe is 0.
                        for (int i = 0; i < vlogList.size(); i++) {
                            Entity_Vlog m = vlogList.get(i);

                            m.setVisibleAnim(position == i);
                            vlogList.set(i, m);
                        }
                        notifyDataSetChanged();
                        int firstVisible = viewHolder.roleList_LLM.findFirstCompletelyVisibleItemPosition();
                        int lastVisible = viewHolder.roleList_LLM.findLastCompletelyVisibleItemPosition();
                        // Scrolls the role list to the new entry when that entry lies outside the
                        // fully visible range; the check also needs this row's adapter position to
                        // be below the playlist size.
                        if (playPosition < firstVisible || playPosition > lastVisible) {
                            if (position >= 0 && position < videoList_toPlay.size()) {
                                viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(playPosition);
                                return;
                            }
                        }
                        // When the entry is second to last among the fully visible ones, the list
                        // is asked to scroll to the item after the first visible one.
                        if (playPosition == lastVisible - 1) {
                            viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(firstVisible + 1);
                        }


                    }

                    @Override
                    public void onProgress(int positon) {

                    }
                };

                // The entry animation runs only once playback has moved past the root video, on a
                // row flagged visibleAnim, and only for onlyMe 0.
                if (playPosition > 0 && vlog.isVisibleAnim() && vlog.getOnlyMe() == 0) {
                    LogManager.e("开始执行动画");
                    viewHolder.img_animator.setVisibility(View.VISIBLE);
                    viewHolder.img_subject_acting.setVisibility(View.GONE);
                    viewHolder.img_subject_acting1.setVisibility(View.VISIBLE);
                    admissionFormTop(viewHolder.img_animator, viewHolder.img_subject_acting1, vlog);

                }


                // A question status other than 200 shows only the mask. No control panel is
                // attached, and neither the cover branch nor the player branch runs.
                if (vlog.getQuestionStatus() != 200) {

                    viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.GONE);
                    // The player reports completion and replay through this panel's listener,
                    // which is what moves the playlist forward.
                    videoPlayerControl.setListener(videoPlayerListener);
                    viewHolder.adaItem_SubjectPosts_artPlayer.setControlPanel(videoPlayerControl);

                    // The video area is shown when either the cover link or the video link passes
                    // isLegalLink.
                    if (StringUtil.isLegalLink(vlog.getCover()) || StringUtil.isLegalLink(vlog.getQuestionFileUrl())) {
                        viewHolder.adaItem_SubjectPosts_videoContainer.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.adaItem_SubjectPosts_videoContainer.setVisibility(View.GONE);
                    }
                    // The like icon follows the focused entry's liked flag; a null focus shows the
                    // unliked icon.
                    if (onFocusVideo != null && onFocusVideo.getLiked() > 0) {
                        viewHolder.adaItem_SubjectPosts_fun_fabulous.setImageResource(R.drawable.vlog_like_round_btn_checked);
                    } else {
                        viewHolder.adaItem_SubjectPosts_fun_fabulous.setImageResource(R.drawable.vlog_like_round_btn_def);
                    }

                    // The row flagged onPlaying shows the player and the like button and hides the
                    // cover; rows without the flag take the cover branch.
                    if (vlog.isOnPlaying()) {
                        int firstVisible = viewHolder.roleList_LLM.findFirstCompletelyVisibleItemPosition();
                        int lastVisible = viewHolder.roleList_LLM.findLastCompletelyVisibleItemPosition();
                        // If the entry is already fully visible, or playPosition is out of range,
                        // the list stays at its first visible item, one further when the entry is
                        // second to last. Otherwise it scrolls to the entry.
                        if ((playPosition >= firstVisible && playPosition <= lastVisible) || playPosition < 0 || playPosition >= videoList_toPlay.size()) {
                            if (playPosition == lastVisible - 1) {
                                LogManager.e("viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition \nplayPosition = " + playPosition);
                                viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(firstVisible + 1);
                            } else {
                                viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(firstVisible);
                            }
                        } else {
                            LogManager.e("viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition \nplayPosition = " + playPosition);
                            viewHolder.adaItem_SubjectPosts_roleList.scrollToPosition(playPosition);
                        }

                        viewHolder.adaItem_SubjectPosts_videoInfoContainer.setVisibility(View.GONE);
                        viewHolder.adaItem_SubjectPosts_playerContainer.setVisibility(View.VISIBLE);
                        viewHolder.adaItem_SubjectPosts_fun_fabulous.setVisibility(View.VISIBLE);
                        if (onFocusVideo != null) {
                            roleList.setOnFocusPosition(playPosition);
                            viewHolder.adaItem_SubjectPosts_vlogParts_owner.setText(onFocusVideo.getNickName().trim().replace("\n", "") + " 饰");
                            Glide.with(mCtx).load(onFocusVideo.getHeadImg())
                                    .placeholder(R.drawable.icon_default_headicon)
                                    .error(R.drawable.icon_default_headicon)
                                    .into(viewHolder.adaItem_SubjectPosts_vlogParts_headIcon);
                            // The counter is playPosition + 1, capped at the size. With 3 entries,
                            // playPosition 1 shows 2/3 and playPosition 3 shows 3/3.
                            viewHolder.adaItem_SubjectPosts_vlogParts_count.setText((playPosition + 1 > videoList_toPlay.size() ? playPosition : (playPosition + 1)) + "/" + (videoList_toPlay != null ? videoList_toPlay.size() : 0));
                        }


                        // The flipper was emptied above and stays hidden while a video plays.
                        viewHolder.adaItem_SubjectPosts_flipper.startFlipping();
                        viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.GONE);

                        // Starts the focused entry when its comment status is 200; otherwise the
                        // mask covers the player. A playPosition equal to the size, or -1, starts
                        // nothing.
                        if (playPosition >= 0 && playPosition < videoList_toPlay.size()) {


                            Entity_Script_videoList video = videoList_toPlay.get(playPosition);
                            if (video.getCommentStatus() == 200) {
                                viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.GONE);
                                List<String> videoUrl = new ArrayList<>();
                                videoUrl.add(video.getVideoUrl());
                                videoUrl.add(video.getVideoUrl_L());
                                viewHolder.adaItem_SubjectPosts_artPlayer.customSetUp(videoUrl, "vlog", vlog.getQuestionId() + "|" + video.getQuestionCommentId());
                                viewHolder.adaItem_SubjectPosts_artPlayer.start();
                            } else {
                                viewHolder.adaItem_SubjectPosts_mask.setVisibility(View.VISIBLE);

                            }
                        }
                    } else {
                        viewHolder.adaItem_SubjectPosts_videoInfoContainer.setVisibility(View.VISIBLE);
                        viewHolder.adaItem_SubjectPosts_playerContainer.setVisibility(View.GONE);
                        // The placeholder is set first so a recycled holder does not show the
                        // previous item's cover while the new one loads.
                        viewHolder.adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                        viewHolder.adaItem_SubjectPosts_fun_fabulous.setVisibility(View.GONE);

                        if (StringUtil.isLegalLink(vlog.getCover())) {
                            Glide.with(mCtx).load(vlog.getCover())
                                    .placeholder(R.drawable.item_empty_afb7c5)
                                    .error(R.drawable.item_empty_afb7c5)
                                    .into(viewHolder.adaItem_SubjectPosts_postsCover);
                        } else if (StringUtil.isLegalLink(vlog.getQuestionFileUrl())) {
                            // With no cover link, the video link is handed to
                            // ImageUtils.asyncLoadingImage to fill the cover view.
                            ImageUtils.asyncLoadingImage(viewHolder.adaItem_SubjectPosts_postsCover, vlog.getQuestionFileUrl());
                        } else {
                            viewHolder.adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                        }
                        // Script lines become flipper children; a null or empty result leaves the
                        // flipper hidden.
                        List<View> list = getScriptBulletViews(vlog);
                        if (list != null && list.size() > 0) {
                            for (View v : list) {
                                viewHolder.adaItem_SubjectPosts_flipper.addView(v);
                            }
                            viewHolder.adaItem_SubjectPosts_flipper.setVisibility(View.VISIBLE);
                            // A single line stays still; two or more rotate.
                            if (list.size() == 1) {
                                viewHolder.adaItem_SubjectPosts_flipper.stopFlipping();
                            } else {
                                viewHolder.adaItem_SubjectPosts_flipper.startFlipping();
                            }
                        }
                    }
                }


                if (videoList_toPlay != null) {
                    // The playlist size includes the root entry, so a vlog with two script videos
                    // reports 3.
                    viewHolder.adaItem_SubjectPosts_scriptCount.setText("共" + videoList_toPlay.size() + "段合拍");
                }
                // Count of the distinct participant ids found above.
                viewHolder.adaItem_SubjectPosts_scriptRoleCount.setText(userIds.size() + "人参与合拍");
                viewHolder.adaItem_SubjectPosts_roleList.setAdapter(roleList);
                // A non-negative state picks a playlist entry. A negative state refreshes the list
                // and hands the vlog to onActing.
                roleList.setSelectedListener((clickPosition, state, data) -> {
                    if (state >= 0) {
                        Entity_Script_videoList item = (Entity_Script_videoList) data;
                        LogManager.e("Vlog列表中点击了第" + clickPosition + "项：\n" + JSON.toJSONString(item));
                        if (item != null && StringUtil.isLegalLink(item.getVideoUrl())) {
                            // Only entries with a link that passes isLegalLink can be picked. The
                            // index is shared, so the rebind plays this entry in this row.
                            playPosition = clickPosition;


                            // Only this row is flagged onPlaying; every other entry is cleared
                            // before the refresh.
                            for (int i = 0; i < vlogList.size(); i++) {
                                Entity_Vlog m = vlogList.get(i);
                                m.setOnPlaying(position == i);
                                vlogList.set(i, m);
                            }

                            notifyDataSetChanged();

                            viewHolder.adaItem_SubjectPosts_vlogParts_owner.setText(item.getNickName().trim().replace("\n", "") + " 饰");
                            Glide.with(mCtx).load(item.getHeadImg())
                                    .placeholder(R.drawable.icon_default_headicon)
                                    .error(R.drawable.icon_default_headicon)
                                    .into(viewHolder.adaItem_SubjectPosts_vlogParts_headIcon);
                            // The header and counter update right away, ahead of the rebind that
                            // notifyDataSetChanged triggers.
                            viewHolder.adaItem_SubjectPosts_vlogParts_count.setText(((clickPosition + 1) + "/" + (videoList_toPlay != null ? videoList_toPlay.size() : 0)));

                        }
                    } else {
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onActing(vlog);
                        }

                    }
                    return false;
                });


                // Tag chips are bound only when the vlog has subjects; tapping one forwards the
                // vlog and the tapped subject.
                List<Entity_Subject> RecommendedTag = vlog.getSubjects();
                if (RecommendedTag != null && RecommendedTag.size() > 0) {
                    Adapter_Subject_LabelItem tagAdapter_subject = new Adapter_Subject_LabelItem(mCtx);
                    viewHolder.adaItem_SubjectPosts_subjectList.setAdapter(tagAdapter_subject);
                    tagAdapter_subject.setData(RecommendedTag, false);
                    tagAdapter_subject.setSelectedListener((clickPosition, state, data) -> {
                        if (listener != null) {
                            listener.onChooseSubject(vlog, (Entity_Subject) data);
                        }
                        return false;
                    });
                }


                // Without the animation flag, both animated views are stopped and the onlyMe
                // visibility is applied again.
                if (vlog.isVisibleAnim() == false) {

                    if (viewHolder.img_animator.getAnimation() != null) {
                        viewHolder.img_animator.clearAnimation();
                        viewHolder.img_subject_acting1.clearAnimation();
                    }
                    if (vlog.getOnlyMe() == 0) {
                        viewHolder.tv_weikaifang.setVisibility(View.GONE);
                        viewHolder.img_subject_acting.setVisibility(View.VISIBLE);
                    } else if (vlog.getOnlyMe() == 1) {
                        if (loginUser == null || vlog.getUserId() != loginUser.getUserId()) {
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
                // Icons depend on ownership. The owner gets posts_jielong_icon on the animated
                // view; others get tiezi_hepai on both acting buttons and posts_jielong_to_icon on
                // the animated view. With no logged-in user, none of these images change.
                if (loginUser != null) {
                    if (loginUser.getUserId() == vlog.getUserId()) {
                        viewHolder.img_animator.setImageResource(R.drawable.posts_jielong_icon);

                    } else {
                        viewHolder.img_subject_acting.setImageResource(R.drawable.tiezi_hepai);
                        viewHolder.img_subject_acting1.setImageResource(R.drawable.tiezi_hepai);
                        viewHolder.img_animator.setImageResource(R.drawable.posts_jielong_to_icon);
                    }
                }


                // One listener serves every clickable view in the row and branches on which view
                // was tapped. Each branch works on the entry and position captured at bind time.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no SubjectClickListener set, no tap does anything, including the
                        // play button and the tv_weikaifang toast.
                        if (listener == null) return;
                        if (v == viewHolder.adaItem_SubjectPosts_comment) {
                            listener.onReply(vlog);

                        } else if (v == viewHolder.adaItem_SubjectPosts_playBtn) {
                            LogManager.i(getClass().getSimpleName() + " playBtn onClick()\nartPlayer onStart()\nQuestionFileUrl() = " + vlog.getQuestionFileUrl() + "\nVideoUrlList() = " + JSON.toJSONString(vlog.getVideoUrlList()));
                            if (StringUtil.isLegalLink(vlog.getQuestionFileUrl())) {
                                // Starting a row that is not already playing restarts its playlist
                                // at 0; tapping the row that is playing keeps the current index.
                                if(!vlog.isOnPlaying()){
                                    playPosition = 0;
                                }


                                // Toggles this entry's animation flag; after the refresh, whether
                                // the animation runs depends on this flag and on playPosition.
                                vlog.setVisibleAnim(!vlog.isVisibleAnim());
                                if (viewHolder.img_animator.getAnimation() != null) {
                                    viewHolder.img_animator.clearAnimation();
                                    viewHolder.img_subject_acting1.clearAnimation();
                                }
                                // Only this row becomes onPlaying, so the refresh shows the player
                                // here and covers in every other row.
                                for (int i = 0; i < vlogList.size(); i++) {
                                    Entity_Vlog m = vlogList.get(i);

                                    m.setOnPlaying(position == i);
                                    vlogList.set(i, m);
                                }
                                notifyDataSetChanged();
                            } else {
                                // A video link that fails the check shows a toast and logs the
                                // vlog's content, id and link; no playback starts.
                                ToastUtil.toastShortMessage("视频链接异常无法正常播放，如有问题请联系客服人员...");
                                LogManager.e("话题帖 : " + vlog.getContent() + "\n话题帖ID : " + vlog.getQuestionId() + "\n视频链接异常 : " + vlog.getQuestionFileUrl());
                            }

                        } else if (v == viewHolder.img_subject_acting || v == viewHolder.img_subject_acting1) {
                            // Acting is forwarded only for onlyMe 0; for any other value the tap
                            // is ignored.
                            if (vlog.getOnlyMe() == 0) {
                                listener.onActing(vlog);
                            }

                        } else if (v == viewHolder.adaItem_SubjectPosts_fun_fabulous) {
                            // Likes only when the focused entry is not liked yet; tapping an entry
                            // that is already liked does nothing. The icon changes at once, but
                            // the model is updated without a refresh, so the change shows up on
                            // the next bind.
                            if (onFocusVideo != null && onFocusVideo.getLiked() == 0) {
                                viewHolder.adaItem_SubjectPosts_fun_fabulous.setImageResource(R.drawable.vlog_like_round_btn_checked);
                                // Clamps playPosition to the last index: with 3 entries,
                                // playPosition 3 gives 2.
                                int focusIndex = playPosition < videoList_toPlay.size() ? playPosition : videoList_toPlay.size() - 1;
                                // Like type 0 means the root video and 1 means a script entry; the
                                // comment id and the row position go along to the listener.
                                listener.onFabulous(focusIndex <= 0 ? 0 : 1, (onFocusVideo != null ? onFocusVideo.getQuestionCommentId() : 0), position);
                                if (vlogList != null && vlogList.size() > 0) {
                                    for (int i = 0; i < vlogList.size(); i++) {
                                        if (position == i) {
                                            Entity_Vlog vlog = vlogList.get(i);
                                            List<Entity_Script_videoList> scriptVideoList = vlog.getScriptVideoList();
                                            // The local vlog here is the list entry at this row's
                                            // position. The playlist is the root entry followed by
                                            // the script list, so playlist index k maps to script
                                            // index k - 1; focusIndex 2 marks script entry 1 as
                                            // liked.
                                            if (focusIndex == 0) {
                                                vlog.setLiked(1);
                                            } else {
                                                if (scriptVideoList != null && scriptVideoList.size() > 0) {
                                                    for (int j = 0; j < scriptVideoList.size(); j++) {
                                                        if (j == (focusIndex - 1)) {
                                                            Entity_Script_videoList s = scriptVideoList.get(j);
                                                            s.setLiked(1);
                                                            scriptVideoList.set(j, s);
                                                        }
                                                    }

                                                }

                                                vlog.setScriptVideoList(scriptVideoList);

                                            }
                                            vlogList.set(i, vlog);
                                        }
                                    }

                                }

                            }


                        } else if (v == viewHolder.rl_picture ||
                                v == viewHolder.adaItem_SubjectPosts_user_nickName
                        ) {
                            // The avatar picture and the nickname both pass on the vlog owner's
                            // user id.
                            listener.onItemHidelistener(vlog.getUserId());
                        } else if (v == viewHolder.rl_SubjectPosts_User) {
                            // The header area passes on the user of the focused entry, not the
                            // vlog owner; with no focused entry it does nothing.
                            if (onFocusVideo != null)
                                listener.onItemplayHidelistener(onFocusVideo.getUserId());
                        } else if (v == viewHolder.adaItem_SubjectPosts_share) {
                            listener.onShare(vlog);
                        } else if (v == viewHolder.tv_weikaifang) {
                            // tv_weikaifang is only visible to non-owners when onlyMe is 1, and
                            // tapping it only shows a toast.
                            ToastUtil.toastShortMessage("本vlog禁止合拍");

                        } else {
                            // The only other registered view is the row root adaItem_SubjectPosts,
                            // and tapping it counts as choosing the vlog.
                            listener.onChoose(vlog);
                        }
                    }
                };

                // Listeners are set again on every bind so a recycled holder drops the closures of
                // its previous item.
                viewHolder.adaItem_SubjectPosts_playBtn.setOnClickListener(onClickListener);
                viewHolder.adaItem_SubjectPosts_fun_fabulous.setOnClickListener(onClickListener);
                viewHolder.adaItem_SubjectPosts.setOnClickListener(onClickListener);
                viewHolder.adaItem_SubjectPosts_comment.setOnClickListener(onClickListener);
                viewHolder.img_subject_acting.setOnClickListener(onClickListener);
                viewHolder.img_subject_acting1.setOnClickListener(onClickListener);
                viewHolder.adaItem_SubjectPosts_share.setOnClickListener(onClickListener);
                viewHolder.rl_SubjectPosts_User.setOnClickListener(onClickListener);
                viewHolder.tv_weikaifang.setOnClickListener(onClickListener);
                viewHolder.rl_picture.setOnClickListener(onClickListener);
                viewHolder.adaItem_SubjectPosts_user_nickName.setOnClickListener(onClickListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewHolder1 instanceof ViewHolder1) {
            // For banner rows the banner index is position / 7, so position 13 uses banner 1. Any
            // exception here is caught and printed.
            ViewHolder1 viewHolder1_ = ((ViewHolder1) viewHolder1);

            if (randomBanner != null && randomBanner.size() > 0) {
                try {
                    LogManager.i("当前position== " + position);
                    LogManager.i("当前position%6== " + position % 7);
                    if (position % 7 == 6) {
                        LogManager.i("当前position/6== " + position / 7);
                        LogManager.i("随机banner" + randomBanner.get(position / 7).getBannerImg());
                        if (randomBanner != null && StringUtil.isLegalLink(randomBanner.get(position / 7).getBannerImg())) {
                            viewHolder1_.adaItem_banner.setVisibility(View.VISIBLE);
                            Glide.with(mCtx).load(randomBanner.get(position / 7).getBannerImg())
                                    .placeholder(R.drawable.huati_bg_st)
                                    .error(R.drawable.huati_bg_st)
                                    .into(viewHolder1_.img_banner_cover);
                        } else {
                            viewHolder1_.adaItem_banner.setVisibility(View.GONE);
                        }

                        // The click passes the vlog entry at this slot together with the banner,
                        // and is ignored while no banner listener is set.
                        viewHolder1_.adaItem_banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (bannerClickListener != null)
                                    bannerClickListener.onBannerClick(vlog, randomBanner.get(position / 7));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the playback list: a root entry copied from the vlog's own fields, then the vlog's
     * script videos. The root's questionCommentId holds the vlog's question id, so every entry
     * carries its id in the same field.
     */
    private List<Entity_Script_videoList> getVlogCommentTotals(Entity_Vlog posts) {
        List<Entity_Script_videoList> data = null;
        try {
            data = new ArrayList<>();
            Entity_Script_videoList rootComment = new Entity_Script_videoList();
            if (posts != null) {
                rootComment.setUserId(posts.getUserId());
                // The root gets a video URL only when the question status is 200; otherwise its
                // video link stays unset.
                if (posts.getQuestionStatus() == 200) {
                    rootComment.setVideoUrl(posts.getQuestionFileUrl());
                }
                rootComment.setQuestionCommentId(posts.getQuestionId());
                rootComment.setCover(posts.getCover());
                rootComment.setNickName(posts.getNickName());
                rootComment.setHeadImg(posts.getHeadImg());
                rootComment.setRoleName(posts.getRoleName());
                rootComment.setRoleImg(posts.getRoleImg());
                rootComment.setDetail(posts.getDetail());
                rootComment.setLiked(posts.getLiked());
                rootComment.setScriptContent(posts.getScriptContent());
                data.add(rootComment);
                // addAll copies references, so the playlist and the vlog share the same script
                // entry objects.
                if (posts.getScriptVideoList() != null)
                    data.addAll(posts.getScriptVideoList());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If an exception occurs after the list is created, whatever was added so far is returned
        // instead of null.
        return data;
    }

    /**
     * Turns the script text of the vlog and of each script video into bullet views for the cover
     * flipper. Returns null when the vlog's video link fails isLegalLink, and an empty list when
     * the script list or the detail is missing.
     */
    private List<View> getScriptBulletViews(Entity_Vlog posts) {
        List<View> viewList = null;
        try {
            if (StringUtil.isLegalLink(posts.getQuestionFileUrl())) {
                viewList = new ArrayList<>();
                List<ItemScriptEntity> roleList = new ArrayList<>();
                if (posts.getScriptVideoList() != null && posts.getDetail() != null) {
                    //文字脚本
                    JSON.parseArray(posts.getDetail(), GroupScriptItemEntity.class);
                    ItemScriptEntity itemScriptEntity = new ItemScriptEntity();
                    itemScriptEntity.setRoleImg(posts.getRoleImg());
                    itemScriptEntity.setDetail(posts.getDetail());
                    // The vlog's own role image and detail come first, then one entry per script
                    // video in list order.
                    roleList.add(0, itemScriptEntity);

                    //合拍脚本
                    if (posts.getScriptVideoList() != null) {
                        for (int i = 0; i < posts.getScriptVideoList().size(); i++) {
                            ItemScriptEntity itemScriptEntity1 = new ItemScriptEntity();
                            itemScriptEntity1.setRoleImg(posts.getScriptVideoList().get(i).getRoleImg());
                            itemScriptEntity1.setDetail(posts.getScriptVideoList().get(i).getDetail());
                            roleList.add(itemScriptEntity1);
                        }
                    }

                    //1.轮询 脚本信息
                    for (int i = 0; i < roleList.size(); i++) {
                        // Each detail is a JSON array of GroupScriptItemEntity; every item in it
                        // becomes one bullet view, drawn with that role's image.
                        List<GroupScriptItemEntity> groupScriptItemEntities = JSON.parseArray(roleList.get(i).getDetail(), GroupScriptItemEntity.class);
                        //2.轮询 台词数据
                        for (int j = 0; j < groupScriptItemEntities.size(); j++) {
                            //创建台词 滚动条
                            View bulletChat = View.inflate(mCtx, R.layout.post_bullet_chat_detail, null);
                            ImageView headIcon_LR = (ImageView) bulletChat.findViewById(R.id.post_bulletChat_headIcon);

                            TextView content = (TextView) bulletChat.findViewById(R.id.post_bulletChat_content);
                            // The text is drawn at 70% opacity.
                            content.setAlpha(0.7f);

                            // The role image is center-cropped with 4px rounded corners.
                            Glide.with(mCtx).load(roleList.get(i).getRoleImg()).apply(new RequestOptions()
                                            .transforms(new CenterCrop(), new RoundedCorners(4)))
                                    .into(headIcon_LR);
                            // Shows the spoken lines when present; otherwise the action in
                            // brackets, and if that is empty too, the aside in brackets. Example:
                            // empty lines with the action waves gives [waves].
                            if ((groupScriptItemEntities.get(j).getLines().equals("") && TextUtils.isEmpty(groupScriptItemEntities.get(j).getLines()))) {
                                if ((groupScriptItemEntities.get(j).getAction().equals("") && TextUtils.isEmpty(groupScriptItemEntities.get(j).getAction()))) {
                                    content.setText("[" + groupScriptItemEntities.get(j).getAside() + "]");
                                } else {
                                    content.setText("[" + groupScriptItemEntities.get(j).getAction() + "]");
                                }
                            } else {
                                content.setText(groupScriptItemEntities.get(j).getLines());
                            }
                            viewList.add(bulletChat);

                        }

                    }
                }
            }
        } catch (Exception e) {
            // A failure, such as malformed JSON, is logged and ends the loop; views built before
            // it are still returned.
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
        return viewList;
    }
    //入场动画

    /**
     * 入场效果
     */
    private void admissionFormTop(AppCompatImageView animator, AppCompatImageView img_subject_acting1, Entity_Vlog posts) {
        // First of three chained steps. The animated icon moves up by 40% of its own height while
        // img_subject_acting1 grows to 130% around its center, both over 400 ms. Runs only for
        // onlyMe 0.
        if (posts != null && posts.getOnlyMe() == 0) {
            // move up
            AnimationSet animationSet_topToDown = new AnimationSet(true);
            TranslateAnimation translateAnimation_top1 = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -0.4f);
            translateAnimation_top1.setDuration(400);
            // fillAfter holds the icon at its raised position; the next step starts from that same
            // -0.4 offset.
            animationSet_topToDown.setFillAfter(true);
            animationSet_topToDown.addAnimation(translateAnimation_top1);


            //缩放动画
            AnimationSet animationSet2 = new AnimationSet(true);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animationSet2.setDuration(400);
            animationSet2.setFillAfter(true);
            animationSet2.addAnimation(scaleAnimation);
            img_subject_acting1.startAnimation(animationSet2);

            // The icon's animation end drives the chain. The scale on img_subject_acting1 runs
            // alongside for the same duration and is not waited on.
            animationSet_topToDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    admissionFormRight(animator, img_subject_acting1, posts);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            animator.startAnimation(animationSet_topToDown);
        }
    }

    /**
     * Moves the icon down and shrinks the acting button.
     */
    private void admissionFormRight(AppCompatImageView animator, AppCompatImageView img_subject_acting1, Entity_Vlog posts) {
        AnimationSet animationSet_rightToLeft = new AnimationSet(true);
        // The icon moves from 40% above its origin to 40% below it while the button shrinks from
        // 130% to 80%, each over 400 ms.
        TranslateAnimation translateAnimation_right = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -0.4f,
                Animation.RELATIVE_TO_SELF, 0.4f);
        translateAnimation_right.setDuration(400);
        animationSet_rightToLeft.setFillAfter(true);
        animationSet_rightToLeft.addAnimation(translateAnimation_right);

        //缩放动画
        AnimationSet animationSet2 = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f, 0.8f, 1.3f, 0.8f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animationSet2.setDuration(400);
        animationSet2.setFillAfter(true);
        animationSet2.addAnimation(scaleAnimation);
        img_subject_acting1.startAnimation(animationSet2);

        animationSet_rightToLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains to the last step, which brings both views back to their resting state.
                admissionForminitiali(animator, img_subject_acting1, posts);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animator.startAnimation(animationSet_rightToLeft);
    }

    /**
     * 初始化入场效果的初始位置
     */
    private void admissionForminitiali(AppCompatImageView animator, AppCompatImageView img_subject_acting1, Entity_Vlog posts) {
        // Brings the icon from 40% below its origin back to it and the button from 80% back to
        // full size, closing one cycle of 3 x 400 ms.
        AnimationSet animationSet_rightToLeft = new AnimationSet(true);
        TranslateAnimation translateAnimation_right2 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.4f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation_right2.setDuration(400);
        animationSet_rightToLeft.setFillAfter(true);
        animationSet_rightToLeft.addAnimation(translateAnimation_right2);

        //缩放动画
        AnimationSet animationSet3 = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animationSet3.setDuration(400);
        animationSet3.setFillAfter(true);
        animationSet3.addAnimation(scaleAnimation);
        img_subject_acting1.startAnimation(animationSet3);


        animationSet_rightToLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // restart the cycle after a delay
                Handler handler = new Handler();
                // After a one-second pause the cycle repeats, so one full loop takes 2.2 s. The
                // Handler posts to the thread this callback runs on.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Restarts only if this animation is still the icon's current one, so
                        // clearAnimation or a new animation on the icon ends the loop.
                        if (animator.getAnimation() == animation) {
                            admissionFormTop(animator, img_subject_acting1, posts);
                        }
                    }

                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animator.startAnimation(animationSet_rightToLeft);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void changeLikeTypeByPosition(final int position) {

    }


    /**
     * Holds the vlog row's views, looked up once per inflated view so each bind only sets values.
     */
    public class VlogViewHolder extends RecyclerView.ViewHolder {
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
        private final ViewFlipper adaItem_SubjectPosts_flipper;
        private final AppCompatTextView adaItem_SubjectPosts_scriptCount;
        private final AppCompatTextView adaItem_SubjectPosts_scriptRoleCount;
        private final RecyclerView adaItem_SubjectPosts_roleList;
        private final RecyclerView adaItem_SubjectPosts_subjectList;
        private final AppCompatImageView adaItem_SubjectPosts_comment;
        private final AppCompatImageView adaItem_SubjectPosts_share;
        private final AppCompatImageView img_subject_acting;
        private final AppCompatImageView img_subject_acting1;
        private final AppCompatImageView img_animator;
        private final TextView tv_style;
        private final TextView tv_weikaifang;
        private final RelativeLayout rl_picture;
        private final RelativeLayout rl_SubjectPosts_User;
        private final LinearLayout adaItem_SubjectPosts;
        private final View_CustomRoundHeadView adaItem_SubjectPosts_user_headIcon;
        private final AppCompatTextView adaItem_SubjectPosts_user_nickName;
        private final HeadLevelStyleView adaItem_SubjectPosts_roleLevel;
        private final CVLevelStyleView adaItem_SubjectPosts_cvLevel;
        /**
         * Horizontal layout manager for the role list; dealWithViewHolder also reads its visible
         * range to decide scrolling. Each holder gets its own because a layout manager can serve
         * only one RecyclerView.
         */
        private final LinearLayoutManager roleList_LLM = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);

        public VlogViewHolder(@NonNull View itemView) {
            super(itemView);

            rl_SubjectPosts_User = (RelativeLayout) itemView.findViewById(R.id.rl_SubjectPosts_User);
            adaItem_SubjectPosts = (LinearLayout) itemView.findViewById(R.id.adaItem_SubjectPosts);
            adaItem_SubjectPosts_user_headIcon = (View_CustomRoundHeadView) itemView.findViewById(R.id.adaItem_SubjectPosts_user_headIcon);
            adaItem_SubjectPosts_user_nickName = (AppCompatTextView) itemView.findViewById(R.id.adaItem_SubjectPosts_user_nickName);
            adaItem_SubjectPosts_roleLevel = (HeadLevelStyleView) itemView.findViewById(R.id.adaItem_SubjectPosts_roleLevel);
            adaItem_SubjectPosts_cvLevel = (CVLevelStyleView) itemView.findViewById(R.id.adaItem_SubjectPosts_cvLevel);
            adaItem_SubjectPosts_vlogParts_count = (AppCompatTextView) itemView.findViewById(R.id.adaItem_SubjectPosts_vlogParts_count);
            adaItem_SubjectPosts_textContent = (AppCompatTextView) itemView.findViewById(R.id.adaItem_SubjectPosts_textContent);
            adaItem_SubjectPosts_videoContainer = (RelativeLayout) itemView.findViewById(R.id.adaItem_SubjectPosts_videoContainer);
            adaItem_SubjectPosts_videoInfoContainer = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.adaItem_SubjectPosts_videoInfoContainer);
            adaItem_SubjectPosts_playBtn = (AppCompatImageView) itemView.findViewById(R.id.adaItem_SubjectPosts_playBtn);
            adaItem_SubjectPosts_playerContainer = (RelativeLayout) itemView.findViewById(R.id.adaItem_SubjectPosts_playerContainer);
            adaItem_SubjectPosts_artPlayer = (BasicVideoView) itemView.findViewById(R.id.adaItem_SubjectPosts_artPlayer);
            adaItem_SubjectPosts_vlogParts_owner = (AppCompatTextView) itemView.findViewById(R.id.adaItem_SubjectPosts_vlogParts_owner);
            adaItem_SubjectPosts_vlogParts_headIcon = (View_CustomRoundHeadView) itemView.findViewById(R.id.adaItem_SubjectPosts_vlogParts_headIcon);
            adaItem_SubjectPosts_postsCover = (AppCompatImageView) itemView.findViewById(R.id.adaItem_SubjectPosts_postsCover);
            adaItem_SubjectPosts_fun_fabulous = (AppCompatImageView) itemView.findViewById(R.id.adaItem_SubjectPosts_fun_fabulous);
            adaItem_SubjectPosts_mask = (RelativeLayout) itemView.findViewById(R.id.adaItem_SubjectPosts_mask);
            adaItem_SubjectPosts_flipper = (ViewFlipper) itemView.findViewById(R.id.adaItem_SubjectPosts_flipper);
            adaItem_SubjectPosts_scriptCount = (AppCompatTextView) itemView.findViewById(R.id.adaItem_SubjectPosts_scriptCount);
            adaItem_SubjectPosts_scriptRoleCount = (AppCompatTextView) itemView.findViewById(R.id.adaItem_SubjectPosts_scriptRoleCount);
            adaItem_SubjectPosts_roleList = (RecyclerView) itemView.findViewById(R.id.adaItem_SubjectPosts_roleList);
            adaItem_SubjectPosts_roleList.setLayoutManager(roleList_LLM);

            adaItem_SubjectPosts_subjectList = (RecyclerView) itemView.findViewById(R.id.adaItem_SubjectPosts_subjectList);
            // Subject chips wrap into horizontal rows, with each chip centered in its row.
            adaItem_SubjectPosts_subjectList.setLayoutManager(ChipsLayoutManager.newBuilder(mCtx)
                    .setChildGravity(Gravity.TOP)
                    .setScrollingEnabled(true)
                    .setGravityResolver(new IChildGravityResolver() {
                        @Override
                        public int getItemGravity(int position) {
                            //可根据index设置Item的Gravity
                            return Gravity.CENTER;
                        }
                    })
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                    .withLastRow(true)
                    .build());
            adaItem_SubjectPosts_comment = (AppCompatImageView) itemView.findViewById(R.id.adaItem_SubjectPosts_comment);
            adaItem_SubjectPosts_share = (AppCompatImageView) itemView.findViewById(R.id.adaItem_SubjectPosts_share);
            img_subject_acting = (AppCompatImageView) itemView.findViewById(R.id.img_subject_acting);
            img_subject_acting1 = (AppCompatImageView) itemView.findViewById(R.id.img_subject_acting1);
            img_animator = (AppCompatImageView) itemView.findViewById(R.id.img_animator);
            tv_style = (TextView) itemView.findViewById(R.id.tv_style);
            tv_weikaifang = (TextView) itemView.findViewById(R.id.tv_weikaifang);
            rl_picture = (RelativeLayout) itemView.findViewById(R.id.rl_picture);
        }

    }

    /**
     * Holder for banner slots: the container and the image that Glide fills.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_banner;
        private final AppCompatImageView img_banner_cover;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);

            adaItem_banner =(RelativeLayout)itemView.findViewById(R.id.adaItem_banner);
            img_banner_cover =(AppCompatImageView) itemView.findViewById(R.id.img_banner_cover);

        }

    }

    /**
     * Receives banner taps together with the vlog entry whose slot the banner took.
     */
    public interface SubjectBannerClickListener {
        void onBannerClick(Entity_Vlog posts, Entity_Random_Banner randomBanner);

    }


    /**
     * Callbacks for row actions. onFabulous gets likeType 0 for the root video or 1 for a script
     * entry, the liked entry's comment id, and the adapter position.
     */
    public interface SubjectClickListener {
        void onReply(Entity_Vlog posts);

        //点赞
        void onFabulous(int likeType, long commentId, int position);

        //关注
        void onFollow(Entity_Vlog item, int isFollow);

        /**
         * Called when the row root is tapped outside the other controls.
         */
        void onChoose(Entity_Vlog posts);

        //删除
        void onDelete(Entity_Vlog posts);

        //话题标签
        void onChooseSubject(Entity_Vlog posts, Entity_Subject entity_subject);

        //点击脚本合拍
        void onActing(Entity_Vlog posts);

        //头像
        void onItemHidelistener(long userId);

        //vlog播放中头像
        void onItemplayHidelistener(long userId);

        //举报
        void onReport(Entity_Vlog posts);

        //分享
        void onShare(Entity_Vlog posts);

    }
}
