/*
 * Feeds a RecyclerView with a user's vlog posts, each drawn as a card showing the poster's head
 * image, a cover sized by screen type, a style label, segment and participant counts, subject
 * chips and a flipper of script lines. setData copies the given posts into the adapter's own list
 * and refreshes. onBindViewHolder then looks up each post and hands it to dealWithViewHolder. That
 * method builds the card from the results of getVlogCommentTotals, which gives the segment list,
 * and getScriptBulletViews, which gives the flipper views. Clicks on the card and on a subject
 * chip go to the SubjectClickListener given to setListener; with no listener set, clicks do
 * nothing.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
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
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.datamodel.unityscript.ItemScriptEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PersonalCenter_MyVlog extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * View type ids. onCreateViewHolder checks only SUBJECT_VLOG, and any other value gets the
     * banner layout.
     */
    private final int SUBJECT_VLOG = 1;
    private final int RANDOM_BANNER = 2;
    private final Context mCtx;
    /**
     * Read again from the application's current user on each setData call.
     */
    private Entity_User loginUser;

    /**
     * The adapter's own copy of the posts. It is created on the first setData call and then
     * cleared and refilled, so later changes to the caller's list do not show until setData is
     * called again.
     */
    private List<Entity_Vlog> vlogList;

    public Adapter_PersonalCenter_MyVlog(Context mCtx) {
        this.mCtx = mCtx;
    }
    /**
     * Null input leaves the list empty, so getItemCount returns 0. notifyDataSetChanged then
     * rebinds every visible row.
     */
    public void setData(List<Entity_Vlog> entity_subjectPosts) {
        loginUser = VCApplication.getInstance().getUserEntity();
        if(vlogList == null)
            vlogList = new ArrayList<>();
        else
            vlogList.clear();
        if(entity_subjectPosts != null) {
            vlogList.addAll(entity_subjectPosts);
        }
        notifyDataSetChanged();
    }


    /**
     * The field is read when a click happens, not when a row is bound, so a listener set after
     * binding still receives clicks from cards already on screen.
     */
    public void setListener(SubjectClickListener subjectClickListener) {
        listener = subjectClickListener;
    }
    private SubjectClickListener listener;

    private SubjectBannerClickListener bannerClickListener;
    public void setBannerListener(SubjectBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Only SUBJECT_VLOG gets the card layout and SelectedViewHolder. Every other type gets the
        // banner layout and SelectedViewHolder1.
        if(viewType == SUBJECT_VLOG){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_home_hottest, parent, false);
            return new SelectedViewHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hom_random_banner_item, parent, false);
            return new SelectedViewHolder1(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is always below size here, because getItemCount reports exactly the list
        // size.
        if (vlogList != null && vlogList.size() > 0) {
            Entity_Vlog posts = vlogList.get(position);
            dealWithViewHolder(holder, position,posts);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both for a list that was never created and for an empty one.
        return vlogList != null && vlogList.size() > 0 ? vlogList.size() : 0;
    }

    /**
     * 处理列表数据显示
     * @param baseHolder 显示容器
     * @param vlog 显示需要用到的数据
     */
    private void dealWithViewHolder(final RecyclerView.ViewHolder baseHolder, final int position, final Entity_Vlog vlog) {
        // A null holder or post leaves the row as it was. The whole card bind sits in one try, so
        // an exception stops binding at that step, and later fields keep whatever the recycled
        // holder showed before.
        if(baseHolder != null && vlog != null) {
            if(baseHolder instanceof SelectedViewHolder) {
                try {
                    SelectedViewHolder holder = (SelectedViewHolder)baseHolder;

                    // Visibility is set in both branches because holders are recycled; without the
                    // GONE branch a plain post could keep the badge of an earlier highlighted one.
                    if (vlog.getHighlight() == 1) {
                        holder.img_highlight.setVisibility(View.VISIBLE);
                    }else {
                        holder.img_highlight.setVisibility(View.GONE);
                    }
                    // Alpha 25 out of 255 makes the background about 10% opaque.
                    holder.rl_user_click.getBackground().setAlpha(25);
                    //处理发布人头像
                    if(StringUtil.isLegalLink(vlog.getHeadImg())) {
                        // The placeholder and the error image are both the default icon, so a
                        // recycled row does not show the previous poster's picture while loading
                        // or after a failed load.
                        Glide.with(mCtx).load(vlog.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.adaItem_SubjectPosts_user_headIcon);
                    }else {
                        holder.adaItem_SubjectPosts_user_headIcon.setImageResource(R.drawable.icon_default_headicon);
                    }
                    // Height is reset on every bind for the same recycling reason. Screen type 4
                    // gives 375dp and any other value gives 257dp.
                    if (vlog.getScreenType() == 4) {
                        //竖屏
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.adaItem_SubjectPosts_videoInfoContainer.getLayoutParams();
                        layoutParams.height = DisplayUtil.dip2px(mCtx, 375F);
                        holder.adaItem_SubjectPosts_videoInfoContainer.setLayoutParams(layoutParams);
                    } else {
                        //横屏
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.adaItem_SubjectPosts_videoInfoContainer.getLayoutParams();
                        layoutParams.height = DisplayUtil.dip2px(mCtx, 257F);
                        holder.adaItem_SubjectPosts_videoInfoContainer.setLayoutParams(layoutParams);
                    }
                    // Same pattern as the head image: Glide loads only links that
                    // StringUtil.isLegalLink accepts, and anything else gets the empty-cover
                    // drawable directly.
                    if(StringUtil.isLegalLink(vlog.getCover())) {
                        Glide.with(mCtx).load(vlog.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.adaItem_SubjectPosts_postsCover);
                    }else {
                        holder.adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                    }
                    //处理投稿人昵称
                    holder.adaItem_SubjectPosts_user_nickName.setText(vlog.getNickName() == null ? "" : vlog.getNickName().trim().replace("\n", ""));

                    // Collects participant ids as strings. The poster's id is added first, and the
                    // poster's own entry from getVlogCommentTotals adds it again. Example: poster
                    // 7 with script videos by 7, 9 and 9 gives [7, 7, 7, 9, 9] before duplicates
                    // are removed.
                    List<String> userIds = new ArrayList<>();
                    List<Entity_Script_videoList> scriptAndVideoTotalList = getVlogCommentTotals(vlog);
                    userIds.add(vlog.getUserId() + "");
                    if (scriptAndVideoTotalList != null) {
                        for (int i = 0; i < scriptAndVideoTotalList.size(); i++) {
                            userIds.add(scriptAndVideoTotalList.get(i).getUserId() + "");
                        }
                    }
                    // Removes later duplicates and keeps each first occurrence. j walks from the
                    // end down to i+1, so removing index j never shifts an entry that is still to
                    // be checked. In the example, [7, 7, 7, 9, 9] becomes [7, 9].
                    for (int i = 0; i < userIds.size() - 1; i++) {
                        for (int j = userIds.size() - 1; j > i; j--) {
                            if (userIds.get(j).equals(userIds.get(i))) {
                                userIds.remove(j);
                            }
                        }
                    }
                    // Only styles 10, 20 and 30 have a label. Any other value clears the text.
                    if (vlog.getVideoStyle() == 10) {
                        holder.tv_style.setText("自由创作");
                    }else if(vlog.getVideoStyle() == 20){
                        holder.tv_style.setText("OOC");
                    }else if(vlog.getVideoStyle() == 30){
                        holder.tv_style.setText("原设");
                    }else {
                        holder.tv_style.setText("");
                    }
                    // The segment count is the poster's entry plus each scriptVideoList entry; in
                    // the example, three script videos give 4.
                    if (scriptAndVideoTotalList != null) {
                        holder.adaItem_SubjectPosts_scriptCount.setText("共" + scriptAndVideoTotalList.size() + "段合拍");
                    }
                    // Counts distinct participants after duplicates are removed; in the example,
                    // this is 2.
                    holder.adaItem_SubjectPosts_scriptRoleCount.setText(userIds.size() + "人参与合拍");


                    //处理专题标签展示
                    List<Entity_Subject> subjectList = vlog.getSubjects();
                    // A new label adapter is made on each bind. setAdapter(null) in the else
                    // branch clears chips left over from the post this holder showed before.
                    if(subjectList != null && subjectList.size() > 0) {
                        Adapter_Subject_LabelItem msgTopicAdapterItem = new Adapter_Subject_LabelItem(mCtx);
                        holder.adaItem_SubjectPosts_subjectList.setAdapter(msgTopicAdapterItem);
                        msgTopicAdapterItem.setData(subjectList,false);
                        //标签点击处理
                        msgTopicAdapterItem.setSelectedListener((view, position1, entity) -> {
                            if(listener != null)
                                listener.onChooseSubject(vlog,(Entity_Subject) entity);

                            return false;
                        });
                    } else {
                        holder.adaItem_SubjectPosts_subjectList.setAdapter(null);
                    }
                    //处理剧本等内容
                    List<View> bulletViews = getScriptBulletViews(vlog);
                    // Views from the previously bound post are removed first; otherwise the
                    // recycled flipper would cycle through both posts' lines.
                    holder.adaItem_SubjectPosts_flipper.removeAllViews();
                    if(bulletViews != null && bulletViews.size() > 0) {
                        for (View view : bulletViews) {
                            holder.adaItem_SubjectPosts_flipper.addView(view);
                        }
                        holder.adaItem_SubjectPosts_flipper.setVisibility(View.VISIBLE);
                        // A single line is held still, and two or more are cycled automatically.
                        if (bulletViews.size() == 1) {
                            holder.adaItem_SubjectPosts_flipper.stopFlipping();
                        } else {
                            holder.adaItem_SubjectPosts_flipper.startFlipping();
                        }
                    }
                    // The listener is replaced on every bind and captures this post, its position
                    // at bind time and the poster's id.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.setListener(vlog,position,vlog.getUserId());
                            }
                        }
                    });
                } catch (Exception e) {
                    // Failures are only printed, so a bad post leaves its card partly bound
                    // instead of ending the list.
                    e.printStackTrace();
                }
            }else if(baseHolder instanceof SelectedViewHolder1){

            }

        }
    }
    /**
     * Builds the segment list. The first entry is a new object filled from the post's own fields,
     * followed by the post's scriptVideoList entries themselves. A null post gives an empty list,
     * and a post without script videos gives a list of one.
     */
    private  List<Entity_Script_videoList> getVlogCommentTotals(Entity_Vlog posts){
        List<Entity_Script_videoList> list = null;
        try {
            list = new ArrayList<>();
            Entity_Script_videoList post_videoList = new Entity_Script_videoList();
            if (posts != null) {
                post_videoList.setUserId(posts.getUserId());
                // The video URL is copied only when the question status is 200; otherwise it stays
                // unset on the entry.
                if (posts.getQuestionStatus() == 200) {
                    post_videoList.setVideoUrl(posts.getQuestionFileUrl());
                }
                post_videoList.setQuestionCommentId(posts.getQuestionId());
                post_videoList.setCover(posts.getCover());
                post_videoList.setNickName(posts.getNickName());
                post_videoList.setHeadImg(posts.getHeadImg());
                post_videoList.setRoleName(posts.getRoleName());
                post_videoList.setRoleImg(posts.getRoleImg());
                post_videoList.setDetail(posts.getDetail());
                post_videoList.setLiked(posts.getLiked());
                post_videoList.setScriptContent(posts.getScriptContent());
                list.add(post_videoList);
                if (posts.getScriptVideoList() != null) {
                    list.addAll(posts.getScriptVideoList());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  list;
    }

    /**
     * 获取飞屏聊天
     * @param posts 投稿数据
     */
    private List<View> getScriptBulletViews(Entity_Vlog posts) {
        // Returns null unless the question file URL passes isLegalLink, and an empty list when
        // scriptVideoList or detail is null. Otherwise it returns one inflated view per script
        // item, the poster's items first. Any exception, such as a detail that does not parse, is
        // caught and returns the views built up to that point.
        List<View> bulletViews = null;
        try {
            if (StringUtil.isLegalLink(posts.getQuestionFileUrl())) {
                bulletViews = new ArrayList<>();
                List<ItemScriptEntity> list = new ArrayList<>();
                if ( posts.getScriptVideoList() != null && posts.getDetail()!=null) {
                    // Parsing the poster's detail here means malformed poster JSON ends the method
                    // through the catch, before any view is built, leaving the empty list.
                    JSON.parseArray(posts.getDetail(), GroupScriptItemEntity.class);
                    ItemScriptEntity itemScriptEntity = new ItemScriptEntity();
                    itemScriptEntity.setRoleImg(posts.getRoleImg());
                    itemScriptEntity.setDetail(posts.getDetail());
                    // Index 0 puts the poster's lines ahead of every script video's lines in the
                    // flipper.
                    list.add(0, itemScriptEntity);
                    if (posts.getScriptVideoList() != null) {
                        for (int i = 0; i < posts.getScriptVideoList().size(); i++) {
                            ItemScriptEntity itemScriptEntity1 = new ItemScriptEntity();
                            itemScriptEntity1.setRoleImg(posts.getScriptVideoList().get(i).getRoleImg());
                            itemScriptEntity1.setDetail(posts.getScriptVideoList().get(i).getDetail());
                            list.add(itemScriptEntity1);
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        List<GroupScriptItemEntity> scriptItems = JSON.parseArray(list.get(i).getDetail(), GroupScriptItemEntity.class);
                        // One view per parsed item across all entries. Example: a poster detail
                        // with 2 items and one script video with 3 items gives 5 views, the
                        // poster's 2 first.
                        for (int i1 = 0; i1 < scriptItems.size(); i1++) {

                            View view = View.inflate(mCtx, R.layout.post_bullet_chat_detail, null);
                            ImageView bulletChatHeadIcon = view.findViewById(R.id.post_bulletChat_headIcon);
                            TextView bulletChatContent = view.findViewById(R.id.post_bulletChat_content);
                            bulletChatContent.setAlpha(0.7f);
                            // The role image is center-cropped and then given corners with a
                            // radius of 4 pixels.
                            Glide.with(mCtx).load(list.get(i).getRoleImg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4))).into(bulletChatHeadIcon);
                            // The text falls back from lines to action to aside, and the last two
                            // are wrapped in brackets. Java string concatenation turns a null
                            // aside into the text null inside the brackets.
                            if (!TextUtils.isEmpty(scriptItems.get(i1).getLines())) {
                                bulletChatContent.setText(scriptItems.get(i1).getLines());
                            } else if (!TextUtils.isEmpty(scriptItems.get(i1).getAction())) {
                                bulletChatContent.setText("[" + scriptItems.get(i1).getAction() + "]");
                            } else {
                                bulletChatContent.setText("[" + scriptItems.get(i1).getAside() + "]");
                            }
                            bulletViews.add(view);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
        return bulletViews;
    }


    /**
     * Every position reports SUBJECT_VLOG, so onCreateViewHolder always takes the card branch.
     */
    @Override
    public int getItemViewType(int position) {
        return SUBJECT_VLOG;
    }
    /**
     * Looks up the card's views once per holder and reuses them across binds.
     */
    public class SelectedViewHolder extends RecyclerView.ViewHolder
    {
        private final ViewFlipper adaItem_SubjectPosts_flipper;
        private final AppCompatTextView adaItem_SubjectPosts_scriptRoleCount;
        private final AppCompatTextView adaItem_SubjectPosts_scriptCount;
        private final RecyclerView adaItem_SubjectPosts_subjectList;
        private final View_CustomRoundHeadView adaItem_SubjectPosts_user_headIcon;
        private final AppCompatTextView adaItem_SubjectPosts_user_nickName;
        private final Layout_CustomRoundLinearLayout adaItem_SubjectPosts_videoInfoContainer;
        private final AppCompatImageView adaItem_SubjectPosts_postsCover;
        private final TextView tv_style;
        private final RelativeLayout rl_user_click;
        private final AppCompatImageView img_highlight;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            adaItem_SubjectPosts_flipper = itemView.findViewById(R.id.adaItem_SubjectPosts_flipper);
            adaItem_SubjectPosts_scriptRoleCount = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptRoleCount);
            adaItem_SubjectPosts_scriptCount = itemView.findViewById(R.id.adaItem_SubjectPosts_scriptCount);
            adaItem_SubjectPosts_subjectList = itemView.findViewById(R.id.adaItem_SubjectPosts_subjectList);
            adaItem_SubjectPosts_user_headIcon = itemView.findViewById(R.id.adaItem_SubjectPosts_user_headIcon);
            adaItem_SubjectPosts_user_nickName = itemView.findViewById(R.id.adaItem_SubjectPosts_user_nickName);
            adaItem_SubjectPosts_videoInfoContainer = itemView.findViewById(R.id.adaItem_SubjectPosts_videoInfoContainer);
            tv_style = itemView.findViewById(R.id.tv_style);

            // The chip layout manager is installed once per holder here, so each bind only swaps
            // the chip adapter.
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
                    .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
                    .withLastRow(true)
                    .build());


            adaItem_SubjectPosts_postsCover = itemView.findViewById(R.id.adaItem_SubjectPosts_postsCover);
            rl_user_click = itemView.findViewById(R.id.rl_user_click);
            img_highlight = itemView.findViewById(R.id.img_highlight);
        }
    }

    /**
     * Holds the banner layout's views. dealWithViewHolder binds nothing for this holder type.
     */
    public class SelectedViewHolder1 extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_banner;
        private final AppCompatImageView img_banner_cover;

        public SelectedViewHolder1(View itemView) {
            super(itemView);
            adaItem_banner = itemView.findViewById(R.id.adaItem_banner);
            img_banner_cover = itemView.findViewById(R.id.img_banner_cover);
        }
    }


    /**
     * setListener is called when a card is tapped and receives the post, its position at bind time
     * and the poster's id. onChooseSubject is called when a subject chip on that card is tapped.
     */
    public interface SubjectClickListener
    {
        void setListener(Entity_Vlog vlog, int position,long userId);

        void onItemHidelistener(long hiddenId);

        void onChooseSubject(Entity_Vlog vlog,Entity_Subject entity_subject);
    }

    public interface SubjectBannerClickListener {
        void onBannerClick(Entity_Vlog vlog,Entity_Random_Banner entity_random_banner);
    }
}
