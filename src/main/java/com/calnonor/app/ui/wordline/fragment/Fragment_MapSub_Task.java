/*
 * Lists the tasks of one map sub-area and lets the user add, edit, delete or open/close them. The
 * three parcelable responses given to the constructor are read back from the arguments in
 * initView. They supply the world id and map sub id for the list query, and the context passed to
 * the task-setting screen. The list is fetched again on every onResume, so changes made in the
 * setting screen appear on return. Adapter item callbacks choose delete (opFlag 3), edit (launch
 * with position 2) or a status toggle (opFlag 2), each behind a confirm dialog. Every successful
 * edit request runs the list query again.
 */
package com.calnonor.app.ui.wordline.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskAllResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskComplateRequest;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeRequest;
import com.calnonor.app.datamodel.AvatarAiWorldTaskResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorldTask;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldTaskList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.wordline.activity.Act_MapSub_TaskSetting;
import com.calnonor.app.ui.wordline.adapter.Adapter_FragmentTask;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MapSub_Task extends Base_Fragment implements View.OnClickListener {
    /**
     * Kept across view creations; initCreateView detaches the previous instance from its parent
     * before replacing it.
     */
    private View mBaseView;

    private AppCompatTextView tv_add_story;

    private RecyclerView rec_task_List;
    private Adapter_FragmentTask adapterFragmentTask;

    /**
     * Android recreates fragments through this public no-arg constructor, so every input must come
     * back through the arguments rather than through fields.
     */
    public Fragment_MapSub_Task() {
    }

    /**
     * Backing list handed to the adapter; a successful fetch clears and refills this same instance
     * instead of creating a new one.
     */
    private List<AvatarAiWorldTaskResponse> list = new ArrayList<>();

    private AvatarAiWorldMapResponse avatarAiWorldMapResponse;
    private AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse;
    private AvatarAiWorldResponse avatarAiWorldResponse;

    /**
     * The three responses supply the ids and context for every request and screen launch. They
     * are kept in the arguments, which a fragment rebuilt through the no-arg constructor gets
     * back, and initView reads them from there.
     */
    public Fragment_MapSub_Task(AvatarAiWorldMapResponse avatarAiWorldMapResponse, AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse, AvatarAiWorldResponse avatarAiWorldResponse) {
        Bundle arguments = new Bundle();
        // These keys must match the strings read in initView; a mismatch leaves that field null,
        // and the requests then leave out the matching id.
        arguments.putParcelable("avatarAiWorldMapResponse", avatarAiWorldMapResponse);
        arguments.putParcelable("avatarAiWorldMapSubResponse", avatarAiWorldMapSubResponse);
        arguments.putParcelable("avatarAiWorldResponse", avatarAiWorldResponse);
        setArguments(arguments);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        if (mBaseView != null) {
            // A view left from an earlier creation may still be attached to its old container, so
            // it is removed before mBaseView is reassigned.
            ViewGroup parent = (ViewGroup) mBaseView.getParent();
            if (parent != null) {
                parent.removeView(mBaseView);
            }
        }
        // Inflated with no parent, so the root's layout params are not resolved against container
        // here.
        mBaseView = inflater.inflate(R.layout.fragment_map_sub_task, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {
        // Requires arguments to be set, as the three-argument constructor does; getArguments()
        // returns null otherwise.
        avatarAiWorldMapResponse = getArguments().getParcelable("avatarAiWorldMapResponse");
        avatarAiWorldMapSubResponse = getArguments().getParcelable("avatarAiWorldMapSubResponse");
        avatarAiWorldResponse = getArguments().getParcelable("avatarAiWorldResponse");
        tv_add_story = view.findViewById(R.id.tv_add_story);

        rec_task_List = view.findViewById(R.id.rec_task_List);

        // initListener registers on this adapter and on tv_add_story, so it depends on initView
        // having run first.
        adapterFragmentTask = new Adapter_FragmentTask(getActivity());
        rec_task_List.setAdapter(adapterFragmentTask);
    }

    @Override
    protected void initData(View view) {
    }

    @Override
    public void onResume() {
        // Runs on first display and again on every return from Act_MapSub_TaskSetting, which is
        // how added or edited tasks reach the list without a result callback.
        super.onResume();
        //refresh data
        network_selectAiWorldTaskList();
    }

    @Override
    protected void initListener(View view) {
        tv_add_story.setOnClickListener(this);
        // controlNucl selects the action: 0 deletes, 1 edits and 3 toggles status. Other values,
        // including 2, do nothing, and the callback always returns false.
        adapterFragmentTask.setSelectedListener(new Adapter_FragmentTask.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int controlNucl, Object o, boolean isSelected) {
                // A null item skips every action.
                final AvatarAiWorldTaskResponse avatarAiWorldTaskResponse = (AvatarAiWorldTaskResponse) o;
                if (avatarAiWorldTaskResponse != null) {
                    switch (controlNucl) {
                        case 0:
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否确认删除", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doRightJob() {
                                    // Only the flag, the two ids and the map sub's bizStatus
                                    // survive the filtering in network_editAiWorldTask. The empty
                                    // strings, the 0 preTaskId and the null lists are all dropped.
                                    network_editAiWorldTask(3, avatarAiWorldTaskResponse.getAvatarAiWorldTaskId(), avatarAiWorldMapSubResponse != null ? avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId() : null,
                                            "", "", 0, null, null, avatarAiWorldMapSubResponse != null ? avatarAiWorldMapSubResponse.getBizStatus() : null, false);
                                }

                                @Override
                                public void doLeftJob() {
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 1:
                            // Carries the selected task as well as the map sub and world; the add
                            // path in onClick sends no task.
                            BaseIntent_CarryData baseIntent_addStory = new BaseIntent_CarryData();
                            baseIntent_addStory.setAvatarAiWorldMapSubResponse(avatarAiWorldMapSubResponse);
                            baseIntent_addStory.setAvatarAiWorldTaskResponse(avatarAiWorldTaskResponse);
                            baseIntent_addStory.setAvatarAiWorldResponse(avatarAiWorldResponse);
                            // 1 addStory 2 edit
                            baseIntent_addStory.setPosition(2);
                            IntentData.startNewActivityForResult(getActivity(), Act_MapSub_TaskSetting.class, baseIntent_addStory);
                            break;
                        case 3:
                            // Declared final so the dialog's anonymous listener can capture them.
                            final Integer bizStatus;
                            final String string;
                            // Status 1 becomes 0 with the close prompt; any other value becomes 1
                            // with the open prompt. For example, a task at 0 is sent 1.
                            if (avatarAiWorldTaskResponse.getBizStatus() == 1) {
                                bizStatus = 0;
                                string = "是否设置为关闭";
                            } else {
                                bizStatus = 1;
                                string = "是否设置为开放";
                            }
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", string, "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doRightJob() {
                                    // opFlag 2 sends the flipped status computed above, not the
                                    // map sub's status used by delete.
                                    network_editAiWorldTask(2, avatarAiWorldTaskResponse.getAvatarAiWorldTaskId(), avatarAiWorldMapSubResponse != null ? avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId() : null,
                                            "", "", 0, null, null, bizStatus, false);
                                }

                                @Override
                                public void doLeftJob() {
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                            break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Position 1 marks add mode for the setting screen, and no task is attached.
            case R.id.tv_add_story:
                BaseIntent_CarryData baseIntent_addStory = new BaseIntent_CarryData();
                baseIntent_addStory.setAvatarAiWorldMapSubResponse(avatarAiWorldMapSubResponse);
                baseIntent_addStory.setAvatarAiWorldResponse(avatarAiWorldResponse);
                baseIntent_addStory.setPosition(1);
                IntentData.startNewActivityForResult(getActivity(), Act_MapSub_TaskSetting.class, baseIntent_addStory);
                break;
        }
    }

    /**
     * Each filter id is added only when present; with both responses null, the request goes out
     * with no world or map sub id.
     */
    private void network_selectAiWorldTaskList() {
        Network_SelectAiWorldTaskList network_selectAiWorldMapSubList = new Network_SelectAiWorldTaskList();
        if (avatarAiWorldResponse != null && avatarAiWorldResponse.getAvatarAiWorldId() != null) {
            network_selectAiWorldMapSubList.setAvatarAiWorldId(avatarAiWorldResponse.getAvatarAiWorldId());
        }
        if (avatarAiWorldMapSubResponse != null && avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId() != null) {
            network_selectAiWorldMapSubList.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId());
        }

        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectAiWorldMapSubList, AvatarAiWorldTaskResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The untyped data is serialized and parsed again to get a typed list;
                        // listTem may come back null and is handled below.
                        List<AvatarAiWorldTaskResponse> listTem = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarAiWorldTaskResponse.class);
                        if (list == null) {
                            list = new ArrayList<>();
                        } else {
                            // Clearing in place means the same list object is passed to setData on
                            // each refresh.
                            list.clear();
                        }
                        // If parsing gives null, the emptied list still goes to the adapter, so
                        // old rows are cleared.
                        if (listTem != null) {
                            list.addAll(listTem);
                        }
                        if (list != null) {
                            adapterFragmentTask.setData(list);
                        }
                    }

                    // On failure or timeout the previously loaded rows stay on screen and no
                    // message is shown.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Sets each request field only when it carries a value: non-null flag, ids and status;
     * non-blank name and description; preTaskId above zero; non-empty lists.
     */
    private void network_editAiWorldTask(Integer opFlag, Long avatarAiWorldTaskId, Long avatarAiWorldMapSubId,
                                         String taskName, String description, long preTaskId
            , List<AvatarAiWorldTaskComplateRequest> avatarAiWorldTaskComplateRequests, List<AvatarAiWorldTaskPrizeRequest> taskPrizeList
            , Integer bizStatus, boolean isClose) {
        Network_EditAiWorldTask network_editAiWorldTask = new Network_EditAiWorldTask();
        if (opFlag != null) {
            network_editAiWorldTask.setOpFlag(opFlag);
        }
        if (avatarAiWorldTaskId != null) {
            network_editAiWorldTask.setAvatarAiWorldTaskId(avatarAiWorldTaskId);
        }
        if (avatarAiWorldMapSubId != null) {
            network_editAiWorldTask.setAvatarAiWorldMapSubId(avatarAiWorldMapSubId);
        }

        if (StringUtil.isNotBlank(taskName)) {
            network_editAiWorldTask.setTaskName(taskName);
        }
        if (StringUtil.isNotBlank(description)) {
            network_editAiWorldTask.setDescription(description);
        }
        // preTaskId is a primitive, so 0 stands for none; both callers here pass 0, and it is
        // never sent.
        if (preTaskId > 0) {
            network_editAiWorldTask.setPreTaskId(preTaskId);
        }

        if (avatarAiWorldTaskComplateRequests != null && avatarAiWorldTaskComplateRequests.size() > 0) {
            network_editAiWorldTask.setTaskCompleteList(avatarAiWorldTaskComplateRequests);
        }
        if (taskPrizeList != null && taskPrizeList.size() > 0) {
            network_editAiWorldTask.setTaskPrizeList(taskPrizeList);
        }

        if (bizStatus != null) {
            network_editAiWorldTask.setBizStatus(bizStatus);
        }

        RequestManager.getInstance().requestComDataByPost(getActivity(), network_editAiWorldTask, AvatarAiWorldTaskAllResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Reloads the whole list after any successful delete or status change, so the
                // adapter shows the server's state.
                network_selectAiWorldTaskList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }



}
