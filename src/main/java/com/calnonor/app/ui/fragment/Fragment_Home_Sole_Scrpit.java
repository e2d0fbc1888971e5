/*
 * Shows a vertical list of scripts on the home page and sends taps on a script, on one of its
 * theatres, or on its create action to the matching screens. getPiaRanPlay requests 6 items,
 * parses the data into PlayListBean objects, and swaps a non-empty result into playListBean and
 * the adapter. Loading runs from initData, from onRefreshScript, and when the page becomes visible
 * while the list is empty. Theatre taps need a user with an authentication id and go through
 * TheatreRequest, which fetches the theatre before opening its group page. Creating a theatre only
 * needs isHasLogin to be true.
 */
package com.calnonor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.ui.activitys.Act_Create_Theatre_Setting;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PlayListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetRan_Play_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.newscript.activity.Act_Script_Details;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Script_ListActivity;
import com.calnonor.app.ui.adapter.Adapter_New_Pia_RandModel;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Home_Sole_Scrpit extends Base_Fragment implements View.OnClickListener {


    private Adapter_New_Pia_RandModel adapter_new_pia_randmodel;
    private RecyclerView rv_sole_script;
    private TextView tv_see_all_script;
    /**
     * Starts as an empty list; a fetch replaces it only with a non-empty parse result, so it
     * matches what the adapter shows. The visibility check also tolerates null.
     */
    private List<PlayListBean> playListBean = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Because the field starts empty and only non-empty results replace it, this refetches
            // on every show until one request returns items.
            if (playListBean == null || playListBean.size() <= 0) getPiaRanPlay();
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_home_sole_scrpit, null);
    }

    @Override
    protected void initView(View view) {
        tv_see_all_script = view.findViewById(R.id.tv_see_all_script);
        rv_sole_script = view.findViewById(R.id.rv_sole_script);
        // Single column scrolling vertically. Nested scrolling is switched off below, so the list
        // does not take scroll gestures for itself inside an enclosing scrolling container.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_sole_script.setLayoutManager(linearLayoutManager);
        adapter_new_pia_randmodel = new Adapter_New_Pia_RandModel(getContext());
        rv_sole_script.setAdapter(adapter_new_pia_randmodel);
        rv_sole_script.setHasFixedSize(true);
        rv_sole_script.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData(View view) {
        getPiaRanPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onRefreshScript() {
        getPiaRanPlay();
    }

    @Override
    protected void initListener(View view) {
        tv_see_all_script.setOnClickListener(this);

        adapter_new_pia_randmodel.setSelectedListener(new Adapter_New_Pia_RandModel.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object obj, boolean isFocus) {
                // Opens Act_Script_Details and passes the tapped script's playId in a bundle under
                // "playId".
                PlayListBean bean = (PlayListBean) obj;
                Intent intent = new Intent(getActivity(), Act_Script_Details.class);
                Bundle bundle = new Bundle();
                bundle.putLong("playId", bean.getPlayId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                return false;
            }
        });

        adapter_new_pia_randmodel.setTheatreListener(new Adapter_New_Pia_RandModel.OnItemTheatreListener() {
            @Override
            public boolean onItemTheatre(int position, int dataType, Object obj, boolean isFocus) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                // Theatre taps need both a stored user and a non-blank authentication id.
                // Otherwise the login screen opens with login type 10 and request code 1010, and
                // the tapped theatre is not kept for after login.
                if (userEntity != null
                        && StringUtil.isNotBlank(userEntity.getAuthenticationId())) {

                    PlayListBean.TheatresBean bean = (PlayListBean.TheatresBean) obj;
                    if (bean != null) TheatreRequest(bean.getTheatreId());
                } else {
                    final BaseIntent_CarryData baseIntent = new BaseIntent_CarryData();
                    baseIntent.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent, 1010);
                }
                return false;
            }
        });

        adapter_new_pia_randmodel.setItemListener(new Adapter_New_Pia_RandModel.OnItemListener() {
            @Override
            public boolean onItemListner(int position, int dataType, Object obj, boolean isFocus) {
                // Follows the same rule and flow as onItemTheatre: obj is a theatre belonging to a
                // script, and its id goes to TheatreRequest.
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null
                        && StringUtil.isNotBlank(userEntity.getAuthenticationId())) {

                    PlayListBean.TheatresBean bean = (PlayListBean.TheatresBean) obj;
                    if (bean != null) TheatreRequest(bean.getTheatreId());
                } else {
                    final BaseIntent_CarryData baseIntent = new BaseIntent_CarryData();
                    baseIntent.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent, 1010);
                }
                return false;
            }

            @Override
            public boolean onEstablishListner(int positions) {
                // This gate uses isHasLogin, not the stored-user and authentication-id test used
                // for theatre taps, so the two can disagree for the same user.
                if (VCApplication.getInstance().isHasLogin()) {
                    Intent intent = new Intent(getActivity(), Act_Create_Theatre_Setting.class);
                    // The position is looked up in playListBean, so it must be an adapter position
                    // from the list last passed to setData. The script's playId is sent to the
                    // create screen as create_theatre_playId.
                    intent.putExtra("create_theatre_playId", playListBean.get(positions).getPlayId());
                    startActivity(intent);
                } else {
                    final BaseIntent_CarryData baseIntent = new BaseIntent_CarryData();
                    baseIntent.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent, 1010);
                }
                return false;
            }
        });
    }

    /**
     * 获取随机剧本
     */
    private void getPiaRanPlay() {
        Network_GetRan_Play_Request request = new Network_GetRan_Play_Request();
        // Only the page size is set, to 6, so every refresh asks for the same number of scripts.
        request.setPageSize(6);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, PlayListBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                // The field is replaced, not refilled. A null or empty result leaves both the field
                // and the adapter holding what they had before.
                List<PlayListBean> result = JSON.parseArray(JSON.toJSONString(response.getData()), PlayListBean.class);
                if (result != null && result.size() > 0) {
                    playListBean = result;
                    adapter_new_pia_randmodel.setData(playListBean);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Fetches one theatre by id. When the response has data, it parses that into Entity_Theatre
     * and opens Act_Group_DetailPage for result 2001, with the current user and that theatre in
     * the carry-data object. A null response or null data opens nothing.
     */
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
        if (v.getId() == R.id.tv_see_all_script) {
            // Opens the full script list with a plain Intent and no carry data, unlike the login
            // and detail routes, which go through IntentData.
            startActivity(new Intent(getActivity(), Act_Script_ListActivity.class));
        }
    }

    @Override
    protected void lazyLoad() {
    }
}
