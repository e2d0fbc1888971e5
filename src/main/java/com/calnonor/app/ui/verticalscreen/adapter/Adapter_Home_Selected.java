/*
 * Binds a list of vlog entries, plus an optional list of banners, to cards in a RecyclerView.
 * setData replaces both lists and redraws every row. onBindViewHolder passes each row's vlog and
 * the shared banner list to dealWithViewHolder. That method fills the style label, the duet state,
 * the cover, the author, the liked line, counts of segments and participants, and the topic chips.
 * It also shows a banner slot on every seventh row. Taps are forwarded to the two listener
 * interfaces, which callers must set before any click is reported.
 */
package com.calnonor.app.ui.verticalscreen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Subject_LabelItem;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.ImageUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页精选的适配器
 */
public class Adapter_Home_Selected extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used for Glide loads, dp-to-pixel conversion and each holder's ChipsLayoutManager,
     * so it must stay valid while rows are bound.
     */
    private final Context mCtx;
    private SubjectClickListener listener;
    private SubjectBannerClickListener bannerClickListener;
    private Entity_User loginUser;
    /**
     * Each entry becomes one row, so its size is the item count.
     */
    private List<Entity_Vlog> vlogList = new ArrayList<>();
    /**
     * Read only by the banner slot; entry k is shown on the row at position 7k+6.
     */
    private List<Entity_Random_Banner> randomBanner = new ArrayList<>();
    private final int SUBJECT_VLOG = 1;
    private final int RANDOM_BANNER = 0x02;

    public Adapter_Home_Selected(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Clears both lists and refills them from the arguments, so a null argument leaves that list
     * empty rather than keeping old data. addAll copies the element references into the adapter's
     * own lists, so later changes to the caller's lists do not reach the adapter. The current user
     * is read from the application each time data is replaced.
     */
    public void setData(List<Entity_Vlog> list, List<Entity_Random_Banner> banner, boolean refreshBanner) {
        loginUser = VCApplication.getInstance().getUserEntity();
        if (vlogList == null) {
            vlogList = new ArrayList<>();
        } else {
            vlogList.clear();
        }
        if (randomBanner == null) {
            randomBanner = new ArrayList<>();
        } else {
            randomBanner.clear();
        }
        if (list != null) {
            vlogList.addAll(list);
        }

        if (banner != null) {
            randomBanner.addAll(banner);
        }

        // Rebinds every visible row, because both the card list and the banner list may have
        // changed.
        notifyDataSetChanged();
    }

    public void setListener(SubjectClickListener listener) {
        this.listener = listener;
    }

    public void setBannerListener(SubjectBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same item layout; the banner is a section inside each card,
        // shown or hidden during binding.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_home_selected, parent, false);
        return new SelectedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only binds when data exists; position is used as an index into vlogList.
        if (vlogList != null && vlogList.size() > 0) {
            dealWithViewHolder(holder, position, vlogList.get(position), randomBanner);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, which also means no row is bound.
        if(vlogList != null && vlogList.size() > 0) {
            return vlogList.size();
        }

        return 0;
    }

    /**
     * Sets every view in the holder on each call, because holders are recycled and would otherwise
     * show values left over from earlier rows.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder viewHolder,
                                    int position, Entity_Vlog vlog, List<Entity_Random_Banner> random_banner) {
        if (viewHolder == null || vlog == null) {
            return;
        }

        if (viewHolder instanceof SelectedViewHolder) {
            SelectedViewHolder holder = (SelectedViewHolder) viewHolder;

            if (vlog != null) {
                // Only the values 10, 20 and 30 set a label; any other value leaves tv_style as it
                // was.
                if (vlog.getVideoStyle() == 10) {
                    holder.tv_style.setText("自由创作");
                } else if (vlog.getVideoStyle() == 20) {
                    holder.tv_style.setText("OOC");
                } else if (vlog.getVideoStyle() == 30) {
                    holder.tv_style.setText("原设");
                }
                // The play-state GIF and its label and colour are chosen only for values 0 and 1.
                if (vlog.getOnlyMe() == 0) {
                    Glide.with(mCtx).asGif().load(R.drawable.gif_img_onplay).into(holder.img_vlog_gif_img);
                    holder.tv_vlog_gif_img.setText("合拍中");
                    holder.tv_vlog_gif_img.setTextColor(Color.parseColor("#FFE81A"));
                }else if (vlog.getOnlyMe() == 1){
                    Glide.with(mCtx).asGif().load(R.drawable.gif_img_list_onplay_gray).into(holder.img_vlog_gif_img);
                    holder.tv_vlog_gif_img.setText("独角戏");
                    holder.tv_vlog_gif_img.setTextColor(Color.parseColor("#AFB7C5"));
                }

                // Screen type 4 gets a 180dp info container and every other type gets 124dp; the
                // height is always written so a recycled holder picks up the right size.
                if (vlog.getScreenType() == 4) {
                    LinearLayout.LayoutParams videoInfoParams = (LinearLayout.LayoutParams) holder.adaItem_SubjectPosts_videoInfoContainer.getLayoutParams();
                    videoInfoParams.height = DisplayUtil.dip2px(mCtx, 180);
                    holder.adaItem_SubjectPosts_videoInfoContainer.setLayoutParams(videoInfoParams);
                } else {
                    LinearLayout.LayoutParams videoInfoParams = (LinearLayout.LayoutParams) holder.adaItem_SubjectPosts_videoInfoContainer.getLayoutParams();
                    videoInfoParams.height = DisplayUtil.dip2px(mCtx, 124);
                    holder.adaItem_SubjectPosts_videoInfoContainer.setLayoutParams(videoInfoParams);
                }

                // The cover falls back in order: the cover link through Glide, then the question
                // file URL through ImageUtils, then the grey placeholder, so no stale image
                // remains.
                if (StringUtil.isLegalLink(vlog.getCover())) {//问题封面
                    Glide.with(mCtx).load(vlog.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(holder.adaItem_SubjectPosts_postsCover);
                } else if (StringUtil.isLegalLink(vlog.getQuestionFileUrl())) {//问题
                    ImageUtils.asyncLoadingImage(holder.adaItem_SubjectPosts_postsCover, vlog.getQuestionFileUrl());
                } else {
                    holder.adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                }
                //问题发布者名称与头像
                holder.adaItem_SubjectPosts_vlogParts_owner.setText(vlog.getNickName().trim().replace("\n", "") + " 饰");
                // Glide uses the default head icon both while loading and when the load fails.
                Glide.with(mCtx).load(vlog.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.adaItem_SubjectPosts_vlogParts_headIcon);
                //被点赞的台词
                if (vlog != null) {
                    // An empty value clears the liked line, so a recycled holder does not keep
                    // the previous row's text.
                    if (!TextUtils.isEmpty(vlog.getOperDetail())) {
                        holder.adaItem_SubjectPosts_flipper.setText(vlog.getOperDetail());
                    } else {
                        holder.adaItem_SubjectPosts_flipper.setText("");
                    }
                }

                // Holds the author's id followed by the id of each segment's user, as strings, so
                // they can be compared with equals.
                List<String> userIdList = new ArrayList<>();
                // The returned list starts with an entry built from the vlog itself, followed by
                // the vlog's script video list.
                List<Entity_Script_videoList> vlogCommentTotals = getVlogCommentTotals(vlog);
                userIdList.add("" + vlog.getUserId());
                if (vlogCommentTotals != null) {
                    for (int i = 0; i < vlogCommentTotals.size(); i++) {
                        userIdList.add("" + vlogCommentTotals.get(i).getUserId());
                    }
                }

                //剔除相同id
                for (int i = 0; i < userIdList.size() - 1; i++) {
                    for (int j = userIdList.size() - 1; j > i; j--) {
                        if (userIdList.get(j).equals(userIdList.get(i))) {
                            userIdList.remove(j);
                        }
                    }
                }

                // The segment count includes the vlog's own entry, so a vlog with three script
                // videos shows 4.
                if (vlogCommentTotals != null) {
                    //段数
                    holder.adaItem_SubjectPosts_scriptCount.setText("·" + vlogCommentTotals.size() + "段合拍");
                }
                //参与人数
                holder.adaItem_SubjectPosts_scriptRoleCount.setText(userIdList.size() + "人参与合拍");
                //话题标签
                List<Entity_Subject> subjects = vlog.getSubjects();
                // A new label adapter is made on each bind. A tapped chip reports the vlog and the
                // chosen subject to listener.
                if (subjects != null && subjects.size() > 0) {
                    Adapter_Subject_LabelItem adapter_subject_labelItem = new Adapter_Subject_LabelItem(mCtx);
                    holder.adaItem_SubjectPosts_subjectList.setAdapter(adapter_subject_labelItem);
                    adapter_subject_labelItem.setData(subjects, false);
                    adapter_subject_labelItem.setSelectedListener((index, count, selected) -> {
                        if (listener != null) {
                            listener.onChooseSubject(vlog, ((Entity_Subject) selected));
                        }
                        return false;
                    });
                } else {
                    // Removes any chips left from the previous row when this vlog has no subjects.
                    holder.adaItem_SubjectPosts_subjectList.setAdapter(null);
                }

                // Listeners are replaced on each bind, so a tap reports the vlog and position this
                // holder was last bound to.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.setListener(position, vlog);
                        }
                    }
                });
                // Tapping the author header passes the vlog's user id, not a vlog id, to
                // onItemHidelistener.
                holder.rl_title_user.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemHidelistener(vlog.getUserId());
                    }
                });
            }

            // True for positions 6, 13, 20 and so on, which use banner index position / 7 (0, 1, 2
            // and so on). Example: position 13 uses index 1, and the banner shows only if the list
            // has at least two entries and that entry's image link is legal.
            if(position > 0 && (position + 1) % 7 == 0){
                if(random_banner != null && position / 7 < random_banner.size()){
                    if(StringUtil.isLegalLink(random_banner.get(position / 7).getBannerImg())){
                        holder.ll_banner.setVisibility(View.VISIBLE);
                        Glide.with(mCtx).load(random_banner.get(position / 7).getBannerImg())
                                .placeholder(R.drawable.huati_bg_st)
                                .error(R.drawable.huati_bg_st)
                                .into(holder.img_banner_cover);
                        holder.ll_banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(bannerClickListener != null){
                                    bannerClickListener.onBannerClick(vlog,random_banner.get(position / 7));
                                }
                            }
                        });
                        // Returning here skips the GONE below, so the banner stays visible on this
                        // row.
                        return;
                    }
                }
                // Hidden when the row has no matching banner or its image link is not legal, so a
                // recycled holder does not keep a banner.
                holder.ll_banner.setVisibility(View.GONE);
            }else{
                holder.ll_banner.setVisibility(View.GONE);
            }
        }
    }

    //拿取vlog的每段参演人员组成
    private List<Entity_Script_videoList> getVlogCommentTotals(Entity_Vlog posts) {
        // If posts is null, an empty list is returned; if a getter throws, the list built so far
        // is returned.
        List<Entity_Script_videoList> scriptPostsList = null;
        try {
            scriptPostsList = new ArrayList<>();
            Entity_Script_videoList vlogParts = new Entity_Script_videoList();
            if (posts != null) {
                vlogParts.setUserId(posts.getUserId());
                // The video URL is copied only when the question status is 200; otherwise it stays
                // at the entity's default.
                if (posts.getQuestionStatus() == 200) {
                    vlogParts.setVideoUrl(posts.getQuestionFileUrl());
                }
                vlogParts.setQuestionCommentId(posts.getQuestionId());
                vlogParts.setCover(posts.getCover());
                vlogParts.setNickName(posts.getNickName());
                vlogParts.setHeadImg(posts.getHeadImg());
                vlogParts.setRoleName(posts.getRoleName());
                vlogParts.setRoleImg(posts.getRoleImg());
                vlogParts.setDetail(posts.getDetail());
                vlogParts.setLiked(posts.getLiked());
                vlogParts.setScriptContent(posts.getScriptContent());
                // The vlog's own entry is added first, so index 0 always belongs to the author.
                scriptPostsList.add(vlogParts);
                List<Entity_Script_videoList> list = posts.getScriptVideoList();
                if (list != null) {
                    scriptPostsList.addAll(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scriptPostsList;
    }

    /**
     * Looks up only the banner image and banner container of an inflated item.
     */
    public class SelectedViewHolder1 extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_banner_cover;
        private final LinearLayout ll_banner;

        public SelectedViewHolder1(View itemView){
            super(itemView);
            img_banner_cover = itemView.findViewById(R.id.img_banner_cover);
            ll_banner = itemView.findViewById(R.id.ll_banner);
        }
    }

    /**
     * Caches every view the bind step writes, so findViewById runs once per inflated item rather
     * than on every bind.
     */
    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_banner_cover;
        private final LinearLayout ll_banner;
        private final View_CustomRoundHeadView adaItem_SubjectPosts_vlogParts_headIcon;//发布者头像
        private final AppCompatTextView adaItem_SubjectPosts_scriptRoleCount;//参与人数
        private final AppCompatTextView adaItem_SubjectPosts_scriptCount;//台词段数
        /**
         * Shows topic chips through the ChipsLayoutManager set up in the constructor.
         */
        private final RecyclerView adaItem_SubjectPosts_subjectList;     //话题标签
        private final Layout_CustomRoundLinearLayout adaItem_SubjectPosts_videoInfoContainer;  //视频信息容器
        private final AppCompatTextView adaItem_SubjectPosts_flipper;  //被点赞的台词信息
        private final AppCompatImageView adaItem_SubjectPosts_postsCover;  //vlog封面
        private final AppCompatTextView adaItem_SubjectPosts_vlogParts_owner;//问题作者名称
        private final RelativeLayout rl_title_user;
        private final TextView tv_style;
        private final AppCompatTextView tv_vlog_gif_img;
        private final AppCompatImageView img_vlog_gif_img;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            img_banner_cover = itemView.findViewById(R.id.img_banner_cover);
            ll_banner = itemView.findViewById(R.id.ll_banner);
            adaItem_SubjectPosts_vlogParts_headIcon = itemView.findViewById(R.id.adaItem_SubjectPosts_vlogParts_headIcon);
            adaItem_SubjectPosts_scriptRoleCount = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptRoleCount);
            adaItem_SubjectPosts_scriptCount = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptCount);
            adaItem_SubjectPosts_subjectList = itemView.findViewById(R.id.adaItem_SubjectPosts_subjectList);
            adaItem_SubjectPosts_videoInfoContainer = itemView.findViewById(R.id.adaItem_SubjectPosts_videoInfoContainer);
            // The gravity resolver returns CENTER for every position, so chips that share a row
            // are centred, and children are aligned to the top.
            adaItem_SubjectPosts_subjectList.setLayoutManager(ChipsLayoutManager.newBuilder(mCtx)
                    //设置布局子视图对齐方式
                    .setChildGravity(Gravity.TOP)
                    .setScrollingEnabled(true)
                    .setGravityResolver(new IChildGravityResolver() {
                        @Override
                        public int getItemGravity(int position) {
                            return Gravity.CENTER;
                        }
                    })
                    //item(标签)同一行则居中
                    //设置方向的布局
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    //行策略设置
                    .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                    .withLastRow(true)
                    .build());
            adaItem_SubjectPosts_flipper = itemView.findViewById(R.id.adaItem_SubjectPosts_flipper);
            adaItem_SubjectPosts_postsCover = itemView.findViewById(R.id.adaItem_SubjectPosts_postsCover);
            adaItem_SubjectPosts_vlogParts_owner = itemView.findViewById(R.id.adaItem_SubjectPosts_vlogParts_owner);
            rl_title_user = itemView.findViewById(R.id.rl_title_user);
            tv_style = itemView.findViewById(R.id.tv_style);
            tv_vlog_gif_img = itemView.findViewById(R.id.tv_vlog_gif_img);
            img_vlog_gif_img = itemView.findViewById(R.id.img_vlog_gif_img);
        }
    }

    /**
     * Callbacks for card taps. setListener receives the bound position and vlog for a whole-card
     * tap, onChooseSubject receives a chip tap, and onItemHidelistener receives the author's user
     * id.
     */
    public interface SubjectClickListener {
        void onChooseSubject(Entity_Vlog vlog, Entity_Subject subject);
        void setListener(int i,Entity_Vlog vlog);//点击监听
        void onItemHidelistener(long vlogId);
    }

    /**
     * Receives the row's vlog together with the banner that row shows, when the banner slot is
     * tapped.
     */
    public interface SubjectBannerClickListener {
        void onBannerClick(Entity_Vlog item, Entity_Random_Banner random_banner);
    }
}
