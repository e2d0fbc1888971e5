package com.calnonor.app.ui.gameplay.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldGList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Game home screen that shows a carousel of mall banners and, once the world list has loaded,
 * opens Act_JoinGame.
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener{

    private Entity_AddRole addRole;
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    private ConstraintLayout cl_adBg;
    private XBanner xBanner_fragHomepage;
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
    private List<Entity_Mall_Banner> bannerList = new ArrayList<>();



    private void redrawBannerList() {
        if(bannerList != null){
            xBanner_fragHomepage.setData(bannerList, null);//第二个参数为提示文字资源集合
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    //xBanner 圆角
                    RequestOptions requestOptions1 =  new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Radius is 5 dp converted to pixels, so at a density of 3.0 it is about 15
                    // px.
                    RequestOptions cornerRequestOptions = requestOptions1.transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(DisplayUtil.dip2px(Act_Game_HomePage.this, 5))));

                    if(bannerList != null && bannerList.size() > 0){
                        // position indexes bannerList directly, so the list must not change
                        // between setData and page binding.
                        Entity_Mall_Banner mall_banner = bannerList.get(position);

                        if(mall_banner != null && StringUtil.isNotBlank(mall_banner.getBannerImg())){
                            Glide.with(Act_Game_HomePage.this).load(mall_banner.getBannerImg()).apply(cornerRequestOptions).into((ImageView) view);
                        }else if(mall_banner != null && mall_banner.getBizBannerId() > 0){
                            Glide.with(Act_Game_HomePage.this).load(mall_banner.getBizBannerId()).apply(cornerRequestOptions).into((ImageView) view);
                        }
                    }

                    // This is applied again every time a page is bound.
                    banner.setPageChangeDuration(1000);// 设置滚动时长为 1 秒
                }
            });
        }
    }

    /**
     * 商城图片配置
     */
    private void getShopBannerConfig() {
        Network_GetPia_BizBanner_Request getPia_bizBanner_request = new Network_GetPia_BizBanner_Request();
        getPia_bizBanner_request.setType(140);
        RequestManager.getInstance().requestComDataByGet(this, getPia_bizBanner_request, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object resultObj, String resultMsg) {
                if(response_jsonModel != null && response_jsonModel.getData() != null){
                    // Serialising the raw data and parsing it again turns the untyped payload into
                    // typed Entity_Mall_Banner objects.
                    List<Entity_Mall_Banner> mall_banner_list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Mall_Banner.class);
                    if(bannerList != null){
                        // The list is emptied in place before refilling, so repeated loads replace
                        // the banners instead of appending duplicates.
                        bannerList.clear();
                    }else{
                        bannerList = new ArrayList<>();
                    }

                    // An empty or null result hides the whole ad container; the carousel is still
                    // redrawn below with the emptied list.
                    if(mall_banner_list != null && mall_banner_list.size() > 0){
                        cl_adBg.setVisibility(View.VISIBLE);
                        bannerList.addAll(mall_banner_list);
                    }else{
                        cl_adBg.setVisibility(View.GONE);
                    }
                }

                // This runs even when the response or its data is null, and then the carousel
                // redraws whatever bannerList already held.
                redrawBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object resultObj, String resultMsg) {}

            @Override
            public void onTimeOut() {}
        },false,true,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Autoplay restarts each time the activity returns to the foreground and is stopped in
        // onStop.
        xBanner_fragHomepage.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        xBanner_fragHomepage.stopAutoPlay();
    }

    private void network_selectAiWorldGList() {
        Network_SelectAiWorldGList network_selectAiWorldGList = new Network_SelectAiWorldGList();
        network_selectAiWorldGList.setPageNum(1);
        network_selectAiWorldGList.setPageSize(-1);
        RequestManager.getInstance().requestListDataByGet(this, network_selectAiWorldGList, AvatarAiWorldGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object resultObj, String resultMsg) {
                List<AvatarAiWorldGResponse> list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarAiWorldGResponse.class);
                // The list is cleared or recreated first, so each successful load replaces the
                // previous items.
                if (avatarAiWorldGResponseList == null) {
                    avatarAiWorldGResponseList = new ArrayList<>();
                } else {
                    avatarAiWorldGResponseList.clear();
                }
                if (list != null) {
                    avatarAiWorldGResponseList.addAll(list);
                }


                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);

                if(addRole != null){
                    intent_carryData.setAddRole(addRole);
                }

                // The full list is attached only when avatarAiWorldGResponse is set, and the
                // selected position is always 0.
                if(avatarAiWorldGResponse != null){
                    intent_carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
                }
                intent_carryData.setPosition(0);
                IntentData.startNewActivityForResult(Act_Game_HomePage.this, Act_JoinGame.class, intent_carryData);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object resultObj, String resultMsg) {}

            @Override
            public void onTimeOut() {}
        }, false, true, true);
    }
}
