/*
 * Shows subject labels as chips, followed by a trailing "查看更多" (view more) entry that each
 * non-null setData appends. The entry's style picks the chip's look: style 0 gets an icon and dark
 * text on a label background. Any other style, including the appended entry, gets a grey chip with
 * no icon. A click passes the position, a zero second argument, the entry and true to the listener
 * from setSelectedListener, and its boolean result is ignored.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Bind_Subject;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Subject_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 声明变量
     **/
    private final Context mCtx;
    private final int TYPE_FOOTER = 1;
    private final int TYPE_LISTSHOW = 0;
    /**
     * Points at the list passed to setData, not at a copy of it.
     */
    private List<Entity_Bind_Subject> personModels = new ArrayList<>();
    private OnItemFocusListener listener;

    /**
     * 构造方法
     **/
    public Adapter_Home_Subject_List(Context ctx) {
        mCtx = ctx;
    }

    /**
     * 刷新数据
     **/
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Entity_Bind_Subject> entity_personModelList) {
        // The extra entry is added to the caller's own list, so after setData with [a, b] that
        // same list holds [a, b, more].
        if (entity_personModelList != null) {
            personModels = entity_personModelList;
            //添加一个查看更多点击事件
            Entity_Bind_Subject moreData = new Entity_Bind_Subject();
            moreData.setSubjectContent("查看更多");
            moreData.setSubjectId(0L);
            // Style 1 sends this entry down the grey, icon-free branch when it is bound.
            moreData.setStyle(1);
            personModels.add(moreData);
        }
        // A null argument skips the append but still refreshes with the existing list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one layout is inflated and the view type is never read, so every row is a
        // ViewHolder and the cast in dealWithViewHolder holds.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_home_subject_list,
                parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (personModels != null && personModels.size() > 0) {
            dealWithViewHolder(holder, position, personModels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (personModels != null && personModels.size() > 0) {
            return personModels.size();
        }
        return 0;
    }

    /**
     * 加载数据
     */
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    private void dealWithViewHolder(RecyclerView.ViewHolder holder, final int position,
                                    final Entity_Bind_Subject person) {
        ViewHolder viewHolder = (ViewHolder) holder;

        try {
            viewHolder.adaItem_Subject_Content.setText(person.getSubjectContent());
            // Style 0 is the only value that shows the icon. Every other style falls to the grey
            // branch.
            if (person.getStyle() == 0) {
                viewHolder.tab_item_subject_icon.setVisibility(View.VISIBLE);
                if (StringUtil.isLegalLink(person.getIcon())) {
                    Glide.with(mCtx).load(person.getIcon()).placeholder(R.drawable.icon_tab_subject_label)
                            .error(R.drawable.icon_tab_subject_label).into(viewHolder.tab_item_subject_icon);
                } else {
                    // Clearing first cancels any pending Glide load for this recycled icon view,
                    // so it cannot replace the fallback label icon.
                    Glide.with(mCtx).clear(viewHolder.tab_item_subject_icon);
                    viewHolder.tab_item_subject_icon.setImageResource(R.drawable.icon_tab_subject_label);
                }
                viewHolder.adaItem_Subject_Content.setBackgroundResource(R.drawable.bg_subject_label_4dp);
                viewHolder.adaItem_Subject_Content.setTextColor(Color.parseColor("#272E36"));
            } else {
                viewHolder.adaItem_Subject_Content.setBackgroundResource(R.drawable.bg_item_f4f8fb_4dp);
                viewHolder.adaItem_Subject_Content.setTextColor(Color.parseColor("#AFB7C5"));
                // The icon is hidden here and made visible again in the style-0 branch, so
                // recycled holders switch cleanly between the two looks.
                viewHolder.tab_item_subject_icon.setVisibility(View.GONE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemFocusSelected(position, 0, person, true);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 声明变量
         **/
        private final AppCompatTextView adaItem_Subject_Content;
        private final AppCompatImageView tab_item_subject_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_Subject_Content = itemView.findViewById(R.id.adaItem_Subject_Content);
            tab_item_subject_icon = itemView.findViewById(R.id.tab_item_subject_icon);
        }
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {

        public ViewHolder1(View itemView) {
            super(itemView);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * item焦点改变回调
     */
    public interface OnItemFocusListener {
        /**
         * 点击item滚动选中时回调
         *
         * @param position 位置
         * @param param    参数二
         * @param obj      对象类型 开发者自定义
         * @param isClick  是否点击
         */
        boolean onItemFocusSelected(final int position, final int param, final Object obj, boolean isClick);
    }


}
