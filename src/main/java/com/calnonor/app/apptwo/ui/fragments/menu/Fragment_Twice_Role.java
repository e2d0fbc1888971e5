/*
 * Shows the roles of one IP in a three-column grid and lets the user pick up to five, numbering
 * each pick in the order it was chosen. onAttach reads the IP id and name and the earlier picks
 * from the arguments, and uses the host activity as the callback target. initData requests the
 * role list, and viewDataSuccess restores the earlier picks with their numbers. Each tap in the
 * grid renumbers the picks and rebuilds the RoleBean list through refreshSelected. The select
 * button hands that list, or the restored one, to the host and asks the host to remove this
 * fragment's cover.
 */
package com.calnonor.app.apptwo.ui.fragments.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.RoleBean;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_Role;
import com.calnonor.app.apptwo.ui.activitys.Act_Menu_Create_Script_Details;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Menu_Add_Role;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_Twice_Role extends Base_Fragment implements View.OnClickListener, IView {

    private RelativeLayout rootView;
    /**
     * Stays null until the first toggle in the grid. onClick relies on that null to fall back to
     * selectRole.
     */
    private List<RoleBean> two_Objlist;
    private String personName;
    private long personModelId;
    Act_Menu_Create_Script_Details mMySendValue;
    private Adapter_Menu_Add_Role mAdapter_add_role;
    private RecyclerView role_recycleView;
    private TextView role_ip;
    private long ipId_twice;
    private String ipName_twice;
    private ScriptRoleChooseListener scriptRoleChooseListener;
    /**
     * Snapshot of the adapter's selected rows, taken again on every toggle.
     */
    private List<Entity_Menu_Add_Role.DataBean> spSelectedData;
    private List<RoleBean> selectRole;
    private IPresenterImpl iPresenter;
    int selectNum = 0;
    private long one_roleId;
    private String imageUrl;
    private String imageUrl_bg;
    private int imageType;
    private long relationId;
    private int groupId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be Act_Menu_Create_Script_Details, or this cast throws
        // ClassCastException.
        mMySendValue = (Act_Menu_Create_Script_Details) getActivity();
        // The attaching context must implement ScriptRoleChooseListener, or this cast throws
        // ClassCastException.
        scriptRoleChooseListener = (Fragment_Twice_Role.ScriptRoleChooseListener) context;
        // Arguments must have been set before attach. A missing ipId_twice reads as 0, and missing
        // ipName_twice or selectRole read as null.
        ipId_twice = getArguments().getLong("ipId_twice");
        ipName_twice = getArguments().getString("ipName_twice");
        selectRole = getArguments().getParcelableArrayList("selectRole");
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_twice_role, null);
    }

    @Override
    protected void initView(View view) {
        iPresenter = new IPresenterImpl(this);
        role_ip = view.findViewById(R.id.role_ip);
        role_ip.setText(ipName_twice);
        rootView = view.findViewById(R.id.rootView);
        role_recycleView = view.findViewById(R.id.role_recycleView);
        view.findViewById(R.id.role_select).setOnClickListener(this);
        view.findViewById(R.id.goBack).setOnClickListener(this);
        // Three columns, filled row by row from top to bottom.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        role_recycleView.setLayoutManager(manager);
        mAdapter_add_role = new Adapter_Menu_Add_Role(getActivity());
        role_recycleView.setAdapter(mAdapter_add_role);
        mAdapter_add_role.setMenuAddRoleListener(new Adapter_Menu_Add_Role.MenuAddRoleListener() {
            @Override
            public void onAddRoleClick(int position, long roleId) {
                List<Entity_Menu_Add_Role.DataBean> localPicBeans = mAdapter_add_role.getLocalPicBeans();
                // Deselecting a role shifts every pick numbered after it down by one, so the
                // numbers stay 1..n with no gaps. Example: picks numbered 1, 2 and 3; removing 2
                // turns 3 into 2.
                if (localPicBeans.get(position).isSelected()) {
                    localPicBeans.get(position).setSelected(false);
                    for (int i = 0; i < localPicBeans.size(); i++) {
                        if (localPicBeans.get(i).isSelected() && localPicBeans.get(i).getSelectedSign() > localPicBeans.get(position).getSelectedSign()) {
                            localPicBeans.get(i).setSelectedSign(localPicBeans.get(i).getSelectedSign() - 1);
                        }
                    }
                } else {
                    // Selecting counts the current picks and gives the new one the next number.
                    // Example: with three picked, the new role gets 4. With five picked, a toast
                    // is shown and nothing changes.
                    int selectedNum = 0;
                    for (int i = 0; i < localPicBeans.size(); i++) {
                        if (localPicBeans.get(i).isSelected()) {
                            selectedNum++;
                        }
                    }
                    if (selectedNum < 5) {
                        localPicBeans.get(position).setSelected(true);
                        localPicBeans.get(position).setSelectedSign(selectedNum + 1);
                    } else {
                        ToastUtils.toastShortMsg(getActivity(), "最多选5个角色");
                    }
                }
                // The grid is redrawn first, then refreshSelected rebuilds two_Objlist so the list
                // handed back matches what is shown.
                mAdapter_add_role.notifyDataSetChanged();
                refreshSelected();
            }
        });
    }

    @Override
    protected void initListener(View view) {
    }

    @Override
    protected void initData(View view) {
        Map<String, Object> map_role = new HashMap<>();
        // One request for a single page of up to 100 roles of this IP. No later page is requested
        // here.
        map_role.put("ipId", ipId_twice);
        map_role.put("pageNum", 1);
        map_role.put("pageSize", 100);
        iPresenter.postPresenterData(getActivity(), "/open/v1.1.0/role/findRoleList", new JSONObject(map_role), Entity_Menu_Add_Role.class);
    }

    /**
     * Converts the adapter's selected roles into RoleBeans. These values are fields, cleared for
     * each role, so a role with no image or person model gets empty values.
     */
    private void refreshSelected() {
        spSelectedData = mAdapter_add_role.getSpSelectedData();
        two_Objlist = new ArrayList<>();
        for (int j = 0; j < spSelectedData.size(); j++) {
            long roleId = spSelectedData.get(j).getRoleId();
            String roleName = spSelectedData.get(j).getRoleName();
            int signNum = spSelectedData.get(j).getSelectedSign();
            imageType = 0;
            imageUrl = null;
            imageUrl_bg = null;
            groupId = 0;
            relationId = 0;
            personName = null;
            personModelId = 0;
            List<Entity_Menu_Add_Role.DataBean.ImagesListBean> imagesList = spSelectedData.get(j).getImagesList();
            // Type 20 sets the role image and type 10 the background. imageType, groupId and
            // relationId are overwritten on each pass, so the last image decides them. Example:
            // images of types 20 then 10 give imageType 10 with both URLs filled.
            for (int k = 0; k < imagesList.size(); k++) {
                imageType = imagesList.get(k).getImageType();
                if (20 == imageType) {
                    imageUrl = imagesList.get(k).getImageUrl();
                } else if (10 == imageType) {
                    imageUrl_bg = imagesList.get(k).getImageUrl();
                }
                groupId = imagesList.get(k).getGroupId();
                relationId = imagesList.get(k).getRelationId();
            }
            List<Entity_Menu_Add_Role.DataBean.PersonModelsBean> personModels = spSelectedData.get(j).getPersonModels();
            // When a role has several person models, the last one's name and id are kept.
            for (int k = 0; k < personModels.size(); k++) {
                personName = personModels.get(k).getPersonName();
                personModelId = personModels.get(k).getPersonModelId();
            }
            RoleBean objBean = new RoleBean();
            objBean.setRoleId(roleId);
            objBean.setRoleName(roleName);
            objBean.setImageType(imageType);
            objBean.setRoleImage(imageUrl);
            objBean.setRoleImage_bg(imageUrl_bg);
            objBean.setGroupId(groupId);
            objBean.setRelationId(relationId);
            objBean.setPersonModelId(personModelId);
            objBean.setPersonName(personName);
            // signNum carries the pick-order number, so the receiver can restore the order.
            objBean.setSignNum(signNum);
            two_Objlist.add(objBean);
        }
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.role_select:
                if (scriptRoleChooseListener != null) {
                    // two_Objlist is built only by refreshSelected. If no role was toggled, the
                    // callback receives the restored selection.
                    scriptRoleChooseListener.RoleCallback(two_Objlist != null ? two_Objlist : selectRole);
                }
                ((Act_Menu_Create_Script_Details) getActivity()).DelFragTwiceCover();
                break;
            // Closes without calling the listener.
            case R.id.goBack:
                ((Act_Menu_Create_Script_Details) getActivity()).DelFragTwiceCover();
                break;
        }
    }

    /**
     * Implemented by the host activity. It receives the chosen roles, each carrying its pick
     * number in signNum.
     */
    public interface ScriptRoleChooseListener {
        void RoleCallback(List<RoleBean> dataBeanList);
    }

    @Override
    public void viewDataSuccess(Object obj) {
        if (obj instanceof Entity_Menu_Add_Role) {
            Entity_Menu_Add_Role localPic = (Entity_Menu_Add_Role) obj;
            // The adapter gets the list first. Then each returned role whose roleId matches an
            // entry in selectRole is marked selected and given that entry's signNum. Example:
            // selectRole holds roleId 7 with signNum 2, so the row for role 7 comes back selected
            // as pick 2.
            mAdapter_add_role.setData(localPic.getData());
            for (int j = 0; j < localPic.getData().size(); j++) {
                long roleId = localPic.getData().get(j).getRoleId();
                for (int k = 0; k < selectRole.size(); k++) {
                    long roleId_select = selectRole.get(k).getRoleId();
                    int signNum = selectRole.get(k).getSignNum();
                    if (roleId_select == roleId) {
                        localPic.getData().get(j).setSelected(true);
                        if (localPic.getData().get(j).isSelected()) {
                            localPic.getData().get(j).setSelectedSign(signNum);
                        }
                    }
                }
            }

        }
    }

    /**
     * A failed load leaves the grid empty and shows nothing to the user.
     */
    @Override
    public void viewDataFailure(String obj) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so responses that arrive after destruction are not delivered to
        // this fragment.
        iPresenter.onDetach();
    }
}
