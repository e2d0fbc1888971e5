/*
 * Shows a paged, four-column grid of poster backgrounds, and hands the one a user adds to the host
 * activity through MyListener.thanksCommon. initView builds the refresh layout and grid.
 * initJoinData ties pull-to-refresh and load-more to network_selectPosterList and fires the first
 * request. Each success replaces or extends houseBackgroundLists and passes it to the adapter.
 * pageNum is shared between the listeners, which move it before each request, and the failure
 * callbacks, which step it back. The host activity must implement MyListener, and initView has to
 * run before initData and initListener, since both use its views.
 */
package com.calnonor.app.ui.modelling.fragment.shareposter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_HouseBackgroundList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPosterList;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.modelling.adapter.Adapter_Share_PosterBackground;

import java.util.ArrayList;
import java.util.List;

public class Fragment_SharePoster_Common extends Base_Fragment {
    private Adapter_Share_PosterBackground adapterModellingRoomSettingScene;
    private SmartRefreshLayout       smart_fragHomepage;
    private RecyclerView             rec_room_setting_sceneList;
    /**
     * Rows from every page loaded since the last first-page success; this list object goes to the
     * adapter's setData after each reply.
     */
    private List<Entity_HouseBackgroundList> houseBackgroundLists     = new ArrayList<>();
    private Entity_AddRole     addRole;
    /**
     * Page to request next, starting at 1; changed by the refresh and load-more listeners and by
     * failure rollback.
     */
    private int         pageNum = 1;

    private MyListener listener;

    private final Entity_HouseBackgroundList houseBackgroundList = null;

    public Fragment_SharePoster_Common() {
    }

    /**
     * addRole is set only here; the no-argument constructor leaves it null.
     */
    public Fragment_SharePoster_Common(Entity_AddRole addRole) {
        this.addRole = addRole;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root's layout_* attributes are not resolved against
        // container.
        return inflater.inflate(R.layout.fragment_back_commeon, null);
    }

    @Override
    protected void initView(View view) {
        smart_fragHomepage = view.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);
        rec_room_setting_sceneList = view.findViewById(R.id.rec_room_setting_sceneList);
        // Four columns; a full page of 24 items fills six rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rec_room_setting_sceneList.setLayoutManager(layoutManager);
        adapterModellingRoomSettingScene = new Adapter_Share_PosterBackground(getActivity());
        rec_room_setting_sceneList.setAdapter(adapterModellingRoomSettingScene);
    }

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException unless the hosting activity implements MyListener.
        listener = (MyListener) context;
        super.onAttach(context);
    }

    @Override
    protected void initData(View view) {
        initJoinData();
    }

    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes the success callback drop earlier rows.
                pageNum = 1;
                network_selectPosterList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so the failure callbacks can undo it by one.
                pageNum++;
                network_selectPosterList(pageNum);
            }
        });

        // Initial load with the field's value, 1 on a fresh instance.
        network_selectPosterList(pageNum);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener(View view) {
        // Of the two callbacks, only onAddItemSelected reaches the host; plain selection does
        // nothing here.
        adapterModellingRoomSettingScene.setSelectedListener(new Adapter_Share_PosterBackground.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object entity) {
                return false;
            }

            @Override
            public boolean onAddItemSelected(int position, Object entity) {
                // The entity is cast to a background and forwarded only when it is non-null and a
                // listener is attached.
                Entity_HouseBackgroundList background = (Entity_HouseBackgroundList) entity;
                if (background != null && listener != null) {
                    listener.thanksCommon(background);
                }
                return false;
            }
        });
    }

    public interface MyListener {
        void thanksCommon(Entity_HouseBackgroundList houseBackgroundList);
    }

    /**
     * Ends both indicators, since one callback set serves refresh and load-more; the null check
     * covers calls before initView ran.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * 请求海报背景
     */
    private void network_selectPosterList(final int pageNum) {
        final Network_SelectPosterList networkModel = new Network_SelectPosterList();
        // Page size 24; page n covers rows 24·(n−1)+1 to 24·n.
        networkModel.setPageSize(24);
        networkModel.setPageNum(pageNum);

        RequestManager.getInstance().requestListDataByGet(getContext(), networkModel, Entity_HouseBackgroundList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object successInfo, String msg) {
                // The data is serialised back to JSON and parsed as a typed list. The pageNum
                // checked below is the requested page, not the field's current value.
                List<Entity_HouseBackgroundList> responseSetingRoomList_model = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_HouseBackgroundList.class);

                if (houseBackgroundLists == null) {
                    houseBackgroundLists = new ArrayList<>();
                } else if (pageNum <= 1 && houseBackgroundLists.size() > 0) {
                    houseBackgroundLists.clear();
                }
                // A null or empty page adds nothing, so the list keeps what it already held.
                if (responseSetingRoomList_model != null && responseSetingRoomList_model.size() > 0) {
                    houseBackgroundLists.addAll(responseSetingRoomList_model);
                }
                // This fragment has no empty view. An empty first page empties the adapter too.
                adapterModellingRoomSettingScene.setData(houseBackgroundLists);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object failureInfo, String msg) {
                // Moves the field to one below the failed page whatever its current value: a
                // failed page 3 leaves it at 2, so the next load-more asks for 3 again.
                if (pageNum > 1) Fragment_SharePoster_Common.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as onFailure, applied on timeout.
                if (pageNum > 1) Fragment_SharePoster_Common.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }
}
