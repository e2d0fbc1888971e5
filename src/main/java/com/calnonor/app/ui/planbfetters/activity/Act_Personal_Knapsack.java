/*
 * Backpack screen with a row of item categories above a four-column grid of the user's items,
 * filled page by page from the server. Picking a category maps its label to a numeric prop type
 * and reloads page 1; pull-to-refresh also reloads page 1, and load-more asks for the next page.
 * pageNum and propType are the shared state every request reads. Each response replaces or extends
 * knapsack_List, and redrawContribution shows the grid or the empty layout and stops the spinners.
 * Tapping an item opens a dialog for it, and both shop buttons open the shop screen.
 */
package com.calnonor.app.ui.planbfetters.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarBackpackResponse;
import com.calnonor.app.datamodel.Entity_ProBackpackList;
import com.calnonor.app.datamodel.Entity_Prop_Classification;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unityscript.Entity_U3D_Classification;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarBackpackList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.planbfetters.adapter.Adapter_ProBackpack_Classification;
import com.calnonor.app.ui.planbfetters.adapter.Adapter_ProBackpack_List;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_ProBancpack;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

// 背包
public class Act_Personal_Knapsack extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_go_back;
    private AppCompatTextView tv_Shopping;
    private SmartRefreshLayout smart_Fetters;
    private RecyclerView rv_prop_sList;
    private LinearLayout layout_fragPersonalCentre_empty; // 空布局

    private AppCompatTextView tv_go_purchase; // 空布局 去购买

    private RecyclerView rec_prop_classification; // 属性分类

    /**
     * Page of the latest request, where 1 is the first page. Load-more increments it before
     * asking, and a failed request steps it back.
     */
    private int pageNum = 1;

    /**
     * Accumulates every page loaded for the current category; cleared whenever a page-1 reply
     * arrives.
     */
    private List<AvatarBackpackResponse> knapsack_List = new ArrayList<>();

    private Adapter_ProBackpack_List adapterProBackpackList;
    private final List<Entity_ProBackpackList> knapsack_TypeList = new ArrayList<>();

    private Adapter_ProBackpack_Classification adapterProBackpackClassification;
    private final List<Entity_Prop_Classification> propClassificationsList = new ArrayList<>(); // 道具 分类

    private final List<Entity_U3D_Classification> u3dClassificationsList = new ArrayList<>(); // U3D 分类

    private final List<String> typeName = new ArrayList<>();
    private final List<String> u3dTypeName = new ArrayList<>();

    /**
     * Type filter sent with each request; 38 matches the category focused at start (index 0). Null
     * sends no filter.
     */
    private Integer propType = 38; // 道具类型

    @Override
    protected void initView() {
        img_go_back = findViewById(R.id.img_go_back);
        tv_Shopping = findViewById(R.id.tv_Shopping);
        smart_Fetters = findViewById(R.id.smart_Fetters);
        smart_Fetters.setPrimaryColorsId(R.color.color_470783, R.color.white);
        rv_prop_sList = findViewById(R.id.rv_prop_sList);

        layout_fragPersonalCentre_empty = findViewById(R.id.layout_fragPersonalCentre_empty);
        // The empty layout starts hidden until the first response decides between the grid and the
        // empty state.
        layout_fragPersonalCentre_empty.setVisibility(View.GONE);

        tv_go_purchase = findViewById(R.id.tv_go_purchase);

        // 分类列表选项
        rec_prop_classification = findViewById(R.id.rec_prop_classification);
        adapterProBackpackClassification = new Adapter_ProBackpack_Classification(this);
        rec_prop_classification.setAdapter(adapterProBackpackClassification);

        // 背包道具列表
        adapterProBackpackList = new Adapter_ProBackpack_List(this);
        // Four items per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_prop_sList.setLayoutManager(layoutManager);
        rv_prop_sList.setAdapter(adapterProBackpackList);

    }

    @Override
    protected void initData() {
        // Label order sets the tab order, and index 0 gets initial focus, matching propType 38.
        // The click handler matches these labels by exact string, so a renamed label must be
        // renamed there too.
        typeName.add("消耗品");
        typeName.add("上装");
        typeName.add("下装");
        typeName.add("袜子");
        typeName.add("鞋子");
        typeName.add("连衣裙");
        typeName.add("手套");
        typeName.add("内衣");
        typeName.add("内裤");
        typeName.add("前发");
        typeName.add("后发");
        typeName.add("头发饰品");
        typeName.add("脸部饰品");
        typeName.add("前饰品");
        typeName.add("后饰品");
        typeName.add("小窝背景");

        for (int i = 0; i < typeName.size(); i++) {
            Entity_Prop_Classification propClassification = new Entity_Prop_Classification();
            propClassification.setPropName(typeName.get(i));
            if (i == 0) {
                propClassification.setOnFocus(true);
            } else {
                propClassification.setOnFocus(false);
            }
            propClassificationsList.add(propClassification);
        }
        // initData relies on the adapters created in initView, so initView must have run first.
        adapterProBackpackClassification.setData(propClassificationsList);

        initJoinData();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initJoinData() {
        smart_Fetters.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, which makes the success handler clear the
                // list instead of appending.
                pageNum = 1;
                getPropBackpackList(pageNum);
            }
        });
        smart_Fetters.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2, load-more sets pageNum to 3 and asks for page 3,
                // whose items are appended.
                pageNum = pageNum + 1;
                getPropBackpackList(pageNum);
            }
        });

        // The first load uses page 1 and the default propType 38.
        getPropBackpackList(pageNum);
    }

    // 清除加载状态
    private void clearLoadingStatus() {
        // Both spinners are ended together because the caller does not track whether refresh or
        // load-more started the request.
        if (smart_Fetters != null) {
            smart_Fetters.finishRefresh();
            smart_Fetters.finishLoadMore();
        }
    }

    @Override
    protected void initListener() {
        img_go_back.setOnClickListener(this);
        tv_Shopping.setOnClickListener(this);
        tv_go_purchase.setOnClickListener(this);

        // 属性分类
        adapterProBackpackClassification.setFriendsLookListener(new Adapter_ProBackpack_Classification.FriendsLookListener() {
            @Override
            public void onLookClick(Entity_Prop_Classification propClassification, int position, boolean isFocus) {
                // Focus moves to the tapped position. propType is cleared inside the loop, so a
                // label with no mapping below leaves the request unfiltered.
                if (propClassification != null && propClassificationsList != null) {
                    // 全部取消焦点
                    for (int i = 0; i < propClassificationsList.size(); i++) {
                        propClassificationsList.get(i).setOnFocus(false);
                        propType = null;
                    }
                    // 点击获取焦点
                    propClassificationsList.get(position).setOnFocus(true);
                    adapterProBackpackClassification.notifyDataSetChanged();
                }

                if (propClassification.getPropName().equals("小窝背景")) {
                    propType = 30; // 小窝背景
                } else if (propClassification.getPropName().equals("上装")) {
                    propType = 31; // 上装
                } else if (propClassification.getPropName().equals("下装")) {
                    propType = 32; // 下装
                } else if (propClassification.getPropName().equals("袜子")) {
                    propType = 33; // 袜子
                } else if (propClassification.getPropName().equals("鞋子")) {
                    propType = 34; // 鞋子
                } else if (propClassification.getPropName().equals("连衣裙")) {
                    propType = 35; // 连衣裙
                } else if (propClassification.getPropName().equals("消耗品")) {
                    propType = 38; // 消耗品
                } else if (propClassification.getPropName().equals("手套")) {
                    propType = 124; // 手套
                } else if (propClassification.getPropName().equals("内衣")) {
                    propType = 125; // 内衣
                } else if (propClassification.getPropName().equals("内裤")) {
                    propType = 126; // 内裤
                } else if (propClassification.getPropName().equals("前发")) {
                    propType = 101; // 前发
                } else if (propClassification.getPropName().equals("后发")) {
                    propType = 102; // 后发
                } else if (propClassification.getPropName().equals("头发饰品")) {
                    propType = 118; // 头发饰品
                } else if (propClassification.getPropName().equals("脸部饰品")) {
                    propType = 121; // 脸部饰品
                } else if (propClassification.getPropName().equals("前饰品")) {
                    propType = 122; // 前饰品
                } else if (propClassification.getPropName().equals("后饰品")) {
                    propType = 123; // 后饰品
                }

                // Changing category restarts paging, so the old category's items are cleared on
                // the next successful reply.
                pageNum = 1;
                getPropBackpackList(pageNum);
            }
        });

        // 道具
        adapterProBackpackList.setFriendsLookListener(new Adapter_ProBackpack_List.FriendsLookListener() {
            @Override
            public void onLookClick(AvatarBackpackResponse knapsackList) {
                if (knapsackList != null) {
                    // 弹窗操作
                    Dialog_ProBancpack menuDialog = new Dialog_ProBancpack(Act_Personal_Knapsack.this, knapsackList);
                    menuDialog.setSelectedCallback(new Dialog_ProBancpack.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(int type) {

                        }
                    });
                    menuDialog.show();
                }
            }
        });
    }

    private void redrawContribution() {
        // The whole accumulated list is handed to the adapter each time. An empty result hides the
        // grid and shows the empty layout instead.
        if (knapsack_List != null && knapsack_List.size() > 0) {
            rv_prop_sList.setVisibility(View.VISIBLE);
            layout_fragPersonalCentre_empty.setVisibility(View.GONE);
            adapterProBackpackList.setData(knapsack_List);
        } else {
            rv_prop_sList.setVisibility(View.GONE);
            layout_fragPersonalCentre_empty.setVisibility(View.VISIBLE);
        }
        clearLoadingStatus();
    }

    // 获取背包道具
    private void getPropBackpackList(final int pageNum) {
        Network_SelectAvatarBackpackList proBackpackList = new Network_SelectAvatarBackpackList();
        // A null or non-positive propType leaves the type unset, so the query is not filtered by
        // type.
        if (propType != null && propType > 0) {
            proBackpackList.setPropType(propType);
        }
        proBackpackList.setPageNum(pageNum);
        // Ten items per page.
        proBackpackList.setPageSize(10);
        RequestManager.getInstance().requestComDataByGet(Act_Personal_Knapsack.this, proBackpackList, AvatarBackpackResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String json) {
                // The response data is re-serialised with fastjson and parsed back as a list of
                // AvatarBackpackResponse. A null list adds nothing, but the screen is still
                // redrawn.
                List<AvatarBackpackResponse> list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarBackpackResponse.class);
                if (knapsack_List == null) {
                    knapsack_List = new ArrayList<>();
                } else {
                    // The parameter pageNum shadows the field, so this checks the page this
                    // request asked for; a late page-1 reply still clears the list.
                    if (pageNum <= 1) {
                        knapsack_List.clear();
                    }
                }
                if (list != null) {
                    knapsack_List.addAll(list);
                }
                redrawContribution();

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String json) {
                // On failure or timeout the spinners are ended and the page is stepped back; the items
                // already shown stay in place.
                if (pageNum > 1 && Act_Personal_Knapsack.this.pageNum == pageNum) Act_Personal_Knapsack.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // The rollback happens only while the field still equals this request's page, so a
                // newer refresh that reset it to 1 is not overwritten. Example: load-more moved
                // pageNum from 2 to 3, the call times out, pageNum returns to 2, and the next
                // load-more asks for page 3 again.
                if (pageNum > 1 && Act_Personal_Knapsack.this.pageNum == pageNum) Act_Personal_Knapsack.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_go_back: {
                finish();
                break;
            }
            // The empty-layout button and the shop button both open the shop screen with request
            // code 7788.
            case R.id.tv_go_purchase:
            case R.id.tv_Shopping: {
                BaseIntent_CarryData baseIntentData = new BaseIntent_CarryData();
                IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, baseIntentData, 7788);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_knapsack;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void getCurrentIntent() {

    }

}
