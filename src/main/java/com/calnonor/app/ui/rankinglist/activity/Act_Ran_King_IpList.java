/*
 * Shows a paged contribution ranking for one role and lets the viewer open a ranked user's home
 * page or change their follow state. The intent supplies the IP id, role id and role name.
 * initData attaches the refresh and load-more handlers and loads page 1 through
 * contributionRoleList, whose callback merges rows into mData and redraws through
 * redrawContribution. Row taps and follow-button taps from Adapter_Contribution_IpList are handled
 * in initListener: signed-out viewers go to login, and signed-in ones reach cancelFollow, which
 * updates the row's follow value from the server's reply.
 */
package com.calnonor.app.ui.rankinglist.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.datamodel.Entity_Contribution;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ContributionRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.rankinglist.adapter.Adapter_Contribution_IpList;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色贡献榜
 */
public class Act_Ran_King_IpList extends Base_Activity implements View.OnClickListener {

    /**
     * Rows of all loaded pages in display order; page 1 replaces the contents and each later page
     * is appended.
     */
    private List<Entity_Contribution> mData = new ArrayList<>();
    private AppCompatImageView img_go_back, img_fragWorks_empty;
    private AppCompatTextView tv_role_ran_king_name;
    private SmartRefreshLayout smart_Ranking;
    private RecyclerView rv_Contribution_IpList;
    private Adapter_Contribution_IpList adapter_contribution_iplist;
    private Entity_User userEntity;
    /**
     * Both stay 0 when the intent has no data model; an ipId of 0 is then left off the request.
     */
    private long ipId, roleId;
    /**
     * Sent unchanged with every request.
     */
    private final int timePeriod = 0;
    /**
     * The page to request. Refresh resets it to 1, load-more raises it before asking, and a failed
     * load-more lowers it again.
     */
    private int pageNum = 1;
    private String roleName;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ran_king_iplist;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentCarryData != null) {
            ipId = intentCarryData.getIpId();
            roleId = intentCarryData.getRoleId();
            roleName = intentCarryData.getRoleName();
        }
    }

    @Override
    protected void initView() {
        userEntity = VCApplication.getInstance().getUserEntity();
        img_go_back = findViewById(R.id.img_go_back);
        tv_role_ran_king_name = findViewById(R.id.tv_role_ran_king_name);
        smart_Ranking = findViewById(R.id.smart_Ranking);
        rv_Contribution_IpList = findViewById(R.id.rv_Contribution_IpList);
        img_fragWorks_empty = findViewById(R.id.img_fragWorks_empty);

        // With a blank role name the heading keeps its layout text.
        if (StringUtil.isNotBlank(roleName)) {
            tv_role_ran_king_name.setText("爱玩" + roleName + "的人都在这里了");
        }

        adapter_contribution_iplist = new Adapter_Contribution_IpList(this);
        rv_Contribution_IpList.setAdapter(adapter_contribution_iplist);

        // Sets the refresh header and footer colours, primary first and then accent, from
        // resources.
        smart_Ranking.setPrimaryColorsId(R.color.color_470783, R.color.white);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    private void initJoinData() {
        smart_Ranking.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh starts again from page 1, which makes the success callback drop the rows
                // loaded before.
                pageNum = 1;
                contributionRoleList(ipId, timePeriod, pageNum, roleId);
            }
        });
        smart_Ranking.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request so the call carries the new page; the failure
                // callbacks undo it.
                pageNum++;
                contributionRoleList(ipId, timePeriod, pageNum, roleId);
            }
        });
        // First load of page 1, made after both listeners are attached.
        contributionRoleList(ipId, timePeriod, pageNum, roleId);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        img_go_back.setOnClickListener(this);
        adapter_contribution_iplist.setSelectedListener(new Adapter_Contribution_IpList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int pos, int type, Object o, boolean visibility) {
                Entity_Contribution entityPersonalContribution = (Entity_Contribution) o;
                if (entityPersonalContribution != null) {
                    // Signed in, the tap opens the tapped user's home page. Signed out, it opens
                    // login with login type 11 and request code 1010, the same as the
                    // follow-button path below.
                    if (VCApplication.getInstance().isHasLogin()) {
                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                        intentCarryData.setUserID(entityPersonalContribution.getUserId());
                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, intentCarryData);
                    } else {
                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                        intentCarryData.setLoginType(11);
                        IntentData.startNewActivityForResult(Act_Ran_King_IpList.this, Act_Union_Login.class, intentCarryData, 1010);
                    }
                }
                return false;
            }

            @Override
            public void onUserLookClick(long userId, int follow, int po) {
                // The user is read at each tap, as a sign-in may have come since the screen
                // opened. Signed out, the tap goes to login as a row's tap does.
                userEntity = VCApplication.getInstance().getUserEntity();
                if (!VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                    intentCarryData.setLoginType(11);
                    IntentData.startNewActivityForResult(Act_Ran_King_IpList.this, Act_Union_Login.class, intentCarryData, 1010);
                    return;
                }
                // A follow value of 1 or more first asks for confirmation: the positive button
                // only dismisses the dialog, and the negative one sends the request. A value of 0
                // or below sends the request at once.
                if (follow >= 1) {
                    CPDialog dialog = new CPDialog(Act_Ran_King_IpList.this);
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("是否取消关注");
                    dialog.setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                    dialog.setNegativeButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelFollow(userId, po);
                        }
                    }).show();
                } else {
                    cancelFollow(userId, po);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_go_back) {
            finish();
        }
    }

    /**
     * 刷新状态
     */
    private void clearLoadingStatus() {
        // Stops both the refresh and the load-more indicator, whichever one was running; nothing
        // happens if the layout view was not found.
        if (smart_Ranking != null) {
            smart_Ranking.finishRefresh();
            smart_Ranking.finishLoadMore();
        }
    }

    private void redrawContribution() {
        // setData is called in both cases, so an empty list also clears the shown rows. The empty
        // image is shown only when there are no rows. The loading indicators are stopped in both cases.
        img_fragWorks_empty.setVisibility(mData != null && mData.size() > 0 ? View.GONE : View.VISIBLE);
        adapter_contribution_iplist.setData(mData);
        clearLoadingStatus();
    }

    /**
     * IP贡献榜角色榜列表
     *
     * @param ipId       IP ID
     * @param timePeriod 时间段
     * @param pageNum    页数
     * @param roleId     角色ID
     */
    private void contributionRoleList(long ipId, int timePeriod, int pageNum, long roleId) {
        Network_ContributionRoleList contributionRoleList = new Network_ContributionRoleList();
        // An ipId of 0 or less is not set, so the request keeps its own value for that field. Each
        // page holds 10 rows.
        if (ipId > 0) contributionRoleList.setIpId(ipId);
        contributionRoleList.setPageNum(pageNum);
        contributionRoleList.setPageSize(10);
        contributionRoleList.setTimePeriod(timePeriod);
        contributionRoleList.setRoleId(roleId);

        RequestManager.getInstance().requestListDataByGet(this, contributionRoleList, Entity_Contribution.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel s, Object responseSupport, String responseJson) {
                        // s.getData() is turned back into JSON and parsed as a list of
                        // Entity_Contribution. Inside these callbacks pageNum is the parameter,
                        // meaning the page this call asked for, not the field.
                        List<Entity_Contribution> entityProgramShows = JSON.parseArray(JSON.toJSONString(s.getData()), Entity_Contribution.class);
                        if (mData == null) mData = new ArrayList<>();
                        else if (pageNum <= 1 && mData.size() > 0) mData.clear();
                        if (entityProgramShows != null && entityProgramShows.size() > 0) mData.addAll(entityProgramShows);
                        redrawContribution();
                    }

                    @Override
                    public void onFailure(Response_JsonModel s, Object responseSupport, String responseJson) {
                        // Undoes the load-more increment, but only if no newer request has moved
                        // the field since. Example: a load-more raises the field to 3 and page 3
                        // fails, so the field goes back to 2 and the next load-more asks for page
                        // 3 again. If a refresh reset the field to 1 in the meantime, it is left
                        // alone.
                        if (pageNum > 1 && Act_Ran_King_IpList.this.pageNum == pageNum) Act_Ran_King_IpList.this.pageNum = pageNum - 1;
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        // Same rollback as in onFailure.
                        if (pageNum > 1 && Act_Ran_King_IpList.this.pageNum == pageNum) Act_Ran_King_IpList.this.pageNum = pageNum - 1;
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }

    /**
     * 关注 / 取消关注
     */
    private void cancelFollow(long userId, int position) {
        // The tapped user's id is sent as userId and the signed-in user's id as followUserId.
        // userEntity is read in onUserLookClick just before its sign-in check.
        Network_IM_Follow_Request followRequest = new Network_IM_Follow_Request();
        followRequest.setUserId(userId);
        followRequest.setFollowUserId(userEntity.getUserId());
        RequestManager.getInstance().requestComDataByPost(this, followRequest, Entity_Personal_addFollow.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                        Entity_Personal_addFollow entity_follow = (Entity_Personal_addFollow) responseSupport;
                        // The row's follow value is set from the status the server returns. With
                        // status 1, a value of 1 or more becomes 0, 0 becomes 1 and -1 becomes 0.
                        // With status 0, a value of 1 or more becomes 0, 0 becomes -1 and -1
                        // stays. Example: a row at 0 with reply status 1 ends at 1 and shows the
                        // followed toast.
                        if (entity_follow.getFollowStatus() == 1) {//当前状态是关注
                            if (mData.get(position).getFollow() >= 1) {
                                mData.get(position).setFollow(0);
                            } else if (mData.get(position).getFollow() == 0) {
                                mData.get(position).setFollow(1);
                            } else if (mData.get(position).getFollow() == -1) {
                                mData.get(position).setFollow(0);
                            }
                            ToastUtils.toastShortMsg(Act_Ran_King_IpList.this, "已关注");
                        } else if (entity_follow.getFollowStatus() == 0) {//当前状态是取消关注
                            if (mData.get(position).getFollow() >= 1) {
                                mData.get(position).setFollow(0);
                            } else if (mData.get(position).getFollow() == 0) {
                                mData.get(position).setFollow(-1);
                            }
                            ToastUtils.toastShortMsg(Act_Ran_King_IpList.this, "已取消关注");
                        }
                        // Redraws only the tapped row; with any status other than 0 or 1, the row
                        // is redrawn unchanged and no toast is shown.
                        adapter_contribution_iplist.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
}
