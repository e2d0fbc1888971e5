/*
 * Shows a card, 80% of the screen wide and 70% high, announcing that all tasks of the current
 * sub-drama are done. It closes itself 3 seconds after its views are set up, telling the optional
 * listener 0 first. The image and base text depend on whether the sub-drama is over. initData may
 * then replace that text when the current user should move the story on, decided from the drama's
 * role list, the push-role id list and the room's joining user. The user cannot cancel the dialog,
 * so the timer is what closes it.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_All_Task_RoleUrl;

/**
 * 所有任务完成
 */
public class Dialog_Pia_Game_All_Task_Complete extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;

    private RecyclerView dialog_rec_roleUrl_List;
    private AppCompatTextView dialog_end_Script_Content;
    private AppCompatImageView dialog_img_task;
    private Adapter_Game_All_Task_RoleUrl adapterGameAllTaskRoleUrl;
    private final Entity_CurSubDrama curSubDrama;
    private final Entity_JoinRoomBean joinRoomBean;
    private final Network_PiaDramaDetail piaDramaDetail;
    private OnFunctionListener callback;
    /**
     * Set true in initData when one of the current user's roles is in the push list; this class
     * only ever sets it and never clears it.
     */
    private boolean isAdvance = false;

    public Dialog_Pia_Game_All_Task_Complete(Context mCtx, Entity_CurSubDrama curSubDrama, Network_PiaDramaDetail piaDramaDetail, Entity_JoinRoomBean joinRoomBean) {
        super(mCtx, R.style.dialog_Translucent);
        this.mCtx = mCtx;
        this.curSubDrama = curSubDrama;
        this.joinRoomBean = joinRoomBean;
        this.piaDramaDetail = piaDramaDetail;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_all_task_complete, null);
        setContentView(dialogView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // E.g. a 1080 x 2400 px screen gives a window 864 px wide and 1680 px high.
        lp.height = (int) (dm.heightPixels * 0.7);
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        dialog_rec_roleUrl_List = findViewById(R.id.dialog_rec_roleUrl_List);
        dialog_end_Script_Content = findViewById(R.id.dialog_end_Script_Content);
        dialog_img_task = findViewById(R.id.dialog_img_task);
        this.adapterGameAllTaskRoleUrl = new Adapter_Game_All_Task_RoleUrl(mCtx);
        dialog_rec_roleUrl_List.setAdapter(adapterGameAllTaskRoleUrl);
        // A value of 1 picks the waiting-for-end text and the b image; any other non-null value
        // picks the new-plot-ready text and the a image; with null, the layout's own text and
        // image stay.
        if (curSubDrama != null && curSubDrama.getIsOver() != null) {
            if (curSubDrama.getIsOver() != 1) {
                dialog_end_Script_Content.setText("新剧情准备就绪");
                dialog_img_task.setImageResource(R.drawable.room_pop_drama_unlock_a_title);
            } else {
                dialog_end_Script_Content.setText("等待结束剧情");
                dialog_img_task.setImageResource(R.drawable.room_pop_drama_unlock_b_title);
            }
        }
        // The close timer starts here, not when the dialog shows; the listener is read when the
        // task runs, so one set after construction is still called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onTrigger(0);
                }
                dismiss();
            }
        }, 3000);
    }

    @Override
    protected void initData() {
        if (curSubDrama != null) {
            Entity_User user = VCApplication.getInstance().getUserEntity();
            // There are two ways to decide whether this user advances the story: with a non-empty
            // push list, a role played by this user must have its id in the list; otherwise, a
            // role must be played by both this user and the room's joining user.
            if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {
                /*
                 * 判断自己扮演的角色id是否在推进id列表中，是则由自己推进剧情
                 * */
                if (curSubDrama.getIsUnlock() == 1 && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                    // Roles are matched only when getIsUnlock() is 1; push ids are strings parsed
                    // with Long.parseLong, which throws NumberFormatException on a non-numeric
                    // entry. Example: user 7 plays role 12 and the push list is ["5","12"], so j =
                    // 1 matches and isAdvance becomes true.
                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == user.getUserId()) {
                            for (int j = 0; j < curSubDrama.getPushRoleIdList().size(); j++) {
                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(j))) {
                                    isAdvance = true;
                                }
                            }
                        }
                    }
                }
                // The text set here replaces the one from initView, so initView must have run
                // before initData; with isOver null nothing is written.
                if (isAdvance && curSubDrama.getIsOver() != null) {
                    if (curSubDrama.getIsOver() != 1) {
                        dialog_end_Script_Content.setText("推进新剧情就交给你啦");
                    } else {
                        dialog_end_Script_Content.setText("结束剧情就交给你啦");
                    }
                }
            } else {
                /*
                 * 没有推进id列表时：扮演者是房间用户且就是自己，则由自己推进剧情
                 * */
                for (int i = 0; piaDramaDetail.getPiaDramaRoleList() != null && i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    // The loop condition skips a null role list; when several roles match, the
                    // same text is simply written again.
                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId() && user.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() && curSubDrama.getIsOver() != null) {
                        if (curSubDrama.getIsOver() != 1) {
                            dialog_end_Script_Content.setText("推进新剧情就交给你啦");
                        } else {
                            dialog_end_Script_Content.setText("结束剧情就交给你啦");
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    public interface OnFunctionListener {
        void onTrigger(int result);
    }

    public Dialog_Pia_Game_All_Task_Complete setSelectedCallback(OnFunctionListener callback) {
        this.callback = callback;
        return this;
    }
}
