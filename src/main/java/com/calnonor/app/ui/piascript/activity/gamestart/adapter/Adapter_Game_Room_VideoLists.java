/*
 * Drives a RecyclerView that shows one card for each game video or plot entry, followed by one
 * trailing footer card for adding a video or for onlookers. setData and isRefreshHowHarmony copy
 * caller lists into adapter-owned lists and trigger a full rebind. onBindViewHolder sends content
 * positions to dealWithViewHolder and the last position to footViewHolder. footViewHolder works
 * out, for the logged-in user, the add-video permission, the unlock-task tips and the onlooker
 * artwork. Taps go to the OnItemFocusListener given to setSelectedListener, tagged with a
 * click-type code, and some taps run a card flip first.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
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
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.GameSubDramaRole;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏场景视频列表适配器
 */

public class Adapter_Game_Room_VideoLists  extends RecyclerView.Adapter {
    /**
     * Context used for inflating layouts, for Glide requests, for dp-to-px conversion and for
     * loading animators.
     */
    private final Context mCtx;
    /**
     * View-type code that getItemViewType returns for every position before the footer.
     */
    private static final int TYPE_CONTENT = 1;
    /**
     * View-type code that getItemViewType returns only for the single position equal to the
     * content size.
     */
    private static final int TYPE_FOOTER = 2;
    /**
     * Number of extra rows appended after the content, added to the content size in getItemCount.
     */
    private static final int FOOT_COUNT = 1;
    /**
     * Adapter-owned copy of the cards; setData clears and refills it instead of keeping the
     * caller's list, so later changes to the caller's list do not reach the adapter.
     */
    private List<PiaGameVideoResponse> piaGameVideoResponseList = new ArrayList<>();
    /**
     * Drama detail whose role list footViewHolder scans to find the logged-in user's roles and
     * their images.
     */
    private Network_PiaDramaDetail piaDramaDetail;
    private boolean isOnlookers;
    /**
     * Roles of the current sub-drama; footViewHolder matches them against the drama's roles to
     * pick the user's image list and the forbidden-add flag.
     */
    private List<GameSubDramaRole> gameSubDramaRoleList = new ArrayList<>();
    /**
     * Add-video permission used by the footer; setData resets it to true, and footViewHolder can
     * set it to false, where it stays until the next setData.
     */
    private boolean AddVideo = true;
    /**
     * Set while binding the footer when any matched unlock objective has type 2, 3, 4 or 5; it
     * picks the super tip and the unlock icon and is passed to the listener on an unlock tap.
     */
    private boolean isShowSuperTask;
    private String missionNoticeContent;
    private boolean isShowMissionNotice = false;
    /**
     * URL of the footer cover; footViewHolder overwrites it with the last image of type 20 found
     * in imgUrlList.
     */
    private String imgUrl;
    /**
     * Image list of the user's matched role, taken from the drama detail while binding the footer.
     */
    private List<ImageModBean> imgUrlList;
    private Entity_CurSubDrama curSubDrama;
    private final List<ImageModBean> imageModBeanList = new ArrayList<>();
    /**
     * Together with isOnlookers, lets a tap on the first card flip it without checking its seen
     * state.
     */
    private boolean isFirstRoom;
    private boolean isShowTask = false;
    /**
     * Chooses the onlooker GIF and image in the footer; isRefreshHowHarmony clears it and
     * footViewHolder sets it when any role has user status 41.
     */
    private boolean isShowHarmony = false;
    /**
     * Adapter-owned copy of the role list given to isRefreshHowHarmony and read only by the
     * onlooker branch of the footer.
     */
    private List<PiaDramaRoleListBean> piaDramaRoleListBeanArrayList = new ArrayList<>();
    /**
     * Passed to the listener on an unlock tap; when true, the footer's unlock icon uses the
     * unlocked image no matter what isShowSuperTask says.
     */
    private boolean isAddVideo;
    /**
     * Picks the footer add-card size and icons, and goes with every listener call.
     */
    private boolean istQuickVideo;
    /**
     * The adapter holds no data until setData is called; until then getItemCount is 1, so only the
     * footer is shown.
     */
    public Adapter_Game_Room_VideoLists(Context mCtx) {
        this.mCtx = mCtx;
    }


    /**
     * Replaces all card data and the mode flags in one call, then rebinds every row. A null or
     * empty mData leaves only the footer. A null role list leaves the role list empty.
     */
    public void setData(List<PiaGameVideoResponse>  mData, Network_PiaDramaDetail piaDramaDetail, List<GameSubDramaRole> gameSubDramaRoleList, Entity_CurSubDrama mCurSubDrama, boolean isOnlookers, boolean isAddVideo, boolean istQuickVideo, boolean isFirstRoom) {
        this.piaDramaDetail = piaDramaDetail;
        this.isOnlookers = isOnlookers;
        this.isFirstRoom = isFirstRoom;
        this.isAddVideo = isAddVideo;
        this.istQuickVideo = istQuickVideo;
        this.curSubDrama = mCurSubDrama;
        // The held list is reused and cleared when it exists, so the adapter keeps the same list
        // instance across calls.
        if (this.gameSubDramaRoleList == null) {
            this.gameSubDramaRoleList = new ArrayList<>();
        } else {
            this.gameSubDramaRoleList.clear();
        }
        if (gameSubDramaRoleList != null) {
            this.gameSubDramaRoleList.addAll(gameSubDramaRoleList);
        }

        if (piaGameVideoResponseList == null) {
            this.piaGameVideoResponseList = new ArrayList<>();
        } else {
            this.piaGameVideoResponseList.clear();
        }
        if (mData != null&&mData.size()>0) {
            this.piaGameVideoResponseList.addAll(mData);
        }
        // Permission starts open on each new data set; the footer bind then closes it again if one
        // of the user's roles forbids adding.
        AddVideo = true;
        // Clears the mission-notice state so that no notice carries over from the previous data
        // set.
        isShowMissionNotice = false;
        notifyDataSetChanged();
    }

    /**
     * Content card count, which excludes the footer; it is also the adapter position of the
     * footer.
     */
    public int getContentSize() {
        return piaGameVideoResponseList.size();
    }

    /**
     * Example: with 3 cards, positions 0 to 2 return false and position 3 returns true.
     */
    public boolean isFoot(int position) {
        return position == getContentSize();
    }

    /**
     * Replaces the role list the onlooker footer reads and clears the harmony flag, so the next
     * footer bind works the flag out again from the new list.
     */
    public void isRefreshHowHarmony(List<PiaDramaRoleListBean> piaDramaRoleListBeanList) {
        isShowHarmony = false;
        if (piaDramaRoleListBeanArrayList == null) {
            this.piaDramaRoleListBeanArrayList = new ArrayList<>();
        } else {
            this.piaDramaRoleListBeanArrayList.clear();
        }
        // A null or empty input leaves the role list empty, which shows the footer's
        // isShowHarmony-false artwork.
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            piaDramaRoleListBeanArrayList.addAll(piaDramaRoleListBeanList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits right after the last card, so for 2 cards position 2 is the footer.
        if (position == getContentSize()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == TYPE_CONTENT) {
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gamet_room_videolist, parent, false);
            viewHolder = new ContentHolder(view);
        } else {
            view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gamet_room_videolist_end, parent, false);
            viewHolder = new FootHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type, set by the view type, decides the branch; content rows read their card
        // by position, so positions must stay below the content size.
        if (holder instanceof ContentHolder) {
            dealWithViewHolder(((ContentHolder) holder), position, piaGameVideoResponseList.get(position));
        } else {
            // The footer is bound from the adapter fields, so it reflects the latest setData and
            // isRefreshHowHarmony values.
            footViewHolder(((FootHolder) holder), piaDramaDetail, curSubDrama, gameSubDramaRoleList);
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1, because the footer row is counted even when there are no cards.
        return  piaGameVideoResponseList.size() + FOOT_COUNT;
    }

    /**
     * Binds one card: its size, label, delete button, seen/unseen face and cover, then sets the
     * tap handlers that report to the listener or start the flip.
     */
    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final PiaGameVideoResponse person) {
        if (mHolder == null) {
            return;
        }

        //多于一个视频时，末尾视频卡片采用大样式视频卡
        if (piaGameVideoResponseList != null && piaGameVideoResponseList.size() > 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHolder.rl_item_video_bg.getLayoutParams();
            // Example: with 3 cards, position 2 gets 132x176 dp and positions 0 and 1 get 85x114
            // dp; both branches set the size because holders are recycled between positions.
            if (position == piaGameVideoResponseList.size() - 1) {
                params.width = DisplayUtil.dip2px(mCtx, 132);
                params.height = DisplayUtil.dip2px(mCtx, 176);
            } else {
                params.width = DisplayUtil.dip2px(mCtx, 85);
                params.height = DisplayUtil.dip2px(mCtx, 114);
            }
            mHolder.rl_item_video_bg.setLayoutParams(params);
        }

        // A non-null video id marks a user-made video; a null id marks a plot-section entry, which
        // gets a yellow label and no delete button.
        if (person.getPiaGameVideoId() != null) {//合拍视频
            mHolder.item_videoList_clipNumber.setVisibility(View.VISIBLE);
            // The label joins the sub-drama number and the video number, so sub-drama 2, video 3
            // shows "2-3".
            mHolder.item_videoList_clipNumber.setText(person.getSubDramaNum() + "-" + person.getVideoNum());
            mHolder.item_videoList_clipNumber.setTextColor(Color.parseColor("#FFFFFF"));
            //判断是否为自己的视频
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            // The delete button appears only on the logged-in user's own videos; with no logged-in
            // user it stays hidden.
            if (userEntity != null && userEntity.getUserId() == person.getUserId()) {
                mHolder.item_img_delete.setVisibility(View.VISIBLE);
            } else {
                mHolder.item_img_delete.setVisibility(View.GONE);
            }
        } else {//剧情标题
            mHolder.item_img_delete.setVisibility(View.GONE);
            // Plot entries after position 0 show the fixed label joined with their sub-drama
            // number, and the entry at position 0 shows a separate fixed label.
            if (position > 0) {
                mHolder.item_videoList_clipNumber.setText("剧情" + person.getSubDramaNum());
            } else {
                mHolder.item_videoList_clipNumber.setText("片头");
            }
            mHolder.item_videoList_clipNumber.setTextColor(Color.parseColor("#FFE81A"));
        }

        // A null seen value changes neither face, so the card keeps whatever visibility the
        // recycled holder last had.
        if (person.getSeen() != null) {
            // Seen value 0 shows the unseen face in place of the cover, with a different image for
            // user videos and for plot entries; any other value shows the cover.
            if (person.getSeen() == 0) {
                mHolder.rl_item_video_Seen.setVisibility(View.VISIBLE);
                mHolder.rl_item_video_cover.setVisibility(View.GONE);
                if (person.getPiaGameVideoId() != null) {
                    mHolder.adaItem_pia_game_Seen.setImageResource(R.drawable.room_weidu_hepai_b);
                } else {
                    mHolder.adaItem_pia_game_Seen.setImageResource(R.drawable.room_weidu_jvqing_b);
                }
            } else {
                mHolder.rl_item_video_Seen.setVisibility(View.GONE);
                mHolder.rl_item_video_cover.setVisibility(View.VISIBLE);
            }
        }


        // Cards with a non-blank video URL show their cover image; cards without one show the
        // aside cover and hide the cover image.
        if (StringUtil.isNotBlank(person.getVideoUrl())) {

            mHolder.item_ll_aside_cover.setVisibility(View.GONE);
            mHolder.adaItem_pia_game_VideoCover.setVisibility(View.VISIBLE);
            // A blank cover URL gets a rounded empty drawable; a cover that fails to load gets the
            // default head icon.
            if (StringUtil.isNotBlank(person.getCover())) {
                Glide.with(mCtx)
                        .load(person.getCover())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(mHolder.adaItem_pia_game_VideoCover);
            } else {
                mHolder.adaItem_pia_game_VideoCover.setImageResource(R.drawable.item_empty_radius_6dp);
            }

        } else {
            mHolder.item_ll_aside_cover.setVisibility(View.VISIBLE);
            mHolder.adaItem_pia_game_VideoCover.setVisibility(View.GONE);

        }


        // The delete tap reports click type 3 with the card and the full list.
        mHolder.item_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelected(position, 3, person, piaGameVideoResponseList, true, true, "",null, istQuickVideo);
            }
        });
        // The card tap is handled only once a listener is set; the handler captures the position
        // and card at bind time.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // For onlookers in the first room, the card at position 0 always flips, and
                    // the listener is called when the flip ends.
                    if (position == 0 && isOnlookers && isFirstRoom) {
                        flipAnimation(mHolder.rl_item_video_cover, mHolder.rl_item_video_Seen, position, person);
                    } else {
                        // An unseen card whose sub-drama id equals that of the list entry at the
                        // same position flips before reporting; any other card reports click type
                        // 0 at once.
                        if (person.getSeen() != null && person.getSeen() == 0 && person.getPiaSubDramaId().equals(piaGameVideoResponseList.get(position).getPiaSubDramaId())) {
                            flipAnimation(mHolder.rl_item_video_cover, mHolder.rl_item_video_Seen, position, person);
                        } else {
                            listener.onItemSelected(position, 0, person, piaGameVideoResponseList, true, true, "",null, istQuickVideo);
                        }
                    }

                }
            }
        });
    }

    /**
     * Binds the footer for the logged-in user. It finds the user's roles to set the cover and add
     * permission, shows a normal or super task tip for a locked sub-drama, sizes the add card and,
     * for onlookers, swaps in the onlooker card. With no logged-in user only the tap handlers are
     * set.
     */
    private void footViewHolder(FootHolder mHolder, Network_PiaDramaDetail mData, Entity_CurSubDrama curSubDramaTasks, List<GameSubDramaRole> gameSubDramaRole) {

        if (mHolder == null) {
            return;
        }
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            // Reset on every footer bind, so the super-task state comes only from the current
            // unlock data.
            isShowSuperTask = false;
            // Matches the sub-drama roles with the drama roles by role id, keeping only the roles
            // held by the logged-in user; the last match gives the image list.
            if (gameSubDramaRole != null && gameSubDramaRole.size() > 0) {
                for (int i = 0; i < gameSubDramaRole.size(); i++) {
                    for (int j = 0; j < mData.getPiaDramaRoleList().size(); j++) {
                        if (mData.getPiaDramaRoleList().get(j).getRoleId() == gameSubDramaRole.get(i).getRoleId() && mData.getPiaDramaRoleList().get(j).getUserId() == userEntity.getUserId()) {
                            imgUrlList = mData.getPiaDramaRoleList().get(j).getImageModList();
                            // A forbidden flag of 1 on any matched role closes the add permission
                            // for this data set.
                            if (gameSubDramaRole.get(i).getIsForbiddenAddVideo() == 1) {
                                AddVideo = false;
                            }
                        }
                    }
                }
            }
            // Picks the cover from the image list; when several entries have type 20, the last one
            // wins.
            if (imgUrlList != null && imgUrlList.size() > 0) {
                for (int i = 0; i < imgUrlList.size(); i++) {
                    if (imgUrlList.get(i).getImageType() == 20) {
                        imgUrl = imgUrlList.get(i).getImageUrl();
                    }
                }
            }
            Glide.with(mCtx)
                    .load(imgUrl)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(mHolder.adaItem_pia_game_VideoCover);
            // Tips are worked out only when the sub-drama's unlock value is 0; a null or other
            // value hides both tips in the else branch.
            if (curSubDramaTasks != null && curSubDramaTasks.getIsUnlock() != null && curSubDramaTasks.getIsUnlock() == 0) {

                // Single-set value 1 reads per-role unlock entries; any other value reads one
                // shared unlock entry with a list of role ids.
                if (curSubDramaTasks.getIsSingleSet() == 1) {//独立开锁
                    if (curSubDramaTasks.getUnlockList() != null && curSubDramaTasks.getUnlockList().size() > 0) {
                        // Each unlock entry is checked against each drama role; only roles held by
                        // the logged-in user can show a tip.
                        for (int i = 0; i < curSubDramaTasks.getUnlockList().size(); i++) {
                            for (int j = 0; j < mData.getPiaDramaRoleList().size(); j++) {
                                if (mData.getPiaDramaRoleList().get(j).getRoleId() == curSubDramaTasks.getUnlockList().get(i).getRoleId() && mData.getPiaDramaRoleList().get(j).getUserId() == userEntity.getUserId()) {
                                    isShowTask = true;
                                    if (curSubDramaTasks.getUnlockList().get(i).getUnlockObjList() != null && curSubDramaTasks.getUnlockList().get(i).getUnlockObjList().size() > 0) {
                                        for (int q = 0; q < curSubDramaTasks.getUnlockList().get(i).getUnlockObjList().size(); q++) {
                                            // Objective types 2, 3, 4 and 5 switch the tip to the
                                            // super variant.
                                            if (curSubDramaTasks.getUnlockList().get(i).getUnlockObjList().get(q).getUnlockType() == 2 || curSubDramaTasks.getUnlockList().get(i).getUnlockObjList().get(q).getUnlockType() == 3 || curSubDramaTasks.getUnlockList().get(i).getUnlockObjList().get(q).getUnlockType() == 4 || curSubDramaTasks.getUnlockList().get(i).getUnlockObjList().get(q).getUnlockType() == 5) {
                                                isShowSuperTask = true;
                                            }
                                            // Any objective whose finish count has reached its
                                            // unlock value hides both tips and ends the task state
                                            // for this role. Example: objectives at 3 of 5 and 5
                                            // of 5 hide the tips, because the second is met.
                                            if (curSubDramaTasks.getUnlockList().get(i).getUnlockObjList().get(q).getFinishNum() >= curSubDramaTasks.getUnlockList().get(i).getUnlockObjList().get(q).getUnlockValue()) {
                                                mHolder.ll_game_unlick_tips.setVisibility(View.INVISIBLE);
                                                mHolder.ll_game_unlick_super_tips.setVisibility(View.GONE);
                                                isShowTask = false;
                                            }
                                        }
                                    }
                                    // With no met objective, the super tip shows when a super-type
                                    // objective was found, and the normal tip shows otherwise.
                                    if (isShowTask) {
                                        if (isShowSuperTask) {
                                            mHolder.ll_game_unlick_tips.setVisibility(View.INVISIBLE);
                                            mHolder.ll_game_unlick_super_tips.setVisibility(View.VISIBLE);
                                        } else {
                                            mHolder.ll_game_unlick_tips.setVisibility(View.VISIBLE);
                                            mHolder.ll_game_unlick_super_tips.setVisibility(View.GONE);
                                        }
                                    }
                                }


                            }

                        }

                    }
                } else {//公开开锁
                    // The shared unlock branch does nothing when no shared unlock entry exists, so
                    // the tips keep their recycled state.
                    if (curSubDramaTasks.getGameSingleUnlock() != null) {

                        // Checks each drama role against the shared role-id list; a match needs
                        // both the role id and the logged-in user.
                        for (int i = 0; i < mData.getPiaDramaRoleList().size(); i++) {
                            if (curSubDramaTasks.getGameSingleUnlock().getRoleIdList() != null && curSubDramaTasks.getGameSingleUnlock().getRoleIdList().size() > 0) {
                                for (int j = 0; j < curSubDramaTasks.getGameSingleUnlock().getRoleIdList().size(); j++) {
                                    if (mData.getPiaDramaRoleList().get(i).getRoleId() == curSubDramaTasks.getGameSingleUnlock().getRoleIdList().get(j) && mData.getPiaDramaRoleList().get(i).getUserId() == userEntity.getUserId()) {
                                        isShowTask = true;
                                        if (curSubDramaTasks.getGameSingleUnlock().getUnlockObjList() != null && curSubDramaTasks.getGameSingleUnlock().getUnlockObjList() != null && curSubDramaTasks.getGameSingleUnlock().getUnlockObjList().size() > 0) {
                                            for (int q = 0; q < curSubDramaTasks.getGameSingleUnlock().getUnlockObjList().size(); q++) {
                                                // Objective types 2, 3, 4 and 5 switch the tip to
                                                // the super variant here as well.
                                                if ((curSubDramaTasks.getGameSingleUnlock().getUnlockObjList() != null && curSubDramaTasks.getGameSingleUnlock().getUnlockObjList().get(q).getUnlockType() == 2) || (curSubDramaTasks.getGameSingleUnlock().getUnlockObjList().get(q).getUnlockType() == 3 || curSubDramaTasks.getGameSingleUnlock().getUnlockObjList().get(q).getUnlockType() == 4) || (curSubDramaTasks.getGameSingleUnlock().getUnlockObjList().get(q).getUnlockType() == 5)) {
                                                    isShowSuperTask = true;

                                                }
                                                // A met objective hides both tips and ends the task
                                                // state, as in the per-role branch.
                                                if (curSubDramaTasks.getGameSingleUnlock().getUnlockObjList().get(q).getFinishNum() >= curSubDramaTasks.getGameSingleUnlock().getUnlockObjList().get(q).getUnlockValue()) {
                                                    mHolder.ll_game_unlick_tips.setVisibility(View.INVISIBLE);
                                                    mHolder.ll_game_unlick_super_tips.setVisibility(View.GONE);
                                                    isShowTask = false;
                                                }
                                            }

                                        }
                                        // Shows the super tip or the normal tip by the same rule
                                        // as the per-role branch.
                                        if (isShowTask) {
                                            if (isShowSuperTask) {
                                                mHolder.ll_game_unlick_tips.setVisibility(View.INVISIBLE);
                                                mHolder.ll_game_unlick_super_tips.setVisibility(View.VISIBLE);
                                            } else {
                                                mHolder.ll_game_unlick_tips.setVisibility(View.VISIBLE);
                                                mHolder.ll_game_unlick_super_tips.setVisibility(View.GONE);
                                            }
                                        }

                                    }

                                }

                            }


                        }
                    }
                }
            } else {
                // Any state other than locked shows no task tip; the normal tip is made invisible
                // so it still takes up its space, and the super tip is removed.
                mHolder.ll_game_unlick_tips.setVisibility(View.INVISIBLE);
                mHolder.ll_game_unlick_super_tips.setVisibility(View.GONE);
            }
            // The add card is sized from the permission and the quick-video mode, then the params
            // are written back.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHolder.rl_item_video_cover_End.getLayoutParams();
            // With permission, quick-video mode gives an 85x92 dp card with the unlock icon shown,
            // and the other mode gives an 85x114 dp card with another add icon and the unlock icon
            // hidden.
            if (AddVideo) {
                mHolder.item_add_img_unlock.setVisibility(View.VISIBLE);
                mHolder.adaItem_pia_game_add_video.setImageResource(R.drawable.icon_room_add_b);
                params.width = DisplayUtil.dip2px(mCtx, 85);
                params.height = DisplayUtil.dip2px(mCtx, 92);
                if (istQuickVideo) {
                    mHolder.adaItem_pia_game_add_video.setImageResource(R.drawable.icon_room_add_b);
                    mHolder.item_add_img_unlock.setVisibility(View.VISIBLE);
                    params.width = DisplayUtil.dip2px(mCtx, 85);
                    params.height = DisplayUtil.dip2px(mCtx, 92);
                } else {
                    mHolder.adaItem_pia_game_add_video.setImageResource(R.drawable.icon_room_add_c);
                    mHolder.item_add_img_unlock.setVisibility(View.GONE);
                    params.width = DisplayUtil.dip2px(mCtx, 85);
                    params.height = DisplayUtil.dip2px(mCtx, 114);
                }
                // When isAddVideo is true the unlock icon always uses the unlocked image;
                // otherwise it is unlocked only when a super-type objective was found.
                if (isAddVideo){
                    mHolder.item_add_img_unlock.setImageResource(R.drawable.btn_room_add_superhepai);
                }else{
                    if (isShowSuperTask) {
                        mHolder.item_add_img_unlock.setImageResource(R.drawable.btn_room_add_superhepai);
                    } else {
                        mHolder.item_add_img_unlock.setImageResource(R.drawable.btn_room_add_superhepai_lock);
                    }
                }
            } else {
                // Without permission, the card shows the no-add icon at 85x114 dp and the unlock
                // icon is hidden.
                mHolder.item_add_img_unlock.setVisibility(View.GONE);
                mHolder.adaItem_pia_game_add_video.setImageResource(R.drawable.icon_room_un_add);
                params.width = DisplayUtil.dip2px(mCtx, 85);
                params.height = DisplayUtil.dip2px(mCtx, 114);
            }
            mHolder.rl_item_video_cover_End.setLayoutParams(params);
            // Onlookers see the onlooker card instead of the add card, with the cover and super
            // tip hidden; others see the add card and cover.
            if (isOnlookers) {
                mHolder.rl_item_video_cover_End.setVisibility(View.GONE);
                mHolder.rl_item_video_onlooker_cover.setVisibility(View.VISIBLE);
                mHolder.ll_game_unlick_super_tips.setVisibility(View.GONE);
                mHolder.adaItem_pia_game_VideoCover.setVisibility(View.GONE);
                // Any role with user status 41 turns on the harmony artwork; the flag is cleared
                // only in isRefreshHowHarmony.
                if (piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0) {
                    for (int i = 0; i < piaDramaRoleListBeanArrayList.size(); i++) {
                        if (piaDramaRoleListBeanArrayList.get(i).getUserStatus() == 41) {
                            isShowHarmony = true;
                        }
                    }
                }
                // The flag picks one pair of GIF and image resources; the other pair is used when
                // it is false.
                if (isShowHarmony) {
                    Glide.with(mCtx)
                            .asGif()
                            .load(R.drawable.room_weigaun_gif_a)
                            .into(mHolder.item_add_gif);
                    mHolder.adaItem_pia_game_onlooker.setImageResource(R.drawable.room_weigaun_b);
                } else {
                    Glide.with(mCtx)
                            .asGif()
                            .load(R.drawable.room_weigaun_gif_b)
                            .into(mHolder.item_add_gif);
                    mHolder.adaItem_pia_game_onlooker.setImageResource(R.drawable.room_weigaun_a);
                }
            } else {
                mHolder.rl_item_video_cover_End.setVisibility(View.VISIBLE);
                mHolder.rl_item_video_onlooker_cover.setVisibility(View.GONE);
                mHolder.adaItem_pia_game_VideoCover.setVisibility(View.VISIBLE);
            }

        }
        // The unlock tap reports click type 1 with no card, passing isAddVideo and the super-task
        // flag worked out in the last footer bind.
        mHolder.item_add_img_unlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemSelected(0, 1, null, piaGameVideoResponseList, isAddVideo, isShowSuperTask, "",null, istQuickVideo);
                }
            }
        });
        // The add-card tap reports click type 4 through onAddItemSelected with the current add
        // permission.
        mHolder.rl_item_video_cover_End.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddItemSelected(0, 4, null, piaGameVideoResponseList, AddVideo, "",null, istQuickVideo);
            }
        });

    }

    /**
     * Receives every tap report; it stays null until setSelectedListener is called.
     */
    private OnItemFocusListener listener;

    /**
     * Callback contract for taps; the missionNoticeContent and imgUrl arguments are passed as an
     * empty string and null at every call site shown.
     */
    public interface OnItemFocusListener {
        /**
         * position 位置
         * type     点击类型：0 列表项，1 解锁按钮，3 删除，4 添加
         */
        boolean onItemSelected(final int position, final int type, final Object object, List<PiaGameVideoResponse> mData, boolean videoAddPermissions, boolean videoAddSuperPermissions, String missionNoticeContent, List<ImageModBean> imgUrl, boolean istQuickVideo);

        /**
         * Called only from the footer add card, with AddVideo as the permission and no
         * super-permission argument.
         */
        boolean onAddItemSelected(final int position, final int type, final Object object, List<PiaGameVideoResponse> mData, boolean videoAddPermissions, String missionNoticeContent, List<ImageModBean> imgUrl, boolean istQuickVideo);
    }

    /**
     * Replaces any earlier listener; the handlers read the field when tapped, so a new listener
     * takes effect without a rebind.
     */
    public void setSelectedListener(Adapter_Game_Room_VideoLists.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Holds the views of the footer layout, looked up once when the holder is created and reused
     * on every rebind.
     */
    private class FootHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_game_VideoCover;//封面
        private final LinearLayout ll_game_unlick_tips;//有任务
        private final LinearLayout ll_game_unlick_super_tips;//有超级任务
         private final AppCompatTextView tv_unlock_tips;//有任务
        private final AppCompatImageView adaItem_pia_game_add_video;
        private final RelativeLayout rl_item_add_video;
        private final AppCompatImageView item_add_img_unlock;
        private final Layout_CustomRoundRelativeLayout rl_item_video_cover_End;
        private final Layout_CustomRoundRelativeLayout rl_item_video_onlooker_cover;
        private final AppCompatImageView item_img_onlooker;
        private final AppCompatImageView adaItem_pia_game_onlooker;
        private final AppCompatImageView item_add_gif;


        public FootHolder(View itemView) {
            super(itemView);
            this.adaItem_pia_game_VideoCover = (AppCompatImageView) itemView.findViewById(R.id.adaItem_pia_game_VideoCover);//封面
            this.ll_game_unlick_tips = (LinearLayout) itemView.findViewById(R.id.ll_game_unlick_tips);//有任务
             this.ll_game_unlick_super_tips = (LinearLayout) itemView.findViewById(R.id.ll_game_unlick_super_tips);//有超级任务
             this.tv_unlock_tips = (AppCompatTextView) itemView.findViewById(R.id.tv_unlock_tips);//有任务
            this.adaItem_pia_game_add_video = (AppCompatImageView) itemView.findViewById(R.id.adaItem_pia_game_add_video);
            this.rl_item_add_video = (RelativeLayout) itemView.findViewById(R.id.rl_item_add_video);
            this.item_add_img_unlock = (AppCompatImageView) itemView.findViewById(R.id.item_add_img_unlock);
            this.rl_item_video_cover_End = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.rl_item_video_cover_End);
            this.rl_item_video_onlooker_cover = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.rl_item_video_onlooker_cover);
            this.item_img_onlooker = (AppCompatImageView) itemView.findViewById(R.id.item_img_onlooker);
            this.adaItem_pia_game_onlooker = (AppCompatImageView) itemView.findViewById(R.id.adaItem_pia_game_onlooker);
            this.item_add_gif = (AppCompatImageView) itemView.findViewById(R.id.item_add_gif);
        }
    }

    /**
     * Holds the views of the card layout, looked up once when the holder is created so that
     * dealWithViewHolder can reuse them on recycled rows.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final Layout_CustomRoundRelativeLayout rl_item_video_cover;
        private final Layout_CustomRoundRelativeLayout rl_item_video_Seen;
        private final AppCompatImageView adaItem_pia_game_VideoCover;
        private final Layout_CustomRoundLinearLayout item_ll_aside_cover;
        private final AppCompatTextView item_videoList_clipNumber;
        private final AppCompatImageView item_img_video_title;
        private final AppCompatImageView adaItem_pia_game_Seen;
        private final RelativeLayout rl_item_video_bg;
        private final AppCompatImageView item_img_delete;
 
        public ContentHolder(View itemView) {
            super(itemView);
            this.rl_item_video_cover = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.rl_item_video_cover);
            this.rl_item_video_Seen = (Layout_CustomRoundRelativeLayout) itemView.findViewById(R.id.rl_item_video_Seen);
            this.adaItem_pia_game_VideoCover = (AppCompatImageView) itemView.findViewById(R.id.adaItem_pia_game_VideoCover);
            this.item_ll_aside_cover = (Layout_CustomRoundLinearLayout) itemView.findViewById(R.id.item_ll_aside_cover);
            this.item_videoList_clipNumber = (AppCompatTextView) itemView.findViewById(R.id.item_videoList_clipNumber);
            this.item_img_video_title = (AppCompatImageView) itemView.findViewById(R.id.item_img_video_title);
            this.adaItem_pia_game_Seen = (AppCompatImageView) itemView.findViewById(R.id.adaItem_pia_game_Seen);
            this.rl_item_video_bg = (RelativeLayout) itemView.findViewById(R.id.rl_item_video_bg);
            this.item_img_delete = (AppCompatImageView) itemView.findViewById(R.id.item_img_delete);
        }
    }

    private void runnableGong(final AppCompatTextView tv_unlock_tips, final LinearLayout ll_game_unlick_tips) {
        ll_game_unlick_tips.setVisibility(View.VISIBLE);
        tv_unlock_tips.setText("我该怎么演");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_game_unlick_tips.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_game_unlick_tips.setVisibility(View.VISIBLE);
                    }
                }, 3000);
            }
        }, 3000);

    }

    private void runnableGongTask(final AppCompatTextView tv_unlock_tips, final LinearLayout ll_game_unlick_tips) {
        ll_game_unlick_tips.setVisibility(View.VISIBLE);
        tv_unlock_tips.setText("有任务");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_game_unlick_tips.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_game_unlick_tips.setVisibility(View.VISIBLE);
                        if (isShowMissionNotice) {
                            runnableGong(tv_unlock_tips, ll_game_unlick_tips);
                        }
                    }
                }, 3000);
            }
        }, 3000);
    }


    /**
     * 翻转封面动画
     */
    private void flipAnimation(final Layout_CustomRoundRelativeLayout rl_item_video_cover, final Layout_CustomRoundRelativeLayout rl_item_video_Seen, final int position, final PiaGameVideoResponse person) {
        // Both faces are made visible first so that each can animate; anim_in is loaded for the
        // cover and anim_out for the unseen face.
        rl_item_video_cover.setVisibility(View.VISIBLE);
        rl_item_video_Seen.setVisibility(View.VISIBLE);
        AnimatorSet mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(mCtx, R.animator.anim_in);
        AnimatorSet mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(mCtx, R.animator.anim_out);
        //改变视角距离
        float distance = 16000;
        // Camera distance grows with screen density so that the Y rotation looks alike on every
        // screen; at density 3 it is 48000.
        float scale = mCtx.getResources().getDisplayMetrics().density * distance;
        rl_item_video_Seen.setCameraDistance(scale);
        rl_item_video_cover.setCameraDistance(scale);

        mSetLeftIn.setTarget(rl_item_video_Seen);
        mSetRightOut.setTarget(rl_item_video_cover);
        // Both sets start together; adding the end listener just after start still catches the
        // end, because the animation finishes on later frames.
        mSetLeftIn.start();
        mSetRightOut.start();
        // At the end the unseen face is hidden and its alpha and Y rotation are reset, so a
        // recycled holder does not keep the animated state, and then the tap is reported as click
        // type 0.
        mSetLeftIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rl_item_video_Seen.setVisibility(View.GONE);
                rl_item_video_Seen.setAlpha(1.0f);
                rl_item_video_Seen.setRotationY(0);
                listener.onItemSelected(position, 0, person, piaGameVideoResponseList, true, true, "", null, istQuickVideo);
            }
        });

    }


}
