/*
 * Screen for creating or editing a script. The user types a name and content of up to 400
 * characters, picks an IP from a paged bottom-sheet list, picks labels and a scene in other
 * activities, and picks roles in a fragment; the collected values then go to a details activity.
 * Each text change and returned choice re-runs isBtnStatus, which swaps a placeholder button for
 * the real confirm button once all six inputs are set. StatusFlag 33, 99 or 44 prefills the fields
 * from the intent, and 44 also blocks IP and role changes.
 */
package com.calnonor.app.newscript.activity;

import android.app.Dialog;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_IP;
import com.calnonor.app.apptwo.ui.activitys.Act_Menu_Add_Acene;
import com.calnonor.app.apptwo.ui.activitys.Act_Menu_Create_Script_Details;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Menu_Add_ForIP;
import com.calnonor.app.datamodel.Entity_AllCurrency;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SensitiveWord_Request;
import com.calnonor.app.newscript.fragment.Fragment_Script_Role;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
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
 * Acts as the presenter's view for IP-list replies, as the click listener for its own controls and
 * as the receiver of role choices made in Fragment_Script_Role.
 */
public class Act_Label_Create_Script extends AppCompatActivity implements IView, View.OnClickListener, Fragment_Script_Role.RoleChooseListener {

    private TextView tv_carete_script;//标题名:创作剧本/编辑剧本

    private RelativeLayout create_Play_Btn;//创作确定按钮
    private EditText add_name;//剧本名称
    private TextView ip_Name;//IP名字
    private TextView lable_Name;//标签名字
    private TextView scene_Name;//场景名称
    private EditText write_content;//故事内容
    private RelativeLayout select_role_goNext;//选择角色，跳转到下一页
    private TextView select_role_text;//选择角色控件
    private RelativeLayout create_Play_Default;//创作默认按钮

    private Fragment_Script_Role fragmentRole;//角色
    /**
     * Shared by the role fragment callback, the IP picker (which clears it) and the confirm
     * button, which passes it on as the role list.
     */
    private List<RoleBean> chooseRoleList;//提交的角色列表
    private FragmentManager fragmentManager;
    private FrameLayout fl;

    private Dialog_BottomSelection ipDialog;//底部选择IP 弹窗
    private TextView residue_text;
    /**
     * Cursor positions read after each content edit; only the end position is used to trim excess
     * text.
     */
    private int selectionStart;
    private int selectionEnd;
    /**
     * Text captured in beforeTextChanged and checked against num in afterTextChanged.
     */
    private CharSequence temp;
    /**
     * Character limit for the story content used by the trimming step.
     */
    int num = 400;
    private IPresenterImpl iPresenter;
    //IP列表
    private List<Entity_Menu_Add_IP.DataBean> writeIpEntities;
    private Adapter_Menu_Add_ForIP mAdapter_add_forIP;//底部弹窗选择IP
    /**
     * Current IP page, shared between the refresh listeners and the presenter callbacks, which
     * roll it back when a page fails or comes back empty.
     */
    private int pageNum = 1;
    /**
     * Stays 0 until an IP is picked or prefilled; the role picker refuses to open while it is 0 or
     * less.
     */
    private long ipIds;//IPid
    private String ipNames;//IP名字
    private SmartRefreshLayout swipeRefreshLayout;//底部IP选弹窗中的下拉刷新
    private List<Object_Label> objects;//标签名
    private String envName;//场景名字
    private long envId;//场景ID
    //下面变量是作品来源，mine管理过来：
    private String setName;//设置剧本容器
    private long setIpId;
    private String setIpName;
    private long setEnvId;
    private String setEnvName;
    private String setContent;

    private long playId;//mine过来的作品ID
    /**
     * Launch mode from the intent: 33, 99 and 44 trigger prefilling, and 44 additionally locks the
     * IP and role choices; any other value, including the default 0, leaves the form empty.
     */
    private int statusFlag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_menu_create_script);
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Label_Create_Script.this.finish();
            }
        });

        initView();
        initData();
        initPlotContent();
        //如果有数据就进到initstatusData()中初始化
        List<RoleBean> statusData = (List<RoleBean>) getIntent().getSerializableExtra("StatusData");
        List<Object_Label> statusLable = (List<Object_Label>) getIntent().getSerializableExtra("StatusLable");
        statusFlag = getIntent().getIntExtra("StatusFlag", 0);
        playId = getIntent().getLongExtra("playId", 0);
        // All three flag values take the same prefill path; they differ only later, where 44
        // disables the IP and role pickers.
        if (statusFlag == 33) {
            initstatusData(statusData);
            initstatusLable(statusLable);
        } else if (statusFlag == 99) {
            initstatusData(statusData);
            initstatusLable(statusLable);
        } else if (statusFlag == 44) {
            initstatusData(statusData);
            initstatusLable(statusLable);
        }
    }

    /**
     * Copies the script-level fields from the role entries into the form. Each pass of the loop
     * overwrites the set* fields, so the last entry's values win; with an empty list they keep
     * their defaults (null or 0).
     */
    private void initstatusData(List<RoleBean> statusData) {
        for (int i = 0; i < statusData.size(); i++) {
            setName = statusData.get(i).getCreateName();
            setIpId = statusData.get(i).getCreateIpId();
            setIpName = statusData.get(i).getCreateIpName();
            setEnvId = statusData.get(i).getCreateEnvId();
            setEnvName = statusData.get(i).getCreateEnvName();
            setContent = statusData.get(i).getCreateContent();
        }

        add_name.setText(setName);//剧本名字
        write_content.setText(setContent);//剧本内容
        LogManager.i("选中的ip" + setIpName);
        ip_Name.setText(setIpName);//显示IP名字
        scene_Name.setText(setEnvName);//显示场景名字

        // The backing fields are filled after the views because isBtnStatus, and the confirm
        // button later, read these fields and not the displayed text.
        ipNames = setIpName;//隐藏私有属性:ip名字
        envName = setEnvName;//隐藏私有属性:场景名字
        envId = setEnvId;//隐藏私有属性:场景ID
        ipIds = setIpId;//隐藏私有属性:id
        // The prefilled roles become the current choice, so they are passed to the role fragment
        // and to the details page unchanged.
        chooseRoleList = statusData;//传值给下一页
        tv_carete_script.setText("编辑剧本");
    }

    /**
     * Shows the labels joined with "、", e.g. contents A and B become "A、B", and keeps the list as
     * the current label choice.
     */
    private void initstatusLable(List<Object_Label> statusLable) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < statusLable.size(); i++) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(statusLable.get(i).getContent());
        }
        lable_Name.setText(builder.toString());
        objects = statusLable;
    }

    //接收角色类信息
    @Override
    public void roleChooseCallback(List<RoleBean> entity) {
        // Keeps the fragment's list by reference, so the clear below empties that same list.
        chooseRoleList = entity;
        // The prompt text tells whether roles are already chosen: "更换角色" when at least one exists,
        // otherwise "选择角色".
        if (entity != null && entity.size() > 0) {
            select_role_text.setText("更换角色");
        } else {
            select_role_text.setText("选择角色");
            if (chooseRoleList != null) {
                chooseRoleList.clear();
            }
        }
        isBtnStatus();
    }

    //初始化控件
    private void initView() {
        // The presenter reports back to this activity through viewDataSuccess and viewDataFailure.
        iPresenter = new IPresenterImpl(this);
        fl = findViewById(R.id.layout_tab_container);

        write_content = findViewById(R.id.write_content);
        residue_text = findViewById(R.id.residue_text);
        add_name = findViewById(R.id.add_name);
        ip_Name = findViewById(R.id.ip_Name);
        lable_Name = findViewById(R.id.lable_Name);
        scene_Name = findViewById(R.id.scene_Name);
        select_role_goNext = findViewById(R.id.select_Role_goNext);
        select_role_text = findViewById(R.id.select_Role_Text);
        create_Play_Btn = findViewById(R.id.create_Play_Btn);
        create_Play_Default = findViewById(R.id.create_Play_Default);
        tv_carete_script = findViewById(R.id.tv_carete_script);

        // A single watcher on all five text views means any edit to name, IP, labels, scene or
        // content re-checks whether the confirm button may be shown.
        WatchChange change = new WatchChange();
        add_name.addTextChangedListener(change);
        ip_Name.addTextChangedListener(change);
        lable_Name.addTextChangedListener(change);
        scene_Name.addTextChangedListener(change);
        write_content.addTextChangedListener(change);

        //添加点击事件
        findViewById(R.id.add_ip).setOnClickListener(this);
        findViewById(R.id.add_lable).setOnClickListener(this);
        findViewById(R.id.add_scene).setOnClickListener(this);
        select_role_goNext.setOnClickListener(this);
        create_Play_Btn.setOnClickListener(this);
        create_Play_Default.setOnClickListener(this);

        //让剧本名称默认获取焦点
        SystemUtils.showSoftInputFromWindow(this, add_name);
    }

    //编写故事内容
    private void initPlotContent() {

        // A second watcher on the content field, separate from WatchChange, keeps the
        // remaining-count label and the length limit.
        write_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isBtnStatus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;//temp 为光标改变前文本框的内容
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // The counter shows the current length over 400, e.g. 123 characters show
                // "123/400".
                residue_text.setText(number + "/" + 400);

                selectionStart = write_content.getSelectionStart();
                selectionEnd = write_content.getSelectionEnd();
                // When the text grows past num, the excess characters just before the cursor are
                // deleted, or those at the end when the cursor is too near the start, and the
                // cursor is put back, e.g. typing a 401st character at the end leaves 400.
                // setText runs the watchers again, so the counter and button state are refreshed.
                if (temp.length() > num) {
                    // cutExcessBefore edits the Editable in place and returns the cursor position
                    // to restore.
                    int tempSelection = StringUtil.cutExcessBefore(s, selectionEnd, num);
                    write_content.setText(s);
                    write_content.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_ip://选择IP，调用底部弹窗
                // Flag 44 locks the IP, so no picker is built.
                if (statusFlag == 44) {
                    ToastUtil.toastShortMessage("禁止修改IP");
                    return;
                }
                // A new dialog, adapter and refresh layout are built each time the picker opens;
                // swipeRefreshLayout then points at this dialog's layout, which the presenter
                // callbacks finish.
                final Dialog bottomDialog = new Dialog(Act_Label_Create_Script.this, R.style.dialog_Transparent);
                View vIp_bottomDialog = LayoutInflater.from(Act_Label_Create_Script.this).inflate(R.layout.dialog_forip_content_normal, null);
                bottomDialog.setContentView(vIp_bottomDialog);

                RecyclerView recycleView = vIp_bottomDialog.findViewById(R.id.home_room_recycleView);
                swipeRefreshLayout = (SmartRefreshLayout) vIp_bottomDialog.findViewById(R.id.refreshLayout);

                vIp_bottomDialog.findViewById(R.id.ip_cencel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();//取消
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(Act_Label_Create_Script.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recycleView.setItemViewCacheSize(10);
                recycleView.setLayoutManager(layoutManager);
                recycleView.setItemAnimator(new DefaultItemAnimator());
                recycleView.addItemDecoration(new DividerItemDecoration(Act_Label_Create_Script.this, DividerItemDecoration.VERTICAL));
                mAdapter_add_forIP = new Adapter_Menu_Add_ForIP(Act_Label_Create_Script.this);
                recycleView.setAdapter(mAdapter_add_forIP);

                // Must run after the adapter exists, since the page reply is handed to
                // mAdapter_add_forIP through redrawIPList.
                initJoinData();//分页数据
                mAdapter_add_forIP.setMenuForIpListener(new Adapter_Menu_Add_ForIP.MenuForIpListener() {
                    @Override
                    public void onForIpClick(long goCityId, String cityName) {
                        ipIds = goCityId;
                        ipNames = cityName;
                        ip_Name.setText(cityName);//显示IP名字
                        // Roles belong to an IP, so picking an IP drops the previous role choice.
                        // isBtnStatus is called again here because the watcher fired from setText
                        // above ran before the list was cleared.
                        if (!TextUtils.isEmpty(ipNames)) {
                            if (chooseRoleList != null && chooseRoleList.size() > 0) {
                                chooseRoleList.clear();
                            }
                            isBtnStatus();
                        }

                        bottomDialog.dismiss();
                    }
                });
                android.view.ViewGroup.LayoutParams layoutParams = vIp_bottomDialog.getLayoutParams();
                // Stretches the sheet to the full screen width before showing it at the bottom.
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                vIp_bottomDialog.setLayoutParams(layoutParams);

                bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                bottomDialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_style);
                bottomDialog.show();
                break;
            case R.id.add_lable://添加标签
                BaseIntent_CarryData addLabelBaseIntent = new BaseIntent_CarryData();
                // Opens the label editor with the current labels; the chosen list comes back in
                // onActivityResult under INTENT_ResultCode_AddLabel.
                addLabelBaseIntent.setLabelsEditType(1);
                addLabelBaseIntent.setCarryLabelObjects(objects);
                IntentData.startNewActivityForResult(Act_Label_Create_Script.this, Act_LabelEditor.class, addLabelBaseIntent);
                break;
            case R.id.add_scene:
                Intent intent = new Intent(this, Act_Menu_Add_Acene.class);
                // The current scene id is passed along, and request code 22 pairs with result code
                // 222 in onActivityResult.
                intent.putExtra("envId_Key", envId);
                startActivityForResult(intent, 22);
                break;
            case R.id.create_Play_Default://剧本默认按钮
                // This placeholder is visible only while isBtnStatus finds an input missing, so it
                // only reminds the user to finish the form.
                ToastUtils.toastShortMsg(this, "请完善剧本信息");
                break;
            case R.id.create_Play_Btn://剧本确定按钮
                Intent intent2 = new Intent(this, Act_Menu_Create_Script_Details.class);
                // Only the script name is encoded; the content and other values are passed as they
                // are.
                intent2.putExtra("playName", EncryptDecryptUtils.encode(add_name.getText().toString()));
                intent2.putExtra("ipId", ipIds);
                intent2.putExtra("ipName", ipNames);
                intent2.putExtra("lableNames", (Serializable) objects);
                intent2.putExtra("sceneId", envId);
                intent2.putExtra("sceneName", envName);
                intent2.putExtra("content", write_content.getText().toString());
                //角色
                intent2.putExtra("roleList", (Serializable) chooseRoleList);//角色列表
                intent2.putExtra("StatusFlag", statusFlag);
                // The same script id is sent under two keys, and flag is always 99 regardless of
                // StatusFlag.
                intent2.putExtra("playId_myWrite", playId);
                intent2.putExtra("playId", playId);
                intent2.putExtra("flag", 99);
                startActivity(intent2);//跳到下一页面，编辑剧本
                // Logging reads sizes directly; this button is shown only when isBtnStatus found
                // both lists non-null and non-empty.
                LogManager.i("选择的角色数据0" + chooseRoleList.size());
                LogManager.i("选择的标签列表" + objects.size());
                break;
            case R.id.select_Role_goNext://角色跳转页
                if (statusFlag == 44) {
                    ToastUtil.toastShortMessage("禁止修改角色");
                    return;
                }
                // Roles are listed per IP, so both a name and a positive id are required before
                // opening the picker.
                if (TextUtils.isEmpty(ipNames) || ipIds <= 0) {
                    ToastUtils.toastShortMsg(this, "请先选择所属IP");
                    return;
                }
                fragmentRole = new Fragment_Script_Role();

                Bundle bundle = new Bundle();
                bundle.putLong("ipIds", ipIds);
                bundle.putString("ipName", ipNames);
                // The current roles go to the fragment, which reports the new choice back through
                // roleChooseCallback.
                bundle.putSerializable("roleList", (Serializable) chooseRoleList);
                fragmentRole.setArguments(bundle);

                fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.layout_tab_container, fragmentRole);
                // Added to the back stack so the back key returns from the role picker to this
                // form.
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }

    /**
     * Only onTextChanged is used; the other two callbacks are empty.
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

    /**
     * Exactly one of the two buttons is visible at any time. The real button needs a non-empty
     * name, IP name, label list, scene name, content and role list; a missing or empty one shows
     * the placeholder instead.
     */
    private void isBtnStatus() {
        if (add_name.getText().toString().length() > 0 && !TextUtils.isEmpty(ipNames)
                && (objects != null && objects.size() > 0)
                && !TextUtils.isEmpty(envName)
                && write_content.getText().toString().length() > 0
                && (chooseRoleList != null && chooseRoleList.size() > 0)) {
            create_Play_Default.setVisibility(View.GONE);
            create_Play_Btn.setVisibility(View.VISIBLE);
        } else {
            create_Play_Default.setVisibility(View.VISIBLE);
            create_Play_Btn.setVisibility(View.GONE);
        }

    }

    //第一次加载初始化数据
    private void initJoinData() {
        // Registers pull-to-refresh, which resets to page 1, and load-more, which advances the
        // page, then loads the first page.
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestIPData(pageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                requestIPData(pageNum);
            }
        });
        pageNum = 1;
        requestIPData(pageNum);//请求数据
    }

    //请求所属IP
    private void requestIPData(int goalPageNum) {
        // Each request asks for 10 items of the given page, sent as a JSON body; the reply arrives
        // asynchronously in viewDataSuccess.
        Map<String, Object> updateAreaTagMap = new HashMap<>();
        updateAreaTagMap.put("pageNum", goalPageNum);
        updateAreaTagMap.put("pageSize", 10);
        iPresenter.postPresenterData(this, "/open/v1.1.0/ip/findIpList",
                new JSONObject(updateAreaTagMap), Entity_Menu_Add_IP.class);
    }

    //根据内容，重新绘制
    private void redrawIPList(long ipid_two) {
        // Passes the list to the adapter together with the current IP id; an empty list leaves the
        // adapter unchanged.
        if (writeIpEntities == null) {
            writeIpEntities = new ArrayList<>();
        }
        if (writeIpEntities != null && writeIpEntities.size() > 0) {
            mAdapter_add_forIP.setData(writeIpEntities, ipid_two);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label branch is matched on the result code only, while the scene branch needs both
        // request code 22 and result code 222.
        if (resultCode == ParamWarehouse.INTENT_ResultCode_AddLabel) {
            // objects is assigned before lable_Name.setText, so the watcher fired by that call
            // already sees the new labels.
            objects = ((BaseIntent_CarryData) data.getParcelableExtra("INTENT_MODEL")).getCarryLabelObjects();
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < objects.size(); i++) {
                if (s.length() > 0) {
                    s.append("、");
                }
                s.append(objects.get(i).getContent());
            }
            lable_Name.setText(s.toString());
        } else if (requestCode == 22 && resultCode == 222) {
            // envName is likewise set before scene_Name.setText so the watcher's button check uses
            // the new scene.
            envId = data.getLongExtra("envId", 0);
            envName = data.getStringExtra("envName");
            scene_Name.setText(envName);
        }
    }


    /*响应返回键*/
    public void DelFragRole() {
        // fragmentManager is assigned whenever fragmentRole is created, so it is set whenever this
        // branch runs.
        if (fragmentRole != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragmentRole);
            transaction.commit();
        }
    }

    @Override
    public void viewDataSuccess(Object data) {
        // Only IP-list replies are handled; any other reply type is ignored.
        if (data instanceof Entity_Menu_Add_IP) {
            Entity_Menu_Add_IP re_Write_entity = (Entity_Menu_Add_IP) data;
            if (writeIpEntities == null) {
                writeIpEntities = new ArrayList<>();
            } else {
                // A reply for page 1 (a refresh or the first load) replaces the list, while later
                // pages are appended.
                if (pageNum <= 1 && writeIpEntities.size() > 0) {
                    writeIpEntities.clear();
                }
            }

            if (re_Write_entity.getData() != null && re_Write_entity.getData().size() > 0) {
                writeIpEntities.addAll(re_Write_entity.getData());
            } else {
                // An empty later page undoes the increment, e.g. an empty page 3 sets pageNum back
                // to 2, so the next load-more asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
            // Both indicators are finished because the reply does not say whether it answered a
            // refresh or a load-more.
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();

            redrawIPList(ipIds);

        }
    }

    @Override
    public void viewDataFailure(String data) {
        // A failed request rolls the page back just like an empty page, so the same page is
        // retried on the next load-more.
        if (pageNum > 1) {
            pageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter when the screen is destroyed.
        iPresenter.onDetach();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Removes the role fragment if one was opened, then lets the default back handling
            // run.
            DelFragRole();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获取当前获得焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On each touch-down the keyboard is hidden when the focused view is an EditText and
            // the touch lands outside it; the event is still dispatched normally either way.
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //判断焦点位置
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {//判断得到的焦点控件是否包含EditText
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds come from the view's window position plus its size; the strict comparisons
            // count a touch exactly on an edge as outside.
            int left = l[0],//得到输入框在屏幕中上下左右的位置
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;//点击在输入框外，隐藏软键盘
            }
        }
        return false;
    }

    //隐藏软键盘
    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to close the keyboard for, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public interface IPRoleChangeListerer {
        void onRoleClick(Object object);
    }

    IPRoleChangeListerer mIPRoleChangeListerer;

    /**
     * Stores the listener; nothing shown here calls it.
     */
    public void setIPRoleChangeListerer(IPRoleChangeListerer ipRoleChangeListerer) {
        this.mIPRoleChangeListerer = ipRoleChangeListerer;
    }

    /*敏感字符过滤*/
    private void deleteComment(String content) {
        // Sends the encoded text as a GET sensitive-word request; success only logs the reply, and
        // failure and timeout are ignored.
        Network_SensitiveWord_Request request = new Network_SensitiveWord_Request();
        request.setWd(EncryptDecryptUtils.encode(content));
        RequestManager.getInstance().requestComDataByGet(this,
                request, Entity_AllCurrency.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseBean, Object action, String requestUrl) {
                        LogManager.i("敏感词汇过滤 " + responseBean.getData());
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseBean, Object action, String requestUrl) {

                    }

                    @Override
                    public void onTimeOut() {
                    }

                }, true, true, true);
    }

    /**
     * Has no body, so the call in onCreate does nothing.
     */
    private void initData() {
    }
}
