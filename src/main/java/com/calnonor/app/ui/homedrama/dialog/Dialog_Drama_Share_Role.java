/*
 * Shows a full-screen dialog that lists the roles that can be shared into the crew given by
 * avatarCrewId, and shares the one the user confirms. initData fetches the list with a GET request
 * and hands it to Adapter_Select_Share_RoleList. Tapping an item opens a confirmation dialog, and
 * its confirm button sends a POST with opFlag 1 and that role's avatarRoleId. When the POST
 * succeeds, the OnItemSelectedListener from the constructor is notified and the dialog closes.
 * initListener uses the adapter built in initView, so initView has to run first.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewSelRoleResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CrewShareRoleEdit;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCrewSelRoleList;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Select_Share_RoleList;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Drama_Share_Role extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;

    private AppCompatImageView dialog_img_create_drama_add_create;
    private AppCompatImageView dialog_img_back;

    private RecyclerView dialog_rec_role_selectList;
    private Adapter_Select_Share_RoleList adapterShareRoleList;

    /**
     * Backing list for the adapter. Each successful fetch clears and refills this same instance
     * and then passes it to the adapter again.
     */
    private List<AvatarCrewSelRoleResponse> avatarCrewSelRoleResponseList = new ArrayList<>();

    /**
     * The crew whose shareable roles are listed and into which a role is shared. Both requests set
     * it only when it is positive, so zero or a negative id leaves the request model's own value
     * untouched.
     */
    private long avatarCrewId;

    /**
     * 构造方法
     *
     */
    public Dialog_Drama_Share_Role(Context context, long avatarCrewId, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);

        this.mCtx = context;
        this.avatarCrewId = avatarCrewId;
        // Stored in the final field declared near the end of the class. It may be null, and the
        // share success handler checks for that before calling it.
        this.selectedListener = onItemSelectedListener;
    }


    @Override
    protected void setContentLayout() {
        //绘制布局
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_drama_share_role, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // Multiplying by 1 keeps the window at the full screen size in pixels. For example, a
        // 1080x2400 display yields a 1080x2400 window, so the layout covers the whole screen.
        params.width = 1 * metrics.widthPixels;
        params.height = 1 * metrics.heightPixels;
        // Darkens the content behind the window by 30 percent.
        params.dimAmount = 0.3f;
        window.setAttributes(params);
        Dialog dialog = this;
        // Cancelable, so the back key closes the dialog as well as the back image.
        dialog.setCancelable(true);
    }

    @Override
    protected void initView() {

        dialog_img_create_drama_add_create = (AppCompatImageView) findViewById(R.id.dialog_img_create_drama_add_create);
        dialog_img_back = (AppCompatImageView) findViewById(R.id.dialog_img_back);
        dialog_rec_role_selectList = (RecyclerView) findViewById(R.id.dialog_rec_role_selectList);
        adapterShareRoleList = new Adapter_Select_Share_RoleList(mCtx);
        // The adapter starts empty; its rows arrive only when the list request succeeds.
        dialog_rec_role_selectList.setAdapter(adapterShareRoleList);

    }


    @Override
    protected void initData() {

        network_selectCrewSelRoleList();

    }

    @Override
    protected void initListener() {

        dialog_img_create_drama_add_create.setOnClickListener(this);
        dialog_img_back.setOnClickListener(this);

        // A null item is ignored. Otherwise the user must confirm before anything is sent to the
        // server.
        adapterShareRoleList.setSelectedListener((spos, object, isOnFocus) -> {

            AvatarCrewSelRoleResponse avatarCrewSelRoleResponse = (AvatarCrewSelRoleResponse) object;

            if (avatarCrewSelRoleResponse != null) {
                new General_ConfirmDialog(mCtx,
                        General_ConfirmDialog.DIALOG_CONFIRM,
                        "提示", "是否确认共享此形象", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                    @Override
                    public void doRightJob() {
                        // Only the right-hand confirm button starts the share; the left-hand
                        // callback is empty.
                        network_crewShareRoleEdit(1, avatarCrewSelRoleResponse.getAvatarRoleId());
                    }

                    @Override
                    public void doLeftJob() {

                    }
                }).setTextGrivate(Gravity.CENTER).show();
            }

            return false;
        });

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Only the back image has a branch here. A click on the add image reaches this method, but
        // no action follows.
        if (viewId == R.id.dialog_img_back) {
            dismiss();
        }
    }


    /**************************************************************网络请求**********************************************************************/

    //获取选角共享角色列表
    private void network_selectCrewSelRoleList() {

        Network_SelectCrewSelRoleList network_selectCrewSelRoleList = new Network_SelectCrewSelRoleList();

        if (avatarCrewId > 0) {
            network_selectCrewSelRoleList.setAvatarCrewId(avatarCrewId);
        }

        // On failure or timeout the callbacks are empty, so the current list and adapter stay as
        // they were.
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectCrewSelRoleList, AvatarCrewSelRoleResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJsonStr) {

                // Serializing response.getData() back to JSON and parsing it as an array turns the
                // generic payload into a typed list. A null result is treated as no roles.
                List<AvatarCrewSelRoleResponse> selRoleResponseList
                        = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarCrewSelRoleResponse.class);

                if (avatarCrewSelRoleResponseList == null) {
                    avatarCrewSelRoleResponseList = new ArrayList<>();
                } else {
                    avatarCrewSelRoleResponseList.clear();
                }

                if (selRoleResponseList != null) {
                    avatarCrewSelRoleResponseList.addAll(selRoleResponseList);
                }

                // The adapter is refreshed even when the parse gave null, in which case it
                // receives an empty list.
                adapterShareRoleList.setData(avatarCrewSelRoleResponseList);

            }

            @Override
            public void onFailure(Response_JsonModel responseStatus, Object reponseSupport, String responseJsonStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }


    /**
     * Sends the share change for one role. opFlag is passed through unchanged, and the only caller
     * in this class passes 1 after the user confirms.
     */
    private void network_crewShareRoleEdit(int opFlag, long avatarRoleId) {

        Network_CrewShareRoleEdit networkCrewShareRoleEdit = new Network_CrewShareRoleEdit();
        networkCrewShareRoleEdit.setOpFlag(opFlag);

        if (avatarCrewId > 0) {
            networkCrewShareRoleEdit.setAvatarCrewId(avatarCrewId);
        }

        networkCrewShareRoleEdit.setAvatarRoleId(avatarRoleId);

        RequestManager.getInstance().requestComDataByPost(mCtx, networkCrewShareRoleEdit, AvatarCrewSelRoleResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJsonStr) {


                // The listener's boolean result is ignored here. It only signals that the share
                // succeeded, and the dialog closes right after.
                if (selectedListener != null) {
                    selectedListener.onItemSelected();
                }

                dismiss();

            }

            @Override
            public void onFailure(Response_JsonModel responseStatus, Object reponseSupport, String responseJsonStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }


    /**********************************************************自定义接口设置***************************************************************/

    private final OnItemSelectedListener selectedListener;


    // 共享角色成功后的回调接口
    public interface OnItemSelectedListener {

        /**
         * 共享成功时回调
         */
        boolean onItemSelected();
    }


}
