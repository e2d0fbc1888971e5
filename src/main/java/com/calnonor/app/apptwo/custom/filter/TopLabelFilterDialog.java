/*
 * Shows a pop-up with a paged, pull-to-refresh list of labels fetched by POST requests, lets the
 * user toggle labels, and reports the chosen ones to a listener. The constructor inflates the
 * layout, wires the adapter and click handlers, and requests page 1 straight away. Refresh resets
 * the page counter to 1 and load-more increments it. Each successful response replaces or extends
 * the accumulated list, then marks labels whose real content matches an entry from setData, so
 * setData takes effect at the next successful response.
 */
package com.calnonor.app.apptwo.custom.filter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_LabelStore_Request;
import com.calnonor.app.system.LogManager;

import java.util.ArrayList;
import java.util.List;

public class TopLabelFilterDialog extends PopupWindow {
  private final Activity context;
  private Adapter_Filter_PlayLabel adapter;
  private SmartRefreshLayout swipeRefreshLayout;
  private RelativeLayout tvReset;
  private RelativeLayout tvConfirm;
  private RelativeLayout alpha_hide;
  private RecyclerView mListView;
  /**
   * Page most recently requested: starts at 1, reset by refresh, incremented by load-more, and
   * stepped back when a later page fails.
   */
  private int pageNum = 1;
  private OnConfirmClickListener onConfirmClickListener;
  /**
   * Labels gathered from every loaded page; created on the first successful response and handed to
   * the adapter.
   */
  private List<Object_Label> writeIpEntities;
  /**
   * Labels to show as already selected, matched by real content rather than by identity.
   */
  private List<Object_Label> mSelectData = new ArrayList<>();

  public TopLabelFilterDialog(final Activity context) {
    this.context = context;
    initPop();
  }

  /**
   * A non-empty list is stored by reference; null or empty instead clears the stored list, which
   * may be one a caller passed earlier, so the field is never null.
   */
  public void setData(List<Object_Label> selectList) {
    if (selectList != null && selectList.size() > 0) {
      mSelectData = selectList;
    } else {
      mSelectData.clear();
    }
  }

  @Override
  public void showAsDropDown(View anchor) {
    // From API 24 the height becomes the space below the anchor's visible bottom plus the
    // navigation bar height, e.g. screen 2000 px, anchor bottom 300 px, bar 120 px gives 1820 px.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Rect rect = new Rect();
      anchor.getGlobalVisibleRect(rect);
      DisplayMetrics displayMetrics = anchor.getResources().getDisplayMetrics();
      int h = displayMetrics.heightPixels - rect.bottom;
      // 兼容导航栏
      h += anchor.getResources().getDimensionPixelSize(anchor.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
      setHeight(h);
    }
    // On API 24 exactly, the window is also placed at the anchor's window y plus its height; the
    // superclass call below still runs on every version.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
      // 兼容7.0
      int point[] = new int[2];
      anchor.getLocationInWindow(point);
      showAtLocation(anchor, Gravity.BOTTOM, 0, point[1] + anchor.getHeight());//下方弹入指定的控件
    }

    super.showAsDropDown(anchor);
  }

  private void initPop() {
    final View view = View.inflate(context, R.layout.dialog_top_notify_layout, null);
    setContentView(view);
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    setOutsideTouchable(true);
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setAnimationStyle(R.style.top_notify_dialog_style);
    setOnDismissListener(new OnDismissListener() {
      @Override public void onDismiss() {

      }
    });

    swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
    mListView = view.findViewById(R.id.top_recycleView);
    tvReset = view.findViewById(R.id.filter_Reset);
    tvConfirm = view.findViewById(R.id.filter_OK);
    alpha_hide = view.findViewById(R.id.alpha_hide);

    adapter = new Adapter_Filter_PlayLabel(context);
    mListView.setAdapter(adapter);
    // The first page request starts only after the adapter is attached, because the response
    // handler pushes data into it.
    initJoinData();

    // Each tap toggles the item, passes the adapter's state for that position to the listener if
    // one is set, then redraws the whole list.
    adapter.setFlowOnClickListener(new Adapter_Filter_PlayLabel.FlowOnClickListener() {
      @Override public void onClick(int position) {
        adapter.changeSp(position);
        if (onConfirmClickListener != null) {
          onConfirmClickListener.onSelectStstus(adapter.getAllSpSelectState(position));
        }
        adapter.notifyDataSetChanged();
      }
    });

    tvReset.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        adapter.qxChangeAllSp();
        adapter.notifyDataSetChanged();
      }
    });

    // The window closes first; a null selection sends nothing, while an empty list is still
    // delivered.
    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dismiss();
        List<Object_Label> spSelectedData = adapter.getSpSelectedData();
        if (spSelectedData != null) {
          if (onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClick(spSelectedData);
          }
        }
      }
    });

    alpha_hide.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (isShowing()) {
          dismiss();
        }

      }
    });

  }

  private void initJoinData() {
    swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);//设置主题颜色
    //刷新监听
    swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        requestIPData(pageNum);
        refreshlayout.finishRefresh(2000);
      }
    });
    swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshlayout) {
        pageNum++;
        requestIPData(pageNum);
        refreshlayout.finishLoadMore(2000);
      }
    });
    requestIPData(pageNum);
  }

  private void requestIPData(final int goalPageNum) {
    Network_LabelStore_Request requestModel = new Network_LabelStore_Request();
    // Label type 0, ten items per page; the page number comes from the caller, not the field.
    requestModel.setLabelType(0);
    requestModel.setPageNum(goalPageNum);
    requestModel.setPageSize(10);
    RequestManager.getInstance()
        .requestListDataByPost(context, requestModel, Object_Label.class, new RequestManager.IResponseResultCallBack() {
          @Override public void onSuccess(Response_JsonModel response, Object responseSupport, String msg) {
            if (response != null && response.getData() != null) {
              // The response data is re-serialized and parsed, so a list of Object_Label results
              // whatever type getData returns.
              String jsonStr = JSON.toJSONString(response.getData());
              List<Object_Label> temporaryList = JSON.parseArray(jsonStr, Object_Label.class);
              if (writeIpEntities == null) {
                writeIpEntities = new ArrayList<>();
              } else {
                // Clearing checks the shared counter, not the requested page: any response
                // arriving while the counter is 1 drops earlier pages before appending.
                if (pageNum <= 1 && writeIpEntities.size() > 0) {
                  writeIpEntities.clear();
                }
              }
              // An empty or missing page turns load-more off; the next non-empty response turns it
              // back on.
              if (temporaryList != null && temporaryList.size() > 0) {
                writeIpEntities.addAll(temporaryList);
                swipeRefreshLayout.setEnableLoadMore(true);
              } else {
                swipeRefreshLayout.setEnableLoadMore(false);
              }
              redrawLabelList();
            }
          }

          @Override public void onFailure(Response_JsonModel response, Object responseSupport, String msg) {
            // The counter steps back only if it still equals the failed page, e.g. page 3 failing
            // with counter 3 returns it to 2 so the next load-more asks for 3 again; page 1
            // failures leave it at 1.
            if (goalPageNum > 1 && pageNum == goalPageNum) {
              pageNum--;
            }
          }

          @Override public void onTimeOut() {
            if (goalPageNum > 1 && pageNum == goalPageNum) {
              pageNum--;
            }
          }
        }, true, true, true);
  }

  /**
   * The adapter gets the list before flags are set, then is notified after each match; flags are
   * only ever set true here, never cleared.
   */
  private void redrawLabelList() {
    if (writeIpEntities == null) {
      writeIpEntities = new ArrayList<>();
    }

    adapter.setDatas(writeIpEntities);
    if (writeIpEntities != null && writeIpEntities.size() > 0) {

      if (mSelectData.size() > 0) {
        LogManager.i("选中的IP" + mSelectData.get(0).getLabelRealContent());
      }

      for (int i = 0; i < writeIpEntities.size(); i++) {
        String currentLabel = writeIpEntities.get(i).getLabelRealContent();
        // Every loaded label is compared with every selected label, so cost grows with both list
        // sizes.
        for (int j = 0; j < mSelectData.size(); j++) {
          if (currentLabel.equals(mSelectData.get(j).getLabelRealContent())) {
            writeIpEntities.get(i).setLabelInSelected(true);
            adapter.notifyDataSetChanged();
          }
        }
      }

    }

  }

  /**
   * May stay null; each callback use checks for that.
   */
  public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
    this.onConfirmClickListener = onConfirmClickListener;
  }

  public interface OnConfirmClickListener {
    void onConfirmClick(List<Object_Label> selectLabels);

    /**
     * Receives the adapter's state for the tapped position after each toggle.
     */
    void onSelectStstus(boolean isSelected);
  }
}
