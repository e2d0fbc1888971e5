// Local stand-in for the app's server: the API routes, their store and the push queue (not part of the app).
package com.calnonor.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers the app's routes from what earlier routes stored. Everything is kept in memory: records
 * are grouped in families ("module/noun", with the version and the /auth or /open prefix left out),
 * so that add, list, modify and del of one thing meet whatever version each route carries.
 * Every answer is the app's envelope {code, message, data, count}.
 */
final class Backend {

    /** Sends a text frame to the push socket registered under a path (token or uuid); false when none is open. */
    interface PushSink {
        boolean send(String path, String text);
    }

    static final String OK = "200", NOT_LOGGED_IN = "6000", FAILED = "500";
    static final String BUCKET = "oss";
    static final int NEWBIE_DAYS = 7;   // a user is new this many days from its creation (README)

    private static final long BIG_IDS = 1L << 32;   // ids read back as Java long by the callers need to exceed int
    private final AtomicLong seq = new AtomicLong(1);   // the store's ids start at 2: the app reads user id 1 as no user (Act_Personal_HomePage:463)
    private final AtomicLong pushSeq = new AtomicLong();
    private final Map<String, List<JSONObject>> families = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();            // xq-token -> userId
    private final Map<String, Long> smsRequests = new HashMap<>();       // mobile -> time the code was asked for
    private final Map<Long, JSONObject> pending = new LinkedHashMap<>(); // retry -> {userId, frame}
    private final Map<String, byte[]> objects = new HashMap<>();         // OSS object key -> bytes
    private final Map<Long, String> imSigns = new HashMap<>();           // userId -> IM sign handed out
    private final Map<Long, java.util.Set<String>> chosenIds = new HashMap<>();   // template id -> the ids its create sent (avatarMissionId 3), which its copies keep
    private PushSink sink;
    private final Actions actions = new Actions(this);

    void setSink(PushSink sink) {
        this.sink = sink;
    }

    // ---------------------------------------------------------------- API

    /**
     * @param path   request path without the query
     * @param params query and JSON body merged
     * @param token  the xq-token header, may be empty
     * @param host   the Host header the app used, which the OSS config hands back as the endpoint
     */
    synchronized JSONObject handle(String path, Map<String, Object> params, String token, String host) {
        params.remove("msgCode");
        Long caller = token == null ? null : tokens.get(token);
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");
        if (seg[0].equals("auth") && caller == null) {
            return envelope(NOT_LOGGED_IN, "请先登录", null, null);
        }
        String last = seg[seg.length - 1];
        String module = seg.length >= 2 && !isVersion(seg[seg.length - 2]) ? seg[seg.length - 2] : "";
        String route = module.isEmpty() ? last : module + "/" + last;
        switch (route) {
            case "login/smsCode":
            case "userBankcard/smsCode":
                return smsCode(params);
            case "login/login":
                return login(params);
            case "login/checkSmsCode":
            case "userBankcard/checkSmsCode":
                return ok(smsRequests.containsKey(str(params.get("mobile"))) ? 1 : 0);   // 1: the code is right
            case "login/logout":
                tokens.remove(token);
                return ok(null);
            case "user/findUserByUserId":
            case "user/findUserMainByUserId":
            case "user/findUserMainByUserIdNoCache":
                return findUser(params, caller, token);
            case "user/findUserMainByMobile":
                return ok(first(family("user"), "loginName", params.get("mobile")));
            case "user/findUserMainByUserName": {   // the add-friends search: the users whose name holds searchContent
                Map<String, Object> byName = new HashMap<>(params);
                byName.put("nickNameLike", byName.remove("searchContent"));
                return read(match(family("user"), byName, caller, last, false), "list", params);
            }
            case "search/selectSearchList": {   // the universal search: users, VCs, legions and scripts whose name holds searchContent (flag 0: all, 1-4: one kind)
                String[][] kinds = {{"userMainList", "user", "nickName"}, {"vcList", "avatar/role", "name"},
                        {"legionList", "legion", "legionName"}, {"scriptList", "scriptGame", "scriptName", "scriptGame/scriptplayed+"}};   // a script shaped as the played rows are (AvatarScriptBestResponse): labels a list, its heat
                JSONObject found = new JSONObject(true);
                for (int i = 0; i < kinds.length; i++) {
                    List<JSONObject> rows = new ArrayList<>();
                    for (JSONObject r : family(kinds[i][1])) {
                        if ((num(params.get("flag")) == 0 || num(params.get("flag")) == i + 1) && str(r.get(kinds[i][2])).contains(str(params.get("searchContent")))) {
                            JSONObject row = r.clone();   // the stored record keeps its own shape (the details read labels as words)
                            if (kinds[i].length > 3) copyNamed(kinds[i][3], row);
                            if (i == 0) {
                                row.put("followCount", follows(caller, r.get("userId")) ? 1 : 0);   // a user as the caller sees them: followed (已关注),
                                row.put("fansCount", follows(r.getLong("userId"), caller) ? 1 : 0);   // and following the caller too (已互粉)
                            }
                            rows.add(row);
                        }
                    }
                    found.put(kinds[i][0], page(rows, params));   // each kind paged as the other lists are
                }
                return ok(found);
            }
            case "user/useAiHeadImg":   // the drawing named becomes the head image
                for (List<JSONObject> fam : families.values()) {
                    JSONObject photo = first(fam, "aiDrawPhotoId", params.get("aiDrawPhotoId"));
                    if (photo != null && photo.get("imgUrl") != null) params.put("headImg", photo.get("imgUrl"));
                }
                return modifyUser(params, caller);
            case "user/modifyUserMain":
                return modifyUser(params, caller);
            case "getOssConfig":
                return ossConfig(host);
            case "getUploadAccessKeyForMobile":
                return uploadKey(caller);
            case "avatarChannel/getSystemTimeMillis":
                return ok(System.currentTimeMillis());
            case "im/getSign":
                return imSign(caller != null ? caller : num(params.get("userId")));
            case "avatarChannel/delWsRetry":
                return ok(pending.remove(num(params.get("wsVersion"))) != null ? 1 : 0);
            case "avatarChannel/inviteFollowChannel":
                return invite(params, caller);
            case "avatarChannel/replyInvite":
                return replyInvite(params, caller);
            case "avatarChannel/hungUpInvite":
                return hangUp(params, caller);
            case "commonConfig/selectConfig": {   // a setting's value by its key ("payment_vx" -> "1")
                JSONObject config = first(family("commonConfig"), "configKey", params.get("configKey"));
                return ok(config == null ? "" : config.getString("configValue"));
            }
            case "createOrder": {
                // Orders stay unpaid: nothing here takes a payment, so no route ever marks one paid.
                JSONObject order = store("order", "payOrderId", params, caller, false);
                order.put("orderStatus", 0);
                return ok(order);
            }
            case "orderStatusQuery": {
                JSONObject order = first(family("order"), "payOrderId", params.get("oid"));
                return ok(order == null ? 0 : order.getIntValue("orderStatus"));
            }
            default: {
                JSONObject done = actions.handle(route, params, caller, host);
                JSONObject answer = done != null ? done : generic(path, module, last, params, caller);
                if (OK.equals(answer.getString("code")) && caller != null) {
                    actions.advance(route, params, caller);   // a write its missions count
                    actions.memoir(route, params, caller);   // a game's end files its memoir
                    actions.log(route, params, answer, caller);   // a change of the capital, in its records
                    actions.tellChannel(route, params, caller);   // a channel room's gift or action, told to the room
                    actions.notice(route, params, caller);   // a like, comment, follow or 催更: the owner's notice
                }
                return answer;
            }
        }
    }

    private static boolean isVersion(String s) {
        return s.matches("[vV]\\d.*");
    }

    // ---------------------------------------------------------------- login and user

    private JSONObject smsCode(Map<String, Object> params) {
        String mobile = str(params.get("mobile"));
        if (mobile.isEmpty()) return envelope(FAILED, "手机号不能为空", null, null);
        // The code travels encrypted with the app's own key, so the stand-in only records that one
        // was asked for; login then accepts the next code sent for this number.
        smsRequests.put(mobile, System.currentTimeMillis());
        return ok(null);
    }

    private JSONObject login(Map<String, Object> params) {
        String mobile = str(params.get("mobile"));
        if (mobile.isEmpty() || str(params.get("smsCode")).isEmpty()) {
            return envelope(FAILED, "请输入手机号和验证码", null, null);
        }
        if (smsRequests.remove(mobile) == null) {
            return envelope(FAILED, "请先获取验证码", null, null);
        }
        JSONObject user = first(family("user"), "loginName", mobile);
        boolean created = user == null;
        if (created) {
            long id = seq.incrementAndGet();
            user = new JSONObject(true);
            user.put("userId", id);
            user.put("userShortId", 100000 + id);
            user.put("loginName", mobile);
            user.put("nickName", "用户" + id);
            user.put("sex", 0);
            user.put("headImg", "");
            user.put("vipRemainDays", 0);
            user.put("userNameResponseList", new ArrayList<>());
            user.put("createTime", System.currentTimeMillis());
            actions.newUser(user, mobile);
            family("user").add(user);
        }
        user.put("newRegisterUser", created);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getLong("userId"));
        JSONObject answer = user.clone();
        answer.put("newUser", created ? 1 : 0);   // the sign-in that registers it (the login screens' name step)
        answer.put("token", token);
        return ok(answer);
    }

    private JSONObject findUser(Map<String, Object> params, Long caller, String token) {
        long userId = num(params.get("userId"));
        if (userId <= 0 && caller != null) userId = caller;
        JSONObject user = first(family("user"), "userId", userId);
        if (user == null) return ok(null);
        JSONObject answer = user.clone();
        if (caller != null && caller == userId) answer.put("token", token);
        int left = newbieDaysLeft(user);
        answer.put("newUser", left > 0 ? 1 : 0);   // the task centre's 萌新任务 tab, and the days left on its newbie page
        answer.put("remainNewUserDayNum", left);
        return ok(answer);
    }

    /** The days left of the user's newbie period, NEWBIE_DAYS from its createTime; 0 once it is over. */
    private static int newbieDaysLeft(JSONObject user) {
        return user == null ? 0 : (int) Math.max(0, NEWBIE_DAYS - (System.currentTimeMillis() - user.getLongValue("createTime")) / 86_400_000L);
    }

    private JSONObject modifyUser(Map<String, Object> params, Long caller) {
        JSONObject user = first(family("user"), "userId", caller);
        if (user == null) return envelope(FAILED, "用户不存在", null, null);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (!e.getKey().equals("userId") && !e.getKey().equals("loginName") && e.getValue() != null) {
                user.put(e.getKey(), e.getValue());
            }
        }
        user.put("modifyTime", System.currentTimeMillis());
        return ok(user);
    }

    private JSONObject imSign(long userId) {
        if (first(family("user"), "userId", userId) == null && first(family("user/visitor"), "userId", userId) == null) return ok(null);   // a user, or a visitor (Actions.joinRoom)
        return ok(imSigns.computeIfAbsent(userId, k -> UUID.randomUUID().toString()));
    }

    // ---------------------------------------------------------------- OSS

    private JSONObject ossConfig(String host) {
        JSONObject c = new JSONObject(true);
        c.put("endpoint", "http://" + host);
        c.put("bucketName", BUCKET);
        c.put("siteName", "http://" + host + "/" + BUCKET);
        return ok(c);
    }

    private JSONObject uploadKey(Long caller) {
        JSONObject k = new JSONObject(true);
        k.put("accessKeyId", "local-" + caller);
        k.put("accessKeySecret", UUID.randomUUID().toString());
        k.put("securityToken", UUID.randomUUID().toString());
        k.put("expiration", System.currentTimeMillis() + 3600_000L);
        return ok(k);
    }

    /** Stores an object, or removes it when bytes is null. */
    synchronized void putObject(String key, byte[] bytes) {
        if (bytes == null) objects.remove(key);
        else objects.put(key, bytes);
    }

    synchronized byte[] getObject(String key) {
        return objects.get(key);
    }

    // ---------------------------------------------------------------- invites and push

    private JSONObject invite(Map<String, Object> params, Long caller) {
        JSONObject invite = store("avatarChannel/invite", "avatarChannelInviteId", params, caller, false);
        // The invited user's dialog shows both roles, the inviter's first and then their own.
        List<JSONObject> roles = family("avatar/role");
        JSONObject mine = first(roles, "avatarRoleId", params.get("avatarRoleId"));
        JSONObject theirs = num(params.get("friendRoleId")) > 0 ? first(roles, "avatarRoleId", params.get("friendRoleId"))
                : first(roles, "userId", params.get("friendUserId"));
        List<JSONObject> userList = new ArrayList<>();
        for (JSONObject r : new JSONObject[]{mine, theirs}) {
            if (r != null) userList.add(r);
        }
        invite.put("userList", as("avatarChannel/inviteFollowChannel", userList));
        push(num(params.get("friendUserId")), 409, invite.getLong("avatarChannelInviteId"));
        return ok(invite);
    }

    private JSONObject replyInvite(Map<String, Object> params, Long caller) {
        JSONObject invite = first(family("avatarChannel/invite"), "avatarChannelInviteId", params.get("avatarChannelInviteId"));
        if (invite == null) return envelope(FAILED, "邀请不存在", null, null);
        int flag = (int) num(params.get("flag"));
        invite.put("flag", flag);
        long inviter = invite.getLongValue("userId");
        if (flag == 10) {   // 10 accepts, 20 refuses (Dialog_Channel_Invitation_Push)
            Map<String, Object> room = new HashMap<>();
            room.put("channelType", invite.get("channelType"));
            room.put("avatarChannelInviteId", invite.get("avatarChannelInviteId"));
            JSONObject channelRoom = channelRoom(store("avatarChannel/channelroom", "avatarChannelRoomId", room, inviter, false), invite.getJSONArray("userList"));
            JSONObject content = new JSONObject(true);
            content.put("channelRoomId", channelRoom.get("avatarChannelRoomId"));
            JSONObject extra = new JSONObject();
            extra.put("userId", caller);
            push(inviter, 410, content, extra);
            return ok(channelRoom);
        }
        JSONObject user = first(family("user"), "userId", caller);
        JSONObject content = new JSONObject(true);
        content.put("userName", user == null ? "" : user.getString("nickName"));
        content.put("userId", caller);
        push(inviter, 411, content);
        return ok(null);
    }

    /** A channel room as its screens read it (findChannelRoom's family): it lasts an hour from now (the title bar's countdown and heat), with its users' roles. */
    JSONObject channelRoom(JSONObject room, List<?> roles) {
        room.put("startTime", System.currentTimeMillis());
        room.put("endTime", room.getLongValue("startTime") + 3600_000L);
        List<JSONObject> roleList = new ArrayList<>();
        for (Object o : roles) roleList.add(roleRow((JSONObject) o));
        room.put("channelRoleList", roleList);
        return room;
    }

    /** A role as the rows that show it with its owner read it (a channel room's roles, 我关注的VC): the role's fields, its owner's name, VIP days and head frame. */
    private JSONObject roleRow(JSONObject role) {
        JSONObject user = first(family("user"), "userId", role.get("userId")), r = new JSONObject(true);
        for (String[] f : new String[][]{{"avatarRoleId", "avatarRoleId"}, {"userId", "userId"}, {"roleName", "name"}, {"roleSex", "sex"},
                {"roleHeadUrl", "headUrl"}, {"standUrl", "standUrl"}, {"roleAvatarData", "roleAvatarData"}}) {
            r.put(f[0], role.get(f[1]));
        }
        r.put("vipRemainDays", user == null ? 0 : user.getIntValue("vipRemainDays"));
        r.put("userName", user == null ? null : user.get("nickName"));
        r.put("ornamentHeadUrl", user == null ? null : user.get("ornamentHeadUrl"));
        return r;
    }

    private JSONObject hangUp(Map<String, Object> params, Long caller) {
        JSONObject invite = first(family("avatarChannel/invite"), "avatarChannelInviteId", params.get("avatarChannelInviteId"));
        if (invite == null) return envelope(FAILED, "邀请不存在", null, null);
        invite.put("flag", 30);
        long other = invite.getLongValue("userId") == caller ? invite.getLongValue("friendUserId") : invite.getLongValue("userId");
        push(other, 412, null);
        return ok(null);
    }

    /** Queues a frame for a user and sends it to each open socket of theirs; it stays queued until delWsRetry. */
    synchronized void push(long userId, int type, Object content, JSONObject... extra) {
        long retry = pushSeq.incrementAndGet();
        JSONObject entry = new JSONObject();
        entry.put("userId", userId);
        entry.put("frame", frame(type, content, retry, retry, extra));
        pending.put(retry, entry);
        deliver(userId, entry.getString("frame"));
    }

    /**
     * Tells a record's user (a live room's user, a room's owner): a signed-in user as push does; a visitor (no userId) on the
     * socket their phone opens on its uuid (NettyClient:92), at once and with retry 0, since the app acknowledges a frame
     * with retry > 0 by delWsRetry, under /auth, which a visitor can't reach; so none is kept for them.
     */
    synchronized void push(JSONObject user, int type, Object content) {
        if (num(user.get("userId")) != 0) push(user.getLongValue("userId"), type, content);
        else if (sink != null) sink.send(str(user.get("uuid")), frame(type, content, pushSeq.incrementAndGet(), 0));
    }

    private static String frame(int type, Object content, long version, long retry, JSONObject... extra) {
        JSONObject frame = new JSONObject(true);
        frame.put("type", type);
        frame.put("content", content);
        frame.put("avatarVersion", System.currentTimeMillis() * 1000 + version % 1000);
        frame.put("retry", retry);
        frame.put("piaVersion", version);   // the frame's version, which the live room keeps after each frame (piaLiveVersion; delWsRetry names it wsVersion)
        for (JSONObject e : extra) frame.putAll(e);
        return frame.toJSONString();
    }

    /** A socket opened on path (token or visitor uuid): hands it what is still queued for its user (a visitor has none kept). */
    synchronized void connected(String path) {
        Long userId = tokens.get(path);
        if (userId == null) return;
        for (JSONObject e : pending.values()) {
            if (e.getLongValue("userId") == userId) sink.send(path, e.getString("frame"));
        }
    }

    private void deliver(long userId, String frame) {
        if (sink == null) return;
        for (Map.Entry<String, Long> t : tokens.entrySet()) {
            if (t.getValue() == userId) sink.send(t.getKey(), frame);
        }
    }

    // ---------------------------------------------------------------- generic routes

    private JSONObject generic(String path, String module, String last, Map<String, Object> params, Long caller) {
        String route = module + "/" + last;
        String op = RouteShapes.op(route, last);
        String shape = RouteShapes.shape(path, op);
        String noun = noun(module, last);
        String named = module.isEmpty() ? noun : noun.isEmpty() ? module : module + "/" + noun;
        String fam = RouteShapes.family(route, named);
        String idKey = RouteShapes.idKey(route, named) != null ? RouteShapes.idKey(route, named) : idKey(module, spelled(last, noun));
        boolean seat = shape.startsWith("wrap:") && families.containsKey(module + "/roomuser");   // a live room's seat action ({player}), whatever its name (lockOrderNum, kickPlayerAndLock): it changes the seat it names
        if (seat) {
            fam = module + "/" + shape.substring(5);
            idKey = idKey(module, shape.substring(5));
            op = RouteShapes.ACTION;
        }
        JSONObject followed = module.equals("userFollow") ? follow(last, params, caller) : null;
        if (followed != null) return followed;
        if (route.equals("tts/findAccessToken") || route.equals("avatarCrewScript/createCrewScriptCheck")) return ok(computed(route, caller));
        if (!op.equals(RouteShapes.CREATE)) copies(fam, caller);
        for (String[] m : RouteShapes.MEMBERS.values()) if (m[1].equals(fam) && !op.equals(RouteShapes.CREATE)) params.remove("avatarRoleId");   // a group's member rows are named by the group and their own ids: the role a read or change of them sends is the caller's (a world's member list, its 管理), not a member's
        if (RouteShapes.OWNERS.containsKey(route) && caller != null) {
            params.remove("userId");   // a user sent names the caller too, whichever field their records hold them in
            params.put(RouteShapes.OWNERS.get(route), caller);
        }
        for (int i = 0; RouteShapes.WHERE.containsKey(route) && i < RouteShapes.WHERE.get(route).length; i += 2) {
            String[] where = RouteShapes.WHERE.get(route);
            params.put(where[i], where[i].endsWith("List") ? java.util.Arrays.asList(where[i + 1].split(",")) : where[i + 1]);
        }
        if (fam.equals("interaction/dubvoice") && op.equals(RouteShapes.LIST)) return read(invited(family(fam), params, caller), shape, params);
        if (route.equals("avatar/findGiftBox")) return given(route, params);
        if (route.equals("avatar/selectFriendNewList") || route.equals("avatar/selectFansFeelSortList") || route.equals("avatar/selectAvatarFansTopList")) return read(roleFollows(last, params, caller), shape, params);
        if (op.equals(RouteShapes.LIST) && last.endsWith("FollowList")) {   // what the users the caller follows made
            List<JSONObject> made = new ArrayList<>();
            String feed = RouteShapes.family(route, named.replaceAll("/?follow$", ""));
            for (JSONObject r : match(family(feed), params, caller, last, false)) {
                if (follows(caller, r.get("userId"))) made.add(r);
            }
            return read(view(feed, made, caller), shape, params);   // as the family's own reads show them
        }
        if (last.matches("find\\w+UserLike") && caller != null) {   // the caller's own like of what it names, kept by its modify…Like: 1 while liked (10)
            params.put("userId", caller);
            params.put("likeStatus", 10);
            return read(match(family(module), params, caller, last, false), shape, params);
        }
        if (route.equals("avatarCrewScript/selectScriptSelRoleList") && num(params.get("flag")) == 3) {   // flag 3: the caller's own roles
            return read(match(family("avatar/role"), java.util.Collections.singletonMap("userId", caller), caller, last, false), shape, params);
        }
        if (route.equals("aiWorldGame/selectRoleModelGList")) {   // a world's role picker: the caller's own roles, joinFlag 1 for those joinAiWorldG joined to that world
            List<JSONObject> roles = new ArrayList<>();
            for (JSONObject r : match(family("avatar/role"), java.util.Collections.singletonMap("userId", caller), caller, last, false)) {
                Map<String, Object> joined = new HashMap<>(params);
                joined.put("avatarRoleId", r.get("avatarRoleId"));
                JSONObject role = r.clone();
                role.put("joinFlag", match(family("aiWorldGame/aiworldg"), joined, caller, last, true).isEmpty() ? 0 : 1);
                roles.add(role);
            }
            return read(roles, shape, params);
        }
        if (RouteShapes.VIA.containsKey(route)) {   // the records that rows of another family name (a user's legions by their member rows), each once
            String[] via = RouteShapes.VIA.get(route).split(":");
            List<JSONObject> found = new ArrayList<>();
            List<JSONObject> rows = match(rows(via[0]), params, caller, last, false);
            if (caller == null && params.entrySet().stream().noneMatch(e -> isIdKey(e.getKey()) && num(e.getValue()) != 0)) rows.clear();   // rows named by nothing (a visitor's read sending no user): none
            if (via.length > 2) rows.sort(java.util.Comparator.comparingLong((JSONObject r) -> r.getLongValue(via[2])).reversed());   // by the rows' field (a proficiency's last use)
            for (JSONObject row : rows) {
                for (JSONObject r : as(route, family(fam))) if (str(r.get(via[1])).equals(str(row.get(via[1]))) && !found.contains(r)) found.add(r);
            }
            return read(sorted(route, view(route, view(fam, withSent(route, found, params), caller), caller), params), shape, params);
        }
        if (RouteShapes.ROLES.containsKey(route)) return roles(route, params);   // the roles a record is played with, as the scenes and editors read them
        if (op.equals(RouteShapes.LIST) || op.equals(RouteShapes.ONE) || op.equals(RouteShapes.COUNT)) {
            String to = "to" + Character.toUpperCase(idKey.charAt(0)) + idKey.substring(1);
            if (params.containsKey(to)) params.putIfAbsent(idKey, num(params.get(to)) != 0 ? params.get(to) : -1);   // a visit names the record it reads as the one it goes to (toAvatarRoleId); one to none (0) reads none
            if (RouteShapes.verb(last).equals("visit")) params.remove("avatarRoleId");   // and its avatarRoleId is the visitor's role (访问者数字人ID, Network_VisitEvent), not what it reads
            for (String a : RouteShapes.AS.getOrDefault(route, new String[0])) if (a.endsWith("=avatarRoleId") && num(params.get(a.split("=")[0])) != 0) params.remove("avatarRoleId");   // so is that of a read naming the role it reads otherwise (visitedRoleId: AS)
            Map<String, Object> member = new HashMap<>();   // the member rows of the groups it reads (MEMBER_OF: a role's worlds)
            for (String m : RouteShapes.MEMBER_OF.getOrDefault(route, new String[0])) {
                Object of = params.remove(m.split("=")[0]);
                if (!m.endsWith("=") && num(of) != 0) member.put(m.substring(m.indexOf('=') + 1), of);
            }
            if (num(params.get("findUserId")) != 0) params.putIfAbsent("userId", params.get("findUserId"));   // a user's card names the user it shows (findRoomUserInfo)
            if (RouteShapes.PLAYS.containsKey(route)) params.remove("userId");   // a play's userId names its player, who pays (Actions.played), not the owner of what it reads (an operator's video)
            String[] by = RouteShapes.BY.containsKey(route) ? RouteShapes.BY.get(route).split("[=:]") : null;
            Object sent = by != null && by.length > 1 ? params.remove(by[2]) : null;   // read by what the record its sent id names names (a game's task: the story its condition names)
            JSONObject via = num(sent) == 0 ? null : named(by[2], sent);
            if (by != null && by.length > 1) params.put(by[0], via == null || num(via.get(by[1])) == 0 ? -1 : via.get(by[1]));
            List<JSONObject> records = new ArrayList<>();
            for (String f : fam.split("\\|")) records.addAll(rows(f));   // a read of several families ("a|b": the party list's rooms of each kind), a row per item of those that keep items (ITEMS)
            Map<String, Object> picks = picks(route, params);
            List<JSONObject> found = view(fam, picked(route, fam, match(as(route, records), params, caller, last, false), picks, caller), caller);
            if (RouteShapes.LEVELS.containsKey(route)) found.removeIf(r -> num(r.get(RouteShapes.LEVELS.get(route))) != num(params.get(RouteShapes.LEVELS.get(route))));   // a level of a tree: the records under the parent sent, the roots under 0
            if (by != null) found.removeIf(r -> !r.containsKey(by[0]));   // one record read by the id it is sent: a record without that id is another's
            String[] group = RouteShapes.MEMBER_OF.containsKey(route) ? RouteShapes.MEMBERS.get(fam) : null;
            List<JSONObject> rows = group == null ? null : match(family(group[1]), member, caller, last, true);
            if (group != null) found.removeIf(r -> rows.stream().noneMatch(m -> str(m.get(group[2])).equals(str(r.get(group[2])))));   // the groups with a member row of the role or user sent
            if (via != null && String.join(":", RouteShapes.JOINS.getOrDefault(route, new String[0])).contains(by[2])) found.replaceAll(r -> {   // a read whose joins name its sent id tells by the record it was sent (a room user's suit list: the suit that room user wears), not by every one of the caller's
                JSONObject v = r.clone();
                v.put(by[2], sent);
                return v;
            });
            for (int i = 0; RouteShapes.PLACES.containsKey(route) && i < found.size(); i++) found.set(i, placed(RouteShapes.PLACES.get(route).split(":"), fam, found.get(i)));   // each with its place in its group (a world's games: the state chart's ranking line, the world's charts, in that order: ORDER)
            if (RouteShapes.ORDER.containsKey(route)) found = ordered(found, RouteShapes.ORDER.get(route).split("="));
            if (RouteShapes.DEFAULTS.contains(route)) found.sort(java.util.Comparator.comparing((JSONObject r) -> r.getIntValue("defaultRole") != 1).thenComparingLong(r -> r.getLongValue("id")));   // the role the user goes by (own)
            found = sorted(route, found, params);   // a sort sent (SORTS)
            long later = num(params.get("timeSort")) == 1 ? 1 : -1;   // 回忆录: by the time each ended (Actions.memoir), the newest first, or (最早优先, 1) the earliest
            if (params.containsKey("timeSort")) found.sort(java.util.Comparator.comparingLong(r -> later * r.getLongValue("time")));
            if (via != null && fam.startsWith("avatarAiWorld/")) found = actions.spoken(found, via);   // a game's story and its lines, as its player meets them
            if (RouteShapes.SPEAKERS.containsKey(route)) found = speakers(RouteShapes.SPEAKERS.get(route), found);   // and a preview's lines, each named by the role its scene plays it with
            if (RouteShapes.PLAYS.containsKey(route) && !found.isEmpty() && caller != null && !actions.played(route, found.get(0), caller)) return envelope(Actions.TOO_POOR.getString("code"), RouteShapes.PLAYS.get(route)[6], null, null);   // the caller's play of what it reads, paid (a 一起去 pick); refused in the words of what it is paid from
            if (last.toLowerCase().contains("unread") && caller != null) found.removeIf(r -> visited(r, caller));   // what the caller has not read (Unread, UnRead): not in their visits
            if (fam.equals("avatar/role") && (last.startsWith("selectAi") || RouteShapes.verb(last).equals("sum"))) found = popular(found, last.contains("Hot"));   // the AI hosts show their popularity (and a user's roles, summed); a hot list ranks by it
            if (RouteShapes.verb(last).equals("sum")) return ok(sum(as(route, found), last.substring(3)));   // (a field it names otherwise: AS, once worked out)
            JSONObject seen = !RouteShapes.VISITS.containsKey(route) || caller == null ? null : found.isEmpty() ? sent(params) : found.get(0);   // a visit is kept by what its request names, whatever the read found (a story with no line: the event its visitedEventId names)
            if (seen != null) visit(route, seen, caller);
            if (route.equals("avatar/findAvatarHouseNew") && !found.isEmpty()) found.set(0, standing(found.get(0), caller));
            if (RouteShapes.STANDINGS.contains(fam) || RouteShapes.STANDINGS.contains(route)) for (JSONObject r : found) r.putAll(standing(r, caller).getJSONObject("toHim"));   // its 人气, the caller's 好感
            if (fam.equals("mall/product")) found = actions.owned(found, caller);   // what the caller holds of each
            if (fam.equals("interaction/creatorvideo")) found = dubbed(found);
            if (RouteShapes.JOINS.containsKey(route)) found = view(route, withSent(route, found, params), caller);   // what the read itself joins (findAiChatData: the caller's chat)
            for (int i = 0; RouteShapes.BALANCES.containsKey(route) && caller != null && i < found.size(); i++) {   // what the read shows of the caller's capital (BALANCES)
                JSONObject v = found.get(i).clone();
                for (String b : RouteShapes.BALANCES.get(route)) v.put(b.split("=")[0], actions.capital(caller).getIntValue(b.split("=")[1]));
                found.set(i, v);
            }
            return read(found, RouteShapes.ORDER.containsKey(route) && shape.startsWith("by:") ? shape + ":ordered" : shape, params);
        }
        for (String a : RouteShapes.AS.getOrDefault(route, new String[0])) if (params.containsKey(a.split("=")[0])) params.put(a.split("=")[1], params.get(a.split("=")[0]));   // a write keeps what it sends under another name as the field it names (AS)
        if (num(params.get("opFlag")) == 3) {   // an editor's opFlag: 1 adds, 2 changes, 3 deletes what it names (addEventDialogEntity's too), answering the count
            op = RouteShapes.DELETE + (op.contains(":") ? op.substring(op.indexOf(':')) : "");
            shape = RouteShapes.shape(path, RouteShapes.DELETE);
        }
        boolean editor = last.toLowerCase().contains("edit");
        String flagged = RouteShapes.FLAGS.get(fam);   // a list flagged otherwise (a drama's roles; its style codes, plain), else an editor's opFlag
        java.util.function.Function<String, String> listed = k -> flagged != null && ("," + flagged).contains("," + k + "=") ? flagged.split(k + "=", -1)[1].split(",")[0] : editor ? "opFlag" : null;
        java.util.function.Function<String, String> flag = listed.andThen(f -> f != null && f.startsWith("?") && params.containsKey(f.substring(1)) ? null : f);   // a plain list sent with the field it names ("list=?field") is a value, written whole, even empty
        if (op.startsWith(RouteShapes.UPDATE) && editor && ownIdUnset(fam, idKey, params) || op.equals(RouteShapes.CREATE) && flagged != null) {
            Map<String, Object> plain = new HashMap<>();
            for (Map.Entry<String, Object> e : params.entrySet()) if (!itemwise(null, e.getKey(), e.getValue(), module, idKey, flag.apply(e.getKey()))) plain.put(e.getKey(), e.getValue());
            JSONObject made = stored(fam, idKey, plain, caller, shape, true);
            for (Map.Entry<String, Object> e : params.entrySet()) itemwise(made, e.getKey(), e.getValue(), module, idKey, flag.apply(e.getKey()));
            return scalar(shape, 1, view(fam, made, caller));   // an edit without its id creates, as does a create with a flagged list, its items added
        }
        if (op.startsWith(RouteShapes.UPDATE) || op.startsWith(RouteShapes.DELETE)) {
            // Records named by the sent ids; without ids, the caller's own records of this family.
            Map<String, Object> filter = idParams(params);
            for (Map.Entry<String, Object> e : params.entrySet()) {   // a list of ids names the records whose id of that name is one of them (deleteLegionUser's userIdList: the members it removes)
                String held = e.getKey().replaceFirst("IdList$", "Id");
                if (!held.equals(e.getKey()) && e.getValue() instanceof List && !((List<?>) e.getValue()).isEmpty() && family(fam).stream().anyMatch(r -> r.containsKey(held))) filter.put(e.getKey(), e.getValue());
            }
            if (op.contains(":")) filter.keySet().retainAll(java.util.Arrays.asList(op.substring(op.indexOf(':') + 1).split(",")));
            if (op.contains(":")) filter.values().removeIf(v -> num(v) == 0);   // the naming id left 0 (my live room): the caller's own
            boolean byIds = !filter.isEmpty();
            if (!byIds || last.matches("modify\\w*(Like|Follow)")) filter.put("userId", caller);   // a like or a follow is the caller's own
            if (RouteShapes.OWNERS.containsKey(route)) filter.put(RouteShapes.OWNERS.get(route), caller);   // and a record of the caller's own routes (a played game deleted): another's is not reached
            List<JSONObject> found = match(family(fam), filter, caller, last, true);
            if (op.startsWith(RouteShapes.DELETE)) {
                family(fam).removeAll(found);
                for (JSONObject r : found) {   // one role stays the default: deleting it makes the owner's first left the default
                    JSONObject next = r.getIntValue("defaultRole") == 1 ? own(fam, r.getLong("userId")) : null;
                    if (next != null) next.put("defaultRole", 1);
                    Object before = r.containsKey("preDialogId") ? shownBefore(family(fam), r, idKey) : null;
                    for (JSONObject after : family(fam)) {   // a deleted line's followers follow the line shown before it: the chain (ORDER) stays whole
                        if (before != null && str(after.get("preDialogId")).equals(str(r.get(idKey)))) after.put("preDialogId", before);
                    }
                }
                if (shape.equals("list")) return read(match(family(fam), new HashMap<>(), caller, "My", false), shape, params);
                return scalar(shape, found.size(), found.isEmpty() ? null : found.get(0));
            }
            JSONObject own = found.isEmpty() && params.containsKey(idKey) && num(params.get(idKey)) == 0 ? own(fam, caller) : null;
            if (own != null) found.add(own);   // sent with its own id 0 (modifyRole): the caller's own record, their default role
            boolean created = found.isEmpty() && caller != null && (!byIds || Actions.createsNamed(filter, idKey));
            if (created) {
                found.add(store(fam, idKey, params, caller, shape.equals("long")));   // first write of a per-user record
            }
            for (JSONObject r : found) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (itemwise(r, e.getKey(), e.getValue(), module, idKey, flag.apply(e.getKey()))) continue;
                    boolean unset = Actions.unset(r, e.getKey(), e.getValue()) && !RouteShapes.BOXED.contains(module);
                    if (!isIdKey(e.getKey()) && !filter.containsKey(e.getKey()) && e.getValue() != null && !unset) r.put(e.getKey(), e.getValue());   // (a list of ids names records: it is none of their values)
                    else if ((byIds || op.contains(":")) && !filter.containsKey(e.getKey()) && !e.getKey().equals("userId") && num(e.getValue()) != 0) r.put(e.getKey(), e.getValue());   // an id it is given
                }
                if (RouteShapes.verb(last).equals("apply")) r.put("userId", caller);   // applying takes the named record
                JSONObject game = RouteShapes.verb(last).equals("replace") && num(params.get("avatarRoleId")) == 0 ? first(family("aiWorldGame/aiworldg"), "id", params.get("avatarAiWorldGameId")) : null;
                if (game != null) r.put("avatarRoleId", game.get("avatarRoleId"));   // role 0: the player takes the part with the role the game it names was joined with
                copyNamed(fam, r);
                r.put("modifyTime", System.currentTimeMillis());
                Actions.updated(last, r, created, params);
                if (num(params.get("defaultRole")) == 1) {   // one role only is the default
                    for (JSONObject other : family(fam)) if (other != r && other.getLongValue("userId") == r.getLongValue("userId")) other.put("defaultRole", 0);
                }
            }
            for (Map.Entry<String, String[]> c : RouteShapes.COPIES.entrySet()) {   // what shows a record of the family shows it as it is now (a story's card, its role's backstory as modifyRole last saved it)
                if (("|" + c.getValue()[0] + "|").contains("|" + fam + "|")) for (JSONObject shown : family(c.getKey().replace("+", ""))) copyNamed(c.getKey(), shown);
            }
            if (shape.equals("list")) return read(found, shape, params);
            String[] in = found.isEmpty() ? null : RouteShapes.HOLDERS.get(route);
            JSONObject holder = in == null || num(found.get(0).get(in[0])) == 0 ? null : first(family(fam), in[1], found.get(0).get(in[0]));
            if (holder != null) return scalar(shape, 1, view(fam, holder, caller));   // the record holding the one changed, as its reads show it (HOLDERS: an option's branch)
            return scalar(shape, found.size(), found.isEmpty() ? null : as(route, view(route, found.get(0), caller)));   // with what the route joins (modifyFollow: the role's trigger lines), as it names the fields (AS)
        }
        if (RouteShapes.USES.containsKey(route)) {   // one of the caller's records put in use (Actions.use); one they do not hold is refused
            JSONObject used = caller == null ? null : actions.use(route, params, caller);
            return used == null ? envelope(FAILED, "饰品不存在", null, null) : scalar(shape, 1, used);
        }
        String[] debit = RouteShapes.DEBITS.get(route);
        if (!debit(route, params, caller)) return debit.length > 2 ? envelope(debit[2], debit[3], null, null) : envelope(FAILED, "余额不足", null, null);   // refused as the app reads a short balance of that kind (power: its low-power code), an action on a record it names too (a script's branch)
        if (op.equals(RouteShapes.ACTION)) {   // an action naming a stored record changes it rather than adding one
            JSONObject changed = seat && num(params.get(idKey)) == 0 && last.matches("(quit|kick)[A-Z].*") ? actions.leave(module, params)   // leaving the room or put out of it (quitRoom, kickUser): the user it names, not a seat
                    : actions.named(fam, idKey, module, last, params, caller);
            if (changed == Actions.TOO_POOR || changed == Actions.REFUSED) return changed;
            if (changed != null && seat) {   // a live room's seat ({player}): the room's onlookers beside it, as joining counts them
                JSONObject answer = scalar(shape, 1, view(fam, changed, caller));
                answer.getJSONObject("data").put("onlookerNum", actions.onlookers(module, module + "Id", changed.get(module + "Id")));
                if (last.startsWith("rob")) actions.tell(module, answer.getJSONObject("data"), caller, 304);   // a seat taken (robPlayer, robInvitePlayer, robApplyPlayer): the others' screens seat its holder
                if (module.equals("piaLiveRoom") && last.matches("(quit|kick)[A-Z].*")) actions.tell(module, answer.getJSONObject("data"), caller, 305);   // a party room's seat freed or user gone (quitPlayer, kickUser): the others' screens free it (305); the 3D rooms' 305 handlers (Act_Unity_OrganizeTeam:594, Act_Modelling_LiveRoom:5180) reset the receiver's own seat, so they are not sent it
                return answer;
            }
            if (changed != null) return shape.equals("list") ? read(java.util.Collections.singletonList(changed), shape, params) : scalar(shape, 1, as(route, view(fam, changed, caller)));
        }
        JSONObject held = RouteShapes.UNIQUE.containsKey(route) ? first(family(fam), RouteShapes.UNIQUE.get(route), params.get(RouteShapes.UNIQUE.get(route))) : null;
        if (held != null) return scalar(shape, 1, view(fam, held, caller));   // a create naming a record by what it holds (a topic by its name) answers that record
        // create and every other action (invite, join, quit, give, vote...) keep what they were sent
        JSONObject same = last.equals("addNew") && num(params.get(idKey)) != 0 ? first(family(fam), idKey, params.get(idKey)) : null;
        if (same != null && caller != null && same.getLongValue("userId") == caller) family(fam).remove(same);   // an addNew naming the caller's own record by its id (play/addNew with an edited draft's playId) replaces it
        JSONObject result = stored(fam, idKey, params, caller, shape, op.equals(RouteShapes.CREATE));
        if (!named.equals(fam)) actions.defaults(named, result);   // a kind kept among others (a round among a drama's parts) tells its kind
        List<JSONObject> items = shape.equals("list") && RouteShapes.ITEMS.containsKey(fam) ? match(rows(fam), idParams(params), caller, "My", false) : null;   // one of records keeping items (a role's actions) answers the rows of those its sent ids name, as the family's reads list them (ORDER)
        if (items != null) return read(RouteShapes.ORDER.containsKey(route) ? ordered(items, RouteShapes.ORDER.get(route).split("=")) : items, shape, params);
        if (shape.equals("list")) return read(match(family(fam), new HashMap<>(), caller, "My", false), shape, params);
        if (shape.equals("int") && op.equals(RouteShapes.CREATE)) return ok((int) result.getLongValue("id"));   // a create tells its new record's id
        return scalar(shape, 1, as(route, view(fam, result, caller)));
    }

    /**
     * An editor's list of items, each with its flag (opFlag: taskCompleteList, taskPrizeList; RouteShapes.FLAGS), changes the record's
     * list item by item: 3 removes the item it names; 1 (add) and 2 (change) change the item it names, else add it, with an id of its
     * own and its record's; an empty list changes nothing. The item's id is named as the module names ids (avatarAiWorldTaskCompleteId,
     * avatarDramaRoleList's avatarDramaRoleId), or as its record's id names it where the module's name does not begin that (a crew
     * script's avatarScriptId: nodeList's avatarScriptNodeId). False for another value, or no flag; a null record only asks.
     */
    private boolean itemwise(JSONObject r, String key, Object sent, String module, String idKey, String flag) {
        List<?> items = sent instanceof List ? (List<?>) sent : null;
        if (flag == null || items == null || !items.isEmpty() && items.stream().noneMatch(i -> i instanceof Map && ((Map<?, ?>) i).containsKey(flag))) return false;
        if (r == null || items.isEmpty() && r.containsKey(key)) return true;   // (a list of plain values, "list=?field", sent without field: an empty one leaves those held)
        String record = idKey.replaceFirst("Id$", ""), noun = key.replaceFirst("List$", "");
        if (noun.startsWith(module)) noun = noun.substring(module.length());
        String own = idKey(record.startsWith(module) ? module : record, Character.toUpperCase(noun.charAt(0)) + noun.substring(1));
        List<JSONObject> held = new ArrayList<>();
        for (Object o : r.get(key) instanceof List ? r.getJSONArray(key) : new ArrayList<>()) held.add((JSONObject) o);
        for (Object o : items) {
            JSONObject item = new JSONObject(true), named = null;
            item.putAll((JSONObject) o);
            long f = num(item.remove(flag));
            for (JSONObject h : held) if (named == null && num(item.get(own)) != 0 && str(h.get(own)).equals(str(item.get(own)))) named = h;
            if ((f == 1 || f == 2) && named == null) {
                item.put(own, seq.incrementAndGet());
                item.put(idKey, r.get(idKey));
                held.add(item);
            } else if (f == 1 || f == 2) named.putAll(item);
            if (f == 3) held.remove(named);
        }
        r.put(key, held);
        return true;
    }

    /**
     * Follows are kept as {userId: the followed, followUserId: the follower, followStatus 1 or 0}, as
     * the callers send them. addOrModify toggles; the counts and checks name the user in either
     * field; the lists answer the other users' records.
     */
    private JSONObject follow(String last, Map<String, Object> params, Long caller) {
        List<JSONObject> follows = family("userFollow");
        long user = num(params.get("userId")), follower = num(params.get("followUserId"));
        switch (last) {
            case "addOrModify": {
                if (follower == 0) follower = caller;
                JSONObject f = null;
                for (JSONObject r : follows) {
                    if (r.getLongValue("userId") == user && r.getLongValue("followUserId") == follower) f = r;
                }
                if (f == null) {
                    Map<String, Object> p = new HashMap<>();
                    p.put("userId", user);
                    p.put("followUserId", follower);
                    f = store("userFollow", "userFollowId", p, caller, false);
                }
                f.put("followStatus", f.getIntValue("followStatus") == 1 ? 0 : 1);
                f.put("modifyTime", System.currentTimeMillis());
                return ok(f);
            }
            case "countFans": case "getFans": case "selectFansList":
                return followers(follows, user > 0 ? user : follower > 0 ? follower : caller, "userId", "followUserId", last, params);
            case "countFocus": case "getFocus": case "selectFocusList":
                return followers(follows, follower > 0 && !last.endsWith("List") && !last.startsWith("get") ? follower : user > 0 ? user : caller,
                        "followUserId", "userId", last, params);
            case "checkFocus":
                for (JSONObject r : follows) {
                    if (r.getLongValue("userId") == user && r.getLongValue("followUserId") == caller && r.getIntValue("followStatus") == 1) return ok(true);
                }
                return ok(false);
            case "checkFans":   // whether the user follows the caller
                return ok(follows(user, caller));
            case "getFriend": {   // friends: the users who follow the user and are followed back
                List<JSONObject> friends = new ArrayList<>();
                long of = user > 0 ? user : caller;
                for (JSONObject u : family("user")) {
                    if (!follows(of, u.get("userId")) || !follows(u.getLong("userId"), of)) continue;
                    JSONObject friend = u.clone();
                    friend.putIfAbsent("remark", "");   // the name the user gave the friend: none
                    friends.add(friend);
                }
                return read(friends, "list", params);
            }
            default:
                return null;
        }
    }

    /** The users on the other side of the follows whose field "by" is the user: a count or their user records, each with
     *  followCount 1 where the follow goes both ways (已互粉), else 0. */
    private JSONObject followers(List<JSONObject> follows, long user, String by, String other, String last, Map<String, Object> params) {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject r : follows) {
            JSONObject u = first(family("user"), "userId", r.get(other));
            if (r.getLongValue(by) != user || r.getIntValue("followStatus") != 1 || u == null) continue;
            u = u.clone();   // the stored record keeps its own shape
            u.put("followCount", follows(user, u.get("userId")) && follows(u.getLong("userId"), user) ? 1 : 0);
            users.add(u);
        }
        return last.startsWith("count") ? ok(users.size()) : read(users, "list", params);
    }

    /** Whether the follower follows the user (userFollow/addOrModify's records). */
    boolean follows(Long follower, Object user) {
        for (JSONObject r : family("userFollow")) {
            if (str(r.get("userId")).equals(str(user)) && str(r.get("followUserId")).equals(str(follower)) && r.getIntValue("followStatus") == 1) return true;
        }
        return false;
    }

    /** The invitee's dubbing invitations: each invited video (inviteDubVoice names them by ex id) with the invite's fields. */
    private List<JSONObject> invited(List<JSONObject> invites, Map<String, Object> params, Long caller) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject invite : match(invites, params, caller, "", false)) {
            if (!(invite.get("interactionVideoExIdList") instanceof List)) {
                out.add(invite);
                continue;
            }
            for (Object exId : invite.getJSONArray("interactionVideoExIdList")) {
                if (params.containsKey("interactionVideoExId") && !str(exId).equals(str(params.get("interactionVideoExId")))) continue;   // one video's (queryVideoDubVoiceByExId)
                JSONObject video = first(family("interaction/creatorvideo"), "interactionVideoExId", exId);
                JSONObject row = video == null ? new JSONObject(true) : video.clone();
                JSONObject dub = new JSONObject(true);   // a new invitation is open (100) until it is dubbed or refused
                dub.put("dubUserId", invite.get("dubUserId"));
                JSONObject dubber = first(family("user"), "userId", invite.get("dubUserId"));
                if (dubber != null) dub.put("dubUserNickName", dubber.get("nickName"));
                if (dubber != null) dub.put("dubUserHeadImg", dubber.get("headImg"));
                dub.put("dubStatus", invite.containsKey("dubStatus") ? invite.getIntValue("dubStatus") : 100);
                dub.put("dubVoiceId", invite.get("id"));
                dub.put("inviteTime", invite.get("createTime"));
                row.put("interactionVideoExId", exId);
                row.put("dubVoiceResponse", dub);
                out.add(row);
            }
        }
        return out;
    }

    /** The creator's videos, each with the newest invitation made for it (dubVoiceResponse) as the invitee's list shows it. */
    private List<JSONObject> dubbed(List<JSONObject> videos) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject video : videos) {
            JSONObject v = video.clone();
            Map<String, Object> named = java.util.Collections.singletonMap("interactionVideoExId", video.get("interactionVideoExId"));
            for (JSONObject row : invited(family("interaction/dubvoice"), named, null)) v.putIfAbsent("dubVoiceResponse", row.get("dubVoiceResponse"));
            out.add(v);
        }
        return out;
    }

    /**
     * What users gave roles (likeRole, giveGift), as its readers total it: a role's fans (each fan's 好感 that its ranking and
     * the friends screen's 我的VC粉丝 show), each user once with the affection they brought (a like 1, a gift its price), and a
     * user's gift box, the gifts their roles got per gift and their givers by what each gave; the most first.
     */
    private JSONObject given(String route, Map<String, Object> params) {
        boolean fans = route.contains("Fans");
        String worth = fans ? "feelValue" : "popularValue";
        Map<String, JSONObject> byGift = new LinkedHashMap<>(), byUser = new LinkedHashMap<>();
        List<JSONObject> rows = new ArrayList<>(family("avatar/likerole"));
        rows.addAll(family("avatar/givegift"));
        for (JSONObject row : rows) {
            JSONObject to = first(family("avatar/role"), "avatarRoleId", row.containsKey("likedRoleId") ? row.get("likedRoleId") : row.get("receiveAvatarRoleId"));
            JSONObject gift = first(family("avatar/gift"), "avatarGiftId", row.get("avatarGiftId"));
            JSONObject user = first(family("user"), "userId", row.get("userId"));
            if (to == null || user == null || (fans ? !str(to.get("avatarRoleId")).equals(str(params.get("avatarRoleId")))
                    : gift == null || !str(to.get("userId")).equals(str(params.get("userId"))))) continue;
            JSONObject giver = byUser.computeIfAbsent(user.getString("userId"), k -> new JSONObject(true));
            JSONObject role = first(family("avatar/role"), "avatarRoleId", row.get("avatarRoleId"));
            giver.put("userId", user.get("userId"));
            giver.put(fans ? "userNickName" : "nickName", user.get("nickName"));
            giver.put(fans ? "userHeadUrl" : "headImg", user.get("headImg"));
            for (String[] f : new String[][]{{"avatarRoleId", "avatarRoleId"}, {"roleName", "name"}, {"roleSex", "sex"}}) {
                if (role != null) giver.put(f[0], role.get(f[1]));   // the giver's role, as the gift box shows it
            }
            giver.put(worth, giver.getIntValue(worth) + (gift == null ? 1 : gift.getIntValue("goldDramondNum")));
            if (gift == null) continue;
            JSONObject got = byGift.computeIfAbsent(gift.getString("avatarGiftId"), k -> gift.clone());
            got.put("piaGiftId", gift.get("avatarGiftId"));
            got.put("giftNum", got.getIntValue("giftNum") + 1);
        }
        List<JSONObject> givers = new ArrayList<>(byUser.values());
        givers.sort((a, b) -> Integer.compare(b.getIntValue(worth), a.getIntValue(worth)));
        if (fans) return read(givers, "list", params);
        JSONObject box = new JSONObject(true);
        box.put("userGiftList", new ArrayList<>(byGift.values()));
        box.put("topUserList", givers);
        return ok(box);
    }

    /**
     * The role follows (modifyFollow) a read lists: 我关注的VC, whichever of the caller's roles asks: the VCs the caller follows, the newest
     * first, with the caller's 好感 (feel); 我的VC粉丝 and the fans ranking: the users who follow the role sent, each with their 好感 toward it,
     * the most first.
     */
    private List<JSONObject> roleFollows(String last, Map<String, Object> params, Long caller) {
        boolean fans = last.contains("Fans");
        Map<String, Object> by = new HashMap<>();
        by.put("followStatus", 1);
        if (fans) by.put("avatarRoleId", params.get("avatarRoleId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : match(family("avatar/follow"), by, caller, fans ? last : "My", false)) {
            JSONObject role = first(family("avatar/role"), "avatarRoleId", f.get("avatarRoleId")), user = first(family("user"), "userId", f.get("userId"));
            if (role == null || user == null) continue;
            JSONObject row = fans ? new JSONObject(true) : roleRow(role);
            if (fans) for (String[] u : new String[][]{{"userId", "userId"}, {"userNickName", "nickName"}, {"userHeadUrl", "headImg"}, {"userSex", "sex"}}) row.put(u[0], user.get(u[1]));
            row.put("feelValue", feel(role, user.get("userId")));
            rows.add(row);
        }
        if (fans) rows.sort((a, b) -> Integer.compare(b.getIntValue("feelValue"), a.getIntValue("feelValue")));
        return rows;
    }

    /** The affection a user brought a role, as given() totals it (a like 1, a gift its price); 0 for none. */
    private Object feel(JSONObject role, Object user) {
        for (Object fan : given("avatar/selectAvatarFansTopList", java.util.Collections.singletonMap("avatarRoleId", role.get("avatarRoleId"))).getJSONArray("data")) {
            if (str(((JSONObject) fan).get("userId")).equals(str(user))) return ((JSONObject) fan).get("feelValue");
        }
        return 0;
    }

    /** Roles with their popularity (popularValue): what their fans brought them (given: a like 1, a gift its price); by it, the most first, when ranked. */
    private List<JSONObject> popular(List<JSONObject> roles, boolean ranked) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : roles) {
            JSONObject v = r.clone();
            for (Object fan : given("avatar/selectAvatarFansTopList", java.util.Collections.singletonMap("avatarRoleId", r.get("avatarRoleId"))).getJSONArray("data")) {
                v.put("popularValue", v.getIntValue("popularValue") + ((JSONObject) fan).getIntValue("feelValue"));
            }
            out.add(v);
        }
        if (ranked) out.sort((a, b) -> Integer.compare(b.getIntValue("popularValue"), a.getIntValue("popularValue")));
        return out;
    }

    /**
     * A record with its place among the records of its family in its group (RouteShapes.PLACES: "place:group:ranked by"), as a world's
     * charts rank its games (Dialog_World_Charts: NO.N by 热力值, exp): 1, and one more for each record of its group with more, or as much
     * and made before it.
     */
    private JSONObject placed(String[] place, String fam, JSONObject r) {
        JSONObject v = r.clone();
        int no = 1;
        for (JSONObject g : family(fam)) {
            int more = Long.compare(g.getLongValue(place[2]), r.getLongValue(place[2]));
            if (str(g.get(place[1])).equals(str(r.get(place[1]))) && (more > 0 || more == 0 && g.getLongValue("id") < r.getLongValue("id"))) no++;
        }
        v.put(place[0], no);
        return v;
    }

    /** A role's house as its visitor sees it: their standing with the role (toHim: the affection that given() totals for them, with the role's popularity), and its fans as its ranking lists them, its followers (how many, the first one's head). */
    JSONObject standing(JSONObject house, Long caller) {
        Map<String, Object> role = new HashMap<>();
        role.put("avatarRoleId", house.get("avatarRoleId"));
        JSONObject toHim = new JSONObject(true), fans = new JSONObject(true), seen = house.clone();
        toHim.put("feelValue", feel(house, caller));
        List<JSONObject> ranking = roleFollows("selectAvatarFansTopList", role, caller);
        toHim.put("popularValue", popular(java.util.Collections.singletonList(house), false).get(0).getIntValue("popularValue"));   // the role's popularity, as the hot list counts it
        fans.put("num", ranking.size());
        fans.put("headUrl", ranking.isEmpty() ? "" : ranking.get(0).get("userHeadUrl"));
        seen.put("toHim", toHim);
        seen.put("fans", fans);
        return seen;
    }

    /**
     * Answers worked out from the caller's records: the speech token (a stand-in: the engine is not
     * served) in the app's transport encoding, and the power the caller has spent in played scripts.
     */
    private Object computed(String route, Long caller) {
        JSONObject answer = new JSONObject(true);
        if (route.equals("tts/findAccessToken")) {
            answer.put("apk", "local");
            answer.put("token", UUID.randomUUID().toString());
            try {   // the app's own transport encoding, from its classes on the server's classpath
                return Class.forName("com.calnonor.app.utils.EncryptDecryptUtils").getMethod("encode", String.class).invoke(null, answer.toJSONString());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the app's classes are not on the classpath", e);
            }
        }
        int spent = 0;
        for (JSONObject game : family("scriptGame/scriptplayed")) {
            JSONObject script = first(family("scriptGame"), "avatarScriptId", game.get("avatarScriptId"));
            if (game.getLongValue("userId") == caller && script != null) spent += script.getIntValue("costPower");
        }
        JSONObject user = first(family("user"), "userId", caller);
        answer.put("costPower", spent);
        answer.put("isRealName", user == null ? 0 : user.getIntValue("isRealName"));
        return answer;
    }

    /** Stores a create or action; a created record of a family with members gets its creator as the first one. */
    private JSONObject stored(String fam, String idKey, Map<String, Object> params, Long caller, String shape, boolean create) {
        JSONObject r = store(fam, idKey, params, caller, shape.equals("long"));
        if (create && RouteShapes.TEMPLATES.contains(fam) && num(params.get("userId")) == 0) {   // an operator's template names no user
            r.put("userId", 0L);
            chosenIds.put(r.getLongValue("id"), params.keySet().stream().filter(k -> !k.equals("id") && isIdKey(k) && num(params.get(k)) != 0).collect(java.util.stream.Collectors.toSet()));
        }
        String[] m = RouteShapes.MEMBERS.get(fam);
        if (m != null && create) {
            long creator = r.getLongValue("userId");   // the user the create names, else the caller
            JSONObject user = first(family("user"), "userId", creator);
            r.put(m[3], creator);
            if (m.length > 4 && user != null) r.put(m[4], user.get("nickName"));
            Map<String, Object> row = new HashMap<>();
            row.put(m[2], r.get(m[2]));
            row.put("userId", creator);
            row.put("avatarRoleId", r.get("avatarRoleId"));   // the role it was created with, where the create names one
            for (String[] f : new String[][]{{"nickName", "nickName"}, {"headImg", "headImg"}, {"userName", "nickName"}, {"userHeadUrl", "headImg"}}) {
                if (user != null) row.put(f[0], user.get(f[1]));   // a legion's member list reads the first two, a world's the others
            }
            store(m[1], rowId(m[1]), row, creator, false);
        }
        String[] c = RouteShapes.CHILDREN.get(fam), p = RouteShapes.PARENTS.get(fam);
        JSONObject from = c == null || p == null ? null : first(family(p[1]), p[2], r.get(p[2]));
        if (create && from != null && from.get(c[0]) instanceof List) {   // made from a record (a theatre from its play): its children are copies of that record's (the play's roles), free
            for (Object child : from.getJSONArray(c[0])) {
                Map<String, Object> copy = new HashMap<>((JSONObject) child);
                copy.put(c[2], r.get(c[2]));
                carried((JSONObject) child, copy, c, true);
                store(c[1], c[1] + "Id", copy, null, false);
            }
        }
        return r;
    }

    /**
     * The caller's copies of the family's templates (RouteShapes.TEMPLATES) they have none of yet: each with ids of its own where the
     * template has its own id, though an id its create chose (avatarMissionId 3, which the app switches on) stays, even where it
     * equals the template's own.
     */
    void copies(String fam, Long caller) {
        if (!RouteShapes.TEMPLATES.contains(fam) || caller == null) return;
        List<JSONObject> records = family(fam);
        for (JSONObject t : new ArrayList<>(records)) {
            if (t.getLongValue("userId") != 0 || records.stream().anyMatch(r -> r.getLongValue("templateId") == t.getLongValue("id") && r.getLongValue("userId") == caller)) continue;
            JSONObject copy = t.clone();
            long id = seq.incrementAndGet();
            for (Map.Entry<String, Object> e : t.entrySet()) {   // id, missionId, missionSignId
                if (isIdKey(e.getKey()) && num(e.getValue()) == t.getLongValue("id") && !chosenIds.getOrDefault(t.getLongValue("id"), java.util.Collections.emptySet()).contains(e.getKey())) copy.put(e.getKey(), id);
            }
            copy.put("templateId", t.get("id"));
            copy.put("userId", caller);
            if (fam.equals("mission") && copy.getIntValue("missionType") == 40 && newbieDaysLeft(first(family("user"), "userId", caller)) > 0) {   // the novice gift (Home's key 40): a new user's is done from the start, its claim pays it once
                copy.put("bizStatus", 200);
                copy.put("missionCount", copy.get("missionValue"));
                copy.put("missionRewardRecordId", id);
            }
            records.add(copy);
        }
    }

    /** The roles the record a read's sent id names is played with (RouteShapes.ROLES), each in its slot; null when it names none. */
    private JSONObject roles(String route, Map<String, Object> params) {
        String[] spec = RouteShapes.ROLES.get(route);
        JSONObject record = num(params.get(spec[0])) == 0 ? null : named("id", params.get(spec[0])), data = new JSONObject(true);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 1; i < spec.length && record != null; i++) {
            String slot = spec[i].substring(0, spec[i].indexOf('='));
            JSONObject role = null;
            for (String path : spec[i].substring(slot.length() + 1).split("\\|", -1)) if (role == null) role = role(record, path);   // the first of its paths that finds one
            if (role == null) continue;
            role = as(route, java.util.Collections.singletonList(role)).get(0).clone();   // as its reader names its fields
            if (slot.isEmpty()) return ok(role);
            if (slot.matches("\\d+")) rows.add(role.fluentPut("dialogType", Integer.parseInt(slot)));
            else data.put(slot, role);
        }
        return spec[1].matches("\\d+=.*") ? read(rows, "list", params) : ok(data.isEmpty() ? null : data);
    }

    /** Lines named by their speakers (RouteShapes.SPEAKERS): the role that the roles read of the record each names puts in the slot of its dialogType. */
    private List<JSONObject> speakers(String roles, List<JSONObject> lines) {
        String id = RouteShapes.ROLES.get(roles)[0];
        List<JSONObject> out = new ArrayList<>();
        Map<Object, JSONObject> read = new HashMap<>();   // the roles read of each record named, once (a preview's lines all name one)
        for (JSONObject line : lines) {
            int type = line.getIntValue("dialogType");
            JSONObject slots = read.computeIfAbsent(line.get(id), named -> roles(roles, java.util.Collections.singletonMap(id, named)).getJSONObject("data"));
            JSONObject role = slots == null || type < 0 || type >= RouteShapes.SLOTS.length ? null : slots.getJSONObject(RouteShapes.SLOTS[type]);
            out.add(role == null ? line : line.clone().fluentPut("name", role.get("name")));
        }
        return out;
    }

    /** The role at the end of a roles path (ROLES) from the record it starts at: that record where it is a role or, found by a family step, names none; else the one its avatarRoleId names (ROLE_KINDS). */
    private JSONObject role(JSONObject record, String path) {
        List<JSONObject> on = new ArrayList<>();   // the path's records, the latest first
        JSONObject r = record;
        for (String f : path.isEmpty() ? new String[0] : path.split("\\.")) {
            if (r != null) on.add(0, r);
            r = r == null ? null : f.contains("?") ? part(f, on) : r.get(f) instanceof Map ? r.getJSONObject(f) : named("id", r.get(f));
        }
        String[] kinds = RouteShapes.ROLE_KINDS.split("\\|");
        JSONObject found = r;
        if (r == null || java.util.Arrays.stream(kinds).anyMatch(k -> family(k).contains(found)) || path.contains("?") && num(r.get("avatarRoleId")) == 0) return r;
        for (String k : kinds) {
            JSONObject role = first(family(k), "avatarRoleId", r.get("avatarRoleId"));
            if (role != null) return role;
        }
        return null;
    }

    /** The first record of a family, or item of a list ("list[]": at any depth), that a roles path step asks for ("family?field=value&...": each value the field of that name of the path's latest record that holds one, else the value itself). */
    private JSONObject part(String step, List<JSONObject> on) {
        String[] f = step.split("\\?");
        java.util.function.Function<String, String> value = v -> on.stream().filter(o -> o.containsKey(v)).findFirst().map(o -> str(o.get(v))).orElse(v);
        String list = f[0].endsWith("[]") ? f[0].substring(0, f[0].length() - 2) : null;
        List<JSONObject> among = list == null ? family(f[0]) : within(on.stream().filter(o -> o.containsKey(list)).findFirst().map(o -> o.get(list)).orElse(null), new ArrayList<>());
        return among.stream().filter(p -> java.util.Arrays.stream(f[1].split("&")).allMatch(c -> {
            String k = c.substring(0, c.indexOf('='));
            return str(p.get(k)).equals(value.apply(c.substring(k.length() + 1)));
        })).findFirst().orElse(null);
    }

    /** Every object in o, at any depth (a script game's places and the roles each lists). */
    private static List<JSONObject> within(Object o, List<JSONObject> out) {
        if (o instanceof JSONObject) out.add((JSONObject) o);
        for (Object v : o instanceof Map ? ((Map<?, ?>) o).values() : o instanceof List ? (List<?>) o : new ArrayList<>()) within(v, out);
        return out;
    }

    /** The caller's record of a family: the default one (defaultRole 1), else the first. */
    JSONObject own(String fam, Long caller) {
        JSONObject own = null;
        for (JSONObject r : family(fam)) {
            if (caller != null && r.getLongValue("userId") == caller && (own == null || r.getIntValue("defaultRole") == 1)) own = r;
        }
        return own;
    }

    void copyNamed(String fam, JSONObject r) {
        if (RouteShapes.COPIES.containsKey(fam + "+")) copyNamed(fam + "+", r);   // a second record it names
        String[] copy = RouteShapes.COPIES.get(fam);
        JSONObject named = null;
        String[] by = copy == null ? null : copy[1].split("=");
        for (String f : copy == null ? new String[0] : copy[0].split("\\|")) {
            if (named == null) named = first(family(f), by[by.length - 1], r.get(by[0]));
            if (named == null) named = first(family(f), "id", r.get(by[0]));   // ids are unique: the record whose own id it is
        }
        if (named == null) return;
        if (copy.length == 2) {
            for (Map.Entry<String, Object> e : named.entrySet()) r.putIfAbsent(e.getKey(), e.getValue());
        }
        for (int i = 2; i < copy.length; i++) {
            String[] to = copy[i].split("="), each = to[to.length - 1].split("\\*"), from = each[0].replace("[]", "").split("\\."), item = from[0].split("#");
            Object v = named.get(item[0]);
            if (item.length > 1 && v instanceof List) v = ((List<?>) v).stream().filter(o -> str(((Map<?, ?>) o).get(item[1])).equals(str(r.get(item[1])))).collect(java.util.stream.Collectors.toList());   // "a=b#k.c": of the items of list b, the one whose k is the record's (a round's drama role)
            if (each[0].endsWith("[]") && v instanceof String) v = java.util.Arrays.asList(((String) v).split(","));   // "a=b[]": b's words as a list (a script's labels)
            if (from.length > 1) v = v instanceof List && !((List<?>) v).isEmpty() ? ((JSONObject) ((List<?>) v).get(0)).get(from[1]) : null;   // "a=b.c": c of list b's first (a task's condition)
            if (each.length > 1) v = lines(v, each[1].split(","));   // "a=b*c,d": a line per item of list b (a task's goals)
            r.put(to[0], v);
        }
    }

    /** Each item of a list as a line: the fields named, each in the word its value has (RouteShapes.WORDS), else as it is, with a space between. */
    private static List<String> lines(Object items, String[] fields) {
        List<String> out = new ArrayList<>();
        for (Object o : items instanceof List ? (List<?>) items : new ArrayList<>()) {
            StringBuilder line = new StringBuilder();
            for (String f : fields) {
                String[] words = RouteShapes.WORDS.get(f);
                Object value = ((Map<?, ?>) o).get(f);
                long n = num(value);
                line.append(line.length() == 0 ? "" : " ").append(words != null && n > 0 && n < words.length ? words[(int) n] : str(value));
            }
            out.add(line.toString());
        }
        return out;
    }

    /** Whether the caller's visits (VISITS) hold the record. */
    private boolean visited(JSONObject r, long caller) {
        for (String fam : RouteShapes.VISITS.values()) {
            for (JSONObject v : family(fam.split(":")[0])) if (v.getLongValue("visitorUserId") == caller && v.getLongValue("visitedId") == r.getLongValue("id")) return true;
        }
        return false;
    }

    /** Lists a record the caller read in their visits (VISITS), once, the latest first: what the route read, or the caller's record its BY id names. */
    private void visit(String route, JSONObject read, long caller) {
        String[] to = RouteShapes.VISITS.get(route).split(":");
        String fam = to[0], by = RouteShapes.BY.get(route);
        Map<String, Object> own = new HashMap<>();
        own.put("userId", caller);
        if (to.length > 1) own.put(by, read.get(by));
        List<JSONObject> named = to.length == 1 ? java.util.Collections.singletonList(read) : match(family(to[1]), own, caller, "", true);
        if (named.isEmpty()) return;
        JSONObject found = named.get(0);
        family(fam).removeIf(v -> v.getLongValue("visitorUserId") == caller && v.getLongValue("visitedId") == found.getLongValue("id"));
        JSONObject v = found.clone();
        v.put("visitedId", found.get("id"));
        v.put("visitorUserId", caller);
        v.putIfAbsent("roleName", found.get("name"));   // the browse history shows the role by roleName
        v.put("id", seq.incrementAndGet());
        family(fam).add(v);
    }

    /** Spends what the action costs (DEBITS) from the caller's capital; false when it does not cover it. */
    private boolean debit(String route, Map<String, Object> params, Long caller) {
        String[] d = RouteShapes.DEBITS.get(route);
        if (d == null) return true;
        String[] cost = d[0].split("[.=]");   // "family.field=id": the field of the record the sent id names, else of the family's newest
        JSONObject priced = null;
        for (JSONObject r : cost.length == 1 ? new ArrayList<JSONObject>() : family(cost[0])) if (cost.length < 3 || str(r.get(cost[2])).equals(str(params.get(cost[2])))) priced = r;
        for (Object sent : priced == null && cost.length == 3 ? params.values() : new ArrayList<>()) {   // none: that of the record a sent id names (a branch: the game it continues, its script)
            JSONObject via = num(sent) == 0 ? null : named("id", sent);
            if (via != null && via.get(cost[2]) != null && priced == null) priced = first(family(cost[0]), cost[2], via.get(cost[2]));
        }
        return actions.spend(caller, d[1], cost.length == 1 ? num(params.get(d[0])) : priced == null ? 0 : priced.getLongValue(cost[1]));
    }

    /** What a reader sees of records: a family with members tells the caller whether they are one; a parent carries its children, a record its author, what it names and what the rows naming it add (JOINS). */
    private List<JSONObject> view(String fam, List<JSONObject> records, Long caller) {
        if (!RouteShapes.MEMBERS.containsKey(fam) && !RouteShapes.CHILDREN.containsKey(fam) && !RouteShapes.PARENTS.containsKey(fam)
                && !RouteShapes.JOINS.containsKey(fam) && !RouteShapes.AUTHORS.containsKey(fam)) return records;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : records) out.add(view(fam, r, caller));
        return out;
    }

    JSONObject view(String fam, JSONObject r, Long caller) {
        String[] m = RouteShapes.MEMBERS.get(fam), c = RouteShapes.CHILDREN.get(fam), p = RouteShapes.PARENTS.get(fam), j = RouteShapes.JOINS.get(fam);
        String[] a = RouteShapes.AUTHORS.get(fam);
        JSONObject author = r == null || a == null ? null : first(family("user"), "userId", r.get("userId"));
        if (r == null || m == null && c == null && p == null && j == null && author == null) return r;
        JSONObject v = r.clone();
        for (String k : author == null ? new String[0] : a) {
            if (v.get(k.split("=")[0]) == null) v.put(k.split("=")[0], author.get(k.substring(k.indexOf('=') + 1)));   // "a=b": the user's b shown as a
        }
        for (String join : j == null ? new String[0] : j) {
            String[] s = join.split(":"), ids = s[2].split("="), of = (s[1] + "#userId").split("#");
            boolean count = s[0].startsWith("+"), each = s[0].contains("=");   // "*a=b": every user's rows' b
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : rows(of[0])) {
                long end = num(row.get("timeoutTime"));   // a row past its end (a paid turn; -1: none) is joined by no read
                boolean met = (end <= 0 || end >= System.currentTimeMillis()) && (ids.length == 1 ? num(row.get(ids[0])) > 0 : holds(row.get(ids[0]), r.get(ids[1]))) && (count || each || str(row.get(of[1])).equals(str(caller)));   // a row field alone: any row with it set
                for (int i = 3; met && i < s.length; i++) {   // each condition the row meets
                    String[] cond = s[i].split("=");
                    if (cond[0].endsWith("<")) met = num(row.get(cond[0].replace("<", ""))) <= num(term(r, cond[1]));   // "a<=b": up to the record's b (its place among the rows)
                    else met = cond.length == 1 ? num(row.get(cond[0])) > 0 : str(row.get(cond[0])).equals(term(r, cond[1]));
                }
                if (met) rows.add(row);
            }
            int n = rows.size();
            if (s[0].startsWith("*")) v.put(s[0].substring(1).split("=")[0], each ? rows.stream().map(row -> row.get(s[0].split("=")[1])).collect(java.util.stream.Collectors.toList()) : rows);
            else if (s[0].startsWith("@")) {   // the caller's row itself, as of now
                JSONObject row = n == 0 ? null : rows.get(n - 1).clone();
                if (row != null) row.put("sysTime", System.currentTimeMillis());
                v.put(s[0].substring(1), row);
            }
            else if (count) v.put(s[0].substring(1), v.getLongValue(s[0].substring(1)) + n);
            else if (n > 0 || java.util.Arrays.stream(j).filter(o -> o.startsWith(s[0] + ":")).findFirst().get().equals(join)) v.put(s[0], n > 0 ? 1 : 0);   // a flag several joins give (isLike, by kind): the first sets it, the others only raise it
        }
        if (p != null && first(family(p[1]), p[2], r.get(p[2])) != null) v.put(p[0], first(family(p[1]), p[2], r.get(p[2])));
        if (p != null && v.get(p[0]) instanceof JSONObject) v.put(p[0], view(p[1], v.getJSONObject(p[0]), caller));   // shown as its own reads show it (a seat's user: AUTHORS)
        if (m != null) {
            boolean member = false;
            for (JSONObject row : family(m[1])) {
                member |= str(row.get(m[2])).equals(str(r.get(m[2]))) && str(row.get("userId")).equals(str(caller));
            }
            v.put(m[0], member ? 1 : 0);
        }
        for (String key = fam; RouteShapes.CHILDREN.containsKey(key); key += "+") {   // each list it carries ("a+": another, a post's 合拍 beside its topics)
            c = RouteShapes.CHILDREN.get(key);
            List<JSONObject> children = new ArrayList<>();
            String[] set = c[2].split(":"), id = set[0].split("=");   // "a=b": the child's a names the record's b (an option its branch); ":c": only children with c set (a comment with a file)
            Object own = r.get(id[id.length - 1]);   // the record's id, or the list of keys it was sent (a post's topic names); none: no children
            for (String f : c[1].split("\\|")) for (JSONObject child : family(f.replace("@", ""))) {   // of one family, or of each ("a|b")
                if (own == null || !(own instanceof List ? ((List<?>) own).contains(child.get(id[0])) : str(child.get(id[0])).equals(str(own)))) continue;
                if (java.util.Arrays.stream(set).skip(1).anyMatch(k -> str(child.get(k)).isEmpty())) continue;
                JSONObject shown = f.startsWith("@") ? view(f.substring(1), child, caller) : c.length > 3 ? child.clone() : child;   // "@a": as its own reads show it (a comment's author)
                carried(child, shown, c, false);   // with the fields its entry names, where it has none of its own
                children.add(shown);
            }
            v.put(c[0], children);
        }
        return v;
    }

    /** The fields a child carries under the names its entry gives (CHILDREN: "a=b", b as a; "a=b.c", c of b's first; "a.c=b", a list of one record with b as c, of one for each where b is a list, in place of its own a where a is b); over: in place of its own. */
    private static void carried(JSONObject child, Map<String, Object> to, String[] c, boolean over) {
        for (int i = 3; i < c.length; i++) {
            String[] f = c[i].split("="), from = f[1].split("\\."), into = f[0].split("\\.");
            Object v = child.get(from[0]);
            if (from.length > 1) v = v instanceof List && !((List<?>) v).isEmpty() ? ((JSONObject) ((List<?>) v).get(0)).get(from[1]) : null;
            if (into.length > 1 && v != null) v = (v instanceof List ? (List<?>) v : java.util.Collections.singletonList(v)).stream().map(x -> new JSONObject(java.util.Collections.singletonMap(into[1], x))).collect(java.util.stream.Collectors.toList());
            if (v != null && (over || !to.containsKey(into[0]) || into[0].equals(from[0]))) to.put(into[0], v);
        }
    }

    /** The filters a read is sent in its page's codes (PICKS), and the user it names, taken out of what its records are matched by. */
    private static Map<String, Object> picks(String route, Map<String, Object> params) {
        Map<String, Object> picks = new HashMap<>();
        for (String p : RouteShapes.PICKS.getOrDefault(route, new String[0])) {
            String key = p.split("=")[0];
            if (params.containsKey(key)) picks.put(key, params.remove(key));
        }
        if (RouteShapes.PICKS.containsKey(route) && params.containsKey("userId")) picks.put("userId", params.remove("userId"));
        return picks;
    }

    /** The records that meet each code a read is sent (PICKS) as the user it names (else the caller) reads them. */
    private List<JSONObject> picked(String route, String fam, List<JSONObject> records, Map<String, Object> picks, Long caller) {
        Long who = num(picks.get("userId")) != 0 ? Long.valueOf(num(picks.get("userId"))) : caller;   // no user named and none signed in (a visitor): null, not unboxed
        List<String[]> tests = new ArrayList<>();   // the tests of the codes sent
        for (String p : RouteShapes.PICKS.getOrDefault(route, new String[0])) {
            String[] code = p.split(":")[0].split("=");
            if (str(picks.get(code[0])).equals(code[1])) tests.add(p.split(":")[1].split("(?<=[=<])|(?=[=<])"));
        }
        if (!tests.isEmpty()) records.removeIf(r -> {
            JSONObject v = view(fam, r, who);   // once a record, for every test
            for (String[] test : tests) {
                String have = str(v.get(test[0])), want = term(v, test[2]);
                if (test[1].equals("<") ? num(have) >= num(want) : !("|" + want + "|").contains("|" + have + "|")) return true;
            }
            return false;
        });
        return records;
    }

    /** Records in a read's sort (SORTS): by a field, the highest first (the lowest when the sort sent asks isAsc), stable; a code or sort not sent leaves them. */
    private static List<JSONObject> sorted(String route, List<JSONObject> found, Map<String, Object> params) {
        for (String sort : RouteShapes.SORTS.getOrDefault(route, new String[0])) {
            String[] s = sort.split("[=:]");
            Object sent = sort.endsWith("{}") ? params.get(sort.substring(0, sort.length() - 2)) : null;
            Map<?, ?> asked = sent instanceof Map ? (Map<?, ?>) sent : java.util.Collections.emptyMap();   // {orderByField, isAsc}
            String field = s.length > 2 ? (str(params.get(s[0])).equals(s[1]) ? s[2] : "")
                    : sent != null ? java.util.regex.Pattern.compile("_([a-z])").matcher(str(asked.get("orderByField"))).replaceAll(m -> m.group(1).toUpperCase())   // used_num names usedNum
                    : sort.endsWith("{}") ? "" : sort;
            java.util.Comparator<JSONObject> by = java.util.Comparator.comparingLong(r -> r.getLongValue(field));
            if (!field.isEmpty()) found.sort(Boolean.TRUE.equals(asked.get("isAsc")) ? by : by.reversed());
        }
        return found;
    }

    /** A condition's term: a value, or (a lower-case name) that field of the record (JOINS, PICKS). */
    private static String term(JSONObject r, String t) {
        return t.matches("[a-z]\\w*") ? str(r.get(t)) : t;
    }

    /** Records in a read's order (ORDER): by a field, lowest first; by a chain ("a=b"), from the newest first that follow none of them. */
    private static List<JSONObject> ordered(List<JSONObject> found, String[] by) {
        if (by.length == 1) {
            found.sort(java.util.Comparator.comparingLong(r -> r.getLongValue(by[0])));
            return found;
        }
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (JSONObject r : found) ids.add(str(r.get(by[1])));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : found) if (!ids.contains(str(r.get(by[0])))) chain(found, r, by, out);
        return out;
    }

    /** A record, then the records that follow it (the newest first), each with those that follow it. */
    private static void chain(List<JSONObject> found, JSONObject r, String[] by, List<JSONObject> out) {
        out.add(r);
        for (JSONObject next : found) if (str(next.get(by[0])).equals(str(r.get(by[1])))) chain(found, next, by, out);
    }

    /**
     * The line shown right before a line of a chain (ORDER "preDialogId=id", each line's followers newest first), among the lines
     * of its own event, story (at its level) or script: the last shown of the newer lines after the same line, else that line (a
     * first line's: 0, when no newer first line is shown before it).
     */
    private static Object shownBefore(List<JSONObject> records, JSONObject line, String idKey) {
        List<JSONObject> own = new ArrayList<>();
        for (JSONObject r : records) {
            boolean same = true;
            for (String k : new String[]{"avatarEventEntityId", "parentDialogEntityId", "avatarAiWorldDramaId", "parentDialogId", "avatarScriptId"}) same &= num(r.get(k)) == num(line.get(k));
            if (same) own.add(r);
        }
        Object before = line.get("preDialogId");
        for (JSONObject last = oldestAfter(own, before, line.getLongValue("id")); last != null; last = oldestAfter(own, before, 0)) {
            before = last.get(idKey);
        }
        return before;
    }

    /** The oldest of the records that follow a line (preDialogId) and are newer than the given id: the last shown of them. */
    static JSONObject oldestAfter(List<JSONObject> records, Object pre, long newerThan) {
        JSONObject oldest = null;
        for (JSONObject r : records) {
            if (str(r.get("preDialogId")).equals(str(pre)) && r.getLongValue("id") > newerThan && (oldest == null || r.getLongValue("id") < oldest.getLongValue("id"))) oldest = r;
        }
        return oldest;
    }

    /** Records with the sent ids that their read's joins name, where they hold none of their own (the photo whose shares flag a world, the role whose lines count on a template). */
    private static List<JSONObject> withSent(String route, List<JSONObject> found, Map<String, Object> params) {
        String joins = String.join(":", RouteShapes.JOINS.getOrDefault(route, new String[0]));
        found.replaceAll(r -> {
            JSONObject v = r.clone();
            for (Map.Entry<String, Object> e : idParams(params).entrySet()) if (joins.contains("=" + e.getKey()) && num(v.get(e.getKey())) == 0) v.put(e.getKey(), e.getValue());
            return v;
        });
        return found;
    }

    /** A write's answer as its route names the fields (AS), the record stored as it is. */
    private static JSONObject as(String route, JSONObject record) {
        return record == null ? null : as(route, java.util.Collections.singletonList(record)).get(0);
    }

    /** Records as a reader names their fields (AS: "a=b" shows field b as a too). */
    private static List<JSONObject> as(String route, List<JSONObject> records) {
        String[] as = RouteShapes.AS.get(route);
        if (as == null) return records;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : records) {
            JSONObject v = r.clone();
            for (String a : as) v.putIfAbsent(a.split("=")[0], r.get(a.split("=")[1]));
            for (String a : as) if (RouteShapes.WORDS.containsKey(a.split("=")[1]) && r.get(a.split("=")[0]) == null) v.put(a.split("=")[0], lines(java.util.Collections.singletonList(r), new String[]{a.split("=")[1]}).get(0));   // a field with words (WORDS) read as another shows its word (a suit's type as its name)
            out.add(v);
        }
        return out;
    }

    /** An edit that names no record of its own family (its id absent or 0) creates one; one that names it changes it. */
    private static boolean ownIdUnset(String fam, String idKey, Map<String, Object> params) {
        String noun = fam.substring(fam.indexOf('/') + 1).toLowerCase();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String k = e.getKey();
            if (isIdKey(k) && (k.equals(idKey) || k.toLowerCase().contains(noun)) && num(e.getValue()) != 0) return false;
        }
        return true;
    }

    private static JSONObject wrap(JSONObject record, String field) {
        if (record == null) return null;
        JSONObject w = new JSONObject(true);
        w.put(field, record);
        for (Map.Entry<String, Object> e : record.entrySet()) {
            if (e.getValue() instanceof List || e.getValue() instanceof Map) w.put(e.getKey(), e.getValue());
        }
        return w;
    }

    /** "group:field,field=v:key=value": how many records with that value each value of the fields has (a field written with =v only under v, and always: 0 when no record counts). */
    private static Map<String, Integer> groups(List<JSONObject> records, String[] spec) {
        Map<String, Integer> out = new LinkedHashMap<>();
        String[] only = spec.length > 2 ? spec[2].split("=") : null;
        for (JSONObject r : records) {
            for (String field : spec[1].split(",")) {
                String[] f = field.split("=");
                String key = str(r.get(f[0]));
                if (f.length > 1 && !key.equals(f[1])) continue;
                out.putIfAbsent(key, 0);   // every value the records have, with none that counts too
                if (only == null || str(r.get(only[0])).equals(only[1])) out.merge(key, 1, Integer::sum);
            }
        }
        for (String field : spec[1].split(",")) if (field.contains("=")) out.putIfAbsent(field.split("=")[1], 0);
        return out;
    }

    /** "name=max:field" or "name=sum:field" for each name. */
    private static JSONObject totals(List<JSONObject> records, String[] spec) {
        JSONObject t = new JSONObject(true);
        for (String s : spec) {
            String[] f = s.split("[=:]");
            long n = 0;
            for (JSONObject r : records) n = f[1].equals("max") ? Math.max(n, r.getLongValue(f[2])) : n + r.getLongValue(f[2]);
            t.put(f[0], n);
        }
        return t;
    }

    private static long sum(List<JSONObject> records, String field) {
        long n = 0;
        for (JSONObject r : records) n += r.getLongValue(Character.toLowerCase(field.charAt(0)) + field.substring(1));
        return n;
    }

    private JSONObject scalar(String shape, int n, JSONObject record) {
        switch (shape) {
            case "int": return ok(n);
            case "long": return ok(record == null ? 0L : record.getLongValue("id"));
            case "string": return ok(record == null ? "" : record.getString("id"));
            case "bool": return ok(n > 0);
            default:
                if (shape.startsWith("value:")) return ok(record == null ? null : record.get(shape.substring(6)));
                return ok(shape.startsWith("wrap:") ? wrap(record, shape.substring(5)) : record);
        }
    }

    /** A read's answer, as its route gives it to the caller (an action answered with what its screen reads again). */
    JSONObject reread(String path, Map<String, Object> params, Long caller) {
        String[] seg = path.split("/");
        return generic(path, seg[seg.length - 2], seg[seg.length - 1], new HashMap<>(params), caller);
    }

    JSONObject read(List<JSONObject> found, String shape, Map<String, Object> params) {
        JSONObject one = found.isEmpty() ? null : found.get(0);
        switch (shape) {
            case "int": return ok(found.size());
            case "long": return ok(one == null ? 0L : one.getLongValue("id"));
            case "bool": return ok(one != null);
            case "string": return ok(one == null ? "" : one.getString("id"));
            case "object": return ok(one);
            case "any": {   // one of the records made from the record their reader reads with them (PARENTS: a theatre from its play), drawn at random
                List<JSONObject> made = new ArrayList<>();
                for (JSONObject r : found) if (madeFrom(r) != r) made.add(r);
                return ok(made.isEmpty() ? null : made.get(actions.random.nextInt(made.size())));
            }
            default:
                if (shape.startsWith("value:") && shape.split(":").length > 2) return ok(one == null ? Integer.valueOf(shape.split(":")[2]) : one.get(shape.split(":")[1]));   // a status before any write sets it
                if (shape.startsWith("value:")) return ok(one == null ? "" : one.get(shape.substring(6)));   // none: an empty text, as "string" answers
                if (shape.startsWith("group:")) return ok(groups(found, shape.split(":")));
                if (shape.startsWith("values:")) return ok(found.stream().map(r -> r.get(shape.substring(7)))   // a list field gives its items
                        .flatMap(v -> v instanceof List ? ((List<?>) v).stream() : java.util.stream.Stream.of(v)).collect(java.util.stream.Collectors.toList()));
                if (shape.startsWith("wrap:")) return ok(wrap(one, shape.substring(5)));
                if (shape.startsWith("total:")) return ok(totals(found, shape.substring(6).split(",")));
                if (shape.startsWith("slots:") && !found.isEmpty()) {
                    String[] s = shape.split(":");
                    List<JSONObject> slots = new ArrayList<>();
                    for (int i = 1; i <= Integer.parseInt(s[2]); i++) {
                        JSONObject slot = null;
                        for (JSONObject r : found) if (slot == null && num(r.get(s[1])) == i) slot = r;
                        if (slot == null) {
                            slot = new JSONObject(true);
                            slot.put(s[1], i);
                        }
                        slots.add(slot);
                    }
                    found = slots;
                }
                if (shape.startsWith("by:")) {   // one row per value of the field (its first record's fields), with the records of that value
                    String[] s = shape.split(":"), run = s.length > 3 && s[3].contains("=") ? s[3].split("=") : null;   // "a=v": a run of records whose a is v is one row (a branch's options)
                    Map<String, JSONObject> rows = shape.endsWith(":ordered") ? new LinkedHashMap<>() : new java.util.TreeMap<>(java.util.Comparator.comparing(String::length).thenComparing(k -> k));   // 9 before 10, unless the read ordered them
                    JSONObject last = null;
                    for (JSONObject r : found) {
                        boolean joined = run != null && last != null && str(last.get(run[0])).equals(run[1]) && str(r.get(run[0])).equals(run[1]);
                        JSONObject row = joined ? last : rows.computeIfAbsent(str(r.get(s[1])), k -> r.clone());
                        row.computeIfAbsent(s[2], k -> new com.alibaba.fastjson.JSONArray());
                        row.getJSONArray(s[2]).add(r);
                        last = row;
                    }
                    found = new ArrayList<>(rows.values());
                }
                if (shape.startsWith("rows:")) {
                    List<JSONObject> rows = new ArrayList<>();
                    for (JSONObject r : found) rows.add(wrap(r, shape.substring(5)));
                    found = rows;
                }
                List<JSONObject> page = page(found, params);
                if (shape.startsWith("page:")) {   // {field: the page, totalCount (or the count the shape names)}
                    String[] p = shape.split(":");
                    JSONObject w = new JSONObject(true);
                    w.put(p[1], new ArrayList<>(page));
                    w.put(p.length > 2 ? p[2] : "totalCount", found.size());
                    return ok(w);
                }
                return envelope(OK, null, new ArrayList<>(page), found.size());
        }
    }

    /** The rows of the page that pageNum and pageSize name (10 a page unless given); all of them without a pageNum. */
    private static List<JSONObject> page(List<JSONObject> found, Map<String, Object> params) {
        long pageNum = num(params.get("pageNum"));
        long pageSize = num(params.get("pageSize"));
        if (pageNum <= 0) return found;
        if (pageSize <= 0) pageSize = 10;
        int from = (int) Math.min(found.size(), (pageNum - 1) * pageSize);
        return found.subList(from, (int) Math.min(found.size(), from + pageSize));
    }

    JSONObject store(String fam, String idKey, Map<String, Object> params, Long caller, boolean bigId) {
        long id = bigId ? BIG_IDS + seq.incrementAndGet() : seq.incrementAndGet();
        JSONObject r = new JSONObject(true);
        r.putAll(params);
        String noun = fam.substring(fam.indexOf('/') + 1).toLowerCase();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String k = e.getKey();
            if (isIdKey(k) && num(e.getValue()) == 0 && k.toLowerCase().contains(noun)) r.put(k, id);
        }
        r.put("id", id);
        for (String k : params.keySet()) {
            if (k.equalsIgnoreCase(idKey)) idKey = k;   // fastjson reads names without case: the record's own id keeps its spelling
        }
        if (num(r.get(idKey)) == 0) r.put(idKey, id);
        if (num(r.get("userId")) == 0 && caller != null && !RouteShapes.CATALOGUES.contains(fam)) r.put("userId", caller);
        long now = System.currentTimeMillis();
        r.put("createTime", now);
        r.put("modifyTime", now);
        copyNamed(fam, r);
        actions.defaults(fam, r);
        family(fam).add(r);
        for (String made = fam; RouteShapes.PARTS.containsKey(made); made += "+") {   // its own copies of the operator's records it is made with (a game's performer parts, and (+) its tasks)
            String[] parts = RouteShapes.PARTS.get(made), of = parts[0].split("<");
            boolean other = of.length > 1;   // copies of another family's records (a world's tasks): those of its world only
            for (JSONObject t : new ArrayList<>(family(of[of.length - 1]))) {
                if (num(t.get(parts[1])) != 0 || (other || num(t.get(parts[2])) != 0) && !str(t.get(parts[2])).equals(str(r.get(parts[2])))) continue;   // a copy already (a game's part), or another world's role
                if (other && family(of[0]).stream().anyMatch(c -> num(c.get(parts[1])) == id && t.keySet().stream().anyMatch(k -> !k.equals("id") && isIdKey(k) && num(t.get(k)) == t.getLongValue("id") && num(c.get(k)) == num(t.get(k))))) continue;   // one it has already, by an operator's record that names it
                Map<String, Object> part = new HashMap<>(t);
                part.keySet().removeIf(k -> k.equals("userId") || (other ? !isIdKey(k) || k.equals("id") : isIdKey(k) && num(t.get(k)) == t.getLongValue("id")));   // its own ids and owner are the copy's; another family's record it names by its ids
                part.put(parts[1], id);
                JSONObject copy = store(of[0], "id", part, r.getLong("userId"), false);
                for (int i = 3; i < parts.length; i++) copy.put(parts[i], copy.get("id"));   // the ids a copy has of its own (a game's task, as its claim and its story name it)
            }
        }
        return r;
    }

    /**
     * Records whose fields equal every sent value; paging and empty or 0 values are left out. A
     * strict match (update, delete) needs every key (of a list of ids, one of them: told) and at least one value. A read tells a key its
     * records lack otherwise (told). A route about the caller's own things (My..., ...Backpack...,
     * ...ByUserId) that names no user reads the caller's; a recommendation is for its viewer, so the
     * caller's own ids (their user, their role) do not filter it.
     */
    private List<JSONObject> match(List<JSONObject> records, Map<String, Object> params, Long caller, String last, boolean strict) {
        Map<String, Object> filter = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String k = e.getKey(), v = str(e.getValue());
            if (v.isEmpty() || v.equals("0") || k.equals("pageNum") || k.equals("pageSize") || k.startsWith("sort") || k.startsWith("order") || k.equals("uuid")) continue;   // a device's uuid names the asker (a visitor), not what it reads
            JSONObject ref = isIdKey(k) && last.contains("Recommend") ? named(k, v) : null;
            if (ref != null && caller != null && ref.getLongValue("userId") == caller) continue;
            filter.put(k, e.getValue() instanceof List ? e.getValue() : v);
        }
        if (!filter.containsKey("userId") && caller != null && (last.matches(".*(My|Backpack).*|.*ByUserId") || "1".equals(filter.get("my")))) {   // (or sent my 1: AI创剧's 我创作的)
            filter.put("userId", String.valueOf(caller));
        }
        List<JSONObject> out = new ArrayList<>();
        if (strict && filter.isEmpty()) return out;
        Map<String, JSONObject> refs = new HashMap<>();
        for (Map.Entry<String, Object> e : filter.entrySet()) {
            if (!strict && isIdKey(e.getKey())) refs.put(e.getKey(), shared(records, e.getKey(), e.getValue()));
        }
        for (JSONObject r : records) {
            boolean ok = true;
            JSONObject made = null;   // a record made from another (a theatre from its play) is also told by that one's fields (its IP)
            for (Map.Entry<String, Object> e : filter.entrySet()) {
                if (r.containsKey(e.getKey()) || strict && !(e.getValue() instanceof List)) ok = str(e.getValue()).equals(str(r.get(e.getKey())));
                else ok = told(made != null ? made : (made = madeFrom(r)), e.getKey(), e.getValue(), refs.get(e.getKey()));
                if (!ok) break;
            }
            if (ok) out.add(r);
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return out;
    }

    /**
     * Whether a record passes a read's key that it lacks: a search word (legionNameLike, findName,
     * searchName) is in a field named like it, and so is one word of a list of names (ipNameList: the
     * typed words, IPs and labels of a search page, in a theatre's name or its IP); another list
     * (videoStatusList) holds the value of its field, or a list field (labels) each of its items; the id of another record (esSubjectId names a
     * topic) is matched by the fields of that record the records share (shared: the topic's
     * subjectContent among the post's). Any other key, and a word or list that the record has no such
     * field for, is left out.
     */
    private static boolean told(JSONObject r, String k, Object v, JSONObject shared) {
        String word = k.endsWith("Like") ? k.substring(0, k.length() - 4) : k.matches("(find|search)[A-Z].*|[a-z]+NameList") && !isIdKey(k) ? k.replaceFirst("^[a-z]+", "").replaceFirst("List$", "") : null;
        boolean seen = shared != null, held = false;
        for (Map.Entry<String, Object> f : r.entrySet()) {
            String key = f.getKey();
            if (word != null && key.toLowerCase().endsWith(word.toLowerCase())) {
                seen = true;
                for (Object w : v instanceof List ? (List<?>) v : java.util.Collections.singletonList(v)) held |= str(f.getValue()).contains(str(w));
            } else if (v instanceof List && k.equals(key + "List")) {
                seen = true;
                held |= ((List<?>) v).isEmpty() || holds(v, f.getValue());
            } else if (v instanceof List && f.getValue() instanceof List && k.equals(key.replaceFirst("s$", "List"))) {   // a list (labelList) for the record's list (labels): it holds each of them
                seen = true;
                held |= ((List<?>) v).stream().allMatch(w -> holds(f.getValue(), w));
            } else if (shared != null && shared.containsKey(key)) {
                held |= holds(f.getValue(), shared.get(key));
            }
        }
        return !seen || held;
    }

    /**
     * What an id that records lack names, in their terms: the record it names (by the id itself, else
     * by its tail: esSubjectId names subjectId 9) gives its fields that start with its noun and that
     * the records carry too (a topic's subjectContent, which posts list). Null when there are none.
     */
    private JSONObject shared(List<JSONObject> records, String k, Object v) {
        String tail = k.replaceFirst("^[a-z]+(?=[A-Z])", "");
        String by = named(k, v) != null || tail.length() < 3 ? k : Character.toLowerCase(tail.charAt(0)) + tail.substring(1);
        String noun = by.substring(0, by.length() - 2);
        JSONObject named = named(by, v), shared = new JSONObject();
        for (JSONObject r : named == null || noun.isEmpty() ? new ArrayList<JSONObject>() : records) {
            for (String f : r.keySet()) if (!isIdKey(f) && f.startsWith(noun) && named.containsKey(f)) shared.put(f, named.get(f));
        }
        return shared.isEmpty() ? null : shared;
    }

    /** A record with the fields it lacks of the record it was made from (PARENTS: a theatre's play), else itself. */
    private JSONObject madeFrom(JSONObject r) {
        for (String[] p : RouteShapes.PARENTS.values()) {
            JSONObject from = num(r.get(p[2])) == 0 ? null : first(family(p[1]), p[2], r.get(p[2]));
            if (from == null) continue;
            JSONObject made = from.clone();
            made.putAll(r);
            return made;
        }
        return r;
    }

    /** A value or one of a list's values equals the wanted one. */
    private static boolean holds(Object have, Object want) {
        if (!(have instanceof List)) return str(have).equals(str(want));
        for (Object o : (List<?>) have) if (str(o).equals(str(want))) return true;
        return false;
    }

    /** The record an id names: the one whose own id it is, else the first that carries it. */
    private JSONObject named(String key, Object value) {
        JSONObject any = null;
        for (List<JSONObject> fam : families.values()) {
            for (JSONObject r : fam) {
                if (!str(value).equals(str(r.get(key)))) continue;
                if (str(value).equals(str(r.get("id")))) return r;
                if (any == null) any = r;
            }
        }
        return any;
    }

    /** The record a sent id names by its own id, as the request names it (the sent values over it); null when none does. */
    private JSONObject sent(Map<String, Object> params) {
        for (Object id : idParams(params).values()) {
            JSONObject r = num(id) == 0 ? null : named("id", id);
            if (r == null) continue;
            JSONObject v = r.clone();
            v.putAll(params);
            return v;
        }
        return null;
    }

    private static Map<String, Object> idParams(Map<String, Object> params) {
        Map<String, Object> ids = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (isIdKey(e.getKey()) && !e.getKey().equals("userId")) ids.put(e.getKey(), e.getValue());
        }
        return ids;
    }

    private static boolean isIdKey(String k) {
        return k.equals("id") || k.endsWith("Id");
    }

    /** "selectAvatarRoleListByUserId" in module "avatar" gives "role"; "add", "addNew" and, in module "theatre", "addNewTheatre" give "". */
    static String noun(String module, String seg) {
        String n = seg.endsWith("Edit") ? seg.substring(0, seg.length() - 4) : seg.substring(RouteShapes.verb(seg).length());   // scriptRoleEdit edits a scriptRole
        n = n.split("List|By|Page|Detail|Info|Num|Count", -1)[0].toLowerCase().replaceAll("\\d+$", "");   // addVideo1: a trailing number is the route's version
        if (n.startsWith("new")) n = n.substring(3);   // addNew, addNewTheatre, selectNewList: the module's own records
        String m = module.toLowerCase();
        if (n.startsWith(m)) n = n.substring(m.length());
        if (m.endsWith(n)) n = "";
        return n;
    }

    /** The id a family's records are stored under: the one the table names (FAMILIES), else its noun's. */
    static String rowId(String fam) {
        String named = RouteShapes.idKey(fam, fam);
        return named != null ? named : idKey(fam.split("/")[0], fam.split("/")[1]);
    }

    /**
     * The id field a new record gets: avatar + role gives avatarRoleId, question + "" gives questionId; a noun that starts with
     * the module's last words names them once (avatarEvent + EventTemplateCustom gives avatarEventTemplateCustomId).
     */
    private static String idKey(String module, String noun) {
        if (noun.isEmpty()) return (module.isEmpty() ? "" : module) + "Id";
        String n = Character.toUpperCase(noun.charAt(0)) + noun.substring(1);
        for (int i = 1; i < module.length(); i++) {
            String tail = module.substring(i);
            if (Character.isUpperCase(tail.charAt(0)) && n.startsWith(tail) && n.length() > tail.length() && Character.isUpperCase(n.charAt(tail.length()))) {
                n = n.substring(tail.length());
                break;
            }
        }
        return module + n + "Id";
    }

    /** The noun as the route's segment spells it: "eventtemplatecustom" of "addEventTemplateCustom" is "EventTemplateCustom". */
    private static String spelled(String seg, String noun) {
        int i = seg.toLowerCase().indexOf(noun);
        return noun.isEmpty() || i < 0 ? noun : seg.substring(i, i + noun.length());
    }

    // ---------------------------------------------------------------- helpers

    /** A family's records; those keeping a list of items (RouteShapes.ITEMS), the newest for what they name, as a row per item over their own fields. */
    private List<JSONObject> rows(String name) {
        String[] items = RouteShapes.ITEMS.containsKey(name) ? RouteShapes.ITEMS.get(name).split(":") : null;
        if (items == null) return family(name);
        Map<String, JSONObject> newest = new LinkedHashMap<>();
        for (JSONObject r : family(name)) newest.put(str(r.get(items[1])), r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : newest.values()) for (Object item : r.get(items[0]) instanceof List ? r.getJSONArray(items[0]) : new ArrayList<>()) {
            JSONObject row = r.clone();
            row.remove(items[0]);
            row.putAll((JSONObject) item);
            rows.add(row);
        }
        return rows;
    }

    List<JSONObject> family(String name) {
        return families.computeIfAbsent(name, k -> new ArrayList<>());
    }

    java.util.Collection<List<JSONObject>> families() {
        return families.values();
    }

    private static JSONObject first(List<JSONObject> records, String key, Object value) {
        String v = str(value);
        if (v.isEmpty()) return null;
        for (JSONObject r : records) {
            if (v.equals(str(r.get(key)))) return r;
        }
        return null;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static long num(Object o) {
        try {
            return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Success says so ("成功", which the play editor's publish checks). */
    static JSONObject ok(Object data) {
        return envelope(OK, "成功", data, null);
    }

    static JSONObject envelope(String code, String message, Object data, Integer count) {
        JSONObject e = new JSONObject(true);
        e.put("code", code);
        e.put("message", message);
        e.put("data", data);
        if (count != null) e.put("count", count);
        return e;
    }
}
