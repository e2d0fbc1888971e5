package com.calnonor.app.ui.fragment.tabhomefragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.dialog.Dialog_Home_Advertisement;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab fragment. The code here fetches the home banners and may pop up an advertisement dialog
 * for the first one, whose click routes to a screen chosen by the banner's link.
 */
public class Fragment_Tab_Home_Main extends BaseNettyFragment implements View.OnClickListener, ParamWarehouse, OnRefreshListener, OnLoadMoreListener
{

    //创建banner 的图片
    private List<Entity_Mall_Banner> bannerListImg = null;



    //广告

    private void getHomeBannerConfig() {
        // Requests the banner list and shows the advertisement dialog for the first banner when
        // its id differs from the value stored under "BizBannerId". Failure and timeout do
        // nothing, so no dialog appears and no retry happens.
        Network_GetPia_BizBanner_Request getPia_bizBanner_request = new Network_GetPia_BizBanner_Request();
        // The type value selects which banner set the server returns and is passed through
        // unchanged.
        getPia_bizBanner_request.setType(80);
        RequestManager.getInstance().requestComDataByGet(getActivity(), getPia_bizBanner_request, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
                // A null response or null data leaves bannerListImg exactly as it was, including
                // any banners from an earlier response.
                if (responseJsonModel != null && responseJsonModel.getData() != null) {

                    // The data is serialised back to JSON and parsed again so that whatever shape
                    // getData() holds becomes a typed Entity_Mall_Banner list. The result may be
                    // null, which is why it is checked below.
                    List<Entity_Mall_Banner> entity_mall_bannerList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Mall_Banner.class);

                    // Reuses the existing list rather than assigning a new one. The dialog's click
                    // handler reads bannerListImg when it runs, so it sees the current contents.
                    if (bannerListImg != null) {
                        bannerListImg.clear();
                    } else {
                        bannerListImg = new ArrayList<Entity_Mall_Banner>();
                    }

                    // A null or empty parse result leaves bannerListImg empty, and then no dialog
                    // is shown.
                    if (entity_mall_bannerList != null && entity_mall_bannerList.size() > 0) {
                        bannerListImg.addAll(entity_mall_bannerList);
                    }

                    // Only the first banner is compared. If it has the same id as the stored
                    // value, the dialog is skipped. The stored value is read here and not written.
                    long bannerId = SharedPreferenceUtil.getLong("BizBannerId");
                    // The size check stops get(0) from throwing when the response held no banners.
                    if (bannerListImg != null && bannerListImg.size() > 0 && bannerListImg.get(0).getBizBannerId() != bannerId) {
                        // The dialog gets the first banner at creation. The click handler below
                        // fetches bannerListImg.get(0) again, so a response that arrives between
                        // showing and clicking changes which banner the click acts on.
                        Dialog_Home_Advertisement dialog_home_advertisemen = new Dialog_Home_Advertisement(getActivity(), bannerListImg.get(0), new Dialog_Home_Advertisement.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected() {
                                // Any exception in the routing below ends in the catch, so the
                                // click then does nothing except print a stack trace. Examples are
                                // a link that is not valid JSON, a non-numeric bannerId, or a
                                // missing bannerType.
                                try {
                                    // The list is checked again because it may have been cleared
                                    // by a later response after the dialog was shown.
                                    if (bannerListImg != null && bannerListImg.size() > 0) {
                                        Entity_Mall_Banner mall_banner = bannerListImg.get(0);
                                        if (mall_banner != null) {
                                            // A link accepted by isLegalLink opens in the web view
                                            // and takes priority. The JSON routing below runs only
                                            // when the link fails that test.
                                            if (StringUtil.isLegalLink(mall_banner.getLinkUrl())) {
                                                new Unified_WebView_Util(getActivity()).loadWapUrlNoTitle("", mall_banner.getLinkUrl());
                                            } else {
                                                LogManager.d("banner.linkUrl() is \n" + mall_banner.getLinkUrl());
                                                // The link is parsed as a JSON object only when it
                                                // is not blank and judgeJsonFormat returns 1. Any
                                                // other link is just logged.
                                                if (StringUtil.isNotBlank(mall_banner.getLinkUrl()) && (StringUtil.judgeJsonFormat(mall_banner.getLinkUrl()) == 1)) {
                                                    JSONObject jsonObject = JSONObject.parseObject(mall_banner.getLinkUrl());
                                                    String bannerType = null;
                                                    // This local bannerId shadows the stored id read
                                                    // before the dialog was created. It stays 0 when the
                                                    // JSON has no "bannerId" key.
                                                    long bannerId = 0;
                                                    if (jsonObject.containsKey("bannerType")) {
                                                        bannerType = jsonObject.getString("bannerType");
                                                        LogManager.i("bannerType " + bannerType);
                                                    }
                                                    if (jsonObject.containsKey("bannerId")) {
                                                        // The id arrives as a string and must be a decimal
                                                        // long. For example, "12345" becomes 12345L, while
                                                        // "abc" throws NumberFormatException and lands in
                                                        // the catch.
                                                        bannerId = Long.parseLong(jsonObject.getString("bannerId"));
                                                        LogManager.i("bannerId " + bannerId);
                                                    }



                                                    //主题
                                                    if (bannerType.equals("SUBJECT")) {
                                                        Entity_Subject entity_subject = new Entity_Subject();
                                                        // The subject screen receives only the id. The other
                                                        // Entity_Subject fields keep their defaults.
                                                        entity_subject.setSubjectId(bannerId);

                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        baseIntent_carryData.setEntity_subject(entity_subject);
                                                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, baseIntent_carryData);

                                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {  //个人主页

                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        // The id is passed as the user id of the homepage to
                                                        // open.
                                                        baseIntent_carryData.setUserID(bannerId);
                                                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, baseIntent_carryData);
                                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {  //个人主页

                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        baseIntent_carryData.setUserID(bannerId);
                                                        IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, baseIntent_carryData);
                                                    } else if (bannerType.equals("POSTS")) {  //帖子详情
                                                        // The post is fetched by id. What happens on an
                                                        // unknown id depends on getPostsDetailById.
                                                        getPostsDetailById(bannerId);
                                                    } else if (bannerType.equals("THEATRE")) {//剧场

                                                        // The theatre is resolved by a request using the id
                                                        // and is not opened directly.
                                                        TheatreRequest(bannerId);
                                                    } else if (bannerType.equals("SPECIALIP")) {
                                                        Entity_Subject entity_subject = new Entity_Subject();
                                                        // Carried the same way as SUBJECT, but it opens the
                                                        // special IP screen.
                                                        entity_subject.setSubjectId(bannerId);

                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        baseIntent_carryData.setEntity_subject(entity_subject);
                                                        IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class, baseIntent_carryData);
                                                    } else if (bannerType.equals("MALL")) {//商城



                                                        // Gate shared by MALL, USERTASK, RECHARGE, PACKAGE,
                                                        // DRAW and SHOPPING. A logged-out user goes to
                                                        // login. A logged-in user with no usable name list,
                                                        // or with neither a phone nor an email name, goes to
                                                        // the binding guide. Only a user with at least one
                                                        // of them reaches the target.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            // A null user or a userId of 0 or less leaves the
                                                            // list null, which sends the user to the binding
                                                            // guide even when logged in.
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                // Name type 30 is read into phoneString and 40 into
                                                                // emailString. Other types are ignored. When several
                                                                // entries share a type, the last one wins.
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                // One non-blank value is enough, phone or email.
                                                                // Both must be blank to force binding.
                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    // Started for result without a request code, unlike
                                                                    // the target and login screens.
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {

                                                                    // Request code 7788 is shared by the shop, payment,
                                                                    // backpack, modelling shop and VIP recharge screens,
                                                                    // so a result handler cannot tell them apart by code
                                                                    // alone.
                                                                    IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);


                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            // Login type 11 and request code 1010 are the same
                                                            // for every gated banner type, so the login result
                                                            // does not show which banner started it.
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("USERTASK")) {//用户任务

                                                        // Same login and binding gate as MALL. Here the
                                                        // target is started without waiting for a result.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {

                                                                    IntentData.startNewActivity(getActivity(), Act_User_Task.class, new BaseIntent_CarryData());


                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("RECHARGE")) {//充值

                                                        // Same login and binding gate as MALL. The target is
                                                        // the payment screen with request code 7788.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {

                                                                    IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);


                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("PACKAGE")) {//达人背包

                                                        // Same login and binding gate as MALL. The target is
                                                        // the backpack screen with request code 7788.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {

                                                                    IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, new BaseIntent_CarryData(), 7788);


                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("POINTSMALL")) { //积分商城


                                                        // No login gate applies here. The user entity is
                                                        // attached only when present, so a logged-out user
                                                        // still opens the screen without one.
                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        Entity_User user = VCApplication.getInstance().getUserEntity();

                                                        if (user != null) {
                                                            baseIntent_carryData.setEntityUser(user);
                                                        }

                                                        IntentData.startNewActivity(getActivity(), Act_Integral_Home.class, baseIntent_carryData);
                                                    } else if (bannerType.equals("DRAW")) {//抽奖



                                                        // Same login and binding gate as MALL. The draw
                                                        // screen is started without waiting for a result.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {

                                                                    IntentData.startNewActivity(getActivity(), Act_LuckDraw.class, new BaseIntent_CarryData());
                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("SHOPPING")) {//建模商城


                                                        // Same login and binding gate as MALL. The target is
                                                        // the modelling shop with request code 7788.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {


                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, baseIntent_carryData, 7788);


                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("POWER")) {//能量

                                                        // No activity is started here. The event is posted
                                                        // on the default EventBus, and any subscriber to
                                                        // IntentJumpEvent does the switch.
                                                        IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                                                        // The target is named by the simple class name of
                                                        // Fragment_Tab_Home_PersonalCenter, so renaming that
                                                        // class changes the value a receiver must match.
                                                        intentJumpEvent.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                                        // The flag is set to 1 and rides along with the
                                                        // jump.
                                                        intentJumpEvent.setIsShowPower(1);
                                                        //并携带数据
                                                        EventBus.getDefault().post(intentJumpEvent);
                                                    } else if (bannerType.equals("VipRecharge")) {//VIP会员充值中

                                                        // No login or binding gate applies here, and an
                                                        // empty carry object goes with request code 7788.
                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, baseIntent_carryData, 7788);
                                                    }

                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Exceptions are printed and swallowed, so a malformed banner
                                    // link never crashes the dialog.
                                    e.printStackTrace();
                                }

                                // The return value is always false, whichever branch ran and
                                // whether or not an exception was caught.
                                return false;
                            }
                        });
                        // Shown only on a successful response whose first banner id differs from
                        // the stored id.
                        dialog_home_advertisemen.show();
                    }


                }
            }

            // Left empty, so a failed request leaves any earlier banners in place and shows
            // nothing.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            // Left empty, so a timeout behaves the same as a failure: no dialog and no retry.
            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }




}
