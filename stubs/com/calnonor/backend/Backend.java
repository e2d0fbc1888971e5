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

    private static final long BIG_IDS = 1L << 32;   // ids read back as Java long by the callers need to exceed int
    private final AtomicLong seq = new AtomicLong();
    private final AtomicLong pushSeq = new AtomicLong();
    private final Map<String, List<JSONObject>> families = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();            // xq-token -> userId
    private final Map<String, Long> smsRequests = new HashMap<>();       // mobile -> time the code was asked for
    private final Map<Long, JSONObject> pending = new LinkedHashMap<>(); // retry -> {userId, frame}
    private final Map<String, byte[]> objects = new HashMap<>();         // OSS object key -> bytes
    private final Map<Long, String> imSigns = new HashMap<>();           // userId -> IM sign handed out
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
            case "user/findUserMainByUserName":
                return ok(first(family("user"), "nickName", params.get("userName")));
            case "user/modifyUserMain":
            case "user/useAiHeadImg":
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
                return done != null ? done : generic(path, module, last, params, caller);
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
        user.put("newUser", created ? 1 : 0);
        user.put("newRegisterUser", created);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getLong("userId"));
        JSONObject answer = (JSONObject) user.clone();
        answer.put("token", token);
        return ok(answer);
    }

    private JSONObject findUser(Map<String, Object> params, Long caller, String token) {
        long userId = num(params.get("userId"));
        if (userId <= 0 && caller != null) userId = caller;
        JSONObject user = first(family("user"), "userId", userId);
        if (user == null) return ok(null);
        JSONObject answer = (JSONObject) user.clone();
        if (caller != null && caller == userId) answer.put("token", token);
        return ok(answer);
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
        if (first(family("user"), "userId", userId) == null) return ok(null);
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
        invite.put("userList", userList);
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
            JSONObject channelRoom = store("avatarChannel/channelRoom", "avatarChannelRoomId", room, inviter, false);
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
        JSONObject frame = new JSONObject(true);
        frame.put("type", type);
        frame.put("content", content);
        frame.put("avatarVersion", System.currentTimeMillis() * 1000 + retry % 1000);
        frame.put("retry", retry);
        for (JSONObject e : extra) frame.putAll(e);
        JSONObject entry = new JSONObject();
        entry.put("userId", userId);
        entry.put("frame", frame.toJSONString());
        pending.put(retry, entry);
        deliver(userId, entry.getString("frame"));
    }

    /** A socket opened on path (token or visitor uuid): hands it what is still queued for its user. */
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
        String op = RouteShapes.op(last);
        String shape = RouteShapes.shape(path, op);
        String noun = noun(module, last);
        String fam = RouteShapes.family(module.isEmpty() ? noun : noun.isEmpty() ? module : module + "/" + noun);
        String idKey = idKey(module, noun);
        if (op.equals(RouteShapes.LIST) || op.equals(RouteShapes.ONE) || op.equals(RouteShapes.COUNT)) {
            return read(match(family(fam), params, caller, last, false), shape, params);
        }
        if (op.equals(RouteShapes.UPDATE) || op.equals(RouteShapes.DELETE)) {
            // Records named by the sent ids; without ids, the caller's own records of this family.
            Map<String, Object> filter = idParams(params);
            boolean byIds = !filter.isEmpty();
            if (!byIds) filter.put("userId", caller);
            List<JSONObject> found = match(family(fam), filter, caller, last, true);
            if (op.equals(RouteShapes.DELETE)) {
                family(fam).removeAll(found);
                if (shape.equals("list")) return read(match(family(fam), new HashMap<>(), caller, "My", false), shape, params);
                return scalar(shape, found.size(), found.isEmpty() ? null : found.get(0));
            }
            boolean created = found.isEmpty() && caller != null && (!byIds || Actions.createsNamed(filter, idKey));
            if (created) {
                found.add(store(fam, idKey, params, caller, shape.equals("long")));   // first write of a per-user record
            }
            for (JSONObject r : found) {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (!isIdKey(e.getKey()) && e.getValue() != null && !Actions.unset(r, e.getKey(), e.getValue())) r.put(e.getKey(), e.getValue());
                }
                r.put("modifyTime", System.currentTimeMillis());
                Actions.updated(last, r, created);
            }
            if (shape.equals("list")) return read(found, shape, params);
            return scalar(shape, found.size(), found.isEmpty() ? null : found.get(0));
        }
        if (op.equals(RouteShapes.ACTION)) {   // an action naming a stored record changes it rather than adding one
            JSONObject named = actions.named(fam, idKey, module, last, params, caller);
            if (named != null) return shape.equals("list") ? read(java.util.Collections.singletonList(named), shape, params) : scalar(shape, 1, named);
        }
        // create and every other action (invite, join, quit, give, vote...) keep what they were sent
        JSONObject result = store(fam, idKey, params, caller, shape.equals("long"));
        if (shape.equals("list")) return read(match(family(fam), new HashMap<>(), caller, "My", false), shape, params);
        return scalar(shape, 1, result);
    }

    private JSONObject scalar(String shape, int n, JSONObject record) {
        switch (shape) {
            case "int": return ok(n);
            case "long": return ok(record == null ? 0L : record.getLongValue("id"));
            case "string": return ok(record == null ? "" : record.getString("id"));
            case "bool": return ok(n > 0);
            default: return ok(record);
        }
    }

    private JSONObject read(List<JSONObject> found, String shape, Map<String, Object> params) {
        JSONObject one = found.isEmpty() ? null : found.get(0);
        switch (shape) {
            case "int": return ok(found.size());
            case "long": return ok(one == null ? 0L : one.getLongValue("id"));
            case "bool": return ok(one != null);
            case "string": return ok(one == null ? "" : one.getString("id"));
            case "object": return ok(one);
            default:
                long pageNum = num(params.get("pageNum"));
                long pageSize = num(params.get("pageSize"));
                List<JSONObject> page = found;
                if (pageNum > 0) {
                    if (pageSize <= 0) pageSize = 10;
                    int from = (int) Math.min(found.size(), (pageNum - 1) * pageSize);
                    page = found.subList(from, (int) Math.min(found.size(), from + pageSize));
                }
                return envelope(OK, null, new ArrayList<>(page), found.size());
        }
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
        if (num(r.get(idKey)) == 0) r.put(idKey, id);
        if (num(r.get("userId")) == 0 && caller != null) r.put("userId", caller);
        long now = System.currentTimeMillis();
        r.put("createTime", now);
        r.put("modifyTime", now);
        actions.defaults(fam, r);
        family(fam).add(r);
        return r;
    }

    /**
     * Records whose fields equal every sent value; paging and empty or 0 values are left out. A
     * read skips the keys a record lacks; a strict match (update, delete) needs them and at least
     * one value. A route about the caller's own things (My..., ...ByUserId) that names no user
     * reads the caller's.
     */
    private List<JSONObject> match(List<JSONObject> records, Map<String, Object> params, Long caller, String last, boolean strict) {
        Map<String, Object> filter = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String k = e.getKey(), v = str(e.getValue());
            if (v.isEmpty() || v.equals("0") || k.equals("pageNum") || k.equals("pageSize") || k.startsWith("sort") || k.startsWith("order")) continue;
            filter.put(k, v);
        }
        if (!filter.containsKey("userId") && caller != null && (last.contains("My") || last.endsWith("ByUserId"))) {
            filter.put("userId", String.valueOf(caller));
        }
        List<JSONObject> out = new ArrayList<>();
        if (strict && filter.isEmpty()) return out;
        for (JSONObject r : records) {
            boolean ok = true;
            for (Map.Entry<String, Object> e : filter.entrySet()) {
                if (!r.containsKey(e.getKey()) && !strict) continue;
                if (!e.getValue().equals(str(r.get(e.getKey())))) {
                    ok = false;
                    break;
                }
            }
            if (ok) out.add(r);
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return out;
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
        String n = seg.substring(RouteShapes.verb(seg).length());
        n = n.split("List|By|Page|Detail|Info|Num|Count", -1)[0].toLowerCase();
        if (n.startsWith("new")) n = n.substring(3);   // addNew, addNewTheatre, selectNewList: the module's own records
        String m = module.toLowerCase();
        if (n.startsWith(m)) n = n.substring(m.length());
        if (m.endsWith(n)) n = "";
        return n;
    }

    /** The id field a new record gets: avatar + role gives avatarRoleId, question + "" gives questionId. */
    private static String idKey(String module, String noun) {
        if (noun.isEmpty()) return (module.isEmpty() ? "" : module) + "Id";
        return module + Character.toUpperCase(noun.charAt(0)) + noun.substring(1) + "Id";
    }

    // ---------------------------------------------------------------- helpers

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

    /** Success carries no message: a few Retrofit entities declare message as int. */
    static JSONObject ok(Object data) {
        return envelope(OK, null, data, null);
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
