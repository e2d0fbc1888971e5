/*
 * Bottom-anchored dialog for picking subjects from a searchable, paged list loaded from the
 * server, with additions capped at five. The constructor copies the caller's current selection.
 * The chip list at the top and the results list below are redrawn from selectedSubjects and
 * totalSubjects, which every handler changes. Typing, pull-to-refresh and load-more all go through
 * requestSubjectList, whose callbacks replace or append totalSubjects and end the refresh layout's
 * animations. Tapping a result adds it unless it is a duplicate or the limit is reached, and
 * tapping a chip removes it. Either bottom button hands the selection and the last reported colour
 * to the callback and dismisses the dialog.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SubjectList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_SubjectPosts_SubjectItem;
import com.calnonor.app.ui.adapter.Adapter_Subject_LabelItem;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Dialog_SubjectSelect extends Base_Dialog implements View.OnClickListener {

    /**
     * Upper bound checked before each add from the results list and shown in the tips text, e.g.
     * "2/5".
     */
    private static final int CONSTANT_MAX_SELECTED_SUBJECT = 5;

    /**
     * Colour string reported by the results adapter for the most recently tapped item. It is
     * passed unchanged to the completion callback and stays null if nothing was tapped.
     */
    private String colorType;
    /**
     * Page of the last request. It is reset to 1 by a new search or refresh, incremented by
     * load-more, and rolled back by one when a load-more request fails or times out.
     */
    private int pageNum = 1;
    private List<Entity_Subject> selectedSubjects; //选中的话题列表
    /**
     * Results accumulated across pages. It stays null until the first successful response and is
     * cleared whenever page 1 arrives.
     */
    private List<Entity_Subject> totalSubjects; //数据列表
    private OnSelectCompletedCallback callback;
    private final Context mCtx;
    // ---------------------------------------------------------------------------------------------
    // 外部引用
    // ---------------------------------------------------------------------------------------------
    private SmartRefreshLayout smart_subjectSelect_subjectList;
    private RecyclerView rv_subjectSelect_subjectList;
    private RecyclerView rv_subjectSelect_subjectSelectedList;
    private AppCompatEditText edit_subjectSelect_subjectContent;
    private AppCompatImageView img_subjectSelect_clearBtn;
    private AppCompatTextView dialog_subjectSelect_completed; //完成
    private AppCompatTextView dialog_subjectSelect_colce; //取消
    private AppCompatTextView tv_subjectSelect_tips;  //提示
    // ---------------------------------------------------------------------------------------------
    private Adapter_SubjectPosts_SubjectItem adapter_SubjectItem;
    private Adapter_Subject_LabelItem adapter_SubjectSelected; //选中的话题列表

    /**
     * The given list is copied into a new ArrayList, so removals and additions here leave the
     * caller's list object alone, while the Entity_Subject elements are shared. A null list makes
     * addAll throw.
     */
    public Dialog_SubjectSelect(Context context, List<Entity_Subject> entity_subjectList) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        if (selectedSubjects == null) {
            selectedSubjects = new ArrayList<>();
        } else {
            selectedSubjects.clear();
        }
        selectedSubjects.addAll(entity_subjectList);
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_subjectselect, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 70% of its height, e.g. a 1080x2340 screen gives a 1080x1638
        // window anchored to the bottom.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.7);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_subjectSelect_completed = findViewById(R.id.dialog_subjectSelect_completed);
        dialog_subjectSelect_colce = findViewById(R.id.dialog_subjectSelect_colce);

        // Initial button state: Completed when something is already selected, Cancel otherwise.
        // redrawSelectedList applies the same rule after each change.
        if (selectedSubjects != null && selectedSubjects.size() > 0) {
            dialog_subjectSelect_colce.setVisibility(View.GONE);
            dialog_subjectSelect_completed.setVisibility(View.VISIBLE);
        } else {
            dialog_subjectSelect_colce.setVisibility(View.VISIBLE);
            dialog_subjectSelect_completed.setVisibility(View.GONE);
        }

        edit_subjectSelect_subjectContent = findViewById(R.id.edit_subjectSelect_subjectContent);
        tv_subjectSelect_tips = findViewById(R.id.tv_subjectSelect_tips);
        img_subjectSelect_clearBtn = findViewById(R.id.img_subjectSelect_clearBtn);

        rv_subjectSelect_subjectSelectedList = findViewById(R.id.rv_subjectSelect_subjectSelectedList);
        adapter_SubjectSelected = new Adapter_Subject_LabelItem(getContext());
        // Chips flow horizontally and wrap into rows, with each chip centred, and the list scrolls
        // when the rows outgrow the view.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();
        rv_subjectSelect_subjectSelectedList.setLayoutManager(chipsLayoutManager);
        rv_subjectSelect_subjectSelectedList.setAdapter(adapter_SubjectSelected);

        smart_subjectSelect_subjectList = findViewById(R.id.smart_subjectSelect_subjectList);
        rv_subjectSelect_subjectList = findViewById(R.id.rv_subjectSelect_subjectList);

        adapter_SubjectItem = new Adapter_SubjectPosts_SubjectItem(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_subjectSelect_subjectList.setLayoutManager(linearLayoutManager);
        rv_subjectSelect_subjectList.setAdapter(adapter_SubjectItem);
    }

    @Override
    protected void initData() {
        // Draws the initial selection. redrawList has no effect yet because totalSubjects is still
        // null. The first page is then requested with the search box's current, untrimmed text.
        redrawSelectedList();
        redrawList();

        requestSubjectList(pageNum, edit_subjectSelect_subjectContent.getText().toString());
    }

    /**
     * Pushes selectedSubjects into the chip adapter and toggles the buttons and tips. A non-empty
     * selection shows Completed and the count, e.g. 2/5, and an empty one shows Cancel and a
     * prompt to add at least one subject.
     */
    private void redrawSelectedList() {
        if (selectedSubjects != null) {
            adapter_SubjectSelected.setData(selectedSubjects, true);

            if (selectedSubjects.size() > 0) {
                dialog_subjectSelect_colce.setVisibility(View.GONE);
                dialog_subjectSelect_completed.setVisibility(View.VISIBLE);
                tv_subjectSelect_tips.setText("已选话题 " + selectedSubjects.size() + "/" + CONSTANT_MAX_SELECTED_SUBJECT);
            } else {
                dialog_subjectSelect_colce.setVisibility(View.VISIBLE);
                dialog_subjectSelect_completed.setVisibility(View.GONE);
                tv_subjectSelect_tips.setText("至少添加一个话题");
            }
        }
    }

    /**
     * Hands the adapter both the trimmed search text and the results. It is skipped until a
     * response has created totalSubjects.
     */
    private void redrawList() {
        if (totalSubjects != null) {
            String subjectContent = edit_subjectSelect_subjectContent.getText().toString().trim();
            adapter_SubjectItem.setData(subjectContent, totalSubjects, true);
        }
    }

    @Override
    protected void initListener() {
        dialog_subjectSelect_completed.setOnClickListener(this);
        img_subjectSelect_clearBtn.setOnClickListener(this);
        dialog_subjectSelect_colce.setOnClickListener(this);

        edit_subjectSelect_subjectContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edit_subjectSelect_subjectContent.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts at page 1 with the trimmed text. Responses for earlier
                // keystrokes can still arrive, and because they are page 1 they replace the list.
                pageNum = 1;
                requestSubjectList(pageNum, edit_subjectSelect_subjectContent.getText().toString().trim());
            }
        });
        adapter_SubjectSelected.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object data) {
                // The position from the chip adapter is used directly as an index into
                // selectedSubjects, so the adapter's order must match this list.
                selectedSubjects.remove(position);
                redrawSelectedList();
                return false;
            }
        });

        adapter_SubjectItem.setSelectedListener(new Adapter_SubjectPosts_SubjectItem.OnItemSelectedListener() {
            @Override
            public void setonItemSelected(int position, int indexPos, String setColor, Object data) {
                Entity_Subject item = (Entity_Subject) data;
                if (item != null) {
                    LogManager.i("adapter_SubjectItem onItemSelected\n" +JSON.toJSONString(item));

                    // Recorded before the limit and duplicate checks, so even a refused tap
                    // changes the colour sent on completion.
                    colorType = setColor;
                    // 判断是否已经被选过
                    if (selectedSubjects == null) {
                        selectedSubjects = new ArrayList<>();
                        selectedSubjects.add(item);
                    } else if (selectedSubjects.size() >= CONSTANT_MAX_SELECTED_SUBJECT){
                        ToastUtils.toastShortMsg(getContext(), "最多只能添加" +CONSTANT_MAX_SELECTED_SUBJECT+ "个话题");
                    } else {
                        // Duplicates are detected by trimmed subject content rather than object
                        // identity, so entities with texts "cats" and " cats" count as the same
                        // subject.
                        boolean isExists = false;
                        for (int i = 0; i < selectedSubjects.size(); i++) {
                            Entity_Subject subject = selectedSubjects.get(i);
                            if (item.getSubjectContent().trim().equals(subject.getSubjectContent().trim())) {
                                isExists = true;
                            }
                        }
                        if (!isExists) {
                            selectedSubjects.add(item);
                        }
                    }
                }
                // Runs after every tap, including refused ones and null items, so the chips and
                // tips always reflect the current selection.
                redrawSelectedList();
            }
        });

        smart_subjectSelect_subjectList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike the text watcher, refresh and load-more pass the untrimmed text.
                // requestSubjectList sends it only when it is not blank.
                pageNum = 1;
                requestSubjectList(pageNum, edit_subjectSelect_subjectContent.getText().toString());
            }
        });
        smart_subjectSelect_subjectList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request, and the failure and timeout callbacks
                // undo this if the page does not load.
                pageNum += 1;
                requestSubjectList(pageNum, edit_subjectSelect_subjectContent.getText().toString());
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Completed and Cancel act the same: each reports the current selection and colour to the
        // callback, if one is set, then dismisses. Cancel does not restore the selection passed to
        // the constructor.
        if (v == dialog_subjectSelect_completed) {
            if (callback != null) {
                LogManager.i("完成选中的话题标签 "+selectedSubjects.size());
                callback.onCompleted(selectedSubjects, colorType);
            }
            dismiss();
        } else if (v == img_subjectSelect_clearBtn) {
            // Clearing the text fires afterTextChanged, which requests page 1 with no filter.
            edit_subjectSelect_subjectContent.setText("");
        } else if (v == dialog_subjectSelect_colce) {
            if (callback != null) {
                LogManager.i("完成选中的话题标签 "+selectedSubjects.size());
                callback.onCompleted(selectedSubjects, colorType);
            }
            dismiss();
        }
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one started the request. It is
     * called after every success, failure or timeout.
     */
    private void clearLoadingStatus() {
        if (smart_subjectSelect_subjectList != null) {
            smart_subjectSelect_subjectList.finishRefresh();
            smart_subjectSelect_subjectList.finishLoadMore();
        }
    }

    /**
     * 说明：请求话题列表数据
     */
    private void requestSubjectList(final int pageNum, final String subjectContent) {
        Network_SubjectList_Request requestModel = new Network_SubjectList_Request();
        requestModel.setPageNum(pageNum);
        // Blank text sends no content filter, so an unfiltered page is requested.
        if (StringUtil.isNotBlank(subjectContent)) {
            requestModel.setSubjectContentLike(subjectContent);
        }

        RequestManager.getInstance().requestListDataByPost(mCtx, requestModel, Entity_Subject.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseSimpleModel, Object responseBodyModel, String jsonResponse) {
                clearLoadingStatus();
                // Drops a later page whose search text no longer matches the box, so results for
                // an old query are not appended to a new one. Page-1 responses are never dropped
                // here.
                if (pageNum > 1 && !subjectContent.trim().equals(edit_subjectSelect_subjectContent.getText().toString().trim())) {
                    return;
                }
                if (responseSimpleModel != null && responseSimpleModel.getData() != null) {
                    // The generic payload is round-tripped through fastjson text to turn it into
                    // typed Entity_Subject objects.
                    List<Entity_Subject> subjectList = JSON.parseArray(JSON.toJSONString(responseSimpleModel.getData()), Entity_Subject.class);

                    if (totalSubjects == null) {
                        totalSubjects = new ArrayList<>();
                    }
                    // Page 1 replaces the accumulated list, and later pages append to it.
                    if (pageNum <= 1) {
                        totalSubjects.clear();
                    }

                    if (subjectList != null) {
                        totalSubjects.addAll(subjectList);
                    } else {
                        // A null parse result keeps the existing items and tells the user there
                        // are no more subjects.
                        ToastUtils.toastLongMsg(getContext(), "没有新的话题了~");
                    }
                }
                redrawList();
            }

            @Override
            public void onFailure(Response_JsonModel responseSimpleModel, Object responseBodyModel, String jsonResponse) {
                clearLoadingStatus();
                // Rolls back only if no newer request has moved pageNum since. For example, if
                // page 3 fails while pageNum is still 3, it returns to 2 and the next load-more
                // retries page 3. Page 1 is never rolled back.
                if (pageNum > 1 && Dialog_SubjectSelect.this.pageNum == pageNum) {
                    Dialog_SubjectSelect.this.pageNum = pageNum - 1;
                }
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
                if (pageNum > 1 && Dialog_SubjectSelect.this.pageNum == pageNum) {
                    Dialog_SubjectSelect.this.pageNum = pageNum - 1;
                }
            }
        }, false, false, true);
    }

    /**
     * Returns this so it can be chained after the constructor. The callback is read at click time,
     * so it may be set before or after the dialog is shown.
     */
    public Dialog_SubjectSelect setSelectedCallback(OnSelectCompletedCallback selectCompleteCallback) {
        this.callback = selectCompleteCallback;
        return this;
    }

    /**
     * Receives the selection list and the last tapped item's colour, which may be null.
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(List<Entity_Subject> subjectList, String colorType);
    }
}
