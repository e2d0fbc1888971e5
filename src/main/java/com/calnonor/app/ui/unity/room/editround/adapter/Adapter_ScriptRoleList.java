/*
 * Shows editable role rows for Entity_AvatarDramaRole items, each with a name, a gender choice and
 * a description, and reports edits and taps to an OnItemFocusListener. Text typed into the name or
 * description field is written straight into the bound entity and its list slot, then reported
 * through onItemEditSelected with nType 5. Taps on delete, the gender toggle and the three gender
 * options go through onItemSelected with nTypes 0 to 4. The adapter opens and closes the gender
 * panel cl_choice_gender itself and leaves the actual gender change to the listener. Holders are
 * created non-recyclable, so a holder that scrolls away is discarded rather than reused for
 * another role.
 */
package com.calnonor.app.ui.unity.room.editround.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AvatarDramaRole;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 	角色列表
 */
public class Adapter_ScriptRoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	/**
	 * Holds the same entity objects the caller passed to setData, so edits made through the text
	 * watchers also change the caller's objects.
	 */
	private List<Entity_AvatarDramaRole> list = new ArrayList<>();
	private final Context mCtx;

	public Adapter_ScriptRoleList(Context context)
	{
		this.mCtx = context;
	}

	/**
	 * Replaces the contents and redraws every row; a null argument leaves the list empty.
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
		final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_script_role, parent, false);
		ViewHolder vh = new ViewHolder(view);
		// Keeps each holder out of the recycled pool, so its EditTexts and the watchers added at
		// bind time are not handed to a different role when it scrolls off screen.
		vh.setIsRecyclable(false);
		return vh;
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

	/**
	 * Fills the row first, then attaches the text watchers and click listeners, which capture this
	 * position and entity.
	 */
	private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position, final Entity_AvatarDramaRole person)
	{
		if (mHolder instanceof ViewHolder)
		{
			final ViewHolder holder = (ViewHolder) mHolder;
			//角色性别：男主角(10)、女主角(20)、通用(30)

			if (person.getSex()==10){
				// For sex 10, a non-blank role name is shown as it is, otherwise the default label
				// for that sex is shown, and the gender button gets the matching short label. For
				// example, a sex-20 role with a blank name shows 女主角 in the name field and 女 on
				// the button.
				if (StringUtil.isNotBlank(person.getRoleName())){
					holder.tv_item_lead_Gender.setText(person.getRoleName());
				}else holder.tv_item_lead_Gender.setText("男主角");
				holder.tv_item_choice_gender.setText("男");
			}else if(person.getSex()==20){
				if (StringUtil.isNotBlank(person.getRoleName())){
					holder.tv_item_lead_Gender.setText(person.getRoleName());
				}else holder.tv_item_lead_Gender.setText("女主角");
				holder.tv_item_choice_gender.setText("女");
			}
			// A sex value other than 10, 20 or 30 sets neither field, so both keep the text they
			// already had.
			if (person.getSex()==30){
				if (StringUtil.isNotBlank(person.getRoleName())){
					holder.tv_item_lead_Gender.setText(person.getRoleName());
				}else holder.tv_item_lead_Gender.setText("通用");
				holder.tv_item_choice_gender.setText("通用");
			}
			// A blank description leaves the field as it is.
			if (StringUtil.isNotBlank(person.getRoleDetail())){
				holder.edit_item_role_brief_introduction.setText(person.getRoleDetail());
			}

			//内容输入框
			holder.tv_item_lead_Gender.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{

				}

				// The watcher is added after the setText calls above, so filling the row does not
				// report an edit; later typing does.
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
					// Reads the whole field rather than the changed range, and ignores blank text.
					// Clearing the field therefore leaves the last non-blank name in the entity.
					String sContent = holder.tv_item_lead_Gender.getText().toString();
					if (!StringUtil.isNotBlank(sContent))return;
					// The entity is only updated when a listener is registered; without one,
					// typing changes the field but nothing stored.
					if (listener != null){
						person.setRoleName(sContent);
						list.set(position, person);
						// Both text fields report with nType 5, so the listener has to read the
						// entity to tell which value changed.
						listener.onItemEditSelected(position, 5, person);
					}
				}

				@Override
				public void afterTextChanged(Editable s)
				{

				}
			});
			holder.edit_item_role_brief_introduction.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
					// Same rule for the description: blank text is ignored and the entity keeps
					// its last non-blank value.
					String sContent = holder.edit_item_role_brief_introduction.getText().toString();
					if (!StringUtil.isNotBlank(sContent))return;
					if (listener != null){
						person.setRoleDetail(sContent);
						list.set(position, person);
						listener.onItemEditSelected(position, 5, person);
					}
				}

				@Override
				public void afterTextChanged(Editable s)
				{

				}
			});

			holder.img_item_delete_role.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The adapter does not remove the row itself; the listener has to change the
					// data and call setData for the row to go.
					if (listener != null) listener.onItemSelected(position, 0, person, true);
				}
			});

			holder.tv_item_choice_gender.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemSelected(position, 1, person, true);
					// The panel is toggled after the listener runs, and the listener's return
					// value is not read.
					if (holder.cl_choice_gender.getVisibility() == View.VISIBLE){
						holder.cl_choice_gender.setVisibility(View.GONE);
					}else {
						holder.cl_choice_gender.setVisibility(View.VISIBLE);
					}
				}
			});

			holder.tv_item_man.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemSelected(position, 2, person, true);
					// The option reports its nType (2, 3 or 4) and closes the panel. The entity's
					// sex and the row labels are not changed here, so they only update after the
					// listener changes the data and the row is bound again.
					holder.cl_choice_gender.setVisibility(View.GONE);
				}
			});
			holder.tv_item_women.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemSelected(position, 3, person, true);
					holder.cl_choice_gender.setVisibility(View.GONE);
				}
			});
			holder.tv_item_currency.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null) listener.onItemSelected(position, 4, person, true);
					holder.cl_choice_gender.setVisibility(View.GONE);
				}
			});
		}
	}




	/**
	 * The role-name view is an AppCompatEditText, so the user can type into it and its watcher
	 * reports what is typed.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder
	{

		private final AppCompatEditText tv_item_lead_Gender;
		private final AppCompatImageView img_item_delete_role;
		private final AppCompatTextView tv_item_choice_gender;
		private final AppCompatTextView tv_item_man;
		private final AppCompatTextView tv_item_women;
		private final AppCompatTextView tv_item_currency;
		private final ConstraintLayout cl_choice_gender;
		private final AppCompatEditText edit_item_role_brief_introduction;

		public ViewHolder(@NonNull View itemView)
		{
			super(itemView);
			tv_item_lead_Gender = itemView.findViewById(R.id.tv_item_lead_Gender);
			img_item_delete_role = itemView.findViewById(R.id.img_item_delete_role);
			tv_item_choice_gender = itemView.findViewById(R.id.tv_item_choice_gender);
			tv_item_man = itemView.findViewById(R.id.tv_item_man);
			tv_item_women = itemView.findViewById(R.id.tv_item_women);
			tv_item_currency = itemView.findViewById(R.id.tv_item_currency);
			cl_choice_gender = itemView.findViewById(R.id.cl_choice_gender);
			edit_item_role_brief_introduction = itemView.findViewById(R.id.edit_item_role_brief_introduction);
		}
	}


	/**
	 * onItemSelected carries taps and onItemEditSelected carries text edits, which this adapter
	 * always sends with nType 5; neither return value is read.
	 */
	public interface OnItemFocusListener
	{
		/**
		 * position 索引  nType 类型：0：删除角色  1：选择性别  2：男  3：女  4：通用
		 *
		 * @param position 索引
		 * @param nType    类型
		 * @param selDrama 选中的data
		 */
		boolean onItemSelected(final int position, final int nType, final Object selDrama, boolean bSel);

		boolean onItemEditSelected(final int position, final int nType, final Object selDrama);
	}

	/**
	 * Null until setSelectedListener is called; taps and edits before then are ignored, and edits
	 * are not stored.
	 */
	private OnItemFocusListener listener;

	public void setSelectedListener(OnItemFocusListener selectedListener)
	{
		this.listener = selectedListener;
	}

}
