/*
 * Keeps the current theatre, the role the user plays and an optional change callback for a
 * role-list page inside group details. The view is only inflated with caching turned on, and the
 * other hooks are empty. setChangeRole wraps a role into a list for the callback, but nothing in
 * this class calls it, and changePlayedRole only updates the stored role.
 */
package com.calnonor.app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.ChangeRolesCallback;

import java.util.ArrayList;
import java.util.List;

public class Fragment_GroupDetail_RoleList extends Base_Fragment {

    private Entity_Theatre curTheatreEntity;

    private Entity_TheatreRole curPlayedRole;

    /**
     * Per-instance and final. It may be null, in which case no change is reported.
     */
    private final ChangeRolesCallback callback;


    public void setCurTheatreEntity(Entity_Theatre curTheatreEntity) {
        this.curTheatreEntity = curTheatreEntity;
    }

    public Fragment_GroupDetail_RoleList() {
        // Delegates with three nulls, so an instance made this way has no theatre, no role and no
        // callback.
        this(null, null, null);
    }

    public Fragment_GroupDetail_RoleList(Entity_Theatre theatre, Entity_TheatreRole theatreRole,
                                         ChangeRolesCallback callbach) {
        curTheatreEntity = theatre;
        curPlayedRole = theatreRole;
        this.callback = callbach;
    }

    /**
     * 切换或取消角色时更新扮演角色
     *
     * @param theatreRole 扮演角色
     */
    public void changePlayedRole(Entity_TheatreRole theatreRole) {
        // Only updates the field; it does not report through the callback.
        this.curPlayedRole = theatreRole;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_group_detail_rolelist, null);
    }


    @Override
    protected void initView(View view) {
        setFragmentCache(true);
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initListener(View view) {

    }


    /**
     * Sends a list of one role, or an empty list when role is null, so the receiver can treat an
     * empty list as "no role held".
     */
    private void setChangeRole(Entity_TheatreRole role) {
        if (callback != null) {
            List<Entity_TheatreRole> roleList = new ArrayList<>();
            if (role != null) {
                roleList.add(role);
            }
            callback.onChange(roleList);
        }
    }
}
