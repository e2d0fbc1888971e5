/*
 * Singleton that builds a signed byte buffer for entering a GME room from the fields stored by
 * setGEMParams, which must run before createAuthBuffer. The buffer holds the UTF-8 text of appId,
 * roomId, openId and an expiry time in epoch seconds, joined by colons. That text is followed by
 * one '|' byte and then the raw HMAC-SHA256 of the text.
 */
package com.calnonor.app.ui.piascript;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * GME进房鉴权：保存appId、鉴权key和用户openId，按房间号生成鉴权数据
 * （房间信息加过期时间，用鉴权key做HMAC-SHA256签名）
 */
public class GMEAuthBufferHelper {

    /** 鉴权有效期（秒） */
    private static final long EXPIRE_SECONDS = 24 * 60 * 60;
    private static GMEAuthBufferHelper instance;
    private String appId;
    private String authKey;
    private String openId;

    private GMEAuthBufferHelper() {
    }

    public static synchronized GMEAuthBufferHelper getInstance() {
        if (instance == null) {
            instance = new GMEAuthBufferHelper();
        }
        return instance;
    }

    public void setGEMParams(String appId, String authKey, String openId) {
        this.appId = appId;
        this.authKey = authKey;
        this.openId = openId;
    }

    public byte[] createAuthBuffer(String roomId) {
        // The expiry is measured in seconds, 86400 ahead of now.
        long expire = System.currentTimeMillis() / 1000 + EXPIRE_SECONDS;
        String info = appId + ":" + roomId + ":" + openId + ":" + expire;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(String.valueOf(authKey).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sign = mac.doFinal(info.getBytes(StandardCharsets.UTF_8));
            byte[] infoBytes = info.getBytes(StandardCharsets.UTF_8);
            // A 40-byte info string gives 40 + 1 + 32 = 73 bytes, since HMAC-SHA256 output is 32
            // bytes.
            byte[] buffer = new byte[infoBytes.length + 1 + sign.length];
            System.arraycopy(infoBytes, 0, buffer, 0, infoBytes.length);
            buffer[infoBytes.length] = '|';
            System.arraycopy(sign, 0, buffer, infoBytes.length + 1, sign.length);
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
