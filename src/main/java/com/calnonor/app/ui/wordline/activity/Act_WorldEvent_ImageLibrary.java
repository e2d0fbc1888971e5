/*
 * Lists role templates fetched from the server and lets the user add or edit them through
 * Dialog_AiWorld_Library. initView builds the views and the adapter, which initListener needs
 * already in place, and initData starts the first fetch. Both the create text and a tap on a
 * listed template open the dialog, whose callback goes to network_editRoleTemplate. A successful
 * add or edit runs network_selectAiWorldRoleTemplateList again, which refills the shared template
 * list and hands it to the adapter, so the screen follows the server after every change.
 */
package com.calnonor.app.ui.wordline.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleTemplateResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditRoleTemplate;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldRoleTemplateList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.wordline.dialog.Dialog_AiWorld_Library;
import com.calnonor.app.ui.worldevent.adapter.Adapter_Dialog_MyCreateImage;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:图片库列表
 */

public class Act_WorldEvent_ImageLibrary extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_playing_back;//返回
    private AppCompatTextView tv_shortcut_create_image;//创建图片
    private RecyclerView rec_imageList;//图片列表

    /**
     * Holds the templates from the latest successful fetch; each fetch clears and refills it
     * rather than appending, then passes it to the adapter.
     */
    private List<AvatarAiWorldRoleTemplateResponse> avatarAiWorldRoleTemplateResponseArrayList = new ArrayList<>();
    private Adapter_Dialog_MyCreateImage adapterDialogMyCreateImage;
    /**
     * Nothing in this class assigns it, so it keeps its default of 0, and both the first load and
     * every reload after an edit ask for that page.
     */
    private int pageNum;//当前页


    @Override
    protected int getLayoutId() {
        return R.layout.act_world_event_image_library;
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);
        tv_shortcut_create_image = findViewById(R.id.tv_shortcut_create_image);
        rec_imageList = findViewById(R.id.rec_imageList);
        // The adapter must exist before initListener runs, since that method registers the item
        // listener on it.
        adapterDialogMyCreateImage = new Adapter_Dialog_MyCreateImage(this);
        rec_imageList.setAdapter(adapterDialogMyCreateImage);
    }

    @Override
    protected void initData() {
        network_selectAiWorldRoleTemplateList(pageNum);
    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);
        tv_shortcut_create_image.setOnClickListener(this);


        // The adapter reports the tapped item as an Object, so it is cast back to the template
        // type before the dialog is opened with it.
        adapterDialogMyCreateImage.setSelectedListener(new Adapter_Dialog_MyCreateImage.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object data, boolean isOnFocus) {
                AvatarAiWorldRoleTemplateResponse bean = (AvatarAiWorldRoleTemplateResponse) data;
                if (bean != null) {
                    Dialog_AiWorld_Library mDialogAiWorld_library = new Dialog_AiWorld_Library(Act_WorldEvent_ImageLibrary.this, bean, new Dialog_AiWorld_Library.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected(int fakeRoleOrTemp, String role_cur_id, String cur_type, int cur_publicType, int selectedVoice, AvatarAiWorldRoleTemplateResponse data) {
                            // Whether this becomes an add or an edit is decided by the data the
                            // dialog hands back, not by the bean passed in above.
                            network_editRoleTemplate(fakeRoleOrTemp, role_cur_id, cur_type, cur_publicType, selectedVoice, data);
                            return false;
                        }
                    });
                    mDialogAiWorld_library.show();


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
        // Only the back icon and the create text register this listener, so any other id does
        // nothing.
        int i = v.getId();
        if (i == R.id.img_playing_back) {
            finish();
        } else if (i == R.id.tv_shortcut_create_image) {
            //创建角色
            Dialog_AiWorld_Library mDialogAiWorld_library = new Dialog_AiWorld_Library(this, null, new Dialog_AiWorld_Library.OnItemSelectedListener() {
                @Override
                public boolean onItemSelected(int fakeRoleOrTemp, String role_cur_id, String type, int cur_bean_publicType, int selectedVoice, AvatarAiWorldRoleTemplateResponse data) {
                    network_editRoleTemplate(fakeRoleOrTemp, role_cur_id, type, cur_bean_publicType, selectedVoice, data);
                    return false;
                }
            });
            mDialogAiWorld_library.show();

        }
    }


    /**
     * Builds the add-or-edit request from the dialog's choices and posts it. A non-null data
     * selects opFlag 2 and carries that template's id; null selects opFlag 1 with no id. Failure
     * and timeout are ignored, so the list on screen stays as it was.
     */
    private void network_editRoleTemplate(int fakeRoleOrTemp, String role_cur_id, String type, int cur_bean_publicType, int selectedVoice, AvatarAiWorldRoleTemplateResponse data) {
        Network_EditRoleTemplate edit_roleTemplate = new Network_EditRoleTemplate();
        //1、新增角色模板 2、编辑角色模板
        if (data != null) {
            edit_roleTemplate.setOpFlag(2);
            edit_roleTemplate.setAvatarAiWorldRoleTemplateId(data.getAvatarAiWorldRoleTemplateId());
        } else {
            edit_roleTemplate.setOpFlag(1);
        }
        edit_roleTemplate.setRoleType(fakeRoleOrTemp);
        // role_cur_id must be a decimal string: "42" becomes 42L, while null or non-numeric text
        // throws NumberFormatException before any request is sent.
        edit_roleTemplate.setRoleId(Long.parseLong(role_cur_id));
        edit_roleTemplate.setTemplateType(type);
        edit_roleTemplate.setScope(cur_bean_publicType);
        edit_roleTemplate.setIsVoice(selectedVoice);
        RequestManager.getInstance().requestComDataByPost(this, edit_roleTemplate, AvatarAiWorldRoleTemplateResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModelLeft, Object mCallbackTransRole, String responseJson) {
                // Reloads so the added or edited template appears, using the same pageNum as the
                // first load.
                network_selectAiWorldRoleTemplateList(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModelLeft, Object mCallbackTransRole, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * Fetches the template list for the given page and, on success, replaces the adapter's
     * contents; on failure or timeout the current list is left untouched.
     */
    private void network_selectAiWorldRoleTemplateList(int pageNumbers) {
        Network_SelectAiWorldRoleTemplateList data = new Network_SelectAiWorldRoleTemplateList();
        data.setPageNum(pageNumbers);
        data.setPageSize(-1);
        RequestManager.getInstance().requestListDataByGet(this, data, AvatarAiWorldRoleTemplateResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModelLeft, Object mCallbackTransRole, String responseJson) {
                // The response data arrives as a generic object, so it is written out as JSON and
                // parsed back into a typed list of templates.
                List<AvatarAiWorldRoleTemplateResponse> mRecommendAudioEntityList_temp = JSON.parseArray(JSON.toJSONString(responseJsonModelLeft.getData()), AvatarAiWorldRoleTemplateResponse.class);
                // Clearing instead of appending makes each fetch replace the previous results, so
                // a reload after an edit shows no duplicates; a null parse result leaves the list
                // empty.
                if (avatarAiWorldRoleTemplateResponseArrayList == null) {
                    avatarAiWorldRoleTemplateResponseArrayList = new ArrayList<>();
                } else {
                    avatarAiWorldRoleTemplateResponseArrayList.clear();
                }
                if (mRecommendAudioEntityList_temp != null) {
                    avatarAiWorldRoleTemplateResponseArrayList.addAll(mRecommendAudioEntityList_temp);
                }
                adapterDialogMyCreateImage.setData(avatarAiWorldRoleTemplateResponseArrayList);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModelLeft, Object mCallbackTransRole, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


}
