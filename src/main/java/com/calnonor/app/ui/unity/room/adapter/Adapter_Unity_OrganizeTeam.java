/*
 * Renders the roster of live-room player slots in a RecyclerView, with each row bound through
 * dealWithViewHolder. setData replaces the list and setPackUp switches every row between the
 * normal and collapsed styling; both trigger a full rebind. A slot whose player has a live-room
 * user shows role art, online and microphone state, download progress, an optional Lottie effect
 * and a timed message bubble; a slot without one shows a locked or waiting placeholder. Each item
 * view's tag holds the player it is bound to, so delayed and asynchronous callbacks can tell
 * whether the holder has since been reused for another player. Row, icon and retry clicks are
 * passed to an OnItemFocusListener registered through setSelectedListener.
 */
package com.calnonor.app.ui.unity.room.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.aliyun.svideo.common.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Unity_OrganizeTeam extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: setData clears and refills this instance, so later changes to the
     * caller's list do not appear until setData is called again.
     */
    private List<AvatarLiveRoomPlayerResponse> list = new ArrayList<>();
    private final Context mCtx;
    /**
     * Collapsed mode. The bind reads it to hide the room-management icon, crown, name plate,
     * effect area and cover background, to show the small cover, and to pick the bubble background
     * and margins.
     */
    private boolean isPackUp;
    private int count = 30;
    private OnItemFocusListener mListener;

    /**
     * Null or empty input leaves the list empty, so getItemCount returns 0. Any other input is
     * copied in order, duplicates included, and always followed by a full rebind.
     */
    public void setData(List<AvatarLiveRoomPlayerResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            this.list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * A full rebind is needed because collapsed mode changes the layout of every row, not just the
     * visible ones.
     */
    public void setPackUp(boolean packUp) {
        isPackUp = packUp;
        notifyDataSetChanged();
    }

    public Adapter_Unity_OrganizeTeam(Context context) {
        this.mCtx = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_organize_team,
                parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is safe only because onCreateViewHolder creates nothing but ContentHolder. The
        // empty check keeps list.get from running on an empty list.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, which keeps onBindViewHolder from being asked for a row that
        // does not exist.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Looks up every child view once per inflated row, so each later bind only updates views that
     * are already cached.
     */
    public class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_roleName;
        private final AppCompatImageView img_item_Landlord;
        private final AppCompatImageView img_item_roleCover;
        private final AppCompatImageView img_item_roleCoverIm;
        private final AppCompatImageView img_item_roleCover_bg;
        public AppCompatImageView item_img_Microphone;
        private final Drawable micDefaultDrawable;
        private final AppCompatImageView img_item_Downloading;
        private final ProgressBar progress_unity_progress;
        private final AppCompatImageView tv_item_unity_organize_team_role_name;
        private final AppCompatImageView img_item_Downloading_failed;
        private final LottieAnimationView animation_item_special_effects;
        private final ConstraintLayout cl_Lottie_bg;
        private final AppCompatImageView item_img_roomMore;
        private final AppCompatImageView img_im_bg;
        private final AppCompatTextView tv_ai_MessageContent;


        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_roleName = itemView.findViewById(R.id.tv_item_roleName);
            img_item_Landlord = itemView.findViewById(R.id.img_item_Landlord);
            img_item_roleCover = itemView.findViewById(R.id.img_item_roleCover);
            img_item_roleCoverIm = itemView.findViewById(R.id.img_item_roleCoverIm);
            img_item_roleCover_bg = itemView.findViewById(R.id.img_item_roleCover_bg);
            item_img_Microphone = itemView.findViewById(R.id.item_img_Microphone);
            // Captures the layout's own microphone drawable before any bind replaces it. An online
            // player can then be reset to it after a reused holder last showed an offline, muted
            // or banned icon.
            micDefaultDrawable = item_img_Microphone.getDrawable();
            img_item_Downloading = itemView.findViewById(R.id.img_item_Downloading);
            progress_unity_progress = itemView.findViewById(R.id.progress_unity_progress);
            tv_item_unity_organize_team_role_name = itemView.findViewById(R.id.tv_item_unity_organize_team_role_name);
            img_item_Downloading_failed = itemView.findViewById(R.id.img_item_Downloading_failed);
            animation_item_special_effects = itemView.findViewById(R.id.animation_item_special_effects);
            cl_Lottie_bg = itemView.findViewById(R.id.cl_Lottie_bg);
            item_img_roomMore = itemView.findViewById(R.id.item_img_roomMore);
            img_im_bg = itemView.findViewById(R.id.img_im_bg);
            tv_ai_MessageContent = itemView.findViewById(R.id.tv_ai_MessageContent);

        }
    }

    /**
     * Each call must set or reset every view state it touches in every branch, because
     * RecyclerView reuses holders. A holder that last showed an occupied, grayed or collapsed slot
     * would otherwise carry those visuals into the next player.
     */
    @SuppressLint("CheckResult")
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarLiveRoomPlayerResponse person) {
        if (mHolder == null) return;
        // The tag is set before any callback is created. The message timer and the Lottie
        // listeners compare it by identity with their captured person, so a holder reused for
        // another player ignores stale results.
        mHolder.itemView.setTag(person);
        if (person != null) {
            // Occupied slot. An absent live-room user means the seat is empty and falls through to
            // the placeholder branch.
            if (person.getLiveRoomUser() != null) {
                mHolder.tv_item_unity_organize_team_role_name.setImageResource(R.drawable.unity_organize_team_role_blue);
                // This is a first setting of the download indicators only. Later branches for
                // isShowDownload and count == -1 can override it.
                if (person.getLiveRoomUser().isStartShowDownload()) {
                    mHolder.img_item_Downloading.setVisibility(View.VISIBLE);
                    mHolder.progress_unity_progress.setVisibility(View.VISIBLE);
                } else {
                    mHolder.img_item_Downloading.setVisibility(View.GONE);
                    mHolder.progress_unity_progress.setVisibility(View.GONE);
                }

                mHolder.item_img_Microphone.setVisibility(View.VISIBLE);
                // 20：离线
                if (person.getLiveRoomUser().getIsOnline() == 20) {
                    // Offline players show the disconnection icon, and their cover is grayed
                    // through a zero-saturation color matrix.
                    mHolder.item_img_Microphone.setImageResource(R.drawable.organize_team_disconnection_icon);

                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                    mHolder.img_item_roleCover.setColorFilter(f);

                } else {
                    // Saturation 1 is the identity matrix. It restores full color on a holder that
                    // may have been grayed out for an offline player.
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(1);
                    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                    mHolder.img_item_roleCover.setColorFilter(f);

                    // The icon is reset before the checks below. When a player is both muted
                    // (microphone 0) and banned (banMicrophone 1), the ban check runs second, so
                    // the prohibited icon wins.
                    mHolder.item_img_Microphone.setImageDrawable(mHolder.micDefaultDrawable);
                    if (person.getLiveRoomUser().getMicrophone() == 0) {
                        mHolder.item_img_Microphone.setVisibility(View.VISIBLE);
                        mHolder.item_img_Microphone.setImageResource(R.drawable.organize_team_voice_shut_iocn);
                    }
                    if (person.getLiveRoomUser().getBanMicrophone() == 1) {
                        mHolder.item_img_Microphone.setVisibility(View.VISIBLE);
                        mHolder.item_img_Microphone.setImageResource(R.drawable.organize_team_voice_prohibit_iocn);
                    }
                }

                //动画div
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mHolder.cl_Lottie_bg.getLayoutParams();
                //房主皇冠 标识
                ConstraintLayout.LayoutParams img_crown = (ConstraintLayout.LayoutParams) mHolder.img_item_Landlord.getLayoutParams();
                //图片
                ConstraintLayout.LayoutParams img_roleCover = (ConstraintLayout.LayoutParams) mHolder.img_item_roleCover.getLayoutParams();

                //角色背景
                ConstraintLayout.LayoutParams img_roleCover_bg = (ConstraintLayout.LayoutParams) mHolder.img_item_roleCover_bg.getLayoutParams();

                //摄镜头 (打开、不打开)
                if (person.getLiveRoomUser().isCameraLens() || person.getLiveRoomUser().isCameraLensClick()) {
                    // Camera on, or clicked, gives the larger 110 by 83 dp effect area, the mirror
                    // name plate and the mirror cover background. The room-management icon appears
                    // only when not collapsed.
                    if (isPackUp) {
                        mHolder.item_img_roomMore.setVisibility(View.GONE);
                    } else {
                        mHolder.item_img_roomMore.setVisibility(View.VISIBLE);
                    }

                    // lp and the other LayoutParams are the views' own objects, changed in place.
                    // They only take effect once they are passed back through setLayoutParams
                    // after this if/else.
                    lp.width = DensityUtils.dip2px(mCtx, 110);
                    lp.height = DensityUtils.dip2px(mCtx, 83);
                    lp.setMargins(DensityUtils.dip2px(mCtx, 12), 0, 0, 0);

                    img_crown.setMargins(DensityUtils.dip2px(mCtx, 7), 0, DensityUtils.dip2px(mCtx, 18), DensityUtils.dip2px(mCtx, 8));

                    img_roleCover.setMargins(DensityUtils.dip2px(mCtx, -10), 0, DensityUtils.dip2px(mCtx, -10), DensityUtils.dip2px(mCtx, 8));

                    img_roleCover_bg.setMargins(0, DensityUtils.dip2px(mCtx, 10), DensityUtils.dip2px(mCtx, 12), 0);

                    mHolder.tv_item_unity_organize_team_role_name.setImageResource(R.drawable.upper_mirror_name_bg);

                    mHolder.img_item_roleCover_bg.setImageResource(R.drawable.upper_mirror_cover_bg);
                } else {
                    // Camera off uses the 100 by 75 dp area, smaller bottom margins and the blue
                    // name plate and plain role background. The room-management icon is always
                    // hidden in this case.
                    mHolder.item_img_roomMore.setVisibility(View.GONE);

                    lp.width = DensityUtils.dip2px(mCtx, 100);
                    lp.height = DensityUtils.dip2px(mCtx, 75);
                    lp.setMargins(DensityUtils.dip2px(mCtx, 12), 0, 0, 0);

                    img_crown.setMargins(DensityUtils.dip2px(mCtx, 9), 0, DensityUtils.dip2px(mCtx, 12), DensityUtils.dip2px(mCtx, 2));

                    img_roleCover.setMargins(DensityUtils.dip2px(mCtx, -10), 0, DensityUtils.dip2px(mCtx, -10), DensityUtils.dip2px(mCtx, 2));

                    img_roleCover_bg.setMargins(0, 0, DensityUtils.dip2px(mCtx, 12), 0);

                    mHolder.tv_item_unity_organize_team_role_name.setImageResource(R.drawable.unity_organize_team_role_blue);

                    mHolder.img_item_roleCover_bg.setImageResource(R.drawable.unity_organize_team_role_bg);
                }


                //赋值 margn
                mHolder.cl_Lottie_bg.setLayoutParams(lp);
                //房主标识
                mHolder.img_item_Landlord.setLayoutParams(img_crown);
                //图片
                mHolder.img_item_roleCover.setLayoutParams(img_roleCover);
                //角色背景
                mHolder.img_item_roleCover_bg.setLayoutParams(img_roleCover_bg);

                //角色昵称
                mHolder.tv_item_roleName.setText(person.getLiveRoomUser().getRoleName());

                // 角色半身图区域 图片路径
                //设置角色图片展示
                if (person.getLiveRoomUser().isShowDownload()) {
                    // With a role image URL, the cover, the small collapsed cover and the effect
                    // are shown. Without one, the cover and bubble are hidden.
                    if (StringUtil.isNotBlank(person.getLiveRoomUser().getRoleHalfUrl())) {
                        // A non-blank IM message shows as a bubble for 3500 ms. The delayed task
                        // then hides it if the holder still shows this player, and blanks the
                        // message on the model, so a later bind of the same player does not show
                        // it again.
                        if (StringUtil.isNotBlank(person.getImMessage())) {
                            mHolder.img_im_bg.setVisibility(View.VISIBLE);
                            // This visibility for the small cover is set again by the collapse
                            // check further down, so the collapse state decides it in the end.
                            mHolder.img_item_roleCoverIm.setVisibility(View.VISIBLE);
                            mHolder.tv_ai_MessageContent.setVisibility(View.VISIBLE);
                            mHolder.tv_ai_MessageContent.setText(person.getImMessage());
                            //展示文字 3.5秒后隐藏消息
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The person field is cleared even when the holder was reused.
                                    // The message therefore shows only once per player object,
                                    // whichever row ends up holding it.
                                    if (mHolder.itemView.getTag() == person) {
                                        //隐藏消息
                                        mHolder.img_im_bg.setVisibility(View.GONE);
                                        mHolder.tv_ai_MessageContent.setVisibility(View.GONE);
                                    }
                                    //置为空，避免复用
                                    person.setImMessage("");
                                }
                            }, 3500);
                        } else {
                            mHolder.img_im_bg.setVisibility(View.GONE);
                            mHolder.tv_ai_MessageContent.setVisibility(View.GONE);
                        }
                        // The same URL is loaded into both the full cover and the small cover.
                        // Both use the same placeholder and error image, so a failed load still
                        // shows the loading bust.
                        mHolder.img_item_roleCover.setVisibility(View.VISIBLE);
                        Glide.with(mCtx)
                                .load(person.getLiveRoomUser().getRoleHalfUrl())
                                .placeholder(R.drawable.bust_loading)
                                .error(R.drawable.bust_loading)
                                .into(mHolder.img_item_roleCover);

                        if (isPackUp) {
                            mHolder.img_item_roleCoverIm.setVisibility(View.VISIBLE);
                        } else {
                            mHolder.img_item_roleCoverIm.setVisibility(View.GONE);
                        }

                        Glide.with(mCtx)
                                .load(person.getLiveRoomUser().getRoleHalfUrl())
                                .placeholder(R.drawable.bust_loading)
                                .error(R.drawable.bust_loading)
                                .into(mHolder.img_item_roleCoverIm);

                        // The Lottie file is fetched from its URL on every bind. The success and
                        // failure listeners both return early if the holder's tag no longer
                        // matches this person, so a reused row never plays another player's
                        // effect.
                        if (StringUtil.isNotBlank(person.getLiveRoomUser().getOrnamentPartyUrl())) {
                            mHolder.animation_item_special_effects.setVisibility(View.VISIBLE);
                            LottieCompositionFactory.fromUrl(mCtx, person.getLiveRoomUser().getOrnamentPartyUrl())
                                    .addListener(new LottieListener<LottieComposition>() {
                                        @Override
                                        public void onResult(LottieComposition result) {
                                            if (mHolder.itemView.getTag() != person) return;
                                            mHolder.animation_item_special_effects.setComposition(result);
                                            mHolder.animation_item_special_effects.playAnimation();
                                        }
                                    })
                                    .addFailureListener(e -> {
                                        if (mHolder.itemView.getTag() != person) return;
                                        // On failure the view stays visible with no new
                                        // composition. Only the running animation is stopped.
                                        mHolder.animation_item_special_effects.cancelAnimation();
                                    });
                        } else {
                            // INVISIBLE rather than GONE keeps the effect's space in the layout,
                            // so the cover does not shift between players with and without an
                            // effect.
                            mHolder.animation_item_special_effects.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        mHolder.img_item_roleCover.setVisibility(View.GONE);
                        mHolder.img_im_bg.setVisibility(View.GONE);
                        mHolder.tv_ai_MessageContent.setVisibility(View.GONE);
                    }

                    //计数器
                    mHolder.img_item_Downloading.setVisibility(View.GONE);
                    // Once isShowDownload is true, both progress indicators are hidden, whatever
                    // the start flag set above.
                    mHolder.progress_unity_progress.setVisibility(View.GONE);
                } else {
                    // When the download is not yet shown as done, the indicators follow
                    // isStartShowDownload, as in the first check near the top of this branch.
                    if (person.getLiveRoomUser().isStartShowDownload()) {
                        mHolder.img_item_Downloading.setVisibility(View.VISIBLE);
                        mHolder.progress_unity_progress.setVisibility(View.VISIBLE);

                        Handler handler = new Handler();
                        Runnable runnableCountDown = new Runnable() {

                            @Override
                            public void run() {
                                //每隔1秒执行一次Runnable.
                                count += 30;
                                mHolder.progress_unity_progress.setProgress(count);

                                handler.postDelayed(this, 1000);
                            }

                        };
                        if (count <= 90) {
                            handler.removeCallbacks(runnableCountDown);
                        }

                    } else {
                        //计数器
                        mHolder.img_item_Downloading.setVisibility(View.GONE);
                        mHolder.progress_unity_progress.setVisibility(View.GONE);
                    }
                }
                // A count of -1 marks a failed download. This check runs last, so the retry icon
                // replaces the progress indicators whatever the earlier branches chose, and
                // clicking it reaches onDownloadingSelected.
                if (person.getLiveRoomUser().getCount() == -1) {
                    mHolder.img_item_Downloading_failed.setVisibility(View.VISIBLE);
                    //计数器
                    mHolder.img_item_Downloading.setVisibility(View.GONE);
                    mHolder.progress_unity_progress.setVisibility(View.GONE);
                } else {
                    mHolder.img_item_Downloading_failed.setVisibility(View.GONE);
                }
                //房主标识
                if (person.getOrderNum() == 1) {
                    //1：房主
                    mHolder.img_item_Landlord.setVisibility(View.VISIBLE);
                } else {
                    // orderNum 1 marks the room owner. The collapse block below sets this crown
                    // again for every slot.
                    mHolder.img_item_Landlord.setVisibility(View.GONE);
                }
            } else {
                //移除所有
                //计数器
                mHolder.img_item_Downloading.setVisibility(View.GONE);
                //房间管理
                mHolder.item_img_roomMore.setVisibility(View.GONE);
                //计数器
                mHolder.progress_unity_progress.setVisibility(View.GONE);
                //声音
                mHolder.item_img_Microphone.setVisibility(View.INVISIBLE);
                //角色图片展示
                mHolder.img_item_roleCover.setVisibility(View.GONE);
                //房主标识
                mHolder.img_item_Landlord.setVisibility(View.GONE);
                //特效动画
                mHolder.animation_item_special_effects.setVisibility(View.INVISIBLE);
                // These resets, with the ones just above, clear every overlay an occupied player's
                // bind may have left visible on this reused holder.
                mHolder.img_im_bg.setVisibility(View.GONE);
                mHolder.tv_ai_MessageContent.setVisibility(View.GONE);
                mHolder.img_item_roleCoverIm.setVisibility(View.GONE);
                mHolder.img_item_Downloading_failed.setVisibility(View.GONE);

                //昵称框
                mHolder.tv_item_unity_organize_team_role_name.setImageResource(R.drawable.unity_organize_team_role_name_bg);

                // isLock 10 shows the locked placeholder with the lock background. Any other value
                // shows the waiting-to-join placeholder with the add background.
                if (person.getIsLock() == 10) {
                    // 10 -------------未开放
                    mHolder.tv_item_roleName.setText("未开放");

                    mHolder.img_item_roleCover_bg.setImageResource(R.drawable.unity_organize_team_role_lock);
                } else {
                    //-----------------等待加入
                    mHolder.tv_item_roleName.setText("等待加入");
                    mHolder.img_item_roleCover_bg.setImageResource(R.drawable.unity_organize_team_role_add_bg);
                }

            }
            //房间管理
            mHolder.item_img_roomMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mListener is read at click time, so a listener set after binding still
                    // receives the click. With none set, clicks do nothing, and the boolean
                    // results are ignored.
                    if (mListener != null) {
                        // The position and person are the ones captured at bind time. The
                        // listeners are replaced on every bind, so a reused holder reports its
                        // newest player.
                        mListener.onAddItemSelected(position, person, true);
                    }
                }
            });
            // 点击关闭、打开
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // A tap anywhere on the row, occupied or empty, is reported here. The
                        // interface labels this callback as opening or closing the slot.
                        mListener.onMoreItemSelected(position, person, true);
                    }
                }
            });
            //重新加载
            mHolder.img_item_Downloading_failed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Reports a retry request for a failed download. The icon is only visible
                        // when the player's count is -1.
                        mListener.onDownloadingSelected(position, person, true);
                    }
                }
            });


            //im 适配样式
            ConstraintLayout.LayoutParams img_im_bg_layout = (ConstraintLayout.LayoutParams) mHolder.img_im_bg.getLayoutParams();
            //Text
            ConstraintLayout.LayoutParams tv_ai_Message_layout = (ConstraintLayout.LayoutParams) mHolder.tv_ai_MessageContent.getLayoutParams();
            //收起：更多
            if (isPackUp) {
                // Applies to occupied and empty slots alike. It hides the crown, name plate,
                // effect area and cover background, and flips the bubble to the right-side
                // background.
                mHolder.img_im_bg.setImageResource(R.drawable.live_room_message_right_bg);
                //动画
                mHolder.cl_Lottie_bg.setVisibility(View.GONE);
                //角色背景
                mHolder.img_item_roleCover_bg.setVisibility(View.INVISIBLE);

                //房主标识
                mHolder.img_item_Landlord.setVisibility(View.GONE);
                //昵称
                mHolder.tv_item_unity_organize_team_role_name.setVisibility(View.GONE);

                // In collapsed mode the bubble has no margins, and the text loses its left inset
                // but keeps 20 dp on the right.
                img_im_bg_layout.setMargins(0, 0, 0, 0);
                tv_ai_Message_layout.setMargins(0, DensityUtils.dip2px(mCtx, 10), DensityUtils.dip2px(mCtx, 20), DensityUtils.dip2px(mCtx, 10));

            } else {
                // Expanded mode works out the crown again from orderNum, because collapsed mode
                // may have hidden it on this reused holder. Empty slots with orderNum 1 also get
                // it.
                mHolder.img_im_bg.setImageResource(R.drawable.live_room_message_bg);
                //动画
                mHolder.cl_Lottie_bg.setVisibility(View.VISIBLE);
                //角色背景
                mHolder.img_item_roleCover_bg.setVisibility(View.VISIBLE);
                //房主标识
                if (person.getOrderNum() == 1) {
                    //1：房主
                    mHolder.img_item_Landlord.setVisibility(View.VISIBLE);
                } else {
                    mHolder.img_item_Landlord.setVisibility(View.GONE);
                }
                //昵称
                mHolder.tv_item_unity_organize_team_role_name.setVisibility(View.VISIBLE);

                // The bubble is offset 35 dp from the right and 64 dp from the bottom, and the
                // text gets a 20 dp inset on both sides.
                img_im_bg_layout.setMargins(0, 0, DensityUtils.dip2px(mCtx, 35), DensityUtils.dip2px(mCtx, 64));
                tv_ai_Message_layout.setMargins(DensityUtils.dip2px(mCtx, 20), DensityUtils.dip2px(mCtx, 10), DensityUtils.dip2px(mCtx, 20), DensityUtils.dip2px(mCtx, 10));

            }

            // Writes the changed params back so the new margins trigger a layout pass. Without
            // this step the margin changes would not be applied.
            mHolder.img_im_bg.setLayoutParams(img_im_bg_layout);
            mHolder.tv_ai_MessageContent.setLayoutParams(tv_ai_Message_layout);
        }
    }


    /**
     * Callbacks receive the adapter position captured at bind time and the bound
     * AvatarLiveRoomPlayerResponse as an Object. This adapter always passes true for isFocused and
     * ignores the returned boolean.
     */
    public interface OnItemFocusListener {
        //房间管理
        boolean onAddItemSelected(int position, Object object, boolean isFocused);

        boolean onItemSelected(int position, Object object, boolean isFocused);

        //打开、关闭
        boolean onMoreItemSelected(int position, Object object, boolean isFocused);

        //下载失败--- 点击加载
        boolean onDownloadingSelected(int position, Object object, boolean isFocused);
    }


    /**
     * Replaces any earlier listener and can be called before or after binding, since clicks read
     * the field when they happen. Passing null turns click handling off.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        mListener = listener;
    }
}
