/*
 * Shows a dark, undimmed, non-cancelable dialog that lists a live room's scoreboard entries. Its
 * position comes from the on-screen location of a view the caller supplies. initData fetches the
 * list by room id over GET, fills playList and hands it to Adapter_Dialog_LivePlayScoring.
 * refreshList later forwards single-entry updates to the same adapter, but only once that list
 * holds items. Item selections reach the caller's OnItemSelectedListener only when the logged-in
 * user owns the room, while the title view reports (0, 0, null) and closes the dialog.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_Live_Scoreboard;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScoreBoardList;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_LivePlayScoring;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Live_Room_PlayScoring extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;

    /**
     * Anchor view whose screen coordinates set the window's x and y in setContentLayout.
     */
    private final View tv_live_Room_Taibenl;
    private AppCompatTextView tv_live_Room_play_Scoring;
    private final Entity_CreateLiveRoom createLiveRoom;
    private final long piaLiveRoomPlayId;
    private final OnItemSelectedListener selectedListener;

    private RecyclerView dialog_rec_play_Scoring;

    private Adapter_Dialog_LivePlayScoring adapterDialogLivePlayScoring;

    /**
     * Shared with the adapter: the fetch clears and refills this same instance before passing it
     * to setData, and refreshList checks its size to decide whether updates are forwarded.
     */
    private List<Entity_Live_Scoreboard> playList = new ArrayList<>();

    public Dialog_Live_Room_PlayScoring(Context context, Entity_CreateLiveRoom createLiveRoom, long piaLiveRoomPlayId
            , View tv_live_Room_Taibenl, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.piaLiveRoomPlayId = piaLiveRoomPlayId;
        this.tv_live_Room_Taibenl = tv_live_Room_Taibenl;
        this.createLiveRoom = createLiveRoom;
        this.mCtx = context;
        this.selectedListener = selectedListener;

    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_playscoring, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        Resources myResources = Resources.getSystem();
        int resourceId = myResources.getIdentifier("status_bar_height", "dimen", "android");
        int status_Bar_Height = myResources.getDimensionPixelSize(resourceId);
        int[] pos = new int[2];
        tv_live_Room_Taibenl.getLocationInWindow(pos);
        // The second call overwrites pos, so only the screen coordinates are used below.
        tv_live_Room_Taibenl.getLocationOnScreen(pos);
        // Worked example: an anchor at screen (300, 400), with content 150 px wide and 100 px high
        // and a 60 px status bar, gives x = 300 - 150/1.5 = 200 and y = 400 + 100 - 60 = 440.
        params.x = (int) (pos[0] - view.getWidth() / 1.5);
        params.y = pos[1] + view.getHeight() - status_Bar_Height;
        // This replaces the CENTER gravity set above, so y is measured from the top, and the width
        // spans the full screen width.
        params.gravity = Gravity.TOP;
        params.width = (int) (dm.widthPixels * 1.0);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A dim amount of zero leaves the live room behind the dialog fully visible.
        window.setDimAmount(0.f);
        setCancelable(false);      //是否可以退出
    }

    @Override
    protected void initView() {
        tv_live_Room_play_Scoring = findViewById(R.id.tv_live_Room_play_Scoring);
        dialog_rec_play_Scoring = findViewById(R.id.dialog_rec_play_Scoring);
        adapterDialogLivePlayScoring = new Adapter_Dialog_LivePlayScoring(mCtx);
        dialog_rec_play_Scoring.setAdapter(adapterDialogLivePlayScoring);

    }

    @Override
    protected void initData() {
        // Without room data no request is made and playList stays empty, which also keeps
        // refreshList from forwarding anything.
        if (createLiveRoom != null) {
            network_selectScoreBoardList(createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        }
    }

    /**
     * Updates that arrive before a successful, non-empty fetch are dropped rather than queued, and
     * refreshType is passed to the adapter as it is.
     */
    public void refreshList(int refreshType, Entity_Live_Scoreboard lives) {
        if (playList != null && playList.size() > 0) {
            adapterDialogLivePlayScoring.refreshPosition(refreshType, lives);
        }
    }

    @Override
    protected void initListener() {
        tv_live_Room_play_Scoring.setOnClickListener(this);
        adapterDialogLivePlayScoring.setSelectedListener(new Adapter_Dialog_LivePlayScoring.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int item_postion, Object object) {
                Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                // Only the room owner may act on scoreboard items
                if (loginUser != null) {
                    if (createLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                        if (selectedListener != null) {
                            selectedListener.onItemSelected(position, item_postion, object);
                        }
                    }
                }
                // Always returns false, whether or not the event was forwarded.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_live_Room_play_Scoring:
                if (selectedListener != null) {
                    selectedListener.onItemSelected(0, 0, null);
                }
                // The dialog dismisses after this tap even when no listener was given.
                dismiss();
                break;
            case R.id.img_dialog_close:
                dismiss();
                break;
        }
    }

    private void network_selectScoreBoardList(long piaLiveRoomId) {
        Network_SelectScoreBoardList networkSelectScoreBoardList = new Network_SelectScoreBoardList();
        networkSelectScoreBoardList.setPiaLiveRoomId(piaLiveRoomId);
        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectScoreBoardList,
                Entity_Live_Scoreboard.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                        // The response data is serialized back to JSON and parsed again, so that
                        // it comes out typed as Entity_Live_Scoreboard entries.
                        List<Entity_Live_Scoreboard> scoreboardList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Live_Scoreboard.class);
                        if (playList == null) {
                            playList = new ArrayList<>();
                        } else {
                            playList.clear();
                        }
                        // A null parse result leaves playList empty, and setData still runs, so
                        // the adapter is handed an empty list.
                        if (scoreboardList != null) {
                            playList.addAll(scoreboardList);
                        }
                        adapterDialogLivePlayScoring.setData(playList, createLiveRoom);
                    }

                    // Failures and timeouts leave playList and the adapter as they were.
                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }


}
