/*
 * A bottom-sheet dialog that pairs the user's own role with another role. It loads the user's
 * other roles and a paged list of friends' roles into two lists, and shows the chosen role in one
 * of two head slots. Picking an item in either list clears focus in both lists, stores the pick in
 * the shared npc fields and reports it through OnSelectCompletedCallback. The swap button flips
 * which slot holds the user's own role, with isShowLeft and roleSort changed together, and the two
 * outfit buttons open Dialog_Capture_Replacement for whichever role sits in the matching slot.
 * Views must be bound in initView before initData and initListener use them, and confirming needs
 * a positive role id.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AppointmentRoleSuitList;
import com.calnonor.app.datamodel.AvatarRoleSimplifyResponse;
import com.calnonor.app.datamodel.AvatarSelfieFriendRoleResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.MeetAi;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMyOtherRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectSelfieFriendRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_UrgeAiSetSuit;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Image;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_MyFriends;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the swap, confirm and two outfit buttons, while the two list
 * adapters get anonymous selection listeners.
 */
public class Dialog_Unity_CaptureActionSwitchRole extends Base_Dialog implements View.OnClickListener
{
	/**
	 * Used for inflating the layout, Glide loads, network requests and the child dialogs.
	 */
	private final Context mCtx;
	private ConstraintLayout cl_dialog_switchBg;
	private View_CustomRoundHeadView dialog_User_switchHeadImgTo;
	private View_CustomRoundHeadView dialog_User_switchHeadImgMy;
	private AppCompatImageView tv_dialog_switch_confirm;
	private SmartRefreshLayout smart_fragHomepage;
	/**
	 * May be null, and every call to it is guarded.
	 */
	private final OnSelectCompletedCallback Listener;

	/**
	 * True when the user's own role is drawn in the To slot and the other role in the My slot.
	 * Each swap changes it together with roleSort: false goes with 0 and true with 1.
	 */
	private boolean isShowLeft;
	private RecyclerView dialog_rec_myImage;
	private RecyclerView dialog_rec_myFriends;
	private Adapter_Dialog_Image adapterDialogImage;
	private Adapter_Dialog_MyFriends adapterDialogMyFriends;

	private AppCompatTextView tv_no_Vc;
	private AppCompatTextView tv_no_Friends;

	private AppCompatImageView dialog_img_switch;
	private AppCompatImageView img_MyIcon;
	private AppCompatImageView img_toMyIcon;

	private AppCompatImageView img_dialog_replacement;
	private AppCompatImageView img_dialog_replacementTo;

	/**
	 * Id of the role paired with the user. It starts from the constructor and is overwritten by
	 * list picks and by list entries that match it. Zero or less means nothing is chosen, which
	 * blocks the swap and confirm buttons.
	 */
	private long npcRoleId;
	private String npcHeadUrl;
	private int npcSex;
	/**
	 * Gate for dressing the other role: at 100 or more the outfit dialog opens, and below that a
	 * notice is shown. An own-role pick forces it to 100, while a friend pick copies that friend's
	 * value.
	 */
	private int feelValue;
	/**
	 * Decides the slot layout in initData and is the value reported to onSelectedLabel after each
	 * swap.
	 */
	private int roleSort;
	/**
	 * Starts at 0 and becomes 1 once a role with a known head is chosen or matched. It is passed
	 * to the outfit dialog for the other role, and in the To-slot button it also chooses which
	 * callback gets the suit.
	 */
	private int type;

	private final Entity_AddRole addRole;
	/**
	 * Set once and passed unchanged to the outfit dialog for the other role.
	 */
	private final int npcSuitType;

	/**
	 * Backing list for the own-roles adapter. Each successful load replaces its contents, and the
	 * items' focus flags mark the highlighted entry.
	 */
	private List<AvatarRoleSimplifyResponse> avatarRoleSimplifyResponseList =new ArrayList<>();
	/**
	 * Friend roles gathered page by page. Loading page 1 replaces the contents and later pages
	 * append.
	 */
	private List<AvatarSelfieFriendRoleResponse> avatarSelfieFriendRoleResponseList =new ArrayList<>();

	/**
	 * One-based number of the friends page last requested. A pull-to-refresh resets it to 1.
	 */
	private int pageNum = 1;

	public Dialog_Unity_CaptureActionSwitchRole(final Context context, final Entity_AddRole addRole, final long npcRoleId,
			final String npcHeadUrl,final int npcSuitType, final int npcFeelValue, final int roleSort,
			final int npcSex,final OnSelectCompletedCallback onItemSelectedListener)
	{
		// Uses the BottomSheetEdit theme. All other setup is deferred to the overridden hooks, so
		// the fields set below must be ready before those hooks run.
		super(context, R.style.BottomSheetEdit);
		this.mCtx =context;
		this.npcRoleId = npcRoleId;
		this.npcSex = npcSex;
		this.npcHeadUrl = npcHeadUrl;
		this.feelValue = npcFeelValue;
		this.roleSort = roleSort;
		this.addRole = addRole;
		this.npcSuitType = npcSuitType;
		this.Listener = onItemSelectedListener;

	}

	@Override
	protected void setContentLayout()
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
		// Inflated with no parent and then set as the whole dialog content.
		View content = LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_capture_action_switch_role, null);
		setContentView(content);

		final Window window =getWindow();
		window.setGravity(Gravity.BOTTOM);
		// A transparent window background lets the inflated layout supply its own background
		// instead of the default dialog frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final WindowManager.LayoutParams params = window.getAttributes();
		DisplayMetrics dm =mCtx.getResources().getDisplayMetrics();
		// Full screen width and 80 percent of screen height, e.g. a 1080 by 2400 pixel screen
		// gives a 1080 by 1920 sheet pinned to the bottom.
		params.width =(int)(dm.widthPixels*1.0);
		params.height =(int)(dm.heightPixels*.80);

		window.setAttributes(params);
		// A dim amount of zero leaves the screen behind the sheet undimmed.
		window.setDimAmount(0f);

		setCancelable(true);
	}

	@Override
	protected void initView()
	{
		smart_fragHomepage =findViewById(R.id.smart_fragHomepage);
		smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);

		tv_dialog_switch_confirm =findViewById(R.id.tv_dialog_switch_confirm);
		dialog_img_switch =findViewById(R.id.dialog_img_switch);

		cl_dialog_switchBg =findViewById(R.id.cl_dialog_switchBg);
		dialog_User_switchHeadImgTo =findViewById(R.id.dialog_User_switchHeadImgTo);
		dialog_User_switchHeadImgMy =findViewById(R.id.dialog_User_switchHeadImgMy);
		tv_no_Vc =findViewById(R.id.tv_no_Vc);
		tv_no_Friends =findViewById(R.id.tv_no_Friends);
		dialog_rec_myImage =findViewById(R.id.dialog_rec_myImage);
		// Both adapters start empty and receive their lists only when the redraw methods run after
		// a response.
		adapterDialogImage =new Adapter_Dialog_Image(mCtx);
		dialog_rec_myImage.setAdapter(adapterDialogImage);

		dialog_rec_myFriends =findViewById(R.id.dialog_rec_myFriends);
		adapterDialogMyFriends =new Adapter_Dialog_MyFriends(mCtx);
		dialog_rec_myFriends.setAdapter(adapterDialogMyFriends);

		img_toMyIcon =findViewById(R.id.img_toMyIcon);
		img_MyIcon =findViewById(R.id.img_MyIcon);
		img_dialog_replacement =findViewById(R.id.img_dialog_replacement);
		img_dialog_replacementTo =findViewById(R.id.img_dialog_replacementTo);

	}

	private void initJoinData()
	{
		// A refresh resets to page 1 so the success handler clears the friends list before adding
		// the new page.
		smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				pageNum =1;
				network_selectSelfieFriendRoleList(pageNum);
			}
		});

		smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// The page number is advanced before the request and is stepped back if the
				// request fails.
				pageNum++;
				network_selectSelfieFriendRoleList(pageNum);
			}
		});

		// Requests the first page without waiting for a pull gesture.
		network_selectSelfieFriendRoleList(pageNum);
	}

	@Override
	protected void initData()
	{
		// Both requests run asynchronously, so the head slots below are drawn from constructor
		// values first, and a later response may refocus an entry whose id equals npcRoleId.
		network_selectMyOtherRoleList();
		initJoinData();

		// roleSort 0 puts the user's own head in the My slot and the other role in the To slot,
		// and the else branch does the reverse.
		if (roleSort == 0)
		{
			this.isShowLeft = false;
			img_MyIcon.setVisibility(View.VISIBLE);
			img_toMyIcon.setVisibility(View.GONE);

			if (addRole != null)
			{
				Glide.with(mCtx).load(addRole.getHeadUrl())
						.placeholder(R.drawable.icon_default_headicon)
						.error(R.drawable.icon_default_headicon)
						.into(dialog_User_switchHeadImgMy);
			}
			else
				dialog_User_switchHeadImgMy.setImageResource(R.drawable.icon_default_headicon);

			// The To-slot outfit button is revealed only when a role id is already known.
			if (npcRoleId > 0)
				img_dialog_replacementTo.setVisibility(View.VISIBLE);

			if (StringUtil.isNotBlank(npcHeadUrl))
			{
				// Only this branch marks the role as chosen via type, and only when a head url was
				// given.
				this.type = 1;
				Glide.with(mCtx).load(npcHeadUrl)
						.placeholder(R.drawable.icon_default_headicon)
						.error(R.drawable.icon_default_headicon)
						.into(dialog_User_switchHeadImgTo);
			}
			else
			{
				// With no head url, a tinted background marks the empty To slot.
				dialog_User_switchHeadImgTo.setBackgroundResource(R.drawable.bg_radio_8e8dc7_99dp);
			}
		}
		else
		{
			img_MyIcon.setVisibility(View.GONE);
			img_toMyIcon.setVisibility(View.VISIBLE);

			this.isShowLeft = true;
			if (addRole != null)
			{
				// In this layout the To slot holds the user's own head.
				if (npcRoleId > 0)
					img_dialog_replacementTo.setVisibility(View.VISIBLE);
				Glide.with(mCtx).load(addRole.getHeadUrl())
						.placeholder(R.drawable.icon_default_headicon)
						.error(R.drawable.icon_default_headicon)
						.into(dialog_User_switchHeadImgTo);
			}
			else
				dialog_User_switchHeadImgTo.setImageResource(R.drawable.icon_default_headicon);

			if (StringUtil.isNotBlank(npcHeadUrl))
			{
				Glide.with(mCtx).load(npcHeadUrl)
						.placeholder(R.drawable.icon_default_headicon)
						.error(R.drawable.icon_default_headicon)
						.into(dialog_User_switchHeadImgMy);
			}
			else
			{
				dialog_User_switchHeadImgMy.setBackgroundResource(R.drawable.bg_radio_8e8dc7_99dp);
			}
		}
	}

	@Override
	protected void initListener()
	{
		tv_dialog_switch_confirm.setOnClickListener(this);
		dialog_img_switch.setOnClickListener(this);
		img_dialog_replacementTo.setOnClickListener(this);
		img_dialog_replacement.setOnClickListener(this);

		// Handles a pick from the user's own roles.
		adapterDialogImage.setSelectedListener(
				new Adapter_Dialog_Image.OnItemFocusListener()
				{
					@Override
					public boolean onItemSelected(int position, boolean isDown, Object select)
					{
						AvatarRoleSimplifyResponse mActor = (AvatarRoleSimplifyResponse) select;
						if (mActor != null)
						{
							// Friend focus is cleared first so that only one item across both
							// lists stays highlighted.
							for (int i = 0; i < avatarSelfieFriendRoleResponseList.size(); i++)
							{
								avatarSelfieFriendRoleResponseList.get(i).setOnFocus(false);
							}
							adapterDialogMyFriends.notifyDataSetChanged();

							for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++)
							{
								avatarRoleSimplifyResponseList.get(i).setOnFocus(false);
							}
							if (isDown)
								avatarRoleSimplifyResponseList.get(position).setOnFocus(false);

							// The picked role becomes the paired role. feelValue is forced to 100
							// so the outfit gate on the other role passes.
							npcRoleId = mActor.getAvatarRoleId();
							npcHeadUrl = mActor.getHeadUrl();
							npcSex = mActor.getSex();
							type = 1;
							feelValue = 100;

							// The pick goes into whichever slot is not showing the user's own
							// role.
							if (isShowLeft)
							{
								Glide.with(mCtx).load(mActor.getHeadUrl())
										.placeholder(R.drawable.icon_default_headicon)
										.error(R.drawable.icon_default_headicon)
										.into(dialog_User_switchHeadImgMy);
							}
							else
							{
								Glide.with(mCtx).load(mActor.getHeadUrl())
										.placeholder(R.drawable.icon_default_headicon)
										.error(R.drawable.icon_default_headicon)
										.into(dialog_User_switchHeadImgTo);
							}

							// Clears the placeholder background that marks an empty To slot.
							dialog_User_switchHeadImgTo.setBackgroundResource(R.drawable.bg_radio_00000000_99dp);

							img_dialog_replacementTo.setVisibility(View.VISIBLE);

							// Highlighting is set after the clearing loops above, so it decides
							// the final focus of the picked item.
							avatarRoleSimplifyResponseList.get(position).setOnFocus(true);
							adapterDialogImage.notifyDataSetChanged();

							// Reports the pick with its name, head, sex and the forced feel value
							// of 100.
							if (Listener != null)
								Listener.onCompleted(npcRoleId, mActor.getName(), mActor.getHeadUrl(), mActor.getSex(), feelValue);
						}
						return false;
					}
				});

		// Mirrors the own-role listener but keeps the friend's real feel value and reports
		// getVcName as the name.
		adapterDialogMyFriends.setSelectedListener(
				new Adapter_Dialog_MyFriends.OnItemFocusListener()
				{
					@Override
					public boolean onItemSelected(int position, boolean isDown, Object select)
					{
						AvatarSelfieFriendRoleResponse mActor = (AvatarSelfieFriendRoleResponse) select;
						if (mActor != null)
						{
							// Own-role focus is cleared first so that only one item across both
							// lists stays highlighted.
							for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++)
							{
								avatarRoleSimplifyResponseList.get(i).setOnFocus(false);
							}
							adapterDialogImage.notifyDataSetChanged();

							for (int i = 0; i < avatarSelfieFriendRoleResponseList.size(); i++)
							{
								avatarSelfieFriendRoleResponseList.get(i).setOnFocus(false);
							}
							if (isDown)
								avatarSelfieFriendRoleResponseList.get(position).setOnFocus(false);

							if (isShowLeft)
							{
								Glide.with(mCtx).load(mActor.getHeadUrl())
										.placeholder(R.drawable.icon_default_headicon)
										.error(R.drawable.icon_default_headicon)
										.into(dialog_User_switchHeadImgMy);
							}
							else
							{
								Glide.with(mCtx).load(mActor.getHeadUrl())
										.placeholder(R.drawable.icon_default_headicon)
										.error(R.drawable.icon_default_headicon)
										.into(dialog_User_switchHeadImgTo);
							}

							dialog_User_switchHeadImgTo.setBackgroundResource(R.drawable.bg_radio_00000000_99dp);

							npcRoleId = mActor.getAvatarRoleId();
							npcHeadUrl = mActor.getHeadUrl();
							npcSex = mActor.getSex();
							// A friend with a feel value below 100 will hit the notice instead of
							// the outfit dialog.
							feelValue = mActor.getFeelValue();
							type = 1;

							img_dialog_replacementTo.setVisibility(View.VISIBLE);

							avatarSelfieFriendRoleResponseList.get(position).setOnFocus(true);
							adapterDialogMyFriends.notifyDataSetChanged();

							if (Listener != null)
								Listener.onCompleted(npcRoleId, mActor.getVcName(), mActor.getHeadUrl(), mActor.getSex(), mActor.getFeelValue());
						}
						return false;
					}
				});

	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.dialog_img_switch:
			{
				// Swapping needs a chosen role. Without one, a toast is shown and nothing changes.
				if (npcRoleId > 0)
				{
					// isShowLeft and roleSort are toggled together, so exchangeImg redraws and
					// reports a matching pair.
					if (isShowLeft)
					{
						this.isShowLeft = false;
						this.roleSort = 0;
					}
					else
					{
						this.isShowLeft = true;
						this.roleSort = 1;
					}
					exchangeImg(isShowLeft);
				}
				else
				{
					ToastUtil.toastLongMessage("请选择对方角色");
				}
			}
			break;

			case R.id.img_dialog_replacement:
			{
				// When isShowLeft is false the user's own role sits in the My slot, so this button
				// dresses the user's role.
				if (!isShowLeft)
				{
					if (addRole == null)
						break;
					//自己换装
					LogManager.i("自己换装");
					// The user's own role is opened with type 0. The result and any urge request
					// come back through the callbacks below.
					new Dialog_Capture_Replacement(mCtx, addRole.getAvatarRoleId(), addRole.getSuitType(), addRole.getSex(), 0)
							.setSelectedCallback(new Dialog_Capture_Replacement.OnSelectCompletedCallback()
							{
								@Override
								public void onCompleted(AppointmentRoleSuitList mSuit)
								{
									if (mSuit != null)
									{
										// The chosen suit is reported with the user's role id and
										// sex.
										if (Listener != null)
											Listener.onCenterClick(mSuit, addRole.getAvatarRoleId(), addRole.getSex());
									}
								}

								@Override
								public void onItemUrgeRenew(AppointmentRoleSuitList mSuit, long avatarRoleId)
								{
									// Sends the urge request for the suit that was asked about.
									if (mSuit != null)
										network_urgeAiSetSuit(mSuit, avatarRoleId);
								}
							})
							.show();
				}
				else
				{
					//自己换装他人
					LogManager.i("自己换装他人");

					// Gate example: a friend picked with feel value 80 shows the notice, while an
					// own-role pick (forced to 100) opens the outfit dialog.
					if (feelValue >= 100)
					{
						// The other role is opened with its stored suit type and the current type
						// flag.
						new Dialog_Capture_Replacement(mCtx, npcRoleId, npcSuitType, npcSex, type)
								.setSelectedCallback(new Dialog_Capture_Replacement.OnSelectCompletedCallback()
								{
									@Override
									public void onCompleted(AppointmentRoleSuitList mSuit)
									{
										if (mSuit != null && mSuit != null)
										{
											if (Listener != null)
												Listener.onCenterNpcClick(mSuit, npcRoleId, npcSex);
										}
									}

									@Override
									public void onItemUrgeRenew(AppointmentRoleSuitList mSuit, long avatarRoleId)
									{
										if (mSuit != null)
											network_urgeAiSetSuit(mSuit, avatarRoleId);
									}
								})
								.show();
					}
					else
					{
						// The notice's two buttons run empty handlers, so it only informs.
						ConfirmDialog confirmDialog = new ConfirmDialog(this.getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "好感度达到亲密时才可以换装哦，给VC送礼物或鲜花，或者和AI聊天都可以提升好感度", "去提升", "确定"
								, new ConfirmDialog.ClickListenerInterface()
						{
							public void doLeftJob()
							{
							}

							public void doRightJob() {

							}
						});
						confirmDialog.show();
					}
				}
			}
			break;

			case R.id.img_dialog_replacementTo:
			{
				// Mirror of the My-slot button: when isShowLeft is true the user's own role sits
				// in the To slot.
				if (isShowLeft)
				{
					if (addRole == null)
						break;
					//自己换装
					LogManager.i("自己换装");
					new Dialog_Capture_Replacement(mCtx, addRole.getAvatarRoleId(), addRole.getSuitType(), addRole.getSex(), 0)
							.setSelectedCallback(new Dialog_Capture_Replacement.OnSelectCompletedCallback()
							{
								@Override
								public void onCompleted(AppointmentRoleSuitList mSuit)
								{
									if (mSuit != null)
									{
										if (Listener != null)
											Listener.onCenterClick(mSuit, addRole.getAvatarRoleId(), addRole.getSex());
									}
								}

								@Override
								public void onItemUrgeRenew(AppointmentRoleSuitList mSuit, long avatarRoleId)
								{
									if (mSuit != null)
										network_urgeAiSetSuit(mSuit, avatarRoleId);
								}
							})
							.show();
				}
				else
				{
					LogManager.i("自己换装他人");
					if (feelValue >= 100)
					{
						new Dialog_Capture_Replacement(mCtx, npcRoleId, npcSuitType, npcSex, type)
								.setSelectedCallback(new Dialog_Capture_Replacement.OnSelectCompletedCallback()
								{
									@Override
									public void onCompleted(AppointmentRoleSuitList mSuit)
									{
										if (mSuit != null && mSuit != null)
										{
											if (Listener != null)
											{
												// A type of 0 means no other role has been marked as
												// chosen, so the suit goes to the user's own role if
												// one exists. Otherwise it goes to the other role.
												if (type == 0)
												{
													if (addRole != null)
														Listener.onCenterClick(mSuit, addRole.getAvatarRoleId(), addRole.getSex());
												}
												else
												{
													Listener.onCenterNpcClick(mSuit, npcRoleId, npcSex);
												}
											}
										}
									}

									@Override
									public void onItemUrgeRenew(AppointmentRoleSuitList mSuit, long avatarRoleId)
									{
										if (mSuit != null)
											network_urgeAiSetSuit(mSuit, avatarRoleId);
									}
								})
								.show();
					}
					else
					{
						ConfirmDialog confirmDialog = new ConfirmDialog(this.getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "好感度达到亲密时才可以换装哦，给VC送礼物或鲜花，或者和AI聊天都可以提升好感度", "去提升", "确定", new ConfirmDialog.ClickListenerInterface()
						{
							public void doLeftJob()
							{
							}

							public void doRightJob() {

							}
						});
						confirmDialog.show();
					}
				}
			}
			break;

			case R.id.tv_dialog_switch_confirm:
			{
				// Confirming needs a chosen role. The listener is told before the dialog closes.
				if (npcRoleId > 0)
				{
					if (Listener != null)
						Listener.onCenterNext();

					this.dismiss();
				}
				else
				{
					ToastUtil.toastLongMessage("请选择要更换的角色");
				}
			}
			break;

		}
	}

	/***
	 * 查询我的其它角色
	 */
	private void network_selectMyOtherRoleList()
	{
		// Asynchronous GET for the user's roles. Only the success path changes state.
		Network_SelectMyOtherRoleList networkSelectMyOtherRoleList = new Network_SelectMyOtherRoleList();

		RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectMyOtherRoleList, AvatarRoleSimplifyResponse.class, new RequestManager.IResponseResultCallBack()
		{
			@Override
			public void onSuccess(Response_JsonModel json, Object resultSupport, String result)
			{
				// The payload is serialized back to JSON text and reparsed so it can be read as a
				// typed list.
				List<AvatarRoleSimplifyResponse> mActorList =JSON.parseArray(JSON.toJSONString(json.getData()),AvatarRoleSimplifyResponse.class);

				if (avatarRoleSimplifyResponseList == null)
				{
					avatarRoleSimplifyResponseList = new ArrayList<>();
				}
				else
				{
					// Each load replaces the list rather than appending, because this list is not
					// paged.
					avatarRoleSimplifyResponseList.clear();
				}

				if (mActorList != null)
					avatarRoleSimplifyResponseList.addAll(mActorList);

				if (avatarRoleSimplifyResponseList != null && avatarRoleSimplifyResponseList.size() > 0)
				{
					// An entry whose id equals npcRoleId is highlighted, and the npc fields are
					// refreshed from it. As with a manual own-role pick, feelValue is set to 100.
					if (npcRoleId > 0)
					{
						for (int i = 0; i < avatarRoleSimplifyResponseList.size(); i++)
						{
							if (avatarRoleSimplifyResponseList.get(i).getAvatarRoleId() == npcRoleId)
							{
								avatarRoleSimplifyResponseList.get(i).setOnFocus(true);
								npcRoleId = avatarRoleSimplifyResponseList.get(i).getAvatarRoleId();
								npcHeadUrl = avatarRoleSimplifyResponseList.get(i).getHeadUrl();
								npcSex = avatarRoleSimplifyResponseList.get(i).getSex();
								type = 1;
								feelValue = 100;
							}
						}
					}
				}

				redrawLiveRoomBannerList();
			}

			// Failures and timeouts leave the list and its empty-state views unchanged.
			@Override
			public void onFailure(Response_JsonModel error, Object resultSupport, String result)
			{

			}

			@Override
			public void onTimeOut()
			{

			}
		}, true, true, true);
	}

	/***
	 * 重绘我的虚拟形象
	 */
	private void redrawLiveRoomBannerList()
	{
		// An empty list shows the empty-state text and hides the list. Otherwise the adapter gets
		// the current backing list.
		if (avatarRoleSimplifyResponseList != null && avatarRoleSimplifyResponseList.size() > 0)
		{
			tv_no_Vc.setVisibility(View.GONE);
			dialog_rec_myImage.setVisibility(View.VISIBLE);
			adapterDialogImage.setData(avatarRoleSimplifyResponseList);
		}
		else
		{
			tv_no_Vc.setVisibility(View.VISIBLE);
			dialog_rec_myImage.setVisibility(View.GONE);
		}
	}

	/***
	 * 查询好友角色列表
	 */
	private void network_selectSelfieFriendRoleList(final int pageNum)
	{
		// Pages hold 10 items, numbered from 1.
		Network_SelectSelfieFriendRoleList networkSelectSelfieFriendRoleList =new Network_SelectSelfieFriendRoleList();
		networkSelectSelfieFriendRoleList.setPageNum(pageNum);
		networkSelectSelfieFriendRoleList.setPageSize(10);

		RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectSelfieFriendRoleList, AvatarSelfieFriendRoleResponse.class, new RequestManager.IResponseResultCallBack()
		{
			@Override
			public void onSuccess(Response_JsonModel json, Object resultSupport, String result)
			{
				List<AvatarSelfieFriendRoleResponse> mActorList =JSON.parseArray(JSON.toJSONString(json.getData()),AvatarSelfieFriendRoleResponse.class);

				if (avatarSelfieFriendRoleResponseList == null)
				{
					avatarSelfieFriendRoleResponseList = new ArrayList<>();
				}
				else
				{
					// Page 1 or lower replaces the list, and any later page appends, e.g. page 2
					// adds up to 10 more items after the first 10.
					if (pageNum <= 1)
					{
						if (avatarSelfieFriendRoleResponseList.size() > 0)
							avatarSelfieFriendRoleResponseList.clear();
					}
				}

				if (mActorList != null)
					avatarSelfieFriendRoleResponseList.addAll(mActorList);

				if (avatarSelfieFriendRoleResponseList != null && avatarSelfieFriendRoleResponseList.size() > 0)
				{
					if (npcRoleId > 0)
					{
						for (int i = 0; i < avatarSelfieFriendRoleResponseList.size(); i++)
						{
							// The boxed id is compared by its long value, so equal ids match even
							// when they are separate objects.
							if (avatarSelfieFriendRoleResponseList.get(i).getAvatarRoleId().longValue() == npcRoleId)
							{
								avatarSelfieFriendRoleResponseList.get(i).setOnFocus(true);
								npcRoleId = avatarSelfieFriendRoleResponseList.get(i).getAvatarRoleId();
								npcHeadUrl = avatarSelfieFriendRoleResponseList.get(i).getHeadUrl();
								npcSex = avatarSelfieFriendRoleResponseList.get(i).getSex();
								// A matched friend keeps its real feel value, unlike a matched own
								// role.
								feelValue = avatarSelfieFriendRoleResponseList.get(i).getFeelValue();
								type = 1;
							}
						}
					}
				}

				// Also stops the refresh and load-more spinners.
				redrawFriendsList();
			}

			@Override
			public void onFailure(Response_JsonModel error, Object resultSupport, String result) {
				// A failed page rolls the field back only if it still holds the page that failed.
				// For example, a failed page 3 resets it to 2, but if a refresh has already set it
				// to 1, the value stays 1. Page 1 is never rolled back.
				if (pageNum > 1 && Dialog_Unity_CaptureActionSwitchRole.this.pageNum == pageNum)
					Dialog_Unity_CaptureActionSwitchRole.this.pageNum = pageNum - 1;
				// Stops both spinners so the layout is not left in a loading state.
				clearLoadingStatus();
			}

			@Override
			public void onTimeOut() {
				if (pageNum > 1 && Dialog_Unity_CaptureActionSwitchRole.this.pageNum == pageNum)
					Dialog_Unity_CaptureActionSwitchRole.this.pageNum = pageNum - 1;
				clearLoadingStatus();
			}
		}, true, true, true);
	}

	/**
	 * 清除正在加载的状态
	 */
	private void clearLoadingStatus()
	{
		// Guarded because it runs from network callbacks.
		if (smart_fragHomepage != null) {
			smart_fragHomepage.finishRefresh();
			smart_fragHomepage.finishLoadMore();
		}
	}

	/**
	 * 重绘我的好友列表
	 */
	private void redrawFriendsList()
	{
		if (avatarSelfieFriendRoleResponseList != null && avatarSelfieFriendRoleResponseList.size() > 0)
		{
			tv_no_Friends.setVisibility(View.GONE);
			dialog_rec_myFriends.setVisibility(View.VISIBLE);
			adapterDialogMyFriends.setData(avatarSelfieFriendRoleResponseList);
		}
		else
		{
			tv_no_Friends.setVisibility(View.VISIBLE);
			dialog_rec_myFriends.setVisibility(View.GONE);
		}

		// Ends both refresh and load-more, since the caller may have been either.
		clearLoadingStatus();
	}
	
	/**
	 * 交换头像
	 * @param isMyLeft 为true时对方角色显示在左侧
	 */
	private void exchangeImg(boolean isMyLeft)
	{
		// false puts the user's own head in the My slot and the other role's head in the To slot,
		// matching initData when roleSort is 0.
		if (!isMyLeft)
		{
			img_MyIcon.setVisibility(View.VISIBLE);
			img_toMyIcon.setVisibility(View.GONE);

			if (addRole != null)
			{
				if(StringUtil.isNotBlank(addRole.getHeadUrl()))
				{
					Glide.with(mCtx).load(addRole.getHeadUrl())
							.placeholder(R.drawable.icon_default_headicon)
							.error(R.drawable.icon_default_headicon)
							.into(dialog_User_switchHeadImgMy);
				}
				else
					dialog_User_switchHeadImgMy.setImageResource(R.drawable.icon_default_headicon);
			}
			else
				dialog_User_switchHeadImgMy.setImageResource(R.drawable.icon_default_headicon);

			if (StringUtil.isNotBlank(npcHeadUrl))
			{
				Glide.with(mCtx).load(npcHeadUrl)
						.placeholder(R.drawable.icon_default_headicon)
						.error(R.drawable.icon_default_headicon)
						.into(dialog_User_switchHeadImgTo);
			}
			else
			{
				// A missing head gets the default image and the tinted background that marks the
				// To slot as empty.
				dialog_User_switchHeadImgTo.setImageResource(R.drawable.icon_default_headicon);
				dialog_User_switchHeadImgTo.setBackgroundResource(R.drawable.bg_radio_8e8dc7_99dp);
			}
		}
		else
		{
			// true is the reverse layout: the other role's head in the My slot and the user's own
			// head in the To slot.
			img_MyIcon.setVisibility(View.GONE);
			img_toMyIcon.setVisibility(View.VISIBLE);

			if (StringUtil.isNotBlank(npcHeadUrl))
			{
				Glide.with(mCtx).load(npcHeadUrl)
						.placeholder(R.drawable.icon_default_headicon)
						.error(R.drawable.icon_default_headicon)
						.into(dialog_User_switchHeadImgMy);
			}
			else
			{
				// Here only the image is reset, because the tinted background is used only on the
				// To slot.
				dialog_User_switchHeadImgMy.setImageResource(R.drawable.icon_default_headicon);
			}

			if (addRole != null && StringUtil.isNotBlank(addRole.getHeadUrl()))
			{
				Glide.with(mCtx).load(addRole.getHeadUrl())
						.placeholder(R.drawable.icon_default_headicon)
						.error(R.drawable.icon_default_headicon)
						.into(dialog_User_switchHeadImgTo);
			}
			else
			{
				dialog_User_switchHeadImgTo.setImageResource(R.drawable.icon_default_headicon);
				dialog_User_switchHeadImgTo.setBackgroundResource(R.drawable.bg_radio_8e8dc7_99dp);
			}
		}

		// Reports the roleSort value that the caller set just before the call.
		if (Listener != null)
			Listener.onSelectedLabel(roleSort);
	}

	/**
	 * 角色换装（催更）
	 */
	private void network_urgeAiSetSuit(AppointmentRoleSuitList mSuit, long avatarRoleId)
	{
		Network_UrgeAiSetSuit mNetwork = new Network_UrgeAiSetSuit();

		// The urged role id is set only when it is positive, and otherwise left at whatever the
		// request object defaults to.
		if (avatarRoleId > 0)
		{
			mNetwork.setUrgedRoleId(avatarRoleId);
		}

		// The suit type always comes from the suit the user asked about.
		mNetwork.setSuitType(mSuit.getSuitType());
		RequestManager.getInstance().requestComDataByPost(mCtx, mNetwork,MeetAi.class, new RequestManager.IResponseResultCallBack()
		{
			@Override
			public void onSuccess(Response_JsonModel json, Object resultSupport, String result)
			{
				// On success a notice is shown whose buttons run empty handlers. Failures and
				// timeouts are silent.
				ConfirmDialog confirmDialog=new ConfirmDialog(Dialog_Unity_CaptureActionSwitchRole.this.getContext(), ConfirmDialog.DIALOG_SIMPLE,"提示","催更成功！请关注更新提醒哦~","去提升","知道了",new ConfirmDialog.ClickListenerInterface()
				{
					@Override
					public void doLeftJob()
					{

					}

					@Override
					public void doRightJob()
					{

					}
				});
				confirmDialog.show();
			}

			@Override
			public void onFailure(Response_JsonModel error, Object resultSupport, String result)
			{

			}

			@Override
			public void onTimeOut()
			{

			}
		}, false, true, true);
	}

	/**
	 * Every method is called only after a null check on the stored listener.
	 */
	public interface OnSelectCompletedCallback
	{
		/**
		 * Called for each pick from either list with the role now paired with the user.
		 */
		void onCompleted(long npcRoleId, String npcName,String npcHeadUrl,int npcGender,int npcFeelValue);
		/**
		 * Receives a suit chosen for the user's own role, along with that role's id and sex.
		 */
		void onCenterClick(AppointmentRoleSuitList mSuit,long avatarRoleId,int avatarRoleSex);
		/**
		 * Receives a suit chosen for the other role, along with its id and sex.
		 */
		void onCenterNpcClick(AppointmentRoleSuitList mSuit,long npcRoleId,int npcRoleSex);
		void onSelectedLabel(int roleSort);//0我，1别人
		/**
		 * Called by the confirm button just before the dialog dismisses itself.
		 */
		void onCenterNext();
	}

}
