// Local stand-in for the app's server: how each route's answer is shaped (not part of the app).
package com.calnonor.backend;

import java.util.HashMap;
import java.util.Map;

/**
 * What a route does and what its "data" holds. Most routes tell it by the first word of their last
 * path segment; SHAPES lists the routes whose callers read data otherwise (derived once from the
 * callbacks in src/main/java: parseArray = list, parseObject or a cast of the bound class = object,
 * (int)/(Integer)/Integer.parseInt = int, (long)/(Long) = long, (String)/toString = string).
 */
final class RouteShapes {

    static final String CREATE = "create", LIST = "list", ONE = "one", UPDATE = "update", DELETE = "delete",
            COUNT = "count", ACTION = "action";

    private static final Map<String, String> SHAPES = new HashMap<>();

    static {
        SHAPES.put("/auth/V1.5.10/interaction/queryUserApByUserId", "object");
        SHAPES.put("/auth/V1.5.10/interaction/queryVideoByPassiveEventId", "object");
        SHAPES.put("/auth/V1.5.10/interaction/queryVideoByRecordId", "object");
        SHAPES.put("/auth/V1.5.10/interaction/selectEventByActive", "list");
        SHAPES.put("/auth/V1.5.10/interaction/selectEventByActiveByCreator", "list");
        SHAPES.put("/auth/V1.6.5/interaction/queryVideoDubVoiceByExId", "object");
        SHAPES.put("/auth/V1.6.6/question/modifyHighlight", "int");
        SHAPES.put("/auth/V1.6.8/recommend/recommendList", "list");
        SHAPES.put("/auth/V1.6.9/legion/selectJoinLegionStatus", "int");
        SHAPES.put("/auth/V1.7.0/interaction/selectSolderValueRank", "list");
        SHAPES.put("/auth/V1.7.4/mission/rewardFinishCount", "group:missionGroup,missionType=40:bizStatus=200");   // the task centre's tabs read the groups (10, 20, 30), Home the novice gift (type 40)
        SHAPES.put("/auth/V1.8.0/piaGame/queryInitiateUser", "object");
        SHAPES.put("/auth/V1.8.0/piaGame/selectGameRoleResult", "list");
        SHAPES.put("/auth/V1.8.0/piaGame/selectPiaGameDramaInfo", "list");
        SHAPES.put("/auth/V1.8.0/piaRoom/queryRoomVersion", "int");
        SHAPES.put("/auth/V1.8.3/avatar/addRoleAction", "list");
        SHAPES.put("/auth/V1.8.3/avatar/unShelveEventEntity", "int");
        SHAPES.put("/auth/V1.8.3/avatar/visitEvent", "list");
        SHAPES.put("/auth/V1.8.3/avatarChannel/findUnlockPoseNum", "object");
        SHAPES.put("/auth/V1.8.3/avatarLiveRoom/lockOrderNum", "wrap:player");   // as robPlayer's: the seat it changed
        SHAPES.put("/auth/V1.8.3/avatarLiveRoom/robPlayer", "wrap:player");   // AvatarLiveRoomPlayerLock: {player}
        SHAPES.put("/auth/V1.8.3/avatarLiveRoom/quitPlayer", "wrap:player");
        SHAPES.put("/auth/V1.8.3/avatarLiveRoom/kickPlayer", "wrap:player");
        SHAPES.put("/auth/V1.8.3/avatarLiveRoom/kickPlayerAndLock", "wrap:player");
        SHAPES.put("/auth/V1.8.3/avatarLiveRoom/robInvitePlayer", "wrap:player");   // the invited user takes the seat (push 332)
        SHAPES.put("/auth/V1.8.3/avatarLiveRoom/robApplyPlayer", "wrap:player");   // the owner gives it to the applicant (push 334)
        SHAPES.put("/auth/V1.8.3/avatarLiveRoom/kickUser", "wrap:player");   // the seat the user put out of the room held
        SHAPES.put("/auth/V1.8.3/avatarLiveRoom/quitRoom", "wrap:player");
        SHAPES.put("/auth/V1.8.3/avatarLiveRoom/modifyMicrophone", "value:microphone");   // parseInt: the room user's microphone now
        SHAPES.put("/auth/V1.8.2/piaLiveRoom/robPlayer", "wrap:player");   // a party room's seat taken, as a 3D room's
        SHAPES.put("/auth/V1.8.2/piaLiveRoom/robInvitePlayer", "wrap:player");
        SHAPES.put("/auth/V1.8.2/piaLiveRoom/robApplyPlayer", "wrap:player");
        SHAPES.put("/auth/V1.8.2/piaLiveRoom/quitPlayer", "wrap:player");   // a party room's seat left, and the seat of a user put out of it, as a 3D room's
        SHAPES.put("/auth/V1.8.2/piaLiveRoom/kickUser", "wrap:player");
        SHAPES.put("/auth/V1.8.2/piaLiveRoom/quitRoom", "wrap:player");   // leaving the party room, as a 3D room's quitRoom: the user goes, with the seat they held
        SHAPES.put("/open/V1.8.2/piaLiveRoom/quitRoomByVisitor", "wrap:player");   // a visitor's, their room user named by their uuid
        SHAPES.put("/auth/V1.8.3/avatarWorld/findReplyResult", "int");
        SHAPES.put("/auth/V1.8.3/im/findImBlacklist", "value:bizStatus:20");   // (int): the status of the caller's last operateImBlacklist for that user (10 blocked), 20 before any
        SHAPES.put("/auth/V1.8.4/avatar/delRole", "object");
        SHAPES.put("/auth/V1.8.4/avatar/getHalfUrl", "value:halfUrl");   // the caller's role's half picture
        SHAPES.put("/auth/V1.8.4/luckyDraw/selectBoxList", "object");
        SHAPES.put("/auth/V1.8.5/avatar/selectFriendNewList", "list");
        SHAPES.put("/auth/V1.8.5/avatarEvent/templateAnswerEg", "value:dialogContent");   // an example answer: the text of one written for the template
        SHAPES.put("/auth/V1.8.5/avatarEvent/visitRoleEvent", "list");
        SHAPES.put("/auth/V1.8.5/avatarEvent/selectDialogEditList", "by:avatarEventDialogEntityId:dialogList:isBranch=1");   // Entity_DialogEntityList: each line, itself in its dialogList; a branch's options (modifyEventDialog's isBranch 1, each after the last) one row, as the editor adds them (Act_AddEventDialog:1222)
        SHAPES.put("/auth/V1.8.5/avatarEvent/visitMainEvent", SHAPES.get("/auth/V1.8.5/avatarEvent/selectDialogEditList"));   // the story screen's visit (Act_Unity_Event): the event's lines, as its editor reads them
        SHAPES.put("/auth/V1.8.6/avatar/findVcTtsTestUrl", "string");
        SHAPES.put("/auth/V1.8.6/avatar/touchHead", "values:dialogContent");   // the role home's 摸头 (Act_Friends_Modelling_Home:2161): the lines, as strings
        SHAPES.put("/auth/V1.8.6/avatar/useBattery", "int");
        SHAPES.put("/auth/V1.8.6/avatarEvent/visitInterviewEvent", "values:dialogContent");   // the answer's lines, as strings
        SHAPES.put("/auth/V1.8.6/userCapital/shareAddPower", "int");
        SHAPES.put("/auth/V1.8.7/aiDraw/createAiDraw", "int");
        SHAPES.put("/auth/V1.8.7/aiDraw/createAiDrawHigh", "int");
        SHAPES.put("/auth/V1.8.7/aiDraw/createAiDrawPointTime", "int");
        SHAPES.put("/auth/V1.8.7/aiDraw/selectAiDrawPhotoEffectiveList", "by:aiDrawPhotoId:aiDrawList");   // AiDrawPhotoList: a photo, its drawings
        SHAPES.put("/auth/V1.8.7/aiDraw/selectAiDrawPhotoList", "by:aiDrawPhotoId:aiDrawList");   // the album's (Act_Stration_PhotoAlbum, Act_Ai_PhotoAlbum): the same
        SHAPES.put("/auth/V1.8.7/aiDraw/selectWorldAiShareList", "by:aiDrawPhotoId:aiDrawList");   // a world's shared photos (Act_Enjoy_Area): the same
        SHAPES.put("/auth/V1.8.8/avatar/touchBodyByAiChat", "list");
        SHAPES.put("/auth/V1.8.8/avatar/touchHeadByAiChat", "list");
        SHAPES.put("/auth/V1.8.8/avatarEvent/eventDub", "int");
        SHAPES.put("/auth/V1.8.9/userCapital/newAddPower", "int");
        SHAPES.put("/auth/V1.8.9/avatar/findRoleLimitNum", "value:roleLimitNum");   // (Integer): the caller's role slots
        SHAPES.put("/auth/V1.9.0/avatar/culSelfieDialogAiPower", "int");
        SHAPES.put("/auth/V1.9.0/avatar/selectCommentList", "list");
        SHAPES.put("/auth/V1.9.1/avatar/selectRoleStandUrlList", "slots:suitType:4");   // the wardrobe reads suit type n at index n-1
        SHAPES.put("/auth/V1.9.1/avatar/findShareGivePower", "int");
        SHAPES.put("/auth/V1.9.2/aiWorldGame/explore", "long");
        SHAPES.put("/auth/V1.9.2/aiWorldGame/addProtector", "int");   // (int): > 0 reloads 我的守护 (Act_MyGuard:530-534); findProtector answers the guards (Actions)
        SHAPES.put("/auth/V1.9.2/aiWorldGame/modifyProtector", "int");   // and its background set (Act_MyGuard:574-579)
        SHAPES.put("/auth/V1.9.2/aiWorldGame/joinAiWorldG", "string");
        SHAPES.put("/auth/V1.9.2/aiWorldGame/selectExploreDialogList", "object");
        SHAPES.put("/auth/V1.9.2/aiWorldGame/selectInstanceDialogList", "object");
        SHAPES.put("/auth/V1.9.2/aiWorldGame/selectMemoirsDialogList", "values:list");   // a 回忆录 row replayed: the rows of lines of what ended
        SHAPES.put("/auth/V1.9.2/aiWorldGame/selectOnHookDialogList", "object");
        SHAPES.put("/auth/V1.9.2/aiWorldGame/startDramaG", "by:avatarAiWorldDialogId:dialogList");   // the story's lines, as selectDramaDialogList answers them
        SHAPES.put("/auth/V1.9.2/aiWorldGame/selectDramaDialogGList", "by:avatarAiWorldDialogId:dialogList");   // a 回忆录 story row replayed: its lines, as startDramaG plays them
        SHAPES.put("/auth/V1.9.2/aiWorldGame/startInstanceG", "long");
        SHAPES.put("/auth/V1.9.2/avatarAiWorld/findDramaDubCost", "int");
        SHAPES.put("/auth/V1.9.2/avatarAiWorld/selectDramaDialogList", "by:avatarAiWorldDialogId:dialogList");   // each line of a story, its dialogList holding it
        SHAPES.put("/auth/V1.9.3/avatarCrewScript/scriptRoleEdit", "string");
        SHAPES.put("/auth/V1.9.3/avatarCrewScript/selectScriptRolePosTempList", "by:npc:roleList");   // the script's roles by position (npc)
        SHAPES.put("/auth/V1.9.3/avatarEvent/publishEvent", "int");
        SHAPES.put("/open/V1.9.3/avatarEvent/selectVcStorySelectList", "by:avatarRoleId:eventList");   // a card per role, its newest event's fields, with its events
        SHAPES.put("/auth/V1.8.5/avatarEvent/selectTemplateEventList", "by:avatarEventTemplateId:eventList");   // Entity_TemplateEvent: a template, its events
        SHAPES.put("/auth/V1.9.3/scriptGame/selectScriptDialogList", "object");
        SHAPES.put("/auth/V1.9.3/scriptGame/startScriptGame", "long");
        SHAPES.put("/open/V1.9.3/scriptGame/selectScriptMemoirsDialogList", "values:dialogList");   // a script's memoir replays its game's lines, as a list of them
        SHAPES.put("/auth/V1.9.3/scriptGame/selectScriptDialogAllList", "values:dialogList");   // and a game resumed (玩过的创剧, the AI创剧 tab, the memoir dialog) plays them
        SHAPES.put("/auth/V1.9.3/scriptGame/selectScriptPlayingList", "page:list:t");   // AvatarScriptPlayingResponse: the games under way, and how many
        SHAPES.put("/open/V1.9.3/scriptGame/selectScriptLabelList", "values:label");   // the AI创剧 chips read the labels as strings (Fragment_Home_CreatingDrama:544)
        SHAPES.put("/auth/v1.0.0/actionTag/findTagTree", "list");
        SHAPES.put("/auth/v1.0.0/theatre/listByRoleTypeWithMsgCount", "list");
        SHAPES.put("/auth/v1.0.0/theatreOfflineMessage/allCount", "object");
        SHAPES.put("/auth/v1.0.0/videoLike/findVideoUserLike", "int");
        SHAPES.put("/auth/v1.1.0/person/modify", "int");
        SHAPES.put("/auth/v1.1.0/person/myList", "list");
        SHAPES.put("/auth/v1.1.0/personLike/findPersonUserLike", "int");
        SHAPES.put("/auth/v1.1.0/playLike/findPlayUserLike", "int");
        SHAPES.put("/auth/v1.1.5/userEmpower/findNoEmpower", "bool");
        SHAPES.put("/auth/v1.3.8/person/findUserRole", "list");
        SHAPES.put("/auth/v1.1.5/userFollow/checkFriend", "bool");
        SHAPES.put("/auth/v1.1.6/userLabel/addNew", "int");
        SHAPES.put("/auth/v1.1.6/videoLabel/addNew", "int");
        SHAPES.put("/auth/v1.3.1/video/appOptimizePublicVideo", "long");
        SHAPES.put("/auth/v1.3.1/video/directMakePublicVideo", "long");
        SHAPES.put("/auth/v1.8.4/ornament/useOrnament", "string");
        SHAPES.put("/auth/v1.8.5/userFollow/findInviteResult", "int");
        SHAPES.put("/open/V1.8.0/question/selectMyJoinVlog", "list");
        SHAPES.put("/open/V1.8.3/avatar/findAnyRoleIdByUserId", "long");
        SHAPES.put("/open/V1.8.3/avatarLiveRoom/selectRoomShowList", "list");
        SHAPES.put("/open/V1.8.3/avatarLiveRoom/selectVideoList", "page:videoList");   // ModellingLiveRoomVideoList
        SHAPES.put("/open/v1.3.2/video/homeVideoList", "page:videoList");   // the works page (Act_AnimationWorks): Network_GetHomepageVideoList_Response
        SHAPES.put("/open/V1.8.4/avatarDrama/selectDramaRoleList", "object");
        SHAPES.put("/open/V1.3.0/subject/findSubjectBind", "list");
        SHAPES.put("/open/v1.4.3/ip/findBindIp", "list");
        SHAPES.put("/open/V1.4.5/question/findQuestionBind", "list");
        SHAPES.put("/open/v1.0.0/unityFile/selectUnityFile", "list");
        SHAPES.put("/auth/v1.4.4/question/selectMyJoinQuestion", "list");
        SHAPES.put("/auth/V1.8.4/avatarDrama/addRound", "wrap:round");   // Entity_RoundList: {round}, {video}, {branch}
        SHAPES.put("/auth/V1.8.4/avatarDrama/addVideo", "wrap:video");
        SHAPES.put("/auth/V1.8.4/avatarDrama/addBranch", "wrap:branch");
        SHAPES.put("/auth/V1.1.5/theatreScript/collect", "total:maxOrderNo=max:orderNo,totalDuration=sum:duration");
        SHAPES.put("/open/v1.1.0/play/findPlayList", "rows:play");   // Entity_Find_Writing: each play under play, its lists beside it
        SHAPES.put("/open/v1.0.0/theatre/detail", "wrap:theatre");   // Network_GetTheatreDetail_Response: {theatre, roles, ...}
        SHAPES.put("/open/v1.0.0/userLabel/findUserLabelByUserId", "values:labels");   // the user's labels, as their save sent them
        SHAPES.put("/open/v1.0.0/videoUser/findUserByVideoId", "list");
        SHAPES.put("/open/v1.1.0/banner/findBannerList", "list");
        SHAPES.put("/open/v1.1.0/person/hotList", "list");
        SHAPES.put("/open/v1.3.4/lableStore/styleList", "list");
        SHAPES.put("/open/v1.3.4/play/newSortList", "list");
        SHAPES.put("/open/v1.4.3/theatre/randPlay", "list");
        SHAPES.put("/open/v1.4.3/theatre/selectRandModel", "any");   // the random theatre (Act_RandomTheatre:209, :252): one theatre, drawn at random
        SHAPES.put("/open/v4/sensitivewd/ck", "int");
    }

    /**
     * Families that a route reads or writes otherwise than its name tells, keyed by "module/segment"
     * or by the family its name gives; "family#idKey" also names the id its records carry.
     */
    private static final Map<String, String> FAMILIES = new HashMap<>();
    /**
     * Reads of the records that rows of another family name (a user's legions by their member rows): route -> the rows' family and
     * the id they name the records by[, the rows' field whose highest comes first]. The rows are matched by what the read is sent (the
     * caller's where the route is their own; none where it names nothing and has no caller); each record once, as its family's reads show it.
     */
    static final Map<String, String> VIA = new HashMap<>();
    /** Actions that draw a number for their caller (a room's lottery): route -> the field it is answered in, the highest number (from 1; the stand-in's setting, which the app does not send). */
    static final Map<String, String[]> DRAWS = new HashMap<>();
    /** Records that keep a list of items, each naming a record (a drawing's shares: worldShareList): family -> the list, the id of what a write names; a write names the whole list again, so the newest for that id stands, read as a row per item. */
    static final Map<String, String> ITEMS = new HashMap<>();
    /** Lists a write changes item by item, as an editor's (Backend.itemwise), whose items carry another flag than opFlag: family -> "list=flag,..."; "list=?field": plain values, the list written whole; either sent empty changes nothing, unless a plain list is sent with field. */
    static final Map<String, String> FLAGS = new HashMap<>();
    /** Actions that move the record they name to a state: route -> field, the state it moves from (none: any), the state it moves to; another is refused. */
    static final Map<String, String[]> MOVES = new HashMap<>();
    /** Updates answered with the record that holds the one they change: route -> the changed record's field naming it, its id there. */
    static final Map<String, String[]> HOLDERS = new HashMap<>();

    static {
        FAMILIES.put("avatarChannel/invited", "avatarChannel/invite");   // selectInvitedList reads inviteFollowChannel
        FAMILIES.put("avatarChannel/giftrecord", "avatarChannel/givegift");   // selectGiftRecordList: the room's gifts (giveGift), as Actions.tellChannel tells each
        FAMILIES.put("avatarChannel/sendAction", "avatarChannel/sendaction");   // an action sent in a room is kept apart from the actions selectActionList offers
        FAMILIES.put("question/es", "question");                        // selectEsList, findQuestionBind: the posts of addNew
        FAMILIES.put("question/findQuestionBind", "question");
        FAMILIES.put("piaLiveRoom/selectPiaLiveRoomSign2List", "piaLiveRoom");   // the free-room page's cards and grid: the pia live rooms
        FAMILIES.put("piaLiveRoom/selectPiaLiveRoomUnSignList", "piaLiveRoom");
        FAMILIES.put("homePage/selectPartyList", "homePage/party|avatarLiveRoom|piaLiveRoom");   // the party list: the operators' rows and the rooms players open (createRoom, modifyLiveRoom)
        FAMILIES.put("subject/findSubjectBind", "subject");              // the topics of addNew
        FAMILIES.put("theatre/role", "theatreRole");                    // findTheatreRoleList: the roles applyRole takes
        FAMILIES.put("interaction/videodubvoicelist", "interaction/dubvoice");   // the invitee's list of inviteDubVoice
        FAMILIES.put("avatar/rolestandurl", "avatar/rolemodules");      // selectRoleStandUrlList: the suits of addRoleModules
        FAMILIES.put("avatar/rolesuit", "avatar/rolemodules");   // selectRoleSuitList: the role's suit of the suitType sent, which the editor opens with
        FAMILIES.put("avatar/standaction", "avatar/rolestandaction");   // findStandAction: the role's stand action (addRoleStandAction), its newest
        FAMILIES.put("avatarWorld/worldall", "avatarWorld");            // findWorldAll: the worlds of createWorld
        FAMILIES.put("avatarWorld/homeworld", "avatarWorld");           // selectHomeWorldList: the live tab's world page lists them too
        FAMILIES.put("avatarWorld/applyJoinWorld", "avatarWorld/joinworld#avatarWorldApplyId");   // an application, answered by replyJoinWorld
        FAMILIES.put("avatarWorld/worlduser", "avatarWorld/member");    // selectWorldUserList: the members
        FAMILIES.put("avatarWorld/role", "avatarWorld/member");    // selectRoleList, and (worldrole) selectWorldRoleList and findWorldRoleDetail: the members' roles
        FAMILIES.put("avatarWorld/worldrole", "avatarWorld/member");
        FAMILIES.put("avatarWorld/member", "avatarWorld/member#avatarWorldUserId");   // a member (its row), by the id the member list reads and sends (Entity_SubWorld_User)
        FAMILIES.put("avatarWorld/shutUpWorldUser", "avatarWorld/member#avatarWorldUserId");   // 禁言 and its 解除, and 屏蔽事件 (its eventVaild: AS): the member they name
        FAMILIES.put("avatarWorld/modifyEventValid", "avatarWorld/member#avatarWorldUserId");
        FAMILIES.put("scriptGame/startScriptGame", "scriptGame/scriptplayed#avatarScriptGameId");   // a game played, apart from the scripts
        FAMILIES.put("scriptGame/endScriptGame", "scriptGame/scriptplayed#avatarScriptGameId");
        FAMILIES.put("scriptGame/delScriptGame", "scriptGame/scriptplayed#avatarScriptGameId");   // a played row's Delete (玩过的创剧), the caller's own (OWNERS)
        FAMILIES.put("scriptGame/scriptmemoirsdialog", "scriptGame/scriptdialog");   // selectScriptMemoirsDialogList: the lines the game played (selectScriptDialogList's)
        FAMILIES.put("scriptGame/scriptdialogall", "scriptGame/scriptdialog");   // selectScriptDialogAllList: those of a game resumed
        FAMILIES.put("scriptGame/scriptplaying", "scriptGame/scriptplayed");   // selectScriptPlayingList: the caller's games (OWNERS) under way (WHERE)
        FAMILIES.put("avatarCrewScript/scriptall", "avatarCrewScript/scriptmy#avatarScriptId");   // one script: listed, read and edited
        FAMILIES.put("avatarCrewScript/scriptEdit", "avatarCrewScript/scriptmy#avatarScriptId");
        FAMILIES.put("avatarCrewScript/scriptmy", "avatarCrewScript/scriptmy#avatarScriptId");
        FAMILIES.put("aiWorldGame/roleg", "aiWorldGame/aiworldroleg");   // replaceRoleG changes the listed performer
        FAMILIES.put("aiWorldGame/task", "aiWorldGame/taskg");   // findTaskDetailsG: the listed task it names (selectTaskGList's)
        FAMILIES.put("aiWorldGame/taskprize", "aiWorldGame/taskg#avatarAiWorldTaskGameId");   // receiveTaskPrize claims the game's task it names (Actions.CLAIMS)
        FAMILIES.put("aiWorldGame/taskdrama", "avatarAiWorld/aiworlddrama");   // findTaskDrama: the world's story the game's task names (BY)
        FAMILIES.put("aiWorldGame/startDramaG", "avatarAiWorld/dramadialog");   // and its lines (editDramaDialog), which starting it plays
        FAMILIES.put("aiWorldGame/selectDramaDialogGList", "avatarAiWorld/dramadialog");   // and a 回忆录 row replays (its task's id, as startDramaG's)
        FAMILIES.put("avatar/finddata", "avatar/finddatamycreate");      // opFindData and delAiChatVideo: items of the works list
        FAMILIES.put("avatar/aichatvideo", "avatar/finddatamycreate");
        FAMILIES.put("avatar/selfie", "avatar/finddatamycreate");   // addSelfie, findSelfieDetail, modifySelfie, delSelfie
        FAMILIES.put("avatar/finddatamymemoirs", "avatar/finddatamycreate");   // selectFindDataMyMemoirsList: the works that are memoirs (WHERE)
        FAMILIES.put("avatar/finddatamy", "avatar/finddatamycreate");   // selectFindDataMyList: a homepage's releases, the works of the user it names
        FAMILIES.put("avatar/aichatdata", "avatar/role");   // findAiChatData: the role opened to AI chat, with the caller's chat (JOINS)
        FAMILIES.put("avatar/aichat", "avatar/aichathistory#avatarAiChatHistoryId");   // sendAiChat: a line of the caller's chat with the role, as selectAiChatHistoryList reads it
        FAMILIES.put("avatarLiveRoom/giveGift", "avatar/gift#avatarGiftId");   // a live room's gift is one of the avatar gifts its panel lists (avatar/selectGiftList), paid (COSTS)
        FAMILIES.put("avatar/exchangeReward", "avatar/missionreward#avatarMissionRewardId");   // a training reward, paid in mission crystals (COSTS) and flagged for the caller (JOINS)
        FAMILIES.put("avatarAiWorld/editDrama", "avatarAiWorld/aiworlddrama");   // its stories, as selectAiWorldDramaList reads them
        FAMILIES.put("avatarAiWorld/editExplore", "avatarAiWorld/aiworldexplore");   // its explores, as selectAiWorldExploreList reads them
        FAMILIES.put("avatarAiWorld/dramadialog", "avatarAiWorld/dramadialog#avatarAiWorldDialogId");   // a story's lines (editDramaDialog), by the id the editor sends back
        FAMILIES.put("legion/recommendlegion", "legion");
        FAMILIES.put("legion/mylegion", "legion");   // selectMyLegionList: the legions whose members (legion/user) hold the user it names, whoever made them
        VIA.put("legion/selectMyLegionList", "legion/user:legionId");
        FAMILIES.put("legion/vlog", "question");   // findLegionVlogList (社团热门Vlog, Act_Legion_Detail:602): the posts of the legion's members (a post names no legion), the most liked first (SORTS)
        VIA.put("legion/findLegionVlogList", "legion/user:userId");
        FAMILIES.put("legion/inviteUser", "legion/invite");   // an invitation is no member until it is accepted
        FAMILIES.put("legion/user", "legion/user#userLegionId");   // a member (its row), by the id the member list reads and sends (Entity_Legion_User)
        FAMILIES.put("legion/modifySpeaking", "legion/user#userLegionId");   // 设置禁言 and 解除: the members its userLegionIdList names
        FAMILIES.put("userWithdraw/apply", "userWithdraw#userWithdrawId");   // withdrawApply: listed by selectUserWithdrawList
        FAMILIES.put("mission/rewardFinishCount", "mission");   // claimable missions per group (and the novice gift's type)
        FAMILIES.put("mission/receiveMissionReward", "mission#missionRewardRecordId");   // the task centre's claim names the mission by its reward record
        FAMILIES.put("mission/validmissionsign", "mission/validmissionsign#missionSignId");   // a sign-in's days (selectValidMissionSign, ...DetailList), each by the id missionSign sends
        FAMILIES.put("mission/missionSign", "mission/validmissionsign#missionSignId");   // signing names the day (Actions.named)
        FAMILIES.put("searchEs/theatre", "theatre#theatreId");   // searchTheatreList: the theatres created or indexed
        FAMILIES.put("theatre/randmodel", "theatre");   // selectRandModel: one of the theatres users made (addNewTheatre), of the IP sent (their play's) when one is
        FAMILIES.put("searchEs/play", "play#playId");   // searchPlayList: the plays, of which it lists the published (WHERE)
        FAMILIES.put("question/myjoinquestion", "question");   // the caller's own posts
        FAMILIES.put("question/myjoinvlog", "question");   // selectMyJoinVlog (我参与过的Vlog, Fragment_PersonalCenter_MyParticipateVlog:160): those posts too
        FAMILIES.put("question/vlogrecord", "user");   // selectVlogRecord (Fragment_PersonalCenter_MyParticipateVlog:230): the user it names, with their totals
        FAMILIES.put("piaGame/mygamevideo", "piaGame/video");   // selectMyGameVideoList: the caller's clips (addVideo) of the room sent
        FAMILIES.put("piaRoom/selectPiaDramaDetailRoomList", "piaRoom");   // a drama's rooms (Dialog_Pia_Script_Details:248): the rooms made for it (createRoom), not the drama choices (choosePiaDrama's piaRoom/piadrama)
        FAMILIES.put("prop/assignRole", "prop/userassigneffect#userAssignEffectId");   // a role turned (Act_Turn_brand's 翻牌子): the caller's turn, as the role rows show it (JOINS); one at a time (OPS)
        FAMILIES.put("prop/cancelAssignRole", "prop/userassigneffect");   // 取消翻牌子 ends it
        FAMILIES.put("avatar/findRoleLimitNum", "userCapital");
        FAMILIES.put("play/myplay", "play");   // findMyPlayCount: the caller's own plays (the personal centre shows 我的剧本 only when there are some)
        FAMILIES.put("person/userrole", "searchEs/personmodel");   // findUserRole (最近使用, Act_Posts_ChoicePersonModel:1113): the person models of the caller's proficiencies (OWNERS), the newest used first
        VIA.put("person/findUserRole", "userOfPersonProficiency:personModelId:modifyTime");
        FAMILIES.put("person/mypersonmodel", "person");   // findMyPersonModelCount: the caller's models, as person/myList lists them (the Me tab shows its entry only when there are some)
        FAMILIES.put("avatarDrama/round", "avatarDrama/dramasub#avatarDramaSubId");   // selectDramaSubList: the rounds and cutscenes added
        FAMILIES.put("avatarDrama/video", "avatarDrama/dramasub#avatarDramaSubId");   // addVideo: a drama's cutscenes, among its rounds
        FAMILIES.put("avatarDrama/branch", "avatarDrama/dramasub#avatarDramaBranchId");   // addBranch: a drama's branches among its parts, by their branch id; an option names the branch it is added under (parentBranchId: CHILDREN)
        FAMILIES.put("avatar/myavatarhousenew", "avatar/role");   // findMyAvatarHouseNew: a role as its house shows it
        FAMILIES.put("avatar/housenew", "avatar/role#avatarRoleId");   // findAvatarHouseNew: another's role, as its visitor's house shows it
        FAMILIES.put("avatar/selectByAvatarRoleId", "avatar/role#avatarRoleId");   // one role by its id: the role page (资料), the square's stamina
        FAMILIES.put("avatar/roleset", "avatar/role#avatarRoleId");   // findRoleSet: that role's 资料
        FAMILIES.put("avatar/eventrole", "avatar/role#avatarRoleId");   // findEventRoleById: the tuning's role
        FAMILIES.put("avatar/anyroleid", "avatar/role");   // findAnyRoleIdByUserId, findSimpleRoleByUserId, getHalfUrl: the role the user goes by (DEFAULTS)
        FAMILIES.put("avatar/simplerole", "avatar/role");
        FAMILIES.put("avatar/halfurl", "avatar/role");
        FAMILIES.put("avatar/selectAiHotList", "avatar/role");   // the hot AI hosts: VCs, whose homes the home tab's host avatars open
        FAMILIES.put("avatar/selectAiRookieList", "avatar/role");   // the new AI hosts, the newest first
        FAMILIES.put("avatar/selectAiFavesList", "avatar/role");   // 我的最爱: the AI hosts the caller follows (WHERE, PICKS)
        FAMILIES.put("avatarWorld/sumUserHotValue", "avatar/role");   // a user's 人气: their roles' popularity (AS), summed
        FAMILIES.put("aiDraw/photoeffective", "aiDraw");   // selectAiDrawPhotoEffectiveList: the finished drawings
        FAMILIES.put("aiDraw/photo", "aiDraw");   // selectAiDrawPhotoList: the caller's drawings of the kind sent (drawType), by photo; delAiDrawPhoto removes a photo's
        FAMILIES.put("aiDraw/photoname", "aiDraw");   // modifyAiDrawPhotoName renames a photo's drawings (OPS)
        FAMILIES.put("aiDraw/pointtime", "aiDraw#aiDrawId");   // createAiDrawPointTime, createAiDrawHigh: a drawing of a photo (Actions), drawn as createAiDraw's
        FAMILIES.put("aiDraw/high", "aiDraw#aiDrawId");
        ITEMS.put("aiDraw/world", "worldShareList:aiDrawPhotoId");   // shareWorld: the caller's worlds, isShare 1 for those the photo is shared to (Dialog_Ai_Share_World)
        ITEMS.put("userEmpower", "requests:id");   // a modeller's consent (addList: {requests: [{personModelId, userId}]}), each write its own
        ITEMS.put("avatar/roleaction", "actionList:id");   // a role's actions (addRoleAction: the VC's 1253 sends them all, the editor's 1502 one), each save its own: selectAvatarRoleActionList answers an action a row (Entity_Unity_EventActionList), as Act_Modelling_Adjust and Act_Training_Plan hand them to the editor
        FAMILIES.put("userEmpower/noempower", "userEmpower");   // findNoEmpower (Fragment_Choosing_roles_IM:270): whether the caller (OWNERS) consented to the person model sent; false opens the consent dialog
        FAMILIES.put("aiDraw/worldshare", "avatarWorld");   // selectWorldShareList: the caller's worlds (their member rows), flagged by the photo's shares (JOINS)
        VIA.put("aiDraw/selectWorldShareList", "avatarWorld/member:avatarWorldId");
        FAMILIES.put("aiDraw/worldaishare", "aiDraw");   // selectWorldAiShareList (Act_Enjoy_Area): the drawings of the photos shared to the world sent
        VIA.put("aiDraw/selectWorldAiShareList", "aiDraw/world:aiDrawPhotoId");
        FAMILIES.put("avatarEvent/aievent", "avatarEvent");   // findAiEvent: the event an AI story is written for
        FAMILIES.put("avatarWorld/worldusercal", "avatarWorld/member");   // selectWorldUserCalList: the members
        FAMILIES.put("interaction/videodubvoice", "interaction/dubvoice");   // queryVideoDubVoiceByExId: one invited video of inviteDubVoice
        FAMILIES.put("interaction/eventvideo", "interaction/creatorvideo#interactionVideoExId");   // addEventVideo, modifyEventVideo, delEventVideo: the creator's videos (selectCreatorVideoList), by the id an invitation names
        FAMILIES.put("interaction/eventvideobatch", "interaction/creatorvideo#interactionVideoExId");   // delEventVideoBatch: those of the creator's videos it names
        FAMILIES.put("avatarLiveRoom/modifyMicrophone", "avatarLiveRoom/roomuser#avatarLiveRoomUserId");   // the room user it names (joinLiveRoom's)
        FAMILIES.put("avatarLiveRoom/modifyBanMicrophone", "avatarLiveRoom/roomuser#avatarLiveRoomUserId");   // the owner bans that user's microphone
        FAMILIES.put("avatarLiveRoom/lottery", "avatarLiveRoom/roomuser#avatarLiveRoomUserId");   // a room's lottery (ChatUnityRoomFragment:918) names its room user, not a room: kept as their action, no room made
        FAMILIES.put("piaLiveRoom/lottery", "piaLiveRoom/roomuser#piaLiveRoomUserId");   // and a party room's (ChatLiveRoomFragment:882)
        DRAWS.put("avatarLiveRoom/lottery", new String[]{"lottery", "100"});   // the number drawn, which the room's chat shows (ChatUnityRoomFragment:930, 摇号N)
        DRAWS.put("piaLiveRoom/lottery", DRAWS.get("avatarLiveRoom/lottery"));
        FAMILIES.put("avatarLiveRoom/onlookeruser", "avatarLiveRoom/roomuser");   // selectOnlookerUserList, selectOnlookerRoleList: the room's users (joinLiveRoom's), as its onlooker count tells them
        FAMILIES.put("avatarLiveRoom/onlookerrole", "avatarLiveRoom/roomuser");
        FAMILIES.put("piaLiveRoom/onlookeruser", "piaLiveRoom/roomuser");   // the party room's selectOnlookerUserList (its 拉人), as the 3D room's
        FAMILIES.put("piaLiveRoom/onlooker", "piaLiveRoom/roomuser");   // selectPiaLiveRoomOnlookerList(ByVisitor), its 人围观: the room's users
        FAMILIES.put("aiWorldGame/startOnHookG", "aiWorldGame/onhook#avatarAiWorldOnHookId");   // a hook, from its start to its end
        FAMILIES.put("aiWorldGame/endOnHookG", "aiWorldGame/onhook#avatarAiWorldOnHookId");
        FAMILIES.put("aiWorldGame/onhookstateg", "aiWorldGame/onhook");   // findOnHookStateG: the game's hook
        FAMILIES.put("aiWorldGame/role", "aiWorldGame/aiworldg");   // findRoleInfoG: the role's game (joinAiWorldG)
        FAMILIES.put("aiWorldGame/rolestateg", "aiWorldGame/aiworldg");   // findRoleStateG: its five states (endInstanceG's) and its place in its world (Backend.placed), as the state chart reads them
        FAMILIES.put("aiWorldGame/selectAiWorldGList", "aiWorldGame/homeaiworld");   // the world line picker's list (Home's 查看更多, the world home's and a scene's 世界): the world lines, with the caller's isJoin (JOINS), as selectHomeAiWorldList lists them
        FAMILIES.put("aiWorldGame/aiworldsort", "aiWorldGame/aiworldg");   // selectAiWorldSortList: the world's games, by their places, as Dialog_World_Charts reads them (name, headUrl, exp: 热力值)
        FAMILIES.put("aiWorldGame/aiworldmemoirs", "aiWorldGame|aiWorldGame/taskg");   // selectAiWorldMemoirsList: a game's explores and story tasks, those that ended (BY: WORLD_MEMOIRS gave them a type)
        FAMILIES.put("aiWorldGame/memoirsdialog", "aiWorldGame/exploredialog");   // selectMemoirsDialogList: an explore's lines (selectExploreDialogList's)
        FAMILIES.put("aiWorldGame/userplay", "aiWorldGame/onhook|aiWorldGame/play");   // selectUserPlayInfoList: what the players do (location 3 on hook, 4 ended; 1 a story, 2 a copy they started: Actions.bubble)
        FAMILIES.put("avatarCrewScript/scriptrole", "avatarCrewScript/scriptrole#avatarScriptRoleId");   // scriptRoleEdit's roles of a script
        FAMILIES.put("avatarCrewScript/scriptrolepostemp", "avatarCrewScript/scriptrole");
        FAMILIES.put("avatarCrewScript/titledialog", "avatarCrewScript/titledialog#avatarScriptTitleDialogId");   // editTitleDialog's lines of a script's titles
        FAMILIES.put("avatarCrewScript/titledialogedit", "avatarCrewScript/titledialog#avatarScriptTitleDialogId");   // selectTitleDialogEditList reads them
        FAMILIES.put("avatarCrewScript/titledialogpreview", "avatarCrewScript/titledialog#avatarScriptTitleDialogId");   // and the title preview (selectTitleDialogPreviewList) plays them
        FAMILIES.put("questionScript/queryScriptByQuestionId", "question");   // a post's clips: its own video
        FAMILIES.put("video/addOwenVideo", "video#videoId");   // a film released from the release page: one of the films (findById, modify, homeVideoList), by its videoId
        FAMILIES.put("avatarEvent/aieventdialog", "avatarEvent/aieventdialog#avatarAiEventId");   // createAiEventDialog: an AI story, by the id its callers read
        FAMILIES.put("avatarEvent/aieventresult", "avatarEvent/aieventdialog#avatarAiEventId");   // findAiEventResult: that story as written
        FAMILIES.put("avatarEvent/quickDialog", "avatarEvent#avatarEventId");   // a line written for a template (an interview answer) is an event of the role, and that event's line (Actions.defaults)
        FAMILIES.put("avatarEvent/templateevent", "avatarEvent");   // selectTemplateEventList: the role's events, by template
        FAMILIES.put("avatarEvent/unreadinterviewevent", "avatarEvent");   // a visited role's interview answers
        FAMILIES.put("avatarEvent/interviewevent", "avatarEvent");   // visitInterviewEvent: the answer visited
        FAMILIES.put("avatarEvent/answereg", "avatarEvent");   // templateAnswerEg: the answers written for the template it names
        FAMILIES.put("avatarEvent/dialogedit", "avatar/eventdialogentity");   // selectDialogEditList: an event's lines, as the editor writes them (addEventDialogEntity), or the quick editor (quickDialog)
        FAMILIES.put("avatarEvent/visitMainEvent", "avatar/eventdialogentity");   // and a visit to the event reads them (and is kept: VISITS)
        FAMILIES.put("avatar/eventdialog", "avatar/eventdialogentity#avatarEventDialogEntityId");   // modifyEventDialog: a line inserted among them
        FAMILIES.put("avatarEvent/mymainevent", "avatarEvent");   // selectMyMainEventList: the caller's main events (WHERE), made by addEvent
        FAMILIES.put("tnps/comment", "tnps/pushrecord");   // the assistants' notices (Actions.notice), each list those of its types (WHERE) for the caller (OWNERS)
        FAMILIES.put("tnps/likeassistant", "tnps/pushrecord");
        FAMILIES.put("tnps/updateremind", "tnps/pushrecord");
        FAMILIES.put("tnps/reddotisread", "tnps/pushrecord#tnpsPushRecordId");   // a row opened marks its notice read (Actions.updated): 评论 and 动静 by its id,
        FAMILIES.put("tnps/likeassistantisread", "tnps/pushrecord#tnpsPushRecordNewestId");   // 赞和关注 by its newest id
    }

    /** Routes whose first word does not tell what they do, by their callers' use ("module/segment" -> op). */
    private static final Map<String, String> OPS = new HashMap<>();

    static {
        OPS.put("piaLiveRoom/modifyLiveRoom", UPDATE + ":piaLiveRoomId");   // the room is named by its id; the scene and play ids are values
        OPS.put("avatarCrewScript/scriptEdit", UPDATE);
        OPS.put("scriptGame/endScriptGame", UPDATE);
        OPS.put("aiWorldGame/replaceRoleG", UPDATE + ":avatarAiWorldGameId,avatarAiWorldRoleId");   // the game's performer slot gets the sent role
        OPS.put("avatar/opFindData", UPDATE);
        OPS.put("theatreRole/applyRole", UPDATE + ":theatreRoleId");   // the applicant takes the named role
        OPS.put("theatreScript/collect", ONE);   // the theatre's scripts summed up
        OPS.put("aiWorldGame/endOnHookG", UPDATE);   // ends the game's hook
        OPS.put("avatarEvent/saveAiEventDialog", UPDATE);   // keeps the AI story it names
        OPS.put("interaction/addDubVoice", ACTION);   // the invitee's dub answers the invitation it names
        OPS.put("prop/assignRole", UPDATE + ":userId");   // the caller's one turn, its role a value: a new turn covers the last
        OPS.put("prop/cancelAssignRole", DELETE);   // it names none: the caller's own
        OPS.put("avatarEvent/publishEvent", ACTION);   // publishes the event it names
        MOVES.put("avatarEvent/publishEvent", new String[]{"eventStatus", "", "20"});   // shown to others (20)
        OPS.put("avatarDrama/publishDrama", ACTION);   // 发布 on a team drama's row: the drama it names goes from 编辑中 (1) to 审核中 (2; Adapter_ScriptDrama:102)
        MOVES.put("avatarDrama/publishDrama", new String[]{"bizStatus", "1", "2"});
        OPS.put("avatarDrama/editDrama", ACTION);   // and 撤回 (Act_ScriptOrganizeTeamList:125-127, shown for 审核中 only, Adapter_ScriptDrama:119-127) back
        MOVES.put("avatarDrama/editDrama", new String[]{"bizStatus", "2", "1"});
        HOLDERS.put("avatarDrama/modifyBranch", new String[]{"parentBranchId", "avatarDramaBranchId"});   // an option's words: its branch, with its options, which the rounds editor puts in the branch row's place (Act_EditRound:764)
        FLAGS.put("avatarDrama", "avatarDramaRoleList=flag,styleCodeList=?dramaName");   // a drama's roles: only the changed ones are sent, flagged 1 add, 2 change, 3 delete (Fragment_Script_Details:267, :335-343, :491); its styles' codes, written whole by 剧本详情's Determine, which sends the name (:726-727; [] once the last style is removed); the outline's Step sets neither, nor a name: its [] is the request's default (Network_ModifyDrama:41)
        OPS.put("avatarEvent/transferEvent", UPDATE + ":avatarEventId");   // moves the event it names to the world it sends (AS), read at Act_Thread_Event:390
        OPS.put("avatarEvent/modifyEvent", UPDATE + ":avatarEventId");   // the event is named by its id; its role, place and 前置事件 (preEventId: the editor's save, Act_AddEventDialog:1258) are values, which visitMainEventChk reads
        OPS.put("avatarEvent/visitMainEvent", LIST);   // reads the lines of the event it visits
        OPS.put("avatarEvent/visitInterviewEvent", ONE);   // reads the answer it names, and leaves a visit (VISITS)
        OPS.put("userLabel/addNew", UPDATE);   // a save sends all the user's labels: it replaces their record
        OPS.put("avatarEvent/templateAnswerEg", ONE);   // reads an answer of the template it names
        OPS.put("avatar/modifyEventDialog", CREATE);   // inserts a line (opFlag 1, as its one caller sends) after the line it names (preDialogId)
        OPS.put("avatar/addEventDialogEntity", UPDATE + ":avatarEventDialogEntityId");   // changes the line it names (opFlag 2: its words; 3 deletes it); modifyEventDialog inserts
        OPS.put("interaction/recommendVideo", ONE);   // 一起去: reads a video of the event it names (BY), the caller's play of it (PLAYS)
        OPS.put("aiWorldGame/explore", CREATE);   // each explore is one of its own, in the game it names
        OPS.put("aiWorldGame/startDramaG", LIST);   // starts the story the game's task names: its lines (BY), which the story screen plays
        OPS.put("aiWorldGame/joinAiWorldG", UPDATE + ":avatarAiWorldId,avatarRoleId");   // the role's game in the world: made by the first join, answered again by each later one
        OPS.put("avatarAiWorld/editAiWorldTask", UPDATE + ":avatarAiWorldTaskId");   // the task is named by its id; its sub-map and unlock task (preTaskId) are values
        OPS.put("aiDraw/modifyAiDrawPhotoName", UPDATE + ":aiDrawPhotoId");   // the photo is named by its id
        OPS.put("avatarAiWorld/editAiWorldInstance", UPDATE + ":avatarAiWorldInstanceId");   // and a PVE copy, its 激活父任务 (preTaskId) a value
        OPS.put("aiWorldGame/addProtector", UPDATE + ":avatarAiWorldGameId");   // a game's guards: one set per game, which its guards (addProtector) and its background (modifyProtector's poster: COPIES) are written into
        OPS.put("aiWorldGame/modifyProtector", UPDATE + ":avatarAiWorldGameId");
    }

    /**
     * Flags a record shows its reader (family -> flag field, member family, parent id, creator field[, creator's name field]):
     * the creator of a new record becomes its first member, and each read tells the caller whether they are one.
     */
    static final Map<String, String[]> MEMBERS = new HashMap<>();
    /** Records that carry their children (family -> field, child family ("a|b": of each; "@a": as a's reads show it), parent id ("a=b": the child's a names the record's b; ":c": only children with c set)[, the fields a child shows under other names: Backend.carried]). */
    static final Map<String, String[]> CHILDREN = new HashMap<>();
    /** Records that carry the record they name (family -> field, named family, id). */
    static final Map<String, String[]> PARENTS = new HashMap<>();

    static {
        MEMBERS.put("legion", new String[]{"member", "legion/user", "legionId", "createUserId"});
        MEMBERS.put("avatarWorld", new String[]{"joinFlag", "avatarWorld/member", "avatarWorldId", "creatorUserId", "creatorUserName"});   // apart from the pending applyJoinWorld
        CHILDREN.put("theatre", new String[]{"roles", "theatreRole", "theatreId",   // a copied play role ("a=b.c": a from c of b's first) plays its first person model, with its images
                "personModelId=roleModelList.personModelId", "modelUserName=roleModelList.modelUserName", "modelUserId=roleModelList.modelUserId", "envSetting=roleModelList.envSetting", "roleImagesList=imagesList"});
        CHILDREN.put("avatarDrama/dramasub", new String[]{"dramaBranchList", "avatarDrama/dramasub", "parentBranchId=avatarDramaBranchId",   // a drama's branch (addBranch) and the options added under it, as the rounds editor lays them (Act_EditRound:490, Adapter_RoundTotalList:213),
                "avatarDramaRoleIdList.avatarDramaRoleId=avatarDramaRoleIdList"});   // each with the roles its words were sent with (modifyBranch's ids) as records naming them, as RoundBranchBean reads that list
        CHILDREN.put("avatarDrama", new String[]{"dramaStyles", "avatarDrama/dramastyle", "code=styleCodeList"});   // a drama's styles: the operators' (addDramaStyle, the style dialog's rows) whose codes it keeps, which the reopened 剧本详情 shows (Fragment_Script_Details:258-259)
        CHILDREN.put("avatarWorld", new String[]{"roleList", "avatarWorld/member", "avatarWorldId"});   // a world's members, whose heads the world lists show
        CHILDREN.put("question", new String[]{"subjects", "subject", "subjectContent"});   // a post's topics, by the names it was sent
        CHILDREN.put("question+", new String[]{"scriptVideoList", "@questionComment", "questionId:questionCommentFileUrl", "videoUrl=questionCommentFileUrl"});   // and its 合拍: its comments with a file, by their authors, as the vlog page's segments (Adapter_VerticalVlog_Details:594-626)
        CHILDREN.put("userOfPersonProficiency", new String[]{"personModelResponseList", "searchEs/personmodel|interaction/proficiencyperson", "personModelId",   // a proficiency's person model, of either kind (Actions.defaults), as the classic roles and an invitation's 代表角色 read it: its name, likes and picture
                "personName=personModelName", "likeNum=personModelLikeNum", "images.imageUrl=personModelCover11"});
        PARENTS.put("theatre", new String[]{"play", "play", "playId"});   // a theatre is made from a play
        PARENTS.put("avatarLiveRoom/player", new String[]{"liveRoomUser", "avatarLiveRoom/roomuser", "avatarLiveRoomUserId"});   // a seat shows who holds it
        PARENTS.put("piaLiveRoom/player", new String[]{"liveRoomUser", "piaLiveRoom/roomuser", "piaLiveRoomUserId"});
    }

    /**
     * What a reader sees of rows that name a record (family, or a read's route -> "field:row family:row id=record id", then each condition the rows meet, ":field=value", or "=a field of the record", or ":field", set above 0 (a role a user took)):
     * a flag is 1 when the caller has such a row (by its userId; "row family#field": by that field, a follow's follower); "+field" adds every user's rows to the record's stored count; "*field" lists the caller's rows,
     * "*field=b" every user's rows' b; a condition "a<=b", the row's a up to the record's b (a record's place among the rows);
     * "@field" shows the caller's row itself, with the server's clock (sysTime) that its times count down to. A row field alone, for the ids: any of the caller's rows with it set.
     * A row whose end (timeoutTime, not -1) has passed is joined by none.
     */
    static final Map<String, String[]> JOINS = new HashMap<>();

    static {
        JOINS.put("avatar/role", new String[]{"isFollow:avatar/follow:avatarRoleId=avatarRoleId:followStatus=1",   // modifyFollow
                "isLikeRole:avatar/likerole:likedRoleId=avatarRoleId", "+likeNum:avatar/likerole:likedRoleId=avatarRoleId"});   // likeRole
        String[] selfieLikes = {"isLike:avatar/selfielike:avatarSelfieId=avatarSelfieId", "+likeNum:avatar/selfielike:avatarSelfieId=avatarSelfieId"};   // addSelfieLike
        JOINS.put("avatar/rolemodules", new String[]{"isDefault:avatar/role:avatarRoleId=avatarRoleId:houseSuitType=suitType"});   // a suit is its role's default (modifyRole's houseSuitType)
        JOINS.put("legion", new String[]{"+userNumber:legion/user:legionId=legionId"});   // its members
        JOINS.put("theatre", new String[]{"+theatreRoleTotalNum:theatreRole:theatreId=theatreId", "+theatreRolePlayNum:theatreRole:theatreId=theatreId:userId",   // its roles, and those a player took (applyRole)
                "joinPlay:theatreRole:theatreId=theatreId", "joinPlay:theatre:theatreId=theatreId", "isDirector:theatre:theatreId=theatreId"});   // the caller plays in it or made it; made it
        JOINS.put("avatar/missionreward", new String[]{"flag:avatar/exchangereward:avatarMissionRewardId=avatarMissionRewardId"});   // exchanged by the caller (exchangeReward)
        JOINS.put("luckyDraw/prize", new String[]{"isRepeat:luckyDraw/draw:luckyDrawPrizeId=luckyDrawPrizeId"});   // drawn by the caller before (luckyDraw, each draw naming its prize)
        JOINS.put("prop/assignrole", new String[]{"@userAssignEffectResponse:prop/userassigneffect:roleId=roleId", "isUsed:prop/userassigneffect:roleId"});   // a role to turn: the caller's turn of it (assignRole: its time, Adapter_Circle_Ip), and whether they have a turn of any role (the detail's isUsed: a new one covers it)
        String[] feedLikes = {selfieLikes[0], selfieLikes[1],   // each kind of item liked as its like write keeps it
                "isLike:avatar/eventlike:avatarEventEntityId=avatarEventId", "+likeNum:avatar/eventlike:avatarEventEntityId=avatarEventId",   // updateEventLike
                "isLike:avatar/aichatvideolike:avatarAiChatVideoId=avatarAiChatVideoId", "+likeNum:avatar/aichatvideolike:avatarAiChatVideoId=avatarAiChatVideoId",   // addAiChatVideoLike
                "isLike:avatar/like:serviceId=avatarMemoirsId:serviceType=4", "+likeNum:avatar/like:serviceId=avatarMemoirsId:serviceType=4",   // addLike of a memoir
                "isFollow:avatar/follow:avatarRoleId=avatarRoleId:followStatus=1"};   // its role followed by the caller (modifyFollow), as a role's read tells it: the players' +关注 (findSelfieDetail, findAiChatVideoDetail)
        JOINS.put("avatar/finddatamycreate", feedLikes);   // the discover feed and the works list
        JOINS.put("avatar/selectFindDataEventList", feedLikes);   // the discover stories (故事), seeded and published (FAMILIES)
        String[] roleCounts = {"+fansNum:avatar/follow:avatarRoleId=avatarRoleId:followStatus=1",   // a role's numbers, as a row naming it shows them (its 人气 and 好感: STANDINGS)
                "+eventNum:avatarEvent:avatarRoleId=avatarRoleId", "+protectorNum:aiWorldGame/protector:avatarRoleIdList=avatarRoleId", "+eventLikeNum:avatar/eventlike:avatarRoleId=avatarRoleId",
                "+hotValue:avatar/visitrolerecord:avatarRoleId=avatarRoleId"};   // follows, events, protections, event likes, visits
        JOINS.put("avatar/visitrolerecord", roleCounts);   // the browse history's roles
        JOINS.put("avatarWorld/member", roleCounts);   // a world's members (selectWorldUserCalList)
        JOINS.put("avatar/selectRoleListByUserId", new String[]{roleCounts[0]});   // a user's roles: their fans, as the Me tab's cards (喜欢, Adapter_Modelling_My_Home_Vc_List:187) and the homepage's (Adapter_Modelling_FriendsHome_Vc_List:108) show them
        JOINS.put("avatarWorld", new String[]{"+userNum:avatarWorld/member:avatarWorldId=avatarWorldId", "+eventNum:avatarEvent:avatarWorldId=avatarWorldId",   // its members, its events (transferEvent: the 转移 dialog's 事件数),
                "+aiDrawShareCount:aiDraw/world:avatarWorldId=avatarWorldId:isShare=1"});   // the drawings shared to it (shareWorld), as Act_Enjoy_Area lists them (Act_Sub_WorldDetails:437, its Bubble)
        JOINS.put("scriptGame/scriptplayed", new String[]{"+playNum:scriptGame/scriptplayed:avatarScriptId=avatarScriptId"});   // a played script's games (场次), every player's
        String triggers = "*triggerDialogList=dialogContent:avatarEvent:avatarRoleId=avatarRoleId:eventType=70:eventStatus=20";   // the role's published trigger feedback, as touchHead lists it, which seeds the role home's bubble (Act_Friends_Modelling_Home:1262-1270, :1075-1085)
        JOINS.put("avatar/findAvatarHouseNew", new String[]{"+mainEventNum:avatarEvent:avatarRoleId=avatarRoleId:eventType=40", triggers});   // the visited role's main events (Act_Thread_Event's, eventType 40)
        JOINS.put("avatar/modifyFollow", new String[]{triggers});   // and a follow's answer, for the role it names
        JOINS.put("avatarEvent/selectMyEventTemplateList", new String[]{"+createNum:avatarEvent:avatarEventTemplateId=avatarEventTemplateId:avatarRoleId=avatarRoleId"});   // the sent role's lines on each template (quickDialog), which Dialog_DialogUe_Response:145-148 refuses a second of
        JOINS.put("avatar/findAiChatData", new String[]{"*aiChatHistoryList:avatar/aichathistory:avatarRoleId=avatarRoleId"});   // the caller's chat with the role, oldest first
        JOINS.put("aiWorldGame/homeaiworld", new String[]{"isJoin:aiWorldGame/aiworldg:avatarAiWorldId=avatarAiWorldId"});   // a world the caller joined (joinAiWorldG)
        JOINS.put("question", new String[]{"liked:questionLike:questionId=questionId:likeStatus=10", "+likes:questionLike:questionId=questionId:likeStatus=10",   // a post liked (modifyQuestionLike, 10 while liked), wherever it is read,
                "+comments:questionComment:questionId=questionId"});   // and its comments
        JOINS.put("subject", new String[]{"+usedNum:question:subjectContent=subjectContent"});   // a topic's posts (讨论数, Adapter_SubjectPosts_SubjectItem:162), those that name it
        JOINS.put("questionComment", new String[]{"liked:questionLike:questionCommentId=questionCommentId:likeStatus=10", "+likes:questionLike:questionCommentId=questionCommentId:likeStatus=10"});   // and a comment
        JOINS.put("searchEs/personmodel", new String[]{"@userOfPersonProficiencyResponse:userOfPersonProficiency:personModelId=personModelId"});   // a person model: the caller's proficiency with it (Actions.defaults), which a new post's is compared with
        JOINS.put("interaction/proficiencyperson", JOINS.get("searchEs/personmodel"));   // and the creator page's (selectProficiencyPersonList), which a released video's is compared with
    }

    /** Routes about the caller that name no user: route -> the field that holds the caller (a read lists, a change or delete reaches, only theirs). */
    static final Map<String, String> OWNERS = new HashMap<>();
    /** Reads that list only the records with a field's value: route -> field, value[, field, value...]; "fieldList", "a,b": one of those values. */
    static final Map<String, String[]> WHERE = new HashMap<>();
    /**
     * Reads sent filters in their page's codes, which no stored field holds: route -> "key=code:test", each test of the code sent holding
     * for the record as the user the read names (its userId, else the caller) reads it (JOINS, AUTHORS): "field=a|b", one of those values;
     * "field=other" or "field<other", against another of its fields (a lower-case name). The read's userId names that user, not the maker.
     */
    static final Map<String, String[]> PICKS = new HashMap<>();
    /**
     * Reads that list records in a field's order, lowest first, not newest first: route -> field; "a=b": as a chain, each right
     * after the record whose b its a names (a line added after another), the later of two after one first, those after none at the head.
     */
    static final Map<String, String> ORDER = new HashMap<>();
    /** Reads of one level of a tree: route -> the parent id they are sent, whose records they list; 0, which names no filter elsewhere, the roots. */
    static final Map<String, String> LEVELS = new HashMap<>();
    /**
     * Reads that list records by a field, the highest first, stable: route -> "key=code:field", by the field when that code is sent (other
     * codes: the newest first); "key{}", by the field the sort sent under key names ({orderByField, isAsc}: in the server's words, used_num
     * for usedNum; the lowest first when isAsc); "field", always.
     */
    static final Map<String, String[]> SORTS = new HashMap<>();
    /** Reads that show each record's place in its group (Backend.placed): route -> "the place's field:the group's field:the field it is ranked by", the highest first. */
    static final Map<String, String> PLACES = new HashMap<>();
    /**
     * Reads of one record by the id they are sent (a video by its event): route -> that id, which a record without it does not match;
     * "id=field:sent id": by the field of the record the sent id names, as that id (a game's task names its story).
     */
    static final Map<String, String> BY = new HashMap<>();
    /**
     * Records that get their own copies of an operator's records when they are made: family (and "family+" for a second kind) -> the
     * copied family, the field that names the new record in each copy (its id), the field a copied record shares with it where it
     * has one, and the ids each copy has of its own. "a<b": a's copies of b's records (another family's) of the same value of that
     * field, each holding only the ids of the one it is made from, whose other fields it shows (COPIES).
     */
    static final Map<String, String[]> PARTS = new HashMap<>();
    /** Creates that name a record by a field it holds (a topic by its name, Harmony's IP chip): route -> that field; a record holding the sent value is answered, none made. */
    static final Map<String, String> UNIQUE = new HashMap<>();
    /** Grants to the caller's capital, each given once (Actions.grant): route -> amount, capital field, the capital's flag that marks it given. */
    static final Map<String, String[]> GRANTS = new HashMap<>();
    /** Reads that show the caller's capital: route -> "a=b", the answer's a is the caller's capital field b. */
    static final Map<String, String[]> BALANCES = new HashMap<>();
    /**
     * Actions that spend from the caller's capital: route -> sent amount, or ("family.field=id") that field of the family's record
     * the sent id names (with no id, its newest: the operators' drawing panel), capital field[, the code and words it is refused with when short].
     */
    static final Map<String, String[]> DEBITS = new HashMap<>();
    /** Actions that undo a debit (Actions.refund): route -> "family#id" of the records the debit's route makes, that route; the caller's record the sent id names goes, and what the debit took comes back. */
    static final Map<String, String[]> REFUNDS = new HashMap<>();
    /** Changes of the caller's capital its records list (Actions.log): route -> the log's family, the flag its reader sends for it, its words, the field of the answer (else the request) with the amount. */
    static final Map<String, String[]> LOGS = new HashMap<>();
    /** Uses of the caller's records that fill a balance (Actions.redeem): route -> their family, what each adds, the capital field, the words it is refused with when the caller holds fewer than the num sent. */
    static final Map<String, String[]> REDEEMS = new HashMap<>();
    /**
     * Writes that missions count: route -> "the missions' family:count field/target field:kind field=kinds[:sent field=value]".
     * A task's or a training mission's button opens the page that makes the write: the task centre's types 11 and 14 the shop
     * (Fragment_Task_Normal), 10 the dress-up shop, 5 the video call (a branch played), 7 the legions (join), 21 and 23 the
     * role's house and its square (a visit), 38 the role's data (saved); the training plan's ids with function code 40 the main events (Act_Thread_Event, eventType 40),
     * code 0 the tuning's first page (Fragment_Trigger_Feedback, 70) and code 1 its interviews (Fragment_Interview_Response, 60).
     */
    static final Map<String, String[]> MISSIONS = new HashMap<>();
    /** A game's end, which files the game among the caller's memoirs (Actions.memoir): route -> "dataType:the memoir's id field=the sent game id". */
    static final Map<String, String> MEMOIRS = new HashMap<>();
    /**
     * Requests that leave a notice, unread, for the user whose work or role their sent id names (by its own id), where that is another
     * user (Actions.notice): route -> "messageType[/sent field=value, the kind it is of]:that id:the fields the assistant's row reads",
     * besides the sender's userId, nickName and headImg; "a=b": a is b of those, else of the request, else of the record named; "{"
     * before them: they go as JSON text under content (赞和关注's rows). Act_Comment_Assistant and the three adapters name the types.
     */
    static final Map<String, String[]> NOTICES = new HashMap<>();
    /**
     * A world game's end, which lists the record that ended among its game's memoirs (Actions.memoir, read by selectAiWorldMemoirsList):
     * route -> "type (1 剧情 ... 4 探索):the sent id naming the record:its fields that title it, the first it holds (a|b)".
     */
    static final Map<String, String> WORLD_MEMOIRS = new HashMap<>();
    /** Reads that leave a visit: route -> the family that lists the caller's visits (browse history), and (":family") that of their record the read's BY id names, where they visit that and not what it reads. */
    static final Map<String, String> VISITS = new HashMap<>();
    /**
     * Reads that are the caller's play of what they answer (Actions.played): route -> the family of the caller's records of their
     * plays and its id field, the family of the record the read names (by its BY id), its cost field, and the family and field of the
     * caller's balance it is paid from (their newest record there), and the words a play the balance does not cover is refused with.
     */
    static final Map<String, String[]> PLAYS = new HashMap<>();
    /** Routes that name stored fields otherwise, in what they are sent (a write keeps a as b) and what they answer: route -> "a=b" (field b read as a). */
    static final Map<String, String[]> AS = new HashMap<>();
    /**
     * Records that show what they name: family -> the named family ("a|b": a, else b), the id naming it (its field there,
     * else its own id; "a=b": its a names the record's b), and the fields taken ("a=b": a from b; "a=b.c": from c of list b's
     * first; "a=b#k.c": of its item whose k is the record's; "a=b*c,d": a line per item of list b, its c and d in their WORDS;
     * "a=b[]": b's words, split at its commas, as a list; none: all it lacks), taken when the record is written and again when what it names changes.
     */
    static final Map<String, String[]> COPIES = new HashMap<>();
    /** A field's values in the words the app's screens show for them: field -> the word of each value (1, 2, ...). */
    static final Map<String, String[]> WORDS = new HashMap<>();
    /** Records that show their author, the user their userId names, as they are read: family -> the user's fields they show ("a=b": b as a). */
    static final Map<String, String[]> AUTHORS = new HashMap<>();
    /** An operator's catalogues (the shop's products, the recharge packages, the event templates, the person models): their records belong to no user, so every viewer's read lists them. */
    static final java.util.Set<String> CATALOGUES = new java.util.HashSet<>(java.util.Arrays.asList("mall/product", "product/diamond", "avatarEvent/myeventtemplate", "searchEs/personmodel"));
    /**
     * What every user has apart (the missions, the sign-in's days, the training missions): an operator's records, naming no user, are templates; each
     * user works on copies of their own (Backend.copies), made the first time their read or write touches the family.
     */
    static final java.util.Set<String> TEMPLATES = new java.util.HashSet<>(java.util.Arrays.asList("mission", "mission/validmissionsign", "avatar/mission"));
    /** Modules whose requests box every field and send only what their screens set (the world editor's): a 0 they send is a value (a task's taskType 0, 无), not an unset primitive (Actions.unset). */
    static final java.util.Set<String> BOXED = new java.util.HashSet<>(java.util.Arrays.asList("avatarAiWorld"));
    /** Reads of the one role a user goes by: their default (defaultRole 1), else their first, as Backend.own takes it. */
    static final java.util.Set<String> DEFAULTS = new java.util.HashSet<>(java.util.Arrays.asList("avatar/findAnyRoleIdByUserId", "avatar/findSimpleRoleByUserId", "avatar/getHalfUrl"));
    /** Rows naming a role (the browse history's, a world's members), and reads of roles (a user's: the Me tab's cards, their house): its 人气 and the reader's 好感 with it, as the role's home totals them (Backend.standing). */
    /** Reads of the groups (MEMBERS) that a role or user they are sent is a member of, by the groups' member rows, not their maker: route -> each sent field ("a=b": the rows' b; "a=": the caller's own, not read by). */
    static final Map<String, String[]> MEMBER_OF = new HashMap<>();
    static final java.util.Set<String> STANDINGS = new java.util.HashSet<>(java.util.Arrays.asList("avatar/visitrolerecord", "avatarWorld/member",
            "avatar/selectRoleListByUserId", "avatar/findMyAvatarHouseNew"));   // the 声望 of the Me tab's role cards (Adapter_Modelling_My_Home_Vc_List:183), a role's house's 人气 (Act_Modelling_Home:189)

    static {
        OWNERS.put("interaction/selectInteractionVideoDubVoicelist", "dubUserId");
        SORTS.put("legion/findLegionVlogList", new String[]{"likes"});   // a legion's vlogs (VIA), the most liked first
        OWNERS.put("person/findUserRole", "userId");   // the caller's 最近使用 (VIA)
        OWNERS.put("userEmpower/findNoEmpower", "userId");   // the caller's consents (ITEMS)
        SORTS.put("question/selectEsList", new String[]{"orderBy{}"});   // 热门 the most commented first, 最新 the newest (Network_SubjectPostsList_Request:91-101)
        SORTS.put("subject/list", new String[]{"orderBy{}"});   // the most discussed first (Network_SubjectList_Request: used_num)
        OWNERS.put("scriptGame/selectScriptPlayedList", "userId");
        OWNERS.put("scriptGame/selectScriptPlayingList", "userId");
        OWNERS.put("scriptGame/delScriptGame", "userId");
        SORTS.put("scriptGame/selectScriptList", new String[]{"sortFlag=2:hotValue"});   // AI创剧's 最热 (Fragment_Home_CreatingDrama:383); 最新 (1) the newest first
        SORTS.put("avatarWorld/selectRoleList", new String[]{"sortRule=1:hotValue"});   // the 角色 tab's 人气最热 (Fragment_Tab_Role:281); 最新加入 (2) the newest first
        AS.put("avatarWorld/modifyEventValid", new String[]{"eventVaild=eventValid"});   // 屏蔽事件 sends the member's eventValid (1 有效, 2 无效) as eventVaild
        WHERE.put("scriptGame/selectScriptPlayingList", new String[]{"bizStatus", "1"});   // a game under way (Actions: 1 from its start to its end)
        OWNERS.put("avatar/selectVisitRoleRecordList", "visitorUserId");
        OWNERS.put("aiDraw/selectAiDrawPhotoEffectiveList", "userId");
        OWNERS.put("aiDraw/selectAiDrawPhotoList", "userId");
        OWNERS.put("aiDraw/selectWorldShareList", "userId");
        JOINS.put("aiDraw/selectWorldShareList", new String[]{"isShare:aiDraw/world:avatarWorldId=avatarWorldId:aiDrawPhotoId=aiDrawPhotoId:isShare=1"});   // shared to it, by the photo's newest share (ITEMS)
        WHERE.put("aiDraw/selectWorldAiShareList", new String[]{"isShare", "1"});
        AS.put("aiDraw/selectWorldAiShareList", new String[]{"photoName=drawText"});   // named as the album names it,
        AUTHORS.put("aiDraw/selectWorldAiShareList", new String[]{"authorName=nickName"});   // by its maker
        OWNERS.put("interaction/queryVideoDubVoiceByExId", "dubUserId");
        OWNERS.put("interaction/selectUnReadPassiveEventList", "userId");   // the passive events sent to the caller (the tab and the call screen send only the path)
        OWNERS.put("interaction/selectEventRecordList", "userId");   // the caller's records of their plays (回忆页 sends its userId, a role's card only the roleId)
        OWNERS.put("userBankcard/selectUserBankcardList", "userId");   // a user's own cards only
        OWNERS.put("mission/rewardFinishCount", "userId");   // the caller's missions
        OWNERS.put("mission/selectValidMissionSignDetailList", "userId");   // the caller's sign-in days, by day
        OWNERS.put("mission/selectValidMissionSign", "userId");
        OWNERS.put("avatar/findRoleLimitNum", "userId");
        OWNERS.put("avatar/getHalfUrl", "userId");   // the caller's own role
        OWNERS.put("avatar/selectAvatarMissionList", "userId");   // the caller's training missions (the plan sends only its page)
        OWNERS.put("im/findImBlacklist", "userId");   // the caller's own black list (operateImBlacklist), not another's of the same user
        OWNERS.put("tnps/selectCommentList", "receiveUserId");   // the notices left for the caller (the like list sends no user), of the types each assistant shows
        OWNERS.put("tnps/selectLikeAssistantList", "receiveUserId");
        OWNERS.put("tnps/selectUpdateRemindList", "receiveUserId");
        WHERE.put("tnps/selectCommentList", new String[]{"messageTypeList", "8,22,23,29,30"});   // Act_Comment_Assistant's
        WHERE.put("tnps/selectLikeAssistantList", new String[]{"messageTypeList", "9,15,20,21"});   // Act_Praised_Assistant's and its adapter's
        WHERE.put("tnps/selectUpdateRemindList", new String[]{"messageTypeList", "6,7,17,31"});   // Adapter_Play_Assistant's
        BY.put("interaction/queryVideoByPassiveEventId", "interactionPassiveEventId");   // a passive event's video, not an event's
        BY.put("interaction/recommendVideo", "interactionEventId");
        BY.put("aiWorldGame/selectAiWorldRoleGList", "avatarAiWorldGameId");   // a game's performers (PARTS), not the world's roles they copy
        PARTS.put("aiWorldGame/aiworldg", new String[]{"aiWorldGame/aiworldroleg", "avatarAiWorldGameId", "avatarAiWorldId"});   // a game joined (joinAiWorldG): the world's roles, its performer parts
        PARTS.put("aiWorldGame/aiworldg+", new String[]{"aiWorldGame/taskg", "avatarAiWorldGameId", "avatarAiWorldId", "avatarAiWorldTaskGameId", "avatarAiWorldTaskCompleteGameId"});   // and the world's tasks, its own to claim (receiveTaskPrize) and to play (a story's findTaskDrama, startDramaG)
        PARTS.put("aiWorldGame/aiworldg++", new String[]{"aiWorldGame/taskg<avatarAiWorld/aiworldtask", "avatarAiWorldGameId", "avatarAiWorldId", "avatarAiWorldTaskGameId", "avatarAiWorldTaskCompleteGameId"});   // and the tasks its author set in the task setting
        COPIES.put("avatarAiWorld/aiworldmapsub", new String[]{"avatarAiWorld/aiworldmap", "avatarAiWorldMapId", "avatarAiWorldId"});   // a sub-map is of its big map's world
        COPIES.put("avatarAiWorld/aiworldtask", new String[]{"avatarAiWorld/aiworldmapsub", "avatarAiWorldMapSubId", "avatarAiWorldId"});   // and a task of its sub-map's
        BY.put("aiWorldGame/selectTaskGList", "avatarAiWorldGameId");   // a game's tasks, not the world's they copy
        BY.put("aiWorldGame/selectAiWorldMemoirsList", "type");   // the game's records that ended (WORLD_MEMOIRS), of the type asked (0: all)
        OWNERS.put("aiWorldGame/selectAiWorldMemoirsList", "userId");   // the caller's own (my works' 世界事件 sends only its page; the world home's 回忆录 names the caller's game)
        BY.put("aiWorldGame/selectMemoirsDialogList", "avatarAiWorldExploreGameId=id:id");   // a row's lines: those of the explore whose id it sends
        COPIES.put("aiWorldGame/taskg", new String[]{"avatarAiWorld/aiworldtask", "avatarAiWorldTaskId", "relationId=taskCompleteList.relationId", "taskName", "description", "taskType", "prizeList=taskPrizeList",
                "preTaskId", "completeList=taskCompleteList*complateType,completeNum"});   // a task: what its world task's condition names (完成指定剧情: its story), and its words, type, prizes, unlock task and goals (a line per condition) as the author set them
        JOINS.put("aiWorldGame/taskg", new String[]{"isLock:aiWorldGame/taskg:avatarAiWorldTaskId=preTaskId:avatarAiWorldGameId=avatarAiWorldGameId:bizStatus=0"});   // locked while the game's task of its unlock task is to do (0; 1 done, 2 claimed)
        COPIES.put("avatarAiWorld/aiworldtask+", new String[]{"avatarAiWorld/aiworldtask", "preTaskId=avatarAiWorldTaskId", "preTaskName=taskName"});   // and (aiworldtask+) its unlock task's name, as the task setting shows it
        COPIES.put("avatarAiWorld/aiworldinstance", COPIES.get("avatarAiWorld/aiworldtask+"));   // a copy's 激活父任务 too, as its editor shows it
        WORDS.put("complateType", new String[]{"", "完成指定剧情", "完成指定pve副本", "得到剧情道具"});   // a condition's type, as the task setting's condition dialog names it
        BY.put("aiWorldGame/findTaskDrama", "avatarAiWorldDramaId=relationId:avatarAiWorldTaskCompleteGameId");   // the story the game's task names (Dialog_RoleMap_Story)
        FAMILIES.put("aiWorldGame/taskinstance", "avatarAiWorld/aiworldinstance");   // findTaskInstance: the copy the game's 挑战 task names (Dialog_RoleMap_Copy), as a story's (Actions.spoken: its NPCs, rate, effects and the task's prizes)
        BY.put("aiWorldGame/findTaskInstance", "avatarAiWorldInstanceId=relationId:avatarAiWorldTaskCompleteGameId");
        JOINS.put("aiWorldGame/findTaskInstance", new String[]{"receivedPrize:aiWorldGame/taskg:relationId=avatarAiWorldInstanceId:receivedPrize=1"});   // its task claimed in the caller's game
        BY.put("aiWorldGame/startDramaG", BY.get("aiWorldGame/findTaskDrama"));   // and its lines, its 开始
        ORDER.put("aiWorldGame/startDramaG", "preDialogId=avatarAiWorldDialogId");   // in the editor's order
        BY.put("aiWorldGame/selectDramaDialogGList", BY.get("aiWorldGame/findTaskDrama"));   // a 回忆录 story row: the lines of the story its task names, as its 开始 played them
        ORDER.put("aiWorldGame/selectDramaDialogGList", ORDER.get("aiWorldGame/startDramaG"));
        PLACES.put("aiWorldGame/findRoleStateG", "worldNo:avatarAiWorldId:exp");   // a game's place among its world's games by exp (热力值): the state chart's No.N,
        PLACES.put("aiWorldGame/selectAiWorldSortList", "worldNo:avatarAiWorldId:exp");   // and the world's charts' NO.N (Dialog_World_Charts),
        ORDER.put("aiWorldGame/selectAiWorldSortList", "worldNo");   // in that order
        PLACES.put("avatarWorld/findWorldRoleDetail", "sortNum:avatarWorldId:id");   // a member's place among its world's members, as the world's lists number them, the newest first (Act_Sub_World_RoleDetails:669)
        COPIES.put("aiWorldGame/taskg+", new String[]{"avatarAiWorld/aiworlddrama", "relationId", "dramaName"});   // and (taskg+) the name of the story it names, its 回忆录 row's title
        JOINS.put("aiWorldGame/findTaskDrama", new String[]{"receivedPrize:aiWorldGame/taskg:relationId=avatarAiWorldDramaId:receivedPrize=1"});   // its task claimed in the caller's game
        PLAYS.put("interaction/recommendVideo", new String[]{"interaction/eventrecord", "interactionEventRecordId", "interaction/event", "usedAp", "interaction/userap", "apValue", "体力值不足了！！"});   // a 一起去 pick: the caller's record of it (回忆页), its event's usedAp spent from their stamina (the call screen's words when short)
        FAMILIES.put("interaction/queryVideoByRecordId", "interaction/eventrecord");   // 回忆页 replays the video a record of the caller's kept (PLAYS)
        AS.put("interaction/selectEventRecordList", new String[]{"detail=scriptContent"});   // a record's words: the script of the video it kept
        ORDER.put("avatarChannel/selectGiftRecordList", "id");   // a room's gifts, the newest last (Act_Unity_Channel_Room scrolls to it)
        ORDER.put("avatar/selectAvatarRoleActionList", "id");   // the oldest save first, so the editor's 1501 takes a slot's newest (Act_Unity_FullScreenEditor: the last one wins)
        ORDER.put("avatar/addRoleAction", "id");   // and the role's actions its save answers, which the editor keeps on the role for its next 1501
        COPIES.put("avatarDrama/dramasub", new String[]{"avatarDrama", "avatarDramaId", "roleName=avatarDramaRoleList#avatarDramaRoleId.roleName"});   // a round shows the name of the drama's role it names (addRound's), as the round list's row reads it (Adapter_RoundTotalList:116)
        LEVELS.put("avatarDrama/selectDramaSubList", "parentBranchId");   // a drama's parts under the branch sent: its first level under 0 (Fragment_Script_Outline:299), not the options under a branch
        ORDER.put("avatarDrama/selectDramaSubList", "id");   // in the order they were made, as the rounds editor appends its rounds (Act_EditRound:389)
        LEVELS.put("interaction/selectEventByActive", "parentId");   // the plan A/B picks' roots (parentId 0, Dialog_Interaction_showDialog:120), else a folder's children (isLeaf 0, :136-140)
        LEVELS.put("interaction/selectEventByActiveByCreator", "parentId");   // the creator's event chooser: its first level with no parentId, the roots (Act_Interaction_CreatorPage_ChooseEvent:361-362), else a folder's (:411-417)
        LEVELS.put("action/selectChildActionTabList", "parentTabId");   // the action dialog's root tabs (parentTabId 0, Dialog_Unity_ChatAction_New:858), else a tab's children
        JOINS.put("avatarChannel/findChannelRoom", new String[]{"+sendActionNum:avatarChannel/sendaction:avatarChannelRoomId=avatarChannelRoomId"});   // the actions sent in the room (sendAction, each side's and each answer), whose heat a room opened from it starts with (Act_Unity_Channel_Room:588)
        FAMILIES.put("avatarChannel/selectPickRoleList", "avatar/role");   // a channel invite's VCs (the place pickers): the roles of the user it names
        WHERE.put("avatarChannel/selectPickRoleList", new String[]{"pickRole", "1"});   // that the user opened to date invites (Act_Modelling_Switch_Vc's toggle, modifyRole)
        AS.put("avatarChannel/selectPickRoleList", new String[]{"roleName=name", "roleHeadUrl=headUrl", "roleSex=sex"});   // as Adapter_Modelling_Channel_VC_List reads them
        AS.put("avatarChannel/inviteFollowChannel", new String[]{"roleName=name"});   // an invitation's roles (userList), as its waiting screen and the invitee's dialog read them (ChannelInvitationUserInfo, ChannelRoomUserInfo)
        ORDER.put("mission/selectValidMissionSignDetailList", "signSort");
        ORDER.put("mission/selectValidMissionSign", "signSort");
        ORDER.put("avatarCrewScript/selectTitleDialogEditList", "preDialogId=avatarScriptTitleDialogId");   // a script's title lines, each after the line whose add control made it (the title row's: 0)
        ORDER.put("avatarCrewScript/selectTitleDialogPreviewList", "preDialogId=avatarScriptTitleDialogId");
        ORDER.put("avatarAiWorld/selectDramaDialogList", "preDialogId=avatarAiWorldDialogId");   // so are a story's lines (editDramaDialog) and a role event's (modifyEventDialog)
        ORDER.put("avatarEvent/selectDialogEditList", "preDialogId=avatarEventDialogEntityId");
        LEVELS.put("avatarEvent/selectDialogEditList", "parentDialogEntityId");   // the event's lines under 0, the branch's lines under the option sent (Act_AddEventDialog:1604-1611)
        ORDER.put("avatarEvent/visitMainEvent", ORDER.get("avatarEvent/selectDialogEditList"));
        LEVELS.put("avatarEvent/visitMainEvent", LEVELS.get("avatarEvent/selectDialogEditList"));   // its top-level lines, a branch's options one row; a picked option's lines are asked by selectDialogEditList (Act_Unity_Event)
        WHERE.put("mission/selectValidMissionSign", new String[]{"signFlag", "10"});   // the day to sign: the first not signed (10)
        WHERE.put("avatar/selectAiHotList", new String[]{"publicAi", "1"});   // the AI hosts: the VCs their owners opened to AI chat (modifyRole)
        WHERE.put("avatar/selectAiRookieList", new String[]{"publicAi", "1"});
        WHERE.put("avatar/selectAiFavesList", new String[]{"publicAi", "1", "isFollow", "1"});   // followed (modifyFollow): isFollow as a role's read joins it for the caller,
        PICKS.put("avatar/selectAiFavesList", new String[]{"isFollow=1:isFollow=1"});   // which no stored field holds
        AS.put("avatarWorld/sumUserHotValue", new String[]{"userHotValue=popularValue"});
        WHERE.put("avatar/selectFindDataMyCreateList", new String[]{"dataTypeList", "1,3,4,5,6,7,8"});   // the works each page takes: events, posters, worlds, selfies, short videos, small theatres
        WHERE.put("avatar/selectFindDataMyMemoirsList", new String[]{"dataTypeList", "2,9,10,11"});   // AI videos and the other memoirs
        WHERE.put("searchEs/searchPlayList", new String[]{"playStatus", "40"});   // the theatre page's play picker: the published plays (40, as the 已发布 tab reads them)
        AS.put("searchEs/searchPlayList", new String[]{"playIpName=ipName"});   // a play's row shows its IP, and its maker (AUTHORS)
        AS.put("searchEs/searchPersonModelList", new String[]{"ipId=personModelIpId"});   // the model screen's IP filter (Act_Posts_ChoicePersonModel:874-879): a model's IP is its personModelIpId (Act_Interaction_CreatorPage_Release:436)
        AUTHORS.put("play", new String[]{"playUserName=nickName", "userNickName=nickName", "headImg=headImg"});   // as the picker's row and the play's details show them
        VISITS.put("avatar/findAvatarHouseNew", "avatar/visitrolerecord");
        VISITS.put("avatarEvent/visitInterviewEvent", "avatarEvent/visitinterviewevent");
        VISITS.put("avatarEvent/visitMainEvent", "avatarEvent/mainevent");   // a story played (Act_Unity_Event), its visitedEventId kept as visitMainEventChk keeps its visits, which unlock what follows it
        VISITS.put("interaction/queryVideoByPassiveEventId", "interaction/visitpassiveevent:interaction/unreadpassiveevent");   // a passive event's video: the caller's passive event is read, and leaves their unread list
        WHERE.put("avatarEvent/selectUnreadInterviewEventList", new String[]{"eventType", "60", "eventStatus", "20"});   // the published interview answers
        for (String touch : new String[]{"avatar/touchHead", "avatar/touchHeadByAiChat", "avatar/touchBodyByAiChat"}) {   // a role touched (a role home's 摸头; a room's scene role, Act_Unity_OrganizeTeam's engine 3303, 3304): its published trigger feedback (触发反馈), newest first, as the scene's bubble reads it (ByAiChat: TriggerEventDialog)
            FAMILIES.put(touch, "avatarEvent");
            OPS.put(touch, LIST);
            WHERE.put(touch, new String[]{"eventType", "70", "eventStatus", "20"});
            AS.put(touch, new String[]{"toAvatarRoleId=avatarRoleId", "chatContent=dialogContent"});
        }
        WHERE.put("avatarEvent/selectMyMainEventList", new String[]{"eventType", "40"});   // the main events (Act_Thread_Event's), not the interview answers
        FAMILIES.put("avatarEvent/preevent", "avatarEvent");   // selectPreEventList, the editor's 前置事件 picker (Dialog_Modelling_Event_PreEvent): the role's main events (Actions)
        WHERE.put("avatarEvent/selectPreEventList", WHERE.get("avatarEvent/selectMyMainEventList"));
        FAMILIES.put("avatarEvent/worldmainevent", "avatarEvent");   // selectWorldMainEventList: a visited role's (AS) published main events (WHERE), its 连载故事 (Dialog_Friends_Event)
        WHERE.put("avatarEvent/selectWorldMainEventList", new String[]{"eventType", "40", "eventStatus", "20"});
        AS.put("avatarEvent/selectWorldMainEventList", new String[]{"visitedRoleId=avatarRoleId"});
        FAMILIES.put("avatar/selectFindDataEventList", "avatar/finddataevent|avatarEvent");   // the 故事 feed: the stories seeded (addFindDataEvent) and the users' events,
        WHERE.put("avatar/selectFindDataEventList", new String[]{"eventStatus", "20", "eventType", "40"});   // of which the published main events (publishEvent)
        AUTHORS.put("avatar/selectFindDataEventList", new String[]{"name=nickName"});   // a story's teller, and its role's name (vcName: COPIES avatarEvent+)
        COPIES.put("avatarEvent+", new String[]{"avatar/role", "avatarRoleId", "vcName=name", "backstory=bgStory"});   // and its role's backstory (modifyRole's bgStory), as the picker's card reads it (Adapter_Fragment_SelectStory_List:124)
        COPIES.put("avatarEvent++", new String[]{"avatarEvent", "preEventId=avatarEventId", "preEventName=eventName"});   // and its 前置事件's name, as the event list's row reads it (Adapter_Modelling_New_Word_Event:120)
        COPIES.put("avatarEvent+++", new String[]{"avatarEvent/eventplace", "avatarPlaceId", "placeName"});   // and its place's name (addEventPlace's), as its save panel's place control shows it (Dialog_Modelling_Event_Preservation:765-768)
        FAMILIES.put("avatarEvent/selectVcStorySelectList", "avatarEvent/vcstoryselect|avatarEvent");   // its picker: the cards seeded (addVcStorySelect), and a card per role (SHAPES by:) of its newest published main event
        WHERE.put("avatarEvent/selectVcStorySelectList", WHERE.get("avatar/selectFindDataEventList"));
        AS.put("avatarEvent/selectVcStorySelectList", new String[]{"latestEventName=eventName", "latestEventId=avatarEventId", "updateTime=modifyTime"});
        AUTHORS.put("avatarEvent/selectVcStorySelectList", new String[]{"authorName=nickName", "authorUserId=userId", "authorHeadImg=headImg"});
        JOINS.put("avatarEvent/selectVcStorySelectList", new String[]{"+eventNum:avatarEvent:avatarRoleId=avatarRoleId:eventStatus=20:eventType=40",   // the role's published main events,
                "+likeNum:avatar/eventlike:likedRoleId=avatarRoleId", "+commentNum:avatar/comment:serviceId=avatarEventId"});   // the likes they were given, the newest's comments
        COPIES.put("avatar/eventlike", new String[]{"avatarEvent", "avatarEventEntityId=avatarEventId", "likedRoleId=avatarRoleId"});   // an event's like (updateEventLike) names the role whose event it liked; its avatarRoleId is the liker's (Fragment_Stories:1413-1417)
        AS.put("avatarEvent/selectUnreadInterviewEventList", new String[]{"visitedRoleId=avatarRoleId", "eventName=templateCustomName", "eventName=templateName"});   // the question asked
        FAMILIES.put("avatar/chatevent", "avatarEvent");   // selectChatEventList (a role home's 事件对话, Dialog_Modelling_FriendsDialogue_showDialog:240 and :289; a world member's Message tab): the chat lines written for the role it names (quickDialog),
        WHERE.put("avatar/selectChatEventList", new String[]{"eventType", "70"});   // of the subType sent, their template's (COPIES avatarEvent)
        AS.put("avatar/selectChatEventList", new String[]{"targetAvatarRoleId=avatarRoleId", "avatarEventEntityId=avatarEventId", "eventShortName=templateCustomName", "eventShortName=templateName"});   // each named by its template, and opened by its id (visitEvent)
        FAMILIES.put("avatar/roleeventrecord", "avatarEvent");   // findRoleEventRecord (the preview's affection dialog, Dialog_Modelling_EventPreview_SquareFavorPromote:297): the event it names,
        AS.put("avatar/findRoleEventRecord", new String[]{"avatarEventEntityId=avatarEventId"});
        JOINS.put("avatar/findRoleEventRecord", new String[]{"isFollow:avatar/follow:avatarRoleId=avatarRoleId:followStatus=1",   // with the caller's follow of its role (modifyFollow),
                "isLike:avatar/eventlike:avatarEventEntityId=avatarEventId", "isComplaint:complation:relationId=avatarEventId"});   // like of it (updateEventLike) and report of it (complation/add), which the dialog's own 关注, 点赞 and 举报 send
        FAMILIES.put("avatar/roletrain", "avatar/role#avatarRoleId");   // findAvatarRoleTrain (the editor's actions, on the engine's 1501: Act_Unity_FullScreenEditor:690): the role it names,
        JOINS.put("avatar/findAvatarRoleTrain", new String[]{"+actionTrain:avatar/roleaction:avatarRoleId=avatarRoleId", "+eventTrain:avatarEvent:avatarRoleId=avatarRoleId"});   // with its actions (addRoleAction) and events counted: none opens Dialog_Unity_NoAction
        AS.put("aiDraw/selectAiDrawPhotoEffectiveList", new String[]{"photoName=drawText"});   // a photo is named by what was asked to be drawn
        AS.put("avatarEvent/selectTemplateEventList", new String[]{"firstDialogContent=dialogContent", "templateName=templateCustomName"});
        AS.put("avatarEvent/quickDialog", new String[]{"firstDialogContent=dialogContent"});   // and an edited line's answer, which its row shows in its place (Fragment_Trigger_Feedback:719)
        COPIES.put("avatarEvent", new String[]{"avatarEvent/myeventtemplate|avatarEvent/eventtemplatecustom", "avatarEventTemplateId"});   // an event shows its template (an operator's, else the role's own)
        COPIES.put("scriptGame/scriptplayed", new String[]{"scriptGame", "avatarScriptId"});
        COPIES.put("scriptGame/scriptplayed+", new String[]{"scriptGame", "avatarScriptId", "labels=labels[]"});   // its details' labels as the played rows read them (AvatarScriptBestResponse: String[])
        COPIES.put("scriptGame/scriptplayed++", new String[]{"scriptGame/script", "avatarScriptId", "hotValue"});   // and its list row's heat
        COPIES.put("aiWorldGame/aiworldroleg", new String[]{"avatar/role", "avatarRoleId", "customRoleName=name", "halfUrl"});
        COPIES.put("avatarWorld/member", new String[]{"avatar/role", "avatarRoleId", "roleName=name", "roleHeadImg=headUrl", "roleHeadUrl=headUrl", "roleSex=sex", "publicAi", "standUrl"});
        COPIES.put("avatarWorld/member+", new String[]{"avatarWorld", "avatarWorldId", "worldName", "worldCover=cover"});   // and (member+) its world, as a member's details read it (Act_Sub_World_RoleDetails:652)
        AS.put("avatarWorld/findWorldRoleDetail", new String[]{"findAvatarRoleId=avatarRoleId"});   // the member whose role it names,
        JOINS.put("avatarWorld/findWorldRoleDetail", JOINS.get("avatar/role"));   // with the caller's follow and like of it
        FAMILIES.put("avatarWorld/selectOtherWorldList", "avatarWorld");   // the worlds of a role (findRoleId), and those an event may go to (of the role or the user sent): by their members (MEMBER_OF)
        FAMILIES.put("avatarWorld/selectEventWorldList", "avatarWorld");
        FAMILIES.put("avatarWorld/selectWorldEventChooseList", "avatarWorld");
        FAMILIES.put("avatarWorld/selectWorldEventList", "avatarWorld");
        MEMBER_OF.put("avatarWorld/selectOtherWorldList", new String[]{"findRoleId=avatarRoleId", "avatarRoleId="});   // its avatarRoleId is the caller's (Act_Friends_SubWorld:115)
        MEMBER_OF.put("avatarWorld/selectEventWorldList", new String[]{"avatarRoleId"});
        AS.put("avatarEvent/transferEvent", new String[]{"transferWorldId=avatarWorldId"});   // an event moved keeps the world it is sent as its own
        MEMBER_OF.put("avatarWorld/selectWorldEventList", new String[]{"avatarRoleId"});
        MEMBER_OF.put("avatarWorld/selectWorldEventChooseList", new String[]{"userId"});
        PICKS.put("avatarWorld/selectWorldList", new String[]{"sortRule=3:joinFlag=1"});   // the sub-world tab's 筛选 › 我的 (Fragment_Tab_SubWorld:378-385): the worlds the caller is a member of (MEMBERS)
        COPIES.put("avatarLiveRoom/roomuser", new String[]{"avatar/role", "avatarRoleId", "roleName=name", "roleHeadUrl=headUrl", "roleHalfUrl=halfUrl", "roleSex=sex"});   // a live room's user: the role they joined with
        COPIES.put("piaLiveRoom/roomuser", COPIES.get("avatarLiveRoom/roomuser"));
        COPIES.put("avatarLiveRoom", new String[]{"avatarLiveRoom/roomtype", "roomType=code", "roomTypeName=msg"});   // a 3D room shows its type's name (the invite's text, the title's label), as the operators' room types (selectRoomTypeList) name it
        FAMILIES.put("avatarLiveRoom/roomshow", "avatarLiveRoom");   // selectRoomShowList (Act_Modelling_LiveRoom_List): the 3D rooms players open (createRoom), of the place sent
        AS.put("avatarLiveRoom/selectRoomShowList", new String[]{"roomCover=cover"});
        COPIES.put("avatarLiveRoom+", new String[]{"avatar/role", "avatarRoleId", "roleName=name", "headUrl"});   // and (avatarLiveRoom+) the role it was made with, and its maker (AUTHORS), as the list's row reads them
        AUTHORS.put("avatarLiveRoom", new String[]{"userNickName=nickName"});
        FAMILIES.put("avatarLiveRoom/selectRoleSuitList", "avatar/rolemodules");   // a room user's suit list: the suits (addRoleModules) of the role they joined with (BY), each named (AS, WORDS), the one they wear selected (JOINS)
        BY.put("avatarLiveRoom/selectRoleSuitList", "avatarRoleId=avatarRoleId:avatarLiveRoomUserId");
        AS.put("avatarLiveRoom/selectRoleSuitList", new String[]{"suitName=suitType"});
        WORDS.put("suitType", new String[]{"", "校服", "私服", "泳装", "定制"});   // a suit's type, as the drama role lists name it (Adapter_Drama_Role_Vertical_List:84-91)
        JOINS.put("avatarLiveRoom/selectRoleSuitList", new String[]{"selected:avatarLiveRoom/roomuser:avatarLiveRoomUserId=avatarLiveRoomUserId:suitType=suitType"});   // the room user it names, not the caller's seats in other rooms
        FAMILIES.put("avatarLiveRoom/modifySuit", "avatarLiveRoom/roomuser#avatarLiveRoomUserId");   // the room user it names changes suit: their suitType, which findLiveRoomRoleData answers (Actions.seatRole)
        COPIES.put("aiWorldGame/onhook", new String[]{"avatar/role", "avatarRoleId", "name", "vcName=name", "headUrl"});
        COPIES.put("aiWorldGame/play", COPIES.get("aiWorldGame/onhook"));   // and a story or copy started (Actions.bubble), as its bubble shows it
        COPIES.put("aiWorldGame/aiworldg", new String[]{"avatar/role", "avatarRoleId", "headUrl", "name", "nickName", "halfUrl"});   // its role's, as the world home and the state chart show it
        COPIES.put("aiWorldGame/aiworldg+", new String[]{"aiWorldGame/homeaiworld", "avatarAiWorldId", "worldName", "description", "worldImg", "worldCover", "bizStatus"});   // and (aiworldg+) its world line's, as a VC's worlds list them (selectVcAiWorldList)
        COPIES.put("aiWorldGame/protector", new String[]{"avatar/poster", "protectorBackgroundId=avatarPosterId", "background=backgroundUrl"});   // a game's guards stand before the poster picked for them (Dialog_MapGuard_Background lists the posters: selectPosterList), as 我的守护 loads it (Act_MyGuard:322)
        COPIES.put("aiWorldGame", new String[]{"aiWorldGame/aiworldg", "avatarAiWorldGameId", "avatarRoleId"});   // an explore: the role of the game it is played in
        COPIES.put("aiWorldGame+", new String[]{"avatarAiWorld/aiworldexplore", "avatarAiWorldExploreId", "exploreName"});   // and the name of the kind picked
        COPIES.put("avatarCrewScript/scriptrole", new String[]{RouteShapes.ROLE_KINDS, "avatarRoleId", "roleName=name", "halfUrl", "sex"});   // a user's role, else a system one
        COPIES.put("avatarCrewScript/titledialog", new String[]{"emoji/stickers", "emojiModelId", "emojiModelImgType=imgType"});   // a title line that names a sticker (the Effect dialog's 贴纸, Actions.effects) shows its type (selectStickersList's imgType), which no request sends and its preview tells the engine (Act_Unity_ScriptTitles:1092-1093, :1252-1253)
        COPIES.put("avatarAiWorld/dramadialog", COPIES.get("avatarCrewScript/titledialog"));   // and a story's line (Act_Unity_MapSubEvent:1014-1015, :1171-1172)
        AS.put("aiWorldGame/selectUserPlayInfoList", new String[]{"playContent=exec"});
        AS.put("avatarEvent/selectDialogEditList", new String[]{"avatarEventId=avatarEventEntityId"});   // a line names its event as avatarEventEntityId
        AS.put("avatarEvent/visitMainEvent", new String[]{"visitedEventId=avatarEventEntityId"});
        AS.put("avatar/findAiChatData", new String[]{"roleName=name"});
        AS.put("avatar/findAvatarHouseNew", new String[]{"roleNickName=nickName"});   // the visited role's nickname (the role form's), as its poster reads it
        AUTHORS.put("avatar/role", new String[]{"userNickName=nickName"});   // a role shows its owner's name (the poster's 创建者, the house's chat)
        AS.put("questionScript/queryScriptByQuestionId", new String[]{"questionScriptId=questionId", "videoUrl=questionFileUrl"});
        for (String write : new String[]{"question/addNew", "questionComment/addNew", "question/modifyQuestion"}) AS.put(write, new String[]{"scriptContent=detail"});   // a post's and a 合拍's lines, the editor's script (a list of action, lines, aside), kept as the detail their rows parse (Adapter_VericalVlog_VlogTogether:292)
        COPIES.put("userWithdraw", new String[]{"userBankcard", "userBankcardId", "bankcard", "bankName"});   // the card paid out to
        COPIES.put("interaction/creatorvideo", new String[]{"user", "userId", "creatorUserId=userId", "creatorNickname=nickName", "creatorHeadImg=headImg"});   // a released video: its maker, as the creator's lists and the invitations show them
        COPIES.put("interaction/creatorvideo+", new String[]{"interaction/event", "interactionEventId", "interactionEventShortName",   // and (creatorvideo+) its event's short name, its rows' label,
                "eventShortNameList=interactionEventShortName[]"});   // which the invitation picker's rows and the friend's invitations list (Adapter_Interaction_InvitedDubbingItem:211-217, Adapter_MyDubbingInvitation_Item:154-158)
        COPIES.put("avatar/finddatamycreate", new String[]{"avatar/role", "avatarRoleId", "vcName=name"});   // a work (addSelfie, addAiChatVideo): its role's name, as the works list shows it
        COPIES.put("play", new String[]{"ip", "ipId", "ipName"});   // a play (addNew sends ids): its IP's name, and (play+) its scene's
        COPIES.put("play+", new String[]{"env", "envModelId", "envContent=envName"});
        AUTHORS.put("question", new String[]{"nickName", "headImg"});   // a post, wherever it is listed
        COPIES.put("question", new String[]{"searchEs/personmodel|interaction/proficiencyperson", "personModelId", "roleName=personModelName", "roleImg=personModelCover11"});   // and the person model it was made with (addNew's personModelId), as its role: the share's words, the segments' covers (Adapter_VerticalVlog_Details:611-612)
        AUTHORS.put("piaGame/video", new String[]{"nickName", "headImg"});   // a game's clip, its player (… 饰), as its list reads it (Adapter_Pia_Game_VideoList:193-206)
        AUTHORS.put("legion/user", new String[]{"nickName", "headImg", "sex"});   // a member, however it joined (acceptUser stores only who), as the member list shows it (Adapter_Legion_UserListItem)
        JOINS.put("piaGame/video", new String[]{"+videoNum:piaGame/video:piaRoomId=piaRoomId:piaSubDramaId=piaSubDramaId:id<=id"});   // a clip's number among its room's clips of its part (Adapter_Pia_Game_VideoList:199, subDramaNum-videoNum)
        COPIES.put("piaGame/video", new String[]{"piaGame/subdrama", "piaSubDramaId", "subDramaNum"});   // and its part's, the operators' sub-drama it was recorded in (else 1: Actions.DEFAULTS)
        JOINS.put("question/selectVlogRecord", new String[]{"+questionNum:question:userId=userId", "+commentNum:questionComment:userId=userId",   // their posts and their comments,
                "+likeNum:questionLike:questionUserId=userId:likeStatus=10"});   // and the likes on their posts
        COPIES.put("questionLike", new String[]{"question", "questionId", "questionUserId=userId"});   // a post's like names the post's user (a comment's names none)
        AUTHORS.put("questionComment", new String[]{"nickName", "headImg"});   // a comment, by its author, as the comment sheet's rows and its reply box read it (Adapter_VlogContent_commentList:126-127, Dialog_Comment_VlogTextContent:268)
        COPIES.put("questionComment+", new String[]{"questionComment", "parentId=questionCommentId", "toUserId=userId"});   // a reply (addNew's parentId) names the author of the comment it answers,
        COPIES.put("questionComment", new String[]{"user", "toUserId=userId", "toNickName=nickName"});   // by their name, as its row shows it (:144-147)
        COPIES.put("questionComment++", COPIES.get("question"));   // and a 合拍 its person model, as its segment and its 合拍 dialog row read it (their covers; the row's 下载, CommentItemListener:109)
        AUTHORS.put("piaRoom/selectPiaDramaDetailRoomList", new String[]{"nickName", "headImg"});   // each by its owner (Adapter_Dialog_Script_Room:108-116),
        JOINS.put("piaRoom/selectPiaDramaDetailRoomList", new String[]{"*roleUrlList=headImg:piaRoom/user:piaRoomId=piaRoomId:piaDramaRoleId"});   // with the heads of its players who hold a role (chooseRole), its 角色位
        AUTHORS.put("video", new String[]{"userNickName=nickName", "headImg"});   // a film shows its maker, as the works page's row reads it (Adapter_FragHomepage_WorksList),
        JOINS.put("video", new String[]{"videoLiked:videoLike:videoId=videoId:likeStatus=10", "followed:userFollow#followUserId:userId=userId:followStatus=1"});   // and whether the reader liked it (modifyVideoLike) and follows its maker (addOrModify)
        COPIES.put("theatre", new String[]{"play", "playId", "theatreIpName=ipName", "ipId", "imagesList"});   // a theatre (addNewTheatre sends its play): its play's IP, as the theatre lists show it and the random theatre picks it, and its pictures (its cover)
        AUTHORS.put("theatre", new String[]{"theatreUserId=userId", "theatreUserName=nickName", "theatreUserHeadImg=headImg", "theatreUserGender=sex"});   // and its maker
        PICKS.put("searchEs/searchTheatreList", new String[]{"isFull=10:theatreRolePlayNum<theatreRoleTotalNum", "isFull=20:theatreRolePlayNum=theatreRoleTotalNum",   // the 筛选 panel (Fragment_Theatre:585-628): 有空位, 已满员 as its row counts them
                "theatreStatus=20:theatreStatus=10|20", "theatreStatus=40:theatreStatus=40",   // 对戏中, as its row reads a theatre made (10) or playing; 已上映
                "joinPlay=10:joinPlay=0", "joinPlay=20:joinPlay=1", "isDirector=20:isDirector=1", "isDirector=10:isDirector=0", "isDirector=10:joinPlay=1",   // 未参演, 已参演; 房主, 演员 (in another's)
                "directorGender=20:theatreUserGender=20", "directorGender=10:theatreUserGender=10"});   // 女神, 男神: its maker's sex
        AUTHORS.put("theatreRole", new String[]{"userNickName=nickName", "userHeadImg=headImg"});   // a theatre's role shows its player (applyRole), as the player manager lists them
        AS.put("piaLiveRoom/selectPiaLiveRoomSign2List", new String[]{"roomId=piaLiveRoomId"});   // the free-room page joins a room by its roomId
        AS.put("piaLiveRoom/selectPiaLiveRoomUnSignList", new String[]{"roomId=piaLiveRoomId", "name=roomName"});   // the grid's cells show the room by name, with its host (AUTHORS)
        AS.put("homePage/selectPartyList", new String[]{"roomId=avatarLiveRoomId", "roomId=piaLiveRoomId", "cover=backgroundUrl"});   // a row joins its room by roomId (its liveType tells which kind)
        AUTHORS.put("piaLiveRoom", new String[]{"nickName", "headImg"});
        String[] roomUser = {"userNickName=nickName", "userHeadImg=headImg", "name=roleName", "headUrl=roleHeadUrl"};   // a live room's user, as its onlooker lists and user card read them
        AS.put("avatarLiveRoom/selectOnlookerUserList", roomUser);
        AS.put("avatarLiveRoom/selectOnlookerRoleList", roomUser);
        AS.put("avatarLiveRoom/findRoomUserInfo", roomUser);
        UNIQUE.put("subject/addNew", "subjectContent");   // Harmony's IP chip looks its topic up by the IP's name (Fragment_Tab_Home_In_Harmony.requestIpSubject)
        GRANTS.put("userCapital/newAddPower", new String[]{"10", "power", "powerNew"});   // the script details' free power, in their dialogs' words (Act_Home_Script_Details:423-445): 10 for a new user,
        GRANTS.put("userCapital/shareAddPower", new String[]{"20", "power", "powerInit"});   // 20 for a share
        BALANCES.put("scriptGame/findScriptGameDetail", new String[]{"power=power", "powerNew=powerNew", "powerInit=powerInit"});   // a script's details: the reader's power and the grants they were given, which its 开始 checks
        BALANCES.put("aiDraw/findAiDrawPannelData", new String[]{"userPower=power"});   // the drawing panel (its costs and styles, the operator's): the reader's power
        DEBITS.put("userWithdraw/withdrawApply", new String[]{"integralNum", "integrateNum"});
        REFUNDS.put("userWithdraw/withDrawCanncel", new String[]{"userWithdraw#userWithdrawId", "userWithdraw/withdrawApply"});   // a withdrawal's Cancel (Act_Withdrawal_Success: 取消后V积分将退回)
        LOGS.put("userWithdraw/withdrawApply", new String[]{"userCapital/log", "2", "兑换积分现金", "integralNum"});   // the points record (Act_Integral_flowList, selectUserCapitalLogList): 积分消费 (flag 2) a withdrawal's points,
        LOGS.put("userWithdraw/withDrawCanncel", new String[]{"userCapital/log", "1", "取消提现", "integralNum"});   // 积分获取 (flag 1) those its Cancel gives back
        OWNERS.put("userCapital/selectUserCapitalLogList", "userId");
        REDEEMS.put("avatar/useBattery", new String[]{"avatar/battery", "500", "power", "电池不足"});   // the low-power dialogs' 免费充电: a battery gives 500 power, in their words (充电成功，电量增加500点)
        DEBITS.put("scriptGame/startScriptGame", new String[]{"scriptGame.costPower=avatarScriptId", "power", "10014", "电量不足"});   // a script's start, its cost from the caller's power; short: the app's low-power code (RequestManager:48)
        DEBITS.put("aiDraw/createAiDraw", new String[]{"aiDraw/panneldata.costPower", "power", "10014", "电量不足"});   // a drawing, the panel's cost; another time of day too; HD its HD cost
        DEBITS.put("aiDraw/createAiDrawPointTime", DEBITS.get("aiDraw/createAiDraw"));
        DEBITS.put("aiDraw/createAiDrawHigh", new String[]{"aiDraw/panneldata.highCostPower", "power", "10014", "电量不足"});
        MISSIONS.put("mall/buyProduct", new String[]{"mission:missionCount/missionValue:missionType=10,11,14"});
        MISSIONS.put("interaction/addBranchEventRecord", new String[]{"mission:missionCount/missionValue:missionType=5"});
        MISSIONS.put("legion/applyJoinLegion", new String[]{"mission:missionCount/missionValue:missionType=7"});
        MISSIONS.put("legion/acceptUser", new String[]{"mission:missionCount/missionValue:missionType=7"});
        MISSIONS.put("avatarEvent/visitRoleEvent", new String[]{"mission:missionCount/missionValue:missionType=21,23"});
        MISSIONS.put("avatar/modifyRole", new String[]{"mission:missionCount/missionValue:missionType=38"});
        MISSIONS.put("avatarEvent/addEvent", new String[]{"avatar/mission:finishCount/missionCount:avatarMissionId=1,2,7,12,13,18,19,24,25,26,27:eventType=40"});
        MISSIONS.put("avatarEvent/quickDialog", new String[]{"avatar/mission:finishCount/missionCount:avatarMissionId=3,4,5,6,23:eventType=70",
                "avatar/mission:finishCount/missionCount:avatarMissionId=8,9,10,11:eventType=60"});
        String liker = "{userName=nickName,userId,headImg,", commenter = "commentContent=comment,";
        NOTICES.put("avatar/addSelfieLike", new String[]{"21:avatarSelfieId:" + liker + "avatarSelfieId,screenshotUrl"});   // 赞和关注: a selfie liked, its work opened by its id
        NOTICES.put("avatar/addAiChatVideoLike", new String[]{"20:avatarAiChatVideoId:" + liker + "avatarAiChatVideoId,screenshotUrl"});   // an AI chat video
        NOTICES.put("avatar/likeRole", new String[]{"15:likedRoleId:" + liker + "likedRoleName=name"});   // a VC (点赞了你的VC…)
        NOTICES.put("avatar/updateEventLike", new String[]{"9:avatarEventEntityId:" + liker + "nickName,receiveRoleName=vcName,eventName"});   // a role's event
        NOTICES.put("avatar/addComment", new String[]{"23/serviceType=2:serviceId:" + commenter + "avatarSelfieId=serviceId,screenshotUrl",   // 评论: a selfie's (Dialog_Capture_PlayVideoComment),
                "30/serviceType=7:serviceId:" + commenter + "avatarRoleId=serviceId,avatarRoleName=name,cover=headUrl",   // a VC's (Dialog_Vc_Comment),
                "29/serviceType=8:serviceId:" + commenter + "avatarScriptId=serviceId,scriptName,cover"});   // a script's (Dialog_Script_Comment)
        NOTICES.put("avatar/addAiChatVideoComment", new String[]{"22:avatarAiChatVideoId:" + commenter + "avatarAiChatVideoId,screenshotUrl"});   // an AI chat video's
        NOTICES.put("avatar/modifyFollow", new String[]{"6/followStatus=1:avatarRoleId"});   // 动静: a role followed (关注了你哦), its row opening the follower's homepage (userId),
        NOTICES.put("avatarWorld/urgeRoleUpdate", new String[]{"31:urgedRoleId:avatarRoleName=name"});   // a role's story urged (Network_UrgeUpdate),
        NOTICES.put("avatar/urgeAiSetSuit", new String[]{"17:urgedRoleId"});   // a suit asked for (Network_UrgeAiSetSuit)
        MEMOIRS.put("aiWorldGame/findExploreGame", "11:avatarAiWorldInstanceGameId=avatarAiWorldExploreGameId");   // an explore's end (its only request): 探索回忆, replayed by that id (Fragment_Works_Ai)
        MEMOIRS.put("scriptGame/endScriptGame", "9:avatarScriptGameId=avatarScriptGameId");   // a script's end: 剧本回忆
        WORLD_MEMOIRS.put("aiWorldGame/findExploreGame", "4:avatarAiWorldExploreGameId:exploreContent|exploreName");   // an explore's end: 探索, titled by its own words, else its kind's name (COPIES)
        WORLD_MEMOIRS.put("aiWorldGame/endDramaG", "1:avatarAiWorldTaskCompleteGameId:dramaName|taskName");   // a story's end: 剧情, the game's task it was played for, titled by its story's name (COPIES taskg+)
    }

    /**
     * Actions that put one of the caller's records in use (Actions.use): route -> the family of the caller's records, the id it is
     * named by, the field whose records are used one at a time, and "a=b": the caller's user record shows the used record's b as a.
     */
    static final Map<String, String> USES = new HashMap<>();

    static {
        USES.put("ornament/useOrnamentTitle", "ornament/userornament:ornamentId:ornamentType:ornamentTitleUrl=url");   // a title (the title editor), shown by the user's ornamentTitleUrl
        USES.put("ornament/useOrnament", "ornament/userornament:ornamentId:ornamentType:ornamentPartyUrl=url");   // a party effect (the effects screen), shown by ornamentPartyUrl
        USES.put("ornament/useOrnamentHead", "ornament/userornament:ornamentId:ornamentType:ornamentHeadUrl=url");   // a head frame (the pendant editor), shown by ornamentHeadUrl
        AUTHORS.put("avatarLiveRoom/roomuser", new String[]{"ornamentTitleUrl", "ornamentPartyUrl", "ornamentHeadUrl"});   // a room's user shows those of their user (the user card's title and frame, a seat's effect)
        AUTHORS.put("piaLiveRoom/roomuser", AUTHORS.get("avatarLiveRoom/roomuser"));
    }

    /**
     * Reads of the roles a record is played with (Backend.roles): route -> the sent id that names the record by its own id, then each
     * "slot=path|path...": the role (ROLE_KINDS) at the end of the first path that finds one, that record where it is a role or, found by a family step, names none (a world role), else the one its avatarRoleId names; each field
     * of the path goes to the part it holds (a script game's npc1), else to the record it names by its own id (a copy's task, the task's game);
     * a step "family?field=value&..." goes to that family's first record whose fields hold those values, each the field of that name of the
     * path's latest record that holds one, else the value itself (a script's role of a place; a copy's NPC as its game has it), and a step "list[]?..."
     * to such an item, at any depth, of that list of the path's latest record that holds it (a script game's role of a part). The slot:
     * the answer's field that holds the role (myRoleData); a number, a row of the list answered, its dialogType; none, the role itself.
     */
    static final Map<String, String[]> ROLES = new HashMap<>();

    /** Reads of lines that name each line's speaker (name), as the previews show it: route -> the roles read (ROLES) of the record the lines name, whose slot for a line's dialogType (SLOTS) holds it. */
    static final Map<String, String> SPEAKERS = new HashMap<>();
    /** The roles read's slot that plays each dialogType, as the story editor numbers its speakers (Act_Story_DialogUe:386: 我 0, 旁白 2, npc1-3 3-5): 旁白 none. */
    static final String[] SLOTS = {"myRoleData", "", "", "npc1RoleData", "npc2RoleData", "npc3RoleData"};

    /** The roles an avatarRoleId names, in the order they are looked for: a user's VC, else a system role (the role pickers' 系统形象). */
    static final String ROLE_KINDS = "avatar/role|avatarCrewScript/scriptselrole";

    static {
        ROLES.put("aiWorldGame/findExploreRoleInfo", new String[]{"avatarAiWorldGameId", "="});   // the explore dialog's VC (Dialog_RoleMap_Explore:303): the game's role
        ROLES.put("aiWorldGame/findExploreRoleData", new String[]{"avatarAiWorldExploreGameId", "myRoleData="});   // the player the scene shows: an explore's (its game's role, COPIES),
        ROLES.put("aiWorldGame/findAiWorldDramaGRoleData", new String[]{"avatarAiWorldTaskCompleteGameId", "myRoleData=avatarAiWorldGameId"});   // a story's (its task's game's),
        ROLES.put("aiWorldGame/findAiWorldInstanceRoleData", new String[]{"avatarAiWorldInstanceGameId", "myRoleData=avatarAiWorldTaskCompleteGameId.avatarAiWorldGameId",
                "npc1RoleData=avatarAiWorldTaskCompleteGameId.relationId.aiWorldGame/aiworldroleg?avatarAiWorldRoleId=npc1&avatarAiWorldGameId=avatarAiWorldGameId",
                "npc2RoleData=avatarAiWorldTaskCompleteGameId.relationId.aiWorldGame/aiworldroleg?avatarAiWorldRoleId=npc2&avatarAiWorldGameId=avatarAiWorldGameId"});   // a copy's: and its NPCs 1 and 2 (the task's copy's npc1, npc2; Act_Edit_PveCopy:709-712) as its game has them, as startInstanceG finds them for its lines
        ROLES.put("scriptGame/findScriptRoleData", new String[]{"avatarScriptGameId", "myRoleData=npc1.scriptRoleList[]?avatarScriptRoleId=id|npc1.id", "npc1RoleData=npc2.scriptRoleList[]?avatarScriptRoleId=id|npc2.id",
                "npc2RoleData=npc3.scriptRoleList[]?avatarScriptRoleId=id|npc3.id", "npc3RoleData=npc4.scriptRoleList[]?avatarScriptRoleId=id|npc4.id"});   // a script game's parts as its start sent them (Act_Home_Script_Details:680-741): the lead, a script role (type 1, of its script's places) or a user's VC (2), then NPCs 1-3
        ROLES.put("avatarCrewScript/findScriptTitleRoleData", new String[]{"avatarScriptId", "myRoleData=avatarCrewScript/scriptrole?avatarScriptId=avatarScriptId&dialogType=0",
                "npc1RoleData=avatarCrewScript/scriptrole?avatarScriptId=avatarScriptId&dialogType=3", "npc2RoleData=avatarCrewScript/scriptrole?avatarScriptId=avatarScriptId&dialogType=4",
                "npc3RoleData=avatarCrewScript/scriptrole?avatarScriptId=avatarScriptId&dialogType=5"});   // a crew script's title preview: its roles by the place each speaks as (dialogType 0, the lead, then 3-5; Act_Home_Script_Details:680-705)
        ROLES.put("avatarAiWorld/findAiWorldDramaRoleData", new String[]{"avatarAiWorldDramaId", "myRoleData=avatar/role?userId=userId", "npc1RoleData=avatarAiWorld/aiworldrole?avatarAiWorldRoleId=npc1",
                "npc2RoleData=avatarAiWorld/aiworldrole?avatarAiWorldRoleId=npc2", "npc3RoleData=avatarAiWorld/aiworldrole?avatarAiWorldRoleId=npc3"});   // a story's preview (Act_Unity_MapSubEvent:1040): 我, its author's VC (the one the app selects first), and its NPCs, the world roles editDrama set from the NPC picker's list (selectAiWorldRoleList; Act_Story_DialogUe:709-740, 830-853)
        ROLES.put("avatar/selectEventRoleDataList", new String[]{"avatarEventId", "1=", "3=npcRoleId", "4=npc2RoleId", "5=npc3RoleId"});   // an event's speakers: its role (1) and NPCs (3-5), as its line editors list them
        AS.put("avatar/selectEventRoleDataList", new String[]{"vcName=name", "vcNickName=nickName", "vcHeadUrl=headUrl"});
        AS.put("avatarAiWorld/findAiWorldDramaRoleData", new String[]{"name=defaultRoleName"});   // a world role is named by its defaultRoleName
        SPEAKERS.put("avatarAiWorld/selectDramaDialogList", "avatarAiWorld/findAiWorldDramaRoleData");   // a story's preview (Act_Unity_MapSubEvent:975-977): 我 its author's VC, npc1-3 its world roles
        SPEAKERS.put("avatarCrewScript/selectTitleDialogPreviewList", "avatarCrewScript/findScriptTitleRoleData");   // a script's title preview (Act_Unity_ScriptTitles:1046-1050): the script role that holds the line's place
    }

    /** The family a route keeps its records in: by its route, else by the family its name gives. */
    static String family(String route, String name) {
        String f = FAMILIES.getOrDefault(route, FAMILIES.getOrDefault(name, name));
        return f.contains("#") ? f.substring(0, f.indexOf('#')) : f;
    }

    /** The id field the family's records carry, when the table names one. */
    static String idKey(String route, String name) {
        String f = FAMILIES.getOrDefault(route, FAMILIES.getOrDefault(name, ""));
        return f.contains("#") ? f.substring(f.indexOf('#') + 1) : null;
    }

    static String op(String route, String seg) {
        String o = OPS.get(route);
        return o != null ? o : op(seg);
    }

    private RouteShapes() {
    }

    /** The leading lower-case word of a segment: "selectAvatarRoleList" gives "select". */
    static String verb(String seg) {
        int i = 0;
        while (i < seg.length() && !Character.isUpperCase(seg.charAt(i))) i++;
        return seg.substring(0, i).toLowerCase();
    }

    static String op(String seg) {
        String w = verb(seg);
        if (w.equals("count") || w.equals("sum") || seg.endsWith("Num") || seg.endsWith("Count")) return COUNT;
        switch (w) {
            case "list": case "page": case "query": case "search":
                return LIST;
            case "get": case "detail": case "find": case "select": case "check": case "last":
                return seg.toLowerCase().contains("list") || seg.contains("Page") ? LIST : ONE;
            case "add": case "save": case "create": case "insert": case "publish": case "send": case "apply":
            case "upload": case "submit":
                return CREATE;
            case "update": case "modify": case "edit": case "set": case "change":
                return UPDATE;
            case "delete": case "del": case "remove":
                return DELETE;
            default:
                return seg.contains("List") ? LIST : ACTION;
        }
    }

    /**
     * list, object, int, long, string or bool; "any": one of the records made from another (PARENTS), drawn at random; "value:field": the record's field ("value:field:n": n where no record is read); "values:field": the records' field; "wrap:field": the record under field, what it carries beside it;
     * "rows:field": a list of such; "total:name=max:field,...": the max or sum of a field over the records;
     * "page:field": the page under field, with totalCount ("page:field:count": with count); "slots:field:n": none, or one row per value 1..n of field
     * (the newest record with it, else only that value); "by:field:list": one row per value of field, the records with it
     * under list, by that value (a read with an ORDER: in that order; "by:field:list:a=v": a run of records whose a is v, one row).
     */
    static String shape(String path, String op) {
        String s = SHAPES.get(path);
        if (s != null) return s;
        switch (op) {
            case LIST: return "list";
            case COUNT: case DELETE: return "int";
            default: return "object";
        }
    }
}
