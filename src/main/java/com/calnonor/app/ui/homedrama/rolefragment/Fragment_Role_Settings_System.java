/*
 * Lists the roles that a flag-1 list request returns for one script and lets the user attach a
 * chosen one to that script. The script id and NPC flag are read from the fragment arguments in
 * initView. initView also builds the adapter that the load callback and item listener use, so it
 * must run before them. Confirming the dialog for a tapped row sends an edit request with source 1
 * and, on success, finishes the host activity.
 */
package com.calnonor.app.ui.homedrama.rolefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptAllResponse;
import com.calnonor.app.datamodel.AvatarScriptSelRoleResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptRoleEdit;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptSelRoleList;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Select_Image;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Drama_Select_Role;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Role_Settings_System extends Base_Fragment implements View.OnClickListener {
    /*===================================================定义ui==============================================================*/
    private View mBaseView;                //定义布局
    /*===================================================定义类及变量==============================================================*/
    private long avatarScriptId;
    /**
     * Passed unchanged as the npc field of the edit request, and read from the arguments in
     * initView.
     */
    private int postsType;  //动态类型

    private RecyclerView rec_imageList;
    private Adapter_Select_Image adapterSelectImage;

    /**
     * One list instance is kept for the fragment's life; each successful load clears and refills
     * it and hands it to the adapter.
     */
    private List<AvatarScriptSelRoleResponse> avatarScriptSelRoleResponseList = new ArrayList<>();


    /**
     * Sets no arguments. Since initView calls getArguments() without a null check, arguments must
     * be supplied before the view is set up.
     */
    public Fragment_Role_Settings_System() {

    }

    /**
     * The script id and the NPC flag are kept in the arguments, which a fragment Android rebuilds
     * through the no-argument constructor gets back, and initView reads them from there.
     */
    public Fragment_Role_Settings_System(long avatarScriptId, int postsType) {
        Bundle arguments = new Bundle();
        arguments.putLong("avatarScriptId", avatarScriptId);
        arguments.putInt("postsType", postsType);
        setArguments(arguments);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // A view left from an earlier call is removed from its old parent before a new one is
        // inflated and stored.
        if (mBaseView != null) {
            ViewGroup parent = (ViewGroup) mBaseView.getParent();
            if (parent != null) {
                parent.removeView(mBaseView);
            }
        }
        mBaseView = inflater.inflate(R.layout.fragment_role_settings_my, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {

        // Missing keys read as 0, and a script id of 0 is later left out of the list request,
        // which sends only ids above 0.
        avatarScriptId = getArguments().getLong("avatarScriptId");
        postsType = getArguments().getInt("postsType");
        rec_imageList = mBaseView.findViewById(R.id.rec_imageList);
        // The adapter exists only after this line, and both initListener and the list success
        // callback call it.
        adapterSelectImage = new Adapter_Select_Image(getActivity());
        rec_imageList.setAdapter(adapterSelectImage);


    }

    @Override
    protected void initData(View view) {
        network_selectScriptSelRoleList();
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void initListener(View view) {

        adapterSelectImage.setSelectedListener(new Adapter_Select_Image.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object selectedObject, boolean isFirstItem) {

                // The adapter's selected object is cast to AvatarScriptSelRoleResponse; a null
                // object opens no dialog.
                AvatarScriptSelRoleResponse avatarScriptSelRoleResponse = (AvatarScriptSelRoleResponse) selectedObject;
                if (avatarScriptSelRoleResponse != null) {
                    Dialog_Drama_Select_Role dialogDramaSelectRole = new Dialog_Drama_Select_Role(getActivity(), avatarScriptSelRoleResponse, new Dialog_Drama_Select_Role.OnItemSelectedListener() {

                        @Override
                        public boolean onItemSelected() {
                            // The role id is captured from the tapped row when the dialog is
                            // built, so confirming edits that row's role.
                            network_scriptRoleEdit(avatarScriptSelRoleResponse.getAvatarRoleId());
                            return false;
                        }
                    });
                    dialogDramaSelectRole.show();
                }
                return false;
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * * setOnClickListener触发的事件*
     */
    public void onClick(View v) {
        int viewId = v.getId();
    }


    /**
     * Builds the list request with flag 1 and, when positive, the script id, then posts it. Only
     * success touches the list and adapter, so failure or timeout keep the rows already shown.
     */
    private void network_selectScriptSelRoleList() {
        Network_SelectScriptSelRoleList network_selectScriptSelRoleList = new Network_SelectScriptSelRoleList();

        if (avatarScriptId > 0) {
            network_selectScriptSelRoleList.setAvatarScriptId(avatarScriptId);
        }
        // The My and Script fragments send 3 and 2 with the same request type.
        network_selectScriptSelRoleList.setFlag(1);
        RequestManager.getInstance().requestListDataByPost(getActivity(), network_selectScriptSelRoleList, AvatarScriptSelRoleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String msg) {

                // Round-tripping the generic data through JSON yields typed
                // AvatarScriptSelRoleResponse objects; a null temp leaves the list empty after the
                // clear.
                List<AvatarScriptSelRoleResponse> temp = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarScriptSelRoleResponse.class);
                if (avatarScriptSelRoleResponseList == null) {
                    avatarScriptSelRoleResponseList = new ArrayList<>();
                } else {
                    avatarScriptSelRoleResponseList.clear();
                }
                if (temp != null) {
                    avatarScriptSelRoleResponseList.addAll(temp);
                }

                if (avatarScriptSelRoleResponseList != null) {
                    adapterSelectImage.setData(avatarScriptSelRoleResponseList);
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }


    /**
     * Sends an edit for the chosen role in this script, marked as a system role (source 1), with
     * the NPC flag from the arguments. Success finishes the host activity, and failure or timeout
     * leave the screen open.
     */
    private void network_scriptRoleEdit(long avatarRoleId) {
        Network_ScriptRoleEdit network_scriptRoleEdit = new Network_ScriptRoleEdit();

        network_scriptRoleEdit.setOpFlag(1); //0添加1修改2是删除
        network_scriptRoleEdit.setAvatarScriptId(avatarScriptId);   //剧本id
        network_scriptRoleEdit.setAvatarRoleId(avatarRoleId);   //角色id
        network_scriptRoleEdit.setSource(1);  //role来源：1 系统配的role，2 其他用户的，3：自定义的
        network_scriptRoleEdit.setNpc(postsType); //是否是注入目标AI:0否 1是（自有的角色NPC才能）

        RequestManager.getInstance().requestComDataByPost(getActivity(), network_scriptRoleEdit, AvatarScriptAllResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String msg) {

                // Ending the host activity closes the selection screen once the server accepts the
                // edit.
                getActivity().finish();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

}
