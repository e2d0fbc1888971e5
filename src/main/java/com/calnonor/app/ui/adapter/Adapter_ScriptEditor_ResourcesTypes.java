/*
 * Binds ScriptResourceEntity items to text rows that show each entity's name. The selected entity
 * is drawn in a different text color with an extra sign view shown. setData keeps the caller's
 * list by reference, and each bind goes through dealWithViewHolder. That method sets the title,
 * applies the selected or unselected look, and makes the whole row clickable. A click reports the
 * row to the OnItemSelectedListener, then marks only the clicked entity as selected in the shared
 * list and refreshes every row, so the look follows the flags.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.ScriptResourceEntity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.List;

public class Adapter_ScriptEditor_ResourcesTypes extends RecyclerView.Adapter<Adapter_ScriptEditor_ResourcesTypes.ViewHolder> {

    // 数据源
    private List<ScriptResourceEntity> resourceEntities = null;
    // 1.定义Item的点击事件回调
    private OnItemSelectedListener listener = null;
    // 获取上下文的Context
    private final Context mCtx;

    public Adapter_ScriptEditor_ResourcesTypes(Context context){
        this.mCtx = context;
    }

    /**
     * 设置数据源
     */
    public void setData(List<ScriptResourceEntity>scriptResourceEntityList){
        // The list is not copied, so clicks later change isSelected on the caller's entities as
        // well.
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
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_scripteditor_resourcetypes,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Null or empty data skips binding; getItemCount already reports 0 for both, so this only
        // guards.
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
        if(resourceEntities != null && resourceEntities.size()> 0){
            try {
                // A bad position throws here and is swallowed by the catch below, leaving the
                // recycled row with its previous text and look.
                final ScriptResourceEntity entity = resourceEntities.get(position);

                viewHolder.adaItem_scriptEditor_resTypeTitle.setText(entity.getResourceName());

                // Both branches set color and sign visibility, so a recycled holder never keeps
                // the previous row's selected look.
                if (entity.isSelected()) {
                    viewHolder.adaItem_scriptEditor_resTypeTitle.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_D9));
                    viewHolder.adaItem_scriptEditor_resTypeTitle_sign.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.adaItem_scriptEditor_resTypeTitle.setTextColor(ContextCompat.getColor(mCtx, R.color.word_color_8C));
                    viewHolder.adaItem_scriptEditor_resTypeTitle_sign.setVisibility(View.GONE);
                }

                // 给Item设置一个点击事件
                // 2.为item的某个视图设置点击事件
                viewHolder.adaItem_scriptEditor_resType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 3. 为item的某个视图点击事件接口（非系统）的接口注册事件处理函数
                        if(listener != null) {
                            // The listener is called first, with the position, a constant 0 and
                            // the entity, while the other entities still hold their old flags.
                            listener.onItemSelected(position, 0, entity);
                        }

                        // Resets every flag so one entity is selected; for 4 entities and a click
                        // on position 2 the flags become false, false, true, false.
                        for (int i = 0; i < resourceEntities.size(); i++) {
                            ScriptResourceEntity courseTypeEntity = resourceEntities.get(i);
                            courseTypeEntity.setSelected(i == position);
                            resourceEntities.set(i, courseTypeEntity);
                        }

                        // Rebinding all rows is needed because the previously selected row must
                        // also change its color and hide its sign.
                        notifyDataSetChanged();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout adaItem_scriptEditor_resType;
        AppCompatTextView adaItem_scriptEditor_resTypeTitle;
        View adaItem_scriptEditor_resTypeTitle_sign;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_scriptEditor_resType = itemView.findViewById(R.id.adaItem_scriptEditor_resType);
            adaItem_scriptEditor_resTypeTitle = itemView.findViewById(R.id.adaItem_scriptEditor_resTypeTitle);
            adaItem_scriptEditor_resTypeTitle_sign = itemView.findViewById(R.id.adaItem_scriptEditor_resTypeTitle_sign);
        }
    }
}
