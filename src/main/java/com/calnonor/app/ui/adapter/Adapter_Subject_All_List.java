/*
 * Lists subjects, each with a cover image (or a placeholder plus an initial letter), a
 * "#"-prefixed name and a detail line. setData copies the given items into the adapter's own list
 * and redraws everything. A click reports the position, type 0 and the item through the shared
 * OnItemSelectedListener.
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

@SuppressLint("SetTextI18n")
public class Adapter_Subject_All_List extends RecyclerView.Adapter<Adapter_Subject_All_List.ViewHolder> {
    private final Context mCtx;

    public Adapter_Subject_All_List(Context context) {
        this.mCtx = context;
    }

    /**
     * Null until the first setData, and getItemCount returns 0 until then.
     */
    private List<Entity_Ip_SubjectList> ipList = null;
    private OnItemSelectedListener listener = null;

    /**
     * Reuses one list: it is cleared and the new items are copied in, so later changes to
     * entity_subjectList do not show. Null input leaves the list empty.
     */
    public void setData(List<Entity_Ip_SubjectList> entity_ipList) {
        if (ipList == null) {
            ipList = new ArrayList<>();
        } else {
            ipList.clear();
        }
        if (entity_ipList != null) {
            ipList.addAll(entity_ipList);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public Adapter_Subject_All_List.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_subject_all_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Subject_All_List.ViewHolder holder, int position) {
        // Skips binding while the list is missing or empty.
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder(holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return ipList != null && ipList.size() > 0 ? ipList.size() : 0;
    }

    /**
     * Binds one row, rewriting every view so a recycled holder keeps nothing from its last item.
     * Exceptions are caught and printed, which may leave the row partly bound.
     */
    private void dealWithViewHolder(@NonNull Adapter_Subject_All_List.ViewHolder viewHolder, final int position, final Entity_Ip_SubjectList ip) {
        try {
            // A null item falls to the else branch and is shown with empty texts.
            if (ip != null && StringUtil.isLegalLink(ip.getCover())) {
                Glide.with(mCtx)
                        .load(ip.getCover()) //缓存图片url
                        .placeholder(R.drawable.huati_bg_st) //加载成功之前占位图
                        .error(R.drawable.huati_bg_st)    //加载错误之后的错误图
                        .into(viewHolder.img_ip_cover);
                // The letter is cleared because the cover image takes its place.
                viewHolder.tv_subjectDetail_coverName.setText("");
            } else {
                // Cancels any Glide request still pending for this view so it cannot overwrite the
                // placeholder set next.
                Glide.with(mCtx).clear(viewHolder.img_ip_cover);
                viewHolder.img_ip_cover.setImageResource(R.drawable.huati_bg_st);
                // The initial letter is set only when no cover link is usable. Empty content
                // shows no letter.
                String content = ip != null ? ip.getSubjectContent() : null;
                viewHolder.tv_subjectDetail_coverName.setText(content != null && !content.isEmpty() ? content.substring(0, 1) : "");
            }

            // A null item shows just "#".
            viewHolder.adaItem_postsIPList_ipName.setText("#" + (ip != null ? ip.getSubjectContent() : ""));
            // Detail text is written only when it is not blank. A blank detail clears the view's
            // earlier text.
            String detail = ip != null ? ip.getDetail() : null;
            if (StringUtil.isNotBlank(detail)) {
                viewHolder.adaItem_postsIPList_ipContent.setText(detail + "");
            } else {
                viewHolder.adaItem_postsIPList_ipContent.setText("");
            }
            // position and ip are fixed at bind time, but the listener field is read at click
            // time, so setting the listener later still takes effect.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, ip);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's views, looked up once per inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_postsIPList_ipContent, adaItem_postsIPList_ipName;
        private final AppCompatImageView img_ip_cover;
        private final AppCompatTextView tv_subjectDetail_coverName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            adaItem_postsIPList_ipName = itemView.findViewById(R.id.adaItem_postsIPList_ipName);
            adaItem_postsIPList_ipContent = itemView.findViewById(R.id.adaItem_postsIPList_ipContent);
            img_ip_cover = itemView.findViewById(R.id.img_ip_cover);
            tv_subjectDetail_coverName = itemView.findViewById(R.id.tv_subjectDetail_coverName);
        }
    }
}
