/*
 * Shows a list of subjects. Each row has an optional label image, a cover or a placeholder with a
 * one-character initial, a name prefixed with "#" and an optional remark. setData replaces the
 * whole list and refreshes. Binding fills each row and wires the row click to
 * OnItemSelectedListener with the row index and entity, and images load through Glide using the
 * constructor's context.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.special.Entity_Ip_SubjectList;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Topic_List extends RecyclerView.Adapter<Adapter_Topic_List.ViewHolder> {

    private final Context mCtx;

    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnItemSelectedListener listener = null;

    public Adapter_Topic_List(Context context) {
        this.mCtx = context;
    }

    private List<Entity_Ip_SubjectList> ipList = null;

    /**
     * The list is always emptied first, so a null argument clears the view instead of keeping old
     * rows; the caller's entries are copied into this adapter's own list.
     */
    public void setData(List<Entity_Ip_SubjectList> entity_ipList) {
        if (ipList == null) ipList = new ArrayList<>();
        else ipList.clear();
        if (entity_ipList != null) {
            ipList.addAll(entity_ipList);
        }
        this.notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * 默认加载布局
     **/
    @NonNull
    @Override
    public Adapter_Topic_List.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's.
        return new Adapter_Topic_List.ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_topic_list, parent, false));
    }

    /**
     * 数据在绑定时的处理
     **/
    @Override
    public void onBindViewHolder(@NonNull final Adapter_Topic_List.ViewHolder holder, final int position) {
        if (ipList != null && ipList.size() > 0) {
            Adapter_Topic_List.ViewHolder viewHolder = holder;
            final Entity_Ip_SubjectList ip = ipList.get(position);
            dealWithViewHolder(viewHolder, position, ip);
        }
    }

    @Override
    public int getItemCount() {
        return (ipList != null && ipList.size() > 0) ? ipList.size() : 0;
    }

    /**
     * 虚拟UI的展现绑定处理
     **/
    @SuppressLint("SetTextI18n")
    private void dealWithViewHolder(Adapter_Topic_List.ViewHolder viewHolder, final int position, final Entity_Ip_SubjectList ip) {
        try {
            // The label shows only for a link that StringUtil.isLegalLink accepts, and the same
            // icon serves as placeholder and error image. The else branch hides the label, which a
            // recycled row may still be showing.
            if (ip != null && StringUtil.isLegalLink(ip.getSubjectLabelUrl())) {
                viewHolder.img_subject_label.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(ip.getSubjectLabelUrl()).placeholder(R.drawable.icon_subject_abel).error(R.drawable.icon_subject_abel).into(viewHolder.img_subject_label);
            } else {
                viewHolder.img_subject_label.setVisibility(View.GONE);
            }
            if (ip != null && StringUtil.isLegalLink(ip.getCover())) {
                Glide.with(mCtx).load(ip.getCover()).placeholder(R.drawable.huati_bg_st).error(R.drawable.huati_bg_st).into(viewHolder.img_ip_cover);
                // The initial text is blanked when a cover loads, since the holder may come from a
                // row that showed an initial.
                viewHolder.tv_subjectDetail_coverName.setText("");
            } else {
                // Without a usable cover, the placeholder image is shown with the first character
                // of the subject content as text. Empty or missing content leaves that text empty.
                Glide.with(mCtx).clear(viewHolder.img_ip_cover);
                // Clearing the Glide request first stops a pending load for the holder's previous
                // row from replacing this placeholder.
                viewHolder.img_ip_cover.setImageResource(R.drawable.huati_bg_st);
                String content = ip == null ? null : ip.getSubjectContent();
                viewHolder.tv_subjectDetail_coverName.setText(content != null && !content.isEmpty() ? content.substring(0, 1) : "");
            }
            // Example: content "music" is shown as "#music".
            viewHolder.adaItem_postsIPList_ipName.setText("#" + ip.getSubjectContent());
            // A blank remark is set to an empty string, which wipes text left by an earlier row.
            if (null != ip && StringUtil.isNotBlank(ip.getRemark()))
                viewHolder.adaItem_postsIPList_ipContent.setText("" + ip.getRemark());
            else
                viewHolder.adaItem_postsIPList_ipContent.setText("");

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bind-time position, a fixed 0 as the second argument, and the
                    // entity.
                    if (listener != null)
                        listener.onItemSelected(position, 0, ip);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_postsIPList_ipName;
        private final AppCompatTextView adaItem_postsIPList_ipContent;
        private final AppCompatImageView img_ip_cover;
        private final AppCompatImageView img_subject_label;
        private final AppCompatTextView tv_subjectDetail_coverName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_postsIPList_ipName = itemView.findViewById(R.id.adaItem_postsIPList_ipName);
            adaItem_postsIPList_ipContent = itemView.findViewById(R.id.adaItem_postsIPList_ipContent);
            img_ip_cover = itemView.findViewById(R.id.img_ip_cover);
            img_subject_label = itemView.findViewById(R.id.img_subject_label);
            tv_subjectDetail_coverName = itemView.findViewById(R.id.tv_subjectDetail_coverName);
        }
    }

}
