/*
 * Shows a paged list of comments left on one role inside a world, and lets the acting role post
 * new comments and delete listed ones. initView reads the two parcelable arguments and binds the
 * views; initData installs the pull-to-refresh and load-more listeners and fetches the first page.
 * Every list fetch either replaces or extends sub_roleDetailsComments and then redraws the list or
 * an empty-state text. Posting and deleting both reset pageNum to 1 and refetch, so the list is
 * rebuilt from the server. The request methods read addRole and subWorldAllUserList, which are set
 * only in initView.
 */
package com.calnonor.app.ui.modelling.activity.roledetailsfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Sub_RoleDetailsComment;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddWorldMessage;
import com.calnonor.app.networkutils.networkmodel.Network_DelWorldMessage;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldMessageList;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.modelling.adapter.Adapter_SubWorldRoleDetails_Comment;
import com.calnonor.app.ui.modelling.dialog.Dialog_AddMessage_EditContent;

import java.util.ArrayList;
import java.util.List;

public class Fragment_RoleDetails_Comment extends Base_Fragment implements View.OnClickListener {
    /**
     * The acting role; its avatarRoleId is sent as the author in the list, add and delete
     * requests.
     */
    private Entity_AddRole addRole;
    /**
     * The role being viewed; supplies the world id and the id of the role the comments are about.
     */
    private Entity_Sub_WorldAllUserList subWorldAllUserList;

    private SmartRefreshLayout smart_event;
    private RecyclerView rec_subWorld_list;
    private ConstraintLayout cl_comment_bg;
    private Adapter_SubWorldRoleDetails_Comment adapterSubWorldRoleDetailsComment;
    private AppCompatTextView tv_input_commentText;
    private AppCompatTextView dialog_tv_empty_comfort_list;

    /***********************************************************************************************/

    private int pageNum = 1;//页码
    /**
     * Holds every page loaded so far in server order; a successful page-1 fetch clears it first,
     * later pages are appended.
     */
    private List<Entity_Sub_RoleDetailsComment> sub_roleDetailsComments = new ArrayList<>();//评论数据集

    /***********************************************************************************************/

    public Fragment_RoleDetails_Comment() {
        // Required empty public constructor
    }

    /**
     * Every request method reads both values, so the fragment must be built through this
     * constructor or newInstance. They are kept in the arguments, which a fragment Android
     * rebuilds through the empty constructor gets back, and initView reads them from there.
     */
    public Fragment_RoleDetails_Comment(Entity_AddRole addRole, Entity_Sub_WorldAllUserList subWorldAllUserList) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("addRole", addRole);
        arguments.putParcelable("subWorldAllUserList", subWorldAllUserList);
        setArguments(arguments);
    }

    public static Fragment_RoleDetails_Comment newInstance(Entity_AddRole addRole, Entity_Sub_WorldAllUserList subWorldAllUserList) {
        return new Fragment_RoleDetails_Comment(addRole, subWorldAllUserList);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root's layout_* attributes are not resolved against
        // the container.
        return inflater.inflate(R.layout.fgm_role_details_comment, null);
    }

    @Override
    protected void initView(View parentView) {
        addRole = getArguments().getParcelable("addRole");
        subWorldAllUserList = getArguments().getParcelable("subWorldAllUserList");
        smart_event = parentView.findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // Stops SmartRefreshLayout from scrolling the content when a load-more finishes.
        smart_event.setEnableScrollContentWhenLoaded(false);

        rec_subWorld_list = parentView.findViewById(R.id.rec_subWorld_list);
        // The adapter starts empty; rows arrive only through setData in redrawLiveRoomBannerList.
        adapterSubWorldRoleDetailsComment = new Adapter_SubWorldRoleDetails_Comment(getActivity());
        rec_subWorld_list.setAdapter(adapterSubWorldRoleDetailsComment);


        cl_comment_bg = parentView.findViewById(R.id.cl_comment_bg);
        tv_input_commentText = parentView.findViewById(R.id.tv_input_commentText);
        dialog_tv_empty_comfort_list = parentView.findViewById(R.id.dialog_tv_empty_comfort_list);
    }

    @Override
    protected void initData(View parentView) {
        initJoinData();
    }

    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success handler clear the old rows before adding the
                // fresh first page.
                pageNum = 1;
                network_selectWorldMessageList(pageNum);
            }
        });
        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {//加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number goes up before the request is sent and is stepped back if
                // the request fails.
                pageNum = pageNum + 1;//页码
                network_selectWorldMessageList(pageNum);
            }
        });
        //开始拉取列表数据
        network_selectWorldMessageList(pageNum);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener(View parentView) {
        tv_input_commentText.setOnClickListener(this);
        adapterSubWorldRoleDetailsComment.setSelectedListener(new Adapter_SubWorldRoleDetails_Comment.IpOnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, Object object, int cmd) {
                // The position and cmd values are ignored: any selection that delivers a comment
                // object triggers a delete of that comment.
                Entity_Sub_RoleDetailsComment roleDetailsComment = (Entity_Sub_RoleDetailsComment) object;
                if (roleDetailsComment != null) {//删除评论
                    network_delWorldMessage(roleDetailsComment.getAvatarWorldMessageId());
                }
                return false;
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 拉取评论列表
     */
    private void network_selectWorldMessageList(int PageNum) {
        Network_SelectWorldMessageList no = new Network_SelectWorldMessageList();
        no.setAvatarWorldId(subWorldAllUserList.getAvatarWorldId());//圈子id
        no.setVisitedRoleId(subWorldAllUserList.getAvatarRoleId());//被评论的人roleid
        no.setAvatarRoleId(addRole.getAvatarRoleId());//发出评论的人roleid
        no.setPageNum(PageNum);
        // Pages hold 10 comments each.
        no.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getActivity(), no, Entity_Sub_RoleDetailsComment.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String msg) {
                // The untyped data is turned back into JSON text and parsed as a typed list of
                // comments.
                List<Entity_Sub_RoleDetailsComment> list = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_Sub_RoleDetailsComment.class);

                if (sub_roleDetailsComments == null) {
                    sub_roleDetailsComments = new ArrayList<>();
                } else {
                    // Only page 1 replaces the list. Example: after three pages the list holds 30
                    // rows; a refresh clears it and adds the 10 new rows, while a page-2 result
                    // would take 10 rows to 20.
                    if (PageNum <= 1) {
                        if (sub_roleDetailsComments.size() > 0) {
                            sub_roleDetailsComments.clear();
                        }
                    }
                }

                // A null list leaves the current rows as they are; the redraw still runs so the
                // spinner stops.
                if (list != null) sub_roleDetailsComments.addAll(list);
                //重新刷新数据
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String msg) {
                // The page is stepped back only if the field still points at the failed page.
                // Example: load-more moves pageNum from 2 to 3 and the request fails, so pageNum
                // goes back to 2 and the next load-more asks for 3 again; if a refresh has set
                // pageNum to 1 meanwhile, 1 is kept. Page 1 is never stepped back.
                if (PageNum > 1 && pageNum == PageNum) pageNum = PageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as onFailure, applied when the request times out.
                if (PageNum > 1 && pageNum == PageNum) pageNum = PageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 重新加载评论列表
     */
    private void redrawLiveRoomBannerList() {
        // When the list is empty the adapter is not given the empty list; the RecyclerView is only
        // hidden and the placeholder text is shown. Both branches end by stopping the refresh and
        // load-more spinners.
        if (sub_roleDetailsComments != null && sub_roleDetailsComments.size() > 0) {
            rec_subWorld_list.setVisibility(View.VISIBLE);
            dialog_tv_empty_comfort_list.setVisibility(View.GONE);
            adapterSubWorldRoleDetailsComment.setData(sub_roleDetailsComments);
        } else {
            rec_subWorld_list.setVisibility(View.GONE);
            dialog_tv_empty_comfort_list.setVisibility(View.VISIBLE);
            dialog_tv_empty_comfort_list.setText("还有没有人评论过哦~");
        }
        //关闭刷新状态
        clearLoadingStatus();
    }

    /**
     * 发表评论
     */
    private void network_addWorldMessage(String massage) {
        // The new comment carries the world id, the target role, the author role and the text
        // typed in the dialog.
        Network_AddWorldMessage no = new Network_AddWorldMessage();
        no.setAvatarWorldId(subWorldAllUserList.getAvatarWorldId());//圈子id
        no.setToAvatarRoleId(subWorldAllUserList.getAvatarRoleId());//被评论的人roleid
        no.setAvatarRoleId(addRole.getAvatarRoleId());//发出评论的人roleid
        no.setMessage(massage);//评论内容
        RequestManager.getInstance().requestComDataByPost(getActivity(), no, Entity_Sub_WorldAllUserList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String msg) {
                // The list is rebuilt from page 1 so the new comment is shown without duplicates.
                pageNum = 1;
                network_selectWorldMessageList(pageNum);
            }

            // On failure or timeout nothing is refetched, so the list stays as it was.
            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String msg) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 删除评论
     */
    private void network_delWorldMessage(Long AvatarWorldMessageId) {
        Network_DelWorldMessage no = new Network_DelWorldMessage();
        no.setAvatarRoleId(addRole.getAvatarRoleId());//发出评论的人roleid
        // With a null id the delete request is sent with only the author role set.
        if (AvatarWorldMessageId != null) {
            no.setAvatarWorldMessageId(AvatarWorldMessageId);
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), no, Entity_Sub_WorldAllUserList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String msg) {
                // After the toast the list is rebuilt from page 1 so the deleted row is gone and
                // later pages don't shift.
                ToastUtil.toastLongMessage("删除成功");
                pageNum = 1;
                network_selectWorldMessageList(pageNum);
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String msg) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /************************************************************************************/
    /**************************************界面刷新方法************************************/
    /************************************************************************************/

    /**
     * 刷新状态处理
     */
    private void clearLoadingStatus() {
        // The null check covers network callbacks that arrive before initView has bound the
        // layout. Both finish calls are made because callers don't track which gesture is active.
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    /************************************************************************************/
    /**************************************评论dialog***********************************/
    /************************************************************************************/

    /**
     * 显示评论输入框
     *
     * @param replyNickName 回复对象昵称
     */
    private void showInputEditDialog(String replyNickName) {
        // The dialog is tied to cl_comment_bg, and replyNickName is passed through as given; the
        // only caller shown passes an empty string.
        new Dialog_AddMessage_EditContent(getActivity(), cl_comment_bg, replyNickName).setSelectedCallback(new Dialog_AddMessage_EditContent.OnSelectCompletedCallback() {
            @Override
            public void onAddAddLines(String dialogContent) {//发布
                // The text submitted in the dialog is posted as-is; closing the dialog without
                // submitting does nothing.
                network_addWorldMessage(dialogContent);
            }

            @Override
            public void onDismiss() {

            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        // Only tv_input_commentText is registered with this listener in initListener, and it opens
        // the dialog with no reply nickname.
        if (v.getId() == R.id.tv_input_commentText) {//发表评论
            showInputEditDialog("");
        }
    }
}
