/*
 * Lets the user build the ordered entries of one drama: rounds, transition animations and branches
 * with options, each holding a list of content points. The drama and its entries arrive in the
 * launching intent, and the entries live in roundLists, which the adapter displays. Every server
 * success callback patches roundLists by index and then refreshes the adapter, so the row and
 * point indexes the adapter hands over must still match roundLists when the response arrives.
 * Failure and timeout handlers are empty and leave the list as it was. Replacing an animation's
 * video runs picker, onActivityResult, crop, OSS upload and content update in that order, linked
 * through the animation* fields.
 */
package com.calnonor.app.ui.unity.room.editround.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AddContentResponse;
import com.calnonor.app.datamodel.AvatarDramaSubContentResponse;
import com.calnonor.app.datamodel.Entity_AddDrama;
import com.calnonor.app.datamodel.Entity_AvatarDramaRole;
import com.calnonor.app.datamodel.Entity_RoundList;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.Event_DelContent;
import com.calnonor.app.datamodel.RoundBean;
import com.calnonor.app.datamodel.RoundBranchBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.Network_AddContent;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddBranch;
import com.calnonor.app.networkutils.networkmodel.Network_AddRound;
import com.calnonor.app.networkutils.networkmodel.Network_AvatarDramaAddVideo;
import com.calnonor.app.networkutils.networkmodel.Network_DelContent;
import com.calnonor.app.networkutils.networkmodel.Network_DramaModifyVideo;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyBranch;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyContent;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRound;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Event_Preservation_Screen;
import com.calnonor.app.ui.modelling.picker.ImagePicker;
import com.calnonor.app.ui.modelling.picker.activity.GlideLoader;
import com.calnonor.app.ui.modelling.picker.activity.VideoCompressUtil;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Add_Round;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Round_RoleList;
import com.calnonor.app.ui.unity.room.editround.adapter.Adapter_RoundTotalList;
import com.calnonor.app.ui.unity.room.editround.dialog.Dialog_Round_EditText;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Act_EditRound extends  Base_Activity implements View.OnClickListener {
    private AppCompatTextView tv_round_back;
    /**
     * cl_round_bg is handed to every Dialog_Round_EditText this screen opens;
     * cl_round_Total_add_Click toggles the add menu.
     */
    private ConstraintLayout cl_round_Total_add_Click, cl_round_bg;
    private AppCompatImageView img_item_Total_add_round_branch, img_item_Total_add_round_narrator, img_item_Total_add_round_round;
    /**
     * Holds the three add buttons (branch, animation, round), and cl_round_Total_add_Click shows
     * or hides it.
     */
    private LinearLayout ll_add_Total_round;
    private RecyclerView rec_RoundTotalList;
    private Adapter_RoundTotalList adapter_roundTotalList;
    /**
     * The Dialog_Add_Round most recently built by showDialog. The role and place pickers write
     * their choices into it, and the round, rename and branch success callbacks dismiss it if it
     * is still showing.
     */
    private Dialog_Add_Round dialogAddRound = null;
    /**
     * Comes from the intent. When it is non-null, its drama id is added to every request built
     * here.
     */
    private Entity_AddDrama entityAddDrama;
    /**
     * Starts empty, but getCurrentIntent replaces it with the list from the intent. Its indexes
     * are the adapter's row positions, and all local edits after server calls go through it.
     */
    private List<RoundBean> roundLists = new ArrayList<>();
    /**
     * Null until a role is picked in a round dialog. It is then sent with later round requests and
     * as the only element of the role list in network_modifyBranch. It is never cleared, so a
     * choice carries over to later dialogs.
     */
    private Long avatarDramaRoleId;
    /**
     * A primitive long, so it is 0 until a place is picked. It is boxed when passed on, which
     * means network_modifyRound always receives a non-null value.
     */
    private long avatarPlaceId;
    /**
     * Request code for the video picker; onActivityResult acts only on results carrying this code.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 1;
    /**
     * Row index of the animation point picked for a video; it is set on every animation callback.
     */
    private int animationPosition;
    /**
     * Index of that point inside the row's subContentList.
     */
    private int animationPos;
    /**
     * The animation point object and its row, kept here so the asynchronous upload can still
     * address them after the picker and the crop finish.
     */
    private AvatarDramaSubContentResponse animationAvatarDramaSubContentResponse;
    private RoundBean animationRoundBean;
    /**
     * Holds the first selected video path, which is the one the crop reads.
     */
    private String inputPath;
    /**
     * The picker's last selection. It is also handed back to the picker on the next launch.
     */
    private ArrayList<String> mImagePaths;
    /**
     * Crop output goes to the public Movies directory; the path is resolved once, when the
     * activity object is constructed.
     */
    private final String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();

    @Override
    protected void getCurrentIntent() {
        // Reads the parcelable under "INTENT_MODEL". If it is missing, entityAddDrama stays null
        // and roundLists stays the empty list.
        final BaseIntent_CarryData intentMode = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentMode!=null) {
            entityAddDrama = intentMode.getEntityAddDrama();
            // This may replace the list with null when the intent carries none, which is why
            // initData checks for null.
            roundLists = intentMode.getRoundBeanList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_round;
    }

    @Override
    protected void initView() {
        cl_round_bg = findViewById(R.id.cl_round_bg);
        tv_round_back = findViewById(R.id.tv_round_back);
        cl_round_Total_add_Click = findViewById(R.id.cl_round_Total_add_Click);
        ll_add_Total_round = findViewById(R.id.ll_add_Total_round);
        img_item_Total_add_round_branch = findViewById(R.id.img_item_Total_add_round_branch);
        img_item_Total_add_round_narrator = findViewById(R.id.img_item_Total_add_round_narrator);
        img_item_Total_add_round_round = findViewById(R.id.img_item_Total_add_round_round);
        rec_RoundTotalList = findViewById(R.id.rec_RoundTotalList);
        // The adapter must exist before initListener runs, because initListener registers the
        // selection listener on it.
        adapter_roundTotalList = new Adapter_RoundTotalList(this);
        rec_RoundTotalList.setAdapter(adapter_roundTotalList);
    }

    @Override
    protected void initData() {
        // A null or empty list never reaches the adapter, so the adapter keeps whatever it held
        // initially.
        if (roundLists != null && roundLists.size() > 0) {
            adapter_roundTotalList.setData(roundLists);
        }
    }

    @Override
    protected void initListener() {
        tv_round_back.setOnClickListener(this);
        cl_round_Total_add_Click.setOnClickListener(this);
        img_item_Total_add_round_branch.setOnClickListener(this);
        img_item_Total_add_round_narrator.setOnClickListener(this);
        img_item_Total_add_round_round.setOnClickListener(this);
        // In every callback, position is the row index in roundLists and pos is an index inside
        // that row. network_delContent, for example, removes
        // roundLists.get(position).getSubContentList() at pos.
        adapter_roundTotalList.setSelectedListener(new Adapter_RoundTotalList.OnItemFocusListener() {
            @Override
            public boolean onSelectOption(int pos, int position, int flTag, Object objBean, Object gradeBean, boolean isLeft) {
                // flTag 0 adds a branch under the tapped row's branch. position is passed as
                // prevSubNum, which network_addBranch also uses as the row index for the local
                // insert. flTag 1 sets the words of the option objBean.
                RoundBean data = (RoundBean) gradeBean;
                // A tap with no row bean is ignored.
                if (data != null) {
                    switch (flTag) {
                        case 0: // 选项
                            network_addBranch(data.getAvatarDramaBranchId(), data.getAvatarDramaSubId(), "",position, pos);
                            break;
                        case 1: // 选项文字
                            RoundBranchBean option = (RoundBranchBean) objBean;
                            // Opens an editor prefilled with the option's current name. On
                            // confirm, network_modifyBranch sends the new name, and its response
                            // replaces the whole row at position.
                            new Dialog_Round_EditText(Act_EditRound.this, cl_round_bg, option.getBranchName()).setSelectedCallback(new Dialog_Round_EditText.OnSelectCompletedCallback() {
                                @Override
                                public void onAddAddLines(String content) {
                                    network_modifyBranch(content, option.getAvatarDramaBranchId(), option.getAvatarDramaSubId(), position);
                                }
                            }).show();
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int pos, int position, int flTag, Object gradeBean, Object data, boolean isLeft) {
                // Handles plain (non-animation) rows. All new points here are sent with subType 1,
                // while the animation handlers below use subType 2.
                RoundBean info = (RoundBean) data;
                // The flags mean: 0 edits the point's text, 1 deletes it, 2 adds a text point
                // (contentType 1), and 3 adds a character point (contentType 2).
                AvatarDramaSubContentResponse childInfo = (AvatarDramaSubContentResponse) gradeBean;
                switch (flTag) {
                    case 0: // 编辑点
                        if (childInfo != null) {
                            new Dialog_Round_EditText(Act_EditRound.this, cl_round_bg, childInfo.getContent()).setSelectedCallback(new Dialog_Round_EditText.OnSelectCompletedCallback() {
                                @Override
                                public void onAddAddLines(String content) {
                                    LogManager.i("修改内容 " + content);
                                    // The content is sent as text (isVideo false), and the
                                    // server's copy replaces the point at pos in row position.
                                    network_modifyContent(info.getAvatarDramaSubId(), childInfo.getAvatarDramaSubContentId(), pos, position, content, false);
                                }
                            }).show();
                        }
                        break;
                    case 1: // 删除
                        if (info != null && childInfo != null) {
                            network_delContent(info.getAvatarDramaSubId(), childInfo.getAvatarDramaSubContentId(), pos, position);
                        }
                        break;
                    case 2: // 新增文本点
                        if (info != null) {
                            // The empty content creates a blank point, which is then inserted
                            // right after the tapped point pos in row position.
                            network_addContent(info.getAvatarDramaSubId(),"", 1, position, 1, "", pos);
                        }
                        break;
                    case 3: // 新增人物点
                        if (info != null) {
                            network_addContent(info.getAvatarDramaSubId(), "", 2, position, 1, "", pos);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }

            @Override
            public boolean onAnimationItemSelected(int pos, int position, int flTag, Object gradeBean, Object object, boolean isLeft) {
                // All four values are stored before the switch. Case 4 finishes asynchronously in
                // onActivityResult and uploadOSSFile, which read these fields instead of the
                // callback arguments.
                animationRoundBean = (RoundBean) object;
                animationAvatarDramaSubContentResponse = (AvatarDramaSubContentResponse) gradeBean;
                animationPos = pos;
                animationPosition = position;
                switch (flTag) {
                    case 0: // 编辑点
                        if (animationAvatarDramaSubContentResponse != null) {
                            new Dialog_Round_EditText(Act_EditRound.this, cl_round_bg, animationAvatarDramaSubContentResponse.getContent()).setSelectedCallback(new Dialog_Round_EditText.OnSelectCompletedCallback() {
                                @Override
                                public void onAddAddLines(String content) {
                                    network_modifyContent(animationRoundBean.getAvatarDramaSubId(), animationAvatarDramaSubContentResponse.getAvatarDramaSubContentId(), pos, position, content, false);
                                }
                            }).show();
                        }
                        break;
                    case 1: // 删除
                        if (animationRoundBean != null && animationAvatarDramaSubContentResponse != null) {
                            network_delContent(animationRoundBean.getAvatarDramaSubId(), animationAvatarDramaSubContentResponse.getAvatarDramaSubContentId(), pos, position);
                        }
                        break;
                    case 2:
                        if (animationRoundBean != null) {
                            // Adds a point with contentType 3 to an animation row, inserted after
                            // pos.
                            network_addContent(animationRoundBean.getAvatarDramaSubId(), "", 3, position, 2, "", pos);
                        }
                        break;
                    case 3: // 新增人物点
                        // Same as case 3 of the plain rows, but with subType 2.
                        network_addContent(animationRoundBean.getAvatarDramaSubId(), "", 2, position, 2, "", pos);
                        break;
                    case 4: // 动画内编辑视频
                        LogManager.i("动画内编辑视频");
                        // 选择视频
                        ImagePicker.getInstance()
                                .setTitle("选择视频")
                                .showCamera(false)
                                .showImage(false)
                                .showVideo(true)
                                .filterGif(false)
                                .setMaxCount(1)
                                .setSingleType(true)
                                .setImagePaths(mImagePaths)
                                .setImageLoader(new GlideLoader())
                                .start(Act_EditRound.this, REQUEST_SELECT_IMAGES_CODE);
                        break;
                    default:
                        break;
                }
                return false;
            }

            @Override
            public boolean onAnimationEditTitleInfo(int position, int flTag, Object gradeBean) {
                // Title edit on an animation row: showDialog with state 1 and isEdit true ends in
                // network_dramaModifyVideo, which renames the row.
                RoundBean multiineEntity = (RoundBean) gradeBean;
                if (multiineEntity != null) {
                    showDialog(multiineEntity, 1, position, true);
                }
                return false;
            }

            @Override
            public boolean onAnimationAddRoundItemSelected(int pos, int flTag, Object gradeBean) {
                // Here pos is the row index, so it is passed as prevContentNum while the point
                // index is 0. On a row with at least one point, the new point therefore lands at
                // index 1, just after the first point.
                RoundBean multiineEntity = (RoundBean) gradeBean;
                if (multiineEntity != null) {
                    switch (flTag) {
                        case 0:
                            // Adds a point with contentType 3 to the animation row.
                            network_addContent(multiineEntity.getAvatarDramaSubId(), "", 3, pos, 2, "", 0);
                            break;
                        case 1: // 新增人物点
                            network_addContent(multiineEntity.getAvatarDramaSubId(), "", 2, pos, 2, "", 0);
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }

            @Override
            public boolean onEditTitleInfo(int position, int flTag, Object gradeBean) {
                // Title edit on a plain row: showDialog with isEdit false ends in
                // network_modifyRound.
                RoundBean multiineEntity = (RoundBean) gradeBean;
                if (multiineEntity != null) {
                    showDialog(multiineEntity, 1, position, false);
                }
                return false;
            }

            @Override
            public boolean onAddRoundItemSelected(int pos, int flTag, Object gradeBean) {
                RoundBean multiineEntity = (RoundBean) gradeBean;
                if (multiineEntity != null) {
                    switch (flTag) {
                        case 0:
                            // Flag 0 adds a character point (contentType 2) and flag 1 adds a text
                            // point (contentType 1), the reverse of the numbering in
                            // onItemSelected.
                            network_addContent(multiineEntity.getAvatarDramaSubId(), "", 2, pos, 1, "", 0);
                            break;
                        case 1:
                            network_addContent(multiineEntity.getAvatarDramaSubId(), "",1, pos, 1, "", 0);
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_round_back: // 返回
                finish();
                break;
            case R.id.cl_round_Total_add_Click: // 展开/收起添加菜单
                // A toggle only; choosing an add action below does not hide the menu again.
                if (ll_add_Total_round.getVisibility() == View.VISIBLE) {
                    ll_add_Total_round.setVisibility(View.GONE);
                } else {
                    ll_add_Total_round.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_item_Total_add_round_branch: // 新增分支
                // With no parent branch, network_addBranch inserts the new branch entry at index
                // prevSubNum, which here is 0, the top of the list.
                network_addBranch(null, null, "", 0, 0);
                break;
            case R.id.img_item_Total_add_round_narrator: // 创建过场动画
                // Sends parent 0 and prevSubNum 0 with the fixed name; on success the new
                // animation row is appended at the end of roundLists.
                network_avatarDramaAddVideo(0, 0,"过场动画");
                break;
            case R.id.img_item_Total_add_round_round: // 创建局
                // state 0 with no bean opens an empty dialog, and its confirm calls
                // network_addRound.
                showDialog(null, 0, 0,false);
                break;
            default:
                break;
        }
    }

    /**
     * 网络请求 - 新增局
     */
    private void network_addRound(String noneEditContent, Long avatarDramaId, Long avatarDramaRoleId, Long avatarPlaceId, String roundTip, Integer subNum) {
        // The parent branch is fixed to 0, and subNum is 0 from showDialog. The role and place are
        // whatever was last chosen in a dialog.
        Network_AddRound request = new Network_AddRound();
        request.setAvatarDramaId(avatarDramaId);
        request.setAvatarDramaRoleId(avatarDramaRoleId);
        request.setAvatarPlaceId(avatarPlaceId);
        request.setParentBranchId(0L);
        request.setRoundTip(roundTip);
        request.setPrevSubNum(subNum);
        request.setSubName(noneEditContent);

        RequestManager.getInstance().requestComDataByPost(this, request, Entity_RoundList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String allDate) {
                Entity_RoundList res = (Entity_RoundList) responseSupport;
                if (res != null && res.getRound()!=null) {
                    // The round is appended at the end of roundLists. The adapter is refreshed and
                    // the dialog dismissed even when the response holds no round.
                    roundLists.add(res.getRound());
                }
                adapter_roundTotalList.setData(roundLists);
                if (dialogAddRound != null && dialogAddRound.isShowing()) {
                    dialogAddRound.dismiss();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String allDate) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    /**
     * 网络请求 - 新增过场动画
     *
     */
    private void network_avatarDramaAddVideo(long parentBranchId, Integer prevSubNum, String subName) {
        // Without a loaded drama, the request goes out with no drama id.
        Network_AvatarDramaAddVideo request = new Network_AvatarDramaAddVideo();
        if (entityAddDrama!=null){
            request.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        }
        request.setParentBranchId(parentBranchId);
        request.setPrevSubNum(prevSubNum);
        request.setSubName(subName);
        RequestManager.getInstance().requestComDataByPost(this, request, Entity_RoundList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String allDate) {
                Entity_RoundList res = (Entity_RoundList) responseSupport;
                if (res != null && res.getVideo()!=null) {
                    // Wraps the returned video in a RoundBean by copying six fields. Anything else
                    // in the response is not kept in the row.
                    RoundBean roundBean = new RoundBean();
                    roundBean.setAvatarDramaSubId(res.getVideo().getAvatarDramaSubId());
                    roundBean.setParentBranchId(res.getVideo().getParentBranchId());
                    roundBean.setSubType(res.getVideo().getSubType());
                    roundBean.setSubNum(res.getVideo().getSubNum());
                    roundBean.setSubName(res.getVideo().getSubName());
                    roundBean.setSubContentList(res.getVideo().getSubContentList());
                    roundLists.add(roundBean);
                }
                adapter_roundTotalList.setData(roundLists);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 网络请求 - 新增分支
     *
     */
    private void network_addBranch(Long parentBranchId, Long avatarDramaSubId, String subName,Integer prevSubNum,int pos) {
        // Two modes. A null parentBranchId creates a top-level branch entry inserted at index
        // prevSubNum. A non-null one adds an option to the existing row at index prevSubNum.
        // Parent and sub ids are set only when non-null.
        Network_AddBranch request = new Network_AddBranch();
        if (entityAddDrama!=null){
            request.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        }
        if (parentBranchId != null) {
            request.setParentBranchId(parentBranchId);
        }
        if (avatarDramaSubId != null) {
            request.setAvatarDramaSubId(avatarDramaSubId);
        }
        request.setPrevSubNum(prevSubNum);

        RequestManager.getInstance().requestComDataByPost(this, request, Entity_RoundList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String allDate) {
                Entity_RoundList res = (Entity_RoundList) responseSupport;

                if (res != null && res.getBranch()!=null) {
                    if (parentBranchId == null) { // 无父分支时作为新条目插入列表
                        RoundBean roundBean = new RoundBean();
                        roundBean.setAvatarDramaSubId(res.getBranch().getAvatarDramaSubId());
                        // The top-level entry keeps the branch, whose options are added under its id.
                        roundBean.setAvatarDramaBranchId(res.getBranch().getAvatarDramaBranchId());
                        roundBean.setSubType(res.getBranch().getSubType());
                        roundBean.setSubName(res.getBranch().getBranchName());
                        // For example, the add menu passes 0, so the new entry becomes row 0 and
                        // every existing row shifts down by one.
                        roundLists.add(prevSubNum, roundBean);
                    } else {
                        // When a row is tapped, prevSubNum is that row's index, so the new option
                        // is appended to roundLists.get(prevSubNum).getDramaBranchList().
                        roundLists.get(prevSubNum).getDramaBranchList().add(res.getBranch());
                    }

                    adapter_roundTotalList.setData(roundLists);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 网络请求 -  新增内容
     */
    private void network_addContent(Long avatarDramaSubId, String content, Integer contentType, Integer prevContentNum, Integer subType, String videoUrl,int pos) {
        // prevContentNum does two jobs: it is the server's prevContentNum and the local row index
        // in roundLists. pos is the index of the point the new one follows. The server's
        // subContent is inserted at pos + 1 in that row.
        Network_AddContent request = new Network_AddContent();
        if (entityAddDrama!=null){
            request.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        }
        request.setAvatarDramaSubId(avatarDramaSubId);
        request.setContent(content);
        request.setContentType(contentType);
        request.setPrevContentNum(prevContentNum);
        request.setSubType(subType);
        request.setVideoUrl(videoUrl);
        RequestManager.getInstance().requestComDataByPost(this, request, AddContentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String allDate) {
                AddContentResponse res = (AddContentResponse) responseSupport;
                LogManager.i("pos== "+pos);
                LogManager.i("prevContentNum== "+prevContentNum);
                if (res != null) {
                    // Both branches put the point at index pos + 1. With 4 points and pos 3, it is
                    // appended at index 4; with pos 1, it is inserted at index 2, shifting the
                    // later points.
                    if (pos == roundLists.get(prevContentNum).getSubContentList().size()-1) {
                        roundLists.get(prevContentNum).getSubContentList().add(res.getSubContent());
                    } else {
                        roundLists.get(prevContentNum).getSubContentList().add(pos + 1, res.getSubContent());
                    }
                    // The whole list is pushed to the adapter again, rather than only the changed
                    // row being notified.
                    adapter_roundTotalList.setData(roundLists);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    /**
     * 网络请求 - 删除内容
     */
    private void network_delContent(Long avatarDramaSubId, Long avatarDramaSubContentId,int pos,int position) {
        // Uses requestListDataByPost, and the success handler never reads the response body.
        Network_DelContent request = new Network_DelContent();
        if (entityAddDrama!=null){
            request.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        }
        request.setAvatarDramaSubId(avatarDramaSubId);
        request.setAvatarDramaSubContentId(avatarDramaSubContentId);
        RequestManager.getInstance().requestListDataByPost(this, request, Event_DelContent.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String allDate) {
                // Removal is by index, so pos and position must still point at the same point when
                // the response arrives. Only that row is redrawn afterwards.
                roundLists.get(position).getSubContentList().remove(pos);
                adapter_roundTotalList.notifyItemChanged(position);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 网络请求 - 修改内容
     *
     */
    private void network_modifyContent(Long avatarDramaSubId, Long avatarDramaSubContentId, int pos,int position, String content, boolean isVideo) {
        // isVideo decides whether content is sent as videoUrl (the uploaded OSS address) or as the
        // point's text.
        Network_ModifyContent request = new Network_ModifyContent();
        if (entityAddDrama != null) {
            request.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        }
        request.setAvatarDramaSubId(avatarDramaSubId);
        request.setAvatarDramaSubContentId(avatarDramaSubContentId);
        if (isVideo) {
            request.setVideoUrl(content);
        } else {
            request.setContent(content);
        }

        RequestManager.getInstance().requestComDataByPost(this, request, AvatarDramaSubContentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String allDate) {
                AvatarDramaSubContentResponse res = (AvatarDramaSubContentResponse) responseSupport;
                if (res != null) {
                    if (isVideo){
                        // Clears the uploading flag that onActivityResult set to 1, so the row
                        // stops showing the upload state once the server stores the new video.
                        res.setIsUploadingVideo(0);
                    }
                    // The server's point object replaces the local one at the same index, and only
                    // that row is redrawn.
                    roundLists.get(position).getSubContentList().set(pos, res);
                    adapter_roundTotalList.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 网络请求 - 动画修改
     */
    private void network_dramaModifyVideo( Long avatarDramaSubId, String content,int position) {
        // Renames an animation row: the new title goes in subName for the row's sub id.
        Network_DramaModifyVideo request = new Network_DramaModifyVideo();
        if (entityAddDrama!=null){
            request.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        }
        request.setAvatarDramaSubId(avatarDramaSubId);
        request.setSubName(content);

        RequestManager.getInstance().requestComDataByPost(this, request, RoundBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String allDate) {
                RoundBean res = (RoundBean) responseSupport;
                if (res != null) {
                    // Builds a fresh row from six fields of the response and replaces the row at
                    // position. The adapter refresh and dialog dismissal happen even when the
                    // response is null.
                    RoundBean roundBean = new RoundBean();
                    roundBean.setAvatarDramaSubId(res.getAvatarDramaSubId());
                    roundBean.setParentBranchId(res.getParentBranchId());
                    roundBean.setSubType(res.getSubType());
                    roundBean.setSubNum(res.getSubNum());
                    roundBean.setSubName(res.getSubName());
                    roundBean.setSubContentList(res.getSubContentList());
                    roundLists.set(position, roundBean);
                }
                adapter_roundTotalList.setData(roundLists);
                if (dialogAddRound != null && dialogAddRound.isShowing()) {
                    dialogAddRound.dismiss();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 网络请求 - 修改局
     */
    private void network_modifyRound(String plotName, Long avatarDramaRoundId, String plotTips, Long avatarDramaRoleId, Long avatarPlaceId, int position) {

        // Blank names and tips and a null role are left unset on the request, so only supplied
        // values are sent for the round id.
        Network_ModifyRound request = new Network_ModifyRound();
        if (entityAddDrama!=null){
            request.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        }
        request.setAvatarDramaRoundId(avatarDramaRoundId);
        if (StringUtil.isNotBlank(plotTips)) {
            request.setRoundTip(plotTips);
        }
        if (avatarDramaRoleId != null) {
            request.setAvatarDramaRoleId(avatarDramaRoleId);
        }
        if (avatarPlaceId != null) {
            request.setAvatarPlaceId(avatarPlaceId);
        }
        if (StringUtil.isNotBlank(plotName)) {
            request.setSubName(plotName);
        }
        RequestManager.getInstance().requestComDataByPost(this, request, RoundBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String allDate) {
                RoundBean res = (RoundBean) responseSupport;
                if (res != null) {
                    // The server's full row replaces the local one at position.
                    roundLists.set(position, res);
                }
                adapter_roundTotalList.setData(roundLists);
                if (dialogAddRound != null && dialogAddRound.isShowing()) {
                    dialogAddRound.dismiss();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 网络请求 - 修改分支
     */
    private void network_modifyBranch(String plotName, Long avatarDramaBranchId, Long avatarDramaSubId, int position) {
        // The role list gets the single role chosen in the last round dialog, if there was one.
        // isReturn is fixed to 0.
        List<Long> avatarDramaRoleIdList = new ArrayList<>();
        avatarDramaRoleIdList.clear();
        Network_ModifyBranch request = new Network_ModifyBranch();
        if (entityAddDrama!=null){
            request.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        }
        request.setAvatarDramaBranchId(avatarDramaBranchId);
        if (avatarDramaRoleId != null) {
            avatarDramaRoleIdList.add(avatarDramaRoleId);
            request.setAvatarDramaRoleIdList(avatarDramaRoleIdList);
        }
        request.setBranchName(plotName);

        request.setIsReturn(0);
        RequestManager.getInstance().requestComDataByPost(this, request, RoundBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String allDate) {
                RoundBean res = (RoundBean) responseSupport;
                if (res != null) {
                    // The response is used as the whole row at position, replacing the branch row
                    // and its options.
                    roundLists.set(position, res);
                }
                adapter_roundTotalList.setData(roundLists);

                if (dialogAddRound != null && dialogAddRound.isShowing()) {
                    dialogAddRound.dismiss();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * state 为 0 时新增局，否则修改
     *
     * @param isEdit   true 修改动画名称
     */
    private void showDialog(RoundBean roundBean, int state, int position,boolean isEdit) {
        // Builds a new dialog on every call and keeps it in dialogAddRound, so the pickers and the
        // network callbacks reach this instance. state 0 adds a round. Otherwise, isEdit chooses
        // between renaming an animation and modifying a round.
        dialogAddRound = new Dialog_Add_Round(this, state, roundBean, new Dialog_Add_Round.OnSelectCompletedCallback() {
            @Override
            public void onDismiss(String plotName, String plotTips, int state) {
                if (state == 0) {
                    // The new round is sent with prevSubNum 0, and the success handler appends it
                    // at the end of roundLists.
                    network_addRound(plotName, entityAddDrama.getAvatarDramaId(), avatarDramaRoleId, avatarPlaceId, plotTips,0);
                } else {
                    // 修改
                    if (roundBean != null) {
                        if (isEdit) {
                            network_dramaModifyVideo(roundBean.getAvatarDramaSubId(),plotName,position);
                        } else {
                            network_modifyRound(plotName, roundBean.getAvatarDramaRoundId(), plotTips, avatarDramaRoleId, avatarPlaceId, position);
                        }
                    }
                }
            }

            @Override
            public void choiceRole() {
                new Dialog_Round_RoleList(Act_EditRound.this, entityAddDrama, new Dialog_Round_RoleList.OnSelectCompletedCallback() {
                    @Override
                    public void onDismiss(Entity_AvatarDramaRole dramaStyle) {
                        if (dramaStyle != null) {
                            // Stored in the activity field rather than the dialog, so it also
                            // applies to later rounds and branch edits until another role is
                            // picked.
                            avatarDramaRoleId = dramaStyle.getAvatarDramaRoleId();
                            // Shows the role's name in the open dialog.
                            dialogAddRound.showRoleName(dramaStyle.getRoleName());
                        }
                    }
                }).show();
            }

            @Override
            public void choiceField() {
                new Dialog_Modelling_Event_Preservation_Screen(Act_EditRound.this, new Dialog_Modelling_Event_Preservation_Screen.OnItemCloseListener() {
                    @Override
                    public void selectAction(Entity_Word_Place wordPlace) {
                        if (wordPlace != null) {
                            // Same pattern as the role: the place id outlives this dialog and is
                            // sent with every later round request.
                            avatarPlaceId = wordPlace.getAvatarPlaceId();
                            dialogAddRound.showPlaceName(wordPlace.getPlaceName());
                        }
                    }

                    @Override
                    public void disMiss() {

                    }
                }).show();
            }

            @Override
            public void choiceEnvironment() {

            }
        });
        // A freshly built dialog is not showing yet, so this shows it.
        if (dialogAddRound != null && !dialogAddRound.isShowing()) {
            dialogAddRound.show();
        }
    }



    /**
     * Reads the deprecated Configuration.locale field, which is the way to get the locale before
     * API 24.
     */
    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }

    /**
     * Configuration.getLocales() needs API 24 or later; index 0 is the user's first preferred
     * locale.
     */
    public static Locale getSystemLocale(Configuration config){
        return config.getLocales().get(0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the video picker is handled; a cancelled pick changes
        // nothing.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            // The picker returns the chosen paths under "selectItems".
            mImagePaths = data.getStringArrayListExtra("selectItems");

            // 上传OSS
            if (mImagePaths != null && mImagePaths.size() > 0) {
                // Marks the target point as uploading (1), using the indexes saved by
                // onAnimationItemSelected, and redraws its row before the crop starts.
                // network_modifyContent resets the flag to 0.
                roundLists.get(animationPosition).getSubContentList().get(animationPos).setIsUploadingVideo(1);
                adapter_roundTotalList.notifyItemChanged(animationPosition);
                //裁剪视频
                uploadFile();
            }
        }
    }

    /**
     * Only the first selected path is cropped. The output goes to the Movies directory under a
     * name stamped with the current time to the second.
     */
    private void uploadFile() {
        if (mImagePaths != null && mImagePaths.size() > 0) {
            LogManager.i("选中的所有地址" + mImagePaths.size());
            LogManager.i("选中的地址" + mImagePaths.get(0));
            inputPath = mImagePaths.get(0);
            String outputPath = outputDir + File.separator + "VIDEOSIMMER_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
            // VideoCompressUtil reports progress, errors and cancellation to callbacks that only
            // log. Only onComplete moves the flow on, to the upload.
            VideoCompressUtil.getInstance().setCropCallback(this, inputPath, outputPath, new VideoCompressUtil.VideoCropCallback() {
                public void onProgress(final int percent) {
                    LogManager.i("onProgress : " + percent);
                }

                public void onError(final int code) {
                    LogManager.i("onError : " + code);
                }

                // Wraps the cropped file at videoOutPath for OSS with the fixed type codes set
                // here. Its name is a time string joined to a four-character random code by an
                // underscore.
                public void onComplete(long startTime, final String videoOutPath) {
                    LogManager.i("onComplete1 : " + startTime);
                    LogManager.i("onComplete2 : " + videoOutPath);
                    File outFile = new File(videoOutPath);
                    //最终剪切时 而截取的本地视频
                    OSS_Local_FileBeUpload ossFile = new OSS_Local_FileBeUpload();
                    ossFile.setFileType(201);
                    ossFile.setFunctionType(200);
                    ossFile.setUuid(VCApplication.Uuid);
                    ossFile.setFile(outFile);
                    ossFile.setCreateTime(System.currentTimeMillis());
                    ossFile.setFileName(DateTimeUtils.getDateTimeFromMillisecondShred(System.currentTimeMillis()) + '_' + CommonUtil.getFourRandomCode());
                    ossFile.setLocalFileUri(videoOutPath);
                    uploadOSSFile(ossFile.getFunctionType(), ossFile, ossFile.getUuid());
                }

                @Override
                public void onCancelComplete() {
                    LogManager.i("onCancelComplete : ");
                }
            });
        }
    }

    private void uploadOSSFile(int functionType, final OSS_Local_FileBeUpload ossFile,
                               final String UUID) {
        try {
            // A new OSSManager is made for each upload. Any exception thrown while setting it up
            // is printed and the upload is dropped.
            OSSManager oss = new OSSManager(this);
            LogManager.unityJava("upload begin!");
            oss.uploadLocalFile(ossFile, functionType, new OSSManager.OssUploadCallback() {
                @Override
                public void onCompleted(OSS_Local_FileBeUpload ossFile, String ossRequestId) {
                    LogManager.oss("upload onCompleted ::: " + JSON.toJSONString(ossFile));
                    LogManager.i(UUID + ossFile.getFileOSSUrl());
                    // Targets the point through the animation* fields as they are when the upload
                    // finishes, so they must still describe the point the video was picked for.
                    // The OSS URL is stored as the point's video URL.
                    network_modifyContent(animationRoundBean.getAvatarDramaSubId(), animationAvatarDramaSubContentResponse.getAvatarDramaSubContentId(),animationPos,animationPosition, ossFile.getFileOSSUrl(), true);
                }

                @Override
                public void onFailed(List<OSS_Local_FileBeUpload> ossFiles) {
                    // A failed upload is only logged; no request is made and the list is left
                    // unchanged.
                    LogManager.i("upload onFailed");

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
