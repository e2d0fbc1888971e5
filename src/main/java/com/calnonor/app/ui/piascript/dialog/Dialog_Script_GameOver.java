/*
 * Centered vote dialog asking the user whether to end a game early; it cannot be cancelled.
 * initData asks the server who started the vote, sending the constructor's end time and the room
 * id from joinRoomBean. On success it shows the starter's nickname and, when the reply has a body,
 * runs a countdown for the reply's end time minus its start time, showing seconds on the refuse
 * button. Refuse sends vote 0 and agree sends vote 1. The dialog closes and calls onDismiss only
 * when that vote request succeeds or the countdown ends, and dismiss stops the countdown so no
 * tick touches the views after closing.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.PiaInitiateUserBean;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_QueryInitiateUser;
import com.calnonor.app.networkutils.networkmodel.Network_VoteGameOver;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * Description : piaScript下：选择完成dialog
 */

public class Dialog_Script_GameOver extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatTextView dialog_game_over_content, dialog_tv_refuse, dialog_tv_agree;

    private OnSelectCompletedCallback callback;
    /**
     * Created only after the initiator query succeeds with a body, so it stays null if that
     * request fails; dismiss checks for this.
     */
    private CountDownTimer timer = null;

    private final String nickName;
    private final Long endTime;
    /**
     * Must be non-null, because the initiator query reads its room id.
     */
    private final Entity_JoinRoomBean joinRoomBean;

    public Dialog_Script_GameOver(Context context, Long endTime, String nickName, Entity_JoinRoomBean joinRoomBean) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.joinRoomBean = joinRoomBean;
        this.nickName = nickName;
        this.endTime = endTime;
        this.mCtx = context;
    }


    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_gama_over, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The back key cannot close this dialog, so the user must vote or wait for the countdown
        // to end.
        setCancelable(false);
    }


    @Override
    protected void initView() {
        dialog_game_over_content = findViewById(R.id.dialog_game_over_content);
        dialog_tv_refuse = findViewById(R.id.dialog_tv_refuse);
        dialog_tv_agree = findViewById(R.id.dialog_tv_agree);

    }

    @Override
    protected void initData() {

        network_queryInitiateUser();
    }

    @Override
    protected void initListener() {
        dialog_tv_refuse.setOnClickListener(this);
        dialog_tv_agree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.dialog_tv_refuse:
                // This class does nothing when the vote request fails or times out, so the dialog
                // stays open and the user can tap again.
                network_voteGameOver(0);
                break;
            case R.id.dialog_tv_agree:
                network_voteGameOver(1);
                break;
            default:
                break;
        }


    }


    //对外提俣剧本，选择完成监听
    public Dialog_Script_GameOver setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void dismiss() {
        // The timer is cancelled after the window closes. Without this, onTick would keep setting
        // the refuse button text and onFinish would report onDismiss again later.
        super.dismiss();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 剧本选择完成后对外提供选中数据
     */
    public interface OnSelectCompletedCallback {
        //踢出房间返回首页
        void onKick_outRoom(long piaRoomId);

        //不踢，继续游戏，dialog消失
        void onDismiss();
    }


    /**
     * @param isChoose 0 拒绝提前结束游戏
     *                 1 同意提前结束游戏
     */
    private void network_voteGameOver(int isChoose) {

        Network_VoteGameOver network_voteGameOver = new Network_VoteGameOver();
        network_voteGameOver.setResult(isChoose);
        RequestManager.getInstance().requestComDataByGet(mCtx, network_voteGameOver, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel rjson, Object responseSupport, String mJsonString) {

                // Closing here also stops the countdown through the dismiss override, so onFinish
                // cannot report onDismiss a second time.
                Dialog_Script_GameOver.this.dismiss();
                if (callback != null) {
                    callback.onDismiss();
                }
            }

            @Override
            public void onFailure(Response_JsonModel rjson, Object responseSupport, String mJsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * 游戏结束投票发起者
     */
    private void network_queryInitiateUser() {

        Network_QueryInitiateUser network_queryInitiateUser = new Network_QueryInitiateUser();
        network_queryInitiateUser.setEndTime(endTime);
        network_queryInitiateUser.setPiaRoomId(joinRoomBean.getPiaRoomId());
        RequestManager.getInstance().requestComDataByGet(mCtx, network_queryInitiateUser, PiaInitiateUserBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel rjson, Object responseSupport, String mJsonString) {

                PiaInitiateUserBean piaInitiateUserBean = (PiaInitiateUserBean) responseSupport;
                // The prompt text is set even when the body is null; only the countdown depends on
                // the body.
                dialog_game_over_content.setText(nickName + "发起了提前结束， 是否同意？");

                if (null != piaInitiateUserBean) {

                    // The vote length is the reply's end time minus its start time, used by
                    // CountDownTimer as milliseconds. A zero or negative value makes the timer
                    // finish at once and close the dialog.
                    long voteTime = piaInitiateUserBean.getEndTime() - piaInitiateUserBean.getStartTime();
                    timer = new CountDownTimer(voteTime, 1000) {
                        //倒计时过程中调用
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining time into days, hours, minutes and seconds,
                            // each taken from what the larger units leave over; only the seconds
                            // reach the button. Example: 65,300 ms left gives 0 days, 0 hours, 1
                            // minute and 5 seconds, so the button shows 5s.
                            long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                            long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24))
                                    / (1000 * 60 * 60);
                            long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours
                                    * (1000 * 60 * 60))
                                    / (1000 * 60);
                            long second = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours
                                    * (1000 * 60 * 60) - minutes * (1000 * 60))
                                    / (1000);
                            dialog_tv_refuse.setText("拒绝" + "(" + second + "s" + ")");

                        }

                        //    计时完毕时触发
                        @Override
                        public void onFinish() {
                            // When time runs out, the dialog closes and reports onDismiss without
                            // sending any vote.
                            dismiss();
                            if (callback != null) {
                                callback.onDismiss();
                            }

                        }
                    };

                    timer.start();

                }
            }

            @Override
            public void onFailure(Response_JsonModel rjson, Object responseSupport, String mJsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

}
