/*
 * Paged list of subjects with pull-to-refresh and load-more, where tapping a row opens that
 * subject's details screen. The pageNum field is shared by the two swipe listeners and the request
 * callbacks: refresh resets it to 1, and load-more advances it before asking for the next page.
 * Each response replaces the list for page 1 and appends for later pages, then the adapter is
 * redrawn. A failed or timed-out request rolls the counter back so the same page is asked for
 * again, and every outcome stops both loading indicators. The first page is requested from
 * initView, before the listeners are attached.
 */
package com.calnonor.app.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SubjectList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_SubjectPosts_SubjectItem;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @apiNote 话题列表
 */
public class Act_Subject_List extends Base_Activity {

    private View_TitleBar        titleBar_subjectList;
    private SmartRefreshLayout   smart_subjectList;
    private RecyclerView         rv_subjectList_subject;
    private Adapter_SubjectPosts_SubjectItem adapter_SubjectItem;
    private List<Entity_Subject> entity_subjectList;
    /**
     * One-based page that was last requested, not necessarily the last one that arrived.
     */
    private int                  pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_subject_list;
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        titleBar_subjectList            = this.findViewById(R.id.titleBar_subjectList);
        smart_subjectList               = this.findViewById(R.id.smart_subjectList);
        rv_subjectList_subject             = this.findViewById(R.id.rv_subjectList_subject);
        adapter_SubjectItem = new Adapter_SubjectPosts_SubjectItem(getContext());
        rv_subjectList_subject.setAdapter(adapter_SubjectItem);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_subjectList_subject.setLayoutManager(manager);
        // Keeps up to 50 off-screen row views cached instead of rebinding them.
        rv_subjectList_subject.setItemViewCacheSize(50);

        smart_subjectList.setPrimaryColorsId(R.color.color_470783, R.color.white);

        // Issued before initListener runs, so the first response may arrive with or without the
        // tap listener in place.
        requestSubjectPostsList(pageNum);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        titleBar_subjectList.setGoBackBtnListener(() -> finish());

        smart_subjectList.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 makes the response clear the old rows instead of appending.
            this.pageNum = 1;
            requestSubjectPostsList(pageNum);
        });
        smart_subjectList.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment advances the field first; at page 2 this requests page 3, and a
            // failure makes revertPageNum(3) set it back to 2.
            this.requestSubjectPostsList(++pageNum);
        });

        // The item object is cast to Entity_Subject; a null item opens nothing.
        adapter_SubjectItem.setSelectedListener((position, dataType, text, obj) -> {
            LogManager.i("Subject Entity onItemSelected\n" + JSON.toJSONString(obj));
            Entity_Subject entity_subject = (Entity_Subject) obj;
            if (entity_subject != null) {
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setEntity_subject(entity_subject);
                IntentData.startNewActivity(getContext(), Act_Subject_Details.class, data);
            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * 重绘列表
     */
    private void redrawList() {
        // Nothing is drawn until a first successful response has created the list.
        if (entity_subjectList != null) {
            adapter_SubjectItem.setData(null, entity_subjectList, true);
        }
    }

    /**
     * The parameter shadows the field, so the callbacks see the page this call asked for even if
     * the field has changed since.
     */
    private void requestSubjectPostsList(int pageNum) {
        Network_SubjectList_Request request = new Network_SubjectList_Request();
        request.setPageNum(pageNum);

        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_Subject.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                clearLoadingStatus();
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // Round-trips the untyped response data through a JSON string to get typed
                    // Entity_Subject objects.
                    List<Entity_Subject> unityEntityNoticeList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Subject.class);
                    if (entity_subjectList == null) {
                        entity_subjectList = new ArrayList<>();
                    }
                    // Page 1 or lower replaces the rows; a higher page appends to them.
                    if (pageNum <= 1) {
                        entity_subjectList.clear();
                    }
                    if (unityEntityNoticeList != null) {
                        entity_subjectList.addAll(unityEntityNoticeList);
                    } else {
                        // The toast shows only when parsing gives null, not for a list that parsed
                        // with no items.
                        ToastUtils.toastLongMsg(getContext(), "没有新的话题了~");
                    }
                }
                // Runs even when the response carried no data, redrawing whatever rows are already
                // held.
                redrawList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Both finish calls are made because this callback serves refresh and load-more
                // alike.
                clearLoadingStatus();
                revertPageNum(pageNum);
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
                revertPageNum(pageNum);
            }
        }, false, true, true);
    }

    private void clearLoadingStatus() {
        if (smart_subjectList != null) {
            smart_subjectList.finishRefresh();
            smart_subjectList.finishLoadMore();
        }
    }

    /**
     * Steps the page counter back when the page that did not load is still the current one.
     */
    private void revertPageNum(int requestedPage) {
        // Page 1 is never stepped back, and a page superseded by a later refresh is left alone;
        // for example, a failed page 3 after a refresh has reset the counter to 1 leaves it at 1.
        if (requestedPage > 1 && this.pageNum == requestedPage) {
            this.pageNum = requestedPage - 1;
        }
    }
}
