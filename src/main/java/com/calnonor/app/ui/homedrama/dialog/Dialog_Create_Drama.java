/*
 * A dialog that collects a crew name, a notice, a cover image, two share flags and a legion, then
 * posts them as one create or edit request. The overridden setup hooks size the window, bind
 * views, prefill from an existing crew, load the user's legions and attach listeners. The radio
 * listeners, legion picks and setImage write the shared fields isShareRole, isSharePlace,
 * imGroupId and imgUrl, and network_crewEdit reads them only when the create button is tapped. The
 * host supplies the cover by handling onItemSelectedPicture and then calling setImage, and it
 * learns of a successful save through onItemSelected.
 */
package com.calnonor.app.ui.homedrama.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewListResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.MyLegionListResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CrewEdit;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptMyLegionList;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.homedrama.adapter.Adapter_My_CreateGroup;
import com.calnonor.app.ui.legion.create.Act_Legion_LegionSetting;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建或修改剧组的框
 */
public class Dialog_Create_Drama extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    /**
     * Context used for inflating the layout, reading display metrics, loading images with Glide
     * and issuing requests.
     */
    private final Context mCtx;
    private final OnItemSelectedListener selectedListener;
    private AppCompatTextView tv_dialog_Selected_Group;
    private RelativeLayout dialog_ll_GroupNameBg;
    private RecyclerView rec_GroupList;
    private AppCompatEditText dialog_edit_inputDramaName;
    private AppCompatEditText dialog_edit_inputDramaNotice;
    private AppCompatImageView dialog_img_create_drama_add_create;
    private AppCompatImageView dialog_img_create_drama_add_cover;
    private AppCompatImageView dialog_img_upload;
    private AppCompatTextView tv_crateGroup;
    private RadioGroup rg_selectBg;
    private RadioButton dialog_rb_release;
    private RadioButton dialog_rb_no_release;

    private RadioGroup rg_replaceBg;
    private RadioButton rb_replace;
    private RadioButton rb_no_replace;

    private Adapter_My_CreateGroup adapterMyCreateGroup;
    /**
     * The same list instance is handed to the adapter, and the legion dropdown only opens while it
     * is non-empty.
     */
    private List<MyLegionListResponse> sub_worldLists = new ArrayList<>();
    /**
     * Defaults to 1 (shared). The request sends 1 unless the radio is changed or an existing crew
     * carries another value.
     */
    private int isShareRole = 1;
    private int isSharePlace = 1;
    /**
     * Starts as "0". Because "0" is not blank, a crew with no picked or prefilled legion still
     * sends "0" as its legion id.
     */
    private String imGroupId = "0";
    /**
     * Stays null until setImage is called. While it is blank, the request carries no theme image.
     */
    private String imgUrl;


    //操作类型，2 为修改
    private int type;
    /**
     * Null when creating. When non-null, initData prefills the form from it, and an edit (type 2)
     * sends its crew id.
     */
    private AvatarCrewListResponse avatarCrewListResponse;
    private Entity_AddRole addRole;

    public Dialog_Create_Drama(@NonNull Context ctx, int type, AvatarCrewListResponse avatarCrewListResponse, OnItemSelectedListener selectedListener) {
        super(ctx, R.style.dialogNormalDark);
        mCtx = ctx;
        this.type = type;
        this.avatarCrewListResponse = avatarCrewListResponse;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_create_drama, null));
        //根据屏幕定大小
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // The window takes 90% of each screen dimension, truncated to whole pixels. On a 1080x1920
        // screen that gives 972x1728.
        lp.width = (int) (d.widthPixels * 0.9);
        lp.height = (int) (d.heightPixels * 0.9);
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_Selected_Group = findViewById(R.id.tv_dialog_Selected_Group);
        dialog_ll_GroupNameBg = findViewById(R.id.dialog_ll_GroupNameBg);
        rec_GroupList = findViewById(R.id.rec_GroupList);
        adapterMyCreateGroup = new Adapter_My_CreateGroup(mCtx);
        rec_GroupList.setAdapter(adapterMyCreateGroup);

        dialog_edit_inputDramaName = findViewById(R.id.dialog_edit_inputDramaName);
        dialog_edit_inputDramaNotice = findViewById(R.id.dialog_edit_inputDramaNotice);
        dialog_img_create_drama_add_create = findViewById(R.id.dialog_img_create_drama_add_create);
        dialog_img_create_drama_add_cover = findViewById(R.id.dialog_img_create_drama_add_cover);
        dialog_img_upload = findViewById(R.id.dialog_img_upload);
        tv_crateGroup = findViewById(R.id.tv_crateGroup);
        rg_selectBg = findViewById(R.id.rg_selectBg);
        dialog_rb_release = findViewById(R.id.dialog_rb_release);
        dialog_rb_no_release = findViewById(R.id.dialog_rb_no_release);

        rg_replaceBg = findViewById(R.id.rg_replaceBg);
        rb_replace = findViewById(R.id.rb_replace);
        rb_no_replace = findViewById(R.id.rb_no_replace);
    }

    @Override
    protected void initData() {
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        // The legion request is asynchronous. Until it succeeds, sub_worldLists stays empty and
        // tapping the legion label does not open the list.
        network_selectWorldList();
        if (avatarCrewListResponse != null) {
            // Any non-zero value checks the "release" radio. Only 0 checks the other one.
            if (avatarCrewListResponse.getIsShareRole() == 0) {
                dialog_rb_release.setChecked(false);
                dialog_rb_no_release.setChecked(true);
            } else {
                dialog_rb_release.setChecked(true);
                dialog_rb_no_release.setChecked(false);
            }

            if (avatarCrewListResponse.getIsSharePlace() == 0) {
                rb_replace.setChecked(false);
                rb_no_replace.setChecked(true);
            } else {
                rb_no_replace.setChecked(false);
                rb_replace.setChecked(true);
            }

            // The flags are copied as raw values rather than read back from the radios. A stored
            // value other than 0 or 1 is therefore sent back unchanged unless the user taps a
            // radio.
            isShareRole = avatarCrewListResponse.getIsShareRole();
            isSharePlace = avatarCrewListResponse.getIsSharePlace();

            dialog_edit_inputDramaName.setText(avatarCrewListResponse.getCrewName());
            dialog_edit_inputDramaNotice.setText(avatarCrewListResponse.getNotice());
            // The crew's current legion is shown and kept as imGroupId until the user picks
            // another legion from the list.
            if (StringUtil.isNotBlank(avatarCrewListResponse.getLegionName())) {
                tv_dialog_Selected_Group.setText(avatarCrewListResponse.getLegionName());
            }
            // A null legion id leaves imGroupId at "0".
            if (avatarCrewListResponse.getLegionId() != null) {
                imGroupId = String.valueOf(avatarCrewListResponse.getLegionId());
            }

            // The existing cover is only displayed, and imgUrl stays null. Unless setImage is
            // called, an edit request omits the theme image.
            Glide.with(mCtx)
                    .load(avatarCrewListResponse.getThemeImg())
                    .placeholder(R.drawable.script_cover)
                    .error(R.drawable.script_cover)
                    .into(dialog_img_create_drama_add_cover);
        }
    }

    /**
     * Called by the host after a picture has been chosen. The URL is kept for the submit request
     * and shown as the cover preview.
     */
    public void setImage(String url) {
        imgUrl = url;
        Glide.with(mCtx)
                .load(url)
                .placeholder(R.drawable.script_cover)
                .error(R.drawable.script_cover)
                .into(dialog_img_create_drama_add_cover);
    }


    @Override
    protected void initListener() {
        tv_dialog_Selected_Group.setOnClickListener(this);
        dialog_img_create_drama_add_create.setOnClickListener(this);
        dialog_img_upload.setOnClickListener(this);
        tv_crateGroup.setOnClickListener(this);
        // Picking a legion stores its id for the request, shows its name and collapses the list. A
        // null item changes nothing, and the callback always returns false.
        adapterMyCreateGroup.setSelectedListener(new Adapter_My_CreateGroup.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object obj, int itemType) {
                MyLegionListResponse world = (MyLegionListResponse) obj;
                if (world != null) {
                    imGroupId = String.valueOf(world.getLegionId());
                    tv_dialog_Selected_Group.setText(world.getLegionName());
                    dialog_ll_GroupNameBg.setVisibility(View.GONE);
                }
                return false;
            }
        });
        rg_selectBg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // There is no default branch. Any other checked id, such as -1 after a clear,
                // leaves isShareRole as it was.
                switch (checkedId) {
                    case R.id.dialog_rb_release:
                        isShareRole = 1;
                        break;
                    case R.id.dialog_rb_no_release:
                        isShareRole = 0;
                }
            }
        });

        rg_replaceBg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // As with the role flag, an unmatched id leaves isSharePlace unchanged.
                switch (checkedId) {
                    case R.id.rb_replace:
                        isSharePlace = 1;
                        break;
                    case R.id.rb_no_replace:
                        isSharePlace = 0;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_img_upload:
                if (selectedListener != null) {
                    //  选择封面图片
                    selectedListener.onItemSelectedPicture();
                }
                break;
            case R.id.dialog_img_create_drama_add_create:
                //创建
                if (StringUtil.isBlank(dialog_edit_inputDramaName.getText().toString())) {
                    ToastUtil.toastLongMessage("请输入剧组名称");
                    return;
                }
                //  调用网络接口提交
                network_crewEdit(type, dialog_edit_inputDramaName.getText().toString(), dialog_edit_inputDramaNotice.getText().toString());

                break;
            case R.id.tv_crateGroup:
                //  创建军团
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // The legion list is fetched only in initData, so a legion created from here does
                // not appear in this dialog's list.
                IntentData.startNewActivity(mCtx, Act_Legion_LegionSetting.class, carryData);
                break;
            case R.id.tv_dialog_Selected_Group:
                //  展开或收起军团列表
                if (dialog_ll_GroupNameBg.getVisibility() == View.VISIBLE) {
                    dialog_ll_GroupNameBg.setVisibility(View.GONE);
                } else {
                    // The list only opens when there are legions to show. With an empty list the
                    // tap does nothing.
                    if (sub_worldLists != null && sub_worldLists.size() > 0) {
                        dialog_ll_GroupNameBg.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    // 创建剧组
    private void network_crewEdit(int type, String name, String content) {
        // Optional fields are only set when non-blank. The share flags are always set.
        Network_CrewEdit network_crewEdit = new Network_CrewEdit();
        network_crewEdit.setOpFlag(type);
        // The crew id is only attached for type 2 with a known crew. Type 2 without a crew sends
        // no id.
        if (type == 2 && avatarCrewListResponse != null) {
            network_crewEdit.setAvatarCrewId(avatarCrewListResponse.getAvatarCrewId());
        }
        if (StringUtil.isNotBlank(name)) {
            network_crewEdit.setCrewName(name);
        }
        if (StringUtil.isNotBlank(content)) {
            network_crewEdit.setNotice(content);
        }
        if (StringUtil.isNotBlank(imgUrl)) {
            network_crewEdit.setThemeImg(imgUrl);
        }
        network_crewEdit.setIsShareRole(isShareRole);
        network_crewEdit.setIsSharePlace(isSharePlace);
        if (StringUtil.isNotBlank(imGroupId)) {
            network_crewEdit.setLegionId(imGroupId);
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, network_crewEdit, AvatarCrewListResponse.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object tag, String httpExtInfo) {
                        // On success the dialog shows a toast, notifies the host and dismisses
                        // itself. onFailure and onTimeOut do nothing, so the dialog stays open
                        // with its input.
                        ToastUtil.toastLongMessage("创建成功");
                        if (selectedListener != null) {
                            selectedListener.onItemSelected();
                        }
                        dismiss();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object tag, String httpExtInfo) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 查询当前用户的所有圈子
     */
    private void network_selectWorldList() {
        Network_SelectScriptMyLegionList request = new Network_SelectScriptMyLegionList();
        RequestManager.getInstance().requestListDataByGet(mCtx, request, MyLegionListResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object tag, String resultStr) {
                // The response data is serialized to JSON and parsed back into typed
                // MyLegionListResponse objects.
                List<MyLegionListResponse> list = JSON.parseArray(JSON.toJSONString(responseModel.getData()), MyLegionListResponse.class);

                // The list is cleared and refilled in place rather than replaced, so the adapter
                // and the dropdown check keep working on the same instance.
                if (sub_worldLists == null) {
                    sub_worldLists = new ArrayList<>();
                } else {
                    sub_worldLists.clear();
                }
                if (list != null) {
                    sub_worldLists.addAll(list);
                }
                adapterMyCreateGroup.setData(sub_worldLists);
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object tag, String httpExtInfo) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * The dialog calls onItemSelectedPicture when the upload image is tapped and onItemSelected
     * after a successful save. It ignores the boolean each method returns.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelectedPicture();

        boolean onItemSelectedGroup(MyLegionListResponse myLegionListResponse);

        boolean onItemSelected();
    }
}
