/*
 * Binds script line items into chat-style rows, each showing the vlog's role image as avatar and
 * the item's line text. With loop on, getItemCount reports Integer.MAX_VALUE, and onBindViewHolder
 * maps each position back onto the list with a modulo, so the same items come round again as the
 * list scrolls. Every row uses the same avatar taken from posts. Rows with text get a
 * semi-transparent, selected text view, and blank rows are emptied.
 */
package com.calnonor.app.newscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.StringUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Shows bullet-chat rows of script lines. When loop is true the rows repeat endlessly.
 */
public class PdjhzslistAdapter extends RecyclerView.Adapter {

    /**
     * Kept as given, not copied; its size is read on every bind and count.
     */
    private final List<GroupScriptItemEntity> listBeans;
    private final Entity_Vlog posts;
    /**
     * Fixed at construction; picks between the repeating and the finite item count.
     */
    private final boolean loop;
    private final Context context;
    HashMap map=new HashMap();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView bulletChatContent;
        View_SimpleRoundImageView adaItem_SubjectPosts_headIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            bulletChatContent = itemView.findViewById(R.id.post_bulletChat_content);
            adaItem_SubjectPosts_headIcon = itemView.findViewById(R.id.post_bulletChat_headIcon);
        }
    }

    public PdjhzslistAdapter(Context context, List<GroupScriptItemEntity> listBeans, Entity_Vlog posts, boolean loop) {
        this.context = context;
        this.loop = loop;
        this.listBeans = listBeans;
        this.posts = posts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_bullet_chat_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (listBeans != null && listBeans.size() > 0) {
            // Wraps the adapter position onto the list, e.g. with 3 items position 7 gives 7 % 3 =
            // 1, the second item; without loop, positions are already below the size.
            GroupScriptItemEntity bean = listBeans.get(position % listBeans.size());
            // A row whose lines are blank has its text and avatar cleared.
            if (StringUtil.isNotBlank(bean.getLines())) {
                // The avatar is the same role image from posts for every row, not taken from the
                // item.
                Glide.with(context).load(posts.getRoleImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(((ViewHolder) holder).adaItem_SubjectPosts_headIcon);
                ViewHolder h = (ViewHolder) holder;
                // Text is drawn at 70 percent opacity.
                h.bulletChatContent.setAlpha(0.7f);
                // A TextView set to marquee ellipsizing only scrolls while it is selected.
                h.bulletChatContent.setSelected(true);
                h.bulletChatContent.setText(bean.getLines());
            } else {
                ViewHolder h = (ViewHolder) holder;
                // Clearing the Glide target cancels a pending load on a recycled holder, so an
                // earlier avatar does not show in the blank row.
                Glide.with(context).clear(h.adaItem_SubjectPosts_headIcon);
                h.bulletChatContent.setText("");
            }
        }

    }

    @Override
    public int getItemCount() {
        if (loop) {
            // Reports Integer.MAX_VALUE rows, so scrolling practically never reaches an end;
            // binding maps each row back into the list.
            return Integer.MAX_VALUE;
        } else {
            // Without loop, the count is simply the list size.
            return listBeans.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
