/*
 * Builds a discovery home screen: a banner carousel, horizontal lists of hot videos, theatres the
 * user is playing in, hot plays in a two-row grid and hot person models, plus a popup tag menu.
 * Data arrives by two paths. Requests sent through IPresenterImpl come back to viewDataSuccess,
 * which picks a branch by the runtime type of the result. Theatre requests sent through
 * RequestManager report to their own anonymous callbacks. Each result refills its list field, then
 * a redraw method hands that list to its adapter and ends the pull-to-refresh indicator. initView
 * must run first, because it creates the presenter and the adapters that later steps and callbacks
 * write into.
 */
package com.calnonor.app.apptwo.ui.fragments;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_All_TagMenu;
import com.calnonor.app.apptwo.entitys.Entity_Find_Banners;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_All_Search_View;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_IModel_Details;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_IModel_More;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Work_More;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Work_Play_More;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Write_Details;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Write_More;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_Hot_IModel;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_Hot_Write;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_ToPlay;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_Write_Menu;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindTheatreRoleListByTheatreId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_FragTheatre_Notify_TheatreList;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.adapter.Adapter_HomePage_HotWorks;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.app.ui.dialog.ShareModule;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view through viewDataSuccess, the pull-to-refresh listener, the click
 * handler for header and section buttons, and a share listener whose three callbacks have empty
 * bodies.
 */
public class Fragment_Find extends Fragment implements IView, OnRefreshListener, View.OnClickListener , ShareModule.SharingListener {
    LinearLayout tag_all_btn;
    /**
     * Created in initView with this fragment as its view, so every getPresenterData and
     * postPresenterData result returns through viewDataSuccess; onDetach is called on it in
     * onDestroy.
     */
    private IPresenterImpl iPresenter;
    private XBanner bannerView;
    private RelativeLayout find_rootView;
    private SlideLoadLayout sll_personalCanter_frag;

    private RecyclerView home_hot_work_recycleView, home_to_play_recycleView,
            tag_menu_recycleView, home_hot_play_recycleView,
            home_hot_person_recycleView;
    private Adapter_HomePage_HotWorks adapterHomepageWorks = null;
    private Adapter_Find_Hot_IModel mFind_hotIModel;
    private Adapter_Find_Write_Menu mAdapter_find_write_menu;


    private Adapter_Find_ToPlay mToPlayAdapter;
    /**
     * Each of these list fields starts as null and is created on first use, either by
     * viewDataSuccess, a network callback or a redraw method. Later responses clear and refill the
     * same instance, and that instance is the one passed to the adapter.
     */
    private List<Entity_Video> videoInfoEntities = null;
    private List<Entity_Theatre> entityTheatres = null;
    private List<Entity_Find_Writing.DataEntity> WriteEntities = null;
    private List<Entity_Find_IModel.DataBean> IModelEntities = null;

    /**
     * Held in a field so that onPause and onDestroy can dismiss the loading dialog shown when a
     * theatre item is tapped.
     */
    private Dialog_UnityInitLoading unityInitLoading = null;

    /**
     * Read by position inside the XBanner adapter and click callbacks, so it must be the same list
     * given to bannerView.setData in redrawBanner.
     */
    private List<Entity_Find_Banners.DataEntity> getFindBannerEntity = null;
    /**
     * Holds the remaining-script count of the first tag menu entry, which drives the badge text in
     * viewDataSuccess.
     */
    private int remainScriptNum;
    private TextView tag_menu_unread;
    private ImageView find_tag_image;
    private TextView find_tag_number;
    private TextView find_Tag_Name;
    /**
     * Built once in initTagPopWindow and shown from the find_Tag_Menu click, which also dims the
     * window.
     */
    private PopupWindow mTagPop;
    /**
     * These three fields cache the image type, image URL and name of the first tag menu entry,
     * taken from the latest Entity_All_TagMenu result.
     */
    private int imageType ;
    private String imageUrl ;
    private String playName ;
    private Adapter_Find_Hot_Write mFind_hotWriting;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * The order of these calls matters. initView creates iPresenter, adapterHomepageWorks and
     * mToPlayAdapter, which initData, initBanner and initHotWorkData rely on. initHotWriteData and
     * initHotModelData create the adapters that redrawHotWritepage and redrawHotModelpage fill.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
        initBanner();
        initHotWorkData();
        initHotWriteData();
        initHotModelData();
        initTagPopWindow();
        initTagRequest();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }
    }
    private void initTagRequest(){

    }
    /**
     * Builds the tag menu popup: full width, and three quarters of the display height (for
     * example, a 2000 px display gives 1500 px). The close button and the dismiss listener both
     * restore the window brightness that lightoff lowered.
     */
    private void initTagPopWindow() {
        final View view = View.inflate(getActivity(), R.layout.find_tab_window_type_view, null);
        mTagPop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTagPop.setFocusable(true);
        mTagPop.setTouchable(true);
        // A non-null background drawable lets a PopupWindow react to outside touches, so with
        // setOutsideTouchable(true) a tap outside the popup dismisses it and fires the dismiss
        // listener.
        mTagPop.setBackgroundDrawable(new BitmapDrawable());
        mTagPop.setOutsideTouchable(true);
        mTagPop.setAnimationStyle(android.R.style.Animation_Dialog);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        mTagPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Despite the variable name, this is the full display height in pixels, read through the
        // deprecated Display.getHeight.
        int statusBarHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        mTagPop.setHeight(statusBarHeight * 3 / 4);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTagPop.dismiss();
                lighton();
            }
        });
        // Every way of closing the popup, including a tap outside it or the back key, passes
        // through this listener, so the window alpha returns to 1.
        mTagPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        if (mTagPop != null&&mTagPop.isShowing()) {
            mTagPop.dismiss();
            lighton();
        }
        // These views live inside the popup layout, not the fragment layout. The tag menu branch
        // of viewDataSuccess updates tag_menu_unread, and the tag list is filled through
        // mAdapter_find_write_menu.
        tag_menu_unread = view.findViewById(R.id.tag_menu_unread);
        tag_menu_recycleView = view.findViewById(R.id.tag_menu_recycleView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        tag_menu_recycleView.setLayoutManager(layoutManager);
        // Keeps up to 50 off-screen item views cached, so scrolling back through the vertical tag
        // list does not rebind them.
        tag_menu_recycleView.setItemViewCacheSize(50);
        mAdapter_find_write_menu = new Adapter_Find_Write_Menu(getActivity());
        tag_menu_recycleView.setAdapter(mAdapter_find_write_menu);
    }

    /**
     * Creates the presenter, binds the fragment's views, and registers this fragment as the click
     * handler for the header and "more" buttons. It then sets up the hot-work and to-play lists
     * and starts the theatre list request.
     */
    private void initView(@NonNull View view) {
        iPresenter = new IPresenterImpl(this);

        find_rootView = view.findViewById(R.id.find_rootView);
        bannerView = view.findViewById(R.id.banner);
        sll_personalCanter_frag = view.findViewById(R.id.sll_personalCanter_frag);
        sll_personalCanter_frag.setOnRefreshListener(this);
        tag_all_btn = view.findViewById(R.id.tag_all_btn);
        home_hot_work_recycleView = view.findViewById(R.id.home_hot_work_recycleView);
        home_to_play_recycleView = view.findViewById(R.id.home_to_play_recycleView);
        home_hot_play_recycleView = view.findViewById(R.id.home_hot_play_recycleView);
        home_hot_person_recycleView = view.findViewById(R.id.home_hot_person_recycleView);
        find_tag_image = view.findViewById(R.id.find_Tag_Image);
        find_tag_number = view.findViewById(R.id.find_Tag_Number);
        find_Tag_Name = view.findViewById(R.id.find_Tag_Name);
        view.findViewById(R.id.edit_layout).setOnClickListener(this);
        view.findViewById(R.id.home_message).setOnClickListener(this);
        view.findViewById(R.id.home_fight).setOnClickListener(this);
        view.findViewById(R.id.home_play).setOnClickListener(this);
        view.findViewById(R.id.home_model).setOnClickListener(this);
        view.findViewById(R.id.more_hot).setOnClickListener(this);
        view.findViewById(R.id.more_toPlay).setOnClickListener(this);
        view.findViewById(R.id.more_hotPlay).setOnClickListener(this);
        view.findViewById(R.id.more_hotPreson).setOnClickListener(this);
        tag_all_btn.setOnClickListener(this);
        view.findViewById(R.id.find_Tag_Start).setOnClickListener(this);
        view.findViewById(R.id.find_Tag_Menu).setOnClickListener(this);


        // Builds a horizontal list of hot videos; its item taps are routed to
        // homepageSelectedListener in initHotWorkData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        home_hot_work_recycleView.setLayoutManager(layoutManager);
        home_hot_work_recycleView.setItemViewCacheSize(10);
        adapterHomepageWorks = new Adapter_HomePage_HotWorks(getActivity());
        home_hot_work_recycleView.setAdapter(adapterHomepageWorks);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        home_to_play_recycleView.setLayoutManager(layoutManager1);
        home_to_play_recycleView.setItemViewCacheSize(10);
        mToPlayAdapter = new Adapter_Find_ToPlay(getActivity());
        home_to_play_recycleView.setAdapter(mToPlayAdapter);

        // Placed after mToPlayAdapter is created, because the success callback ends in
        // redrawHomepageToPlay, which writes into that adapter.
        requestToPlayListData();

        // The tapped object is cast to Entity_Theatre. When both the theatre and the application's
        // user entity are present, the theatre, its play labels and the user go to
        // Act_Group_DetailPage under request code 2001. Otherwise the login screen opens under
        // request code 1010, the same code the message button uses.
        mToPlayAdapter.setToPlayListener((type, position, obj) -> {
            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
            LogManager.i("对戏中 onClick " + type + "\n" + JSON.toJSONString(obj));
            Entity_Theatre entityTheatre = (Entity_Theatre) obj;

            if (entityTheatre != null && userEntity != null) {
                // The dialog is shown before the detail activity starts and stays open until
                // onPause or onDestroy dismisses it.
                unityInitLoading = new Dialog_UnityInitLoading(getContext(), null);
                unityInitLoading.show();

                BaseIntent_CarryData intentObj = new BaseIntent_CarryData();
                intentObj.setTempEntityTheatre(entityTheatre);
                intentObj.setCarryLabelObjects(entityTheatre.getPlayLabelList());
                intentObj.setEntityUser(userEntity);
                IntentData.startNewActivityForResult(
                        getActivity(),
                        Act_Group_DetailPage.class,
                        intentObj,
                        2001);
            } else {
                IntentData.startNewActivityForResult(
                        getActivity(),
                        Act_Union_Login.class,
                        new BaseIntent_CarryData(),
                        1010);
            }
        });

        // A tap on this tab starts sharing through ShareModule, which reports back through the
        // SharingListener methods at the end of the class.
        view.findViewById(R.id.rl_tab_tempHomepage).setOnClickListener(view1 -> {
            ShareModule shareModule = new ShareModule(getActivity(), this);
            shareModule.initiateSharing();
        });

    }


    /**
     * Sends a GET for the banner list. The result arrives as Entity_Find_Banners in
     * viewDataSuccess, which refills getFindBannerEntity and calls redrawBanner, and that call
     * gives the list to bannerView. The adapter and click listener set here read from that same
     * list by page position.
     */
    private void initBanner() {
        //轮播图
        iPresenter.getPresenterData(getActivity(), "/open/v1.1.0/banner/findBannerList", new JSONObject(), Entity_Find_Banners.class);
        bannerView.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                // DiskCacheStrategy.ALL stores both the downloaded source and the transformed
                // result. The center crop runs before the 24 px corner rounding, so the corners
                // are cut from the already-cropped image.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(24)));
                Glide.with(getActivity())
                        .load(getFindBannerEntity.get(position).getImageUrl())
                        .apply(options)
                        .into((ImageView) view);
                // Sets a 1000 ms page transition each time a page is bound, so the value is in
                // place once the first banner page loads.
                banner.setPageChangeDuration(1000);
            }
        });
        // 轮播图点击
        bannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // A tap opens the entry's link URL in the app's unified web view under a fixed
                // title.
                LogManager.i("轮播点击网址:" + getFindBannerEntity.get(position).getLinkUrl());
                new Unified_WebView_Util(getActivity()).loadWapUrl("首页轮播", getFindBannerEntity.get(position).getLinkUrl());
            }
        });
    }

    /**
     * Posts two requests for page 1 with 10 items each. The play list comes back as
     * Entity_Find_Writing and the hot person list as Entity_Find_IModel, and each lands in its own
     * viewDataSuccess branch. The method runs from onViewCreated, onResume and onRefresh, so on
     * first display it sends both requests twice.
     */
    private void initData() {
        Map<String, Object> theatrePageMap = new HashMap<>();
        theatrePageMap.put("pageNum", 1);
        theatrePageMap.put("pageSize", 10);
        iPresenter.postPresenterData(getContext(), "/open/v1.0.0/play/findAvlPlayList", new JSONObject(theatrePageMap), Entity_Find_Writing.class);

        Map<String, Object> theatre = new HashMap<>();
        theatre.put("pageNum", 1);
        theatre.put("pageSize", 10);
        iPresenter.postPresenterData(getContext(), "/open/v1.1.0/person/hotList", new JSONObject(theatre), Entity_Find_IModel.class);
    }


    /**
     * GridLayoutManager with span 2 and horizontal orientation gives two rows that scroll sideways
     * together, with items filling each two-cell column in turn.
     */
    private void initHotWriteData() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        home_hot_play_recycleView.setLayoutManager(layoutManager);
        home_hot_play_recycleView.setItemViewCacheSize(10);
        mFind_hotWriting = new Adapter_Find_Hot_Write(getActivity());
        home_hot_play_recycleView.setAdapter(mFind_hotWriting);
        mFind_hotWriting.setFindHotWriteListener(new Adapter_Find_Hot_Write.FindHotWriteListener() {
            @Override
            public void onHotWriteClick(long playId) {
                Intent intent = new Intent(getActivity(), Act_Find_Hot_Write_Details.class);
                intent.putExtra("playId", playId);
                startActivity(intent);
            }
        });

    }

    /**
     * A single horizontal row of hot person models; a tap passes the long "personModelId" extra to
     * the detail activity.
     */
    private void initHotModelData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        home_hot_person_recycleView.setLayoutManager(layoutManager);
        home_hot_person_recycleView.setItemViewCacheSize(10);
        mFind_hotIModel = new Adapter_Find_Hot_IModel(getActivity());
        home_hot_person_recycleView.setAdapter(mFind_hotIModel);
        mFind_hotIModel.setFindHotIModelListener(new Adapter_Find_Hot_IModel.FindHotIModelListener() {
            @Override
            public void onHotIModelClick(long personModelId) {
                Intent intent = new Intent(getActivity(), Act_Find_Hot_IModel_Details.class);
                intent.putExtra("personModelId", personModelId);
                startActivity(intent);
            }
        });
    }

    /**
     * Handles taps on hot-work items. Only an Entity_Video with a positive video id opens the
     * video detail screen, and a null item or an id of zero or below is ignored. Long and double
     * clicks do nothing.
     */
    private final OnSelectedListener homepageSelectedListener = new OnSelectedListener() {
        @Override
        public void onSelected(Object object) {
            Entity_Video defaultVideoEntity = (Entity_Video) object;
            if (defaultVideoEntity != null && defaultVideoEntity.getVideoId() > 0) {
                BaseIntent_CarryData carryObj = new BaseIntent_CarryData();
                carryObj.setVideoID(defaultVideoEntity.getVideoId());
                IntentData.startNewActivity(
                        getActivity(),
                        Act_Video_DetailAndSocial.class,
                        carryObj
                );
            }
        }

        @Override
        public void onLongClick(Object object) {

        }

        @Override
        public void onDoubleClick(Object object) {

        }
    };

    /**
     * Posts the theatre list request for page 1. The response's data is serialized back to JSON
     * and reparsed as Entity_Theatre objects. Only a non-empty result replaces entityTheatres, so
     * an empty page keeps the previous items, although redrawHomepageToPlay still runs. Failure
     * and timeout only end the refresh indicator.
     */
    private void requestToPlayListData() {
        Network_TheatreList_Request request = new Network_TheatreList_Request();
        request.setPageNum(1);

        RequestManager.getInstance().requestListDataByPost(getActivity(), request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object otherResponse, String strJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // The round trip through a JSON string turns the untyped data object into
                    // typed Entity_Theatre instances.
                    String jsonStr = JSON.toJSONString(responseJsonModel.getData());
                    List<Entity_Theatre> tempEntityList = JSON.parseArray(jsonStr, Entity_Theatre.class);

                    if (tempEntityList != null && tempEntityList.size() > 0) {
                        if (entityTheatres == null) {
                            entityTheatres = new ArrayList<>();
                        }
                        if (entityTheatres.size() > 0) {
                            entityTheatres.clear();
                        }
                        entityTheatres.addAll(tempEntityList);
                    }

                    redrawHomepageToPlay();

                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object otherResponse, String strJson) {
                stopRefreshing(sll_personalCanter_frag);
            }

            @Override
            public void onTimeOut() {
                stopRefreshing(sll_personalCanter_frag);
            }
        }, true, true, true);
    }

    /**
     * Fetches the roles of one theatre by GET and attaches them to each entry in entityTheatres
     * whose theatre id matches, then redraws. It needs entityTheatres to be non-null whenever the
     * role list is non-empty. Redraw runs even when the response has no data.
     */
    private void requestTheatreRoleList(final long theatreId) {
        Network_FindTheatreRoleListByTheatreId_Request request = new Network_FindTheatreRoleListByTheatreId_Request();
        request.setTheatreId(theatreId);

        RequestManager.getInstance().requestListDataByGet(getActivity(), request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object otherResponse, String strJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    String jsonStr = JSON.toJSONString(responseJsonModel.getData());
                    List<Entity_TheatreRole> tempEntityList = JSON.parseArray(jsonStr, Entity_TheatreRole.class);

                    if (tempEntityList != null && tempEntityList.size() > 0) {
                        Entity_Theatre entityTheatre = null;
                        for (int i = 0; i < entityTheatres.size(); i++) {
                            entityTheatre = entityTheatres.get(i);
                            if (theatreId == entityTheatre.getTheatreId()) {
                                entityTheatre.setRoles(tempEntityList);
                                entityTheatres.set(i, entityTheatre);
                            }
                        }
                    }
                }

                redrawHomepageToPlay();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object otherResponse, String strJson) {
                stopRefreshing(sll_personalCanter_frag);
            }

            @Override
            public void onTimeOut() {
                stopRefreshing(sll_personalCanter_frag);
            }
        }, false, true, true);
    }

    /**
     * Posts for page 1 of the hot video list, 10 items, and asks for the generic
     * Response_JsonModel class, so the result lands in the Response_JsonModel branch of
     * viewDataSuccess and not in a typed branch.
     */
    private void initHotWorkData() {
        Map<String, Object> mRequestmap = new HashMap<>();
        mRequestmap.put("pageNum", 1);
        mRequestmap.put("pageSize", 10);
        iPresenter.postPresenterData(getActivity(), "/open/v1.0.0/video/hotList", new JSONObject(mRequestmap), Response_JsonModel.class);

        /* 子条目点击事件 */
        adapterHomepageWorks.setSelectedListener(homepageSelectedListener);
    }

    /**
     * Replaces a null list with an empty one, so the adapter never receives null. Every redraw
     * method also ends the refresh indicator, so whichever response arrives first stops it.
     */
    private void redrawHomepageToPlay() {
        if (entityTheatres == null) {
            entityTheatres = new ArrayList<>();
        }
        stopRefreshing(sll_personalCanter_frag);
        mToPlayAdapter.setData(false, entityTheatres);
    }

    /**
     * Same pattern for hot videos: guard against null, stop refreshing, then give the shared list
     * to adapterHomepageWorks.
     */
    private void redrawHotWorkpage() {
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }
        stopRefreshing(sll_personalCanter_frag);
        adapterHomepageWorks.setData(videoInfoEntities);
    }

    /**
     * Same pattern for the two-row plays grid, which is fed from WriteEntities.
     */
    private void redrawHotWritepage() {
        if (WriteEntities == null) {
            WriteEntities = new ArrayList<>();
        }
        stopRefreshing(sll_personalCanter_frag);
        mFind_hotWriting.setData(WriteEntities);
    }

    /**
     * Same pattern for the hot person row, which is fed from IModelEntities.
     */
    private void redrawHotModelpage() {
        if (IModelEntities == null) {
            IModelEntities = new ArrayList<>();
        }
        stopRefreshing(sll_personalCanter_frag);
        mFind_hotIModel.setData(IModelEntities);
    }

    /**
     * Banner auto-play starts here and stops in onStop, so the carousel only turns while the
     * screen is visible. Writing and person lists reload each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        bannerView.startAutoPlay();
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerView.stopAutoPlay();
    }

    /**
     * Only the message button checks the login state. When logged out, it opens the login screen
     * with request code 1010, the same code the to-play tap uses. Several pairs of header and
     * "more" buttons open the same activity, and find_Tag_Menu shows the tag popup at the bottom
     * and dims the window.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_message:
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryObj = new BaseIntent_CarryData();
                    IntentData.startNewActivity(
                            getActivity(),
                            Act_FragTheatre_Notify_TheatreList.class,
                            carryObj);
                } else {
                    BaseIntent_CarryData carryObj = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(
                            getActivity(),
                            Act_Union_Login.class,
                            carryObj,
                            1010);
                }
                break;

            case R.id.more_hot:
                startActivity(new Intent(getActivity(), Act_Find_Hot_Work_More.class));
                break;
            case R.id.more_hotPlay:
                startActivity(new Intent(getActivity(), Act_Find_Hot_Write_More.class));
                break;
            case R.id.edit_layout:
                startActivity(new Intent(getActivity(), Act_Find_All_Search_View.class));
                break;
            case R.id.home_fight:
                startActivity(new Intent(getActivity(), Act_Find_Hot_Work_Play_More.class));
                break;
            case R.id.more_toPlay:
                startActivity(new Intent(getActivity(), Act_Find_Hot_Work_Play_More.class));
                break;
            case R.id.home_play:
                startActivity(new Intent(getActivity(), Act_Find_Hot_Write_More.class));
                break;
            case R.id.home_model:
                startActivity(new Intent(getActivity(), Act_Find_Hot_IModel_More.class));
                break;
            case R.id.more_hotPreson:
                startActivity(new Intent(getActivity(), Act_Find_Hot_IModel_More.class));
                break;
            case R.id.find_Tag_Menu:
                mTagPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                lightoff();
                break;
        }

    }

    /**
     * Hides the banner when there are no entries. Otherwise it sizes the banner to the screen
     * width minus two 16 dp margins, divided by about 2.667, an 8:3 ratio. For example, 1080 px at
     * density 3 gives a 48 px margin and (1080 − 96) / 2.667 = 369 px high.
     */
    private void redrawBanner() {
        if (getFindBannerEntity == null) {
            getFindBannerEntity = new ArrayList<>();
        }
        stopRefreshing(sll_personalCanter_frag);
        if (getFindBannerEntity != null && getFindBannerEntity.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int margin16dp = DisplayUtil.dip2px(getActivity(), 16);
            int bannerHeight = (int) ((dm.widthPixels - margin16dp * 2) / 2.666666666666667);

            ViewGroup.LayoutParams lp = bannerView.getLayoutParams();
            lp.height = bannerHeight;
            bannerView.setLayoutParams(lp);
            bannerView.setData(getFindBannerEntity, null);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the branch by the result's class. The banner, writing and person branches clear their
     * list before refilling it, so an empty response empties that list. The hot video branch
     * replaces its list only when the parsed list is non-empty. Each branch ends with a redraw or
     * stopRefreshing.
     */
    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Find_Banners) {
            List<Entity_Find_Banners.DataEntity> tempBannerEntities = ((Entity_Find_Banners) data).getData();
            if (getFindBannerEntity == null) {
                getFindBannerEntity = new ArrayList<>();
            } else if (getFindBannerEntity.size() > 0) {
                getFindBannerEntity.clear();
            }
            // An empty or missing banner list leaves getFindBannerEntity empty, and redrawBanner
            // then hides the banner.
            if (tempBannerEntities != null && tempBannerEntities.size() > 0) {
                getFindBannerEntity.addAll(tempBannerEntities);
            }
            redrawBanner();

        } else if (data instanceof Response_JsonModel) {
            Response_JsonModel response_jsonModel = (Response_JsonModel) data;
            if (response_jsonModel.getData() != null) {
                String jsonStr = JSON.toJSONString(response_jsonModel.getData());
                // Converts the generic data back to JSON and parses it into Entity_Video objects,
                // the same round trip the theatre callbacks use.
                List<Entity_Video> tempVideoEntity = JSON.parseArray(jsonStr, Entity_Video.class);

                if (tempVideoEntity.size() > 0) {
                    if (videoInfoEntities == null) {
                        videoInfoEntities = new ArrayList<>();
                    } else {
                        videoInfoEntities.clear();
                    }
                    videoInfoEntities.addAll(tempVideoEntity);
                }
            }

            redrawHotWorkpage();
        } else if (data instanceof Entity_Find_Writing) {
            Entity_Find_Writing writing_data = (Entity_Find_Writing) data;
            if (WriteEntities == null) {
                WriteEntities = new ArrayList<>();
            }
            if (WriteEntities.size() > 0) {
                WriteEntities.clear();
            }
            if (writing_data.getData() != null && writing_data.getData().size() > 0) {
                WriteEntities.addAll(writing_data.getData());
            }
            redrawHotWritepage();
        } else if (data instanceof Entity_All_TagMenu) {
            // Fills the popup's tag list and shows the first entry's image, name and remaining
            // count in the header. This branch needs at least one entry, and that entry needs at
            // least one image, because get(0) is called on both lists.
            Entity_All_TagMenu tagMenu_data = (Entity_All_TagMenu) data;
            mAdapter_find_write_menu.setDataTag(tagMenu_data.getData());
            List<Entity_All_TagMenu.DataBean> data1 = tagMenu_data.getData();
            imageType = data1.get(0).getImageList().get(0).getImageType();
             imageUrl = tagMenu_data.getData().get(0).getImageList().get(0).getImageUrl();
             playName = tagMenu_data.getData().get(0).getPlayName();
            // The circular image is loaded only for this image type; for any other type,
            // find_tag_image keeps whatever it showed before.
            if (imageType == 30) {
                Glide.with(getActivity())
                        .load(imageUrl)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.write_placeholder)
                        .error(R.drawable.icon_clublist_roleheadicon)
                        .into(find_tag_image);
            }
            find_Tag_Name.setText(playName);
            // A negative count fails the 0 to 99 range check too, and so also shows "99+".
            remainScriptNum = tagMenu_data.getData().get(0).getRemainScriptNum();
            // Counts from 0 to 99 are shown as they are; counts above 99 collapse to "99+".
            if (remainScriptNum >= 0 && remainScriptNum <= 99) {
                find_tag_number.setText(remainScriptNum + "");
            } else {
                find_tag_number.setText("99+");
            }
            // Sums remainScriptNum over all entries, so the final label shows the total. For
            // example, counts 3 and 5 give "(8" unread. The text is rewritten on every pass, so an
            // empty list leaves the label unchanged.
            int alramNumber = 0;
            for (int i = 0; i < tagMenu_data.getData().size(); i++) {
                alramNumber = alramNumber + tagMenu_data.getData().get(i).getRemainScriptNum();
                tag_menu_unread.setText("正在参与的对戏剧组 (" + alramNumber + "条未读剧情)");
            }
            stopRefreshing(sll_personalCanter_frag);
        }else if (data instanceof Entity_Find_IModel) {
            // Like the writing branch, this clears and then refills the shared list and hands it
            // to the person adapter through redrawHotModelpage.
            Entity_Find_IModel IModel_data = (Entity_Find_IModel) data;
            if (IModelEntities == null) {
                IModelEntities = new ArrayList<>();
            }
            if (IModelEntities.size() > 0) {
                IModelEntities.clear();
            }
            if (IModel_data.getData() != null && IModel_data.getData().size() > 0) {
                IModelEntities.addAll(IModel_data.getData());
            }
            redrawHotModelpage();
        }
    }

    @Override
    public void viewDataFailure(String data) {

    }

    /**
     * A pull-to-refresh reloads the banner, the writing and person lists, the hot videos and the
     * theatre list. Each of these paths ends in a redraw or a failure handler that calls
     * stopRefreshing.
     */
    @Override
    public void onRefresh() {
        initBanner();
        initData();
        initHotWorkData();
        requestToPlayListData();
    }

    /**
     * Clears both the refreshing and the loading-more states, and does nothing when the layout is
     * null. It is called from every redraw and failure path, so repeated calls only clear states
     * that are still set.
     */
    private void stopRefreshing(final SlideLoadLayout slideLoadLayout) {
        LogManager.d("close load status");
        if (slideLoadLayout != null && slideLoadLayout.isRefreshing()) {
            slideLoadLayout.setRefreshing(false);
        }
        if (slideLoadLayout != null && slideLoadLayout.isLoadingMore()) {
            slideLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Dims the whole activity window to half opacity while the tag popup is open; lighton restores
     * it.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Restores full window opacity. It is called from the close button and from the popup's
     * dismiss listener.
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onShareInApplication() {

    }

    @Override
    public void onShareDowlod() {

    }

    @Override
    public void onShareInGif() {

    }

    /**
     * Dismisses the loading dialog if it is still open and detaches the presenter created in
     * initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }

        iPresenter.onDetach();
    }
}
