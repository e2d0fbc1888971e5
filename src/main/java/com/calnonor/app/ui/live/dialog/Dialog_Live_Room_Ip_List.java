/*
 * Shows a bottom dialog with a four-column grid of IP entries loaded from the server, and reports
 * the tapped entry with its id through a callback before closing. The id passed to the constructor
 * marks which entries start highlighted. initView creates the adapter, and both the request
 * started from initData and the listener set in initListener use it. Each successful response
 * rebuilds the list with a synthetic "全部IP" entry of id 0 at the top, followed by the server
 * entries.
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
 * 类描述:IP列表弹窗
 */
public class Dialog_Live_Room_Ip_List extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Id to highlight when the list arrives; 0 matches the synthetic "全部IP" entry.
     */
    private final long ipId;
    private OnSelectCompletedCallback callback;
    private List<Entity_Script_IP> ipList;
    private RecyclerView rv_posts_IPList;
    private AppCompatTextView dialog_tv_back_grey;
    private Adapter_Dialog_LiveRoom_IpList_Room adapterDialogLiveRoomIpListRoom;


    /**
     * 说明：构造函数
     */
    public Dialog_Live_Room_Ip_List(Context context, long ipId) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.ipId = ipId;
    }



    /**
     * 作用:设置Dialog布局
     */
    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_ip, null));
        Window window = getWindow();
        //设置显示位置
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 1.0);      //设置宽度
        // Fixes the height at 70% of the screen; on a 2000 px tall screen that is 1400 px, and the
        // grid scrolls inside it.
        lp.height = (int) (d.heightPixels * 0.7);      //设置高度
        window.setAttributes(lp);
        // The back key closes the dialog here, unlike the role-change dialog.
        setCancelable(true);
    }


    /**
     * 作用:加载布局View
     */
    @Override
    protected void initView() {
        rv_posts_IPList = findViewById(R.id.rv_posts_IPList);
        dialog_tv_back_grey = findViewById(R.id.dialog_tv_back_grey);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_posts_IPList.setLayoutManager(gridLayoutManager);
        adapterDialogLiveRoomIpListRoom = new Adapter_Dialog_LiveRoom_IpList_Room(mCtx);
        rv_posts_IPList.setAdapter(adapterDialogLiveRoomIpListRoom);
    }


    /**
     * 作用:初始化数据
     */
    @Override
    protected void initData() {
        requestIPList();
    }



    /**
     * 作用:显示监听
     */
    @Override
    protected void initListener() {
        dialog_tv_back_grey.setOnClickListener(this);
        adapterDialogLiveRoomIpListRoom.setSelectedListener(new Adapter_Dialog_LiveRoom_IpList_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int Position, int evenType, Object object, boolean hasFocus) {
                Entity_Script_IP ipItemBean = (Entity_Script_IP) object;
                if (callback != null) {
                    // Sends the entry and its id; picking "全部IP" yields id 0. The dialog closes
                    // even when no callback is set.
                    callback.onCompleted(ipItemBean, ipItemBean.getIpId());
                }
                dismiss();
                return false;
            }
        });
    }


    /**
     * 作用:显示Dialog点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_tv_back_grey) {
            dismiss();
        }
    }

    /**
     * 作用:设置回调
     */
    public Dialog_Live_Room_Ip_List setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 作用:类回调
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(Object object, long ipId);
    }


    /**
     * 作用:Ip列表请求
     */
    private void requestIPList() {
        Network_SelectIpList selectIpList = new Network_SelectIpList();
        RequestManager.getInstance().requestListDataByPost(mCtx, selectIpList, Entity_Script_IP.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                // Turns the data field back into JSON and parses it as a list of IP entities; a
                // null result leaves only the synthetic entry.
                List<Entity_Script_IP> ipItemBeans = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_Script_IP.class);
                if (ipList == null) {
                    ipList = new ArrayList<>();
                } else {
                    // The list is rebuilt from scratch on each success, so repeated requests do
                    // not pile up entries.
                    ipList.clear();
                }
                // Adds the synthetic entry first so it is always the top-left cell, with id 0
                // standing for every IP.
                Entity_Script_IP partIpItemBean = new Entity_Script_IP();
                partIpItemBean.setIpId(0L);
                partIpItemBean.setIpName("全部IP");
                partIpItemBean.setOnFocus(false);
                partIpItemBean.setEnable(0);
                ipList.add(partIpItemBean);
                if (ipItemBeans != null) {
                    ipList.addAll(ipItemBeans);
                }
                if (ipList != null) {
                    for (int i = 0; i < ipList.size(); i++) {
                        // Every entry whose id equals ipId is highlighted, so duplicate ids all
                        // show as selected, and an id that matches nothing leaves no highlight.
                        if (ipList.get(i).getIpId() == ipId) {
                            ipList.get(i).setOnFocus(true);
                        }
                    }
                }
                adapterDialogLiveRoomIpListRoom.setData(ipList);
            }

            // Failure and timeout change nothing, so on a first load the grid stays empty.
            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
