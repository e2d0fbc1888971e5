package com.calnonor.app.ui.fragment.tabhomefragment;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiHost;
import com.calnonor.app.datamodel.Entity_HomeTopVc;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiFavesList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFirstPageRecommendRoleList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_Home_My_Favorite;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_Home_Ranking_Host;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_Home_Ranking_New;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.unity.Act_Unity_AI;
import com.calnonor.app.ui.view.BannerView;
import com.calnonor.app.ui.view.ViewPager_NestedCustomize;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Fragment_Tab_Home_Main extends BaseNettyFragment implements View.OnClickListener,
        ParamWarehouse, OnRefreshListener, OnLoadMoreListener {

    private ViewPager_NestedCustomize mainTopicPosts_ai_viewPager;
    private TabLayout tl_mainTopicPosts_ai_tabsContainer;
    private int positionType;
    private List<Entity_HomeTopVc> homeTopVcArrayList = new ArrayList<>();
    private BannerView bannerView;

    private List<String> fragmentTitleAi;
    private ArrayList<Fragment> fragmentListAi;
    private List<Entity_AiHost> aiHostList;
    private Fragment_Ai_Home_Ranking_New home_ai_new;
    private Fragment_Ai_Home_Ranking_Host home_ai_host;
    private Fragment_Ai_Home_My_Favorite home_ai_favorite;

    /**
     * Loads the recommended roles for the head banner. Failure and timeout are ignored, so the
     * banner keeps its previous state.
     */
    private void network_selectFirstPageRecommendRoleList(){
        Network_SelectFirstPageRecommendRoleList netWorkParam = new Network_SelectFirstPageRecommendRoleList();
        RequestManager.getInstance().requestListDataByGet(getActivity(),netWorkParam, Entity_HomeTopVc.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object callbackConfig, String responseBody) {
                // The data is serialized back to JSON and parsed again to turn the untyped payload
                // into typed entities. The checks below allow for a null or empty result.
                List<Entity_HomeTopVc> dataList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_HomeTopVc.class);
                // The list is reused and cleared so a repeat response replaces the items instead
                // of appending to them.
                if (homeTopVcArrayList == null){
                    homeTopVcArrayList = new ArrayList<>();
                }else {
                    homeTopVcArrayList.clear();
                }
                if (dataList != null && dataList.size() > 0) {
                    homeTopVcArrayList.addAll(dataList);
                }
                LogManager.i("wardrobeList== " + homeTopVcArrayList.size());
                // The banner is set up only when items arrived. After an empty response
                // initHeadBanner is not called at all.
                if (homeTopVcArrayList.size() > 0) {
                    initHeadBanner(bannerView,homeTopVcArrayList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object callbackConfig, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }

        },false,true,true);
    }

    /**
     * Asks the download component to check Unity resources by sending a "download.action"
     * broadcast whose "ExtraParameter" extra holds a DownloadEntity_Broadcast as JSON.
     */
    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast downloadEntity_broadcast =new DownloadEntity_Broadcast();
        downloadEntity_broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity_broadcast));
        FragmentActivity activity = getActivity();
        // Throws NullPointerException if the fragment is no longer attached to an activity.
        Objects.requireNonNull(activity);
        activity.sendBroadcast(intent);
    }

    /**
     * Binds the banner items and opens the Unity AI flow for the clicked item after the
     * empowerment step.
     */
    private void initHeadBanner(BannerView bannerView, List<Entity_HomeTopVc> bannerList) {
        bannerView.setUrls(bannerList);
        // Keeps one page on each side of the current one alive.
        bannerView.setOffscreenPageLimit(1);
        bannerView.setCurrentItem(0);
        bannerView.setPageType(3);
        bannerView.setOnBannerItemClick(new BannerView.OnBannerItemClick() {
            @Override
            public void onClick(View view, int postions, Entity_HomeTopVc itemEntity) {
                // Clicks that report no item entity are ignored.
                if (itemEntity != null){
                    // onSuccess and onEmpty run the same login and name checks and open the same
                    // screens, so a change to one branch must be made in the other too. Only
                    // onSuccess also logs and sends the resource-check broadcast. onFail does
                    // nothing, so the click has no visible effect.
                    InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {
                        @Override
                        public void onSuccess() {
                            // The first-startup flag is stored before any navigation, whichever
                            // screen follows.
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            broadcastUnityResCheck();
                            if (VCApplication.getInstance().isHasLogin()) {
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                List<Entity_UserName_DB> userNameResponseList = null;
                                // Names are read only for a user with a positive id. Otherwise the
                                // list stays null and the flow falls through to the binding guide
                                // below.
                                if (userEntity != null && userEntity.getUserId() > 0) {
                                    userNameResponseList = userEntity.getUserNameResponseList();
                                }
                                String roleName = null;
                                String userName = null;
                                if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                    for (int l = 0; l < userNameResponseList.size(); l++) {
                                        Entity_UserName_DB userNameResponse = userNameResponseList.get(l);
                                        // Name type 30 fills userName and 40 fills roleName; other
                                        // types are ignored. If a type repeats, the last entry in
                                        // the list wins.
                                        switch (userNameResponse.getNameType()) {
                                            case 30:
                                                userName = userNameResponse.getUserName();
                                                break;
                                            case 40:
                                                roleName = userNameResponse.getUserName();
                                                break;
                                        }
                                    }
                                    // One non-blank name of either type is enough to open the
                                    // Unity AI screen. The binding guide opens only when both are
                                    // blank.
                                    if (StringUtil.isBlank(userName) && StringUtil.isBlank(roleName)) {
                                        //没有绑定名称，跳转到绑定引导页面
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                    } else {
                                        //启动Unity AI页面
                                        BaseIntent_CarryData _carryData = new BaseIntent_CarryData();
                                        if (userEntity != null) {
                                            _carryData.setEntityUser(userEntity);
                                        }
                                        // The stored "unity_Ai_tips" flag is passed to the Unity
                                        // AI screen unchanged as piaNovice.
                                        boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                        LogManager.i("unity_Ai_tips== " + piaNovice);
                                        Entity_AddRole entityAddRole =new Entity_AddRole();
                                        // Only the avatar role id of the clicked banner item is
                                        // carried to the Unity AI screen.
                                        entityAddRole.setAvatarRoleId(itemEntity.getAvatarRoleId());
                                        _carryData.setAddRole(entityAddRole);
                                        _carryData.setPiaNovice(piaNovice);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, _carryData);
                                    }
                                } else {
                                    //没有绑定名称，跳转到绑定引导页面
                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                }
                            } else {
                                // A user who is not logged in is sent to the union login screen
                                // with login type 11.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                            }
                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onEmpty() {
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            if (VCApplication.getInstance().isHasLogin()) {
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                List<Entity_UserName_DB> userNameResponseList = null;
                                if (userEntity != null && userEntity.getUserId() > 0) {
                                    userNameResponseList = userEntity.getUserNameResponseList();
                                }
                                String roleName = null;
                                String userName = null;
                                if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                    for (int l = 0; l < userNameResponseList.size(); l++) {
                                        Entity_UserName_DB userNameResponse = userNameResponseList.get(l);
                                        switch (userNameResponse.getNameType()) {
                                            case 30:
                                                userName = userNameResponse.getUserName();
                                                break;
                                            case 40:
                                                roleName = userNameResponse.getUserName();
                                                break;
                                        }
                                    }
                                    if (StringUtil.isBlank(userName) && StringUtil.isBlank(roleName)) {
                                        //没有绑定名称，跳转到绑定引导页面
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                    } else {
                                        //启动Unity AI页面
                                        BaseIntent_CarryData _carryData = new BaseIntent_CarryData();
                                        if (userEntity != null) {
                                            _carryData.setEntityUser(userEntity);
                                        }
                                        boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                        LogManager.i("unity_Ai_tips== " + piaNovice);
                                        Entity_AddRole entityAddRole =new Entity_AddRole();
                                        entityAddRole.setAvatarRoleId(itemEntity.getAvatarRoleId());
                                        _carryData.setAddRole(entityAddRole);
                                        _carryData.setPiaNovice(piaNovice);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, _carryData);
                                    }
                                } else {
                                    //没有绑定名称，跳转到绑定引导页面
                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                }
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads one page of the AI favourites list. Whether it is empty decides how many tabs the
     * pager shows, and pageSize is also handed to each tab fragment.
     */
    private void network_selectAiFavesList(int pageNum,int pageSize){
        Network_SelectAiFavesList network = new Network_SelectAiFavesList();
        network.setPageNum(pageNum);
        network.setPageSize(pageSize);
        RequestManager.getInstance().requestListDataByGet(getActivity(),network, Entity_AiHost.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object callbackConfig, String responseBody) {
                // Converted the same way as the banner data. A null result leaves aiHostList
                // empty, which gives the two-tab layout.
                List<Entity_AiHost> aiHosts = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_AiHost.class);
                if (aiHostList == null){
                    aiHostList = new ArrayList<>();
                }else {
                    aiHostList.clear();
                }
                if (aiHosts != null) {
                    aiHostList.addAll(aiHosts);
                }
                // Both lists are cleared together before being refilled, which keeps their lengths
                // equal for the adapter.
                if (fragmentTitleAi == null){
                    fragmentTitleAi = new ArrayList<>();
                }else {
                    fragmentTitleAi.clear();
                }
                if (fragmentListAi == null){
                    fragmentListAi = new ArrayList<>();
                }else {
                    fragmentListAi.clear();
                }
                // The tab set depends on the favourites response. A non-empty list gives three
                // tabs (new, hot, my favourites) and an empty or null one gives only the first
                // two. Titles and fragments are added in the same order so index i of both lists
                // describes the same tab.
                if (aiHostList.size() > 0) {
                    fragmentTitleAi.add("新人榜");
                    fragmentTitleAi.add("热门榜");
                    fragmentTitleAi.add("我的最爱");
                    //新人榜
                    home_ai_new = new Fragment_Ai_Home_Ranking_New(pageSize);
                    fragmentListAi.add(home_ai_new);
                    //热门榜
                    home_ai_host = new Fragment_Ai_Home_Ranking_Host(pageSize);
                    fragmentListAi.add(home_ai_host);
                    //我的最爱
                    home_ai_favorite = new Fragment_Ai_Home_My_Favorite(pageSize);
                    fragmentListAi.add(home_ai_favorite);
                }else {
                    fragmentTitleAi.add("新人榜");
                    fragmentTitleAi.add("热门榜");
                    //新人榜
                    home_ai_new = new Fragment_Ai_Home_Ranking_New(pageSize);
                    fragmentListAi.add(home_ai_new);
                    //热门榜
                    home_ai_host = new Fragment_Ai_Home_Ranking_Host(pageSize);
                    fragmentListAi.add(home_ai_host);
                }

                // The child fragment manager is used because the tab pages are nested inside this
                // fragment.
                AiPostsFragmentAdapter aiPostsFragmentAdapter = new AiPostsFragmentAdapter(getChildFragmentManager(), fragmentListAi, fragmentTitleAi);

                mainTopicPosts_ai_viewPager.setAdapter(aiPostsFragmentAdapter);
                tl_mainTopicPosts_ai_tabsContainer.setupWithViewPager(mainTopicPosts_ai_viewPager);
                mainTopicPosts_ai_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Records the selected tab index, where 0 is new, 1 is hot and 2 is
                        // favourites, which exists only in the three-tab layout.
                        positionType =position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object callbackConfig, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }

        },false,true,true);
    }

}
