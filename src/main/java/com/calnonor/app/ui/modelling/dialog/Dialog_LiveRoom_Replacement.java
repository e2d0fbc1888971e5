/*
 * Fetches the suits available to a live room user, shows them in a selectable list and, on
 * confirm, hands the chosen suit type to the caller's listener. initData starts the request, and
 * its success callback refills the shared list, focuses the entry the server marks as selected,
 * records its type as suitTypeInitial and passes the list to the adapter. Taps on list items go
 * through the adapter's listener, which leaves at most one entry focused and tracks its type in
 * suitType. onClick compares suitType with suitTypeInitial to decide whether to refuse, report or
 * prompt.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.LiveSelectRoleSuit;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_LiveSelectRoleSuitList;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_LiveRoom_Clothing;

import java.util.ArrayList;
import java.util.List;

public class Dialog_LiveRoom_Replacement extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private final long avatarLiveRoomUserId;

    private RecyclerView rec_dialog_clothingList;
    private Adapter_LiveRoom_Clothing adapter_liveRoom_clothing;
    /**
     * The request callback, the selection handler and the adapter all use this list. It is cleared
     * and refilled in place rather than replaced.
     */
    private List<LiveSelectRoleSuit> liveSelectRoleSuitArrayList = new ArrayList<>();
    private AppCompatImageView img_dialog_cancel;
    private AppCompatImageView img_dialog_define;
    /**
     * 0 means nothing is picked. Only item taps set it, so it stays 0 after loading even when a
     * suit is already in use.
     */
    private int suitType;//服装类型
    /**
     * Holds the type of the entry the server marks as selected, or 0 if none is. If several are
     * marked, the last one wins.
     */
    private int suitTypeInitial;
    private final OnItemSelectedListener selectedListener;

    public interface OnItemSelectedListener {
        boolean onItemSelected(int suitType);
    }

    public Dialog_LiveRoom_Replacement(Context context, long avatarLiveRoomUserId,
                                       OnItemSelectedListener selectedListener) {

        super(context, R.style.dialogNormalDark);

        this.mCtx = context;
        this.avatarLiveRoomUserId = avatarLiveRoomUserId;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {

        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_replacement, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The width is 90% of the screen, for example 972 px on a 1080 px screen, and the backdrop
        // behind the dialog is dimmed to 0.3.
        lp.width = (int) (dm.widthPixels * 0.9);
        // 设置宽为当前屏幕的90%
        lp.dimAmount = 0.3f; //遮罩填充比例
        window.setAttributes(lp);
        setCancelable(true);

    }

    @Override
    protected void initView() {
        img_dialog_cancel = findViewById(R.id.img_dialog_cancel);
        img_dialog_define = findViewById(R.id.img_dialog_define);
        rec_dialog_clothingList = findViewById(R.id.rec_dialog_clothingList);

        adapter_liveRoom_clothing = new Adapter_LiveRoom_Clothing(mCtx);
        rec_dialog_clothingList.setAdapter(adapter_liveRoom_clothing);
    }

    /**
     * The list arrives asynchronously. Confirming before it does finds suitType 0 and only shows
     * the prompt.
     */
    @Override
    protected void initData() {
        //请求服装列表
        network_liveSelectRoleSuitList(avatarLiveRoomUserId);
    }

    @Override
    protected void initListener() {
        img_dialog_cancel.setOnClickListener(this);
        img_dialog_define.setOnClickListener(this);
        //服装选择
        adapter_liveRoom_clothing.setSelectedListener(new Adapter_LiveRoom_Clothing.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object object, boolean isOnFocus) {
                LiveSelectRoleSuit liveSelectRoleSuit = (LiveSelectRoleSuit) object;

                if (liveSelectRoleSuit != null) {
                    liveSelectRoleSuit.getSelected();
                    if (liveSelectRoleSuitArrayList != null) {
                        // Unfocuses every entry and clears suitType before focusing the tapped
                        // one, so only one suit is highlighted at a time. position must be a valid
                        // index into liveSelectRoleSuitArrayList, or get throws.
                        for (int i = 0; i < liveSelectRoleSuitArrayList.size(); i++) {
                            liveSelectRoleSuitArrayList.get(i).setOnFocus(false);
                            suitType = 0;
                        }

                        liveSelectRoleSuitArrayList.get(position).setOnFocus(true);
                        suitType = liveSelectRoleSuit.getSuitType();

                        // When isOnFocus is true, the tapped entry is unfocused again and suitType
                        // goes back to 0, so no suit stays picked.
                        if (isOnFocus) {
                            liveSelectRoleSuitArrayList
                                    .get(position)
                                    .setOnFocus(false);
                            suitType = 0;
                        }
                    }


                    // Redraws all rows so the changed focus flags show.
                    adapter_liveRoom_clothing.notifyDataSetChanged();
                }

                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_dialog_cancel:
                dismiss();
                break;
            case R.id.img_dialog_define:
                // Refuses to re-apply the suit already in use. For example, with suitTypeInitial
                // 3, a tap that leaves suitType at 3 shows a toast and keeps the dialog open. With
                // no suit in use (suitTypeInitial 0) the check is skipped.
                if (this.suitTypeInitial > 0 && suitTypeInitial == suitType) {
                    ToastUtil.toastLongMessage("当前已使用该服装");
                    return;
                }
                // Only a positive suitType is reported. Otherwise a toast asks for a choice and
                // the dialog stays open.
                if (suitType > 0){
                    if (selectedListener != null) {
                        selectedListener.onItemSelected(suitType);
                    }

                    dismiss();
                }else {
                    ToastUtil.toastLongMessage("请选择要更换的服装类型");
                }
                break;

            default:
                break;
        }
    }

    private void network_liveSelectRoleSuitList(long avatarLiveRoomUserId) {
        Network_LiveSelectRoleSuitList network_liveSelectRoleSuitList = new Network_LiveSelectRoleSuitList();
        network_liveSelectRoleSuitList.setAvatarLiveRoomUserId(avatarLiveRoomUserId);

        RequestManager.getInstance().requestListDataByGet(mCtx,
                network_liveSelectRoleSuitList, LiveSelectRoleSuit.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                        // Turns the untyped response data into a LiveSelectRoleSuit list by
                        // writing it out as a JSON string and parsing that string back.
                        List<LiveSelectRoleSuit> liveSelectRoleSuitList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), LiveSelectRoleSuit.class);

                        //判断上一条数据是否有效
                        if (liveSelectRoleSuitArrayList == null) {
                            liveSelectRoleSuitArrayList = new ArrayList<>();
                        } else {
                            // Clearing in place keeps the same list object that the selection
                            // handler works on. A null parse result leaves the list empty.
                            liveSelectRoleSuitArrayList.clear();
                        }

                        if (liveSelectRoleSuitList != null) {
                            liveSelectRoleSuitArrayList.addAll(liveSelectRoleSuitList);
                        }

                        if (liveSelectRoleSuitArrayList != null && liveSelectRoleSuitArrayList.size() > 0) {
                            for (int i = 0; i < liveSelectRoleSuitArrayList.size(); i++) {
                                // Each entry with selected 1 is focused and its type is stored in
                                // suitTypeInitial. suitType is left alone, so confirming without
                                // tapping an item shows the prompt toast.
                                if (liveSelectRoleSuitArrayList.get(i).getSelected() == 1) {
                                    suitTypeInitial = liveSelectRoleSuitArrayList.get(i).getSuitType();
                                    liveSelectRoleSuitArrayList.get(i).setOnFocus(true);
                                }
                            }
                        }

                        redrawLiveRoomBannerList();
                    }

                    // Failures and timeouts leave the list and both suit types as they were.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    //刷新服装列表
    private void redrawLiveRoomBannerList() {
        // An empty result never reaches the adapter, so the adapter keeps whatever it showed
        // before.
        if (liveSelectRoleSuitArrayList != null && liveSelectRoleSuitArrayList.size() > 0) {
            adapter_liveRoom_clothing.setData(liveSelectRoleSuitArrayList);
        }
    }
}
