/*
 * Shows a pull-to-refresh list of game entries in the material library, and tapping an entry opens
 * the downloaded-video list for that game. Base_Fragment drives the setup order. The layout is
 * inflated first. Then initView wires the refresh layout and adapter, initData sets the mask
 * image, and initListener attaches the click and paging handlers. Because of this order,
 * initListener relies on adapter_library and smart_fragAnimFactory already being assigned. The
 * refresh and load-more handlers only move pageNum, while redrawList pushes gameListList into the
 * adapter and then ends both loading animations.
 */
package com.calnonor.app.ui.animfactory.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_Game_List;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.animfactory.adapter.Adapter_MaterialLibrary_My_Pia;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.personalcentre.activity.Act_My_PiaDownLoad_VideoList;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画工厂：素材库：影片子模块
 */
public class Fragment_Dowload_MyPia extends Base_Fragment {
    //当前页码和视频列表集合
    private int pageNum = 1;
    /**
     * Entries handed to the adapter by redrawList; it starts as an empty list rather than null.
     */
    private List<Entity_Game_List> gameListList = new ArrayList<>();
    //下拉刷新控件
    private SmartRefreshLayout smart_fragAnimFactory;

    private RecyclerView rv_materLibrary_videoList;
    /**
     * Mask overlay made of a container, image, text and button, all looked up in initView; in this
     * class only initData touches it, to set the image.
     */
    private LinearLayout layout_materLibrary_mask;
    private AppCompatImageView layout_materLibrary_maskImg;
    private AppCompatTextView layout_materLibrary_mask_content;
    private AppCompatButton layout_materLibrary_mask_btn;

    /**
     * Created in initView; initListener calls setSelectedListener on it, so initView must run
     * first.
     */
    private Adapter_MaterialLibrary_My_Pia adapter_library;

    public Fragment_Dowload_MyPia() {
    }

    public Fragment_Dowload_MyPia(Entity_FindPiaRecord entity_FindPiaRecord) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (null != gameListList && gameListList.size() <= 0) {
            }

        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // resolved against container. The view is returned unattached and placed by the fragment
        // machinery.
        return inflater.inflate(R.layout.frag_anim_factory_material_library_video, null);
    }

    @Override
    protected void initView(View view) {
        smart_fragAnimFactory = view.findViewById(R.id.smart_fragAnimFactory);
        smart_fragAnimFactory.setPrimaryColorsId(R.color.white, R.color.color_470783);//设置主题颜色
        // Puts the layout into the load-more state straight away; clearLoadingStatus is what ends
        // that state.
        smart_fragAnimFactory.autoLoadMore();
        rv_materLibrary_videoList = view.findViewById(R.id.rv_materLibrary_videoList);
        // getContext here is Base_Fragment's override, which returns the hosting activity.
        adapter_library = new Adapter_MaterialLibrary_My_Pia(getContext());
        rv_materLibrary_videoList.setAdapter(adapter_library);

        layout_materLibrary_mask = view.findViewById(R.id.layout_materLibrary_mask);
        layout_materLibrary_maskImg = view.findViewById(R.id.layout_materLibrary_maskImg);
        layout_materLibrary_mask_content = view.findViewById(R.id.layout_materLibrary_mask_content);
        layout_materLibrary_mask_btn = view.findViewById(R.id.layout_materLibrary_mask_btn);
    }

    @Override
    protected void initData(View view) {
        layout_materLibrary_maskImg.setImageResource(R.drawable.mascot_loading);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener(View view) {
        adapter_library.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int id, Object returnValueObj) {
                // The adapter must pass an Entity_Game_List, or this cast throws
                // ClassCastException; a null value skips navigation.
                Entity_Game_List gameListBean = (Entity_Game_List) returnValueObj;
                if (null != gameListBean) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setGame_list(gameListBean);   //游戏
                    // The selected entry travels to the video list screen inside the
                    // BaseIntent_CarryData bundle.
                    IntentData.startNewActivity(getContext(), Act_My_PiaDownLoad_VideoList.class, baseIntent_carryData);
                }
                return false;
            }
        });

        smart_fragAnimFactory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts paging from the first page.
                pageNum = 1;
            }
        });
        smart_fragAnimFactory.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more moves one page forward, so the first load-more after a refresh
                // goes from 1 to 2.
                pageNum++;
            }
        });
    }
    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * 重新绘制列表
     */
    private void redrawList() {
        if (null != gameListList) {
            // Replaces the adapter's data with the whole list; a null list leaves the adapter as
            // it was.
            adapter_library.setData(gameListList);
        }
        // Runs even when the list is null, so the spinners still stop.
        clearLoadingStatus();
    }

    /**
     * 清除加载状态
     */
    private void clearLoadingStatus() {
        // The field is null until initView has run, so this guard keeps the call harmless before
        // the view exists.
        if (null != smart_fragAnimFactory) {
            // Both states are ended because either one may be active when the list is redrawn.
            smart_fragAnimFactory.finishRefresh();
            smart_fragAnimFactory.finishLoadMore();
        }
    }
}
