/*
 * Lists every bound subject as a card with a cover image, a #-prefixed title and a detail line.
 * setData copies the given entries into a list the adapter owns and redraws all rows. Each bind
 * fills one card from its entry and wires a click that passes the position, a zero second argument
 * and the entry to the listener from setSelectedListener. getItemCount returns zero until setData
 * has run once, because the list starts out null.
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
import com.calnonor.app.datamodel.Entity_Bind_Subject;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Subject_All_List extends RecyclerView.Adapter<Adapter_Home_Subject_All_List.ViewHolder> {

    /**
     * 声明变量
     **/
    private final Context mCtx;
    private List<Entity_Bind_Subject> ipList = null;
    /**
     * Stays null until setSelectedListener is called; while it is null, clicks do nothing.
     */
    private OnItemSelectedListener listener = null;
    private final int[] color = {R.drawable.bg_item_radio_ffbb36_8dp, R.drawable.bg_item_radio_4559cc_8dp, R.drawable.bg_item_radio_497acd_8dp,
            R.drawable.bg_item_radio_2f5759_8dp, R.drawable.bg_item_radio_cd5449_8dp, R.drawable.bg_item_radio_8b56b2_8dp};

    /**
     * 构造方法
     **/
    public Adapter_Home_Subject_All_List(Context ctx) {
        mCtx = ctx;
    }

    /**
     * 刷新数据
     **/
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Entity_Bind_Subject> entity_ipList) {
        // Clearing and refilling the adapter's own list, rather than keeping the argument, means
        // later changes to the caller's list do not reach the rows until the next setData. A null
        // argument leaves zero rows.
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

    /**
     * 设置监听事件
     */
    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public Adapter_Home_Subject_All_List.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_subject_all_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Home_Subject_All_List.ViewHolder holder, int position) {
        if (ipList != null && ipList.size() > 0) {
            dealWithViewHolder(holder, position, ipList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (ipList != null && ipList.size() > 0) {
            return ipList.size();
        }
        return 0;
    }

    /**
     * 加载数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final Entity_Bind_Subject ip) {
        try {
            // isLegalLink decides whether the cover is fetched. When it is, the cover letter is
            // blanked so that text from a recycled row does not sit over the image.
            if (ip != null && StringUtil.isLegalLink(ip.getCover())) {
                Glide.with(mCtx).load(ip.getCover()).placeholder(R.drawable.huati_bg_st)
                        .error(R.drawable.huati_bg_st).into(viewHolder.img_ip_cover);
                viewHolder.tv_subjectDetail_coverName.setText("");
            } else {
                // Clearing the Glide target first cancels any load still pending from this
                // holder's previous row, so it cannot overwrite the fallback drawable set next.
                // The fallback shows the first character of the subject content: content "Travel"
                // shows "T".
                Glide.with(mCtx).clear(viewHolder.img_ip_cover);
                viewHolder.img_ip_cover.setImageResource(R.drawable.huati_bg_st);
                // An empty or missing subject content leaves the cover text empty.
                String content = ip.getSubjectContent();
                viewHolder.tv_subjectDetail_coverName.setText(content == null || content.isEmpty() ? "" : content.substring(0, 1));
            }
            // The title always gets a leading #, so "Travel" becomes "#Travel".
            viewHolder.adaItem_postsIPList_ipName.setText("#" + ip.getSubjectContent());
            // Blank detail is set to an empty string explicitly so that a recycled holder does not
            // keep the previous row's detail.
            if (StringUtil.isNotBlank(ip.getDetail())) {
                viewHolder.adaItem_postsIPList_ipContent.setText(ip.getDetail());
            } else {
                viewHolder.adaItem_postsIPList_ipContent.setText("");
            }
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 声明变量
         **/
        private final AppCompatTextView adaItem_postsIPList_ipName;
        private final AppCompatTextView adaItem_postsIPList_ipContent;
        private final AppCompatImageView img_ip_cover;
        private final AppCompatTextView tv_subjectDetail_coverName;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_postsIPList_ipName = itemView.findViewById(R.id.adaItem_postsIPList_ipName);
            adaItem_postsIPList_ipContent = itemView.findViewById(R.id.adaItem_postsIPList_ipContent);
            img_ip_cover = itemView.findViewById(R.id.img_ip_cover);
            tv_subjectDetail_coverName = itemView.findViewById(R.id.tv_subjectDetail_coverName);
        }
    }
}
