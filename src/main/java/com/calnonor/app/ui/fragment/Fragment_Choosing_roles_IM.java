/*
 * Shows the role list of one theatre group inside a chat screen. It lets the logged-in user take a
 * free role or switch away from the role they already hold, and both actions must first pass a
 * model authorization check. Adapter clicks set btn_choice and tempChooseRole, then
 * requestfindNoEmpower asks the server about the role's model. If authorization is missing, a
 * dialog can grant it, and viewDataSuccess resumes the pending action from those fields. Each
 * successful apply or switch reloads the list, which runs checkPlayedRole before redrawRoleList,
 * and refreshGroupRolesList is the public entry that starts a load.
 */
package com.calnonor.app.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_Empower;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindTheatreRoleListByTheatreId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_ApplyPlayRole_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_changeRole_Request;
import com.calnonor.app.networkutils.networkmodel.Network_findNoEmpowerTheatreId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.ChangeRolesCallback;
import com.calnonor.app.ui.dialog.Modeler_EmpowerDialog_Dialog;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.adapter.Adapter_Theatre_IM_RoleChoose;
import com.calnonor.app.ui.unity.im.thirdpush.event.EventTIMUIContrller;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Fragment_Choosing_roles_IM extends BaseFragment implements View.OnClickListener, IView {
    /**
     * Pending action carried across the authorization round trip: 1 means apply for a free role, 2
     * means switch roles, and 0 means no click has happened yet; viewDataSuccess reads it to
     * decide what to resume.
     */
    private int btn_choice=0;
 
    private IPresenterImpl iPresenter;

    /**
     * Replaced in onViewCreated by the "INTENT_MODEL" argument, so a value passed to setCurTheatre
     * before the view is created does not survive.
     */
    private Entity_Theatre curTheatre;//当前剧组

    private Button gopairplays;

    private RecyclerView rv_theatreDetail_theatreRoles;

    private Entity_User loginUser;

    /**
     * Entry from the last loaded list whose userId equals the logged-in user's; null when the user
     * holds no role, which drives both the button state and the click check.
     */
    private Entity_TheatreRole curPlayedRole;
    private SP_UserModel tempSPUser;
    private Adapter_Theatre_IM_RoleChoose adapter_play_roleChoose;

    /**
     * Role from the most recent select or switch click, kept so viewDataSuccess can finish the
     * action after authorization is granted.
     */
    private Entity_TheatreRole tempChooseRole;
    /**
     * Role being given up in a switch; only the switch listener at 137 writes it, and
     * viewDataSuccess passes it as the cancel id when btn_choice is 2.
     */
    private long roleId;

    public void setCurTheatre(Entity_Theatre curTheatre) {
        this.curTheatre = curTheatre;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choosing_roles,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tempSPUser = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);

        // Both values come from the fragment arguments, so getArguments() must be non-null when
        // the fragment is attached.
        curTheatre = getArguments().getParcelable("INTENT_MODEL");//获取当前页面intent传递值
        loginUser = getArguments().getParcelable("loginUser");//获取当前页面intent传递值
        // Without a theatre nothing is wired: no adapter, no listeners and no presenter, and the
        // button is never bound.
        if(curTheatre == null) {
            return;
        }
        initView(view);
    }

    private void initView(View view){
        rv_theatreDetail_theatreRoles = view.findViewById(R.id.rv_theatreDetail_theatreRoles);
        gopairplays = view.findViewById(R.id.btn_go_pairplays);
        gopairplays.setOnClickListener(this);

        // The presenter reports results back through this fragment's IView methods, which is how
        // requestAuthorization hands control to viewDataSuccess.
        iPresenter = new IPresenterImpl(this);

        adapter_play_roleChoose = new Adapter_Theatre_IM_RoleChoose(getActivity(), loginUser);

        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        rv_theatreDetail_theatreRoles.setLayoutManager(ll);
        rv_theatreDetail_theatreRoles.setAdapter(adapter_play_roleChoose);


        adapter_play_roleChoose.setSelected((iPos,iState,cRole,roleId) -> {
            tempChooseRole = cRole;
            btn_choice = 1;
            requestfindNoEmpower(cRole,iPos,btn_choice,roleId);
        });
        adapter_play_roleChoose.setWwitch((iPos,iState,cRole,PlayingRoleId) -> {
            //切换角色
            btn_choice = 2;
            tempChooseRole = cRole;
            requestRoleChangeToSever(tempChooseRole,PlayingRoleId);
        });
        // Opens the profile page for the user shown on a row; ids of zero or below mean the row
        // has no user, so nothing opens.
        adapter_play_roleChoose.setPersona(new Adapter_Theatre_IM_RoleChoose.OnItemPersonalListener() {
            @Override
            public void onItemPersona(long userId) {
                if(userId > 0){
                    BaseIntent_CarryData carryData =new BaseIntent_CarryData();
                    carryData.setUserID(userId);
                    IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class,carryData);
                }
            }
        });
        adapter_play_roleChoose.setSelected(new Adapter_Theatre_IM_RoleChoose.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int iPos, int iState, Entity_TheatreRole cRole,long roleId) {
                tempChooseRole = cRole;
                btn_choice = 1;
                LogManager.i("点击了选择角色按钮");
                requestfindNoEmpower(cRole,iPos,btn_choice,roleId);
            }
        });
        adapter_play_roleChoose.setWwitch(new Adapter_Theatre_IM_RoleChoose.OnItemWitchListener() {
            @Override
            public void onItemsWitch(int iPos, int iState, Entity_TheatreRole cRole, long PlayingRoleId) {
                LogManager.i("点击了切换角色按钮");
                tempChooseRole = cRole;
                btn_choice = 2;
                // Stored on the field because, if the dialog path is taken, viewDataSuccess needs
                // this id later and no longer has the listener's argument.
                Fragment_Choosing_roles_IM.this.roleId = PlayingRoleId;
                requestfindNoEmpower(cRole,iPos,btn_choice,PlayingRoleId);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Last list parsed by requestTheatreRoleList; requestfindNoEmpower indexes it by adapter
     * position, so a list must already be loaded and its order must match the adapter's rows.
     */
    private List<Entity_TheatreRole>tempResultData;
    private void redrawRoleList(final List<Entity_TheatreRole>theatreRoleList) {
        // Counts roles that already have a user (userId > 0). For example, with 3 roles and 2
        // taken the count is 2, not 3, so the free-slot branch runs. An empty list gives 0 == 0
        // and is treated as full.
        int tempBoyPlayNum = 0;
        for (int i = 0, size1 = theatreRoleList.size(); i < size1; i++) {
            Entity_TheatreRole r = theatreRoleList.get(i);
            if(r.getUserId() > 0) {
                tempBoyPlayNum = tempBoyPlayNum + 1;
            }
        }
        if(tempBoyPlayNum == theatreRoleList.size()) {
            if(curPlayedRole != null) {//当前登录帐号已扮演角色
                if(loginUser.getUserId() == curPlayedRole.getUserId()){
                    gopairplays.setBackgroundResource(R.drawable.bg_btn_im_pairplays);
                    gopairplays.setText("去对戏");
                    // The button stays enabled in every branch; onClick decides later whether to
                    // act, based on curPlayedRole.
                    gopairplays.setEnabled(true);

                }else{//当前登录帐号没有扮演角色
                    ToastUtils.toastLongMsg(getActivity(), "当前房间角色已满");
                    gopairplays.setBackgroundResource(R.drawable.bg_btn_im_e8e8e8);
                    gopairplays.setText("角色已满");
                    gopairplays.setEnabled(true);
                }
            }else {//当前登录帐号没有扮演角色
                ToastUtils.toastLongMsg(getActivity(), "当前房间角色已满");
                gopairplays.setBackgroundResource(R.drawable.bg_btn_im_e8e8e8);
                gopairplays.setText("角色已满");
                gopairplays.setEnabled(true);
            }
        } else {//还有空余位置
            if(curPlayedRole != null){//当前登录帐号选择了角色
                gopairplays.setBackgroundResource(R.drawable.bg_btn_im_pairplays);
                gopairplays.setText(R.string.btn_gopairplays);
                gopairplays.setEnabled(true);
            }else {//当前登录帐号没有选择角色
                gopairplays.setBackgroundResource(R.drawable.bg_btn_im_e8e8e8);
                gopairplays.setEnabled(true);
            }
        }
        // The adapter gets the played role too, so it can tell the user's own row apart from the
        // others when drawing select or switch controls.
        adapter_play_roleChoose.setData(theatreRoleList,curPlayedRole);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_pairplays:

                // Two guards apply: a null played role, then a role whose theatreRoleId is 0. Only
                // a non-zero id posts the EventBus event with number "20", and the subscriber is
                // outside this file.
                if(curPlayedRole == null){
                    ToastUtils.toastLongMsg(getActivity(),"请先选择角色");
                }else {
                    if(curPlayedRole.getTheatreRoleId() != 0){
                        EventTIMUIContrller eventTIMUIContrller = new EventTIMUIContrller();
                        eventTIMUIContrller.setNumber("20");
                        EventBus.getDefault().post(eventTIMUIContrller);
                    }else{
                        ToastUtil.toastShortMessage("请先选择角色");
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 检测自己是否已选择角色
     *
     * @param theatreRoleList 已选择角色对象列表
     */
    private void checkPlayedRole(final List<Entity_TheatreRole> theatreRoleList) {
        // curPlayedRole is only assigned here and is cleared on each refresh, so it stays null
        // when no entry matches. If several entries match, the last one wins, and
        // setChangeRole fires once for each match.
        curPlayedRole = null;
        if (theatreRoleList.size() > 0) {
            for (Entity_TheatreRole role : theatreRoleList) {
                // A null loginUser never matches, so curPlayedRole stays null and the callback is
                // not fired.
                if (loginUser != null && loginUser.getUserId() == (role.getUserId())) {
                    curPlayedRole = role;
                    setChangeRole(curPlayedRole);
                }
            }
        }
    }

    /**
     * 查询模特授权状态
     */
    private void requestfindNoEmpower(Entity_TheatreRole entityTheatre_role,int pos,int status,long PlayingRoleId) {
        // Looks up the authorization state by the role's personModelId. The response data is read
        // as a Boolean, and false means the user is not yet authorized for that model.
        Network_findNoEmpowerTheatreId_Request request = new Network_findNoEmpowerTheatreId_Request();
        request.setPersonModelId(entityTheatre_role.getPersonModelId());
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Network_ScriptTotalRecordForMe_Response.class,new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                LogManager.i("查询授权状态responseJson  " + responseJson);
                boolean result = (boolean) responseJsonModel.getData();
                // The dialog text is built from the role at pos in tempResultData rather than from
                // the clicked role object, so the two must refer to the same row.
                String theatreRoleId = tempResultData.get(pos).getEnvSetting();
                if(!result) {
                    String info="";
                    // The order of tests matters: a setting containing "10,20" also contains "10"
                    // and "20", so the combined check must come first. An empty setting gets its
                    // own notice, and a value matching none of the tests leaves info empty.
                    if(theatreRoleId.equals("")){
                        info="·公开使用";
                    }else if(theatreRoleId.contains("10,20")){
                        info="·禁止耽美BL向\n·禁止百合向";
                    }else if(theatreRoleId.contains("10")){
                        info="·禁止耽美BL向";
                    }else if(theatreRoleId.contains("20")){
                        info="·禁止百合向";
                    }
                    Modeler_EmpowerDialog_Dialog authorizationDialog = new Modeler_EmpowerDialog_Dialog(getActivity(),tempResultData.get(pos).getModelUserName(),info,tempResultData.get(pos).getPersonModelId(), tempResultData.get(pos).getModelUserId(), new Modeler_EmpowerDialog_Dialog.EmpowerDialogListener() {
                        @Override
                        public void doRightJob(long info) {
                            Log.e("TAG", "点击了同意");
                            // Agreeing sends the authorization request. The pending apply or
                            // switch then continues in viewDataSuccess, not here, because the
                            // presenter answers asynchronously.
                            requestAuthorization(entityTheatre_role);

                        }

                        @Override
                        public void doLeftJob() {
                        }
                    });
                    authorizationDialog.show();
                }else {

                    // Already authorized: the status passed in from the click picks the action
                    // directly, with no detour through the presenter.
                    if (status == 1) {
                        applyToPlayRole(entityTheatre_role);
                    } else if (status == 2) {
                        requestRoleChangeToSever(entityTheatre_role,PlayingRoleId);
                    }
                }

            }
            // Failures and timeouts are silent, so the click simply has no visible effect.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     *授权模特
     */
    private void requestAuthorization(Entity_TheatreRole modelUserId){
        // Builds {"requests":[{"personModelId":..., "userId":...}]} as a one-element batch for the
        // clicked role's model and the logged-in user; loginUser must be non-null.
        JSONObject parm = new JSONObject();
        JSONObject parmList = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        parm.put("personModelId",modelUserId.getPersonModelId());
        parm.put("userId",loginUser.getUserId());
        jsonArray.add(parm);
        parmList.put("requests",jsonArray);
        LogManager.i("请求信息= "+parmList);
        iPresenter.postPresenterData(getActivity(), "/auth/v1.0.0/userEmpower/addList",parmList, Entity_Find_IModel_Empower.class);
    }

    @Override
    public void viewDataSuccess(Object data) {
        // Resumes the action that was interrupted by the dialog, using the fields set by the last
        // click; any other btn_choice value does nothing.
        if(btn_choice == 1){
            applyToPlayRole(tempChooseRole);
        }else if(btn_choice == 2){
            requestRoleChangeToSever(tempChooseRole,roleId);
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // A failed authorization only logs, so the pending apply or switch is dropped.
        LogManager.i("授权失败entityTheatre_role   "+data);
    }

    /**
     * 刷新剧组角色列表数据
     */

    public void refreshGroupRolesList() {
        // Does nothing until a theatre is known, which makes it safe to call before onViewCreated
        // has read the arguments.
        if (curTheatre != null) {
            requestTheatreRoleList(curTheatre.getTheatreId());
        }
    }

    /**
     * 查询剧组及关联的角色列表
     *
     * @param theatreId 剧组Id
     */
    private void requestTheatreRoleList(final long theatreId) {
        Network_FindTheatreRoleListByTheatreId_Request request = new Network_FindTheatreRoleListByTheatreId_Request();
        request.setTheatreId(theatreId);
        RequestManager.getInstance().requestListDataByGet(getActivity(), request, Network_ScriptTotalRecordForMe_Response.class,new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                LogManager.i("角色列表responseJson  " + responseJson);
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // The data is turned back into JSON text and parsed as a typed list, because
                    // getData() returns an untyped object.
                    tempResultData = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_TheatreRole.class);
                    // 檢測當前登錄帳號是否在列表（是否選擇了角色）
                    checkPlayedRole(tempResultData);
                    redrawRoleList(tempResultData);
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

    /**
     * 申请扮演角色
     *
     * @param theatreRole 角色对象
     */
    private void applyToPlayRole(final Entity_TheatreRole theatreRole) {
        Network_Theatre_ApplyPlayRole_Request request = new Network_Theatre_ApplyPlayRole_Request();
        request.setTheatreId(theatreRole.getTheatreId());
        request.setTheatreRoleId(theatreRole.getTheatreRoleId());
        // Sends the theatre id and role id by POST. On success it reloads the list with
        // curTheatre's id, so the new holder shows up and the callback fires.
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_User.class,new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                LogManager.i("申请扮演角色 ");
                ToastUtils.toastLongMsg(getActivity(), "选择角色成功");
                requestTheatreRoleList(curTheatre.getTheatreId());
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Only a failure whose code is "1000" triggers a reload; for other codes the list
                // and button stay as they were.
                if (responseJsonModel.getCode().equals("1000")) {
                    requestTheatreRoleList(curTheatre.getTheatreId());
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 角色切换申请
     *
     * @param theatreRole 申请角色对象
     */
    private void requestRoleChangeToSever(final Entity_TheatreRole theatreRole, long PlayingRoleId) {
        LogManager.i("剧组id " + theatreRole.getTheatreId() + "申请角色id  " + theatreRole.getTheatreRoleId() + "取消角色id " + PlayingRoleId);
        Network_Theatre_changeRole_Request request = new Network_Theatre_changeRole_Request();
        request.setTheatreId(theatreRole.getTheatreId());
        request.setApplyRoleId(theatreRole.getTheatreRoleId());
        // One request both takes the new role and releases the held one identified by
        // PlayingRoleId.
        request.setCancelRoleId(PlayingRoleId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_User.class,new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                LogManager.i("切换角色成功 " + responseJson);
                ToastUtils.toastLongMsg(getActivity(), "切换角色成功");
                // Reloads with the role's own theatre id, while the failure path below uses
                // curTheatre's id.
                requestTheatreRoleList(theatreRole.getTheatreId());
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (responseJsonModel.getCode().equals("1000")) {
                    requestTheatreRoleList(curTheatre.getTheatreId());
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);

    }

    /**
     * Callback set by the host of this instance.
     */
    private ChangeRolesCallback callback;


    public void setCallback(ChangeRolesCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports the held role to the host as a list of zero or one entries, and only when a callback
     * has been set through setCallback.
     */
    private void setChangeRole(Entity_TheatreRole role) {
        if (callback != null) {
            List<Entity_TheatreRole> roleList = new ArrayList<>();
            if (role != null) {
                roleList.add(role);
            } else {
                roleList.clear();
            }
            callback.onChange(roleList);
        }
    }

}
