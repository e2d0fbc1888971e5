/*
 * Lists the roles the server returns for flag 1 as images and returns the picked one to the
 * activity that launched the screen. The int constructor stores postsType in the arguments,
 * initView reads it back and attaches Adapter_Select_Image, and initData sends the POST request
 * whose success callback refills the role list and passes it to the adapter. A tap opens
 * Dialog_Drama_Select_Role; when it reports a selection, the role id, name, half image URL and
 * postsType are put in a result intent and the host activity finishes. The listener and the
 * callback depend on initView having created the adapter.
 */
package com.calnonor.app.ui.homedrama.eventrolefragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptSelRoleResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptSelRoleList;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Select_Image;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Drama_Select_Role;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统
 */
@SuppressLint("UseRequireInsteadOfGet")
public class Fragment_Role_Event_System extends Base_Fragment implements View.OnClickListener {

    private View mBaseView;
    /**
     * Filled in place by every successful response, so its contents always mirror the latest reply
     * rather than a running total.
     */
    private List<AvatarScriptSelRoleResponse> avatarScriptSelRoleResponseList = new ArrayList<>();
    private RecyclerView rec_imageList;
    private Adapter_Select_Image adapterSelectImage;

    /**
     * Read from the arguments in initView and returned as conversationType, letting the caller
     * tell which kind of conversation the role was picked for.
     */
    private int postsType = 0;


    /**
     * Leaves the arguments untouched, so a fragment built this way has no postsType unless
     * arguments are set elsewhere.
     */
    public Fragment_Role_Event_System() {
    }


    /**
     * postsType is kept in the arguments, which a fragment Android recreates through the no-arg
     * constructor gets back, and initView reads it from there.
     */
    public Fragment_Role_Event_System(int postsType) {
        Bundle arguments = new Bundle();
        arguments.putInt("postsType", postsType);
        setArguments(arguments);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Removes a view kept from an earlier creation from its parent before a new one is
        // inflated, since one view cannot be attached twice.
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
        // Bundle.getInt returns 0 when the key is absent, so postsType falls back to 0 if the
        // arguments lack it.
        postsType = getArguments().getInt("postsType");
        rec_imageList = mBaseView.findViewById(R.id.rec_imageList);
        adapterSelectImage = new Adapter_Select_Image(getActivity());
        rec_imageList.setAdapter(adapterSelectImage);

    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData(View view) {
        network_selectScriptSelRoleList();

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
            public boolean onItemCheckSelected(int position, Object object, boolean isFocus) {

                // Casts the tapped item to the role type the adapter was given; when it is null no
                // dialog opens.
                AvatarScriptSelRoleResponse avatarScriptSelRoleResponse = (AvatarScriptSelRoleResponse) object;
                if (avatarScriptSelRoleResponse != null) {

                    Dialog_Drama_Select_Role dialog = new Dialog_Drama_Select_Role(getActivity(), avatarScriptSelRoleResponse, new Dialog_Drama_Select_Role.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected() {
                            // Built only after the dialog reports a selection; the keys are the
                            // ones the launching activity reads.
                            Intent intent = new Intent();
                            intent.putExtra("conversationType", postsType);
                            intent.putExtra("roleId", avatarScriptSelRoleResponse.getAvatarRoleId());
                            intent.putExtra("roleName", avatarScriptSelRoleResponse.getName());
                            intent.putExtra("roleHeal", avatarScriptSelRoleResponse.getHalfUrl());
                            // Code 110 plus the role extras go back to whoever started the host
                            // activity, and finish ends the host right away.
                            getActivity().setResult(110, intent);
                            getActivity().finish();
                            return false;
                        }
                    });
                    dialog.show();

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
    public void onClick(View v) {
        int id = v.getId();
    }


    /**
     * 1   #系统角色
     */
    private void network_selectScriptSelRoleList() {


        Network_SelectScriptSelRoleList network_selectScriptSelRoleList = new Network_SelectScriptSelRoleList();
        network_selectScriptSelRoleList.setFlag(1);
        RequestManager.getInstance().requestListDataByPost(getActivity(), network_selectScriptSelRoleList, AvatarScriptSelRoleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object carryData, String responseEncryptionContent) {

                // Serialising getData and parsing it again turns the untyped payload into
                // AvatarScriptSelRoleResponse objects.
                List<AvatarScriptSelRoleResponse> itemList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), AvatarScriptSelRoleResponse.class);
                if (avatarScriptSelRoleResponseList == null) {
                    avatarScriptSelRoleResponseList = new ArrayList<>();
                } else {
                    // Emptying the same list keeps the adapter's reference current; replies of 5
                    // and then 3 roles leave 3 entries.
                    avatarScriptSelRoleResponseList.clear();
                }
                if (itemList != null) {
                    avatarScriptSelRoleResponseList.addAll(itemList);
                }
                if (avatarScriptSelRoleResponseList != null) {
                    adapterSelectImage.setData(avatarScriptSelRoleResponseList);
                }
            }

            // Errors and timeouts do nothing, leaving the previous list and adapter as they were.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object carryData, String responseEncryptionContent) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);


    }

}
