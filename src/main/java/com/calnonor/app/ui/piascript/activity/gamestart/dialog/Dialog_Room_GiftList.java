/*
 * Bottom dialog for choosing a gift and the drama roles that will receive it. The constructor
 * builds the recipient list from the drama detail: in single mode it keeps only the roles held by
 * the given user, otherwise it keeps every role. initData then loads the caller's balance and the
 * gift catalogue over the network, removes the current user's own roles from the recipients and
 * hands the rest to the user-list adapter. Taps toggle recipient focus and move the single gift
 * focus. A send action from the gift adapter passes the gift and the whole role list, focus flags
 * included, to the listener and closes the dialog.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_SelectGiftList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectGiftList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Room_GiftList extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private RecyclerView dialog_rec_userList;
    private Adapter_Dialog_Gift_User_List adapterDialogGiftUserList;
    private RecyclerView rv_dialog_Gift_List;
    private Adapter_Dialog_Gift_List adapterDialogGiftList;
    /**
     * Gift catalogue shown in the grid. It is replaced on each successful fetch, and its onFocus
     * flags mark the chosen gift.
     */
    private List<Entity_SelectGiftList> mData = new ArrayList<>();
    private LinearLayout dialog_ll_Gold_coins;
    private AppCompatTextView dialog_tv_goldDiamondNum;

    /**
     * Recipient roles shared with the user-list adapter. Each onFocus flag marks whether that role
     * is chosen, and the listener receives this same list.
     */
    private List<PiaDramaRoleListBean> roleListBeans = new ArrayList<>();
    /**
     * 是不是 单个赠送
     */
    private final boolean isSingle;
    /**
     * Owner of the roles that are kept in single mode.
     */
    private final long userId;

    /**
     * listener
     */
    private OnItemCloseListener Listener;

    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(Entity_SelectGiftList entitySelectGiftList, List<PiaDramaRoleListBean> roleListBeans);
    }

    public Dialog_Room_GiftList(Context context, Network_PiaDramaDetail piaDramaDetail,
                                boolean isSingle, long userId, OnItemCloseListener dialog_videoListener) {
        super(context, R.style.dialog_Translucent);
        this.userId = userId;
        this.isSingle = isSingle;
        this.mCtx = context;
        this.Listener = dialog_videoListener;
        // Single mode copies every role whose owner is userId and marks the first kept role as
        // focused. Example: roles owned by users 7, 9 and 7 with userId 7 keep the first and the
        // third, and the first is focused.
        if (isSingle) {
            if (piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == userId) {
                        roleListBeans.add(piaDramaDetail.getPiaDramaRoleList().get(i));
                        roleListBeans.get(0).setOnFocus(true);
                    }
                }
            }

        } else {
            if (roleListBeans == null) roleListBeans = new ArrayList<>();
            else roleListBeans.clear();

            // All roles are copied in their original order; initData resets their focus flags
            // later.
            if (piaDramaDetail != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                roleListBeans.addAll(piaDramaDetail.getPiaDramaRoleList());
            }
        }
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_gift_list, null);
        setContentView(view);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = win.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 1.0);
        // Full screen width and half the screen height.
        lp.height = (int) (dm.heightPixels * 0.5);
        win.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_ll_Gold_coins = (LinearLayout) findViewById(R.id.dialog_ll_Gold_coins);
        dialog_tv_goldDiamondNum = (AppCompatTextView) findViewById(R.id.dialog_tv_goldDiamondNum);
        dialog_rec_userList = (RecyclerView) findViewById(R.id.dialog_rec_userList);
        adapterDialogGiftUserList = new Adapter_Dialog_Gift_User_List(mCtx);
        dialog_rec_userList.setAdapter(adapterDialogGiftUserList);

        rv_dialog_Gift_List = (RecyclerView) findViewById(R.id.rv_dialog_Gift_List);
        // Four columns filled downward, e.g. ten gifts fill rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_dialog_Gift_List.setLayoutManager(gridLayoutManager);
        adapterDialogGiftList = new Adapter_Dialog_Gift_List(mCtx);
        rv_dialog_Gift_List.setAdapter(adapterDialogGiftList);
    }

    @Override
    protected void initData() {
        // The balance request runs only when a user entity is present, while the gift list is
        // fetched in either case; both results arrive later through callbacks.
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        if (entity_user != null) {
            requestUserAccount(entity_user.getUserId());
        }
        network_selectGiftList();

        // Clears every focus flag, including the one set in single mode, and removes roles owned
        // by the current user. After a removal, i-- keeps the loop on the index that now holds the
        // next role.
        if (roleListBeans != null && roleListBeans.size() > 0) {
            for (int i = 0; i < roleListBeans.size(); i++) {
                roleListBeans.get(i).setOnFocus(false);
                if (entity_user != null && roleListBeans.get(i).getUserId() == entity_user.getUserId()) {
                    roleListBeans.remove(i);
                    i--;
                }
            }
            // A lone remaining recipient is preselected. With two or more recipients, none is
            // focused until the user taps one.
            if (roleListBeans.size() == 1) roleListBeans.get(0).setOnFocus(true);
            adapterDialogGiftUserList.setData(roleListBeans);
        }
    }

    @Override
    protected void initListener() {
        dialog_ll_Gold_coins.setOnClickListener(this);
        adapterDialogGiftUserList.setSelectedListener(new Adapter_Dialog_Gift_User_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object object) {
                // Toggles the tapped role's focus, so several recipients can be chosen at once;
                // set() stores the role at the tapped position.
                PiaDramaRoleListBean piaDramaRoleListBean = (PiaDramaRoleListBean) object;
                if (piaDramaRoleListBean != null && roleListBeans != null) {
                    piaDramaRoleListBean.setOnFocus(!piaDramaRoleListBean.isOnFocus());
                    roleListBeans.set(position, piaDramaRoleListBean);
                }
                adapterDialogGiftUserList.notifyDataSetChanged();
                return false;
            }
        });
        adapterDialogGiftList.setSelectedListener(new Adapter_Dialog_Gift_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object object, boolean isSelector) {
                Entity_SelectGiftList entitySelectGiftList = (Entity_SelectGiftList) object;
                // With dataType 0, the tapped gift becomes the only focused one, or none is
                // focused when isSelector is true. With dataType 1, a non-null gift is passed with
                // the recipients to the listener and the dialog closes.
                switch (dataType) {
                    case 0:
                        if (mData != null) {
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setOnFocus(false);
                            }
                            // mData.get(position) requires position to lie within the current
                            // catalogue.
                            mData.get(position).setOnFocus(true);
                            if (isSelector) {
                                mData.get(position).setOnFocus(false);
                            }
                        }
                        adapterDialogGiftList.notifyDataSetChanged();
                        break;
                    case 1:
                        if (entitySelectGiftList != null) {
                            if (Listener != null) {
                                Listener.selectAction(entitySelectGiftList, roleListBeans);
                            }
                            dismiss();
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the balance area calls disMiss on the listener and then closes the dialog.
            case R.id.dialog_ll_Gold_coins:
                if (Listener != null) {
                    Listener.disMiss();
                }
                dismiss();
                break;
        }
    }

    public void setVideoListener(OnItemCloseListener dialog_videoListener) {
        Listener = dialog_videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Focuses the first gift without clearing the flags on the others, then passes the list to the
     * adapter. An empty result leaves the adapter's previous data in place.
     */
    private void redrawContribution() {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) mData.get(i).setOnFocus(true);
            }
            adapterDialogGiftList.setData(mData);
        }
    }

    private void network_selectGiftList() {
        Network_SelectGiftList request = new Network_SelectGiftList();
        RequestManager.getInstance().requestListDataByGet(mCtx, request,
                Entity_SelectGiftList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object object, String message) {
                        // The response data is serialized back to JSON and parsed with fastjson
                        // into typed gift entries; a null or empty result leaves mData empty.
                        List<Entity_SelectGiftList> entity_selectGiftLists = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_SelectGiftList.class);
                        if (mData == null) mData = new ArrayList<>();
                        else mData.clear();
                        if (entity_selectGiftLists != null && entity_selectGiftLists.size() > 0) {
                            mData.addAll(entity_selectGiftLists);
                        }
                        redrawContribution();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object object, String message) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request network_selectCapitalByUserId_request = new Network_selectCapitalByUserId_Request();
        network_selectCapitalByUserId_request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(mCtx, network_selectCapitalByUserId_request,
                Entity_Account.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object object, String message) {
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            // The typed account arrives as object, and its gold-diamond count is
                            // shown as plain text, e.g. 120 becomes "120".
                            Entity_Account selectCapitalByUserIdData = (Entity_Account) object;
                            if (selectCapitalByUserIdData != null) {
                                dialog_tv_goldDiamondNum.setText("" + selectCapitalByUserIdData.getGoldDiamondNum());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object object, String message) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
}
