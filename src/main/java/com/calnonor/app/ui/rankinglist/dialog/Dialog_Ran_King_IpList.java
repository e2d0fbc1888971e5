/*
 * Shows a bottom-anchored dialog listing IP entries in a four-column grid and reports the one the
 * user picks. Opening the dialog requests up to 100 entries from the server. It puts an entry with
 * id 0 in front of them and marks as focused any entry whose id equals the id given to the
 * constructor, then hands the list to the adapter. A tap in the adapter updates the focus flags on
 * that same list, sends the entry and the resulting id to the registered callback, and closes the
 * dialog.
 */
package com.calnonor.app.ui.rankinglist.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_PostIPList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.rankinglist.adapter.Adapter_Dialog_Ran_King_IPList;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Ran_King_IpList extends Base_Dialog implements View.OnClickListener {

    /**
     * Context used for inflating the layout, reading display metrics and issuing the request.
     */
    private final Context mCtx;
    private Adapter_Dialog_Ran_King_IPList adapter_dialog_ran_king_ipList;
    private RecyclerView rv_posts_IPList;
    private OnSelectCompletedCallback callback;
    private Button btn_dialog_cancel;
    /**
     * Null until the first successful response. Both the request callback and the selection
     * listener read it, and adapter positions index into it.
     */
    private List<Entity_IP> ipList;
    private AppCompatImageView img_back_grey;
    /**
     * Id of the current selection, taken from the constructor and rewritten on each tap. The value
     * 0 matches the id of the entry placed at the front of the list.
     */
    private long ipId;

    public Dialog_Ran_King_IpList(@NonNull Context context, long ipId) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.ipId=ipId;
    }

    @Override protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_conversation, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics display = mCtx.getResources().getDisplayMetrics();
        final double widthPixels = display.widthPixels;
        final double heightPixels = display.heightPixels;
        // Full display width and 80% of its height, truncated to int. On a 1080 x 2340 display
        // that gives a 1080 x 1872 window, anchored at the bottom by the gravity above.
        lp.width = (int) (widthPixels * 1);
        lp.height = (int) (heightPixels * 0.8);
        window.setAttributes(lp);
        this.setCancelable(true);
    }

    @Override protected void initView() {
        rv_posts_IPList = (RecyclerView) findViewById(R.id.rv_posts_IPList);
        btn_dialog_cancel=(Button)findViewById(R.id.btn_dialog_cancel);
        img_back_grey=(AppCompatImageView)findViewById(R.id.img_back_grey);
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_posts_IPList.setLayoutManager(layoutManager);
        adapter_dialog_ran_king_ipList = new Adapter_Dialog_Ran_King_IPList(mCtx);
        rv_posts_IPList.setAdapter(adapter_dialog_ran_king_ipList);
    }

    /**
     * The result arrives asynchronously in requestIPList's callback, so the grid stays empty until
     * a response succeeds.
     */
    @Override protected void initData() {
        requestIPList();
    }

    /**
     * Dereferences the views and adapter created in initView, so initView must already have run.
     */
    @Override protected void initListener() {
        btn_dialog_cancel.setOnClickListener(this);
        img_back_grey.setOnClickListener(this);
        adapter_dialog_ran_king_ipList.setSelectedListener(new Adapter_Dialog_Ran_King_IPList.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int pos, boolean isCancel, Object extra) {
                Entity_IP musicListBean = (Entity_IP) extra;
                // Focus is cleared on every entry and then set on pos, and ipId follows the picked
                // entry. Example: with ids 0, 7 and 9, picking pos 2 focuses the third entry and
                // sets ipId to 9. If isCancel is true, the same tap unfocuses it and ipId falls
                // back to 0.
                if (ipList!=null){
                    for (int i = 0; i < ipList.size(); i++) {
                        ipList.get(i).setOnFocus(false);
                        ipId=0;
                    }
                    // pos is used directly as an index into ipList, which is valid because the
                    // adapter was given this same list in requestIPList.
                    ipList.get(pos).setOnFocus(true);
                    ipId=musicListBean.getIpId();
                    if (isCancel) {
                        ipList.get(pos).setOnFocus(false);
                        ipId=0;
                    }
                }
                // Redraws so the adapter reflects the new focus flags, which are kept in ipList
                // for later use.
                adapter_dialog_ran_king_ipList.notifyDataSetChanged();
                // Without a registered callback the selection is not reported, but the dialog
                // still closes.
                if (callback != null) {
                    LogManager.i("xuanzhongdeipdialog== "+musicListBean.getIpName());
                    // Passes the entry itself together with the id, which is 0 after a cancelling
                    // tap.
                    callback.onCompleted(musicListBean,ipId);
                }
                dismiss();
                return false;
            }
        });
    }

    /**
     * Both close controls only dismiss; no selection is reported.
     */
    @Override public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_dialog_cancel) {
            dismiss();
        }else if (viewId == R.id.img_back_grey){
            dismiss();
        }
    }


    /**
     * Returns this so it can be chained. It must be set before the user taps for the choice to be
     * reported.
     */
    public Dialog_Ran_King_IpList setSelectedCallback(
            OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(Object obj,long ipId);


    }


    /**
     * IP列表
     */
    private void requestIPList() {
        // Asks only for page 1 with a page size of 100, so entries beyond the first 100 are never
        // loaded.
        Network_PostIPList_Request request = new Network_PostIPList_Request();
        request.setPageNum(1);
        request.setPageSize(100);

        RequestManager
                .getInstance()
                .requestListDataByPost(mCtx, request, Entity_IP.class,
                        new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel response, Object extra,
                                    String msg) {
                                // Serialises the payload back to JSON and parses it as a typed
                                // list, turning whatever generic structure getData returns into
                                // Entity_IP objects.
                                List<Entity_IP> data = JSON.parseArray(
                                        JSON.toJSONString(response.getData()),
                                        Entity_IP.class);

                                // Clearing the existing list instead of replacing it keeps the
                                // list the listener indexes into in step with the adapter.
                                if (ipList == null) {
                                    ipList = new ArrayList<>();
                                } else {
                                    ipList.clear();
                                }
                                // The entry with id 0 always takes position 0, ahead of the server
                                // entries. Its id is the same 0 that a cancelling tap stores.
                                Entity_IP entity_ip=new Entity_IP();
                                entity_ip.setIpId(0);
                                entity_ip.setIpName("全部IP");
                                ipList.add(entity_ip);
                                if (null != data) {
                                    ipList.addAll(data);
                                }
                                if (ipList!=null){
                                    // Marks every entry whose id equals ipId. With ipId 0 the
                                    // leading entry is marked, and when nothing matches no entry
                                    // is focused.
                                    for (int i = 0; i < ipList.size(); i++) {
                                        if (ipList.get(i).getIpId()==ipId){
                                            ipList.get(i).setOnFocus(true);
                                        }
                                    }
                                }
                                adapter_dialog_ran_king_ipList.setData(ipList);
                            }

                            // Failure and time-out leave ipList and the adapter as they were.
                            @Override
                            public void onFailure(Response_JsonModel response, Object extra,
                                    String msg) {

                            }

                            @Override
                            public void onTimeOut() {

                            }
                        },
                        true, true, true);
    }
}
