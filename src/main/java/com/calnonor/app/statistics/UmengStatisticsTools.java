/*
 * Records each analytics event in two places, the Umeng SDK and the app's own server. sendEvents
 * copies the caller's pairs, adds the user id, the trigger time in two forms and the device
 * fingerprint, then passes the map to MobclickAgent. Its finally block forwards the same map as a
 * JSONObject to pushStatisticsDataToJava. That method wraps the map with the event id in a
 * Network_Statistics_PushToJava request and posts it through RequestManager. Both calls share mCtx
 * as their context.
 */
package com.calnonor.app.statistics;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Statistics_PushToJava;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UmengStatisticsTools implements StatisticsParamWarehouse{

    /**
     * Stays null when the no-argument constructor is used, and is then passed as null to both
     * MobclickAgent and RequestManager.
     */
    private Context mCtx = null;

    public UmengStatisticsTools(){}

    public UmengStatisticsTools(Context ctx){
        mCtx = ctx;
    }


    /**
     * 按照数据，发送事件
     * */
    public void sendEvents(final String event_id, Map<String, ?> pairs){
        // Callers pass String or Object values; a copy is filled so either kind is accepted.
        Map<String, Object> eventPairs = pairs == null ? null : new HashMap<>(pairs);

        boolean result = false;

        try{
            if(eventPairs == null){
                eventPairs = new HashMap<>();
            }

            // 添加引导用户信息
            Entity_User uEntity = VCApplication.getInstance().getUserEntity();
            // The id is stored as a string, so a user with id 42 yields "42", and when there is no
            // user entity the value is "-1".
            eventPairs.put("userId", "" + (uEntity != null ? uEntity.getUserId() : -1l));

            // 添加事件发生时间
            Date nowTime = new Date();
            eventPairs.put("triggerTime", TimeProcessingUtils.getClearTimeByDate(nowTime));
            // The same moment as epoch milliseconds, kept numeric beside the formatted
            // triggerTime.
            eventPairs.put("triggerDate", nowTime.getTime());

            // 添加指纹信息
            eventPairs.put("fingerprint", VCApplication.fingerprint);

            MobclickAgent.onEventObject(mCtx, event_id, eventPairs);

            result = true;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(eventPairs == null){
                eventPairs = new HashMap<>();
            }

            // Because this runs in finally, the server push happens even when the SDK call throws;
            // the map then holds only the keys added before the exception.
            pushStatisticsDataToJava(event_id, new JSONObject(eventPairs));
            LogManager.i(getClass().getSimpleName() + " sendEvents() completed... | result = " + result);
        }
    }


    /**
     * 发送数据到服务器
     * */
    private boolean pushStatisticsDataToJava(final String event_id, final JSONObject eventData){

        LogManager.i("pushStatisticsDataToJava() eventData:\n" + eventData);

        boolean result = false;

        try {

            Network_Statistics_PushToJava statisticsPushReq = new Network_Statistics_PushToJava();
            statisticsPushReq.setEventId(event_id);
            statisticsPushReq.setEventData(eventData);

            RequestManager.getInstance().requestComDataByPost(
                    mCtx,
                    statisticsPushReq,
                    BaseHttpResponseEntity.class,
                    null,
                    false,
                    false,
                    true);

            // True here only means the request was handed to RequestManager without throwing, not
            // that the server accepted it.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            LogManager.i(getClass().getSimpleName() + "pushStatisticsDataToJava() completed... | result = " + result);
        }

        return result;
    }
}
