/*
 * Inflates the fragment_pure_love_class layout and, in initData, caches the current user from the
 * VCApplication singleton before calling an empty initJoinData; the view, listener and lazy-load
 * hooks do nothing. newInstance forwards to the three-argument constructor, which keeps eventType
 * and none of its other arguments.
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

public class Fragment_Campus_class extends Base_Fragment{

	private Entity_User userEntity;

	// 关键对象//

	private int eventType;

	// -必须的空出来的fragment初始化创建方法-//
	public Fragment_Campus_class() {


	}

	public Fragment_Campus_class(Entity_AddRole user, Entity_AvatarHouse userIdentity,
								 int eventType) {
		// Only eventType is kept; user and userIdentity are not stored by the fragment.
		this.eventType = eventType;
	}

	/**
	 * 实例化
	 */
	public static Fragment_Campus_class newInstance(Entity_AddRole user, Entity_AvatarHouse userIdentity,
													int eventType) {

		return new Fragment_Campus_class(user,userIdentity, eventType);
	}


	@Override
	protected View initCreateView(LayoutInflater inflater, ViewGroup container) {

		// With a null parent the container argument is not used, so layout attributes on the
		// layout's root element have no parent to apply to.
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
