/*
 * Shows the instances of one map sub-area in a RecyclerView and lets the user add them, edit them,
 * delete them or flip their status. The constructor stores the map, sub-area and world responses
 * as arguments. initView reads them back and builds the adapter, and initListener wires the add
 * button and the adapter's row callback. Each resume fetches the instance list for the sub-area id
 * into one shared list that the adapter shows. Confirmed deletes and status changes post an edit
 * request through a nine-parameter builder that sends only the non-empty values, and its success
 * triggers the list fetch again.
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
import com.calnonor.app.datamodel.AiWorldInstanceList;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceEffectEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldInstancePrizeEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceResponse;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceStateEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorldInstance;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldInstanceList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.wordline.activity.Act_Edit_PveCopy;
import com.calnonor.app.ui.wordline.adapter.Adapter_FragmentCopy;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * PVE关卡=>副本
 */
public class Fragment_MapSub_PveCopy extends Base_Fragment implements View.OnClickListener {
    /**
     * Root from the latest inflation; initCreateView detaches it from any previous parent before
     * replacing it.
     */
    private View mBaseView;
    private Adapter_FragmentCopy adapterFragmentCopy;
    private AppCompatTextView tv_add_pve_copy;
    private RecyclerView rec_pve_copyList;
    /**
     * Reused across fetches: each successful fetch clears and refills this same instance and gives
     * it to the adapter.
     */
    private List<AiWorldInstanceList> list=new ArrayList<>();
    private AvatarAiWorldMapResponse avatarAiWorldMapResponse;
    /**
     * Its sub-area id scopes the list query and every edit request; if it is null both requests
     * omit that id.
     */
    private AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse;
    private AvatarAiWorldResponse avatarAiWorldResponse;

    public Fragment_MapSub_PveCopy() {
    }
    /**
     * The three responses arrive only through this constructor. They are kept in the arguments,
     * which a fragment the system recreates through the empty constructor gets back, and initView
     * reads them from there.
     */
    public Fragment_MapSub_PveCopy(AvatarAiWorldMapResponse avatarAiWorldMapResponse, AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse,AvatarAiWorldResponse avatarAiWorldResponse) {
        super();
        Bundle arguments = new Bundle();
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
        // The previous root, if any, is removed from its parent before a new one is inflated in
        // its place.
        if (mBaseView !=null) {
            ViewGroup p = (ViewGroup) mBaseView.getParent();
            if (p !=null) {
                p.removeView(mBaseView);
            }
        }
        // A null root leaves the new view without a parent, so the container can attach it.
        mBaseView = inflater.inflate(R.layout.fragment_map_sub_pve_copy, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {
        // These arguments exist only when the three-argument constructor built the fragment or the
        // system restored it with them.
        avatarAiWorldMapResponse = getArguments().getParcelable("avatarAiWorldMapResponse");
        avatarAiWorldMapSubResponse = getArguments().getParcelable("avatarAiWorldMapSubResponse");
        avatarAiWorldResponse = getArguments().getParcelable("avatarAiWorldResponse");
        tv_add_pve_copy=view.findViewById(R.id.tv_add_pve_copy);
        rec_pve_copyList=view.findViewById(R.id.rec_pve_copyList);
        // Created here so initListener, which runs afterwards, can register the row callback on
        // it.
        adapterFragmentCopy=new Adapter_FragmentCopy(getActivity());
        rec_pve_copyList.setAdapter(adapterFragmentCopy);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means a return from the editor activity shows the server's
        // current instances.
        network_selectAiWorldInstanceList();
    }

    @Override
    protected void initData(View view) {
    }

    @Override
    protected void initListener(View view) {
        // Depends on tv_add_pve_copy and the adapter already being set in initView.
        tv_add_pve_copy.setOnClickListener(this);
        adapterFragmentCopy.setSelectedListener(new Adapter_FragmentCopy.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int carryDataType, Object obj, boolean isOnFocus) {
                // The row passes its item as Object; a null item skips every action.
                AiWorldInstanceList aiWorldInstanceList= (AiWorldInstanceList) obj;
                if (aiWorldInstanceList!=null)
                {
                    // carryDataType selects the action: 0 confirms a deletion, 1 opens the editor
                    // on the row and 3 confirms a status flip; any other value is ignored.
                    switch (carryDataType)
                    {
                        case 0:
                            //删除
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                                    "提示", "是否确认删除", "取消", "确认",
                                    new General_ConfirmDialog.ClickListener() {
                                        @Override
                                        public void doRightJob() {
                                            // Sends opFlag 3 with the instance id; the blank
                                            // strings, nulls and null lists mean no other optional
                                            // field is sent.
                                            network_editAiWorldInstance(3,aiWorldInstanceList.getAvatarAiWorldInstanceId(),"","",null,null,null,null,null);
                                        }

                                        @Override
                                        public void doLeftJob() {

                                        }
                                    }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 1:
                            BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                            // The editor receives the sub-area, the map and the selected instance;
                            // the add button passes no instance.
                            baseIntent_carryData.setAvatarAiWorldMapSubResponse(Fragment_MapSub_PveCopy.this.avatarAiWorldMapSubResponse);
                            baseIntent_carryData.setAiWorldInstanceList(aiWorldInstanceList);
                            baseIntent_carryData.setAvatarAiWorldMapResponse(avatarAiWorldMapResponse);
                            IntentData.startNewActivityForResult(getActivity(), Act_Edit_PveCopy.class,baseIntent_carryData);
                            break;
                        case 3:
                            //更改状态
                            Integer finalBizStatus=aiWorldInstanceList.getBizStatus()==1?0:1;
                            String title=aiWorldInstanceList.getBizStatus()==1?"是否设置为关闭":"是否设置为开放";
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                                    "提示", title, "取消", "确认",
                                    new General_ConfirmDialog.ClickListener() {
                                        @Override
                                        public void doRightJob() {
                                            // bizStatus is the sixth argument, after npcRoleId, so
                                            // the status lands in the right slot; e.g. a row at 0
                                            // sends opFlag 2, its instance id, the sub-area id and
                                            // bizStatus 1, and nothing else.
                                            network_editAiWorldInstance(2,aiWorldInstanceList.getAvatarAiWorldInstanceId(),"","",null,finalBizStatus,null,null,null);
                                        }

                                        @Override
                                        public void doLeftJob() {
                                        }
                                    }).setTextGrivate(Gravity.CENTER).show();
                            break;
                    }
                }

                // Returns false whatever the action or type.
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_pve_copy) {
            // No instance is attached, so the editor starts with only the map and sub-area
            // context.
            BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
            baseIntent_carryData.setAvatarAiWorldMapSubResponse(avatarAiWorldMapSubResponse);
            baseIntent_carryData.setAvatarAiWorldMapResponse(avatarAiWorldMapResponse);
            IntentData.startNewActivityForResult(getActivity(), Act_Edit_PveCopy.class,baseIntent_carryData);
        }
    }

    /**
     * 网络联调区域
     */
    private void network_selectAiWorldInstanceList()
    {
        Network_SelectAiWorldInstanceList avatarAiWorldMapRequest=new Network_SelectAiWorldInstanceList();
        // When the sub-area or its id is missing, the query is sent without the filter.
        if (avatarAiWorldMapSubResponse!=null&&avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId()!=null)
        {
            avatarAiWorldMapRequest.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId());
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(), avatarAiWorldMapRequest, AiWorldInstanceList.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object requestJsonModel, String requestUrl) {
                // The generic data is serialized back to JSON and parsed as a typed list of
                // AiWorldInstanceList.
                List<AiWorldInstanceList> requestArray= JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),AiWorldInstanceList.class);
                if(list==null){
                    list=new ArrayList<>();
                }else {
                    // Clearing before refilling drops rows the server no longer returns; if
                    // parsing gives null the list stays empty and the adapter is still updated,
                    // which clears the view.
                    list.clear();
                }
                if(requestArray!=null){
                    list.addAll(requestArray);
                }
                if(list!=null){
                    adapterFragmentCopy.setData(list);
                }
            }

            // Failure and timeout leave the current rows shown.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object requestJsonModel, String requestUrl) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 编辑副本实例
     */
    private void network_editAiWorldInstance(Integer opFlag, Long avatarAiWorldInstanceId,String instanceName,String aiPrompt,Long npcRoleId,Integer bizStatus,List<AvatarAiWorldInstanceStateEditRequest> instanceStateList,List<AvatarAiWorldInstancePrizeEditRequest> instancePrizeList,List<AvatarAiWorldInstanceEffectEditRequest> instanceEffectList)
    {
        Network_EditAiWorldInstance avatarAiWorldMapRequest=new Network_EditAiWorldInstance();
        // Every optional value is copied only when it is non-null or, for strings, non-blank, so
        // callers pass null or a blank string to omit it.
        if (opFlag!=null)
        {
            avatarAiWorldMapRequest.setOpFlag(opFlag);
        }
        if (avatarAiWorldInstanceId!=null)
        {
            avatarAiWorldMapRequest.setAvatarAiWorldInstanceId(avatarAiWorldInstanceId);
        }
        if (avatarAiWorldMapSubResponse!=null)
        {
            // The sub-area id is taken from fragment state, so all edits apply within the sub-area
            // this fragment was opened for.
            avatarAiWorldMapRequest.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId() );
        }
        if (StringUtil.isNotBlank(instanceName))
        {
            avatarAiWorldMapRequest.setInstanceName(instanceName);
        }
        if (StringUtil.isNotBlank(aiPrompt))
        {
            avatarAiWorldMapRequest.setAiPrompt(aiPrompt);
        }
        if (npcRoleId!=null)
        {
            // npcRoleId is sent through setNpc1.
            avatarAiWorldMapRequest.setNpc1(npcRoleId);
        }
        if (bizStatus!=null)
        {
            avatarAiWorldMapRequest.setBizStatus(bizStatus);
        }
        // Each list is sent only when it has at least one element; an empty list is treated like
        // null and omitted.
        if (instanceStateList!=null&&instanceStateList.size()>0)
        {
            avatarAiWorldMapRequest.setInstanceStateList(instanceStateList);
        }
        if (instancePrizeList!=null&&instancePrizeList.size()>0)
        {
            avatarAiWorldMapRequest.setInstancePrizeList(instancePrizeList);
        }
        if (instanceEffectList!=null&&instanceEffectList.size()>0)
        {
            avatarAiWorldMapRequest.setInstanceEffectList(instanceEffectList);
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), avatarAiWorldMapRequest, AvatarAiWorldInstanceResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object requestJsonModel, String requestUrl) {
                // On success the list is fetched again instead of being updated locally, so the
                // rows match the server.
                network_selectAiWorldInstanceList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object requestJsonModel, String requestUrl) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
