/*
 * Turns a list of Entity_Vlog posts into RecyclerView cards, one card per post, all built from the
 * same layout and bound through SelectedViewHolder. setData replaces the backing list and stores a
 * user id. onBindViewHolder passes each post to dealWithViewHolder. That method fills the images
 * and labels, counts participants from getVlogCommentTotals, builds subject chips with
 * Adapter_Subject_LabelItem and fills a ViewFlipper with the views from getScriptBulletViews. Taps
 * on a card or a chip go to the SubjectClickListener set through setListener, together with the
 * stored user id.
 */
package com.calnonor.app.ui.verticalscreen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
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
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.datamodel.unityscript.ItemScriptEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_Subject_LabelItem;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Page_VlogList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept for the adapter's whole lifetime and used for Glide requests, dp conversion, inflating
     * the bullet rows and building each holder's chip layout manager.
     */
    private final Context mCtx;
    private final int SUBJECT_VLOG = 1;      //vlog
    private final int RANDOM_BANNER = 2;     //banner广告
    private List<Entity_Vlog> vlogList;
    private SubjectClickListener listener;
    private SubjectBannerClickListener bannerClickListener;
    /**
     * Set by each setData call and read when a card is tapped, not when it is bound, so a tap
     * always reports the latest value.
     */
    private long userIds;

    public Adapter_Home_Page_VlogList(Context context) {
        mCtx = context;
    }

    /**
     * Reuses one list instance: it is created on the first call and cleared on later calls, and
     * the input is copied into it. A null argument therefore empties the adapter; for example,
     * calling setData(null, id) after five posts makes getItemCount return 0. The whole list is
     * redrawn through notifyDataSetChanged.
     */
    public void setData(List<Entity_Vlog> entity_subjectPosts, long userId) {
        userIds = userId;
        if (vlogList == null) {
            vlogList = new ArrayList<>();
        } else {
            vlogList.clear();
        }
        if (null != entity_subjectPosts) {
            vlogList.addAll(entity_subjectPosts);
        }
        notifyDataSetChanged();
    }

    public void setListener(SubjectClickListener listener) {
        this.listener = listener;
    }

    public void setBannerListener(SubjectBannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so viewType is always the default 0 and every row
        // gets this layout and a SelectedViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_home_hottest, parent, false);
        return new SelectedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The guard keeps get(position) from running before any data has been set.
        if (vlogList != null && vlogList.size() > 0) {
            dealWithViewHolder(holder, position, vlogList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (vlogList != null && vlogList.size() > 0) {
            return vlogList.size();
        } else {
            return 0;
        }
    }

    private void dealWithViewHolder(final RecyclerView.ViewHolder viewHolder, final int position, final Entity_Vlog posts) {
        // A null holder or a null entry in the list returns without binding anything.
        if (viewHolder == null || posts == null) {
            return;
        }
        if (viewHolder instanceof SelectedViewHolder) {
            // The whole bind is wrapped, so any exception, such as a failed cast of layout params,
            // is printed and the rest of this row stays unbound.
            try {
                SelectedViewHolder holder = (SelectedViewHolder) viewHolder;
                if (posts.getHighlight() == 1) {
                    holder.img_highlight.setVisibility(View.VISIBLE);
                } else {
                    holder.img_highlight.setVisibility(View.GONE);
                }
                // Drawable alpha runs from 0 to 255, so 25 makes the mask background about 10
                // percent opaque.
                holder.rl_user_click.getBackground().setAlpha(25);
                // Only the values 0 and 1 are handled; any other value leaves the gif and the
                // label as they were.
                if (posts.getOnlyMe() == 0) {//0：合拍中
                    Glide.with(mCtx).asGif().load(R.drawable.gif_img_list_onplay_blue).into(holder.img_vlog_gif_img);
                    holder.tv_vlog_gif_img.setText("合拍中");
                    holder.tv_vlog_gif_img.setTextColor(Color.parseColor("#457AE6"));
                } else if (posts.getOnlyMe() == 1) {//1：独角戏
                    Glide.with(mCtx).asGif().load(R.drawable.gif_img_list_onplay_gray).into(holder.img_vlog_gif_img);
                    holder.tv_vlog_gif_img.setText("独角戏");
                    holder.tv_vlog_gif_img.setTextColor(Color.parseColor("#AFB7C5"));
                }
                //用户头像
                if (StringUtil.isLegalLink(posts.getHeadImg())) {
                    Glide.with(mCtx).load(posts.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.adaItem_SubjectPosts_user_headIcon);
                } else {
                    holder.adaItem_SubjectPosts_user_headIcon.setImageResource(R.drawable.icon_default_headicon);
                }

                // Screen type 4 gets a 375dp container and every other type gets 257dp, converted
                // to pixels by DisplayUtil.dip2px. setLayoutParams is needed so the new height
                // triggers a layout pass. The cast assumes the container sits inside a
                // LinearLayout.
                if (posts.getScreenType() == 4) {
                    LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams) holder.adaItem_SubjectPosts_videoInfoContainer.getLayoutParams();
                    pm.height = DisplayUtil.dip2px(mCtx, 375);
                    holder.adaItem_SubjectPosts_videoInfoContainer.setLayoutParams(pm);
                } else {
                    LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams) holder.adaItem_SubjectPosts_videoInfoContainer.getLayoutParams();
                    pm.height = DisplayUtil.dip2px(mCtx, 257);
                    holder.adaItem_SubjectPosts_videoInfoContainer.setLayoutParams(pm);
                }

                //封面
                if (StringUtil.isLegalLink(posts.getCover())) {
                    Glide.with(mCtx).load(posts.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.adaItem_SubjectPosts_postsCover);
                } else {
                    holder.adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                }

                // A null nickname shows as an empty string. Otherwise the name is trimmed and
                // embedded newlines are removed, so it stays on one line.
                holder.adaItem_SubjectPosts_user_nickName.setText(posts.getNickName() == null ? "" : posts.getNickName().trim().replace("\n", ""));

                //计算参与合拍人物
                List<String> characterIds = new ArrayList<>();
                List<Entity_Script_videoList> scriptItems = getVlogCommentTotals(posts);

                characterIds.add(posts.getUserId() + "");
                if (null != scriptItems) {
                    for (int i = 0; i < scriptItems.size(); i++) {
                        characterIds.add(scriptItems.get(i).getUserId() + "");
                    }
                }
                // For each index i, the inner loop scans from the end down to i+1 and removes
                // later copies. Scanning backward keeps the indices still to be visited valid
                // after a removal, and the first occurrence of each id keeps its place.
                for (int i = 0; i < characterIds.size() - 1; i++) {
                    for (int k = characterIds.size() - 1; k > i; k--) {
                        if (characterIds.get(k).equals(characterIds.get(i))) {
                            characterIds.remove(k);
                        }
                    }
                }
                // Style codes 10, 20 and 30 each map to a fixed label; other codes leave the
                // previous text in place.
                if (posts.getVideoStyle() == 10) {
                    holder.tv_style.setText("自由创作");
                } else if (posts.getVideoStyle() == 20) {
                    holder.tv_style.setText("OOC");
                } else if (posts.getVideoStyle() == 30) {
                    holder.tv_style.setText("原设");
                }

                // The count includes the owner entry that getVlogCommentTotals puts first, so it
                // is one more than the size of the script video list. For example, three script
                // videos show as 4.
                if (null != scriptItems) {
                    holder.adaItem_SubjectPosts_scriptCount.setText("共" + scriptItems.size() + "段合拍");
                }
                holder.adaItem_SubjectPosts_scriptRoleCount.setText(characterIds.size() + "人参与合拍");

                List<Entity_Subject> subjectList = posts.getSubjects();

                // Each bind creates a new chip adapter. Chip taps are forwarded together with the
                // post, and the third callback argument is cast to Entity_Subject. With no
                // subjects, the adapter is set to null so a recycled row shows no chips.
                if (subjectList != null && subjectList.size() > 0) {
                    //渲染剧情
                    Adapter_Subject_LabelItem adapter = new Adapter_Subject_LabelItem(mCtx);
                    holder.adaItem_SubjectPosts_subjectList.setAdapter(adapter);
                    adapter.setData(subjectList, false);
                    adapter.setSelectedListener((itemId, position1, o) -> {
                        if (listener != null) {
                            listener.onChooseSubject(posts, (Entity_Subject) o);
                        }
                        return false;
                    });
                } else {
                    holder.adaItem_SubjectPosts_subjectList.setAdapter(null);
                }

                // The result is null when the post has no usable question file link, which skips
                // the block below.
                List<View> bulletViews = getScriptBulletViews(posts);

                // Old bullets are cleared first so a recycled holder does not keep adding bullets
                // on top of earlier ones.
                holder.adaItem_SubjectPosts_flipper.removeAllViews();
                if (bulletViews != null && bulletViews.size() > 0) {
                    for (View view : bulletViews) {
                        holder.adaItem_SubjectPosts_flipper.addView(view);
                    }
                    holder.adaItem_SubjectPosts_flipper.setVisibility(View.VISIBLE);

                    // ViewFlipper only has something to rotate when it holds two or more children.
                    if (bulletViews.size() == 1) {
                        //只有一条弹幕时不轮播
                        holder.adaItem_SubjectPosts_flipper.stopFlipping();
                    } else {
                        holder.adaItem_SubjectPosts_flipper.startFlipping();
                    }
                }


                // The listener is replaced on every bind and captures this post and its position
                // at bind time. If items shift without a rebind, the position reported may be
                // stale.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.setListener(posts, position, userIds);
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the list of takes with the post itself as the first entry, made from the post's own
     * user, cover, role, detail, liked and script fields, followed by every entry of
     * getScriptVideoList. The list is created before any other step, so a null post yields an
     * empty list.
     */
    private List<Entity_Script_videoList> getVlogCommentTotals(Entity_Vlog posts) {
        List<Entity_Script_videoList> list = null;
        try {
            list = new ArrayList<>();
            Entity_Script_videoList entity_vlog_other = new Entity_Script_videoList();
            if (posts != null) {
                entity_vlog_other.setUserId(posts.getUserId());
                // The question file URL is copied only when the question status is 200; otherwise
                // the first entry's video URL stays unset.
                if (posts.getQuestionStatus() == 200) {
                    entity_vlog_other.setVideoUrl(posts.getQuestionFileUrl());
                }
                entity_vlog_other.setQuestionCommentId(posts.getQuestionId());
                entity_vlog_other.setCover(posts.getCover());
                entity_vlog_other.setNickName(posts.getNickName());
                entity_vlog_other.setHeadImg(posts.getHeadImg());
                entity_vlog_other.setRoleName(posts.getRoleName());
                entity_vlog_other.setRoleImg(posts.getRoleImg());
                entity_vlog_other.setDetail(posts.getDetail());
                entity_vlog_other.setLiked(posts.getLiked());
                entity_vlog_other.setScriptContent(posts.getScriptContent());
                list.add(entity_vlog_other);
                if (null != posts.getScriptVideoList()) {
                    list.addAll(posts.getScriptVideoList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Vlog打字弹幕
     *
     * @param entityVlog
     */
    private List<View> getScriptBulletViews(Entity_Vlog entityVlog) {
        List<View> views = null;
        try {
            if (StringUtil.isLegalLink(entityVlog.getQuestionFileUrl())) {
                views = new ArrayList<>();
                //构造数据
                List<ItemScriptEntity> bulletDatas = new ArrayList<>();
                if (null != entityVlog.getScriptVideoList() && null != entityVlog.getDetail()) {
                    // A detail string that is not a valid JSON array throws here, so the catch
                    // returns the still empty list.
                    List<GroupScriptItemEntity> parseArray = JSON.parseArray(entityVlog.getDetail(), GroupScriptItemEntity.class);
                    ItemScriptEntity itemScriptEntity1 = new ItemScriptEntity();
                    itemScriptEntity1.setRoleImg(entityVlog.getRoleImg());
                    itemScriptEntity1.setDetail(entityVlog.getDetail());
                    // The owner is placed at index 0 so the owner's lines come first in the
                    // flipper.
                    bulletDatas.add(0, itemScriptEntity1);
                    if (null != entityVlog.getScriptVideoList()) {
                        for (int i = 0; i < entityVlog.getScriptVideoList().size(); i++) {
                            ItemScriptEntity itemScriptEntity = new ItemScriptEntity();
                            itemScriptEntity.setRoleImg(entityVlog.getScriptVideoList().get(i).getRoleImg());
                            itemScriptEntity.setDetail(entityVlog.getScriptVideoList().get(i).getDetail());
                            bulletDatas.add(itemScriptEntity);
                        }
                    }
                    //弹幕
                    for (int i = 0; i < bulletDatas.size(); i++) {
                        String detail = bulletDatas.get(i).getDetail();
                        // Each detail string is parsed on its own, and the loop condition stops at
                        // once if parsing gives no list.
                        List<GroupScriptItemEntity> bulletVideoList = JSON.parseArray(detail, GroupScriptItemEntity.class);
                        for (int j = 0; bulletVideoList != null && j < bulletVideoList.size(); j++) {
                            // Inflating with a null root means the row's layout params are applied
                            // only when the ViewFlipper adds it.
                            View bulletChatItem = View.inflate(mCtx, R.layout.post_bullet_chat_detail, null);
                            ImageView headIcon = bulletChatItem.findViewById(R.id.post_bulletChat_headIcon);
                            TextView contentView = bulletChatItem.findViewById(R.id.post_bulletChat_content);
                            contentView.setAlpha(0.7f);  //设置透明度(70%)
                            // The image comes from the entry that owns the line, not from the line
                            // itself. RoundedCorners takes pixels, so the radius is 4px at every
                            // density.
                            Glide.with(mCtx).load(bulletDatas.get(i).getRoleImg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4))).into(headIcon);
                            // Spoken lines win. Without them the action is shown in brackets, and
                            // without an action the aside is shown in brackets.
                            if (TextUtils.isEmpty(bulletVideoList.get(j).getLines())) {
                                if (TextUtils.isEmpty(bulletVideoList.get(j).getAction())) {
                                    contentView.setText("[" + bulletVideoList.get(j).getAside() + "]");
                                } else {
                                    contentView.setText("[" + bulletVideoList.get(j).getAction() + "]");
                                }
                            } else {
                                contentView.setText(bulletVideoList.get(j).getLines());
                            }
                            views.add(bulletChatItem);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The exception is printed and also logged. Whatever views were built before the
            // failure are still returned, so the list can be partial.
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
        return views;
    }

    /**
     * setListener is called on a card tap with the post, its bind-time position and the stored
     * user id. onChooseSubject is called when a subject chip in that card is tapped.
     */
    public interface SubjectClickListener {
        void setListener(Entity_Vlog posts, int position, long userId);

        void onChooseSubject(Entity_Vlog posts, Entity_Subject subject);

        void onItemHidelistener(long postId);
    }

    /**
     * The instance passed to setBannerListener is stored in bannerClickListener.
     */
    public interface SubjectBannerClickListener {
        void onBannerClick(Entity_Vlog entity_SubjectPosts, Entity_Random_Banner entity_random_banner);
    }


    /**
     * Each view is found by id once, when the holder is created, so binding does no lookups. The
     * chip layout manager is also attached here, once per holder, instead of on every bind.
     */
    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        // 弹幕
        private final ViewFlipper adaItem_SubjectPosts_flipper;
        // 参与人数
        private final AppCompatTextView adaItem_SubjectPosts_scriptRoleCount;
        // 合拍数
        private final AppCompatTextView adaItem_SubjectPosts_scriptCount;
        //剧情列表
        private final RecyclerView adaItem_SubjectPosts_subjectList;
        //用户头像
        private final View_CustomRoundHeadView adaItem_SubjectPosts_user_headIcon;
        //用户昵称
        private final AppCompatTextView adaItem_SubjectPosts_user_nickName;
        //用户合拍gif图片
        private final AppCompatImageView img_vlog_gif_img;
        //用户合拍文字
        private final AppCompatTextView tv_vlog_gif_img;
        //蒙板
        private final RelativeLayout rl_user_click;
        //视频容器
        private final Layout_CustomRoundLinearLayout adaItem_SubjectPosts_videoInfoContainer;
        //标签
        private final TextView tv_style;
        //封面图
        private final AppCompatImageView adaItem_SubjectPosts_postsCover;
        //是否热门
        private final AppCompatImageView img_highlight;

        public SelectedViewHolder(View itemView) {
            super(itemView);

            adaItem_SubjectPosts_flipper = itemView.findViewById(R.id.adaItem_SubjectPosts_flipper);
            adaItem_SubjectPosts_scriptRoleCount = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptRoleCount);
            adaItem_SubjectPosts_scriptCount = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptCount);
            adaItem_SubjectPosts_subjectList = itemView.findViewById(R.id.adaItem_SubjectPosts_subjectList);
            adaItem_SubjectPosts_user_headIcon = itemView.findViewById(R.id.adaItem_SubjectPosts_user_headIcon);
            adaItem_SubjectPosts_user_nickName = itemView.findViewById(R.id.adaItem_SubjectPosts_user_nickName);
            img_vlog_gif_img = itemView.findViewById(R.id.img_vlog_gif_img);
            tv_vlog_gif_img = itemView.findViewById(R.id.tv_vlog_gif_img);
            rl_user_click = itemView.findViewById(R.id.rl_user_click);
            adaItem_SubjectPosts_videoInfoContainer = itemView.findViewById(R.id.adaItem_SubjectPosts_videoInfoContainer);
            tv_style = itemView.findViewById(R.id.tv_style);

            // Chips are laid out in wrapping horizontal rows, and every chip is centred within its
            // row by the gravity resolver.
            adaItem_SubjectPosts_subjectList.setLayoutManager(ChipsLayoutManager.newBuilder(mCtx)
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
                    .build());
            adaItem_SubjectPosts_postsCover = itemView.findViewById(R.id.adaItem_SubjectPosts_postsCover);
            //是否热门
            img_highlight = itemView.findViewById(R.id.img_highlight);
        }
    }

    /**
     * Looks up the banner container, the cover image and the banner layout by id when it is
     * constructed.
     */
    public class SelectedViewHolder1 extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_banner;
        private final AppCompatImageView img_banner_cover;
        private final LinearLayout ll_banner;

        public SelectedViewHolder1(View itemView) {
            super(itemView);
            adaItem_banner = itemView.findViewById(R.id.adaItem_banner);
            img_banner_cover = itemView.findViewById(R.id.img_banner_cover);
            ll_banner = itemView.findViewById(R.id.ll_banner);
        }
    }
}
