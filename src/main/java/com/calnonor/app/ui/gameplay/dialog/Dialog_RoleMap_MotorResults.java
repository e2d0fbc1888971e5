/*
 * Shows the outcome of an on-hook run as a centered dialog: who acted, where, which state changed
 * and the power cost of watching, all filled from the AvatarAiWorldOnHookInfoResponse given to the
 * constructor. The Base_Dialog overrides size the window, bind views, fill them and attach the two
 * click handlers. Tapping continue starts a Handler loop that polls Network_SelectOnHookDialogList
 * every 2 seconds. Polling ends on a failure status, when a dialogue list arrives (handed to
 * OnItemSelectedListener), on a network failure, or after 10 empty replies, which raise a prompt.
 * The handler, runnable, count and result list are shared between the click handler, the loop and
 * the request callbacks.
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
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldOnHookInfoResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectOnHookDialogList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 捷径服务结果
 */
public class Dialog_RoleMap_MotorResults extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    /**
     * Reused for every poll reply: cleared and refilled by each successful response, and the same
     * instance is passed to onItemSelected.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();

    private final Context mCtx;
    private long avatarAiWorldOnHookExecId;
    /**
     * Read only when continue is tapped, to choose between polling and asking the listener to
     * play; powerRefresh replaces it.
     */
    private int power;//电量
    private AvatarAiWorldOnHookInfoResponse avatarAiWorldOnHookInfoResponse;//服务信息


    private View_CustomRoundHeadView crv_vc_ImgMy, crv_vc_ImgTo;
    private AppCompatTextView tv_dialog_taskTitle;

    /**
     * 自己
     */
    private AppCompatTextView dialog_tv_copy_MyName;
    /**
     * 对方
     */
    private AppCompatTextView dialog_tv_copy_ToName;
    private AppCompatTextView dialog_tv_viewConsume;
    private AppCompatTextView dialog_item_tv_vcName, dialog_item_tv_action,
            dialog_item_tv_HookVc, dialog_item_tv_State;

    private LinearLayout dialog_ll_state, dialog_ll_addState;
    private AppCompatImageView dialog_img_stateIcon;
    private AppCompatTextView dialog_tv_stateName,
            dialog_tv_unchanged,
            dialog_tv_Name,
            dialog_tv_StateVcName;

    private LinearLayout dialog_ll_addExpBg;
    private AppCompatTextView img_start_clickBg;

    private AppCompatTextView dialog_tv_prediction;

    private View_CustomRoundHeadView dialog_item_tv_head, dialog_item_head;

    /**
     * Only stores the arguments; views do not exist yet, so nothing is rendered here.
     */
    public Dialog_RoleMap_MotorResults(Context mContext, int power,
                                       long avatarAiWorldOnHookExecId,
                                       AvatarAiWorldOnHookInfoResponse avatarAiWorldOnHookInfoResponse,
                                       OnItemSelectedListener onItemSelectedListener) {

        super(mContext, R.style.dialogNormalDark);
        this.mCtx = mContext;
        this.avatarAiWorldOnHookInfoResponse = avatarAiWorldOnHookInfoResponse;
        this.power = power;
        this.avatarAiWorldOnHookExecId = avatarAiWorldOnHookExecId;
        this.selectedListener = onItemSelectedListener;

    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_map_motor_results, null));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Sizes the window from the screen, e.g. a 1080x2340 display gives a 972x1872 dialog.
        lp.width = (int) (d.widthPixels * 0.9);
        lp.height = (int) (d.heightPixels * 0.8);
        lp.dimAmount = 0.3f; //设置背景变暗
        dialogWindow.setAttributes(lp);
        // A cancelable dialog can be closed with back; onStop then drops any queued poll.
        this.setCancelable(true);

    }

    @Override
    protected void initView() {
        img_start_clickBg = findViewById(R.id.img_start_clickBg);

        dialog_tv_prediction = findViewById(R.id.dialog_tv_prediction);

        tv_dialog_taskTitle = findViewById(R.id.tv_dialog_taskTitle);

        crv_vc_ImgMy = findViewById(R.id.crv_vc_ImgMy);

        crv_vc_ImgTo = findViewById(R.id.crv_vc_ImgTo);
        dialog_tv_copy_MyName = findViewById(R.id.dialog_tv_copy_MyName);
        dialog_tv_copy_ToName = findViewById(R.id.dialog_tv_copy_ToName);
        dialog_tv_viewConsume = findViewById(R.id.dialog_tv_viewConsume);

        dialog_item_tv_vcName = findViewById(R.id.dialog_item_tv_vcName);

        dialog_item_tv_action = findViewById(R.id.dialog_item_tv_action);

        //角色
        dialog_item_tv_HookVc = findViewById(R.id.dialog_item_tv_HookVc);

        //状态改变:改变XX
        dialog_item_tv_State = findViewById(R.id.dialog_item_tv_State);
        dialog_ll_state = findViewById(R.id.dialog_ll_state);
        dialog_ll_addState = findViewById(R.id.dialog_ll_addState);
        dialog_img_stateIcon = findViewById(R.id.dialog_img_stateIcon);
        dialog_tv_stateName = findViewById(R.id.dialog_tv_stateName);
        dialog_tv_unchanged = findViewById(R.id.dialog_tv_unchanged);

        dialog_tv_Name = findViewById(R.id.dialog_tv_Name);

        dialog_tv_StateVcName = findViewById(R.id.dialog_tv_StateVcName);
        dialog_ll_addExpBg = findViewById(R.id.dialog_ll_addExpBg);

        dialog_item_tv_head = findViewById(R.id.dialog_item_tv_head);
        dialog_item_head = findViewById(R.id.dialog_item_head);
    }

    /**
     * Only updates the stored value; nothing is redrawn, and the new value matters on the next
     * continue tap.
     */
    public void powerRefresh(int power) {
        LogManager.i("协力刷新电量== " + power);
        this.power = power;
    }

    /**
     * Callbacks to the host: onItemSelected gets the fetched dialogue list and the exec id, and
     * onItemSelectedPlay(1) is called when continue is tapped without power outside status 1.
     * Their boolean results are ignored here.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(List<AvatarAiWorldDialogResponse> selectedList, long avatarAiLifeplaceId);

        boolean onItemSelectedPlay(int play);
    }

    private final OnItemSelectedListener selectedListener;


    @Override
    protected void initData() {
        // Builds a title of the form [on-hook name]正在[place]里[exec], using the raw getter values.
        tv_dialog_taskTitle.setText("[" + avatarAiWorldOnHookInfoResponse.getOnHookVcName() + "]" +
                "正在[" + avatarAiWorldOnHookInfoResponse.getOnHookPlace() + "]里" +
                "[" + avatarAiWorldOnHookInfoResponse.getExec() + "]");

        // dialog_item_tv_head and crv_vc_ImgMy both show the user's head; a failed or missing load
        // falls back to the default head icon.
        Glide.with(mCtx).load(avatarAiWorldOnHookInfoResponse.getMyVcHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(dialog_item_tv_head);
        Glide.with(mCtx).load(avatarAiWorldOnHookInfoResponse.getOnHookVcHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(dialog_item_head);

        Glide.with(mCtx).load(avatarAiWorldOnHookInfoResponse.getMyVcHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_vc_ImgMy);
        dialog_tv_copy_MyName.setText(avatarAiWorldOnHookInfoResponse.getMyVcName());

        dialog_tv_StateVcName.setText(avatarAiWorldOnHookInfoResponse.getOnHookVcName());
        // A positive cost shows the extra block with the place name; zero or less hides it, while
        // the cost line below is shown either way.
        if (avatarAiWorldOnHookInfoResponse.getCostPower().intValue() > 0) {
            dialog_ll_addExpBg.setVisibility(View.VISIBLE);
            dialog_tv_Name.setText(avatarAiWorldOnHookInfoResponse.getOnHookPlace());
        } else {
            dialog_ll_addExpBg.setVisibility(View.GONE);
        }
        dialog_tv_viewConsume.setText("观看需消耗：电量 x " + avatarAiWorldOnHookInfoResponse.getCostPower());
        Glide.with(mCtx).load(avatarAiWorldOnHookInfoResponse.getOnHookVcHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(crv_vc_ImgTo);
        dialog_tv_copy_ToName.setText(avatarAiWorldOnHookInfoResponse.getOnHookVcName());

        // Without an on-hook exec the role, action and state views keep their layout contents.
        if (avatarAiWorldOnHookInfoResponse.getOnHookExec() != null) {
            //vcName
            dialog_item_tv_vcName.setText(avatarAiWorldOnHookInfoResponse.getOnHookExec().getOnHookRoleName());
            //exec
            dialog_item_tv_action.setText(avatarAiWorldOnHookInfoResponse.getOnHookExec().getHelpExec());
            //hookVcName
            dialog_item_tv_HookVc.setText(avatarAiWorldOnHookInfoResponse.getOnHookExec().getOnHookRoleName());
            //status判断<=0显示状态未改变，>0列表显示
            if (avatarAiWorldOnHookInfoResponse.getOnHookExec().getHelpAddState() != null &&
                    avatarAiWorldOnHookInfoResponse.getOnHookExec().getHelpAddState().intValue() > 0) {
                // Any positive state code shows the state rows and hides the unchanged notice,
                // even for codes with no branch below.
                dialog_ll_state.setVisibility(View.VISIBLE);
                dialog_ll_addState.setVisibility(View.VISIBLE);
                dialog_tv_unchanged.setVisibility(View.GONE);
                // Codes 1 to 4, 6 and 7 set a label and icon; 5 or anything above 7 matches no
                // branch, so the label and icon keep what they held.
                if (avatarAiWorldOnHookInfoResponse.getOnHookExec().getHelpAddState().intValue() == 1) {
                    dialog_item_tv_State.setText("体能");
                    dialog_img_stateIcon.setImageResource(R.drawable.end_hook_state);
                } else if (avatarAiWorldOnHookInfoResponse.getOnHookExec().getHelpAddState().intValue() == 2) {
                    dialog_item_tv_State.setText("情绪");
                    dialog_img_stateIcon.setImageResource(R.drawable.end_hook_mood);
                } else if (avatarAiWorldOnHookInfoResponse.getOnHookExec().getHelpAddState().intValue() == 3) {
                    dialog_item_tv_State.setText("身手");
                    dialog_img_stateIcon.setImageResource(R.drawable.end_hook_technology);
                } else if (avatarAiWorldOnHookInfoResponse.getOnHookExec().getHelpAddState().intValue() == 4) {
                    dialog_item_tv_State.setText("头脑");
                    dialog_img_stateIcon.setImageResource(R.drawable.end_hook_mind);
                } else if (avatarAiWorldOnHookInfoResponse.getOnHookExec().getHelpAddState().intValue() == 6) {
                    dialog_item_tv_State.setText("运势");
                    dialog_img_stateIcon.setImageResource(R.drawable.map_copy_for_icon);
                } else if (avatarAiWorldOnHookInfoResponse.getOnHookExec().getHelpAddState().intValue() == 7) {
                    dialog_item_tv_State.setText("V币");
                    dialog_img_stateIcon.setImageResource(R.drawable.gold_state_icon);
                }
                // Copies whichever label the chain left so both state texts match.
                dialog_tv_stateName.setText(dialog_item_tv_State.getText().toString());
            } else {
                dialog_ll_state.setVisibility(View.GONE);
                dialog_ll_addState.setVisibility(View.GONE);
                dialog_tv_unchanged.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the polling loop once the dialog stops; a request already sent can still call back
        // afterwards.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void initListener() {
        img_start_clickBg.setOnClickListener(this);
        dialog_tv_prediction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_prediction:
                dismiss();
                break;
            case R.id.img_start_clickBg:
                //点击继续
                // Without an on-hook exec, as initData allows, there is nothing to continue or poll.
                if (avatarAiWorldOnHookInfoResponse.getOnHookExec() == null) {
                    break;
                }
                // Status 1 polls regardless of power; any other status needs power above zero,
                // e.g. power 0 with status 2 skips polling and calls onItemSelectedPlay(1).
                int bizStatus = avatarAiWorldOnHookInfoResponse.getOnHookExec().getBizStatus();
                //bizStatus=1生成虚拟剧情
                if (bizStatus == 1) {
                    // A zero delay runs the first poll on the next pass of the main looper while
                    // the loading dialog appears.
                    handler.postDelayed(runnable, 0);// 打开定时器，执行操作
                    ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
                } else {
                    if (power > 0) {
                        handler.postDelayed(runnable, 0);// 打开定时器，执行操作
                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
                    } else {
                        if (selectedListener != null) {
                            selectedListener.onItemSelectedPlay(1);
                        }
                    }
                }
                break;
        }

    }

    private final Handler handler = new Handler();
    /**
     * Reposts itself every 2000 ms right after sending a request, without waiting for the reply,
     * so polling continues until a callback or onStop removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            network_selectOnHookDialogList();// 网络请求
            handler.postDelayed(this, 2000);// 2秒后再执行
        }
    };

    /**
     * Counts non-failed replies in the current polling round; bizStatus 3, network failure and
     * either prompt choice reset it to 0.
     */
    private int count;

    /**
     * bizStatus=3生成失败
     */
    private void network_selectOnHookDialogList() {
        // The exec id is attached only when positive; otherwise the request goes out without it.
        Network_SelectOnHookDialogList request = new Network_SelectOnHookDialogList();
        if (avatarAiWorldOnHookInfoResponse.getOnHookExec().getAvatarAiWorldOnHookExecId() > 0) {
            request.setAvatarAiWorldOnHookExecId(avatarAiWorldOnHookInfoResponse.getOnHookExec().getAvatarAiWorldOnHookExecId());
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, request, AiDialogResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseComJsonModel, Object responseSupport, String responseJsonStr) {
                        AiDialogResponse aiDialogResponse = (AiDialogResponse) responseSupport;
                        if (aiDialogResponse != null) {
                            // Clearing makes each reply replace the previous one instead of adding
                            // to it.
                            if (avatarAiWorldDialogResponseList == null) {
                                avatarAiWorldDialogResponseList = new ArrayList<>();
                            } else {
                                avatarAiWorldDialogResponseList.clear();
                            }
                            if (aiDialogResponse.getList() != null && aiDialogResponse.getList().size() > 0) {
                                avatarAiWorldDialogResponseList.addAll(aiDialogResponse.getList());
                            }
                            // Status 3 ends the round at once: the loading dialog closes, the loop
                            // stops and a toast reports failure.
                            int bizStatus = aiDialogResponse.getBizStatus();
                            if (bizStatus == 3) {
                                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                handler.removeCallbacks(runnable);
                                count = 0;
                                ToastUtil.toastLongMessage("生成失败");
                            } else {
                                // Incremented before the list check, so replies that carry data
                                // also count.
                                count++;
                                //count 10次无获取到list数据，报错
                                if (avatarAiWorldDialogResponseList.size() > 0) {
                                    //关闭定时器
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    // The first non-empty reply stops the loop, hands the list and
                                    // exec id to the listener and closes this dialog.
                                    handler.removeCallbacks(runnable);
                                    //通知更新
                                    if (selectedListener != null) {
                                        selectedListener.onItemSelected(avatarAiWorldDialogResponseList, avatarAiWorldOnHookInfoResponse.getOnHookExec().getAvatarAiWorldOnHookExecId());
                                    }
                                    //当前页消失
                                    dismiss();
                                } else {
                                    // With a 2-second cadence, ten empty replies arrive about 20
                                    // seconds after continue; only the reply that makes count
                                    // exactly 10 opens the prompt, and the loading dialog stays up
                                    // behind it.
                                    if (count == 10) {
                                        //关闭定时器
                                        handler.removeCallbacks(runnable);
                                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,
                                                "实时生成剧情，超时提醒",
                                                "AI似乎在发呆，要再等等他吗？ "
                                                , "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                // Giving up resets the counter and hides the loading
                                                // dialog; polling stays stopped.
                                                count = 0;
                                                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                            }

                                            @Override
                                            public void doRightJob() {
                                                // Waiting resets the counter and restarts polling at
                                                // once, with the loading dialog still showing.
                                                count = 0;
                                                handler.postDelayed(runnable, 0);// 重新打开定时器
                                            }
                                        }).show();
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseTag, String strJson) {
                        // A network failure stops polling and hides the loading dialog without
                        // telling the user.
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handler.removeCallbacks(runnable);
                        count = 0;
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);

    }
}
