/*
 * Activity that plays an event's dialog flow as a preview over a blurred background, using the
 * role, event and scene data carried in the launching intent. initData asks the server for the
 * root entries (parent dialog id 0). The first entry of each response opens either a single-line
 * dialog or, when its isBranch is 1, an option dialog. Finishing a line steps to the entry at the
 * index the dialog reports; choosing an option requests that option's children. The flow ends with
 * the favor dialog when ncreaseFeelValue is positive, and otherwise finishes the activity.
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
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogPerViewEntityList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_DialogueOption_Message;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Message_SquarePreview;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_SquareFavorPromote;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_Event_Message_Preview extends Base_Activity {
    private Entity_AddRole addRole;
    private EntityList entityList;
    /**
     * Latest server response, cleared and refilled by every networkSelectDialogPerViewEntityList
     * call; dialogueDialog's completion callback indexes into it.
     */
    private List<Entity_DialogEntityList> entityEventDialogEntityLists = new ArrayList<>();
    private Entity_AvatarHouse avatarHouse;
    private Entity_EventSchemaList eventSchemaList;
    private boolean onlookers;
    private boolean isEventType;
    /**
     * Favor value shown by the favor dialog; it must be positive for that dialog to appear instead
     * of a plain finish.
     */
    private int ncreaseFeelValue;

    /**
     * Set when the chosen option has isExup > 0 and passed to the next line dialog; cleared again
     * before the line after that, so it affects only the first line following such an option.
     */
    private boolean isShowFavorPromote;
    private String url;


    private AppCompatImageView img_preview_bg;
    /**
     * Current dialogs are kept in fields so a later step can dismiss them or stop voice playback
     * before replacing them.
     */
    private Dialog_Modelling_Message_SquarePreview dialogModellingSquarePreview = null;
    private Dialog_Modelling_DialogueOption_Message dialogModellingDialogueOptionSquarePreview = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_event_preview;
    }

    @Override
    protected void getCurrentIntent() {
        // If the "INTENT_MODEL" extra is missing, every field keeps its default: no role or event
        // id is sent, the fallback background is used and the favor value stays 0.
        BaseIntent_CarryData intentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentCarryData != null) {
            addRole = intentCarryData.getAddRole();
            entityList = intentCarryData.getEntityList();
            eventSchemaList = intentCarryData.getEventSchemaList();
            avatarHouse = intentCarryData.getAvatarHouse();
            onlookers = intentCarryData.isOnlookers();
            isEventType = intentCarryData.isEventType();
            ncreaseFeelValue = intentCarryData.getNcreaseFeelValue();
            url = intentCarryData.getUrl();
        }
    }

    @Override
    protected void initView() {
        img_preview_bg = findViewById(R.id.img_preview_bg);
        // Background precedence is the event schema's place background, then the avatar house
        // background, then the bundled no-background drawable; each is blurred before display.
        // SIZE_ORIGINAL hands the full-size bitmap to the blur.
        if (eventSchemaList != null && StringUtil.isNotBlank(eventSchemaList.getPlaceBackground())) {
            Glide.with(this)
                    .asBitmap()
                    .load(eventSchemaList.getPlaceBackground())
                    .placeholder(R.drawable.modelling_default_scene_bg)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Runs after the async load completes, so the placeholder shows until
                            // the blurred bitmap replaces it.
                            Bitmap imgUrl = PickerViewAnimateUtil.blur(resource, Act_Event_Message_Preview.this);
                            img_preview_bg.setImageBitmap(imgUrl);
                        }
                    });
        } else if (avatarHouse != null && StringUtil.isNotBlank(avatarHouse.getBackgroundUrl())) {
            Glide.with(this)
                    .asBitmap()
                    .load(avatarHouse.getBackgroundUrl())
                    .placeholder(R.drawable.modelling_default_scene_bg)
                    .dontAnimate()
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap imgUrl = PickerViewAnimateUtil.blur(resource, Act_Event_Message_Preview.this);
                            img_preview_bg.setImageBitmap(imgUrl);
                        }
                    });
        } else {
            Bitmap imgUrl = PickerViewAnimateUtil.blur(BitmapFactory.decodeResource(getResources(), R.drawable.modelling_home_no_bg), this);
            img_preview_bg.setImageBitmap(imgUrl);
        }

        if (isEventType) {
            // Integer division for event types: 25 becomes 2, but any value from 1 to 9 becomes 0,
            // which skips the favor dialog and just finishes.
            ncreaseFeelValue=ncreaseFeelValue / 10;
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // A null parent means the request is sent with parent id 0 and fetches the root entries.
        networkSelectDialogPerViewEntityList(null);
    }

    @Override
    protected void onResumeData() {
    }


    /**
     * 第一屏对话框
     */
    private void dialogueDialog(String contentRoleKey, int currentSceneNumber, String dialogContent, String voiceUrl, int dialogType, int talkerType, String url) {
        dialogModellingSquarePreview = new Dialog_Modelling_Message_SquarePreview(this, contentRoleKey, currentSceneNumber, dialogContent, voiceUrl, dialogType, addRole, talkerType, onlookers, url,isShowFavorPromote)
                .setSelectedCallback(new Dialog_Modelling_Message_SquarePreview.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int clickType) {
                        // clickType is used as an index into the latest entry list. An index past
                        // the end, or an entry without dialogs, ends the conversation: the favor
                        // dialog if there is a positive value, otherwise finish.
                        if (entityEventDialogEntityLists != null && entityEventDialogEntityLists.size() > clickType
                                && entityEventDialogEntityLists.get(clickType).getDialogList() != null && entityEventDialogEntityLists.get(clickType).getDialogList().size() > 0) {
                            // Moving to another line without a new option selection drops the
                            // favor flag set in selectAction.
                            isShowFavorPromote=false;
                            if (dialogModellingSquarePreview != null) {
                                dialogModellingSquarePreview.dismiss();
                            }
                            // A branch entry switches to the option dialog, using its first
                            // dialog's name and stand image as speaker and portrait.
                            if (entityEventDialogEntityLists.get(clickType).getIsBranch() == 1) {
                                dialogueOptionDialog(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getName(), clickType, entityEventDialogEntityLists.get(clickType).getDialogList(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getStandUrl());
                            } else {
                                // Only when the next line has a voice URL is the current dialog's
                                // player stopped, before the field is reassigned to the new
                                // dialog.
                                if (StringUtil.isNotBlank(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getVoiceUrl())) {
                                    dialogModellingSquarePreview.stopPlayer();
                                }
                                dialogueDialog(entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getName(), clickType, entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogContent(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getVoiceUrl(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getDialogType(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getSex(), entityEventDialogEntityLists.get(clickType).getDialogList().get(0).getStandUrl());
                            }
                        } else {
                            if (ncreaseFeelValue > 0) {
                                favorPromoteDialog();
                            } else {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void disMiss() {
                        // Closing a line dialog any other way ends the whole preview.
                        finish();
                    }
                });

        if (dialogModellingSquarePreview != null) {
            dialogModellingSquarePreview.show();
        }
    }

    /**
     * 第二屏选项
     *
     * @param contentRoleKey
     * @param currentSceneNumber
     * @param optionsData
     */
    private void dialogueOptionDialog(String contentRoleKey, int currentSceneNumber, List<DialogListBean> optionsData, String url) {
        dialogModellingDialogueOptionSquarePreview = new Dialog_Modelling_DialogueOption_Message(this, contentRoleKey, currentSceneNumber, optionsData, addRole, onlookers, url, new Dialog_Modelling_DialogueOption_Message.OnItemCloseListener() {
            @Override
            public void selectAction(int currentSceneNumber, DialogListBean dialogEntityListBean) {
                // An option with isExup > 0 makes the following line dialog show the favor
                // promotion.
                if (dialogEntityListBean.getIsExup() > 0) {
                    isShowFavorPromote=true;
                }
                if (dialogEntityListBean != null) {
                    // The option's dialog id becomes the parent id of the next request, so the
                    // server returns that option's follow-up entries.
                    networkSelectDialogPerViewEntityList(dialogEntityListBean);
                }
            }

            @Override
            public void disMiss() {
                // Closing the option dialog ends the preview.
                finish();
            }
        });
        if (dialogModellingDialogueOptionSquarePreview != null) {
            dialogModellingDialogueOptionSquarePreview.show();
        }
    }

    /**
     * 好感升级弹窗
     */
    private void favorPromoteDialog() {
        // The favor dialog receives the value after any division in initView, and every completion
        // finishes the activity.
        new Dialog_Modelling_SquareFavorPromote(this,ncreaseFeelValue,url,addRole,entityList).setSelectedCallback(new Dialog_Modelling_SquareFavorPromote.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(boolean isOption) {
                finish();
            }
        }).show();
    }

    /**
     * 查询事件OR文字场景流程推送 文字对话
     *
     * @param dialogListBean
     */
    private void networkSelectDialogPerViewEntityList(DialogListBean dialogListBean) {
        Network_SelectDialogPerViewEntityList selectDialogPerViewEntityList = new Network_SelectDialogPerViewEntityList();
        // Role and event ids are set only when present in the intent data; otherwise the request
        // goes out without them.
        if (addRole != null) {
            selectDialogPerViewEntityList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (entityList != null) {
            selectDialogPerViewEntityList.setTargetEventId(entityList.getAvatarEventEntityId());
        }
        if (dialogListBean != null) {
            selectDialogPerViewEntityList.setParentDialogId(dialogListBean.getAvatarEventDialogEntityId());
        } else {
            // 0 marks the root of the event's dialog tree and is used only for the initial call
            // from initData.
            selectDialogPerViewEntityList.setParentDialogId(0L);
        }

        RequestManager.getInstance().requestListDataByGet(getContext(), selectDialogPerViewEntityList, Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object object, String msg) {
                // The response data is serialized back to JSON and parsed as a list, whatever
                // concrete type getData returned.
                List<Entity_DialogEntityList> entityEventDialogEntityList = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_DialogEntityList.class);
                // The list is emptied before use, so entries from a previous level never remain
                // and indexes from dialogueDialog refer only to this response.
                if (entityEventDialogEntityLists == null) {
                    entityEventDialogEntityLists = new ArrayList<>();
                } else {
                    entityEventDialogEntityLists.clear();
                }
                if (entityEventDialogEntityList != null && entityEventDialogEntityList.size() > 0) {
                    entityEventDialogEntityLists.addAll(entityEventDialogEntityList);
                }
                if (entityEventDialogEntityLists != null && entityEventDialogEntityLists.size() > 0) {
                    // The option dialog that triggered this request is dismissed once new entries
                    // exist; with an empty response it stays on screen until the activity
                    // finishes.
                    if (dialogModellingDialogueOptionSquarePreview != null) {
                        dialogModellingDialogueOptionSquarePreview.dismiss();
                    }
                    // Only the first entry starts the next screen; later entries are reached
                    // through the index that dialogueDialog reports on completion.
                    if (entityEventDialogEntityLists.get(0).getDialogList() != null && entityEventDialogEntityLists.get(0).getDialogList().size() > 0) {
                        if (entityEventDialogEntityLists.get(0).getIsBranch() == 1) {
                            dialogueOptionDialog(entityEventDialogEntityLists.get(0).getDialogList().get(0).getName(), 0, entityEventDialogEntityLists.get(0).getDialogList(), entityEventDialogEntityLists.get(0).getDialogList().get(0).getStandUrl());
                        } else {
                            dialogueDialog(entityEventDialogEntityLists.get(0).getDialogList().get(0).getName(), 0, entityEventDialogEntityLists.get(0).getDialogList().get(0).getDialogContent(), entityEventDialogEntityLists.get(0).getDialogList().get(0).getVoiceUrl(), entityEventDialogEntityLists.get(0).getDialogType(), entityEventDialogEntityLists.get(0).getDialogList().get(0).getSex(), entityEventDialogEntityLists.get(0).getDialogList().get(0).getStandUrl());
                        }
                    }
                } else {
                    // An empty response after an option selection ends the flow. An empty response
                    // to the initial root request does nothing, leaving only the background shown.
                    if (dialogListBean != null) {
                        if (ncreaseFeelValue > 0) {
                            favorPromoteDialog();
                        } else {
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object object, String msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

}
