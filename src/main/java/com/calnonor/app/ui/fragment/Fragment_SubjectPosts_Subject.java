/*
 * Shows a paged, vertically scrolling list of subjects fetched with a POST request, with
 * pull-to-refresh and load-more. Loading starts from initData, or when the fragment becomes
 * visible with nothing loaded yet. Each successful page is parsed into Entity_Subject objects and
 * added to topSubjectList, and the whole list is then pushed to the adapter. The pageNum field is
 * shared state: refresh resets it to 1, load-more increments it before requesting, and a failure
 * or timeout rolls the increment back. Tapping an item opens Act_Subject_Details carrying that
 * entity; initListener needs the adapter created in initView.
 */
package com.calnonor.app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SubjectList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.adapter.Adapter_SubjectPosts_SubjectItem;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Fragment_SubjectPosts_Subject extends Base_Fragment {
    private SmartRefreshLayout smart_SubjectPosts_subject;
    private RecyclerView rv_subjectPostsFrag_subject;

    private Adapter_SubjectPosts_SubjectItem adapter_SubjectItem;

    /**
     * Subjects from all pages loaded so far, in request order; stays null until the first response
     * that carries data.
     */
    private List<Entity_Subject> topSubjectList;
    private OnItemSelectedListener selectedListener;

    /**
     * Page number of the most recent refresh or load-more request, starting at 1.
     */
    private int pageNum = 1;

    public Fragment_SubjectPosts_Subject() {
    }

    public Fragment_SubjectPosts_Subject(OnItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only when no subjects are held yet, so switching back to this fragment does not
        // refetch pages already loaded.
        if (isVisibleToUser) {
            if (topSubjectList == null || topSubjectList.size() <= 0) {
                requestSubjectPostsList(pageNum);
            }
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_subject_posts_subject, null);
    }

    @Override
    protected void initView(View rootView) {
        smart_SubjectPosts_subject = rootView.findViewById(R.id.smart_SubjectPosts_subject);

        rv_subjectPostsFrag_subject = rootView.findViewById(R.id.rv_subjectPostsFrag_subject);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        rv_subjectPostsFrag_subject.setLayoutManager(layoutManager);
        rv_subjectPostsFrag_subject.setItemViewCacheSize(50);

        adapter_SubjectItem = new Adapter_SubjectPosts_SubjectItem(getContext());

        rv_subjectPostsFrag_subject.setAdapter(adapter_SubjectItem);

        smart_SubjectPosts_subject.setPrimaryColorsId(R.color.theme_color, R.color.alivc_common_white);
    }

    @Override
    protected void initData(View rootView) {
        requestSubjectPostsList(pageNum);
    }

    private void redrawList(){
        if(topSubjectList != null){
            // Hands the adapter the entire accumulated list every time, not just the newest page.
            adapter_SubjectItem.setData(null, topSubjectList, false);
        }
    }

    @Override
    protected void initListener(View rootView) {
        adapter_SubjectItem.setSelectedListener(new Adapter_SubjectPosts_SubjectItem.OnItemSelectedListener() {
            @Override
            public void setonItemSelected(int colorType, int position, String selectedStr, Object single_Obj) {
                LogManager.i("Subject Entity onItemSelected\n" + JSON.toJSONString(single_Obj));

                // A null entity is ignored, so no details screen opens for it.
                Entity_Subject entity = (Entity_Subject) single_Obj;
                if(entity != null){
                    //进入到新的话题详情页
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setEntity_subject(entity);
                    IntentData.startNewActivity(getActivity(), Act_Subject_Details.class, carryData);
                }
            }
        });

        smart_SubjectPosts_subject.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success handler clear the list before adding the
                // fresh results.
                pageNum = 1;
                requestSubjectPostsList(pageNum);
            }
        });

        smart_SubjectPosts_subject.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request goes out; for example, going from page 2 to 3
                // here, and a failed request for page 3 sets it back to 2.
                pageNum++;
                requestSubjectPostsList(pageNum);
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * The parameter shadows the field, so the callbacks compare the page that was actually
     * requested with the field's current value.
     */
    private void requestSubjectPostsList(int pageNum){
        Network_SubjectList_Request subjectList_request = new Network_SubjectList_Request();
        subjectList_request.setPageNum(pageNum);

        RequestManager.getInstance().requestListDataByPost(getContext(), subjectList_request, Entity_Subject.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String requestKey) {
                // Ends the refresh and load-more indicators whether or not the response holds
                // data.
                clearLoadingStatus();

                if(responseJsonModel != null && responseJsonModel.getData() != null){
                    // Re-serializes the untyped data to JSON and parses it as an array, which
                    // turns it into typed Entity_Subject objects.
                    List<Entity_Subject> subjectList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Subject.class);
                    if(topSubjectList == null) topSubjectList = new ArrayList<>();
                    // Page 1 replaces the list, while later pages are added after the existing
                    // items.
                    if(pageNum <= 1) topSubjectList.clear();

                    if(subjectList != null ){
                        topSubjectList.addAll(subjectList);
                    }else {
                        ToastUtils.toastLongMsg(getContext(), "没有新的话题了~");
                    }
                }
                // Called even when the response had no data, so the adapter is refreshed with
                // whatever is already held.
                redrawList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String requestKey) {
                clearLoadingStatus();
                // Rolls back only if no newer request has changed the field since. If page 3 fails
                // while the field is still 3, it becomes 2. If a refresh has already set it to 1,
                // it is left alone, and page 1 is never decremented.
                if (pageNum > 1 && Fragment_SubjectPosts_Subject.this.pageNum == pageNum) Fragment_SubjectPosts_Subject.this.pageNum = pageNum - 1;
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
                // Same rollback rule as for a failed request.
                if (pageNum > 1 && Fragment_SubjectPosts_Subject.this.pageNum == pageNum) Fragment_SubjectPosts_Subject.this.pageNum = pageNum - 1;
            }
        }, true, true, true);
    }

    private void clearLoadingStatus(){
        // Guards against the callback arriving before initView has bound the layout.
        if(smart_SubjectPosts_subject != null){
            smart_SubjectPosts_subject.finishRefresh();
            smart_SubjectPosts_subject.finishLoadMore();
        }
    }
}
