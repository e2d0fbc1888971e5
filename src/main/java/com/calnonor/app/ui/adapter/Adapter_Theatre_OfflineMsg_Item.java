/*
 * Lists offline messages for a theatre, each row showing the message text. Messages of type 20
 * also show the sender's head icon. setData copies the given list and always triggers a full
 * refresh. Text colour and icon visibility are set on every bind from the message type, so a
 * recycled row switches fully between the two looks. A row tap goes to the OnItemSelectedListener
 * with the row position, the message type and the message.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Offline_Message;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Theatre_OfflineMsg_Item extends RecyclerView.Adapter<Adapter_Theatre_OfflineMsg_Item.ViewHolder> {

	private final Context mCtx;

	private OnItemSelectedListener listener;

	/**
	 * Null until the first non-null setData call; after that it is cleared and refilled in place.
	 */
	private List<Entity_Offline_Message> offlineMessages = null;

	private final Adapter_PersonalCenter_works.ViewHolder viewHolder = null;

	public Adapter_Theatre_OfflineMsg_Item(Context context){
		mCtx = context;
	}

	/***
	 * 添加数据
	 * @param entity_offline_messageList	数据集合
	 */
	@SuppressLint("NotifyDataSetChanged")
	public void setData(List<Entity_Offline_Message> entity_offline_messageList){
		// A null list leaves the current messages in place but still triggers a full refresh.
		if(entity_offline_messageList != null){
			if(offlineMessages == null){
				offlineMessages = new ArrayList<>();
			}else {
				offlineMessages.clear();
			}
			offlineMessages.addAll(entity_offline_messageList);

		}
		notifyDataSetChanged();
	}

	/***
	 * 设置item选中的监听器
	 * @param selectedListener  设置点击监听器
	 */
	public void setListener(OnItemSelectedListener selectedListener) {
		this.listener = selectedListener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_theatre_offlinemsg_item,parent,false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		if (offlineMessages != null && offlineMessages.size() > 0){
			dealWithViewHolder(holder,position,offlineMessages.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return offlineMessages != null && offlineMessages.size() > 0 ? offlineMessages.size() : 0;
	}

	private void dealWithViewHolder(@NonNull final ViewHolder viewHolder, final int position, final Entity_Offline_Message message){
		if(viewHolder == null) return;
		if(message == null) return;
		try {
			// 类型为20的消息显示发送者头像
			if(message.getMessageType() == 20){
				// Type 20 also uses the word_color_D9 text colour, while all other types hide the
				// icon and use the dark yellow colour.
				viewHolder.adaItem_theatre_offline_msgContent.setTextColor(ContextCompat.getColor(mCtx,R.color.word_color_D9));
				viewHolder.adaItem_theatre_offline_HeadIcon.setVisibility(View.VISIBLE);
				if (StringUtil.isLegalLink(message.getSenderHeadIcon())) {
					Glide.with(mCtx)
							.load(message.getSenderHeadIcon())
							.placeholder(R.drawable.icon_default_headicon)
							.error(R.drawable.icon_default_headicon)
							.into(viewHolder.adaItem_theatre_offline_HeadIcon);
				}else {
					// Clearing first cancels any Glide request still attached to this recycled
					// view, so a late load cannot replace the default icon set next.
					Glide.with(mCtx).clear(viewHolder.adaItem_theatre_offline_HeadIcon);
					viewHolder.adaItem_theatre_offline_HeadIcon.setImageResource(R.drawable.icon_default_headicon);
				}
			}else{
				viewHolder.adaItem_theatre_offline_HeadIcon.setVisibility(View.GONE);
				viewHolder.adaItem_theatre_offline_msgContent.setTextColor(ContextCompat.getColor(mCtx,R.color.default_color_darkYellow));
			}
			viewHolder.adaItem_theatre_offline_msgContent.setText(message.getContent());
			// Position and message are captured at bind time, while the listener field is read on
			// tap, so setListener may be called after binding.
			viewHolder.adaItem_theatre_offline.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener != null){
						// The second argument is the raw message type, so the listener receives 20
						// for messages that show a sender and the stored type otherwise.
						listener.onItemSelected(position,message.getMessageType(),message);
					}
				}
			});

		}catch (Exception e){e.printStackTrace();}
	}

	/**
	 * Holds the clickable row container, the head icon view and the text view, each found once per
	 * inflated row.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout adaItem_theatre_offline;
		View_CustomRoundHeadView adaItem_theatre_offline_HeadIcon;
		AppCompatTextView adaItem_theatre_offline_msgContent;
		public ViewHolder(View itemView) {
			super(itemView);
			adaItem_theatre_offline = itemView.findViewById(R.id.adaItem_theatre_offline);
			adaItem_theatre_offline_HeadIcon = itemView.findViewById(R.id.adaItem_theatre_offline_HeadIcon);
			adaItem_theatre_offline_msgContent = itemView.findViewById(R.id.adaItem_theatre_offline_msgContent);
		}
	}

}
