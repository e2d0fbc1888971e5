/*
 * Shows a two-column grid of home-page animation works fetched from the server, and sends taps on
 * it to other screens. getAnimationWorks requests one page of 12 works, parses the response data
 * into Entity_Home_Animation items, refills homepageWorkList and hands it to the adapter through
 * redrawWorksList. The list is fetched from initData, from onRefreshAnimationWorks, and again
 * whenever the fragment becomes visible while the list is still null or empty. A tap on an item
 * opens its video detail screen. The adapter's other item callback opens a bottom sheet: the first
 * option shares the work and the second files a report through reportNotify, and both need a
 * logged-in user.
 */
package com.calnonor.app.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Home_Animation;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindVideoBind_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_AnimationWorks;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Invitation_Friends;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.adapter.Adapter_Home_Animation_Works;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.dialog.ShareModule;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-动画作品分类
 */
public class Fragment_Home_Animation extends Base_Fragment implements View.OnClickListener {

    /**
     * Created in initView and given its listeners in initListener, so initListener depends on
     * initView having run first.
     */
    private Adapter_Home_Animation_Works adapter_home_animation;
    private RecyclerView rv_home_animation_works;
    private TextView tv_see_all_works;
    /**
     * Null until the first successful fetch. After that, the same list object is cleared and
     * refilled on each success and is never replaced.
     */
    private List<Entity_Home_Animation> homepageWorkList = null;

    public Fragment_Home_Animation() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A null list means no fetch has succeeded yet, and an empty one means the last
            // success returned nothing. Either case triggers another request each time the page is
            // shown, while a loaded list is not refetched on show.
            if (homepageWorkList == null || homepageWorkList.size() <= 0) getAnimationWorks();
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root element's layout params are not resolved against
        // container.
        return inflater.inflate(R.layout.frag_home_animation_works, null);
    }

    @Override
    protected void initView(View view) {
        tv_see_all_works = view.findViewById(R.id.tv_see_all_works);
        rv_home_animation_works = view.findViewById(R.id.rv_home_animation_works);
        // Two columns scrolling vertically. Nested scrolling is switched off below, so the grid
        // does not take scroll gestures for itself inside an enclosing scrolling container.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_home_animation_works.setLayoutManager(gridLayoutManager);
        adapter_home_animation = new Adapter_Home_Animation_Works(getContext());
        rv_home_animation_works.setAdapter(adapter_home_animation);
        rv_home_animation_works.setHasFixedSize(true);
        rv_home_animation_works.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData(View view) {
        // First load when the view is set up. setUserVisibleHint can start another request while
        // the list is still null, so two fetches may be in flight at once.
        getAnimationWorks();
    }

    /**
     * Entry point for an enclosing screen to reload. Each successful response replaces everything
     * the grid shows.
     */
    public void onRefreshAnimationWorks() {
        getAnimationWorks();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener(View view) {
        tv_see_all_works.setOnClickListener(this);
        adapter_home_animation.setSelectedListener(new Adapter_Home_Animation_Works.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object obj, boolean isFocus) {
                if (obj != null) {
                    Entity_Home_Animation entity_home_animation = (Entity_Home_Animation) obj;
                    // Only items with a positive video id open the detail screen. An item whose id
                    // is zero or negative does nothing on tap.
                    if (entity_home_animation != null && entity_home_animation.getVideoId() > 0) {
                        Intent intent = new Intent(getActivity(), Act_Video_DetailAndSocial.class);
                        intent.putExtra("videoId", entity_home_animation.getVideoId());
                        intent.putExtra("videoPlayerStatus", "1");
                        startActivity(intent);
                    }
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int position, int dataType, Object obj, boolean isFocus) {
                // The chosen option comes back as its label string and is matched against mData by
                // equality. The order of the two adds therefore decides the branch: index 0 shares
                // and index 1 reports.
                Entity_Home_Animation entity_home_animation = (Entity_Home_Animation) obj;
                List<String> mData = new ArrayList<>();
                mData.add("分享");
                mData.add("举报");
                Dialog_BottomSelection dialog_selection_item = new Dialog_BottomSelection(getContext(), mData, null);
                dialog_selection_item.setSelectedItemClick(new Dialog_BottomSelection.SelectedItemClick() {
                    @Override
                    public void onClick(Object obj) {
                        // Login is checked when an option is picked, not when the sheet opens. A
                        // user who is not logged in goes to Act_Union_Login with request code
                        // 1010, and the picked option is dropped.
                        if (VCApplication.getInstance().isHasLogin()) {
                            if (obj != null) {
                                String type = (String) obj;
                                if (StringUtil.isNotBlank(type)) {
                                    if (type.equals(mData.get(0))) {
                                        // In-app sharing opens Act_Invitation_Friends and passes
                                        // the work's video id under the key theatreId. The share
                                        // content uses the work's name, its user name and its
                                        // cover, and both the link and the relation string carry
                                        // the same video id with relationType=2.
                                        new ShareModule(getActivity(), new ShareModule.SharingListener() {
                                            @Override
                                            public void onShareInApplication() {
                                                Intent intent = new Intent(getContext(), Act_Invitation_Friends.class);
                                                intent.putExtra("theatreId", entity_home_animation.getVideoId());
                                                intent.putExtra("theatreName", entity_home_animation.getVideoName());
                                                intent.putExtra("userName", entity_home_animation.getUserName());
                                                intent.putExtra("videoCover", entity_home_animation.getCover());
                                                intent.putExtra("shareType", "share");
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onShareDowlod() {

                                            }

                                            @Override
                                            public void onShareInGif() {

                                            }
                                        }).setShareContent(1, false, entity_home_animation.getVideoName(), entity_home_animation != null ? entity_home_animation.getUserName() + "在Vcoser上制作了一个视频，一起来看看吧！" : "",
                                                entity_home_animation.getCover(), "http://share.example/htm/vshare.htm?videoId=" + entity_home_animation.getVideoId(), 10, "relationId=" + entity_home_animation.getVideoId() + "&relationType=2").initiateSharing();

                                    } else if (type.equals(mData.get(1))) {
                                        // A report targets the same video id that sharing uses.
                                        reportNotify(entity_home_animation.getVideoId());
                                    }
                                }
                            }
                        } else {
                            BaseIntent_CarryData baseIntent = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, baseIntent, 1010);
                        }
                    }
                });
                dialog_selection_item.show();
                return false;
            }
        });
    }


    /**
     * 刷新数据列表
     */
    private void redrawWorksList() {
        // Does nothing while the list is null, that is, before any successful fetch. It logs the
        // list size and then the adapter's item count, so the two can be compared after setData.
        if (homepageWorkList != null) {
            LogManager.i(getClass().getSimpleName() + " redrawWorksList()" + "\n" + "size = " + homepageWorkList.size());
            adapter_home_animation.setData(homepageWorkList);
            LogManager.i(adapter_home_animation.getClass().getSimpleName() + " adapter_worksList.size = " + adapter_home_animation.getItemCount());
        }
    }

    /**
     * 获取动画作品列表
     */
    private void getAnimationWorks() {
        // Only the page size is set, to 12, so every fetch asks for the same single page.
        Network_FindVideoBind_Request request = new Network_FindVideoBind_Request();
        request.setPageSize(12);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Home_Animation.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String json) {
                // The data object is turned back into JSON text and parsed as an array. The result
                // may be null or empty, and that case is handled below.
                List<Entity_Home_Animation> homeworkList = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_Home_Animation.class);
                // Clearing before refilling means an empty or null result also blanks the grid
                // once redrawWorksList runs. A failed or timed-out request never reaches this
                // code, so the previous items stay on screen.
                if (homepageWorkList == null) {
                    homepageWorkList = new ArrayList<>();
                } else {
                    homepageWorkList.clear();
                }
                if (homeworkList != null && homeworkList.size() > 0) homepageWorkList.addAll(homeworkList);
                redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object responseSupport, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Sends a report with relation type "video" for the given id and shows a thank-you toast on
     * success. The content sent is the current time formatted with DF_SIMPLE_HMS, because the
     * second setContent call replaces the empty string.
     */
    final void reportNotify(long videoId) {
        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        request.setRelationType("video");
        request.setRelationId(videoId);
        request.setContent("");
        request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));
        // The response is mapped to Network_GetTheatreDetail_Response, but the success path only
        // shows the toast and does not read it.
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Network_GetTheatreDetail_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    final public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String json) {
                        ToastUtil.toastLongMessage("已举报，感谢您的反馈");
                    }

                    @Override
                    final public void onFailure(Response_JsonModel responseModel, Object responseSupport, String json) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    private void TheatreRequest(long theatreId) {
        Network_Theatre_Request request = new Network_Theatre_Request();
        request.setTheatreId(theatreId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String json) {
                if (responseModel != null) {
                    if (responseModel.getData() != null) {
                        Entity_Theatre mEntityTheatre = JSON.parseObject(JSON.toJSONString(responseModel.getData()), Entity_Theatre.class);
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        final BaseIntent_CarryData baseIntent = new BaseIntent_CarryData();
                        baseIntent.setEntityUser(userEntity);
                        baseIntent.setTempEntityTheatre(mEntityTheatre);
                        IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class, baseIntent, 2001);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object responseSupport, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    @Override
    public void onClick(View v) {
        // Opens the full list of works with an empty carry-data object.
        if (v.getId() == R.id.tv_see_all_works) {
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            IntentData.startNewActivity(getContext(), Act_AnimationWorks.class, baseIntent_carryData);
        }
    }

    @Override
    protected void lazyLoad() {
    }
}
