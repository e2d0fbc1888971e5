/*
 * Shows a full-screen summary after an idle ("on hook") activity ends, filling the title,
 * experience gain, non-zero state changes and event list from the response given to the
 * constructor. Tapping an event either opens the avatar house screen of a related role, or starts
 * polling every 2 seconds for generated dialogue behind a loading dialog. Polling stops on a
 * bizStatus 3 response, on request failure, when dialogue arrives, after ten empty polls (where a
 * confirm dialog offers to keep waiting), or in onStop. The handler, runnable, count, power and
 * the chosen event id are the state these steps share, and the listener receives the dialogue list
 * or a play code.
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
 * Full-screen result dialog for one finished idle activity; the host learns outcomes only through
 * OnItemSelectedListener, so it must pass a listener to see any result.
 */
public class Dialog_EndHookActionResults extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatImageView dialog_tv_terminationAction;
    private RecyclerView dialog_rec_eventList;
    private Adapter_Dialog_EndHookEvent adapterDialogEndHookEvent;
    private AppCompatTextView dialog_tv_title, dialog_tv_addExpNumber, dialog_tv_Name, dialog_tv_unchanged;
    private RecyclerView dialog_rec_StateList;
    private AiWorldMyOnHookInfoResponse aiWorldMyOnHookInfoResponse;
    /**
     * Remaining power checked before an event with a bizStatus other than 1 may start dialogue
     * generation; the constructor and powerRefresh take an int and widen it into this long.
     */
    private long power;

    private final OnItemSelectedListener selectedListener;
    /**
     * Rebuilt on each initData call, holding one entry per non-zero stat change.
     */
    private List<StateChange> stateNumberList = new ArrayList<>();

    //播放内容列表
    private List<OnHookExec> list = new ArrayList<>();
    private Adapter_StateList adapterStateList;

    /**
     * Only stores its arguments; views are looked up later by Base_Dialog's lifecycle hooks, so
     * nothing here may touch views.
     */
    public Dialog_EndHookActionResults(Context context, AiWorldMyOnHookInfoResponse aiWorldMyOnHookInfoResponse, Entity_AddRole addRole, int power, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        this.aiWorldMyOnHookInfoResponse = aiWorldMyOnHookInfoResponse;
        this.addRole = addRole;
        this.power = power;
        selectedListener = onItemSelectedListener;

    }

    @Override
    protected void setContentLayout() {
        // The window is set up after setContentView because the layout parameters are read back
        // from the window and then written with changed width, height and dim.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_end_hook_action_results, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // The 1.0 multiplier keeps the dialog exactly screen-sized, for example 1080 by 2340
        // pixels on such a display.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度设置为屏幕宽度
        lp.height = (int) (d.heightPixels * 1.0); // 高度设置为屏幕高度
        lp.dimAmount = 0.3f; // 设置遮罩层透明度
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_terminationAction = findViewById(R.id.dialog_tv_terminationAction);
        dialog_rec_eventList = findViewById(R.id.dialog_rec_eventList);
        // Adapters are created here so initData can call setData on them and initListener can
        // attach the click handler.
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
        // 设置解析API数据
        if (aiWorldMyOnHookInfoResponse != null) {
            dialog_tv_Name.setText(aiWorldMyOnHookInfoResponse.getSubName());
            // With vcName "A", subName "B" and exec "C" the title reads "[A]正在[B]里[C]".
            dialog_tv_title.setText("[" + aiWorldMyOnHookInfoResponse.getVcName() + "]正在[" + aiWorldMyOnHookInfoResponse.getSubName() + "]里[" + aiWorldMyOnHookInfoResponse.getExec() + "]");
            // An addExp of 5 is shown as "+5%".
            dialog_tv_addExpNumber.setText("+" + aiWorldMyOnHookInfoResponse.getAddExp() + "%");

            if (stateNumberList == null) {
                stateNumberList = new ArrayList<>();
            } else {
                // Clearing instead of replacing keeps the same list instance, so data from an
                // earlier initData call is not shown twice.
                stateNumberList.clear();
            }
            // Each stat is added only when present and non-zero, tagged with a fixed number: 1
            // body, 2 fight, 3 mood, 4 mind, 5 coin. With bodyStateInc 3, fightStateInc 0 and
            // coinAdd 10 the list gets two entries, (3, 1) and (10, 5).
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

            // When every stat is null or zero the adapter gets no data and the "unchanged" text is
            // shown in place of the list.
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

            // A null event list leaves the adapter with an empty list instead of skipping setData.
            if (aiWorldMyOnHookInfoResponse.getOnHookExecList() != null) {
                list.addAll(aiWorldMyOnHookInfoResponse.getOnHookExecList());
            }
            adapterDialogEndHookEvent.setData(list, true);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops any pending poll so the request loop does not keep running after the dialog stops.
        handler.removeCallbacks(runnable);
    }


    /**
     * Lets the host update the power value after construction, so the check in the event click
     * handler sees the current amount.
     */
    public void powerRefresh(int power) {
        this.power = power;

    }

    @Override
    protected void initListener() {
        dialog_tv_terminationAction.setOnClickListener(this);
        adapterDialogEndHookEvent.setSelectedListener(new Adapter_Dialog_EndHookEvent.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int p, int type, Object obj, boolean doubleClick) {
                // Type 0 opens a related role's avatar house; type 1 starts dialogue generation.
                // Any other type, or a null item, does nothing.
                OnHookExec onHookExec = (OnHookExec) obj;
                if (onHookExec != null) {
                    switch (type) {
                        case 0:
                            // Role type 2 uses the helper's ids, setting the role id only when it
                            // is positive; role type 1 needs a positive protect role id, and the
                            // protect user id is set only when non-null and positive. Other role
                            // types are ignored.
                            if (onHookExec.getRoleType() == 2) {
                                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                if (onHookExec.getHelpRoleId() > 0) {
                                    selectFriendList.setAvatarRoleId(onHookExec.getHelpRoleId());
                                }
                                selectFriendList.setUserId(onHookExec.getHelpUserId());
                                network_findMyAvatarHouse(selectFriendList);
                            } else if (onHookExec.getRoleType() == 1 && onHookExec.getProtectRoleId() != null && onHookExec.getProtectRoleId() > 0) {
                                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                                selectFriendList.setAvatarRoleId(onHookExec.getProtectRoleId());
                                if (onHookExec.getProtectUserId() != null && onHookExec.getProtectUserId() > 0) {
                                    selectFriendList.setUserId(onHookExec.getProtectUserId());
                                }
                                network_findMyAvatarHouse(selectFriendList);

                            }

                            break;
                        case 1:
                            // An event with bizStatus 1 starts polling without a power check; any
                            // other status needs power above zero.
                            if (onHookExec.getBizStatus() == 1) {
                                // The event id must be stored before the runnable is posted,
                                // because each poll reads it to build its request.
                                avatarAiWorldOnHookExecId = onHookExec.getAvatarAiWorldOnHookExecId();
                                // A delay of 0 runs the first poll on the next handler turn; the
                                // runnable then reschedules itself every 2 seconds.
                                handler.postDelayed(runnable, 0);
                                ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
                            } else {
                                if (power > 0) {
                                    avatarAiWorldOnHookExecId = onHookExec.getAvatarAiWorldOnHookExecId();
                                    handler.postDelayed(runnable, 0);
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
                                } else {
                                    if (selectedListener != null) {
                                        //电量不足
                                        selectedListener.onItemSelectedPlay(1);
                                    }
                                }
                            }
                            break;
                    }

                }
                // Returns false after every type, including handled ones.
                return false;
            }
        });
    }

    private Entity_AddRole addRole;

    /**
     * Looks up an avatar house and, on a non-null result, opens Act_Friends_Modelling_Home
     * carrying the house and the selected friend data. The request itself carries addRole's avatar
     * role id, not the tapped event's ids.
     */
    private void network_findMyAvatarHouse(Entity_SelectFriendList selectFriendList) {
        Network_FindMyAvatarHouse request = new Network_FindMyAvatarHouse();
        if (addRole != null) {
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByGet(mCtx, request, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) responseSupport;
                if (avatarHouse != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                    if (selectFriendList != null) {
                        carryData.setSelectFriendList(selectFriendList);

                    }
                    carryData.setAvatarHouse(avatarHouse);
                    // Starting the activity does not dismiss this dialog.
                    IntentData.startNewActivity(mCtx, Act_Friends_Modelling_Home.class, carryData);
                }
            }

            // Failures and timeouts are ignored, so a tap that gets no house simply does nothing.
            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_tv_terminationAction) {    //结束当前行为活动
            if (selectedListener != null) {
                // Play code 0 tells the host to end the current activity; the dialog is dismissed
                // whether or not a listener is set.
                selectedListener.onItemSelectedPlay(0);
            }
            dismiss();

        }
    }

    //正在生成对话的挂机事件ID
    private Long avatarAiWorldOnHookExecId;
    //对话列表
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();

    //每2秒轮询一次对话生成结果
    private final Handler handler = new Handler();
    /**
     * The next poll is posted whatever the result of the current request. Polling stops only when
     * a response calls removeCallbacks or the dialog closes.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            network_selectOnHookDialogList();
            handler.postDelayed(this, 2000);
        }
    };
    /**
     * Number of successful polls that returned no dialogue since polling last started; reset on
     * failure, on bizStatus 3 and by either confirm-dialog button.
     */
    private int count;

    private void network_selectOnHookDialogList() {
        Network_SelectOnHookDialogList selectOnHookDialogListRequest = new Network_SelectOnHookDialogList();
        // The event id is sent only when positive.
        if (avatarAiWorldOnHookExecId > 0) {
            selectOnHookDialogListRequest.setAvatarAiWorldOnHookExecId(avatarAiWorldOnHookExecId);
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, selectOnHookDialogListRequest, AiDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                AiDialogResponse aiDialogResponse = (AiDialogResponse) responseSupport;
                if (aiDialogResponse != null) {

                    if (avatarAiWorldDialogResponseList == null) {
                        avatarAiWorldDialogResponseList = new ArrayList<>();
                    } else {
                        // Each poll replaces the list rather than appending, so the listener gets
                        // only the latest response's dialogue.
                        avatarAiWorldDialogResponseList.clear();
                    }

                    if (aiDialogResponse.getList() != null && aiDialogResponse.getList().size() > 0) {
                        avatarAiWorldDialogResponseList.addAll(aiDialogResponse.getList());
                    }

                    // bizStatus 3 ends polling with a "generation failed" toast and leaves this
                    // dialog open.
                    if (aiDialogResponse.getBizStatus() == 3) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handler.removeCallbacks(runnable);
                        count = 0;
                        ToastUtil.toastLongMessage("生成失败");
                    } else {
                        // Counted before the emptiness check, so the tenth consecutive empty
                        // response triggers the timeout prompt.
                        count++;
                        if (avatarAiWorldDialogResponseList.size() > 0) {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            handler.removeCallbacks(runnable);
                            if (selectedListener != null) {
                                // The host receives the dialogue list and the event id, then this
                                // dialog closes.
                                selectedListener.onItemSelected(avatarAiWorldDialogResponseList, avatarAiWorldOnHookExecId);
                            }
                            dismiss();
                        } else if (count == 10) {
                            // Polling pauses while the prompt is open, and the loading dialog
                            // stays up until the user picks a button.
                            handler.removeCallbacks(runnable);

                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,
                                    "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ",
                                    "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    // Giving up resets the count and hides the loading dialog
                                    // without restarting polling.
                                    count = 0;
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                }

                                @Override
                                public void doRightJob() {
                                    // Waiting again resets the count to zero, so ten more empty
                                    // polls are needed before the prompt shows again.
                                    count = 0;
                                    handler.postDelayed(runnable, 0);
                                }
                            }).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String json) {
                // A failed request hides the loading dialog and stops polling with no message.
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
     * 选中回调接口
     */
    public interface OnItemSelectedListener {
        /**
         * 选中回调接口
         *
         * @param avatarAiWorldOnHookExecId 挂机事件ID
         * @param list                      对话列表
         * @return boolean
         */
        boolean onItemSelected(List<AvatarAiWorldDialogResponse> list, long avatarAiWorldOnHookExecId);

        /**
         * Receives a play code: 0 when the user ends the activity, 1 when power is too low for
         * generation.
         */
        boolean onItemSelectedPlay(int type);

    }

}
