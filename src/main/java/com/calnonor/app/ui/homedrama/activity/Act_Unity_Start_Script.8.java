package com.calnonor.app.ui.homedrama.activity;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_GetAccessToken;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleInfoG;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.DeviceUtils;
import com.calnonor.app.utils.EncryptDecryptUtils;

import org.json.JSONException;

public class Act_Unity_Start_Script extends Base_VCUnityActivity implements View.OnClickListener {

    private NativeNui nui_tts_instance;
    private NativeNui nui_tts_instance1;
    private NativeNui nui_tts_instance2;
    private NativeNui nui_tts_instance3;

    private ConstraintLayout cl_unity_bg;
    private Entity_AddRole addRole;

    private void network_getAccessToken() {
        Network_GetAccessToken mGetAccessToken = new Network_GetAccessToken();
        RequestManager.getInstance().requestComDataByPost(getContext(), mGetAccessToken, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String message) {
                // The response data is an encoded string that decodes to a JSON object. "apk" and
                // "token" stay "" when missing or null. A malformed body throws out of this
                // callback as a RuntimeException.
                String dncodeStr = EncryptDecryptUtils.decode((String)response_jsonModel.getData());
                String token = "";
                String apk = "";
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(dncodeStr);
                    if(!jsonObject.isNull("apk")) {
                        apk = jsonObject.getString("apk");
                    }
                    if(!jsonObject.isNull("token")) {
                        token = jsonObject.getString("token");
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                String workpath = CommonUtils.getModelPath(Act_Unity_Start_Script.this);
                // Asset data is copied before any instance initialises, since every ticket names
                // workpath as its workspace.
                CommonUtils.copyAssetsData(Act_Unity_Start_Script.this);
                // Four TTS engines share one callback shape and one mAudioTrack, so audio from any
                // of them goes to the same track. Each gets its own ticket built from the same
                // token and app key.
                nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance1 = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance2 = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance3 = new NativeNui(Constants.ModeType.MODE_TTS);

                int ret =  nui_tts_instance.tts_initialize(new INativeTtsCallback() {
                    @Override
                    public void onTtsEventCallback(TtsEvent event, String task_id, int ret_code) {
                        // START and RESUME play the shared track and PAUSE pauses it. ERROR and
                        // END both call isFinishSend(true), so a failed task ends the same way as
                        // a completed one.
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + task_id);
                        } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                            mAudioTrack.pause();
                            LogManager.i("play pause");
                        } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                            mAudioTrack.play();
                        } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                            mAudioTrack.isFinishSend(true);
                            LogManager.i("TTS_EVENT_ERROR error_code:" + ret_code + " errmsg:" + nui_tts_instance.getparamTts("error_msg"));
                        } else if (event == TtsEvent.TTS_EVENT_END) {
                            LogManager.i("play end");
                            mAudioTrack.isFinishSend(true);
                        }
                    }

                    @Override
                    public void onTtsDataCallback(String info, int info_len, byte[] data) {
                        LogManager.i("info== "+info);
                        LogManager.i("data== "+data);
                        // info must be non-null here. Empty info is not logged a second time.
                        if (info.length() > 0) {
                            LogManager.i("info: " + info);
                        }
                        // Empty chunks are skipped. Non-empty ones are handed to mAudioTrack as
                        // they arrive.
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    @Override
                    public void onTtsVolCallback(int volume) {

                    }
                }, genTicket(workpath, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

                nui_tts_instance1.tts_initialize(new INativeTtsCallback() {
                    @Override
                    public void onTtsEventCallback(TtsEvent event, String task_id, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + task_id);
                        } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                            mAudioTrack.pause();
                            LogManager.i("play pause");
                        } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                            mAudioTrack.play();
                        } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                            mAudioTrack.isFinishSend(true);
                            LogManager.i("TTS_EVENT_ERROR error_code:" + ret_code + " errmsg:" + nui_tts_instance1.getparamTts("error_msg"));
                        } else if (event == TtsEvent.TTS_EVENT_END) {
                            LogManager.i("play end");
                            mAudioTrack.isFinishSend(true);
                        }
                    }

                    @Override
                    public void onTtsDataCallback(String info, int info_len, byte[] data) {
                        LogManager.i("info== "+info);
                        LogManager.i("data== "+data);
                        if (info.length() > 0) {
                            LogManager.i("info: " + info);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    @Override
                    public void onTtsVolCallback(int volume) {

                    }
                }, genTicket(workpath, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

                nui_tts_instance2.tts_initialize(new INativeTtsCallback() {
                    @Override
                    public void onTtsEventCallback(TtsEvent event, String task_id, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + task_id);
                        } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                            mAudioTrack.pause();
                            LogManager.i("play pause");
                        } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                            mAudioTrack.play();
                        } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                            mAudioTrack.isFinishSend(true);
                            LogManager.i("TTS_EVENT_ERROR error_code:" + ret_code + " errmsg:" + nui_tts_instance2.getparamTts("error_msg"));
                        } else if (event == TtsEvent.TTS_EVENT_END) {
                            LogManager.i("play end");
                            mAudioTrack.isFinishSend(true);
                        }
                    }

                    @Override
                    public void onTtsDataCallback(String info, int info_len, byte[] data) {
                        LogManager.i("info== "+info);
                        LogManager.i("data== "+data);
                        if (info.length() > 0) {
                            LogManager.i("info: " + info);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    @Override
                    public void onTtsVolCallback(int volume) {

                    }
                }, genTicket(workpath, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

                nui_tts_instance3.tts_initialize(new INativeTtsCallback() {
                    @Override
                    public void onTtsEventCallback(TtsEvent event, String task_id, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + task_id);
                        } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                            mAudioTrack.pause();
                            LogManager.i("play pause");
                        } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                            mAudioTrack.play();
                        } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                            mAudioTrack.isFinishSend(true);
                            LogManager.i("TTS_EVENT_ERROR error_code:" + ret_code + " errmsg:" + nui_tts_instance3.getparamTts("error_msg"));
                        } else if (event == TtsEvent.TTS_EVENT_END) {
                            LogManager.i("play end");
                            mAudioTrack.isFinishSend(true);
                        }
                    }

                    @Override
                    public void onTtsDataCallback(String info, int info_len, byte[] data) {
                        LogManager.i("info== "+info);
                        LogManager.i("data== "+data);
                        if (info.length() > 0) {
                            LogManager.i("info: " + info);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    @Override
                    public void onTtsVolCallback(int volume) {

                    }
                }, genTicket(workpath, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
                // Only the first instance's init result is kept and logged. The other three
                // results are discarded.
                LogManager.i("初始化tts "+ret);

                //查询角色数据
                network_findExploreRoleData();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object data, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Builds the JSON ticket for tts_initialize from the app key, token, device id, gateway url,
     * workspace and mode_type "2". Returns "" if building the object fails.
     */
    private String genTicket(String workpath, String token, String apk) {
        String jsonTicket = "";

        try {
            JSONObject object = new JSONObject();
            object.put("app_key", apk);
            object.put("token", token);
            object.put("device_id", DeviceUtils.getDeviceId(this));
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", workpath);
            object.put("mode_type", "2");
            jsonTicket = object.toString();
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return jsonTicket;
    }

    /**
     * 清除中括号中的内容（以及英文状态下）
     */
    private String ClearBracket(String text){
        // Removes every balanced [...] group, nesting included, then hands off to
        // ClearBracketCentre, which removes {...} groups and hands back. The chain ends when a
        // pass finds no opening bracket of its own kind. Example: "a[b[c]]d{e}f" gives "adf". text
        // must not be null.
        int BracketBegin = text.indexOf('[');
        int BracketEnd;
        int FlagBracket = 1;

        if(BracketBegin == -1)  //如果没有'[',则返回原来的字符串
        {
            return text;
        }

        BracketEnd = BracketBegin + 1;
        do
        {
            // An opening bracket with no match stops the scan here. That bracket and the text
            // after it are left as they are.
            if(BracketEnd >= text.length())
            {
                break;
            }
            // Only square brackets are counted here, so braces inside a [...] group go with it:
            // "[a{b}]x" gives "x".
            if(text.charAt(BracketEnd)=='[')
            {
                FlagBracket++;
            }
            else if(text.charAt(BracketEnd)==']')
            {
                FlagBracket--;
            }
            BracketEnd++;
            // Depth 0 means the group opened at BracketBegin is closed. replace() drops every copy
            // of that exact group text, so "[x]a[x]" gives "a" in one step. The scan then restarts
            // from the first remaining '['.
            if(FlagBracket == 0)
            {
                String sub_left = text.substring(BracketBegin,BracketEnd);
                text = text.replace(sub_left,"");

                BracketBegin = text.indexOf('[');
                BracketEnd = BracketBegin + 1;
                FlagBracket = 1;
            }
        } while(BracketBegin != -1);

        return ClearBracketCentre(text);
    }
    /**
     * 清除大括号中的内容（以及英文状态下）
     */
    private String ClearBracketCentre(String text){
        int BracketBegin = text.indexOf('{');
        int BracketEnd;
        int FlagBracket = 1;

        if(BracketBegin==-1)   //如果没有'{',则返回原来的字符串
        {
            return text;
        }

        BracketEnd = BracketBegin + 1;
        do
        {
            // As in ClearBracket, an unmatched '{' and everything after it stay in place.
            if(BracketEnd >= text.length())
            {
                break;
            }
            if(text.charAt(BracketEnd) == '{')
            {
                FlagBracket++;
            }
            else if(text.charAt(BracketEnd) == '}')
            {
                FlagBracket--;
            }
            BracketEnd++;
            if(FlagBracket==0)
            {
                String sub_left = text.substring(BracketBegin,BracketEnd);
                text = text.replace(sub_left,"");

                BracketBegin = text.indexOf('{');
                BracketEnd = BracketBegin+1;
                FlagBracket = 1;
            }
        } while(BracketBegin != -1);

        // Returns through ClearBracket, which hands the text back unchanged once it holds no '['.
        return ClearBracket(text);
    }

    /**
     * 查询角色
     */
    private void network_findRoleInfoGPower() {
        Network_FindRoleInfoG mFindRoleInfoG = new Network_FindRoleInfoG();
        // Without addRole the request goes out with no role id set.
        if(addRole!=null) {
            mFindRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, mFindRoleInfoG, AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String message) {
                AvatarAiWorldRoleInfoGResponse mRoleInfoG = (AvatarAiWorldRoleInfoGResponse)data;
                // The toast is shown for any non-null response. Its contents are not read.
                if(mRoleInfoG!=null) {
                    ToastUtil.toastLongMessage("已恢复100点行动力");
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object data, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void network_useBattery() {
        Network_UseBattery mUseBattery = new Network_UseBattery();
        // Requests one unit per call. The success dialog text is fixed and both of its buttons do
        // nothing.
        mUseBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), mUseBattery, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String message) {
                ConfirmDialog confirmDialog = new ConfirmDialog(Act_Unity_Start_Script.this.getContext(), 274, "提示", "充电成功，电量增加500点",
                        "去提升",
                        "知道了",
                        new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        });
                confirmDialog.show();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object data, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void dialogRecharge() {
        //充值弹窗
        new Dialog_Ai_Recharge(Act_Unity_Start_Script.this, 0, new OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode, Object obj) {
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) obj;
                // Codes from Dialog_Ai_Recharge: 0 and 1 pay for the selected product with no
                // custom amount, and 3 opens custom-amount entry. Any other code, 2 included, does
                // nothing.
                switch (functionCode) {
                    case 0://支付宝支付
                        // Fixed-product orders pass null, 0, 0 in place of the custom type, amount
                        // and gold count.
                        requestCreateOrder("alipay",selectProductDiamondList,null,0, 0);
                        break;
                    case 1://微信支付
                        requestCreateOrder("wxpay",selectProductDiamondList,null,0,0);
                        break;
                    case 3://自定义金额
                        new Dialog_Modelling_Input_Recharge(Act_Unity_Start_Script.this, cl_unity_bg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number,int goldNumber) {
                                new Dialog_Game_Payment(Act_Unity_Start_Script.this, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int functionCode, Object obj) {
                                        // This dialog numbers its methods from 1 (1 alipay, 2
                                        // wxpay), unlike the outer dialog. 0 or below means none
                                        // was chosen.
                                        if (functionCode > 0) {
                                            // number is scaled by 100, so "12" gives 1200.
                                            // parseInt throws on non-integer text such as "12.5"
                                            // or "". Values above 21474836 overflow int.
                                            int moneyNumber = Integer.parseInt(number) * 100;
                                            switch (functionCode) {
                                                case 1://支付宝支付
                                                    // Custom orders pass 3 with the scaled amount and
                                                    // the gold count. The selected product from the
                                                    // outer dialog is still passed along.
                                                    requestCreateOrder("alipay", selectProductDiamondList, 3, moneyNumber, goldNumber);
                                                    break;
                                                case 2://微信支付
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 3, moneyNumber, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                }).show();
                            }
                        }).show();
                        break;
                }
            }
        }).show();
    }

}
