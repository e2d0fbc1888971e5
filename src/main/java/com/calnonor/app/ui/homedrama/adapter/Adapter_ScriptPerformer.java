/*
 * Shows each script role position as a row with its first role's name, an optional intro, an
 * optional author line, a half-length image and a replace button. Callers pass rows through
 * setData, which copies them into the adapter's own list and rebinds everything.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands each row to
 * dealWithViewHolder, which fills the holder. Tapping the replace button reports the row back
 * through the listener set by setSelectedListener.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptRolePosResponse;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_ScriptPerformer extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Owned by the adapter: setData refills it in place instead of keeping the caller's list, so
     * later changes to the caller's list show only after another setData call.
     */
    private List<AvatarScriptRolePosResponse> list = new ArrayList<>();

    public void setData(List<AvatarScriptRolePosResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        // A full refresh rebinds every visible row, which also renews the position captured by
        // each replace-button click handler.
        notifyDataSetChanged();
    }

    public Adapter_ScriptPerformer(Context ctx) {
        this.mCtx = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_script_performer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns 0 for an empty list, so this guard keeps list.get from running when
        // no rows exist.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * Every row must carry at least one role, because only roleList entry 0 supplies the name,
     * author and image, and an empty role list makes get(0) throw.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, int mPosition, AvatarScriptRolePosResponse person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // The background drawable's alpha is set to 200 out of 255 on every bind.
            holder.item_img_bg.getBackground().setAlpha(200);
            // A non-blank selected role name wins over the default one; for example, a blank
            // selected name with role name "A" shows "A".
            if (StringUtil.isNotBlank(person.getRoleList().get(0).getRoleSelectName())) {
                holder.tv_item_RoleName.setText(person.getRoleList().get(0).getRoleSelectName());
            } else {
                holder.tv_item_RoleName.setText(person.getRoleList().get(0).getRoleName());
            }
            if (StringUtil.isNotBlank(person.getIntro())) {
                holder.tv_item_Introduction.setVisibility(View.VISIBLE);
                holder.tv_item_Introduction.setText(person.getIntro());
            } else {
                holder.tv_item_Introduction.setVisibility(View.GONE);
            }

            // The author line prefers the selected author, falls back to the default author, and
            // is hidden when both are blank.
            if (StringUtil.isNotBlank(person.getRoleList().get(0).getVcSelectAuthorName())) {
                holder.tv_item_vcAuthorName.setVisibility(View.VISIBLE);
                holder.tv_item_vcAuthorName.setText("( VC作者：" + person.getRoleList().get(0).getVcSelectAuthorName() + ")");
            } else if (StringUtil.isNotBlank(person.getRoleList().get(0).getVcAuthorName())) {
                holder.tv_item_vcAuthorName.setVisibility(View.VISIBLE);
                holder.tv_item_vcAuthorName.setText("( VC作者：" + person.getRoleList().get(0).getVcAuthorName() + ")");
            } else {
                holder.tv_item_vcAuthorName.setVisibility(View.GONE);
            }
            // A non-blank selected image wins, otherwise the default half image is loaded; the
            // default head icon covers both loading and failure.
            if (StringUtil.isNotBlank(person.getRoleList().get(0).getSelectHalfUrl())) {
                Glide.with(mCtx)
                        .load(person.getRoleList().get(0).getSelectHalfUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_Vc_head);
            } else {
                Glide.with(mCtx)
                        .load(person.getRoleList().get(0).getHalfUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_Vc_head);
            }

            //是否可替换
            if (person.getIsReplace() == 1 || person.getRoleList().size() > 1) {
                // The button shows when the position is marked replaceable or has more than one
                // role; for example, isReplace 0 with two roles still shows it.
                holder.ll_item_replaceRole.setVisibility(View.VISIBLE);
            } else {
                holder.ll_item_replaceRole.setVisibility(View.GONE);
            }
            // The handler reads the listener field at click time, so a listener set after binding
            // still gets clicks. It reports the bind-time position, type 0, the row object and
            // true.
            holder.ll_item_replaceRole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemSelected(mPosition,0,person, true);
                }
            });
        }
    }

    /**
     * Can be called at any time, because the field is read on each click; passing null makes taps
     * do nothing.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    private OnItemFocusListener listener;

    /**
     * This adapter ignores the boolean result.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position,final int type,final Object object,boolean stime);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //头像  Vc替换人物
        private AppCompatImageView item_Vc_head;
        private LinearLayout ll_item_replaceRole;

        //人物角色
        private AppCompatTextView tv_item_RoleName;
        private AppCompatTextView tv_item_Introduction;
        //VC作者
        private AppCompatTextView tv_item_vcAuthorName;

        //背景
        private RelativeLayout item_img_bg;
        /**
         * Each view is looked up once here so that binding a recycled row only sets values.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_Vc_head = itemView.findViewById(R.id.item_Vc_head);
            ll_item_replaceRole = itemView.findViewById(R.id.ll_item_replaceRole);
            tv_item_RoleName = itemView.findViewById(R.id.tv_item_RoleName);
            tv_item_Introduction = itemView.findViewById(R.id.tv_item_Introduction);
            tv_item_vcAuthorName = itemView.findViewById(R.id.tv_item_vcAuthorName);

            item_img_bg = itemView.findViewById(R.id.item_img_bg);
        }
    }

}
