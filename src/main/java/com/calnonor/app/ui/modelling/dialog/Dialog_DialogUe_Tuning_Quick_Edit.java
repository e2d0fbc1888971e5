/*
 * Bottom sheet dialog for editing one line of dialogue text and its action label, with an optional
 * example text fetched from the server. The constructor stores the entities. setContentLayout
 * sizes the window, initView fills the edit box from the first dialogue entry and sets the example
 * group's visibility, initData either requests an example or hides that group, and initListener
 * wires the buttons. Results leave through OnSelectCompletedCallback: saving passes the typed
 * text, the current action code and the original entity list, and the action icon asks the host to
 * pick an action, which comes back through addAction.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarEventResponse;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_TemplateEvent;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_TemplateAnswerEg;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Dialog_DialogUe_Tuning_Quick_Edit extends Base_Dialog implements View.OnClickListener {

    private Context mCtx;
    private AppCompatTextView dialog_tv_title;
    private AppCompatTextView tv_dialog_preservation;
    private AppCompatEditText dialog_edit;
    private AppCompatImageView img_dialog_edit_action;
    private AppCompatTextView tv_dialog_another;
    private AppCompatTextView tv_dialog_title;
    private AppCompatTextView tv_dialog_use;
    private AppCompatTextView tv_dialog_demoText;
    private AppCompatTextView tv_dialog_edit_action;
    private final Entity_DialogEntityList dialogEntityList;
    /**
     * quickType and myType together decide in initView whether the example group depends on the
     * template's custom flag; a quickType of 60 or a myType of 1 makes it depend on that flag.
     */
    private final int quickType;
    private final int myType;
    /**
     * Action code sent with a save and with onClickAction; it stays 0 until addAction sets it, and
     * the label shown from the entity in initView does not change it.
     */
    private int quickAddAction;
    private final AvatarEventResponse avatarEventResponse;
    private final Entity_TemplateEvent templateEvent;

    public Dialog_DialogUe_Tuning_Quick_Edit(Context context, Entity_DialogEntityList mDialogEntityList, AvatarEventResponse mAvatarEventResponse, int type, Entity_TemplateEvent mTemplateEvent, int myType) {
        super(context, R.style.dialog_Translucent);

        dialogEntityList = mDialogEntityList;
        quickType = type;
        this.myType = myType;
        avatarEventResponse = mAvatarEventResponse;
        templateEvent = mTemplateEvent;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // The layout is inflated with a null parent, so its root gets its size from the window
        // attributes set below rather than from a parent view.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_dialogue_tuning_quick_edit, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);


        WindowManager.LayoutParams lp = window.getAttributes();
        // A factor of 1.00 gives the full screen width, for example a 1080 px wide screen gives
        // 1080; the height is not set here.
        lp.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.00);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.myStyle);


        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);

        this.setCancelable(true);
    }

    @Override
    protected void initView() {


        dialog_tv_title = findViewById(R.id.dialog_tv_title);

        tv_dialog_preservation = findViewById(R.id.tv_dialog_preservation);

        dialog_edit = findViewById(R.id.dialog_edit);

        img_dialog_edit_action = findViewById(R.id.img_dialog_edit_action);

        tv_dialog_another = findViewById(R.id.tv_dialog_another);

        tv_dialog_title = findViewById(R.id.tv_dialog_title);

        tv_dialog_use = findViewById(R.id.tv_dialog_use);

        tv_dialog_demoText = findViewById(R.id.tv_dialog_demoText);

        tv_dialog_edit_action = findViewById(R.id.tv_dialog_edit_action);

        // Only the first entry of the dialogue list is edited here; a null entity leaves the box
        // empty so a new line can be typed.
        if (dialogEntityList != null) {
            dialog_edit.setText(dialogEntityList.getDialogList().get(0).getDialogContent());
        }

        // 事件类型 60 或类型 1 时，仅非自定义模板显示示例文案
        if (quickType == 60 || myType == 1) {
            // A null template falls into the hidden branch just like a custom one, where getCustom
            // is not 0.
            if (templateEvent != null && templateEvent.getCustom() == 0) {
                tv_dialog_demoText.setVisibility(View.VISIBLE);
                tv_dialog_title.setVisibility(View.VISIBLE);
                tv_dialog_another.setVisibility(View.VISIBLE);
                tv_dialog_use.setVisibility(View.VISIBLE);
            } else {
                tv_dialog_demoText.setVisibility(View.GONE);
                tv_dialog_title.setVisibility(View.GONE);
                tv_dialog_another.setVisibility(View.GONE);
                tv_dialog_use.setVisibility(View.GONE);
            }
        } else {
            // Other types always show the group at this point, though initData and the server
            // reply may hide it again.
            tv_dialog_demoText.setVisibility(View.VISIBLE);
            tv_dialog_title.setVisibility(View.VISIBLE);
            tv_dialog_another.setVisibility(View.VISIBLE);
            tv_dialog_use.setVisibility(View.VISIBLE);
        }



        // A null action type leaves the action label at the layout's text.
        if (dialogEntityList != null && dialogEntityList.getDialogList() != null && dialogEntityList.getDialogList().get(0).getActionType() != null) {
            setTextAction(dialogEntityList.getDialogList().get(0).getActionType());
        }
    }

    /**
     * Records the code picked by the host for the next save and updates the label at once.
     */
    public void addAction(int type) {
        quickAddAction = type;
        setTextAction(quickAddAction);
    }

    /**
     * 设置动作
     *
     * @param action
     */
    private void setTextAction(int action) {
        // Codes outside -1 to 24, including the default 0, match no case and leave the label
        // unchanged.
        switch (action) {
            case -1:
                tv_dialog_edit_action.setText("无动作");
                break;
            case 1://常规（站定）
                tv_dialog_edit_action.setText("常规（立绘）");
                break;
            case 2://打招呼
                tv_dialog_edit_action.setText("打招呼");
                break;
            case 3://思考
                tv_dialog_edit_action.setText("思考");
                break;
            case 4://赞同
                tv_dialog_edit_action.setText("赞同");
                break;
            case 5://反对
                tv_dialog_edit_action.setText("反对");
                break;
            case 6://高兴
                tv_dialog_edit_action.setText("高兴");
                break;
            case 7://非常高兴
                tv_dialog_edit_action.setText("非常高兴");
                break;
            case 8://生气
                tv_dialog_edit_action.setText("生气");
                break;
            case 9://愤怒
                tv_dialog_edit_action.setText("愤怒");
                break;
            case 10://笑
                tv_dialog_edit_action.setText("笑");
                break;
            case 11://哭
                tv_dialog_edit_action.setText("哭");
                break;
            case 12://惊慌
                tv_dialog_edit_action.setText("惊慌");
                break;
            case 13://失望
                tv_dialog_edit_action.setText("失望");
                break;
            case 14://害羞
                tv_dialog_edit_action.setText("害羞");
                break;
            case 15://感谢
                tv_dialog_edit_action.setText("感谢");
                break;
            case 16://害怕
                tv_dialog_edit_action.setText("害怕");
                break;
            case 17://抱歉
                tv_dialog_edit_action.setText("道歉");
                break;
            case 18://不屑
                tv_dialog_edit_action.setText("不屑");
                break;
            case 19://感动
                tv_dialog_edit_action.setText("感动");
                break;
            case 20://忧伤
                tv_dialog_edit_action.setText("忧伤");
                break;
            case 21://自定义1
                tv_dialog_edit_action.setText("自定义1");
                break;
            case 22://自定义2
                tv_dialog_edit_action.setText("自定义2");
                break;
            case 23://自定义3
                tv_dialog_edit_action.setText("自定义3");
                break;
            case 24://自定义4
                tv_dialog_edit_action.setText("自定义4");
                break;
        }
    }

    @Override
    protected void initData() {
        // With a template id the example is requested from the server; without one the whole
        // example group is hidden, overriding what initView chose.
        if (avatarEventResponse != null && avatarEventResponse.getAvatarEventTemplateId() != null) {
            network_templateAnswerEg();
        } else {
            tv_dialog_demoText.setVisibility(View.GONE);
            tv_dialog_title.setVisibility(View.GONE);
            tv_dialog_another.setVisibility(View.GONE);
            tv_dialog_use.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        tv_dialog_preservation.setOnClickListener(this);
        img_dialog_edit_action.setOnClickListener(this);
        tv_dialog_another.setOnClickListener(this);
        tv_dialog_use.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_preservation:
                // Blank text shows a toast and does not call back; the dialog is not dismissed
                // here in either case, so closing after a save is left to the host.
                if (StringUtil.isBlank(dialog_edit.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入文案");
                } else {
                    if (null != callback) {
                        callback.onCenterClick(dialog_edit.getText().toString(), quickAddAction, dialogEntityList);
                    }
                }
                break;
            case R.id.tv_dialog_another:
                // Asks the server again for another example; a non-blank reply replaces the shown
                // example text.
                network_templateAnswerEg();
                break;
            case R.id.tv_dialog_use:
                // Copies the shown example into the edit box, replacing whatever the user had
                // typed.
                dialog_edit.setText(tv_dialog_title.getText().toString());
                break;
            case R.id.img_dialog_edit_action:
                if (null != callback) {
                    // Passes the current action code so the host knows the current choice; the new
                    // choice comes back through addAction.
                    callback.onClickAction(quickAddAction);
                }
                break;
        }
    }

    private OnSelectCompletedCallback callback;

    /**
     * Returns this so the call can be chained after the constructor; without a callback, save and
     * action taps do nothing beyond the blank-text toast.
     */
    public Dialog_DialogUe_Tuning_Quick_Edit setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onCenterClick receives the saved text, the action code and the entity list given to the
     * constructor; onClickAction receives the current action code.
     */
    public interface OnSelectCompletedCallback {

        void onCompleted(int roleEventType, long me, List<Long> roles, String ext1, String ext2, String ext3, long start, long end);

        void onCenterClick(String content, int action, Entity_DialogEntityList DialogEntityList);

        void onClickAction(int comPos);
    }

    private void network_templateAnswerEg() {
        // The request carries only the template id; when avatarEventResponse is null it is sent
        // without one.
        Network_TemplateAnswerEg networkTemplateEvent = new Network_TemplateAnswerEg();
        if (avatarEventResponse != null) {
            networkTemplateEvent.setAvatarEventTemplateId(avatarEventResponse.getAvatarEventTemplateId());
        }


        RequestManager.getInstance().requestComDataByGet(mCtx, networkTemplateEvent, Response_JsonModel.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object tag, String message) {

                        // The response data is turned into text with toString and trimmed; a blank
                        // result hides the example group, and anything else becomes the example
                        // text.
                        String strData = ((jsonModel.getData().toString()).trim());

                        if (StringUtil.isNotBlank(strData)) {
                            tv_dialog_demoText.setVisibility(View.VISIBLE);
                            tv_dialog_title.setVisibility(View.VISIBLE);
                            tv_dialog_another.setVisibility(View.VISIBLE);
                            tv_dialog_use.setVisibility(View.VISIBLE);
                            tv_dialog_title.setText(strData);
                        } else {
                            tv_dialog_demoText.setVisibility(View.GONE);
                            tv_dialog_title.setVisibility(View.GONE);
                            tv_dialog_another.setVisibility(View.GONE);
                            tv_dialog_use.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object tag, String message) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }
}
