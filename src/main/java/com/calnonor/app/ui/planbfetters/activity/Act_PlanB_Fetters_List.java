/*
 * Shows a paged ranking grid of role entries fetched from the server and opens a detail dialog
 * when an entry is tapped. The base activity's hooks read the user from the intent, build the
 * views and the 12-span grid, start the first request and attach listeners.
 * selectMaxRoleSolderValue fetches pages of 15 into the shared fettersList, and topCards hands
 * that list to the adapter and stops the refresh indicators. Pull-to-refresh resets pageNum to 1
 * and replaces the list, while load-more increments pageNum and appends.
 */
package com.calnonor.app.ui.planbfetters.activity;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MaxRolesolderValue;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectSolderValueRank;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.planbfetters.adapter.Adapter_PlanB_Fetters_List;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_PlanB_Fetters_RoleDetalis;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Act_PlanB_Fetters_List extends Base_Activity implements View.OnClickListener {

  private AppCompatImageView img_goback;
  private RecyclerView rv_PlanB_FettersList;
  private RelativeLayout rl_Fetters_background;
  private Adapter_PlanB_Fetters_List adapterPlanBFettersList;

  /**
   * Accumulates every loaded page. The same list object is passed to the adapter on each update.
   */
  private List<Entity_MaxRolesolderValue> fettersList = new ArrayList<>();
  private SmartRefreshLayout smart_Fetters;
  /**
   * Stays null when the intent carries no model, and then taps on entries open no dialog.
   */
  private Entity_User planaB_EntityUser = null;

  @Override
  protected void getCurrentIntent() {

    SharedPreferenceUtil.putString("FettersUpgrade", "0");
    // The intent extra may be absent, so the user is read only when the carried model exists.
    BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
    if (intentData != null) {
      planaB_EntityUser = intentData.getEntityUser();
    }
  }

  @Override
  protected void initView() {

    img_goback = (AppCompatImageView) findViewById(R.id.img_goback);

    smart_Fetters = findViewById(R.id.smart_Fetters);
    smart_Fetters.setPrimaryColorsId(R.color.color_470783, R.color.white);

    rv_PlanB_FettersList = (RecyclerView) findViewById(R.id.rv_PlanB_FettersList);
    adapterPlanBFettersList = new Adapter_PlanB_Fetters_List(this);
    rv_PlanB_FettersList.setAdapter(adapterPlanBFettersList);

    rl_Fetters_background = (RelativeLayout) findViewById(R.id.rl_Fetters_background);
    rl_Fetters_background.setGravity(Gravity.BOTTOM);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_Fetters_background.getLayoutParams();
    DisplayMetrics dl = getResources().getDisplayMetrics();
    // The background spans the full screen width and 65% of its height, so a 2000px-tall screen
    // gives 1300px.
    params.width = (int) (dl.widthPixels * 1.0); //背景区域的宽度
    params.height = (int) (dl.heightPixels * 0.65); //背景区域的高度
    rl_Fetters_background.setLayoutParams(params);
    //前三项各占一行的三分之一，其余每行四项
    GridLayoutManager gl = new GridLayoutManager(this, 12);
    // With 12 spans, the first three items take 4 spans each (3 × 4 = 12, one row), and each later
    // item takes 3 (4 × 3 = 12). Fifteen items therefore fill four rows.
    gl.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int i) {
        return i < 3 ? 4 : 3;
      }
    });
    rv_PlanB_FettersList.setLayoutManager(gl);
  }

  @Override
  protected void initData() {

    initJoinData();
  }

  /**
   * The shared page cursor. Refresh resets it, load-more advances it before requesting, and a
   * failed load-more rolls it back.
   */
  private int pageNum = 1;
  private void initJoinData() {

    smart_Fetters.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
         pageNum = 1;
        selectMaxRoleSolderValue(pageNum, true);
      }
    });

    smart_Fetters.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {

        pageNum++;
        // The page number is advanced before the request, so a failure must undo it in the
        // callbacks below.
        selectMaxRoleSolderValue(pageNum, false);
      }
    });

    //请求列表
    selectMaxRoleSolderValue(pageNum, true);
  }

  /**
   * Ends both the refresh and load-more animations whichever one is running, so success and
   * failure can share it.
   */
  private void clearLoadingStatus(){

    if(smart_Fetters != null){

      smart_Fetters.finishRefresh();
      smart_Fetters.finishLoadMore();
    }
  }


  @Override
  protected void initListener() {

    img_goback.setOnClickListener(this);
    adapterPlanBFettersList.setFriendsLookListener(new Adapter_PlanB_Fetters_List.FriendsLookListener() {
      @Override
      public void onLookClick(Entity_MaxRolesolderValue entity_maxRolesolderValue) {

        // Opens the dialog only with a known user, a non-null entry and a positive role id.
        if(planaB_EntityUser != null && entity_maxRolesolderValue != null && entity_maxRolesolderValue.getRoleId() > 0){

          new Dialog_PlanB_Fetters_RoleDetalis(Act_PlanB_Fetters_List.this,entity_maxRolesolderValue,planaB_EntityUser).show();
        }
      }
    });
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()){

      case R.id.img_goback:
        finish();
        break;
    }
  }

  //分页查询排行列表，第一页不足时补空项
  private void selectMaxRoleSolderValue(int pageNum, boolean isRefresh) {

    Network_SelectSolderValueRank selectSolderValueRankRequest = new Network_SelectSolderValueRank();
    selectSolderValueRankRequest.setPageNum(pageNum);
    // The page size of 15 matches the first-page padding below.
    selectSolderValueRankRequest.setPageSize(15);

    RequestManager.getInstance().requestComDataByGet(this,selectSolderValueRankRequest, Entity_MaxRolesolderValue.class, new RequestManager.IResponseResultCallBack() {
      @Override
      public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String model) {

        // Round-trips the response data through a JSON string to get typed entries. The result may
        // be null, which adds nothing.
        List<Entity_MaxRolesolderValue> tempMemberList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),Entity_MaxRolesolderValue.class);

        if (fettersList == null) {
          fettersList = new ArrayList<>();
        } else {
          // Here pageNum is the parameter, not the field, so only a page-1 result replaces the
          // list.
          if (pageNum <= 1) {
            fettersList.clear();
          }
        }

        if(tempMemberList != null){
          fettersList.addAll(tempMemberList);
        }

        // A short first page is padded with empty entries up to 15. For example, 4 results get 11
        // blanks, which keeps the grid at four full rows.
        if(fettersList.size() < 15 && pageNum <= 1){

          int missCount = 15 - fettersList.size();
          for(int i = 0; i < missCount;i++){
            fettersList.add(new Entity_MaxRolesolderValue());
          }
        }

        // Refresh always requests page 1, and padding keeps the list size at least 15, so indexes
        // 0 and 1 exist. The swap puts the second entry first and the top entry in the middle of
        // the three wide cells.
        if(isRefresh){

          Collections.swap(fettersList,0,1);
        }

        topCards();
      }

      @Override
      public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String model) {

        // The page is rolled back only if the field still equals the failed page, so a refresh
        // that has since reset it to 1 is not undone. Page 1 is never decremented.
        if (pageNum > 1 && Act_PlanB_Fetters_List.this.pageNum == pageNum) Act_PlanB_Fetters_List.this.pageNum = pageNum - 1;
        clearLoadingStatus();
      }

      @Override
      public void onTimeOut() {

        if (pageNum > 1 && Act_PlanB_Fetters_List.this.pageNum == pageNum) Act_PlanB_Fetters_List.this.pageNum = pageNum - 1;
        clearLoadingStatus();
      }
    }, true, true, true);

  }

  //刷新列表
  private void topCards(){
    // The same list reference is handed over on every update, including appended pages.
    adapterPlanBFettersList.setData(fettersList);
    clearLoadingStatus();
  }

  @Override
  protected void onResumeData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.act_planb_fetters_list;
  }
}
