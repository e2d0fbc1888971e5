/*
 * Binds a list of Entity_AddRole roles into rows inflated from
 * adapter_item_modelling_friends_home_vc_list, each showing a half-body portrait, a name, a
 * character description and three counters. setData replaces the whole list and redraws
 * everything. RecyclerView then calls onCreateViewHolder, which caches the row's views in a
 * ContentHolder, and onBindViewHolder, which passes the holder and its entity to
 * dealWithViewHolder. An entity whose isExistence() is true is drawn as a creation slot, with its
 * info views hidden and the create image shown. Row clicks go to the listener registered through
 * setSelectedListener, if one is set.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.view.StrokeHomeTextView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_My_Home_Vc_List extends RecyclerView.Adapter {
	
	/**
	 * This is the adapter's own copy of the rows. setData refills it instead of keeping the
	 * caller's list, so later changes to that list show only after another setData call.
	 */
	private List<Entity_AddRole> list = new ArrayList<>();
	private final Context mCtx;
	private int sex;

	public Adapter_Modelling_My_Home_Vc_List(Context context) {
		this.mCtx = context;
	}

	/**
	 * Clears and then refills the list, so a null or empty argument leaves zero rows.
	 * notifyDataSetChanged rebinds every visible row because no finer change is reported.
	 */
	public void setData(List<Entity_AddRole> bean, int sex) {
		if (list == null) {
			list = new ArrayList<>();
		} else {
			list.clear();
		}
		if (bean != null && bean.size() > 0) {
			list.addAll(bean);
		}
		this.sex = sex;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent ,int viewType){
		final View view  = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_friends_home_vc_list ,parent ,false);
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
		// Returns zero for an empty list and its size otherwise. No code in this class sets list
		// to null, so the null test only guards.
		return (list!=null && list.size()>0)?list.size():0;
	}
	
	private class ContentHolder extends RecyclerView.ViewHolder{
		// 角色头像
		private final AppCompatImageView img_home_role_head;
		// 角色名称
		private final StrokeHomeTextView tv_girlfriend;
		// 人设描述
		private final AppCompatTextView img_home_super_popular_icon ;
		// 超人气
		private final AppCompatTextView home_tv_popularity_number;
		// 世界热度
		private final AppCompatTextView home_tv_fans_number;
		// 被喜欢
		private final AppCompatTextView home_tv_liked_number;
		// 默认角色标签
		private final AppCompatImageView img_item_default_image_label;
		// title : 超人气
		private final AppCompatTextView home_tv_popularity_title;
		// 创建VC
		private final AppCompatImageView tv_establish_vc;
		// 线条一
		private final View view_home_popularity_line;
		// title : 世界热度
		private final AppCompatTextView home_tv_fans_title;
		// title : 被喜欢
		private final  AppCompatTextView home_tv_liked_title;
		// 线条二
		private final View view_home_liked_line;
		private final AppCompatImageView img_item_ai_message;

		public ContentHolder(View itemView) {
			super(itemView);
			img_home_role_head = itemView.findViewById(R.id.img_home_role_head);
			tv_girlfriend = itemView.findViewById(R.id.tv_girlfriend);
			img_home_super_popular_icon = itemView.findViewById(R.id.img_home_super_popular_icon);
			home_tv_popularity_number  = itemView.findViewById(R.id.home_tv_popularity_number);
			home_tv_fans_number = itemView.findViewById(R.id.home_tv_fans_number);
			home_tv_liked_number = itemView.findViewById(R.id.home_tv_liked_number);
			img_item_default_image_label = itemView.findViewById(R.id.img_item_default_image_label);
			home_tv_popularity_title = itemView.findViewById(R.id.home_tv_popularity_title);
			tv_establish_vc = itemView.findViewById(R.id.tv_establish_vc);
			view_home_popularity_line = itemView.findViewById(R.id.view_home_popularity_line);
			home_tv_fans_title = itemView.findViewById(R.id.home_tv_fans_title);
			home_tv_liked_title = itemView.findViewById(R.id.home_tv_liked_title);
			view_home_liked_line = itemView.findViewById(R.id.view_home_liked_line);
			img_item_ai_message = itemView.findViewById(R.id.img_item_ai_message);
		}
	}

	/**
	 * Rows are recycled, so every view state that a previous entity may have set must be written
	 * again here. That is why the placeholder branch and its else both set each visibility. A null
	 * holder or entity leaves the row as it was.
	 */
	private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_AddRole person){
		
		if(mHolder==null){
			return;
		}
		
		if(person!=null){
			// 占位项：隐藏角色信息，显示创建按钮
			if (person.isExistence()) {
				// 1. 获取 ImageView 的布局参数
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHolder.img_home_role_head.getLayoutParams();
				// 2. 设置新的外边距
				layoutParams.setMargins(0, DisplayUtil.dip2px(mCtx, 50), 0, 0);
				// 3. 将新的布局参数应用到 ImageView
				mHolder.img_home_role_head.setLayoutParams(layoutParams);
				// The 50 top margin set just above lasts only when getSex() is not positive.
				// Otherwise the portrait block below sets the margin again.
				mHolder.tv_girlfriend.setVisibility(View.GONE);
				mHolder.img_home_super_popular_icon.setVisibility(View.GONE);
				mHolder.home_tv_popularity_title.setVisibility(View.GONE);
				mHolder.home_tv_popularity_number.setVisibility(View.GONE);
				mHolder.view_home_popularity_line.setVisibility(View.GONE);
				mHolder.home_tv_fans_title.setVisibility(View.GONE);
				mHolder.home_tv_fans_number.setVisibility(View.GONE);
				mHolder.home_tv_liked_title.setVisibility(View.GONE);
				mHolder.home_tv_liked_number.setVisibility(View.GONE);
				mHolder.view_home_liked_line.setVisibility(View.GONE);
				mHolder.tv_establish_vc.setVisibility(View.VISIBLE);
			}else{
				mHolder.tv_girlfriend.setVisibility(View.VISIBLE);
				mHolder.img_home_super_popular_icon.setVisibility(View.VISIBLE);
				mHolder.home_tv_popularity_title.setVisibility(View.VISIBLE);
				mHolder.home_tv_popularity_number.setVisibility(View.VISIBLE);
				mHolder.view_home_popularity_line.setVisibility(View.VISIBLE);
				mHolder.home_tv_fans_title.setVisibility(View.VISIBLE);
				mHolder.home_tv_fans_number.setVisibility(View.VISIBLE);
				mHolder.home_tv_liked_title.setVisibility(View.VISIBLE);
				mHolder.home_tv_liked_number.setVisibility(View.VISIBLE);
				mHolder.view_home_liked_line.setVisibility(View.VISIBLE);
				// A normal role hides the create image, so a recycled slot row does not keep
				// showing it.
				mHolder.tv_establish_vc.setVisibility(View.GONE);
			}

			// 性别判断
			if (person.getSex() > 0) {

				// 名称
				if (StringUtil.isNotBlank(person.getName())) {
					// The name, description, counters, default label and portrait are written only
					// when getSex() is positive.
					mHolder.tv_girlfriend.setText(person.getName());
				} else {
					mHolder.tv_girlfriend.setText("名称未设定");
				}
				// 描述
				if (StringUtil.isNotBlank(person.getCharacterSet())) {
					mHolder.img_home_super_popular_icon.setText("人设描述：" + person.getCharacterSet());
				} else {
					mHolder.img_home_super_popular_icon.setText("人设描述：暂无");
				}

				// 声望值
				mHolder.home_tv_popularity_number.setText(person.getPopularValue() + "");
				// 世界热度值
				mHolder.home_tv_fans_number.setText(person.getRoleWorldHotValue() + "");
				// 喜欢数量
				mHolder.home_tv_liked_number.setText(person.getFansNum() + "");
				
				// Exactly 1 shows the default-role label. Any other value, including 0, hides it,
				// which also resets a recycled row.
				if (person.getDefaultRole() == 1) {
					mHolder.img_item_default_image_label.setVisibility(View.VISIBLE);
				} else {
					mHolder.img_item_default_image_label.setVisibility(View.GONE);
				}
				// 半身照片
				// 1. 获取 ImageView 的布局参数
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHolder.img_home_role_head.getLayoutParams();
				// With a URL, the portrait sits flush with zero margins while Glide loads it, and
				// the female half-body drawable serves as placeholder and error image whatever the
				// sex. Without a URL, the local drawable is pushed down by the 50 margin. Either
				// margin takes effect only when setLayoutParams runs after this if/else.
				if (StringUtil.isNotBlank(person.getHalfUrl())) {
					// 2. 设置新的外边距
					layoutParams.setMargins(0, 0, 0, 0);
					Glide.with(VCApplication.getInstance()).load(person.getHalfUrl())
							.placeholder(R.drawable.femal_stand_half)
							.error(R.drawable.femal_stand_half)
							.into(mHolder.img_home_role_head);
				} else {
					// 2. 设置新的外边距
					layoutParams.setMargins(0, DisplayUtil.dip2px(mCtx, 50), 0, 0);
					// Cancels any Glide request still bound to this recycled view, so a slow
					// earlier download cannot replace the local drawable set next.
					Glide.with(VCApplication.getInstance()).clear(mHolder.img_home_role_head);
					// 10 selects the male drawable and 20 the female one. Any other positive value
					// sets no drawable here.
					if (person.getSex() == 10) {
						mHolder.img_home_role_head.setImageResource(R.drawable.male_stand_half);
					} else if (person.getSex() == 20) {
						mHolder.img_home_role_head.setImageResource(R.drawable.femal_stand_half);
					}
				}
				// 3. 将新的布局参数应用到 ImageView
				mHolder.img_home_role_head.setLayoutParams(layoutParams);
			}

			// The handler captures this bind's position and entity and replaces the one left by
			// the row's previous entity. Clicks call onAddItemSelected for placeholder and normal
			// roles alike, and its boolean result is not read.
			mHolder.itemView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v){
					if(listener!=null){
						listener.onAddItemSelected(position, person);
					}
				}
			});	
		}
	}
	
	/**
	 * Null until setSelectedListener is called. Clicks made before then do nothing.
	 */
	private OnItemFocusListener listener;
	
	public void setSelectedListener(OnItemFocusListener selectedListener) {
		this.listener = selectedListener;
	}
	
	/**
	 * Receives row clicks. position is the adapter position at bind time, and bean is that row's
	 * Entity_AddRole.
	 */
	public interface OnItemFocusListener {
		boolean onAddItemSelected(int position,Object bean) ;
		boolean onItemSelected(int position,Object bean, boolean selected);
	}
}
