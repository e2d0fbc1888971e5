/*
 * Shows a bottom-anchored dialog, 80% of the screen high, that lists IP entries in a four-column
 * grid and reports the one the user taps. initData fetches up to 100 entries by POST and puts an
 * extra entry with id 0 in front of them. It then marks the entry whose id equals the
 * constructor's ipId as focused and gives the list to the adapter. Tapping an entry moves focus to
 * it, updates ipId, passes the entry and that id to the registered callback, and dismisses. The
 * ipList field is shared by the request callback and the selection listener, so focus only changes
 * after a successful response has filled it.
 */
package com.calnonor.app.ui.dialog;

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

public class Dialog_Conversation extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;

    private RecyclerView rv_posts_IPList;
    private Adapter_Dialog_IPList adapter_dialog_ipList;
    private OnSelectCompletedCallback callback;
    private List<Entity_IP> ipList;
    private Button btn_dialog_cancel;
    /**
     * Id of the current selection; 0 is both the id of the extra front entry and the value used to
     * clear the selection. It is compared with every fetched id to decide which row starts
     * focused.
     */
    private long ipId = 0L;

    public Dialog_Conversation(Context context, long ipId) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.ipId = ipId;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_conversation, null));

        Window mWindow = getWindow();
        //在底部弹出,也就是布局显示的位置
        mWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // The 1.0 factor keeps the full screen width, while the height is cut to 80%; for example,
        // a screen 2000 pixels high gives a 1600-pixel window.
        mParams.width = (int) (displayMetrics.widthPixels*1.0);
        mParams.height = (int) (displayMetrics.heightPixels*0.8);
        mWindow.setAttributes(mParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rv_posts_IPList = findViewById(R.id.rv_posts_IPList);
        btn_dialog_cancel = findViewById(R.id.btn_dialog_cancel);
        // Four columns, filled row by row because the orientation is vertical.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_posts_IPList.setLayoutManager(gridLayoutManager);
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
        // Uses the button and adapter created in initView, so initView must have run first or
        // these calls throw a NullPointerException.
        adapter_dialog_ipList.setSelectedListener(new Adapter_Dialog_IPList.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, boolean data, Object object) {
                Entity_IP entity_ip = (Entity_IP) object;
                if (ipList != null) {
                    // Clears focus on every row first, so the tapped row is the only one that can
                    // be focused when this block ends.
                    for (int i = 0; i < ipList.size(); i++) {
                        ipList.get(i).setOnFocus(false);
                        ipId = 0L;
                    }
                    ipList.get(position).setOnFocus(true);

                    ipId = entity_ip.getIpId();

                    if(data){
                        ipList.get(position).setOnFocus(false);
                        ipId = 0L;
                    }
                }

                // Redraws every row because focus may have moved away from any position.
                adapter_dialog_ipList.notifyDataSetChanged();
                if(callback !=null){
                    LogManager.i("xuanzhongdeipdialog== "+entity_ip.getIpName());
                    callback.onCompleted(entity_ip, ipId);

                }
                // Dismisses after every tap, whether or not a callback was registered.
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_cancel) {
            dismiss();
        }
    }

    public Dialog_Conversation setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(Object entity, long ipId);
    }


    /**
     * Asks for page 1 with a page size of 100, so the grid holds at most 100 server entries plus
     * the extra front entry.
     */
    private void requestIPList() {
        Network_PostIPList_Request request = new Network_PostIPList_Request();
        request.setPageNum(1);
        request.setPageSize(100);
        RequestManager.getInstance().requestListDataByPost(mCtx, request, Entity_IP.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Converts the generic payload to JSON text and back to get typed Entity_IP
                // objects. A null result leaves only the front entry.
                List<Entity_IP> tempIpList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_IP.class);
                if (ipList == null) {
                    ipList = new ArrayList<>();
                }else{
                    // Clears and reuses the same list object, so a repeated request does not add
                    // duplicate rows.
                    ipList.clear();
                }

                // Front entry with id 0; it matches the default ipId of 0, so it starts focused
                // when the dialog opens with no selection.
                Entity_IP entity_ip = new Entity_IP();
                entity_ip.setIpId(0L);
                entity_ip.setIpName("全部IP");
                ipList.add(entity_ip);
                if (tempIpList != null) {
                    ipList.addAll(tempIpList);
                }


                if (ipList != null) {
                    for (int i = 0; i < ipList.size(); i++) {
                        // Every row whose id equals ipId is focused; with ipId 0, that is the
                        // front entry.
                        if (ipList.get(i).getIpId()==ipId) {
                            ipList.get(i).setOnFocus(true);
                        }
                    }
                }

                adapter_dialog_ipList.setData(ipList);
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
