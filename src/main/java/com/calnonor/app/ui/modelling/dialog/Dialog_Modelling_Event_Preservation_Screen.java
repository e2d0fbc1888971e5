/*
 * Shows a bottom sheet that fetches a list of places from the network and shows them in a
 * RecyclerView. Once data arrives, the initial two-row grid is replaced by a vertical carousel.
 * Whichever item the carousel reports as centred is stored in word_place. Confirm passes that
 * place to the listener, if one is set, and then dismisses. Close only dismisses. initListener
 * reads the adapter that initView creates, so initView must run first.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Event_Preservation_Screen;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;
import com.calnonor.app.ui.modelling.view.DefaultChildSelectionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Dialog_Modelling_Event_Preservation_Screen extends Base_Dialog implements View.OnClickListener {

	private Adapter_Dialog_Event_Preservation_Screen adapterDialogEventPreservationScreen;
	/**
	 * Filled from each non-empty fetch and handed to the adapter, so carousel adapter positions
	 * are used directly as indexes into this list when the centred item changes.
	 */
	private List<Entity_Word_Place> wordPlaces = new ArrayList<>();
	private final Context mCtx;
	private RecyclerView dialog_rec_event_Screen_scene;
	private OnItemCloseListener Listener;
	private long avatarPlaceId;
	/**
	 * Stays null until the carousel reports a centred item; while it is null, Confirm skips the
	 * callback but still dismisses.
	 */
	private Entity_Word_Place word_place = null;
	private AppCompatTextView event_screen_Close, event_screen_Confirm;

	public Dialog_Modelling_Event_Preservation_Screen(Context context, OnItemCloseListener onItemSelectedListener) {
		super(context, R.style.dialog_Translucent);
		mCtx = context;
		this.Listener = onItemSelectedListener;
	}

	@Override
	protected void setContentLayout() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preservation_screen, null));
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
		// The window spans the full screen width and 40% of its height; on a 1080x2340 screen that
		// is 1080 by (int)(2340*0.4) = 936 pixels.
		lp.width = (int) (dm.widthPixels * 1.0);
		lp.height = (int) (dm.heightPixels * 0.4);
		dialogWindow.setAttributes(lp);
		setCancelable(true);
	}

	@Override
	protected void initView() {
		dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
		event_screen_Confirm = findViewById(R.id.event_screen_Confirm);
		event_screen_Close = findViewById(R.id.event_screen_Close);
		// A horizontal grid with two rows, used only until the first successful fetch swaps in the
		// carousel layout manager.
		GridLayoutManager layoutManager = new GridLayoutManager(mCtx, 2);
		layoutManager.setOrientation(RecyclerView.HORIZONTAL);
		dialog_rec_event_Screen_scene.setLayoutManager(layoutManager);
		adapterDialogEventPreservationScreen = new Adapter_Dialog_Event_Preservation_Screen(mCtx);
		dialog_rec_event_Screen_scene.setAdapter(adapterDialogEventPreservationScreen);
	}

	@Override
	protected void initData() {
		network_selectPlaceList();
	}

	@Override
	protected void initListener() {
		event_screen_Confirm.setOnClickListener(this);
		event_screen_Close.setOnClickListener(this);
		// The handler ignores taps and returns false; the selection in this dialog comes only from
		// carousel centring.
		adapterDialogEventPreservationScreen.setSelectedListener(new Adapter_Dialog_Event_Preservation_Screen.OnItemFocusListener() {
			@Override
			public boolean onItemSelected(int position, int type, Object data, boolean isOnFocus) {

				return false;
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.event_screen_Close:
				dismiss();
				break;
			case R.id.event_screen_Confirm:
				// The listener may be cleared through setVideoListener, and word_place may still
				// be unset, so both are checked before the callback.
				if (Listener != null && word_place != null) {
					Listener.selectAction(word_place);
				}
				dismiss();
				break;
		}
	}

	/**
	 * Replaces the listener given to the constructor; passing null makes Confirm only dismiss.
	 */
	public void setVideoListener(OnItemCloseListener onItemSelectedListener) {
		this.Listener = onItemSelectedListener;
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	private void network_selectPlaceList() {
		Network_SelectPlaceList selectPlaceList = new Network_SelectPlaceList();
		RequestManager.getInstance().requestListDataByGet(mCtx, selectPlaceList, Entity_Word_Place.class, new RequestManager.IResponseResultCallBack() {
			@Override
			public void onSuccess(final Response_JsonModel jsonModel, Object responseData, String responseText) {
				// The untyped response data is serialised back to a JSON string and parsed with
				// fastjson into a typed list of Entity_Word_Place.
				List<Entity_Word_Place> datalist = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Word_Place.class);
				// A null or empty result leaves the current list, adapter data and layout
				// untouched.
				if (datalist != null && datalist.size() > 0) {
					if (wordPlaces == null) {
						wordPlaces = new ArrayList<>();
					} else {
						wordPlaces.clear();
					}
					wordPlaces.addAll(datalist);
					if (wordPlaces != null && wordPlaces.size() > 0) {
						adapterDialogEventPreservationScreen.setData(wordPlaces);
						// Swaps the grid for a vertical carousel; the second argument is passed to
						// CarouselLayoutManager as given.
						initRecyclerView(dialog_rec_event_Screen_scene, new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true));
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

	private void initRecyclerView(final RecyclerView recyclerView, final CarouselLayoutManager layoutManager) {
		layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
		// The carousel lays out at most five items at a time around the centre one.
		layoutManager.setMaxVisibleItems(5);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapterDialogEventPreservationScreen);
		recyclerView.addOnScrollListener(new CenterScrollListener());
		DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
			@Override
			public void onCenterItemClicked(final RecyclerView recyclerView, final CarouselLayoutManager carouselLayoutManager, final View v) {
				final int position = recyclerView.getChildLayoutPosition(v);
				final String msg = String.format(Locale.US, "Item %1$d was clicked", position);
			}
		}, recyclerView, layoutManager);
		layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
			@Override
			public void onCenterItemChanged(final int adapterPosition) {
				// An adapter position of -1 means no item is centred; the guard keeps
				// wordPlaces.get from throwing IndexOutOfBoundsException.
				if (-1 != adapterPosition) {
					LogManager.i("123== " + adapterPosition);
					word_place = wordPlaces.get(adapterPosition);
				}
			}
		});
	}

	/**
	 * This dialog calls only selectAction; it never invokes disMiss itself.
	 */
	public interface OnItemCloseListener {
		void disMiss();

		void selectAction(Entity_Word_Place event_place);
	}
}
