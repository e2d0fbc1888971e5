/*
 * Shows a centered, transparent, non-cancellable dialog that confirms sending dubbing invitations
 * for a list of interaction videos to one friend. The constructor only stores the friend, the list
 * and a callback. The Base_Dialog hooks then build the window, bind the views, fill them from the
 * stored data and attach the click handlers. initData relies on the views found in initView.
 * Cancel only dismisses, while submit dismisses and then hands the same list and friend back
 * through OnFunctionListener with function id 0.
 */
package com.calnonor.app.ui.interaction.dubbing.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_User_Friend;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.interaction.dubbing.adapter.Adapter_Dialog_InviteDubbing;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Dialog_InvitedDubbing extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final Entity_User_Friend goalUser;
    private final List<Entity_InteractionVideo> interactionVideos;
    /*控件*/
    private AppCompatTextView tv_inviteDialog_dataTips;
    private View_CustomRoundHeadView CRHV_inviteDialog_headIcon;
    private AppCompatTextView tv_inviteDialog_nickName;
    private RecyclerView rv_inviteDialog_videoList;
    private Adapter_Dialog_InviteDubbing adapter_dialog_inviteDubbing;
    private AppCompatTextView tv_inviteDialog_cancel;
    private AppCompatTextView tv_inviteDialog_submit;
    /*功能事件*/
    private OnFunctionListener functionListener = null;

    /**
     * Either data argument may be null, and initData then dismisses the dialog instead of filling
     * it. The listener may also be null, in which case submit only closes the dialog.
     */
    public Dialog_InvitedDubbing(Context context, Entity_User_Friend goalUser, List<Entity_InteractionVideo> interactionVideos, OnFunctionListener functionListener) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        this.goalUser = goalUser;
        this.interactionVideos = interactionVideos;
        this.functionListener = functionListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_inviteddubbing, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        // With cancel disabled, the back key and outside taps do not close the dialog, so the
        // cancel and submit buttons are the only ways out.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_inviteDialog_dataTips = findViewById(R.id.tv_inviteDialog_dataTips);
        CRHV_inviteDialog_headIcon = findViewById(R.id.CRHV_inviteDialog_headIcon);
        tv_inviteDialog_nickName = findViewById(R.id.tv_inviteDialog_nickName);
        rv_inviteDialog_videoList = findViewById(R.id.rv_inviteDialog_videoList);
        adapter_dialog_inviteDubbing = new Adapter_Dialog_InviteDubbing(getContext());
        rv_inviteDialog_videoList.setAdapter(adapter_dialog_inviteDubbing);
        tv_inviteDialog_cancel = findViewById(R.id.tv_inviteDialog_cancel);
        tv_inviteDialog_submit = findViewById(R.id.tv_inviteDialog_submit);
    }

    @Override
    protected void initData() {
        // Both the video list and the friend are needed; if either is missing, nothing is shown
        // and the dialog closes itself.
        if (interactionVideos != null && goalUser != null) {
            // An empty or one-item list gets the plain label, and two or more get a label with the
            // count; for example, 3 videos gives "发送3条配音邀请给".
            if (interactionVideos.size() <= 1) {
                tv_inviteDialog_dataTips.setText("发送给");
            } else {
                tv_inviteDialog_dataTips.setText("发送" + interactionVideos.size() + "条配音邀请给");
                // Three or more videos fix the list at 195dp so it scrolls inside the dialog,
                // while exactly two let it wrap its content. The cast needs the list's parent in
                // the layout to be a LinearLayout.
                if (interactionVideos.size() > 2) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rv_inviteDialog_videoList.getLayoutParams();
                    linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    linearParams.height = DisplayUtil.dip2px(mCtx, 195);
                    rv_inviteDialog_videoList.setLayoutParams(linearParams);
                } else {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rv_inviteDialog_videoList.getLayoutParams();
                    linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    rv_inviteDialog_videoList.setLayoutParams(linearParams);
                }
            }
            adapter_dialog_inviteDubbing.setData(interactionVideos);
            // A blank avatar URL goes straight to the default icon; otherwise Glide shows that
            // icon while loading and again if the load fails.
            if (StringUtil.isNotBlank(goalUser.getHeadImg())) {
                Glide.with(mCtx).load(goalUser.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(CRHV_inviteDialog_headIcon);
            } else {
                CRHV_inviteDialog_headIcon.setImageResource(R.drawable.icon_default_headicon);
            }
            tv_inviteDialog_nickName.setText(goalUser.getNickName());
        } else {
            this.dismiss();
        }
    }

    @Override
    protected void initListener() {
        tv_inviteDialog_cancel.setOnClickListener(this);
        tv_inviteDialog_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_inviteDialog_cancel) {
            this.dismiss();
        } else if (v == tv_inviteDialog_submit) {
            // The dialog is dismissed before the callback runs, so the receiver gets the unchanged
            // list and friend after the dialog has closed.
            this.dismiss();
            if (functionListener != null) functionListener.onTrigger(0, interactionVideos, goalUser);
        }
    }

    /**
     * Callback for the dialog's actions; here only submit calls it, with id 0, the video list as
     * the first value and the friend as the second.
     */
    public interface OnFunctionListener {
        //用于响应传回的数据或操作
        void onTrigger(int functionID, Object firstVlue, Object secondVlue);
    }
}
