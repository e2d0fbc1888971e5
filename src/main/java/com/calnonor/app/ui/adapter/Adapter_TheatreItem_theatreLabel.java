/*
 * Shows the text of each play label in a theatre row, laid out by the row's flow layout manager.
 * setData keeps its own copy of the labels and replaces it only when the new list has at least one
 * entry.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Object_Label;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TheatreItem_theatreLabel extends RecyclerView.Adapter<Adapter_TheatreItem_theatreLabel.ViewHolder> {
	private final Context mCtx;
	private List<Object_Label> play_labels = null;

	public Adapter_TheatreItem_theatreLabel(Context context){
		mCtx = context;
	}

	/***
	 * 添加数据
	 * @param sql_labels	数据集合
	 */
	@SuppressLint("NotifyDataSetChanged")
	public void setData(List<Object_Label> sql_labels){
		// A null or empty list is ignored without a notify, so the adapter keeps its previous
		// labels; a freshly created adapter therefore stays at zero items.
		if(sql_labels != null && sql_labels.size() > 0){
			if(play_labels == null){
				play_labels = new ArrayList<>();
			}else {
				play_labels.clear();
			}
			play_labels.addAll(sql_labels);
			notifyDataSetChanged();
		}
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_theatreitem_theatrelabel,parent,false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		if (play_labels != null && play_labels.size() > 0){
			dealWithViewHolder(holder,position,play_labels.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return play_labels != null && play_labels.size() > 0 ? play_labels.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Defers to the default, so every label uses the single layout inflated in
		// onCreateViewHolder.
		return super.getItemViewType(position);
	}

	private void dealWithViewHolder(@NonNull ViewHolder viewHolder, int position, Object_Label sql_label){
		if(viewHolder == null)return;
		try{
			// A null label leaves the text view unchanged.
			if(sql_label != null){
				viewHolder.adaItem_theatreFrag_theatreLabel_content.setText(sql_label.getLabelRealContent());
			}
		}catch (Exception e){e.printStackTrace();}
	}

	@Override
	public long getItemId(int position) {
		// Ids follow position, so a label's id changes whenever its place in the list changes.
		return position;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;
		public ViewHolder(View itemView) {
			super(itemView);
			adaItem_theatreFrag_theatreLabel_content = itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
		}
	}
}
