/*
 * Shows a full-width, non-cancelable dialog with the user's sign-in tasks in a six-column grid, a
 * day counter in a TextSwitcher, and a VIP button. initData labels the VIP button from the cached
 * user and loads the task list. A successful load refills one shared list, counts the entries
 * whose sign flag is 20, shows that count and hands the list to the adapter. A Handler chains
 * follow-up work: message 1 posts a sign-in for one mission, and message 2 reloads the list in
 * result mode. Both buttons report a code to the optional callback and dismiss the dialog.
 * Dismissing clears the Handler, so late network replies stop posting messages.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Sign_Task;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_MissionSign;
import com.calnonor.app.networkutils.networkmodel.Network_SelectValidMissionSign;
import com.calnonor.app.networkutils.networkmodel.Network_SelectValidMissionSignDetailList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.task.adapter.Adapter_Signin_TaskList;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到任务
 */
public class Dialog_SignIn_Task extends Base_Dialog implements View.OnClickListener {

  private final Context mCtx;
  private Adapter_Signin_TaskList adapterSigninTaskList;
  private RecyclerView rec_dialog_home_sign_list;
  /**
   * One list instance, cleared and refilled on every successful load, is the same reference handed
   * to the adapter each time.
   */
  private List<Entity_Sign_Task> signTaskList = new ArrayList<>();
  /**
   * Snapshot of the application's user taken once in initView; every later VIP check and the
   * sign-in request read this copy.
   */
  private Entity_User entityUser = null;

  private TextSwitcher tv_home_dialog_sign_day;
  private AppCompatImageView dialog_sign_task_close;
  private AppCompatTextView tv_item_day;
  private AppCompatTextView dialog_tv_whether_vip;
  /**
   * Holds whichever TextView the switcher's factory created most recently.
   */
  private TextView tv;
  /**
   * Decides whether the first list load animates the counter and adapter; a successful sign-in
   * sets it to false.
   */
  private boolean isAnimation = false;

  /**
   * The translucent style plus the flag decide how the first load presents the counter.
   */
  public Dialog_SignIn_Task(Context context, boolean isAnimation) {
    super(context, R.style.dialog_Translucent);
    this.isAnimation = isAnimation;
    mCtx = context;
  }

  @Override
  protected void setContentLayout() {
    setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_signin_task, null));
    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = window.getAttributes();

    // Width is the full screen width in pixels; with a 1080 px display the dialog is 1080 px wide.
    lp.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.0d);
    window.setAttributes(lp);
    // A transparent window background lets the inflated layout draw its own shape.
    window.setBackgroundDrawableResource(R.color.transparent);
    // The back key and outside taps do not close the dialog, so it closes through its buttons or a
    // direct dismiss call.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  @Override
  protected void initView() {

    // Read before initData and initListener run, so both see this user or null.
    entityUser = VCApplication.getInstance().getUserEntity();
    rec_dialog_home_sign_list = (RecyclerView) findViewById(R.id.rec_dialog_home_sign_list);
    dialog_sign_task_close = (AppCompatImageView) findViewById(R.id.dialog_sign_task_close);
    tv_home_dialog_sign_day = (TextSwitcher) findViewById(R.id.tv_home_dialog_sign_day);
    tv_item_day = (AppCompatTextView) findViewById(R.id.tv_item_day);
    dialog_tv_whether_vip = (AppCompatTextView) findViewById(R.id.dialog_tv_whether_vip);
    setGradientColor(tv_item_day);

    adapterSigninTaskList = new Adapter_Signin_TaskList(mCtx);
    // Six task cells per grid row.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 6);
    rec_dialog_home_sign_list.setLayoutManager(gridLayoutManager);
    rec_dialog_home_sign_list.setAdapter(adapterSigninTaskList);


    // TextSwitcher asks the factory for its two child views, so this runs twice and loads the font
    // asset each time.
    tv_home_dialog_sign_day.setFactory(new ViewSwitcher.ViewFactory() {
      @Override
      public View makeView() {
        tv = new TextView(mCtx);
        Typeface face=Typeface.createFromAsset(getContext().getAssets(), "fonts/vcoser_level.ttf");
        tv.setTypeface(face);
        // The float overload uses scaled pixels, so this is 36 sp.
        tv.setTextSize(36);
        // Opaque colour in ARGB form, used for both switcher children.
        tv.setTextColor(Color.parseColor("#FFFFF56D"));
        // 设置一些基本属性：
        tv.setGravity(Gravity.CENTER);

        //借助TextView将文字显示出来
        return tv;
      }
    });

  }



  @Override
  protected void initData() {

    // With no cached user the VIP button keeps its layout text.
    if (entityUser!=null) {
      if (entityUser.getVipRemainDays()>0){
        dialog_tv_whether_vip.setText("已获取");
      }else{
        dialog_tv_whether_vip.setText("去开通");
      }
    }

    // The first load uses the constructor flag and is not a post-sign-in refresh.
    requestMissionList(isAnimation,false);

  }

  @Override
  protected void initListener() {
    dialog_sign_task_close.setOnClickListener(this);
    dialog_tv_whether_vip.setOnClickListener(this);
    adapterSigninTaskList.setFriendsLookListener(new Adapter_Signin_TaskList.FriendsLookListener() {
      @Override
      public void onLookClick(Object object, int id) {

        Entity_Sign_Task entitySign_task = (Entity_Sign_Task) object;

        // Opens the VIP reward dialog only for action id 1 and only when VIP days remain; other
        // ids do nothing here.
        if (id == 1 && entityUser.getVipRemainDays()>0){
          Dialog_Sigin_Receive_Vip_Reward productDialog = new Dialog_Sigin_Receive_Vip_Reward(mCtx,entitySign_task);
          productDialog.show();

        }
      }
    });
  }


  @Override
  public void onClick(View v) {
    // Callback codes: 0 for close, 1 when VIP days remain, 2 when they do not. Both buttons
    // dismiss even without a callback.
    switch (v.getId()){
      case R.id.dialog_sign_task_close:
        if (callback!=null){
          callback.onCompleted(0);
        }
        dismiss();
        break;
      case R.id.dialog_tv_whether_vip:
        if (callback!=null){
          if (entityUser.getVipRemainDays()>0){
            callback.onCompleted(1);
          }else{
            callback.onCompleted(2);
          }
        }
        dismiss();
        break;
      default:

        break;
    }
  }


  @Override
  public void dismiss() {
    // Pending messages are removed after the window closes. A null handler then makes the network
    // callbacks skip posting.
    super.dismiss();
    if (handler!=null){
      handler.removeCallbacksAndMessages(null);
      handler=null;
    }
  }


  /**
   * Optional receiver of the button codes; the setter returns this, so it can be chained before
   * show().
   */
  private OnSelectCompletedCallback callback;
  public Dialog_SignIn_Task setSelectedCallback(OnSelectCompletedCallback callback) {
    this.callback = callback;
    return this;
  }
  public interface OnSelectCompletedCallback {
    void onCompleted(int position);
  }


  /**
   * 获取有效的任务列表
   */
  private void requestMissionList(boolean isAnimation,boolean isResult) {
    // The isAnimation parameter shadows the field, so each call decides for itself how the counter
    // changes.
    Network_SelectValidMissionSignDetailList networkSelectValidMissionSign = new Network_SelectValidMissionSignDetailList();
    RequestManager.getInstance().requestListDataByGet(mCtx, networkSelectValidMissionSign, Entity_Sign_Task.class, new RequestManager.IResponseResultCallBack() {
      @Override
      public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String jsonString) {
        if (response_jsonModel != null && response_jsonModel.getData() != null) {

          // The data is serialized back to JSON and parsed, turning whatever type getData returns
          // into typed task objects.
          List<Entity_Sign_Task> entitySign_tasks = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Sign_Task.class);
          if (signTaskList == null) {
            signTaskList = new ArrayList<>();
          } else {
            // The list is cleared even if the parsed result is null, so an empty reply empties the
            // grid.
            signTaskList.clear();
          }
          if (entitySign_tasks != null) {
            signTaskList.addAll(entitySign_tasks);
          }

          // Collects the positions of tasks with sign flag 20; only the size of this list is used.
          List<Integer> integerList = new ArrayList<>();
          for (int i = 0; i < signTaskList.size(); i++) {
            if (signTaskList.get(i).getSignFlag() == 20) {
              integerList.add(i);
            }
          }
          int index = integerList.size();
          String[] strings = new String[]{index+"", index+""};

          // In result mode the counter switches to the count, and index then grows by one. With 4
          // matching tasks: setText("4"), index becomes 5, and strings[5 % 2] is still "4".
          if (isResult){
            tv_home_dialog_sign_day.setText(strings[index%2]);
            index=index+1;
          }

          // Animated mode switches the counter to the count with the switcher's transition;
          // otherwise setCurrentText replaces it without a transition.
          if (isAnimation) {
            tv_home_dialog_sign_day.setText(index+"");
          } else {
            tv_home_dialog_sign_day.setCurrentText(strings[index%2]);
          }


          // The same list reference goes to the adapter together with the animation flag.
          adapterSigninTaskList.setData(signTaskList, isAnimation);

        }
      }

      // Failures and timeouts leave the counter and grid as they were.
      @Override
      public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String jsonString) {

      }

      @Override
      public void onTimeOut() {

      }
    }, false, true, true);
  }


  /**
   * No-arg Handler bound to the looper of the thread that builds the dialog. Overriding
   * dispatchMessage handles every message here, ahead of any Runnable.
   */
  private Handler handler = new Handler() {
    public void dispatchMessage(Message msg) {
      switch (msg.what) {
        case 1:
          Entity_Sign_Task entitySignTask = (Entity_Sign_Task) msg.obj;
          if (entitySignTask != null) {
            // Message 1 carries the task object in obj and triggers the sign-in POST.
            requestMissionSign(entitySignTask.getMissionSignId());
          }
          break;
        case 2:
          // Reads arg1, which the sender of message 2 does not set, so this value is 0.
          // Long.valueOf never returns null, so the reload always runs.
          Long missionSignId = Long.valueOf(msg.arg1);
          if (missionSignId != null) {

            // Reloads in result mode without animation, so the counter updates after the sign-in.
            requestMissionList(false,true);
          }
          break;
      }
    }
  };

  /**
   * 获取有效的签到
   */
  private void requestValidMissionSign() {
    // Fetches one currently valid sign-in mission. A non-null result is passed to the Handler
    // after 300 ms.
    Network_SelectValidMissionSign networkSelectValidMissionSign = new Network_SelectValidMissionSign();
    RequestManager.getInstance().requestComDataByGet(mCtx, networkSelectValidMissionSign, Entity_Sign_Task.class, new RequestManager.IResponseResultCallBack() {
      @Override
      public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String jsonString) {
        Entity_Sign_Task entitySign_task = (Entity_Sign_Task) responseSupport;
        if (entitySign_task != null && handler != null) {
          Message message = new Message();
          message.what = 1;
          message.obj = entitySign_task;
          handler.sendMessageDelayed(message, 300);
        }
      }

      @Override
      public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String jsonString) {

      }

      @Override
      public void onTimeOut() {

      }
    }, false, true, true);
  }


  /**
   * 签到任务
   */
  private void requestMissionSign(Long missionSignId) {
    Network_MissionSign networkMissionSign = new Network_MissionSign();
    // The user id is sent only when a user was cached; the mission id only when it is positive, so
    // null, 0 or negative ids are left out.
    if (entityUser != null) {
      networkMissionSign.setUserId(entityUser.getUserId());
    }
    if (missionSignId != null && missionSignId > 0) {
      networkMissionSign.setMissionSignId(missionSignId);
    }
    RequestManager.getInstance().requestComDataByPost(mCtx, networkMissionSign, Entity_Sign_Task.class, new RequestManager.IResponseResultCallBack() {
      @Override
      public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String jsonString) {
        LogManager.i("签到成功");
        // Stops later loads from animating.
        isAnimation=false;

        // the dialog may already be dismissed, which clears the handler
        if (handler == null) {
          return;
        }
        Message message = new Message();
        message.what = 2;
        message.obj = missionSignId;
        // Waits 3000 ms before message 2 reloads the list, and obj carries the mission id.
        handler.sendMessageDelayed(message,3000);

      }

      @Override
      public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String jsonString) {

      }

      @Override
      public void onTimeOut() {

      }
    }, false, true, true);
  }

  /**
   * Paints the text with a vertical gradient from yellow to white, running from y=0 down to the
   * text size times the character count. For a 40 px size and 3 characters it ends at y=120.
   */
  private void setGradientColor(TextView textView) {
    //#FFE63A -> #FFFFFF
    final int startColor = Color.parseColor("#FFE63A");
    final int endColor = Color.parseColor("#FFFFFF");
    float[] positions = new float[]{0, 1};
    // CLAMP keeps pure white below the gradient's end and the start colour above its top.
    final Shader shader = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize() * textView.getText().length(), new int[]{startColor, endColor}, positions, Shader.TileMode.CLAMP);
    textView.getPaint().setShader(shader);
    textView.invalidate();
    // A second identical shader replaces the first one on the same paint.
    final Shader shader1 = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize() * textView.getText().length(), new int[]{startColor, endColor}, positions, Shader.TileMode.CLAMP);
    textView.getPaint().setShader(shader1);
    textView.invalidate();

  }


}
