/*
 * Shows a bottom-anchored dialog that lists a live room's music, with a row of category filters
 * above a paged, pull-to-refresh track list. At start it requests the category codes and the first
 * page of tracks. Picking a category stores its code in musicType and reloads from page one;
 * refresh and load-more reuse the same request with pageNum reset or advanced. Each list response
 * goes into the shared roomMusicListArrayList, which is handed whole to the track adapter. Tapping
 * a track action posts a play-state change for that track, and on a non-null reply the dialog
 * reports the result through OnSelectCompletedCallback.onStartPlay and closes itself.
 */
package com.calnonor.app.ui.modelling.dialog;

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
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_LiveRoom_MusicClass;
import com.calnonor.app.datamodel.Entity_ModellingRoomModifyMusic;
import com.calnonor.app.datamodel.Entity_ModellingRoomMusicList;
import com.calnonor.app.datamodel.Network_ModellingModifyMusic;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectMusicList;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectMusicTypeList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_MusicTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播房音乐列表
 * */

public class Dialog_Modelling_Live_Room_Music_List extends Base_Dialog implements View.OnClickListener {
    /**
     * Refresh container around the track list; its listeners are set in requestMusicList, and
     * clearLoadingStatus stops its indicators after list responses.
     */
    private SmartRefreshLayout smart_posts_scene;
    /**
     * dialog_rec_Music_List shows the category entries and rv_live_MusicList shows the tracks.
     */
    private RecyclerView dialog_rec_Music_List, rv_live_MusicList;
    /**
     * Category labels rebuilt on each category response; the first entry is always the "全部" label,
     * whatever the server returns.
     */
    private List<String> musicNameList = new ArrayList<>();
    /**
     * Category entities built from musicNameList in the same order; the selection listener indexes
     * this list with the adapter position, so both must stay aligned.
     */
    private final List< Entity_LiveRoom_MusicClass > musicThemeList = new ArrayList<>();
    /**
     * Accumulates pages of tracks; a response for page 1 or lower clears it before adding, later
     * pages append.
     */
    private List<Entity_ModellingRoomMusicList> roomMusicListArrayList = new ArrayList<>();
    /**
     * One-based page number of the last list request; load-more increments it before requesting
     * and a failed or timed-out request rolls it back.
     */
    private int pageNum = 1;
    /**
     * Null means no filter, and the list request then omits musicType; it is set from the category
     * the user taps.
     */
    private Integer musicType = null;
    /**
     * Id of the track the caller passes in as current; rows with this id get musicPlay applied
     * after every page, and null or non-positive values skip that step.
     */
    private final Long piaLiveRoomMusicId;
    private final int musicPlay;

    private final Context mCtx;
    private Adapter_Dialog_ModellingLiveRoom_Music_List adapterDialogLiveRoomMusicList;
    private Adapter_Dialog_MusicTheme adapterDialogMusicTheme;

    private final Entity_CreateModellingLiveRoom createModellingLiveRoom;

    /**
     * Only stores arguments; views and adapters are created later in setContentLayout and
     * initView.
     */
    public Dialog_Modelling_Live_Room_Music_List(Context context, Entity_CreateModellingLiveRoom createModellingLiveRoom, Long piaLiveRoomMusicId, int musicPlay ) {
        super(context, R.style.dialog_Translucent);
        this.piaLiveRoomMusicId=piaLiveRoomMusicId;
        this.musicPlay = musicPlay;
        this.createModellingLiveRoom=createModellingLiveRoom;
        this.mCtx = context;

    }

    /**
     * Sizes the window to full screen width and 70% of screen height, anchored at the bottom; for
     * a 1080x2400 display that gives 1080x1680 pixels.
     */
    @Override
    protected void setContentLayout() {
        View viewContent = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_music_list, null);
        setContentView(viewContent);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics defaultDisplay = mCtx.getResources().getDisplayMetrics();
        layoutParams.width = (int) (defaultDisplay.widthPixels * 1.0);
        layoutParams.height = (int) (defaultDisplay.heightPixels * 0.7);
        window.setAttributes(layoutParams);
        setCancelable(true);

    }

    /**
     * Must run before initData, because requestMusicList and the response callbacks use
     * smart_posts_scene and both adapters created here.
     */
    @Override
    protected void initView() {
        smart_posts_scene = findViewById(R.id.smart_posts_scene);
        smart_posts_scene.setPrimaryColorsId(R.color.color_470783, R.color.white);

        dialog_rec_Music_List = findViewById(R.id.dialog_rec_Music_List);
        adapterDialogMusicTheme = new Adapter_Dialog_MusicTheme( mCtx);
        dialog_rec_Music_List.setAdapter(adapterDialogMusicTheme);

        rv_live_MusicList=findViewById(R.id.rv_live_MusicList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
        layoutManager.setOrientation( LinearLayoutManager.VERTICAL);
        rv_live_MusicList.setLayoutManager(layoutManager);
        adapterDialogLiveRoomMusicList=new Adapter_Dialog_ModellingLiveRoom_Music_List(mCtx);
        rv_live_MusicList.setAdapter(adapterDialogLiveRoomMusicList);

    }

    /**
     * Both requests are sent without waiting for each other; the first track page is unfiltered
     * because musicType starts as null.
     */
    @Override
    protected void initData() {
        network_selectMusicTypeList();
        requestMusicList();
    }

    @Override
    protected void initListener() {
        // On a category tap, every entry loses focus, musicType takes the tapped code, and the
        // tapped entry is focused unless substances is true, in which case no entry stays focused
        // but musicType still changes; the list then reloads from page 1.
        adapterDialogMusicTheme.setSelectedListener((position, dataType, object, substances) -> {
            Entity_LiveRoom_MusicClass musicClass = ( Entity_LiveRoom_MusicClass )object;
            if (musicClass != null) {
                if (musicThemeList != null) {
                    for ( int i = 0; i < musicThemeList.size(); i++) {
                        musicThemeList.get(i).setOnFocus(false);
                    }
                    musicType = musicClass.getMusicType();
                    // Uses position straight as an index into musicThemeList, which assumes the
                    // adapter shows that list unchanged.
                    musicThemeList.get(position).setOnFocus(true);
                    if (substances) {
                        musicThemeList.get(position).setOnFocus(false);
                    }

                }
                adapterDialogMusicTheme.notifyDataSetChanged();
                // Resetting to 1 makes the response replace the current tracks instead of
                // appending to them.
                pageNum = 1;
                network_selectMusicList(pageNum);

            }
            return false;
        });

        // Maps the adapter's action type to the musicPlay value sent: types 0 and 2 send 1, type 1
        // sends 2, and any other type sends nothing.
        adapterDialogLiveRoomMusicList.setSelectedListener(new Adapter_Dialog_ModellingLiveRoom_Music_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object object, int type) {
                Entity_ModellingRoomMusicList musicClass = ( Entity_ModellingRoomMusicList )object;
                if (musicClass != null) {
                    if (type == 0) {
                        network_modifyMusic(1, musicClass);

                    } else if (type == 1) {
                        network_modifyMusic(2, musicClass);
                    } else if (type == 2) {
                        network_modifyMusic(1, musicClass);
                    }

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
     * Only onStartPlay is invoked in this class, after a successful play-state change.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(Object object);

        void onStartPlay(Object object, int musicPlay, long avatarLiveRoomMusicId);
    }

    private OnSelectCompletedCallback callback;

    /**
     * Returns the dialog so the call can be chained after construction.
     */
    public Dialog_Modelling_Live_Room_Music_List setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return Dialog_Modelling_Live_Room_Music_List.this;
    }

    /**
     * Registers refresh, which restarts at page 1, and load-more, which pre-increments the field,
     * so from page 2 it requests page 3; then loads the current page.
     */
    private void requestMusicList() {
        smart_posts_scene.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            network_selectMusicList(pageNum);

        });
        smart_posts_scene.setOnLoadMoreListener(refreshLayout -> network_selectMusicList(++pageNum));
        network_selectMusicList(pageNum);

    }

    //获取直播间音乐列表
    private void network_selectMusicList(final int pageNum) {
        // Builds a GET for ten tracks of the given page, adding musicType only when a category
        // filter is set; the parameter pageNum shadows the field of the same name.
        Network_ModellingSelectMusicList networkModellingSelectMusicList = new Network_ModellingSelectMusicList();
        networkModellingSelectMusicList.setPageNum(pageNum);
        networkModellingSelectMusicList.setPageSize(10);
        if (musicType != null) {
            networkModellingSelectMusicList.setMusicType(musicType);
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, networkModellingSelectMusicList, Entity_ModellingRoomMusicList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object o, String data) {
                // The response data is serialized back to JSON and parsed into track entities.
                List<Entity_ModellingRoomMusicList> musicSupports =
                        JSON.parseArray(JSON.toJSONString(jsonModel.getData())
                                , Entity_ModellingRoomMusicList.class);
                if (roomMusicListArrayList == null) {
                    roomMusicListArrayList = new ArrayList<>();
                }
                // Page 1 replaces the collected tracks; for example, after pages 1 and 2 (20
                // tracks) a refresh leaves only the 10 new ones.
                if ( pageNum <= 1) {
                    if (roomMusicListArrayList.size() > 0) {
                        roomMusicListArrayList.clear();
                    }
                }
                if (musicSupports != null) {
                    roomMusicListArrayList.addAll(musicSupports);
                }
                // Play state is reapplied to every matching row after each page, since rows come
                // fresh from the server.
                if(piaLiveRoomMusicId!=null&&piaLiveRoomMusicId>0) {
                    for (int i = 0; i < roomMusicListArrayList.size(); i++) {
                        if (roomMusicListArrayList.get(i).getAvatarLiveRoomMusicId()==piaLiveRoomMusicId){
                            roomMusicListArrayList.get(i).setMusicPlay(musicPlay);
                        }
                    }
                }
                // The adapter receives the whole accumulated list each time, not just the new
                // page.
                adapterDialogLiveRoomMusicList.setData(roomMusicListArrayList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object o, String data) {
                // Rolls the page back only if no later request changed the field; if page 3 fails
                // while the field is still 3, it becomes 2 so the next load-more asks for page 3
                // again.
                if (pageNum > 1 && Dialog_Modelling_Live_Room_Music_List.this.pageNum == pageNum) Dialog_Modelling_Live_Room_Music_List.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1 && Dialog_Modelling_Live_Room_Music_List.this.pageNum == pageNum) Dialog_Modelling_Live_Room_Music_List.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    //获取直播间音乐所有分类
    private void network_selectMusicTypeList() {
        // Fetches the category codes, turns them into labels, then turns the labels back into
        // focusable category entities for the adapter.
        Network_ModellingSelectMusicTypeList selectMusicType = new Network_ModellingSelectMusicTypeList();
        RequestManager.getInstance().requestListDataByGet(mCtx, selectMusicType, Integer.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object o, String data) {
                        List<Integer> integerList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Integer.class);
                        if (musicNameList == null) {
                            musicNameList = new ArrayList<>();
                        } else {
                            musicNameList.clear();
                        }
                        // The all-categories entry is added first even when the server returns no
                        // codes.
                        musicNameList.add("全部");
                        // Codes 10 to 70 in steps of 10 each add one label, in response order; any
                        // other code is dropped, and repeated codes give repeated labels.
                        if (integerList != null && integerList.size() > 0) {
                            for (int i = 0; i < integerList.size(); i++) {
                                if (integerList.get(i) == 10) {
                                    musicNameList.add("轻松");
                                }
                                if (integerList.get(i) == 20) {
                                    musicNameList.add("浪漫");
                                }
                                if (integerList.get(i) == 30) {
                                    musicNameList.add("风趣");
                                }
                                if (integerList.get(i) == 40) {
                                    musicNameList.add("冒险");
                                }
                                if (integerList.get(i) == 50) {
                                    musicNameList.add("国风");
                                }
                                if (integerList.get(i) == 60) {
                                    musicNameList.add("伤感");
                                }
                                if (integerList.get(i) == 70) {
                                    musicNameList.add("悬疑");
                                }

                            }
                        }
                        // Maps each label back to its code; the "全部" entry starts focused with a
                        // null type, matching the unfiltered first page, while any earlier focus
                        // is lost because the entries are rebuilt.
                        musicThemeList.clear();
                        for (int i = 0; i < musicNameList.size(); i++) {
                            Entity_LiveRoom_MusicClass musicClass = new Entity_LiveRoom_MusicClass();
                            if (musicNameList.get(i).equals("全部")) {
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setOnFocus(true);
                                musicClass.setMusicType(null);
                            }
                            if (musicNameList.get(i).equals("轻松")) {
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(10);
                            }
                            if (musicNameList.get(i).equals("浪漫")) {
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(20);
                            }
                            if (musicNameList.get(i).equals("风趣")) {
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(30);
                            }
                            if (musicNameList.get(i).equals("冒险")) {
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(40);
                            }
                            if (musicNameList.get(i).equals("国风")) {
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(50);
                            }
                            if (musicNameList.get(i).equals("伤感")) {
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(60);
                            }
                            if (musicNameList.get(i).equals("悬疑")) {
                                musicClass.setMusicName(musicNameList.get(i));
                                musicClass.setMusicType(70);
                            }
                            musicThemeList.add(musicClass);
                        }

                        // On failure or timeout the category row keeps whatever it showed before;
                        // only the refresh indicators are stopped.
                        adapterDialogMusicTheme.setData(musicThemeList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object o, String data) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever of them started the request.
     */
    private void clearLoadingStatus() {
        if (smart_posts_scene != null) {
            smart_posts_scene.finishRefresh();
            smart_posts_scene.finishLoadMore();
        }
    }

    /**
     * Posts the play state for one track, taking the room id from createModellingLiveRoom and the
     * track id from the chosen row.
     */
    private void network_modifyMusic( int musicPlay, Entity_ModellingRoomMusicList musicClass) {
        Network_ModellingModifyMusic modelingModifyMusic = new Network_ModellingModifyMusic();
        modelingModifyMusic.setMusicPlay(musicPlay);
        modelingModifyMusic.setAvatarLiveRoomId( createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        modelingModifyMusic.setAvatarLiveRoomMusicId(musicClass.getAvatarLiveRoomMusicId());
        RequestManager.getInstance().requestComDataByPost(mCtx,
                modelingModifyMusic, Entity_ModellingRoomModifyMusic.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object o, String data) {
                        // The parsed reply arrives as the second argument; when it is null no
                        // callback runs and the dialog stays open.
                        Entity_ModellingRoomModifyMusic model = (Entity_ModellingRoomModifyMusic) o;
                        if (model != null) {
                            if (callback != null) {
                                callback.onStartPlay(model.getMusic(), model.getMusicPlay(),model.getAvatarLiveRoomMusicId());
                            }
                            dismiss();
                        }

                    }

                    // Failure and timeout do nothing, so the dialog stays open and the list is
                    // left as it was.
                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object o, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }
}
