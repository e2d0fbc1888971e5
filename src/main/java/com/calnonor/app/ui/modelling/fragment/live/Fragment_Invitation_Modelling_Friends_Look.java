/*
 * A page of users the current user follows, with a search box, where each user can be marked for
 * an invitation. The caller first passes context, room details and a callback through
 * Invitation_Friends_LookId. Loading starts only once a logged-in user entity exists, which
 * happens in initData or, after the login screen, in onResume. Pages of 50 rows are fetched by
 * POST and added to lookInfoEntities, and a page-1 response replaces the rows already held.
 * Tapping a row flips its selected flag, keeps one invitation entry per selected user in myIdList,
 * and hands that list to the callback.
 */
package com.calnonor.app.ui.modelling.fragment.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.datamodel.Entity_PiaRoom_Invitation;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectFocusList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.piascript.adapter.Adapter_Invitation_My_Follow;
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请上麦之 已关注（好友）
 */
public class Fragment_Invitation_Modelling_Friends_Look extends Base_Fragment {
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Page counter shared by both listeners and the search. Refresh and search reset it to 1 and
     * load-more increments it before sending. A failed or timed-out request for a page above 1
     * steps it back.
     */
    private int lookPageNum = 1;
    private RecyclerView rv_fragWorks_worksList;
    private AppCompatImageView img_fragWorks_empty;
    private Context mContext;
    private Entity_User userEntity;
    /**
     * A null or blank value means no search content is sent with the request.
     */
    private String searchUserName = null;

    /**
     * Rows from every page loaded so far. It is created lazily and is handed to the adapter as the
     * same reference on each redraw.
     */
    private List<Entity_My_Follow> lookInfoEntities = null;
    private Adapter_Invitation_My_Follow mAdapter_user_look;
    private             long            piaRoomId;
    private             String          piaRoomName;
    private             String          videoCover;
    private             String          userName;
    private             InvitationListCallback           invitationListCallback;
    /**
     * Holds one invitation entry (message type 1, id set to the user id) for each selected user.
     * It is final, so the callback always receives this same list object.
     */
    private final       List<Entity_PiaRoom_Invitation> myIdList = new ArrayList<>();

    /**
     * Without this call, invitationListCallback stays null and taps only change the selection held
     * in this fragment.
     */
    public void Invitation_Friends_LookId(Context mContext, long piaRoomId, String piaRoomName, String videoCover, String userName,
                                          InvitationListCallback invitationListCallback) {
        this.mContext = mContext;
        this.piaRoomId = piaRoomId;
        this.piaRoomName = piaRoomName;
        this.videoCover = videoCover;
        this.userName = userName;
        this.invitationListCallback = invitationListCallback;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root's layout_ attributes are not applied.
        return inflater.inflate(R.layout.fragment_friends_look, null);
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The check for a non-null adapter means initData has already run. The null userEntity
        // means loading never started, as when the login screen was shown. Once userEntity is set,
        // later resumes skip this block, so listeners and the first load are set up only once.
        if (userEntity == null && mAdapter_user_look != null && VCApplication.getInstance().isHasLogin()) {
            userEntity = VCApplication.getInstance().getUserEntity();
            initJoinData();
        }
    }

    @Override
    protected void lazyLoad() { }

    @Override
    protected void initData(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        mAdapter_user_look = new Adapter_Invitation_My_Follow(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_look);
        if (VCApplication.getInstance().isHasLogin()) {
            userEntity = VCApplication.getInstance().getUserEntity();
            initJoinData();
        } else {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            // Without login no refresh or load-more listeners are set up here; the login screen is
            // started with request code 1010, and onResume sets them up once a user is logged in.
            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, carryData, 1010);
        }
    }

    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                lookPageNum = 1;
                initFriendsLookList(lookPageNum);
                // The indicator is closed after at most 2000 ms even if no response arrives. On a
                // response the callback closes it sooner.
                refreshlayout.finishRefresh(2000);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is incremented before the result is known. onFailure and onTimeOut
                // undo it when that page fails.
                lookPageNum++;
                initFriendsLookList(lookPageNum);
                refreshlayout.finishLoadMore(2000);
            }
        });

        initFriendsLookList(lookPageNum);
    }

    /**
     * Page 1 is requested, so its response clears the old rows. Passing null or blank drops the
     * filter from the next requests.
     */
    public void searchUserByNickname(String userNickname) {
        searchUserName = userNickname;
        lookPageNum = 1;
        initFriendsLookList(1);
    }

    /**
     * 刷新 作品列表数据
     */
    private void look_redrawWorksList() {

        // The list is created here so that a first response with no rows still reaches the
        // empty-state branch below.
        if (lookInfoEntities == null) {
            lookInfoEntities = new ArrayList<>();
        }

        if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            // The image and list swap visibility. When a later page comes back empty, the rows
            // already held stay on screen.
            mAdapter_user_look.setDatas(lookInfoEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener(View view) {

        mAdapter_user_look.setFriendsLookListener(new Adapter_Invitation_My_Follow.FriendsLookListener() {
            @Override
            public void onLookClick(Object object) {
                Entity_My_Follow entityMyFollow = (Entity_My_Follow) object;
                Entity_PiaRoom_Invitation entity = new Entity_PiaRoom_Invitation();
                entity.setMessageType(1);
                if (entityMyFollow != null) {
                    // Selection is stored on the row entity itself, so it survives adapter redraws;
                    // rows that a response replaces take it back from myIdList.
                    if (entityMyFollow.isSelected()) {
                        entityMyFollow.setSelected(false);
                        // The loop runs backwards, so removing an item by index does not skip the
                        // element after it. Every entry with this user id is removed, not just the
                        // first.
                        for (int i = myIdList.size() - 1; i >= 0; i--) if (myIdList.get(i).getId() == entityMyFollow.getUserId()) myIdList.remove(i);
                    } else {
                        entityMyFollow.setSelected(true);
                        entity.setId(entityMyFollow.getUserId());
                        myIdList.add(entity);
                    }
                    // A full redraw is used so the tapped row shows its new selected state.
                    mAdapter_user_look.notifyDataSetChanged();
                    LogManager.i("选中的ipId " + myIdList.size());
                }
                if (invitationListCallback != null){
                    // The callback fires on every tap, even when the tapped object is null, and it
                    // receives the live list rather than a copy.
                    invitationListCallback.userIdList(myIdList);
                }

            }
        });

    }



    /**
     * 获取我关注的用户列表
     *
     * @param lookPageNum 页码
     */
    private void initFriendsLookList(int lookPageNum) {
        // With no logged-in user no request is sent, and the refresh indicators are left to their
        // own delayed finish.
        if (userEntity == null) return;
        Network_ModellingSelectFocusList modellingSelectFocusList = new Network_ModellingSelectFocusList();
        modellingSelectFocusList.setUserId(userEntity.getUserId());
        modellingSelectFocusList.setPageNum(lookPageNum);
        modellingSelectFocusList.setPageSize(50);
        if (StringUtil.isNotBlank(searchUserName)) {
            modellingSelectFocusList.setSearchContent(searchUserName);
        }
        RequestManager.getInstance().requestListDataByPost(getActivity(), modellingSelectFocusList, Entity_My_Follow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String o1) {
                // The response data is serialised and parsed again to get a typed list of follow
                // entities.
                List<Entity_My_Follow> lookInfoEntities1 = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_My_Follow.class);

                if (lookInfoEntities == null) {
                    lookInfoEntities = new ArrayList<>();
                } else {
                    // This lookPageNum is the parameter, meaning the page this request asked for,
                    // not the field. A page-1 response therefore clears the old rows even if the
                    // field has since moved on.
                    if (lookPageNum <= 1) {
                        if (lookInfoEntities.size() > 0) {
                            lookInfoEntities.clear();
                        }
                    }
                }
                if (lookInfoEntities1 != null && lookInfoEntities1.size() > 0) {
                    // Selection is put back on incoming rows. For example, if user 42 was selected
                    // and page 1 is reloaded, the new row for 42 arrives with its flag set because
                    // myIdList still holds id 42.
                    for (Entity_My_Follow item : lookInfoEntities1) for (Entity_PiaRoom_Invitation listed : myIdList) if (listed.getId() == item.getUserId()) item.setSelected(true);
                    lookInfoEntities.addAll(lookInfoEntities1);
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                } else {
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }
                // The redraw runs for empty responses too, so an empty first page shows the empty
                // image.
                look_redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {
                // The counter steps back only if the failed page is above 1 and the field still
                // equals it, so a newer refresh or load is not undone. For example, if page 3
                // fails while the field is 3, the field becomes 2 and the next load-more asks for
                // 3 again.
                if (lookPageNum > 1 && Fragment_Invitation_Modelling_Friends_Look.this.lookPageNum == lookPageNum) Fragment_Invitation_Modelling_Friends_Look.this.lookPageNum = lookPageNum - 1;
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onTimeOut() {
                // This applies the same rollback rule as onFailure when the request times out.
                if (lookPageNum > 1 && Fragment_Invitation_Modelling_Friends_Look.this.lookPageNum == lookPageNum) Fragment_Invitation_Modelling_Friends_Look.this.lookPageNum = lookPageNum - 1;
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
        }, false, true, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
