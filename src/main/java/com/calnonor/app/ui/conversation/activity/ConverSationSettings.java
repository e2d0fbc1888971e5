/*
 * Shows the more-settings screen for a conversation. It takes the current settings as a serialized
 * SettingsEvent from the launching intent, shows each code on a switch or label, and copies the
 * recognised codes into a separate SettingsEvent that the user's changes then edit. Switches and
 * pickers write only to that copy, never to the incoming event. When the user leaves through the
 * title-bar back button or the back key, the copy is posted on the default EventBus and the screen
 * finishes. Codes use 100 for allowed and 200 for disallowed.
 */
package com.calnonor.app.ui.conversation.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.conversation.dialog.Dialog_ConverSation_Setting;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.unity.im.thirdpush.event.SettingsEvent;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天设置界面
 */
public class ConverSationSettings extends Base_Activity {

    private TextView tv_title_content;
    private ImageView tv_move;
    /**
     * 允许切换场景
     */
    private Switch switch_change_scene;
    /**
     * 允许切换角色
     */
    private Switch switch_different_roles;
    /**
     * 允许使用当前角色
     */
    private Switch switch_my_currentrole;
    /**
     * 动态可见
     */
    private LinearLayout ll_privacy_settings;
    /**
     * 动态可见显示
     */
    private TextView tv_allso;
    /**
     * 导出权限
     */
    private LinearLayout ll_conversationSetting_export;
    /**
     * 导出权限 数据显示
     */
    private TextView tv_conversationSetting_exportTitle;


    /**
     * Visibility picker; a new one is built on every tap of the visibility row, and this field
     * keeps only the most recent.
     */
    private Dialog_ConverSation_Setting callingPictures;

    /**
     * Labels for the export picker; their positions matter, since the picker handler maps index 0
     * to export code 200 and index 1 to 100.
     */
    private final List<String> exportStrList = new ArrayList<>();

    /**
     * Settings received from the launcher; they are read only to seed the screen, and the field
     * stays null when the intent carries no extras or no such entry.
     */
    private SettingsEvent settingsEvent;
    /**
     * Outgoing settings that every listener edits and that are posted on exit; initView creates
     * this object, so the listeners depend on it existing.
     */
    private SettingsEvent settingsRequest;

    @Override
    protected void getCurrentIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key "settingsEvent" must match what the launcher puts in the bundle; a missing
            // key leaves the field null and the screen keeps its layout defaults.
            settingsEvent = (SettingsEvent) bundle.getSerializable("settingsEvent");
            if (settingsEvent != null) {
                LogManager.i("允许导出 " + settingsEvent.getAllowExport());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_conversation_settings;
    }

    @Override
    protected void initView() {

        tv_title_content = findViewById(R.id.tv_title_content);
        tv_move = findViewById(R.id.tv_move);
        tv_move.setVisibility(View.GONE);
        tv_title_content.setText("更多设置");
        findViewById(R.id.rl_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posting here and in onKeyDown are the two paths that report changes; the null
                // check covers an exit before initView has created the request.
                if (settingsRequest != null) {
                    EventBus.getDefault().post(settingsRequest);
                }

                finish();

            }
        });
        switch_change_scene = findViewById(R.id.switch_change_scene);
        switch_different_roles = findViewById(R.id.switch_different_roles);
        switch_my_currentrole = findViewById(R.id.switch_my_currentrole);
        ll_privacy_settings = findViewById(R.id.ll_privacy_settings);
        tv_allso = findViewById(R.id.tv_allso);
        ll_conversationSetting_export = (LinearLayout) findViewById(R.id.ll_conversationSetting_export);
        tv_conversationSetting_exportTitle = (TextView) findViewById(R.id.tv_conversationSetting_exportTitle);

        // Created before the seeding below so that each recognised incoming code is copied into
        // it. A field whose incoming code is not one of the listed values keeps whatever
        // SettingsEvent defaults to, and is posted that way unless the user changes it.
        settingsRequest = new SettingsEvent();

        if (settingsEvent != null) {

            // Share type codes map to labels: 100 is everyone, 200 is mutual followers and 300 is
            // only me. For example, an incoming 200 shows the mutual-friends label and copies 200
            // into the request.
            if (settingsEvent.getShareType() == 300) {
                tv_allso.setText("仅自己可见");
                settingsRequest.setShareType(300);
            } else if (settingsEvent.getShareType() == 100) {
                tv_allso.setText("所有人可见");
                settingsRequest.setShareType(100);
            } else if (settingsEvent.getShareType() == 200) {
                tv_allso.setText("互关好友可见");
                settingsRequest.setShareType(200);
            }

            // Each switch is checked for 100 and unchecked for 200; any other code leaves the
            // switch in its layout state and copies no value.
            if (settingsEvent.getAllowChangeScene() == 100) {
                switch_change_scene.setChecked(true);
                settingsRequest.setAllowChangeScene(100);
            } else if (settingsEvent.getAllowChangeScene() == 200) {
                switch_change_scene.setChecked(false);
                settingsRequest.setAllowChangeScene(200);
            }

            if (settingsEvent.getAllowChangeIp() == 100) {
                switch_different_roles.setChecked(true);
                settingsRequest.setAllowChangeIp(100);
            } else if (settingsEvent.getAllowChangeIp() == 200) {
                switch_different_roles.setChecked(false);
                settingsRequest.setAllowChangeIp(200);
            }

            if (settingsEvent.getAllowOwnRole() == 100) {
                switch_my_currentrole.setChecked(true);
                settingsRequest.setAllowOwnRole(100);
            } else if (settingsEvent.getAllowOwnRole() == 200) {
                switch_my_currentrole.setChecked(false);
                settingsRequest.setAllowOwnRole(200);
            }

            // Export uses 100 for all repliers and 200 for only the owner, the reverse of the
            // picker list order built in initData.
            if (settingsEvent.getAllowExport() == 100) {
                tv_conversationSetting_exportTitle.setText("允许所有回复者导出");
                settingsRequest.setAllowExport(100);
            } else if (settingsEvent.getAllowExport() == 200) {
                tv_conversationSetting_exportTitle.setText("仅允许自己导出");
                settingsRequest.setAllowExport(200);
            }
        }


    }

    @Override
    protected void initData() {

        // The export picker handler relies on this order by index; reordering would swap which
        // choice yields 100 and which yields 200.
        exportStrList.add("仅允许自己导出");
        exportStrList.add("允许所有回复者导出");

    }

    @Override
    protected void initListener() {

        //允许切换场景
        switch_change_scene.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Switch changes only update the request, and nothing is sent until the screen is
            // left, so unchecking and then rechecking ends with 100 again.
            if (isChecked) {
                settingsRequest.setAllowChangeScene(100);
            } else {
                settingsRequest.setAllowChangeScene(200);
            }
        });

        //允许切换角色
        switch_different_roles.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                settingsRequest.setAllowChangeIp(100);
            } else {
                settingsRequest.setAllowChangeIp(200);
            }
        });

        //允许使用当前的角色
        switch_my_currentrole.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                settingsRequest.setAllowOwnRole(100);
            } else {
                settingsRequest.setAllowOwnRole(200);
            }
        });

        //动态可见
        ll_privacy_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three strings are the option labels. Each click callback below compares its
                // argument to its own label, so a label mismatch here would make that option do
                // nothing.
                callingPictures = new Dialog_ConverSation_Setting(getContext(), "所有人可见",
                        "互关好友可见", "仅自己可见");
                callingPictures.setAllSoClick(new Dialog_ConverSation_Setting.AllSo() {
                    @Override
                    public void onClick(String stats) {
                        LogManager.i(stats);
                        //所有人可见
                        if (stats.equals("所有人可见")) {
                            tv_allso.setText("" + stats);
                            settingsRequest.setShareType(100);
                        }

                    }
                });

                callingPictures.setMutualsoClick(new Dialog_ConverSation_Setting.MutualClick() {
                    @Override
                    public void onClick(String stats) {
                        LogManager.i(stats);
                        //互关好友可见
                        if (stats.equals("互关好友可见")) {
                            tv_allso.setText("" + stats);
                            settingsRequest.setShareType(200);
                        }

                    }
                });

                callingPictures.setMyClick(new Dialog_ConverSation_Setting.MyClick() {
                    @Override
                    public void onClick(String set) {
                        //仅自己可见
                        if (set.equals("仅自己可见")) {
                            tv_allso.setText("" + set);
                            settingsRequest.setShareType(300);
                        }
                    }
                });

                callingPictures.show();

            }
        });

        //导出权限
        ll_conversationSetting_export.setOnClickListener(v -> new Dialog_BottomSelection(getContext(), exportStrList, null)
                .setSelectedItemClick(item -> {
                    // The picker is built from the export labels with a null third argument; a
                    // null or blank selection is ignored and leaves the current export code
                    // unchanged.
                    if (item != null) {
                        String content = (String) item;
                        if (StringUtil.isNotBlank(content)) {
                            // Matching is by text: picking the first label (only the owner) stores
                            // 200, picking the second (all repliers) stores 100, and any other
                            // text changes nothing.
                            if (content.equals(exportStrList.get(0))) {
                                settingsRequest.setAllowExport(200);
                                tv_conversationSetting_exportTitle.setText(exportStrList.get(0));
                            } else if (content.equals(exportStrList.get(1))) {
                                settingsRequest.setAllowExport(100);
                                tv_conversationSetting_exportTitle.setText(exportStrList.get(1));
                            }
                        }
                    }
                }).show());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back mirrors the title-bar back button by posting the request before finishing;
        // other keys go straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (settingsRequest != null) {
                EventBus.getDefault().post(settingsRequest);
            }
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResumeData() {

    }
}
