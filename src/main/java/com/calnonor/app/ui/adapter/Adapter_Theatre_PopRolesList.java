/*
 * Shows theatre roles as rows with an avatar, a nickname and a role/online label, and passes
 * avatar taps to an OnItemSelectedListener. setData copies the given roles into the adapter's own
 * list. dataProcessing then keeps the roles with a positive userId, in their original order, and
 * pads the list with blank Entity_TheatreRole objects so the item count stays the same. A full
 * refresh follows. Each bind goes through dealWithBigViewHolder, which draws a filled row when
 * theatreRoleId is positive and an empty row otherwise. Any exception while binding is logged, and
 * the row keeps whatever it showed before.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Theatre_PopRolesList
        extends RecyclerView.Adapter<Adapter_Theatre_PopRolesList.BigViewHolder> {
    /**
     * Used to inflate rows, start Glide loads and resolve colors.
     */
    private final Context mCtx;
    private List<Entity_TheatreRole> entityTheatre_roles = null;
    private OnItemSelectedListener listener = null;

    public Adapter_Theatre_PopRolesList(Context context) {
        this.mCtx = context;
    }

    /**
     * Example: input [A(userId 5), B(userId 0), C(userId 7)] becomes [A, C, blank], which keeps
     * three items, with the blank entry last.
     */
    public void setData(List<Entity_TheatreRole> theatreRoleList) {
        if (this.entityTheatre_roles == null) {
            this.entityTheatre_roles = new ArrayList<>();
        } else {
            this.entityTheatre_roles.clear();
        }
        this.entityTheatre_roles.addAll(theatreRoleList);
        // The list filled just above is only an input here; the adapter keeps the new list that
        // dataProcessing returns.
        entityTheatre_roles = dataProcessing(entityTheatre_roles);
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    //数据处理，userId<=0的需要去掉，并用空的Entity_TheatreRole补足原数量
    private List<Entity_TheatreRole> dataProcessing(List<Entity_TheatreRole> tempTheatreRoles) {
        // The filter keeps entries in input order. The padding loop below then adds one blank role
        // for every entry dropped here.
        List<Entity_TheatreRole> tempTentity_TheatreRoles = new ArrayList<>();
        for (Entity_TheatreRole entityTheatreRole : tempTheatreRoles) {
            if (entityTheatreRole.getUserId() > 0) {
                tempTentity_TheatreRoles.add(entityTheatreRole);
            }
        }
        // An empty input skips the padding and gives back an empty list.
        if (tempTheatreRoles != null && tempTheatreRoles.size() > 0) {
            if (tempTentity_TheatreRoles.size() < tempTheatreRoles.size()) {
                // Starts at the kept count and stops at the original count. For example, 2 kept
                // out of 5 adds blanks at indices 2, 3 and 4.
                for (int i = tempTentity_TheatreRoles.size(); i < tempTheatreRoles.size(); i++) {
                    Entity_TheatreRole entity_theatreRole = new Entity_TheatreRole();
                    tempTentity_TheatreRoles.add(entity_theatreRole);
                }
            }
        }
        return tempTentity_TheatreRoles;
    }

    @Override
    public BigViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new BigViewHolder(LayoutInflater.from(mCtx).inflate(
                R.layout.adapter_theatre_rivalshow_roleslist, parent, false));
    }

    @Override
    public void onBindViewHolder(BigViewHolder bigViewHolder, int i) {
        // Guards against binding before the first setData; in that case getItemCount is 0 anyway.
        if (entityTheatre_roles != null && entityTheatre_roles.size() > 0) {
            dealWithBigViewHolder(bigViewHolder, i, entityTheatre_roles.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return (entityTheatre_roles != null
                && entityTheatre_roles.size() > 0) ? entityTheatre_roles.size() : 0;
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById.
     */
    public class BigViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView adaItem_rolesList_onlineState;
        AppCompatTextView adaItem_rolesList_userNickName;
        AppCompatTextView adaItem_rolesList_tv_onlineState;
        View_CustomRoundHeadView adaItem_rolesList_rolesCover;
        RelativeLayout adaItem_rolesList_rlContain;

        public BigViewHolder(View itemView) {
            super(itemView);
            adaItem_rolesList_rolesCover = itemView
                    .findViewById(R.id.adaItem_rolesList_rolesCover);
            adaItem_rolesList_onlineState = itemView
                    .findViewById(R.id.adaItem_rolesList_onlineState);
            adaItem_rolesList_userNickName = itemView
                    .findViewById(R.id.adaItem_rolesList_userNickName);
            adaItem_rolesList_tv_onlineState = itemView
                    .findViewById(R.id.adaItem_rolesList_tv_onlineState);
        }
    }

    private void dealWithBigViewHolder(
            BigViewHolder bigViewHolder, final int position, final Entity_TheatreRole theatreRole) {
        // A null holder or role leaves the row untouched.
        if (bigViewHolder == null || theatreRole == null) {
            return;
        }
        try {
            bigViewHolder.adaItem_rolesList_userNickName.setText(theatreRole.getUserNickName());
            // Holders are reused, so the label is cleared first. The switch below then either
            // fills it or leaves it empty.
            bigViewHolder.adaItem_rolesList_tv_onlineState.setText("");
            if (theatreRole.getTheatreRoleId() > 0) {
                String avatarUrl = "";
                List<Entity_Image> entity_images = theatreRole.getRoleImagesList();
                // The last image with imageType 30 supplies the avatar. If that URL fails
                // StringUtil.isLegalLink, the first image's URL is used instead. Example: [type 10
                // urlA, type 30 urlB] gives urlB, and gives urlA if urlB is not legal.
                if (entity_images != null && entity_images.size() > 0) {
                    for (Entity_Image entity_image : entity_images) {
                        if (entity_image.getImageType() == 30) {
                            avatarUrl = entity_image.getImageUrl();
                        }
                    }
                    if (!StringUtil.isLegalLink(avatarUrl)) {
                        avatarUrl = entity_images.get(0).getImageUrl();
                    }
                }
                if (StringUtil.isLegalLink(avatarUrl)) {
                    Glide.with(mCtx).load(avatarUrl)
                            .placeholder(R.drawable.icon_clublist_roleheadicon)
                            .error(R.drawable.icon_clublist_roleheadicon)
                            .into(bigViewHolder.adaItem_rolesList_rolesCover);
                } else {
                    // Clearing Glide cancels any load still pending from an earlier bind of this
                    // recycled view, so it cannot overwrite the default icon set next.
                    Glide.with(mCtx).clear(bigViewHolder.adaItem_rolesList_rolesCover);
                    bigViewHolder.adaItem_rolesList_rolesCover
                            .setImageResource(R.drawable.icon_default_headicon);
                }
                // The border width and the visibility of the online icon are set on every bind
                // because the empty branch changes them on recycled views.
                bigViewHolder.adaItem_rolesList_rolesCover.setBorderWidth(2);
                bigViewHolder.adaItem_rolesList_onlineState.setVisibility(View.VISIBLE);
                String onlineString = "离线";
                if (theatreRole.isOnline()) {
                    onlineString = "在线";
                    bigViewHolder.adaItem_rolesList_onlineState
                            .setImageResource(R.drawable.icon_cosclub_type_waiting);
                    bigViewHolder.adaItem_rolesList_rolesCover
                            .setBorderColor(ContextCompat.getColor(mCtx, R.color.default_color_green));
                } else {
                    bigViewHolder.adaItem_rolesList_onlineState
                            .setImageResource(R.drawable.icon_cosclub_type_gone);
                    bigViewHolder.adaItem_rolesList_rolesCover
                            .setBorderColor(ContextCompat.getColor(mCtx, R.color.basic_color_D9));
                }
                // A roleType other than 10, 20, 30, 40 or 50 leaves the label empty.
                switch (theatreRole.getRoleType()) {
                    case 10:
                        bigViewHolder.adaItem_rolesList_tv_onlineState.setText("管理员/" + onlineString);
                        break;
                    case 20:
                        bigViewHolder.adaItem_rolesList_tv_onlineState.setText("编剧/" + onlineString);
                        break;
                    case 30:
                        bigViewHolder.adaItem_rolesList_tv_onlineState.setText("参演/" + onlineString);
                        break;
                    case 40:
                        bigViewHolder.adaItem_rolesList_tv_onlineState.setText("配音/" + onlineString);
                        break;
                    case 50:
                        bigViewHolder.adaItem_rolesList_tv_onlineState.setText("导演/" + onlineString);
                        break;
                }
                // The listener is read at click time, so a later setSelectedListener still takes
                // effect. The position and role are those captured at bind time.
                bigViewHolder.adaItem_rolesList_rolesCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, theatreRole);
                        }
                    }
                });
            } else {
                // This branch clears any click listener.
                bigViewHolder.adaItem_rolesList_rolesCover.setOnClickListener(null);
                Glide.with(mCtx).clear(bigViewHolder.adaItem_rolesList_rolesCover);
                bigViewHolder.adaItem_rolesList_rolesCover
                        .setImageResource(R.drawable.icon_default_headicon);
                bigViewHolder.adaItem_rolesList_rolesCover
                        .setBorderColor(ContextCompat.getColor(mCtx, R.color.basic_color_8C));
                bigViewHolder.adaItem_rolesList_rolesCover.setBorderWidth(0);
                // Empty rows hide the online icon; the filled branch makes it visible again.
                bigViewHolder.adaItem_rolesList_onlineState.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            // Only the exception message is logged, and binding stops at the step that failed.
            LogManager.e("Adapter_Theatre_RivalShow_RolesList\n" + exception.getMessage());
        }
    }
}
