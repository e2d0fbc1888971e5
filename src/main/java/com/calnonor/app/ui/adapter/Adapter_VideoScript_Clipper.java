/*
 * Shows an ordered list of video scripts and picks a normal or an edit layout for each row from
 * that entity's script function type. setData, changeScriptEditMode, addNewScript and
 * cancelScriptEditMode all change the one shared list base_VideoScript, then redraw every row with
 * notifyDataSetChanged. Tapping a row moves the focus flag to that row and adds up getStepNum of
 * all earlier rows as a start offset. It then reports the position, entity, offset and an edit
 * flag through VideoScriptSelectedCallback, and the edit layout's add button reports onAdd. The
 * list starts null until setData receives a non-empty list.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_VideoScript;
import com.calnonor.app.ui.callback.VideoScriptSelectedCallback;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/*
 *  文件：Adapter_VideoScript_Clipper
 *  描述：剪辑页面的脚本
 */
public class Adapter_VideoScript_Clipper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 上下文
    private final Context mCtx;
    // 数据集
    private List<Entity_VideoScript> base_VideoScript = null;
    // 回调对象
    private VideoScriptSelectedCallback selectedCallback = null;

    /**
     * The context is used only for Glide image loads while binding rows.
     */
    public Adapter_VideoScript_Clipper(Context context) {
        this.mCtx = context;
    }

    /**
     * 设置数据集
     * @param scriptEntityList 数据集
     */
    public void setData(List<Entity_VideoScript> scriptEntityList) {
        // A null or empty argument leaves the current list as it is but still redraws. Otherwise
        // the adapter fills its own ArrayList with the same entity objects, so later add or remove
        // calls on the caller's list do not reach the adapter.
        if (scriptEntityList != null && scriptEntityList.size() > 0) {
            if (base_VideoScript == null) {
                base_VideoScript = new ArrayList<>();
            } else {
                base_VideoScript.clear();
            }

            base_VideoScript.addAll(scriptEntityList);
        }

        notifyDataSetChanged();
    }

    /**
     * 切换到编辑模式
     * @param currentEntity 当前编辑的脚本
     */
    public void changeScriptEditMode(Entity_VideoScript currentEntity) {
        // With no data this returns without redrawing.
        if (base_VideoScript == null || base_VideoScript.size() <= 0) {
            return;
        }

        if (currentEntity != null) {
            // Only the first row whose content id matches is replaced by the passed entity,
            // because of the break. If no id matches, nothing changes but the list still redraws.
            for (int i = 0; i < base_VideoScript.size(); i++) {
                // 按id找到对应的脚本并替换为编辑状态
                if (base_VideoScript.get(i).getVideoScriptContentId() == currentEntity.getVideoScriptContentId()) {
                    currentEntity.setScriptFunctionType(Entity_VideoScript.SCRIPT_TYPE_EDIT);
                    base_VideoScript.set(i, currentEntity);
                    break;
                }
            }
        } else {
            // 将第一个item改成编辑
            Entity_VideoScript tmp = base_VideoScript.get(0);
            tmp.setScriptFunctionType(Entity_VideoScript.SCRIPT_TYPE_EDIT);
            base_VideoScript.set(0, tmp);
        }

        notifyDataSetChanged();
    }

    /**
     * 添加新脚本类
     * @param newEntityPosition 新增的位置
     */
    public void addNewScript(int newEntityPosition) {
        // The new blank entity is marked focused, while other rows keep their focus flags. The
        // index must lie between 0 and the current size, and the list must already exist from an
        // earlier setData.
        Entity_VideoScript newEntity = new Entity_VideoScript();
        newEntity.setOnFocus(true);

        base_VideoScript.add(newEntityPosition, newEntity);

        notifyDataSetChanged();
    }

    /**
     * 取消编辑模式
     */
    public void cancelScriptEditMode() {
        // Only the function type is reset on every row; focus flags stay as they were.
        if (base_VideoScript != null && base_VideoScript.size() > 0) {
            for (int i = 0; i < base_VideoScript.size(); i++) {
                Entity_VideoScript tmp = base_VideoScript.get(i);

                tmp.setScriptFunctionType(Entity_VideoScript.SCRIPT_TYPE_NORMAL);

                base_VideoScript.set(i, tmp);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 设置选定脚本回调
     * @param selectedCallback 回调对象
     */
    public void setScriptChooseCallback(final VideoScriptSelectedCallback selectedCallback) {
        this.selectedCallback = selectedCallback;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType, so it is the entity's script function type. Any
        // value other than SCRIPT_TYPE_EDIT gets the normal layout.
        if (viewType == Entity_VideoScript.SCRIPT_TYPE_EDIT) {
            View viewContain = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_videoscript_clipper_edit, parent, false);
            holder = new EditViewHolder(viewContain);
        } else {
            View viewContain = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_videoscript_clipper_normal, parent, false);
            holder = new NormalViewHolder(viewContain);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (base_VideoScript == null || base_VideoScript.size() <= 0) {
            return;
        }

        // The holder class chosen in onCreateViewHolder decides which bind routine runs for the
        // row.
        if (holder instanceof NormalViewHolder) {
            dealWithNormalScript((NormalViewHolder) holder, position, base_VideoScript.get(position));
        } else if (holder instanceof EditViewHolder) {
            dealWithEditScript((EditViewHolder) holder, position, base_VideoScript.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (base_VideoScript != null && base_VideoScript.size() > 0) {
            return base_VideoScript.size();
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (base_VideoScript == null || base_VideoScript.size() <= 0) {
            return super.getItemViewType(position);
        }

        // A null entry is shown as a normal row. An empty list falls back to the default view
        // type.
        return base_VideoScript.get(position) != null ? base_VideoScript.get(position).getScriptFunctionType() : Entity_VideoScript.SCRIPT_TYPE_NORMAL;
    }

    /**
     * 处理普通的脚本类
     * @param viewHolder 试图类
     * @param position 脚本位置信息
     * @param entity 脚本类信息
     */
    private void dealWithNormalScript(final NormalViewHolder viewHolder, final int position, final Entity_VideoScript entity) {
        if (viewHolder == null || entity == null) {
            return;
        }

        try {
            // 接下来的行为应由自己编辑区域内的点击与当前clipper界面的状态相关
            // ① 设置封面
            if (StringUtil.isNotBlank(entity.getScriptCover())) {
                // Glide shows the placeholder drawable while loading and also when the load fails.
                Glide.with(mCtx).load(entity.getScriptCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.adaItem_videoScript_scriptCover);
            } else {
                // Clearing the Glide target stops a recycled view from showing another row's cover
                // or a late-finishing load.
                Glide.with(mCtx).clear(viewHolder.adaItem_videoScript_scriptCover);
                viewHolder.adaItem_videoScript_scriptCover.setBackgroundResource(R.drawable.item_empty_afb7c5);
            }

            // 设置角色头像
            if (StringUtil.isNotBlank(entity.getHeadImg())) {
                // The role avatar is shown only when a head image string is present and is removed
                // from layout otherwise.
                viewHolder.adaItem_videoScript_roleCover.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(entity.getHeadImg())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.adaItem_videoScript_roleCover);
            }else {
                viewHolder.adaItem_videoScript_roleCover.setVisibility(View.GONE);
            }

            // 是否被选中，选中的话，将背景更改一下
            if (entity.isOnFocus()) {
                // This background replaces any background set in the cover step above, so the
                // focus state decides the final frame.
                viewHolder.adaItem_videoScript_scriptCover.setBackgroundResource(R.drawable.bg_scriptedit_onfocus);
            } else {
                viewHolder.adaItem_videoScript_scriptCover.setBackgroundResource(R.drawable.bg_scriptedit_nofocus);
            }

            //
            // ② 点击正常的脚本，依然处于单条编辑模式，关于实现方式，是需要完成两个部分
            // * 脚本类的当前状态
            // * 通知clipper
            // ③ 这里只需要实现脚本点击，其余的跟脚本的点击事件毫无关系
            //
            viewHolder.adaItem_videoScript_script.setOnClickListener(v -> {
                // 累计当前脚本之前的步数
                int videoStartTime = 0;
                // Rows before the tapped one add their step counts into the offset. For example,
                // with step counts 3, 5 and 2 and a tap on position 2, videoStartTime becomes 3 +
                // 5 = 8. Only the tapped row ends up focused. The position is the one captured at
                // bind time, and every list change rebinds through notifyDataSetChanged.
                for (int i = 0; i < base_VideoScript.size(); i++) {
                    Entity_VideoScript tmp = base_VideoScript.get(i);

                    if (i != position) {
                        if (i < position) {
                            videoStartTime += tmp.getStepNum();
                        }
                        // 修改为可选状态，并写入集合中
                        tmp.setOnFocus(false);
                    } else {
                        // 修改为已选状态，并写入集合中
                        tmp.setOnFocus(true);

                    }

                    // 将修改的数据集信息写入base
                    base_VideoScript.set(i, tmp);
                }

                // 选择了一条非编辑状态的脚本
                if (selectedCallback != null) {
                    // The false flag tells the receiver that the tapped row was in the normal
                    // layout.
                    selectedCallback.onSelected(position, entity, videoStartTime, false);
                }

                // A full redraw repaints the focus backgrounds of the old and the new selection.
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理编辑的脚本
     * @param viewHolder 试图类
     * @param position 脚本位置信息
     * @param entity 脚本类信息
     */
    private void dealWithEditScript(final EditViewHolder viewHolder, final int position, final Entity_VideoScript entity) {
        if (viewHolder == null || entity == null) {
            return;
        }

        try {
            // ① 这里首先要根据当前的位置进行处理，判断是否是
            Entity_VideoScript frontScript = null;
            Entity_VideoScript nextScript = null;
            // Neighbours are null at either end of the list. The styling below treats a missing
            // neighbour like a non-edit one.
            if (base_VideoScript != null && base_VideoScript.size() > 0) {
                frontScript = position > 0 ? base_VideoScript.get(position - 1) : null;
                nextScript = position < base_VideoScript.size() - 1 ? base_VideoScript.get(position + 1) : null;
            }

            // ② 有以下调整地方
            // * 修改前置的start样式
            if (entity.getScriptFunctionType() == Entity_VideoScript.SCRIPT_TYPE_EDIT
                    && (frontScript == null || frontScript.getScriptFunctionType() != Entity_VideoScript.SCRIPT_TYPE_EDIT)) {
                // The start background goes on the first row of a run of consecutive edit rows.
                // For types N, E, E, N, only position 1 gets it.
                viewHolder.adaItem_videoScript_script.setBackgroundResource(R.drawable.bg_scriptitem_start);
            }

            // * 添加新的按钮，正常需要是单絮帕的最后一个
            // * 修改后置的next按钮
            if (entity.getScriptFunctionType() == Entity_VideoScript.SCRIPT_TYPE_EDIT
                    && (nextScript == null || nextScript.getScriptFunctionType() != Entity_VideoScript.SCRIPT_TYPE_EDIT)) {
                // The add button appears only on the last row of a consecutive edit run. For types
                // N, E, E, N it shows on position 2 and is hidden on position 1.
                viewHolder.adaItem_videoScript_addNewScript.setVisibility(View.VISIBLE);
            } else {
                viewHolder.adaItem_videoScript_addNewScript.setVisibility(View.GONE);
            }
            // The script number badge is hidden on every edit row.
            viewHolder.adaItem_videoScript_scriptNum.setVisibility(View.GONE);

            // ③ 设置封面
            if (StringUtil.isNotBlank(entity.getScriptCover())) {
                Glide.with(mCtx).load(entity.getScriptCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(viewHolder.adaItem_videoScript_scriptCover);
            } else {
                viewHolder.adaItem_videoScript_scriptCover.setBackgroundResource(R.drawable.item_empty_afb7c5);
            }
            if (entity.isOnFocus()) {
                viewHolder.adaItem_videoScript_scriptCover.setBackgroundResource(R.drawable.bg_scriptedit_onfocus);
            } else {
                viewHolder.adaItem_videoScript_scriptCover.setBackgroundResource(R.drawable.bg_scriptedit_nofocus);
            }

            // ④ 点击正常的脚本，依然处于单条编辑模式
            viewHolder.adaItem_videoScript_script.setOnClickListener(v -> {
                // The offset and focus are computed the same way as for normal rows: step counts
                // of all earlier rows are added up and focus moves to this row.
                int videoStartTime = 0;
                for (int i = 0; i < base_VideoScript.size(); i++) {
                    Entity_VideoScript tmp = base_VideoScript.get(i);

                    if (i != position) {
                        if (i < position) {
                            videoStartTime += tmp.getStepNum();
                        }
                        // 修改为可选状态，并写入集合中
                        tmp.setOnFocus(false);
                    } else {
                        // 修改为已选状态，并写入集合中
                        tmp.setOnFocus(true);

                    }

                    // 将修改的数据集信息写入base
                    base_VideoScript.set(i, tmp);
                }

                // 选择了一条编辑状态的脚本
                if (selectedCallback != null) {
                    // The true flag marks the tapped row as one in the edit layout.
                    selectedCallback.onSelected(position, entity, videoStartTime, true);
                }

                notifyDataSetChanged();
            });

            // ⑤ 添加这里需要处理添加的事件
            viewHolder.adaItem_videoScript_addNewScript.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedCallback != null) {
                        // Only the position is reported. Inserting a row is left to the callback,
                        // which can call addNewScript.
                        selectedCallback.onAdd(position, true);
                    }
                }
            });

        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 普通的脚本类
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout adaItem_videoScript_script;
        private final View_SimpleRoundImageView adaItem_videoScript_scriptCover;
        private final View_SimpleRoundImageView adaItem_videoScript_roleCover;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);

            // These views are looked up with the normal layout's ids, so they are not null only
            // when that layout is inflated.
            adaItem_videoScript_script = itemView.findViewById(R.id.adaItem_videoScript_normal_script);
            adaItem_videoScript_scriptCover = itemView.findViewById(R.id.adaItem_videoScript_normal_scriptCover);
            adaItem_videoScript_roleCover = itemView.findViewById(R.id.adaItem_videoScript_normal_roleCover);
        }
    }

    /**
     * 编辑脚本类
     */
    public class EditViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout adaItem_videoScript_script;
        private final View_SimpleRoundImageView adaItem_videoScript_scriptCover;
        private final RelativeLayout adaItem_videoScript_scriptNumContainer;
        private final AppCompatTextView adaItem_videoScript_scriptNum;
        private final RelativeLayout adaItem_videoScript_addNewScript;

        public EditViewHolder(@NonNull View itemView) {
            super(itemView);

            // These ids belong to the edit layout inflated for SCRIPT_TYPE_EDIT rows.
            adaItem_videoScript_script = itemView.findViewById(R.id.adaItem_videoScript_edit_script);
            adaItem_videoScript_scriptCover = itemView.findViewById(R.id.adaItem_videoScript_edit_scriptCover);
            adaItem_videoScript_scriptNumContainer = itemView.findViewById(R.id.adaItem_videoScript_edit_scriptNumContainer);
            adaItem_videoScript_scriptNum = itemView.findViewById(R.id.adaItem_videoScript_edit_scriptNum);
            adaItem_videoScript_addNewScript = itemView.findViewById(R.id.adaItem_videoScript_edit_addNewScript);
        }
    }
}
