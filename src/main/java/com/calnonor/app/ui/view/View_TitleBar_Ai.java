/*
 * Shows a title bar for an AI role screen, with a quit button, follow and unfollow buttons, and a
 * title text. init inflates the layout, looks up the children and registers this view as the click
 * listener for the three buttons. onClick forwards quit clicks to QuitListener, and follow and
 * unfollow clicks to FunctionListener as true or false. setVisibilityView and followState choose
 * which follow control is visible from the role's owner and its follow state.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AiRoleList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.utils.StringUtil;

public class View_TitleBar_Ai extends RelativeLayout implements View.OnClickListener {

	private AppCompatImageView img_titleBar_fullScreenUnity_quit;
	private AppCompatImageView img_unity_follow;
	private AppCompatImageView ll_friends_cancel_follow;
	private AppCompatTextView tv_titleBar_fullScreenUnity_title;
	private final Context mCtx;
	private QuitListener quitListener;
	private FunctionListener functionListener;
	private String title = "";
	private int modellingType;
	//是否可以点击
	private boolean isClick;

	public View_TitleBar_Ai(Context context) {
		super(context);
		this.mCtx = context;
		init(context, null);
	}

	public View_TitleBar_Ai(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mCtx = context;
		init(context, attrs);
	}

	public View_TitleBar_Ai(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mCtx = context;
		init(context, attrs);
	}


	public void setQuitListener(QuitListener quitListener) {
		this.quitListener = quitListener;
	}

	public void setFunctionListener(FunctionListener functionListener){
		this.functionListener = functionListener;
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.view_titlebar_ai, this, true);

		img_titleBar_fullScreenUnity_quit = findViewById(R.id.img_titleBar_fullScreenUnity_quit);
		img_unity_follow = findViewById(R.id.img_unity_follow);
		ll_friends_cancel_follow = findViewById(R.id.ll_friends_cancel_follow);
		tv_titleBar_fullScreenUnity_title = findViewById(R.id.tv_titleBar_fullScreenUnity_title);

		img_titleBar_fullScreenUnity_quit.setOnClickListener(this);

		img_unity_follow.setOnClickListener(this);
		ll_friends_cancel_follow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Children are matched by reference against the fields set in init rather than by id; a
		// click with no listener registered does nothing.
		if(v==img_titleBar_fullScreenUnity_quit){
			if (quitListener!=null){
				quitListener.onQuit();
			}
		}else if (v==img_unity_follow){
			if (functionListener!=null) {
				functionListener.onFunction(true);
			}
		}else if (v==ll_friends_cancel_follow){
			if (functionListener!=null) {
				functionListener.onFunction(false);
			}
		}
	}

	public void setTitle(String title, String is_debut) {
		this.title = title;
		if (StringUtil.isNotBlank(title)) {
			tv_titleBar_fullScreenUnity_title.setVisibility(VISIBLE);
			tv_titleBar_fullScreenUnity_title.setText(title);

			// Only the exact string "1" gives the title a white background; any other value,
			// including null, makes it transparent.
			if ("1".equals(is_debut)) {
				tv_titleBar_fullScreenUnity_title.setBackgroundResource(R.color.white);
			} else {
				tv_titleBar_fullScreenUnity_title.setBackgroundResource(R.color.transparent);
			}
		} else {
			tv_titleBar_fullScreenUnity_title.setVisibility(GONE);
		}
	}

	/**
	 * When isVisibility is true, both aiRoleList and loginUser must be non-null. A role owned by
	 * the logged-in user hides both follow controls. Otherwise an isFollow of 0 shows the follow
	 * button and any other value shows the cancel button, so at most one of the two is visible.
	 */
	public void setVisibilityView(boolean isVisibility,Entity_AiRoleList aiRoleList,Entity_User loginUser) {
		if (isVisibility) {
			img_titleBar_fullScreenUnity_quit.setVisibility(VISIBLE);
			if (aiRoleList.getUserId().equals(loginUser.getUserId())){
				img_unity_follow.setVisibility(View.GONE);
				ll_friends_cancel_follow.setVisibility(View.GONE);
			}else {
				if (aiRoleList.getIsFollow()==0){
					ll_friends_cancel_follow.setVisibility(View.GONE);
					img_unity_follow.setVisibility(View.VISIBLE);
				}else {
					img_unity_follow.setVisibility(View.GONE);
					ll_friends_cancel_follow.setVisibility(View.VISIBLE);
				}
			}
		} else {
			img_unity_follow.setVisibility(View.GONE);
			ll_friends_cancel_follow.setVisibility(View.GONE);
			img_titleBar_fullScreenUnity_quit.setVisibility(GONE);
		}
	}

	/**
	 * Repeats the follow branch of setVisibilityView without the ownership check or the quit
	 * button, so calling it for a role owned by the logged-in user still shows one of the two
	 * controls.
	 */
	public void followState(Entity_AiRoleList aiRoleList) {
		if (aiRoleList.getIsFollow()==0){
			ll_friends_cancel_follow.setVisibility(View.GONE);
			img_unity_follow.setVisibility(View.VISIBLE);
		}else {
			img_unity_follow.setVisibility(View.GONE);
			ll_friends_cancel_follow.setVisibility(View.VISIBLE);
		}

	}

	public void setFunctionEnable(String title,boolean isClick,int modellingType){
		this.isClick = isClick;
	}

	public interface QuitListener{
		void onQuit();
	}

	public interface FunctionListener{
		void onFunction(boolean follow);
	}
}
