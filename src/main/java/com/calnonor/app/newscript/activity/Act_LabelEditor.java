/*
 * Lets the user pick up to three style labels from a label list fetched from the server and hands
 * the picks back to the calling screen. getCurrentIntent takes the labels chosen earlier, initView
 * builds the chip-style list and its empty adapter, and initData starts the label request. When
 * the request succeeds, redrawLabelList marks the earlier picks by content and fills the adapter.
 * Taps on chips then toggle selection, and the confirm button returns selectedLabel in a result
 * intent.
 */
package com.calnonor.app.newscript.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_LabelStore_Request;
import com.calnonor.app.newscript.adapter.Adapter_Script_Label;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：标签编辑
 */
public class Act_LabelEditor extends Base_Activity implements View.OnClickListener, IView {

    /**
     * The labels from the server, in adapter order, so a position reported by the adapter indexes
     * straight into this list.
     */
    private final List<Object_Label> stylelableList = new ArrayList<>();
    /**
     * Replaced by the list carried in the launching intent and read only in redrawLabelList, to
     * find matching labels by content.
     */
    private List<Object_Label> selectedLabelObjects = new ArrayList<>();//传递过来的已选中的标签
    /**
     * The labels the user has picked, which is the list returned to the caller; the click handler
     * keeps it at three or fewer.
     */
    private final List<Object_Label> selectedLabel = new ArrayList<>();//已选的标签

    private RecyclerView rv_labelEditor_totalLabelList;     //标签总列表

    private Adapter_Script_Label totalLabelsAdapter;

    @Override
    protected void getCurrentIntent() {
        // The result is written under the same "INTENT_MODEL" key, so the caller reads and writes
        // one wrapper type.
        BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentData != null) {
            // With no extra the list stays empty, so no label starts out selected.
            selectedLabelObjects = intentData.getCarryLabelObjects();
        }
    }


    private void requestSubmitLabelList() {
        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
        LogManager.i("确定选择的标签 " + JSONArray.toJSONString(selectedLabel.toString()));
        baseIntent_carryData.setCarryLabelObjects(selectedLabel);
        Intent intent = new Intent();
        intent.putExtra("INTENT_MODEL", baseIntent_carryData);
        // This result code lets the caller tell a label result apart from its other results.
        setResult(ParamWarehouse.INTENT_ResultCode_AddLabel, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_labeleditor;
    }

    @Override
    protected void initView() {
        // Going back finishes without setResult, so the caller gets no label result and earlier
        // picks stay as they were.
        findViewById(R.id.rl_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSubmitLabelList();
            }
        });
        // Chips wrap across rows from left to right, and each chip is centred within its row.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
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
        rv_labelEditor_totalLabelList = findViewById(R.id.rv_labelEditor_totalLabelList);
        rv_labelEditor_totalLabelList.setLayoutManager(chipsLayoutManager);
        // The adapter starts empty and is filled only when redrawLabelList runs after the network
        // reply.
        totalLabelsAdapter = new Adapter_Script_Label(getContext());
        rv_labelEditor_totalLabelList.setAdapter(totalLabelsAdapter);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void initData() {
        // The labels arrive asynchronously, so until then the list shows nothing.
        getLabelStore();
    }

    @Override
    protected void initListener() {

        // Uses the adapter created in initView, so that method must run first.
        totalLabelsAdapter.setSelectedListener(new OnItemSelectedListener() {

            @Override
            public boolean onItemSelected(int position, int type, Object object) {
                Object_Label selectLabel = (Object_Label) object;
                switch (type) {

                    default:
                        if (stylelableList != null) {
                            // The flag on the list item controls how the adapter draws the chip,
                            // while selectedLabel controls what is returned, so both are changed
                            // together.
                            if (stylelableList.get(position).isLabelInSelected()) {
                                stylelableList.get(position).setLabelInSelected(false);
                                selectedLabel.remove(selectLabel);// 取消标签
                            } else {
                                // 最多允许选择3个标签
                                if (selectedLabel.size() == 3) {
                                    ToastUtil.toastShortMessage("最多选择3个风格");
                                    return false;
                                }
                                stylelableList.get(position).setLabelInSelected(true);
                                selectedLabel.add(selectLabel);// 选中标签
                            }
                        }
                        // A full refresh redraws the chip whose state was just toggled.
                        totalLabelsAdapter.notifyDataSetChanged();
                        return false;
                }
            }
        });
    }

    private void redrawLabelList() {
        // Clearing first stops repeated calls from adding the same labels twice.
        if (selectedLabel != null) selectedLabel.clear();
        if (selectedLabelObjects != null) {
            for (int j = 0; j < selectedLabelObjects.size(); j++) {
                Object_Label label = selectedLabelObjects.get(j);
                for (int i = 0; i < stylelableList.size(); i++) {
                    Object_Label objectLabel = stylelableList.get(i);
                    // Labels are matched by content rather than by object because the carried
                    // labels are separate objects. The server's own object is the one added, so
                    // selectedLabel holds the same objects the list shows.
                    if (label.getLabelRealContent().equals(objectLabel.getLabelRealContent())) {
                        objectLabel.setLabelInSelected(true);
                        selectedLabel.add(objectLabel);
                    }
                }
            }
        }
        // The adapter receives the whole list with the selection flags already set.
        totalLabelsAdapter.setData(stylelableList);

    }

    /**
     * 标签库
     */
    private void getLabelStore() {
        Network_LabelStore_Request labelListRequest = new Network_LabelStore_Request();
        // Asks for label type 10, page 1, 16 per page, so only the first 16 labels are ever loaded
        // here.
        labelListRequest.setLabelType(10);
        labelListRequest.setPageNum(1);
        labelListRequest.setPageSize(16);
        RequestManager.getInstance().requestListDataByPost(getContext(), labelListRequest, Object_Label.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseData, Object data, String message) {
                LogManager.i("标签库请求" + responseData.getMessage());
                if (responseData == null) return;
                if (responseData.getData() != null) {
                    // Going through a JSON string turns the untyped response data into typed
                    // Object_Label objects.
                    List<Object_Label> baseLabelList = JSON.parseArray(JSON.toJSONString(responseData.getData()), Object_Label.class);
                    if (baseLabelList != null) {
                        // New labels are appended rather than replacing the list, so a second
                        // successful reply would add its labels after the first.
                        stylelableList.addAll(baseLabelList);
                    }
                    redrawLabelList();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseData, Object data, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    @Override
    public void viewDataSuccess(Object object) {

    }

    @Override
    public void viewDataFailure(String errorMessage) {

    }

    @Override
    protected void onResumeData() {

    }
}
