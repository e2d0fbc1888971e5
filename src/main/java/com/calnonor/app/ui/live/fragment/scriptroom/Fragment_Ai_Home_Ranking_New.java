/*
 * Lists the newest AI hosts from the server and, on a tap, runs the storage-permission check that
 * leads to the AI scene or to login. onResume asks RequestManager for a page of
 * Network_SelectAiRookieList results. The callback clears aiHostList for page 1, appends the rows
 * it receives and refreshes Adapter_Ranking_ChattingAi. The tapped row is held in aiHost, which
 * getPermissions and onRequestPermissionsResult both read and which survives recreation through
 * the saved-state bundle. Every granted path sends the same download broadcast first and then
 * picks the AI activity or the login screen from the login state.
 */
package com.calnonor.app.ui.live.fragment.scriptroom;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiHost;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiRookieList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ranking_ChattingAi;
import com.calnonor.app.ui.unity.Act_Unity_AI;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 描述 ：最新排行榜
 */

public class Fragment_Ai_Home_Ranking_New extends Base_Fragment implements View.OnClickListener {

    /**
     * Root view kept between creations so that it can be detached from a previous parent before a
     * new one is inflated.
     */
    private View mBaseView;
    private Adapter_Ranking_ChattingAi adapter_home_ai;
    private RecyclerView rec_Ai_hostList;

    /**
     * Page number sent with each request; redrawRoleList is the only writer here and always sets
     * it to 1.
     */
    private int pageNum=1;//页码，有默认值
    /**
     * Default of 10 rows per page, overridden by the one-argument constructor or by
     * redrawRoleList.
     */
    private int pageSize=10;//每页记录数，有默认值

    /**
     * Backing list shared with the adapter through setData; the request callback empties it on
     * page 1 and adds to it otherwise.
     */
    private List<Entity_AiHost> aiHostList=new ArrayList<>();
    /**
     * Row chosen by the last tap; the launch code reads its avatar role id on every path that
     * opens the AI activity.
     */
    private Entity_AiHost aiHost;


    private static final int REQUEST_EXTERNAL_STORAGE = 11;
    private static final String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    private AlertDialog dialog;
    /** 是否有权限 */
    private boolean havePermission;


    public Fragment_Ai_Home_Ranking_New() {

    }

    /**
     * The system rebuilds fragments through the no-argument constructor, so after recreation
     * pageSize is back at 10 whatever was passed here.
     */
    public Fragment_Ai_Home_Ranking_New(int pageSize) {
        this.pageSize=pageSize;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility only triggers a log line with a fixed tag; fetching happens in onResume.
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected void lazyLoad() {}

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Detaching the kept root first prevents Android from throwing because a view already has
        // a parent when it is returned again.
        if (mBaseView != null) {
            ViewGroup parent = (ViewGroup) mBaseView.getParent();
            if (parent != null) {
                parent.removeView(mBaseView);
            }
        }
        // Inflated without a root, so the view has no parent and the layout root's own layout
        // parameters are not applied.
        mBaseView = inflater.inflate(R.layout.home_main_home_vc_my_new, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {
        rec_Ai_hostList = view.findViewById(R.id.rec_Ai_hostList);
        adapter_home_ai = new Adapter_Ranking_ChattingAi(getActivity());
        rec_Ai_hostList.setAdapter(adapter_home_ai);
        // The layout manager refuses vertical scrolling, so the RecyclerView never scrolls its
        // rows itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rec_Ai_hostList.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on each resume, so coming back from the AI or login screen refreshes the
        // ranking. Because the requested page is 1, the callback replaces the rows instead of
        // stacking them.
        network_selectAiHotList(pageNum, pageSize);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Serializes a DownloadEntity_Broadcast of task type 6499 to JSON and sends it as
     * ExtraParameter in a download.action broadcast. getActivity() must be non-null, or
     * requireNonNull throws.
     */
    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast downloadEntityBroadcast = new DownloadEntity_Broadcast();
        downloadEntityBroadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntityBroadcast));
        Objects.requireNonNull(getActivity()).sendBroadcast(intent);
    }

    @Override
    protected void initListener(View view) {
        adapter_home_ai.setSelectedListener(new Adapter_Ranking_ChattingAi.OnItemFocusListener() {

            @Override
            public boolean onItemCheckSelected(int pos, Object item, boolean isVideo) {

                // The item is cast to Entity_AiHost and stored before the permission check,
                // because getPermissions reads aiHost instead of taking a parameter. A null item
                // stops here.
                aiHost=(Entity_AiHost) item;
                if (aiHost!=null){
                    getPermissions();
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Brings back the tapped host after recreation, so a pending permission result can still
        // build the launch data.
        if (savedInstanceState != null && savedInstanceState.getParcelable("aiHost") != null) {
            aiHost = savedInstanceState.getParcelable("aiHost");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null host is written; onCreate checks the key before reading it.
        if (aiHost != null) {
            outState.putParcelable("aiHost", aiHost);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 刷新角色列表，从第一页重新加载
     * @param pageSize 每页记录数
     */
    public void redrawRoleList(int pageSize) {
        // Starting again from page 1 makes the callback discard the old rows before the new page
        // is added.
        pageNum=1;
        this.pageSize=pageSize;
        network_selectAiHotList(pageNum,pageSize);
    }

    /**
     * 网络获取AI最新列表
     * @param pageNum 页码
     * @param pageSize 每页记录数
     */
    private void network_selectAiHotList(int pageNum,int pageSize) {
        // The request type decides which list the server returns; this fragment asks for the
        // newest hosts with the given page number and size.
        Network_SelectAiRookieList select = new Network_SelectAiRookieList();
        select.setPageNum(pageNum);
        select.setPageSize(pageSize);

        // Only onSuccess does any work. Failure and timeout keep whatever rows are already shown.
        RequestManager.getInstance().requestListDataByGet(getActivity(), select, Entity_AiHost.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel result, Object data, String extend) {
                // Serializing result.getData() and parsing it back with fastjson turns the untyped
                // payload into a list of Entity_AiHost.
                List<Entity_AiHost> gjData = JSON.parseArray(JSON.toJSONString(result.getData()), Entity_AiHost.class);
                if (aiHostList==null){
                    aiHostList=new ArrayList<>();
                }else{
                    //第一页就清空aiHostList里面的数据
                    if (pageNum<=1&&aiHostList.size()>0){
                        // The test uses the method parameter, not the field. For example, with 10
                        // rows shown and page 1 returning 8, the list ends with 8 rows, not 18.
                        aiHostList.clear();
                        adapter_home_ai.setData(aiHostList);
                    }
                }
                //添加请求来的数据
                if (gjData != null && gjData.size()>0) {
                    // A non-empty page is added and handed to the adapter. When page 1 comes back
                    // empty or null the cleared list has already been handed to it.
                    aiHostList.addAll(gjData);
                    adapter_home_ai.setData(aiHostList);
                }

            }

            @Override
            public void onFailure(Response_JsonModel result, Object data, String extend) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);

    }

    /**
     * 申请权限
     */
    private void getPermissions() {
        // Checks storage access by API level: all-files access from Android 11, the runtime write
        // permission from 6.0, and nothing below 6.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                //这里只要是true，就是已经授权了
                broadcastUnityResCheck();
                // The broadcast has already been sent, so it goes out whether or not the user is
                // logged in.
                if (VCApplication.getInstance().isHasLogin()){
                    BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                    Entity_User entity_user=VCApplication.getInstance().getUserEntity();
                    if (entity_user!=null){
                        baseIntent_carryData.setEntityUser(entity_user);
                    }
                    // Novice flag read from SharedPreferences under unity_Ai_tips and passed
                    // through to the AI activity unchanged.
                    boolean unityAiTips=SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                    LogManager.i("unity_Ai_tips== "+unityAiTips);
                    Entity_AddRole entity_addRole=new Entity_AddRole();
                    entity_addRole.setAvatarRoleId(aiHost.getAvatarRoleId());
                    baseIntent_carryData.setAddRole(entity_addRole);
                    baseIntent_carryData.setPiaNovice(unityAiTips);
                    // The launch carries the user entity when one exists, the tapped host's avatar
                    // role id and the novice flag.
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class,baseIntent_carryData);
                }else{

                    BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                    // Login type 11 is handed to the login screen as given. Nothing reopens the AI
                    // scene afterwards, so the row has to be tapped again.
                    baseIntent_carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntent_carryData);
                }
            } else {
                //若没有授权，会弹出一个页面为当前APP分配文件访问权限，需要手动打开
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // Opens this app's all-files-access settings page with request code 0.
                // onActivityResult only calls super, so the launch waits for another tap after the
                // user grants access.
                Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取写SD卡的权限
            if (ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //如果没有写sd卡权限
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                // Write permission already granted, so the broadcast and launch run immediately.
                broadcastUnityResCheck();
                if (VCApplication.getInstance().isHasLogin()){
                    BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                    Entity_User entity_user=VCApplication.getInstance().getUserEntity();
                    if (entity_user!=null){
                        baseIntent_carryData.setEntityUser(entity_user);
                    }

                    boolean unityAiTips=SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                    LogManager.i("unity_Ai_tips== "+unityAiTips);
                    Entity_AddRole entity_addRole=new Entity_AddRole();
                    entity_addRole.setAvatarRoleId(aiHost.getAvatarRoleId());
                    baseIntent_carryData.setAddRole(entity_addRole);
                    baseIntent_carryData.setPiaNovice(unityAiTips);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class,baseIntent_carryData);
                }else{

                    BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(),Act_Union_Login.class,baseIntent_carryData);
                }

            }
        } else {
            // Below Android 6.0 permissions come with the install, so the launch runs with no
            // check.
            broadcastUnityResCheck();
            if (VCApplication.getInstance().isHasLogin()){
                BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                Entity_User entity_user=VCApplication.getInstance().getUserEntity();
                if (entity_user!=null){
                    baseIntent_carryData.setEntityUser(entity_user);
                }
                boolean unityAiTips=SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                LogManager.i("unity_Ai_tips== "+unityAiTips);
                Entity_AddRole entity_addRole=new Entity_AddRole();
                entity_addRole.setAvatarRoleId(aiHost.getAvatarRoleId());
                baseIntent_carryData.setAddRole(entity_addRole);
                baseIntent_carryData.setPiaNovice(unityAiTips);
                IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class,baseIntent_carryData);
            }else{
                BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                baseIntent_carryData.setLoginType(11);
                IntentData.startNewActivity(getActivity(),Act_Union_Login.class,baseIntent_carryData);
            }

        }

    }


    /**
     * 申请权限后回调的方法
     * 参数： requestCode  是我们自己定义的权限请求码
     * 参数： permissions 是我们请求的权限名称数组
     * 参数： grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应的是权限名称数组的长度，数组的数据0表示允许权限，-1表示我们点击了禁止权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // requestCode即所声明的权限获取码，在requestPermissions时传入
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 200 matches the code used by requestPermissions in getPermissions; other request codes
        // fall through silently.
        if (requestCode == 200) {
            // A single permission was requested, so only index 0 matters. An empty result array,
            // which Android delivers when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                broadcastUnityResCheck();
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                    Entity_User entity_user=VCApplication.getInstance().getUserEntity();
                    if (entity_user!=null){
                        baseIntent_carryData.setEntityUser(entity_user);
                    }
                    boolean unityAiTips=SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                    LogManager.i("unity_Ai_tips== "+unityAiTips);
                    Entity_AddRole entity_addRole = new Entity_AddRole();
                    // Depends on aiHost having been set by the tap or restored in onCreate before
                    // this result arrives.
                    entity_addRole.setAvatarRoleId(aiHost.getAvatarRoleId());
                    baseIntent_carryData.setAddRole(entity_addRole);
                    baseIntent_carryData.setPiaNovice(unityAiTips);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, baseIntent_carryData);
                } else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntent_carryData);
                }
            }else{
                ToastUtil.toastLongMessage("权限未获取");
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the super call runs, so returning from the settings page or the AI activity changes
        // nothing in this fragment.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
