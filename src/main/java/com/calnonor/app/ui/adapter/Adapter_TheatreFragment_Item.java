/*
 * Binds a list of theatre rooms into RecyclerView rows. Each row shows a cover picture, the
 * owner's round avatar, the room name and id, the play name, labels, performers and the viewer
 * count. setData copies the caller's list and picks one of two modes: the normal mode shows a
 * status badge and a strip of performer avatars, and message mode shows an offline message count
 * and an exit area instead. Every bind creates fresh child adapters for the label and performer
 * lists. Taps go to two listeners set from outside, one for the avatar and one for the whole row.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.linear.FlowLayoutManager;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Adapter_TheatreFragment_Item extends RecyclerView.Adapter<Adapter_TheatreFragment_Item.ClubViewHolder> {
	private final Context mCtx;
	private OnItemSelectedListener listener;
	private OnItemHideListener hidelistener;
	/**
	 * Null until the first setData call; after that the same list instance is cleared and
	 * refilled.
	 */
	private List<Entity_Theatre> clubEntities = null;
	/**
	 * Read on every bind; because setData always notifies, all visible rows are rebound in the new
	 * mode.
	 */
	private boolean isMsgMode = false;

	public Adapter_TheatreFragment_Item(Context context){
		mCtx = context;
	}

	/***
	 * 添加数据
	 * @param clubEntityList	数据集合
	 */
	@SuppressLint("NotifyDataSetChanged")
	public void setData(boolean isMsg,List<Entity_Theatre> clubEntityList){
		isMsgMode = isMsg;
		if (clubEntities == null){
			clubEntities = new ArrayList<>();
		}else {
			clubEntities.clear();
		}
		// The argument must not be null, since addAll throws on null. Only the element references
		// are copied, so later additions or removals in the caller's list do not reach the adapter
		// until setData runs again.
		clubEntities.addAll(clubEntityList);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ClubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_theatrefragment_item,parent,false);
		return new ClubViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ClubViewHolder holder, int position) {
		if (clubEntities != null && clubEntities.size() > 0){
			redrawViewHolder(holder,position,clubEntities.get(position));
		}
	}

	@Override
	public int getItemCount() {
		// Returns 0 both before the first setData call and when the last list given was empty.
		return clubEntities != null && clubEntities.size() > 0 ? clubEntities.size() : 0;
	}

	private void redrawViewHolder(@NonNull ClubViewHolder viewHolder,int position,Entity_Theatre entity){
		if (viewHolder == null || entity == null) return;
		// Any exception while binding is caught and logged, for example one from a null play
		// object, so the row is left partly filled and the list keeps going.
		try {
			// The cover is set only for positive theatre ids; for any other id the cover view
			// keeps whatever image it already had.
			if(entity.getTheatreId() > 0) {
				List<Entity_Image> imageList = entity.getImagesList();
				String theatreImgUrl = "";
				if(imageList != null && imageList.size() > 0){
					// 优先使用类型为20的图片，否则取第一张
					for(Entity_Image img : imageList){
						// The loop has no break, so the last type-20 image wins: with types 10,
						// 20, 20 the third URL is used. A blank URL on the chosen image also falls
						// back to the first image.
						if(img.getImageType() == 20){
							theatreImgUrl = img.getImageUrl();
						}
					}
					if(StringUtil.isBlank(theatreImgUrl)){
						theatreImgUrl = imageList.get(0).getImageUrl();
					}
				}
				if (StringUtil.isLegalLink(theatreImgUrl)) {
					Glide.with(mCtx)
							.load(theatreImgUrl)
							.placeholder(R.drawable.item_empty_afb7c5)
							.error(R.drawable.item_empty_afb7c5)
							.into(viewHolder.adaItem_clubList_leadCover);
				} else if(entity.getTheatreId() > 0){
					// When the link fails the check, the whole entity is logged as JSON and the
					// placeholder drawable is set directly.
					LogManager.e("房间图片链接异常 theatreCover onError ! "+theatreImgUrl + "\n"+
							JSON.toJSONString(entity));

					viewHolder.adaItem_clubList_leadCover.setImageResource(R.drawable.item_empty_afb7c5);
				}
			}
			// The avatar is requested for every entity; the default head icon shows while loading
			// and when the load fails.
			Glide.with(mCtx)
					.load(entity.getHeadImg())
					.apply(RequestOptions.bitmapTransform(new CircleCrop()))
					.placeholder(R.drawable.icon_default_headicon)
					.error(R.drawable.icon_default_headicon)
					.into(viewHolder.adaItem_clubList_user_image);
			viewHolder.adaItem_clubList_roomName.setText(entity.getTheatreName());
			viewHolder.adaItem_clubList_roomId.setText("ID: " + entity.getTheatreId());
			viewHolder.adaItem_clubList_clubName.setText(entity.getPlay().getPlayName());
			viewHolder.adaItem_clubList_clubDesc.setText(entity.getIpName());
			viewHolder.onLineNum.setText(entity.getOnlineNum()+"人围观");
			if(!isMsgMode) {
				// Status 10 shows the ready badge with add_Script, and status 20 shows the
				// in-progress badge with look_Script; both hide the message count.
				switch (entity.getTheatreStatus()) {
					case 10:
						viewHolder.adaItem_clubList_ready.setVisibility(View.VISIBLE);
						viewHolder.adaItem_clubList_inProgress.setVisibility(View.GONE);
						viewHolder.look_Script.setVisibility(View.GONE);
						viewHolder.add_Script.setVisibility(View.VISIBLE);
						viewHolder.adaItem_clubList_tipsContain.setVisibility(View.GONE);
						break;
					case 20:
						viewHolder.adaItem_clubList_ready.setVisibility(View.GONE);
						viewHolder.adaItem_clubList_inProgress.setVisibility(View.VISIBLE);
						viewHolder.look_Script.setVisibility(View.VISIBLE);
						viewHolder.add_Script.setVisibility(View.GONE);
						viewHolder.adaItem_clubList_tipsContain.setVisibility(View.GONE);
						break;
				}
			}else{
				viewHolder.adaItem_clubList_ready.setVisibility(View.GONE);
				viewHolder.adaItem_clubList_inProgress.setVisibility(View.GONE);
				viewHolder.look_Script.setVisibility(View.GONE);
				viewHolder.add_Script.setVisibility(View.GONE);
				viewHolder.adaItem_clubList_tipsContain.setVisibility(View.VISIBLE);
				viewHolder.adaItem_clubList_tipsNum.setText(entity.getOffLineMessageCount() + "");

			}
			// A new label adapter per bind starts each row from zero labels. If the play has no
			// labels, that adapter's setData ignores the list and the row shows none.
			Adapter_TheatreItem_theatreLabel labelSqlAdapter = new Adapter_TheatreItem_theatreLabel(mCtx);
			viewHolder.adaItem_clubList_labelList.setAdapter(labelSqlAdapter);
			labelSqlAdapter.setData(entity.getPlayLabelList());
			if(!isMsgMode) {
				viewHolder.adaItem_clubList_performerList.setVisibility(View.VISIBLE);
				viewHolder.adaItem_clubList_exit.setVisibility(View.GONE);
				// A fresh role adapter matters here because its setData appends rather than
				// replaces, so each row starts with an empty strip.
				Adapter_TheatreItem_RoleList rolesSqlAdapter = new Adapter_TheatreItem_RoleList(mCtx);
				viewHolder.adaItem_clubList_performerList.setAdapter(rolesSqlAdapter);
				// Roles are sorted in place by descending user id before display; with no roles
				// the strip stays empty.
				List<Entity_TheatreRole> heads = entity.getRoles() != null ? getTheatreRoleList(entity.getRoles()) : null;
				if (heads != null && heads.size() > 0) {
					rolesSqlAdapter.setData(heads);
				}
			}else{
				viewHolder.adaItem_clubList_performerList.setVisibility(View.GONE);
				viewHolder.adaItem_clubList_exit.setVisibility(View.VISIBLE);

			}

			// The listener field is read at tap time, so a listener set after binding still
			// receives the owner's user id.
			viewHolder.adaItem_clubList_user_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(hidelistener != null){
						hidelistener.onItemHidelistener(entity.getUserId());
					}
				}
			});

			// Passes the position captured at bind time, a fixed type of 0 and the entity itself.
			viewHolder.adaItem_clubList_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener != null){
						listener.onItemSelected(position,0,entity);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			LogManager.e("Adapter_TheatreFragment_Item \n" + e.getMessage());
		}
	}

	/**
	 * Looks up the row views once per inflated layout and installs the layout managers for both
	 * nested lists, so binding only swaps their adapters.
	 */
	public class ClubViewHolder extends RecyclerView.ViewHolder {
		LinearLayout adaItem_clubList_item;
		AppCompatImageView adaItem_clubList_leadCover;
		AppCompatTextView adaItem_clubList_clubName;
		RelativeLayout adaItem_clubList_ready;
		RelativeLayout adaItem_clubList_inProgress;
		RelativeLayout adaItem_clubList_tipsContain;
		AppCompatTextView adaItem_clubList_tipsNum;
		RecyclerView adaItem_clubList_labelList;
		AppCompatTextView adaItem_clubList_clubDesc;
		RecyclerView adaItem_clubList_performerList;
		RelativeLayout adaItem_clubList_exit;
		RelativeLayout look_Script;
		RelativeLayout add_Script;
		private final ImageView adaItem_clubList_user_image;
		private final TextView adaItem_clubList_roomName;
		private final TextView adaItem_clubList_roomId;
		private final TextView onLineNum;

		public ClubViewHolder(View itemView) {
			super(itemView);
			adaItem_clubList_item = itemView.findViewById(R.id.adaItem_clubList_item);
			adaItem_clubList_leadCover = itemView.findViewById(R.id.adaItem_clubList_leadCover);
			adaItem_clubList_clubName = itemView.findViewById(R.id.adaItem_clubList_clubName);
			adaItem_clubList_ready = itemView.findViewById(R.id.adaItem_clubList_ready);
			adaItem_clubList_inProgress = itemView.findViewById(R.id.adaItem_clubList_inProgress);
			adaItem_clubList_tipsContain = itemView.findViewById(R.id.adaItem_clubList_tipsContain);
			adaItem_clubList_tipsNum = itemView.findViewById(R.id.adaItem_clubList_tipsNum);
			adaItem_clubList_labelList = itemView.findViewById(R.id.adaItem_clubList_labelList);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx);
			linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
			FlowLayoutManager flowLayoutManager = new FlowLayoutManager(mCtx,true);
			// Labels wrap across lines through FlowLayoutManager, while performers scroll in a
			// single horizontal line.
			adaItem_clubList_labelList.setLayoutManager(flowLayoutManager);
			adaItem_clubList_clubDesc = itemView.findViewById(R.id.adaItem_clubList_clubDesc);
			adaItem_clubList_performerList = itemView.findViewById(R.id.adaItem_clubList_performerList);
			LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mCtx);
			linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
			adaItem_clubList_performerList.setLayoutManager(linearLayoutManager2);
			adaItem_clubList_exit = itemView.findViewById(R.id.adaItem_clubList_exit);
			look_Script = itemView.findViewById(R.id.look_Script);
			add_Script = itemView.findViewById(R.id.add_Script);

			adaItem_clubList_user_image = itemView.findViewById(R.id.adaItem_clubList_user_Image);
			adaItem_clubList_roomName = itemView.findViewById(R.id.adaItem_clubList_roomName);
			adaItem_clubList_roomId = itemView.findViewById(R.id.adaItem_clubList_roomId);
			onLineNum = itemView.findViewById(R.id.onLineNum);
		}
	}

	/**
	 * Sorts the given list in place by user id, largest first, and returns that same list, so the
	 * entity's own role list is reordered. Example: ids 3, 0, 7 become 7, 3, 0, which puts roles
	 * with id 0 last. Equal ids compare as 0, and Collections.sort is stable, so those roles keep
	 * their relative order.
	 */
	public List<Entity_TheatreRole> getTheatreRoleList(List<Entity_TheatreRole> theatreRoleList) {
		Collections.sort(theatreRoleList, new Comparator<Entity_TheatreRole>() {
			@Override public int compare(Entity_TheatreRole p1, Entity_TheatreRole p2) {
				if (p1.getUserId() <  p2.getUserId()) {
					return 1;
				}
				if (p1.getUserId() == p2.getUserId()) {
					return 0;
				}
				// elseif比如p1.id>p2.id
				return -1;
			}
		});
		return theatreRoleList;
	}

	/***
	 * 设置item选中的监听器
	 * @param selectedListener  设置点击监听器
	 */
	public void setSelectedListener(OnItemSelectedListener selectedListener) {
		this.listener = selectedListener;
	}

	/***
	 * 设置头像点击的监听器
	 * @param hideListener  设置点击监听器
	 */
	public void setHideListener(OnItemHideListener hideListener) {
		this.hidelistener = hideListener;
	}

	/**
	 * Callback for avatar taps; it receives the user id of the tapped room's entity.
	 */
	public interface OnItemHideListener {
			void onItemHidelistener(long userId);
	}
}
