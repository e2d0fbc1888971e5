/*
 * Feeds a RecyclerView that mixes vlog cards with native express ad rows, keeping both kinds in
 * one list, vlogList, where an ad row is an Entity_Vlog wrapper that holds only the ad.
 * setVlogData and setAdsData can be called in either order. Each stores its input and calls
 * workWithData to merge the current vlogs and ads into a fresh list before notifying the view.
 * getItemViewType tells rows apart by question id and ad presence, onCreateViewHolder inflates a
 * layout per type, and onBindViewHolder hands each row to the card binder or the ad binder. Card
 * taps, topic-label picks and user-area taps all go to one SubjectClickListener set from outside.
 */
package com.calnonor.app.ui.verticalscreen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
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
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.calnonor.app.R;
import com.calnonor.app.ads.utils.TToast;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.datamodel.unityscript.ItemScriptEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Subject_LabelItem;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_HotTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for vlog cards; it is also the fallback type for rows that match neither check in
     * getItemViewType.
     */
    private static final int VLOG = 1;
    /**
     * View type for the ad wrapper rows built by workWithData.
     */
    private static final int BANNER = 2;
    /**
     * Spacing used by workWithData: the ad at index i of the ad list is inserted at merged
     * position (i + 1) * 5.
     */
    private static final int AD_SHOW_STEP = 5;
    private final Context mCtx;
    // 不同类型的数据分开
    private List<Entity_Vlog> vlogList;
    /**
     * Ads last given to setAdsData, kept so that setVlogData can merge them into new vlog data.
     */
    private List<TTNativeExpressAd> adsBanner;
    private SubjectClickListener listener;
    /**
     * Shared by every ad row, so the "downloading" toast appears once for the adapter's lifetime,
     * not once per ad; nothing resets it.
     */
    private boolean mHasShowDownloadActive = false;
    private Entity_User loginUser;
    /**
     * Set by setVlogData; when false, dealWithViewHolder hides the creator and ranking badges on
     * every card.
     */
    private boolean isUpdate;

    public Adapter_Home_HotTest(Context Ctx) {
        mCtx = Ctx;
    }

    /**
     * Replaces the vlog data. The list is cleared and refilled, then swapped for the merged copy,
     * so old ad rows are discarded and the ads held in adsBanner are placed again; a null argument
     * gives an empty list.
     */
    public void setVlogData(List<Entity_Vlog> dataVlog, boolean isUpdate) {
        loginUser = VCApplication.getInstance().getUserEntity();
        this.isUpdate = isUpdate;
        if (vlogList == null) {
            vlogList = new ArrayList<>();
        } else {
            vlogList.clear();
        }
        if (dataVlog != null) {
            vlogList.addAll(dataVlog);
        }
        // 数据处理，将广告插入指定位置
        vlogList = workWithData(vlogList, adsBanner);
        notifyDataSetChanged();
    }

    /**
     * Replaces the ad set but keeps the current vlogs; a null argument clears the ads, so the
     * merge leaves plain vlogs.
     */
    public void setAdsData(List<TTNativeExpressAd> dataAds) {
        LogManager.ads("Vlog Adapter setAdsData() size : " + (dataAds == null ? "null" : dataAds.size()));
        if (adsBanner == null) {
            adsBanner = new ArrayList<>();
        } else {
            adsBanner.clear();
        }

        if (dataAds != null) {
            adsBanner.addAll(dataAds);
        }
        // Ad rows from an earlier merge are dropped before the new ads are placed.
        if (vlogList != null) {
            // Walks backward so that removing an element does not shift the indexes still to be
            // visited.
            for (int i = vlogList.size() - 1; i >= 0; i--) {
                Entity_Vlog item = vlogList.get(i);
                // Same test as getItemViewType: a row counts as an ad only when it has no positive
                // question id and holds an ad.
                if (item != null && item.getQuestionId() <= 0 && item.getLocalAdEntity() != null) {
                    vlogList.remove(i);
                }
            }
        }
        // If no vlog data has arrived yet, this yields an empty list rather than null, so a later
        // setVlogData finds a list to clear.
        vlogList = workWithData(vlogList, adsBanner);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list and leaves both arguments unchanged. With no ads it is a plain copy of
     * the vlogs, and with ads but no vlogs it is empty. Otherwise each non-null ad is wrapped in
     * an Entity_Vlog and inserted. An ad whose slot does not fall inside the vlog count is
     * dropped.
     */
    private List<Entity_Vlog> workWithData(List<Entity_Vlog> dataVlog, List<TTNativeExpressAd> dataBanner) {
        List<Entity_Vlog> finalList = new ArrayList<>();
        if (dataBanner != null && dataBanner.size() > 0) {
            if (dataVlog != null && dataVlog.size() > 0) {
                // 数据载入
                finalList.addAll(dataVlog);
                // 从指定位置插入
                for (int i = 0; i < dataBanner.size(); i++) {
                    TTNativeExpressAd mad = dataBanner.get(i);
                    if (mad != null) {
                        // Trace with 12 vlogs and 3 ads: ad 0 goes to index 5, after v0..v4. Ad 1
                        // goes to index 10, which after the first insert follows v8. Ad 2's index
                        // 15 fails the check and is not shown. A null ad still uses up its slot
                        // number.
                        int index = ((i + 1) * AD_SHOW_STEP);
                        // Compared with the original vlog count rather than the growing merged
                        // list. The index is therefore at most finalList.size(), so add cannot go
                        // out of bounds, and no ad is placed after the last vlog.
                        if (index < dataVlog.size()) {
                            Entity_Vlog tmpAds = new Entity_Vlog();
                            // Sets a 30000 ms (30 s) carousel interval on the ad each time it is
                            // placed.
                            mad.setSlideIntervalTime(30 * 1000);
                            tmpAds.setLocalAdEntity(mad);
                            finalList.add(index, tmpAds);
                        }
                    }
                }
            }
        } else {
            if (dataVlog != null && dataVlog.size() > 0) {
                finalList.addAll(dataVlog);
            }
        }
        return finalList;
    }

    /**
     * Stores the single receiver for all card callbacks; a later call replaces it, and null
     * silences them.
     */
    public void setListener(SubjectClickListener clickListener) {
        listener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VLOG) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_home_hottest, parent, false);
            viewHolder = new SelectedViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vlog_list_ads_banner, parent, false);
            viewHolder = new BannerViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (vlogList != null && vlogList.size() > 0) {
            if (holder instanceof SelectedViewHolder) {
                dealWithViewHolder((SelectedViewHolder) holder, position, vlogList.get(position));
            } else if (holder instanceof BannerViewHolder) {
                dealWithBannerView((BannerViewHolder) holder, position, vlogList.get(position).getLocalAdEntity());
            }
        }
    }

    @Override
    public int getItemCount() {
        if (vlogList != null && vlogList.size() > 0) {
            return vlogList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (vlogList != null && vlogList.size() > 0 && position < vlogList.size()) {
            Entity_Vlog vlog = vlogList.get(position);
            if (vlog != null) {
                if (vlog.getQuestionId() > 0) {
                    return VLOG;
                }
                if (vlog.getLocalAdEntity() != null) {
                    return BANNER;
                }
            }
        }
        return VLOG;
    }

    /**
     * Binds every part of a card from one vlog. All steps share one try block, so an exception is
     * printed and the remaining views keep what a recycled holder showed before. A null nickname
     * at the trim call is one such exception.
     */
    private void dealWithViewHolder(final SelectedViewHolder holder, final int position, final Entity_Vlog vlog) {
        if (holder != null && vlog != null) {
            try {

                if (vlog.getHighlight() == 1) { //精选
                    holder.img_highlight.setVisibility(View.VISIBLE);
                } else {
                    holder.img_highlight.setVisibility(View.GONE);
                }

                // When isUpdate is false, both badges are hidden whatever the vlog's values are.
                if (isUpdate) {
                    if (vlog.getMaster() == 1) { //主创
                        holder.img_vlog_master.setVisibility(View.VISIBLE);
                    } else {
                        holder.img_vlog_master.setVisibility(View.GONE);
                    }
                    if (vlog.getListType() > 0) { //榜单
                        holder.img_icon_ran_king.setVisibility(View.VISIBLE);
                        // List types 1, 4 and 3 each pick their own icon; the view is made visible
                        // for any positive list type.
                        if (vlog.getListType() == 1) {
                            holder.img_icon_ran_king.setImageResource(R.drawable.icon_rank_bangdan);
                        } else if (vlog.getListType() == 4) {
                            holder.img_icon_ran_king.setImageResource(R.drawable.icon_rank_hepai);
                        } else if (vlog.getListType() == 3) {
                            holder.img_icon_ran_king.setImageResource(R.drawable.icon_rank_xinren);
                        }
                    } else {
                        holder.img_icon_ran_king.setVisibility(View.GONE);
                    }
                } else {
                    holder.img_icon_ran_king.setVisibility(View.GONE);
                    holder.img_vlog_master.setVisibility(View.GONE);
                }

                // onlyMe 0 shows the yellow animated tag with "合拍中", and 1 shows the gray one with
                // "独角戏".
                if (vlog.getOnlyMe() == 0) {
                    Glide.with(mCtx).asGif().load(R.drawable.gif_img_onplay).into(holder.img_vlog_gif_img);
                    holder.tv_vlog_gif_img.setText("合拍中");
                    holder.tv_vlog_gif_img.setTextColor(Color.parseColor("#FFE81A"));
                } else if (vlog.getOnlyMe() == 1) {
                    Glide.with(mCtx).asGif().load(R.drawable.gif_img_list_onplay_gray).into(holder.img_vlog_gif_img);
                    holder.tv_vlog_gif_img.setText("独角戏");
                    holder.tv_vlog_gif_img.setTextColor(Color.parseColor("#AFB7C5"));
                }

                // A head image link that fails the check gets the default icon directly instead of
                // going through Glide.
                if (StringUtil.isLegalLink(vlog.getHeadImg())) {
                    Glide.with(mCtx).load(vlog.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.adaItem_SubjectPosts_user_headIcon);
                } else {
                    holder.adaItem_SubjectPosts_user_headIcon.setImageResource(R.drawable.icon_default_headicon);
                }

                // 按屏幕类型调整视频信息区域高度
                if (vlog.getScreenType() == 4) {
                    // Screen type 4 gives a 180 dp info area and every other value 124 dp,
                    // converted to pixels for this device.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.adaItem_SubjectPosts_videoInfoContainer.getLayoutParams();
                    linearParams.height= DisplayUtil.dip2px(mCtx,180);
                    holder.adaItem_SubjectPosts_videoInfoContainer.setLayoutParams(linearParams);
                } else {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.adaItem_SubjectPosts_videoInfoContainer.getLayoutParams();
                    linearParams.height= DisplayUtil.dip2px(mCtx,124);
                    holder.adaItem_SubjectPosts_videoInfoContainer.setLayoutParams(linearParams);
                }

                if (StringUtil.isLegalLink(vlog.getCover())) {
                    Glide.with(mCtx).load(vlog.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.adaItem_SubjectPosts_postsCover);
                } else {
                    holder.adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                }

                // Trims surrounding whitespace and removes embedded line breaks so the name stays
                // on one line.
                holder.adaItem_SubjectPosts_user_nickName.setText(vlog.getNickName().trim().replace("\n", ""));

                List<String> userIdList = new ArrayList<>();

                // The returned list starts with an entry built from the vlog itself, followed by
                // its script videos.
                List<Entity_Script_videoList> mVlogList = getVlogCommentTotals(vlog);

                // The owner's id is added here and again as the first entry of mVlogList, so the
                // duplicate removal below always has at least that pair to merge.
                String user_id = vlog.getUserId() + "";
                userIdList.add(user_id);

                if (mVlogList != null) {
                    for (int i = 0; i < mVlogList.size(); i++) {
                        userIdList.add(mVlogList.get(i).getUserId() + "");
                    }
                }

                // Removes repeated ids in place: for each a, later equal entries are deleted from
                // the end backward, and the size is re-read on every check. Example:
                // ["7","7","9","7"] becomes ["7","9"], so the card reports 2 participants.
                for (int a = 0; a < userIdList.size() - 1; a++)//外循环是循环的次数
                {
                    for (int b = userIdList.size() - 1; b > a; b--)//内循环是 外循环一次比较的次数
                    {
                        if (userIdList.get(b).equals(userIdList.get(a))) {
                            userIdList.remove(b);
                        }
                    }
                }

                // 视频类型：10-自由创作；20-OOC；30-原设
                if (vlog.getVideoStyle()==10){
                    holder.tv_style.setText("自由创作");
                }else if (vlog.getVideoStyle()==20){
                    holder.tv_style.setText("OOC");
                }else if (vlog.getVideoStyle()==30){
                    holder.tv_style.setText("原设");
                }

                if (mVlogList != null) {
                    // The count includes the entry built from the owner, so a vlog with 2 script
                    // videos shows "·3段合拍".
                    holder.adaItem_SubjectPosts_scriptCount.setText("·" + mVlogList.size() + "段合拍");
                }
                holder.adaItem_SubjectPosts_scriptRoleCount.setText(userIdList.size() + "人参与合拍");

                final List<Entity_Subject> subjectEntities = vlog.getSubjects();
                if (subjectEntities != null && subjectEntities.size() > 0) {
                    // A new label adapter is created on every bind. Picking a label forwards the
                    // vlog and the chosen Entity_Subject, and the selection callback always
                    // returns false.
                    final Adapter_Subject_LabelItem httLabelAdapter = new Adapter_Subject_LabelItem(mCtx);
                    holder.adaItem_SubjectPosts_subjectList.setAdapter(httLabelAdapter);
                    httLabelAdapter.setData(subjectEntities, false);
                    httLabelAdapter.setSelectedListener((pos, oldObj, newObj) -> {
                        if (listener != null) {
                            listener.onChooseSubject(vlog, (Entity_Subject) newObj);
                        }
                        return false;
                    });
                } else {
                    // Cleared so a recycled holder does not keep labels from another vlog.
                    holder.adaItem_SubjectPosts_subjectList.setAdapter(null);
                }
                // Bullet views are rebuilt on each bind and the flipper is emptied first; when
                // none come back, the flipper keeps its previous visibility.
                List<View> bulletChatList = getScriptBulletViews(vlog);
                holder.adaItem_SubjectPosts_flipper.removeAllViews();
                if (bulletChatList != null && bulletChatList.size() > 0) {
                    for (View itemBulletView : bulletChatList) {
                        holder.adaItem_SubjectPosts_flipper.addView(itemBulletView);
                    }
                    holder.adaItem_SubjectPosts_flipper.setVisibility(View.VISIBLE);
                    // A single bullet line stays still; two or more rotate.
                    if (bulletChatList.size() == 1) {
                        holder.adaItem_SubjectPosts_flipper.stopFlipping();
                    } else {
                        holder.adaItem_SubjectPosts_flipper.startFlipping();
                    }
                }
                // Reports the vlog with the position captured when this holder was bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.setListener(vlog, position);
                        }
                    }
                });
                // A tap on the user area passes the vlog owner's user id to onItemHideListener.
                holder.rl_user_click.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemHideListener(vlog.getUserId());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls render() first and then attaches the interaction listener. On success the listener
     * swaps the container's content for the rendered view, and on failure it empties the
     * container. Download listeners are added only for download-type ads; other ads return early.
     */
    private void dealWithBannerView(final BannerViewHolder holder, final int position, final TTNativeExpressAd bannerEntity) {
        if (holder != null && bannerEntity != null) {
            try {
                // 给广告绑定相关监听事件
                bannerEntity.render();

                bannerEntity.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        LogManager.ads("广告被点击");
                        // Only download-type ads show the "开始下载" toast when clicked.
                        if (bannerEntity.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                            TToast.show(mCtx, "开始下载", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        LogManager.ads("广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        holder.adaItem_adsBanner_container.removeAllViews();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogManager.ads("渲染成功");
                        holder.adaItem_adsBanner_container.removeAllViews();
                        holder.adaItem_adsBanner_container.addView(view);
                    }
                });

                // app下载类广告建议监听下载信息状态
                if (bannerEntity.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    return;
                }

                bannerEntity.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Because the flag is adapter-wide, only the first active-download
                        // callback from any ad shows this toast.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            TToast.show(mCtx, "下载中，点击暂停", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        // Paused, failed and finished states show their toast on every callback,
                        // with no flag.
                        TToast.show(mCtx, "下载暂停，点击继续", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        TToast.show(mCtx, "下载失败，点击重新下载", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        TToast.show(mCtx, "点击安装", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a card's collaboration list: first an entry copied from the vlog's own fields, then
     * every entry of its script video list. The video URL is copied only when the question status
     * is 200. The list is created before any field is read, so the result is not null; with a null
     * vlog it is empty.
     */
    private List<Entity_Script_videoList> getVlogCommentTotals(Entity_Vlog vlog) {
        List<Entity_Script_videoList> newList = null;
        try {
            newList = new ArrayList<>();
            Entity_Script_videoList mVlog = new Entity_Script_videoList();

            if (vlog != null) {
                mVlog.setUserId(vlog.getUserId());

                if (vlog.getQuestionStatus() == 200) {
                    mVlog.setVideoUrl(vlog.getQuestionFileUrl());
                }
                mVlog.setQuestionCommentId(vlog.getQuestionId());
                mVlog.setCover(vlog.getCover());
                mVlog.setNickName(vlog.getNickName());
                mVlog.setHeadImg(vlog.getHeadImg());
                mVlog.setRoleName(vlog.getRoleName());
                mVlog.setRoleImg(vlog.getRoleImg());
                mVlog.setDetail(vlog.getDetail());
                mVlog.setLiked(vlog.getLiked());
                mVlog.setScriptContent(vlog.getScriptContent());
                newList.add(mVlog);
                if (vlog.getScriptVideoList() != null) {
                    newList.addAll(vlog.getScriptVideoList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newList;
    }


    /**
     * Builds one inflated bullet-chat row per script line for the card's flipper. Returns null
     * when the question file URL fails the link check, and an empty list when the script video
     * list or the vlog's detail is null. Any parsing or inflation error is logged, and the rows
     * built so far are returned.
     */
    private List<View> getScriptBulletViews(Entity_Vlog vlog) {
        List<View> bulletChatList = null;
        try {
            if (StringUtil.isLegalLink(vlog.getQuestionFileUrl())) {
                bulletChatList = new ArrayList<>();
                List<ItemScriptEntity> scriptDataList = new ArrayList<>();
                if (vlog.getScriptVideoList() != null && vlog.getDetail() != null) {
                    // A malformed owner detail throws here, which ends the method with an empty
                    // list.
                    JSON.parseArray(vlog.getDetail(), GroupScriptItemEntity.class);
                    ItemScriptEntity mSubjectItemScriptEntity = new ItemScriptEntity();
                    mSubjectItemScriptEntity.setRoleImg(vlog.getRoleImg());
                    mSubjectItemScriptEntity.setDetail(vlog.getDetail());
                    // The owner's script comes first, followed by each script video's script in
                    // list order, each paired with its role image.
                    scriptDataList.add(0, mSubjectItemScriptEntity);
                    if (vlog.getScriptVideoList() != null) {
                        for (int i = 0; i < vlog.getScriptVideoList().size(); i++) {
                            ItemScriptEntity itemScriptEntity = new ItemScriptEntity();
                            itemScriptEntity.setRoleImg(vlog.getScriptVideoList().get(i).getRoleImg());
                            itemScriptEntity.setDetail(vlog.getScriptVideoList().get(i).getDetail());
                            scriptDataList.add(itemScriptEntity);
                        }
                    }
                    for (int i = 0; i < scriptDataList.size(); i++) {
                        // A null parse result adds no rows for that entry.
                        List<GroupScriptItemEntity> langLists = JSON.parseArray(scriptDataList.get(i).getDetail(), GroupScriptItemEntity.class);
                        for (int v = 0; null != langLists && v < langLists.size(); v++) {
                            View rootView = View.inflate(mCtx, R.layout.post_bullet_chat_detail, null);
                            ImageView headView = rootView.findViewById(R.id.post_bulletChat_headIcon);
                            TextView contentView = rootView.findViewById(R.id.post_bulletChat_content);
                            contentView.setAlpha(0.7f);
                            // The role image is center-cropped with 4 px rounded corners.
                            Glide.with(mCtx).load(scriptDataList.get(i).getRoleImg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4))).into(headView);
                            // Text priority is spoken lines, then the action in brackets, then the
                            // aside in brackets; for example, empty lines with action "waves" show
                            // "[waves]".
                            if (TextUtils.isEmpty(langLists.get(v).getLines())) {
                                if (TextUtils.isEmpty(langLists.get(v).getAction())) {
                                    contentView.setText("[" + langLists.get(v).getAside() + "]");
                                } else {
                                    contentView.setText("[" + langLists.get(v).getAction() + "]");
                                }
                            } else {
                                contentView.setText(langLists.get(v).getLines());
                            }
                            bulletChatList.add(rootView);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
        return bulletChatList;
    }

    /**
     * Receiver for card events: setListener for a card tap with its position, onChooseSubject for
     * a label tap, and onItemHideListener for a user-area tap, which receives the owner's user id.
     */
    public interface SubjectClickListener {
        void setListener(Entity_Vlog vlog, int pos);

        void onChooseSubject(Entity_Vlog vlog, Entity_Subject label);

        void onItemHideListener(long questionId);
    }

    public interface SubjectBannerClickListener {
        void onBannerClick(Entity_Vlog vlog, Entity_Random_Banner bannerEntity);
    }

    /**
     * Holds a card's views; it is an inner class so that its constructor can use the adapter's
     * mCtx for the chip layout manager.
     */
    public class SelectedViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_banner_cover;
        private final LinearLayout ll_banner;
        private final ViewFlipper adaItem_SubjectPosts_flipper;
        private final AppCompatTextView adaItem_SubjectPosts_scriptRoleCount;
        private final AppCompatTextView adaItem_SubjectPosts_scriptCount;
        private final RecyclerView adaItem_SubjectPosts_subjectList;
        private final View_CustomRoundHeadView adaItem_SubjectPosts_user_headIcon;
        private final AppCompatTextView adaItem_SubjectPosts_user_nickName;
        private final AppCompatImageView img_vlog_gif_img;
        private final AppCompatTextView tv_vlog_gif_img;
        private final RelativeLayout rl_user_click;
        private final Layout_CustomRoundLinearLayout adaItem_SubjectPosts_videoInfoContainer;
        private final TextView tv_style;
        private final AppCompatImageView adaItem_SubjectPosts_postsCover;
        private final AppCompatImageView img_highlight;
        private final AppCompatImageView img_vlog_master;
        private final AppCompatImageView img_icon_ran_king;

        public SelectedViewHolder(@NonNull View itemView) {
            super(itemView);
            img_banner_cover = itemView.findViewById(R.id.img_banner_cover);
            ll_banner = itemView.findViewById(R.id.ll_banner);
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

            // Lays topic labels out in horizontal chip rows, top-aligned, with each item resolved
            // to center gravity and scrolling enabled.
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
            img_highlight = itemView.findViewById(R.id.img_highlight);
            img_vlog_master = itemView.findViewById(R.id.img_vlog_master);
            img_icon_ran_king = itemView.findViewById(R.id.img_icon_ran_king);
        }
    }

    /**
     * Holds the frame that receives the rendered ad view from dealWithBannerView.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        private final FrameLayout adaItem_adsBanner_container;
        private final AppCompatTextView adaItem_adsBanner_btn;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_adsBanner_container = itemView.findViewById(R.id.adaItem_adsBanner_container);
            adaItem_adsBanner_btn = itemView.findViewById(R.id.adaItem_adsBanner_btn);
        }
    }
}
