/*
 * Lets a user name and configure a new theatre room for the play id passed in the intent, then
 * creates it on the server and opens its detail page. The name field, privacy switch and export
 * dialog write into fields (updatedName, isPublic, exportPower) that are read only when the create
 * button is pressed. Pressing it runs a chain of callbacks: filterWord sends a sensitive-word
 * check, then creatrTheatreRequest, then createStoryClub posts the room, and joinThrehe loads its
 * roles and starts the detail page. Any failed or timed-out request stops the chain without a
 * message.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AllCurrency;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CreateTheatre_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindTheatreRoleListByTheatreId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SensitiveWord_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Act_Create_Theatre_Setting extends Base_Activity {
    private  RelativeLayout  create_theatre_btn,create_theatre_default;
    private LinearLayout ll_conversationSetting_export;
    private TextView tv_conversationSetting_exportTitle;
    private final List<String> exportStrList = new ArrayList<>();
    /**
     * Export permission sent on creation. The dialog sets 10 for the first option and 20 for the
     * second, so 20 applies when nothing is picked.
     */
    private int exportPower = 20;
    private String updatedName;
    private long create_theatre_playId;
    private Switch switch_create_crew;
    private EditText edit_theatreSetter_theatreName;
    private AppCompatImageView img_theatreSetter_clearName;
    /**
     * Set in getCurrentIntent. initView reads it to build the default room name, and
     * creatrTheatreRequest checks it for null to decide between creating the room and opening the
     * login screen.
     */
    private Entity_User loggedInUser = null;
    private TextView tv_tips,theatre_textNum;
    private String name;
    /**
     * Privacy flag sent on creation: 10 while the switch is off (public tip shown), 20 while it is
     * on (private tip shown).
     */
    private int isPublic = 10;
    private EditText content;
    private TextView residue_text;
    int num = 140;
    /**
     * Maximum room-name length. The counter label and the truncation in afterTextChanged both use
     * it.
     */
    int theatre_num = 10;
    private CharSequence temp,theatre_temp;
    private int selectionStart, selectionEnd,theatre_selectionStart,theatre_selectionEnd;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_theatre_setting;
    }

    /**
     * Sent unchanged as the theatre model of every room created here.
     */
    private static final int curSelectedGameType=20;

    @Override
    protected void initListener() {


    }

    @Override
    protected void getCurrentIntent() {
        loggedInUser= VCApplication.getInstance().getUserEntity();

    }

    @Override
    protected void initView() {
        findViewById(R.id.goBack_Theatre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Falls back to 0 when the extra is absent. The value is sent as the play id in
        // createStoryClub.
        create_theatre_playId=getIntent().getLongExtra("create_theatre_playId",0);
        content = (EditText) findViewById(R.id.content);
        residue_text = (TextView) findViewById(R.id.residue_text);
        tv_conversationSetting_exportTitle= (TextView) findViewById(R.id.tv_conversationSetting_exportTitle);
        ll_conversationSetting_export= (LinearLayout) findViewById(R.id.ll_conversationSetting_export);
        create_theatre_btn=(RelativeLayout)findViewById(R.id.create_Theatre_Btn);
        create_theatre_default=(RelativeLayout)findViewById(R.id.create_Theatre_Default);
        edit_theatreSetter_theatreName = (EditText) findViewById(R.id.edit_theatreSetter_theatreName);
        img_theatreSetter_clearName = (AppCompatImageView) findViewById(R.id.img_theatreSetter_clearName);
        theatre_textNum=(TextView) findViewById(R.id.theatre_textNum);
        switch_create_crew = (Switch) findViewById(R.id.switch_create_crew);
        // The default name uses at most the first 7 characters of the trimmed nickname, with
        // newlines removed, plus a fixed suffix. For example, a 9-character nickname keeps
        // characters 0 to 6. With no logged-in user, the name is the suffix alone.
        String nickName = loggedInUser != null ? loggedInUser.getNickName().trim().replace("\n","") : "";
        if(nickName.length()>=7){
            name=nickName.substring(0,7)+"的房间";
        }else {
            name=nickName+"的房间";
        }
        tv_tips=(TextView)findViewById(R.id.empowerDialog_agreement);
        // Seeded here so that pressing create without editing submits the default name.
        updatedName = name.trim();
        edit_theatreSetter_theatreName.setText(name);

        switch_create_crew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isPublic=20;
                    tv_tips.setText("房间私密时，用户仅可通过您的邀请链接进入房间");
                }else {
                    isPublic=10;
                    tv_tips.setText("房间公开时，用户可自由出入房间互动");
                }
            }
        });

        // Opens the keyboard on the name field straight away, so the user can edit the default
        // name.
        SystemUtils.showSoftInputFromWindow(Act_Create_Theatre_Setting.this, edit_theatreSetter_theatreName);
        edit_theatreSetter_theatreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                theatre_temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text decides when the create button appears, so a name of only
                // spaces leaves the disabled default shown.
                updatedName = edit_theatreSetter_theatreName.getText().toString().trim();
                if (updatedName.length() > 0) {
                    img_theatreSetter_clearName.setVisibility(View.VISIBLE);
                    create_theatre_default.setVisibility(View.GONE);
                    create_theatre_btn.setVisibility(View.VISIBLE);
                }else{
                    img_theatreSetter_clearName.setVisibility(View.GONE);
                    create_theatre_default.setVisibility(View.VISIBLE);
                    create_theatre_btn.setVisibility(View.GONE);
                }
                // This warning checks the trimmed length, while the counter below counts the raw
                // text including spaces.
                if (updatedName.length() > 10) {
                    ToastUtils.toastShortMsg(Act_Create_Theatre_Setting.this,"最多输入10字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows remaining characters. For example, 3 typed characters give "7/10".
                theatre_textNum.setText((theatre_num-s.length()) +"/10");
                theatre_selectionStart = edit_theatreSetter_theatreName.getSelectionStart();
                theatre_selectionEnd = edit_theatreSetter_theatreName.getSelectionEnd();
                // When the text is over 10 characters, the excess characters just before the cursor
                // are removed, or those at the end when the cursor is too near the start. Typing an
                // 11th character at the end removes the range 10 to 11. Calling setText here
                // re-enters this watcher and resets the cursor, so the cursor is restored afterwards.
                if (theatre_temp.length() > theatre_num) {
                    int tempSelection = StringUtil.cutExcessBefore(s, theatre_selectionEnd, theatre_num);
                    edit_theatreSetter_theatreName.setText(s);
                    edit_theatreSetter_theatreName.setSelection(tempSelection);
                }
            }
        });
        // Only exact matches of the two list entries change the setting, and the title label
        // mirrors the chosen text. Null, blank or other items are ignored.
        ll_conversationSetting_export.setOnClickListener(v -> new Dialog_BottomSelection(getContext(),exportStrList,null) .setSelectedItemClick(selectedItem -> {
            if (null != selectedItem) {
                String strTxt = (String) selectedItem;
                if (StringUtil.isNotBlank(strTxt)) {
                    if (strTxt.equals(exportStrList.get(0))) {
                        exportPower=10;
                        tv_conversationSetting_exportTitle.setText(exportStrList.get(0));
                    }else if (strTxt.equals(exportStrList.get(1))) {
                        exportPower=20;
                        tv_conversationSetting_exportTitle.setText(exportStrList.get(1));
                    }
                }
            }
        }).show());
        img_theatreSetter_clearName.setOnClickListener(new View.OnClickListener() { //清除房间名称
            @Override
            public void onClick(View v) {
                // Emptying the field fires the text watcher, which hides this clear icon and the
                // create button.
                edit_theatreSetter_theatreName.setText("");

            }
        });

        create_theatre_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits the trimmed name tracked by the watcher, not the raw field text.
                filterWord(updatedName);
            }
        });

    }


    /**
     * 检测字符
     *
     * @param wd
     */
    private void filterWord(final String wd) {
        // Checks the name on the server before creating. The name is encoded with
        // EncryptDecryptUtils and sent by GET.
        Network_SensitiveWord_Request request = new Network_SensitiveWord_Request();
        request.setWd(EncryptDecryptUtils.encode(wd));
        RequestManager.getInstance().requestComDataByGet(Act_Create_Theatre_Setting.this, request, Entity_AllCurrency.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object dataBean, String jsonString) {
                // The reply data is only logged and not inspected. Any successful reply moves on
                // to room creation.
                LogManager.i("敏感词汇过滤 " + json.getData());

                // Passes the updatedName field as it stands when the reply arrives, not the wd
                // parameter.
                creatrTheatreRequest(updatedName);
            }

            @Override
            public void onFailure(Response_JsonModel json, Object dataBean, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, false, true);
    }
    private void creatrTheatreRequest(String theatre_name){
        // Without a logged-in user, the login screen opens with request code 1010 instead of
        // creating the room.
        if (loggedInUser != null) {
            createStoryClub(create_theatre_playId,theatre_name,curSelectedGameType);
        } else{
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            IntentData.startNewActivityForResult(getContext(),Act_Union_Login.class,data,1010);
        }
    }

    private void createStoryClub(long playId, String theatreName,int gameType) {
        // Gathers the current switch and dialog choices (isPublic, exportPower) at the moment of
        // the call.
        Network_CreateTheatre_Request param = new Network_CreateTheatre_Request();
        param.setPlayId(playId);
        param.setTheatreName(theatreName);
        param.setTheatreModel(gameType);
        param.setIsPublic(isPublic);
        param.setExportPower(exportPower);
        RequestManager.getInstance().requestComDataByPost(getContext(), param, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object dataBean, String jsonString) {
                Entity_Theatre entityTheatre = (Entity_Theatre) dataBean;
                // The room counts as created only when the reply holds a theatre with a positive
                // id. Otherwise nothing further happens.
                if (null != entityTheatre && entityTheatre.getTheatreId()>0) {
                    joinThrehe(entityTheatre);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object dataBean, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }
    @Override
    protected void initData() {

        // The order matters: index 0 maps to export power 10 and index 1 to 20 in the selection
        // handler.
        exportStrList.add("仅允许自己导出");
        exportStrList.add("允许所有回复者导出");

    }

    @Override
    protected void onResumeData() {

    }
    /*点击空白处隐藏软件盘*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down is checked. The event is always passed on to super, so normal touch
        // handling still happens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding. A null focus or any other view returns
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Compares the touch point with the field's window rectangle, using strict
            // inequalities. For example, a field at left 40, top 300, 600 wide and 100 high holds
            // touches with 40<x<640 and 300<y<400. A tap at y=500, or one exactly on an edge,
            // counts as outside and hides the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
    private void hideKeyboard(IBinder token) {
        // A null window token means nothing is attached, so no hide is requested.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void joinThrehe(Entity_Theatre entityTheatre) {
        Network_FindTheatreRoleListByTheatreId_Request param = new Network_FindTheatreRoleListByTheatreId_Request();
        param.setTheatreId(entityTheatre.getTheatreId());
        // Loads the role list of the newly created theatre by its id, to attach it before opening
        // the room page.
        RequestManager.getInstance().requestListDataByGet(Act_Create_Theatre_Setting.this, param,
                Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel json, Object dataBean, String jsonString) {
                        if (null != json&& null != json.getData()) {
                           // The reply data comes back as a generic object. It is serialized back
                           // to a JSON string with fastjson and parsed as an array of
                           // Entity_TheatreRole.
                           List< Entity_TheatreRole>threatreRoleList= JSON.parseArray(JSON.toJSONString(json.getData()),
                                    Entity_TheatreRole.class);
                           entityTheatre.setRoles(threatreRoleList);
                            // Reads the user again from the application rather than using
                            // loggedInUser. Opening the room also requires a non-blank
                            // authentication id.
                            Entity_User entityUser= VCApplication.getInstance().getUserEntity();
                            if(entityTheatre!=null&&entityUser!=null&& StringUtil.isNotBlank(entityUser.getAuthenticationId())){
                                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                intentData.setEntityUser(entityUser);
                                intentData.setTempEntityTheatre(entityTheatre);
                                // Starts the detail page with the theatre and its roles under
                                // request code 2001. This screen then closes and shows the success
                                // toast.
                                IntentData.startNewActivityForResult(Act_Create_Theatre_Setting.this,Act_Group_DetailPage.class,intentData,2001);
                                finish();
                                ToastUtils.toastShortMsg(Act_Create_Theatre_Setting.this,"已成功创建房间!!!");
                            }else {
                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                // A user without an authentication id is sent to login. This
                                // screen stays open and no success toast is shown.
                                IntentData.startNewActivity(Act_Create_Theatre_Setting.this,Act_Union_Login.class,data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel json, Object dataBean, String jsonString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
}
