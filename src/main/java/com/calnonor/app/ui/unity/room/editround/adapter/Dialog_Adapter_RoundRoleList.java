/*
 * Shows Entity_AvatarDramaRole role names as a pick list for a dialog and reports a row tap as
 * nType 0 with the row's position and entity. It reuses the adapter_dialog_script_style layout and
 * puts the name in that layout's tv_item_styleContent view. setData replaces the list and redraws
 * it. The adapter keeps no selection state, so any highlight or closing of the dialog is left to
 * the listener.
 */
package com.calnonor.app.ui.unity.room.editround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AvatarDramaRole;

import java.util.ArrayList;
import java.util.List;

/**
 * 	弹窗中的角色选择列表
 */
public class Dialog_Adapter_RoundRoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/**
	 * Holds the entity objects passed to setData, so the entity given to the listener is the
	 * caller's own object.
	 */
	private List<Entity_AvatarDramaRole> list = new ArrayList<>();
	private final Context mCtx;

	public Dialog_Adapter_RoundRoleList(Context context)
	{
		this.mCtx = context;
	}

	/**
	 * Clears and refills the list and redraws every row; a null argument leaves it empty.
	 */
	public void setData(List<Entity_AvatarDramaRole> bean)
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
		final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_script_style, parent, false);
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

	private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position, final Entity_AvatarDramaRole person)
	{
		if (mHolder instanceof ViewHolder)
		{
			final ViewHolder holder = (ViewHolder) mHolder;
			// A null role name shows as empty text.
			holder.tv_item_styleContent.setText(person.getRoleName());
			// The whole row is the tap target, and each bind replaces its listener with one for
			// the current position and entity.
			holder.itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemSelected(position, 0, person, true);
				}
			});

		}
	}




	public class ViewHolder extends RecyclerView.ViewHolder
	{

		private final AppCompatTextView tv_item_styleContent;

		public ViewHolder(@NonNull View itemView)
		{
			super(itemView);
			tv_item_styleContent = itemView.findViewById(R.id.tv_item_styleContent);
		}
	}


	/**
	 * The boolean result is not read by this adapter, and bSel is always true.
	 */
	public interface OnItemFocusListener
	{
		/**
		 * position 索引  nType 类型：0：点击item选中角色
		 *
		 * @param position 索引
		 * @param nType    类型
		 * @param selDrama 选中的data
		 */
		boolean onItemSelected(final int position, final int nType, final Object selDrama, boolean bSel);
	}

	/**
	 * Null until setSelectedListener is called, and every row tap before then is ignored.
	 */
	private OnItemFocusListener listener;

	public void setSelectedListener(OnItemFocusListener selectedListener)
	{
		this.listener = selectedListener;
	}

}
