/*
 * Lists the current user's person models in a vertical, paged list with pull-to-refresh and
 * load-more. Each request sends the user id from the application's user entity, a page number and
 * a page size of 10. Responses for page 1 replace videoInfoEntities, later pages append to it, and
 * the whole list is then pushed to the adapter. pageNum is shared by the refresh and load-more
 * listeners, the request and both result callbacks. Tapping a model opens its details screen; the
 * "more" action only shows an informational dialog.
 */
package com.calnonor.app.apptwo.ui.fragments.mini;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_IModel_Details;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Mini_IModel_More;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_PersonModel extends Base_Fragment implements IView {
    private RecyclerView home_room_recycleView;
    /**
     * Stays null until the first success or redraw. It then holds every row loaded so far, across
     * pages.
     */
    private List<Entity_Find_IModel.DataBean> videoInfoEntities = null;
    private Adapter_Mini_IModel_More mAdapter_IModel;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * The 1-based page most recently requested. viewDataSuccess reads it to decide between
     * replacing and appending.
     */
    private int pageNum = 1;
    private IPresenterImpl iPresenter;
    private Entity_User userEntity;

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_model_person,container,false);
    }

    @Override
    protected void initView(View view) {
        iPresenter=new IPresenterImpl(this);
        // Read once here. It must be non-null before requestTheatreListData runs, because the
        // request reads its user id.
        userEntity = VCApplication.getInstance().getUserEntity();
        home_room_recycleView=view.findViewById(R.id.home_room_recycleView);
        swipeRefreshLayout=view.findViewById(R.id.refreshLayout);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        home_room_recycleView.setLayoutManager(manager);
        // Keeps up to 50 off-screen item views, so scrolling back does not rebind them.
        home_room_recycleView.setItemViewCacheSize(50);
        mAdapter_IModel = new Adapter_Mini_IModel_More(getActivity());
        home_room_recycleView.setAdapter(mAdapter_IModel);
        requestTheatreListData(pageNum);
        initJoinData();
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initData(View view) {
        mAdapter_IModel.setMiniIModelsListener(new Adapter_Mini_IModel_More.MiniIModelsListener() {
            @Override
            public void onIModelClick(long personModelId) {
                Intent intent_IModel=new Intent(getActivity(), Act_Find_Hot_IModel_Details.class);
                // Passes the tapped model's id together with the flag value the details screen
                // reads.
                intent_IModel.putExtra("flagIModel",5);
                intent_IModel.putExtra("personModelId",personModelId);
                startActivity(intent_IModel);
            }

            @Override
            public void onMoreClick(long personModelId, int status) {
                // Both buttons only dismiss the dialog. It carries a title and a message and
                // starts no other action.
                CPDialog dialog = new CPDialog(getActivity());
                dialog.setTitle("请前往PC网页进行编辑");
                dialog.setMessage("http://pc-editor.example/");
                dialog.setPositiveButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh goes back to page 1, so viewDataSuccess clears the old rows before
                // adding the new ones.
                pageNum = 1;
                requestTheatreListData(pageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is advanced before the response arrives. A failed load-more rolls it
                // back, so the next attempt asks for the same page again.
                pageNum++;
                requestTheatreListData(pageNum);
            }
        });
        requestTheatreListData(pageNum);
    }

    private void requestTheatreListData(int pageNums) {
        Map<String, Object> map_Join = new HashMap<>();
        map_Join.put("userId", userEntity.getUserId());
        map_Join.put("pageNum", pageNums);
        // Ten rows per page. Page n covers the user's models from 10*(n-1)+1 to 10*n.
        map_Join.put("pageSize", 10);
        iPresenter.postPresenterData(getActivity(), "/auth/v1.1.0/person/myList", new JSONObject(map_Join), Entity_Find_IModel.class);
    }

    @Override
    protected void lazyLoad() {

    }

    private void redrawFragment() {
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }
        // An empty list is pushed too, so the adapter drops its previous rows.
        mAdapter_IModel.setData(videoInfoEntities);
    }

    @Override
    public void viewDataSuccess(Object obj) {
        if (obj instanceof Entity_Find_IModel) {
            Entity_Find_IModel localPic = (Entity_Find_IModel) obj;
            if (videoInfoEntities == null) {
                videoInfoEntities = new ArrayList<>();
            } else {
                // Example: after a refresh with 20 rows loaded, the page-1 response clears them
                // and adds its own. A page-3 response appends to the rows already there.
                if (pageNum <= 1 && videoInfoEntities.size() > 0) videoInfoEntities.clear();
            }
            // Both branches stop the refresh and load-more spinners. An empty response adds
            // nothing, and an empty page 1 leaves an empty list for redrawFragment to push.
            if (localPic.getData() != null && localPic.getData().size() > 0) {
                videoInfoEntities.addAll(localPic.getData());
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            } else {
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
            redrawFragment();
        }
    }

    @Override
    public void viewDataFailure(String obj) {
        // Stops the spinners on failure and steps pageNum back to the last loaded page. Loaded
        // data is left unchanged.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
        // pageNum never drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so late responses are not delivered to this fragment.
        iPresenter.onDetach();
    }
}
