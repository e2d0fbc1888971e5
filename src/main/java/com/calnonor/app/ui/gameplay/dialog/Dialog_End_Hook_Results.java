/*
 * Shows the outcome of an ended on-hook session in a full-screen dialog: a title line, the
 * experience gain, the nonzero stat changes and the list of exec events from one
 * AiWorldMyOnHookInfoResponse. The Base_Dialog hooks build the window, find the views and create
 * both adapters, fill them from the response, and wire the listeners. Tapping an event of type 0
 * looks up an avatar house and opens Act_Friends_Modelling_Home. Tapping type 1 starts a Handler
 * polling loop that requests the generated dialog list every 2000 ms until a result, a failure,
 * bizStatus 3 or ten replies. Results and the close button are reported back through
 * OnItemSelectedListener.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialogResponse;
import com.calnonor.app.datamodel.AiWorldMyOnHookInfoResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.OnHookExec;
import com.calnonor.app.datamodel.StateChange;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_SelectOnHookDialogList;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_EndHookEvent;
import com.calnonor.app.ui.gameplay.adapter.Adapter_StateList;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * initData and initListener use the adapters and views assigned in initView, so initView has to
 * run before either of them.
 */
public class Dialog_End_Hook_Results extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    private AppCompatImageView dialog_tv_terminationAction;
    private RecyclerView dialog_rec_eventList;
    private AppCompatTextView dialog_tv_title;
    private AppCompatTextView dialog_tv_addExpNumber;
    private AppCompatTextView dialog_tv_Name;
    private AppCompatTextView dialog_tv_unchanged;
    private RecyclerView dialog_rec_StateList;
    private Adapter_Dialog_EndHookEvent adapterDialogEndHookEvent;
    private Adapter_StateList adapterStateList;
    /**
     * Backs the event adapter; initData clears and refills it rather than replacing it, so the
     * adapter keeps the same list instance.
     */
    private List<OnHookExec> list = new ArrayList<>();
    private AiWorldMyOnHookInfoResponse aiWorldMyOnHookInfoResponse;
    private Entity_AddRole addRole;
    /**
     * Stored as a long but only ever set from ints, by the constructor or powerRefresh; it is read
     * only to test power > 0 before starting the polling loop for events whose bizStatus is not 1.
     */
    private long power;
    /**
     * May be null; every call through it is guarded, so a null listener just drops the close,
     * power and result notifications.
     */
    private final OnItemSelectedListener selectedListener;

    /**
     * Only stores the arguments; no view or network work happens until the Base_Dialog hooks run.
     */
    public Dialog_End_Hook_Results(Context context, AiWorldMyOnHookInfoResponse aiWorldMyOnHookInfoResponse, Entity_AddRole addRole, int power, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.aiWorldMyOnHookInfoResponse = aiWorldMyOnHookInfoResponse;
        this.addRole = addRole;
        this.power = power;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        // The layout is inflated with no parent, and the window attributes are changed only after
        // setContentView so they apply to the window that now holds it.
        this.setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_end_hook_results, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // The 1.0 factors size the window to the full display, for example 1080 by 2340 pixels on
        // a 1080x2340 screen.
        layoutParams.width = (int) (displayMetrics.widthPixels * 1.0);
        layoutParams.height = (int) (displayMetrics.heightPixels * 1.0);
        // Dims whatever lies behind the dialog to 30 percent.
        layoutParams.dimAmount = 0.3f;
        window.setAttributes(layoutParams);
        // Cancelable, so Back can close the dialog; onStop still removes any pending poll.
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_terminationAction = findViewById(R.id.dialog_tv_terminationAction);
        dialog_rec_eventList = findViewById(R.id.dialog_rec_eventList);
        adapterDialogEndHookEvent = new Adapter_Dialog_EndHookEvent(mCtx);
        dialog_rec_eventList.setAdapter(adapterDialogEndHookEvent);

        dialog_tv_title = findViewById(R.id.dialog_tv_title);
        dialog_tv_addExpNumber = findViewById(R.id.dialog_tv_addExpNumber);
        dialog_tv_Name = findViewById(R.id.dialog_tv_Name);
        dialog_tv_unchanged = findViewById(R.id.dialog_tv_unchanged);

        dialog_rec_StateList = findViewById(R.id.dialog_rec_StateList);
        adapterStateList = new Adapter_StateList(mCtx);
        dialog_rec_StateList.setAdapter(adapterStateList);
    }

    @Override
    protected void initData() {

        // With a null response nothing is set, so the views keep their layout defaults and neither
        // adapter receives data.
        if (aiWorldMyOnHookInfoResponse != null) {
            dialog_tv_Name.setText(aiWorldMyOnHookInfoResponse.getSubName());
            // String concatenation turns any null name or exec field into the text "null" rather
            // than failing.
            dialog_tv_title.setText("[" + aiWorldMyOnHookInfoResponse.getVcName() + "]正在[" + aiWorldMyOnHookInfoResponse.getSubName() + "]里[" + aiWorldMyOnHookInfoResponse.getExec() + "]");

            // An addExp of 15 is shown as "+15%".
            dialog_tv_addExpNumber.setText("+" + aiWorldMyOnHookInfoResponse.getAddExp() + "%");

            // Cleared before rebuilding, so running initData again does not duplicate state rows.
            if (stateNumberList == null) {
                stateNumberList = new ArrayList<>();
            } else {
                stateNumberList.clear();
            }
            // Each of the five increments becomes a StateChange only when it is non-null and
            // nonzero, tagged 1 to 5 in this fixed order; for example body 0, fight -2 and coin 30
            // give two rows, (2, -2) then (5, 30).
            if (aiWorldMyOnHookInfoResponse.getBodyStateInc() != null && aiWorldMyOnHookInfoResponse.getBodyStateInc() != 0) {
                StateChange stateChange = new StateChange();
                stateChange.setStateInc(aiWorldMyOnHookInfoResponse.getBodyStateInc());
                stateChange.setStateNumber(1);
                stateNumberList.add(stateChange);
            }
            if (aiWorldMyOnHookInfoResponse.getFightStateInc() != null && aiWorldMyOnHookInfoResponse.getFightStateInc() != 0) {
                StateChange stateChange = new StateChange();
                stateChange.setStateInc(aiWorldMyOnHookInfoResponse.getFightStateInc());
                stateChange.setStateNumber(2);
                stateNumberList.add(stateChange);
            }
            if (aiWorldMyOnHookInfoResponse.getMoodStateInc() != null && aiWorldMyOnHookInfoResponse.getMoodStateInc() != 0) {
                StateChange stateChange = new StateChange();
                stateChange.setStateInc(aiWorldMyOnHookInfoResponse.getMoodStateInc());
                stateChange.setStateNumber(3);
                stateNumberList.add(stateChange);
            }
            if (aiWorldMyOnHookInfoResponse.getMindStateInc() != null && aiWorldMyOnHookInfoResponse.getMindStateInc() != 0) {
                StateChange stateChange = new StateChange();
                stateChange.setStateInc(aiWorldMyOnHookInfoResponse.getMindStateInc());
                stateChange.setStateNumber(4);
                stateNumberList.add(stateChange);
            }
            if (aiWorldMyOnHookInfoResponse.getCoinAdd() != null && aiWorldMyOnHookInfoResponse.getCoinAdd() != 0) {
                StateChange stateChange = new StateChange();
                stateChange.setStateInc(aiWorldMyOnHookInfoResponse.getCoinAdd());
                stateChange.setStateNumber(5);
                stateNumberList.add(stateChange);
            }
            // When all five values are null or zero the placeholder text is shown and the state
            // adapter is not given a list, so it keeps whatever it already held.
            if (stateNumberList != null && stateNumberList.size() > 0) {
                dialog_tv_unchanged.setVisibility(View.GONE);
                adapterStateList.setData(stateNumberList);
            } else {
                dialog_tv_unchanged.setVisibility(View.VISIBLE);
            }

            if (list == null) {
                list = new ArrayList<>();
            } else {
                list.clear();
            }
            // A null exec list leaves the event list empty, but setData is still called so the
            // adapter is refreshed.
            if (aiWorldMyOnHookInfoResponse.getOnHookExecList() != null) {
                list.addAll(aiWorldMyOnHookInfoResponse.getOnHookExecList());
            }
            adapterDialogEndHookEvent.setData(list,true);
        }
    }

    @Override
    protected void onStop() {
        // Removing the callback here stops the polling loop once the dialog is no longer shown;
        // the loading dialog is not dismissed at this point.
        super.onStop();
        handler.removeCallbacks(runnable);
    }

    /**
     * Replaces the stored value rather than adding to it, so a later power check sees only the
     * most recent argument.
     */
    public void powerRefresh(int addPower) {
        power = addPower;
    }

    @Override
    protected void initListener() {
        dialog_tv_terminationAction.setOnClickListener(this);
        // Each event tap hands over its OnHookExec; type 0 opens the related role's house and type
        // 1 requests generated dialog. The callback always returns false.
        adapterDialogEndHookEvent.setSelectedListener(new Adapter_Dialog_EndHookEvent.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isOnFocus) {
                OnHookExec exec = (OnHookExec) obj;
                if (exec != null) {
                    if (type == 0) {
                        // Role type 2 uses the helper ids, setting the role id only when it is
                        // positive but always setting the user id. Role type 1 requires a positive
                        // protect role id and otherwise does nothing. Any other role type is
                        // ignored.
                        if (exec.getRoleType() == 2) {
                            Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                            if (exec.getHelpRoleId() > 0) {
                                selectFriendList.setAvatarRoleId(exec.getHelpRoleId());
                            }
                            selectFriendList.setUserId(exec.getHelpUserId());
                            network_findMyAvatarHouse(selectFriendList);
                        } else if (exec.getRoleType() == 1) {
                            if (exec.getProtectRoleId() != null && exec.getProtectRoleId() > 0) {
                                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                selectFriendList.setAvatarRoleId(exec.getProtectRoleId());
                                if (exec.getProtectUserId() != null && exec.getProtectUserId() > 0) {
                                    selectFriendList.setUserId(exec.getProtectUserId());
                                }
                                network_findMyAvatarHouse(selectFriendList);
                            }
                        }
                    } else if (type == 1) {
                        // bizStatus 1 starts polling regardless of power; any other status needs
                        // power > 0, or else the listener receives onItemSelectedPlay(1) and no
                        // request is made.
                        if (exec.getBizStatus() == 1) {
                            // The exec id must be stored before the runnable is posted, because
                            // every request reads it.
                            avatarAiWorldOnHookExecId = exec.getAvatarAiWorldOnHookExecId();
                            // A zero delay runs the first request on the next pass of the message
                            // loop, right after the loading dialog is shown.
                            handler.postDelayed(runnable, 0);
                            ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
                        } else {
                            if (power > 0) {
                                avatarAiWorldOnHookExecId = exec.getAvatarAiWorldOnHookExecId();

                                handler.postDelayed(runnable, 0);
                                ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
                            } else {
                                if (selectedListener != null) {
                                    selectedListener.onItemSelectedPlay(1);
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    // 查询形象小屋，成功后进入好友建模主页
    private void network_findMyAvatarHouse(Entity_SelectFriendList selectFriendList) {
        // The request carries addRole's avatar role id when addRole exists; the tapped exec's ids
        // in selectFriendList are not sent and are only forwarded to the next screen.
        Network_FindMyAvatarHouse findMyAvatarHouse = new Network_FindMyAvatarHouse();
        if (addRole != null) {
            findMyAvatarHouse.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, findMyAvatarHouse, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {
                Entity_AvatarHouse mes = (Entity_AvatarHouse) responseSupport;
                // A null parsed response does nothing, and failure and timeout are ignored, so a
                // failed lookup gives the user no feedback.
                if (mes != null) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    if (selectFriendList != null) {
                        baseIntent_carryData.setSelectFriendList(selectFriendList);
                    }
                    baseIntent_carryData.setAvatarHouse(mes);
                    // The results dialog is not dismissed here, so it remains open beneath the
                    // launched activity.
                    IntentData.startNewActivity(mCtx, Act_Friends_Modelling_Home.class, baseIntent_carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    @Override
    public void onClick(View v) {
        // The listener is told 0 before the dismiss, so it can react while the dialog still
        // exists.
        if (v.getId() == R.id.dialog_tv_terminationAction) {
            if (selectedListener != null) {
                selectedListener.onItemSelectedPlay(0);
            }
            this.dismiss();
        }
    }

    /**
     * Created when the dialog object is constructed, so its callbacks run on the looper of the
     * thread that built the dialog.
     */
    private final Handler handler = new Handler();
    /**
     * Polling loop: each run sends one request and reschedules itself 2000 ms later, without
     * waiting for the reply. It stops only when removeCallbacks is called: on bizStatus 3, on a
     * non-empty dialog list, on failure, when the count reaches 10, or when the dialog closes.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {   // 发送请求
            network_selectOnHookDialogList();
            handler.postDelayed(this, 2000);
        }
    };

    /**
     * Counts non-status-3 replies since the last reset; it is reset on status 3, on failure and by
     * either confirm-dialog button.
     */
    private int count;
    /**
     * Boxed id of the exec being polled; network_selectOnHookDialogList unboxes it on every
     * request.
     */
    private Long avatarAiWorldOnHookExecId;

    /**
     * Cleared on each reply, so only the latest response decides whether dialog has arrived.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();
    private List<StateChange> stateNumberList = new ArrayList<>();

    private void network_selectOnHookDialogList() {
        Network_SelectOnHookDialogList selectOnHookDialogList = new Network_SelectOnHookDialogList();
        // Ids of zero or below are not sent, and the request goes out without an exec id.
        if (avatarAiWorldOnHookExecId > 0) {
            selectOnHookDialogList.setAvatarAiWorldOnHookExecId(avatarAiWorldOnHookExecId);
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, selectOnHookDialogList, AiDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {
                AiDialogResponse response = (AiDialogResponse) responseSupport;
                if (response != null) {
                    if (avatarAiWorldDialogResponseList == null) {
                        avatarAiWorldDialogResponseList = new ArrayList<>();
                    } else {
                        avatarAiWorldDialogResponseList.clear();
                    }
                    if (response.getList() != null && response.getList().size() > 0) {
                        avatarAiWorldDialogResponseList.addAll(response.getList());
                    }
                    // Status 3 ends the loop with a failure toast; the listener is not called and
                    // this dialog stays open.
                    if (response.getBizStatus() == 3) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handler.removeCallbacks(runnable);
                        count = 0;
                        ToastUtil.toastLongMessage("生成失败");
                    } else {
                        // Because the runnable reposts every 2000 ms without waiting for replies,
                        // reaching a count of 10 takes about 20 seconds when each reply arrives
                        // before the next tick.
                        count++;
                        // The first non-empty list ends polling; the listener receives the list
                        // and exec id, and then this dialog closes.
                        if (avatarAiWorldDialogResponseList.size() > 0) {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            handler.removeCallbacks(runnable);

                            if (selectedListener != null) {
                                selectedListener.onItemSelected(avatarAiWorldDialogResponseList, avatarAiWorldOnHookExecId);
                            }
                            dismiss();
                        } else {
                            // While the confirm dialog is up, polling is stopped but the loading
                            // dialog stays visible. "不了，放弃" resets the count and hides the loading
                            // dialog, and "再等等" resets the count and restarts polling at once.
                            if (count == 10) {  // 轮询10次仍未生成对话，让用户选择是否继续等待。
                                handler.removeCallbacks(runnable);
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        count = 0;
                                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    }

                                    @Override
                                    public void doRightJob() {
                                        count = 0;
                                        handler.postDelayed(runnable, 0);
                                    }
                                });
                                confirmDialog.show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {
                // Any failure ends polling and resets the count. onTimeOut does nothing, so after
                // a timeout the runnable keeps firing.
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                handler.removeCallbacks(runnable);
                count = 0;
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * onItemSelected receives the generated dialog list and the polled exec id. onItemSelectedPlay
     * receives 0 from the close button and 1 when power is not positive. This class ignores both
     * return values.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(List<AvatarAiWorldDialogResponse> data, long avatarAiWorldOnHookExecId);

        boolean onItemSelectedPlay(int type);
    }
}
