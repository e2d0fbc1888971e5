/*
 * Shows the signed-in user's script game records as a paged pull-to-refresh list and lets each
 * record be opened, replayed or deleted. Page 1 is loaded on every resume, and later pages are
 * appended on load-more. Tapping a record with bizStatus 0 opens its detail screen. Any other
 * bizStatus stores the record's ids and name, fetches its dialog list, then runs a
 * storage-permission check that ends in the Unity start screen, or in the login screen when not
 * logged in. The fields set by the tap and by onResume are read later by that launch path, so the
 * tap must come before the dialog request and the permission result.
 */
package com.calnonor.app.ui.homedrama.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptBestResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.Network_SelectScriptPlayedList;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_DelScriptGame;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptDialogAllList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Search_Script;
import com.calnonor.app.ui.homedrama.activity.Act_Home_Script_Details;
import com.calnonor.app.ui.homedrama.activity.Act_Unity_Start_Script;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Works_Script extends Base_Fragment implements View.OnClickListener {
    private SmartRefreshLayout smart_fragHomepage;
    private LinearLayout img_modelling_home_friend_empty;
    private RecyclerView home_rec_selfie_List;
    /**
     * Current 1-based page. It is reset to 1 on refresh, on resume and after a delete, raised by
     * one on load-more, and lowered again when that load-more request fails or times out.
     */
    private int pageNum = 1;
    /**
     * 填充列表--顶部发现
     */
    private Adapter_Search_Script adapterFragmentHomeFindList;
    /**
     * Rows from all pages loaded so far. The success handler clears it when page 1 arrives,
     * appends to it otherwise, and always hands this same instance to the adapter.
     */
    private List<AvatarScriptBestResponse> avatarFindDataResponseList = new ArrayList<>();
    /**
     * Role read from shared preferences on each resume and copied into the launch data for the
     * Unity start screen.
     */
    private Entity_AddRole addRole;
    /**
     * Dialog list of the record tapped last. Each successful fetch clears and refills it rather
     * than appending, and the launch data carries this instance.
     */
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    /**
     * These three values come from the record tapped last with a nonzero bizStatus. They are kept
     * in fields because the permission callback builds the launch data later, without access to
     * the tapped item.
     */
    private long avatarScriptGameId;
    private Long avatarScriptId;
    private String scriptName;

    /**
     * The argument is not stored, so this constructor leaves the fragment in the same state as the
     * no-argument one.
     */
    public Fragment_Works_Script(Entity_FindPiaRecord objAttachFragment) {
    }

    public Fragment_Works_Script() {
    }

    /**
     * 当Fragment对用户可见或者不可见时会回调该方法
     * isVisibleToUser:true:当前Fragment可见 false:当前Fragment不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible only writes a log line. Data is loaded from onResume and the refresh
        // listeners, not here.
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    //获取布局id,告诉系统去获取哪个布局

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // With a null parent, the XML root's layout_ attributes are not resolved against a parent,
        // and container is not used.
        return inflater.inflate(R.layout.fragment_works_script, null);
    }

    /**
     * view的初始化
     */
    @Override
    protected void initView(View view) {
        // 绑定布局
        smart_fragHomepage = view.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        //刷新数据为空默认显示
        img_modelling_home_friend_empty = view.findViewById(R.id.img_modelling_home_friend_empty);
        /*填充列表--顶部发现*/
        home_rec_selfie_List = view.findViewById(R.id.home_rec_selfie_List);
        //实例化adapter
        adapterFragmentHomeFindList = new Adapter_Search_Script(getActivity());
        home_rec_selfie_List.setAdapter(adapterFragmentHomeFindList);
    }

    /**
     * 发送Unity资源校验广播
     */
    private void broadcastUnityResCheck() {
        // Serializes a broadcast entity to JSON and sends it as the "ExtraParameter" extra of a
        // "download.action" broadcast. The receiver parses that string.
        DownloadEntity_Broadcast entityBroadcast = new DownloadEntity_Broadcast();
        entityBroadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(entityBroadcast));
        getActivity().sendBroadcast(intent);
    }


    /**
     * 为View绑定数据
     */
    @Override
    protected void initData(View view) {
        /*设置刷新加载监听*/
        initJoinData();
    }

    /**
     * Only registers listeners and sends no request. The first load comes from onResume.
     */
    private void initJoinData() {
        /*顶部发现---开始*/
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success handler clear the old rows, so a pull replaces
                // the list instead of appending to it.
                pageNum = 1;
                network_selectFindDataFollowList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request is sent. If the request fails, the
                // callbacks lower it again, so the next load-more asks for the same page. For
                // example, 3 becomes 4, page 4 fails, and pageNum goes back to 3.
                pageNum = pageNum + 1;
                network_selectFindDataFollowList(pageNum);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page 1 on every resume, as a pull reloads it, but only while a
        // user entity exists. With no user, the empty view is shown and nothing is requested.
        if (VCApplication.getInstance().getUserEntity() != null) {
            /*请求发现页面数据*/
            network_selectFindDataFollowList(pageNum = 1);
        } else {
            img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
            home_rec_selfie_List.setVisibility(View.GONE);
        }
        // Read after the request has started. It is only used later, when the launch data is
        // built.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
    }

    /**
     * 为View绑定监听器
     */
    @Override
    protected void initListener(View view) {
        /*填充列表--顶部发现*/
        /* 绑定监听器*/
        adapterFragmentHomeFindList.setSelectedListener(new Adapter_Search_Script.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object item, int status) {
                // The adapter's item must be an AvatarScriptBestResponse, or the cast throws. A
                // null item skips both actions.
                AvatarScriptBestResponse entitySocialFindFollowData = (AvatarScriptBestResponse) item;
                if (entitySocialFindFollowData != null) {
                    switch (status) {
                        case 0:
                            // bizStatus 0 opens the details screen by script id. Every other value
                            // takes the play path through the dialog fetch.
                            if (entitySocialFindFollowData.getBizStatus() == 0) {
                                BaseIntent_CarryData pageIntent = new BaseIntent_CarryData();
                                pageIntent.setScriptId(entitySocialFindFollowData.getAvatarScriptId());
                                IntentData.startNewActivity(getActivity(), Act_Home_Script_Details.class, pageIntent);
                            } else {
                                if (entitySocialFindFollowData != null) {
                                    // Stored before the request because getPermissions and
                                    // onRequestPermissionsResult read these fields, not the item.
                                    avatarScriptGameId = entitySocialFindFollowData.getAvatarScriptGameId();
                                    avatarScriptId = entitySocialFindFollowData.getAvatarScriptId();
                                    scriptName = entitySocialFindFollowData.getScriptName();
                                    network_selectScriptDialogList(entitySocialFindFollowData.getAvatarScriptGameId());
                                }
                            }
                            break;
                        case 1:
                            // Only the right-hand button sends the delete. The left one just
                            // closes the dialog, and the entity captured here provides the game
                            // id.
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否删除该创剧记录", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doRightJob() {
                                    network_delScriptGame(entitySocialFindFollowData.getAvatarScriptGameId());
                                }

                                @Override
                                public void doLeftJob() {
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                            break;
                    }
                }
                // Every path returns false, whatever the status.
                return false;
            }
        });
    }

    //生命周期方法

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 报错重写--声明即可
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * 实现监听事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
    }

    /*---------------------------------------------实现部分functions--->消除loading状态圈--开始---------------------------------*/
    private void clearLoadingStatus() {
        // Finishes both the refresh and the load-more animations, because one handler serves both
        // gestures. The null check guards against the layout not having been bound yet.
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }
    /*---------------------------------------------实现部分functions--->消除loading状态圈--结束---------------------------------*/

    /*---------------------------------------------请求部分functions--开始---------------------------------*/
    /**
     * 根据分页请求发现数据列表
     *
     * @param pageNum
     */
    private void network_selectFindDataFollowList(int pageNum) {
        // The parameter shadows the pageNum field. The callbacks compare the captured parameter
        // with the field to detect whether a newer request has changed the page.
        final Network_SelectScriptPlayedList request = new Network_SelectScriptPlayedList();
        request.setPageNum(pageNum);
        // Ten rows are requested per page.
        request.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, AvatarScriptBestResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object objecTtag, String message) {
                // The untyped data is turned into typed rows by serializing it to JSON and parsing
                // it back. This local also shadows the field, hence the qualified names below.
                List<AvatarScriptBestResponse> avatarFindDataResponseList = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarScriptBestResponse.class);
                if (Fragment_Works_Script.this.avatarFindDataResponseList == null) {
                    Fragment_Works_Script.this.avatarFindDataResponseList = new ArrayList<>();
                } else {
                    // Page 1 replaces the rows, and later pages append. For example, pages 1 and 2
                    // with ten rows each give 20 rows, and a later refresh leaves just the ten of
                    // page 1.
                    if (pageNum <= 1 && Fragment_Works_Script.this.avatarFindDataResponseList.size() > 0) {
                        Fragment_Works_Script.this.avatarFindDataResponseList.clear();
                    }
                }
                // A null parse result adds nothing, so an empty later page keeps the rows already
                // shown.
                if (avatarFindDataResponseList != null) {
                    Fragment_Works_Script.this.avatarFindDataResponseList.addAll(avatarFindDataResponseList);
                }
                // The empty view depends on the accumulated rows, not on this page, so an empty
                // last page does not hide earlier results.
                if (Fragment_Works_Script.this.avatarFindDataResponseList != null && Fragment_Works_Script.this.avatarFindDataResponseList.size() > 0) {
                    img_modelling_home_friend_empty.setVisibility(View.GONE);
                    home_rec_selfie_List.setVisibility(View.VISIBLE);
                } else {
                    home_rec_selfie_List.setVisibility(View.GONE);
                    img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
                }
                adapterFragmentHomeFindList.setData(Fragment_Works_Script.this.avatarFindDataResponseList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object objecTtag, String message) {
                // The page is lowered only if the field still holds the page that failed. If a
                // refresh has reset it to 1 in the meantime, 1 differs from the failed 4 and stays
                // 1. Page 1 is never lowered.
                if (pageNum > 1 && Fragment_Works_Script.this.pageNum == pageNum) {
                    Fragment_Works_Script.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as onFailure, for a request that timed out.
                if (pageNum > 1 && Fragment_Works_Script.this.pageNum == pageNum) {
                    Fragment_Works_Script.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }
        }, false, true, true);
    }

    /**
     * 删除创剧记录
     *
     * @param avatarScriptGameId
     */
    private void network_delScriptGame(long avatarScriptGameId) {
        Network_DelScriptGame network_delScriptGame = new Network_DelScriptGame();
        network_delScriptGame.setAvatarScriptGameId(avatarScriptGameId);
        // The response body is not read. Only success matters, and it triggers the reload below.
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_delScriptGame, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object objecTtag, String message) {
                // After a successful delete, the list is reloaded from page 1, as a pull reloads it.
                // Failure and timeout leave the list as it was.
                network_selectFindDataFollowList(pageNum = 1);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object objecTtag, String message) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 开始创剧，根据脚本获取关联的对话列表
     */
    private void network_selectScriptDialogList(long avatarScriptGameId) {
        Network_SelectScriptDialogAllList networkSelectAiWorldTaskInstanceDialog = new Network_SelectScriptDialogAllList();
        // An id of zero or less leaves the game id unset on the request.
        if (avatarScriptGameId > 0) {
            networkSelectAiWorldTaskInstanceDialog.setAvatarScriptGameId(avatarScriptGameId);
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(), networkSelectAiWorldTaskInstanceDialog, AvatarScriptTitleDialogDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object objecTtag, String message) {
                // Parsed the same way as the list rows, by a JSON round trip. The stored list is
                // then cleared and refilled, so an empty or null result leaves it empty.
                List<AvatarScriptTitleDialogDetailResponse> aiWorldTaskInstanceDialogResponseArrayList = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarScriptTitleDialogDetailResponse.class);
                if (Fragment_Works_Script.this.avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                    Fragment_Works_Script.this.avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                } else {
                    Fragment_Works_Script.this.avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                }
                if (aiWorldTaskInstanceDialogResponseArrayList != null) {
                    Fragment_Works_Script.this.avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(aiWorldTaskInstanceDialogResponseArrayList);
                }
                // The permission check and launch run only after a successful fetch. Failure and
                // timeout below do nothing, so the tap then has no visible effect.
                getPermissions();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object objecTtag, String message) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
    /*---------------------------------------------请求部分functions--结束---------------------------------*/

    /*--------------------------------- 存储权限检查 部分function 使用--开始------------------------------*/
    /**
     * 检查存储权限后进入创剧页面，兼容低版本
     */
    private void getPermissions() {
        // Chooses by API level: from R, all-files access; from M, the runtime
        // WRITE_EXTERNAL_STORAGE permission; below M, no check. The same launch block appears in
        // each granted branch and in onRequestPermissionsResult, so a change to the launch data
        // must be made in all four copies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // The flag is written before the login check, so it is stored even when the login
                // screen opens instead.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setAddRole(addRole);
                    Entity_User mEntityUsers = VCApplication.getInstance().getUserEntity();
                    if (mEntityUsers != null) {
                        baseIntentCarryData.setEntityUser(mEntityUsers);
                    }
                    // The game id goes into the AvatarWorldId field and is omitted when it is zero
                    // or less. The script id and name below are likewise omitted when they are not
                    // positive or are blank.
                    if (avatarScriptGameId > 0) {
                        baseIntentCarryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    baseIntentCarryData.setFunctionCode(4);
                    baseIntentCarryData.setPosition(1);
                    baseIntentCarryData.setPostsType(1);
                    if (avatarScriptId > 0) {
                        baseIntentCarryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        baseIntentCarryData.setSubjectScriptContent(scriptName);
                    }
                    baseIntentCarryData.setInletMark(1);
                    // Passes the field instance itself, which the next dialog fetch clears and
                    // refills.
                    baseIntentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, baseIntentCarryData);
                } else {
                    BaseIntent_CarryData pageIntent = new BaseIntent_CarryData();
                    pageIntent.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, pageIntent);
                }
            } else {
                // Opens the system all-files access screen for this package with request code 0.
                // This branch does not launch the script screen itself.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//没有权限
                // Request code 200 must match the check in onRequestPermissionsResult, which
                // finishes the launch once the user answers.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {//已经获得了权限
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setAddRole(addRole);
                    Entity_User mEntityUsers = VCApplication.getInstance().getUserEntity();
                    if (mEntityUsers != null) {
                        baseIntentCarryData.setEntityUser(mEntityUsers);
                    }
                    if (avatarScriptGameId > 0) {
                        baseIntentCarryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    baseIntentCarryData.setFunctionCode(4);
                    baseIntentCarryData.setPosition(1);
                    baseIntentCarryData.setPostsType(1);
                    if (avatarScriptId > 0) {
                        baseIntentCarryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        baseIntentCarryData.setSubjectScriptContent(scriptName);
                    }
                    baseIntentCarryData.setInletMark(1);
                    baseIntentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, baseIntentCarryData);
                } else {
                    BaseIntent_CarryData pageIntent = new BaseIntent_CarryData();
                    pageIntent.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, pageIntent);
                }
            }
        } else {//不请求权限按正常逻辑进行
            // Below M, storage permission is granted at install time, so the launch goes ahead
            // directly.
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                baseIntentCarryData.setAddRole(addRole);
                Entity_User mEntityUsers = VCApplication.getInstance().getUserEntity();
                if (mEntityUsers != null) {
                    baseIntentCarryData.setEntityUser(mEntityUsers);
                }
                if (avatarScriptGameId > 0) {
                    baseIntentCarryData.setAvatarWorldId(avatarScriptGameId);
                }
                baseIntentCarryData.setFunctionCode(4);
                baseIntentCarryData.setPosition(1);
                baseIntentCarryData.setPostsType(1);
                if (avatarScriptId > 0) {
                    baseIntentCarryData.setScriptId(avatarScriptId);
                }
                if (StringUtil.isNotBlank(scriptName)) {
                    baseIntentCarryData.setSubjectScriptContent(scriptName);
                }
                baseIntentCarryData.setInletMark(1);
                baseIntentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, baseIntentCarryData);
            } else {
                BaseIntent_CarryData pageIntent = new BaseIntent_CarryData();
                pageIntent.setLoginType(11);
                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, pageIntent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 200 is handled here. It resumes the launch that getPermissions deferred, using
        // the fields set when the record was tapped.
        if (requestCode == 200) {
            // An empty grantResults array means the request was cancelled, and it is treated like
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setAddRole(addRole);
                    Entity_User mEntityUsers = VCApplication.getInstance().getUserEntity();
                    if (mEntityUsers != null) {
                        baseIntentCarryData.setEntityUser(mEntityUsers);
                    }
                    if (avatarScriptGameId > 0) {
                        baseIntentCarryData.setAvatarWorldId(avatarScriptGameId);
                    }
                    baseIntentCarryData.setFunctionCode(4);
                    baseIntentCarryData.setPosition(1);
                    baseIntentCarryData.setPostsType(1);
                    if (avatarScriptId > 0) {
                        baseIntentCarryData.setScriptId(avatarScriptId);
                    }
                    if (StringUtil.isNotBlank(scriptName)) {
                        baseIntentCarryData.setSubjectScriptContent(scriptName);
                    }
                    baseIntentCarryData.setInletMark(1);
                    baseIntentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, baseIntentCarryData);
                } else {
                    BaseIntent_CarryData pageIntent = new BaseIntent_CarryData();
                    pageIntent.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, pageIntent);
                }
            } else {
                // A denial only shows this message. Tapping the record again repeats the fetch and
                // the permission request.
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }

    /*----------------------------------------------------存储权限检查 部分function 使用--结束-----------------------------------------*/
}
