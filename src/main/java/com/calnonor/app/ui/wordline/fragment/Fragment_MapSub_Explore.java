/*
 * Shows the explore entries of one map sub-area in a RecyclerView, and lets the user add them,
 * edit them, delete them or flip their status. The constructor stores the map, sub-area and world
 * responses as arguments. initView reads them back and builds the adapter, and initListener then
 * wires the add button and the adapter's row callback. Every resume fetches the list for the
 * sub-area id and refills the shared list the adapter shows. Each confirmed delete or status
 * change posts an edit request, and its success triggers the same fetch again.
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
import com.calnonor.app.datamodel.AvatarAiWorldExploreStyleResponse;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditExplore;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldExploreList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.wordline.activity.Act_Edit_Explore;
import com.calnonor.app.ui.wordline.adapter.Adapter_FragmentExplore;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MapSub_Explore extends Base_Fragment implements View.OnClickListener {
    /**
     * Root from the latest inflation; initCreateView detaches it from any old parent before
     * replacing it.
     */
    private View mBaseView;
    private Adapter_FragmentExplore adapterFragmentCopy;
    private AppCompatTextView tv_add_pve_copy;
    private RecyclerView rec_pve_copyList;
    /**
     * One list instance reused across fetches: each successful fetch clears and refills it and
     * hands that same object to the adapter.
     */
    private List<AvatarAiWorldExploreStyleResponse> list=new ArrayList<>();
    private AvatarAiWorldMapResponse avatarAiWorldMapResponse;
    /**
     * Its sub-area id scopes both the list query and every edit request; when it is null those
     * requests go out without that id.
     */
    private AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse;
    private AvatarAiWorldResponse avatarAiWorldResponse;

    public Fragment_MapSub_Explore() {
    }
    /**
     * The three responses arrive only through this constructor. They are kept in the arguments,
     * which a fragment the system recreates through the empty constructor gets back, and initView
     * reads them from there.
     */
    public Fragment_MapSub_Explore(AvatarAiWorldMapResponse avatarAiWorldMapResponse, AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse, AvatarAiWorldResponse avatarAiWorldResponse) {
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
        // Any earlier root is removed from its parent so it is no longer attached once a fresh one
        // is inflated.
        if (mBaseView !=null) {
            ViewGroup p = (ViewGroup) mBaseView.getParent();
            if (p !=null) {
                p.removeView(mBaseView);
            }
        }
        // Inflated with a null root, so the returned view has no parent yet; the layout and view
        // ids are the same ones the instance-list fragment uses.
        mBaseView = inflater.inflate(R.layout.fragment_map_sub_pve_copy, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {
        // Only the three-argument constructor sets these arguments, so this relies on the fragment
        // having been built through it or restored with them.
        avatarAiWorldMapResponse = getArguments().getParcelable("avatarAiWorldMapResponse");
        avatarAiWorldMapSubResponse = getArguments().getParcelable("avatarAiWorldMapSubResponse");
        avatarAiWorldResponse = getArguments().getParcelable("avatarAiWorldResponse");
        tv_add_pve_copy=view.findViewById(R.id.tv_add_pve_copy);
        rec_pve_copyList=view.findViewById(R.id.rec_pve_copyList);
        // The adapter must exist before initListener runs, because that method registers the row
        // callback on it.
        adapterFragmentCopy=new Adapter_FragmentExplore(getActivity());
        rec_pve_copyList.setAdapter(adapterFragmentCopy);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume rather than once means that returning from the editor activity
        // shows the server's current list.
        network_selectAiWorldExploreList();
    }

    @Override
    protected void initData(View view) {
    }

    @Override
    protected void initListener(View view) {
        // Uses fields set in initView, so this must run after it.
        tv_add_pve_copy.setOnClickListener(this);
        adapterFragmentCopy.setSelectedListener(new Adapter_FragmentExplore.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int carryDataType, Object obj, boolean isOnFocus) {
                // Rows pass their item as Object; a null item makes the whole event a no-op.
                AvatarAiWorldExploreStyleResponse aiWorldInstanceList= (AvatarAiWorldExploreStyleResponse) obj;
                if (aiWorldInstanceList!=null)
                {
                    // carryDataType picks the action: 0 confirms a deletion, 1 opens the editor on
                    // this row and 3 confirms a status flip; any other value does nothing.
                    switch (carryDataType)
                    {
                        case 0:
                            //删除
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                                    "提示", "是否确认删除", "取消", "确认",
                                    new General_ConfirmDialog.ClickListener() {
                                        @Override
                                        public void doRightJob() {
                                            // Only the right-hand confirm button sends the
                                            // request: opFlag 3 with the row's explore id, while
                                            // the blank strings and nulls leave every optional
                                            // field unset.
                                            network_editAiWorldInstance(3,aiWorldInstanceList.getAvatarAiWorldExploreId(),"","",null,null);
                                        }

                                        @Override
                                        public void doLeftJob() {
                                        }
                                    }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 1:
                            BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                            // The editor gets the sub-area, the map and the chosen row, whereas
                            // the add button sends no row.
                            baseIntent_carryData.setAvatarAiWorldMapSubResponse(Fragment_MapSub_Explore.this.avatarAiWorldMapSubResponse);
                            baseIntent_carryData.setAvatarAiWorldExploreStyleResponse(aiWorldInstanceList);
                            baseIntent_carryData.setAvatarAiWorldMapResponse(avatarAiWorldMapResponse);
                            IntentData.startNewActivityForResult(getActivity(), Act_Edit_Explore.class,baseIntent_carryData);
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
                                            // opFlag 2 carries the new status; name and content
                                            // are blank, so they are not sent.
                                            network_editAiWorldInstance(2,aiWorldInstanceList.getAvatarAiWorldExploreId(),"","",finalBizStatus,null);
                                        }

                                        @Override
                                        public void doLeftJob() {
                                        }
                                    }).setTextGrivate(Gravity.CENTER).show();
                            break;
                    }
                }

                // Returns false for every action and every type.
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
            // No row is attached, so the editor opens with only the map and sub-area context.
            BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
            baseIntent_carryData.setAvatarAiWorldMapSubResponse(avatarAiWorldMapSubResponse);
            baseIntent_carryData.setAvatarAiWorldMapResponse(avatarAiWorldMapResponse);
            IntentData.startNewActivityForResult(getActivity(), Act_Edit_Explore.class,baseIntent_carryData);
        }
    }

    /**
     * 网络联调区域
     */
    private void network_selectAiWorldExploreList()
    {
        Network_SelectAiWorldExploreList avatarAiWorldMapRequest=new Network_SelectAiWorldExploreList();
        // Without a sub-area id the query is sent unfiltered.
        if (avatarAiWorldMapSubResponse!=null&&avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId()!=null)
        {
            avatarAiWorldMapRequest.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId());
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(), avatarAiWorldMapRequest, AvatarAiWorldExploreStyleResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object requestJsonModel, String requestUrl) {
                // The data is reserialized to JSON and parsed as a typed list, turning the generic
                // value from getData into AvatarAiWorldExploreStyleResponse items.
                List<AvatarAiWorldExploreStyleResponse> requestArray= JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),AvatarAiWorldExploreStyleResponse.class);
                if(list==null){
                    list=new ArrayList<>();
                }else {
                    // Clearing first makes rows removed on the server disappear here; if parsing
                    // yields null the list stays empty and is still handed over, which empties the
                    // view.
                    list.clear();
                }
                if(requestArray!=null){
                    list.addAll(requestArray);
                }
                if(list!=null){
                    adapterFragmentCopy.setData(list);
                }
            }

            // Failures and timeouts leave the list and adapter as they were.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object requestJsonModel, String requestUrl) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 编辑探索
     */
    private void network_editAiWorldInstance(Integer opFlag, Long avatarAiWorldInstanceId,String instanceName,String exploreContent,Integer bizStatus,Integer pointTime)
    {
        Network_EditExplore avatarAiWorldMapRequest=new Network_EditExplore();
        // Each field is set only when present, so callers pass null or a blank string for anything
        // they do not want sent.
        if (opFlag!=null)
        {
            avatarAiWorldMapRequest.setOpFlag(opFlag);
        }
        if (avatarAiWorldInstanceId!=null)
        {
            avatarAiWorldMapRequest.setAvatarAiWorldExploreId(avatarAiWorldInstanceId);
        }
        if (avatarAiWorldMapSubResponse!=null)
        {
            // The sub-area id comes from fragment state rather than a parameter, so every edit is
            // scoped to the sub-area this fragment was created for.
            avatarAiWorldMapRequest.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId() );
        }
        if (StringUtil.isNotBlank(instanceName))
        {
            avatarAiWorldMapRequest.setExploreName(instanceName);
        }
        if (StringUtil.isNotBlank(exploreContent))
        {
            avatarAiWorldMapRequest.setExploreContent(exploreContent);
        }
        if (pointTime!=null)
        {
            avatarAiWorldMapRequest.setPointTime(pointTime);
        }
        if (bizStatus!=null)
        {
            avatarAiWorldMapRequest.setBizStatus(bizStatus);
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), avatarAiWorldMapRequest, AvatarAiWorldInstanceResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object requestJsonModel, String requestUrl) {
                // The list is fetched again rather than patched locally, so the view shows the
                // server's result.
                network_selectAiWorldExploreList();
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
