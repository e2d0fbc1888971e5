/*
 * Fragment that shows play entries in a vertical RecyclerView. The two-argument constructor copies
 * the caller's entries into a list it owns and keeps the Entity_Live_NewPlay. initView creates the
 * adapter, and initData hands both values to it, so initView must run before initData.
 */
package com.calnonor.app.ui.live.dialog.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Live_NewPlay;
import com.calnonor.app.datamodel.PlayContentBean;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_PlayTabList;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Live_All_Play extends Base_Fragment implements View.OnClickListener {

    private RecyclerView home_main_rl_list;
    private Adapter_Dialog_PlayTabList adapterDialogPlayTabList;
    private List<PlayContentBean> playContentBeanList;
    private Entity_Live_NewPlay live_newPlay;

    /**
     * The no-argument form leaves an empty list and a null live_newPlay, and both reach the
     * adapter as they are.
     */
    public Fragment_Live_All_Play() {
        playContentBeanList = new ArrayList<>();
    }

    public Fragment_Live_All_Play(List<PlayContentBean> playContentBeanList, Entity_Live_NewPlay live_newPlay) {
        // A fresh list, so later adds or removes on the caller's list don't change what this
        // fragment shows.
        this.playContentBeanList = new ArrayList<>();
        if (this.playContentBeanList == null) {
            this.playContentBeanList = new ArrayList<>();
        } else {
            this.playContentBeanList.clear();
        }

        // A null or empty argument leaves the fragment's list empty.
        if (playContentBeanList != null && playContentBeanList.size() > 0) {
            this.playContentBeanList.addAll(playContentBeanList);
        }

        this.live_newPlay = live_newPlay;
    }

    @Override
    protected void initListener(View v) {

    }

    /**
     * Fragment当前状态是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.home_main_script_all_room, null);
    }

    @Override
    protected void initView(View view) {
        home_main_rl_list = view.findViewById(R.id.home_main_rl_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        home_main_rl_list.setLayoutManager(linearLayoutManager);
        adapterDialogPlayTabList = new Adapter_Dialog_PlayTabList(getActivity());
        home_main_rl_list.setAdapter(adapterDialogPlayTabList);
    }

    @Override
    protected void initData(View view) {
        // Uses the adapter built in initView; it fails if initView hasn't run.
        adapterDialogPlayTabList.setData(playContentBeanList, live_newPlay);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
