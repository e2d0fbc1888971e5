/*
 * Shows a bottom sheet listing the places of one crew, loaded with a GET request when initData
 * runs. Tapping a place opens a confirmation, and confirming posts an edit with op flag 1 and that
 * place's photo id. When that post succeeds, the callback's onCompleted runs and the sheet closes.
 * A separate text button opens Act_CreatePicture for a result with the reedit flag set to 1.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewSelRoleResponse;
import com.calnonor.app.datamodel.AvatarCrewSharePlaceResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CrewSharePlaceEdit;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCrewSelPlaceList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Dialog_Drama_Screen;
import com.calnonor.app.ui.modelling.activity.Act_CreatePicture;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Drama_Share_Background extends Base_Dialog implements View.OnClickListener {
  private final Context mCtx;

  private ConstraintLayout cl_dialog_backgroundBg;

  private RecyclerView dialog_rec_event_Screen_scene;

  private Adapter_Dialog_Drama_Screen adapterDialogCaptureScreen;

  private AppCompatImageView dialog_img_create_drama_add_create;

  private AppCompatTextView tv_get_into;

  private String imgUrl;

  /**
   * Sent with both the list request and the edit request only when it is positive; 0 or a negative
   * id sends no crew id.
   */
  private long avatarCrewId;

  private int pointTime;

  /**
   * The same list instance is handed to the adapter and refilled in place on each load.
   */
  private List < AvatarCrewSharePlaceResponse > wordPlaces = new ArrayList < > ();

  /**
   * May be null. Only onCompleted is invoked from this class.
   */
  private final OnSelectCompletedCallback Listener;

  public Dialog_Drama_Share_Background(Context context, long avatarCrewId, OnSelectCompletedCallback onItemSelectedListener) {
    super(context, R.style.BottomSheetEdit);
    mCtx = context;
    this.avatarCrewId = avatarCrewId;
    Listener = onItemSelectedListener;
  }

  @Override
  protected void setContentLayout() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_drama_share_background, null));
    Window dialogWindow = getWindow();
    // The sheet sits at the bottom at full width and 60% height, 1080x1404 on a 1080x2340 screen.
    // The window background is transparent and the dim amount is zero, so the screen behind is not
    // darkened and only the layout's own background shows.
    dialogWindow.setGravity(Gravity.BOTTOM);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
    lp.width = (int)(metrics.widthPixels * 1.0);
    lp.height = (int)(metrics.heightPixels * 0.6);
    dialogWindow.setAttributes(lp);
    dialogWindow.setDimAmount(0.0f);
    setCancelable(true);
  }

  @Override
  protected void initView() {
    cl_dialog_backgroundBg = (ConstraintLayout) findViewById(R.id.cl_dialog_backgroundBg);
    // An alpha of 204 out of 255 makes the layout background about 80% opaque.
    cl_dialog_backgroundBg.getBackground().setAlpha(204);
    dialog_img_create_drama_add_create = (AppCompatImageView) findViewById(R.id.dialog_img_create_drama_add_create);
    tv_get_into = (AppCompatTextView) findViewById(R.id.tv_get_into);
    dialog_rec_event_Screen_scene = (RecyclerView) findViewById(R.id.dialog_rec_event_Screen_scene);
    adapterDialogCaptureScreen = new Adapter_Dialog_Drama_Screen(mCtx);
    dialog_rec_event_Screen_scene.setAdapter(adapterDialogCaptureScreen);
  }

  @Override
  protected void initData() {
    network_selectCrewSelPlaceList();
  }

  @Override
  protected void initListener() {
    tv_get_into.setOnClickListener(this);
    dialog_img_create_drama_add_create.setOnClickListener(this);
    adapterDialogCaptureScreen.setSelectedListener(new Adapter_Dialog_Drama_Screen.OnItemFocusListener() {
      @Override
      public boolean onItemSelected(int pos, int focusOld, Object object, boolean isRev) {
        // The adapter's item object is cast to a place response, and a null item opens no
        // confirmation. The callback returns false in every case.
        AvatarCrewSharePlaceResponse value = (AvatarCrewSharePlaceResponse) object;
        if (value != null) {
          new General_ConfirmDialog(mCtx, General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否确认共享此场景", "取消", "确认", new General_ConfirmDialog.ClickListener() {
            @Override
            public void doRightJob() {
              // Op flag 1 with the tapped place's photo id is the only edit this dialog sends.
              network_crewSharePlaceEdit(1, value.getAiDrawPhotoId());
            }

            @Override
            public void doLeftJob() {

            }
          }).setTextGrivate(Gravity.CENTER).show();
        }
        return false;
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_get_into:
        // The reedit flag is set to 1 before Act_CreatePicture is launched for a result, and the
        // sheet stays open.
        BaseIntent_CarryData data = new BaseIntent_CarryData();
        data.setReedit(1);
        IntentData.startNewActivityForResult(mCtx, Act_CreatePicture.class, data);
        break;
    }
  }

  private void network_selectCrewSelPlaceList() {//获取场景
    Network_SelectCrewSelPlaceList netw = new Network_SelectCrewSelPlaceList();
    if (avatarCrewId > 0) {
      netw.setAvatarCrewId(avatarCrewId);
    }

    RequestManager.getInstance().requestListDataByGet(mCtx, netw, AvatarCrewSharePlaceResponse.class,new RequestManager.IResponseResultCallBack() {
        @Override
        public void onSuccess(Response_JsonModel model, Object support, String json) {
          // The data is turned back into JSON and parsed as a list. A null result leaves the list
          // empty, and setData still runs, so any earlier items are cleared from the adapter.
          List < AvatarCrewSharePlaceResponse > list = JSON.parseArray(JSON.toJSONString(model.getData()), AvatarCrewSharePlaceResponse.class);
          if (wordPlaces == null) {
            wordPlaces = new ArrayList < > ();
          } else {
            wordPlaces.clear();
          }
          if (list != null) {
            wordPlaces.addAll(list);
          }
          adapterDialogCaptureScreen.setData(wordPlaces);
        }

        @Override
        public void onFailure(Response_JsonModel model, Object support, String json) {
        }

        @Override
        public void onTimeOut() {
        }
      }, true, true, true);
  }

  private void network_crewSharePlaceEdit(int opFlag, long aiDrawPhotoId) {//编辑
    Network_CrewSharePlaceEdit netw = new Network_CrewSharePlaceEdit();
    netw.setOpFlag(opFlag);
    if (avatarCrewId > 0) {
      netw.setAvatarCrewId(avatarCrewId);
    }
    netw.setAiDrawPhotoId(aiDrawPhotoId);
    // Any success response triggers onCompleted and dismiss without looking at the body. On
    // failure or timeout the sheet stays open with no message.
    RequestManager.getInstance()
      .requestComDataByPost(mCtx, netw, AvatarCrewSelRoleResponse.class, new RequestManager.IResponseResultCallBack() {
        @Override
        public void onSuccess(Response_JsonModel model, Object support, String json) {
          if (Listener != null) {
            Listener.onCompleted();
          }
          dismiss();
        }

        @Override
        public void onFailure(Response_JsonModel model, Object support, String json) {
        }

        @Override
        public void onTimeOut() {
        }
      }, true, true, true);
  }

  /**
   * Of these callbacks, only onCompleted is invoked by this dialog.
   */
  public interface OnSelectCompletedCallback {
    //选择初始分类
    void onSelectedLabel(int position);

    //点击中心
    void onCenterClick(int position);

    //选择完成
    void onCompleted();
  }
}
