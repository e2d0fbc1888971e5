/*
 * Lets the user edit a theatre room's name, its public or private state and who may export, then
 * saves the changes to the server. The room entity comes from the intent in getCurrentIntent and
 * must be read before initView, because initView shows the current visibility and export setting
 * from it. initData fills the two export option labels and the name field, and initListener wires
 * the save button and the name text watcher. The watcher writes each edit back into the entity,
 * and the confirm dialogs and the export dialog change isPublic and exportPower. On save,
 * putTheatreSetInfo sends the entity fields plus those two values; after success it waits one
 * second, sets isPublic as the result code and finishes.
 */
package com.calnonor.app.ui.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Play;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreModify_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间设置
 */
public class Act_Theatre_TheatreSetting extends Base_Activity {

    private View_TitleBar vtb_labelEditor_titleBar;

    /**
     * Stays null when the intent carries no INTENT_MODEL extra; the screen then still lets the
     * user edit, but putTheatreSetInfo sends nothing.
     */
    private Entity_Theatre entityTheatre = null;
    /**
     * Trimmed text of the name field, refreshed on every change and copied into entityTheatre.
     */
    private String updatedName;//修改后的名字

    private EditText edit_theatreSetter_theatreName;
    private AppCompatTextView tv_theatreSetter_groupNameCount;
    private AppCompatImageView img_theatreSetter_clearName;
    private TextView tv_notify;
    private RelativeLayout rl_switch;
    private Switch switch_create_crew;
    /**
     * 10 means public and 20 means private; it is sent as the request's isPublic and also returned
     * as the activity result code. It stays 0 if no theatre was passed in.
     */
    private int isPublic;
    /**
     * Loaded from the theatre, then set from the export selection dialog: 10 for the first entry
     * of exportStrList, 20 for the second.
     */
    private int exportPower;
    private LinearLayout ll_conversationSetting_export;
    private TextView tv_conversationSetting_exportTitle;

    /**
     * Set to 3 when the user confirms public and to 2 when the user confirms private.
     */
    private int TheatreIsPublic =2;

    /**
     * Filled in initData; index 0 maps to exportPower 10 and index 1 to exportPower 20.
     */
    private final List<String> exportStrList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_theatre_theatresetting;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentData != null) {
            entityTheatre = intentData.getTempEntityTheatre();
        }
    }
    @Override
    protected void initView() {
        vtb_labelEditor_titleBar = (View_TitleBar) findViewById(R.id.vtb_theatreSetter_titleBar);
        edit_theatreSetter_theatreName = (EditText) findViewById(R.id.edit_theatreSetter_theatreName);
        tv_theatreSetter_groupNameCount = (AppCompatTextView) findViewById(R.id.tv_theatreSetter_groupNameCount);
        img_theatreSetter_clearName = (AppCompatImageView) findViewById(R.id.img_theatreSetter_clearName);
        tv_notify = (TextView) findViewById(R.id.tv_notify);
        rl_switch = (RelativeLayout) findViewById(R.id.rl_switch);
        switch_create_crew = (Switch) findViewById(R.id.switch_create_crew);
        ll_conversationSetting_export = (LinearLayout) findViewById(R.id.ll_conversationSetting_export);
        tv_conversationSetting_exportTitle = (TextView) findViewById(R.id.tv_conversationSetting_exportTitle);

        if (entityTheatre != null) {
            // Only 10 counts as public, so any other value, such as 20, checks the switch and sets
            // isPublic to 20. A checked switch means private.
            if (entityTheatre.getTheatreIsPublic() == 10) {
                switch_create_crew.setChecked(false);//目前房间是公开的
                isPublic=10;
                tv_notify.setText("房间公开时，用户可自由出入房间互动");
            } else {
                switch_create_crew.setChecked(true);
                isPublic=20;
                tv_notify.setText("房间私密时，用户仅可通过您的邀请链接进入房间");
            }
            LogManager.i("谁可以导出 "+entityTheatre.getExportPower());
            exportPower = entityTheatre.getExportPower();
            // Any value other than 10 shows the second label, so 0 or 20 both read as all repliers
            // may export.
            if (entityTheatre.getExportPower()==10){
                //仅允许自己导出
                tv_conversationSetting_exportTitle.setText("仅允许自己导出");
            }else {
                tv_conversationSetting_exportTitle.setText("允许所有回复者导出");
            }
        }

        ll_conversationSetting_export.setOnClickListener(v -> {
            // The picked string is matched against the list entries by equality, and a null or
            // blank result is ignored. exportStrList must already be filled by initData when the
            // row is tapped, or get(0) fails.
            new Dialog_BottomSelection(getContext(), exportStrList, null).setSelectedItemClick(r -> {
                if (r != null) {
                    String string = (String) r;
                    if (StringUtil.isNotBlank(string)) {
                        if (string.equals(exportStrList.get(0))) {
                            exportPower = 10;
                            tv_conversationSetting_exportTitle.setText(exportStrList.get(0));
                        } else if (string.equals(exportStrList.get(1))) {
                            exportPower = 20;
                            tv_conversationSetting_exportTitle.setText(exportStrList.get(1));
                        }
                    }
                }
            }).show();
        });

        rl_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogManager.i("rl点击事件 " + switch_create_crew.isChecked());
                // The click is handled on the surrounding row, so the switch still shows the old
                // state here: checked (private) offers a change to public, and unchecked offers a
                // change to private.
                if (switch_create_crew.isChecked()) {
                    new General_ConfirmDialog(
                            getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示",
                            "修改为公开状态后，房间将公开展示，\n用户可自由出入房间互动",
                            "取消", "确认",
                            new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {
                                    // Cancel puts the switch back to private, so the switch,
                                    // isPublic and the notice text stay in step.
                                    switch_create_crew.setChecked(true);

                                }

                                @Override
                                public void doRightJob() {
                                    // Only the confirm button changes the saved value; the switch
                                    // and notice text are updated with it.
                                    isPublic=10;
                                    TheatreIsPublic=3;
                                    switch_create_crew.setChecked(false);
                                    tv_notify.setText("房间公开时，用户可自由出入房间互动");
                                }
                            }).setTextGrivate(Gravity.CENTER).show();

                } else {
                    new General_ConfirmDialog(
                            getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示",
                            "修改为私密状态后，当前游客将被请出\n房间，演员依然保留",
                            "取消", "确认",
                            new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {
                                    // Cancel keeps the switch at public.
                                    switch_create_crew.setChecked(false);
                                }

                                @Override
                                public void doRightJob() {
                                    isPublic=20;
                                    TheatreIsPublic=2;
                                    switch_create_crew.setChecked(true);
                                    tv_notify.setText("房间私密时，用户仅可通过您的邀请链接进入房间");
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                }
            }
        });

    }

    @Override
    protected void initData() {
        exportStrList.add("仅允许自己导出");
        exportStrList.add("允许所有回复者导出");
        if (entityTheatre != null) {
            edit_theatreSetter_theatreName.setText(entityTheatre.getTheatreName());
            Entity_Play entityPlay = entityTheatre.getPlay();
            if (entityPlay != null) {
                edit_theatreSetter_theatreName.setHint(entityPlay.getPlayName());
            }
        }
    }

    @Override
    protected void initListener() {
        vtb_labelEditor_titleBar.setGoBackBtnListener(this::finish);

        vtb_labelEditor_titleBar.setTitleRigthListener(() -> {
            // The first check reads the name the watcher last copied into the entity, and the
            // second reads the field itself, so clearing the field blocks saving either way.
            if ((entityTheatre != null && StringUtil.isBlank(entityTheatre.getTheatreName())) ||
                    StringUtil.isBlank(edit_theatreSetter_theatreName.getText().toString().trim())) {
                ToastUtils.toastLongMsg(getContext(), "请输入房间名称，最多10字");
            } else {
                putTheatreSetInfo();
            }
        });

        edit_theatreSetter_theatreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field instead of s and trims it, so leading and trailing spaces don't
                // count toward the 10 characters or make a name non-blank.
                updatedName = edit_theatreSetter_theatreName.getText().toString().trim();
                if (StringUtil.isBlank(updatedName)) {
                    tv_theatreSetter_groupNameCount.setVisibility(View.GONE);
                    img_theatreSetter_clearName.setVisibility(View.GONE);
                    vtb_labelEditor_titleBar.serRightBackgrodListener(false);
                } else {
                    // Shows the characters left: a 4-character name gives "6/10".
                    tv_theatreSetter_groupNameCount.setText((10 - updatedName.length()) + "/10");
                    tv_theatreSetter_groupNameCount.setVisibility(View.VISIBLE);
                    img_theatreSetter_clearName.setVisibility(View.VISIBLE);
                    // Enables the title bar's right button only while the name is non-blank.
                    vtb_labelEditor_titleBar.serRightBackgrodListener(true);
                }

                if (entityTheatre != null) {
                    // putTheatreSetInfo takes the name from the entity, so this write-back is what
                    // sends the edited name.
                    entityTheatre.setTheatreName(updatedName);
                }
                // Warns once the trimmed name reaches 10 characters, on every further change as
                // well.
                if (updatedName.length() >= 10) {
                    ToastUtils.toastShortMsg(Act_Theatre_TheatreSetting.this, "最多输入10字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        img_theatreSetter_clearName.setOnClickListener(v -> {
            // Setting empty text runs the watcher, which hides the counter and clear icon,
            // disables the right button and blanks the entity's name.
            edit_theatreSetter_theatreName.setText("");
        });
    }

    /**
     * 上传修改后的房间设置
     */
    private void putTheatreSetInfo() {
        // Without a theatre or with an id of 0 or less, no request is made and the user sees no
        // message.
        if (entityTheatre != null && entityTheatre.getTheatreId() > 0) {
            Network_TheatreModify_Request request = new Network_TheatreModify_Request();
            request.setTheatreId(entityTheatre.getTheatreId());
            // Except for isPublic and exportPower, every field is copied from the entity, so
            // fields this screen doesn't edit go back unchanged.
            request.setTheatreName(entityTheatre.getTheatreName());
            request.setTheatreModel(entityTheatre.getTheatreModel());
            request.setTheatreOpen(entityTheatre.getTheatreOpen());
            request.setEnterPwd(entityTheatre.getEnterPwd());
            request.setEditTime(entityTheatre.getEditTime());
            request.setNotice(entityTheatre.getNotice());
            request.setIsPublic(isPublic);

            request.setExportPower(exportPower);

            RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_User.class, new RequestManager.IResponseResultCallBack() {

                @Override
                public void onSuccess(Response_JsonModel responseData, Object response, String originalResponse) {
                    ToastUtils.toastLongMsg(getContext(), "房间信息修改成功，即将返回对戏房间");
                    // A Handler made with no arguments posts to the looper of the thread that
                    // creates it.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The result code is the visibility value (10 or 20), so the caller
                            // can read the new state from resultCode.
                            setResult(isPublic);
                            finish();
                        }
                    }, 1000);//1秒后执行Runnable中的run方法
                }

                // On failure or timeout the screen stays open and the edits remain in the entity.
                @Override
                public void onFailure(Response_JsonModel responseData, Object response, String originalResponse) {
                }

                @Override
                public void onTimeOut() {
                }
            }, true, true);
        }
    }

    @Override
    protected void onResumeData() {

    }
}
