/*
 * Runs the interactive creator screen: a banner strip fed by a network request, an entry that
 * starts a new creation, an invite-dubbing entry, and three tabbed story lists in a ViewPager. The
 * lists come from three Fragment_Interaction_Story instances kept in fields, so onNewIntent and
 * onActivityResult can tell each one to refreshData when another screen hands control back. On
 * each resume of a logged-in user, a count request decides whether the creation entry is enabled
 * or shown locked. Banner data is stored in randomBanners, filtered in redrawBanner, and then read
 * by the banner's bind and click callbacks. A returned edited-video path starts an upload behind a
 * loading dialog.
 */
package com.calnonor.app.ui.interaction.creator.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Special_Banner;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SelectProficiencyPersonCount_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.interaction.creator.fragment.Fragment_Interaction_Story;
import com.calnonor.app.ui.interaction.dubbing.activity.Act_Interaction_InviteDubbing;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the two entries registered in initListener, telling them apart by
 * view identity in onClick.
 */
public class Act_Interaction_CreatorPage extends Base_Activity implements View.OnClickListener {

    private View_TitleBar titleBar_PlanAB_Creator;
    private AppBarLayout appBarLayout_PlanAB_Creator;
    private RelativeLayout rl_PlanAB_Creator_play;
    private AppCompatTextView tv_PlanAB_Creator_playTips;
    private XBanner xBanner_Interaction_Creator;
    private TabLayout tl_PlanAB_Creator_tabsContainer;
    private AppCompatTextView tv_PlanAB_Creator_inviteDubbing;
    private NestedScrollView nsv_PlanAB_Creator_scroll;
    private ViewPager vp_PlanAB_Creator_viewPager;
    private AppCompatImageView img_PlanAB_Creator_createLock;


    // Banner数据
    private List<Entity_Special_Banner> randomBanners = null;

    /**
     * Set in onResumeData just before requestAvailableRolesCount, which reads its user id; stays
     * null while nobody is logged in.
     */
    private Entity_User loginUser;
    // Adapter
    private StoryFragmentAdapter storyFragmentAdapter;
    // 创作中心 三大板块剧本作品 Fragment
    private Fragment_Interaction_Story fragment_story_release, fragment_story_review, fragment_story_refuse;
    private final List<Entity_PersonModel_ES> roleModel_list = null;
    /**
     * Filled in tab order by initFragmentList and handed to the adapter, which keeps this same
     * list object, so its order must match fragmentTitle.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles by position: indexes 0, 1 and 2 label the fragments built with 0, 1 and 2, and
     * the adapter reads this array directly by page position.
     */
    private final String[] fragmentTitle = new String[]{"已发布", "审核中", "未通过"};

    /**
     * Reads nothing from the launching intent; intents that arrive later are handled in
     * onNewIntent.
     */
    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_interaction_creator_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The statistics event below is sent on each creation of the activity, not on each resume.
        super.onCreate(savedInstanceState);
        // 互动创作中心 页面统计
        new UmengStatisticsTools(getContext()).sendEvents("Interaction_Enter_Creator", null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The carried model is read under the key INTENT_MODEL; if it is absent, or isUpdate is
        // false, no tab is refreshed.
        BaseIntent_CarryData intentModel = intent.getParcelableExtra("INTENT_MODEL");
        if (intentModel != null) {
            // An update refreshes all three tabs, the same work as result code 100 in
            // onActivityResult; each fragment is null-checked because they exist only after
            // initFragmentList has run.
            if (intentModel.isUpdate()) {
                // 审核/发布 Tab刷新
                if (fragment_story_release != null) {
                    fragment_story_release.refreshData();
                }
                if (fragment_story_review != null) {
                    fragment_story_review.refreshData();
                }
                // 未通过 Tab刷新
                if (fragment_story_refuse != null) {
                    fragment_story_refuse.refreshData();
                }
            }
        }
    }

    @Override
    protected void initView() {
        // initListener, onClick and the network callbacks all use these view fields, so initView
        // has to bind them before any of those runs.
        titleBar_PlanAB_Creator = findViewById(R.id.titleBar_PlanAB_Creator);
        appBarLayout_PlanAB_Creator = findViewById(R.id.appBarLayout_PlanAB_Creator);
        rl_PlanAB_Creator_play = findViewById(R.id.rl_PlanAB_Creator_play);
        tv_PlanAB_Creator_playTips = findViewById(R.id.tv_PlanAB_Creator_playTips);
        xBanner_Interaction_Creator = findViewById(R.id.xBanner_PlanAB_Creator);
        tl_PlanAB_Creator_tabsContainer = findViewById(R.id.tl_PlanAB_Creator_tabsContainer);
        tv_PlanAB_Creator_inviteDubbing = findViewById(R.id.tv_PlanAB_Creator_inviteDubbing);
        nsv_PlanAB_Creator_scroll = findViewById(R.id.nsv_PlanAB_Creator_scroll);
        vp_PlanAB_Creator_viewPager = findViewById(R.id.vp_PlanAB_Creator_viewPager);
        img_PlanAB_Creator_createLock = findViewById(R.id.img_PlanAB_Creator_createLock);

        // Banner高度
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) xBanner_Interaction_Creator.getLayoutParams();
        // Width is the screen width minus 32dp, and height is width / 49 * 10 in integer math,
        // e.g. a 1000 px width gives 1000 / 49 = 20, then 200 px, about a 49:10 ratio with the
        // quotient truncated first.
        bannerParams.width = DisplayUtil.getWidthPixels(this) - DisplayUtil.dip2px(this, 32.0F);
        bannerParams.height = bannerParams.width / 49 * 10;
        xBanner_Interaction_Creator.setLayoutParams(bannerParams);

        // Called last because it needs the ViewPager and TabLayout bound above.
        initFragmentList();
    }

    /**
     * 初始化Fragment List
     */
    private void initFragmentList() {
        // Constructor arguments 0, 1 and 2 follow the order in which fragments are added, so each
        // fragment sits under the fragmentTitle entry of the same index.
        fragment_story_release = new Fragment_Interaction_Story(0);
        fragment_story_release.setFragmentCache(true);
        fragmentList.add(fragment_story_release);

        fragment_story_review = new Fragment_Interaction_Story(1);
        fragment_story_review.setFragmentCache(true);
        fragmentList.add(fragment_story_review);

        fragment_story_refuse = new Fragment_Interaction_Story(2);
        fragment_story_refuse.setFragmentCache(true);
        fragmentList.add(fragment_story_refuse);

        // 设置Adapter
        storyFragmentAdapter = new StoryFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        // setupWithViewPager builds one tab per page from getPageTitle, so the tab strip shows the
        // three fragmentTitle strings in list order.
        vp_PlanAB_Creator_viewPager.setAdapter(storyFragmentAdapter);
        tl_PlanAB_Creator_tabsContainer.setupWithViewPager(vp_PlanAB_Creator_viewPager);
    }

    @Override
    protected void initData() {
        // Only the banner config is fetched here; the creation entry's state is requested in
        // onResumeData so it is checked again on each resume.
        getRandomBannerConfig();
    }

    @Override
    protected void initListener() {
        // The title bar's back button only finishes this activity; there is no result to return.
        titleBar_PlanAB_Creator.setGoBackBtnListener(() -> finish());
        rl_PlanAB_Creator_play.setOnClickListener(this);
        appBarLayout_PlanAB_Creator.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state != State.EXPANDED) {
                    State collapsedState = State.COLLAPSED;
                }
            }
        });
        // A selected tab gets a custom 16sp TextView showing its title in the radio_272e36 color;
        // unselecting sets the custom view back to null so that tab returns to its default look.
        tl_PlanAB_Creator_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView show = new TextView(getContext());
                show.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                show.setTextColor(getResources().getColor(R.color.radio_272e36));
                show.setText(tab.getText());
                tab.setCustomView(show);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Both entries share onClick, which compares the clicked view against the two fields.
        tv_PlanAB_Creator_inviteDubbing.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
        // Runs on each resume so the entry's enabled or locked state is checked again after
        // returning from other screens; with no login nothing is requested and the current state
        // stays.
        if (VCApplication.getInstance().isHasLogin()) {
            loginUser = VCApplication.getInstance().getUserEntity();
            // 检查登录用户是否有可用角色模板
            requestAvailableRolesCount();
        }
    }

    @Override
    public void onClick(View v) {
        // Both entries start their screens with an empty BaseIntent_CarryData through
        // startNewActivityForResult, and their results come back in onActivityResult; the play
        // entry gets clicks only while enabled, which requestAvailableRolesCount controls.
        if (v == rl_PlanAB_Creator_play) {
            IntentData.startNewActivityForResult(getContext(), Act_Interaction_CreatorPage_ChooseEvent.class, new BaseIntent_CarryData());
        } else if (v == tv_PlanAB_Creator_inviteDubbing) {
            IntentData.startNewActivityForResult(getContext(), Act_Interaction_InviteDubbing.class, new BaseIntent_CarryData());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on resultCode first: 100 refreshes all three tabs, and 8888 is acted on only
        // when the request code is 4444.
        switch (resultCode) {
            case 100:
                // 审核/发布 Tab刷新
                if (fragment_story_release != null) {
                    fragment_story_release.refreshData();
                }
                if (fragment_story_review != null) {
                    fragment_story_review.refreshData();
                }
                // 未通过 Tab刷新
                if (fragment_story_refuse != null) {
                    fragment_story_refuse.refreshData();
                }
                break;
            case 8888:
                if (requestCode == 4444) {
                    // The path comes from the video_path extra; the upload starts only when that
                    // file exists and a user entity is present, whose id goes into the upload
                    // name.
                    LogManager.i(getClass().getSimpleName() + " Intent request=" + requestCode + "|resultCode=" + resultCode + "|video_path=" + data.getStringExtra("video_path"));
                    // 初始化视频地址
                    File file = new File(data.getStringExtra("video_path"));
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (file.exists() && userEntity != null) {
                        uploadVideoWithEdited(file, userEntity.getUserId());
                    }
                }
                break;
            default:
                break;
        }
    }

    // Upload Now.
    private Dialog_Loading baseLoadingDialog = null;

    /**
     * 上传剪辑后的视频
     *
     * @param videoFile
     * @param userId
     */
    private void uploadVideoWithEdited(File videoFile, long userId) {
        // The loading dialog is shown before the upload starts and is closed in onCompleted or onFailed.
        baseLoadingDialog = new Dialog_Loading(getContext(), "正在同步剪辑后的视频文件~");
        // The dialog is kept in a field so the upload callbacks, which run later, can reach it to
        // dismiss it.
        baseLoadingDialog.show();
        try {
            // 上传
            OSSManager ossManager = new OSSManager(this);
            OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
            fileBeUpload.setFile(videoFile);
            fileBeUpload.setCreateTime(System.currentTimeMillis());
            // Upload name is the user id, an underscore and the code from
            // CommonUtil.getFourRandomCode, e.g. user 123 gives 123_ followed by that code.
            fileBeUpload.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
            fileBeUpload.setLocalFileUri(videoFile.getAbsolutePath());
            fileBeUpload.setFileType(401);
            // onCompleted shows the failure dialog only when it receives a null upload; a non-null
            // result just closes the dialog with no further step on this screen, while onFailed
            // always shows the failure dialog.
            ossManager.uploadLocalFile(fileBeUpload, 200, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload fileBeUploadList, String ossServerPath) {
                    // 关闭弹窗
                    baseLoadingDialog.dismiss();
                    if (fileBeUploadList == null) {
                        // 弹窗提示
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "很遗憾，视频上传失败，请再次尝试~", "", "确定", null);
                        confirmDialog.show();
                    }
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> fileList) {
                    // 关闭弹窗
                    baseLoadingDialog.dismiss();
                    // 弹窗提示
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "很遗憾，视频上传失败，请再次尝试~", "", "确定", null);
                    confirmDialog.show();
                }
            });

        } catch (Exception e) {
            // An exception while building or starting the upload is only printed to the stack
            // trace.
            e.printStackTrace();
        }
    }

    /**
     * 重绘Banner
     */
    private void redrawBanner() {
        // The banner is shown only when at least one entry survives filtering; a null or empty
        // list, or one left empty by filtering, hides the XBanner.
        LogManager.d("redrawBannerList()\n" + JSON.toJSONString(randomBanners));
        try {
            if (randomBanners == null || randomBanners.size() <= 0) {
                xBanner_Interaction_Creator.setVisibility(View.GONE);

            } else {
                // 循环初始化合法的Banner数据
                for (int i = 0; i < randomBanners.size(); i++) {
                    // Entries that are null or lack a legal image link are removed in place, and
                    // i-- makes the loop check the same index again, e.g. for [A, bad, C] at i = 1
                    // the bad entry is removed, i drops to 0 and then steps to 1, where C now
                    // sits.
                    Entity_Special_Banner entityBanner = randomBanners.get(i);
                    if (entityBanner == null || !StringUtil.isLegalLink(entityBanner.getBannerImg())) {
                        randomBanners.remove(i);
                        i--;
                    }
                }
                LogManager.d("redrawBannerList() 真实可用Banner数 : \n" + JSON.toJSONString(randomBanners));

                if (randomBanners.size() > 0) {
                    xBanner_Interaction_Creator.setVisibility(View.VISIBLE);
                    // setData receives the filtered list itself, so the positions passed to the
                    // bind and click callbacks index the same randomBanners.
                    xBanner_Interaction_Creator.setData(randomBanners, null);
                    xBanner_Interaction_Creator.setmAdapter((banner, view, position) -> {
                        // Each bound page loads its image with Glide, caching every disk variant,
                        // center-cropping and rounding the corners by 24 px; an entry with no
                        // legal image link leaves that view unloaded.
                        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                        options = options.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(24)));
                        if (randomBanners != null && randomBanners.size() > 0) {
                            Entity_Special_Banner banner2 = randomBanners.get(position);
                            if (banner2 != null && StringUtil.isLegalLink(banner2.getBannerImg())) {
                                Glide.with((FragmentActivity) this).load(banner2.getBannerImg()).apply(options).into((ImageView) view);
                            }
                        }
                        // The page change duration is set to 1000 ms again each time a page is
                        // bound.
                        banner.setPageChangeDuration(1000);
                    });
                    xBanner_Interaction_Creator.setOnItemClickListener((banner, position) -> {
                        try {
                            // 加载外部Web服务
                            if (randomBanners != null && randomBanners.size() > 0 && position < randomBanners.size()) {
                                Entity_Special_Banner banner1 = randomBanners.get(position);
                                if (banner1 != null && StringUtil.isLegalLink(banner1.getLinkUrl())) {
                                    new Unified_WebView_Util(getContext()).loadWapUrl(getString(R.string.app_name), banner1.getLinkUrl());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // 弹窗提示
                            ConfirmDialog confirmDialog = new ConfirmDialog(this, ConfirmDialog.DIALOG_SIMPLE, "温馨提示", "" + e.getMessage(), "", "确定", null);
                            confirmDialog.show();
                        }
                    });
                } else {
                    xBanner_Interaction_Creator.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // An exception during filtering or banner setup is only printed, leaving the banner as
            // it was.
            e.printStackTrace();
        }
    }

    /**
     * 获取Banner配置项
     */
    private void getRandomBannerConfig() {
        // Only a successful response is handled; failure or timeout leaves randomBanners and the
        // banner view unchanged.
        Network_GetPia_BizBanner_Request request = new Network_GetPia_BizBanner_Request();
        request.setType(40);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Random_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel obj, Object pager, String finalUrl) {
                // The list object is cleared and reused across responses, so the callbacks set in
                // redrawBanner, which read randomBanners when a page is bound or clicked, see the
                // latest content.
                if (randomBanners != null) {
                    randomBanners.clear();
                } else {
                    randomBanners = new ArrayList<>();
                }

                if (obj != null && obj.getData() != null) {
                    // The data is converted by serializing it back to JSON and parsing it as a
                    // list of Entity_Special_Banner; a null or empty result leaves the list empty,
                    // and redrawBanner then hides the banner.
                    List<Entity_Special_Banner> banners = JSON.parseArray(JSON.toJSONString(obj.getData()), Entity_Special_Banner.class);
                    if (banners != null && banners.size() > 0) {
                        randomBanners.addAll(banners);
                    }
                }

                // 重绘
                redrawBanner();
            }

            @Override
            public void onFailure(Response_JsonModel obj, Object pager, String finalUrl) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }


    /**
     * Static, so it keeps no reference to the activity; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
     * only the visible page's fragment reach RESUMED while the others stay at STARTED.
     */
    public static class StoryFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> adapter_Fragments;
        private final String[] adapter_FragTitles;

        public StoryFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] fragTitles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragments = fragments;
            this.adapter_FragTitles = fragTitles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for a missing or empty list, but getCount reports 0 in that case, so
            // the pager requests no items.
            return (adapter_Fragments != null && adapter_Fragments.size() > 0) ? adapter_Fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return (adapter_Fragments != null && adapter_Fragments.size() > 0) ? adapter_Fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title array by page position, so it must hold one title per fragment; here
            // both hold three.
            return adapter_FragTitles[position];
        }
    }

    /**
     * 检查登录用户是否有可用角色模板
     */
    private void requestAvailableRolesCount() {
        // Relies on loginUser, which onResumeData sets right before calling this.
        Network_SelectProficiencyPersonCount_Request request = new Network_SelectProficiencyPersonCount_Request();
        request.setUserId(loginUser.getUserId());
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Network_ScriptTotalRecordForMe_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object pager, String finalUrl) {
                        LogManager.e("responseJsonModel\n" + JSON.toJSONString(responseJsonModel));
                        // The response data is cast to Integer; a count of zero or less turns the
                        // entry grey, disables it and shows the lock icon, a positive count
                        // restores the theme background and hides the lock, and failure or timeout
                        // keeps whatever state was set last.
                        int roleCount = (Integer) responseJsonModel.getData();
                        if (roleCount <= 0) {
                            // 没有可用剧本禁用
                            tv_PlanAB_Creator_playTips.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_AFB7C5));
                            rl_PlanAB_Creator_play.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_24dp);
                            rl_PlanAB_Creator_play.setEnabled(false);
                            img_PlanAB_Creator_createLock.setVisibility(View.VISIBLE);
                        } else {
                            // 可进行创作
                            tv_PlanAB_Creator_playTips.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                            rl_PlanAB_Creator_play.setBackgroundResource(R.drawable.bg_radio_theme);
                            rl_PlanAB_Creator_play.setEnabled(true);
                            img_PlanAB_Creator_createLock.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object pager, String finalUrl) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
}
