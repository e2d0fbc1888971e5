package com.calnonor.app.ui.gameplay.activity;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.gameplay.view.HVScrollView;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;
import android.view.ViewTreeObserver;
import com.calnonor.app.R;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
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
import org.greenrobot.eventbus.EventBus;
import android.widget.ImageView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldGList;
import com.calnonor.app.utils.DisplayUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Add_ActionPower;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Map_MemoryRecord;
import android.webkit.MimeTypeMap;
import com.bumptech.glide.RequestBuilder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleInfoG;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMapSubGList;
import java.net.MalformedURLException;
import java.net.URL;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import com.calnonor.app.datamodel.AiWorldTaskGameResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleStateGResponse;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleStateG;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_State_Radar;
import com.calnonor.app.ui.gameplay.dialog.Dialog_World_Charts;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import com.calnonor.app.ui.unity.Act_Unity_MapExplore_DialogUe;

/**
 * This activity is its own click listener, so views that register it arrive at a single onClick
 * handler and must be told apart by the view passed in.
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener {

    /**
     * Object fields such as this one and the view references below are null until assigned. Code
     * that runs before binding, or after a failed lookup, must not dereference them.
     */
    private Entity_AddRole addRole;
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    /**
     * As Java long fields, both ids start at 0. Any read before assignment yields 0, not null, so
     * 0 is the only value that can stand for "unset" here.
     */
    private long avatarAiWorldGameId;
    private long avatarAiWorldOnHookExecId;

    private View_CustomRoundHeadView crv_vc_Img;
    private HVScrollView hv_ScrollBg;

    private ConstraintLayout cl_TitleBg, cl_adBg;


    /**
     * Each index normally owns three tip views (story, task, hook) that share one number with a
     * map panel, for example img5_* alongside cl_mapInfoBg5. Renaming one of the trio without the
     * others breaks that shared numbering.
     */
    private AppCompatImageView img1_story_tips, img1_task_tips, img1_hook_tips;
    private AppCompatImageView img2_story_tips, img2_task_tips, img2_hook_tips;
    private AppCompatImageView img3_story_tips, img3_task_tips, img3_hook_tips;
    private AppCompatImageView img4_story_tips, img4_task_tips, img4_hook_tips;
    private AppCompatImageView img5_story_tips, img5_task_tips, img5_hook_tips;
    private AppCompatImageView img6_story_tips, img6_task_tips, img6_hook_tips;
    private AppCompatImageView img7_story_tips, img7_task_tips, img7_hook_tips;
    private AppCompatImageView img8_story_tips, img8_task_tips, img8_hook_tips;
    /**
     * The tip sets skip index 9: img8 is followed directly by img10, so no img9_story_tips,
     * img9_task_tips or img9_hook_tips fields exist. Code that builds field names or resource ids
     * from a running index must treat 9 as absent rather than expecting a view.
     */
    private AppCompatImageView img10_story_tips, img10_task_tips, img10_hook_tips;
    private AppCompatImageView img11_story_tips, img11_task_tips, img11_hook_tips;
    private AppCompatImageView img12_story_tips, img12_task_tips, img12_hook_tips;
    private AppCompatImageView img13_story_tips, img13_task_tips, img13_hook_tips;
    private AppCompatImageView img14_story_tips, img14_task_tips, img14_hook_tips;
    private AppCompatImageView img15_story_tips, img15_task_tips, img15_hook_tips;
    private AppCompatImageView img16_story_tips, img16_task_tips, img16_hook_tips;
    private AppCompatImageView img17_story_tips, img17_task_tips, img17_hook_tips;
    private AppCompatImageView img18_story_tips, img18_task_tips, img18_hook_tips;
    private AppCompatImageView img19_story_tips, img19_task_tips, img19_hook_tips;
    private AppCompatImageView img20_story_tips, img20_task_tips, img20_hook_tips;
    private AppCompatImageView img21_story_tips, img21_task_tips, img21_hook_tips;
    private AppCompatImageView img22_story_tips, img22_task_tips, img22_hook_tips;
    private AppCompatImageView img23_story_tips, img23_task_tips, img23_hook_tips;
    private AppCompatImageView img24_story_tips, img24_task_tips, img24_hook_tips;
    private AppCompatImageView img25_story_tips, img25_task_tips, img25_hook_tips;
    private AppCompatImageView img26_story_tips, img26_task_tips, img26_hook_tips;
    private AppCompatImageView img27_story_tips, img27_task_tips, img27_hook_tips;
    private AppCompatImageView img28_story_tips, img28_task_tips, img28_hook_tips;
    private AppCompatImageView img29_story_tips, img29_task_tips, img29_hook_tips;
    private AppCompatImageView img30_story_tips, img30_task_tips, img30_hook_tips;
    private AppCompatImageView img31_story_tips, img31_task_tips, img31_hook_tips;
    private AppCompatImageView img32_story_tips, img32_task_tips, img32_hook_tips;
    private AppCompatImageView img33_story_tips, img33_task_tips, img33_hook_tips;
    private AppCompatImageView img34_story_tips, img34_task_tips, img34_hook_tips;
    private AppCompatImageView img35_story_tips, img35_task_tips, img35_hook_tips;
    private AppCompatImageView img36_story_tips, img36_task_tips, img36_hook_tips;
    private AppCompatImageView img37_story_tips, img37_task_tips, img37_hook_tips;
    private AppCompatImageView img38_story_tips, img38_task_tips, img38_hook_tips;
    private AppCompatImageView img39_story_tips, img39_task_tips, img39_hook_tips;
    private AppCompatImageView img40_story_tips, img40_task_tips, img40_hook_tips;
    private AppCompatImageView img41_story_tips, img41_task_tips, img41_hook_tips;
    private AppCompatImageView img42_story_tips, img42_task_tips, img42_hook_tips;
    private AppCompatImageView img43_story_tips, img43_task_tips, img43_hook_tips;
    private AppCompatImageView img44_story_tips, img44_task_tips, img44_hook_tips;
    private AppCompatImageView img45_story_tips, img45_task_tips, img45_hook_tips;
    private AppCompatImageView img46_story_tips, img46_task_tips, img46_hook_tips;
    private AppCompatImageView img47_story_tips, img47_task_tips, img47_hook_tips;
    private AppCompatImageView img48_story_tips, img48_task_tips, img48_hook_tips;
    private AppCompatImageView img49_story_tips, img49_task_tips, img49_hook_tips;
    private AppCompatImageView img50_story_tips, img50_task_tips, img50_hook_tips;
    private AppCompatImageView img51_story_tips, img51_task_tips, img51_hook_tips;
    private AppCompatImageView img52_story_tips, img52_task_tips, img52_hook_tips;
    private AppCompatImageView img53_story_tips, img53_task_tips, img53_hook_tips;
    private AppCompatImageView img54_story_tips, img54_task_tips, img54_hook_tips;
    private AppCompatImageView img55_story_tips, img55_task_tips, img55_hook_tips;
    private AppCompatImageView img56_story_tips, img56_task_tips, img56_hook_tips;
    private AppCompatImageView img57_story_tips, img57_task_tips, img57_hook_tips;
    private AppCompatImageView img58_story_tips, img58_task_tips, img58_hook_tips;
    private AppCompatImageView img59_story_tips, img59_task_tips, img59_hook_tips;
    private AppCompatImageView img60_story_tips, img60_task_tips, img60_hook_tips;
    private AppCompatImageView img61_story_tips, img61_task_tips, img61_hook_tips;
    private AppCompatImageView img62_story_tips, img62_task_tips, img62_hook_tips;
    private AppCompatImageView img63_story_tips, img63_task_tips, img63_hook_tips;
    private AppCompatImageView img64_story_tips, img64_task_tips, img64_hook_tips;
    private AppCompatImageView img65_story_tips, img65_task_tips, img65_hook_tips;
    private AppCompatImageView img66_story_tips, img66_task_tips, img66_hook_tips;
    private AppCompatImageView img67_story_tips, img67_task_tips, img67_hook_tips;
    private AppCompatImageView img68_story_tips, img68_task_tips, img68_hook_tips;
    private AppCompatImageView img69_story_tips, img69_task_tips, img69_hook_tips;
    private AppCompatImageView img70_story_tips, img70_task_tips, img70_hook_tips;
    private AppCompatImageView img71_story_tips, img71_task_tips, img71_hook_tips;
    private AppCompatImageView img72_story_tips, img72_task_tips, img72_hook_tips;
    private AppCompatImageView img73_story_tips, img73_task_tips, img73_hook_tips;
    private AppCompatImageView img74_story_tips, img74_task_tips, img74_hook_tips;
    private AppCompatImageView img75_story_tips, img75_task_tips, img75_hook_tips;
    private AppCompatImageView img76_story_tips, img76_task_tips, img76_hook_tips;
    private AppCompatImageView img77_story_tips, img77_task_tips, img77_hook_tips;
    private AppCompatImageView img78_story_tips, img78_task_tips, img78_hook_tips;
    private AppCompatImageView img79_story_tips, img79_task_tips, img79_hook_tips;
    private AppCompatImageView img80_story_tips, img80_task_tips, img80_hook_tips;
    private AppCompatImageView img81_story_tips, img81_task_tips, img81_hook_tips;
    private AppCompatImageView img82_story_tips, img82_task_tips, img82_hook_tips;
    private AppCompatImageView img83_story_tips, img83_task_tips, img83_hook_tips;
    private AppCompatImageView img84_story_tips, img84_task_tips, img84_hook_tips;
    private AppCompatImageView img85_story_tips, img85_task_tips, img85_hook_tips;
    private AppCompatImageView img86_story_tips, img86_task_tips, img86_hook_tips;
    private AppCompatImageView img87_story_tips, img87_task_tips, img87_hook_tips;
    private AppCompatImageView img88_story_tips, img88_task_tips, img88_hook_tips;
    private AppCompatImageView img89_story_tips, img89_task_tips, img89_hook_tips;
    /**
     * Index 90 has only story and hook tips, with no img90_task_tips. Any routine that walks all
     * three tip kinds per index has to allow for this single two-view entry.
     */
    private AppCompatImageView img90_story_tips, img90_hook_tips;
    /**
     * After 90 the tip numbering jumps straight to 100, so indices 91 to 99 have no tip views at
     * all. Only the map panels below run without gaps.
     */
    private AppCompatImageView img100_story_tips, img100_task_tips, img100_hook_tips;


    /**
     * These panels run continuously from cl_mapInfoBg1 to cl_mapInfoBg100, unlike the tip views
     * above. A panel index can therefore exist with no matching tip trio (9, 91 to 99) or with
     * only two tips (90). Do not pair panels and tips purely by position in a list.
     */
    private ConstraintLayout cl_mapInfoBg1, cl_mapInfoBg2, cl_mapInfoBg3, cl_mapInfoBg4, cl_mapInfoBg5, cl_mapInfoBg6, cl_mapInfoBg7, cl_mapInfoBg8, cl_mapInfoBg9, cl_mapInfoBg10, cl_mapInfoBg11, cl_mapInfoBg12, cl_mapInfoBg13, cl_mapInfoBg14, cl_mapInfoBg15, cl_mapInfoBg16, cl_mapInfoBg17, cl_mapInfoBg18, cl_mapInfoBg19, cl_mapInfoBg20, cl_mapInfoBg21, cl_mapInfoBg22, cl_mapInfoBg23, cl_mapInfoBg24, cl_mapInfoBg25, cl_mapInfoBg26, cl_mapInfoBg27, cl_mapInfoBg28, cl_mapInfoBg29, cl_mapInfoBg30, cl_mapInfoBg31, cl_mapInfoBg32, cl_mapInfoBg33, cl_mapInfoBg34, cl_mapInfoBg35, cl_mapInfoBg36, cl_mapInfoBg37, cl_mapInfoBg38, cl_mapInfoBg39, cl_mapInfoBg40, cl_mapInfoBg41, cl_mapInfoBg42, cl_mapInfoBg43, cl_mapInfoBg44, cl_mapInfoBg45, cl_mapInfoBg46, cl_mapInfoBg47, cl_mapInfoBg48, cl_mapInfoBg49, cl_mapInfoBg50, cl_mapInfoBg51, cl_mapInfoBg52, cl_mapInfoBg53, cl_mapInfoBg54, cl_mapInfoBg55, cl_mapInfoBg56, cl_mapInfoBg57, cl_mapInfoBg58, cl_mapInfoBg59, cl_mapInfoBg60, cl_mapInfoBg61, cl_mapInfoBg62, cl_mapInfoBg63, cl_mapInfoBg64, cl_mapInfoBg65, cl_mapInfoBg66, cl_mapInfoBg67, cl_mapInfoBg68, cl_mapInfoBg69, cl_mapInfoBg70, cl_mapInfoBg71, cl_mapInfoBg72, cl_mapInfoBg73, cl_mapInfoBg74, cl_mapInfoBg75, cl_mapInfoBg76, cl_mapInfoBg77, cl_mapInfoBg78, cl_mapInfoBg79, cl_mapInfoBg80, cl_mapInfoBg81, cl_mapInfoBg82, cl_mapInfoBg83, cl_mapInfoBg84, cl_mapInfoBg85, cl_mapInfoBg86, cl_mapInfoBg87, cl_mapInfoBg88, cl_mapInfoBg89, cl_mapInfoBg90, cl_mapInfoBg91, cl_mapInfoBg92, cl_mapInfoBg93, cl_mapInfoBg94, cl_mapInfoBg95, cl_mapInfoBg96, cl_mapInfoBg97, cl_mapInfoBg98, cl_mapInfoBg99, cl_mapInfoBg100;



/**
 * This activity is its own View.OnClickListener, so every view registered with this instance goes
 * through the one onClick. Handlers there have to tell the views apart by the view or its id.
 */
    //头顶的 标题Bar模块
    private RelativeLayout rl_img_title;
    /**
     * tv100_mapName is declared here with the title bar fields, not beside the other tv100_*
     * fields further down. A search for the slot-100 text fields has to cover both places.
     */
    private AppCompatTextView  tv100_mapName;
    private AppCompatImageView img_map_vip;
    //个人 头像
    private SVGAImageView svg_head_portrait;

    private ConstraintLayout rl_bg;

    //联盟
    private LinearLayout ll_organizationsBg;
    //好友
    private LinearLayout ll_friendsBg;
    //记忆
    private LinearLayout ll_memory_recordBg;
    //更多
    private LinearLayout ll_moreBg;
    //行动力
    private AppCompatImageView img_add_action_icon;
    private AppCompatImageView img_coordinateBgMongolian;
    /**
     * Java gives this int field the default 0 until something assigns it. Any check on isType made
     * before then sees 0.
     */
    private int isType;
    //当前角色，佩戴的【挂件】
    private AppCompatImageView player_headImg_pendan;

    //拖动地图
    private AppCompatImageView img_move;

    private AppCompatImageView img_addPower;//加 体力

    /**
     * The tip icons here come in hook, story and task kinds for slot 9 and slots 91 to 99. Slot 90
     * declares only a task tip. Code that walks all three kinds for every slot from 90 to 99 has
     * no hook or story field for 90.
     */
    private AppCompatImageView img90_task_tips;
    private AppCompatImageView img91_hook_tips;
    private AppCompatImageView img91_story_tips;
    private AppCompatImageView img91_task_tips;
    private AppCompatImageView img92_hook_tips;
    private AppCompatImageView img92_story_tips;
    private AppCompatImageView img92_task_tips;
    private AppCompatImageView img93_hook_tips;
    private AppCompatImageView img93_story_tips;
    private AppCompatImageView img93_task_tips;
    private AppCompatImageView img94_hook_tips;
    private AppCompatImageView img94_story_tips;
    private AppCompatImageView img94_task_tips;
    private AppCompatImageView img95_hook_tips;
    private AppCompatImageView img95_story_tips;
    private AppCompatImageView img95_task_tips;
    private AppCompatImageView img96_hook_tips;
    private AppCompatImageView img96_story_tips;
    private AppCompatImageView img96_task_tips;
    private AppCompatImageView img97_hook_tips;
    private AppCompatImageView img97_story_tips;
    private AppCompatImageView img97_task_tips;
    private AppCompatImageView img98_hook_tips;
    private AppCompatImageView img98_story_tips;
    private AppCompatImageView img98_task_tips;
    private AppCompatImageView img99_hook_tips;
    private AppCompatImageView img99_story_tips;
    private AppCompatImageView img99_task_tips;
    private AppCompatImageView img9_hook_tips;
    private AppCompatImageView img9_story_tips;
    private AppCompatImageView img9_task_tips;
    /**
     * There is one challenge tip per slot, numbered 1 to 100. They are listed in text order (1,
     * 10, 100, 11, ... 19, 2, 20, ...), not numeric order, so find a field by its number and not
     * by its place in the list. These are separate fields, not an array, so changing the slot
     * count means adding or removing one declaration per number here.
     */
    private AppCompatImageView img_challenge_tips1;
    private AppCompatImageView img_challenge_tips10;
    private AppCompatImageView img_challenge_tips100;
    private AppCompatImageView img_challenge_tips11;
    private AppCompatImageView img_challenge_tips12;
    private AppCompatImageView img_challenge_tips13;
    private AppCompatImageView img_challenge_tips14;
    private AppCompatImageView img_challenge_tips15;
    private AppCompatImageView img_challenge_tips16;
    private AppCompatImageView img_challenge_tips17;
    private AppCompatImageView img_challenge_tips18;
    private AppCompatImageView img_challenge_tips19;
    private AppCompatImageView img_challenge_tips2;
    private AppCompatImageView img_challenge_tips20;
    private AppCompatImageView img_challenge_tips21;
    private AppCompatImageView img_challenge_tips22;
    private AppCompatImageView img_challenge_tips23;
    private AppCompatImageView img_challenge_tips24;
    private AppCompatImageView img_challenge_tips25;
    private AppCompatImageView img_challenge_tips26;
    private AppCompatImageView img_challenge_tips27;
    private AppCompatImageView img_challenge_tips28;
    private AppCompatImageView img_challenge_tips29;
    private AppCompatImageView img_challenge_tips3;
    private AppCompatImageView img_challenge_tips30;
    private AppCompatImageView img_challenge_tips31;
    private AppCompatImageView img_challenge_tips32;
    private AppCompatImageView img_challenge_tips33;
    private AppCompatImageView img_challenge_tips34;
    private AppCompatImageView img_challenge_tips35;
    private AppCompatImageView img_challenge_tips36;
    private AppCompatImageView img_challenge_tips37;
    private AppCompatImageView img_challenge_tips38;
    private AppCompatImageView img_challenge_tips39;
    private AppCompatImageView img_challenge_tips4;
    private AppCompatImageView img_challenge_tips40;
    private AppCompatImageView img_challenge_tips41;
    private AppCompatImageView img_challenge_tips42;
    private AppCompatImageView img_challenge_tips43;
    private AppCompatImageView img_challenge_tips44;
    private AppCompatImageView img_challenge_tips45;
    private AppCompatImageView img_challenge_tips46;
    private AppCompatImageView img_challenge_tips47;
    private AppCompatImageView img_challenge_tips48;
    private AppCompatImageView img_challenge_tips49;
    private AppCompatImageView img_challenge_tips5;
    private AppCompatImageView img_challenge_tips50;
    private AppCompatImageView img_challenge_tips51;
    private AppCompatImageView img_challenge_tips52;
    private AppCompatImageView img_challenge_tips53;
    private AppCompatImageView img_challenge_tips54;
    private AppCompatImageView img_challenge_tips55;
    private AppCompatImageView img_challenge_tips56;
    private AppCompatImageView img_challenge_tips57;
    private AppCompatImageView img_challenge_tips58;
    private AppCompatImageView img_challenge_tips59;
    private AppCompatImageView img_challenge_tips6;
    private AppCompatImageView img_challenge_tips60;
    private AppCompatImageView img_challenge_tips61;
    private AppCompatImageView img_challenge_tips62;
    private AppCompatImageView img_challenge_tips63;
    private AppCompatImageView img_challenge_tips64;
    private AppCompatImageView img_challenge_tips65;
    private AppCompatImageView img_challenge_tips66;
    private AppCompatImageView img_challenge_tips67;
    private AppCompatImageView img_challenge_tips68;
    private AppCompatImageView img_challenge_tips69;
    private AppCompatImageView img_challenge_tips7;
    private AppCompatImageView img_challenge_tips70;
    private AppCompatImageView img_challenge_tips71;
    private AppCompatImageView img_challenge_tips72;
    private AppCompatImageView img_challenge_tips73;
    private AppCompatImageView img_challenge_tips74;
    private AppCompatImageView img_challenge_tips75;
    private AppCompatImageView img_challenge_tips76;
    private AppCompatImageView img_challenge_tips77;
    private AppCompatImageView img_challenge_tips78;
    private AppCompatImageView img_challenge_tips79;
    private AppCompatImageView img_challenge_tips8;
    private AppCompatImageView img_challenge_tips80;
    private AppCompatImageView img_challenge_tips81;
    private AppCompatImageView img_challenge_tips82;
    private AppCompatImageView img_challenge_tips83;
    private AppCompatImageView img_challenge_tips84;
    private AppCompatImageView img_challenge_tips85;
    private AppCompatImageView img_challenge_tips86;
    private AppCompatImageView img_challenge_tips87;
    private AppCompatImageView img_challenge_tips88;
    private AppCompatImageView img_challenge_tips89;
    private AppCompatImageView img_challenge_tips9;
    private AppCompatImageView img_challenge_tips90;
    private AppCompatImageView img_challenge_tips91;
    private AppCompatImageView img_challenge_tips92;
    private AppCompatImageView img_challenge_tips93;
    private AppCompatImageView img_challenge_tips94;
    private AppCompatImageView img_challenge_tips95;
    private AppCompatImageView img_challenge_tips96;
    private AppCompatImageView img_challenge_tips97;
    private AppCompatImageView img_challenge_tips98;
    private AppCompatImageView img_challenge_tips99;
    /**
     * Every view field in this class stays null until assigned. Touching one before then throws
     * NullPointerException.
     */
    private LinearLayout ll_map_stateBg;
    /**
     * The map images use the same 1 to 100 numbering and the same text ordering as the challenge
     * tips and the rl_imgBg layouts. Only the shared number in the name links map_imgViewN,
     * img_challenge_tipsN and rl_imgBgN; the declarations themselves do not tie them together.
     */
    private AppCompatImageView map_imgView1;
    private AppCompatImageView map_imgView10;
    private AppCompatImageView map_imgView100;
    private AppCompatImageView map_imgView11;
    private AppCompatImageView map_imgView12;
    private AppCompatImageView map_imgView13;
    private AppCompatImageView map_imgView14;
    private AppCompatImageView map_imgView15;
    private AppCompatImageView map_imgView16;
    private AppCompatImageView map_imgView17;
    private AppCompatImageView map_imgView18;
    private AppCompatImageView map_imgView19;
    private AppCompatImageView map_imgView2;
    private AppCompatImageView map_imgView20;
    private AppCompatImageView map_imgView21;
    private AppCompatImageView map_imgView22;
    private AppCompatImageView map_imgView23;
    private AppCompatImageView map_imgView24;
    private AppCompatImageView map_imgView25;
    private AppCompatImageView map_imgView26;
    private AppCompatImageView map_imgView27;
    private AppCompatImageView map_imgView28;
    private AppCompatImageView map_imgView29;
    private AppCompatImageView map_imgView3;
    private AppCompatImageView map_imgView30;
    private AppCompatImageView map_imgView31;
    private AppCompatImageView map_imgView32;
    private AppCompatImageView map_imgView33;
    private AppCompatImageView map_imgView34;
    private AppCompatImageView map_imgView35;
    private AppCompatImageView map_imgView36;
    private AppCompatImageView map_imgView37;
    private AppCompatImageView map_imgView38;
    private AppCompatImageView map_imgView39;
    private AppCompatImageView map_imgView4;
    private AppCompatImageView map_imgView40;
    private AppCompatImageView map_imgView41;
    private AppCompatImageView map_imgView42;
    private AppCompatImageView map_imgView43;
    private AppCompatImageView map_imgView44;
    private AppCompatImageView map_imgView45;
    private AppCompatImageView map_imgView46;
    private AppCompatImageView map_imgView47;
    private AppCompatImageView map_imgView48;
    private AppCompatImageView map_imgView49;
    private AppCompatImageView map_imgView5;
    private AppCompatImageView map_imgView50;
    private AppCompatImageView map_imgView51;
    private AppCompatImageView map_imgView52;
    private AppCompatImageView map_imgView53;
    private AppCompatImageView map_imgView54;
    private AppCompatImageView map_imgView55;
    private AppCompatImageView map_imgView56;
    private AppCompatImageView map_imgView57;
    private AppCompatImageView map_imgView58;
    private AppCompatImageView map_imgView59;
    private AppCompatImageView map_imgView6;
    private AppCompatImageView map_imgView60;
    private AppCompatImageView map_imgView61;
    private AppCompatImageView map_imgView62;
    private AppCompatImageView map_imgView63;
    private AppCompatImageView map_imgView64;
    private AppCompatImageView map_imgView65;
    private AppCompatImageView map_imgView66;
    private AppCompatImageView map_imgView67;
    private AppCompatImageView map_imgView68;
    private AppCompatImageView map_imgView69;
    private AppCompatImageView map_imgView7;
    private AppCompatImageView map_imgView70;
    private AppCompatImageView map_imgView71;
    private AppCompatImageView map_imgView72;
    private AppCompatImageView map_imgView73;
    private AppCompatImageView map_imgView74;
    private AppCompatImageView map_imgView75;
    private AppCompatImageView map_imgView76;
    private AppCompatImageView map_imgView77;
    private AppCompatImageView map_imgView78;
    private AppCompatImageView map_imgView79;
    private AppCompatImageView map_imgView8;
    private AppCompatImageView map_imgView80;
    private AppCompatImageView map_imgView81;
    private AppCompatImageView map_imgView82;
    private AppCompatImageView map_imgView83;
    private AppCompatImageView map_imgView84;
    private AppCompatImageView map_imgView85;
    private AppCompatImageView map_imgView86;
    private AppCompatImageView map_imgView87;
    private AppCompatImageView map_imgView88;
    private AppCompatImageView map_imgView89;
    private AppCompatImageView map_imgView9;
    private AppCompatImageView map_imgView90;
    private AppCompatImageView map_imgView91;
    private AppCompatImageView map_imgView92;
    private AppCompatImageView map_imgView93;
    private AppCompatImageView map_imgView94;
    private AppCompatImageView map_imgView95;
    private AppCompatImageView map_imgView96;
    private AppCompatImageView map_imgView97;
    private AppCompatImageView map_imgView98;
    private AppCompatImageView map_imgView99;
    /**
     * This field is null until a role info response is stored. Anything that reads it must handle
     * null, including reads that happen before the first response arrives.
     */
    private AvatarAiWorldRoleInfoGResponse response;
    /**
     * There is one background layout per slot, 1 to 100, again in text order. A new slot number
     * has to be added here as well as in the map image and challenge tip sets, or the three sets
     * stop lining up by number.
     */
    private RelativeLayout rl_imgBg1;
    private RelativeLayout rl_imgBg10;
    private RelativeLayout rl_imgBg100;
    private RelativeLayout rl_imgBg11;
    private RelativeLayout rl_imgBg12;
    private RelativeLayout rl_imgBg13;
    private RelativeLayout rl_imgBg14;
    private RelativeLayout rl_imgBg15;
    private RelativeLayout rl_imgBg16;
    private RelativeLayout rl_imgBg17;
    private RelativeLayout rl_imgBg18;
    private RelativeLayout rl_imgBg19;
    private RelativeLayout rl_imgBg2;
    private RelativeLayout rl_imgBg20;
    private RelativeLayout rl_imgBg21;
    private RelativeLayout rl_imgBg22;
    private RelativeLayout rl_imgBg23;
    private RelativeLayout rl_imgBg24;
    private RelativeLayout rl_imgBg25;
    private RelativeLayout rl_imgBg26;
    private RelativeLayout rl_imgBg27;
    private RelativeLayout rl_imgBg28;
    private RelativeLayout rl_imgBg29;
    private RelativeLayout rl_imgBg3;
    private RelativeLayout rl_imgBg30;
    private RelativeLayout rl_imgBg31;
    private RelativeLayout rl_imgBg32;
    private RelativeLayout rl_imgBg33;
    private RelativeLayout rl_imgBg34;
    private RelativeLayout rl_imgBg35;
    private RelativeLayout rl_imgBg36;
    private RelativeLayout rl_imgBg37;
    private RelativeLayout rl_imgBg38;
    private RelativeLayout rl_imgBg39;
    private RelativeLayout rl_imgBg4;
    private RelativeLayout rl_imgBg40;
    private RelativeLayout rl_imgBg41;
    private RelativeLayout rl_imgBg42;
    private RelativeLayout rl_imgBg43;
    private RelativeLayout rl_imgBg44;
    private RelativeLayout rl_imgBg45;
    private RelativeLayout rl_imgBg46;
    private RelativeLayout rl_imgBg47;
    private RelativeLayout rl_imgBg48;
    private RelativeLayout rl_imgBg49;
    private RelativeLayout rl_imgBg5;
    private RelativeLayout rl_imgBg50;
    private RelativeLayout rl_imgBg51;
    private RelativeLayout rl_imgBg52;
    private RelativeLayout rl_imgBg53;
    private RelativeLayout rl_imgBg54;
    private RelativeLayout rl_imgBg55;
    private RelativeLayout rl_imgBg56;
    private RelativeLayout rl_imgBg57;
    private RelativeLayout rl_imgBg58;
    private RelativeLayout rl_imgBg59;
    private RelativeLayout rl_imgBg6;
    private RelativeLayout rl_imgBg60;
    private RelativeLayout rl_imgBg61;
    private RelativeLayout rl_imgBg62;
    private RelativeLayout rl_imgBg63;
    private RelativeLayout rl_imgBg64;
    private RelativeLayout rl_imgBg65;
    private RelativeLayout rl_imgBg66;
    private RelativeLayout rl_imgBg67;
    private RelativeLayout rl_imgBg68;
    private RelativeLayout rl_imgBg69;
    private RelativeLayout rl_imgBg7;
    private RelativeLayout rl_imgBg70;
    private RelativeLayout rl_imgBg71;
    private RelativeLayout rl_imgBg72;
    private RelativeLayout rl_imgBg73;
    private RelativeLayout rl_imgBg74;
    private RelativeLayout rl_imgBg75;
    private RelativeLayout rl_imgBg76;
    private RelativeLayout rl_imgBg77;
    private RelativeLayout rl_imgBg78;
    private RelativeLayout rl_imgBg79;
    private RelativeLayout rl_imgBg8;
    private RelativeLayout rl_imgBg80;
    private RelativeLayout rl_imgBg81;
    private RelativeLayout rl_imgBg82;
    private RelativeLayout rl_imgBg83;
    private RelativeLayout rl_imgBg84;
    private RelativeLayout rl_imgBg85;
    private RelativeLayout rl_imgBg86;
    private RelativeLayout rl_imgBg87;
    private RelativeLayout rl_imgBg88;
    private RelativeLayout rl_imgBg89;
    private RelativeLayout rl_imgBg9;
    private RelativeLayout rl_imgBg90;
    private RelativeLayout rl_imgBg91;
    private RelativeLayout rl_imgBg92;
    private RelativeLayout rl_imgBg93;
    private RelativeLayout rl_imgBg94;
    private RelativeLayout rl_imgBg95;
    private RelativeLayout rl_imgBg96;
    private RelativeLayout rl_imgBg97;
    private RelativeLayout rl_imgBg98;
    private RelativeLayout rl_imgBg99;
    /**
     * The per-slot text fields declared here cover slot 100 and slots 10 to 14 only. Hook has only
     * a title field, while story and task each have a title and a number field. For slots 10 to 14
     * the map name and online count sit in the same block. Slot 100's map name is the one declared
     * near the top of the class.
     */
    private AppCompatTextView tv100_hook_tipsTitle;
    private AppCompatTextView tv100_on_lineNumber;
    private AppCompatTextView tv100_story_tipsNumber;
    private AppCompatTextView tv100_story_tipsTitle;
    private AppCompatTextView tv100_task_tipsNumber;
    private AppCompatTextView tv100_task_tipsTitle;
    private AppCompatTextView tv10_hook_tipsTitle;
    /**
     * Each slot from 10 to 14 has seven text fields. There is a hook title, a map name, an online
     * count, and a title plus number for both story and task. Code that fills one slot must set
     * all seven, or the others keep whatever text they had before.
     */
    private AppCompatTextView tv10_mapName;
    private AppCompatTextView tv10_on_lineNumber;
    private AppCompatTextView tv10_story_tipsNumber;
    private AppCompatTextView tv10_story_tipsTitle;
    private AppCompatTextView tv10_task_tipsNumber;
    private AppCompatTextView tv10_task_tipsTitle;
    private AppCompatTextView tv11_hook_tipsTitle;
    private AppCompatTextView tv11_mapName;
    private AppCompatTextView tv11_on_lineNumber;
    private AppCompatTextView tv11_story_tipsNumber;
    private AppCompatTextView tv11_story_tipsTitle;
    private AppCompatTextView tv11_task_tipsNumber;
    private AppCompatTextView tv11_task_tipsTitle;
    private AppCompatTextView tv12_hook_tipsTitle;
    private AppCompatTextView tv12_mapName;
    private AppCompatTextView tv12_on_lineNumber;
    private AppCompatTextView tv12_story_tipsNumber;
    private AppCompatTextView tv12_story_tipsTitle;
    private AppCompatTextView tv12_task_tipsNumber;
    private AppCompatTextView tv12_task_tipsTitle;
    private AppCompatTextView tv13_hook_tipsTitle;
    private AppCompatTextView tv13_mapName;
    private AppCompatTextView tv13_on_lineNumber;
    private AppCompatTextView tv13_story_tipsNumber;
    private AppCompatTextView tv13_story_tipsTitle;
    private AppCompatTextView tv13_task_tipsNumber;
    private AppCompatTextView tv13_task_tipsTitle;
    private AppCompatTextView tv14_hook_tipsTitle;
    private AppCompatTextView tv14_mapName;
    private AppCompatTextView tv14_on_lineNumber;
    private AppCompatTextView tv14_story_tipsNumber;
    private AppCompatTextView tv14_story_tipsTitle;
    private AppCompatTextView tv14_task_tipsNumber;
    private AppCompatTextView tv14_task_tipsTitle;

/**
 * Home page activity. Holds the text views for the hook, map name, online
 * count, story and task labels of each numbered entry.
 */

    /**
     * Each line declares one numbered entry's views, always in the same order: hook title, map
     * name, online count, story title, story number, task title, task number. Keeping that order
     * on every line lets a missing or misplaced field be spotted by comparing a line with its
     * neighbours.
     */
    private AppCompatTextView tv1_hook_tipsTitle, tv1_mapName, tv1_on_lineNumber, tv1_story_tipsTitle, tv1_story_tipsNumber, tv1_task_tipsTitle, tv1_task_tipsNumber;

    private AppCompatTextView tv2_hook_tipsTitle, tv2_mapName, tv2_on_lineNumber, tv2_story_tipsTitle, tv2_story_tipsNumber, tv2_task_tipsTitle, tv2_task_tipsNumber;

    private AppCompatTextView tv3_hook_tipsTitle, tv3_mapName, tv3_on_lineNumber, tv3_story_tipsTitle, tv3_story_tipsNumber, tv3_task_tipsTitle, tv3_task_tipsNumber;

    private AppCompatTextView tv4_hook_tipsTitle, tv4_mapName, tv4_on_lineNumber, tv4_story_tipsTitle, tv4_story_tipsNumber, tv4_task_tipsTitle, tv4_task_tipsNumber;

    /**
     * The entry numbers go from 4 straight to 15, so no fields exist for entries 5 through 14. Any
     * code that builds these names from an index has to skip that range. A field such as
     * tv5_mapName will not be found.
     */
    private AppCompatTextView tv15_hook_tipsTitle, tv15_mapName, tv15_on_lineNumber, tv15_story_tipsTitle, tv15_story_tipsNumber, tv15_task_tipsTitle, tv15_task_tipsNumber;

    private AppCompatTextView tv16_hook_tipsTitle, tv16_mapName, tv16_on_lineNumber, tv16_story_tipsTitle, tv16_story_tipsNumber, tv16_task_tipsTitle, tv16_task_tipsNumber;

    private AppCompatTextView tv17_hook_tipsTitle, tv17_mapName, tv17_on_lineNumber, tv17_story_tipsTitle, tv17_story_tipsNumber, tv17_task_tipsTitle, tv17_task_tipsNumber;

    private AppCompatTextView tv18_hook_tipsTitle, tv18_mapName, tv18_on_lineNumber, tv18_story_tipsTitle, tv18_story_tipsNumber, tv18_task_tipsTitle, tv18_task_tipsNumber;

    private AppCompatTextView tv19_hook_tipsTitle, tv19_mapName, tv19_on_lineNumber, tv19_story_tipsTitle, tv19_story_tipsNumber, tv19_task_tipsTitle, tv19_task_tipsNumber;

    private AppCompatTextView tv20_hook_tipsTitle, tv20_mapName, tv20_on_lineNumber, tv20_story_tipsTitle, tv20_story_tipsNumber, tv20_task_tipsTitle, tv20_task_tipsNumber;

    private AppCompatTextView tv21_hook_tipsTitle, tv21_mapName, tv21_on_lineNumber, tv21_story_tipsTitle, tv21_story_tipsNumber, tv21_task_tipsTitle, tv21_task_tipsNumber;

    private AppCompatTextView tv22_hook_tipsTitle, tv22_mapName, tv22_on_lineNumber, tv22_story_tipsTitle, tv22_story_tipsNumber, tv22_task_tipsTitle, tv22_task_tipsNumber;

    private AppCompatTextView tv23_hook_tipsTitle, tv23_mapName, tv23_on_lineNumber, tv23_story_tipsTitle, tv23_story_tipsNumber, tv23_task_tipsTitle, tv23_task_tipsNumber;

    private AppCompatTextView tv24_hook_tipsTitle, tv24_mapName, tv24_on_lineNumber, tv24_story_tipsTitle, tv24_story_tipsNumber, tv24_task_tipsTitle, tv24_task_tipsNumber;

    private AppCompatTextView tv25_hook_tipsTitle, tv25_mapName, tv25_on_lineNumber, tv25_story_tipsTitle, tv25_story_tipsNumber, tv25_task_tipsTitle, tv25_task_tipsNumber;

    private AppCompatTextView tv26_hook_tipsTitle, tv26_mapName, tv26_on_lineNumber, tv26_story_tipsTitle, tv26_story_tipsNumber, tv26_task_tipsTitle, tv26_task_tipsNumber;

    private AppCompatTextView tv27_hook_tipsTitle, tv27_mapName, tv27_on_lineNumber, tv27_story_tipsTitle, tv27_story_tipsNumber, tv27_task_tipsTitle, tv27_task_tipsNumber;

    private AppCompatTextView tv28_hook_tipsTitle, tv28_mapName, tv28_on_lineNumber, tv28_story_tipsTitle, tv28_story_tipsNumber, tv28_task_tipsTitle, tv28_task_tipsNumber;

    private AppCompatTextView tv29_hook_tipsTitle, tv29_mapName, tv29_on_lineNumber, tv29_story_tipsTitle, tv29_story_tipsNumber, tv29_task_tipsTitle, tv29_task_tipsNumber;

    private AppCompatTextView tv30_hook_tipsTitle, tv30_mapName, tv30_on_lineNumber, tv30_story_tipsTitle, tv30_story_tipsNumber, tv30_task_tipsTitle, tv30_task_tipsNumber;

    private AppCompatTextView tv31_hook_tipsTitle, tv31_mapName, tv31_on_lineNumber, tv31_story_tipsTitle, tv31_story_tipsNumber, tv31_task_tipsTitle, tv31_task_tipsNumber;

    private AppCompatTextView tv32_hook_tipsTitle, tv32_mapName, tv32_on_lineNumber, tv32_story_tipsTitle, tv32_story_tipsNumber, tv32_task_tipsTitle, tv32_task_tipsNumber;

    private AppCompatTextView tv33_hook_tipsTitle, tv33_mapName, tv33_on_lineNumber, tv33_story_tipsTitle, tv33_story_tipsNumber, tv33_task_tipsTitle, tv33_task_tipsNumber;

    private AppCompatTextView tv34_hook_tipsTitle, tv34_mapName, tv34_on_lineNumber, tv34_story_tipsTitle, tv34_story_tipsNumber, tv34_task_tipsTitle, tv34_task_tipsNumber;

    private AppCompatTextView tv35_hook_tipsTitle, tv35_mapName, tv35_on_lineNumber, tv35_story_tipsTitle, tv35_story_tipsNumber, tv35_task_tipsTitle, tv35_task_tipsNumber;

    private AppCompatTextView tv36_hook_tipsTitle, tv36_mapName, tv36_on_lineNumber, tv36_story_tipsTitle, tv36_story_tipsNumber, tv36_task_tipsTitle, tv36_task_tipsNumber;

    private AppCompatTextView tv37_hook_tipsTitle, tv37_mapName, tv37_on_lineNumber, tv37_story_tipsTitle, tv37_story_tipsNumber, tv37_task_tipsTitle, tv37_task_tipsNumber;

    private AppCompatTextView tv38_hook_tipsTitle, tv38_mapName, tv38_on_lineNumber, tv38_story_tipsTitle, tv38_story_tipsNumber, tv38_task_tipsTitle, tv38_task_tipsNumber;

    private AppCompatTextView tv39_hook_tipsTitle, tv39_mapName, tv39_on_lineNumber, tv39_story_tipsTitle, tv39_story_tipsNumber, tv39_task_tipsTitle, tv39_task_tipsNumber;

    private AppCompatTextView tv40_hook_tipsTitle, tv40_mapName, tv40_on_lineNumber, tv40_story_tipsTitle, tv40_story_tipsNumber, tv40_task_tipsTitle, tv40_task_tipsNumber;

    private AppCompatTextView tv41_hook_tipsTitle, tv41_mapName, tv41_on_lineNumber, tv41_story_tipsTitle, tv41_story_tipsNumber, tv41_task_tipsTitle, tv41_task_tipsNumber;

    private AppCompatTextView tv42_hook_tipsTitle, tv42_mapName, tv42_on_lineNumber, tv42_story_tipsTitle, tv42_story_tipsNumber, tv42_task_tipsTitle, tv42_task_tipsNumber;

    private AppCompatTextView tv43_hook_tipsTitle, tv43_mapName, tv43_on_lineNumber, tv43_story_tipsTitle, tv43_story_tipsNumber, tv43_task_tipsTitle, tv43_task_tipsNumber;

    private AppCompatTextView tv44_hook_tipsTitle, tv44_mapName, tv44_on_lineNumber, tv44_story_tipsTitle, tv44_story_tipsNumber, tv44_task_tipsTitle, tv44_task_tipsNumber;

    private AppCompatTextView tv45_hook_tipsTitle, tv45_mapName, tv45_on_lineNumber, tv45_story_tipsTitle, tv45_story_tipsNumber, tv45_task_tipsTitle, tv45_task_tipsNumber;

    private AppCompatTextView tv46_hook_tipsTitle, tv46_mapName, tv46_on_lineNumber, tv46_story_tipsTitle, tv46_story_tipsNumber, tv46_task_tipsTitle, tv46_task_tipsNumber;

    private AppCompatTextView tv47_hook_tipsTitle, tv47_mapName, tv47_on_lineNumber, tv47_story_tipsTitle, tv47_story_tipsNumber, tv47_task_tipsTitle, tv47_task_tipsNumber;

    private AppCompatTextView tv48_hook_tipsTitle, tv48_mapName, tv48_on_lineNumber, tv48_story_tipsTitle, tv48_story_tipsNumber, tv48_task_tipsTitle, tv48_task_tipsNumber;

    private AppCompatTextView tv49_hook_tipsTitle, tv49_mapName, tv49_on_lineNumber, tv49_story_tipsTitle, tv49_story_tipsNumber, tv49_task_tipsTitle, tv49_task_tipsNumber;

    private AppCompatTextView tv50_hook_tipsTitle, tv50_mapName, tv50_on_lineNumber, tv50_story_tipsTitle, tv50_story_tipsNumber, tv50_task_tipsTitle, tv50_task_tipsNumber;

    private AppCompatTextView tv51_hook_tipsTitle, tv51_mapName, tv51_on_lineNumber, tv51_story_tipsTitle, tv51_story_tipsNumber, tv51_task_tipsTitle, tv51_task_tipsNumber;

    private AppCompatTextView tv52_hook_tipsTitle, tv52_mapName, tv52_on_lineNumber, tv52_story_tipsTitle, tv52_story_tipsNumber, tv52_task_tipsTitle, tv52_task_tipsNumber;

    private AppCompatTextView tv53_hook_tipsTitle, tv53_mapName, tv53_on_lineNumber, tv53_story_tipsTitle, tv53_story_tipsNumber, tv53_task_tipsTitle, tv53_task_tipsNumber;

    private AppCompatTextView tv54_hook_tipsTitle, tv54_mapName, tv54_on_lineNumber, tv54_story_tipsTitle, tv54_story_tipsNumber, tv54_task_tipsTitle, tv54_task_tipsNumber;

    private AppCompatTextView tv55_hook_tipsTitle, tv55_mapName, tv55_on_lineNumber, tv55_story_tipsTitle, tv55_story_tipsNumber, tv55_task_tipsTitle, tv55_task_tipsNumber;

    private AppCompatTextView tv56_hook_tipsTitle, tv56_mapName, tv56_on_lineNumber, tv56_story_tipsTitle, tv56_story_tipsNumber, tv56_task_tipsTitle, tv56_task_tipsNumber;

    private AppCompatTextView tv57_hook_tipsTitle, tv57_mapName, tv57_on_lineNumber, tv57_story_tipsTitle, tv57_story_tipsNumber, tv57_task_tipsTitle, tv57_task_tipsNumber;

    private AppCompatTextView tv58_hook_tipsTitle, tv58_mapName, tv58_on_lineNumber, tv58_story_tipsTitle, tv58_story_tipsNumber, tv58_task_tipsNumber;


/**
 * Home page activity for the gameplay screen. Holds the text views and layout fields for
 * the map name, online count, and task, story, hook and challenge tip labels of the map slots.
 */

    /**
     * Challenge tip counters exist only for the suffixes 1, 10, 11, 12 and 100. Any other suffix
     * has no field.
     */
    private AppCompatTextView tv_ai_worldName, tv_ai_world, tv_Action_power, tv_Action_powerAll, tv_challenge_tipsNumber1,
            tv_challenge_tipsNumber10,tv_challenge_tipsNumber11,tv_challenge_tipsNumber12,tv_challenge_tipsNumber100, tv_ad_close;
    /**
     * Declared as a ConstraintLayout despite the tv_ prefix, so text-view calls such as setText do
     * not apply to it. The view bound to this field must be a ConstraintLayout, or the assignment
     * fails with a ClassCastException.
     */
    private ConstraintLayout tv_accelerate;

    /**
     * Each map slot declares the same seven views in this order: map name, online count, task tip
     * title and number, story tip title and number, and hook tip title. The hook tip has a title
     * but no number field. These fields stay null until assigned, so nothing may update a slot
     * before its views are bound.
     */
    private AppCompatTextView tv5_mapName,tv5_on_lineNumber,tv5_task_tipsTitle,tv5_task_tipsNumber,tv5_story_tipsTitle,tv5_story_tipsNumber,tv5_hook_tipsTitle;
    private AppCompatTextView tv6_mapName,tv6_on_lineNumber,tv6_task_tipsTitle,tv6_task_tipsNumber,tv6_story_tipsTitle,tv6_story_tipsNumber,tv6_hook_tipsTitle;
    private AppCompatTextView tv7_mapName,tv7_on_lineNumber,tv7_task_tipsTitle,tv7_task_tipsNumber,tv7_story_tipsTitle,tv7_story_tipsNumber,tv7_hook_tipsTitle;
    private AppCompatTextView tv8_mapName,tv8_on_lineNumber,tv8_task_tipsTitle,tv8_task_tipsNumber,tv8_story_tipsTitle,tv8_story_tipsNumber,tv8_hook_tipsTitle;
    private AppCompatTextView tv9_mapName,tv9_on_lineNumber,tv9_task_tipsTitle,tv9_task_tipsNumber,tv9_story_tipsTitle,tv9_story_tipsNumber,tv9_hook_tipsTitle;
    /**
     * Slot 58 holds only a task tip title. Code that handles every slot as the full set of seven
     * views must treat 58 separately.
     */
    private AppCompatTextView tv58_task_tipsTitle;
    /**
     * Slots 59 through 99 continue the seven-view pattern without a gap. There are no slot fields
     * numbered 10 to 57.
     */
    private AppCompatTextView tv59_mapName,tv59_on_lineNumber,tv59_task_tipsTitle,tv59_task_tipsNumber,tv59_story_tipsTitle,tv59_story_tipsNumber,tv59_hook_tipsTitle;
    private AppCompatTextView tv60_mapName,tv60_on_lineNumber,tv60_task_tipsTitle,tv60_task_tipsNumber,tv60_story_tipsTitle,tv60_story_tipsNumber,tv60_hook_tipsTitle;
    private AppCompatTextView tv61_mapName,tv61_on_lineNumber,tv61_task_tipsTitle,tv61_task_tipsNumber,tv61_story_tipsTitle,tv61_story_tipsNumber,tv61_hook_tipsTitle;
    private AppCompatTextView tv62_mapName,tv62_on_lineNumber,tv62_task_tipsTitle,tv62_task_tipsNumber,tv62_story_tipsTitle,tv62_story_tipsNumber,tv62_hook_tipsTitle;
    private AppCompatTextView tv63_mapName,tv63_on_lineNumber,tv63_task_tipsTitle,tv63_task_tipsNumber,tv63_story_tipsTitle,tv63_story_tipsNumber,tv63_hook_tipsTitle;
    private AppCompatTextView tv64_mapName,tv64_on_lineNumber,tv64_task_tipsTitle,tv64_task_tipsNumber,tv64_story_tipsTitle,tv64_story_tipsNumber,tv64_hook_tipsTitle;
    private AppCompatTextView tv65_mapName,tv65_on_lineNumber,tv65_task_tipsTitle,tv65_task_tipsNumber,tv65_story_tipsTitle,tv65_story_tipsNumber,tv65_hook_tipsTitle;
    private AppCompatTextView tv66_mapName,tv66_on_lineNumber,tv66_task_tipsTitle,tv66_task_tipsNumber,tv66_story_tipsTitle,tv66_story_tipsNumber,tv66_hook_tipsTitle;
    private AppCompatTextView tv67_mapName,tv67_on_lineNumber,tv67_task_tipsTitle,tv67_task_tipsNumber,tv67_story_tipsTitle,tv67_story_tipsNumber,tv67_hook_tipsTitle;
    private AppCompatTextView tv68_mapName,tv68_on_lineNumber,tv68_task_tipsTitle,tv68_task_tipsNumber,tv68_story_tipsTitle,tv68_story_tipsNumber,tv68_hook_tipsTitle;
    private AppCompatTextView tv69_mapName,tv69_on_lineNumber,tv69_task_tipsTitle,tv69_task_tipsNumber,tv69_story_tipsTitle,tv69_story_tipsNumber,tv69_hook_tipsTitle;
    private AppCompatTextView tv70_mapName,tv70_on_lineNumber,tv70_task_tipsTitle,tv70_task_tipsNumber,tv70_story_tipsTitle,tv70_story_tipsNumber,tv70_hook_tipsTitle;
    private AppCompatTextView tv71_mapName,tv71_on_lineNumber,tv71_task_tipsTitle,tv71_task_tipsNumber,tv71_story_tipsTitle,tv71_story_tipsNumber,tv71_hook_tipsTitle;
    private AppCompatTextView tv72_mapName,tv72_on_lineNumber,tv72_task_tipsTitle,tv72_task_tipsNumber,tv72_story_tipsTitle,tv72_story_tipsNumber,tv72_hook_tipsTitle;
    private AppCompatTextView tv73_mapName,tv73_on_lineNumber,tv73_task_tipsTitle,tv73_task_tipsNumber,tv73_story_tipsTitle,tv73_story_tipsNumber,tv73_hook_tipsTitle;
    private AppCompatTextView tv74_mapName,tv74_on_lineNumber,tv74_task_tipsTitle,tv74_task_tipsNumber,tv74_story_tipsTitle,tv74_story_tipsNumber,tv74_hook_tipsTitle;
    private AppCompatTextView tv75_mapName,tv75_on_lineNumber,tv75_task_tipsTitle,tv75_task_tipsNumber,tv75_story_tipsTitle,tv75_story_tipsNumber,tv75_hook_tipsTitle;
    private AppCompatTextView tv76_mapName,tv76_on_lineNumber,tv76_task_tipsTitle,tv76_task_tipsNumber,tv76_story_tipsTitle,tv76_story_tipsNumber,tv76_hook_tipsTitle;
    private AppCompatTextView tv77_mapName,tv77_on_lineNumber,tv77_task_tipsTitle,tv77_task_tipsNumber,tv77_story_tipsTitle,tv77_story_tipsNumber,tv77_hook_tipsTitle;
    private AppCompatTextView tv78_mapName,tv78_on_lineNumber,tv78_task_tipsTitle,tv78_task_tipsNumber,tv78_story_tipsTitle,tv78_story_tipsNumber,tv78_hook_tipsTitle;
    private AppCompatTextView tv79_mapName,tv79_on_lineNumber,tv79_task_tipsTitle,tv79_task_tipsNumber,tv79_story_tipsTitle,tv79_story_tipsNumber,tv79_hook_tipsTitle;
    private AppCompatTextView tv80_mapName,tv80_on_lineNumber,tv80_task_tipsTitle,tv80_task_tipsNumber,tv80_story_tipsTitle,tv80_story_tipsNumber,tv80_hook_tipsTitle;
    private AppCompatTextView tv81_mapName,tv81_on_lineNumber,tv81_task_tipsTitle,tv81_task_tipsNumber,tv81_story_tipsTitle,tv81_story_tipsNumber,tv81_hook_tipsTitle;
    private AppCompatTextView tv82_mapName,tv82_on_lineNumber,tv82_task_tipsTitle,tv82_task_tipsNumber,tv82_story_tipsTitle,tv82_story_tipsNumber,tv82_hook_tipsTitle;
    private AppCompatTextView tv83_mapName,tv83_on_lineNumber,tv83_task_tipsTitle,tv83_task_tipsNumber,tv83_story_tipsTitle,tv83_story_tipsNumber,tv83_hook_tipsTitle;
    private AppCompatTextView tv84_mapName,tv84_on_lineNumber,tv84_task_tipsTitle,tv84_task_tipsNumber,tv84_story_tipsTitle,tv84_story_tipsNumber,tv84_hook_tipsTitle;
    private AppCompatTextView tv85_mapName,tv85_on_lineNumber,tv85_task_tipsTitle,tv85_task_tipsNumber,tv85_story_tipsTitle,tv85_story_tipsNumber,tv85_hook_tipsTitle;
    private AppCompatTextView tv86_mapName,tv86_on_lineNumber,tv86_task_tipsTitle,tv86_task_tipsNumber,tv86_story_tipsTitle,tv86_story_tipsNumber,tv86_hook_tipsTitle;
    private AppCompatTextView tv87_mapName,tv87_on_lineNumber,tv87_task_tipsTitle,tv87_task_tipsNumber,tv87_story_tipsTitle,tv87_story_tipsNumber,tv87_hook_tipsTitle;
    private AppCompatTextView tv88_mapName,tv88_on_lineNumber,tv88_task_tipsTitle,tv88_task_tipsNumber,tv88_story_tipsTitle,tv88_story_tipsNumber,tv88_hook_tipsTitle;
    private AppCompatTextView tv89_mapName,tv89_on_lineNumber,tv89_task_tipsTitle,tv89_task_tipsNumber,tv89_story_tipsTitle,tv89_story_tipsNumber,tv89_hook_tipsTitle;
    private AppCompatTextView tv90_mapName,tv90_on_lineNumber,tv90_task_tipsTitle,tv90_task_tipsNumber,tv90_story_tipsTitle,tv90_story_tipsNumber,tv90_hook_tipsTitle;
    private AppCompatTextView tv91_mapName,tv91_on_lineNumber,tv91_task_tipsTitle,tv91_task_tipsNumber,tv91_story_tipsTitle,tv91_story_tipsNumber,tv91_hook_tipsTitle;
    private AppCompatTextView tv92_mapName,tv92_on_lineNumber,tv92_task_tipsTitle,tv92_task_tipsNumber,tv92_story_tipsTitle,tv92_story_tipsNumber,tv92_hook_tipsTitle;
    private AppCompatTextView tv93_mapName,tv93_on_lineNumber,tv93_task_tipsTitle,tv93_task_tipsNumber,tv93_story_tipsTitle,tv93_story_tipsNumber,tv93_hook_tipsTitle;
    private AppCompatTextView tv94_mapName,tv94_on_lineNumber,tv94_task_tipsTitle,tv94_task_tipsNumber,tv94_story_tipsTitle,tv94_story_tipsNumber,tv94_hook_tipsTitle;
    private AppCompatTextView tv95_mapName,tv95_on_lineNumber,tv95_task_tipsTitle,tv95_task_tipsNumber,tv95_story_tipsTitle,tv95_story_tipsNumber,tv95_hook_tipsTitle;
    private AppCompatTextView tv96_mapName,tv96_on_lineNumber,tv96_task_tipsTitle,tv96_task_tipsNumber,tv96_story_tipsTitle,tv96_story_tipsNumber,tv96_hook_tipsTitle;
    private AppCompatTextView tv97_mapName,tv97_on_lineNumber,tv97_task_tipsTitle,tv97_task_tipsNumber,tv97_story_tipsTitle,tv97_story_tipsNumber,tv97_hook_tipsTitle;
    private AppCompatTextView tv98_mapName,tv98_on_lineNumber,tv98_task_tipsTitle,tv98_task_tipsNumber,tv98_story_tipsTitle,tv98_story_tipsNumber,tv98_hook_tipsTitle;
    private AppCompatTextView tv99_mapName,tv99_on_lineNumber,tv99_task_tipsTitle,tv99_task_tipsNumber,tv99_story_tipsTitle,tv99_story_tipsNumber,tv99_hook_tipsTitle;


/**
 * Game home screen. It implements View.OnClickListener, so the activity instance itself can be
 * passed wherever a click listener is expected. Its starting state comes from the "INTENT_MODEL"
 * extra read in getCurrentIntent and from the selected role kept in shared preferences.
 */

    /**
     * Filled in getCurrentIntent from shared preferences, and only when carried data arrived. It
     * is null before that call and when no extra was sent.
     */
    /**
     * Left at 0 when no carried data arrives.
     */
    /**
     * Response object carried in with the intent; null when no extra was sent or the sender set
     * none.
     */

    /**
     * One hundred background views, numbered 1 to 100 with no gaps, one field per number.
     */
    private AppCompatTextView tv_imgBg1;
    private AppCompatTextView tv_imgBg2;
    private AppCompatTextView tv_imgBg3;
    private AppCompatTextView tv_imgBg4;
    private AppCompatTextView tv_imgBg5;
    private AppCompatTextView tv_imgBg6;
    private AppCompatTextView tv_imgBg7;
    private AppCompatTextView tv_imgBg8;
    private AppCompatTextView tv_imgBg9;
    private AppCompatTextView tv_imgBg10;
    private AppCompatTextView tv_imgBg11;
    private AppCompatTextView tv_imgBg12;
    private AppCompatTextView tv_imgBg13;
    private AppCompatTextView tv_imgBg14;
    private AppCompatTextView tv_imgBg15;
    private AppCompatTextView tv_imgBg16;
    private AppCompatTextView tv_imgBg17;
    private AppCompatTextView tv_imgBg18;
    private AppCompatTextView tv_imgBg19;
    private AppCompatTextView tv_imgBg20;
    private AppCompatTextView tv_imgBg21;
    private AppCompatTextView tv_imgBg22;
    private AppCompatTextView tv_imgBg23;
    private AppCompatTextView tv_imgBg24;
    private AppCompatTextView tv_imgBg25;
    private AppCompatTextView tv_imgBg26;
    private AppCompatTextView tv_imgBg27;
    private AppCompatTextView tv_imgBg28;
    private AppCompatTextView tv_imgBg29;
    private AppCompatTextView tv_imgBg30;
    private AppCompatTextView tv_imgBg31;
    private AppCompatTextView tv_imgBg32;
    private AppCompatTextView tv_imgBg33;
    private AppCompatTextView tv_imgBg34;
    private AppCompatTextView tv_imgBg35;
    private AppCompatTextView tv_imgBg36;
    private AppCompatTextView tv_imgBg37;
    private AppCompatTextView tv_imgBg38;
    private AppCompatTextView tv_imgBg39;
    private AppCompatTextView tv_imgBg40;
    private AppCompatTextView tv_imgBg41;
    private AppCompatTextView tv_imgBg42;
    private AppCompatTextView tv_imgBg43;
    private AppCompatTextView tv_imgBg44;
    private AppCompatTextView tv_imgBg45;
    private AppCompatTextView tv_imgBg46;
    private AppCompatTextView tv_imgBg47;
    private AppCompatTextView tv_imgBg48;
    private AppCompatTextView tv_imgBg49;
    private AppCompatTextView tv_imgBg50;
    private AppCompatTextView tv_imgBg51;
    private AppCompatTextView tv_imgBg52;
    private AppCompatTextView tv_imgBg53;
    private AppCompatTextView tv_imgBg54;
    private AppCompatTextView tv_imgBg55;
    private AppCompatTextView tv_imgBg56;
    private AppCompatTextView tv_imgBg57;
    private AppCompatTextView tv_imgBg58;
    private AppCompatTextView tv_imgBg59;
    private AppCompatTextView tv_imgBg60;
    private AppCompatTextView tv_imgBg61;
    private AppCompatTextView tv_imgBg62;
    private AppCompatTextView tv_imgBg63;
    private AppCompatTextView tv_imgBg64;
    private AppCompatTextView tv_imgBg65;
    private AppCompatTextView tv_imgBg66;
    private AppCompatTextView tv_imgBg67;
    private AppCompatTextView tv_imgBg68;
    private AppCompatTextView tv_imgBg69;
    private AppCompatTextView tv_imgBg70;
    private AppCompatTextView tv_imgBg71;
    private AppCompatTextView tv_imgBg72;
    private AppCompatTextView tv_imgBg73;
    private AppCompatTextView tv_imgBg74;
    private AppCompatTextView tv_imgBg75;
    private AppCompatTextView tv_imgBg76;
    private AppCompatTextView tv_imgBg77;
    private AppCompatTextView tv_imgBg78;
    private AppCompatTextView tv_imgBg79;
    private AppCompatTextView tv_imgBg80;
    private AppCompatTextView tv_imgBg81;
    private AppCompatTextView tv_imgBg82;
    private AppCompatTextView tv_imgBg83;
    private AppCompatTextView tv_imgBg84;
    private AppCompatTextView tv_imgBg85;
    private AppCompatTextView tv_imgBg86;
    private AppCompatTextView tv_imgBg87;
    private AppCompatTextView tv_imgBg88;
    private AppCompatTextView tv_imgBg89;
    private AppCompatTextView tv_imgBg90;
    private AppCompatTextView tv_imgBg91;
    private AppCompatTextView tv_imgBg92;
    private AppCompatTextView tv_imgBg93;
    private AppCompatTextView tv_imgBg94;
    private AppCompatTextView tv_imgBg95;
    private AppCompatTextView tv_imgBg96;
    private AppCompatTextView tv_imgBg97;
    private AppCompatTextView tv_imgBg98;
    private AppCompatTextView tv_imgBg99;
    private AppCompatTextView tv_imgBg100;

    private AppCompatTextView tv_move;

    /**
     * Numbered 1 to 100 with no gaps, matching the background group, so title n and background n
     * share the same index.
     */
    private AppCompatTextView tv_challenge_tipsTitle1;
    private AppCompatTextView tv_challenge_tipsTitle2;
    private AppCompatTextView tv_challenge_tipsTitle3;
    private AppCompatTextView tv_challenge_tipsTitle4;
    private AppCompatTextView tv_challenge_tipsTitle5;
    private AppCompatTextView tv_challenge_tipsTitle6;
    private AppCompatTextView tv_challenge_tipsTitle7;
    private AppCompatTextView tv_challenge_tipsTitle8;
    private AppCompatTextView tv_challenge_tipsTitle9;
    private AppCompatTextView tv_challenge_tipsTitle10;
    private AppCompatTextView tv_challenge_tipsTitle11;
    private AppCompatTextView tv_challenge_tipsTitle12;
    private AppCompatTextView tv_challenge_tipsTitle13;
    private AppCompatTextView tv_challenge_tipsTitle14;
    private AppCompatTextView tv_challenge_tipsTitle15;
    private AppCompatTextView tv_challenge_tipsTitle16;
    private AppCompatTextView tv_challenge_tipsTitle17;
    private AppCompatTextView tv_challenge_tipsTitle18;
    private AppCompatTextView tv_challenge_tipsTitle19;
    private AppCompatTextView tv_challenge_tipsTitle20;
    private AppCompatTextView tv_challenge_tipsTitle21;
    private AppCompatTextView tv_challenge_tipsTitle22;
    private AppCompatTextView tv_challenge_tipsTitle23;
    private AppCompatTextView tv_challenge_tipsTitle24;
    private AppCompatTextView tv_challenge_tipsTitle25;
    private AppCompatTextView tv_challenge_tipsTitle26;
    private AppCompatTextView tv_challenge_tipsTitle27;
    private AppCompatTextView tv_challenge_tipsTitle28;
    private AppCompatTextView tv_challenge_tipsTitle29;
    private AppCompatTextView tv_challenge_tipsTitle30;
    private AppCompatTextView tv_challenge_tipsTitle31;
    private AppCompatTextView tv_challenge_tipsTitle32;
    private AppCompatTextView tv_challenge_tipsTitle33;
    private AppCompatTextView tv_challenge_tipsTitle34;
    private AppCompatTextView tv_challenge_tipsTitle35;
    private AppCompatTextView tv_challenge_tipsTitle36;
    private AppCompatTextView tv_challenge_tipsTitle37;
    private AppCompatTextView tv_challenge_tipsTitle38;
    private AppCompatTextView tv_challenge_tipsTitle39;
    private AppCompatTextView tv_challenge_tipsTitle40;
    private AppCompatTextView tv_challenge_tipsTitle41;
    private AppCompatTextView tv_challenge_tipsTitle42;
    private AppCompatTextView tv_challenge_tipsTitle43;
    private AppCompatTextView tv_challenge_tipsTitle44;
    private AppCompatTextView tv_challenge_tipsTitle45;
    private AppCompatTextView tv_challenge_tipsTitle46;
    private AppCompatTextView tv_challenge_tipsTitle47;
    private AppCompatTextView tv_challenge_tipsTitle48;
    private AppCompatTextView tv_challenge_tipsTitle49;
    private AppCompatTextView tv_challenge_tipsTitle50;
    private AppCompatTextView tv_challenge_tipsTitle51;
    private AppCompatTextView tv_challenge_tipsTitle52;
    private AppCompatTextView tv_challenge_tipsTitle53;
    private AppCompatTextView tv_challenge_tipsTitle54;
    private AppCompatTextView tv_challenge_tipsTitle55;
    private AppCompatTextView tv_challenge_tipsTitle56;
    private AppCompatTextView tv_challenge_tipsTitle57;
    private AppCompatTextView tv_challenge_tipsTitle58;
    private AppCompatTextView tv_challenge_tipsTitle59;
    private AppCompatTextView tv_challenge_tipsTitle60;
    private AppCompatTextView tv_challenge_tipsTitle61;
    private AppCompatTextView tv_challenge_tipsTitle62;
    private AppCompatTextView tv_challenge_tipsTitle63;
    private AppCompatTextView tv_challenge_tipsTitle64;
    private AppCompatTextView tv_challenge_tipsTitle65;
    private AppCompatTextView tv_challenge_tipsTitle66;
    private AppCompatTextView tv_challenge_tipsTitle67;
    private AppCompatTextView tv_challenge_tipsTitle68;
    private AppCompatTextView tv_challenge_tipsTitle69;
    private AppCompatTextView tv_challenge_tipsTitle70;
    private AppCompatTextView tv_challenge_tipsTitle71;
    private AppCompatTextView tv_challenge_tipsTitle72;
    private AppCompatTextView tv_challenge_tipsTitle73;
    private AppCompatTextView tv_challenge_tipsTitle74;
    private AppCompatTextView tv_challenge_tipsTitle75;
    private AppCompatTextView tv_challenge_tipsTitle76;
    private AppCompatTextView tv_challenge_tipsTitle77;
    private AppCompatTextView tv_challenge_tipsTitle78;
    private AppCompatTextView tv_challenge_tipsTitle79;
    private AppCompatTextView tv_challenge_tipsTitle80;
    private AppCompatTextView tv_challenge_tipsTitle81;
    private AppCompatTextView tv_challenge_tipsTitle82;
    private AppCompatTextView tv_challenge_tipsTitle83;
    private AppCompatTextView tv_challenge_tipsTitle84;
    private AppCompatTextView tv_challenge_tipsTitle85;
    private AppCompatTextView tv_challenge_tipsTitle86;
    private AppCompatTextView tv_challenge_tipsTitle87;
    private AppCompatTextView tv_challenge_tipsTitle88;
    private AppCompatTextView tv_challenge_tipsTitle89;
    private AppCompatTextView tv_challenge_tipsTitle90;
    private AppCompatTextView tv_challenge_tipsTitle91;
    private AppCompatTextView tv_challenge_tipsTitle92;
    private AppCompatTextView tv_challenge_tipsTitle93;
    private AppCompatTextView tv_challenge_tipsTitle94;
    private AppCompatTextView tv_challenge_tipsTitle95;
    private AppCompatTextView tv_challenge_tipsTitle96;
    private AppCompatTextView tv_challenge_tipsTitle97;
    private AppCompatTextView tv_challenge_tipsTitle98;
    private AppCompatTextView tv_challenge_tipsTitle99;
    private AppCompatTextView tv_challenge_tipsTitle100;

    /**
     * Unlike the title and background groups, this list declares fields for 2 to 9 and 13 to 99.
     * It has none for 1, 10, 11, 12 or 100, so code that maps an index to one of these fields must
     * skip those numbers or it will have no view to use.
     */
    private AppCompatTextView tv_challenge_tipsNumber2;
    private AppCompatTextView tv_challenge_tipsNumber3;
    private AppCompatTextView tv_challenge_tipsNumber4;
    private AppCompatTextView tv_challenge_tipsNumber5;
    private AppCompatTextView tv_challenge_tipsNumber6;
    private AppCompatTextView tv_challenge_tipsNumber7;
    private AppCompatTextView tv_challenge_tipsNumber8;
    private AppCompatTextView tv_challenge_tipsNumber9;
    private AppCompatTextView tv_challenge_tipsNumber13;
    private AppCompatTextView tv_challenge_tipsNumber14;
    private AppCompatTextView tv_challenge_tipsNumber15;
    private AppCompatTextView tv_challenge_tipsNumber16;
    private AppCompatTextView tv_challenge_tipsNumber17;
    private AppCompatTextView tv_challenge_tipsNumber18;
    private AppCompatTextView tv_challenge_tipsNumber19;
    private AppCompatTextView tv_challenge_tipsNumber20;
    private AppCompatTextView tv_challenge_tipsNumber21;
    private AppCompatTextView tv_challenge_tipsNumber22;
    private AppCompatTextView tv_challenge_tipsNumber23;
    private AppCompatTextView tv_challenge_tipsNumber24;
    private AppCompatTextView tv_challenge_tipsNumber25;
    private AppCompatTextView tv_challenge_tipsNumber26;
    private AppCompatTextView tv_challenge_tipsNumber27;
    private AppCompatTextView tv_challenge_tipsNumber28;
    private AppCompatTextView tv_challenge_tipsNumber29;
    private AppCompatTextView tv_challenge_tipsNumber30;
    private AppCompatTextView tv_challenge_tipsNumber31;
    private AppCompatTextView tv_challenge_tipsNumber32;
    private AppCompatTextView tv_challenge_tipsNumber33;
    private AppCompatTextView tv_challenge_tipsNumber34;
    private AppCompatTextView tv_challenge_tipsNumber35;
    private AppCompatTextView tv_challenge_tipsNumber36;
    private AppCompatTextView tv_challenge_tipsNumber37;
    private AppCompatTextView tv_challenge_tipsNumber38;
    private AppCompatTextView tv_challenge_tipsNumber39;
    private AppCompatTextView tv_challenge_tipsNumber40;
    private AppCompatTextView tv_challenge_tipsNumber41;
    private AppCompatTextView tv_challenge_tipsNumber42;
    private AppCompatTextView tv_challenge_tipsNumber43;
    private AppCompatTextView tv_challenge_tipsNumber44;
    private AppCompatTextView tv_challenge_tipsNumber45;
    private AppCompatTextView tv_challenge_tipsNumber46;
    private AppCompatTextView tv_challenge_tipsNumber47;
    private AppCompatTextView tv_challenge_tipsNumber48;
    private AppCompatTextView tv_challenge_tipsNumber49;
    private AppCompatTextView tv_challenge_tipsNumber50;
    private AppCompatTextView tv_challenge_tipsNumber51;
    private AppCompatTextView tv_challenge_tipsNumber52;
    private AppCompatTextView tv_challenge_tipsNumber53;
    private AppCompatTextView tv_challenge_tipsNumber54;
    private AppCompatTextView tv_challenge_tipsNumber55;
    private AppCompatTextView tv_challenge_tipsNumber56;
    private AppCompatTextView tv_challenge_tipsNumber57;
    private AppCompatTextView tv_challenge_tipsNumber58;
    private AppCompatTextView tv_challenge_tipsNumber59;
    private AppCompatTextView tv_challenge_tipsNumber60;
    private AppCompatTextView tv_challenge_tipsNumber61;
    private AppCompatTextView tv_challenge_tipsNumber62;
    private AppCompatTextView tv_challenge_tipsNumber63;
    private AppCompatTextView tv_challenge_tipsNumber64;
    private AppCompatTextView tv_challenge_tipsNumber65;
    private AppCompatTextView tv_challenge_tipsNumber66;
    private AppCompatTextView tv_challenge_tipsNumber67;
    private AppCompatTextView tv_challenge_tipsNumber68;
    private AppCompatTextView tv_challenge_tipsNumber69;
    private AppCompatTextView tv_challenge_tipsNumber70;
    private AppCompatTextView tv_challenge_tipsNumber71;
    private AppCompatTextView tv_challenge_tipsNumber72;
    private AppCompatTextView tv_challenge_tipsNumber73;
    private AppCompatTextView tv_challenge_tipsNumber74;
    private AppCompatTextView tv_challenge_tipsNumber75;
    private AppCompatTextView tv_challenge_tipsNumber76;
    private AppCompatTextView tv_challenge_tipsNumber77;
    private AppCompatTextView tv_challenge_tipsNumber78;
    private AppCompatTextView tv_challenge_tipsNumber79;
    private AppCompatTextView tv_challenge_tipsNumber80;
    private AppCompatTextView tv_challenge_tipsNumber81;
    private AppCompatTextView tv_challenge_tipsNumber82;
    private AppCompatTextView tv_challenge_tipsNumber83;
    private AppCompatTextView tv_challenge_tipsNumber84;
    private AppCompatTextView tv_challenge_tipsNumber85;
    private AppCompatTextView tv_challenge_tipsNumber86;
    private AppCompatTextView tv_challenge_tipsNumber87;
    private AppCompatTextView tv_challenge_tipsNumber88;
    private AppCompatTextView tv_challenge_tipsNumber89;
    private AppCompatTextView tv_challenge_tipsNumber90;
    private AppCompatTextView tv_challenge_tipsNumber91;
    private AppCompatTextView tv_challenge_tipsNumber92;
    private AppCompatTextView tv_challenge_tipsNumber93;
    private AppCompatTextView tv_challenge_tipsNumber94;
    private AppCompatTextView tv_challenge_tipsNumber95;
    private AppCompatTextView tv_challenge_tipsNumber96;
    private AppCompatTextView tv_challenge_tipsNumber97;
    private AppCompatTextView tv_challenge_tipsNumber98;
    private AppCompatTextView tv_challenge_tipsNumber99;

    private XBanner xBanner_fragHomepage;

    private AppCompatTextView tv_powerNumber;
    private AppCompatTextView tv_start_go;//开始啊

    /**
     * These lists start empty rather than null, so they can be iterated or sized before any data
     * has been loaded. Assigning null to one of them would break code that relies on that.
     */
    private List<AiWorldMapSubGResponse> aiWorldMapSubGResponseList = new ArrayList<>();
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
    private List<Entity_Mall_Banner> bannerList = new ArrayList<>();
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList= new ArrayList<>();


    /**
     * 重写以获取意图附加值
     */
    @Override
    protected void getCurrentIntent() {
        // The starting screen must put its BaseIntent_CarryData under exactly the "INTENT_MODEL"
        // key. If a different Parcelable type sits under that key, the cast throws
        // ClassCastException. If the key is missing, the result is null and nothing below runs.
        BaseIntent_CarryData baseIntent_carryData = (BaseIntent_CarryData) getIntent().getParcelableExtra("INTENT_MODEL");
        // When the extra is absent, all three fields keep their defaults: addRole and
        // avatarAiWorldGResponse stay null and avatarAiWorldGameId stays 0. No error is raised
        // here, so anything in this screen that reads them later has to allow for that state.
        if (baseIntent_carryData != null) {
            // The role comes from stored preferences, not from the intent, yet it is loaded inside
            // this branch. With no carried data it stays null even when a role has been saved, so
            // moving this line out of the check changes that behaviour.
            this.addRole = SharedPreferenceUtil.getSelectedAddRole();
            // The game id is filled from getPiaDramaId of the carried data. A carried value of 0
            // cannot be told apart from the missing-extra case, where the field also stays 0.
            this.avatarAiWorldGameId = baseIntent_carryData.getPiaDramaId();
            // The response is taken as the carried object hands it over. It may itself be null
            // when the sender set none, even though the carried data is present.
            this.avatarAiWorldGResponse=baseIntent_carryData.getAvatarAiWorldGResponse();
        }
    }


/**
 * Home screen of the game map. initView binds every view once. initData then shows the world name,
 * requests the map list when a world id is set, and loads the banner config. The class implements
 * View.OnClickListener, so it can be passed as the click listener for its own views.
 */
    /**
     * Every view field stays null until initView has run. Code that reads one earlier gets a
     * NullPointerException.
     */
    /**
     * The layout view with id hv_ScrollBg must be an HVScrollView, or the assignment in initView
     * throws ClassCastException. Its layout passes trigger the scroll to rl_imgBg96.
     */
    /**
     * initData writes the world name into this view, so initView must bind it before initData
     * runs.
     */
    /**
     * Zero, the default for a long field, means no world id is set, and initData then skips the
     * map list request. Only values above zero start it: 0 sends nothing, 7 requests the list for
     * 7.
     */
    /**
     * May be null. initData then leaves the world name text as the layout defines it.
     */
    /**
     * These fields are typed ConstraintLayout. findViewById's generic result is cast on
     * assignment, so each matching view in the layout must be a ConstraintLayout or a subclass;
     * any other view type throws ClassCastException inside initView.
     */
    /**
     * The number 100 must equal the number in R.id.cl_mapInfoBg100, the same as for the numbered
     * fields above.
     */

    /**
     * Binds views by id. Order inside this method matters only where a view is used right after
     * its lookup, as with cl_TitleBg and hv_ScrollBg; the plain lookups can be reordered freely.
     * This must run before initData, which writes to tv_ai_worldName.
     */
    @Override
    protected void initView() {

        addActivity(this);

        rl_bg = findViewById(R.id.rl_bg);
        ll_friendsBg = findViewById(R.id.ll_friendsBg);
        ll_map_stateBg = findViewById(R.id.ll_map_stateBg);
         cl_adBg = findViewById(R.id.cl_adBg);
        tv_ad_close = findViewById(R.id.tv_ad_close);
        img_map_vip = findViewById(R.id.img_map_vip);
        // cl_TitleBg is dereferenced on the next line, so the layout must contain R.id.cl_TitleBg.
        // findViewById returns null for an id it cannot find.
        cl_TitleBg = findViewById(R.id.cl_TitleBg);
        // Alpha runs from 0 (fully clear) to 255 (opaque); 230 / 255 ≈ 0.90, so the title
        // background is about 90% opaque. getBackground() returns null when the view has no
        // background, so the layout must give cl_TitleBg one or this line throws.
        cl_TitleBg.getBackground().setAlpha(230);


        ll_moreBg = findViewById(R.id.ll_moreBg);
        ll_organizationsBg = findViewById(R.id.ll_organizationsBg);
        ll_memory_recordBg = findViewById(R.id.ll_memory_recordBg);


        img_move = findViewById(R.id.img_move);
        tv_move = findViewById(R.id.tv_move);

        player_headImg_pendan = findViewById(R.id.player_headImg_pendan);
        svg_head_portrait = findViewById(R.id.svg_head_portrait);
        xBanner_fragHomepage = findViewById(R.id.xBanner_fragHomepage);
        img_add_action_icon = findViewById(R.id.img_add_action_icon);

        rl_img_title = findViewById(R.id.rl_img_title);
        //地图背景
        rl_imgBg1 = findViewById(R.id.rl_imgBg1);
        // Each numbered series here covers indices 1 to 100. The number in the field name must
        // equal the number in the R.id name. That suffix is the only link between the two, so
        // changing one side alone binds the wrong view or none.
        rl_imgBg2 = findViewById(R.id.rl_imgBg2);
        rl_imgBg3 = findViewById(R.id.rl_imgBg3);
        rl_imgBg4 = findViewById(R.id.rl_imgBg4);
        rl_imgBg5 = findViewById(R.id.rl_imgBg5);
        rl_imgBg6 = findViewById(R.id.rl_imgBg6);
        rl_imgBg7 = findViewById(R.id.rl_imgBg7);
        rl_imgBg8 = findViewById(R.id.rl_imgBg8);
        rl_imgBg9 = findViewById(R.id.rl_imgBg9);
        rl_imgBg10 = findViewById(R.id.rl_imgBg10);
        rl_imgBg11 = findViewById(R.id.rl_imgBg11);
        rl_imgBg12 = findViewById(R.id.rl_imgBg12);
        rl_imgBg13 = findViewById(R.id.rl_imgBg13);
        rl_imgBg14 = findViewById(R.id.rl_imgBg14);
        rl_imgBg15 = findViewById(R.id.rl_imgBg15);
        rl_imgBg16 = findViewById(R.id.rl_imgBg16);
        rl_imgBg17 = findViewById(R.id.rl_imgBg17);
        rl_imgBg18 = findViewById(R.id.rl_imgBg18);
        rl_imgBg19 = findViewById(R.id.rl_imgBg19);
        rl_imgBg20 = findViewById(R.id.rl_imgBg20);
        rl_imgBg21 = findViewById(R.id.rl_imgBg21);
        rl_imgBg22 = findViewById(R.id.rl_imgBg22);
        rl_imgBg23 = findViewById(R.id.rl_imgBg23);
        rl_imgBg24 = findViewById(R.id.rl_imgBg24);
        rl_imgBg25 = findViewById(R.id.rl_imgBg25);
        rl_imgBg26 = findViewById(R.id.rl_imgBg26);
        rl_imgBg27 = findViewById(R.id.rl_imgBg27);
        rl_imgBg28 = findViewById(R.id.rl_imgBg28);
        rl_imgBg29 = findViewById(R.id.rl_imgBg29);
        rl_imgBg30 = findViewById(R.id.rl_imgBg30);
        rl_imgBg31 = findViewById(R.id.rl_imgBg31);
        rl_imgBg32 = findViewById(R.id.rl_imgBg32);
        rl_imgBg33 = findViewById(R.id.rl_imgBg33);
        rl_imgBg34 = findViewById(R.id.rl_imgBg34);
        rl_imgBg35 = findViewById(R.id.rl_imgBg35);
        rl_imgBg36 = findViewById(R.id.rl_imgBg36);
        rl_imgBg37 = findViewById(R.id.rl_imgBg37);
        rl_imgBg38 = findViewById(R.id.rl_imgBg38);
        rl_imgBg39 = findViewById(R.id.rl_imgBg39);
        rl_imgBg40 = findViewById(R.id.rl_imgBg40);
        rl_imgBg41 = findViewById(R.id.rl_imgBg41);
        rl_imgBg42 = findViewById(R.id.rl_imgBg42);
        rl_imgBg43 = findViewById(R.id.rl_imgBg43);
        rl_imgBg44 = findViewById(R.id.rl_imgBg44);
        rl_imgBg45 = findViewById(R.id.rl_imgBg45);
        rl_imgBg46 = findViewById(R.id.rl_imgBg46);
        rl_imgBg47 = findViewById(R.id.rl_imgBg47);
        rl_imgBg48 = findViewById(R.id.rl_imgBg48);
        rl_imgBg49 = findViewById(R.id.rl_imgBg49);
        rl_imgBg50 = findViewById(R.id.rl_imgBg50);
        rl_imgBg51 = findViewById(R.id.rl_imgBg51);
        rl_imgBg52 = findViewById(R.id.rl_imgBg52);
        rl_imgBg53 = findViewById(R.id.rl_imgBg53);
        rl_imgBg54 = findViewById(R.id.rl_imgBg54);
        rl_imgBg55 = findViewById(R.id.rl_imgBg55);
        rl_imgBg56 = findViewById(R.id.rl_imgBg56);
        rl_imgBg57 = findViewById(R.id.rl_imgBg57);
        rl_imgBg58 = findViewById(R.id.rl_imgBg58);
        rl_imgBg59 = findViewById(R.id.rl_imgBg59);
        rl_imgBg60 = findViewById(R.id.rl_imgBg60);
        rl_imgBg61 = findViewById(R.id.rl_imgBg61);
        rl_imgBg62 = findViewById(R.id.rl_imgBg62);
        rl_imgBg63 = findViewById(R.id.rl_imgBg63);
        rl_imgBg64 = findViewById(R.id.rl_imgBg64);
        rl_imgBg65 = findViewById(R.id.rl_imgBg65);
        rl_imgBg66 = findViewById(R.id.rl_imgBg66);
        rl_imgBg67 = findViewById(R.id.rl_imgBg67);
        rl_imgBg68 = findViewById(R.id.rl_imgBg68);
        rl_imgBg69 = findViewById(R.id.rl_imgBg69);
        rl_imgBg70 = findViewById(R.id.rl_imgBg70);
        rl_imgBg71 = findViewById(R.id.rl_imgBg71);
        rl_imgBg72 = findViewById(R.id.rl_imgBg72);
        rl_imgBg73 = findViewById(R.id.rl_imgBg73);
        rl_imgBg74 = findViewById(R.id.rl_imgBg74);
        rl_imgBg75 = findViewById(R.id.rl_imgBg75);
        rl_imgBg76 = findViewById(R.id.rl_imgBg76);
        rl_imgBg77 = findViewById(R.id.rl_imgBg77);
        rl_imgBg78 = findViewById(R.id.rl_imgBg78);
        rl_imgBg79 = findViewById(R.id.rl_imgBg79);
        rl_imgBg80 = findViewById(R.id.rl_imgBg80);
        rl_imgBg81 = findViewById(R.id.rl_imgBg81);
        rl_imgBg82 = findViewById(R.id.rl_imgBg82);
        rl_imgBg83 = findViewById(R.id.rl_imgBg83);
        rl_imgBg84 = findViewById(R.id.rl_imgBg84);
        rl_imgBg85 = findViewById(R.id.rl_imgBg85);
        rl_imgBg86 = findViewById(R.id.rl_imgBg86);
        rl_imgBg87 = findViewById(R.id.rl_imgBg87);
        rl_imgBg88 = findViewById(R.id.rl_imgBg88);
        rl_imgBg89 = findViewById(R.id.rl_imgBg89);
        rl_imgBg90 = findViewById(R.id.rl_imgBg90);
        rl_imgBg91 = findViewById(R.id.rl_imgBg91);
        rl_imgBg92 = findViewById(R.id.rl_imgBg92);
        rl_imgBg93 = findViewById(R.id.rl_imgBg93);
        rl_imgBg94 = findViewById(R.id.rl_imgBg94);
        rl_imgBg95 = findViewById(R.id.rl_imgBg95);
        rl_imgBg96 = findViewById(R.id.rl_imgBg96);
        rl_imgBg97 = findViewById(R.id.rl_imgBg97);
        rl_imgBg98 = findViewById(R.id.rl_imgBg98);
        rl_imgBg99 = findViewById(R.id.rl_imgBg99);
        rl_imgBg100 = findViewById(R.id.rl_imgBg100);
        // 地图
        map_imgView1 = findViewById(R.id.map_imgView1);
        // These lookups do not fail at the lookup itself. An id missing from the inflated layout
        // leaves the field null, and the error shows only where the field is first used.
        map_imgView2 = findViewById(R.id.map_imgView2);
        map_imgView3 = findViewById(R.id.map_imgView3);
        map_imgView4 = findViewById(R.id.map_imgView4);
        map_imgView5 = findViewById(R.id.map_imgView5);
        map_imgView6 = findViewById(R.id.map_imgView6);
        map_imgView7 = findViewById(R.id.map_imgView7);
        map_imgView8 = findViewById(R.id.map_imgView8);
        map_imgView9 = findViewById(R.id.map_imgView9);
        map_imgView10 = findViewById(R.id.map_imgView10);
        map_imgView11 = findViewById(R.id.map_imgView11);
        map_imgView12 = findViewById(R.id.map_imgView12);
        map_imgView13 = findViewById(R.id.map_imgView13);
        map_imgView14 = findViewById(R.id.map_imgView14);
        map_imgView15 = findViewById(R.id.map_imgView15);
        map_imgView16 = findViewById(R.id.map_imgView16);
        map_imgView17 = findViewById(R.id.map_imgView17);
        map_imgView18 = findViewById(R.id.map_imgView18);
        map_imgView19 = findViewById(R.id.map_imgView19);
        map_imgView20 = findViewById(R.id.map_imgView20);
        map_imgView21 = findViewById(R.id.map_imgView21);
        map_imgView22 = findViewById(R.id.map_imgView22);
        map_imgView23 = findViewById(R.id.map_imgView23);
        map_imgView24 = findViewById(R.id.map_imgView24);
        map_imgView25 = findViewById(R.id.map_imgView25);
        map_imgView26 = findViewById(R.id.map_imgView26);
        map_imgView27 = findViewById(R.id.map_imgView27);
        map_imgView28 = findViewById(R.id.map_imgView28);
        map_imgView29 = findViewById(R.id.map_imgView29);
        map_imgView30 = findViewById(R.id.map_imgView30);
        map_imgView31 = findViewById(R.id.map_imgView31);
        map_imgView32 = findViewById(R.id.map_imgView32);
        map_imgView33 = findViewById(R.id.map_imgView33);
        map_imgView34 = findViewById(R.id.map_imgView34);
        map_imgView35 = findViewById(R.id.map_imgView35);
        map_imgView36 = findViewById(R.id.map_imgView36);
        map_imgView37 = findViewById(R.id.map_imgView37);
        map_imgView38 = findViewById(R.id.map_imgView38);
        map_imgView39 = findViewById(R.id.map_imgView39);
        map_imgView40 = findViewById(R.id.map_imgView40);
        map_imgView41 = findViewById(R.id.map_imgView41);
        map_imgView42 = findViewById(R.id.map_imgView42);
        map_imgView43 = findViewById(R.id.map_imgView43);
        map_imgView44 = findViewById(R.id.map_imgView44);
        map_imgView45 = findViewById(R.id.map_imgView45);
        map_imgView46 = findViewById(R.id.map_imgView46);
        map_imgView47 = findViewById(R.id.map_imgView47);
        map_imgView48 = findViewById(R.id.map_imgView48);
        map_imgView49 = findViewById(R.id.map_imgView49);
        map_imgView50 = findViewById(R.id.map_imgView50);
        map_imgView51 = findViewById(R.id.map_imgView51);
        map_imgView52 = findViewById(R.id.map_imgView52);
        map_imgView53 = findViewById(R.id.map_imgView53);
        map_imgView54 = findViewById(R.id.map_imgView54);
        map_imgView55 = findViewById(R.id.map_imgView55);
        map_imgView56 = findViewById(R.id.map_imgView56);
        map_imgView57 = findViewById(R.id.map_imgView57);
        map_imgView58 = findViewById(R.id.map_imgView58);
        map_imgView59 = findViewById(R.id.map_imgView59);
        map_imgView60 = findViewById(R.id.map_imgView60);
        map_imgView61 = findViewById(R.id.map_imgView61);
        map_imgView62 = findViewById(R.id.map_imgView62);
        map_imgView63 = findViewById(R.id.map_imgView63);
        map_imgView64 = findViewById(R.id.map_imgView64);
        map_imgView65 = findViewById(R.id.map_imgView65);
        map_imgView66 = findViewById(R.id.map_imgView66);
        map_imgView67 = findViewById(R.id.map_imgView67);
        map_imgView68 = findViewById(R.id.map_imgView68);
        map_imgView69 = findViewById(R.id.map_imgView69);
        map_imgView70 = findViewById(R.id.map_imgView70);
        map_imgView71 = findViewById(R.id.map_imgView71);
        map_imgView72 = findViewById(R.id.map_imgView72);
        map_imgView73 = findViewById(R.id.map_imgView73);
        map_imgView74 = findViewById(R.id.map_imgView74);
        map_imgView75 = findViewById(R.id.map_imgView75);
        map_imgView76 = findViewById(R.id.map_imgView76);
        map_imgView77 = findViewById(R.id.map_imgView77);
        map_imgView78 = findViewById(R.id.map_imgView78);
        map_imgView79 = findViewById(R.id.map_imgView79);
        map_imgView80 = findViewById(R.id.map_imgView80);
        map_imgView81 = findViewById(R.id.map_imgView81);
        map_imgView82 = findViewById(R.id.map_imgView82);
        map_imgView83 = findViewById(R.id.map_imgView83);
        map_imgView84 = findViewById(R.id.map_imgView84);
        map_imgView85 = findViewById(R.id.map_imgView85);
        map_imgView86 = findViewById(R.id.map_imgView86);
        map_imgView87 = findViewById(R.id.map_imgView87);
        map_imgView88 = findViewById(R.id.map_imgView88);
        map_imgView89 = findViewById(R.id.map_imgView89);
        map_imgView90 = findViewById(R.id.map_imgView90);
        map_imgView91 = findViewById(R.id.map_imgView91);
        map_imgView92 = findViewById(R.id.map_imgView92);
        map_imgView93 = findViewById(R.id.map_imgView93);
        map_imgView94 = findViewById(R.id.map_imgView94);
        map_imgView95 = findViewById(R.id.map_imgView95);
        map_imgView96 = findViewById(R.id.map_imgView96);
        map_imgView97 = findViewById(R.id.map_imgView97);
        map_imgView98 = findViewById(R.id.map_imgView98);
        map_imgView99 = findViewById(R.id.map_imgView99);
        map_imgView100 = findViewById(R.id.map_imgView100);





        // 地图基本信息背景
        cl_mapInfoBg1 = findViewById(R.id.cl_mapInfoBg1);
        // These assign into the ConstraintLayout fields declared at the top, so the type rule
        // noted there applies to every one of them.
        cl_mapInfoBg2 = findViewById(R.id.cl_mapInfoBg2);
        cl_mapInfoBg3 = findViewById(R.id.cl_mapInfoBg3);
        cl_mapInfoBg4 = findViewById(R.id.cl_mapInfoBg4);
        cl_mapInfoBg5 = findViewById(R.id.cl_mapInfoBg5);
        cl_mapInfoBg6 = findViewById(R.id.cl_mapInfoBg6);
        cl_mapInfoBg7 = findViewById(R.id.cl_mapInfoBg7);
        cl_mapInfoBg8 = findViewById(R.id.cl_mapInfoBg8);
        cl_mapInfoBg9 = findViewById(R.id.cl_mapInfoBg9);
        cl_mapInfoBg10 = findViewById(R.id.cl_mapInfoBg10);
        cl_mapInfoBg11 = findViewById(R.id.cl_mapInfoBg11);
        cl_mapInfoBg12 = findViewById(R.id.cl_mapInfoBg12);
        cl_mapInfoBg13 = findViewById(R.id.cl_mapInfoBg13);
        cl_mapInfoBg14 = findViewById(R.id.cl_mapInfoBg14);
        cl_mapInfoBg15 = findViewById(R.id.cl_mapInfoBg15);
        cl_mapInfoBg16 = findViewById(R.id.cl_mapInfoBg16);
        cl_mapInfoBg17 = findViewById(R.id.cl_mapInfoBg17);
        cl_mapInfoBg18 = findViewById(R.id.cl_mapInfoBg18);
        cl_mapInfoBg19 = findViewById(R.id.cl_mapInfoBg19);
        cl_mapInfoBg20 = findViewById(R.id.cl_mapInfoBg20);
        cl_mapInfoBg21 = findViewById(R.id.cl_mapInfoBg21);
        cl_mapInfoBg22 = findViewById(R.id.cl_mapInfoBg22);
        cl_mapInfoBg23 = findViewById(R.id.cl_mapInfoBg23);
        cl_mapInfoBg24 = findViewById(R.id.cl_mapInfoBg24);
        cl_mapInfoBg25 = findViewById(R.id.cl_mapInfoBg25);
        cl_mapInfoBg26 = findViewById(R.id.cl_mapInfoBg26);
        cl_mapInfoBg27 = findViewById(R.id.cl_mapInfoBg27);
        cl_mapInfoBg28 = findViewById(R.id.cl_mapInfoBg28);
        cl_mapInfoBg29 = findViewById(R.id.cl_mapInfoBg29);
        cl_mapInfoBg30 = findViewById(R.id.cl_mapInfoBg30);
        cl_mapInfoBg31 = findViewById(R.id.cl_mapInfoBg31);
        cl_mapInfoBg32 = findViewById(R.id.cl_mapInfoBg32);
        cl_mapInfoBg33 = findViewById(R.id.cl_mapInfoBg33);
        cl_mapInfoBg34 = findViewById(R.id.cl_mapInfoBg34);
        cl_mapInfoBg35 = findViewById(R.id.cl_mapInfoBg35);
        cl_mapInfoBg36 = findViewById(R.id.cl_mapInfoBg36);
        cl_mapInfoBg37 = findViewById(R.id.cl_mapInfoBg37);
        cl_mapInfoBg38 = findViewById(R.id.cl_mapInfoBg38);
        cl_mapInfoBg39 = findViewById(R.id.cl_mapInfoBg39);
        cl_mapInfoBg40 = findViewById(R.id.cl_mapInfoBg40);
        cl_mapInfoBg41 = findViewById(R.id.cl_mapInfoBg41);
        cl_mapInfoBg42 = findViewById(R.id.cl_mapInfoBg42);
        cl_mapInfoBg43 = findViewById(R.id.cl_mapInfoBg43);
        cl_mapInfoBg44 = findViewById(R.id.cl_mapInfoBg44);
        cl_mapInfoBg45 = findViewById(R.id.cl_mapInfoBg45);
        cl_mapInfoBg46 = findViewById(R.id.cl_mapInfoBg46);
        cl_mapInfoBg47 = findViewById(R.id.cl_mapInfoBg47);
        cl_mapInfoBg48 = findViewById(R.id.cl_mapInfoBg48);
        cl_mapInfoBg49 = findViewById(R.id.cl_mapInfoBg49);
        cl_mapInfoBg50 = findViewById(R.id.cl_mapInfoBg50);
        cl_mapInfoBg51 = findViewById(R.id.cl_mapInfoBg51);
        cl_mapInfoBg52 = findViewById(R.id.cl_mapInfoBg52);
        cl_mapInfoBg53 = findViewById(R.id.cl_mapInfoBg53);
        cl_mapInfoBg54 = findViewById(R.id.cl_mapInfoBg54);
        cl_mapInfoBg55 = findViewById(R.id.cl_mapInfoBg55);
        cl_mapInfoBg56 = findViewById(R.id.cl_mapInfoBg56);
        cl_mapInfoBg57 = findViewById(R.id.cl_mapInfoBg57);
        cl_mapInfoBg58 = findViewById(R.id.cl_mapInfoBg58);
        cl_mapInfoBg59 = findViewById(R.id.cl_mapInfoBg59);
        cl_mapInfoBg60 = findViewById(R.id.cl_mapInfoBg60);
        cl_mapInfoBg61 = findViewById(R.id.cl_mapInfoBg61);
        cl_mapInfoBg62 = findViewById(R.id.cl_mapInfoBg62);
        cl_mapInfoBg63 = findViewById(R.id.cl_mapInfoBg63);
        cl_mapInfoBg64 = findViewById(R.id.cl_mapInfoBg64);
        cl_mapInfoBg65 = findViewById(R.id.cl_mapInfoBg65);
        cl_mapInfoBg66 = findViewById(R.id.cl_mapInfoBg66);
        cl_mapInfoBg67 = findViewById(R.id.cl_mapInfoBg67);
        cl_mapInfoBg68 = findViewById(R.id.cl_mapInfoBg68);
        cl_mapInfoBg69 = findViewById(R.id.cl_mapInfoBg69);
        cl_mapInfoBg70 = findViewById(R.id.cl_mapInfoBg70);
        cl_mapInfoBg71 = findViewById(R.id.cl_mapInfoBg71);
        cl_mapInfoBg72 = findViewById(R.id.cl_mapInfoBg72);
        cl_mapInfoBg73 = findViewById(R.id.cl_mapInfoBg73);
        cl_mapInfoBg74 = findViewById(R.id.cl_mapInfoBg74);
        cl_mapInfoBg75 = findViewById(R.id.cl_mapInfoBg75);
        cl_mapInfoBg76 = findViewById(R.id.cl_mapInfoBg76);
        cl_mapInfoBg77 = findViewById(R.id.cl_mapInfoBg77);
        cl_mapInfoBg78 = findViewById(R.id.cl_mapInfoBg78);
        cl_mapInfoBg79 = findViewById(R.id.cl_mapInfoBg79);
        cl_mapInfoBg80 = findViewById(R.id.cl_mapInfoBg80);
        cl_mapInfoBg81 = findViewById(R.id.cl_mapInfoBg81);
        cl_mapInfoBg82 = findViewById(R.id.cl_mapInfoBg82);
        cl_mapInfoBg83 = findViewById(R.id.cl_mapInfoBg83);
        cl_mapInfoBg84 = findViewById(R.id.cl_mapInfoBg84);
        cl_mapInfoBg85 = findViewById(R.id.cl_mapInfoBg85);
        cl_mapInfoBg86 = findViewById(R.id.cl_mapInfoBg86);
        cl_mapInfoBg87 = findViewById(R.id.cl_mapInfoBg87);
        cl_mapInfoBg88 = findViewById(R.id.cl_mapInfoBg88);
        cl_mapInfoBg89 = findViewById(R.id.cl_mapInfoBg89);
        cl_mapInfoBg90 = findViewById(R.id.cl_mapInfoBg90);
        cl_mapInfoBg91 = findViewById(R.id.cl_mapInfoBg91);
        cl_mapInfoBg92 = findViewById(R.id.cl_mapInfoBg92);
        cl_mapInfoBg93 = findViewById(R.id.cl_mapInfoBg93);
        cl_mapInfoBg94 = findViewById(R.id.cl_mapInfoBg94);
        cl_mapInfoBg95 = findViewById(R.id.cl_mapInfoBg95);
        cl_mapInfoBg96 = findViewById(R.id.cl_mapInfoBg96);
        cl_mapInfoBg97 = findViewById(R.id.cl_mapInfoBg97);
        cl_mapInfoBg98 = findViewById(R.id.cl_mapInfoBg98);
        cl_mapInfoBg99 = findViewById(R.id.cl_mapInfoBg99);
        cl_mapInfoBg100 = findViewById(R.id.cl_mapInfoBg100);
        // In this series the index sits right after "tv" (tvN_mapName) rather than at the end. The
        // R.id names use the same shape, so new entries must keep it.
        tv1_mapName = findViewById(R.id.tv1_mapName);
        tv2_mapName = findViewById(R.id.tv2_mapName);
        tv3_mapName = findViewById(R.id.tv3_mapName);
        tv4_mapName = findViewById(R.id.tv4_mapName);
        tv5_mapName = findViewById(R.id.tv5_mapName);
        tv6_mapName = findViewById(R.id.tv6_mapName);
        tv7_mapName = findViewById(R.id.tv7_mapName);
        tv8_mapName = findViewById(R.id.tv8_mapName);
        tv9_mapName = findViewById(R.id.tv9_mapName);
        tv10_mapName = findViewById(R.id.tv10_mapName);
        tv11_mapName = findViewById(R.id.tv11_mapName);
        tv12_mapName = findViewById(R.id.tv12_mapName);
        tv13_mapName = findViewById(R.id.tv13_mapName);
        tv14_mapName = findViewById(R.id.tv14_mapName);
        tv15_mapName = findViewById(R.id.tv15_mapName);
        tv16_mapName = findViewById(R.id.tv16_mapName);
        tv17_mapName = findViewById(R.id.tv17_mapName);
        tv18_mapName = findViewById(R.id.tv18_mapName);
        tv19_mapName = findViewById(R.id.tv19_mapName);
        tv20_mapName = findViewById(R.id.tv20_mapName);
        tv21_mapName = findViewById(R.id.tv21_mapName);
        tv22_mapName = findViewById(R.id.tv22_mapName);
        tv23_mapName = findViewById(R.id.tv23_mapName);
        tv24_mapName = findViewById(R.id.tv24_mapName);
        tv25_mapName = findViewById(R.id.tv25_mapName);
        tv26_mapName = findViewById(R.id.tv26_mapName);
        tv27_mapName = findViewById(R.id.tv27_mapName);
        tv28_mapName = findViewById(R.id.tv28_mapName);
        tv29_mapName = findViewById(R.id.tv29_mapName);
        tv30_mapName = findViewById(R.id.tv30_mapName);
        tv31_mapName = findViewById(R.id.tv31_mapName);
        tv32_mapName = findViewById(R.id.tv32_mapName);
        tv33_mapName = findViewById(R.id.tv33_mapName);
        tv34_mapName = findViewById(R.id.tv34_mapName);
        tv35_mapName = findViewById(R.id.tv35_mapName);
        tv36_mapName = findViewById(R.id.tv36_mapName);
        tv37_mapName = findViewById(R.id.tv37_mapName);
        tv38_mapName = findViewById(R.id.tv38_mapName);
        tv39_mapName = findViewById(R.id.tv39_mapName);
        tv40_mapName = findViewById(R.id.tv40_mapName);
        tv41_mapName = findViewById(R.id.tv41_mapName);
        tv42_mapName = findViewById(R.id.tv42_mapName);
        tv43_mapName = findViewById(R.id.tv43_mapName);
        tv44_mapName = findViewById(R.id.tv44_mapName);
        tv45_mapName = findViewById(R.id.tv45_mapName);
        tv46_mapName = findViewById(R.id.tv46_mapName);
        tv47_mapName = findViewById(R.id.tv47_mapName);
        tv48_mapName = findViewById(R.id.tv48_mapName);
        tv49_mapName = findViewById(R.id.tv49_mapName);
        tv50_mapName = findViewById(R.id.tv50_mapName);
        tv51_mapName = findViewById(R.id.tv51_mapName);
        tv52_mapName = findViewById(R.id.tv52_mapName);
        tv53_mapName = findViewById(R.id.tv53_mapName);
        tv54_mapName = findViewById(R.id.tv54_mapName);
        tv55_mapName = findViewById(R.id.tv55_mapName);
        tv56_mapName = findViewById(R.id.tv56_mapName);
        tv57_mapName = findViewById(R.id.tv57_mapName);
        tv58_mapName = findViewById(R.id.tv58_mapName);
        tv59_mapName = findViewById(R.id.tv59_mapName);
        tv60_mapName = findViewById(R.id.tv60_mapName);
        tv61_mapName = findViewById(R.id.tv61_mapName);
        tv62_mapName = findViewById(R.id.tv62_mapName);
        tv63_mapName = findViewById(R.id.tv63_mapName);
        tv64_mapName = findViewById(R.id.tv64_mapName);
        tv65_mapName = findViewById(R.id.tv65_mapName);
        tv66_mapName = findViewById(R.id.tv66_mapName);
        tv67_mapName = findViewById(R.id.tv67_mapName);
        tv68_mapName = findViewById(R.id.tv68_mapName);
        tv69_mapName = findViewById(R.id.tv69_mapName);
        tv70_mapName = findViewById(R.id.tv70_mapName);
        tv71_mapName = findViewById(R.id.tv71_mapName);
        tv72_mapName = findViewById(R.id.tv72_mapName);
        tv73_mapName = findViewById(R.id.tv73_mapName);
        tv74_mapName = findViewById(R.id.tv74_mapName);
        tv75_mapName = findViewById(R.id.tv75_mapName);
        tv76_mapName = findViewById(R.id.tv76_mapName);
        tv77_mapName = findViewById(R.id.tv77_mapName);
        tv78_mapName = findViewById(R.id.tv78_mapName);
        tv79_mapName = findViewById(R.id.tv79_mapName);
        tv80_mapName = findViewById(R.id.tv80_mapName);
        tv81_mapName = findViewById(R.id.tv81_mapName);
        tv82_mapName = findViewById(R.id.tv82_mapName);
        tv83_mapName = findViewById(R.id.tv83_mapName);
        tv84_mapName = findViewById(R.id.tv84_mapName);
        tv85_mapName = findViewById(R.id.tv85_mapName);
        tv86_mapName = findViewById(R.id.tv86_mapName);
        tv87_mapName = findViewById(R.id.tv87_mapName);
        tv88_mapName = findViewById(R.id.tv88_mapName);
        tv89_mapName = findViewById(R.id.tv89_mapName);
        tv90_mapName = findViewById(R.id.tv90_mapName);
        tv91_mapName = findViewById(R.id.tv91_mapName);
        tv92_mapName = findViewById(R.id.tv92_mapName);
        tv93_mapName = findViewById(R.id.tv93_mapName);
        tv94_mapName = findViewById(R.id.tv94_mapName);
        tv95_mapName = findViewById(R.id.tv95_mapName);
        tv96_mapName = findViewById(R.id.tv96_mapName);
        tv97_mapName = findViewById(R.id.tv97_mapName);
        tv98_mapName = findViewById(R.id.tv98_mapName);
        tv99_mapName = findViewById(R.id.tv99_mapName);
        tv100_mapName = findViewById(R.id.tv100_mapName);
        // Same shape as the map name series: index after "tv", then _on_lineNumber, in both the
        // field and the id.
        tv1_on_lineNumber = findViewById(R.id.tv1_on_lineNumber);
        tv2_on_lineNumber = findViewById(R.id.tv2_on_lineNumber);
        tv3_on_lineNumber = findViewById(R.id.tv3_on_lineNumber);
        tv4_on_lineNumber = findViewById(R.id.tv4_on_lineNumber);
        tv5_on_lineNumber = findViewById(R.id.tv5_on_lineNumber);
        tv6_on_lineNumber = findViewById(R.id.tv6_on_lineNumber);
        tv7_on_lineNumber = findViewById(R.id.tv7_on_lineNumber);
        tv8_on_lineNumber = findViewById(R.id.tv8_on_lineNumber);
        tv9_on_lineNumber = findViewById(R.id.tv9_on_lineNumber);
        tv10_on_lineNumber = findViewById(R.id.tv10_on_lineNumber);
        tv11_on_lineNumber = findViewById(R.id.tv11_on_lineNumber);
        tv12_on_lineNumber = findViewById(R.id.tv12_on_lineNumber);
        tv13_on_lineNumber = findViewById(R.id.tv13_on_lineNumber);
        tv14_on_lineNumber = findViewById(R.id.tv14_on_lineNumber);
        tv15_on_lineNumber = findViewById(R.id.tv15_on_lineNumber);
        tv16_on_lineNumber = findViewById(R.id.tv16_on_lineNumber);
        tv17_on_lineNumber = findViewById(R.id.tv17_on_lineNumber);
        tv18_on_lineNumber = findViewById(R.id.tv18_on_lineNumber);
        tv19_on_lineNumber = findViewById(R.id.tv19_on_lineNumber);
        tv20_on_lineNumber = findViewById(R.id.tv20_on_lineNumber);
        tv21_on_lineNumber = findViewById(R.id.tv21_on_lineNumber);
        tv22_on_lineNumber = findViewById(R.id.tv22_on_lineNumber);
        tv23_on_lineNumber = findViewById(R.id.tv23_on_lineNumber);
        tv24_on_lineNumber = findViewById(R.id.tv24_on_lineNumber);
        tv25_on_lineNumber = findViewById(R.id.tv25_on_lineNumber);
        tv26_on_lineNumber = findViewById(R.id.tv26_on_lineNumber);
        tv27_on_lineNumber = findViewById(R.id.tv27_on_lineNumber);
        tv28_on_lineNumber = findViewById(R.id.tv28_on_lineNumber);
        tv29_on_lineNumber = findViewById(R.id.tv29_on_lineNumber);
        tv30_on_lineNumber = findViewById(R.id.tv30_on_lineNumber);
        tv31_on_lineNumber = findViewById(R.id.tv31_on_lineNumber);
        tv32_on_lineNumber = findViewById(R.id.tv32_on_lineNumber);
        tv33_on_lineNumber = findViewById(R.id.tv33_on_lineNumber);
        tv34_on_lineNumber = findViewById(R.id.tv34_on_lineNumber);
        tv35_on_lineNumber = findViewById(R.id.tv35_on_lineNumber);
        tv36_on_lineNumber = findViewById(R.id.tv36_on_lineNumber);
        tv37_on_lineNumber = findViewById(R.id.tv37_on_lineNumber);
        tv38_on_lineNumber = findViewById(R.id.tv38_on_lineNumber);
        tv39_on_lineNumber = findViewById(R.id.tv39_on_lineNumber);
        tv40_on_lineNumber = findViewById(R.id.tv40_on_lineNumber);
        tv41_on_lineNumber = findViewById(R.id.tv41_on_lineNumber);
        tv42_on_lineNumber = findViewById(R.id.tv42_on_lineNumber);
        tv43_on_lineNumber = findViewById(R.id.tv43_on_lineNumber);
        tv44_on_lineNumber = findViewById(R.id.tv44_on_lineNumber);
        tv45_on_lineNumber = findViewById(R.id.tv45_on_lineNumber);
        tv46_on_lineNumber = findViewById(R.id.tv46_on_lineNumber);
        tv47_on_lineNumber = findViewById(R.id.tv47_on_lineNumber);
        tv48_on_lineNumber = findViewById(R.id.tv48_on_lineNumber);
        tv49_on_lineNumber = findViewById(R.id.tv49_on_lineNumber);
        tv50_on_lineNumber = findViewById(R.id.tv50_on_lineNumber);
        tv51_on_lineNumber = findViewById(R.id.tv51_on_lineNumber);
        tv52_on_lineNumber = findViewById(R.id.tv52_on_lineNumber);
        tv53_on_lineNumber = findViewById(R.id.tv53_on_lineNumber);
        tv54_on_lineNumber = findViewById(R.id.tv54_on_lineNumber);
        tv55_on_lineNumber = findViewById(R.id.tv55_on_lineNumber);
        tv56_on_lineNumber = findViewById(R.id.tv56_on_lineNumber);
        tv57_on_lineNumber = findViewById(R.id.tv57_on_lineNumber);
        tv58_on_lineNumber = findViewById(R.id.tv58_on_lineNumber);
        tv59_on_lineNumber = findViewById(R.id.tv59_on_lineNumber);
        tv60_on_lineNumber = findViewById(R.id.tv60_on_lineNumber);
        tv61_on_lineNumber = findViewById(R.id.tv61_on_lineNumber);
        tv62_on_lineNumber = findViewById(R.id.tv62_on_lineNumber);
        tv63_on_lineNumber = findViewById(R.id.tv63_on_lineNumber);
        tv64_on_lineNumber = findViewById(R.id.tv64_on_lineNumber);
        tv65_on_lineNumber = findViewById(R.id.tv65_on_lineNumber);
        tv66_on_lineNumber = findViewById(R.id.tv66_on_lineNumber);
        tv67_on_lineNumber = findViewById(R.id.tv67_on_lineNumber);
        tv68_on_lineNumber = findViewById(R.id.tv68_on_lineNumber);
        tv69_on_lineNumber = findViewById(R.id.tv69_on_lineNumber);
        tv70_on_lineNumber = findViewById(R.id.tv70_on_lineNumber);
        tv71_on_lineNumber = findViewById(R.id.tv71_on_lineNumber);
        tv72_on_lineNumber = findViewById(R.id.tv72_on_lineNumber);
        tv73_on_lineNumber = findViewById(R.id.tv73_on_lineNumber);
        tv74_on_lineNumber = findViewById(R.id.tv74_on_lineNumber);
        tv75_on_lineNumber = findViewById(R.id.tv75_on_lineNumber);
        tv76_on_lineNumber = findViewById(R.id.tv76_on_lineNumber);
        tv77_on_lineNumber = findViewById(R.id.tv77_on_lineNumber);
        tv78_on_lineNumber = findViewById(R.id.tv78_on_lineNumber);
        tv79_on_lineNumber = findViewById(R.id.tv79_on_lineNumber);
        tv80_on_lineNumber = findViewById(R.id.tv80_on_lineNumber);
        tv81_on_lineNumber = findViewById(R.id.tv81_on_lineNumber);
        tv82_on_lineNumber = findViewById(R.id.tv82_on_lineNumber);
        tv83_on_lineNumber = findViewById(R.id.tv83_on_lineNumber);
        tv84_on_lineNumber = findViewById(R.id.tv84_on_lineNumber);
        tv85_on_lineNumber = findViewById(R.id.tv85_on_lineNumber);
        tv86_on_lineNumber = findViewById(R.id.tv86_on_lineNumber);
        tv87_on_lineNumber = findViewById(R.id.tv87_on_lineNumber);
        tv88_on_lineNumber = findViewById(R.id.tv88_on_lineNumber);
        tv89_on_lineNumber = findViewById(R.id.tv89_on_lineNumber);
        tv90_on_lineNumber = findViewById(R.id.tv90_on_lineNumber);
        tv91_on_lineNumber = findViewById(R.id.tv91_on_lineNumber);
        tv92_on_lineNumber = findViewById(R.id.tv92_on_lineNumber);
        tv93_on_lineNumber = findViewById(R.id.tv93_on_lineNumber);
        tv94_on_lineNumber = findViewById(R.id.tv94_on_lineNumber);
        tv95_on_lineNumber = findViewById(R.id.tv95_on_lineNumber);
        tv96_on_lineNumber = findViewById(R.id.tv96_on_lineNumber);
        tv97_on_lineNumber = findViewById(R.id.tv97_on_lineNumber);
        tv98_on_lineNumber = findViewById(R.id.tv98_on_lineNumber);
        tv99_on_lineNumber = findViewById(R.id.tv99_on_lineNumber);
        tv100_on_lineNumber = findViewById(R.id.tv100_on_lineNumber);
        // Index after "img" here (imgN_task_tips). The task, story and hook series share this
        // shape.
        img1_task_tips = findViewById(R.id.img1_task_tips);
        img2_task_tips = findViewById(R.id.img2_task_tips);
        img3_task_tips = findViewById(R.id.img3_task_tips);
        img4_task_tips = findViewById(R.id.img4_task_tips);
        img5_task_tips = findViewById(R.id.img5_task_tips);
        img6_task_tips = findViewById(R.id.img6_task_tips);
        img7_task_tips = findViewById(R.id.img7_task_tips);
        img8_task_tips = findViewById(R.id.img8_task_tips);
        img9_task_tips = findViewById(R.id.img9_task_tips);
        img10_task_tips = findViewById(R.id.img10_task_tips);
        img11_task_tips = findViewById(R.id.img11_task_tips);
        img12_task_tips = findViewById(R.id.img12_task_tips);
        img13_task_tips = findViewById(R.id.img13_task_tips);
        img14_task_tips = findViewById(R.id.img14_task_tips);
        img15_task_tips = findViewById(R.id.img15_task_tips);
        img16_task_tips = findViewById(R.id.img16_task_tips);
        img17_task_tips = findViewById(R.id.img17_task_tips);
        img18_task_tips = findViewById(R.id.img18_task_tips);
        img19_task_tips = findViewById(R.id.img19_task_tips);
        img20_task_tips = findViewById(R.id.img20_task_tips);
        img21_task_tips = findViewById(R.id.img21_task_tips);
        img22_task_tips = findViewById(R.id.img22_task_tips);
        img23_task_tips = findViewById(R.id.img23_task_tips);
        img24_task_tips = findViewById(R.id.img24_task_tips);
        img25_task_tips = findViewById(R.id.img25_task_tips);
        img26_task_tips = findViewById(R.id.img26_task_tips);
        img27_task_tips = findViewById(R.id.img27_task_tips);
        img28_task_tips = findViewById(R.id.img28_task_tips);
        img29_task_tips = findViewById(R.id.img29_task_tips);
        img30_task_tips = findViewById(R.id.img30_task_tips);
        img31_task_tips = findViewById(R.id.img31_task_tips);
        img32_task_tips = findViewById(R.id.img32_task_tips);
        img33_task_tips = findViewById(R.id.img33_task_tips);
        img34_task_tips = findViewById(R.id.img34_task_tips);
        img35_task_tips = findViewById(R.id.img35_task_tips);
        img36_task_tips = findViewById(R.id.img36_task_tips);
        img37_task_tips = findViewById(R.id.img37_task_tips);
        img38_task_tips = findViewById(R.id.img38_task_tips);
        img39_task_tips = findViewById(R.id.img39_task_tips);
        img40_task_tips = findViewById(R.id.img40_task_tips);
        img41_task_tips = findViewById(R.id.img41_task_tips);
        img42_task_tips = findViewById(R.id.img42_task_tips);
        img43_task_tips = findViewById(R.id.img43_task_tips);
        img44_task_tips = findViewById(R.id.img44_task_tips);
        img45_task_tips = findViewById(R.id.img45_task_tips);
        img46_task_tips = findViewById(R.id.img46_task_tips);
        img47_task_tips = findViewById(R.id.img47_task_tips);
        img48_task_tips = findViewById(R.id.img48_task_tips);
        img49_task_tips = findViewById(R.id.img49_task_tips);
        img50_task_tips = findViewById(R.id.img50_task_tips);
        img51_task_tips = findViewById(R.id.img51_task_tips);
        img52_task_tips = findViewById(R.id.img52_task_tips);
        img53_task_tips = findViewById(R.id.img53_task_tips);
        img54_task_tips = findViewById(R.id.img54_task_tips);
        img55_task_tips = findViewById(R.id.img55_task_tips);
        img56_task_tips = findViewById(R.id.img56_task_tips);
        img57_task_tips = findViewById(R.id.img57_task_tips);
        img58_task_tips = findViewById(R.id.img58_task_tips);
        img59_task_tips = findViewById(R.id.img59_task_tips);
        img60_task_tips = findViewById(R.id.img60_task_tips);
        img61_task_tips = findViewById(R.id.img61_task_tips);
        img62_task_tips = findViewById(R.id.img62_task_tips);
        img63_task_tips = findViewById(R.id.img63_task_tips);
        img64_task_tips = findViewById(R.id.img64_task_tips);
        img65_task_tips = findViewById(R.id.img65_task_tips);
        img66_task_tips = findViewById(R.id.img66_task_tips);
        img67_task_tips = findViewById(R.id.img67_task_tips);
        img68_task_tips = findViewById(R.id.img68_task_tips);
        img69_task_tips = findViewById(R.id.img69_task_tips);
        img70_task_tips = findViewById(R.id.img70_task_tips);
        img71_task_tips = findViewById(R.id.img71_task_tips);
        img72_task_tips = findViewById(R.id.img72_task_tips);
        img73_task_tips = findViewById(R.id.img73_task_tips);
        img74_task_tips = findViewById(R.id.img74_task_tips);
        img75_task_tips = findViewById(R.id.img75_task_tips);
        img76_task_tips = findViewById(R.id.img76_task_tips);
        img77_task_tips = findViewById(R.id.img77_task_tips);
        img78_task_tips = findViewById(R.id.img78_task_tips);
        img79_task_tips = findViewById(R.id.img79_task_tips);
        img80_task_tips = findViewById(R.id.img80_task_tips);
        img81_task_tips = findViewById(R.id.img81_task_tips);
        img82_task_tips = findViewById(R.id.img82_task_tips);
        img83_task_tips = findViewById(R.id.img83_task_tips);
        img84_task_tips = findViewById(R.id.img84_task_tips);
        img85_task_tips = findViewById(R.id.img85_task_tips);
        img86_task_tips = findViewById(R.id.img86_task_tips);
        img87_task_tips = findViewById(R.id.img87_task_tips);
        img88_task_tips = findViewById(R.id.img88_task_tips);
        img89_task_tips = findViewById(R.id.img89_task_tips);
        img90_task_tips = findViewById(R.id.img90_task_tips);
        img91_task_tips = findViewById(R.id.img91_task_tips);
        img92_task_tips = findViewById(R.id.img92_task_tips);
        img93_task_tips = findViewById(R.id.img93_task_tips);
        img94_task_tips = findViewById(R.id.img94_task_tips);
        img95_task_tips = findViewById(R.id.img95_task_tips);
        img96_task_tips = findViewById(R.id.img96_task_tips);
        img97_task_tips = findViewById(R.id.img97_task_tips);
        img98_task_tips = findViewById(R.id.img98_task_tips);
        img99_task_tips = findViewById(R.id.img99_task_tips);
        img100_task_tips = findViewById(R.id.img100_task_tips);
        // The task series binds Title before Number, while the story series further down does the
        // reverse. The lookups are independent, so this order has no effect.
        tv1_task_tipsTitle = findViewById(R.id.tv1_task_tipsTitle);
        tv2_task_tipsTitle = findViewById(R.id.tv2_task_tipsTitle);
        tv3_task_tipsTitle = findViewById(R.id.tv3_task_tipsTitle);
        tv4_task_tipsTitle = findViewById(R.id.tv4_task_tipsTitle);
        tv5_task_tipsTitle = findViewById(R.id.tv5_task_tipsTitle);
        tv6_task_tipsTitle = findViewById(R.id.tv6_task_tipsTitle);
        tv7_task_tipsTitle = findViewById(R.id.tv7_task_tipsTitle);
        tv8_task_tipsTitle = findViewById(R.id.tv8_task_tipsTitle);
        tv9_task_tipsTitle = findViewById(R.id.tv9_task_tipsTitle);
        tv10_task_tipsTitle = findViewById(R.id.tv10_task_tipsTitle);
        tv11_task_tipsTitle = findViewById(R.id.tv11_task_tipsTitle);
        tv12_task_tipsTitle = findViewById(R.id.tv12_task_tipsTitle);
        tv13_task_tipsTitle = findViewById(R.id.tv13_task_tipsTitle);
        tv14_task_tipsTitle = findViewById(R.id.tv14_task_tipsTitle);
        tv15_task_tipsTitle = findViewById(R.id.tv15_task_tipsTitle);
        tv16_task_tipsTitle = findViewById(R.id.tv16_task_tipsTitle);
        tv17_task_tipsTitle = findViewById(R.id.tv17_task_tipsTitle);
        tv18_task_tipsTitle = findViewById(R.id.tv18_task_tipsTitle);
        tv19_task_tipsTitle = findViewById(R.id.tv19_task_tipsTitle);
        tv20_task_tipsTitle = findViewById(R.id.tv20_task_tipsTitle);
        tv21_task_tipsTitle = findViewById(R.id.tv21_task_tipsTitle);
        tv22_task_tipsTitle = findViewById(R.id.tv22_task_tipsTitle);
        tv23_task_tipsTitle = findViewById(R.id.tv23_task_tipsTitle);
        tv24_task_tipsTitle = findViewById(R.id.tv24_task_tipsTitle);
        tv25_task_tipsTitle = findViewById(R.id.tv25_task_tipsTitle);
        tv26_task_tipsTitle = findViewById(R.id.tv26_task_tipsTitle);
        tv27_task_tipsTitle = findViewById(R.id.tv27_task_tipsTitle);
        tv28_task_tipsTitle = findViewById(R.id.tv28_task_tipsTitle);
        tv29_task_tipsTitle = findViewById(R.id.tv29_task_tipsTitle);
        tv30_task_tipsTitle = findViewById(R.id.tv30_task_tipsTitle);
        tv31_task_tipsTitle = findViewById(R.id.tv31_task_tipsTitle);
        tv32_task_tipsTitle = findViewById(R.id.tv32_task_tipsTitle);
        tv33_task_tipsTitle = findViewById(R.id.tv33_task_tipsTitle);
        tv34_task_tipsTitle = findViewById(R.id.tv34_task_tipsTitle);
        tv35_task_tipsTitle = findViewById(R.id.tv35_task_tipsTitle);
        tv36_task_tipsTitle = findViewById(R.id.tv36_task_tipsTitle);
        tv37_task_tipsTitle = findViewById(R.id.tv37_task_tipsTitle);
        tv38_task_tipsTitle = findViewById(R.id.tv38_task_tipsTitle);
        tv39_task_tipsTitle = findViewById(R.id.tv39_task_tipsTitle);
        tv40_task_tipsTitle = findViewById(R.id.tv40_task_tipsTitle);
        tv41_task_tipsTitle = findViewById(R.id.tv41_task_tipsTitle);
        tv42_task_tipsTitle = findViewById(R.id.tv42_task_tipsTitle);
        tv43_task_tipsTitle = findViewById(R.id.tv43_task_tipsTitle);
        tv44_task_tipsTitle = findViewById(R.id.tv44_task_tipsTitle);
        tv45_task_tipsTitle = findViewById(R.id.tv45_task_tipsTitle);
        tv46_task_tipsTitle = findViewById(R.id.tv46_task_tipsTitle);
        tv47_task_tipsTitle = findViewById(R.id.tv47_task_tipsTitle);
        tv48_task_tipsTitle = findViewById(R.id.tv48_task_tipsTitle);
        tv49_task_tipsTitle = findViewById(R.id.tv49_task_tipsTitle);
        tv50_task_tipsTitle = findViewById(R.id.tv50_task_tipsTitle);
        tv51_task_tipsTitle = findViewById(R.id.tv51_task_tipsTitle);
        tv52_task_tipsTitle = findViewById(R.id.tv52_task_tipsTitle);
        tv53_task_tipsTitle = findViewById(R.id.tv53_task_tipsTitle);
        tv54_task_tipsTitle = findViewById(R.id.tv54_task_tipsTitle);
        tv55_task_tipsTitle = findViewById(R.id.tv55_task_tipsTitle);
        tv56_task_tipsTitle = findViewById(R.id.tv56_task_tipsTitle);
        tv57_task_tipsTitle = findViewById(R.id.tv57_task_tipsTitle);
        tv58_task_tipsTitle = findViewById(R.id.tv58_task_tipsTitle);
        tv59_task_tipsTitle = findViewById(R.id.tv59_task_tipsTitle);
        tv60_task_tipsTitle = findViewById(R.id.tv60_task_tipsTitle);
        tv61_task_tipsTitle = findViewById(R.id.tv61_task_tipsTitle);
        tv62_task_tipsTitle = findViewById(R.id.tv62_task_tipsTitle);
        tv63_task_tipsTitle = findViewById(R.id.tv63_task_tipsTitle);
        tv64_task_tipsTitle = findViewById(R.id.tv64_task_tipsTitle);
        tv65_task_tipsTitle = findViewById(R.id.tv65_task_tipsTitle);
        tv66_task_tipsTitle = findViewById(R.id.tv66_task_tipsTitle);
        tv67_task_tipsTitle = findViewById(R.id.tv67_task_tipsTitle);
        tv68_task_tipsTitle = findViewById(R.id.tv68_task_tipsTitle);
        tv69_task_tipsTitle = findViewById(R.id.tv69_task_tipsTitle);
        tv70_task_tipsTitle = findViewById(R.id.tv70_task_tipsTitle);
        tv71_task_tipsTitle = findViewById(R.id.tv71_task_tipsTitle);
        tv72_task_tipsTitle = findViewById(R.id.tv72_task_tipsTitle);
        tv73_task_tipsTitle = findViewById(R.id.tv73_task_tipsTitle);
        tv74_task_tipsTitle = findViewById(R.id.tv74_task_tipsTitle);
        tv75_task_tipsTitle = findViewById(R.id.tv75_task_tipsTitle);
        tv76_task_tipsTitle = findViewById(R.id.tv76_task_tipsTitle);
        tv77_task_tipsTitle = findViewById(R.id.tv77_task_tipsTitle);
        tv78_task_tipsTitle = findViewById(R.id.tv78_task_tipsTitle);
        tv79_task_tipsTitle = findViewById(R.id.tv79_task_tipsTitle);
        tv80_task_tipsTitle = findViewById(R.id.tv80_task_tipsTitle);
        tv81_task_tipsTitle = findViewById(R.id.tv81_task_tipsTitle);
        tv82_task_tipsTitle = findViewById(R.id.tv82_task_tipsTitle);
        tv83_task_tipsTitle = findViewById(R.id.tv83_task_tipsTitle);
        tv84_task_tipsTitle = findViewById(R.id.tv84_task_tipsTitle);
        tv85_task_tipsTitle = findViewById(R.id.tv85_task_tipsTitle);
        tv86_task_tipsTitle = findViewById(R.id.tv86_task_tipsTitle);
        tv87_task_tipsTitle = findViewById(R.id.tv87_task_tipsTitle);
        tv88_task_tipsTitle = findViewById(R.id.tv88_task_tipsTitle);
        tv89_task_tipsTitle = findViewById(R.id.tv89_task_tipsTitle);
        tv90_task_tipsTitle = findViewById(R.id.tv90_task_tipsTitle);
        tv91_task_tipsTitle = findViewById(R.id.tv91_task_tipsTitle);
        tv92_task_tipsTitle = findViewById(R.id.tv92_task_tipsTitle);
        tv93_task_tipsTitle = findViewById(R.id.tv93_task_tipsTitle);
        tv94_task_tipsTitle = findViewById(R.id.tv94_task_tipsTitle);
        tv95_task_tipsTitle = findViewById(R.id.tv95_task_tipsTitle);
        tv96_task_tipsTitle = findViewById(R.id.tv96_task_tipsTitle);
        tv97_task_tipsTitle = findViewById(R.id.tv97_task_tipsTitle);
        tv98_task_tipsTitle = findViewById(R.id.tv98_task_tipsTitle);
        tv99_task_tipsTitle = findViewById(R.id.tv99_task_tipsTitle);
        tv100_task_tipsTitle = findViewById(R.id.tv100_task_tipsTitle);
        tv1_task_tipsNumber = findViewById(R.id.tv1_task_tipsNumber);
        tv2_task_tipsNumber = findViewById(R.id.tv2_task_tipsNumber);
        tv3_task_tipsNumber = findViewById(R.id.tv3_task_tipsNumber);
        tv4_task_tipsNumber = findViewById(R.id.tv4_task_tipsNumber);
        tv5_task_tipsNumber = findViewById(R.id.tv5_task_tipsNumber);
        tv6_task_tipsNumber = findViewById(R.id.tv6_task_tipsNumber);
        tv7_task_tipsNumber = findViewById(R.id.tv7_task_tipsNumber);
        tv8_task_tipsNumber = findViewById(R.id.tv8_task_tipsNumber);
        tv9_task_tipsNumber = findViewById(R.id.tv9_task_tipsNumber);
        tv10_task_tipsNumber = findViewById(R.id.tv10_task_tipsNumber);
        tv11_task_tipsNumber = findViewById(R.id.tv11_task_tipsNumber);
        tv12_task_tipsNumber = findViewById(R.id.tv12_task_tipsNumber);
        tv13_task_tipsNumber = findViewById(R.id.tv13_task_tipsNumber);
        tv14_task_tipsNumber = findViewById(R.id.tv14_task_tipsNumber);
        tv15_task_tipsNumber = findViewById(R.id.tv15_task_tipsNumber);
        tv16_task_tipsNumber = findViewById(R.id.tv16_task_tipsNumber);
        tv17_task_tipsNumber = findViewById(R.id.tv17_task_tipsNumber);
        tv18_task_tipsNumber = findViewById(R.id.tv18_task_tipsNumber);
        tv19_task_tipsNumber = findViewById(R.id.tv19_task_tipsNumber);
        tv20_task_tipsNumber = findViewById(R.id.tv20_task_tipsNumber);
        tv21_task_tipsNumber = findViewById(R.id.tv21_task_tipsNumber);
        tv22_task_tipsNumber = findViewById(R.id.tv22_task_tipsNumber);
        tv23_task_tipsNumber = findViewById(R.id.tv23_task_tipsNumber);
        tv24_task_tipsNumber = findViewById(R.id.tv24_task_tipsNumber);
        tv25_task_tipsNumber = findViewById(R.id.tv25_task_tipsNumber);
        tv26_task_tipsNumber = findViewById(R.id.tv26_task_tipsNumber);
        tv27_task_tipsNumber = findViewById(R.id.tv27_task_tipsNumber);
        tv28_task_tipsNumber = findViewById(R.id.tv28_task_tipsNumber);
        tv29_task_tipsNumber = findViewById(R.id.tv29_task_tipsNumber);
        tv30_task_tipsNumber = findViewById(R.id.tv30_task_tipsNumber);
        tv31_task_tipsNumber = findViewById(R.id.tv31_task_tipsNumber);
        tv32_task_tipsNumber = findViewById(R.id.tv32_task_tipsNumber);
        tv33_task_tipsNumber = findViewById(R.id.tv33_task_tipsNumber);
        tv34_task_tipsNumber = findViewById(R.id.tv34_task_tipsNumber);
        tv35_task_tipsNumber = findViewById(R.id.tv35_task_tipsNumber);
        tv36_task_tipsNumber = findViewById(R.id.tv36_task_tipsNumber);
        tv37_task_tipsNumber = findViewById(R.id.tv37_task_tipsNumber);
        tv38_task_tipsNumber = findViewById(R.id.tv38_task_tipsNumber);
        tv39_task_tipsNumber = findViewById(R.id.tv39_task_tipsNumber);
        tv40_task_tipsNumber = findViewById(R.id.tv40_task_tipsNumber);
        tv41_task_tipsNumber = findViewById(R.id.tv41_task_tipsNumber);
        tv42_task_tipsNumber = findViewById(R.id.tv42_task_tipsNumber);
        tv43_task_tipsNumber = findViewById(R.id.tv43_task_tipsNumber);
        tv44_task_tipsNumber = findViewById(R.id.tv44_task_tipsNumber);
        tv45_task_tipsNumber = findViewById(R.id.tv45_task_tipsNumber);
        tv46_task_tipsNumber = findViewById(R.id.tv46_task_tipsNumber);
        tv47_task_tipsNumber = findViewById(R.id.tv47_task_tipsNumber);
        tv48_task_tipsNumber = findViewById(R.id.tv48_task_tipsNumber);
        tv49_task_tipsNumber = findViewById(R.id.tv49_task_tipsNumber);
        tv50_task_tipsNumber = findViewById(R.id.tv50_task_tipsNumber);
        tv51_task_tipsNumber = findViewById(R.id.tv51_task_tipsNumber);
        tv52_task_tipsNumber = findViewById(R.id.tv52_task_tipsNumber);
        tv53_task_tipsNumber = findViewById(R.id.tv53_task_tipsNumber);
        tv54_task_tipsNumber = findViewById(R.id.tv54_task_tipsNumber);
        tv55_task_tipsNumber = findViewById(R.id.tv55_task_tipsNumber);
        tv56_task_tipsNumber = findViewById(R.id.tv56_task_tipsNumber);
        tv57_task_tipsNumber = findViewById(R.id.tv57_task_tipsNumber);
        tv58_task_tipsNumber = findViewById(R.id.tv58_task_tipsNumber);
        tv59_task_tipsNumber = findViewById(R.id.tv59_task_tipsNumber);
        tv60_task_tipsNumber = findViewById(R.id.tv60_task_tipsNumber);
        tv61_task_tipsNumber = findViewById(R.id.tv61_task_tipsNumber);
        tv62_task_tipsNumber = findViewById(R.id.tv62_task_tipsNumber);
        tv63_task_tipsNumber = findViewById(R.id.tv63_task_tipsNumber);
        tv64_task_tipsNumber = findViewById(R.id.tv64_task_tipsNumber);
        tv65_task_tipsNumber = findViewById(R.id.tv65_task_tipsNumber);
        tv66_task_tipsNumber = findViewById(R.id.tv66_task_tipsNumber);
        tv67_task_tipsNumber = findViewById(R.id.tv67_task_tipsNumber);
        tv68_task_tipsNumber = findViewById(R.id.tv68_task_tipsNumber);
        tv69_task_tipsNumber = findViewById(R.id.tv69_task_tipsNumber);
        tv70_task_tipsNumber = findViewById(R.id.tv70_task_tipsNumber);
        tv71_task_tipsNumber = findViewById(R.id.tv71_task_tipsNumber);
        tv72_task_tipsNumber = findViewById(R.id.tv72_task_tipsNumber);
        tv73_task_tipsNumber = findViewById(R.id.tv73_task_tipsNumber);
        tv74_task_tipsNumber = findViewById(R.id.tv74_task_tipsNumber);
        tv75_task_tipsNumber = findViewById(R.id.tv75_task_tipsNumber);
        tv76_task_tipsNumber = findViewById(R.id.tv76_task_tipsNumber);
        tv77_task_tipsNumber = findViewById(R.id.tv77_task_tipsNumber);
        tv78_task_tipsNumber = findViewById(R.id.tv78_task_tipsNumber);
        tv79_task_tipsNumber = findViewById(R.id.tv79_task_tipsNumber);
        tv80_task_tipsNumber = findViewById(R.id.tv80_task_tipsNumber);
        tv81_task_tipsNumber = findViewById(R.id.tv81_task_tipsNumber);
        tv82_task_tipsNumber = findViewById(R.id.tv82_task_tipsNumber);
        tv83_task_tipsNumber = findViewById(R.id.tv83_task_tipsNumber);
        tv84_task_tipsNumber = findViewById(R.id.tv84_task_tipsNumber);
        tv85_task_tipsNumber = findViewById(R.id.tv85_task_tipsNumber);
        tv86_task_tipsNumber = findViewById(R.id.tv86_task_tipsNumber);
        tv87_task_tipsNumber = findViewById(R.id.tv87_task_tipsNumber);
        tv88_task_tipsNumber = findViewById(R.id.tv88_task_tipsNumber);
        tv89_task_tipsNumber = findViewById(R.id.tv89_task_tipsNumber);
        tv90_task_tipsNumber = findViewById(R.id.tv90_task_tipsNumber);
        tv91_task_tipsNumber = findViewById(R.id.tv91_task_tipsNumber);
        tv92_task_tipsNumber = findViewById(R.id.tv92_task_tipsNumber);
        tv93_task_tipsNumber = findViewById(R.id.tv93_task_tipsNumber);
        tv94_task_tipsNumber = findViewById(R.id.tv94_task_tipsNumber);
        tv95_task_tipsNumber = findViewById(R.id.tv95_task_tipsNumber);
        tv96_task_tipsNumber = findViewById(R.id.tv96_task_tipsNumber);
        tv97_task_tipsNumber = findViewById(R.id.tv97_task_tipsNumber);
        tv98_task_tipsNumber = findViewById(R.id.tv98_task_tipsNumber);
        tv99_task_tipsNumber = findViewById(R.id.tv99_task_tipsNumber);
        tv100_task_tipsNumber = findViewById(R.id.tv100_task_tipsNumber);
        // The story series uses the same imgN / tvN shape as the task series, with "story" in
        // place of "task".
        img1_story_tips = findViewById(R.id.img1_story_tips);
        img2_story_tips = findViewById(R.id.img2_story_tips);
        img3_story_tips = findViewById(R.id.img3_story_tips);
        img4_story_tips = findViewById(R.id.img4_story_tips);
        img5_story_tips = findViewById(R.id.img5_story_tips);
        img6_story_tips = findViewById(R.id.img6_story_tips);
        img7_story_tips = findViewById(R.id.img7_story_tips);
        img8_story_tips = findViewById(R.id.img8_story_tips);
        img9_story_tips = findViewById(R.id.img9_story_tips);
        img10_story_tips = findViewById(R.id.img10_story_tips);
        img11_story_tips = findViewById(R.id.img11_story_tips);
        img12_story_tips = findViewById(R.id.img12_story_tips);
        img13_story_tips = findViewById(R.id.img13_story_tips);
        img14_story_tips = findViewById(R.id.img14_story_tips);
        img15_story_tips = findViewById(R.id.img15_story_tips);
        img16_story_tips = findViewById(R.id.img16_story_tips);
        img17_story_tips = findViewById(R.id.img17_story_tips);
        img18_story_tips = findViewById(R.id.img18_story_tips);
        img19_story_tips = findViewById(R.id.img19_story_tips);
        img20_story_tips = findViewById(R.id.img20_story_tips);
        img21_story_tips = findViewById(R.id.img21_story_tips);
        img22_story_tips = findViewById(R.id.img22_story_tips);
        img23_story_tips = findViewById(R.id.img23_story_tips);
        img24_story_tips = findViewById(R.id.img24_story_tips);
        img25_story_tips = findViewById(R.id.img25_story_tips);
        img26_story_tips = findViewById(R.id.img26_story_tips);
        img27_story_tips = findViewById(R.id.img27_story_tips);
        img28_story_tips = findViewById(R.id.img28_story_tips);
        img29_story_tips = findViewById(R.id.img29_story_tips);
        img30_story_tips = findViewById(R.id.img30_story_tips);
        img31_story_tips = findViewById(R.id.img31_story_tips);
        img32_story_tips = findViewById(R.id.img32_story_tips);
        img33_story_tips = findViewById(R.id.img33_story_tips);
        img34_story_tips = findViewById(R.id.img34_story_tips);
        img35_story_tips = findViewById(R.id.img35_story_tips);
        img36_story_tips = findViewById(R.id.img36_story_tips);
        img37_story_tips = findViewById(R.id.img37_story_tips);
        img38_story_tips = findViewById(R.id.img38_story_tips);
        img39_story_tips = findViewById(R.id.img39_story_tips);
        img40_story_tips = findViewById(R.id.img40_story_tips);
        img41_story_tips = findViewById(R.id.img41_story_tips);
        img42_story_tips = findViewById(R.id.img42_story_tips);
        img43_story_tips = findViewById(R.id.img43_story_tips);
        img44_story_tips = findViewById(R.id.img44_story_tips);
        img45_story_tips = findViewById(R.id.img45_story_tips);
        img46_story_tips = findViewById(R.id.img46_story_tips);
        img47_story_tips = findViewById(R.id.img47_story_tips);
        img48_story_tips = findViewById(R.id.img48_story_tips);
        img49_story_tips = findViewById(R.id.img49_story_tips);
        img50_story_tips = findViewById(R.id.img50_story_tips);
        img51_story_tips = findViewById(R.id.img51_story_tips);
        img52_story_tips = findViewById(R.id.img52_story_tips);
        img53_story_tips = findViewById(R.id.img53_story_tips);
        img54_story_tips = findViewById(R.id.img54_story_tips);
        img55_story_tips = findViewById(R.id.img55_story_tips);
        img56_story_tips = findViewById(R.id.img56_story_tips);
        img57_story_tips = findViewById(R.id.img57_story_tips);
        img58_story_tips = findViewById(R.id.img58_story_tips);
        img59_story_tips = findViewById(R.id.img59_story_tips);
        img60_story_tips = findViewById(R.id.img60_story_tips);
        img61_story_tips = findViewById(R.id.img61_story_tips);
        img62_story_tips = findViewById(R.id.img62_story_tips);
        img63_story_tips = findViewById(R.id.img63_story_tips);
        img64_story_tips = findViewById(R.id.img64_story_tips);
        img65_story_tips = findViewById(R.id.img65_story_tips);
        img66_story_tips = findViewById(R.id.img66_story_tips);
        img67_story_tips = findViewById(R.id.img67_story_tips);
        img68_story_tips = findViewById(R.id.img68_story_tips);
        img69_story_tips = findViewById(R.id.img69_story_tips);
        img70_story_tips = findViewById(R.id.img70_story_tips);
        img71_story_tips = findViewById(R.id.img71_story_tips);
        img72_story_tips = findViewById(R.id.img72_story_tips);
        img73_story_tips = findViewById(R.id.img73_story_tips);
        img74_story_tips = findViewById(R.id.img74_story_tips);
        img75_story_tips = findViewById(R.id.img75_story_tips);
        img76_story_tips = findViewById(R.id.img76_story_tips);
        img77_story_tips = findViewById(R.id.img77_story_tips);
        img78_story_tips = findViewById(R.id.img78_story_tips);
        img79_story_tips = findViewById(R.id.img79_story_tips);
        img80_story_tips = findViewById(R.id.img80_story_tips);
        img81_story_tips = findViewById(R.id.img81_story_tips);
        img82_story_tips = findViewById(R.id.img82_story_tips);
        img83_story_tips = findViewById(R.id.img83_story_tips);
        img84_story_tips = findViewById(R.id.img84_story_tips);
        img85_story_tips = findViewById(R.id.img85_story_tips);
        img86_story_tips = findViewById(R.id.img86_story_tips);
        img87_story_tips = findViewById(R.id.img87_story_tips);
        img88_story_tips = findViewById(R.id.img88_story_tips);
        img89_story_tips = findViewById(R.id.img89_story_tips);
        img90_story_tips = findViewById(R.id.img90_story_tips);
        img91_story_tips = findViewById(R.id.img91_story_tips);
        img92_story_tips = findViewById(R.id.img92_story_tips);
        img93_story_tips = findViewById(R.id.img93_story_tips);
        img94_story_tips = findViewById(R.id.img94_story_tips);
        img95_story_tips = findViewById(R.id.img95_story_tips);
        img96_story_tips = findViewById(R.id.img96_story_tips);
        img97_story_tips = findViewById(R.id.img97_story_tips);
        img98_story_tips = findViewById(R.id.img98_story_tips);
        img99_story_tips = findViewById(R.id.img99_story_tips);
        img100_story_tips = findViewById(R.id.img100_story_tips);
        // The story series binds Number before Title. Either order gives the same result.
        tv1_story_tipsNumber = findViewById(R.id.tv1_story_tipsNumber);
        tv2_story_tipsNumber = findViewById(R.id.tv2_story_tipsNumber);
        tv3_story_tipsNumber = findViewById(R.id.tv3_story_tipsNumber);
        tv4_story_tipsNumber = findViewById(R.id.tv4_story_tipsNumber);
        tv5_story_tipsNumber = findViewById(R.id.tv5_story_tipsNumber);
        tv6_story_tipsNumber = findViewById(R.id.tv6_story_tipsNumber);
        tv7_story_tipsNumber = findViewById(R.id.tv7_story_tipsNumber);
        tv8_story_tipsNumber = findViewById(R.id.tv8_story_tipsNumber);
        tv9_story_tipsNumber = findViewById(R.id.tv9_story_tipsNumber);
        tv10_story_tipsNumber = findViewById(R.id.tv10_story_tipsNumber);
        tv11_story_tipsNumber = findViewById(R.id.tv11_story_tipsNumber);
        tv12_story_tipsNumber = findViewById(R.id.tv12_story_tipsNumber);
        tv13_story_tipsNumber = findViewById(R.id.tv13_story_tipsNumber);
        tv14_story_tipsNumber = findViewById(R.id.tv14_story_tipsNumber);
        tv15_story_tipsNumber = findViewById(R.id.tv15_story_tipsNumber);
        tv16_story_tipsNumber = findViewById(R.id.tv16_story_tipsNumber);
        tv17_story_tipsNumber = findViewById(R.id.tv17_story_tipsNumber);
        tv18_story_tipsNumber = findViewById(R.id.tv18_story_tipsNumber);
        tv19_story_tipsNumber = findViewById(R.id.tv19_story_tipsNumber);
        tv20_story_tipsNumber = findViewById(R.id.tv20_story_tipsNumber);
        tv21_story_tipsNumber = findViewById(R.id.tv21_story_tipsNumber);
        tv22_story_tipsNumber = findViewById(R.id.tv22_story_tipsNumber);
        tv23_story_tipsNumber = findViewById(R.id.tv23_story_tipsNumber);
        tv24_story_tipsNumber = findViewById(R.id.tv24_story_tipsNumber);
        tv25_story_tipsNumber = findViewById(R.id.tv25_story_tipsNumber);
        tv26_story_tipsNumber = findViewById(R.id.tv26_story_tipsNumber);
        tv27_story_tipsNumber = findViewById(R.id.tv27_story_tipsNumber);
        tv28_story_tipsNumber = findViewById(R.id.tv28_story_tipsNumber);
        tv29_story_tipsNumber = findViewById(R.id.tv29_story_tipsNumber);
        tv30_story_tipsNumber = findViewById(R.id.tv30_story_tipsNumber);
        tv31_story_tipsNumber = findViewById(R.id.tv31_story_tipsNumber);
        tv32_story_tipsNumber = findViewById(R.id.tv32_story_tipsNumber);
        tv33_story_tipsNumber = findViewById(R.id.tv33_story_tipsNumber);
        tv34_story_tipsNumber = findViewById(R.id.tv34_story_tipsNumber);
        tv35_story_tipsNumber = findViewById(R.id.tv35_story_tipsNumber);
        tv36_story_tipsNumber = findViewById(R.id.tv36_story_tipsNumber);
        tv37_story_tipsNumber = findViewById(R.id.tv37_story_tipsNumber);
        tv38_story_tipsNumber = findViewById(R.id.tv38_story_tipsNumber);
        tv39_story_tipsNumber = findViewById(R.id.tv39_story_tipsNumber);
        tv40_story_tipsNumber = findViewById(R.id.tv40_story_tipsNumber);
        tv41_story_tipsNumber = findViewById(R.id.tv41_story_tipsNumber);
        tv42_story_tipsNumber = findViewById(R.id.tv42_story_tipsNumber);
        tv43_story_tipsNumber = findViewById(R.id.tv43_story_tipsNumber);
        tv44_story_tipsNumber = findViewById(R.id.tv44_story_tipsNumber);
        tv45_story_tipsNumber = findViewById(R.id.tv45_story_tipsNumber);
        tv46_story_tipsNumber = findViewById(R.id.tv46_story_tipsNumber);
        tv47_story_tipsNumber = findViewById(R.id.tv47_story_tipsNumber);
        tv48_story_tipsNumber = findViewById(R.id.tv48_story_tipsNumber);
        tv49_story_tipsNumber = findViewById(R.id.tv49_story_tipsNumber);
        tv50_story_tipsNumber = findViewById(R.id.tv50_story_tipsNumber);
        tv51_story_tipsNumber = findViewById(R.id.tv51_story_tipsNumber);
        tv52_story_tipsNumber = findViewById(R.id.tv52_story_tipsNumber);
        tv53_story_tipsNumber = findViewById(R.id.tv53_story_tipsNumber);
        tv54_story_tipsNumber = findViewById(R.id.tv54_story_tipsNumber);
        tv55_story_tipsNumber = findViewById(R.id.tv55_story_tipsNumber);
        tv56_story_tipsNumber = findViewById(R.id.tv56_story_tipsNumber);
        tv57_story_tipsNumber = findViewById(R.id.tv57_story_tipsNumber);
        tv58_story_tipsNumber = findViewById(R.id.tv58_story_tipsNumber);
        tv59_story_tipsNumber = findViewById(R.id.tv59_story_tipsNumber);
        tv60_story_tipsNumber = findViewById(R.id.tv60_story_tipsNumber);
        tv61_story_tipsNumber = findViewById(R.id.tv61_story_tipsNumber);
        tv62_story_tipsNumber = findViewById(R.id.tv62_story_tipsNumber);
        tv63_story_tipsNumber = findViewById(R.id.tv63_story_tipsNumber);
        tv64_story_tipsNumber = findViewById(R.id.tv64_story_tipsNumber);
        tv65_story_tipsNumber = findViewById(R.id.tv65_story_tipsNumber);
        tv66_story_tipsNumber = findViewById(R.id.tv66_story_tipsNumber);
        tv67_story_tipsNumber = findViewById(R.id.tv67_story_tipsNumber);
        tv68_story_tipsNumber = findViewById(R.id.tv68_story_tipsNumber);
        tv69_story_tipsNumber = findViewById(R.id.tv69_story_tipsNumber);
        tv70_story_tipsNumber = findViewById(R.id.tv70_story_tipsNumber);
        tv71_story_tipsNumber = findViewById(R.id.tv71_story_tipsNumber);
        tv72_story_tipsNumber = findViewById(R.id.tv72_story_tipsNumber);
        tv73_story_tipsNumber = findViewById(R.id.tv73_story_tipsNumber);
        tv74_story_tipsNumber = findViewById(R.id.tv74_story_tipsNumber);
        tv75_story_tipsNumber = findViewById(R.id.tv75_story_tipsNumber);
        tv76_story_tipsNumber = findViewById(R.id.tv76_story_tipsNumber);
        tv77_story_tipsNumber = findViewById(R.id.tv77_story_tipsNumber);
        tv78_story_tipsNumber = findViewById(R.id.tv78_story_tipsNumber);
        tv79_story_tipsNumber = findViewById(R.id.tv79_story_tipsNumber);
        tv80_story_tipsNumber = findViewById(R.id.tv80_story_tipsNumber);
        tv81_story_tipsNumber = findViewById(R.id.tv81_story_tipsNumber);
        tv82_story_tipsNumber = findViewById(R.id.tv82_story_tipsNumber);
        tv83_story_tipsNumber = findViewById(R.id.tv83_story_tipsNumber);
        tv84_story_tipsNumber = findViewById(R.id.tv84_story_tipsNumber);
        tv85_story_tipsNumber = findViewById(R.id.tv85_story_tipsNumber);
        tv86_story_tipsNumber = findViewById(R.id.tv86_story_tipsNumber);
        tv87_story_tipsNumber = findViewById(R.id.tv87_story_tipsNumber);
        tv88_story_tipsNumber = findViewById(R.id.tv88_story_tipsNumber);
        tv89_story_tipsNumber = findViewById(R.id.tv89_story_tipsNumber);
        tv90_story_tipsNumber = findViewById(R.id.tv90_story_tipsNumber);
        tv91_story_tipsNumber = findViewById(R.id.tv91_story_tipsNumber);
        tv92_story_tipsNumber = findViewById(R.id.tv92_story_tipsNumber);
        tv93_story_tipsNumber = findViewById(R.id.tv93_story_tipsNumber);
        tv94_story_tipsNumber = findViewById(R.id.tv94_story_tipsNumber);
        tv95_story_tipsNumber = findViewById(R.id.tv95_story_tipsNumber);
        tv96_story_tipsNumber = findViewById(R.id.tv96_story_tipsNumber);
        tv97_story_tipsNumber = findViewById(R.id.tv97_story_tipsNumber);
        tv98_story_tipsNumber = findViewById(R.id.tv98_story_tipsNumber);
        tv99_story_tipsNumber = findViewById(R.id.tv99_story_tipsNumber);
        tv100_story_tipsNumber = findViewById(R.id.tv100_story_tipsNumber);
        tv1_story_tipsTitle = findViewById(R.id.tv1_story_tipsTitle);
        tv2_story_tipsTitle = findViewById(R.id.tv2_story_tipsTitle);
        tv3_story_tipsTitle = findViewById(R.id.tv3_story_tipsTitle);
        tv4_story_tipsTitle = findViewById(R.id.tv4_story_tipsTitle);
        tv5_story_tipsTitle = findViewById(R.id.tv5_story_tipsTitle);
        tv6_story_tipsTitle = findViewById(R.id.tv6_story_tipsTitle);
        tv7_story_tipsTitle = findViewById(R.id.tv7_story_tipsTitle);
        tv8_story_tipsTitle = findViewById(R.id.tv8_story_tipsTitle);
        tv9_story_tipsTitle = findViewById(R.id.tv9_story_tipsTitle);
        tv10_story_tipsTitle = findViewById(R.id.tv10_story_tipsTitle);
        tv11_story_tipsTitle = findViewById(R.id.tv11_story_tipsTitle);
        tv12_story_tipsTitle = findViewById(R.id.tv12_story_tipsTitle);
        tv13_story_tipsTitle = findViewById(R.id.tv13_story_tipsTitle);
        tv14_story_tipsTitle = findViewById(R.id.tv14_story_tipsTitle);
        tv15_story_tipsTitle = findViewById(R.id.tv15_story_tipsTitle);
        tv16_story_tipsTitle = findViewById(R.id.tv16_story_tipsTitle);
        tv17_story_tipsTitle = findViewById(R.id.tv17_story_tipsTitle);
        tv18_story_tipsTitle = findViewById(R.id.tv18_story_tipsTitle);
        tv19_story_tipsTitle = findViewById(R.id.tv19_story_tipsTitle);
        tv20_story_tipsTitle = findViewById(R.id.tv20_story_tipsTitle);
        tv21_story_tipsTitle = findViewById(R.id.tv21_story_tipsTitle);
        tv22_story_tipsTitle = findViewById(R.id.tv22_story_tipsTitle);
        tv23_story_tipsTitle = findViewById(R.id.tv23_story_tipsTitle);
        tv24_story_tipsTitle = findViewById(R.id.tv24_story_tipsTitle);
        tv25_story_tipsTitle = findViewById(R.id.tv25_story_tipsTitle);
        tv26_story_tipsTitle = findViewById(R.id.tv26_story_tipsTitle);
        tv27_story_tipsTitle = findViewById(R.id.tv27_story_tipsTitle);
        tv28_story_tipsTitle = findViewById(R.id.tv28_story_tipsTitle);
        tv29_story_tipsTitle = findViewById(R.id.tv29_story_tipsTitle);
        tv30_story_tipsTitle = findViewById(R.id.tv30_story_tipsTitle);
        tv31_story_tipsTitle = findViewById(R.id.tv31_story_tipsTitle);
        tv32_story_tipsTitle = findViewById(R.id.tv32_story_tipsTitle);
        tv33_story_tipsTitle = findViewById(R.id.tv33_story_tipsTitle);
        tv34_story_tipsTitle = findViewById(R.id.tv34_story_tipsTitle);
        tv35_story_tipsTitle = findViewById(R.id.tv35_story_tipsTitle);
        tv36_story_tipsTitle = findViewById(R.id.tv36_story_tipsTitle);
        tv37_story_tipsTitle = findViewById(R.id.tv37_story_tipsTitle);
        tv38_story_tipsTitle = findViewById(R.id.tv38_story_tipsTitle);
        tv39_story_tipsTitle = findViewById(R.id.tv39_story_tipsTitle);
        tv40_story_tipsTitle = findViewById(R.id.tv40_story_tipsTitle);
        tv41_story_tipsTitle = findViewById(R.id.tv41_story_tipsTitle);
        tv42_story_tipsTitle = findViewById(R.id.tv42_story_tipsTitle);
        tv43_story_tipsTitle = findViewById(R.id.tv43_story_tipsTitle);
        tv44_story_tipsTitle = findViewById(R.id.tv44_story_tipsTitle);
        tv45_story_tipsTitle = findViewById(R.id.tv45_story_tipsTitle);
        tv46_story_tipsTitle = findViewById(R.id.tv46_story_tipsTitle);
        tv47_story_tipsTitle = findViewById(R.id.tv47_story_tipsTitle);
        tv48_story_tipsTitle = findViewById(R.id.tv48_story_tipsTitle);
        tv49_story_tipsTitle = findViewById(R.id.tv49_story_tipsTitle);
        tv50_story_tipsTitle = findViewById(R.id.tv50_story_tipsTitle);
        tv51_story_tipsTitle = findViewById(R.id.tv51_story_tipsTitle);
        tv52_story_tipsTitle = findViewById(R.id.tv52_story_tipsTitle);
        tv53_story_tipsTitle = findViewById(R.id.tv53_story_tipsTitle);
        tv54_story_tipsTitle = findViewById(R.id.tv54_story_tipsTitle);
        tv55_story_tipsTitle = findViewById(R.id.tv55_story_tipsTitle);
        tv56_story_tipsTitle = findViewById(R.id.tv56_story_tipsTitle);
        tv57_story_tipsTitle = findViewById(R.id.tv57_story_tipsTitle);
        tv58_story_tipsTitle = findViewById(R.id.tv58_story_tipsTitle);
        tv59_story_tipsTitle = findViewById(R.id.tv59_story_tipsTitle);
        tv60_story_tipsTitle = findViewById(R.id.tv60_story_tipsTitle);
        tv61_story_tipsTitle = findViewById(R.id.tv61_story_tipsTitle);
        tv62_story_tipsTitle = findViewById(R.id.tv62_story_tipsTitle);
        tv63_story_tipsTitle = findViewById(R.id.tv63_story_tipsTitle);
        tv64_story_tipsTitle = findViewById(R.id.tv64_story_tipsTitle);
        tv65_story_tipsTitle = findViewById(R.id.tv65_story_tipsTitle);
        tv66_story_tipsTitle = findViewById(R.id.tv66_story_tipsTitle);
        tv67_story_tipsTitle = findViewById(R.id.tv67_story_tipsTitle);
        tv68_story_tipsTitle = findViewById(R.id.tv68_story_tipsTitle);
        tv69_story_tipsTitle = findViewById(R.id.tv69_story_tipsTitle);
        tv70_story_tipsTitle = findViewById(R.id.tv70_story_tipsTitle);
        tv71_story_tipsTitle = findViewById(R.id.tv71_story_tipsTitle);
        tv72_story_tipsTitle = findViewById(R.id.tv72_story_tipsTitle);
        tv73_story_tipsTitle = findViewById(R.id.tv73_story_tipsTitle);
        tv74_story_tipsTitle = findViewById(R.id.tv74_story_tipsTitle);
        tv75_story_tipsTitle = findViewById(R.id.tv75_story_tipsTitle);
        tv76_story_tipsTitle = findViewById(R.id.tv76_story_tipsTitle);
        tv77_story_tipsTitle = findViewById(R.id.tv77_story_tipsTitle);
        tv78_story_tipsTitle = findViewById(R.id.tv78_story_tipsTitle);
        tv79_story_tipsTitle = findViewById(R.id.tv79_story_tipsTitle);
        tv80_story_tipsTitle = findViewById(R.id.tv80_story_tipsTitle);
        tv81_story_tipsTitle = findViewById(R.id.tv81_story_tipsTitle);
        tv82_story_tipsTitle = findViewById(R.id.tv82_story_tipsTitle);
        tv83_story_tipsTitle = findViewById(R.id.tv83_story_tipsTitle);
        tv84_story_tipsTitle = findViewById(R.id.tv84_story_tipsTitle);
        tv85_story_tipsTitle = findViewById(R.id.tv85_story_tipsTitle);
        tv86_story_tipsTitle = findViewById(R.id.tv86_story_tipsTitle);
        tv87_story_tipsTitle = findViewById(R.id.tv87_story_tipsTitle);
        tv88_story_tipsTitle = findViewById(R.id.tv88_story_tipsTitle);
        tv89_story_tipsTitle = findViewById(R.id.tv89_story_tipsTitle);
        tv90_story_tipsTitle = findViewById(R.id.tv90_story_tipsTitle);
        tv91_story_tipsTitle = findViewById(R.id.tv91_story_tipsTitle);
        tv92_story_tipsTitle = findViewById(R.id.tv92_story_tipsTitle);
        tv93_story_tipsTitle = findViewById(R.id.tv93_story_tipsTitle);
        tv94_story_tipsTitle = findViewById(R.id.tv94_story_tipsTitle);
        tv95_story_tipsTitle = findViewById(R.id.tv95_story_tipsTitle);
        tv96_story_tipsTitle = findViewById(R.id.tv96_story_tipsTitle);
        tv97_story_tipsTitle = findViewById(R.id.tv97_story_tipsTitle);
        tv98_story_tipsTitle = findViewById(R.id.tv98_story_tipsTitle);
        tv99_story_tipsTitle = findViewById(R.id.tv99_story_tipsTitle);
        tv100_story_tipsTitle = findViewById(R.id.tv100_story_tipsTitle);
        // The hook series binds only an image and a title per index, with no Number view, unlike
        // the task and story series.
        img1_hook_tips = findViewById(R.id.img1_hook_tips);
        img2_hook_tips = findViewById(R.id.img2_hook_tips);
        img3_hook_tips = findViewById(R.id.img3_hook_tips);
        img4_hook_tips = findViewById(R.id.img4_hook_tips);
        img5_hook_tips = findViewById(R.id.img5_hook_tips);
        img6_hook_tips = findViewById(R.id.img6_hook_tips);
        img7_hook_tips = findViewById(R.id.img7_hook_tips);
        img8_hook_tips = findViewById(R.id.img8_hook_tips);
        img9_hook_tips = findViewById(R.id.img9_hook_tips);
        img10_hook_tips = findViewById(R.id.img10_hook_tips);
        img11_hook_tips = findViewById(R.id.img11_hook_tips);
        img12_hook_tips = findViewById(R.id.img12_hook_tips);
        img13_hook_tips = findViewById(R.id.img13_hook_tips);
        img14_hook_tips = findViewById(R.id.img14_hook_tips);
        img15_hook_tips = findViewById(R.id.img15_hook_tips);
        img16_hook_tips = findViewById(R.id.img16_hook_tips);
        img17_hook_tips = findViewById(R.id.img17_hook_tips);
        img18_hook_tips = findViewById(R.id.img18_hook_tips);
        img19_hook_tips = findViewById(R.id.img19_hook_tips);
        img20_hook_tips = findViewById(R.id.img20_hook_tips);
        img21_hook_tips = findViewById(R.id.img21_hook_tips);
        img22_hook_tips = findViewById(R.id.img22_hook_tips);
        img23_hook_tips = findViewById(R.id.img23_hook_tips);
        img24_hook_tips = findViewById(R.id.img24_hook_tips);
        img25_hook_tips = findViewById(R.id.img25_hook_tips);
        img26_hook_tips = findViewById(R.id.img26_hook_tips);
        img27_hook_tips = findViewById(R.id.img27_hook_tips);
        img28_hook_tips = findViewById(R.id.img28_hook_tips);
        img29_hook_tips = findViewById(R.id.img29_hook_tips);
        img30_hook_tips = findViewById(R.id.img30_hook_tips);
        img31_hook_tips = findViewById(R.id.img31_hook_tips);
        img32_hook_tips = findViewById(R.id.img32_hook_tips);
        img33_hook_tips = findViewById(R.id.img33_hook_tips);
        img34_hook_tips = findViewById(R.id.img34_hook_tips);
        img35_hook_tips = findViewById(R.id.img35_hook_tips);
        img36_hook_tips = findViewById(R.id.img36_hook_tips);
        img37_hook_tips = findViewById(R.id.img37_hook_tips);
        img38_hook_tips = findViewById(R.id.img38_hook_tips);
        img39_hook_tips = findViewById(R.id.img39_hook_tips);
        img40_hook_tips = findViewById(R.id.img40_hook_tips);
        img41_hook_tips = findViewById(R.id.img41_hook_tips);
        img42_hook_tips = findViewById(R.id.img42_hook_tips);
        img43_hook_tips = findViewById(R.id.img43_hook_tips);
        img44_hook_tips = findViewById(R.id.img44_hook_tips);
        img45_hook_tips = findViewById(R.id.img45_hook_tips);
        img46_hook_tips = findViewById(R.id.img46_hook_tips);
        img47_hook_tips = findViewById(R.id.img47_hook_tips);
        img48_hook_tips = findViewById(R.id.img48_hook_tips);
        img49_hook_tips = findViewById(R.id.img49_hook_tips);
        img50_hook_tips = findViewById(R.id.img50_hook_tips);
        img51_hook_tips = findViewById(R.id.img51_hook_tips);
        img52_hook_tips = findViewById(R.id.img52_hook_tips);
        img53_hook_tips = findViewById(R.id.img53_hook_tips);
        img54_hook_tips = findViewById(R.id.img54_hook_tips);
        img55_hook_tips = findViewById(R.id.img55_hook_tips);
        img56_hook_tips = findViewById(R.id.img56_hook_tips);
        img57_hook_tips = findViewById(R.id.img57_hook_tips);
        img58_hook_tips = findViewById(R.id.img58_hook_tips);
        img59_hook_tips = findViewById(R.id.img59_hook_tips);
        img60_hook_tips = findViewById(R.id.img60_hook_tips);
        img61_hook_tips = findViewById(R.id.img61_hook_tips);
        img62_hook_tips = findViewById(R.id.img62_hook_tips);
        img63_hook_tips = findViewById(R.id.img63_hook_tips);
        img64_hook_tips = findViewById(R.id.img64_hook_tips);
        img65_hook_tips = findViewById(R.id.img65_hook_tips);
        img66_hook_tips = findViewById(R.id.img66_hook_tips);
        img67_hook_tips = findViewById(R.id.img67_hook_tips);
        img68_hook_tips = findViewById(R.id.img68_hook_tips);
        img69_hook_tips = findViewById(R.id.img69_hook_tips);
        img70_hook_tips = findViewById(R.id.img70_hook_tips);
        img71_hook_tips = findViewById(R.id.img71_hook_tips);
        img72_hook_tips = findViewById(R.id.img72_hook_tips);
        img73_hook_tips = findViewById(R.id.img73_hook_tips);
        img74_hook_tips = findViewById(R.id.img74_hook_tips);
        img75_hook_tips = findViewById(R.id.img75_hook_tips);
        img76_hook_tips = findViewById(R.id.img76_hook_tips);
        img77_hook_tips = findViewById(R.id.img77_hook_tips);
        img78_hook_tips = findViewById(R.id.img78_hook_tips);
        img79_hook_tips = findViewById(R.id.img79_hook_tips);
        img80_hook_tips = findViewById(R.id.img80_hook_tips);
        img81_hook_tips = findViewById(R.id.img81_hook_tips);
        img82_hook_tips = findViewById(R.id.img82_hook_tips);
        img83_hook_tips = findViewById(R.id.img83_hook_tips);
        img84_hook_tips = findViewById(R.id.img84_hook_tips);
        img85_hook_tips = findViewById(R.id.img85_hook_tips);
        img86_hook_tips = findViewById(R.id.img86_hook_tips);
        img87_hook_tips = findViewById(R.id.img87_hook_tips);
        img88_hook_tips = findViewById(R.id.img88_hook_tips);
        img89_hook_tips = findViewById(R.id.img89_hook_tips);
        img90_hook_tips = findViewById(R.id.img90_hook_tips);
        img91_hook_tips = findViewById(R.id.img91_hook_tips);
        img92_hook_tips = findViewById(R.id.img92_hook_tips);
        img93_hook_tips = findViewById(R.id.img93_hook_tips);
        img94_hook_tips = findViewById(R.id.img94_hook_tips);
        img95_hook_tips = findViewById(R.id.img95_hook_tips);
        img96_hook_tips = findViewById(R.id.img96_hook_tips);
        img97_hook_tips = findViewById(R.id.img97_hook_tips);
        img98_hook_tips = findViewById(R.id.img98_hook_tips);
        img99_hook_tips = findViewById(R.id.img99_hook_tips);
        img100_hook_tips = findViewById(R.id.img100_hook_tips);
        tv1_hook_tipsTitle = findViewById(R.id.tv1_hook_tipsTitle);
        tv2_hook_tipsTitle = findViewById(R.id.tv2_hook_tipsTitle);
        tv3_hook_tipsTitle = findViewById(R.id.tv3_hook_tipsTitle);
        tv4_hook_tipsTitle = findViewById(R.id.tv4_hook_tipsTitle);
        tv5_hook_tipsTitle = findViewById(R.id.tv5_hook_tipsTitle);
        tv6_hook_tipsTitle = findViewById(R.id.tv6_hook_tipsTitle);
        tv7_hook_tipsTitle = findViewById(R.id.tv7_hook_tipsTitle);
        tv8_hook_tipsTitle = findViewById(R.id.tv8_hook_tipsTitle);
        tv9_hook_tipsTitle = findViewById(R.id.tv9_hook_tipsTitle);
        tv10_hook_tipsTitle = findViewById(R.id.tv10_hook_tipsTitle);
        tv11_hook_tipsTitle = findViewById(R.id.tv11_hook_tipsTitle);
        tv12_hook_tipsTitle = findViewById(R.id.tv12_hook_tipsTitle);
        tv13_hook_tipsTitle = findViewById(R.id.tv13_hook_tipsTitle);
        tv14_hook_tipsTitle = findViewById(R.id.tv14_hook_tipsTitle);
        tv15_hook_tipsTitle = findViewById(R.id.tv15_hook_tipsTitle);
        tv16_hook_tipsTitle = findViewById(R.id.tv16_hook_tipsTitle);
        tv17_hook_tipsTitle = findViewById(R.id.tv17_hook_tipsTitle);
        tv18_hook_tipsTitle = findViewById(R.id.tv18_hook_tipsTitle);
        tv19_hook_tipsTitle = findViewById(R.id.tv19_hook_tipsTitle);
        tv20_hook_tipsTitle = findViewById(R.id.tv20_hook_tipsTitle);
        tv21_hook_tipsTitle = findViewById(R.id.tv21_hook_tipsTitle);
        tv22_hook_tipsTitle = findViewById(R.id.tv22_hook_tipsTitle);
        tv23_hook_tipsTitle = findViewById(R.id.tv23_hook_tipsTitle);
        tv24_hook_tipsTitle = findViewById(R.id.tv24_hook_tipsTitle);
        tv25_hook_tipsTitle = findViewById(R.id.tv25_hook_tipsTitle);
        tv26_hook_tipsTitle = findViewById(R.id.tv26_hook_tipsTitle);
        tv27_hook_tipsTitle = findViewById(R.id.tv27_hook_tipsTitle);
        tv28_hook_tipsTitle = findViewById(R.id.tv28_hook_tipsTitle);
        tv29_hook_tipsTitle = findViewById(R.id.tv29_hook_tipsTitle);
        tv30_hook_tipsTitle = findViewById(R.id.tv30_hook_tipsTitle);
        tv31_hook_tipsTitle = findViewById(R.id.tv31_hook_tipsTitle);
        tv32_hook_tipsTitle = findViewById(R.id.tv32_hook_tipsTitle);
        tv33_hook_tipsTitle = findViewById(R.id.tv33_hook_tipsTitle);
        tv34_hook_tipsTitle = findViewById(R.id.tv34_hook_tipsTitle);
        tv35_hook_tipsTitle = findViewById(R.id.tv35_hook_tipsTitle);
        tv36_hook_tipsTitle = findViewById(R.id.tv36_hook_tipsTitle);
        tv37_hook_tipsTitle = findViewById(R.id.tv37_hook_tipsTitle);
        tv38_hook_tipsTitle = findViewById(R.id.tv38_hook_tipsTitle);
        tv39_hook_tipsTitle = findViewById(R.id.tv39_hook_tipsTitle);
        tv40_hook_tipsTitle = findViewById(R.id.tv40_hook_tipsTitle);
        tv41_hook_tipsTitle = findViewById(R.id.tv41_hook_tipsTitle);
        tv42_hook_tipsTitle = findViewById(R.id.tv42_hook_tipsTitle);
        tv43_hook_tipsTitle = findViewById(R.id.tv43_hook_tipsTitle);
        tv44_hook_tipsTitle = findViewById(R.id.tv44_hook_tipsTitle);
        tv45_hook_tipsTitle = findViewById(R.id.tv45_hook_tipsTitle);
        tv46_hook_tipsTitle = findViewById(R.id.tv46_hook_tipsTitle);
        tv47_hook_tipsTitle = findViewById(R.id.tv47_hook_tipsTitle);
        tv48_hook_tipsTitle = findViewById(R.id.tv48_hook_tipsTitle);
        tv49_hook_tipsTitle = findViewById(R.id.tv49_hook_tipsTitle);
        tv50_hook_tipsTitle = findViewById(R.id.tv50_hook_tipsTitle);
        tv51_hook_tipsTitle = findViewById(R.id.tv51_hook_tipsTitle);
        tv52_hook_tipsTitle = findViewById(R.id.tv52_hook_tipsTitle);
        tv53_hook_tipsTitle = findViewById(R.id.tv53_hook_tipsTitle);
        tv54_hook_tipsTitle = findViewById(R.id.tv54_hook_tipsTitle);
        tv55_hook_tipsTitle = findViewById(R.id.tv55_hook_tipsTitle);
        tv56_hook_tipsTitle = findViewById(R.id.tv56_hook_tipsTitle);
        tv57_hook_tipsTitle = findViewById(R.id.tv57_hook_tipsTitle);
        tv58_hook_tipsTitle = findViewById(R.id.tv58_hook_tipsTitle);
        tv59_hook_tipsTitle = findViewById(R.id.tv59_hook_tipsTitle);
        tv60_hook_tipsTitle = findViewById(R.id.tv60_hook_tipsTitle);
        tv61_hook_tipsTitle = findViewById(R.id.tv61_hook_tipsTitle);
        tv62_hook_tipsTitle = findViewById(R.id.tv62_hook_tipsTitle);
        tv63_hook_tipsTitle = findViewById(R.id.tv63_hook_tipsTitle);
        tv64_hook_tipsTitle = findViewById(R.id.tv64_hook_tipsTitle);
        tv65_hook_tipsTitle = findViewById(R.id.tv65_hook_tipsTitle);
        tv66_hook_tipsTitle = findViewById(R.id.tv66_hook_tipsTitle);
        tv67_hook_tipsTitle = findViewById(R.id.tv67_hook_tipsTitle);
        tv68_hook_tipsTitle = findViewById(R.id.tv68_hook_tipsTitle);
        tv69_hook_tipsTitle = findViewById(R.id.tv69_hook_tipsTitle);
        tv70_hook_tipsTitle = findViewById(R.id.tv70_hook_tipsTitle);
        tv71_hook_tipsTitle = findViewById(R.id.tv71_hook_tipsTitle);
        tv72_hook_tipsTitle = findViewById(R.id.tv72_hook_tipsTitle);
        tv73_hook_tipsTitle = findViewById(R.id.tv73_hook_tipsTitle);
        tv74_hook_tipsTitle = findViewById(R.id.tv74_hook_tipsTitle);
        tv75_hook_tipsTitle = findViewById(R.id.tv75_hook_tipsTitle);
        tv76_hook_tipsTitle = findViewById(R.id.tv76_hook_tipsTitle);
        tv77_hook_tipsTitle = findViewById(R.id.tv77_hook_tipsTitle);
        tv78_hook_tipsTitle = findViewById(R.id.tv78_hook_tipsTitle);
        tv79_hook_tipsTitle = findViewById(R.id.tv79_hook_tipsTitle);
        tv80_hook_tipsTitle = findViewById(R.id.tv80_hook_tipsTitle);
        tv81_hook_tipsTitle = findViewById(R.id.tv81_hook_tipsTitle);
        tv82_hook_tipsTitle = findViewById(R.id.tv82_hook_tipsTitle);
        tv83_hook_tipsTitle = findViewById(R.id.tv83_hook_tipsTitle);
        tv84_hook_tipsTitle = findViewById(R.id.tv84_hook_tipsTitle);
        tv85_hook_tipsTitle = findViewById(R.id.tv85_hook_tipsTitle);
        tv86_hook_tipsTitle = findViewById(R.id.tv86_hook_tipsTitle);
        tv87_hook_tipsTitle = findViewById(R.id.tv87_hook_tipsTitle);
        tv88_hook_tipsTitle = findViewById(R.id.tv88_hook_tipsTitle);
        tv89_hook_tipsTitle = findViewById(R.id.tv89_hook_tipsTitle);
        tv90_hook_tipsTitle = findViewById(R.id.tv90_hook_tipsTitle);
        tv91_hook_tipsTitle = findViewById(R.id.tv91_hook_tipsTitle);
        tv92_hook_tipsTitle = findViewById(R.id.tv92_hook_tipsTitle);
        tv93_hook_tipsTitle = findViewById(R.id.tv93_hook_tipsTitle);
        tv94_hook_tipsTitle = findViewById(R.id.tv94_hook_tipsTitle);
        tv95_hook_tipsTitle = findViewById(R.id.tv95_hook_tipsTitle);
        tv96_hook_tipsTitle = findViewById(R.id.tv96_hook_tipsTitle);
        tv97_hook_tipsTitle = findViewById(R.id.tv97_hook_tipsTitle);
        tv98_hook_tipsTitle = findViewById(R.id.tv98_hook_tipsTitle);
        tv99_hook_tipsTitle = findViewById(R.id.tv99_hook_tipsTitle);
        tv100_hook_tipsTitle = findViewById(R.id.tv100_hook_tipsTitle);
        // tv_imgBgN shares its number with rl_imgBgN but is a separate id with its own lookup.
        // Renumbering one series does not renumber the other.
        tv_imgBg1 = findViewById(R.id.tv_imgBg1);
        tv_imgBg2 = findViewById(R.id.tv_imgBg2);
        tv_imgBg3 = findViewById(R.id.tv_imgBg3);
        tv_imgBg4 = findViewById(R.id.tv_imgBg4);
        tv_imgBg5 = findViewById(R.id.tv_imgBg5);
        tv_imgBg6 = findViewById(R.id.tv_imgBg6);
        tv_imgBg7 = findViewById(R.id.tv_imgBg7);
        tv_imgBg8 = findViewById(R.id.tv_imgBg8);
        tv_imgBg9 = findViewById(R.id.tv_imgBg9);
        tv_imgBg10 = findViewById(R.id.tv_imgBg10);
        tv_imgBg11 = findViewById(R.id.tv_imgBg11);
        tv_imgBg12 = findViewById(R.id.tv_imgBg12);
        tv_imgBg13 = findViewById(R.id.tv_imgBg13);
        tv_imgBg14 = findViewById(R.id.tv_imgBg14);
        tv_imgBg15 = findViewById(R.id.tv_imgBg15);
        tv_imgBg16 = findViewById(R.id.tv_imgBg16);
        tv_imgBg17 = findViewById(R.id.tv_imgBg17);
        tv_imgBg18 = findViewById(R.id.tv_imgBg18);
        tv_imgBg19 = findViewById(R.id.tv_imgBg19);
        tv_imgBg20 = findViewById(R.id.tv_imgBg20);
        tv_imgBg21 = findViewById(R.id.tv_imgBg21);
        tv_imgBg22 = findViewById(R.id.tv_imgBg22);
        tv_imgBg23 = findViewById(R.id.tv_imgBg23);
        tv_imgBg24 = findViewById(R.id.tv_imgBg24);
        tv_imgBg25 = findViewById(R.id.tv_imgBg25);
        tv_imgBg26 = findViewById(R.id.tv_imgBg26);
        tv_imgBg27 = findViewById(R.id.tv_imgBg27);
        tv_imgBg28 = findViewById(R.id.tv_imgBg28);
        tv_imgBg29 = findViewById(R.id.tv_imgBg29);
        tv_imgBg30 = findViewById(R.id.tv_imgBg30);
        tv_imgBg31 = findViewById(R.id.tv_imgBg31);
        tv_imgBg32 = findViewById(R.id.tv_imgBg32);
        tv_imgBg33 = findViewById(R.id.tv_imgBg33);
        tv_imgBg34 = findViewById(R.id.tv_imgBg34);
        tv_imgBg35 = findViewById(R.id.tv_imgBg35);
        tv_imgBg36 = findViewById(R.id.tv_imgBg36);
        tv_imgBg37 = findViewById(R.id.tv_imgBg37);
        tv_imgBg38 = findViewById(R.id.tv_imgBg38);
        tv_imgBg39 = findViewById(R.id.tv_imgBg39);
        tv_imgBg40 = findViewById(R.id.tv_imgBg40);
        tv_imgBg41 = findViewById(R.id.tv_imgBg41);
        tv_imgBg42 = findViewById(R.id.tv_imgBg42);
        tv_imgBg43 = findViewById(R.id.tv_imgBg43);
        tv_imgBg44 = findViewById(R.id.tv_imgBg44);
        tv_imgBg45 = findViewById(R.id.tv_imgBg45);
        tv_imgBg46 = findViewById(R.id.tv_imgBg46);
        tv_imgBg47 = findViewById(R.id.tv_imgBg47);
        tv_imgBg48 = findViewById(R.id.tv_imgBg48);
        tv_imgBg49 = findViewById(R.id.tv_imgBg49);
        tv_imgBg50 = findViewById(R.id.tv_imgBg50);
        tv_imgBg51 = findViewById(R.id.tv_imgBg51);
        tv_imgBg52 = findViewById(R.id.tv_imgBg52);
        tv_imgBg53 = findViewById(R.id.tv_imgBg53);
        tv_imgBg54 = findViewById(R.id.tv_imgBg54);
        tv_imgBg55 = findViewById(R.id.tv_imgBg55);
        tv_imgBg56 = findViewById(R.id.tv_imgBg56);
        tv_imgBg57 = findViewById(R.id.tv_imgBg57);
        tv_imgBg58 = findViewById(R.id.tv_imgBg58);
        tv_imgBg59 = findViewById(R.id.tv_imgBg59);
        tv_imgBg60 = findViewById(R.id.tv_imgBg60);
        tv_imgBg61 = findViewById(R.id.tv_imgBg61);
        tv_imgBg62 = findViewById(R.id.tv_imgBg62);
        tv_imgBg63 = findViewById(R.id.tv_imgBg63);
        tv_imgBg64 = findViewById(R.id.tv_imgBg64);
        tv_imgBg65 = findViewById(R.id.tv_imgBg65);
        tv_imgBg66 = findViewById(R.id.tv_imgBg66);
        tv_imgBg67 = findViewById(R.id.tv_imgBg67);
        tv_imgBg68 = findViewById(R.id.tv_imgBg68);
        tv_imgBg69 = findViewById(R.id.tv_imgBg69);
        tv_imgBg70 = findViewById(R.id.tv_imgBg70);
        tv_imgBg71 = findViewById(R.id.tv_imgBg71);
        tv_imgBg72 = findViewById(R.id.tv_imgBg72);
        tv_imgBg73 = findViewById(R.id.tv_imgBg73);
        tv_imgBg74 = findViewById(R.id.tv_imgBg74);
        tv_imgBg75 = findViewById(R.id.tv_imgBg75);
        tv_imgBg76 = findViewById(R.id.tv_imgBg76);
        tv_imgBg77 = findViewById(R.id.tv_imgBg77);
        tv_imgBg78 = findViewById(R.id.tv_imgBg78);
        tv_imgBg79 = findViewById(R.id.tv_imgBg79);
        tv_imgBg80 = findViewById(R.id.tv_imgBg80);
        tv_imgBg81 = findViewById(R.id.tv_imgBg81);
        tv_imgBg82 = findViewById(R.id.tv_imgBg82);
        tv_imgBg83 = findViewById(R.id.tv_imgBg83);
        tv_imgBg84 = findViewById(R.id.tv_imgBg84);
        tv_imgBg85 = findViewById(R.id.tv_imgBg85);
        tv_imgBg86 = findViewById(R.id.tv_imgBg86);
        tv_imgBg87 = findViewById(R.id.tv_imgBg87);
        tv_imgBg88 = findViewById(R.id.tv_imgBg88);
        tv_imgBg89 = findViewById(R.id.tv_imgBg89);
        tv_imgBg90 = findViewById(R.id.tv_imgBg90);
        tv_imgBg91 = findViewById(R.id.tv_imgBg91);
        tv_imgBg92 = findViewById(R.id.tv_imgBg92);
        tv_imgBg93 = findViewById(R.id.tv_imgBg93);
        tv_imgBg94 = findViewById(R.id.tv_imgBg94);
        tv_imgBg95 = findViewById(R.id.tv_imgBg95);
        tv_imgBg96 = findViewById(R.id.tv_imgBg96);
        tv_imgBg97 = findViewById(R.id.tv_imgBg97);
        tv_imgBg98 = findViewById(R.id.tv_imgBg98);
        tv_imgBg99 = findViewById(R.id.tv_imgBg99);
        tv_imgBg100 = findViewById(R.id.tv_imgBg100);
        // The challenge series puts the index at the end (img_challenge_tipsN,
        // tv_challenge_tipsNumberN, tv_challenge_tipsTitleN), unlike the imgN_ / tvN_ shape of the
        // task, story and hook series. Keep the matching shape when adding ids.
        img_challenge_tips1 = findViewById(R.id.img_challenge_tips1);
        img_challenge_tips2 = findViewById(R.id.img_challenge_tips2);
        img_challenge_tips3 = findViewById(R.id.img_challenge_tips3);
        img_challenge_tips4 = findViewById(R.id.img_challenge_tips4);
        img_challenge_tips5 = findViewById(R.id.img_challenge_tips5);
        img_challenge_tips6 = findViewById(R.id.img_challenge_tips6);
        img_challenge_tips7 = findViewById(R.id.img_challenge_tips7);
        img_challenge_tips8 = findViewById(R.id.img_challenge_tips8);
        img_challenge_tips9 = findViewById(R.id.img_challenge_tips9);
        img_challenge_tips10 = findViewById(R.id.img_challenge_tips10);
        img_challenge_tips11 = findViewById(R.id.img_challenge_tips11);
        img_challenge_tips12 = findViewById(R.id.img_challenge_tips12);
        img_challenge_tips13 = findViewById(R.id.img_challenge_tips13);
        img_challenge_tips14 = findViewById(R.id.img_challenge_tips14);
        img_challenge_tips15 = findViewById(R.id.img_challenge_tips15);
        img_challenge_tips16 = findViewById(R.id.img_challenge_tips16);
        img_challenge_tips17 = findViewById(R.id.img_challenge_tips17);
        img_challenge_tips18 = findViewById(R.id.img_challenge_tips18);
        img_challenge_tips19 = findViewById(R.id.img_challenge_tips19);
        img_challenge_tips20 = findViewById(R.id.img_challenge_tips20);
        img_challenge_tips21 = findViewById(R.id.img_challenge_tips21);
        img_challenge_tips22 = findViewById(R.id.img_challenge_tips22);
        img_challenge_tips23 = findViewById(R.id.img_challenge_tips23);
        img_challenge_tips24 = findViewById(R.id.img_challenge_tips24);
        img_challenge_tips25 = findViewById(R.id.img_challenge_tips25);
        img_challenge_tips26 = findViewById(R.id.img_challenge_tips26);
        img_challenge_tips27 = findViewById(R.id.img_challenge_tips27);
        img_challenge_tips28 = findViewById(R.id.img_challenge_tips28);
        img_challenge_tips29 = findViewById(R.id.img_challenge_tips29);
        img_challenge_tips30 = findViewById(R.id.img_challenge_tips30);
        img_challenge_tips31 = findViewById(R.id.img_challenge_tips31);
        img_challenge_tips32 = findViewById(R.id.img_challenge_tips32);
        img_challenge_tips33 = findViewById(R.id.img_challenge_tips33);
        img_challenge_tips34 = findViewById(R.id.img_challenge_tips34);
        img_challenge_tips35 = findViewById(R.id.img_challenge_tips35);
        img_challenge_tips36 = findViewById(R.id.img_challenge_tips36);
        img_challenge_tips37 = findViewById(R.id.img_challenge_tips37);
        img_challenge_tips38 = findViewById(R.id.img_challenge_tips38);
        img_challenge_tips39 = findViewById(R.id.img_challenge_tips39);
        img_challenge_tips40 = findViewById(R.id.img_challenge_tips40);
        img_challenge_tips41 = findViewById(R.id.img_challenge_tips41);
        img_challenge_tips42 = findViewById(R.id.img_challenge_tips42);
        img_challenge_tips43 = findViewById(R.id.img_challenge_tips43);
        img_challenge_tips44 = findViewById(R.id.img_challenge_tips44);
        img_challenge_tips45 = findViewById(R.id.img_challenge_tips45);
        img_challenge_tips46 = findViewById(R.id.img_challenge_tips46);
        img_challenge_tips47 = findViewById(R.id.img_challenge_tips47);
        img_challenge_tips48 = findViewById(R.id.img_challenge_tips48);
        img_challenge_tips49 = findViewById(R.id.img_challenge_tips49);
        img_challenge_tips50 = findViewById(R.id.img_challenge_tips50);
        img_challenge_tips51 = findViewById(R.id.img_challenge_tips51);
        img_challenge_tips52 = findViewById(R.id.img_challenge_tips52);
        img_challenge_tips53 = findViewById(R.id.img_challenge_tips53);
        img_challenge_tips54 = findViewById(R.id.img_challenge_tips54);
        img_challenge_tips55 = findViewById(R.id.img_challenge_tips55);
        img_challenge_tips56 = findViewById(R.id.img_challenge_tips56);
        img_challenge_tips57 = findViewById(R.id.img_challenge_tips57);
        img_challenge_tips58 = findViewById(R.id.img_challenge_tips58);
        img_challenge_tips59 = findViewById(R.id.img_challenge_tips59);
        img_challenge_tips60 = findViewById(R.id.img_challenge_tips60);
        img_challenge_tips61 = findViewById(R.id.img_challenge_tips61);
        img_challenge_tips62 = findViewById(R.id.img_challenge_tips62);
        img_challenge_tips63 = findViewById(R.id.img_challenge_tips63);
        img_challenge_tips64 = findViewById(R.id.img_challenge_tips64);
        img_challenge_tips65 = findViewById(R.id.img_challenge_tips65);
        img_challenge_tips66 = findViewById(R.id.img_challenge_tips66);
        img_challenge_tips67 = findViewById(R.id.img_challenge_tips67);
        img_challenge_tips68 = findViewById(R.id.img_challenge_tips68);
        img_challenge_tips69 = findViewById(R.id.img_challenge_tips69);
        img_challenge_tips70 = findViewById(R.id.img_challenge_tips70);
        img_challenge_tips71 = findViewById(R.id.img_challenge_tips71);
        img_challenge_tips72 = findViewById(R.id.img_challenge_tips72);
        img_challenge_tips73 = findViewById(R.id.img_challenge_tips73);
        img_challenge_tips74 = findViewById(R.id.img_challenge_tips74);
        img_challenge_tips75 = findViewById(R.id.img_challenge_tips75);
        img_challenge_tips76 = findViewById(R.id.img_challenge_tips76);
        img_challenge_tips77 = findViewById(R.id.img_challenge_tips77);
        img_challenge_tips78 = findViewById(R.id.img_challenge_tips78);
        img_challenge_tips79 = findViewById(R.id.img_challenge_tips79);
        img_challenge_tips80 = findViewById(R.id.img_challenge_tips80);
        img_challenge_tips81 = findViewById(R.id.img_challenge_tips81);
        img_challenge_tips82 = findViewById(R.id.img_challenge_tips82);
        img_challenge_tips83 = findViewById(R.id.img_challenge_tips83);
        img_challenge_tips84 = findViewById(R.id.img_challenge_tips84);
        img_challenge_tips85 = findViewById(R.id.img_challenge_tips85);
        img_challenge_tips86 = findViewById(R.id.img_challenge_tips86);
        img_challenge_tips87 = findViewById(R.id.img_challenge_tips87);
        img_challenge_tips88 = findViewById(R.id.img_challenge_tips88);
        img_challenge_tips89 = findViewById(R.id.img_challenge_tips89);
        img_challenge_tips90 = findViewById(R.id.img_challenge_tips90);
        img_challenge_tips91 = findViewById(R.id.img_challenge_tips91);
        img_challenge_tips92 = findViewById(R.id.img_challenge_tips92);
        img_challenge_tips93 = findViewById(R.id.img_challenge_tips93);
        img_challenge_tips94 = findViewById(R.id.img_challenge_tips94);
        img_challenge_tips95 = findViewById(R.id.img_challenge_tips95);
        img_challenge_tips96 = findViewById(R.id.img_challenge_tips96);
        img_challenge_tips97 = findViewById(R.id.img_challenge_tips97);
        img_challenge_tips98 = findViewById(R.id.img_challenge_tips98);
        img_challenge_tips99 = findViewById(R.id.img_challenge_tips99);
        img_challenge_tips100 = findViewById(R.id.img_challenge_tips100);
        // The index comes last in both the field and the id, the same as for the challenge images
        // above.
        tv_challenge_tipsNumber1 = findViewById(R.id.tv_challenge_tipsNumber1);
        tv_challenge_tipsNumber2 = findViewById(R.id.tv_challenge_tipsNumber2);
        tv_challenge_tipsNumber3 = findViewById(R.id.tv_challenge_tipsNumber3);
        tv_challenge_tipsNumber4 = findViewById(R.id.tv_challenge_tipsNumber4);
        tv_challenge_tipsNumber5 = findViewById(R.id.tv_challenge_tipsNumber5);
        tv_challenge_tipsNumber6 = findViewById(R.id.tv_challenge_tipsNumber6);
        tv_challenge_tipsNumber7 = findViewById(R.id.tv_challenge_tipsNumber7);
        tv_challenge_tipsNumber8 = findViewById(R.id.tv_challenge_tipsNumber8);
        tv_challenge_tipsNumber9 = findViewById(R.id.tv_challenge_tipsNumber9);
        tv_challenge_tipsNumber10 = findViewById(R.id.tv_challenge_tipsNumber10);
        tv_challenge_tipsNumber11 = findViewById(R.id.tv_challenge_tipsNumber11);
        tv_challenge_tipsNumber12 = findViewById(R.id.tv_challenge_tipsNumber12);
        tv_challenge_tipsNumber13 = findViewById(R.id.tv_challenge_tipsNumber13);
        tv_challenge_tipsNumber14 = findViewById(R.id.tv_challenge_tipsNumber14);
        tv_challenge_tipsNumber15 = findViewById(R.id.tv_challenge_tipsNumber15);
        tv_challenge_tipsNumber16 = findViewById(R.id.tv_challenge_tipsNumber16);
        tv_challenge_tipsNumber17 = findViewById(R.id.tv_challenge_tipsNumber17);
        tv_challenge_tipsNumber18 = findViewById(R.id.tv_challenge_tipsNumber18);
        tv_challenge_tipsNumber19 = findViewById(R.id.tv_challenge_tipsNumber19);
        tv_challenge_tipsNumber20 = findViewById(R.id.tv_challenge_tipsNumber20);
        tv_challenge_tipsNumber21 = findViewById(R.id.tv_challenge_tipsNumber21);
        tv_challenge_tipsNumber22 = findViewById(R.id.tv_challenge_tipsNumber22);
        tv_challenge_tipsNumber23 = findViewById(R.id.tv_challenge_tipsNumber23);
        tv_challenge_tipsNumber24 = findViewById(R.id.tv_challenge_tipsNumber24);
        tv_challenge_tipsNumber25 = findViewById(R.id.tv_challenge_tipsNumber25);
        tv_challenge_tipsNumber26 = findViewById(R.id.tv_challenge_tipsNumber26);
        tv_challenge_tipsNumber27 = findViewById(R.id.tv_challenge_tipsNumber27);
        tv_challenge_tipsNumber28 = findViewById(R.id.tv_challenge_tipsNumber28);
        tv_challenge_tipsNumber29 = findViewById(R.id.tv_challenge_tipsNumber29);
        tv_challenge_tipsNumber30 = findViewById(R.id.tv_challenge_tipsNumber30);
        tv_challenge_tipsNumber31 = findViewById(R.id.tv_challenge_tipsNumber31);
        tv_challenge_tipsNumber32 = findViewById(R.id.tv_challenge_tipsNumber32);
        tv_challenge_tipsNumber33 = findViewById(R.id.tv_challenge_tipsNumber33);
        tv_challenge_tipsNumber34 = findViewById(R.id.tv_challenge_tipsNumber34);
        tv_challenge_tipsNumber35 = findViewById(R.id.tv_challenge_tipsNumber35);
        tv_challenge_tipsNumber36 = findViewById(R.id.tv_challenge_tipsNumber36);
        tv_challenge_tipsNumber37 = findViewById(R.id.tv_challenge_tipsNumber37);
        tv_challenge_tipsNumber38 = findViewById(R.id.tv_challenge_tipsNumber38);
        tv_challenge_tipsNumber39 = findViewById(R.id.tv_challenge_tipsNumber39);
        tv_challenge_tipsNumber40 = findViewById(R.id.tv_challenge_tipsNumber40);
        tv_challenge_tipsNumber41 = findViewById(R.id.tv_challenge_tipsNumber41);
        tv_challenge_tipsNumber42 = findViewById(R.id.tv_challenge_tipsNumber42);
        tv_challenge_tipsNumber43 = findViewById(R.id.tv_challenge_tipsNumber43);
        tv_challenge_tipsNumber44 = findViewById(R.id.tv_challenge_tipsNumber44);
        tv_challenge_tipsNumber45 = findViewById(R.id.tv_challenge_tipsNumber45);
        tv_challenge_tipsNumber46 = findViewById(R.id.tv_challenge_tipsNumber46);
        tv_challenge_tipsNumber47 = findViewById(R.id.tv_challenge_tipsNumber47);
        tv_challenge_tipsNumber48 = findViewById(R.id.tv_challenge_tipsNumber48);
        tv_challenge_tipsNumber49 = findViewById(R.id.tv_challenge_tipsNumber49);
        tv_challenge_tipsNumber50 = findViewById(R.id.tv_challenge_tipsNumber50);
        tv_challenge_tipsNumber51 = findViewById(R.id.tv_challenge_tipsNumber51);
        tv_challenge_tipsNumber52 = findViewById(R.id.tv_challenge_tipsNumber52);
        tv_challenge_tipsNumber53 = findViewById(R.id.tv_challenge_tipsNumber53);
        tv_challenge_tipsNumber54 = findViewById(R.id.tv_challenge_tipsNumber54);
        tv_challenge_tipsNumber55 = findViewById(R.id.tv_challenge_tipsNumber55);
        tv_challenge_tipsNumber56 = findViewById(R.id.tv_challenge_tipsNumber56);
        tv_challenge_tipsNumber57 = findViewById(R.id.tv_challenge_tipsNumber57);
        tv_challenge_tipsNumber58 = findViewById(R.id.tv_challenge_tipsNumber58);
        tv_challenge_tipsNumber59 = findViewById(R.id.tv_challenge_tipsNumber59);
        tv_challenge_tipsNumber60 = findViewById(R.id.tv_challenge_tipsNumber60);
        tv_challenge_tipsNumber61 = findViewById(R.id.tv_challenge_tipsNumber61);
        tv_challenge_tipsNumber62 = findViewById(R.id.tv_challenge_tipsNumber62);
        tv_challenge_tipsNumber63 = findViewById(R.id.tv_challenge_tipsNumber63);
        tv_challenge_tipsNumber64 = findViewById(R.id.tv_challenge_tipsNumber64);
        tv_challenge_tipsNumber65 = findViewById(R.id.tv_challenge_tipsNumber65);
        tv_challenge_tipsNumber66 = findViewById(R.id.tv_challenge_tipsNumber66);
        tv_challenge_tipsNumber67 = findViewById(R.id.tv_challenge_tipsNumber67);
        tv_challenge_tipsNumber68 = findViewById(R.id.tv_challenge_tipsNumber68);
        tv_challenge_tipsNumber69 = findViewById(R.id.tv_challenge_tipsNumber69);
        tv_challenge_tipsNumber70 = findViewById(R.id.tv_challenge_tipsNumber70);
        tv_challenge_tipsNumber71 = findViewById(R.id.tv_challenge_tipsNumber71);
        tv_challenge_tipsNumber72 = findViewById(R.id.tv_challenge_tipsNumber72);
        tv_challenge_tipsNumber73 = findViewById(R.id.tv_challenge_tipsNumber73);
        tv_challenge_tipsNumber74 = findViewById(R.id.tv_challenge_tipsNumber74);
        tv_challenge_tipsNumber75 = findViewById(R.id.tv_challenge_tipsNumber75);
        tv_challenge_tipsNumber76 = findViewById(R.id.tv_challenge_tipsNumber76);
        tv_challenge_tipsNumber77 = findViewById(R.id.tv_challenge_tipsNumber77);
        tv_challenge_tipsNumber78 = findViewById(R.id.tv_challenge_tipsNumber78);
        tv_challenge_tipsNumber79 = findViewById(R.id.tv_challenge_tipsNumber79);
        tv_challenge_tipsNumber80 = findViewById(R.id.tv_challenge_tipsNumber80);
        tv_challenge_tipsNumber81 = findViewById(R.id.tv_challenge_tipsNumber81);
        tv_challenge_tipsNumber82 = findViewById(R.id.tv_challenge_tipsNumber82);
        tv_challenge_tipsNumber83 = findViewById(R.id.tv_challenge_tipsNumber83);
        tv_challenge_tipsNumber84 = findViewById(R.id.tv_challenge_tipsNumber84);
        tv_challenge_tipsNumber85 = findViewById(R.id.tv_challenge_tipsNumber85);
        tv_challenge_tipsNumber86 = findViewById(R.id.tv_challenge_tipsNumber86);
        tv_challenge_tipsNumber87 = findViewById(R.id.tv_challenge_tipsNumber87);
        tv_challenge_tipsNumber88 = findViewById(R.id.tv_challenge_tipsNumber88);
        tv_challenge_tipsNumber89 = findViewById(R.id.tv_challenge_tipsNumber89);
        tv_challenge_tipsNumber90 = findViewById(R.id.tv_challenge_tipsNumber90);
        tv_challenge_tipsNumber91 = findViewById(R.id.tv_challenge_tipsNumber91);
        tv_challenge_tipsNumber92 = findViewById(R.id.tv_challenge_tipsNumber92);
        tv_challenge_tipsNumber93 = findViewById(R.id.tv_challenge_tipsNumber93);
        tv_challenge_tipsNumber94 = findViewById(R.id.tv_challenge_tipsNumber94);
        tv_challenge_tipsNumber95 = findViewById(R.id.tv_challenge_tipsNumber95);
        tv_challenge_tipsNumber96 = findViewById(R.id.tv_challenge_tipsNumber96);
        tv_challenge_tipsNumber97 = findViewById(R.id.tv_challenge_tipsNumber97);
        tv_challenge_tipsNumber98 = findViewById(R.id.tv_challenge_tipsNumber98);
        tv_challenge_tipsNumber99 = findViewById(R.id.tv_challenge_tipsNumber99);
        tv_challenge_tipsNumber100 = findViewById(R.id.tv_challenge_tipsNumber100);
        // This is the last numbered series. After it come single views that have no index.
        tv_challenge_tipsTitle1 = findViewById(R.id.tv_challenge_tipsTitle1);
        tv_challenge_tipsTitle2 = findViewById(R.id.tv_challenge_tipsTitle2);
        tv_challenge_tipsTitle3 = findViewById(R.id.tv_challenge_tipsTitle3);
        tv_challenge_tipsTitle4 = findViewById(R.id.tv_challenge_tipsTitle4);
        tv_challenge_tipsTitle5 = findViewById(R.id.tv_challenge_tipsTitle5);
        tv_challenge_tipsTitle6 = findViewById(R.id.tv_challenge_tipsTitle6);
        tv_challenge_tipsTitle7 = findViewById(R.id.tv_challenge_tipsTitle7);
        tv_challenge_tipsTitle8 = findViewById(R.id.tv_challenge_tipsTitle8);
        tv_challenge_tipsTitle9 = findViewById(R.id.tv_challenge_tipsTitle9);
        tv_challenge_tipsTitle10 = findViewById(R.id.tv_challenge_tipsTitle10);
        tv_challenge_tipsTitle11 = findViewById(R.id.tv_challenge_tipsTitle11);
        tv_challenge_tipsTitle12 = findViewById(R.id.tv_challenge_tipsTitle12);
        tv_challenge_tipsTitle13 = findViewById(R.id.tv_challenge_tipsTitle13);
        tv_challenge_tipsTitle14 = findViewById(R.id.tv_challenge_tipsTitle14);
        tv_challenge_tipsTitle15 = findViewById(R.id.tv_challenge_tipsTitle15);
        tv_challenge_tipsTitle16 = findViewById(R.id.tv_challenge_tipsTitle16);
        tv_challenge_tipsTitle17 = findViewById(R.id.tv_challenge_tipsTitle17);
        tv_challenge_tipsTitle18 = findViewById(R.id.tv_challenge_tipsTitle18);
        tv_challenge_tipsTitle19 = findViewById(R.id.tv_challenge_tipsTitle19);
        tv_challenge_tipsTitle20 = findViewById(R.id.tv_challenge_tipsTitle20);
        tv_challenge_tipsTitle21 = findViewById(R.id.tv_challenge_tipsTitle21);
        tv_challenge_tipsTitle22 = findViewById(R.id.tv_challenge_tipsTitle22);
        tv_challenge_tipsTitle23 = findViewById(R.id.tv_challenge_tipsTitle23);
        tv_challenge_tipsTitle24 = findViewById(R.id.tv_challenge_tipsTitle24);
        tv_challenge_tipsTitle25 = findViewById(R.id.tv_challenge_tipsTitle25);
        tv_challenge_tipsTitle26 = findViewById(R.id.tv_challenge_tipsTitle26);
        tv_challenge_tipsTitle27 = findViewById(R.id.tv_challenge_tipsTitle27);
        tv_challenge_tipsTitle28 = findViewById(R.id.tv_challenge_tipsTitle28);
        tv_challenge_tipsTitle29 = findViewById(R.id.tv_challenge_tipsTitle29);
        tv_challenge_tipsTitle30 = findViewById(R.id.tv_challenge_tipsTitle30);
        tv_challenge_tipsTitle31 = findViewById(R.id.tv_challenge_tipsTitle31);
        tv_challenge_tipsTitle32 = findViewById(R.id.tv_challenge_tipsTitle32);
        tv_challenge_tipsTitle33 = findViewById(R.id.tv_challenge_tipsTitle33);
        tv_challenge_tipsTitle34 = findViewById(R.id.tv_challenge_tipsTitle34);
        tv_challenge_tipsTitle35 = findViewById(R.id.tv_challenge_tipsTitle35);
        tv_challenge_tipsTitle36 = findViewById(R.id.tv_challenge_tipsTitle36);
        tv_challenge_tipsTitle37 = findViewById(R.id.tv_challenge_tipsTitle37);
        tv_challenge_tipsTitle38 = findViewById(R.id.tv_challenge_tipsTitle38);
        tv_challenge_tipsTitle39 = findViewById(R.id.tv_challenge_tipsTitle39);
        tv_challenge_tipsTitle40 = findViewById(R.id.tv_challenge_tipsTitle40);
        tv_challenge_tipsTitle41 = findViewById(R.id.tv_challenge_tipsTitle41);
        tv_challenge_tipsTitle42 = findViewById(R.id.tv_challenge_tipsTitle42);
        tv_challenge_tipsTitle43 = findViewById(R.id.tv_challenge_tipsTitle43);
        tv_challenge_tipsTitle44 = findViewById(R.id.tv_challenge_tipsTitle44);
        tv_challenge_tipsTitle45 = findViewById(R.id.tv_challenge_tipsTitle45);
        tv_challenge_tipsTitle46 = findViewById(R.id.tv_challenge_tipsTitle46);
        tv_challenge_tipsTitle47 = findViewById(R.id.tv_challenge_tipsTitle47);
        tv_challenge_tipsTitle48 = findViewById(R.id.tv_challenge_tipsTitle48);
        tv_challenge_tipsTitle49 = findViewById(R.id.tv_challenge_tipsTitle49);
        tv_challenge_tipsTitle50 = findViewById(R.id.tv_challenge_tipsTitle50);
        tv_challenge_tipsTitle51 = findViewById(R.id.tv_challenge_tipsTitle51);
        tv_challenge_tipsTitle52 = findViewById(R.id.tv_challenge_tipsTitle52);
        tv_challenge_tipsTitle53 = findViewById(R.id.tv_challenge_tipsTitle53);
        tv_challenge_tipsTitle54 = findViewById(R.id.tv_challenge_tipsTitle54);
        tv_challenge_tipsTitle55 = findViewById(R.id.tv_challenge_tipsTitle55);
        tv_challenge_tipsTitle56 = findViewById(R.id.tv_challenge_tipsTitle56);
        tv_challenge_tipsTitle57 = findViewById(R.id.tv_challenge_tipsTitle57);
        tv_challenge_tipsTitle58 = findViewById(R.id.tv_challenge_tipsTitle58);
        tv_challenge_tipsTitle59 = findViewById(R.id.tv_challenge_tipsTitle59);
        tv_challenge_tipsTitle60 = findViewById(R.id.tv_challenge_tipsTitle60);
        tv_challenge_tipsTitle61 = findViewById(R.id.tv_challenge_tipsTitle61);
        tv_challenge_tipsTitle62 = findViewById(R.id.tv_challenge_tipsTitle62);
        tv_challenge_tipsTitle63 = findViewById(R.id.tv_challenge_tipsTitle63);
        tv_challenge_tipsTitle64 = findViewById(R.id.tv_challenge_tipsTitle64);
        tv_challenge_tipsTitle65 = findViewById(R.id.tv_challenge_tipsTitle65);
        tv_challenge_tipsTitle66 = findViewById(R.id.tv_challenge_tipsTitle66);
        tv_challenge_tipsTitle67 = findViewById(R.id.tv_challenge_tipsTitle67);
        tv_challenge_tipsTitle68 = findViewById(R.id.tv_challenge_tipsTitle68);
        tv_challenge_tipsTitle69 = findViewById(R.id.tv_challenge_tipsTitle69);
        tv_challenge_tipsTitle70 = findViewById(R.id.tv_challenge_tipsTitle70);
        tv_challenge_tipsTitle71 = findViewById(R.id.tv_challenge_tipsTitle71);
        tv_challenge_tipsTitle72 = findViewById(R.id.tv_challenge_tipsTitle72);
        tv_challenge_tipsTitle73 = findViewById(R.id.tv_challenge_tipsTitle73);
        tv_challenge_tipsTitle74 = findViewById(R.id.tv_challenge_tipsTitle74);
        tv_challenge_tipsTitle75 = findViewById(R.id.tv_challenge_tipsTitle75);
        tv_challenge_tipsTitle76 = findViewById(R.id.tv_challenge_tipsTitle76);
        tv_challenge_tipsTitle77 = findViewById(R.id.tv_challenge_tipsTitle77);
        tv_challenge_tipsTitle78 = findViewById(R.id.tv_challenge_tipsTitle78);
        tv_challenge_tipsTitle79 = findViewById(R.id.tv_challenge_tipsTitle79);
        tv_challenge_tipsTitle80 = findViewById(R.id.tv_challenge_tipsTitle80);
        tv_challenge_tipsTitle81 = findViewById(R.id.tv_challenge_tipsTitle81);
        tv_challenge_tipsTitle82 = findViewById(R.id.tv_challenge_tipsTitle82);
        tv_challenge_tipsTitle83 = findViewById(R.id.tv_challenge_tipsTitle83);
        tv_challenge_tipsTitle84 = findViewById(R.id.tv_challenge_tipsTitle84);
        tv_challenge_tipsTitle85 = findViewById(R.id.tv_challenge_tipsTitle85);
        tv_challenge_tipsTitle86 = findViewById(R.id.tv_challenge_tipsTitle86);
        tv_challenge_tipsTitle87 = findViewById(R.id.tv_challenge_tipsTitle87);
        tv_challenge_tipsTitle88 = findViewById(R.id.tv_challenge_tipsTitle88);
        tv_challenge_tipsTitle89 = findViewById(R.id.tv_challenge_tipsTitle89);
        tv_challenge_tipsTitle90 = findViewById(R.id.tv_challenge_tipsTitle90);
        tv_challenge_tipsTitle91 = findViewById(R.id.tv_challenge_tipsTitle91);
        tv_challenge_tipsTitle92 = findViewById(R.id.tv_challenge_tipsTitle92);
        tv_challenge_tipsTitle93 = findViewById(R.id.tv_challenge_tipsTitle93);
        tv_challenge_tipsTitle94 = findViewById(R.id.tv_challenge_tipsTitle94);
        tv_challenge_tipsTitle95 = findViewById(R.id.tv_challenge_tipsTitle95);
        tv_challenge_tipsTitle96 = findViewById(R.id.tv_challenge_tipsTitle96);
        tv_challenge_tipsTitle97 = findViewById(R.id.tv_challenge_tipsTitle97);
        tv_challenge_tipsTitle98 = findViewById(R.id.tv_challenge_tipsTitle98);
        tv_challenge_tipsTitle99 = findViewById(R.id.tv_challenge_tipsTitle99);
        tv_challenge_tipsTitle100 = findViewById(R.id.tv_challenge_tipsTitle100);

        /*  自定义横纵的滚动  */
        hv_ScrollBg = findViewById(R.id.hv_ScrollBg);

        crv_vc_Img = findViewById(R.id.crv_vc_Img);
        tv_powerNumber = findViewById(R.id.tv_powerNumber);
        tv_Action_power = findViewById(R.id.tv_Action_power);
        tv_Action_powerAll = findViewById(R.id.tv_Action_powerAll);
        tv_ai_world = findViewById(R.id.tv_ai_world);
        // This is the view initData fills with the world name. tv_ai_world, bound just above, is a
        // different view, and initData does not write to it.
        tv_ai_worldName = findViewById(R.id.tv_ai_worldName);
        img_addPower = findViewById(R.id.img_addPower);

        tv_start_go = findViewById(R.id.tv_start_go);
        tv_accelerate = findViewById(R.id.tv_accelerate);
        img_coordinateBgMongolian = findViewById(R.id.img_coordinateBgMongolian);
        // 布局完成后把滚动定位到 rl_imgBg96
        hv_ScrollBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // onGlobalLayout fires only after measure and layout, when child positions are
                // known. Doing this directly in initView would run before the first layout pass.
                // The listener is never removed, so this also runs after every later layout pass
                // of the tree: any relayout brings rl_imgBg96 back into view. rl_imgBg96 is read
                // when the callback runs, not when it is registered, and initView has bound it
                // earlier in any case.
                hv_ScrollBg.requestChildFocus(rl_imgBg96,rl_imgBg96);
            }
        });
    }

    /**
     * Relies on initView having bound tv_ai_worldName. The three steps are independent; a missing
     * response or a zero id skips only its own step.
     */
    @Override
    protected void initData() {

        // A null response leaves the name as the layout defines it. If getWorldName() returns
        // null, TextView.setText shows empty text.
        if (avatarAiWorldGResponse !=null){
            tv_ai_worldName.setText(avatarAiWorldGResponse.getWorldName());
        }

        // A zero or negative id skips the request, so the map views keep whatever the layout
        // shows. Example: id 0 (never set) sends nothing; id 12 requests the map list for 12.
        if (avatarAiWorldGameId>0){
            // 初始化地图的信息数据
            network_selectMapSubGList(avatarAiWorldGameId);
        }

         // Runs on every initData call, whether or not a world id or response is present.
         getShopBannerConfig();
    }



/**
 * Game home page. The activity is the single click listener for its own views and routes carousel
 * banner clicks to web pages or in-app screens.
 */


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

/**
 * Game home screen that shows a carousel of mall banners and, once the world list has loaded,
 * opens Act_JoinGame.
 */




    private void redrawBannerList() {
        if(bannerList != null){
            xBanner_fragHomepage.setData(bannerList, null);//第二个参数为提示文字资源集合
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    //xBanner 圆角
                    RequestOptions requestOptions1 =  new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Radius is 5 dp converted to pixels, so at a density of 3.0 it is about 15
                    // px.
                    RequestOptions cornerRequestOptions = requestOptions1.transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(DisplayUtil.dip2px(Act_Game_HomePage.this, 5))));

                    if(bannerList != null && bannerList.size() > 0){
                        // position indexes bannerList directly, so the list must not change
                        // between setData and page binding.
                        Entity_Mall_Banner mall_banner = bannerList.get(position);

                        if(mall_banner != null && StringUtil.isNotBlank(mall_banner.getBannerImg())){
                            Glide.with(Act_Game_HomePage.this).load(mall_banner.getBannerImg()).apply(cornerRequestOptions).into((ImageView) view);
                        }else if(mall_banner != null && mall_banner.getBizBannerId() > 0){
                            Glide.with(Act_Game_HomePage.this).load(mall_banner.getBizBannerId()).apply(cornerRequestOptions).into((ImageView) view);
                        }
                    }

                    // This is applied again every time a page is bound.
                    banner.setPageChangeDuration(1000);// 设置滚动时长为 1 秒
                }
            });
        }
    }

    /**
     * 商城图片配置
     */
    private void getShopBannerConfig() {
        Network_GetPia_BizBanner_Request getPia_bizBanner_request = new Network_GetPia_BizBanner_Request();
        getPia_bizBanner_request.setType(140);
        RequestManager.getInstance().requestComDataByGet(this, getPia_bizBanner_request, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object resultObj, String resultMsg) {
                if(response_jsonModel != null && response_jsonModel.getData() != null){
                    // Serialising the raw data and parsing it again turns the untyped payload into
                    // typed Entity_Mall_Banner objects.
                    List<Entity_Mall_Banner> mall_banner_list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Mall_Banner.class);
                    if(bannerList != null){
                        // The list is emptied in place before refilling, so repeated loads replace
                        // the banners instead of appending duplicates.
                        bannerList.clear();
                    }else{
                        bannerList = new ArrayList<>();
                    }

                    // An empty or null result hides the whole ad container; the carousel is still
                    // redrawn below with the emptied list.
                    if(mall_banner_list != null && mall_banner_list.size() > 0){
                        cl_adBg.setVisibility(View.VISIBLE);
                        bannerList.addAll(mall_banner_list);
                    }else{
                        cl_adBg.setVisibility(View.GONE);
                    }
                }

                // This runs even when the response or its data is null, and then the carousel
                // redraws whatever bannerList already held.
                redrawBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object resultObj, String resultMsg) {}

            @Override
            public void onTimeOut() {}
        },false,true,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay restarts each time the activity returns to the foreground and is stopped in
        // onStop.
        xBanner_fragHomepage.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        xBanner_fragHomepage.stopAutoPlay();
    }

    private void network_selectAiWorldGList() {
        Network_SelectAiWorldGList network_selectAiWorldGList = new Network_SelectAiWorldGList();
        network_selectAiWorldGList.setPageNum(1);
        network_selectAiWorldGList.setPageSize(-1);
        RequestManager.getInstance().requestListDataByGet(this, network_selectAiWorldGList, AvatarAiWorldGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object resultObj, String resultMsg) {
                List<AvatarAiWorldGResponse> list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarAiWorldGResponse.class);
                // The list is cleared or recreated first, so each successful load replaces the
                // previous items.
                if (avatarAiWorldGResponseList == null) {
                    avatarAiWorldGResponseList = new ArrayList<>();
                } else {
                    avatarAiWorldGResponseList.clear();
                }
                if (list != null) {
                    avatarAiWorldGResponseList.addAll(list);
                }


                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);

                if(addRole != null){
                    intent_carryData.setAddRole(addRole);
                }

                // The full list is attached only when avatarAiWorldGResponse is set, and the
                // selected position is always 0.
                if(avatarAiWorldGResponse != null){
                    intent_carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
                }
                intent_carryData.setPosition(0);
                IntentData.startNewActivityForResult(Act_Game_HomePage.this, Act_JoinGame.class, intent_carryData);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object resultObj, String resultMsg) {}

            @Override
            public void onTimeOut() {}
        }, false, true, true);
    }

/**
 * 开放世界首页
 */


    /**
     * This may be null. Map slots and the follower screen forward it without a check, while the
     * title, role change and follower screens also guard it with a null check.
     */
    /**
     * Only the rl_img_title branch requires this to be non-null. Every other branch passes it
     * along even when it is null.
     */
    /**
     * This is the id handed to the memory record dialog. It travels to other screens in the carry
     * data's PiaDramaId field.
     */
    /**
     * This is set from the npcId the memory record dialog returns, whether or not that pick had
     * any dialogs.
     */
    /**
     * This holds the type from the last memory record pick that had at least one dialog.
     */
    /**
     * tv_ad_close hides this, and no branch of the click handler shows it again.
     */
    /**
     * tv_imgBgN is a map slot whose tap reads aiWorldMapSubGResponseList at index N - 1. For
     * example, tv_imgBg1 reads index 0 and tv_imgBg100 reads index 99.
     */
    /**
     * img_move switches between the move icon and the settings icon as the more panel collapses
     * and expands.
     */
    /**
     * ll_organizationsBg's visibility is the only record of whether the more panel is open.
     * ll_memory_recordBg always follows it.
     */
    /**
     * Tapping the title opens the world role screen, but only once avatarAiWorldGResponse is
     * loaded.
     */


    /**
     * This handles taps for the ad bar, recharge, world list, role state, the more panel, the
     * power dialogs, the memory record, followers, role change, the title and the map slots
     * numbered 1 to 100.
     */
    @Override
    public void onClick(View v) {
        // Every view on this screen routes here through one listener, picked by view id. An id
        // with no case falls through the switch and does nothing. A switch over R.id values only
        // compiles while those ids are constants, which holds in an application module but not in
        // an Android library module.
        switch (v.getId()) {
            case R.id.tv_ad_close://关闭
                // GONE also removes the bar from layout, so the views below it move up.
                cl_adBg.setVisibility(View.GONE);
                break;
            case R.id.tv_start_go://充值
                // Request code 7788 is also used for the sign-in shop opened from the action power
                // dialog. A result handler keyed on 7788 receives both.
                IntentData.startNewActivityForResult(this, Act_Vip_Recharge.class, new BaseIntent_CarryData(), 7788);
                break;
            case R.id.tv_ai_world:
                // Each tap sends a new request. Nothing here blocks repeated taps.
                network_selectAiWorldGList();
                break;
            case R.id.ll_map_stateBg:
                // Each tap sends a new role state request.
                network_findRoleStateG();
                break;
            case R.id.ll_moreBg:
                // Any state other than VISIBLE, INVISIBLE included, is treated as collapsed and
                // takes the expand branch.
                if (ll_organizationsBg.getVisibility() == View.VISIBLE) {
                    // Both rows are hidden together so the panel never shows only one of them.
                    ll_organizationsBg.setVisibility(View.GONE);
                    ll_memory_recordBg.setVisibility(View.GONE);
                    tv_move.setText("更多");
                    img_move.setImageResource(R.drawable.map_move_icon);
                } else {
                    // Both rows are shown together, and the label and icon switch to the settings
                    // state.
                    ll_organizationsBg.setVisibility(View.VISIBLE);
                    ll_memory_recordBg.setVisibility(View.VISIBLE);
                    tv_move.setText("设置");
                    img_move.setImageResource(R.drawable.map_settings_icon);

                }
                break;
            case R.id.img_addPower:
                // The low power dialog reports a choice through a position number.
                new Dialog_AiWorld_Map_Low_Power(this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, Entity_Unlockd liveRoomBeans) {
                        // Position 1 uses a battery and position 2 goes to recharge. Any other
                        // position does nothing.
                        switch (position) {
                            case 1:
                                network_useBattery();
                                break;
                            case 2:
                                dialogRecharge();
                                break;
                        }
                        return false;
                    }
                }).show();
                break;
            case R.id.ll_memory_recordBg://回忆录
                // The dialog receives the current game id. Its callback delivers the dialogs for
                // the chosen record, the npc id, the type and a memory record flag, and the flag
                // is not read here.
                new Dialog_Map_MemoryRecord(this, avatarAiWorldGameId, new Dialog_Map_MemoryRecord.OnSelectCompletedCallback() {
                    @Override
                    public void onCenterNext(List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseList, long npcId, int type, int isMemoryRecord) {
                        // The npc id is stored before the dialog list is checked. A pick that
                        // comes back empty still replaces avatarAiWorldOnHookExecId, even though
                        // nothing opens and only the toast shows.
                        avatarAiWorldOnHookExecId = npcId;
                        // The same list instance is reused and cleared rather than replaced.
                        // Anything holding a reference to avatarAiWorldDialogResponseList sees the
                        // new contents, not a stale copy.
                        if (avatarAiWorldDialogResponseList == null) {
                            avatarAiWorldDialogResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldDialogResponseList.clear();
                        }
                        // A null or empty list from the dialog leaves
                        // avatarAiWorldDialogResponseList cleared but non-null. The dialogs from
                        // an earlier pick are gone after a failed pick.
                        if (avatarAiWorldTaskInstanceDialogResponseList != null && avatarAiWorldTaskInstanceDialogResponseList.size() > 0) {
                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldTaskInstanceDialogResponseList);
                        }
                        // After the branch above the list is never null here, so only its size
                        // decides between opening and the toast.
                        if (avatarAiWorldDialogResponseList != null && avatarAiWorldDialogResponseList.size() > 0) {
                            // isType changes only when there are dialogs to show. On an empty pick
                            // the previous type stays in place while the list is empty.
                            isType = type;
                            // The list and isType are both set before getPermissions runs, so that
                            // call already sees this pick's dialogs and type.
                            getPermissions();
                        } else {
                            // An empty result only shows this message. No retry is started from
                            // here.
                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                        }
                    }
                }).show();
                break;
            case R.id.img_add_action_icon:
                // The action power dialog reports a choice through a position number.
                new Dialog_Add_ActionPower(this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position) {
                        // Position 1 requests the role's power info and position 2 opens the shop
                        // on its sign-in page. Other positions do nothing.
                        switch (position) {
                            case 1:
                                network_findRoleInfoGPower();
                                break;
                            case 2:
                                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                // The shop page is selected both by its name and by position 1, so
                                // both values are set.
                                intent_carryData.setShopMain_name("签到");
                                intent_carryData.setPosition(1);
                                // Inside the anonymous listener, this would be the listener object
                                // and not the activity, so the context comes from getContext().
                                // Request code 7788 is shared with the recharge screen on
                                // tv_start_go, so the two results cannot be told apart by request
                                // code alone.
                                IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, intent_carryData, 7788);
                                break;
                        }
                        return false;
                    }
                }).show();
                break;
            case R.id.ll_friendsBg://我的随从
                // The follower screen gets the role, the world data and the game id in the
                // PiaDramaId field.
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                if (addRole != null) {
                    intent_carryData.setAddRole(addRole);
                }
                // This is passed even when avatarAiWorldGResponse is still null.
                intent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                intent_carryData.setPiaDramaId(avatarAiWorldGameId);
                intent_carryData.setAddRole(addRole);
                // This starts without a request code argument, unlike the recharge and shop
                // screens.
                IntentData.startNewActivityForResult(this, Act_MyGuard.class, intent_carryData);
                break;
            case R.id.ll_organizationsBg://修改扮演角色
                // The role change screen gets the same role, world data and game id as the
                // follower screen.
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                if (addRole != null) {
                    baseIntentCarryData.setAddRole(addRole);
                }
                // There is no null guard here, unlike the title branch.
                baseIntentCarryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                baseIntentCarryData.setPiaDramaId(avatarAiWorldGameId);
                IntentData.startNewActivityForResult(this, Act_Map_ModifyPerformer.class, baseIntentCarryData);
                break;
            case R.id.rl_img_title:
                // Without loaded world data the title tap does nothing.
                if (avatarAiWorldGResponse != null) {
                    BaseIntent_CarryData biCarryData = new BaseIntent_CarryData();
                    biCarryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                    if (addRole != null) {
                        biCarryData.setAddRole(addRole);
                    }
                    // Function code 1 is the value this screen sends to the world role screen.
                    biCarryData.setFunctionCode(1);
                    // This is a plain start, so no result comes back to this screen from the world
                    // role screen.
                    IntentData.startNewActivity(this, Act_Map_WorldRole.class, biCarryData);
                }
                break;
            case R.id.tv_imgBg1:
                // The list must already hold an entry at index 0 before this slot is tapped. Only
                // a null entry or a null sub id is filtered here, and either one makes the tap do
                // nothing.
                if (aiWorldMapSubGResponseList.get(0) != null && aiWorldMapSubGResponseList.get(0).getAvatarAiWorldMapSubId() != null) {
                    // Only isLock equal to 0 opens the scene. Any other value ignores the tap with
                    // no message.
                    if (aiWorldMapSubGResponseList.get(0).getIsLock() == 0) {
                        // A fresh carry object is built on every tap, so values from one slot
                        // never leak into another.
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(0));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        // Scene details start through the result-returning call, the same way as
                        // most other slots.
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 2 reads index 1 and needs at least 2 entries, with the same null and isLock
            // checks as slot 1.
            case R.id.tv_imgBg2:
                if (aiWorldMapSubGResponseList.get(1) != null && aiWorldMapSubGResponseList.get(1).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(1).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(1));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 3 reads index 2 and needs at least 3 entries. A null entry, a null sub id or a
            // nonzero isLock makes the tap do nothing.
            case R.id.tv_imgBg3:
                if (aiWorldMapSubGResponseList.get(2) != null && aiWorldMapSubGResponseList.get(2).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(2).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(2));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 4 reads index 3 and needs at least 4 entries, with the same checks as slot 1.
            case R.id.tv_imgBg4:
                if (aiWorldMapSubGResponseList.get(3) != null && aiWorldMapSubGResponseList.get(3).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(3).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(3));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);

                    }
                }
                break;
            // Slot 5 reads index 4 and needs at least 5 entries, with the same checks as slot 1.
            case R.id.tv_imgBg5:
                if (aiWorldMapSubGResponseList.get(4) != null && aiWorldMapSubGResponseList.get(4).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(4).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(4));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 6 reads index 5 and needs at least 6 entries, with the same checks as slot 1.
            case R.id.tv_imgBg6:
                if (aiWorldMapSubGResponseList.get(5) != null && aiWorldMapSubGResponseList.get(5).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(5).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(5));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 7 reads index 6 and needs at least 7 entries, with the same checks as slot 1.
            case R.id.tv_imgBg7:
                if (aiWorldMapSubGResponseList.get(6) != null && aiWorldMapSubGResponseList.get(6).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(6).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(6));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }

                }
                break;
            // Slot 8 reads index 7 and needs at least 8 entries, with the same checks as slot 1.
            case R.id.tv_imgBg8:
                if (aiWorldMapSubGResponseList.get(7) != null && aiWorldMapSubGResponseList.get(7).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(7).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(7));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 9 reads index 8 and needs at least 9 entries, with the same checks as slot 1.
            case R.id.tv_imgBg9:
                if (aiWorldMapSubGResponseList.get(8) != null && aiWorldMapSubGResponseList.get(8).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(8).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(8));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 10 reads index 9 and needs at least 10 entries, with the same checks as slot 1.
            case R.id.tv_imgBg10:
                if (aiWorldMapSubGResponseList.get(9) != null && aiWorldMapSubGResponseList.get(9).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(9).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(9));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 11 reads index 10 and needs at least 11 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg11:
                if (aiWorldMapSubGResponseList.get(10) != null && aiWorldMapSubGResponseList.get(10).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(10).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(10));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 12 reads index 11 and needs at least 12 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg12:
                if (aiWorldMapSubGResponseList.get(11) != null && aiWorldMapSubGResponseList.get(11).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(11).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(11));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 13 reads index 12 and needs at least 13 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg13:
                if (aiWorldMapSubGResponseList.get(12) != null && aiWorldMapSubGResponseList.get(12).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(12).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(12));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 14 reads index 13 and needs at least 14 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg14:
                if (aiWorldMapSubGResponseList.get(13) != null && aiWorldMapSubGResponseList.get(13).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(13).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(13));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 15 reads index 14 and needs at least 15 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg15:
                if (aiWorldMapSubGResponseList.get(14) != null && aiWorldMapSubGResponseList.get(14).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(14).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(14));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 16 reads index 15 and needs at least 16 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg16:
                if (aiWorldMapSubGResponseList.get(15) != null && aiWorldMapSubGResponseList.get(15).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(15).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(15));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 17 reads index 16 and needs at least 17 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg17:
                if (aiWorldMapSubGResponseList.get(16) != null && aiWorldMapSubGResponseList.get(16).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(16).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(16));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 18 reads index 17 and needs at least 18 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg18:
                if (aiWorldMapSubGResponseList.get(17) != null && aiWorldMapSubGResponseList.get(17).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(17).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(17));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 19 reads index 18 and needs at least 19 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg19:
                if (aiWorldMapSubGResponseList.get(18) != null && aiWorldMapSubGResponseList.get(18).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(18).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(18));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 20 reads index 19 and needs at least 20 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg20:
                if (aiWorldMapSubGResponseList.get(19) != null && aiWorldMapSubGResponseList.get(19).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(19).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(19));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 21 reads index 20 and needs at least 21 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg21:
                if (aiWorldMapSubGResponseList.get(20) != null && aiWorldMapSubGResponseList.get(20).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(20).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(20));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 22 reads index 21 and needs at least 22 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg22:
                if (aiWorldMapSubGResponseList.get(21) != null && aiWorldMapSubGResponseList.get(21).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(21).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(21));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 23 reads index 22 and needs at least 23 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg23:
                if (aiWorldMapSubGResponseList.get(22) != null && aiWorldMapSubGResponseList.get(22).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(22).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(22));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 24 reads index 23 and needs at least 24 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg24:
                if (aiWorldMapSubGResponseList.get(23) != null && aiWorldMapSubGResponseList.get(23).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(23).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(23));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 25 reads index 24 and needs at least 25 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg25:
                if (aiWorldMapSubGResponseList.get(24) != null && aiWorldMapSubGResponseList.get(24).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(24).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(24));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivity(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 26 reads index 25 and needs at least 26 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg26:
                if (aiWorldMapSubGResponseList.get(25) != null && aiWorldMapSubGResponseList.get(25).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(25).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(25));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 27 reads index 26 and needs at least 27 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg27:
                if (aiWorldMapSubGResponseList.get(26) != null && aiWorldMapSubGResponseList.get(26).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(26).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(26));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 28 reads index 27 and needs at least 28 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg28:
                if (aiWorldMapSubGResponseList.get(27) != null && aiWorldMapSubGResponseList.get(27).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(27).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(27));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 29 reads index 28 and needs at least 29 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg29:
                if (aiWorldMapSubGResponseList.get(28) != null && aiWorldMapSubGResponseList.get(28).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(28).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(28));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 30 reads index 29 and needs at least 30 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg30:
                if (aiWorldMapSubGResponseList.get(29) != null && aiWorldMapSubGResponseList.get(29).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(29).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(29));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 31 reads index 30 and needs at least 31 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg31:
                if (aiWorldMapSubGResponseList.get(30) != null && aiWorldMapSubGResponseList.get(30).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(30).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(30));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 32 reads index 31 and needs at least 32 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg32:
                if (aiWorldMapSubGResponseList.get(31) != null && aiWorldMapSubGResponseList.get(31).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(31).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(31));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 33 reads index 32 and needs at least 33 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg33:
                if (aiWorldMapSubGResponseList.get(32) != null && aiWorldMapSubGResponseList.get(32).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(32).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(32));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 34 reads index 33 and needs at least 34 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg34:
                if (aiWorldMapSubGResponseList.get(33) != null && aiWorldMapSubGResponseList.get(33).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(33).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(33));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 35 reads index 34 and needs at least 35 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg35:
                if (aiWorldMapSubGResponseList.get(34) != null && aiWorldMapSubGResponseList.get(34).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(34).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(34));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 36 reads index 35 and needs at least 36 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg36:
                if (aiWorldMapSubGResponseList.get(35) != null && aiWorldMapSubGResponseList.get(35).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(35).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(35));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 37 reads index 36 and needs at least 37 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg37:
                if (aiWorldMapSubGResponseList.get(36) != null && aiWorldMapSubGResponseList.get(36).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(36).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(36));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 38 reads index 37 and needs at least 38 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg38:
                if (aiWorldMapSubGResponseList.get(37) != null && aiWorldMapSubGResponseList.get(37).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(37).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(37));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 39 reads index 38 and needs at least 39 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg39:
                if (aiWorldMapSubGResponseList.get(38) != null && aiWorldMapSubGResponseList.get(38).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(38).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(38));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 40 reads index 39 and needs at least 40 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg40:
                if (aiWorldMapSubGResponseList.get(39) != null && aiWorldMapSubGResponseList.get(39).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(39).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(39));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 41 reads index 40 and needs at least 41 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg41:
                if (aiWorldMapSubGResponseList.get(40) != null && aiWorldMapSubGResponseList.get(40).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(40).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(40));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 42 reads index 41 and needs at least 42 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg42:
                if (aiWorldMapSubGResponseList.get(41) != null && aiWorldMapSubGResponseList.get(41).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(41).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(41));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 43 reads index 42 and needs at least 43 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg43:
                if (aiWorldMapSubGResponseList.get(42) != null && aiWorldMapSubGResponseList.get(42).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(42).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(42));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 44 reads index 43 and needs at least 44 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg44:
                if (aiWorldMapSubGResponseList.get(43) != null && aiWorldMapSubGResponseList.get(43).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(43).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(43));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 45 reads index 44 and needs at least 45 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg45:
                if (aiWorldMapSubGResponseList.get(44) != null && aiWorldMapSubGResponseList.get(44).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(44).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(44));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 46 reads index 45 and needs at least 46 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg46:
                if (aiWorldMapSubGResponseList.get(45) != null && aiWorldMapSubGResponseList.get(45).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(45).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(45));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 47 reads index 46 and needs at least 47 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg47:
                if (aiWorldMapSubGResponseList.get(46) != null && aiWorldMapSubGResponseList.get(46).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(46).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(46));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 48 reads index 47 and needs at least 48 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg48:
                if (aiWorldMapSubGResponseList.get(47) != null && aiWorldMapSubGResponseList.get(47).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(47).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(47));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 49 reads index 48 and needs at least 49 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg49:
                if (aiWorldMapSubGResponseList.get(48) != null && aiWorldMapSubGResponseList.get(48).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(48).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(48));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 50 reads index 49 and needs at least 50 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg50:
                if (aiWorldMapSubGResponseList.get(49) != null && aiWorldMapSubGResponseList.get(49).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(49).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(49));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 51 reads index 50 and needs at least 51 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg51:
                if (aiWorldMapSubGResponseList.get(50) != null && aiWorldMapSubGResponseList.get(50).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(50).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(50));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 52 reads index 51 and needs at least 52 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg52:
                if (aiWorldMapSubGResponseList.get(51) != null && aiWorldMapSubGResponseList.get(51).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(51).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(51));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 53 reads index 52 and needs at least 53 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg53:
                if (aiWorldMapSubGResponseList.get(52) != null && aiWorldMapSubGResponseList.get(52).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(52).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(52));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 54 reads index 53 and needs at least 54 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg54:
                if (aiWorldMapSubGResponseList.get(53) != null && aiWorldMapSubGResponseList.get(53).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(53).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(53));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 55 reads index 54 and needs at least 55 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg55:
                if (aiWorldMapSubGResponseList.get(54) != null && aiWorldMapSubGResponseList.get(54).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(54).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(54));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 56 reads index 55 and needs at least 56 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg56:
                if (aiWorldMapSubGResponseList.get(55) != null && aiWorldMapSubGResponseList.get(55).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(55).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(55));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 57 reads index 56 and needs at least 57 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg57:
                if (aiWorldMapSubGResponseList.get(56) != null && aiWorldMapSubGResponseList.get(56).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(56).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(56));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 58 reads index 57 and needs at least 58 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg58:
                if (aiWorldMapSubGResponseList.get(57) != null && aiWorldMapSubGResponseList.get(57).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(57).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(57));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 59 reads index 58 and needs at least 59 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg59:
                if (aiWorldMapSubGResponseList.get(58) != null && aiWorldMapSubGResponseList.get(58).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(58).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(58));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 60 reads index 59 and needs at least 60 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg60:
                if (aiWorldMapSubGResponseList.get(59) != null && aiWorldMapSubGResponseList.get(59).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(59).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(59));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 61 reads index 60 and needs at least 61 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg61:
                if (aiWorldMapSubGResponseList.get(60) != null && aiWorldMapSubGResponseList.get(60).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(60).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(60));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 62 reads index 61 and needs at least 62 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg62:
                if (aiWorldMapSubGResponseList.get(61) != null && aiWorldMapSubGResponseList.get(61).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(61).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(61));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 63 reads index 62 and needs at least 63 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg63:
                if (aiWorldMapSubGResponseList.get(62) != null && aiWorldMapSubGResponseList.get(62).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(62).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(62));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 64 reads index 63 and needs at least 64 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg64:
                if (aiWorldMapSubGResponseList.get(63) != null && aiWorldMapSubGResponseList.get(63).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(63).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(63));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 65 reads index 64 and needs at least 65 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg65:
                if (aiWorldMapSubGResponseList.get(64) != null && aiWorldMapSubGResponseList.get(64).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(64).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(64));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 66 reads index 65 and needs at least 66 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg66:
                if (aiWorldMapSubGResponseList.get(65) != null && aiWorldMapSubGResponseList.get(65).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(65).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(65));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 67 reads index 66 and needs at least 67 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg67:
                if (aiWorldMapSubGResponseList.get(66) != null && aiWorldMapSubGResponseList.get(66).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(66).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(66));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 68 reads index 67 and needs at least 68 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg68:
                if (aiWorldMapSubGResponseList.get(67) != null && aiWorldMapSubGResponseList.get(67).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(67).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(67));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 69 reads index 68 and needs at least 69 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg69:
                if (aiWorldMapSubGResponseList.get(68) != null && aiWorldMapSubGResponseList.get(68).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(68).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(68));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 70 reads index 69 and needs at least 70 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg70:
                if (aiWorldMapSubGResponseList.get(69) != null && aiWorldMapSubGResponseList.get(69).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(69).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(69));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 71 reads index 70 and needs at least 71 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg71:
                if (aiWorldMapSubGResponseList.get(70) != null && aiWorldMapSubGResponseList.get(70).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(70).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(70));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 72 reads index 71 and needs at least 72 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg72:
                if (aiWorldMapSubGResponseList.get(71) != null && aiWorldMapSubGResponseList.get(71).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(71).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(71));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 73 reads index 72 and needs at least 73 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg73:
                if (aiWorldMapSubGResponseList.get(72) != null && aiWorldMapSubGResponseList.get(72).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(72).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(72));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 74 reads index 73 and needs at least 74 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg74:
                if (aiWorldMapSubGResponseList.get(73) != null && aiWorldMapSubGResponseList.get(73).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(73).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(73));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 75 reads index 74 and needs at least 75 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg75:
                if (aiWorldMapSubGResponseList.get(74) != null && aiWorldMapSubGResponseList.get(74).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(74).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(74));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 76 reads index 75 and needs at least 76 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg76:
                if (aiWorldMapSubGResponseList.get(75) != null && aiWorldMapSubGResponseList.get(75).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(75).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(75));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 77 reads index 76 and needs at least 77 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg77:
                if (aiWorldMapSubGResponseList.get(76) != null && aiWorldMapSubGResponseList.get(76).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(76).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(76));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 78 reads index 77 and needs at least 78 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg78:
                if (aiWorldMapSubGResponseList.get(77) != null && aiWorldMapSubGResponseList.get(77).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(77).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(77));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 79 reads index 78 and needs at least 79 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg79:
                if (aiWorldMapSubGResponseList.get(78) != null && aiWorldMapSubGResponseList.get(78).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(78).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(78));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 80 reads index 79 and needs at least 80 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg80:
                if (aiWorldMapSubGResponseList.get(79) != null && aiWorldMapSubGResponseList.get(79).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(79).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(79));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 81 reads index 80 and needs at least 81 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg81:
                if (aiWorldMapSubGResponseList.get(80) != null && aiWorldMapSubGResponseList.get(80).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(80).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(80));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 82 reads index 81 and needs at least 82 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg82:
                if (aiWorldMapSubGResponseList.get(81) != null && aiWorldMapSubGResponseList.get(81).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(81).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(81));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;

            // Slot 83 reads index 82 and needs at least 83 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg83:
                if (aiWorldMapSubGResponseList.get(82) != null && aiWorldMapSubGResponseList.get(82).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(82).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(82));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 84 reads index 83 and needs at least 84 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg84:
                if (aiWorldMapSubGResponseList.get(83) != null && aiWorldMapSubGResponseList.get(83).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(83).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(83));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 85 reads index 84 and needs at least 85 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg85:
                if (aiWorldMapSubGResponseList.get(84) != null && aiWorldMapSubGResponseList.get(84).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(84).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(84));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 86 reads index 85 and needs at least 86 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg86:
                if (aiWorldMapSubGResponseList.get(85) != null && aiWorldMapSubGResponseList.get(85).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(85).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(85));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 87 reads index 86 and needs at least 87 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg87:
                if (aiWorldMapSubGResponseList.get(86) != null && aiWorldMapSubGResponseList.get(86).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(86).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(86));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 88 reads index 87 and needs at least 88 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg88:
                if (aiWorldMapSubGResponseList.get(87) != null && aiWorldMapSubGResponseList.get(87).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(87).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(87));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 89 reads index 88 and needs at least 89 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg89:
                if (aiWorldMapSubGResponseList.get(88) != null && aiWorldMapSubGResponseList.get(88).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(88).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(88));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 90 reads index 89 and needs at least 90 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg90:
                if (aiWorldMapSubGResponseList.get(89) != null && aiWorldMapSubGResponseList.get(89).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(89).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(89));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 91 reads index 90 and needs at least 91 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg91:
                if (aiWorldMapSubGResponseList.get(90) != null && aiWorldMapSubGResponseList.get(90).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(90).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(90));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 92 reads index 91 and needs at least 92 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg92:
                if (aiWorldMapSubGResponseList.get(91) != null && aiWorldMapSubGResponseList.get(91).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(91).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(91));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 93 reads index 92 and needs at least 93 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg93:
                if (aiWorldMapSubGResponseList.get(92) != null && aiWorldMapSubGResponseList.get(92).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(92).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(92));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 94 reads index 93 and needs at least 94 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg94:
                if (aiWorldMapSubGResponseList.get(93) != null && aiWorldMapSubGResponseList.get(93).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(93).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(93));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 95 reads index 94 and needs at least 95 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg95:
                if (aiWorldMapSubGResponseList.get(94) != null && aiWorldMapSubGResponseList.get(94).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(94).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(94));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 96 reads index 95 and needs at least 96 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg96:
                if (aiWorldMapSubGResponseList.get(95) != null && aiWorldMapSubGResponseList.get(95).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(95).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(95));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 97 reads index 96 and needs at least 97 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg97:
                if (aiWorldMapSubGResponseList.get(96) != null && aiWorldMapSubGResponseList.get(96).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(96).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(96));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 98 reads index 97 and needs at least 98 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg98:
                if (aiWorldMapSubGResponseList.get(97) != null && aiWorldMapSubGResponseList.get(97).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(97).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(97));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 99 reads index 98 and needs at least 99 entries, with the same checks as slot
            // 1.
            case R.id.tv_imgBg99:
                if (aiWorldMapSubGResponseList.get(98) != null && aiWorldMapSubGResponseList.get(98).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(98).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(98));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
            // Slot 100 is the last one and reads index 99, so the list needs at least 100 entries
            // before this tap. The null and isLock checks are the same as slot 1.
            case R.id.tv_imgBg100:
                if (aiWorldMapSubGResponseList.get(99) != null && aiWorldMapSubGResponseList.get(99).getAvatarAiWorldMapSubId() != null) {
                    if (aiWorldMapSubGResponseList.get(99).getIsLock() == 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponseList.get(99));
                        baseIntent_carryData.setPiaDramaId(avatarAiWorldGameId);
                        baseIntent_carryData.setAddRole(addRole);
                        baseIntent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                        IntentData.startNewActivityForResult(this, Act_SceneDetails.class, baseIntent_carryData);
                    }
                }
                break;
        }
    }



/**
 * 游戏首页
 */
    /**
     * Starts as an empty list so it is never null before the first map request returns.
     */

    /**
     * Role info is re-queried every time the screen becomes visible, so returning from another
     * screen refreshes it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 查询角色信息
        network_findRoleInfoG();
    }

    private void network_findRoleInfoG() {
        final Network_FindRoleInfoG findRoleInfoG = new Network_FindRoleInfoG();
        // With no addRole the request is sent without a role id.
        if (addRole != null) {
            LogManager.i("addRole.getAvatarRoleId()== " + addRole.getAvatarRoleId());
            findRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, findRoleInfoG, AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object
                    supportObject, String jsonData) {
                // Both role requests overwrite this shared field with their latest result.
                response = (AvatarAiWorldRoleInfoGResponse) supportObject;

                if (response != null) {
                    // 头像
                    Glide.with(Act_Game_HomePage.this)
                            .load(response.getHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(crv_vc_Img);
                    // 头像挂件
                    String orExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(response.getOrnamentHeadUrl());
                    LogManager.i("后缀名== " + orExtensionFromUrl);
                    // Only a lowercase "svga" extension takes the animation path; any other
                    // extension, or none, goes to the Glide branch.
                    if ("svga".equals(orExtensionFromUrl)) {
                        // The two ornament views are mutually exclusive; each branch shows one and
                        // hides the other.
                        svg_head_portrait.setVisibility(View.VISIBLE);
                        player_headImg_pendan.setVisibility(View.GONE);
                        SVGAParser parser = new SVGAParser(Act_Game_HomePage.this);

                        // A malformed URL leaves url null and skips decoding, so the SVGA view
                        // stays visible but shows nothing.
                        URL url = null;
                        try {
                            url = new URL(response.getOrnamentHeadUrl());
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        if (url != null) {
                            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity videoItem) {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    svg_head_portrait.setImageDrawable(drawable);
                                    svg_head_portrait.startAnimation();
                                }

                                @Override
                                public void onError() {
                                    System.out.println("解析错误decodeFromURL");
                                }
                            });
                        }
                    } else {
                        svg_head_portrait.setVisibility(View.GONE);
                        player_headImg_pendan.setVisibility(View.VISIBLE);
                        // With a blank ornament URL, the empty frame drawable is shown directly
                        // instead of starting a Glide load.
                        if (StringUtil.isNotBlank(response.getOrnamentHeadUrl()))
                            Glide.with(Act_Game_HomePage.this)
                                    .load(response.getOrnamentHeadUrl())
                                    .placeholder(R.drawable.picture_frame_empty)
                                    .error(R.drawable.picture_frame_empty)
                                    .into(player_headImg_pendan);
                        else
                            player_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                    }


                    // Only a positive remaining-day count counts as VIP. Zero or negative shows
                    // the plain start button; VIP shows the accelerate panel instead.
                    if (response.getVipRemainDays() > 0) {
                        img_map_vip.setImageResource(R.drawable.map_vip);
                        tv_start_go.setVisibility(View.GONE);
                        tv_accelerate.setVisibility(View.VISIBLE);
                    } else {
                        img_map_vip.setImageResource(R.drawable.map_vip_no);
                        tv_start_go.setVisibility(View.VISIBLE);
                        tv_accelerate.setVisibility(View.GONE);
                    }
                    // 能量
                    tv_powerNumber.setText(response.getPower() + "");
                    // 行动力
                    tv_Action_power.setText(response.getActValue() + "");
                    // 行动力上限
                    tv_Action_powerAll.setText("/" + response.getMaxActValue());
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object
                    supportObject,
                                  String jsonMessage) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
    private void network_selectMapSubGList(long avatarAiWorldGameId) {
        final Network_SelectMapSubGList selectMapSubGListRequest = new Network_SelectMapSubGList();
        // The game id is only set when positive; zero or less sends the request without it.
        if (avatarAiWorldGameId > 0) selectMapSubGListRequest.setAvatarAiWorldGameId(avatarAiWorldGameId);
        RequestManager.getInstance().requestListDataByGet(this, selectMapSubGListRequest, AiWorldMapSubGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object
                    supportObject, String jsonData) {
                // The local list shadows the field of the same name, so the field is reached
                // through Act_Game_HomePage.this. The data is serialized back to JSON and parsed
                // again to get typed elements.
                List<AiWorldMapSubGResponse> aiWorldMapSubGResponseList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()),
                        AiWorldMapSubGResponse.class);
                // The field list is emptied and refilled on each success rather than appended to,
                // so it only ever holds the latest result; a null parse leaves it empty.
                if (Act_Game_HomePage.this.aiWorldMapSubGResponseList == null) {
                    Act_Game_HomePage.this.aiWorldMapSubGResponseList = new ArrayList<>();
                }else {
                    Act_Game_HomePage.this.aiWorldMapSubGResponseList.clear();
                }
                if (aiWorldMapSubGResponseList != null) {
                    Act_Game_HomePage.this.aiWorldMapSubGResponseList.addAll(aiWorldMapSubGResponseList);
                }
                showCover(Act_Game_HomePage.this.aiWorldMapSubGResponseList);

            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object
                    supportObject, String jsonMessage) {
            }

            @Override
            public void onTimeOut() {
            }

        }, false, true, true);
    }

    /**
     * This refreshes only the three counters, not the avatar, ornament or VIP state.
     */
    private void network_findRoleInfoGPower() {
        final Network_FindRoleInfoG findRoleInfoG = new Network_FindRoleInfoG();
        if (addRole != null) findRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByGet(this, findRoleInfoG, AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object
                    supportObject, String jsonData) {
                response = (AvatarAiWorldRoleInfoGResponse) supportObject;
                if (response != null) {
                    // 能量
                    tv_powerNumber.setText(response.getPower() + "");
                    // 行动力
                    tv_Action_power.setText(response.getActValue() + "");
                    // 行动力上限
                    tv_Action_powerAll.setText("/" + response.getMaxActValue());
                    // The toast text is fixed and does not come from the returned values.
                    ToastUtil.toastLongMessage("已恢复100点行动力");
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object
                    supportObject,
                                  String jsonMessage) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }


/**
 * Screen with one hundred numbered map slots. Every view of slot N carries the suffix N, for
 * example cl_mapInfoBg5, rl_imgBg5 and map_imgView5, and showCover drives it from list index N-1.
 */

    /**
     * Slot 1's info container. showCover sets it GONE when entry 0 is null, while the paired
     * rl_imgBg1 only goes INVISIBLE.
     */






















































































    /**
     * Slot 100's info container. It is driven by list index 99, the last index showCover reads.
     */

    // Fills each of the hundred map slots from the list; a slot whose entry is null is hidden.
    private void showCover(List<AiWorldMapSubGResponse> aiWorldMapSubGResponseList){
        // The list must not be null and must hold at least 100 entries. A null list fails on this
        // first get, and an empty one throws IndexOutOfBoundsException here before any slot
        // changes. Entries past index 99 are never read. The same object at two indices fills both
        // slots, because nothing removes duplicates.
        if (aiWorldMapSubGResponseList.get(0) != null) {
            // Arguments follow showMapInfo's parameter order, and that order differs by group.
            // Challenge passes number then title, task passes title then number, story passes
            // number then title, and hook passes only a title. A copied call must keep this order,
            // since a swap between two views of the same type would still compile.
            showMapInfo(aiWorldMapSubGResponseList.get(0), img_challenge_tips1, tv_challenge_tipsNumber1, tv_challenge_tipsTitle1, rl_imgBg1, cl_mapInfoBg1, tv1_mapName, tv1_on_lineNumber, img1_task_tips, tv1_task_tipsTitle, tv1_task_tipsNumber, img1_story_tips, tv1_story_tipsNumber, tv1_story_tipsTitle, img1_hook_tips, tv1_hook_tipsTitle, map_imgView1);
        } else {
            // GONE removes the info container from layout, so it takes no space. showCover never
            // sets a slot back to visible, so a filled slot's visibility is whatever showMapInfo
            // leaves.
            cl_mapInfoBg1.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the image background's space, so the image area still
            // holds its place in the layout.
            rl_imgBg1.setVisibility(View.INVISIBLE);
        }

        // Index 1 fills slot 2. A list with 1 entry throws here, after slot 1 is already set.
        if (aiWorldMapSubGResponseList.get(1) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(1), img_challenge_tips2, tv_challenge_tipsNumber2, tv_challenge_tipsTitle2, rl_imgBg2, cl_mapInfoBg2, tv2_mapName, tv2_on_lineNumber, img2_task_tips, tv2_task_tipsTitle, tv2_task_tipsNumber, img2_story_tips, tv2_story_tipsNumber, tv2_story_tipsTitle, img2_hook_tips, tv2_hook_tipsTitle, map_imgView2);
        } else {
            cl_mapInfoBg2.setVisibility(View.GONE);
            rl_imgBg2.setVisibility(View.INVISIBLE);
        }


        // Index 2 fills slot 3. A list with fewer than 3 entries throws here, with slots 1-2
        // already set.
        if (aiWorldMapSubGResponseList.get(2) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(2), img_challenge_tips3, tv_challenge_tipsNumber3, tv_challenge_tipsTitle3, rl_imgBg3, cl_mapInfoBg3, tv3_mapName, tv3_on_lineNumber, img3_task_tips, tv3_task_tipsTitle, tv3_task_tipsNumber, img3_story_tips, tv3_story_tipsNumber, tv3_story_tipsTitle, img3_hook_tips, tv3_hook_tipsTitle, map_imgView3);
        } else {
            cl_mapInfoBg3.setVisibility(View.GONE);
            rl_imgBg3.setVisibility(View.INVISIBLE);
        }

        // Index 3 fills slot 4. A list with fewer than 4 entries throws here, with slots 1-3
        // already set.
        if (aiWorldMapSubGResponseList.get(3) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(3), img_challenge_tips4, tv_challenge_tipsNumber4, tv_challenge_tipsTitle4, rl_imgBg4, cl_mapInfoBg4, tv4_mapName, tv4_on_lineNumber, img4_task_tips, tv4_task_tipsTitle, tv4_task_tipsNumber, img4_story_tips, tv4_story_tipsNumber, tv4_story_tipsTitle, img4_hook_tips, tv4_hook_tipsTitle, map_imgView4);
        } else {
            cl_mapInfoBg4.setVisibility(View.GONE);
            rl_imgBg4.setVisibility(View.INVISIBLE);

        }
        // Index 4 fills slot 5. A list with fewer than 5 entries throws here, with slots 1-4
        // already set.
        if (aiWorldMapSubGResponseList.get(4) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(4), img_challenge_tips5, tv_challenge_tipsNumber5, tv_challenge_tipsTitle5, rl_imgBg5, cl_mapInfoBg5, tv5_mapName, tv5_on_lineNumber, img5_task_tips, tv5_task_tipsTitle, tv5_task_tipsNumber, img5_story_tips, tv5_story_tipsNumber, tv5_story_tipsTitle, img5_hook_tips, tv5_hook_tipsTitle, map_imgView5);
        } else {
            cl_mapInfoBg5.setVisibility(View.GONE);
            rl_imgBg5.setVisibility(View.INVISIBLE);

        }
        // Index 5 fills slot 6. A list with fewer than 6 entries throws here, with slots 1-5
        // already set.
        if (aiWorldMapSubGResponseList.get(5) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(5), img_challenge_tips6, tv_challenge_tipsNumber6, tv_challenge_tipsTitle6, rl_imgBg6, cl_mapInfoBg6, tv6_mapName, tv6_on_lineNumber, img6_task_tips, tv6_task_tipsTitle, tv6_task_tipsNumber, img6_story_tips, tv6_story_tipsNumber, tv6_story_tipsTitle, img6_hook_tips, tv6_hook_tipsTitle, map_imgView6);
        } else {
            cl_mapInfoBg6.setVisibility(View.GONE);
            rl_imgBg6.setVisibility(View.INVISIBLE);

        }

        // Index 6 fills slot 7. A list with fewer than 7 entries throws here, with slots 1-6
        // already set.
        if (aiWorldMapSubGResponseList.get(6) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(6), img_challenge_tips7, tv_challenge_tipsNumber7, tv_challenge_tipsTitle7, rl_imgBg7, cl_mapInfoBg7, tv7_mapName, tv7_on_lineNumber, img7_task_tips, tv7_task_tipsTitle, tv7_task_tipsNumber, img7_story_tips, tv7_story_tipsNumber, tv7_story_tipsTitle, img7_hook_tips, tv7_hook_tipsTitle, map_imgView7);
        } else {
            cl_mapInfoBg7.setVisibility(View.GONE);
            rl_imgBg7.setVisibility(View.INVISIBLE);

        }

        // Index 7 fills slot 8. A list with fewer than 8 entries throws here, with slots 1-7
        // already set.
        if (aiWorldMapSubGResponseList.get(7) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(7), img_challenge_tips8, tv_challenge_tipsNumber8, tv_challenge_tipsTitle8, rl_imgBg8, cl_mapInfoBg8, tv8_mapName, tv8_on_lineNumber, img8_task_tips, tv8_task_tipsTitle, tv8_task_tipsNumber, img8_story_tips, tv8_story_tipsNumber, tv8_story_tipsTitle, img8_hook_tips, tv8_hook_tipsTitle, map_imgView8);
        } else {
            cl_mapInfoBg8.setVisibility(View.GONE);
            rl_imgBg8.setVisibility(View.INVISIBLE);

        }

        // Index 8 fills slot 9. A list with fewer than 9 entries throws here, with slots 1-8
        // already set.
        if (aiWorldMapSubGResponseList.get(8) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(8), img_challenge_tips9, tv_challenge_tipsNumber9, tv_challenge_tipsTitle9, rl_imgBg9, cl_mapInfoBg9, tv9_mapName, tv9_on_lineNumber, img9_task_tips, tv9_task_tipsTitle, tv9_task_tipsNumber, img9_story_tips, tv9_story_tipsNumber, tv9_story_tipsTitle, img9_hook_tips, tv9_hook_tipsTitle, map_imgView9);
        } else {
            cl_mapInfoBg9.setVisibility(View.GONE);
            rl_imgBg9.setVisibility(View.INVISIBLE);

        }

        // Index 9 fills slot 10. A list with fewer than 10 entries throws here, with slots 1-9
        // already set.
        if (aiWorldMapSubGResponseList.get(9) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(9), img_challenge_tips10, tv_challenge_tipsNumber10, tv_challenge_tipsTitle10, rl_imgBg10, cl_mapInfoBg10, tv10_mapName, tv10_on_lineNumber, img10_task_tips, tv10_task_tipsTitle, tv10_task_tipsNumber, img10_story_tips, tv10_story_tipsNumber, tv10_story_tipsTitle, img10_hook_tips, tv10_hook_tipsTitle, map_imgView10);
        } else {
            cl_mapInfoBg10.setVisibility(View.GONE);
            rl_imgBg10.setVisibility(View.INVISIBLE);

        }

        // Index 10 fills slot 11. A list with fewer than 11 entries throws here, with slots 1-10
        // already set.
        if (aiWorldMapSubGResponseList.get(10) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(10), img_challenge_tips11, tv_challenge_tipsNumber11, tv_challenge_tipsTitle11, rl_imgBg11, cl_mapInfoBg11, tv11_mapName, tv11_on_lineNumber, img11_task_tips, tv11_task_tipsTitle, tv11_task_tipsNumber, img11_story_tips, tv11_story_tipsNumber, tv11_story_tipsTitle, img11_hook_tips, tv11_hook_tipsTitle, map_imgView11);
        } else {
            cl_mapInfoBg11.setVisibility(View.GONE);
            rl_imgBg11.setVisibility(View.INVISIBLE);

        }

        // Index 11 fills slot 12. A list with fewer than 12 entries throws here, with slots 1-11
        // already set.
        if (aiWorldMapSubGResponseList.get(11) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(11), img_challenge_tips12, tv_challenge_tipsNumber12, tv_challenge_tipsTitle12, rl_imgBg12, cl_mapInfoBg12, tv12_mapName, tv12_on_lineNumber, img12_task_tips, tv12_task_tipsTitle, tv12_task_tipsNumber, img12_story_tips, tv12_story_tipsNumber, tv12_story_tipsTitle, img12_hook_tips, tv12_hook_tipsTitle, map_imgView12);
        } else {
            cl_mapInfoBg12.setVisibility(View.GONE);
            rl_imgBg12.setVisibility(View.INVISIBLE);

        }

        // Index 12 fills slot 13. A list with fewer than 13 entries throws here, with slots 1-12
        // already set.
        if (aiWorldMapSubGResponseList.get(12) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(12), img_challenge_tips13, tv_challenge_tipsNumber13, tv_challenge_tipsTitle13, rl_imgBg13, cl_mapInfoBg13, tv13_mapName, tv13_on_lineNumber, img13_task_tips, tv13_task_tipsTitle, tv13_task_tipsNumber, img13_story_tips, tv13_story_tipsNumber, tv13_story_tipsTitle, img13_hook_tips, tv13_hook_tipsTitle, map_imgView13);
        } else {
            cl_mapInfoBg13.setVisibility(View.GONE);
            rl_imgBg13.setVisibility(View.INVISIBLE);

        }

        // Index 13 fills slot 14. A list with fewer than 14 entries throws here, with slots 1-13
        // already set.
        if (aiWorldMapSubGResponseList.get(13) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(13), img_challenge_tips14, tv_challenge_tipsNumber14, tv_challenge_tipsTitle14, rl_imgBg14, cl_mapInfoBg14, tv14_mapName, tv14_on_lineNumber, img14_task_tips, tv14_task_tipsTitle, tv14_task_tipsNumber, img14_story_tips, tv14_story_tipsNumber, tv14_story_tipsTitle, img14_hook_tips, tv14_hook_tipsTitle, map_imgView14);
        } else {
            cl_mapInfoBg14.setVisibility(View.GONE);
            rl_imgBg14.setVisibility(View.INVISIBLE);

        }

        // Index 14 fills slot 15. A list with fewer than 15 entries throws here, with slots 1-14
        // already set.
        if (aiWorldMapSubGResponseList.get(14) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(14), img_challenge_tips15, tv_challenge_tipsNumber15, tv_challenge_tipsTitle15, rl_imgBg15, cl_mapInfoBg15, tv15_mapName, tv15_on_lineNumber, img15_task_tips, tv15_task_tipsTitle, tv15_task_tipsNumber, img15_story_tips, tv15_story_tipsNumber, tv15_story_tipsTitle, img15_hook_tips, tv15_hook_tipsTitle, map_imgView15);
        } else {
            cl_mapInfoBg15.setVisibility(View.GONE);
            rl_imgBg15.setVisibility(View.INVISIBLE);

        }

        // Index 15 fills slot 16. A list with fewer than 16 entries throws here, with slots 1-15
        // already set.
        if (aiWorldMapSubGResponseList.get(15) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(15), img_challenge_tips16, tv_challenge_tipsNumber16, tv_challenge_tipsTitle16, rl_imgBg16, cl_mapInfoBg16, tv16_mapName, tv16_on_lineNumber, img16_task_tips, tv16_task_tipsTitle, tv16_task_tipsNumber, img16_story_tips, tv16_story_tipsNumber, tv16_story_tipsTitle, img16_hook_tips, tv16_hook_tipsTitle, map_imgView16);
        } else {
            cl_mapInfoBg16.setVisibility(View.GONE);
            rl_imgBg16.setVisibility(View.INVISIBLE);

        }
        // Index 16 fills slot 17. A list with fewer than 17 entries throws here, with slots 1-16
        // already set.
        if (aiWorldMapSubGResponseList.get(16) != null) {

            showMapInfo(aiWorldMapSubGResponseList.get(16), img_challenge_tips17, tv_challenge_tipsNumber17, tv_challenge_tipsTitle17, rl_imgBg17, cl_mapInfoBg17, tv17_mapName, tv17_on_lineNumber, img17_task_tips, tv17_task_tipsTitle, tv17_task_tipsNumber, img17_story_tips, tv17_story_tipsNumber, tv17_story_tipsTitle, img17_hook_tips, tv17_hook_tipsTitle, map_imgView17);
        } else {
            cl_mapInfoBg17.setVisibility(View.GONE);
            rl_imgBg17.setVisibility(View.INVISIBLE);

        }

        // Index 17 fills slot 18. A list with fewer than 18 entries throws here, with slots 1-17
        // already set.
        if (aiWorldMapSubGResponseList.get(17) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(17), img_challenge_tips18, tv_challenge_tipsNumber18, tv_challenge_tipsTitle18, rl_imgBg18, cl_mapInfoBg18, tv18_mapName, tv18_on_lineNumber, img18_task_tips, tv18_task_tipsTitle, tv18_task_tipsNumber, img18_story_tips, tv18_story_tipsNumber, tv18_story_tipsTitle, img18_hook_tips, tv18_hook_tipsTitle, map_imgView18);
        } else {
            cl_mapInfoBg18.setVisibility(View.GONE);
            rl_imgBg18.setVisibility(View.INVISIBLE);

        }

        // Index 18 fills slot 19. A list with fewer than 19 entries throws here, with slots 1-18
        // already set.
        if (aiWorldMapSubGResponseList.get(18) != null) {

            showMapInfo(aiWorldMapSubGResponseList.get(18), img_challenge_tips19, tv_challenge_tipsNumber19, tv_challenge_tipsTitle19, rl_imgBg19, cl_mapInfoBg19, tv19_mapName, tv19_on_lineNumber, img19_task_tips, tv19_task_tipsTitle, tv19_task_tipsNumber, img19_story_tips, tv19_story_tipsNumber, tv19_story_tipsTitle, img19_hook_tips, tv19_hook_tipsTitle, map_imgView19);
        } else {
            cl_mapInfoBg19.setVisibility(View.GONE);
            rl_imgBg19.setVisibility(View.INVISIBLE);

        }

        // Index 19 fills slot 20. A list with fewer than 20 entries throws here, with slots 1-19
        // already set.
        if (aiWorldMapSubGResponseList.get(19) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(19), img_challenge_tips20, tv_challenge_tipsNumber20, tv_challenge_tipsTitle20, rl_imgBg20, cl_mapInfoBg20, tv20_mapName, tv20_on_lineNumber, img20_task_tips, tv20_task_tipsTitle, tv20_task_tipsNumber, img20_story_tips, tv20_story_tipsNumber, tv20_story_tipsTitle, img20_hook_tips, tv20_hook_tipsTitle, map_imgView20);
        } else {
            cl_mapInfoBg20.setVisibility(View.GONE);
            rl_imgBg20.setVisibility(View.INVISIBLE);

        }

        // Index 20 fills slot 21. A list with fewer than 21 entries throws here, with slots 1-20
        // already set.
        if (aiWorldMapSubGResponseList.get(20) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(20), img_challenge_tips21, tv_challenge_tipsNumber21, tv_challenge_tipsTitle21, rl_imgBg21, cl_mapInfoBg21, tv21_mapName, tv21_on_lineNumber, img21_task_tips, tv21_task_tipsTitle, tv21_task_tipsNumber, img21_story_tips, tv21_story_tipsNumber, tv21_story_tipsTitle, img21_hook_tips, tv21_hook_tipsTitle, map_imgView21);
        } else {
            cl_mapInfoBg21.setVisibility(View.GONE);
            rl_imgBg21.setVisibility(View.INVISIBLE);

        }

        // Index 21 fills slot 22. A list with fewer than 22 entries throws here, with slots 1-21
        // already set.
        if (aiWorldMapSubGResponseList.get(21) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(21), img_challenge_tips22, tv_challenge_tipsNumber22, tv_challenge_tipsTitle22, rl_imgBg22, cl_mapInfoBg22, tv22_mapName, tv22_on_lineNumber, img22_task_tips, tv22_task_tipsTitle, tv22_task_tipsNumber, img22_story_tips, tv22_story_tipsNumber, tv22_story_tipsTitle, img22_hook_tips, tv22_hook_tipsTitle, map_imgView22);
        } else {
            cl_mapInfoBg22.setVisibility(View.GONE);
            rl_imgBg22.setVisibility(View.INVISIBLE);

        }
        // Index 22 fills slot 23. A list with fewer than 23 entries throws here, with slots 1-22
        // already set.
        if (aiWorldMapSubGResponseList.get(22) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(22), img_challenge_tips23, tv_challenge_tipsNumber23, tv_challenge_tipsTitle23, rl_imgBg23, cl_mapInfoBg23, tv23_mapName, tv23_on_lineNumber, img23_task_tips, tv23_task_tipsTitle, tv23_task_tipsNumber, img23_story_tips, tv23_story_tipsNumber, tv23_story_tipsTitle, img23_hook_tips, tv23_hook_tipsTitle, map_imgView23);
        } else {
            cl_mapInfoBg23.setVisibility(View.GONE);
            rl_imgBg23.setVisibility(View.INVISIBLE);

        }


        // Index 23 fills slot 24. A list with fewer than 24 entries throws here, with slots 1-23
        // already set.
        if (aiWorldMapSubGResponseList.get(23) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(23), img_challenge_tips24, tv_challenge_tipsNumber24, tv_challenge_tipsTitle24, rl_imgBg24, cl_mapInfoBg24, tv24_mapName, tv24_on_lineNumber, img24_task_tips, tv24_task_tipsTitle, tv24_task_tipsNumber, img24_story_tips, tv24_story_tipsNumber, tv24_story_tipsTitle, img24_hook_tips, tv24_hook_tipsTitle, map_imgView24);
        } else {
            cl_mapInfoBg24.setVisibility(View.GONE);
            rl_imgBg24.setVisibility(View.INVISIBLE);
        }

        // Index 24 fills slot 25. A list with fewer than 25 entries throws here, with slots 1-24
        // already set.
        if (aiWorldMapSubGResponseList.get(24) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(24), img_challenge_tips25, tv_challenge_tipsNumber25, tv_challenge_tipsTitle25, rl_imgBg25, cl_mapInfoBg25, tv25_mapName, tv25_on_lineNumber, img25_task_tips, tv25_task_tipsTitle, tv25_task_tipsNumber, img25_story_tips, tv25_story_tipsNumber, tv25_story_tipsTitle, img25_hook_tips, tv25_hook_tipsTitle, map_imgView25);
        } else {
            cl_mapInfoBg25.setVisibility(View.GONE);
            rl_imgBg25.setVisibility(View.INVISIBLE);
        }
        // Index 25 fills slot 26. A list with fewer than 26 entries throws here, with slots 1-25
        // already set.
        if (aiWorldMapSubGResponseList.get(25) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(25), img_challenge_tips26, tv_challenge_tipsNumber26, tv_challenge_tipsTitle26, rl_imgBg26, cl_mapInfoBg26, tv26_mapName, tv26_on_lineNumber, img26_task_tips, tv26_task_tipsTitle, tv26_task_tipsNumber, img26_story_tips, tv26_story_tipsNumber, tv26_story_tipsTitle, img26_hook_tips, tv26_hook_tipsTitle, map_imgView26);
        } else {
            cl_mapInfoBg26.setVisibility(View.GONE);
            rl_imgBg26.setVisibility(View.INVISIBLE);
        }

        // Index 26 fills slot 27. A list with fewer than 27 entries throws here, with slots 1-26
        // already set.
        if (aiWorldMapSubGResponseList.get(26) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(26), img_challenge_tips27, tv_challenge_tipsNumber27, tv_challenge_tipsTitle27, rl_imgBg27, cl_mapInfoBg27, tv27_mapName, tv27_on_lineNumber, img27_task_tips, tv27_task_tipsTitle, tv27_task_tipsNumber, img27_story_tips, tv27_story_tipsNumber, tv27_story_tipsTitle, img27_hook_tips, tv27_hook_tipsTitle, map_imgView27);
        } else {
            cl_mapInfoBg27.setVisibility(View.GONE);
            rl_imgBg27.setVisibility(View.INVISIBLE);
        }

        // Index 27 fills slot 28. A list with fewer than 28 entries throws here, with slots 1-27
        // already set.
        if (aiWorldMapSubGResponseList.get(27) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(27), img_challenge_tips28, tv_challenge_tipsNumber28, tv_challenge_tipsTitle28, rl_imgBg28, cl_mapInfoBg28, tv28_mapName, tv28_on_lineNumber, img28_task_tips, tv28_task_tipsTitle, tv28_task_tipsNumber, img28_story_tips, tv28_story_tipsNumber, tv28_story_tipsTitle, img28_hook_tips, tv28_hook_tipsTitle, map_imgView28);
        } else {
            cl_mapInfoBg28.setVisibility(View.GONE);
            rl_imgBg28.setVisibility(View.INVISIBLE);
        }
        // Index 28 fills slot 29. A list with fewer than 29 entries throws here, with slots 1-28
        // already set.
        if (aiWorldMapSubGResponseList.get(28) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(28), img_challenge_tips29, tv_challenge_tipsNumber29, tv_challenge_tipsTitle29, rl_imgBg29, cl_mapInfoBg29, tv29_mapName, tv29_on_lineNumber, img29_task_tips, tv29_task_tipsTitle, tv29_task_tipsNumber, img29_story_tips, tv29_story_tipsNumber, tv29_story_tipsTitle, img29_hook_tips, tv29_hook_tipsTitle, map_imgView29);
        } else {
            cl_mapInfoBg29.setVisibility(View.GONE);
            rl_imgBg29.setVisibility(View.INVISIBLE);
        }

        // Index 29 fills slot 30. A list with fewer than 30 entries throws here, with slots 1-29
        // already set.
        if (aiWorldMapSubGResponseList.get(29) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(29), img_challenge_tips30, tv_challenge_tipsNumber30, tv_challenge_tipsTitle30, rl_imgBg30, cl_mapInfoBg30, tv30_mapName, tv30_on_lineNumber, img30_task_tips, tv30_task_tipsTitle, tv30_task_tipsNumber, img30_story_tips, tv30_story_tipsNumber, tv30_story_tipsTitle, img30_hook_tips, tv30_hook_tipsTitle, map_imgView30);
        } else {
            cl_mapInfoBg30.setVisibility(View.GONE);
            rl_imgBg30.setVisibility(View.INVISIBLE);
        }

        // Index 30 fills slot 31. A list with fewer than 31 entries throws here, with slots 1-30
        // already set.
        if (aiWorldMapSubGResponseList.get(30) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(30), img_challenge_tips31, tv_challenge_tipsNumber31, tv_challenge_tipsTitle31, rl_imgBg31, cl_mapInfoBg31, tv31_mapName, tv31_on_lineNumber, img31_task_tips, tv31_task_tipsTitle, tv31_task_tipsNumber, img31_story_tips, tv31_story_tipsNumber, tv31_story_tipsTitle, img31_hook_tips, tv31_hook_tipsTitle, map_imgView31);
        } else {
            cl_mapInfoBg31.setVisibility(View.GONE);
            rl_imgBg31.setVisibility(View.INVISIBLE);
        }

        // Index 31 fills slot 32. A list with fewer than 32 entries throws here, with slots 1-31
        // already set.
        if (aiWorldMapSubGResponseList.get(31) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(31), img_challenge_tips32, tv_challenge_tipsNumber32, tv_challenge_tipsTitle32, rl_imgBg32, cl_mapInfoBg32, tv32_mapName, tv32_on_lineNumber, img32_task_tips, tv32_task_tipsTitle, tv32_task_tipsNumber, img32_story_tips, tv32_story_tipsNumber, tv32_story_tipsTitle, img32_hook_tips, tv32_hook_tipsTitle, map_imgView32);
        } else {
            cl_mapInfoBg32.setVisibility(View.GONE);
            rl_imgBg32.setVisibility(View.INVISIBLE);
        }

        // Index 32 fills slot 33. A list with fewer than 33 entries throws here, with slots 1-32
        // already set.
        if (aiWorldMapSubGResponseList.get(32) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(32), img_challenge_tips33, tv_challenge_tipsNumber33, tv_challenge_tipsTitle33, rl_imgBg33, cl_mapInfoBg33, tv33_mapName, tv33_on_lineNumber, img33_task_tips, tv33_task_tipsTitle, tv33_task_tipsNumber, img33_story_tips, tv33_story_tipsNumber, tv33_story_tipsTitle, img33_hook_tips, tv33_hook_tipsTitle, map_imgView33);
        } else {
            cl_mapInfoBg33.setVisibility(View.GONE);
            rl_imgBg33.setVisibility(View.INVISIBLE);
        }

        // Index 33 fills slot 34. A list with fewer than 34 entries throws here, with slots 1-33
        // already set.
        if (aiWorldMapSubGResponseList.get(33) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(33), img_challenge_tips34, tv_challenge_tipsNumber34, tv_challenge_tipsTitle34, rl_imgBg34, cl_mapInfoBg34, tv34_mapName, tv34_on_lineNumber, img34_task_tips, tv34_task_tipsTitle, tv34_task_tipsNumber, img34_story_tips, tv34_story_tipsNumber, tv34_story_tipsTitle, img34_hook_tips, tv34_hook_tipsTitle, map_imgView34);
        } else {
            cl_mapInfoBg34.setVisibility(View.GONE);
            rl_imgBg34.setVisibility(View.INVISIBLE);
        }

        // Index 34 fills slot 35. A list with fewer than 35 entries throws here, with slots 1-34
        // already set.
        if (aiWorldMapSubGResponseList.get(34) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(34), img_challenge_tips35, tv_challenge_tipsNumber35, tv_challenge_tipsTitle35, rl_imgBg35, cl_mapInfoBg35, tv35_mapName, tv35_on_lineNumber, img35_task_tips, tv35_task_tipsTitle, tv35_task_tipsNumber, img35_story_tips, tv35_story_tipsNumber, tv35_story_tipsTitle, img35_hook_tips, tv35_hook_tipsTitle, map_imgView35);
        } else {
            cl_mapInfoBg35.setVisibility(View.GONE);
            rl_imgBg35.setVisibility(View.INVISIBLE);
        }

        // Index 35 fills slot 36. A list with fewer than 36 entries throws here, with slots 1-35
        // already set.
        if (aiWorldMapSubGResponseList.get(35) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(35), img_challenge_tips36, tv_challenge_tipsNumber36, tv_challenge_tipsTitle36, rl_imgBg36, cl_mapInfoBg36, tv36_mapName, tv36_on_lineNumber, img36_task_tips, tv36_task_tipsTitle, tv36_task_tipsNumber, img36_story_tips, tv36_story_tipsNumber, tv36_story_tipsTitle, img36_hook_tips, tv36_hook_tipsTitle, map_imgView36);
        } else {
            cl_mapInfoBg36.setVisibility(View.GONE);
            rl_imgBg36.setVisibility(View.INVISIBLE);
        }

        // Index 36 fills slot 37. A list with fewer than 37 entries throws here, with slots 1-36
        // already set.
        if (aiWorldMapSubGResponseList.get(36) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(36), img_challenge_tips37, tv_challenge_tipsNumber37, tv_challenge_tipsTitle37, rl_imgBg37, cl_mapInfoBg37, tv37_mapName, tv37_on_lineNumber, img37_task_tips, tv37_task_tipsTitle, tv37_task_tipsNumber, img37_story_tips, tv37_story_tipsNumber, tv37_story_tipsTitle, img37_hook_tips, tv37_hook_tipsTitle, map_imgView37);
        } else {
            cl_mapInfoBg37.setVisibility(View.GONE);
            rl_imgBg37.setVisibility(View.INVISIBLE);
        }

        // Index 37 fills slot 38. A list with fewer than 38 entries throws here, with slots 1-37
        // already set.
        if (aiWorldMapSubGResponseList.get(37) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(37), img_challenge_tips38, tv_challenge_tipsNumber38, tv_challenge_tipsTitle38, rl_imgBg38, cl_mapInfoBg38, tv38_mapName, tv38_on_lineNumber, img38_task_tips, tv38_task_tipsTitle, tv38_task_tipsNumber, img38_story_tips, tv38_story_tipsNumber, tv38_story_tipsTitle, img38_hook_tips, tv38_hook_tipsTitle, map_imgView38);
        } else {
            cl_mapInfoBg38.setVisibility(View.GONE);
            rl_imgBg38.setVisibility(View.INVISIBLE);
        }

        // Index 38 fills slot 39. A list with fewer than 39 entries throws here, with slots 1-38
        // already set.
        if (aiWorldMapSubGResponseList.get(38) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(38), img_challenge_tips39, tv_challenge_tipsNumber39, tv_challenge_tipsTitle39, rl_imgBg39, cl_mapInfoBg39, tv39_mapName, tv39_on_lineNumber, img39_task_tips, tv39_task_tipsTitle, tv39_task_tipsNumber, img39_story_tips, tv39_story_tipsNumber, tv39_story_tipsTitle, img39_hook_tips, tv39_hook_tipsTitle, map_imgView39);
        } else {
            cl_mapInfoBg39.setVisibility(View.GONE);
            rl_imgBg39.setVisibility(View.INVISIBLE);
        }

        // Index 39 fills slot 40. A list with fewer than 40 entries throws here, with slots 1-39
        // already set.
        if (aiWorldMapSubGResponseList.get(39) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(39), img_challenge_tips40, tv_challenge_tipsNumber40, tv_challenge_tipsTitle40, rl_imgBg40, cl_mapInfoBg40, tv40_mapName, tv40_on_lineNumber, img40_task_tips, tv40_task_tipsTitle, tv40_task_tipsNumber, img40_story_tips, tv40_story_tipsNumber, tv40_story_tipsTitle, img40_hook_tips, tv40_hook_tipsTitle, map_imgView40);
        } else {
            cl_mapInfoBg40.setVisibility(View.GONE);
            rl_imgBg40.setVisibility(View.INVISIBLE);
        }

        // Index 40 fills slot 41. A list with fewer than 41 entries throws here, with slots 1-40
        // already set.
        if (aiWorldMapSubGResponseList.get(40) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(40), img_challenge_tips41, tv_challenge_tipsNumber41, tv_challenge_tipsTitle41, rl_imgBg41, cl_mapInfoBg41, tv41_mapName, tv41_on_lineNumber, img41_task_tips, tv41_task_tipsTitle, tv41_task_tipsNumber, img41_story_tips, tv41_story_tipsNumber, tv41_story_tipsTitle, img41_hook_tips, tv41_hook_tipsTitle, map_imgView41);
        } else {
            cl_mapInfoBg41.setVisibility(View.GONE);
            rl_imgBg41.setVisibility(View.INVISIBLE);
        }

        // Index 41 fills slot 42. A list with fewer than 42 entries throws here, with slots 1-41
        // already set.
        if (aiWorldMapSubGResponseList.get(41) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(41), img_challenge_tips42, tv_challenge_tipsNumber42, tv_challenge_tipsTitle42, rl_imgBg42, cl_mapInfoBg42, tv42_mapName, tv42_on_lineNumber, img42_task_tips, tv42_task_tipsTitle, tv42_task_tipsNumber, img42_story_tips, tv42_story_tipsNumber, tv42_story_tipsTitle, img42_hook_tips, tv42_hook_tipsTitle, map_imgView42);
        } else {
            cl_mapInfoBg42.setVisibility(View.GONE);
            rl_imgBg42.setVisibility(View.INVISIBLE);
        }

        // Index 42 fills slot 43. A list with fewer than 43 entries throws here, with slots 1-42
        // already set.
        if (aiWorldMapSubGResponseList.get(42) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(42), img_challenge_tips43, tv_challenge_tipsNumber43, tv_challenge_tipsTitle43, rl_imgBg43, cl_mapInfoBg43, tv43_mapName, tv43_on_lineNumber, img43_task_tips, tv43_task_tipsTitle, tv43_task_tipsNumber, img43_story_tips, tv43_story_tipsNumber, tv43_story_tipsTitle, img43_hook_tips, tv43_hook_tipsTitle, map_imgView43);
        } else {
            cl_mapInfoBg43.setVisibility(View.GONE);
            rl_imgBg43.setVisibility(View.INVISIBLE);
        }

        // Index 43 fills slot 44. A list with fewer than 44 entries throws here, with slots 1-43
        // already set.
        if (aiWorldMapSubGResponseList.get(43) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(43), img_challenge_tips44, tv_challenge_tipsNumber44, tv_challenge_tipsTitle44, rl_imgBg44, cl_mapInfoBg44, tv44_mapName, tv44_on_lineNumber, img44_task_tips, tv44_task_tipsTitle, tv44_task_tipsNumber, img44_story_tips, tv44_story_tipsNumber, tv44_story_tipsTitle, img44_hook_tips, tv44_hook_tipsTitle, map_imgView44);
        } else {
            cl_mapInfoBg44.setVisibility(View.GONE);
            rl_imgBg44.setVisibility(View.INVISIBLE);
        }

        // Index 44 fills slot 45. A list with fewer than 45 entries throws here, with slots 1-44
        // already set.
        if (aiWorldMapSubGResponseList.get(44) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(44), img_challenge_tips45, tv_challenge_tipsNumber45, tv_challenge_tipsTitle45, rl_imgBg45, cl_mapInfoBg45, tv45_mapName, tv45_on_lineNumber, img45_task_tips, tv45_task_tipsTitle, tv45_task_tipsNumber, img45_story_tips, tv45_story_tipsNumber, tv45_story_tipsTitle, img45_hook_tips, tv45_hook_tipsTitle, map_imgView45);
        } else {
            cl_mapInfoBg45.setVisibility(View.GONE);
            rl_imgBg45.setVisibility(View.INVISIBLE);
        }

        // Index 45 fills slot 46. A list with fewer than 46 entries throws here, with slots 1-45
        // already set.
        if (aiWorldMapSubGResponseList.get(45) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(45), img_challenge_tips46, tv_challenge_tipsNumber46, tv_challenge_tipsTitle46, rl_imgBg46, cl_mapInfoBg46, tv46_mapName, tv46_on_lineNumber, img46_task_tips, tv46_task_tipsTitle, tv46_task_tipsNumber, img46_story_tips, tv46_story_tipsNumber, tv46_story_tipsTitle, img46_hook_tips, tv46_hook_tipsTitle, map_imgView46);
        } else {
            cl_mapInfoBg46.setVisibility(View.GONE);
            rl_imgBg46.setVisibility(View.INVISIBLE);
        }

        // Index 46 fills slot 47. A list with fewer than 47 entries throws here, with slots 1-46
        // already set.
        if (aiWorldMapSubGResponseList.get(46) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(46), img_challenge_tips47, tv_challenge_tipsNumber47, tv_challenge_tipsTitle47, rl_imgBg47, cl_mapInfoBg47, tv47_mapName, tv47_on_lineNumber, img47_task_tips, tv47_task_tipsTitle, tv47_task_tipsNumber, img47_story_tips, tv47_story_tipsNumber, tv47_story_tipsTitle, img47_hook_tips, tv47_hook_tipsTitle, map_imgView47);
        } else {
            cl_mapInfoBg47.setVisibility(View.GONE);
            rl_imgBg47.setVisibility(View.INVISIBLE);
        }

        // Index 47 fills slot 48. A list with fewer than 48 entries throws here, with slots 1-47
        // already set.
        if (aiWorldMapSubGResponseList.get(47) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(47), img_challenge_tips48, tv_challenge_tipsNumber48, tv_challenge_tipsTitle48, rl_imgBg48, cl_mapInfoBg48, tv48_mapName, tv48_on_lineNumber, img48_task_tips, tv48_task_tipsTitle, tv48_task_tipsNumber, img48_story_tips, tv48_story_tipsNumber, tv48_story_tipsTitle, img48_hook_tips, tv48_hook_tipsTitle, map_imgView48);
        } else {
            cl_mapInfoBg48.setVisibility(View.GONE);
            rl_imgBg48.setVisibility(View.INVISIBLE);
        }

        // Index 48 fills slot 49. A list with fewer than 49 entries throws here, with slots 1-48
        // already set.
        if (aiWorldMapSubGResponseList.get(48) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(48), img_challenge_tips49, tv_challenge_tipsNumber49, tv_challenge_tipsTitle49, rl_imgBg49, cl_mapInfoBg49, tv49_mapName, tv49_on_lineNumber, img49_task_tips, tv49_task_tipsTitle, tv49_task_tipsNumber, img49_story_tips, tv49_story_tipsNumber, tv49_story_tipsTitle, img49_hook_tips, tv49_hook_tipsTitle, map_imgView49);
        } else {
            cl_mapInfoBg49.setVisibility(View.GONE);
            rl_imgBg49.setVisibility(View.INVISIBLE);
        }

        // Index 49 fills slot 50. A list with fewer than 50 entries throws here, with slots 1-49
        // already set.
        if (aiWorldMapSubGResponseList.get(49) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(49), img_challenge_tips50, tv_challenge_tipsNumber50, tv_challenge_tipsTitle50, rl_imgBg50, cl_mapInfoBg50, tv50_mapName, tv50_on_lineNumber, img50_task_tips, tv50_task_tipsTitle, tv50_task_tipsNumber, img50_story_tips, tv50_story_tipsNumber, tv50_story_tipsTitle, img50_hook_tips, tv50_hook_tipsTitle, map_imgView50);
        } else {
            cl_mapInfoBg50.setVisibility(View.GONE);
            rl_imgBg50.setVisibility(View.INVISIBLE);
        }

        // Index 50 fills slot 51. A list with fewer than 51 entries throws here, with slots 1-50
        // already set.
        if (aiWorldMapSubGResponseList.get(50) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(50), img_challenge_tips51, tv_challenge_tipsNumber51, tv_challenge_tipsTitle51, rl_imgBg51, cl_mapInfoBg51, tv51_mapName, tv51_on_lineNumber, img51_task_tips, tv51_task_tipsTitle, tv51_task_tipsNumber, img51_story_tips, tv51_story_tipsNumber, tv51_story_tipsTitle, img51_hook_tips, tv51_hook_tipsTitle, map_imgView51);
        } else {
            cl_mapInfoBg51.setVisibility(View.GONE);
            rl_imgBg51.setVisibility(View.INVISIBLE);
        }

        // Index 51 fills slot 52. A list with fewer than 52 entries throws here, with slots 1-51
        // already set.
        if (aiWorldMapSubGResponseList.get(51) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(51), img_challenge_tips52, tv_challenge_tipsNumber52, tv_challenge_tipsTitle52, rl_imgBg52, cl_mapInfoBg52, tv52_mapName, tv52_on_lineNumber, img52_task_tips, tv52_task_tipsTitle, tv52_task_tipsNumber, img52_story_tips, tv52_story_tipsNumber, tv52_story_tipsTitle, img52_hook_tips, tv52_hook_tipsTitle, map_imgView52);
        } else {
            cl_mapInfoBg52.setVisibility(View.GONE);
            rl_imgBg52.setVisibility(View.INVISIBLE);
        }

        // Index 52 fills slot 53. A list with fewer than 53 entries throws here, with slots 1-52
        // already set.
        if (aiWorldMapSubGResponseList.get(52) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(52), img_challenge_tips53, tv_challenge_tipsNumber53, tv_challenge_tipsTitle53, rl_imgBg53, cl_mapInfoBg53, tv53_mapName, tv53_on_lineNumber, img53_task_tips, tv53_task_tipsTitle, tv53_task_tipsNumber, img53_story_tips, tv53_story_tipsNumber, tv53_story_tipsTitle, img53_hook_tips, tv53_hook_tipsTitle, map_imgView53);
        } else {
            cl_mapInfoBg53.setVisibility(View.GONE);
            rl_imgBg53.setVisibility(View.INVISIBLE);
        }

        // Index 53 fills slot 54. A list with fewer than 54 entries throws here, with slots 1-53
        // already set.
        if (aiWorldMapSubGResponseList.get(53) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(53), img_challenge_tips54, tv_challenge_tipsNumber54, tv_challenge_tipsTitle54, rl_imgBg54, cl_mapInfoBg54, tv54_mapName, tv54_on_lineNumber, img54_task_tips, tv54_task_tipsTitle, tv54_task_tipsNumber, img54_story_tips, tv54_story_tipsNumber, tv54_story_tipsTitle, img54_hook_tips, tv54_hook_tipsTitle, map_imgView54);
        } else {
            cl_mapInfoBg54.setVisibility(View.GONE);
            rl_imgBg54.setVisibility(View.INVISIBLE);
        }

        // Index 54 fills slot 55. A list with fewer than 55 entries throws here, with slots 1-54
        // already set.
        if (aiWorldMapSubGResponseList.get(54) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(54), img_challenge_tips55, tv_challenge_tipsNumber55, tv_challenge_tipsTitle55, rl_imgBg55, cl_mapInfoBg55, tv55_mapName, tv55_on_lineNumber, img55_task_tips, tv55_task_tipsTitle, tv55_task_tipsNumber, img55_story_tips, tv55_story_tipsNumber, tv55_story_tipsTitle, img55_hook_tips, tv55_hook_tipsTitle, map_imgView55);
        } else {
            cl_mapInfoBg55.setVisibility(View.GONE);
            rl_imgBg55.setVisibility(View.INVISIBLE);
        }

        // Index 55 fills slot 56. A list with fewer than 56 entries throws here, with slots 1-55
        // already set.
        if (aiWorldMapSubGResponseList.get(55) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(55), img_challenge_tips56, tv_challenge_tipsNumber56, tv_challenge_tipsTitle56, rl_imgBg56, cl_mapInfoBg56, tv56_mapName, tv56_on_lineNumber, img56_task_tips, tv56_task_tipsTitle, tv56_task_tipsNumber, img56_story_tips, tv56_story_tipsNumber, tv56_story_tipsTitle, img56_hook_tips, tv56_hook_tipsTitle, map_imgView56);
        } else {
            cl_mapInfoBg56.setVisibility(View.GONE);
            rl_imgBg56.setVisibility(View.INVISIBLE);
        }

        // Index 56 fills slot 57. A list with fewer than 57 entries throws here, with slots 1-56
        // already set.
        if (aiWorldMapSubGResponseList.get(56) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(56), img_challenge_tips57, tv_challenge_tipsNumber57, tv_challenge_tipsTitle57, rl_imgBg57, cl_mapInfoBg57, tv57_mapName, tv57_on_lineNumber, img57_task_tips, tv57_task_tipsTitle, tv57_task_tipsNumber, img57_story_tips, tv57_story_tipsNumber, tv57_story_tipsTitle, img57_hook_tips, tv57_hook_tipsTitle, map_imgView57);
        } else {
            cl_mapInfoBg57.setVisibility(View.GONE);
            rl_imgBg57.setVisibility(View.INVISIBLE);
        }

        // Index 57 fills slot 58. A list with fewer than 58 entries throws here, with slots 1-57
        // already set.
        if (aiWorldMapSubGResponseList.get(57) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(57), img_challenge_tips58, tv_challenge_tipsNumber58, tv_challenge_tipsTitle58, rl_imgBg58, cl_mapInfoBg58, tv58_mapName, tv58_on_lineNumber, img58_task_tips, tv58_task_tipsTitle, tv58_task_tipsNumber, img58_story_tips, tv58_story_tipsNumber, tv58_story_tipsTitle, img58_hook_tips, tv58_hook_tipsTitle, map_imgView58);
        } else {
            cl_mapInfoBg58.setVisibility(View.GONE);
            rl_imgBg58.setVisibility(View.INVISIBLE);
        }


        // Index 58 fills slot 59. A list with fewer than 59 entries throws here, with slots 1-58
        // already set.
        if (aiWorldMapSubGResponseList.get(58) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(58), img_challenge_tips59, tv_challenge_tipsNumber59, tv_challenge_tipsTitle59, rl_imgBg59, cl_mapInfoBg59, tv59_mapName, tv59_on_lineNumber, img59_task_tips, tv59_task_tipsTitle, tv59_task_tipsNumber, img59_story_tips, tv59_story_tipsNumber, tv59_story_tipsTitle, img59_hook_tips, tv59_hook_tipsTitle, map_imgView59);
        } else {
            cl_mapInfoBg59.setVisibility(View.GONE);
            rl_imgBg59.setVisibility(View.INVISIBLE);
        }
        // Index 59 fills slot 60. A list with fewer than 60 entries throws here, with slots 1-59
        // already set.
        if (aiWorldMapSubGResponseList.get(59) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(59), img_challenge_tips60, tv_challenge_tipsNumber60, tv_challenge_tipsTitle60, rl_imgBg60, cl_mapInfoBg60, tv60_mapName, tv60_on_lineNumber, img60_task_tips, tv60_task_tipsTitle, tv60_task_tipsNumber, img60_story_tips, tv60_story_tipsNumber, tv60_story_tipsTitle, img60_hook_tips, tv60_hook_tipsTitle, map_imgView60);
        } else {
            cl_mapInfoBg60.setVisibility(View.GONE);
            rl_imgBg60.setVisibility(View.INVISIBLE);
        }

        // Index 60 fills slot 61. A list with fewer than 61 entries throws here, with slots 1-60
        // already set.
        if (aiWorldMapSubGResponseList.get(60) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(60), img_challenge_tips61, tv_challenge_tipsNumber61, tv_challenge_tipsTitle61, rl_imgBg61, cl_mapInfoBg61, tv61_mapName, tv61_on_lineNumber, img61_task_tips, tv61_task_tipsTitle, tv61_task_tipsNumber, img61_story_tips, tv61_story_tipsNumber, tv61_story_tipsTitle, img61_hook_tips, tv61_hook_tipsTitle, map_imgView61);
        } else {
            cl_mapInfoBg61.setVisibility(View.GONE);
            rl_imgBg61.setVisibility(View.INVISIBLE);
        }

        // Index 61 fills slot 62. A list with fewer than 62 entries throws here, with slots 1-61
        // already set.
        if (aiWorldMapSubGResponseList.get(61) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(61), img_challenge_tips62, tv_challenge_tipsNumber62, tv_challenge_tipsTitle62, rl_imgBg62, cl_mapInfoBg62, tv62_mapName, tv62_on_lineNumber, img62_task_tips, tv62_task_tipsTitle, tv62_task_tipsNumber, img62_story_tips, tv62_story_tipsNumber, tv62_story_tipsTitle, img62_hook_tips, tv62_hook_tipsTitle, map_imgView62);
        } else {
            cl_mapInfoBg62.setVisibility(View.GONE);
            rl_imgBg62.setVisibility(View.INVISIBLE);
        }

        // Index 62 fills slot 63. A list with fewer than 63 entries throws here, with slots 1-62
        // already set.
        if (aiWorldMapSubGResponseList.get(62) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(62), img_challenge_tips63, tv_challenge_tipsNumber63, tv_challenge_tipsTitle63, rl_imgBg63, cl_mapInfoBg63, tv63_mapName, tv63_on_lineNumber, img63_task_tips, tv63_task_tipsTitle, tv63_task_tipsNumber, img63_story_tips, tv63_story_tipsNumber, tv63_story_tipsTitle, img63_hook_tips, tv63_hook_tipsTitle, map_imgView63);
        } else {
            cl_mapInfoBg63.setVisibility(View.GONE);
            rl_imgBg63.setVisibility(View.INVISIBLE);
        }


        // Index 63 fills slot 64. A list with fewer than 64 entries throws here, with slots 1-63
        // already set.
        if (aiWorldMapSubGResponseList.get(63) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(63), img_challenge_tips64, tv_challenge_tipsNumber64, tv_challenge_tipsTitle64, rl_imgBg64, cl_mapInfoBg64, tv64_mapName, tv64_on_lineNumber, img64_task_tips, tv64_task_tipsTitle, tv64_task_tipsNumber, img64_story_tips, tv64_story_tipsNumber, tv64_story_tipsTitle, img64_hook_tips, tv64_hook_tipsTitle, map_imgView64);
        } else {
            cl_mapInfoBg64.setVisibility(View.GONE);
            rl_imgBg64.setVisibility(View.INVISIBLE);
        }

        // Index 64 fills slot 65. A list with fewer than 65 entries throws here, with slots 1-64
        // already set.
        if (aiWorldMapSubGResponseList.get(64) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(64), img_challenge_tips65, tv_challenge_tipsNumber65, tv_challenge_tipsTitle65, rl_imgBg65, cl_mapInfoBg65, tv65_mapName, tv65_on_lineNumber, img65_task_tips, tv65_task_tipsTitle, tv65_task_tipsNumber, img65_story_tips, tv65_story_tipsNumber, tv65_story_tipsTitle, img65_hook_tips, tv65_hook_tipsTitle, map_imgView65);
        } else {
            cl_mapInfoBg65.setVisibility(View.GONE);
            rl_imgBg65.setVisibility(View.INVISIBLE);
        }

        // Index 65 fills slot 66. A list with fewer than 66 entries throws here, with slots 1-65
        // already set.
        if (aiWorldMapSubGResponseList.get(65) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(65), img_challenge_tips66, tv_challenge_tipsNumber66, tv_challenge_tipsTitle66, rl_imgBg66, cl_mapInfoBg66, tv66_mapName, tv66_on_lineNumber, img66_task_tips, tv66_task_tipsTitle, tv66_task_tipsNumber, img66_story_tips, tv66_story_tipsNumber, tv66_story_tipsTitle, img66_hook_tips, tv66_hook_tipsTitle, map_imgView66);
        } else {
            cl_mapInfoBg66.setVisibility(View.GONE);
            rl_imgBg66.setVisibility(View.INVISIBLE);
        }

        // Index 66 fills slot 67. A list with fewer than 67 entries throws here, with slots 1-66
        // already set.
        if (aiWorldMapSubGResponseList.get(66) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(66), img_challenge_tips67, tv_challenge_tipsNumber67, tv_challenge_tipsTitle67, rl_imgBg67, cl_mapInfoBg67, tv67_mapName, tv67_on_lineNumber, img67_task_tips, tv67_task_tipsTitle, tv67_task_tipsNumber, img67_story_tips, tv67_story_tipsNumber, tv67_story_tipsTitle, img67_hook_tips, tv67_hook_tipsTitle, map_imgView67);
        } else {
            cl_mapInfoBg67.setVisibility(View.GONE);
            rl_imgBg67.setVisibility(View.INVISIBLE);
        }

        // Index 67 fills slot 68. A list with fewer than 68 entries throws here, with slots 1-67
        // already set.
        if (aiWorldMapSubGResponseList.get(67) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(67), img_challenge_tips68, tv_challenge_tipsNumber68, tv_challenge_tipsTitle68, rl_imgBg68, cl_mapInfoBg68, tv68_mapName, tv68_on_lineNumber, img68_task_tips, tv68_task_tipsTitle, tv68_task_tipsNumber, img68_story_tips, tv68_story_tipsNumber, tv68_story_tipsTitle, img68_hook_tips, tv68_hook_tipsTitle, map_imgView68);
        } else {
            cl_mapInfoBg68.setVisibility(View.GONE);
            rl_imgBg68.setVisibility(View.INVISIBLE);
        }

        // Index 68 fills slot 69. A list with fewer than 69 entries throws here, with slots 1-68
        // already set.
        if (aiWorldMapSubGResponseList.get(68) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(68), img_challenge_tips69, tv_challenge_tipsNumber69, tv_challenge_tipsTitle69, rl_imgBg69, cl_mapInfoBg69, tv69_mapName, tv69_on_lineNumber, img69_task_tips, tv69_task_tipsTitle, tv69_task_tipsNumber, img69_story_tips, tv69_story_tipsNumber, tv69_story_tipsTitle, img69_hook_tips, tv69_hook_tipsTitle, map_imgView69);
        } else {
            cl_mapInfoBg69.setVisibility(View.GONE);
            rl_imgBg69.setVisibility(View.INVISIBLE);
        }

        // Index 69 fills slot 70. A list with fewer than 70 entries throws here, with slots 1-69
        // already set.
        if (aiWorldMapSubGResponseList.get(69) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(69), img_challenge_tips70, tv_challenge_tipsNumber70, tv_challenge_tipsTitle70, rl_imgBg70, cl_mapInfoBg70, tv70_mapName, tv70_on_lineNumber, img70_task_tips, tv70_task_tipsTitle, tv70_task_tipsNumber, img70_story_tips, tv70_story_tipsNumber, tv70_story_tipsTitle, img70_hook_tips, tv70_hook_tipsTitle, map_imgView70);
        } else {
            cl_mapInfoBg70.setVisibility(View.GONE);
            rl_imgBg70.setVisibility(View.INVISIBLE);
        }

        // Index 70 fills slot 71. A list with fewer than 71 entries throws here, with slots 1-70
        // already set.
        if (aiWorldMapSubGResponseList.get(70) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(70), img_challenge_tips71, tv_challenge_tipsNumber71, tv_challenge_tipsTitle71, rl_imgBg71, cl_mapInfoBg71, tv71_mapName, tv71_on_lineNumber, img71_task_tips, tv71_task_tipsTitle, tv71_task_tipsNumber, img71_story_tips, tv71_story_tipsNumber, tv71_story_tipsTitle, img71_hook_tips, tv71_hook_tipsTitle, map_imgView71);
        } else {
            cl_mapInfoBg71.setVisibility(View.GONE);
            rl_imgBg71.setVisibility(View.INVISIBLE);
        }

        // Index 71 fills slot 72. A list with fewer than 72 entries throws here, with slots 1-71
        // already set.
        if (aiWorldMapSubGResponseList.get(71) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(71), img_challenge_tips72, tv_challenge_tipsNumber72, tv_challenge_tipsTitle72, rl_imgBg72, cl_mapInfoBg72, tv72_mapName, tv72_on_lineNumber, img72_task_tips, tv72_task_tipsTitle, tv72_task_tipsNumber, img72_story_tips, tv72_story_tipsNumber, tv72_story_tipsTitle, img72_hook_tips, tv72_hook_tipsTitle, map_imgView72);
        } else {
            cl_mapInfoBg72.setVisibility(View.GONE);
            rl_imgBg72.setVisibility(View.INVISIBLE);
        }

        // Index 72 fills slot 73. A list with fewer than 73 entries throws here, with slots 1-72
        // already set.
        if (aiWorldMapSubGResponseList.get(72) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(72), img_challenge_tips73, tv_challenge_tipsNumber73, tv_challenge_tipsTitle73, rl_imgBg73, cl_mapInfoBg73, tv73_mapName, tv73_on_lineNumber, img73_task_tips, tv73_task_tipsTitle, tv73_task_tipsNumber, img73_story_tips, tv73_story_tipsNumber, tv73_story_tipsTitle, img73_hook_tips, tv73_hook_tipsTitle, map_imgView73);
        } else {
            cl_mapInfoBg73.setVisibility(View.GONE);
            rl_imgBg73.setVisibility(View.INVISIBLE);
        }

        // Index 73 fills slot 74. A list with fewer than 74 entries throws here, with slots 1-73
        // already set.
        if (aiWorldMapSubGResponseList.get(73) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(73), img_challenge_tips74, tv_challenge_tipsNumber74, tv_challenge_tipsTitle74, rl_imgBg74, cl_mapInfoBg74, tv74_mapName, tv74_on_lineNumber, img74_task_tips, tv74_task_tipsTitle, tv74_task_tipsNumber, img74_story_tips, tv74_story_tipsNumber, tv74_story_tipsTitle, img74_hook_tips, tv74_hook_tipsTitle, map_imgView74);
        } else {
            cl_mapInfoBg74.setVisibility(View.GONE);
            rl_imgBg74.setVisibility(View.INVISIBLE);
        }

        // Index 74 fills slot 75. A list with fewer than 75 entries throws here, with slots 1-74
        // already set.
        if (aiWorldMapSubGResponseList.get(74) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(74), img_challenge_tips75, tv_challenge_tipsNumber75, tv_challenge_tipsTitle75, rl_imgBg75, cl_mapInfoBg75, tv75_mapName, tv75_on_lineNumber, img75_task_tips, tv75_task_tipsTitle, tv75_task_tipsNumber, img75_story_tips, tv75_story_tipsNumber, tv75_story_tipsTitle, img75_hook_tips, tv75_hook_tipsTitle, map_imgView75);
        } else {
            cl_mapInfoBg75.setVisibility(View.GONE);
            rl_imgBg75.setVisibility(View.INVISIBLE);
        }

        // Index 75 fills slot 76. A list with fewer than 76 entries throws here, with slots 1-75
        // already set.
        if (aiWorldMapSubGResponseList.get(75) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(75), img_challenge_tips76, tv_challenge_tipsNumber76, tv_challenge_tipsTitle76, rl_imgBg76, cl_mapInfoBg76, tv76_mapName, tv76_on_lineNumber, img76_task_tips, tv76_task_tipsTitle, tv76_task_tipsNumber, img76_story_tips, tv76_story_tipsNumber, tv76_story_tipsTitle, img76_hook_tips, tv76_hook_tipsTitle, map_imgView76);
        } else {
            cl_mapInfoBg76.setVisibility(View.GONE);
            rl_imgBg76.setVisibility(View.INVISIBLE);
        }


        // Index 76 fills slot 77. A list with fewer than 77 entries throws here, with slots 1-76
        // already set.
        if (aiWorldMapSubGResponseList.get(76) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(76), img_challenge_tips77, tv_challenge_tipsNumber77, tv_challenge_tipsTitle77, rl_imgBg77, cl_mapInfoBg77, tv77_mapName, tv77_on_lineNumber, img77_task_tips, tv77_task_tipsTitle, tv77_task_tipsNumber, img77_story_tips, tv77_story_tipsNumber, tv77_story_tipsTitle, img77_hook_tips, tv77_hook_tipsTitle, map_imgView77);
        } else {
            cl_mapInfoBg77.setVisibility(View.GONE);
            rl_imgBg77.setVisibility(View.INVISIBLE);
        }
        // Index 77 fills slot 78. A list with fewer than 78 entries throws here, with slots 1-77
        // already set.
        if (aiWorldMapSubGResponseList.get(77) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(77), img_challenge_tips78, tv_challenge_tipsNumber78, tv_challenge_tipsTitle78, rl_imgBg78, cl_mapInfoBg78, tv78_mapName, tv78_on_lineNumber, img78_task_tips, tv78_task_tipsTitle, tv78_task_tipsNumber, img78_story_tips, tv78_story_tipsNumber, tv78_story_tipsTitle, img78_hook_tips, tv78_hook_tipsTitle, map_imgView78);
        } else {
            cl_mapInfoBg78.setVisibility(View.GONE);
            rl_imgBg78.setVisibility(View.INVISIBLE);
        }

        // Index 78 fills slot 79. A list with fewer than 79 entries throws here, with slots 1-78
        // already set.
        if (aiWorldMapSubGResponseList.get(78) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(78), img_challenge_tips79, tv_challenge_tipsNumber79, tv_challenge_tipsTitle79, rl_imgBg79, cl_mapInfoBg79, tv79_mapName, tv79_on_lineNumber, img79_task_tips, tv79_task_tipsTitle, tv79_task_tipsNumber, img79_story_tips, tv79_story_tipsNumber, tv79_story_tipsTitle, img79_hook_tips, tv79_hook_tipsTitle, map_imgView79);
        } else {
            cl_mapInfoBg79.setVisibility(View.GONE);
            rl_imgBg79.setVisibility(View.INVISIBLE);
        }

        // Index 79 fills slot 80. A list with fewer than 80 entries throws here, with slots 1-79
        // already set.
        if (aiWorldMapSubGResponseList.get(79) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(79), img_challenge_tips80, tv_challenge_tipsNumber80, tv_challenge_tipsTitle80, rl_imgBg80, cl_mapInfoBg80, tv80_mapName, tv80_on_lineNumber, img80_task_tips, tv80_task_tipsTitle, tv80_task_tipsNumber, img80_story_tips, tv80_story_tipsNumber, tv80_story_tipsTitle, img80_hook_tips, tv80_hook_tipsTitle, map_imgView80);
        } else {
            cl_mapInfoBg80.setVisibility(View.GONE);
            rl_imgBg80.setVisibility(View.INVISIBLE);
        }

        // Index 80 fills slot 81. A list with fewer than 81 entries throws here, with slots 1-80
        // already set.
        if (aiWorldMapSubGResponseList.get(80) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(80), img_challenge_tips81, tv_challenge_tipsNumber81, tv_challenge_tipsTitle81, rl_imgBg81, cl_mapInfoBg81, tv81_mapName, tv81_on_lineNumber, img81_task_tips, tv81_task_tipsTitle, tv81_task_tipsNumber, img81_story_tips, tv81_story_tipsNumber, tv81_story_tipsTitle, img81_hook_tips, tv81_hook_tipsTitle, map_imgView81);
        } else {
            cl_mapInfoBg81.setVisibility(View.GONE);
            rl_imgBg81.setVisibility(View.INVISIBLE);
        }

        // Index 81 fills slot 82. A list with fewer than 82 entries throws here, with slots 1-81
        // already set.
        if (aiWorldMapSubGResponseList.get(81) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(81), img_challenge_tips82, tv_challenge_tipsNumber82, tv_challenge_tipsTitle82, rl_imgBg82, cl_mapInfoBg82, tv82_mapName, tv82_on_lineNumber, img82_task_tips, tv82_task_tipsTitle, tv82_task_tipsNumber, img82_story_tips, tv82_story_tipsNumber, tv82_story_tipsTitle, img82_hook_tips, tv82_hook_tipsTitle, map_imgView82);
        } else {
            cl_mapInfoBg82.setVisibility(View.GONE);
            rl_imgBg82.setVisibility(View.INVISIBLE);
        }


        // Index 82 fills slot 83. A list with fewer than 83 entries throws here, with slots 1-82
        // already set.
        if (aiWorldMapSubGResponseList.get(82) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(82), img_challenge_tips83, tv_challenge_tipsNumber83, tv_challenge_tipsTitle83, rl_imgBg83, cl_mapInfoBg83, tv83_mapName, tv83_on_lineNumber, img83_task_tips, tv83_task_tipsTitle, tv83_task_tipsNumber, img83_story_tips, tv83_story_tipsNumber, tv83_story_tipsTitle, img83_hook_tips, tv83_hook_tipsTitle, map_imgView83);
        } else {
            cl_mapInfoBg83.setVisibility(View.GONE);
            rl_imgBg83.setVisibility(View.INVISIBLE);
        }

        // Index 83 fills slot 84. A list with fewer than 84 entries throws here, with slots 1-83
        // already set.
        if (aiWorldMapSubGResponseList.get(83) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(83), img_challenge_tips84, tv_challenge_tipsNumber84, tv_challenge_tipsTitle84, rl_imgBg84, cl_mapInfoBg84, tv84_mapName, tv84_on_lineNumber, img84_task_tips, tv84_task_tipsTitle, tv84_task_tipsNumber, img84_story_tips, tv84_story_tipsNumber, tv84_story_tipsTitle, img84_hook_tips, tv84_hook_tipsTitle, map_imgView84);
        } else {
            cl_mapInfoBg84.setVisibility(View.GONE);
            rl_imgBg84.setVisibility(View.INVISIBLE);
        }

        // Index 84 fills slot 85. A list with fewer than 85 entries throws here, with slots 1-84
        // already set.
        if (aiWorldMapSubGResponseList.get(84) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(84), img_challenge_tips85, tv_challenge_tipsNumber85, tv_challenge_tipsTitle85, rl_imgBg85, cl_mapInfoBg85, tv85_mapName, tv85_on_lineNumber, img85_task_tips, tv85_task_tipsTitle, tv85_task_tipsNumber, img85_story_tips, tv85_story_tipsNumber, tv85_story_tipsTitle, img85_hook_tips, tv85_hook_tipsTitle, map_imgView85);
        } else {
            cl_mapInfoBg85.setVisibility(View.GONE);
            rl_imgBg85.setVisibility(View.INVISIBLE);
        }

        // Index 85 fills slot 86. A list with fewer than 86 entries throws here, with slots 1-85
        // already set.
        if (aiWorldMapSubGResponseList.get(85) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(85), img_challenge_tips86, tv_challenge_tipsNumber86, tv_challenge_tipsTitle86, rl_imgBg86, cl_mapInfoBg86, tv86_mapName, tv86_on_lineNumber, img86_task_tips, tv86_task_tipsTitle, tv86_task_tipsNumber, img86_story_tips, tv86_story_tipsNumber, tv86_story_tipsTitle, img86_hook_tips, tv86_hook_tipsTitle, map_imgView86);
        } else {
            cl_mapInfoBg86.setVisibility(View.GONE);
            rl_imgBg86.setVisibility(View.INVISIBLE);
        }

        // Index 86 fills slot 87. A list with fewer than 87 entries throws here, with slots 1-86
        // already set.
        if (aiWorldMapSubGResponseList.get(86) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(86), img_challenge_tips87, tv_challenge_tipsNumber87, tv_challenge_tipsTitle87, rl_imgBg87, cl_mapInfoBg87, tv87_mapName, tv87_on_lineNumber, img87_task_tips, tv87_task_tipsTitle, tv87_task_tipsNumber, img87_story_tips, tv87_story_tipsNumber, tv87_story_tipsTitle, img87_hook_tips, tv87_hook_tipsTitle, map_imgView87);
        } else {
            cl_mapInfoBg87.setVisibility(View.GONE);
            rl_imgBg87.setVisibility(View.INVISIBLE);
        }

        // Index 87 fills slot 88. A list with fewer than 88 entries throws here, with slots 1-87
        // already set.
        if (aiWorldMapSubGResponseList.get(87) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(87), img_challenge_tips88, tv_challenge_tipsNumber88, tv_challenge_tipsTitle88, rl_imgBg88, cl_mapInfoBg88, tv88_mapName, tv88_on_lineNumber, img88_task_tips, tv88_task_tipsTitle, tv88_task_tipsNumber, img88_story_tips, tv88_story_tipsNumber, tv88_story_tipsTitle, img88_hook_tips, tv88_hook_tipsTitle, map_imgView88);
        } else {
            cl_mapInfoBg88.setVisibility(View.GONE);
            rl_imgBg88.setVisibility(View.INVISIBLE);
        }

        // Index 88 fills slot 89. A list with fewer than 89 entries throws here, with slots 1-88
        // already set.
        if (aiWorldMapSubGResponseList.get(88) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(88), img_challenge_tips89, tv_challenge_tipsNumber89, tv_challenge_tipsTitle89, rl_imgBg89, cl_mapInfoBg89, tv89_mapName, tv89_on_lineNumber, img89_task_tips, tv89_task_tipsTitle, tv89_task_tipsNumber, img89_story_tips, tv89_story_tipsNumber, tv89_story_tipsTitle, img89_hook_tips, tv89_hook_tipsTitle, map_imgView89);
        } else {
            cl_mapInfoBg89.setVisibility(View.GONE);
            rl_imgBg89.setVisibility(View.INVISIBLE);
        }

        // Index 89 fills slot 90. A list with fewer than 90 entries throws here, with slots 1-89
        // already set.
        if (aiWorldMapSubGResponseList.get(89) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(89), img_challenge_tips90, tv_challenge_tipsNumber90, tv_challenge_tipsTitle90, rl_imgBg90, cl_mapInfoBg90, tv90_mapName, tv90_on_lineNumber, img90_task_tips, tv90_task_tipsTitle, tv90_task_tipsNumber, img90_story_tips, tv90_story_tipsNumber, tv90_story_tipsTitle, img90_hook_tips, tv90_hook_tipsTitle, map_imgView90);
        } else {
            cl_mapInfoBg90.setVisibility(View.GONE);
            rl_imgBg90.setVisibility(View.INVISIBLE);
        }

        // Index 90 fills slot 91. A list with fewer than 91 entries throws here, with slots 1-90
        // already set.
        if (aiWorldMapSubGResponseList.get(90) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(90), img_challenge_tips91, tv_challenge_tipsNumber91, tv_challenge_tipsTitle91, rl_imgBg91, cl_mapInfoBg91, tv91_mapName, tv91_on_lineNumber, img91_task_tips, tv91_task_tipsTitle, tv91_task_tipsNumber, img91_story_tips, tv91_story_tipsNumber, tv91_story_tipsTitle, img91_hook_tips, tv91_hook_tipsTitle, map_imgView91);
        } else {
            cl_mapInfoBg91.setVisibility(View.GONE);
            rl_imgBg91.setVisibility(View.INVISIBLE);
        }

        // Index 91 fills slot 92. A list with fewer than 92 entries throws here, with slots 1-91
        // already set.
        if (aiWorldMapSubGResponseList.get(91) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(91), img_challenge_tips92, tv_challenge_tipsNumber92, tv_challenge_tipsTitle92, rl_imgBg92, cl_mapInfoBg92, tv92_mapName, tv92_on_lineNumber, img92_task_tips, tv92_task_tipsTitle, tv92_task_tipsNumber, img92_story_tips, tv92_story_tipsNumber, tv92_story_tipsTitle, img92_hook_tips, tv92_hook_tipsTitle, map_imgView92);
        } else {
            cl_mapInfoBg92.setVisibility(View.GONE);
            rl_imgBg92.setVisibility(View.INVISIBLE);
        }

        // Index 92 fills slot 93. A list with fewer than 93 entries throws here, with slots 1-92
        // already set.
        if (aiWorldMapSubGResponseList.get(92) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(92), img_challenge_tips93, tv_challenge_tipsNumber93, tv_challenge_tipsTitle93, rl_imgBg93, cl_mapInfoBg93, tv93_mapName, tv93_on_lineNumber, img93_task_tips, tv93_task_tipsTitle, tv93_task_tipsNumber, img93_story_tips, tv93_story_tipsNumber, tv93_story_tipsTitle, img93_hook_tips, tv93_hook_tipsTitle, map_imgView93);
        } else {
            cl_mapInfoBg93.setVisibility(View.GONE);
            rl_imgBg93.setVisibility(View.INVISIBLE);
        }

        // Index 93 fills slot 94. A list with fewer than 94 entries throws here, with slots 1-93
        // already set.
        if (aiWorldMapSubGResponseList.get(93) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(93), img_challenge_tips94, tv_challenge_tipsNumber94, tv_challenge_tipsTitle94, rl_imgBg94, cl_mapInfoBg94, tv94_mapName, tv94_on_lineNumber, img94_task_tips, tv94_task_tipsTitle, tv94_task_tipsNumber, img94_story_tips, tv94_story_tipsNumber, tv94_story_tipsTitle, img94_hook_tips, tv94_hook_tipsTitle, map_imgView94);
        } else {
            cl_mapInfoBg94.setVisibility(View.GONE);
            rl_imgBg94.setVisibility(View.INVISIBLE);
        }


        // Index 94 fills slot 95. A list with fewer than 95 entries throws here, with slots 1-94
        // already set.
        if (aiWorldMapSubGResponseList.get(94) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(94), img_challenge_tips95, tv_challenge_tipsNumber95, tv_challenge_tipsTitle95, rl_imgBg95, cl_mapInfoBg95, tv95_mapName, tv95_on_lineNumber, img95_task_tips, tv95_task_tipsTitle, tv95_task_tipsNumber, img95_story_tips, tv95_story_tipsNumber, tv95_story_tipsTitle, img95_hook_tips, tv95_hook_tipsTitle, map_imgView95);
        } else {
            cl_mapInfoBg95.setVisibility(View.GONE);
            rl_imgBg95.setVisibility(View.INVISIBLE);
        }
        // Index 95 fills slot 96. A list with fewer than 96 entries throws here, with slots 1-95
        // already set.
        if (aiWorldMapSubGResponseList.get(95) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(95), img_challenge_tips96, tv_challenge_tipsNumber96, tv_challenge_tipsTitle96, rl_imgBg96, cl_mapInfoBg96, tv96_mapName, tv96_on_lineNumber, img96_task_tips, tv96_task_tipsTitle, tv96_task_tipsNumber, img96_story_tips, tv96_story_tipsNumber, tv96_story_tipsTitle, img96_hook_tips, tv96_hook_tipsTitle, map_imgView96);
        } else {
            cl_mapInfoBg96.setVisibility(View.GONE);
            rl_imgBg96.setVisibility(View.INVISIBLE);
        }

        // Index 96 fills slot 97. A list with fewer than 97 entries throws here, with slots 1-96
        // already set.
        if (aiWorldMapSubGResponseList.get(96) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(96), img_challenge_tips97, tv_challenge_tipsNumber97, tv_challenge_tipsTitle97, rl_imgBg97, cl_mapInfoBg97, tv97_mapName, tv97_on_lineNumber, img97_task_tips, tv97_task_tipsTitle, tv97_task_tipsNumber, img97_story_tips, tv97_story_tipsNumber, tv97_story_tipsTitle, img97_hook_tips, tv97_hook_tipsTitle, map_imgView97);
        } else {
            cl_mapInfoBg97.setVisibility(View.GONE);
            rl_imgBg97.setVisibility(View.INVISIBLE);
        }

        // Index 97 fills slot 98. A list with fewer than 98 entries throws here, with slots 1-97
        // already set.
        if (aiWorldMapSubGResponseList.get(97) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(97), img_challenge_tips98, tv_challenge_tipsNumber98, tv_challenge_tipsTitle98, rl_imgBg98, cl_mapInfoBg98, tv98_mapName, tv98_on_lineNumber, img98_task_tips, tv98_task_tipsTitle, tv98_task_tipsNumber, img98_story_tips, tv98_story_tipsNumber, tv98_story_tipsTitle, img98_hook_tips, tv98_hook_tipsTitle, map_imgView98);
        } else {
            cl_mapInfoBg98.setVisibility(View.GONE);
            rl_imgBg98.setVisibility(View.INVISIBLE);
        }

        // Index 98 fills slot 99. A list with fewer than 99 entries throws here, with slots 1-98
        // already set.
        if (aiWorldMapSubGResponseList.get(98) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(98), img_challenge_tips99, tv_challenge_tipsNumber99, tv_challenge_tipsTitle99, rl_imgBg99, cl_mapInfoBg99, tv99_mapName, tv99_on_lineNumber, img99_task_tips, tv99_task_tipsTitle, tv99_task_tipsNumber, img99_story_tips, tv99_story_tipsNumber, tv99_story_tipsTitle, img99_hook_tips, tv99_hook_tipsTitle, map_imgView99);
        } else {
            cl_mapInfoBg99.setVisibility(View.GONE);
            rl_imgBg99.setVisibility(View.INVISIBLE);
        }

        // Index 99 is the last one read and fills slot 100. A list of exactly 99 entries throws
        // here after slots 1-99 are set. Any entries from index 100 on are ignored.
        if (aiWorldMapSubGResponseList.get(99) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(99), img_challenge_tips100, tv_challenge_tipsNumber100, tv_challenge_tipsTitle100, rl_imgBg100, cl_mapInfoBg100, tv100_mapName, tv100_on_lineNumber, img100_task_tips, tv100_task_tipsTitle, tv100_task_tipsNumber, img100_story_tips, tv100_story_tipsNumber, tv100_story_tipsTitle, img100_hook_tips, tv100_hook_tipsTitle, map_imgView100);
        } else {
            cl_mapInfoBg100.setVisibility(View.GONE);
            rl_imgBg100.setVisibility(View.INVISIBLE);
        }
    }


/**
 * The game home page activity. It handles battery use, power recharge orders, the role state radar
 * and map tiles.
 */
    /**
     * A value of 0 or less means no game is selected. In that case the state request is sent
     * without an id.
     */
    /**
     * Role info for the current user. dialogRecharge reads its power, so it must be set before
     * that dialog opens.
     */

    /**
     * Requests one battery use. On success it shows a fixed confirmation message that does not
     * read the server response, then refreshes role info so the shown power is current.
     */
    private void network_useBattery() {
        Network_UseBattery network_useBattery = new Network_UseBattery();
        network_useBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(),
                network_useBattery, FendChatBots.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object obj, String json) {
                        // Both button handlers are empty, so the dialog has no follow-up action.
                        ConfirmDialog dialog = new ConfirmDialog(getContext(),
                                ConfirmDialog.DIALOG_SIMPLE,
                                "提示",
                                "充电成功，电量增加500点",
                                "去提升",
                                "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        });
                        dialog.show();
                        network_findRoleInfoG();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object obj, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true);
    }

    /**
     * Shows the recharge picker seeded with the current power. The response field must already be
     * loaded, because it is read here without a null check.
     */
    private void dialogRecharge() {
        Dialog_Ai_Recharge dialog_select_numberT = new Dialog_Ai_Recharge(this,
                response.getPower(), new OnFunctionListener() {
            @Override
            public void onTrigger(int type, Object obj) {
                // The cast runs for every type, including 3. On the custom-amount path the product
                // is forwarded but ignored, because diamondType is then non-null.
                Entity_SelectProductDiamondList selectProductDiamond = (Entity_SelectProductDiamondList) obj;
                // The outer dialog's type codes are 0 for alipay, 1 for wxpay and 3 for a custom
                // amount. Any other code does nothing.
                switch (type) {
                    case 0:
                        //支付宝
                        requestCreateOrder("alipay", selectProductDiamond, null, 0, 0);
                        break;
                    case 1:
                        //微信
                        requestCreateOrder("wxpay", selectProductDiamond, null, 0, 0);
                        break;
                    case 3:
                        //指定金额
                        Dialog_Modelling_Input_Recharge dialog_recharge = new Dialog_Modelling_Input_Recharge(Act_Game_HomePage.this,
                                rl_bg,new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int numberMoney) {
                                Dialog_Game_Payment dialog_numberCustom = new Dialog_Game_Payment(Act_Game_HomePage.this,
                                        number, numberMoney, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int type, Object obj) {
                                        // This payment dialog uses different codes from the outer
                                        // one: 1 is alipay and 2 is wxpay. Zero or less only shows
                                        // a toast asking the user to pick a method. Other positive
                                        // codes are ignored.
                                        if (type > 0) {
                                            // The entered amount is parsed as a whole number and
                                            // multiplied by 100 before it becomes the order
                                            // amount, so "30" is sent as 3000. The input must be
                                            // plain decimal digits, or parseInt throws. Values
                                            // above 21474836 overflow int once multiplied.
                                            int realMoney = Integer.parseInt(number) * 100;
                                            switch (type) {
                                                case 1:
                                                    // The argument positions differ from the local
                                                    // names. realMoney fills the numberMoney parameter,
                                                    // which becomes the request amount. numberMoney from
                                                    // the dialog fills numberDianLiang, which only
                                                    // appears in the goods description.
                                                    requestCreateOrder("alipay", selectProductDiamond, 3, realMoney, numberMoney);
                                                    break;
                                                case 2:
                                                    //微信
                                                    requestCreateOrder("wxpay", selectProductDiamond, 3, realMoney, numberMoney);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                });
                                dialog_numberCustom.show();
                            }
                        });
                        dialog_recharge.show();
                        break;
                }
            }
        });
        dialog_select_numberT.show();
    }

    /**
     * Builds and posts a temporary payment order, then hands a valid order id to the web payment
     * flow.
     */
    private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList selectProductDiamond,
                                    Integer diamondType, int numberMoney, int numberDianLiang) {
        Entity_User user = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request request = new Network_PaymentCreateTempOrder_Request();
        request.setTradeType(tradeType);//wxpay 微信 /alipay 支付宝
        request.setUserId(user.getUserId());
        request.setPlatformType(0);
        // A non-null diamondType marks a custom-amount order. It sends product id 0 and an
        // explicit amount, and never reads selectProductDiamond. Only the null path reads the
        // selected product, so payment types 0 and 1 need a non-null product from the dialog.
        if (diamondType != null) {
            request.setGoodsDesc("电量充值：" + numberDianLiang);
            request.setProductDiamondId(0L);
            request.setDiamondType(diamondType);
            request.setAmount(numberMoney);
        } else {
            request.setGoodsDesc("电量充值：" + selectProductDiamond.getDiamondNum());
            request.setProductDiamondId(selectProductDiamond.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(),
                request, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object obj, String json) {
                        Entity_PaymentOrder paymentOrder = (Entity_PaymentOrder) obj;
                        // The payment page opens only for a non-null order with a positive
                        // payOrderId. Failure and timeout do nothing, so the user gets no feedback
                        // from here.
                        if (paymentOrder != null && paymentOrder.getPayOrderId() > 0) {
                            Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
                            unified_webView_util.initiatePayment(paymentOrder.getPayOrderId());
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object obj, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * Loads the role's five state values and shows them as a radar chart with a text label for
     * each. A null result shows nothing, and failure and timeout are silent.
     */
    private void network_findRoleStateG() {
        Network_FindRoleStateG network_findRoleInfoG = new Network_FindRoleStateG();
        // An id of 0 or less is treated as unset and is not sent with the request.
        if (avatarAiWorldGameId > 0) {
            network_findRoleInfoG.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        RequestManager.getInstance().requestComDataByGet(this,
                network_findRoleInfoG,
                AvatarAiWorldRoleStateGResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object obj, String json) {
                        AvatarAiWorldRoleStateGResponse roleStateGResponse = (AvatarAiWorldRoleStateGResponse) obj;
                        if (roleStateGResponse != null) {
                            // The order of values is mind, fight, fortune, mood, body. The lables
                            // array below must keep the same order, so each radar value lines up
                            // with its label.
                            double[] values = new double[]{
                                    roleStateGResponse.getMindState(),
                                    roleStateGResponse.getFightState(),
                                    roleStateGResponse.getFortuneState(),
                                    roleStateGResponse.getMoodState(),
                                    roleStateGResponse.getBodyState()};
                            // Every state is mapped with 100-point bands. Below 100 is the lowest
                            // label, each further band covers [n*100, n*100+100), and 600 or more
                            // is the top label. For example, a body state of 350 falls in the
                            // fourth band. Negative values land in the lowest band. The
                            // lower-bound checks repeat what the else-if already guarantees.
                            String bodyState = "";
                            if (roleStateGResponse.getBodyState() < 100) {
                                bodyState = "精疲力竭";
                            } else if (roleStateGResponse.getBodyState() >= 100 &&
                                    roleStateGResponse.getBodyState() < 200) {
                                bodyState = "疲惫";

                            } else if (roleStateGResponse.getBodyState() >= 200 &&
                                    roleStateGResponse.getBodyState() < 300) {
                                bodyState = "困乏";
                            } else if (roleStateGResponse.getBodyState() >= 300 &&
                                    roleStateGResponse.getBodyState() < 400) {
                                bodyState = "普通";
                            } else if (roleStateGResponse.getBodyState() >= 400 &&
                                    roleStateGResponse.getBodyState() < 500) {
                                bodyState = "精力充沛";
                            } else if (roleStateGResponse.getBodyState() >= 500 &&
                                    roleStateGResponse.getBodyState() < 600) {
                                bodyState = "活力四射";
                            } else if (roleStateGResponse.getBodyState() >= 600) {
                                bodyState = "状态绝佳";
                            }
                            String roleState = "";
                            if (roleStateGResponse.getMoodState() < 100) {
                                roleState = "崩溃";
                            } else if (roleStateGResponse.getMoodState() >= 100 &&
                                    roleStateGResponse.getMoodState() < 200) {
                                roleState = "抑郁";
                            } else if (roleStateGResponse.getMoodState() >= 200 &&
                                    roleStateGResponse.getMoodState() < 300) {
                                roleState = "低落";
                            } else if (roleStateGResponse.getMoodState() >= 300 &&
                                    roleStateGResponse.getMoodState() < 400) {
                                roleState = "平静";
                            } else if (roleStateGResponse.getMoodState() >= 400 &&
                                    roleStateGResponse.getMoodState() < 500) {
                                roleState = "愉悦";
                            } else if (roleStateGResponse.getMoodState() >= 500 &&
                                    roleStateGResponse.getMoodState() < 600) {
                                roleState = "兴奋";
                            } else if (roleStateGResponse.getMoodState() >= 600) {
                                roleState = "亢奋";
                            }
                            String fangyuIndex = "";
                            if (roleStateGResponse.getFightState() < 100) {
                                fangyuIndex = "笨拙";
                            } else if (roleStateGResponse.getFightState() >= 100 &&
                                    roleStateGResponse.getFightState() < 200) {
                                fangyuIndex = "迟钝";
                            } else if (roleStateGResponse.getFightState() >= 200 &&
                                    roleStateGResponse.getFightState() < 300) {
                                fangyuIndex = "生疏";
                            } else if (roleStateGResponse.getFightState() >= 300 &&
                                    roleStateGResponse.getFightState() < 400) {
                                fangyuIndex = "一般";
                            } else if (roleStateGResponse.getFightState() >= 400 &&
                                    roleStateGResponse.getFightState() < 500) {
                                fangyuIndex = "上手";
                            } else if (roleStateGResponse.getFightState() >= 500 &&
                                    roleStateGResponse.getFightState() < 600) {
                                fangyuIndex = "精湛";
                            } else if (roleStateGResponse.getFightState() >= 600) {
                                fangyuIndex = "卓越";
                            }
                            String lunLiIndex = "";
                            if (roleStateGResponse.getMindState() < 100) {
                                lunLiIndex = "混乱";
                            } else if (roleStateGResponse.getMindState() >= 100 &&
                                    roleStateGResponse.getMindState() < 200) {
                                lunLiIndex = "恍惚";
                            } else if (roleStateGResponse.getMindState() >= 200 &&
                                    roleStateGResponse.getMindState() < 300) {
                                lunLiIndex = "萎靡";
                            } else if (roleStateGResponse.getMindState() >= 300 &&
                                    roleStateGResponse.getMindState() < 400) {
                                lunLiIndex = "正常";
                            } else if (roleStateGResponse.getMindState() >= 400 &&
                                    roleStateGResponse.getMindState() < 500) {
                                lunLiIndex = "清醒";
                            } else if (roleStateGResponse.getMindState() >= 500 &&
                                    roleStateGResponse.getMindState() < 600) {
                                lunLiIndex = "明晰";
                            } else if (roleStateGResponse.getMindState() >= 600) {
                                lunLiIndex = "敏锐";
                            }
                            String changShouIndex = "";
                            if (roleStateGResponse.getFortuneState() < 100) {
                                changShouIndex = "大凶";
                            } else if (roleStateGResponse.getFortuneState() >= 100 &&
                                    roleStateGResponse.getFortuneState() < 200) {
                                changShouIndex = "凶";
                            } else if (roleStateGResponse.getFortuneState() >= 200 &&
                                    roleStateGResponse.getFortuneState() < 300) {
                                changShouIndex = "霉";
                            } else if (roleStateGResponse.getFortuneState() >= 300 &&
                                    roleStateGResponse.getFortuneState() < 400) {
                                changShouIndex = "平";
                            } else if (roleStateGResponse.getFortuneState() >= 400 &&
                                    roleStateGResponse.getFortuneState() < 500) {
                                changShouIndex = "末吉";
                            } else if (roleStateGResponse.getFortuneState() >= 500 &&
                                    roleStateGResponse.getFortuneState() < 600) {
                                changShouIndex = "中吉";
                            } else if (roleStateGResponse.getFortuneState() >= 600) {
                                changShouIndex = "大吉";
                            }
                            // The labels are listed in the same order as values: mind, fight,
                            // fortune, mood, body. Reordering either array mismatches the radar
                            // axes.
                            String[] lables = new String[]{lunLiIndex, fangyuIndex, changShouIndex,
                                    roleState, bodyState};
                            // The dialog receives each state twice: once inside values and labels,
                            // and once as separate arguments.
                            Dialog_RoleMap_State_Radar dialog_create_rain = new
                                    Dialog_RoleMap_State_Radar(Act_Game_HomePage.this, roleStateGResponse,
                                            avatarAiWorldGameId,
                                    values, bodyState, roleState, fangyuIndex, lunLiIndex, changShouIndex,
                                    lables,
                                    roleStateGResponse.getFortuneState(),
                                    roleStateGResponse.getMindState(),
                                    roleStateGResponse.getFightState(),
                                    roleStateGResponse.getMoodState(),
                                    roleStateGResponse.getBodyState(), new Dialog_RoleMap_State_Radar.OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(AiWorldTaskGameResponse response) {
                                            return false;
                                        }
                                        @Override
                                        public boolean onItemSelectedPlay(int cType) {
                                            // cType is not read. Every play selection opens the
                                            // same charts dialog for the current world response.
                                            Dialog_World_Charts dialog_world_charts=new
                                                    Dialog_World_Charts(Act_Game_HomePage.this,avatarAiWorldGResponse,
                                                    new Dialog_World_Charts.OnSelectCompletedCallback() {
                                                        @Override
                                                        public void onCenterNext(long gameId) {

                                                        }
                                                    });
                                            dialog_world_charts.show();
                                            return false;
                                        }
                                    });
                            dialog_create_rain.show();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object obj, String json) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true);
    }

    /**
     * Fills one map tile. A locked map hides its info panel and greys its image. An unlocked map
     * shows its name and only the counters that are present and positive.
     */
    private void showMapInfo(AiWorldMapSubGResponse aiWorldMapSubGResponse,
                             AppCompatImageView img_challenge_tips,
                             AppCompatTextView tv_challenge_tipsNumber,
                             AppCompatTextView tv_challenge_tipsTitle,
                             RelativeLayout rl_imgBg,
                             ConstraintLayout cl_mapInfoBg,
                             AppCompatTextView tv_mapName,
                             AppCompatTextView tv_on_lineNumber,
                             AppCompatImageView img_task_tips,
                             AppCompatTextView tv_task_tipsTitle,
                             AppCompatTextView tv_task_tipsNumber,
                             AppCompatImageView img_story_tips,
                             AppCompatTextView tv_story_tipsNumber,
                             AppCompatTextView tv_story_tipsTitle,
                             AppCompatImageView img_hook_tips,
                             AppCompatTextView tv_hook_tipsTitle,
                             AppCompatImageView map_imgView) {
        // A new ColorMatrix starts as the identity, so saturation 1 leaves colours unchanged and
        // saturation 0 renders grayscale.
        ColorMatrix grayScaleMatrix = new ColorMatrix();
        // Only the value 1 counts as locked. When locked, the counters below are not touched,
        // because their panel is hidden.
        if (aiWorldMapSubGResponse.getIsLock() == 1) {
            cl_mapInfoBg.setVisibility(View.GONE);
            grayScaleMatrix.setSaturation(0);
        } else {
            grayScaleMatrix.setSaturation(1f);
            cl_mapInfoBg.setVisibility(View.VISIBLE);
            tv_mapName.setText(aiWorldMapSubGResponse.getSubName());
            // The counts are nullable. Null and zero both hide the related views, so a reused tile
            // does not keep stale numbers.
            if (aiWorldMapSubGResponse.getOnlineNum() != null
                    && aiWorldMapSubGResponse.getOnlineNum() > 0) {
                tv_on_lineNumber.setVisibility(View.VISIBLE);
                tv_on_lineNumber.setText(aiWorldMapSubGResponse.getOnlineNum() + "人挂机中");
            } else {
                tv_on_lineNumber.setVisibility(View.GONE);
            }
            if (aiWorldMapSubGResponse.getInstanceNum() != null
                    && aiWorldMapSubGResponse.getInstanceNum() > 0) {
                img_challenge_tips.setVisibility(View.VISIBLE);
                tv_challenge_tipsNumber.setVisibility(View.VISIBLE);
                tv_challenge_tipsTitle.setVisibility(View.VISIBLE);
                tv_challenge_tipsNumber.setText("" + aiWorldMapSubGResponse.getInstanceNum());
            } else {
                img_challenge_tips.setVisibility(View.GONE);
                tv_challenge_tipsNumber.setVisibility(View.GONE);
                tv_challenge_tipsTitle.setVisibility(View.GONE);
            }
            if (aiWorldMapSubGResponse.getTaskNum() != null
                    && aiWorldMapSubGResponse.getTaskNum() > 0) {
                img_task_tips.setVisibility(View.VISIBLE);
                tv_task_tipsTitle.setVisibility(View.VISIBLE);
                tv_task_tipsNumber.setVisibility(View.VISIBLE);
                tv_task_tipsNumber.setText("" + aiWorldMapSubGResponse.getTaskNum());
            } else {
                img_task_tips.setVisibility(View.GONE);
                tv_task_tipsTitle.setVisibility(View.GONE);
                tv_task_tipsNumber.setVisibility(View.GONE);
            }

            if (aiWorldMapSubGResponse.getDramaNum() != null
                    && aiWorldMapSubGResponse.getDramaNum() > 0) {
                img_story_tips.setVisibility(View.VISIBLE);
                tv_story_tipsNumber.setVisibility(View.VISIBLE);
                tv_story_tipsTitle.setVisibility(View.VISIBLE);
                tv_story_tipsNumber.setText("" + aiWorldMapSubGResponse.getDramaNum());
            } else {
                img_story_tips.setVisibility(View.GONE);
                tv_story_tipsNumber.setVisibility(View.GONE);
                tv_story_tipsTitle.setVisibility(View.GONE);
            }
            // The hook marker shows only for the exact value 1. Null or any other value hides it.
            if (aiWorldMapSubGResponse.getOnHook() != null &&
                    aiWorldMapSubGResponse.getOnHook() == 1) {
                img_hook_tips.setVisibility(View.VISIBLE);
                tv_hook_tipsTitle.setVisibility(View.VISIBLE);
            } else {
                img_hook_tips.setVisibility(View.GONE);
                tv_hook_tipsTitle.setVisibility(View.GONE);
            }
        }
        // The cover loads only when the URL is not blank. Otherwise this method leaves rl_imgBg's
        // visibility and map_imgView's image as they were.
        if (StringUtil.isNotBlank(aiWorldMapSubGResponse.getSubCover())) {
            rl_imgBg.setVisibility(View.VISIBLE);
            Glide.with(this).load(aiWorldMapSubGResponse.getSubCover())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(map_imgView);
        }
        // The filter is applied on every call, whether or not a cover loaded. This way an unlocked
        // tile is always reset to full colour after having been grey.
        map_imgView.setColorFilter(new ColorMatrixColorFilter(grayScaleMatrix));
    }

/**
 * Entry page for map exploration. getPermissions first requires storage access, then opens the
 * Unity map page if logged in, or the login page if not.
 */
    /**
     * Only used when positive, to reload through network_selectMapSubGList after a child page
     * returns 200.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_game_home_page;
    }
    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked without looking at requestCode, so any child page that returns 200 triggers the
        // reload.
        if (resultCode == 200) {
            LogManager.i("回到地图主页");
            if (avatarAiWorldGameId> 0) {
                network_selectMapSubGList(avatarAiWorldGameId);
            }
        }
        // Checked apart from resultCode, so a request 3333 result of 200 reloads and then also
        // finishes this page.
        if (requestCode == 3333) {
            LogManager.i("关闭大地图页面");
            Act_Game_HomePage.this.finish();
        }
    }
    /**
     * 获取读写手机存储权限
     */
    private void getPermissions()
    {
        //判断当前系统的版本，如果安卓版本大于等于6.0，则需要向用户申请权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // From Android 11 (R) the all-files-access state replaces the WRITE_EXTERNAL_STORAGE
            // runtime grant, so that grant is not checked on this path.
            if (Environment.isExternalStorageManager()) {
                //已经有权限了
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                // The same launch steps are repeated in every branch and in
                // onRequestPermissionsResult. Change the payload in all of them together.
                if (VCApplication.getInstance().isHasLogin()) {
                    //已登录，进入地图探索页面
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    data1.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        data1.setEntityUser(entityUser);
                    }
                    // An id of 0 or less counts as absent, so the world id is left unset.
                    if (avatarAiWorldOnHookExecId>0) {
                        data1.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    data1.setFunctionCode(isType);
                    // The position is always 1 on this launch.
                    data1.setPosition(1);
                    data1.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    // Started for result so the map page's return code reaches onActivityResult.
                    IntentData.startNewActivityForResult(Act_Game_HomePage.this, Act_Unity_MapExplore_DialogUe.class,data1);

                } else {
                    //去登录
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    // The login page is started without a result, so this page is not told when
                    // login finishes.
                    data1.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, data1);

                }
            } else { //请求获取读写存储的权限
                // The settings screen has no grant callback. The user comes back through
                // onActivityResult with request code 0, not through onRequestPermissionsResult.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 0);

            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查是否已获取读写手机存储权限
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                //第一个参数是在manifest.xml中申请的权限，第二个是请求码
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
            }else {
                //说明已经获取到读写手机存储权限了
                //执行我们的逻辑操作
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                if (VCApplication.getInstance().isHasLogin()) {
                    //已登录，进入地图探索页面
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    data1.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        data1.setEntityUser(entityUser);
                    }
                    if (avatarAiWorldOnHookExecId>0) {
                        data1.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    data1.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);

                    data1.setFunctionCode(isType);
                    data1.setPosition(1);
                    IntentData.startNewActivityForResult(Act_Game_HomePage.this, Act_Unity_MapExplore_DialogUe.class,data1);
                } else {
                    //去登录
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    data1.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, data1);
                }


            }
        }else {//6.0以前无需申请权限
            // Below 6.0 storage access is granted at install, so the first-startup flag is set
            // with no check.
            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
            if (VCApplication.getInstance().isHasLogin()) {
                //已登录，进入地图探索页面
                BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                data1.setAddRole(addRole);
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                if (entityUser != null) {
                    data1.setEntityUser(entityUser);
                }
                if (avatarAiWorldOnHookExecId>0) {
                    data1.setAvatarWorldId(avatarAiWorldOnHookExecId);
                }
                data1.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);

                data1.setFunctionCode(isType);
                data1.setPosition(1);
                IntentData.startNewActivityForResult(Act_Game_HomePage.this, Act_Unity_MapExplore_DialogUe.class,data1);
            } else {
                //去登录
                BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                data1.setLoginType(11);
                IntentData.startNewActivity(this, Act_Union_Login.class, data1);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 0 and 200 (the storage request above) are acted on here. Results for any
        // other code are ignored.
        if (requestCode == 0 || requestCode == 200) {
            // Only the first entry is read, which matches a request for a single permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The first-startup flag is written only when the grant succeeds.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                if (VCApplication.getInstance().isHasLogin()) {
                    //已登录，进入地图探索页面
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    data1.setAddRole(addRole);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        data1.setEntityUser(entityUser);
                    }
                    if (avatarAiWorldOnHookExecId>0) {
                        data1.setAvatarWorldId(avatarAiWorldOnHookExecId);
                    }
                    data1.setAvatarAiWorldDialogResponseList(avatarAiWorldDialogResponseList);
                    data1.setFunctionCode(isType);
                    data1.setPosition(1);
                    IntentData.startNewActivityForResult(Act_Game_HomePage.this, Act_Unity_MapExplore_DialogUe.class,data1);
                } else {
                    //去登录
                    BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                    data1.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, data1);
                }
            } else {
                // On denial only a toast is shown. Nothing is launched and the page stays open.
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }


}
