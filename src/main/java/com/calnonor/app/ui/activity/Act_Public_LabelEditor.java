/*
 * Lets the user pick up to ten labels from a server-fetched label library or type custom ones,
 * then returns or saves the chosen set. The intent's edit type (-1/1, 0 or 2) picks the path: on
 * the right title button, types 1 and -1 hand the selected list straight back to the caller, while
 * 0 and 2 post it to a user-label or video-label endpoint and return it only once the presenter
 * reports success in viewDataSuccess. The selected list and the library list are shared state that
 * every add or remove changes before redrawLabelList pushes both to their adapters. Each add or
 * remove also goes through reloadLabelData, which fetches the library again.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_IsEmpowered;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Count;
import com.calnonor.app.apptwo.entitys.Entity_Label_UserBean;
import com.calnonor.app.apptwo.entitys.Entity_Label_VideoBean;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_LabelStore_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.adapter.Adapter_Public_LabelEditor;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签编辑
 */
public class Act_Public_LabelEditor extends Base_Activity implements View.OnClickListener, IView {

    private View_TitleBar vtb_labelEditor_titleBar;
    private RecyclerView rv_labelEditor_curLabelList;
    private EditText edit_labelEditor_labelInput;
    private RecyclerView rv_labelEditor_totalLabelList;
    private AppCompatTextView tv_labelEditor_submitInput;
    private AppCompatTextView tv_labelEditor_labelNum;

    /**
     * One adapter class serves both lists: curLabelsAdapter shows the chosen labels and
     * totalLabelsAdapter shows the label library.
     */
    private Adapter_Public_LabelEditor curLabelsAdapter;
    private Adapter_Public_LabelEditor totalLabelsAdapter;

    /**
     * The working selection, returned to the caller or posted to the server. The listeners and
     * initAddEditLable refuse new entries once it holds 10, and reloadLabelData makes it non-null
     * before any save can run.
     */
    private List<Object_Label> selectedLabelObjects = null;
    /**
     * Replaced wholesale by each library response, then reordered in place by redrawLabelList.
     */
    private List<Object_Label> totalLabelObjects = null;
    /**
     * Created in initView and detached in onDestroy; it sends the save requests for edit types 0
     * and 2.
     */
    private IPresenterImpl iPresenter;

    // -1/1: 返回选中标签, 0: 用户标签, 2: 视频标签
    private int EDIT_TYPE = -1;
    //当前编辑的视频
    private Entity_Video operationVideoEntity = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_labeleditor;
    }

    @Override
    protected void getCurrentIntent() {
        // The same "INTENT_MODEL" key carries the result back in requestSubmitLabelList and
        // viewDataSuccess.
        BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentData != null) {

            EDIT_TYPE = intentData.getLabelsEditType();

            selectedLabelObjects = intentData.getCarryLabelObjects();
            if (selectedLabelObjects != null) {
                // Carried-in labels are flagged as selected so the tap handler on the library list
                // treats them as already added.
                for (int i = 0; i < selectedLabelObjects.size(); i++) {
                    Object_Label eLabel = selectedLabelObjects.get(i);
                    eLabel.setLabelInSelected(true);
                    selectedLabelObjects.set(i, eLabel);
                }
            }
            // The video entity is read only for type 2; addVideoNewLabel dereferences it without a
            // null check, so a type-2 caller must supply it.
            if (EDIT_TYPE >= 0 && EDIT_TYPE == 2) {
                operationVideoEntity = intentData.getTempEntityVideo();
            }
        }
    }

    @Override
    protected void initView() {
        iPresenter = new IPresenterImpl(this);
        // Each RecyclerView gets its own ChipsLayoutManager because RecyclerView does not allow
        // one layout manager to be attached to two views.
        ChipsLayoutManager cmLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                //whether RecyclerView can scroll. TRUE by default
                .setScrollingEnabled(true)
                //set gravity resolver where you can determine gravity for item in position.
                //This method should return android.view.Gravity value for each position
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();
        ChipsLayoutManager cmLayoutManager2 = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                //whether RecyclerView can scroll. TRUE by default
                .setScrollingEnabled(true)
                //set gravity resolver where you can determine gravity for item in position.
                //This method should return android.view.Gravity value for each position
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();
        vtb_labelEditor_titleBar = findViewById(R.id.vtb_labelEditor_titleBar);
        rv_labelEditor_curLabelList = findViewById(R.id.rv_labelEditor_curLabelList);
        rv_labelEditor_curLabelList.setLayoutManager(cmLayoutManager);
        curLabelsAdapter = new Adapter_Public_LabelEditor(getContext());
        rv_labelEditor_curLabelList.setAdapter(curLabelsAdapter);

        edit_labelEditor_labelInput = findViewById(R.id.edit_labelEditor_labelInput);
        tv_labelEditor_submitInput = findViewById(R.id.tv_labelEditor_submitInput);
        tv_labelEditor_labelNum = findViewById(R.id.tv_labelEditor_labelNum);

        rv_labelEditor_totalLabelList = findViewById(R.id.rv_labelEditor_totalLabelList);
        rv_labelEditor_totalLabelList.setLayoutManager(cmLayoutManager2);
        totalLabelsAdapter = new Adapter_Public_LabelEditor(getContext());
        rv_labelEditor_totalLabelList.setAdapter(totalLabelsAdapter);

        // The keyboard's search action submits the typed label, just as a tap on the submit text
        // does.
        edit_labelEditor_labelInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initAddEditLable();
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void initData() {
        // reloadLabelData touches the input field and both adapters, so it depends on initView
        // having run first.
        reloadLabelData();
    }

    @Override
    protected void initListener() {
        vtb_labelEditor_titleBar.setGoBackBtnListener(new View_TitleBar.TitleBar_GoBackListener() {
            @Override
            public void clickedClose() {
                finish();
            }
        });

        vtb_labelEditor_titleBar.setTitleRigthListener(new View_TitleBar.TitleBar_RightListener() {
            @Override
            public void onClicked() {
                // Types 0 and 2 only post here and finish later in viewDataSuccess; 1 and -1
                // finish at once. Any other edit type makes the button do nothing.
                switch (EDIT_TYPE) {
                    case 0:
                        addNewLabel(selectedLabelObjects);
                        break;
                    case 2:

                        addVideoNewLabel(selectedLabelObjects);
                        break;
                    case 1:
                        requestSubmitLabelList();
                        break;
                    case -1:
                        requestSubmitLabelList();
                        break;
                }
            }
        });

        // A tap on a chosen chip removes it by its adapter position; the id passed to each remove
        // method is only logged.
        curLabelsAdapter.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int action, Object data) {
                Object_Label labelObject = (Object_Label) data;
                if (labelObject != null) {
                    switch (EDIT_TYPE) {
                        case 0:
                            removeLabel(labelObject.getUserLabelId(), position);
                            break;
                        case 2:
                            removeVideoLabel(labelObject.getVideoLabelId(), position);
                            break;
                        case -1:
                        case 1:
                            removeSelectLabel(labelObject.getLabelId(), position);
                            break;
                    }
                }
                redrawLabelList();
                return false;
            }
        });

        totalLabelsAdapter.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int action, Object data) {
                LogManager.i("setSelectedListener in + " + (selectedLabelObjects != null ? selectedLabelObjects.size() + "" : "null"));
                // The cap is checked before the duplicate check, so with 10 chosen even an
                // already-added label gets the limit message.
                if (selectedLabelObjects != null) {
                    if (selectedLabelObjects.size() >= 10) {
                        ToastUtils.toastShortMsg(getContext(), "最多只可以装备10个标签哦~");
                        return false;
                    }
                }
                Object_Label labelObject = (Object_Label) data;
                LogManager.i("Object_Label \n" + JSON.toJSONString(labelObject) + "");
                if (labelObject != null) {
                    if (selectedLabelObjects == null) {
                        selectedLabelObjects = new ArrayList<>();
                    }

                    // isLabelInSelected is true for library entries whose text matches a chosen
                    // label, because redrawLabelList flags them, so this catches duplicates by
                    // text as well as by object equality.
                    if (labelObject.isLabelInSelected() || selectedLabelObjects.contains(labelObject)) {
                        ToastUtils.toastShortMsg(Act_Public_LabelEditor.this, "该标签已添加过，请换一个再次添加");
                    } else {
                        // The three add methods behave the same way locally. An unlisted edit type
                        // adds nothing, but the list is still redrawn.
                        switch (EDIT_TYPE) {
                            case 0:
                                addUserLabel(labelObject);
                                break;
                            case -1:
                            case 1:
                                addDataLabel(labelObject);
                                break;
                            case 2:
                                addVideoLabel(labelObject);
                                break;
                        }
                    }
                }
                redrawLabelList();
                return true;
            }
        });

        edit_labelEditor_labelInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String msgContent = edit_labelEditor_labelInput.getText().toString().trim();
                if (StringUtil.isNotBlank(msgContent)) {
                    tv_labelEditor_submitInput.setVisibility(View.VISIBLE);
                } else {
                    tv_labelEditor_submitInput.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_labelEditor_submitInput.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_labelEditor_submitInput:
                initAddEditLable();
                break;
        }
    }

    /**
     * Steps run in order: limit check, list setup, empty-input exit, duplicate-by-text exit, then
     * building and adding a custom label.
     */
    private void initAddEditLable() {
        if (selectedLabelObjects != null) {
            if (selectedLabelObjects.size() >= 10) {
                ToastUtils.toastShortMsg(getContext(), "最多只可以装备10个标签哦~");
                return;
            }
        }
        if (selectedLabelObjects == null) {
            selectedLabelObjects = new ArrayList<>();
        }

        String customLabelEditStr = edit_labelEditor_labelInput.getText().toString().trim();
        if (customLabelEditStr.isEmpty()) {
            return;
        }

        // The input is trimmed before the compare, so typing " travel " is rejected when a chosen
        // label already reads "travel".
        if (selectedLabelObjects != null && selectedLabelObjects.size() > 0) {
            for (Object_Label eLabel : selectedLabelObjects) {
                if (customLabelEditStr.equals(eLabel.getLabelRealContent())) {
                    ToastUtils.toastShortMsg(this, "该标签已添加过，请换一个再次添加");
                    return;
                }
            }
        }

        Object_Label customLabel = new Object_Label();
        // Custom labels carry id 0, and addNewLabel and addVideoNewLabel send that id unchanged.
        customLabel.setLabelId(0L);
        customLabel.setContent(customLabelEditStr);
        switch (EDIT_TYPE) {
            case 0:
                addUserLabel(customLabel);
                break;
            case -1:
            case 1:
                addDataLabel(customLabel);
                break;
            // Type 2 calls two add methods in a row; the second finds the same object already in
            // the list, so it is stored once but reloadLabelData runs twice.
            case 2:
                addVideoLabel(customLabel);
                addDataLabel(customLabel);
                break;
        }
        redrawLabelList();
    }

    /**
     * 返回选中的标签
     */
    private void requestSubmitLabelList() {
        // Uses the same result code and extra key as the success path in viewDataSuccess, so the
        // caller reads both results the same way.
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        carryData.setCarryLabelObjects(selectedLabelObjects);
        Intent callbackIntent = new Intent();
        callbackIntent.putExtra("INTENT_MODEL", carryData);
        setResult(ParamWarehouse.INTENT_ResultCode_AddLabel, callbackIntent);
        finish();
    }

    /**
     * 刷新数据
     */
    private void reloadLabelData() {
        // Clears the input, makes sure both lists exist, starts the library request and redraws at
        // once with the current library; the response triggers a second redraw.
        edit_labelEditor_labelInput.setText("");
        if (selectedLabelObjects == null) {
            selectedLabelObjects = new ArrayList<>();
        }
        if (totalLabelObjects == null) {
            totalLabelObjects = new ArrayList<>();
        }
        getLabelStore();
        redrawLabelList();

    }

    /**
     * Resets every library flag, flags each chosen label, moves library entries whose text matches
     * a chosen label to the front, then feeds both adapters and the counter. Example: library
     * [A,B,C] with chosen [B,C] becomes [B,A,C] and then [C,B,A], so the last chosen label ends up
     * first.
     */
    private void redrawLabelList() {
        if (totalLabelObjects != null) {
            for (Object_Label eData : totalLabelObjects) {
                eData.setLabelInSelected(false);
            }
        }
        if (selectedLabelObjects != null) {
            for (int i = 0; i < selectedLabelObjects.size(); i++) {
                Object_Label eLabel = selectedLabelObjects.get(i);
                if (selectedLabelObjects != null) {
                    eLabel.setLabelInSelected(true);
                    selectedLabelObjects.set(i, eLabel);

                    // 已选中的标签移到标签库最前面
                    if (totalLabelObjects != null && totalLabelObjects.size() > 0) {
                        for (int j = 0; j < totalLabelObjects.size(); j++) {
                            Object_Label eData = totalLabelObjects.get(j);
                            if (eLabel.getLabelRealContent().equals(eData.getLabelRealContent())) {
                                totalLabelObjects.remove(j);
                                eData.setLabelInSelected(true);
                                totalLabelObjects.add(0, eData);
                            }
                        }
                    }
                }
            }
        }
        // The selected list goes to both adapters as the third argument; only the first two
        // arguments differ between the two lists.
        curLabelsAdapter.setData(true, selectedLabelObjects, selectedLabelObjects);
        totalLabelsAdapter.setData(false, totalLabelObjects, selectedLabelObjects);

        // Shows the chosen count out of ten, e.g. "3/10".
        tv_labelEditor_labelNum.setText(tv_labelEditor_labelNum == null ? "0/10" : selectedLabelObjects.size() + "/10");
    }


    /**
     * 获取总的标签库数据
     */
    private void getLabelStore() {
        // Asks for label type 0, page 1 with a page size of 10, so only that first page of the
        // library is fetched.
        Network_LabelStore_Request labelStoreRequest = new Network_LabelStore_Request();
        labelStoreRequest.setLabelType(0);
        labelStoreRequest.setPageNum(1);
        labelStoreRequest.setPageSize(10);

        // Failure and timeout callbacks are empty, so the library keeps its previous contents and
        // no message appears.
        RequestManager.getInstance().requestListDataByPost(getContext(), labelStoreRequest, Object_Label.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object objectEntity, String dataJson) {
                LogManager.i("标签库请求" + (jsonModel != null ? jsonModel.getMessage() : null));
                if (jsonModel != null && jsonModel.getData() != null) {
                    // Serialising and reparsing the data turns the generic response payload into
                    // typed Object_Label objects; redrawLabelList then reapplies the selection
                    // flags to the new objects.
                    totalLabelObjects = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Object_Label.class);
                    redrawLabelList();
                }
            }


            @Override
            public void onFailure(Response_JsonModel jsonModel, Object objectEntity, String dataJson) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 添加用户标签
     */
    private void addUserLabel(Object_Label labelObject) {
        // contains uses Object_Label.equals; library entries with matching text are already
        // blocked by the tap handler's flag check. Each add ends in reloadLabelData, which also
        // re-requests the library.
        if (selectedLabelObjects == null) {
            selectedLabelObjects = new ArrayList<>();
        }
        if (!selectedLabelObjects.contains(labelObject)) {
            selectedLabelObjects.add(labelObject);
        }
        reloadLabelData();
    }

    /**
     * 视频添加标签
     */
    private void addVideoLabel(Object_Label labelObject) {
        if (selectedLabelObjects == null) {
            selectedLabelObjects = new ArrayList<>();
        }
        if (!selectedLabelObjects.contains(labelObject)) {
            selectedLabelObjects.add(labelObject);
        }
        reloadLabelData();
    }

    /**
     * 添加标签库
     */
    private void addDataLabel(Object_Label labelObject) {
        if (selectedLabelObjects == null) {
            selectedLabelObjects = new ArrayList<>();
        }
        if (!selectedLabelObjects.contains(labelObject)) {
            selectedLabelObjects.add(labelObject);
        }
        reloadLabelData();
    }

    /**
     * 用户保存标签
     */
    private void addNewLabel(final List<Object_Label> labelObject) {
        // Builds the user-label payload from each chosen label's id and text.
        Entity_Label_UserBean request = new Entity_Label_UserBean();
        List<Entity_Label_UserBean.Label> labelList = new ArrayList<>();

        for (int i = 0; i < labelObject.size(); i++) {
            Entity_Label_UserBean.Label label = new Entity_Label_UserBean.Label();
            label.setLabelId(labelObject.get(i).getLabelId());
            label.setContent(labelObject.get(i).getLabelRealContent());
            labelList.add(label);
            // setLabels gets the same growing list on every pass, so the result matches a single
            // call after the loop; with no chosen labels it is never called.
            request.setLabels(labelList);
        }

        // The bean becomes a map of its field values via ConvertObjToMap, then a JSONObject body;
        // the Entity_Find_Write_Count response type sends success to the first branch of
        // viewDataSuccess.
        Map map = ConvertObjToMap(request);
        LogManager.i("添加标签用户json" + new JSONObject(map));
        iPresenter.postPresenterData(this, "/auth/v1.1.6/userLabel/addNew", new JSONObject(map), Entity_Find_Write_Count.class);
    }

    /**
     * 视频保存标签
     */
    private void addVideoNewLabel(final List<Object_Label> labelObject) {
        // Builds the video-label payload the same way as addNewLabel, adding the id of the video
        // taken from the intent.
        Entity_Label_VideoBean request = new Entity_Label_VideoBean();
        List<Entity_Label_VideoBean.Label> labelList = new ArrayList<>();

        for (int i = 0; i < labelObject.size(); i++) {
            Entity_Label_VideoBean.Label label = new Entity_Label_VideoBean.Label();
            label.setLabelId(labelObject.get(i).getLabelId());
            label.setContent(labelObject.get(i).getLabelRealContent());
            labelList.add(label);
            request.setLabels(labelList);
        }

        request.setVideoId(operationVideoEntity.getVideoId());
        Map map = ConvertObjToMap(request);
        LogManager.i("添加标签视频json" + new JSONObject(map));
        // The Entity_Find_IModel_IsEmpowered response type sends success to the second branch of
        // viewDataSuccess.
        iPresenter.postPresenterData(this, "/auth/v1.1.6/videoLabel/addNew", new JSONObject(map), Entity_Find_IModel_IsEmpowered.class);
    }

    /**
     * Maps each field declared on the object's runtime class (superclass fields excluded) to its
     * current value, keyed by field name. A null object gives null, and a field that fails to read
     * is logged and left out of the map.
     */
    public static Map ConvertObjToMap(Object obj) {
        Map reMap = new HashMap();
        if (obj == null) {
            return null;
        }
        Field[] fields = obj.getClass().getDeclaredFields();
        try {
            for (int i = 0; i < fields.length; i++) {
                try {
                    // Looks the field up again by name on the same class and makes it accessible
                    // so private fields can be read.
                    Field f = obj.getClass().getDeclaredField(fields[i].getName());
                    f.setAccessible(true);
                    Object o = f.get(obj);
                    reMap.put(fields[i].getName(), o);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return reMap;
    }

    /**
     * 移出标签
     */
    private void removeLabel(long userLabelId, int position) {
        // Removes by position in the selection, then reloads and redraws.
        LogManager.i("removeSelectLabel \n" + userLabelId);
        if (selectedLabelObjects != null) {
            selectedLabelObjects.remove(position);
            reloadLabelData();
        }
    }

    /**
     * 移出视频标签
     */
    private void removeVideoLabel(long videoLabelId, int position) {
        // Same position-based removal as removeLabel; the video label id is only logged.
        LogManager.i("removeSelectLabel \n" + videoLabelId);
        if (selectedLabelObjects != null) {
            selectedLabelObjects.remove(position);
            reloadLabelData();
        }
    }

    /**
     * 移出标签库
     */
    private void removeSelectLabel(long labelObj, int position) {
        // Same position-based removal; the label id is only logged.
        LogManager.i("removeSelectLabel \n" + labelObj);
        if (selectedLabelObjects != null) {
            selectedLabelObjects.remove(position);
            reloadLabelData();
        }
    }

    /**
     * Nothing is refreshed on resume; data loads only through initData and later user actions.
     */
    @Override
    protected void onResumeData() {

    }


    @Override
    public void viewDataSuccess(Object data) {
        // Both success branches differ only by response type: show the server message, return the
        // chosen list under the usual key and result code, and finish.
        if (data instanceof Entity_Find_Write_Count) {
            Entity_Find_Write_Count isEmpowered = (Entity_Find_Write_Count) data;
            ToastUtils.toastShortMsg(getContext(), isEmpowered.getMessage());
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setCarryLabelObjects(selectedLabelObjects);
            Intent callbackIntent = new Intent();
            callbackIntent.putExtra("INTENT_MODEL", carryData);
            setResult(ParamWarehouse.INTENT_ResultCode_AddLabel, callbackIntent);
            finish();
        } else if (data instanceof Entity_Find_IModel_IsEmpowered) {
            Entity_Find_IModel_IsEmpowered isEmpowered = (Entity_Find_IModel_IsEmpowered) data;
            ToastUtils.toastShortMsg(getContext(), isEmpowered.getMessage());
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setCarryLabelObjects(selectedLabelObjects);
            Intent callbackIntent = new Intent();
            callbackIntent.putExtra("INTENT_MODEL", carryData);
            setResult(ParamWarehouse.INTENT_ResultCode_AddLabel, callbackIntent);
            finish();
        }
    }

    /**
     * A failed save leaves the screen open with the selection as it was and shows no message.
     */
    @Override
    public void viewDataFailure(String errData) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so a late save response does not reach this finished view.
        iPresenter.onDetach();
    }
}
