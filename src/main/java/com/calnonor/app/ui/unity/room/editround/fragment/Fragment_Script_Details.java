/*
 * Builds a form for creating a new script record or modifying an existing one, with a name, cover
 * image, description, style tags and roles. The constructor's arguments carry the existing record
 * and postsType; initView reads them, and initData fills the form when a record is being modified.
 * The listeners keep two role lists: avatarDramaRoleList mirrors the role adapter, while
 * avatarDramaRoleListData collects only the roles to send, tagged flag 1, 2 or 3. A picked cover
 * arrives as an Event_Pictures, is decoded, saved to a file and uploaded, and the upload callback
 * passes the URL through handler into fileUrl. The confirm button validates the form, posts an add
 * or modify request, and closes the activity once a record comes back.
 */
package com.calnonor.app.ui.unity.room.editround.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddDrama;
import com.calnonor.app.datamodel.Entity_AvatarDramaRole;
import com.calnonor.app.datamodel.Entity_DramaStyle;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddDrama;
import com.calnonor.app.networkutils.networkmodel.Network_AddDramaRole;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyDrama;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaRoleList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.live.event.Event_Pictures;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Script_Stylelist;
import com.calnonor.app.ui.unity.room.editround.adapter.Adapter_ScriptRoleList;
import com.calnonor.app.ui.unity.room.editround.adapter.Adapter_ScriptStyleList;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.FileUtils;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加或修改剧本
 */

public class Fragment_Script_Details extends Base_Fragment implements View.OnClickListener {

    /**
     * 剧本名字
     */
    private AppCompatEditText edit_details_scriptName;
    /**
     * 封面盒子
     */
    private ConstraintLayout cl_add_cover_bg;
    /**
     * 添加
     */
    private AppCompatTextView tv_add_icon;
    /**
     * 封面图片
     */
    private AppCompatImageView img_details_scriptCover;
    /**
     * 分类添加按钮
     */
    private AppCompatImageView img_add_style_icon;
    /**
     * 确定按钮
     */
    private AppCompatTextView tv_details_determine;
    /**
     * 剧本简介
     */
    private AppCompatEditText edit_details_scriptContent;
    /**
     * 分类列表
     */
    private RecyclerView rec_scriptStyleList;
    /**
     * 分类适配器
     */
    private Adapter_ScriptStyleList adapterScriptStyleList;
    /**
     * 添加人物
     */
    private AppCompatTextView tv_details_addRole;
    /**
     * 剧本角色列表
     */
    private RecyclerView rec_details_scriptRoleList;
    /**
     * 剧本角色列表
     */
    private Adapter_ScriptRoleList adapterScriptRoleList;
    /**
     * 大于0 添加，否则修改
     */
    private int postsType;
    /**
     * 修改剧本传递进来的数据
     */
    private Entity_AddDrama entityAddDrama;
    /**
     * 添加角色信息
     */
    private final List<Entity_AvatarDramaRole> avatarDramaRoleList = new ArrayList<>();

    /**
     * 提交的角色信息
     */
    private final List<Entity_AvatarDramaRole> avatarDramaRoleListData = new ArrayList<>();

    /**
     * 选中风格
     */
    private final List<Entity_DramaStyle> dramaStyles = new ArrayList<>();

    /**
     * 添加剧本风格code
     */
    private final List<Integer> styleCodeList = new ArrayList<>();
    /**
     * 封面地址
     */
    private String fileUrl;

    /**
     * 图片上传
     */
    private final Handler handler = new Handler(new Handler.Callback() {

        // Applies a finished cover upload to the form; it runs on the looper of the thread that
        // built the fragment, not on the upload callback's thread.
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // What 1 is the only message this class sends, posted from uploadImageToOSS with the
            // cover URL as obj.
            if (msg.what == 1) {
                // fileUrl is kept even before the blank check; network_addDrama and
                // network_modifyDrama prefer it over the record's existing cover.
                fileUrl = (String) msg.obj;
                if (StringUtil.isNotBlank(fileUrl)) {
                    tv_add_icon.setVisibility(View.GONE);
                    img_details_scriptCover.setVisibility(View.VISIBLE);
                    // After the fragment is detached, getActivity() returns null and the preview
                    // is skipped, though fileUrl is still stored.
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(fileUrl)
                                .placeholder(R.drawable.zhiboroom_list_bg_default_s)
                                .error(R.drawable.zhiboroom_list_bg_default_s).into(img_details_scriptCover);
                    }

                }

            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing because handler is not subclassed.
            return false;
        }
    });

    /**
     * Used when the system re-creates the fragment. entityAddDrama and postsType then come back
     * from the arguments the other constructor set, which initView reads.
     */
    public Fragment_Script_Details() {
    }

    /**
     * Stores both values as arguments rather than fields, so they survive the system re-creating
     * the fragment through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public Fragment_Script_Details(Entity_AddDrama entityAddDrama, int postsType) {
        // The keys "entityAddDrama" and "postsType" must match the ones initView reads back.
        Bundle arguments = new Bundle();
        // The record may be null; initData checks for null before it fills the form.
        arguments.putParcelable("entityAddDrama", entityAddDrama);
        arguments.putInt("postsType", postsType);
        setArguments(arguments);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root view's layout_ attributes from the XML are
        // not applied.
        return inflater.inflate(R.layout.fragment_script_details, null);
    }

    /**
     * Reads the arguments and binds every view and adapter; initData and initListener use these
     * fields, so they depend on this having run first.
     */
    @Override
    protected void initView(View view) {
        // Requires arguments set by the two-argument constructor; without them getArguments()
        // returns null and this call throws.
        entityAddDrama = getArguments().getParcelable("entityAddDrama");
        // getInt returns 0 when the key is absent, which sends the confirm button down the modify
        // path.
        postsType = getArguments().getInt("postsType");
        // EventBus throws when the same subscriber is registered twice, so the check keeps a
        // second initView from crashing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        /*剧本名字*/
        edit_details_scriptName = view.findViewById(R.id.edit_details_scriptName);
        /*封面盒子*/
        cl_add_cover_bg = view.findViewById(R.id.cl_add_cover_bg);
        /*添加*/
        tv_add_icon = view.findViewById(R.id.tv_add_icon);

        /*封面*/
        img_details_scriptCover = view.findViewById(R.id.img_details_scriptCover);
        /*分类添加*/
        img_add_style_icon = view.findViewById(R.id.img_add_style_icon);
        /*确定按钮*/
        tv_details_determine = view.findViewById(R.id.tv_details_determine);
        /*剧本内容*/
        edit_details_scriptContent = view.findViewById(R.id.edit_details_scriptContent);

        /*风格列表*/
        rec_scriptStyleList = view.findViewById(R.id.rec_scriptStyleList);
        // Style adapter, later fed dramaStyles; its remove callback is set in initListener.
        adapterScriptStyleList = new Adapter_ScriptStyleList(getActivity());
        rec_scriptStyleList.setAdapter(adapterScriptStyleList);
        /*添加人物*/
        tv_details_addRole = view.findViewById(R.id.tv_details_addRole);
        /*角色列表*/
        rec_details_scriptRoleList = view.findViewById(R.id.rec_details_scriptRoleList);
        // Role adapter; positions it reports are used as indexes into avatarDramaRoleList, so its
        // data must keep the same order.
        adapterScriptRoleList = new Adapter_ScriptRoleList(getActivity());
        rec_details_scriptRoleList.setAdapter(adapterScriptRoleList);

    }

    /**
     * Prefills the form in modify mode and seeds the style and role lists, so unchanged styles and
     * roles carry into the request.
     */
    @Override
    protected void initData(View view) {
        // The form is prefilled only when a record exists and postsType is not 1; for example,
        // postsType 0 with a record prefills and later submits through modify.
        if (entityAddDrama != null && postsType != 1) {
            if (StringUtil.isNotBlank(entityAddDrama.getCover())) {

                // Showing the loaded cover hides the add label, the same swap handler makes after
                // an upload.
                tv_add_icon.setVisibility(View.GONE);
                img_details_scriptCover.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(entityAddDrama.getCover())
                        .placeholder(R.drawable.zhiboroom_list_bg_default_s)
                        .error(R.drawable.zhiboroom_list_bg_default_s).into(img_details_scriptCover);

            }
            // The description is set only when it is not blank; the name is set unconditionally,
            // and a null name leaves the field empty.
            if (StringUtil.isNotBlank(entityAddDrama.getDramaDetail())) {
                edit_details_scriptContent.setText(entityAddDrama.getDramaDetail());
            }
            edit_details_scriptName.setText(entityAddDrama.getDramaName());

            // Sends a GET request for the roles of this record, keyed by its id.
            network_selectDramaRoleList(entityAddDrama.getAvatarDramaId());

            // Loaded styles join dramaStyles and styleCodeList, so a modify sends them with those
            // added here, and a removal redraws the others; three hide the add control, as a pick does.
            if (entityAddDrama.getDramaStyles() != null && entityAddDrama.getDramaStyles().size() > 0) {
                dramaStyles.addAll(entityAddDrama.getDramaStyles());
                for (Entity_DramaStyle style : dramaStyles) styleCodeList.add(style.getCode());
                adapterScriptStyleList.setData(dramaStyles);
                // More than two codes means three, the point at which the add-style control is
                // hidden.
                if (styleCodeList.size() > 2) {
                    img_add_style_icon.setVisibility(View.GONE);
                }
            }
            if (entityAddDrama.getAvatarDramaRoleList() != null && entityAddDrama.getAvatarDramaRoleList().size() > 0) {
                // Loaded roles are marked isAdd with flag 2 and are the same objects held in
                // avatarDramaRoleList. avatarDramaRoleListData starts empty, so a loaded role
                // reaches the request once it is renamed, deleted or its sex is changed.
                for (int i = 0; i < entityAddDrama.getAvatarDramaRoleList().size(); i++) {
                    entityAddDrama.getAvatarDramaRoleList().get(i).setAdd(true);
                    entityAddDrama.getAvatarDramaRoleList().get(i).setFlag(2);
                }
                // The adapter gets the record's own list, while avatarDramaRoleList gets a
                // separate list of the same role objects; later redraws pass avatarDramaRoleList.
                adapterScriptRoleList.setData(entityAddDrama.getAvatarDramaRoleList());

                avatarDramaRoleList.addAll(entityAddDrama.getAvatarDramaRoleList());
            }
        }


    }

    /**
     * Wires the four buttons and the two adapter callbacks that keep the style and role lists in
     * step with what is shown.
     */
    @Override
    protected void initListener(View view) {
        /*封面按钮*/
        cl_add_cover_bg.setOnClickListener(this);
        /*分类添加*/
        img_add_style_icon.setOnClickListener(this);
        /*添加人物*/
        tv_details_addRole.setOnClickListener(this);
        /*确定按钮*/
        tv_details_determine.setOnClickListener(this);
        /*分类监听*/
        adapterScriptStyleList.setSelectedListener(new Adapter_ScriptStyleList.OnItemFocusListener() {
            // Called when the user removes a shown style; a null item is ignored.
            @Override
            public boolean onItemSelected(int position, int dataType, Object data, boolean isSelect) {
                Entity_DramaStyle entityDramaStyle = (Entity_DramaStyle) data;
                if (entityDramaStyle != null) {
                    dramaStyles.remove(entityDramaStyle);
                    styleCodeList.remove(entityDramaStyle.getCode());
                    adapterScriptStyleList.setData(dramaStyles);
                    // Below three styles the add control comes back, the counterpart to the hide
                    // in the picker callback and in initData.
                    if (dramaStyles.size() < 3) {
                        img_add_style_icon.setVisibility(View.VISIBLE);
                    }
                }
                // The return value is always false whatever was removed.
                return false;
            }
        });

        adapterScriptRoleList.setSelectedListener(new Adapter_ScriptRoleList.OnItemFocusListener() {


            // Called after a role's text is edited; data is cast without a null check, unlike
            // onItemSelected.
            @Override
            public boolean onItemEditSelected(int position, int dataType, Object data) {
                Entity_AvatarDramaRole entityAvatarDramaRole = ((Entity_AvatarDramaRole) data);

                // A loaded role (isAdd) is changed, flag 2; a new one stays an add, flag 1. Either
                // is in the submitted list once.
                if (entityAvatarDramaRole.isAdd()) {
                    entityAvatarDramaRole.setFlag(2);
                } else {
                    entityAvatarDramaRole.setFlag(1);
                }
                // position is an index into avatarDramaRoleList and relies on the adapter showing
                // that list in the same order.
                avatarDramaRoleList.set(position, entityAvatarDramaRole);
                // contains uses equals, so a role already queued by an earlier edit or sex change
                // is not queued again.
                if (!avatarDramaRoleListData.contains(entityAvatarDramaRole)) avatarDramaRoleListData.add(entityAvatarDramaRole);
                return false;
            }

            // Handles role actions by dataType: 0 deletes the role, and 2, 3 and 4 set its sex to
            // 10, 20 or 30, the codes noted in network_addDramaRole; any other dataType changes
            // nothing.
            @Override
            public boolean onItemSelected(int nextPos, int dataType, Object data, boolean isSelect) {
                Entity_AvatarDramaRole entityAvatarDramaRole = ((Entity_AvatarDramaRole) data);

                if (entityAvatarDramaRole != null) {
                    switch (dataType) {
                        case 0: {
                            // Only a loaded role gets flag 3; a role created in this session has
                            // nothing on the server to delete and is dropped.
                            if (entityAvatarDramaRole.isAdd()) {
                                entityAvatarDramaRole.setFlag(3);
                            }
                            // Removing from the visible list first makes the size check below
                            // count the remaining roles.
                            avatarDramaRoleList.remove(entityAvatarDramaRole);
                            // The role leaves the submitted list; only a role with isAdd set, such
                            // as those loaded in initData, goes back in, flagged 3 for the server.
                            avatarDramaRoleListData.removeIf(r -> r == entityAvatarDramaRole);
                            if (entityAvatarDramaRole.isAdd()) {
                                avatarDramaRoleListData.add(entityAvatarDramaRole);
                            }
                            // The add button comes back once fewer than five roles remain,
                            // matching the limit at which it is hidden.
                            if (avatarDramaRoleList.size() < 5) {
                                tv_details_addRole.setVisibility(View.VISIBLE);
                            }
                            // Redraws from the updated list, so adapter positions match
                            // avatarDramaRoleList again for later callbacks.
                            adapterScriptRoleList.setData(avatarDramaRoleList);
                        }
                        break;
                        case 2: {
                            // A role created in this session keeps flag 1 after a sex change and
                            // is still sent as an add.
                            if (entityAvatarDramaRole.isAdd()) {
                                entityAvatarDramaRole.setFlag(2);
                            }
                            // Sex 10; for example, picking it on a loaded role leaves it flag 2
                            // with sex 10, queued once in avatarDramaRoleListData.
                            entityAvatarDramaRole.setSex(10);
                            // nextPos indexes avatarDramaRoleList and is assumed to match the
                            // adapter row that raised the event.
                            avatarDramaRoleList.set(nextPos, entityAvatarDramaRole);
                            // A role changed twice is still submitted once.
                            if (!avatarDramaRoleListData.contains(entityAvatarDramaRole)) avatarDramaRoleListData.add(entityAvatarDramaRole);

                            adapterScriptRoleList.setData(avatarDramaRoleList);
                        }
                        break;
                        // Same steps as case 2, with sex 20.
                        case 3: {
                            if (entityAvatarDramaRole.isAdd()) {
                                entityAvatarDramaRole.setFlag(2);
                            }
                            entityAvatarDramaRole.setSex(20);
                            avatarDramaRoleList.set(nextPos, entityAvatarDramaRole);
                            if (!avatarDramaRoleListData.contains(entityAvatarDramaRole)) avatarDramaRoleListData.add(entityAvatarDramaRole);

                            adapterScriptRoleList.setData(avatarDramaRoleList);

                        }
                        break;
                        // Same steps as case 2, with sex 30.
                        case 4: {
                            if (entityAvatarDramaRole.isAdd()) {
                                entityAvatarDramaRole.setFlag(2);
                            }
                            entityAvatarDramaRole.setSex(30);
                            avatarDramaRoleList.set(nextPos, entityAvatarDramaRole);
                            if (!avatarDramaRoleListData.contains(entityAvatarDramaRole)) avatarDramaRoleListData.add(entityAvatarDramaRole);
                            adapterScriptRoleList.setData(avatarDramaRoleList);
                        }
                        break;

                    }
                }
                return false;
            }
        });
    }

    /**
     * Nothing is loaded lazily; all data setup happens in initData.
     */
    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so setHeader's decode and file write also run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Pictures event) {
        if (event != null) {
            LogManager.i("选取成功");
            // The intent carries the picked image's URI; setHeader ignores a null intent or one
            // with no data.
            setHeader(event.getIntent());
        }

    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id among the four controls wired in initListener.
        switch (v.getId()) {
            case R.id.cl_add_cover_bg:
                // Opening the cover picker is gated on the CAMERA permission: without it, a
                // rationale dialog or a direct request with code 1 follows.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 判断是否需要解释用户申请权限的原因，false:用户禁止获取权限，不在提示用户授权，true：用户只是禁止了获取权限
                    boolean neverHint = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.CAMERA);

                    if (neverHint) {
                        new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示",
                                "编辑头像需要您授予相机相册操作权限", "取消", "确认",
                                new General_ConfirmDialog.ClickListener() {
                                    @Override
                                    public void doLeftJob() {

                                    }

                                    @Override
                                    public void doRightJob() {
                                        // Request code 1 is the one onRequestPermissionsResult
                                        // checks before opening the picker.
                                        ActivityCompat.requestPermissions(getActivity(),
                                                new String[]{Manifest.permission.CAMERA}, 1);

                                    }
                                }).setTextGrivate(Gravity.CENTER).show();
                    } else {
                        // 请求用户授权
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CAMERA}, 1);
                    }

                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*"); //选择图片
                    // The pick is started on the activity, so the result with request code 555
                    // goes to the activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(intent, 555);
                }
                break;
            case R.id.img_add_style_icon:
                // The dialog returns one chosen style per pick, and each pick adds to both
                // dramaStyles and styleCodeList.
                Dialog_Script_Stylelist dialog_script_stylelist = new Dialog_Script_Stylelist(getActivity(), new Dialog_Script_Stylelist.OnSelectCompletedCallback() {
                    @Override
                    public void onDismiss(Entity_DramaStyle data) {
                        styleCodeList.add(data.getCode());
                        dramaStyles.add(data);
                        // For example, two styles plus one pick gives three, and the add control
                        // is hidden.
                        if (styleCodeList.size() > 2) {
                            img_add_style_icon.setVisibility(View.GONE);
                        }
                        adapterScriptStyleList.setData(dramaStyles);
                    }
                });
                dialog_script_stylelist.show();
                break;
            case R.id.tv_details_addRole:
                // New roles start as sex 10 with flag 1, in the visible and the submitted list.
                Entity_AvatarDramaRole add = new Entity_AvatarDramaRole();
                add.setSex(10);
                add.setFlag(1);
                avatarDramaRoleList.add(add);
                avatarDramaRoleListData.add(add);
                adapterScriptRoleList.setData(avatarDramaRoleList);
                // More than four means five roles, the point at which the add-role button is
                // hidden.
                if (avatarDramaRoleList.size() > 4) {
                    tv_details_addRole.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_details_determine:
                // Checks run in order: a name that trims to empty, no roles, one role, then any
                // shown role without a name; the first failure shows a toast and stops.
                if (StringUtil.isBlank(edit_details_scriptName.getText().toString().trim()) && edit_details_scriptName.getText().toString().trim().length() <= 0) {
                    ToastUtil.toastLongMessage("请先填写剧本名称");
                    return;
                }

                if (avatarDramaRoleList == null || avatarDramaRoleList.size() <= 0) {
                    ToastUtil.toastLongMessage("请先添加角色");
                    return;
                }

                if (avatarDramaRoleList.size() <= 1) {
                    ToastUtil.toastLongMessage("至少添加两个角色哦~");
                    return;
                }
                // Every role in avatarDramaRoleList is checked, including loaded roles that were
                // never edited and are not in the submitted list.
                for (int i = 0; i < avatarDramaRoleList.size(); i++) {
                    if (StringUtil.isBlank(avatarDramaRoleList.get(i).getRoleName())) {
                        ToastUtil.toastLongMessage("请填写角色名称~");
                        return;
                    }
                }
                // A positive postsType creates a record and zero or less modifies one; for
                // example, 1 adds and 0 modifies.
                if (postsType > 0) {
                    network_addDrama();
                } else {
                    network_modifyDrama();
                }

                break;
        }
    }

    /**
     * Completes the permission flow started in onClick by opening the same image picker once
     * access is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults, as after a cancelled request, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*"); //选择图片
                getActivity().startActivityForResult(intent, 555);

            } else {
                ToastUtil.toastLongMessage("未授权无法对此功能进行编辑");
            }
        }

    }


    /**
     * 上传OSS
     *
     * @param intent intent
     */
    private void setHeader(Intent intent) {
        // Without an intent or a URI, nothing is decoded and the cover stays as it is.
        if (intent == null) {
            return;
        }
        if (intent.getData() != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes the image at full resolution.
            options.inSampleSize = 1;
            Bitmap bitmap = null;
            try {
                // Try-with-resources closes the stream; on IOException the trace is printed and
                // bitmap stays null.
                try (InputStream in = getActivity().getContentResolver()
                        .openInputStream(intent.getData())) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The saved file is named from the current time in milliseconds, so separate picks get
            // different names.
            File outFile = FileUtils.saveBitmapFile(bitmap, "camera" + System.currentTimeMillis() + ".jpg");
            // If no file was written, the upload is skipped and fileUrl is unchanged.
            if (outFile != null) {
                LogManager.i("ready to uploadFile");
                try {
                    // With no logged-in user nothing is uploaded, since the upload file name needs
                    // the user id.
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        uploadImageToOSS(entityUser.getUserId(), outFile);

                    }

                } catch (Exception e) {
                    // Catches the Exception that uploadImageToOSS declares; the cover is then left
                    // unset.
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 上传OSS
     *
     * @param userId     userId
     * @param uploadFile uploadFile
     * @throws Exception
     */
    private void uploadImageToOSS(final long userId, File uploadFile) throws Exception {
        // Uploads the saved file and, on success, posts its URL to handler as message 1.
        LogManager.oss("uploadImageToOSS begin\n" + uploadFile.getAbsolutePath());

        OSSManager ossManager = new OSSManager(getActivity());
        OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
        fileBeUpload.setFile(uploadFile);
        fileBeUpload.setCreateTime(System.currentTimeMillis());
        // The remote file name is the user id, an underscore and the value of
        // CommonUtil.getFourRandomCode().
        fileBeUpload.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
        fileBeUpload.setLocalFileUri(uploadFile.getAbsolutePath());
        fileBeUpload.setFileType(202);
        ossManager.uploadLocalFile(fileBeUpload, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload temp, String oss_request_id) {
                if (temp != null) {
                    // Only a URL that StringUtil.isLegalLink accepts reaches handler; otherwise
                    // the cover stays unset.
                    if (StringUtil.isLegalLink(temp.getFileOSSUrl())) {
                        LogManager.i("背景地址" + temp.getFileOSSUrl());

                        // Posting through handler moves the view updates off the upload callback
                        // and onto handler's looper.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = temp.getFileOSSUrl();
                        handler.sendMessage(message);
                    }
                }
            }

            // On failure nothing happens and the user gets no message.
            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> list) {

            }
        });
    }


    /**
     * 根据剧本id查询角色列表
     *
     * @param avatarDramaId 剧本id
     */
    private void network_selectDramaRoleList(Long avatarDramaId) {
        // Sends the record id as the only parameter of a GET request.
        Network_SelectDramaRoleList drama = new Network_SelectDramaRoleList();
        drama.setAvatarDramaId(avatarDramaId);
        RequestManager.getInstance().requestListDataByGet(getActivity(), drama, Entity_AddDrama.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                JSON.parseArray(JSON
                                .toJSONString(response.getData()),
                        Entity_AddDrama.class);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    /**
     * 添加角色名称
     *
     * @param avatarDramaId 剧本id
     */
    private void network_addDramaRole(Long avatarDramaId) {
        // Posts a role for the given record with an empty name and detail, sex 10 and suitType 1.
        Network_AddDramaRole drama = new Network_AddDramaRole();
        drama.setAvatarDramaId(avatarDramaId);
        drama.setRoleDetail("");
        drama.setRoleName("");//角色名称
        drama.setSex(10);//10  男主，20 女主，30 中性，默认10
        drama.setSuitType(1);//1 直播间适用，2 视频相亲适用，3 线下相亲适用，多个值用,拼接
        RequestManager.getInstance().requestComDataByPost(getActivity(), drama, Entity_AddDrama.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                JSON.parseArray(JSON
                                .toJSONString(response.getData()),
                        Entity_AddDrama.class);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    /**
     * 修改剧本
     */
    private void network_modifyDrama() {
        // Builds the modify request from the form and the record passed in; entityAddDrama must be
        // non-null, because bizStatus and the id come from it.
        Network_ModifyDrama drama = new Network_ModifyDrama();
        drama.setAccess(0);
        // Cover precedence is the new upload, then the record's existing cover, then null; for
        // example, with no upload and an existing cover, the old cover is sent again.
        if (StringUtil.isNotBlank(fileUrl)) {
            drama.setCover(fileUrl);
        } else {
            if (StringUtil.isNotBlank(entityAddDrama.getCover())) {
                drama.setCover(entityAddDrama.getCover());
            } else {
                drama.setCover(null);
            }
        }
        //简介

        if (StringUtil.isNotBlank(edit_details_scriptContent.getText().toString().trim()) && edit_details_scriptContent.getText().toString().trim().length() > 0) {
            drama.setDramaDetail(edit_details_scriptContent.getText().toString().trim());
        } else {
            drama.setDramaDetail(null);
        }
        //剧本名称
        if (StringUtil.isNotBlank(edit_details_scriptName.getText().toString().trim()) && edit_details_scriptName.getText().toString().trim().length() > 0) {
            drama.setDramaName(edit_details_scriptName.getText().toString().trim());
        } else {
            drama.setDramaName(null);
        }
        drama.setBizStatus(entityAddDrama.getBizStatus());
        drama.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        // Only queued roles are sent, flagged 1 for new, 2 for changed or 3 for deleted; with no
        // role changes, no role list is set.
        if (avatarDramaRoleListData != null && avatarDramaRoleListData.size() > 0) {
            drama.setAvatarDramaRoleList(avatarDramaRoleListData);
        }
        // The full current style code list is always sent, including styles loaded from the
        // record.
        drama.setStyleCodeList(styleCodeList);
        RequestManager.getInstance().requestComDataByPost(getActivity(), drama, Entity_AddDrama.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                // The activity closes only when the response carries a record; on failure or
                // timeout the form stays open without a message.
                Entity_AddDrama drama = (Entity_AddDrama) responseSupport;
                if (drama != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 新增剧本
     */
    private void network_addDrama() {
        // Builds the create request; the cover comes only from this session's upload, since there
        // is no existing record to fall back on.
        Network_AddDrama drama = new Network_AddDrama();
        drama.setAccess(0);
        if (StringUtil.isNotBlank(fileUrl)) {
            drama.setCover(fileUrl);
        } else {
            drama.setCover(null);
        }
        //简介

        if (StringUtil.isNotBlank(edit_details_scriptContent.getText().toString().trim()) && edit_details_scriptContent.getText().toString().trim().length() > 0) {
            drama.setDramaDetail(edit_details_scriptContent.getText().toString().trim());
        } else {
            drama.setDramaDetail(null);
        }
        //剧本名称
        if (StringUtil.isNotBlank(edit_details_scriptName.getText().toString().trim()) && edit_details_scriptName.getText().toString().trim().length() > 0) {
            drama.setDramaName(edit_details_scriptName.getText().toString().trim());
        } else {
            drama.setDramaName(null);
        }
        drama.setGoldDiamondNum(null);

        drama.setOpenVideo(null);
        // Each role created here and not deleted is in avatarDramaRoleListData with flag 1, so the
        // list sent holds the new roles.
        if (avatarDramaRoleListData != null && avatarDramaRoleListData.size() > 0) {
            for (int i = 0; i < avatarDramaRoleListData.size(); i++) {
                avatarDramaRoleListData.get(i).getFlag();
            }
            drama.setAvatarDramaRoleList(avatarDramaRoleListData);
        }
        // Style codes are sent even when none were picked.
        drama.setStyleCodeList(styleCodeList);
        RequestManager.getInstance().requestComDataByPost(getActivity(), drama, Entity_AddDrama.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                // As in modify, the activity closes only when a record is returned.
                Entity_AddDrama drama = (Entity_AddDrama) responseSupport;
                if (drama != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
}
