/*
 * Bottom-anchored, full-width dialog for editing a modelling event's options: favor levels,
 * gender, guard choice, time slots, event name, place, pre-event, time and weather. The
 * constructor only stores its arguments; the Base_Dialog hooks inflate the layout, find views,
 * clear every time slot, start a GET request for the event, and wire listeners. The request
 * callback fills entityListBean, then shows or hides sections by event type and preselects values
 * from the response. Taps on the selectable rows flip boolean/int pairs held in fields; taps on
 * the picker labels go to OnFunctionListener, and the host can write its choice back through the
 * set…Content methods. Save checks the place, name and sensitive words before calling onTrigger
 * and dismissing.
 */
package com.calnonor.app.ui.modelling.dialog;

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

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarEventResponse;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindEventEntityById;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.ui.sensitivewords.WordFilter;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 建模类界面弹窗
 */
public class Dialog_New_Modelling_Event_Preservation extends Base_Dialog implements View.OnClickListener {

    //生效的上下文
    private final Context mCtx;


    /**功能回调监听*/
    private OnFunctionListener functionListener = null;


    /**
     * Callbacks to the host. onTrigger fires on a valid save. onSelectPlace receives the fetched
     * event. onSelectPreEvent, onSelectWeather and onSelectNewWeather receive
     * entityList.getEventType() from taps on the pre-event, time and weather labels respectively.
     */
    public interface OnFunctionListener {
        /**
         * On save, feelHigh, feelMid and feelLow are each 0 or 1, isProtector is -1, 0 or 1, sex
         * is -1, 10, 20 or 30, content is the trimmed name text, and atNight is 0 or 4.
         */
        void onTrigger(int feelHigh, int feelMid, int feelLow, int isProtector, int sex, String content,int atNight);
        void onSelectPlace(Entity_AvatarEventResponse entity);
        void onSelectPreEvent(int type);
        void onSelectWeather(int type);
        void onSelectNewWeather(int type);
    }

    /**
     * Supplies the avatar event id for the fetch and the event type for the picker callbacks; when
     * null, no fetch runs and those three picker taps do nothing.
     */
    private final EntityList entityList;   //事件类型参数类
    private final String itemName;    //事件名称
    /**
     * Only its sex is read, and only when the fetched event's sex is 0, to preselect the opposite
     * gender; it must be non-null in that case.
     */
    private final Entity_AddRole addRole; //父角色
    /**
     * Root layout watched by SoftKeyboardStateHelper to detect the keyboard opening and closing.
     */
    private final ConstraintLayout view;  // 页面最外层的界面

    /**
     * 时间段
     */
    private boolean isMorning =true;
    /**
     * These start true, but initView sets all four to false before any tap, so every slot begins
     * unchecked.
     */
    private boolean isNoon =true;
    private boolean isNight =true;
    private boolean isAtNight =true;

    /**
     * Each slot int is its code (1 to 4) while selected and 0 while not; initView resets all four
     * to 0.
     */
    private int morning = 1 ;
    private int noon = 2 ;
    private int night = 3 ;
    private int atNight = 4 ;

    /**
     * 好感能力值
     */
    private boolean isGood;
    private boolean isHigh;
    /**
     * 0/1 mirrors of isHigh and isGood, passed straight to onTrigger.
     */
    private int feelHigh = 0;
    private int feelMid = 0;

    /**
     * 守护特殊人物
     */
    private int isProtector = -1 ; //默认都不选中 是    1    否     0

    /**
     * Same 0/1 pattern for the low favor level: the image, the flag and feelLow are always flipped
     * together in onClick.
     */
    private boolean isOrdinary; // 低度
    private int feelLow = 0; // 低度





    /**
     * 撩属性 : 性别
     */
    private boolean isMan; // 1==10
    private boolean isWomen; //1 == 20

    /**
     * Stays -1 until a gender tap or the fetch sets it. 10 means only man is checked, 20 only
     * woman, 30 both; the gender cases in onClick keep it in step with isMan and isWomen.
     */
    private int sex = -1; // 值可为 10 20 30


    // 事件名称
    private AppCompatEditText edit_comment_textEventName;
    /**
     * Written only by the text watcher, as the trimmed EditText text. A blank value blocks save
     * and makes keyboard-close restore a default name.
     */
    private String content ;

    private AppCompatTextView tv_dialog_preEvent;
    private String preEventName;

    private AppCompatTextView tv_dialog_time;
    private String preTime;

    private AppCompatTextView tv_dialog_weather;
    private String weather;


    /**
     * The save button, handled by the tv_dialog_preservation case in onClick.
     */
    private AppCompatTextView tv_dialog_preservation;

    /**
     * 生效的场地选择
     */
    private AppCompatTextView tv_dialog_field;
    /**
     * Place name shown in tv_dialog_field. It is set by setScreenContent or from the fetched place
     * name, and a blank value blocks save for type 40.
     */
    private String screen;


    /**
     * 好感能力值
     */
    private AppCompatImageView dialog_cbx_Favor_ability_ordinary;
    private RelativeLayout dialog_rl_Favor_ability_ordinary;


    private AppCompatImageView dialog_cbx_Favor_ability_good;
    private RelativeLayout dialog_rl_Favor_ability_good;


    private AppCompatImageView dialog_cbx_Favor_ability_high;
    private RelativeLayout dialog_cl_Favor_ability_high;

    /**
     * 撩属性 : 性别
     */
    private AppCompatImageView dialog_cbx_gender_man;
    private RelativeLayout dialog_rl_gender_man;


    private AppCompatImageView dialog_cbx_gender_women;
    private RelativeLayout dialog_rl_gender_women;

    private AppCompatTextView tv_genderTitle;

    private ConstraintLayout dialog_ll_Gender;


    /**
     * 守护特殊人物
     */
    private RadioGroup dialog_rg_event_guard;

    private RadioButton dialog_rb_guard_yes;
    private RadioButton dialog_rb_guard_no;


    /**
     * 生效时间段
     */
    private RelativeLayout dialog_rl_time_morning;
    private RelativeLayout dialog_rl_time_noon;
    private RelativeLayout dialog_rl_time_night;
    private RelativeLayout dialog_cl_time_atNight;

    private AppCompatImageView dialog_cbx_time_morning;

    private AppCompatImageView dialog_cbx_time_noon;

    private AppCompatImageView dialog_cbx_time_night;

    private AppCompatImageView dialog_cbx_time_atNight;

    private ConstraintLayout dialog_ll_FrontEvent;
    private AppCompatTextView tv_FrontEventTitle;


    private ConstraintLayout dialog_ll_field;
    private AppCompatTextView tv_fieldTitle;

    private ConstraintLayout dialog_ll_weather;

    private AppCompatTextView tv_weatherTitle;

    private ConstraintLayout dialog_ll_time;
    private AppCompatTextView tv_timeTitle;

    private LinearLayout  dialog_ll_event_Name;


    private ConstraintLayout dialog_ll_guard;
    private AppCompatTextView tv_guardTitle;

    /**
     * 下拉选择框
     */

    private RelativeLayout dialog_rb_Favor_ability_high_unchecked;


    private RelativeLayout dialog_rb_Favor_ability_ordinary;

    private RelativeLayout dialog_rb_Favor_ability_good_unchecked;


    private final List<Entity_Word_Place> wordPlaces = new ArrayList<>(); //词汇类型列表
    /**
     * Null until the fetch succeeds; while null, place taps do nothing, the type-40 place check is
     * skipped, and keyboard-close falls back to itemName.
     */
    private Entity_AvatarEventResponse entityListBean = null;  // 接口回调过来的数据
    /**
     * Emptied in initData and written to the log on save.
     */
    private List<Integer> timelist =new ArrayList<>(); //时间选择



    /**
     * 新建弹窗构造方法
     * @param context 上下文
     * @param view  页面最外层的界面
     */
    public Dialog_New_Modelling_Event_Preservation(Context context, ConstraintLayout view,EntityList entityList,String itemName,Entity_AddRole addRole, OnFunctionListener onFunctionListener) {
        // Only stores references here; views are looked up later in initView, so nothing
        // UI-related may be touched in the constructor.
        super(context, R.style.dialog_Translucent);
        mCtx = context;

        //初始化数据
        this.entityList = entityList;
        this.itemName = itemName;
        this.addRole = addRole;
        this.view = view;
        this.functionListener = onFunctionListener;
    }


    //设置页面内容布局的方法 在这里对当前弹窗设定用哪个视图布局
    @Override
    protected void setContentLayout() {
        // Android requires requestWindowFeature before setContentView, so this call must stay
        // above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//取消标题
        // Inflated with a null parent, so the root's layout params are not applied; the window
        // width set below sizes the dialog instead.
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preservation, null);
        setContentView(contentView);
        //可选属性，让背景透明,display不透明的部分，可以显示背景的.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //调整显示在下方
        Window window = getWindow();
        // Pins the dialog to the bottom of the screen; the transparent background lets the
        // layout's own shape show.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        //显示宽度
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        int phoneWidth = displayMetrics.widthPixels;
        double percent = 1.0;
        // Width is screen width times percent; with percent 1.0 a 1080 px wide screen gives a 1080
        // px dialog.
        lp.width = (int) (phoneWidth * percent);
        window.setAttributes(lp);
        // Back press and outside taps both close the dialog without calling onTrigger.
        setCancelable(true);//点击外部返回
        setCanceledOnTouchOutside(true);//点击外部关闭
    }





    //初始化页面视图的方法
    @Override
    protected void initView() {

        //业务逻辑属性模块
        tv_dialog_field =  findViewById(R.id.tv_dialog_field);
        tv_dialog_preEvent =  findViewById(R.id.tv_dialog_preEvent);
        edit_comment_textEventName = findViewById(R.id.edit_comment_textEventName);

        tv_dialog_preservation = findViewById(R.id.tv_dialog_preservation);

        dialog_cbx_Favor_ability_ordinary =  findViewById(R.id.dialog_cbx_Favor_ability_ordinary);
        dialog_rl_Favor_ability_ordinary = findViewById(R.id.dialog_rl_Favor_ability_ordinary);

        dialog_cbx_Favor_ability_good = findViewById(R.id.dialog_cbx_Favor_ability_good);
        dialog_rl_Favor_ability_good = findViewById(R.id.dialog_rl_Favor_ability_good);

        dialog_cbx_Favor_ability_high = findViewById(R.id.dialog_cbx_Favor_ability_high);
        dialog_cl_Favor_ability_high = findViewById(R.id.dialog_cl_Favor_ability_high);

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

        dialog_cbx_time_morning =  findViewById(R.id.dialog_cbx_time_morning);
        dialog_cbx_time_noon = findViewById(R.id.dialog_cbx_time_noon);
        dialog_cbx_time_night = findViewById(R.id.dialog_cbx_time_night);
        dialog_cbx_time_atNight = findViewById(R.id.dialog_cbx_time_atNight);


        dialog_ll_FrontEvent = findViewById(R.id.dialog_ll_FrontEvent);
        tv_FrontEventTitle = findViewById(R.id.tv_FrontEventTitle);

        dialog_ll_field = findViewById(R.id.dialog_ll_field);
        tv_fieldTitle = findViewById(R.id.tv_fieldTitle);


        dialog_ll_weather = findViewById(R.id.dialog_ll_weather);
        tv_weatherTitle= findViewById(R.id.tv_weatherTitle);

        dialog_ll_time = findViewById(R.id.dialog_ll_time);
        tv_timeTitle = findViewById(R.id.tv_timeTitle);

        dialog_ll_event_Name = findViewById(R.id.dialog_ll_event_Name);

        dialog_ll_guard = findViewById(R.id.dialog_ll_guard);
        tv_guardTitle = findViewById(R.id.tv_guardTitle);

        dialog_rb_Favor_ability_high_unchecked = findViewById(R.id.dialog_rb_Favor_ability_high_unchecked);

        dialog_rb_Favor_ability_ordinary = findViewById(R.id.dialog_rb_Favor_ability_ordinary);

        dialog_rb_Favor_ability_good_unchecked = findViewById(R.id.dialog_rb_Favor_ability_good_unchecked);

        tv_dialog_time = findViewById(R.id.tv_dialog_time);
        tv_dialog_weather = findViewById(R.id.tv_dialog_weather);

        //初始化事件名称
        if (StringUtil.isNotBlank(itemName)){
            // Names longer than 10 characters are replaced by a fixed placeholder; for example a
            // 12-character name shows the placeholder, while a 10-character name shows as is.
            if (itemName.length()>10){
                edit_comment_textEventName.setText("事件名太长一行放不下");
            }else {
                edit_comment_textEventName.setText(itemName);
            }
        }

        // All four slots are forced unchecked here, overriding the field initializers, so only
        // taps or timeList can select a slot.
        dialog_cbx_time_morning.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
        isMorning = false;
        morning = 0;

        dialog_cbx_time_noon.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
        isNoon = false;
        noon = 0;

        dialog_cbx_time_night.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
        isNight = false;
        night = 0;

        dialog_cbx_time_atNight.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
        isAtNight = false;
        atNight = 0;


        //监听软键盘的弹出和隐藏的工具类
        new SoftKeyboardStateHelper(view).addSoftKeyboardStateListener(new   SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
                // Opening the keyboard empties the field; through the text watcher this also makes
                // content blank until the user types.
                edit_comment_textEventName.setText("");
            }

            @Override
            public void onSoftKeyboardClosed() {
                //用户没有输入  就使用默认的事件名字或者更新的事件名称
                if (StringUtil.isBlank(content)){
                    if (entityListBean != null && StringUtil.isNotBlank(entityListBean.getEventName())){
                        edit_comment_textEventName.setText(entityListBean.getEventName());
                    }else if(StringUtil.isNotBlank(itemName)){
                        if (itemName.length()>10){
                            edit_comment_textEventName.setText("事件名太长一行放不下");
                        }else {
                            edit_comment_textEventName.setText(itemName);
                        }
                    }
                }
                LogManager.i("软键盘收起");
            }

        });

    }



    //初始化弹窗视图数据的方法
    @Override
    protected void initData() {
        //清空时间列表
        if (timelist == null) {
            // Empties the list so a repeated initData starts with no time entries.
            timelist = new ArrayList<>();
        } else {
            timelist.clear();
        }

        // Without an entityList there is no fetch, so every section keeps the visibility set in
        // the layout file.
        if (entityList!=null){
            //根据事件类型id查询事件
            network_findEventEntityById(entityList);
        }

    }


    //初始化监听事件的方法
    @Override
    protected void initListener() {


        // Every clickable row and label routes to this dialog's onClick, which switches on the
        // view id.
        tv_dialog_field.setOnClickListener(this);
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

        // Gaining focus empties the field, matching the keyboard-open behaviour, so a user can
        // type a fresh name.
        edit_comment_textEventName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 该 EditText 获得焦点时清空内容
                    edit_comment_textEventName.setText("");
                }
            }
        });

        // Reads from the EditText rather than s, which holds the same text; programmatic setText
        // calls also land here and update content.
        edit_comment_textEventName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入事件名称后
                content = edit_comment_textEventName.getText().toString().trim();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        // Sets isProtector to 1 or 0; setChecked calls made by the fetch callback also reach this
        // listener, so fetched guard values flow into isProtector.
        dialog_rg_event_guard.setOnCheckedChangeListener(new RadioGroup. OnCheckedChangeListener(){
            @Override
            public  void  onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.dialog_rb_guard_yes:
                        LogManager.i("是");
                        isProtector = 1;
                        break;
                    case R.id.dialog_rb_guard_no:
                        LogManager.i("否");
                        isProtector = 0;
                        break;
                }
            }
        });
    }



    /**
     * Lets the host show the chosen place; storing it in screen is what satisfies the type-40
     * place check on save.
     */
    public void setScreenContent(String selectScreen) {
        this.screen = selectScreen;
        tv_dialog_field.setText(selectScreen); //场地
    }



    /**
     * Stores and shows the chosen pre-event name; the stored name is not part of the onTrigger
     * arguments.
     */
    public void setPrEventContent(String perEventScreen) {
        this.preEventName = perEventScreen;
        tv_dialog_preEvent.setText(perEventScreen);   //前置事件
    }

    /**
     * Stores and shows the chosen time text from the host.
     */
    public void setTimeContent(String perTime) {
        this.preTime = perTime;
        tv_dialog_time.setText(perTime);   //时间
    }


    /**
     * Stores and shows the chosen weather text from the host.
     */
    public void setWeatherContent(String weatherContent) {
        this.weather = weatherContent;
        tv_dialog_weather.setText(weatherContent);   //天气
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three favor rows toggle independently, so any combination from none to all three
            // can be checked; each tap flips the image, the flag and the 0/1 int.
            case R.id.dialog_rl_Favor_ability_ordinary:
                /**好感能力值 低度 1*/
                if (isOrdinary) {
                    dialog_cbx_Favor_ability_ordinary.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
                    isOrdinary = false;
                    feelLow = 0;
                } else {
                    dialog_cbx_Favor_ability_ordinary.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
                    isOrdinary = true;
                    feelLow = 1;
                }
                break;
            case R.id.dialog_rl_Favor_ability_good:
                /**好感能力值 中度度 2*/
                if (isGood) {
                    dialog_cbx_Favor_ability_good.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
                    isGood = false;
                    feelMid = 0;
                } else {
                    dialog_cbx_Favor_ability_good.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
                            isGood = true;
                            feelMid = 1;
                }
                break;
            case R.id.dialog_cl_Favor_ability_high:
                /**好感能力值 高度  3*/
                if (isHigh) {
                    dialog_cbx_Favor_ability_high.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
                    isHigh = false;
                    feelHigh = 0;
                } else {
                    dialog_cbx_Favor_ability_high.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
                    isHigh = true;
                    feelHigh = 1;
                }
                break;
            // A tap on man unchecks it only when both are checked, leaving sex 20; otherwise it
            // checks man and sets 10, or 30 if woman is also checked. Trace: only man checked, tap
            // man, the else branch keeps it checked with sex 10, so at least one gender stays
            // checked once either is picked.
            case R.id.dialog_rl_gender_man:
                /**性别-男*/
                if (isMan && isWomen) {
                    dialog_cbx_gender_man.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
                    isMan = false;
                    sex = 20;
                } else {
                    dialog_cbx_gender_man.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
                    isMan = true;
                    sex = 10;
                    if (isWomen){
                        sex = 30;
                    }
                }

                break;
            // Mirror of the man case: with both checked a tap leaves sex 10; otherwise woman is
            // checked and sex becomes 20, or 30 when man is also checked.
            case R.id.dialog_rl_gender_women:
                /**性别-女*/
                if (isWomen && isMan) {
                    dialog_cbx_gender_women.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
                    isWomen = false;
                    sex = 10;
                } else {
                    dialog_cbx_gender_women.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
                    isWomen = true;
                    sex = 20;
                    if (isMan){
                        sex = 30;
                    }
                }
                break;
            // Each slot toggles independently between its code (1 clearing to 0 here) and 0; of
            // the four slot ints, only atNight is passed to onTrigger.
            case R.id.dialog_rl_time_morning:
                /**时间段 -清晨*/
                if (isMorning) {
                    dialog_cbx_time_morning.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
                    isMorning = false;
                    morning = 0;
                } else {
                    dialog_cbx_time_morning.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
                    isMorning = true;
                    morning = 1;
                }
                break;
            case R.id.dialog_rl_time_noon:
                /**时间段 -黄昏*/
                if (isNoon) {
                    dialog_cbx_time_noon.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
                    isNoon = false;
                    noon = 0;
                } else {
                    dialog_cbx_time_noon.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
                    isNoon = true;
                    noon = 2 ;
                }
                break;
            case R.id.dialog_rl_time_night:
                /**时间段 -晚上*/
                if (isNight) {
                    dialog_cbx_time_night.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
                    isNight = false;
                    night = 0;
                } else {
                    dialog_cbx_time_night.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
                    isNight = true;
                    night = 3 ;
                }
                break;

            case R.id.dialog_cl_time_atNight:
                /**时间段 -深夜*/
                if (isAtNight) {
                    dialog_cbx_time_atNight.setImageResource(R.drawable.modelling_select_ordinary_unchecked);// 变为未选中的样式
                    isAtNight = false;
                    atNight = 0;
                } else {
                    dialog_cbx_time_atNight.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
                    isAtNight = true;
                    atNight = 4 ;
                }
                break;

            // Needs the fetched entity, so taps before the fetch succeeds, or after it fails, do
            // nothing.
            case R.id.tv_dialog_field:
                //场地选择
                if (entityListBean!=null && functionListener!=null){
                    functionListener.onSelectPlace(entityListBean);
                }
                break;

            // Each picker label forwards the event type from the constructor's entityList, not
            // from the fetched entity.
            case R.id.tv_dialog_preEvent:
                //前置事件选择
                if (functionListener!=null && entityList!=null){
                    functionListener.onSelectPreEvent(entityList.getEventType());
                }
                break;

            case R.id.tv_dialog_weather:
                //天气选择
                if (functionListener!=null && entityList!=null){
                    functionListener.onSelectNewWeather(entityList.getEventType());
                }
                break;

            // The time label calls onSelectWeather, while the weather label above calls
            // onSelectNewWeather.
            case R.id.tv_dialog_time:
                //时间选择
                if (functionListener!=null && entityList!=null){
                    functionListener.onSelectWeather(entityList.getEventType());
                }
                break;


            case R.id.tv_dialog_preservation:
                //如果是欲拒还迎的话 必须选择场地

                if (entityListBean != null && entityListBean.getEventType()==40){
                    if (StringUtil.isBlank(screen)){
                        ToastUtil.toastLongMessage("必须选择场地哦~");
                        return;
                    }
                }



                //保存
                if (functionListener!=null){

                    LogManager.i("保存性别 "+sex );
                    if ( StringUtil.isBlank(content)){
                        ToastUtil.toastLongMessage("请输入事件名称");
                        return;
                    }

                    if (WordFilter.isContains(content)) {
                        ToastUtil.toastLongMessage("您输入的内容包含敏感词汇，检查一下吧~");
                        return;
                    }

                    LogManager.i("时间段== "+timelist );
                    //保存 好感度；是否守护；性别；事件名称；深夜时间段
                    functionListener.onTrigger(feelHigh,feelMid,feelLow,isProtector,sex,content,atNight);
                    dismiss();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 根据事件类型id查询事件
     */
    private void network_findEventEntityById(EntityList entityList) {

        // The request carries only the avatar event id taken from entityList.
        Network_FindEventEntityById entity = new Network_FindEventEntityById();
        entity.setAvatarEventId(entityList.getAvatarEventEntityId());

        // GET request; the fetched entity type is passed so the callback's data arrives as
        // Entity_AvatarEventResponse.
        RequestManager.getInstance().requestComDataByGet(mCtx, entity, Entity_AvatarEventResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String message) {

                // The response is kept in a field because later taps and keyboard-close read it.
                entityListBean = (Entity_AvatarEventResponse) data;

                // A null payload changes nothing, leaving the layout defaults.
                if (entityListBean != null) {

                    // Type 40 shows the place, weather, time, pre-event and name rows and hides
                    // gender; the guard row keeps its layout visibility.
                    if (entityListBean.getEventType()==40){
                        //欲拒还迎 显示场地
                        dialog_ll_field.setVisibility(View.VISIBLE);
                        tv_fieldTitle.setVisibility(View.VISIBLE);
                        dialog_ll_weather.setVisibility(View.VISIBLE);
                        tv_weatherTitle.setVisibility(View.VISIBLE);
                        tv_genderTitle.setVisibility(View.GONE);
                        dialog_ll_Gender.setVisibility(View.GONE);
                        dialog_ll_event_Name.setVisibility(View.VISIBLE);
                        dialog_ll_time.setVisibility(View.VISIBLE);
                        tv_timeTitle.setVisibility(View.VISIBLE);
                        dialog_ll_FrontEvent.setVisibility(View.VISIBLE);
                        tv_FrontEventTitle.setVisibility(View.VISIBLE);
                    }else {
                        //隐藏欲拒还迎
                        dialog_ll_FrontEvent.setVisibility(View.GONE);
                        tv_FrontEventTitle.setVisibility(View.GONE);

                        //隐藏 绑定守护特殊人物标题
                        if (entityListBean.getEventType()==80){
                            dialog_rb_guard_yes.setEnabled(false); //不可选
                            dialog_rb_guard_no.setEnabled(false); //不可选
                            dialog_ll_guard.setVisibility(View.GONE);
                            tv_guardTitle.setVisibility(View.GONE);
                        }else {
                            dialog_ll_guard.setVisibility(View.VISIBLE);
                            tv_guardTitle.setVisibility(View.VISIBLE);
                            dialog_rb_guard_yes.setEnabled(true); //可选
                            dialog_rb_guard_no.setEnabled(true); //可选
                        }

                        if (entityListBean.getEventType()==80){
                            dialog_ll_event_Name.setVisibility(View.VISIBLE);
                        }else {
                            dialog_ll_event_Name.setVisibility(View.GONE);
                        }

                        dialog_ll_time.setVisibility(View.GONE);
                        tv_timeTitle.setVisibility(View.GONE);
                        dialog_ll_field.setVisibility(View.GONE);
                        tv_fieldTitle.setVisibility(View.GONE);

                        //只有撩属性 才显示性别
                        if (entityListBean.getEventType()==70 || entityListBean.getEventType()==80){
                            tv_genderTitle.setVisibility(View.VISIBLE);
                            dialog_ll_Gender.setVisibility(View.VISIBLE);
                        }else {
                            tv_genderTitle.setVisibility(View.GONE);
                            dialog_ll_Gender.setVisibility(View.GONE);
                        }


                        dialog_ll_weather.setVisibility(View.GONE);
                        tv_weatherTitle.setVisibility(View.GONE);
                    }


                    //默认勾选或者初始化值
                    if (entityListBean.getSex() == 0){
                        if (addRole.getSex() == 10){
                            sex = 20;
                            isWomen = true;
                            isMan = false;
                            dialog_cbx_gender_man.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                            dialog_cbx_gender_women.setImageResource(R.drawable.modelling_selector_icon);
                        }else if (addRole.getSex() == 20){
                            sex = 10;
                            isMan = true;
                            isWomen = false;
                            dialog_cbx_gender_man.setImageResource(R.drawable.modelling_selector_icon);
                            dialog_cbx_gender_women.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                        }
                    }else if (entityListBean.getSex() == 10){
                        sex = 10;
                        isMan = true;
                        isWomen = false;
                        dialog_cbx_gender_man.setImageResource(R.drawable.modelling_selector_icon);
                        dialog_cbx_gender_women.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                    }else if (entityListBean.getSex() == 20){
                        sex = 20;
                        isMan = false;
                        isWomen = true;
                        dialog_cbx_gender_man.setImageResource(R.drawable.modelling_select_ordinary_unchecked);
                        dialog_cbx_gender_women.setImageResource(R.drawable.modelling_selector_icon);
                    }else if (entityListBean.getSex() == 30){
                        sex = 30;
                        isMan = true;
                        isWomen = true;
                        dialog_cbx_gender_man.setImageResource(R.drawable.modelling_selector_icon);
                        dialog_cbx_gender_women.setImageResource(R.drawable.modelling_selector_icon);
                    }


                    // Type 80 fixes the guard at yes with both buttons disabled; checking yes
                    // reaches the group listener and sets isProtector to 1.
                    if (entityListBean.getEventType()==80){
                        //固定为守护 不可更改
                        dialog_rb_guard_yes.setEnabled(false); //不可选
                        dialog_rb_guard_yes.setChecked(true);
                        dialog_rb_guard_no.setEnabled(false); //不可选
                        dialog_rb_guard_no.setTextColor(Color.parseColor("#AFB7C5"));
                        dialog_rb_guard_no.setButtonDrawable(R.drawable.modelling_select_unchecked);
                    }else {
                        // Non-80 types restore the normal text color and re-enable both guard
                        // buttons.
                        dialog_rb_guard_no.setTextColor(Color.parseColor("#272e36"));
                        dialog_rb_guard_yes.setEnabled(true); //可选
                        dialog_rb_guard_no.setEnabled(true); //可选

                    }

                    //如果不是欲拒还迎  不显示前置事件选择
                    if (entityListBean.getEventType()!=40){
                        dialog_ll_FrontEvent.setVisibility(View.GONE);
                        tv_FrontEventTitle.setVisibility(View.GONE);
                    }



                    // 初始化事件名称
                    if (StringUtil.isNotBlank(entityListBean.getEventName())){
                        // Replaces the itemName text with the stored event name; the text watcher
                        // copies it into content, so save can proceed without typing.
                        edit_comment_textEventName.setText(entityListBean.getEventName());
                    }


                    // 初始化场地
                    if (StringUtil.isNotBlank(entityListBean.getPlaceName())){
                        screen = entityListBean.getPlaceName();
                        // Fills screen as well as the label, so a stored place passes the type-40
                        // check without a new pick.
                        tv_dialog_field.setText(entityListBean.getPlaceName());
                    }

                    //守护
                    if (entityListBean.getIsProtector() == 0 && entityListBean.getEventType()!=80) {
                        /**守护特殊人物  否*/
                            dialog_rb_guard_no.setChecked (true);
                            // A stored 0 checks no, except for type 80 whose fixed yes must stay;
                            // the group listener then sets isProtector to 0.
                            dialog_rb_guard_yes.setChecked (false);
                    } else if (entityListBean.getIsProtector() == 1) {
                            // A stored 1 checks yes and sets isProtector to 1; any other stored
                            // value leaves the radio group untouched.
                            dialog_rb_guard_no.setChecked (false);
                            dialog_rb_guard_yes.setChecked (true);
                    }

                    //前置事件
                    if (StringUtil.isNotBlank(entityListBean.getPreEventName())){
                        // Only the label is set; preEventName stays null until the host calls
                        // setPrEventContent.
                        tv_dialog_preEvent.setText(entityListBean.getPreEventName());
                    }

                    //生效时间
                    if (entityListBean.getPointTime() == 0) {
                        // Point-time codes 0 to 4 each map to a label; other codes keep the layout
                        // text, and preTime stays null until setTimeContent.
                        tv_dialog_time.setText("现实时间");
                    }else if (entityListBean.getPointTime() == 1) {
                        tv_dialog_time.setText("白天");
                    }else if (entityListBean.getPointTime() == 2) {
                        tv_dialog_time.setText("黄昏");
                    }else if (entityListBean.getPointTime() == 3) {
                        tv_dialog_time.setText("晚上");
                    }else if (entityListBean.getPointTime() == 4) {
                        tv_dialog_time.setText("深夜");
                    }


                    //天气
                    if (entityListBean.getWeather() == 0) {
                        // Weather codes 0 to 10 each map to a label; other codes keep the layout
                        // text, and the weather field stays null until setWeatherContent.
                        tv_dialog_weather.setText("晴天");
                    }else if (entityListBean.getWeather() == 1) {
                        tv_dialog_weather.setText("小雨");
                    }else if (entityListBean.getWeather() == 2) {
                        tv_dialog_weather.setText("大雨");
                    }else if (entityListBean.getWeather() == 3) {
                        tv_dialog_weather.setText("小雪");
                    }else if (entityListBean.getWeather() == 4) {
                        tv_dialog_weather.setText("大雪");
                    }else if (entityListBean.getWeather() == 5) {
                        tv_dialog_weather.setText("寒风");
                    }else if (entityListBean.getWeather() == 6) {
                        tv_dialog_weather.setText("飓风");
                    }else if (entityListBean.getWeather() == 7) {
                        tv_dialog_weather.setText("迷雾");
                    }else if (entityListBean.getWeather() == 8) {
                        tv_dialog_weather.setText("沙尘");
                    }else if (entityListBean.getWeather() == 9) {
                        tv_dialog_weather.setText("落叶");
                    }else if (entityListBean.getWeather() == 10) {
                        tv_dialog_weather.setText("落樱");
                    }

                }
            }

            // Failure and timeout do nothing, so entityListBean stays null and the dialog keeps
            // the layout defaults.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String message) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);

    }

    /**
     * Checks the slot for gear 1 to 4 and sets its code; any other gear is ignored, and a slot
     * that is already checked stays checked.
     */
    private void timeList(int gear) {
        if (gear == 1){
            dialog_cbx_time_morning.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
            isMorning = true;
            morning = 1;
        }else if (gear == 2){
            dialog_cbx_time_noon.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
            isNoon = true;
            noon = 2;
        }else if (gear == 3){
            dialog_cbx_time_night.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
            isNight = true;
            night = 3;
        }else if (gear == 4){
            dialog_cbx_time_atNight.setImageResource(R.drawable.modelling_selector_icon);// 变为选中的样式
            isAtNight = true;
            atNight = 4;
        }
    }



}
