/*
 * Shows a bottom dialog with a four-column grid of roles, where at most one role can be marked as
 * chosen. Tapping a grid item clears every item's focus flag, sets it on the tapped one, and shows
 * the confirm area. Cancel and confirm both hand the last tapped role to the callback, with click
 * type 0 or 1, and then close the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaRoleList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaRoleList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Selectd_LiveRoom_RoleList_Room;

import java.util.ArrayList;
import java.util.List;

//直播间 角色选择
public class Dialog_ModellingLive_Selectd_Role_List extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;

    //角色
    private List<Entity_PiaRoleList> personModelList = new ArrayList<>();
    private RecyclerView rv_posts_IPList;

    private final int pageNum = 1;
    /**
     * Last role tapped in the grid, or null before any tap. Both buttons report it, so cancel can
     * also report a role.
     */
    private Entity_PiaRoleList piaRoleList = null;

    private Adapter_Selectd_LiveRoom_RoleList_Room adapterSelectdLiveRoomRoleListRoom;

    private SmartRefreshLayout smart_posts_scene;

    private AppCompatImageView dialog_apply_user;
    private AppCompatTextView tv_Live_List_choose_Role;
    private AppCompatTextView dialog_role_cancel;
    private AppCompatTextView tv_dialog_Yes_Click;
    private RelativeLayout rl_dialog_Yes_bg;

    private final int position;
    /**
     * When type is 1, initData shows dialog_apply_user. Any other value hides it.
     */
    private final int type;
    /**
     * Set only through setSelectedCallback, not by the constructor. If it is never set, both
     * buttons just close the dialog.
     */
    private OnSelectCompletedCallback callback;

    @FunctionalInterface
    public interface OnSelectCompletedCallback {
        void onCompleted(Object piaRole, int clickType);// 0-取消 1-确定
    }

    public Dialog_ModellingLive_Selectd_Role_List(@NonNull Context context, int position, int type) {
        super(context, R.style.dialog_Translucent);
        this.type = type;
        this.position = position;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_role_list, null);
        setContentView(view);

        Window win = getWindow();
        // 底部显示
        win.setGravity(Gravity.BOTTOM);
        // 获取 Window.LayoutParams
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        // 宽高是屏幕比例之积
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Uses the full screen width and 70% of the height, so a 2000 px tall screen gives a 1400
        // px dialog.
        layoutParams.width = dm.widthPixels * 1;
        layoutParams.height = (int) (dm.heightPixels * .7);
        win.setAttributes(layoutParams);

        // Neither the back key nor a touch outside closes the dialog. Only the two buttons do.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

    }

    @Override
    protected void initView() {
        rv_posts_IPList = this.findViewById(R.id.rv_posts_IPList);
        dialog_role_cancel = this.findViewById(R.id.dialog_role_cancel);
        tv_Live_List_choose_Role = this.findViewById(R.id.tv_Live_List_choose_Role);
        tv_dialog_Yes_Click = this.findViewById(R.id.tv_dialog_Yes_Click);
        rl_dialog_Yes_bg = this.findViewById(R.id.rl_dialog_Yes_bg);
        dialog_apply_user = this.findViewById(R.id.dialog_apply_user);

        // In vertical mode the items fill each row from left to right before a new row starts, and
        // the grid scrolls up and down.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);// 每行显示四个
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_posts_IPList.setLayoutManager(gridLayoutManager);
        adapterSelectdLiveRoomRoleListRoom = new Adapter_Selectd_LiveRoom_RoleList_Room(mCtx);
        rv_posts_IPList.setAdapter(adapterSelectdLiveRoomRoleListRoom);

        smart_posts_scene = this.findViewById(R.id.smart_posts_scene);
        // Only the indicator colors are set here, and clearLoadingStatus later ends its indicators
        // after a request.
        smart_posts_scene.setPrimaryColorsId(R.color.color_470783, R.color.white);

    }

    @Override
    protected void initData() {
        if (type == 1) {
            dialog_apply_user.setVisibility(View.VISIBLE);
        } else {
            dialog_apply_user.setVisibility(View.GONE);
        }

        // The choose-role text is hidden. It still gets a click listener below, but a hidden view
        // cannot be tapped.
        tv_Live_List_choose_Role.setVisibility(View.GONE);

        requestRoleList();
    }

    @Override
    protected void initListener() {
        tv_Live_List_choose_Role.setOnClickListener(this);
        dialog_role_cancel.setOnClickListener(this);
        tv_dialog_Yes_Click.setOnClickListener(this);

        adapterSelectdLiveRoomRoleListRoom.setSelectedListener(new Adapter_Selectd_LiveRoom_RoleList_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isOnFocus) {
                // The adapter's position is used as an index into personModelList, so the two must
                // list the roles in the same order. Tapping index 2 after index 0 leaves only
                // index 2 marked.
                piaRoleList = (Entity_PiaRoleList) obj;
                if (null != piaRoleList && null != personModelList) {
                    for (int i = 0; i < personModelList.size(); i++) {
                        personModelList.get(i).setOnFocus(false);
                    }
                    personModelList.get(position).setOnFocus(true);
                    // The confirm area appears only once a role has been tapped.
                    rl_dialog_Yes_bg.setVisibility(View.VISIBLE);
                }
                // Redraws the whole grid, even when the tapped object was null and nothing
                // changed.
                adapterSelectdLiveRoomRoleListRoom.notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_role_cancel:
                // Reports whatever role was last tapped, possibly null, with click type 0.
                if (null != callback) {
                    callback.onCompleted(piaRoleList, 0);
                }
                dismiss();
                break;

            case R.id.tv_dialog_Yes_Click:
                // Reports the last tapped role with click type 1. The confirm area is visible only
                // after a tap, so a role is normally set by then.
                if (null != callback) {
                    callback.onCompleted(piaRoleList, 1);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_ModellingLive_Selectd_Role_List setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    // 选择角色
    private void requestRoleList() {
    }

    //选择角色
    private void network_selectPiaRoleList(long ipId, int pageNum) {
        Network_SelectPiaRoleList mNetwork_SelectPiaRoleList = new Network_SelectPiaRoleList();
        mNetwork_SelectPiaRoleList.setPageNum(pageNum);
        mNetwork_SelectPiaRoleList.setPageSize(20);
        if (ipId > 0)
            mNetwork_SelectPiaRoleList.setIpId(ipId);

        RequestManager.getInstance().requestListDataByGet(mCtx, mNetwork_SelectPiaRoleList, Entity_PiaRoleList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String url) {
                List<Entity_PiaRoleList> newPersonModelList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_PiaRoleList.class);
                if (personModelList == null) {
                    personModelList = new ArrayList<>();
                } else if (pageNum <= 1) {
                    personModelList.clear();
                }

                if (null != newPersonModelList && newPersonModelList.size() > 0) {
                    personModelList.addAll(newPersonModelList);
                }
                adapterSelectdLiveRoomRoleListRoom.setData(personModelList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String url) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Ends both the refresh and load-more indicators, whichever was running.
     */
    private void clearLoadingStatus() {
        if (smart_posts_scene != null) {
            smart_posts_scene.finishRefresh();
            smart_posts_scene.finishLoadMore();
        }
    }

}
