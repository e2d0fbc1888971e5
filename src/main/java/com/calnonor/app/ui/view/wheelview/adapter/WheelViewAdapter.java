package com.calnonor.app.ui.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 适配器的滑轮视图
 */
public interface WheelViewAdapter {

	/**
	 * 获取滑轮视图项目的值
	 * 
	 * @param index the item 下标
	 * @return the item 值
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 获取item的数量
	 * 
	 * @return the 项目 数量
	 */
	int getItemsCount();

	/**
	 * 获取滑轮视图项目的值假设没有显示值限制宽度
	 * 
	 * @return the 空项目模板
	 */
	View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册一个对象用于从适配器广播通知。
	 * 
	 * @param observer 对象
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 未注册对象用于从适配器广播通知。
	 * 
	 * @param observer 数据集合观察的适配器
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
