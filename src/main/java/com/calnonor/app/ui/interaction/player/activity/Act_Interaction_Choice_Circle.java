/*
 * Lets the current user edit which circles (IP entries) stay selected. initData loads the full
 * list of entries for the user and, only if that succeeds, loads the ids already marked as
 * unselected, so ipListAll is filled before ipListId. Picking an entry in the main adapter moves
 * its id into ipListId, and picking one in the second adapter moves it back. tv_recommend is
 * visible whenever ipListId holds ids. The edit button first puts both adapters into edit mode,
 * and on its second press posts ipListId, leaving edit mode once the post succeeds.
 */
package com.calnonor.app.ui.interaction.player.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddUnSelectedIp;
import com.calnonor.app.networkutils.networkmodel.Network_SelectProficiencyIp_List_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUnselectedIp_List_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.interaction.player.adapter.Adapter_Interaction_CirCle;
import com.calnonor.app.ui.interaction.player.adapter.Adapter_Interaction_CirCleDelete;

import java.util.ArrayList;
import java.util.List;

public class Act_Interaction_Choice_Circle extends Base_Activity implements View.OnClickListener {

    private RecyclerView rv_planAB_Circle_List;
    private RecyclerView rv_planAB_Circle_DeleteList;
    private RelativeLayout rl_goback;
    private AppCompatTextView tv_editor;
    private AppCompatTextView tv_recommend;
    private AppCompatTextView tv_select_circle_number;
    /**
     * Entries currently kept as selected; refilled on load, then shrunk or grown by the two
     * adapter listeners.
     */
    private List<Entity_IP> ipListAll = new ArrayList<>();
    private final List<Entity_IP> ipListAlls = new ArrayList<>();
    /**
     * Ids of entries marked as unselected; this is the list the edit button posts.
     */
    private List<Long> ipListId = new ArrayList<>();
    private Adapter_Interaction_CirCle adapterPlanAbCircle;
    private Adapter_Interaction_CirCleDelete adapterPlanAbCircleDelete;
    private Entity_IP ipBean;
    private Entity_User planaB_EntityUser = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_planab_choice_circle;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void getCurrentIntent() {
        // The user may be null here, and every request then goes out without a user id.
        planaB_EntityUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initView() {
        rl_goback = findViewById(R.id.rl_goback);
        rv_planAB_Circle_List = findViewById(R.id.rv_planAB_Circle_List);
        rv_planAB_Circle_DeleteList = findViewById(R.id.rv_planAB_Circle_DeleteList);
        tv_editor = findViewById(R.id.tv_editor);
        tv_recommend = findViewById(R.id.tv_recommend);
        tv_select_circle_number = findViewById(R.id.tv_select_circle_number);
        //圈子
        adapterPlanAbCircle = new Adapter_Interaction_CirCle(this);
        //删除圈子
        adapterPlanAbCircleDelete = new Adapter_Interaction_CirCleDelete(this);
        rv_planAB_Circle_List.setAdapter(adapterPlanAbCircle);
        rv_planAB_Circle_DeleteList.setAdapter(adapterPlanAbCircleDelete);
    }

    @Override
    protected void initData() {
        requestIPList();
    }

    @Override
    protected void initListener() {
        rl_goback.setOnClickListener(this);
        tv_editor.setOnClickListener(this);

        adapterPlanAbCircle.setSelectedListener(new Adapter_Interaction_CirCle.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, boolean OnFocus, Object obj) {
                Entity_IP model = (Entity_IP) obj;
                if (model != null) {
                    // Removal is allowed only while more than two entries remain, so at least two
                    // are kept. With 3 entries one can be removed, leaving 2, and the next try
                    // only shows the toast.
                    if (ipListAll.size() > 2) {
                        ipListAll.remove(model);
                        // The entity is dropped from the kept list and only its id is recorded,
                        // which is what decides tv_recommend's visibility below.
                        ipListId.add(model.getIpId());
                        if (ipListId != null && ipListId.size() > 0) {
                            tv_recommend.setVisibility(View.VISIBLE);
                        } else {
                            tv_recommend.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.toastLongMessage("至少保留5个圈子");
                    }
                }
                return false;
            }
        });
        adapterPlanAbCircleDelete.setSelectedListener(new Adapter_Interaction_CirCleDelete.IpOnItemSelectedListener() {
            @Override
            public boolean onItemAddSelected(int position, boolean OnFocus, Object obj) {
                Entity_IP model = (Entity_IP) obj;
                if (model != null) {
                    // Removes the first matching id if present. The entity is appended to the end
                    // of ipListAll without checking for an existing copy, so its earlier position
                    // is not restored.
                    ipListId.remove(model.getIpId());
                    ipListAll.add(model);

                    if (ipListId != null && ipListId.size() > 0) {
                        tv_recommend.setVisibility(View.VISIBLE);
                    } else {
                        tv_recommend.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_goback://返回
                finish();
                break;
            case R.id.tv_editor://编辑
                // The button label doubles as the mode flag: "编辑" enters edit mode and "选好了"
                // submits.
                if (tv_editor.getText().equals("编辑")) {
                    if (adapterPlanAbCircle != null) {
                        tv_editor.setText("选好了");
                        adapterPlanAbCircle.textViewEditor(true);
                        adapterPlanAbCircleDelete.textViewEditor(true);
                    }
                } else if (tv_editor.getText().equals("选好了")) {
                    // With no unselected ids, the second press does nothing and the screen stays
                    // in edit mode.
                    if (ipListId != null && ipListId.size() > 0) {
                        requestAddIPList(this.ipListId);
                    }
                }
                break;
        }
    }

    /**
     * Called after both lists have loaded; it walks ipListAll against ipListId, leaving ipBean on
     * the last entry, and logs the list sizes.
     */
    private void redrawIpList() {
        if (ipListAll != null && ipListAll.size() > 0) {
            for (int i = 0; i < ipListAll.size(); i++) {
                this.ipBean = ipListAll.get(i);
                for (int i1 = 0; i1 < ipListId.size(); i1++) {
                    long ipid = ipBean.getIpId();
                    long maxid = ipListId.get(i1);
                }

            }
            LogManager.i("未选中" + ipListAlls.size());
            LogManager.i("选中" + ipListAll.size());

        }
    }


    /**
     * 加载IP列表
     */
    private void requestIPList() {
        Network_SelectProficiencyIp_List_Request request = new Network_SelectProficiencyIp_List_Request();
        if (planaB_EntityUser != null)
            request.setUserId(planaB_EntityUser.getUserId());
        RequestManager.getInstance().requestListDataByGet(this, request, Entity_IP.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object obj, String msg) {
                // The response data is serialized back to JSON and parsed as a list of Entity_IP,
                // turning the generic payload into typed entries.
                List<Entity_IP> baseEntitys = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_IP.class);

                if (ipListAll == null) {
                    ipListAll = new ArrayList<>();
                } else {
                    // The list is cleared in place before refilling, so a null parse result leaves
                    // it empty rather than stale.
                    ipListAll.clear();
                }
                if (baseEntitys != null) {
                    ipListAll.addAll(baseEntitys);
                }
                // The unselected ids are fetched only after this success, so on failure or timeout
                // neither list changes and no second request is made.
                requestIPListDelete();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object obj, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 加载已选择删除的IP列表
     */
    private void requestIPListDelete() {
        Network_SelectUnselectedIp_List_Request request = new Network_SelectUnselectedIp_List_Request();
        if (planaB_EntityUser != null)
            request.setUserId(planaB_EntityUser.getUserId());
        RequestManager.getInstance().requestListDataByGet(this, request, Long.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object obj, String msg) {
                List<Long> baseEntitys = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Long.class);

                if (ipListId == null) {
                    ipListId = new ArrayList<>();
                } else {
                    ipListId.clear();
                }
                // Visibility is updated only when the parse yields a list; a null result leaves
                // ipListId empty and tv_recommend as it was.
                if (baseEntitys != null) {
                    if (baseEntitys != null && baseEntitys.size() > 0) {
                        tv_recommend.setVisibility(View.VISIBLE);
                    } else {
                        tv_recommend.setVisibility(View.GONE);
                    }
                    ipListId.addAll(baseEntitys);
                }
                redrawIpList();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object obj, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Posts the given ids, which from the edit button are ipListId, together with the user id when
     * a user is known.
     */
    private void requestAddIPList(List<Long> longList) {
        Network_AddUnSelectedIp addIpList = new Network_AddUnSelectedIp();
        addIpList.setIpIdList(longList);
        if (planaB_EntityUser != null)
            addIpList.setUserId(planaB_EntityUser.getUserId());
        RequestManager.getInstance().requestComDataByPost(this, addIpList, Entity_IP.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object obj, String msg) {
                LogManager.i("选好了" + longList.toString());
                // Only on success does the screen leave edit mode; on failure or timeout the label
                // stays "选好了" so the user can press it again.
                adapterPlanAbCircle.textViewEditor(false);
                adapterPlanAbCircleDelete.textViewEditor(false);
                tv_editor.setText("编辑");
                // The count shown is the size of the kept list; for example, 8 loaded entries
                // minus 3 removed shows "已选择5个".
                tv_select_circle_number.setText("已选择" + ipListAll.size() + "个");
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object obj, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
