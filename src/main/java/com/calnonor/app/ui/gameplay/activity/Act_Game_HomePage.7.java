package com.calnonor.app.ui.gameplay.activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
import com.calnonor.app.ui.gameplay.view.HVScrollView;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Game home page. The activity is the single click listener for its own views and routes carousel
 * banner clicks to web pages or in-app screens.
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener {

    private LinearLayout ll_friendsBg,ll_map_stateBg, ll_memory_recordBg,ll_organizationsBg,ll_moreBg;
    private RelativeLayout rl_img_title;
    private AppCompatImageView img_addPower,img_add_action_icon;
    private AppCompatTextView tv_ad_close,tv_ai_world;
    private AppCompatTextView tv_imgBg1, tv_imgBg2, tv_imgBg3, tv_imgBg4, tv_imgBg5, tv_imgBg6, tv_imgBg7, tv_imgBg8, tv_imgBg10, tv_imgBg11, tv_imgBg12, tv_imgBg13, tv_imgBg14, tv_imgBg15, tv_imgBg16,
            tv_imgBg17,tv_imgBg18,tv_imgBg19,tv_imgBg20,tv_imgBg21,tv_imgBg22,tv_imgBg23,tv_imgBg24,tv_imgBg25,tv_imgBg26,tv_imgBg27,tv_imgBg28,tv_imgBg29,tv_imgBg30,
            tv_imgBg31,tv_imgBg32,tv_imgBg33,tv_imgBg34,tv_imgBg35,tv_imgBg36,tv_imgBg37,tv_imgBg38,tv_imgBg39,tv_imgBg40,tv_imgBg41,tv_imgBg42,tv_imgBg43,tv_imgBg44,
            tv_imgBg45,tv_imgBg46,tv_imgBg47,tv_imgBg48,tv_imgBg49,tv_imgBg50,tv_imgBg51,tv_imgBg52,tv_imgBg53,tv_imgBg54,tv_imgBg55,tv_imgBg56,tv_imgBg57,tv_imgBg58,
            tv_imgBg59,tv_imgBg60,tv_imgBg61,tv_imgBg62,tv_imgBg63,tv_imgBg64,tv_imgBg65,tv_imgBg66,
            tv_imgBg67,tv_imgBg68,tv_imgBg69,tv_imgBg70,tv_imgBg71,tv_imgBg72,tv_imgBg73,tv_imgBg74,tv_imgBg75, tv_imgBg76, tv_imgBg77, tv_imgBg78, tv_imgBg79, tv_imgBg80, tv_imgBg81, tv_imgBg82, tv_imgBg83, tv_imgBg84, tv_imgBg85, tv_imgBg86,tv_imgBg87,tv_imgBg88,
            tv_imgBg89,tv_imgBg100;
    private HVScrollView hv_ScrollBg;

    /**
     * Every view touched here must already be bound before this runs, since a null field makes
     * setOnClickListener throw and stops the remaining registrations.
     */
    @Override
    protected void initListener() {
        ll_friendsBg.setOnClickListener(this);
        ll_map_stateBg.setOnClickListener(this);
        tv_ad_close.setOnClickListener(this);
        hv_ScrollBg.setOnClickListener(this);
        img_addPower.setOnClickListener(this);
        ll_moreBg.setOnClickListener(this);
        ll_memory_recordBg.setOnClickListener(this);
        tv_ai_world.setOnClickListener(this);
        ll_organizationsBg.setOnClickListener(this);
        img_add_action_icon.setOnClickListener(this);
        rl_img_title.setOnClickListener(this);
        tv_imgBg1.setOnClickListener(this);
        tv_imgBg2.setOnClickListener(this);
        tv_imgBg3.setOnClickListener(this);
        tv_imgBg4.setOnClickListener(this);
        tv_imgBg5.setOnClickListener(this);
        tv_imgBg6.setOnClickListener(this);
        tv_imgBg7.setOnClickListener(this);
        tv_imgBg8.setOnClickListener(this);
        tv_imgBg9.setOnClickListener(this);
        tv_imgBg10.setOnClickListener(this);

        tv_imgBg11.setOnClickListener(this);
        tv_imgBg12.setOnClickListener(this);
        tv_imgBg13.setOnClickListener(this);
        tv_imgBg14.setOnClickListener(this);
        tv_imgBg15.setOnClickListener(this);
        tv_imgBg16.setOnClickListener(this);
        tv_imgBg17.setOnClickListener(this);
        tv_imgBg18.setOnClickListener(this);
        tv_imgBg19.setOnClickListener(this);
        tv_imgBg20.setOnClickListener(this);

        tv_imgBg21.setOnClickListener(this);
        tv_imgBg22.setOnClickListener(this);
        tv_imgBg23.setOnClickListener(this);
        tv_imgBg24.setOnClickListener(this);
        tv_imgBg25.setOnClickListener(this);
        tv_imgBg26.setOnClickListener(this);
        tv_imgBg27.setOnClickListener(this);
        tv_imgBg28.setOnClickListener(this);
        tv_imgBg29.setOnClickListener(this);
        tv_imgBg30.setOnClickListener(this);

        tv_imgBg31.setOnClickListener(this);
        tv_imgBg32.setOnClickListener(this);
        tv_imgBg33.setOnClickListener(this);
        tv_imgBg34.setOnClickListener(this);
        tv_imgBg35.setOnClickListener(this);
        tv_imgBg36.setOnClickListener(this);
        tv_imgBg37.setOnClickListener(this);
        tv_imgBg38.setOnClickListener(this);
        tv_imgBg39.setOnClickListener(this);
        tv_imgBg40.setOnClickListener(this);

        tv_imgBg41.setOnClickListener(this);
        tv_imgBg42.setOnClickListener(this);
        tv_imgBg43.setOnClickListener(this);
        tv_imgBg44.setOnClickListener(this);
        tv_imgBg45.setOnClickListener(this);
        tv_imgBg46.setOnClickListener(this);
        tv_imgBg47.setOnClickListener(this);
        tv_imgBg48.setOnClickListener(this);
        tv_imgBg49.setOnClickListener(this);
        tv_imgBg50.setOnClickListener(this);

        tv_imgBg51.setOnClickListener(this);
        tv_imgBg52.setOnClickListener(this);
        tv_imgBg53.setOnClickListener(this);
        tv_imgBg54.setOnClickListener(this);
        tv_imgBg55.setOnClickListener(this);
        tv_imgBg56.setOnClickListener(this);
        tv_imgBg57.setOnClickListener(this);
        tv_imgBg58.setOnClickListener(this);
        tv_imgBg59.setOnClickListener(this);
        tv_imgBg60.setOnClickListener(this);

        tv_imgBg61.setOnClickListener(this);
        tv_imgBg62.setOnClickListener(this);
        tv_imgBg63.setOnClickListener(this);
        tv_imgBg64.setOnClickListener(this);
        tv_imgBg65.setOnClickListener(this);
        tv_imgBg66.setOnClickListener(this);
        tv_imgBg68.setOnClickListener(this);
        tv_imgBg69.setOnClickListener(this);
        tv_imgBg70.setOnClickListener(this);

        tv_imgBg71.setOnClickListener(this);
        tv_imgBg72.setOnClickListener(this);
        tv_imgBg73.setOnClickListener(this);
        tv_imgBg74.setOnClickListener(this);
        tv_imgBg75.setOnClickListener(this);
        tv_imgBg76.setOnClickListener(this);
        tv_imgBg77.setOnClickListener(this);
        tv_imgBg78.setOnClickListener(this);
        tv_imgBg79.setOnClickListener(this);
        tv_imgBg80.setOnClickListener(this);

        tv_imgBg81.setOnClickListener(this);
        tv_imgBg82.setOnClickListener(this);
        tv_imgBg83.setOnClickListener(this);
        tv_imgBg84.setOnClickListener(this);
        tv_imgBg85.setOnClickListener(this);
        tv_imgBg86.setOnClickListener(this);
        tv_imgBg87.setOnClickListener(this);
        tv_imgBg88.setOnClickListener(this);
        tv_imgBg89.setOnClickListener(this);
        tv_imgBg90.setOnClickListener(this);

        tv_imgBg91.setOnClickListener(this);
        tv_imgBg92.setOnClickListener(this);
        tv_imgBg93.setOnClickListener(this);
        tv_imgBg94.setOnClickListener(this);
        tv_imgBg95.setOnClickListener(this);
        tv_imgBg96.setOnClickListener(this);
        tv_imgBg97.setOnClickListener(this);
        tv_imgBg98.setOnClickListener(this);
        tv_imgBg99.setOnClickListener(this);
        tv_imgBg100.setOnClickListener(this);

        tv_imgBg67.setOnClickListener(this);
        tv_imgBg75.setOnClickListener(this);
        tv_imgBg76.setOnClickListener(this);
        tv_start_go.setOnClickListener(this);
        // Every banner click runs inside one try/catch, so any exception thrown while routing is
        // printed and the click has no other effect.
        xBanner_fragHomepage.setOnItemClickListener((banner, position) -> {
            try {
                // Guards against an empty or missing list and against a position left over from an
                // older, longer list. In these cases the click is ignored rather than letting
                // get() throw.
                if (bannerList == null || bannerList.size() <= 0 || position >= (bannerList.size())) {
                    return;
                }
                Entity_Mall_Banner bannerData = bannerList.get(position);
                if (bannerData == null) {
                    return;
                }
                // A linkUrl that passes isLegalLink opens in the web view with an empty title.
                // Otherwise the same field is read as a JSON description of an in-app destination.
                if (StringUtil.isLegalLink(bannerData.getLinkUrl())) {
                    // A new web view helper is built per click, bound to this activity.
                    Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(this);
                    unified_webView_util.loadWapUrlNoTitle("", bannerData.getLinkUrl());
                } else {
                    LogManager.d("banner.linkUrl() is \n" + bannerData.getLinkUrl());
                    String bannerType = null;
                    String userName30 = null, userName40 = null;
                    Entity_User userEntity = null;
                    long bannerId = 0;
                    List<Entity_UserName_DB> userNameList = null;
                    // Only a non-blank linkUrl for which judgeJsonFormat returns 1 is parsed as a
                    // routing payload. Any other non-link value is logged and the click does
                    // nothing more.
                    if (StringUtil.isNotBlank(bannerData.getLinkUrl()) && StringUtil.judgeJsonFormat(bannerData.getLinkUrl()) == 1) {
                        JSONObject jsonObject = JSONObject.parseObject(bannerData.getLinkUrl());
                        if (jsonObject.containsKey("bannerType")) {
                            bannerType = jsonObject.getString("bannerType");
                            LogManager.i("bannerType " + bannerType);
                        }
                        if (jsonObject.containsKey("bannerId")) {
                            // bannerId arrives as a string. A non-numeric value makes parseLong
                            // throw, which the outer catch absorbs. A missing key leaves the id at
                            // 0. For example, {"bannerType":"SUBJECT","bannerId":"123"} opens
                            // subject 123.
                            bannerId = Long.parseLong(jsonObject.getString("bannerId"));
                            LogManager.i("bannerId " + bannerId);
                        }
                        // Types are matched as exact, case-sensitive strings; "VipRecharge" is
                        // spelled differently from the upper-case types. A type matching no branch
                        // does nothing.
                        if (bannerType.equals("SUBJECT")) {
                            Entity_Subject subject = new Entity_Subject();
                            // The same bannerId field is used as a subject id here and as a user
                            // id for PERSONAL_HOMEPAGE.
                            subject.setSubjectId(bannerId);
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setEntity_subject(subject);
                            IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);
                        } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setUserID(bannerId);
                            IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
                        } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setUserID(bannerId);
                            IntentData.startNewActivity(this, Act_Personal_HomePage.class, carryData);
                        } else if (bannerType.equals("POSTS") || bannerType.equals("THEATRE")) {
                        } else if (bannerType.equals("SPECIALIP")) { //专题IP 详情页
                            Entity_Subject subject = new Entity_Subject();
                            // SPECIALIP carries bannerId as a subject id into the special IP page,
                            // just as SUBJECT does for the subject details page.
                            subject.setSubjectId(bannerId);
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setEntity_subject(subject);
                            IntentData.startNewActivity(this, Act_Special_New_IP_VersionOne.class, carryData);
                        } else if (bannerType.equals("MALL")) {

                            // MALL, USERTASK, RECHARGE, PACKAGE, DRAW and SHOPPING all pass the
                            // same gates in this order: logged in, a non-empty bound-name list,
                            // then a non-blank phone (30) or email (40). Each failed gate opens
                            // its own screen and returns, so only the first unmet gate is shown.
                            if (VCApplication.getInstance().isHasLogin()) { //已经登陆
                                userEntity = VCApplication.getInstance().getUserEntity();
                            } else { //未登录
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                // Logged-out users go to the union login with loginType 11,
                                // started for result with request code 1010. The banner target is
                                // not opened afterwards by this handler.
                                IntentData.startNewActivityForResult(this, Act_Union_Login.class, carryData, 1010);
                                return;
                            }

                            // The bound-name list is read only for a user with a positive id. A
                            // missing user or an id of 0 leaves the list null, which sends the
                            // user to the binding screen.
                            if (userEntity != null && userEntity.getUserId()>0){
                                userNameList = userEntity.getUserNameResponseList();
                            }

                            // A null or empty list of bound names opens the binding guide, started
                            // for result with no request code.
                            if (userNameList == null || userNameList.size() <= 0) {//没有绑定手机号，展示绑定手机号界面
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }

                            // If the list holds several entries of the same type, the last one
                            // wins. Name types other than 30 and 40 are ignored.
                            for (int i = 0; i < userNameList.size(); i++) {
                                Entity_UserName_DB entity_userName_db = userNameList.get(i);
                                switch (entity_userName_db.getNameType()) {
                                    case 30: //手机
                                        userName30 = entity_userName_db.getUserName();
                                        break;
                                    case 40: //邮箱
                                        userName40 = entity_userName_db.getUserName();
                                        break;
                                }
                            }
                            //没有绑定手机、没有绑定邮箱 --> 展示绑定手机号界面
                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }

                            // Request code 7788 is shared by the mall, payment, knapsack,
                            // modelling shop and VIP recharge screens. USERTASK and DRAW start
                            // their screens without a result.
                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);

                        } else if (bannerType.equals("USERTASK")) {

                            if (VCApplication.getInstance().isHasLogin()) { //已经登陆
                                userEntity = VCApplication.getInstance().getUserEntity();
                            } else { //未登录
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivityForResult(this, Act_Union_Login.class, carryData, 1010);
                                return;
                            }

                            if (userEntity != null && userEntity.getUserId()>0){
                                userNameList = userEntity.getUserNameResponseList();
                            }

                            if (userNameList == null || userNameList.size() <= 0) {//没有绑定手机号，展示绑定手机号界面
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }

                            for (int i = 0; i < userNameList.size(); i++) {
                                Entity_UserName_DB entity_userName_db = userNameList.get(i);
                                switch (entity_userName_db.getNameType()) {
                                    case 30: //手机
                                        userName30 = entity_userName_db.getUserName();
                                        break;
                                    case 40: //邮箱
                                        userName40 = entity_userName_db.getUserName();
                                        break;
                                }
                            }
                            //没有绑定手机、没有绑定邮箱 --> 展示绑定手机号界面
                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }
                            IntentData.startNewActivity(this, Act_User_Task.class, new BaseIntent_CarryData());
                        } else if (bannerType.equals("RECHARGE")) {

                            if (VCApplication.getInstance().isHasLogin()) { //已经登陆
                                userEntity = VCApplication.getInstance().getUserEntity();
                            } else { //未登录
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivityForResult(this, Act_Union_Login.class, carryData, 1010);
                                return;
                            }

                            if (userEntity != null && userEntity.getUserId()>0){
                                userNameList = userEntity.getUserNameResponseList();
                            }

                            if (userNameList == null || userNameList.size() <= 0) {//没有绑定手机号，展示绑定手机号界面
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }

                            for (int i = 0; i < userNameList.size(); i++) {
                                Entity_UserName_DB entity_userName_db = userNameList.get(i);
                                switch (entity_userName_db.getNameType()) {
                                    case 30: //手机
                                        userName30 = entity_userName_db.getUserName();
                                        break;
                                    case 40: //邮箱
                                        userName40 = entity_userName_db.getUserName();
                                        break;
                                }
                            }
                            //没有绑定手机、没有绑定邮箱 --> 展示绑定手机号界面
                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }
                            IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                        } else if (bannerType.equals("PACKAGE")) {

                            if (VCApplication.getInstance().isHasLogin()) { //已经登陆
                                userEntity = VCApplication.getInstance().getUserEntity();
                            } else { //未登录
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivityForResult(this, Act_Union_Login.class, carryData, 1010);
                                return;
                            }

                            if (userEntity != null && userEntity.getUserId()>0){
                                userNameList = userEntity.getUserNameResponseList();
                            }

                            if (userNameList == null || userNameList.size() <= 0) {//没有绑定手机号，展示绑定手机号界面
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }

                            for (int i = 0; i < userNameList.size(); i++) {
                                Entity_UserName_DB entity_userName_db = userNameList.get(i);
                                switch (entity_userName_db.getNameType()) {
                                    case 30: //手机
                                        userName30 = entity_userName_db.getUserName();
                                        break;
                                    case 40: //邮箱
                                        userName40 = entity_userName_db.getUserName();
                                        break;
                                }
                            }
                            //没有绑定手机、没有绑定邮箱 --> 展示绑定手机号界面
                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }

                            // PACKAGE opens the personal knapsack screen under the shared 7788
                            // request code.
                            IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, new BaseIntent_CarryData(), 7788);
                        } else if (bannerType.equals("POINTSMALL")) { //积分商城
                            //进入积分商城
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            // POINTSMALL skips the login and binding gates. The user is attached
                            // only when one exists, so logged-out users still enter the points
                            // home.
                            userEntity = VCApplication.getInstance().getUserEntity();
                            if (userEntity != null) {
                                carryData.setEntityUser(userEntity);
                            }

                            IntentData.startNewActivity(this, Act_Integral_Home.class, carryData);
                        } else if (bannerType.equals("DRAW")) {

                            if (VCApplication.getInstance().isHasLogin()) { //已经登陆
                                userEntity = VCApplication.getInstance().getUserEntity();
                            } else { //未登录
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivityForResult(this, Act_Union_Login.class, carryData, 1010);
                                return;
                            }

                            if (userEntity != null && userEntity.getUserId()>0){
                                userNameList = userEntity.getUserNameResponseList();
                            }

                            if (userNameList == null || userNameList.size() <= 0) {//没有绑定手机号，展示绑定手机号界面
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }

                            for (int i = 0; i < userNameList.size(); i++) {
                                Entity_UserName_DB entity_userName_db = userNameList.get(i);
                                switch (entity_userName_db.getNameType()) {
                                    case 30: //手机
                                        userName30 = entity_userName_db.getUserName();
                                        break;
                                    case 40: //邮箱
                                        userName40 = entity_userName_db.getUserName();
                                }
                            }
                            //没有绑定手机、没有绑定邮箱 --> 展示绑定手机号界面
                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }

                            IntentData.startNewActivity(this, Act_LuckDraw.class, new BaseIntent_CarryData());
                        } else if (bannerType.equals("SHOPPING")) {

                            if (VCApplication.getInstance().isHasLogin()) { //已经登陆
                                userEntity = VCApplication.getInstance().getUserEntity();
                            } else { //未登录
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivityForResult(this, Act_Union_Login.class, carryData, 1010);
                                return;
                            }

                            if (userEntity != null && userEntity.getUserId()>0){
                                userNameList = userEntity.getUserNameResponseList();
                            }

                            if (userNameList == null || userNameList.size() <= 0) {//没有绑定手机号，展示绑定手机号界面
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }

                            for (int i = 0; i < userNameList.size(); i++) {
                                Entity_UserName_DB entity_userName_db = userNameList.get(i);
                                switch (entity_userName_db.getNameType()) {
                                    case 30: //手机
                                        userName30 = entity_userName_db.getUserName();
                                        break;
                                    case 40: //邮箱
                                        userName40 = entity_userName_db.getUserName();
                                        break;
                                }
                            }
                            //没有绑定手机、没有绑定邮箱 --> 展示绑定手机号界面
                            if (StringUtil.isBlank(userName30) && StringUtil.isBlank(userName40)) {
                                IntentData.startNewActivityForResult(this, Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                return;
                            }

                            // SHOPPING passes an empty carry-data object, so the modelling shop
                            // receives no banner id.
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, carryData, 7788);
                        } else if (bannerType.equals("POWER")) {
                            // POWER opens no activity. It posts an event naming the personal
                            // center fragment by its simple class name, with isShowPower set to 1.
                            IntentJumpEvent jumpEvent = new IntentJumpEvent();
                            jumpEvent.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                            jumpEvent.setIsShowPower(1);
                            // Whatever subscriber handles IntentJumpEvent on the default bus
                            // decides the navigation, so the string from getSimpleName is the
                            // contract between the two sides.
                            EventBus.getDefault().post(jumpEvent);
                        }else if (bannerType.equals("VipRecharge")){
                            IntentData.startNewActivityForResult(this, Act_Vip_Recharge.class, new BaseIntent_CarryData(), 7788);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
