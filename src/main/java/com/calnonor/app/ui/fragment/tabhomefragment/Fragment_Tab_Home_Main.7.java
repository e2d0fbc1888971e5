package com.calnonor.app.ui.fragment.tabhomefragment;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.ChannelGiftResponse;
import com.calnonor.app.datamodel.ChannelRoomInterActionList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.activity.Act_Channel_DialogActivity;
import com.calnonor.app.ui.modelling.activity.Act_Channel_User_DialogActivity;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Pair_Channel;
import com.calnonor.app.ui.piascript.netty.WebScoket_ChannelEvent;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.piascript.netty.server.WebScoket_Event;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.utils.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Home tab fragment that listens for socket messages. It turns each message into a room broadcast,
 * an EventBus post, a network call or a page close, depending on its type.
 */
public class Fragment_Tab_Home_Main extends BaseNettyFragment implements View.OnClickListener, ParamWarehouse, OnRefreshListener, OnLoadMoreListener {
    /**
     * Versions of socket messages whose 4xx part has already been acted on. This class only ever
     * adds entries and never removes them, so the list grows by one per distinct version for the
     * fragment's lifetime, and contains() scans it linearly. It is touched only from the
     * main-thread handler below.
     */
    private List<Long> avatarVersionList = new ArrayList<>();

    /**
     * Runs on the main thread because of ThreadMode.MAIN, which is also what keeps
     * avatarVersionList single-threaded. The socket text is parsed as JSON and routed by its
     * integer "type". The 3xx, 1001 and 1002 types always produce a room broadcast. The 4xx types
     * are acted on only once per avatarVersion, and 400 and 403 go out on EventBus instead of as a
     * broadcast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebScoket_Event messageEvent) {
        if (messageEvent != null) {
            // The message text is the whole payload; everything routed below is parsed from it.
            String text = messageEvent.getMessage();

            // Null or empty text is ignored before parsing, so it never reaches the JSON parser.
            if (text == null || text.length() == 0) {
                return;
            }

            // One try covers the whole message. A JSONException from any read stops processing at
            // that point, and broadcasts already sent stay sent. If it is thrown in a 3xx branch,
            // the retry step and the version recording after it are skipped. If it is thrown in a
            // 4xx branch, the version is already recorded, so a resend with the same version is
            // then dropped. Only JSONException is caught here.
            try {
                org.json.JSONObject obj = new org.json.JSONObject(text);

                LogManager.i("obj" + obj);
                //avatarVersion 时间戳定义
                if (!obj.isNull("avatarVersion")) {
                    // A message without avatarVersion is logged above and then dropped entirely;
                    // every branch below sits inside this check.
                    Long avatarVersion = obj.getLong("avatarVersion");
                    // retry is read with getInt, so a message that carries avatarVersion but no
                    // retry throws JSONException here. Nothing else in it is processed: no
                    // broadcast, no retry hand-off and no version recorded.
                    int retry = obj.getInt("retry");
                    LogManager.i("avatarVersion时间戳= " + avatarVersion);
                    // Without a type nothing is dispatched, and retry is not handed on either,
                    // because that step also lives inside this block.
                    if (!obj.isNull("type")) {
                        int type = obj.getInt("type");
                        // 301 needs no content and sends only its type.
                        if (type == 301) {
                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            sendChannelRoomBroadcast(intent);
                        }
                        // 302: onlookerNum is read from content, while isLock and orderNum are
                        // read from the nested content.player object. Each is put only when
                        // present, and the broadcast goes out even if all three are absent.
                        if (type == 302) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }

                                Integer isLock = null;
                                Integer orderNum = null;
                                if (!json.isNull("player")) {
                                    org.json.JSONObject jsonNew = json.getJSONObject("player");
                                    if (!jsonNew.isNull("isLock")) {
                                        isLock = jsonNew.getInt("isLock");

                                        LogManager.i("isLock " + isLock);
                                    }
                                    if (!jsonNew.isNull("orderNum")) {
                                        orderNum = jsonNew.getInt("orderNum");

                                        LogManager.i("orderNum " + orderNum);
                                    }
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                if (orderNum != null) {
                                    intent.putExtra("orderNum", orderNum);
                                }
                                if (isLock != null) {
                                    intent.putExtra("isLock", isLock);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 303 to 307, 309, 320, 336 and 337 share this shape. Content is required,
                        // onlookerNum and a non-blank player are each optional, and the broadcast
                        // is sent even when both are absent.
                        if (type == 303) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    // getString returns any non-null value as text, so an object
                                    // or array under "player" arrives as its JSON text.
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        if (type == 304) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        if (type == 305) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        if (type == 306) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        if (type == 307) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 308 is broadcast only when onlookerNum is present, and it is put as a
                        // primitive int.
                        if (type == 308) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                if (!json.isNull("onlookerNum")) {
                                    int onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);


                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", type);
                                    intent.putExtra("onlookerNum", onlookerNum);
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                        if (type == 309) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }


                        // 315 is broadcast only when avatarLiveRoomVideoId is present.
                        if (type == 315) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomVideoId = null;
                                if (!json.isNull("avatarLiveRoomVideoId")) {
                                    avatarLiveRoomVideoId = json.getLong("avatarLiveRoomVideoId");

                                    LogManager.i("avatarLiveRoomVideoId " + avatarLiveRoomVideoId);


                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", type);
                                    if (avatarLiveRoomVideoId != null) {
                                        intent.putExtra("avatarLiveRoomVideoId", avatarLiveRoomVideoId);
                                    }
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                        // 316 needs a non-null player to broadcast at all. A blank player still
                        // sends, just without the extra.
                        if (type == 316) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");


                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", type);
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                        // Same rule as 308: no onlookerNum, no broadcast.
                        if (type == 317) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                if (!json.isNull("onlookerNum")) {
                                    int onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);


                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", type);
                                    intent.putExtra("onlookerNum", onlookerNum);
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                        // 319: content is required, and both extras are put even when null (see
                        // below).
                        if (type == 319) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomUserId = null;
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }

                                Integer microphone = null;
                                if (!json.isNull("microphone")) {
                                    microphone = json.getInt("microphone");

                                    LogManager.i("microphone " + microphone);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                // Unlike most branches, these two extras are put even when the
                                // field was absent. A null boxed value is stored as a null extra,
                                // so getLongExtra or getIntExtra on the receiving side returns its
                                // default value.
                                intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                intent.putExtra("microphone", microphone);
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        if (type == 320) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 323: the strings start as "" and are put only when not blank; the ids,
                        // emojiId and random are put only when present. The broadcast is sent even
                        // if every field is absent.
                        if (type == 323) {
                            // content is read without an isNull check. A 323 without content
                            // throws here, which ends the message before the retry step.
                            org.json.JSONObject json = obj.getJSONObject("content");
                            Long userId = null;
                            String headImg = "";
                            String roleHeadImg = "";
                            String userName = "";

                            Long targetUserId = null;
                            String targetHeadImg = "";
                            String targetRoleName = "";
                            String targetNickName = "";

                            String word = "";

                            Long avatarRoleId = null;
                            Long targetRoleId = null;

                            String roleName = "";
                            Integer emojiId = null;
                            Integer random = null;

                            if (!json.isNull("targetRoleName")) {
                                targetRoleName = json.getString("targetRoleName");
                            }
                            if (!json.isNull("emojiId")) {
                                emojiId = json.getInt("emojiId");
                            }
                            if (!json.isNull("headImg")) {
                                headImg = json.getString("headImg");
                                headImg.replace("\\", "");
                            }
                            if (!json.isNull("roleHeadImg")) {

                                roleHeadImg = json.getString("roleHeadImg");
                                roleHeadImg.replace("\\", "");
                            }
                            if (!json.isNull("userName")) {
                                userName = json.getString("userName");
                            }
                            if (!json.isNull("targetHeadImg")) {
                                targetHeadImg = json.getString("targetHeadImg");
                            }
                            if (!json.isNull("userId")) {
                                userId = json.getLong("userId");
                            }
                            if (!json.isNull("targetUserId")) {
                                targetUserId = json.getLong("targetUserId");
                            }
                            if (!json.isNull("targetRoleId")) {
                                targetRoleId = json.getLong("targetRoleId");
                            }
                            if (!json.isNull("avatarRoleId")) {
                                avatarRoleId = json.getLong("avatarRoleId");
                            }
                            if (!json.isNull("roleName")) {
                                roleName = json.getString("roleName");
                            }
                            if (!json.isNull("word")) {
                                word = json.getString("word");
                            }
                            if (!json.isNull("targetNickName")) {
                                targetNickName = json.getString("targetNickName");
                            }
                            if (!json.isNull("random")) {
                                random = json.getInt("random");
                            }

                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            if (emojiId != null) {
                                intent.putExtra("emojiId", emojiId);
                            }
                            if (random != null) {
                                intent.putExtra("random", random);
                            }
                            if (StringUtil.isNotBlank(headImg)) {
                                intent.putExtra("headImg", headImg);
                            }
                            if (StringUtil.isNotBlank(roleHeadImg)) {
                                intent.putExtra("roleHeadImg", roleHeadImg);
                            }
                            if (StringUtil.isNotBlank(userName)) {
                                intent.putExtra("userName", userName);
                            }
                            if (StringUtil.isNotBlank(word)) {
                                intent.putExtra("word", word);
                            }
                            if (StringUtil.isNotBlank(targetNickName)) {
                                intent.putExtra("targetNickName", targetNickName);
                            }
                            if (StringUtil.isNotBlank(targetRoleName)) {
                                intent.putExtra("targetRoleName", targetRoleName);
                            }
                            if (StringUtil.isNotBlank(targetHeadImg)) {
                                intent.putExtra("targetHeadImg", targetHeadImg);
                            }
                            if (StringUtil.isNotBlank(roleName)) {
                                intent.putExtra("roleName", roleName);
                            }

                            if (userId != null) {
                                intent.putExtra("userId", userId);
                            }
                            if (targetUserId != null) {
                                intent.putExtra("targetUserId", targetUserId);
                            }
                            if (targetRoleId != null) {
                                intent.putExtra("targetRoleId", targetRoleId);
                            }
                            if (avatarRoleId != null) {
                                intent.putExtra("avatarRoleId", avatarRoleId);
                            }
                            sendChannelRoomBroadcast(intent);
                        }
                        if (type == 324) {
                            // Like 323, content is required here and a missing one throws. Each of
                            // the gift fields below is optional.
                            org.json.JSONObject json = obj.getJSONObject("content");
                            Long avatarGiftId = null;
                            String headImg = "";
                            String name = "";
                            String giftName = "";

                            String receiveHeadImg = "";
                            String receiveName = "";
                            Long receiveRoleId = null;
                            Long avatarRoleId = null;
                            Long userId = null;

                            String playUrl = "";
                            String iconUrl = "";
                            Integer level = null;

                            if (!json.isNull("headImg")) {
                                headImg = json.getString("headImg");
                                headImg.replace("\\", "");
                            }
                            if (!json.isNull("name")) {
                                name = json.getString("name");
                            }
                            if (!json.isNull("giftName")) {
                                giftName = json.getString("giftName");
                            }
                            if (!json.isNull("receiveHeadImg")) {
                                receiveHeadImg = json.getString("receiveHeadImg");
                                receiveHeadImg.replace("\\", "");
                            }
                            if (!json.isNull("receiveRoleId")) {
                                receiveRoleId = json.getLong("receiveRoleId");
                            }
                            if (!json.isNull("avatarRoleId")) {
                                avatarRoleId = json.getLong("avatarRoleId");
                            }
                            if (!json.isNull("avatarGiftId")) {
                                avatarGiftId = json.getLong("avatarGiftId");
                            }
                            if (!json.isNull("userId")) {
                                userId = json.getLong("userId");
                            }
                            if (!json.isNull("receiveName")) {
                                receiveName = json.getString("receiveName");
                            }

                            if (!json.isNull("playUrl")) {
                                playUrl = json.getString("playUrl");
                                playUrl.replace("\\", "");
                                LogManager.i("swgaUrl" + playUrl);
                            }
                            if (!json.isNull("iconUrl")) {
                                iconUrl = json.getString("iconUrl");
                                iconUrl.replace("\\", "");
                            }
                            if (!json.isNull("level")) {
                                level = json.getInt("level");
                            }

                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            if (StringUtil.isNotBlank(headImg)) {
                                intent.putExtra("headImg", headImg);
                            }
                            if (StringUtil.isNotBlank(name)) {
                                intent.putExtra("name", name);
                            }
                            if (StringUtil.isNotBlank(giftName)) {
                                intent.putExtra("giftName", giftName);
                            }
                            if (StringUtil.isNotBlank(receiveHeadImg)) {
                                intent.putExtra("receiveHeadImg", receiveHeadImg);
                            }

                            if (receiveRoleId != null) {
                                intent.putExtra("receiveRoleId", receiveRoleId);
                            }
                            if (avatarRoleId != null) {
                                intent.putExtra("avatarRoleId", avatarRoleId);
                            }
                            if (avatarGiftId != null) {
                                intent.putExtra("avatarGiftId", avatarGiftId);
                            }
                            if (userId != null) {
                                intent.putExtra("userId", userId);
                            }

                            if (StringUtil.isNotBlank(playUrl)) {
                                intent.putExtra("playUrl", playUrl);
                            }
                            if (StringUtil.isNotBlank(iconUrl)) {
                                intent.putExtra("iconUrl", iconUrl);
                            }
                            if (StringUtil.isNotBlank(receiveName)) {
                                intent.putExtra("receiveName", receiveName);
                            }
                            if (level != null) {
                                intent.putExtra("level", level);
                            }
                            sendChannelRoomBroadcast(intent);
                        }
                        // 325, 330 and 335 carry nothing but their type.
                        if (type == 325) {
                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            sendChannelRoomBroadcast(intent);
                        }
                        // 327: both fields are optional, and the broadcast is sent even with
                        // neither present.
                        if (type == 327) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomUserId = null;
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }
                                Integer banMicrophone = null;
                                if (!json.isNull("banMicrophone")) {
                                    banMicrophone = json.getInt("banMicrophone");

                                    LogManager.i("banMicrophone " + banMicrophone);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (avatarLiveRoomUserId != null) {
                                    intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                }
                                if (banMicrophone != null) {
                                    intent.putExtra("banMicrophone", banMicrophone);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        if (type == 330) {
                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            sendChannelRoomBroadcast(intent);
                        }
                        // 331: roomUserId, sourceOwnerName and playerList are each optional. The
                        // broadcast is sent with whatever subset is present.
                        if (type == 331) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long roomUserId = null;
                                if (!json.isNull("roomUserId")) {
                                    roomUserId = json.getLong("roomUserId");

                                    LogManager.i("roomUserId " + roomUserId);
                                }
                                String sourceOwnerName = "";
                                if (!json.isNull("sourceOwnerName")) {
                                    sourceOwnerName = json.getString("sourceOwnerName");

                                    LogManager.i("sourceOwnerName " + sourceOwnerName);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("playerList")) {
                                    JSONArray jsonArr = json.getJSONArray("playerList");
                                    LogManager.i("playerList " + jsonArr);
                                    Type types = new TypeToken<ArrayList<AvatarLiveRoomPlayerResponse>>() {
                                    }.getType();

                                    List<AvatarLiveRoomPlayerResponse> playerListBeans = new Gson().fromJson(jsonArr.toString(), types);
                                    LogManager.i("playerList " + playerListBeans.size());

                                    if (playerListBeans != null && playerListBeans.size() > 0) {
                                        // Gson builds an ArrayList, which is Serializable. The
                                        // list's elements also have to be serializable for the
                                        // intent to be marshalled when broadcast. The list is put
                                        // only when non-empty, so a receiver gets null both for a
                                        // missing list and for an empty one.
                                        intent.putExtra("playerListBeans", (Serializable) playerListBeans);
                                    }

                                }
                                if (roomUserId != null) {
                                    intent.putExtra("roomUserId", roomUserId);
                                }
                                if (StringUtil.isNotBlank(sourceOwnerName)) {
                                    intent.putExtra("sourceOwnerName", sourceOwnerName);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 332 and 334 share these three ids. 334 adds nickName, and each field is
                        // put only when present.
                        if (type == 332) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomUserId = null;
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }
                                Long avatarLiveRoomPlayerId = null;
                                if (!json.isNull("avatarLiveRoomPlayerId")) {
                                    avatarLiveRoomPlayerId = json.getLong("avatarLiveRoomPlayerId");

                                    LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                                }
                                Long avatarLiveRoomId = null;
                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (avatarLiveRoomUserId != null) {
                                    intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                }
                                if (avatarLiveRoomPlayerId != null) {
                                    intent.putExtra("avatarLiveRoomPlayerId", avatarLiveRoomPlayerId);
                                }
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 333 is broadcast only when nickName is present. A blank nickName sends
                        // the type alone.
                        if (type == 333) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");


                                String nickName = "";
                                if (!json.isNull("nickName")) {
                                    nickName = json.getString("nickName");

                                    LogManager.i("nickName " + nickName);


                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", type);
                                    if (StringUtil.isNotBlank(nickName)) {
                                        intent.putExtra("nickName", nickName);
                                    }
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                        if (type == 334) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomUserId = null;
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }
                                String nickName = "";
                                if (!json.isNull("nickName")) {
                                    nickName = json.getString("nickName");

                                    LogManager.i("nickName " + nickName);
                                }
                                Long avatarLiveRoomPlayerId = null;
                                if (!json.isNull("avatarLiveRoomPlayerId")) {
                                    avatarLiveRoomPlayerId = json.getLong("avatarLiveRoomPlayerId");

                                    LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                                }
                                Long avatarLiveRoomId = null;
                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (avatarLiveRoomUserId != null) {
                                    intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                }
                                if (avatarLiveRoomPlayerId != null) {
                                    intent.putExtra("avatarLiveRoomPlayerId", avatarLiveRoomPlayerId);
                                }
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }
                                if (StringUtil.isNotBlank(nickName)) {
                                    intent.putExtra("nickName", nickName);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        if (type == 335) {
                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            sendChannelRoomBroadcast(intent);
                        }
                        if (type == 336) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");


                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        if (type == 337) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");


                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 338: every field is optional, and the broadcast is always sent once
                        // content exists.
                        if (type == 338) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");

                                String roleName = "";
                                if (!json.isNull("roleName")) {
                                    roleName = json.getString("roleName");

                                    LogManager.i("roleName " + roleName);
                                }
                                Integer lottery = null;
                                if (!json.isNull("lottery")) {
                                    lottery = json.getInt("lottery");

                                    LogManager.i("roleName " + roleName);
                                }
                                String roleHeadImg = "";
                                if (!json.isNull("roleHeadImg")) {
                                    roleHeadImg = json.getString("roleHeadImg");
                                    roleHeadImg.replace("\\", "");
                                    LogManager.i("roleHeadImg " + roleHeadImg);
                                }
                                Long avatarLiveRoomId = null;
                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (StringUtil.isNotBlank(roleName)) {
                                    intent.putExtra("roleName", roleName);
                                }
                                if (StringUtil.isNotBlank(roleHeadImg)) {
                                    intent.putExtra("roleHeadImg", roleHeadImg);
                                }
                                if (lottery != null) {
                                    intent.putExtra("lottery", lottery);
                                }
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }


                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 339: same pattern as 338 but without lottery, with the head image taken
                        // from "headImg".
                        if (type == 339) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");

                                String roleName = "";
                                if (!json.isNull("roleName")) {
                                    roleName = json.getString("roleName");

                                    LogManager.i("roleName " + roleName);
                                }
                                String roleHeadImg = "";
                                // 339 reads "headImg" but puts it under "roleHeadImg", the same
                                // key that 338 uses.
                                if (!json.isNull("headImg")) {
                                    roleHeadImg = json.getString("headImg");
                                    roleHeadImg.replace("\\", "");
                                    LogManager.i("headImg " + roleHeadImg);
                                }
                                Long avatarLiveRoomId = null;
                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (StringUtil.isNotBlank(roleName)) {
                                    intent.putExtra("roleName", roleName);
                                }
                                if (StringUtil.isNotBlank(roleHeadImg)) {
                                    intent.putExtra("roleHeadImg", roleHeadImg);
                                }
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }


                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 342 carries an action and where it happens. Ids and strings are
                        // optional, while coordinates are always sent.
                        if (type == 342) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long actionId = null;
                                Integer actionType = null;
                                String emojiId = "";
                                String typeUrl = "";
                                String typeName = "";
                                Integer suitType = null;
                                int positionX = 0;
                                int positionY = 0;
                                int positionZ = 0;
                                int rotationY = 0;

                                Long sceneAvatarRoleId = null;
                                Long userId = null;
                                Long avatarLiveRoomUserId = null;
                                Long avatarLiveRoomPlayerId = null;
                                Long avatarLiveRoomId = null;

                                if (!json.isNull("sceneAvatarRoleId")) {
                                    sceneAvatarRoleId = json.getLong("sceneAvatarRoleId");

                                    LogManager.i("sceneAvatarRoleId " + sceneAvatarRoleId);
                                }
                                if (!json.isNull("userId")) {
                                    userId = json.getLong("userId");

                                    LogManager.i("userId " + userId);
                                }
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }
                                if (!json.isNull("avatarLiveRoomPlayerId")) {
                                    avatarLiveRoomPlayerId = json.getLong("avatarLiveRoomPlayerId");

                                    LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                                }
                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }
                                if (!json.isNull("actionId")) {
                                    actionId = json.getLong("actionId");

                                    LogManager.i("actionId " + actionId);
                                }
                                if (!json.isNull("actionType")) {
                                    actionType = json.getInt("actionType");

                                    LogManager.i("actionType " + actionType);
                                }
                                if (!json.isNull("emojiId")) {
                                    emojiId = json.getString("emojiId");

                                    LogManager.i("emojiId " + emojiId);
                                }
                                if (!json.isNull("typeUrl")) {
                                    typeUrl = json.getString("typeUrl");

                                    LogManager.i("typeUrl " + typeUrl);
                                }
                                if (!json.isNull("typeName")) {
                                    typeName = json.getString("typeName");

                                    LogManager.i("typeName " + typeName);
                                }
                                if (!json.isNull("suitType")) {
                                    suitType = json.getInt("suitType");

                                    LogManager.i("suitType " + suitType);
                                }
                                //方向
                                if (!json.isNull("positionX")) {
                                    positionX = json.getInt("positionX");
                                }
                                if (!json.isNull("positionY")) {
                                    positionY = json.getInt("positionY");
                                }
                                if (!json.isNull("positionZ")) {
                                    positionZ = json.getInt("positionZ");
                                }
                                if (!json.isNull("rotationY")) {
                                    rotationY = json.getInt("rotationY");
                                }

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (actionId != null) {
                                    intent.putExtra("actionId", actionId);
                                }
                                if (userId != null) {
                                    intent.putExtra("userId", userId);
                                }
                                if (actionType != null) {
                                    intent.putExtra("actionType", actionType);
                                }
                                if (StringUtil.isNotBlank(emojiId)) {
                                    // For type 342 emojiId is put as a String extra, while type
                                    // 323 puts it as an int. Receivers must read it with the
                                    // getter that matches the message type.
                                    intent.putExtra("emojiId", emojiId);
                                }
                                if (StringUtil.isNotBlank(typeUrl)) {
                                    intent.putExtra("typeUrl", typeUrl);
                                }
                                if (StringUtil.isNotBlank(typeName)) {
                                    intent.putExtra("typeName", typeName);
                                }
                                if (sceneAvatarRoleId != null) {
                                    intent.putExtra("sceneAvatarRoleId", sceneAvatarRoleId);
                                }
                                if (avatarLiveRoomUserId != null) {
                                    intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                }
                                if (avatarLiveRoomPlayerId != null) {
                                    intent.putExtra("avatarLiveRoomPlayerId", avatarLiveRoomPlayerId);
                                }
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }
                                if (suitType != null) {
                                    intent.putExtra("suitType", suitType);
                                }

                                // Position and rotation are always put and default to 0 when
                                // absent, so a receiver cannot tell a missing coordinate from a
                                // real 0.
                                intent.putExtra("positionX", positionX);
                                intent.putExtra("positionY", positionY);
                                intent.putExtra("positionZ", positionZ);
                                intent.putExtra("rotationY", rotationY);
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        if (type == 300) {
                            if (!obj.isNull("content") && !obj.isNull("content")) {
                                // content is passed on as raw text. getString gives the JSON text
                                // when content is an object or array.
                                String content = obj.getString("content");

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                intent.putExtra("content", content);
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        //321 上下线状态
                        if (type == 321) {
                            // 321 and 322 read the same two optional fields, userId and isOnline,
                            // and both are broadcast with whatever is present.
                            if (!obj.isNull("content") && !obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long userId = null;
                                Integer isOnline = null;

                                if (!json.isNull("userId")) {
                                    userId = json.getLong("userId");

                                    LogManager.i("actionId " + userId);
                                }

                                if (!json.isNull("isOnline")) {
                                    isOnline = json.getInt("isOnline");

                                    LogManager.i("isOnline " + isOnline);
                                }

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (userId != null) {
                                    intent.putExtra("userId", userId);
                                }
                                if (isOnline != null) {
                                    intent.putExtra("isOnline", isOnline);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        //322 上下线状态
                        if (type == 322) {
                            if (!obj.isNull("content") && !obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long userId = null;
                                Integer isOnline = null;

                                if (!json.isNull("userId")) {
                                    userId = json.getLong("userId");

                                    LogManager.i("actionId " + userId);
                                }

                                if (!json.isNull("isOnline")) {
                                    isOnline = json.getInt("isOnline");

                                    LogManager.i("isOnline " + isOnline);
                                }

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (userId != null) {
                                    intent.putExtra("userId", userId);
                                }
                                if (isOnline != null) {
                                    intent.putExtra("isOnline", isOnline);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        if (type == 1001) {
                            if (!obj.isNull("content") && !obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomId = null;
                                Long avatarLiveRoomUserId = null;
                                Long avatarLiveRoomPlayerId = null;
                                String contentText = "";

                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }
                                if (!json.isNull("avatarLiveRoomPlayerId")) {
                                    avatarLiveRoomPlayerId = json.getLong("avatarLiveRoomPlayerId");

                                    LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                                }
                                // 1001 carries a second "content" field nested inside content, and
                                // it is forwarded under the key "contentText".
                                if (!json.isNull("content")) {
                                    contentText = json.getString("content");

                                    LogManager.i("content " + contentText);
                                }

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }
                                if (avatarLiveRoomUserId != null) {
                                    intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                }
                                if (avatarLiveRoomPlayerId != null) {
                                    intent.putExtra("avatarLiveRoomPlayerId", avatarLiveRoomPlayerId);
                                }
                                if (StringUtil.isNotBlank(contentText)) {
                                    intent.putExtra("contentText", contentText);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 1002: all three fields are optional, and the broadcast is sent once
                        // content exists.
                        if (type == 1002) {
                            if (!obj.isNull("content") && !obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomId = null;
                                Long avatarLiveRoomPlayerId = null;
                                String roleHalfUrl = "";

                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }
                                if (!json.isNull("avatarLiveRoomPlayerId")) {
                                    avatarLiveRoomPlayerId = json.getLong("avatarLiveRoomPlayerId");

                                    LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                                }
                                if (!json.isNull("roleHalfUrl")) {
                                    roleHalfUrl = json.getString("roleHalfUrl");

                                    LogManager.i("roleHalfUrl " + roleHalfUrl);
                                }

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }
                                if (avatarLiveRoomPlayerId != null) {
                                    intent.putExtra("avatarLiveRoomPlayerId", avatarLiveRoomPlayerId);
                                }
                                if (StringUtil.isNotBlank(roleHalfUrl)) {
                                    intent.putExtra("roleHalfUrl", roleHalfUrl);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }


                        //删除服务器的重发记录
                        if (retry > 0) {
                            // Runs for every message that has a type, whether or not the 4xx part
                            // below is later skipped as a duplicate. A retry of 0 or less skips
                            // it.
                            network_delWsRetry(retry);
                        }


                        //默认不处理
                        boolean status = false;
                        // Deduplication by avatarVersion covers only the 4xx handling below. Every
                        // 3xx and 1001/1002 branch above has already broadcast before this check
                        // runs, and the retry value has already been handed on. A repeated message
                        // therefore reaches the room receiver again and is acknowledged again.
                        // Example: versions 1000, 1000, 1001 arriving in that order. The first is
                        // recorded and handled, the second returns at the else below, and the
                        // third is recorded and handled, leaving the list as [1000, 1001].
                        if (avatarVersionList.size() > 0) {
                            if (avatarVersion != null) {
                                //新的时间戳记下并处理，已处理过的直接返回
                                if (!avatarVersionList.contains(avatarVersion)) {
                                    LogManager.i("avatarVersion时间戳添加= " + avatarVersion);
                                    avatarVersionList.add(avatarVersion);
                                    status = true;
                                } else {
                                    // Returning here skips only the 4xx block. Nothing else in the
                                    // method comes after it, so the 3xx broadcast for this
                                    // message, if any, has already gone out.
                                    return;
                                }
                            }
                        } else {
                            // With an empty list the first message is accepted without any check,
                            // and its version becomes the first entry.
                            status = true;
                            avatarVersionList.add(avatarVersion);
                        }
                        LogManager.i("时间戳长度== " + avatarVersionList);


                        // Reached only after the version check above accepted this message.
                        if (status) {
                            //409 邀请
                            if (type == 409) {
                                if (!obj.isNull("content")) {
                                    // For 409, content itself is the invite id, read as a long. A
                                    // non-numeric content throws.
                                    Long avatarChannelInviteId = obj.getLong("content");


                                    network_selectInvitedList(avatarChannelInviteId);
                                }

                            } else if (type == 410) {
                                // content is required for 410, because getJSONObject throws
                                // without it.
                                org.json.JSONObject jsonObject = obj.getJSONObject("content");

                                Long userId = null;

                                // For 410, userId comes from the top level of the message, while
                                // channelRoomId comes from inside content. Content is required
                                // (getJSONObject throws without it).
                                if (!obj.isNull("userId")) {
                                    userId = obj.getLong("userId");

                                }
                                Long channelRoomId;
                                if (!jsonObject.isNull("channelRoomId")) {
                                    channelRoomId = jsonObject.getLong("channelRoomId");

                                    // channelRoomId here comes from getLong and is set, so the
                                    // network call is gated on whether the top-level userId was
                                    // present.
                                    if (channelRoomId != null && userId != null) {
                                        network_modellingFindChannelRoom(channelRoomId, userId);
                                    }
                                }


                            } else if (type == 411) {  //对方拒绝邀请
                                // content is required for 411, while userName inside it is
                                // optional.
                                org.json.JSONObject jsonObject = obj.getJSONObject("content");
                                if (!jsonObject.isNull("userName")) {
                                    String userName = jsonObject.getString("userName");

                                    // userId is required whenever userName is present, because
                                    // getLong throws without it. The toast and the user-dialog
                                    // close happen only when that id differs from the current
                                    // user's id.
                                    Long userId = jsonObject.getLong("userId");
                                    if (!userId.equals(VCApplication.getInstance().getUserEntity().getUserId())) {
                                        ToastUtil.toastLongMessage(userName + "拒绝了您的邀请！");
                                        //关闭页面
                                        new Act_Channel_User_DialogActivity();
                                        if (Act_Channel_User_DialogActivity.intance != null) {
                                            new Act_Channel_User_DialogActivity();
                                            Act_Channel_User_DialogActivity.intance.finish();
                                        }
                                    }
                                }
                                //关闭页面
                                new Act_Modelling_Pair_Channel();
                                // The pair-channel page is closed for every 411, including ones
                                // without userName and ones naming the current user.
                                if (Act_Modelling_Pair_Channel.intance != null) {
                                    new Act_Modelling_Pair_Channel();
                                    Act_Modelling_Pair_Channel.intance.finish();
                                }

                            } else if (type == 412) { //对方挂断

                                // 412 always shows the toast and closes the channel dialog page if
                                // one is held in intance.
                                ToastUtil.toastLongMessage("对方已挂断！");
                                //关闭频道页面
                                new Act_Channel_DialogActivity();
                                if (Act_Channel_DialogActivity.intance != null) {
                                    new Act_Channel_DialogActivity();
                                    Act_Channel_DialogActivity.intance.finish();
                                }
                            }

                            // From here on 400 to 408 are separate ifs following the 409 to 412
                            // else-if chain. Types are exclusive, so at most one of them runs per
                            // message.
                            if (type == 400) {
                                // content is required for 400. Without it the message throws after
                                // its version has been recorded.
                                org.json.JSONObject jsonObject = obj.getJSONObject("content");

                                Long channelRoomId;
                                if (!jsonObject.isNull("channelRoomId")) {
                                    channelRoomId = jsonObject.getLong("channelRoomId");

                                    // 400 goes to EventBus subscribers of WebScoket_ChannelEvent
                                    // rather than to the room broadcast, and only when
                                    // channelRoomId is present. Content is required.
                                    WebScoket_ChannelEvent messageEvent1 = new WebScoket_ChannelEvent();
                                    messageEvent1.setType(400);
                                    messageEvent1.setChannelRoomId(channelRoomId);
                                    //发布消息到订阅者
                                    EventBus.getDefault().post(messageEvent1);

                                }

                            }
                            if (type == 401) {
                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", 401);
                                sendChannelRoomBroadcast(intent);
                            }
                            if (type == 402) {
                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", 402);
                                sendChannelRoomBroadcast(intent);
                            }
                            if (type == 403) {
                                // 403 likewise goes through EventBus and carries nothing but its
                                // type.
                                WebScoket_ChannelEvent messageEvent1 = new WebScoket_ChannelEvent();
                                messageEvent1.setType(403);
                                //发布消息到订阅者
                                EventBus.getDefault().post(messageEvent1);
                            }
                            if (type == 404) {
                                // content is required for 404; the two ids inside it are optional.
                                org.json.JSONObject jsonObject = obj.getJSONObject("content");

                                Long avatarChannelRoomId = null;
                                Long userId = null;

                                if (!jsonObject.isNull("avatarChannelRoomId")) {
                                    avatarChannelRoomId = jsonObject.getLong("avatarChannelRoomId");

                                }
                                if (!jsonObject.isNull("userId")) {
                                    userId = jsonObject.getLong("userId");

                                }
                                // For 404 the intent is sent only when userId is present. Without
                                // it the built intent is dropped, even if avatarChannelRoomId was
                                // read.
                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", 404);
                                if (avatarChannelRoomId != null) {
                                    intent.putExtra("avatarChannelRoomId", avatarChannelRoomId);
                                }
                                if (userId != null) {
                                    intent.putExtra("userId", userId);

                                    sendChannelRoomBroadcast(intent);
                                }
                            }


                            if (type == 406) {
                                // 406: the gift detail arrives as a nested object and is passed on
                                // as a whole, next to the flat ids.
                                if (!obj.isNull("content")) {
                                    org.json.JSONObject json = obj.getJSONObject("content");
                                    Long avatarGiftId = null;
                                    Long avatarGiftRoleRecordId = null;
                                    Long fromAvatarRoleId = null;
                                    Long fromUserId = null;
                                    Integer giftValue = null;
                                    Long toAvatarRoleId = null;
                                    Long toUserId = null;
                                    ChannelGiftResponse channelGiftResponse = null;

                                    if (!json.isNull("avatarGift")) {
                                        // getString returns an object value as its JSON text,
                                        // which Gson then parses into ChannelGiftResponse.
                                        String avatarGift = json.getString("avatarGift");
                                        channelGiftResponse = new Gson().fromJson(avatarGift, ChannelGiftResponse.class);

                                    }


                                    if (!json.isNull("avatarGiftId")) {
                                        avatarGiftId = json.getLong("avatarGiftId");

                                    }
                                    if (!json.isNull("avatarGiftRoleRecordId")) {
                                        avatarGiftRoleRecordId = json.getLong("avatarGiftRoleRecordId");


                                    }
                                    if (!json.isNull("fromAvatarRoleId")) {
                                        fromAvatarRoleId = json.getLong("fromAvatarRoleId");


                                    }
                                    if (!json.isNull("fromUserId")) {
                                        fromUserId = json.getLong("fromUserId");

                                    }
                                    if (!json.isNull("giftValue")) {
                                        giftValue = json.getInt("giftValue");

                                    }

                                    if (!json.isNull("toAvatarRoleId")) {
                                        toAvatarRoleId = json.getLong("toAvatarRoleId");

                                    }
                                    if (!json.isNull("toUserId")) {
                                        toUserId = json.getLong("toUserId");


                                    }
                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", 406);
                                    if (avatarGiftId != null) {
                                        intent.putExtra("avatarGiftId", avatarGiftId);
                                    }
                                    if (avatarGiftRoleRecordId != null) {
                                        intent.putExtra("avatarGiftRoleRecordId", avatarGiftRoleRecordId);
                                    }
                                    if (fromAvatarRoleId != null) {
                                        intent.putExtra("fromAvatarRoleId", fromAvatarRoleId);
                                    }
                                    if (fromUserId != null) {
                                        intent.putExtra("fromUserId", fromUserId);
                                    }
                                    if (giftValue != null) {
                                        intent.putExtra("giftValue", giftValue);
                                    }
                                    if (toAvatarRoleId != null) {
                                        intent.putExtra("toAvatarRoleId", toAvatarRoleId);
                                    }
                                    if (toUserId != null) {
                                        intent.putExtra("toUserId", toUserId);
                                    }
                                    // 406 is broadcast only when avatarGift was present. The id
                                    // and value fields alone send nothing.
                                    if (channelGiftResponse != null) {
                                        channelGiftResponse.getIconUrl().replace("\\", "");
                                        channelGiftResponse.getPlayUrl().replace("\\", "");
                                        intent.putExtra("channelGiftResponse", channelGiftResponse);
                                        sendChannelRoomBroadcast(intent);
                                    }
                                }
                            }

                            // 408: all fields inside content are optional. Coordinates default to
                            // 0, and the broadcast is always sent once content exists.
                            if (type == 408) {
                                if (!obj.isNull("content")) {
                                    Integer actionType = null;
                                    Long actionId = null;
                                    String emojiId = "";
                                    String typeUrl = "";

                                    // Starts empty rather than null, so a message without
                                    // replyActionTypeList reaches the size check below as empty
                                    // and the extra is not put.
                                    List<ChannelRoomInterActionList> replyActionTypeList = new ArrayList<>();
                                    String sendHeadUrl = "";

                                    Long sendRoleId = null;
                                    Long sendUserId = null;
                                    Long receiveUserId = null;
                                    Integer sendActionNum = null;
                                    Integer isReply = null;

                                    String typeName = "";
                                    int positionX = 0;
                                    int positionY = 0;
                                    int positionZ = 0;
                                    int rotationY = 0;
                                    // Parsed after the locals above so that their defaults apply
                                    // to every field content lacks.
                                    org.json.JSONObject json = obj.getJSONObject("content");

                                    if (!json.isNull("actionType")) {
                                        actionType = json.getInt("actionType");


                                    }
                                    if (!json.isNull("actionId")) {
                                        actionId = json.getLong("actionId");


                                    }

                                    if (!json.isNull("emojiId")) {
                                        emojiId = json.getString("emojiId");


                                    }
                                    if (!json.isNull("typeUrl")) {
                                        typeUrl = json.getString("typeUrl");


                                    }
                                    if (!json.isNull("sendHeadUrl")) {
                                        sendHeadUrl = json.getString("sendHeadUrl");


                                    }
                                    if (!json.isNull("sendUserId")) {
                                        sendUserId = json.getLong("sendUserId");

                                    }
                                    if (!json.isNull("receiveUserId")) {
                                        receiveUserId = json.getLong("receiveUserId");


                                    }
                                    if (!json.isNull("sendRoleId")) {
                                        sendRoleId = json.getLong("sendRoleId");

                                    }
                                    if (!json.isNull("sendActionNum")) {
                                        sendActionNum = json.getInt("sendActionNum");
                                    }
                                    if (!json.isNull("isReply")) {
                                        isReply = json.getInt("isReply");
                                    }

                                    if (!json.isNull("typeName")) {
                                        typeName = json.getString("typeName");

                                    }

                                    //方向
                                    if (!json.isNull("positionX")) {
                                        positionX = json.getInt("positionX");
                                    }
                                    if (!json.isNull("positionY")) {
                                        positionY = json.getInt("positionY");
                                    }
                                    if (!json.isNull("positionZ")) {
                                        positionZ = json.getInt("positionZ");
                                    }
                                    if (!json.isNull("rotationY")) {
                                        rotationY = json.getInt("rotationY");
                                    }
                                    if (!json.isNull("replyActionTypeList")) {
                                        JSONArray jsonArr = json.getJSONArray("replyActionTypeList");
                                        LogManager.i("replyActionTypeList " + jsonArr);
                                        Type types = new TypeToken<ArrayList<ChannelRoomInterActionList>>() {
                                        }.getType();
                                        // Gson builds an ArrayList of ChannelRoomInterActionList,
                                        // which is cast to Serializable when put below.
                                        replyActionTypeList = new Gson().fromJson(jsonArr.toString(), types);
                                        LogManager.i("replyActionTypeList " + replyActionTypeList.size());
                                    }

                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", 408);
                                    if (actionType != null) {
                                        intent.putExtra("actionType", actionType);
                                    }
                                    if (actionId != null) {
                                        intent.putExtra("actionId", actionId);
                                    }
                                    if (sendUserId != null) {
                                        intent.putExtra("sendUserId", sendUserId);
                                    }
                                    if (StringUtil.isNotBlank(sendHeadUrl)) {
                                        intent.putExtra("sendHeadUrl", sendHeadUrl);
                                    }
                                    if (StringUtil.isNotBlank(typeUrl)) {
                                        intent.putExtra("typeUrl", typeUrl);
                                    }
                                    if (StringUtil.isNotBlank(emojiId)) {
                                        intent.putExtra("emojiId", emojiId);
                                    }
                                    if (sendRoleId != null) {
                                        intent.putExtra("sendRoleId", sendRoleId);
                                    }
                                    if (sendActionNum != null) {
                                        intent.putExtra("sendActionNum", sendActionNum);
                                    }
                                    if (StringUtil.isNotBlank(typeName)) {
                                        intent.putExtra("typeName", typeName);
                                    }
                                    // As in 342, coordinates are always present as ints, with 0
                                    // standing in for an absent field.
                                    intent.putExtra("positionX", positionX);
                                    intent.putExtra("positionY", positionY);
                                    intent.putExtra("positionZ", positionZ);
                                    intent.putExtra("rotationY", rotationY);

                                    if (isReply != null) {
                                        intent.putExtra("isReply", isReply);
                                    }
                                    // Only a non-empty list is put. A receiver sees null for both
                                    // a missing list and an empty one.
                                    if (replyActionTypeList != null && replyActionTypeList.size() > 0) {
                                        intent.putExtra("replyActionTypeList", (Serializable) replyActionTypeList);
                                    }
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                // The stack trace is the only trace a malformed message leaves. The remaining
                // branches for it do not run.
                e.printStackTrace();
            }
        }


    }

    /**
     * Every room update in this class leaves through here with the same action string, and
     * receivers tell messages apart only by the int "type" extra.
     */
    private void sendChannelRoomBroadcast(Intent intent) {
        // setPackage limits delivery to receivers inside this app's own package. The fragment must
        // be attached when this runs, since getActivity() is called twice.
        intent.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(intent);
    }

}
