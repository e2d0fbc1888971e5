/*
 * Form for a playing method: title, introduction and AI-setting fields above a RecyclerView of
 * story-mode strings. initData seeds the list with three identical entries. The add icon appends
 * an empty entry, and the adapter's delete callback removes entries; after each change the whole
 * list is passed back to the adapter. The edit button checks that the three fields are not blank
 * and shows a toast for the first empty one. The title icon opens the role-setting screen.
 */
package com.calnonor.app.ui.worldevent.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.worldevent.adapter.Adapter_Dialog_StoryMode;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_WorldEvent_PlayingMethod extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_playing_back, img_role_setting_title, img_addStoryMode;
    private RecyclerView rec_StoryMode;
    private AppCompatTextView tv_scriptEditClick, tv_ScriptMode_down;
    private Adapter_Dialog_StoryMode adapterDialogStoryMode;
    /**
     * Backing list shared by initData, the add icon and the delete callback; the adapter is
     * refreshed with this instance after every change.
     */
    private List<String> list = new ArrayList<>();

    private AppCompatEditText edit_script_text, edit_introduce, edit_Ai_Settings;

    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);
        tv_scriptEditClick = findViewById(R.id.tv_scriptEditClick);
        img_role_setting_title = findViewById(R.id.img_role_setting_title);

        edit_script_text = findViewById(R.id.edit_script_text);
        edit_introduce = findViewById(R.id.edit_introduce);
        edit_Ai_Settings = findViewById(R.id.edit_Ai_Settings);
        img_addStoryMode = findViewById(R.id.img_addStoryMode);

        tv_ScriptMode_down = findViewById(R.id.tv_ScriptMode_down);
        rec_StoryMode = findViewById(R.id.rec_StoryMode);
        adapterDialogStoryMode = new Adapter_Dialog_StoryMode(this);
        rec_StoryMode.setAdapter(adapterDialogStoryMode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_world_event_playing_method;
    }

    @Override
    protected void initData() {
        // Clearing before adding means any later call still leaves exactly three seed entries
        // rather than piling up more.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        list.add("二次元");
        list.add("二次元");
        list.add("二次元");
        adapterDialogStoryMode.setData(list);
    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);
        img_role_setting_title.setOnClickListener(this);
        tv_scriptEditClick.setOnClickListener(this);
        tv_ScriptMode_down.setOnClickListener(this);
        img_addStoryMode.setOnClickListener(this);

        adapterDialogStoryMode.setSelectedListener(new Adapter_Dialog_StoryMode.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object o, boolean isItemSelected) {
                // Selecting an item has no effect here.
                return false;
            }

            @Override
            public boolean onItemDelete(int position, Object o) {
                // Only non-blank entries are removed. A blank entry, such as one just appended by
                // the add icon, stays: with ["二次元", ""], deleting position 1 removes nothing.
                // position must be in range, or remove throws IndexOutOfBoundsException.
                if (StringUtil.isNotBlank((String) o)) {
                    list.remove(position);
                }
                adapterDialogStoryMode.setData(list);
                return false;
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.img_role_setting_title:
                IntentData.startNewActivityForResult(this, Act_WorldEvent_RoleSetting.class, new BaseIntent_CarryData());
                break;
            case R.id.tv_scriptEditClick:
                // Checks run in the order title, introduction, AI settings, and the first blank
                // field stops with its toast.
                if (StringUtil.isBlank(edit_script_text.getText().toString())) {
                    ToastUtil.toastLongMessage("请填写标题");
                    return;
                }
                if (StringUtil.isBlank(edit_introduce.getText().toString())) {
                    ToastUtil.toastLongMessage("请填写玩法介绍");
                    return;
                }
                if (StringUtil.isBlank(edit_Ai_Settings.getText().toString())) {
                    ToastUtil.toastLongMessage("请填写ai设定");
                    return;
                }
                break;
            case R.id.tv_ScriptMode_down:
                ToastUtil.toastLongMessage("选择剧本模式");
                break;
            case R.id.img_addStoryMode:
                // The new entry is an empty string, which the delete callback above will not
                // remove.
                list.add("");
                adapterDialogStoryMode.setData(list);
                break;
        }
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void onResumeData() {

    }


}
