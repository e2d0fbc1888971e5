/*
 * Feeds a RecyclerView with a list of vlog rows into which native express ads are spliced at a
 * fixed stride. setVlogData and setAdsData can arrive in either order. Each one stores its input,
 * drops or rebuilds the ad rows, and rebuilds vlogList through workWithData, so vlogs and wrapper
 * rows holding an ad live in one list. getItemViewType tells the two row kinds apart from that
 * list, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands vlog rows to
 * dealWithViewHolder and ad rows to dealWithBannerView. Vlog binding derives participant counts
 * from getVlogCommentTotals and fills a flipper with chat lines built by getScriptBulletViews,
 * while taps go out through SubjectClickListener.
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

/**
 * 剧情列表Adapter，每隔若干项插入一条信息流广告
 */
public class Adapter_Legion_HotTest extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than VLOG creates an ad holder.
     */
    private final static int VLOG = 1;
    private final static int BANNER = 2;
    private final Context mCtx;

    /**
     * Merged list backing the adapter: vlogs plus wrapper entries whose local ad entity is set.
     * Each merge replaces it with a new list rather than editing it in place.
     */
    private List<Entity_Vlog> vlogList;
    /**
     * Ads are kept here so that a later setVlogData can merge them again; setAdsData clears and
     * refills this list on each call.
     */
    private List<TTNativeExpressAd> adsBanner;
    private SubjectClickListener listener;

    private Entity_User loginUser;
    /**
     * This is one flag for the whole adapter, so the "downloading" toast appears once, for the
     * first download-active event of any ad; nothing in this class sets it back to false.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Stride for ad slots: ad i (counted from 0) is placed at merged-list index 5 * (i + 1).
     */
    private static final int AD_SHOW_STEP = 5;

    /**
     * Set by setVlogData and read on every bind; while it is false the master and ranking badges
     * are hidden on all rows.
     */
    private boolean isUpdate;

    public Adapter_Legion_HotTest(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Replaces the vlog content. The previous merged list, ad rows included, is cleared first, and
     * workWithData splices the stored ads back in. A null list gives an empty result, since
     * workWithData inserts nothing into an empty vlog list.
     */
    public void setVlogData(List<Entity_Vlog> list, boolean isUpdate) {
        loginUser = VCApplication.getInstance().getUserEntity();
        this.isUpdate = isUpdate;
        if (vlogList == null) {
            vlogList = new ArrayList();
        } else {
            vlogList.clear();
        }
        if (list != null) {
            vlogList.addAll(list);
        }
        // workWithData returns a new list, so vlogList no longer refers to the list cleared above;
        // the caller's list is only copied from, never held.
        vlogList = workWithData(vlogList, adsBanner);
        notifyDataSetChanged();
    }

    /**
     * Ads may arrive before or after the vlogs; each call drops the earlier ad rows and re-merges
     * with the vlogs vlogList holds at that moment.
     */
    public void setAdsData(List<TTNativeExpressAd> list) {
        LogManager.ads("Vlog Adapter setAdsData() size : " + (list != null ? list.size() + "" : "null"));
        if (adsBanner == null) {
            adsBanner = new ArrayList();
        } else {
            adsBanner.clear();
        }
        if (list != null) {
            adsBanner.addAll(list);
        }
        // Strips the ad rows added by the previous merge so they are not merged twice; walking
        // from the end keeps the remaining indexes valid as items are removed.
        if (vlogList != null) {
            for (int i = vlogList.size() - 1; i >= 0; i--) {
                if (vlogList.get(i) != null && vlogList.get(i).getLocalAdEntity() != null) {
                    vlogList.remove(i);
                }
            }
        }
        vlogList = workWithData(vlogList, adsBanner);
        notifyDataSetChanged();
    }

    /**
     * Builds a new list rather than editing its arguments. With no ads it is a plain copy of the
     * vlogs, and with no vlogs it is empty even when ads exist. Example: 12 vlogs and 3 ads give
     * ad slots 5, 10 and 15. Slot 15 is not below 12, so only the first two ads go in, at merged
     * indexes 5 and 10, and the list ends with 14 rows.
     */
    private List<Entity_Vlog> workWithData(List<Entity_Vlog> vlogList, List<TTNativeExpressAd> adsBanner) {
        List<Entity_Vlog> mList = new ArrayList();
        if (adsBanner != null && adsBanner.size() > 0) {
            if (vlogList != null && vlogList.size() > 0) {
                mList.addAll(vlogList);
                for (int i = 0; i < adsBanner.size(); i++) {
                    TTNativeExpressAd relatedAd = adsBanner.get(i);
                    // A null ad still uses up its stride slot, because the slot comes from i and
                    // not from a count of ads already inserted.
                    if (relatedAd != null) {
                        int addPosition = AD_SHOW_STEP * (i + 1);
                        // The bound is the vlog count, not the growing merged size, and each
                        // insert shifts later rows by one. With 12 vlogs the second ad lands after
                        // vlogs 0 to 8, so 4 vlogs sit between the two ads.
                        if (addPosition < vlogList.size()) {
                            Entity_Vlog bannerEntity = new Entity_Vlog();
                            // 30 * 1000 is 30000 milliseconds; it is applied again on every merge
                            // that reaches this ad.
                            relatedAd.setSlideIntervalTime(30 * 1000);
                            bannerEntity.setLocalAdEntity(relatedAd);
                            mList.add(addPosition, bannerEntity);
                        }
                    }
                }
            }
        } else {
            if (vlogList != null && vlogList.size() > 0) {
                mList.addAll(vlogList);
            }
        }
        return mList;
    }

    public void setListener(SubjectClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only VLOG picks the story layout; every other type falls through to the ad layout.
        if (viewType == VLOG) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_item_home_hottest, parent, false);
            return new SelectedViewHolder(view);
        } else {
            View view_ads = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_vlog_list_ads_banner, parent, false);
            return new BannerViewHolder(view_ads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (vlogList != null && vlogList.size() > 0) {
            if (holder instanceof SelectedViewHolder) {
                // The holder class follows getItemViewType, so position indexes the merged list
                // directly and an ad row reads its ad from the wrapper entity at that same
                // position.
                dealWithViewHolder(((SelectedViewHolder) holder), position, vlogList.get(position));
            } else if (holder instanceof BannerViewHolder) {
                dealWithBannerView(((BannerViewHolder) holder), position, vlogList.get(position).getLocalAdEntity());
            }
        }
    }

    @Override
    public int getItemCount() {
        return vlogList != null && vlogList.size() > 0 ? vlogList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A positive questionId wins over an attached ad. A row counts as an ad only when its
        // questionId is not positive and its ad entity is set; null entries and out-of-range
        // positions fall back to VLOG.
        if (vlogList != null && vlogList.size() > 0 && position < vlogList.size()) {
            Entity_Vlog bean = vlogList.get(position);
            if (bean != null) {
                if (bean.getQuestionId() > 0) {
                    return VLOG;
                } else if (bean.getLocalAdEntity() != null) {
                    return BANNER;
                } else {
                    return VLOG;
                }
            }
        }
        return VLOG;
    }

    /**
     * Binds one story row. The whole body runs inside one try, so an exception at any step, such
     * as a null nickname reaching trim, leaves the rest of that row's views unbound for this pass.
     */
    private void dealWithViewHolder(SelectedViewHolder holder, int position, Entity_Vlog vlogBean) {
        if (holder != null) {
            if (vlogBean != null) {
                try {
                    if (vlogBean.getHighlight() == 1) {
                        holder.img_highlight.setVisibility(View.VISIBLE);
                    } else {
                        holder.img_highlight.setVisibility(View.GONE);
                    }
                    if (isUpdate) {
                        if (vlogBean.getMaster() == 1) {
                            holder.img_vlog_master.setVisibility(View.VISIBLE);
                        } else {
                            holder.img_vlog_master.setVisibility(View.GONE);
                        }
                        // listType 1, 4 and 3 each pick a ranking drawable; any other positive
                        // value shows the badge without setting an image here.
                        if (vlogBean.getListType() > 0) {
                            holder.img_icon_ran_king.setVisibility(View.VISIBLE);

                            if (vlogBean.getListType() == 1) {
                                holder.img_icon_ran_king.setImageResource(R.drawable.icon_rank_bangdan);
                            } else if (vlogBean.getListType() == 4) {
                                holder.img_icon_ran_king.setImageResource(R.drawable.icon_rank_hepai);
                            } else if (vlogBean.getListType() == 3) {
                                holder.img_icon_ran_king.setImageResource(R.drawable.icon_rank_xinren);
                            }

                        } else {
                            holder.img_icon_ran_king.setVisibility(View.GONE);
                        }
                    } else {
                        holder.img_icon_ran_king.setVisibility(View.GONE);
                        holder.img_vlog_master.setVisibility(View.GONE);
                    }
                    // Sets the background drawable of the user block to alpha 25 out of 255.
                    holder.rl_user_click.getBackground().setAlpha(25);
                    // onlyMe values 0 and 1 choose the animated marker and its label; other values
                    // leave the marker the recycled row had before.
                    if (vlogBean.getOnlyMe() == 0) {
                        Glide.with(mCtx).asGif().load(R.drawable.gif_img_onplay).into(holder.img_vlog_gif_img);
                        holder.tv_vlog_gif_img.setText("合拍中");
                        holder.tv_vlog_gif_img.setTextColor(Color.parseColor("#FFE81A"));
                    } else if (vlogBean.getOnlyMe() == 1) {
                        Glide.with(mCtx).asGif().load(R.drawable.gif_img_list_onplay_gray).into(holder.img_vlog_gif_img);
                        holder.tv_vlog_gif_img.setText("独角戏");
                        holder.tv_vlog_gif_img.setTextColor(Color.parseColor("#AFB7C5"));
                    }
                    // A link that fails isLegalLink skips Glide and shows the default head icon
                    // directly; the cover below follows the same rule.
                    if (StringUtil.isLegalLink(vlogBean.getHeadImg())) {
                        Glide.with(mCtx)
                                .load(vlogBean.getHeadImg())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder.adaItem_SubjectPosts_user_headIcon);
                    } else {
                        holder.adaItem_SubjectPosts_user_headIcon.setImageResource(R.drawable.icon_default_headicon);
                    }

                    // screenType 4 gets a cover area 375 dp tall and every other type gets 257 dp;
                    // DisplayUtil converts the value to pixels.
                    if (vlogBean.getScreenType() == 4) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.adaItem_SubjectPosts_videoInfoContainer.getLayoutParams();
                        layoutParams.height = DisplayUtil.dip2px(mCtx, 375f);
                        holder.adaItem_SubjectPosts_videoInfoContainer.setLayoutParams(layoutParams);
                    } else {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.adaItem_SubjectPosts_videoInfoContainer.getLayoutParams();
                        layoutParams.height = DisplayUtil.dip2px(mCtx, 257f);
                        holder.adaItem_SubjectPosts_videoInfoContainer.setLayoutParams(layoutParams);
                    }
                    //剧情封面
                    if (StringUtil.isLegalLink(vlogBean.getCover())) {
                        Glide.with(mCtx)
                                .load(vlogBean.getCover())
                                .placeholder(R.drawable.item_empty_afb7c5)
                                .error(R.drawable.item_empty_afb7c5)
                                .into(holder.adaItem_SubjectPosts_postsCover);
                    } else {
                        holder.adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                    }

                    //人物昵称
                    holder.adaItem_SubjectPosts_user_nickName.setText((vlogBean.getNickName().trim().replace("\n", "")));

                    List<String> users = new ArrayList<>();
                    // The returned list starts with an entry built from the vlog itself and then
                    // lists the script clips, so the owner's user id is added twice by the loop
                    // below.
                    List<Entity_Script_videoList> videoInfoBeanList = getVlogCommentTotals(vlogBean);

                    users.add(vlogBean.getUserId() + "");
                    if (videoInfoBeanList != null) {
                        for (int i = 0; i < videoInfoBeanList.size(); i++) {
                            users.add(videoInfoBeanList.get(i).getUserId() + "");
                        }

                    }

                    // Removes later duplicates and keeps the first occurrence of each id. Example
                    // with [7, 7, 9, 7]: for a = 0, b = 3 removes 7, b = 2 keeps 9 and b = 1
                    // removes 7, leaving [7, 9]. The outer loop then stops, and the count text
                    // shows 2 participants.
                    for (int a = 0; a < users.size() - 1; a++) {
                        for (int b = users.size() - 1; b > a; b--) {
                            if (users.get(b).equals(users.get(a))) {
                                users.remove(b);
                            }
                        }
                    }

                    // Style codes 10, 20 and 30 map to labels; any other code leaves the text the
                    // recycled view had.
                    if (vlogBean.getVideoStyle() == 10) {
                        holder.tv_style.setText("自由创作");

                    } else if (vlogBean.getVideoStyle() == 20) {
                        holder.tv_style.setText("OOC");
                    } else if (vlogBean.getVideoStyle() == 30) {
                        holder.tv_style.setText("原设");
                    }
                    //剧情中有多少合拍
                    if (videoInfoBeanList != null) {
                        holder.adaItem_SubjectPosts_scriptCount.setText(
                                "·" + videoInfoBeanList.size() + "段合拍");
                    }

                    //剧情中有多人少人参与合拍
                    holder.adaItem_SubjectPosts_scriptRoleCount.setText(
                            users.size() + "人参与合拍"
                    );

                    //剧情中涉及到的标签信息
                    List<Entity_Subject> subjects = vlogBean.getSubjects();
                    // A fresh label adapter is made on every bind. With no subjects the adapter is
                    // cleared.
                    if (subjects != null && subjects.size() > 0) {
                        Adapter_Subject_LabelItem adapter_subjectLabelItem = new Adapter_Subject_LabelItem(mCtx);
                        holder.adaItem_SubjectPosts_subjectList.setAdapter(adapter_subjectLabelItem);
                        adapter_subjectLabelItem.setData(subjects, false);
                        adapter_subjectLabelItem.setSelectedListener((view, i, o) -> {
                            if (listener != null) {
                                listener.onChooseSubject(vlogBean, ((Entity_Subject) o));
                            }
                            return false;
                        });
                    } else {
                        holder.adaItem_SubjectPosts_subjectList.setAdapter(null);
                    }

                    //填充Chat信息
                    List<View> bullets = getScriptBulletViews(vlogBean);
                    // Old bullets are removed before new ones are added because rows are recycled.
                    // With no bullets the flipper stays empty and its visibility is not changed
                    // here.
                    holder.adaItem_SubjectPosts_flipper.removeAllViews();
                    if (bullets != null && bullets.size() > 0) {
                        for (View bullet : bullets) {
                            holder.adaItem_SubjectPosts_flipper.addView(bullet);
                        }
                        holder.adaItem_SubjectPosts_flipper.setVisibility(View.VISIBLE);
                        // A single bullet has nothing to flip to, so flipping is stopped instead
                        // of cycling the same view.
                        if (bullets.size() == 1) {
                            holder.adaItem_SubjectPosts_flipper.stopFlipping();
                        } else {
                            holder.adaItem_SubjectPosts_flipper.startFlipping();
                        }
                    }

                    //点击事件
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.setListener(vlogBean, position);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Renders the ad on every bind and registers its listeners again. The rendered view shows only
     * through onRenderSuccess, which puts it into this holder's container.
     */
    private void dealWithBannerView(BannerViewHolder holder, int position, TTNativeExpressAd ads) {
        if (holder != null) {
            if (ads != null) {
                try {
                    ads.render();
                    ads.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            LogManager.ads("广告被点击");
                            if (ads.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                                TToast.show(mCtx, "开始下载", Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            LogManager.ads("广告展示");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // Clearing the container when rendering fails stops a recycled holder
                            // from still showing another ad's view.
                            holder.adaItem_adsBanner_container.removeAllViews();
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height){
                            LogManager.ads("渲染成功");
                            holder.adaItem_adsBanner_container.removeAllViews();
                            holder.adaItem_adsBanner_container.addView(view);
                        }
                    });
                    // Ads that do not download an app return here and get no download listener.
                    if (ads.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        return;
                    }
                    ads.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            // The flag belongs to the adapter, so among all ads only the first
                            // active download shows this toast.
                            if (!mHasShowDownloadActive) {
                                mHasShowDownloadActive = true;
                                TToast.show(mCtx, "下载中，点击暂停", Toast.LENGTH_LONG);
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            TToast.show(mCtx, "下载暂停，点击继续", Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            TToast.show(mCtx, "下载失败，点击重新下载", Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            TToast.show(mCtx, "点击安装", Toast.LENGTH_LONG);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*-------------------VlogItem列表项---------------------*/
    public class SelectedViewHolder extends RecyclerView.ViewHolder {

        /*----------首页剧情列表---------*/
        //封面下的Chats容器
        private final ViewFlipper adaItem_SubjectPosts_flipper;
        //剧本中共有多少人的合拍信息
        private final AppCompatTextView adaItem_SubjectPosts_scriptRoleCount;
        //剧本中视频合拍的数目
        private final AppCompatTextView adaItem_SubjectPosts_scriptCount;
        //不同的标签的列表信息
        private final RecyclerView adaItem_SubjectPosts_subjectList;
        //用户头像与昵称
        private final View_CustomRoundHeadView adaItem_SubjectPosts_user_headIcon;
        private final AppCompatTextView adaItem_SubjectPosts_user_nickName;
        //封面区域
        private final Layout_CustomRoundLinearLayout adaItem_SubjectPosts_videoInfoContainer;
        private final AppCompatImageView adaItem_SubjectPosts_postsCover;
        //横版广告
        private final LinearLayout ll_banner;
        private final AppCompatImageView img_banner_cover;
        private RelativeLayout rl_user_click;
        private TextView tv_style;
        private final AppCompatImageView img_highlight;
        private final AppCompatImageView img_vlog_master;
        private final AppCompatImageView img_icon_ran_king;
        private final AppCompatTextView tv_vlog_gif_img;
        private final AppCompatImageView img_vlog_gif_img;

        public SelectedViewHolder(@NonNull View itemView) {
            super(itemView);
            img_banner_cover = ((AppCompatImageView) itemView.findViewById(R.id.img_banner_cover));
            ll_banner = ((LinearLayout) itemView.findViewById(R.id.ll_banner));
            adaItem_SubjectPosts_flipper = ((ViewFlipper) itemView.findViewById(R.id.adaItem_SubjectPosts_flipper));
            adaItem_SubjectPosts_scriptRoleCount = ((AppCompatTextView) itemView.findViewById(R.id.adaItem_SubjectPosts_scriptRoleCount));
            adaItem_SubjectPosts_scriptCount = ((AppCompatTextView) itemView.findViewById(R.id.adaItem_SubjectPosts_scriptCount));
            adaItem_SubjectPosts_subjectList = ((RecyclerView) itemView.findViewById(R.id.adaItem_SubjectPosts_subjectList));
            adaItem_SubjectPosts_user_headIcon = ((View_CustomRoundHeadView) itemView.findViewById(R.id.adaItem_SubjectPosts_user_headIcon));
            adaItem_SubjectPosts_user_nickName = ((AppCompatTextView) itemView.findViewById(R.id.adaItem_SubjectPosts_user_nickName));
            img_vlog_gif_img = itemView.findViewById(R.id.img_vlog_gif_img);
            tv_vlog_gif_img = itemView.findViewById(R.id.tv_vlog_gif_img);
            rl_user_click = itemView.findViewById(R.id.rl_user_click);
            adaItem_SubjectPosts_videoInfoContainer = ((Layout_CustomRoundLinearLayout) itemView.findViewById(R.id.adaItem_SubjectPosts_videoInfoContainer));
            tv_style = itemView.findViewById(R.id.tv_style);

            // Chip layout for labels: horizontal rows that fill the view width, each chip centred
            // in its row, the last row laid out as well, and scrolling enabled.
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
            adaItem_SubjectPosts_postsCover = ((AppCompatImageView) itemView.findViewById(R.id.adaItem_SubjectPosts_postsCover));
            img_highlight = itemView.findViewById(R.id.img_highlight);
            img_vlog_master = itemView.findViewById(R.id.img_vlog_master);
            img_icon_ran_king = itemView.findViewById(R.id.img_icon_ran_king);
        }
    }

    /**
     * Holder for ad rows. Its content arrives from the render callback when rendering succeeds,
     * not when the row is bound.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Receives the ad view delivered by onRenderSuccess.
         */
        private final FrameLayout adaItem_adsBanner_container;
        private final AppCompatTextView adaItem_adsBanner_btn;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_adsBanner_container = (FrameLayout) itemView.findViewById(R.id.adaItem_adsBanner_container);
            adaItem_adsBanner_btn = (AppCompatTextView) itemView.findViewById(R.id.adaItem_adsBanner_btn);
        }
    }

    /**
     * Builds the clip list used for counts. The first entry is copied from the vlog and gets the
     * video url only when questionStatus is 200; the vlog's script video list follows unchanged. A
     * null vlog gives an empty list, and an exception after the list is created returns whatever
     * was added so far.
     */
    private List<Entity_Script_videoList> getVlogCommentTotals(Entity_Vlog vlog) {
        List<Entity_Script_videoList> videoInfoBeanList = null;
        try {
            videoInfoBeanList = new ArrayList<>();
            Entity_Script_videoList oneVlogInfo = new Entity_Script_videoList();

            if (vlog != null) {
                oneVlogInfo.setUserId(vlog.getUserId());
                if (vlog.getQuestionStatus() == 200) {
                    oneVlogInfo.setVideoUrl(vlog.getQuestionFileUrl());
                }
                oneVlogInfo.setQuestionCommentId(vlog.getQuestionId());
                oneVlogInfo.setCover(vlog.getCover());
                oneVlogInfo.setNickName(vlog.getNickName());
                oneVlogInfo.setHeadImg(vlog.getHeadImg());
                oneVlogInfo.setRoleName(vlog.getRoleName());
                oneVlogInfo.setRoleImg(vlog.getRoleImg());
                oneVlogInfo.setDetail(vlog.getDetail());
                oneVlogInfo.setLiked(vlog.getLiked());
                oneVlogInfo.setScriptContent(vlog.getScriptContent());
                videoInfoBeanList.add(oneVlogInfo);
                if (vlog.getScriptVideoList() != null) {
                    videoInfoBeanList.addAll(vlog.getScriptVideoList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoInfoBeanList;
    }

    /**
     * Returns null when the question file url fails isLegalLink, or when an exception is thrown
     * before the list exists, for example with a null postInfo. Returns an empty list when the
     * vlog has no script video list or no detail.
     */
    private List<View> getScriptBulletViews(Entity_Vlog postInfo) {
        List<View> bulletViews = null;
        try {
            if (StringUtil.isLegalLink(postInfo.getQuestionFileUrl())) {
                bulletViews = new ArrayList<>();
                List<ItemScriptEntity> roleChatList = new ArrayList<>();

                if (postInfo.getScriptVideoList() != null && postInfo.getDetail() != null) {
                    JSON.parseArray(postInfo.getDetail(), GroupScriptItemEntity.class);
                    // The vlog's own role goes first, so its chat lines come before those of each
                    // clip, and the clips follow in list order.
                    ItemScriptEntity role = new ItemScriptEntity();
                    role.setRoleImg(postInfo.getRoleImg());
                    role.setDetail(postInfo.getDetail());
                    roleChatList.add(0, role);

                    if (postInfo.getScriptVideoList() != null) {
                        for (int index = 0; index < postInfo.getScriptVideoList().size(); index++) {
                            ItemScriptEntity role1 = new ItemScriptEntity();
                            role1.setRoleImg(postInfo.getScriptVideoList().get(index).getRoleImg());
                            role1.setDetail(postInfo.getScriptVideoList().get(index).getDetail());
                            roleChatList.add(role1);
                        }
                    }

                    for (int i = 0; i < roleChatList.size(); i++) {
                        // Each detail is a JSON array of chat groups. A null parse result adds no
                        // bullets for that role, while a parse exception ends the whole build and
                        // returns the bullets made so far.
                        List<GroupScriptItemEntity> chats = JSON.parseArray(roleChatList.get(i).getDetail(), GroupScriptItemEntity.class);
                        for (int j = 0; null != chats && j < chats.size(); j++) {
                            //初始化View
                            View bullet = View.inflate(mCtx, R.layout.post_bullet_chat_detail, null);
                            ImageView roleImageView = ((ImageView) bullet.findViewById(R.id.post_bulletChat_headIcon));
                            TextView text = ((TextView) bullet.findViewById(R.id.post_bulletChat_content));
                            text.setAlpha(0.7f);

                            //设置角色头像信息
                            Glide.with(mCtx)
                                    .load(roleChatList.get(i).getRoleImg())
                                    .apply(new RequestOptions()
                                            .transforms(new CenterCrop(), new RoundedCorners(4)))
                                    .into(roleImageView);

                            //添加剧本走马灯内容
                            if (!TextUtils.isEmpty(chats.get(j).getLines())) {
                                text.setText(chats.get(j).getLines());
                            } else {
                                if (!TextUtils.isEmpty(chats.get(j).getAction())) {
                                    text.setText("[" + chats.get(j).getAction() + "]");
                                } else {
                                    text.setText("[" + chats.get(j).getAside() + "]");
                                }
                            }
                            bulletViews.add(bullet);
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

    //交互接口-Callback
    public interface SubjectClickListener {
        /**
         * Called from the row click with the vlog and its position in the merged list.
         */
        void setListener(Entity_Vlog videoPosts, int position);

        /**
         * Called when a label chip in a row is tapped, with the row's vlog and the subject behind
         * that chip.
         */
        void onChooseSubject(Entity_Vlog videoPosts, Entity_Subject subject);

        void onItemHideListener(long postId);
    }

    public interface SubjectBannerClickListener {
        void onBannerClick(Entity_Vlog videoPosts, Entity_Random_Banner btnList);
    }
}
