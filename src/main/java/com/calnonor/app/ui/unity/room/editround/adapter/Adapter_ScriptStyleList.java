/*
 * Lists Entity_DramaStyle entries as rows, each showing its msg text beside a delete icon, and
 * reports delete taps to an OnItemFocusListener as nType 0 with the row's position and entity.
 * setData replaces the whole list and redraws it. The adapter never removes rows itself, so a
 * deletion only appears after the data is changed and passed through setData again.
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

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_DramaStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 	题材
 */
public class Adapter_ScriptStyleList extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/**
	 * Holds the entity objects passed to setData, copied into this adapter-owned list.
	 */
	private List<Entity_DramaStyle> list = new ArrayList<>();
	private final Context mCtx;

	public Adapter_ScriptStyleList(Context context)
	{
		this.mCtx = context;
	}

	/**
	 * Clears and refills the list and redraws every row; a null argument leaves it empty.
	 */
	public void setData(List<Entity_DramaStyle> bean)
	{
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

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// attachToRoot is false because RecyclerView attaches the row view itself.
		final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_script_style, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		// RecyclerView only binds positions below getItemCount, so this check passes in normal
		// use.
		if (this.list != null && this.list.size() > 0)
		{
			dealWithViewHolder(holder, position, this.list.get(position));
		}
	}

	@Override
	public int getItemCount()
	{
		return ((this.list != null && this.list.size() > 0) ? this.list.size() : 0);
	}

	private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position, final Entity_DramaStyle person)
	{
		if (mHolder instanceof ViewHolder)
		{
			final ViewHolder holder = (ViewHolder) mHolder;
			// A null msg shows as empty text, since TextView treats null as empty.
			holder.tv_item_styleContent.setText(person.getMsg());
			// Each bind replaces the delete listener, so it carries the position and entity of the
			// current item rather than the row's previous one.
			holder.img_item_delete_style.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemSelected(position, 0, person, true);
				}
			});

		}
	}




	/**
	 * Caches the row's two views at inflation so binding does not repeat the lookups.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder
	{

		private final AppCompatTextView tv_item_styleContent;
		private final AppCompatImageView img_item_delete_style;

		public ViewHolder(@NonNull View itemView)
		{
			super(itemView);
			tv_item_styleContent = itemView.findViewById(R.id.tv_item_styleContent);
			img_item_delete_style = itemView.findViewById(R.id.img_item_delete_style);
		}
	}


	/**
	 * The boolean result is not read by this adapter, and bSel is always true.
	 */
	public interface OnItemFocusListener
	{
		/**
		 * position 索引  nType 类型：0：删除题材
		 *
		 * @param position 索引
		 * @param nType    类型
		 * @param selDrama 选中的data
		 */
		boolean onItemSelected(final int position, final int nType, final Object selDrama, boolean bSel);
	}

	/**
	 * Null until setSelectedListener is called, and every delete tap before then is ignored.
	 */
	private OnItemFocusListener listener;

	public void setSelectedListener(OnItemFocusListener selectedListener)
	{
		this.listener = selectedListener;
	}

}
