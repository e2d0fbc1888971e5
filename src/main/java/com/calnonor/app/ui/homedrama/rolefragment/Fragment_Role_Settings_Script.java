/*
 * Lists the roles that a flag-2 list request returns for one script, narrowed by a list of crew
 * ids, and lets the user attach a chosen role to that script. The script id, the crew ids and the
 * NPC flag come from the fragment arguments via initView. initView also creates the adapter used
 * by the load callback and the item listener, so it must run before both. Confirming the dialog
 * sends an edit request with source 2 carrying both the role id and the crew id of the tapped row,
 * and a successful edit finishes the host activity.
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
import java.util.stream.Collectors;

public class Fragment_Role_Settings_Script extends Base_Fragment implements View.OnClickListener {
    /*===================================================定义ui==============================================================*/
    private View mBaseView;                //定义布局
    /*===================================================定义类及变量==============================================================*/
    private long avatarScriptId;
    /**
     * Holds the crew ids as strings. initView replaces this initial list with the Bundle's list,
     * which is null when the key is absent.
     */
    private List<String> avatarCrewIdArrayList = new ArrayList<>();  //被选用户技能
    private int postsType;  //动态类型

    private RecyclerView rec_imageList;
    private Adapter_Select_Image adapterSelectImage;

    private List<AvatarScriptSelRoleResponse> avatarScriptSelRoleResponseList = new ArrayList<>();


    /**
     * Leaves the arguments unset, and initView reads them with no null check, so arguments must be
     * in place before the view is set up.
     */
    public Fragment_Role_Settings_Script() {

    }

    /**
     * Copies the ids, so later changes to the caller's list do not reach the request; a null list
     * leaves it empty. The script id, the ids and the NPC flag are kept in the arguments, which a
     * fragment Android rebuilds through the no-argument constructor gets back, and initView reads
     * them from there.
     */
    public Fragment_Role_Settings_Script(long avatarScriptId, List<String> avatarCrewIdList, int postsType) {
        Bundle arguments = new Bundle();
        arguments.putLong("avatarScriptId", avatarScriptId);
        arguments.putInt("postsType", postsType);
        arguments.putStringArrayList("avatarCrewIdList", avatarCrewIdList != null ? new ArrayList<>(avatarCrewIdList) : new ArrayList<>());
        setArguments(arguments);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        if (mBaseView != null) {
            ViewGroup parent = (ViewGroup) mBaseView.getParent();
            if (parent != null) {
                parent.removeView(mBaseView);
            }
        }
        // Inflates the same layout as the My and System fragments, so all three rely on an
        // rec_imageList view in it.
        mBaseView = inflater.inflate(R.layout.fragment_role_settings_my, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {

        avatarScriptId = getArguments().getLong("avatarScriptId");
        // getStringArrayList returns null for a missing key, which the list request checks before
        // converting the ids.
        avatarCrewIdArrayList = getArguments().getStringArrayList("avatarCrewIdList");
        postsType = getArguments().getInt("postsType");
        rec_imageList = mBaseView.findViewById(R.id.rec_imageList);
        // Created only here; initListener and the list callback both use it, so they need initView
        // to have run.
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

                // The row object is cast to AvatarScriptSelRoleResponse; a null one opens no
                // dialog.
                AvatarScriptSelRoleResponse avatarScriptSelRoleResponse = (AvatarScriptSelRoleResponse) selectedObject;
                if (avatarScriptSelRoleResponse != null) {
                    Dialog_Drama_Select_Role dialogDramaSelectRole = new Dialog_Drama_Select_Role(getActivity(), avatarScriptSelRoleResponse, new Dialog_Drama_Select_Role.OnItemSelectedListener() {

                        @Override
                        public boolean onItemSelected() {
                            // Only this fragment sends the crew id along with the role id; the My
                            // and System versions send the role id alone.
                            network_scriptRoleEdit(avatarScriptSelRoleResponse.getAvatarRoleId(), avatarScriptSelRoleResponse.getAvatarCrewId());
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
     * Builds a flag-2 list request with the crew ids and, when positive, the script id. Only
     * success touches the list and adapter, so a failure or timeout keeps the rows already shown.
     */
    private void network_selectScriptSelRoleList() {
        Network_SelectScriptSelRoleList network_selectScriptSelRoleList = new Network_SelectScriptSelRoleList();

        network_selectScriptSelRoleList.setFlag(2);  //被选角色2
        if (avatarCrewIdArrayList != null) {
            // Each string is parsed with Long.parseLong, so ["12", "34"] becomes [12, 34]. A
            // non-numeric or empty string throws NumberFormatException here, before any request is
            // sent.
            network_selectScriptSelRoleList.setAvatarCrewIdList(avatarCrewIdArrayList.stream().map(Long::parseLong).collect(Collectors.toList()));
        }
        // An id of 0, the value read when the argument is missing, leaves the script id out of the
        // request.
        if (avatarScriptId > 0) {
            network_selectScriptSelRoleList.setAvatarScriptId(avatarScriptId);
        }
        RequestManager.getInstance().requestListDataByPost(getActivity(), network_selectScriptSelRoleList, AvatarScriptSelRoleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String msg) {

                // Round-tripping the generic data through JSON gives typed row objects; a null
                // temp leaves the list empty after the clear.
                List<AvatarScriptSelRoleResponse> temp = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), AvatarScriptSelRoleResponse.class);
                if (avatarScriptSelRoleResponseList == null) {
                    avatarScriptSelRoleResponseList = new ArrayList<>();
                } else {
                    // Clearing keeps the same list instance that the adapter received on an
                    // earlier load.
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
     * Sends an edit for the chosen role in this script with source 2, the row's crew id and the
     * NPC flag from the arguments. A successful reply finishes the host activity, while failure or
     * timeout leave the screen open.
     */
    private void network_scriptRoleEdit(long avatarRoleId, long avatarCrewId) {
        Network_ScriptRoleEdit network_scriptRoleEdit = new Network_ScriptRoleEdit();

        network_scriptRoleEdit.setOpFlag(1); //0添加1修改2是删除
        network_scriptRoleEdit.setAvatarScriptId(avatarScriptId);   //剧本id
        network_scriptRoleEdit.setAvatarRoleId(avatarRoleId);   //角色id
        network_scriptRoleEdit.setSource(2);  //role来源：1 系统配的role，2 其他用户的，3：自定义的
        network_scriptRoleEdit.setAvatarCrewId(avatarCrewId);
        network_scriptRoleEdit.setNpc(postsType); //是否是注入目标AI:0否 1是（自有的角色NPC才能）

        RequestManager.getInstance().requestComDataByPost(getActivity(), network_scriptRoleEdit, AvatarScriptAllResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String msg) {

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
