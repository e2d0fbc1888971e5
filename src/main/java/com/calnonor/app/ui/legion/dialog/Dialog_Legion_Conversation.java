/*
 * Shows a bottom-anchored dialog with a four-column grid of IP entries and returns the user's
 * choice. The grid is filled from one server page of up to 100 entries, after a leading entry with
 * id 0. Any entry whose id equals the ipId given to the constructor starts focused. A tap updates
 * focus and ipId, passes the entry and the resulting id to the callback set by
 * setSelectedCallback, and closes the dialog. The cancel button closes the dialog without calling
 * the callback.
 */
package com.calnonor.app.ui.legion.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_PostIPList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_Dialog_IPList;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Legion_Conversation extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;

    private Button btn_dialog_cancel;
    private RecyclerView rv_posts_IPList;
    private Adapter_Dialog_IPList adapter_dialog_ipList;
    /**
     * Holds the list shown by the adapter; it stays null until the first request succeeds, so taps
     * before then do not change focus.
     */
    private List<Entity_IP> ipList;

    /**
     * Starts as the caller's current selection and ends as the id sent to the callback; 0 means no
     * entry is selected.
     */
    private long ipId ;

    private OnSelectCompletedCallback callback;

    public Dialog_Legion_Conversation(Context context,long ipId) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.ipId = ipId;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_conversation, null));
        Window window = Dialog_Legion_Conversation.this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 80 percent of the height; for example, a 2400-pixel-tall screen
        // gives a 1920-pixel dialog.
        layoutParams.width = (int) (1.0 * displayMetrics.widthPixels);
        layoutParams.height = (int) (0.8 * displayMetrics.heightPixels);
        window.setAttributes(layoutParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rv_posts_IPList = (RecyclerView) findViewById(R.id.rv_posts_IPList);
        btn_dialog_cancel = (Button) findViewById(R.id.btn_dialog_cancel);

        GridLayoutManager arts_gridLayoutManager =
                new GridLayoutManager(mCtx, 4);
        arts_gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_posts_IPList.setLayoutManager(arts_gridLayoutManager);
        adapter_dialog_ipList = new Adapter_Dialog_IPList(mCtx);
        rv_posts_IPList.setAdapter(adapter_dialog_ipList);

    }

    @Override
    protected void initData() {
        requestIPList();
    }

    @Override
    protected void initListener() {
        btn_dialog_cancel.setOnClickListener(this);
        adapter_dialog_ipList.setSelectedListener(new Adapter_Dialog_IPList.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, boolean dataFocus, Object obj) {

                // The tapped object is cast to Entity_IP, so the adapter must pass entries from
                // ipList.
                Entity_IP ipdata = (Entity_IP) obj;
                if (ipList!=null){
                    // Clearing focus on every entry before setting the tapped one keeps at most
                    // one entry selected after a tap.
                    for (int i = 0; i < ipList.size(); i++) {
                        ipList.get(i).setOnFocus(false);
                        ipId = 0;
                    }
                    ipList.get(position).setOnFocus(true);
                    ipId = ipdata.getIpId();
                    // When dataFocus is true, the tapped entry loses its focus again and ipId
                    // returns to 0, so the callback receives 0 along with the entry.
                    if (dataFocus){
                        ipList.get(position).setOnFocus(false);
                        ipId = 0;
                    }
                }
                adapter_dialog_ipList.notifyDataSetChanged();
                if (callback != null) {
                    LogManager.i("xuanzhongdeipdialog== "+ipdata.getIpName());
                    callback.onCompleted(ipdata,ipId);
                }
                // The dialog closes after every tap, so only one choice is made per showing.
                Dialog_Legion_Conversation.this.dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_dialog_cancel) {
            Dialog_Legion_Conversation.this.dismiss();
        }
    }

    /**
     * Returns this dialog so the call can be chained while the dialog is being built and shown.
     */
    public Dialog_Legion_Conversation setSelectedCallback(OnSelectCompletedCallback selectCompletedCallback) {
        this.callback = selectCompletedCallback;
        return Dialog_Legion_Conversation.this;
    }

    /**
     * Gets the tapped entry as an Object together with the final id, which is 0 when nothing is
     * selected.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(Object obj,long ipId);
    }


    private void requestIPList() {
        Network_PostIPList_Request request = new Network_PostIPList_Request();
        // A single page of 100 entries is requested, so any entries beyond the first 100 never
        // reach the grid.
        request.setPageNum(1);
        request.setPageSize(100);
        RequestManager.getInstance().requestListDataByPost(mCtx, request, Entity_IP.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onTimeOut() {

            }

            @Override
            public void onFailure(Response_JsonModel response, Object Tag, String responseJson) {

            }

            @Override
            public void onSuccess(Response_JsonModel response, Object Tag, String responseJson) {
                // The response data is serialized back to JSON and parsed as a list, which turns
                // the generic data into Entity_IP objects.
                List<Entity_IP> dataList_IP = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_IP.class);
                if (ipList==null){
                    ipList = new ArrayList<>();
                }else {
                    ipList.clear();
                }
                // The extra entry with id 0 always sits at index 0. If the dialog opens with ipId
                // 0, this is the entry that shows as focused.
                Entity_IP entity_ip = new Entity_IP();
                entity_ip.setIpId(0L);
                ipList.add(entity_ip);
                if (dataList_IP!=null){
                    ipList.addAll(dataList_IP);
                }
                if (ipList!=null){
                    for (int i = 0; i < ipList.size(); i++) {
                        // Focus is set on every entry whose id matches, so duplicate ids would all
                        // appear focused.
                        if (ipList.get(i).getIpId() == ipId){
                            ipList.get(i).setOnFocus(true);
                        }
                    }
                }
                adapter_dialog_ipList.setData(ipList);
            }
        }, true, true, true);
    }

}
