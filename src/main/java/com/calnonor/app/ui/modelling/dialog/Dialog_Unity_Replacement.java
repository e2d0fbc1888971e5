/*
 * Shows a centred dialog listing the costumes available for a role and lets the user pick one to
 * apply or ask to renew one. network_unitySelectRoleSuitList loads the list into
 * appointmentRoleSuitListArrayList, marks items whose suit type equals the constructor's suitType
 * as focused, and hands it to the adapter. Adapter taps arrive in onItemSelected, where tag 0
 * moves the focus mark and records the item in appointmentRoleSuitListData and tag 1 forwards the
 * item to onItemUrgeRenew. The confirm image passes the recorded item to onCompleted and closes.
 * The callback has to be set through setSelectedCallback for either report to reach anyone.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AppointmentRoleSuitList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_UnitySelectRoleSuitList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Unity_Appointment_Suit;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于选中替换服装
 */
public class Dialog_Unity_Replacement extends Base_Dialog implements View.OnClickListener {

    private RecyclerView rec_dialog_appointment_space;
    private Adapter_Unity_Appointment_Suit adapterUnityAppointmentSuit;

    private AppCompatImageView dialog_img_determine;

    private AppCompatImageView dialog_img_cancel;

    private final Context mCtx;

    /**
     * Optional receiver for onCompleted and onItemUrgeRenew; when null, both events are dropped.
     */
    private OnSelectCompletedCallback callback;

    /**
     * 角色ID
     */
    private final long avatarRoleId;

    /**
     * 服装类型
     */
    private final int suitType;

    /**
     * The item chosen by a tag 0 tap; preselection by suitType never sets it, so confirm needs an
     * explicit tap even when an item already shows as focused.
     */
    private AppointmentRoleSuitList appointmentRoleSuitListData;

    /**
     * Handed to the adapter and refilled in place on each load; tap positions index into it
     * directly.
     */
    private List<AppointmentRoleSuitList> appointmentRoleSuitListArrayList = new ArrayList<>();

    private AppCompatTextView dialog_tv_PowerConsumption;



    /**
     * @param context      context
     * @param suitType     服装类型
     * @param avatarRoleId 角色ID
     */
    public Dialog_Unity_Replacement(Context context, long avatarRoleId, int suitType) {
        super(context, R.style.dialogNormalDark);
        this.avatarRoleId = avatarRoleId;
        this.suitType = suitType;
        this.mCtx = context;
    }


    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_replacement, null));
        Window dialogWindow = this.getWindow();
        // Centred at 90% of the screen width, e.g. 972 pixels on a 1080 pixel wide screen, with
        // the height left as the window attributes already had it and the background dimmed to
        // 0.3.
        dialogWindow.setGravity(Gravity.CENTER);
        //设置Dialog的宽高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取屏幕数据
        DisplayMetrics metric = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (metric.widthPixels * 0.9);
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rec_dialog_appointment_space = (RecyclerView) findViewById(R.id.rec_dialog_appointment_space);

        adapterUnityAppointmentSuit = new Adapter_Unity_Appointment_Suit(mCtx);
        rec_dialog_appointment_space.setAdapter(adapterUnityAppointmentSuit);

        dialog_img_determine = (AppCompatImageView) findViewById(R.id.dialog_img_determine);
        dialog_img_cancel = (AppCompatImageView) findViewById(R.id.dialog_img_cancel);
        dialog_tv_PowerConsumption = (AppCompatTextView) findViewById(R.id.dialog_tv_PowerConsumption);
    }

    @Override
    protected void initData() {
        dialog_tv_PowerConsumption.setText("电量消耗：");
        network_unitySelectRoleSuitList();
    }

    @Override
    protected void initListener() {
        dialog_img_determine.setOnClickListener(this);
        dialog_img_cancel.setOnClickListener(this);
        adapterUnityAppointmentSuit.setSelectedListener(new Adapter_Unity_Appointment_Suit.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object event, boolean isOnFocus, int movieTag) {
                if (event != null) {
                    AppointmentRoleSuitList dateBean = (AppointmentRoleSuitList) event;
                    if (dateBean != null) {
                        switch (movieTag) {
                            case 0:
                                // Clears focus on every item so that only the tapped one ends up
                                // marked; the item at position is set focused afterwards whatever
                                // isOnFocus was.
                                for (int i = 0; i < appointmentRoleSuitListArrayList.size(); i++) {
                                    appointmentRoleSuitListArrayList.get(i).setOnFocus(false);
                                }
                                if (isOnFocus) {
                                    appointmentRoleSuitListArrayList.get(position).setOnFocus(false);
                                }
                                appointmentRoleSuitListData = dateBean;
                                appointmentRoleSuitListArrayList.get(position).setOnFocus(true);
                                adapterUnityAppointmentSuit.notifyDataSetChanged();
                                break;
                            // Tag 1 forwards the item for renewal without changing the current
                            // selection or any focus mark.
                            case 1:
                                if (callback != null) {
                                    callback.onItemUrgeRenew(dateBean);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                return false;
            }

        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_img_determine) {
            // Without a tapped selection, a toast asks the user to choose a costume and the dialog
            // stays open; with one, the callback runs before dismiss.
            if (appointmentRoleSuitListData != null) {
                if (callback != null) {
                    callback.onCompleted(appointmentRoleSuitListData);
                }
                dismiss();
            } else {
                ToastUtil.toastLongMessage("请选择服装");
            }
        } else if (id == R.id.dialog_img_cancel) {
            dismiss();
        }
    }

    public interface OnSelectCompletedCallback {

        /**
         * 选择的设置装扮
         *
         * @param appointmentRoleSuitList appointmentRoleSuitList
         */
        void onCompleted(AppointmentRoleSuitList appointmentRoleSuitList);


        /**
         * 续时
         *
         * @param appointmentRoleSuitList appointmentRoleSuitList
         */
        void onItemUrgeRenew(AppointmentRoleSuitList appointmentRoleSuitList);

    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_Unity_Replacement setSelectedCallback(OnSelectCompletedCallback selectedCallback) {
        this.callback = selectedCallback;
        return this;
    }

    /**
     * 获得服装装扮列表
     */
    private void network_unitySelectRoleSuitList() {
        Network_UnitySelectRoleSuitList unitySelectRoleSuitList = new Network_UnitySelectRoleSuitList();
        // The role id is only set on the request when it is positive, so 0 or a negative id sends
        // the request without it.
        if (avatarRoleId > 0) {
            unitySelectRoleSuitList.setAvatarRoleId(avatarRoleId);
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, unitySelectRoleSuitList, AppointmentRoleSuitList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object tag, String logJsonResult) {
                // Turns the response data into a typed list by writing it to a JSON string and
                // parsing that back.
                String jsonString = JSON.toJSONString(responseJsonModel.getData());
                List<AppointmentRoleSuitList> appointmentRoleSuitLists = JSON.parseArray(jsonString, AppointmentRoleSuitList.class);

                if (appointmentRoleSuitListArrayList == null) {
                    appointmentRoleSuitListArrayList = new ArrayList<>();
                } else {
                    appointmentRoleSuitListArrayList.clear();
                }
                // A null or empty result leaves the list empty, and the adapter still receives it.
                if (appointmentRoleSuitLists != null && appointmentRoleSuitLists.size() > 0) {
                    appointmentRoleSuitListArrayList.addAll(appointmentRoleSuitLists);
                }

                if (appointmentRoleSuitListArrayList != null) {
                    // Preselection runs only for a positive suitType; every item with that suit
                    // type is focused, so more than one can appear marked, e.g. two items of type
                    // 2 when suitType is 2.
                    if (suitType > 0) {
                        for (int i = 0; i < appointmentRoleSuitListArrayList.size(); i++) {
                            if (appointmentRoleSuitListArrayList.get(i).getSuitType() == suitType) {
                                appointmentRoleSuitListArrayList.get(i).setOnFocus(true);
                            }
                        }
                    }

                    adapterUnityAppointmentSuit.setData(appointmentRoleSuitListArrayList, 10);
                }
            }

            // Failure and timeout leave the previous list and selection untouched.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object tag, String logJsonResult) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

}
