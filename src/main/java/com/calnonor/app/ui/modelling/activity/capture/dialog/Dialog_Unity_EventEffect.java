/*
 * Shows a bottom-anchored picker with four tabs (贴纸, 天气, 滤镜, 后景) and reports each pick or un-pick
 * through OnItemCloseListener.selectPlayerEmoJi with a type code from 1 to 4. The tab strip
 * controls which of the four lists is visible. The weather list is built locally from a fixed
 * 11-entry table. Stickers and filters are fetched once by GET, and backgrounds are fetched in
 * pages of 16 inside a pull-to-refresh layout. Each selection callback clears the onFocus flag on
 * every item in its list, then sets it on at most one item, found by adapter position in the
 * dialog's own list. initData and initListener use the adapters created in initView, so initView
 * has to run first.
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
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_Weather;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.FilterResponse;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 特效选择弹窗（贴纸、天气、滤镜、后景）
 */
public class Dialog_Unity_EventEffect extends Base_Dialog implements View.OnClickListener {
    /**
     * Context used to inflate the layout, read screen metrics, build the adapters and issue every
     * network request.
     */
    private final Context mCtx;
    /**
     * Receives all selection events; each callback checks it for null, so a null listener only
     * turns off reporting.
     */
    private final OnItemCloseListener Listener;
    private Adapter_CaptureEffectType adapterCaptureEffectType;
    /**
     * The four tab entries in display order. Their onFocus flags drive the tab adapter's
     * highlight, and the tab callback indexes this list by position.
     */
    private final List<Entity_Word_Place> list = new ArrayList<>();
    /**
     * Sticker items from the server. The same list object is handed to the sticker adapter and
     * indexed by position in its selection callback, so its order must match what the adapter
     * shows.
     */
    private List<Entity_Add_EventStickers> add_eventStickersArrayList = new ArrayList<>();
    private Adapter_Dialog_Sticker adapterDialogSticker;
    /**
     * Weather entries built in initData; each entry's weather code equals its index, from 0 to 10.
     */
    private List<Entity_Weather> preEvents = new ArrayList<>();
    /**
     * Filter items from the server, refilled in place on each successful fetch and indexed by
     * position when a filter is picked.
     */
    private List<FilterResponse> filterResponseArrayList = new ArrayList<>();
    private Adapter_Dialog_Weather adapterDialogWeather;
    private Adapter_Dialog_Filter adapterDialogFilter;

    /**
     * The background page most recently requested, starting at 1. Refresh resets it, load-more
     * advances it, and failed load-more requests roll it back.
     */
    private int pageNumAfter = 1;
    private SmartRefreshLayout smart_fragHomepageAfter;
    private RecyclerView dialog_rec_afterList;
    private Adapter_Dialog_After adapterDialogAfter;
    /**
     * Holds the background pages loaded so far: page 1 replaces the contents, and later pages are
     * appended.
     */
    private List<BackGroundResponse> backGroundResponseArrayList = new ArrayList<>();
    private RecyclerView dialog_rec_effectType, dialog_rec_StickerList, dialog_rec_weatherList, dialog_rec_FilterList;
    private ConstraintLayout cl_dialogEffectBg;
    private Entity_DialogEntityList dialogEntityList;


    public Dialog_Unity_EventEffect(Context context, Entity_DialogEntityList dialogEntityList, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.BottomSheetEdit);
        mCtx = context;
        this.dialogEntityList = dialogEntityList;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // The title feature must be dropped before setContentView, because Android rejects window
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null parent means the layout root's own layout params are ignored, so
        // the dialog's size comes from the window attributes set below.
        setContentView(
                LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_capture_effect, null)
        );
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background lets the layout's own background, made partly
        // translucent in initView, show through in place of the theme's.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Size is taken from the screen. On a 1080 x 2400 display the dialog is 1080 wide and 1440
        // tall (2400 x 0.6, truncated by the int cast), pinned to the bottom edge.
        attributes.width = (int) (displayMetrics.widthPixels * 1.0);
        attributes.height = (int) (displayMetrics.heightPixels * 0.6);
        window.setAttributes(attributes);
        // A dim amount of zero means whatever is behind the dialog is not darkened while it is
        // open.
        window.setDimAmount(0.0f);
        // The back key can dismiss the dialog.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        cl_dialogEffectBg = findViewById(R.id.cl_dialogEffectBg);
        // An alpha of 204 out of 255 leaves the panel background about 80 percent opaque.
        cl_dialogEffectBg.getBackground().setAlpha(204);
        dialog_rec_effectType = findViewById(R.id.dialog_rec_effect_Type);
        // Each list gets its adapter here with no data. Data arrives later from initData or the
        // network callbacks, and those setData calls target these same adapter instances.
        adapterCaptureEffectType = new Adapter_CaptureEffectType(mCtx);
        dialog_rec_effectType.setAdapter(adapterCaptureEffectType);

        dialog_rec_StickerList = findViewById(R.id.dialog_rec_StickerList);
        adapterDialogSticker = new Adapter_Dialog_Sticker(mCtx);
        dialog_rec_StickerList.setAdapter(adapterDialogSticker);

        dialog_rec_weatherList = findViewById(R.id.dialog_rec_weatherList);
        adapterDialogWeather = new Adapter_Dialog_Weather(mCtx);
        dialog_rec_weatherList.setAdapter(adapterDialogWeather);

        dialog_rec_FilterList = findViewById(R.id.dialog_rec_FilterList);
        adapterDialogFilter = new Adapter_Dialog_Filter(mCtx);
        dialog_rec_FilterList.setAdapter(adapterDialogFilter);

        smart_fragHomepageAfter = findViewById(R.id.smart_fragHomepageAfter);
        // Sets the refresh header's colors: a color resource as the primary color and white as the
        // accent.
        smart_fragHomepageAfter.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        dialog_rec_afterList = findViewById(R.id.dialog_rec_afterList);
        adapterDialogAfter = new Adapter_Dialog_After(mCtx);
        dialog_rec_afterList.setAdapter(adapterDialogAfter);
    }

    @Override
    protected void initData() {
        // Clearing first keeps the tab list at exactly four entries if initData runs again.
        list.clear();
        Entity_Word_Place bean = new Entity_Word_Place();
        // The sticker tab starts focused, matching the sticker list that is made visible below.
        bean.setOnFocus(true);
        bean.setPlaceName("贴纸");
        list.add(bean);

        Entity_Word_Place weather = new Entity_Word_Place();
        weather.setOnFocus(false);
        weather.setPlaceName("天气");
        list.add(weather);

        Entity_Word_Place filter = new Entity_Word_Place();
        filter.setOnFocus(false);
        filter.setPlaceName("滤镜");
        list.add(filter);

        Entity_Word_Place after = new Entity_Word_Place();
        after.setOnFocus(false);
        after.setPlaceName("后景");
        list.add(after);
        adapterCaptureEffectType.setData(list);
        // The shared layout opens on 滤镜's list; this dialog opens on 贴纸's, as that tab's tap shows it.
        dialog_rec_StickerList.setVisibility(View.VISIBLE);
        dialog_rec_FilterList.setVisibility(View.GONE);

        // The sticker fetch is asynchronous; the sticker list stays empty until its success
        // callback fills it.
        network_selectAvatarRoleActionList();

        // preEvents is reused and emptied, so running initData again rebuilds the 11 entries
        // instead of appending another 11.
        if (null == preEvents) {
            preEvents = new ArrayList<>();
        } else {
            preEvents.clear();
        }

        // Builds the weather table: each index i from 0 to 10 gets weather code i and a fixed
        // name. For example, i = 3 yields code 3 named 小雪. The weather callback sends this code to
        // the listener.
        for (int i = 0; i < 11; i++) {
            Entity_Weather bean_weather = new Entity_Weather();
            if (i == 0) {
                bean_weather.setWeather(0);
                bean_weather.setName("晴天");
            }
            if (i == 1) {
                bean_weather.setWeather(1);
                bean_weather.setName("小雨");
            }
            if (i == 2) {
                bean_weather.setWeather(2);
                bean_weather.setName("大雨");
            }
            if (i == 3) {
                bean_weather.setWeather(3);
                bean_weather.setName("小雪");
            }
            if (i == 4) {
                bean_weather.setWeather(4);
                bean_weather.setName("大雪");
            }
            if (i == 5) {
                bean_weather.setWeather(5);
                bean_weather.setName("寒风");
            }
            if (i == 6) {
                bean_weather.setWeather(6);
                bean_weather.setName("飓风");
            }
            if (i == 7) {
                bean_weather.setWeather(7);
                bean_weather.setName("迷雾");
            }
            if (i == 8) {
                bean_weather.setWeather(8);
                bean_weather.setName("沙尘");
            }
            if (i == 9) {
                bean_weather.setWeather(9);
                bean_weather.setName("落叶");
            }
            if (i == 10) {
                bean_weather.setWeather(10);
                bean_weather.setName("落樱");
            }
            preEvents.add(bean_weather);
        }
        adapterDialogWeather.setData(preEvents);

        // The filter and background requests start here too. All three fetches are in flight
        // together and may complete in any order; each fills only its own list.
        network_selectFilterList();
        initJoinDataAfter();
    }

    /**
     * Wires up paging for the background list and then loads the first page. The listeners share
     * pageNumAfter with the request callbacks.
     */
    private void initJoinDataAfter() {
        smart_fragHomepageAfter.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always reloads page 1, and that page's success callback clears the
                // accumulated list before adding the new items.
                pageNumAfter = 1;
                network_selectBackGroundList(pageNumAfter);
            }
        });

        smart_fragHomepageAfter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back on failure or
                // timeout, so the next load-more asks for the same page again.
                pageNumAfter++;
                network_selectBackGroundList(pageNumAfter);
            }
        });

        // The initial load uses the field's starting value of 1.
        network_selectBackGroundList(pageNumAfter);
    }

    @Override
    protected void initListener() {
        // Tab switching shows only the list that matches the tapped tab's name and moves the focus
        // highlight to that tab.
        adapterCaptureEffectType.setSelectedListener(new Adapter_CaptureEffectType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                Entity_Word_Place bean = (Entity_Word_Place) obj;
                if (null != bean) {
                    // All flags are cleared and the tapped one is set, so exactly one tab is
                    // focused. The next line overwrites the isOnFocus branch, so tapping the
                    // focused tab keeps it focused.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setOnFocus(false);
                    }
                    if (isOnFocus) {
                        list.get(position).setOnFocus(false);
                    }
                    list.get(position).setOnFocus(true);
                    // Matching is by the tab's display name, so these strings must equal those set
                    // in initData. A name that matches none of them moves the focus but leaves
                    // visibility as it was.
                    if ("贴纸".equals(bean.getPlaceName())) {
                        dialog_rec_StickerList.setVisibility(View.VISIBLE);
                        dialog_rec_weatherList.setVisibility(View.GONE);
                        dialog_rec_FilterList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.GONE);
                    } else if ("天气".equals(bean.getPlaceName())) {
                        dialog_rec_StickerList.setVisibility(View.GONE);
                        dialog_rec_weatherList.setVisibility(View.VISIBLE);
                        dialog_rec_FilterList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.GONE);
                    } else if ("滤镜".equals(bean.getPlaceName())) {
                        dialog_rec_StickerList.setVisibility(View.GONE);
                        dialog_rec_weatherList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.GONE);
                        dialog_rec_FilterList.setVisibility(View.VISIBLE);
                    } else if ("后景".equals(bean.getPlaceName())) {
                        dialog_rec_StickerList.setVisibility(View.GONE);
                        dialog_rec_weatherList.setVisibility(View.GONE);
                        dialog_rec_FilterList.setVisibility(View.GONE);
                        smart_fragHomepageAfter.setVisibility(View.VISIBLE);
                    }
                    // A full refresh is needed because up to two tabs change their highlight.
                    adapterCaptureEffectType.notifyDataSetChanged();
                }
                return false;
            }
        });

        // Sticker taps toggle. When isOnFocus is true, every sticker is left unfocused and id "0"
        // is reported. Otherwise only the tapped sticker becomes focused and its emoji model id is
        // reported. Both cases report type 1 with the sticker's image type.
        adapterDialogSticker.setSelectedListener(new Adapter_Dialog_Sticker.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                Entity_Add_EventStickers entity_add_eventStickers = (Entity_Add_EventStickers) obj;
                if (null != entity_add_eventStickers) {
                    if (null != add_eventStickersArrayList) {
                        if (null != add_eventStickersArrayList) {
                            for (int i = 0; i < add_eventStickersArrayList.size(); i++) {
                                add_eventStickersArrayList.get(i).setOnFocus(false);
                            }
                        }
                        // For a sticker with model id 12, a pick sends ("12", 1, imgType); with
                        // isOnFocus true, the same tap sends ("0", 1, imgType).
                        if (isOnFocus) {
                            add_eventStickersArrayList.get(position).setOnFocus(false);
                            if (null != Listener) {
                                Listener.selectPlayerEmoJi("0", 1, entity_add_eventStickers.getImgType());
                            }
                        } else {
                            add_eventStickersArrayList.get(position).setOnFocus(true);
                            if (null != Listener) {
                                Listener.selectPlayerEmoJi(String.valueOf(entity_add_eventStickers.getEmojiModelId()), 1, entity_add_eventStickers.getImgType());
                            }
                        }
                    }
                    adapterDialogSticker.notifyDataSetChanged();
                }
                return false;
            }
        });

        // Weather taps follow the same toggle pattern, using type 2 and an empty path and
        // reporting the entry's weather code.
        adapterDialogWeather.setSelectedListener(new Adapter_Dialog_Weather.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean dataType, Object obj) {
                Entity_Weather weatherPre = (Entity_Weather) obj;
                if (null != weatherPre) {
                    LogManager.i("选择的天气== " + weatherPre.getName());
                    if (null != preEvents) {
                        for (int i = 0; i < preEvents.size(); i++) {
                            preEvents.get(i).setOnFocus(false);
                        }
                        // The clear path sends "0", which is also the code of 晴天 at index 0. For
                        // weather, the listener therefore gets the same id for clearing and for
                        // picking that entry.
                        if (dataType) {
                            preEvents.get(position).setOnFocus(false);
                            if (null != Listener) {
                                Listener.selectPlayerEmoJi("0", 2, "");
                            }
                        } else {
                            preEvents.get(position).setOnFocus(true);
                            if (null != Listener) {
                                Listener.selectPlayerEmoJi(String.valueOf(weatherPre.getWeather()), 2, "");
                            }
                        }
                    }
                    adapterDialogWeather.notifyDataSetChanged();
                }
                return false;
            }
        });

        // Filter taps: when dataType is true, all filters are unfocused and "0" is reported.
        // Otherwise the tapped filter is focused and its filter id is reported. Both cases use
        // type 3 and an empty path.
        adapterDialogFilter.setSelectedListener(new Adapter_Dialog_Filter.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean dataType, Object obj) {
                FilterResponse filterResponse = (FilterResponse) obj;
                if (null != filterResponse) {
                    if (null != filterResponseArrayList) {
                        if (null != filterResponseArrayList) {
                            for (int i = 0; i < filterResponseArrayList.size(); i++) {
                                filterResponseArrayList.get(i).setOnFocus(false);
                            }
                        }
                        if (dataType) {
                            filterResponseArrayList.get(position).setOnFocus(false);
                            if (null != Listener) {
                                Listener.selectPlayerEmoJi("0", 3, "");
                            }
                        } else {
                            filterResponseArrayList.get(position).setOnFocus(true);
                            if (null != Listener) {
                                Listener.selectPlayerEmoJi(String.valueOf(filterResponse.getFilterId()), 3, "");
                            }
                        }
                    }
                    adapterDialogFilter.notifyDataSetChanged();
                }
                return false;
            }
        });

        // Background taps report type 4 with the background id in both branches. Only the path
        // differs: empty when clearing and the item's content when selecting, so the receiver
        // tells the two apart by the path.
        adapterDialogAfter.setSelectedListener(new Adapter_Dialog_After.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, boolean dataType, Object obj) {
                BackGroundResponse backGroundResponse = (BackGroundResponse) obj;
                if (null != backGroundResponse) {
                    // position indexes the accumulated multi-page list. This matches the adapter
                    // because the same list is passed to its setData after each page.
                    if (null != backGroundResponseArrayList) {
                        if (null != backGroundResponseArrayList) {
                            for (int i = 0; i < backGroundResponseArrayList.size(); i++) {
                                backGroundResponseArrayList.get(i).setOnFocus(false);
                            }
                        }
                        if (dataType) {
                            backGroundResponseArrayList.get(position).setOnFocus(false);
                            //取消背景
                            if (null != Listener) {
                                Listener.selectPlayerEmoJi(String.valueOf(backGroundResponse.getBackGroundId()), 4, "");
                            }
                        } else {
                            backGroundResponseArrayList.get(position).setOnFocus(true);
                            if (null != Listener) {
                                //设置背景的图和视频
                                Listener.selectPlayerEmoJi(String.valueOf(backGroundResponse.getBackGroundId()), 4, backGroundResponse.getContent());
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
        switch (v.getId()) {
        }
    }

    /**
     * Fetches the sticker list once. The request carries no paging, so each success replaces the
     * whole list.
     */
    private void network_selectAvatarRoleActionList() {
        Network_SelectStickersList networkSelectStickersList = new Network_SelectStickersList();
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectStickersList, Entity_Add_EventStickers.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String requestId) {
                // getData() is serialized back to JSON and parsed again so the untyped payload
                // becomes a typed list of stickers.
                List<Entity_Add_EventStickers> eventActionsList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Add_EventStickers.class);
                // The list is refilled in place rather than appended, so a repeated success leaves
                // only the latest server items; a null or empty payload leaves it empty.
                if (null == add_eventStickersArrayList) {
                    add_eventStickersArrayList = new ArrayList<>();
                } else {
                    add_eventStickersArrayList.clear();
                }

                if (null != eventActionsList && eventActionsList.size() > 0) {
                    add_eventStickersArrayList.addAll(eventActionsList);
                }

                if (null != add_eventStickersArrayList) {
                    int listSize = add_eventStickersArrayList.size();
                }
                // The adapter is updated even when the list is empty, which replaces any items it
                // showed before with nothing.
                adapterDialogSticker.setData(add_eventStickersArrayList);
            }

            // Failure and timeout leave the current stickers untouched and do not retry.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String requestId) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * The parameter shadows the field. The callbacks compare this captured request page with the
     * field's current value.
     */
    private void network_selectBackGroundList(int pageNumAfter) {
        Network_SelectBackGroundList networkSelectBackGroundList = new Network_SelectBackGroundList();
        networkSelectBackGroundList.setPageNum(pageNumAfter);
        // Pages hold 16 items. For example, if page 1 returns 16 items and page 2 returns 5, the
        // list holds 21 backgrounds.
        networkSelectBackGroundList.setPageSize(16);
        networkSelectBackGroundList.setScreenType(4);
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectBackGroundList, BackGroundResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String requestId) {
                List<BackGroundResponse> modelArrayList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), BackGroundResponse.class);
                if (null == backGroundResponseArrayList) {
                    backGroundResponseArrayList = new ArrayList<>();
                } else {
                    // Only page 1 or lower clears the list, so refresh replaces and load-more
                    // appends. An empty page adds nothing and keeps the existing items.
                    if (pageNumAfter <= 1) {//数据清空
                        if (backGroundResponseArrayList.size() > 0) {
                            backGroundResponseArrayList.clear();
                        }
                    }
                }
                if (null != modelArrayList && modelArrayList.size() > 0) {
                    backGroundResponseArrayList.addAll(modelArrayList);
                }
                adapterDialogAfter.setData(backGroundResponseArrayList);
                // The refresh and load-more indicators are stopped on success just as on failure,
                // so neither spinner is left running.
                clearLoadingStatusAfter();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String requestId) {
                // Rollback happens only for load-more pages and only if no newer request has
                // changed the field. With the field at 3, a failed page 3 sets it to 2; if a
                // refresh reset it to 1 in the meantime, it stays 1.
                if (pageNumAfter > 1 && Dialog_Unity_EventEffect.this.pageNumAfter == pageNumAfter) Dialog_Unity_EventEffect.this.pageNumAfter = pageNumAfter - 1;
                clearLoadingStatusAfter();
            }

            @Override
            public void onTimeOut() {
                // A timeout is handled exactly like a failure: the same conditional rollback, then
                // the indicators are stopped.
                if (pageNumAfter > 1 && Dialog_Unity_EventEffect.this.pageNumAfter == pageNumAfter) Dialog_Unity_EventEffect.this.pageNumAfter = pageNumAfter - 1;
                clearLoadingStatusAfter();
            }
        }, false, true, true);
    }

    /**
     * Calling both finish methods means the caller need not know whether a refresh or a load-more
     * started the request. The null check covers a response that arrives before the layout is
     * bound.
     */
    private void clearLoadingStatusAfter() {
        if (null != smart_fragHomepageAfter) {
            smart_fragHomepageAfter.finishRefresh();
            smart_fragHomepageAfter.finishLoadMore();
        }
    }

    /**
     * Fetches filters once, in the same way as stickers: each success replaces the list contents
     * and passes the list to the filter adapter, while failure and timeout change nothing.
     */
    private void network_selectFilterList() {
        Network_SelectFilterList networkSelectFilterList = new Network_SelectFilterList();
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectFilterList, FilterResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String requestId) {
                List<FilterResponse> eventActionsList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), FilterResponse.class);
                if (null == filterResponseArrayList) {
                    filterResponseArrayList = new ArrayList<>();
                } else {
                    filterResponseArrayList.clear();
                }

                if (null != eventActionsList && eventActionsList.size() > 0) {
                    filterResponseArrayList.addAll(eventActionsList);
                }

                if (null != filterResponseArrayList) {
                    int listSize = filterResponseArrayList.size();
                }
                adapterDialogFilter.setData(filterResponseArrayList);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String requestId) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }


    /**
     * Callbacks supplied by whoever creates the dialog; the selection callbacks above check it for
     * null before calling it.
     */
    public interface OnItemCloseListener {
        void disMiss();

        void selectGotoAi();

        /**
         * emoJiPositionName is a decimal id, or "0" when a sticker, weather or filter is cleared.
         * type is 1 for sticker, 2 for weather, 3 for filter and 4 for background. path carries
         * the sticker image type, the background content, or an empty string.
         */
        void selectPlayerEmoJi(String emoJiPositionName, int type, String path);

        void selectAction(Entity_Word_Place actionName, int position);
    }
}
