/*
 * Shows a paged list of AI-world memoir entries in a pull-to-refresh list. When an entry of type
 * 2, 3 or 4 is tapped, it polls a matching dialog endpoint every two seconds until dialog lines
 * arrive, a failure status comes back, or the user gives up. Page fetches run on resume, refresh
 * and load-more, and all three share one page counter. Poll replies fill one shared dialog list
 * and set shared id, type and position fields, which a storage-permission check then reads to open
 * either the Unity dialog screen or the login screen. onRequestPermissionsResult continues the
 * same launch after a runtime grant, and onDestroy removes all three polling runnables.
 */
package com.calnonor.app.ui.homedrama.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialogResponse;
import com.calnonor.app.datamodel.AiWorldMemoirsResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AiWorldMemoirsList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectExploreDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectInstanceDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectOnHookDialogList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_World_Event;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.unity.Act_Unity_MapExplore_DialogUe;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Fragment_Works_World extends Base_Fragment implements View.OnClickListener {

    /**
     * Function code handed to the Unity screen. The instance, on-hook and explore poll success
     * paths set it to 2, 3 and 4 respectively, just before getPermissionsCopy reads it.
     */
    private int isType = 0;
    /**
     * Sent to the Unity screen as its position value. Each poll success path sets it to 0 before
     * launching.
     */
    private int isMemory = 0;

    /**
     * 滑动刷新
     */
    private SmartRefreshLayout smart_fragHomepage;

    /**
     * 1-based page index shared by resume, refresh and load-more. Request callbacks compare it
     * with the page they asked for before rolling it back.
     */
    private int pageNum = 1;

    /**
     * 空视图
     */
    private LinearLayout img_modelling_home_friend_empty;

    /**
     * 列表
     */
    private RecyclerView home_rec_find_List;

    /**
     * 列表adapter
     */
    private Adapter_World_Event adapterFragmentHomeFindList;

    /**
     * Entries accumulated across pages. A successful page-1 reply clears it, later pages append to
     * it, and the whole list is handed to the adapter after each success.
     */
    private List<AiWorldMemoirsResponse> avatarFindDataResponseList = new ArrayList<>();

    /**
     * Dialog lines from the most recent poll reply. Every successful poll clears and refills it,
     * so it only mirrors the newest reply, and this same list is what the Unity screen receives.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();

    /**
     * Successful poll replies without failure status, one counter per poll mode. Counting from 0,
     * the timeout prompt appears when a counter equals 10, which is the tenth empty reply, roughly
     * twenty seconds at the two-second interval. The counters are reset to 0 on failure status and
     * by either prompt button.
     */
    private int countCopy;
    private int countExplore;
    private int countHook;

    /**
     * 当前形象信息对象
     */
    private Entity_AddRole addRole;

    /**
     * Id of the last tapped entry, reused by whichever poll mode is active. The instance and
     * on-hook polls read this field directly, and the explore poll receives it as an argument. It
     * is only sent, in requests or the launch payload, when greater than 0.
     */
    private Long avatarAiWorldOnHookExecId;

    public Fragment_Works_World(Entity_FindPiaRecord findPiaRecord) {
    }

    /**
     * 无参数构造方法
     */
    public Fragment_Works_World() {
    }

    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only logs when the page becomes visible; loading is driven by onResume instead.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }

    }

    /**
     * 设置布局
     */
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // A null parent means the root layout's own layout_* attributes are not applied against a
        // container, and the view is not attached here.
        return inflater.inflate(R.layout.home_main_home_find, null);
    }

    /**
     * 初始化控件.
     */
    @Override
    protected void initView(View view) {
        smart_fragHomepage = (SmartRefreshLayout) view.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);//设置主题颜色

        img_modelling_home_friend_empty = (LinearLayout) view.findViewById(R.id.img_modelling_home_friend_empty);

        home_rec_find_List = (RecyclerView) view.findViewById(R.id.home_rec_find_List);
        // The adapter is created once; each page reply swaps the whole accumulated list into it
        // through setData.
        adapterFragmentHomeFindList = new Adapter_World_Event(getActivity());
        home_rec_find_List.setAdapter(adapterFragmentHomeFindList);
    }

    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast downloadEntityBroadcast = new DownloadEntity_Broadcast();
        downloadEntityBroadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", com.alibaba.fastjson.JSON.toJSONString(downloadEntityBroadcast));
        Objects.requireNonNull(getActivity()).sendBroadcast(intent);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(View view) {
        // Only installs the refresh and load-more listeners; the first page request is sent from
        // onResume.
        initJoinData();
    }

    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from page 1. Load-more advances the shared
                // page counter, and a failed load-more steps it back.
                pageNum = 1;
                network_selectFindDataFollowList(pageNum);
            }
        });

        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is advanced before the request, so the callback's page argument and
                // the field match until something else changes the field.
                pageNum++;
                network_selectFindDataFollowList(pageNum);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is re-fetched from page 1 on every resume, as a refresh does. With no user
        // entity, no request is sent and the empty view is shown.
        if (VCApplication.getInstance().getUserEntity() != null) {
            network_selectFindDataFollowList(pageNum = 1);
        } else {
            img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
            home_rec_find_List.setVisibility(View.GONE);
        }

        // Re-read on every resume, so a later tap sends the role that is selected at that moment.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void initListener(View view) {
        // Tapped items are cast to AiWorldMemoirsResponse. Types 2, 3 and 4 each start a different
        // poll mode (instance, on-hook, explore) with the entry's id; any other type, or a null
        // item, does nothing. The listener always returns false.
        adapterFragmentHomeFindList.setSelectedListener(new Adapter_World_Event.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                AiWorldMemoirsResponse aiWorldMemoirsResponse = (AiWorldMemoirsResponse) obj;
                if (aiWorldMemoirsResponse != null) {
                    int type = aiWorldMemoirsResponse.getType();
                    switch (type) {
                        case 2:
                            avatarAiWorldOnHookExecId = aiWorldMemoirsResponse.getId();
                            // A zero delay queues the first poll on the handler instead of running
                            // it inline; the runnable then re-posts itself every 2000 ms. Example:
                            // a type-3 entry with id 42 sets the id field to 42 and starts
                            // runnableHook, which calls network_selectOnHookDialogList.
                            handlerCopy.postDelayed(runnableCopy, 0);
                            ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "对话生成中");
                            break;
                        case 3:
                            avatarAiWorldOnHookExecId = aiWorldMemoirsResponse.getId();
                            handlerHook.postDelayed(runnableHook, 0);
                            ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "对话生成中");
                            break;
                        case 4:
                            avatarAiWorldOnHookExecId = aiWorldMemoirsResponse.getId();
                            handlerExplore.postDelayed(runnableExplore, 0);
                            ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "对话生成中");
                            break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        // Removing the pending callbacks breaks each self-re-posting chain, so no further polls
        // are scheduled once the fragment is gone.
        handlerCopy.removeCallbacks(runnableCopy);
        handlerExplore.removeCallbacks(runnableExplore);
        handlerHook.removeCallbacks(runnableHook);
        super.onDestroy();
    }

    /**
     * Ends both the refresh and load-more indicators, whichever one started the request. The null
     * check covers calls made before initView has bound the layout.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * 分页获取列表数据
     */
    private void network_selectFindDataFollowList(int pageNum) {
        // Pages hold 10 items; for example, pageNum 3 asks for the third page of ten.
        Network_AiWorldMemoirsList networkAvatarFinFollowList = new Network_AiWorldMemoirsList();
        networkAvatarFinFollowList.setPageNum(pageNum);
        networkAvatarFinFollowList.setPageSize(10);
        (RequestManager.getInstance()).requestListDataByGet(getContext(), networkAvatarFinFollowList, AiWorldMemoirsResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseSourceJson) {
                // The data payload is serialized back to JSON and parsed as a typed list, so
                // whatever object getData returns becomes a List of AiWorldMemoirsResponse.
                List<AiWorldMemoirsResponse> responseList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AiWorldMemoirsResponse.class);
                if (avatarFindDataResponseList == null) {
                    avatarFindDataResponseList = new ArrayList<>();
                } else {
                    // Here pageNum is the method parameter, not the field, so a page-1 reply
                    // replaces the list and any later page appends to it, even if the field has
                    // changed in the meantime.
                    if (pageNum <= 1 && avatarFindDataResponseList.size() > 0) {
                        avatarFindDataResponseList.clear();
                    }
                }
                if (responseList != null) {
                    avatarFindDataResponseList.addAll(responseList);
                }

                // An empty page-1 reply leaves the list empty and switches to the empty view. An
                // empty later page keeps the earlier items visible.
                if (avatarFindDataResponseList != null && avatarFindDataResponseList.size() > 0) {
                    img_modelling_home_friend_empty.setVisibility(View.GONE);
                    home_rec_find_List.setVisibility(View.VISIBLE);
                } else {
                    home_rec_find_List.setVisibility(View.GONE);
                    img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
                }
                adapterFragmentHomeFindList.setData(avatarFindDataResponseList);
                clearLoadingStatus();

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseSourceJson) {
                // Rolls the counter back only when the field still equals the failed page.
                // Example: load-more moves 2 to 3, page 3 fails, and the field returns to 2. If a
                // refresh has meanwhile reset the field to 1, it is left alone, as it is for page
                // 1.
                if (pageNum > 1 && Fragment_Works_World.this.pageNum == pageNum) {
                    Fragment_Works_World.this.pageNum--;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1 && Fragment_Works_World.this.pageNum == pageNum) {
                    Fragment_Works_World.this.pageNum--;
                }
                clearLoadingStatus();
            }
        }, false, true, true);
    }

    private void network_selectInstanceDialogList() {
        Network_SelectInstanceDialogList networkSelectInstanceDialogList = new Network_SelectInstanceDialogList();
        // The id is only set on the request when positive; otherwise the request goes out without
        // it.
        if (avatarAiWorldOnHookExecId > 0) {
            networkSelectInstanceDialogList.setAvatarAiWorldInstanceGameId(avatarAiWorldOnHookExecId);
        }
        (RequestManager.getInstance()).requestComDataByGet(getActivity(), networkSelectInstanceDialogList, AiDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseSourceJson) {
                AiDialogResponse response = (AiDialogResponse) responseSupport;
                if (response != null) {
                    // Cleared on every successful reply, so lines from an earlier poll are never
                    // mixed with the current one.
                    if (avatarAiWorldDialogResponseList == null) {
                        avatarAiWorldDialogResponseList = new ArrayList<>();
                    } else {
                        avatarAiWorldDialogResponseList.clear();
                    }

                    if (response.getList() != null && response.getList().size() > 0) {
                        avatarAiWorldDialogResponseList.addAll(response.getList());
                    }

                    // Status 3 is treated as generation failure: polling stops, the counter resets
                    // and the loading dialog closes. This check comes after the list is filled, so
                    // any lines in a status-3 reply stay in the list but no launch happens.
                    if (response.getBizStatus() == 3) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handlerCopy.removeCallbacks(runnableCopy);
                        countCopy = 0;
                        ToastUtil.toastLongMessage("生成失败");
                        return;
                    }
                    // Counts every non-failure reply, including ones that already carry lines.
                    countCopy++;
                    // Lines have arrived: polling stops, the loading dialog closes, and the
                    // instance function code 2 is stored before the permission check and launch.
                    if (avatarAiWorldDialogResponseList.size() > 0) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handlerCopy.removeCallbacks(runnableCopy);
                        isMemory = 0;
                        isType = 2;
                        getPermissionsCopy();
                    } else {
                        // After the tenth empty reply, polling stops but the loading dialog stays
                        // open. The left button gives up and closes it; the right button zeroes
                        // the counter and restarts polling at once.
                        if (countCopy == 10) {
                            handlerCopy.removeCallbacks(runnableCopy);
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    countCopy = 0;
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                }

                                @Override
                                public void doRightJob() {
                                    countCopy = 0;
                                    handlerCopy.postDelayed(runnableCopy, 0);
                                }
                            });
                            confirmDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseSourceJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Unlike the other two poll methods, this one takes the id as a parameter; runnableExplore
     * passes the current field value.
     */
    private void network_selectExploreDialogList(long avatarAiWorldOnHookExecId) {
        Network_SelectExploreDialogList networkSelectExploreDialogList = new Network_SelectExploreDialogList();
        if (avatarAiWorldOnHookExecId > 0) {
            networkSelectExploreDialogList.setAvatarAiWorldExploreGameId(avatarAiWorldOnHookExecId);
        }
        (RequestManager.getInstance()).requestComDataByGet(getActivity(), networkSelectExploreDialogList, AiDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseSourceJson) {
                AiDialogResponse response = (AiDialogResponse) responseSupport;
                if (response != null) {
                    if (avatarAiWorldDialogResponseList == null) {
                        avatarAiWorldDialogResponseList = new ArrayList<>();
                    } else {
                        avatarAiWorldDialogResponseList.clear();
                    }

                    if (response.getList() != null && response.getList().size() > 0) {
                        avatarAiWorldDialogResponseList.addAll(response.getList());
                    }

                    // Same failure handling as the instance poll: status 3 stops polling, resets
                    // the counter and shows a toast.
                    if (response.getBizStatus() == 3) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handlerExplore.removeCallbacks(runnableExplore);
                        countExplore = 0;
                        ToastUtil.toastLongMessage("生成失败");
                        return;
                    }
                    countExplore++;
                    // Lines have arrived: the explore function code 4 is stored, then the
                    // permission check and launch run.
                    if (avatarAiWorldDialogResponseList.size() > 0) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handlerExplore.removeCallbacks(runnableExplore);
                        isMemory = 0;
                        isType = 4;
                        getPermissionsCopy();
                    } else {
                        // Tenth empty reply: polling pauses behind the same wait-or-give-up prompt
                        // as the instance poll.
                        if (countExplore == 10) {
                            handlerExplore.removeCallbacks(runnableExplore);
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    countExplore = 0;
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                }

                                @Override
                                public void doRightJob() {
                                    countExplore = 0;
                                    handlerExplore.postDelayed(runnableExplore, 0);
                                }
                            });
                            confirmDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseSourceJson) {
                // A request failure stops polling, clears the counter and closes the loading
                // dialog before offering a retry. Retry restarts polling and reopens the loading
                // dialog; cancel does nothing further, since the dialog is already closed.
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                handlerExplore.removeCallbacks(runnableExplore);
                countExplore = 0;
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "获取失败了，请重新尝试一下吧~ ", "取消", "重试", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {
                        handlerExplore.postDelayed(runnableExplore, 0);
                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "对话生成中");
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void network_selectOnHookDialogList() {
        Network_SelectOnHookDialogList networkSelectOnHookDialogList = new Network_SelectOnHookDialogList();
        // The on-hook exec id is only set on the request when positive.
        if (avatarAiWorldOnHookExecId > 0) {
            networkSelectOnHookDialogList.setAvatarAiWorldOnHookExecId(avatarAiWorldOnHookExecId);
        }
        (RequestManager.getInstance()).requestComDataByGet(getActivity(), networkSelectOnHookDialogList, AiDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseSourceJson) {
                AiDialogResponse response = (AiDialogResponse) responseSupport;
                if (response != null) {
                    if (avatarAiWorldDialogResponseList == null) {
                        avatarAiWorldDialogResponseList = new ArrayList<>();
                    } else {
                        avatarAiWorldDialogResponseList.clear();
                    }

                    if (response.getList() != null && response.getList().size() > 0) {
                        avatarAiWorldDialogResponseList.addAll(response.getList());
                    }

                    // Status 3 stops the on-hook poll with the same reset and toast as the other
                    // modes.
                    if (response.getBizStatus() == 3) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handlerHook.removeCallbacks(runnableHook);
                        countHook = 0;
                        ToastUtil.toastLongMessage("生成失败");
                        return;
                    }
                    countHook++;
                    // Lines have arrived: the on-hook function code 3 is stored, then the
                    // permission check and launch run.
                    if (avatarAiWorldDialogResponseList.size() > 0) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handlerHook.removeCallbacks(runnableHook);
                        isMemory = 0;
                        isType = 3;
                        getPermissionsCopy();
                    } else {
                        // Tenth empty on-hook reply: polling pauses behind the same
                        // wait-or-give-up prompt.
                        if (countHook == 10) {
                            handlerHook.removeCallbacks(runnableHook);
                            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    countHook = 0;
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                }

                                @Override
                                public void doRightJob() {
                                    countHook = 0;
                                    handlerHook.postDelayed(runnableHook, 0);
                                }
                            });
                            confirmDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseSourceJson) {
                // An on-hook request failure stops polling and closes the loading dialog without
                // any prompt or retry.
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                handlerHook.removeCallbacks(runnableHook);
                countHook = 0;
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment, so the
     * runnables and the UI calls they reach run on that thread.
     */
    private final Handler handlerCopy = new Handler();
    /**
     * Each run sends one request and schedules the next one 2000 ms later, whether or not the
     * previous reply has arrived. A slow reply can therefore overlap with the next poll. The chain
     * only ends through removeCallbacks.
     */
    Runnable runnableCopy = new Runnable() {
        @Override
        public void run() {
            network_selectInstanceDialogList();
            handlerCopy.postDelayed(this, 2000);//每两秒执行一次runnable.
        }
    };

    private final Handler handlerExplore = new Handler();
    /**
     * Explore variant of the same two-second loop; it reads the id field on each run.
     */
    Runnable runnableExplore = new Runnable() {
        @Override
        public void run() {
            network_selectExploreDialogList(avatarAiWorldOnHookExecId);
            handlerExplore.postDelayed(this, 2000);//每两秒执行一次runnable.
        }
    };

    private final Handler handlerHook = new Handler();
    /**
     * On-hook variant of the same two-second loop.
     */
    Runnable runnableHook = new Runnable() {
        @Override
        public void run() {
            network_selectOnHookDialogList();
            handlerHook.postDelayed(this, 2000);//每两秒执行一次runnable.
        }
    };

    /**
     * Picks a storage-permission path by API level before launching. On R and above it checks
     * all-files access and opens the system settings page if that is not granted. On M through Q
     * it requests WRITE_EXTERNAL_STORAGE at runtime with code 200, which
     * onRequestPermissionsResult answers. Below M it launches directly, since permissions are
     * granted at install there.
     */
    private void getPermissionsCopy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // The preference flag is written before the login check, in each branch where the
                // permission is already held.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);

                // A logged-in user gets the Unity dialog screen with a payload of the selected
                // role, user, entry id, function code, position and latest dialog lines. Otherwise
                // the login screen opens with login type 11.
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setAddRole(addRole);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        baseIntentCarryData.setEntityUser(userEntity);
                    }
                    // The world id is only added to the payload when positive.
                    if (avatarAiWorldOnHookExecId > 0) {
                        baseIntentCarryData.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    baseIntentCarryData.setFunctionCode(isType);
                    baseIntentCarryData.setPosition(isMemory);
                    baseIntentCarryData.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_MapExplore_DialogUe.class, baseIntentCarryData);
                } else {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
                }
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The package URI opens the all-files access settings entry for this app itself.
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, 0);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the permission is already granted, the launch happens immediately; otherwise the
            // flow continues in onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setAddRole(addRole);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        baseIntentCarryData.setEntityUser(userEntity);
                    }
                    if (avatarAiWorldOnHookExecId > 0) {
                        baseIntentCarryData.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    baseIntentCarryData.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    baseIntentCarryData.setFunctionCode(isType);
                    baseIntentCarryData.setPosition(isMemory);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_MapExplore_DialogUe.class, baseIntentCarryData);
                } else {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
                }
            }
        } else {
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                baseIntentCarryData.setAddRole(addRole);
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null) {
                    baseIntentCarryData.setEntityUser(userEntity);
                }
                if (avatarAiWorldOnHookExecId > 0) {
                    baseIntentCarryData.setAvatarWorldId(avatarAiWorldOnHookExecId);
                }
                baseIntentCarryData.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                baseIntentCarryData.setFunctionCode(isType);
                baseIntentCarryData.setPosition(isMemory);
                IntentData.startNewActivityForResult(getActivity(), Act_Unity_MapExplore_DialogUe.class, baseIntentCarryData);
            } else {
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                baseIntentCarryData.setLoginType(11);
                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 is handled here. On a grant it repeats the same login-or-launch
        // steps as getPermissionsCopy.
        if (requestCode == 200) {
            // grantResults is empty when the permission request is interrupted. Only the first
            // result is checked because exactly one permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setAddRole(addRole);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        baseIntentCarryData.setEntityUser(userEntity);
                    }
                    if (avatarAiWorldOnHookExecId > 0) {
                        baseIntentCarryData.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    baseIntentCarryData.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    baseIntentCarryData.setFunctionCode(isType);
                    baseIntentCarryData.setPosition(isMemory);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_MapExplore_DialogUe.class, baseIntentCarryData);
                } else {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
                }
            } else {
                // A denied permission only shows a toast; the fetched dialog lines stay in the
                // shared list until the next poll clears them.
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }
}
