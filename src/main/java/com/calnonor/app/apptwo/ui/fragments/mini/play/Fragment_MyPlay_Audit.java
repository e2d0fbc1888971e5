/*
 * Shows the signed-in user's plays with playStatus 20 as a paged, pull-to-refresh list, ten per
 * page, loaded through the presenter's viewDataSuccess and viewDataFailure callbacks. A refresh
 * resets pageNum to 1 and replaces the rows, a load-more increments pageNum and appends, and
 * redrawFragment switches between the list and the empty-state image. The adapter reports row
 * taps. A play with status 10 or 30 gets a dialog that chooses between restarting and continuing
 * an edit, and a play with status 40 opens its details screen.
 */
package com.calnonor.app.apptwo.ui.fragments.mini.play;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Write_Details;
import com.calnonor.app.apptwo.ui.activitys.Act_Menu_Create_Script;
import com.calnonor.app.apptwo.ui.activitys.Act_Menu_Create_Script_Details;
import com.calnonor.app.apptwo.ui.adapters.myplay.Adapter_Mini_Play_Audit;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment_MyPlay_Audit extends Base_Fragment implements IView {

    private RecyclerView home_room_recycleView;
    private AppCompatImageView img_frag_allView;
    private Adapter_Mini_Play_Audit mAdapter_Play_Audit;
    private final IPresenterImpl iPresenter = new IPresenterImpl(this);
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Read once, when the fragment is constructed. requestTheatreListData reads its userId
     * directly, so it must be non-null whenever a list is requested.
     */
    private final Entity_User loggedInEntityUser = VCApplication.getInstance().getUserEntity();
    /**
     * Rows loaded so far across pages. It is null until the first answer or redraw.
     */
    private List<Entity_Find_Writing.DataEntity> getMyPlayPower = null;
    private int pageNum = 1;
    private PopupWindow mPop;
    /**
     * Set when the view is inflated and cleared in onDestroyView, so setUserVisibleHint only
     * requests the list while a view exists.
     */
    private boolean isFirstLoad = false;

    private int mPlayStatus;

    public Fragment_MyPlay_Audit() {
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_play_all, container, false);
        isFirstLoad = true;
        // If the fragment is already visible when it is inflated, page 1 is also requested here,
        // before initJoinData runs.
        if (getUserVisibleHint()) {
            requestTheatreListData(1);
            isFirstLoad = true;
        }
        return view;
    }


    @Override
    protected void initView(View allView) {
        img_frag_allView = allView.findViewById(R.id.img_fragWorks_empty);
        home_room_recycleView = allView.findViewById(R.id.home_room_recycleView);
        swipeRefreshLayout = allView.findViewById(R.id.refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        home_room_recycleView.setLayoutManager(layoutManager);
        mAdapter_Play_Audit = new Adapter_Mini_Play_Audit(getActivity());
        home_room_recycleView.setAdapter(mAdapter_Play_Audit);

        mAdapter_Play_Audit.setMiniPowerPlayListener(new Adapter_Mini_Play_Audit.MiniPowerPlayListener() {
            @Override
            public void onPowerPlayClick(int position, long playId, int playStatus) {
                mPlayStatus = playStatus;
                // Only status 10 or 30 leads to the editing dialog. Any other status only shows a
                // toast.
                if (mPlayStatus == 10 || mPlayStatus == 30) {
                    saveWhetherWritesUpData(playId);
                } else {
                    Toast.makeText(getActivity(), "当前状态不可编辑", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPowerDetailClick(int position, long playId, int playStatus) {
                if (playStatus == 40) {//跳转至剧本详情页面 热门列表
                    Intent intent = new Intent(getActivity(), Act_Find_Hot_Write_Details.class);
                    // Only the play id goes to the details screen.
                    intent.putExtra("playId", playId);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(),
                            "剧本未发布完成，请查看已发布剧本", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFirstLoad && isVisibleToUser) {
            pageNum = 1;
            requestTheatreListData(pageNum);
            isFirstLoad = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = false;
    }

    @Override
    protected void initListener(View view) {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData(View view) {
        initJoinData();
    }

    /**
     * The positive button opens the create screen with empty carry data and request code 2000. The
     * negative button reopens this play in the details editor, with flag 99 and the id under
     * playId_myWrite.
     */
    private void saveWhetherWritesUpData(long playId) {
        CPDialog cpDialog = new CPDialog(getActivity());
        cpDialog.setTitle("是否继续编辑");
        cpDialog.setMessage("该剧本有正在编辑的记录,重新编辑将删除已编辑的记录");
        cpDialog.setPositiveButton("重新编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到编辑页面
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                IntentData.startNewActivityForResult(getActivity(), Act_Menu_Create_Script.class, data, 2000);

            }
        });
        cpDialog.setNegativeButton("继续编辑", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Act_Menu_Create_Script_Details.class);
                intent.putExtra("flag", 99);
                intent.putExtra("playId_myWrite", playId);
                startActivity(intent);
            }
        }).show();
    }

    /**
     * Wires refresh to go back to page 1 and load-more to ask for the next page, then asks for the
     * current page. It needs swipeRefreshLayout, which initView sets.
     */
    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestTheatreListData(pageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                requestTheatreListData(pageNum);
            }
        });

        requestTheatreListData(pageNum);
    }

    /**
     * Builds the same list request as the full list, with playStatus 20 added. For example, a
     * first load-more sends pageNum 2 and pageSize 10, which asks for rows 11 to 20.
     */
    private void requestTheatreListData(int pageNums) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loggedInEntityUser.getUserId());
        map.put("pageNum", pageNums);
        map.put("pageSize", 10);
        map.put("playStatus", 20);
        iPresenter.postPresenterData(getActivity(),
                "/open/v1.1.0/play/findPlayList",
                new JSONObject(map),
                Entity_Find_Writing.class);
    }

    /**
     * Creates the list if it is still null, then shows the RecyclerView with its rows, or shows
     * only the empty-state image when there are none.
     */
    private void redrawFragment() {
        if (getMyPlayPower == null) {
            getMyPlayPower = new ArrayList<>();
        }

        if (getMyPlayPower != null && getMyPlayPower.size() > 0) {
            img_frag_allView.setVisibility(View.GONE);
            home_room_recycleView.setVisibility(View.VISIBLE);
            mAdapter_Play_Audit.setData(getMyPlayPower);
        } else {
            img_frag_allView.setVisibility(View.VISIBLE);
            home_room_recycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void viewDataSuccess(Object data) {
        // An answer arriving while pageNum is 1 clears the old rows first, so a refresh replaces
        // them, and a higher page appends. A page with no rows adds nothing, but it still stops
        // both indicators and redraws.
        if (data instanceof Entity_Find_Writing) {
            Entity_Find_Writing scriptWorkModels = (Entity_Find_Writing) data;
            if (getMyPlayPower == null) {
                getMyPlayPower = new ArrayList<>();
            } else {
                if (pageNum <= 1 && getMyPlayPower.size() > 0) {
                    getMyPlayPower.clear();
                }
            }
            if (scriptWorkModels.getData() != null && scriptWorkModels.getData().size() > 0) {
                getMyPlayPower.addAll(scriptWorkModels.getData());
            }
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
            redrawFragment();
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // A failure stops the indicators and steps pageNum back to the last loaded page. The list
        // stays as it was.
        if (pageNum > 1) {
            pageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter that was created with it.
        iPresenter.onDetach();
    }
}
