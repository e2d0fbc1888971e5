/*
 * Edits one script: its name, introduction, AI rule, cover image, place background, labels and
 * list of guide nodes. When a positive script id is given, initData loads the script with a GET
 * and fills the views. Edits are sent as POSTs of Network_ScriptEdit. network_scriptEdit carries
 * the basic fields, the cover, the place and one label change. network_scriptEditScriptNode
 * carries the whole node list. A null or zero avatarScriptIdNew selects create (opFlag 1), and
 * each successful response stores the returned id, so later saves become modifies. A cover picked
 * from the camera or gallery is uploaded to OSS, and its URL is sent as the cover on later edits;
 * hiding the fragment also triggers a save.
 */
package com.calnonor.app.ui.homedrama.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewListResponse;
import com.calnonor.app.datamodel.AvatarScriptAllResponse;
import com.calnonor.app.datamodel.AvatarScriptNodeRequest;
import com.calnonor.app.datamodel.AvatarScriptResponse;
import com.calnonor.app.datamodel.AvatarScriptSelPlaceResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.ScriptLabelEdit;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindScriptAll;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptEdit;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.dialog.Dialog_Settings_LogHead;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.homedrama.activity.Act_Home_Script_Details;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Script_Label;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Script_Node;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Input_EditTextEvent;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Input_EditTextLabel;
import com.calnonor.app.ui.homedrama.dialog.Dialog_PlaceBackground;
import com.calnonor.app.ui.homedrama.event.Event_CreateScript;
import com.calnonor.app.ui.live.utils.Util;
import com.calnonor.app.ui.wordline.activity.Act_MapSub_TaskSetting;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The view and adapter fields are assigned in initView, then read by initListener, onClick,
 * setUserVisibleHint and the network callbacks, so all of these depend on initView having run
 * first.
 */
public class Fragment_Script_Settings extends Base_Fragment implements View.OnClickListener {
    private View mBaseView;
    private AppCompatEditText edit_ScriptName;//剧本名字
    private AppCompatEditText edit_ScriptIntroduceName;//剧本简介
    private AppCompatEditText edit_ScriptAi_ruleName;//ai规则
    private ConstraintLayout cl_SceneBg;
    private ConstraintLayout cl_Bg;
    private AppCompatImageView img_add_label;
    private AppCompatImageView tv_Script_introduce;
    private AppCompatImageView tv_Script_Ai_rule;
    private AppCompatImageView tv_ScriptList_Drama;
    private RecyclerView rec_Script_LabelList;
    private Adapter_Script_Label adapterScriptLabel;

    private AppCompatImageView img_seniorSetUpState;
    private LinearLayout ll_open;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Saves automatically when the fragment is hidden. A non-null edit_ScriptName shows that
        // initView has run, which keeps the save from reading views that do not exist yet. The
        // save sends no review status, no label change and does not close the activity.
        if (!isVisibleToUser && edit_ScriptName != null) {
            if (avatarScriptIdNew == null || avatarScriptIdNew == 0) {
                network_scriptEdit(1, 0L, edit_ScriptName.getText().toString(), null,
                        edit_ScriptIntroduceName.getText().toString(), false, null, false);
            } else {
                network_scriptEdit(2, avatarScriptIdNew, edit_ScriptName.getText().toString(), null,
                        edit_ScriptIntroduceName.getText().toString(), false, null, false);
            }

        }
    }

    private ScrollView scrollView;

    /**
     * Request codes used by onActivityResult to tell the camera, gallery and crop results apart.
     */
    private final static int RESULT_CAPTURE = 100;// 请求码，相机
    private final static int RESULT_PICK = 101;// 请求码，相册
    private final static int CROP_PHOTO = 102;// 请求码，裁剪

    private RecyclerView rec_ScriptList;
    private Adapter_Script_Node adapterScriptNode;
    private RelativeLayout rl_Script_NodeBg;
    private AppCompatTextView tv_add_Script_Node;


    private AppCompatTextView tv_PlaceName;//地点名称
    private AppCompatImageView img_thumbnail_Cover;//缩略图，封面
    private AppCompatTextView tv_scriptEditClick;//编辑
    private AppCompatTextView tv_scriptEditClick_demo;//演示
    private AppCompatTextView tv_scriptEditClick_save;//保存

    /**
     * Node list shared by the load, the add button, the adapter callbacks and the node-edit
     * response, which replaces its contents with the server's list. The adapter is handed this
     * same list, so adapter positions index into it.
     */
    private List<AvatarScriptNodeRequest> avatarScriptNodeRequestList = new ArrayList<>();//节点列表
    private Dialog_Settings_LogHead callingPictures;
    /**
     * Set just before the camera is launched, then checked in the RESULT_CAPTURE branch for a
     * photo that was written.
     */
    private File tempCameraFile = null;

    /**
     * Stores the script id and the script response read by initData. A positive id there loads the
     * script, and the response's labels fill the label list.
     */
    public Fragment_Script_Settings(Long avatarScriptId,
                                    AvatarCrewListResponse avatarCrewListResponse,
                                    AvatarScriptResponse avatarScriptResponse) {
        this.avatarScriptIdNew = avatarScriptId;
        this.avatarCrewListResponse = avatarCrewListResponse;
        this.avatarScriptResponse = avatarScriptResponse;
    }

    /**
     * Leaves the id and the responses null, so initData loads nothing and the first save creates a
     * new script.
     */
    public Fragment_Script_Settings() {

    }

    /**
     * Replaces the crew ids in place instead of assigning a new list, so the same list instance is
     * later passed to the place dialog and sent in Event_CreateScript after each successful edit.
     */
    public void activityResult(List<Long> avatarCrewIdList) {
        if (avatarCrewIdListList == null) {
            avatarCrewIdListList = new ArrayList<>();
        } else {
            avatarCrewIdListList.clear();
        }

        avatarCrewIdListList.addAll(avatarCrewIdList);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Removes a previously inflated view from its old parent. A new view is then inflated
        // anyway, and because the root is null, the root layout params in the XML are not applied
        // by inflate.
        if (null != mBaseView) {
            ViewGroup parent = (ViewGroup) mBaseView.getParent();
            if (null != parent) {
                parent.removeView(mBaseView);
            }
        }
        mBaseView = inflater.inflate(R.layout.fragment_script_settings, null);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {
        scrollView = mBaseView.findViewById(R.id.scrollView);
        edit_ScriptName = mBaseView.findViewById(R.id.edit_ScriptName);
        edit_ScriptIntroduceName = mBaseView.findViewById(R.id.edit_ScriptIntroduceName);
        edit_ScriptAi_ruleName = mBaseView.findViewById(R.id.edit_ScriptAi_ruleName);
        cl_SceneBg = mBaseView.findViewById(R.id.cl_SceneBg);
        img_add_label = mBaseView.findViewById(R.id.img_add_label);
        tv_Script_introduce = mBaseView.findViewById(R.id.tv_Script_introduce);
        tv_Script_Ai_rule = mBaseView.findViewById(R.id.tv_Script_Ai_rule);
        tv_ScriptList_Drama = mBaseView.findViewById(R.id.tv_ScriptList_Drama);
        rec_Script_LabelList = mBaseView.findViewById(R.id.rec_Script_LabelList);
        // The adapters are created here so that initData and initListener can give them data and
        // callbacks.
        adapterScriptLabel = new Adapter_Script_Label(getActivity());
        rec_Script_LabelList.setAdapter(adapterScriptLabel);


        img_seniorSetUpState = mBaseView.findViewById(R.id.img_seniorSetUpState);
        ll_open = mBaseView.findViewById(R.id.ll_open);

        img_thumbnail_Cover = (AppCompatImageView) view.findViewById(R.id.img_thumbnail_Cover);
        tv_scriptEditClick = (AppCompatTextView) view.findViewById(R.id.tv_scriptEditClick);
        tv_scriptEditClick_demo = (AppCompatTextView) view.findViewById(R.id.tv_scriptEditClick_demo);
        tv_scriptEditClick_save = (AppCompatTextView) view.findViewById(R.id.tv_scriptEditClick_save);
        tv_add_Script_Node = (AppCompatTextView) view.findViewById(R.id.tv_add_Script_Node);

        tv_PlaceName = (AppCompatTextView) view.findViewById(R.id.tv_PlaceName);

        cl_Bg = (ConstraintLayout) view.findViewById(R.id.cl_Bg);


        // Built once here; selectPicture rebuilds it only if the field is null.
        callingPictures = new Dialog_Settings_LogHead(getContext());
        rl_Script_NodeBg = mBaseView.findViewById(R.id.rl_Script_NodeBg);
        rec_ScriptList = (RecyclerView) mBaseView.findViewById(R.id.rec_ScriptList);
        adapterScriptNode = new Adapter_Script_Node(getActivity());
        rec_ScriptList.setAdapter(adapterScriptNode);
    }

    /**
     * Read in initData; setHeader uploads only when it is non-null, and its user id prefixes the
     * uploaded file name.
     */
    private Entity_User loginUser;
    /**
     * Null or 0 means the script does not exist on the server yet; every successful edit response
     * overwrites it with the returned id.
     */
    private Long avatarScriptIdNew;//ScriptID
    private AvatarCrewListResponse avatarCrewListResponse;
    private AvatarScriptResponse avatarScriptResponse;
    /**
     * Crew ids passed to the place dialog and to Event_CreateScript, filled by activityResult or
     * by the loaded script's crew list.
     */
    private List<Long> avatarCrewIdListList = new ArrayList<>();
    private List<AvatarCrewListResponse> dramaNameList = new ArrayList<>();
    /**
     * Local copy of the labels that the label adapter callbacks edit by position; it is rebuilt
     * from the server's labels after each successful edit.
     */
    private List<String> listLabel = new ArrayList<>();

    @Override
    protected void initData(View view) {

        loginUser = VCApplication.getInstance().getUserEntity();

        // Clears the crews collected by an earlier run so that findScriptAll does not add
        // duplicates to this list.
        if (dramaNameList == null) {
            dramaNameList = new ArrayList<>();
        } else {
            dramaNameList.clear();
        }


        // Labels arrive as one comma-separated string. For example "a,b" gives listLabel
        // ["a","b"], and the adapter gets a separate list with the same entries. Only the ends of
        // the whole string are trimmed, so "a, b" yields " b" with its space.
        if (avatarScriptResponse != null && StringUtil.isNotBlank(avatarScriptResponse.getLabels())) {
            List<String> listNew = new ArrayList<>();
            listNew.clear();
            String[] strings = avatarScriptResponse.getLabels().trim().split(",");
            for (int i = 0; i < strings.length; i++) {
                listLabel.add(strings[i]);
            }
            Collections.addAll(listNew, strings);
            adapterScriptLabel.setData(listNew, cl_Bg);
        }


        // A new script has no server copy, so only a positive id triggers the load.
        if (avatarScriptIdNew != null && avatarScriptIdNew > 0) {
            network_findScriptAll(avatarScriptIdNew);//查询剧本
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void initListener(View view) {

        ll_open.setOnClickListener(this);
        tv_scriptEditClick.setOnClickListener(this);
        tv_scriptEditClick_demo.setOnClickListener(this);
        tv_scriptEditClick_save.setOnClickListener(this);
        img_thumbnail_Cover.setOnClickListener(this);
        tv_add_Script_Node.setOnClickListener(this);

        cl_SceneBg.setOnClickListener(this);
        img_add_label.setOnClickListener(this);

        tv_Script_introduce.setOnClickListener(this);
        tv_Script_Ai_rule.setOnClickListener(this);
        tv_ScriptList_Drama.setOnClickListener(this);


        // Callbacks from the node rows; each one receives a position into
        // avatarScriptNodeRequestList.
        adapterScriptNode.setSelectedListener(new Adapter_Script_Node.OnItemFocusListener() {
            @Override
            public boolean onItemDeleteSelected(int position, Object object) {
                // Delete does not remove the row locally. It flags the node with opFlag 3 and
                // posts the whole list, and the response then replaces the local list with
                // whatever the server returns.
                AvatarScriptNodeRequest avatarScriptNodeRequest = (AvatarScriptNodeRequest) object;
                if (avatarScriptNodeRequest != null) {
                    avatarScriptNodeRequestList.get(position).setOpFlag(3);
                    network_scriptEditScriptNode(2, avatarScriptIdNew);
                }

                return false;
            }

            @Override
            public boolean onItemETextChanged(int position, Object object) {
                AvatarScriptNodeRequest avatarScriptNodeRequest1 = (AvatarScriptNodeRequest) object;
                if (avatarScriptNodeRequest1 != null) {
                    // Opens the input dialog seeded with the node's current direction. On confirm,
                    // the node gets opFlag 2 and the new text, and the whole list is posted again.
                    new Dialog_Input_EditTextEvent(getActivity(), avatarScriptNodeRequest1.getDirection(),
                            cl_Bg, getActivity()).setSelectedCallback(new Dialog_Input_EditTextEvent.OnSelectCompletedCallback() {
                        @Override
                        public void onAddAddLines(String dialogContent) {
                            avatarScriptNodeRequestList.get(position).setOpFlag(2);
                            avatarScriptNodeRequestList.get(position).setDirection(dialogContent);
                            network_scriptEditScriptNode(2, avatarScriptIdNew);
                        }
                    }).show();
                }

                return false;
            }

            @Override
            public boolean onItemCheckSelected(int position, Object object, String typeDate) {
                return false;
            }

        });


        adapterScriptLabel.setSelectedListener(new Adapter_Script_Label.OnItemFocusListener() {
            @Override
            public boolean onItemDeleteSelected(int position, String select) {
                // Removing a label goes straight to the server as a modify carrying a
                // ScriptLabelEdit with flag 2. The response's label string then rebuilds listLabel
                // and the adapter.
                ScriptLabelEdit avatarLabel = new ScriptLabelEdit();
                avatarLabel.setFlag(2);
                avatarLabel.setLabel(select);
                network_scriptEdit(2, avatarScriptIdNew,
                        edit_ScriptName.getText().toString(), null,
                        edit_ScriptIntroduceName.getText().toString(), false, avatarLabel, false);
                return false;
            }

            @Override
            public boolean onItemCheckSelected(int position, String select) {

                LogManager.i("确认内容== " + select);

                // Blank text is ignored. Otherwise the label is replaced only in the local list,
                // and no request is sent. If listLabel is empty, nothing is replaced, but the
                // adapter is still refreshed.
                if (StringUtil.isNotBlank(select)) {
                    if (listLabel != null && listLabel.size() > 0) {
                        listLabel.set(position, select);
                    }

                    adapterScriptLabel.setData(listLabel, cl_Bg);
                }


                return false;
            }

        });

        // Cancelling the picker dialog, for example with back, only dismisses it.
        callingPictures.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override

            public void onCancel(DialogInterface dialogInterface) {
                callingPictures.dismiss();
            }
        });

        callingPictures.setAlbumClick(new Dialog_Settings_LogHead.AlbumClick() {
            @Override
            public void onClick() {
                //相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The photo is written to a timestamp-named JPEG in the external cache dir, and
                // the same file is read back when RESULT_CAPTURE returns.
                tempCameraFile = new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempCameraFile));
                startActivityForResult(intent, RESULT_CAPTURE);

            }
        });

        callingPictures.setPhotoClick(new Dialog_Settings_LogHead.PhotographClick() {
            @Override
            public void onClick() {
                // Gallery pick limited to images and wrapped in a chooser; the chosen URI comes
                // back in data for RESULT_PICK.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                // 调用startActivityForResult()方法图库
                startActivityForResult(Intent.createChooser(intent, "请选择图片"), RESULT_PICK);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Place selection state, set by the place dialog or partly by the loaded script.
     * network_scriptEdit sends a place only when placeImg is non-blank and relationType is
     * non-null. A loaded script sets only placeImg, so its place is not re-sent unless one is
     * picked in this session.
     */
    private String placeImg, placeName;
    private Long relationId;
    private Integer relationType;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_SceneBg://地点
                // The place dialog receives the current crew ids; only its completion callback
                // acts.
                new Dialog_PlaceBackground(getActivity(), avatarCrewIdListList, new Dialog_PlaceBackground.OnSelectCompletedCallback() {
                    @Override
                    public void onSelectedLabel(int position) {

                    }

                    @Override
                    public void onCenterClick(int position) {

                    }

                    @Override
                    public void onCompleted(String urlBg, AvatarScriptSelPlaceResponse avatarScriptSelPlaceResponse, int pointTime) {
                        placeImg = urlBg;
                        // With a null selection response, the previous type, id and name are kept,
                        // and only the image URL is replaced.
                        if (avatarScriptSelPlaceResponse != null) {
                            relationType = avatarScriptSelPlaceResponse.getRelationType();
                            relationId = avatarScriptSelPlaceResponse.getRelationId();
                            placeName = avatarScriptSelPlaceResponse.getPlaceName();
                        }

                        // pointTime 1 to 4 appends daytime, dusk, evening or late night to the
                        // name; for example "Park" with pointTime 2 becomes "Park 黄昏". Zero or any
                        // other value leaves the name unchanged.
                        if (pointTime > 0) {
                            if (pointTime == 1) {
                                placeName = placeName + " 白天";
                            } else if (pointTime == 2) {
                                placeName = placeName + " 黄昏";
                            } else if (pointTime == 3) {
                                placeName = placeName + " 晚上";
                            } else if (pointTime == 4) {
                                placeName = placeName + " 深夜";
                            }
                        }

                        tv_PlaceName.setText(placeName);

                        //地点的修改，是即时的
                        if (avatarScriptIdNew == null || avatarScriptIdNew == 0) {
                            network_scriptEdit(1, 0L,
                                    edit_ScriptName.getText().toString(), null,
                                    edit_ScriptIntroduceName.getText().toString(), false, null, false);
                        } else {
                            network_scriptEdit(2, avatarScriptIdNew,
                                    edit_ScriptName.getText().toString(), null,
                                    edit_ScriptIntroduceName.getText().toString(), false, null, false);
                        }


                    }
                }).show();

                break;

            case R.id.img_thumbnail_Cover://修改封面、头像
                selectPicture();
                break;

            case R.id.ll_open://进入高级设置
                // Toggles the advanced node section and its arrow icon.
                if (rl_Script_NodeBg.getVisibility() == View.GONE) {
                    img_seniorSetUpState.setImageResource(R.drawable.senior_up);
                    rl_Script_NodeBg.setVisibility(View.VISIBLE);
                    //焦点定位到最下面
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });

                } else {
                    img_seniorSetUpState.setImageResource(R.drawable.senior_down);
                    rl_Script_NodeBg.setVisibility(View.GONE);
                }

                break;

            case R.id.img_add_label://添加标签
                // A new label is sent to the server at once as a ScriptLabelEdit with flag 1,
                // using create when no script id exists yet.
                new Dialog_Input_EditTextLabel(getActivity(), cl_Bg, getActivity())
                        .setSelectedCallback(new Dialog_Input_EditTextLabel.OnSelectCompletedCallback() {
                            @Override
                            public void onAddAddLines(String dialogContent) {
                                ScriptLabelEdit avatarLabel = new ScriptLabelEdit();
                                avatarLabel.setFlag(1);
                                avatarLabel.setLabel(dialogContent);

                                if (avatarScriptIdNew == null || avatarScriptIdNew == 0) {
                                    network_scriptEdit(1, 0L,
                                            edit_ScriptName.getText().toString(), null,
                                            edit_ScriptIntroduceName.getText().toString(), false, avatarLabel, false);
                                } else {
                                    network_scriptEdit(2, avatarScriptIdNew,
                                            edit_ScriptName.getText().toString(), null,
                                            edit_ScriptIntroduceName.getText().toString(), false, avatarLabel, false);
                                }
                            }
                        }).show();
                break;

            case R.id.tv_scriptEditClick://提交人工审核
                // Sends review status 1 with isDelete true. After a successful response, a notice
                // dialog is shown whose confirm button finishes the activity.
                if (avatarScriptIdNew == null || avatarScriptIdNew == 0) {
                    network_scriptEdit(1, 0L, edit_ScriptName.getText().toString(), 1,
                            edit_ScriptIntroduceName.getText().toString(), false, null, true);
                } else {
                    network_scriptEdit(2, avatarScriptIdNew, edit_ScriptName.getText().toString(), 1,
                            edit_ScriptIntroduceName.getText().toString(), false, null, true);
                }
                break;

            case R.id.tv_scriptEditClick_demo://演示
                // Opens the details screen with postsType 1 and the current script id, which is
                // still null if the script was never saved.
                BaseIntent_CarryData baseIntent_carryData_demo = new BaseIntent_CarryData();
                baseIntent_carryData_demo.setScriptId(avatarScriptIdNew);
                baseIntent_carryData_demo.setPostsType(1);
                IntentData.startNewActivity(getActivity(), Act_Home_Script_Details.class, baseIntent_carryData_demo);
                break;

            case R.id.tv_scriptEditClick_save://保存 并关闭界面
                // isClose true makes the success callback finish the activity; on failure or
                // timeout the screen stays open.
                if (avatarScriptIdNew == null || avatarScriptIdNew == 0) {
                    network_scriptEdit(1, 0L, edit_ScriptName.getText().toString(), null,
                            edit_ScriptIntroduceName.getText().toString(), true, null, false);
                } else {
                    network_scriptEdit(2, avatarScriptIdNew, edit_ScriptName.getText().toString(), null,
                            edit_ScriptIntroduceName.getText().toString(), true, null, false);
                }

                break;

            case R.id.tv_add_Script_Node:
                //添加引导词
                AvatarScriptNodeRequest avatarScriptNodeRequest = new AvatarScriptNodeRequest();//节点列表
                // Appends an empty node with opFlag 1 and posts the whole list with opFlag 2. When
                // the id is 0, no script id is put on the request.
                avatarScriptNodeRequest.setOpFlag(1);
                avatarScriptNodeRequest.setDirection("");
                avatarScriptNodeRequestList.add(avatarScriptNodeRequest);
                network_scriptEditScriptNode(2, avatarScriptIdNew != null ? avatarScriptIdNew : 0L);
                break;

            case R.id.tv_Script_introduce://介绍简介
                // Help text dialog; both buttons only close it.
                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE,
                        "提示",
                        "给玩家看的剧本介绍。可以写剧本内容或玩法。",
                        "取消", "确认",
                        new General_ConfirmDialog.ClickListener() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {
                            }
                        }).setTextGrivate(Gravity.CENTER).show();

                break;

            case R.id.tv_Script_Ai_rule://ai脚本规则
                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE,
                        "提示",
                        "喂给ai的剧本设定。如背景故事、情节发展、隐藏情节。（该内容不会被玩家看到）",
                        "取消", "确认",
                        new General_ConfirmDialog.ClickListener() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {
                            }
                        }).setTextGrivate(Gravity.CENTER).show();

                break;

            case R.id.tv_ScriptList_Drama://关联事件
                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE,
                        "提示",
                        "可以编写多种事件，引导剧本的走向。事件之间没有联系。玩家游戏时，只会随机出现一次事件。",
                        "取消", "确认",
                        new General_ConfirmDialog.ClickListener() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {
                            }
                        }).setTextGrivate(Gravity.CENTER).show();
                break;

            case R.id.tv_add_story://加剧情
                // Starts Act_MapSub_TaskSetting for a result with empty carry data.
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                IntentData.startNewActivityForResult(getActivity(), Act_MapSub_TaskSetting.class, baseIntent_carryData);
                break;


        }
    }

    /**
     * Builds one edit request from the parameters and fields. Name, introduction, cover and AI
     * rule are each added only when non-blank, so a field cleared to blank is left out of the
     * request rather than sent empty. typeDate is the opFlag, status is the review status, isClose
     * finishes the activity on success, and isDelete shows the review notice on success.
     */
    private void network_scriptEdit(Integer typeDate, long avatarScriptId, String ScriptName,
                                    Integer status, String introduction, boolean isClose, ScriptLabelEdit scriptLabelEdit, boolean isDelete) {
        Network_ScriptEdit network_scriptEdit = new Network_ScriptEdit();
        network_scriptEdit.setOpFlag(typeDate);  //1 创建 2 修改

        //删除或更新
        if (typeDate != 1) {
            // Create requests never carry an id, and modify requests carry one only when it is
            // positive.
            if (avatarScriptId > 0) {
                network_scriptEdit.setAvatarScriptId(avatarScriptId);
            }
        }

        if (StringUtil.isNotBlank(ScriptName)) {
            network_scriptEdit.setScriptName(ScriptName);
        }

        if (scriptLabelEdit != null) {
            //标签
            network_scriptEdit.setScriptLabelEdit(scriptLabelEdit);
        }

        // thumbnailImg is the OSS URL from the last successful upload, so every later edit
        // re-sends the same cover.
        if (StringUtil.isNotBlank(thumbnailImg)) {
            network_scriptEdit.setCover(thumbnailImg);//封面
        }

        if (StringUtil.isNotBlank(introduction)) {
            network_scriptEdit.setIntroduction(introduction);//简介
        }

        if (StringUtil.isNotBlank(placeImg) && relationType != null) {
            // The place is sent as a JSON Bg: url from placeImg, type from relationType as a
            // string (for example 2 becomes "2"), id from relationId, and bgType from the display
            // name including any time-of-day suffix.
            Bg bg = new Bg();
            bg.setUrl(placeImg);
            bg.setType(relationType + "");
            bg.setId(relationId);
            bg.setBgType(placeName);
            network_scriptEdit.setPlaceImg(JSON.toJSONString(bg));//背景
        }

        // The AI rule is read directly from its edit box at send time rather than passed in.
        if (StringUtil.isNotBlank(edit_ScriptAi_ruleName.getText().toString())) {
            network_scriptEdit.setAiRule(edit_ScriptAi_ruleName.getText().toString());//Ai脚本规则
        }

        if (status != null) {
            network_scriptEdit.setReviewStatus(status);//提交人工审核
        }

        RequestManager.getInstance().requestComDataByPost(getActivity(), network_scriptEdit,
                AvatarScriptAllResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        AvatarScriptAllResponse avatarScriptAllResponse = (AvatarScriptAllResponse) responseSupport;
                        if (null != avatarScriptAllResponse) {
                            // Adopts the server's id, so a create is followed by modifies. If the
                            // response has no id, the field becomes null again, no event is
                            // posted, and the next save creates.
                            avatarScriptIdNew = avatarScriptAllResponse.getAvatarScriptId();
                            if (avatarScriptIdNew != null) {
                                // Tells other screens that the script changed, carrying its id,
                                // crew ids and place image.
                                Event_CreateScript createScript = new Event_CreateScript();
                                createScript.setAvatarScriptId(avatarScriptIdNew);
                                LogManager.i("avatarCrewIdArrayList33== " + avatarCrewIdListList);
                                createScript.setAvatarCrewIdList(avatarCrewIdListList);
                                createScript.setPlaceImg(placeImg);

                                EventBus.getDefault().post(createScript);//更新剧本
                            }

                            // listLabel is rebuilt from the server's labels. When the server
                            // returns none, the adapter is given the now empty listLabel.
                            if (listLabel == null) {
                                listLabel = new ArrayList<>();
                            } else {
                                listLabel.clear();
                            }

                            if (StringUtil.isNotBlank(avatarScriptAllResponse.getLabels())) {
                                List<String> listNew = new ArrayList<>();
                                listNew.clear();
                                String[] strings = avatarScriptAllResponse.getLabels().trim().split(",");
                                for (int i = 0; i < strings.length; i++) {
                                    listLabel.add(strings[i]);
                                }
                                Collections.addAll(listNew, strings);
                                adapterScriptLabel.setData(listNew, cl_Bg);
                            } else {
                                adapterScriptLabel.setData(listLabel, cl_Bg);
                            }

                            if (isClose) {
                                getActivity().finish();
                            }

                            if (isDelete) {
                                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE,
                                        "提示",
                                        "该剧本已人工提交审核，审核结果会有场务提示，请耐心等待。",
                                        "取消", "确认",
                                        new General_ConfirmDialog.ClickListener() {
                                            @Override
                                            public void doLeftJob() {
                                            }

                                            @Override
                                            public void doRightJob() {
                                                getActivity().finish();
                                            }
                                        }).setTextGrivate(Gravity.CENTER).show();
                            }
                        }
                    }


                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }


    /**
     * Sends only the node list, with the given opFlag and an id when positive. The list is omitted
     * when empty.
     */
    private void network_scriptEditScriptNode(Integer typeDate, long avatarScriptId) {
        Network_ScriptEdit network_scriptEdit = new Network_ScriptEdit();
        network_scriptEdit.setOpFlag(typeDate);  //1 创建 2 修改

        //删除或更新
        if (avatarScriptId > 0) {
            network_scriptEdit.setAvatarScriptId(avatarScriptId);
        }

        if (avatarScriptNodeRequestList != null && avatarScriptNodeRequestList.size() > 0) {
            network_scriptEdit.setNodeList(avatarScriptNodeRequestList);
        }


        RequestManager.getInstance().requestComDataByPost(getActivity(), network_scriptEdit,
                AvatarScriptAllResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        AvatarScriptAllResponse avatarScriptAllResponse = (AvatarScriptAllResponse) responseSupport;
                        if (null != avatarScriptAllResponse) {
                            // The server's list replaces the local one, dropping the local opFlag
                            // marks. For example, a node flagged 3 disappears here once the server
                            // leaves it out.
                            if (avatarScriptNodeRequestList == null) {
                                avatarScriptNodeRequestList = new ArrayList<>();
                            } else {
                                avatarScriptNodeRequestList.clear();
                            }

                            if (avatarScriptAllResponse.getNodeList() != null) {
                                avatarScriptNodeRequestList.addAll(avatarScriptAllResponse.getNodeList());
                            }
                            adapterScriptNode.setData(avatarScriptNodeRequestList, cl_Bg);

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    private void selectPicture() {
        // The picker dialog opens only when CAMERA is already granted. Otherwise permission is
        // requested with request code 1, after a rationale dialog if the platform asks for one,
        // and this path does not open the picker.
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                        "温馨提示",
                        "编辑头像需要您授予相机相册操作权限",
                        "取消", "确认",
                        new General_ConfirmDialog.ClickListener() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.CAMERA}, 1);
                            }
                        }).setTextGrivate(Gravity.CENTER).show();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            if (callingPictures == null) {
                callingPictures = new Dialog_Settings_LogHead(getContext());
            }

            callingPictures.show();
        }
    }


    /**
     * Set by the handler after an upload and sent as the cover by network_scriptEdit.
     */
    private String thumbnailImg;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_CAPTURE:
                // Wraps the camera file's URI in an Intent so setHeader can handle the camera and
                // gallery results the same way.
                if (resultCode == Activity.RESULT_OK && tempCameraFile.exists()) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.PICK");
                    intent.setType("image/*");
                    intent.setData(Uri.fromFile(tempCameraFile));
                    setHeader(intent);
                }
                break;
            case RESULT_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    setHeader(data);
                }
                break;

            case CROP_PHOTO:
                // Passed on whatever the resultCode; setHeader returns early on a null intent.
                setHeader(data);
                break;
        }

    }

    /**
     * Turns the returned URI into a File through Util.getFilePath and uploads it only if it is a
     * regular file and a user is logged in. A URISyntaxException is rethrown unchecked, while
     * upload exceptions are only printed.
     */
    public void setHeader(Intent intent) {
        if (intent == null) {
            return;
        }

        if (intent.getData() != null) {
            //获取返回的图片数据，并转换为file类
            File file = null;
            try {
                file = new File(Util.getFilePath(getActivity(), intent.getData()));
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }

            if (file.isFile()) {
                LogManager.i("ready to uploadFile");
                try {
                    if (loginUser != null) {
                        uploadImageToOSS(loginUser.getUserId(), file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void uploadImageToOSS(final long userId, File file) throws Exception {
        LogManager.oss("uploadImageToOSS begin\n" + file.getAbsolutePath());
        OSSManager ossManager = new OSSManager(getContext());
        OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
        fileBeUpload.setFile(file);
        fileBeUpload.setCreateTime(System.currentTimeMillis());
        // The uploaded name is the user id and a four-character random code, for example user 42
        // gives "42_" followed by the code.
        fileBeUpload.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
        fileBeUpload.setLocalFileUri(file.getAbsolutePath());
        fileBeUpload.setFileType(202);
        ossManager.uploadLocalFile(fileBeUpload, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String OssRequestId) {
                LogManager.i("OSS upload onCompleted()\n" + JSON.toJSONString(fileBeUpload));
                // Only a result whose OSS URL passes isLegalLink is forwarded, and failed uploads
                // are ignored.
                if (fileBeUpload != null && StringUtil.isLegalLink(fileBeUpload.getFileOSSUrl())) {
                    // 发消息
                    Message message = new Message();
                    message.obj = fileBeUpload;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> fileBeUploads_Failed) {

            }
        });

    }

    /**
     * Created without a Looper argument, so it runs on the Looper of the thread that created the
     * fragment. It stores the uploaded URL as the cover and shows it in the cover view.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                OSS_Local_FileBeUpload fileBeUpload = (OSS_Local_FileBeUpload) msg.obj;
                if (fileBeUpload != null) {
                    thumbnailImg = fileBeUpload.getFileOSSUrl();
                    Glide.with(getActivity()).load(fileBeUpload.getFileOSSUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(img_thumbnail_Cover);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            super.handleMessage(msg);
        }

    };

    //判断角度的函数
    public int readPictureDegree(String pathName) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(pathName);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    private String urlBg = "https://assets.example/avatar_map/1-1.jpg";

    /**
     * Loads the full script with a GET and fills the views, the place, the crew ids and the node
     * list. The crew ids and nodes are appended to the current lists rather than replacing them.
     */
    private void network_findScriptAll(long avatarScriptId) {
        Network_FindScriptAll findScriptAll = new Network_FindScriptAll();
        if (avatarScriptId > 0) {
            findScriptAll.setAvatarScriptId(avatarScriptId);
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), findScriptAll,
                AvatarScriptAllResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        AvatarScriptAllResponse avatarScriptAllResponse = (AvatarScriptAllResponse) responseSupport;
                        if (null != avatarScriptAllResponse) {

                            if (StringUtil.isNotBlank(avatarScriptAllResponse.getCover())) {//封面
                                Glide.with(getActivity()).load(avatarScriptAllResponse.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(img_thumbnail_Cover);
                            }

                            edit_ScriptName.setText(avatarScriptAllResponse.getScriptName());

                            edit_ScriptIntroduceName.setText(avatarScriptAllResponse.getIntroduction());

                            edit_ScriptAi_ruleName.setText(avatarScriptAllResponse.getAiRule());//Ai脚本规则

                            String strBg = avatarScriptAllResponse.getPlaceImg();
                            // The stored place is JSON in the same Bg shape that
                            // network_scriptEdit writes. Its bgType is shown as the place name,
                            // and its url becomes placeImg; relationType stays unset.
                            Bg bg = JSONObject.toJavaObject(JSONObject.parseObject(strBg), Bg.class);
                            if (bg != null) {
                                if (StringUtil.isNotBlank(bg.getBgType())) {
                                    tv_PlaceName.setText(bg.getBgType());
                                }
                                placeImg = bg.getUrl();
                            }
                            if (avatarScriptAllResponse.getCrewList() != null) {
                                dramaNameList.addAll(avatarScriptAllResponse.getCrewList());
                            }


                            // Copies each loaded crew's id into the list that is later passed to
                            // the place dialog and sent with edit events.
                            if (dramaNameList.size() > 0) {
                                for (int i = 0; i < dramaNameList.size(); i++) {
                                    avatarCrewIdListList.add(dramaNameList.get(i).getAvatarCrewId());
                                }
                            }


                            if (avatarScriptAllResponse.getNodeList() != null) {
                                avatarScriptNodeRequestList.addAll(avatarScriptAllResponse.getNodeList());
                            }
                            adapterScriptNode.setData(avatarScriptNodeRequestList, cl_Bg);


                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    @Override
    protected void lazyLoad() {

    }

}
