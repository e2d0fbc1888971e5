/*
 * Shows a full-width, non-cancelable dialog that lists story branch options and lets the user
 * either pick one or type a custom line, then hands the choice to the caller's listener. The
 * constructor copies the caller's options into a list owned by the dialog. The lifecycle hooks
 * build the window, bind the views, fill the adapter and attach listeners. The adapter's selection
 * callback keeps a single focused option and remembers it. The confirm click sends either the
 * typed text or that remembered option. The regenerate click only tells the listener.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_Continue_Explore;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so one onClick routes the delete, regenerate and confirm
 * buttons by view id.
 */
public class Dialog_RoleMap_Continue_Explore extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatImageView tv_dialog_switch_confirm;
    private AppCompatEditText dialog_edit_story_text;
    private AppCompatTextView tv_dialog_taskTitle;
    private AppCompatTextView dialog_tv_contentNumber;
    private AppCompatTextView tv_dialog_regeneration;
    private AppCompatTextView dialog_tv_exploreNUmber;
    private RecyclerView rec_dialog_exploreList;
    private AppCompatImageView dialog_img_input_delete;

    private final OnItemSelectedListener selectedListener;

    private long avatarAiWorldExploreId;
    private long avatarAiWorldTaskCompleteGameId;

    /**
     * The option that confirm sends when the text box is blank; null until an option is tapped or
     * typed text is confirmed with nothing selected.
     */
    private AvatarAiWorldDramaDialogResponse aiWorldDramaDialogResponse;

    private List<AvatarAiWorldDramaDialogResponse> avatarAiWorldDramaDialogResponseList = new ArrayList<>();
    private int exploreNumber = 0;
    private Adapter_Dialog_Continue_Explore adapterDialogContinueExplore;

    /**
     * Only the list is new; its elements are the caller's objects, so setting focus on them is
     * visible to the caller. The gameStoryTaskId value is kept in avatarAiWorldTaskCompleteGameId.
     */
    public Dialog_RoleMap_Continue_Explore(Context context,
                                           int exploreNumber,
                                           long gameStoryTaskId,
                                           final List<AvatarAiWorldDramaDialogResponse> drams,
                                           final OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        // The field initializer has already made the list, so in practice this clears an empty
        // list before the copy; a null drams leaves it empty.
        if (avatarAiWorldDramaDialogResponseList == null) {
            avatarAiWorldDramaDialogResponseList = new ArrayList<>();
        } else {
            avatarAiWorldDramaDialogResponseList.clear();
        }
        if (drams != null)
            avatarAiWorldDramaDialogResponseList.addAll(drams);
        this.avatarAiWorldTaskCompleteGameId = gameStoryTaskId;
        this.exploreNumber = exploreNumber;
        this.selectedListener = selectedListener;
    }


    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_map_comtinue_explore, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams = window.getAttributes();
        // 设置对话框的高度和宽度
        final DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Width is the full screen and height is 80% of it, truncated; for example, a 1080x2340
        // screen gives a 1080x1872 window.
        int dialogWidth = (int) ((1.0) * displayMetrics.widthPixels);
        int dialogHeight = (int) ((0.8) * displayMetrics.heightPixels);
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;
        // getAttributes returns WindowManager.LayoutParams, so this cast back to that type
        // succeeds.
        window.setAttributes((WindowManager.LayoutParams) layoutParams);
        // Back presses and outside taps do not close the dialog, so it stays until code dismisses
        // it.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialog_switch_confirm = findViewById(R.id.tv_dialog_switch_confirm);
        dialog_edit_story_text = findViewById(R.id.dialog_edit_story_text);
        tv_dialog_taskTitle = findViewById(R.id.tv_dialog_taskTitle);
        dialog_tv_contentNumber = findViewById(R.id.dialog_tv_contentNumber);
        tv_dialog_regeneration = findViewById(R.id.tv_dialog_regeneration);
        dialog_tv_exploreNUmber = findViewById(R.id.dialog_tv_exploreNUmber);
        rec_dialog_exploreList = findViewById(R.id.rec_dialog_exploreList);
        dialog_img_input_delete = findViewById(R.id.dialog_img_input_delete);

        // The adapter made here is used by initData and initListener, so both need initView to
        // have run first.
        adapterDialogContinueExplore = new Adapter_Dialog_Continue_Explore(mCtx);
        rec_dialog_exploreList.setAdapter(adapterDialogContinueExplore);
    }

    @Override
    protected void initData() {
        // With no options the adapter is never given data and the list stays empty.
        if (avatarAiWorldDramaDialogResponseList != null && avatarAiWorldDramaDialogResponseList.size() > 0) {
            adapterDialogContinueExplore.setData(avatarAiWorldDramaDialogResponseList);
        }
        // Only two labels are possible: an exploreNumber of 4 or more shows "2", while 3, 0 or a
        // negative value shows "1".
        if (exploreNumber > 3) {
            dialog_tv_exploreNUmber.setText("2");
        } else {
            dialog_tv_exploreNUmber.setText("1");
        }
    }

    @Override
    protected void initListener() {
        tv_dialog_switch_confirm.setOnClickListener(this);
        tv_dialog_regeneration.setOnClickListener(this);
        dialog_img_input_delete.setOnClickListener(this);
        dialog_edit_story_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 30; for example, 12 characters shows "12/30".
                // Until the first edit the counter keeps its layout text.
                dialog_tv_contentNumber.setText(s.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapterDialogContinueExplore.setSelectedListener(new Adapter_Dialog_Continue_Explore.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int viewDataType, Object object, boolean focus) {
                // The position is used as an index into this dialog's list, so it must match the
                // adapter's order. A null object leaves the selection as it was.
                AvatarAiWorldDramaDialogResponse data = (AvatarAiWorldDramaDialogResponse) object;
                if (data != null) {
                    if (avatarAiWorldDramaDialogResponseList != null) {
                        // Clearing every flag before setting one keeps exactly one option focused;
                        // the whole list is then redrawn so the old highlight goes away.
                        for (int i = 0; i < avatarAiWorldDramaDialogResponseList.size(); i++) {
                            avatarAiWorldDramaDialogResponseList.get(i).setOnFocus(false);
                        }
                        avatarAiWorldDramaDialogResponseList.get(position).setOnFocus(true);
                        aiWorldDramaDialogResponse = data;
                    }
                    adapterDialogContinueExplore.notifyDataSetChanged();
                }
                // The callback always returns false, whatever was selected.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.dialog_img_input_delete) {
            // Setting empty text fires the watcher, so the counter changes to "0/30".
            dialog_edit_story_text.setText("");
        } else if (i == R.id.tv_dialog_regeneration) {
            if (selectedListener != null) {
                // The dialog does nothing else for regeneration; the 0 is passed as is, and the
                // boolean result is ignored.
                selectedListener.onItemSelectedPlay(0);
            }

        } else if (i == R.id.tv_dialog_switch_confirm) {
            if (StringUtil.isNotBlank(dialog_edit_story_text.getText().toString())) {
                // The typed text is sent in a new response holding only the text, so a selected
                // branch, which is shared with the caller's list, keeps its content.
                AvatarAiWorldDramaDialogResponse sentResponse = new AvatarAiWorldDramaDialogResponse();
                sentResponse.setDialogContent(dialog_edit_story_text.getText().toString());
                // If nothing is selected, the typed response is remembered. For example, if "abc"
                // is confirmed with no option picked and the box is then cleared, the next confirm
                // sends that "abc" response again.
                if (aiWorldDramaDialogResponse == null) {
                    aiWorldDramaDialogResponse = sentResponse;
                }
                if (selectedListener != null) {
                    selectedListener.onItemSelected(sentResponse);
                }

            } else {
                // A blank box falls back to the remembered option. The dialog does not dismiss
                // itself on either path.
                if (aiWorldDramaDialogResponse != null) {

                    if (selectedListener != null) {
                        selectedListener.onItemSelected(aiWorldDramaDialogResponse);
                    }
                } else {
                    // With no text and no option, a long toast asks the user to choose a branch or
                    // enter custom content, and nothing is sent.
                    ToastUtil.toastLongMessage("请选择分支选项或输入自定义内容");
                }
            }

        }
    }

    /**
     * Both methods return a boolean that this dialog never reads.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(AvatarAiWorldDramaDialogResponse item);

        boolean onItemSelectedPlay(int position);
    }
}
