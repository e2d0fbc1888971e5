/*
 * Inflates the fragment_pure_love_class layout, the same one the sibling fragments use, and in
 * initData caches the current user from the VCApplication singleton before calling an empty
 * initJoinData; the view, listener and lazy-load hooks are empty. The three-argument constructor
 * used by newInstance stores none of its arguments, so each instance is the same.
 */
package com.calnonor.app.ui.modelling.fragment.dialogue.threadfragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;

public class Fragment_Sadistic_Love_class extends Base_Fragment {

	private Entity_User userEntity;

	// -必须的空出来的fragment初始化创建方法-//
	public Fragment_Sadistic_Love_class() {

	}

	public Fragment_Sadistic_Love_class(Entity_AddRole user, Entity_AvatarHouse userIdentity,
			int eventType) {

	}

	/**
	 * 实例化
	 */
	public static Fragment_Sadistic_Love_class newInstance(Entity_AddRole user, Entity_AvatarHouse userIdentity,
			int eventType) {

		return new Fragment_Sadistic_Love_class(user,userIdentity, eventType);
	}

	@Override
	protected View initCreateView(LayoutInflater inflater, ViewGroup container) {

		// Inflated with a null parent, so the container argument goes unused.
		View root_view = inflater.inflate(R.layout.fragment_pure_love_class, null);
		return root_view;
	}

	@Override
	protected void lazyLoad() {
	}


	@Override
	protected void initData(View view) {
		userEntity = VCApplication.getInstance().getUserEntity();
		initJoinData();
	}

	private void initJoinData() {
	}


	@Override
	protected void initListener(View view) {
	}


	@Override
	protected void initView(View view) {
	}
}
