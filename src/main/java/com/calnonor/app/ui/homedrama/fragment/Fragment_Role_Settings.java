/*
 * Shows and edits the roles (posts) and referenced crews of one script, identified by
 * avatarScriptId. onResume loads the post list and the full script record over the network;
 * adapter callbacks and button clicks then send edit requests through RequestManager. Success
 * callbacks either patch the shared lists (avatarScriptRoleResponseList, dramaNameList,
 * avatarCrewIdListList) and refresh the adapters, or finish the host activity. Crew ids mirrored
 * from the crew list are passed as strings to the role selection screen and posted on EventBus
 * after a script edit. The host activity feeds results back through the two activityResult
 * overloads.
 */
package com.calnonor.app.ui.homedrama.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewListResponse;
import com.calnonor.app.datamodel.AvatarScriptAllResponse;
import com.calnonor.app.datamodel.AvatarScriptResponse;
import com.calnonor.app.datamodel.AvatarScriptRolePosResponse;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
import com.calnonor.app.datamodel.ScriptCrewEdit;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindScriptAll;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptEdit;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptRoleEdit;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptRolePosEdit;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptRoleList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.homedrama.activity.Act_Home_Script_Details;
import com.calnonor.app.ui.homedrama.activity.Act_Script_List;
import com.calnonor.app.ui.homedrama.activity.Act_Script_RoleEdit;
import com.calnonor.app.ui.homedrama.activity.Act_Select_RoleSettings;
import com.calnonor.app.ui.homedrama.adapter.Adapter_DramaName;
import com.calnonor.app.ui.homedrama.adapter.Adapter_RoleSettingsList;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Input_EditTextRole;
import com.calnonor.app.ui.homedrama.event.Event_CreateScript;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 角色设置
 */
public class Fragment_Role_Settings extends Base_Fragment implements View.OnClickListener {

    /**
     * Root view from the latest inflation. initView and the handlers look up children through it.
     * initCreateView detaches any earlier instance from its parent before inflating a new one.
     */
    private View mBaseView;
    private ConstraintLayout cl_Bg;
    /**
     * tv_scriptEditClick saves and closes after a review dialog. tv_scriptEditClick_save saves and
     * closes. tv_scriptEditClick_demo saves and opens the details screen. tv_add_Role is hidden
     * once four or more posts exist. tv_selectDrama opens the script list.
     */
    private AppCompatTextView tv_scriptEditClick,tv_scriptEditClick_demo,tv_scriptEditClick_save,tv_add_Role,tv_selectDrama;
    /**
     * Despite its prefix this is an image view; tapping it only shows an informational crew
     * dialog.
     */
    private AppCompatImageView tv_Script_Drama;
    private RecyclerView rec_scriptDramaName;
    /**
     * Shows dramaNameList. Selecting an item sends a script edit carrying that crew id with crew
     * flag 2.
     */
    private Adapter_DramaName adapterDramaName;

    /**角色设置列表*/
    private RecyclerView rec_RoleSettingsList;
    /**
     * Renders avatarScriptRoleResponseList. The positions in its callbacks are used directly as
     * indexes into that list.
     */
    private Adapter_RoleSettingsList adapterRoleSettings;

    /**
     * Cleared and refilled on every post-list response. network_scriptRolePosEdit indexes it by
     * adapter position, so it must hold the same rows, in the same order, as the adapter.
     */
    private List<AvatarScriptRolePosResponse> avatarScriptRoleResponseList = new ArrayList<>();

    /**剧组列表**/
    private List<AvatarCrewListResponse> dramaNameList = new ArrayList<>();
    /**
     * Crew ids kept in the same order as dramaNameList and rebuilt from it on each crew refresh.
     * Converted to strings for Act_Select_RoleSettings and handed to Event_CreateScript after a
     * script edit.
     */
    private List<Long> avatarCrewIdListList = new ArrayList<>();

    /**剧本id**/
    private long avatarScriptId;
    private AvatarScriptResponse avatarScriptResponse;

    /**
     * Leaves avatarScriptId at 0, so onResume loads nothing until activityResult(Long) supplies an
     * id.
     */
    public Fragment_Role_Settings() {
    }

    /**
     * The id passed here gates every load in onResume; an id of 0 or below skips both requests.
     */
    public Fragment_Role_Settings(long avatarScriptId,AvatarScriptResponse avatarScriptResponse) {
        this.avatarScriptId = avatarScriptId;
        this.avatarScriptResponse = avatarScriptResponse;
    }

    /**
     * Only logs visibility changes; no data is reloaded when switching tabs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogManager.i("Fragment_Role_Settings"+isVisibleToUser);
        if (!isVisibleToUser){
            LogManager.i("切换tab"+adapterRoleSettings);
        }
    }

    /**
     * Inflates with a null root, so the container's layout params are not applied at inflation
     * time. The result is cached in mBaseView for initView and the click handlers.
     */
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        if (mBaseView != null) {
            ViewGroup parent = (ViewGroup) mBaseView.getParent();
            if (parent != null) {
                parent.removeView(mBaseView);
            }
        }

        mBaseView = inflater.inflate(R.layout.fragment_role_settings, null);
        return mBaseView;
    }

    /**
     * Binds the views and attaches both adapters. This must run before initListener, which
     * registers listeners on these same fields.
     */
    @Override
    protected void initView(View view) {
        tv_scriptEditClick = mBaseView.findViewById(R.id.tv_scriptEditClick);
        tv_scriptEditClick_demo = mBaseView.findViewById(R.id.tv_scriptEditClick_demo);
        tv_scriptEditClick_save = mBaseView.findViewById(R.id.tv_scriptEditClick_save);
        tv_Script_Drama = mBaseView.findViewById(R.id.tv_Script_Drama);
        tv_selectDrama = view.findViewById(R.id.tv_selectDrama);
        cl_Bg = view.findViewById(R.id.cl_Bg);
        rec_scriptDramaName = mBaseView.findViewById(R.id.rec_scriptDramaName);//剧组列表
        adapterDramaName = new Adapter_DramaName(getActivity());
        rec_scriptDramaName.setAdapter(adapterDramaName);

        //角色设置列表
        rec_RoleSettingsList = mBaseView.findViewById(R.id.rec_RoleSettingsList);
        adapterRoleSettings = new Adapter_RoleSettingsList(getActivity());
        rec_RoleSettingsList.setAdapter(adapterRoleSettings);
        tv_add_Role = mBaseView.findViewById(R.id.tv_add_Role);
    }

    @Override
    protected void initListener(View view) {
        tv_add_Role.setOnClickListener(this);
        tv_scriptEditClick.setOnClickListener(this);
        tv_scriptEditClick_demo.setOnClickListener(this);
        tv_scriptEditClick_save.setOnClickListener(this);
        tv_Script_Drama.setOnClickListener(this);
        tv_selectDrama.setOnClickListener(this);

        // Crew taps send opFlag 2 with isClose false. On success, the crew list and ids are
        // rebuilt and an Event_CreateScript is posted. activityResult(long, String) instead sends
        // flag 1.
        adapterDramaName.setSelectedListener(new Adapter_DramaName.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object item) {
                AvatarCrewListResponse crewDetails = (AvatarCrewListResponse) item;
                if (crewDetails != null) {
                    ScriptCrewEdit scriptCrewEdit = new ScriptCrewEdit();
                    scriptCrewEdit.setAvatarCrewId(crewDetails.getAvatarCrewId());
                    scriptCrewEdit.setFlag(2);
                    network_scriptEdit(2,avatarScriptId,scriptCrewEdit,false,false);
                }
                return false;
            }
        });

        //岗位列表
        adapterRoleSettings.setSelectedListener(new Adapter_RoleSettingsList.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object roleItem,Object roleNameItem, int itemType) {
                AvatarScriptRolePosResponse rolePosItem = (AvatarScriptRolePosResponse) roleNameItem;
                AvatarScriptRoleResponse roleItemD = (AvatarScriptRoleResponse) roleItem;
                if (roleItemD!=null){
                    switch (itemType){
                        case 0://删除
                            General_ConfirmDialog c = new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示",
                                    "是否确认删除", "取消", "确认",
                                    new General_ConfirmDialog.ClickListener() {
                                        @Override
                                        public void doLeftJob() {
                                        }

                                        @Override
                                        public void doRightJob() {
                                            // Deletes with opFlag 3. Its success handler reloads
                                            // the whole post list instead of removing the row
                                            // locally.
                                            network_scriptRoleEdit(3,roleItemD.getAvatarRoleId(),roleItemD.getAvatarScriptRoleId());
                                        }
                                    });
                            c.setTextGrivate(Gravity.CENTER);
                            c.show();
                            break;
                        case 1://编辑剧本的人物
                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            baseIntentCarryData.setScriptId(avatarScriptId);
                            baseIntentCarryData.setAvatarScriptRoleResponse(roleItemD);
                            IntentData.startNewActivityForResult(getActivity(), Act_Script_RoleEdit.class, baseIntentCarryData);
                            break;
                        case 2://选择角色
                            BaseIntent_CarryData baseCarryData = new BaseIntent_CarryData();
                            baseCarryData.setScriptId(avatarScriptId);
                            baseCarryData.setAvatarCrewIdArrayList(convertToListOfStrings(avatarCrewIdListList));
                            // The npc slot number of the tapped post row becomes postsType for the
                            // selection screen.
                            baseCarryData.setPostsType(rolePosItem.getNpc());

                            IntentData.startNewActivityForResult(getActivity(), Act_Select_RoleSettings.class, baseCarryData);
                            break;
                    }
                }
                return false;
            }

            // Toggles the replace flag of the slot given by postsType. For example,
            // isReplaceBoolean false with postsType 3 sends isReplace3=1 and isClose true; on
            // success, the row gets onFocus true and isReplace 1. Sending isReplace 0 with isClose
            // false clears both again. Blank and null intros are both sent as null.
            @Override
            public boolean onItemSelectSelected(int position, int postsType, int isReplace, boolean isReplaceBoolean) {
                // Ignored while no posts are loaded, because the success handler indexes the list
                // by position.
                if (avatarScriptRoleResponseList!=null&&avatarScriptRoleResponseList.size()>0){
                    if (isReplaceBoolean) {//当前为选中状态，取消替换
                        switch (postsType) {
                            case 1:
                                network_scriptRolePosEdit(position,"","","","",0,null,null,null,false,false);
                                break;
                            case 2:
                                network_scriptRolePosEdit(position,"","","",null,null,0,null,null,false,false);
                                break;
                            case 3:
                                network_scriptRolePosEdit(position,"","","","",null,null,0,null,false,false);
                                break;
                            case 4:
                                network_scriptRolePosEdit(position,"","","","",null,null,null,0,false,false);
                                break;
                        }
                    } else {
                        switch (postsType) {
                            case 1:
                                network_scriptRolePosEdit(position,"","","","",1,null,null,null,false,true);
                                break;
                            case 2:
                                network_scriptRolePosEdit(position,"","","","",null,1,null,null,false,true);
                                break;
                            case 3:
                                network_scriptRolePosEdit(position,"","","","",null,null,1,null,false,true);
                                break;
                            case 4:
                                network_scriptRolePosEdit(position,"","","","",null,null,null,1,false,true);
                                break;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onItemEditSelected(int position,String EditItem, int type, int handle, boolean itemType) {
                if (StringUtil.isNotBlank(EditItem) && avatarScriptRoleResponseList != null) {
                    avatarScriptRoleResponseList.size();
                }
                return false;
            }


            @Override
            public boolean onItemETextChanged(int position,int type, String TextChanged) {
                Dialog_Input_EditTextRole diaInput = new Dialog_Input_EditTextRole(getActivity(),TextChanged,cl_Bg, getActivity());
                diaInput.setSelectedCallback(new Dialog_Input_EditTextRole.OnSelectCompletedCallback() {
                    @Override
                    public void onAddAddLines(String addText) {
                        switch (type){
                            case 1:
                                network_scriptRolePosEdit(position,addText,"","","",null,null,null,null,false,false);
                                break;
                            case 2:
                                network_scriptRolePosEdit(position,"",addText,"","",null,null,null,null,false,false);
                                break;
                            case 3:
                                network_scriptRolePosEdit(position,"","",addText,"",null,null,null,null,false,false);
                                break;
                            case 4:
                                network_scriptRolePosEdit(position,"","","",addText,null,null,null,null,false,false);
                                break;
                        }
                    }
                });
                diaInput.show();

                return false;
            }

        });

    }

    @Override
    protected void initData(View view) {

    }

    /**
     * Reloads posts and crews on every resume, so edits made in the role edit or selection screens
     * show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (avatarScriptId>0){//下面是编辑或者新增时候才可以请求
            network_selectScriptRoleList(avatarScriptId);
            network_findScriptAll(avatarScriptId);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each save button calls network_scriptEdit with opFlag 2 and no crew edit. Only the isDelete
     * and isClose flags decide what happens after the save succeeds.
     */
    @Override
    public void onClick(View v) {
        BaseIntent_CarryData baseIntentCarryData;
        switch (v.getId()) {
            case R.id.tv_Script_Drama://剧组提示框
                General_ConfirmDialog dialogHint = new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE, "提示",
                        "引用剧组后，可在自己的剧本中使用该剧组共享的VC形象或场景图", "取消", "确认",
                        new General_ConfirmDialog.ClickListener() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {
                            }
                        });
                dialogHint.setTextGrivate(Gravity.CENTER);
                dialogHint.show();
                break;
            // isDelete and isClose are both true. On success, a review notice is shown and the
            // host activity finishes only when its right button is pressed.
            case R.id.tv_scriptEditClick://保存退出
                network_scriptEdit(2,avatarScriptId,null,true,true);
                break;
            // isClose is true and isDelete false, so the host activity finishes as soon as the
            // save succeeds, with no dialog.
            case R.id.tv_scriptEditClick_save ://保存
                network_scriptEdit(2,avatarScriptId,null,false,true);
                break;
            // The save is asynchronous, so the details screen starts immediately. The save's
            // success callback later finishes the host activity as well.
            case R.id.tv_scriptEditClick_demo ://创建剧本成功后跳转到查看页面
                network_scriptEdit(2,avatarScriptId,null,false,true);
                //跳转到查看剧本页面
                baseIntentCarryData = new BaseIntent_CarryData();
                baseIntentCarryData.setScriptId(avatarScriptId);
                baseIntentCarryData.setPostsType(1);
                IntentData.startNewActivity(getActivity(), Act_Home_Script_Details.class, baseIntentCarryData);
                break;
            case R.id.tv_add_Role://添加角色
                // Saves with isClose false before opening role selection, so the host activity
                // stays open. The existing crew ids are passed as strings.
                network_scriptEdit(2,avatarScriptId,null,false,false);
                // Selection starts before the save response arrives, so the crew ids passed are
                // those held before that response rebuilds the list.
                BaseIntent_CarryData baseIntentC = new BaseIntent_CarryData();
                baseIntentC.setScriptId(avatarScriptId);
                baseIntentC.setAvatarCrewIdArrayList(convertToListOfStrings(avatarCrewIdListList));

                IntentData.startNewActivityForResult(getActivity(), Act_Select_RoleSettings.class, baseIntentC);
                break;
            case R.id.tv_selectDrama://点击添加剧组
                //剧本列表
                baseIntentCarryData = new BaseIntent_CarryData();
                baseIntentCarryData.setPostsType(1);
                // Opens Act_Script_List for a result with posts type 1.
                IntentData.startNewActivityForResult(getActivity(),Act_Script_List.class,baseIntentCarryData);
                break;
        }
    }

    /**
     * Builds a new list with String.valueOf per element, keeping order. For example, [12, 7]
     * becomes ["12", "7"]; a null element becomes the text "null", and an empty input gives an
     * empty list.
     */
    private static List<String> convertToListOfStrings(List<Long> longList) {
        List<String> stringList = new ArrayList<>();
        for (Long value : longList) {
            stringList.add(String.valueOf(value));
        }
        return stringList;
    }

    //查询剧本所有角色列表
    private void network_selectScriptRoleList(long scriptId) {
        Network_SelectScriptRoleList network_avatarScriptEditRequest = new Network_SelectScriptRoleList();
        if (scriptId > 0) {
            network_avatarScriptEditRequest.setAvatarScriptId(scriptId);
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(),
                network_avatarScriptEditRequest,
                AvatarScriptRolePosResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String dataJson) {
                        // Round-trips the untyped data through JSON text so it parses into typed
                        // AvatarScriptRolePosResponse objects.
                        List<AvatarScriptRolePosResponse> roleResponseList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarScriptRolePosResponse.class);
                        if (avatarScriptRoleResponseList==null){
                            avatarScriptRoleResponseList= new ArrayList<>();
                        }else {
                            avatarScriptRoleResponseList.clear();
                        }
                        if (roleResponseList != null) {
                            avatarScriptRoleResponseList.addAll(roleResponseList);
                        }
                        //最多四个 则隐藏添加接口
                        if (avatarScriptRoleResponseList.size()>=4){
                            tv_add_Role.setVisibility(View.GONE);
                        }else {
                            tv_add_Role.setVisibility(View.VISIBLE);
                        }
                        // onFocus is only set to true here. Rows with isReplace other than 1 keep
                        // whatever the parsed object holds.
                        for (int i = 0; i < avatarScriptRoleResponseList.size(); i++) {
                            if (avatarScriptRoleResponseList.get(i).getIsReplace()==1){
                                avatarScriptRoleResponseList.get(i).setOnFocus(true);
                            }
                        }
                        adapterRoleSettings.setData(avatarScriptRoleResponseList,cl_Bg);
                    }

                    @Override
                    public void onFailure(Response_JsonModel getResponseModel, Object masterBaseResponse, String Json) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * 删除或添加列表角色
     */
    private void network_scriptRoleEdit(int opFlag, long avatarRoleId,long avatarScriptRoleId) {
        Network_ScriptRoleEdit edit = new Network_ScriptRoleEdit();
        edit.setOpFlag(opFlag);
        edit.setAvatarScriptId(avatarScriptId);
        edit.setAvatarRoleId(avatarRoleId);
        edit.setAvatarScriptRoleId(avatarScriptRoleId);

        RequestManager.getInstance().requestComDataByPost(getActivity(),
                edit,
                AvatarScriptAllResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String dataJson) {
                        //需要再次调用上面的接口查询
                        if (avatarScriptId > 0) {
                            network_selectScriptRoleList(avatarScriptId);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel getResponseModel, Object masterBaseResponse, String Json) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 剧本查询所有 或者  查看剧本 findScriptAll
     */
    private void network_findScriptAll(long avatarScriptId) {
        Network_FindScriptAll findScriptAll = new Network_FindScriptAll();
        if (avatarScriptId > 0) {
            findScriptAll.setAvatarScriptId(avatarScriptId);
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(),
                findScriptAll,
                AvatarScriptAllResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String dataJson) {
                        AvatarScriptAllResponse avatarCrewListResponse = (AvatarScriptAllResponse) obj;
                        if (avatarCrewListResponse != null) {
                            if (dramaNameList==null){
                                dramaNameList= new ArrayList<>();
                            }else {
                                dramaNameList.clear();
                            }
                            //查询剧组列表
                            if (avatarCrewListResponse.getCrewList() != null) {
                                dramaNameList.addAll(avatarCrewListResponse.getCrewList());
                            }
                            // Crew ids are rebuilt here from the refreshed crew list, as in
                            // network_scriptEdit's refresh path. The adapter
                            // only receives data when at least one crew came back.
                            avatarCrewIdListList.clear();
                            if (dramaNameList.size()>0){
                                for (int i = 0; i < dramaNameList.size(); i++) {
                                    avatarCrewIdListList.add(dramaNameList.get(i).getAvatarCrewId());
                                }
                               adapterDramaName.setData(dramaNameList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel getResponseModel, Object masterBaseResponse, String Json) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 剧本编辑或新建
     */
    private void network_scriptEdit(Integer opFlag, long avatarScriptId, ScriptCrewEdit scriptCrewEdit, boolean isDelete,boolean isClose) {
        Network_ScriptEdit scriptEdit = new Network_ScriptEdit();
        scriptEdit.setOpFlag(opFlag);
        if (opFlag!=1&&avatarScriptId > 0) {
            scriptEdit.setAvatarScriptId(avatarScriptId);
        }
        if (scriptCrewEdit!=null){
            scriptEdit.setScriptCrewEdit(scriptCrewEdit);
        }

        RequestManager.getInstance().requestComDataByPost(getActivity(),
                scriptEdit,
                AvatarScriptAllResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String dataJson) {
                        // A null response object skips both branches, so nothing closes and
                        // nothing refreshes.
                        AvatarScriptAllResponse avatarScriptAllResponse = (AvatarScriptAllResponse) obj;
                        if (avatarScriptAllResponse != null) {
                            if (isClose){
                                if (isDelete){
                                    General_ConfirmDialog c = new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE, "提示",
                                            "该剧本已人工提交审核，审核结果会有场务提示，请耐心等待。", "取消", "确认",
                                            new General_ConfirmDialog.ClickListener() {
                                                @Override
                                                public void doLeftJob() {
                                                }

                                                @Override
                                                public void doRightJob() {
                                                    // Finishes the host activity from the dialog's right
                                                    // button.
                                                    getActivity().finish();
                                                }
                                            });
                                    c.setTextGrivate(Gravity.CENTER);
                                    c.show();
                                }else {
                                    getActivity().finish();
                                }


                            }else {
                                // Clears both lists together so dramaNameList and
                                // avatarCrewIdListList stay index-aligned.
                                if (dramaNameList==null){
                                    dramaNameList= new ArrayList<>();
                                }else {
                                    dramaNameList.clear();
                                }
                                if (avatarCrewIdListList==null){
                                    avatarCrewIdListList= new ArrayList<>();
                                }else {
                                    avatarCrewIdListList.clear();
                                }

                                //查询剧组列表
                                if (avatarScriptAllResponse.getCrewList() != null) {
                                    dramaNameList.addAll(avatarScriptAllResponse.getCrewList());
                                    for (int i = 0; i < dramaNameList.size(); i++) {
                                        avatarCrewIdListList.add(dramaNameList.get(i).getAvatarCrewId());
                                    }
                                    adapterDramaName.setData(dramaNameList);
                                }
                                // Posted even when the crew list was null. In that case the event
                                // carries the just-cleared, empty id list.
                                Event_CreateScript script = new Event_CreateScript();
                                LogManager.i("avatarCrewIdArrayList33== " + avatarCrewIdListList.toString());
                                script.setAvatarCrewIdList(avatarCrewIdListList);
                                EventBus.getDefault().post(script);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel getResponseModel, Object masterBaseResponse, String Json) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    //编辑岗位列表
    private void network_scriptRolePosEdit(int position,String Intro1,String Intro2,String Intro3,String Intro4, Integer isReplace1, Integer isReplace2, Integer isReplace3, Integer isReplace4, boolean isDelete, boolean isClose) {
        Network_ScriptRolePosEdit scriptEdit = new Network_ScriptRolePosEdit();
        // The script id is always set here, even when it is 0.
        scriptEdit.setAvatarScriptId(avatarScriptId);
        if (StringUtil.isNotBlank(Intro1)) {
            scriptEdit.setIntro1(Intro1);
        }else {
            scriptEdit.setIntro1(null);
        }
        if (StringUtil.isNotBlank(Intro2)) {
            scriptEdit.setIntro2(Intro2);
        }else {
            scriptEdit.setIntro2(null);
        }
        if (StringUtil.isNotBlank(Intro3)) {
            scriptEdit.setIntro3(Intro3);
        }else {
            scriptEdit.setIntro3(null);
        }
        if (StringUtil.isNotBlank(Intro4)) {
            scriptEdit.setIntro4(Intro4);
        }else {
            scriptEdit.setIntro4(null);
        }
        if (isReplace1!=null){
            scriptEdit.setIsReplace1(isReplace1);
        }
        if (isReplace2!=null){
            scriptEdit.setIsReplace2(isReplace2);
        }
        if (isReplace3!=null){
            scriptEdit.setIsReplace3(isReplace3);
        }
        if (isReplace4!=null){
            scriptEdit.setIsReplace4(isReplace4);
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(),
                scriptEdit,
                AvatarScriptAllResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String dataJson) {
                            // Indexes the list when the response arrives, so position must still
                            // point to the same row after any reload made in between. For example,
                            // a row with npc 2 only reads Intro2 and isReplace2.
                            switch (avatarScriptRoleResponseList.get(position).getNpc()){
                                case 1:
                                    if (StringUtil.isNotBlank(Intro1)){
                                        avatarScriptRoleResponseList.get(position).setIntro(Intro1);
                                    }
                                    if (isReplace1!=null){
                                        if (isClose){
                                            avatarScriptRoleResponseList.get(position).setOnFocus(true);
                                            avatarScriptRoleResponseList.get(position).setIsReplace(1);
                                        }else {
                                            avatarScriptRoleResponseList.get(position).setOnFocus(false);
                                            avatarScriptRoleResponseList.get(position).setIsReplace(0);
                                        }

                                    }

                                    break;
                                case 2:
                                    if (StringUtil.isNotBlank(Intro2)){
                                        avatarScriptRoleResponseList.get(position).setIntro(Intro2);
                                    }
                                    if (isReplace2!=null){
                                        if (isClose){
                                            avatarScriptRoleResponseList.get(position).setOnFocus(true);
                                            avatarScriptRoleResponseList.get(position).setIsReplace(1);
                                        }else {
                                            avatarScriptRoleResponseList.get(position).setOnFocus(false);
                                            avatarScriptRoleResponseList.get(position).setIsReplace(0);
                                        }

                                    }

                                    break;
                                case 3:
                                    if (StringUtil.isNotBlank(Intro3)){
                                        avatarScriptRoleResponseList.get(position).setIntro(Intro3);
                                    }
                                    if (isReplace3!=null){
                                        if (isClose){
                                            avatarScriptRoleResponseList.get(position).setOnFocus(true);
                                            avatarScriptRoleResponseList.get(position).setIsReplace(1);
                                        }else {
                                            avatarScriptRoleResponseList.get(position).setOnFocus(false);
                                            avatarScriptRoleResponseList.get(position).setIsReplace(0);
                                        }
                                    }
                                    break;
                                case 4:
                                    if (StringUtil.isNotBlank(Intro4)){
                                        avatarScriptRoleResponseList.get(position).setIntro(Intro4);
                                    }
                                    if (isReplace4!=null){
                                        if (isClose){
                                            avatarScriptRoleResponseList.get(position).setOnFocus(true);
                                            avatarScriptRoleResponseList.get(position).setIsReplace(1);
                                        }else {
                                            avatarScriptRoleResponseList.get(position).setOnFocus(false);
                                            avatarScriptRoleResponseList.get(position).setIsReplace(0);
                                        }
                                    }

                                    break;
                            }
                        // Redraws the whole list, not just the patched row.
                        adapterRoleSettings.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Response_JsonModel getResponseModel, Object masterBaseResponse, String Json) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * A null argument is ignored. Otherwise the value becomes avatarScriptId, and both lists are
     * reloaded for it.
     */
    public void activityResult(Long avatarCrewId) {
        if (avatarCrewId!=null){
            avatarScriptId = avatarCrewId;
            network_selectScriptRoleList(avatarScriptId);
            network_findScriptAll(avatarScriptId);
        }
    }

    /**
     * Sends crew flag 1 for the given crew under the current script with isClose false. On
     * success, the crew list is rebuilt and an Event_CreateScript is posted.
     */
    public void activityResult(long avatarCrewId, String crewName) {
        ScriptCrewEdit scriptCrewEdit = new ScriptCrewEdit();
        scriptCrewEdit.setAvatarCrewId(avatarCrewId);
        scriptCrewEdit.setFlag(1);
        network_scriptEdit(2,avatarScriptId,scriptCrewEdit,false,false);
    }
}
