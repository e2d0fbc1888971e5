/*
 * Shows a list of Entity_AddDrama scripts as RecyclerView rows and reports row and button taps to
 * one registered OnItemFocusListener. setData replaces the whole backing list and redraws it,
 * while deleteData removes a single row with item-level notifications. Binding fills in the name,
 * remark, detail and cover. It then chooses which action buttons are visible from the script's
 * bizStatus, and wires each button to a fixed nType code that is passed to the listener with the
 * bound position and entity. The listener field is read at click time, so setSelectedListener may
 * be called before or after setData.
 */
package com.calnonor.app.ui.unity.room.editround.adapter;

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
import com.calnonor.app.datamodel.Entity_AddDrama;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 	剧本列表存储剧本信息
 */
public class Adapter_ScriptDrama extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/**
	 * Backing list owned by the adapter. setData copies the entries into it rather than keeping
	 * the caller's list, so later adds or removes on the caller's list do not reach the adapter
	 * until setData is called again.
	 */
	private List<Entity_AddDrama> list = new ArrayList<>();
	/**
	 * Used both to inflate rows and as the Glide request scope for cover images.
	 */
	private final Context mCtx;

	public Adapter_ScriptDrama(Context context)
	{
		this.mCtx = context;
	}

	/**
	 * Clears and refills the backing list, and a null argument leaves it empty so getItemCount
	 * becomes 0. notifyDataSetChanged rebinds every visible row, because no per-item difference is
	 * computed.
	 */
	public void setData(List<Entity_AddDrama> bean)
	{
		// The list is created at declaration, so this branch only runs if the field was set to
		// null; otherwise the existing instance is cleared and reused.
		if (this.list == null)
		{
			this.list = new ArrayList<>();
		}else
		{
			this.list.clear();
		}
		if (bean != null)
		{
			this.list.addAll(bean);
		}
		notifyDataSetChanged();
	}

	/**
	 * The position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException.
	 */
	public void deleteData(int position){
		list.remove(position);
		notifyItemRemoved(position);
		// Rebinds every row after the removed one, so the click listeners that captured positions
		// at bind time get the new indexes. For example, removing index 2 from 6 items leaves 5
		// items and rebinds positions 2 to 4, a count of 5 - 2 = 3.
		notifyItemRangeChanged(position, (list.size() - position));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// The parent supplies layout params, but attachToRoot is false because RecyclerView
		// attaches the row view itself.
		final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_script_drama, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		// Skips binding when the list is empty; RecyclerView only binds positions below
		// getItemCount, so in normal use this check passes.
		if (this.list != null && this.list.size() > 0)
		{
			dealWithViewHolder(holder, position, this.list.get(position));
		}
	}

	@Override
	public int getItemCount()
	{
		// Returns 0 for a null or empty list, and the list size otherwise.
		return ((this.list != null && this.list.size() > 0) ? this.list.size() : 0);
	}

	/**
	 * Binds one entity to a row. For status 0 to 3, each bind sets the texts, the status label and
	 * all five action buttons, so a recycled row does not keep the previous script's state.
	 */
	private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position, final Entity_AddDrama person)
	{
		if (mHolder instanceof ViewHolder)
		{
			final ViewHolder holder = (ViewHolder) mHolder;
			holder.tv_item_dramaName.setText(person.getDramaName());
			holder.tv_item_style.setText(person.getRemark());
			// A blank detail clears the text, so a reused row shows no other drama's.
			if (StringUtil.isNotBlank(person.getDramaDetail())){
				holder.tv_item_DramaDetail.setText(person.getDramaDetail());
			}else holder.tv_item_DramaDetail.setText("");
			//剧本状态 0: 无   1：编辑中，2:审核中，3:审核通过
			if (person.getBizStatus() > 0)
			{
				holder.tv_item_style_label.setVisibility(View.VISIBLE);
				// Status 1 hides the withdraw and LowerShelf buttons.
				if (person.getBizStatus() == 1)
				{
					holder.tv_item_style_label.setText("编辑中");
					holder.tv_item_style_label.setBackgroundResource(R.drawable.style_bg_0ab1ff_2dp);
					holder.img_item_withdrawDrama.setVisibility(View.GONE);
					holder.img_item_LowerShelfDrama.setVisibility(View.GONE);
					//编辑按钮、发布按钮和删除按钮是可见的
					holder.img_item_editDrama.setVisibility(View.VISIBLE);
					holder.img_item_releaseDrama.setVisibility(View.VISIBLE);
					holder.img_item_deleteDrama.setVisibility(View.VISIBLE);
				}else if(person.getBizStatus() == 2)
				{
					// Status 2 leaves only the withdraw button, reported as nType 2.
					holder.tv_item_style_label.setText("审核中");
					holder.tv_item_style_label.setBackgroundResource(R.drawable.style_bg_ffb917_2dp);
					holder.img_item_editDrama.setVisibility(View.GONE);
					holder.img_item_releaseDrama.setVisibility(View.GONE);
					holder.img_item_deleteDrama.setVisibility(View.GONE);
					holder.img_item_LowerShelfDrama.setVisibility(View.GONE);
					holder.img_item_withdrawDrama.setVisibility(View.VISIBLE);
				}else if(person.getBizStatus() == 3){
					// Status 3 leaves only the LowerShelf button, reported as nType 3.
					holder.tv_item_style_label.setText("审核通过");
					holder.tv_item_style_label.setBackgroundResource(R.drawable.style_bg_06cf67_2dp);
					holder.img_item_editDrama.setVisibility(View.GONE);
					holder.img_item_releaseDrama.setVisibility(View.GONE);
					holder.img_item_deleteDrama.setVisibility(View.GONE);
					holder.img_item_withdrawDrama.setVisibility(View.GONE);
					holder.img_item_LowerShelfDrama.setVisibility(View.VISIBLE);
				}
			}else
			{
				// Status 0 or below hides the label and all five action buttons, leaving only the
				// whole-row tap, which is nType 0.
				holder.tv_item_style_label.setVisibility(View.GONE);
				holder.img_item_editDrama.setVisibility(View.GONE);
				holder.img_item_releaseDrama.setVisibility(View.GONE);
				holder.img_item_deleteDrama.setVisibility(View.GONE);
				holder.img_item_withdrawDrama.setVisibility(View.GONE);
				holder.img_item_LowerShelfDrama.setVisibility(View.GONE);
			}

			// The same default drawable shows while loading and when the load fails. Calling into
			// on a reused ImageView replaces any earlier request for it, so a slow cover from the
			// row's previous item cannot overwrite this one.
			Glide.with(mCtx).load(person.getCover())
					.placeholder(R.drawable.zhiboroom_list_bg_default_s)
					.error(R.drawable.zhiboroom_list_bg_default_s)
					.into(holder.img_item_dramaCover);
			// Each bind sets a new listener that replaces the one from the row's previous item,
			// and the captured position and person are those of this bind.
			holder.itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// This adapter passes bSel as true in every callback.
					if (listener != null) listener.onItemSelected(position, 0, person, true);
				}
			});

			holder.img_item_editDrama.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemSelected(position, 1, person, true);
				}
			});

			holder.img_item_withdrawDrama.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemSelected(position, 2, person, true);
				}
			});
			holder.img_item_LowerShelfDrama.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemSelected(position, 3, person, true);
				}
			});
			holder.img_item_releaseDrama.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemSelected(position, 4, person, true);
				}
			});
			holder.img_item_deleteDrama.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemSelected(position, 5, person, true);
				}
			});

		}
	}




	/**
	 * Looks up the row's views once at inflation so binding does not repeat findViewById. Each id
	 * must exist in adapter_script_drama, otherwise its field is null and binding throws.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder
	{

		private final AppCompatTextView tv_item_dramaName;
		private final AppCompatTextView tv_item_style;
		private final AppCompatTextView tv_item_style_label;
		private final AppCompatTextView tv_item_DramaDetail;
		private final AppCompatImageView img_item_dramaCover;
		private final AppCompatImageView img_item_editDrama;
		private final AppCompatImageView img_item_withdrawDrama;
		private final AppCompatImageView img_item_LowerShelfDrama;
		private final AppCompatImageView img_item_releaseDrama;
		private final AppCompatImageView img_item_deleteDrama;

		public ViewHolder(@NonNull View itemView)
		{
			super(itemView);
			tv_item_dramaName = itemView.findViewById(R.id.tv_item_dramaName);
			tv_item_style = itemView.findViewById(R.id.tv_item_style);
			tv_item_style_label = itemView.findViewById(R.id.tv_item_style_label);
			tv_item_DramaDetail = itemView.findViewById(R.id.tv_item_DramaDetail);
			img_item_dramaCover = itemView.findViewById(R.id.img_item_dramaCover);
			img_item_editDrama = itemView.findViewById(R.id.img_item_editDrama);
			img_item_withdrawDrama = itemView.findViewById(R.id.img_item_withdrawDrama);
			img_item_LowerShelfDrama = itemView.findViewById(R.id.img_item_LowerShelfDrama);
			img_item_releaseDrama = itemView.findViewById(R.id.img_item_releaseDrama);
			img_item_deleteDrama = itemView.findViewById(R.id.img_item_deleteDrama);
		}
	}


	/**
	 * One callback carries every tap in a row; this adapter does not read the boolean it returns.
	 */
	public interface OnItemFocusListener
	{
		/**
		 * position 索引  nType 类型：0：点击item查看  1：编辑剧本  2：撤回剧本  3：下架剧本  4：发布剧本  5：删除剧本
		 *
		 * @param position 索引
		 * @param nType    类型
		 * @param selDrama 选中的data
		 */
		boolean onItemSelected(final int position, final int nType, final Object selDrama, boolean bSel);
	}

	/**
	 * Null until setSelectedListener is called, and every tap before then is ignored.
	 */
	private OnItemFocusListener listener;

	public void setSelectedListener(OnItemFocusListener selectedListener)
	{
		this.listener = selectedListener;
	}

}
