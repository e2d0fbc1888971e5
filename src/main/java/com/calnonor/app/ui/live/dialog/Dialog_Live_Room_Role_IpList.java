/*
 * Shows a bottom-anchored dialog, full screen width and 70% of screen height, listing IP entries
 * in a four-column grid for the user to pick one. Setup builds the grid and its adapter, then
 * posts a list request. On success the list is rebuilt with a synthetic entry of id 0 first,
 * followed by the server entries, and each entry whose id equals the constructor's id is marked
 * focused. Tapping an item passes the entity and its id to the registered callback, if one is set,
 * and closes the dialog. The back text closes it without calling back.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectIpList;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间IP选择弹框
 */
public class Dialog_Live_Room_Role_IpList extends Base_Dialog implements
        View.OnClickListener {

    /**
     * Context used for inflation, display metrics, the grid manager, the adapter and the network
     * request.
     */
    private final Context mCtx;

    //data
    private final long ipId;
    /**
     * Created on the first successful response and reused afterwards; it is cleared before each
     * rebuild so a repeated response does not duplicate entries.
     */
    private List<Entity_Script_IP> ipList;
    private Adapter_Dialog_LiveRoom_IpList_Room adapterDialogLiveRoomIpListRoom;
    private OnSelectCompletedCallback callback;

    //View
    private RecyclerView rv_posts_IPList;
    private AppCompatTextView dialog_tv_back_grey;

    /**
     * ipId is the id to show as already selected; passing 0 highlights the synthetic all-IP entry
     * added in the response handler.
     */
    public Dialog_Live_Room_Role_IpList(Context mCtx, long ipId) {
        super(mCtx, R.style.dialog_Translucent);
        this.mCtx = mCtx;
        this.ipId = ipId;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_ip, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // On a 1080 by 2000 pixel display this yields a 1080 by 1400 window, pinned to the bottom
        // by the gravity set above.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rv_posts_IPList = findViewById(R.id.rv_posts_IPList);
        dialog_tv_back_grey = findViewById(R.id.dialog_tv_back_grey);

        //配置列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_posts_IPList.setLayoutManager(gridLayoutManager);
        // The adapter must exist before initListener registers its selection listener, so initView
        // has to run first.
        adapterDialogLiveRoomIpListRoom = new Adapter_Dialog_LiveRoom_IpList_Room(mCtx);
        rv_posts_IPList.setAdapter(adapterDialogLiveRoomIpListRoom);
    }

    @Override
    protected void initData() {
        //请求IP列表
        requestIPList();
    }

    @Override
    protected void initListener() {
        dialog_tv_back_grey.setOnClickListener(this);
        adapterDialogLiveRoomIpListRoom.setSelectedListener(new Adapter_Dialog_LiveRoom_IpList_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object itemData, boolean selected) {
                // The cast holds because the adapter is only given Entity_Script_IP items in
                // requestIPList; the callback is null-checked since setSelectedCallback may never
                // have been called.
                Entity_Script_IP enty = (Entity_Script_IP) itemData;
                if(callback != null){
                    callback.onCompleted(enty, enty.getIpId());
                }
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_tv_back_grey: {
                dismiss();
                break;
            }
        }
    }

    /**
     * Returns this so the callback can be set in the same expression that constructs the dialog.
     */
    public Dialog_Live_Room_Role_IpList setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    private void requestIPList() {
        //请求IP列表
        Network_SelectIpList networkSelectIpList = new Network_SelectIpList();
        RequestManager.getInstance().requestListDataByPost(mCtx, networkSelectIpList, Entity_Script_IP.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object dataClass, String rawResponse) {
                // Serialises the untyped data payload back to JSON text and parses it as
                // Entity_Script_IP objects to get a typed list.
                List<Entity_Script_IP> netWorkIpList = JSON.parseArray(JSON.toJSONString(response.getData()),
                        Entity_Script_IP.class);
                if(ipList == null){
                    ipList = new ArrayList<>();
                }else{
                    ipList.clear();
                }

                //0: 是【全部IP】筛选
                Entity_Script_IP allIp = new Entity_Script_IP();
                allIp.setIpId(0L);
                allIp.setIpName("全部IP");
                allIp.setOnFocus(false);
                allIp.setEnable(0);
                ipList.add(allIp);

                if(netWorkIpList != null){
                    ipList.addAll(netWorkIpList);
                }

                //设置选中ipId为选中状态
                if(ipList != null){
                    // Every entry whose id matches is focused, not only the first; with an ipId of
                    // 0 this is the synthetic entry.
                    for (int i = 0; i < ipList.size(); i++) {
                        if(ipList.get(i).getIpId() == ipId){
                            ipList.get(i).setOnFocus(true);
                        }
                    }
                }
                adapterDialogLiveRoomIpListRoom.setData(ipList);
            }
            @Override
            public void onFailure(Response_JsonModel errorResponse, Object dataRequest, String rawRequest) {

            }
            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    public interface OnSelectCompletedCallback{
        /**
         * enty is the selected Entity_Script_IP and id is its ipId.
         */
        void onCompleted(Object enty, long id);
    }
}
