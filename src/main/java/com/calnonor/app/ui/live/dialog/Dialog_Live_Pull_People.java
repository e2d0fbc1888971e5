/*
 * Bottom sheet that fetches the onlookers of a live room in one GET request and returns the user
 * the host taps, then closes. initData calls initJoinData, which requests only when the
 * application reports a logged-in user. The request is tagged with the room id taken from
 * createLiveRoom, and successful results are appended to fonsInfoEntities and given to the
 * adapter. An item tap passes its position and Entity_Live_Follow to onCompleted. The dialog
 * cannot be cancelled with Back or an outside touch, so it closes itself only through an item tap
 * or the cancel text.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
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
import com.calnonor.app.apptwo.entitys.Entity_Live_Follow;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectOnlookerUserList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Live_Pull_People extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private OnSelectCompletedCallback callback;
    private AppCompatTextView dialog_tv_cancel;
    private RecyclerView dialog_rec_pia_game_watch_list;
    private AppCompatTextView tv_dialog_Onlookers;
    private Adapter_Live_Onlooker_List adapterLiveOnlookerList;
    private final int pageNum = 1;
    private final List<Network_PiaDramaDetail> mData = new ArrayList<>();
    /**
     * Entries shown by the adapter. Results are only ever added to this list.
     */
    private final List<Entity_Live_Follow> fonsInfoEntities = new ArrayList<>();
    private final Entity_CreateLiveRoom createLiveRoom;

    /**
     * The callback can be set here and replaced later with setSelectedCallback. Either way, it may
     * be null.
     */
    public Dialog_Live_Pull_People(Context context, Entity_CreateLiveRoom createLiveRoom, OnSelectCompletedCallback callback) {
        super(context, R.style.dialog_Translucent);
        this.createLiveRoom = createLiveRoom;
        this.callback = callback;
        mCtx = context;
    }

    /**
     * <pre>
     * This interface represents a callback to return info of the selected item
     * </pre>
     */
    public interface OnSelectCompletedCallback {
        /**
         * <pre>
         * onCompleted - get selected item info
         * @param type - position of the selected item
         * @param obj - the item that was just selected
         * </pre>
         */
        void onCompleted(int type, Object obj);
    }

    @Override
    protected void setContentLayout() {
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_watch, null);
        setContentView(contentView);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        p.width = (int) (dm.widthPixels * 1.0);
        // Full width and 80% of the screen height, anchored to the bottom.
        p.height = (int) (dm.heightPixels * 0.8);
        window.setAttributes(p);
        // Back and outside touches do not close this dialog.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_tv_cancel = (AppCompatTextView) findViewById(R.id.dialog_tv_cancel);
        dialog_rec_pia_game_watch_list = (RecyclerView) findViewById(R.id.dialog_rec_pia_game_watch_list);
        tv_dialog_Onlookers = (AppCompatTextView) findViewById(R.id.tv_dialog_Onlookers);
        // The title text is set in code rather than taken from the layout.
        tv_dialog_Onlookers.setText("拉人");
        adapterLiveOnlookerList = new Adapter_Live_Onlooker_List(mCtx);
        dialog_rec_pia_game_watch_list.setAdapter(adapterLiveOnlookerList);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    /**
     * Public so callers can ask again. Because fonsInfoEntities is never cleared here, each
     * successful call adds its results after the earlier ones.
     */
    public void initJoinData() {
        // When no user is logged in, nothing is requested and the list stays empty.
        if (VCApplication.getInstance().isHasLogin()) {
            network_selectOnlookerUserList();
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_cancel.setOnClickListener(this);
        adapterLiveOnlookerList.setFriendsLookListener(new Adapter_Live_Onlooker_List.FriendsLookListener() {
            @Override
            public void onLookClick(int position, int whichSide, Object obj) {
                Entity_Live_Follow fonsEntity = (Entity_Live_Follow) obj;
                // A null item is ignored and the dialog stays open.
                if (null != fonsEntity) {
                    if (callback != null) {
                        callback.onCompleted(position, fonsEntity);
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_tv_cancel) {
            dismiss();
        }
    }

    /**
     * <pre>
     * setSelectedCallback - set the select item listener
     * @param back - the implementation of OnSelectCompletedCallback interface
     * </pre>
     */
    public Dialog_Live_Pull_People setSelectedCallback(OnSelectCompletedCallback back) {
        this.callback = back;
        return this;
    }


    private void network_selectOnlookerUserList() {
        Network_SelectOnlookerUserList userList = new Network_SelectOnlookerUserList();
        // Without a room, the request is sent with no room id. When a room is present,
        // getLiveRoom() must not be null, or this line throws.
        if (createLiveRoom != null) {
            userList.setPiaLiveRoomId(createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, userList, Entity_Live_Follow.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        List<Entity_Live_Follow> tempFonsEntities = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Live_Follow.class);
                        // An empty or null result adds nothing, but the adapter is still given the
                        // current list.
                        if (null != tempFonsEntities && tempFonsEntities.size() > 0) {
                            fonsInfoEntities.addAll(tempFonsEntities);
                        }
                        adapterLiveOnlookerList.setDatas(fonsInfoEntities);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }
}
