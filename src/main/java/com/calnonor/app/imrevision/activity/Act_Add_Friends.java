/*
 * Searches users by typed text and lets the user follow or unfollow people from the results. The
 * search text is kept in tempInput, which sets the button label and is sent with every request.
 * The keyboard search action, the search button, pull-to-refresh and load-more all call
 * searchFriendsFonsList, which fills lookInfoEntities page by page and shows it through
 * look_redrawWorksList. Adapter callbacks either open a profile or call cancelFollow, which
 * updates the tapped entry in place and posts an EventFollow. The listeners set up in initListener
 * and initData use the views and adapter created in initView, so initView must run first.
 */
package com.calnonor.app.imrevision.activity;

import android.graphics.Color;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.dialog.CPDialog;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.apptwo.entitys.Entity_Search_Find;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.imrevision.EventFollow;
import com.calnonor.app.imrevision.adapter.Adapter_Friends_Search;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_IM_My_Search_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//添加好友页面
public class Act_Add_Friends extends Base_Activity implements View.OnClickListener {
    private RelativeLayout goBack;
    private RecyclerView rv_fragWorks_worksList;
    private AppCompatEditText edit_subjectSelect_subjectContent;
    private TextView tv_search;


    /**
     * Latest text of the search box, refreshed on every text change. Every search path checks it
     * with StringUtil.isBlank before it sends a request.
     */
    private String tempInput;
    private AppCompatImageView img_subjectSelect_clearBtn;
    private AppCompatImageView img_fragWorks_empty;

    /**
     * Results from all loaded pages in order. cancelFollow changes entries in this list in place,
     * so the adapter must show the same entries for the redraw to match.
     */
    private List<Entity_Search_Find> lookInfoEntities = new ArrayList<>();
    /**
     * One-based page last requested. It is reset to 1 for a new search, raised for load-more, and
     * lowered again when a load-more fails.
     */
    private int lookPageNum = 1;

    private Adapter_Friends_Search mAdapter_find_searh;

    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Signed-in user, read once here; cancelFollow sends its id as the follow user id.
     */
    private Entity_User userEntity;

    @Override
    protected void initView() {
        userEntity = VCApplication.getInstance().getUserEntity();
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = findViewById(R.id.home_room_recycleView);
        edit_subjectSelect_subjectContent = findViewById(R.id.edit_subjectSelect_subjectContent);
        tv_search = findViewById(R.id.tv_search);
        goBack = findViewById(R.id.goBack);
        img_subjectSelect_clearBtn = findViewById(R.id.img_subjectSelect_clearBtn);
        img_fragWorks_empty = findViewById(R.id.img_fragWorks_empty);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        mAdapter_find_searh = new Adapter_Friends_Search(this);
        rv_fragWorks_worksList.setAdapter(mAdapter_find_searh);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    @Override
    protected void initListener() {
        tv_search.setOnClickListener(this);
        goBack.setOnClickListener(this);
        img_subjectSelect_clearBtn.setOnClickListener(this);

        //搜索 
        edit_subjectSelect_subjectContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. It returns true even for blank
                // input, so the editor does nothing more with it; every other action returns false
                // and falls through.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        //搜索功能 发起搜索并点击软键盘上面的提交按键     
                        if (!StringUtil.isBlank(tempInput)) {
                            // A search from the keyboard always starts again from the first page.
                            lookPageNum = 1;
                            searchFriendsFonsList(lookPageNum, tempInput);
                        }
                        return true;
                }
                return false;
            }
        });

        edit_subjectSelect_subjectContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search/cancel button is visible only while the box has focus.
                if (hasFocus) {
                    //Gain Focus
                    tv_search.setVisibility(View.VISIBLE);
                } else {
                    //Loss Focus
                    tv_search.setVisibility(View.GONE);
                }
            }
        });

        //监听输入搜索框
        edit_subjectSelect_subjectContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from the field, not from s. Blank input turns the button into a
                // grey 取消 and hides the clear icon; any text turns it into a dark 搜索 and shows the
                // icon. onClick uses the same blank test to choose what the button does.
                tempInput = edit_subjectSelect_subjectContent.getText().toString();
                if (StringUtil.isBlank(tempInput)) {
                    tv_search.setText("取消");
                    tv_search.setTextColor(Color.parseColor("#AFB7C5"));
                    img_subjectSelect_clearBtn.setVisibility(View.GONE);
                } else {
                    tv_search.setText("搜索");
                    tv_search.setTextColor(Color.parseColor("#272E36"));
                    img_subjectSelect_clearBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mAdapter_find_searh.setFriendsLookListener(new Adapter_Friends_Search.FriendsLookListener() {
            @Override
            public void onLookClick(long userID) {
                // Opens the profile page for result, with the tapped user id carried in the intent
                // data.
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setUserID(userID);
                IntentData.startNewActivityForResult(Act_Add_Friends.this, Act_Personal_HomePage.class, data);
            }

            @Override
            public void onUserLookClick(long userId, int isFollow, int position) {
                // An isFollow of 1 or more counts as already followed and asks for confirmation
                // first; 0 or less follows at once. Both paths send the same request, and the
                // status in the reply decides which way the state changed.
                if (isFollow >= 1) {
                    //取消关注    
                    CPDialog dialog = new CPDialog(Act_Add_Friends.this);
                    dialog.setTitle("温馨提示");
                    dialog.setMessage("是否取消关注");
                    // The positive button, labelled 取消, only closes the dialog; the negative 确认
                    // button sends the request.
                    dialog.setPositiveButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.setNegativeButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancelFollow(userId, position);
                        }
                    }).show();
                } else {
                    // 关注    
                    cancelFollow(userId, position);
                }
            }
        });
    }

    /**
     * Shows the list when it has entries and the empty image otherwise, and passes the list to the
     * adapter only in the first case. Then it hides the soft keyboard so the results can be seen.
     */
    private void look_redrawWorksList() {
        if (lookInfoEntities == null) {
            lookInfoEntities = new ArrayList<>();
        }
        if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            mAdapter_find_searh.setDatas(lookInfoEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }

        //隐藏软键盘 
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Hides the keyboard only when the input method is active and some view has focus, because
        // the window token comes from that focused view.
        if (imm.isActive() && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 下拉刷新，加载更多
     */
    private void initJoinData() {
        // 设置刷新主题色
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        // 设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新
                lookPageNum = 1;
                if (!StringUtil.isBlank(tempInput)) {
                    searchFriendsFonsList(lookPageNum, tempInput);
                } else {
                    refreshlayout.finishRefresh();
                }
            }
        });

        // 设置上拉加载监听器
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 加载更多
                if (!StringUtil.isBlank(tempInput)) {
                    // The page number is increased before the request is sent and is lowered
                    // again if the request fails or times out.
                    lookPageNum++;
                    searchFriendsFonsList(lookPageNum, tempInput);
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 搜索好友
     *
     * @param pageNum
     * @param searchContent
     */
    private void searchFriendsFonsList(int pageNum, String searchContent) {
        Network_IM_My_Search_Request request = new Network_IM_My_Search_Request();
        request.setSearchContent(searchContent);
        request.setPageNum(pageNum);
        request.setPageSize(10);
        RequestManager.getInstance().requestListDataByPost(Act_Add_Friends.this, request, Entity_Search_Find.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objData, String requestUrl) {
                // The response data is turned back into a JSON string and parsed again to get
                // typed entries; objData is not used here.
                List<Entity_Search_Find> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Search_Find.class);
                if (lookInfoEntities == null) {
                    lookInfoEntities = new ArrayList<>();
                } else {
                    // Page 1 or lower clears the old results even when the new page is empty, so
                    // an empty new search shows the empty image and never mixes with the previous
                    // search.
                    if (pageNum <= 1) {
                        if (lookInfoEntities.size() > 0) {
                            lookInfoEntities.clear();
                        }
                    }
                }

                // An empty or null page adds nothing but still stops both indicators, so a
                // load-more past the last page simply ends.
                if (list != null && list.size() > 0) {
                    lookInfoEntities.addAll(list);
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                } else {
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                }

                look_redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objData, String requestUrl) {
                // Undoes the load-more increment only when no later request has changed the
                // counter. For example, a failed page 3 sets lookPageNum back to 2, so the next
                // load-more asks for page 3 again. Page 1 is never rolled back.
                if (pageNum > 1 && lookPageNum == pageNum) {
                    lookPageNum = pageNum - 1;
                }
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onTimeOut() {
                // Timeouts follow the same rollback rule as failures.
                if (pageNum > 1 && lookPageNum == pageNum) {
                    lookPageNum = pageNum - 1;
                }
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
        }, false, true, true);
    }

    /**
     * Sends the follow toggle for the tapped user, with the signed-in user's id as the follow user
     * id. position must be a valid index into lookInfoEntities at call time, because the entry is
     * read before the request goes out.
     */
    private void cancelFollow(long userId, int position) {
        Network_IM_Follow_Request request = new Network_IM_Follow_Request();
        final Entity_Search_Find item = lookInfoEntities.get(position);
        request.setUserId(userId);
        request.setFollowUserId(userEntity.getUserId());
        RequestManager.getInstance().requestComDataByPost(Act_Add_Friends.this, request, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object objData, String requestUrl) {
                // The entry is taken when the request is sent, so a search that reloads the list
                // before this reply arrives does not move it.
                Entity_Personal_addFollow followEntity = (Entity_Personal_addFollow) objData;

                LogManager.i("关注状态" + item.getFollowCount());
                LogManager.i("关注和取消关注  " + followEntity.getFollowStatus());
                // Status 1 (followed): a count of 0 becomes 1, and 1 or more, or -1, becomes 0.
                // Status 0 (unfollowed): 1 or more becomes 0 and 0 becomes -1, while -1 stays. Any
                // other status leaves the entry unchanged and shows no toast.
                if (followEntity.getFollowStatus() == 1) {  // 1为关注
                    if (item.getFollowCount() >= 1) {
                        item.setFollowCount(0);
                    } else if (item.getFollowCount() == 0) {
                        item.setFollowCount(1);
                    } else if (item.getFollowCount() == -1) {
                        item.setFollowCount(0);
                    }
                    ToastUtils.toastShortMsg(Act_Add_Friends.this, "已关注");
                } else if (followEntity.getFollowStatus() == 0) {  // 0为取消关注
                    if (item.getFollowCount() >= 1) {
                        item.setFollowCount(0);
                    } else if (item.getFollowCount() == 0) {
                        item.setFollowCount(-1);
                    }
                    ToastUtils.toastShortMsg(Act_Add_Friends.this, "已取消关注");
                }
                // The entry is looked up again by identity. After a reload it is no longer in the
                // list, so indexOf returns -1 and no row is redrawn.
                int index = lookInfoEntities.indexOf(item);
                if (index >= 0) {
                    mAdapter_find_searh.notifyItemChanged(index);
                }

                // Posted after every successful reply, including unknown status values, with
                // followType fixed at 2 and the server's status passed through.
                EventFollow eventFollow = new EventFollow();
                eventFollow.setFollowType(2);
                eventFollow.setFollowStatus(followEntity.getFollowStatus());
                eventFollow.setUserId(userId);
                EventBus.getDefault().post(eventFollow);
            }

            // Failure and timeout leave the entry and its row as they were, and post no event.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object objData, String requestUrl) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_add_friends;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_search:                 //搜索
                // With blank input the button works as cancel. It drops focus, hides the keyboard
                // and empties the results. It does not call look_redrawWorksList, so the empty
                // image does not appear.
                if (StringUtil.isBlank(tempInput)) {//点击取消
                    edit_subjectSelect_subjectContent.clearFocus();    //失去焦点
                    SoftKeyBoardUtil.hideKeyBoard(edit_subjectSelect_subjectContent);
                    if (lookInfoEntities != null && lookInfoEntities.size() > 0) {
                        lookInfoEntities.clear();
                    }
                    mAdapter_find_searh.setDatas(lookInfoEntities);

                } else {//点击搜索
                    LogManager.i("点击了搜索");
                    lookPageNum = 1;
                    searchFriendsFonsList(lookPageNum, tempInput);
                }
                break;
            case R.id.img_subjectSelect_clearBtn:             //清空输入框
                // Setting empty text fires onTextChanged, which hides this icon and turns the
                // button back into cancel.
                edit_subjectSelect_subjectContent.setText("");
                break;
            case R.id.goBack:            //返回按钮 
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        //获得 dispatchTouchEvent 接收到的点击事件
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, me)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(me);
    }

    /**
     * Returns true only when an EditText has focus and the tap lies outside its window bounds. A
     * tap exactly on an edge counts as outside, because the comparisons are strict.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        //判断得到的焦点控件是否包含 EditText
        if ((v != null) && (v instanceof EditText)) {
            //得到输入框在屏幕中上下左右的位置
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int top = location[1];
            int bottom = top + v.getHeight();
            int left = location[0];
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                //点击的是输入框区域，保留点击 EditText 的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        //如果软件盘打开就隐藏，如果没打开就不处理
        if (token != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
