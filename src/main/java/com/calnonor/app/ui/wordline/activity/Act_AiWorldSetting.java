/*
 * Lets an operator browse and maintain a three-level hierarchy of world lines, grand maps inside a
 * world line, and sub maps inside a grand map. Two picker dialogs choose the current world line
 * and grand map. Their choices set the fields aiWorldResponse, avatarAiWorldMapResponse, the two
 * id fields and the level counter isWordLine. The search button then loads the list for the
 * current level into one of three RecyclerView panels. Adapter row callbacks either open an editor
 * screen for a result or confirm a delete or status change. Each of those is a POST that, on
 * success, reloads the list at the same level.
 */
package com.calnonor.app.ui.wordline.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldBlockNpcEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldDirectiveEditRequest;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorld;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorldMap;
import com.calnonor.app.networkutils.networkmodel.Network_EditAiWorldMapSub;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldMapList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldMapSubList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.wordline.adapter.Adapter_MapSubResponse;
import com.calnonor.app.ui.wordline.adapter.Adapter_WorldLineSetting;
import com.calnonor.app.ui.wordline.adapter.Adapter_WorldMapSetting;
import com.calnonor.app.ui.wordline.dialog.Dialog_SelectWorldLine;
import com.calnonor.app.ui.wordline.dialog.Dialog_SelectWorldMap;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen controller that also acts as the click listener for every button registered in
 * initListener, dispatching on the view id.
 */
public class Act_AiWorldSetting extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_playing_back;
    /**
     * Buttons and labels. tv_wordLine and tv_GrandMap open the pickers and also show the names
     * picked, while tv_no_worldMapSub starts a new sub map.
     */
    private AppCompatTextView
            tv_role_warehouse,
            tv_no_worldMapSub,
            tv_wordLine,
            tv_GrandMap,
            tv_worldLine_addList,
            tv_worldLine_search,
            tv_add_worldMap;
    /**
     * One list per level. Only one of them is visible after a load, because each load hides the
     * other two background panels.
     */
    private RecyclerView
            rec_worldLine_searchList,
            rec_worldMap_searchList,
            rec_worldMapSub_searchList;
    /**
     * Each adapter reports row actions through a type code. 0 is delete and 1 is edit in all
     * three, and 3 toggles the open state for world lines.
     */
    private Adapter_WorldLineSetting adapterWorldLine;
    private Adapter_WorldMapSetting adapter_WorldMap;
    private Adapter_MapSubResponse adapterMapSubResponse;
    /**
     * Background panels wrapping the three lists. Their visibility marks which level is on screen.
     */
    private RelativeLayout
            rl_worldLineBg,
            rl_worldMapBg,
            rl_worldMapSub_searchListBg;

    /**
     * World line picked in the picker dialog. It is passed to the map and sub-map editors and
     * gates adding or picking a grand map.
     */
    private AvatarAiWorldResponse aiWorldResponse;
    /**
     * Grand map picked in the map picker. It is reset to null whenever a new world line is picked,
     * and sub map add and delete need it.
     */
    private AvatarAiWorldMapResponse avatarAiWorldMapResponse;

    /**
     * Backing lists for the three adapters. Each is cleared and refilled in place when a load
     * succeeds.
     */
    private List<AvatarAiWorldResponse> avatarAiWorldResponseList = new ArrayList<>();
    private List<AvatarAiWorldMapResponse> avatarAiWorldMapResponseArrayList = new ArrayList<>();
    private List<AvatarAiWorldMapSubResponse> avatarAiWorldMapSubResponseArrayList = new ArrayList<>();
    //搜索层级：1 世界线，2 大地图，3 子地图
    private int isWordLine = 1;
    /**
     * Filter for the grand map query. It is only written when a named world line (not "全部") is
     * picked, so it keeps the last such id otherwise.
     */
    private Long avatarAiWorldId;
    /**
     * Filter for the sub map query. It is set only when a named grand map is picked, and cleared
     * on world line change and after each grand map list load.
     */
    private Long avatarAiWorldMapId = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ai_world_setting;
    }

    @Override
    protected void getCurrentIntent() {

    }

    /**
     * Looks up views and attaches a fresh adapter to each list. This must run before initListener,
     * which calls setSelectedListener on these adapters.
     */
    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);
        tv_role_warehouse = findViewById(R.id.tv_role_warehouse);
        
        rl_worldLineBg = findViewById(R.id.rl_worldLineBg);
        rec_worldLine_searchList = findViewById(R.id.rec_worldLine_searchList);
        adapterWorldLine = new Adapter_WorldLineSetting(this);
        rec_worldLine_searchList.setAdapter(adapterWorldLine);
        
        rl_worldMapBg = findViewById(R.id.rl_worldMapBg);
        rec_worldMap_searchList = findViewById(R.id.rec_worldMap_searchList);
        adapter_WorldMap = new Adapter_WorldMapSetting(this);
        rec_worldMap_searchList.setAdapter(adapter_WorldMap);

        rl_worldMapSub_searchListBg = findViewById(R.id.rl_worldMapSub_searchListBg);
        tv_no_worldMapSub = findViewById(R.id.tv_no_worldMapSub);
        rec_worldMapSub_searchList = findViewById(R.id.rec_worldMapSub_searchList);
        adapterMapSubResponse = new Adapter_MapSubResponse(this);
        rec_worldMapSub_searchList.setAdapter(adapterMapSubResponse);
        tv_worldLine_addList = findViewById(R.id.tv_worldLine_addList);
        tv_add_worldMap = findViewById(R.id.tv_add_worldMap);
        tv_worldLine_search = findViewById(R.id.tv_worldLine_search);
        tv_wordLine = findViewById(R.id.tv_wordLine);
        tv_GrandMap = findViewById(R.id.tv_GrandMap);
    }

    @Override
    protected void initData() {
        
    }

    /**
     * Wires the buttons to onClick and installs row callbacks on the three adapters. Each callback
     * casts data to its row type and ignores null rows, then returns false.
     */
    @Override
    protected void initListener() {
        tv_worldLine_addList.setOnClickListener(this);
        tv_role_warehouse.setOnClickListener(this);
        tv_add_worldMap.setOnClickListener(this);
        tv_no_worldMapSub.setOnClickListener(this);
        tv_worldLine_search.setOnClickListener(this);
        tv_wordLine.setOnClickListener(this);
        tv_GrandMap.setOnClickListener(this);
        img_playing_back.setOnClickListener(this);
        adapterWorldLine.setSelectedListener(new Adapter_WorldLineSetting.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data, boolean isJump) {
                // This local shadows the field of the same name. The edit and delete branches act
                // on the tapped row, not on the world line picked in the dialog.
                final AvatarAiWorldResponse aiWorldResponse = (AvatarAiWorldResponse) data;
                if (aiWorldResponse != null) {
                    switch (type) {
                        case 1:
                            //编辑世界线名称
                            BaseIntent_CarryData editWorldLineName = new BaseIntent_CarryData();
                            editWorldLineName.setAvatarAiWorldResponse(aiWorldResponse);
                            // Request code 10 matches the case in onActivityResult that reloads
                            // the world line list.
                            IntentData.startNewActivityForResult(Act_AiWorldSetting.this, Act_EditWorldLines.class, editWorldLineName, 10);
                            break;
                        case 0:
                            //删除世界线
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否确认删除", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {
                                }

                                @Override
                                public void doRightJob() {
                                    // opFlag 3 comes from every delete confirmation on this
                                    // screen. The id is auto-unboxed into the long parameter.
                                    network_editAiWorld(3, aiWorldResponse.getAvatarAiWorldId(), aiWorldResponse.getWorldName(), null);
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 3:
                            //开启关闭世界线
                            Integer bizStatus = null;
                            String tipInfo = "";
                            // Flips the open state. A row with bizStatus 1 sends 0 and any other
                            // value sends 1, and the prompt text follows that choice.
                            if (aiWorldResponse.getBizStatus() == 1) {
                                bizStatus = 0;
                                tipInfo = "是否设置为关闭";
                            } else {
                                bizStatus = 1;
                                tipInfo = "是否设置为开放";
                            }
                            // A final copy is needed because the anonymous dialog listener
                            // captures it.
                            final Integer finalBizStatus = bizStatus;
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", tipInfo, "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {

                                }

                                @Override
                                public void doRightJob() {
                                    // opFlag 2 is the open/close toggle. Success reloads the world
                                    // line list so the row shows its new state.
                                    network_editAiWorld(2, aiWorldResponse.getAvatarAiWorldId(), aiWorldResponse.getWorldName(), finalBizStatus);
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                            break;
                    }
                }
                return false;
            }
        });

        adapter_WorldMap.setSelectedListener(new Adapter_WorldMapSetting.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data, boolean isJump) {
                // This local shadows the field. Delete and edit use the tapped map, while
                // aiWorldResponse still refers to the picked world line field.
                final AvatarAiWorldMapResponse avatarAiWorldMapResponse = (AvatarAiWorldMapResponse) data;
                if (avatarAiWorldMapResponse != null) {
                    switch (type) {
                        case 0:
                            //删除大地图
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否确认删除", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {
                                }

                                @Override
                                public void doRightJob() {
                                    // Sends the row's world and map ids and its name. Its
                                    // preTaskId and bizStatus are read here and unboxed into long
                                    // and Integer parameters.
                                    network_editAiWorldMap(
                                            3,
                                            avatarAiWorldMapResponse.getAvatarAiWorldId(),
                                            avatarAiWorldMapResponse.getAvatarAiWorldMapId(),
                                            avatarAiWorldMapResponse.getMapName(),
                                            avatarAiWorldMapResponse.getPreTaskId(),
                                            avatarAiWorldMapResponse.getBizStatus()
                                    );
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 1:
                            //编辑大地图
                            BaseIntent_CarryData worldMapResponse = new BaseIntent_CarryData();
                            worldMapResponse.setAvatarAiWorldMapResponse(avatarAiWorldMapResponse);
                            // Hands over the world line picked in the dialog along with the tapped
                            // map, so the editor knows the owning world line.
                            worldMapResponse.setAvatarAiWorldResponse(aiWorldResponse);
                            // Request code 20 pairs with the grand map reload in onActivityResult.
                            IntentData.startNewActivityForResult(Act_AiWorldSetting.this, Act_EditWorldMap.class, worldMapResponse, 20);
                            break;
                    }
                }
                return false;
            }
        });
        adapterMapSubResponse.setSelectedListener(new Adapter_MapSubResponse.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data, boolean isJump) {
                // Unlike the other two callbacks, there is no shadowing here, so
                // avatarAiWorldMapResponse below is the grand map picked in the dialog.
                final AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse = (AvatarAiWorldMapSubResponse) data;
                if (avatarAiWorldMapSubResponse != null) {
                    switch (type) {
                        case 0:
                            //删除子地图
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否确认删除", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doLeftJob() {
                                }

                                @Override
                                public void doRightJob() {
                                    // The delete needs the owning grand map id. With no grand map
                                    // picked, the confirmation closes without a request.
                                    if (avatarAiWorldMapResponse != null) {
                                        // Sub-map delete with opFlag 3. The empty name, 0 unlock
                                        // task and null lists and status are all skipped by the
                                        // setter guards. Only "0" is non-blank, so of the optional
                                        // fields it alone is sent as subCover.
                                        network_editAiWorldMapSub(
                                                3,
                                                avatarAiWorldMapResponse.getAvatarAiWorldMapId(),
                                                avatarAiWorldMapSubResponse.getAvatarAiWorldMapSubId(),
                                                "",
                                                "0",
                                                0L,
                                                null,
                                                null,
                                                null
                                        );
                                    }
                                }
                            }).setTextGrivate(Gravity.CENTER).show();
                            break;
                        case 1:
                            //编辑子地图
                            BaseIntent_CarryData worldMapSubData = new BaseIntent_CarryData();
                            worldMapSubData.setAvatarAiWorldMapResponse(avatarAiWorldMapResponse);
                            worldMapSubData.setAvatarAiWorldMapSubResponse(avatarAiWorldMapSubResponse);
                            worldMapSubData.setAvatarAiWorldResponse(aiWorldResponse);
                            // Request code 30 pairs with the sub map reload in onActivityResult.
                            IntentData.startNewActivityForResult(Act_AiWorldSetting.this, Act_AiWorldMapSubSetting.class, worldMapSubData, 30);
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

    /**
     * Handles the buttons. The add and pick actions check the picked parent first and show a toast
     * instead of opening anything when it is missing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_playing_back:
                finish();
                break;
            case R.id.tv_role_warehouse:
                //仓库
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // Opens the image library with an empty payload and no request code.
                IntentData.startNewActivityForResult(this, Act_WorldEvent_ImageLibrary.class, carryData);
                break;
            case R.id.tv_no_worldMapSub:
                // A sub map can only be created under a grand map that has an id, so the "全部"
                // entry or an id-less map is rejected here.
                if (avatarAiWorldMapResponse == null || avatarAiWorldMapResponse.getAvatarAiWorldMapId() == null) {
                    ToastUtil.toastLongMessage("请先选择大地图");
                    return;
                }
                final BaseIntent_CarryData newWorldMapSubData = new BaseIntent_CarryData();
                newWorldMapSubData.setAvatarAiWorldMapResponse(avatarAiWorldMapResponse);
                newWorldMapSubData.setAvatarAiWorldResponse(aiWorldResponse);
                // Uses the overload without a request code, so onActivityResult has no matching
                // case to refresh the sub list from this screen.
                IntentData.startNewActivityForResult(this, Act_AiWorldMapSubSetting.class, newWorldMapSubData);
                break;
            case R.id.tv_worldLine_addList:
                // New world line: an empty payload tells the editor there is no existing row.
                IntentData.startNewActivityForResult(this, Act_EditWorldLines.class, new BaseIntent_CarryData());
                break;
            case R.id.tv_add_worldMap:
                // A new grand map needs a world line to belong to, which is the one picked in the
                // dialog.
                if (aiWorldResponse != null){
                    BaseIntent_CarryData newWorldMapData = new BaseIntent_CarryData();
                    newWorldMapData.setAvatarAiWorldResponse(aiWorldResponse);
                    IntentData.startNewActivityForResult(this, Act_EditWorldMap.class, newWorldMapData);
                }else {
                    ToastUtil.toastLongMessage("请先选择世界线");
                }
                break;
            case R.id.tv_worldLine_search:
                // The level counter decides which list to load. For example, after picking a named
                // world line then "全部" in the map picker, isWordLine is 2, so the grand maps of
                // that world line load.
                if (isWordLine == 1){
                    network_selectAiWorldList();
                    // At level 1 the panel is shown right away, before the response arrives. The
                    // other two levels switch panels inside their success callbacks.
                    rl_worldLineBg.setVisibility(View.VISIBLE);
                    rl_worldMapBg.setVisibility(View.GONE);
                    rl_worldMapSub_searchListBg.setVisibility(View.GONE);
                }else if (isWordLine == 2){
                    // Level 2 filters by avatarAiWorldId only when it has been set. Level 3
                    // filters by avatarAiWorldMapId.
                    network_selectAiWorldMapList();
                }else if (isWordLine == 3){
                    network_selectAiWorldMapSubList();
                }

                break;
            case R.id.tv_wordLine:
                // World line picker. A non-null choice hides all panels and drops any grand map
                // choice, since maps belong to one world line.
                Dialog_SelectWorldLine dialog_selectWorldLine = new Dialog_SelectWorldLine(this, new Dialog_SelectWorldLine.OnItemCloseListener() {
                    @Override
                    public void selectAction(AvatarAiWorldResponse avatarAiWorldResponse) {
                        if (avatarAiWorldResponse != null) {
                            rl_worldLineBg.setVisibility(View.GONE);
                            rl_worldMapBg.setVisibility(View.GONE);
                            rl_worldMapSub_searchListBg.setVisibility(View.GONE);
                            // Resets the map selection and its id so a sub map search cannot run
                            // against a map from the previous world line.
                            aiWorldResponse = avatarAiWorldResponse;
                            avatarAiWorldMapResponse = null;
                            avatarAiWorldMapId = null;
                            // The "全部" entry returns the search to level 1. A named line moves to
                            // level 2 and records its id for the grand map query.
                            if ("全部".equals(avatarAiWorldResponse.getWorldName())){
                                isWordLine = 1;
                            }else {
                                isWordLine = 2;
                                avatarAiWorldId = avatarAiWorldResponse.getAvatarAiWorldId();
                            }
                            tv_wordLine.setText(avatarAiWorldResponse.getWorldName());
                        }
                    }

                    @Override
                    public void disMiss() {

                    }
                });
                dialog_selectWorldLine.show();
                break;
            case R.id.tv_GrandMap:
                // The map picker needs a concrete world line id to list maps from, so the "全部"
                // entry or an id-less choice is rejected.
                if (aiWorldResponse == null || aiWorldResponse.getAvatarAiWorldId() == null) {
                    ToastUtil.toastLongMessage("请先选择世界线");
                    return;
                }
                // Grand map picker for the picked world line. A non-null choice hides the panels
                // and sets the level as with world lines.
                Dialog_SelectWorldMap dialog_selectWorldMap = new Dialog_SelectWorldMap(this, aiWorldResponse,new Dialog_SelectWorldMap.OnItemCloseListener() {
                    @Override
                    public void selectAction(AvatarAiWorldMapResponse avatarAiWorldMapResponse) {
                        if (avatarAiWorldMapResponse != null) {
                            rl_worldLineBg.setVisibility(View.GONE);
                            rl_worldMapBg.setVisibility(View.GONE);
                            rl_worldMapSub_searchListBg.setVisibility(View.GONE);
                            // The outer field is qualified because the callback parameter shadows
                            // it.
                            Act_AiWorldSetting.this.avatarAiWorldMapResponse = avatarAiWorldMapResponse;
                            // The "全部" map keeps level 2, listing grand maps. A named map moves to
                            // level 3 and records its id for the sub map query.
                            if ("全部".equals(avatarAiWorldMapResponse.getMapName())){
                                isWordLine = 2;
                            }else {
                                isWordLine = 3;
                                avatarAiWorldMapId = avatarAiWorldMapResponse.getAvatarAiWorldMapId();
                            }
                            tv_GrandMap.setText(avatarAiWorldMapResponse.getMapName());
                        }
                    }

                    @Override
                    public void disMiss() {

                    }
                });
                dialog_selectWorldMap.show();
                break;
        }
    }

    /**
     * Loads all world lines with a GET and shows them in the world line list. Failure and timeout
     * leave the screen unchanged.
     */
    private void network_selectAiWorldList(){
        Network_SelectAiWorldList network_selectAiWorldList = new Network_SelectAiWorldList();
        RequestManager.getInstance().requestListDataByGet(this, network_selectAiWorldList, AvatarAiWorldResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // getData holds untyped JSON content, so it is serialised back to a string and
                // parsed into typed rows with fastjson.
                List<AvatarAiWorldResponse> AvatarAiWorldResponses = (List) JSON.parseArray(
                        JSON.toJSONString(responseJsonModel.getData()),
                            AvatarAiWorldResponse.class);
                // Clears and refills the same list object rather than swapping in the parsed one.
                // A null parse result leaves the list empty.
                if (avatarAiWorldResponseList == null){
                    avatarAiWorldResponseList = new ArrayList<>();
                }else {
                    avatarAiWorldResponseList.clear();
                }
                if (AvatarAiWorldResponses != null){
                    avatarAiWorldResponseList.addAll(AvatarAiWorldResponses);
                }
                // Refreshes the label from the picked world line in case it was renamed.
                if (avatarAiWorldResponseList != null) {
                    adapterWorldLine.setData(avatarAiWorldResponseList);
                    if (aiWorldResponse != null) {
                        tv_wordLine.setText(aiWorldResponse.getWorldName());
                    }
                }

            }

            // Errors are not reported here beyond whatever RequestManager does itself.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        },false, true, true);
    }

    /**
     * Loads grand maps, filtered by the picked world line id when one is set. On success it shows
     * the map panel and resets the map filter.
     */
    private void network_selectAiWorldMapList(){
        Network_SelectAiWorldMapList network_selectAiWorldList = new Network_SelectAiWorldMapList();
        // With no id set, the query object is sent without a world line filter.
        if (avatarAiWorldId != null){
            network_selectAiWorldList.setAvatarAiWorldId(avatarAiWorldId);
        }
        RequestManager.getInstance().requestListDataByGet(this, network_selectAiWorldList, AvatarAiWorldMapResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                List<AvatarAiWorldMapResponse> AvatarAiWorldResponses = (List) JSON.parseArray(
                        JSON.toJSONString(responseJsonModel.getData()),
                        AvatarAiWorldMapResponse.class);
                if (avatarAiWorldMapResponseArrayList == null){
                    avatarAiWorldMapResponseArrayList = new ArrayList<>();
                }else {
                    avatarAiWorldMapResponseArrayList.clear();
                }

                if (AvatarAiWorldResponses != null){
                    avatarAiWorldMapResponseArrayList.addAll(AvatarAiWorldResponses);
                }
                // The sub map filter is cleared and the map label is reset to "全部" below, since
                // the listed maps replace any earlier map choice.
                avatarAiWorldMapId = null;
                rl_worldLineBg.setVisibility(View.GONE);
                rl_worldMapBg.setVisibility(View.VISIBLE);
                rl_worldMapSub_searchListBg.setVisibility(View.GONE);
                if (avatarAiWorldMapResponseArrayList != null) {
                    // The label is reset on every load, so after any grand map reload the label
                    // reads "全部".
                    tv_GrandMap.setText("全部");
                    adapter_WorldMap.setData(avatarAiWorldMapResponseArrayList);
                }


            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        },false, true, true);
    }

    /**
     * Posts a world line change, then reloads the world line list on success. Only ids above 0,
     * non-blank names and non-null statuses are set on the request.
     */
    private void network_editAiWorld(Integer opFlag, long avatarAiWorldId, String worldName, Integer bizStatus){

        Network_EditAiWorld network_selectAiWorldList = new Network_EditAiWorld();
        network_selectAiWorldList.setOpFlag(opFlag);
        // Values of 0 or below are treated as "no id" and left unset on the request.
        if (avatarAiWorldId > 0)
            network_selectAiWorldList.setAvatarAiWorldId(avatarAiWorldId);
        if (StringUtil.isNotBlank(worldName))
            network_selectAiWorldList.setWorldName(worldName);
        if (bizStatus != null)
            network_selectAiWorldList.setBizStatus(bizStatus);

        RequestManager.getInstance().requestComDataByPost(this, network_selectAiWorldList, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Reloads the list so deletes and status changes show without further action.
                network_selectAiWorldList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        },false, true, true);
    }

    /**
     * Posts a grand map change with the same guard rules, then reloads the grand map list on
     * success. Only the two ids, the name and opFlag reach the request.
     */
    private void network_editAiWorldMap(Integer opFlag, long avatarAiWorldId, long avatarAiWorldMapId, String mapName, long preTaskId, Integer bizStatus){
        Network_EditAiWorldMap network_selectAiWorldList = new Network_EditAiWorldMap();
        network_selectAiWorldList.setOpFlag(opFlag);
        // Each id is set only when positive, so a 0 id is omitted.
        if (avatarAiWorldId > 0)
            network_selectAiWorldList.setAvatarAiWorldId(avatarAiWorldId);
        if (avatarAiWorldMapId > 0)
            network_selectAiWorldList.setAvatarAiWorldMapId(avatarAiWorldMapId);
        if (StringUtil.isNotBlank(mapName))
            network_selectAiWorldList.setMapName(mapName);
        // The request body is posted with Object as the expected type, since only success or
        // failure matters here.
        RequestManager.getInstance().requestComDataByPost(this, network_selectAiWorldList, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Reloading also switches the view to the map panel and clears the sub map filter.
                network_selectAiWorldMapList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        },false, true, true);
    }

    /**
     * Posts a sub map change and reloads the sub map list on success. Each optional field is set
     * only when it passes its guard.
     */
    private void network_editAiWorldMapSub(Integer opFlag, long avatarAiWorldMapId, long avatarAiWorldMapSubId, String mapName
            , String subCover, long unlockTaskId, List<AvatarAiWorldDirectiveEditRequest> directiveList
            , List<AvatarAiWorldBlockNpcEditRequest> blockNpcList, Integer bizStatus){
        Network_EditAiWorldMapSub network_selectAiWorldList = new Network_EditAiWorldMapSub();
        network_selectAiWorldList.setOpFlag(opFlag);
        if (avatarAiWorldMapId > 0)
            network_selectAiWorldList.setAvatarAiWorldMapId(avatarAiWorldMapId);
        if (avatarAiWorldMapSubId > 0)
            network_selectAiWorldList.setAvatarAiWorldMapSubId(avatarAiWorldMapSubId);
        // The name parameter is sent as subName when not blank.
        if (StringUtil.isNotBlank(mapName))
            network_selectAiWorldList.setSubName(mapName);
        // A blank cover is skipped, so "" is omitted but "0" is sent.
        if (StringUtil.isNotBlank(subCover))
            network_selectAiWorldList.setSubCover(subCover);
        if (unlockTaskId > 0)
            network_selectAiWorldList.setUnlockTaskId(unlockTaskId);
        // An empty directive list is skipped like null, but an empty NPC list is still sent.
        if (directiveList != null && directiveList.size() > 0){
            network_selectAiWorldList.setDirectiveList(directiveList);
        }
        if (blockNpcList != null){
            network_selectAiWorldList.setBlockNpcList(blockNpcList);
        }
        if (bizStatus != null){
            network_selectAiWorldList.setBizStatus(bizStatus);
        }


        RequestManager.getInstance().requestComDataByPost(this, network_selectAiWorldList, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The reload uses the avatarAiWorldMapId field, not the id passed in, so it shows
                // whichever grand map is currently picked.
                network_selectAiWorldMapSubList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        },false, true, true);
    }

    /**
     * Loads sub maps for avatarAiWorldMapId, which may be null, and shows them in the sub map
     * panel.
     */
    private void network_selectAiWorldMapSubList(){
        Network_SelectAiWorldMapSubList network_selectAiWorldMapSubList = new Network_SelectAiWorldMapSubList();
        // The filter is set without a null check, unlike the world id in the grand map query.
        network_selectAiWorldMapSubList.setAvatarAiWorldMapId(avatarAiWorldMapId);
        RequestManager.getInstance().requestListDataByGet(this, network_selectAiWorldMapSubList, AvatarAiWorldMapSubResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                List<AvatarAiWorldMapSubResponse> AvatarAiWorldResponses = (List) JSON.parseArray(
                        JSON.toJSONString(responseJsonModel.getData()),
                        AvatarAiWorldMapSubResponse.class);
                // Panels switch as soon as the response succeeds, even when it holds no rows.
                rl_worldLineBg.setVisibility(View.GONE);
                rl_worldMapBg.setVisibility(View.GONE);
                rl_worldMapSub_searchListBg.setVisibility(View.VISIBLE);
                if (avatarAiWorldMapSubResponseArrayList == null) {
                    avatarAiWorldMapSubResponseArrayList = new ArrayList<>();
                }else {
                    avatarAiWorldMapSubResponseArrayList.clear();
                }

                // Null and empty results both leave the cleared list empty, so the adapter then
                // shows no rows.
                if (AvatarAiWorldResponses != null && AvatarAiWorldResponses.size() > 0) {
                    avatarAiWorldMapSubResponseArrayList.addAll(AvatarAiWorldResponses);
                }
                // The adapter receives the same list object on every load.
                adapterMapSubResponse.setData(avatarAiWorldMapSubResponseArrayList);

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        },false, true, true);
    }

    /**
     * Reloads the list matching the returned code after an editor screen closes. Any other code
     * leaves the lists as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode, so the reload depends on the code the
        // finished screen returns: 10 reloads world lines, 20 grand maps, 30 sub maps.
        switch (resultCode) {
            case 10:
                //更新世界线列表
                network_selectAiWorldList();
                break;
            case 20:
                network_selectAiWorldMapList();
                break;
            case 30:
                network_selectAiWorldMapSubList();
                break;
        }
    }
}
