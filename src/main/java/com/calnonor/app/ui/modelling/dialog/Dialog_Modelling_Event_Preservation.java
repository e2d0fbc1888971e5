/*
 * Shows a full-width dialog anchored to the bottom of the screen, where one event's settings are
 * edited and then handed back to the host through OnFunctionListener. setContentLayout sizes the
 * window, initView binds the views and presets the name and time toggles, initData starts two GET
 * requests, and initListener routes taps to onClick. The request callbacks write into bound views,
 * so initView has to have run before either reply arrives. Picker rows only ask the host to open a
 * chooser; the host reports the choice back through setScreenContent, setDressContent,
 * setPrEventContent, setTimeContent or setWeatherContent. Toggle state is kept in paired fields (a
 * boolean plus an int code) that onClick and the detail callback keep in step, and the save row
 * reads them into onTrigger before dismissing.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarEventResponse;
import com.calnonor.app.datamodel.Entity_Event_Dress;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindEventEntityById;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventSuitTypeList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.sensitivewords.WordFilter;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick, switching on the view id, serves every
 * clickable row registered in initListener.
 */
public class Dialog_Modelling_Event_Preservation extends Base_Dialog implements View.OnClickListener {

    /**
     * Context used to inflate the layout, to read display metrics for the window width, and as the
     * context of both requests.
     */
    private final Context mCtx;
    /**
     * A host-supplied root that SoftKeyboardStateHelper watches for keyboard open and close; it is
     * not the dialog's own inflated layout.
     */
    private final ConstraintLayout view;
    /**
     * Host callbacks for pickers and for saving; every use in onClick checks it for null first, so
     * a null listener turns those taps into no-ops.
     */
    private OnFunctionListener functionListener = null;
    private AppCompatTextView tv_dialog_field;
    private AppCompatTextView tv_dialog_preEvent,tv_dialog_dress;
    private AppCompatEditText edit_comment_textEventName;
    private AppCompatTextView tv_dialog_preservation;
    private AppCompatImageView dialog_cbx_Favor_ability_ordinary;
    private RelativeLayout dialog_rl_Favor_ability_ordinary;
    private AppCompatImageView dialog_cbx_Favor_ability_good;
    private RelativeLayout dialog_rl_Favor_ability_good;
    private AppCompatImageView dialog_cbx_Favor_ability_high;
    private RelativeLayout dialog_cl_Favor_ability_high;
    private AppCompatImageView dialog_cbx_gender_man;
    private RelativeLayout dialog_rl_gender_man;
    private AppCompatImageView dialog_cbx_gender_women;
    private RelativeLayout dialog_rl_gender_women;
    /**
     * Gender checkbox state, kept consistent with sex: man only goes with 10, women only with 20,
     * both with 30. Both start false while sex starts at -1.
     */
    private boolean isMan;
    private boolean isWomen;
    private boolean isGood;
    private boolean isHigh;
    private boolean isOrdinary;
    private RadioGroup dialog_rg_event_guard;
    private RadioButton dialog_rb_guard_yes, dialog_rb_guard_no;
    private RelativeLayout dialog_rl_time_morning, dialog_rl_time_noon, dialog_rl_time_night, dialog_cl_time_atNight;
    private AppCompatImageView dialog_cbx_time_morning, dialog_cbx_time_noon, dialog_cbx_time_night,
            dialog_cbx_time_atNight;
    /**
     * These start true with codes 1 to 4, but initView resets every flag to false and every code
     * to 0, so no slot is selected when the dialog opens.
     */
    private boolean isMorning = true;
    private boolean isNoon = true;
    private boolean isNight = true;
    private boolean isAtNight = true;
    /**
     * Time codes: a selected slot holds its own code (morning 1, noon 2, night 3, atNight 4) and
     * an unselected slot holds 0.
     */
    private int morning = 1;
    private int noon = 2;
    private int night = 3;
    private int atNight = 4;
    /**
     * Favour levels: 1 while the matching row is checked, 0 otherwise; onClick toggles each one
     * independently and all three go to onTrigger.
     */
    private int feelHigh = 0;
    private int feelMid = 0;
    private int feelLow = 0;
    /**
     * Passed unchanged to onTrigger as its isProtector argument.
     */
    private int isProtector = 0;
    /**
     * -1 until a gender row is clicked or the event detail sets it; after that it is 10, 20 or 30,
     * matching the checkbox flags.
     */
    private int sex = -1;
    /**
     * Trimmed text of the name field, refreshed on every text change; save needs it non-blank, and
     * keyboard close restores a name only when it is blank.
     */
    private String content;
    private final List<Entity_Word_Place> wordPlaces = new ArrayList<>();
    private ConstraintLayout dialog_ll_Gender;
    private LinearLayout dialog_ll_event_Name;
    private ConstraintLayout dialog_ll_FrontEvent;
    private AppCompatTextView tv_FrontEventTitle;
    private ConstraintLayout dialog_ll_field;
    private ConstraintLayout dialog_ll_dress;
    private AppCompatTextView tv_fieldTitle;
    private RelativeLayout dialog_rb_Favor_ability_high_unchecked, dialog_rb_Favor_ability_good_unchecked;
    private RelativeLayout dialog_rb_Favor_ability_ordinary;
    private ConstraintLayout dialog_ll_weather;
    private ConstraintLayout dialog_ll_time;
    private ConstraintLayout dialog_ll_guard;
    private AppCompatTextView tv_weatherTitle;
    private AppCompatTextView tv_timeTitle;
    private AppCompatTextView tv_guardTitle;
    private AppCompatTextView tv_genderTitle;
    private AppCompatTextView tv_dialog_time;
    private AppCompatTextView tv_dialog_weather,tv_dialog_dressTitle;
    private AppCompatTextView tv_dressTitle;
    /**
     * Current place text, set by setScreenContent or from the loaded detail's place name.
     */
    private String screen;
    private String weather;
    /**
     * Dress category text shown in tv_dialog_dressTitle; dressName is the suit text shown in
     * tv_dialog_dress. Both come from setDressContent or from the suit-list reply, so whichever
     * arrives last wins.
     */
    private String dress;
    private String dressName;
    /**
     * Event detail from the find-by-id request; it stays null until that request succeeds, so each
     * read checks null and falls back (roleSort 0, place picker ignored).
     */
    private Entity_AvatarEventResponse entityListBean = null;
    private String preEventName;
    private String preTime;
    /**
     * Place id copied from the detail, only when the detail also carries a non-blank place name.
     */
    private Long avatarPlaceId;
    /**
     * Emptied in initData and written to the log on save.
     */
    private List<Integer> timelist = new ArrayList<>();
    /**
     * Dress groups from the suit-type list request; positions 0, 1 and 2 are read as the vc, npc
     * and visitor groups.
     */
    private List<Entity_Event_Dress> event_dressList = new ArrayList<>();
    /**
     * The event being edited; it may be null, in which case no detail request is made, the suit
     * list is requested without an event id, and the pre-event, time and weather taps do nothing.
     */
    private final EntityList entityList;
    /**
     * Role whose sex is used to choose the gender when the loaded event reports sex 0.
     */
    private final Entity_AddRole addRole;
    /**
     * Suit-type ids stored by setDressContent and passed to onTrigger; they stay 0 until
     * setDressContent is called.
     */
    private int visitorSuitTypeData;
    private int npcSuitTypeData;
    private int vcSuitTypedata;

    /**
     * Only stores the arguments; no views are touched here because they are bound later, in
     * initView.
     */
    @SuppressLint("SetTextI18n")
    public Dialog_Modelling_Event_Preservation(Context mCtx, ConstraintLayout view, EntityList entityList, String itemName, Entity_AddRole addRole,OnFunctionListener functionListener){
        super(mCtx, R.style.dialog_Translucent);
        this.mCtx = mCtx;
        this.entityList = entityList;
        this.itemName = itemName;
        this.addRole = addRole;
        this.view = view;
        this.functionListener = functionListener;
    }

    /**
     * Initial event name for the name field; a name longer than 10 characters is replaced by a
     * fixed placeholder text.
     */
    private final String itemName;

    /**
     * Builds the window: the title feature is dropped before setContentView, because a window
     * feature has to be requested before content is added.
     */
    @Override
    protected void setContentLayout() {
        //去除头部
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //加载布局
        View rootView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preservation, null);
        //将布局添加到Dialog中
        setContentView(rootView);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Window window = getWindow();
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing it, so the
        // bottom-anchored layout keeps its height.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams windowParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The factor 1.0 makes the width the full screen width; on a 1080 px wide display the
        // dialog is 1080 px wide.
        windowParams.width = (int) (dm.widthPixels * 1.0D); //宽度充满屏幕
        window.setAttributes(windowParams);
        setCancelable(true); //设置是否可以被返回按钮关闭
        setCanceledOnTouchOutside(true); //设置外部点击是否可以关闭
    }

    /**
     * Binds every view by id first, because the name prefill, the time reset and the keyboard
     * listener below all write to those views.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        tv_dialog_field = findViewById(R.id.tv_dialog_field);
        tv_dialog_dress = findViewById(R.id.tv_dialog_dress);
        tv_dialog_preEvent = findViewById(R.id.tv_dialog_preEvent);
        edit_comment_textEventName = findViewById(R.id.edit_comment_textEventName);
        tv_dialog_preservation = findViewById(R.id.tv_dialog_preservation);


        dialog_cbx_Favor_ability_ordinary = findViewById(R.id.dialog_cbx_Favor_ability_ordinary);//好感度lv1
        dialog_rl_Favor_ability_ordinary = findViewById(R.id.dialog_rl_Favor_ability_ordinary);
        dialog_cbx_Favor_ability_good = findViewById(R.id.dialog_cbx_Favor_ability_good);
        dialog_rl_Favor_ability_good = findViewById(R.id.dialog_rl_Favor_ability_good);
        dialog_cbx_Favor_ability_high = findViewById(R.id.dialog_cbx_Favor_ability_high);
        dialog_cl_Favor_ability_high = findViewById(R.id.dialog_cl_Favor_ability_high);//好感度lv3
        dialog_cbx_gender_man = findViewById(R.id.dialog_cbx_gender_man);
        dialog_rl_gender_man = findViewById(R.id.dialog_rl_gender_man);
        dialog_cbx_gender_women = findViewById(R.id.dialog_cbx_gender_women);
        dialog_rl_gender_women = findViewById(R.id.dialog_rl_gender_women);
        tv_genderTitle = findViewById(R.id.tv_genderTitle);
        dialog_ll_Gender = findViewById(R.id.dialog_ll_Gender);
        dialog_rg_event_guard = findViewById(R.id.dialog_rg_event_guard);
        dialog_rb_guard_yes = findViewById(R.id.dialog_rb_guard_yes);
        dialog_rb_guard_no = findViewById(R.id.dialog_rb_guard_no);
        dialog_rl_time_morning = findViewById(R.id.dialog_rl_time_morning);
        dialog_rl_time_noon = findViewById(R.id.dialog_rl_time_noon);
        dialog_rl_time_night = findViewById(R.id.dialog_rl_time_night);
        dialog_cl_time_atNight = findViewById(R.id.dialog_cl_time_atNight);
        dialog_cbx_time_morning = findViewById(R.id.dialog_cbx_time_morning);
        dialog_cbx_time_noon = findViewById(R.id.dialog_cbx_time_noon);
        dialog_cbx_time_night = findViewById(R.id.dialog_cbx_time_night);
        dialog_cbx_time_atNight = findViewById(R.id.dialog_cbx_time_atNight);
        dialog_ll_FrontEvent = findViewById(R.id.dialog_ll_FrontEvent);
        tv_FrontEventTitle = findViewById(R.id.tv_FrontEventTitle);
        dialog_ll_field = findViewById(R.id.dialog_ll_field);
        tv_fieldTitle = findViewById(R.id.tv_fieldTitle);
        dialog_ll_weather = findViewById(R.id.dialog_ll_weather);
        tv_weatherTitle = findViewById(R.id.tv_weatherTitle);
        dialog_ll_time = findViewById(R.id.dialog_ll_time);
        tv_timeTitle = findViewById(R.id.tv_timeTitle);
        dialog_ll_event_Name =  findViewById(R.id.dialog_ll_event_Name);
        dialog_ll_guard =  findViewById(R.id.dialog_ll_guard);
        tv_guardTitle = findViewById(R.id.tv_guardTitle);
        dialog_rb_Favor_ability_high_unchecked = findViewById(R.id.dialog_rb_Favor_ability_high_unchecked);
        dialog_rb_Favor_ability_ordinary = findViewById(R.id.dialog_rb_Favor_ability_ordinary);
        dialog_rb_Favor_ability_good_unchecked = findViewById(R.id.dialog_rb_Favor_ability_good_unchecked);
        tv_dialog_time = findViewById(R.id.tv_dialog_time);
        tv_dialog_weather = findViewById(R.id.tv_dialog_weather);
        tv_dialog_dressTitle = findViewById(R.id.tv_dialog_dressTitle);
        dialog_ll_dress = findViewById(R.id.dialog_ll_dress);
        tv_dressTitle = findViewById(R.id.tv_dressTitle);

        // A blank itemName leaves the field as laid out. A 12-character name shows the placeholder
        // instead, while a name of exactly 10 characters is shown as is.
        if(StringUtil.isNotBlank(itemName)) {
            if (itemName.length() > 10) {
                edit_comment_textEventName.setText("事件名太长一行放不下");
            } else {
                edit_comment_textEventName.setText(itemName);
            }
        }
        //默认所有时间段为未选中状态
        dialog_cbx_time_morning.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
        isMorning = false;
        // Each code is reset together with its flag, so a slot counts toward onTrigger only after
        // a click or a timeList call.
        morning = 0;
        dialog_cbx_time_noon.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
        isNoon = false;
        noon = 0;
        dialog_cbx_time_night.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
        isNight = false;
        night = 0;
        dialog_cbx_time_atNight.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
        isAtNight = false;
        atNight = 0;

        // Attached to the host view from the constructor. Opening the keyboard empties the name
        // field, and closing it puts a name back if the user typed nothing.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {

            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
                // setText fires the TextWatcher, so content becomes empty as well.
                edit_comment_textEventName.setText("");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSoftKeyboardClosed() {
                // Restore order is the loaded event name first, then itemName with the same
                // 10-character rule; if neither exists the field stays empty. Because setText
                // fires the TextWatcher, a restored name also makes content non-blank again.
                if(StringUtil.isBlank(content)) {
                    // 事件详情可能尚未加载完成
                    if (entityListBean != null && StringUtil.isNotBlank(entityListBean.getEventName())) {
                        edit_comment_textEventName.setText(entityListBean.getEventName());
                    } else {
                        if (StringUtil.isNotBlank(itemName)) {
                            if (itemName.length() > 10) {
                                edit_comment_textEventName.setText("事件名太长一行放不下");
                            } else {
                                edit_comment_textEventName.setText(itemName);
                            }
                        }
                    }
                }
                LogManager.i("软键盘收起");
            }
        });
    }

    /**
     * timelist is recreated or emptied so that nothing from an earlier showing remains. Both
     * requests run asynchronously, and their replies may arrive in either order.
     */
    @Override
    protected void initData() {
        if(timelist == null){
            timelist = new ArrayList<>();
        }else {
            timelist.clear();
        }

        // Without an event there is no id to look up, so the detail stays null and the sections
        // keep their layout visibility.
        if (entityList != null) {
            //查询事件详情
            network_findEventEntityById(entityList);
        }

        //事件穿搭id列表查询
        network_selectEventSuitTypeList();
    }

    /**
     * Registers this dialog as the click handler for every tappable row, then adds focus and text
     * listeners to the name field.
     */
    @Override
    protected void initListener() {
        tv_dialog_field.setOnClickListener(this);
        tv_dialog_dress.setOnClickListener(this);
        tv_dialog_preEvent.setOnClickListener(this);
        dialog_rl_gender_man.setOnClickListener(this);
        dialog_rl_gender_women.setOnClickListener(this);
        dialog_rl_Favor_ability_ordinary.setOnClickListener(this);
        dialog_rl_Favor_ability_good.setOnClickListener(this);
        dialog_cl_Favor_ability_high.setOnClickListener(this);
        dialog_rl_time_morning.setOnClickListener(this);
        dialog_rl_time_noon.setOnClickListener(this);
        dialog_rl_time_night.setOnClickListener(this);
        dialog_cl_time_atNight.setOnClickListener(this);
        tv_dialog_preservation.setOnClickListener(this);
        tv_dialog_time.setOnClickListener(this);
        tv_dialog_weather.setOnClickListener(this);
        edit_comment_textEventName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus wipes the field, so tapping into it always starts from empty,
                    // and the TextWatcher sets content to empty.
                    edit_comment_textEventName.setText("");

                }
            }
        });

        edit_comment_textEventName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Trimming means "  abc " is stored as "abc", while spaces alone give an empty
                // string, which save rejects.
                content = edit_comment_textEventName.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Called by the host after the place picker returns; the value is stored and shown.
     */
    public void setScreenContent(String screenContent) {
        screen = screenContent;
        tv_dialog_field.setText(screenContent);
    }

    /**
     * The host passes an id, a category text and a suit text for each of the three groups. Each
     * text is chosen by priority vc, then npc, then visitor, taking the first non-blank one. For
     * example, a blank vc name and an npc name "A" give dressName "A".
     */
    @SuppressLint("SetTextI18n")
    public void setDressContent(int vcSuitTypeId,int npcSuitTypeId,int visitorSuitTypeId,String vcSuitType,String npcSuitType,
                                String visitorSuitType,String vcSuitTypeName,String npcSuitTypeName,String visitorSuitTypeName) {
        if(StringUtil.isNotBlank(vcSuitTypeName)){
            dressName = vcSuitTypeName;
        }
        else if(StringUtil.isNotBlank(npcSuitTypeName)){
            dressName = npcSuitTypeName;
        }
        else if(StringUtil.isNotBlank(visitorSuitTypeName)){
            dressName = visitorSuitTypeName;
        }

        // If all three names are blank, dressName keeps its earlier value and the label is not
        // rewritten.
        if(StringUtil.isNotBlank(dressName)){
            tv_dialog_dress.setText(dressName);
        }


        if(StringUtil.isNotBlank(vcSuitType)){
            dress = vcSuitType;}
        else if(StringUtil.isNotBlank(npcSuitType)){
            dress = npcSuitType;}
        else if(StringUtil.isNotBlank(visitorSuitType)){
            dress = visitorSuitType;
        }

        // All three ids are stored whatever the names are, including zeros, and they go to
        // onTrigger unchanged.
        vcSuitTypedata = vcSuitTypeId;
        npcSuitTypeData = npcSuitTypeId;
        visitorSuitTypeData = visitorSuitTypeId;

        if(StringUtil.isNotBlank(dress)){
            tv_dialog_dressTitle.setText(dress);
        }


    }
    /**
     * Stores the chosen pre-event name and shows it.
     */
    public void setPrEventContent(String preEventContent) {
        preEventName = preEventContent;
        tv_dialog_preEvent.setText(preEventContent);
    }

    /**
     * Stores the chosen time text in preTime and shows it.
     */
    public void setTimeContent(String timeContent) {
        preTime = timeContent;
        tv_dialog_time.setText(timeContent);
    }

    /**
     * Stores the chosen weather text and shows it.
     */
    public void setWeatherContent(String weatherContent) {
        weather = weatherContent;
        tv_dialog_weather.setText(weatherContent);
    }


    /**
     * 点击事件
     *
     * @param v UI控件
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // roleSort is read from entityListBean, and is 0 until the event detail has loaded.
            case R.id.tv_dialog_dress:
                if (functionListener != null) {
                    functionListener.onSelectDress( 0,entityListBean != null ? entityListBean.getRoleSort() : 0);
                }
                break;
            // Needs entityList because the picker is keyed by its event type.
            case R.id.tv_dialog_preEvent:
                if (functionListener != null && entityList != null) {
                    functionListener.onSelectPreEvent(entityList.getEventType());
                }
                break;
            // Before the detail has loaded this tap does nothing, because the place picker is
            // given the loaded detail itself.
            case R.id.tv_dialog_field:
                if(entityListBean != null ) {
                    if (functionListener != null) {
                        functionListener.onSelectPlace(entityListBean);
                    }
                }
                break;
            // The three favour rows are independent toggles: each tap flips the flag, swaps the
            // icon and sets the code to 1 or 0.
            case R.id.dialog_cl_Favor_ability_high:
                if (isHigh) {
                    dialog_cbx_Favor_ability_high.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                    isHigh = false;
                    feelHigh = 0;
                } else {
                    dialog_cbx_Favor_ability_high.setImageResource(R.drawable.modelling_selector_icon);
                    isHigh = true;
                    feelHigh = 1;

                }
                break;
            case R.id.dialog_rl_Favor_ability_good:
                if (isGood) {
                    dialog_cbx_Favor_ability_good.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                    isGood = false;
                    feelMid = 0;
                } else {
                    dialog_cbx_Favor_ability_good.setImageResource(R.drawable.modelling_selector_icon);
                    isGood = true;
                    feelMid = 1;
                }
                break;
            case R.id.dialog_rl_Favor_ability_ordinary:
                if (isOrdinary) {
                    dialog_cbx_Favor_ability_ordinary.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                    isOrdinary = false;
                    feelLow = 0;
                } else {
                    dialog_cbx_Favor_ability_ordinary.setImageResource(R.drawable.modelling_selector_icon);
                    isOrdinary = true;
                    feelLow = 1;
                }
                break;
            // A tap unchecks man only while both are checked, so once a gender is chosen at least
            // one stays checked. Traces: from both checked the result is sex 20; from women only
            // the result is 30; from man only it stays 10; from none it becomes 10.
            case R.id.dialog_rl_gender_man:
                if (isMan && isWomen) {
                    dialog_cbx_gender_man.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                    isMan = false;
                    sex = 20;//已经在women选中情况下，点击这个多选取消现在是20
                } else {
                    dialog_cbx_gender_man.setImageResource(R.drawable.modelling_selector_icon);
                    isMan = true;
                    sex = 10;
                    if (isWomen) {
                        sex = 30;
                    }
                }
                break;
            // Mirrors the man row: from both checked the result is 10, from man only 30, from
            // women only it stays 20, and from none it becomes 20.
            case R.id.dialog_rl_gender_women:
                if (isWomen && isMan) {
                    dialog_cbx_gender_women.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                    isWomen = false;
                    sex = 10; //  已经在man选中情况下，点击这个多选取消现在是10
                } else {
                    dialog_cbx_gender_women.setImageResource(R.drawable.modelling_selector_icon);
                    isWomen = true;
                    sex = 20;
                    if (isMan) {
                        sex = 30;
                    }
                }
                break;


            // The four time rows toggle independently; a selected slot takes its code (1, 2, 3 or
            // 4) and an unselected one takes 0.
            case R.id.dialog_rl_time_morning:
                if (isMorning) {
                    dialog_cbx_time_morning.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                    isMorning = false;
                    morning = 0;
                } else {
                    dialog_cbx_time_morning.setImageResource(R.drawable.modelling_selector_icon);
                    isMorning = true;
                    morning = 1;
                }
                break;
            case R.id.dialog_rl_time_noon:
                if (isNoon) {
                    dialog_cbx_time_noon.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                    isNoon = false;
                    noon = 0;
                } else {
                    dialog_cbx_time_noon.setImageResource(R.drawable.modelling_selector_icon);
                    isNoon = true;
                    noon = 2;
                }
                break;
            case R.id.dialog_rl_time_night:
                if (isNight) {
                    dialog_cbx_time_night.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                    isNight = false;
                    night = 0;
                } else {
                    dialog_cbx_time_night.setImageResource(R.drawable.modelling_selector_icon);
                    isNight = true;
                    night = 3;
                }
                break;
            case R.id.dialog_cl_time_atNight:
                if (isAtNight) {
                    dialog_cbx_time_atNight.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                    isAtNight = false;
                    atNight = 0;
                } else {
                    dialog_cbx_time_atNight.setImageResource(R.drawable.modelling_selector_icon);
                    isAtNight = true;
                    atNight = 4;
                }
                break;
            // The time row asks the host through onSelectWeather, and the weather row below uses
            // onSelectNewWeather; both pass entityList's event type and need entityList to be
            // non-null.
            case R.id.tv_dialog_time:
                if (functionListener != null && entityList != null) {
                    functionListener.onSelectWeather(entityList.getEventType());
                }
                break;
            case R.id.tv_dialog_weather:
                if (functionListener != null && entityList != null) {
                    functionListener.onSelectNewWeather(entityList.getEventType());
                }
                break;

            // With a listener set, a blank name shows a toast and returns, and a name containing a
            // filtered word shows a toast and breaks; either way the dialog stays open. Otherwise
            // the state goes to onTrigger, with the atNight code (4 or 0) passed in the pointTime
            // position.
            case R.id.tv_dialog_preservation:
                if (functionListener != null) {
                    LogManager.i("保存性别 "+sex);
                    //事件名称
                    if(StringUtil.isBlank(content)){
                        ToastUtil.toastLongMessage("请输入事件名称");
                        return;
                    }
                    if(WordFilter.isContains(content)){
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        break;
                    }
                    //时间段
                    LogManager.i("时间段== " +timelist);

                    //传到事件界面 保存
                    functionListener.onTrigger(feelHigh, feelMid, feelLow, isProtector, sex, content,atNight,
                            vcSuitTypedata,npcSuitTypeData,visitorSuitTypeData,entityListBean != null ? entityListBean.getRoleSort() : 0);

                    // Dismissed only after onTrigger has been called; with a null listener the
                    // save tap does nothing and the dialog stays open.
                    dismiss();
                }
                break;
            default:
                break;

        }

    }

    /**
     * Requests the event detail by its entity id. onSuccess casts the parsed data to
     * Entity_AvatarEventResponse; the timeout and failure callbacks are empty, so the dialog keeps
     * its defaults and entityListBean stays null.
     */
    private void network_findEventEntityById(EntityList entityList) {

        Network_FindEventEntityById network_findEventEntityById = new Network_FindEventEntityById();
        network_findEventEntityById.setAvatarEventId(entityList.getAvatarEventEntityId());

        RequestManager.getInstance().requestComDataByGet(mCtx,network_findEventEntityById,
                Entity_AvatarEventResponse.class,new RequestManager.IResponseResultCallBack() {
            @Override
            public void onTimeOut() {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String result) {

                entityListBean = (Entity_AvatarEventResponse) data;

                if (entityListBean != null) {
                    // Section visibility depends on the event type. Type 40 shows the name and
                    // pre-event sections and hides gender. Any other type hides pre-event, time,
                    // place and weather, shows the name section only for 80, hides the guard
                    // section for 80, and shows gender only for 70 or 80.
                    if(entityListBean.getEventType()==40){
                        tv_genderTitle.setVisibility(View.GONE);
                        dialog_ll_Gender.setVisibility(View.GONE);
                        dialog_ll_event_Name.setVisibility(View.VISIBLE);
                        dialog_ll_FrontEvent.setVisibility(View.VISIBLE);
                        tv_FrontEventTitle.setVisibility(View.VISIBLE);
                    }else{
                        dialog_ll_FrontEvent.setVisibility(View.GONE);
                        tv_FrontEventTitle.setVisibility(View.GONE);
                        if(entityListBean.getEventType()==80){
                            dialog_ll_guard.setVisibility(View.GONE);
                            tv_guardTitle.setVisibility(View.GONE);
                        }
                        if(entityListBean.getEventType()==80){
                            dialog_ll_event_Name.setVisibility(View.VISIBLE);
                        }else {
                            dialog_ll_event_Name.setVisibility(View.GONE);
                        }
                        dialog_ll_time.setVisibility(View.GONE);
                        tv_timeTitle.setVisibility(View.GONE);

                        dialog_ll_field.setVisibility(View.GONE);
                        tv_fieldTitle.setVisibility(View.GONE);
                        //性别的显示隐藏
                        if(entityListBean.getEventType()==70 || entityListBean.getEventType()==80) {
                            tv_genderTitle.setVisibility(View.VISIBLE);
                            dialog_ll_Gender.setVisibility(View.VISIBLE);
                        } else {
                            tv_genderTitle.setVisibility(View.GONE);
                            dialog_ll_Gender.setVisibility(View.GONE);
                        }
                        dialog_ll_weather.setVisibility(View.GONE);
                        tv_weatherTitle.setVisibility(View.GONE);

                    }
                    // A loaded sex of 0 is derived from the role: role sex 10 selects women (sex
                    // 20), and role sex 20 selects man (sex 10). Any other role value, or a loaded
                    // value outside 0, 10, 20 and 30, leaves the gender state as it was.
                    if(entityListBean.getSex()==0){
                        if(addRole.getSex() ==10){
                            sex = 20;
                            isWomen = true;
                            isMan = false;
                            dialog_cbx_gender_man.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                            dialog_cbx_gender_women.setImageResource(R.drawable.modelling_selector_icon);

                        }else  if(addRole.getSex() ==20){
                            sex = 10;
                            isMan = true;
                            isWomen = false;
                            dialog_cbx_gender_man.setImageResource(R.drawable.modelling_selector_icon);
                            dialog_cbx_gender_women.setImageResource(R.drawable.modelling_select_ordinary_unchecked);

                        }
                    }else  if(entityListBean.getSex()==10){//男
                        // For 10, 20 and 30 the sex field takes the loaded value, and the flags
                        // and icons follow it.
                        sex = 10;
                        isMan = true;
                        isWomen = false;
                        dialog_cbx_gender_man.setImageResource(R.drawable.modelling_selector_icon);
                        dialog_cbx_gender_women.setImageResource(R.drawable.modelling_select_ordinary_unchecked);

                    }else if(entityListBean.getSex()==20){//女
                        sex = 20;
                        isMan = false;
                        isWomen = true;
                            dialog_cbx_gender_man.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                        dialog_cbx_gender_women.setImageResource(R.drawable.modelling_selector_icon);
                    }else if(entityListBean.getSex()==30){//全部
                        sex = 30;
                        isMan = true;
                        isWomen = true;
                        dialog_cbx_gender_man.setImageResource(R.drawable.modelling_selector_icon);
                        dialog_cbx_gender_women.setImageResource(R.drawable.modelling_selector_icon);

                    }
                    if(entityListBean.getEventType()!=40){
                        dialog_ll_FrontEvent.setVisibility(View.GONE);
                        tv_FrontEventTitle.setVisibility(View.GONE);
                    }
                    // Overwrites the field with the stored name; the TextWatcher copies it into
                    // content, so saving without edits keeps that name.
                    if(StringUtil.isNotBlank(entityListBean.getEventName())){
                        edit_comment_textEventName.setText(entityListBean.getEventName());
                    }
                    // Place name, id and screen are taken together, and only when the name is
                    // non-blank.
                    if(StringUtil.isNotBlank(entityListBean.getPlaceName())){
                        avatarPlaceId = entityListBean.getAvatarPlaceId();
                        screen = entityListBean.getPlaceName();
                        tv_dialog_field.setText(entityListBean.getPlaceName());
                    }
                    if(entityListBean.getIsProtector() != 0){
                    }
                    if(StringUtil.isNotBlank(entityListBean.getPreEventName())){
                        tv_dialog_preEvent.setText(entityListBean.getPreEventName());
                    }
                    // pointTime values 0 to 4 each select a fixed label. Any other value leaves
                    // the time text as it was.
                    if(entityListBean.getPointTime() ==0){
                        tv_dialog_time.setText("现实时间");
                    }
                   else if(entityListBean.getPointTime() ==1){
                        tv_dialog_time.setText("白天");
                    }
                    else if(entityListBean.getPointTime() ==2){
                        tv_dialog_time.setText("黄昏");
                    }
                    else if(entityListBean.getPointTime() ==3){
                        tv_dialog_time.setText("晚上");
                    }
                    else if(entityListBean.getPointTime() ==4){
                        tv_dialog_time.setText("深夜");
                    }

                    // Weather values 0 to 10 each select a fixed label. Any other value leaves the
                    // weather text as it was.
                    if(entityListBean.getWeather() ==0){
                        tv_dialog_weather.setText("晴天");
                    }
                    else if(entityListBean.getWeather() ==1){
                        tv_dialog_weather.setText("小雨");
                    }
                    else if(entityListBean.getWeather() ==2){
                        tv_dialog_weather.setText("大雨");
                    }
                    else if(entityListBean.getWeather() ==3){
                        tv_dialog_weather.setText("小雪");
                    }
                    else if(entityListBean.getWeather() ==4){
                        tv_dialog_weather.setText("大雪");
                    }
                    else if(entityListBean.getWeather() ==5){
                        tv_dialog_weather.setText("寒风");
                    }
                    else if(entityListBean.getWeather() ==6){
                        tv_dialog_weather.setText("飓风");
                    }
                    else if(entityListBean.getWeather() ==7){
                        tv_dialog_weather.setText("迷雾");
                    }
                    else if(entityListBean.getWeather() ==8){
                        tv_dialog_weather.setText("沙尘");
                    }
                    else if(entityListBean.getWeather() ==9){
                        tv_dialog_weather.setText("落叶");
                    }
                    else if(entityListBean.getWeather() ==10){
                        tv_dialog_weather.setText("落樱");
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String result) {

            }
        },true,true,true);

    }


    /**
     * Marks one slot selected with its code: 1 morning, 2 noon, 3 night, 4 atNight. Other values
     * are ignored, and this method never deselects a slot.
     */
    private void timeList(int time) {
        if(time == 1){
            dialog_cbx_time_morning.setImageResource(R.drawable.modelling_selector_icon);
            isMorning = true;
            morning = 1;
        }else if(time == 2){
            dialog_cbx_time_noon.setImageResource(R.drawable.modelling_selector_icon);
            isNoon = true;
            noon = 2;
        }else if(time == 3){
            dialog_cbx_time_night.setImageResource(R.drawable.modelling_selector_icon);
            isNight = true;
            night = 3;
        }else if(time == 4){
            dialog_cbx_time_atNight.setImageResource(R.drawable.modelling_selector_icon);
            isAtNight = true;
            atNight = 4;
        }
    }

    /**
     * Bounds-checked read: with two groups, dressGroup(2) returns null instead of throwing.
     */
    private Entity_Event_Dress dressGroup(int index) {
        return index < event_dressList.size() ? event_dressList.get(index) : null;
    }

    /**
     * 事件穿搭id列表查询
     */
    private void network_selectEventSuitTypeList() {

        Network_SelectEventSuitTypeList network_selectEventSuitTypeList =
                new Network_SelectEventSuitTypeList();
        if(entityList != null){
            network_selectEventSuitTypeList.setAvatarEventId(entityList.getAvatarEventEntityId());
        }

        RequestManager.getInstance().requestListDataByGet(mCtx,network_selectEventSuitTypeList,
                Entity_Event_Dress.class,new RequestManager.IResponseResultCallBack() {
            @Override
            public void onTimeOut() {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String result) {

                // The list is rebuilt from jsonModel.getData() by serialising it to JSON and
                // parsing it back as Entity_Event_Dress; the data argument is not read. A null or
                // empty result changes nothing.
                List<Entity_Event_Dress> list = JSON.parseArray(JSON.toJSONString(jsonModel.getData()),
                        Entity_Event_Dress.class);

                if (list != null && list.size() > 0) {
                    if(event_dressList == null){
                        event_dressList = new ArrayList<>();
                    }else{
                        // The list is emptied and refilled, so only the latest reply is kept.
                        event_dressList.clear();
                    }
                    event_dressList.addAll(list);

                    if(event_dressList != null && event_dressList.size()>0){
                        // Positions 0, 1 and 2 are read, a missing one counting as null, in the
                        // order vc, npc, visitor. The section is hidden
                        // only when all three are null.
                        if(dressGroup(0)==null && dressGroup(1)==null && dressGroup(2)==null){
                            tv_dressTitle.setVisibility(View.GONE);
                            dialog_ll_dress.setVisibility(View.GONE);
                        }else {
                            tv_dressTitle.setVisibility(View.VISIBLE);
                            dialog_ll_dress.setVisibility(View.VISIBLE);
                        }

                        // Each group's suit list is scanned for entries with selected == 1. If a
                        // group has several, the last one wins because each overwrites the earlier
                        // one. Groups past position 2 are scanned but not recorded.
                        String vc = "";
                        String npc = "";
                        String visitor = "";
                        String vcSuitType = "";
                        String npcSuitType = "";
                        String visitorSuitType = "";

                        for (int i = 0; i < event_dressList.size(); i++) {
                           if(event_dressList.get(i) !=null && event_dressList.get(i).getSuitList()!= null){
                               for (int j = 0; j < event_dressList.get(i).getSuitList().size(); j++) {
                                   if (event_dressList.get(i).getSuitList().get(j).getSelected()==1) {
                                       if(i ==0){
                                           vc = event_dressList.get(i).getName();
                                           vcSuitType = event_dressList.get(i).getSuitList().get(j).getSuitName();
                                       }
                                       if(i ==1){
                                           npc = event_dressList.get(i).getName();
                                           npcSuitType = event_dressList.get(i).getSuitList().get(j).getSuitName();
                                       }
                                       if(i ==2){
                                           visitor = event_dressList.get(i).getName();
                                           visitorSuitType = event_dressList.get(i).getSuitList().get(j).getSuitName();
                                        }
                                   }
                               }
                           }

                        }
                        //穿搭大类
                        if(StringUtil.isNotBlank(vc)){
                            dress = vc;
                        }
                        else if(StringUtil.isNotBlank(npc)){
                            dress = npc;
                        }
                        else if(StringUtil.isNotBlank(visitor)){
                            dress = visitor;
                        }

                        if(StringUtil.isNotBlank(dress)){
                            tv_dialog_dressTitle.setText(dress);
                        }else{
                            // Index 0 exists here because the list is non-empty. When no suit is
                            // selected, the first non-null group's name is shown as the category.
                            if(event_dressList.get(0) !=null){
                                tv_dialog_dressTitle.setText(event_dressList.get(0).getName());
                            }
                            else if(dressGroup(1) !=null) {
                                tv_dialog_dressTitle.setText(dressGroup(1).getName());
                            }
                            else if(dressGroup(2) !=null) {
                                tv_dialog_dressTitle.setText(dressGroup(2).getName());
                            }
                        }

                        //穿搭小类
                        if(StringUtil.isNotBlank(vcSuitType)){
                            dressName = vcSuitType;
                        }
                        else if(StringUtil.isNotBlank(npcSuitType)){
                            dressName = npcSuitType;
                        }
                        else if(StringUtil.isNotBlank(visitorSuitType)){
                            dressName = visitorSuitType;
                        }

                        if(StringUtil.isNotBlank(dressName)){
                            tv_dialog_dress.setText(dressName);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String result) {

            }
        },true,true,true);

    }


    /**
     * Callbacks implemented by the host. The int argument named flay carries entityList's event
     * type for the pre-event, time and weather pickers, and 0 for the dress picker.
     */
    public interface OnFunctionListener {
        /**
         * roleSort comes from the loaded detail, or 0 before it loads.
         */
        void onSelectDress(int flay,int roleSort);

        void onSelectPreEvent(int flay);

        /**
         * Receives the loaded detail, so it is only called after the detail request has succeeded.
         */
        void onSelectPlace(Entity_AvatarEventResponse entityListBean );

        void onSelectWeather(int flay);

        void onSelectNewWeather(int flay);

        /**
         * Receives the favour codes (1/0), the gender code (-1, 10, 20 or 30), the trimmed name,
         * the atNight code, the three suit-type ids from setDressContent and the roleSort.
         */
        void onTrigger(int feelHigh, int feelMid, int feelLow, int isProtector, int sex,  String content,int pointTime,
                       int vcSuitType,int npcSuitType,int visitorSuitType,int roleSort);
    }
}
