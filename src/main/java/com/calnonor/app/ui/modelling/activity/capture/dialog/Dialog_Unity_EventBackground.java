/*
 * Shows a bottom-anchored dialog that loads a list of background entries over the network, lists
 * them in a RecyclerView and reports the picked entry to the caller as a Bg together with an image
 * URL. Picking an entry that has a non-empty point list first opens Dialog_Capture_Timing to
 * choose a time. The chosen time picks the image URL from the matching point. An entry without
 * points reports its own image URL at once. On both paths focus is cleared on every loaded entry,
 * the picked position is marked and the adapter is refreshed. The pointTime and imgUrl fields
 * carry over between picks. initView must run before initListener and before the request succeeds,
 * because both use the adapter it creates.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarSelfieBackgroundResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectEventDialogPlaceList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.activity.Act_CreatePicture;
import com.calnonor.app.ui.modelling.activity.capture.adapter.Adapter_Dialog_Capture_Screen;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Unity_EventBackground extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private ConstraintLayout cl_dialog_backgroundBg;
    private RecyclerView dialog_rec_event_Screen_scene;
    private Adapter_Dialog_Capture_Screen adapterDialogCaptureScreen;
    /**
     * Loaded entries that back the adapter; the click handler indexes this list by adapter
     * position, so the two must stay in the same order.
     */
    private List<AvatarSelfieBackgroundResponse> wordPlaces = new ArrayList<>();
    /**
     * Last time chosen in the timing dialog; it starts at 0 and is handed to each new timing
     * dialog as its starting value.
     */
    private int pointTime;
    /**
     * URL of the point whose time matches the chosen time; when no point matches, the previous
     * value, possibly null or another entry's URL, is kept and reported.
     */
    private String imgUrl;
    /**
     * May be null, in which case picks are applied to the list but not reported; this class calls
     * only onCompleted on it.
     */
    private final OnSelectCompletedCallback Listener;
    private final String order = "desc";

    private AppCompatTextView tv_get_into;
    private Entity_User loginUser;

    private List<AvatarSelfieBackgroundResponse> aiDrawPhotoListList = new ArrayList<>();


    /**
     * The context is kept for inflating the layout, reading display metrics and starting
     * Act_CreatePicture.
     */
    public Dialog_Unity_EventBackground(Context context, Entity_AddRole entity_addRole, Entity_User loginUser, OnSelectCompletedCallback onItemSelectedListener) {
        super(context, R.style.BottomSheetEdit);
        mCtx = context;
        this.loginUser = loginUser;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Window features must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_unity_event_background, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM); //dialog显示在底部
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams windowsParams = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // The window is the full screen width and 60% of its height, e.g. 1080x2400 pixels gives
        // 1080x1440; with the transparent background and zero dim, the screen behind stays
        // visible.
        windowsParams.width = displayMetrics.widthPixels * 1; //设置dialog的宽度为当前手机屏幕的宽度  
        windowsParams.height = (int) (displayMetrics.heightPixels * 0.6);
        window.setAttributes(windowsParams);
        window.setDimAmount(0.0f); //背景不变暗

        setCancelable(true);
    }

    @Override
    protected void initView() {
        cl_dialog_backgroundBg = findViewById(R.id.cl_dialog_backgroundBg);
        // An alpha of 204 out of 255 leaves the panel background at 80% opacity.
        cl_dialog_backgroundBg.getBackground().setAlpha(204);

        tv_get_into = findViewById(R.id.tv_get_into);
        dialog_rec_event_Screen_scene = findViewById(R.id.dialog_rec_event_Screen_scene);
        adapterDialogCaptureScreen = new Adapter_Dialog_Capture_Screen(mCtx);
        dialog_rec_event_Screen_scene.setAdapter(adapterDialogCaptureScreen);

    }

    @Override
    protected void initData() {
        network_selectSelfiePlaceList();
    }

    @Override
    protected void initListener() {
        tv_get_into.setOnClickListener(this);

        adapterDialogCaptureScreen.setSelectedListener(new Adapter_Dialog_Capture_Screen.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object data, boolean isOnFocus) {
                // The adapter's data object is cast directly, so any other type would throw
                // ClassCastException; a null one is ignored.
                AvatarSelfieBackgroundResponse word_places = (AvatarSelfieBackgroundResponse) data;
                if (word_places != null) {
                    if (word_places.getPointList() != null && word_places.getPointList().size() > 0) {
                        // The timing dialog receives the current pointTime and reports the chosen
                        // time back as index.
                        new Dialog_Capture_Timing(mCtx, word_places, pointTime, new Dialog_Capture_Timing.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(int index) {
                                if (wordPlaces != null) {
                                    for (int i = 0; i < wordPlaces.size(); i++) {
                                        wordPlaces.get(i).setOnFocus(false);
                                    }
                                    if (word_places.getPointList() != null && word_places.getPointList().size() > 0) {
                                        for (int j = 0; j < word_places.getPointList().size(); j++) {
                                            // If several points share the chosen time, the last
                                            // one in the list sets imgUrl.
                                            if (index == word_places.getPointList().get(j).getPointTime()) {
                                                imgUrl = word_places.getPointList().get(j).getImgUrl();
                                            }
                                        }
                                    }
                                    pointTime = index;
                                    // Focus is set only after all entries were cleared, so exactly
                                    // one entry ends up focused.
                                    wordPlaces.get(position).setOnFocus(true);
                                }
                                adapterDialogCaptureScreen.notifyDataSetChanged();
                                // The Bg carries the entry's id and type with the URL matched
                                // above, not the entry's own URL.
                                Bg bg = new Bg();
                                bg.setId(word_places.getId());
                                bg.setType(word_places.getType());
                                bg.setBgType("2d");
                                bg.setUrl(imgUrl);
                                if (Listener != null) {
                                    Listener.onCompleted(bg, imgUrl);
                                }
                                return false;
                            }
                        }).show();
                    } else {
                        if (wordPlaces != null) {
                            for (int i = 0; i < wordPlaces.size(); i++) {
                                wordPlaces.get(i).setOnFocus(false);
                            }

                            if (word_places.getPointList() != null && word_places.getPointList().size() > 0) {
                                for (int j = 0; j < word_places.getPointList().size(); j++) {
                                    if (pointTime == word_places.getPointList().get(j).getPointTime()) {
                                        imgUrl = word_places.getPointList().get(j).getImgUrl();
                                    }
                                }
                            }
                            wordPlaces.get(position).setOnFocus(true);
                        }
                        adapterDialogCaptureScreen.notifyDataSetChanged();
                        Bg bg = new Bg();
                        bg.setId(word_places.getId());
                        bg.setType(word_places.getType());
                        bg.setBgType("2d");
                        // With no points, the entry's own image URL is reported.
                        bg.setUrl(word_places.getImgUrl());
                        if (Listener != null) { 
                            Listener.onCompleted(bg, word_places.getImgUrl());
                        }
                    }
                }


                return false;
            }
        });


    }

    /**
     * Passed as the reedit value to Act_CreatePicture; nothing in this class changes it from 1.
     */
    private int DrawType = 1;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_into) {
            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
            baseIntentCarryData.setReedit(DrawType);
            // Starts Act_CreatePicture for a result from the dialog's context, leaving the dialog
            // open.
            IntentData.startNewActivityForResult(mCtx, Act_CreatePicture.class, baseIntentCarryData);
        }
    }

    /**
     * Fetches the entries by GET and fills the adapter on success; failures and timeouts are
     * ignored and leave the current list as it is.
     */
    private void network_selectSelfiePlaceList() {
        Network_SelectEventDialogPlaceList netWorkUtils = new Network_SelectEventDialogPlaceList();
        RequestManager.getInstance().requestListDataByGet(mCtx, netWorkUtils, AvatarSelfieBackgroundResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_JsonModel, Object supportData, String strResult) {
                // The response data is serialized back to JSON and parsed again to turn the
                // untyped payload into a typed list.
                List<AvatarSelfieBackgroundResponse> word_placesList = JSON.parseArray(JSON.toJSONString(response_JsonModel.getData()), AvatarSelfieBackgroundResponse.class);
                // A null or empty result leaves the previous list and adapter contents unchanged.
                if (word_placesList != null && word_placesList.size() > 0) {
                    if (wordPlaces == null) {
                        wordPlaces = new ArrayList<>();
                    } else {
                        // The list is refilled in place, so this field keeps the same list object.
                        wordPlaces.clear();
                    }
                    wordPlaces.addAll(word_placesList);


                    if (wordPlaces != null && wordPlaces.size() > 0) {
                        for (int i = 0; i < wordPlaces.size(); i++) {
                        }
                        adapterDialogCaptureScreen.setData(wordPlaces);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_JsonModel, Object supportData, String strResult) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true,true);


    }


    /**
     * Of these methods, only onCompleted is called by this dialog.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(Bg bg, String imgUrl);

        void onSelectedLabel(int position);

        void onCenterClick(int position);
    }
}
