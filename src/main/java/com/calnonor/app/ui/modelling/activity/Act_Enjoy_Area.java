/*
 * Shows a paged grid of AI drawing groups fetched from the server, with pull-to-refresh,
 * load-more, a creation-time sort toggle and an empty-state view. Refresh, load-more and the sort
 * toggle all go through network_selectWorldAiShareList, which accumulates results in
 * aiDrawPhotoListListAi and hands the whole list to the adapter through
 * redrawLiveRoomBannerListAi. The shared pageNum field tracks the last page requested and is
 * rolled back by onListRequestFailed when a later page fails. The refresh layout must be bound in
 * initView before initData registers its listeners and starts the first request.
 */
package com.calnonor.app.ui.modelling.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldAiShareList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_WorldBackgroundOuter;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_Enjoy_Area extends Base_Activity implements View.OnClickListener {

    /**
     * All items loaded so far across pages, in server order; a page-1 response replaces the
     * contents and later pages append to them.
     */
    private List<AiDrawPhotoList> aiDrawPhotoListListAi = new ArrayList<>();
    private AppCompatImageView img_modelling_ai_back;
    private LinearLayout ll_ai_empty;
    private AppCompatTextView tv_CreatingMapSpace;

    private AppCompatTextView tv_here;
    /**
     * Last page number requested; refresh and the sort toggle reset it to 1, and load-more
     * increments it before sending the request.
     */
    private int pageNum = 1;
    private RecyclerView rec_coverList;
    private Adapter_WorldBackgroundOuter adapterPhotoAlbum;
    private SmartRefreshLayout smart_fragHomepageAi;
    /**
     * True while the list is sorted ascending; it flips together with order and the sort icon.
     */
    private boolean isSort;
    private AppCompatTextView tv_CreationTime;
    private Entity_Sub_World sub_world;
    /**
     * Sort direction sent with every request; it starts as "desc" and only the creation-time
     * toggle changes it.
     */
    private String order="desc";

    @Override
    protected int getLayoutId() {
        return R.layout.act_enjoy_area;
    }

    @Override
    protected void getCurrentIntent() {
        // If the extra is missing, sub_world stays null and requests are sent without a world
        // filter.
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null){
            sub_world = baseIntent_carryData.getTemp_SubWorld();
        }
    }

    @Override
    protected void initView() {
        smart_fragHomepageAi = findViewById(R.id.smart_fragHomepageAi);
        smart_fragHomepageAi.setPrimaryColorsId(R.color.color_470783,R.color.white);//设置主题颜色
        // Keeps the list from scrolling to reveal newly appended rows when a load-more finishes.
        smart_fragHomepageAi.setEnableScrollContentWhenLoaded(false);
        img_modelling_ai_back = findViewById(R.id.img_modelling_ai_back);
        tv_CreatingMapSpace = findViewById(R.id.tv_CreatingMapSpace);
        tv_here = findViewById(R.id.tv_here);
        tv_CreationTime = findViewById(R.id.tv_CreationTime);
        ll_ai_empty = findViewById(R.id.ll_ai_empty);
        rec_coverList = findViewById(R.id.rec_coverList);
        adapterPhotoAlbum = new Adapter_WorldBackgroundOuter(this);

        rec_coverList.setAdapter(adapterPhotoAlbum);
    }

    @Override
    protected void initData() {
        initJoinDataAi();
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * Needs smart_fragHomepageAi from initView; it registers both gesture listeners and then
     * fetches page 1 directly so the screen fills without a pull gesture.
     */
    private void initJoinDataAi(){
        smart_fragHomepageAi.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum =1;
                network_selectWorldAiShareList(pageNum);
            }
        });
        smart_fragHomepageAi.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request, so a failure has to undo it;
                // onListRequestFailed handles that.
                pageNum++;
                network_selectWorldAiShareList(pageNum);
            }
        });

        pageNum = 1;
         network_selectWorldAiShareList(1);
    }

    @Override
    protected void initListener() {

        img_modelling_ai_back.setOnClickListener(this);
        tv_CreatingMapSpace.setOnClickListener(this);
        tv_here.setOnClickListener(this);
        tv_CreationTime.setOnClickListener(this);
        adapterPhotoAlbum.setSelectedListener(new Adapter_WorldBackgroundOuter.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionItem, Object object, AiDrawPhotoList aiDrawPhotoList, int currentImagePosition) {
                return false;
            }

            // Opens OtherActivity with the tapped drawing's image URL carried as the group message
            // list; the result is false whether or not an item was given.
            @Override
            public boolean onItemSelectedItem(int position, AiDrawList aiDrawList, Object object, boolean b) {
                if (aiDrawList!=null){
                    BaseIntent_CarryData d = new BaseIntent_CarryData();
                    d.setGroupMessageList(aiDrawList.getImgUrl());
                    IntentData.startNewActivityForResult(Act_Enjoy_Area.this, OtherActivity.class,d);
                    return false;

                }else {
                    return false;
                }

            }

            @Override
            public boolean onItemImagePreview(int position, Object object, AiDrawPhotoList aiDrawPhotoList, View mView) {
                return false;
            }

            @Override
            public boolean onItemTimeClick(int position, int type, Object object, boolean b) {
                return false;
            }
        });
    }

    /**
     * The parameter shadows the field, so the callbacks below see the page this call requested
     * even if the field changes before the response arrives.
     */
    private void network_selectWorldAiShareList(int pageNum) {
        //请求AI视图接口

        Network_SelectWorldAiShareList selectWorldAiShareList = new Network_SelectWorldAiShareList();
        // The world filter is set only for a positive id; otherwise the request carries no world
        // id.
        if (sub_world != null&&sub_world.getAvatarWorldId()>0) {
            selectWorldAiShareList.setAvatarWorldId(sub_world.getAvatarWorldId());
        }
        // A fixed page size of 24, so page 3 asks for items 49 to 72 in the current order.
        selectWorldAiShareList.setPageSize(24);
        selectWorldAiShareList.setPageNum(pageNum);
        selectWorldAiShareList.setOrder(order);
        RequestManager.getInstance().requestListDataByGet(Act_Enjoy_Area.this, selectWorldAiShareList, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The payload is serialized back to JSON and reparsed so that the untyped data
                // becomes a typed AiDrawPhotoList list.
                List<AiDrawPhotoList> aiDrawPhotoLists = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AiDrawPhotoList.class);
                // The null branch recreates the list; otherwise a response for page 1 clears the
                // old items, so refreshing or re-sorting replaces the list while later pages
                // append.
                if (aiDrawPhotoListListAi==null){
                    aiDrawPhotoListListAi=new ArrayList<>();

                }else if(pageNum<=1&&aiDrawPhotoListListAi.size()>0){
                    aiDrawPhotoListListAi.clear();
                }
                if (aiDrawPhotoLists!=null){
                    aiDrawPhotoListListAi.addAll(aiDrawPhotoLists);
                }
                // Runs even when the parsed page is null, so the refresh and load-more indicators
                // still stop.
                redrawLiveRoomBannerListAi();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Passes the captured requested page, not the current field value.
                onListRequestFailed(pageNum);
            }

            @Override
            public void onTimeOut() {
                onListRequestFailed(pageNum);
            }
        },true,true,true);
    }

    /**
     * Rolls the counter back only if no refresh or re-sort has reset it since. For example, a
     * failed page 3 returns pageNum from 3 to 2, so the next load-more asks for page 3 again; a
     * failed page 1 changes nothing.
     */
    private void onListRequestFailed(int requestedPage) {
        if (requestedPage > 1 && pageNum == requestedPage) {
            pageNum--;
        }
        // Both indicators are closed as unsuccessful, because this method does not know whether a
        // refresh or a load-more started the request.
        smart_fragHomepageAi.finishRefresh(false);
        smart_fragHomepageAi.finishLoadMore(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_modelling_ai_back:
                finish();
                break;
            case R.id.tv_CreatingMapSpace:
            case R.id.tv_here:
                //空间方案
                BaseIntent_CarryData d = new BaseIntent_CarryData();
                d.setReedit(1);
                IntentData.startNewActivityForResult(Act_Enjoy_Area.this, Act_CreatePicture.class,d);
                break;
            // Flips between ascending and descending, swaps the trailing icon to match, and
            // reloads from page 1, which replaces the list.
            case R.id.tv_CreationTime:
                if (isSort) {
                    isSort  = false;
                    order = "desc";
                    tv_CreationTime.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.creation_time_icon),null);
                } else {
                    isSort  = true;
                    order = "asc";
                    tv_CreationTime.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.creation_time_sort_icon),null);
                }
                pageNum = 1;
                network_selectWorldAiShareList(pageNum);

                break;
                default:
                    break;
        }
    }

    /**
     * Shows the grid whenever at least one item has been loaded, and otherwise shows the
     * empty-state view and hides the grid.
     */
    private void redrawLiveRoomBannerListAi(){
        if (aiDrawPhotoListListAi!=null&&aiDrawPhotoListListAi.size()>0){
            ll_ai_empty.setVisibility(View.GONE);
            rec_coverList.setVisibility(View.VISIBLE);
            // The full accumulated list is passed on each call, not only the newest page.
            adapterPhotoAlbum.setData(aiDrawPhotoListListAi,true);

        }else {
            ll_ai_empty.setVisibility(View.VISIBLE);
            rec_coverList.setVisibility(View.GONE);
        }
        // Both finishers are called because this is reached from refresh, load-more and sort
        // reloads alike.
        smart_fragHomepageAi.finishRefresh();
        smart_fragHomepageAi.finishLoadMore();
    }

}
