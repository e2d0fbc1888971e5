/*
 * Shows a bottom-sheet filter that collects a place id and a yes/no edit flag and passes both to
 * the listener on Confirm. When isShowScene is true, places are fetched into a four-column grid
 * with toggle-style single selection, and the place matching the constructor id is pre-focused.
 * Otherwise the grid and its title are hidden and no request is made. The radio group keeps isEdit
 * in step. Reset clears both values without closing, and Close only notifies and dismisses.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPlaceList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_ScreenScene;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Event_Screen extends Base_Dialog implements View.OnClickListener {

	private Adapter_Dialog_Event_ScreenScene adapterDialogEventScreenScene;
	private List<Entity_Word_Place> wordPlaces = new ArrayList<>();
	private final Context mCtx;
	private RecyclerView dialog_rec_event_Screen_scene;
	private AppCompatImageView dialog_event_Screen_Close;
	private RelativeLayout dialog_screen_list_bg;
	private AppCompatTextView dialog_tv_again_screen, dialog_tv_confirm_screen,dialog_event_Screen_Name;
	private RadioButton dialog_rb_edit_yes,dialog_rb_edit_no;
	private RadioGroup dialog_rg_active_edit;
	private OnItemCloseListener Listener;
	/**
	 * The selected place id, where 0 means none; it starts as the constructor value and is sent as
	 * is on Confirm, even when the list is hidden.
	 */
	private long avatarPlaceId;
	/**
	 * 1 means yes, 0 means no, and null means no choice; any other value checks neither radio
	 * button at start.
	 */
	private Integer isEdit;
	private final boolean isShowScene;

	public Dialog_Modelling_Event_Screen(Context context,boolean isShowScene,Integer isEdit,long select_place_id, OnItemCloseListener onItemSelectedListener) {
		super(context, R.style.dialog_Translucent);
		mCtx = context;
		this.isShowScene = isShowScene;
		this.isEdit = isEdit;
		this.avatarPlaceId = select_place_id;
		this.Listener = onItemSelectedListener;
	}

	@Override
	protected void setContentLayout() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_screen, null));
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
		lp.width = (int) (dm.widthPixels * 1.0);
		lp.height = (int) (dm.heightPixels * 0.4);
		dialogWindow.setAttributes(lp);
		setCancelable(true);
	}

	@Override
	protected void initView() {
		dialog_event_Screen_Close = findViewById(R.id.dialog_event_Screen_Close);
		dialog_tv_again_screen = findViewById(R.id.dialog_tv_again_screen);
		dialog_tv_confirm_screen = findViewById(R.id.dialog_tv_confirm_screen);
		dialog_event_Screen_Name = findViewById(R.id.dialog_event_Screen_Name);
		dialog_screen_list_bg = findViewById(R.id.dialog_screen_list_bg);
		dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
		// Four columns, scrolling vertically.
		GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 4);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		dialog_rec_event_Screen_scene.setLayoutManager(layoutManager);
		adapterDialogEventScreenScene = new Adapter_Dialog_Event_ScreenScene(mCtx);
		dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventScreenScene);
		dialog_rg_active_edit = findViewById(R.id.dialog_rg_active_edit);
		dialog_rb_edit_yes = findViewById(R.id.dialog_rb_edit_yes);
		dialog_rb_edit_no = findViewById(R.id.dialog_rb_edit_no);
		if (isEdit!=null){
			if (isEdit==1){
				dialog_rb_edit_yes.setChecked(true);
				dialog_rb_edit_no.setChecked(false);
			}else if (isEdit==0){
				dialog_rb_edit_yes.setChecked(false);
				dialog_rb_edit_no.setChecked(true);
			}
		}
	}

	@Override
	protected void initData() {
		if (isShowScene){
			dialog_event_Screen_Name.setVisibility(View.VISIBLE);
			network_selectPlaceList();
		}else {
			dialog_event_Screen_Name.setVisibility(View.GONE);
			dialog_screen_list_bg.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initListener() {
		dialog_tv_again_screen.setOnClickListener(this);
		dialog_tv_confirm_screen.setOnClickListener(this);
		dialog_event_Screen_Close.setOnClickListener(this);
		adapterDialogEventScreenScene.setSelectedListener(new Adapter_Dialog_Event_ScreenScene.OnItemFocusListener() {
			@Override
			public boolean onItemSelected(int position, int type, Object data, boolean isOnFocus) {
				// The adapter must pass an Entity_Word_Place as data, or this cast throws
				// ClassCastException.
				Entity_Word_Place event_place = (Entity_Word_Place) data;
				if (event_place != null) {
					if (wordPlaces != null) {
						// Clearing every item first keeps at most one place focused at a time.
						for (int i = 0; i < wordPlaces.size(); i++) {
							wordPlaces.get(i).setOnFocus(false);
						}
						avatarPlaceId = event_place.getAvatarPlaceId();
						// Assumes position indexes wordPlaces in the same order as the list given
						// to the adapter's setData.
						wordPlaces.get(position).setOnFocus(true);
						// tapping an already focused item deselects it
						if (isOnFocus){
							wordPlaces.get(position).setOnFocus(false);
							avatarPlaceId = 0L;
						}
					}
					// Rebuilds every row, because up to two items change focus in one tap.
					adapterDialogEventScreenScene.notifyDataSetChanged();;
				}
				return false;
			}
		});
		dialog_rg_active_edit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// RadioGroup.clearCheck reports checkedId -1, which matches neither case, so
				// isEdit is left for setEmptyChoose to null out.
				switch (checkedId){
					case R.id.dialog_rb_edit_yes:
						LogManager.i("是否编辑 是");
						isEdit = 1;
						break;
					case R.id.dialog_rb_edit_no:
						LogManager.i("是否编辑 否");
						isEdit = 0;
						break;
				}
			}
		});
	}

	/**
	 * Resets the filter to "nothing chosen": no focused place, no checked radio, place id 0 and
	 * isEdit null; the dialog stays open.
	 */
	private void setEmptyChoose(){
		if (wordPlaces != null && wordPlaces.size() > 0) {
			for (int i = 0; i < wordPlaces.size(); i++) {
				wordPlaces.get(i).setOnFocus(false);
			}
			adapterDialogEventScreenScene.notifyDataSetChanged();;
		}
		// clearCheck runs before isEdit is set to null, so the -1 callback cannot leave a stale
		// value behind.
		dialog_rg_active_edit.clearCheck();
		avatarPlaceId = 0L;
		isEdit = null;
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.dialog_tv_again_screen:
				setEmptyChoose();
				break;
			case R.id.dialog_tv_confirm_screen:
				if (Listener != null) {
					// May pass 0L and null, which is how "no place" and "no edit choice" reach the
					// caller.
					Listener.selectAction(avatarPlaceId,isEdit);
				}
				dismiss();
				break;
			case R.id.dialog_event_Screen_Close:
				if (Listener != null) {
					Listener.disMiss();
				}
				dismiss();
				break;
		}
	}

	public void setVideoListener(OnItemCloseListener onItemSelectedListener) {
		this.Listener = onItemSelectedListener;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	public interface OnItemCloseListener {

		void disMiss();

		void selectAction(long select_place_id,Integer isEdit);
	}

	private void network_selectPlaceList() {
		Network_SelectPlaceList selectPlaceList = new Network_SelectPlaceList();
		RequestManager.getInstance().requestListDataByGet(mCtx, selectPlaceList, Entity_Word_Place.class, new RequestManager.IResponseResultCallBack() {
			@Override
			public void onSuccess(final Response_JsonModel jsonModel, Object responseData, String responseText) {
				// Converts the untyped response data into a typed list by serialising it to JSON
				// and parsing it back with fastjson.
				List<Entity_Word_Place> datalist = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Word_Place.class);
				// A null or empty result leaves the previous list and adapter untouched.
				if (datalist != null && datalist.size() > 0) {
					if (wordPlaces == null) {
						wordPlaces = new ArrayList<>();
					} else {
						wordPlaces.clear();
					}
					wordPlaces.addAll(datalist);
					if (wordPlaces != null && wordPlaces.size() > 0) {
						// Restores the pre-selection; for example, a constructor id of 12 focuses
						// the place whose avatarPlaceId is 12, while 0 focuses nothing.
						if (avatarPlaceId > 0){
							for (int i = 0; i < wordPlaces.size(); i++) {
								if (wordPlaces.get(i).getAvatarPlaceId()==avatarPlaceId){
									wordPlaces.get(i).setOnFocus(true);
								}
							}
						}
						adapterDialogEventScreenScene.setData(wordPlaces);
					}
				}
			}

			@Override
			public void onFailure(Response_JsonModel jsonModel, Object responseData, String responseText) {
			}

			@Override
			public void onTimeOut() {

			}
		}, true, true, true);
	}
}
