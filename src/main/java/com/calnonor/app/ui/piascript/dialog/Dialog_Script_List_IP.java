/*
 * Shows a bottom-anchored dialog, 80% of the screen tall, with a four-column grid of IP entries
 * from Adapter_Dialog_Script_All_Room, and reports the one picked entry through
 * OnSelectCompletedCallback. ipId holds the selection and starts at the value given to the
 * constructor. The item listener rewrites ipId, passes the entry and the id to the callback, then
 * closes the dialog. initListener uses the adapter and the button created in initView, so initView
 * must run first.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script_IP;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.adapter.Adapter_Dialog_Script_All_Room;

import java.util.List;

public class Dialog_Script_List_IP extends Base_Dialog implements View.OnClickListener {
	
	private final Context mCtx;
	private RecyclerView rv_posts_IPList;
	private List<Entity_Script_IP> ipList;
	private Adapter_Dialog_Script_All_Room adapter_dialog_ipList;
	private Dialog_Script_List_IP.OnSelectCompletedCallback callback;
	private Button btn_dialog_cancel;
	/**
	 * Id of the chosen entry; it becomes 0 when a tap clears the selection.
	 */
	private long ipId;
	
	public Dialog_Script_List_IP(Context context,long ipId) {
		super(context, R.style.dialog_Translucent);
		this.mCtx = context;
		this.ipId=ipId;
	}
	
	@Override
	protected void setContentLayout() {
		setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_ip, null));
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams attributes = window.getAttributes();
		DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
		// The dialog takes the full screen width. Its height is 80% of the screen, e.g. a 2000 px
		// tall screen gives (int)(2000*0.8) = 1600 px.
		attributes.width = d.widthPixels * 1;
		attributes.height = (int) (d.heightPixels * 0.8);
		window.setAttributes(attributes);
		setCancelable(true);
	}

	@Override
	protected void initData() {
		
	}
	
	@Override
	protected void initView() {
		rv_posts_IPList = findViewById(R.id.rv_posts_IPList);
		btn_dialog_cancel=findViewById(R.id.btn_dialog_cancel);
		GridLayoutManager manager = new GridLayoutManager(mCtx, 4);
		manager.setOrientation(RecyclerView.VERTICAL);
		rv_posts_IPList.setLayoutManager(manager);
		adapter_dialog_ipList = new Adapter_Dialog_Script_All_Room(mCtx);
		rv_posts_IPList.setAdapter(adapter_dialog_ipList);
		

	}
	
	@Override
	protected void initListener() {
		btn_dialog_cancel.setOnClickListener(this);
		adapter_dialog_ipList.setSelectedListener(new Adapter_Dialog_Script_All_Room.OnItemFocusListener() {
			@Override
			public boolean onItemSelected(int dataId, int type, Object item, boolean selected) {
				Entity_Script_IP ipBean= (Entity_Script_IP) item;
//				 如果选中之前的值为true将其设置为false，并清空对象 ；
				if(ipList!=null){
					for (int i = 0; i < ipList.size(); i++) {
						ipList.get(i).setOnFocus(false);
						ipId=0;
					}
					// Every flag is cleared, then the tapped entry gets focus. If selected was
					// true, the tap undoes that focus, so the callback gets id 0 instead of the
					// entry's ipId.
					ipList.get(dataId).setOnFocus(true);
					ipId=ipBean.getIpId();
					if (selected) {
						ipList.get(dataId).setOnFocus(false);
						ipId=0;

					}
				}
			adapter_dialog_ipList.notifyDataSetChanged();
			if(callback!=null){
				LogManager.i("xuanzhongdeipdialog== "+ipBean.getIpName());
				callback.onCompleted(ipBean,ipId);
			}
			// The dialog closes after every tap, whether or not a callback is set.
			dismiss();
				return false;
			}
		});

		
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_dialog_cancel) {
			dismiss();
		}

	}
	public interface OnSelectCompletedCallback {
		void onCompleted(Object data,long id);
	}
	/**
	 * Returns this so the call can be chained after the constructor.
	 */
	public Dialog_Script_List_IP setSelectedCallback(Dialog_Script_List_IP.OnSelectCompletedCallback onSelectCompletedCallback){
		this.callback = onSelectCompletedCallback;
		return this;
	}
}
