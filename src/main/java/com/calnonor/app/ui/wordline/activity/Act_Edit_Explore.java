/*
 * Provides a form screen that creates a new explore entry or edits an existing one, then submits
 * it to the server. getCurrentIntent pulls up to three models from the launching intent, and
 * initData uses the explore model to prefill the form, so getCurrentIntent has to run before
 * initData. The fields repeat, strRoleId1 and strRoleId are shared state: initData and the dialog
 * callbacks in onClick write them, and network_editAiWorldInstance reads them to build the
 * Network_EditExplore request. The activity finishes when the post succeeds; on failure or timeout
 * it stays open with the user's input intact.
 */
package com.calnonor.app.ui.wordline.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldExploreStyleResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditExplore;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.wordline.dialog.Dialog_CreateImageType;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSubRoleList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  @description ：编辑-探索
 */
public class Act_Edit_Explore extends Base_Activity implements View.OnClickListener {
    /**
     * The view fields are bound in initView, and initData and initListener dereference them, so
     * initView must run before either of those.
     */
    private AppCompatImageView img_playing_back;
    private AppCompatTextView tv_select_preTask1;
    private AppCompatEditText edit_Copy_text;
    private AppCompatEditText edit_ai_Description;
    private AppCompatTextView tv_edit_determine;
    private AppCompatTextView tv_select_preTask;
    private AppCompatTextView tv_select_preTask2;
    private AppCompatTextView tv_nameLabel;
    private AppCompatTextView tv_nameLabel1;

    /**
     * The options for the time-of-day dialog are cleared and refilled each time the dialog opens,
     * so repeated taps never add the four labels twice.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Time-of-day code sent as pointTime: 1 白天, 2 黄昏, 3 晚上, 4 深夜. It stays null until it is
     * prefilled or picked, and then the field is left out of the request.
     */
    private Integer repeat;
    /**
     * strRoleId holds the second role slot (sent as npc2, label tv_nameLabel1), while strRoleId1
     * holds the first slot (npc1, tv_nameLabel).
     */
    private Long strRoleId;
    private Long strRoleId1;


    //历史数据模型
    private AvatarAiWorldExploreStyleResponse aiWorldInstanceList;

    /**
     * The map model supplies the world id that scopes both role dialogs. The map-sub model
     * supplies the sub id that is attached to every request.
     */
    private AvatarAiWorldMapResponse avatarAiWorldMapResponse;
    private AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse;

    @Override
    protected void getCurrentIntent() {
        // If the "INTENT_MODEL" extra is missing, all three models stay null, and the screen works
        // in create mode with empty fields.
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            avatarAiWorldMapSubResponse = baseIntent_carryData.getAvatarAiWorldMapSubResponse();
            aiWorldInstanceList = baseIntent_carryData.getAvatarAiWorldExploreStyleResponse();
            avatarAiWorldMapResponse = baseIntent_carryData.getAvatarAiWorldMapResponse();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_explore;
    }

    @Override
    protected void initView() {
        img_playing_back = (AppCompatImageView) findViewById(R.id.img_playing_back);
        tv_select_preTask1 = (AppCompatTextView) findViewById(R.id.tv_select_preTask1);
        edit_Copy_text = (AppCompatEditText) findViewById(R.id.edit_Copy_text);
        edit_ai_Description = (AppCompatEditText) findViewById(R.id.edit_ai_Description);
        tv_edit_determine = (AppCompatTextView) findViewById(R.id.tv_edit_determine);
        tv_select_preTask = (AppCompatTextView) findViewById(R.id.tv_select_preTask);
        tv_select_preTask2 = (AppCompatTextView) findViewById(R.id.tv_select_preTask2);
        tv_nameLabel = (AppCompatTextView) findViewById(R.id.tv_nameLabel);
        tv_nameLabel1 = (AppCompatTextView) findViewById(R.id.tv_nameLabel1);
    }

    @Override
    protected void initData() {
        // A non-null explore model means edit mode. Its name, content, time code and roles prefill
        // the form.
        if (aiWorldInstanceList != null) {
            edit_Copy_text.setText(aiWorldInstanceList.getExploreName());
            edit_ai_Description.setText(aiWorldInstanceList.getExploreContent());
            // Codes 1 to 4 set the matching label; for example, pointTime 3 shows "晚上" and sets
            // repeat to 3. Any other non-null code leaves the label unchanged but is still copied
            // into repeat and sent back unchanged.
            if (aiWorldInstanceList.getPointTime() != null) {
                if (aiWorldInstanceList.getPointTime() == 1) {
                    tv_select_preTask1.setText("白天");
                } else if (aiWorldInstanceList.getPointTime() == 2) {
                    tv_select_preTask1.setText("黄昏");
                } else if (aiWorldInstanceList.getPointTime() == 3) {
                    tv_select_preTask1.setText("晚上");
                } else if (aiWorldInstanceList.getPointTime() == 4) {
                    tv_select_preTask1.setText("深夜");
                }
                repeat = aiWorldInstanceList.getPointTime();
            }
            // Only a positive npc id counts as a chosen role. Null or 0 leaves the slot showing
            // its default and strRoleId1 null, so npc1 is left out of the request.
            if (aiWorldInstanceList.getNpc1() != null && aiWorldInstanceList.getNpc1() > 0) {
                tv_select_preTask.setText(aiWorldInstanceList.getNpc1Name());
                // The name label shows an id placeholder rather than the name; for example, npc1
                // 12 displays "[rname12]".
                tv_nameLabel.setText("[rname" + aiWorldInstanceList.getNpc1() + "]");
                strRoleId1 = aiWorldInstanceList.getNpc1();
            }
            if (aiWorldInstanceList.getNpc2() != null && aiWorldInstanceList.getNpc2() > 0) {
                tv_select_preTask2.setText(aiWorldInstanceList.getNpc2Name());
                tv_nameLabel1.setText("[rname" + aiWorldInstanceList.getNpc2() + "]");
                strRoleId = aiWorldInstanceList.getNpc2();
            }
        }

    }

    @Override
    protected void initListener() {
        // Only the back icon, the three selector texts and the confirm button react to taps. The
        // edit fields and name labels get no listener.
        img_playing_back.setOnClickListener(this);
        tv_select_preTask1.setOnClickListener(this);
        tv_edit_determine.setOnClickListener(this);
        tv_select_preTask.setOnClickListener(this);
        tv_select_preTask2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.tv_select_preTask1:
                if (list == null) {
                    list = new ArrayList<>();
                } else {
                    list.clear();
                }
                // The labels are added in code order. selectAction maps them back to 1 to 4 by
                // exact string match, so the text here and the text in the callback must stay
                // identical.
                list.add("白天");
                list.add("黄昏");
                list.add("晚上");
                list.add("深夜");

                Dialog_CreateImageType dialog = new Dialog_CreateImageType(Act_Edit_Explore.this, list,
                        new Dialog_CreateImageType.OnItemCloseListener() {
                            @Override
                            public void selectAction(String name) {
                                // A blank selection changes nothing. Otherwise the label is shown
                                // and turned into its code; for example, choosing "黄昏" sets repeat
                                // to 2.
                                if (StringUtil.isNotBlank(name)) {
                                    tv_select_preTask1.setText(name);
                                    if ("白天".equals(name)) {
                                        repeat = 1;
                                    } else if ("黄昏".equals(name)) {
                                        repeat = 2;
                                    } else if ("晚上".equals(name)) {
                                        repeat = 3;
                                    } else if ("深夜".equals(name)) {
                                        repeat = 4;
                                    }

                                }
                            }

                            @Override
                            public void disMiss() {
                            }
                        });
                dialog.show();
                break;
            case R.id.tv_edit_determine:
                // The title is checked before the content. The first blank one shows its toast and
                // returns, so no request is sent until both are filled.
                if (StringUtil.isBlank(edit_Copy_text.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入探索标题");
                    return;
                }
                if (StringUtil.isBlank(edit_ai_Description.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入探索内容");
                    return;
                }
                // opFlag 2 updates the existing explore entry by its id, and opFlag 1 creates a
                // new one with no id. bizStatus is passed as null in both cases, so it is never
                // sent.
                if (aiWorldInstanceList != null) { //编辑
                    network_editAiWorldInstance(2, aiWorldInstanceList.getAvatarAiWorldExploreId(),
                            edit_Copy_text.getText().toString(),
                            edit_ai_Description.getText().toString(),
                            null, repeat, true);
                } else {//保存
                    network_editAiWorldInstance(1, null,
                            edit_Copy_text.getText().toString(),
                            edit_ai_Description.getText().toString(),
                            null, repeat, true);
                }
                break;
            case R.id.tv_select_preTask:
                // Opens the role picker for the first slot, scoped to the world id from the map
                // model.
                new Dialog_MapSubRoleList(Act_Edit_Explore.this, avatarAiWorldMapResponse.getAvatarAiWorldId(), "请选择角色",
                        new Dialog_MapSubRoleList.OnItemCloseListener() {
                            @Override
                            public void selectAction(AvatarAiWorldRoleResponse response) {
                                if (response != null) {
                                    // The picked id is stored before the positive check. A
                                    // non-positive id therefore still ends up in strRoleId1 and is
                                    // later sent as npc1, while only the selector text resets to
                                    // "请选择" and tv_nameLabel keeps its previous placeholder.
                                    strRoleId1 = response.getAvatarAiWorldRoleId();
                                    if (strRoleId1 > 0) {
                                        tv_select_preTask.setText(response.getDefaultRoleName());
                                        tv_nameLabel.setText("[rname" + response.getAvatarAiWorldRoleId() + "]");
                                    } else {
                                        tv_select_preTask.setText("请选择");
                                    }
                                }
                            }

                            @Override
                            public void disMiss() {
                            }
                        }).show();
                break;
            case R.id.tv_select_preTask2:
                // This mirrors the first-slot picker but writes strRoleId and tv_nameLabel1, which
                // feed npc2.
                new Dialog_MapSubRoleList(Act_Edit_Explore.this, avatarAiWorldMapResponse.getAvatarAiWorldId(), "请选择角色",
                        new Dialog_MapSubRoleList.OnItemCloseListener() {
                            @Override
                            public void selectAction(AvatarAiWorldRoleResponse response) {
                                if (response != null) {
                                    strRoleId = response.getAvatarAiWorldRoleId();
                                    if (strRoleId > 0) {
                                        tv_select_preTask2.setText(response.getDefaultRoleName());
                                        tv_nameLabel1.setText("[rname" + response.getAvatarAiWorldRoleId() + "]");
                                    } else {
                                        tv_select_preTask2.setText("请选择");
                                    }
                                }
                            }

                            @Override
                            public void disMiss() {
                            }
                        }).show();
                break;

        }
    }

    /**
     * 网络请求 - 编辑
     */
    private void network_editAiWorldInstance(Integer opFlag,
                                                            Long avatarAiWorldInstanceId,
                                                            String instanceName,
                                                            String exploreContent,
                                                            Integer bizStatus,
                                                            Integer pointTime,
                                                            boolean isClose) {
        // Each value is copied onto the request only when it is present. A null or blank value is
        // simply not set, rather than overwriting the model's field.
        Network_EditExplore network_EditExplore = new Network_EditExplore();
        if (opFlag != null) {
            network_EditExplore.setOpFlag(opFlag);
        }
        if (avatarAiWorldInstanceId != null) {
            network_EditExplore.setAvatarAiWorldExploreId(avatarAiWorldInstanceId);
        }
        if (avatarAiWorldMapSubResponse != null) {
            // The map-sub id comes from the intent model and is attached in both create and edit
            // mode whenever that model is present.
            network_EditExplore.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId());
        }
        // The title and content were already checked as not blank in onClick, so these guards only
        // matter for other callers.
        if (StringUtil.isNotBlank(instanceName)) {
            network_EditExplore.setExploreName(instanceName);
        }
        if (StringUtil.isNotBlank(exploreContent)) {
            network_EditExplore.setExploreContent(exploreContent);
        }
        if (pointTime != null) {
            network_EditExplore.setPointTime(pointTime);
        }
        if (bizStatus != null) {
            network_EditExplore.setBizStatus(bizStatus);
        }

        // Role ids are sent whenever they are non-null, whether they came from the initData
        // prefill or from a dialog pick.
        if (strRoleId1 != null) {
            network_EditExplore.setNpc1(strRoleId1);
        }

        if (strRoleId != null) {
            network_EditExplore.setNpc2(strRoleId);
        }
        // The post is parsed as AvatarAiWorldExploreStyleResponse, but onSuccess ignores the
        // parsed data and only closes the screen. onFailure and onTimeOut do nothing, so the form
        // stays open for another attempt.
        RequestManager.getInstance().requestComDataByPost(
                Act_Edit_Explore.this,
                network_EditExplore,
                AvatarAiWorldExploreStyleResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object data, String responseContent) {
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object data, String responseContent) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false,
                true,
                true
        );
    }


    /**
     * Nothing is reloaded on resume; the form keeps whatever state it already has.
     */
    @Override
    protected void onResumeData() {

    }
}
