/*
 * Adds a new large map to a world, or renames an existing one, through a single name field. When
 * the "INTENT_MODEL" parcelable holds a map model, the screen is in edit mode and is titled and
 * prefilled with that map's name; otherwise it is titled for adding. On confirm, the name is
 * checked for blankness, and then network_editAiWorldMap posts a Network_EditAiWorldMap request
 * with op flag 2 for edit or 1 for add. On success the screen returns result code 20 and closes.
 */
package com.calnonor.app.ui.wordline.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorldMap;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.StringUtil;

public class Act_EditWorldMap extends Base_Activity implements View.OnClickListener {

    //返回
    private AppCompatImageView img_playing_back;

    private AppCompatTextView tv_ai_worldNameTitle;

    private AppCompatEditText edit_WorldLine_text;

    private AppCompatTextView tv_edit_determine;

    /**
     * Null means add mode. Both initView and onClick branch on this field.
     */
    private AvatarAiWorldMapResponse avatarAiWorldMapResponse = null;
    /**
     * Its world id is read in both add and edit mode, so the caller has to supply this model.
     */
    private AvatarAiWorldResponse avatarAiWorldResponse;

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        BaseIntent_CarryData intentCarryData = intent.getParcelableExtra("INTENT_MODEL");
        if (intentCarryData != null) {
            avatarAiWorldMapResponse = intentCarryData.getAvatarAiWorldMapResponse();

            avatarAiWorldResponse=intentCarryData.getAvatarAiWorldResponse();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_world_map;
    }

    @Override
    protected void initView() {
        //返回
        img_playing_back = findViewById(R.id.img_playing_back);

        tv_ai_worldNameTitle = findViewById(R.id.tv_ai_worldNameTitle);

        edit_WorldLine_text = findViewById(R.id.edit_WorldLine_text);

        tv_edit_determine = findViewById(R.id.tv_edit_determine);

        // A map whose name is blank gets the add title and an empty field. onClick still takes the
        // edit path, because the model itself is present.
        if (avatarAiWorldMapResponse != null) {//编辑
            if (StringUtil.isNotBlank(avatarAiWorldMapResponse.getMapName())) {
                // The title is the map's name followed by 编辑, while the field holds the bare name.
                tv_ai_worldNameTitle.setText(avatarAiWorldMapResponse.getMapName() + "编辑");
                edit_WorldLine_text.setText(avatarAiWorldMapResponse.getMapName());
            } else {
                tv_ai_worldNameTitle.setText("添加大地图");
            }
        } else {
            tv_ai_worldNameTitle.setText("添加大地图");
        }
    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);
        tv_edit_determine.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_playing_back) {
            finish();
        } else if (v.getId() == R.id.tv_edit_determine) {
            // Blank covers empty or whitespace-only text. The toast asks for a map name, and no
            // request is sent.
            if (StringUtil.isBlank(edit_WorldLine_text.getText().toString())) {
                ToastUtil.toastLongMessage("请输入地图名");
                return;
            }
            if (avatarAiWorldMapResponse != null) {//编辑
                // Edit mode passes the map's own id so the request names the map being changed.
                this.network_editAiWorldMap(2, avatarAiWorldResponse.getAvatarAiWorldId(), avatarAiWorldMapResponse.getAvatarAiWorldMapId(), edit_WorldLine_text.getText().toString()
                        , avatarAiWorldMapResponse.getPreTaskId(), avatarAiWorldMapResponse.getBizStatus());
            } else {//添加地图
                // A new map passes id 0. network_editAiWorldMap skips ids that are not positive,
                // so no map id goes into the request.
                this.network_editAiWorldMap(1, avatarAiWorldResponse.getAvatarAiWorldId(), 0, edit_WorldLine_text.getText().toString()
                        , 0, null);
            }
        }

    }

    private void network_editAiWorldMap(Integer opFlag, long avatarAiWorldId, long avatarAiWorldMapId, String mapName, long preTaskId, Integer bizStatus) {
        Network_EditAiWorldMap network_editAiWorldMap = new Network_EditAiWorldMap();
        network_editAiWorldMap.setOpFlag(opFlag);

        // Ids of 0 or less, and a blank name, are left unset on the request instead of being sent.
        if(avatarAiWorldId>0)
            network_editAiWorldMap.setAvatarAiWorldId(avatarAiWorldId);
        if(avatarAiWorldMapId>0)
            network_editAiWorldMap.setAvatarAiWorldMapId(avatarAiWorldMapId);
        if(StringUtil.isNotBlank(mapName))
            network_editAiWorldMap.setMapName(mapName);

        // The response body is parsed as a plain Object, because only the success callback is
        // acted on.
        RequestManager.getInstance().requestComDataByPost(this, network_editAiWorldMap
                , Object.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                        // Result code 20 is returned with no data intent before the screen closes.
                        setResult(20);
                        finish();
                    }

                    // Nothing happens on failure or timeout. The screen stays open and keeps the
                    // typed name.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

}
