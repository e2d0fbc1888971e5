/*
 * Shows a role preview dialog built from an AvatarScriptSelRoleResponse: the role's name, author,
 * chat style and character set, plus a horizontal, page-snapping carousel of its RoleSuit items.
 * initView must run before initData and initListener, because both use the views and adapter it
 * finds and creates. The left and right arrows and the scroll listener share currentPosition, and
 * each of them updates arrow visibility from it. The audition button fetches a test audio URL and
 * plays it in a single MediaPlayer, which dismiss releases. The use button notifies the listener
 * and closes the dialog.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptSelRoleResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.RoleSuit;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindVcTtsTestUrl;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Drama_Role_Vertical_List;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Dialog_Drama_Select_Role extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
  private final Context mCtx;

  private ConstraintLayout dialog_img_create_drama_bg;

  private AppCompatImageView dialog_img_drama_preview_role_bg;

  private AppCompatImageView img_item_left;

  private AppCompatImageView img_item_right;

  private AppCompatTextView dialog_tv_RoleName;

  private AppCompatTextView tv_authorName;

  private AppCompatTextView tv_Style;

  private AppCompatImageView dialog_img_drama_role_details_audition;

  private AppCompatTextView tv_Characters;

  private AppCompatImageView img_use_drama_click;

  private RecyclerView dialog_rec_roleList;

  private Adapter_Drama_Role_Vertical_List adapter_modelling_wardrobeList;

  private PagerSnapHelper snapHelper;

  private LinearLayoutManager layoutManager;

  /**
   * Index of the suit shown in the carousel. Arrow clicks and the settled-scroll callback both
   * write it, and the arrow visibility rule reads it.
   */
  private int currentPosition;

  /**
   * Holds the response's suits, copied in the constructor. It stays empty when the response or its
   * suit list is null.
   */
  private List < RoleSuit > roleSuitArrayList = new ArrayList < > ();

  /**
   * The one preview player. It is null until the first playback; startVice replaces it and dismiss
   * releases it and sets it back to null.
   */
  private MediaPlayer mPlayer;

  private AvatarScriptSelRoleResponse avatarCrewShareRoleResponse;

  private final OnItemSelectedListener selectedListener;

  public Dialog_Drama_Select_Role(Context context, AvatarScriptSelRoleResponse response, OnItemSelectedListener listener) {
    super(context, R.style.dialogNormalDark);
    currentPosition = 0;
    mCtx = context;
    avatarCrewShareRoleResponse = response;
    selectedListener = listener;

    if (roleSuitArrayList == null) {
      roleSuitArrayList = new ArrayList < > ();
    } else {
      roleSuitArrayList.clear();
    }

    // With a null response or a null suit list the carousel stays empty, and initData then never
    // calls setData.
    if (response != null && response.getRoleSuitList() != null) {
      roleSuitArrayList.addAll(response.getRoleSuitList());
    }
  }

  @Override
  protected void setContentLayout() {
    setContentView(LayoutInflater.from(mCtx)
      .inflate(R.layout.dialog_drama_select_role, null));
    Window dialogWindow = getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    DisplayMetrics metrics = mCtx.getResources()
      .getDisplayMetrics();
    // The window is 90% of the screen width and the full height; on a 1080x2340 screen that is
    // 972x2340.
    lp.width = (int)(metrics.widthPixels * 0.9);
    lp.height = (int)(metrics.heightPixels * 1.0);
    dialogWindow.setAttributes(lp);
    // Back and outside taps cancel the dialog, and Dialog.cancel ends in dismiss(), so the
    // override below also releases the player on these paths.
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  @Override
  protected void initView() {
    dialog_img_create_drama_bg = (ConstraintLayout) findViewById(R.id.dialog_img_create_drama_bg);
    dialog_img_drama_preview_role_bg = (AppCompatImageView) findViewById(R.id.dialog_img_drama_preview_role_bg);
    img_item_left = (AppCompatImageView) findViewById(R.id.img_item_left);
    img_item_right = (AppCompatImageView) findViewById(R.id.img_item_right);
    dialog_tv_RoleName = (AppCompatTextView) findViewById(R.id.dialog_tv_RoleName);
    tv_authorName = (AppCompatTextView) findViewById(R.id.tv_authorName);
    tv_Style = (AppCompatTextView) findViewById(R.id.tv_Style);
    dialog_img_drama_role_details_audition = (AppCompatImageView) findViewById(R.id.dialog_img_drama_role_details_audition);
    tv_Characters = (AppCompatTextView) findViewById(R.id.tv_Characters);
    img_use_drama_click = (AppCompatImageView) findViewById(R.id.img_use_drama_click);
    dialog_rec_roleList = (RecyclerView) findViewById(R.id.dialog_rec_roleList);
    adapter_modelling_wardrobeList = new Adapter_Drama_Role_Vertical_List(mCtx);
    dialog_rec_roleList.setAdapter(adapter_modelling_wardrobeList);
    // A horizontal LinearLayoutManager with a PagerSnapHelper shows one suit per page. The scroll
    // listener uses the same snap helper to find which page settled.
    layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false);
    dialog_rec_roleList.setLayoutManager(layoutManager);
    snapHelper = new PagerSnapHelper();
    snapHelper.attachToRecyclerView(dialog_rec_roleList);
  }

  @Override
  protected void initData() {
    if (avatarCrewShareRoleResponse != null) {
      dialog_tv_RoleName.setText(avatarCrewShareRoleResponse.getName());
      tv_authorName.setText(avatarCrewShareRoleResponse.getAuthorName());
      tv_Style.setText(avatarCrewShareRoleResponse.getChatStyle());
      tv_Characters.setText(avatarCrewShareRoleResponse.getCharacterSet());
    }

    // With exactly one suit both arrows are hidden. With several, the arrows keep their layout
    // visibility until the first move, and with none the adapter gets no data.
    if (roleSuitArrayList.size() > 0) {
      if (roleSuitArrayList.size() == 1) {
        img_item_left.setVisibility(View.INVISIBLE);
        img_item_right.setVisibility(View.INVISIBLE);
      }
      adapter_modelling_wardrobeList.setData(roleSuitArrayList);
    }
  }

  @Override
  protected void initListener() {
    dialog_img_create_drama_bg.setOnClickListener(this);
    dialog_img_drama_preview_role_bg.setOnClickListener(this);
    img_item_left.setOnClickListener(this);
    img_item_right.setOnClickListener(this);
    dialog_img_drama_role_details_audition.setOnClickListener(this);
    img_use_drama_click.setOnClickListener(this);

    dialog_rec_roleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The position is read only once scrolling stops, from the view the snap helper aligned. A
        // result of -1 means no adapter position, and that case is ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          int position = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
          // Comparing with currentPosition skips the update when an arrow click already set the
          // same index before its smooth scroll ended.
          if (position != -1 && currentPosition != position) {
            LogManager.i("底部滑动标识 " + position);
            currentPosition = position;
            // First page hides left, last page hides right, any other shows both; with 3 suits, 0
            // hides left, 2 hides right, 1 shows both.
            if (currentPosition == 0) {
              img_item_left.setVisibility(View.INVISIBLE);
              img_item_right.setVisibility(View.VISIBLE);
            } else if (currentPosition == roleSuitArrayList.size() - 1) {
              img_item_left.setVisibility(View.VISIBLE);
              img_item_right.setVisibility(View.INVISIBLE);
            } else {
              img_item_right.setVisibility(View.VISIBLE);
              img_item_left.setVisibility(View.VISIBLE);
            }
          }
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.dialog_img_create_drama_bg: //关闭
        dismiss();
        break;
      case R.id.img_item_left:
        // Left moves only when a previous item exists. The index changes before scrolling, so the
        // visibility rule below sees the new page.
        if (currentPosition - 1 >= 0) {
          currentPosition = currentPosition - 1;
          // An IllegalArgumentException here is swallowed, and currentPosition keeps its new value
          // even if the scroll did not happen.
          try {
            dialog_rec_roleList.smoothScrollToPosition(currentPosition);
            if (currentPosition == 0) {
              img_item_left.setVisibility(View.INVISIBLE);
              img_item_right.setVisibility(View.VISIBLE);
            } else if (currentPosition == roleSuitArrayList.size() - 1) {
              img_item_left.setVisibility(View.VISIBLE);
              img_item_right.setVisibility(View.INVISIBLE);
            } else {
              img_item_right.setVisibility(View.VISIBLE);
              img_item_left.setVisibility(View.VISIBLE);
            }
          } catch (IllegalArgumentException ignored) {
          }
        }
        break;
      case R.id.img_item_right:
        // Right moves only while an item exists past the current one; with 3 suits at index 2 the
        // click does nothing.
        if (roleSuitArrayList.size() > currentPosition + 1) {
          currentPosition = currentPosition + 1;
          try {
            dialog_rec_roleList.smoothScrollToPosition(currentPosition);
            if (currentPosition == 0) {
              img_item_left.setVisibility(View.INVISIBLE);
              img_item_right.setVisibility(View.VISIBLE);
            } else if (currentPosition == roleSuitArrayList.size() - 1) {
              img_item_left.setVisibility(View.VISIBLE);
              img_item_right.setVisibility(View.INVISIBLE);
            } else {
              img_item_right.setVisibility(View.VISIBLE);
              img_item_left.setVisibility(View.VISIBLE);
            }
          } catch (IllegalArgumentException ignored) {
          }
        }
        break;
      case R.id.dialog_img_drama_role_details_audition: //试听
        // Without a response there are no voice settings to send, so audition does nothing.
        if (avatarCrewShareRoleResponse != null) {
          network_findVcTtsTestUrl(avatarCrewShareRoleResponse);
        }
        break;
      case R.id.img_use_drama_click: //立即使用点击
        // The listener's boolean result is ignored. The dialog closes whether or not a listener
        // was given.
        if (selectedListener != null) {
          selectedListener.onItemSelected();
        }
        dismiss();
        break;
      default:
    }
  }

  @Override
  public void dismiss() {
    // Releasing here stops any preview when the dialog closes. Nulling the field tells startVice
    // there is no old player to stop.
    super.dismiss();
    if (mPlayer != null) {
      mPlayer.release();
      mPlayer = null;
    }
  }

  //开始播放
  private void startVice(String url) {
    LogManager.i("voiceUrl== " + url);
    if (StringUtil.isNotBlank(url)) {
      // The previous preview is stopped and released before a new player is created, so two
      // previews do not play over each other. A blank URL leaves any current playback running.
      if (mPlayer != null) {
        mPlayer.stop();
        mPlayer.release();
      }
      mPlayer = new MediaPlayer();
      try {
        // prepare() is the blocking variant, so start() runs only once the source is ready. An
        // IOException is logged, and the unstarted player stays in mPlayer until the next play or
        // dismiss.
        mPlayer.reset();
        mPlayer.setDataSource(url);
        mPlayer.prepare();
        mPlayer.start();
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mp) {
            //播放完毕
            LogManager.i("播放完毕");
          }
        });
      } catch (IOException e) {
        LogManager.i("播放失败" + e);
      }
    }
  }

  private void network_findVcTtsTestUrl(AvatarScriptSelRoleResponse scriptSelRoleResponse) {
    // Only non-null voice settings and a non-blank effect are copied onto the request; the other
    // fields are left unset.
    Network_FindVcTtsTestUrl netw = new Network_FindVcTtsTestUrl();
    if (scriptSelRoleResponse != null) {
      if (scriptSelRoleResponse.getVirtualDubId() != null) {
        netw.setVirtualDubId(scriptSelRoleResponse.getVirtualDubId());
      }
      if (scriptSelRoleResponse.getSpeed() != null) {
        netw.setSpeed(scriptSelRoleResponse.getSpeed());
      }
      if (scriptSelRoleResponse.getPitch() != null) {
        netw.setPitch(scriptSelRoleResponse.getPitch());
      }
      if (scriptSelRoleResponse.getKoupi() != null) {
        netw.setKoupi(scriptSelRoleResponse.getKoupi());
      }
      if (StringUtil.isNotBlank(scriptSelRoleResponse.getEffect())) {
        netw.setEffect(scriptSelRoleResponse.getEffect());
      }
    }

    // The audio URL is taken from model.getData() as a string, not from an Entity_AddRole object.
    // Null data becomes an empty string and plays nothing. Failure and timeout are ignored, so
    // nothing plays and no message appears.
    RequestManager.getInstance()
      .requestComDataByGet(mCtx, netw, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
        @Override
        public void onSuccess(Response_JsonModel model, Object support, String json) {
          String o = model.getData() == null ? "" : String.valueOf(model.getData());
          LogManager.i("获取到的音频地址== " + o);
          if (StringUtil.isNotBlank(o)) {
            startVice(o);
          }
        }

        @Override
        public void onFailure(Response_JsonModel model, Object support, String json) {
        }

        @Override
        public void onTimeOut() {
        }
      }, true, true, true);
  }

  //是否使用此模版
  public interface OnItemSelectedListener {
    /**
     * The return value is not read by this dialog.
     */
    boolean onItemSelected();
  }
}
