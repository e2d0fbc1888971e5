/*
 * Shows subjects as label chips, each with an icon, a translucent background and an optional
 * delete mark. setData keeps the caller's list itself, not a copy, and turns the delete mark on or
 * off for all rows. A click reports type 0 in edit mode and 1 otherwise through
 * OnItemSelectedListener.
 */
package com.calnonor.app.ui.adapter;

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
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Adapter_Subject_LabelItem extends RecyclerView.Adapter<Adapter_Subject_LabelItem.ViewHolder> {
    private final Context mCtx;

    public Adapter_Subject_LabelItem(Context context) {
        this.mCtx = context;
    }

    private List<Entity_Subject> subjects = null;
    private OnItemSelectedListener listener;
    private final boolean isEditor = false;
    private boolean enableEdit = false;

    public void setData(List<Entity_Subject> entity_subjectList, boolean isEnableEditing) {
        // The caller's list is held directly, so changes to it show after the next notify call. A
        // null list means zero rows.
        this.subjects = entity_subjectList;
        this.enableEdit = isEnableEditing;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Adapter_Subject_LabelItem.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_subject_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Subject_LabelItem.ViewHolder holder, int position) {
        // Skips binding while the list is missing or empty.
        if (subjects != null && subjects.size() > 0) {
            dealWithViewHolder(holder, position, subjects.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return subjects != null && subjects.size() > 0 ? subjects.size() : 0;
    }

    /**
     * Binds one row. Exceptions are caught and printed, which can leave the row partly bound.
     */
    private void dealWithViewHolder(@NonNull Adapter_Subject_LabelItem.ViewHolder viewHolder, final int position, final Entity_Subject subject) {
        if (viewHolder == null || subject == null)
            return;

        try {
            // Without a usable icon link, the default label icon is shown.
            if (StringUtil.isLegalLink(subject.getIcon())) {
                Glide.with(mCtx)
                        .load(subject.getIcon()) //缓存图片url
                        .placeholder(R.drawable.huati_biaoqian_icon) //加载成功之前占位图
                        .error(R.drawable.huati_biaoqian_icon)    //加载错误之后的错误图
                        .into(viewHolder.img_vlog_subject_icon);
            } else {
                viewHolder.img_vlog_subject_icon.setImageResource(R.drawable.huati_biaoqian_icon);
            }

            // The same flag shows or hides the delete mark on every row.
            if (enableEdit) {
                viewHolder.adaItem_Subject_delete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.adaItem_Subject_delete.setVisibility(View.GONE);
            }

            // Drawable alpha runs from 0 to 255, so 25 leaves the background about 10% opaque.
            viewHolder.item_ll_subject_bg.getBackground().setAlpha(25);
            viewHolder.adaItem_Subject_Content.setText(subject.getSubjectContent());
            if (listener != null) {
                // Wired only if a listener was set before this bind; rows bound earlier get it
                // only when they are bound again. enableEdit is read at click time, giving type 0
                // while editing and 1 otherwise.
                viewHolder.adaItem_Subject.setOnClickListener(view -> listener.onItemSelected(position, enableEdit ? 0 : 1, subject));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's views, looked up once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_Subject;
        private final AppCompatTextView adaItem_Subject_Content;
        private final AppCompatImageView adaItem_Subject_delete;
        private final AppCompatImageView img_vlog_subject_icon;
        private final LinearLayout item_ll_subject_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            adaItem_Subject = itemView.findViewById(R.id.adaItem_Subject);
            adaItem_Subject_Content = itemView.findViewById(R.id.adaItem_Subject_Content);
            adaItem_Subject_delete = itemView.findViewById(R.id.adaItem_Subject_delete);
            img_vlog_subject_icon = itemView.findViewById(R.id.img_vlog_subject_icon);
            item_ll_subject_bg = itemView.findViewById(R.id.item_ll_subject_bg);
        }
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }
}
