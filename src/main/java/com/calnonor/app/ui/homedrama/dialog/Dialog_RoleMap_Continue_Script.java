/*
 * Shows a centred dialog listing story branch options and a free-text box, so the user can choose
 * how a script continues. The constructor copies the caller's dialog entries, and initData keeps
 * only those with dialog type 10 as the options given to the adapter. Tapping an option moves the
 * single focus flag to it and remembers it. Confirm sends either the typed text, wrapped in a new
 * response, or the remembered option to the listener. Regenerate and interrupt forward to the
 * listener with id 0.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Dialog_Continue_Script;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_RoleMap_Continue_Script extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    private AppCompatTextView tv_dialog_switch_confirm, dialog_tv_contentNumber, tv_dialog_taskTitle, tv_dialog_regeneration, tv_dialog_interrupt, dialog_tv_exploreNUmber;
    private RecyclerView rec_dialog_exploreList;
    private Adapter_Dialog_Continue_Script adapterDialogContinueExplore;
    private AppCompatEditText dialog_edit_story_text;
    private AppCompatImageView dialog_img_input_delete;
    private long avatarAiWorldTaskCompleteGameId;
    private long avatarAiWorldExploreId;
    /**
     * Copy of the caller's entries; the list is separate from the caller's, but its elements are
     * the same objects.
     */
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldDramaDialogResponseList = new ArrayList<>();
    /**
     * Filled in initData and given to the adapter, so adapter positions index this list directly.
     */
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldDramaDialogResponseListOption = new ArrayList<>();  // 选项消息集合
    /**
     * Only compared with 3 to choose the label shown in the explore-count view.
     */
    private int exploreNumber;
    /**
     * Most recently chosen option, or the first typed response if confirm ran with text and no
     * option chosen; null until then.
     */
    private AvatarScriptTitleDialogDetailResponse aiWorldDramaDialogResponse;
    private final OnItemSelectedListener selectedListener;

    /**
     * The game id is stored as passed, and the listener is final and may be null, which every call
     * site checks.
     */
    public Dialog_RoleMap_Continue_Script(@NonNull Context context, int exploreNumber, long avatarAiWorldTaskCompleteGameId, List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldDramaDialogResponseList, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        if (this.avatarAiWorldDramaDialogResponseList == null) {
            this.avatarAiWorldDramaDialogResponseList = new ArrayList<>();
        } else {
            this.avatarAiWorldDramaDialogResponseList.clear();
        }
        if (avatarAiWorldDramaDialogResponseList != null) {
            // addAll copies only the references. The option objects are shared with the caller, so
            // focus flags set here are visible through the caller's list.
            this.avatarAiWorldDramaDialogResponseList.addAll(avatarAiWorldDramaDialogResponseList);
        }
        this.avatarAiWorldTaskCompleteGameId = avatarAiWorldTaskCompleteGameId;
        this.exploreNumber = exploreNumber;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_map_comtinue_script, null));
        Window dialogWindow = getWindow();
        // Centred, full width and 80% of screen height; for example a 2000 px tall screen gives a
        // 1600 px window.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 0.8);
        dialogWindow.setAttributes(lp);
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialog_switch_confirm = findViewById(R.id.tv_dialog_switch_confirm);
        dialog_edit_story_text = findViewById(R.id.dialog_edit_story_text);
        tv_dialog_taskTitle = findViewById(R.id.tv_dialog_taskTitle);
        dialog_tv_contentNumber = findViewById(R.id.dialog_tv_contentNumber);
        tv_dialog_regeneration = findViewById(R.id.tv_dialog_regeneration);
        tv_dialog_interrupt = findViewById(R.id.tv_dialog_interrupt);
        dialog_tv_exploreNUmber = findViewById(R.id.dialog_tv_exploreNUmber);
        rec_dialog_exploreList = findViewById(R.id.rec_dialog_exploreList);
        dialog_img_input_delete = findViewById(R.id.dialog_img_input_delete);
        // The adapter is created without data; it receives the options in initData.
        adapterDialogContinueExplore = new Adapter_Dialog_Continue_Script(mCtx);
        rec_dialog_exploreList.setAdapter(adapterDialogContinueExplore);
    }

    @Override
    protected void initData() {
        // When the source list is empty, setData is skipped and the adapter keeps whatever it had
        // from construction.
        if (avatarAiWorldDramaDialogResponseList != null && avatarAiWorldDramaDialogResponseList.size() > 0) {
            for (int i = 0; i < avatarAiWorldDramaDialogResponseList.size(); i++) {
                // Entries of any other dialog type are left out of the options.
                if (avatarAiWorldDramaDialogResponseList.get(i).getDialogType() == 10) {
                    avatarAiWorldDramaDialogResponseListOption.add(avatarAiWorldDramaDialogResponseList.get(i));
                }
            }
            adapterDialogContinueExplore.setData(avatarAiWorldDramaDialogResponseListOption);
        }
        // For example exploreNumber 4 shows "2", while 3 or less, including 0 or negative, shows
        // "1".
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
        tv_dialog_interrupt.setOnClickListener(this);
        dialog_img_input_delete.setOnClickListener(this);
        dialog_edit_story_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 30, for example 12 characters gives "12/30";
                // this counter does not enforce the limit.
                dialog_tv_contentNumber.setText(s.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Keeps at most one option focused: every flag is cleared before the tapped one is set.
        adapterDialogContinueExplore.setSelectedListener(new Adapter_Dialog_Continue_Script.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object objects, boolean action) {
                AvatarScriptTitleDialogDetailResponse response = (AvatarScriptTitleDialogDetailResponse) objects;
                if (response != null) {
                    if (avatarAiWorldDramaDialogResponseListOption != null) {
                        for (int i = 0; i < avatarAiWorldDramaDialogResponseListOption.size(); i++) {
                            avatarAiWorldDramaDialogResponseListOption.get(i).setOnFocus(false);
                        }
                        // Position comes from the adapter, which holds this same list, so it must
                        // be in range here.
                        avatarAiWorldDramaDialogResponseListOption.get(position).setOnFocus(true);
                        aiWorldDramaDialogResponse = response;
                    }
                    // Refreshes every row because any row's focus flag may have changed; a null
                    // item leaves both the flags and the display unchanged.
                    adapterDialogContinueExplore.notifyDataSetChanged();
                }
                // Returns false whether or not a row was focused.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_switch_confirm:
                // Typed text takes priority. It is put in a new response, so the selected option,
                // which is a shared object, keeps its content.
                // The dialog is not dismissed here.
                if (StringUtil.isNotBlank(dialog_edit_story_text.getText().toString())) {
                    AvatarScriptTitleDialogDetailResponse sentResponse = new AvatarScriptTitleDialogDetailResponse();
                    sentResponse.setDialogContent(dialog_edit_story_text.getText().toString());
                    // Remembers the first typed response when no option was chosen, so clearing
                    // the box and confirming again resends that earlier text.
                    if (aiWorldDramaDialogResponse == null) {
                        aiWorldDramaDialogResponse = sentResponse;
                    }

                    if (selectedListener != null) {
                        selectedListener.onItemSelected(sentResponse);
                    }
                } else {
                    // With an empty box, the remembered option is sent; with nothing chosen
                    // either, only a toast asks for a choice or input.
                    if (aiWorldDramaDialogResponse != null) {
                        if (selectedListener != null) {
                            selectedListener.onItemSelected(aiWorldDramaDialogResponse);
                        }
                    } else {
                        ToastUtil.toastLongMessage("请选择分支选项或输入自定义内容");
                    }
                }
                break;
            case R.id.tv_dialog_regeneration:
                if (selectedListener != null) {
                    // Always passes 0 as the message id; the dialog stays open.
                    selectedListener.onItemSelectedPlay(0);
                }
                break;
            case R.id.tv_dialog_interrupt:
                if (selectedListener != null) {
                    selectedListener.onItemSelectedInterrupt(0);
                }
                break;
            case R.id.dialog_img_input_delete:
                // Clearing the text fires the watcher, so the counter resets to "0/30".
                dialog_edit_story_text.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks from this dialog; their boolean results are not read here.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(AvatarScriptTitleDialogDetailResponse aiWorldDramaDialogResponse);

        boolean onItemSelectedPlay(int msgId);

        boolean onItemSelectedInterrupt(int msgId);
    }

}
