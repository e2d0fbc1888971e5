/*
 * Edits one branch of an interactive video through a bottom-anchored dialog. The dialog has a name
 * field and either an empty-video panel or a cover preview, and each action goes back to the
 * caller through OnDialogListener. The constructor stores the branch index, an optional existing
 * title and an optional branch. initView uses them to fill the name field and pick the video
 * panel, then initListener wires the views found there, so the lookup must run before the wiring.
 * onClick hands the trimmed name and the index to the matching callback and closes the dialog for
 * every action except play.
 */
package com.calnonor.app.ui.interaction.creator.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.ImageUtils;
import com.calnonor.app.utils.StringUtil;

/**
 * 互动视频分支编辑弹窗
 */

public class Dialog_Interaction_Video_Branch extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;

    private AppCompatImageView dialog_Interaction_goBack;
    private AppCompatEditText dialog_tv_interaction_branch_name;
    private AppCompatTextView dialog_tv_interaction_branch_make;

    private RelativeLayout dialog_rl_interaction;
    private Layout_CustomRoundRelativeLayout adaItem_SubjectPosts_videoInfoContainer;
    private AppCompatImageView img_videoInfoContainer_cover;
    private AppCompatImageView img_dialog_play_btn;
    private AppCompatTextView dialog_tv_preservation;
    private AppCompatTextView tv_interaction_preview;

    /**
     * Branch index 0 to 3, used to pick the placeholder letter in initView and as the position
     * argument of every callback.
     */
    private final int contentTitle;
    private final String interactionEventQuestionTitle;
    private OnDialogListener onDialogListener = null;
    /**
     * May be null. A branch with a non-blank file URL counts as already having a video: the cover
     * preview is shown, and going back asks for confirmation.
     */
    private Entity_Interaction_Branch entityInteractionBranch = null;


    public Dialog_Interaction_Video_Branch(@NonNull Context context, int contentTitle, @Nullable Entity_Interaction_Branch dialogBranch, String interactionEventQuestionTitle, OnDialogListener l) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.mCtx = context;
        this.contentTitle = contentTitle;
        this.interactionEventQuestionTitle = interactionEventQuestionTitle;
        this.entityInteractionBranch = dialogBranch;
        this.onDialogListener = l;
    }

    /**
     * Sizes the window against the whole display: on a 1080 x 2340 display the dialog becomes 1080
     * x 1872 pixels, anchored to the bottom edge. setCancelable(false) also stops the back key, so
     * only the buttons handled in onClick close it.
     */
    @Override
    protected void setContentLayout() {
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_interaction_video_branch, null);
        setContentView(contentView);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 宽度满屏，高度为屏幕的80%
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        layoutParams.width = (int) (dm.widthPixels * 1.00);
        layoutParams.height = (int) (dm.heightPixels * 0.80);
        // 应用窗口尺寸
        window.setAttributes(layoutParams);
        // 设置点击外围不消失
        setCancelable(false);
    }


    @Override
    protected void initView() {
        dialog_Interaction_goBack = findViewById(R.id.dialog_Interaction_goBack);
        dialog_tv_interaction_branch_name = findViewById(R.id.dialog_tv_interaction_branch_name);
        dialog_tv_interaction_branch_make = findViewById(R.id.dialog_tv_interaction_branch_make);

        dialog_rl_interaction = findViewById(R.id.dialog_rl_interaction);
        adaItem_SubjectPosts_videoInfoContainer = findViewById(R.id.adaItem_SubjectPosts_videoInfoContainer);
        img_videoInfoContainer_cover = findViewById(R.id.img_videoInfoContainer_cover);
        dialog_tv_preservation = findViewById(R.id.dialog_tv_preservation);
        tv_interaction_preview = findViewById(R.id.tv_interaction_preview);
        img_dialog_play_btn = findViewById(R.id.img_dialog_play_btn);


        //第几支路
        if (StringUtil.isNotBlank(interactionEventQuestionTitle)) {
            // A non-blank existing title is shown as real text in a dark color. Otherwise only a
            // hint naming option A to D by index is set, and an index outside 0 to 3 leaves the
            // layout's own hint untouched.
            dialog_tv_interaction_branch_name.setText(interactionEventQuestionTitle);
            dialog_tv_interaction_branch_name.setTextColor(Color.parseColor("#272E36"));
        } else if (contentTitle == 0) {
            dialog_tv_interaction_branch_name.setHint("对话选项A");
        } else if (contentTitle == 1) {
            dialog_tv_interaction_branch_name.setHint("对话选项B");
        } else if (contentTitle == 2) {
            dialog_tv_interaction_branch_name.setHint("对话选项C");
        } else if (contentTitle == 3) {
            dialog_tv_interaction_branch_name.setHint("对话选项D");
        }

        //显示编辑
        if (entityInteractionBranch != null && StringUtil.isNotBlank(entityInteractionBranch.getFileUrl())) {
            // With a stored video, the empty-state panel is hidden and the cover is loaded
            // asynchronously from the file URL. Without one, the empty-state panel stays visible.
            dialog_rl_interaction.setVisibility(View.GONE);
            adaItem_SubjectPosts_videoInfoContainer.setVisibility(View.VISIBLE);
            ImageUtils.asyncLoadingImage(img_videoInfoContainer_cover, entityInteractionBranch.getFileUrl());
        } else {
            dialog_rl_interaction.setVisibility(View.VISIBLE);
            adaItem_SubjectPosts_videoInfoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        dialog_Interaction_goBack.setOnClickListener(this);
        dialog_tv_interaction_branch_make.setOnClickListener(this);
        dialog_tv_preservation.setOnClickListener(this);
        tv_interaction_preview.setOnClickListener(this);
        img_dialog_play_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaving after a video exists asks first: the left button closes this dialog, and the
            // right one only closes the prompt so editing continues. With no video the dialog
            // closes at once.
            case R.id.dialog_Interaction_goBack:
                if (entityInteractionBranch != null && StringUtil.isNotBlank(entityInteractionBranch.getFileUrl())) {
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "现在关闭编辑过的内容将不保存，确定要现在关闭吗？", "关闭", "再想想", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {
                            Dialog_Interaction_Video_Branch.this.dismiss();
                        }

                        @Override
                        public void doRightJob() {

                        }
                    }).show();
                } else {
                    dismiss();
                }
                break;
            case R.id.dialog_tv_interaction_branch_make:
                // Closes even when no listener is set. The name is trimmed, so an all-space entry
                // arrives as an empty string.
                if (onDialogListener != null) {
                    onDialogListener.onDialogMake(contentTitle, dialog_tv_interaction_branch_name.getText().toString().trim());
                }
                dismiss();
                break;
            case R.id.dialog_tv_preservation:
                // Save and the preview button need an existing branch to call back, but they close
                // the dialog either way; the preview button reports through onDialogEdit.
                if (onDialogListener != null && entityInteractionBranch != null) {
                    onDialogListener.onDialogReservation(contentTitle, dialog_tv_interaction_branch_name.getText().toString().trim(), entityInteractionBranch);
                }
                dismiss();
                break;
            case R.id.tv_interaction_preview:
                if (onDialogListener != null && entityInteractionBranch != null) {
                    onDialogListener.onDialogEdit(contentTitle, dialog_tv_interaction_branch_name.getText().toString().trim(), entityInteractionBranch);
                }
                dismiss();
                break;
            case R.id.img_dialog_play_btn:
                // The only action that leaves the dialog open, and it passes the branch on even
                // when it is null.
                if (onDialogListener != null) {
                    onDialogListener.onDialogPlay(contentTitle, dialog_tv_interaction_branch_name.getText().toString().trim(), entityInteractionBranch);
                }
                break;
        }
    }


    /**
     * Runs before child views see the press. The event is always passed on, so a tap that hides
     * the keyboard still reaches the view it landed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /**
         * 点击editText区域以外的地方，收起 EditText
         */
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Hides only when the focused view is an EditText and the press falls outside its window
        // box. Example: a field at left 40, top 200, 600 wide and 100 high spans x 40 to 640 and y
        // 200 to 300. A press at (700, 250) fails x < 640 and returns true; a press at (300, 250)
        // returns false. The strict comparisons count a press on the border as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // A null token is skipped. HIDE_NOT_ALWAYS leaves the keyboard up if it was forced open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //接口回调
    public interface OnDialogListener {
        /**
         * position is always the branch index and branchName the trimmed field text; onDialogMake
         * declares an Object name but receives that String.
         */
        void onDialogMake(int position, Object branchName);

        void onDialogPlay(int position, String branchName, Object branch);

        void onDialogEdit(int position, String branchName, Object branch);

        void onDialogReservation(int position, String branchName, Object branch);
    }

}
