/*
 * Shows a preview of an event's dialogue over a blurred background, one dialog at a time.
 * getCurrentIntent loads the carried data first, initView picks the background from it, and
 * initData takes the dialogue entries either from the server (onlookers mode) or from the carried
 * list. Each dialog's completion callback opens the next dialog: a plain dialogue, an options
 * dialog or a favor dialog. A plain dialogue's completion index is looked up in
 * entityEventDialogEntityLists, the shared top-level list, and an index past its end closes the
 * activity.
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
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_EventDialogEntityList;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.entityevent.DialogEntityListBean;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDialogEntityList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_DialogueOption_Preview;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_EventPreview_FavorPromote;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Preview;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_Event_Square_Preview extends Base_Activity{

    /**
     * Role whose avatar role id is sent with the server query; it is also passed to the plain and
     * options dialogs.
     */
    private Entity_AddRole addRole;
    /**
     * Event entity whose id is sent as the target entity in the onlookers query.
     */
    private EntityList entityList;
    /**
     * Working list of top-level entries. The plain-dialogue completion index is looked up here, so
     * it must be filled before the first dialog opens.
     */
    private List<Entity_EventDialogEntityList> entityEventDialogEntityLists = new ArrayList<>();
    /**
     * Entries carried in by the intent and copied into the working list in non-onlookers mode. It
     * starts empty, so with no intent data initData opens nothing.
     */
    private List<Entity_EventDialogEntityList> carryDataEntityEventDialogEntityLists = new ArrayList<>();
    /**
     * initView sets a background only when this is non-null, and its place background comes first.
     */
    private Entity_EventSchemaList eventSchemaList;
    private AppCompatImageView img_preview_bg;
    /**
     * Gives the second-choice background URL and is handed to the plain and options dialogs.
     */
    private Entity_AvatarHouse avatarHouse;
    /**
     * True means the entries are fetched from the server instead of being taken from the intent.
     */
    private boolean onlookers;


    @Override
    protected void getCurrentIntent() {
        // With no "INTENT_MODEL" extra, every field keeps its default: onlookers is false and the
        // carried list is empty, so no dialog appears.
        BaseIntent_CarryData intentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if(intentCarryData != null){
            addRole = intentCarryData.getAddRole();
            entityList = intentCarryData.getEntityList();
            carryDataEntityEventDialogEntityLists = intentCarryData.getEventDialogEntityLists();
            eventSchemaList = intentCarryData.getEventSchemaList();
            avatarHouse = intentCarryData.getAvatarHouse();
            onlookers = intentCarryData.isOnlookers();
        }
    }

    @Override
    protected void initView() {
        img_preview_bg = (AppCompatImageView) findViewById(R.id.img_preview_bg);
        // With a null schema the image view gets no background at all, even if the avatar house
        // has one.
        if(eventSchemaList != null){
            //适配背景
            if(StringUtil.isNotBlank(eventSchemaList.getPlaceBackground())){
                // SIZE_ORIGINAL loads the full-size bitmap, which is then blurred before it is
                // shown.
                Glide.with(this)
                        .asBitmap()
                        .load(eventSchemaList.getPlaceBackground())
                        .placeholder(R.drawable.modelling_default_scene_bg)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap bitmap = PickerViewAnimateUtil.blur(resource,Act_Event_Square_Preview.this);
                                img_preview_bg.setImageBitmap(bitmap);
                            }
                        });
            }else if(avatarHouse != null && StringUtil.isNotBlank(avatarHouse.getBackgroundUrl())){
                // Used only when the schema has a blank place background and the avatar house has
                // a non-blank URL.
                Glide.with(this)
                        .asBitmap()
                        .load(avatarHouse.getBackgroundUrl())
                        .placeholder(R.drawable.modelling_default_scene_bg)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap bitmap = PickerViewAnimateUtil.blur(resource,Act_Event_Square_Preview.this);
                                img_preview_bg.setImageBitmap(bitmap);
                            }
                        });
            }else {
                // Last choice: the bundled image is decoded and blurred at once on this thread,
                // with no Glide load.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.modelling_home_no_bg);
                Bitmap blurBitmap = PickerViewAnimateUtil.blur(bitmap, this);
                img_preview_bg.setImageBitmap(blurBitmap);
            }
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initData() {
        // In onlookers mode the carried entries are ignored and the first dialog waits for the
        // server reply.
        if(onlookers){
            network_selectEventDialogEntityList(entityList);
        }else{
            // Clearing before the copy means the list holds only the carried entries. Copying the
            // elements into a separate list keeps later clears from emptying the carried one.
            if(entityEventDialogEntityLists == null){
                entityEventDialogEntityLists = new ArrayList<>();
            }else{
                entityEventDialogEntityLists.clear();
            }
            if(carryDataEntityEventDialogEntityLists != null && carryDataEntityEventDialogEntityLists.size() > 0){
                entityEventDialogEntityLists.addAll(carryDataEntityEventDialogEntityLists);
                // The first entry opens at scene 0: as an options dialog if it has nested entries,
                // otherwise as a plain dialogue. Its feel value is not checked here, so no favor
                // dialog can open first.
                if(entityEventDialogEntityLists.get(0).getDialogEntityList() != null && entityEventDialogEntityLists.get(0).getDialogEntityList().size() > 0){
                    dialogueOptionDialog(entityEventDialogEntityLists.get(0).getName(), 0, entityEventDialogEntityLists.get(0).getDialogEntityList());
                }else {
                    dialogueDialog(entityEventDialogEntityLists.get(0).getName(), 0, entityEventDialogEntityLists.get(0).getDialogContent(), entityEventDialogEntityLists.get(0).getVoiceUrl(), entityEventDialogEntityLists.get(0).getDialogType());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_event_preview;
    }

    @Override
    protected void initListener() {

    }

    /**
     * 查看弹窗
     */
    private void dialogueDialog(final String name,final int guideScene,final String dialogContent,final String voiceUrl,final int dialogType){
        // Chains forward: the index the dialog reports picks the next top-level entry, which is
        // checked in the same order as in initData, with the favor case added.
        new Dialog_Modelling_Preview(this,name,guideScene,dialogContent,voiceUrl,dialogType,avatarHouse,addRole).setSelectedCallback(new Dialog_Modelling_Preview.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {
                // For example, with three entries a clickType of 2 opens entry 2, while a
                // clickType of 3 (or any larger value) finishes the activity.
                if(entityEventDialogEntityLists != null && entityEventDialogEntityLists.size() > clickType){
                    // A positive feel value with nested entries shows the favor dialog first. isOption false makes its
                    // completion open a plain dialogue rather than an options dialog.
                    if(entityEventDialogEntityLists.get(clickType).getFeelValue() > 0 && entityEventDialogEntityLists.get(clickType).getDialogEntityList() != null && entityEventDialogEntityLists.get(clickType).getDialogEntityList().size() > 0){
                        favorPromoteDialog(clickType, entityEventDialogEntityLists.get(clickType).getDialogEntityList(), false);
                    }else if(entityEventDialogEntityLists.get(clickType).getDialogEntityList() != null && entityEventDialogEntityLists.get(clickType).getDialogEntityList().size() > 0){
                        // Nested entries with no positive feel value go straight to an options
                        // dialog named after the selected entry.
                        dialogueOptionDialog(entityEventDialogEntityLists.get(clickType).getName(), clickType, entityEventDialogEntityLists.get(clickType).getDialogEntityList());
                    }else {
                        dialogueDialog(entityEventDialogEntityLists.get(clickType).getName(), clickType, entityEventDialogEntityLists.get(clickType).getDialogContent(), entityEventDialogEntityLists.get(clickType).getVoiceUrl(), entityEventDialogEntityLists.get(clickType).getDialogType());
                    }
                }else{
                    finish();
                }
            }
        }).show();

    }

    /**
     * 选项弹窗
     */
    private void dialogueOptionDialog(final String name,final int guideScene, List<DialogEntityListBean> eventDialogEntityLists){
        // Each option pick branches on the picked bean itself, not on the top-level list. A null
        // bean opens nothing further.
        new Dialog_Modelling_DialogueOption_Preview(this,name,guideScene,eventDialogEntityLists,avatarHouse,addRole, new Dialog_Modelling_DialogueOption_Preview.OnItemCloseListener() {
            @Override
            public void selectAction(int clickType ,DialogEntityListBean dialogEntityListBean) {
                if(dialogEntityListBean != null){
                    if(dialogEntityListBean.getDialogEntityList() != null && dialogEntityListBean.getDialogEntityList().size() > 0){
                        // A positive feel value routes through the favor dialog with isOption
                        // true, so its completion opens an options dialog for the chosen nested
                        // entry.
                        if(dialogEntityListBean.getFeelValue() > 0){
                            favorPromoteDialog(clickType, dialogEntityListBean.getDialogEntityList(), true);
                        } else {
                            dialogueOptionDialog(dialogEntityListBean.getName(), clickType, dialogEntityListBean.getDialogEntityList());
                        }
                    }else{
                        // An option without nested entries becomes a plain dialogue. When that
                        // dialogue completes, its index is looked up in the top-level list, not in
                        // this option's list.
                        dialogueDialog(dialogEntityListBean.getName(), clickType, dialogEntityListBean.getDialogContent(), dialogEntityListBean.getVoiceUrl(), dialogEntityListBean.getDialogType());
                    }
                }
            }

            @Override
            public void disMiss() {

            }
        }).show();
    }

    /**
     * 好感度弹窗
     */
    private void favorPromoteDialog(int guideScene, final List<DialogEntityListBean> dialogEntityListBean, final boolean isOption){
        // The completion index picks an element of the given nested list, so it must be within
        // that list's size.
        new Dialog_Modelling_EventPreview_FavorPromote(this,guideScene,dialogEntityListBean,isOption).setSelectedCallback(new Dialog_Modelling_EventPreview_FavorPromote.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType, boolean isOption) {
                // Branches on the isOption value the dialog reports, which shadows the parameter
                // of the same name. Options go to an options dialog and anything else to a plain
                // dialogue.
                if(isOption){
                    dialogueOptionDialog(dialogEntityListBean.get(clickType).getName(), clickType, dialogEntityListBean.get(clickType).getDialogEntityList());
                }else{
                    dialogueDialog(dialogEntityListBean.get(clickType).getName(), clickType, dialogEntityListBean.get(clickType).getDialogContent(), dialogEntityListBean.get(clickType).getVoiceUrl(), dialogEntityListBean.get(clickType).getDialogType());
                }
            }
        }).show();
    }

    /**
     * 查询事件提示语和选项
     */
    private void network_selectEventDialogEntityList(EntityList entityList){
        Network_SelectDialogEntityList networkSelectDialogEntityList = new Network_SelectDialogEntityList();
        // The same avatar role id fills both the role and the target role of the query. When
        // addRole is null, both are left unset.
        if(addRole != null){
            networkSelectDialogEntityList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if(addRole != null){
            networkSelectDialogEntityList.setTargetAvatarRoleId(addRole.getAvatarRoleId());
        }
        if(entityList != null){
            networkSelectDialogEntityList.setTargetAvatarEventEntityId(entityList.getAvatarEventEntityId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(), networkSelectDialogEntityList, Entity_EventDialogEntityList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Serializes the response data back to JSON and parses it as a list of top-level
                // entries, so the item type does not depend on the one the request manager was
                // given.
                List<Entity_EventDialogEntityList>  list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_EventDialogEntityList.class);
                if(entityEventDialogEntityLists == null){
                    entityEventDialogEntityLists = new ArrayList<>();
                }else{
                    // Replaces any earlier entries, so a repeated reply restarts the sequence from
                    // a fresh list.
                    entityEventDialogEntityLists.clear();
                }
                if(list != null && list.size() > 0){
                    entityEventDialogEntityLists.addAll(list);
                }
                // An empty or null reply ends here with no dialog, leaving only the background.
                if(entityEventDialogEntityLists.isEmpty()){
                    return;
                }
                // Opens the first entry exactly as initData does in non-onlookers mode.
                if(entityEventDialogEntityLists.get(0).getDialogEntityList() != null && entityEventDialogEntityLists.get(0).getDialogEntityList().size() > 0){
                    dialogueOptionDialog(entityEventDialogEntityLists.get(0).getName(), 0, entityEventDialogEntityLists.get(0).getDialogEntityList());
                }else{
                    dialogueDialog(entityEventDialogEntityLists.get(0).getName(), 0, entityEventDialogEntityLists.get(0).getDialogContent(), entityEventDialogEntityLists.get(0).getVoiceUrl(), entityEventDialogEntityLists.get(0).getDialogType());
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseError) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true,true);
    }


}
