/*
 * Shows a full-width, bottom-anchored task sheet for one story segment, in one of two modes chosen
 * by isDismiss. When it is true, the sheet is 60% of the screen tall and shows a shared task.
 * Progress and content come from the given unlock when one of its role ids matches a role in the
 * supplied role list. A tip is also shown when the current user plays a role that has an unlock of
 * type 2 to 5 in the current segment. When false, the sheet is 40% tall and says the segment
 * unlocks directly. Its one button passes 3 to an optional callback and closes the sheet.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.GameSingleUnlock;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Pia_Game_MergeTask extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView dialog_tv_Round_Task_got;

    private AppCompatTextView dialog_tv_task_content;
    private AppCompatTextView dialog_tv_progress;
    private LinearLayout ll_dialog_task;
    private RelativeLayout rl_dialog_task_list;
    private AppCompatTextView dialog_tv_task_content_title;

    /**
     * Holds a single unlock object rather than a list; when it is null, the progress and content
     * views keep their layout text.
     */
    private final GameSingleUnlock gameSingleUnlockArrayList;
    private final Network_PiaDramaDetail piaDramaDetail;

    private final Entity_CurSubDrama curSubDrama;

    /**
     * True selects the shared-task mode and the taller window; false selects the direct-unlock
     * mode and the shorter one.
     */
    private final boolean isDismiss;
    private AppCompatTextView item_tv_game_task_tips;


    /**
     * A copy of the caller's role list, matched against the unlock's role ids in initView.
     */
    private List<PiaDramaRoleListBean> dramaRoleListBeans = new ArrayList<>();


    private Dialog_Pia_Game_MergeTask.OnSelectCompletedCallback callback;

    public interface OnSelectCompletedCallback {
        void onCompleted(int roleType);
    }

    public Dialog_Pia_Game_MergeTask(@NonNull Context context,
            GameSingleUnlock gameSingleUnlocks, List<PiaDramaRoleListBean> piaDramaRoleListBeanList,
            Network_PiaDramaDetail piaDramaDetail, Entity_CurSubDrama subDrama, boolean isDismiss) {
        super(context, R.style.dialog_Translucent);
        if (dramaRoleListBeans == null) {
            dramaRoleListBeans = new ArrayList<>();
        } else {
            dramaRoleListBeans.clear();
        }
        // Null or empty input leaves the copy empty, so no role can match and no progress is
        // written.
        if ((piaDramaRoleListBeanList != null) && (piaDramaRoleListBeanList.size() > 0)) {
            dramaRoleListBeans.addAll(piaDramaRoleListBeanList);
        }
        this.gameSingleUnlockArrayList = gameSingleUnlocks;
        this.piaDramaDetail = piaDramaDetail;
        this.curSubDrama = subDrama;
        this.isDismiss = isDismiss;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_merge_task, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // For example, on a 1080 x 2340 screen the sheet is 1080 wide and 1404 tall when isDismiss
        // is true, or 936 tall when it is false.
        lp.width = metrics.widthPixels;

        if (isDismiss) {
            lp.height = (int) (metrics.heightPixels * 0.6);
        } else {
            lp.height = (int) (metrics.heightPixels * 0.4);
        }

        window.setAttributes(lp);
        // With cancelable set to false, neither back nor an outside touch closes the sheet; only
        // the button in onClick does.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        // Fetched once for the current user's id, which decides which roles count as the user's
        // own in the tip checks below.
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        dialog_tv_Round_Task_got = (AppCompatTextView) findViewById(R.id.dialog_tv_Round_Task_got);
        dialog_tv_task_content = (AppCompatTextView) findViewById(R.id.dialog_tv_task_content);
        dialog_tv_progress = (AppCompatTextView) findViewById(R.id.dialog_tv_progress);
        ll_dialog_task = (LinearLayout) findViewById(R.id.ll_dialog_task);
        rl_dialog_task_list = (RelativeLayout) findViewById(R.id.rl_dialog_task_list);
        dialog_tv_task_content_title = (AppCompatTextView) findViewById(R.id.dialog_tv_task_content_title);
        item_tv_game_task_tips = (AppCompatTextView) findViewById(R.id.item_tv_game_task_tips);
        if (isDismiss) {
            rl_dialog_task_list.setBackgroundResource(R.drawable.room_task_bg_list);
            dialog_tv_task_content_title.setText("共同任务");
            ll_dialog_task.setVisibility(View.VISIBLE);
            if ((gameSingleUnlockArrayList != null)) {
                // For each unlock object, every role id is compared with every copied role. Each
                // match writes that object's finish count over its unlock value, such as 2/5,
                // together with the shared content. Later matches overwrite earlier ones, so the
                // last matching unlock object is what stays on screen.
                for (int i = 0; i < gameSingleUnlockArrayList.getUnlockObjList().size(); i++) {
                    if ((gameSingleUnlockArrayList.getRoleIdList() != null) && (gameSingleUnlockArrayList.getRoleIdList().size() > 0)) {
                        for (int j = 0; j < gameSingleUnlockArrayList.getRoleIdList().size(); j++) {
                            for (int k = 0; k < dramaRoleListBeans.size(); k++) {
                                if (gameSingleUnlockArrayList.getRoleIdList().get(j) == dramaRoleListBeans.get(k).getRoleId()) {
                                    dialog_tv_progress.setText(gameSingleUnlockArrayList.getUnlockObjList().get(i).getFinishNum() + "/"
                                            + (gameSingleUnlockArrayList.getUnlockObjList().get(i).getUnlockValue()));
                                    dialog_tv_task_content.setText(gameSingleUnlockArrayList.getContent());
                                }
                            }
                        }
                    }
                }
            }

            // Show the task tip when the current user's role has an unlock of type 2 to 5
            if (curSubDrama != null) {
                // Tips are considered only when isUnlock is exactly 0; a null value skips them.
                if ((curSubDrama.getIsUnlock() != null) && (curSubDrama.getIsUnlock() == 0)) {
                    // An isSingleSet of 1 reads per-role entries from the unlock list. Any other
                    // value reads the segment's single shared unlock and its list of role ids.
                    if (curSubDrama.getIsSingleSet() == 1) {

                        if ((curSubDrama.getUnlockList() != null) && (curSubDrama.getUnlockList().size() > 0)) {
                            for (int i = 0; i < curSubDrama.getUnlockList().size(); i++) {
                                for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                                    // An entry counts only if its role appears in the drama's role
                                    // list and that role's user id equals the current user's.
                                    if ((piaDramaDetail.getPiaDramaRoleList().
                                                    get(j).getRoleId() == curSubDrama.getUnlockList().get(i).getRoleId())
                                            && (piaDramaDetail.getPiaDramaRoleList().get(j).
                                            getUserId() == entity_user.getUserId())) {

                                        if (curSubDrama.getUnlockList().get(i).getUnlockObjList() != null
                                                && curSubDrama.getUnlockList().get(i).getUnlockObjList().size() > 0) {
                                            for (int k = 0; k < curSubDrama.getUnlockList().get(i).getUnlockObjList().size(); k++) {
                                                // Any object of type 2, 3, 4 or 5 makes the tip
                                                // visible. Nothing here hides it again, so when no
                                                // object matches, its visibility is whatever the
                                                // layout sets.
                                                if ((curSubDrama.getUnlockList().get(i).getUnlockObjList().get(k).getUnlockType() == 2)
                                                        || (curSubDrama.getUnlockList().get(i).getUnlockObjList().get(k).getUnlockType() == 3)
                                                        || (curSubDrama.getUnlockList().get(i).getUnlockObjList().get(k).getUnlockType() == 4)
                                                        || (curSubDrama.getUnlockList().get(i).getUnlockObjList().get(k).getUnlockType() == 5)
                                                ) {
                                                    item_tv_game_task_tips.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (curSubDrama.getGameSingleUnlock() != null) {
                            //  当前角色判断是否匹配上
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if ((curSubDrama.getGameSingleUnlock().getRoleIdList() != null)
                                        && (curSubDrama.getGameSingleUnlock().getRoleIdList().size() > 0)) {
                                    // Each drama role must match one of the shared unlock's role
                                    // ids and also belong to the current user before its unlock
                                    // objects are checked.
                                    for (int j = 0; j < curSubDrama.getGameSingleUnlock().getRoleIdList().size(); j++) {
                                        if ((piaDramaDetail.getPiaDramaRoleList().
                                                get(i).getRoleId() == curSubDrama.getGameSingleUnlock().getRoleIdList().get(j))
                                                && (piaDramaDetail.getPiaDramaRoleList().get(i).
                                                getUserId() == entity_user.getUserId())) {
                                            if (curSubDrama.getGameSingleUnlock().getUnlockObjList() != null
                                                    && curSubDrama.getGameSingleUnlock().getUnlockObjList() != null
                                                    && curSubDrama.getGameSingleUnlock().getUnlockObjList().size() > 0) {
                                                for (int k = 0; k < curSubDrama.getGameSingleUnlock().getUnlockObjList().size(); k++) {
                                                    // Uses the same type test as the per-role branch:
                                                    // types 2 to 5 show the tip.
                                                    if ((curSubDrama.getGameSingleUnlock().getUnlockObjList() != null
                                                            && curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType() == 2)
                                                            || (curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType() == 3)
                                                            || (curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType() == 4)
                                                            || (curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType() == 5)
                                                    ) {
                                                        item_tv_game_task_tips.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Direct-unlock mode hides the task block and shows the alternate background with
            // fixed title and content text, so no unlock data is read.
            rl_dialog_task_list.setBackgroundResource(R.drawable.room_task_bg_list_m);
            dialog_tv_task_content_title.setText("直接解锁");
            dialog_tv_task_content.setText("本段剧情无任务，可直接解锁");
            ll_dialog_task.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_tv_Round_Task_got.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_tv_Round_Task_got) {
            if (callback != null) {
                // Always passes 3, and only when a callback was set; the sheet is dismissed either
                // way.
                callback.onCompleted(3);
            }
            this.dismiss();
        }
    }

    /**
     * Returns this for chaining after the constructor; set it before the button is tapped, since
     * onClick reads the field at click time.
     */
    public Dialog_Pia_Game_MergeTask setSelectedCallback(Dialog_Pia_Game_MergeTask.OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
