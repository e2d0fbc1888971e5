// Plain stand-in for the pia-drama game server (rooms, roles, ready, kick): it only lets the app's room screens run (not part of the app).
package com.calnonor.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The real game server runs the pia rooms; this keeps just enough of a room for the app: who is in
 * it (piaRoomUserList, each with a piaRoomUserId), the role each chose, who is ready, and the
 * room's status (10 waiting, 30 playing once every player holding a role is ready). Changes are
 * pushed to the other members on the push socket with the frame types Act_EnterRoom reads:
 * 3 a user entered, 8/9 a user was kicked (to the others / to them), 15 a role's holder changed,
 * 20/21 a speaker or microphone was switched. The part a room plays (selectCurSubDrama) is the
 * operators' part of its drama that the room names, else its first, else a part with no tasks.
 */
final class PiaRooms {

    private static final int WAITING = 10, PLAYING = 30, NOT_READY = 20, READY = 30;

    private final Backend backend;

    PiaRooms(Backend backend) {
        this.backend = backend;
    }

    /** The answer of a pia-room route, or null for one this stand-in leaves to the generic store. */
    JSONObject handle(String route, Map<String, Object> params, Long caller) {
        switch (route) {
            case "piaRoom/quickJoinRoom":   // the drama's open room, or none: the app then offers to create one
            case "piaRoom/joinFriendRoom": {   // the room that a row of the drama's details names (piaRoomId)
                JSONObject room = room(params.get("piaRoomId"));
                for (JSONObject r : backend.family("piaRoom")) {
                    if (r.getIntValue("roomStatus") == WAITING && Backend.str(r.get("piaDramaId")).equals(Backend.str(params.get("piaDramaId")))) room = r;
                }
                return Backend.ok(room == null ? null : join(room, caller));
            }
            case "piaRoom/createRoom": {
                Map<String, Object> r = new HashMap<>(params);
                r.put("roomStatus", WAITING);
                r.put("userId", caller);   // the owner
                r.put("viewerNum", 0);
                return Backend.ok(join(backend.store("piaRoom", "piaRoomId", r, caller, false), caller));
            }
            case "piaRoom/chooseRole": {
                JSONObject me = member(params.get("piaRoomId"), caller);
                if (me == null) return Backend.envelope("10000", "房间不存在", null, null);
                me.put("piaDramaRoleId", Backend.num(params.get("piaDramaRoleId")));
                me.put("userStatus", NOT_READY);
                others(me, 15, wrap("piaRoomUser", me));
                return Backend.ok(me);
            }
            case "piaRoom/readyPlay":
            case "piaRoom/readyPlayCancel": {
                JSONObject me = member(params.get("piaRoomId"), caller);
                if (me == null) return Backend.envelope("10000", "房间不存在", null, null);
                me.put("userStatus", route.endsWith("Cancel") ? NOT_READY : READY);
                others(me, 15, wrap("piaRoomUser", me));
                JSONObject room = room(params.get("piaRoomId"));
                boolean all = true;
                for (JSONObject u : members(room)) {
                    if (u.getLongValue("piaDramaRoleId") > 0 && u.getIntValue("userStatus") != READY) all = false;
                }
                room.put("roomStatus", all ? PLAYING : WAITING);
                return Backend.ok(me);
            }
            case "piaRoom/modifyMicrophone":
            case "piaRoom/modifyVoice": {   // switches shown to the others: 21 microphone, 20 speaker
                JSONObject me = member(params.get("piaRoomId"), caller);
                if (me == null) return Backend.envelope("10000", "房间不存在", null, null);
                String key = route.endsWith("Voice") ? "voice" : "microphone";
                me.put(key, (int) Backend.num(params.get(key)));
                JSONObject content = wrap("userId", caller);
                content.put(key, me.get(key));
                others(me, key.equals("voice") ? 20 : 21, content);
                return Backend.ok(me);
            }
            case "piaRoom/kickRoomUser": {
                JSONObject kicked = null;
                for (JSONObject u : members(room(params.get("piaRoomId")))) {
                    boolean byRow = Backend.num(params.get("piaRoomUserId")) > 0;
                    if (byRow ? u.getLongValue("piaRoomUserId") == Backend.num(params.get("piaRoomUserId"))
                            : u.getLongValue("userId") == Backend.num(params.get("userId"))) kicked = u;
                }
                if (kicked == null) return Backend.ok(null);
                backend.family("piaRoom/user").remove(kicked);
                others(kicked, 8, wrap("userId", kicked.get("userId")));
                backend.push(kicked.getLongValue("userId"), 9, wrap("userId", kicked.get("userId")));
                return Backend.ok(kicked);
            }
            case "piaRoom/findUserRecord": {   // the user card a member's tap opens
                JSONObject user = null;
                for (JSONObject u : backend.family("user")) {
                    if (u.getLongValue("userId") == Backend.num(params.get("findUserId"))) user = u;
                }
                if (user == null) return Backend.ok(null);
                JSONObject card = new JSONObject(true);
                for (String k : new String[]{"userId", "nickName", "headImg", "sex"}) card.put(k, user.get(k));
                return Backend.ok(card);
            }
            case "piaGame/queryPiaGameStartData": {
                JSONObject start = new JSONObject(true);
                int clips = 0;
                for (JSONObject v : backend.family("piaGame/video")) {
                    if (Backend.str(v.get("piaRoomId")).equals(Backend.str(params.get("piaRoomId")))) clips++;
                }
                start.put("piaRoomId", params.get("piaRoomId"));
                start.put("vlogCount", clips);
                start.put("quickVideo", 0);
                return Backend.ok(start);
            }
            case "piaGame/selectCurSubDrama": {   // the part of the drama the room plays now, with the clips recorded in the room
                JSONObject room = room(params.get("piaRoomId"));
                if (room == null) return Backend.ok(null);
                JSONObject cur = null;
                for (JSONObject d : backend.family("piaGame/subdrama")) {   // the drama's parts, as operators hold them
                    boolean ofRoom = Backend.str(d.get("piaDramaId")).equals(Backend.str(room.get("piaDramaId")));
                    if (ofRoom && (cur == null || Backend.str(d.get("piaSubDramaId")).equals(Backend.str(room.get("piaSubDramaId"))))) cur = d;
                }
                JSONObject sub = cur == null ? wrap("piaDramaId", room.get("piaDramaId")) : cur.clone();
                // a part with no tasks: one set (isSingleSet 1), nothing to unlock, a plain line (routeType 0), not over
                for (String k : new String[]{"isOver", "isUnlock", "routeType", "pusherRoleControllerType"}) sub.putIfAbsent(k, 0);
                sub.putIfAbsent("isSingleSet", 1);
                for (String k : new String[]{"unlockList", "gameSubDramaRoleList", "pushRoleIdList", "routeSubDramaIdList", "gameOptionList"}) sub.putIfAbsent(k, new ArrayList<>());
                List<JSONObject> clips = new ArrayList<>();
                for (JSONObject v : backend.family("piaGame/video")) {
                    if (Backend.str(v.get("piaRoomId")).equals(Backend.str(room.get("piaRoomId")))) clips.add(v);
                }
                sub.put("gameVideoList", clips);
                return Backend.ok(sub);
            }
            default:
                return null;
        }
    }

    /** The caller enters the room's waiting circle (once); the others see type 3. Answers the room with its users. */
    private JSONObject join(JSONObject room, Long caller) {
        JSONObject me = member(room.get("piaRoomId"), caller);
        if (me == null) {
            JSONObject user = null;
            for (JSONObject u : backend.family("user")) if (u.getLongValue("userId") == caller) user = u;
            Map<String, Object> m = new HashMap<>();
            m.put("piaRoomId", room.get("piaRoomId"));
            m.put("userId", caller);
            m.put("nickName", user == null ? "" : user.getString("nickName"));
            m.put("headImg", user == null ? "" : user.getString("headImg"));
            m.put("sex", user == null ? 0 : user.getIntValue("sex"));
            m.put("piaDramaRoleId", 0L);
            m.put("userStatus", NOT_READY);
            m.put("microphone", 0);
            m.put("voice", 1);
            me = backend.store("piaRoom/user", "piaRoomUserId", m, caller, false);
            others(me, 3, wrap("piaRoomUserList", Collections.singletonList(me)));
        }
        JSONObject answer = room.clone();
        answer.put("piaRoomUserList", members(room));
        answer.put("playerNum", members(room).size());
        return answer;
    }

    private JSONObject room(Object piaRoomId) {
        for (JSONObject r : backend.family("piaRoom")) {
            if (Backend.str(r.get("piaRoomId")).equals(Backend.str(piaRoomId))) return r;
        }
        return null;
    }

    private List<JSONObject> members(JSONObject room) {
        List<JSONObject> out = new ArrayList<>();
        if (room == null) return out;
        for (JSONObject u : backend.family("piaRoom/user")) {
            if (Backend.str(u.get("piaRoomId")).equals(Backend.str(room.get("piaRoomId")))) out.add(u);
        }
        return out;
    }

    private JSONObject member(Object piaRoomId, Long caller) {
        for (JSONObject u : members(room(piaRoomId))) {
            if (u.getLongValue("userId") == caller) return u;
        }
        return null;
    }

    /** Pushes a room frame to every other member. */
    private void others(JSONObject member, int type, Object content) {
        for (JSONObject u : members(room(member.get("piaRoomId")))) {
            if (u.getLongValue("userId") != member.getLongValue("userId")) backend.push(u.getLongValue("userId"), type, content);
        }
    }

    private static JSONObject wrap(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }
}
