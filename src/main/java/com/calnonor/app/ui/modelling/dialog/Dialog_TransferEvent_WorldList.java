/*
 * Shows a bottom-anchored dialog listing the worlds fetched from the server for the given role,
 * and reports the chosen world's avatarWorldId through an optional callback before closing. The
 * network response refills the shared sub_worldLists field, and redrawLiveRoomBannerList then
 * shows either the list or the empty view from that field's contents. The adapter is created in
 * initView, so initView must run before initListener registers the selection listener and before
 * any redraw uses the adapter.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Sub_WorldList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventWorldList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_New_SubWorld;

import java.util.ArrayList;
import java.util.List;

public class Dialog_TransferEvent_WorldList extends Base_Dialog implements View.OnClickListener {

    private AppCompatImageView img_black;
    private AppCompatImageView dialog_img_bg;
    private LinearLayout ll_world_empty;
    private RecyclerView rec_subWorld_list;
    private List<Entity_Sub_WorldList> sub_worldLists = new ArrayList<>();
    private final Entity_AddRole addRole;
    private final Context mCtx;
    private Adapter_Modelling_New_SubWorld adapterModellingSubWorld;
    private OnSelectCompletedCallback callback;

    /**
     * addRole may be null; then the world request is sent without a role id.
     */
    public Dialog_TransferEvent_WorldList(final Context context, final Entity_AddRole addRole) {
        super(context, R.style.dialog_Translucent);
        this.addRole = addRole;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_transfer_event_world_list, null);
        this.setContentView(view);
        final Window dialogWin = this.getWindow();
        dialogWin.setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams lp = dialogWin.getAttributes();
        final DisplayMetrics d = mCtx.getResources().getDisplayMetrics();

        // The width factor of 1.0 keeps the full screen width, so a 1080 px wide display gives a
        // 1080 px wide dialog; the height factor on a 2400 px tall display gives 1680 px.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.7);// 高度设置为屏幕的0.7
        dialogWin.setAttributes(lp);
        dialogWin.setWindowAnimations(R.style.myStyle);
        dialogWin.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        img_black = findViewById(R.id.img_black);
        ll_world_empty = findViewById(R.id.ll_world_empty);
        dialog_img_bg = findViewById(R.id.dialog_img_bg);
        rec_subWorld_list = findViewById(R.id.rec_subWorld_list);
        adapterModellingSubWorld = new Adapter_Modelling_New_SubWorld(mCtx);
        rec_subWorld_list.setAdapter(adapterModellingSubWorld);
    }

    @Override
    protected void initData() {
        network_selectWorldList();
    }

    @Override
    protected void initListener() {
        img_black.setOnClickListener(this);
        // A null item is ignored and the dialog stays open; a non-null item closes the dialog even
        // when no callback was set.
        adapterModellingSubWorld.setSelectedListener((position, data) -> {
            Entity_Sub_WorldList tmp = (Entity_Sub_WorldList) data;
            if(tmp != null){
                if(callback != null){
                    callback.onCenterClick(tmp.getAvatarWorldId());
                }
                dismiss();
            }
            return false;
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // img_black is the only view given this listener in initListener, so its id is the only
        // one handled here.
        if (i == R.id.img_black) {
            dismiss();

        }
    }

    /**
     * Returns this so the callback can be chained onto construction; passing null leaves selection
     * as close-only.
     */
    public Dialog_TransferEvent_WorldList setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 获取世界列表
     */
    private void network_selectWorldList() {
        Network_SelectEventWorldList pro = new Network_SelectEventWorldList();
        if(addRole != null){
            pro.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // The list is only changed on success; onFailure and onTimeOut leave the current list and
        // views as they were.
        RequestManager.getInstance().requestListDataByGet(mCtx, pro, Entity_Sub_WorldList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(final Response_JsonModel jsonModel, final Object tag, final String showMsg) {
                // The data is serialized back to JSON and parsed again so it can be read as a
                // typed list of Entity_Sub_WorldList.
                List<Entity_Sub_WorldList> sub_worldList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Sub_WorldList.class);
                // The existing list is cleared and refilled rather than extended, so a repeated
                // response replaces earlier entries; a null parse result leaves the list empty.
                if (sub_worldLists == null) {
                    sub_worldLists = new ArrayList<>();
                } else {
                    sub_worldLists.clear();
                }
                if (sub_worldList != null) {
                    sub_worldLists.addAll(sub_worldList);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(final Response_JsonModel jsonModel, final Object tag, final String showMsg) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true,true, true);
    }

    /**
     * A non-empty list shows the recycler with the list background; an empty or null list hides
     * it, shows the empty layout and switches to the plain background.
     */
    private void redrawLiveRoomBannerList() {
        if (sub_worldLists != null && sub_worldLists.size() > 0) {
            rec_subWorld_list.setVisibility(View.VISIBLE);
            ll_world_empty.setVisibility(View.GONE);
            adapterModellingSubWorld.setData(sub_worldLists);
            dialog_img_bg.setImageResource(R.drawable.modelling_friends_list_bg);
        } else {
            rec_subWorld_list.setVisibility(View.GONE);
            ll_world_empty.setVisibility(View.VISIBLE);
            dialog_img_bg.setImageResource(R.drawable.bg_item_radio_6dp_color_ffffff);
        }
    }

    /**
     * The receiver gets only the avatarWorldId of the selected world, not the whole entity.
     */
    public interface OnSelectCompletedCallback {
        void onCenterClick(final long avatarWorldId);
    }
}
