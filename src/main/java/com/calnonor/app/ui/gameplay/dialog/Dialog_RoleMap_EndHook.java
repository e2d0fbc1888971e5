/*
 * Shows a full-screen dialog summarising one character's idle ("on hook") activity in an AI world,
 * and lets the user open a friend's home, request an AI-generated dialogue for an event, or invite
 * others. The flow starts when initData calls network_findOnHookStateG. Its response fills the
 * title, the VIP-styled progress bar, the times, the four attribute rows of up or down icons, and
 * the event list in the adapter. Tapping a list item either opens a helper's avatar house or
 * starts polling network_selectOnHookDialogList every two seconds through the shared handler and
 * runnable. Polling stops on a result, a failure status, a timeout prompt, a request failure or
 * onStop. Results and termination go back to the host through OnItemSelectedListener.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiDialogResponse;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AiWorldMyOnHookInfoResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.OnHookExec;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_FindOnHookStateG;
import com.calnonor.app.networkutils.networkmodel.Network_SelectOnHookDialogList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.activity.Act_InviteAssist_Hook;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Dialog_EndHookEvent;
import com.calnonor.app.ui.gameplay.view.EnhancedProgressBar;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.unity.room.dialog.Script_Unity_LiveInvitation;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 *  AI世界，挂机完成Dialog
 */
public class Dialog_RoleMap_EndHook extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
  /**
   * Context used for inflating the layout, issuing every network request, reading display metrics
   * and starting the friend-home and invite activities.
   */
  private final Context mCtx;
  /**
   * Host callback for termination, out-of-power plays and finished dialogue lists. It may be null,
   * and every call site checks it first, so the dialog still works without a host listener.
   */
  private final OnItemSelectedListener selectedListener;
  //事件列表
  private RecyclerView dialog_rec_eventList;
  /**
   * Created in initView and bound to the event RecyclerView. initListener attaches the item
   * handler to it, so initView must run before initListener or that call dereferences null.
   */
  private Adapter_Dialog_EndHookEvent adapterDialogEndHookEvent;

  //进度条
  private EnhancedProgressBar dialog_cp_ProgressView;
  /**
   * Shows the total duration from the on-hook response as plain text, without a unit suffix.
   */
  private AppCompatTextView dialog_tv_timeLen;
  //标题
  private AppCompatTextView dialog_tv_title;

  //已完成增长经验显示
  private AppCompatTextView dialog_tv_completeAddNUmber;
  //终止行动
  private AppCompatTextView dialog_tv_terminationAction;
  //月度vip
  private AppCompatImageView dialog_img_top_vip;
  /**
   * Image and text views above and below the progress bar. Their drawables, colours and margins
   * switch between a VIP and a non-VIP look according to vipRemainDays.
   */
  private AppCompatImageView dialog_img_bottom_vip;
  private AppCompatTextView dialog_tv_top_time;
  private AppCompatTextView dialog_tv_bottom_time;
  //属性增长显示
  private LinearLayout dialog_ll_state;
  /**
   * Rows for the mood, technology and mind attributes. Each row becomes GONE when its increment is
   * null or zero, and the unchanged label appears only when all four attribute rows end up GONE.
   */
  private LinearLayout dialog_ll_mood;
  private LinearLayout dialog_ll_technology;
  private LinearLayout dialog_ll_Mind;
  private AppCompatTextView dialog_tv_Name;

  /**
   * Tapping this image runs invitation with the current on-hook response.
   */
  private AppCompatImageView img_start_clickBg;
  //属性增长图标显示
  private AppCompatTextView dialog_tv_unchanged;
  /**
   * The eight state slots show the size of the body-state change as a count of identical icons.
   * Unused slots are set INVISIBLE rather than GONE, so the row keeps its width whatever the
   * count.
   */
  private AppCompatImageView img_state1;
  private AppCompatImageView img_state2;
  private AppCompatImageView img_state3;
  private AppCompatImageView img_state4;
  private AppCompatImageView img_state5;
  private AppCompatImageView img_state6;
  private AppCompatImageView img_state7;
  private AppCompatImageView img_state8;


  /**
   * Eight mood slots, filled the same way as the state slots by showMoodNumber and
   * showMoodDeclineNumber.
   */
  private AppCompatImageView img_mood1;
  private AppCompatImageView img_mood2;
  private AppCompatImageView img_mood3;
  private AppCompatImageView img_mood4;
  private AppCompatImageView img_mood5;
  private AppCompatImageView img_mood6;
  private AppCompatImageView img_mood7;
  private AppCompatImageView img_mood8;


  /**
   * Eight technology slots, driven by the fight-state increment through showTechnologyNumber and
   * showTechnologyDeclineNumber.
   */
  private AppCompatImageView img_technology1;
  private AppCompatImageView img_technology2;
  private AppCompatImageView img_technology3;
  private AppCompatImageView img_technology4;
  private AppCompatImageView img_technology5;
  private AppCompatImageView img_technology6;
  private AppCompatImageView img_technology7;
  private AppCompatImageView img_technology8;


  /**
   * Eight mind slots, driven by the mind-state increment through showMindNumber and
   * showMindDeclineNumber.
   */
  private AppCompatImageView img_Mind1;
  private AppCompatImageView img_Mind2;
  private AppCompatImageView img_Mind3;
  private AppCompatImageView img_Mind4;
  private AppCompatImageView img_Mind5;
  private AppCompatImageView img_Mind6;
  private AppCompatImageView img_Mind7;
  private AppCompatImageView img_Mind8;


  /**
   * Backing list for the event adapter. Each successful on-hook query clears it and refills it
   * from getOnHookExecList, so entries never pile up across queries.
   */
  private List<OnHookExec> list = new ArrayList<>();


  /**
   * Set only in the success callback of network_findOnHookStateG and null until then. Both the
   * display code and the invite button read it.
   */
  private AiWorldMyOnHookInfoResponse aiWorldMyOnHookInfoResponse;

  /**
   * Supplied by the caller. It provides vipRemainDays for styling, the head image URL used as the
   * share cover, and the power value that decides whether a non-ready event may start generation.
   */
  private AvatarAiWorldRoleInfoGResponse avatarAiWorldRoleInfoGResponse;
  /**
   * Caller-supplied role. Its avatarRoleId is sent when querying the avatar house and when opening
   * the in-app invite screen.
   */
  private Entity_AddRole addRole;
  /**
   * Map sub-area whose name and id are sent with the in-app invite.
   */
  private AiWorldMapSubGResponse aiWorldMapSubGResponse;
  /**
   * World record whose id is sent with the in-app invite and whose name appears in the share text.
   */
  private AvatarAiWorldGResponse avatarAiWorldGResponse;

  /**
   * Game id sent with the on-hook state query, but only when it is positive.
   */
  private long avatarAiWorldGameId;
  /**
   * Invite title built in invitation and read again later by the in-app share callback. The field
   * keeps the callback and the share content in step.
   */
  private String piaDramaName;
  /**
   * Head image URL copied from the role info in invitation and used as both the share cover and
   * the videoCover extra.
   */
  private String cover;
  /**
   * Activity used to host the live invitation dialog, which is built with an Activity rather than
   * a plain Context.
   */
  private Activity activity;

  /**
   * Handler bound to the looper of the thread that constructs the dialog. Posting and removing
   * runnable through it is how the dialogue poll is started and stopped.
   */
  private final Handler handler = new Handler();
  /**
   * Polling loop. Each tick fires one dialogue query and then schedules the next tick two seconds
   * later. Scheduling does not wait for the previous response, so slow replies can overlap. The
   * loop only ends when removeCallbacks is called.
   */
  Runnable runnable = new Runnable() {
    @Override
    public void run() {
      //先网络请求
      network_selectOnHookDialogList();
      //再选择开启定时器
      handler.postDelayed(this, 2000L);
    }
  };
  /**
   * Id of the event whose dialogue is being polled. It is set just before polling starts and is
   * passed back to the host with the finished list.
   */
  private Long avatarAiWorldOnHookExecId;
  /**
   * Number of successful poll replies, other than status 3, that have arrived since polling last
   * began. It is reset to zero on failure, on status 3 and by either timeout-prompt button.
   * Reaching 10 without a result triggers the prompt.
   */
  private int count;

  /**
   * Receives the dialogue entries of the latest poll reply. It is cleared on every reply, so a
   * non-empty list means the most recent reply carried data.
   */
  private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();

  /**
   * Only stores its arguments. Views, data loading and listeners are set up later through the
   * Base_Dialog hooks this class overrides.
   */
  public Dialog_RoleMap_EndHook(Context mCtx, Activity activity,
                                AiWorldMapSubGResponse aiWorldMapSubGResponse,
                                AvatarAiWorldGResponse avatarAiWorldGResponse,
                                long avatarAiWorldGameId,
                                Entity_AddRole addRole,
                                AvatarAiWorldRoleInfoGResponse avatarAiWorldRoleInfoGResponse,
                                OnItemSelectedListener onItemSelectedListener) {
    // Passes the dialogNormalDark style to the base dialog, which sets the window theme before any
    // content is set.
    super(mCtx, R.style.dialogNormalDark);
    this.mCtx = mCtx;
    this.avatarAiWorldGameId = avatarAiWorldGameId;
    this.avatarAiWorldRoleInfoGResponse = avatarAiWorldRoleInfoGResponse;
    this.addRole = addRole;
    this.activity = activity;
    this.aiWorldMapSubGResponse = aiWorldMapSubGResponse;
    this.avatarAiWorldGResponse = avatarAiWorldGResponse;
    this.selectedListener = onItemSelectedListener;
  }

  @Override
  protected void setContentLayout() {
    // The layout is inflated with a null parent, so its root layout parameters are replaced by the
    // window attributes set below.
    setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_map_end_hook, null));

    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
    // Multiplying by 1.0 keeps the full pixel count. On a 1080 by 2340 screen the window becomes
    // 1080 by 2340.
    layoutParams.width = (int) (d.widthPixels * 1.0); // 宽度设置为屏幕
    layoutParams.height = (int) (d.heightPixels * 1.0); // 高度设置为屏幕
    // Dims whatever lies behind the window to 30 percent, while the dialog itself covers the
    // screen.
    layoutParams.dimAmount = 0.3f;
    window.setAttributes(layoutParams);
    // Back press and outside touch may close the dialog. Closing runs onStop, which stops any
    // active poll.
    setCancelable(true);

  }

  @Override
  protected void initView() {
    // All view lookups happen here, so every other method that touches a view assumes initView has
    // already run.
    dialog_cp_ProgressView = findViewById(R.id.dialog_cp_ProgressView);
    dialog_tv_timeLen = findViewById(R.id.dialog_tv_timeLen);
    dialog_tv_terminationAction = findViewById(R.id.dialog_tv_terminationAction);
    dialog_rec_eventList = findViewById(R.id.dialog_rec_eventList);
    // The adapter is created before the list is loaded. network_findOnHookStateG later pushes data
    // into it with setData.
    adapterDialogEndHookEvent = new Adapter_Dialog_EndHookEvent(mCtx);
    dialog_rec_eventList.setAdapter(adapterDialogEndHookEvent);
    dialog_tv_completeAddNUmber = findViewById(R.id.dialog_tv_completeAddNUmber);
    dialog_tv_title = findViewById(R.id.dialog_tv_title);

    dialog_img_top_vip = findViewById(R.id.dialog_img_top_vip);
    dialog_img_bottom_vip = findViewById(R.id.dialog_img_bottom_vip);
    dialog_tv_top_time = findViewById(R.id.dialog_tv_top_time);
    dialog_tv_bottom_time = findViewById(R.id.dialog_tv_bottom_time);
    dialog_ll_state = findViewById(R.id.dialog_ll_state);
    dialog_ll_mood = findViewById(R.id.dialog_ll_mood);
    dialog_ll_technology = findViewById(R.id.dialog_ll_technology);
    dialog_ll_Mind = findViewById(R.id.dialog_ll_Mind);
    dialog_tv_Name = findViewById(R.id.dialog_tv_Name);
    dialog_tv_unchanged = findViewById(R.id.dialog_tv_unchanged);
    img_start_clickBg = findViewById(R.id.img_start_clickBg);
    img_state1 = findViewById(R.id.img_state1);
    img_state2 = findViewById(R.id.img_state2);
    img_state3 = findViewById(R.id.img_state3);
    img_state4 = findViewById(R.id.img_state4);
    img_state5 = findViewById(R.id.img_state5);
    img_state6 = findViewById(R.id.img_state6);
    img_state7 = findViewById(R.id.img_state7);
    img_state8 = findViewById(R.id.img_state8);

    img_mood1 = findViewById(R.id.img_mood1);
    img_mood2 = findViewById(R.id.img_mood2);
    img_mood3 = findViewById(R.id.img_mood3);
    img_mood4 = findViewById(R.id.img_mood4);
    img_mood5 = findViewById(R.id.img_mood5);
    img_mood6 = findViewById(R.id.img_mood6);
    img_mood7 = findViewById(R.id.img_mood7);
    img_mood8 = findViewById(R.id.img_mood8);

    img_technology1 = findViewById(R.id.img_technology1);
    img_technology2 = findViewById(R.id.img_technology2);
    img_technology3 = findViewById(R.id.img_technology3);
    img_technology4 = findViewById(R.id.img_technology4);
    img_technology5 = findViewById(R.id.img_technology5);
    img_technology6 = findViewById(R.id.img_technology6);
    img_technology7 = findViewById(R.id.img_technology7);
    img_technology8 = findViewById(R.id.img_technology8);

    img_Mind1 = findViewById(R.id.img_Mind1);
    img_Mind2 = findViewById(R.id.img_Mind2);
    img_Mind3 = findViewById(R.id.img_Mind3);
    img_Mind4 = findViewById(R.id.img_Mind4);
    img_Mind5 = findViewById(R.id.img_Mind5);
    img_Mind6 = findViewById(R.id.img_Mind6);
    img_Mind7 = findViewById(R.id.img_Mind7);
    img_Mind8 = findViewById(R.id.img_Mind8);
  }

  @Override
  protected void initData() {
    // The only place the on-hook query is issued. The dialog shows layout defaults until that
    // request succeeds.
    network_findOnHookStateG();
  }

  @Override
  protected void onStop() {
    // onStop runs when the dialog is dismissed, whether by the termination button, a finished
    // dialogue or cancel.
    super.onStop();
    // Removes any pending poll tick so the handler does not keep querying after the dialog is
    // gone. A request already in flight can still deliver its callback.
    handler.removeCallbacks(runnable);
  }

  /**
   * Updates the power value on the shared role-info object. The play branch of the item handler
   * reads it to decide between polling and telling the host that power ran out. The object must
   * not be null.
   */
  public void powerRefresh(int power) {
    avatarAiWorldRoleInfoGResponse.setPower(power);
  }

  @Override
  protected void initListener() {
    // The termination text and the invite image are both routed to onClick, which switches on the
    // view id.
    dialog_tv_terminationAction.setOnClickListener(this);
    img_start_clickBg.setOnClickListener(this);
    // Handles item callbacks from the adapter. type 0 opens a helper's home and type 1 requests a
    // dialogue, while other types do nothing. The handler always returns false.
    adapterDialogEndHookEvent.setSelectedListener(new Adapter_Dialog_EndHookEvent.OnItemFocusListener() {
      @Override
      public boolean onItemSelected(int pos, int type, Object data, boolean isOnFocus) {
        // A null item ends the handler at once with false.
        OnHookExec parse = (OnHookExec) data;
        if (parse == null) return false;
        switch (type) {
          // Only entries with roleType 2 act here, because only those carry a helper to visit.
          // Other role types fall through without any effect.
          case 0:
            if(parse.getRoleType() == 2) {
              Entity_SelectFriendList entity_selectFriendList = new Entity_SelectFriendList();
              // The helper role id is copied only when it is positive, so entries with 0 leave the
              // friend entity's role id unset while the user id is always copied.
              if (parse.getHelpRoleId()>0){
                entity_selectFriendList.setAvatarRoleId(parse.getHelpRoleId());
              }
              entity_selectFriendList.setUserId(parse.getHelpUserId());
              // The house lookup itself uses addRole's role id. The helper data travels only as
              // extra payload for the opened screen.
              network_findMyAvatarHouse(entity_selectFriendList);
            }
            break;
          // A bizStatus of 1 starts polling at once. Any other status needs power above zero. With
          // power at 0 or below, the host is notified through onItemSelectedPlay(0) and no poll
          // starts.
          case 1:
            //查询"播放"
            //点击调取查询接口--若无数据 则不跳转--提示 生成数据中
            //有数据或者弹框 则直接返回数据至主页面
            if (parse.getBizStatus() == 1) {
              // The id must be stored before the runnable is posted, because
              // network_selectOnHookDialogList reads this field on its first tick.
              avatarAiWorldOnHookExecId = parse.getAvatarAiWorldOnHookExecId();
              // A zero delay runs the first query on the next handler turn. The loading dialog
              // appears right after and stays until a poll result, failure or the timeout prompt's
              // left button hides it.
              handler.postDelayed(runnable, 0L);
              ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
            } else {
              //体力判断是否可以领取
              if (avatarAiWorldRoleInfoGResponse.getPower() > 0) {
                avatarAiWorldOnHookExecId = parse.getAvatarAiWorldOnHookExecId();
                handler.postDelayed(runnable, 0L);
                ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(mCtx, "对话生成中");
              } else {
                // Reached only when the event is not in status 1 and power is 0 or less.
                if (selectedListener != null) {
                  selectedListener.onItemSelectedPlay(0);
                }
              }

            }
            break;
        }
        // The handler returns false on every path.
        return false;
      }
    });
  }

  /**
   * Looks up the avatar house for addRole and, on success, opens the friend home screen. The
   * friend selection built by the item handler is carried along when it is not null. Failure and
   * timeout leave the dialog as it was.
   */
  private void network_findMyAvatarHouse(Entity_SelectFriendList entity_selectFriendList) {
    Network_FindMyAvatarHouse entity = new Network_FindMyAvatarHouse();
    // When addRole is null the request goes out without a role id.
    if (addRole != null) {
      entity.setAvatarRoleId(addRole.getAvatarRoleId());
    }
    RequestManager.getInstance().requestComDataByGet(mCtx, entity, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
      @Override
      public void onSuccess(Response_JsonModel response, Object data, String showMsg) {
        Entity_AvatarHouse arr = (Entity_AvatarHouse) data;
        // A successful reply with no house object opens nothing.
        if (arr == null) {
          return;
        }
        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
        if (entity_selectFriendList != null) {
          baseIntent_carryData.setSelectFriendList(entity_selectFriendList);
        }
        // The house is always attached, and the friend selection is attached only when one was
        // given. The target screen receives both in a single carry-data object.
        baseIntent_carryData.setAvatarHouse(arr);
        IntentData.startNewActivity(mCtx
            , Act_Friends_Modelling_Home.class, baseIntent_carryData);
      }

      @Override
      public void onFailure(Response_JsonModel response, Object data, String showMsg) {
      }

      @Override
      public void onTimeOut() {

      }
    }, true, true, true);
  }

  @Override
  public void onClick(View v) {
    // Both handled ids are set up in initListener, and clicks on other views fall through without
    // effect.
    switch (v.getId()) {
      case R.id.dialog_tv_terminationAction:
        // The host is told before dismiss, so it can react while the dialog still exists. dismiss
        // then leads to onStop and stops polling.
        if (selectedListener != null) {
          selectedListener.onItemSelected();
        }
        dismiss();
        break;
      // Passes the field that holds the latest on-hook response, which is null until the on-hook
      // query succeeds.
      case R.id.img_start_clickBg:
        //直播间邀请
        invitation(aiWorldMyOnHookInfoResponse);
        break;
    }
  }

  /**
   * The parameter shadows the field of the same name. The click handler passes that field, which
   * is set only after network_findOnHookStateG succeeds. A logged-in tap with a null response
   * shows nothing. The in-app invite and the share texts read the response, aiWorldMapSubGResponse,
   * addRole and avatarAiWorldGResponse directly, so all of them must be non-null before the button
   * is used.
   */
  private void invitation(AiWorldMyOnHookInfoResponse aiWorldMyOnHookInfoResponse) {
    if (VCApplication.getInstance().isHasLogin()) {
      // Returns before building any text or dialog when no on-hook data has loaded yet.
      if (aiWorldMyOnHookInfoResponse == null) return;
      Entity_User userEntity = VCApplication.getInstance().getUserEntity();
      if (aiWorldMyOnHookInfoResponse != null) {
        // Builds the invite title from the response's name, sub-area and exec values. The same
        // title fills both the piaName and piaRoomName extras of the in-app invite.
        piaDramaName = aiWorldMyOnHookInfoResponse.getVcName() + "正在[" + aiWorldMyOnHookInfoResponse.getSubName() + "]中[" + aiWorldMyOnHookInfoResponse.getExec() + "],去帮忙还是捣乱呢？";
      }
      if (avatarAiWorldRoleInfoGResponse != null) {
        // Without role info, cover keeps its previous value, which is null on the first call.
        cover = avatarAiWorldRoleInfoGResponse.getHeadUrl();
      }
      Script_Unity_LiveInvitation liveInvitationDialog;
      // The listener only handles the in-app branch. Sharing to outside apps uses the content set
      // below.
      liveInvitationDialog = new Script_Unity_LiveInvitation(activity,new Script_Unity_LiveInvitation.SharingListener() {
        @Override
        public void onShareInApplication() {
          LogManager.i("站内邀请");
          Intent intent = new Intent(mCtx, Act_InviteAssist_Hook.class);
          // Values are read from the fields when the user picks in-app sharing, not when the
          // dialog is built. The on-hook id becomes piaRoomId.
          intent.putExtra("piaRoomId", aiWorldMyOnHookInfoResponse.getAvatarAiWorldOnHookId());
          if (StringUtil.isNotBlank(piaDramaName)) {
            intent.putExtra("piaName", piaDramaName);
          }
          intent.putExtra("videoCover",  cover);
          intent.putExtra("piaRoomName", piaDramaName);
          intent.putExtra("piaWorldName", aiWorldMapSubGResponse.getSubName());
          // type 2 is what this dialog passes to the invite screen. The remaining extras identify
          // the role, map sub-area and world.
          intent.putExtra("type", 2);
          intent.putExtra("avatarRoleId",addRole.getAvatarRoleId());
          intent.putExtra("aiWorldMapSubId",aiWorldMapSubGResponse.getAvatarAiWorldMapSubId());
          intent.putExtra("avatarAiWorldId",avatarAiWorldGResponse.getAvatarAiWorldId());
          mCtx.startActivity(intent);
        }
      });

      // Share content uses type 3, a short status line, a world invitation line and the cover
      // image. Both share targets append the on-hook id and the current user's id as query
      // parameters. The dialog is shown at once.
      liveInvitationDialog.setShareContent(3,
          "我在" + aiWorldMyOnHookInfoResponse.getSubName() + "中" + aiWorldMyOnHookInfoResponse.getExec() + ",求关注",
          "我加入了AI虚拟世界[" + avatarAiWorldGResponse.getWorldName() + "],不来一起探索吗？",
          cover,
          "http://www.share-host.example/htm/avatarAiWorldOnHookShareWX.htm?avatarAiWorldOnHookId="
              + aiWorldMyOnHookInfoResponse.getAvatarAiWorldOnHookId() + "&userId=" + userEntity.getUserId(),
          "http://www.share-host.example/htm/avatarAiWorldOnHookShareQQ.htm?avatarAiWorldOnHookId="
              + aiWorldMyOnHookInfoResponse.getAvatarAiWorldOnHookId() + "&userId=" + userEntity.getUserId()).show();
    } else {
      // Users who are not logged in are sent to the login screen with loginType 11 and request
      // code 1010 instead, and no invite is shown.
      BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
      baseIntent_carryData.setLoginType(11);
      IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class, baseIntent_carryData, 1010);
    }
  }


  /**
   * 完成展示内容包含列表查询
   */
  private void network_findOnHookStateG() {
    // Builds the request that loads the idle summary and its event list. Its success callback is
    // the only code that fills the summary views.
    Network_FindOnHookStateG entity = new Network_FindOnHookStateG();
    // Non-positive game ids are left off the request.
    if (avatarAiWorldGameId > 0) {
      entity.setAvatarAiWorldGameId(avatarAiWorldGameId);
    }
    RequestManager.getInstance().requestComDataByGet(mCtx, entity, AiWorldMyOnHookInfoResponse.class, new RequestManager.IResponseResultCallBack() {
      @Override
      public void onSuccess(Response_JsonModel response, Object data, String showMsg) {
        // The result is kept in the field even when it is null, so a later invite tap sees the
        // latest outcome.
        aiWorldMyOnHookInfoResponse = (AiWorldMyOnHookInfoResponse) data;
        // A null result skips all view updates, but the adapter is still refreshed below with the
        // current list.
        if (aiWorldMyOnHookInfoResponse != null) {
          dialog_tv_Name.setText(aiWorldMyOnHookInfoResponse.getSubName());
          // Progress styling depends on role info. Without it the bar keeps its layout colours,
          // though its progress is still set further down.
          if (avatarAiWorldRoleInfoGResponse != null) {
            //进度条
            dialog_cp_ProgressView.setMax(100);
            ConstraintLayout.LayoutParams layoutParamsTop = (ConstraintLayout.LayoutParams) dialog_tv_top_time.getLayoutParams();
            ConstraintLayout.LayoutParams layoutParamsBottom = (ConstraintLayout.LayoutParams) dialog_tv_bottom_time.getLayoutParams();
            // Any remaining VIP days select the VIP look, which has 16dp left margins and dark
            // text on light images. Zero or negative days select the non-VIP look, which has small
            // bottom and top margins and white text.
            if (avatarAiWorldRoleInfoGResponse.getVipRemainDays() > 0) {
              layoutParamsTop.setMargins(DisplayUtil.dip2px(mCtx, 16), 0, 0, 0);
              layoutParamsBottom.setMargins(DisplayUtil.dip2px(mCtx, 16), 0, 0, 0);
              dialog_img_top_vip.setImageResource(R.drawable.progress_vip_top_tips);
              dialog_img_bottom_vip.setImageResource(R.drawable.progress_vip_bottom_tips);
              dialog_tv_top_time.setTextColor(Color.parseColor("#603F0B"));
              dialog_tv_bottom_time.setTextColor(Color.parseColor("#603F0B"));
              dialog_cp_ProgressView.setBarColor(Color.parseColor("#E1D5AE"), Color.parseColor("#190528"));
            } else {
              // The top label gets a 5dp bottom margin and the bottom label a 2dp top margin,
              // spacing them from the bar vertically instead of indenting them.
              layoutParamsTop.setMargins(0, 0, 0, DisplayUtil.dip2px(mCtx, 5));
              layoutParamsBottom.setMargins(0, DisplayUtil.dip2px(mCtx, 2), 0, 0);
              dialog_img_top_vip.setImageResource(R.drawable.progress_bottom_tips);
              dialog_img_bottom_vip.setImageResource(R.drawable.progress_top_tips);

              dialog_tv_top_time.setTextColor(Color.parseColor("#FFFFFF"));
              dialog_tv_bottom_time.setTextColor(Color.parseColor("#FFFFFF"));
              dialog_cp_ProgressView.setBarColor(Color.parseColor("#FF404D"), Color.parseColor("#190528"));
            }
            // The changed margin objects are set back on both labels so the new margins take
            // effect.
            dialog_tv_top_time.setLayoutParams(layoutParamsTop);
            dialog_tv_bottom_time.setLayoutParams(layoutParamsBottom);

          }
          // The remaining time is total duration minus current time, both as floats. For example,
          // a total of 3 and a current time of 1.25 give 1.75.
          float preTime = Float.valueOf(String.valueOf(aiWorldMyOnHookInfoResponse.getTimeLen())) - aiWorldMyOnHookInfoResponse.getCurTime();
          LogManager.i("剩余时长" + preTime);
          // The "0.00" pattern always prints two decimals, so 1.75 shows as 1.75 and 2 shows as
          // 2.00 before the hour suffix.
          DecimalFormat decimalFormat = new DecimalFormat("0.00");
          String time = decimalFormat.format(preTime);//format 返回的是字符串
          dialog_tv_top_time.setText("剩余时间：" + time + "小时");

          // The elapsed hours are shown exactly as the response holds them, with no rounding.
          dialog_tv_bottom_time.setText("已行动：" + aiWorldMyOnHookInfoResponse.getCurTime() + "小时");
          //总时长
          dialog_tv_timeLen.setText(aiWorldMyOnHookInfoResponse.getTimeLen() + "");
          LogManager.i("已进行时长== " + aiWorldMyOnHookInfoResponse.getCurTimeLen() * 60 + aiWorldMyOnHookInfoResponse.getCurMin());
          LogManager.i("已进行时长1== " + aiWorldMyOnHookInfoResponse.getTimeLen() * 60);
          // Progress is elapsed minutes over total minutes, scaled to 100 and truncated. For 1
          // hour 30 minutes out of 3 hours: 90 / 180 * 100 = 50. A total of zero gives Infinity or
          // NaN, which the int cast turns into Integer.MAX_VALUE or 0.
          double curMin = Double.parseDouble(String.valueOf(aiWorldMyOnHookInfoResponse.getCurTimeLen() * 60 + aiWorldMyOnHookInfoResponse.getCurMin()));
           double curHours = Double.parseDouble(String.valueOf(aiWorldMyOnHookInfoResponse.getTimeLen() * 60));
          // The int cast truncates instead of rounding, so 59.9 becomes 59.
          int i = (int)((curMin/curHours)*100);
          LogManager.i("当前显示进度== " + i);
          //已填充时长
          dialog_cp_ProgressView.setProgress(i);


          // The title combines the name, sub-area and exec values, each wrapped in square
          // brackets.
          dialog_tv_title.setText("[" + aiWorldMyOnHookInfoResponse.getVcName() + "]正在[" + aiWorldMyOnHookInfoResponse.getSubName() + "]里["
              + aiWorldMyOnHookInfoResponse.getExec() + "]");
          //已完成增长经验
          dialog_tv_completeAddNUmber.setText("+" + aiWorldMyOnHookInfoResponse.getAddExpLast() + "%");

          // Each attribute row follows the same rule. Null or 0 hides the row, a positive value
          // shows that many up icons, and a negative value shows its absolute value as down icons.
          // A value of -3, for example, shows three decline icons.
          if (aiWorldMyOnHookInfoResponse.getBodyStateInc() != null) {
            dialog_ll_state.setVisibility(View.VISIBLE);
            // The row is made visible before this branch, so only the zero case has to hide it
            // again.
            if (aiWorldMyOnHookInfoResponse.getBodyStateInc() > 0) {
              showStateNumber(aiWorldMyOnHookInfoResponse.getBodyStateInc());
            } else if (aiWorldMyOnHookInfoResponse.getBodyStateInc() == 0) {
              dialog_ll_state.setVisibility(View.GONE);
            } else {
              dialog_ll_state.setVisibility(View.VISIBLE);
              // Math.abs turns the decrease into an icon count. Math.abs of Integer.MIN_VALUE
              // stays negative and falls into the helper's all-hidden branch.
              showStateDeclineNumber(Math.abs(aiWorldMyOnHookInfoResponse.getBodyStateInc()));
            }
          } else {
            dialog_ll_state.setVisibility(View.GONE);
          }
          // The technology row is driven by the fight-state increment, using the same rules as the
          // state row.
          if (aiWorldMyOnHookInfoResponse.getFightStateInc() != null) {
            dialog_ll_technology.setVisibility(View.VISIBLE);
            if (aiWorldMyOnHookInfoResponse.getFightStateInc() > 0) {
              showTechnologyNumber(aiWorldMyOnHookInfoResponse.getFightStateInc());
            } else if (aiWorldMyOnHookInfoResponse.getFightStateInc() == 0) {
              dialog_ll_technology.setVisibility(View.GONE);
            } else {
              dialog_ll_technology.setVisibility(View.VISIBLE);
              showTechnologyDeclineNumber(Math.abs(aiWorldMyOnHookInfoResponse.getFightStateInc()));
            }
          } else {
            dialog_ll_technology.setVisibility(View.GONE);
          }
          // The mood row uses the same rules. Its negative branch relies on the VISIBLE set just
          // before it.
          if (aiWorldMyOnHookInfoResponse.getMoodStateInc() != null) {
            dialog_ll_mood.setVisibility(View.VISIBLE);
            if (aiWorldMyOnHookInfoResponse.getMoodStateInc() > 0) {
              showMoodNumber(aiWorldMyOnHookInfoResponse.getMoodStateInc());
            } else if (aiWorldMyOnHookInfoResponse.getMoodStateInc() == 0) {
              dialog_ll_mood.setVisibility(View.GONE);
            } else {
              // Negative mood changes are passed as a positive count to the decline helper.
              showMoodDeclineNumber(Math.abs(aiWorldMyOnHookInfoResponse.getMoodStateInc()));
            }
          } else {
            dialog_ll_mood.setVisibility(View.GONE);
          }
          // The mind row follows the same rules as the other three.
          if (aiWorldMyOnHookInfoResponse.getMindStateInc() != null) {
            dialog_ll_Mind.setVisibility(View.VISIBLE);
            if (aiWorldMyOnHookInfoResponse.getMindStateInc() > 0) {
              showMindNumber(aiWorldMyOnHookInfoResponse.getMindStateInc());

            } else if (aiWorldMyOnHookInfoResponse.getMindStateInc() == 0) {
              dialog_ll_Mind.setVisibility(View.GONE);
            } else {
              showMindDeclineNumber(Math.abs(aiWorldMyOnHookInfoResponse.getMindStateInc()));

            }
          } else {
            dialog_ll_Mind.setVisibility(View.GONE);
          }
          // 数据无变化
          if (dialog_ll_state.getVisibility() == View.GONE
              && dialog_ll_technology.getVisibility() == View.GONE
              && dialog_ll_mood.getVisibility() == View.GONE
              && dialog_ll_Mind.getVisibility() == View.GONE) {
            // The unchanged label shows only when every attribute row was hidden, meaning all four
            // increments were null or zero.
            dialog_tv_unchanged.setVisibility(View.VISIBLE);
          } else {
            dialog_tv_unchanged.setVisibility(View.GONE);
          }
          // Reusing the same list object keeps the reference the adapter may hold. Clearing it
          // first stops a repeated query from duplicating events.
          if (list == null) {
            list = new ArrayList<>();
          } else {
            list.clear();
          }

          // A null exec list leaves the list empty, and the adapter then shows no events.
          if (aiWorldMyOnHookInfoResponse.getOnHookExecList() != null){
            list.addAll(aiWorldMyOnHookInfoResponse.getOnHookExecList());
          }
        }
        // Runs even when the response was null, so the adapter always receives the current list.
        // The false flag is passed on every refresh here.
        adapterDialogEndHookEvent.setData(list, false);

      }

      @Override
      public void onFailure(Response_JsonModel response, Object data, String showMsg) {

      }

      @Override
      public void onTimeOut() {

      }
    }, true, true, true);
  }


  /**
   * 显示状态数量
   *
   * @param number
   */
  private void showStateNumber(int number) {
    // Sets every state slot to the upward icon, then makes the first number slots visible and
    // hides the rest. For number 3, slots 1 to 3 show and 4 to 8 are INVISIBLE.
    LogManager.i("状态提升显示状态数量== " + number);
    // All eight images are swapped before the visibility change, so a row that earlier showed
    // decline icons switches fully to upward icons.
    img_state1.setImageResource(R.drawable.end_hook_upgrading);
    img_state2.setImageResource(R.drawable.end_hook_upgrading);
    img_state3.setImageResource(R.drawable.end_hook_upgrading);
    img_state4.setImageResource(R.drawable.end_hook_upgrading);
    img_state5.setImageResource(R.drawable.end_hook_upgrading);
    img_state6.setImageResource(R.drawable.end_hook_upgrading);
    img_state7.setImageResource(R.drawable.end_hook_upgrading);
    img_state8.setImageResource(R.drawable.end_hook_upgrading);

    // Only 1 to 8 give visible icons. The comparisons run from 8 down to 1.
    if (number == 8) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.VISIBLE);
      img_state5.setVisibility(View.VISIBLE);
      img_state6.setVisibility(View.VISIBLE);
      img_state7.setVisibility(View.VISIBLE);
      img_state8.setVisibility(View.VISIBLE);
    } else if (number == 7) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.VISIBLE);
      img_state5.setVisibility(View.VISIBLE);
      img_state6.setVisibility(View.VISIBLE);
      img_state7.setVisibility(View.VISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 6) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.VISIBLE);
      img_state5.setVisibility(View.VISIBLE);
      img_state6.setVisibility(View.VISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 5) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.VISIBLE);
      img_state5.setVisibility(View.VISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 4) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.VISIBLE);
      img_state5.setVisibility(View.INVISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 3) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.INVISIBLE);
      img_state5.setVisibility(View.INVISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 2) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.INVISIBLE);
      img_state4.setVisibility(View.INVISIBLE);
      img_state5.setVisibility(View.INVISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 1) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.INVISIBLE);
      img_state3.setVisibility(View.INVISIBLE);
      img_state4.setVisibility(View.INVISIBLE);
      img_state5.setVisibility(View.INVISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else {
      // A number outside 1 to 8, such as 9 or 0, hides all eight state slots.
      img_state1.setVisibility(View.INVISIBLE);
      img_state2.setVisibility(View.INVISIBLE);
      img_state3.setVisibility(View.INVISIBLE);
      img_state4.setVisibility(View.INVISIBLE);
      img_state5.setVisibility(View.INVISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 显示状态数量
   *
   * @param number
   */
  private void showStateDeclineNumber(int number) {
    // Mirrors showStateNumber with the decline icon. It receives the absolute value of a negative
    // increment, so -2 shows two decline icons.
    LogManager.i("状态下降显示状态数量== " + number);
    img_state1.setImageResource(R.drawable.end_hook_decline);
    img_state2.setImageResource(R.drawable.end_hook_decline);
    img_state3.setImageResource(R.drawable.end_hook_decline);
    img_state4.setImageResource(R.drawable.end_hook_decline);
    img_state5.setImageResource(R.drawable.end_hook_decline);
    img_state6.setImageResource(R.drawable.end_hook_decline);
    img_state7.setImageResource(R.drawable.end_hook_decline);
    img_state8.setImageResource(R.drawable.end_hook_decline);

    // The same 8-down-to-1 ladder as the upward helper, but applied to decline icons.
    if (number == 8) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.VISIBLE);
      img_state5.setVisibility(View.VISIBLE);
      img_state6.setVisibility(View.VISIBLE);
      img_state7.setVisibility(View.VISIBLE);
      img_state8.setVisibility(View.VISIBLE);
    } else if (number == 7) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.VISIBLE);
      img_state5.setVisibility(View.VISIBLE);
      img_state6.setVisibility(View.VISIBLE);
      img_state7.setVisibility(View.VISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 6) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.VISIBLE);
      img_state5.setVisibility(View.VISIBLE);
      img_state6.setVisibility(View.VISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 5) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.VISIBLE);
      img_state5.setVisibility(View.VISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 4) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.VISIBLE);
      img_state5.setVisibility(View.INVISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 3) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.VISIBLE);
      img_state4.setVisibility(View.INVISIBLE);
      img_state5.setVisibility(View.INVISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 2) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.VISIBLE);
      img_state3.setVisibility(View.INVISIBLE);
      img_state4.setVisibility(View.INVISIBLE);
      img_state5.setVisibility(View.INVISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else if (number == 1) {
      img_state1.setVisibility(View.VISIBLE);
      img_state2.setVisibility(View.INVISIBLE);
      img_state3.setVisibility(View.INVISIBLE);
      img_state4.setVisibility(View.INVISIBLE);
      img_state5.setVisibility(View.INVISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    } else {
      // Counts above 8 hide every slot, so a drop of 9 shows no icons even though the row itself
      // stays visible.
      img_state1.setVisibility(View.INVISIBLE);
      img_state2.setVisibility(View.INVISIBLE);
      img_state3.setVisibility(View.INVISIBLE);
      img_state4.setVisibility(View.INVISIBLE);
      img_state5.setVisibility(View.INVISIBLE);
      img_state6.setVisibility(View.INVISIBLE);
      img_state7.setVisibility(View.INVISIBLE);
      img_state8.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 显示技术数量
   *
   * @param number
   */
  private void showTechnologyNumber(int number) {
    // Fills the technology row with upward icons, one per point of fight-state gain, for gains
    // from 1 to 8.
    LogManager.i("技术提升显示状态数量== " + number);
    img_technology1.setImageResource(R.drawable.end_hook_upgrading);
    img_technology2.setImageResource(R.drawable.end_hook_upgrading);
    img_technology3.setImageResource(R.drawable.end_hook_upgrading);
    img_technology4.setImageResource(R.drawable.end_hook_upgrading);
    img_technology5.setImageResource(R.drawable.end_hook_upgrading);
    img_technology6.setImageResource(R.drawable.end_hook_upgrading);
    img_technology7.setImageResource(R.drawable.end_hook_upgrading);
    img_technology8.setImageResource(R.drawable.end_hook_upgrading);
    // For number 5, slots 1 to 5 are visible and 6 to 8 are INVISIBLE, so the row keeps its width.
    if (number == 8) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.VISIBLE);
      img_technology5.setVisibility(View.VISIBLE);
      img_technology6.setVisibility(View.VISIBLE);
      img_technology7.setVisibility(View.VISIBLE);
      img_technology8.setVisibility(View.VISIBLE);
    } else if (number == 7) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.VISIBLE);
      img_technology5.setVisibility(View.VISIBLE);
      img_technology6.setVisibility(View.VISIBLE);
      img_technology7.setVisibility(View.VISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 6) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.VISIBLE);
      img_technology5.setVisibility(View.VISIBLE);
      img_technology6.setVisibility(View.VISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 5) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.VISIBLE);
      img_technology5.setVisibility(View.VISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 4) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.VISIBLE);
      img_technology5.setVisibility(View.INVISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 3) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.INVISIBLE);
      img_technology5.setVisibility(View.INVISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 2) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.INVISIBLE);
      img_technology4.setVisibility(View.INVISIBLE);
      img_technology5.setVisibility(View.INVISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 1) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.INVISIBLE);
      img_technology3.setVisibility(View.INVISIBLE);
      img_technology4.setVisibility(View.INVISIBLE);
      img_technology5.setVisibility(View.INVISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else {
      // Any count outside 1 to 8 leaves all technology slots hidden.
      img_technology1.setVisibility(View.INVISIBLE);
      img_technology2.setVisibility(View.INVISIBLE);
      img_technology3.setVisibility(View.INVISIBLE);
      img_technology4.setVisibility(View.INVISIBLE);
      img_technology5.setVisibility(View.INVISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 显示技术数量
   *
   * @param number
   */
  private void showTechnologyDeclineNumber(int number) {
    // Fills the technology row with decline icons, one per point of fight-state loss, using the
    // absolute value computed by the caller.
    LogManager.i("技术下降显示状态数量== " + number);
    img_technology1.setImageResource(R.drawable.end_hook_decline);
    img_technology2.setImageResource(R.drawable.end_hook_decline);
    img_technology3.setImageResource(R.drawable.end_hook_decline);
    img_technology4.setImageResource(R.drawable.end_hook_decline);
    img_technology5.setImageResource(R.drawable.end_hook_decline);
    img_technology6.setImageResource(R.drawable.end_hook_decline);
    img_technology7.setImageResource(R.drawable.end_hook_decline);
    img_technology8.setImageResource(R.drawable.end_hook_decline);
    // The branches match the upward helper, so only the icon differs between gain and loss.
    if (number == 8) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.VISIBLE);
      img_technology5.setVisibility(View.VISIBLE);
      img_technology6.setVisibility(View.VISIBLE);
      img_technology7.setVisibility(View.VISIBLE);
      img_technology8.setVisibility(View.VISIBLE);
    } else if (number == 7) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.VISIBLE);
      img_technology5.setVisibility(View.VISIBLE);
      img_technology6.setVisibility(View.VISIBLE);
      img_technology7.setVisibility(View.VISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 6) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.VISIBLE);
      img_technology5.setVisibility(View.VISIBLE);
      img_technology6.setVisibility(View.VISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 5) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.VISIBLE);
      img_technology5.setVisibility(View.VISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 4) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.VISIBLE);
      img_technology5.setVisibility(View.INVISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 3) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.VISIBLE);
      img_technology4.setVisibility(View.INVISIBLE);
      img_technology5.setVisibility(View.INVISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 2) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.VISIBLE);
      img_technology3.setVisibility(View.INVISIBLE);
      img_technology4.setVisibility(View.INVISIBLE);
      img_technology5.setVisibility(View.INVISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else if (number == 1) {
      img_technology1.setVisibility(View.VISIBLE);
      img_technology2.setVisibility(View.INVISIBLE);
      img_technology3.setVisibility(View.INVISIBLE);
      img_technology4.setVisibility(View.INVISIBLE);
      img_technology5.setVisibility(View.INVISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    } else {
      // Losses outside 1 to 8 hide every technology slot.
      img_technology1.setVisibility(View.INVISIBLE);
      img_technology2.setVisibility(View.INVISIBLE);
      img_technology3.setVisibility(View.INVISIBLE);
      img_technology4.setVisibility(View.INVISIBLE);
      img_technology5.setVisibility(View.INVISIBLE);
      img_technology6.setVisibility(View.INVISIBLE);
      img_technology7.setVisibility(View.INVISIBLE);
      img_technology8.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 显示心情数量
   *
   * @param number
   */
  private void showMoodNumber(int number) {
    // Fills the mood row with upward icons, one per point of mood gain from 1 to 8.
    LogManager.i("心情提升显示状态数量== " + number);
    img_mood1.setImageResource(R.drawable.end_hook_upgrading);
    img_mood2.setImageResource(R.drawable.end_hook_upgrading);
    img_mood3.setImageResource(R.drawable.end_hook_upgrading);
    img_mood4.setImageResource(R.drawable.end_hook_upgrading);
    img_mood5.setImageResource(R.drawable.end_hook_upgrading);
    img_mood6.setImageResource(R.drawable.end_hook_upgrading);
    img_mood7.setImageResource(R.drawable.end_hook_upgrading);
    img_mood8.setImageResource(R.drawable.end_hook_upgrading);
    // For number 8 all eight mood slots are visible. Each step down hides one more slot from the
    // right.
    if (number == 8) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.VISIBLE);
      img_mood5.setVisibility(View.VISIBLE);
      img_mood6.setVisibility(View.VISIBLE);
      img_mood7.setVisibility(View.VISIBLE);
      img_mood8.setVisibility(View.VISIBLE);
    } else if (number == 7) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.VISIBLE);
      img_mood5.setVisibility(View.VISIBLE);
      img_mood6.setVisibility(View.VISIBLE);
      img_mood7.setVisibility(View.VISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 6) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.VISIBLE);
      img_mood5.setVisibility(View.VISIBLE);
      img_mood6.setVisibility(View.VISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 5) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.VISIBLE);
      img_mood5.setVisibility(View.VISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 4) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.VISIBLE);
      img_mood5.setVisibility(View.INVISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 3) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.INVISIBLE);
      img_mood5.setVisibility(View.INVISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 2) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.INVISIBLE);
      img_mood4.setVisibility(View.INVISIBLE);
      img_mood5.setVisibility(View.INVISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 1) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.INVISIBLE);
      img_mood3.setVisibility(View.INVISIBLE);
      img_mood4.setVisibility(View.INVISIBLE);
      img_mood5.setVisibility(View.INVISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else {
      // A count outside 1 to 8 hides all mood slots.
      img_mood1.setVisibility(View.INVISIBLE);
      img_mood2.setVisibility(View.INVISIBLE);
      img_mood3.setVisibility(View.INVISIBLE);
      img_mood4.setVisibility(View.INVISIBLE);
      img_mood5.setVisibility(View.INVISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 显示心情数量
   *
   * @param number
   */
  private void showMoodDeclineNumber(int number) {
    // Fills the mood row with decline icons, one per point of mood loss. The row visibility was
    // already set to VISIBLE by the caller.
    LogManager.i("心情下降显示状态数量== " + number);
    img_mood1.setImageResource(R.drawable.end_hook_decline);
    img_mood2.setImageResource(R.drawable.end_hook_decline);
    img_mood3.setImageResource(R.drawable.end_hook_decline);
    img_mood4.setImageResource(R.drawable.end_hook_decline);
    img_mood5.setImageResource(R.drawable.end_hook_decline);
    img_mood6.setImageResource(R.drawable.end_hook_decline);
    img_mood7.setImageResource(R.drawable.end_hook_decline);
    img_mood8.setImageResource(R.drawable.end_hook_decline);
    // The same descending ladder as the other helpers, applied to the mood slots.
    if (number == 8) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.VISIBLE);
      img_mood5.setVisibility(View.VISIBLE);
      img_mood6.setVisibility(View.VISIBLE);
      img_mood7.setVisibility(View.VISIBLE);
      img_mood8.setVisibility(View.VISIBLE);
    } else if (number == 7) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.VISIBLE);
      img_mood5.setVisibility(View.VISIBLE);
      img_mood6.setVisibility(View.VISIBLE);
      img_mood7.setVisibility(View.VISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 6) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.VISIBLE);
      img_mood5.setVisibility(View.VISIBLE);
      img_mood6.setVisibility(View.VISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 5) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.VISIBLE);
      img_mood5.setVisibility(View.VISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 4) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.VISIBLE);
      img_mood5.setVisibility(View.INVISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 3) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.VISIBLE);
      img_mood4.setVisibility(View.INVISIBLE);
      img_mood5.setVisibility(View.INVISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 2) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.VISIBLE);
      img_mood3.setVisibility(View.INVISIBLE);
      img_mood4.setVisibility(View.INVISIBLE);
      img_mood5.setVisibility(View.INVISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else if (number == 1) {
      img_mood1.setVisibility(View.VISIBLE);
      img_mood2.setVisibility(View.INVISIBLE);
      img_mood3.setVisibility(View.INVISIBLE);
      img_mood4.setVisibility(View.INVISIBLE);
      img_mood5.setVisibility(View.INVISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    } else {
      // A loss outside 1 to 8 hides every mood slot.
      img_mood1.setVisibility(View.INVISIBLE);
      img_mood2.setVisibility(View.INVISIBLE);
      img_mood3.setVisibility(View.INVISIBLE);
      img_mood4.setVisibility(View.INVISIBLE);
      img_mood5.setVisibility(View.INVISIBLE);
      img_mood6.setVisibility(View.INVISIBLE);
      img_mood7.setVisibility(View.INVISIBLE);
      img_mood8.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 显示心智数量
   *
   * @param number
   */
  private void showMindNumber(int number) {
    // Fills the mind row with upward icons, one per point of mind gain from 1 to 8.
    LogManager.i("心智提升显示状态数量== " + number);
    img_Mind1.setImageResource(R.drawable.end_hook_upgrading);
    img_Mind2.setImageResource(R.drawable.end_hook_upgrading);
    img_Mind3.setImageResource(R.drawable.end_hook_upgrading);
    img_Mind4.setImageResource(R.drawable.end_hook_upgrading);
    img_Mind5.setImageResource(R.drawable.end_hook_upgrading);
    img_Mind6.setImageResource(R.drawable.end_hook_upgrading);
    img_Mind7.setImageResource(R.drawable.end_hook_upgrading);
    img_Mind8.setImageResource(R.drawable.end_hook_upgrading);
    // For number 2, slots 1 and 2 are visible and the other six are INVISIBLE.
    if (number == 8) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.VISIBLE);
      img_Mind5.setVisibility(View.VISIBLE);
      img_Mind6.setVisibility(View.VISIBLE);
      img_Mind7.setVisibility(View.VISIBLE);
      img_Mind8.setVisibility(View.VISIBLE);
    } else if (number == 7) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.VISIBLE);
      img_Mind5.setVisibility(View.VISIBLE);
      img_Mind6.setVisibility(View.VISIBLE);
      img_Mind7.setVisibility(View.VISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 6) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.VISIBLE);
      img_Mind5.setVisibility(View.VISIBLE);
      img_Mind6.setVisibility(View.VISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 5) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.VISIBLE);
      img_Mind5.setVisibility(View.VISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 4) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.VISIBLE);
      img_Mind5.setVisibility(View.INVISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 3) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.INVISIBLE);
      img_Mind5.setVisibility(View.INVISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 2) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.INVISIBLE);
      img_Mind4.setVisibility(View.INVISIBLE);
      img_Mind5.setVisibility(View.INVISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 1) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.INVISIBLE);
      img_Mind3.setVisibility(View.INVISIBLE);
      img_Mind4.setVisibility(View.INVISIBLE);
      img_Mind5.setVisibility(View.INVISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else {
      // Any count outside 1 to 8 hides all mind slots.
      img_Mind1.setVisibility(View.INVISIBLE);
      img_Mind2.setVisibility(View.INVISIBLE);
      img_Mind3.setVisibility(View.INVISIBLE);
      img_Mind4.setVisibility(View.INVISIBLE);
      img_Mind5.setVisibility(View.INVISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 显示心智数量
   *
   * @param number
   */
  private void showMindDeclineNumber(int number) {
    // Fills the mind row with decline icons, one per point of mind loss, from the absolute value
    // passed by the caller.
    LogManager.i("心智下降显示状态数量== " + number);
    img_Mind1.setImageResource(R.drawable.end_hook_decline);
    img_Mind2.setImageResource(R.drawable.end_hook_decline);
    img_Mind3.setImageResource(R.drawable.end_hook_decline);
    img_Mind4.setImageResource(R.drawable.end_hook_decline);
    img_Mind5.setImageResource(R.drawable.end_hook_decline);
    img_Mind6.setImageResource(R.drawable.end_hook_decline);
    img_Mind7.setImageResource(R.drawable.end_hook_decline);
    img_Mind8.setImageResource(R.drawable.end_hook_decline);
    // The branches match the upward mind helper, with only the icon changed.
    if (number == 8) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.VISIBLE);
      img_Mind5.setVisibility(View.VISIBLE);
      img_Mind6.setVisibility(View.VISIBLE);
      img_Mind7.setVisibility(View.VISIBLE);
      img_Mind8.setVisibility(View.VISIBLE);
    } else if (number == 7) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.VISIBLE);
      img_Mind5.setVisibility(View.VISIBLE);
      img_Mind6.setVisibility(View.VISIBLE);
      img_Mind7.setVisibility(View.VISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 6) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.VISIBLE);
      img_Mind5.setVisibility(View.VISIBLE);
      img_Mind6.setVisibility(View.VISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 5) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.VISIBLE);
      img_Mind5.setVisibility(View.VISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 4) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.VISIBLE);
      img_Mind5.setVisibility(View.INVISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 3) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.VISIBLE);
      img_Mind4.setVisibility(View.INVISIBLE);
      img_Mind5.setVisibility(View.INVISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 2) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.VISIBLE);
      img_Mind3.setVisibility(View.INVISIBLE);
      img_Mind4.setVisibility(View.INVISIBLE);
      img_Mind5.setVisibility(View.INVISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else if (number == 1) {
      img_Mind1.setVisibility(View.VISIBLE);
      img_Mind2.setVisibility(View.INVISIBLE);
      img_Mind3.setVisibility(View.INVISIBLE);
      img_Mind4.setVisibility(View.INVISIBLE);
      img_Mind5.setVisibility(View.INVISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    } else {
      // A loss outside 1 to 8 hides every mind slot.
      img_Mind1.setVisibility(View.INVISIBLE);
      img_Mind2.setVisibility(View.INVISIBLE);
      img_Mind3.setVisibility(View.INVISIBLE);
      img_Mind4.setVisibility(View.INVISIBLE);
      img_Mind5.setVisibility(View.INVISIBLE);
      img_Mind6.setVisibility(View.INVISIBLE);
      img_Mind7.setVisibility(View.INVISIBLE);
      img_Mind8.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * 查询"播放"
   */
  private void network_selectOnHookDialogList() {
    //1.查询生成的数据--此时是接口参数保存查询的参数，无跳转
    Network_SelectOnHookDialogList entity = new Network_SelectOnHookDialogList();
    // The id is unboxed for the comparison, so it must be set before polling starts. Only positive
    // ids are put on the request.
    if (avatarAiWorldOnHookExecId > 0) {
      entity.setAvatarAiWorldOnHookExecId(avatarAiWorldOnHookExecId);
    }
    // Each poll reply is handled in one of four ways. Status 3 ends with a failure toast. A
    // non-empty list goes to the host and closes the dialog. The tenth empty reply pauses polling
    // behind a confirm prompt. Any other reply waits for the next tick.
    RequestManager.getInstance().requestComDataByGet(mCtx, entity, AiDialogResponse.class
        , new RequestManager.IResponseResultCallBack() {
          @Override
          public void onSuccess(Response_JsonModel response, Object responseSupport, String showMsg) {
            AiDialogResponse aiDialogResponse = (AiDialogResponse) responseSupport;
            // A null reply neither counts toward the timeout nor stops the loop, because the
            // runnable has already scheduled its next tick.
            if (aiDialogResponse == null) return;
            // The list is refilled from each reply, so it reflects only the newest poll and not a
            // running total.
            if (avatarAiWorldDialogResponseList == null) {
              avatarAiWorldDialogResponseList = new ArrayList<>();
            } else {
              avatarAiWorldDialogResponseList.clear();
            }
            // Both a null and an empty list leave the collection empty, and the reply then counts
            // as still waiting.
            if (aiDialogResponse.getList() != null && aiDialogResponse.getList().size() > 0) {
              avatarAiWorldDialogResponseList.addAll(aiDialogResponse.getList());
            }
            // Status 3 closes the loading dialog, stops the loop, resets the counter and shows a
            // failure toast. The summary dialog stays open.
            if (aiDialogResponse.getBizStatus() == 3) {
              ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
              handler.removeCallbacks(runnable);
              count = 0;
              ToastUtil.toastLongMessage("生成失败");
            } else {
              // Every reply other than status 3 counts, including ones that carry data. After ten
              // empty replies in a row, count reaches 10.
              count++;
              // Data ends polling. The host gets the dialogue list and the exec id, and then the
              // dialog dismisses itself, which also runs onStop.
              if (avatarAiWorldDialogResponseList.size() > 0) {
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                handler.removeCallbacks(runnable);
                if (selectedListener != null) {
                  selectedListener.onItemSelectedPlayList(avatarAiWorldDialogResponseList, avatarAiWorldOnHookExecId);
                }
                //数据存在，则消失pop弹框，并主页面接口调取最新的数据
                dismiss();
              } else if (count == 10) {
                //超时弹框提醒
                handler.removeCallbacks(runnable);
                // On the tenth empty reply, polling is paused while the loading dialog stays up.
                // The left button gives up and hides the loading dialog. The right button resets
                // the counter and restarts polling at once.
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                  @Override
                  public void doLeftJob() {
                    // Resetting here means a later play tap starts a fresh ten-reply window.
                    count = 0;
                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                  }

                  @Override
                  public void doRightJob() {
                    // Restarting with a zero delay fires a query right away. The counter starts
                    // from zero, so the prompt can appear again after ten more empty replies.
                    count = 0;
                    handler.postDelayed(runnable, 0L);
                  }
                }).show();
              }
            }
          }

          @Override
          public void onFailure(Response_JsonModel response, Object responseSupport, String showMsg) {
            // A request failure ends the attempt quietly. The loading dialog is hidden, the loop
            // is stopped and the counter is reset, with no message shown.
            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
            handler.removeCallbacks(runnable);
            count = 0;
          }

          @Override
          public void onTimeOut() {

          }

        }, false, true, true);

  }
  /**
   * Callbacks this dialog makes to its host. None of the three return values is read by this
   * class.
   */
  public interface OnItemSelectedListener {

    /**
     * Called when the termination text is tapped, just before the dialog dismisses itself.
     */
    boolean onItemSelected();

    /**
     * Called with 0 when a non-ready event is tapped while power is 0 or less, and no generation
     * starts.
     */
    boolean onItemSelectedPlay(int position);

    /**
     * Receives the generated dialogue entries and the id of the event they belong to. The dialog
     * dismisses itself right after this call.
     */
    boolean onItemSelectedPlayList(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList, long avatarAiWorldOnHookExecId);
  }

}
