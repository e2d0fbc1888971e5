/*
 * Shows the end-of-main-story dialog: the end-drama response passed to the constructor fills the
 * title, target, proficiency and reward list, and decides whether the tappable background image
 * acts as a prize-claim button or a close button. initView must run before initData and
 * initListener, because both use the views it looks up. A tap in state 1 disables the button and
 * posts a prize-claim request, and the dialog closes only once that request succeeds. The back
 * key, a tap in any other state, and a successful claim each call onItemSelectedPlay(0) and then
 * dismiss.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldTaskGameResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldEndDramaResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ReceiveTaskPrize;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Copy_Reward;

import java.util.List;

/**
 * Implements View.OnClickListener so that it can register itself as the click handler in
 * initListener.
 */
public class Dialog_StoryEnd extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    /**
     * Used to inflate the layout, read the screen metrics, build the reward adapter and send the
     * claim request.
     */
    private final Context mCtx;
    /** 主线剧情完成 */
    private AvatarAiWorldEndDramaResponse avatarAiWorldEndDramaResponse;

    /**
     * Acts as the dialog's action button. Its enabled flag is the only thing that blocks a second
     * claim tap while a request is running.
     */
    private AppCompatImageView dialog_img_storyEndClickBg;
    private AppCompatTextView dialog_tv_TitleName;
    private AppCompatTextView dialog_tv_targetContent;
    private AppCompatTextView dialog_tv_storyEndContent;
    private AppCompatTextView dialog_tv_Received;
    private AppCompatTextView dialog_tv_target_state;
    private AppCompatTextView dialog_tv_Proficiency;
    private RecyclerView dialog_rec_copy_rewardList;
    private AppCompatTextView dialog_tv_Name;
    /**
     * May be null, so each call site checks it first. The boolean results of its methods are
     * ignored here.
     */
    private final OnItemSelectedListener selectedListener;
    private Adapter_Copy_Reward adapterCopyReward;

    /**
     * This class only ever calls onItemSelectedPlay, and always with 0. It never calls
     * onItemSelected.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelectedPlay(int type);

        boolean onItemSelected(List<AvatarAiWorldDialogResponse> list);
    }

    /**
     * A null response is allowed. initData then leaves the views at their layout defaults, and
     * onClick ignores taps.
     */
    public Dialog_StoryEnd(Context context, AvatarAiWorldEndDramaResponse avatarAiWorldEndDramaResponse, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.avatarAiWorldEndDramaResponse = avatarAiWorldEndDramaResponse;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Inflating with a null root drops the root's XML layout params, so the window attributes
        // set below decide the dialog size.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_story_end, null);
        setContentView(view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Width is 90% of the screen and height is the full screen height, so a 1080x2340 display
        // gives a 972x2340 window. A dimAmount of 0.3 lightly darkens whatever lies behind the
        // dialog.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.9);
        layoutParams.height = (int) (displayMetrics.heightPixels * 1.0);
        layoutParams.dimAmount = 0.3f;
        dialogWindow.setAttributes(layoutParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_img_storyEndClickBg = findViewById(R.id.dialog_img_storyEndClickBg);
        dialog_tv_TitleName = findViewById(R.id.dialog_tv_TitleName);
        dialog_tv_targetContent = findViewById(R.id.dialog_tv_targetContent);
        dialog_tv_storyEndContent = findViewById(R.id.dialog_tv_storyEndContent);
        dialog_tv_Received = findViewById(R.id.dialog_tv_Received);
        dialog_tv_target_state = findViewById(R.id.dialog_tv_target_state);
        dialog_tv_Proficiency = findViewById(R.id.dialog_tv_Proficiency);
        dialog_rec_copy_rewardList = findViewById(R.id.dialog_rec_copy_rewardList);
        dialog_tv_Name = findViewById(R.id.dialog_tv_Name);

        //---->init adapter
        adapterCopyReward = new Adapter_Copy_Reward(mCtx);
        // The adapter is created once here and gets its data later in initData.
        dialog_rec_copy_rewardList.setAdapter(adapterCopyReward);
    }

    @Override
    protected void initData() {
        if (avatarAiWorldEndDramaResponse != null) {
            dialog_tv_TitleName.setText(avatarAiWorldEndDramaResponse.getRoleName() + "完成了主线剧情" + avatarAiWorldEndDramaResponse.getDramaName());
            dialog_tv_targetContent.setText(avatarAiWorldEndDramaResponse.getTargetContent() + "[");
            dialog_tv_Name.setText(avatarAiWorldEndDramaResponse.getSubName());
            // An addExp of 15 displays as "+15%".
            dialog_tv_Proficiency.setText("+" + avatarAiWorldEndDramaResponse.getAddExp() + "%");

            // An isFinish value other than 0 or 1 leaves the state text unchanged.
            if (avatarAiWorldEndDramaResponse.getIsFinish() == 1) {
                dialog_tv_target_state.setText("已完成");
            } else if (avatarAiWorldEndDramaResponse.getIsFinish() == 0) {
                dialog_tv_target_state.setText("未完成");
            }

            // With isTaskFinish 0 the button and its label are hidden. With 1 or 2 both are shown.
            // With 3 the received marker appears and the label reads "关闭". Any other value leaves
            // visibility unchanged. Only state 1 makes a tap claim the prize.
            if (avatarAiWorldEndDramaResponse.getIsTaskFinish() == 0) {
                dialog_img_storyEndClickBg.setVisibility(View.GONE);
                dialog_tv_storyEndContent.setVisibility(View.GONE);
            } else if (avatarAiWorldEndDramaResponse.getIsTaskFinish() == 1) {
                dialog_img_storyEndClickBg.setVisibility(View.VISIBLE);
                dialog_tv_storyEndContent.setVisibility(View.VISIBLE);
            } else if (avatarAiWorldEndDramaResponse.getIsTaskFinish() == 2) {
                dialog_img_storyEndClickBg.setVisibility(View.VISIBLE);
                dialog_tv_storyEndContent.setVisibility(View.VISIBLE);
            } else if (avatarAiWorldEndDramaResponse.getIsTaskFinish() == 3) {
                dialog_tv_Received.setVisibility(View.VISIBLE);
                dialog_tv_storyEndContent.setText("关闭");
            }

            // A null prize list leaves the adapter with no rows.
            if (avatarAiWorldEndDramaResponse.getPrizeList() != null) {
                adapterCopyReward.setData(avatarAiWorldEndDramaResponse.getPrizeList());
            }
        }
    }

    @Override
    protected void initListener() {
        // Only the background image is wired, so it is the dialog's single clickable action.
        dialog_img_storyEndClickBg.setOnClickListener(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key notifies the listener and dismisses the dialog before the event reaches
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (selectedListener != null) {
                selectedListener.onItemSelectedPlay(0);
            }
            dismiss();
        }
        // The key event still reaches the superclass after dismiss, so default key handling runs
        // as well.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_img_storyEndClickBg) {
            if (avatarAiWorldEndDramaResponse != null) {
                // The button is disabled before the request is sent, so repeated taps cannot post
                // a duplicate claim.
                if (avatarAiWorldEndDramaResponse.getIsTaskFinish() == 1) {
                    dialog_img_storyEndClickBg.setEnabled(false);
                    network_receiveTaskPrize(avatarAiWorldEndDramaResponse.getAvatarAiWorldTaskGameId());
                } else {
                    if (selectedListener != null) {
                        selectedListener.onItemSelectedPlay(0);
                    }
                    dismiss();
                }
            }
        }
    }


    /**
     * 领取主线任务奖励接口
     */
    private void network_receiveTaskPrize(long avatarAiWorldTaskGameId) {
        Network_ReceiveTaskPrize network_receiveTaskPrize = new Network_ReceiveTaskPrize();

        // An id of 0 or less is not set on the request, which leaves the field at its default
        // value.
        if (avatarAiWorldTaskGameId > 0) {
            network_receiveTaskPrize.setAvatarAiWorldTaskGameId(avatarAiWorldTaskGameId);
        }
        // The response body, parsed as AiWorldTaskGameResponse, is not read in any callback. Only
        // the outcome matters here.
        RequestManager.getInstance().requestComDataByPost(mCtx, network_receiveTaskPrize, AiWorldTaskGameResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
                // The dialog closes only after the claim succeeds; the button stays disabled while
                // the request is in flight.
                if (selectedListener != null) {
                    selectedListener.onItemSelectedPlay(0);
                }
                dismiss();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {
                // On failure the button is enabled again and the dialog stays open, so the player
                // can retry the claim.
                dialog_img_storyEndClickBg.setEnabled(true);
            }

            @Override
            public void onTimeOut() {
                // A timeout is handled the same way as a failure: the dialog stays open and the
                // button can be tapped again.
                dialog_img_storyEndClickBg.setEnabled(true);
            }
        }, true, true, true);
    }
}
