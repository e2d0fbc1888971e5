/*
 * Shows the stories of one map sub-area in a RecyclerView and lets the user add, delete, open or
 * close, edit, or open the dialog screen of each one. The three parcelable responses come in
 * through the arguments and are read in initView, which also builds the adapter that initListener
 * then wires up, so initView must run first. Every onResume fetches the list again, and the shared
 * list is refilled in place and handed to the adapter. Item callbacks pick an action by type code,
 * and most of them reach the server through network_selectAiWorldEditDrama, whose success handler
 * either opens Act_Story_DialogUe or reloads the list.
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
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldDramaList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldEditDrama;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaDialogList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.wordline.activity.Act_MapSub_StorySetting;
import com.calnonor.app.ui.wordline.activity.Act_Story_DialogUe;
import com.calnonor.app.ui.wordline.adapter.Adapter_FragmentStory;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Fragment_MapSub_Story extends Base_Fragment implements View.OnClickListener {

    /**
     * Kept across view creations so that initCreateView can detach an earlier root before a new
     * one is inflated.
     */
    private View mBaseView = null;
    private AppCompatTextView tv_add_story;
    private RecyclerView rec_storyList;
    private Adapter_FragmentStory adapterFragmentStory;
    /**
     * Shared by the fetch callback and the adapter; it is cleared and refilled rather than
     * replaced, so it holds only the latest server result.
     */
    private List<AvatarAiWorldDramaResponse> list = new ArrayList<>();

    /**
     * The three responses are null until initView reads them from the arguments, and the add, edit
     * and dialog-opening calls read them afterwards.
     */
    private AvatarAiWorldMapResponse avatarAiWorldMapResponse;
    private AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse;
    private AvatarAiWorldResponse avatarAiWorldResponse;

    /**
     * Sets no arguments of its own, so it depends on the framework restoring the arguments saved
     * from the three-argument constructor.
     */
    public Fragment_MapSub_Story(){

    }
    /**
     * The three responses are kept in the arguments, which a fragment rebuilt through the
     * no-argument constructor gets back, and initView reads them from there.
     */
    public Fragment_MapSub_Story(AvatarAiWorldMapResponse avatarAiWorldMapResponse, AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse,AvatarAiWorldResponse avatarAiWorldResponse){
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
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        network_selectAiWorldDramaList();
    }
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        if (mBaseView != null) {
            // An earlier root may still be attached to a parent, so it is removed there before the
            // fresh inflate below replaces it.
            ViewGroup parent = (ViewGroup) mBaseView.getParent();
            if (parent != null) {
                parent.removeView(mBaseView);
            }
        }
        // Inflated with a null parent, so the root's layout params are not taken from the
        // container.
        mBaseView = inflater.inflate(R.layout.fragment_map_sub_story, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {
        // Reads the arguments without a null check, so this relies on the fragment having been
        // built with the three-argument constructor or restored with its arguments.
        avatarAiWorldMapResponse = getArguments().getParcelable("avatarAiWorldMapResponse");
        avatarAiWorldMapSubResponse = getArguments().getParcelable("avatarAiWorldMapSubResponse");
        avatarAiWorldResponse = getArguments().getParcelable("avatarAiWorldResponse");
        tv_add_story = view.findViewById(R.id.tv_add_story);
        rec_storyList = (RecyclerView) view.findViewById(R.id.rec_storyList);
        adapterFragmentStory = new Adapter_FragmentStory(getActivity());
        rec_storyList.setAdapter(adapterFragmentStory);
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initListener(View view) {
        tv_add_story.setOnClickListener(this);
        // Type codes handled: 0 asks before deleting, 1 opens the dialog screen, 3 toggles open or
        // closed, 4 opens the settings screen; any other code does nothing.
        adapterFragmentStory.setSelectedListener(new Adapter_FragmentStory.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object objectData, boolean isDefault) {
                AvatarAiWorldDramaResponse response = (AvatarAiWorldDramaResponse) objectData;
                if(null != response){
                    switch (type){
                        case 0:
                            // Only the right-hand confirm button acts; the left one just closes
                            // the dialog.
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否确认删除", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {

                                }

                                @Override
                                public void doRightJob() {
                                    // Op flag 3 sends the drama id with no status, so the success
                                    // handler decides between opening the dialog screen and
                                    // reloading purely on whether a result object came back.
                                    network_selectAiWorldEditDrama(3,response,null);
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 1:
                            // A parent dialog id of 0 asks for the dialogs at the top of the tree.
                            network_selectDramaDialogList(response,0);
                            break;
                        case 3://开关故事
                            Integer bizStatus = 0;
                            String showMsg = "";
                            // Inverts the status: a story at 1 is sent 0 with the closing message,
                            // and a story at any other value, such as 0, is sent 1 with the
                            // opening message.
                            if(response.getBizStatus()==1){
                                bizStatus =0;
                                showMsg = "是否设置为关闭";
                            }else {
                                bizStatus =1;
                                showMsg = "是否设置为开放";
                            }

                            // An effectively final copy is needed because the anonymous listener
                            // below captures it.
                            Integer finalBizStatus = bizStatus;
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", showMsg, "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {

                                }

                                @Override
                                public void doRightJob() {
                                    network_selectAiWorldEditDrama(2,response, finalBizStatus);
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 4://故事修改
                            // Bundles the sub-area, the world and the chosen story for the
                            // settings screen; when it returns, onResume refreshes the list.
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setAvatarAiWorldMapSubResponse(avatarAiWorldMapSubResponse);
                            carryData.setAvatarAiWorldResponse(avatarAiWorldResponse);
                            carryData.setAvatarAiWorldDramaResponse(response);
                            carryData.setPosition(1);
                            IntentData.startNewActivityForResult(getActivity(), Act_MapSub_StorySetting.class, carryData);
                            break;
                    }
                }

                // Returns false in every case, whatever the type code.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {
        // The add button is the only view with a click action here.
        switch (view.getId()){
            case   R.id.tv_add_story:
                // Op flag 1 with no story and no status; on success with a returned story, the
                // dialog screen opens for it at once.
                network_selectAiWorldEditDrama(1,null,null);
                break;

        }
    }

    private void network_selectAiWorldDramaList() {
        Network_SelectAiWorldDramaList networkModel = new Network_SelectAiWorldDramaList();
        // The sub-area id is added only when present; otherwise the request goes out without it.
        if(null!=avatarAiWorldMapSubResponse&&null!=avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId())
            networkModel.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId());
        RequestManager.getInstance().requestListDataByGet(getActivity(), networkModel,
                AvatarAiWorldDramaResponse.class, new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object object, String supportObject) {

                        // The raw data is serialised back to JSON and parsed again to get a typed
                        // list of stories.
                        List<AvatarAiWorldDramaResponse> responses = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                AvatarAiWorldDramaResponse.class);

                        // Clearing before adding keeps repeated resumes from piling up duplicates:
                        // a list of 3 followed by a fetch of 2 leaves 2.
                        if (list == null) {
                            list = new ArrayList<>();
                        } else {
                            list.clear();
                        }

                        // A null parse leaves the list empty, and the empty list still reaches the
                        // adapter.
                        if (responses != null) {
                            list.addAll(responses);
                        }
                        if (list != null) {
                            adapterFragmentStory.setData(list);
                        }
                    }

                    // Failures and timeouts are ignored, so the adapter keeps showing the previous
                    // list.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object object, String supportObject) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
    private void network_selectDramaDialogList(AvatarAiWorldDramaResponse dramaResponse,long parentDialogId) {
        Network_SelectDramaDialogList networkModel = new Network_SelectDramaDialogList();
        networkModel.setAvatarAiWorldDramaId(dramaResponse.getAvatarAiWorldDramaId());
        networkModel.setFlag(0);
        networkModel.setParentDialogId(parentDialogId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), networkModel, AvatarAiWorldDialogResponse.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object object, String supportObject) {

                        // The header entry built below is inserted at index 0; a server result of
                        // 2 entries, say, becomes 3, with the header first.
                        List<AvatarAiWorldDialogResponse> response = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                AvatarAiWorldDialogResponse.class);
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        // If parsing yields null, nothing opens and the tap has no visible effect.
                        if(null != response){
                            List<AvatarAiWorldDramaDialogResponse> avatarAiWorldDramaDialogResponses = new ArrayList<>();
                            avatarAiWorldDramaDialogResponses.clear();
                            AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse = new AvatarAiWorldDramaDialogResponse();
                            // Type 6 marks the inner header item; it is wrapped in an outer type-6
                            // entry of its own.
                            avatarAiWorldDramaDialogResponse.setDialogType(6);
                            // The header takes the background of the first dialog of the first
                            // entry only when that entry has a non-empty dialog list; otherwise it
                            // carries no background.
                            if (response.size()>0 && null != response.get(0).getDialogList() && response.get(0).getDialogList().size()>0)
                                avatarAiWorldDramaDialogResponse.setBackground(response.get(0).getDialogList().get(0).getBackground());
                            avatarAiWorldDramaDialogResponses.add(avatarAiWorldDramaDialogResponse);

                            AvatarAiWorldDialogResponse avatarAiWorldDialogResponse = new AvatarAiWorldDialogResponse();
                            avatarAiWorldDialogResponse.setDialogType(6);
                            avatarAiWorldDialogResponse.setDialogList(avatarAiWorldDramaDialogResponses);
                            response.add(0,avatarAiWorldDialogResponse);
                            // The list with the header, the tapped story and the map response go
                            // to the dialog screen, which is started for result.
                            baseIntent_carryData.setAvatarAiWorldDramaDialogResponseArrayList(response);
                            baseIntent_carryData.setAvatarAiWorldDramaResponse(dramaResponse);
                            baseIntent_carryData.setAvatarAiWorldMapResponse(avatarAiWorldMapResponse);
                            IntentData.startNewActivityForResult(getActivity(), Act_Story_DialogUe.class, baseIntent_carryData);
                        }
                    }

                    // Failures and timeouts here do nothing, so the tap leaves the screen
                    // unchanged.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object object, String supportObject) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
    /**
     * Each of the op flag, status and story id is put on the request only when it is not null, so
     * callers pass null for what an operation does not use.
     */
    private void network_selectAiWorldEditDrama(Integer OpFlag, AvatarAiWorldDramaResponse response1, Integer bizStatus) {
        Network_SelectAiWorldEditDrama networkModel = new Network_SelectAiWorldEditDrama();
        if(null!=OpFlag)
            networkModel.setOpFlag(OpFlag);
        // The sub-area id goes on every edit request whenever the sub-area response is present.
        if(null!=avatarAiWorldMapSubResponse)
            networkModel.setAvatarAiWorldMapSubId(avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId());
        if(null!=bizStatus)
            networkModel.setBizStatus(bizStatus);//开放=1，关闭=0
        if(null!=response1){
            networkModel.setAvatarAiWorldDramaId(response1.getAvatarAiWorldDramaId());
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkModel, AvatarAiWorldDramaResponse.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object response, String supportObject) {

                        // Inside this handler, response1 is the server result, which hides the
                        // story parameter of the same name.
                        AvatarAiWorldDramaResponse response1 = (AvatarAiWorldDramaResponse) response;
                        // A non-null result with no status sent (the add and delete calls) opens
                        // the dialog screen; a status toggle, or a null result, reloads the list
                        // instead.
                        if(null!=response1&&null==bizStatus){
                            List<AvatarAiWorldDialogResponse> avatarAiWorldDramaDialogResponses = new ArrayList<>();
                            avatarAiWorldDramaDialogResponses.clear();
                            List<AvatarAiWorldDramaDialogResponse> responses = new ArrayList<>();
                            responses.clear();
                            // A new story has no dialogs yet, so the screen gets only a type-6
                            // header, with no background, inside a single type-6 entry.
                            AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse = new AvatarAiWorldDramaDialogResponse();
                            avatarAiWorldDramaDialogResponse.setDialogType(6);
                            responses.add(avatarAiWorldDramaDialogResponse);

                            AvatarAiWorldDialogResponse avatarAiWorldDialogResponse = new AvatarAiWorldDialogResponse();
                            avatarAiWorldDialogResponse.setDialogType(6);
                            avatarAiWorldDialogResponse.setDialogList(responses);
                            avatarAiWorldDramaDialogResponses.add(0, avatarAiWorldDialogResponse);
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            baseIntent_carryData.setAvatarAiWorldDramaDialogResponseArrayList(avatarAiWorldDramaDialogResponses);
                            baseIntent_carryData.setAvatarAiWorldDramaResponse(response1);
                            baseIntent_carryData.setAvatarAiWorldMapResponse(avatarAiWorldMapResponse);
                            // The dialog screen receives the returned story, not the one that was
                            // tapped.
                            IntentData.startNewActivityForResult(getActivity(), Act_Story_DialogUe.class, baseIntent_carryData);
                        }else {
                            // Reloading refetches the whole list, so a changed status appears once
                            // the server has applied it.
                            network_selectAiWorldDramaList();
                        }
                    }

                    // Failures and timeouts leave the list as it was, with no message shown.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object response, String supportObject) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
}
