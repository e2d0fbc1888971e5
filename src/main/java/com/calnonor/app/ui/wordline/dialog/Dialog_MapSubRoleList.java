/*
 * Bottom sheet that loads the roles of a world and lets the user pick one. initData requests the
 * role list, and the response is shown through the role adapter with a placeholder entry put
 * first. Tapping any entry hands it to the OnItemCloseListener and closes the sheet, while the
 * close and confirm buttons only dismiss without a pick. initListener attaches to the adapter made
 * in initView, so the views must be set up first.
 */
package com.calnonor.app.ui.wordline.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldRoleList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_HinderRole;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_MapSubRoleList extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;

    private long avatarAiWorldId;
    /**
     * Optional heading; a blank value keeps the layout's own title text.
     */
    private String Title;

    private AppCompatTextView event_edit_role_select_determine, dialog_role_selectTitle;
    private AppCompatImageView event_edit_role_select_Close;
    private RecyclerView dialog_rec_openness_selectList;

    private Adapter_Dialog_HinderRole adapterDialogHinderRole;
    /**
     * Entries shown by the adapter. After a successful load it holds the placeholder at index 0,
     * followed by the loaded roles.
     */
    private List<AvatarAiWorldRoleResponse> list = new ArrayList<>();

    /**
     * Receives the picked role. It may be null, and then a pick only closes the sheet.
     */
    private OnItemCloseListener Listener;

    public Dialog_MapSubRoleList(Context context, long avatarAiWorldId, String title, OnItemCloseListener listener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.avatarAiWorldId = avatarAiWorldId;
        this.Title = title;
        this.Listener = listener;
    }

    @Override
    protected void setContentLayout() {
        // The title feature must be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_select_ma_sub_role, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full width and 40% of the screen height at the bottom: on a 1080 x 2400 screen the
        // window is 1080 x 960 pixels.
        wl.width = (int) (dm.widthPixels * 1.0);
        wl.height = (int) (dm.heightPixels * 0.4);
        window.setAttributes(wl);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        event_edit_role_select_determine = findViewById(R.id.event_edit_role_select_determine);
        event_edit_role_select_Close = findViewById(R.id.event_edit_role_select_Close);
        dialog_role_selectTitle = findViewById(R.id.dialog_role_selectTitle);
        dialog_rec_openness_selectList = findViewById(R.id.dialog_rec_openness_selectList);
        adapterDialogHinderRole = new Adapter_Dialog_HinderRole(mCtx);
        dialog_rec_openness_selectList.setAdapter(adapterDialogHinderRole);

        if (StringUtil.isNotBlank(Title)) {
            dialog_role_selectTitle.setText(Title);
        }
    }

    @Override
    protected void initData() {
        network_selectAiWorldRoleList();
    }

    @Override
    protected void initListener() {
        event_edit_role_select_determine.setOnClickListener(this);
        event_edit_role_select_Close.setOnClickListener(this);
        // Any non-null entry, the placeholder included, goes to the listener and the sheet closes.
        // The position and dataType are not used, and the result is always false.
        adapterDialogHinderRole.setSelectedListener(new Adapter_Dialog_HinderRole.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object data, boolean isOnFocus) {
                AvatarAiWorldRoleResponse hinderRoleEntity = (AvatarAiWorldRoleResponse) data;
                if (hinderRoleEntity != null) {
                    if (Listener != null) {
                        Listener.selectAction(hinderRoleEntity);
                    }
                    dismiss();
                }

                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Close and confirm both just dismiss; a pick is delivered only by tapping an entry.
        switch (v.getId()) {
            case R.id.event_edit_role_select_Close:
                dismiss();
                break;

            case R.id.event_edit_role_select_determine:
                dismiss();
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor, so a later pick goes to the new one.
     */
    public void setVideoListener(OnItemCloseListener listener) {
        Listener = listener;
    }

    public interface OnItemCloseListener {

        void selectAction(AvatarAiWorldRoleResponse objects);

        void disMiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 查询角色列表
     */
    private void network_selectAiWorldRoleList() {
        Network_SelectAiWorldRoleList networkModel = new Network_SelectAiWorldRoleList();
        // The world id is sent only when positive; with zero or a negative id the query goes out
        // without it.
        if (avatarAiWorldId > 0) {
            networkModel.setAvatarAiWorldId(avatarAiWorldId);
        }

        RequestManager.getInstance().requestListDataByGet(mCtx, networkModel, AvatarAiWorldRoleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object tag, String separateChar) {
                List<AvatarAiWorldRoleResponse> objectList = JSON.parseArray(JSON.toJSONString(data.getData()), AvatarAiWorldRoleResponse.class);

                // A null payload leaves the list and adapter untouched. Otherwise the list is
                // refilled and a placeholder with role id 0 and a default role name is put first.
                // For example, 3 loaded roles give 4 entries with the placeholder at position 0,
                // and an empty result shows the placeholder alone.
                if (objectList != null) {

                    if (list == null) {
                        list = new ArrayList<>();
                    } else {
                        list.clear();
                    }

                    if (objectList != null) {
                        list.addAll(objectList);
                    }

                    AvatarAiWorldRoleResponse hinderRoleEntity = new AvatarAiWorldRoleResponse();
                    hinderRoleEntity.setAvatarAiWorldRoleId(0L);
                    hinderRoleEntity.setDefaultRoleName("无");
                    list.add(0, hinderRoleEntity);

                    adapterDialogHinderRole.setData(list);
                }
            }

            // Failure and time-out change nothing, so the list stays as it was, which is empty on
            // first load.
            @Override
            public void onFailure(Response_JsonModel data, Object tag, String separateChar) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
