/*
 * Shows a bottom sheet listing a live room's background music, filtered by theme tag and loaded
 * ten tracks per page, and lets the user change one track's play state on the server. Theme tags
 * come from one GET request and tracks from another. Picking a tag or pulling to refresh reloads
 * page 1, while load-more asks for the next page, and each success merges rows into
 * roomMusicListArrayList. Tapping a track posts its new state, and on success the result goes to
 * OnSelectCompletedCallback.onStartPlay and the dialog closes.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_LiveRoom_MusicClass;
import com.calnonor.app.datamodel.Entity_RoomModifyMusic;
import com.calnonor.app.datamodel.Entity_RoomMusicList;
import com.calnonor.app.datamodel.Network_ModifyMusic;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMusicList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMusicTypeList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_LiveRoom_Music_List;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_MusicTheme;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Live_Room_Music_List extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final Entity_CreateLiveRoom createLiveRoom;
    /**
     * Id of the track the caller reports as current; null or a value of zero or less means no row
     * gets marked when a page arrives.
     */
    private final Long piaLiveRoomMusicId;
    /**
     * Play state stamped onto the row matching piaLiveRoomMusicId after every successful page
     * load, so the current track shows its state.
     */
    private final int musicPlay;

    private SmartRefreshLayout smart_posts_scene;
    private RecyclerView dialog_rec_Music_List;
    private RecyclerView rv_live_MusicList;

    private OnSelectCompletedCallback callback;
    private Adapter_Dialog_MusicTheme adapterDialogMusicTheme;
    private Adapter_Dialog_LiveRoom_Music_List adapterDialogLiveRoomMusicList;

    /**
     * Tag names in the order the server returned their codes, always starting with the 全部 entry;
     * rebuilt on each type-list response.
     */
    private List<String> musicNameList = new ArrayList<>();

    /**
     * Tag models handed to the theme adapter; focus flags are flipped on these objects, and then
     * the adapter is told to redraw.
     */
    private final List<Entity_LiveRoom_MusicClass> musicThemeList = new ArrayList<>();

    /**
     * Tracks from every loaded page in order; page 1 replaces the contents, later pages append.
     */
    private List<Entity_RoomMusicList> roomMusicListArrayList = new ArrayList<>();

    /**
     * Last page loaded successfully. Only the success callback advances it, so a failed load-more
     * asks for the same page again next time.
     */
    private int pageNum = 1;

    /**
     * Theme filter sent with each track request; null sends no filter, which is what the 全部 tag
     * selects.
     */
    private Integer musicType = null;

    /**
     * createLiveRoom must carry a live room, because network_modifyMusic reads the room id from
     * it.
     */
    public Dialog_Live_Room_Music_List(Context context, Entity_CreateLiveRoom createLiveRoom, Long piaLiveRoomMusicId, int musicPlay) {
        super(context, R.style.dialog_Translucent);
        this.createLiveRoom = createLiveRoom;
        this.piaLiveRoomMusicId = piaLiveRoomMusicId;
        this.musicPlay = musicPlay;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_music_list, null);
        setContentView(view);
        Window window = this.getWindow();
        // Docks at the bottom at full screen width and 70% of screen height, e.g. 1344 px on a
        // 1920 px tall display.
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(lp);

        this.setCancelable(true);
    }

    /**
     * initData and initListener dereference the refresh layout and both adapters created here, so
     * this must have run before them.
     */
    @Override
    protected void initView() {
        //基础组件
        smart_posts_scene = findViewById(R.id.smart_posts_scene);
        smart_posts_scene.setPrimaryColorsId(R.color.color_470783, R.color.white);

        //主题标签 - 1
        dialog_rec_Music_List = findViewById(R.id.dialog_rec_Music_List);
        adapterDialogMusicTheme = new Adapter_Dialog_MusicTheme(mCtx);
        dialog_rec_Music_List.setAdapter(adapterDialogMusicTheme);

        //音乐列表 - 2
        rv_live_MusicList = findViewById(R.id.rv_live_MusicList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_live_MusicList.setLayoutManager(linearLayoutManager);
        adapterDialogLiveRoomMusicList = new Adapter_Dialog_LiveRoom_Music_List(mCtx);
        rv_live_MusicList.setAdapter(adapterDialogLiveRoomMusicList);
    }

    @Override
    protected void initData() {
        // Tag and track requests run independently; the first track page loads unfiltered because
        // musicType is still null.
        network_selectMusicTypeList();
        requestMusicList();
    }

    @Override
    protected void initListener() {
        //主题标签
        adapterDialogMusicTheme.setSelectedListener(new Adapter_Dialog_MusicTheme.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object itemData, boolean isFocusRemoved) {

                Entity_LiveRoom_MusicClass liveRoomMusicClass = (Entity_LiveRoom_MusicClass) itemData;

                if (liveRoomMusicClass != null) {
                    if (musicThemeList != null) {
                        // Single selection: every tag is unfocused first, and then only the tapped
                        // one is focused.
                        for (int i = 0; i < musicThemeList.size(); i++) {
                            musicThemeList.get(i).setOnFocus(false);
                        }
                        // The filter follows the tapped tag even when the tap removes its focus
                        // just below.
                        musicType = liveRoomMusicClass.getMusicType();
                        musicThemeList.get(position).setOnFocus(true);

                        // A tap that removes focus leaves no tag highlighted.
                        if (isFocusRemoved) {
                            musicThemeList.get(position).setOnFocus(false);
                        }
                    }

                    adapterDialogMusicTheme.notifyDataSetChanged();

                    //刷新音乐列表
                    pageNum = 1;
                    network_selectMusicList(pageNum);

                }
                return false;
            }
        });

        //音乐列表
        adapterDialogLiveRoomMusicList.setSelectedListener(new Adapter_Dialog_LiveRoom_Music_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object itemData, int musicPlay) {

                Entity_RoomMusicList roomMusicList = (Entity_RoomMusicList) itemData;

                if (roomMusicList != null) {

                    // The row's current state decides what is posted: 0 and 2 send 1, 1 sends 2,
                    // and any other value sends nothing.
                    if (musicPlay == 0) {

                        //修改播放状态
                        network_modifyMusic(1, roomMusicList);

                    } else if (musicPlay == 1) {

                        network_modifyMusic(2, roomMusicList);

                    } else if (musicPlay == 2) {

                        network_modifyMusic(1, roomMusicList);

                    }

                }

                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Returns this so the call can be chained after construction; with no callback set, a
     * successful change still closes the dialog.
     */
    public Dialog_Live_Room_Music_List setSelectedCallback(OnSelectCompletedCallback onSelectCompletedCallback) {
        this.callback = onSelectCompletedCallback;
        return this;
    }

    /**
     * onStartPlay receives the server's music object, its new play state and the track id after a
     * successful change.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(Object obj);

        void onStartPlay(Object obj, int musicPlay, long piaLiveRoomMusicId);
    }

    /**
     * 选择音乐列表
     */
    private void requestMusicList() {
        //有刷新和加载
        smart_posts_scene.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            pageNum = 1;
            //数据刷新请求
            network_selectMusicList(pageNum);
        });

        smart_posts_scene.setOnLoadMoreListener(refreshLayout -> {
            // The next page is requested; pageNum advances only once its response arrives.
            //数据加载更多的请求
            network_selectMusicList(pageNum + 1);
        });

        //刷新列表
        network_selectMusicList(pageNum);
    }

    //获取歌曲列表
    private void network_selectMusicList(final int goalPageNum) {

        Network_SelectMusicList selectMusicList = new Network_SelectMusicList();
        selectMusicList.setPageNum(goalPageNum);
        selectMusicList.setPageSize(10);
        // Leaving the type unset asks for tracks of all themes.
        if (musicType != null)
            selectMusicList.setMusicType(musicType);

        RequestManager.getInstance().requestListDataByGet(mCtx,
                selectMusicList,
                Entity_RoomMusicList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonResponse, Object liveRoomMusicListList, final String message) {

                        // The response data is serialized back to JSON and parsed again to get
                        // typed rows, whatever object form the callback delivered it in.
                        List<Entity_RoomMusicList> list = JSON.parseArray(JSON.toJSONString(jsonResponse.getData()), Entity_RoomMusicList.class);

                        if (roomMusicListArrayList == null) {
                            roomMusicListArrayList = new ArrayList<>();
                        }

                        // Page 1 or lower replaces the list. E.g. after two pages of 10 rows, a
                        // refresh that returns 10 leaves 10, while page 3 would bring it to 30.
                        if (goalPageNum <= 1) {
                            if (roomMusicListArrayList.size() > 0) {
                                roomMusicListArrayList.clear();
                            }
                        }

                        if (list != null) {
                            roomMusicListArrayList.addAll(list);
                        }

                        // The current track may sit on any loaded page, so the whole accumulated
                        // list is rescanned on each response.
                        if (piaLiveRoomMusicId != null && piaLiveRoomMusicId > 0) {
                            for (int i = 0; i < roomMusicListArrayList.size(); i++) {
                                if (roomMusicListArrayList.get(i).getPiaLiveRoomMusicId() == piaLiveRoomMusicId.longValue()) {
                                    roomMusicListArrayList.get(i).setMusicPlay(musicPlay);
                                }
                            }
                        }

                        // pageNum moves to goalPageNum only here, after the rows reach the
                        // adapter.
                        adapterDialogLiveRoomMusicList.setData(roomMusicListArrayList);
                        pageNum = goalPageNum;
                        clearLoadingStatus();

                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonResponse, Object liveRoomMusicListList, final String message) {
                        // On failure or timeout the rows and pageNum stay as they were, and only
                        // the spinners are stopped.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                },
                true,
                true,
                true);

    }

    //获取歌曲主题列表
    private void network_selectMusicTypeList() {

        Network_SelectMusicTypeList musicTypeList = new Network_SelectMusicTypeList();

        RequestManager.getInstance().requestListDataByGet(mCtx,
                musicTypeList,
                Integer.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonResponse, Object integerList, final String message) {

                        // The server sends theme codes; a code outside the seven handled below
                        // adds no tag.
                        List<Integer> list = JSON.parseArray(JSON.toJSONString(jsonResponse.getData()), Integer.class);
                        if (musicNameList == null) {
                            musicNameList = new ArrayList<>();
                        } else {
                            musicNameList.clear();
                        }

                        // The 全部 entry always comes first.
                        musicNameList.add("全部");

                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i) == 10) { //10 轻松
                                    musicNameList.add("轻松");
                                }
                                if (list.get(i) == 20) { //20 浪漫
                                    musicNameList.add("浪漫");
                                }
                                if (list.get(i) == 30) { //30 风趣
                                    musicNameList.add("风趣");
                                }
                                if (list.get(i) == 40) { //40 冒险
                                    musicNameList.add("冒险");
                                }
                                if (list.get(i) == 50) { //50 国风
                                    musicNameList.add("国风");
                                }
                                if (list.get(i) == 60) { //60 伤感
                                    musicNameList.add("伤感");
                                }
                                if (list.get(i) == 70) { //70 悬疑
                                    musicNameList.add("悬疑");
                                }
                            }
                        }

                        // Tag models are rebuilt from scratch; the 全部 model gets focus and a null
                        // type so choosing it drops the filter, and each other name is mapped back
                        // to its code.
                        musicThemeList.clear();

                        for (int i = 0; i < musicNameList.size(); i++) {
                            Entity_LiveRoom_MusicClass musicClass = new Entity_LiveRoom_MusicClass();

                            if (musicNameList.get(i).equals("全部")) {
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setOnFocus(true);//设定默认选中
                                musicClass.setMusicType(null);//全部
                            }

                            if (musicNameList.get(i).equals("轻松")) { //10 轻松
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(10);
                            }
                            if (musicNameList.get(i).equals("浪漫")) { //20 浪漫
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(20);
                            }
                            if (musicNameList.get(i).equals("风趣")) { //30 风趣
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(30);
                            }
                            if (musicNameList.get(i).equals("冒险")) { //40 冒险
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(40);
                            }
                            if (musicNameList.get(i).equals("国风")) { //50 国风
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(50);
                            }
                            if (musicNameList.get(i).equals("伤感")) { //60 伤感
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(60);
                            }
                            if (musicNameList.get(i).equals("悬疑")) { //70 悬疑
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(70);
                            }

                            musicThemeList.add(musicClass);
                        }

                        adapterDialogMusicTheme.setData(musicThemeList);

                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonResponse, Object integerList, final String message) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                },
                true,
                true,
                true);

    }

    /**
     * Ends both the refresh and the load-more indicators, whichever started the request; the null
     * check covers calls made before initView.
     */
    private void clearLoadingStatus() {
        if (smart_posts_scene != null) {
            smart_posts_scene.finishRefresh();
            smart_posts_scene.finishLoadMore();
        }
    }

    /**
     * Posts the requested state for one track of this live room, so createLiveRoom.getLiveRoom()
     * must be non-null. On success with a parsed body the callback gets the server's music, state
     * and id, and the dialog closes; failure and timeout leave the dialog open with nothing
     * changed locally.
     */
    private void network_modifyMusic(int musicPlay, Entity_RoomMusicList roomMusicList) {
        Network_ModifyMusic modifyMusic = new Network_ModifyMusic();
        modifyMusic.setMusicPlay(musicPlay);
        modifyMusic.setPiaLiveRoomId(createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        modifyMusic.setPiaLiveRoomMusicId(roomMusicList.getPiaLiveRoomMusicId());

        RequestManager.getInstance().requestComDataByPost(mCtx,
                modifyMusic,
                Entity_RoomModifyMusic.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonResponse, Object bdMsg, final String message) {
                        Entity_RoomModifyMusic roomModifyMusic = (Entity_RoomModifyMusic) bdMsg;
                        if (roomModifyMusic != null) {

                            if (callback != null) {
                                callback.onStartPlay(roomModifyMusic.getMusic(), roomModifyMusic.getMusicPlay(),
                                        roomModifyMusic.getPiaLiveRoomMusicId());
                            }

                            dismiss();

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonResponse, Object bdMsg, final String message) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true,
                true,
                true);
    }
}
