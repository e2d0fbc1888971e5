/*
 * Shows a centred confirmation dialog that asks whether to publish the event named eventName, with
 * worldName shown as a tappable sub-world label. Cancel and Confirm each notify the listener, if
 * one is set, and then dismiss. A tap on the sub-world label only notifies, so the dialog stays
 * open and the caller can update the label through setWorldName.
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

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Modelling_Event_Release extends Base_Dialog implements View.OnClickListener {

	private final String eventName;
	private final String worldName;
	private final Context mCtx;
	private OnItemCloseListener Listener;
	private AppCompatTextView dialog_tv_content, dialog_tv_cancel, dialog_tv_confirm, dialog_tv_select_subWorld;

	public Dialog_Modelling_Event_Release(Context context, String eventName, String worldName, OnItemCloseListener onItemSelectedListener) {
		super(context, R.style.dialog_Transparent);
		this.mCtx = context;
		this.eventName = eventName;
		this.worldName = worldName;
		this.Listener = onItemSelectedListener;
	}

	@Override
	protected void setContentLayout() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_release, null));
		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
		// The width is 70% of the screen, so a 1080-pixel-wide screen gives (int)(1080*0.7) = 756
		// pixels; the height is left as the window attributes already had it.
		lp.width = (int) (dm.widthPixels * 0.7);
		dialogWindow.setAttributes(lp);
	}

	@Override
	protected void initView() {
		dialog_tv_content = findViewById(R.id.dialog_tv_content);
		dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
		dialog_tv_confirm = findViewById(R.id.dialog_tv_confirm);
		dialog_tv_select_subWorld = findViewById(R.id.dialog_tv_select_subWorld);
		// The name is joined into the prompt as is, so a null eventName is shown as the text
		// "null".
		dialog_tv_content.setText("确认发布“"+eventName+"”吗?");
		dialog_tv_select_subWorld.setText(worldName);
	}

	/**
	 * Only valid after initView has bound the label; called earlier, the field is still null and
	 * this throws NullPointerException.
	 */
	public void setWorldName(String world_name){
		dialog_tv_select_subWorld.setText(world_name);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
		dialog_tv_cancel.setOnClickListener(this);
		dialog_tv_confirm.setOnClickListener(this);
		dialog_tv_select_subWorld.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.dialog_tv_cancel:
				if (Listener != null) {
					Listener.disMiss();
				}
				dismiss();
				break;
			case R.id.dialog_tv_confirm:
				if (Listener != null) {
					Listener.onConfirm();
				}
				dismiss();
				break;
			// No dismiss here, so the dialog stays visible while the caller handles
			// selectSubWorld.
			case R.id.dialog_tv_select_subWorld:
				if (Listener != null) {
					Listener.selectSubWorld();
				}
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

		void onConfirm();

		void selectSubWorld();
	}
}
