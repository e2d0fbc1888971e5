/*
 * Shows a paged list of scripts that belong to the user id passed in the arguments, and lets the
 * viewer open a script or toggle its like. Pull-to-refresh resets pageNum to 1 and load-more
 * raises it before each call to requestNewSortList. That method posts the request through
 * RequestManager, and its callback merges the page into entityScript and hands the list to the
 * adapter. Like toggles take a separate path through IPresenterImpl: the tapped item is kept in
 * script until viewDataSuccess writes the returned like state back into it. A viewer who is not
 * logged in is sent to the login screen instead.
 */
package com.calnonor.app.apptwo.ui.fragments.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Like;
import com.calnonor.app.datamodel.Entity_Script;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_NewSortList_Request;
import com.calnonor.app.newscript.activity.Act_Script_Details;
import com.calnonor.app.newscript.adapter.Adapter_ScriptList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_New_MyPlay extends Base_Fragment implements IView {
    private RecyclerView rv_fragWorks_worksList;
    private SmartRefreshLayout swipeRefreshLayout;
    private AppCompatImageView img_fragWorks_empty;
    private IPresenterImpl iPresenter;
    private Adapter_ScriptList adapter_Script;
    /**
     * Number of the last page requested. Refresh sets it to 1 and load-more raises it by one
     * before the request is sent, so a failed later page has to be stepped back through
     * rollBackPage.
     */
    private int pageNum = 1;
    /**
     * Items gathered across pages, in the order they arrived. It stays null until the first
     * non-empty page arrives, and redrawWorksList skips the adapter while it is null.
     */
    private List<Entity_Script> entityScript = null;
    /**
     * This is set in initView from the arguments, and every page request is scoped to it.
     */
    private long userID;
    public Fragment_New_MyPlay() {
        // Required empty public constructor: the system rebuilds the fragment with it
    }
    /**
     * The user's id is kept in the arguments, which a rebuilt fragment gets back.
     */
    public Fragment_New_MyPlay(long userid) {
        Bundle arguments = new Bundle();
        arguments.putLong("userId", userid);
        setArguments(arguments);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // The other two fragments here inflate the same layout, so the three share the refresh
        // layout, list and empty-image ids looked up in initView.
        return inflater.inflate(R.layout.frag_personal_workslist, null);
    }

    @Override
    protected void initView(View view) {
        // Precondition: the fragment must carry arguments, as the one-argument constructor
        // provides; otherwise getArguments() returns null. A Bundle without the "userId" key
        // yields 0 from getLong.
        userID = getArguments().getLong("userId");
        iPresenter = new IPresenterImpl(this);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        // The adapter is created here in initView, before initData starts loading and before
        // initListener attaches its listeners to it.
        adapter_Script = new Adapter_ScriptList(getActivity());
        rv_fragWorks_worksList.setAdapter(adapter_Script);
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, R.color.alivc_common_white);
    }

    @Override
    protected void initData(View view) {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestNewSortList(pageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request goes out, so requestNewSortList
                // receives the page being asked for, for example 2 after page 1.
                pageNum = pageNum + 1;
                requestNewSortList(pageNum);
            }
        });
        // On a fresh instance pageNum is still 1, so the first load fetches page 1 and replaces
        // any stored items.
        requestNewSortList(pageNum);
    }

    /**
     * The last item whose like control was tapped. The like response carries no item, so
     * viewDataSuccess updates whatever item this field holds at that moment.
     */
    private Entity_Script script;
    /**
     * Posts only the playId to the like-toggle endpoint. The reply reaches viewDataSuccess as an
     * Entity_Find_Write_Like.
     */
    private void addIModelLike(long playId){
        Map<String,Object> params = new HashMap();
        params.put("playId", playId);
        JSONObject jsonObject = new JSONObject(params);
        iPresenter.postPresenterData(getActivity(), "/auth/v1.1.0/playLike/modifyPlayLike", jsonObject, Entity_Find_Write_Like.class);
    }
    @Override
    protected void initListener(View view) {
        adapter_Script.setItemListener(new Adapter_ScriptList.OnItemListener() {
            @Override
            public boolean onItemView(int position, int viewId, Object data) {
                // The adapter's data is cast directly, so any object that is not an Entity_Script
                // would throw here. Null is handled by the toast branch.
                Entity_Script info = (Entity_Script) data;
                if (info != null) {
                    LogManager.i("点赞状态传递 " + info.getPlayLiked());
                    Intent intent = new Intent(getActivity(), Act_Script_Details.class);
                    Bundle bundle = new Bundle();
                    // The details screen receives the ids, the list position and the like flag as
                    // separate extras, and also the whole item as a Serializable.
                    bundle.putLong("playId", info.getPlayId());
                    bundle.putLong("userId", info.getUserId());
                    bundle.putInt("position", position);
                    bundle.putInt("playLiked", info.getPlayLiked());
                    bundle.putSerializable("script", info);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else {
                    ToastUtil.toastShortMessage("数据异常");
                }
                return false;
            }
        });

        adapter_Script.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int viewId, Object data) {
                // A like is sent only for a logged-in viewer. Otherwise the tap opens the login
                // screen with login type 10 and request code 1010, and no like is sent.
                if (VCApplication.getInstance().isHasLogin()) {
                    script = (Entity_Script) data;
                    if (script != null) {
                        addIModelLike(script.getPlayId());
                    }
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                }
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Only like responses are handled here, because the list pages arrive through RequestManager's
     * callback instead. A likeStatus of 10 sets playLiked to 1 and any other value sets it to 0.
     */
    public void viewDataSuccess(Object iView) {
        if (iView instanceof Entity_Find_Write_Like) {
            Entity_Find_Write_Like iModel = (Entity_Find_Write_Like) iView;
            if(script!=null){
                if(iModel.getData().getLikeStatus()==10){
                    script.setPlayLiked(1);
                }else {
                    script.setPlayLiked(0);
                }
            }
            // The whole list is redrawn because the position of the changed item is not tracked.
            adapter_Script.notifyDataSetChanged();
        }
    }

    public void viewDataFailure(String iView) {

    }

    private void redrawWorksList() {
        if (entityScript != null) {
            adapter_Script.setData(entityScript);
        }
    }

    /**
     * Both indicators are finished, whichever one started the request. The null check covers a
     * callback that arrives before initView has set the layout.
     */
    private void clearLoadingStatus() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
        }
    }


    /**
     * The page is rolled back only if it is beyond 1 and is still the current page. For example,
     * if page 3 fails while pageNum is 3, pageNum becomes 2. If a refresh has already reset
     * pageNum to 1, it stays at 1.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && pageNum == failedPage) {
            pageNum = failedPage - 1;
        }
    }


    /**
     * 请求用户剧本列表
     */
    private void requestNewSortList(int pageNums) {
        Network_NewSortList_Request network_NewSortRequest = new Network_NewSortList_Request();
        network_NewSortRequest.setPageNum(pageNums);
        // The page size is fixed at 10, and the server is asked for the page number passed in.
        network_NewSortRequest.setPageSize(10);
        network_NewSortRequest.setUserId(userID);
        LogManager.i("请求我的剧本列表  ");
        RequestManager.getInstance().requestListDataByPost(getActivity(),
                network_NewSortRequest, Entity_Script.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel rep, Object r, String json) {
                        // The untyped data is turned back into JSON text and parsed as a list of
                        // Entity_Script. A null result becomes an empty list so the size checks
                        // below are safe.
                        List<Entity_Script> newSortEntities =JSON.parseArray(JSON.toJSONString(rep.getData()), Entity_Script.class);
                        if (newSortEntities == null)
                            newSortEntities = new ArrayList<>();
                        LogManager.i("剧本列表  " + newSortEntities.size());
                        if (newSortEntities.size() > 0) {
                            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
                            img_fragWorks_empty.setVisibility(View.GONE);
                            if (entityScript == null) {
                                entityScript = new ArrayList<>();
                            }
                            // Page 1 replaces the stored items and later pages append to them.
                            if (pageNums == 1) {
                                entityScript.clear();
                            }
                            if (newSortEntities !=null){
                                entityScript.addAll(newSortEntities);
                            }
                        } else {
                            // An empty first page shows the empty image. An empty later page keeps
                            // the list visible, and pageNum stays on that empty page.
                            if (pageNums == 1){
                                rv_fragWorks_worksList.setVisibility(View.GONE);
                                img_fragWorks_empty.setVisibility(View.VISIBLE);
                            }else {
                                rv_fragWorks_worksList.setVisibility(View.VISIBLE);
                                img_fragWorks_empty.setVisibility(View.GONE);
                            }
                        }
                        // The adapter gets the list again even after an empty page. After an empty
                        // page 1 the old items are not cleared; they stay in the adapter but the
                        // list is hidden.
                        redrawWorksList();
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel rep, Object r, String json) {
                        // Failure and timeout step a load-more page back, stop the indicators
                        // and leave the list as it is.
                        rollBackPage(pageNums);
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        rollBackPage(pageNums);
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }
}
