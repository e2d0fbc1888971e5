/*
 * Shows Entity_Sub_WorldList entries as rows with a name, a hot value, a description, an event
 * count and a cover image loaded by Glide. setData replaces the rows and redraws them all.
 * onBindViewHolder passes each holder and entity to dealWithViewHolder, which fills the views and
 * routes row clicks to onItemSelected of the registered listener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Sub_WorldList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_New_SubWorld extends RecyclerView.Adapter {
	
	private List<Entity_Sub_WorldList> list = new ArrayList<>();
	private final Context mCtx;
	public Adapter_Modelling_New_SubWorld(Context context) {
		this.mCtx = context;
	}

	/**
	 * Null or empty input yields zero rows. The elements are copied into the adapter's own list
	 * before notifyDataSetChanged rebinds every row.
	 */
	public void setData(List<Entity_Sub_WorldList> bean) {
		if (list == null) {
			list = new ArrayList<>();
		} else {
			list.clear();
		}
		if (bean != null && bean.size() > 0) {
			list.addAll(bean);
		}
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent ,int viewType){
		final View view  = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_new_sub_world ,parent ,false);
		return new ContentHolder(view) ;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
		if (list != null && list.size() > 0) {
			dealWithViewHolder((ContentHolder) holder ,position ,list.get(position));
		}
	}

	@Override
	public int getItemCount(){
		return (list!=null && list.size()>0)?list.size():0;
	}
	
	private class ContentHolder extends RecyclerView.ViewHolder{
		// 亚世界名称
		private final AppCompatTextView tv_item_subWorldName ;
		// 热度
		private final AppCompatTextView tv_item_heat ;
		// 亚世界描述
		private final AppCompatTextView tv_item_content ;
		// 亚世界封面
		private final AppCompatImageView img_item_cover ;
		// 创建事件数量
		private final AppCompatTextView tv_item_event_number ;
		public ContentHolder(View itemView) {
			super(itemView);
			tv_item_subWorldName = (AppCompatTextView)itemView.findViewById(R.id.tv_item_subWorldName);
			tv_item_heat = (AppCompatTextView)itemView.findViewById(R.id.tv_item_heat);
			tv_item_content = (AppCompatTextView)itemView.findViewById(R.id.tv_item_content);
			img_item_cover = (AppCompatImageView)itemView.findViewById(R.id.img_item_cover);
			tv_item_event_number = (AppCompatTextView)itemView.findViewById(R.id.tv_item_event_number);
		};
	}

	/**
	 * Every view is rewritten on each bind, so recycled rows drop the previous world's content. A
	 * null entity leaves the row untouched.
	 */
	private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_Sub_WorldList person){
		
		if(mHolder==null){
			return;
		}
		
		// Numbers are joined with "" or a text prefix before setText, because a bare int argument
		// would be read as a string resource id.
		if(person!=null){
			// 世界名称
			mHolder.tv_item_subWorldName.setText(person.getWorldName()) ;
			// 热度
			mHolder.tv_item_heat.setText(person.getHotValue() + "");
			// 世界描述
			if (StringUtil.isNotBlank(person.getDescription())) {
				mHolder.tv_item_content.setText(person.getDescription());
			} else {
				mHolder.tv_item_content.setText("暂无");
			}
			// 事件数量
			mHolder.tv_item_event_number.setText("事件数：" + person.getEventNum());
			// 封面
			if (StringUtil.isNotBlank(person.getCover())) {
				// With a cover URL, the image is stretched to fill with FIT_XY, and the default
				// list drawable stands in while loading or on failure. Without a URL, that same
				// drawable is shown with CENTER_CROP.
				mHolder.img_item_cover.setScaleType(ImageView.ScaleType.FIT_XY);
				Glide.with(mCtx).load(person.getCover())
						.placeholder(R.drawable.zhiboroom_list_bg_default_s)
						.error(R.drawable.zhiboroom_list_bg_default_s)
						.into(mHolder.img_item_cover);
			} else {
				// Clearing first stops a Glide load started for this view's previous row from
				// overwriting the local drawable.
				Glide.with(mCtx).clear(mHolder.img_item_cover);
				mHolder.img_item_cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// 加载本地图片
				mHolder.img_item_cover.setImageResource(R.drawable.zhiboroom_list_bg_default_s);
			}

			// The handler captures this bind's position and entity. The listener's boolean result
			// is not read, and nothing happens while no listener is set.
			mHolder.itemView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
					if(listener!=null){
						listener.onItemSelected(position, person);
					}
				}
			});	
		}
	}
	
	private OnItemFocusListener listener;
	
	public void setSelectedListener(OnItemFocusListener selectedListener) {
		this.listener = selectedListener;
	}
	
	public interface OnItemFocusListener {
		boolean onItemSelected(int position,Object bean);
	}
}
