/*
 * Shows a paged, four-column grid of AI-drawn poster backgrounds filtered by drawType, and hands
 * the image a user picks to the host activity through MyListener. initView builds the refresh
 * layout and grid. initJoinData wires pull-to-refresh and load-more to
 * network_selectAiDrawPhotoList and fires the first request. Each success replaces or extends
 * aiDrawPhotoListList, then redrawLiveRoomBannerList switches between the grid and the empty view.
 * pageNum is shared state: the listeners move it before a request, and the failure callbacks may
 * step it back. The host activity must implement MyListener, and initView must run before initData
 * and initListener, since both use the views it finds.
 */
package com.calnonor.app.ui.modelling.fragment.shareposter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiDrawPhotoEffectiveList;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.modelling.activity.Act_CreatePicture;
import com.calnonor.app.ui.modelling.adapter.Adapter_Share_AiBackgroundOuter;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_SharePoster_Ai extends Base_Fragment implements View.OnClickListener {
    private LinearLayout      ll_ai_empty;
    private AppCompatTextView tv_here;
    private Adapter_Share_AiBackgroundOuter adapterShareAiBackground;
    private SmartRefreshLayout       smart_fragHomepage;
    private RecyclerView             rec_room_setting_sceneList;
    private Entity_AddRole     addRole;
    /**
     * Page to request next, starting at 1. Load-more raises it before asking, and a failed request
     * can lower it again.
     */
    private int         pageNum = 1;
    private int drawType;
    private int tabType;
    /**
     * Sort order sent unchanged with every page request.
     */
    private final String order = "desc";

    private MyListener listener;

    /**
     * Rows from every page loaded since the last first-page success; this list object is passed to
     * the adapter's setData on each redraw.
     */
    private List<AiDrawPhotoList> aiDrawPhotoListList  = new ArrayList<>();

    public Fragment_SharePoster_Ai() {
    }

    /**
     * drawType and tabType are set only here; the no-argument constructor leaves both at 0.
     */
    public Fragment_SharePoster_Ai(Entity_AddRole addRole, int drawType, int tabType) {
        this.addRole = addRole;
        this.drawType = drawType;
        this.tabType = tabType;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException unless the hosting activity implements MyListener.
        listener = (MyListener) context;
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Opens Act_CreatePicture for a result, passing tabType through the carry data's
        // setReedit.
        if (v.getId() == R.id.tv_here) {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setReedit(tabType);
            IntentData.startNewActivityForResult(getActivity(), Act_CreatePicture.class, carryData);
        }
    }

    public interface MyListener {
        void thanksAi(AiDrawPhotoList photoList, AiDrawList aiDrawList);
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
        ll_ai_empty = view.findViewById(R.id.ll_ai_empty);
        tv_here = view.findViewById(R.id.tv_here);
        rec_room_setting_sceneList = view.findViewById(R.id.rec_room_setting_sceneList);
        // Four columns; with a page size of 24, each full page fills six rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rec_room_setting_sceneList.setLayoutManager(layoutManager);
        adapterShareAiBackground = new Adapter_Share_AiBackgroundOuter(getActivity());
        rec_room_setting_sceneList.setAdapter(adapterShareAiBackground);
    }

    @Override
    protected void initData(View view) {
        initJoinData();
    }

    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and the success callback then clears the old rows
                // because it sees page 1.
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request, so the field already names the page in flight when
                // a failure callback checks it.
                pageNum++;
                network_selectAiDrawPhotoList(pageNum);
            }
        });

        // Initial load with the field's current value, 1 on a fresh instance.
        network_selectAiDrawPhotoList(pageNum);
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
        tv_here.setOnClickListener(this);
        adapterShareAiBackground.setSelectedListener(new Adapter_Share_AiBackgroundOuter.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionParent, Object positionChild, AiDrawPhotoList entity, int positionItemParent) {
                return false;
            }

            @Override
            public boolean onItemSelectedItem(int positionParent, AiDrawList positionChild, Object entity, boolean isLongRemove) {
                // Forwards only when the entity is present, the chosen child has a non-blank image
                // URL, and a listener is attached.
                AiDrawPhotoList photoList = (AiDrawPhotoList) entity;
                if (photoList != null && StringUtil.isNotBlank(positionChild.getImgUrl()) && listener != null) {
                    listener.thanksAi(photoList, positionChild);
                }
                return false;
            }

            @Override
            public boolean onItemImagePreview(int positionParent, Object positionChild, AiDrawPhotoList entity, View view) {
                return false;
            }

            @Override
            public boolean onItemTimeClick(int positionParent, int positionChild, Object entity, boolean isLongRemove) {
                return false;
            }
        });
    }

    /**
     * Ends both indicators, because the same callbacks serve refresh and load-more; the null check
     * covers calls made before initView found the layout.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * 请求AI海报背景
     */
    private void network_selectAiDrawPhotoList(final int pageNum) {
        final Network_SelectAiDrawPhotoEffectiveList networkModel = new Network_SelectAiDrawPhotoEffectiveList();
        networkModel.setDrawType(this.drawType);
        // Page size 24; page n covers rows 24·(n−1)+1 to 24·n.
        networkModel.setPageSize(24);
        networkModel.setPageNum(pageNum);
        networkModel.setOrder(order);

        RequestManager.getInstance().requestListDataByGet(getContext(), networkModel, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object successInfo, String msg) {
                // The data is serialised back to JSON and parsed as a typed list. The pageNum used
                // below is this call's parameter, not the field, so a late reply is judged by the
                // page it asked for.
                List<AiDrawPhotoList> responseSetingRoomList_model = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AiDrawPhotoList.class);

                if (aiDrawPhotoListList == null) {
                    aiDrawPhotoListList = new ArrayList<>();
                } else if (pageNum <= 1 && aiDrawPhotoListList.size() > 0) {
                    aiDrawPhotoListList.clear();
                }
                // A null parse adds nothing but still redraws and ends the indicators.
                if (responseSetingRoomList_model != null) {
                    aiDrawPhotoListList.addAll(responseSetingRoomList_model);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object failureInfo, String msg) {
                // Steps back only if the field still names this page. A failed page 3 with pageNum
                // 3 returns to 2, so the next load-more retries 3, while a refresh that already
                // reset the field to 1 is left alone.
                if (pageNum > 1 && Fragment_SharePoster_Ai.this.pageNum == pageNum) Fragment_SharePoster_Ai.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // Same rollback rule as onFailure, applied on timeout.
                if (pageNum > 1 && Fragment_SharePoster_Ai.this.pageNum == pageNum) Fragment_SharePoster_Ai.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Shows the grid and pushes the rows when any exist; otherwise it shows the empty view and
     * hides the grid without calling setData. It ends the loading indicators in both cases.
     */
    private void redrawLiveRoomBannerList() {
        if (aiDrawPhotoListList != null && aiDrawPhotoListList.size() > 0) {
            ll_ai_empty.setVisibility(View.GONE);
            rec_room_setting_sceneList.setVisibility(View.VISIBLE);
            adapterShareAiBackground.setData(aiDrawPhotoListList);
        } else {
            ll_ai_empty.setVisibility(View.VISIBLE);
            rec_room_setting_sceneList.setVisibility(View.GONE);
        }
        clearLoadingStatus();
    }
}
