/*
 * Shows the crews returned by one request in a vertical list and acts on a tap in one of two ways.
 * The mode comes from the INTENT_MODEL carry, and the tap handler reads postsType when a row is
 * tapped, not when the handler is set up. The request's success callback refills crewList and
 * gives it to Adapter_RecommendDrama. Failures and timeouts leave the list as it was.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewListResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCrewRecList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.homedrama.adapter.Adapter_RecommendDrama;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧组列表。postsType 为 1 时是选择模式：点击剧组以结果码 200 返回 avatarCrewId 和 crewName；
 * 否则点击剧组打开剧组详情。
 */
public class Act_Script_List extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_crew_list_back;
    private RecyclerView rec_crew_list;
    private Adapter_RecommendDrama adapterRecommendDrama;
    /**
     * Backing list that each successful load refills. The same instance is passed to the adapter
     * every time.
     */
    private final List<AvatarCrewListResponse> crewList = new ArrayList<>();
    /**
     * Stays 0 when the activity starts without an INTENT_MODEL carry, so a tap then opens the
     * crew's details instead of returning a choice.
     */
    private int postsType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_drama_crew_list;
    }

    @Override
    protected void getCurrentIntent() {
        // The carry is a Parcelable under the key INTENT_MODEL. A missing extra gives null and
        // keeps the default mode.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            postsType = carryData.getPostsType();
        }
    }

    @Override
    protected void initView() {
        img_crew_list_back = findViewById(R.id.img_crew_list_back);
        rec_crew_list = findViewById(R.id.rec_crew_list);
        rec_crew_list.setLayoutManager(new LinearLayoutManager(this));
        adapterRecommendDrama = new Adapter_RecommendDrama(this);
        rec_crew_list.setAdapter(adapterRecommendDrama);
    }

    @Override
    protected void initData() {
        network_selectCrewRecList();
    }

    @Override
    protected void initListener() {
        img_crew_list_back.setOnClickListener(this);
        adapterRecommendDrama.setSelectedListener(new Adapter_RecommendDrama.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object datum, boolean isOnFocus) {
                AvatarCrewListResponse crew = (AvatarCrewListResponse) datum;
                if (crew == null) {
                    // A null datum is ignored.
                    return false;
                }
                if (postsType == 1) {
                    Intent intent = new Intent();
                    // A crew without an id is returned as 0. The ternary unboxes the id, so the
                    // extra is always a long that the caller can read with getLongExtra.
                    intent.putExtra("avatarCrewId", crew.getAvatarCrewId() == null ? 0L : crew.getAvatarCrewId());
                    intent.putExtra("crewName", crew.getCrewName());
                    // 200 is this screen's own result code and differs from RESULT_OK, so the
                    // caller must check for 200 rather than RESULT_OK.
                    setResult(200, intent);
                    finish();
                } else {
                    // The tapped crew goes to Act_DramaCrewDetails inside a fresh
                    // BaseIntent_CarryData.
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAvatarCrewListResponse(crew);
                    IntentData.startNewActivity(Act_Script_List.this, Act_DramaCrewDetails.class, carryData);
                }
                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_crew_list_back) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED when the screen
            // is in selection mode.
            finish();
        }
    }

    private void network_selectCrewRecList() {
        Network_SelectCrewRecList request = new Network_SelectCrewRecList();
        RequestManager.getInstance().requestListDataByGet(this, request, AvatarCrewListResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                // getData() is untyped, so it is written back to JSON text and parsed as a list of
                // AvatarCrewListResponse.
                List<AvatarCrewListResponse> data = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarCrewListResponse.class);
                // Clearing before adding makes a reload replace the rows instead of appending to
                // them. A null parse result leaves an empty list.
                crewList.clear();
                if (data != null) {
                    crewList.addAll(data);
                }
                adapterRecommendDrama.setData(crewList);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
}
