/*
 * Lists the current user's favourited AI hosts and opens the AI scene for a tapped host. Each
 * onResume and each redrawRoleList call fetches page one through RequestManager and passes the
 * parsed list to a RecyclerView that does not scroll by itself. A tap stores the host in aiHost,
 * which is kept in the saved instance state, and calls getPermissions, whose storage check depends
 * on the SDK level. Once access is in place, it broadcasts a resource check and then opens
 * Act_Unity_AI for a logged-in user or Act_Union_Login otherwise. From M up to but not including
 * R, that step can instead happen later, in onRequestPermissionsResult.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiFavesList;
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
 * 收藏的 Ai 列表
 */
public class Fragment_Ai_Home_My_Favorite extends Base_Fragment implements View.OnClickListener {
    /**
     * Kept across initCreateView calls, so a previous root can be detached from its old parent
     * before a new one is inflated.
     */
    private View mBaseView;

    //------------- 其他交互数据 -----------------------
    private Entity_AiHost aiHost;                         //点击之后Ai的相关数据

    //------------- 网络请求相关数据 ---------------------
    private int pageNum = 1;
    /**
     * Page size for every request: 10 unless the constructor or redrawRoleList sets it. The page
     * number stays at 1 throughout, so each load replaces the whole list.
     */
    private int pageSize = 10;

    //------------- 列表相关数据 -----------------------------
    private List<Entity_AiHost> aiHostList = new ArrayList<>();
    private RecyclerView rec_Ai_hostList;
    /**
     * Receives the same aiHostList instance after every successful load, and reports taps through
     * the listener set in initListener.
     */
    private Adapter_Ranking_ChattingAi adapter_home_ai;

    public Fragment_Ai_Home_My_Favorite() {
    }

    /**
     * Lets the creator choose how many favourites a single load returns.
     */
    public Fragment_Ai_Home_My_Favorite(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * ViewPager的onResume()
     *
     * @param isVisibleToUser true:显现 false:隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs when the fragment becomes visible; loading is triggered from onResume.
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    /**
     * Left empty; loading happens in onResume.
     */
    @Override
    protected void lazyLoad() {}

    /**
     * 用于初始化布局
     */
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // A view kept from an earlier call may still sit in a parent, so it is removed first and
        // the field then takes the newly inflated view. Because no parent is passed to inflate,
        // the layout params on the layout's root element are not applied.
        if (mBaseView != null) {
            ViewGroup parent = (ViewGroup) mBaseView.getParent();
            if (parent != null) {
                parent.removeView(mBaseView);
            }
        }
        mBaseView = inflater.inflate(R.layout.home_main_home_vc_my_host, null);
        return mBaseView;
    }


    /**
     * 找到所有的控件
     */
    @Override
    protected void initView(View view) {
        rec_Ai_hostList = view.findViewById(R.id.rec_Ai_hostList);
        adapter_home_ai = new Adapter_Ranking_ChattingAi(getActivity());
        rec_Ai_hostList.setAdapter(adapter_home_ai);
        // Vertical scrolling is turned off, so the RecyclerView never scrolls by itself; rows
        // outside its bounds can only be reached if an enclosing view scrolls.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rec_Ai_hostList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData(View view) {
    }

    /**
     * 每次显示时请求列表数据
     */
    @Override
    public void onResume() {
        // Reloads on every resume, including after returning from any screen opened here. Because
        // page one clears the list first, repeated resumes do not stack duplicate rows.
        super.onResume();
        network_selectAiFavesList(pageNum, pageSize);
    }

    /**
     * 初始化列表
     */
    public void redrawRoleList(int pageSize) {
        pageNum = 1;
        this.pageSize = pageSize;
        network_selectAiFavesList(pageNum, pageSize);
    }

    /**
     * 触发单独数据校验，用于显示Unity 人物模型下载进度
     */
    private void broadcastUnityResCheck() {
        // Packs a task type into a DownloadEntity_Broadcast, serialises it with fastjson into the
        // "ExtraParameter" extra of a "download.action" broadcast, and sends it from the host
        // activity. requireNonNull makes a detached fragment fail with NullPointerException
        // instead of sending nothing.
        DownloadEntity_Broadcast downloadEntity_broadcast = new DownloadEntity_Broadcast();
        downloadEntity_broadcast.setTask_type(6499);


        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity_broadcast));
        Objects.requireNonNull(getActivity()).sendBroadcast(intent);

    }


    /**
     * 添加监听事件
     */
    @Override
    protected void initListener(View view) {

        // The tapped object is cast to Entity_AiHost and kept in aiHost, because getPermissions
        // and the later permission result both read its avatar role id. A null object clears
        // aiHost and starts nothing. The listener returns false in every case.
        adapter_home_ai.setSelectedListener(new Adapter_Ranking_ChattingAi.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object object, boolean isSelected) {
                aiHost = (Entity_AiHost) object;
                if (aiHost != null) {
                    //权限检测
                    getPermissions();
                }
                return false;
            }
        });


    }

    /**
     * Button 的点击事件
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the tapped host after recreation, so a permission result delivered to a
        // recreated fragment still has a host to read.
        if (savedInstanceState != null && savedInstanceState.getParcelable("aiHost") != null) {
            aiHost = savedInstanceState.getParcelable("aiHost");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only after a host has been tapped; otherwise nothing is written.
        if (aiHost != null) {
            outState.putParcelable("aiHost", aiHost);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * ------- 网络请求 --------
     * <p>
     * 获取个人关注列表
     */
    private void network_selectAiFavesList(int pageNum, int pageSize) {
        // Builds the paged request and sends it as a GET. Only the success callback changes the
        // list; failure and timeout leave both the list and the adapter as they were.
        Network_SelectAiFavesList selectAiFavesList = new Network_SelectAiFavesList();
        selectAiFavesList.setPageNum(pageNum);
        selectAiFavesList.setPageSize(pageSize);
        RequestManager.getInstance().requestListDataByGet(getActivity(), selectAiFavesList, Entity_AiHost.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseObject, String message) {
                //设置列表数据
                List<Entity_AiHost> parseList = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_AiHost.class);
                if (aiHostList == null) {
                    aiHostList = new ArrayList<>();
                } else {
                    // pageNum here is this method's parameter, not the field. Page 1 or lower
                    // clears the existing rows first, while a higher page appends: 3 old rows plus
                    // 5 new gives 5 on page 1 and would give 8 on page 2.
                    if (pageNum <= 1 && aiHostList.size() > 0) {//刷新状态下应该清空数据
                        aiHostList.clear();
                    }
                }
                // A null parse result still reaches setData, so on page one with old rows present
                // the adapter ends up with an empty list.
                if (parseList != null) {
                    aiHostList.addAll(parseList);
                }
                //设置数据到列表中
                adapter_home_ai.setData(aiHostList);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseObject, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * 设置SD卡权限
     */
    private void getPermissions() {
        // Every path that ends in a launch takes the same steps: it sends the resource-check
        // broadcast, then branches on login state. A logged-in user gets Act_Unity_AI with their
        // user entity, the host's avatar role id and the stored "unity_Ai_tips" flag; otherwise
        // Act_Union_Login opens with login type 11. The broadcast goes out before the login check,
        // so it is sent even when the user must log in first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //是否有访问外部存储的权限
            if (Environment.isExternalStorageManager()) {
                //初始化蜂窝智能人物模型
                broadcastUnityResCheck();

                //判断是否登录
                if (VCApplication.getInstance().isHasLogin()) {
                    //登录了跳转到蜂窝智能人物直播间
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        baseIntentCarryData.setEntityUser(entityUser);
                    }

                    //获取本地是否有没有注册过的Ai - 智能化缓存数据
                    boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                    LogManager.i("unity_Ai_tips== " + piaNovice);

                    //传参
                    Entity_AddRole entity_addRole = new Entity_AddRole();
                    // aiHost is the host stored by the tap listener or restored from the saved
                    // state.
                    entity_addRole.setAvatarRoleId(aiHost.getAvatarRoleId());
                    baseIntentCarryData.setAddRole(entity_addRole);
                    baseIntentCarryData.setPiaNovice(piaNovice);

                    //跳转
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, baseIntentCarryData);
                } else {
                    //未登录
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
                }
            } else {
                //提示跳转到设置界面
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // Without all-files access, this call only opens the app's page in the all-files
                // access settings, with request code 0.
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteSDCardPermissions = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteSDCardPermissions != PackageManager.PERMISSION_GRANTED) {
                //权限未开通
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {

                //初始化蜂窝智能人物模型
                broadcastUnityResCheck();

                //判断是否登录
                if (VCApplication.getInstance().isHasLogin()) {
                    //登录了跳转到蜂窝智能人物直播间
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        baseIntentCarryData.setEntityUser(entityUser);
                    }

                    //获取本地是否有没有注册过的Ai - 智能化缓存数据
                    boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                    LogManager.i("unity_Ai_tips== " + piaNovice);

                    //传参
                    Entity_AddRole entity_addRole = new Entity_AddRole();
                    entity_addRole.setAvatarRoleId(aiHost.getAvatarRoleId());
                    baseIntentCarryData.setAddRole(entity_addRole);
                    baseIntentCarryData.setPiaNovice(piaNovice);

                    //跳转
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, baseIntentCarryData);
                } else {
                    //未登录
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
                }
            }

        } else {

            //初始化蜂窝智能人物模型
            broadcastUnityResCheck();

            //判断是否登录
            if (VCApplication.getInstance().isHasLogin()) {
                //登录了跳转到蜂窝智能人物直播间
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (entityUser != null) {
                    baseIntentCarryData.setEntityUser(entityUser);
                }

                //获取本地是否有没有注册过的Ai - 智能化缓存数据
                boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                LogManager.i("unity_Ai_tips== " + piaNovice);

                //传参
                Entity_AddRole entity_addRole = new Entity_AddRole();
                entity_addRole.setAvatarRoleId(aiHost.getAvatarRoleId());
                baseIntentCarryData.setAddRole(entity_addRole);
                baseIntentCarryData.setPiaNovice(piaNovice);

                //跳转
                IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, baseIntentCarryData);
            } else {
                //未登录
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                baseIntentCarryData.setLoginType(11);
                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
            }
        }
    }

    /**
     * 权限请求回调处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code 200 request from getPermissions is handled. One permission was requested,
        // so index 0 alone decides; an empty result array, which a cancelled request produces,
        // counts as a denial and shows the toast.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //初始化蜂窝智能人物模型
                broadcastUnityResCheck();

                //判断是否登录
                if (VCApplication.getInstance().isHasLogin()) {
                    //登录了跳转到蜂窝智能人物直播间
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        baseIntentCarryData.setEntityUser(entityUser);
                    }

                    //获取本地是否有没有注册过的Ai - 智能化缓存数据
                    boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                    LogManager.i("unity_Ai_tips== " + piaNovice);

                    //传参
                    Entity_AddRole entity_addRole = new Entity_AddRole();
                    // Reads the host kept from the tap, which is why aiHost is saved with the
                    // instance state.
                    entity_addRole.setAvatarRoleId(aiHost.getAvatarRoleId());
                    baseIntentCarryData.setAddRole(entity_addRole);
                    baseIntentCarryData.setPiaNovice(piaNovice);

                    //跳转
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, baseIntentCarryData);
                } else {
                    //未登录
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
                }
            } else {
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
