// Local stand-in for the app's server: what the action routes do to the records they name, and plain stand-ins for
// its AI services (a drawing, a story, an explore's lines and end) that only let the code run (not part of the app).
package com.calnonor.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.utils.EncryptDecryptUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Actions are kept apart from nouns: a like, a gift, a claim or a purchase changes the record it
 * names (a mission, a balance, a backpack) instead of being stored as one more record of that
 * noun. handle() holds the actions that need their own work; any other action that names a stored
 * record of its noun is recorded in a family of its own (module/action) and changes that record.
 * Money stays unpaid: a purchase only moves the app's own capital balances.
 */
final class Actions {

    /** What a buyType spends (10 coins, 20 diamonds, 30 gold diamonds): {price field, balance field}. */
    private static final Map<Integer, String[]> PRICES = new HashMap<>();
    private static final String[] BACKPACKS = {"prop/backpack", "prop/avatarbackpack"};   // selectPropBackpackList, selectAvatarBackpackList
    /** The prop that opens a role slot, by the name the unlock dialog gives it (Dialog_LimitNum_Info); the shop sells it among the consumables. */
    private static final String ROLE_CARD = "VC形象卡";
    /** The props the app names by id: the lucky ticket (Act_LuckDraw, Fragment_Tab_Home_Main) and the stamina potion (Dialog_Add_ActionPower). */
    private static final long LUCKY_TICKET = 3498, STAMINA_POTION = 3614;
    /** What a named record costs the caller: {its price field, the balance it is paid from} (a gift, a training reward). */
    private static final String[][] COSTS = {{"goldDramondNum", "goldDiamondNum"}, {"rewardPrice", "vcMissionCoin"}};
    /**
     * What a claim (receive…) does, by the claimed record's family: {the bizStatus of a done record, whose prizes it pays; the fields
     * that mark it claimed; its prizes; a prize's kind and amount; then the balance each kind fills ("kind=balance", the caller's
     * capital's; "kind=id.balance", that of the record the claimed one's id names; the other kinds are props, which name none)}.
     * A record of another family is marked claimed (300).
     */
    private static final Map<String, String[]> CLAIMS = new HashMap<>();
    /** The answer when a balance does not cover a price (the code the gift screens open the recharge with). */
    static final JSONObject TOO_POOR = Backend.envelope("10010", "余额不足", null, null);
    /** The answer to an action the record it names can't take (MOVES: a drama published while 审核中, or one that is not there). */
    static final JSONObject REFUSED = Backend.envelope(Backend.FAILED, "当前状态不可操作", null, null);
    /** Fields the real server gives every new record of a family; the app unboxes them. */
    private static final Map<String, JSONObject> DEFAULTS = new HashMap<>();
    /** A new live room's seats (the stand-in's setting, which the app does not send). */
    private static final int SEATS = 2;
    /** How long a paid role's turn lasts, in ms (the stand-in's setting, which the app does not send; the system property TurnTime sets another); a free one's has no end (timeoutTime -1). */
    private static final long TURN_TIME = 24 * 3600_000L;
    /** The proficiency a work made with a person model gains its maker with that person, and what a level takes (the stand-in's settings). */
    private static final int PRACTICE = 10, LEVEL_EXP = 100;
    /**
     * The starts that spend the caller's game's action power (actValue): route -> the family of the part started and its id, named by the
     * game task's relationId, else by the sent field of that name. Each costs its part's costAct, 5 unless the part sets another (as the
     * app's records default it); when the game holds less it is refused with 10024, the code the starts' dialogs open the action-power
     * dialog with (Dialog_RoleMap_Copy, _Story, _Explore).
     */
    private static final Map<String, String[]> STARTS = new HashMap<>();

    static {
        STARTS.put("aiWorldGame/startInstanceG", new String[]{"avatarAiWorld/aiworldinstance", "avatarAiWorldInstanceId"});
        STARTS.put("aiWorldGame/startDramaG", new String[]{"avatarAiWorld/aiworlddrama", "avatarAiWorldDramaId"});
        STARTS.put("aiWorldGame/explore", new String[]{"avatarAiWorld/aiworldexplore", "avatarAiWorldExploreId"});
        PRICES.put(10, new String[]{"coinSalePrice", "coinNum"});
        PRICES.put(20, new String[]{"diamondSalePrice", "diamondNum"});
        PRICES.put(30, new String[]{"goldDiamondSalePrice", "goldDiamondNum"});
        CLAIMS.put("mission", new String[]{"200", "bizStatus=300", "rewardList", "rewardType", "capitalNum", "0=coinNum", "1=diamondNum", "3=power"});   // the task centre's: V coins, diamonds, AI power
        CLAIMS.put("aiWorldGame/taskg", new String[]{"1", "bizStatus=2,receivedPrize=1", "prizeList", "prizeType", "prizeNum", "1=coinNum", "4=avatarAiWorldGameId.power"});   // a game's task: 1 done, 2 claimed (Adapter_MapTask, Dialog_RoleTaskDetails); 1 金币, 4 电量 (Dialog_MapSubTask_AddReward), the game's power, which the world home shows (findRoleInfoG)
        DEFAULTS.put("avatar/role", JSONObject.parseObject("{\"publicAi\":0,\"isSelfie\":0,\"pickRole\":0,\"apValue\":100,\"maxAp\":100}"));   // a new role's stamina is full; not open to date invites until its owner's toggle (Act_Modelling_Switch_Vc)
        DEFAULTS.put("avatarEvent", JSONObject.parseObject("{\"avatarPlaceId\":0,\"eventStatus\":10,\"sex\":0,\"preEventId\":0,\"isProtector\":0,\"pointTime\":0,\"weather\":0,\"dataType\":1}"));   // 10: not published; its other settings none yet (0); a story among the discover items (1)
        DEFAULTS.put("avatarEvent/myeventtemplate", JSONObject.parseObject("{\"custom\":0}"));   // a question: an operator's (0), a role's own (1), as its events show it (COPIES)
        DEFAULTS.put("avatarEvent/eventtemplatecustom", JSONObject.parseObject("{\"custom\":1}"));
        DEFAULTS.put("avatarEvent/dialog", JSONObject.parseObject("{\"flag\":30,\"dialogType\":2,\"isBranch\":2}"));   // a line the quick editor writes (quickDialog) sets no guardian or affection its visitor needs: open to each (30; 10 非守护, 20 好感度不足: Adapter_DialogUe_Interaction); as its event's line, spoken (2) by the role, no branch (2), as saveAiEventDialog writes one
        DEFAULTS.put("avatar/eventdialogentity", JSONObject.parseObject("{\"isModify\":1,\"actionType\":0,\"isExup\":0}"));   // a role event's new line: open to its editor's words, no action yet, not a 前置对白 (isExup, which the editor's options read)
        DEFAULTS.put("aiWorldGame/homeaiworld", JSONObject.parseObject("{\"bizStatus\":0}"));
        DEFAULTS.put("avatarAiWorld", JSONObject.parseObject("{\"bizStatus\":0}"));
        for (String part : new String[]{"aiworldtask", "aiworlddrama", "aiworldinstance", "aiworldexplore"}) DEFAULTS.put("avatarAiWorld/" + part, DEFAULTS.get("avatarAiWorld"));   // and a world's parts its author opens and closes (its task, story, PVE copy and explore rows' 关闭/开放, opFlag 2): closed until then
        DEFAULTS.put("avatarAiWorld/aiworlddrama", JSONObject.parseObject("{\"bizStatus\":0,\"npc1\":0,\"npc2\":0,\"npc3\":0}"));   // a story, with its NPC slots none (0) until the editor's NPC picker sets them (Act_Story_DialogUe:411, :514, :620 compare them)
        DEFAULTS.put("avatarWorld", JSONObject.parseObject("{\"maxUserNum\":50}"));   // a world's room: the stand-in's setting for it, which the app does not send
        DEFAULTS.put("legion", JSONObject.parseObject("{\"remark\":\"\"}"));   // the app sends no remark when it is blank
        DEFAULTS.put("legion/user", JSONObject.parseObject("{\"speaking\":0}"));   // a member speaks until muted (modifySpeaking: 1, Adapter_Legion_MemberItem's 解除)
        DEFAULTS.put("avatarWorld/member", JSONObject.parseObject("{\"eventValid\":1}"));   // a world's member's events count (1 有效) until 屏蔽事件 (2 无效, Act_SubWorld_MemberList:546)
        DEFAULTS.put("aiWorldGame/taskg", JSONObject.parseObject("{\"isLock\":0,\"bizStatus\":0}"));   // a game's task: open, to do (Adapter_MapTask)
        DEFAULTS.put("aiWorldGame/aiworldg", JSONObject.parseObject("{\"power\":0,\"exp\":0,\"actValue\":30,\"maxActValue\":30,\"bodyState\":0,\"moodState\":0,\"fightState\":0,\"mindState\":0,\"fortuneState\":0}"));   // a role's game: nothing earned yet, its action power full, 30 (as the app shows a game without one), its five states (endInstanceG's) none
        DEFAULTS.put("aiWorldGame/protector", JSONObject.parseObject("{\"avatarRoleIdList\":[]}"));   // a game's guards, when its background is set first: none yet
        DEFAULTS.put("aiWorldGame/onhook", JSONObject.parseObject("{\"location\":3,\"curMin\":0,\"avatarAiWorldTaskCompleteGameId\":0}"));   // 3: on hook, none of it run yet
        DEFAULTS.put("avatarCrewScript/scriptmy", JSONObject.parseObject("{\"reviewStatus\":0}"));   // a new script is a draft (0) until it is sent to review (1; Adapter_My_Script)
        DEFAULTS.put("avatarCrewScript/scriptrole", JSONObject.parseObject("{\"isReplace\":0}"));
        DEFAULTS.put("play", JSONObject.parseObject("{\"imagesList\":[]}"));   // no cover made yet
        DEFAULTS.put("theatre", JSONObject.parseObject("{\"theatreStatus\":20}"));   // 20: being rehearsed (对戏中), as the theatre page's filters send it (Fragment_Theatre:599-608) and the room's More menu reads it
        DEFAULTS.put("theatreRole", JSONObject.parseObject("{\"roleStatus\":10,\"envSetting\":\"\"}"));   // 10: open to be taken; its model for any use ("": public)
        DEFAULTS.put("question", JSONObject.parseObject("{\"questionStatus\":200,\"detail\":\"[]\"}"));   // 200: shown (no review here); no lines (detail) unless its script is sent (RouteShapes AS)
        DEFAULTS.put("questionComment", JSONObject.parseObject("{\"commentStatus\":200,\"detail\":\"[]\"}"));   // and a comment
        DEFAULTS.put("subject", JSONObject.parseObject("{\"backgroundColor\":\"#497ACD\",\"fontColor\":\"#FFFFFF\"}"));   // a topic made by its name alone (Harmony's IP chip): the colours an operator's topic has, one of the topic list's (Adapter_SubjectPosts_SubjectItem)
        DEFAULTS.put("avatarDrama", JSONObject.parseObject("{\"bizStatus\":1}"));   // a team drama: 编辑中 (1; 0 无, 2 审核中, 3 审核通过: Adapter_ScriptDrama:102) until a write changes it
        DEFAULTS.put("avatarDrama/round", JSONObject.parseObject("{\"subType\":1}"));   // a drama's parts: 1 round, 2 cutscene (Adapter_RoundTotalList)
        DEFAULTS.put("avatarDrama/video", JSONObject.parseObject("{\"subType\":2}"));
        DEFAULTS.put("avatarDrama/branch", JSONObject.parseObject("{\"subType\":3}"));   // and 3 a branch, whose options the editor's row shows
        DEFAULTS.put("avatar/aichatvideo", JSONObject.parseObject("{\"dataType\":2,\"isLike\":0}"));   // the works: 2 AI video, 5 selfie (Adapter_My_Selfie_List)
        DEFAULTS.put("avatar/selfie", JSONObject.parseObject("{\"dataType\":5,\"isLike\":0}"));
        DEFAULTS.put("avatarAiWorld/dramadialog", JSONObject.parseObject("{\"actionData\":{\"positionX\":0,\"positionY\":0,\"positionZ\":0,\"rotationX\":0,\"rotationY\":0,\"rotationZ\":0}}"));   // a story's new line: no action, where its role stands
        DEFAULTS.put("avatarCrewScript/titledialog", DEFAULTS.get("avatarAiWorld/dramadialog"));   // and a script's title line (editTitleDialog), as its preview plays it
        DEFAULTS.put("avatarLiveRoom", JSONObject.parseObject("{\"liveType\":\"avatarLive\"}"));   // a room's kind, as the party list's rows tell it
        DEFAULTS.put("piaLiveRoom", JSONObject.parseObject("{\"liveType\":\"piaLive\"}"));
        DEFAULTS.put("avatarLiveRoom/roomuser", JSONObject.parseObject("{\"roleSex\":0}"));   // a user who joined with no role (avatarRoleId 0, as the app sends it) has no role's sex (COPIES gives one who has a role theirs)
        DEFAULTS.put("piaGame/video", JSONObject.parseObject("{\"subDramaNum\":1}"));   // a clip of a part no sub-drama names (the drama's one part, as selectCurSubDrama plays a drama whose parts are not held) is of part 1
        DEFAULTS.put("interaction/creatorvideo", JSONObject.parseObject("{\"verifyStatus\":110}"));   // a released video is in review (110) until the operators pass it (200)
        DEFAULTS.put("userCapital", JSONObject.parseObject("{\"roleCardNum\":0,\"roleLimitNum\":3}"));   // no role card; 3 role slots (the stand-in's setting, which the app does not send), one more for each card used
        DEFAULTS.put("userBankcard", JSONObject.parseObject("{\"bankName\":\"\",\"result\":\"1\"}"));   // bindCard: which bank issued a card is the bank service's answer (the app sends no bank); the stand-in names none
    }

    private final Backend backend;
    private final PiaRooms pia;
    final Random random = new Random();
    private String host = "127.0.0.1";

    Actions(Backend backend) {
        this.backend = backend;
        this.pia = new PiaRooms(backend);
    }

    /** The answer of an action that does its own work, or null to leave the route to the generic store. */
    JSONObject handle(String route, Map<String, Object> params, Long caller, String host) {
        this.host = host;
        if (RouteShapes.GRANTS.containsKey(route)) return grant(RouteShapes.GRANTS.get(route), caller);
        if (RouteShapes.REFUNDS.containsKey(route)) return refund(RouteShapes.REFUNDS.get(route), params, caller);
        if (RouteShapes.REDEEMS.containsKey(route)) return redeem(RouteShapes.REDEEMS.get(route), params, caller);
        if (STARTS.containsKey(route) && !spendAct(STARTS.get(route), params, caller)) return Backend.envelope("10024", "行动力不足", null, null);
        if (RouteShapes.DRAWS.containsKey(route)) params.put(RouteShapes.DRAWS.get(route)[0], 1 + random.nextInt(Integer.parseInt(RouteShapes.DRAWS.get(route)[1])));   // a number drawn, which the generic rule keeps on the record the action names and answers
        switch (route) {
            case "mall/buyProduct":
                return buyProduct(params, caller);
            case "luckyDraw/luckyDraw":
                return luckyDraw(params, caller);
            case "avatar/findUserPropNum":   // how many of the prop the caller holds (the draw screen's tickets, the action-power dialog's potions), as the shop's ownNum counts them
                return Backend.ok(held(caller, "propId", params.get("propId")));
            case "aiWorldGame/useActProp": {   // 使用行动力道具: one stamina potion adds 100 action power to the caller's world game (the one joined last), up to its most; answers the potions left
                if (!spendProp(caller, "propId", STAMINA_POTION, 1)) return Backend.envelope(Backend.FAILED, "道具不足", null, null);
                JSONObject game = newest("aiWorldGame/aiworldg", caller);
                if (game != null) game.put("actValue", Math.min(game.getIntValue("maxActValue"), game.getIntValue("actValue") + 100));
                return Backend.ok(held(caller, "propId", STAMINA_POTION));
            }
            case "avatarLiveRoom/createRoom": {   // a new room with its free seats, which its maker enters as joinLiveRoom lets them in
                JSONObject room = seats("avatarLiveRoom", backend.store("avatarLiveRoom", "avatarLiveRoomId", params, caller, false));
                Map<String, Object> join = new HashMap<>();
                join.put("avatarLiveRoomId", room.get("avatarLiveRoomId"));
                join.put("avatarRoleId", params.get("avatarRoleId"));
                return joinRoom("avatarLiveRoom", "avatarLiveRoomId", join, caller, true);
            }
            case "piaLiveRoom/modifyLiveRoom":   // my party room set up (no piaLiveRoomId) while I have none: made, with its free seats, as createRoom makes one; the update then sets it
                if (Backend.num(params.get("piaLiveRoomId")) == 0 && first(backend.family("piaLiveRoom"), "userId", caller) == null) {
                    seats("piaLiveRoom", backend.store("piaLiveRoom", "piaLiveRoomId", params, caller, false));
                }
                return null;
            case "avatarLiveRoom/joinLiveRoom":
            case "avatarLiveRoom/joinLiveRoomByVisitor":
            case "piaLiveRoom/joinLiveRoom":
            case "piaLiveRoom/joinLiveRoomByVisitor": {   // the room's other users see the new count (303 {onlookerNum}); a visitor joins as the room user of their uuid
                String module = route.substring(0, route.indexOf('/'));
                JSONObject joined = joinRoom(module, module + "Id", params, caller, true);
                if (Backend.OK.equals(joined.getString("code"))) tell(module, joined.getJSONObject("data"), caller, 303);
                return joined;
            }
            case "piaLiveRoom/findPiaLiveRoom":   // the room read again, as joining answers it, without joining
                return joinRoom("piaLiveRoom", "piaLiveRoomId", params, caller, false);
            case "piaLiveRoom/closeLiveRoom":   // its other users are told the room closed (301) before the generic rule removes it
                for (JSONObject u : backend.family("piaLiveRoom/roomuser")) {
                    if (Backend.str(u.get("piaLiveRoomId")).equals(Backend.str(params.get("piaLiveRoomId"))) && Backend.num(u.get("userId")) != caller) backend.push(u, 301, null);
                }
                return null;
            case "avatarLiveRoom/robScene":
                return robScene(params, caller);
            case "avatarLiveRoom/inviteUser":
            case "avatarLiveRoom/refusedInvite":
            case "avatarLiveRoom/applyPlayer":
            case "avatarLiveRoom/refusedApply":
            case "piaLiveRoom/inviteUser":
            case "piaLiveRoom/refusedInvite":
            case "piaLiveRoom/applyPlayer":
            case "piaLiveRoom/refusedApply":
                return askSeat(route.substring(0, route.indexOf('/')), route, params, caller);
            case "avatarLiveRoom/kickUser":
            case "piaLiveRoom/kickUser": {   // put out of the room: the user is told (325, the rooms' kicked dialog); the generic rule frees their seat
                String module = route.substring(0, route.indexOf('/'));
                JSONObject kicked = first(backend.family(module + "/roomuser"), module + "UserId", params.get(module + "UserId"));
                if (kicked != null) backend.push(kicked, 325, null);
                return null;
            }
            case "mission/selectValidMissionSign":   // once the caller has signed today: no day to sign, and a second sign is refused
            case "mission/missionSign":
                if (caller == null || signsToday(caller) == 0) return null;
                return route.endsWith("missionSign") ? Backend.envelope(Backend.FAILED, "今日已签到", null, null) : Backend.ok(null);
            case "theatreRole/changeRole":   // the player gives up one role of the theatre (cancelRoleId) and takes another (applyRoleId)
            case "theatreRole/cancelRole":   // the players give up the roles it names (theatreRoleIdList: the player manager's choice, or the player's own)
                List<?> freed = params.get("theatreRoleIdList") instanceof List ? (List<?>) params.get("theatreRoleIdList") : Collections.singletonList(params.get("cancelRoleId"));
                for (JSONObject r : backend.family("theatreRole")) {
                    if (freed.stream().anyMatch(id -> Backend.str(id).equals(Backend.str(r.get("theatreRoleId"))))) r.put("userId", 0L);
                    if (Backend.str(r.get("theatreRoleId")).equals(Backend.str(params.get("applyRoleId")))) r.put("userId", caller);
                }
                return Backend.ok(null);
            case "avatarLiveRoom/findLiveRoomRoleData":
                return seatRole(params);
            case "appPublishVersion/lastAndroidVersion": {
                // The client's own versionNo is what it has, not a filter: the newest published record answers.
                List<JSONObject> all = backend.family("appPublishVersion/androidversion");
                return Backend.ok(all.isEmpty() ? null : all.get(all.size() - 1));
            }
            case "interaction/inviteDubVoice": {   // each invited video gets an invitation of its own (its dubVoiceId), answered on its own
                JSONObject invite = null;
                for (Object exId : (List<?>) params.getOrDefault("interactionVideoExIdList", Collections.emptyList())) {
                    Map<String, Object> one = new HashMap<>(params);
                    one.put("interactionVideoExIdList", Collections.singletonList(exId));
                    invite = backend.store("interaction/dubvoice", "interactionDubVoiceId", one, caller, false);
                }
                return Backend.ok(invite);
            }
            case "interaction/selectSolderValueRank":   // 我的羁绊 and the call screen's badge: the caller's bonds, made from their plays
            case "interaction/selectMaxRoleSolderValue":
                return bonds(route, params, caller);
            case "interaction/acceptDubVoice":
            case "interaction/refuseDubVoice":
            case "interaction/cancelDubVoice":
            case "interaction/addDubVoice":   // the invitee answers the invitation: accepted (200), refused (400), dubbed (300: done at once here); the maker cancels it (500)
                params.put("dubStatus", route.endsWith("acceptDubVoice") ? 200 : route.endsWith("refuseDubVoice") ? 400 : route.endsWith("cancelDubVoice") ? 500 : 300);
                return null;
            case "prop/assignRole": {   // a role turned (翻牌子): a free one (10) for good, another for TURN_TIME, paid with one of the caller's turn-brand cards (propType 1, as Act_Turn_brand counts them); the generic rule keeps the turn
                JSONObject role = first(backend.family("prop/assignrole"), "roleId", params.get("roleId"));
                boolean free = role != null && role.getIntValue("free") == 10;
                if (!free && !spendProp(caller, "propType", 1, 1)) return Backend.envelope(Backend.FAILED, "道具不足", null, null);
                params.put("timeoutTime", free ? -1 : System.currentTimeMillis() + Long.getLong("TurnTime", TURN_TIME));
                return null;
            }
            case "aiWorldGame/findExploreGame": {
                // AI stand-in: the explore ends with the record it started and no proficiency gained.
                JSONObject explore = byId(backend.family("aiWorldGame"), params.get("avatarAiWorldExploreGameId"));
                if (explore == null) return Backend.ok(null);
                JSONObject end = explore.clone();
                end.putIfAbsent("exp", 0);
                end.putIfAbsent("feelValue", 0);
                return Backend.ok(end);
            }
            case "aiWorldGame/endDramaG": {   // a story's end: the caller's game task it was played for is done (1, unless already claimed), told as Dialog_StoryEnd reads it
                JSONObject task = first(backend.family("aiWorldGame/taskg"), "avatarAiWorldTaskCompleteGameId", params.get("avatarAiWorldTaskCompleteGameId"));
                if (task == null || Backend.num(task.get("userId")) != caller) return Backend.envelope(Backend.FAILED, "任务不存在", null, null);
                if (task.getIntValue("bizStatus") == 0) task.put("bizStatus", 1);
                JSONObject game = anyById(task.get("avatarAiWorldGameId")), end = new JSONObject(true);
                JSONObject role = game == null ? null : first(backend.family("avatar/role"), "avatarRoleId", game.get("avatarRoleId"));
                JSONObject story = first(backend.family("avatarAiWorld/aiworlddrama"), "avatarAiWorldDramaId", task.get("relationId"));
                JSONObject sub = first(backend.family("aiWorldGame/mapsubg"), "avatarAiWorldMapSubId", task.get("avatarAiWorldMapSubId"));
                end.put("isFinish", 1);
                end.put("isTaskFinish", task.getIntValue("bizStatus") == 2 ? 3 : 1);   // 1: its prizes to claim (the dialog's 领取), 3: already claimed (已领取)
                end.put("roleName", role == null ? null : role.get("name"));
                end.put("dramaName", story == null ? null : story.get("dramaName"));
                end.put("subName", sub == null ? null : sub.get("subName"));
                end.put("targetContent", task.get("taskName"));
                end.put("addExp", 0);   // as an explore's end: no familiarity gained
                end.put("prizeList", task.get("prizeList"));
                end.put("avatarAiWorldTaskGameId", task.get("avatarAiWorldTaskGameId"));
                return Backend.ok(end);
            }
            case "aiWorldGame/startDramaG": {   // a story started from its game task: listed among the scene's bubbles (bubble), titled by its story's name (COPIES taskg+); then its lines read (BY)
                JSONObject task = first(backend.family("aiWorldGame/taskg"), "avatarAiWorldTaskCompleteGameId", params.get("avatarAiWorldTaskCompleteGameId"));
                if (task != null && Backend.num(task.get("userId")) == caller) bubble(1, task, task.get("dramaName"), caller);
                return null;
            }
            case "aiWorldGame/startInstanceG": {
                // AI stand-in: a copy started from its game task (the copy its relationId names, as findTaskInstance reads it) is written
                // at once (selectInstanceDialogList's record, status 2: all written), as an explore is: the game's role says the copy's
                // prompt (else its description), the helper picked (friendRoleId) and the copy's NPCs, as the game has them, its
                // description, and 旁白 its win or fail words, as its end will tell: it completes where its rate for the game (rate), with
                // a helper 20 more, as the copy dialog shows it, is 50% or more.
                JSONObject task = first(backend.family("aiWorldGame/taskg"), "avatarAiWorldTaskCompleteGameId", params.get("avatarAiWorldTaskCompleteGameId"));
                JSONObject copy = task == null ? null : first(backend.family("avatarAiWorld/aiworldinstance"), "avatarAiWorldInstanceId", task.get("relationId"));
                if (copy == null || Backend.num(task.get("userId")) != caller) return Backend.envelope(Backend.FAILED, "副本不存在", null, null);
                JSONObject game = anyById(task.get("avatarAiWorldGameId")), friend = first(backend.family("avatar/role"), "avatarRoleId", params.get("friendRoleId"));
                params.put("isFinish", rate(copy, game) + (friend == null ? 0 : 20) >= 50 ? 1 : 2);
                JSONObject started = backend.store("aiWorldGame/instanceg", "avatarAiWorldInstanceGameId", params, caller, true);
                long id = started.getLongValue("id");
                String asked = Backend.str(copy.get("aiPrompt")).isEmpty() ? Backend.str(copy.get("description")) : copy.getString("aiPrompt");
                List<JSONObject> rows = new ArrayList<>();
                rows.add(said(id * 10, 0, game == null ? null : first(backend.family("avatar/role"), "avatarRoleId", game.get("avatarRoleId")), "name", asked));
                if (friend != null) rows.add(said(id * 10 + 1, 1, friend, "name", copy.get("description")));
                for (int n = 1; n <= 2 && game != null; n++) {
                    for (JSONObject r : backend.family("aiWorldGame/aiworldroleg")) {   // the game's copy of the world role (PARTS)
                        if (Backend.num(copy.get("npc" + n)) != 0 && Backend.str(r.get("avatarAiWorldRoleId")).equals(Backend.str(copy.get("npc" + n))) && Backend.num(r.get("avatarAiWorldGameId")) == game.getLongValue("id")) rows.add(said(id * 10 + 1 + n, 2 + n, r, "defaultRoleName", copy.get("description")));
                    }
                }
                rows.add(said(id * 10 + 4, 2, null, null, copy.get(params.get("isFinish").equals(1) ? "winPrompt" : "failPrompt")));
                Map<String, Object> lines = new HashMap<>();
                lines.put("avatarAiWorldInstanceGameId", id);
                lines.put("bizStatus", 2);
                lines.put("list", rows);
                backend.store("aiWorldGame/instancedialog", "id", lines, caller, false);
                bubble(2, task, copy.get("instanceName"), caller);
                return Backend.ok(id);
            }
            case "aiWorldGame/endInstanceG": {   // a copy's end, as its start's rate decided (isFinish 1 completed, 2 failed), told as Dialog_Challenge_Complete / Fail read it
                JSONObject started = byId(backend.family("aiWorldGame/instanceg"), params.get("avatarAiWorldInstanceGameId"));
                JSONObject task = started == null ? null : first(backend.family("aiWorldGame/taskg"), "avatarAiWorldTaskCompleteGameId", started.get("avatarAiWorldTaskCompleteGameId"));
                if (task == null || Backend.num(task.get("userId")) != caller) return Backend.envelope(Backend.FAILED, "副本不存在", null, null);
                JSONObject copy = first(backend.family("avatarAiWorld/aiworldinstance"), "avatarAiWorldInstanceId", task.get("relationId")), game = anyById(task.get("avatarAiWorldGameId"));
                JSONObject role = game == null ? null : first(backend.family("avatar/role"), "avatarRoleId", game.get("avatarRoleId"));
                JSONObject friend = first(backend.family("avatar/role"), "avatarRoleId", started.get("friendRoleId"));
                JSONObject sub = first(backend.family("aiWorldGame/mapsubg"), "avatarAiWorldMapSubId", task.get("avatarAiWorldMapSubId")), end = new JSONObject(true);
                int finish = started.getIntValue("isFinish");
                end.put("isFinish", finish);
                end.put("isTaskFinish", finish != 1 ? 0 : task.getIntValue("bizStatus") == 2 ? 3 : 2);   // 0: 关闭; 2: claimed now (已领取); 3: claimed at an earlier end
                boolean once = started.put("ended", 1) == null;
                if (finish == 1 && task.getIntValue("bizStatus") < 2) {   // completed: its game task done and claimed at once, paying its prizes as a story task's end and 领取 do (receiveTaskPrize, CLAIMS); the end's dialog has no 领取 (it listens to 再来一次 alone)
                    String[] claim = CLAIMS.get("aiWorldGame/taskg");
                    for (Object prize : task.get(claim[2]) instanceof List ? task.getJSONArray(claim[2]) : new JSONArray()) pay(caller, (JSONObject) prize, claim, task);
                    for (String f : claim[1].split(",")) task.put(f.split("=")[0], Integer.parseInt(f.split("=")[1]));
                }
                for (Object o : copy != null && copy.get("instanceEffectList") instanceof List ? copy.getJSONArray("instanceEffectList") : new JSONArray()) {   // its effects of that outcome (effectType 1 成功, 2 失败) change the game role's states, once
                    JSONObject effect = (JSONObject) o;
                    String state = state(effect.getIntValue("effectId"));
                    if (effect.getIntValue("effectType") != finish || state.isEmpty()) continue;
                    end.put(state + "StateInc", end.getIntValue(state + "StateInc") + effect.getIntValue("effectValue"));
                    if (once && game != null) game.put(state + "State", game.getIntValue(state + "State") + effect.getIntValue("effectValue"));
                }
                end.put("roleName", role == null ? null : role.get("name"));
                end.put("friendRoleName", friend == null ? null : friend.get("name"));
                end.put("instanceName", copy == null ? null : copy.get("instanceName"));
                end.put("subName", sub == null ? null : sub.get("subName"));
                end.put("cause", copy == null ? null : copy.get(finish == 1 ? "winPrompt" : "failPrompt"));
                end.put("targetContent", task.get("taskName"));
                end.put("addExp", 0);   // as an explore's end: no familiarity gained
                end.put("prizeList", task.get("prizeList"));
                end.put("avatarAiWorldTaskGameId", task.get("avatarAiWorldTaskGameId"));
                return Backend.ok(end);
            }
            case "aiWorldGame/findProtector":   // 我的守护 (Act_MyGuard:315-337): the game's guards (addProtector) in the first of the 21 slots the screen reads (its note at :594), the rest empty, and their background (modifyProtector)
            case "aiWorldGame/selectProtectorHelpList": {   // a copy's helper pick (Dialog_Map_Select_Assistance): those guards, each with the copies it helped the caller with today (helpNum; one a day)
                Map<String, JSONObject> sets = guardSets();
                JSONObject set = sets.get(Backend.str(params.get("avatarAiWorldGameId")));
                long today = startOfToday();
                List<JSONObject> guards = new ArrayList<>();
                for (Object id : set == null ? new JSONArray() : set.getJSONArray("avatarRoleIdList")) {
                    JSONObject guard = guard(first(backend.family("avatar/role"), "avatarRoleId", id), caller, sets);
                    if (guard != null) guard.put("helpNum", backend.family("aiWorldGame/instanceg").stream().filter(g -> Backend.num(g.get("userId")) == caller && Backend.str(g.get("friendRoleId")).equals(Backend.str(id)) && g.getLongValue("createTime") >= today).count());
                    if (guard != null) guards.add(guard);
                }
                if (route.endsWith("HelpList")) return backend.read(guards, "list", params);
                JSONObject shown = set == null ? new JSONObject(true) : set.clone();
                while (guards.size() < 21) guards.add(null);
                shown.put("protectorList", guards);
                return Backend.ok(shown);
            }
            case "avatar/selectMyRoleList":   // the pickers of own VCs (the script details' Replace role, Dialog_Script_Select_Vc; the world's performer, Dialog_Map_Select_Vc,
            case "avatar/selectMyOtherRoleList":   // which sends its world role's sex; the explore's companion, Dialog_Map_Explore_Select_Vc): the caller's roles, of the sex sent if one is
            case "aiWorldGame/selectProtectMyRoleList":   // 添加守护's candidates (Dialog_Map_Guard_Select_Vc): the caller's roles but the game's own,
            case "aiWorldGame/selectProtectFriendRoleList":   // and the roles of the users the caller and they both follow,
            case "avatar/selectFriendRoleList": {   // as the performer and companion pickers list friends' VCs (Dialog_Map_Select_Vc, Dialog_Map_Explore_Select_Vc), of the sex sent (the world role's 10 or 20)
                JSONObject game = anyById(params.get("avatarAiWorldGameId"));
                List<JSONObject> roles = new ArrayList<>();
                Map<String, JSONObject> sets = guardSets();
                String sex = Backend.str(params.get("sex"));   // the pickers' part's sex, where one is sent
                for (JSONObject r : backend.family("avatar/role")) {
                    if (!sex.isEmpty() && !sex.equals(Backend.str(r.get("sex")))) continue;
                    long owner = Backend.num(r.get("userId"));
                    boolean mine = owner == caller, own = game != null && Backend.str(r.get("avatarRoleId")).equals(Backend.str(game.get("avatarRoleId")));
                    if (route.contains("My") ? mine && !own : !mine && backend.follows(caller, owner) && backend.follows(owner, caller)) roles.add(guard(r, caller, sets));
                }
                return backend.read(roles, "list", params);
            }
            case "aiWorldGame/startOnHookG":
            case "aiWorldGame/endOnHookG": {   // the player's game is on hook from its start to its end; the hook shows the game's role until its end (location 4)
                JSONObject game = anyById(params.get("avatarAiWorldGameId"));
                if (game != null) game.put("onHook", route.endsWith("startOnHookG") ? 1 : 0);
                if (game != null && route.endsWith("startOnHookG")) params.put("avatarRoleId", game.get("avatarRoleId"));
                JSONObject sub = route.endsWith("startOnHookG") ? lastScene(params.get("avatarAiWorldGameId")) : null;   // whose name the hook shows
                if (sub != null) params.put("subName", sub.get("subName"));
                if (sub != null) params.put("avatarAiWorldMapSubId", sub.get("avatarAiWorldMapSubId"));   // and where it is, which its invite card opens (findFollowOnHook)
                if (route.endsWith("endOnHookG")) params.put("location", 4);
                return null;
            }
            case "aiWorldGame/selectVcAiWorldList": {   // a VC's worlds (its house's 换入, Dialog_Friends_AiWorld): the games it joined (toAvatarRoleId) with their world lines (COPIES) and the hook each has under way (location 3), each told to the caller as a hook's card is (ownGame)
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject g : backend.family("aiWorldGame/aiworldg")) {
                    if (!Backend.str(g.get("avatarRoleId")).equals(Backend.str(params.get("toAvatarRoleId")))) continue;
                    JSONObject row = g.clone(), hook = null;
                    for (JSONObject h : backend.family("aiWorldGame/onhook")) if (Backend.str(h.get("avatarAiWorldGameId")).equals(Backend.str(g.get("id"))) && h.getIntValue("location") == 3) hook = h;
                    row.put("onHookStatus", hook == null ? 0 : 1);
                    for (String k : hook == null ? new String[0] : new String[]{"avatarAiWorldOnHookId", "avatarAiWorldMapSubId", "subName", "exec", "vcName"}) row.put(k, hook.get(k));
                    rows.add(0, ownGame(row, g, caller));   // the newest first
                }
                return backend.read(rows, "list", params);
            }
            case "avatar/findFollowOnHook": {   // a hook's card tapped (InvitationHookController; the homepage's and the feeds' hooks): the hook's world and scene, and the caller's own game in that world (ownGame)
                JSONObject hook = first(backend.family("aiWorldGame/onhook"), "avatarAiWorldOnHookId", params.get("avatarAiWorldOnHookId"));
                JSONObject game = hook == null ? null : anyById(hook.get("avatarAiWorldGameId"));
                if (game == null) return Backend.ok(null);
                JSONObject answer = new JSONObject(true);
                answer.put("avatarRoleId", hook.get("avatarRoleId"));
                answer.put("avatarAiWorldId", game.get("avatarAiWorldId"));
                answer.put("avatarAiWorldMapSubId", hook.get("avatarAiWorldMapSubId"));
                return Backend.ok(ownGame(answer, game, caller));
            }
            case "scriptGame/startScriptGame":
            case "scriptGame/endScriptGame":   // a script's game is under way (1) from its start to its end (2), as the played scripts show it
                params.put("bizStatus", route.endsWith("startScriptGame") ? 1 : 2);
                return null;
            case "aiWorldGame/joinAiWorldMapSubG": {   // entering a scene: the scene (selectMapSubGList's record) as the game sees it
                backend.store("aiWorldGame/aiworldmapsubg", "id", params, caller, false);
                JSONObject sub = first(backend.family("aiWorldGame/mapsubg"), "avatarAiWorldMapSubId", params.get("avatarAiWorldMapSubId"));
                JSONObject answer = sub == null ? new JSONObject(true) : sub.clone();
                JSONObject game = anyById(params.get("avatarAiWorldGameId"));
                answer.put("avatarAiWorldMapSubId", params.get("avatarAiWorldMapSubId"));
                answer.putIfAbsent("taskNum", 0);
                answer.putIfAbsent("exp", 0);
                answer.put("onHook", game == null ? 0 : game.getIntValue("onHook"));
                return Backend.ok(answer);
            }
            case "avatarEvent/saveAiEventDialog": {   // the AI story kept becomes its event's lines, as the editor writes one (addEventDialogEntity): spoken (2) by the event's role, no branch (2)
                JSONObject story = first(backend.family("avatarEvent/aieventdialog"), "avatarAiEventId", params.get("avatarAiEventId"));
                JSONObject event = story == null ? null : first(backend.family("avatarEvent"), "avatarEventId", story.get("avatarEventId"));
                JSONArray lines = event == null ? new JSONArray() : story.getJSONArray("aiDialogList");
                List<JSONObject> written = new ArrayList<>();
                for (JSONObject r : backend.family("avatar/eventdialogentity")) {
                    if (event != null && Backend.str(r.get("avatarEventEntityId")).equals(Backend.str(event.get("avatarEventId"))) && Backend.num(r.get("parentDialogEntityId")) == 0) written.add(r);
                }
                Object pre = 0;   // its lines follow the event's line shown last (selectDialogEditList's chain: the last first line, then the last of each one's followers), each the one before it
                for (JSONObject last = Backend.oldestAfter(written, pre, 0); last != null; last = Backend.oldestAfter(written, pre, 0)) pre = last.get("avatarEventDialogEntityId");
                for (int i = 0; i < lines.size(); i++) {
                    Map<String, Object> line = new HashMap<>();
                    line.put("avatarEventEntityId", event.get("avatarEventId"));
                    line.put("avatarRoleId", event.get("avatarRoleId"));
                    line.put("name", lines.getJSONObject(i).get("role"));
                    line.put("dialogContent", lines.getJSONObject(i).get("chatContent"));
                    line.put("dialogType", 2);
                    line.put("isBranch", 2);
                    line.put("parentDialogEntityId", 0);
                    line.put("dialogSort", i + 1);
                    line.put("preDialogId", pre);
                    pre = backend.store("avatar/eventdialogentity", "avatarEventDialogEntityId", line, caller, false).get("avatarEventDialogEntityId");
                }
                return null;
            }
            case "avatarEvent/visitRoleEvent": {   // a visit to another role's event is kept, and answered with that event's lines (Entity_EventDialogEntityList)
                backend.store("avatarEvent/roleevent", "id", params, caller, false);
                List<JSONObject> lines = new ArrayList<>();
                for (JSONObject r : backend.family("avatar/eventdialogentity")) {
                    if (Backend.str(r.get("avatarEventEntityId")).equals(Backend.str(params.get("visitEventEntityId")))) lines.add(r);
                }
                return Backend.ok(lines);
            }
            case "avatarEvent/selectPreEventList":   // the role's main events, the one edited among them (the picker drops it: Dialog_Modelling_Event_PreEvent:205-210)
                params.remove("avatarEventId");
                return null;
            case "avatarEvent/visitMainEventChk": {   // a story opened from the 故事 page (Fragment_Stories:1177, :1278, Fragment_Works_Selfie:1099): open (lockFlag 0, and visited) where its event has no pre-event or the caller visited that (this check keeps each visit it opens, as the story screen's visitMainEvent keeps one: VISITS), else locked (1), naming the pre-event as the page's dialog reads it
                JSONObject event = first(backend.family("avatarEvent"), "avatarEventId", params.get("visitedEventId"));
                JSONObject pre = event == null ? null : first(backend.family("avatarEvent"), "avatarEventId", event.get("preEventId")), lock = new JSONObject(true);
                boolean open = pre == null || backend.family("avatarEvent/mainevent").stream().anyMatch(v -> Backend.num(v.get("visitorUserId")) == caller && Backend.str(v.get("visitedEventId")).equals(Backend.str(pre.get("avatarEventId"))));
                lock.put("lockFlag", open ? 0 : 1);
                if (open) {
                    params.put("visitorUserId", caller);
                    backend.store("avatarEvent/mainevent", "id", params, caller, false);
                } else {
                    lock.put("preEventId", pre.get("avatarEventId"));
                    lock.put("preEventName", pre.get("eventName"));
                }
                return Backend.ok(lock);
            }
            case "luckyDraw/selectBoxList": {   // the box as the caller has drawn it: drawTimes is their own count of draws (luckyDraw)
                List<JSONObject> boxes = backend.family("luckyDraw/box");
                if (boxes.isEmpty()) return null;
                JSONObject box = boxes.get(boxes.size() - 1).clone();
                box.put("drawTimes", backend.family("luckyDraw/draw").stream().filter(r -> Backend.num(r.get("userId")) == caller).count());
                return Backend.ok(box);
            }
            case "avatarAiWorld/editDramaDialogEffects": {   // a line's effects, changed where the line stands; the answer is the rows its screen shows again
                Object id = params.get("avatarAiWorldDialogId");
                JSONObject line = first(backend.family("avatarAiWorld/dramadialog"), "avatarAiWorldDialogId", id);
                List<Object> rows = new ArrayList<>();
                for (JSONObject r : line == null ? Collections.<JSONObject>emptyList() : backend.family("avatarAiWorld/dramadialog")) {   // a story's line: the story's lines at its level, each a row holding it (selectDramaDialogList)
                    if (!Backend.str(r.get("avatarAiWorldDramaId")).equals(Backend.str(line.get("avatarAiWorldDramaId")))
                            || Backend.num(line.get("parentDialogId")) != 0 && Backend.num(r.get("parentDialogId")) != Backend.num(line.get("parentDialogId"))) continue;
                    JSONObject row = r.clone();
                    row.put("dialogList", Collections.singletonList(r));
                    rows.add(row);
                }
                for (List<JSONObject> fam : line == null ? backend.families() : Collections.<List<JSONObject>>emptyList()) {   // else the AI's line (an explore's): the rows of the record holding it
                    for (JSONObject r : fam) {
                        for (Object row : r.get("list") instanceof List ? r.getJSONArray("list") : new JSONArray()) {
                            JSONArray lines = row instanceof JSONObject ? ((JSONObject) row).getJSONArray("dialogList") : null;
                            for (int i = 0; lines != null && i < lines.size(); i++) {
                                if (Backend.str(lines.getJSONObject(i).get("avatarAiWorldDialogId")).equals(Backend.str(id))) line = lines.getJSONObject(i);
                                if (line == lines.getJSONObject(i)) rows = r.getJSONArray("list");
                            }
                        }
                    }
                }
                if (line == null) return null;
                effects("avatarAiWorld/dramadialog", line, params, "avatarAiWorldDialogId");
                return Backend.ok(rows);
            }
            case "avatarCrewScript/editTitleDialogEffects": {   // a script's title line's effects, changed where the line stands, as a story's line's above; the answer is the script's title lines as its preview reads them again (selectTitleDialogPreviewList: in the editor's order, each named by its speaker)
                JSONObject line = first(backend.family("avatarCrewScript/titledialog"), "avatarScriptTitleDialogId", params.get("avatarScriptTitleDialogId"));
                if (line == null) return null;
                effects("avatarCrewScript/titledialog", line, params, "avatarScriptTitleDialogId");
                return backend.reread("/auth/V1.9.3/avatarCrewScript/selectTitleDialogPreviewList", Collections.singletonMap("avatarScriptId", line.get("avatarScriptId")), caller);
            }
            case "avatar/finRoleLimitNumInfo": {   // the unlock dialog: the caller's balances, with every role card they hold
                JSONObject info = capital(caller).clone();
                info.put("roleCardNum", roleCards(caller, 0));
                return Backend.ok(info);
            }
            case "avatar/useRoleCard": {   // role cards used (num), wherever the caller holds them, open as many more role slots
                int n = (int) Math.max(1, Backend.num(params.get("num")));
                if (roleCards(caller, 0) < n) return TOO_POOR;
                roleCards(caller, n);
                JSONObject capital = capital(caller);
                capital.put("roleLimitNum", capital.getIntValue("roleLimitNum") + n);
                return Backend.ok(capital);
            }
            case "avatar/selectGroupChatList":
                return groupChats(params, caller);
            case "questionScript/findGif": {   // AI stand-in: a clip's GIF is made at once, one plain picture in the object store
                Object clip = params.get("questionScriptId");
                if (backend.families().stream().noneMatch(f -> first(f, "questionScriptId", clip) != null)) return Backend.ok(null);
                String key = "questionScript/" + Backend.num(clip) + ".gif";
                backend.putObject(key, placeholder("gif"));
                JSONObject gif = new JSONObject(true);
                gif.put("questionScriptId", clip);
                gif.put("imageUrl", "http://" + host + "/" + Backend.BUCKET + "/" + key);
                return Backend.ok(gif);
            }
            case "list/selectTopList":   // an IP's boards (Act_Subject_Details' strip) and each board's rows (Act_RanKing_List's tabs)
            case "list/selectContributionList":
            case "list/selectQuestionList":
            case "list/selectContributionRookieList":
            case "list/selectContributionRoleList":   // a role's (Act_Ran_King_IpList): the posts made with its person models
                return ranked(route, params);
            case "aiDraw/createAiDrawPointTime":   // another time of day of the photo it names, and HD of the drawing it names: a drawing of that photo, with its
            case "aiDraw/createAiDrawHigh": {   // name and kind, the time sent, HD marked high (1); the generic create draws it (FAMILIES)
                String by = route.endsWith("High") ? "aiDrawId" : "aiDrawPhotoId";
                JSONObject from = first(backend.family("aiDraw"), by, params.remove(by));
                if (from == null) return Backend.envelope(Backend.FAILED, "图片不存在", null, null);
                for (String f : new String[]{"aiDrawPhotoId", "photoName", "drawType", "drawText"}) params.put(f, from.get(f));
                if (route.endsWith("High")) {
                    params.put("isHigh", 1);
                    params.put("pointTime", from.get("pointTime"));   // at the drawing's time of day
                }
                return null;
            }
            case "avatarChannel/cancelMatchRoom":
                for (List<JSONObject> fam : backend.families()) fam.removeIf(r -> r.getBooleanValue("waiting") && Backend.num(r.get("userId")) == caller);
                return null;
            case "avatarWorld/replyJoinWorld": {   // result 1 accepts the application: the applicant becomes a member of the world
                JSONObject apply = first(backend.family("avatarWorld/joinworld"), "avatarWorldApplyId", params.get("avatarWorldApplyId"));
                if (apply == null) return Backend.envelope(Backend.FAILED, "申请不存在", null, null);
                apply.put("result", Backend.num(params.get("result")));
                if (Backend.num(params.get("result")) == 1) {
                    JSONObject user = first(backend.family("user"), "userId", apply.get("userId"));
                    Map<String, Object> row = new HashMap<>();
                    row.put("avatarWorldId", apply.get("avatarWorldId"));
                    row.put("userId", apply.get("userId"));
                    if (user != null) row.put("userName", user.get("nickName"));   // as the world's member list reads a member
                    if (user != null) row.put("userHeadUrl", user.get("headImg"));
                    JSONObject role = backend.own("avatar/role", apply.getLong("userId"));
                    if (role != null) row.put("avatarRoleId", role.get("avatarRoleId"));   // with their role (their default), whose name and numbers the member lists show (COPIES, JOINS)
                    backend.store("avatarWorld/member", Backend.rowId("avatarWorld/member"), row, caller, false);   // by the id the table names (FAMILIES)
                }
                return Backend.ok(first(backend.family("avatarWorld"), "avatarWorldId", apply.get("avatarWorldId")));
            }
            default:
                if (route.matches("avatarChannel/match\\w+Channel") && !params.containsKey("friendUserId")) return matchChannel(route, params, caller);
                return pia.handle(route, params, caller);
        }
    }

    /**
     * An action naming a stored record of its noun (likeRole names a role, giveGift a gift, receiveMission
     * a mission): recorded in its own family, the record it names takes the values sent and, for a claim,
     * is marked claimed; a seat left or kicked off (PARENTS) is freed, and locked for …AndLock. It pays the
     * record's price first (COSTS, TOO_POOR when the balance is short); destroy… removes the record and its
     * members, and quit… of a group (MEMBERS) the caller's membership, instead of changing it. Null when it
     * names none, so the action is a new record of its noun.
     */
    JSONObject named(String fam, String idKey, String module, String last, Map<String, Object> params, Long caller) {
        JSONObject target = null;
        String noun = fam.substring(fam.indexOf('/') + 1).toLowerCase() + "id";
        for (Map.Entry<String, Object> e : params.entrySet()) {
            String k = e.getKey();
            if (target == null && (k.equals("id") || k.endsWith("Id")) && !k.equals("userId") && Backend.num(e.getValue()) != 0) {
                for (JSONObject r : backend.family(fam)) {   // its id in the family, or the noun's id it carries (avatarGiftId of a gift)
                    if (RouteShapes.TEMPLATES.contains(fam) && !Backend.str(r.get("userId")).equals(Backend.str(caller))) continue;   // of those every user has apart, the caller's own
                    String v = Backend.str(e.getValue());
                    if (v.equals(Backend.str(r.get(idKey))) || (k.equalsIgnoreCase(idKey) || k.toLowerCase().endsWith(noun)) && v.equals(Backend.str(r.get(k)))) target = r;
                }
            }
        }
        String[] move = RouteShapes.MOVES.get(module + "/" + last);
        if (target == null || move != null && !move[1].isEmpty() && !move[1].equals(Backend.str(target.get(move[0])))) return move == null ? null : REFUSED;   // a move of none, or of a record in another state, is refused
        if (!pays(target, caller)) return TOO_POOR;
        backend.store((module.isEmpty() ? "" : module + "/") + last.toLowerCase(), "id", params, caller, false);
        String[] m = RouteShapes.MEMBERS.get(fam);
        JSONObject group = target;
        boolean ends = last.matches("(destroy|close)[A-Z].*");   // a group dissolved (destroyLegion), a live room closed (closeLiveRoom)
        if (ends || last.startsWith("quit") && m != null) {   // ending removes the record and its members; leaving, the caller's membership
            if (m != null) backend.family(m[1]).removeIf(r -> Backend.str(r.get(m[2])).equals(Backend.str(group.get(m[2])))
                    && (ends || Backend.num(r.get("userId")) == caller));
            if (ends) backend.family(fam).remove(target);
            return target;
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            String k = e.getKey();
            boolean emptyId = k.endsWith("Id") && target.containsKey(k) && Backend.num(target.get(k)) == 0;   // a seat's avatarLiveRoomUserId 0 takes the caller's
            if (!k.equals("id") && (!k.endsWith("Id") || emptyId) && (v instanceof Number || v instanceof String || v instanceof Boolean)) {
                target.put(k, v);
            }
        }
        String[] holder = RouteShapes.PARENTS.get(fam);
        if (holder != null && last.matches("(quit|kick)[A-Z].*")) target.put(holder[2], 0L);   // leaving a seat or kicked off it (quitPlayer, kickPlayer): no one holds it
        if (last.endsWith("AndLock")) target.put("isLock", 10);   // kickPlayerAndLock: and locked, as lockOrderNum's isLock 10
        String[] claim = CLAIMS.getOrDefault(fam, new String[]{"-", "bizStatus=300", ""});
        if (last.startsWith("receive") && claim[0].equals(target.getString("bizStatus")) && target.get(claim[2]) instanceof List) {   // a done task's claim pays its prizes, once: it is claimed then
            for (Object prize : target.getJSONArray(claim[2])) pay(caller, (JSONObject) prize, claim, target);
        }
        for (String f : last.startsWith("receive") ? claim[1].split(",") : new String[0]) target.put(f.split("=")[0], Integer.parseInt(f.split("=")[1]));   // a claim (receiveMissionReward, receiveMission, receiveTaskPrize): claimed
        if (move != null) target.put(move[0], Integer.parseInt(move[2]));   // a move (publishEvent, publishDrama): the state it moves to
        if (last.equals("receiveMission")) {   // a training mission pays its crystals
            JSONObject capital = capital(caller);
            capital.put("vcMissionCoin", capital.getIntValue("vcMissionCoin") + target.getIntValue("rewardNum"));
        }
        if (last.equals("missionSign") && target.getIntValue("signFlag") == 10 && signsToday(caller) == 1) {   // the caller's first sign of the day signs the day it names (20) and pays its reward
            target.put("signFlag", 20);
            pay(caller, target.getJSONObject("missionSignRewardResponse"), CLAIMS.get("mission"), target);
        }
        target.put("modifyTime", System.currentTimeMillis());
        return target;
    }

    /**
     * An IP's users ranked by their posts in it (question/addNew's ipId, else its person model's personModelIpId; a role's ranking, those made with a person model of the role sent), the most first: a row per user with their name, head and
     * sex, listValue how many, listNum the place, master 1 for the IP's moderators (applyIpMaster's). The stand-in ranks its three
     * boards alike and over all time (the sent timePeriod is left out). The top list names the boards the board screen makes tabs of,
     * 贡献榜 (1), 合拍榜 (4) and 新人榜 (3), each with its first user's head.
     */
    private JSONObject ranked(String route, Map<String, Object> params) {
        Map<String, JSONObject> byUser = new java.util.LinkedHashMap<>();
        for (JSONObject post : backend.family("question")) {
            JSONObject user = first(backend.family("user"), "userId", post.get("userId"));
            JSONObject model = first(backend.family("searchEs/personmodel"), "personModelId", post.get("personModelId"));   // a model's role: its parentPersonModelRoleId (a release names it so: Act_Interaction_CreatorPage_Release:437)
            boolean ofRole = !params.containsKey("roleId") || model != null && Backend.str(model.get("parentPersonModelRoleId")).equals(Backend.str(params.get("roleId")));
            Object ip = Backend.num(post.get("ipId")) == 0 && model != null ? model.get("personModelIpId") : post.get("ipId");   // a post naming no IP (the editor's hand-off sends none: Act_Unity_FullScreenEditor:2488) is of its model's
            if (user == null || !ofRole || Backend.num(params.get("ipId")) != 0 && !Backend.str(ip).equals(Backend.str(params.get("ipId")))) continue;   // an IP's posts, every IP's where none is named (the role dialog's 全部IP: ipId 0)
            JSONObject row = byUser.computeIfAbsent(user.getString("userId"), k -> new JSONObject(true));
            for (String f : new String[]{"userId", "nickName", "headImg", "sex"}) row.put(f, user.get(f));
            row.put("listValue", row.getIntValue("listValue") + 1);
            row.put("master", backend.family("question/ipmaster").stream().anyMatch(m -> Backend.str(m.get("userId")).equals(user.getString("userId"))
                    && Backend.str(m.get("ipId")).equals(Backend.str(params.get("ipId")))) ? 1 : 0);
        }
        List<JSONObject> rows = new ArrayList<>(byUser.values());
        rows.sort((a, b) -> b.getIntValue("listValue") - a.getIntValue("listValue"));
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("listNum", i + 1);
        if (!route.endsWith("TopList")) return backend.read(rows, "list", params);
        List<JSONObject> boards = new ArrayList<>();
        for (int type : new int[]{1, 4, 3}) {
            JSONObject board = new JSONObject(true);
            board.put("listType", type);
            board.put("headImg", rows.isEmpty() ? "" : rows.get(0).get("headImg"));
            boards.add(board);
        }
        return Backend.ok(boards);
    }

    /** A grant (RouteShapes.GRANTS) added to the caller's capital once: its flag set, the new total answered; a second is refused. */
    private JSONObject grant(String[] g, Long caller) {
        JSONObject capital = capital(caller);
        if (capital.getIntValue(g[2]) == 1) return Backend.envelope(Backend.FAILED, "已领取", null, null);
        capital.put(g[1], capital.getIntValue(g[1]) + Integer.parseInt(g[0]));
        capital.put(g[2], 1);
        return Backend.ok(capital.getIntValue(g[1]));
    }

    /** A debit undone (RouteShapes.REFUNDS): the caller's record it made, named by its id, goes and what it took goes back to their capital; one they do not hold is refused. */
    private JSONObject refund(String[] r, Map<String, Object> params, Long caller) {
        String[] made = r[0].split("#"), debit = RouteShapes.DEBITS.get(r[1]);
        JSONObject record = first(backend.family(made[0]), made[1], params.get(made[1]));
        if (record == null || Backend.num(record.get("userId")) != caller) return Backend.envelope(Backend.FAILED, "记录不存在", null, null);
        backend.family(made[0]).remove(record);
        JSONObject capital = capital(caller);
        capital.put(debit[1], capital.getLongValue(debit[1]) + record.getLongValue(debit[0]));
        return Backend.ok(record);
    }

    /** A change of the caller's capital logged (RouteShapes.LOGS): a row with its flag, its words and the amount its answer (else its request) names. */
    void log(String route, Map<String, Object> params, JSONObject answer, Long caller) {
        String[] l = RouteShapes.LOGS.get(route);
        if (l == null) return;
        Object amount = answer.get("data") instanceof JSONObject ? answer.getJSONObject("data").get(l[3]) : params.get(l[3]);
        Map<String, Object> row = new HashMap<>();
        row.put("flag", Integer.parseInt(l[1]));
        row.put("text", l[2]);
        row.put("integralNum", amount);
        backend.store(l[0], "id", row, caller, false);
    }

    /** The caller's records used up for a balance (RouteShapes.REDEEMS): num of them go, each adding its amount to their capital, whose new total is answered; fewer are refused. */
    private JSONObject redeem(String[] r, Map<String, Object> params, Long caller) {
        int n = (int) Math.max(1, Backend.num(params.get("num")));
        List<JSONObject> held = new ArrayList<>();
        for (JSONObject b : backend.family(r[0])) if (Backend.num(b.get("userId")) == caller && held.size() < n) held.add(b);
        if (held.size() < n) return Backend.envelope(Backend.FAILED, r[3], null, null);
        backend.family(r[0]).removeAll(held);
        JSONObject capital = capital(caller);
        capital.put(r[2], capital.getIntValue(r[2]) + n * Integer.parseInt(r[1]));
        return Backend.ok(capital.getIntValue(r[2]));
    }

    /**
     * Puts the caller's record that the action names in use (RouteShapes.USES): it is used (isUsed 1) and the caller's others of its
     * kind are not (0), and the caller's user record shows it where the app reads the one in use (a title's ornamentTitleUrl). Null
     * when the caller holds no such record.
     */
    JSONObject use(String route, Map<String, Object> params, Long caller) {
        String[] u = RouteShapes.USES.get(route).split(":"), shown = u[3].split("=");
        JSONObject used = null;
        for (JSONObject r : backend.family(u[0])) {
            if (Backend.num(r.get("userId")) == caller && Backend.num(params.get(u[1])) != 0 && Backend.str(r.get(u[1])).equals(Backend.str(params.get(u[1])))) used = r;
        }
        if (used == null) return null;
        for (JSONObject r : backend.family(u[0])) {
            if (Backend.num(r.get("userId")) == caller && Backend.str(r.get(u[2])).equals(Backend.str(used.get(u[2])))) r.put("isUsed", r == used ? 1 : 0);
        }
        JSONObject user = first(backend.family("user"), "userId", caller);
        if (user != null) user.put(shown[0], used.get(shown[1]));
        return used;
    }

    /** This day's start, in milliseconds, on the machine's clock. */
    private static long startOfToday() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** How many times the caller has signed in today (missionSign's records). */
    private long signsToday(Long caller) {
        long today = startOfToday();
        return backend.family("mission/missionsign").stream().filter(r -> Backend.num(r.get("userId")) == caller && r.getLongValue("createTime") >= today).count();
    }

    /** A reward added to the balance its kind fills, as the claimed record's claim (CLAIMS) names them. */
    private void pay(Long caller, JSONObject reward, String[] claim, JSONObject claimed) {
        for (int i = 5; reward != null && i < claim.length; i++) {
            String[] kind = claim[i].split("="), to = kind[1].split("\\.");
            JSONObject balance = to.length > 1 ? anyById(claimed.get(to[0])) : capital(caller);
            if (balance != null && kind[0].equals(reward.getString(claim[3]))) balance.put(to[to.length - 1], balance.getLongValue(to[to.length - 1]) + reward.getIntValue(claim[4]));
        }
    }

    /**
     * A write that missions count (RouteShapes.MISSIONS): each open mission of its kind that is the caller's (or no one's, where
     * missions are not templates of each user's own) counts it once, and one that reaches its target is done (200), with the reward
     * record its claim names.
     */
    void advance(String route, Map<String, Object> params, Long caller) {
        for (String spec : RouteShapes.MISSIONS.getOrDefault(route, new String[0])) {
            String[] s = spec.split(":"), count = s[1].split("/"), kind = s[2].split("="), sent = s.length > 3 ? s[3].split("=") : null;
            if (sent != null && !Backend.str(params.get(sent[0])).equals(sent[1])) continue;
            backend.copies(s[0], caller);
            for (JSONObject m : backend.family(s[0])) {
                long owner = Backend.num(m.get("userId"));
                if (owner != caller && (owner != 0 || RouteShapes.TEMPLATES.contains(s[0])) || m.getIntValue("bizStatus") >= 200 || !java.util.Arrays.asList(kind[1].split(",")).contains(Backend.str(m.get(kind[0])))) continue;
                m.put(count[0], m.getIntValue(count[0]) + 1);
                m.put("bizStatus", 100);   // under way: the task centre shows its count/target (Adapter_Task_Item)
                if (m.getIntValue(count[0]) < m.getIntValue(count[1])) continue;
                m.put("bizStatus", 200);
                if (Backend.num(m.get("missionRewardRecordId")) == 0) m.put("missionRewardRecordId", m.get("id"));
            }
        }
    }

    /**
     * A request that leaves a notice (RouteShapes.NOTICES): the user whose work or role its sent id names, when another than the
     * caller, gets one from the caller, unread, of its type, with the fields the assistant's row reads, as their assistants list it.
     */
    void notice(String route, Map<String, Object> params, Long caller) {
        for (String spec : RouteShapes.NOTICES.getOrDefault(route, new String[0])) {
            String[] s = spec.split(":"), type = s[0].split("[/=]");
            JSONObject named = anyById(params.get(s[1])), sender = first(backend.family("user"), "userId", caller);
            long to = named == null ? 0 : Backend.num(named.get("userId"));
            if (type.length > 1 && !Backend.str(params.get(type[1])).equals(type[2]) || to == 0 || to == caller || sender == null) continue;
            Map<String, Object> notice = new HashMap<>();
            JSONObject fields = new JSONObject(true);
            for (String k : new String[]{"userId", "nickName", "headImg"}) notice.put(k, sender.get(k));
            for (String f : s.length > 2 ? s[2].replace("{", "").split(",") : new String[0]) {
                String b = f.substring(f.indexOf('=') + 1);
                fields.put(f.split("=")[0], notice.containsKey(b) ? notice.get(b) : params.containsKey(b) ? params.get(b) : named.get(b));
            }
            if (s.length > 2 && s[2].startsWith("{")) notice.put("content", fields.toJSONString());
            else notice.putAll(fields);
            notice.put("messageType", Integer.parseInt(type[0]));
            notice.put("receiveUserId", to);
            notice.put("isRead", 0);
            notice.put("pushTime", System.currentTimeMillis());
            JSONObject made = backend.store("tnps/pushrecord", "tnpsPushRecordId", notice, caller, false);
            made.put("tnpsPushRecordNewestId", made.get("tnpsPushRecordId"));   // the id 赞和关注's read mark names it by
        }
    }

    /**
     * A game's end (RouteShapes.MEMOIRS) files the game among the caller's works, once: a copy of its record as a memoir of its
     * kind (dataType), naming the game by the id its replay reads, with the game's cover as its picture and the caller's name as
     * its maker's; the works' own copies (COPIES) give it its role's name, and a script's the roles its npc1 and npc2 name (npcName).
     * A world game's end (WORLD_MEMOIRS) lists the record that ended among its game's memoirs, once: it takes its type, the time,
     * its title, the scene the game entered last and the game's role's picture, as the world home's 回忆录 shows them.
     */
    void memoir(String route, Map<String, Object> params, Long caller) {
        String[] w = RouteShapes.WORLD_MEMOIRS.containsKey(route) ? RouteShapes.WORLD_MEMOIRS.get(route).split(":") : null;
        JSONObject ended = w == null ? null : anyById(params.get(w[1]));
        if (ended != null && !ended.containsKey("type")) {
            JSONObject game = anyById(ended.get("avatarAiWorldGameId")), scene = lastScene(ended.get("avatarAiWorldGameId"));
            JSONObject role = game == null ? null : first(backend.family("avatar/role"), "avatarRoleId", game.get("avatarRoleId"));
            ended.put("type", Integer.parseInt(w[0]));
            ended.put("time", System.currentTimeMillis());
            for (String f : w[2].split("\\|")) if (Backend.str(ended.get("titleName")).isEmpty()) ended.put("titleName", ended.get(f));
            ended.put("placeName", scene == null ? null : scene.get("subName"));
            ended.put("myHalfUrl", role == null ? null : role.get("halfUrl"));
        }
        String[] m = RouteShapes.MEMOIRS.containsKey(route) ? RouteShapes.MEMOIRS.get(route).split("[:=]") : null;
        JSONObject game = m == null ? null : anyById(params.get(m[2]));
        if (game == null || first(backend.family("avatar/finddatamycreate"), m[1], game.get("id")) != null) return;
        Map<String, Object> memoir = new HashMap<>(game);
        memoir.put("dataType", Integer.parseInt(m[0]));
        memoir.put(m[1], game.get("id"));
        memoir.putIfAbsent("screenshotUrl", game.get("cover"));   // its picture, the game's cover, and its maker's name, as its row and its shares read them
        JSONObject user = first(backend.family("user"), "userId", caller);
        memoir.put("name", user == null ? null : user.get("nickName"));
        for (int n = 1; n <= 2 && game.get("npc" + n) instanceof JSONObject; n++) memoir.put(n == 1 ? "vcName" : "npcVcName", npcName(game, game.getJSONObject("npc" + n)));   // a script's: its two roles, as its row reads them ("vcName & npcVcName")
        backend.store("avatar/finddatamycreate", "avatarMemoirsId", memoir, caller, false);
    }

    /** The name of the role a script game's npc names ({id, type}, as Act_Home_Script_Details sends it): a user's VC (type 2), else a role of its script. */
    private String npcName(JSONObject game, JSONObject npc) {
        if (npc.getIntValue("type") == 2) {
            JSONObject role = first(backend.family("avatar/role"), "avatarRoleId", npc.get("id"));
            return role == null ? null : role.getString("name");
        }
        for (Object place : game.get("scriptRoleList") instanceof List ? (List<?>) game.get("scriptRoleList") : Collections.emptyList()) {   // its places, each with the roles that may play it
            Object roles = ((JSONObject) place).get("roleList");
            JSONObject role = roles instanceof JSONArray ? first(((JSONArray) roles).toJavaList(JSONObject.class), "avatarScriptRoleId", npc.get("id")) : null;
            if (role != null) return role.getString("roleName");
        }
        return null;
    }

    /**
     * A read that is the caller's play of what it answers (RouteShapes.PLAYS): the record it names (by its BY id) costs its cost
     * field, paid from the caller's newest balance record, and a copy of the answer becomes the caller's record of the play, which
     * their list of plays reads and replays. False, with nothing spent or kept, when the balance does not cover it.
     */
    boolean played(String route, JSONObject answer, Long caller) {
        String[] p = RouteShapes.PLAYS.get(route);
        String by = RouteShapes.BY.get(route);
        JSONObject named = first(backend.family(p[2]), by, answer.get(by)), balance = newest(p[4], caller);
        long cost = named == null ? 0 : named.getLongValue(p[3]);
        if (cost > 0 && (balance == null || balance.getLongValue(p[5]) < cost)) return false;
        if (cost > 0) balance.put(p[5], balance.getLongValue(p[5]) - cost);
        Map<String, Object> record = new HashMap<>(answer);
        record.put("userId", caller);
        record.putIfAbsent("roleId", 0);   // a play of a video that names no role is of none (0), as the bonds count it: a role's card lists its own
        backend.store(p[0], p[1], record, caller, false);
        return true;
    }

    /**
     * The caller's bonds with roles: one for each role (roleId) that a record of their plays names (PLAYS: a 一起去 pick of a
     * role's video, as 回忆页 and the role's card list them), its solderValue the number of those plays and its solderLevel that
     * number up to the three levels the cards show, with the role's name and first picture; the strongest first
     * (selectSolderValueRank, paged), or that one alone (selectMaxRoleSolderValue), null when there is none.
     */
    private JSONObject bonds(String route, Map<String, Object> params, Long caller) {
        Map<String, JSONObject> bonds = new java.util.LinkedHashMap<>();
        List<JSONObject> played = new ArrayList<>();
        for (String[] p : RouteShapes.PLAYS.values()) played.addAll(backend.family(p[0]));
        for (JSONObject r : played) {
            if (Backend.num(r.get("userId")) != caller || Backend.num(r.get("roleId")) == 0) continue;
            JSONObject bond = bonds.computeIfAbsent(Backend.str(r.get("roleId")), k -> new JSONObject(true));
            JSONObject role = first(backend.family("role"), "roleId", r.get("roleId"));   // the IP role the video plays
            JSONArray images = role == null ? null : role.getJSONArray("imagesList");
            bond.put("roleId", r.get("roleId"));
            bond.put("roleName", role == null ? null : role.get("roleName"));
            bond.put("imageUrl", images == null || images.isEmpty() ? null : images.getJSONObject(0).get("imageUrl"));
            bond.put("solderValue", bond.getIntValue("solderValue") + 1);
            bond.put("solderLevel", Math.min(3, bond.getIntValue("solderValue")));
        }
        List<JSONObject> rank = new ArrayList<>(bonds.values());
        rank.sort((a, b) -> b.getIntValue("solderValue") - a.getIntValue("solderValue"));
        if (route.endsWith("selectMaxRoleSolderValue")) return Backend.ok(rank.isEmpty() ? null : rank.get(0));
        return backend.read(rank, "list", params);
    }

    /** An update naming no record of its own family but others (a like of a post, a poster of a role) creates one. */
    static boolean createsNamed(Map<String, Object> ids, String idKey) {
        boolean names = false;
        for (Map.Entry<String, Object> e : ids.entrySet()) {
            if (e.getKey().equalsIgnoreCase(idKey)) return false;
            names |= Backend.num(e.getValue()) != 0;
        }
        return names;
    }

    /** A primitive the caller did not set arrives as 0: it leaves a stored value alone, unless that is a 0/1 flag. */
    static boolean unset(JSONObject record, String key, Object value) {
        Object stored = record.get(key);
        return value instanceof Number && ((Number) value).doubleValue() == 0
                && stored instanceof Number && ((Number) stored).longValue() != 0 && ((Number) stored).longValue() != 1;
    }

    /**
     * After an update: a like (modifyQuestionLike, modifyVideoLike) toggles between liked (10) and not (20); a flag (0 or 1) that the
     * route names and does not send, between 1 and 0 (modifySpeaking: a legion member's speaking, 1 muted, as 设置禁言 and 解除 both send it).
     */
    static void updated(String last, JSONObject record, boolean created, Map<String, Object> sent) {
        if (last.startsWith("modify") && last.endsWith("Like")) {
            record.put("likeStatus", created || record.getIntValue("likeStatus") == 20 ? 10 : 20);
        }
        if (last.endsWith("IsRead")) record.put("isRead", 1);   // a read mark (modifyRedDotIsRead, modifyLikeAssistantIsRead): the notice it names is read
        String flag = last.startsWith("modify") && last.length() > 6 ? Character.toLowerCase(last.charAt(6)) + last.substring(7) : "";
        long was = record.get(flag) instanceof Number && !sent.containsKey(flag) ? Backend.num(record.get(flag)) : -1;
        if (was == 0 || was == 1) record.put(flag, 1 - was);
    }

    /**
     * A line's effects as its preview sends them (all but its id and opFlag): each in its actionData where that holds it (its turn), else on the line;
     * with what the sticker it names shows (COPIES: its type), a new pick's only, none for a deselect (0).
     */
    private void effects(String fam, JSONObject line, Map<String, Object> params, String idKey) {
        JSONObject action = line.getJSONObject("actionData");
        String[] copy = RouteShapes.COPIES.get(fam);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (!e.getKey().equals("opFlag") && !e.getKey().equals(idKey)) (action != null && action.containsKey(e.getKey()) ? action : line).put(e.getKey(), e.getValue());
        }
        for (int i = 2; params.containsKey(copy[1]) && i < copy.length; i++) line.remove(copy[i].split("=")[0]);
        backend.copyNamed(fam, line);
    }

    /** Fills what the real server sets on a new record. */
    void defaults(String fam, JSONObject record) {
        JSONObject d = DEFAULTS.get(fam);
        if (d != null) {
            for (Map.Entry<String, Object> e : JSONObject.parseObject(d.toJSONString()).entrySet()) record.putIfAbsent(e.getKey(), e.getValue());   // a copy: each record its own parts
        }
        if (fam.equals("avatarEvent") && Backend.num(record.get("avatarPlaceId")) == 0) {
            // The real server places a new event; the stand-in takes the first place that events can use.
            List<JSONObject> places = backend.family("avatarEvent/eventplace");
            if (!places.isEmpty()) record.put("avatarPlaceId", places.get(0).getLongValue("avatarPlaceId"));
            backend.copyNamed(fam, record);   // named by it (COPIES avatarEvent+++), as its copies were taken before it was placed
        }
        if (fam.equals("avatarEvent/dialog")) {   // a line the quick editor writes (quickDialog) is its event's one line: the same record among the event's lines (selectDialogEditList, addEventDialogEntity), named by the event's id, so a quickDialog that names it changes it (named)
            for (String k : new String[]{"avatarEventEntityId", "avatarEventDialogEntityId"}) record.put(k, record.get("avatarEventId"));
            defaults("avatar/eventdialogentity", record);   // with what a line has (its actionType, which the quick editor's Action reads)
            backend.family("avatar/eventdialogentity").add(record);
        }
        if (fam.equals("avatarLiveRoom")) record.putIfAbsent("sceneAvatarRoleId", record.get("avatarRoleId"));   // a 3D room's scene shows the role it was made with until a player takes it (robScene)
        if (fam.equals("play") && !EncryptDecryptUtils.decode(record.getString("playName")).isEmpty()) {
            record.put("playName", EncryptDecryptUtils.decode(record.getString("playName")));   // the editor sends the name in the app's transport encoding
        }
        if (fam.equals("play") && record.get("labels") instanceof List) {   // a play's labels, sent by their words (addNew), as its label records
            JSONArray labels = new JSONArray();
            for (Object l : (List<?>) record.get("labels")) labels.add(new JSONObject(Collections.singletonMap("content", l)));
            record.putIfAbsent("playLabelList", labels);
        }
        for (Object o : fam.equals("play") && record.get("roles") instanceof List ? (List<?>) record.get("roles") : Collections.emptyList()) {   // its roles, sent with their person models' ids: they play those models, with their IP role's images (its covers' groupId/relationId)
            JSONObject role = (JSONObject) o, ipRole = first(backend.family("role"), "roleId", role.get("roleId"));
            List<JSONObject> made = ipRole != null && ipRole.get("personModels") instanceof List ? ipRole.getJSONArray("personModels").toJavaList(JSONObject.class) : Collections.emptyList();
            JSONArray models = new JSONArray();
            for (Object id : role.get("personModelIds") instanceof List ? (List<?>) role.get("personModelIds") : Collections.emptyList()) {
                JSONObject model = new JSONObject(true), person = first(made, "personModelId", id);
                model.put("personModelId", id);
                if (person != null) model.put("modelUserName", person.get("userName"));   // its modeller, as the IP role lists its models
                models.add(model);
            }
            role.putIfAbsent("roleModelList", models);
            role.putIfAbsent("imagesList", ipRole != null && ipRole.get("imagesList") instanceof List ? ipRole.get("imagesList") : new JSONArray());
            role.putIfAbsent("allImageList", new JSONArray());
        }
        if (fam.equals("avatarCrewScript/scriptrole")) {   // a script's role speaks its lines as its own dialog type: the first free of 0, 3, 4, 5 (2 is narration; Act_Home_Script_Details' four places)
            List<Object> taken = new ArrayList<>();
            for (JSONObject r : backend.family(fam)) if (Backend.str(r.get("avatarScriptId")).equals(Backend.str(record.get("avatarScriptId")))) taken.add(r.get("dialogType"));
            for (int t : new int[]{5, 4, 3, 0}) if (!taken.contains(t)) record.put("dialogType", t);
        }
        if (fam.equals("question")) record.putIfAbsent("questionScriptId", record.get("questionId"));   // a post is its own first clip (as queryScriptByQuestionId lists it)
        if (fam.equals("question") && Backend.str(record.get("cover")).isEmpty() && record.get("questionFileUrl") != null) record.put("cover", record.get("questionFileUrl"));   // a video post's cover, which the real server makes from the video: its own frames
        if (fam.equals("avatar/gift")) record.putIfAbsent("feelValue", record.get("goldDramondNum"));   // a gift brings the affection of its price, as the fans ranking totals it
        if (fam.equals("avatar/finddatamycreate")) record.putIfAbsent("avatarFindDataId", record.get("id"));   // a work is its own entry on the square (opFindData)
        if (fam.equals("avatar/finddatamycreate")) record.putIfAbsent("videoUrl", record.get("selfieUrl"));   // a selfie is shared as its picture
        if (fam.equals("avatar/finddatamycreate")) record.putIfAbsent("screenshotUrl", record.get("videoUrl"));   // a work's cover: its picture, a video's own frames
        if (fam.equals("interaction/creatorvideo")) record.putIfAbsent("interactionVideoId", record.get("id"));   // a released video is its own interactionVideoId, by which the creator page deletes it
        if ((fam.equals("question") || fam.equals("questionComment") || fam.equals("interaction/creatorvideo")) && Backend.num(record.get("personModelId")) != 0) {   // a work made with a person model (a post, a 合拍, a released video): its maker's proficiency with that person, kept as userOfPersonProficiency/list reads it, gains PRACTICE; the work answers it, and the person's rows carry it before (RouteShapes JOINS), which RoleLevelMonitor compares it with
            JSONObject kept = backend.family("userOfPersonProficiency").stream().filter(p -> Backend.str(p.get("userId")).equals(Backend.str(record.get("userId")))
                    && Backend.str(p.get("personModelId")).equals(Backend.str(record.get("personModelId")))).findFirst().orElse(null);
            JSONObject person = first(backend.family("searchEs/personmodel"), "personModelId", record.get("personModelId"));
            if (person == null) person = first(backend.family("interaction/proficiencyperson"), "personModelId", record.get("personModelId"));
            if (kept == null) {
                Map<String, Object> mine = new HashMap<>();
                for (String k : new String[]{"userId", "personModelId", "roleId"}) mine.put(k, record.get(k));
                mine.put("personName", person == null ? null : person.get("personModelName"));
                kept = backend.store("userOfPersonProficiency", "userOfPersonProficiencyId", mine, null, false);
            }
            int exp = kept.getIntValue("proficiency") + PRACTICE;
            kept.put("proficiency", exp);
            kept.put("modifyTime", System.currentTimeMillis());   // its last use, by which 最近使用 lists the models (findUserRole)
            kept.put("level", 1 + exp / LEVEL_EXP);   // the stand-in's levelling: a level each LEVEL_EXP
            kept.put("levelExp", exp % LEVEL_EXP);
            kept.put("levelTotalExp", LEVEL_EXP);
            kept.put("cvLevelTotalExp", LEVEL_EXP);
            record.put("userOfPersonProficiencyResponse", kept.clone());   // as of this work
        }
        if (fam.equals("userWithdraw")) {   // 10 points make a yuan (Act_Withdrawal); the stand-in takes no fee
            record.put("amount", record.getIntValue("integralNum") / 10);
            record.put("feeAmount", 0);
            record.put("actualAmount", record.getIntValue("amount"));
        }
        if (fam.equals("aiDraw")) {
            // AI stand-in: the drawing finishes at once (status 2) with one plain picture in the object store.
            String key = "aiDraw/" + record.getLongValue("id") + ".png";
            backend.putObject(key, placeholder("png"));
            record.put("aiDrawStatus", 2);
            record.putIfAbsent("aiDrawPhotoId", record.getLongValue("id"));   // a photo of its own, unless it is another of a photo's (createAiDrawPointTime, createAiDrawHigh)
            record.putIfAbsent("photoName", record.get("drawText"));   // named by what was asked to be drawn, until renamed
            record.put("imgUrl", "http://" + host + "/" + Backend.BUCKET + "/" + key);
        }
        if (fam.equals("avatarEvent/aieventdialog")) {
            // AI stand-in: the story is written at once (status 2), as one line of the event's role holding what was sent.
            JSONObject event = first(backend.family("avatarEvent"), "avatarEventId", record.get("avatarEventId"));
            JSONObject role = event == null ? null : first(backend.family("avatar/role"), "avatarRoleId", event.get("avatarRoleId"));
            JSONObject line = new JSONObject(true);
            line.put("role", role == null ? null : role.get("name"));
            line.put("chatContent", record.get("details"));
            record.put("bizStatus", 2);
            record.put("aiDialogList", new JSONArray(Collections.singletonList(line)));
        }
        if (fam.equals("aiWorldGame")) {
            // AI stand-in: an explore's lines are written at once (selectExploreDialogList's record of it), as one line of the game's
            // role (COPIES) holding where it explores: the kind picked, or the words of a custom one. Status 1, the AI's lines so far:
            // it writes no more, so the explore screen's wait for more ends the explore.
            JSONObject role = first(backend.family("avatar/role"), "avatarRoleId", record.get("avatarRoleId"));
            JSONObject kind = first(backend.family("avatarAiWorld/aiworldexplore"), "avatarAiWorldExploreId", record.get("avatarAiWorldExploreId"));
            JSONObject line = JSONObject.parseObject(DEFAULTS.get("avatarAiWorld/dramadialog").toJSONString()), said = new JSONObject(true);   // where its role stands
            line.getJSONObject("actionData").put("actionId", "4913");   // the action the explore screen plays for a line of none, with the first face
            line.getJSONObject("actionData").put("emojiId", "1");
            line.put("avatarAiWorldDialogId", record.get("id"));
            line.put("dialogType", 0);   // the player's (said)
            line.put("avatarRoleId", record.get("avatarRoleId"));
            for (String f : new String[]{"name", "sex", "halfUrl"}) line.put(f, role == null ? null : role.get(f));
            line.put("dialogContent", !Backend.str(record.get("exploreContent")).isEmpty() ? record.get("exploreContent") : kind == null ? null : kind.get("exploreName"));
            said.put("dialogType", 0);
            said.put("isLast", 1);
            said.put("dialogList", Collections.singletonList(line));
            Map<String, Object> lines = new HashMap<>();
            lines.put("avatarAiWorldExploreGameId", record.get("id"));
            lines.put("bizStatus", 1);
            lines.put("list", Collections.singletonList(said));
            backend.store("aiWorldGame/exploredialog", "id", lines, record.getLong("userId"), false);
        }
    }

    /** A new user: the phone is their first user name (type 30), and they get an empty capital account. */
    void newUser(JSONObject user, String mobile) {
        String phone = EncryptDecryptUtils.decode(mobile);   // the app's transport encoding of the number
        if (phone.isEmpty()) phone = mobile;
        JSONObject name = new JSONObject(true);
        name.put("userId", user.get("userId"));
        name.put("userName", phone);
        name.put("nameType", 30);
        name.put("nameStatus", 1);
        user.put("phone", phone);
        user.put("userNameResponseList", new JSONArray(Collections.singletonList(name)));
        capital(user.getLong("userId"));
    }

    // ---------------------------------------------------------------- purchases and draws

    private JSONObject buyProduct(Map<String, Object> params, Long caller) {
        JSONObject product = first(backend.family("mall/product"), "productId", params.get("productId"));
        String[] price = PRICES.get((int) Backend.num(params.get("buyType")));
        if (product == null || price == null) return Backend.envelope(Backend.FAILED, "商品不存在", null, null);
        int count = Math.max(1, (int) Backend.num(params.get("buyNum")));
        if (!spend(caller, price[1], product.getIntValue(price[0]) * count)) return Backend.envelope(Backend.FAILED, "余额不足", null, null);
        backend.store("mall/purchase", "mallPurchaseId", params, caller, false);
        // A product holds props (productPropModelList); one without them is itself the prop.
        List<JSONObject> props = new ArrayList<>();
        JSONArray list = product.getJSONArray("productPropModelList");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) props.add(list.getJSONObject(i));
        }
        if (props.isEmpty()) {
            JSONObject p = new JSONObject();
            p.put("propId", product.get("productId"));
            p.put("propName", product.get("customProductName"));
            p.put("cover", product.get("customProductUrl"));
            p.put("propDetail", product.get("customProductDetail"));
            p.put("propNum", 1);
            props.add(p);
        }
        for (JSONObject p : props) {
            for (String fam : BACKPACKS) {
                JSONObject owned = null;
                for (JSONObject r : backend.family(fam)) {
                    if (Backend.num(r.get("userId")) == caller && Backend.str(r.get("propId")).equals(Backend.str(p.get("propId")))) owned = r;
                }
                int add = Math.max(1, p.getIntValue("propNum")) * count;
                if (owned == null) {
                    Map<String, Object> row = new HashMap<>(p);
                    row.put("propNum", add);
                    row.put("userId", caller);
                    backend.store(fam, "propBackpackId", row, caller, false);
                } else {
                    owned.put("propNum", owned.getIntValue("propNum") + add);
                }
            }
        }
        return Backend.ok(new ArrayList<>(props));
    }

    /**
     * A game's story as its player meets it (findTaskDrama, startDramaG): its lines of 我 (dialogType 0) are spoken by the game's
     * role, those of NPC1-3 (3-5) by the story's npc1-3, the world roles as the game has them (their performers' pictures), whose
     * name, sex and pictures the story screen shows; the story shows those NPCs' pictures (npcNHalfUrl, the story dialog's heads).
     * So does a copy that a game's 挑战 task names, read by its copy dialog (findTaskInstance), with that task's prizes.
     */
    List<JSONObject> spoken(List<JSONObject> records, JSONObject gameTask) {
        JSONObject game = byId(backend.family("aiWorldGame/aiworldg"), gameTask.get("avatarAiWorldGameId"));
        JSONObject story = first(backend.family("avatarAiWorld/aiworlddrama"), "avatarAiWorldDramaId", gameTask.get("relationId"));
        boolean copy = story == null && (story = first(backend.family("avatarAiWorld/aiworldinstance"), "avatarAiWorldInstanceId", gameTask.get("relationId"))) != null;   // or the copy it names (findTaskInstance)
        JSONObject[] speakers = new JSONObject[6];   // by dialogType
        speakers[0] = game == null ? null : first(backend.family("avatar/role"), "avatarRoleId", game.get("avatarRoleId"));
        for (int n = 1; n <= 3 && game != null && story != null; n++) {
            for (JSONObject r : backend.family("aiWorldGame/aiworldroleg")) {   // the game's copy of the world role (PARTS)
                if (Backend.str(r.get("avatarAiWorldRoleId")).equals(Backend.str(story.get("npc" + n))) && Backend.num(r.get("avatarAiWorldGameId")) == game.getLongValue("id")) speakers[n + 2] = r;
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject record : records) {
            JSONObject v = record.clone();
            int type = v.containsKey("dialogType") ? v.getIntValue("dialogType") : -1;
            JSONObject speaker = type >= 0 && type < speakers.length ? speakers[type] : null;
            for (String f : speaker == null ? new String[0] : new String[]{"avatarRoleId", "name", "sex", "headUrl", "halfUrl"}) {
                v.put(f, speaker.get(type > 0 && f.equals("name") ? "defaultRoleName" : f));
            }
            for (int n = 1; n <= 3 && type < 0; n++) v.put("npc" + n + "HalfUrl", speakers[n + 2] == null ? null : speakers[n + 2].get("halfUrl"));
            if (type < 0 && copy) {
                v.put("prizeList", gameTask.get("prizeList"));   // a copy: the prizes of the task that names it, claimed with it (receivedPrize, JOINS)
                v.put("sr", rate(story, game) / 100f);   // a copy's success rate for the game (rate), and the states its effects change (effectList: 1 体能 2 情绪 3 身手 4 头脑)
                JSONArray effects = new JSONArray();
                for (Object e : story.get("instanceEffectList") instanceof List ? story.getJSONArray("instanceEffectList") : new JSONArray()) {
                    if (!effects.contains(((JSONObject) e).get("effectId"))) effects.add(((JSONObject) e).get("effectId"));
                }
                v.put("effectList", effects);
            }
            out.add(v);
        }
        return out;
    }

    /** A state's name in a game role's fields (bodyState, its change bodyStateInc) by its code in a copy's conditions and effects (1 体能 2 情绪 3 身手 4 头脑; 运势 5, picked as 6). */
    private static final String[] STATES = {"", "body", "mood", "fight", "mind", "fortune", "fortune"};

    /** That name of a code, "" for one outside them. */
    private static String state(int code) {
        return STATES[Math.min(STATES.length - 1, Math.max(0, code))];
    }

    /**
     * The stand-in's success rate of a copy for a game, in hundredths (the AI's judgement, which no request sends): 100, less the
     * weight (currentWeight) of each of the copy's conditions (instanceStateList) whose state (stateType) the game's role holds below
     * its threshold (0 until a copy's effects change it); none below 0.
     */
    int rate(JSONObject copy, JSONObject game) {
        int rate = 100;
        for (Object o : copy.get("instanceStateList") instanceof List ? copy.getJSONArray("instanceStateList") : new JSONArray()) {
            JSONObject c = (JSONObject) o;
            int held = game == null ? 0 : game.getIntValue(state(c.getIntValue("stateType")) + "State");
            if (held < c.getIntValue("threshold")) rate -= c.getIntValue("currentWeight");
        }
        return Math.max(0, rate);
    }

    /** A row of an AI's lines, as an explore's (aiWorldGame's): one line of the speaker (its name field; 旁白 when none) in its type, the slot the explore screen plays and voices it by (0 the player, 3-5 NPC 1-3, as the story editor numbers them; 1 a role of none, the helper; 2 narration), where it stands. */
    private static JSONObject said(long id, int type, JSONObject speaker, String name, Object words) {
        JSONObject line = JSONObject.parseObject(DEFAULTS.get("avatarAiWorld/dramadialog").toJSONString()), said = new JSONObject(true);
        line.getJSONObject("actionData").put("actionId", "4913");   // the action the explore screen plays for a line of none, with the first face
        line.getJSONObject("actionData").put("emojiId", "1");
        line.put("avatarAiWorldDialogId", id);
        line.put("dialogType", type);
        line.put("avatarRoleId", speaker == null ? 0 : speaker.get("avatarRoleId"));
        line.put("name", speaker == null ? "旁白" : speaker.get(name));
        line.put("sex", speaker == null ? 0 : speaker.getIntValue("sex"));
        line.put("halfUrl", speaker == null ? null : speaker.get("halfUrl"));
        line.put("dialogContent", words);
        said.put("dialogType", type);
        said.put("dialogList", Collections.singletonList(line));
        return said;
    }

    /**
     * A story (1) or a copy (2) started from its game task is listed among the scene's bubbles as a hook is (selectUserPlayInfoList
     * reads aiWorldGame/play beside the hooks): by the game's role, titled by what it plays, once for its task (the latest start),
     * whose bubble opens it again.
     */
    private void bubble(int location, JSONObject task, Object title, Long caller) {
        JSONObject game = anyById(task.get("avatarAiWorldGameId"));
        backend.family("aiWorldGame/play").removeIf(r -> Backend.str(r.get("avatarAiWorldTaskCompleteGameId")).equals(Backend.str(task.get("avatarAiWorldTaskCompleteGameId"))));
        Map<String, Object> row = new HashMap<>();
        row.put("location", location);
        row.put("avatarAiWorldGameId", task.get("avatarAiWorldGameId"));
        row.put("avatarAiWorldMapSubId", task.get("avatarAiWorldMapSubId"));
        row.put("avatarAiWorldTaskCompleteGameId", task.get("avatarAiWorldTaskCompleteGameId"));
        row.put("avatarRoleId", game == null ? null : game.get("avatarRoleId"));
        row.put("exec", title);
        backend.store("aiWorldGame/play", "id", row, caller, false);
    }

    /**
     * Products as their buyer sees them: how many of each their backpack holds (ownNum), of its prop (one without props is itself the prop),
     * and how many times they bought it (buyFlag, their mall/purchase records of it: a package bought once reads owned).
     */
    List<JSONObject> owned(List<JSONObject> products, Long caller) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject product : products) {
            JSONObject v = (JSONObject) product.clone();
            JSONArray list = product.getJSONArray("productPropModelList");
            Object prop = list == null || list.isEmpty() ? product.get("productId") : list.getJSONObject(0).get("propId");
            v.put("ownNum", held(caller, "propId", prop));
            v.put("buyFlag", 0);
            for (JSONObject r : backend.family("mall/purchase")) {
                if (Backend.num(r.get("userId")) == Backend.num(caller) && Backend.str(r.get("productId")).equals(Backend.str(product.get("productId")))) v.put("buyFlag", v.getIntValue("buyFlag") + 1);
            }
            out.add(v);
        }
        return out;
    }

    /** Draw types come in pairs per currency (1/2 diamonds, 3/4 gold diamonds, 5/6 points, 7/8 lucky tickets, the caller's props); odd draws once, even ten times. */
    private JSONObject luckyDraw(Map<String, Object> params, Long caller) {
        int drawType = (int) Backend.num(params.get("drawType"));
        List<JSONObject> prizes = backend.family("luckyDraw/prize");
        if (prizes.isEmpty() || drawType < 1) return Backend.envelope(Backend.FAILED, "暂无可抽取的奖品", null, null);
        int currency = (drawType + 1) / 2, times = drawType % 2 == 1 ? 1 : 10;
        JSONObject price = first(backend.family("luckyDraw/price"), "type", currency);
        int cost = price == null ? 0 : price.getIntValue(times == 1 ? "oneTimes" : "tenTimes");
        if (drawType > 6 && !spendProp(caller, "propId", LUCKY_TICKET, cost)) return Backend.envelope(Backend.FAILED, "幸运彩券不足", null, null);
        if (drawType <= 6 && !spend(caller, new String[]{"diamondNum", "goldDiamondNum", "integrateNum"}[currency - 1], cost)) return Backend.envelope(Backend.FAILED, "余额不足", null, null);
        List<JSONObject> boxes = new ArrayList<>();
        for (JSONObject r : backend.family("luckyDraw/box")) {
            JSONArray list = r.getJSONArray("boxList");
            if (list != null) for (int i = 0; i < list.size(); i++) boxes.add(list.getJSONObject(i));
        }
        List<JSONObject> drawn = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            int count = 0;
            for (JSONObject r : backend.family("luckyDraw/draw")) if (Backend.num(r.get("userId")) == caller) count++;
            Map<String, Object> draw = new HashMap<>();
            JSONObject prize = prizes.get(random.nextInt(prizes.size()));
            draw.put("luckyDrawPrizeId", prize.get("luckyDrawPrizeId"));
            draw.put("luckyDrawPrize", backend.view("luckyDraw/prize", prize, caller));   // as the caller reads it before this draw is kept: isRepeat (JOINS)
            draw.put("drawTimes", count + 1);
            draw.put("drawType", drawType);
            for (JSONObject box : boxes) {
                if (box.getIntValue("drawTimes") == count + 1) draw.put("luckyDrawBox", box);   // a box is reached at its draw count
            }
            drawn.add(backend.store("luckyDraw/draw", "luckyDrawId", draw, caller, false));
        }
        return Backend.ok(drawn);
    }

    /**
     * The caller's role cards wherever they were put, an operator's grant in their capital (roleCardNum), a purchase in their
     * backpacks (ROLE_CARD props), after use of them is spent, the capital's first: how many are left.
     */
    private int roleCards(Long caller, int use) {
        JSONObject capital = capital(caller);
        int granted = capital.getIntValue("roleCardNum"), left = Math.max(0, granted - use);
        if (use > 0) capital.put("roleCardNum", left);
        for (String fam : BACKPACKS) {
            int rest = Math.max(0, use - granted), held = 0;
            for (JSONObject r : backend.family(fam)) {
                if (Backend.num(r.get("userId")) != caller || !ROLE_CARD.equals(r.getString("propName"))) continue;
                int take = Math.min(rest, r.getIntValue("propNum"));
                r.put("propNum", r.getIntValue("propNum") - take);
                rest -= take;
                held += r.getIntValue("propNum");
            }
            backend.family(fam).removeIf(r -> ROLE_CARD.equals(r.getString("propName")) && r.getIntValue("propNum") == 0);   // a used card leaves the backpack
            if (fam.equals(BACKPACKS[0])) left += held;   // each backpack lists the same props
        }
        return left;
    }

    /** Spends n of the caller's props whose field has the value (a type, an id) from each backpack, where the first holds n; false when it holds fewer. */
    private boolean spendProp(Long caller, String field, Object value, int n) {
        if (held(caller, field, value) < n) return false;
        for (String fam : BACKPACKS) {
            int rest = n;
            for (JSONObject prop : new ArrayList<>(backend.family(fam))) {
                if (rest == 0 || Backend.num(prop.get("userId")) != caller || !Backend.str(prop.get(field)).equals(Backend.str(value)) || prop.getIntValue("propNum") == 0) continue;
                int take = Math.min(rest, prop.getIntValue("propNum"));
                prop.put("propNum", prop.getIntValue("propNum") - take);
                rest -= take;
                if (prop.getIntValue("propNum") == 0) backend.family(fam).remove(prop);   // a used prop leaves the backpack
            }
        }
        return true;
    }

    /** How many of the caller's props whose field has the value their backpack holds (each backpack lists the same props). */
    private int held(Long caller, String field, Object value) {
        int n = 0;
        for (JSONObject r : backend.family(BACKPACKS[0])) {
            if (Backend.num(r.get("userId")) == Backend.num(caller) && Backend.str(r.get(field)).equals(Backend.str(value))) n += r.getIntValue("propNum");
        }
        return n;
    }

    /** Pays what the record costs from the caller's capital; false when it does not cover it. */
    private boolean pays(JSONObject record, Long caller) {
        for (String[] c : COSTS) {
            if (record.getIntValue(c[0]) > 0 && !spend(caller, c[1], record.getIntValue(c[0]))) return false;
        }
        return true;
    }

    /** A start's cost (STARTS) taken from the action power of the caller's game it names (its task's game, else the sent one); false when that is lower. */
    private boolean spendAct(String[] part, Map<String, Object> params, Long caller) {
        JSONObject task = first(backend.family("aiWorldGame/taskg"), "avatarAiWorldTaskCompleteGameId", params.get("avatarAiWorldTaskCompleteGameId"));
        JSONObject game = byId(backend.family("aiWorldGame/aiworldg"), task == null ? params.get("avatarAiWorldGameId") : task.get("avatarAiWorldGameId"));
        JSONObject started = first(backend.family(part[0]), part[1], task == null ? params.get(part[1]) : task.get("relationId"));
        if (game == null || Backend.num(game.get("userId")) != caller || task != null && started == null) return true;   // none of the caller's to start: the route answers
        int cost = started == null || started.get("costAct") == null ? 5 : started.getIntValue("costAct");
        if (game.getIntValue("actValue") < cost) return false;
        game.put("actValue", game.getIntValue("actValue") - cost);
        return true;
    }

    /** Spends cost from one balance of the caller's capital; false when it does not cover it. */
    boolean spend(Long caller, String balance, long cost) {
        JSONObject capital = capital(caller);
        if (capital.getLongValue(balance) < cost) return false;
        capital.put(balance, capital.getLongValue(balance) - cost);
        return true;
    }

    /** The caller's newest capital account (the one selectCapitalByUserId answers); a new one starts at 0. */
    JSONObject capital(Long userId) {
        JSONObject newest = newest("userCapital", userId);
        if (newest != null) return newest;
        Map<String, Object> zero = new HashMap<>();
        for (String k : new String[]{"coinNum", "diamondNum", "goldDiamondNum", "popularValue", "integrateNum", "vcMissionCoin", "isFirstPay", "power"}) {
            zero.put(k, 0);
        }
        zero.put("userId", userId);
        return backend.store("userCapital", "accountId", zero, userId, false);
    }

    /** A user's newest record of a family (their balance there), or null. */
    private JSONObject newest(String fam, Long userId) {
        JSONObject newest = null;
        for (JSONObject r : backend.family(fam)) {
            if (Backend.num(r.get("userId")) == userId && (newest == null || r.getLongValue("id") > newest.getLongValue("id"))) newest = r;
        }
        return newest;
    }

    // ---------------------------------------------------------------- rooms

    /**
     * Random channel matching (a match...Channel route, and its channelType when sent): the caller waits until
     * another user matches there; then both leave the queue, a channel room is made with both users' roles (as an
     * answered invitation's, Backend.channelRoom), the caller's answer carries
     * its avatarChannelRoomId and the waiting user gets it pushed (type 400 {channelRoomId}).
     */
    private JSONObject matchChannel(String route, Map<String, Object> params, Long caller) {
        String fam = "avatarChannel/" + route.substring(route.indexOf('/') + 1).toLowerCase();
        List<JSONObject> waiting = backend.family(fam);
        waiting.removeIf(r -> Backend.num(r.get("userId")) == caller);
        JSONObject other = null;
        for (JSONObject r : waiting) {
            if (other == null && Backend.str(r.get("channelType")).equals(Backend.str(params.get("channelType")))) other = r;
        }
        if (other == null) {
            JSONObject me = backend.store(fam, "id", params, caller, false);
            me.put("waiting", true);
            return Backend.ok(me);
        }
        waiting.remove(other);
        Map<String, Object> room = new HashMap<>();
        room.put("channelType", params.get("channelType"));
        List<JSONObject> roles = new ArrayList<>();   // the waiting user's role, then the caller's (each match sends its avatarRoleId)
        for (Object id : new Object[]{other.get("avatarRoleId"), params.get("avatarRoleId")}) {
            JSONObject role = first(backend.family("avatar/role"), "avatarRoleId", id);
            if (role != null) roles.add(role);
        }
        JSONObject channelRoom = backend.channelRoom(backend.store("avatarChannel/channelroom", "avatarChannelRoomId", room, caller, false), roles);
        JSONObject content = new JSONObject(true);
        content.put("channelRoomId", channelRoom.get("avatarChannelRoomId"));
        backend.push(other.getLongValue("userId"), 400, content);
        return Backend.ok(channelRoom);
    }

    /**
     * A channel room's gift (giveGift) and action (sendAction), once kept, are told to both users of the room, as its relay reads
     * them (Fragment_Tab_Home_Main: 406, 408): the gift's record, as selectGiftRecordList lists it too (its gift, its value, from and
     * to whom); the action with its type's name and picture, and the types that type names to answer it with (replyActionTypeList).
     */
    void tellChannel(String route, Map<String, Object> params, Long caller) {
        boolean gift = route.equals("avatarChannel/giveGift");
        JSONObject room = first(backend.family("avatarChannel/channelroom"), "avatarChannelRoomId", params.get("avatarChannelRoomId"));
        if (!gift && !route.equals("avatarChannel/sendAction") || room == null) return;
        List<JSONObject> kept = backend.family(gift ? "avatarChannel/givegift" : "avatarChannel/sendaction");
        JSONObject record = kept.get(kept.size() - 1), other = null;   // the one this request kept
        for (Object r : room.getJSONArray("channelRoleList")) if (Backend.num(((JSONObject) r).get("userId")) != caller) other = (JSONObject) r;
        record.put(gift ? "fromAvatarRoleId" : "sendRoleId", params.get("avatarRoleId"));
        record.put(gift ? "fromUserId" : "sendUserId", caller);
        record.put(gift ? "toUserId" : "receiveUserId", other == null ? 0L : other.get("userId"));
        if (gift) {
            JSONObject given = first(backend.family("avatarChannel/gift"), "avatarGiftId", params.get("avatarGiftId"));
            record.put("toAvatarRoleId", params.get("receiveAvatarRoleId"));
            record.put("avatarGiftRoleRecordId", record.get("id"));
            record.put("giftValue", given == null ? 0 : given.getIntValue("goldDramondNum"));
            record.put("avatarGift", given);
        } else {
            JSONObject type = first(backend.family("avatarChannel/actiontype"), "actionType", params.get("actionType"));
            JSONArray replies = new JSONArray();
            for (JSONObject t : backend.family("avatarChannel/actiontype")) {
                if (type != null && type.get("replyActionTypeList") instanceof List && type.getJSONArray("replyActionTypeList").contains(t.getIntValue("actionType"))) {
                    JSONObject reply = new JSONObject(true);
                    for (String f : new String[]{"actionType", "typeName", "typeUrl"}) reply.put(f, t.get(f));
                    replies.add(reply);
                }
            }
            record.put("typeName", type == null ? null : type.get("typeName"));
            record.put("typeUrl", type == null ? null : type.get("typeUrl"));
            record.put("replyActionTypeList", replies);
        }
        for (Object r : room.getJSONArray("channelRoleList")) backend.push(((JSONObject) r).getLongValue("userId"), gift ? 406 : 408, record);
    }

    /** The caller's group chats: each legion (type 1) and world (type 2) they are a member of whose name holds searchName. */
    private JSONObject groupChats(Map<String, Object> params, Long caller) {
        String[][] kinds = {{"legion", "legionName", "headImg"}, {"avatarWorld", "worldName", "cover"}};
        List<JSONObject> chats = new ArrayList<>();
        for (int i = 0; i < kinds.length; i++) {
            String[] m = RouteShapes.MEMBERS.get(kinds[i][0]);
            for (JSONObject group : backend.family(kinds[i][0])) {
                int members = 0;
                boolean mine = false;
                for (JSONObject row : backend.family(m[1])) {
                    if (!Backend.str(row.get(m[2])).equals(Backend.str(group.get(m[2])))) continue;
                    members++;
                    mine |= Backend.num(row.get("userId")) == caller;
                }
                if (!mine || !Backend.str(group.get(kinds[i][1])).contains(Backend.str(params.get("searchName")))) continue;
                JSONObject chat = new JSONObject(true);
                chat.put("id", group.get(m[2]));
                chat.put("type", i + 1);
                chat.put("name", group.get(kinds[i][1]));
                chat.put("headUrl", group.get(kinds[i][2]));
                chat.put("userNum", members);
                chats.add(chat);
            }
        }
        return Backend.ok(chats);
    }

    /** Joining a live room (enters), or reading it again: the room, the caller's place in it (liveRoomUser; a visitor's, with no caller, by their uuid) and its players, as the room screens read them. */
    private JSONObject joinRoom(String module, String idKey, Map<String, Object> params, Long caller, boolean enters) {
        JSONObject room = first(backend.family(module), idKey, params.get(idKey));   // the room itself, not a seat or user naming it
        if (room == null) return Backend.envelope(Backend.FAILED, "直播间不存在", null, null);
        JSONObject user = caller == null ? visitor(module, idKey, params) : null;
        for (JSONObject r : backend.family(module + "/roomuser")) {
            if (caller != null && Backend.num(r.get("userId")) == caller && Backend.str(r.get(idKey)).equals(Backend.str(room.get(idKey)))) user = r;
        }
        if (user == null && enters) {
            Map<String, Object> u = new HashMap<>(params);
            u.put(idKey, room.get(idKey));
            // a newcomer watches (userStatus 10) with the microphone off (0) and the speaker on; the room's owner is its admin
            u.put("userStatus", 10);
            u.put("isOnline", 1);
            u.put("microphone", 0);
            u.put("banMicrophone", 0);
            u.put("voice", 1);
            u.put("avatarLiveAdmin", Long.valueOf(Backend.num(room.get("userId"))).equals(caller) ? 1 : 0);
            JSONObject me = caller == null ? new JSONObject(Collections.singletonMap("nickName", params.get("uuid"))) : first(backend.family("user"), "userId", caller);   // a visitor goes by their phone's uuid, all the app tells of them
            for (String[] f : new String[][]{{"nickName", "nickName"}, {"headImg", "headImg"}, {"sex", "sex"}, {"userName", "nickName"}, {"userHeadUrl", "headImg"}, {"userSex", "sex"}}) {
                if (me != null) u.put(f[0], me.get(f[1]));   // the pia room reads the first three, the 3D room the others
            }
            user = backend.store(module + "/roomuser", module + "UserId", u, caller, false);
        }
        List<JSONObject> players = new ArrayList<>();
        for (JSONObject r : backend.family(module + "/player")) {
            if (Backend.str(r.get(idKey)).equals(Backend.str(room.get(idKey)))) players.add(backend.view(module + "/player", r, caller));   // each seat with who holds it
        }
        JSONObject answer = new JSONObject(true);
        answer.put("liveRoom", room);
        answer.put("liveRoomUser", user);
        answer.put("playerList", players);
        answer.put("onlookerNum", onlookers(module, idKey, room.get(idKey)));
        answer.put("wsVersion", 0);
        if (caller == null) answer.put("visitorId", visitorId(params.get("uuid")));   // the id a visitor goes by in the room (its IM login, which im/getSign signs)
        return Backend.ok(answer);
    }

    /** A visitor's own id, kept for their phone's uuid (a user without an account). */
    private Object visitorId(Object uuid) {
        JSONObject v = first(backend.family("user/visitor"), "uuid", uuid);
        return (v != null ? v : backend.store("user/visitor", "userId", new HashMap<>(Collections.singletonMap("uuid", uuid)), null, false)).get("userId");
    }

    /** A visitor's room user (no user) in the room params name, by their phone's uuid; null if none. */
    private JSONObject visitor(String module, String idKey, Map<String, Object> params) {
        for (JSONObject r : backend.family(module + "/roomuser")) {
            if (Backend.num(r.get("userId")) == 0 && Backend.str(r.get("uuid")).equals(Backend.str(params.get("uuid"))) && Backend.str(r.get(idKey)).equals(Backend.str(params.get(idKey)))) return r;
        }
        return null;
    }

    /**
     * Taking a 3D room's scene (robScene, with the action played): the caller's role in the room becomes its
     * sceneAvatarRoleId, and every user in the room is told (push 342, read by Fragment_Tab_Home_Main).
     */
    private JSONObject robScene(Map<String, Object> params, Long caller) {
        JSONObject room = first(backend.family("avatarLiveRoom"), "avatarLiveRoomId", params.get("avatarLiveRoomId")), me = null;
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject u : backend.family("avatarLiveRoom/roomuser")) {
            if (room == null || !Backend.str(u.get("avatarLiveRoomId")).equals(Backend.str(room.get("avatarLiveRoomId")))) continue;
            users.add(u);
            if (Backend.num(u.get("userId")) == caller) me = u;
        }
        if (me == null) return Backend.envelope(Backend.FAILED, "您不在直播间", null, null);
        room.put("sceneAvatarRoleId", me.get("avatarRoleId"));
        JSONObject scene = new JSONObject(true);
        scene.put("sceneAvatarRoleId", me.get("avatarRoleId"));
        scene.put("avatarLiveRoomUserId", me.get("avatarLiveRoomUserId"));
        scene.put("userId", caller);
        for (String k : new String[]{"avatarLiveRoomPlayerId", "avatarLiveRoomId", "actionId", "actionType"}) scene.put(k, params.get(k));
        for (JSONObject u : users) backend.push(u, 342, scene);
        return Backend.ok(scene);
    }

    /** Leaving a live room or put out of it (quitRoom, kickUser): the room user it names (a visitor's, quitRoomByVisitor, by their uuid) goes, and a seat they hold is freed; that seat, else only the room. */
    JSONObject leave(String module, Map<String, Object> params) {
        String user = module + "UserId";
        JSONObject visitor = visitor(module, module + "Id", params);
        if (Backend.num(params.get(user)) == 0 && visitor != null) params.put(user, visitor.get(user));
        backend.family(module + "/roomuser").removeIf(r -> Backend.str(r.get(user)).equals(Backend.str(params.get(user))));
        JSONObject seat = first(backend.family(module + "/player"), user, params.get(user));
        if (seat == null) {
            seat = new JSONObject(true);
            seat.put(module + "Id", params.get(module + "Id"));
        }
        seat.put(user, 0L);
        return seat;
    }

    /**
     * Asking for a live room's seat, kept in the action's own family: the owner invites room users to it (inviteUser:
     * each is pushed 332), a user applies for it (applyPlayer: the room's owner is pushed 334 with their name); the
     * room screens answer with robInvitePlayer and robApplyPlayer, or refuse: refusedInvite pushes the owner 333 with
     * the invited user's name, refusedApply the applicant 335.
     */
    private JSONObject askSeat(String module, String route, Map<String, Object> params, Long caller) {
        JSONObject seat = first(backend.family(module + "/player"), module + "PlayerId", params.get(module + "PlayerId"));
        JSONObject room = seat == null ? null : first(backend.family(module), module + "Id", seat.get(module + "Id"));
        if (room == null) return Backend.envelope(Backend.FAILED, "位置不存在", null, null);
        int type = 332 + java.util.Arrays.asList("inviteUser", "refusedInvite", "applyPlayer", "refusedApply").indexOf(route.substring(module.length() + 1));
        boolean invite = type == 332, toUser = invite || type == 335;   // to the room user it names, else to the room's owner
        for (Object id : invite ? (List<?>) params.getOrDefault(module + "UserIdList", Collections.emptyList()) : Collections.singletonList(params.get(module + "UserId"))) {
            JSONObject user = first(backend.family(module + "/roomuser"), module + "UserId", id);
            if (user == null) continue;
            JSONObject content = new JSONObject(true);   // named as the app's relay reads a seat's frame (Fragment_Tab_Home_Main, 332-334), in either kind of room
            content.put("avatarLiveRoomId", seat.get(module + "Id"));
            content.put("avatarLiveRoomPlayerId", seat.get(module + "PlayerId"));
            content.put("avatarLiveRoomUserId", user.get(module + "UserId"));
            content.put("nickName", user.get("nickName"));
            backend.push(toUser ? user : room, type, content);
        }
        return Backend.ok(backend.store(module + "/" + route.substring(module.length() + 1).toLowerCase(), "id", params, caller, false));
    }

    /** A 3D room's seat as its scene shows it (findLiveRoomRoleData): the role its holder joined with, as modifyRole keeps it. */
    private JSONObject seatRole(Map<String, Object> params) {
        JSONObject seat = first(backend.family("avatarLiveRoom/player"), "avatarLiveRoomPlayerId", params.get("avatarLiveRoomPlayerId"));
        JSONObject user = seat == null ? null : first(backend.family("avatarLiveRoom/roomuser"), "avatarLiveRoomUserId", seat.get("avatarLiveRoomUserId"));
        JSONObject role = user == null ? null : first(backend.family("avatar/role"), "avatarRoleId", user.get("avatarRoleId"));
        if (role == null) return Backend.ok(null);
        JSONObject data = new JSONObject(true);
        for (String f : new String[]{"avatarRoleId", "suitType", "roleGender=sex", "roleAvatarData"}) data.put(f.split("=")[0], role.get(f.substring(f.indexOf('=') + 1)));
        if (user.get("suitType") != null) data.put("suitType", user.get("suitType"));   // the suit its holder changed to in the room (modifySuit), else the role's
        return Backend.ok(data);
    }

    /** A new live room's free seats (SEATS, no one holding them); the room. */
    private JSONObject seats(String module, JSONObject room) {
        for (int i = 1; i <= SEATS; i++) {
            Map<String, Object> seat = new HashMap<>();
            seat.put(module + "Id", room.get(module + "Id"));
            seat.put("orderNum", i);
            seat.put("isLock", 0);
            seat.put(module + "UserId", 0L);   // no one holds it
            backend.store(module + "/player", module + "PlayerId", seat, null, false);
        }
        return room;
    }

    /**
     * What changed in a live room, pushed to its other users as the room screens redraw it (Fragment_Tab_Home_Main relays
     * the frame): its onlooker count and, where a seat was taken, that seat with who holds it ({onlookerNum, player}).
     */
    void tell(String module, JSONObject changed, Long caller, int type) {
        JSONObject seat = changed.getJSONObject("player"), content = new JSONObject(true);
        Object roomId = seat != null ? seat.get(module + "Id") : changed.getJSONObject("liveRoom").get(module + "Id");
        content.put("onlookerNum", onlookers(module, module + "Id", roomId));
        if (seat != null) content.put("player", seat);
        for (JSONObject u : backend.family(module + "/roomuser")) {
            if (Backend.str(u.get(module + "Id")).equals(Backend.str(roomId)) && !Long.valueOf(Backend.num(u.get("userId"))).equals(caller)) backend.push(u, type, content);
        }
    }

    /** A live room's onlookers, as its answers tell them: every user in the room. */
    int onlookers(String module, String idKey, Object roomId) {
        int n = 0;
        for (JSONObject r : backend.family(module + "/roomuser")) {
            if (Backend.str(r.get(idKey)).equals(Backend.str(roomId))) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject first(List<JSONObject> records, String key, Object value) {
        String v = Backend.str(value);
        for (JSONObject r : records) {
            if (!v.isEmpty() && v.equals(Backend.str(r.get(key)))) return r;
        }
        return null;
    }

    private static JSONObject byId(List<JSONObject> records, Object id) {
        return first(records, "id", id);
    }

    /** The guards (addProtector) of each game, by its id. */
    private Map<String, JSONObject> guardSets() {
        Map<String, JSONObject> sets = new HashMap<>();
        for (JSONObject r : backend.family("aiWorldGame/protector")) if (r.get("avatarRoleIdList") instanceof List) sets.put(Backend.str(r.get("avatarAiWorldGameId")), r);
        return sets;
    }

    /**
     * A role as the guard screens and the VC pickers show it to the caller: its name (vcName too), its maker's (userName), the affection the caller brought it as its fans ranking
     * totals it (feelValue; Dialog_Map_Guard_Select_Vc ticks it from 50), and, where a game's guards name it, whose guard it is
     * (isProtector 2, protectVcName: the game's role), among the games' guards (guardSets, read once a request).
     */
    private JSONObject guard(JSONObject role, Long caller, Map<String, JSONObject> sets) {
        if (role == null) return null;
        JSONObject guard = role.clone();
        guard.put("vcName", role.get("name"));
        JSONObject author = first(backend.family("user"), "userId", role.get("userId"));
        guard.put("userName", author == null ? null : author.get("nickName"));   // its maker, whom the script's Replace role names for a VC picked (VC作者)
        guard.put("feelValue", backend.standing(role, caller).getJSONObject("toHim").get("feelValue"));
        for (JSONObject set : sets.values()) {
            JSONObject game = anyById(set.get("avatarAiWorldGameId")), of = game == null ? null : first(backend.family("avatar/role"), "avatarRoleId", game.get("avatarRoleId"));
            if (of == null || set.getJSONArray("avatarRoleIdList").stream().noneMatch(id -> Backend.str(id).equals(Backend.str(role.get("avatarRoleId"))))) continue;
            guard.put("isProtector", 2);
            guard.put("protectVcName", of.get("name"));
        }
        return guard;
    }

    /** A world game told to the caller (a hook's card, a VC's worlds): flag as the callers branch on it, 0 the caller's own game in its world (avatarAiWorldGameId) opens it, 2 none yet (the worlds to join), 1 no VC. */
    private JSONObject ownGame(JSONObject answer, JSONObject game, Long caller) {
        JSONObject own = null;
        for (JSONObject g : backend.family("aiWorldGame/aiworldg")) if (Backend.num(g.get("userId")) == caller && Backend.str(g.get("avatarAiWorldId")).equals(Backend.str(game.get("avatarAiWorldId")))) own = g;
        answer.put("flag", own != null ? 0 : first(backend.family("avatar/role"), "userId", caller) == null ? 1 : 2);
        answer.put("avatarAiWorldGameId", own == null ? null : own.get("id"));
        return answer;
    }

    /** The scene a world game entered last (joinAiWorldMapSubG), as the world's map lists it; null before any. */
    private JSONObject lastScene(Object gameId) {
        JSONObject at = null;
        for (JSONObject r : backend.family("aiWorldGame/aiworldmapsubg")) if (Backend.str(r.get("avatarAiWorldGameId")).equals(Backend.str(gameId))) at = r;
        return at == null ? null : first(backend.family("aiWorldGame/mapsubg"), "avatarAiWorldMapSubId", at.get("avatarAiWorldMapSubId"));
    }

    /** A record of any family by its id (ids are unique across families). */
    private JSONObject anyById(Object id) {
        for (List<JSONObject> fam : backend.families()) {
            JSONObject r = byId(fam, id);
            if (r != null) return r;
        }
        return null;
    }

    /** One plain light-blue square: the AI stand-ins' picture, in the format named (png, gif). */
    private static byte[] placeholder(String format) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0x9EC9F0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
