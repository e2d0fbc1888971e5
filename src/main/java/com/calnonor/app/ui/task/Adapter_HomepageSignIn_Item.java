/*
 * Shows sign-in reward entries in a RecyclerView, one row per Entity_SignInTask, with an image, a
 * marker icon and a text. setData replaces the whole list and sets count, the number of leading
 * rows that show the marker. Each bind loads the reward image by URL or falls back to a default
 * picture.
 */
package com.calnonor.app.ui.task;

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
import com.calnonor.app.datamodel.Entity_SignInTask;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到奖励 适配器
 */
public class Adapter_HomepageSignIn_Item extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 上下文 */
    private final Context mCtx;
    private List<Entity_SignInTask> signInTasks = null;
    /** 选择监听 */
    private OnItemSelectedListener listener = null;
    /**
     * Rows whose position is below this value show the type marker; with count 3, rows 0 to 2 show
     * it and later rows hide it.
     */
    private int count;

    public Adapter_HomepageSignIn_Item(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Reuses one list instance across calls. A null list empties the adapter and leaves count at
     * its previous value.
     */
    public void setData(int count,List<Entity_SignInTask> list) {
        if (signInTasks == null)
            signInTasks = new ArrayList<>();
        else
            signInTasks.clear();

        if (list != null) {
            this.count = count;
            signInTasks.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NormalViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_homepagesignin_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (signInTasks != null && signInTasks.size() > 0) {
            if (viewHolder instanceof NormalViewHolder) {
                // Rows are bound only when the list has entries, which matches getItemCount
                // returning 0 otherwise.
                dealWithViewHolder((NormalViewHolder) viewHolder, position, signInTasks.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return signInTasks != null && signInTasks.size() > 0 ? signInTasks.size() : 0;
    }

    private void dealWithViewHolder(NormalViewHolder holder, int position, Entity_SignInTask bean) {
        if (holder == null || bean == null)
            return;
        // Exceptions while binding are printed and swallowed, so a bad row can stay partly filled.
        try {

            //图片
            if (StringUtil.isLegalLink(bean.getCustomRewardUrl()))
            Glide.with(mCtx).load(bean.getCustomRewardUrl()).placeholder(R.drawable.store_miaobi).error(R.drawable.store_miaobi).into(holder.adaItem_homepageSignIn_img);
            else {
                // Clearing Glide first stops an earlier load on a recycled row from replacing the
                // default image set next.
                Glide.with(mCtx).clear(holder.adaItem_homepageSignIn_img);
                holder.adaItem_homepageSignIn_img.setImageResource(R.drawable.store_miaobi);
            }
            //判断type 图片
            if (position < count){
                holder.adaItem_homepageSignIn_type.setVisibility(View.VISIBLE);
            }else {
                holder.adaItem_homepageSignIn_type.setVisibility(View.GONE);
            }
            //文字
            holder.adaItem_homepageSignIn_tips.setText(bean.getCustomRewardDetail());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_homepageSignIn_img;
        private final AppCompatImageView adaItem_homepageSignIn_type;
        private final AppCompatTextView adaItem_homepageSignIn_tips;
        public NormalViewHolder(View itemView) {
            super(itemView);
            adaItem_homepageSignIn_img = itemView.findViewById(R.id.adaItem_homepageSignIn_img);
            adaItem_homepageSignIn_type = itemView.findViewById(R.id.adaItem_homepageSignIn_type);
            adaItem_homepageSignIn_tips = itemView.findViewById(R.id.adaItem_homepageSignIn_tips);
        }
    }
}
