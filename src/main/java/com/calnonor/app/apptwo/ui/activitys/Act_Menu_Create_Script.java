/*
 * Collects a script's name, an IP, labels, a scene, roles and plot text, and shows the real submit
 * button only while every field is filled. onCreate binds the views, attaches text watchers and,
 * for StatusFlag 33, 99 or 44, prefills the fields from the RoleBean and label lists passed in the
 * intent. The IP comes from a paged bottom-dialog list loaded through the presenter, whose replies
 * arrive in viewDataSuccess and viewDataFailure. Labels and scene come back through
 * onActivityResult, and roles come back through roleChooseCallback from Fragment_Role. Submitting
 * runs a sensitive-word request on the name and, on success, opens Act_Menu_Create_Script_Details
 * with all collected fields.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_IP;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Menu_Add_ForIP;
import com.calnonor.app.apptwo.ui.fragments.menu.Fragment_Role;
import com.calnonor.app.datamodel.Entity_AllCurrency;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SensitiveWord_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.activity.Act_Public_LabelEditor;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建剧本
 */
public class Act_Menu_Create_Script extends AppCompatActivity implements IView,View.OnClickListener, Fragment_Role.RoleChooseListener {

    /**
     * Assigned only in the role-selection branch of onClick, together with fragmentRole, so
     * DelFragRole can use it whenever fragmentRole is non-null.
     */
    private FragmentManager fragmentManager;

    private FrameLayout fl;
    private Fragment_Role fragmentRole;

    private EditText write_content;
    private TextView residue_text;
    /**
     * The label text in afterTextChanged hard-codes "/400", so changing this limit means changing
     * that string too.
     */
    int num = 400;//限制输入字符数量

    private int selectionStart;
    private int selectionEnd;
    /**
     * Holds the text seen in beforeTextChanged; afterTextChanged compares its length with num.
     */
    private CharSequence temp;

    private EditText add_name;
    private RelativeLayout select_role_goNext;
    private TextView select_role_text;
    private RelativeLayout create_Play_Btn;
    private RelativeLayout create_Play_Default;
    private TextView tv_carete_script;

    private Dialog_BottomSelection ipDialog;

    private IPresenterImpl iPresenter;

    private Adapter_Menu_Add_ForIP mAdapter_add_forIP;
    /**
     * Accumulates IP pages across load-more calls and is emptied when a page-1 response arrives.
     */
    private List<Entity_Menu_Add_IP.DataBean> writeIpEntities;
    /**
     * Raised before a load-more request and lowered again in viewDataFailure, so it tracks the
     * last page that loaded.
     */
    private int pageNum =1;
    private SmartRefreshLayout swipeRefreshLayout;

    private TextView ip_Name;
    private TextView lable_Name;
    private TextView scene_Name;
    private List<Object_Label> objects;

    /**
     * ipNames, ipIds, envId and envName are read by isBtnStatus and the role fragment, and are
     * sent on to the details screen.
     */
    private String ipNames ;//ip名
    private long ipIds;//ip id
    private long envId; //场景id
    private String envName; //场景名

    /**
     * Stays null until roles are prefilled or chosen; it is cleared in place when the IP changes,
     * which also empties whatever list object it refers to.
     */
    private List<RoleBean> chooseRoleList;
    /**
     * The set* fields are copied from the prefill list in initstatusData and then moved into the
     * working fields.
     */
    private String setName;
    private long setIpId;
    private String setIpName;
    private long setEnvId;
    private String setEnvName;
    private String setContent;
    /**
     * A value of 44 blocks changing the IP and the roles in onClick; the default of 0 skips any
     * prefill.
     */
    private int statusFlag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_menu_create_script);
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();
        initData();
        initPlotContent();//限制剧情长度

        ArrayList<RoleBean> statusData = (ArrayList<RoleBean>) getIntent().getSerializableExtra("StatusData");
        List<Object_Label> labelData = (List<Object_Label>) getIntent().getSerializableExtra("StatusLable");
        statusFlag = getIntent().getIntExtra("StatusFlag",0);
        // Each of 33, 99 and 44 runs the same prefill. Roles come before labels so that the final
        // isBtnStatus call in initstatusLable sees both.
        if (statusFlag == 33){
            //角色
            initstatusData(statusData);
            //标签
            initstatusLable(labelData);
        }else if (statusFlag == 99){
            //角色
            initstatusData(statusData);
            //标签
            initstatusLable(labelData);
        }else if (statusFlag == 44){
            //角色
            initstatusData(statusData);
            //标签
            initstatusLable(labelData);
        }
    }

    /**
     * Each pass overwrites the set* fields, so the last RoleBean's create* values win; with three
     * roles, the third one's name and content are shown. The list must be non-null because size()
     * is called on it, and the whole list becomes the current role selection.
     */
    private void initstatusData(List<RoleBean> statusData){
            for (int i=0;i<statusData.size();i++){
                setName = statusData.get(i).getCreateName();
                setIpId = statusData.get(i).getCreateIpId();
                setIpName = statusData.get(i).getCreateIpName();
                setEnvId = statusData.get(i).getCreateEnvId();
                setEnvName = statusData.get(i).getCreateEnvName();
                setContent = statusData.get(i).getCreateContent();
            }
            // These setText calls fire WatchChange, but the button stays in its default state
            // until objects is set in initstatusLable.
            add_name.setText(setName);
            write_content.setText(setContent);

            LogManager.i("选中的ip"+setIpName);
            ip_Name.setText(setIpName);
            scene_Name.setText(setEnvName);

            ipNames=setIpName;
            envName=setEnvName;
            envId=setEnvId;
            ipIds=setIpId;
            chooseRoleList = statusData;
            // The title switches to edit mode for every prefill flag.
            tv_carete_script.setText("编辑剧本");
    }

        /**
         * Joins label contents with "、", so labels "A" and "B" show as "A、B". It then stores the
         * list as the current selection and recomputes the button; the list must be non-null.
         */
        private void initstatusLable(List<Object_Label> statusLable){
            StringBuilder sb = new StringBuilder();
            for (int j=0;j<statusLable.size();j++){
                if (sb.length()>0) sb.append("、");
                sb.append(statusLable.get(j).getContent());
            }
            lable_Name.setText(sb.toString());
            this.objects = statusLable;
            isBtnStatus();
        }


        @Override
        public void roleChooseCallback(List<RoleBean> entity) {
            this.chooseRoleList = entity;
            if (entity!=null && entity.size() > 0){
                select_role_text.setText("更换角色");
            }else{
                select_role_text.setText("选择角色");
                if (chooseRoleList!=null) chooseRoleList.clear();
            }
            isBtnStatus();
        }

        private void initView() {
            // The presenter is created here, before any IP request can be made, and it is detached
            // in onDestroy.
            iPresenter = new IPresenterImpl(this);
            fl = (FrameLayout)findViewById(R.id.layout_tab_container);
            write_content = (EditText) findViewById(R.id.write_content);
            residue_text = (TextView) findViewById(R.id.residue_text);
            add_name = (EditText)findViewById(R.id.add_name);
            ip_Name = (TextView)findViewById(R.id.ip_Name);
            lable_Name = (TextView)findViewById(R.id.lable_Name);
            scene_Name = (TextView)findViewById(R.id.scene_Name);
            select_role_goNext = (RelativeLayout)findViewById(R.id.select_Role_goNext);
            select_role_text = (TextView)findViewById(R.id.select_Role_Text);
            create_Play_Btn = (RelativeLayout)findViewById(R.id.create_Play_Btn);
            create_Play_Default = (RelativeLayout)findViewById(R.id.create_Play_Default);
            tv_carete_script = (TextView)findViewById(R.id.tv_carete_script);

            // One shared watcher is attached to the five fields the button depends on, so a
            // setText call from code also rechecks the button.
            WatchChange watchChange = new WatchChange();
            add_name.addTextChangedListener(watchChange);
            ip_Name.addTextChangedListener(watchChange);
            lable_Name.addTextChangedListener(watchChange);
            scene_Name.addTextChangedListener(watchChange);
            write_content.addTextChangedListener(watchChange);

            findViewById(R.id.add_ip).setOnClickListener(this);
            findViewById(R.id.add_lable).setOnClickListener(this);
            findViewById(R.id.add_scene).setOnClickListener(this);
            select_role_goNext.setOnClickListener(this);
            create_Play_Btn.setOnClickListener(this);
            create_Play_Default.setOnClickListener(this);

            // Opens the soft keyboard on the name field as the screen starts.
            SystemUtils.showSoftInputFromWindow(Act_Menu_Create_Script.this,add_name);

        }

        private void initData() {

        }

        /**
         * Adds a second watcher to write_content, on top of WatchChange, that enforces the length
         * limit and updates the counter.
         */
        private void initPlotContent(){
            write_content.addTextChangedListener(new TextWatcher(){
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    temp = s;
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    isBtnStatus();
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // For example, 120 characters make the counter read "120/400".
                    int number = num - s.length();
                    /** 显示已输入字数*/
                    residue_text.setText(s.length()+"/400");
                    /**限制EditText只能输入400个字符 */
                    selectionStart = write_content.getSelectionStart();
                    selectionEnd = write_content.getSelectionEnd();
                    // temp is set in beforeTextChanged. When the text is over num characters, the
                    // excess characters just before the cursor are removed (those at the end when
                    // the cursor is too near the start), the text is set again and the cursor is
                    // placed where the removed characters were.
                    if (temp.length() > num) {
                        int tempSelection = StringUtil.cutExcessBefore(s, selectionEnd, num);
                        // setText runs both watchers again, which refreshes the counter and the
                        // button state for the trimmed text before the cursor is moved.
                        write_content.setText(s);
                        write_content.setSelection(tempSelection);
                    }
                }
            });
        }

    @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.add_ip://选择IP
                   if (statusFlag ==44){
                       ToastUtil.toastShortMessage("禁止修改IP");
                   }else{
                    // A new dialog and adapter are built on every tap, and the adapter field is
                    // replaced, so responses always render into the newest dialog.
                    final Dialog bottomDialog = new Dialog(this, R.style.dialog_Transparent);
                    View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_forip_content_normal, null);
                    bottomDialog.setContentView(contentView);
                    RecyclerView mHomerecycleview = (RecyclerView) contentView.findViewById(R.id.home_room_recycleView);
                    // This field must be set before initJoinData, which wires it and starts the
                    // request whose response calls finishRefresh on it.
                    swipeRefreshLayout = contentView.findViewById(R.id.refreshLayout);

                    contentView.findViewById(R.id.ip_cencel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomDialog.dismiss();
                        }
                    });
                    // IP列表的Layoutmanager
                    LinearLayoutManager mLayoutmanager = new LinearLayoutManager(Act_Menu_Create_Script.this);
                    mLayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                    mHomerecycleview.setItemViewCacheSize(10);

                    // 设置RecyclerView的Layoutmanager
                    mHomerecycleview.setLayoutManager(mLayoutmanager);
                    // 设置RecyclerView的itemAnimator
                    mHomerecycleview.setItemAnimator(new DefaultItemAnimator());
                    //添加Android自带的分割线
                    mHomerecycleview.addItemDecoration(new DividerItemDecoration(Act_Menu_Create_Script.this, DividerItemDecoration.VERTICAL));


                    mHomerecycleview.setAdapter(mAdapter_add_forIP =new Adapter_Menu_Add_ForIP(this));
                    // Resetting to page 1 makes the first response clear entries left over from an
                    // earlier dialog.
                    pageNum =1;
                    initJoinData();

                    mAdapter_add_forIP.setMenuForIpListener(new Adapter_Menu_Add_ForIP.MenuForIpListener() {
                            @Override
                            public void onForIpClick(long id, String name) {
                                ipIds =id;
                                ipNames = name;
                                ip_Name.setText(ipNames);
                                if (!TextUtils.isEmpty(ipNames)){
                                    //IP改变了，角色不能使用了，肯定清空角色列表。
                                    if (chooseRoleList!=null) {
                                        if (chooseRoleList.size() > 0) {
                                            chooseRoleList.clear();
                                        }
                                    }
                                    isBtnStatus();
                                }
                                bottomDialog.dismiss();
                            }
                        });
                    // Stretches the content to the display width and pins the window to the bottom
                    // before showing it.
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    contentView.setLayoutParams(layoutParams);
                    bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                    bottomDialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                    bottomDialog.show();
                }
                    break;
                case R.id.add_lable://选择标签
                    // Passes the current labels so the editor opens with them selected; the result
                    // comes back in onActivityResult with INTENT_ResultCode_AddLabel.
                    BaseIntent_CarryData passthroughData = new BaseIntent_CarryData();
                    passthroughData.setLabelsEditType(1);//选中
                    passthroughData.setCarryLabelObjects(objects);//选中
                    IntentData.startNewActivityForResult(Act_Menu_Create_Script.this, Act_Public_LabelEditor.class, passthroughData);
                    break;
                case R.id.add_scene://选择场景
                    // Sends the current scene id with request code 22; onActivityResult accepts
                    // the reply only with result code 222.
                    Intent intent =new Intent(Act_Menu_Create_Script.this,Act_Menu_Add_Acene.class);
                    intent.putExtra("envId_Key",envId);
                    startActivityForResult(intent,22);
                    break;
                case R.id.select_Role_goNext://选择角色
                   if (statusFlag ==44){
                       ToastUtil.toastShortMessage("禁止修改角色");
                   }else{
                    // Roles depend on the IP, so this refuses to continue without an IP name and a
                    // positive id.
                    if (TextUtils.isEmpty(ipNames) || ipIds<=0){
                        ToastUtils.toastShortMsg(Act_Menu_Create_Script.this,"请先选择所属IP");
                        return;
                    }

                    // The fragment gets the IP and the current roles, and it is added to the back
                    // stack in the tab container; it reports back through roleChooseCallback.
                    fragmentRole = new Fragment_Role();
                    Bundle bundle = new Bundle();
                    bundle.putLong("ipIds",ipIds);
                    bundle.putString("ipName",ipNames);
                    bundle.putSerializable("roleList" , (Serializable) chooseRoleList);
                    fragmentRole.setArguments(bundle);

                    fragmentManager = getSupportFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.layout_tab_container, fragmentRole);
                    ft.addToBackStack(null);
                    ft.commit();
                   }
                    break;
                case R.id.create_Play_Btn:
                    // The name goes through the sensitive-word request first; the details screen
                    // opens only from its success callback.
                    deleteComment(add_name.getText().toString());
                    break;
                case R.id.create_Play_Default:
                    // The default button is visible while any field is missing; it shows a toast
                    // and logs what has been collected so far.
                    ToastUtils.toastShortMsg(Act_Menu_Create_Script.this,"请完善剧本信息");
                    LogManager.i("剧本名称:"+add_name.getText().toString()
                            +"\n所属IP:"+ipNames
                            +"\n角色:"+ JSON.toJSONString(chooseRoleList)
                            +"\n标签:"+(objects == null ? 0 : objects.size())
                            +"\n场景:"+envName
                            +"\n剧情:"+write_content.getText().toString());
                    break;
            }


        }

    /**
     * Exactly one of the two buttons is visible. The create button needs a name, IP, at least one
     * label, scene, plot text and at least one role; with everything else filled but no roles, the
     * default button shows.
     */
    private void isBtnStatus() {
        if ( add_name.getText().toString().length()>0
                && !TextUtils.isEmpty(ipNames)
                && objects!=null && objects.size()>0
                && !TextUtils.isEmpty(envName)
                && write_content.getText().toString().length()>0) {
            if (chooseRoleList!=null && chooseRoleList.size()>0) {
                create_Play_Default.setVisibility(View.GONE);
                create_Play_Btn.setVisibility(View.VISIBLE);
                return;
            }
        }
        create_Play_Default.setVisibility(View.VISIBLE);
        create_Play_Btn.setVisibility(View.GONE);
    }

    /**
     * Refreshing resets to page 1, and loading more raises pageNum before asking. Page 1 is
     * requested as soon as the listeners are set.
     */
    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color,android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum =1;
                requestIPData(pageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNum = pageNum +1;
                requestIPData(pageNum);
            }
        });
        requestIPData(pageNum);//请求IP列表
    }

    /**
     * 请求Ip
     * @param goalPageNum 请求的页数
     */
    private void requestIPData(int goalPageNum) {
        // Posts the page number with a page size of 10. The presenter parses the reply as
        // Entity_Menu_Add_IP and calls viewDataSuccess or viewDataFailure.
        Map<String,Object> postData = new HashMap<>();
        postData.put("pageNum",goalPageNum);
        postData.put("pageSize",10);
        JSONObject jsonObject = new JSONObject(postData);
        iPresenter.postPresenterData(Act_Menu_Create_Script.this,"/open/v1.1.0/ip/findIpList",jsonObject, Entity_Menu_Add_IP.class);
    }

    /**
     * 重绘IP列表
     */
    private void redrawIPList(long ipid_two) {
        // Hands over the accumulated list together with the chosen IP id, so the adapter can mark
        // that IP.
        if (writeIpEntities ==null){
            writeIpEntities =new ArrayList<>();
        }
        // The adapter always receives the current list, so an empty refresh clears it.
        mAdapter_add_forIP.setData(writeIpEntities,ipid_two);//选中之前的ip
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label branch tests only the result code, while the scene branch tests both codes.
        // setText on lable_Name and scene_Name fires WatchChange, which recomputes the button.
        if (resultCode == ParamWarehouse.INTENT_ResultCode_AddLabel) {
            //获取标签
            BaseIntent_CarryData carryData = data.getParcelableExtra("INTENT_MODEL");
            this.objects = carryData.getCarryLabelObjects();
            StringBuilder sb = new StringBuilder();
            for (int i=0;i<objects.size();i++){
                if (sb.length()>0) sb.append("、");
                sb.append(objects.get(i).getContent());
            }
            lable_Name.setText(sb.toString());
        }else if (requestCode ==22 && resultCode ==222){
            //获取场景
            envId = data.getLongExtra("envId",0);
            envName = data.getStringExtra("envName");
            scene_Name.setText(envName);
        }
    }

    public interface IPRoleChangeListerer{
        void onRoleClick(Object object);
    }

    /**
     * Called on the back key; it removes the role fragment if one was ever created.
     */
    public void DelFragRole(){
        if (fragmentRole != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragmentRole);
            ft.commit();
        }
    }



    @Override
    public void viewDataSuccess(Object model) {
        // A page-1 response replaces the list and a later page is appended; if page 1 brings 10
        // items and page 2 brings 4, the list holds 14. An empty page adds nothing but still stops
        // both indicators and redraws.
        if (model instanceof Entity_Menu_Add_IP){
            Entity_Menu_Add_IP entity_writeIP = (Entity_Menu_Add_IP)model;
            if (writeIpEntities==null){
                writeIpEntities = new ArrayList<>();
            }else{
                if (pageNum<=1 && writeIpEntities.size()>0){
                    writeIpEntities.clear();
                }
            }
            if (entity_writeIP.getData()!=null && entity_writeIP.getData().size()>0){
                List<Entity_Menu_Add_IP.DataBean> data = entity_writeIP.getData();
                writeIpEntities.addAll(data);
            }
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
            redrawIPList(ipIds);
        }
    }

    @Override
    public void viewDataFailure(String msg) {
        // Rolls the page back so the next load-more asks for the same page again; if page 3 fails,
        // pageNum returns to 2 and the next load-more requests 3. Page 1 stays at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter created in initView.
        iPresenter.onDetach();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The role fragment is removed before the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            DelFragRole();
        }
        return super.onKeyDown(keyCode, event);
    }

    //触摸其他区域关闭键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden when a focused EditText is touched outside
        // its bounds; the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Compares the touch point with the field's window position. For a field at left 40, top 300,
     * width 600 and height 100, a touch at (100, 350) keeps the keyboard and one at (100, 420)
     * hides it. Touches exactly on an edge count as outside, and focus that is not on an EditText
     * returns false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    IPRoleChangeListerer mIPRoleChangeListerer;
    public void setIPRoleChangeListerer(IPRoleChangeListerer ipRoleChangeListerer){
        this.mIPRoleChangeListerer = ipRoleChangeListerer;
    }



    //敏感词
    private void deleteComment(final String wd) {
        // The name is encoded with EncryptDecryptUtils before the GET request. On failure or
        // timeout nothing happens, so the user stays on this screen.
        final Network_SensitiveWord_Request networkSensitiveWordRequest = new Network_SensitiveWord_Request();
        networkSensitiveWordRequest.setWd(EncryptDecryptUtils.encode(wd));

        RequestManager requestManager = RequestManager.getInstance();
        requestManager.requestComDataByGet(Act_Menu_Create_Script.this, networkSensitiveWordRequest, Entity_AllCurrency.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object data, String msg) {

                // The response data is only logged here; reaching onSuccess is what opens the
                // details screen with every collected field.
                LogManager.i("敏感词汇过滤 "+response.getData());
                {
                    Intent intent = new Intent(Act_Menu_Create_Script.this, Act_Menu_Create_Script_Details.class);
                    intent.putExtra("playName",wd);
                    intent.putExtra("ipId",ipIds);
                    intent.putExtra("ipName",ipNames);
                    intent.putExtra("lableNames", (Serializable)objects);
                    intent.putExtra("sceneId",envId);
                    intent.putExtra("sceneName",envName);
                    intent.putExtra("content",write_content.getText().toString());
                    intent.putExtra("roleList", (Serializable)chooseRoleList);
                    startActivity(intent);
                    LogManager.i("选择的角色数据0"+chooseRoleList.size());
                }
            }


            @Override
            public void onFailure(Response_JsonModel response, Object data, String msg) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Rechecks the button on each text change of the five watched fields.
     */
    class WatchChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            isBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
