/*
 * Shows a bottom sheet, half the screen tall, with a four-column grid of gifts for channel type 6
 * and the current user's gold diamond balance. initData starts two independent requests. The
 * balance request, sent only when a user entity exists, writes into the balance text. The gift
 * request replaces mData and preselects its first gift. The adapter's callback either moves the
 * single focus highlight (type 0) or hands the chosen gift to OnItemCloseListener.selectAction and
 * closes (type 1). Tapping the gold coins area calls disMiss on the listener and then closes.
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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ChannelSelectGiftList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Channel_Gift_List;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Ai_Unity_GiftList extends Base_Dialog  implements View.OnClickListener {
    private final Context mCtx;
    private LinearLayout dialog_ll_Gold_coins;
    private AppCompatTextView dialog_tv_goldDiamondNum;
    private RecyclerView rv_dialog_Gift_List;
    private Adapter_Modelling_Channel_Gift_List adapterDialogGiftList;
    private RelativeLayout rl_gift_user_bg;
    /**
     * Gifts shown in the grid, used by index from the adapter callback. It is cleared and refilled
     * on each successful load.
     */
    private List<Entity_SelectModellingGiftList> mData = new ArrayList<>();
    /**
     * Receives gift choices and the coins-area close. It can be null, and setVideoListener can
     * replace it after construction.
     */
    private OnItemCloseListener Listener;

    public interface OnItemCloseListener {
        void disMiss();

        void selectAction(Entity_SelectModellingGiftList mData);

    }

    /**
     * 礼物列表
     */
    public Dialog_Ai_Unity_GiftList(Context context, OnItemCloseListener selectedListener) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        Listener = selectedListener;
    }


    @Override
    protected void setContentLayout() {
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_gift_list, null));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        lp.width = d.widthPixels * 1; // 宽度设置为屏幕宽度
        // Height is half the screen height, truncated: on a 1920 px tall screen the sheet is 960
        // px tall.
        lp.height = (int) (d.heightPixels * 0.5); // 高度设置为屏幕的0.5
        dialogWindow.setAttributes(lp);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_ll_Gold_coins = this.findViewById(R.id.dialog_ll_Gold_coins);
        dialog_tv_goldDiamondNum = this.findViewById(R.id.dialog_tv_goldDiamondNum);
        rl_gift_user_bg = this.findViewById(R.id.rl_gift_user_bg);
        // The user header area is always hidden in this dialog.
        rl_gift_user_bg.setVisibility(View.GONE);
        rv_dialog_Gift_List = this.findViewById(R.id.rv_dialog_Gift_List);
        //1. 礼物列表
        GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_dialog_Gift_List.setLayoutManager(layoutManager);
        adapterDialogGiftList = new Adapter_Modelling_Channel_Gift_List(mCtx);
        rv_dialog_Gift_List.setAdapter(adapterDialogGiftList);
    }

    @Override
    protected void initData() {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            // Without a user entity no balance request is made, and the balance text keeps
            // whatever the layout sets.
            requestUserAccount(userEntity.getUserId());
        }
        network_channelSelectGiftList();
    }

    @Override
    protected void initListener() {
        dialog_ll_Gold_coins.setOnClickListener(this);
        adapterDialogGiftList.setSelectedListener(new Adapter_Modelling_Channel_Gift_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pType, int type, Object object, boolean isFocus) {
                Entity_SelectModellingGiftList mEntity = (Entity_SelectModellingGiftList) object;
                switch (type) {
                    // Single selection: clears focus on every gift, then focuses the one at index
                    // pType. If that gift was already focused (isFocus true), it is unfocused
                    // again, so tapping the highlighted gift leaves none highlighted. For example,
                    // with gift 2 highlighted, tapping gift 2 ends with all flags false.
                    case 0:
                        if (mData != null) {
                            for (int i = 0; i < mData.size(); i++) {
                                mData.get(i).setOnFocus(false);
                            }
                            mData.get(pType).setOnFocus(true);
                            if (isFocus) {
                                mData.get(pType).setOnFocus(false);
                            }
                        }
                        adapterDialogGiftList.notifyDataSetChanged();
                        break;
                    // Send action: forwards the gift and closes. A null entity does nothing and
                    // the dialog stays open.
                    case 1:
                        if (mEntity != null) {
                            if (Listener != null) {
                                Listener.selectAction(mEntity);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_ll_Gold_coins:
                // The listener is told before the dialog closes, so its disMiss runs while the
                // dialog is still showing.
                if (Listener != null) {
                    Listener.disMiss();
                }
                dismiss();
                break;
        }
    }


    /**
     * Replaces the listener set in the constructor, affecting later gift choices and the
     * coins-area callback.
     */
    public void setVideoListener(OnItemCloseListener mListener) {
        Listener = mListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * 更新礼物列表
     */
    private void redrawContribution() {
        // Only index 0 is focused, so the first gift starts preselected. An empty list skips
        // setData, so the adapter keeps its previous contents.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) {
                    mData.get(i).setOnFocus(true);
                }
            }
            // Passes 6, the same number the request uses as channel type.
            adapterDialogGiftList.setData(mData, 6);
        }
    }

    /**
     * 获取礼物列表
     */
    private void network_channelSelectGiftList() {
        Network_ChannelSelectGiftList request = new Network_ChannelSelectGiftList();
        // Requests the gift list for channel type 6.
        request.setChannelType(6);
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_SelectModellingGiftList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object responseSupport, String msg) {
                // Serializes the untyped payload back to JSON and parses it into typed gift
                // entities.
                List<Entity_SelectModellingGiftList> mDataList = JSON.parseArray(JSON.toJSONString(data.getData()), Entity_SelectModellingGiftList.class);
                if (mData == null) {
                    mData = new ArrayList<>();
                } else {
                    mData.clear();
                }
                // An empty or null result still clears mData, and redrawContribution then leaves
                // the adapter untouched.
                if (mDataList != null && mDataList.size() > 0) {
                    mData.addAll(mDataList);
                }
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 获取账号余额
     */
    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request models = new Network_selectCapitalByUserId_Request();
        models.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(mCtx, models, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String message) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // Reads the account from responseSupport, cast to the class passed to the
                    // request, rather than from the raw data.
                    Entity_Account entityAccount = (Entity_Account) responseSupport;
                    if (entityAccount != null) {
                        // Appending an empty string turns the balance into text for setText.
                        dialog_tv_goldDiamondNum.setText(entityAccount.getGoldDiamondNum() + "");
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
