/*
 * Shows the user's integral records fetched with flag 2, ten per page, in a vertical RecyclerView
 * backed by Adapter_Integral_Exchange, or an empty-state image when no rows are held. initView
 * finds the views and builds the adapter, and initData must follow it, because initJoinData wires
 * refresh and load-more on swipeRefreshLayout and then requests page 1. Each fetched page lands in
 * integral_exchangeList, which is cleared on page 1 and appended to otherwise, and
 * look_redrawWorksList pushes it to the adapter. lookPageNum is shared by the listeners and
 * callbacks: refresh resets it, load-more advances it, a failed load-more steps it back.
 */
package com.calnonor.app.ui.modelling.fragment.integral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Integral;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUserCapitalLogList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.modelling.fragment.integral.adapter.Adapter_Integral_Exchange;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换记录
 */

public class Fragment_Integral_Exchange extends Base_Fragment {
	private Entity_User userEntity;

	private Adapter_Integral_Exchange adapterIntegralExchange;
	// view
	private SmartRefreshLayout swipeRefreshLayout;
	private RecyclerView rv_fragWorks_worksList;
	private AppCompatImageView img_fragWorks_empty;
	/**
	 * Holds every row loaded so far across pages; the adapter is handed this same list reference.
	 */
	private List<Entity_Integral> integral_exchangeList = new ArrayList<>();
	/**
	 * 1-based number of the latest page requested.
	 */
	private int lookPageNum = 1;
	private final String searchContent = "";
	@Override
	protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_integral_record, null);
	}

	@Override
	protected void lazyLoad() {
	}

	@Override
	protected void initView(View view) {
		swipeRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
		rv_fragWorks_worksList = (RecyclerView) view.findViewById(R.id.home_room_recycleView);
		img_fragWorks_empty = (AppCompatImageView) view.findViewById(R.id.img_fragWorks_empty);
		LinearLayoutManager WorksListManager = new LinearLayoutManager(getActivity());
		WorksListManager.setOrientation(OrientationHelper.VERTICAL);
		rv_fragWorks_worksList.setLayoutManager(WorksListManager);
		adapterIntegralExchange = new Adapter_Integral_Exchange(getActivity());
		rv_fragWorks_worksList.setAdapter(adapterIntegralExchange);

	}

	@Override
	protected void initData(View view) {
		userEntity = VCApplication.getInstance().getUserEntity();
		initJoinData();
	}

	@Override
	protected void initListener(View view) {
	}

	private void initJoinData() {

		swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783,
				android.R.color.white);

		swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Refresh always restarts at page 1, and the success handler then clears the old
				// rows before adding the new ones.
				lookPageNum = 1;
				network_selectUserCapitalLogList(lookPageNum);
			}
		});
		swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// The counter is advanced before the request, so a failed or timed-out page can
				// roll it back and the next load-more asks for the same page again.
				lookPageNum++;
				network_selectUserCapitalLogList(lookPageNum);
			}
		});


		network_selectUserCapitalLogList(lookPageNum);
	}

	private void look_redrawWorksList() {
		if (integral_exchangeList == null) {
			integral_exchangeList = new ArrayList<>();
		}
		// With no rows the adapter is not updated; only the RecyclerView is hidden and the empty
		// image shown.
		if (integral_exchangeList != null && integral_exchangeList.size() > 0) {
			img_fragWorks_empty.setVisibility(View.GONE);
			rv_fragWorks_worksList.setVisibility(View.VISIBLE);
			adapterIntegralExchange.setDatas(integral_exchangeList);
		} else {
			img_fragWorks_empty.setVisibility(View.VISIBLE);
			rv_fragWorks_worksList.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 分页获取积分兑换记录
	 */
	private void network_selectUserCapitalLogList(int lookPageNum) {

		Network_SelectUserCapitalLogList request = new Network_SelectUserCapitalLogList();
		request.setPageNum(lookPageNum);
		// Flag 2 is the only difference from the otherwise identical request in
		// Fragment_Integral_Record, which sends 1.
		request.setPageSize(10);
		request.setFlag(2);
		RequestManager.getInstance().requestListDataByGet(getActivity(), request, Entity_Integral.class,
				new RequestManager.IResponseResultCallBack() {
					@Override
					public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport,
										  String responseJson) {
						// The response data is written back out as JSON text and parsed again as a
						// list of Entity_Integral.
						List<Entity_Integral> integralList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Integral.class);
						if (integral_exchangeList == null) {
							integral_exchangeList = new ArrayList<>();
						} else {
							// Page 1 replaces the held rows and later pages append, so refreshing
							// to 5 rows after 30 were loaded leaves exactly 5.
							if (lookPageNum <= 1) {
								if (integral_exchangeList != null && integral_exchangeList.size() > 0) {
									integral_exchangeList.clear();
								}
							}
						}

						if (integralList != null && integralList.size() > 0) {
							integral_exchangeList.addAll(integralList);
							// Both the refresh and the load-more indicators are ended on each
							// success, whether or not the page had rows.
							swipeRefreshLayout.finishRefresh();
							swipeRefreshLayout.finishLoadMore();
						} else {
							swipeRefreshLayout.finishRefresh();
							swipeRefreshLayout.finishLoadMore();
						}

						look_redrawWorksList();
					}

					@Override
					public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport,
										  String responseJson)
					{
						// The bare lookPageNum is the method parameter, so the field is rolled
						// back only if no other request moved it meanwhile: a failed page 3 with
						// the field still 3 sets it to 2, while a refresh that already reset the
						// field to 1 leaves it alone.
						if (lookPageNum > 1 && Fragment_Integral_Exchange.this.lookPageNum == lookPageNum) Fragment_Integral_Exchange.this.lookPageNum = lookPageNum - 1;
						swipeRefreshLayout.finishRefresh();
						swipeRefreshLayout.finishLoadMore();
					}

					@Override
					public void onTimeOut() {
						if (lookPageNum > 1 && Fragment_Integral_Exchange.this.lookPageNum == lookPageNum) Fragment_Integral_Exchange.this.lookPageNum = lookPageNum - 1;
						swipeRefreshLayout.finishRefresh();
						swipeRefreshLayout.finishLoadMore();
					}
				}, false, true, true);
	}

}
