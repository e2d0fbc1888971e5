/*
 * Shows a paged list of subjects in a pull-to-refresh RecyclerView and opens a details screen when
 * one is tapped. The initial load and pull-to-refresh ask for page 1, while load-more asks for the
 * page after the one last fetched successfully. Every reply goes through one callback, which stops
 * the refresh and load-more indicators, appends or replaces rows in a single accumulated list, and
 * hands that list to the adapter. The page counter and the accumulated list are the state shared
 * between the listeners and the callback.
 */
package com.calnonor.app.ui.activity;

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
import com.calnonor.app.ui.adapter.Adapter_SubjectPosts_SubjectItem;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Act_SubjectPosts_Subject extends Base_Activity {


    private RecyclerView rv_subjectPostsFrag_subject;
    private SmartRefreshLayout smart_SubjectPosts_subject;
    private Adapter_SubjectPosts_SubjectItem adapter_SubjectItem;
    private OnItemSelectedListener selectedListener;

    /**
     * Holds the last page that came back successfully, not the last page asked for; it starts at 1
     * so the first load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Grows with each page that loads and is cleared when page 1 returns; it stays null until the
     * first reply with data, so nothing is drawn before then.
     */
    private List<Entity_Subject> topSubjectList;



    @Override
    protected void getCurrentIntent() {}

    @Override
    protected int getLayoutId() {
        return R.layout.frag_subject_posts_subject;
    }

    @Override
    protected void initView() {
        smart_SubjectPosts_subject = findViewById(R.id.smart_SubjectPosts_subject);
        rv_subjectPostsFrag_subject = findViewById(R.id.rv_subjectPostsFrag_subject);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_subjectPostsFrag_subject.setLayoutManager(linearLayoutManager);
        // Keeps up to 50 off-screen rows bound, so scrolling back over them does not rebind them.
        rv_subjectPostsFrag_subject.setItemViewCacheSize(50);
        adapter_SubjectItem = new Adapter_SubjectPosts_SubjectItem(getContext());
        rv_subjectPostsFrag_subject.setAdapter(adapter_SubjectItem);

        smart_SubjectPosts_subject.setPrimaryColorsId(R.color.color_470783 , R.color.alivc_common_white);

    }

    @Override
    protected void initData() {
        // Runs the first load, with the counter still at its initial value of 1.
        requestSubjectPostsList(pageNum);
    }

    @Override
    protected void onResumeData() {

    }

    private void redrawList(){
        if(topSubjectList != null){
            // The whole accumulated list is handed over on each redraw, so the adapter always
            // shows every page loaded so far.
            adapter_SubjectItem.setData(null , topSubjectList , false);
        }
    }

    @Override
    protected void initListener() {
        adapter_SubjectItem.setSelectedListener(new Adapter_SubjectPosts_SubjectItem.OnItemSelectedListener() {
            @Override
            public void setonItemSelected(int parentPosition, int childrenSelectedPosition, String itemDataId, Object itemEntity) {
                LogManager.i("Subject Entity onItemSelected\n" + JSON.toJSONString(itemEntity));
                // A tapped item is forwarded only if it is a non-null subject, and it travels to
                // the details screen inside a carry-data object.
                Entity_Subject entity_subject = (Entity_Subject) itemEntity;
                if(entity_subject != null){
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setEntity_subject(entity_subject);
                    IntentData.startNewActivity(Act_SubjectPosts_Subject.this ,
                            Act_Subject_Details.class ,
                            intent_carryData);
                }
            }
        });

        smart_SubjectPosts_subject.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The counter is reset before the request, so a refresh always replaces the list
                // instead of adding to it.
                pageNum = 1;
                requestSubjectPostsList(pageNum);
            }
        });
        smart_SubjectPosts_subject.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is asked for, and the field moves forward only when the reply
                // succeeds.
                requestSubjectPostsList(pageNum + 1);
            }
        });

    }

    /**
     * The parameter hides the field of the same name, so inside the callback the bare name is the
     * page that was requested.
     */
    private void requestSubjectPostsList(int pageNum){
        Network_SubjectList_Request subjectList_request = new Network_SubjectList_Request();
        subjectList_request.setPageNum(pageNum);
        RequestManager.getInstance().requestListDataByPost(getContext(),
                subjectList_request ,
                Entity_Subject.class , new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object reqData, String responseContent) {
                clearLoadingStatus();
                // The field takes the requested page before the data is checked, so a successful
                // reply with no data still moves it forward.
                Act_SubjectPosts_Subject.this.pageNum = pageNum;
                if(response_jsonModel != null){
                    if(response_jsonModel.getData() != null){
                        // The untyped data is turned back into JSON and parsed again, which yields
                        // a typed list of subjects.
                        List<Entity_Subject> entity_subjectList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()) , Entity_Subject.class);

                        if(topSubjectList == null){
                            topSubjectList = new ArrayList<>();
                        }

                        // A reply for page 1 (or lower) clears the old rows first. For example,
                        // after pages 1 to 3 are loaded, a refresh leaves only the new page 1.
                        if(pageNum <= 1){
                            topSubjectList.clear();
                        }
                        if(entity_subjectList != null){ //有新话题
                            topSubjectList.addAll(entity_subjectList);
                        }else{ //没有新话题
                            ToastUtils.toastLongMsg(Act_SubjectPosts_Subject.this.getContext() , "没有新的话题了~");
                        }

                    }
                }
                // The redraw runs on every success, even one without data; it draws nothing only
                // while the list has never been created.
                redrawList();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object reqData, String responseContent) {
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true , true  , true  );
    }

    /**
     * Both indicators are stopped because either gesture may have started the request. Every
     * outcome calls this: success, failure and timeout.
     */
    private void clearLoadingStatus(){
        if(smart_SubjectPosts_subject != null){
            smart_SubjectPosts_subject.finishRefresh();
            smart_SubjectPosts_subject.finishLoadMore();
        }
    }

}
