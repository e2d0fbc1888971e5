/*
 * Plays an event's dialogue back as a preview. Models carried by the launching intent choose a
 * blurred backdrop, and then the event's dialogue entries are fetched from the server and shown
 * one at a time in preview dialogs. All fetched entries sit in one shared list, and every dialog
 * callback indexes it by position. A plain entry opens a line dialog whose completion moves to the
 * position it reports. A branch entry opens an option dialog, and the chosen line triggers a fetch
 * of that line's children. A positive feel value plays a favor animation before the line. initView
 * and the fetch both read the fields filled by getCurrentIntent, so they depend on it having run
 * first.
 */
package com.calnonor.app.ui.modelling.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEditList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_DialogueOption_SquarePreview;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_EventPreview_SquareFavorPromote;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_SquarePreview;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ACT_事件预览
 */
public class Act_Event_Preview extends Base_Activity {

    /**
     * Second choice for the backdrop, used when the entity list has no place background.
     */
    private Entity_EventSchemaList eventSchemaList;
    /**
     * Handed to every line and option dialog. Its background URL is the third choice for the
     * backdrop.
     */
    private Entity_AvatarHouse avatarHouse;
    /**
     * Entries of the current level of the dialogue tree. Each successful fetch empties the list
     * and refills it in place, and every position reported by a dialog is looked up here. It
     * starts empty, so a position reported before the first fetch lands ends the preview.
     */
    private List<Entity_DialogEntityList> entityEventDialogEntityLists = new ArrayList<>();
    /**
     * First choice for the backdrop. Its event entity id scopes every fetch, and it is also passed
     * to the favor dialog.
     */
    private EntityList entityList;
    /**
     * Forwarded unchanged to the line, option and favor dialogs.
     */
    private Entity_AddRole addRole;
    /**
     * Forwarded unchanged to the line and option dialogs.
     */
    private boolean onlookers;
    private AppCompatImageView img_preview_bg;
    /**
     * Set when a chosen option has a positive isExup. It is passed into the next line dialog that
     * is built and cleared when that dialog completes.
     */
    private boolean isShowFavorPromote;

    /**
     * Holds only the most recent line dialog, because each dialogueDialog call overwrites it.
     * Later dismiss calls therefore reach only the newest one.
     */
    private Dialog_Modelling_SquarePreview dialogModellingSquarePreview = null;
    /**
     * Holds the most recent option dialog. It is dismissed when a fetch returns entries, on replay
     * and on destroy.
     */
    private Dialog_Modelling_DialogueOption_SquarePreview dialogModellingDialogueOptionSquarePreview = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_event_preview;
    }

    @Override
    protected void initListener() {

    }



    @Override
    protected void getCurrentIntent() {
        // All extras arrive as one parcelable under "INTENT_MODEL". If it is absent, every field
        // keeps its default, so initView falls back to the bundled image and the fetch goes out
        // without an event id.
        BaseIntent_CarryData mIntent = getIntent().getParcelableExtra("INTENT_MODEL");
        if (mIntent != null) {
            addRole = mIntent.getAddRole();
            entityList = mIntent.getEntityList();
            eventSchemaList = mIntent.getEventSchemaList();
            avatarHouse = mIntent.getAvatarHouse();
            onlookers = mIntent.isOnlookers();
        }

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initView() {
        img_preview_bg = findViewById(R.id.img_preview_bg);
        // Backdrop priority is entity list, then event schema, then avatar house, then the bundled
        // image. For example, if the entity list has a blank background and the schema has a URL,
        // the second branch loads the schema image. Each remote image is loaded at its original
        // size, and the placeholder stays until the blurred copy replaces it.
        if (entityList != null && StringUtil.isNotBlank(entityList.getPlaceBackground())) {
            Glide.with(this).asBitmap().load(entityList.getPlaceBackground())
                    .placeholder(R.drawable.modelling_default_scene_bg)
                    .dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The blurred copy, not the downloaded bitmap, is what the view shows; the
                    // same three steps repeat in each remote branch.
                    Bitmap blur = PickerViewAnimateUtil.blur(resource, Act_Event_Preview.this);
                    img_preview_bg.setImageBitmap(blur);
                }
            });
        } else if (eventSchemaList != null && StringUtil.isNotBlank(eventSchemaList.getPlaceBackground())) {
            Glide.with(this).asBitmap().load(eventSchemaList.getPlaceBackground())
                    .placeholder(R.drawable.modelling_default_scene_bg)
                    .dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Bitmap blur = PickerViewAnimateUtil.blur(resource, Act_Event_Preview.this);
                    img_preview_bg.setImageBitmap(blur);
                }
            });
        } else if (avatarHouse != null && StringUtil.isNotBlank(avatarHouse.getBackgroundUrl())) {
            Glide.with(this).asBitmap().load(avatarHouse.getBackgroundUrl())
                    .placeholder(R.drawable.modelling_default_scene_bg)
                    .dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Bitmap blur = PickerViewAnimateUtil.blur(resource, Act_Event_Preview.this);
                    img_preview_bg.setImageBitmap(blur);
                }
            });
        } else {
            // The local fallback is decoded and blurred right away on the calling thread, with no
            // placeholder step.
            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.modelling_home_no_bg);
            Bitmap blur = PickerViewAnimateUtil.blur(bitmap1, this);
            img_preview_bg.setImageBitmap(blur);//添加模糊效果
        }


    }

    @Override
    protected void initData() {
        // A null parent makes the fetch send parent id 0, which requests the root level of the
        // event's dialogue.
        network_selectEventDialogEntityList(null);//获取事件的对话列表
    }

    /**
     * 对话预览框
     */
    private void dialogueDialog(String roleName, int guideScene, String dialogue, String voiceUrl, int dialogueType, int sex, String roleHeadUrl, int isExup) {
        // A fresh dialog is built for every line with the current favor flag. guideScene carries
        // the position of the entry the line came from. The position this dialog reports in
        // onCompleted picks the next entry.
        dialogModellingSquarePreview = new Dialog_Modelling_SquarePreview(this, roleName, guideScene, dialogue, voiceUrl, dialogueType
                , avatarHouse, addRole, sex, isExup, onlookers, isShowFavorPromote, roleHeadUrl).setSelectedCallback(new Dialog_Modelling_SquarePreview.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int dialogPosition) {
                // The flag covers only the dialog that was built while it was set, so it is
                // cleared before the next dialog can be built.
                isShowFavorPromote = false;
                // A position inside the list shows that entry. With 3 entries, any position of 3
                // or more, or an entry without lines, ends the preview and offers to return or
                // replay.
                if (entityEventDialogEntityLists != null && entityEventDialogEntityLists.size() > dialogPosition
                        && entityEventDialogEntityLists.get(dialogPosition).getDialogList() != null && entityEventDialogEntityLists.get(dialogPosition).getDialogList().size() > 0) {
                    // The finished dialog is closed before the favor, option or next line dialog
                    // is opened for this position.
                    if (dialogModellingSquarePreview != null && dialogModellingSquarePreview.isShowing()) {
                        dialogModellingSquarePreview.dismiss();
                    }
                    // Only the first item of the entry is read. A positive feel value plays the
                    // favor animation first, and its callback continues with the same position.
                    if (entityEventDialogEntityLists.get(dialogPosition).getDialogList().get(0).getFeelValue() > 0) {//播放好感度动画
                        favorPromoteDialog(dialogPosition, entityEventDialogEntityLists.get(dialogPosition).getDialogList(), false);
                    } else if (entityEventDialogEntityLists.get(dialogPosition).getIsBranch() == 1) {
                        dialogueOptionDialog(entityEventDialogEntityLists.get(dialogPosition).getDialogList().get(0).getName(),
                                dialogPosition, entityEventDialogEntityLists.get(dialogPosition).getDialogList());

                    } else {
                        // The outgoing dialog's player is stopped only when the next line has its
                        // own voice URL.
                        if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(dialogPosition).getDialogList().get(0).getVoiceUrl())){
                            if (dialogModellingSquarePreview != null) {
                                dialogModellingSquarePreview.stopPlayer();
                            }
                        }
                        // The reported position is passed back in as guideScene, so the next
                        // completion can step on from it.
                        dialogueDialog(entityEventDialogEntityLists.get(dialogPosition).getDialogList().get(0).getName(), dialogPosition,
                                entityEventDialogEntityLists.get(dialogPosition).getDialogList().get(0).getDialogContent(),
                                entityEventDialogEntityLists.get(dialogPosition).getDialogList().get(0).getVoiceUrl(),
                                entityEventDialogEntityLists.get(dialogPosition).getDialogList().get(0).getDialogType(),
                                entityEventDialogEntityLists.get(dialogPosition).getDialogList().get(0).getSex(),
                                entityEventDialogEntityLists.get(dialogPosition).getDialogList().get(0).getStandUrl(),
                                entityEventDialogEntityLists.get(dialogPosition).getDialogList().get(0).getIsExup());
                    }
                } else {
                    // The left button closes the activity. The right button closes any open line
                    // or option dialog and fetches the root level again, which replaces the list
                    // and restarts at entry 0.
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "预览结束，要返回编辑界面吗？", "返回", "再看一遍",
                            new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    finish();
                                }

                                @Override
                                public void doRightJob() {
                                    if (dialogModellingSquarePreview != null && dialogModellingSquarePreview.isShowing()) {
                                        dialogModellingSquarePreview.dismiss();
                                    }
                                    if (dialogModellingDialogueOptionSquarePreview != null && dialogModellingDialogueOptionSquarePreview.isShowing()) {
                                        dialogModellingDialogueOptionSquarePreview.dismiss();
                                    }
                                    network_selectEventDialogEntityList(null);//获取事件的对话列表
                                }
                            });
                    confirmDialog.show();
                }
            }

            @Override
            public void disMiss() {
                // Closing the line dialog ends the whole preview, not just the current line.
                if (dialogModellingSquarePreview != null && dialogModellingSquarePreview.isShowing()) {
                    dialogModellingSquarePreview.dismiss();
                }
                finish();
            }
        });
        // The dialog is shown only when it is not already on screen.
        if (dialogModellingSquarePreview != null && !dialogModellingSquarePreview.isShowing()) {
            dialogModellingSquarePreview.show();
        }
    }

    @Override
    protected void onDestroy() {
        // The favor dialog is never kept in a field, so only the line and option dialogs can be
        // closed here.
        super.onDestroy();
        if (dialogModellingSquarePreview != null && dialogModellingSquarePreview.isShowing()) {
            dialogModellingSquarePreview.dismiss();
        }
        if (dialogModellingDialogueOptionSquarePreview != null && dialogModellingDialogueOptionSquarePreview.isShowing()) {
            dialogModellingDialogueOptionSquarePreview.dismiss();
        }
    }

    /**
     * 选择框
     * roleName 角色名
     */
    private void dialogueOptionDialog(String roleName, int guideScene, List<DialogListBean> dialogListBean) {
        // The option dialog lists the lines of a branch entry. Picking one fetches the child
        // entries of that line, and when that fetch returns entries the shared list is replaced
        // and playback resumes at entry 0 of the new level.
        dialogModellingDialogueOptionSquarePreview = new Dialog_Modelling_DialogueOption_SquarePreview(this, roleName, guideScene, dialogListBean, avatarHouse, addRole, onlookers, new Dialog_Modelling_DialogueOption_SquarePreview.OnItemCloseListener() {
            @Override
            public void selectAction(int type, DialogListBean dialogEntityListBean) {
                // A positive isExup on the chosen line arms the favor flag for the first line
                // dialog built after the fetch.
                if (dialogEntityListBean.getIsExup() > 0) {
                    isShowFavorPromote = true;
                }
                if (dialogEntityListBean != null) {
                    network_selectEventDialogEntityList(dialogEntityListBean);//获取事件的对话列表
                }
            }

            @Override
            public void disMiss() {
                // As with the line dialog, closing the option dialog finishes the activity.
                if (dialogModellingSquarePreview != null && dialogModellingSquarePreview.isShowing()) {
                    dialogModellingSquarePreview.dismiss();
                }
                finish();
            }
        });
        // The option dialog is shown without first checking whether it is already showing.
        if (dialogModellingDialogueOptionSquarePreview != null) {
            dialogModellingDialogueOptionSquarePreview.show();
        }
    }

    /**
     * 好感度增长
     */
    private void favorPromoteDialog(int position, List<DialogListBean> dialogEntityListBean, boolean isOption) {
        // The favor dialog gets the position and that entry's dialog list. Its callback returns a
        // position and an isOption flag that decide what follows. The single call in this activity
        // passes isOption as false, so the line path follows the animation.
        Dialog_Modelling_EventPreview_SquareFavorPromote dialogModellingEventSquareFavorPromote = new Dialog_Modelling_EventPreview_SquareFavorPromote(this, position, dialogEntityListBean, isOption, addRole, entityList).setSelectedCallback(new Dialog_Modelling_EventPreview_SquareFavorPromote.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int position, boolean isOption) {

                if (isOption) {
                    // On the option path, the name comes from the item at the returned position in
                    // the passed list. The choices come from the shared list entry at that
                    // position.
                    dialogueOptionDialog(dialogEntityListBean.get(position).getName(),
                            position, entityEventDialogEntityLists.get(position).getDialogList());
                } else {
                    // The line is read from the first item of the entry's own dialog list, as is
                    // isExup from the first item of the entry at that position.
                    dialogueDialog(dialogEntityListBean.get(0).getName(), position,
                            dialogEntityListBean.get(0).getDialogContent(),
                            dialogEntityListBean.get(0).getVoiceUrl(),
                            dialogEntityListBean.get(0).getDialogType(),
                            dialogEntityListBean.get(0).getSex(),
                            dialogEntityListBean.get(0).getStandUrl(),
                            entityEventDialogEntityLists.get(position).getDialogList().get(0).getIsExup());
                }

            }
        });
        // The favor dialog is not stored anywhere, so it is left to close itself.
        dialogModellingEventSquareFavorPromote.show();

    }


    /**
     * Fetches one level of the event's dialogue tree. The event id is set only when the entity
     * list is present. The parent id is the chosen line's id, or 0 for the root.
     */
    private void network_selectEventDialogEntityList(DialogListBean dialogListBean) {
        Network_SelectDialogEditList network = new Network_SelectDialogEditList();
        if (entityList != null) {
            network.setAvatarEventId(entityList.getAvatarEventEntityId());
        }
        if (dialogListBean != null) {
            network.setParentDialogEntityId(dialogListBean.getAvatarEventDialogEntityId());
        } else {
            network.setParentDialogEntityId(0L);
        }
        // Results arrive through the callback, so the method itself returns before any dialog
        // changes.
        RequestManager.getInstance().requestListDataByGet(getContext(), network, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
                // The response data is written back to JSON and parsed again as a typed list of
                // entries.
                List<Entity_DialogEntityList> dataList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_DialogEntityList.class);
                // The list is cleared even when the response is empty, so entries from an earlier
                // level never outlive a successful fetch.
                if (entityEventDialogEntityLists == null) {
                    entityEventDialogEntityLists = new ArrayList<>();
                } else {
                    entityEventDialogEntityLists.clear();
                }
                if (dataList != null && dataList.size() > 0) {
                    entityEventDialogEntityLists.addAll(dataList);
                }
                // With entries present, any open option dialog is closed and playback starts at
                // entry 0. A branch entry opens the option dialog; otherwise the first line of the
                // entry is shown.
                if (entityEventDialogEntityLists != null && entityEventDialogEntityLists.size() > 0) {
                    if (dialogModellingDialogueOptionSquarePreview != null) {
                        dialogModellingDialogueOptionSquarePreview.dismiss();
                    }
                    // If entry 0 has no lines, nothing new is shown and the screen stays as it
                    // was.
                    if (entityEventDialogEntityLists.get(0).getDialogList() != null && entityEventDialogEntityLists.get(0).getDialogList().size() > 0) {
                        if (entityEventDialogEntityLists.get(0).getIsBranch() == 1) {
                            dialogueOptionDialog(entityEventDialogEntityLists.get(0).getDialogList().get(0).getName(), 0, entityEventDialogEntityLists.get(0).getDialogList());
                        } else {
                            dialogueDialog(entityEventDialogEntityLists.get(0).getDialogList().get(0).getName(), 0,
                                    entityEventDialogEntityLists.get(0).getDialogList().get(0).getDialogContent(),
                                    entityEventDialogEntityLists.get(0).getDialogList().get(0).getVoiceUrl(),
                                    entityEventDialogEntityLists.get(0).getDialogType(),
                                    entityEventDialogEntityLists.get(0).getDialogList().get(0).getSex(),
                                    entityEventDialogEntityLists.get(0).getDialogList().get(0).getStandUrl(),
                                    entityEventDialogEntityLists.get(0).getDialogList().get(0).getIsExup());
                        }
                    }
                } else {
                    // An empty result prompts the user only when a chosen option led here. An
                    // empty root fetch shows no prompt.
                    if (dialogListBean != null) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "预览结束，要返回编辑界面吗？", "返回", "再看一遍",
                                new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        // Unlike the prompt in dialogueDialog, the left button
                                        // here closes the line dialog before finishing.
                                        if (dialogModellingSquarePreview != null && dialogModellingSquarePreview.isShowing()) {
                                            dialogModellingSquarePreview.dismiss();
                                        }
                                        finish();
                                    }

                                    @Override
                                    public void doRightJob() {
                                        // The right button clears both dialogs so the restarted
                                        // root playback begins on an empty screen.
                                        if (dialogModellingSquarePreview != null && dialogModellingSquarePreview.isShowing()) {
                                            dialogModellingSquarePreview.dismiss();
                                        }
                                        if (dialogModellingDialogueOptionSquarePreview != null && dialogModellingDialogueOptionSquarePreview.isShowing()) {
                                            dialogModellingDialogueOptionSquarePreview.dismiss();
                                        }
                                        network_selectEventDialogEntityList(null);//获取事件的对话列表
                                    }
                                });
                        confirmDialog.show();
                    }
                }
            }

            // On failure or timeout nothing happens, and both the list and the dialogs on screen
            // stay as they were.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);


    }


}
