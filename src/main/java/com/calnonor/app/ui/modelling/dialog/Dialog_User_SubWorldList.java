/*
 * Shows a bottom sheet that spans the full screen width and half its height, and lists sub-worlds
 * in a five-column grid. The sub-world the user taps is passed to a caller-supplied callback, and
 * then the dialog closes. The constructor's type picks the source: 0 asks for the worlds of the
 * given role's avatar id, and any other value asks for the worlds selectable by the logged-in
 * user. Both success handlers refill the shared subWorldList and pass it to the adapter through
 * redrawContribution. initListener uses the adapter that initView creates, so initView has to run
 * before it.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_User_SubWorld;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldEventChooseList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldEventList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_User_SubWorld;

import java.util.ArrayList;
import java.util.List;

public class Dialog_User_SubWorldList extends Base_Dialog implements View.OnClickListener {
    /**
     * Its avatar role id filters the request when type is 0. When it is null, the request goes out
     * without that id.
     */
    private final Entity_AddRole addRole;
    private final Context mCtx;
    private AppCompatImageView img_back_grey;

    private RecyclerView rv_dialog_subWorldList;
    /**
     * Cleared and refilled in place on each response rather than replaced, so the adapter is given
     * the same list reference every time.
     */
    private List<Entity_User_SubWorld> subWorldList = new ArrayList<>();
    private Adapter_Dialog_User_SubWorld adapterDialogUserSubWorld;

    private OnSelectCompletedCallback callback;
    /**
     * Chooses the request in initJoinData: 0 means by role, anything else means by current user.
     */
    private final int type;

    public Dialog_User_SubWorldList(Context context, int type, Entity_AddRole addRole) {
        super(context, R.style.dialog_Translucent);
        this.type = type;
        this.addRole = addRole;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_user_sub_world_list, null));
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams mLayoutDra = win.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The factor 1.0 keeps the full width and 0.5 halves the height. For example, a 1080x2340
        // screen gives a 1080x1170 window pinned to the bottom.
        mLayoutDra.width = (int) (dm.widthPixels * 1.0);
        mLayoutDra.height = (int) (dm.heightPixels * 0.5);
        win.setAttributes(mLayoutDra);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        img_back_grey = findViewById(R.id.img_back_grey);
        rv_dialog_subWorldList = findViewById(R.id.rv_dialog_subWorldList);

        // Five cells per row in a vertical grid, so twelve worlds fill three rows (5, 5, 2).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_dialog_subWorldList.setLayoutManager(gridLayoutManager);
        adapterDialogUserSubWorld = new Adapter_Dialog_User_SubWorld(mCtx);
        rv_dialog_subWorldList.setAdapter(adapterDialogUserSubWorld);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    private void initJoinData() {
        if (type == 0) {
            network_selectWorldEventList();
        } else {
            network_selectWorldEventChooseList();
        }
    }

    @Override
    protected void initListener() {
        img_back_grey.setOnClickListener(this);
        adapterDialogUserSubWorld.setSelectedListener(new Adapter_Dialog_User_SubWorld.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, boolean isCurData, Object obj) {
                Entity_User_SubWorld entityUserSubWorld = (Entity_User_SubWorld) obj;

                if (callback != null) {
                    callback.onCompleted(entityUserSubWorld);
                }
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back_grey) {
            dismiss();
        }
    }

    /**
     * Returns the dialog itself so the call can be chained on construction. Setting it any time
     * before a tap is enough, because the listener reads the field only when an item is selected.
     */
    public Dialog_User_SubWorldList setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return Dialog_User_SubWorldList.this;
    }

    /**
     * 界面重绘
     */
    private void redrawContribution() {
        // The adapter gets data only when the list is non-empty. An empty response leaves the grid
        // showing whatever it already held.
        if (subWorldList != null && subWorldList.size() > 0) {
            adapterDialogUserSubWorld.setData(subWorldList);
        }
    }

    /**
     * 按当前用户获取可选世界列表
     */
    private void network_selectWorldEventChooseList() {
        Network_SelectWorldEventChooseList network_selectWorldEventChooseList = new Network_SelectWorldEventChooseList();
        // With no logged-in user, the request is sent without a user id.
        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser != null) {
            network_selectWorldEventChooseList.setUserId(loginUser.getUserId());
        }

        RequestManager.getInstance().requestListDataByGet(mCtx,
                network_selectWorldEventChooseList, Entity_User_SubWorld.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel modelEntity, Object objSupport, String showMsg) {
                        // getData returns an untyped value, so it is written back to JSON text and
                        // re-parsed as a typed list of Entity_User_SubWorld.
                        String jsonString = JSON.toJSONString(modelEntity.getData());
                        List<Entity_User_SubWorld> subWorlds = JSON.parseArray(jsonString, Entity_User_SubWorld.class);
                        // The null branch only matters if the field was cleared elsewhere.
                        // Normally the existing list is emptied so stale entries from an earlier
                        // response do not remain.
                        if (subWorldList == null) {
                            subWorldList = new ArrayList<>();
                        } else {
                            subWorldList.clear();
                        }
                        // A null or empty parse result leaves the list empty, and
                        // redrawContribution then skips the adapter update.
                        if (subWorlds != null && subWorlds.size() > 0) {
                            subWorldList.addAll(subWorlds);
                        }
                        redrawContribution();
                    }

                    @Override
                    public void onFailure(Response_JsonModel modelEntity, Object objSupport, String showMsg) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * 按角色获取世界列表
     */
    private void network_selectWorldEventList() {
        Network_SelectWorldEventList network_selectWorldEventList = new Network_SelectWorldEventList();
        // With a null role, no avatar role id is set on the request.
        if (addRole != null) {
            network_selectWorldEventList.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestListDataByGet(mCtx,
                network_selectWorldEventList, Entity_User_SubWorld.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel modelEntity, Object objSupport, String showMsg) {
                        String jsonString = JSON.toJSONString(modelEntity.getData());
                        List<Entity_User_SubWorld> subWorlds = JSON.parseArray(jsonString, Entity_User_SubWorld.class);
                        if (subWorldList == null) {
                            subWorldList = new ArrayList<>();
                        } else {
                            subWorldList.clear();
                        }
                        if (subWorlds != null && subWorlds.size() > 0) {
                            subWorldList.addAll(subWorlds);
                        }
                        redrawContribution();
                    }

                    @Override
                    public void onFailure(Response_JsonModel modelEntity, Object objSupport, String showMsg) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * onCompleted receives the tapped Entity_User_SubWorld as a plain Object, so the receiver has
     * to cast it back.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(Object object);

        void onCompletedIp();

    }
}
