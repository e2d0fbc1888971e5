/*
 * Shows a two-column grid of Pia game entries and, when one is tapped, fetches that game's videos
 * and opens the play screen with them. initView finds the views, hides the title row, sets the two
 * header labels and attaches Adapter_My_Pia_List to a vertical StaggeredGridLayoutManager.
 * initListener then wires the item tap and the pull-to-refresh and load-more handlers. A tap goes
 * to network_selectMyGameVideoList, whose success callback either starts
 * Act_Pia_Game_Pia_List_Play with the parsed videos and the tapped entry or shows a toast.
 * clearLoadingStatus ends both spinner animations and is shared by redrawList and the request's
 * failure and timeout paths.
 */
package com.calnonor.app.ui.personalcentre.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Game_List;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMyGameVideoList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.piascript.mycenter.activity.Act_Pia_Game_Pia_List_Play;
import com.calnonor.app.ui.piascript.mycenter.adapter.Adapter_My_Pia_List;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 我的 Pia Fragment
 */
public class Fragment_Center_MyPia extends Base_Fragment {

    /**
     * Pull-to-refresh container. Its refresh and load-more callbacks only move pageNum here, and
     * clearLoadingStatus stops its spinners.
     */
    private SmartRefreshLayout smart_SubjectPosts;
    /**
     * 1-based page index. Refresh resets it to 1 and each load-more adds 1, so two load-mores
     * after a refresh give 3.
     */
    private int pageNum = 1;
    private RecyclerView rv_personal_my_pia;
    private Adapter_My_Pia_List adapterMyPiaList;
    private AppCompatImageView img_subjectPostsFrag_empty;
    /**
     * Header texts found in initView; only tv_pia_number and tv_pia_mvp are given text in this
     * class.
     */
    private AppCompatTextView tv_pia_number , tv_pia_mvp , tv_pia_number_show , tv_pia_mvp_show ,
                              tv_pia_LikeNum;
    private LinearLayout ll_pia_title;
    /**
     * List handed to the adapter by redrawList. It starts empty rather than null, so redrawList
     * takes its grid-showing branch even when there are no items.
     */
    private List<Entity_Game_List> gameListList = new ArrayList<>();
    /**
     * Set only by the one-argument constructor and 0 otherwise. The video request below takes its
     * user id from the logged-in user, not from this field.
     */
    private long userId;

    /**
     * Public no-argument constructor that the system uses when it recreates the fragment; userId
     * then stays 0.
     */
    public Fragment_Center_MyPia() {
    }

    public Fragment_Center_MyPia(long userId){
        this.userId = userId;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if(gameListList != null){
                gameListList.size();
            }
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater , ViewGroup container){
        // With a null root, the layout's own layout_* attributes are not resolved against
        // container.
        return inflater.inflate(R.layout.frag_personal_center_pia , null);
    }

    @Override
    protected void initView(View view){
        smart_SubjectPosts = (SmartRefreshLayout) view.findViewById(R.id.smart_SubjectPosts);
        rv_personal_my_pia = view.findViewById(R.id.rv_personal_my_pia);
        img_subjectPostsFrag_empty = view.findViewById(R.id.img_subjectPostsFrag_empty);
        tv_pia_number = view.findViewById(R.id.tv_pia_number);
        tv_pia_mvp = view.findViewById(R.id.tv_pia_mvp);
        tv_pia_number_show = view.findViewById(R.id.tv_pia_number_show);
        tv_pia_mvp_show = view.findViewById(R.id.tv_pia_mvp_show);
        tv_pia_LikeNum = view.findViewById(R.id.tv_pia_LikeNum);
        ll_pia_title = (LinearLayout) view.findViewById(R.id.ll_pia_title);

        // The title row stays hidden, but the two labels below are still given text.
        ll_pia_title.setVisibility(View.GONE);

        tv_pia_number.setText("Pia戏");
        tv_pia_mvp.setText("全场最佳");

        // Two columns scrolling vertically. Staggered placement lets items of different heights
        // pack without row gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2 , StaggeredGridLayoutManager.VERTICAL);
        rv_personal_my_pia.setLayoutManager(staggeredGridLayoutManager);
        // initListener calls setSelectedListener on this adapter, so it relies on initView having
        // run first.
        adapterMyPiaList = new Adapter_My_Pia_List(getActivity());
        rv_personal_my_pia.setAdapter(adapterMyPiaList);

    }

    @Override
    protected void initData(View view){

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener(View view){

        adapterMyPiaList.setSelectedListener(new Adapter_My_Pia_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object data, boolean isItemFocus) {

                // The adapter hands its item over as Object, and the cast expects an
                // Entity_Game_List. A null item starts no request.
                Entity_Game_List gameListBean = (Entity_Game_List) data;
                if(gameListBean != null){
                    network_selectMyGameVideoList(gameListBean);
                }
                return false;
            }

        });

        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only resets the page index; this handler sends no request.
                pageNum = 1;
            }
        });
        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Only advances the page index; no request is sent from here.
                pageNum += 1;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //刷新recyclerView
    private void redrawList(){
        // Any non-null list, even an empty one, shows the grid and hides the empty image; only
        // null shows the image. In both cases the refresh and load-more spinners are then stopped.
        if(gameListList != null){
            img_subjectPostsFrag_empty.setVisibility(View.GONE);
            rv_personal_my_pia.setVisibility(View.VISIBLE);
            adapterMyPiaList.setData(gameListList);
        }else{
            rv_personal_my_pia.setVisibility(View.GONE);
            img_subjectPostsFrag_empty.setVisibility(View.VISIBLE);
        }
        clearLoadingStatus();
    }

    @Override
    protected void lazyLoad(){
    }

    /**
     * 查询pia戏视频
     */
    private void network_selectMyGameVideoList(Entity_Game_List gameListBean) {

        // The user id comes from the application's logged-in user. With no user, setUserId is
        // skipped and the request goes out without it being set.
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
        Network_SelectMyGameVideoList networkSelectMyGameVideoList = new Network_SelectMyGameVideoList();
        if(entityUser != null){
            networkSelectMyGameVideoList.setUserId(entityUser.getUserId());
        }

        // The tapped entry's room id decides which game's videos are requested.
        networkSelectMyGameVideoList.setPiaRoomId(gameListBean.getPiaRoomId());
        RequestManager.getInstance().requestListDataByGet(getActivity() ,
                networkSelectMyGameVideoList,
                PiaGameVideoResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel , Object responseSupport,
                                          String responseBodyStr) {
                        if(responseJsonModel != null && responseJsonModel.getData() != null){
                            // The data is written back to a JSON string and parsed again so that
                            // it becomes typed PiaGameVideoResponse objects. This local
                            // gameListList shadows the field, so the field is left unchanged.
                            List<PiaGameVideoResponse> gameListList = JSON.parseArray(JSON.toJSONString(
                                    responseJsonModel.getData()) , PiaGameVideoResponse.class);

                            // At least one video opens the play screen carrying both the video
                            // list and the tapped game entry. A null or empty result shows a toast
                            // instead.
                            if(gameListList != null && gameListList.size() > 0){
                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                baseIntentCarryData.setPiaGameVideoResponseList(gameListList);
                                baseIntentCarryData.setGame_list(gameListBean);
                                // 1010 is the request code attached to this launch.
                                IntentData.startNewActivityForResult(getActivity() ,
                                        Act_Pia_Game_Pia_List_Play.class, baseIntentCarryData,
                                        1010);
                            }else{
                                ToastUtil.toastLongMessage("当前pia戏没有发布任何视频哦");
                            }

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel , Object responseSupport,
                                          String responseBodyStr) {
                        // Failure and timeout only stop the spinners; no message is shown.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                } , true , true , true);
    }

    private void clearLoadingStatus(){
        // The null check covers calls that arrive before initView has found the refresh layout.
        if(smart_SubjectPosts != null){
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }

}
