package com.calnonor.app.ui.unity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_GetAccessToken;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleInfoG;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.DeviceUtils;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

import org.json.JSONException;

/**
 * @ClassName: Act_Unity_MapExplore_DialogUe
 * @Description: 地图探索Unity弹窗
 */
public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener {

    /**
     * Selects which role query runs once the TTS engines are initialized.
     */
    private int functionCode;
    private NativeNui nui_tts_instance;
    private NativeNui nui_tts_instance1;
    private NativeNui nui_tts_instance2;
    private NativeNui nui_tts_instance3;

    private Entity_AddRole addRole;
    private ConstraintLayout cl_unity_bg;

    @Override
    protected int getLayoutId() {
        return R.layout.act_unity_map_dialog_ue;
    }

    /**
     * Fetches the speech credentials, then builds and initializes four TTS engines, and only after
     * that requests role data. On failure or timeout nothing is initialized and no role query is
     * made.
     */
    private void network_getAccessToken() {
        Network_GetAccessToken networkGetAccessToken = new Network_GetAccessToken();
        RequestManager.getInstance().requestComDataByPost(getContext(), networkGetAccessToken, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseObject, String strCacheData) {
                // The payload is decoded before parsing. Missing or JSON-null "apk" and "token"
                // keys leave those values as empty strings, while malformed JSON is rethrown as a
                // RuntimeException inside the callback.
                String desData = EncryptDecryptUtils.decode((String) response_jsonModel.getData());
                String token = "";
                String apk = "";
                try {
                    org.json.JSONObject jsonObjects = new org.json.JSONObject(desData);
                    if (!jsonObjects.isNull("apk")) {
                        apk = jsonObjects.getString("apk");
                    }
                    if (!jsonObjects.isNull("token")) {
                        token = jsonObjects.getString("token");
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                String mData = CommonUtils.getModelPath(Act_Unity_MapExplore_DialogUe.this);
                // Asset data is copied before any tts_initialize call. The model path goes into
                // every ticket as "workspace".
                CommonUtils.copyAssetsData(Act_Unity_MapExplore_DialogUe.this);
                // All four engines share one mAudioTrack, so audio from any of them is written to,
                // started on and paused on the same track.
                nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance1 = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance2 = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance3 = new NativeNui(Constants.ModeType.MODE_TTS);

                // Only this engine's return code is kept and logged; the codes from the other
                // three are discarded.
                int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback() {
                    public void onTtsEventCallback(TtsEvent event, String taskId, int retCode) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + taskId);
                        } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                            mAudioTrack.pause();
                            LogManager.i("play pause");
                        } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                            mAudioTrack.play();
                        } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                            // An error is handled like an end event: both call isFinishSend(true).
                            mAudioTrack.isFinishSend(true);
                            LogManager.i("TTS_EVENT_ERROR error_code:" + retCode + " errmsg:" + nui_tts_instance.getparamTts("error_msg"));
                        } else if (event == TtsEvent.TTS_EVENT_END) {
                            LogManager.i("play end");
                            mAudioTrack.isFinishSend(true);
                        }
                    }

                    // tts音频数据回调
                    public void onTtsDataCallback(String taskId, int retCode, byte[] data) {
                        LogManager.i("info== " + taskId);
                        LogManager.i("data== " + data);

                        if (taskId.length() > 0) {
                            LogManager.i("info: " + taskId);
                        }
                        // Empty chunks are skipped, so setAudioData only receives non-empty data.
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    public void onTtsVolCallback(int vol) {
                    }
                }, genTicket(mData, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

                nui_tts_instance1.tts_initialize(new INativeTtsCallback() {
                    public void onTtsEventCallback(TtsEvent event, String taskId, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + taskId);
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

                    // tts音频数据回调
                    public void onTtsDataCallback(String taskId, int retCode, byte[] data) {
                        LogManager.i("info== " + taskId);
                        LogManager.i("data== " + data);

                        if (taskId.length() > 0) {
                            LogManager.i("info: " + taskId);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    public void onTtsVolCallback(int vol) {
                    }
                }, genTicket(mData, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
                nui_tts_instance2.tts_initialize(new INativeTtsCallback() {
                    public void onTtsEventCallback(TtsEvent event, String taskId, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + taskId);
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

                    // tts音频数据回调
                    public void onTtsDataCallback(String taskId, int retCode, byte[] data) {
                        LogManager.i("info== " + taskId);
                        LogManager.i("data== " + data);

                        if (taskId.length() > 0) {
                            LogManager.i("info: " + taskId);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    public void onTtsVolCallback(int vol) {
                    }
                }, genTicket(mData, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
                nui_tts_instance3.tts_initialize(new INativeTtsCallback() {
                    public void onTtsEventCallback(TtsEvent event, String taskId, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + taskId);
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

                    // tts音频数据回调
                    public void onTtsDataCallback(String taskId, int retCode, byte[] data) {
                        LogManager.i("info== " + taskId);
                        LogManager.i("data== " + data);

                        if (taskId.length() > 0) {
                            LogManager.i("info: " + taskId);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    public void onTtsVolCallback(int vol) {
                    }
                }, genTicket(mData, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

                LogManager.i("初始化tts " + ret);
                // functionCode picks the role query: 1 calls network_findInstanceRoleData, 2 calls
                // network_findAiWorldInstanceRoleData, 3 calls network_findOnHookRoleData, and 4
                // calls network_findExploreRoleData. Any other value loads nothing.
                if (functionCode == 1) {
                    network_findInstanceRoleData();
                }else if (functionCode == 2) {
                    network_findAiWorldInstanceRoleData();
                }else if (functionCode == 3) {
                    network_findOnHookRoleData();
                }else if (functionCode == 4) {
                    network_findExploreRoleData();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseObject, String strCacheData) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);

    }

    /**
     * Builds the JSON ticket passed to every tts_initialize call. If building fails, the exception
     * is only printed and an empty string is returned.
     */
    private String genTicket(String workpath, String token, String apk) {
        String ticket = "";
        try {
            JSONObject object = new JSONObject();
            object.put("app_key", apk);
            object.put("token", token);
            object.put("device_id", DeviceUtils.getDeviceId(Act_Unity_MapExplore_DialogUe.this));
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");  // wss地址
            object.put("workspace", workpath);

            // Sent as a string, not a number.
            object.put("mode_type", "2");

            ticket = object.toString();
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return ticket;
    }

    /**
     * Removes every balanced [...] group, nested ones included, then hands off to
     * ClearBracketCentre. The two call each other until neither bracket kind remains, and a string
     * with no '[' comes back unchanged. Example: "a[b[c]]d" becomes "ad".
     */
    private String ClearBracket(String str) {
        int start = str.indexOf('[');
        if (start == -1)
            return str;

        int stop = start + 1;
        // start 为括号出现的位置， stop 为匹配到的 ’]‘之后的一位
        int cnt = 1;
        // Each '[' needs a matching ']' after it. If the depth never returns to zero, charAt walks
        // past the end and throws StringIndexOutOfBoundsException. Text before the first '[' is
        // never scanned, including a stray ']'.
        do {
            char tmp = str.charAt(stop);
            if (tmp == '[') {
                cnt++;
            } else if (tmp == ']') {
                cnt--;
            }
            stop++;

            if (cnt == 0) {
                String subStr = str.substring(start, stop);
                // replace drops every occurrence of the matched group, not only this one, so
                // identical groups later in the string go in the same step. The scan then restarts
                // from the new first '['.
                str = str.replace(subStr, "");
                start = str.indexOf('[');
                stop = start + 1;
                cnt = 1;
            }
        } while (start != -1);

        // This runs only after all square groups are gone, so any remaining brace groups are
        // handled next. Removing text never adds brackets, so the back-and-forth ends.
        return ClearBracketCentre(str);
    }

    /**
     * Same scan as ClearBracket, but for {...} groups. For example, "x{y{z}}w" becomes "xw". Every
     * '{' needs a later matching '}' or charAt throws.
     */
    private String ClearBracketCentre(String str) {
        int start = str.indexOf('{');
        if (start == -1)
            return str;

        int stop = start + 1;
        // start 为括号出现的位置， stop 为匹配到的 ’}‘之后的一位
        int cnt = 1;
        do {
            char tmp = str.charAt(stop);
            if (tmp == '{') {
                cnt++;
            } else if (tmp == '}') {
                cnt--;
            }
            stop++;

            if (cnt == 0) {
                String subStr = str.substring(start, stop);
                str = str.replace(subStr, "");
                start = str.indexOf('{');
                stop = start + 1;
                cnt = 1;
            }
        } while (start != -1);

        // Returns at once when no '[' is left, which ends the mutual recursion.
        return ClearBracket(str);
    }


    private void network_findRoleInfoGPower() {
        Network_FindRoleInfoG networkFindRoleInfoG = new Network_FindRoleInfoG();
        // Without addRole the request goes out with no avatar role id set.
        if (addRole != null) {
            networkFindRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, networkFindRoleInfoG, AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseObject, String strCache) {
                AvatarAiWorldRoleInfoGResponse avatarAiWorldRoleInfoGResponse = (AvatarAiWorldRoleInfoGResponse) responseObject;
                // Any non-null response triggers the toast; none of the response fields are read.
                if (avatarAiWorldRoleInfoGResponse != null) {
                    ToastUtil.toastLongMessage("已恢复100点行动力");
                }

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseObject, String strCache) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void network_useBattery() {
        Network_UseBattery networkBattery = new Network_UseBattery();
        // Always requests a single unit.
        networkBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkBattery, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String strCache) {

                // Both button handlers are empty.
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), 274, "提示", "充电成功，电量增加500点", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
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
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String strCache) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    private void dialogRecharge() {
        /**
         *  支付
         */
        Dialog_Ai_Recharge dialog_ai_recharge = new Dialog_Ai_Recharge(this, 0, new OnFunctionListener() {
            @Override
            public void onTrigger(int type, Object responseObject) {
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) responseObject;
                // Types 0 and 1 buy a listed package with alipay or wxpay and pass a null
                // diamondType. Type 3 opens the custom-amount flow. All other types are ignored.
                switch (type) {
                    //支付宝支付
                    case 0:
                        requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        break;
                    //微信支付
                    case 1:
                        requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        break;
                    //自定义金额
                    case 3: {
                        Dialog_Modelling_Input_Recharge dialogModellingInputRecharge = new Dialog_Modelling_Input_Recharge(Act_Unity_MapExplore_DialogUe.this, cl_unity_bg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int goldNumber) {
                                Dialog_Game_Payment dialogAiRecharge = new Dialog_Game_Payment(Act_Unity_MapExplore_DialogUe.this, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int functionCode, Object responseObject) {
                                        // This functionCode parameter shadows the activity's
                                        // functionCode field. A value of 0 or less means no
                                        // payment method was chosen; 1 is alipay, 2 is wxpay, and
                                        // higher values do nothing.
                                        if (functionCode > 0) {
                                            // number must be a plain integer string or parseInt
                                            // throws NumberFormatException. The amount is sent
                                            // multiplied by 100, e.g. "12" becomes 1200. Inputs
                                            // above 21474836 overflow the int product.
                                            int amount = Integer.parseInt(number);
                                            int numberMoney = amount * 100;
                                            switch (functionCode) {
                                                case 1:
                                                    // The selected package is passed through, but the
                                                    // custom branch of requestCreateOrder reads only
                                                    // diamondType, numberMoney and goldNumber.
                                                    requestCreateOrder("alipay", selectProductDiamondList, 3, numberMoney, goldNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 3, numberMoney, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                });
                                dialogAiRecharge.show();
                            }
                        });
                        dialogModellingInputRecharge.show();
                    }
                    break;
                }
            }
        });
        dialog_ai_recharge.show();
    }


    /**
     * 创建订单
     */
    private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList selectProductDiamondList, Integer diamondType, int numberMoney, int goldNumber) {
        // Assumes a logged-in user; userEntity must be non-null here.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request createOrder = new Network_PaymentCreateTempOrder_Request();
        createOrder.setTradeType(tradeType);
        createOrder.setUserId(userEntity.getUserId());
        createOrder.setPlatformType(0);
        // A non-null diamondType marks a custom amount, so product id 0 and the explicit amount
        // are sent. Otherwise the package's id and diamond count are used, the amount is left
        // unset, and selectProductDiamondList must be non-null.
        if (diamondType != null) {
            createOrder.setGoodsDesc("电量充值：" + goldNumber);
            createOrder.setProductDiamondId(0L);
            createOrder.setDiamondType(diamondType);
            createOrder.setAmount(numberMoney);
        } else {
            createOrder.setGoodsDesc("电量充值：" + selectProductDiamondList.getDiamondNum());
            createOrder.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), createOrder, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseObject, String strCacheData) {
                Entity_PaymentOrder entity_paymentOrder = (Entity_PaymentOrder) responseObject;
                // Payment starts only for a non-null order with a positive payOrderId. Failures
                // and timeouts are silent.
                if (entity_paymentOrder != null && entity_paymentOrder.getPayOrderId() > 0L) {
                    Unified_WebView_Util unifiedWebViewUtil = new Unified_WebView_Util(getContext());
                    unifiedWebViewUtil.initiatePayment(entity_paymentOrder.getPayOrderId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseObject, String strCacheData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Returns a new targetWidth by targetHeight bitmap filled with a horizontal gradient, fully
     * transparent at x = 0 and opaque black at x = targetWidth. Both sizes must be positive or
     * createBitmap throws.
     */
    public static Bitmap createTransparentFadeOutEffect(Bitmap bitmap, int targetWidth, int targetHeight) {
        // ARGB_8888 keeps the alpha channel that the gradient relies on.
        Bitmap resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        int width = targetWidth;
        int height = targetHeight;
        int[] colors = {0x00000000, 0xFF000000}; // 从左到右由透明渐变为黑色
        float[] positions = {0, 1};

        // CLAMP holds the end colors outside the 0..width range.
        LinearGradient linearGradient = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setShader(linearGradient);

        Rect rect = new Rect(0, 0, width, height);
        canvas.drawRect(rect, paint);

        return resultBitmap;
    }

}
