/*
 * Shows a bottom dialog for picking a live-room scene from two sources: the user's places for the
 * given room type, and a paged list of AI-drawn photos. Two tab entries switch which of the two
 * refresh containers is visible. Picking an item in either grid passes its image URL, id, name and
 * a source type (1 for a place, 2 for an AI photo) to the registered callback, then closes the
 * dialog. The two text buttons call onCompletedGtoAi instead, and the dialog stays open. The AI
 * list's page number and both backing lists are fields shared by the network callbacks and the
 * refresh listeners.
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
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_NewPlaceList;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyPlaceList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiDrawPhotoEffectiveList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Modelling_LiveRoom_SceneList_Room;
import com.calnonor.app.ui.modelling.adapter.Adapter_ScreenType;
import com.calnonor.app.ui.modelling.adapter.Adapter_Share_AiBackgroundOuter;

import java.util.ArrayList;
import java.util.List;

/*
----> 直播间 场景列表 <----
 */
public class Dialog_Modelling_Live_Room_Scene_List extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * May stay null if setSelectedCallback is never called, so every use checks it first.
     */
    private OnSelectCompletedCallback callback;
    private RecyclerView rv_posts_IPList;
    private SmartRefreshLayout smart_posts_scene;
    private Adapter_Dialog_Modelling_LiveRoom_SceneList_Room adapterDialogModellingLiveRoomSceneListRoom;
    /**
     * Backing list for the place grid; each successful place response replaces its whole content.
     */
    private List<Entity_NewPlaceList> placeList = new ArrayList<>();
    /**
     * Sent as the room type filter of the place request.
     */
    private final int roomType;
    private RecyclerView dialog_rec_event_Screen_Type;
    private AppCompatTextView dialog_tv_back_grey;
    private Adapter_ScreenType adapter_screenType;
    /**
     * One-based page of the AI list. Refresh resets it to 1, load-more raises it before the
     * request, and a failed or timed-out request lowers it back.
     */
    private int pageNum = 1;
    /**
     * Sort order sent with every AI photo request.
     */
    private final String order = "desc";
    private AppCompatTextView tv_get_into,tv_here;
    private SmartRefreshLayout smart_fragHomepage;
    private LinearLayout ll_ai_empty;
    private RecyclerView rec_room_setting_sceneList;
    /**
     * Holds all AI photo pages loaded so far; page 1 replaces it and later pages are appended.
     */
    private List<AiDrawPhotoList> aiDrawPhotoListList = new ArrayList<>();
    /**
     * The two tab entries; the tab listener changes their focus flags in place.
     */
    private final List<Entity_Word_Place> list = new ArrayList<>();
    private int drawType;
    private final Entity_AddRole addRole;
    private Adapter_Share_AiBackgroundOuter adapterShareAiBackground;
    /**
     * Id of the scene already in use; places with the same avatarPlaceId are shown as focused, and
     * a value of zero or less marks none.
     */
    private final long envModelId;

    public Dialog_Modelling_Live_Room_Scene_List(Context context, long envModelId, Entity_AddRole addRole, int roomType) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.roomType = roomType;
        this.addRole = addRole;
        this.envModelId = envModelId;

    }

    @Override
    protected void setContentLayout() {
        // Inflated with no parent, so the window size is set by hand below rather than taken from
        // the layout root.
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_scene, null);
        setContentView(inflate);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Full screen width; the height of 0.7 gives, for a 2400 px tall screen, 1680 px.
        attributes.width = (int) (d.widthPixels * 1.0); // 设置宽度
        attributes.height = (int) (d.heightPixels * 0.7); // 设置高度
        window.setAttributes(attributes);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rv_posts_IPList = findViewById(R.id.rv_posts_IPList);
        dialog_tv_back_grey = findViewById(R.id.dialog_tv_back_grey);
        smart_posts_scene = findViewById(R.id.smart_posts_scene);
        smart_posts_scene.setPrimaryColorsId(R.color.color_470783,R.color.white);
        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783,R.color.white);

        // Places are shown in two columns, and AI photos further down in four.
        GridLayoutManager manager = new GridLayoutManager(mCtx, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_posts_IPList.setLayoutManager(manager);
        adapterDialogModellingLiveRoomSceneListRoom = new Adapter_Dialog_Modelling_LiveRoom_SceneList_Room(mCtx);
        rv_posts_IPList.setAdapter(adapterDialogModellingLiveRoomSceneListRoom);

        dialog_rec_event_Screen_Type = findViewById(R.id.dialog_rec_event_Screen_Type);
        adapter_screenType = new Adapter_ScreenType(mCtx);
        dialog_rec_event_Screen_Type.setAdapter(adapter_screenType);

        tv_get_into = findViewById(R.id.tv_get_into);
        tv_here = findViewById(R.id.tv_here);
        ll_ai_empty = findViewById(R.id.ll_ai_empty);

        rec_room_setting_sceneList = findViewById(R.id.rec_room_setting_sceneList);
        GridLayoutManager grid = new GridLayoutManager(mCtx, 4);
        grid.setOrientation(GridLayoutManager.VERTICAL);
        rec_room_setting_sceneList.setLayoutManager(grid);
        adapterShareAiBackground = new Adapter_Share_AiBackgroundOuter(mCtx);
        rec_room_setting_sceneList.setAdapter(adapterShareAiBackground);



    }

    @Override
    protected void initData() {

        // The place request runs on its own and does not wait for the tab list or the AI list.
        network_selectMyPlaceList(roomType);

        list.clear();
        Entity_Word_Place place = new Entity_Word_Place();
        // The first tab starts focused. The tab listener matches both labels by exact text, so any
        // change here must also be made there.
        place.setOnFocus(true);
        place.setPlaceName("系统通用");
        list.add(place);

        Entity_Word_Place place1 = new Entity_Word_Place();
        place1.setOnFocus(false);
        place1.setPlaceName("AI创图");
        list.add(place1);
        adapter_screenType.setData(list);

        initJoinData();

    }

    /**
     * Registers the refresh and load-more handlers for the AI container, then loads the page in
     * pageNum, which starts at 1.
     */
    private void initJoinData() {

        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success handler clear the list before it adds the
                // fresh results.
                pageNum = 1;
                network_selectAiDrawPhotoList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails or times out, its
                // callback lowers it again.
                pageNum++;
                network_selectAiDrawPhotoList(pageNum);
            }
        });

        network_selectAiDrawPhotoList(pageNum);

    }

    @Override
    protected void initListener() {
        dialog_tv_back_grey.setOnClickListener(this);
        tv_get_into.setOnClickListener(this);
        tv_here.setOnClickListener(this);
        // Selecting a place reports it with source type 1 and closes the dialog at once.
        adapterDialogModellingLiveRoomSceneListRoom.setSelectedListener(new Adapter_Dialog_Modelling_LiveRoom_SceneList_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int i, int typeCallback, Object o, boolean onFocus) {

                // The adapter passes the item as Object, so it must be an Entity_NewPlaceList or
                // the cast throws.
                Entity_NewPlaceList entity = (Entity_NewPlaceList) o;
                if (callback != null) {
                    callback.onCompleted(entity.getCover(),entity.getAvatarPlaceId(),entity.getPlaceName(),1);
                }
                dismiss();
                return false;
            }
        });
        // Moves focus to the tapped tab and shows the matching container. Any label other than the
        // two known texts changes the focus only.
        adapter_screenType.setSelectedListener(new Adapter_ScreenType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int i, Object o, boolean onFocus) {

                Entity_Word_Place itemStr = (Entity_Word_Place) o;

                if (itemStr != null) {
                    // First all tabs lose focus. Whether onFocus is true or false, index i ends up
                    // focused, because it is first set false and then true.
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        list.get(i1).setOnFocus(false);
                    }
                    if (onFocus) {
                        list.get(i).setOnFocus(false);
                    }
                    list.get(i).setOnFocus(true);

                    // The container is chosen by tab label, not by position. The first tab shows
                    // the place list and hides the button for entering AI creation.
                    if ("系统通用".equals(itemStr.getPlaceName())) {
                        smart_posts_scene.setVisibility(View.VISIBLE);
                        smart_fragHomepage.setVisibility(View.GONE);
                        tv_get_into.setVisibility(View.GONE);
                    } else if ("AI创图".equals(itemStr.getPlaceName())) {
                        smart_posts_scene.setVisibility(View.GONE);
                        smart_fragHomepage.setVisibility(View.VISIBLE);
                        tv_get_into.setVisibility(View.VISIBLE);
                    }

                    // The whole tab list is redrawn because two entries may have changed focus.
                    adapter_screenType.notifyDataSetChanged();
                }


                return false;
            }
        });

        // Only onItemSelectedItem acts here; the other three handlers ignore the event and return
        // false.
        adapterShareAiBackground.setSelectedListener(new Adapter_Share_AiBackgroundOuter.OnItemFocusListener() {
            @Override
            public boolean onItemTimeClick(int positionItem, int position, Object item, boolean isOnFocus) {
                return false;
            }

            @Override
            public boolean onItemSelectedItem(int i, AiDrawList aiDrawList, Object o, boolean b) {

                AiDrawPhotoList entity = (AiDrawPhotoList) o;
                if (callback != null) {
                    // The URL comes from the inner AiDrawList, while the id and name come from the
                    // outer photo entry; source type 2 marks an AI photo.
                    callback.onCompleted(aiDrawList.getImgUrl(),entity.getAiDrawPhotoId(),entity.getPhotoName(),2);
                }
                dismiss();
                return false;
            }

            @Override
            public boolean onItemSelected(int position, Object item, AiDrawPhotoList aiDrawPhotoList, int viewType) {
                return false;
            }

            @Override
            public boolean onItemImagePreview(int position, Object item, AiDrawPhotoList aiDrawPhotoList, View view) {
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The grey back view only closes the dialog. Both text buttons call onCompletedGtoAi and
        // leave the dialog open.
        if (v.getId() == R.id.dialog_tv_back_grey) {
            dismiss();
        }else if(v.getId() == R.id.tv_get_into || v.getId() == R.id.tv_here){
            if (callback!= null) {
                callback.onCompletedGtoAi();
            }
        }
    }

    /**
     * Returns this, so the callback can be chained right after the constructor.
     */
    public Dialog_Modelling_Live_Room_Scene_List setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * sourceType is 1 for a place and 2 for an AI photo; onCompletedGtoAi is called from the two
     * text buttons.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(String url,long placeId,String placeName,int sourceType);
        void onCompletedGtoAi();
    }

    /**
     * 请求我的场景(直播间)列表
     * @param roomType 房间类型
     */
    private void network_selectMyPlaceList(int roomType) {
        // The room type is the only filter set on this request.
        Network_FindMyPlaceList networkFindMyPlaceList = new Network_FindMyPlaceList();
        networkFindMyPlaceList.setRoomType(roomType);
        RequestManager.getInstance().requestListDataByGet(mCtx, networkFindMyPlaceList, Entity_NewPlaceList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                // Converts the untyped data to text and back to get a typed list. If the data is
                // null or cannot be parsed into a list, the grid keeps what it had.
                List<Entity_NewPlaceList> placeListTmp = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_NewPlaceList.class);
                if (placeListTmp != null) {

                    // Clearing before adding makes a repeated request replace the entries instead
                    // of appending to them.
                    if (placeList == null) {
                        placeList = new ArrayList<>();
                    } else {
                        placeList.clear();
                    }
                    if (placeListTmp != null && placeListTmp.size() > 0) {
                        placeList.addAll(placeListTmp);
                    }

                    // For example, with envModelId 15, each place whose avatarPlaceId is 15 is
                    // marked focused; all others keep the flag the server sent.
                    if (envModelId > 0) {
                        for (int i = 0; i < placeList.size(); i++) {
                            if (placeList.get(i).getAvatarPlaceId() == envModelId) {
                                placeList.get(i).setOnFocus(true);
                            }
                        }
                    }

                    adapterDialogModellingLiveRoomSceneListRoom.setData(placeList);

                }
            }

            // Failure and timeout leave the place grid and its loading state as they are.
            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Stops the refresh and load-more animations of the place container, if its view was found.
     */
    private void clearLoadingStatus(){
        if(smart_posts_scene!=null){
            smart_posts_scene.finishRefresh();
            smart_posts_scene.finishLoadMore();
        }
    }

    /**
     * 查询AiDrawPhoto列表
     * @param pageNum 页码
     */
    private void network_selectAiDrawPhotoList(int pageNum) {

        // Asks for draw type 1, 24 items a page, in the field's order; the page comes from the
        // argument, not from the field.
        Network_SelectAiDrawPhotoEffectiveList networkSelectAiDrawPhotoEffectiveList = new Network_SelectAiDrawPhotoEffectiveList();
        networkSelectAiDrawPhotoEffectiveList.setDrawType(1);
        networkSelectAiDrawPhotoEffectiveList.setPageSize(24);
        networkSelectAiDrawPhotoEffectiveList.setPageNum(pageNum);
        networkSelectAiDrawPhotoEffectiveList.setOrder(order);
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectAiDrawPhotoEffectiveList, AiDrawPhotoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                // The pageNum here is the page that was requested. Page 1 clears the old items if
                // any, and later pages append. An unparsable body adds nothing but still redraws.
                List<AiDrawPhotoList> aiDrawPhotoListListTmp = JSON.parseArray(JSON.toJSONString(response.getData()), AiDrawPhotoList.class);
                if (aiDrawPhotoListList == null) {
                    aiDrawPhotoListList = new ArrayList<>();
                }else if(pageNum <= 1 && aiDrawPhotoListList.size() > 0){
                    aiDrawPhotoListList.clear();
                }
                if (aiDrawPhotoListListTmp != null) {
                    aiDrawPhotoListList.addAll(aiDrawPhotoListListTmp);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {
                // Rolls back only if the field still holds the requested page, so a newer refresh
                // is not undone. For example, if load-more raised it to 3 and fails, it goes back
                // to 2; if a refresh has since set it to 1, it stays 1. Page 1 is never lowered.
                if (pageNum > 1 && Dialog_Modelling_Live_Room_Scene_List.this.pageNum == pageNum) Dialog_Modelling_Live_Room_Scene_List.this.pageNum = pageNum - 1;
                clearLoadingStatusAi();
            }

            @Override
            public void onTimeOut() {
                // Same rollback on timeout as on failure, followed by stopping the animations.
                if (pageNum > 1 && Dialog_Modelling_Live_Room_Scene_List.this.pageNum == pageNum) Dialog_Modelling_Live_Room_Scene_List.this.pageNum = pageNum - 1;
                clearLoadingStatusAi();
            }
        }, true, true, true);

    }

    /**
     * Shows the empty view when no photos are held, otherwise shows the grid, then ends both
     * loading animations.
     */
    private void redrawLiveRoomBannerList() {

        if (aiDrawPhotoListList != null && aiDrawPhotoListList.size() > 0) {
            ll_ai_empty.setVisibility(View.GONE);
            rec_room_setting_sceneList.setVisibility(View.VISIBLE);
            // The adapter gets data only when the list is not empty; otherwise the grid is just
            // hidden with its previous items.
            adapterShareAiBackground.setData(aiDrawPhotoListList);
        } else {
            ll_ai_empty.setVisibility(View.VISIBLE);
            rec_room_setting_sceneList.setVisibility(View.GONE);
        }

        clearLoadingStatusAi();
    }

    /**
     * Stops both animations of the AI container; this runs after success, failure and timeout.
     */
    private void clearLoadingStatusAi() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }


}
