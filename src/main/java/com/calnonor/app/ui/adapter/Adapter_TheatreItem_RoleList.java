/*
 * Shows a horizontal strip of role avatars inside one theatre row. A role with a positive user id
 * and a link that StringUtil accepts gets its picture through Glide; every other role shows the
 * default role head icon. setData adds to the list created in the constructor, so a caller that
 * wants a fresh strip makes a new adapter, as the theatre row adapter does on each bind.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TheatreItem_RoleList extends RecyclerView.Adapter<Adapter_TheatreItem_RoleList.ViewHolder> {
	private final Context mCtx;
	private List<Entity_TheatreRole> entityTheatre_roles = null;

	public Adapter_TheatreItem_RoleList(Context context){
		mCtx = context;
		entityTheatre_roles = new ArrayList<>();
	}

	/***
	 * 添加数据
	 * @param entity_theatre_rolesList	数据集合
	 */
	@SuppressLint("NotifyDataSetChanged")
	public void setData(List<Entity_TheatreRole> entity_theatre_rolesList){
		// Appends without clearing: two calls with two roles each leave four items. A null
		// argument throws from addAll.
		entityTheatre_roles.addAll(entity_theatre_rolesList);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_clublist_performerlist,parent,false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		if (entityTheatre_roles != null && entityTheatre_roles.size() > 0){
			dealWithViewHolder(holder,position,entityTheatre_roles.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return entityTheatre_roles != null && entityTheatre_roles.size() > 0 ? entityTheatre_roles.size() : 0;
	}

	private void dealWithViewHolder(@NonNull ViewHolder viewHolder,int position,Entity_TheatreRole theatreRole){
		if(viewHolder == null)return;
		try{
			// A null role, a user id of 0 or below, or a link that fails the check all fall back
			// to the default icon. After the row adapter's descending sort, such roles with id 0
			// or below sit at the end of the strip.
			if (theatreRole != null && theatreRole.getUserId() > 0 && StringUtil.isLegalLink(theatreRole.getPersonModelOneOne())) {
				Glide.with(mCtx)
						.load(theatreRole.getPersonModelOneOne())
						.placeholder(R.drawable.icon_clublist_roleheadicon)
						.error(R.drawable.icon_clublist_roleheadicon)
						.into(viewHolder.adaItem_clubList_performerItem);
			}else{
				viewHolder.adaItem_clubList_performerItem.setImageResource(R.drawable.icon_clublist_roleheadicon);
			}
		}catch (Exception e){e.printStackTrace();}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		View_CustomRoundHeadView adaItem_clubList_performerItem;
		public ViewHolder(View itemView) {
			super(itemView);
			// The round head view is found once per inflated item and reused on every bind.
			adaItem_clubList_performerItem = itemView.findViewById(R.id.adaItem_clubList_performerItem);
		}
	}

}
