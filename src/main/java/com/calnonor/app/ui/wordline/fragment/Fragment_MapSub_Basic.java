/*
 * Edits the basic settings of one sub map: its name, unlock task, open state and blocking NPCs.
 * The big map, sub map and world come in through the arguments Bundle, and a null sub map means a
 * new one is being created. Name, task and status are held locally until the save button sends
 * them through network_editAiWorldMapSub. Each NPC add or delete sends a one-item list at once and
 * changes blockNpcList only after the server answers with success. initData and initListener
 * depend on the views and adapter that initView creates.
 */
package com.calnonor.app.ui.wordline.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldBlockNpcEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldBlockNpcResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorldMapSub;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_MapSubOn_HookNpc;
import com.calnonor.app.ui.wordline.dialog.Dialog_MapSubRole;
import com.calnonor.app.ui.wordline.dialog.Dialog_SelectPreTask;
import com.calnonor.app.utils.StringUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The "基本" tab of a sub map: its name, unlock (pre) task, open state and the NPCs that block it.
 * Name, task and state are sent together by the save button; each blocking NPC is added or
 * removed at once.
 */
public class Fragment_MapSub_Basic extends Base_Fragment implements View.OnClickListener {
    /**
     * Kept so that a later initCreateView can detach the previous view from its parent before a
     * new layout replaces it.
     */
    private View mBaseView;

    private AppCompatEditText edit_subName;
    private AppCompatTextView tv_select_preTask;
    private AppCompatTextView tv_bizStatus;
    private RecyclerView rec_blockNpc_List;
    private AppCompatTextView tv_add_blockNpc;
    private AppCompatTextView tv_basic_determine;
    private Adapter_MapSubOn_HookNpc adapterHookNpc;

    private AvatarAiWorldMapResponse avatarAiWorldMapResponse;
    private AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse;
    private AvatarAiWorldResponse avatarAiWorldResponse;

    /**
     * Local copy of the blocking NPCs. Network callbacks change it, and it is pushed to the
     * adapter again after each successful request.
     */
    private final List<AvatarAiWorldBlockNpcResponse> blockNpcList = new ArrayList<>();
    /**
     * A value of 0 means no unlock task is chosen. Save sends null instead of 0, so the field is
     * left out of the request.
     */
    private long unlockTaskId;
    /**
     * A null status shows as closed. The first tap on the toggle turns it into 1.
     */
    private Integer bizStatus;
    /**
     * Stops initData from appending the argument's NPCs a second time when the view is rebuilt on
     * the same fragment instance. For example, 2 NPCs would otherwise become 4.
     */
    private boolean blockNpcLoaded;

    /**
     * The framework re-creates fragments through this empty constructor and restores the arguments
     * Bundle set by the other constructor.
     */
    public Fragment_MapSub_Basic() {
    }

    /**
     * The objects are put in the arguments and not in fields, so they survive re-creation through
     * the empty constructor. Any of them may be null.
     */
    public Fragment_MapSub_Basic(AvatarAiWorldMapResponse avatarAiWorldMapResponse, AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse, AvatarAiWorldResponse avatarAiWorldResponse) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("avatarAiWorldMapResponse", avatarAiWorldMapResponse);
        arguments.putParcelable("avatarAiWorldMapSubResponse", avatarAiWorldMapSubResponse);
        arguments.putParcelable("avatarAiWorldResponse", avatarAiWorldResponse);
        setArguments(arguments);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        if (mBaseView != null) {
            ViewGroup parent = (ViewGroup) mBaseView.getParent();
            if (parent != null) {
                parent.removeView(mBaseView);
            }
        }
        // With a null root, layout_* attributes on the layout's root tag are not applied until the
        // container adds the view.
        mBaseView = inflater.inflate(R.layout.fragment_map_sub_basic, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {
        // getParcelable returns null for a missing key, which is how a null sub map (creating a
        // new one) reaches initData.
        avatarAiWorldMapResponse = getArguments().getParcelable("avatarAiWorldMapResponse");
        avatarAiWorldMapSubResponse = getArguments().getParcelable("avatarAiWorldMapSubResponse");
        avatarAiWorldResponse = getArguments().getParcelable("avatarAiWorldResponse");
        edit_subName = view.findViewById(R.id.edit_subName);
        tv_select_preTask = view.findViewById(R.id.tv_select_preTask);
        tv_bizStatus = view.findViewById(R.id.tv_bizStatus);
        rec_blockNpc_List = view.findViewById(R.id.rec_blockNpc_List);
        tv_add_blockNpc = view.findViewById(R.id.tv_add_blockNpc);
        tv_basic_determine = view.findViewById(R.id.tv_basic_determine);
        // Created here because initData fills this adapter and initListener attaches its listener.
        adapterHookNpc = new Adapter_MapSubOn_HookNpc(getActivity());
        rec_blockNpc_List.setAdapter(adapterHookNpc);
    }

    @Override
    protected void initData(View view) {
        // For a new sub map the fields keep their layout text, the status stays null and the NPC
        // list stays empty.
        if (avatarAiWorldMapSubResponse == null) {
            return;
        }
        edit_subName.setText(avatarAiWorldMapSubResponse.getSubName());
        // The boxed Long would throw if unboxed while null, so a missing task leaves unlockTaskId
        // at 0.
        if (avatarAiWorldMapSubResponse.getUnlockTaskId() != null) {
            unlockTaskId = avatarAiWorldMapSubResponse.getUnlockTaskId();
        }
        // A blank task name leaves the label's default text in place.
        if (StringUtil.isNotBlank(avatarAiWorldMapSubResponse.getUnlockTaskName())) {
            tv_select_preTask.setText(avatarAiWorldMapSubResponse.getUnlockTaskName());
        }
        bizStatus = avatarAiWorldMapSubResponse.getBizStatus();
        showBizStatus();
        if (!blockNpcLoaded && avatarAiWorldMapSubResponse.getBlockNpcList() != null) {
            blockNpcList.addAll(avatarAiWorldMapSubResponse.getBlockNpcList());
        }
        blockNpcLoaded = true;
        // Later changes to blockNpcList appear only when onSuccess calls setData again.
        adapterHookNpc.setData(blockNpcList);
    }

    @Override
    protected void initListener(View view) {
        tv_select_preTask.setOnClickListener(this);
        tv_bizStatus.setOnClickListener(this);
        tv_add_blockNpc.setOnClickListener(this);
        tv_basic_determine.setOnClickListener(this);
        adapterHookNpc.setSelectedListener(new Adapter_MapSubOn_HookNpc.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data, boolean selected) {
                final AvatarAiWorldBlockNpcResponse npc = (AvatarAiWorldBlockNpcResponse) data;
                // Only delete (0) acts on a blocking NPC; it has nothing else to edit.
                if (npc != null && type == 0) {
                    // Cancel does nothing. Confirm sends a removal request for this one NPC.
                    new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否确认删除", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doLeftJob() {
                        }

                        @Override
                        public void doRightJob() {
                            AvatarAiWorldBlockNpcEditRequest request = new AvatarAiWorldBlockNpcEditRequest();
                            // This screen uses flag 3 to remove a blocking NPC and flag 1 to add
                            // one.
                            request.setOpFlag(3);
                            request.setAvatarAiWorldBlockNpcId(npc.getAvatarAiWorldBlockNpcId());
                            // The sub map is non-null here. Rows come only from blockNpcList,
                            // which stays empty when no sub map was passed, because adding is
                            // refused in that case.
                            request.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId());
                            request.setAvatarAiWorldRoleId(npc.getAvatarAiWorldRoleId());
                            List<AvatarAiWorldBlockNpcEditRequest> requests = new ArrayList<>();
                            requests.add(request);
                            // Name, task and status are null, so this request touches only the NPC
                            // list. The entry is removed from the local list only after success.
                            network_editAiWorldMapSub(null, null, null, requests, new Runnable() {
                                @Override
                                public void run() {
                                    // Removes the object that was bound to the tapped row.
                                    blockNpcList.remove(npc);
                                }
                            });
                        }
                    }).setTextGrivate(Gravity.CENTER).show();
                }
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
        // A blocking NPC names the sub map's id, so a new sub map takes them once it is saved.
        if (avatarAiWorldMapSubResponse == null && v.getId() == R.id.tv_add_blockNpc) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_select_preTask:
                // A selection changes only local state and the label. Nothing is sent until save.
                new Dialog_SelectPreTask(getActivity(), avatarAiWorldResponse, null, new Dialog_SelectPreTask.OnItemCloseListener() {
                    @Override
                    public void disMiss() {
                    }

                    @Override
                    public void selectAction(AvatarAiWorldTaskResponse selected) {
                        // A selection without a task ID is ignored, so the earlier choice stays.
                        if (selected != null && selected.getAvatarAiWorldTaskId() != null) {
                            unlockTaskId = selected.getAvatarAiWorldTaskId();
                            tv_select_preTask.setText(selected.getTaskName());
                        }
                    }
                }).show();
                break;
            case R.id.tv_bizStatus:
                // Status 1 is open; the tap switches between open and closed, sent on save.
                bizStatus = (bizStatus != null && bizStatus == 1) ? 0 : 1;
                showBizStatus();
                break;
            case R.id.tv_add_blockNpc:
                // Falls back to 0 when the world or its ID is missing.
                long worldId = avatarAiWorldResponse != null && avatarAiWorldResponse.getAvatarAiWorldId() != null
                        ? avatarAiWorldResponse.getAvatarAiWorldId() : 0;
                new Dialog_MapSubRole(getActivity(), worldId, new Dialog_MapSubRole.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(AvatarAiWorldRoleResponse role) {
                        if (role != null) {
                            AvatarAiWorldBlockNpcEditRequest request = new AvatarAiWorldBlockNpcEditRequest();
                            request.setOpFlag(1);
                            // This is non-null because the check at the top of onClick returns
                            // early for a new sub map.
                            request.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId());
                            request.setAvatarAiWorldRoleId(role.getAvatarAiWorldRoleId());
                            List<AvatarAiWorldBlockNpcEditRequest> requests = new ArrayList<>();
                            requests.add(request);
                            // Built locally from the role because the reply is parsed as a plain
                            // Object and not read. The entry holds only the role ID and name.
                            final AvatarAiWorldBlockNpcResponse shown = new AvatarAiWorldBlockNpcResponse();
                            shown.setAvatarAiWorldRoleId(role.getAvatarAiWorldRoleId());
                            shown.setRoleName(role.getCustomRoleName());
                            network_editAiWorldMapSub(null, null, null, requests, new Runnable() {
                                @Override
                                public void run() {
                                    blockNpcList.add(shown);
                                }
                            });
                        }
                        return false;
                    }
                }).show();
                break;
            case R.id.tv_basic_determine:
                // The name is trimmed, so input made only of spaces becomes empty and save stops
                // at the toast.
                String name = edit_subName.getText() != null ? edit_subName.getText().toString().trim() : "";
                if (!StringUtil.isNotBlank(name)) {
                    ToastUtil.toastLongMessage("请输入名称");
                    return;
                }
                // With no task chosen, 0 becomes null and the task is not sent. A still-null
                // status is also left out.
                network_editAiWorldMapSub(name, unlockTaskId > 0 ? unlockTaskId : null, bizStatus, null, null);
                break;
        }
    }

    /**
     * Uses the same mapping as the row adapters: 1 shows as open, and anything else, including
     * null, shows as closed.
     */
    private void showBizStatus() {
        tv_bizStatus.setText(bizStatus != null && bizStatus == 1 ? "开放" : "关闭");
    }

    /**
     * Sends an edit (opFlag 2) of this sub map, or adds one (opFlag 1) to the big map when none was
     * passed, as the world-line and map editors do; fields left null are not sent. onDone runs
     * after a successful reply, before the NPC list is shown again. A new sub map closes the screen
     * with result 30, which reloads the sub maps.
     */
    private void network_editAiWorldMapSub(final String subName, Long unlockTaskIdValue, Integer status, List<AvatarAiWorldBlockNpcEditRequest> blockNpcRequests, final Runnable onDone) {
        Network_EditAiWorldMapSub request = new Network_EditAiWorldMapSub();
        // Decided on each call, so NPC edits and the save button both use opFlag 2 once a sub map
        // exists.
        request.setOpFlag(avatarAiWorldMapSubResponse != null ? 2 : 1);
        // The map ID is sent only when the big map and its ID are known.
        if (avatarAiWorldMapResponse != null && avatarAiWorldMapResponse.getAvatarAiWorldMapId() != null) {
            request.setAvatarAiWorldMapId(avatarAiWorldMapResponse.getAvatarAiWorldMapId());
        }
        if (avatarAiWorldMapSubResponse != null) {
            request.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId());
        }
        if (subName != null) {
            request.setSubName(subName);
        }
        if (unlockTaskIdValue != null) {
            request.setUnlockTaskId(unlockTaskIdValue);
        }
        if (status != null) {
            request.setBizStatus(status);
        }
        if (blockNpcRequests != null) {
            request.setBlockNpcList(blockNpcRequests);
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // onDone runs first so the list pushed to the adapter on the next line already
                // holds the add or removal.
                if (onDone != null) {
                    onDone.run();
                }
                // Runs after every success, including a save of the name, so the NPC rows are
                // always redrawn.
                adapterHookNpc.setData(blockNpcList);
                // Only the save button passes a name, so NPC adds and deletes show no toast.
                if (subName != null) {
                    ToastUtil.toastLongMessage("保存成功");
                }
                // NPC edits are refused for a new sub map, so only the save button reaches this
                // branch.
                if (avatarAiWorldMapSubResponse == null) {
                    getActivity().setResult(30);
                    getActivity().finish();
                }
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
