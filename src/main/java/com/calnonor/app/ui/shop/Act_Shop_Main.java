/*
 * Runs the shop screen, showing coin and diamond balances, a row of top-level product categories,
 * an optional banner carousel and the products of the selected category. Startup and
 * pull-to-refresh clear the categories and fetch them again. A successful category response picks
 * a category and requests its products, which go to the list adapter together with the user's
 * backpack. Tapping a product while logged in opens a purchase dialog, and a confirmed purchase
 * posts a buy request. Its success re-reads the account and backpack, then the product list. The
 * fields are shared between asynchronous callbacks, so the order in which responses arrive decides
 * what is on screen.
 */
package com.calnonor.app.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_ProBackpackList;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_ShopCategory;
import com.calnonor.app.datamodel.Entity_ShopProduct;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindProductCategoryList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetProductByCategoryId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_MallBuyProduct_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPropBackpackList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_First_Flush_Reward;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The activity is its own click listener for the four title-bar views, and onClick tells them
 * apart by object reference.
 */
public class Act_Shop_Main extends Base_Activity implements View.OnClickListener {

    /* 标题栏 */
    private AppCompatImageView img_back;
    /**
     * Opens the personal knapsack screen when tapped.
     */
    private AppCompatTextView my_knapsack;

    /* 标题栏(右侧) */
    private LinearLayout layout_shopMain_miaoBi;
    /**
     * Shows account.getCoinNum() after each successful account response; tapping its parent layout
     * opens the task screen.
     */
    private AppCompatTextView tv_shopMain_miaoBi;
    /**
     * Tapping it opens the payment screen, so the balance shown beside it can be topped up.
     */
    private LinearLayout layout_shopMain_diamonds;
    private AppCompatTextView tv_shopMain_diamonds;

    /* 下拉刷新组件 */
    private SmartRefreshLayout smart_shopMain;

    /* 一级分类目录 */
    private RecyclerView rv_shopMain_itemTypes;
    /**
     * Reports category taps to the listener set in initListener, which switches the product list
     * and banner visibility.
     */
    private Adapter_ShopMain_ItemTypes adapter_shopMain_itemTypes;

    /* 二级分类目录 */
    private RecyclerView rv_shopMain_itemSecondTypes;

    /* Banner控件 */
    private XBanner xBanner_shopMain;

    /* 消耗品列表 */
    private RecyclerView rv_shopMain_itemList;
    /**
     * Receives the product list together with the backpack list; its listener's flag argument
     * becomes the isHave value passed to the purchase dialog.
     */
    private Adapter_ShopMain_ItemList adapter_shopMain_itemList;

    /* 空列表白板 */
    private AppCompatImageView img_shopMain_empty;

    /** 用户个人账户信息 [经 Network_selectCapitalByUserId_Request 接口返回] */
    private Entity_Account account;
    /** Banner源数据_列表 */
    private List<Entity_Mall_Banner> mall_bannerList = null;

    /** 登录User信息 */
    private Entity_User loginUser;

    /**
     * Created once by initCategoryList and afterwards only cleared and refilled in place, so the
     * same list instance is what the category adapter receives each time.
     */
    private List<Entity_ShopCategory> categoryList;
    /** 当前一级标题类目 */
    private Long curShopCategoryId;
    /** 当前类目是否显示Banner */
    private boolean isBannerCategory = true;

    /**
     * Like categoryList, created on the first product response and then cleared and refilled,
     * never replaced.
     */
    private List<Entity_ShopProduct> shopProductList;
    /** 客户背包数据集合 */
    private List<Entity_ProBackpackList> knapsack_List;

    /* 从其它Activity跳转过来的乘载数据 */
    private String shopMain_name = "";
    /**
     * Reads the carried data stored under "INTENT_MODEL"; when none is present shopMain_name stays
     * empty and the first category is selected by default.
     */
    @Override
    protected void getCurrentIntent() {
        final BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != intentData) {
            shopMain_name = intentData.getShopMain_name();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_shop_main;
    }

    /**
     * Load-more is turned off, so the refresh layout only supports pull-to-refresh. The empty-list
     * image starts hidden and appears only after a product response with no items.
     */
    @Override
    protected void initView() {
        img_back = findViewById(R.id.img_back);
        my_knapsack = findViewById(R.id.my_knapsack);
        tv_shopMain_miaoBi = findViewById(R.id.tv_shopMain_miaoBi);
        tv_shopMain_diamonds = findViewById(R.id.tv_shopMain_diamonds);
        layout_shopMain_miaoBi = findViewById(R.id.layout_shopMain_miaoBi);
        layout_shopMain_diamonds = findViewById(R.id.layout_shopMain_diamonds);
        smart_shopMain = findViewById(R.id.smart_shopMain);
        smart_shopMain.setEnableLoadMore(false);
        smart_shopMain.setPrimaryColorsId(R.color.white, R.color.theme_color);
        rv_shopMain_itemTypes = findViewById(R.id.rv_shopMain_itemTypes);
        rv_shopMain_itemTypes.addItemDecoration(new Decoration_SpaceItem(DisplayUtil.dip2px(getContext(), 16), 0));
        adapter_shopMain_itemTypes = new Adapter_ShopMain_ItemTypes(getContext());
        rv_shopMain_itemTypes.setAdapter(adapter_shopMain_itemTypes);
        xBanner_shopMain = findViewById(R.id.xBanner_shopMain);
        rv_shopMain_itemList = findViewById(R.id.rv_shopMain_itemList);
        rv_shopMain_itemList.addItemDecoration(new Decoration_SpaceItem(0, DisplayUtil.dip2px(getContext(), 16)));
        adapter_shopMain_itemList = new Adapter_ShopMain_ItemList(getContext());
        rv_shopMain_itemList.setAdapter(adapter_shopMain_itemList);
        img_shopMain_empty = findViewById(R.id.img_shopMain_empty);
        img_shopMain_empty.setVisibility(View.GONE);
    }

    /**
     * The category adapter first gets an empty list, and the real titles arrive in
     * requestCategoryTitle. Account, backpack and banner are fetched only for a logged-in user,
     * but the category titles are always requested. A user who is not logged in therefore sees no
     * banner until a banner category is tapped.
     */
    @Override
    protected void initData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        categoryList = initCategoryList(categoryList);
        adapter_shopMain_itemTypes.setData(categoryList, shopMain_name);
        if (null != loginUser) {
            requestUserAccount(loginUser.getUserId());
            getPropBackpackList(false);
            getShopBannerConfig();
        }
        requestCategoryTitle();
    }

    @Override
    protected void initListener() {
        // Refresh clears shopMain_name, so the reloaded titles fall back to the first category
        // instead of the name carried in by the intent. The banner is not fetched again here.
        smart_shopMain.setOnRefreshListener(refreshLayout -> {
            loginUser = VCApplication.getInstance().getUserEntity();
            shopMain_name = "";
            if (null != loginUser) {
                requestUserAccount(loginUser.getUserId());
                getPropBackpackList(false);
            }
            categoryList = initCategoryList(categoryList);
            adapter_shopMain_itemTypes.setData(categoryList, shopMain_name);
            requestCategoryTitle();
        });
        layout_shopMain_miaoBi.setOnClickListener(this);
        layout_shopMain_diamonds.setOnClickListener(this);
        img_back.setOnClickListener(this);
        my_knapsack.setOnClickListener(this);

        /** 一级分类列表被点击 */
        adapter_shopMain_itemTypes.setSelectedListener((position, subPosition, item) -> {
            LogManager.i(JSON.toJSONString(item));
            Entity_ShopCategory  category = (Entity_ShopCategory) item;
            if (category != null) {
                shopMain_name = "";
                curShopCategoryId = category.getProductCategoryId() <= 0 ? null : category.getProductCategoryId();
                requestCategoryList(curShopCategoryId);
                isBannerCategory = category.getProductCategoryId() == 1 || "推荐".equals(category.getProductCategoryName());
                if (isBannerCategory) {
                    if (mall_bannerList != null && mall_bannerList.size() > 0) {
                        // 已有Banner数据时直接重新显示
                        xBanner_shopMain.setVisibility(View.VISIBLE);
                        return false;
                    } else {
                        // Reached when no usable banner data exists, for example when the user was
                        // not logged in at startup. isBannerCategory is already true, so
                        // redrawBanner will make the banner visible once the response arrives.
                        getShopBannerConfig();
                        return false;
                    }
                }
                xBanner_shopMain.setVisibility(View.GONE);
            }
            return false;
        });

        /** 消耗品列表Item项被点击 */
        adapter_shopMain_itemList.setSelectedListener((position, flag, item) -> {
            if (VCApplication.getInstance().isHasLogin()) {
                final Entity_ShopProduct shopProduct = (Entity_ShopProduct) item;
                if (null != item && shopProduct.getProductId() > 0) {
                    showTradeTips(account, (Entity_ShopProduct) item, flag > 0);
                }
            } else {
                final BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setLoginType(11);
                IntentData.startNewActivityForResult(this, Act_Union_Login.class, carryData, 1010);
            }
            return false;
        });
    }

    /**
     * 商品交易提示
     *
     * @param account 用户账户信息
     * @param goods   商品对象
     * @param isHave  是否已拥有该商品
     */
    private void showTradeTips(Entity_Account account, Entity_ShopProduct goods, boolean isHave) {
        if (goods.getIsPack() != 1) {
            new Dialog_Shop_Purchase(getContext(), account, goods, isHave).setListener((buyType, payload) -> {
                Entity_ShopProduct product = (Entity_ShopProduct) payload;
                if (product != null && product.getProductId() > 0) {
                    if (loginUser != null && loginUser.getUserId() > 0) {
                        requestBuyProduct(buyType, product);
                    }
                }
            }).show();
        } else {
            new Dialog_Shop_PurchasePackage(getContext(), account, goods, isHave).setListener((buyType, payload) -> {
                Entity_ShopProduct product = (Entity_ShopProduct) payload;
                if (product != null && product.getProductId() > 0) {
                    if (loginUser != null && loginUser.getUserId() > 0) {
                        requestBuyProduct(buyType, product);
                    }
                }
            }).show();
        }
    }

    /**
     * Reloads the balances and backpack whenever the screen resumes, for example after returning
     * from payment or the knapsack. It passes false, so the product list is not requested again
     * here.
     */
    @Override
    protected void onResumeData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        if (null != loginUser) {
            requestUserAccount(loginUser.getUserId());
            getPropBackpackList(false);
        }
    }

    /**
     * The diamond area starts payment with request code 7788, while the coin area and the knapsack
     * start plain activities.
     */
    @Override
    public void onClick(View v) {
        if (v == img_back) {
            finish();
        } else if (v == layout_shopMain_miaoBi) {
            IntentData.startNewActivity(getContext(), Act_User_Task.class, new BaseIntent_CarryData());
        } else if (v == layout_shopMain_diamonds) {
            IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
        } else if (v == my_knapsack) {
            IntentData.startNewActivity(this, Act_Personal_Knapsack.class, new BaseIntent_CarryData());
        }
    }

    /**
     * 清除刷新与加载状态
     */
    private void clearLoading() {
        if (smart_shopMain != null) {
            smart_shopMain.finishRefresh();
            smart_shopMain.finishLoadMore();
        }
    }

    // 获取用户最新“可用资产”DataInfo
    private void requestUserAccount(long userId) {
        final Network_selectCapitalByUserId_Request request = new Network_selectCapitalByUserId_Request();
        request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Account.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel tModel, Object baseResponseModel, String responseContent) {
                        if (null != tModel && tModel.getData() != null) {
                            account = (Entity_Account) baseResponseModel;
                            if (account != null) {
                                tv_shopMain_miaoBi.setText(account.getCoinNum() + "");
                                tv_shopMain_diamonds.setText(account.getDiamondNum() + "");
                                if (account.getIsFirstPay() == 1) {
                                    Dialog_First_Flush_Reward flash_reward = new Dialog_First_Flush_Reward(Act_Shop_Main.this);
                                    flash_reward.setSelectedCallback(new Dialog_First_Flush_Reward.OnSelectCompletedCallback() {
                                        @Override
                                        public void onCompleted(int status) {

                                        }
                                    });
                                    flash_reward.show();
                                }
                            }
                        }
                    }

                    @Override public void onFailure(Response_JsonModel tModel, Object baseResponseModel, String responseContent) { }
                    @Override public void onTimeOut() { }
                }, false, true, true);
    }

    /**
     * Returns a new list when given null, otherwise clears the given list and returns that same
     * instance. Callers assign the result back, so after the first call the field keeps one list
     * object.
     */
    private List<Entity_ShopCategory> initCategoryList(List<Entity_ShopCategory> goalList) {
        if (null == goalList) {
            goalList = new ArrayList<>();
        } else {
            goalList.clear();
        }
        return goalList;
    }

    // 获取消耗品一级分类标题条列表
    private void requestCategoryTitle() {
        Network_FindProductCategoryList_Request request = new Network_FindProductCategoryList_Request();
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Vlog.class,
                    new RequestManager.IResponseResultCallBack() {
                        @Override
                        public void onSuccess(Response_JsonModel tModel, Object baseResponseModel, String responseContent) {
                            if (null != tModel && tModel.getData() != null) {
                                List<Entity_ShopCategory> tmpList = JSON.parseArray(JSON.toJSONString(tModel.getData()), Entity_ShopCategory.class);
                                // An empty title response leaves categoryList as it was, which
                                // after initData or refresh is empty. In that case the adapter
                                // shows nothing and the spinner stops.
                                if (null != tmpList && tmpList.size() > 0) {
                                    categoryList = initCategoryList(categoryList);
                                    categoryList.addAll(tmpList);
                                }
                                if (null != categoryList) {
                                    adapter_shopMain_itemTypes.setData(categoryList, shopMain_name);

                                    if (categoryList.size() > 0) {
                                        // Name matching is used only when the carried name is
                                        // exactly "消耗品", and each category with that name sets
                                        // curShopCategoryId and requests its products. Any other
                                        // name, or an empty one, selects the first category.
                                        if (StringUtil.isNotBlank(shopMain_name) && "消耗品".equals(shopMain_name)) {
                                            for (int i = 0; i < categoryList.size(); i++) {
                                                if (categoryList.get(i).getProductCategoryName().equals(shopMain_name)) {
                                                    curShopCategoryId = categoryList.get(i).getProductCategoryId();
                                                    requestCategoryList(curShopCategoryId);
                                                }
                                            }
                                        } else {
                                            // For example, categories [推荐 (id 1), 消耗品 (id 2)]
                                            // select id 1. isBannerCategory is not recomputed here
                                            // and keeps its last value, which starts as true.
                                            curShopCategoryId = categoryList.get(0).getProductCategoryId();
                                            requestCategoryList(curShopCategoryId);
                                        }
                                    } else {
                                        clearLoading();
                                    }
                                }
                            } else {
                                clearLoading();
                            }
                        }

                        @Override public void onFailure(Response_JsonModel tModel, Object baseResponseModel, String responseContent) { clearLoading(); }
                        @Override public void onTimeOut() { clearLoading(); }
                    }, false, true, true);
    }

    // 获取当前一级分类下消耗品列表
    private void requestCategoryList(Long categoryId) {
        final Network_GetProductByCategoryId_Request request = new Network_GetProductByCategoryId_Request();
        request.setProductCategoryId(categoryId);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_ShopProduct.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel tModel, Object baseResponseModel, String responseContent) {
                        clearLoading();
                        // When the response has no data, the previous products and visibility
                        // states stay as they were.
                        if (null != tModel && tModel.getData() != null) {
                            final List<Entity_ShopProduct> shopProductListTemp = JSON.parseArray(JSON.toJSONString(tModel.getData()), Entity_ShopProduct.class);
                            if (null == shopProductList) {
                                shopProductList = new ArrayList<>();
                            } else {
                                shopProductList.clear();
                            }
                            if (null != shopProductListTemp && shopProductListTemp.size() > 0) {
                                shopProductList.addAll(shopProductListTemp);
                            }
                            if (null != shopProductList && shopProductList.size() > 0) {
                                rv_shopMain_itemList.setVisibility(View.VISIBLE);
                                img_shopMain_empty.setVisibility(View.GONE);
                                adapter_shopMain_itemList.setData(shopProductList, knapsack_List);
                            } else {
                                rv_shopMain_itemList.setVisibility(View.GONE);
                                img_shopMain_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override public void onFailure(Response_JsonModel tModel, Object baseResponseModel, String responseContent) { clearLoading(); }
                    @Override public void onTimeOut() { clearLoading(); }
                }, false, true, true);
    }

    // 购买商品
    private void requestBuyProduct(int buyType, final Entity_ShopProduct product) {
        final Network_MallBuyProduct_Request request = new Network_MallBuyProduct_Request();
        request.setProductId(product.getProductId());
        request.setBuyNum(product.getBuyNum());
        request.setUserId(loginUser.getUserId());
        request.setBuyType(buyType);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel tModel, Object baseResponseModel, String responseContent) {
                        // The success dialog opens before the account and backpack are re-read.
                        final Dialog_Shop_Success dialog = new Dialog_Shop_Success(getContext(), product);
                        dialog.show();
                        if (null != loginUser) {
                            // The account refresh runs on its own. The product list is requested
                            // only after the backpack response returns, through
                            // getPropBackpackList(true), so it is rebuilt with the new backpack.
                            requestUserAccount(loginUser.getUserId());
                            // 更新“我的背包”数据
                            getPropBackpackList(true);
                        }
                    }

                    // Failure shows a short toast, and timeout does nothing, so the balances stay
                    // unchanged.
                    @Override public void onFailure(Response_JsonModel tModel, Object baseResponseModel, String responseContent) {
                        ToastUtil.toastShortMessage("购买失败");
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    // 获取“我的背包”数据
    private void getPropBackpackList(boolean isRefresh) {
        final Network_SelectPropBackpackList request = new Network_SelectPropBackpackList();
        request.setPageNum(1);
        request.setPageSize(9999);
        RequestManager.getInstance().requestComDataByGet(this, request, Entity_ProBackpackList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel tModel, Object baseResponseModel, String responseContent) {
                List<Entity_ProBackpackList> tmpList = JSON.parseArray(JSON.toJSONString(tModel.getData()), Entity_ProBackpackList.class);
                if (knapsack_List == null) {
                    knapsack_List = new ArrayList<>();
                } else {
                    knapsack_List.clear();
                }
                if (null != tmpList && tmpList.size() > 0) {
                    knapsack_List.addAll(tmpList);
                }
                // true is passed only after a purchase. The current category's products are then
                // requested again, so the adapter receives them together with the updated
                // backpack.
                if (isRefresh) {
                    requestCategoryList(curShopCategoryId);
                }
            }

            @Override
            public void onFailure(Response_JsonModel tModel, Object baseResponseModel, String responseContent) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    // 获取消耗品商城Banner配置
    private void getShopBannerConfig() {
        final Network_GetPia_BizBanner_Request request = new Network_GetPia_BizBanner_Request();
        request.setType(50);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Random_Banner.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel tModel, Object baseResponseModel, String responseContent) {
                        if (mall_bannerList != null) {
                            mall_bannerList.clear();
                        } else {
                            mall_bannerList = new ArrayList<>();
                        }
                        if (null != tModel && tModel.getData() != null) {
                            List<Entity_Mall_Banner> temp_list = JSON.parseArray(JSON.toJSONString(tModel.getData()), Entity_Mall_Banner.class);
                            if (null != temp_list && temp_list.size() > 0) {
                                mall_bannerList.addAll(temp_list);
                            }
                        }
                        redrawBanner();
                    }

                    @Override public void onFailure(Response_JsonModel tModel, Object baseResponseModel, String responseContent) { }
                    @Override public void onTimeOut() { }
                }, false, true, true);
    }

    /**
     * Banner的LoopView载体绘制
     */
    private void redrawBanner() {
        try {
            if (mall_bannerList != null && mall_bannerList.size() > 0) {
                for (int i = 0; i < mall_bannerList.size(); i++) {
                    final Entity_Mall_Banner banner = mall_bannerList.get(i);
                    if (null == banner || !StringUtil.isLegalLink(banner.getBannerImg())) {
                        // Stepping i back after a removal keeps the next entry from being skipped.
                        // For [A, bad, B], removing at i=1 sets i to 0, and the loop then reads B
                        // at index 1.
                        mall_bannerList.remove(i);
                        i--;
                    }
                }
                LogManager.d("redrawBannerList() 真实可用Banner数 : \n" + JSON.toJSONString(mall_bannerList));
                if (mall_bannerList.size() > 0) {
                    // Visibility follows the category selected when the response arrives. Later
                    // category taps set visibility themselves in the item-types listener.
                    xBanner_shopMain.setVisibility(isBannerCategory ? View.VISIBLE : View.GONE);
                    xBanner_shopMain.setData(mall_bannerList, null);
                    xBanner_shopMain.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override public void loadBanner(XBanner banner, View view, int position) {
                            // Images are center-cropped, given corners rounded by 24 px and cached
                            // on disk both as source and transformed.
                            final RequestOptions options = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(24)));
                            if (null != mall_bannerList && mall_bannerList.size() > 0) {
                                // position indexes the same filtered list passed to setData, so
                                // banner pages and entries line up.
                                final Entity_Mall_Banner banner_temp = mall_bannerList.get(position);
                                if (null != banner_temp && StringUtil.isLegalLink(banner_temp.getBannerImg())) {
                                    Glide.with(Objects.requireNonNull(getContext()))
                                            .load(banner_temp.getBannerImg())
                                            .apply(options)
                                            .into((ImageView) view);
                                }
                            }
                            // Sets the page-change duration to 3000 again each time a page is
                            // loaded.
                            banner.setPageChangeDuration(3000);
                        }
                    });
                    xBanner_shopMain.setOnItemClickListener((xBanner, position) -> {
                        try {
                            // Checks position against the list size, because the list can be
                            // cleared and refilled by a later banner response.
                            if (null != mall_bannerList && mall_bannerList.size() > 0 && position < mall_bannerList.size()) {
                                final Entity_Mall_Banner banner = mall_bannerList.get(position);
                                if (null != banner) {
                                    if (StringUtil.isLegalLink(banner.getLinkUrl())) {
                                        // Only links that pass isLegalLink are opened, in a web
                                        // view titled with the app name, and a tap on any other
                                        // banner does nothing.
                                        new Unified_WebView_Util(getContext()).loadWapUrl(getString(R.string.app_name), banner.getLinkUrl());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception from opening the link is shown to the user in a simple
                            // confirm dialog with its message.
                            ConfirmDialog dialog = new ConfirmDialog(Act_Shop_Main.this,  ConfirmDialog.DIALOG_SIMPLE, "温馨提示", e.getMessage() + "", "", "确定",
                                    null);
                            dialog.show();
                        }
                    });
                } else {
                    // After filtering, no usable banner is left, so the carousel is hidden even in
                    // a banner category.
                    xBanner_shopMain.setVisibility(View.GONE);
                }
            } else {
                xBanner_shopMain.setVisibility(View.GONE);
            }
        } catch (Exception e) {e.printStackTrace();}
    }
}
