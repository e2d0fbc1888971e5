package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.view.View;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_QuerWsVersion;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_QueryRoomVersion;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.SharedPreferenceUtil;

public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {
    // 房间信息
    private Entity_JoinRoomBean joinRoomBean;

    /**
     * Fetches the room's version and keeps it under "piaVersion". With isHome it only records the
     * value; otherwise a newer value also triggers a refresh.
     */
    private void network_queryWsVersion(boolean isHome) {
        Network_QueryRoomVersion networkQueryRoomVersion = new Network_QueryRoomVersion();
        if (joinRoomBean != null) {
            networkQueryRoomVersion.setPiaRoomId(joinRoomBean.getPiaRoomId());
        }
        RequestManager.getInstance().requestComDataByGetNoDialog(this, networkQueryRoomVersion, Entity_QuerWsVersion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
                if (isHome) {
                    // The response data must be an integer string, or Integer.parseInt throws.
                    SharedPreferenceUtil.putInt("piaVersion", Integer.parseInt(responseJsonModel.getData().toString()));
                } else {
                    int version = SharedPreferenceUtil.getInt("piaVersion");
                    // Refreshes only when the server version is strictly greater. Saving it first
                    // means a later response with the same version refreshes nothing.
                    if (version < Integer.parseInt(responseJsonModel.getData().toString())) {
                        SharedPreferenceUtil.putInt("piaVersion", Integer.parseInt(responseJsonModel.getData().toString()));
                        LogManager.e("游戏内不一致刷新状态" + Integer.parseInt(responseJsonModel.getData().toString()));
                        network_selectCurSubDrama(true, null, 2, false, false, 0);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {
                // Codes 10000, 10004 and 10005 all show the same reminder; other codes do nothing.
                if (responseJsonModel.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (responseJsonModel.getCode().equals("10003")) {
                    network_selectGameRoleResult(1, 1);
                } else if (responseJsonModel.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (responseJsonModel.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            // A timeout leaves the stored version unchanged.
            @Override
            public void onTimeOut() {

            }
        }, false, false, false);
    }
}
