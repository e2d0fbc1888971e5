/*
 * Binds ScriptResourceEntity items to image rows that show each entity's cover, with a border
 * marking the selected entity. The caller's list is kept by reference through setData. Each row is
 * filled by dealWithViewHolder, which loads the cover with Glide, sizes the border from isSelected
 * and sets a click handler on the image. On click the OnItemSelectedListener is told first. The
 * handler then sets the selected flag on every entity so only the clicked one is true, and
 * notifyDataSetChanged redraws the rows to match.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ScriptResourceEntity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_FrameAppCompatImageView;
import com.calnonor.app.utils.DisplayUtil;

import java.util.List;

public class Adapter_ScriptEditor_U3dResource extends RecyclerView.Adapter<Adapter_ScriptEditor_U3dResource.ViewHolder> {

    // 数据源
    private List<ScriptResourceEntity> resourceEntities = null;
    // 1.定义Item的点击事件回调
    private OnItemSelectedListener listener = null;
    // 获取上下文的Context
    private final Context mCtx;

    public Adapter_ScriptEditor_U3dResource(Context context){
        this.mCtx = context;
    }

    /**
     * 设置数据源
     */
    public void setData(List<ScriptResourceEntity>scriptResourceEntityList){
        // Stored by reference: the selection loop in the click handler mutates these same entity
        // objects.
        resourceEntities = scriptResourceEntityList;
        notifyDataSetChanged();
    }

    /**
     * @param selectedListener 传进来的点击事件回调
     * 注意：这个点击事件回调是我们定义的内容
     * 1. 定义点击接口
     */
    public void setSelectedListener(OnItemSelectedListener selectedListener){
        listener = selectedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_scripteditor_unityresource, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding is skipped for null or empty data; getItemCount returns 0 then, so this is only
        // a guard.
        if(resourceEntities != null && resourceEntities.size()> 0){
            dealWithViewHolder(holder,position);
        }
    }

    @Override
    public int getItemCount() {
        return (resourceEntities != null && resourceEntities.size()>0) ? resourceEntities.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position) {
        if (viewHolder == null) return;
        if(resourceEntities != null && resourceEntities.size()> 0) {
            try {
                // If the position is outside the list, the exception is caught below and the row
                // stays as last bound.
                final ScriptResourceEntity entity = resourceEntities.get(position);

                if (entity.getResourceCover() != null) {
                    // The theme color covers the view while the cover loads and replaces it if the
                    // load fails.
                    Glide.with(mCtx).load(entity.getResourceCover())
                            .placeholder(R.color.theme_color)
                            .error(R.color.theme_color)
                            .into(viewHolder.adaItem_scriptEditor_unityRes);
                } else {
                    // Cancels any Glide request still attached to this recycled view, so a stale
                    // cover cannot replace the theme color set next.
                    Glide.with(mCtx).clear(viewHolder.adaItem_scriptEditor_unityRes);
                    viewHolder.adaItem_scriptEditor_unityRes.setImageResource(R.color.theme_color);
                }

                // Color is the same in both cases; the width, dip2px of 2 versus 0, is what shows
                // or hides the border.
                if (entity.isSelected()) {
                    viewHolder.adaItem_scriptEditor_unityRes.setBorderColor(ContextCompat.getColor(mCtx, R.color.theme_color));
                    viewHolder.adaItem_scriptEditor_unityRes.setBorderWidth(DisplayUtil.dip2px(mCtx, 2));
                } else {
                    viewHolder.adaItem_scriptEditor_unityRes.setBorderColor(ContextCompat.getColor(mCtx, R.color.theme_color));
                    viewHolder.adaItem_scriptEditor_unityRes.setBorderWidth(DisplayUtil.dip2px(mCtx, 0));
                }

                // 给Item设置一个点击事件
                // 2.为item的某个视图设置点击事件
                viewHolder.adaItem_scriptEditor_unityRes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 3. 为item的某个视图点击事件接口（非系统）的接口注册事件处理函数
                        if (listener != null) {
                            // Runs before the flags are rewritten, passing position, a fixed 0 and
                            // the entity, so the listener sees the old selection on every other
                            // entity.
                            listener.onItemSelected(position, 0, entity);
                        }

                        // Leaves exactly one entity selected: with 5 entities and a click on
                        // position 0, only the first flag is true.
                        for (int i = 0; i < resourceEntities.size(); i++) {
                            ScriptResourceEntity courseTypeEntity = resourceEntities.get(i);
                            courseTypeEntity.setSelected(i == position);
                            resourceEntities.set(i, courseTypeEntity);
                        }

                        // Every row is rebound so both the newly and previously selected borders
                        // are redrawn.
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        View_FrameAppCompatImageView adaItem_scriptEditor_unityRes;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_scriptEditor_unityRes = itemView.findViewById(R.id.adaItem_scriptEditor_unityRes);
        }
    }
}
