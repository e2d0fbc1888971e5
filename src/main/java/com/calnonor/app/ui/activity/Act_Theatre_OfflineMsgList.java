/*
 * Shows the offline messages of one theatre in a pull-to-refresh list. The theatre comes from the
 * INTENT_MODEL parcel; initData, onResume, pull to refresh and load more each call
 * requestTheatreOfflineMsg with that theatre's id, or 0 when no theatre was passed. Successful
 * responses refill the shared offline_messages list and redraw hands it to the adapter. The
 * failure and timeout callbacks are empty, so the list keeps its current contents.
 */
package com.calnonor.app.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Offline_Message;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreOfflineMsgList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_Theatre_OfflineMsg_Item;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_TitleBar;

import java.util.ArrayList;
import java.util.List;

public class Act_Theatre_OfflineMsgList extends Base_Activity {


  private RecyclerView rv_offlineMsg_List;
  private Adapter_Theatre_OfflineMsg_Item adapterTheatreOfflineMsgItem = null;
  private View_TitleBar vtb_offlineMsg_titleBar;
  /**
   * Null when the launching intent carries no parcel or the parcel holds no theatre; every request
   * then uses theatre id 0.
   */
  private Entity_Theatre curTheatre = null;
  /**
   * Shared by the request callback and redraw; once created it is cleared and refilled in place
   * rather than replaced.
   */
  private List<Entity_Offline_Message> offline_messages = null;

  private SmartRefreshLayout swipeRefreshLayout;


  @Override
  protected void getCurrentIntent() {
    // Reads the parcel stored under the INTENT_MODEL key; a missing extra leaves curTheatre null.
    BaseIntent_CarryData carryData = (BaseIntent_CarryData) getIntent().getParcelableExtra(
        "INTENT_MODEL");
    if (carryData != null) {
      curTheatre = carryData.getTempEntityTheatre();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.act_theatre_offlinemsglist;
  }

  @Override
  protected void onResumeData() {

  }


  @Override
  protected void initView() {
    vtb_offlineMsg_titleBar = (View_TitleBar) findViewById(R.id.vtb_offlineMsg_titleBar);

    //init refresh
    swipeRefreshLayout = findViewById(R.id.refreshLayout);
    {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
      linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
      rv_offlineMsg_List = (RecyclerView) findViewById(R.id.home_room_recycleView);
      rv_offlineMsg_List.setLayoutManager(linearLayoutManager);
      adapterTheatreOfflineMsgItem = new Adapter_Theatre_OfflineMsg_Item(getContext());
      rv_offlineMsg_List.setAdapter(adapterTheatreOfflineMsgItem);

    }

  }

  @Override
  protected void initData() {

    long offlineMsgId = 0;
    if (curTheatre != null) {
      offlineMsgId = curTheatre.getTheatreId();
    }
    // onResume also issues this request every time the screen returns to the foreground.
    requestTheatreOfflineMsg(offlineMsgId);
    initJoinData();
  }

  @Override
  protected void initListener() {
    vtb_offlineMsg_titleBar.setGoBackBtnListener(new View_TitleBar.TitleBar_GoBackListener() {
      @Override
      public void clickedClose() {
        finish();
      }
    });
  }

  //添加数据
  private void initJoinData() {
    //Init Refresh Listener
    swipeRefreshLayout.setOnRefreshListener(
        new OnRefreshListener() {
          @Override
          public void onRefresh(RefreshLayout refreshlayout) {
            long offlineMsgId = 0;
            if (curTheatre != null) {
              offlineMsgId = curTheatre.getTheatreId();
            }
            requestTheatreOfflineMsg(offlineMsgId);

            // The spinner is closed after a fixed 2000 ms delay, independent of when the request
            // answers.
            refreshlayout.finishRefresh(2000);
          }
        });

    /**
     * 上拉加载
     */
    swipeRefreshLayout.setOnLoadMoreListener(
        new OnLoadMoreListener() {
          @Override
          public void onLoadMore(RefreshLayout refreshlayout) {
            long offlineMsgId = 0;
            if (curTheatre != null) {
              offlineMsgId = curTheatre.getTheatreId();
            }
            // No page or offset is sent, so loading more fetches the same full list and the
            // callback replaces the shown messages instead of appending to them.
            requestTheatreOfflineMsg(offlineMsgId);
            refreshlayout.finishLoadMore(2000);
          }
        });
  }

  @Override
  protected void onResume() {
    super.onResume();
    long offlineMsgId = 0;
    if (curTheatre != null) {
      offlineMsgId = curTheatre.getTheatreId();
    }
    requestTheatreOfflineMsg(offlineMsgId);
  }

  private void redraw() {
    // Guarantees the adapter is handed a list, empty if no response has been stored yet, never
    // null.
    if (offline_messages == null) {
      offline_messages = new ArrayList<Entity_Offline_Message>();
    }

    LogManager.i("offline_messages \n" + JSON.toJSONString(offline_messages));
    adapterTheatreOfflineMsgItem.setData(offline_messages);
  }

  private void requestTheatreOfflineMsg(long theatreId) {
    Network_TheatreOfflineMsgList_Request theatre_request = new
        Network_TheatreOfflineMsgList_Request();
    theatre_request.setTheatreId(theatreId);
    // String.class is passed as the model type, and the callback parses each array element itself.
    RequestManager.getInstance().requestListDataByPost(getContext(),
        theatre_request, String.class,
        new RequestManager.IResponseResultCallBack() {

          @Override
          public void onSuccess(Response_JsonModel responseJsonModel, Object tempModel,
              String databack_classtype) {
            if (responseJsonModel != null && responseJsonModel.getData() != null) {
              // The cast requires the response data to be a fastjson JSONArray.
              JSONArray jsonArray = (JSONArray) responseJsonModel.getData();
              if (jsonArray != null) {
                // Example: an array of 3 elements that all fail to parse leaves tmpMsgs at size 0
                // while jsonArray has size 3, so the old list is kept; an empty array clears it.
                List<Entity_Offline_Message> tmpMsgs = new ArrayList<Entity_Offline_Message>();
                for (Object obj : jsonArray) {
                  if (obj != null) {
                    // Each element is re-serialised to text and parsed on its own, so null
                    // elements and elements that parse to null are dropped one by one without
                    // affecting the rest.
                    Entity_Offline_Message msgs = JSON
                        .parseObject(obj.toString(), Entity_Offline_Message.class);
                    if (msgs != null) {
                      tmpMsgs.add(msgs);
                    }
                  }
                }
                // The list is replaced when at least one message parsed or the array is empty.
                // A null response leaves the previously shown messages in place.
                if (tmpMsgs.size() > 0 || jsonArray.size() == 0) {
                  if (offline_messages == null) {
                    offline_messages = new ArrayList<Entity_Offline_Message>();
                  } else {
                    offline_messages.clear();
                  }
                  offline_messages.addAll(tmpMsgs);
                }
              }
            }
            // Runs after every success, even when the data is null, so the adapter is refreshed
            // with whatever list is currently held.
            redraw();
          }

          @Override
          public void onFailure(Response_JsonModel responseJsonModel, Object tempModel,
              String databack_classtype) {
          }

          @Override
          public void onTimeOut() {

          }
        }, true, true, true);
  }
}
