/*
 * Shows a bottom dialog where the user picks who may join a new room and then either creates the
 * room or cancels. The radio group keeps target at one of ALL, FRIEND or INVITE, starting at ALL,
 * and the create button passes that value to the registered callback. The cancel button calls the
 * callback's onFinish instead. Both buttons dismiss the dialog, and because it is not cancelable,
 * they are the only way the shown code closes it. The listeners in initListener use the views
 * found in initView.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ProBackpackList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Pia_Script_Createroom extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView tv_dialog_cancel;
    private AppCompatTextView tv_dialog_create;
    private RadioGroup dialog_rg_CreaterRoom;
    private RadioButton dialog_rb_CreaterRoom_all;
    private RadioButton dialog_rb_CreaterRoom_friend;
    private RadioButton dialog_rb_CreaterRoom_invitation;
    /**
     * Visibility sent on create; set by initData and then by the radio group.
     */
    private String target;
    private OnSelectCompletedCallback callback;

    public Dialog_Pia_Script_Createroom(Context context, Entity_ProBackpackList maxRolesolderValue) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_script_createrroom, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams param = window.getAttributes();
        // Full display width; the height is left to the layout.
        param.width = (int) (1.0 * mCtx.getResources().getDisplayMetrics().widthPixels);
        window.setAttributes(param);
        // The back key does not close the dialog, so the caller hears back through onCompleted or
        // onFinish when a button is tapped.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_dialog_cancel = (AppCompatTextView) findViewById(R.id.tv_dialog_cancel);
        tv_dialog_create = (AppCompatTextView) findViewById(R.id.tv_dialog_create);
        dialog_rg_CreaterRoom = (RadioGroup) findViewById(R.id.dialog_rg_CreaterRoom);
        dialog_rb_CreaterRoom_all = (RadioButton) findViewById(R.id.dialog_rb_CreaterRoom_all);
        dialog_rb_CreaterRoom_friend = (RadioButton) findViewById(R.id.dialog_rb_CreaterRoom_friend);
        dialog_rb_CreaterRoom_invitation = (RadioButton) findViewById(R.id.dialog_rb_CreaterRoom_invitation);
    }

    @Override
    protected void initData() {
        // Defaults to ALL until the radio group reports another checked id.
        target = "ALL";
    }

    @Override
    protected void initListener() {
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_create.setOnClickListener(this);
        dialog_rg_CreaterRoom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A checked id that matches none of the cases leaves target as it was.
                switch (i) {
                    case R.id.dialog_rb_CreaterRoom_all:
                        LogManager.i("所有人");
                        target = "ALL"; //所有人
                        break;
                    case R.id.dialog_rb_CreaterRoom_friend:
                        LogManager.i("仅好友");
                        target = "FRIEND"; //好友
                        break;
                    case R.id.dialog_rb_CreaterRoom_invitation:
                        LogManager.i("仅邀请");
                        target = "INVITE"; //邀请
                        break;
                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Cancel reports through onFinish before dismissing; with no callback set, it only
        // dismisses.
        if (i == R.id.tv_dialog_cancel) {
            if (callback != null) {
                callback.onFinish();
            }
            dismiss();
        } else if (i == R.id.tv_dialog_create) {
            // Sends the target current at the moment of the tap, so after the friends option is
            // checked this is FRIEND.
            if (callback != null) {
                callback.onCompleted(target);
            }
            dismiss();
        }

    }


    /**
     * Returns this so the callback can be set in the same chain as construction.
     */
    public Dialog_Pia_Script_Createroom setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onCompleted carries the chosen target when the room is created, and onFinish reports that
     * cancel was tapped.
     */
    public interface OnSelectCompletedCallback {
        //内容回调
        void onCompleted(String target);

        void onFinish();
    }
}
