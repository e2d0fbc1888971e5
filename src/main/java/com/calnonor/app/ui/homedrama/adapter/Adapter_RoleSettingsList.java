/*
 * Lists the role slots of a script, one row per slot. Each row shows a slot title chosen by the
 * npc value, an introduction or a placeholder, a selection image chosen by isReplace, and a nested
 * Adapter_Script_RoleSettings filled with the slot's role list. All taps go to the single listener
 * set through setSelectedListener. A tap on the introduction calls onItemETextChanged, a tap on
 * the checkbox calls onItemSelectSelected, and a tap on a nested role calls onItemCheckSelected
 * with the outer row's position and the slot object. The adapter never changes the slot data
 * itself, so the listener's owner must update it and call setData again for any change to appear.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptRolePosResponse;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色设置列表适配
 **/
public class Adapter_RoleSettingsList extends RecyclerView.Adapter {

    private final Context mCtx;
    private List<AvatarScriptRolePosResponse> list = new ArrayList<>();
    private OnItemFocusListener listener;
    /**
     * Stores the layout passed with the most recent setData call.
     */
    private ConstraintLayout cl_Bg;
    /**
     * Reassigned at every bind, so it holds whichever row RecyclerView bound last, not any fixed
     * row.
     */
    private ContentHolder myHolder;

    public Adapter_RoleSettingsList(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Replaces the rows the same way as in the other adapters: a null or empty list empties the
     * adapter. It also records cl_Bg before the full refresh.
     */
    public void setData(List<AvatarScriptRolePosResponse> bean , ConstraintLayout cl_Bg) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.cl_Bg = cl_Bg;
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index, or ArrayList.remove throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_role_settings_list, viewGroup, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (list != null && list.size() > 0) {
            myHolder = (ContentHolder) viewHolder;
            dealWithViewHolder((ContentHolder) viewHolder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final AvatarScriptRolePosResponse person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Sets the row background alpha to (int)(255*0.7). That is 178.5 truncated to 178,
            // which is about 70% opacity.
            mHolder.item_RoleSettingListBg.getBackground().setAlpha((int)(255*0.7));
            // npc values 1 to 4 map to slot titles A to D. Any other value sets no title here.
            if (person.getNpc() == 1){
                mHolder.tv_item_roleSettingsTitle.setText("角色A位");
            }else if (person.getNpc() == 2){
                mHolder.tv_item_roleSettingsTitle.setText("角色B位");
            }else if (person.getNpc() == 3){
                mHolder.tv_item_roleSettingsTitle.setText("角色C位");
            }else if (person.getNpc() == 4){
                mHolder.tv_item_roleSettingsTitle.setText("角色D位");
            }
            // When the introduction is blank, the "角色介绍" placeholder is shown. The tap handler
            // below still sends person.getIntro(), not the placeholder.
            if (StringUtil.isNotBlank(person.getIntro())) {
                mHolder.edit_ScriptIntroduceName.setText(person.getIntro());
            }else {
                mHolder.edit_ScriptIntroduceName.setText("角色介绍");
            }

            // isReplace equal to 1 shows the selected image. Every other value, 0 included, shows
            // the unselected one.
            if (person.getIsReplace() == 1) {
                mHolder.item_select_checkbox.setImageResource(R.drawable.modelling_action_select);
            } else {
                mHolder.item_select_checkbox.setImageResource(R.drawable.edit_role_regular_image_no_selected);
            }

            mHolder.edit_ScriptIntroduceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Passes the slot's npc so the listener can tell which slot's introduction
                        // was tapped.
                        listener.onItemETextChanged(position, person.getNpc(), person.getIntro());
                    }
                }
            });

            mHolder.item_select_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Sends the current isReplace and focus values without changing them. The
                        // image changes only after the owner updates the data and the row is bound
                        // again.
                        listener.onItemSelectSelected(position, person.getNpc(), person.getIsReplace(), person.isOnFocus());
                    }
                }
            });

            // A new nested adapter is made at every bind and attached before setData. It receives
            // both the slot's role list and its npc value.
            Adapter_Script_RoleSettings settings = new Adapter_Script_RoleSettings(mCtx);
            mHolder.rec_item_RoleListCover.setAdapter(settings);
            settings.setData(person.getRoleList() , person.getNpc());
            settings.setSelectedListener(new Adapter_Script_RoleSettings.OnItemFocusListener() {
                @Override
                public boolean onItemCheckSelected(int positions, Object bean, int type) {
                    if (listener != null) {
                        // Reports the outer row's position, not the nested position, together with
                        // the tapped role and this slot. The nested adapter always gets false
                        // back.
                        listener.onItemCheckSelected(position , bean , person , type);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Keeps the row's views found once per inflated row. edit_ScriptIntroduceName is public and
     * final, while the others are private.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private RecyclerView rec_item_RoleListCover;
        private AppCompatTextView tv_item_roleSettingsTitle;
        private ConstraintLayout item_RoleSettingListBg;
        public final AppCompatTextView edit_ScriptIntroduceName;
        private AppCompatImageView item_select_checkbox;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            rec_item_RoleListCover = itemView.findViewById(R.id.rec_item_RoleListCover);
            tv_item_roleSettingsTitle = itemView.findViewById(R.id.tv_item_roleSettingsTitle);
            item_RoleSettingListBg = itemView.findViewById(R.id.item_RoleSettingListBg);
            edit_ScriptIntroduceName = itemView.findViewById(R.id.edit_ScriptIntroduceName);
            item_select_checkbox = itemView.findViewById(R.id.item_select_checkbox);
        }
    }

    /**
     * Callbacks that the row taps reach through dealWithViewHolder. npcVale carries the slot's npc
     * value.
     */
    public interface OnItemFocusListener {
        boolean onItemCheckSelected(final int position,final Object bean,final Object role,final int type);
        boolean onItemSelectSelected(int position,int npcVale,int isSelectValue, boolean isChecked);
        boolean onItemEditSelected(int position,String scriptIntroduce, int type, int npcVale, boolean isChecked);
        boolean onItemETextChanged(int position,int npcVale,String scriptIntroduce);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
