/*
 * Lists the dubbing invitations for the current user, with pull-to-refresh, paged loading and an
 * empty-state view. Each resume reloads page 1; refresh asks for page 1 and load-more asks for
 * pageNum + 1. A successful response is converted to Entity_InteractionVideo items that either
 * replace or extend myDubbingInvitedList, and redrawPageData pushes that list to the adapter.
 * Tapping an item branches on its dubbing status, either opening the invitation details screen or
 * showing a notice dialog.
 */
package com.calnonor.app.ui.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.DubVoiceResponse;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_InteractionDubbingForMe_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_MyDubbingInvitation_Item;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.interaction.dubbing.activity.Act_Dubbing_InvitationDetails;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_MyDubbingInvitation extends Base_Activity {

    private View_TitleBar titleBar_myDubbingInvitation;
    private SmartRefreshLayout smart_myDubbingInvitation;
    private RecyclerView rv_myDubbingInvitation_List;
    private Adapter_MyDubbingInvitation_Item adapter_myDubbingInvitation_item;
    private NestedScrollView nsv_myDubbingInvitation_empty;

    /**
     * Refreshed on every resume, so the permission check in the item listener compares against the
     * user who is currently logged in.
     */
    private Entity_User loginUser;

    /**
     * Null until the first non-empty response; it is the one list passed to the adapter and grows
     * as pages are appended.
     */
    private List<Entity_InteractionVideo> myDubbingInvitedList;
    /**
     * Last page that returned items; an empty later page leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private int pageNum = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.act_my_dubbing_invitation;
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        titleBar_myDubbingInvitation = findViewById(R.id.titleBar_myDubbingInvitation);
        smart_myDubbingInvitation = findViewById(R.id.smart_myDubbingInvitation);
        smart_myDubbingInvitation.setPrimaryColorsId(R.color.white, R.color.theme_color);

        rv_myDubbingInvitation_List = findViewById(R.id.rv_myDubbingInvitation_List);
        adapter_myDubbingInvitation_item = new Adapter_MyDubbingInvitation_Item(getContext());
        rv_myDubbingInvitation_List.setAdapter(adapter_myDubbingInvitation_item);

        // Spacing of 16 dp for both arguments, converted to pixels for this screen's density.
        Decoration_SpaceItem decoration = new Decoration_SpaceItem(
                DisplayUtil.dip2px(getContext(), 16),
                DisplayUtil.dip2px(getContext(), 16)
        );
        rv_myDubbingInvitation_List.addItemDecoration(decoration);

        nsv_myDubbingInvitation_empty = findViewById(R.id.nsv_myDubbingInvitation_empty);
    }

    @Override
    protected void onResumeData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        // Always requests page 1, so coming back to the screen replaces any pages already loaded.
        requestInvitedVideoList(1);
    }

    @Override
    protected void initData() {
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initListener() {
        titleBar_myDubbingInvitation.setGoBackBtnListener(this::finish);

        smart_myDubbingInvitation.setOnRefreshListener(refreshLayout -> requestInvitedVideoList(1));
        // Example: after pages 1 and 2 have loaded, pageNum is 2 and this requests page 3.
        smart_myDubbingInvitation.setOnLoadMoreListener(refreshLayout -> requestInvitedVideoList(pageNum + 1));


        adapter_myDubbingInvitation_item.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                Entity_InteractionVideo invitation_video = (Entity_InteractionVideo) obj;
                if (invitation_video != null) {
                    DubVoiceResponse dubbingInfo = invitation_video.getDubVoiceResponse();
                    int dubStatus = dubbingInfo.getDubStatus();
                    // Statuses 100 and 300 open details, 200 depends on who the dubber is, 400 and
                    // 500 show a notice, and any other status does nothing.
                    switch (dubStatus) {
                        case 100:
                        case 300:
                            // Details open only for items with a positive interaction event id;
                            // otherwise the tap is ignored.
                            if (invitation_video.getInteractionEventId() > 0) {
                                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                intentData.setInteractionVideo(invitation_video);
                                IntentData.startNewActivity(getContext(), Act_Dubbing_InvitationDetails.class, intentData);
                            }
                            break;
                        case 200:
                            // 检查是否有权限
                            if (loginUser == null ||
                                    dubbingInfo.getDubUserId() != loginUser.getUserId()) {
                                new ConfirmDialog(
                                        getContext(),
                                        ConfirmDialog.DIALOG_SIMPLE,
                                        "提示",
                                        "当前视频的配音权限已失效，可以联系小伙伴重新邀请",
                                        "",
                                        "知道了",
                                        null
                                ).show();
                            } else {
                                // 如果当前用户是配音者，跳转到详情
                                if (invitation_video.getInteractionEventId() > 0) {
                                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                    intentData.setInteractionVideo(invitation_video);
                                    IntentData.startNewActivity(getContext(), Act_Dubbing_InvitationDetails.class, intentData);
                                }
                            }
                            break;
                        case 400:
                        case 500:
                            new ConfirmDialog(
                                    getContext(),
                                    ConfirmDialog.DIALOG_SIMPLE,
                                    "提示",
                                    "当前视频的配音权限已失效，可以联系小伙伴重新邀请",
                                    "",
                                    "知道了",
                                    null
                            ).show();
                            break;
                    }
                }
                // Returns false for every item, whichever branch ran.
                return false;
            }
        });
    }

    private void redrawPageData() {
        // An empty or null list shows the empty-state view.
        boolean isEmpty = myDubbingInvitedList == null || myDubbingInvitedList.isEmpty();
        nsv_myDubbingInvitation_empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (myDubbingInvitedList != null) {
            adapter_myDubbingInvitation_item.setData(myDubbingInvitedList);
        }
    }


    private void requestInvitedVideoList(int thePageNum) {
        Network_InteractionDubbingForMe_Request request = new Network_InteractionDubbingForMe_Request();
        request.setPageNum(thePageNum);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_InteractionVideo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // fastjson serialises the untyped data back to JSON and parses it as a typed
                    // list, so each element becomes an Entity_InteractionVideo whatever form
                    // getData returned.
                    List<Entity_InteractionVideo> dubbingInvitedList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_InteractionVideo.class);
                    if (dubbingInvitedList != null && dubbingInvitedList.size() > 0) {
                        if (myDubbingInvitedList == null) {
                            myDubbingInvitedList = new ArrayList<>();
                        }

                        // Page 1 replaces the list; a later page is appended and recorded.
                        // Example: pageNum 2, page 3 returns ten items, so pageNum becomes 3 and
                        // the list grows by ten.
                        if (thePageNum <= 1) {
                            pageNum = 1;
                            myDubbingInvitedList.clear();
                        } else {
                            pageNum = thePageNum;
                        }

                        myDubbingInvitedList.addAll(dubbingInvitedList);
                    } else if (thePageNum <= 1 && myDubbingInvitedList != null) {
                        pageNum = 1;
                        myDubbingInvitedList.clear();
                    }
                }

                // Runs after every successful call, even with a null response, so the empty view
                // reflects the current list.
                redrawPageData();
                clearLoading();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Failures and timeouts only stop the spinners; the list already shown stays as it
                // was.
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        }, false, true, true);
    }

    private void clearLoading() {
        // Both spinners are stopped, so it does not matter whether a refresh or a load-more
        // started the request.
        if (smart_myDubbingInvitation != null) {
            smart_myDubbingInvitation.finishRefresh();
            smart_myDubbingInvitation.finishLoadMore();
        }
    }

}
