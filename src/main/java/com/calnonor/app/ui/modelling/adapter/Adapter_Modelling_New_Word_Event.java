/*
 * Lists Entity_EventMyMain events as rows with a name, a predecessor line, a record button label,
 * a nested label list and action buttons whose clicks call onItemSelected with an action code.
 * setData replaces all rows, removeData drops one, and each bind in dealWithViewHolder rewrites
 * the row and its click handlers. A getEventStatus() of 20 decides the release button's text and
 * which of delete and share is visible.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Event rows. The listener's action codes are 1 for publish or take down, 2 for delete, 3 for the
 * row itself, 4 for transfer and 7 for share.
 */
public class Adapter_Modelling_New_Word_Event extends RecyclerView.Adapter {

	private List<Entity_EventMyMain> list = new ArrayList<>();
	private final Context mCtx;

	public Adapter_Modelling_New_Word_Event(Context context) {
		this.mCtx = context;
	}

	/**
	 * Null or empty input gives zero rows. The elements are copied into the adapter's own list.
	 */
	public void setData(List<Entity_EventMyMain> bean) {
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

	/**
	 * position must lie in 0 to size-1, or List.remove throws IndexOutOfBoundsException.
	 * notifyItemRemoved alone would leave the rows below with click handlers holding their old
	 * positions. The full notifyDataSetChanged rebinds them, so each handler reports its current
	 * index.
	 */
	public void removeData(int position) {
		list.remove(position);
		notifyItemRemoved(position);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_word_new_event, parent, false);
		return new ContentHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (list != null && list.size() > 0) {
			dealWithViewHolder((ContentHolder) holder, position, list.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return (list != null && list.size() > 0) ? list.size() : 0;
	}

	private class ContentHolder extends RecyclerView.ViewHolder {
		// 事件名称
		private final AppCompatTextView item_tv_eventName;
		// 发布事件
		private final AppCompatTextView tv_item_event_release;
		// 删除事件
		private final AppCompatTextView tv_item_event_delete;
		// 迁移
		private final AppCompatTextView tv_item_event_transfer;
		// 前置事件
		private final AppCompatTextView tv_item_FrontEvent;
		// 分享事件
		private final AppCompatTextView tv_item_event_share;
		// 标签集合
		private final RecyclerView item_rec_label;
		// 发布标志
		private final AppCompatImageView img_item_published_label;
		// 录制动画、再次录制
		private AppCompatTextView tv_item_event_transcribe;

		public ContentHolder(View itemView) {
			super(itemView);
			item_tv_eventName = itemView.findViewById(R.id.item_tv_eventName);
			tv_item_event_release = itemView.findViewById(R.id.tv_item_event_release);
			tv_item_event_delete = itemView.findViewById(R.id.tv_item_event_delete);
			tv_item_event_transfer = itemView.findViewById(R.id.tv_item_event_transfer);
			tv_item_FrontEvent = itemView.findViewById(R.id.tv_item_FrontEvent);
			tv_item_event_share = itemView.findViewById(R.id.tv_item_event_share);
			item_rec_label = itemView.findViewById(R.id.item_rec_label);
			img_item_published_label = itemView.findViewById(R.id.img_item_published_label);
			tv_item_event_transcribe = itemView.findViewById(R.id.tv_item_event_transcribe);
		}
	}

	/**
	 * A null entity leaves the row as it was. Otherwise every text, visibility, nested adapter and
	 * handler is set again, so a recycled row keeps nothing from its previous event.
	 */
	private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_EventMyMain person) {

		if (mHolder == null) {
			return;
		}

		if (person != null) {
			// 事件名称
			mHolder.item_tv_eventName.setText(person.getEventName());
			// 前置事件
			if (person.getPreEventId() > 0) {
				// A predecessor name is shown only for a positive getPreEventId(). An id of 0 or
				// below gives the "未设置" text.
				mHolder.tv_item_FrontEvent.setText("前置事件：" + person.getPreEventName());
			} else {
				mHolder.tv_item_FrontEvent.setText("前置事件：未设置");
			}
			if (StringUtil.isNotBlank(person.getVideoUrl())) {
				mHolder.tv_item_event_transcribe.setText("再次录制");
			} else {
				mHolder.tv_item_event_transcribe.setText("录制动画");
			}

			// 标签

			if (person.getFlagList() != null && person.getFlagList().size() > 0) {
				// A fresh label adapter is built on each bind and attached before setData fills
				// it. A null or empty flag list detaches the adapter, so a recycled row loses the
				// previous event's labels.
				Adapter_Modelling_New_Word_Event_Label adapter = new Adapter_Modelling_New_Word_Event_Label(mCtx);
				mHolder.item_rec_label.setAdapter(adapter);
				adapter.setData(person.getFlagList());
			} else {
				mHolder.item_rec_label.setAdapter(null);
			}

			// Status 20 gives "下架", hides delete and shows the published label and share. Any
			// other value, such as 0, gives "发布", hides share and the label, and shows delete.
			if (person.getEventStatus() == 20) {
				// 事件发布状态：20 已发布
				mHolder.tv_item_event_release.setText("下架");
				// 隐藏删除事件按钮
				mHolder.tv_item_event_delete.setVisibility(View.GONE);
				// 设置已发布标签
				mHolder.img_item_published_label.setVisibility(View.VISIBLE);
				mHolder.tv_item_event_share.setVisibility(View.VISIBLE);
			} else {
				// 事件发布状态：未发布
				mHolder.tv_item_event_release.setText("发布");
				// 隐藏已发布标签
				mHolder.img_item_published_label.setVisibility(View.GONE);
				mHolder.tv_item_event_share.setVisibility(View.GONE);
				mHolder.tv_item_event_delete.setVisibility(View.VISIBLE);
			}

			// Each handler captures this bind's position and entity. A delete or share button set
			// to GONE keeps its handler but cannot be tapped.
			mHolder.tv_item_event_release.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemSelected(position, person, 1);
					}
				}
			});
			mHolder.tv_item_event_delete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemSelected(position, person, 2);
					}
				}
			});
			mHolder.tv_item_event_transfer.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemSelected(position, person, 4);
					}
				}
			});
			mHolder.itemView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemSelected(position, person, 3);
					}
				}
			});
			mHolder.tv_item_event_share.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemSelected(position, person, 7);
					}
				}
			});

		}
	}

	/**
	 * Null until setSelectedListener is called. Clicks before then are ignored, and the boolean
	 * each call returns is not read.
	 */
	private OnItemFocusListener listener;

	public void setSelectedListener(OnItemFocusListener selectedListener) {
		this.listener = selectedListener;
	}

	/**
	 * The click handlers in this class call only onItemSelected.
	 */
	public interface OnItemFocusListener {
		boolean onItemSelected(int position, Object bean, int action);

		boolean onItemCheckSelected(int position, Object bean, int action);
	}
}
