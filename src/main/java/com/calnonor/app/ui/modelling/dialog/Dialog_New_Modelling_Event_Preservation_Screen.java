/*
 * Shows a bottom-anchored dialog where the user picks a scene for an event from up to three tabs:
 * a list of places fetched once, and two paged image grids, for AI drawings and for shared world
 * images, each inside its own pull-to-refresh layout. The tab adapter chooses which container is
 * visible and sets placeType. The item listeners of all three lists write the one shared
 * word_place selection. Confirming passes word_place and placeType to the OnItemCloseListener, the
 * two "go to" texts call selectGotoAi instead, and both paths dismiss the dialog. Each grid keeps
 * its own page counter, backing list and loading-state reset, so the two pagers never touch each
 * other's state.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDrawList;
import com.calnonor.app.datamodel.AiDrawPhotoList;
import com.calnonor.app.datamodel.Entity_AvatarEventResponse;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiDrawPhotoEffectiveList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventPlaceList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldAiShareList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_New_Event_Preservation_Screen;
import com.calnonor.app.ui.modelling.adapter.Adapter_ScreenType;
import com.calnonor.app.ui.modelling.adapter.Adapter_Share_AiBackgroundOuter;
import com.calnonor.app.ui.modelling.adapter.Adapter_Share_WorldBackgroundOuter;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;
import com.calnonor.app.ui.modelling.view.DefaultChildSelectionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Overrides the Base_Dialog hooks setContentLayout, initView, initData and initListener. initData
 * and initListener use the views and adapters that initView assigns, so they must not run before
 * it.
 */
public class Dialog_New_Modelling_Event_Preservation_Screen extends Base_Dialog implements View.OnClickListener {

    private Context mCtx;
    private Entity_AvatarEventResponse avatarEventResponse;
    private Entity_EventMyMain eventMyMain;
    private RecyclerView dialog_rec_event_Screen_scene,dialog_rec_event_Screen_Type;
    private AppCompatTextView event_screen_Confirm;
    private OnItemCloseListener Listener;
    private Adapter_Dialog_New_Event_Preservation_Screen adapterDialogEventPreservationScreen;
    private Adapter_ScreenType adapter_screenType;
    /**
     * Places from the place-list request. The scene adapter is given this same list, so toggling
     * onFocus here and then calling notifyDataSetChanged redraws the highlight.
     */
    private List<Entity_Word_Place> wordPlaces = new ArrayList<>();
    private SmartRefreshLayout smart_fragHomepage;
    private int drawType;
    private final String order = "desc";
    /**
     * All loaded pages of the AI drawing grid. It is cleared when page 1 arrives and appended to
     * for later pages.
     */
    private List<AiDrawPhotoList> aiDrawPhotoListList = new ArrayList<>();
    private LinearLayout ll_ai_empty;
    private RecyclerView rec_room_setting_sceneList;
    private Adapter_Share_AiBackgroundOuter adapterShareAiBackground;
    /**
     * Next page of the AI drawing grid, counted from 1. It is reset to 1 on refresh, raised on
     * load-more and stepped back when that page fails.
     */
    private int pageNum = 1;
    /**
     * Current choice shared by all three lists, so whichever list was tapped last wins. While it
     * is null, confirm closes the dialog without calling selectAction.
     */
    private Entity_Word_Place word_place = null;
    /**
     * Tab entries shown by adapter_screenType: one entry normally, three when the event type is
     * 40.
     */
    private List<Entity_Word_Place> list = new ArrayList<>();
    private AppCompatTextView tv_here,tv_get_into;
    private SmartRefreshLayout smart_fragHomepageAi;
    /**
     * Plays the same paging role as aiDrawPhotoListList, for the shared world grid.
     */
    private List<AiDrawPhotoList> aiDrawPhotoListListAi = new ArrayList<>();
    private LinearLayout ll_ai_emptyAi;
    private RecyclerView rec_room_setting_sceneListAi;
    private Adapter_Share_WorldBackgroundOuter adapterShareAiBackgroundAi;
    /**
     * Page counter for the shared world grid, handled like pageNum.
     */
    private int aiPageNum = 1;
    private long avatarPlaceId;
    /**
     * Set to 1 while the first tab is active and to 2 while either image tab is active; it is sent
     * together with word_place on confirm.
     */
    private int placeType = 1;


    /**
     * avatarEventResponse is read without a null check in initData, so it must not be null. It
     * supplies the event type and the preselected place id. eventMyMain may be null; it only adds
     * the world id to the shared-image request.
     */
    public Dialog_New_Modelling_Event_Preservation_Screen(Context context, Entity_AvatarEventResponse avatarEventResponse, Entity_EventMyMain eventMyMain, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.avatarEventResponse = avatarEventResponse;
        this.eventMyMain = eventMyMain;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // The title feature has to be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View dialogView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_new_preservation_screen, null);
        setContentView(dialogView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // The window takes the full screen width and 60 percent of the screen height, pinned to
        // the bottom. On a 1080 by 2400 pixel display it is 1080 by 1440.
        params.width = (int) (d.widthPixels * 1.0D);
        params.height = (int) (d.heightPixels * 0.6D);
        window.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        this.dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        this.event_screen_Confirm = findViewById(R.id.event_screen_Confirm);
        this.tv_get_into = findViewById(R.id.tv_get_into);
        this.tv_here = findViewById(R.id.tv_here);
        adapterDialogEventPreservationScreen = new Adapter_Dialog_New_Event_Preservation_Screen(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreservationScreen);
        dialog_rec_event_Screen_Type = findViewById(R.id.dialog_rec_event_Screen_Type);
        adapter_screenType = new Adapter_ScreenType(mCtx);
        dialog_rec_event_Screen_Type.setAdapter(adapter_screenType);

        // The two refresh layouts are configured the same way. Each one wraps a four-column grid
        // and has its own empty-state view that is toggled against that grid.
        this.smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);
        this.ll_ai_empty = findViewById(R.id.ll_ai_empty);
        this.rec_room_setting_sceneList = findViewById(R.id.rec_room_setting_sceneList);
        // Four columns per row. With the page size of 24 used by both requests, one page fills six
        // rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mCtx, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.rec_room_setting_sceneList.setLayoutManager(gridLayoutManager);
        this.adapterShareAiBackground = new Adapter_Share_AiBackgroundOuter(mCtx);
        this.rec_room_setting_sceneList.setAdapter(adapterShareAiBackground);

        this.smart_fragHomepageAi = findViewById(R.id.smart_fragHomepageAi);
        smart_fragHomepageAi.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_fragHomepageAi.setEnableScrollContentWhenLoaded(false);
        this.ll_ai_emptyAi = findViewById(R.id.ll_ai_emptyAi);
        this.rec_room_setting_sceneListAi = findViewById(R.id.rec_room_setting_sceneListAi);
        GridLayoutManager gridLayoutManagerAi = new GridLayoutManager(this.mCtx, 4);
        gridLayoutManagerAi.setOrientation(RecyclerView.VERTICAL);
        this.rec_room_setting_sceneListAi.setLayoutManager(gridLayoutManagerAi);
        this.adapterShareAiBackgroundAi = new Adapter_Share_WorldBackgroundOuter(mCtx);
        this.rec_room_setting_sceneListAi.setAdapter(adapterShareAiBackgroundAi);
    }

    @Override
    protected void initData() {
        // The place request is asynchronous, so the tab list below is built and both grids start
        // loading before any places arrive.
        network_selectPlaceList();
        list.clear();
        Entity_Word_Place wordPlace = new Entity_Word_Place();
        wordPlace.setOnFocus(true);
        wordPlace.setPlaceName("系统通用");
        list.add(wordPlace);
        // Only event type 40 gets the two image tabs. Every other event keeps just the first tab,
        // whose entry starts focused.
        if (avatarEventResponse.getEventType() == 40) {
            Entity_Word_Place wordPlace1 = new Entity_Word_Place();
            wordPlace1.setOnFocus(false);
            wordPlace1.setPlaceName("AI创图");
            list.add(wordPlace1);
            Entity_Word_Place wordPlace2 = new Entity_Word_Place();
            wordPlace2.setOnFocus(false);
            wordPlace2.setPlaceName("群友共享");
            list.add(wordPlace2);
        }
        adapter_screenType.setData(list);
        // Both grids start loading page 1 here, even though their containers stay hidden until a
        // tab shows them.
        initJoinData();
        initJoinDataAi();
    }

    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, which makes the success handler clear the backing
                // list instead of appending to it.
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is raised before the request. If the request fails, the failure
                // handler lowers it again, so the next load-more asks for the same page.
                pageNum++;
                network_selectAiDrawPhotoList(pageNum);
            }
        });
        network_selectAiDrawPhotoList(pageNum);
    }

    private void initJoinDataAi() {
        smart_fragHomepageAi.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                aiPageNum = 1;
                network_selectWorldAiShareList(aiPageNum);
            }
        });
        smart_fragHomepageAi.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                aiPageNum++;
                network_selectWorldAiShareList(aiPageNum);
            }
        });
        network_selectWorldAiShareList(aiPageNum);
    }

    @Override
    protected void initListener() {
        event_screen_Confirm.setOnClickListener(this);
        tv_get_into.setOnClickListener(this);
        tv_here.setOnClickListener(this);

        // Tab selection clears the focus of every tab and focuses the tapped one. It then shows
        // the matching container by comparing the entry's place name with the three labels built
        // in initData.
        adapter_screenType.setSelectedListener(new Adapter_ScreenType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object data, boolean isSetFocus) {
                Entity_Word_Place wordPlace = (Entity_Word_Place) data;
                if (wordPlace != null) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setOnFocus(false);
                    }
                    if (isSetFocus) {
                        list.get(position).setOnFocus(false);
                    }
                    list.get(position).setOnFocus(true);
                    // First tab: the place list is shown, and both grids and tv_get_into are
                    // hidden.
                    if ("系统通用".equals(wordPlace.getPlaceName())) {
                        dialog_rec_event_Screen_scene.setVisibility(View.VISIBLE);
                        smart_fragHomepage.setVisibility(View.GONE);
                        smart_fragHomepageAi.setVisibility(View.GONE);
                        tv_get_into.setVisibility(View.GONE);
                        placeType = 1;
                    } else if ("AI创图".equals(wordPlace.getPlaceName())) {
                        dialog_rec_event_Screen_scene.setVisibility(View.GONE);
                        smart_fragHomepage.setVisibility(View.VISIBLE);
                        tv_get_into.setVisibility(View.VISIBLE);
                        smart_fragHomepageAi.setVisibility(View.GONE);
                        placeType = 2;
                    } else if ("群友共享".equals(wordPlace.getPlaceName())) {
                        dialog_rec_event_Screen_scene.setVisibility(View.GONE);
                        smart_fragHomepage.setVisibility(View.GONE);
                        smart_fragHomepageAi.setVisibility(View.VISIBLE);
                        tv_get_into.setVisibility(View.VISIBLE);
                        placeType = 2;
                    }
                    // Focus changed on two entries, so the whole tab strip is redrawn.
                    adapter_screenType.notifyDataSetChanged();
                }
                return false;
            }
        });
        // Place selection indexes wordPlaces with adapterPosition and ignores position, so the
        // adapter must report positions within wordPlaces.
        adapterDialogEventPreservationScreen.setSelectedListener(new Adapter_Dialog_New_Event_Preservation_Screen.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int adapterPosition, int position, Object data, boolean isSetFocus) {
                Entity_Word_Place wordPlace = (Entity_Word_Place) data;
                if (wordPlace != null) {
                    if (wordPlaces != null) {
                        for (int i = 0; i < wordPlaces.size(); i++) {
                            wordPlaces.get(i).setOnFocus(false);
                        }
                        // The tapped place object itself becomes the shared selection, with no
                        // conversion, unlike the two image grids.
                        word_place = wordPlace;
                        wordPlaces.get(adapterPosition).setOnFocus(true);
                    }
                    adapterDialogEventPreservationScreen.notifyDataSetChanged();
                }
                return false;
            }
        });
        // In the AI drawing grid the tapped photo is turned into a new Entity_Word_Place that
        // carries the photo name, with the draw-photo id as avatarPlaceId. That way confirm
        // reports every source through the same type. The other callbacks do nothing and return
        // false.
        adapterShareAiBackground.setSelectedListener(new Adapter_Share_AiBackgroundOuter.OnItemFocusListener() {
            @Override
            public boolean onItemSelectedItem(int position, AiDrawList aiDrawList, Object entity_world_place, boolean isSetFocus) {
                AiDrawPhotoList entityWorldPlace = (AiDrawPhotoList) entity_world_place;
                if (entityWorldPlace != null) {
                    if (aiDrawPhotoListList != null) {
                        for (int i = 0; i < aiDrawPhotoListList.size(); i++) {
                            aiDrawPhotoListList.get(i).setOnFocus(false);
                        }
                        if (isSetFocus) {
                            aiDrawPhotoListList.get(position).setOnFocus(false);
                        }
                        word_place = new Entity_Word_Place();
                        word_place.setPlaceName(entityWorldPlace.getPhotoName());
                        word_place.setAvatarPlaceId(entityWorldPlace.getAiDrawPhotoId());
                        aiDrawPhotoListList.get(position).setOnFocus(true);
                    }
                    adapterShareAiBackground.notifyDataSetChanged();
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int i, Object o, AiDrawPhotoList aiDrawPhotoList, int i1) {
                return false;
            }

            @Override
            public boolean onItemImagePreview(int i, Object o, AiDrawPhotoList aiDrawPhotoList, View view) {
                return false;
            }

            @Override
            public boolean onItemTimeClick(int i, int i1, Object o, boolean b) {
                return false;
            }
        });
        // Performs the same photo-to-place conversion for the shared world grid, against its own
        // backing list and adapter.
        adapterShareAiBackgroundAi.setSelectedListener(new Adapter_Share_WorldBackgroundOuter.OnItemFocusListener() {
            @Override
            public boolean onItemSelectedItem(int position, AiDrawList aiDrawList, Object entity_world_place, boolean isSetFocus) {
                AiDrawPhotoList entityWorldPlace = (AiDrawPhotoList) entity_world_place;
                if (entityWorldPlace != null) {
                    if (aiDrawPhotoListListAi != null) {
                        for (int i = 0; i < aiDrawPhotoListListAi.size(); i++) {
                            aiDrawPhotoListListAi.get(i).setOnFocus(false);
                        }
                        if (isSetFocus) {
                            aiDrawPhotoListListAi.get(position).setOnFocus(false);
                        }
                        word_place = new Entity_Word_Place();
                        word_place.setPlaceName(entityWorldPlace.getPhotoName());
                        word_place.setAvatarPlaceId(entityWorldPlace.getAiDrawPhotoId());
                        aiDrawPhotoListListAi.get(position).setOnFocus(true);
                    }
                    adapterShareAiBackgroundAi.notifyDataSetChanged();
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int i, Object o, AiDrawPhotoList aiDrawPhotoList, int i1) {
                return false;
            }

            @Override
            public boolean onItemImagePreview(int i, Object o, AiDrawPhotoList aiDrawPhotoList, View view) {
                return false;
            }

            @Override
            public boolean onItemTimeClick(int i, int i1, Object o, boolean b) {
                return false;
            }
        });
    }

    /**
     * event_screen_Confirm reports the selection, while tv_here and tv_get_into share one branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.event_screen_Confirm:
                if (Listener != null) {
                    // If nothing was picked, the listener is skipped but the dialog still closes.
                    if (word_place != null) {
                        Listener.selectAction(word_place, placeType);
                    }
                }
                dismiss();
                break;
            case R.id.tv_here:
            case R.id.tv_get_into:
                if (Listener != null) {
                    Listener.selectGotoAi();
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor. onClick reads the field at click time, so
     * the new listener applies to the next click.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 保存记录
     */
    public interface OnItemCloseListener {
        /**
         * Receives the chosen place together with placeType as it stood when the tab last changed:
         * 1 for the first tab, 2 for the image tabs.
         */
        void selectAction(Entity_Word_Place wordPlace, int placeType);

        /**
         * Called from either "go to" text just before the dialog closes.
         */
        void selectGotoAi();

        void disMiss();
    }

    /**
     * Fetches the places with place type 1 a single time. The result fills wordPlaces and the
     * scene adapter.
     */
    private void network_selectPlaceList() {
        Network_SelectEventPlaceList network_selectEventPlaceList = new Network_SelectEventPlaceList();
        network_selectEventPlaceList.setPlaceType(1);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectEventPlaceList, Entity_Word_Place.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel obj, Object checkVersion, String responseJson) {
                        // The untyped data payload is serialised back to JSON and parsed into
                        // typed entries.
                        List<Entity_Word_Place> wordPlaceList = JSON.parseArray(JSON.toJSONString(obj.getData()), Entity_Word_Place.class);
                        // An empty or missing result leaves the previous wordPlaces and the
                        // adapter unchanged.
                        if (wordPlaceList != null && wordPlaceList.size() > 0) {
                            if (wordPlaces == null) {
                                wordPlaces = new ArrayList<>();
                            } else {
                                wordPlaces.clear();
                            }
                            wordPlaces.addAll(wordPlaceList);
                            if (wordPlaces != null && wordPlaces.size() > 0) {
                                for (int i = 0; i < wordPlaces.size(); i++) {
                                    if (avatarEventResponse != null) {
                                        // Preselects the entry whose avatarPlaceId equals the
                                        // event's current id; if the event's id is null, nothing
                                        // is marked. This only highlights the entry and does not
                                        // set word_place, so confirming without a tap closes
                                        // without selectAction.
                                        if (avatarEventResponse.getAvatarPlaceId() != null && avatarEventResponse.getAvatarPlaceId().equals(wordPlaces.get(i).getAvatarPlaceId())) {
                                            wordPlaces.get(i).setOnFocus(true);
                                        }
                                    }
                                }
                                adapterDialogEventPreservationScreen.setData(wordPlaces);
                            }
                        }
                    }

                    // Failures and timeouts are ignored here, and the place list stays as it was.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object o, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true
        );
    }


    /**
     * Sets a RecyclerView up as a carousel over the scene adapter. At most five items are visible,
     * the side items are zoomed, and scrolling and taps snap to the center.
     */
    private void initRecyclerView(RecyclerView recycler, CarouselLayoutManager layout) {
        // enable zoom effect. this line can be customized
        layout.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layout.setMaxVisibleItems(5);
        // items are fixed size
        recycler.setLayoutManager(layout);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapterDialogEventPreservationScreen);
        // enable center post scrolling
        recycler.addOnScrollListener(new CenterScrollListener());
        // enable center post touching on item and item click listener
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                final int position = recyclerView.getChildLayoutPosition(v);
                final String msg = String.format(Locale.US, "Item %1$d was clicked", position);
            }
        }, recycler, layout);

        layout.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // A value of -1 means no item is centered and is skipped. Any other value indexes
                // wordPlaces and becomes the shared selection.
                if (-1 != adapterPosition) {
                    LogManager.i("123== " + adapterPosition);
                    word_place = wordPlaces.get(adapterPosition);
                }
            }
        });
    }

    /**
     * 获取AI创图列表
     *
     * @param pageNum
     */
    private void network_selectAiDrawPhotoList(int pageNum) {
        // Requests one page of AI drawings with draw type 1, 24 items per page and the fixed order
        // "desc".
        Network_SelectAiDrawPhotoEffectiveList network_selectAiDrawPhotoEffectiveList = new Network_SelectAiDrawPhotoEffectiveList();
        network_selectAiDrawPhotoEffectiveList.setDrawType(1);
        network_selectAiDrawPhotoEffectiveList.setPageSize(24);
        network_selectAiDrawPhotoEffectiveList.setPageNum(pageNum);
        network_selectAiDrawPhotoEffectiveList.setOrder(order);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectAiDrawPhotoEffectiveList, AiDrawPhotoList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                        List<AiDrawPhotoList> aiDrawPhotoLists = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AiDrawPhotoList.class);
                        // Page 1 replaces the contents and later pages append. For example, pages
                        // 1 and 2 of 24 items each leave 48 items, and a refresh back to page 1
                        // drops that to the new 24.
                        if (aiDrawPhotoListList == null) {
                            aiDrawPhotoListList = new ArrayList<>();
                        } else if (pageNum <= 1) {
                            if (aiDrawPhotoListList.size() > 0) {
                                aiDrawPhotoListList.clear();
                            }
                        }
                        if (aiDrawPhotoLists != null) {
                            aiDrawPhotoListList.addAll(aiDrawPhotoLists);
                        }
                        redrawLiveRoomBannerList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
                        // The parameter pageNum hides the field. The field is stepped back only if
                        // it still equals the failed page. If load-more to page 3 fails, the field
                        // goes back to 2 and the next load-more asks for 3 again. If a refresh has
                        // reset it to 1 in the meantime, it is left alone, and page 1 is never
                        // stepped back.
                        if (pageNum > 1 && Dialog_New_Modelling_Event_Preservation_Screen.this.pageNum == pageNum) Dialog_New_Modelling_Event_Preservation_Screen.this.pageNum = pageNum - 1;
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        if (pageNum > 1 && Dialog_New_Modelling_Event_Preservation_Screen.this.pageNum == pageNum) Dialog_New_Modelling_Event_Preservation_Screen.this.pageNum = pageNum - 1;
                        clearLoadingStatus();

                    }
                }, true, true, true
        );
    }

    /**
     * Shows the grid when it holds at least one item and the empty view otherwise. Both outcomes
     * end the pending refresh or load-more spinner.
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

    /**
     * Ends both kinds of spinner, since either one could have started the request. The null check
     * covers calls made before initView.
     */
    private void clearLoadingStatus() {
        if (this.smart_fragHomepage != null) {
            this.smart_fragHomepage.finishRefresh();
            this.smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * 获取群友共享列表
     *
     * @param aiPageNum
     */
    private void network_selectWorldAiShareList(int aiPageNum) {
        // Requests one page of shared world images, 24 per page. The world id is added only when
        // eventMyMain and its world id are both non-null.
        Network_SelectWorldAiShareList network_selectWorldAiShareList = new Network_SelectWorldAiShareList();
        if (eventMyMain != null) {
            if (eventMyMain.getAvatarWorldId() != null) {
                network_selectWorldAiShareList.setAvatarWorldId(eventMyMain.getAvatarWorldId());
            }
        }
        network_selectWorldAiShareList.setPageSize(24);
        network_selectWorldAiShareList.setPageNum(aiPageNum);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectWorldAiShareList, AiDrawPhotoList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object o, String responseJson) {
                        List<AiDrawPhotoList> aiDrawPhotoLists = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AiDrawPhotoList.class);
                        // Uses the same merging rule as the AI drawing list: page 1 replaces and
                        // later pages append.
                        if (aiDrawPhotoListListAi == null) {
                            aiDrawPhotoListListAi = new ArrayList<>();
                        } else if (aiPageNum <= 1) {
                            if (aiDrawPhotoListListAi.size() > 0) {
                                aiDrawPhotoListListAi.clear();
                            }
                        }
                        if (aiDrawPhotoLists != null) {
                            aiDrawPhotoListListAi.addAll(aiDrawPhotoLists);
                        }
                        redrawLiveRoomBannerListAi();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {
                        // Applies the same step-back rule as the AI drawing pager, to aiPageNum.
                        if (aiPageNum > 1 && Dialog_New_Modelling_Event_Preservation_Screen.this.aiPageNum == aiPageNum) Dialog_New_Modelling_Event_Preservation_Screen.this.aiPageNum = aiPageNum - 1;
                        clearLoadingStatusAi();
                    }

                    @Override
                    public void onTimeOut() {
                        if (aiPageNum > 1 && Dialog_New_Modelling_Event_Preservation_Screen.this.aiPageNum == aiPageNum) Dialog_New_Modelling_Event_Preservation_Screen.this.aiPageNum = aiPageNum - 1;
                        clearLoadingStatusAi();

                    }
                }, true, true, true
        );
    }

    /**
     * Handles the shared world grid the same way: its grid or its empty view is shown depending on
     * whether any item is loaded, and the spinner ends either way.
     */
    private void redrawLiveRoomBannerListAi() {
        if (aiDrawPhotoListListAi != null && aiDrawPhotoListListAi.size() > 0) {
            ll_ai_emptyAi.setVisibility(View.GONE);
            rec_room_setting_sceneListAi.setVisibility(View.VISIBLE);
            adapterShareAiBackgroundAi.setData(aiDrawPhotoListListAi, false);
        } else {
            ll_ai_emptyAi.setVisibility(View.VISIBLE);
            rec_room_setting_sceneListAi.setVisibility(View.GONE);
        }
        clearLoadingStatusAi();
    }

    /**
     * Counterpart of clearLoadingStatus for the shared world refresh layout.
     */
    private void clearLoadingStatusAi() {
        if (this.smart_fragHomepageAi != null) {
            this.smart_fragHomepageAi.finishRefresh();
            this.smart_fragHomepageAi.finishLoadMore();
        }
    }

}
