/*
 * Binds a list of theatre roles to RecyclerView rows, each showing the role's cover, name,
 * description and uploader plus a slot avatar for whoever plays it. setData stores the list and
 * the viewer's current role, and dataProcessing then counts the claimed roles to pick the load
 * mode that getItemViewType reports. When a row is bound, one of three click routes is chosen for
 * its slot: the selection listener for a free role, the switch listener when the viewer already
 * holds a role, or the persona listener for a taken role. Callers register listeners through the
 * three setters, and a click whose listener is unset does nothing.
 */
package com.calnonor.app.ui.unity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.Iterator;
import java.util.List;

public class Adapter_Theatre_IM_RoleChoose extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Load mode used while at least one role in the list has no user, as decided in
     * dataProcessing.
     */
    public static final int CHOOSE_MODE = 1;
    public static final int READ_MODE = 0;
    /**
     * Theatre role id of the row owned by the logged-in user, recorded as a side effect of
     * binding; it is only ever overwritten, never reset.
     */
    private long PlayingRoleId;
    /**
     * Role the viewer currently plays; when non-null, free slots offer a switch to another role
     * instead of a plain join.
     */
    private Entity_TheatreRole curPlayedRole;
    private List<Entity_TheatreRole> entityTheatre_roles;
    private int curLoadMode = 0;
    private OnItemSelectedListener listener;
    private final Context mCtx;
    /**
     * Compared against each row's userId during binding to find the viewer's own role.
     */
    private final Entity_User mloginUser;
    private OnItemWitchListener witchListener;
    private OnItemPersonalListener personaListener;

    public interface OnItemSelectedListener {
        /**
         * Called with the tapped row's own roleId; theatreId is always 0 when this adapter calls
         * it.
         */
        void onItemSelected(int position, int theatreId, Entity_TheatreRole item, long roleId);
    }

    public interface OnItemWitchListener {
        /**
         * roleId is the theatre role id of the role the viewer already holds, not that of the
         * tapped row.
         */
        void onItemsWitch(int position, int theatreId, Entity_TheatreRole item, long roleId);
    }

    public interface OnItemPersonalListener {
        /**
         * Receives the id of the user occupying the tapped slot.
         */
        void onItemPersona(long userId);
    }

    /**
     * A null list is ignored and the previous data stays. The new list is stored by reference, and
     * curLoadMode is recomputed only after the refresh calls.
     */
    public void setData(List<Entity_TheatreRole> entityTheatre_roleList, Entity_TheatreRole curPlayedRole) {
        if (entityTheatre_roleList == null) {
            return;
        }
        notifyDataSetChanged();
        this.entityTheatre_roles = entityTheatre_roleList;
        this.curPlayedRole = curPlayedRole;
        notifyDataSetChanged();
        // Its return value is not used; only the curLoadMode it sets matters here.
        dataProcessing(entityTheatre_roleList);
    }

    public void setSelected(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setWwitch(OnItemWitchListener witchListener) {
        this.witchListener = witchListener;
    }

    public void setPersona(OnItemPersonalListener personaListener) {
        this.personaListener = personaListener;
    }

    /**
     * setData calls this only with a non-null list.
     */
    private List<Entity_TheatreRole> dataProcessing(List<Entity_TheatreRole> entityTheatre_roleList) {
        if (entityTheatre_roleList == null || entityTheatre_roleList.size() < 1) {
            this.curLoadMode = CHOOSE_MODE;
        }
        Iterator<Entity_TheatreRole> it = entityTheatre_roleList.iterator();
        int i = 0;
        while (it.hasNext()) {
            Entity_TheatreRole next = it.next();
            // A role counts as claimed only when it is non-null and has a positive userId. For
            // example, with three roles whose userIds are 5, 0 and 7, the count is 2.
            if (next != null && next.getUserId() > 0) {
                i++;
            }
        }
        // Choose mode while some role is still unclaimed
        if (i < entityTheatre_roleList.size()) {
            // With the example above, 2 < 3 gives CHOOSE_MODE. If all three roles were claimed, 3
            // < 3 is false and the mode becomes 0 (READ_MODE), which is also the result for an
            // empty list.
            this.curLoadMode = CHOOSE_MODE;
        } else {
            this.curLoadMode = 0;
        }
        return entityTheatre_roleList;
    }

    public Adapter_Theatre_IM_RoleChoose(Context mCtx, Entity_User mloginUser) {
        this.mCtx = mCtx;
        this.mloginUser = mloginUser;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type inflates the same row layout. The layout is inflated against the parent
        // without being attached, so it picks up the parent's layout params.
        return new DetailViewHolder(LayoutInflater.from(this.mCtx).inflate(R.layout.adapter_im_pairpalys_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder.
        dealWithViewHolder((DetailViewHolder) viewHolder, i, this.entityTheatre_roles.get(i));
    }

    @Override
    public int getItemCount() {
        List<Entity_TheatreRole> list = this.entityTheatre_roles;
        // Returns 0 until setData supplies a non-empty list, so no row is bound before then.
        return (list == null || list.size() <= 0) ? 0 : this.entityTheatre_roles.size();
    }

    @Override
    public long getItemId(int i) {
        // Item ids are simply row positions.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row reports the same type, the current load mode, so that mode never separates
        // rows from one another.
        return this.curLoadMode;
    }

    /**
     * Any exception while binding is caught and printed, which can leave the row partly filled.
     */
    private void dealWithViewHolder(DetailViewHolder detailViewHolder, int i, Entity_TheatreRole roleItem) {
        if (detailViewHolder == null || roleItem == null) {
            return;
        }
        try {
            String str = "";
            List<Entity_Image> roleImagesList = roleItem.getRoleImagesList();

            if (roleImagesList != null && roleImagesList.size() > 0) {
                // The loop does not stop at a match, so the last image of type 20 supplies the
                // cover. With no such image, str stays empty and isLegalLink decides whether the
                // placeholder is used.
                for (Entity_Image entity_Image : roleImagesList) {
                    if (entity_Image.getImageType() == 20) {
                        str = entity_Image.getImageUrl();
                    }
                }
            }
            if (StringUtil.isLegalLink(str)) {
                Glide.with(this.mCtx).load(str).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(detailViewHolder.adaItem_RolesChoose_RoleItem_roleCover);
            } else {
                detailViewHolder.adaItem_RolesChoose_RoleItem_roleCover.setImageResource(R.drawable.item_empty_afb7c5);
            }
            detailViewHolder.adaItem_RolesChoose_RoleItem_roleName.setText(roleItem.getNickName());
            detailViewHolder.adaItem_RolesChoose_RoleItem_content.setText(roleItem.getContent());
            detailViewHolder.adaItem_RolesChoose_RoleItem_Modeler.setText("上传人:" + roleItem.getModelUserName());
            // Only roleStatus 10 rows get their slot avatar, name and click listener set; other
            // rows have them cleared.
            if (roleItem.getRoleStatus() != 10) {
                // Clearing these matters because holders are recycled; without it, a row could
                // keep a previous row's avatar, name or click handler.
                detailViewHolder.adaItem_rolesList_rolesCover.setImageResource(0);
                detailViewHolder.tv_username.setText("");
                detailViewHolder.adaItem_rolesList_rolesCover.setOnClickListener(null);
                return;
            }
            // A negative userId matches neither branch below and leaves the slot views unchanged.
            if (roleItem.getUserId() == 0) {

                // For a viewer who already plays a role, the free slot passes the theatre role id
                // of curPlayedRole, the role currently held, rather than this row's id.
                if (this.curPlayedRole != null) {
                    final long playedRoleId = this.curPlayedRole.getTheatreRoleId();
                    detailViewHolder.adaItem_rolesList_rolesCover.setImageResource(R.drawable.rolenull);
                    detailViewHolder.tv_username.setText("更换角色");
                    detailViewHolder.adaItem_rolesList_rolesCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Adapter_Theatre_IM_RoleChoose.this.witchListener != null) {
                                Adapter_Theatre_IM_RoleChoose.this.witchListener.onItemsWitch(i, 0, roleItem, playedRoleId);
                            }
                        }
                    });
                } else {
                    // The viewer holds no role, so tapping the free slot offers this row's own
                    // roleId to the selection listener.
                    detailViewHolder.adaItem_rolesList_rolesCover.setImageResource(R.drawable.rolenull);
                    detailViewHolder.tv_username.setText("待加入");
                    detailViewHolder.adaItem_rolesList_rolesCover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Adapter_Theatre_IM_RoleChoose.this.listener != null) {
                                Adapter_Theatre_IM_RoleChoose.this.listener.onItemSelected(i, 0, roleItem, roleItem.getRoleId());
                            }
                        }
                    });
                }

            } else if (roleItem.getUserId() > 0) {
                // The avatar URL is logged before it is loaded.
                LogManager.i("角色列表用户头像 " + roleItem.getUserHeadImg());
                String userHeadImg = roleItem.getUserHeadImg();

                detailViewHolder.tv_username.setText(roleItem.getUserNickName());
                if (StringUtil.isLegalLink(userHeadImg)) {
                    Glide.with(this.mCtx).load(userHeadImg).placeholder(R.drawable.icon_clublist_roleheadicon).error(R.drawable.icon_clublist_roleheadicon).into(detailViewHolder.adaItem_rolesList_rolesCover);
                } else {
                    detailViewHolder.adaItem_rolesList_rolesCover.setImageResource(R.drawable.icon_default_headicon);
                }

                // This marks the viewer's own role so that later slot clicks can use
                // PlayingRoleId.
                if (this.mloginUser.getUserId() == roleItem.getUserId()) {
                    this.PlayingRoleId = roleItem.getTheatreRoleId();
                }
                // The click handler checks roleItem's userId again when tapped rather than relying
                // on the value seen at bind time. If that id is still positive, the occupant's
                // persona opens; if not, the tap becomes a switch when the viewer owns a role and
                // a selection otherwise.
                detailViewHolder.adaItem_rolesList_rolesCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (roleItem.getUserId() > 0) {
                            if (Adapter_Theatre_IM_RoleChoose.this.personaListener != null) {
                                Adapter_Theatre_IM_RoleChoose.this.personaListener.onItemPersona(roleItem.getUserId());
                            }
                        } else if (Adapter_Theatre_IM_RoleChoose.this.PlayingRoleId > 0) {
                            if (Adapter_Theatre_IM_RoleChoose.this.witchListener != null) {
                                Adapter_Theatre_IM_RoleChoose.this.witchListener.onItemsWitch(i, 0, roleItem, PlayingRoleId);
                            }
                        } else if (Adapter_Theatre_IM_RoleChoose.this.listener != null) {
                            // This is reached only when the captured role no longer has a user and
                            // the viewer owns no recorded role.
                            Adapter_Theatre_IM_RoleChoose.this.listener.onItemSelected(i, 0, roleItem, roleItem.getRoleId());
                        }

                    }
                });
            }
        } catch (Exception e) {
            // The stack trace is the only trace of a binding failure; the row is not retried.
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's views, each found once when the holder is created, so binding does not
     * search the layout again.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private final View_SimpleRoundImageView adaItem_RolesChoose_RoleItem_roleCover;
        private final AppCompatTextView adaItem_RolesChoose_RoleItem_content;
        private final AppCompatTextView adaItem_RolesChoose_RoleItem_Modeler;
        private final AppCompatTextView adaItem_RolesChoose_RoleItem_roleName;
        private final AppCompatTextView adaItem_RolesChoose_selectd;
        private final AppCompatImageView adaItem_rolesList_onlineState;
        private final View_CustomRoundHeadView adaItem_rolesList_rolesCover;
        private final TextView tv_username;

        public DetailViewHolder(View view) {
            super(view);
            // Each cast must match the widget type declared for that id in the row layout, or
            // creating the holder fails.
            this.adaItem_RolesChoose_RoleItem_roleCover = (View_SimpleRoundImageView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_roleCover);
            this.adaItem_RolesChoose_RoleItem_roleName = (AppCompatTextView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_roleName);
            this.adaItem_RolesChoose_selectd = (AppCompatTextView) view.findViewById(R.id.adaItem_RolesChoose_selectd);
            this.adaItem_rolesList_rolesCover = (View_CustomRoundHeadView) view.findViewById(R.id.adaItem_rolesList_rolesCover);
            this.adaItem_RolesChoose_RoleItem_content = (AppCompatTextView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_content);
            this.adaItem_RolesChoose_RoleItem_Modeler = (AppCompatTextView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_Modeler);
            this.adaItem_rolesList_onlineState = (AppCompatImageView) view.findViewById(R.id.adaItem_rolesList_onlineState);
            this.tv_username = (TextView) view.findViewById(R.id.tv_username);

        }
    }
}
