/*
 * Shows a centered, cancelable dialog where the user picks one of two charging choices, with a
 * server-supplied count and a banner carousel below. initData starts a count request whose success
 * handler fills the total, enables or greys out the yellow choice, and only then requests the
 * banner list. That banner handler refills the shared bannerList and rebuilds the carousel, whose
 * item clicks read the same list. The two choice buttons report 1 or 2, plus the unlockd field, to
 * the caller's OnItemSelectedListener and then close the dialog. A banner click either opens a web
 * link or parses a JSON link whose bannerType picks the screen to open.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_FindBatteryNum;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Dialog_Low_Power extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    /**
     * Context used for inflation, sizing, web pages and starting activities; the banner loader
     * uses getContext() instead.
     */
    private final Context mCtx;
    private AppCompatTextView dialog_tv_total;
    private AppCompatImageView dialog_tv_use_yellow;
    private AppCompatImageView dialog_tv_use_blue;
    private AppCompatTextView dialg_tv_content;
    private AppCompatTextView tv_dialog_quantity;
    private XBanner xBanner_fragHomepage;
    /**
     * Banner data shared by the carousel adapter and the click listener, which both index it by
     * carousel position; the banner request clears and refills it.
     */
    private List<Entity_Mall_Banner> bannerList = new ArrayList<>();
    /**
     * Receives the chosen option (1 for yellow, 2 for blue or a POWER banner); may be null, in
     * which case choices only dismiss the dialog.
     */
    private final OnItemSelectedListener selectedListener;
    /**
     * Compared with "unity" when a POWER banner is clicked; a null value there throws, and the
     * outer catch swallows it.
     */
    private final String msg;
    /**
     * Passed unchanged to every onItemSelected call; the code shown here never assigns it.
     */
    private Entity_Unlockd unlockd;

    public Dialog_Low_Power(Context context, String msg, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.msg = msg;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        // The inflated view has no parent, so the window size below is what fixes the dialog
        // width.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_low_power, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = mCtx.getResources().getDisplayMetrics().widthPixels;
        // Width is 90% of the screen, truncated: a 1080 px wide display gives 972 px.
        lp.width = (int)(screenWidth * 0.9);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_tv_total = findViewById(R.id.dialog_tv_total);
        dialog_tv_use_yellow = findViewById(R.id.dialog_tv_use_yellow);
        dialog_tv_use_blue = findViewById(R.id.dialog_tv_use_blue);
        dialg_tv_content = findViewById(R.id.dialg_tv_content);
        tv_dialog_quantity = findViewById(R.id.tv_dialog_quantity);
        // Forces the help text visible whatever the layout says, since it is the only way to open
        // the guide page.
        tv_dialog_quantity.setVisibility(View.VISIBLE);
        xBanner_fragHomepage = findViewById(R.id.xBanner_fragHomepage);
        dialg_tv_content.setText("请选择充电方式");
        // Rebuilds the label's current text with an underline spanning all of it, so it looks like
        // a link; the text itself comes from the layout.
        SpannableString spannableString = new SpannableString(tv_dialog_quantity.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, tv_dialog_quantity.getText().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_dialog_quantity.setText(spannableString);
    }

    @Override
    protected void initData() {
        // Only the count request is started here; the banner request is chained from its success
        // handler.
        network_findBatteryNum();
    }

    @Override
    protected void initListener() {
        dialog_tv_use_yellow.setOnClickListener(this);
        dialog_tv_use_blue.setOnClickListener(this);
        tv_dialog_quantity.setOnClickListener(this);
        // Each branch checks list size, index and nulls before use, and the whole handler is
        // wrapped so any parse or launch error is only printed.
        xBanner_fragHomepage.setOnItemClickListener((banner, position) -> {
            try {
                if (bannerList != null && bannerList.size() > 0) {
                    if (position < bannerList.size()) {
                        Entity_Mall_Banner banner1 = bannerList.get(position);
                        if (banner1 != null) {
                            // A link that passes StringUtil.isLegalLink opens directly in a page
                            // without a title, and the dialog stays open in that case.
                            if (StringUtil.isLegalLink(banner1.getLinkUrl())) {
                                Unified_WebView_Util webviewUtil = new Unified_WebView_Util(mCtx);
                                webviewUtil.loadWapUrlNoTitle("", banner1.getLinkUrl());
                            } else {
                                LogManager.d("banner.linkUrl() is \n" + banner1.getLinkUrl());
                                // Otherwise the link must be JSON (judgeJsonFormat returning 1) to
                                // be acted on; any other text is only logged.
                                if (StringUtil.isNotBlank(banner1.getLinkUrl()) && StringUtil.judgeJsonFormat(banner1.getLinkUrl()) == 1) {
                                    // Stays 0 when the JSON has no bannerId key, so SUBJECT and
                                    // PERSONAL_HOMEPAGE then receive id 0.
                                    long bannerId = 0;
                                    JSONObject bannerObject = JSONObject.parseObject(banner1.getLinkUrl());
                                    if (bannerObject.containsKey("bannerType")) {
                                        String bannerType = bannerObject.getString("bannerType");
                                        LogManager.i("bannerType " + bannerType);
                                        if (bannerObject.containsKey("bannerId")) {
                                            // A non-numeric bannerId throws here, which skips
                                            // navigation and dismissal through the outer catch.
                                            bannerId = Long.parseLong(bannerObject.getString("bannerId"));
                                            LogManager.i("bannerId " + bannerId);
                                        }
                                        // Type names are compared case-sensitively; an unmatched
                                        // type opens nothing but still reaches the dismiss below.
                                        if (bannerType.equals("SUBJECT")) {
                                            Entity_Subject subject = new Entity_Subject();
                                            subject.setSubjectId(bannerId);
                                            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                            intentCarryData.setEntity_subject(subject);
                                            IntentData.startNewActivity(getContext(), Act_Subject_Details.class, intentCarryData);
                                        } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                            BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                            intentCarryData.setUserID(bannerId);
                                            IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, intentCarryData);
                                        } else if (bannerType.equals("POINTSMALL")) {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            // The current user is attached only when one exists;
                                            // the points screen is opened either way.
                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            if (null != userEntity){
                                                intentData.setEntityUser(userEntity);
                                            }
                                            IntentData.startNewActivity(mCtx, Act_Integral_Home.class, intentData);

                                        } else if (bannerType.equals("DRAW")) {
                                            // Logged-out users are sent to the login screen with
                                            // login type 11 and request code 1010 instead of the
                                            // draw screen.
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                IntentData.startNewActivity(mCtx, Act_LuckDraw.class, new BaseIntent_CarryData());
                                            } else {
                                                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                                intentData.setLoginType(11);
                                                IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class, intentData, 1010);

                                            }
                                        } else if (bannerType.equals("SHOPPING")) {
                                            if (VCApplication.getInstance().isHasLogin()) {
                                                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(mCtx, Act_Modelling_Shop_Main.class, intentData, 7788);
                                            } else {
                                                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                                intentData.setLoginType(11);
                                                IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class, intentData, 1010);
                                            }
                                        } else if (bannerType.equals("POWER")) {
                                            // In the "unity" case a POWER banner behaves like the
                                            // blue button; otherwise the home activity is started
                                            // with Search_Pia_Status set to 1001.
                                            if (msg.equals("unity")) {
                                                if (selectedListener != null) {
                                                    selectedListener.onItemSelected(2, unlockd);
                                                }
                                            } else {
                                                Intent intent = new Intent(mCtx, Main_Home_Activity.class);
                                                intent.putExtra("Search_Pia_Status", 1001);
                                                mCtx.startActivity(intent);
                                            }
                                        } else if (bannerType.equals("VipRecharge")) {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            IntentData.startNewActivityForResult(mCtx, Act_Vip_Recharge.class, intentData, 7788);
                                        }
                                        // Reached for every JSON link that has a bannerType,
                                        // matched or not.
                                        dismiss();
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Callback for the user's choice; the returned boolean is ignored by every call here.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(int orgId, Entity_Unlockd unlockd);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The yellow button reports choice 1; it is disabled when the fetched count is 0 or
            // less.
            case R.id.dialog_tv_use_yellow -> {
                if (selectedListener != null) {
                    selectedListener.onItemSelected(1, unlockd);
                }
                dismiss();
            }
            // The blue button reports choice 2 and is never disabled by this class.
            case R.id.dialog_tv_use_blue -> {
                if (selectedListener != null) {
                    selectedListener.onItemSelected(2, unlockd);
                }
                dismiss();
            }
            // Opens the guide page without dismissing, so the dialog is still there when the user
            // returns.
            case R.id.tv_dialog_quantity -> {
                Unified_WebView_Util webviewUtil = new Unified_WebView_Util(mCtx);
                webviewUtil.loadWapUrl("Vcoser","https://article.example/power-guide");
            }
        }
    }


    /**
     * Fetches the count shown in dialog_tv_total; failure and timeout do nothing, so the layout's
     * defaults stay and the banner request is never made.
     */
    private void network_findBatteryNum() {
        Network_FindBatteryNum request = new Network_FindBatteryNum();
        RequestManager.getInstance().requestComDataByGet(mCtx, request, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseObj, String tag) {
                // Reads the response data as an int, then shows it with the "个" count suffix.
                int count = (int) responseJsonModel.getData();
                dialog_tv_total.setText(count + "个");
                // A positive count shows the active image and enables the yellow choice; zero or
                // negative greys it out and disables clicks.
                if (count > 0) {
                    dialog_tv_use_yellow.setImageResource(R.drawable.use_battery_click_blue);
                    dialog_tv_use_yellow.setEnabled(true);
                } else {
                    dialog_tv_use_yellow.setImageResource(R.drawable.use_battery_click_grey);
                    dialog_tv_use_yellow.setEnabled(false);
                }
                // Chaining here means banners load only after the count succeeds.
                getShopBannerConfig();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseObj, String tag) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Loads the banner list; failure and timeout leave bannerList and the carousel unchanged.
     */
    private void getShopBannerConfig() {
        Network_GetPia_BizBanner_Request request = new Network_GetPia_BizBanner_Request();
        // Request type 110 is sent as the banner type parameter.
        request.setType(110);
        RequestManager.getInstance().requestComDataByGet(mCtx, request, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseObj, String tag) {
                        List<Entity_Mall_Banner> tmpLst;
                        // A null response or null data leaves the current list and carousel
                        // untouched.
                        if (null != responseJsonModel && null != responseJsonModel.getData()) {
                            // Serializing and re-parsing turns the untyped data into
                            // Entity_Mall_Banner objects.
                            tmpLst = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Mall_Banner.class);
                            // The list is emptied before adding, so repeated successes replace
                            // entries rather than appending duplicates.
                            if (null != bannerList) {
                                bannerList.clear();
                            } else {
                                bannerList = new ArrayList<>();
                            }
                            // An empty or null parse leaves bannerList empty, and the redraw below
                            // then shows no pages.
                            if (tmpLst != null && tmpLst.size() > 0) {
                                bannerList.addAll(tmpLst);
                            }
                            // Runs even for an empty result, so an old carousel is replaced by an
                            // empty one.
                            redrawBannerList();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseObj, String tag) {

                    }

                    @Override
                    public void onTimeOut() {


                    }
                }, false, true
                , true);
    }

    /**
     * Rebinds the carousel to bannerList and sets how each page's image is loaded.
     */
    private void redrawBannerList() {
        if (null != bannerList) {
            if (null != xBanner_fragHomepage) {
                // Clears the carousel's child views before handing it the new data.
                xBanner_fragHomepage.removeAllViews();
            }
            // Passes the list with no tips, so pages carry only images.
            xBanner_fragHomepage.setData(bannerList, null);
            xBanner_fragHomepage.setmAdapter((banner, view, position) -> {
                // Built for each page: images are cached on disk in every form, center-cropped,
                // then given a 1 px corner radius.
                RequestOptions requestOptions_user = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(1)));
                Entity_Mall_Banner banner1 = null;
                if (bannerList != null && bannerList.size() > 0) {
                    // The carousel position is used as the list index, which assumes the adapter
                    // sees the same list that was passed to setData.
                    banner1 = bannerList.get(position);
                    // An image URL is preferred; a banner without one falls back to loading its
                    // bizBannerId when that value is positive.
                    if (banner1 != null && StringUtil.isNotBlank(banner1.getBannerImg())) {
                        Glide.with(Objects.requireNonNull(getContext()))
                                .load(banner1.getBannerImg())
                                .apply(requestOptions_user)
                                .into((ImageView) view);
                    } else if (banner1.getBizBannerId() > 0) {
                        Glide.with(Objects.requireNonNull(getContext()))
                                .load(banner1.getBizBannerId())
                                .apply(requestOptions_user)
                                .into((ImageView) view);
                    }
                }
                // Set again each time a page is bound, giving a 1000 ms page change animation.
                banner.setPageChangeDuration(1000);
            });
        }
    }
}
