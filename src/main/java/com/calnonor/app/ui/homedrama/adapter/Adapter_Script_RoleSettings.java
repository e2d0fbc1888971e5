/*
 * Shows the replaceable roles for one role slot, followed by an add tile. setData copies the
 * roles, stores the slot number npc, and may append a placeholder entry whose dialogType is 1.
 * getItemViewType maps dialogType 1 to the add-tile layout, and any other value, including null,
 * to the role layout. Every tap goes through the single callback onItemCheckSelected with a type
 * code: 0 for the delete icon, 1 for the role card, 2 for the add tile.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_RoleSettings extends RecyclerView.Adapter {

    private final Context mCtx;
    private List<AvatarScriptRoleResponse> list = new ArrayList<>();
    /**
     * Slot number from setData. Only footerWithViewHolder reads it, to pick the tile label.
     */
    private int npc;
    private OnItemFocusListener listener;

    /**
     * View type codes returned by getItemViewType. onCreateViewHolder uses them to choose which
     * layout and holder to build.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_CONTENT = 1;

    /**
     * The size check runs after copying. With 3 roles the list holds 4 entries and the placeholder
     * sits at index 3. With 4 or more roles no tile is added. A null or empty bean leaves one row:
     * the tile alone.
     */
    public void setData(List<AvatarScriptRoleResponse> bean, int npc) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }

        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.npc = npc;

        // Append the "add role" footer entry while fewer than four items exist
        if (list.size() < 4) {
            AvatarScriptRoleResponse response = new AvatarScriptRoleResponse();
            response.setDialogType(1);
            list.add(response);
        }

        notifyDataSetChanged();
    }

    public Adapter_Script_RoleSettings(Context activity) {
        this.mCtx = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // A null dialogType counts as 0, so such entries are shown as role rows.
        int dialogType = list.get(position).getDialogType() != null ? list.get(position).getDialogType() : 0;
        if (dialogType == 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据返回的View类型创建不同的ViewHolder
        if (viewType == TYPE_CONTENT) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_role_settings, parent, false);
            return new ContentHolder(view);
        } else {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_role_settings_add, parent, false);
            return new ContentFooterHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The holder's class picks the binder. It always matches the entry because
            // onCreateViewHolder built the holder from that entry's view type.
            if (holder instanceof ContentHolder) {
                ContentHolder mHolder = (ContentHolder) holder;
                dealWithViewHolder(mHolder, position, list.get(position));
            } else {
                ContentFooterHolder mHolder = (ContentFooterHolder) holder;
                footerWithViewHolder(mHolder, position, list.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }

        return 0;
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView item_img_roleCover, item_tv_SettingsRole_delete;
        private AppCompatTextView item_tv_SettingsRoleName,tv_item_eventName;

        public ContentHolder(View itemView) {
            super(itemView);

            item_img_roleCover = itemView.findViewById(R.id.item_img_roleCover);
            item_tv_SettingsRoleName = itemView.findViewById(R.id.item_tv_SettingsRoleName);
            tv_item_eventName = itemView.findViewById(R.id.tv_item_eventName);
            item_tv_SettingsRole_delete = itemView.findViewById(R.id.item_tv_SettingsRole_delete);
        }
    }

    private class ContentFooterHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView item_img_addRole;
        private AppCompatTextView item_tv_RolePosition;

        public ContentFooterHolder(View itemView) {
            super(itemView);

            item_img_addRole = itemView.findViewById(R.id.item_img_addRole);
            item_tv_RolePosition = itemView.findViewById(R.id.item_tv_RolePosition);
        }
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final AvatarScriptRoleResponse person) {
        if (mHolder == null) {
            return;
        }

        if (person != null) {

            // Loads getHalfUrl into the cover image, showing script_cover while loading and when
            // the load fails.
            Glide.with(mCtx)
                    .load(person.getHalfUrl())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(mHolder.item_img_roleCover);

            // An alpha of 178 out of 255 makes the name background about 70% opaque.
            mHolder.item_tv_SettingsRoleName.getBackground().setAlpha(178);
            mHolder.item_tv_SettingsRoleName.setText(person.getRoleName());

            // Only the first row shows the event-name label, and at the same opacity. The else
            // branch hides it so a recycled first row does not leave it visible elsewhere.
            if (position == 0) {
                mHolder.tv_item_eventName.getBackground().setAlpha(178);
                mHolder.tv_item_eventName.setVisibility(View.VISIBLE);
            } else {
                mHolder.tv_item_eventName.setVisibility(View.GONE);
            }

            // Type 0 marks the delete icon; the host receives the role entry and bound position.
            mHolder.item_tv_SettingsRole_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person, 0);
                    }
                }
            });

            // Type 1 marks a tap anywhere else on the role card.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person, 1);
                    }
                }
            });

        }
    }

    private void footerWithViewHolder(final ContentFooterHolder mHolder, final int position, final AvatarScriptRoleResponse person) {
        if (mHolder == null) {
            return;
        }

        if (person != null) {
            // For example, npc 2 gives the slot B text. Values such as 0 or 5 fall to the default
            // text without a slot letter.
            switch (npc) {
                case 1:
                    mHolder.item_tv_RolePosition.setText("为角色位A\n添加可替换角色");
                    break;
                case 2:
                    mHolder.item_tv_RolePosition.setText("为角色位B\n添加可替换角色");
                    break;
                case 3:
                    mHolder.item_tv_RolePosition.setText("为角色位C\n添加可替换角色");
                    break;
                case 4:
                    mHolder.item_tv_RolePosition.setText("为角色位D\n添加可替换角色");
                    break;
                default:
                    mHolder.item_tv_RolePosition.setText("为角色位\n添加可替换角色");
                    break;
            }
            // Type 2 marks the add tile. Here person is the placeholder entry, not a real role.
            mHolder.item_img_addRole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemCheckSelected(position, person, 2);
                    }
                }
            });
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * The boolean result is ignored by this adapter.
     */
    public interface OnItemFocusListener {

        boolean onItemCheckSelected(int position, Object person, int type);

    }
}
