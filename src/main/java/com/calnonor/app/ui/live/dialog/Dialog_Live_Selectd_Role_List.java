/*
 * Shows a bottom-sheet grid of roles loaded page by page from the server, optionally filtered by a
 * script id, and reports the tapped role to the caller. The constructor stores the script id, a
 * flag that controls the cancel button and a flag that controls an extra icon. The view hooks then
 * inflate the layout, bind the four-column adapter and start the first request. Pull-to-refresh
 * resets pageNum to 1 and load-more increments it, while network_selectPiaRoleList merges each
 * page into personModelList and hands that list to the adapter. Picking another script in a nested
 * dialog resets paging and reloads, and confirm or cancel pass the selected role to the callback
 * with status 1 or 0 before dismissing.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaRoleList;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaRoleList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Selectd_LiveRoom_RoleList_Room;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间内选择角色列表
 */
public class Dialog_Live_Selectd_Role_List extends Base_Dialog implements View.OnClickListener {
    private Adapter_Selectd_LiveRoom_RoleList_Room adapterSelectdLiveRoomRoleListRoom;
    private Dialog_Live_Selectd_Role_List.OnSelectCompletedCallback callback;
    /**
     * Rows gathered across pages; this list is handed to the adapter, and the focus flags on its
     * items mark the one selected role.
     */
    private List<Entity_PiaRoleList> personModelList = new ArrayList<>();
    /**
     * Page the listeners last asked for; it starts at 1 and is stepped back on failure so the next
     * load-more retries the same page.
     */
    private int pageNum = 1;
    private final Context mCtx;
    /**
     * Role last tapped in the grid; it stays null until a tap, so confirming or cancelling before
     * any tap reports null.
     */
    private Entity_PiaRoleList piaRoleList = null;
    /**
     * Script filter, where 0 or less means unfiltered; it is reassigned when a script is picked in
     * the nested dialog.
     */
    private long ipId;
    private final int type;
    private RecyclerView rv_posts_IPList;
    private final int position;
    private AppCompatTextView dialog_role_cancel, tv_Live_List_choose_Role, tv_dialog_Yes_Click;
    private SmartRefreshLayout smart_posts_scene;
    private RelativeLayout rl_dialog_Yes_bg;
    private  AppCompatImageView dialog_apply_user;

    /**
     * ipId filters the roles (0 or less for none), position 0 hides the cancel button, and type 1
     * shows the apply-user icon.
     */
    public Dialog_Live_Selectd_Role_List(Context context, long ipId, int position, int type) {
        super(context, R.style.dialog_Translucent);
        this.ipId = ipId;
        this.type = type;
        this.position = position;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_role_list, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full width and 70% of the height; for example a 1080x2400 screen gives a 1080x1680
        // window anchored at the bottom.
        attributes.width = (int) (dm.widthPixels * 1.0);
        attributes.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(attributes);
        // Neither the back key nor an outside tap closes it, so the cancel and confirm buttons,
        // which both notify the callback, are the ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        rv_posts_IPList = findViewById(R.id.rv_posts_IPList);
        dialog_role_cancel = findViewById(R.id.dialog_role_cancel);
        tv_Live_List_choose_Role = findViewById(R.id.tv_Live_List_choose_Role);
        tv_dialog_Yes_Click = findViewById(R.id.tv_dialog_Yes_Click);
        rl_dialog_Yes_bg = findViewById(R.id.rl_dialog_Yes_bg);
        dialog_apply_user=findViewById(R.id.dialog_apply_user);
        // Four columns, so one 20-row page fills five grid rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_posts_IPList.setLayoutManager(gridLayoutManager);
        adapterSelectdLiveRoomRoleListRoom = new Adapter_Selectd_LiveRoom_RoleList_Room(mCtx);
        rv_posts_IPList.setAdapter(adapterSelectdLiveRoomRoleListRoom);
        smart_posts_scene = findViewById(R.id.smart_posts_scene);
        //设置主题和加载的动画颜色
        smart_posts_scene.setPrimaryColorsId(R.color.color_470783, R.color.white);

        if (position == 0) {
            dialog_role_cancel.setVisibility(View.GONE);
        } else {
            dialog_role_cancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Relies on initView having already found these views.
        if (type == 1) {
            dialog_apply_user.setVisibility(View.VISIBLE);
        } else {
            dialog_apply_user.setVisibility(View.GONE);
        }
        // When the caller fixes a script, the script picker is hidden and the list stays filtered
        // to that ipId; otherwise the picker is shown.
        if (ipId > 0) {
            tv_Live_List_choose_Role.setVisibility(View.GONE);
        } else {
            tv_Live_List_choose_Role.setVisibility(View.VISIBLE);
        }
        requestRoleList();

    }

    private void requestRoleList() {
        //请求角色列表
        smart_posts_scene.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            network_selectPiaRoleList(ipId, pageNum);
        });
        smart_posts_scene.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            network_selectPiaRoleList(ipId, pageNum);
        });
        network_selectPiaRoleList(ipId, pageNum);
    }

    @Override
    protected void initListener() {
        tv_Live_List_choose_Role.setOnClickListener(this);
        dialog_role_cancel.setOnClickListener(this);
        tv_dialog_Yes_Click.setOnClickListener(this);
        adapterSelectdLiveRoomRoleListRoom.setSelectedListener(new Adapter_Selectd_LiveRoom_RoleList_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object item, boolean hasFocus) {
                // Clears the focus flag on every row and then sets it on the tapped position, so
                // only one role shows as selected; the confirm bar appears only after a pick.
                piaRoleList = (Entity_PiaRoleList) item;
                if (piaRoleList != null && personModelList != null) {
                    for (int i = 0; i < personModelList.size(); i++) {
                        personModelList.get(i).setOnFocus(false);
                    }
                    personModelList.get(position).setOnFocus(true);
                    rl_dialog_Yes_bg.setVisibility(View.VISIBLE);
                }

                // Redraws the whole grid so the previously focused cell also loses its highlight.
                adapterSelectdLiveRoomRoleListRoom.notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_role_cancel: //取消
                if (callback != null) {
                    // Cancel still reports the current piaRoleList, tagged with status 0, so the
                    // caller has to check the status rather than the object.
                    callback.onCompleted(piaRoleList, 0);
                }
                dismiss();
                break;
            case R.id.tv_Live_List_choose_Role: //选择剧本名称
                Dialog_Live_Room_Role_IpList selected_ipList_room = new Dialog_Live_Room_Role_IpList(mCtx, ipId);
                selected_ipList_room.setSelectedCallback(new Dialog_Live_Room_Role_IpList.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Object item, long templateId) {
                        Entity_Script_IP script_ip = (Entity_Script_IP) item;
                        if (script_ip != null) {
                            // Switching scripts restarts at page 1 so the response handler
                            // replaces the old rows instead of appending to them.
                            pageNum = 1;
                            ipId = templateId;
                            tv_Live_List_choose_Role.setText(script_ip.getIpName());
                            network_selectPiaRoleList(ipId, pageNum);

                        }
                    }
                });
                selected_ipList_room.show();
                break;
            case R.id.tv_dialog_Yes_Click: //确定
                if (callback != null) {
                    callback.onCompleted(piaRoleList, 1);
                }
                dismiss();
                break;
            default:
                break;
        }

    }

    public Dialog_Live_Selectd_Role_List setSelectedCallback(Dialog_Live_Selectd_Role_List.OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Builds a GET for one page of 20 roles and sends ipId only when it is positive. mPageNum is
     * captured per request so the callbacks know which page they answer even if pageNum has
     * changed since.
     */
    private void network_selectPiaRoleList(long ipId, int mPageNum) {
        Network_SelectPiaRoleList networkSelectPiaRoleList = new Network_SelectPiaRoleList();
        networkSelectPiaRoleList.setPageNum(mPageNum);
        networkSelectPiaRoleList.setPageSize(20L);
        if (ipId > 0) {
            networkSelectPiaRoleList.setIpId(ipId);
        }

        RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectPiaRoleList, Entity_PiaRoleList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object tag, String data) {
                // 成功请求结果
                List<Entity_PiaRoleList> personModels = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_PiaRoleList.class);
                if (personModelList == null) {
                    personModelList = new ArrayList<>();
                } else {
                    // Page 1 or less replaces the list and later pages append; for example a
                    // refresh after three pages drops from 60 rows back to the first 20.
                    if (mPageNum <= 1) {
                        personModelList.clear();
                    }
                }
                // An empty or null page leaves the rows as they are, but the list is still handed
                // to the adapter and the spinners still stop.
                if (personModels != null && personModels.size() > 0) {
                    personModelList.addAll(personModels);
                }
                adapterSelectdLiveRoomRoleListRoom.setData(personModelList);

                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object tag, String data) {
                // Undoes the load-more increment only when no newer request has moved pageNum; for
                // example a failed page 3 sets pageNum back to 2, so the next load-more asks for
                // page 3 again.
                if (mPageNum > 1 && pageNum == mPageNum) {
                    pageNum--;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // 请求超时
                if (mPageNum > 1 && pageNum == mPageNum) {
                    pageNum--;
                }
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Stops both the refresh and the load-more indicators, because the callbacks do not track
     * which gesture started the request.
     */
    private void clearLoadingStatus() {
        if (smart_posts_scene != null) {
            smart_posts_scene.finishRefresh();
            smart_posts_scene.finishLoadMore();
        }
    }

    /**
     * 接口回调
     */
    public interface OnSelectCompletedCallback {
        /**
         * object is the selected Entity_PiaRoleList or null; status is 1 for confirm and 0 for
         * cancel.
         */
        void onCompleted(Object object, int status);
    }
}
