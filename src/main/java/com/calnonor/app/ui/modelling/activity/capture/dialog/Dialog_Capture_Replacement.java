/*
 * Centered dialog at 90% of screen width with a light dim that lets the user pick one suit for an
 * avatar role from a server list and confirm it. initData reads the selected role from
 * SharedPreferenceUtil and requests the suit list. The success handler focuses entries matching
 * suitType, or those with defaultSuitType 1 when suitType is not positive, then gives the list
 * with sex and type to Adapter_Capture_Appointment_Suit. Row taps of type 0 move the focus and
 * record the chosen suit; type 1 forwards the suit to onItemUrgeRenew. Confirm passes the chosen
 * suit to onCompleted and dismisses.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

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
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_UnitySelectRoleSuitList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_Capture_Appointment_Suit;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 替换此衣服
 */
public class Dialog_Capture_Replacement extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Suit type to preselect when above zero; otherwise the server's default suit is preselected.
     */
    private final int suitType;
    private final long avatarRoleId;
    /**
     * sex and type are only passed to the adapter with the data; inside the adapter callback the
     * parameter named type shadows this field.
     */
    private final int sex;
    private final int type;
    private RecyclerView rec_dialog_appointment_space;
    private Adapter_Capture_Appointment_Suit adapterUnityAppointmentSuit;
    private AppCompatImageView dialog_img_determine;
    private AppCompatImageView dialog_img_cancel;
    /**
     * Stays null until setSelectedCallback; the dialog still works without it but reports nothing.
     */
    private OnSelectCompletedCallback callback;
    /**
     * Reused across loads; each successful response clears and refills it.
     */
    private List<AppointmentRoleSuitList> appointmentRoleSuitListArrayList = new ArrayList<>();
    private Entity_AddRole addRole;
    /**
     * Stays null until the user taps a row with type 0; focus set during loading does not fill it,
     * so confirming right after load shows the toast.
     */
    private AppointmentRoleSuitList appointmentRoleSuitListData = null;
    private AppCompatTextView dialog_tv_PowerConsumption;

    public Dialog_Capture_Replacement(Context context, long avatarRoleId, int suitType, int sex, int type) {
        super(context, R.style.dialogNormalDark);
        this.avatarRoleId = avatarRoleId;
        this.suitType = suitType;
        this.sex = sex;
        this.type = type;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {

        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_replacement, null);
        setContentView(inflate);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics outMetrics = mCtx.getResources().getDisplayMetrics();
        // On a 1080 pixel wide screen the dialog is (int)(1080 * 0.9) = 972 pixels wide.
        lp.width = (int) (outMetrics.widthPixels * 0.9);
        // Darkens the content behind the dialog by 30%.
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);//设置生效
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rec_dialog_appointment_space = (RecyclerView) findViewById(R.id.rec_dialog_appointment_space);
        adapterUnityAppointmentSuit = new Adapter_Capture_Appointment_Suit(mCtx);
        rec_dialog_appointment_space.setAdapter(adapterUnityAppointmentSuit);

        dialog_img_determine = (AppCompatImageView) findViewById(R.id.dialog_img_determine);
        dialog_img_cancel = (AppCompatImageView) findViewById(R.id.dialog_img_cancel);
        dialog_tv_PowerConsumption = (AppCompatTextView) findViewById(R.id.dialog_tv_PowerConsumption);
        // Hidden at creation; initData sets its text but nothing shown here makes it visible.
        dialog_tv_PowerConsumption.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // Reads the selected role from shared preferences each time initData runs.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        dialog_tv_PowerConsumption.setText("电量消耗：");
        // The request is sent as soon as data initialization runs; the list is empty until it
        // succeeds.
        network_unitySelectRoleSuitList();
    }

    @Override
    protected void initListener() {
        dialog_img_determine.setOnClickListener(this);
        dialog_img_cancel.setOnClickListener(this);
        // Relies on initView having created the adapter, since it registers on it directly.
        adapterUnityAppointmentSuit.setSelectedListener(new Adapter_Capture_Appointment_Suit.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object object, boolean checked, int type) {
                AppointmentRoleSuitList appointmentRoleSuitList = (AppointmentRoleSuitList) object;
                if (appointmentRoleSuitList != null) {
                    // Switches on the callback's type parameter, not the dialog's type field.
                    switch (type) {
                        case 0: {
                            if (type == 0) {
                                // Clearing every entry's focus first keeps the selection single,
                                // so only the tapped row ends up focused.
                                for (int i = 0; i < appointmentRoleSuitListArrayList.size(); i++) {
                                    appointmentRoleSuitListArrayList.get(i).setOnFocus(false);
                                }
                                if (checked) {
                                    appointmentRoleSuitListArrayList.get(position).setOnFocus(false);
                                }

                                // Recorded so the confirm button can report this suit.
                                appointmentRoleSuitListData = appointmentRoleSuitList;

                                appointmentRoleSuitListArrayList.get(position).setOnFocus(true);
                                // Redraws every row because the focus of other rows changed too.
                                adapterUnityAppointmentSuit.notifyDataSetChanged();
                            }
                        }
                        break;
                        case 1: {
                            // This branch changes neither focus nor the chosen suit and keeps the
                            // dialog open.
                            if (callback != null) {
                                callback.onItemUrgeRenew(appointmentRoleSuitList, avatarRoleId);
                            }
                        }
                        break;
                    }

                }
                return false;
            }


        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_img_cancel:
                dismiss();
                break;
            case R.id.dialog_img_determine:
                // With no chosen suit the dialog shows a long toast asking the user to pick a suit
                // and stays open.
                if (appointmentRoleSuitListData == null) {
                    ToastUtil.toastLongMessage("请选择服装");
                } else {
                    if (callback != null) {
                        callback.onCompleted(appointmentRoleSuitListData);
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * 监听回调
     */
    public Dialog_Capture_Replacement setSelectedCallback(OnSelectCompletedCallback callback) {
        // Returns the dialog so construction and registration can be chained, for example new
        // Dialog_Capture_Replacement(...).setSelectedCallback(cb).show().
        this.callback = callback;
        return this;
    }

    /**
     * 获取衣服
     */
    private void network_unitySelectRoleSuitList() {
        Network_UnitySelectRoleSuitList networkUnitySelectRoleSuitList = new Network_UnitySelectRoleSuitList();
        // Without a positive id the request is sent with the role id left unset.
        if (avatarRoleId > 0) {
            networkUnitySelectRoleSuitList.setAvatarRoleId(avatarRoleId);
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, networkUnitySelectRoleSuitList, AppointmentRoleSuitList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object object, String requestName) {
                // The local list, named like the field but with a capital A, holds the fastjson
                // result of re-serializing the generic payload into AppointmentRoleSuitList
                // objects.
                List<AppointmentRoleSuitList> AppointmentRoleSuitListArrayList = JSON.parseArray(JSON.toJSONString(data.getData()), AppointmentRoleSuitList.class);
                if (appointmentRoleSuitListArrayList == null) {
                    appointmentRoleSuitListArrayList = new ArrayList<>();
                } else {
                    appointmentRoleSuitListArrayList.clear();
                }
                if (AppointmentRoleSuitListArrayList != null && AppointmentRoleSuitListArrayList.size() > 0) {
                    appointmentRoleSuitListArrayList.addAll(AppointmentRoleSuitListArrayList);
                }
                // The field was just created or cleared above, so this check always passes.
                if (appointmentRoleSuitListArrayList != null) {

                    // For example, with suitType 3 every entry whose suit type is 3 is focused;
                    // with suitType 0 every entry with defaultSuitType 1 is focused instead.
                    if (suitType > 0) {
                        for (int i = 0; i < appointmentRoleSuitListArrayList.size(); i++) {
                            if (appointmentRoleSuitListArrayList.get(i).getSuitType() == suitType) {
                                appointmentRoleSuitListArrayList.get(i).setOnFocus(true);
                            }
                        }
                    } else {
                        for (int i = 0; i < appointmentRoleSuitListArrayList.size(); i++) {
                            if (appointmentRoleSuitListArrayList.get(i).getDefaultSuitType() == 1) {
                                appointmentRoleSuitListArrayList.get(i).setOnFocus(true);
                            }
                        }
                    }
                    // Called even when the server returned nothing, which clears the adapter's
                    // rows.
                    adapterUnityAppointmentSuit.setData(appointmentRoleSuitListArrayList, sex, type);
                }
            }

            // Failures and timeouts change nothing, so the list keeps whatever it showed before.
            @Override
            public void onFailure(Response_JsonModel data, Object object, String requestName) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 替换完成的回调
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(AppointmentRoleSuitList suitRole);

        void onItemUrgeRenew(AppointmentRoleSuitList suitRole, long avatarRoleId);
    }
}
