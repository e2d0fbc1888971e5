/*
 * Drives a screen where the user writes a scene text and creates an AI story for the selfie passed
 * in through the intent. On start, network_findSelfieDialogAi loads the current power, cost and
 * role details into avatarAiEvent, and the labels and the create button's background are filled
 * from it. Closing the keyboard or toggling the base-role option sends the text to
 * network_culSelfieDialogAiPower, which writes the recalculated cost back into avatarAiEvent. The
 * create click compares power with that cost and then either creates the story or offers battery
 * use or recharge, which leads to network_useBattery or payment orders. A result code of 100 from
 * the completion screen closes this screen with the same code.
 */
package com.calnonor.app.ui.modelling.activity.capture.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.AvatarSelfieDialogAiCreateResponse;
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AvatarAiEvent;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CaptureSelectNpcList;
import com.calnonor.app.networkutils.networkmodel.Network_CreateSelfieDialogAi;
import com.calnonor.app.networkutils.networkmodel.Network_CulSelfieDialogAiPower;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDialogAi;
import com.calnonor.app.networkutils.networkmodel.Network_ModifySelfie;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogCapture_Add_Npc;
import com.calnonor.app.ui.modelling.dialog.Dialog_Low_Power;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照：AI 剧情创建
 */
public class Act_Capture_Ai_StoryCreate extends Base_Activity implements View.OnClickListener {
    /**
     * 返回按钮
     */
    private AppCompatImageView img_story_createBack;
    /**
     * 场景输入框
     */
    private AppCompatEditText edit_comment_textStory;
    /**
     * 输入框内容数量
     */
    private AppCompatTextView tv_input_number;
    /**
     * 主角名
     */
    private AppCompatTextView tv_roleName;
    /**
     * NPC名
     */
    private AppCompatTextView tv_NpcName;
    /**
     * 角色设定
     */
    private AppCompatTextView tv_settingNpc;
    /**
     * 是否设定基础角色
     */
    private AppCompatTextView tv_baseCharactersTitle;
    /**
     * 基础角色展开图标按钮
     */
    private AppCompatImageView img_baseCharactersOpen;

    /**
     * NPC擅长
     */
    private AppCompatTextView tv_good_at;
    /**
     * NPC爱好
     */
    private AppCompatTextView tv_hobby;
    /**
     * NPC星座
     */
    private AppCompatTextView tv_constellation;
    /**
     * NPC讨厌之物
     */
    private AppCompatTextView tv_Hate;
    /**
     * NPC喜爱的食物
     */
    private AppCompatTextView tv_love;
    /**
     * NPC重视的东西
     */
    private AppCompatTextView tv_importance;
    /**
     * NPC性格设定
     */
    private AppCompatTextView tv_character;
    /**
     * 背景
     */
    private ConstraintLayout cl_story_createBg;
    /**
     * 基础角色详情
     */
    private LinearLayout ll_roleData_bg;
    /**
     * 需要的电量
     */
    private AppCompatTextView tv_need;
    /**
     * 拥有的电量
     */
    private AppCompatTextView tv_possess;
    /**
     * 完成按钮
     */
    private AppCompatTextView tv_story_create;

    /*--------------------------参数--------------------------*/
    /**
     * 是否设置基础人物属性
     */
    private boolean isBaseCharacters;
    /**
     * 网络请求参数
     */
    private AvatarSelfieResponse avatarSelfieResponse;
    /**
     * 是否应用人物设定；0：否，1：是
     */
    private int isRoleSet;
    /**
     * AI剧情详情
     */
    private Entity_AvatarAiEvent avatarAiEvent;
    /**
     * 可选NPC列表
     */
    private List<Entity_Modelling_Live_Watch> modellingLiveWatches = new ArrayList<>();

    /**
     * Reads the carried data under the key "INTENT_MODEL"; when it is absent, avatarSelfieResponse
     * stays null, initData skips the first query, and later requests are sent without a selfie id.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            avatarSelfieResponse = baseIntent_carryData.getAvatarSelfieResponse();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_capture_ai_story_create;
    }

    /**
     * Binds every view used by the other methods and attaches the keyboard listener that triggers
     * cost recalculation.
     */
    @Override
    protected void initView() {
        img_story_createBack = findViewById(R.id.img_story_createBack);
        edit_comment_textStory = findViewById(R.id.edit_comment_textStory);
        tv_input_number = findViewById(R.id.tv_input_number);
        tv_roleName = findViewById(R.id.tv_roleName);
        tv_NpcName = findViewById(R.id.tv_NpcName);
        tv_settingNpc = findViewById(R.id.tv_settingNpc);
        tv_baseCharactersTitle = findViewById(R.id.tv_baseCharactersTitle);
        img_baseCharactersOpen = findViewById(R.id.img_baseCharactersOpen);
        cl_story_createBg = findViewById(R.id.cl_story_createBg);
        ll_roleData_bg = findViewById(R.id.ll_roleData_bg);

        // An alpha of 128 out of 255 draws the role-detail background at about half opacity.
        ll_roleData_bg.getBackground().setAlpha(128); //0~255透明度值
        tv_good_at = findViewById(R.id.tv_good_at);
        tv_hobby = findViewById(R.id.tv_hobby);
        tv_constellation = findViewById(R.id.tv_constellation);
        tv_Hate = findViewById(R.id.tv_Hate);
        tv_love = findViewById(R.id.tv_love);
        tv_importance = findViewById(R.id.tv_importance);
        tv_character = findViewById(R.id.tv_character);
        tv_need = findViewById(R.id.tv_need);
        tv_possess = findViewById(R.id.tv_possess);
        tv_story_create = findViewById(R.id.tv_story_create);

        // The helper watches the root layout; only the closed callback does work, the opened one
        // just logs.
        new SoftKeyboardStateHelper(cl_story_createBg).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                // Focus is cleared so the edit box no longer holds the cursor once the keyboard is
                // gone.
                if (edit_comment_textStory != null) {
                    edit_comment_textStory.clearFocus();
                    LogManager.i("软键盘消失===== ");
                }
                // The cost is recalculated only for non-blank text, so closing the keyboard on an
                // empty box sends no request.
                if (StringUtil.isNotBlank(edit_comment_textStory.getText().toString())) {
                    network_culSelfieDialogAiPower(edit_comment_textStory.getText().toString());
                }
            }
        });
    }

    /**
     * The story query runs only when a selfie came in through the intent; otherwise the labels and
     * power stay at their layout defaults.
     */
    @Override
    protected void initData() {
        if (avatarSelfieResponse != null) {
            network_findSelfieDialogAi();
        }
    }

    /**
     * Wires the five clickable views to onClick and keeps the character counter and create button
     * look in step with the text.
     */
    @Override
    protected void initListener() {
        img_story_createBack.setOnClickListener(this);
        tv_baseCharactersTitle.setOnClickListener(this);
        img_baseCharactersOpen.setOnClickListener(this);
        tv_settingNpc.setOnClickListener(this);
        tv_story_create.setOnClickListener(this);
        edit_comment_textStory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length, spaces included; typing "ab c" shows "4".
                tv_input_number.setText(s.length() + "");
                // The background is only a visual hint: grey while the text is empty, the story is
                // not loaded yet, or power is below cost; onClick checks these conditions again
                // before anything is sent.
                if (s.length() > 0) {
                    if (avatarAiEvent == null || avatarAiEvent.getPower() < avatarAiEvent.getCostPower()) {
                        // 电量不足或剧情信息尚未加载
                        tv_story_create.setBackgroundResource(R.drawable.bg_grey_20dp);
                    } else {
                        tv_story_create.setBackgroundResource(R.drawable.bg_story_create_btn);
                    }
                } else {
                    // 未输入内容
                    tv_story_create.setBackgroundResource(R.drawable.bg_grey_20dp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 点击编辑框以外的区域，隐藏软键盘
     *
     * @param ev 触摸事件
     * @return boolean 方法返回
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once at the start of a touch and
        // not again on every move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Hides the keyboard only when an edit box has focus and the touch lands outside its
            // bounds; touches inside keep typing undisturbed.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    closeKeyboard(v);
                    if (edit_comment_textStory != null) {
                        edit_comment_textStory.clearFocus();
                    }
                }
            }
            // Down events still pass through the normal activity dispatch after the keyboard
            // check.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * 关闭键盘
     *
     * @param v View
     */
    private void closeKeyboard(View v) {
        // Hides the keyboard through the view's window token; HIDE_NOT_ALWAYS leaves it open if
        // the user had forced it visible.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判断是否需要隐藏键盘
     *
     * @param v     View
     * @param event MotionEvent
     * @return 判断 true，false
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Any AppCompatEditText with focus counts, and it is stored in edit_comment_textStory
        // before the bounds test.
        if (v != null && (v instanceof AppCompatEditText)) {
            edit_comment_textStory = (AppCompatEditText) v;
            // The box's top-left corner in window coordinates is read into this array and the
            // box's size gives the opposite corner.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // For a box at left 40, top 300, width 600 and height 120, a touch at (100, 350) is
            // inside because it is strictly between 40 and 640 and between 300 and 420, so the
            // method returns false; a touch at (100, 500) returns true; a touch exactly on an edge
            // counts as outside.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 点击位置在输入框以外时需要隐藏键盘
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // With no focused view, or a focused view that is not an edit box, the keyboard is left
        // alone.
        return false;
    }

    /**
     * AI剧情查询接口
     */
    private void network_findSelfieDialogAi() {
        // Builds the query for the story details of this selfie; without a selfie the id is simply
        // not set.
        Network_FindSelfieDialogAi findSelfieDialogAi = new Network_FindSelfieDialogAi();
        if (avatarSelfieResponse != null) {
            findSelfieDialogAi.setAvatarSelfieId(avatarSelfieResponse.getAvatarSelfieId());
        }
        // The response is parsed as Entity_AvatarAiEvent and handed over as responseSupport;
        // failures and time-outs leave the screen unchanged.
        RequestManager.getInstance().requestComDataByGet(Act_Capture_Ai_StoryCreate.this, findSelfieDialogAi, Entity_AvatarAiEvent.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // This replaces the shared avatarAiEvent that onClick, the text watcher and the
                // cost callback all read, so a reload after using a battery refreshes power for
                // all of them.
                avatarAiEvent = (Entity_AvatarAiEvent) responseSupport;
                if (avatarAiEvent != null) {
                    // Power and cost go to two separate labels; power 800 and cost 20 give tv_need
                    // "20" and tv_possess "/800".
                    tv_possess.setText("/" + avatarAiEvent.getPower());
                    tv_need.setText(avatarAiEvent.getCostPower() + "");
                    // The same button rule as the text watcher is applied again here, because text
                    // may already have been typed before this response arrived (or before a battery
                    // reloaded it); the cost is then recalculated for that text.
                    if (StringUtil.isNotBlank(edit_comment_textStory.getText().toString())) {
                        network_culSelfieDialogAiPower(edit_comment_textStory.getText().toString());
                        if (avatarAiEvent.getPower() < avatarAiEvent.getCostPower()) {
                            // 电量不足
                            tv_story_create.setBackgroundResource(R.drawable.bg_grey_20dp);
                        } else {
                            tv_story_create.setBackgroundResource(R.drawable.bg_story_create_btn);
                        }
                    } else {
                        tv_story_create.setBackgroundResource(R.drawable.bg_grey_20dp);
                    }
                    // Each label takes a fixed prefix plus the value, or the prefix plus the
                    // not-set text when the value is blank.
                    if (StringUtil.isNotBlank(avatarAiEvent.getRoleName())) {
                        tv_roleName.setText("主角名：" + avatarAiEvent.getRoleName());
                    } else {
                        tv_roleName.setText("主角名：暂未设定");
                    }

                    if (StringUtil.isNotBlank(avatarAiEvent.getNpcName())) {
                        tv_NpcName.setText("NPC名：" + avatarAiEvent.getNpcName());
                    } else {
                        tv_NpcName.setText("NPC名：暂未设定");
                    }

                    // The seven role-detail labels are filled only when a role set is present;
                    // without one they keep their previous text.
                    if (avatarAiEvent.getRoleSet() != null) {
                        if (StringUtil.isNotBlank(avatarAiEvent.getRoleSet().getAdept())) {
                            tv_good_at.setText("擅长：" + avatarAiEvent.getRoleSet().getAdept());
                        } else {
                            tv_good_at.setText("擅长：暂未设定");
                        }

                        if (StringUtil.isNotBlank(avatarAiEvent.getRoleSet().getInterest())) {
                            tv_hobby.setText("爱好：" + avatarAiEvent.getRoleSet().getInterest());
                        } else {
                            tv_hobby.setText("爱好：暂未设定");
                        }
                        if (StringUtil.isNotBlank(avatarAiEvent.getRoleSet().getStarSign())) {
                            tv_constellation.setText("星座：" + avatarAiEvent.getRoleSet().getStarSign());
                        } else {
                            tv_constellation.setText("星座：暂未设定");
                        }

                        if (StringUtil.isNotBlank(avatarAiEvent.getRoleSet().getHate())) {
                            tv_Hate.setText("讨厌之物：" + avatarAiEvent.getRoleSet().getHate());
                        } else {
                            tv_Hate.setText("讨厌之物：暂未设定");
                        }

                        if (StringUtil.isNotBlank(avatarAiEvent.getRoleSet().getFavoriteFoods())) {
                            tv_love.setText("喜爱的食物：" + avatarAiEvent.getRoleSet().getFavoriteFoods());
                        } else {
                            tv_love.setText("喜爱的食物：暂未设定");
                        }

                        if (StringUtil.isNotBlank(avatarAiEvent.getRoleSet().getAttache())) {
                            tv_importance.setText("重视的东西：" + avatarAiEvent.getRoleSet().getAttache());
                        } else {
                            tv_importance.setText("重视的东西：暂未设定");
                        }

                        if (StringUtil.isNotBlank(avatarAiEvent.getRoleSet().getCharacterSet())) {
                            tv_character.setText("性格设定：" + avatarAiEvent.getRoleSet().getCharacterSet());
                        } else {
                            tv_character.setText("性格设定：暂未设定");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.img_story_createBack: // 返回
                finish();
                break;
            case R.id.img_baseCharactersOpen: // 基础角色展开
                // Toggles the role-detail panel and swaps the arrow icon so it always shows the
                // action the next tap will take.
                if (ll_roleData_bg.getVisibility() == View.VISIBLE) {
                    ll_roleData_bg.setVisibility(View.GONE);
                    img_baseCharactersOpen.setImageResource(R.drawable.story_create_open);
                } else {
                    ll_roleData_bg.setVisibility(View.VISIBLE);
                    img_baseCharactersOpen.setImageResource(R.drawable.story_create_retract);
                }
                break;
            case R.id.tv_baseCharactersTitle: // 设定基础角色
                // isBaseCharacters and isRoleSet always change together, so isRoleSet is 1 exactly
                // when the option shows as selected.
                if (isBaseCharacters) {
                    isRoleSet = 0;
                    isBaseCharacters = false;
                    tv_baseCharactersTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_no_selected), null, null, null);
                } else {
                    isRoleSet = 1;
                    isBaseCharacters = true;
                    tv_baseCharactersTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_selected), null, null, null);
                }
                // The cost is recalculated after every toggle because it depends on isRoleSet; the
                // current text is sent even when it is empty.
                network_culSelfieDialogAiPower(edit_comment_textStory.getText().toString());
                break;
            case R.id.tv_settingNpc: // 设置NPC
                // The NPC picker opens only after its list has loaded and only if that list is not
                // empty.
                network_selectNpcList();
                break;
            case R.id.tv_story_create: // 剧情创建
                // Blank text, including text made only of spaces, is rejected with a toast and
                // sends nothing.
                if (StringUtil.isNotBlank(edit_comment_textStory.getText().toString())) {
                    // The check uses the power and cost loaded by network_findSelfieDialogAi. The
                    // cost recalculated by network_culSelfieDialogAiPower is written back into
                    // avatarAiEvent. Equal power and cost is enough to create.
                    if (avatarAiEvent == null) {
                        break;
                    }
                    // With power 15 and cost 20 the low-power dialog opens; with power 20 and cost
                    // 20 the story is created.
                    if (avatarAiEvent.getPower() < avatarAiEvent.getCostPower()) {
                        // 电量不足
                        new Dialog_Low_Power(Act_Capture_Ai_StoryCreate.this, "", new Dialog_Low_Power.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(int position, Entity_Unlockd entity_unlockd) {
                                // Position 1 uses a battery and reloads the story details;
                                // position 2 opens recharge with the current power; other
                                // positions only close the dialog.
                                if (position == 1) {
                                    // 去充电
                                    network_useBattery();
                                } else if (position == 2) {
                                    // 去充值
                                    dialogRecharge(avatarAiEvent.getPower());
                                }
                                // Returns false for every position.
                                return false;
                            }
                        }).show();
                    } else {
                        // Sends the trimmed-check text as typed, without trimming it.
                        network_createAiEventDialog(edit_comment_textStory.getText().toString());
                    }

                } else {
                    // Shown both for an empty box and for whitespace-only text.
                    ToastUtil.toastLongMessage("请输入内容");
                }
                break;
        }
    }

    /**
     * AI 剧情消耗电量计算接口
     */
    private void network_culSelfieDialogAiPower(String setAils) {
        // The cost request carries the selfie id, the scene text and the isRoleSet flag, so the
        // same text can cost different amounts with and without the base role.
        Network_CulSelfieDialogAiPower selfieDialogAiPower = new Network_CulSelfieDialogAiPower();
        if (avatarSelfieResponse != null) {
            selfieDialogAiPower.setAvatarSelfieId(avatarSelfieResponse.getAvatarSelfieId());
        }
        selfieDialogAiPower.setDetails(setAils);
        // isRoleSet is read at send time, so the value toggled just before the call in onClick is
        // the one sent.
        selfieDialogAiPower.setIsRoleSet(isRoleSet);
        RequestManager.getInstance().requestComDataByPost(getContext(), selfieDialogAiPower, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The response data is cast straight to Integer, so the cost is expected as a
                // plain number in the data field.
                int costPower = (Integer) responseJsonModel.getData();
                tv_need.setText(costPower + "");
                // Writing the new cost into avatarAiEvent is what lets the create click and the
                // text watcher use it; before the story has loaded, only the label is updated.
                if (avatarAiEvent != null) {
                    avatarAiEvent.setCostPower(costPower);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 获取选择NPC列表
     */
    private void network_selectNpcList() {
        // Requests the NPCs that can be chosen for this selfie.
        Network_CaptureSelectNpcList selectNpcList = new Network_CaptureSelectNpcList();
        if (avatarSelfieResponse != null) {
            selectNpcList.setAvatarSelfieId(avatarSelfieResponse.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestListDataByGet(Act_Capture_Ai_StoryCreate.this, selectNpcList, Entity_Modelling_Live_Watch.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The data is serialized and parsed again with fastjson to get typed entities from
                // whatever generic form the response holds.
                List<Entity_Modelling_Live_Watch> _Live_Watches = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Modelling_Live_Watch.class);
                // The same list object is cleared and refilled, so a second open replaces the old
                // entries rather than adding to them.
                if (modellingLiveWatches == null) {
                    modellingLiveWatches = new ArrayList<>();
                } else {
                    modellingLiveWatches.clear();
                }
                // A null or empty result leaves the list empty, which stops the dialog below from
                // opening.
                if (_Live_Watches != null && _Live_Watches.size() > 0) {
                    modellingLiveWatches.addAll(_Live_Watches);
                }
                // The dialog receives the selfie and the refreshed list.
                if (modellingLiveWatches != null && modellingLiveWatches.size() > 0) {
                    new Dialog_DialogCapture_Add_Npc(Act_Capture_Ai_StoryCreate.this, avatarSelfieResponse, modellingLiveWatches).setSelectedCallback(new Dialog_DialogCapture_Add_Npc.OnSelectCompletedCallback() {
                        // Only the center-click callback is acted on; the completed callback with
                        // room settings does nothing here.
                        @Override
                        public void onCompleted(int liveSettingId, long liveId, List<Long> ipIdList, String announcement, String refImgUrl, String roomName, long envModelId, long npcRoleId) {

                        }

                        @Override
                        public void onCenterClick(long roleId, String roleName, Integer from) {
                            // The chosen role's id and name are sent to the server as the selfie's
                            // new NPC.
                            network_modifySelfie(roleId, roleName);
                        }

                    }).show();
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 修改 NPC
     */
    private void network_modifySelfie(long roleId, String roleName) {
        // Builds the NPC change request for this selfie.
        Network_ModifySelfie modifySelfie = new Network_ModifySelfie();
        if (avatarSelfieResponse != null) {
            modifySelfie.setAvatarSelfieId(avatarSelfieResponse.getAvatarSelfieId());
        }
        // A blank name is left off the request, while the role id is always sent.
        if (StringUtil.isNotBlank(roleName)) {
            modifySelfie.setNpcName(roleName);
        }
        modifySelfie.setNpcRoleId(roleId);
        RequestManager.getInstance().requestComDataByPost(getContext(), modifySelfie, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The local selfie is updated only after the server accepts the change, and takes
                // the name as given, blank or not.
                avatarSelfieResponse.setNpcName(roleName);
                avatarSelfieResponse.setNpcRoleId(roleId);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 使用电池
     */
    private void network_useBattery() {
        // Asks the server to use one battery.
        Network_UseBattery useBattery = new Network_UseBattery();
        useBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), useBattery, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                ((Integer) responseJsonModel.getData()).intValue();
                // Reloads the story details so the new power reaches avatarAiEvent, the labels and
                // the create button.
                network_findSelfieDialogAi();
                // Both dialog buttons have empty handlers, so either one only closes the dialog.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "充电成功，电量增加500点", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {

                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 电量充值弹窗
     */
    private void dialogRecharge(int Power) {
        // The recharge dialog gets the current power; its function code chooses the payment path
        // and its object is the selected product.
        new Dialog_Ai_Recharge(this, Power, new OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode, Object object) {
                // The cast happens before the switch, so the custom-amount path also passes this
                // object along even though requestCreateOrder does not read it there.
                Entity_SelectProductDiamondList entity_selectProductDiamondList = (Entity_SelectProductDiamondList) object;
                switch (functionCode) {
                    // In this dialog code 1 means WeChat Pay and code 0 means Alipay, both for a
                    // listed product with no diamond type.
                    case 1:
                        requestCreateOrder("wxpay", entity_selectProductDiamondList, null, 0, 0);
                        break;
                    case 0:
                        requestCreateOrder("alipay", entity_selectProductDiamondList, null, 0, 0);
                        break;
                    // Code 3 opens a custom-amount input, which leads to a payment method dialog
                    // whose codes differ: 1 is Alipay and 2 is WeChat Pay.
                    case 3:
                        // AI自定义电量充值
                        new Dialog_Modelling_Input_Recharge(Act_Capture_Ai_StoryCreate.this, cl_story_createBg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int goldNumber) {
                                // number is the entered amount as text and goldNumber is the power
                                // it buys; both go to the payment dialog.
                                new Dialog_Game_Payment(Act_Capture_Ai_StoryCreate.this, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int functionCode, Object object) {
                                        // A code of zero or below means no method was picked, and
                                        // only a toast is shown.
                                        if (functionCode > 0) {
                                            // The entered amount is multiplied by 100 before it is
                                            // sent; "12" becomes 1200. Integer.parseInt throws
                                            // NumberFormatException if number is not a
                                            // whole-number string.
                                            int amount = Integer.parseInt(number) * 100;
                                            // Codes above 2 match no case and create no order.
                                            switch (functionCode) {
                                                case 1:
                                                    //支付宝
                                                    requestCreateOrder("alipay", entity_selectProductDiamondList, 3, amount, goldNumber);
                                                    break;
                                                case 2:
                                                    //微信支付
                                                    requestCreateOrder("wxpay", entity_selectProductDiamondList, 3, amount, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                }).show();
                            }
                        }).show();
                        break;
                }
            }
        }).show();
    }

    /**
     * 充值-创建订单
     *
     * @param paymentChannel 支付渠道
     */
    private void requestCreateOrder(String paymentChannel, Entity_SelectProductDiamondList entity_selectProductDiamondList, Integer diamondType, int numberMoney, int goldNumber) {
        // The order is tied to the logged-in user taken from the application object.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request paymentCreateTempOrder_Request = new Network_PaymentCreateTempOrder_Request();
        paymentCreateTempOrder_Request.setTradeType(paymentChannel);//微信：wxpay；支付宝：alipay
        paymentCreateTempOrder_Request.setUserId(userEntity.getUserId());
        paymentCreateTempOrder_Request.setPlatformType(0);
        // A non-null diamondType marks the custom-amount path: product id 0, the given type and
        // amount, and the power amount in the description.
        if (diamondType != null) {
            paymentCreateTempOrder_Request.setGoodsDesc("电量充值：" + goldNumber);
            paymentCreateTempOrder_Request.setProductDiamondId(0L);
            paymentCreateTempOrder_Request.setDiamondType(diamondType);
            paymentCreateTempOrder_Request.setAmount(numberMoney);
        } else {
            // For a listed product the description shows its diamond count and the order carries
            // its product id, with no amount or type set.
            paymentCreateTempOrder_Request.setGoodsDesc("电量充值：" + entity_selectProductDiamondList.getDiamondNum());
            paymentCreateTempOrder_Request.setProductDiamondId(entity_selectProductDiamondList.getProductDiamondId());
        }

        // This request passes false as its first trailing flag where every other request in this
        // class passes true.
        RequestManager.getInstance().requestComDataByPost(getContext(), paymentCreateTempOrder_Request, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_PaymentOrder entity_paymentOrder = (Entity_PaymentOrder) responseSupport;
                // Payment is started only for an order with a positive id; otherwise the callback
                // does nothing.
                if (entity_paymentOrder != null && entity_paymentOrder.getPayOrderId() > 0) {
                    Unified_WebView_Util unified_webView_helper = new Unified_WebView_Util(getContext());
                    //唤起支付
                    unified_webView_helper.initiatePayment(entity_paymentOrder.getPayOrderId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Request code 100 is used to start the completion screen; here only a result code of 100 is
     * acted on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the same result code on before finishing lets the screen that opened this one
        // react to a finished story.
        if (resultCode == 100) {
            setResult(resultCode);
            finish();
        }
    }

    /**
     * Left empty.
     */
    @Override
    protected void onResumeData() {

    }

    /**
     * 创建AI事件
     */
    private void network_createAiEventDialog(String setAils) {
        // Builds the create request from the same selfie id, text and isRoleSet that the cost
        // request uses.
        Network_CreateSelfieDialogAi selfieDialogAi = new Network_CreateSelfieDialogAi();
        if (avatarSelfieResponse != null) {
            selfieDialogAi.setAvatarSelfieId(avatarSelfieResponse.getAvatarSelfieId());
        }
        selfieDialogAi.setDetails(setAils);
        selfieDialogAi.setIsRoleSet(isRoleSet);
        RequestManager.getInstance().requestComDataByPost(getContext(), selfieDialogAi, AvatarSelfieDialogAiCreateResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                AvatarSelfieDialogAiCreateResponse selfieDialogAiCreateResponse = (AvatarSelfieDialogAiCreateResponse) responseSupport;
                if (selfieDialogAiCreateResponse != null) {
                    // The remaining power from the create response is shown before the completion
                    // screen opens.
                    tv_possess.setText("/" + selfieDialogAiCreateResponse.getPower());
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setPersonModelId(selfieDialogAiCreateResponse.getAvatarSelfieDialogAiId());
                    // The new story's id travels in the personModelId slot of the carried data to
                    // the completion screen, which is started with request code 100.
                    IntentData.startNewActivityForResult(Act_Capture_Ai_StoryCreate.this, Act_Capture_StoryCreateComplete.class, baseIntent_carryData, 100);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
