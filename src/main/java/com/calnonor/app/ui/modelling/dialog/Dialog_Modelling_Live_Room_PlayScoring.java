/*
 * Shows a full-width, undimmed, non-cancelable dialog placed just below an anchor view, listing
 * the scoreboard entries of a modelling live room. The entries are loaded by a GET request keyed
 * on the room's avatar live room id, then copied into playList and handed to the adapter together
 * with the room data. Item selections from the adapter reach the caller's OnItemSelectedListener
 * only when the logged-in user owns the room. Tapping the scoring label sends a (0, 0, null)
 * selection and closes the dialog. refreshList lets the caller update a single row once entries
 * have loaded.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_ModellingLive_Scoreboard;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectScoreBoardList;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ModellingLivePlayScoring;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Live_Room_PlayScoring extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private AppCompatTextView tv_live_Room_play_Scoring;
    private RecyclerView dialog_rec_play_Scoring;
    private final Context mCtx;
    private final Entity_CreateModellingLiveRoom createModellingLiveRoom;
    /**
     * Shared with the adapter through setData; the network callback clears and refills this same
     * instance rather than replacing it.
     */
    private List<Entity_ModellingLive_Scoreboard> playList = new ArrayList<>();
    private Adapter_Dialog_ModellingLivePlayScoring adapter_dialog_modellingLivePlayScoring;
    private final long piaLiveRoomPlayId;
    private final View tv_live_Room_Taibenl;
    /**
     * Receives item selections from room owners and the scoring-label tap; may be null, in which
     * case both are silently dropped.
     */
    private final OnItemSelectedListener selectedListener;

    public Dialog_Modelling_Live_Room_PlayScoring(Context context, Entity_CreateModellingLiveRoom setModellingData, long piaLiveRoomPlayId, View tv_live_Room_Taibenl, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
        this.tv_live_Room_Taibenl = tv_live_Room_Taibenl;
        createModellingLiveRoom = setModellingData;
        mCtx = context;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_playscoring, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        Resources res = Resources.getSystem();
        // Looks up the platform's status bar height so the window's y offset can be converted from
        // screen to window coordinates.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
        int[] location = new int[2];
        tv_live_Room_Taibenl.getLocationInWindow(location);
        tv_live_Room_Taibenl.getLocationOnScreen(location);
        // Screen x of the anchor minus two thirds of its width, e.g. anchor at x=300 and 600 px
        // wide gives 300 - 400 = -100.
        lp.x = (int) ((location[0]) - (tv_live_Room_Taibenl.getWidth() / 1.5));
        // Screen y counts the status bar, so its height is subtracted; e.g. anchor y=500, 200
        // high, status bar 60 gives 640, just below the anchor.
        lp.y = location[1] + tv_live_Room_Taibenl.getHeight() - statusHeight;// 状体栏高度
        // Replaces the centre gravity set above, so lp.y is measured from the top of the screen.
        lp.gravity = Gravity.TOP;
        // Makes the dialog as wide as the display.
        lp.width = (int) (metrics.widthPixels * 1.0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Leaves the content behind the dialog undimmed.
        window.setDimAmount(0f);
        // The back key and taps outside do not close the dialog; it closes only through dismiss().
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_live_Room_play_Scoring = findViewById(R.id.tv_live_Room_play_Scoring);
        dialog_rec_play_Scoring = findViewById(R.id.dialog_rec_play_Scoring);
        // initListener reads this adapter, so initView has to run before it.
        adapter_dialog_modellingLivePlayScoring = new Adapter_Dialog_ModellingLivePlayScoring(mCtx);
        dialog_rec_play_Scoring.setAdapter(adapter_dialog_modellingLivePlayScoring);
    }

    @Override
    protected void initData() {
        // Without room data there is no room id to query, so the list stays empty.
        if (null != createModellingLiveRoom) {
            network_selectScoreBoardList(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
    }

    /**
     * Updates one row in place; it does nothing until a load has filled playList with at least one
     * entry, so calls made before the response arrives are dropped.
     */
    public void refreshList(int position, Entity_ModellingLive_Scoreboard liveScoreboard){
        if (null != playList && playList.size() > 0) {
            adapter_dialog_modellingLivePlayScoring.refreshPosition(position,liveScoreboard);
        }
    }

    @Override
    protected void initListener() {
        tv_live_Room_play_Scoring.setOnClickListener(this);
        adapter_dialog_modellingLivePlayScoring.setSelectedListener(new Adapter_Dialog_ModellingLivePlayScoring.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int i, int type, Object object) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                // Forwards the selection only when the current user's id equals the room's owner
                // id; for other users, or when nobody is logged in, the tap is ignored.
                if (null != userEntity && createModellingLiveRoom.getLiveRoom().getUserId() == userEntity.getUserId()) {
                    if (null != selectedListener)
                        selectedListener.onItemSelected(i, type, object);
                    }
                // Always returns false to the adapter, whether or not the selection was forwarded.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_live_Room_play_Scoring:
                // Uses position 0, type 0 and a null object as the signal that the scoring label
                // itself was tapped.
                if (null != selectedListener)
                    selectedListener.onItemSelected(0,0,null);
                dismiss();
                break;
            case R.id.img_dialog_close:
                dismiss();
                break;
        }
    }

    private void network_selectScoreBoardList(long piaLiveRoomId) {
        Network_ModellingSelectScoreBoardList network_Modelling_SelectScoreBoardList = new Network_ModellingSelectScoreBoardList();
        network_Modelling_SelectScoreBoardList.setAvatarLiveRoomId(piaLiveRoomId);
        RequestManager.getInstance().requestListDataByGet(mCtx, network_Modelling_SelectScoreBoardList, Entity_ModellingLive_Scoreboard.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseDataModel, String jsonString) {
                // Serializes the response's data field back to JSON and parses it as a list of
                // scoreboard entries; the typed model passed to the callback is not used.
                List<Entity_ModellingLive_Scoreboard> scoreboards = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_ModellingLive_Scoreboard.class);
                if (null == playList) {
                    playList = new ArrayList<>();
                } else {
                    playList.clear();
                }
                // A null parse result leaves playList empty, and the adapter still receives the
                // empty list, clearing any rows shown before.
                if (null != scoreboards){
                    playList.addAll(scoreboards);
                }
                adapter_dialog_modellingLivePlayScoring.setData(playList,createModellingLiveRoom);
            }

            // On failure or timeout playList and the adapter keep whatever they held before, so an
            // initial failure leaves the list blank.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseDataModel, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }
}
