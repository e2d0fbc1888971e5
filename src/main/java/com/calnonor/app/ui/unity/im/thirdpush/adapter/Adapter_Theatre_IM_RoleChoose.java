/*
 * Shows a theatre chat's roles in a RecyclerView list and lets the user pick one only after
 * confirming a consent dialog. setData copies the given roles into the adapter's own list and runs
 * dataProcessing, which sets the load mode and sorts the rows by user id, largest first. It then
 * stores the currently played role and refreshes the list. Each bind fills one row's cover, texts,
 * select button, background gradient, head image and online badge from one role. For status 10
 * rows, confirming the dialog passes the row's position and role to the listener given to
 * setSelected. The click handler reads playedRole and listener only when tapped, so later calls to
 * setData or setSelected apply without a rebind.
 */
package com.calnonor.app.ui.unity.im.thirdpush.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.dialog.Modeler_EmpowerDialog_Dialog;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/***********************
 *         角色选择列表adapter
 *             Adapter_Theatre_IM_RoleChoose
 ************************/
public class Adapter_Theatre_IM_RoleChoose extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //Data Model
    private final Context mCtx;
    /**
     * Compared with the played role's user id at click time to choose which of two dialog texts is
     * shown.
     */
    private final long theatreOwnerId;

    /**
     * The adapter's own list; it stays null until the first setData call with a non-null list, and
     * getItemCount treats null as zero rows.
     */
    private List<Entity_TheatreRole> entityTheatre_roles = null;
    /**
     * Stored by setData and read only inside the click handler; when it is null, a tap just
     * relabels the button and the listener is not called.
     */
    private Entity_TheatreRole playedRole = null;

    //Data load mode
    private int curLoadMode = Adapter_Theatre_IM_RoleChoose.READ_MODE;
    /**
     * One of these two modes is returned as the view type for every row. onCreateViewHolder
     * ignores it, so both inflate the same layout, but RecyclerView does not reuse holders across
     * the two types after the mode changes.
     */
    public static final int READ_MODE = 0;
    public static final int CHOOSE_MODE = 1;

    //选择监听
    private OnItemSelectedListener listener;


    /***********************
     *      为选择弹窗提供上下文
     *       Adapter_Theatre_IM_RoleChoose
     ************************/
    public  Adapter_Theatre_IM_RoleChoose(Context context, long theatreUserId){
        this.mCtx = context;
        this.theatreOwnerId = theatreUserId;
    }


    /**
     * A null list returns at once and keeps the previous rows, played role and mode. An empty list
     * clears the rows.
     */
    public void setData(List<Entity_TheatreRole> entityTheatre_roleList, Entity_TheatreRole curPlayedRole) {
        if(entityTheatre_roleList == null){
            return;
        }
        if(this.entityTheatre_roles == null){
            this.entityTheatre_roles = new ArrayList<>();
        }else {
            // Elements are copied in with addAll below, so clearing and sorting touch only this
            // list, never the caller's.
            this.entityTheatre_roles.clear();
        }
        // This notification is sent while the list is empty, but RecyclerView lays out later, so
        // the rows drawn are the ones present after the second notification.
        notifyDataSetChanged();
        this.entityTheatre_roles.addAll(entityTheatre_roleList);
        // dataProcessing sorts in place and returns the same object, so this assignment keeps the
        // same list instance.
        this.entityTheatre_roles = dataProcessing( this.entityTheatre_roles);
        this.playedRole = curPlayedRole;
        notifyDataSetChanged();
    }

    public void setSelected(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * This adapter always passes 0 as type, and position is the row position captured when the row
     * was bound.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position, int type, Entity_TheatreRole entity_theatreRole);
    }

    /**
     * Counts occupied roles, those with user id above 0, to pick the mode, then bubble-sorts by
     * user id, largest first. For user ids [7, 0, 3], the count is 2 and 2 < 3, so the mode is
     * CHOOSE_MODE. For [7, 3], 2 == 2, so the mode is READ_MODE. For an empty list, 0 < 0 is
     * false, so the mode ends as READ_MODE, replacing the value set by the first check.
     */
    private List<Entity_TheatreRole> dataProcessing(List<Entity_TheatreRole> entityTheatre_roleList) {
        if (entityTheatre_roleList == null || entityTheatre_roleList.size() < 1) {
            //没有角色
            curLoadMode = CHOOSE_MODE;
        }
        //统计已有玩家的角色数量；
        int roleNullNum = 0;
        // Null entries are not counted as occupied, so they push the result toward CHOOSE_MODE.
        for(Entity_TheatreRole entityTheatre_role : entityTheatre_roleList){
            if(entityTheatre_role != null){
                //已有玩家
                if(entityTheatre_role.getUserId()  > 0){
                    roleNullNum += 1;
                }
            }
        }
        if(roleNullNum < entityTheatre_roleList.size()){
            //有空角色
            curLoadMode = CHOOSE_MODE;
        }else {
            //正常显示
            curLoadMode = READ_MODE;
        }
        //角色排序规则：用户Id大的在前，用户Id小的在后面
        for (int i = 0; i < entityTheatre_roleList.size() - 1; i++) {
            // Each pass moves the smallest remaining id to the end. For [0, 5, 3], the first pass
            // gives [5, 0, 3] and then [5, 3, 0]. The second pass finds 5 and 3 already in order.
            for (int j = 1; j < entityTheatre_roleList.size() - i; j++) {
                // The strict comparison means roles with equal user ids keep their relative order.
                if (entityTheatre_roleList.get(j - 1).getUserId() < entityTheatre_roleList.get(j).getUserId()) {
                    Entity_TheatreRole roleChoose = entityTheatre_roleList.get(j - 1);
                    entityTheatre_roleList.set(j - 1, entityTheatre_roleList.get(j));
                    entityTheatre_roleList.set(j, roleChoose);
                }
            }
        }
        return entityTheatre_roleList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached here because RecyclerView adds the row to the parent itself.
        return new DetailViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_im_pairpalys_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DetailViewHolder, and position
        // stays below getItemCount, so get does not overrun.
        dealWithViewHolder((DetailViewHolder) holder, position, entityTheatre_roles.get(position));
    }


    @Override
    public int getItemCount() {
        return (entityTheatre_roles != null && entityTheatre_roles.size() > 0) ? entityTheatre_roles.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The same value for every position, set by the last dataProcessing run.
        return curLoadMode;
    }

    /**
     * Fills every view of one row from the role. A null holder or null role leaves the recycled
     * row as it was.
     */
    private void dealWithViewHolder(final DetailViewHolder detailViewHolder, final int position, final Entity_TheatreRole entityTheatre_role) {
        if (detailViewHolder == null) {
            return;
        }
        if (entityTheatre_role == null) {
            return;
        }
        try {
            //角色封面
            List<Entity_Image> entityImageList = entityTheatre_role.getRoleImagesList();
            String roleCover = "";
            // The loop does not stop at a match, so the last image of type 20 becomes the cover.
            // With no match the cover stays empty and the placeholder drawable is set directly.
            if(entityImageList != null && entityImageList.size() > 0){
                for (Entity_Image image : entityImageList){
                    if(image.getImageType() == 20){
                        roleCover = image.getImageUrl();
                    }
                }
            }
            if (StringUtil.isLegalLink(roleCover)) {
                Glide.with(mCtx)
                        .load(roleCover)
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(detailViewHolder.adaItem_RolesChoose_RoleItem_roleCover);
            } else {
                detailViewHolder.adaItem_RolesChoose_RoleItem_roleCover.setImageResource(R.drawable.item_empty_afb7c5);
            }
            //角色名
            detailViewHolder.adaItem_RolesChoose_RoleItem_roleName.setText(entityTheatre_role.getNickName());
            //角色描述
            detailViewHolder.adaItem_RolesChoose_RoleItem_content.setText(entityTheatre_role.getContent());
            //演员
            detailViewHolder.adaItem_RolesChoose_RoleItem_Modeler.setText(entityTheatre_role.getModelUserName());


            // 选择按钮状态
            if(entityTheatre_role.getRoleStatus() == 10) {
                // 角色已有玩家扮演
                if (entityTheatre_role.getUserId() > 0){
                    // Only status 10 changes the button and sets a click listener. For other
                    // statuses a recycled holder keeps the text, background and enabled state of
                    // the row it showed before, and its listener is cleared.
                    detailViewHolder.adaItem_RolesChoose_selectd.setText("扮演中");
                    detailViewHolder.adaItem_RolesChoose_selectd.setBackgroundResource(R.drawable.bg_item_radio_ebebeb_14dp );
                    detailViewHolder.adaItem_RolesChoose_selectd.setEnabled(false);
                    detailViewHolder.adaItem_rolesList_rolesCover.setVisibility(View.VISIBLE);

                }else if (entityTheatre_role.getUserId() == 0){
                    // In this branch the role's user id is 0, so this is true only when the
                    // logged-in user's id is also 0. Both branches set the same enabled yellow
                    // button and hidden head; only the label differs.
                    if (VCApplication.getInstance().isHasLogin()&& VCApplication.getInstance().getUserEntity().getUserId() == entityTheatre_role.getUserId()){
                        detailViewHolder.adaItem_RolesChoose_selectd.setText("可切换");
                        detailViewHolder.adaItem_rolesList_rolesCover.setVisibility(View.GONE);
                        detailViewHolder.adaItem_RolesChoose_selectd.setBackgroundResource(R.drawable.bg_item_radio_ffe81a_14dp);
                        detailViewHolder.adaItem_RolesChoose_selectd.setEnabled(true);

                    }else {
                        detailViewHolder.adaItem_RolesChoose_selectd.setText("可选择");
                        detailViewHolder.adaItem_rolesList_rolesCover.setVisibility(View.GONE);
                        detailViewHolder.adaItem_RolesChoose_selectd.setEnabled(true);
                        detailViewHolder.adaItem_RolesChoose_selectd.setBackgroundResource(R.drawable.bg_item_radio_ffe81a_14dp);
                    }
                }
                // Attached to every status 10 row whatever its user id. It captures the bound
                // position and role, so a rebind is needed for a row that has moved. Rows with a
                // user id above 0 were disabled above, and a disabled view does not deliver
                // clicks.
                detailViewHolder.adaItem_RolesChoose_selectd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogManager.i("playedRole\n" + JSON.toJSONString(playedRole));
                        if (playedRole != null){
                            // Only the dialog text depends on whether the played role belongs to
                            // the theatre owner. Both dialogs get the played role's person model
                            // id, not the tapped row's.
                            if (theatreOwnerId == playedRole.getUserId()){
                                new Modeler_EmpowerDialog_Dialog(mCtx, "", "·禁止耽美BL向\n·禁止百合向\n·公开使用", playedRole.getPersonModelId(), 0, new Modeler_EmpowerDialog_Dialog.EmpowerDialogListener() {
                                    @Override
                                    public void doRightJob(long entityId) {
                                        Log.e("TAG", "点击了同意" );
                                        // The listener is checked at confirm time, since
                                        // setSelected may not have been called. The left action
                                        // does nothing, so cancelling leaves the selection
                                        // unchanged.
                                        if (listener != null) {
                                            listener.onItemSelected(position, 0, entityTheatre_role);
                                        }
                                    }

                                    @Override
                                    public void doLeftJob() {

                                    }
                                }).show();
                            }else {
                                new Modeler_EmpowerDialog_Dialog(mCtx, "", "禁止sada", playedRole.getPersonModelId(), 0, new Modeler_EmpowerDialog_Dialog.EmpowerDialogListener() {

                                    @Override
                                    public void doRightJob(long entityId) {
                                        Log.e("TAG", "点击了同意" );
                                        if (listener != null) {
                                            listener.onItemSelected(position, 0, entityTheatre_role);
                                        }
                                    }

                                    @Override
                                    public void doLeftJob() {

                                    }

                                }).show();

                            }

                        }else {
                            // With no played role, nothing is reported to the listener. The label
                            // stays until the row is next bound.
                            detailViewHolder.adaItem_RolesChoose_selectd.setText("扮演中");
                        }
                    }
                });


            } else {
                // Clearing keeps a recycled holder from keeping the listener of the status 10 row
                // it last showed.
                detailViewHolder.adaItem_RolesChoose_selectd.setOnClickListener(null);
            }

            //背景色
            if (StringUtil.isNotBlank(entityTheatre_role.getBackgroundColor()) && entityTheatre_role.getBackgroundColor().startsWith("#") && (entityTheatre_role.getBackgroundColor().length() == 7 || entityTheatre_role.getBackgroundColor().length() == 9)) {
                GradientDrawable bgShape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{ContextCompat.getColor(mCtx, R.color.default_color_transparent), Color.parseColor(entityTheatre_role.getBackgroundColor())});
                detailViewHolder.itemView.setBackground(bgShape);
            } else {
                // Clearing removes a gradient left on a recycled row.
                detailViewHolder.itemView.setBackground(null);
            }

            //有角色的，显示对应角色状态
            if(entityTheatre_role.getTheatreRoleId() > 0){

                //loading 头像
                String headUrl = "";
                List<Entity_Image> roleList = entityTheatre_role.getRoleImagesList();
                if(roleList != null && roleList.size() > 0){
                    for (Entity_Image image : roleList){
                        // As with the cover, the last type 30 image wins.
                        if(image.getImageType() == 30){
                            headUrl = image.getImageUrl();
                        }

                    }
                    // With no valid type 30 URL, the first image is used whatever its type. It is
                    // checked again below, and the default head icon is used if that URL also
                    // fails.
                    if(!StringUtil.isLegalLink(headUrl)){
                        //找不到或者没配置头像，使用第一张图
                        headUrl = roleList.get(0).getImageUrl();
                    }
                }
                if (StringUtil.isLegalLink(headUrl)) {
                    Glide.with(mCtx)
                            .load(headUrl)
                            .placeholder(R.drawable.icon_clublist_roleheadicon)
                            .error(R.drawable.icon_clublist_roleheadicon)
                            .into(detailViewHolder.adaItem_rolesList_rolesCover);
                } else {
                    detailViewHolder.adaItem_rolesList_rolesCover.setImageResource(R.drawable.icon_default_headicon);
                }


                //显示在线状态
                detailViewHolder.adaItem_rolesList_onlineState.setVisibility(View.VISIBLE);

                // The online flag picks both the badge icon and the head border color, so the two
                // always agree.
                if (entityTheatre_role.isOnline()) {
                    //在线
                    detailViewHolder.adaItem_rolesList_onlineState.setImageResource(R.drawable.icon_cosclub_type_waiting);
                    detailViewHolder.adaItem_rolesList_rolesCover.setBorderColor(ContextCompat.getColor(mCtx,R.color.default_color_green));
                } else {
                    //离线
                    detailViewHolder.adaItem_rolesList_onlineState.setImageResource(R.drawable.icon_cosclub_type_gone);
                    detailViewHolder.adaItem_rolesList_rolesCover.setBorderColor(ContextCompat.getColor(mCtx,R.color.basic_color_D9));
                }
            }else{
                // Rows without a role id get the default head, a zero-width border and no online
                // badge.
                detailViewHolder.adaItem_rolesList_rolesCover.setImageResource(R.drawable.icon_default_headicon);
                detailViewHolder.adaItem_rolesList_rolesCover.setBorderColor(ContextCompat.getColor(mCtx,R.color.basic_color_8C));
                detailViewHolder.adaItem_rolesList_rolesCover.setBorderWidth(0);
                detailViewHolder.adaItem_rolesList_onlineState.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            // An exception stops binding midway, so the views after the failing step keep the
            // values of the recycled row.
            exception.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it follows position rather than the role shown there.
        return position;
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        //封面
        private final View_SimpleRoundImageView adaItem_RolesChoose_RoleItem_roleCover;
        //角色名字
        private final AppCompatTextView adaItem_RolesChoose_RoleItem_roleName;
        //选择按钮(如果有玩家占用，应该是扮演中，否则可选择/可切换)
        private final AppCompatTextView adaItem_RolesChoose_selectd;
        //角色头像
        private final View_CustomRoundHeadView adaItem_rolesList_rolesCover;
        //角色描述
        private final AppCompatTextView adaItem_RolesChoose_RoleItem_content;
        //演员
        private final AppCompatTextView adaItem_RolesChoose_RoleItem_Modeler;
        //在线状态
        private final AppCompatImageView adaItem_rolesList_onlineState;

        /**
         * Looks up the seven views of adapter_im_pairpalys_item once, so each bind reuses them
         * without searching again.
         */
        public DetailViewHolder(View view) {
            super(view);

            adaItem_RolesChoose_RoleItem_roleCover = (View_SimpleRoundImageView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_roleCover);
            adaItem_RolesChoose_RoleItem_roleName = (AppCompatTextView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_roleName);
            adaItem_RolesChoose_selectd = (AppCompatTextView) view.findViewById(R.id.adaItem_RolesChoose_selectd);
            adaItem_rolesList_rolesCover = (View_CustomRoundHeadView) view.findViewById(R.id.adaItem_rolesList_rolesCover);
            adaItem_RolesChoose_RoleItem_content = (AppCompatTextView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_content);
            adaItem_RolesChoose_RoleItem_Modeler = (AppCompatTextView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_Modeler);
            adaItem_rolesList_onlineState = (AppCompatImageView) view.findViewById(R.id.adaItem_rolesList_onlineState);
        }
    }
}
