/*
 * Shows a compact strip of theatre role avatars, each with an online icon and a colored border,
 * followed by one extra trailing entry. setSimpleHeadData copies the roles into the adapter's own
 * list and appends a blank Entity_TheatreRole, so the item count is the input size plus one.
 * dealWithSmallViewHolder draws a filled avatar when the role has a positive theatreRoleId, a
 * positive userId or a nickname that is not blank. Otherwise it shows the open-detail icon. Every
 * row, filled or not, reports taps with its position and role to the OnItemSelectedListener.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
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

public class Adapter_Theatre_RivalShow_SimpleRolesList
        extends RecyclerView.Adapter<Adapter_Theatre_RivalShow_SimpleRolesList.SmallViewHolder> {
    private final Context mCtx;
    /**
     * Stays null until the first setSimpleHeadData call, and getItemCount returns 0 while it is
     * null.
     */
    private List<Entity_TheatreRole> entityTheatre_roles = null;
    private OnItemSelectedListener listener = null;

    public Adapter_Theatre_RivalShow_SimpleRolesList(Context context) {
        this.mCtx = context;
    }

    /**
     * Example: three roles give four items, with the roles at positions 0 to 2 and the appended
     * blank role at position 3.
     */
    public void setSimpleHeadData(List<Entity_TheatreRole> theatreRoleList) {
        if (this.entityTheatre_roles == null) {
            this.entityTheatre_roles = new ArrayList<>();
        } else {
            // Clearing in place keeps the same list object across calls, unlike a new list per
            // call.
            this.entityTheatre_roles.clear();
        }
        notifyDataSetChanged();
        this.entityTheatre_roles.addAll(theatreRoleList);
        // The appended entry always sits last, at the index equal to the input size.
        this.entityTheatre_roles.add(new Entity_TheatreRole());
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @Override
    public SmallViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new SmallViewHolder(LayoutInflater.from(mCtx).inflate(
                R.layout.adapter_theatre_rivalshow_simpleroleslist, parent, false));
    }

    @Override
    public void onBindViewHolder(SmallViewHolder smallViewHolder, int i) {
        // Skips binding while the list is null or empty.
        if (entityTheatre_roles != null && entityTheatre_roles.size() > 0) {
            dealWithSmallViewHolder(smallViewHolder, i, entityTheatre_roles.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return (entityTheatre_roles != null
                && entityTheatre_roles.size() > 0) ? entityTheatre_roles.size() : 0;
    }

    public class SmallViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView adaItem_rivalShowSimple_onlineState;
        View_CustomRoundHeadView adaItem_rivalShowSimple_rolesCover;

        public SmallViewHolder(View itemView) {
            super(itemView);
            adaItem_rivalShowSimple_rolesCover = itemView
                    .findViewById(R.id.adaItem_rivalShowSimple_rolesCover);
            adaItem_rivalShowSimple_onlineState = itemView
                    .findViewById(R.id.adaItem_rivalShowSimple_onlineState);
        }
    }

    private void dealWithSmallViewHolder(
            SmallViewHolder smallViewHolder, final int position, final Entity_TheatreRole theatreRole) {
        // A null holder or role leaves the row as it was.
        if (smallViewHolder == null || theatreRole == null) {
            return;
        }
        try {
            // Logs every bind at error level through LogManager.
            LogManager.e("role.getTheatreRoleId() ::: " + theatreRole.getTheatreRoleId());
            // Any one of the three tests is enough. For example, a role with theatreRoleId 0 and
            // userId 0 but a nickname still gets the filled look.
            if (theatreRole.getTheatreRoleId() > 0 || theatreRole.getUserId() > 0
                    || StringUtil.isNotBlank(theatreRole.getNickName())) {
                String avatarUrl = "";
                List<Entity_Image> entity_images = theatreRole.getRoleImagesList();
                if (entity_images != null && entity_images.size() > 0) {
                    // The last image with imageType 30 wins, and the first image is the fallback
                    // when its URL fails StringUtil.isLegalLink.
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
                            .into(smallViewHolder.adaItem_rivalShowSimple_rolesCover);
                } else {
                    // With no usable URL, the role head icon is set directly without a Glide
                    // request.
                    smallViewHolder.adaItem_rivalShowSimple_rolesCover
                            .setImageResource(R.drawable.icon_clublist_roleheadicon);
                }
                // The width, the icon visibility and the border color are set in both branches
                // because recycled holders keep the previous row's values.
                smallViewHolder.adaItem_rivalShowSimple_rolesCover.setBorderWidth(2);
                smallViewHolder.adaItem_rivalShowSimple_onlineState.setVisibility(View.VISIBLE);
                if (theatreRole.isOnline()) {
                    smallViewHolder.adaItem_rivalShowSimple_onlineState
                            .setImageResource(R.drawable.icon_cosclub_type_waiting);
                    smallViewHolder.adaItem_rivalShowSimple_rolesCover
                            .setBorderColor(ContextCompat.getColor(mCtx, R.color.default_color_green));
                } else {
                    smallViewHolder.adaItem_rivalShowSimple_onlineState
                            .setImageResource(R.drawable.icon_cosclub_type_gone);
                    smallViewHolder.adaItem_rivalShowSimple_rolesCover
                            .setBorderColor(ContextCompat.getColor(mCtx, R.color.basic_color_D9));
                }
            } else {
                // This look applies to any role that fails all three tests in the condition above.
                smallViewHolder.adaItem_rivalShowSimple_rolesCover
                        .setImageResource(R.drawable.icon_simplerols_opendetail);
                smallViewHolder.adaItem_rivalShowSimple_rolesCover
                        .setBorderColor(ContextCompat.getColor(mCtx, R.color.basic_color_8C));
                smallViewHolder.adaItem_rivalShowSimple_rolesCover.setBorderWidth(0);
                smallViewHolder.adaItem_rivalShowSimple_onlineState.setVisibility(View.GONE);
            }
            // Attached in both branches, so the trailing entry also fires the listener with its
            // own position and role.
            smallViewHolder.adaItem_rivalShowSimple_rolesCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, theatreRole);
                    }
                }
            });
        } catch (Exception exception) {
            // Only the message is logged; the row keeps whatever was set before the failure.
            LogManager.e("Adapter_Theatre_RivalShow_RolesList\n" + exception.getMessage());
        }
    }
}
