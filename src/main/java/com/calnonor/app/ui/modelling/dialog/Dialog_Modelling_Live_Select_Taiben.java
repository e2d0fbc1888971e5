/*
 * Shows a bottom sheet for picking a script from a paged play list, which can be narrowed by a
 * theme tapped in a second list or by an IP chosen in a nested dialog. initData wires
 * pull-to-refresh and load-more and loads page one, and initListener attaches the click and row
 * handlers. Every load goes through network_selectPlayList, which merges pages into playList and
 * passes them to the play adapter. pageNum and roomType are shared state that refresh, load-more,
 * theme taps and IP choice reset or change. Tapping a play opens a detail dialog; its centre click
 * is passed to the callback with this dialog's clickType, and then this dialog closes.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ModellingLive_NewPlay;
import com.calnonor.app.datamodel.Entity_RoomSubjectList;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectPlayList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_TaibenTheme;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Room_Ip_List;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ModellingPlayList;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Live_Select_Taiben extends Base_Dialog implements View.OnClickListener {
    private AppCompatImageView dialog_img_back;
    private RecyclerView dialog_rec_TaibenList;
    private AppCompatTextView tv_Live_List_Taiben_Ip;
    private SmartRefreshLayout smart_posts_scene;
    private Adapter_Dialog_TaibenTheme adapterDialogTaibenTheme;
    private Adapter_Dialog_ModellingPlayList adapterDialogPlayList;
    private RecyclerView dialog_rec_Taiben_themeList;
    /**
     * When above zero, rows whose avatarLiveRoomPlayId equals this id are marked focused after
     * each successful load.
     */
    private final long piaLiveRoomPlayId;
    /**
     * Passed back unchanged as the first argument of onCenterClick.
     */
    private final int clickType;
    private final Context mCtx;
    /**
     * Starts at 0, is handed to the IP list dialog when that dialog opens, and is updated when an
     * IP is picked.
     */
    private long ipId;
    private List<Entity_RoomSubjectList> themeList = new ArrayList<>();
    /**
     * Null until a theme is tapped; only a value above 0 is sent as a filter.
     */
    private Integer roomType = null;
    private List<Entity_ModellingLive_NewPlay> playList = new ArrayList<>();
    /**
     * The page last requested; load-more raises it before the request is sent, and a failed
     * request steps it back.
     */
    private int pageNum = 1;

    public Dialog_Modelling_Live_Select_Taiben(Context context, long piaLiveRoomPlayId, int clickType) {
        super(context, R.style.dialog_Translucent);
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
        this.clickType = clickType;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_select_taiben, null);
        this.setContentView(view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 80% of its height, anchored to the bottom; for example, a
        // 1080x2340 display gives a 1080x1872 window.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.myStyle);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_back = findViewById(R.id.dialog_img_back);
        tv_Live_List_Taiben_Ip = findViewById(R.id.tv_Live_List_Taiben_Ip);
        smart_posts_scene = findViewById(R.id.smart_posts_scene);
        smart_posts_scene.setPrimaryColorsId(R.color.color_470783, R.color.white);

        dialog_rec_Taiben_themeList = findViewById(R.id.dialog_rec_Taiben_themeList);
        adapterDialogTaibenTheme = new Adapter_Dialog_TaibenTheme(mCtx);
        dialog_rec_Taiben_themeList.setAdapter(adapterDialogTaibenTheme);

        dialog_rec_TaibenList = findViewById(R.id.dialog_rec_TaibenList);
        adapterDialogPlayList = new Adapter_Dialog_ModellingPlayList(mCtx);
        dialog_rec_TaibenList.setAdapter(adapterDialogPlayList);
    }

    @Override
    protected void initData() {
        requestIPList();
    }

    private void requestIPList() {
        // Refresh restarts at page 1, so onSuccess clears the list before it adds the new rows.
        smart_posts_scene.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            network_selectPlayList(pageNum);
        });
        // Load-more raises pageNum first; if that request fails, onFailure or onTimeOut steps it
        // back so that the next pull asks for the same page again.
        smart_posts_scene.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            network_selectPlayList(pageNum);
        });
        // The first load asks for page 1 with no theme filter.
        network_selectPlayList(pageNum);//直播剧本列表
    }

    @Override
    protected void initListener() {
        dialog_img_back.setOnClickListener(this);
        tv_Live_List_Taiben_Ip.setOnClickListener(this);

        adapterDialogTaibenTheme.setSelectedListener(new Adapter_Dialog_TaibenTheme.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object object, boolean isFocus) {
                Entity_RoomSubjectList roomSubjectList = (Entity_RoomSubjectList) object;
                if (roomSubjectList != null) {
                    if (themeList != null && themeList.size() > 0) {
                        // Every theme is unfocused first, so only the tapped one ends up
                        // highlighted.
                        for (int i = 0; i < themeList.size(); i++) {
                            themeList.get(i).setOnFocus(false);
                        }
                    }
                    themeList.get(position).setOnFocus(true);
                    adapterDialogTaibenTheme.notifyDataSetChanged();

                    LogManager.i(roomSubjectList.getSubjectName());
                    // A new theme restarts paging at page 1 with the subject id as the filter.
                    roomType = roomSubjectList.getSubjectId();
                    pageNum = 1;
                    network_selectPlayList(pageNum);
                }
                return false;
            }
        });

        adapterDialogPlayList.setSelectedListener(new Adapter_Dialog_ModellingPlayList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object object, boolean isFocus) {
                Entity_ModellingLive_NewPlay live_newPlay = (Entity_ModellingLive_NewPlay) object;
                if (live_newPlay != null) {
                    // This dialog stays open under the detail dialog until a centre click there
                    // dismisses it.
                    new Dialog_ModellingLive_Play_Detils(mCtx, live_newPlay)
                            .setSelectedCallback(new Dialog_ModellingLive_Play_Detils.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(int clickType, long avatarId, List<Long> ipId, String roomName, String sizeConfig, String selectIp, long ipIds) {

                        }

                        @Override
                        public void onCenterClick(Entity_ModellingLive_NewPlay modellingLive_play) {
                            // A non-null play is passed on with this dialog's clickType field,
                            // since the anonymous onCenterClick has no parameter of that name, and
                            // then this dialog is dismissed; a null play leaves both the callback
                            // and the dialog untouched.
                            if (modellingLive_play != null) {
                                if (callback != null) {
                                    callback.onCenterClick(clickType,modellingLive_play);
                                }
                                dismiss();
                            }
                        }
                    }).show();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Live_List_Taiben_Ip://选择IP列表
                new Dialog_Live_Room_Ip_List(mCtx, ipId).setSelectedCallback(new Dialog_Live_Room_Ip_List.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Object object,long _ipId) {
                        Entity_Script_IP script_IP =  (Entity_Script_IP) object;
                        // A non-null IP updates ipId and the label and reloads from page 1; a null
                        // one changes nothing.
                        if (script_IP != null) {
                            ipId = _ipId;
                            tv_Live_List_Taiben_Ip.setText(script_IP.getIpName());
                            pageNum = 1;
                            network_selectPlayList(pageNum);
                        }
                    }
                }).show();
                break;
            case R.id.dialog_img_back: //关闭
                dismiss();
                break;
        }
    }

    /**
     * When null, a centre click still dismisses the dialog but reports nothing.
     */
    private OnSelectCompletedCallback callback;

    public Dialog_Modelling_Live_Select_Taiben setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        /**
         * Of these two methods, only onCenterClick is invoked from this class.
         */
        void onCompleted(int clickType, long avatarId,List<Long> ipId, String roomName, String sizeConfig,String selectIp, long ipIds);
        void onCenterClick(int clickType, Entity_ModellingLive_NewPlay modellingLive_play);
    }

    /**
     * The pageNum parameter shadows the field, so each callback checks the page this request asked
     * for rather than whatever the field holds when the response arrives.
     */
    private void network_selectPlayList(int pageNum) {
        Network_ModellingSelectPlayList _net = new Network_ModellingSelectPlayList();
        _net.setPageNum(pageNum);
        // Fixed page size of ten rows.
        _net.setPageSize(10);
        // A null or non-positive roomType sends no filter, so the list is not narrowed by theme.
        if (this.roomType != null && this.roomType > 0) {
            _net.setRoomTypeEx(this.roomType);
        }
        RequestManager.getInstance().requestListDataByPost(mCtx, _net, Entity_ModellingLive_NewPlay.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel modelResponse, Object obj, String errMsg) {
                // Turns the untyped data into typed rows by writing it out as JSON text and
                // parsing it back; the null check below covers a result with no list.
                List<Entity_ModellingLive_NewPlay> data_playList = JSON.parseArray(JSON.toJSONString(modelResponse.getData()), Entity_ModellingLive_NewPlay.class);
                if (playList == null) {
                    playList = new ArrayList<>();
                }
                // Page 1 replaces the list and later pages append; for example, page 2 with 10
                // rows takes a 10-row list to 20.
                if (pageNum <= 1) {
                    if (playList.size() > 0) {
                        playList.clear();
                    }
                }
                if (data_playList != null) {
                    playList.addAll(data_playList);
                }
                if (playList != null && playList.size() > 0) {
                    // A given piaLiveRoomPlayId decides which rows are marked. Otherwise, and only
                    // when no theme filter is set, the row whose play id is 1 is marked.
                    if (piaLiveRoomPlayId > 0) {
                        for (int i = 0; i < playList.size(); i++) {
                            if (playList.get(i).getAvatarLiveRoomPlayId() == piaLiveRoomPlayId) {
                                playList.get(i).setOnFocus(true);
                            }
                        }
                    } else if (roomType == null || roomType == 0) {
                        for (int i = 0; i < playList.size(); i++) {
                            if (playList.get(i).getAvatarLiveRoomPlayId() == 1) {
                                playList.get(i).setOnFocus(true);
                            }
                        }
                    }
                }
                // The adapter is updated even when the merged list is empty, so it drops old rows.
                adapterDialogPlayList.setData(playList);
                // Ends both the refresh and the load-more animation, whichever one started this
                // request.
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel modelResponse, Object obj, String errMsg) {
                // Steps back only if no newer request has moved the field. For example, if
                // load-more to page 3 fails while the field is still 3, it becomes 2; if a refresh
                // has already set it to 1, it stays 1.
                if (pageNum > 1 && Dialog_Modelling_Live_Select_Taiben.this.pageNum == pageNum) Dialog_Modelling_Live_Select_Taiben.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout gets the same page rollback as a failure.
                if (pageNum > 1 && Dialog_Modelling_Live_Select_Taiben.this.pageNum == pageNum) Dialog_Modelling_Live_Select_Taiben.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Both finish calls are made because nothing records whether a refresh or a load-more is
     * pending.
     */
    private void clearLoadingStatus() {
        if (smart_posts_scene != null) {
            smart_posts_scene.finishRefresh();
            smart_posts_scene.finishLoadMore();
        }
    }
}
