/*
 * Displays the labels of a writing detail as rows of text. It uses the same item layout as the
 * hot-list label adapter, but its data comes from Entity_Find_Writing_Details. Callers pass the
 * label list to setDatas, and each bind hands the label at that position to dealWithViewHolder.
 * That method puts the label's content into the row's text view.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing_Details;

import java.util.ArrayList;
import java.util.List;

/**
 * 书影剧场标签详情中剧场标签的适配器
 */
public class Adapter_Find_Hot_Write_Lable_Detail extends RecyclerView.Adapter<Adapter_Find_Hot_Write_Lable_Detail.ViewHolder> {


    private final  Context mCtx;
    /**
     * Null until setDatas first receives a non-empty list. While it is null, getItemCount reports
     * 0.
     */
    private List<Entity_Find_Writing_Details.DataEntity.PlayLabelListEntity> play_labels = null;

    public Adapter_Find_Hot_Write_Lable_Detail(Context ctx) {
        mCtx = ctx;
    }

    public void setDatas(List<Entity_Find_Writing_Details.DataEntity.PlayLabelListEntity>  datas) {

        // Passing null or an empty list changes nothing: the labels already shown remain and
        // notifyDataSetChanged is not called.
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
            // If the list has never been set, nothing is bound. getItemCount returns 0 then, so
            // this case should not normally be reached.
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

        // Each position has its own view type, so RecyclerView only hands back a holder created
        // for that same index.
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
                                    final Entity_Find_Writing_Details.DataEntity.PlayLabelListEntity entity) {

        if (viewHolder == null) {
            return ;
        }
        // A failure while setting the text is printed and swallowed, so the remaining rows still
        // bind.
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
            // This assumes the view with this id in the shared label layout is an
            // AppCompatTextView; a different widget type would fail the cast.
            adaItem_theatreFrag_theatreLabel_content = (AppCompatTextView) itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
        }
    }


}
