/*
 * Shows a centred, full-width dialog for entering a dialogue round's name and plot tip. The title
 * reads as adding when state is 0 and as editing otherwise. When a RoundBean is given, its
 * sub-name and round tip pre-fill the two inputs. Taps on the role, place and ambient-sound
 * pickers are only forwarded to the callback, and the host shows the result by calling
 * showRoleName or showPlaceName. Tapping the title view confirms: an empty trimmed name shows a
 * toast, otherwise the trimmed name, trimmed tip and state go back to the callback, and the dialog
 * stays open.
 */
package com.calnonor.app.ui.unity.room.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.RoundBean;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

/**
 * 添加对白弹窗
 */
public class Dialog_Add_Round extends Base_Dialog implements View.OnClickListener  {


    private AppCompatTextView dialog_tv_add_round;
    private AppCompatEditText dialog_edit_RoundName;
    private AppCompatTextView dialog_tv_choiceRole;
    private AppCompatTextView dialog_tv_choiceField;
    private AppCompatEditText dialog_edit_plotTips;
    //选择环境音
    private AppCompatTextView dialog_tv_choiceEnvironment;
    //状态
    private final int state;
    private final Context mCtx;
    private OnSelectCompletedCallback callback;

    /**
     * Optional existing round, read only to pre-fill the inputs; null leaves both inputs blank.
     */
    private final RoundBean roundBean;

    /**
     * The callback may be null; every forwarding site checks it, so with null every tap does
     * nothing.
     */
    public Dialog_Add_Round(Context context, int state, RoundBean roundBean,OnSelectCompletedCallback callback) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.state = state;
        this.roundBean = roundBean;
        this.mCtx = context;
        this.callback = callback;
    }


    @Override
    protected void setContentLayout() {
        this.setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_add_round, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        // A multiplier of 1.0 gives the full screen width, e.g. a 1080 px wide screen sets
        // params.width to 1080; the height is left as the window attributes had it.
        params.width = (int) (widthPixels * 1.0);
        window.setAttributes(params);
        this.setCancelable(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        dialog_tv_add_round = (AppCompatTextView) findViewById(R.id.dialog_tv_add_round);
        dialog_edit_RoundName = (AppCompatEditText) findViewById(R.id.dialog_edit_RoundName);
        dialog_tv_choiceRole = (AppCompatTextView) findViewById(R.id.dialog_tv_choiceRole);
        dialog_tv_choiceField = (AppCompatTextView) findViewById(R.id.dialog_tv_choiceField);
        dialog_edit_plotTips = (AppCompatEditText) findViewById(R.id.dialog_edit_plotTips);
        dialog_tv_choiceEnvironment = (AppCompatTextView) findViewById(R.id.dialog_tv_choiceEnvironment);

        // Only 0 selects the add title; any other value, e.g. 1, shows the edit title. The same
        // state is handed back unchanged in onDismiss.
        if (state == 0) {
            dialog_tv_add_round.setText("添加对话");
        } else {
            dialog_tv_add_round.setText("修改对话");
        }

    }


    @Override
    protected void initData() {

        // These views are assigned in initView, so this method needs initView to have run first.
        if (roundBean != null) {
            dialog_edit_RoundName.setText(roundBean.getSubName());
            dialog_edit_plotTips.setText(roundBean.getRoundTip());
        }

    }

    @Override
    protected void initListener() {
        // The title view doubles as the confirm button; the two edit fields get no click listener.
        dialog_tv_add_round.setOnClickListener(this);
        dialog_tv_choiceRole.setOnClickListener(this);
        dialog_tv_choiceField.setOnClickListener(this);
        dialog_tv_choiceEnvironment.setOnClickListener(this);
    }

    /**
     * Called by the host after handling choiceRole; it dereferences the view, so initView must
     * have run.
     */
    public void showRoleName(String name){
        dialog_tv_choiceRole.setText(name);
    }

    /**
     * Counterpart of showRoleName for the place picker, used after choiceField.
     */
    public void showPlaceName(String name){
        dialog_tv_choiceField.setText(name);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_add_round: {
                // Whitespace-only input such as "   " trims to an empty string of length 0; if
                // StringUtil.isBlank also reports it blank, the toast shows and the callback is
                // skipped.
                if (StringUtil.isBlank(dialog_edit_RoundName.getText().toString().trim()) && dialog_edit_RoundName.getText().toString().trim().length() <= 0) {
                    ToastUtil.toastLongMessage("请输入剧本名称");
                    return;
                }
                if (callback != null) {
                    // The interface names the second parameter plotNum, but it receives the
                    // trimmed plot-tip text.
                    callback.onDismiss(dialog_edit_RoundName.getText().toString().trim(),dialog_edit_plotTips.getText().toString().trim(),state);
                }
            }
            break;
            case R.id.dialog_tv_choiceRole: {
                if (callback != null) {
                    callback.choiceRole();
                }
            }
            break;
            case R.id.dialog_tv_choiceField: {
                if (callback != null) {
                    callback.choiceField();
                }
            }
            break;
            case R.id.dialog_tv_choiceEnvironment: {
                if (callback != null) {
                    callback.choiceEnvironment();
                }
            }
            break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Replaces the callback given to the constructor and returns this for chaining.
     */
    public Dialog_Add_Round setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        /**
         * Receives the trimmed name, trimmed tip and the state the dialog was built with; the
         * dialog is not closed before this call.
         */
        void onDismiss(String titleName, String plotNum,int state);

        //选择角色
        void choiceRole();

        //选择场地
        void choiceField();

        //选择环境音
        void choiceEnvironment();
    }
}
