/*
 * Lets the user write a prompt for an AI story dialog on an event passed in through the intent,
 * pick which context sections to send with it, and submit it against a power balance. The event
 * model read in getCurrentIntent supplies the id for every request; network_findAiEvent fills the
 * sections and stores avatarAiEvent, which holds the power owned and the cost. Toggling a section
 * title, or closing the keyboard with text present, calls network_culPower, which overwrites the
 * stored cost from the five int flags. Submitting compares power to cost and either opens the
 * low-power path (use a battery or recharge, then order and payment) or creates the dialog and
 * opens the completion screen for a result. A result of 100 from that screen is passed back to
 * this activity's caller.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AvatarAiEvent;
import com.calnonor.app.datamodel.Entity_CreateAiEventDialog;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.Network_CreateAiEventDialog;
import com.calnonor.app.networkutils.Network_CulPower;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiEvent;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyEvent;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectNpcList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_StoryCreateDependentEvents;
import com.calnonor.app.ui.modelling.adapter.Adapter_StoryCreateDialogUe;
import com.calnonor.app.ui.modelling.dialog.Dialog_DialogUe_Add_Npc;
import com.calnonor.app.ui.modelling.dialog.Dialog_Low_Power;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.event.Event_Npc;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in fields shared by the click handler and the request callbacks:
 * avatarAiEvent for power and cost, eventMyMain for ids, and five int/boolean flag pairs for the
 * selected sections.
 */
public class Act_Ai_StoryCreate extends Base_Activity implements View.OnClickListener {

    /**
     * Stays null when the intent carries no INTENT_MODEL extra, in which case initData fetches
     * nothing; network_modifyEvent later updates its NPC id and name in place.
     */
    private Entity_EventMyMain eventMyMain;
    private ConstraintLayout cl_story_createBg;
    private AppCompatImageView img_story_createBack;
    private ScrollView scrollView_story_create;
    private AppCompatEditText edit_comment_textStory;
    private AppCompatTextView tv_input_number;
    private AppCompatTextView tv_roleName;
    private AppCompatTextView tv_NpcName;
    private AppCompatTextView tv_settingNpc;
    private AppCompatTextView tv_baseCharactersTitle;
    private AppCompatImageView img_baseCharactersOpen;
    private LinearLayout ll_roleData_bg;
    private AppCompatTextView tv_good_at, tv_hobby, tv_constellation, tv_Hate, tv_love, tv_importance, tv_character;
    private AppCompatTextView tv_SubWorld_Title;
    private AppCompatImageView img_SubWorldOpen;
    private AppCompatTextView tv_SubWorldIntroduce;
    private AppCompatTextView tv_BackgroundStory_Title;
    private AppCompatImageView img_BackgroundStoryOpen;
    private AppCompatTextView tv_BackgroundStoryIntroduce;
    private AppCompatTextView tv_dependent_events_Title;
    private AppCompatImageView img_dependent_eventsOpen;
    private RelativeLayout rl_dependent_eventsIntroduceBg;
    private AppCompatTextView tv_no_dependent_eventsList;
    private RecyclerView rec_dependent_eventsList;
    private Adapter_StoryCreateDependentEvents adapterStoryCreateDependentEvents;
    private AppCompatTextView tv_current_events_Title;
    private AppCompatImageView img_current_eventsOpen;
    private RelativeLayout rl_current_eventsIntroduceBg;
    private AppCompatTextView tv_no_current_eventsList;
    private RecyclerView rec_current_eventsList;
    private Adapter_StoryCreateDialogUe adapter_storyCreateDialogUe;
    private AppCompatTextView tv_need;
    private AppCompatTextView tv_possess;
    private AppCompatTextView tv_story_create;
    /**
     * Null until network_findAiEvent succeeds; network_culPower then overwrites its cost and
     * network_useBattery its power, and both the button colour and the submit check read these two
     * values.
     */
    private Entity_AvatarAiEvent avatarAiEvent;
    /**
     * One list instance is cleared and refilled on every NPC lookup rather than replaced, so the
     * NPC dialog always receives this same object.
     */
    private List<Entity_Modelling_Live_Watch> modellingLiveWatches = new ArrayList<>();
    /**
     * Each int flag is 0 or 1 and is sent as-is in both the cost and the create requests; it
     * always changes together with its boolean twin below in onClick.
     */
    private int isRoleSet;//角色设定状态
    private int isWorldDescription;//子世界介绍
    private int isBackstory;//背景故事
    private int isPreDialog;//前置剧情
    private int isDialog;//当前剧情
    /**
     * These booleans only remember which way the next tap on a title should flip, and which
     * selected or unselected drawable to show; the int flags above are what the server sees.
     */
    private boolean isBaseCharacters;
    private boolean isBackgroundStory;
    private boolean isCurrentEvents;
    private boolean isSubWorld;
    private boolean isDependentEvents;

    @Override
    protected void getCurrentIntent() {
        // If the extra is missing or has no event model, eventMyMain stays null and every request
        // later built from it goes out without an event id.
        BaseIntent_CarryData intentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentCarryData != null) {
            eventMyMain = intentCarryData.getEventMyMain();
        }
    }

    @Override
    protected void initView() {
        cl_story_createBg = findViewById(R.id.cl_story_createBg);
        img_story_createBack = findViewById(R.id.img_story_createBack);
        scrollView_story_create = findViewById(R.id.scrollView_story_create);
        edit_comment_textStory = findViewById(R.id.edit_comment_textStory);
        tv_input_number = findViewById(R.id.tv_input_number);
        tv_roleName = findViewById(R.id.tv_roleName);
        tv_NpcName = findViewById(R.id.tv_NpcName);
        tv_settingNpc = findViewById(R.id.tv_settingNpc);
        tv_baseCharactersTitle = findViewById(R.id.tv_baseCharactersTitle);
        img_baseCharactersOpen = findViewById(R.id.img_baseCharactersOpen);
        ll_roleData_bg = findViewById(R.id.ll_roleData_bg);
        // 128 out of the 0–255 alpha range draws these panel backgrounds at about half opacity;
        // the same is done for each collapsible section below.
        ll_roleData_bg.getBackground().setAlpha(128);
        tv_good_at = findViewById(R.id.tv_good_at);
        tv_hobby = findViewById(R.id.tv_hobby);
        tv_constellation = findViewById(R.id.tv_constellation);
        tv_Hate = findViewById(R.id.tv_Hate);
        tv_love = findViewById(R.id.tv_love);
        tv_importance = findViewById(R.id.tv_importance);
        tv_character = findViewById(R.id.tv_character);
        tv_SubWorld_Title = findViewById(R.id.tv_SubWorld_Title);
        img_SubWorldOpen = findViewById(R.id.img_SubWorldOpen);
        tv_SubWorldIntroduce = findViewById(R.id.tv_SubWorldIntroduce);
        tv_SubWorldIntroduce.getBackground().setAlpha(128);
        tv_BackgroundStory_Title = findViewById(R.id.tv_BackgroundStory_Title);
        img_BackgroundStoryOpen = findViewById(R.id.img_BackgroundStoryOpen);
        tv_BackgroundStoryIntroduce = findViewById(R.id.tv_BackgroundStoryIntroduce);
        tv_BackgroundStoryIntroduce.getBackground().setAlpha(128);
        tv_dependent_events_Title = findViewById(R.id.tv_dependent_events_Title);
        img_dependent_eventsOpen = findViewById(R.id.img_dependent_eventsOpen);
        rl_dependent_eventsIntroduceBg = findViewById(R.id.rl_dependent_eventsIntroduceBg);
        rl_dependent_eventsIntroduceBg.getBackground().setAlpha(128);
        tv_no_dependent_eventsList = findViewById(R.id.tv_no_dependent_eventsList);
        rec_dependent_eventsList = findViewById(R.id.rec_dependent_eventsList);
        // Both adapters are created empty here and only get data from the fetch callback, so the
        // lists stay blank until that request succeeds.
        adapterStoryCreateDependentEvents = new Adapter_StoryCreateDependentEvents(Act_Ai_StoryCreate.this);
        rec_dependent_eventsList.setAdapter(adapterStoryCreateDependentEvents);
        tv_current_events_Title = findViewById(R.id.tv_current_events_Title);
        img_current_eventsOpen = findViewById(R.id.img_current_eventsOpen);
        rl_current_eventsIntroduceBg = findViewById(R.id.rl_current_eventsIntroduceBg);
        rl_current_eventsIntroduceBg.getBackground().setAlpha(128);
        tv_no_current_eventsList = findViewById(R.id.tv_no_current_eventsList);
        rec_current_eventsList = findViewById(R.id.rec_current_eventsList);
        adapter_storyCreateDialogUe = new Adapter_StoryCreateDialogUe(Act_Ai_StoryCreate.this);
        rec_current_eventsList.setAdapter(adapter_storyCreateDialogUe);
        tv_need = findViewById(R.id.tv_need);
        tv_possess = findViewById(R.id.tv_possess);
        tv_story_create = findViewById(R.id.tv_story_create);

        // The helper watches the root layout to tell when the soft keyboard opens or closes, so
        // the cost is recalculated once the user stops typing rather than on every keystroke.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(cl_story_createBg);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            // Closing the keyboard drops focus from the editor and, when the prompt is not blank,
            // asks the server for the cost of the current text and section flags.
            @Override
            public void onSoftKeyboardClosed() {
                if (edit_comment_textStory != null) {
                    edit_comment_textStory.clearFocus();
                    LogManager.i("软键盘消失===== ");
                }
                if (StringUtil.isNotBlank(edit_comment_textStory.getText().toString())) {
                    network_culPower(edit_comment_textStory.getText().toString());
                }
            }
        });
    }

    /**
     * Hides the keyboard when a touch goes down outside the focused editor; every other action is
     * routed to the window first and then to onTouchEvent, the same path the default dispatch
     * takes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The hide check runs only on ACTION_DOWN, so a drag that starts inside the editor and
        // ends outside it leaves the keyboard up.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Clearing focus after hiding the keyboard lets the next tap on the editor
                    // open the keyboard again.
                    closeKeyboard(view);
                    if (edit_comment_textStory != null) {
                        edit_comment_textStory.clearFocus();
                    }
                }
            }
            // The down event still goes through normal dispatch, so the tapped view below also
            // receives the touch after the keyboard is hidden.
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Hides the keyboard through the focused view's window token; HIDE_NOT_ALWAYS leaves the
     * keyboard alone if the user opened it explicitly.
     */
    private void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns true only when the focused view is an AppCompatEditText and the touch lies strictly
     * outside its rectangle in window coordinates. For example, an editor at left 40, top 300, 600
     * wide and 200 high spans x 40–640 and y 300–500, so a touch at (100, 550) returns true. A
     * touch exactly on an edge also counts as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        boolean shouldHideInput = false;
        if ((v != null) && (v instanceof AppCompatEditText)) {
            // As a side effect, the field is pointed at whichever editor has focus, and every
            // later read of edit_comment_textStory uses that view.
            edit_comment_textStory = ((AppCompatEditText) v);
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Event coordinates and getLocationInWindow are both relative to the window, which is
            // why they can be compared directly.
            shouldHideInput = !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return shouldHideInput;
    }

    /**
     * The first fetch depends on eventMyMain having been set by getCurrentIntent; without it the
     * screen keeps its layout defaults.
     */
    @Override
    protected void initData() {
        if (eventMyMain != null) {
            //请求数据
            network_findAiEvent();
        }
    }

    @Override
    protected void initListener() {
        img_story_createBack.setOnClickListener(this);
        tv_baseCharactersTitle.setOnClickListener(this);
        tv_settingNpc.setOnClickListener(this);
        tv_SubWorld_Title.setOnClickListener(this);
        img_SubWorldOpen.setOnClickListener(this);
        tv_BackgroundStory_Title.setOnClickListener(this);
        img_BackgroundStoryOpen.setOnClickListener(this);
        tv_dependent_events_Title.setOnClickListener(this);
        img_dependent_eventsOpen.setOnClickListener(this);
        tv_current_events_Title.setOnClickListener(this);
        img_current_eventsOpen.setOnClickListener(this);
        tv_story_create.setOnClickListener(this);
        img_baseCharactersOpen.setOnClickListener(this);

        // Only the counter and the button background react to typing; the cost request waits for
        // the keyboard to close or a section to be toggled.
        edit_comment_textStory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw character count, whitespace included, so "  " shows 2
                // even though submit treats it as blank.
                tv_input_number.setText(s.length() + "");
                // The button is coloured active only for non-empty text with power at least equal
                // to cost; for example, power 80 and cost 100 stays grey. Only the background
                // changes, so onClick repeats these checks.
                if (s.length() > 0) {
                    // event data may not have loaded yet
                    if (avatarAiEvent == null || avatarAiEvent.getPower() < avatarAiEvent.getCostPower()) {
                        tv_story_create.setBackgroundResource(R.drawable.bg_grey_20dp);
                    } else {
                        tv_story_create.setBackgroundResource(R.drawable.bg_story_create_btn);
                    }
                } else {
                    tv_story_create.setBackgroundResource(R.drawable.bg_grey_20dp);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_story_createBack:
                finish();
                break;
            // The arrow buttons only show or hide a section's content and swap the arrow image;
            // unlike the titles, they never change a flag or send a request.
            case R.id.img_baseCharactersOpen:
                if (ll_roleData_bg.getVisibility() == View.VISIBLE) {
                    ll_roleData_bg.setVisibility(View.GONE);
                    img_baseCharactersOpen.setImageResource(R.drawable.story_create_open);
                } else {
                    ll_roleData_bg.setVisibility(View.VISIBLE);
                    img_baseCharactersOpen.setImageResource(R.drawable.story_create_retract);
                }
                break;
            // A title tap flips the section flag, redraws its left drawable and then requests a
            // new cost with the current text, even when that text is empty. Titles disabled by the
            // fetch callback receive no clicks, so absent sections cannot be selected; the
            // role-settings title is never disabled there.
            case R.id.tv_baseCharactersTitle:
                if (isBaseCharacters) {
                    isRoleSet = 0;
                    isBaseCharacters = false;
                    tv_baseCharactersTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_no_selected), null, null, null);
                } else {
                    isRoleSet = 1;
                    isBaseCharacters = true;
                    tv_baseCharactersTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_selected), null, null, null);
                }
                network_culPower(edit_comment_textStory.getText().toString());
                break;
            // The NPC list is fetched on every tap; nothing is cached between taps.
            case R.id.tv_settingNpc:
                network_selectNpcList();
                break;
            case R.id.img_SubWorldOpen:
                if (tv_SubWorldIntroduce.getVisibility() == View.VISIBLE) {
                    tv_SubWorldIntroduce.setVisibility(View.GONE);
                    img_SubWorldOpen.setImageResource(R.drawable.story_create_open);
                } else {
                    tv_SubWorldIntroduce.setVisibility(View.VISIBLE);
                    img_SubWorldOpen.setImageResource(R.drawable.story_create_retract);
                }
                break;
            case R.id.tv_SubWorld_Title:
                if (isSubWorld) {
                    isWorldDescription = 0;
                    isSubWorld = false;
                    tv_SubWorld_Title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_no_selected), null, null, null);
                } else {
                    isWorldDescription = 1;
                    isSubWorld = true;
                    tv_SubWorld_Title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_selected), null, null, null);
                }
                network_culPower(edit_comment_textStory.getText().toString());
                break;
            case R.id.img_BackgroundStoryOpen:
                if (tv_BackgroundStoryIntroduce.getVisibility() == View.VISIBLE) {
                    tv_BackgroundStoryIntroduce.setVisibility(View.GONE);
                    img_BackgroundStoryOpen.setImageResource(R.drawable.story_create_open);
                } else {
                    tv_BackgroundStoryIntroduce.setVisibility(View.VISIBLE);
                    img_BackgroundStoryOpen.setImageResource(R.drawable.story_create_retract);
                }
                break;
            case R.id.tv_BackgroundStory_Title:
                if (isBackgroundStory) {
                    isBackstory = 0;
                    isBackgroundStory = false;
                    tv_BackgroundStory_Title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_no_selected), null, null, null);
                } else {
                    isBackstory = 1;
                    isBackgroundStory = true;
                    tv_BackgroundStory_Title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_selected), null, null, null);
                }
                network_culPower(edit_comment_textStory.getText().toString());
                break;
            case R.id.img_dependent_eventsOpen:
                if (rl_dependent_eventsIntroduceBg.getVisibility() == View.VISIBLE) {
                    rl_dependent_eventsIntroduceBg.setVisibility(View.GONE);
                    img_dependent_eventsOpen.setImageResource(R.drawable.story_create_open);
                } else {
                    rl_dependent_eventsIntroduceBg.setVisibility(View.VISIBLE);
                    img_dependent_eventsOpen.setImageResource(R.drawable.story_create_retract);
                }
                break;
            case R.id.tv_dependent_events_Title:
                if (isDependentEvents) {
                    isPreDialog = 0;
                    isDependentEvents = false;
                    tv_dependent_events_Title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_no_selected), null, null, null);
                } else {
                    isPreDialog = 1;
                    isDependentEvents = true;
                    tv_dependent_events_Title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_selected), null, null, null);
                }
                network_culPower(edit_comment_textStory.getText().toString());
                break;
            // Expanding the last section also scrolls to the bottom so the newly shown list is in
            // view.
            case R.id.img_current_eventsOpen:
                if (rl_current_eventsIntroduceBg.getVisibility() == View.VISIBLE) {
                    rl_current_eventsIntroduceBg.setVisibility(View.GONE);
                    img_current_eventsOpen.setImageResource(R.drawable.story_create_open);

                } else {
                    rl_current_eventsIntroduceBg.setVisibility(View.VISIBLE);
                    img_current_eventsOpen.setImageResource(R.drawable.story_create_retract);
                    // The scroll is posted to the main looper so it runs after the visibility
                    // change has been laid out; scrolling right away would use the old, shorter
                    // content height.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView_story_create.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
                break;
            case R.id.tv_current_events_Title:
                if (isCurrentEvents) {
                    isDialog = 0;
                    isCurrentEvents = false;
                    tv_current_events_Title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_no_selected), null, null, null);
                } else {
                    isDialog = 1;
                    isCurrentEvents = true;
                    tv_current_events_Title.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.story_create_selected), null, null, null);
                }
                network_culPower(edit_comment_textStory.getText().toString());
                break;
            // Checks run in this order: blank text shows a toast, missing event data returns
            // silently, power below cost opens the low-power dialog, and otherwise the dialog is
            // created. For example, power 50 and cost 120 opens the dialog and sends nothing.
            case R.id.tv_story_create:
                if (StringUtil.isNotBlank(edit_comment_textStory.getText().toString())) {
                    if (avatarAiEvent == null) {
                        return;
                    }
                    if (avatarAiEvent.getPower() < avatarAiEvent.getCostPower()) {
                        new Dialog_Low_Power(Act_Ai_StoryCreate.this, "", new Dialog_Low_Power.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(int id, Entity_Unlockd unlockd) {
                                // Only ids 1 and 2 are handled, as use battery and recharge; any
                                // other id does nothing here.
                                switch (id) {
                                    case 1:
                                        //使用电池
                                        network_useBattery();
                                        break;
                                    case 2:
                                        //充值
                                        dialogRecharge(avatarAiEvent.getPower());
                                        break;
                                }
                                return false;
                            }
                        }).show();
                        return;
                    }
                    // The text is read again at this point, so the request carries whatever the
                    // editor holds at the moment of the tap.
                    network_createAiEventDialog(edit_comment_textStory.getText().toString());
                } else {
                    ToastUtil.toastLongMessage("请输入内容");
                }
                break;
        }
    }

    /**
     * 100 is the same value used as the request code when the completion screen is launched; only
     * that result is forwarded to this screen's caller, and any other result leaves this screen
     * open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_ai_story_create;
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * 获取AiEvent
     */
    private void network_findAiEvent() {
        // initData calls this only with a non-null eventMyMain, but the guard means a call without
        // it would send a request with no event id.
        Network_FindAiEvent requestModel = new Network_FindAiEvent();
        if (eventMyMain != null) {
            requestModel.setAvatarEventId(eventMyMain.getAvatarEventId());
        }
        RequestManager.getInstance().requestComDataByGet(this, requestModel, Entity_AvatarAiEvent.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String requestStringJson) {
                // On failure or timeout the callbacks are empty, so avatarAiEvent stays null, the
                // button stays grey and submit returns silently.
                avatarAiEvent = (Entity_AvatarAiEvent) response;
                if (avatarAiEvent != null) {
                    // The two labels read as cost over owned, for example "120" then "/500".
                    tv_possess.setText("/" + avatarAiEvent.getPower());
                    tv_need.setText(avatarAiEvent.getCostPower() + "");

                    // Repeats the text watcher's rule because the user may have typed before this
                    // response arrived, and the watcher only runs on text changes.
                    if (StringUtil.isNotBlank(edit_comment_textStory.getText().toString())) {
                        if (avatarAiEvent.getPower() < avatarAiEvent.getCostPower()) {
                            tv_story_create.setBackgroundResource(R.drawable.bg_grey_20dp);
                        } else {
                            tv_story_create.setBackgroundResource(R.drawable.bg_story_create_btn);
                        }
                    } else {
                        tv_story_create.setBackgroundResource(R.drawable.bg_grey_20dp);
                    }

                    // Every field falls back to the same "not set" placeholder after its label
                    // when the value is blank.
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
                    // When the role settings are absent, the seven detail rows keep whatever text
                    // the layout gave them.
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

                    // A section with no content gets a disabled, grey (#999999) title so it cannot
                    // be selected; a section with content is enabled and dark (#333333). Disabling
                    // does not reset a flag that was already selected.
                    if (StringUtil.isNotBlank(avatarAiEvent.getDescription())) {
                        tv_SubWorld_Title.setEnabled(true);
                        tv_SubWorldIntroduce.setText(avatarAiEvent.getDescription());
                        tv_SubWorld_Title.setTextColor(Color.parseColor("#333333"));
                    } else {
                        tv_SubWorld_Title.setEnabled(false);
                        tv_SubWorldIntroduce.setText("暂未设定");
                        tv_SubWorld_Title.setTextColor(Color.parseColor("#999999"));
                    }

                    if (StringUtil.isNotBlank(avatarAiEvent.getBackstory())) {
                        tv_BackgroundStory_Title.setEnabled(true);
                        tv_BackgroundStory_Title.setTextColor(Color.parseColor("#333333"));
                        tv_BackgroundStoryIntroduce.setText(avatarAiEvent.getBackstory());
                    } else {
                        tv_BackgroundStory_Title.setEnabled(false);
                        tv_BackgroundStory_Title.setTextColor(Color.parseColor("#999999"));
                        tv_BackgroundStoryIntroduce.setText("暂未设定");
                    }

                    // The "no events" label and the list are shown in exclusive pairs, so exactly
                    // one of them is visible for each list.
                    if (avatarAiEvent.getPreDialogList() != null && avatarAiEvent.getPreDialogList().size() > 0) {
                        tv_no_dependent_eventsList.setVisibility(View.GONE);
                        rec_dependent_eventsList.setVisibility(View.VISIBLE);
                        tv_dependent_events_Title.setEnabled(true);
                        tv_dependent_events_Title.setTextColor(Color.parseColor("#333333"));
                        adapterStoryCreateDependentEvents.setData(avatarAiEvent.getPreDialogList());
                    } else {
                        tv_dependent_events_Title.setEnabled(false);
                        tv_dependent_events_Title.setTextColor(Color.parseColor("#999999"));
                        tv_no_dependent_eventsList.setVisibility(View.VISIBLE);
                        rec_dependent_eventsList.setVisibility(View.GONE);
                    }

                    // Same handling as the prior-events list: at least one item fills the adapter,
                    // otherwise the placeholder label is shown and the title is disabled.
                    if (avatarAiEvent.getDialogList() != null && avatarAiEvent.getDialogList().size() > 0) {
                        rec_current_eventsList.setVisibility(View.VISIBLE);
                        tv_no_current_eventsList.setVisibility(View.GONE);
                        tv_current_events_Title.setEnabled(true);
                        tv_current_events_Title.setTextColor(Color.parseColor("#333333"));
                        adapter_storyCreateDialogUe.setData(avatarAiEvent.getDialogList());
                    } else {
                        tv_no_current_eventsList.setVisibility(View.VISIBLE);
                        rec_current_eventsList.setVisibility(View.GONE);
                        tv_current_events_Title.setTextColor(Color.parseColor("#999999"));
                        tv_current_events_Title.setEnabled(false);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object response, String requestStringJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 挑选Npc集合
     */
    private void network_selectNpcList() {
        // Candidates are looked up by the event id; without eventMyMain the request goes out
        // without one.
        Network_SelectNpcList networkModel = new Network_SelectNpcList();
        if (eventMyMain != null) {
            networkModel.setAvatarEventId(eventMyMain.getAvatarEventId());
        }
        RequestManager.getInstance().requestListDataByGet(this, networkModel, Entity_Modelling_Live_Watch.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String requestStringJson) {
                // The typed list is rebuilt from the raw response data through a JSON round trip;
                // the converted response argument is not used.
                List<Entity_Modelling_Live_Watch> entityModellingLiveWatches = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Modelling_Live_Watch.class);

                // The null branch is only reached if the field was set to null somewhere;
                // otherwise the existing instance is cleared and refilled.
                if (modellingLiveWatches == null) {
                    modellingLiveWatches = new ArrayList<>();
                } else {
                    modellingLiveWatches.clear();
                }
                if (entityModellingLiveWatches != null && entityModellingLiveWatches.size() > 0) {
                    modellingLiveWatches.addAll(entityModellingLiveWatches);
                }

                // An empty or failed lookup shows nothing, with no message to the user.
                if (modellingLiveWatches != null && modellingLiveWatches.size() > 0) {
                    new Dialog_DialogUe_Add_Npc(Act_Ai_StoryCreate.this, eventMyMain, modellingLiveWatches).setSelectedCallback(new Dialog_DialogUe_Add_Npc.OnSelectCompletedCallback() {
                        // Picking an NPC gives its role id and name, which are saved to the event
                        // straight away; onCompleted is left empty.
                        @Override
                        public void onCenterClick(long roleId, String roleName) {
                            //修改事件
                            network_modifyEvent(eventMyMain, roleId, roleName);
                        }

                        @Override
                        public void onCompleted(int avatarAiDialogPlugId, long envModelId, List<Long> avatarRoles, String packName, String combinePlanJson, String name, long avatarOutRoleId, long modelId) {

                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object response, String requestStringJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 修改事件
     */
    private void network_modifyEvent(Entity_EventMyMain eventMyMain, long npcRoleId, String npcName) {
        // Rebuilds the whole event from the eventMyMain argument, changing only the NPC id and
        // name, with the event type fixed at 40. The argument must not be null because it is read
        // without a check.
        Network_ModifyEvent networkModel = new Network_ModifyEvent();
        networkModel.setNpcRoleId(npcRoleId);
        networkModel.setNpcName(npcName);
        networkModel.setAvatarEventId(eventMyMain.getAvatarEventId());
        networkModel.setAvatarEventTemplateId(eventMyMain.getAvatarEventTemplateId());
        networkModel.setEventName(eventMyMain.getEventName());
        networkModel.setEventType(40);
        networkModel.setAvatarRoleId(eventMyMain.getAvatarRoleId());
        networkModel.setPreEventId(eventMyMain.getPreEventId());
        networkModel.setEventStatus(eventMyMain.getEventStatus());
        networkModel.setAvatarPlaceId(eventMyMain.getAvatarPlaceId());
        networkModel.setSex(eventMyMain.getSex());
        networkModel.setWeather(eventMyMain.getWeather());
        networkModel.setIsProtector(eventMyMain.getIsProtector());
        // The response body is not read; success alone triggers the local updates below.
        RequestManager.getInstance().requestComDataByPost(getContext(), networkModel, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String requestStringJson) {
                // The activity's own event model is updated so that a later modify request starts
                // from the new NPC.
                Act_Ai_StoryCreate.this.eventMyMain.setNpcRoleId(npcRoleId);
                Act_Ai_StoryCreate.this.eventMyMain.setNpcName(npcName);
                tv_NpcName.setText("NPC名：" + npcName);
                // Posted on the default EventBus so other subscribers to Event_Npc can pick up the
                // new NPC; this screen only updates its label.
                Event_Npc event_npc = new Event_Npc();
                event_npc.setNpcName(npcName);
                event_npc.setNpcRoleId(npcRoleId);
                EventBus.getDefault().post(event_npc);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object response, String requestStringJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 计算所需电量
     */
    private void network_culPower(String Details) {
        // Asks the server for the power a dialog with this text and these sections would cost. The
        // result replaces both the shown cost and the cost kept in avatarAiEvent, which the text
        // watcher and submit compare against power.
        Network_CulPower networkModel = new Network_CulPower();
        if (eventMyMain != null) {
            networkModel.setAvatarEventId(eventMyMain.getAvatarEventId());
        }
        // The text can be empty when a section is toggled before typing; it is sent as given.
        networkModel.setDetails(Details);
        //角色设定状态
        networkModel.setIsRoleSet(isRoleSet);
        //子世界介绍
        networkModel.setIsWorldDescription(isWorldDescription);
        //背景故事
        networkModel.setIsBackstory(isBackstory);
        //前置剧情
        networkModel.setIsPreDialog(isPreDialog);
        //当前剧情
        networkModel.setIsDialog(isDialog);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkModel, EntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String requestStringJson) {
                // The response data is read as an integer cost. The button background is not
                // recoloured here; it updates on the next text change.
                int number = (int) jsonModel.getData();
                tv_need.setText("" + number);
                if (avatarAiEvent != null) {
                    // If the first fetch has not arrived yet, only the label shows the new cost
                    // and nothing is stored for the submit check.
                    avatarAiEvent.setCostPower(number);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object response, String requestStringJson) {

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
        // Spends one battery; the server's reply is the new power total.
        Network_UseBattery networkModel = new Network_UseBattery();
        networkModel.setNum(1);

        RequestManager.getInstance().requestComDataByPost(getContext(), networkModel, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String requestStringJson) {
                // The returned total replaces the power outright, for example 20 becomes 520,
                // rather than being added to the old value. Submitting again is left to the user.
                int number = (int) jsonModel.getData();
                if (avatarAiEvent != null) {
                    avatarAiEvent.setPower(number);
                    tv_possess.setText("/" + number);
                }
                // The dialog text is fixed and does not use the returned number; both button
                // callbacks are empty, so neither button triggers anything here.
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
            public void onFailure(Response_JsonModel jsonModel, Object response, String requestStringJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 充值弹窗
     */
    private void dialogRecharge(int number) {
        // The product dialog reports code 0 or 1 to buy the chosen preset with the first or second
        // payment type, and code 3 for a custom amount. Any other code does nothing.
        Dialog_Ai_Recharge dialog_ai_recharge = new Dialog_Ai_Recharge(this, number, new OnFunctionListener() {
            @Override
            public void onTrigger(int code, Object object) {
                // The chosen product is cast before the switch and also passed on the custom path,
                // where requestCreateOrder ignores it because a diamond type is given.
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) object;
                switch (code) {
                    case 0:
                        requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 3:
                        // The custom path chains two dialogs: the input dialog returns an amount
                        // string and a power count, then the payment dialog picks the method.
                        Dialog_Modelling_Input_Recharge dialog_modelling_input_recharge = new Dialog_Modelling_Input_Recharge(Act_Ai_StoryCreate.this, cl_story_createBg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int number1) {
                                new Dialog_Game_Payment(Act_Ai_StoryCreate.this, number, number1, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int code, Object object) {
                                        // A code of zero or less means no method was chosen, so
                                        // the user is prompted and no order is made; codes 1 and 2
                                        // map to the two payment type strings.
                                        if (code <= 0) {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                            return;
                                        }
                                        // The entered amount is multiplied by 100 before it is
                                        // sent, so "30" becomes 3000; the second value from the
                                        // input dialog travels as goldNumber into the goods
                                        // description.
                                        int numberMoney = Integer.parseInt(number) * 100;
                                        switch (code) {
                                            case 1:
                                                requestCreateOrder("alipay", selectProductDiamondList, 3, numberMoney, number1);
                                                break;
                                            case 2:
                                                requestCreateOrder("wxpay", selectProductDiamondList, 3, numberMoney, number1);
                                                break;
                                        }
                                    }
                                }).show();
                            }
                        });
                        dialog_modelling_input_recharge.show();
                        break;
                }

            }
        });
        dialog_ai_recharge.show();
    }

    /**
     * 请求创建订单
     */
    private void requestCreateOrder(String payType, Entity_SelectProductDiamondList selectProductDiamondList, Integer diamondType, int numberMoney, int goldNumber) {
        // The user id comes from the application's stored user entity, which must be present for
        // an order to be built.
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request networkModel = new Network_PaymentCreateTempOrder_Request();
        networkModel.setTradeType(payType);
        networkModel.setUserId(entityUser.getUserId());
        networkModel.setPlatformType(0);
        // A non-null diamondType selects the custom order (product id 0, the given type and
        // amount, and goldNumber in the description); null selects the preset product's id and
        // count, leaving type and amount unset.
        if (diamondType != null) {
            networkModel.setGoodsDesc("电量充值：" + goldNumber);
            networkModel.setProductDiamondId(0L);
            networkModel.setDiamondType(diamondType);
            networkModel.setAmount(numberMoney);
        } else {
            networkModel.setGoodsDesc("电量充值：" + selectProductDiamondList.getDiamondNum());
            networkModel.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), networkModel, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String requestStringJson) {
                Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) response;
                // Payment starts only for a positive order id; a missing or zero id ends the flow
                // silently.
                if (paymentOrder != null && paymentOrder.getPayOrderId() > 0) {
                    //发起支付
                    new Unified_WebView_Util(getContext()).initiatePayment(paymentOrder.getPayOrderId());
                }

            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object response, String requestStringJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 创建AI剧情对话
     */
    private void network_createAiEventDialog(String Details) {
        // Sends the same text and five flags as network_culPower, so the server charges for the
        // same set of sections the shown cost was computed from.
        Network_CreateAiEventDialog networkModel = new Network_CreateAiEventDialog();
        if (eventMyMain != null) {
            networkModel.setAvatarEventId(eventMyMain.getAvatarEventId());
        }
        networkModel.setDetails(Details);
        //角色设定状态
        networkModel.setIsRoleSet(isRoleSet);
        //子世界介绍
        networkModel.setIsWorldDescription(isWorldDescription);
        //背景故事
        networkModel.setIsBackstory(isBackstory);
        //前置剧情
        networkModel.setIsPreDialog(isPreDialog);
        //当前剧情
        networkModel.setIsDialog(isDialog);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkModel, Entity_CreateAiEventDialog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String requestStringJson) {
                Entity_CreateAiEventDialog entityCreateAiEventDialog = (Entity_CreateAiEventDialog) response;
                // The power returned by the create request is shown right away, but
                // avatarAiEvent's own power is left unchanged.
                if (entityCreateAiEventDialog != null) {
                    tv_possess.setText("/" + entityCreateAiEventDialog.getPower());
                    //跳转剧情创建完成
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    // The new dialog's id travels in the personModelId slot of the intent carrier.
                    intentCarryData.setPersonModelId(entityCreateAiEventDialog.getAvatarAiEventId());
                    // The request code 100 ties back to onActivityResult, which closes this screen
                    // when the completion screen returns that same code.
                    IntentData.startNewActivityForResult(Act_Ai_StoryCreate.this, ActStoryCreateComplete.class, intentCarryData, 100);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object response, String requestStringJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
