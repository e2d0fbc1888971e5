/*
 * Shows a bottom-sheet panel of capture effects with four tabs (filter 滤镜, weather 天气, sticker 贴纸
 * and background 后景) and reports the user's pick in each tab to the caller through
 * OnItemCloseListener.selectPlayerEmoJi. The tab labels and the eleven weather entries are built
 * locally. Stickers, filters and paged backgrounds are fetched with RequestManager and parsed with
 * fastjson. Each panel keeps its own entity list. A tap clears every focus flag in that list, sets
 * or clears the tapped entry, sends the caller a panel code from 1 to 4 and refreshes that panel's
 * adapter. The adapters are created in initView, so initView must run before initData and
 * initListener use them.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.BackGroundResponse;
import com.calnonor.app.datamodel.Entity_Add_EventStickers;
import com.calnonor.app.datamodel.Entity_Weather;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.FilterResponse;
import com.calnonor.app.datamodel.SelfieParam;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectBackGroundList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFilterList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectStickersList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_Dialog_After;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_Dialog_Filter;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_Dialog_Sticker;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_Dialog_Weather;
import com.calnonor.app.ui.modelling.adapter.Adapter_CaptureEffectType;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Unity_MapSubEffect extends Base_Dialog implements View.OnClickListener{
    private final Context mCtx;
    /**
     * Receives every effect choice made in the dialog; it may be null, and every call site checks
     * it before calling.
     */
    private final OnItemCloseListener Listener;

    private ConstraintLayout cl_dialogEffectBg;
    private RecyclerView dialog_rec_effect_Type;
    private Adapter_CaptureEffectType adapterCaptureEffectType;
    /**
     * Tab entries for the type strip. The tab listener compares their placeName strings to choose
     * the visible panel, so the labels set in initData must match the literals checked in
     * initListener exactly.
     */
    private final List<Entity_Word_Place> list = new ArrayList<>();

    private RecyclerView dialog_rec_weatherList;//天气
    private Adapter_Dialog_Weather adapterDialogWeather;
    /**
     * Holds sticker entries, even though it sits beside the weather views; a successful sticker
     * fetch empties it and refills it from the response.
     */
    private List<Entity_Add_EventStickers> add_eventStickersArrayList = new ArrayList<>();

    private RecyclerView dialog_rec_StickerList;//贴纸
    private Adapter_Dialog_Sticker adapterDialogSticker;
    /**
     * Holds the eleven weather entries built locally in initData for the weather panel.
     */
    private List<Entity_Weather> preEvents = new ArrayList<>();

    private RecyclerView dialog_rec_FilterList;//滤镜
    private Adapter_Dialog_Filter adapterDialogFilter;
    /**
     * Holds filter entries; a successful filter fetch empties it and refills it from the response.
     */
    private List<FilterResponse> filterResponseArrayList = new ArrayList<>();

    private SmartRefreshLayout smart_fragHomepageAfter;
    private RecyclerView dialog_rec_afterList;//后景
    private Adapter_Dialog_After adapterDialogAfter;
    /**
     * Accumulates background pages: a response for page 1 replaces the contents, and later pages
     * append to them.
     */
    private List<BackGroundResponse> backGroundResponseArrayList = new ArrayList<>();
    /**
     * Background page last requested. It starts at 1, pull-to-refresh resets it, load-more
     * increments it, and the failure paths step it back.
     */
    private int pageNumAfter = 1;;

    private final SelfieParam selfieParam;
    /**
     * Filter id supplied by the caller, kept as text; when it is not blank it is parsed as a long
     * to pre-focus the matching filter after the filter list loads.
     */
    private String profileId; //滤镜

    /**
     * selfieParam drives sticker pre-selection and filterId drives filter pre-selection. Both are
     * read only inside fetch callbacks, after the lists arrive.
     */
    public Dialog_Unity_MapSubEffect(Context ctx, SelfieParam selfieParam,String filterId, OnItemCloseListener onItemSelectedListener){
        super(ctx, R.style.BottomSheetEdit);
        this.mCtx = ctx;
        this.selfieParam = selfieParam;
        this.profileId = filterId;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Android requires the no-title feature to be requested before setContentView, so this
        // call has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_capture_effect, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Anchors the sheet to the bottom at full screen width and 60 percent of screen height; on
        // a 1080 by 2340 display that gives 1080 by 1404 pixels. A transparent window background
        // and zero dim leave the screen behind the sheet undimmed.
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.6);
        window.setAttributes(lp);
        window.setDimAmount(0.0f);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        cl_dialogEffectBg =findViewById(R.id.cl_dialogEffectBg);
        // Alpha 204 out of 255 makes the panel background about 80 percent opaque. getBackground()
        // must return a drawable here, so the inflated view needs a background.
        cl_dialogEffectBg.getBackground().setAlpha(204);
        dialog_rec_effect_Type=findViewById(R.id.dialog_rec_effect_Type);
        adapterCaptureEffectType=new Adapter_CaptureEffectType(mCtx);
        dialog_rec_effect_Type.setAdapter(adapterCaptureEffectType);

        dialog_rec_StickerList=findViewById(R.id.dialog_rec_StickerList);
        adapterDialogSticker=new Adapter_Dialog_Sticker(mCtx);
        dialog_rec_StickerList.setAdapter(adapterDialogSticker);

        dialog_rec_weatherList=findViewById(R.id.dialog_rec_weatherList);
        adapterDialogWeather=new Adapter_Dialog_Weather(mCtx);
        dialog_rec_weatherList.setAdapter(adapterDialogWeather);


        dialog_rec_FilterList=findViewById(R.id.dialog_rec_FilterList);
        adapterDialogFilter=new Adapter_Dialog_Filter(mCtx);
        dialog_rec_FilterList.setAdapter(adapterDialogFilter);

        smart_fragHomepageAfter = findViewById(R.id.smart_fragHomepageAfter);
        // Sets the colors used by the pull-to-refresh header of the background panel.
        smart_fragHomepageAfter.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        dialog_rec_afterList=findViewById(R.id.dialog_rec_afterList);
        adapterDialogAfter=new Adapter_Dialog_After(mCtx);
        dialog_rec_afterList.setAdapter(adapterDialogAfter);
    }

    @Override
    protected void initData() {
        // Cleared first so that a repeat call does not duplicate the four tabs; only the filter
        // tab starts focused.
        list.clear();
        Entity_Word_Place entityWordPlace=new Entity_Word_Place();
        entityWordPlace.setOnFocus(true);
        entityWordPlace.setPlaceName("滤镜");
        list.add(entityWordPlace);


        Entity_Word_Place entityWordPlace1=new Entity_Word_Place();
        entityWordPlace1.setOnFocus(false);
        entityWordPlace1.setPlaceName("天气");
        list.add(entityWordPlace1);

        Entity_Word_Place entityWordPlace2=new Entity_Word_Place();
        entityWordPlace2.setOnFocus(false);
        entityWordPlace2.setPlaceName("贴纸");
        list.add(entityWordPlace2);

        Entity_Word_Place entityWordPlace3=new Entity_Word_Place();
        entityWordPlace3.setOnFocus(false);
        entityWordPlace3.setPlaceName("后景");
        list.add(entityWordPlace3);

        adapterCaptureEffectType.setData(list);

        // The sticker fetch starts here, before the weather list is built; its callback fills the
        // sticker panel whenever the response arrives.
        network_selectAvatarRoleActionList();

        if(preEvents==null){
            preEvents=new ArrayList<>();
        }else {
            preEvents.clear();
        }
        // Builds weather entries 0 through 10. Each index becomes its weather code, so the code
        // sent on selection equals the entry's position: for example, i = 4 carries code 4 and the
        // label 大雪.
        for (int i = 0; i< 11; i++){
            Entity_Weather entityWeather=new Entity_Weather();
            if(i==0){
                entityWeather.setWeather(0);
                entityWeather.setName("晴天");
            }
            if(i==1){
                entityWeather.setWeather(1);
                entityWeather.setName("小雨");
            }
            if(i==2){
                entityWeather.setWeather(2);
                entityWeather.setName("大雨");
            }
            if(i==3){
                entityWeather.setWeather(3);
                entityWeather.setName("小雪");
            }
            if(i==4){
                entityWeather.setWeather(4);
                entityWeather.setName("大雪");
            }
            if(i==5){
                entityWeather.setWeather(5);
                entityWeather.setName("寒风");
            }
            if(i==6){
                entityWeather.setWeather(6);
                entityWeather.setName("飓风");
            }
            if(i==7){
                entityWeather.setWeather(7);
                entityWeather.setName("迷雾");
            }
            if(i==8){
                entityWeather.setWeather(8);
                entityWeather.setName("沙尘");
            }
            if(i==9){
                entityWeather.setWeather(9);
                entityWeather.setName("落叶");
            }
            if(i==10){
                entityWeather.setWeather(10);
                entityWeather.setName("落樱");
            }
            preEvents.add(entityWeather);
        }
        adapterDialogWeather.setData(preEvents);


        // Starts the filter fetch; pre-selection from profileId happens in its callback.
        network_selectFilterList();

        // Attaches the refresh and load-more handlers and requests the first background page.
        initJoinDataAfter();
    }

    //后景
    private void initJoinDataAfter() {
        smart_fragHomepageAfter.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always goes back to page 1, and the success callback then
                // replaces the accumulated list.
                pageNumAfter = 1;
                network_selectBackGroundList(pageNumAfter);
            }
        });
        smart_fragHomepageAfter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances the page before requesting. For example, after pages 1 and 2
                // the next request asks for page 3, and the failure handlers undo the step if that
                // request fails.
                pageNumAfter++;
                network_selectBackGroundList(pageNumAfter);
            }
        });

        // First background load; pageNumAfter is still 1 here unless a gesture has already changed
        // it.
        network_selectBackGroundList(pageNumAfter);
    }

    @Override
    protected void initListener() {
        adapterCaptureEffectType.setSelectedListener(new Adapter_CaptureEffectType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object object, boolean isOnFocus) {
                Entity_Word_Place entity = (Entity_Word_Place)object;
                if(entity!=null){
                    // Clears every tab's focus so that only the tapped tab can end up focused.
                    for(int i=0;i<list.size();i++){
                        list.get(i).setOnFocus(false);
                    }
                    // The tapped tab always ends focused: this branch clears it and the next line
                    // sets it again, so tapping the current tab keeps it selected instead of
                    // toggling it off.
                    if(isOnFocus){
                        list.get(position).setOnFocus(false);
                    }
                    list.get(position).setOnFocus(true);

                    // Shows exactly one of the four panels, chosen by the tab label. The
                    // background panel is toggled through its refresh layout so its pull controls
                    // hide with it. A label that matches none of the four leaves visibility
                    // unchanged.
                    if("贴纸".equals(entity.getPlaceName())){
                        dialog_rec_StickerList.setVisibility(View.VISIBLE);
                        dialog_rec_weatherList.setVisibility(View.GONE);
                        dialog_rec_FilterList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.GONE);
                    }else if("天气".equals(entity.getPlaceName())){
                        dialog_rec_StickerList.setVisibility(View.GONE);
                        dialog_rec_weatherList.setVisibility(View.VISIBLE);
                        dialog_rec_FilterList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.GONE);
                    }else if("滤镜".equals(entity.getPlaceName())){
                        dialog_rec_StickerList.setVisibility(View.GONE);
                        dialog_rec_weatherList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.GONE);
                        dialog_rec_FilterList.setVisibility(View.VISIBLE);
                    }else if("后景".equals(entity.getPlaceName())){
                        dialog_rec_StickerList.setVisibility(View.GONE);
                        dialog_rec_weatherList.setVisibility(View.GONE);
                        dialog_rec_FilterList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.VISIBLE);
                    }

                    adapterCaptureEffectType.notifyDataSetChanged();
                }
                return false;
            }
        });

        adapterDialogSticker.setSelectedListener(new Adapter_Dialog_Sticker.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                // The adapter hands back the tapped item as Object; a null item skips all changes,
                // including the adapter refresh.
                Entity_Add_EventStickers entity = (Entity_Add_EventStickers)obj;
                if(entity!=null){
                    if(add_eventStickersArrayList!=null){

                        if(add_eventStickersArrayList!=null){
                            for (int i=0;i<add_eventStickersArrayList.size();i++){
                                add_eventStickersArrayList.get(i).setOnFocus(false);
                            }
                        }
                        // A tap on a sticker the adapter reports as already focused clears it and
                        // sends "0" with panel code 1. Any other tap focuses that sticker and
                        // sends its emojiModelId. The sticker's imgType goes as the third argument
                        // in both cases. Because all flags were cleared just above, at most one
                        // sticker stays focused.
                        if(isOnFocus){
                            add_eventStickersArrayList.get(position).setOnFocus(false);
                            if(Listener != null){
                                Listener.selectPlayerEmoJi("0",1,entity.getImgType());
                            }
                        }else{
                            add_eventStickersArrayList.get(position).setOnFocus(true);
                            if(Listener != null){
                                Listener.selectPlayerEmoJi(String.valueOf(entity.getEmojiModelId()),1,entity.getImgType());
                            }

                        }
                    }

                    adapterDialogSticker.notifyDataSetChanged();
                }
                return false;
            }
        });

        adapterDialogWeather.setSelectedListener(new Adapter_Dialog_Weather.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean dataType, Object object) {
                Entity_Weather entity = (Entity_Weather)object;
                if(entity!=null){
                    // Logs the chosen weather name before the focus change.
                    LogManager.i("选择的天气== " + entity.getName());
                    if(preEvents!=null){
                        for (int i=0;i<preEvents.size();i++){
                            preEvents.get(i).setOnFocus(false);
                        }

                        //判断下是不是选中  dataType true为选中   false未选中
                        if(dataType){
                            preEvents.get(position).setOnFocus(false);
                            // Clearing a weather choice sends "0" with panel code 2 and an empty
                            // third argument.
                            if(Listener != null){
                                Listener.selectPlayerEmoJi("0",2,"");
                            }
                        }else{
                            preEvents.get(position).setOnFocus(true);
                            if(Listener != null){
                                // Selecting sends the entry's weather code as text, for example
                                // "7" for 迷雾, with panel code 2.
                                Listener.selectPlayerEmoJi(String.valueOf(entity.getWeather()),2,"");
                            }
                        }
                    }

                    adapterDialogWeather.notifyDataSetChanged();
                }
                return false;
            }
        });

        adapterDialogFilter.setSelectedListener(new Adapter_Dialog_Filter.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean isOnFocus, Object object) {
                // position indexes filterResponseArrayList, so it must fall within the list last
                // set on the adapter.
                FilterResponse entity = (FilterResponse)object;
                if(entity!=null){
                    if(filterResponseArrayList!=null){

                        if(filterResponseArrayList!=null){
                            for (int i=0;i<filterResponseArrayList.size();i++){
                                filterResponseArrayList.get(i).setOnFocus(false);
                            }
                        }
                        // A tap on a focused filter clears it and sends "0" with panel code 3;
                        // otherwise the tapped filter becomes the only focused one and its
                        // filterId is sent.
                        if(isOnFocus){
                            filterResponseArrayList.get(position).setOnFocus(false);
                            if(Listener != null){
                                Listener.selectPlayerEmoJi("0",3,"");
                            }
                        }else{
                            filterResponseArrayList.get(position).setOnFocus(true);
                            if(Listener != null){
                                Listener.selectPlayerEmoJi(String.valueOf(entity.getFilterId()),3,"");
                            }
                        }
                    }
                    adapterDialogFilter.notifyDataSetChanged();
                }
                return false;
            }
        });

        adapterDialogAfter.setSelectedListener(new Adapter_Dialog_After.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean isOnFocus, Object object) {
                BackGroundResponse entity = (BackGroundResponse) object;
                if(entity!=null){
                    if(backGroundResponseArrayList!=null){

                        if(backGroundResponseArrayList!=null){
                            for (int i=0;i<backGroundResponseArrayList.size();i++){
                                backGroundResponseArrayList.get(i).setOnFocus(false);
                            }
                        }
                        // Both branches send the background id with panel code 4. Deselection
                        // sends an empty third argument, while selection sends the entry's
                        // content, so the receiver tells the two apart by that argument.
                        if(isOnFocus){
                            backGroundResponseArrayList.get(position).setOnFocus(false);
                            if(Listener != null){
                                Listener.selectPlayerEmoJi(String.valueOf(entity.getBackGroundId()),4,"");
                            }
                        }else{
                            backGroundResponseArrayList.get(position).setOnFocus(true);
                            if(Listener != null){
                                Listener.selectPlayerEmoJi(String.valueOf(entity.getBackGroundId()),4,entity.getContent());
                            }

                        }
                    }

                    adapterDialogAfter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The click handler reads the view id and acts on nothing else.
        v.getId();
    }

    /**
     * 查询贴纸集合
     */
    private void network_selectAvatarRoleActionList(){
        //查询贴纸集合
        Network_SelectStickersList dataByGet = new Network_SelectStickersList();
        RequestManager.getInstance().requestListDataByGet(mCtx, dataByGet, Entity_Add_EventStickers.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                // Serializes the generic data payload back to JSON and parses it as a sticker
                // array. A null or empty result leaves the list empty, and the empty list is still
                // set on the adapter.
                List<Entity_Add_EventStickers> entityAddEventStickers = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Add_EventStickers.class);
                if(add_eventStickersArrayList == null){
                    add_eventStickersArrayList = new ArrayList<Entity_Add_EventStickers>();
                }else {
                    add_eventStickersArrayList.clear();
                }
                if(entityAddEventStickers!=null && entityAddEventStickers.size() > 0){
                    add_eventStickersArrayList.addAll(entityAddEventStickers);
                }
                if(add_eventStickersArrayList!=null && add_eventStickersArrayList.size() > 0){
                    // Pre-focuses each sticker whose emojiModelId equals the id in selfieParam's
                    // current effect. A null at any level of that chain skips this step, and
                    // longValue() unboxes the stored id for a numeric comparison.
                    if(selfieParam!=null){
                        if(selfieParam.getEffect()!=null){
                            if(selfieParam.getEffect().getEmojiModelId()!=null){
                                for (int i=0;i<add_eventStickersArrayList.size();i++){
                                    if(selfieParam.getEffect().getEmojiModelId().longValue() == add_eventStickersArrayList.get(i).getEmojiModelId()){
                                        add_eventStickersArrayList.get(i).setOnFocus(true);
                                    }
                                }
                            }
                        }
                    }
                }
                adapterDialogSticker.setData(add_eventStickersArrayList);
            }

            // On failure or timeout the sticker list and panel are left as they were.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

    /**
     * 查询后景背景
     */
    private void network_selectBackGroundList(int pageNum){
        // Requests 16 backgrounds per page with screen type 4. The callbacks capture pageNum, so
        // each response knows which page it answers, even if pageNumAfter has since changed.
        Network_SelectBackGroundList networkSelectBackGroundList = new Network_SelectBackGroundList();
        networkSelectBackGroundList.setPageNum(pageNum);
        networkSelectBackGroundList.setPageSize(16);
        networkSelectBackGroundList.setScreenType(4);
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectBackGroundList, BackGroundResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                List<BackGroundResponse> dataList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), BackGroundResponse.class);
                if(backGroundResponseArrayList == null){
                    backGroundResponseArrayList = new ArrayList<>();
                }else {
                    // A response for page 1 or lower replaces the list, as after pull-to-refresh.
                    // Any higher page appends, so after pages 1 and 2 the list holds up to 32
                    // entries.
                    if(pageNum <=1){
                        if(backGroundResponseArrayList.size() > 0){
                            backGroundResponseArrayList.clear();
                        }
                    }
                }

                if(dataList!=null && dataList.size() > 0){
                    backGroundResponseArrayList.addAll(dataList);
                }
                // The whole accumulated list is set on the adapter after each page, not just the
                // new entries.
                adapterDialogAfter.setData(backGroundResponseArrayList);
                // Ends the refresh or load-more animation on success, even when the page came back
                // empty.
                clearLoadingStatusAfter();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                // Steps the counter back only while it still points at the failed page. If page 3
                // fails, pageNumAfter returns to 2 so the next load-more asks for 3 again; if a
                // refresh has already reset it to 1, it is left alone.
                if (pageNum > 1 && pageNumAfter == pageNum) pageNumAfter = pageNum - 1;
                clearLoadingStatusAfter();
            }

            @Override
            public void onTimeOut() {
                // A timeout gets the same page rollback as a failure, so the page can be requested
                // again.
                if (pageNum > 1 && pageNumAfter == pageNum) pageNumAfter = pageNum - 1;
                clearLoadingStatusAfter();
            }
        }, false, true, true);
    }

    private void clearLoadingStatusAfter() {
        // Finishes both the refresh and the load-more indicator, since a request can come from
        // either gesture or from the initial load.
        if (smart_fragHomepageAfter != null) {
            smart_fragHomepageAfter.finishRefresh();
            smart_fragHomepageAfter.finishLoadMore();
        }
    }

    /**
     * 滤镜
     */
    private void network_selectFilterList(){
        // Fetches the full filter list in one request, with no paging.
        Network_SelectFilterList network_selectFilterList = new Network_SelectFilterList();
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectFilterList, FilterResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                List<FilterResponse> datalist = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), FilterResponse.class);
                if(filterResponseArrayList == null){
                    filterResponseArrayList = new ArrayList<FilterResponse>();
                }else {
                    filterResponseArrayList.clear();
                }
                if(datalist!=null && datalist.size() > 0){
                    filterResponseArrayList.addAll(datalist);
                }
                if(filterResponseArrayList!=null){
                    if(filterResponseArrayList.size() > 0 ){
                        // profileId must be a decimal long when it is not blank; other text makes
                        // Long.parseLong throw NumberFormatException inside this callback.
                        if(StringUtil.isNotBlank(profileId)){
                            for (int i=0;i<filterResponseArrayList.size();i++){
                                // Every filter whose id equals the parsed value is marked focused;
                                // when nothing matches, the list is shown with no filter focused.
                                if (filterResponseArrayList.get(i).getFilterId().equals(Long.parseLong(profileId)) ){
                                    filterResponseArrayList.get(i).setOnFocus(true);
                                }
                            }
                        }
                    }
                }
                // The filter panel gets the list after any pre-focus flags are set, so it opens
                // with the caller's filter already highlighted.
                adapterDialogFilter.setData(filterResponseArrayList);
            }

            // On failure or timeout the filter panel keeps whatever it last showed.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }
    /**
     * Interface -  ItemCloseListener
     */
    public interface OnItemCloseListener {
        void selectAction(Entity_Word_Place indexStr,int actiionType);
        void selectGotoAi();
        /**
         * In this dialog, dataFrom names the panel: 1 sticker, 2 weather, 3 filter, 4 background.
         * playerEmoJi carries the chosen id as text, or "0" when a sticker, weather or filter is
         * cleared. effectId carries the sticker's imgType, the background's content, or an empty
         * string.
         */
        void selectPlayerEmoJi(String playerEmoJi,int dataFrom,String effectId);
        void disMiss(); //取消
    }

}
