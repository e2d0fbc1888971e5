/*
 * Binds a list of ScriptResourceEntity items to image rows that show each entity's cover and mark
 * the selected entity with a border. setData keeps the caller's list by reference.
 * onBindViewHolder hands each row to dealWithViewHolder, which loads the cover with Glide, sets
 * the border from isSelected and attaches a click handler. A click first reports the row to the
 * OnItemSelectedListener. It then rewrites the selected flag on every entity in that shared list
 * so only the clicked one stays selected, and redraws all rows.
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

public class Adapter_ScriptEditor_ImageResource extends RecyclerView.Adapter<Adapter_ScriptEditor_ImageResource.ViewHolder> {

    // 数据源
    private List<ScriptResourceEntity> resourceEntities = null;
    // 1.定义Item的点击事件回调
    private OnItemSelectedListener listener = null;
    // 获取上下文的Context
    private final Context mCtx;

    public Adapter_ScriptEditor_ImageResource(Context context) {
        this.mCtx = context;
    }

    /**
     * 设置数据源
     */
    public void setData(List<ScriptResourceEntity> scriptResourceEntityList) {
        // The list is stored, not copied, so selection flags set by later clicks land on the
        // caller's own entity objects.
        resourceEntities = scriptResourceEntityList;
        notifyDataSetChanged();
    }

    /**
     * @param selectedListener 传进来的点击事件回调
     *                         注意：这个点击事件回调是我们定义的内容
     *                         <p>
     *                         1. 定义点击接口
     */
    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        listener = selectedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_scripteditor_imageresource, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null or empty data leaves the holder untouched; getItemCount reports 0 in that case, so
        // rows should not be requested then.
        if (resourceEntities != null && resourceEntities.size() > 0) {
            dealWithViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return (resourceEntities != null && resourceEntities.size() > 0) ? resourceEntities.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position) {
        if (viewHolder == null) return;
        if (resourceEntities != null && resourceEntities.size() > 0) {
            try {
                // An out-of-range position throws here and is caught below, so that row keeps
                // whatever a previous bind left in it.
                final ScriptResourceEntity entity = resourceEntities.get(position);
                // 封面
                if (entity.getResourceCover() != null) {
                    // While the load runs, or if it fails, the view shows the theme color.
                    Glide.with(mCtx).load(entity.getResourceCover())
                            .placeholder(R.color.theme_color)
                            .error(R.color.theme_color)
                            .into(viewHolder.adaItem_scriptEditor_imgRes);
                } else {
                    // Clearing first cancels any load still pending on a recycled holder, so an
                    // earlier row's cover cannot arrive after the theme color is set.
                    Glide.with(mCtx).clear(viewHolder.adaItem_scriptEditor_imgRes);
                    viewHolder.adaItem_scriptEditor_imgRes.setImageResource(R.color.theme_color);
                }

                // Both states set the same border color; only the width changes, dip2px of 2 for
                // the selected row and of 0 for the others, which hides the border.
                if (entity.isSelected()) {
                    viewHolder.adaItem_scriptEditor_imgRes.setBorderColor(ContextCompat.getColor(mCtx, R.color.theme_color));
                    viewHolder.adaItem_scriptEditor_imgRes.setBorderWidth(DisplayUtil.dip2px(mCtx, 2));
                } else {
                    viewHolder.adaItem_scriptEditor_imgRes.setBorderColor(ContextCompat.getColor(mCtx, R.color.theme_color));
                    viewHolder.adaItem_scriptEditor_imgRes.setBorderWidth(DisplayUtil.dip2px(mCtx, 0));
                }

                // 给Item设置一个点击事件
                // 2.为item的某个视图设置点击事件
                viewHolder.adaItem_scriptEditor_imgRes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 3. 为item的某个视图点击事件接口（非系统）的接口注册事件处理函数
                        if (listener != null) {
                            // The listener runs before any flag changes, with the position, a
                            // fixed 0 and the entity, so the other entities still carry the
                            // previous selection while it runs.
                            listener.onItemSelected(position, 0, entity);
                        }

                        // Exactly one entity ends selected: with 3 entities and a click on
                        // position 1, the flags become false, true, false.
                        for (int i = 0; i < resourceEntities.size(); i++) {
                            ScriptResourceEntity courseTypeEntity = resourceEntities.get(i);
                            courseTypeEntity.setSelected(i == position);
                            resourceEntities.set(i, courseTypeEntity);
                        }

                        // A full refresh rebinds every row, so the old selection loses its border
                        // as the new one gains it.
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View_FrameAppCompatImageView adaItem_scriptEditor_imgRes;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_scriptEditor_imgRes = itemView.findViewById(R.id.adaItem_scriptEditor_imgRes);
        }
    }
}
