/*
 * Holds a chat group id, a theatre and the role the user plays in it for a group-detail page. The
 * view is a plain inflated layout with caching turned on, and the remaining lifecycle hooks do
 * nothing, so the stored values are only kept, not shown.
 */
package com.calnonor.app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.ui.base.Base_Fragment;

public class Fragment_GroupDetail_IM extends Base_Fragment {
    /**
     * Final and set only by a constructor, so the no-arg constructor leaves it null for the life
     * of the instance.
     */
    private final String groupId;

    private Entity_Theatre theatre;

    private Entity_TheatreRole theatreRole;

    public void setTheatre(Entity_Theatre theatre) {
        this.theatre = theatre;
    }


    public Fragment_GroupDetail_IM() {
        this(null, null, null);
    }

    public Fragment_GroupDetail_IM(String groupId, Entity_Theatre theatre, Entity_TheatreRole theatreRole) {
        this.groupId = groupId;
        this.theatre = theatre;
        this.theatreRole = theatreRole;
    }

    /**
     * 切换或取消角色时更新扮演角色
     *
     * @param theatreRole 扮演角色
     */
    public void changePlayedRole(Entity_TheatreRole theatreRole) {
        // Only stores the role; nothing on screen is refreshed by this call.
        this.theatreRole = theatreRole;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the layout's root parameters are not applied against the
        // container.
        return inflater.inflate(R.layout.frag_group_detail_im, null);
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


}
