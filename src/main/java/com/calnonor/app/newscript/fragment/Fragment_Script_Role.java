/*
 * Shows the roles of one IP in a three-column grid and lets the user pick up to five of them in
 * numbered order. The IP id, the IP name and any roles chosen earlier come in through the fragment
 * arguments, and the role list is fetched by a POST through the presenter. When the response
 * arrives, earlier picks are marked selected with their old numbers. Each grid tap toggles a role,
 * renumbers the others and rebuilds the RoleBean list in refreshSelected. The confirm view hands
 * that list, or the earlier picks if it is empty, to the host activity and then closes the
 * fragment.
 */
package com.calnonor.app.newscript.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_Role;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Menu_Add_Role;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.newscript.activity.Act_Label_Create_Script;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_Script_Role extends Base_Fragment implements IView, View.OnClickListener {
    private TextView role_ip;
    private RecyclerView role_recycleView;
    private RoleChooseListener roleChooseListener;
    /**
     * Scratch values that refreshSelected resets at the start of each role and then fills while
     * building that role's RoleBean.
     */
    private long ipId, personModelId, relationId;
    private String ipName, personName, imageUrl, imageUrl_bg;
    private int imageType, GroupId;
    private RelativeLayout rootView, role_select, role_default;
    private Adapter_Menu_Add_Role mAdapter_add_role;
    /**
     * Selection data most recently read from the adapter by refreshSelected.
     */
    private List<Entity_Menu_Add_Role.DataBean> spSelectedData;
    /**
     * Roles passed in under the "roleList" argument; they pre-mark the grid and are the fallback
     * result when nothing new was built.
     */
    private List<RoleBean> selectRole;
    /**
     * RoleBeans built by refreshSelected; it stays null until at least two roles have been
     * selected.
     */
    private ArrayList<RoleBean> list;
    private IPresenterImpl iPresenter;

    /**
     * Implemented by the host activity, which receives the chosen roles through it.
     */
    public static interface RoleChooseListener {
        public void roleChooseCallback(List<RoleBean> roleList);
    }

    @Override
    public void viewDataSuccess(Object obj) {
        // Responses of any other type are ignored.
        if (obj instanceof Entity_Menu_Add_Role) {
            Entity_Menu_Add_Role roleList = (Entity_Menu_Add_Role) obj;
            mAdapter_add_role.setData(roleList.getData());
            if (selectRole != null && selectRole.size() > 0) {
                for (int i = 0; i < roleList.getData().size(); i++) {
                    long roleId = roleList.getData().get(i).getRoleId();
                    for (int j = 0; j < selectRole.size(); j++) {
                        long selectRoleId = selectRole.get(j).getRoleId();
                        int signNum = selectRole.get(j).getSignNum();
                        // Roles are matched by id and keep their earlier order number, so a role
                        // that was picked third before shows 3 again.
                        if (selectRoleId == roleId) {
                            roleList.getData().get(i).setSelected(true);
                            if (roleList.getData().get(i).isSelected()) {
                                roleList.getData().get(i).setSelectedSign(signNum);
                            }
                        }
                    }
                }
                // The confirm view is shown as soon as earlier picks exist, so confirming without
                // any new tap returns selectRole.
                role_default.setVisibility(View.INVISIBLE);
                role_select.setVisibility(View.VISIBLE);
            } else {
                role_default.setVisibility(View.VISIBLE);
                role_select.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void viewDataFailure(String obj) {

    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_role, container, false);
        // Without arguments, ipId stays 0 and the request is still sent with that id.
        if (getArguments() != null) {
            ipId = getArguments().getLong("ipIds");
            ipName = getArguments().getString("ipName");
            selectRole = getArguments().getParcelableArrayList("roleList");
        }
        role_ip = view.findViewById(R.id.role_ip);
        role_ip.setText(ipName);
        initLayout(view);
        // The request is sent on every view creation, so a recreated view reloads the list.
        initRequest(ipId);
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // RoleChooseListener.
        roleChooseListener = (RoleChooseListener) context;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void lazyLoad() {

    }

    private void initLayout(View view) {
        iPresenter = new IPresenterImpl(this);
        rootView = (RelativeLayout) view.findViewById(R.id.rootView);
        role_recycleView = (RecyclerView) view.findViewById(R.id.role_recycleView);
        role_select = view.findViewById(R.id.role_select);
        role_default = view.findViewById(R.id.role_default);
        view.findViewById(R.id.role_select).setOnClickListener(this);
        view.findViewById(R.id.alpha_hide).setOnClickListener(this);
        view.findViewById(R.id.role_default).setOnClickListener(this);
        view.findViewById(R.id.goBack).setOnClickListener(this);
        // Three columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        role_recycleView.setLayoutManager(manager);
        mAdapter_add_role = new Adapter_Menu_Add_Role(getActivity());
        role_recycleView.setAdapter(mAdapter_add_role);
        mAdapter_add_role.setMenuAddRoleListener(new Adapter_Menu_Add_Role.MenuAddRoleListener() {
            @Override
            public void onAddRoleClick(int position, long id) {
                List<Entity_Menu_Add_Role.DataBean> data = mAdapter_add_role.getLocalPicBeans();
                boolean selected = data.get(position).isSelected();
                // Deselecting closes the gap in the numbering: with A=1, B=2 and C=3, removing B
                // makes C 2 while A stays 1.
                if (selected) {
                    data.get(position).setSelected(false);
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).isSelected() && data.get(j).getSelectedSign() > data.get(position).getSelectedSign()) {
                            data.get(j).setSelectedSign(data.get(j).getSelectedSign() - 1);
                        }
                    }
                } else {
                    // The current selections are counted; with two selected, the new role gets
                    // number 3, and a sixth pick is refused.
                    int signNum = 0;
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).isSelected()) {
                            signNum++;
                        }
                    }
                    if (signNum < 5) {
                        data.get(position).setSelected(true);
                        data.get(position).setSelectedSign(signNum + 1);
                    } else {
                        // The toast says that at most 5 person models can be selected.
                        Toast.makeText(getActivity(), "人物模型最多选5个", Toast.LENGTH_SHORT).show();
                    }
                }
                mAdapter_add_role.notifyDataSetChanged();
                // The adapter is redrawn first, then the RoleBean list is rebuilt from the new
                // selection state.
                refreshSelected();
            }
        });

    }

    private void initRequest(long ipId) {
        LogManager.i("RoleIPid ::: " + ipId);
        Map<String, Object> map = new HashMap<>();
        map.put("ipId", ipId);
        // Only a single page of up to 100 roles is requested, so roles beyond the first 100 are
        // never shown.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        JSONObject jsonObject = new JSONObject(map);
        // The parsed Entity_Menu_Add_Role response arrives in viewDataSuccess.
        iPresenter.postPresenterData(getActivity(), "/open/v1.1.0/role/findRoleList", jsonObject, Entity_Menu_Add_Role.class);

    }

    private void refreshSelected() {
        spSelectedData = mAdapter_add_role.getSpSelectedData();
        // With fewer than two roles selected, the default prompt is shown instead of the confirm
        // view and list is not rebuilt.
        if (spSelectedData != null && spSelectedData.size() >= 2) {
            role_default.setVisibility(View.INVISIBLE);
            role_select.setVisibility(View.VISIBLE);
            list = new ArrayList<>();
            for (int i = 0; i < spSelectedData.size(); i++) {
                long roleId = spSelectedData.get(i).getRoleId();
                String roleName = spSelectedData.get(i).getRoleName();
                int selectedSign = spSelectedData.get(i).getSelectedSign();
                List<Entity_Menu_Add_Role.DataBean.ImagesListBean> imagesList = spSelectedData.get(i).getImagesList();
                // These are reset so that values from the previous role cannot carry over into
                // this one.
                imageUrl = null;
                imageUrl_bg = null;
                imageType = 0;
                GroupId = 0;
                relationId = 0;
                personName = null;
                personModelId = 0;
                // An image of type 20 sets the role image and one of type 10 sets the background.
                // imageType, GroupId and relationId end up holding the last image's values.
                for (int j = 0; j < imagesList.size(); j++) {
                    imageType = imagesList.get(j).getImageType();
                    if (20 == imageType) {
                        imageUrl = imagesList.get(j).getImageUrl();
                    } else if (10 == imageType) {
                        imageUrl_bg = imagesList.get(j).getImageUrl();
                    }
                    GroupId = imagesList.get(j).getGroupId();
                    relationId = imagesList.get(j).getRelationId();
                }
                List<Entity_Menu_Add_Role.DataBean.PersonModelsBean> personModels = spSelectedData.get(i).getPersonModels();
                // The last person model wins; an empty list leaves personName null and
                // personModelId 0.
                for (int k = 0; k < personModels.size(); k++) {
                    personName = personModels.get(k).getPersonName();
                    personModelId = personModels.get(k).getPersonModelId();
                }
                RoleBean bean = new RoleBean();
                bean.setRoleId(roleId);
                bean.setRoleName(roleName);
                bean.setRoleImage(imageUrl);
                bean.setRoleImage_bg(imageUrl_bg);
                bean.setImageType(imageType);
                bean.setGroupId(GroupId);
                bean.setRelationId(relationId);
                bean.setPersonModelId(personModelId);
                bean.setPersonName(personName);
                bean.setSignNum(selectedSign);
                list.add(bean);
            }
        } else {
            role_default.setVisibility(View.VISIBLE);
            role_select.setVisibility(View.INVISIBLE);
        }
        mAdapter_add_role.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.role_select:
                if (roleChooseListener != null) {
                    // Newly built roles take priority; otherwise the roles passed in are returned,
                    // which may be null.
                    if (list != null && list.size() > 0) {
                        roleChooseListener.roleChooseCallback(list);
                    } else {
                        roleChooseListener.roleChooseCallback(selectRole);
                    }
                }
                ((Act_Label_Create_Script) getActivity()).DelFragRole();
                break;
            case R.id.goBack:
                ((Act_Label_Create_Script) getActivity()).DelFragRole();
                break;
            case R.id.role_default:
                // The toast asks the user to select a role.
                ToastUtils.toastShortMsg(getActivity(), "请选择角色");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so that no response is delivered to this fragment after it is
        // destroyed.
        iPresenter.onDetach();
    }
}
