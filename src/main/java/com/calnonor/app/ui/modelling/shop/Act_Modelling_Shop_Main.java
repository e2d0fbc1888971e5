/*
 * Runs a shop screen that shows the user's balances, a banner carousel and a paged grid of
 * products, and handles purchases and recharge payments. The fields curShopCategoryId, propType,
 * pageNum and listLayoutType hold the current filter and page, and every product request reads
 * them: the tab listeners, pull-to-refresh, load-more and purchase refreshes all set these fields
 * and then call requestCategoryList, either directly or through mhandler message 1. initData
 * builds the fixed tab lists and then, when a user is logged in, loads the account, the backpack
 * and the banners before it loads the first product page. A purchase goes from an item tap,
 * through a purchase dialog, into requestBuyProduct. A successful purchase reloads the account and
 * the backpack, and the backpack reload in turn reloads the products. initView has to run before
 * initData and initListener, because both of them use the views and adapters that it creates.
 */
package com.calnonor.app.ui.modelling.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_ProBackpackList;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_ShopCategory;
import com.calnonor.app.datamodel.Entity_ShopProduct;
import com.calnonor.app.datamodel.Entity_ShopType;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserMainByUserIdNoCache;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_MallBuyProduct_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Modelling_ProductByCategoryId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPropBackpackList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_First_Flush_Reward;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_ShopMain_ItemList;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Shop_HairType;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Shop_JewelryType;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Shop_TypeList;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Shop_WardrobeType;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Shop_Purchase;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.shop.Dialog_Shop_PurchasePackage;
import com.calnonor.app.ui.shop.Dialog_Shop_Success;
import com.calnonor.app.ui.shop.Dialog_Vip_Shop_Success;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.unity.im.thirdpush.event.PurchaseVipEvent;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 造型中心
 */
public class Act_Modelling_Shop_Main extends Base_Activity implements View.OnClickListener {
    private ConstraintLayout cl_shop_bg;
    private AppCompatImageView titleBar_shopMain;//返回
    private AppCompatTextView tv_shopMain_miaoBi;
    private AppCompatTextView tv_shopMain_diamonds;
    private LinearLayout layout_shopMain_miaoBi;
    private LinearLayout layout_shopMain_diamonds;//钻石充值
    private LinearLayout dialog_ll_Gold_coins;//金钻充值
    private AppCompatTextView dialog_tv_goldDiamondNum;
    private SmartRefreshLayout smart_shopMain;
    private XBanner xBanner_shopMain;
    private RelativeLayout rl_shopMain_empty;
    private RecyclerView rv_shopMain_itemList;
    private Adapter_Modelling_ShopMain_ItemList adapter_shopMain_itemList;
    private Adapter_Modelling_Shop_TypeList adapterModellingShopTypeList;
    private Adapter_Modelling_Shop_WardrobeType adapterModellingShopWardrobeType;
    private Adapter_Modelling_Shop_JewelryType adapterModellingShopJewelryType;
    private Adapter_Modelling_Shop_HairType adapterModellingShopHairType;
    private List<Entity_ShopProduct> shopProductList;
    private GridLayoutManager layoutManagerList;
    /**
     * Product category sent with each product request; null leaves the category out of the
     * request. initData sets it to 7 or 11, and the top tabs set it to 7 through 11.
     */
    private Integer curShopCategoryId;
    /**
     * One-based page number for the product list. Load-more increments it before the request is
     * sent, and a failed or timed-out request for a later page rolls it back by one.
     */
    private int pageNum;
    /**
     * Starts as an empty string, so if the intent carries no data the first top tab takes focus
     * and the "签到" branch in initData is not taken.
     */
    private String shopMain_name = "";
    /**
     * Read from the intent. A value above zero makes the success dialog shown after buying product
     * 796 or 798 send a broadcast and finish this screen.
     */
    private int position;
    /**
     * Banner entries from the last successful banner response; redrawBanner removes entries whose
     * image link fails StringUtil.isLegalLink.
     */
    private List<Entity_Mall_Banner> mall_bannerList = null;
    /**
     * Its sex value is added to each product request. It stays null when the intent carries no
     * data, and the sex filter is then left out.
     */
    private Entity_AddRole addRole;
    /**
     * Last balances fetched by requestUserAccount. Each purchase dialog receives it, and it may
     * still be null if an item is tapped before the first account response arrives.
     */
    private Entity_Account account;
    /**
     * Prop-type filter for product requests; null leaves it out. The secondary tabs change only
     * this value and keep the category chosen by the top tab.
     */
    private Integer propType = null;
    /**
     * The five top tabs. The listeners change their focus flags in place, and the adapter is told
     * to redraw afterwards.
     */
    private final List<Entity_ShopType> listType = new ArrayList<>();
    /**
     * Layout mode passed to the item adapter together with each product list. The tab handlers set
     * it to 2 or 3.
     */
    private int listLayoutType = 3;
    private RecyclerView rec_shop_typeList;//顶部导航菜单
    private final List<Entity_ShopType> listWardrobeType = new ArrayList<>();
    private RecyclerView rec_shop_wardrobe_type;//顶部导航 服装二级菜单
    private final List<Entity_ShopType> listJewelryType = new ArrayList<>();
    private RecyclerView rec_shop_jewelry_type;//顶部导航 饰品二级菜单
    private final List<Entity_ShopType> listHairType = new ArrayList<>();
    private RecyclerView rec_shop_hair_type;//顶部导航 发型二级菜单
    /**
     * Backpack items passed to the item adapter with every product list. getPropBackpackList
     * clears and refills it in place.
     */
    private List<Entity_ProBackpackList> knapsack_List;
    /**
     * Current user, read again in initData and onResumeData. Purchases and the user refresh need
     * it to be non-null.
     */
    private Entity_User loginUser;

    @Override
    protected void getCurrentIntent() {
        // The extra can be missing; in that case shopMain_name, position and addRole keep their
        // defaults.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != carryData) {
            shopMain_name = carryData.getShopMain_name();
            LogManager.i("shopMain_name" + shopMain_name);
            position = carryData.getPosition();
            // addRole is taken from shared preferences only when the intent carried data, so
            // without data the product requests have no sex filter.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_shop_main;
    }

    @Override
    protected void initView() {
        cl_shop_bg = (ConstraintLayout) findViewById(R.id.cl_shop_bg);
        titleBar_shopMain = (AppCompatImageView) findViewById(R.id.titleBar_shopMain);
        tv_shopMain_miaoBi = (AppCompatTextView) findViewById(R.id.tv_shopMain_miaoBi);
        tv_shopMain_diamonds = (AppCompatTextView) findViewById(R.id.tv_shopMain_diamonds);
        layout_shopMain_miaoBi = (LinearLayout) findViewById(R.id.layout_shopMain_miaoBi);
        layout_shopMain_diamonds = (LinearLayout) findViewById(R.id.layout_shopMain_diamonds);
        smart_shopMain = (SmartRefreshLayout) findViewById(R.id.smart_shopMain);
        // Over-scroll drag is allowed, and the header and footer use the two colour resources as
        // their primary and accent colours.
        smart_shopMain.setEnableOverScrollDrag(true);
        smart_shopMain.setPrimaryColorsId(R.color.color_470783, R.color.white);
        xBanner_shopMain = (XBanner) findViewById(R.id.xBanner_shopMain);
        rv_shopMain_itemList = (RecyclerView) findViewById(R.id.rv_shopMain_itemList);
        // The product grid starts with three columns; the top-tab handlers later swap in a new
        // two- or three-column GridLayoutManager.
        layoutManagerList = new GridLayoutManager(this, 3);
        layoutManagerList.setOrientation(RecyclerView.VERTICAL);
        rv_shopMain_itemList.setLayoutManager(layoutManagerList);
        adapter_shopMain_itemList = new Adapter_Modelling_ShopMain_ItemList(getContext());
        rv_shopMain_itemList.setAdapter(adapter_shopMain_itemList);
        rl_shopMain_empty = (RelativeLayout) findViewById(R.id.rl_shopMain_empty);
        // The empty view stays hidden until a product response leaves the list with no items.
        rl_shopMain_empty.setVisibility(View.GONE);

        //顶部金钻
        dialog_ll_Gold_coins = (LinearLayout) findViewById(R.id.dialog_ll_Gold_coins);
        // Filled with the gold diamond balance from the account response. Tapping
        // dialog_ll_Gold_coins opens the recharge dialog.
        dialog_tv_goldDiamondNum = (AppCompatTextView) findViewById(R.id.dialog_tv_goldDiamondNum);
        //顶部导航菜单
        rec_shop_typeList = (RecyclerView) findViewById(R.id.rec_shop_typeList);
        adapterModellingShopTypeList = new Adapter_Modelling_Shop_TypeList(this);
        rec_shop_typeList.setAdapter(adapterModellingShopTypeList);
        // 设置 RecyclerView 为横向滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rec_shop_typeList.setLayoutManager(layoutManager);
        //顶部导航 服装二级菜单
        rec_shop_wardrobe_type = (RecyclerView) findViewById(R.id.rec_shop_wardrobe_type);
        adapterModellingShopWardrobeType = new Adapter_Modelling_Shop_WardrobeType(this);
        rec_shop_wardrobe_type.setAdapter(adapterModellingShopWardrobeType);
        //顶部导航 饰品二级菜单
        rec_shop_jewelry_type = (RecyclerView) findViewById(R.id.rec_shop_jewelry_type);
        adapterModellingShopJewelryType = new Adapter_Modelling_Shop_JewelryType(this);
        rec_shop_jewelry_type.setAdapter(adapterModellingShopJewelryType);
        //顶部导航 发型二级菜单
        rec_shop_hair_type = (RecyclerView) findViewById(R.id.rec_shop_hair_type);
        adapterModellingShopHairType = new Adapter_Modelling_Shop_HairType(this);
        rec_shop_hair_type.setAdapter(adapterModellingShopHairType);
    }

    @Override
    protected void initData() {
        // The lists are final and are refilled in place, so they are cleared first; otherwise
        // running initData again would add duplicate tabs.
        listType.clear();
        listWardrobeType.clear();
        listJewelryType.clear();
        listHairType.clear();
        //顶部导航菜单
        for (int i = 0; i < 5; i++) {
            Entity_ShopType entity = new Entity_ShopType();
            if (i == 0) {
                if (StringUtil.isBlank(shopMain_name)) {
                    entity.setOnFocus(true);
                }
                entity.setTypeName("推荐");
            }
            if (i == 1) {
                if ("签到".equals(shopMain_name)) {
                    entity.setOnFocus(true);
                }
                entity.setTypeName("消耗品");
            }
            if (i == 2) {
                entity.setTypeName("服装");

            }
            if (i == 3) {
                entity.setTypeName("发型");
            }
            if (i == 4) {
                entity.setTypeName("饰品");
            }
            listType.add(entity);
        }
        adapterModellingShopTypeList.setData(listType);
        // 顶部导航 服装二级菜单
        for (int i = 0; i < 8; i++) {
            Entity_ShopType entity = new Entity_ShopType();
            if (i == 0) {
                entity.setOnFocus(true);
                entity.setTypeName("上衣");
            }
            if (i == 1) {
                entity.setTypeName("裤子");
            }
            if (i == 2) {
                entity.setTypeName("连衣裙");
            }
            if (i == 3) {
                entity.setTypeName("袜子");
            }
            if (i == 4) {
                entity.setTypeName("鞋子");
            }
            if (i == 5) {
                entity.setTypeName("手套");
            }
            if (i == 6) {
                entity.setTypeName("内衣");
            }
            if (i == 7) {
                entity.setTypeName("内裤");
            }

            listWardrobeType.add(entity);
        }
        adapterModellingShopWardrobeType.setData(listWardrobeType);
        // 顶部导航 饰品二级菜单
        for (int i = 0; i < 4; i++) {
            Entity_ShopType entity = new Entity_ShopType();
            if (i == 0) {
                entity.setOnFocus(true);
                entity.setTypeName("头发饰品");
            }
            if (i == 1) {
                entity.setTypeName("面部饰品");
            }
            if (i == 2) {
                entity.setTypeName("前饰品");
            }
            if (i == 3) {
                entity.setTypeName("后饰品");
            }
            listJewelryType.add(entity);
        }
        adapterModellingShopJewelryType.setData(listJewelryType);
        // 顶部导航 发型二级菜单
        for (int i = 0; i < 2; i++) {
            Entity_ShopType entity = new Entity_ShopType();
            if (i == 0) {
                entity.setOnFocus(true);
                entity.setTypeName("前发");
            }
            if (i == 1) {
                entity.setTypeName("后发");
            }
            listHairType.add(entity);
        }
        adapterModellingShopHairType.setData(listHairType);
        // With no logged-in user the account, backpack and banners are not requested. The product
        // request below is still made, but without a userId.
        loginUser = VCApplication.getInstance().getUserEntity();
        if (null != loginUser) {
            requestUserAccount(loginUser.getUserId());
            // false means the backpack response does not trigger a product reload; the first
            // product page is requested further down in this method.
            getPropBackpackList(false);
            getShopBannerConfig();
        }

        // For "签到" the list opens on category 11 with no prop type in a three-column grid. The
        // request goes through mhandler, so it runs once the main looper handles message 1, which
        // cannot happen before initData returns.
        if ("签到".equals(shopMain_name)) {
            propType = null;
            curShopCategoryId = 11;
            pageNum = 1;
            listLayoutType = 3;
            rec_shop_wardrobe_type.setVisibility(View.GONE);
            layoutManagerList = new GridLayoutManager(this, 3);
            layoutManagerList.setOrientation(RecyclerView.VERTICAL);
            rv_shopMain_itemList.setLayoutManager(layoutManagerList);
            Message message = Message.obtain();
            message.what = 1;
            mhandler.sendMessage(message);
            // Scrolls the tab bar towards its last item, index 4 for five tabs.
            rec_shop_typeList.smoothScrollToPosition(listType.size() - 1);
        } else {
            // Every other case opens category 7 on page 1. propType is still null at this point,
            // so no prop-type filter is sent.
            curShopCategoryId = 7;
            pageNum = 1;
            requestCategoryList(curShopCategoryId, pageNum);
        }

    }

    @Override
    protected void initListener() {
        dialog_ll_Gold_coins.setOnClickListener(this);
        titleBar_shopMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //顶部分类菜单
        adapterModellingShopTypeList.setSelectedListener(new Adapter_Modelling_Shop_TypeList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pos, Object arg, boolean isOnFocus) {

                // A non-null item resets the shared filter state and removes focus from every tab
                // before the switch sets the values for the new tab.
                Entity_ShopType shopType = (Entity_ShopType) arg;
                if (shopType != null) {
                    propType = 31;
                    pageNum = 1;
                    listLayoutType = 2;
                    curShopCategoryId = null;
                    propType = null;
                    for (int i = 0; i < listType.size(); i++) {
                        listType.get(i).setOnFocus(false);
                    }
                }
                // The tapped position gets focus even if arg was null.
                listType.get(pos).setOnFocus(true);
                adapterModellingShopTypeList.notifyDataSetChanged();
                Message message = Message.obtain();
                message.what = 1;
                // Tab mapping: 0 gives category 7 with no prop type in 3 columns, 1 gives 11 with
                // none in 3 columns, 2 gives 8 with 31 in 2 columns, 3 gives 9 with 101 in 2
                // columns, and 4 gives 10 with 118 in 3 columns.
                switch (pos) {
                    case 0:
                        //推荐
                        propType = null;
                        curShopCategoryId = 7;
                        pageNum = 1;
                        layoutManagerList = new GridLayoutManager(Act_Modelling_Shop_Main.this, 3);
                        layoutManagerList.setOrientation(RecyclerView.VERTICAL);
                        rv_shopMain_itemList.setLayoutManager(layoutManagerList);
                        listLayoutType = 3;
                        // The list is emptied before the request, and the adapter is notified at
                        // the end of the handler; a page-1 response also clears the list before it
                        // adds the new items.
                        if (shopProductList != null) {
                            shopProductList.clear();
                        }
                        requestCategoryList(curShopCategoryId, pageNum);
                        // The first two tabs have no secondary filter, so all three secondary rows
                        // are hidden.
                        rec_shop_wardrobe_type.setVisibility(View.GONE);//二级分类列表隐藏
                        rec_shop_jewelry_type.setVisibility(View.GONE);//二级分类列表隐藏
                        rec_shop_hair_type.setVisibility(View.GONE);//二级分类列表隐藏
                        break;
                    case 1:
                        //道具消耗品
                        propType = null;
                        curShopCategoryId = 11;
                        pageNum = 1;
                        listLayoutType = 3;
                        rec_shop_wardrobe_type.setVisibility(View.GONE);
                        rec_shop_jewelry_type.setVisibility(View.GONE);//二级分类列表隐藏
                        rec_shop_hair_type.setVisibility(View.GONE);//二级分类列表隐藏
                        layoutManagerList = new GridLayoutManager(Act_Modelling_Shop_Main.this, 3);
                        layoutManagerList.setOrientation(RecyclerView.VERTICAL);
                        rv_shopMain_itemList.setLayoutManager(layoutManagerList);
                        if (shopProductList != null) {
                            shopProductList.clear();
                        }
                        requestCategoryList(curShopCategoryId, pageNum);
                        break;
                    case 2:
                        //服装
                        curShopCategoryId = 8;
                        propType = 31;
                        pageNum = 1;
                        layoutManagerList = new GridLayoutManager(Act_Modelling_Shop_Main.this, 2);
                        layoutManagerList.setOrientation(RecyclerView.VERTICAL);
                        rv_shopMain_itemList.setLayoutManager(layoutManagerList);
                        listLayoutType = 2;
                        // Only the clothing row is shown, so exactly one secondary row is visible
                        // while this tab is active.
                        rec_shop_wardrobe_type.setVisibility(View.VISIBLE);//服装二级分类菜单显示
                        rec_shop_jewelry_type.setVisibility(View.GONE);//饰品二级分类菜单隐藏
                        rec_shop_hair_type.setVisibility(View.GONE);//发型二级分类菜单隐藏
                        if (shopProductList != null) {
                            shopProductList.clear();
                        }
                        requestCategoryList(curShopCategoryId, pageNum);

                        ///顶部导航 服装二级分类
                        for (int i = 0; i < listWardrobeType.size(); i++) {
                            Entity_ShopType type = listWardrobeType.get(i);
                            type.setOnFocus(false);
                        }
                        listWardrobeType.get(0).setOnFocus(true);
                        adapterModellingShopWardrobeType.notifyDataSetChanged();
                        break;
                    case 3:
                        //发型
                        for (int i = 0; i < listHairType.size(); i++) {
                            Entity_ShopType type = listHairType.get(i);
                            type.setOnFocus(false);
                        }
                        listHairType.get(0).setOnFocus(true);
                        adapterModellingShopHairType.notifyDataSetChanged();
                        curShopCategoryId = 9;
                        propType = 101;
                        pageNum = 1;
                        layoutManagerList = new GridLayoutManager(Act_Modelling_Shop_Main.this, 2);
                        layoutManagerList.setOrientation(RecyclerView.VERTICAL);
                        rv_shopMain_itemList.setLayoutManager(layoutManagerList);
                        listLayoutType = 2;
                        rec_shop_wardrobe_type.setVisibility(View.GONE);//服装二级分类菜单隐藏
                        rec_shop_jewelry_type.setVisibility(View.GONE);//饰品二级分类菜单隐藏
                        rec_shop_hair_type.setVisibility(View.VISIBLE);//发型二级分类菜单显示
                        if (shopProductList != null) {
                            shopProductList.clear();
                        }
                        requestCategoryList(curShopCategoryId, pageNum);
                        break;
                    case 4:
                        //饰品
                        for (int i = 0; i < listJewelryType.size(); i++) {
                            Entity_ShopType type = listJewelryType.get(i);
                            type.setOnFocus(false);
                        }
                        listJewelryType.get(0).setOnFocus(true);
                        adapterModellingShopJewelryType.notifyDataSetChanged();
                        curShopCategoryId = 10;
                        propType = 118;
                        pageNum = 1;
                        layoutManagerList = new GridLayoutManager(Act_Modelling_Shop_Main.this, 3);
                        layoutManagerList.setOrientation(RecyclerView.VERTICAL);
                        rv_shopMain_itemList.setLayoutManager(layoutManagerList);
                        listLayoutType = 3;
                        rec_shop_wardrobe_type.setVisibility(View.GONE);//服装二级分类菜单隐藏
                        rec_shop_jewelry_type.setVisibility(View.VISIBLE);//饰品二级分类菜单显示
                        rec_shop_hair_type.setVisibility(View.GONE);//发型二级分类菜单隐藏
                        if (shopProductList != null) {
                            shopProductList.clear();
                        }
                        requestCategoryList(curShopCategoryId, pageNum);
                        break;
                }
                adapter_shopMain_itemList.notifyDataSetChanged();
                return false;
            }
        });

        //顶部导航 服装二级分类
        adapterModellingShopWardrobeType.setSelectedListener(new Adapter_Modelling_Shop_WardrobeType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pos, Object arg, boolean isOnFocus) {
                Entity_ShopType shopType = (Entity_ShopType) arg;
                if (shopType != null) {
                    for (int i = 0; i < listWardrobeType.size(); i++) {
                        listWardrobeType.get(i).setOnFocus(false);
                    }
                }
                // The tapped sub-tab gets focus after all the others have lost it, so only one
                // clothing sub-tab stays highlighted.
                listWardrobeType.get(pos).setOnFocus(true);
                adapterModellingShopWardrobeType.notifyDataSetChanged();

                Message message = Message.obtain();
                message.what = 1;
                switch (pos) {
                    case 0:
                        propType = 31;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                    case 1:
                        propType = 32;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                    case 2:
                        propType = 35;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                    case 3:
                        propType = 33;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                    case 4:
                        propType = 34;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                    case 5:
                        propType = 124;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                    case 6:
                        propType = 125;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                    case 7:
                        propType = 126;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                }
                return false;
            }
        });

        //顶部导航 饰品二级分类
        adapterModellingShopJewelryType.setSelectedListener(new Adapter_Modelling_Shop_JewelryType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pos, Object arg, boolean isOnFocus) {
                Entity_ShopType shopType = (Entity_ShopType) arg;
                if (shopType != null) {
                    for (int i = 0; i < listJewelryType.size(); i++) {
                        listJewelryType.get(i).setOnFocus(false);
                    }
                }
                listJewelryType.get(pos).setOnFocus(true);
                adapterModellingShopJewelryType.notifyDataSetChanged();

                Message message = Message.obtain();
                message.what = 1;
                switch (pos) {
                    case 0:
                        propType = 118;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                    case 1:
                        propType = 121;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                    case 2:
                        propType = 122;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                    case 3:
                        propType = 123;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                }
                return false;
            }
        });

        //顶部导航 发型二级分类
        adapterModellingShopHairType.setSelectedListener(new Adapter_Modelling_Shop_HairType.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pos, Object arg, boolean isOnFocus) {
                Entity_ShopType shopType = (Entity_ShopType) arg;
                if (shopType != null) {
                    for (int i = 0; i < listHairType.size(); i++) {
                        listHairType.get(i).setOnFocus(false);
                    }
                }
                listHairType.get(pos).setOnFocus(true);
                adapterModellingShopHairType.notifyDataSetChanged();

                Message message = Message.obtain();
                message.what = 1;
                switch (pos) {
                    case 0:
                        propType = 101;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                    case 1:
                        propType = 102;
                        pageNum = 1;
                        listLayoutType = 2;
                        mhandler.sendMessage(message);
                        break;
                }
                return false;
            }
        });

        layout_shopMain_miaoBi.setOnClickListener(this);
        layout_shopMain_diamonds.setOnClickListener(this);
        // An item tap opens a purchase dialog only for a logged-in user and a product id above
        // zero; a dataType above zero is passed on as isHave. A user who is not logged in is sent
        // to the login screen with login type 11 and request code 1010.
        adapter_shopMain_itemList.setSelectedListener((pos, dataType, arg) -> {
            if (VCApplication.getInstance().isHasLogin()) {
                Entity_ShopProduct item = (Entity_ShopProduct) arg;
                if (null != item && item.getProductId() > 0) {
                    LogManager.i("dataType" + dataType);
                    showTradeTips(account, item, dataType > 0);
                }
            } else {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setLoginType(11);
                IntentData.startNewActivityForResult(this, Act_Union_Login.class, carryData, 1010);
            }
            return false;
        });
        // Pull-to-refresh reloads page 1 of the current filter, and the response replaces the
        // list.
        smart_shopMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestCategoryList(curShopCategoryId, pageNum);
            }
        });
        // Load-more increments pageNum first and then requests that page. If the request fails,
        // the callbacks roll pageNum back so the same page can be requested again.
        smart_shopMain.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                requestCategoryList(curShopCategoryId, pageNum);
            }
        });
    }
    /**
     * Message 1 clears the product list and requests the page for the current filter. The fields
     * are read when the message is handled, not when it is sent, so any change made between those
     * two moments applies. The Handler is created without a Looper argument, so it uses the looper
     * of the thread that builds the activity.
     */
    private final Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    if (shopProductList != null) {
                        shopProductList.clear();
                    }
                    requestCategoryList(curShopCategoryId, pageNum);
                    break;
            }
        }
    };

    /**
     * Items whose isPack is not 1 open the purchase dialog. Callback type 60 from that dialog
     * opens the recharge flow, and any other type is used as the buy type. Package items open the
     * package dialog, and every callback type from it is treated as a buy type. Both paths need a
     * product id above zero and a logged-in user id above zero.
     */
    private void showTradeTips(Entity_Account account, Entity_ShopProduct item, boolean isHave) {
        if (item.getIsPack() != 1) {
            LogManager.i("isHave== " + isHave);
            new Dialog_Modelling_Shop_Purchase(getContext(), account, item, isHave).setListener((type, bundle) -> {
                if (type == 60) {
                    dialogRecharge();
                } else {
                    Entity_ShopProduct choiceItem = (Entity_ShopProduct) bundle;
                    if (null != choiceItem && choiceItem.getProductId() > 0) {
                        if (null != loginUser && loginUser.getUserId() > 0) {
                            requestBuyProduct(type, choiceItem);
                        }
                    }
                }
            }).show();
        } else {
            new Dialog_Shop_PurchasePackage(getContext(), account, item, isHave).setListener((type, bundle) -> {
                Entity_ShopProduct choiceItem = (Entity_ShopProduct) bundle;
                if (null != choiceItem && choiceItem.getProductId() > 0) {
                    if (null != loginUser && loginUser.getUserId() > 0) {
                        requestBuyProduct(type, choiceItem);
                    }
                }
            }).show();
        }
    }

    @Override
    protected void onResumeData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        if (null != loginUser) {
            requestUserAccount(loginUser.getUserId());
            getPropBackpackList(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layout_shopMain_miaoBi) {
            IntentData.startNewActivity(getContext(), Act_User_Task.class, new BaseIntent_CarryData());
        } else if (v == layout_shopMain_diamonds) {
            IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
        } else if (v == dialog_ll_Gold_coins) {
            dialogRecharge();
        }
    }

    /**
     * 关闭刷新、加载
     */
    private void clearLoading() {
        // Called from every product response, so whichever indicator is running, refresh or
        // load-more, stops. Calling finish on an indicator that is not running is part of this
        // shared path.
        if (smart_shopMain != null) {
            smart_shopMain.finishRefresh();
            smart_shopMain.finishLoadMore();
        }
    }

    /**
     * 请求用户资产
     */
    private void requestUserAccount(long userId) {
        // Fetches the balances and shows the coin, diamond and gold diamond counts as text.
        // Failure and timeout leave the old values on screen.
        Network_selectCapitalByUserId_Request userIdRequest = new Network_selectCapitalByUserId_Request();
        userIdRequest.setUserId(userId);//请求参数
        RequestManager.getInstance().requestComDataByGet(getContext(), userIdRequest, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object netModel, String strJson) {
                if (responseModel != null && responseModel.getData() != null) {
                    // account is replaced only when the response carries data, so a response
                    // without data keeps the previous balances.
                    account = (Entity_Account) netModel;
                    if (null != account) {
                        tv_shopMain_miaoBi.setText("" + account.getCoinNum());
                        tv_shopMain_diamonds.setText("" + account.getDiamondNum());
                        dialog_tv_goldDiamondNum.setText("" + account.getGoldDiamondNum());
                        // Every successful account load with isFirstPay equal to 1 shows the
                        // first-recharge dialog. Loads happen in initData, on resume and after
                        // each purchase. The dialog callback does nothing.
                        if (account.getIsFirstPay() == 1) {//首次充值
                            Dialog_First_Flush_Reward dialog = new Dialog_First_Flush_Reward(Act_Modelling_Shop_Main.this);
                            dialog.setSelectedCallback(new Dialog_First_Flush_Reward.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int type) {
                                }
                            }).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object netModel, String strJson) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 初始化商品分类数据个数
     *
     * @param categoryList list集合
     * @return List<Entity_ShopCategory>
     */
    private List<Entity_ShopCategory> initCategoryList(List<Entity_ShopCategory> categoryList) {
        if (null == categoryList) {
            categoryList = new ArrayList<>();
        } else {
            categoryList.clear();
        }
        return categoryList;
    }

    /**
     * 请求商品数据
     *
     * @param categoryId Integer
     * @param pageNumber int
     */
    private void requestCategoryList(Integer categoryId, int pageNumber) {
        Network_Modelling_ProductByCategoryId_Request categoryList = new Network_Modelling_ProductByCategoryId_Request();
        if (categoryId != null) {
            categoryList.setProductCategoryId(categoryId);
        }
        if (addRole != null) {
            categoryList.setSex(addRole.getSex());
        }
        if (propType != null) {
            categoryList.setPropType(propType);
        }
        if (loginUser != null) {
            categoryList.setUserId(loginUser.getUserId());
        }
        categoryList.setPageNum(pageNumber);
        RequestManager.getInstance().requestListDataByPost(getContext(), categoryList, Entity_ShopProduct.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object netModel, String strJson) {
                clearLoading();
                // The response data is turned into product objects by serialising it and parsing
                // it back. A null or empty result adds nothing.
                List<Entity_ShopProduct> dataList = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_ShopProduct.class);
                // The first response creates the list. Later responses for page 1 or below clear
                // it, and higher pages append to it; for example, page 2 adds its items after
                // those of page 1.
                if (shopProductList == null) {
                    shopProductList = new ArrayList<>();
                } else {
                    if (pageNumber <= 1) {
                        if (shopProductList.size() > 0) {
                            shopProductList.clear();
                        }
                    }
                }
                if (dataList != null && dataList.size() > 0) {
                    shopProductList.addAll(dataList);
                }
                // A non-empty list is passed to the adapter together with the current backpack and
                // layout mode. An empty list hides the grid and shows the empty view. An empty
                // page 2 still leaves page 1's items, so the grid stays visible.
                if (shopProductList != null && shopProductList.size() > 0) {
                    rv_shopMain_itemList.setVisibility(View.VISIBLE);
                    rl_shopMain_empty.setVisibility(View.GONE);
                    adapter_shopMain_itemList.setData(shopProductList, knapsack_List, listLayoutType);
                } else {
                    rv_shopMain_itemList.setVisibility(View.GONE);
                    rl_shopMain_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object netModel, String strJson) {
                // The page is rolled back only for pages above 1 and only if pageNum still equals
                // the failed page. For example, if load-more moved from 2 to 3 and failed, pageNum
                // returns to 2. If a tab switch had already reset pageNum to 1, it is left alone.
                if (pageNumber > 1 && pageNum == pageNumber) pageNum = pageNumber - 1;
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                if (pageNumber > 1 && pageNum == pageNumber) pageNum = pageNumber - 1;
                clearLoading();
            }
        }, false, true, true);
    }

    /**
     * 商品购买
     *
     * @param buyType         购买方式
     * @param buyProductModel Entity_ShopProduct
     */
    private void requestBuyProduct(int buyType, Entity_ShopProduct buyProductModel) {
        Network_MallBuyProduct_Request request = new Network_MallBuyProduct_Request();
        request.setProductId(buyProductModel.getProductId());
        request.setBuyNum(buyProductModel.getBuyNum());
        request.setUserId(loginUser.getUserId());
        request.setBuyType(buyType);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_ShopProduct.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object netModel, String strJson) {
                // Product ids 796 and 798 post a PurchaseVipEvent on the default EventBus and show
                // the VIP success dialog. All other products show the general success dialog.
                if (buyProductModel.getProductId() == 796 || buyProductModel.getProductId() == 798) {
                    PurchaseVipEvent purchaseVipEvent = new PurchaseVipEvent();
                    EventBus.getDefault().post(purchaseVipEvent);
                    new Dialog_Vip_Shop_Success(getContext()).setListener(new OnFunctionListener() {
                        @Override
                        public void onTrigger(int type, Object arg) {
                            // When the screen was opened with a position above 0, the dialog
                            // trigger broadcasts the action string with type 1 and finishes the
                            // activity. In every case it then refetches the user without cache.
                            if (position > 0) {
                                //发送广播通知
                                Intent intent = new Intent("ui.modelling.shop.Act_Modelling_Shop_Main");
                                intent.putExtra("type", 1);
                                sendBroadcast(intent);
                                LogManager.i("发送广播成功");
                                finish();
                            }
                            //获取vip天数
                            getFindUserMainByUserIdNoCache(loginUser.getUserId());
                        }
                    }).show();

                } else {
                    new Dialog_Shop_Success(getContext(), buyProductModel).show();
                }
                // After any successful purchase the balances are reloaded. The backpack is
                // reloaded with true, so the current product page is requested again with the new
                // backpack data.
                if (loginUser != null) {
                    requestUserAccount(loginUser.getUserId());
                    getPropBackpackList(true);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object netModel, String strJson) {
                //购买失败提示
                ToastUtil.toastShortMessage("购买失败");
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 获取用户背包列表
     */
    private void getPropBackpackList(boolean isRefresh) {
        Network_SelectPropBackpackList model = new Network_SelectPropBackpackList();
        model.setPageNum(1);//当前页码
        model.setPageSize(9999);
        RequestManager.getInstance().requestComDataByGet(this, model, Entity_ProBackpackList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel net, Object obj, String str) {
                List<Entity_ProBackpackList> dataListModel = JSON.parseArray(JSON.toJSONString(net.getData()), Entity_ProBackpackList.class);
                if (knapsack_List == null) {
                    knapsack_List = new ArrayList<>();
                } else {
                    knapsack_List.clear();
                }
                if (dataListModel != null && dataListModel.size() > 0) {
                    knapsack_List.addAll(dataListModel);
                }
                if (isRefresh) {
                    requestCategoryList(curShopCategoryId, pageNum);
                }
            }

            @Override
            public void onFailure(Response_JsonModel net, Object obj, String str) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // getPia_BizBanner
    private void getShopBannerConfig() {
        Network_GetPia_BizBanner_Request request = new Network_GetPia_BizBanner_Request();
        request.setType(60);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Random_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object netModel, String strJson) {
                if (mall_bannerList != null) {
                    mall_bannerList.clear();
                } else {
                    mall_bannerList = new ArrayList<>();
                }
                if (responseModel != null && responseModel.getData() != null) {
                    List<Entity_Mall_Banner> dataListModel = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_Mall_Banner.class);
                    if (dataListModel != null && dataListModel.size() > 0) {
                        mall_bannerList.addAll(dataListModel);
                    }
                }
                redrawBanner();
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object netModel, String strJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 重绘banner数据
     */
    private void redrawBanner() {
        try {
            if (mall_bannerList != null && mall_bannerList.size() > 0) {
                for (int i = 0; i < mall_bannerList.size(); i++) {
                    Entity_Mall_Banner bannerConfig = mall_bannerList.get(i);
                    // Removes entries in place. i is decremented after each removal so the element
                    // that moves into slot i is checked next. For example, with [bad, good], bad
                    // is removed at 0, i becomes -1, the loop moves it back to 0, and good is
                    // checked.
                    if (bannerConfig == null || !StringUtil.isLegalLink(bannerConfig.getBannerImg())) {
                        mall_bannerList.remove(i);
                        i--;
                    }
                }
                LogManager.d("redrawBannerList() 真实可用Banner数 : \n" + JSON.toJSONString(mall_bannerList));
                if (mall_bannerList.size() > 0) {
                    xBanner_shopMain.setVisibility(View.VISIBLE);
                    xBanner_shopMain.setData(mall_bannerList, null);
                    // Each page loads its image with Glide using full disk caching, centre crop
                    // and a corner radius of 1. Pages whose entry is null or whose image link
                    // fails the check are left unloaded.
                    xBanner_shopMain.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, View view, int position) {
                            RequestOptions requestOptions = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .transform(new MultiTransformation<>(new CenterCrop()//图片填充类型
                                            , new RoundedCorners(1)));//图片圆角半径

                            if (mall_bannerList != null && mall_bannerList.size() > 0) {
                                Entity_Mall_Banner config = mall_bannerList.get(position);
                                if (null != config && StringUtil.isLegalLink(config.getBannerImg())) {
                                    Context context = getContext();
                                    Objects.requireNonNull(context);
                                    Glide.with(context).load(config.getBannerImg()).apply(requestOptions).into((ImageView) view);
                                }
                            }
                            // A page-change duration of 3000 is set again each time a page is
                            // bound.
                            banner.setPageChangeDuration(3000);
                        }
                    });
                    // A tap opens the banner's link in the web view, titled with the app name,
                    // after checking the index and that the link passes StringUtil.isLegalLink. An
                    // exception is shown to the user in a simple dialog instead of being thrown.
                    xBanner_shopMain.setOnItemClickListener((banner, position) -> {
                        try {
                            if (mall_bannerList != null && mall_bannerList.size() > 0) {
                                if (position < mall_bannerList.size()) {
                                    Entity_Mall_Banner config = mall_bannerList.get(position);
                                    if (null != config && StringUtil.isLegalLink(config.getLinkUrl())) {
                                        new Unified_WebView_Util(getContext()).loadWapUrl(getString(R.string.app_name), config.getLinkUrl());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Inside the lambda, this is the activity, so the dialog is attached
                            // to this screen.
                            new ConfirmDialog(this, ConfirmDialog.DIALOG_SIMPLE, "温馨提示", e.getMessage() + "", "", "确定", null).show();
                        }
                    });
                } else {
                    xBanner_shopMain.setVisibility(View.GONE);
                }
            } else {
                xBanner_shopMain.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the gift recharge dialog. Type 0 pays for the chosen package with "alipay" and type 1
     * with "wxpay". Type 3 opens a custom amount input anchored on cl_shop_bg, followed by a
     * payment method dialog. Other types do nothing.
     */
    private void dialogRecharge() {
        new Dialog_Game_Gift_Recharge(this, new OnFunctionListener() {
            @Override
            public void onTrigger(int type, Object arg) {
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) arg;
                switch (type) {
                    case 0:
                        requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 3:
                        new Dialog_Modelling_Input_Recharge(Act_Modelling_Shop_Main.this, cl_shop_bg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int goldNumber) {
                                LogManager.i("输入的金额" + number);
                                LogManager.i("输入的金钻" + goldNumber);
                                new Dialog_Game_Payment(Act_Modelling_Shop_Main.this, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int type, Object arg) {
                                        // A method type of 0 or below gives a toast asking the
                                        // user to pick a payment method. Types 1 and 2 create a
                                        // custom order with diamondType 2.
                                        if (type > 0) {
                                            // The typed amount is multiplied by 100 before it is
                                            // sent; for example, "30" becomes 3000. number is
                                            // parsed as an integer, so it has to be a whole number
                                            // string.
                                            int amount = Integer.parseInt(number) * 100;
                                            switch (type) {
                                                case 1:
                                                    requestCreateOrder("alipay", selectProductDiamondList, 2, amount, goldNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 2, amount, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                }).show();
                            }
                        }).show();
                        break;
                }
            }
        }).show();
    }

    /**
     * 创建支付订单
     */
    private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList selectProductDiamondList, Integer diamondType, int amount, int goldNumber) {
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        if (null == entity_user) {
            return;
        }
        Network_PaymentCreateTempOrder_Request createTempOrderRequest = new Network_PaymentCreateTempOrder_Request();
        createTempOrderRequest.setTradeType(tradeType);
        createTempOrderRequest.setUserId(entity_user.getUserId());
        createTempOrderRequest.setPlatformType(0);
        // A non-null diamondType marks a custom order. It uses goldNumber in the description,
        // product diamond id 0 and the explicit amount, and the package argument is ignored.
        if (null != diamondType) {
            createTempOrderRequest.setGoodsDesc("金钻充值：" + goldNumber);
            createTempOrderRequest.setProductDiamondId(0L);
            createTempOrderRequest.setDiamondType(diamondType);
            createTempOrderRequest.setAmount(amount);//自定金额
        } else {
            // The package path takes the description and id from selectProductDiamondList and
            // sends no amount, so the package must be non-null here.
            createTempOrderRequest.setGoodsDesc("金钻充值：" + selectProductDiamondList.getDiamondNum());
            createTempOrderRequest.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), createTempOrderRequest, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object netModel, String strJson) {
                Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) netModel;
                // Payment starts only when the server returns an order id above zero. Failure and
                // timeout are silent.
                if (null != paymentOrder && paymentOrder.getPayOrderId() > 0) {
                    new Unified_WebView_Util(getContext()).initiatePayment(paymentOrder.getPayOrderId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object netModel, String strJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 根据用户Id查询用户信息(不缓存)
     */
    private void getFindUserMainByUserIdNoCache(long userId) {
        Network_FindUserMainByUserIdNoCache request = new Network_FindUserMainByUserIdNoCache();
        request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object netModel, String strJson) {
                Entity_User data = (Entity_User) netModel;
                if (data != null) {
                    Entity_User userModel = VCApplication.getInstance().getUserEntity();
                    // loginUser is set to the entity the application held before the new data is
                    // saved. Its authentication id is copied onto the fetched user, so the saved
                    // user keeps the current authentication.
                    loginUser = userModel;
                    data.setAuthenticationId(loginUser.getAuthenticationId());
                    VCApplication.getInstance().saveUserEntity(data);
                    SP_UserModel sp_userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                    // An existing stored model only has its user id and VIP remaining days
                    // updated. A missing model is created from the fetched user's full profile
                    // fields before it is saved under the same key.
                    if (null != sp_userModel) {
                        sp_userModel.setUserId(data.getUserId());
                        sp_userModel.setVipRemainDays(data.getVipRemainDays());
                    } else {
                        sp_userModel = new SP_UserModel();
                        sp_userModel.setAuthenticationId(data.getAuthenticationId());
                        sp_userModel.setUserId(data.getUserId());
                        sp_userModel.setVipRemainDays(data.getVipRemainDays());
                        sp_userModel.setNickName(data.getNickName());
                        sp_userModel.setGender(data.getSex());
                        sp_userModel.setPassword(data.getLoginPwd());
                        sp_userModel.setHeadImg(data.getHeadImg());
                    }
                    SharedPreferenceUtil.saveSpModel("cc_sp_model_user", sp_userModel);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object netModel, String strJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }
}
