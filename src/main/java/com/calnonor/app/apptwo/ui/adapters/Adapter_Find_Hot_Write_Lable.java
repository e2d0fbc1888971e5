/*
 * Shows the labels of one hot writing entry as rows of text, each row carrying one label's
 * content. Adapter_Find_Hot_Write_More creates one of these adapters for each of its rows and
 * passes that entry's label list to setData. Binding goes through dealWithViewHolder, which writes
 * the label's content into the holder's only text view.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;

import java.util.ArrayList;
import java.util.List;

/**
 * 书影剧场里面热门列表中剧场标签的适配器
 */
public class Adapter_Find_Hot_Write_Lable extends RecyclerView.Adapter<Adapter_Find_Hot_Write_Lable.ViewHolder> {


    private final  Context mCtx;
    /**
     * Stays null until setData receives a non-empty list, and getItemCount reports 0 while it is
     * null.
     */
    private List<Entity_Find_Writing.DataEntity.PlayLabelListEntity> play_labels = null;

    public Adapter_Find_Hot_Write_Lable(Context ctx) {
        mCtx = ctx;
    }

    public void setData(List<Entity_Find_Writing.DataEntity.PlayLabelListEntity>  datas) {

        // A null or empty list is ignored: the previous labels stay in place and no refresh is
        // sent.
        if (datas!=null && datas.size()>0){

            if (play_labels == null) {
                play_labels = new ArrayList<>();
            } else {
                play_labels.clear();
            }

            play_labels.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_theatreitem_theatrelabel,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            // Guards against an unset list. getItemCount returns 0 in that case, so normally no
            // bind reaches this point without data.
            if (play_labels!=null && play_labels.size()>0){
                dealWithViewHolder(holder,position, play_labels.get(position));
            }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // One view type per position means holders are only reused for the same index.
        return position;
    }

    @Override
    public int getItemCount() {

        if (play_labels!=null && play_labels.size()>0){
            return play_labels.size();
        }else {
            return 0;
        }
    }

    /**
     * 将标签内容显示到条目上
     *
     * @param position   数据列表的位置  （带0）
     */
    private void dealWithViewHolder(final ViewHolder viewHolder, final int position,
                                    final Entity_Find_Writing.DataEntity.PlayLabelListEntity entity) {

        if (viewHolder == null) {
            return ;
        }
        // Any exception thrown while setting the text is printed and then dropped, so a single bad
        // label does not stop the binding.
        try {
            if (entity!=null){
                viewHolder.adaItem_theatreFrag_theatreLabel_content.setText(entity.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the view with this id in adapter_theatreitem_theatrelabel to be an
            // AppCompatTextView.
            adaItem_theatreFrag_theatreLabel_content = (AppCompatTextView) itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
        }
    }


}
