/*
 * Shows the user's integral records fetched with flag 1, ten per page, in a vertical RecyclerView
 * backed by Adapter_Integral_Record, or an empty-state image when no rows are held. initView finds
 * the views and builds the adapter, which initData and initListener then rely on: initJoinData
 * wires refresh and load-more and requests page 1, and initListener registers the row-click
 * handler. Fetched pages accumulate in integralList, cleared on page 1 and appended to otherwise,
 * and look_redrawWorksList pushes it to the adapter. Tapping a row that carries a fromUserId opens
 * Act_Personal_HomePage for that user. lookPageNum is shared: refresh resets it, load-more
 * advances it, a failed load-more steps it back.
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
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUserCapitalLogList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.modelling.fragment.integral.adapter.Adapter_Integral_Record;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录
 */

public class Fragment_Integral_Record extends Base_Fragment {
	private Entity_User userEntity;

	private Adapter_Integral_Record adapterIntegralRecord;
	// view
	private SmartRefreshLayout swipeRefreshLayout;
	private RecyclerView rv_fragWorks_worksList;
	private AppCompatImageView img_fragWorks_empty;
	/**
	 * Holds every row loaded so far across pages; the adapter is handed this same list reference.
	 */
	private List<Entity_Integral> integralList = new ArrayList<>();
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
		adapterIntegralRecord = new Adapter_Integral_Record(getActivity());
		rv_fragWorks_worksList.setAdapter(adapterIntegralRecord);

	}

	@Override
	protected void initData(View view) {
		userEntity = VCApplication.getInstance().getUserEntity();
		initJoinData();
	}

	@Override
	protected void initListener(View view) {
		// Needs adapterIntegralRecord from initView; only onLookClick acts, the other two
		// callbacks do nothing.
		adapterIntegralRecord.setFriendsLookListener(new Adapter_Integral_Record.FriendsLookListener() {
			@Override
			public void onLookClick(Object obj) {
				Entity_Integral integral = (Entity_Integral) obj;
				// Rows with no fromUserId are ignored, so tapping them opens nothing.
				if (integral != null && integral.getFromUserId()!= null) {
					BaseIntent_CarryData baseIntent = new BaseIntent_CarryData();
					// The row's fromUserId travels to the home page through BaseIntent_CarryData.
					baseIntent.setUserID(integral.getFromUserId());
					IntentData.startNewActivityForResult(getActivity(), Act_Personal_HomePage.class, baseIntent);
				}
			}

			@Override
			public void onSendMessageClick(long toUserID, String nickName) {
			}

			@Override
			public void onUserLookClick(long userID, int moodID, int lookNumber) {
			}
		});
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
				// Advanced before the request, so a failed or timed-out page can roll it back and
				// the next load-more retries the same page.
				lookPageNum++;
				network_selectUserCapitalLogList(lookPageNum);
			}
		});


		network_selectUserCapitalLogList(lookPageNum);
	}

	private void look_redrawWorksList() {
		if (integralList == null) {
			integralList = new ArrayList<>();
		}
		// With no rows the adapter is not updated; only the RecyclerView is hidden and the empty
		// image shown.
		if (integralList != null && integralList.size() > 0) {
			img_fragWorks_empty.setVisibility(View.GONE);
			rv_fragWorks_worksList.setVisibility(View.VISIBLE);
			adapterIntegralRecord.setDatas(integralList);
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
	 * 分页获取积分记录
	 */
	private void network_selectUserCapitalLogList(int lookPageNum) {

		Network_SelectUserCapitalLogList request = new Network_SelectUserCapitalLogList();
		request.setPageNum(lookPageNum);
		request.setPageSize(10);
		// Flag 1 is the only difference from the otherwise identical request in
		// Fragment_Integral_Exchange, which sends 2.
		request.setFlag(1);
		RequestManager.getInstance().requestListDataByGet(getActivity(), request, Entity_Integral.class,
				new RequestManager.IResponseResultCallBack() {
					@Override
					public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport,
										  String responseJson) {
						// The response data is written back out as JSON text and parsed again as a
						// list of Entity_Integral.
						List<Entity_Integral> integrals = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Integral.class);
						if (integralList == null) {
							integralList = new ArrayList<>();
						} else {
							// Page 1 replaces the held rows and later pages append, so a refresh
							// returning 5 rows after 30 were loaded leaves exactly 5.
							if (lookPageNum <= 1) {
								if (integralList != null && integralList.size() > 0) {
									integralList.clear();
								}
							}
						}

						if (integrals != null && integrals.size() > 0) {
							integralList.addAll(integrals);
							// Both indicators are ended on each success, whether or not the page
							// had rows.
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
										  String responseJson) {
						// The bare lookPageNum is the method parameter, so the field is rolled
						// back only if no other request moved it meanwhile: a failed page 3 with
						// the field still 3 sets it to 2, while a refresh that already reset the
						// field to 1 leaves it alone.
						if (lookPageNum > 1 && Fragment_Integral_Record.this.lookPageNum == lookPageNum) Fragment_Integral_Record.this.lookPageNum = lookPageNum - 1;
						swipeRefreshLayout.finishRefresh();
						swipeRefreshLayout.finishLoadMore();
					}

					@Override
					public void onTimeOut() {
						if (lookPageNum > 1 && Fragment_Integral_Record.this.lookPageNum == lookPageNum) Fragment_Integral_Record.this.lookPageNum = lookPageNum - 1;
						swipeRefreshLayout.finishRefresh();
						swipeRefreshLayout.finishLoadMore();
					}
				}, false, true, true);
	}

}
