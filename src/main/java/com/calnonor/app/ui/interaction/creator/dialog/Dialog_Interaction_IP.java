/*
 * Shows a bottom dialog that loads up to 100 IP entries from the server into a four-column grid. A
 * synthetic first entry with id 0 stands for all IPs, and entries whose id equals the id passed in
 * are marked as focused. initListener needs the adapter that initView creates, so initView must
 * run first. A tap on a grid item updates the focus flags and the chosen id, reports both through
 * the callback set by setSelectedCallback, and closes the dialog; the cancel button only closes
 * it.
 */
package com.calnonor.app.ui.interaction.creator.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_InteractionIpList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.Dialog_Conversation;
import com.calnonor.app.ui.interaction.creator.adapter.Adapter_Dialog_Interaction_IP;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：选择IP弹窗
 */
public class Dialog_Interaction_IP extends Base_Dialog implements View.OnClickListener {

    /**
     * ipId is the id shown as focused once the list arrives; 0 focuses the synthetic all-IP entry.
     */
    public Dialog_Interaction_IP(@NonNull Context context, long ipId) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.ipId = ipId;
    }

    private final Context mCtx;

    private RecyclerView rv_posts_IPList;
    private Button btn_dialog_cancel;

    private Adapter_Dialog_Interaction_IP adapter_dialog_ipList;
    private Dialog_Conversation.OnSelectCompletedCallback callback;

    private List<Entity_IP> ipList;
    /**
     * Chosen id, updated on each tap and passed to the callback; 0 is also the id of the synthetic
     * all-IP entry.
     */
    private long ipId = 0;

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_conversation, null));

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();

        // Full width and 80% of the display height: a 1080 by 2400 px display gives a 1080 by 1920
        // px dialog anchored at the bottom.
        attributes.width = (int) (1.0 * displayMetrics.widthPixels);
        attributes.height = (int) (0.8 * displayMetrics.heightPixels);
        window.setAttributes(attributes);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        rv_posts_IPList = findViewById(R.id.rv_posts_IPList);
        btn_dialog_cancel = findViewById(R.id.btn_dialog_cancel);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_posts_IPList.setLayoutManager(gridLayoutManager);
        adapter_dialog_ipList = new Adapter_Dialog_Interaction_IP(mCtx);
        rv_posts_IPList.setAdapter(adapter_dialog_ipList);
    }

    @Override
    protected void initData() {
        //请求接口+渲染IP数据
        requestIPList();
    }

    @Override
    protected void initListener() {
        btn_dialog_cancel.setOnClickListener(this);
        adapter_dialog_ipList.setSelectedListener(new Adapter_Dialog_Interaction_IP.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, boolean OnFocus, Object indo) {
                Entity_IP item = (Entity_IP) indo;
                if (ipList != null) {
                    for (int i = 0; i < ipList.size(); i++) {
                        ipList.get(i).setOnFocus(false);
                        ipId = 0;
                    }
                    ipList.get(position).setOnFocus(true);
                    ipId = item.getIpId();
                    if (OnFocus) {
                        ipList.get(position).setOnFocus(false);
                        ipId = 0;
                    }
                }
                adapter_dialog_ipList.notifyDataSetChanged();
                // The callback gets the tapped entity and the resulting id, and the dialog closes
                // whether or not a callback is set.
                if (null != callback) {
                    LogManager.i("xuanzhongdeipdialog== " + item.getIpName());
                    callback.onCompleted(item, ipId);
                }
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_dialog_cancel) {
            dismiss();
        }
    }


    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public Dialog_Interaction_IP setSelectedCallback(Dialog_Conversation.OnSelectCompletedCallback onSelectCompletedCallback) {
        this.callback = onSelectCompletedCallback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(Object item, long index);
    }

    /**
     * Requests one page of up to 100 entries and rebuilds ipList in place on success. On failure
     * or timeout nothing changes, so the grid keeps what it showed before, which is empty on the
     * first load.
     */
    private void requestIPList() {
        Network_InteractionIpList_Request request = new Network_InteractionIpList_Request();
        request.setPageSize(100);

        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_IP.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
                // Round-trips the response data through JSON text to get typed Entity_IP objects;
                // if the result is null, the list still holds the synthetic entry.
                List<Entity_IP> tempIP = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_IP.class);

                if (ipList == null) {
                    ipList = new ArrayList<>();
                } else {
                    ipList.clear();
                }

                // Synthetic first entry with id 0 and enable 0, labelled all IPs in Chinese; it
                // matches the default ipId of 0.
                Entity_IP itemIP = new Entity_IP();
                itemIP.setIpId(0);
                itemIP.setIpName("全部IP");
                itemIP.setOnFocus(false);
                itemIP.setEnable(0);

                ipList.add(itemIP);
                if (null != tempIP) {
                    ipList.addAll(tempIP);
                }

                if (ipList != null) {
                    for (int i = 0; i < ipList.size(); i++) {
                        // Focus follows the stored id, so a server entry that also had id 0 would
                        // be focused together with the synthetic entry.
                        if (ipList.get(i).getIpId() == ipId) {
                            ipList.get(i).setOnFocus(true);
                        }
                    }
                }
                adapter_dialog_ipList.setData(ipList);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
}
