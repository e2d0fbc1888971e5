/*
 * Shows a user's Pia-play statistics (play count, MVP count, likes) from a record given at
 * construction, above a two-column staggered grid of games. Tapping a grid item fetches that
 * room's videos for the logged-in user and, if any exist, opens a player activity carrying the
 * video list and the tapped game. initView creates the refresh layout and the adapter that
 * initListener then attaches listeners to, so initView has to run before initListener. Network
 * failure and timeout paths, and redrawList, all end by stopping the refresh and load-more
 * indicators through clearLoadingStatus.
 */
package com.calnonor.app.ui.piascript.mycenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_Game_List;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMyGameVideoList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.piascript.mycenter.activity.Act_Pia_Game_Pia_List_Play;
import com.calnonor.app.ui.piascript.mycenter.adapter.Adapter_My_Pia_List;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Fragment_PersonalCenter_MyPia extends Base_Fragment {

    private long userId;


    public Fragment_PersonalCenter_MyPia() {
    }

    /**
     * Keeps the statistics record for initView to display; with the no-argument constructor the
     * record stays null and the counters are left unset.
     */
    public Fragment_PersonalCenter_MyPia(Entity_FindPiaRecord findPiaRecord) {
        this.findPiaRecord = findPiaRecord;
    }

    private Entity_FindPiaRecord findPiaRecord;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && gameListList != null && gameListList.size() > 0) {


        }
    }


    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_personal_center_pia, null);
    }

    private SmartRefreshLayout smart_SubjectPosts;
    private RecyclerView rv_personal_my_pia;

    private AppCompatImageView img_subjectPostsFrag_empty;

    /**
     * One-based page index: pull-to-refresh sets it back to 1 and load-more adds one, so after two
     * load-more gestures it is 3.
     */
    private int pageNum = 1;

    /**
     * Starts as an empty, non-null list; redrawList hands it to the adapter as the grid's data.
     */
    private List<Entity_Game_List> gameListList = new ArrayList<>();


    private Adapter_My_Pia_List adapterMyPiaList;


    private AppCompatTextView tv_pia_number;
    private AppCompatTextView tv_pia_mvp;
    private AppCompatTextView tv_pia_number_show;
    private AppCompatTextView tv_pia_mvp_show;
    private AppCompatTextView tv_pia_LikeNum;


    @Override
    protected void initView(View view) {
        smart_SubjectPosts = (SmartRefreshLayout) view.findViewById(R.id.smart_SubjectPosts);
        rv_personal_my_pia = (RecyclerView) view.findViewById(R.id.rv_personal_my_pia);
        img_subjectPostsFrag_empty = (AppCompatImageView) view.findViewById(R.id.img_subjectPostsFrag_empty);

        tv_pia_number = (AppCompatTextView) view.findViewById(R.id.tv_pia_number);
        tv_pia_mvp = (AppCompatTextView) view.findViewById(R.id.tv_pia_mvp);
        tv_pia_number_show = (AppCompatTextView) view.findViewById(R.id.tv_pia_number_show);
        tv_pia_mvp_show = (AppCompatTextView) view.findViewById(R.id.tv_pia_mvp_show);
        tv_pia_LikeNum = (AppCompatTextView) view.findViewById(R.id.tv_pia_LikeNum);

        tv_pia_number.setText("Pia戏");
        tv_pia_mvp.setText("全场最佳");
        // Without a record the three counters keep whatever text the layout defines. Appending ""
        // turns each number into text, e.g. a play count of 12 becomes "12", so setText takes a
        // string rather than an int.
        if (findPiaRecord != null) {
            tv_pia_number_show.setText(findPiaRecord.getPlayTimes() + "");
            tv_pia_mvp_show.setText(findPiaRecord.getMvpNum() + "");
            tv_pia_LikeNum.setText(findPiaRecord.getLikeNum() + "");
        }


        // Two columns laid out vertically, so items of different heights stack unevenly per
        // column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        rv_personal_my_pia.setLayoutManager(staggeredGridLayoutManager);
        // The adapter is built here because initListener registers its item listener on this
        // instance.
        adapterMyPiaList = new Adapter_My_Pia_List(getActivity());
        rv_personal_my_pia.setAdapter(adapterMyPiaList);

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected void initData(View view) {


    }

    @Override
    protected void initListener(View view) {

        adapterMyPiaList.setSelectedListener(new Adapter_My_Pia_List.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, int action, Object entity, boolean hasFocus) {

                // The adapter passes the item as Object, so it is cast back; an item of another
                // type would throw ClassCastException, and a null item sends no request.
                Entity_Game_List game_listBean = (Entity_Game_List) entity;

                if (game_listBean != null) {
                    network_selectMyGameVideoList(game_listBean);
                }


                return false;
            }


        });


        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts paging from the first page.
                pageNum = 1;

            }
        });

        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 加载更多
                pageNum = pageNum + 1;

            }
        });
    }

    @Override
    protected void lazyLoad() {


    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * 重新绘制list
     */
    private void redrawList() {
        // The empty image shows only when the list reference is null; an empty but non-null list
        // still shows the grid with no items.
        if (gameListList != null) {
            img_subjectPostsFrag_empty.setVisibility(View.GONE);
            rv_personal_my_pia.setVisibility(View.VISIBLE);

            adapterMyPiaList.setData(gameListList);

        } else {
            rv_personal_my_pia.setVisibility(View.GONE);
            img_subjectPostsFrag_empty.setVisibility(View.VISIBLE);
        }

        // Stops any running refresh or load-more animation once the grid has been redrawn.
        clearLoadingStatus();
    }


    private void network_selectMyGameVideoList(Entity_Game_List gameListBean) {
        // If no user is logged in, the request goes out without a user id and carries only the
        // room id.
        Entity_User user = VCApplication.getInstance().getUserEntity();

        Network_SelectMyGameVideoList network_selectMyGameVideoList = new Network_SelectMyGameVideoList();
        if (user != null) {
            network_selectMyGameVideoList.setUserId(user.getUserId());
        }
        network_selectMyGameVideoList.setPiaRoomId(gameListBean.getPiaRoomId());

        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectMyGameVideoList, PiaGameVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String msg) {
                List<PiaGameVideoResponse> piaGameVideoResponseList = null;
                if (response_jsonModel != null && response_jsonModel.getData() != null) {
                    // getData() is untyped, so it is written back to JSON text and parsed again to
                    // obtain typed PiaGameVideoResponse items.
                    piaGameVideoResponseList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), PiaGameVideoResponse.class);
                    // A non-empty list opens the player; an empty list shows a toast. When the
                    // response or its data is null, nothing happens and no indicator is cleared on
                    // this path.
                    if (piaGameVideoResponseList != null && piaGameVideoResponseList.size() > 0) {

                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setPiaGameVideoResponseList(piaGameVideoResponseList);
                        baseIntent_carryData.setGame_list(gameListBean);
                        // Request code 1010 identifies this launch when the player activity
                        // returns a result.
                        IntentData.startNewActivityForResult(getActivity(), Act_Pia_Game_Pia_List_Play.class, baseIntent_carryData, 1010);

                    } else {
                        ToastUtil.toastLongMessage("当前pia戏没有发布任何视频哦");
                    }
                }


            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String msg) {
                // Failure only ends the refresh and load-more indicators; no message is shown to
                // the user here.
                clearLoadingStatus();

            }

            @Override
            public void onTimeOut() {
                // A timeout is handled the same way as a failure.
                clearLoadingStatus();
            }
        }, true, true, true);
    }


    /**
     * 清楚加载status
     */
    private void clearLoadingStatus() {
        // The null check covers calls made before initView has bound the refresh layout. Both
        // finish calls are made because either gesture may be the one in progress.
        if (smart_SubjectPosts != null) {
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }


}
