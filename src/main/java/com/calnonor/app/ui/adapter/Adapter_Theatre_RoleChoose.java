/*
 * Shows a theatre's roles in a RecyclerView, either as a plain list of names or as cards from
 * which the current user can pick a free role. setData copies the incoming roles, has
 * dataProcessing reorder them and pick one display mode for the whole list, and records the role
 * the user already plays. getItemViewType returns that mode for every position, so
 * onCreateViewHolder inflates the matching layout and onBindViewHolder binds it. On a card,
 * tapping the choose button either opens a ConfirmDialog explaining why no second role can be
 * taken, or reports the pick to the listener given to setSelected.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Theatre_RoleChoose extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final Context mCtx;
	private OnItemSelectedListener listener;
	/**
	 * Compared with the played role's user id in the click handler to choose which warning text
	 * the dialog shows.
	 */
	private final long theatreOwnerId;
	/**
	 * These two mode values double as the view types that onCreateViewHolder switches on, so they
	 * must stay distinct.
	 */
	public static final int READ_MODE = 0;
	public static final int CHOOSE_MODE = 1;
	/**
	 * Static, so every constructor call recomputes them from its context's density and all
	 * instances share the latest values.
	 */
	private static int basicMargin;
	private static int halfMargin;
	/**
	 * Inset of 3dp, converted to pixels, around the highlighted card of the role the logged-in
	 * user plays.
	 */
	private int padding = 0;

	private PopupWindow mPopWindow;
	private List<Entity_TheatreRole> entityTheatre_roles = null;
	/**
	 * When non-null, the choose button shows a dialog instead of notifying the listener.
	 */
	private Entity_TheatreRole playedRole = null;


	private final Adapter_LabelList_Personal.ViewHolder viewHolder = null;

	/**
	 * A single mode for the whole list, set by dataProcessing; it holds READ_MODE's value 0 until
	 * data arrives.
	 */
	private int curLoadMode = 0;

	public Adapter_Theatre_RoleChoose(Context context, long theatreUserId) {
	    this.mCtx = context;
		theatreOwnerId = theatreUserId;

		basicMargin = DisplayUtil.dip2px(mCtx, 16);
		halfMargin = DisplayUtil.dip2px(mCtx, 8);

		padding = DisplayUtil.dip2px(mCtx, 3);
	}

	/**
	 * A null list is ignored, so the previous rows and played role stay. Otherwise the adapter's
	 * own list is cleared and refilled, so the sort below reorders only the adapter's list, not
	 * the caller's.
	 */
	public void setData(List<Entity_TheatreRole> entityTheatre_roleList, Entity_TheatreRole curPlayedRole) {
		if(entityTheatre_roleList == null){
			return;
		}

		if (entityTheatre_roles == null) {
			entityTheatre_roles = new ArrayList<>();
		} else {
			entityTheatre_roles.clear();
		}
		notifyDataSetChanged();
		entityTheatre_roles.addAll(entityTheatre_roleList);

		// Sorting and the mode change happen before the final notify, so the rebind sees both the
		// new order and the new view type.
		entityTheatre_roles = dataProcessing(entityTheatre_roles);
		playedRole = curPlayedRole;
		notifyDataSetChanged();
	}

    public void setSelected(OnItemSelectedListener mListener) {
		listener = mListener;
	}

	/**
	 * Example: user ids [0, 12, 5] give two played roles out of three, so CHOOSE_MODE, and the
	 * sort yields [12, 5, 0]. If all three ids were above zero the mode would be READ_MODE.
	 */
	private List<Entity_TheatreRole> dataProcessing(List<Entity_TheatreRole> entityTheatre_role) {
		if (entityTheatre_role == null || entityTheatre_role.size() < 1) {
			curLoadMode = CHOOSE_MODE;
		}

		// 只要有未被扮演(userId <= 0)的角色就进入选择模式, 否则为只读模式
		int maxMainIdCnt = 0;
		for (Entity_TheatreRole entityRole: entityTheatre_role) {
			// Only ids above zero count as played; zero or negative ids mark a free role.
			if (entityRole != null && entityRole.getUserId() > 0) {
				maxMainIdCnt++;
			}
		}

		if (maxMainIdCnt < entityTheatre_role.size()) {
			curLoadMode = CHOOSE_MODE;
		} else {
			curLoadMode = READ_MODE;
		}

		// 按userId降序冒泡排序, 已被扮演的角色排在前面
		for (int i = 0; i < entityTheatre_role.size() - 1; i++) {
			for (int i2 = 1; i2 < entityTheatre_role.size() - i; i2++) {
				if (entityTheatre_role.get(i2 - 1).getUserId() < entityTheatre_role.get(i2).getUserId()) {
					Entity_TheatreRole role = entityTheatre_role.get(i2 - 1);
					entityTheatre_role.set(i2 - 1, entityTheatre_role.get(i2));
					entityTheatre_role.set(i2, role);
				}
			}
		}
		return entityTheatre_role;
	}

    @NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		// viewType is always curLoadMode, so every row in one list uses the same layout.
		switch (viewType) {
			case READ_MODE:
				return new SimpleViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_clubcreate_performerlist_simpleitem, viewGroup, false));
			case CHOOSE_MODE:
				return new DetailViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_clubcreate_performerlist_item, viewGroup, false));
			default:
				return null;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		if (entityTheatre_roles == null || entityTheatre_roles.size() <= 0) {
			return;
		}
		// The holder's class reflects the mode it was created for, which picks the binding
		// routine.
		if (holder instanceof SimpleViewHolder) {
			dealWithSimpleViewHolder((SimpleViewHolder) holder, position, entityTheatre_roles.get(position));
		} else {
			dealWithViewHolder((DetailViewHolder) holder, position, entityTheatre_roles.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return (entityTheatre_roles != null && entityTheatre_roles.size() > 0) ? entityTheatre_roles.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// The same value for every position. When setData changes the mode, notifyDataSetChanged
		// makes RecyclerView create holders of the new type.
		return curLoadMode;
	}

	private void dealWithSimpleViewHolder(@NonNull SimpleViewHolder viewHolder, final int position, final Entity_TheatreRole theatreRole) {
		if (viewHolder == null) {
			return;
		}

		if (entityTheatre_roles == null || entityTheatre_roles.size() <= 0 || theatreRole == null) {
			return;
		}

		try {
			// Only the name is bound in read mode.
			viewHolder.adaItem_clubCreate_performerItem_roleName.setText(theatreRole.getNickName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void dealWithViewHolder(@NonNull final DetailViewHolder detailViewHolder, final int position, final Entity_TheatreRole entityTheatre_role) {
		if (detailViewHolder == null || entityTheatre_role == null) {
			return;
		}

		// The current params are copied so only the margins change. With 16dp and 8dp: the first
		// card gets 16 left and 8 right, the last gets 8 left and 16 right, and middle cards get 8
		// on both sides, so neighbouring cards sit 16dp apart. A one-item list takes the first
		// branch.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(detailViewHolder.rl_RolesChoose_RoleItem_contain.getLayoutParams());
		if (position == 0) {
			layoutParams.setMargins(basicMargin, basicMargin, halfMargin, basicMargin);
			detailViewHolder.rl_RolesChoose_RoleItem_contain.setLayoutParams(layoutParams);
		} else if (position == entityTheatre_roles.size() - 1) {
			layoutParams.setMargins(halfMargin, basicMargin, basicMargin, basicMargin);
			detailViewHolder.rl_RolesChoose_RoleItem_contain.setLayoutParams(layoutParams);
		} else {
			layoutParams.setMargins(halfMargin, basicMargin, halfMargin, basicMargin);
			detailViewHolder.rl_RolesChoose_RoleItem_contain.setLayoutParams(layoutParams);
		}

		try {
			// The last image whose type equals 20 becomes the cover. If there is none, roleCover
			// stays empty and the placeholder drawable is set directly.
			List<Entity_Image> ImageList = entityTheatre_role.getRoleImagesList();
			String roleCover = "";
			if (ImageList != null && ImageList.size() > 0) {
				for (Entity_Image entity_image : ImageList) {
					if (entity_image.getImageType() == 20) {
						roleCover = entity_image.getImageUrl();
					}
				}
			}
			// Glide runs only for a link that isLegalLink accepts, and it uses the same drawable
			// for the placeholder and error states.
			if (StringUtil.isLegalLink(roleCover)) {
				Glide.with(mCtx)
						.load(roleCover)
						.placeholder(R.drawable.item_empty_afb7c5)
						.error(R.drawable.item_empty_afb7c5)
						.into(detailViewHolder.adaItem_RolesChoose_RoleItem_roleCover);
			} else {
				detailViewHolder.adaItem_RolesChoose_RoleItem_roleCover.setImageResource(R.drawable.item_empty_afb7c5);
			}

			// 角色名称显示
			detailViewHolder.adaItem_RolesChoose_RoleItem_roleName.setText(entityTheatre_role.getNickName());

            // Holders are recycled, so each branch sets padding, background and visibility again.
            // The logged-in user's own role gets a padded themed border and no overlay. A role
            // played by anyone else gets a transparent frame with the overlay shown. Both cases
            // hide the choose button and show the played marker.
            if (entityTheatre_role.getUserId() > 0) {
				if (VCApplication.getInstance().isHasLogin() && VCApplication.getInstance().getUserEntity().getUserId() == entityTheatre_role.getUserId()) {
					detailViewHolder.adaItem_RolesChoose_RoleItem_onFocus.setPadding(padding, padding, padding, padding);
					detailViewHolder.adaItem_RolesChoose_RoleItem_onFocus.setBackgroundResource(R.drawable.bg_item_radio_theme_8dp);
					detailViewHolder.adaItem_RolesChoose_Overspread.setVisibility(View.GONE);
					detailViewHolder.adaItem_RolesChoose_RoleItem_played.setBackgroundResource(R.drawable.res_themebtn_enable);
				} else {
					detailViewHolder.adaItem_RolesChoose_RoleItem_onFocus.setPadding(0, 0, 0, 0);
					detailViewHolder.adaItem_RolesChoose_RoleItem_onFocus.setBackgroundResource(R.color.default_color_transparent);
					detailViewHolder.adaItem_RolesChoose_Overspread.setVisibility(View.VISIBLE);
					detailViewHolder.adaItem_RolesChoose_RoleItem_played.setBackgroundResource(R.drawable.bg_item_radio_white16dp);
				}
                detailViewHolder.adaItem_RolesChoose_RoleItem_chooseBtn.setVisibility(View.GONE);
                detailViewHolder.adaItem_RolesChoose_RoleItem_played.setVisibility(View.VISIBLE);
            } else {
                detailViewHolder.adaItem_RolesChoose_RoleItem_chooseBtn.setVisibility(View.VISIBLE);
                detailViewHolder.adaItem_RolesChoose_RoleItem_played.setVisibility(View.GONE);
                // The listener captures the position and role at bind time; each rebind replaces
                // it.
                detailViewHolder.adaItem_RolesChoose_RoleItem_chooseBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Logs the played role as JSON before deciding.
						LogManager.i("playedRole\n" + JSON.toJSONString(playedRole));
						if (playedRole != null) {
							// 当前已在扮演角色时不让再选择其他角色
							if (theatreOwnerId == playedRole.getUserId()) {
								new ConfirmDialog(mCtx, ConfirmDialog.DIALOG_SIMPLE, "温馨提示","您当前正在扮演【"+playedRole.getNickName().trim().replace("\n", "") +"】，作为房主的话，暂时还无法变更扮演角色哦~比心!", "", "确定", null).show();
							} else {
								new ConfirmDialog(mCtx, ConfirmDialog.DIALOG_SIMPLE, "温馨提示","您当前正在扮演【"+playedRole.getNickName().trim().replace("\n", "") + "】，若想要扮演【"+ entityTheatre_role.getNickName().trim().replace("\n", "") +"】的话，请先退出当前角色哦~比心!", "", "确定", null).show();
							}
							return;
						}

						// The adapter doesn't mark the role as played itself; a new state has to
						// arrive through setData. The listener receives the position, 0 and the
						// role.
						detailViewHolder.adaItem_RolesChoose_RoleItem_chooseBtn.setVisibility(View.VISIBLE);
						detailViewHolder.adaItem_RolesChoose_RoleItem_played.setVisibility(View.GONE);
						if (listener != null) {
							listener.onItemSelected(position, 0, entityTheatre_role);
						}
					}
				});
                detailViewHolder.adaItem_RolesChoose_Overspread.setVisibility(View.VISIBLE);
            }

            // 处理角色背景颜色
            if (StringUtil.isNotBlank(entityTheatre_role.getBackgroundColor()) && entityTheatre_role.getBackgroundColor().startsWith("#") && (entityTheatre_role.getBackgroundColor().length() == 7 || entityTheatre_role.getBackgroundColor().length() == 9)) {
				// 创建一个由两种颜色组成的渐变背景 遮罩
				GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
						new int[]{ContextCompat.getColor(mCtx, R.color.default_color_transparent), Color.parseColor(entityTheatre_role.getBackgroundColor())});

				// The gradient runs from transparent at the top to the role's colour at the
				// bottom.
				detailViewHolder.adaItem_RolesChoose_Overspread.setImageDrawable(gradientDrawable);
            } else {
				// Cleared so a recycled holder doesn't keep another role's gradient.
				detailViewHolder.adaItem_RolesChoose_Overspread.setImageResource(R.color.default_color_transparent);
            }


		} catch (Exception e) {
			// An exception skips every binding step after the one that failed and only prints the
			// trace.
			e.printStackTrace();
		}



	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so after the sort in setData an id follows the slot, not the role.
		return position;
	}

	/**
	 * Caches the views of the choose-mode card layout once per holder.
	 */
	public class DetailViewHolder extends RecyclerView.ViewHolder {
		private final RelativeLayout rl_RolesChoose_RoleItem_contain;
		private final AppCompatImageView adaItem_RolesChoose_Overspread;
		private final RelativeLayout adaItem_RolesChoose_RoleItem_onFocus;
		private final View_SimpleRoundImageView adaItem_RolesChoose_RoleItem_roleCover;
		private final AppCompatTextView adaItem_RolesChoose_RoleItem_chooseBtn;
		private final AppCompatImageView adaItem_RolesChoose_RoleItem_played;
		private final AppCompatTextView adaItem_RolesChoose_RoleItem_roleName;

		public DetailViewHolder(View view) {
			super(view);
			rl_RolesChoose_RoleItem_contain = (RelativeLayout) view.findViewById(R.id.rl_RolesChoose_RoleItem_contain);
			adaItem_RolesChoose_Overspread = (AppCompatImageView) view.findViewById(R.id.adaItem_RolesChoose_Overspread);
			adaItem_RolesChoose_RoleItem_onFocus = (RelativeLayout) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_onFocus);
			adaItem_RolesChoose_RoleItem_roleCover = (View_SimpleRoundImageView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_roleCover);
			adaItem_RolesChoose_RoleItem_chooseBtn = (AppCompatTextView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_chooseBtn);
			adaItem_RolesChoose_RoleItem_played = (AppCompatImageView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_played);
			adaItem_RolesChoose_RoleItem_roleName = (AppCompatTextView) view.findViewById(R.id.adaItem_RolesChoose_RoleItem_roleName);
		}
	}

    /**
     * Caches the views of the read-mode layout; only the name view is bound.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder {
		private final AppCompatImageView adaItem_clubCreate_performerItem_roleCover;
		private final AppCompatTextView adaItem_clubCreate_performerItem_roleName;

		public SimpleViewHolder(View view) {
			super(view);
			adaItem_clubCreate_performerItem_roleCover = (AppCompatImageView) view.findViewById(R.id.adaItem_clubCreate_performerItem_roleCover);
			adaItem_clubCreate_performerItem_roleName = (AppCompatTextView) view.findViewById(R.id.adaItem_clubCreate_performerItem_roleName);
		}
	}

}
