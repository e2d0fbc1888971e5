/*
 * Lets the user pick between two and five roles for one ipId from a server list, then returns them
 * to the host activity as RoleBean objects. initCreateView reads the ipId, the name and any
 * earlier chosen roles from the arguments. It then builds the grid and presenter in initLayout and
 * requests the roles, and viewDataSuccess fills the adapter and re-marks earlier choices. Each tap
 * toggles a role and keeps numbered order signs; refreshSelected rebuilds the outgoing list, and
 * the confirm button sends it through RoleChooseListener before Act_Menu_Create_Script removes the
 * fragment.
 */
package com.calnonor.app.apptwo.ui.fragments.menu;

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
import com.calnonor.app.apptwo.ui.activitys.Act_Menu_Create_Script;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Menu_Add_Role;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_Role extends Base_Fragment implements IView, View.OnClickListener {
    private RecyclerView role_recycleView;
    private Adapter_Menu_Add_Role mAdapter_add_role;
    private IPresenterImpl iPresenter;
    private RelativeLayout rootView;
    private RelativeLayout role_select, role_default;
    private RoleChooseListener roleChooseListener;

    private String ipName;
    private long ipId;
    private TextView role_ip;

    /**
     * Roles chosen earlier, passed in under "roleList". They are used to pre-mark the server list
     * and are returned as the fallback result when no new list has been built.
     */
    private List<RoleBean> selectRole;

    //选择的角色数据
    private List<Entity_Menu_Add_Role.DataBean> spSelectedData;
    /**
     * Built by refreshSelected from the adapter's selected entries; stays null until at least two
     * roles have been selected.
     */
    private ArrayList<RoleBean> list;
    /**
     * Scratch values reused for each role while refreshSelected builds its RoleBean; they are
     * reset before each role so nothing carries over from the previous one.
     */
    private String imageUrl, imageUrl_bg;
    private int GroupId;
    private long relationId;
    private long personModelId;
    private String personName;
    private int imageType;

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_role, container, false);
        // Without arguments, ipId stays 0 and ipName stays null, and the request below is still
        // sent with ipId 0.
        if (getArguments() != null) {
            this.ipId = getArguments().getLong("ipIds");
            this.ipName = getArguments().getString("ipName");

            selectRole = getArguments().getParcelableArrayList("roleList");

        }
        role_ip = view.findViewById(R.id.role_ip);
        role_ip.setText(ipName);
        // initLayout must run before initRequest, because it creates iPresenter, which initRequest
        // uses.
        initLayout(view);
        initRequest(ipId);
        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement RoleChooseListener, otherwise this cast throws
        // ClassCastException.
        this.roleChooseListener = (RoleChooseListener) context;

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
        rootView = view.findViewById(R.id.rootView);
        role_recycleView = view.findViewById(R.id.role_recycleView);
        role_select = view.findViewById(R.id.role_select);
        role_default = view.findViewById(R.id.role_default);
        view.findViewById(R.id.role_select).setOnClickListener(this);
        view.findViewById(R.id.role_default).setOnClickListener(this);
        view.findViewById(R.id.alpha_hide).setOnClickListener(this);
        view.findViewById(R.id.goBack).setOnClickListener(this);

        // 设置布局管理器
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        role_recycleView.setLayoutManager(manager);

        mAdapter_add_role = new Adapter_Menu_Add_Role(getActivity());
        role_recycleView.setAdapter(mAdapter_add_role);

        mAdapter_add_role.setMenuAddRoleListener(new Adapter_Menu_Add_Role.MenuAddRoleListener() {
            @Override
            public void onAddRoleClick(int position, long personModelId) {

                List<Entity_Menu_Add_Role.DataBean> localPicBeans = mAdapter_add_role.getLocalPicBeans();
                boolean selected = localPicBeans.get(position).isSelected();
                // On deselect, the tapped item keeps its old sign while it is cleared, so the loop
                // can compare against it and move every later-selected item down by one. For signs
                // 1, 2 and 3, removing 2 turns 3 into 2, so signs stay contiguous from 1.
                if (selected) {  //点击已经选择的实体去掉已勾选标记等
                    localPicBeans.get(position).setSelected(false);
                    for (int i = 0; i < localPicBeans.size(); i++) {
                        if (localPicBeans.get(i).isSelected() && localPicBeans.get(i).getSelectedSign() > localPicBeans.get(position).getSelectedSign()) {
                            localPicBeans.get(i).setSelectedSign(localPicBeans.get(i).getSelectedSign() - 1);
                        }
                    }
                } else {
                    // On select, this counts the current selections and gives the new item the
                    // next sign number; with 2 selected it becomes 3. With 5 already selected the
                    // tap is refused with a toast.
                    int  number = 0;
                    for (int i = 0; i < localPicBeans.size(); i++) {
                        if (localPicBeans.get(i).isSelected()) {
                            number++;
                        }
                    }

                    if (number < 5) {
                        localPicBeans.get(position).setSelected(true);
                        localPicBeans.get(position).setSelectedSign(number + 1);
                    }else {
                        Toast.makeText(getActivity(), "人物模型最多选5个", Toast.LENGTH_SHORT).show();
                    }
                }

                // Redraws the grid so check marks and sign numbers update, then rebuilds the
                // outgoing list.
                mAdapter_add_role.notifyDataSetChanged();
                refreshSelected();
            }
        });
    }

    private void initRequest(long ipId) {
        LogManager.i("RoleIPid ::: " + ipId);
        Map<String, Object> map = new HashMap<>();
        map.put("ipId", ipId);
        // Asks for the first page of at most 100 roles for this ipId; the result arrives in
        // viewDataSuccess as Entity_Menu_Add_Role, or in viewDataFailure.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        iPresenter.postPresenterData(getActivity(), "/open/v1.1.0/role/findRoleList", new JSONObject(map), Entity_Menu_Add_Role.class);
    }

    private void refreshSelected() {
        // 根据已选中数据来显示悬浮布局
        spSelectedData = mAdapter_add_role.getSpSelectedData();
        // The confirm view appears only once two or more roles are selected. With fewer, the
        // default view is shown, and tapping it prompts the user to choose.
        if (spSelectedData != null && spSelectedData.size() >= 2) {
            role_default.setVisibility(View.INVISIBLE);
            role_select.setVisibility(View.VISIBLE);

            // A fresh list on each call, so it holds exactly the current selection in the order
            // getSpSelectedData returns.
            list = new ArrayList<>();
            for (int y = 0; y < spSelectedData.size(); y++) {
                long roleId = spSelectedData.get(y).getRoleId();
                String roleName = spSelectedData.get(y).getRoleName();
                int selectedSign = spSelectedData.get(y).getSelectedSign();
                List<Entity_Menu_Add_Role.DataBean.ImagesListBean> imagesList = spSelectedData.get(y).getImagesList();
                imageType = 0;
                imageUrl = null;
                imageUrl_bg = null;
                GroupId = 0;
                relationId = 0;

                // Image type 20 supplies the role image and type 10 the background. imageType,
                // GroupId and relationId end up taken from the last image in the list, whatever
                // its type.
                for (int i1 = 0; i1 < imagesList.size(); i1++) {
                    imageType = imagesList.get(i1).getImageType();
                    if (20 == imageType) {
                        imageUrl = imagesList.get(i1).getImageUrl();
                    }
                    if (10 == imageType) {
                        imageUrl_bg = imagesList.get(i1).getImageUrl();
                    }
                    GroupId = imagesList.get(i1).getGroupId();
                    relationId = imagesList.get(i1).getRelationId();
                }
                List<Entity_Menu_Add_Role.DataBean.PersonModelsBean> personModels = spSelectedData.get(y).getPersonModels();
                personName = null;
                personModelId = 0;
                // Only the last person model's name and id are kept.
                for (int i = 0; i < personModels.size(); i++) {
                    personName = personModels.get(i).getPersonName();
                    personModelId = personModels.get(i).getPersonModelId();
                }
                RoleBean roleBean = new RoleBean();
                roleBean.setRoleId(roleId);
                roleBean.setRoleName(roleName);
                roleBean.setRoleImage(imageUrl);
                roleBean.setRoleImage_bg(imageUrl_bg);
                roleBean.setImageType(imageType);
                roleBean.setGroupId(GroupId);
                roleBean.setRelationId(relationId);
                roleBean.setPersonModelId(personModelId);
                roleBean.setPersonName(personName);
                // The sign number stored here is what viewDataSuccess restores when this list
                // comes back in as roleList.
                roleBean.setSignNum(selectedSign);
                list.add(roleBean);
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
                    // Falls back to the roles passed in when no list was built here, so confirming
                    // without changes returns the earlier choice.
                    if (list != null && list.size() > 0) {
                        roleChooseListener.roleChooseCallback(list);
                    } else {
                        roleChooseListener.roleChooseCallback(selectRole);
                    }

                }
                ((Act_Menu_Create_Script) getActivity()).DelFragRole();
                break;
            case R.id.goBack:
                ((Act_Menu_Create_Script) getActivity()).DelFragRole();
                break;

            case R.id.role_default:
                ToastUtils.toastShortMsg(getActivity(), "请选择角色");
                break;
        }
    }

    @Override
    public void viewDataSuccess(Object data) {
        // Responses of any other type are ignored.
        if (data instanceof Entity_Menu_Add_Role) {
            Entity_Menu_Add_Role entity_menu_add_role = (Entity_Menu_Add_Role) data;
            // The roles are handed to the adapter first. Then every role whose id matches an entry
            // in selectRole is flagged selected and given that entry's sign number, so earlier
            // choices reappear with their numbers.
            mAdapter_add_role.setData(entity_menu_add_role.getData());
            if (selectRole != null && selectRole.size() > 0) {
                for (int i = 0; i < entity_menu_add_role.getData().size(); i++) {
                    long data_roleId = entity_menu_add_role.getData().get(i).getRoleId();
                    for (int k = 0; k < selectRole.size(); k++) {
                        long roleId = selectRole.get(k).getRoleId();
                        int signNum = selectRole.get(k).getSignNum();
                        if (roleId == data_roleId) {
                            entity_menu_add_role.getData().get(i).setSelected(true);
                            if (entity_menu_add_role.getData().get(i).isSelected()) {
                                entity_menu_add_role.getData().get(i).setSelectedSign(signNum);
                            }
                        }
                    }
                }
                // With any pre-selected roles passed in, the confirm view is shown at once, even
                // if only one role was passed.
                role_default.setVisibility(View.INVISIBLE);
                role_select.setVisibility(View.VISIBLE);
            } else {
                role_default.setVisibility(View.VISIBLE);
                role_select.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void viewDataFailure(String data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter when the fragment is destroyed.
        iPresenter.onDetach();
    }

    /**
     * Implemented by the host activity to receive the chosen roles, either the newly built list or
     * the list passed in.
     */
    public interface RoleChooseListener {
        void roleChooseCallback(List<RoleBean> list);
    }
}
