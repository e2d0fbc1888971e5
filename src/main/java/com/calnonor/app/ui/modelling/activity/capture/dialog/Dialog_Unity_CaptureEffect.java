/*
 * Shows a bottom sheet where the user picks a capture effect from four categories: filter,
 * weather, sticker and background. Each category has its own list, and a row of category tabs sits
 * above them. initView creates one adapter per list, so it must run before initData and before
 * initListener. initData fills the tabs, builds the ten weather entries locally and starts
 * requests for stickers, filters and the first background page, while initListener attaches click
 * handlers to those same adapters. Each item handler clears the focus flag on every entry of its
 * category list, sets or leaves cleared the tapped entry, rebinds the adapter and reports the
 * choice through OnItemCloseListener.selectPlayerEmoJi with an effect type from 1 to 4. Background
 * results are paged through a pull-to-refresh layout, and its page counter is shared by the
 * refresh, load-more and response callbacks.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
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

public class Dialog_Unity_CaptureEffect extends Base_Dialog implements View.OnClickListener {

    /**
     * Used to inflate the layout, to build every adapter and as the context passed to
     * RequestManager for each request.
     */
    private final Context mCtx;
    private RecyclerView dialog_rec_StickerList;
    private ConstraintLayout cl_dialogEffectBg;
    private Adapter_Dialog_Sticker adapterDialogSticker;
    /**
     * Tab entries in display order; the entry whose focus flag is true is drawn as the active
     * category, and the click handler indexes this list by the position the tab adapter reports.
     */
    private final List<Entity_Word_Place> list = new ArrayList<>();
    private RecyclerView dialog_rec_effect_Type;
    private Adapter_CaptureEffectType adapterCaptureEffectType;
    /**
     * Sticker entries from the server, emptied and refilled on each successful fetch; the sticker
     * click handler indexes it by adapter position, so its order must stay the order handed to the
     * adapter.
     */
    private List<Entity_Add_EventStickers> add_eventStickersArrayList = new ArrayList<>();
    /**
     * May be null; every call into it below is guarded by a null check.
     */
    private final OnItemCloseListener Listener;
    private RecyclerView dialog_rec_weatherList;
    private Adapter_Dialog_Weather adapterDialogWeather;
    /**
     * Ten fixed weather entries built in initData; their weather codes 1 to 10 are the ids
     * reported on selection.
     */
    private List<Entity_Weather> preEvents = new ArrayList<>();
    /**
     * Read only when the sticker list arrives, to pre-focus the sticker whose id matches the saved
     * effect; may be null.
     */
    private final SelfieParam selfieParam;
    /**
     * When not blank it must hold a decimal long, because the filter response handler parses it to
     * find the filter to pre-focus.
     */
    private String profileId;
    private RecyclerView dialog_rec_FilterList;
    private Adapter_Dialog_Filter adapterDialogFilter;
    /**
     * Filter entries, emptied and refilled on each successful fetch and indexed by adapter
     * position on click.
     */
    private List<FilterResponse> filterResponseArrayList = new ArrayList<>();
    //========================================
    private SmartRefreshLayout smart_fragHomepageAfter;
    private RecyclerView dialog_rec_afterList;
    /**
     * Background page counter starting at 1: reset to 1 on refresh, incremented before a load-more
     * request and stepped back when that request fails or times out, so a retry asks for the same
     * page.
     */
    private int pageNumAfter = 1;
    private Adapter_Dialog_After adapterDialogAfter;
    /**
     * Accumulates background pages: a page-1 response replaces the content and later pages are
     * appended.
     */
    private List<BackGroundResponse> backGroundResponseArrayList = new ArrayList<>();

    /**
     * Param and profileId are only stored here; they are consulted later, when the sticker and
     * filter responses come back.
     */
    public Dialog_Unity_CaptureEffect(@NonNull Context context, SelfieParam Param, String profileId, OnItemCloseListener listener) {
        super(context, R.style.BottomSheetEdit);
        mCtx = context;
        this.selfieParam = Param;
        this.profileId = profileId;
        Listener = listener;
    }

    /**
     * Of these methods only selectPlayerEmoJi is invoked by this dialog; for stickers, weather and
     * filters an effectId of "0" accompanies a tap that leaves the entry unfocused.
     */
    public interface OnItemCloseListener {
        /**
         * 特效
         *
         * @param effectId   选中项的 id
         * @param effectType 1 贴纸 2 天气 3 滤镜 4 后景
         * @param imgType    贴纸的图片类型或后景内容
         */
        void selectPlayerEmoJi(String effectId, int effectType, String imgType);

        void selectAction(Entity_Word_Place entity_Word_Place, int Union);


        void disMiss();

        void selectGotoAi();
    }


    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before content is added, so this call
        // has to precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_capture_effect, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();// 获取屏幕尺寸
        // Full screen width and 60 percent of the height; on a 1080 by 2400 pixel screen the sheet
        // is 1080 by 1440 pixels, anchored to the bottom.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度为屏幕宽度
        lp.height = (int) (d.heightPixels * 0.6);
        dialogWindow.setAttributes(lp);
        // A dim amount of zero leaves whatever is behind the sheet undarkened; together with the
        // transparent window background, only the layout's own background shows.
        dialogWindow.setDimAmount(0.0f);
        this.setCancelable(true);
    }


    @Override
    protected void initView() {
        cl_dialogEffectBg = findViewById(R.id.cl_dialogEffectBg);
        // Alpha runs from 0 to 255, so 204 draws the panel background at 80 percent opacity.
        cl_dialogEffectBg.getBackground().setAlpha(204);
        //=======================================
        dialog_rec_effect_Type = findViewById(R.id.dialog_rec_effect_Type); // 贴纸 天气 滤镜 背景
        adapterCaptureEffectType = new Adapter_CaptureEffectType(mCtx);
        dialog_rec_effect_Type.setAdapter(adapterCaptureEffectType);
        //==========================================
        dialog_rec_StickerList = findViewById(R.id.dialog_rec_StickerList);
        adapterDialogSticker = new Adapter_Dialog_Sticker(mCtx);
        dialog_rec_StickerList.setAdapter(adapterDialogSticker);
        //=========================================
        dialog_rec_weatherList = findViewById(R.id.dialog_rec_weatherList);
        adapterDialogWeather = new Adapter_Dialog_Weather(mCtx);
        dialog_rec_weatherList.setAdapter(adapterDialogWeather);
        //========================================
        dialog_rec_FilterList = findViewById(R.id.dialog_rec_FilterList);
        adapterDialogFilter = new Adapter_Dialog_Filter(mCtx);
        dialog_rec_FilterList.setAdapter(adapterDialogFilter);

        //========================================
        smart_fragHomepageAfter = findViewById(R.id.smart_fragHomepageAfter);
        // Sets the refresh header colors: the first id as the primary color and white as the
        // accent.
        smart_fragHomepageAfter.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        dialog_rec_afterList = findViewById(R.id.dialog_rec_afterList);
        adapterDialogAfter = new Adapter_Dialog_After(mCtx);
        dialog_rec_afterList.setAdapter(adapterDialogAfter);
    }

    @Override
    protected void initData() {
        // Clearing first keeps repeated calls from duplicating tabs, and only the first tab starts
        // focused; the tab handler below compares labels with these exact strings, so renaming a
        // tab means changing both places.
        list.clear();
        Entity_Word_Place word_Place0 = new Entity_Word_Place();
        word_Place0.setOnFocus(true);
        word_Place0.setPlaceName("滤镜");
        list.add(word_Place0);
        //======================================
        Entity_Word_Place word_Place1 = new Entity_Word_Place();
        word_Place1.setOnFocus(false);
        word_Place1.setPlaceName("天气");
        list.add(word_Place1);
        //======================================
        Entity_Word_Place word_Place2 = new Entity_Word_Place();
        word_Place2.setOnFocus(false);
        word_Place2.setPlaceName("贴纸");
        list.add(word_Place2);
        //======================================
        Entity_Word_Place word_Place3 = new Entity_Word_Place();
        word_Place3.setOnFocus(false);
        word_Place3.setPlaceName("后景");
        list.add(word_Place3);
        adapterCaptureEffectType.setData(list);
        //=============================发送请求==============================================
        network_selectAvatarRoleActionList();
        //=============================发送请求==============================================
        if (preEvents == null) preEvents = new ArrayList<>();
        else preEvents.clear();
        // Each pass builds the entry for index i with weather code i + 1; for example, i = 4 gives
        // code 5. The bound of 10 matches the ten branches.
        for (int i = 0; i < 10; i++) {
            Entity_Weather weather = new Entity_Weather();
            if (i == 0) {
                weather.setWeather(1);
                weather.setName("小雨");
            }
            if (i == 1) {
                weather.setWeather(2);
                weather.setName("大雨");
            }
            if (i == 2) {
                weather.setWeather(3);
                weather.setName("小雪");
            }
            if (i == 3) {
                weather.setWeather(4);
                weather.setName("大雪");
            }
            if (i == 4) {
                weather.setWeather(5);
                weather.setName("寒风");
            }
            if (i == 5) {
                weather.setWeather(6);
                weather.setName("飓风");
            }
            if (i == 6) {
                weather.setWeather(7);
                weather.setName("迷雾");
            }
            if (i == 7) {
                weather.setWeather(8);
                weather.setName("沙尘");
            }
            if (i == 8) {
                weather.setWeather(9);
                weather.setName("落叶");
            }
            if (i == 9) {
                weather.setWeather(10);
                weather.setName("落樱");
            }
            preEvents.add(weather);
        }
        // The adapter receives the list itself, and the weather click handler later flips focus
        // flags on its entries by position.
        adapterDialogWeather.setData(preEvents);

        //滤镜========================
        network_selectFilterList();
        //后景========================
        initJoinDataAfter();

    }

    /**
     * Registers the refresh and load-more handlers, then loads the first page using pageNumAfter,
     * which is 1 on a fresh dialog.
     */
    private void initJoinDataAfter() {
        // Refresh restarts at page 1, which makes the success handler discard earlier pages before
        // adding the new ones.
        smart_fragHomepageAfter.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumAfter = 1;
                network_selectBackGroundList(pageNumAfter);
            }
        });
        //======================================================================
        smart_fragHomepageAfter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter advances before the request is sent so that the next page is asked
                // for; onFailure and onTimeOut step it back.
                pageNumAfter++;
                network_selectBackGroundList(pageNumAfter);
            }
        });
        //======================================================================
        network_selectBackGroundList(pageNumAfter);
    }

    @Override
    protected void initListener() {
        // A tab tap makes exactly one of the four content views visible; for backgrounds the
        // refresh layout is toggled rather than its inner list, so its pull gestures hide and show
        // with it.
        adapterCaptureEffectType.setSelectedListener(new Adapter_CaptureEffectType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean Union) {
                Entity_Word_Place dataModel = (Entity_Word_Place) obj;
                if (dataModel != null) {
                    // Whatever Union is, the loop clears every tab and the tapped one ends
                    // focused, so exactly one tab is active after each tap.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setOnFocus(false);
                    }
                    if (Union) list.get(position).setOnFocus(false);
                    list.get(position).setOnFocus(true);
                    //============================================================
                    if ("贴纸".equals(dataModel.getPlaceName())) {
                        dialog_rec_StickerList.setVisibility(View.VISIBLE);
                        dialog_rec_weatherList.setVisibility(View.GONE);
                        dialog_rec_FilterList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.GONE);
                    } else if ("天气".equals(dataModel.getPlaceName())) {
                        dialog_rec_StickerList.setVisibility(View.GONE);
                        dialog_rec_weatherList.setVisibility(View.VISIBLE);
                        dialog_rec_FilterList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.GONE);
                    } else if ("滤镜".equals(dataModel.getPlaceName())) {
                        dialog_rec_StickerList.setVisibility(View.GONE);
                        dialog_rec_weatherList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.GONE);
                        dialog_rec_FilterList.setVisibility(View.VISIBLE);
                    } else if ("后景".equals(dataModel.getPlaceName())) {
                        dialog_rec_StickerList.setVisibility(View.GONE);
                        dialog_rec_weatherList.setVisibility(View.GONE);
                        dialog_rec_FilterList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.VISIBLE);
                    }
                    // A full rebind is used because focus may have moved between any two tabs.
                    adapterCaptureEffectType.notifyDataSetChanged();
                }
                return false;
            }
        });
        //=======贴纸=======================================================================
        adapterDialogSticker.setSelectedListener(new Adapter_Dialog_Sticker.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean Union) {
                // When Union is true the tapped sticker is left unfocused and "0" is reported;
                // otherwise it becomes the only focused sticker and its emojiModelId is reported.
                // For example, tapping sticker 42 with image type T and Union false sends ("42",
                // 1, T).
                Entity_Add_EventStickers dataModel = (Entity_Add_EventStickers) obj;
                if (dataModel != null) {
                    if (add_eventStickersArrayList != null) {
                        if (add_eventStickersArrayList != null) {
                            // Clearing every flag first keeps at most one sticker focused after
                            // the tap.
                            for (int i = 0; i < add_eventStickersArrayList.size(); i++)
                                add_eventStickersArrayList.get(i).setOnFocus(false);
                        }
                        if (Union) {
                            add_eventStickersArrayList.get(position).setOnFocus(false);
                            if (Listener != null)
                                Listener.selectPlayerEmoJi("0", 1, dataModel.getImgType());
                        } else {
                            add_eventStickersArrayList.get(position).setOnFocus(true);
                            if (Listener != null)
                                Listener.selectPlayerEmoJi(String.valueOf(dataModel.getEmojiModelId()), 1, dataModel.getImgType());
                        }
                    }
                    // Rebinds all rows, because the previously focused sticker may sit anywhere in
                    // the list.
                    adapterDialogSticker.notifyDataSetChanged();
                }
                return false;
            }
        });

        //==========天气=======================================================================
        adapterDialogWeather.setSelectedListener(new Adapter_Dialog_Weather.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean Union, Object obj) {
                Entity_Weather dataModel = (Entity_Weather) obj;
                if (dataModel != null) {
                    // Logs the tapped weather's name before the focus change.
                    LogManager.i("选择的天气== " + dataModel.getName());
                    if (preEvents != null) {
                        for (int i = 0; i < preEvents.size(); i++) {
                            preEvents.get(i).setOnFocus(false);
                        }
                        // Same pattern as stickers with type 2 and an empty third argument; for
                        // example, tapping the entry built at i = 1 with Union false reports ("2",
                        // 2, "").
                        if (Union) {
                            preEvents.get(position).setOnFocus(false);
                            if (Listener != null)
                                Listener.selectPlayerEmoJi("0", 2, "");
                        } else {
                            preEvents.get(position).setOnFocus(true);
                            if (Listener != null)
                                Listener.selectPlayerEmoJi(String.valueOf(dataModel.getWeather()), 2, "");
                        }
                    }
                    adapterDialogWeather.notifyDataSetChanged();
                }
                return false;
            }
        });


        //==========滤镜=======================================================================

        adapterDialogFilter.setSelectedListener(new Adapter_Dialog_Filter.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean Union, Object obj) {
                FilterResponse dataModel = (FilterResponse) obj;
                if (dataModel != null) {
                    if (filterResponseArrayList != null) {
                        if (filterResponseArrayList != null) {
                            for (int i = 0; i < filterResponseArrayList.size(); i++)
                                filterResponseArrayList.get(i).setOnFocus(false);
                        }
                        // Same pattern again with type 3: a tap with Union true reports "0",
                        // otherwise the entry's filterId.
                        if (Union) {
                            filterResponseArrayList.get(position).setOnFocus(false);
                            if (Listener != null)
                                Listener.selectPlayerEmoJi("0", 3, "");
                        } else {
                            filterResponseArrayList.get(position).setOnFocus(true);
                            if (Listener != null)
                                Listener.selectPlayerEmoJi(String.valueOf(dataModel.getFilterId()), 3, "");
                        }
                    }
                    adapterDialogFilter.notifyDataSetChanged();
                }
                return false;
            }
        });

        //==========后景=======================================================================
        adapterDialogAfter.setSelectedListener(new Adapter_Dialog_After.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean Union, Object obj) {
                BackGroundResponse dataModel = (BackGroundResponse) obj;
                if (dataModel != null) {
                    if (backGroundResponseArrayList != null) {
                        if (backGroundResponseArrayList != null) {
                            for (int i = 0; i < backGroundResponseArrayList.size(); i++)
                                backGroundResponseArrayList.get(i).setOnFocus(false);
                        }
                        // Unlike the other categories, both branches report the background id, and
                        // only the third argument differs. Selecting background 7 with content C
                        // reports ("7", 4, C), while a tap with Union true reports ("7", 4, "").
                        if (Union) {
                            backGroundResponseArrayList.get(position).setOnFocus(false);
                            if (Listener != null)
                                Listener.selectPlayerEmoJi(String.valueOf(dataModel.getBackGroundId()), 4, "");
                        } else {
                            backGroundResponseArrayList.get(position).setOnFocus(true);
                            if (Listener != null)
                                Listener.selectPlayerEmoJi(String.valueOf(dataModel.getBackGroundId()), 4, dataModel.getContent());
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
        int id = v.getId();
    }

    //获取贴纸列表
    private void network_selectAvatarRoleActionList() {
        Network_SelectStickersList emojiList = new Network_SelectStickersList();
        // The result is delivered to the callback below, which replaces the sticker list and
        // rebinds its adapter.
        RequestManager.getInstance().requestListDataByGet(mCtx, emojiList, Entity_Add_EventStickers.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String json) {
                // The untyped response data is turned into typed entries by a round trip through a
                // JSON string with fastjson; a null or empty result is covered by the check below.
                List<Entity_Add_EventStickers> add_eventStickers_list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Add_EventStickers.class);//获取返回的数据
                // Clearing before adding means a repeated request replaces the list instead of
                // appending duplicates.
                if (add_eventStickersArrayList == null) add_eventStickersArrayList = new ArrayList<>();
                else {
                    add_eventStickersArrayList.clear();
                }
                if (add_eventStickers_list != null && add_eventStickers_list.size() > 0)
                    add_eventStickersArrayList.addAll(add_eventStickers_list);
                //===================判断======================================================
                if (add_eventStickersArrayList != null && add_eventStickersArrayList.size() > 0) {
                    // The saved effect's emojiModelId is compared with every entry, and each match
                    // is focused, so with unique ids exactly one sticker starts selected.
                    if (selfieParam != null && selfieParam.getEffect() != null && selfieParam.getEffect().getEmojiModelId() != null) {
                        for (int i = 0; i < add_eventStickersArrayList.size(); i++) {
                            if (selfieParam.getEffect().getEmojiModelId().longValue() == add_eventStickersArrayList.get(i).getEmojiModelId()) {
                                add_eventStickersArrayList.get(i).setOnFocus(true);
                            }
                        }
                    }
                }
                adapterDialogSticker.setData(add_eventStickersArrayList);
            }

            // Failure and timeout leave the previous sticker list and its adapter unchanged.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void network_selectBackGroundList(int pageNum) {
        // Requests one background page of 16 entries; pageNum is captured by the callbacks, so
        // each response knows which page it belongs to.
        Network_SelectBackGroundList emojiList = new Network_SelectBackGroundList();
        emojiList.setPageNum(pageNum);
        emojiList.setPageSize(16);
        emojiList.setScreenType(4);
        RequestManager.getInstance().requestListDataByGet(mCtx, emojiList, BackGroundResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String json) {
                List<BackGroundResponse> list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), BackGroundResponse.class);//获取返回的数据
                // Only a page-1 response clears the list, and any later page appends. For example,
                // after pages 1 and 2 hold 32 entries, a refresh response with 16 leaves 16.
                if (backGroundResponseArrayList == null) backGroundResponseArrayList = new ArrayList<>();
                else if (pageNum <= 1 && backGroundResponseArrayList.size() > 0)
                    backGroundResponseArrayList.clear();
                if (list != null && list.size() > 0) backGroundResponseArrayList.addAll(list);
                // The adapter receives the whole accumulated list, not just the new page.
                adapterDialogAfter.setData(backGroundResponseArrayList);
                //==========================设置刷新状态===========================================================
                clearLoadingStatusAfter();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String json) {
                // The counter is stepped back only while it still equals this page. If page 3
                // fails, the counter returns to 2 and the next load-more asks for page 3 again,
                // but if a refresh has meanwhile set it to 1, it stays 1.
                if (pageNum > 1 && pageNumAfter == pageNum) pageNumAfter = pageNum - 1;
                clearLoadingStatusAfter();
            }

            @Override
            public void onTimeOut() {
                // A timeout rolls back the counter under the same condition as a failure.
                if (pageNum > 1 && pageNumAfter == pageNum) pageNumAfter = pageNum - 1;
                clearLoadingStatusAfter();
            }
        }, false, true, true);
    }

    /**
     * Both indicators are finished because the same callbacks serve refresh and load-more and do
     * not record which one started the request.
     */
    private void clearLoadingStatusAfter() {
        if (smart_fragHomepageAfter != null) {
            smart_fragHomepageAfter.finishRefresh();
            smart_fragHomepageAfter.finishLoadMore();
        }
    }

    /**
     * Loads the filter list once; the callback replaces the list and pre-focuses the filter named
     * by profileId.
     */
    private void network_selectFilterList() {
        Network_SelectFilterList emojiList = new Network_SelectFilterList();
        RequestManager.getInstance().requestListDataByGet(mCtx, emojiList, FilterResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String json) {
                List<FilterResponse> list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), FilterResponse.class);//获取返回的数据
                // Emptying before refilling keeps a repeated request from duplicating entries.
                if (filterResponseArrayList == null) filterResponseArrayList = new ArrayList<>();
                else {
                    filterResponseArrayList.clear();
                }
                if (list != null && list.size() > 0) filterResponseArrayList.addAll(list);
                //===================判断======================================================
                if (filterResponseArrayList != null && filterResponseArrayList.size() > 0 && StringUtil.isNotBlank(profileId)) {
                    // Each entry's filterId is compared with equals against the parsed, boxed
                    // Long; for example, profileId "12" focuses every entry whose filterId equals
                    // 12.
                    for (int i = 0; i < filterResponseArrayList.size(); i++) {
                        if (filterResponseArrayList.get(i).getFilterId().equals(Long.parseLong(profileId))) {
                            filterResponseArrayList.get(i).setOnFocus(true);
                        }
                    }
                }
                // The adapter is given the list after focus flags are set, so the pre-selected
                // filter shows on first bind.
                adapterDialogFilter.setData(filterResponseArrayList);
            }

            // Failure and timeout leave the filter list and its adapter unchanged.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

}
