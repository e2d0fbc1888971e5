/*
 * Shows a bottom sheet with the round's tasks, each matched to its role's picture from the drama
 * detail, or an empty-state image when there are none. The constructor copies the passed tasks
 * into its own list, and initView sets up the refresh layout and the task adapter. initData then
 * calls piaDramaList, which fills the adapter through redrawContribution. The only outcome
 * reported is code 3 from the got button, sent before the dialog dismisses itself.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.GameUnlock;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Dialog_Game_TaskList;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏回合任务列表弹窗
 */

public class Dialog_Pia_Game_RoundTask extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView dialog_tv_Round_Task_got;
    private SmartRefreshLayout smart_piaGame_Task;
    private RecyclerView dialog_rec_pia_game_Round_TaskList;
    private AppCompatImageView img_game_task_empty;
    private List<GameUnlock> unlockList;
    private Adapter_Dialog_Game_TaskList adapterDialogGameTaskList;
    private OnSelectCompletedCallback callback;
    private final Network_PiaDramaDetail piaDramaDetail;
    private final Entity_CurSubDrama curSubDrama;
    private final boolean isDismiss;
    private final boolean istQuickVideo;

    /**
     * 构造器
     *
     * @param context  上下文
     */
    public Dialog_Pia_Game_RoundTask(Context context, List<GameUnlock> unlock, Network_PiaDramaDetail piaDramaDetail, Entity_CurSubDrama curSubDrama, boolean isDismiss, boolean istQuickVideo) {
        super(context, R.style.dialog_Translucent);
        // Only the list is new: the GameUnlock objects stay shared with the caller, so role images
        // set later in redrawContribution are visible to the caller too. A null or empty argument
        // leaves the list empty, which later shows the empty-state image.
        if (unlockList == null) {
            unlockList = new ArrayList<>();
        } else {
            unlockList.clear();
        }
        if (null != unlock && unlock.size() > 0) {
            unlockList.addAll(unlock);
        }
        this.piaDramaDetail = piaDramaDetail;
        this.curSubDrama = curSubDrama;
        this.isDismiss = isDismiss;
        this.istQuickVideo = istQuickVideo;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_round_task, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 80% of the height, so 1080 x 2340 pixels gives 1080 x 1872; with
        // bottom gravity the sheet rises from the lower edge.
        params.width = (int) (dm.widthPixels * 1.0);
        params.height = (int) (dm.heightPixels * 0.8);
        window.setAttributes(params);
        // The back key cannot close it; only the got button dismisses it.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_tv_Round_Task_got = this.findViewById(R.id.dialog_tv_Round_Task_got);
        smart_piaGame_Task = this.findViewById(R.id.smart_piaGame_Task);
        smart_piaGame_Task.setPrimaryColorsId(R.color.white, R.color.theme_color);
        dialog_rec_pia_game_Round_TaskList = this.findViewById(R.id.dialog_rec_pia_game_Round_TaskList);
        img_game_task_empty = this.findViewById(R.id.img_game_task_empty);
        // The adapter is created empty and only receives data in redrawContribution, so initView
        // must run before initData.
        adapterDialogGameTaskList = new Adapter_Dialog_Game_TaskList(mCtx);
        dialog_rec_pia_game_Round_TaskList.setAdapter(adapterDialogGameTaskList);
    }

    @Override
    protected void initData() {
        piaDramaList();
    }


    @Override
    protected void initListener() {
        dialog_tv_Round_Task_got.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_tv_Round_Task_got) {
            if (null != callback) {
                // Code 3 is the only value this dialog sends, and the listener runs before
                // dismiss.
                callback.onCompleted(3);
            }
            dismiss();
        }
    }

    public Dialog_Pia_Game_RoundTask setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int positionImg);
    }

    /**
     * 清理界面刷新状态
     */
    private void clearLoadingStatus() {
        // The null check covers a call made before initView has bound the layout.
        if (smart_piaGame_Task != null) {
            smart_piaGame_Task.finishRefresh();
            smart_piaGame_Task.finishLoadMore();
        }
    }

    /**
     * 为任务匹配角色图片并刷新任务列表
     */
    private void redrawContribution() {
        // A null or empty task list goes to the else branch: the empty image is shown, the list is
        // hidden and the adapter is not touched.
        if (unlockList != null && unlockList.size() > 0) {
            if (piaDramaDetail != null && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                // For each role, every task with the same roleId gets the URL of that role's
                // type-30 image. If a role has several such images, the last one wins. Tasks with
                // no matching role keep whatever roleImg they had. For example, role 7 with images
                // of types 10 and 30 puts the type-30 URL on every task whose roleId is 7.
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    for (int i1 = 0; i1 < unlockList.size(); i1++) {
                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == unlockList.get(i1).getRoleId()) {
                            for (int i2 = 0; i2 < piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().size(); i2++) {
                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().get(i2).getImageType() == 30) {
                                    unlockList.get(i1).setRoleImg(piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().get(i2).getImageUrl());
                                }
                            }
                        }
                    }
                }
            }
            img_game_task_empty.setVisibility(View.GONE);
            dialog_rec_pia_game_Round_TaskList.setVisibility(View.VISIBLE);
            // Besides the tasks, the adapter receives the current sub-drama, the drama detail and
            // the quick-video flag.
            adapterDialogGameTaskList.setData(unlockList, curSubDrama, piaDramaDetail, istQuickVideo);
        } else {
            img_game_task_empty.setVisibility(View.VISIBLE);
            dialog_rec_pia_game_Round_TaskList.setVisibility(View.GONE);
        }
        // Runs on both branches, so any pending refresh or load-more state is ended.
        clearLoadingStatus();  //清理加载状态
    }

    /**
     * 展示任务列表
     */
    private void piaDramaList() {
        // The only path that shows the tasks; it redraws from the list held since construction.
        redrawContribution();  //实时刷新列表数据
    }


}
