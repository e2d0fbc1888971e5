/*
 * Shows a ranked list of AI hosts fetched from the server and, when a row is tapped, opens the AI
 * scene for that host. Each onResume sends a page request through RequestManager, and the success
 * callback rebuilds aiHostList and hands it to the adapter. A tap stores the host in aiHost, and
 * getPermissions then checks storage access for the running API level. Once access is in place it
 * sends a download broadcast and starts either the AI activity or the login screen. The selected
 * host is kept in the saved state, so the permission callback can still read it after the fragment
 * is recreated.
 */
package com.calnonor.app.ui.live.fragment.scriptroom;

import android.Manifest;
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
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiHotList;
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
 * 描述 ：AI热门排行榜
 */

public class Fragment_Ai_Home_Ranking_Host extends Base_Fragment implements View.OnClickListener {

    /**
     * Root view kept across initCreateView calls, so that an earlier instance can be detached from
     * its old parent.
     */
    private View mBaseView;
    private Adapter_Ranking_ChattingAi adapter_home_ai;
    private RecyclerView rec_Ai_hostList;


    /**
     * Passed with every request; only redrawRoleList writes it, and it sets it back to 1.
     */
    private int pageNum=1;//页码，有默认值
    /**
     * Page size sent with each request; the one-argument constructor or redrawRoleList can replace
     * the default of 10.
     */
    private int pageSize=10;//每页记录数，有默认值

    /**
     * Rows last handed to the adapter; the request callback clears it for page 1 and appends each
     * page's results.
     */
    private List<Entity_AiHost> aiHostList=new ArrayList<>();
    /**
     * Host from the last tapped row; getPermissions and the permission callback read its avatar
     * role id, so it must be set before either runs.
     */
    private Entity_AiHost aiHost;

    public Fragment_Ai_Home_Ranking_Host() {

    }

    /**
     * When the system recreates the fragment it uses the no-argument constructor, so a size passed
     * here is not kept across recreation and pageSize falls back to 10.
     */
    public Fragment_Ai_Home_Ranking_Host(int pageSize) {
        this.pageSize=pageSize;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs a fixed tag when the fragment becomes visible; loading is tied to onResume,
        // not to visibility.
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected void lazyLoad() {}

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // A view from an earlier creation may still be attached to a parent; removing it first
        // avoids the IllegalStateException Android raises when a view that has a parent is added
        // to another one.
        if (mBaseView != null) {
            ViewGroup parent = (ViewGroup) mBaseView.getParent();
            if (parent != null) {
                parent.removeView(mBaseView);
            }
        }
        // Inflating with a null root gives the new view no parent and ignores the layout
        // parameters declared on the layout's root element.
        mBaseView = inflater.inflate(R.layout.home_main_home_vc_my_host, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {
        rec_Ai_hostList = view.findViewById(R.id.rec_Ai_hostList);
        adapter_home_ai = new Adapter_Ranking_ChattingAi(getActivity());
        rec_Ai_hostList.setAdapter(adapter_home_ai);
        // Vertical scrolling is turned off on the layout manager, so the RecyclerView does not
        // scroll its rows itself.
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
        // Runs on every resume, including each return from the AI or login screen, so the list is
        // reloaded each time. With pageNum at 1 the callback replaces rows rather than appending
        // them: for example, 10 rows are shown and page 1 returns 10, so the list is cleared and
        // refilled to 10, not 20.
        network_selectAiHotList(pageNum, pageSize);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Sends a broadcast with action download.action whose ExtraParameter extra is the JSON form of
     * a DownloadEntity_Broadcast with task type 6499. requireNonNull throws if the fragment is no
     * longer attached to an activity.
     */
    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast downloadEntityBroadcast = new DownloadEntity_Broadcast();
        downloadEntityBroadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntityBroadcast));
        Objects.requireNonNull(getActivity()).sendBroadcast(intent);
    }

    /**
     * 刷新角色列表，从第一页重新加载
     * @param pageSize 每页记录数
     */
    public void redrawRoleList(int pageSize) {
        // Resetting to page 1 makes the callback clear the list before adding, so the caller gets
        // a fresh list in the new page size.
        pageNum=1;
        this.pageSize=pageSize;
        network_selectAiHotList(pageNum,pageSize);
    }

    @Override
    protected void initListener(View view) {
        adapter_home_ai.setSelectedListener(new Adapter_Ranking_ChattingAi.OnItemFocusListener() {

            @Override
            public boolean onItemCheckSelected(int pos, Object item, boolean isVideo) {

                // The cast assumes the adapter passes an Entity_AiHost. A null item leaves aiHost
                // null and nothing else happens, and the listener returns false to the adapter for
                // every tap.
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
        // Restores the tapped host, so a permission result delivered after recreation still has an
        // avatar role id to read.
        if (savedInstanceState != null && savedInstanceState.getParcelable("aiHost") != null) {
            aiHost = savedInstanceState.getParcelable("aiHost");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a Parcelable under the same key that onCreate reads back.
        if (aiHost != null) {
            outState.putParcelable("aiHost", aiHost);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 网络获取AI推荐列表
     * @param pageNum 页码
     * @param pageSize 每页记录数
     */
    private void network_selectAiHotList(int pageNum,int pageSize) {
        Network_SelectAiHotList select = new Network_SelectAiHotList();
        select.setPageNum(pageNum);
        select.setPageSize(pageSize);

        // The three trailing flags go straight to RequestManager. Failures and timeouts leave the
        // current list and adapter untouched.
        RequestManager.getInstance().requestListDataByGet(getActivity(), select, Entity_AiHost.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel result, Object data, String extend) {
                // The payload goes through fastjson twice: result.getData() is serialized and then
                // parsed back as a list of Entity_AiHost, so whatever generic structure it arrives
                // in becomes typed rows.
                List<Entity_AiHost> gjData = JSON.parseArray(JSON.toJSONString(result.getData()), Entity_AiHost.class);
                if (aiHostList==null){
                    aiHostList=new ArrayList<>();
                }else{
                    //第一页就清空aiHostList里面的数据
                    if (pageNum<=1&&aiHostList.size()>0){
                        aiHostList.clear();
                    }
                }
                //添加请求来的数据
                if (gjData != null) {
                    aiHostList.addAll(gjData);
                }

                // Called even when gjData is null, so an empty first page leaves the adapter with
                // an empty list.
                adapter_home_ai.setData(aiHostList);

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
        // Takes one of three paths by API level. From Android 11 it checks all-files access, from
        // 6.0 the runtime write permission, and below 6.0, where permissions are granted at
        // install, it launches at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                //这里只要是true，就是已经授权了
                broadcastUnityResCheck();

                // The broadcast has already gone out, so it is sent even when the user is then
                // sent to log in.
                if (VCApplication.getInstance().isHasLogin()){
                    BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                    Entity_User entity_user=VCApplication.getInstance().getUserEntity();
                    if (entity_user!=null){
                        baseIntent_carryData.setEntityUser(entity_user);
                    }
                    // Value stored under unity_Ai_tips in SharedPreferences, passed on to the AI
                    // activity as the novice flag.
                    boolean firstTime=SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                    LogManager.i("unity_Ai_tips== "+firstTime);

                    Entity_AddRole entity_addRole=new Entity_AddRole();
                    // aiHost is non-null here, because the item listener only calls getPermissions
                    // after checking it.
                    entity_addRole.setAvatarRoleId(aiHost.getAvatarRoleId());
                    baseIntent_carryData.setAddRole(entity_addRole);
                    baseIntent_carryData.setPiaNovice(firstTime);
                    // Started for a result, but onActivityResult only calls super, so the returned
                    // result is not acted on here.
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class,baseIntent_carryData);
                }else{
                    BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                    // Login type 11 is passed to the login screen as given. The AI activity is not
                    // opened on this path, so the user taps the row again after logging in.
                    baseIntent_carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntent_carryData);
                }

            } else {
                //若没有授权，会弹出一个页面为当前APP分配文件访问权限，需要手动打开
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The package: URI opens the all-files-access settings page for this app only.
                // Returning from it does not resume the launch, so the user taps the row again
                // after granting access.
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
                // The permission is already held, so the same broadcast-then-launch sequence runs
                // directly.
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
            // Below Android 6.0 there is no runtime check, so the sequence runs with no condition.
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


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // requestCode即所声明的权限获取码，在requestPermissions时传入
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 200 is the code getPermissions passes to requestPermissions; results for any other code
        // are ignored.
        if (requestCode == 200) {
            // Only the first entry is checked because a single permission is requested. An empty
            // array, as when the request is interrupted, counts as a denial and shows the toast.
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
                    // aiHost comes from the tap or from saved state; this line relies on it still
                    // being set when the result arrives.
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
        super.onActivityResult(requestCode, resultCode, data);
    }
}
