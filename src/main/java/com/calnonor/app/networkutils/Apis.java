/*
 * Collects the relative request paths of the app's server endpoints as string constants, next to
 * one base address. Every path literal begins with "/", and most continue with an "open" or "auth"
 * segment, a version segment such as "V1.8.3" or "v1.0.0", then a resource and an action, as in
 * "/auth/V1.8.3/avatar/addRole". BASE_URL is the one field computed by a call,
 * NetworkConfigManager.getNetworkConnectUrl(), when the class is initialised; every other field is
 * a compile-time constant that Java copies into the classes that read it. No field changes after
 * initialisation and no method is declared, so callers only read values.
 */
package com.calnonor.app.networkutils;

/**
 * Serves only as a holder of static fields: with no constructor declared, Java adds a public
 * no-argument one, yet an instance carries nothing because every field is static. Each value is a
 * complete literal with no shared prefix constant, so moving a resource to a new version means
 * editing every literal on it. Entries near the top are grouped loosely by feature; the long run
 * starting at DELETE_POWER_WORK is ordered by case-sensitive character code, so
 * "NetWork_SearchList" precedes "Network_AcceptDubVoice" and "Network_YesJoinLegion" precedes
 * "Network_backRoom". Keep that order when inserting there, and search by value first, since
 * several paths already sit under more than one name.
 */
public class Apis
{
    /**
     * Unlike the other fields this is not a compile-time constant, so it is evaluated once, when
     * the JVM initialises Apis, and keeps that value for the life of the class loader; a later
     * change inside NetworkConfigManager is not seen through this field. Reading any of the
     * literal path constants does not trigger that initialisation because the compiler inlines
     * them, whereas reading BASE_URL does. If the call throws during initialisation, the first
     * access fails with ExceptionInInitializerError and later accesses with NoClassDefFoundError.
     */
    public static final String BASE_URL = NetworkConfigManager.getNetworkConnectUrl();
    /**
     * Values follow one layout used across the class: leading slash, access segment, version
     * segment, resource, action. QUESTION_LIST splits into "open", "V1.3.0", "question", "list";
     * QUESTION_MODIFY keeps resource and version but uses "auth". Because each literal is inlined
     * where it is read, changing a value here reaches other classes only once they are recompiled.
     */
    public static final String QUESTION_LIST = "/open/V1.3.0/question/list";
    public static final String QUESTION_MODIFY = "/auth/V1.3.0/question/modify";
    public static final String SUBJECT_LIST = "/open/V1.3.0/subject/list";
    /**
     * Versions are chosen per endpoint, not per resource: SUBJECT_LIST reads "V1.3.0" while this
     * subject path reads "V1.3.2", and MINI_HOME_ADD_NEW_SUBJECT uses "V1.3.0" under "auth".
     * Raising one entry's version leaves its neighbours on the same resource as they are.
     */
    public static final String SUBJECT_BYID = "/open/V1.3.2/subject/selectById";
    /**
     * Here the version segment uses a lowercase v ("v1.0.0"), against "V1.3.0" on the question and
     * subject paths; both spellings occur throughout and each literal is used exactly as written,
     * so normalising the letter case would change the path string itself.
     */
    public static final String Network_GetVideoLabelList = "/open/v1.0.0/videoLabel/list";
    public static final String Network_AddNewTheatre = "/auth/v1.0.0/theatre/addNewTheatre";
    public static final String Network_FindTheatreListByRoleType = "/auth/v1.0.0/theatre/listByRoleType";
    public static final String Network_AddNewFeedback = "/auth/v1.0.0/feedback/addNew";
    /**
     * Label endpoints sit at mixed versions: adding a video label uses "v1.1.6", listing uses
     * "v1.0.0" under "open", and deleting (Network_DeleteVideoLabel) uses "v1.0.0" under "auth".
     */
    public static final String Network_AddNewVideoLabel = "/auth/v1.1.6/videoLabel/addNew";

    /**
     * Although it shares the Network_FindVideoById prefix, this value targets the videoRecord
     * resource and its addNew action, not video/findById; match on the path value, not on the
     * name, when tracing what a caller requests.
     */
    public static final String Network_FindVideoById_ADDNEW = "/open/v1.0.0/videoRecord/addNew";
    public static final String Network_FindVideoById = "/open/v1.1.0/video/findById";

    /**
     * The action segment is spelled "findListBytheatreId" with a lowercase t, unlike the
     * constant's name; a text search for this route has to use the literal spelling.
     */
    public static final String Network_FindTheatreScriptListByTheatreId = "/auth/v1.0.0/theatreScript/findListBytheatreId";
    public static final String Network_TheatreModify = "/auth/v1.0.0/theatre/modify";

    public static final String Network_AddLabel = "/auth/v1.1.6/userLabel/addNew";
    public static final String Network_DeleteUserLabel = "/auth/v1.0.0/userLabel/delete";

    public static final String Network_DeleteVideoLabel = "/auth/v1.0.0/videoLabel/delete";
    /**
     * Both payment paths start with "/order/" and carry a two-part version "v1.0", unlike the
     * "open" and "auth" paths around them, so code that splits a path by segment position meets a
     * different shape here.
     */
    public static final String Network_PaymentCreateTempOrder = "/order/v1.0/createOrder";
    public static final String Network_PaymentSelectedTempOrder = "/order/v1.0/orderStatusQuery";
    public static final String Network_TheatreList = "/open/v1.1.0/theatre/list";

    /**
     * Network_fdetail, in the sorted block, holds the same theatre/detail path under "open" at
     * "v1.1.3", so the two fields differ only in the version segment; pick by version, not by
     * name.
     */
    public static final String Network_TheatreDetail = "/open/v1.0.0/theatre/detail";

    public static final String Network_GetTheatreUserCount = "/open/v1.0.0/theatre/findUserCount";

    /**
     * Lock and unlock address the same theatre resource, both under "auth" at "v1.0.0", and differ
     * only in the action segment ("lock" against "unLock", with a capital L).
     */
    public static final String Network_TheaterOnLock = "/auth/v1.0.0/theatre/lock";

    public static final String Network_UnLockTheatre = "/auth/v1.0.0/theatre/unLock";

    public static final String Network_FindTheatreRoleList = "/open/v1.0.0/theatre/findTheatreRoleList";

    /**
     * Three theatreOfflineMessage actions sit at "v1.0.0" under "auth": allCount here, count next,
     * and list in Network_TheatreOfflineMessageList; Network_FindTheatreMessageList instead reads
     * theatre/findTheatreMessageList under "open", so offline and non-offline messages live on
     * different resources.
     */
    public static final String Network_TheatreOfflineMessageTotalCount = "/auth/v1.0.0/theatreOfflineMessage/allCount";

    public static final String Network_TheatreOfflineMessageCount = "/auth/v1.0.0/theatreOfflineMessage/count";

    public static final String Network_FindTheatreMessageList = "/open/v1.0.0/theatre/findTheatreMessageList";

    public static final String Network_TheatreOfflineMessageList = "/auth/v1.0.0/theatreOfflineMessage/list";

    /**
     * Protector endpoints on aiWorldGame all use "V1.9.2": find and modify here,
     * Network_AddProtector and Network_SelectProtectorHelpList in the sorted block, and
     * Network_Map_SelectProtectMyRoleList and Network_SelectProtectFriendRoleList elsewhere.
     */
    public static final String Network_FindProtector = "/auth/V1.9.2/aiWorldGame/findProtector";

    public static final String Network_ModifyProtector = "/auth/V1.9.2/aiWorldGame/modifyProtector";

    /**
     * Applying for and cancelling a theatre role use theatreRole at "v1.0.0", while
     * Network_changeRole on the same resource is at "v1.1.5".
     */
    public static final String Network_ApplyTheatreRole = "/auth/v1.0.0/theatreRole/applyRole";

    public static final String Network_CancelTheatreRole = "/auth/v1.0.0/theatreRole/cancelRole";

    /**
     * This legion search is at "V1.6.9", the version shared by the create, join, quit and destroy
     * legion paths in the sorted block; Network_SelectScriptMyLegionList reaches legion at
     * "V1.9.3" and Network_ModifySpeaking at "V1.7.7".
     */
    public static final String Network_SearchLegionListByName = "/auth/V1.6.9/legion/selectLegionList";

    /**
     * theatreScript paths span four version segments: "v1.0.0" here and on the list-by-theatre
     * path, "v1.1.6" for Network_TheatreScriptDelete, "v1.3.8" for Network_AddScriptReadHistory,
     * and "V1.1.5" for Network_GroupScriptCount and Network_GroupScriptList.
     */
    public static final String Network_GetScriptContentById = "/auth/v1.0.0/theatreScript/getScriptContentById";

    /**
     * Video creation and modification use "v1.0.0" under "auth"; deletion is DELETE_POWER_WORK at
     * "v1.1.0", and the optimise and direct-make video paths run from "v1.1.9" to "v1.3.1".
     */
    public static final String Network_AddNewVideo = "/auth/v1.0.0/video/addNewVideo";

    public static final String Network_ModifyVideo = "/auth/v1.0.0/video/modify";

    public static final String Network_AddNewVideoUserList = "/auth/v1.0.0/videoUser/addNewVideoUserList";

    /**
     * Three user-main lookups by id exist: this one under "open" at "v1.0.0",
     * Network_UserMainByUserIdBeLogin under "auth" with the action findUserByUserId, and
     * Network_FindUserMainByUserIdNoCache under "open" at "v1.7.3". Network_FindUserMainByUserName
     * and Network_FindUserMainByMobile look up by other keys.
     */
    public static final String Network_UserMainByUserId = "/open/v1.0.0/user/findUserMainByUserId";

    public static final String Network_FindUserLabelByUserId = "/open/v1.0.0/userLabel/findUserLabelByUserId";

    public static final String Network_ModifyUserMain = "/auth/v1.0.0/user/modifyUserMain";

    public static final String Network_UserMainByUserIdBeLogin = "/auth/v1.0.0/user/findUserByUserId";

    /**
     * Capital lookup is open on userCapital at "V1.7.4"; the capital log list
     * (Network_SelectUserCapitalLogList) needs "auth" at "V1.8.3", and the power actions on the
     * same resource are at "V1.8.6" and "V1.8.9".
     */
    public static final String Network_selectCapitalByUserId = "/open/V1.7.4/userCapital/selectCapitalByUserId";

    public static final String Network_FindUserMainByUserName = "/open/v1.0.0/user/findUserMainByUserName";

    /**
     * Posts map onto the question resource: release is question/addNew and delete is
     * question/delete, both at "V1.3.0". Network_Questiondelete holds question/delete at "V1.6.6",
     * so the two delete fields differ only in version.
     */
    public static final String Network_ReleasePosts = "/auth/V1.3.0/question/addNew";

    public static final String Network_DeletePosts = "/auth/V1.3.0/question/delete";

    @Deprecated
    public static final String Network_ActionListByLabelId = "/auth/v1.0.0/action/";

    /**
     * Upload setup is spread over three paths: this access-key call under "auth" at "v1.0.0",
     * Network_UploadOssConfig under "open" at "v1.8.2", and Network_UploadFileToOSS on
     * oss/findUrl4Upload at "v1.0.0".
     */
    public static final String Network_GetOSSAccessKey = "/auth/v1.0.0/getUploadAccessKeyForMobile";

    /**
     * Video user lists are read under "open" here but written through Network_AddNewVideoUserList
     * under "auth", both on videoUser at "v1.0.0".
     */
    public static final String Network_FindVideoUserByVideoId = "/open/v1.0.0/videoUser/findUserByVideoId";

    /**
     * The five videoScript actions (select, delete, modify, add, select by id) all sit under
     * "auth" at "v1.0.0"; a version change for this resource means editing all five literals.
     */
    public static final String Network_SelectScriptContent = "/auth/v1.0.0/videoScript/selectScriptContent";

    public static final String Network_DeleteVideoScriptContent = "/auth/v1.0.0/videoScript/deleteVideoScriptContent";

    public static final String Network_ModifyVideoScriptContent = "/auth/v1.0.0/videoScript/modifyVideoScriptContent";

    public static final String Network_AddVideoScriptContent = "/auth/v1.0.0/videoScript/addVideoScriptContent";

    public static final String Network_SelectVideoScriptContentById = "/auth/v1.0.0/videoScript/selectVideoScriptContentById";

    /**
     * For video comments, adding goes through "auth" while list and count go through "open", all
     * at "v1.0.0"; question comments follow the same split at "V1.3.0" further down.
     */
    public static final String Network_AddNewVideoComment = "/auth/v1.0.0/videoComment/addNew";

    public static final String Network_VideoCommentList = "/open/v1.0.0/videoComment/list";

    public static final String Network_VideoCommentCount = "/open/v1.0.0/videoComment/count";

    /**
     * Network_VideoHotList reads video/hotList at "v1.0.0"; the person hot list, FIND_HOT_MODEL,
     * is a separate resource at "v1.1.0".
     */
    public static final String Network_VideoHotList = "/open/v1.0.0/video/hotList";

    /**
     * Likes use a modify-and-find pair per resource: videoLike here, questionLike at "v1.0.0"
     * below, and playLike and personLike at "v1.1.0" in the FIND_ group.
     */
    public static final String Network_ModifyVideoLike = "/auth/v1.0.0/videoLike/modifyVideoLike";

    public static final String Network_FindVideoUserLike = "/auth/v1.0.0/videoLike/findVideoUserLike";

    @Deprecated
    public static final String Network_ActionTagTree = "/auth/v1.0.0/actionTag/findTagTree";

    @Deprecated
    public static final String Network_ActionTagParentList = "/auth/v1.0.0/actionTag/findParentTree";

    @Deprecated
    public static final String Network_ActionTagChildren = "/auth/v1.0.0/actionTag/findChildren";

    @Deprecated
    public static final String Network_bgMusicList = "/auth/v1.0.0/bgmusic/list";

    @Deprecated
    public static final String Network_FindEmojiList = "/auth/v1.0.0/emoji/list";

    @Deprecated
    public static final String Network_FindEnvList = "/auth/v1.0.0/env/list";
    /**
     * Question likes mirror the video pair: modifyQuestionLike here and findQuestionUserLike two
     * fields on, both at "v1.0.0" under "auth".
     */
    public static final String Network_QuestionLike = "/auth/v1.0.0/questionLike/modifyQuestionLike";

    /**
     * questionScript paths span three versions: list under "open" at "V1.3.0",
     * queryScriptByQuestionId at "V1.3.1" and findGif at "V1.4.0", both of the latter under
     * "auth".
     */
    public static final String Network_QuestionScript = "/open/V1.3.0/questionScript/list";

    public static final String Network_QuestionUserLike = "/auth/v1.0.0/questionLike/findQuestionUserLike";

    /**
     * The path keeps the spelling "lableStore"; NEW_StyleList reaches the same resource under
     * "open" at "v1.3.4", with a different access segment and version.
     */
    public static final String Network_LabelStoreList = "/auth/v1.0.0/lableStore/list";

    /**
     * The three sticker lists (filter, foreground, background) share "/open/V1.9.0/sticker/" and
     * differ only in the action name.
     */
    public static final String Network_SelectFilterList = "/open/V1.9.0/sticker/selectFilterList";

    public static final String Network_SelectForeGroundList = "/open/V1.9.0/sticker/selectForeGroundList";

    public static final String Network_SelectBackGroundList = "/open/V1.9.0/sticker/selectBackGroundList";

    /**
     * Selfie endpoints are split between this like action and the "V1.9.0" avatar selfie group
     * further down (Network_AddSelfie, Network_DelSelfie, Network_ModifySelfie).
     */
    public static final String Network_AddSelfieLike = "/auth/V1.9.0/avatar/addSelfieLike";

    /**
     * Network_SelectCreatorVideoList in the sorted block holds exactly this string, so either name
     * yields the same path; Network_Interaction_ModifyEventVideo at "V1.6.4" is distinct from
     * Network_ModifyEventVideo at "V1.5.10", which uses the same action.
     */
    public static final String Network_Interaction_SelectCreatorVideoList = "/auth/V1.6.4/interaction/selectCreatorVideoList";
    public static final String Network_Interaction_ModifyEventVideo = "/auth/V1.6.4/interaction/modifyEventVideo";
    public static final String Network_Interaction_AddBranchEventRecord = "/auth/V1.6.4/interaction/addBranchEventRecord";

    /**
     * The action is directMakeVideoMore at "v1.2.9"; Network_DirectMakePublicVideo is on the same
     * video resource at "v1.3.1", as is Network_AppOptimizePublicVideo.
     */
    public static final String Network_DirectMakeVideo = "/auth/v1.2.9/video/directMakeVideoMore";

    public static final String Network_modifyRoleEmojis = "/auth/V1.8.3/avatar/modifyRoleEmojis";


    //问题评论数量
    public static final String Network_SelectQuestionCommentCount = "/open/V1.3.0/questionComment/count";
    //添加问题评论
    public static final String Network_Question_Comment_AddNew = "/auth/V1.3.0/questionComment/addNew";
    /**
     * Listing question comments is open while changing one needs "auth"; the delete counterpart is
     * Network_DeleteCommen at "V1.3.0" and hiding is Network_ModifyCommentHide at "V1.6.6".
     */
    public static final String Network_Question_Comment = "/open/V1.3.0/questionComment/list";
    public static final String Network_Question_Comment_modify = "/auth/V1.3.0/questionComment/modify";
    /**
     * The question count is on question/count at "V1.3.0"; the comment count is a separate
     * questionComment path at the same version.
     */
    public static final String Network_SelectQuestionCount = "/open/V1.3.0/question/count";

    public static final String Network_queryScriptByQuestionId = "/auth/V1.3.1/questionScript/queryScriptByQuestionId";
    public static final String Network_findGif = "/auth/V1.4.0/questionScript/findGif";

    /**
     * Play authoring uses play/addNew and play/modifyPlay at "v1.1.0"; FIND_HOT_WRIT_TO_MODIFY
     * targets a different action, play/modify, at "v1.3.8", and MINI_PLAY_COUNT reads a count at
     * "v1.1.0".
     */
    public static final String MENU_CREATE_ADD_WRITE = "/auth/v1.1.0/play/addNew";

    public static final String MENU_CREATE_UPDATE_WRITE = "/auth/v1.1.0/play/modifyPlay";

    /**
     * The index query and the four "queryMore...EsList" paths all sit under "/open/v1.1.0/" with
     * no resource segment, so the action follows the version directly; the QUERY_ES_ search paths
     * use "v4" instead.
     */
    public static final String Query_Find_All = "/open/v1.1.0/indexQuery";

    public static final String Query_Find_Home = "/open/v1.1.0/queryMoreTheatreEsList";

    public static final String Query_Find_IModel = "/open/v1.1.0/queryMorePersonModelEsList";

    public static final String Query_Find_WORK = "/open/v1.1.0/queryMoreVideoEsList";

    public static final String Query_Find_Write = "/open/v1.1.0/queryMorePlayEsList";

    /**
     * FIND_BANNERS uses banner/findBannerList at "v1.1.0"; Pia_BizBanner at the end of the class
     * reads banner/findBizBannerList at "V1.8.9".
     */
    public static final String FIND_BANNERS = "/open/v1.1.0/banner/findBannerList";

    public static final String FIND_HOT_MODEL = "/open/v1.1.0/person/hotList";

    public static final String FIND_MY_MODEL = "/auth/v1.1.0/person/myList";

    public static final String FIND_HOT_WRIT = "/open/v1.1.0/play/findPlayList";

    public static final String FIND_HOT_MODEL_DETAIL = "/open/v1.1.0/person/detail";

    public static final String FIND_HOT_WRIT_DETAIL = "/open/v1.1.0/play/findPlayByPlayId";

    public static final String FIND_HOT_WRIT_LIKE_COUNT = "/open/v1.1.0/playLike/count";

    /**
     * FIND_HOT_MODEL_SELECT points at findPersonUserLike and FIND_HOT_MODEL_ISLIKE at
     * modifyPersonLike; for plays, FIND_HOT_WRIT_IS_LIKE points at findPlayUserLike and
     * FIND_HOT_WRIT_TO_LIKE at modifyPlayLike. The action segment, not the constant name, shows
     * which member of each pair is the find and which the modify.
     */
    public static final String FIND_HOT_MODEL_SELECT = "/auth/v1.1.0/personLike/findPersonUserLike";

    public static final String FIND_HOT_WRIT_IS_LIKE = "/auth/v1.1.0/playLike/findPlayUserLike";

    public static final String FIND_HOT_MODEL_ISLIKE = "/auth/v1.1.0/personLike/modifyPersonLike";

    public static final String FIND_HOT_WRIT_TO_LIKE = "/auth/v1.1.0/playLike/modifyPlayLike";


    public static final String FIND_HOT_WRIT_TO_MODIFY = "/auth/v1.3.8/play/modify";

    /**
     * Two play detail lookups exist: FIND_HOT_WRIT_DETAIL uses findPlayByPlayId at "v1.1.0", while
     * this one uses findPlayById at "v1.0.0"; their action names differ, not only their versions.
     */
    public static final String FIND_HOT_AVL_WRIT_DETAIL = "/open/v1.0.0/play/findPlayById";

    /**
     * The MENU_CREATE_ reads for IPs, scenes and roles are under "open" at "v1.1.0", while adding
     * a label needs "auth"; MENU_CREATE_ADD_SCENE and MENU_CREATE_ADD_ROLE point at list actions,
     * env/list and role/findRoleList.
     */
    public static final String MENU_CREATE_FOR_IP = "/open/v1.1.0/ip/findIpList";

    public static final String MENU_CREATE_ADD_LABLE = "/auth/v1.1.0/playLabel/addNew";

    public static final String MENU_CREATE_ADD_SCENE = "/open/v1.1.0/env/list";

    public static final String MENU_CREATE_ADD_ROLE = "/open/v1.1.0/role/findRoleList";

    // 用户相关：粉丝，关注
    public static final String Network_UserLook_Count = "/auth/v1.1.5/userFollow/countFocus";

    /**
     * Focus and fans each come as a count and a list (countFocus/getFocus, countFans/getFans),
     * with checkFocus on a single relation; Network_CheckFriend shares "v1.1.5", while
     * Network_CheckFans is at "v1.8.5".
     */
    public static final String Network_UserLook = "/auth/v1.1.5/userFollow/getFocus";

    public static final String Network_UserFans_Count = "/auth/v1.1.5/userFollow/countFans";

    public static final String Network_UserFans = "/auth/v1.1.5/userFollow/getFans";

    public static final String Network_isUserLook = "/auth/v1.1.5/userFollow/checkFocus";

    /**
     * Network_AddOrModify in the sorted block holds userFollow/addOrModify at "v1.8.0". Java names
     * are case-sensitive, so Network_addOrModify and Network_AddOrModify are separate fields whose
     * values differ only in version.
     */
    public static final String Network_addOrModify = "/auth/v1.1.5/userFollow/addOrModify";
    /**
     * These three are unrelated neighbours: a question lookup under "open" at "V1.7.9", a piaRoom
     * record lookup at "V1.8.0", and the end of an on-hook run on aiWorldGame at "V1.9.2", whose
     * start is Network_StartOnHookG.
     */
    public static final String Network_findQuestionById = "/open/V1.7.9/question/findQuestionById";
    public static final String Network_FindUserRecord = "/auth/V1.8.0/piaRoom/findUserRecord";
    public static final String Network_EndOnHookG = "/auth/V1.9.2/aiWorldGame/endOnHookG";

    public static final String Network_FindAvatarRoleTrain = "/auth/V1.8.3/avatar/findAvatarRoleTrain";


    /**
     * Two flower actions coexist: giveFlower at "V1.8.6" and giveFlowerByAiChat at "V1.8.9";
     * Network_FindFlowerInfo in the sorted block is the related avatar lookup at "V1.8.6".
     */
    public static final String Network_no_Ai_GiveFlower = "/auth/V1.8.6/avatar/giveFlower";
    public static final String Network_GiveFlower = "/auth/V1.8.9/avatar/giveFlowerByAiChat";
    public static final String Network_ModifyChatStrengthen = "/auth/V1.8.8/avatar/modifyChatStrengthen";

    //获取ai聊天记录
    public static final String Network_SelectAiChatHistoryList = "/auth/V1.8.8/avatar/selectAiChatHistoryList";

    //删除ai聊天记录
    public static final String Network_DelAiChatHistory = "/auth/V1.8.9/avatar/delAiChatHistory";

    //收集ai聊天记录
    public static final String Network_CollectAiChatRecord = "/auth/V1.8.9/avatar/collectAiChatRecord";

    //获取聊天模板
    public static final String Network_SelectAiChatTemplateList = "/auth/V1.8.8/avatar/selectAiChatTemplateList";


    /**
     * Battery use and battery count share the avatar resource at "V1.8.6".
     */
    public static final String Network_UseBattery = "/auth/V1.8.6/avatar/useBattery"; //使用电池
    public static final String Network_FindBatteryNum = "/auth/V1.8.6/avatar/findBatteryNum";//获取电池



    /**
     * Mission lists are on avatar at "V1.8.4", but claiming a reward goes to the mission resource
     * at "V1.7.4", as do Network_RewardFinishCount and Network_SelectMissionList, the latter under
     * "open".
     */
    public static final String Network_SelectAvatarMissionList = "/auth/V1.8.4/avatar/selectAvatarMissionList";
    public static final String Network_SelectMissionRewardList = "/auth/V1.8.4/avatar/selectMissionRewardList";
    public static final String Network_ReceiveMissionReward = "/auth/V1.7.4/mission/receiveMissionReward";


    /**
     * Live-room quick words, invites and bans sit on avatarLiveRoom at "V1.8.3" or "V1.8.4";
     * Network_ModifyBanMicrophone reaches the same action on piaLiveRoom at "V1.8.2", so only the
     * Modelling in the name separates the two fields.
     */
    public static final String Network_SelectAvatarQuickWordList = "/auth/V1.8.4/avatarLiveRoom/selectAvatarQuickWordList";//快捷短语
    public static final String Network_ModellingInviteIntoLiveRoom = "/auth/V1.8.3/avatarLiveRoom/inviteIntoLiveRoom";//邀请好友加入房间
    public static final String Network_ModellingModifyBanMicrophone = "/auth/V1.8.3/avatarLiveRoom/modifyBanMicrophone";//禁言
    /**
     * Room user info is readable under "open", unlike the three avatarLiveRoom fields before it,
     * which need "auth".
     */
    public static final String Network_ModellingFindRoomUserInfo = "/open/V1.8.4/avatarLiveRoom/findRoomUserInfo";
    public static final String Network_ReceiveMission = "/auth/V1.8.4/avatar/receiveMission";

    //阅读事件
    public static final String Network_ReadPassiveEvent = "/auth/V1.8.3/avatar/readPassiveEvent";

    /**
     * Passive-event reading, visiting, and the chat and passive event lists share avatar at
     * "V1.8.3"; Network_CancelPassiveEvent is at "V1.8.9" and Network_SelectPassiveEventDialogList
     * at "V1.8.3".
     */
    public static final String Network_VisitEvent = "/auth/V1.8.3/avatar/visitEvent";

    public static final String Network_SelectChatEventList = "/auth/V1.8.3/avatar/selectChatEventList";

    public static final String Network_SelectPassiveEventList = "/auth/V1.8.3/avatar/selectPassiveEventList";



    /**
     * Role, clothing and action lists are separate avatar actions at "V1.8.3";
     * Network_SelectAvatarRoleActionList is a distinct action at "V1.8.4".
     */
    public static final String Network_SelectAvatarRoleListByUserId = "/auth/V1.8.3/avatar/selectAvatarRoleListByUserId";
    public static final String Network_SelectMyModuleClothingList = "/auth/V1.8.3/avatar/selectMyModuleClothingList";


    public static final String Network_SelectAvatarActionNewList = "/auth/V1.8.3/avatar/selectAvatarActionNewList";
    //已读消息
    public static final String Network_ReadRoleMessage = "/auth/V1.8.3/avatar/readRoleMessage";
    //查询消息
    public static final String Network_SelectMessageList = "/auth/V1.8.3/avatar/selectMessageList";

    /**
     * The home role is fetched under "open" from avatar here; Network_FindHomeRole reads
     * findHomeRole from avatarWorld, also open at "V1.8.3", so the two differ in resource and
     * action.
     */
    public static final String Network_FindAvatarHomeRole = "/open/V1.8.3/avatar/findAvatarHomeRole";

    /**
     * House backgrounds are listed here and switched through Network_ChangeHouseBackground, both
     * avatar at "V1.8.3"; Network_UseAiHouseBackground is the avatar action useAiHouseBackground
     * at "V1.8.7".
     */
    public static final String Network_SelectHouseBackgroundList = "/auth/V1.8.3/avatar/selectHouseBackgroundList";

    //创建人物
    public static final String Network_AddRole = "/auth/V1.8.3/avatar/addRole";
    //修改人物信息
    public static final String Network_ModifyRole = "/auth/V1.8.3/avatar/modifyRole";

    /**
     * World messages are added, listed and deleted on avatarWorld at "V1.8.3"; Network_DelWsRetry,
     * grouped with them, targets avatarChannel instead.
     */
    public static final String Network_AddWorldMessage = "/auth/V1.8.3/avatarWorld/addWorldMessage";

    public static final String Network_SelectWorldMessageList = "/auth/V1.8.3/avatarWorld/selectWorldMessageList";

    public static final String Network_DelWorldMessage = "/auth/V1.8.3/avatarWorld/delWorldMessage";

    public static final String Network_DelWsRetry = "/auth/V1.8.3/avatarChannel/delWsRetry";



    /**
     * Network_syncToken reaches the same tnps/syncToken action under "auth" at "v1.6.8", whereas
     * this one is under "open" at "v1.0.0".
     */
    public static final String NEW_SyncToken = "/open/v1.0.0/tnps/syncToken";

    //绘图
    public static final String Network_CreateAiDraw = "/auth/V1.8.7/aiDraw/createAiDraw";
    /**
     * Every aiDraw path in this group is at "V1.8.7" except the panel data call,
     * Network_SelectDrawStyleList, at "V1.9.1"; the poster, house background and head-image uses
     * go to avatar or user instead of aiDraw.
     */
    public static final String Network_CreateAiDrawPointTime = "/auth/V1.8.7/aiDraw/createAiDrawPointTime";
    public static final String Network_ShareWorld = "/auth/V1.8.7/aiDraw/shareWorld";
    public static final String Network_CreateAiDrawHigh = "/auth/V1.8.7/aiDraw/createAiDrawHigh";
    public static final String Network_UseAiPoster = "/auth/V1.8.7/avatar/useAiPoster";
    public static final String Network_SelectAiDrawPhotoList = "/auth/V1.8.7/aiDraw/selectAiDrawPhotoList";
    public static final String Network_SelectAiDrawPhotoEffectiveList = "/auth/V1.8.7/aiDraw/selectAiDrawPhotoEffectiveList";
    public static final String Network_FindAiDrawById = "/auth/V1.8.7/aiDraw/findAiDrawById";
    public static final String Network_SelectWorldShareList = "/auth/V1.8.7/aiDraw/selectWorldShareList";
    public static final String Network_UseAiHouseBackground = "/auth/V1.8.7/avatar/useAiHouseBackground";
    /**
     * Unlike its neighbours this path is on user with a lowercase "v1.8.7"; the number matches but
     * the letter case does not.
     */
    public static final String Network_UseAiHeadImg = "/auth/v1.8.7/user/useAiHeadImg";
    public static final String Network_SelectWorldAiShareList = "/auth/V1.8.7/aiDraw/selectWorldAiShareList";
    //查询绘图菜单
    public static final String Network_SelectDrawStyleList = "/auth/V1.9.1/aiDraw/findAiDrawPannelData";
    //修改绘图名称
    public static final String Network_ModifyAiDrawPhotoName = "/auth/V1.8.7/aiDraw/modifyAiDrawPhotoName";
    //删除绘图
    public static final String Network_DelAiDrawPhoto = "/auth/V1.8.7/aiDraw/delAiDrawPhoto";

    /**
     * Contribution rankings sit under list/ at "V1.6.8": the rookie list is open while the role
     * list needs "auth"; Network_SelectContributionList, Network_SelectRoleList,
     * Network_SelectTopList and Network_SelectQuestionList use the same list resource under
     * "open".
     */
    public static final String Network_ContributionRookieList = "/open/V1.6.8/list/selectContributionRookieList";
    public static final String Network_ContributionRoleList = "/auth/V1.6.8/list/selectContributionRoleList";

    //视频列表
    public static final String Network_HomeVideoList = "/open/v1.3.2/video/homeVideoList";
    /**
     * Home video lists are open at "v1.3.2" on video; the third, Network_SelectVideoList, reads
     * piaLiveRoom under "auth" at "V1.8.2".
     */
    public static final String Network_HomepageVideoList = "/open/v1.3.2/video/homePageList";
    public static final String Network_SelectVideoList = "/auth/V1.8.2/piaLiveRoom/selectVideoList";

    public static final String Network_SelectQuestionList = "/open/V1.6.8/list/selectQuestionList";
    /**
     * Every avatarCrewScript path in the class is under "auth" at "V1.9.3"; crew lists,
     * recommended crew lists and the user's own scripts are separate actions there, and
     * Network_RmScript uses the action "rmScript".
     */
    public static final String Network_SelectCrewList = "/auth/V1.9.3/avatarCrewScript/selectCrewList";
    public static final String Network_SelectCrewRecList = "/auth/V1.9.3/avatarCrewScript/selectCrewRecList";
    public static final String Network_SelectScriptMyList = "/auth/V1.9.3/avatarCrewScript/selectScriptMyList";
public static final String Network_RmScript = "/auth/V1.9.3/avatarCrewScript/rmScript";

    /**
     * Names and action segments do not line up one-to-one here: Network_SelectScriptUeRoleList
     * holds selectScriptRoleList, while Network_SelectScriptRoleList holds
     * selectScriptRolePosTempList. Look up by value when wiring a screen to a route.
     */
    public static final String Network_SelectScriptUeRoleList = "/auth/V1.9.3/avatarCrewScript/selectScriptRoleList";
    /**
     * Crew has share and selected lists for roles and for places (four actions), while script has
     * only selected lists (two); crewSharePlaceEdit and crewShareRoleEdit are the edit actions for
     * the crew share side.
     */
    public static final String Network_SelectCrewShareRoleList = "/auth/V1.9.3/avatarCrewScript/selectCrewShareRoleList";
    public static final String Network_SelectCrewSharePlaceList = "/auth/V1.9.3/avatarCrewScript/selectCrewSharePlaceList";
    public static final String Network_SelectCrewSelRoleList = "/auth/V1.9.3/avatarCrewScript/selectCrewSelRoleList";
    public static final String Network_SelectCrewSelPlaceList = "/auth/V1.9.3/avatarCrewScript/selectCrewSelPlaceList";

    public static final String Network_SelectScriptSelRoleList = "/auth/V1.9.3/avatarCrewScript/selectScriptSelRoleList";
    public static final String Network_SelectScriptSelPlaceList = "/auth/V1.9.3/avatarCrewScript/selectScriptSelPlaceList";
    public static final String Network_SelectScriptRoleList = "/auth/V1.9.3/avatarCrewScript/selectScriptRolePosTempList";
    /**
     * Title dialogs have separate preview and edit lists and two edit actions, one plain and one
     * for effects; avatarEvent has its own preview and edit lists at "V1.8.5", and avatarAiWorld
     * its own editDramaDialog and editDramaDialogEffects at "V1.9.2".
     */
    public static final String Network_FindScriptAll = "/auth/V1.9.3/avatarCrewScript/findScriptAll";
    public static final String Network_FindScriptTitleRoleData = "/auth/V1.9.3/avatarCrewScript/findScriptTitleRoleData";
    public static final String Network_SelectTitleDialogPreviewList = "/auth/V1.9.3/avatarCrewScript/selectTitleDialogPreviewList";
    public static final String Network_SelectTitleDialogEditList = "/auth/V1.9.3/avatarCrewScript/selectTitleDialogEditList";
    public static final String Network_EditTitleDialog = "/auth/V1.9.3/avatarCrewScript/editTitleDialog";
    public static final String Network_EditTitleDialogEffects = "/auth/V1.9.3/avatarCrewScript/editTitleDialogEffects";


    public static final String Network_CrewSharePlaceEdit = "/auth/V1.9.3/avatarCrewScript/crewSharePlaceEdit";
    public static final String Network_CrewShareRoleEdit = "/auth/V1.9.3/avatarCrewScript/crewShareRoleEdit";
    //发表事件
    public static final String Network_PublishEventEntity = "/auth/V1.9.3/avatarEvent/publishEvent";

    /**
     * Network_ModifyEvent in the sorted block holds this exact string, so both names yield one
     * path; publishing is split between Network_PublishEventEntity at "V1.9.3" and
     * Network_PublishEvent at "V1.8.5".
     */
    public static final String Network_ModifyEventEntity = "/auth/V1.8.5/avatarEvent/modifyEvent";
    /**
     * Deleting an event entity goes to avatar, not avatarEvent, at "V1.8.3", like
     * Network_UnShelveEventEntity and Network_AddEventEntity.
     */
    public static final String Network_DelEventEntity = "/auth/V1.8.3/avatar/delEventEntity";

    public static final String Network_SelectScriptMyLegionList = "/auth/V1.9.3/legion/selectCreateLegionSimpleList";

    public static final String Network_ScriptReview = "/auth/V1.9.3/avatarCrewScript/scriptReview";
    public static final String Network_CreateCrewScriptCheck = "/auth/V1.9.3/avatarCrewScript/createCrewScriptCheck";
    /**
     * Network_FindFollowOnHook is an avatar action at "V1.9.3", separate from the aiWorldGame
     * on-hook calls at "V1.9.2".
     */
    public static final String Network_FindFollowOnHook = "/auth/V1.9.3/avatar/findFollowOnHook";

    /**
     * Both fields end in avatar/findDataUnreadNum and differ only in version, "V1.9.3" here and
     * "V1.9.0" next.
     */
    public static final String Network_findDataUnreadNum = "/auth/V1.9.3/avatar/findDataUnreadNum";
    public static final String Network_FindDataFollowNum = "/auth/V1.9.0/avatar/findDataUnreadNum";

    /**
     * Find-data lists mix access levels: the follow and memoirs lists need "auth", while the my
     * and event lists are open, as is Network_SelectFindDataList in a later group.
     */
    public static final String Network_SelectFindDataFollowList = "/auth/V1.9.3/avatar/selectFindDataFollowList";
    public static final String Network_SelectFindDataMyList = "/open/V1.8.9/avatar/selectFindDataMyList";
    public static final String Network_SelectFindDataEventList = "/open/V1.9.3/avatar/selectFindDataEventList";
    public static final String Network_SelectFindDataMyMemoirsList = "/auth/V1.9.3/avatar/selectFindDataMyMemoirsList";

    /**
     * Deleting and reading a find-data entry use delFindData and readFindData at "V1.9.3";
     * Network_OpFindData is a further avatar action at "V1.9.0".
     */
    public static final String Network_delFindData = "/auth/V1.9.3/avatar/delFindData";

    public static final String Network_ReadFindData = "/auth/V1.9.3/avatar/readFindData";

    public static final String Network_FindFirstData = "/auth/V1.9.1/commonConfig/findFirstData";
	
    /**
     * tts paths sit at three versions: findAccessAuth at "V1.9.3" here, findAccessToken at
     * "V1.9.0" in Network_GetAccessToken, and the open dub service list
     * (Network_SelectVirtualDubServiceList) at "V1.7.1".
     */
    public static final String Network_findAccessAuth = "/auth/V1.9.3/tts/findAccessAuth";
    public static final String Network_syncToken = "/auth/v1.6.8/tnps/syncToken";

    public static final String Network_SelectSearchList = "/auth/V1.9.3/search/selectSearchList";

    /**
     * Script game browsing is open at "V1.9.3" (list, memoirs dialog, best, labels), while
     * starting, ending, deleting and marking a game need "auth".
     */
    public static final String Network_SelectScriptList = "/open/V1.9.3/scriptGame/selectScriptList";
    public static final String Network_SelectScriptMemoirsDialogList = "/open/V1.9.3/scriptGame/selectScriptMemoirsDialogList";
    public static final String Network_SelectScriptBestList = "/open/V1.9.3/scriptGame/selectScriptBestList";
public static final String Network_SelectScriptLabelList = "/open/V1.9.3/scriptGame/selectScriptLabelList";

    /**
     * Network_SelectHistoryActionList, a few fields on, holds the same selectRecentActionList
     * action at "V1.8.8", while this one uses "v1.8.1"; both the number and the v case differ.
     */
    public static final String Network_SelectRecentActionList = "/auth/v1.8.1/action/selectRecentActionList";

    /**
     * selectActionHotList here at "V1.8.8" and selectHotActionList in Network_SelectHotActionList
     * at "v1.8.1" are different actions, not versions of one.
     */
    public static final String Network_SelectActionHotList = "/auth/V1.8.8/action/selectActionHotList";

    //历史记录
    public static final String Network_SelectHistoryActionList = "/auth/V1.8.8/action/selectRecentActionList";


    public static final String Network_EndScriptGame = "/auth/V1.9.3/scriptGame/endScriptGame";

    public static final String Network_AddScriptGameMark = "/auth/V1.9.3/scriptGame/addScriptGameMark";
    public static final String Network_SelectMeetPlaceList = "/open/V1.8.8/avatar/selectMeetPlaceList";
    /**
     * Adding a video lands on a different resource per feature: piaGame here at "V1.8.0",
     * interaction at "V1.5.10" in Network_AddEventVideo, avatarEvent at "V1.9.1" in
     * Network_UnityAddEventVideo, and avatarDrama, avatarLiveRoom and piaLiveRoom in their own
     * fields.
     */
    public static final String Network_AddVideo = "/auth/V1.8.0/piaGame/addVideo";
    public static final String Network_AddEventVideo = "/auth/V1.5.10/interaction/addEventVideo";
    public static final String Network_DelEventVideoBatch = "/auth/V1.6.4/interaction/delEventVideoBatch";
    public static final String Network_UnityModifyAiSuit = "/auth/V1.8.8/avatar/modifyAiSuit";

    public static final String Network_AddScriptReadHistory = "/auth/v1.3.8/theatreScript/addScriptReadHistory";
    public static final String Network_UnityAddEventVideo = "/auth/V1.9.1/avatarEvent/addEventVideo";

    public static final String Network_SelectAvatarBackpackList = "/auth/V1.9.0/prop/selectAvatarBackpackList";
    public static final String Network_SelectVcStorySelectList = "/open/V1.9.3/avatarEvent/selectVcStorySelectList";
    /**
     * The house lookup reaches findAvatarHouseNew at "V1.8.8", while Network_FindMyAvatarHouse
     * reaches findMyAvatarHouseNew at "V1.8.5".
     */
    public static final String Network_FindAvatarHouse = "/auth/V1.8.8/avatar/findAvatarHouseNew";
    public static final String Network_SelectRoomTypeList = "/open/V1.8.4/avatarLiveRoom/selectRoomTypeList";
    /**
     * This selfie power calculation is an avatar action at "V1.9.0"; Network_CulPower is the
     * avatarEvent action culPower at "V1.8.8".
     */
    public static final String Network_CulSelfieDialogAiPower = "/auth/V1.9.0/avatar/culSelfieDialogAiPower";

    public static final String Network_UnShelveEventEntity = "/auth/V1.8.3/avatar/unShelveEventEntity";


    /**
     * Bank-card SMS calls use lowercase "v1.8.3" while binding and withdrawing use "V1.8.3"; these
     * card codes are separate from the login SMS paths Network_GetLoginSmsCode and
     * Network_CheckSmsCode.
     */
    public static final String Network_BankCheckSmsCode = "/auth/v1.8.3/userBankcard/checkSmsCode";
    public static final String Network_SmsCode = "/auth/v1.8.3/userBankcard/smsCode";
    public static final String Network_BindCard = "/auth/V1.8.3/userBankcard/bindCard";
    /**
     * Withdrawals are applied for here and listed and cancelled through
     * Network_SelectUserWithdrawList and Network_WithDrawCanncel, all on userWithdraw at "V1.8.3".
     */
    public static final String Network_WithdrawApply = "/auth/V1.8.3/userWithdraw/withdrawApply";




    /**
     * Music lists exist for both room families: avatarLiveRoom at "V1.8.3" here and in
     * Network_ModellingSelectMusicTypeList, and piaLiveRoom at "V1.8.2" in Network_SelectMusicList
     * and Network_SelectMusicTypeList.
     */
    public static final String Network_ModellingSelectMusicList = "/auth/V1.8.3/avatarLiveRoom/selectMusicList";
    public static final String Network_ModellingSelectOnlookerUserList = "/auth/V1.8.3/avatarLiveRoom/selectOnlookerUserList";
    /**
     * The draw itself needs "auth", as does the box list, while the prize and price lists are
     * open, all on luckyDraw at "V1.8.4".
     */
    public static final String Network_LuckyDraw = "/auth/V1.8.4/luckyDraw/luckyDraw";
    public static final String Network_CancelPassiveEvent = "/auth/V1.8.9/avatar/cancelPassiveEvent";
    public static final String Network_CreateSelfieDialogAi = "/auth/V1.9.0/avatar/createSelfieDialogAi";
    public static final String Network_FindSelfieActionDefault = "/auth/V1.9.0/avatar/findSelfieActionDefault";
    /**
     * Exploration lookups on aiWorldGame at "V1.9.2" include this find plus Network_Explore and
     * Network_ExploreResume in the sorted block; Network_EditExplore is the avatarAiWorld action
     * at the same version.
     */
    public static final String Network_FindExploreGame = "/auth/V1.9.2/aiWorldGame/findExploreGame";
    public static final String Network_SelectAiWorldMapList = "/auth/V1.9.2/avatarAiWorld/selectAiWorldMapList";
    /**
     * Drama roles are listed under "open" and added under "auth" on avatarDrama at "V1.8.4", where
     * Network_EditDrama also sits; the ai-world dramas live on avatarAiWorld at "V1.9.2".
     */
    public static final String Network_SelectDramaRoleList = "/open/V1.8.4/avatarDrama/selectDramaRoleList";
    public static final String Network_AddDramaRole = "/auth/V1.8.4/avatarDrama/addDramaRole";
    public static final String Network_EditDrama = "/auth/V1.8.4/avatarDrama/editDrama";
    public static final String Network_FindAiWorldDramaById = "/auth/V1.9.2/avatarAiWorld/findAiWorldDramaById";


    /**
     * Gift lists and giving appear on several resources: avatar here for the list, avatarLiveRoom
     * for giving, avatarChannel for Network_ChannelGiveGift and Network_ChannelSelectGiftList, and
     * piaGift for the pia room calls.
     */
    public static final String Network_SelectModellingGiftList = "/auth/V1.8.3/avatar/selectGiftList";
    public static final String Network_ModellingGiveGift = "/auth/V1.8.3/avatarLiveRoom/giveGift";
    /**
     * Both NEW_ paths are open at "v1.3.4"; styleList is on lableStore and selectListForPlay on
     * theatre.
     */
    public static final String NEW_StyleList = "/open/v1.3.4/lableStore/styleList";
    public static final String NEW_SelectListForPay = "/open/v1.3.4/theatre/selectListForPlay";

    /**
     * Binding lookups for questions and videos are open at "V1.4.5"; adding and deleting question
     * binds are Network_AddQuestionBind and Network_DeleteQuestionBind at "V1.6.6" under "auth".
     */
    public static final String NEW_FindQuestionBind = "/open/V1.4.5/question/findQuestionBind";
    public static final String NEW_FindVideoBind = "/open/V1.4.5/video/findVideoBind";

    /**
     * The Pia_ paths here are all open at "v1.4.3" across theatre, ip and person, unlike
     * Pia_BizBanner at the end of the class, which is at "V1.8.9" on banner.
     */
    public static final String Pia_piaHomePage = "/open/v1.4.3/theatre/piaHomePage";
    public static final String Pia_RandModel = "/open/v1.4.3/theatre/selectRandModel";
    public static final String Pia_findBindIp = "/open/v1.4.3/ip/findBindIp";
    public static final String Pia_findBindPerson = "/open/v1.4.3/person/findBindPerson";
    public static final String Pia_randPlay = "/open/v1.4.3/theatre/randPlay";

    /**
     * Search-suggestion and search lists share "/open/v4/searchEs/", as does MINI_HOME_IP_LIST;
     * QUERY_USERROLE leaves the pattern with "auth" and "v1.3.8" on person.
     */
    public static final String QUERY_ES_HINT_TITLE = "/open/v4/searchEs/searchSuggestion";
    public static final String QUERY_ES_HOTIP = "/open/v4/searchEs/searchHotIpList";
    public static final String QUERY_ES_PERSONMODEL = "/open/v4/searchEs/searchPersonModelList";
    public static final String QUERY_ES_PLAY = "/open/v4/searchEs/searchPlayList";
    public static final String QUERY_ES_THEATRE = "/open/v4/searchEs/searchTheatreList";
    public static final String QUERY_USERROLE = "/auth/v1.3.8/person/findUserRole";

    public static final String NEW_SortList = "/open/v1.3.4/play/newSortList";

    public static final String Network_DataStatistics = "/open/v1.4.4.1/login/connectionCount";

    /**
     * OSS上传配置地址
     */
    public static final String Network_UploadOssConfig = "/open/v1.8.2/getOssConfig";
    /**
     * Solder-value endpoints on interaction are at "V1.7.0": a maximum per role here and the rank
     * list in Network_SelectSolderValueRank.
     */
    public static final String Network_SelectMaxRoleSolderValue = "/auth/V1.7.0/interaction/selectMaxRoleSolderValue";
    /**
     * 排行榜
     */
    public static final String Network_SelectSolderValueRank = "/auth/V1.7.0/interaction/selectSolderValueRank";

    /**
     * Most interaction actions from here on are at "V1.5.10"; Network_addUnselectedIp holds the
     * action modifyUnselectedIp, and its list counterpart is Network_selectUnselectedIpList.
     */
    public static final String Network_selectProficiencyIpList = "/auth/V1.5.10/interaction/selectProficiencyIpList";
    public static final String Network_addUnselectedIp = "/auth/V1.5.10/interaction/modifyUnselectedIp";
    public static final String Network_selectEventByActive = "/auth/V1.5.10/interaction/selectEventByActive";
    /**
     * Network_SelectEventRecordList in the sorted block holds this same string; the two names
     * differ only in the case of the first letter after the prefix.
     */
    public static final String Network_selectEventRecordList = "/auth/V1.5.10/interaction/selectEventRecordList";
    public static final String Network_selectUnselectedIpList = "/auth/V1.5.10/interaction/selectUnselectedIpList";
    public static final String Network_SelectProficiencyPersonCount = "/auth/V1.5.10/interaction/selectProficiencyPersonCount";
    public static final String Network_SelectBoxList = "/auth/V1.8.4/luckyDraw/selectBoxList";

    public static final String Network_recommendVideo = "/auth/V1.5.10/interaction/recommendVideo";
    public static final String Network_SelectProficiencyPersonList = "/auth/V1.5.10/interaction/selectProficiencyPersonList";

    public static final String Network_selectUnReadPassiveEventList = "/auth/V1.5.10/interaction/selectUnReadPassiveEventList";

    /**
     * Videos are fetched by record id here and by passive event id next, through two interaction
     * actions at "V1.5.10".
     */
    public static final String Network_queryVideoByRecordId = "/auth/V1.5.10/interaction/queryVideoByRecordId";

    public static final String Network_queryVideoByPassiveEventId = "/auth/V1.5.10/interaction/queryVideoByPassiveEventId";

    /**
     * 查询用户ap
     */
    public static final String Network_queryUserApByUserId = "/auth/V1.5.10/interaction/queryUserApByUserId";

    /**
     * Event video deletion and modification here are interaction actions at "V1.5.10"; the batch
     * delete (Network_DelEventVideoBatch) and Network_Interaction_ModifyEventVideo use "V1.6.4".
     */
    public static final String Network_InteractionFindIP = "/auth/V1.5.10/interaction/findIpList";
    public static final String Network_DeleteEventVideo = "/auth/V1.5.10/interaction/delEventVideo";
    public static final String Network_ModifyEventVideo = "/auth/V1.5.10/interaction/modifyEventVideo";
    /**
     * Vlog-related lists use the question resource at three versions: "V1.6.9" for comments,
     * "v1.4.4" and "V1.8.0" for joined lists, with Network_OpenSelectMyJoinVlog under "open" and
     * Network_SelectMyJoinVlog under "auth"; Network_SelectMyJoinTheatre is on theatre at
     * "v1.4.4".
     */
    public static final String Network_SelectMyJoinCommentVlog = "/open/V1.6.9/question/selectMyJoinCommentVlog";
    public static final String Network_SelectMyJoinVlog = "/auth/v1.4.4/question/selectMyJoinQuestion";
    public static final String Network_SelectVlogRecord = "/open/V1.8.0/question/selectVlogRecord";
    public static final String Network_SelectMyJoinTheatre = "/auth/v1.4.4/theatre/selectMyJoinTheatre";
    public static final String Network_OpenSelectMyJoinVlog = "/open/V1.8.0/question/selectMyJoinVlog";
    /**
     * 登录接口
     */
    public static final String Network_Login_By_Tencent = "/open/v1.7.9/login/loginByQqOpenId";
    /**
     * Login entry points here are all under "open": two openId logins at "v1.7.9", and the plain
     * login and SMS code at "v1.6.4"; Network_LogOut is the "auth" call at "v1.0.0".
     */
    public static final String Network_Login_By_WeiXin = "/open/v1.7.9/login/loginByWxOpenId";
    public static final String Network_ToLogin = "/open/v1.6.4/login/login";
    public static final String Network_GetLoginSmsCode = "/open/v1.6.4/login/smsCode";

    /**
     * Ornament browsing (all and per user) is open at "v1.7.2", as are the head and title uses,
     * while Network_UseOrnament needs "auth" at "v1.8.4".
     */
    public static final String Network_QueryAllOrnamentList = "/open/v1.7.2/ornament/queryAllOrnamentList";
    public static final String Network_SelectUserOrnamentList = "/open/v1.7.2/ornament/selectUserOrnamentList";
    public static final String Network_SelectEventRoleList = "/auth/V1.9.1/avatar/selectEventRoleDataList";
    public static final String Network_QueryInitiateUser = "/auth/V1.8.0/piaGame/queryInitiateUser";
    /**
     * These six pia live room player actions sit on piaLiveRoom at "V1.8.2"; each has an
     * avatarLiveRoom twin named with Network_Modelling at "V1.8.3", such as
     * Network_ModellingKickPlayer.
     */
    public static final String Network_QuitLiveRoom = "/auth/V1.8.2/piaLiveRoom/quitRoom";
    public static final String Network_KickPlayer = "/auth/V1.8.2/piaLiveRoom/kickPlayer";
    public static final String Network_KickPlayerAndLock = "/auth/V1.8.2/piaLiveRoom/kickPlayerAndLock";
    public static final String Network_InviteUser = "/auth/V1.8.2/piaLiveRoom/inviteUser";
    public static final String Network_ApplyPlayer = "/auth/V1.8.2/piaLiveRoom/applyPlayer";
    public static final String Network_QuitPlayer = "/auth/V1.8.2/piaLiveRoom/quitPlayer";
    public static final String Network_SelectMyGameVideoList = "/open/V1.8.0/piaGame/selectMyGameVideoList";
    /**
     * Asides come in three sets: piaLiveRoom actions ending in "1" (addAside1, modifyAside1,
     * delAside1) at "V1.8.2", piaGame actions without the suffix (Network_PiaAddAside and its
     * neighbours), and avatarLiveRoom ones (Network_ModellingAddAside and its neighbours).
     */
    public static final String Network_AddAside = "/auth/V1.8.2/piaLiveRoom/addAside1";

    public static final String Network_ModifyAside = "/auth/V1.8.2/piaLiveRoom/modifyAside1";
    public static final String Network_DelAside = "/auth/V1.8.2/piaLiveRoom/delAside1";
    public static final String Network_FindScriptContent = "/auth/V1.8.2/piaLiveRoom/findScriptContent";

    //删除视频
    public static final String Network_LiveDelVideo = "/auth/V1.8.2/piaLiveRoom/delVideo";
    //编辑状态
    public static final String Network_LiveEditingVideo = "/auth/V1.8.2/piaLiveRoom/editingVideo";
    /**
     * Live video actions mix suffixes: addVideo1 here and modifyVideo1 in Network_LiveModifyVideo
     * carry the "1", while delVideo and editingVideo, just above, do not.
     */
    public static final String Network_LiveAddVideo = "/auth/V1.8.2/piaLiveRoom/addVideo1";

    public static final String Network_LockOrderNum = "/auth/V1.8.2/piaLiveRoom/lockOrderNum";
    public static final String Network_LivePlayerQuickWordWsNotify = "/auth/V1.8.2/piaLiveRoom/playerQuickWordWsNotify";
    public static final String Network_SelectLivePiaQuickWordList = "/auth/V1.8.2/piaLiveRoom/selectPiaQuickWordList";
    public static final String Network_KickUser = "/auth/V1.8.2/piaLiveRoom/kickUser";
    /**
     * Robbing invites, players and applies on piaLiveRoom at "V1.8.2" each has a
     * Network_ModellingRob twin on avatarLiveRoom at "V1.8.3".
     */
    public static final String Network_RobInvitePlayer = "/auth/V1.8.2/piaLiveRoom/robInvitePlayer";

    /**
     * Room settings (room, music, scoreboard, microphone, ban) are separate modify actions on
     * piaLiveRoom at "V1.8.2", mirrored on avatarLiveRoom under Network_Modelling names;
     * Network_ModifyUserMicrophone is the piaRoom action at "V1.8.0".
     */
    public static final String Network_ModifyLiveRoom = "/auth/V1.8.2/piaLiveRoom/modifyLiveRoom";
    public static final String Network_ModifyMusic = "/auth/V1.8.2/piaLiveRoom/modifyMusic";
    public static final String Network_ModifyScoreboard = "/auth/V1.8.2/piaLiveRoom/modifyScoreboard";
    public static final String Network_ModifyMicrophone = "/auth/V1.8.2/piaLiveRoom/modifyMicrophone";
    public static final String Network_ModifyBanMicrophone = "/auth/V1.8.2/piaLiveRoom/modifyBanMicrophone";
    /**
     * Seen-video marks exist on three resources: piaLiveRoom here under "auth", piaGame in
     * Network_SeenVideo, and avatarLiveRoom in Network_ModellingSeenVideo, which alone is under
     * "open".
     */
    public static final String Network_LiveSeenVideo = "/auth/V1.8.2/piaLiveRoom/seenVideo";

    /**
     * inviteIntoPiaRoom exists on piaLiveRoom at "V1.8.2" here and on piaRoom at "V1.8.0" in
     * Network_InviteIntoPiaRoom; the names differ only by the Live.
     */
    public static final String Network_LiveInviteIntoPiaRoom = "/auth/V1.8.2/piaLiveRoom/inviteIntoPiaRoom";

    //拉取版本
    public static final String Network_QueryLiveRoomVersion = "/auth/V1.8.2/piaLiveRoom/queryLiveRoomVersion";
    public static final String Network_InviteIntoPiaRoom = "/auth/V1.8.0/piaRoom/inviteIntoPiaRoom";

    /**
     * This lottery is on piaLiveRoom; the avatarLiveRoom twin is Network_ModellingLottery, and
     * card draws use the separate luckyDraw resource.
     */
    public static final String Network_Lottery = "/auth/V1.8.2/piaLiveRoom/lottery";
    public static final String Network_SelectMusicTypeList = "/auth/V1.8.2/piaLiveRoom/selectMusicTypeList";//查询音乐类别
    public static final String Network_SelectMusicList = "/auth/V1.8.2/piaLiveRoom/selectMusicList";//查询音乐
    public static final String Network_SelectFirstPayPrizeList = "/auth/V1.8.4/firstPay/selectFirstPayPrizeList";
    /*抽卡*/
    public static final String Network_SelectPrizeList = "/open/V1.8.4/luckyDraw/selectPrizeList";
    /**
     * Prize and price lists are both open on luckyDraw at "V1.8.4"; only the action segment
     * (selectPrizeList against selectPriceList) tells them apart.
     */
    public static final String Network_SelectPriceList = "/open/V1.8.4/luckyDraw/selectPriceList";
    public static final String Network_SelectGameResultList = "/open/V1.8.0/piaGame/selectGameResultList";

    public static final String Network_FindRoleBase = "/auth/V1.8.3/avatar/findRoleBase";

    /**
     * Changing a user's openId needs "auth", while SMS code checking and lookup by mobile are
     * open, all at "v1.7.9".
     */
    public static final String Network_UserModifyUserOpenId = "/auth/v1.7.9/user/modifyUserOpenId";
    public static final String Network_CheckSmsCode = "/open/v1.7.9/login/checkSmsCode";
    public static final String Network_FindUserMainByMobile = "/open/v1.7.9/user/findUserMainByMobile";

    /**
     * Mall buying needs "auth" at "V1.7.4"; categories and products by category are read under
     * "open" at the same version (Network_FindProductCategoryList,
     * Network_GetProductByCategoryId).
     */
    public static final String Network_MallBuyProduct = "/auth/V1.7.4/mall/buyProduct";
    public static final String Network_LogOut = "/auth/v1.0.0/login/logout";
    public static final String Network_LikeRole = "/auth/V1.8.6/avatar/likeRole";
    /**
     * Complaint submission exists at two versions of complation/add, both open: "v1.1.5" here and
     * "v1.3.0" in Network_SubmitComplation.
     */
    public static final String Network_AddReportNotify = "/open/v1.1.5/complation/add";
	
    /**
     * Network_Map_SelectMyOtherRoleList next reaches selectMyOtherRoleList at "V1.9.2", and
     * Network_SelectMyOtherRoleList the same action at "V1.9.0".
     */
    public static final String Network_Map_SelectProtectMyRoleList ="/auth/V1.9.2/aiWorldGame/selectProtectMyRoleList";
    public static final String Network_Map_SelectMyOtherRoleList = "/auth/V1.9.2/avatar/selectMyOtherRoleList";

    /**
     * Dubbing actions and costs are split by resource: dramaDub here and Network_FindDramaDubCost
     * on avatarAiWorld at "V1.9.2", eventDub and its cost on avatarEvent at "V1.8.8", and selfie
     * dub and cost on avatar at "V1.9.0".
     */
    public static final String Network_DramaDub = "/auth/V1.9.2/avatarAiWorld/dramaDub";
    public static final String Network_findExploreRoleData = "/auth/V1.9.2/aiWorldGame/findExploreRoleData";
    //模版
    public static final String Network_SelectAiWorldRoleTemplateList = "/auth/V1.9.2/avatarAiWorld/selectAiWorldRoleTemplateList";
    /**
     * Role templates are listed and edited on avatarAiWorld at "V1.9.2", while
     * Network_SelectAiWorldRoleGList reads the aiWorldGame side.
     */
    public static final String Network_EditRoleTemplate = "/auth/V1.9.2/avatarAiWorld/editRoleTemplate";
    public static final String Network_SelectAiWorldRoleGList ="/auth/V1.9.2/aiWorldGame/selectAiWorldRoleGList";


    /**
     * On-hook runs on aiWorldGame at "V1.9.2" form a set: predict here, start
     * (Network_StartOnHookG), end (Network_EndOnHookG), help (Network_HelpOnHookG), and the state
     * and info lookups.
     */
    public static final String Network_PredictOnHookG = "/auth/V1.9.2/aiWorldGame/predictOnHookG"; //挂机预测

    /**
     * Joining a sub-map, joining a world (Network_JoinAiWorldG) and listing tasks use G-suffixed
     * aiWorldGame actions; the world list two fields on is readable under "open".
     */
    public static final String Network_JoinAiWorldMapSubG = "/auth/V1.9.2/aiWorldGame/joinAiWorldMapSubG";
    public static final String Network_SelectTaskGList = "/auth/V1.9.2/aiWorldGame/selectTaskGList";
    public static final String Network_SelectAiWorldGList = "/open/V1.9.2/aiWorldGame/selectAiWorldGList";



    /**
     * These three rob and refuse actions on piaLiveRoom at "V1.8.2" each have an avatarLiveRoom
     * twin among the Network_Modelling fields.
     */
    public static final String Network_RobApplyPlayer = "/auth/V1.8.2/piaLiveRoom/robApplyPlayer";
    public static final String Network_RefusedInvite = "/auth/V1.8.2/piaLiveRoom/refusedInvite";
    public static final String Network_RefusedApply = "/auth/V1.8.2/piaLiveRoom/refusedApply";
    /**
     * Room joining differs by resource: quick join and friend join on piaRoom at "V1.8.0", live
     * room join on piaLiveRoom at "V1.8.2", with a visitor variant under "open"
     * (Network_JoinLiveRoomByVisitor).
     */
    public static final String Network_QuickJoinRoom = "/auth/V1.8.0/piaRoom/quickJoinRoom";
    public static final String Network_JoinLiveRoom = "/auth/V1.8.2/piaLiveRoom/joinLiveRoom";
    public static final String Network_RandomRole = "/auth/V1.8.2/piaLiveRoom/randomRole";

    /**
     * Network_ModellingFindHpNum is the avatar action findHpNum at "V1.8.3"; Network_UseApPotions,
     * in the sorted block, reaches useAvatarHpProp on the same resource and version.
     */
    public static final String Network_ModellingFindHpNum = "/auth/V1.8.3/avatar/findHpNum";



    public static final String Network_TransferEvent = "/auth/V1.8.5/avatarEvent/transferEvent";



    public static final String Network_MeetAi = "/auth/V1.8.8/avatar/meetAi";


/**
 * Quick words are added on avatarLiveRoom here and listed by Network_SelectAvatarQuickWordList;
 * the piaLiveRoom list is Network_SelectLivePiaQuickWordList.
 */
public static final String Network_AddQuickWord ="/auth/V1.8.3/avatarLiveRoom/addQuickWord";
    /**
     * Video deletion on piaGame uses the suffixed action delVideo1 at "V1.8.0", unlike piaGame's
     * unsuffixed addVideo and modifyVideo.
     */
    public static final String Network_DelVideo = "/auth/V1.8.0/piaGame/delVideo1";
    /**
     * Drama video changes go to avatarDrama at "V1.8.4", where Network_AvatarDramaAddVideo adds
     * them.
     */
    public static final String Network_DramaModifyVideo ="/auth/V1.8.4/avatarDrama/modifyVideo";

    /**
     * Ending a pia game has three piaGame actions at "V1.8.0": initiateGameOver here, voteGameOver
     * (Network_VoteGameOver) and gameOver (Network_GameOver).
     */
    public static final String Network_InitiateGameOver = "/auth/V1.8.0/piaGame/initiateGameOver";

    public static final String Network_AddOwenVideo = "/auth/v1.3.4/video/addOwenVideo";

public static final String Network_PiaModifyAside ="/auth/V1.8.2/piaGame/modifyAside";
    public static final String Network_PiaDelAside ="/auth/V1.8.2/piaGame/delAside";
/**
 * System time is fetched under "open" from avatarChannel; the giving and matching actions that
 * follow need "auth".
 */
public static final String Network_GetSystemTimeMillis = "/open/V1.8.3/avatarChannel/getSystemTimeMillis";
    public static final String Network_ChannelGiveGift = "/auth/V1.8.3/avatarChannel/giveGift";
    /**
     * Random channel matching has one action per place (roof, study, coffee, case, beach, bar)
     * plus a general matchChannel, all on avatarChannel at "V1.8.3";
     * Network_ModellingCannelMatchRoom reaches cancelMatchRoom there.
     */
    public static final String Network_MatchRoofChannel = "/auth/V1.8.3/avatarChannel/matchRoofChannel";//屋顶随机
    public static final String Network_MatchStudyChannel = "/auth/V1.8.3/avatarChannel/matchStudyChannel";//书房随机
    public static final String Network_MatchCoffeeChannel = "/auth/V1.8.3/avatarChannel/matchCoffeeChannel";//咖啡随机
    public static final String Network_MatchCaseChannel = "/auth/V1.8.3/avatarChannel/matchCaseChannel";
    public static final String Network_MatchBeachChannel = "/auth/V1.8.3/avatarChannel/matchBeachChannel";//海滩随机
    public static final String Network_MatchBarChannel = "/auth/V1.8.3/avatarChannel/matchBarChannel";//吧台随机
    public static final String Network_ModellingMatchChannel = "/auth/V1.8.3/avatarChannel/matchChannel";//随机匹配房间
    /**
     * This follow-channel field holds the action inviteFollowChannel rather than a match action.
     */
    public static final String Network_MatchFollowChannel = "/auth/V1.8.3/avatarChannel/inviteFollowChannel";
public static final String Network_InviteJoinWorld = "/auth/V1.8.5/avatarWorld/inviteJoinWorld";
    /**
     * The must and priority channel lists are open on avatarChannel at "V1.8.3".
     */
    public static final String Network_SelectChannelMustList = "/open/V1.8.3/avatarChannel/selectChannelMustList";
    public static final String Network_SelectChannelPriorityList = "/open/V1.8.3/avatarChannel/selectChannelPriorityList";

/**
 * Action unlocking, the unlock count, and the action and type lists are avatarChannel actions at
 * "V1.8.3", as is Network_SendAction.
 */
public static final String Network_UnlockAction = "/auth/V1.8.3/avatarChannel/unlockAction";//解锁动作
    public static final String Network_FindUnlockPoseNum = "/auth/V1.8.3/avatarChannel/findUnlockPoseNum";
    public static final String Network_SelectActionList = "/auth/V1.8.3/avatarChannel/selectActionList";

    public static final String Network_ModellingSelectPlayList = "/open/V1.8.3/avatarLiveRoom/selectPlayList";
    public static final String Network_SelectActionTypeList = "/auth/V1.8.3/avatarChannel/selectActionTypeList";//动作类型列表



    public static final String Network_SendAction = "/auth/V1.8.3/avatarChannel/sendAction";


    /**
     * Creating a room uses piaRoom at "V1.8.0" here and avatarLiveRoom at "V1.8.4" in
     * Network_CreateModellingRoom.
     */
    public static final String Network_CreateRoom = "/auth/V1.8.0/piaRoom/createRoom";
/**
 * Suit changes in a live room are avatarLiveRoom/modifySuit at "V1.8.8"; Network_UnityModifyAiSuit
 * reaches avatar/modifyAiSuit at the same version.
 */
public static final String Network_ModifySuit = "/auth/V1.8.8/avatarLiveRoom/modifySuit";

    public static final String Network_FindAvatarLiveRoom = "/auth/V1.8.3/avatarLiveRoom/findAvatarLiveRoom";

    /**
     * Following from the friends screen goes to avatar/modifyFollow at "V1.8.6";
     * Network_ModifyFollow reaches the same action at "V1.8.3", and Network_ModifyFollowByAiChat a
     * separate one at "V1.9.0".
     */
    public static final String Network_FriendsModifyFollow = "/auth/V1.8.6/avatar/modifyFollow";

/**
 * This gift path is giveGiftByAiChat at "V1.8.9"; Network_ModellingFriendsGiveGift uses
 * avatar/giveGift at "V1.8.6".
 */
public static final String Network_FriendsGiveGift = "/auth/V1.8.9/avatar/giveGiftByAiChat";

/**
 * closeLiveRoom is on piaLiveRoom at "V1.8.2" and joinFriendRoom on piaRoom at "V1.8.0"; the
 * avatarLiveRoom close is Network_ModellingCloseLiveRoom.
 */
public static final String Network_CloseLiveRoom = "/auth/V1.8.2/piaLiveRoom/closeLiveRoom";
public static final String Network_JoinFriendRoom = "/auth/V1.8.0/piaRoom/joinFriendRoom";
public static final String Network_Select3dPlaceList = "/open/V1.9.0/avatar/select3dPlaceList";
public static final String Network_SelectSuitActionVideoList = "/auth/V1.8.3/avatarLiveRoom/selectSuitActionVideoList";

    /**
     * Version queries exist for piaRoom here ("V1.8.0") and for piaLiveRoom in
     * Network_QueryLiveRoomVersion ("V1.8.2"); Network_QueryWsVersion is an open piaRoom action.
     */
    public static final String Network_QueryRoomVersion = "/auth/V1.8.0/piaRoom/queryRoomVersion";
    public static final String Network_SelectPiaRoomOnlookerList = "/auth/V1.8.0/piaRoom/selectPiaRoomOnlookerList";
    /**
     * World hot values are summed under "open"; the world event list, user removal and user list
     * actions need "auth" on avatarWorld.
     */
    public static final String Network_SumUserHotValue = "/open/V1.8.5/avatarWorld/sumUserHotValue";
    public static final String Network_SelectWorldEventList = "/auth/V1.8.4/avatarWorld/selectWorldEventList";//查询世界事件列表
    public static final String Network_DelWorldUser = "/auth/V1.8.3/avatarWorld/delWorldUser";//踢出世界
    public static final String Network_SelectWorldUserList = "/auth/V1.8.3/avatarWorld/selectWorldUserList";//查询世界里面的人



    /**
     * Worlds are created on avatarWorld at "V1.8.3", while applying, inviting and replying go
     * through "V1.8.5" actions (Network_ApplyJoinWorld, Network_InviteJoinWorld,
     * Network_ReplyJoinWorld).
     */
    public static final String Network_CreateWorld = "/auth/V1.8.3/avatarWorld/createWorld";
public static final String Network_ApplyJoinWorld = "/auth/V1.8.5/avatarWorld/applyJoinWorld";

    /**
     * Muting a world user is the action shutUpWorldUser; the next field,
     * Network_FindWorldUserStatus, holds findReplyResult.
     */
    public static final String Network_ShutupWorldUser = "/auth/V1.8.3/avatarWorld/shutUpWorldUser";//禁言
    public static final String Network_FindWorldUserStatus = "/auth/V1.8.3/avatarWorld/findReplyResult";

    public static final String Network_SelectAvatarRoleActionList = "/auth/V1.8.4/avatar/selectAvatarRoleActionList";



   /**
    * World role lookups: findWorldRole at "V1.8.3" here and findWorldRoleDetail at "V1.8.5" in
    * Network_FindWorldUserDetail.
    */
   public static final String Network_FindWorldRole = "/auth/V1.8.3/avatarWorld/findWorldRole";

    public static final String Network_FindWorldUserDetail = "/auth/V1.8.5/avatarWorld/findWorldRoleDetail";
    /**
     * The joined-world count is open on avatarWorld at "V1.8.4".
     */
    public static final String Network_GetJoinWorldNum = "/open/V1.8.4/avatarWorld/findJoinWorldNum";

    /**
     * Of the world lists, the other and my lists need "auth", while the home and general lists
     * (Network_SelectHomeWorldList, Network_SelectWorldList) are open.
     */
    public static final String Network_SelectOtherWorldList = "/auth/V1.8.4/avatarWorld/selectOtherWorldList";
    public static final String Network_SelectMyWorldList = "/auth/V1.8.3/avatarWorld/selectMyWorldList";

    public static final String Network_SelectHomeWorldList = "/open/V1.8.3/avatarWorld/selectHomeWorldList";

    public static final String Network_FindWorldAll = "/auth/V1.8.3/avatarWorld/findWorldAll";

    /**
     * Fans lists come from three resources: avatar's selectFansFeelSortList here, userFollow's
     * selectFansList (Network_ModellingSelectFansList) and avatarWorld's selectUserFansList.
     */
    public static final String Network_SelectFansList = "/auth/V1.9.0/avatar/selectFansFeelSortList";
    public static final String Network_UpdatePosterFind = "/auth/V1.8.9/avatar/updatePosterFind";
    /**
     * The latest app version is open on appPublishVersion at "V1.8.4".
     */
    public static final String Network_LastAndroidVersion = "/open/V1.8.4/appPublishVersion/lastAndroidVersion";//最新的APP版本
    /**
     * AI chat video actions (create and save event, delete, like, comment, comment list, add) are
     * avatar actions at "V1.8.9"; Network_ModifyAiChatVideo is at "V1.9.1".
     */
    public static final String Network_DelAiChatVideo = "/auth/V1.8.9/avatar/delAiChatVideo";
    public static final String Network_CreateAiChatEvent = "/auth/V1.8.9/avatar/createAiChatEvent";
    public static final String Network_SaveAiChatEvent = "/auth/V1.8.9/avatar/saveAiChatEvent"; //保存ai事件
public static final String Network_AddAiChatVideoLike = "/auth/V1.8.9/avatar/addAiChatVideoLike";
public static final String Network_AddAiChatVideoComment = "/auth/V1.8.9/avatar/addAiChatVideoComment";
public static final String Network_SelectAiChatVideoCommentList = "/auth/V1.8.9/avatar/selectAiChatVideoCommentList";
/**
 * Main events and event templates are avatarEvent actions at "V1.8.5"; Network_VisitMainEventChk
 * is a separate visitMainEventChk action at "V1.8.9".
 */
public static final String Network_SelectMyMainEventList = "/auth/V1.8.5/avatarEvent/selectMyMainEventList";
public static final String Network_VisitMainEvent = "/auth/V1.8.5/avatarEvent/visitMainEvent";
public static final String Network_SelectMyMainEventTemplateList = "/auth/V1.8.5/avatarEvent/selectMyEventTemplateList";//事件模板
/**
 * Network_SelectPreEventEntityNameList holds the avatarEvent action selectPreEventList.
 */
public static final String Network_SelectPreEventEntityNameList = "/auth/V1.8.5/avatarEvent/selectPreEventList";
/**
 * This field and Network_SelectEventRoleList both end in avatar/selectEventRoleDataList, at
 * "V1.8.3" here and "V1.9.1" there.
 */
public static final String Network_SelectEventRoleDataList = "/auth/V1.8.3/avatar/selectEventRoleDataList";
/**
 * Event dialogs are added at "V1.8.7" and dialog entities at "V1.9.1", both on avatar, while the
 * dialog preview and edit lists are avatarEvent actions at "V1.8.5".
 */
public static final String Network_AddEventDialog = "/auth/V1.8.7/avatar/addEventDialog";
public static final String Network_SelectEventDialogPlaceList = "/auth/V1.9.1/avatar/selectEventDialogPlaceList";
public static final String Network_SelectDialogPreviewList = "/auth/V1.8.5/avatarEvent/selectDialogPreviewList";
public static final String Network_SelectDialogList = "/auth/V1.8.5/avatarEvent/selectEventDialogList";
public static final String Network_SelectDialogEditList = "/auth/V1.8.5/avatarEvent/selectDialogEditList";
/**
 * selectEventPlaceList exists at "V1.8.5" here and at "V1.8.6" in Network_SelectEventPlaceList,
 * both on avatarEvent, besides avatar's selectEventDialogPlaceList at "V1.9.1".
 */
public static final String Network_SelectPlaceList = "/auth/V1.8.5/avatarEvent/selectEventPlaceList";
public static final String Network_AddEventDialogEntity = "/auth/V1.9.1/avatar/addEventDialogEntity";
/**
 * Adding an event is an avatarEvent action at "V1.9.3", unlike Network_AddEventEntity on avatar at
 * "V1.8.3".
 */
public static final String Network_AddEvent = "/auth/V1.9.3/avatarEvent/addEvent";
public static final String Network_SelectRoleSuitList = "/auth/V1.8.3/avatar/selectRoleSuitList";
public static final String Network_SelectInvitedList = "/auth/V1.8.3/avatarChannel/selectInvitedList";//被邀请列表
public static final String Network_AddRoleMessage = "/auth/V1.8.3/avatar/addRoleMessage";
/**
 * Task details, task instances and task drama are separate aiWorldGame actions at "V1.9.2".
 */
public static final String Network_FindTaskDetailsG = "/auth/V1.9.2/aiWorldGame/findTaskDetailsG";//查任务详情
/**
 * Selfie dialog create, find, result and save actions are avatar actions at "V1.9.0", alongside
 * the plain add, delete, edit and list actions.
 */
public static final String Network_SelectMultiActionList = "/auth/V1.9.0/avatar/selectMultiActionList";
public static final String Network_SaveSelfieDialogAi = "/auth/V1.9.0/avatar/saveSelfieDialogAi";
public static final String Network_DelSelfie = "/auth/V1.9.0/avatar/delSelfie";
public static final String Network_AddSelfie = "/auth/V1.9.0/avatar/addSelfie";
public static final String Network_EditSelfieDialog = "/auth/V1.9.0/avatar/editSelfieDialog";
public static final String Network_SelectSelfieDialogList = "/auth/V1.9.0/avatar/selectSelfieDialogList";

/**
 * Drama dialogs are edited on avatarAiWorld at "V1.9.2"; the effects edit is
 * Network_EditDramaDialogEffects.
 */
public static final String Network_EditDramaDialog = "/auth/V1.9.2/avatarAiWorld/editDramaDialog";
public static final String Network_QuitRoomByVisitor = "/open/V1.8.2/piaLiveRoom/quitRoomByVisitor";
public static final String Network_SelectAiWorldEditDrama = "/auth/V1.9.2/avatarAiWorld/editDrama";
public static final String Network_EditAiWorldMapSub = "/auth/V1.9.2/avatarAiWorld/editAiWorldMapSub";
public static final String Network_SelectAiWorldMapSubList = "/auth/V1.9.2/avatarAiWorld/selectAiWorldMapSubList";
public static final String Network_FindTaskInstance = "/auth/V1.9.2/aiWorldGame/findTaskInstance";
public static final String Network_SelectFriendRoleList = "/auth/V1.9.2/avatar/selectFriendRoleList";
public static final String Network_SelectSelfiePlaceList = "/auth/V1.9.0/avatar/selectSelfiePlaceList";
public static final String Network_SelectFindDataList = "/open/V1.9.3/avatar/selectFindDataList";

public static final String Network_SelectUserCapitalLogList = "/auth/V1.8.3/userCapital/selectUserCapitalLogList";
    public static final String Network_SelectProductPowerList = "/open/V1.8.8/product/selectProductPowerList";

    public static final String Network_SelectEventTipsList = "/auth/V1.8.5/avatarEvent/selectEventTipsList";
    public static final String Network_QuickDialog = "/auth/V1.8.5/avatarEvent/quickDialog";

    public static final String Network_SendTemplateChat = "/auth/V1.8.8/avatar/sendTemplateChat";
          public static final String Network_QueryVideoList = "/open/V1.3.2/questionComment/queryVideoList";
public static final String Network_SelectPiaRoomFollowList = "/open/V1.8.1/piaRoom/selectPiaRoomFollowList";



public static final String Network_FindSelfieDetail = "/auth/V1.9.0/avatar/findSelfieDetail";

    public static final String Network_UnlockSubDrama = "/auth/V1.8.0/piaGame/unlockSubDrama";
    public static final String Network_EditingVideo = "/auth/V1.8.0/piaGame/editingVideo";

    public static final String DELETE_POWER_WORK = "/auth/v1.1.0/video/delete";
    public static final String EMPOWER_PERSON_MODEL_APPLY = "/auth/v1.0.0/userEmpower/addList";
    public static final String EMPOWER_PERSON_MODEL_CHECK = "/auth/v1.1.0/userEmpower/findNoEmpowerList";
    public static final String FIND_PERSON_MODEL_DOWNLOAD = "/auth/v1.1.0/userPersonModel/add";
    public static final String FIND_TAG = "/auth/v1.1.0/userTheatreScriptView/findTheatreRoleViewList";
    public static final String MINI_HOME_ADD_NEW_SUBJECT = "/auth/V1.3.0/subject/addNew";
    public static final String MINI_HOME_IP_DETAILS = "/open/v1.1.3/ip/findIpDetail";
    public static final String MINI_HOME_IP_LIST = "/open/v4/searchEs/searchIpList";
    public static final String MINI_HOME_SUBJECT_LIST = "/open/V1.3.0/subject/findSubjectBind";
    public static final String MINI_IMODEL_COUNT = "/auth/v1.1.0/person/findMyPersonModelCount";
    public static final String MINI_IMODEL_LOAD_UP = "/auth/v1.1.0/person/modify";
    public static final String MINI_PLAY_COUNT = "/auth/v1.1.0/play/findMyPlayCount";
    public static final String MODEL_ISDOWNLOAD = "/auth/v1.1.0/userPersonModel/isDownload";
    public static final String NetWork_SearchList = "/auth/v1.0.0/user/list";
    public static final String Network_AcceptDubVoice = "/auth/V1.6.5/interaction/acceptDubVoice";
    public static final String Network_AcceptUserJoinLegion = "/auth/V1.6.9/legion/acceptUser";
    public static final String Network_AddAiChatVideo = "/auth/V1.8.9/avatar/addAiChatVideo";
    public static final String Network_AddBranch = "/auth/V1.8.4/avatarDrama/addBranch";
    public static final String Network_AddComment = "/auth/V1.9.0/avatar/addComment";
    public static final String Network_AddContent = "/auth/V1.8.4/avatarDrama/addContent";
    public static final String Network_AddDrama = "/auth/V1.8.4/avatarDrama/addDrama";
    public static final String Network_AddDramaScore = "/auth/V1.8.0/piaDrama/addDramaScore";
    public static final String Network_AddDubVoice = "/auth/V1.6.5/interaction/addDubVoice";
    public static final String Network_AddEventEntity = "/auth/V1.8.3/avatar/addEventEntity";
    public static final String Network_AddEventTemplateCustom = "/auth/V1.8.5/avatarEvent/addEventTemplateCustom";
    public static final String Network_AddLike = "/auth/V1.9.3/avatar/addLike";
    public static final String Network_AddMemoirs = "/auth/V1.9.3/avatar/addMemoirs";
    public static final String Network_AddOrModify = "/auth/v1.8.0/userFollow/addOrModify";
    public static final String Network_AddPiaGameVideoWord = "/auth/V1.8.1/piaGame/addPiaGameVideoWord";
    public static final String Network_AddProtector = "/auth/V1.9.2/aiWorldGame/addProtector";
    public static final String Network_AddPublicWorld = "/auth/V1.8.3/avatarWorld/addPublicWorld";
    public static final String Network_AddQuestionBind = "/auth/V1.6.6/question/addQuestionBind";
    public static final String Network_AddRoleAction = "/auth/V1.8.3/avatar/addRoleAction";
    public static final String Network_AddRoleModules = "/auth/V1.8.3/avatar/addRoleModules";
    public static final String Network_AddRoleStandAction = "/auth/V1.8.9/avatar/addRoleStandAction";
    public static final String Network_AddRoleSuitAction = "/auth/V1.8.3/avatar/addRoleSuitAction";
    public static final String Network_AddRoleSuitActionNew = "/auth/V1.8.9/avatar/addRoleStandUrl";
    public static final String Network_AddRound = "/auth/V1.8.4/avatarDrama/addRound";
    public static final String Network_AiWorldMemoirsList = "/auth/V1.9.3/aiWorldGame/selectAiWorldMemoirsList";
    public static final String Network_AiWorldMergeBranch = "/auth/V1.9.2/avatarAiWorld/mergeBranch";
    public static final String Network_AiWorldSelectMergeBranchList = "/auth/V1.9.2/avatarAiWorld/selectMergeBranchList";
    public static final String Network_AppOptimizePublicVideo = "/auth/v1.3.1/video/appOptimizePublicVideo";
    public static final String Network_AppOptimizeVideo = "/auth/v1.1.9/video/appOptimizeVideo";
    public static final String Network_ApplyIpMaster = "/auth/V1.6.6/question/applyIpMaster";
    public static final String Network_ApplyJoinLegion = "/auth/V1.6.9/legion/applyJoinLegion";
    public static final String Network_AssignRole = "/auth/V1.7.1/prop/assignRole";
    public static final String Network_AvatarDramaAddVideo = "/auth/V1.8.4/avatarDrama/addVideo";
    public static final String Network_BuyRoleWish = "/auth/V1.9.1/avatar/buyRoleWish";
    public static final String Network_CancelAssignRole = "/auth/V1.7.1/prop/cancelAssignRole";
    public static final String Network_CancelDubVoice = "/auth/V1.6.5/interaction/cancelDubVoice";
    public static final String Network_CancelReadyPlay = "/auth/V1.8.0/piaRoom/readyPlayCancel";
    public static final String Network_CaptureSelectNpcList = "/auth/V1.9.0/avatar/selectNpcList";
    public static final String Network_ChangeHouseBackground = "/auth/V1.8.3/avatar/changeHouseBackground";
    public static final String Network_ChannelSelectGiftList = "/open/V1.8.3/avatarChannel/selectGiftList";
    public static final String Network_CheckFans = "/auth/v1.8.5/userFollow/checkFans";
    public static final String Network_CheckFriend = "/auth/v1.1.5/userFollow/checkFriend";
    public static final String Network_ChoosePiaDrama = "/auth/V1.8.0/piaRoom/choosePiaDrama";
    public static final String Network_ChooseRole = "/auth/V1.8.0/piaRoom/chooseRole";
    public static final String Network_ClearAiChat = "/auth/V1.8.8/avatar/clearAiChat";
    public static final String Network_CreateAiEventDialog = "/auth/V1.8.8/avatarEvent/createAiEventDialog";
    public static final String Network_CreateLegion = "/auth/V1.6.9/legion/addLegion";
    public static final String Network_CreateModellingRoom = "/auth/V1.8.4/avatarLiveRoom/createRoom";
    public static final String Network_CrewEdit = "/auth/V1.9.3/avatarCrewScript/crewEdit";
    public static final String Network_CulPower = "/auth/V1.8.8/avatarEvent/culPower";
    public static final String Network_DelComment = "/auth/v1.8.3/tnps/delComment";
    public static final String Network_DelContent = "/auth/V1.8.4/avatarDrama/delContent";
    public static final String Network_DelDrama = "/auth/V1.8.4/avatarDrama/delDrama";
    public static final String Network_DelRole = "/auth/V1.8.4/avatar/delRole";
    public static final String Network_DelRoleWish = "/auth/V1.9.1/avatar/delRoleWish";
    public static final String Network_DelScriptGame = "/auth/V1.9.3/scriptGame/delScriptGame";
    public static final String Network_DeleteCommen = "/auth/V1.3.0/questionComment/delete";
    public static final String Network_DeleteLegionUser = "/auth/V1.6.9/legion/deleteLegionUser";
    public static final String Network_DeleteQuestionBind = "/auth/V1.6.6/question/deleteQuestionBind";
    public static final String Network_DestroyLegion = "/auth/V1.6.9/legion/destroyLegion";
    public static final String Network_DirectMakePublicVideo = "/auth/v1.3.1/video/directMakePublicVideo";
    public static final String Network_EditAiWorld = "/auth/V1.9.2/avatarAiWorld/editAiWorld";
    public static final String Network_EditAiWorldInstance = "/auth/V1.9.2/avatarAiWorld/editAiWorldInstance";
    public static final String Network_EditAiWorldMap = "/auth/V1.9.2/avatarAiWorld/editAiWorldMap";
    public static final String Network_EditAiWorldTask = "/auth/V1.9.2/avatarAiWorld/editAiWorldTask";
    public static final String Network_EditDramaDialogEffects = "/auth/V1.9.2/avatarAiWorld/editDramaDialogEffects";
    public static final String Network_EditExplore = "/auth/V1.9.2/avatarAiWorld/editExplore";
    public static final String Network_EditNickToAi = "/auth/V1.8.9/avatar/editNickToAi";
    public static final String Network_EndDramaG = "/auth/V1.9.2/aiWorldGame/endDramaG";
    public static final String Network_EndInstanceG = "/auth/V1.9.2/aiWorldGame/endInstanceG";
    public static final String Network_EventDub = "/auth/V1.8.8/avatarEvent/eventDub";
    public static final String Network_ExchangeReward = "/auth/V1.8.4/avatar/exchangeReward";
    public static final String Network_Explore = "/auth/V1.9.2/aiWorldGame/explore";
    public static final String Network_ExploreResume = "/auth/V1.9.2/aiWorldGame/exploreResume";
    public static final String Network_FendChatbots = "/auth/V1.8.6/avatar/sendChatbots";
    public static final String Network_FinRoleLimitNumInfo = "/auth/V1.8.9/avatar/finRoleLimitNumInfo";
    public static final String Network_FindActionLayer = "/open/V1.8.9/action/findActionLayer";
    public static final String Network_FindAiChatData = "/auth/V1.8.8/avatar/findAiChatData";
    public static final String Network_FindAiChatDubResult = "/auth/V1.9.0/avatar/findAiChatDubResult";
    public static final String Network_FindAiChatVcInfo = "/auth/V1.8.9/avatar/findAiChatVcInfo";
    public static final String Network_FindAiChatVideoDetail = "/auth/V1.8.9/avatar/findAiChatVideoDetail";
    public static final String Network_FindAiEvent = "/auth/V1.8.8/avatarEvent/findAiEvent";
    public static final String Network_FindAiEventResult = "/auth/V1.8.8/avatarEvent/findAiEventResult";
    public static final String Network_FindAiWorld = "/auth/V1.9.2/avatarAiWorld/findAiWorld";
    public static final String Network_FindAiWorldDramaRoleData = "/auth/V1.9.2/avatarAiWorld/findAiWorldDramaRoleData";
    public static final String Network_FindAiWorldInstance = "/auth/V1.9.2/avatarAiWorld/findAiWorldInstance";
    public static final String Network_FindAiWorldInstanceRoleData = "/auth/V1.9.2/aiWorldGame/findAiWorldInstanceRoleData";
    public static final String Network_FindAiWorldMapSub = "/auth/V1.9.2/avatarAiWorld/findAiWorldMapSub";
    public static final String Network_FindAiWorldTask = "/auth/V1.9.2/avatarAiWorld/findAiWorldTask";
    public static final String Network_FindAnyRoleIdByUserId = "/open/V1.8.3/avatar/findAnyRoleIdByUserId";
    public static final String Network_FindAvatarLiveRoomByVisitor = "/open/V1.8.3/avatarLiveRoom/findAvatarLiveRoomByVisitor";
    public static final String Network_FindAvatarRoleChatbots = "/auth/V1.8.6/avatar/findAvatarRoleChatbots";
    public static final String Network_FindAvlPlayList = "/open/v1.0.0/play/findAvlPlayList";
    public static final String Network_FindChannelInfo = "/auth/V1.8.3/avatarChannel/findChannelInfo";
    public static final String Network_FindDataMyCreateList = "/auth/V1.9.3/avatar/selectFindDataMyCreateList";
    public static final String Network_FindDialogDubCost = "/auth/V1.8.8/avatarEvent/findEventDubCost";
    public static final String Network_FindDramaById = "/open/V1.8.4/avatarDrama/findDramaById";
    public static final String Network_FindDramaDubCost = "/auth/V1.9.2/avatarAiWorld/findDramaDubCost";
    public static final String Network_FindEventAttr = "/auth/V1.8.5/avatarEvent/findEventAttr";
    public static final String Network_FindEventEntityById = "/auth/V1.8.5/avatarEvent/findEventById";
    public static final String Network_FindEventRoleById = "/open/V1.8.5/avatar/findEventRoleById";
    public static final String Network_FindExploreRoleInfo = "/auth/V1.9.2/aiWorldGame/findExploreRoleInfo";
    public static final String Network_FindFlowerInfo = "/auth/V1.8.6/avatar/findFlowerInfo";
    public static final String Network_FindHomeRole = "/open/V1.8.3/avatarWorld/findHomeRole";
    public static final String Network_FindImBlacklist = "/auth/V1.8.3/im/findImBlacklist";
    public static final String Network_FindInstanceRoleData = "/auth/V1.9.2/aiWorldGame/findAiWorldDramaGRoleData";
    public static final String Network_FindInviteRecord = "/auth/V1.8.1/piaRoom/findInviteRecord";
    public static final String Network_FindLegionById = "/open/V1.6.9/legion/findLegion";
    public static final String Network_FindLegionUserList = "/open/V1.6.9/legion/findLegionUserList";
    public static final String Network_FindLegionVlogList = "/open/V1.6.9/legion/findLegionVlogList";
    public static final String Network_FindLiveRoomRoleData = "/open/V1.8.4/avatarLiveRoom/findLiveRoomRoleData";
    public static final String Network_FindMyAvatarHouse = "/auth/V1.8.5/avatar/findMyAvatarHouseNew";
    public static final String Network_FindMyPlaceList = "/auth/V1.8.4/avatarLiveRoom/selectAvatarLiveRoomPlaceList";
    public static final String Network_FindOnHookExec = "/auth/V1.9.2/aiWorldGame/findOnHookExec";
    public static final String Network_FindOnHookInfoG = "/auth/V1.9.2/aiWorldGame/findOnHookInfoG";
    public static final String Network_FindOnHookRoleData = "/auth/V1.9.2/aiWorldGame/findOnHookRoleData";
    public static final String Network_FindOnHookStateG = "/auth/V1.9.2/aiWorldGame/findOnHookStateG";
    public static final String Network_FindOwnIP = "/open/v1.3.9/ip/findOwnIp";
    public static final String Network_FindPiaGiftBox = "/open/V1.9.2/avatar/findGiftBox";
    public static final String Network_FindPiaLiveRoom = "/auth/V1.8.2/piaLiveRoom/findPiaLiveRoom";
    public static final String Network_FindPiaLiveRoomByVisitor = "/open/V1.8.2/piaLiveRoom/findPiaLiveRoomByVisitor";
    public static final String Network_FindPlayLabelListByPlayId = "/open/v1.0.0/play/findPlayLabelListByPlayId";
    public static final String Network_FindPlayRoleListByPlayId = "/open/v1.0.0/play/findPlayRoleListByPlayId";
    public static final String Network_FindProductCategoryList = "/open/V1.7.4/mall/findProductCategoryList";
    public static final String Network_FindRoleAvatarData = "/open/V1.8.4/avatarLiveRoom/findRoleAvatarData";
    public static final String Network_FindRoleCustomAction = "/auth/V1.9.0/avatar/findRoleCustomAction";
    public static final String Network_FindRoleEventRecord = "/auth/V1.8.3/avatar/findRoleEventRecord";
    public static final String Network_FindRoleInfoG = "/auth/V1.9.2/aiWorldGame/findRoleInfoG";
    public static final String Network_FindRoleJson = "/auth/V1.8.4/avatar/findRoleJson";
    public static final String Network_FindRoleLimitNum = "/auth/V1.8.9/avatar/findRoleLimitNum";
    public static final String Network_FindRolePoster = "/auth/V1.8.9/avatar/findRolePoster";
    public static final String Network_FindRoleSet = "/open/V1.8.6/avatar/findRoleSet";
    public static final String Network_FindRoleStateG = "/auth/V1.9.2/aiWorldGame/findRoleStateG";
    public static final String Network_FindRoleWorldList = "/auth/V1.8.6/avatar/findRoleWorldList";
    public static final String Network_FindScreenshot = "/auth/V1.8.9/avatar/findStandScreenshot";
    public static final String Network_FindScriptGameDetail = "/open/V1.9.3/scriptGame/findScriptGameDetail";
    public static final String Network_FindScriptRoleData = "/auth/V1.9.3/scriptGame/findScriptRoleData";
    public static final String Network_FindSelfieDialogAi = "/auth/V1.9.0/avatar/findSelfieDialogAi";
    public static final String Network_FindSelfieDialogAiResult = "/auth/V1.9.0/avatar/findSelfieDialogAiResult";
    public static final String Network_FindSelfieDubCost = "/auth/V1.9.0/avatar/findSelfieDubCost";
    public static final String Network_FindSelfieDubResult = "/auth/V1.9.0/avatar/findSelfieDubResult";
    public static final String Network_FindSelfieVcrById = "/auth/V1.9.0/avatar/findSelfieVcrById";
    public static final String Network_FindShareGivePower = "/auth/V1.9.1/avatar/findShareGivePower";
    public static final String Network_FindSimpleRoleByUserId = "/open/V1.8.3/avatar/findSimpleRoleByUserId";
    public static final String Network_FindStandAction = "/auth/V1.8.9/avatar/findStandAction";
    public static final String Network_FindTaskDrama = "/auth/V1.9.2/aiWorldGame/findTaskDrama";
    public static final String Network_FindUserMainByUserIdNoCache = "/open/v1.7.3/user/findUserMainByUserIdNoCache";
    public static final String Network_FindUserPropNum = "/auth/V1.9.1/avatar/findUserPropNum";
    public static final String Network_FindUserRecordByVisitor = "/open/V1.8.2/piaLiveRoom/findUserRecordByVisitor";
    public static final String Network_FindVcTtsTestUrl = "/auth/V1.8.6/avatar/findVcTtsTestUrl";
    public static final String Network_GameOver = "/auth/V1.8.0/piaGame/gameOver";
    public static final String Network_GetAccessToken = "/auth/V1.9.0/tts/findAccessToken";
    public static final String Network_GetChannelBackground = "/open/V1.8.3/avatarChannel/getChannelBackground";
    public static final String Network_GetDiamondsPrice = "/open/v1.7.4/product/selectProductDiamondList";
    public static final String Network_GetFollowStatus = "/auth/v1.8.5/userFollow/findInviteResult";
    public static final String Network_GetHalfUrl = "/auth/V1.8.4/avatar/getHalfUrl";
    public static final String Network_GetMissionSignDetail = "/v1.1.0/\u5f85\u5b9a/getMissionSignDetail";
    public static final String Network_GetPlay = "/open/V1.8.2/piaLiveRoom/getPlay";
    public static final String Network_GetProductByCategoryId = "/open/V1.7.4/mall/selectProductListByCategoryId";
    public static final String Network_GetUnreadAdminMsgNum = "/auth/V1.8.9/im/getUnreadAdminMsgNum";
    public static final String Network_GiveGift = "/auth/V1.8.1/piaGift/giveGift";
    public static final String Network_GiveLiveGift = "/auth/V1.8.2/piaGift/giveLiveGift";
    public static final String Network_GroupScriptCount = "/auth/V1.1.5/theatreScript/collect";
    public static final String Network_GroupScriptList = "/auth/V1.1.5/theatreScript/list";
    public static final String Network_HelpOnHookG = "/auth/V1.9.2/aiWorldGame/helpOnHookG";
    public static final String Network_HungUpInvite = "/auth/V1.8.3/avatarChannel/hungUpInvite";
    public static final String Network_IMgetSign = "/open/v1.1.0/im/getSign";
    public static final String Network_InviteDubVoice = "/auth/V1.6.5/interaction/inviteDubVoice";
    public static final String Network_InviteFollow = "/auth/v1.8.5/userFollow/inviteFollow";
    public static final String Network_InviteHelpOnHook = "/auth/V1.9.2/aiWorldGame/inviteHelpOnHook";
    public static final String Network_InviteOnHookShare = "/auth/V1.9.2/aiWorldGame/inviteOnHookShare";
    public static final String Network_InviteQuestionCheck = "/auth/V1.6.8/recommend/inviteQuestionCheck";
    public static final String Network_InviteUserJoinLegion = "/auth/V1.6.9/legion/inviteUser";
    public static final String Network_JoinAiWorldG = "/auth/V1.9.2/aiWorldGame/joinAiWorldG";
    public static final String Network_JoinLegionInviteRoom = "/auth/V1.8.1/piaRoom/joinLegionInviteRoom";
    public static final String Network_JoinLiveRoomByVisitor = "/open/V1.8.2/piaLiveRoom/joinLiveRoomByVisitor";
    public static final String Network_KickRoomUser = "/auth/V1.8.0/piaRoom/kickRoomUser";
    public static final String Network_LiveChooseRole = "/auth/V1.8.2/piaLiveRoom/chooseRole";
    public static final String Network_LiveFindUserRecord = "/auth/V1.8.2/piaLiveRoom/findUserRecord";
    public static final String Network_LiveModifyVideo = "/auth/V1.8.2/piaLiveRoom/modifyVideo1";
    public static final String Network_LiveSelectRoleSuitList = "/auth/V1.8.8/avatarLiveRoom/selectRoleSuitList";
    public static final String Network_LoginByQQUnionIdAccessToken = "/open/v1.9.2/login/loginByQQUnionIdAccessToken";
    public static final String Network_MergeBranch = "/auth/V1.8.5/avatarEvent/mergeBranch";
    public static final String Network_MissionSign = "/auth/V1.7.5/mission/missionSign";
    public static final String Network_ModellingAddAside = "/auth/V1.8.3/avatarLiveRoom/addAside";
    public static final String Network_ModellingAddVideo = "/auth/V1.8.3/avatarLiveRoom/addVideo";
    public static final String Network_ModellingApplyPlayer = "/auth/V1.8.3/avatarLiveRoom/applyPlayer";
    public static final String Network_ModellingCannelMatchRoom = "/auth/V1.8.3/avatarChannel/cancelMatchRoom";
    public static final String Network_ModellingCloseLiveRoom = "/auth/V1.8.3/avatarLiveRoom/closeLiveRoom";
    public static final String Network_ModellingDelAside = "/auth/V1.8.3/avatarLiveRoom/delAside";
    public static final String Network_ModellingDelVideo = "/auth/V1.8.3/avatarLiveRoom/delVideo";
    public static final String Network_ModellingEditingVideo = "/auth/V1.8.3/avatarLiveRoom/editingVideo";
    public static final String Network_ModellingFindChannelRoom = "/auth/V1.8.3/avatarChannel/findChannelRoom";
    public static final String Network_ModellingFindUserLocation = "/auth/V1.8.3/commonConfig/findUserLocation";
    public static final String Network_ModellingFriendsGiveGift = "/auth/V1.8.6/avatar/giveGift";
    public static final String Network_ModellingGetPlay = "/open/V1.8.3/avatarLiveRoom/getPlay";
    public static final String Network_ModellingInviteUser = "/auth/V1.8.3/avatarLiveRoom/inviteUser";
    public static final String Network_ModellingJoinLiveRoom = "/auth/V1.8.4/avatarLiveRoom/joinLiveRoom";
    public static final String Network_ModellingKickPlayer = "/auth/V1.8.3/avatarLiveRoom/kickPlayer";
    public static final String Network_ModellingKickPlayerAndLock = "/auth/V1.8.3/avatarLiveRoom/kickPlayerAndLock";
    public static final String Network_ModellingKickUser = "/auth/V1.8.3/avatarLiveRoom/kickUser";
    public static final String Network_ModellingLockOrderNum = "/auth/V1.8.3/avatarLiveRoom/lockOrderNum";
    public static final String Network_ModellingLottery = "/auth/V1.8.3/avatarLiveRoom/lottery";
    public static final String Network_ModellingModifyAside = "/auth/V1.8.3/avatarLiveRoom/modifyAside";
    public static final String Network_ModellingModifyLiveRoom = "/auth/V1.8.3/avatarLiveRoom/modifyLiveRoom";
    public static final String Network_ModellingModifyMicrophone = "/auth/V1.8.3/avatarLiveRoom/modifyMicrophone";
    public static final String Network_ModellingModifyMusic = "/auth/V1.8.3/avatarLiveRoom/modifyMusic";
    public static final String Network_ModellingModifyScoreboard = "/auth/V1.8.3/avatarLiveRoom/modifyScoreboard";
    public static final String Network_ModellingModifyVideo = "/auth/V1.8.3/avatarLiveRoom/modifyVideo";
    public static final String Network_ModellingQuitChannelRoom = "/auth/V1.8.3/avatarChannel/quitChannelRoom";
    public static final String Network_ModellingQuitPlayer = "/auth/V1.8.3/avatarLiveRoom/quitPlayer";
    public static final String Network_ModellingQuitRoom = "/auth/V1.8.3/avatarLiveRoom/quitRoom";
    public static final String Network_ModellingRandomRole = "/auth/V1.8.3/avatarLiveRoom/randomRole";
    public static final String Network_ModellingRefusedApply = "/auth/V1.8.3/avatarLiveRoom/refusedApply";
    public static final String Network_ModellingRefusedInvite = "/auth/V1.8.3/avatarLiveRoom/refusedInvite";
    public static final String Network_ModellingRobApplyPlayer = "/auth/V1.8.3/avatarLiveRoom/robApplyPlayer";
    public static final String Network_ModellingRobInvitePlayer = "/auth/V1.8.3/avatarLiveRoom/robInvitePlayer";
    public static final String Network_ModellingRobPlayer = "/auth/V1.8.3/avatarLiveRoom/robPlayer";
    public static final String Network_ModellingSeenVideo = "/open/V1.8.3/avatarLiveRoom/seenVideo";
    public static final String Network_ModellingSelectFansList = "/auth/v1.8.3/userFollow/selectFansList";
    public static final String Network_ModellingSelectFocusList = "/auth/v1.8.3/userFollow/selectFocusList";
    public static final String Network_ModellingSelectMusicTypeList = "/auth/V1.8.3/avatarLiveRoom/selectMusicTypeList";
    public static final String Network_ModellingSelectPlaySkillList = "/auth/V1.8.3/avatarLiveRoom/selectPlaySkillList";
    public static final String Network_ModellingSelectScoreBoardList = "/auth/V1.8.3/avatarLiveRoom/selectScoreBoardList";
    public static final String Network_ModellingSelectVideoList = "/open/V1.8.3/avatarLiveRoom/selectVideoList";
    public static final String Network_ModellingTransferLiveRoomOwner = "/auth/V1.8.3/avatarLiveRoom/transferLiveRoomOwner";
    public static final String Network_ModifyAiChatVideo = "/auth/V1.9.1/avatar/modifyAiChatVideo";
    public static final String Network_ModifyAiChatVideoComment = "/auth/V1.8.9/avatar/modifyAiChatVideoComment";
    public static final String Network_ModifyAssistantIsRead = "/auth/v1.8.9/tnps/modifyAssistantIsRead";
    public static final String Network_ModifyBackstory = "/auth/V1.8.5/avatarWorld/modifyBackstory";
    public static final String Network_ModifyBranch = "/auth/V1.8.4/avatarDrama/modifyBranch";
    public static final String Network_ModifyChatbotsVoice = "/auth/V1.8.6/avatar/modifyChatbotsVoice";
    public static final String Network_ModifyComment = "/auth/V1.9.0/avatar/modifyComment";
    public static final String Network_ModifyCommentHide = "/auth/V1.6.6/questionComment/modifyCommentHide";
    public static final String Network_ModifyContent = "/auth/V1.8.4/avatarDrama/modifyContent";
    public static final String Network_ModifyDrama = "/auth/V1.8.4/avatarDrama/modifyDrama";
    public static final String Network_ModifyEvent = "/auth/V1.8.5/avatarEvent/modifyEvent";
    public static final String Network_ModifyEventDialog = "/auth/V1.9.2/avatar/modifyEventDialog";
    public static final String Network_ModifyEventDialogAttr = "/auth/V1.9.1/avatar/modifyEventDialogElement";
    public static final String Network_ModifyEventValid = "/auth/V1.8.3/avatarWorld/modifyEventValid";
    public static final String Network_ModifyFollow = "/auth/V1.8.3/avatar/modifyFollow";
    public static final String Network_ModifyFollowByAiChat = "/auth/V1.9.0/avatar/modifyFollowByAiChat";
    public static final String Network_ModifyHighlight = "/auth/V1.6.6/question/modifyHighlight";
    public static final String Network_ModifyLegion = "/auth/V1.6.9/legion/modifyLegion";
    public static final String Network_ModifyQuestion = "/auth/v1.5.1/question/modifyQuestion";
    public static final String Network_ModifyRolePoster = "/auth/V1.8.4/avatar/modifyRolePoster";
    public static final String Network_ModifyRound = "/auth/V1.8.4/avatarDrama/modifyRound";
    public static final String Network_ModifySelfie = "/auth/V1.9.0/avatar/modifySelfie";
    public static final String Network_ModifySpeaking = "/auth/V1.7.7/legion/modifySpeaking";
    public static final String Network_ModifyUserLike = "/auth/v1.0.0/userLike/modifyUserLike";
    public static final String Network_ModifyUserMicrophone = "/auth/V1.8.0/piaRoom/modifyMicrophone";
    public static final String Network_ModifyUserVoice = "/auth/V1.8.0/piaRoom/modifyVoice";
    public static final String Network_NewAddPower = "/auth/V1.8.9/userCapital/newAddPower";
    public static final String Network_NoJoinLegion = "/auth/V1.6.9/legion/noJoinLegion";
    public static final String Network_OpFindData = "/auth/V1.9.0/avatar/opFindData";
    public static final String Network_OperateImBlacklist = "/auth/V1.8.3/im/operateImBlacklist";
    public static final String Network_OptionLabelList = "/open/V1.4.1/optionLabel/list";
    public static final String Network_PiaAddAside = "/auth/V1.8.2/piaGame/addAside";
    public static final String Network_PiaGameModifyVideo = "/auth/V1.8.0/piaGame/modifyVideo";
    public static final String Network_PiaUserLike = "/auth/V1.8.0/piaRoom/piaUserLike";
    public static final String Network_PlayerQuickWordWsNotify = "/auth/V1.8.1/piaGame/playerQuickWordWsNotify";
    public static final String Network_PublishDrama = "/auth/V1.8.4/avatarDrama/publishDrama";
    public static final String Network_PublishEvent = "/auth/V1.8.5/avatarEvent/publishEvent";
    public static final String Network_QueryPiaGameStartData = "/auth/V1.8.1/piaGame/queryPiaGameStartData";
    public static final String Network_QueryPiaLiveStartData = "/auth/V1.8.2/piaLiveRoom/queryPiaLiveStartData";
    public static final String Network_QueryVideoDubVoiceByExId = "/auth/V1.6.5/interaction/queryVideoDubVoiceByExId";
    public static final String Network_QueryWsVersion = "/open/V1.8.0/piaRoom/queryWsVersion";
    public static final String Network_QuestionListEs = "/open/V1.5.9/question/selectEsList";
    public static final String Network_Questiondelete = "/auth/V1.6.6/question/delete";
    public static final String Network_QuitLegion = "/auth/V1.6.9/legion/quitLegion";
    public static final String Network_QuitWorld = "/auth/V1.8.3/avatarWorld/quitWorld";
    public static final String Network_RandomSubDrama = "/auth/V1.8.0/piaGame/randomSubDrama";
    public static final String Network_ReadyPlay = "/auth/V1.8.0/piaRoom/readyPlay";
    public static final String Network_ReceiveTaskPrize = "/auth/V1.9.2/aiWorldGame/receiveTaskPrize";
    public static final String Network_RecommendList = "/auth/V1.6.8/recommend/recommendList";
    public static final String Network_Record = "/open/v1.8.1/unityOpen/record";
    public static final String Network_ReducePowerBySayTts = "/auth/V1.8.6/userCapital/reducePowerBySayTts";
    public static final String Network_RefuseDubVoice = "/auth/V1.6.5/interaction/refuseDubVoice";
    public static final String Network_RepayInvite = "/auth/V1.8.3/avatarChannel/replyInvite";
    public static final String Network_ReplaceRoleG = "/auth/V1.9.2/aiWorldGame/replaceRoleG";
    public static final String Network_ReplyInvite = "/auth/v1.8.5/userFollow/replyInvite";
    public static final String Network_ReplyJoinWorld = "/auth/V1.8.5/avatarWorld/replyJoinWorld";
    public static final String Network_ResetPiaDrama = "/auth/V1.8.0/piaRoom/resetPiaDrama";
    public static final String Network_RewardFinishCount = "/auth/V1.7.4/mission/rewardFinishCount";
    public static final String Network_RobPlayer = "/auth/V1.8.2/piaLiveRoom/robPlayer";
    public static final String Network_RobRouteOption = "/auth/V1.8.0/piaGame/robRouteOption";
    public static final String Network_RobScene = "/auth/V1.8.3/avatarLiveRoom/robScene";
    public static final String Network_SaveAiEventDialog = "/auth/V1.8.8/avatarEvent/saveAiEventDialog";
    public static final String Network_ScriptEdit = "/auth/V1.9.3/avatarCrewScript/scriptEdit";
    public static final String Network_ScriptRoleEdit = "/auth/V1.9.3/avatarCrewScript/scriptRoleEdit";
    public static final String Network_ScriptRolePosEdit = "/auth/V1.9.3/avatarCrewScript/scriptRolePosEdit";
    public static final String Network_SearchRoleByName = "/open/V1.8.3/avatar/searchRoleByName";
    public static final String Network_SeenVideo = "/auth/V1.8.0/piaGame/seenVideo";
    public static final String Network_SelectActionTabDetailList = "/auth/V1.8.8/action/selectActionTabDetailList";
    public static final String Network_SelectAiChatRecallAssistantList = "/auth/v1.8.9/tnps/selectAiChatRecallAssistantList";
    public static final String Network_SelectAiFavesList = "/open/V1.8.8/avatar/selectAiFavesList";
    public static final String Network_SelectAiHotList = "/open/V1.8.8/avatar/selectAiHotList";
    public static final String Network_SelectAiRookieList = "/open/V1.8.8/avatar/selectAiRookieList";
    public static final String Network_SelectAiWorldDramaList = "/auth/V1.9.2/avatarAiWorld/selectAiWorldDramaList";
    public static final String Network_SelectAiWorldExploreList = "/auth/V1.9.2/avatarAiWorld/selectAiWorldExploreList";
    public static final String Network_SelectAiWorldInstanceList = "/auth/V1.9.2/avatarAiWorld/selectAiWorldInstanceList";
    public static final String Network_SelectAiWorldList = "/auth/V1.9.2/avatarAiWorld/selectAiWorldList";
    public static final String Network_SelectAiWorldMemoirsList = "/auth/V1.9.2/aiWorldGame/selectAiWorldMemoirsList";
    public static final String Network_SelectAiWorldRoleList = "/auth/V1.9.2/avatarAiWorld/selectAiWorldRoleList";
    public static final String Network_SelectAiWorldSortList = "/auth/V1.9.2/aiWorldGame/selectAiWorldSortList";
    public static final String Network_SelectAiWorldTaskList = "/auth/V1.9.2/avatarAiWorld/selectAiWorldTaskList";
    public static final String Network_SelectAvatarFansTopList = "/open/V1.8.5/avatar/selectAvatarFansTopList";
    public static final String Network_SelectByAvatarRoleId = "/auth/V1.8.3/avatar/selectByAvatarRoleId";
    public static final String Network_SelectCameraList = "/auth/V1.9.0/avatar/selectCameraList";
    public static final String Network_SelectChildActionTabList = "/auth/V1.8.8/action/selectChildActionTabList";
    public static final String Network_SelectCommentList = "/auth/V1.9.0/avatar/selectCommentList";
    public static final String Network_SelectContributionList = "/open/V1.6.8/list/selectContributionList";
    public static final String Network_SelectCreatorVideoList = "/auth/V1.6.4/interaction/selectCreatorVideoList";
    public static final String Network_SelectCurSubDrama = "/auth/V1.8.0/piaGame/selectCurSubDrama";
    public static final String Network_SelectDialogEntityList = "/auth/V1.8.3/avatar/selectDialogEntityList";
    public static final String Network_SelectDramaDialogGList = "/auth/V1.9.2/aiWorldGame/selectDramaDialogGList";
    public static final String Network_SelectDramaDialogList = "/auth/V1.9.2/avatarAiWorld/selectDramaDialogList";
    public static final String Network_SelectDramaList = "/auth/V1.8.4/avatarDrama/selectDramaList";
    public static final String Network_SelectDramaStyleList = "/open/V1.8.4/avatarDrama/selectDramaStyleList";
    public static final String Network_SelectDramaSubList = "/auth/V1.8.4/avatarDrama/selectDramaSubList";
    public static final String Network_SelectDramaSuitList = "/auth/V1.9.2/avatarAiWorld/selectDramaSuitList";
    public static final String Network_SelectEventByActiveByCreator = "/auth/V1.5.10/interaction/selectEventByActiveByCreator";
    public static final String Network_SelectEventPlaceList = "/auth/V1.8.6/avatarEvent/selectEventPlaceList";
    public static final String Network_SelectEventRecordList = "/auth/V1.5.10/interaction/selectEventRecordList";
    public static final String Network_SelectEventSchemaList = "/auth/V1.8.3/avatar/selectEventSchemaList";
    public static final String Network_SelectEventSuitTypeList = "/auth/V1.9.1/avatarEvent/selectEventSuitTypeList";
    public static final String Network_SelectEventWorldList = "/auth/V1.8.5/avatarWorld/selectEventWorldList";
    public static final String Network_SelectExploreDialogList = "/auth/V1.9.2/aiWorldGame/selectExploreDialogList";
    public static final String Network_SelectFindDataAboutMeList = "/auth/V1.8.9/avatar/selectFindDataAboutMeList";
    public static final String Network_SelectFindDataMyCreateList = "/auth/V1.9.0/avatar/selectFindDataMyCreateList";
    public static final String Network_SelectFindDataMySelfieList = "/auth/V1.9.0/avatar/selectFindDataMySelfieList";
    public static final String Network_SelectFirstPageRecommendRoleList = "/open/V1.8.8/avatar/selectFirstPageRecommendRoleList";
    public static final String Network_SelectFriendList = "/auth/V1.8.5/avatar/selectFriendNewList";
    public static final String Network_SelectGameRoleResult = "/auth/V1.8.0/piaGame/selectGameRoleResult";
    public static final String Network_SelectGiftList = "/auth/V1.8.1/piaGift/selectGiftList";
    public static final String Network_SelectGiftRecordList = "/auth/V1.8.3/avatarChannel/selectGiftRecordList";
    public static final String Network_SelectGroupChatList = "/auth/V1.8.3/avatar/selectGroupChatList";
    public static final String Network_SelectHelpLinkList = "/open/V1.8.9/commonConfig/selectHelpLinkList";
    public static final String Network_SelectHomeAiWorldList = "/open/V1.9.2/aiWorldGame/selectHomeAiWorldList";
    public static final String Network_SelectHotActionGroupList = "/auth/v1.8.2/action/selectHotActionGroupList";
    public static final String Network_SelectHotActionGroupNewList = "/auth/v1.8.2/action/selectHotActionGroupNewList";
    public static final String Network_SelectHotActionList = "/auth/v1.8.1/action/selectHotActionList";
    public static final String Network_SelectInstanceDialogList = "/auth/V1.9.2/aiWorldGame/selectInstanceDialogList";
    public static final String Network_SelectInteractionVideoDubVoiceList = "/auth/V1.6.5/interaction/selectInteractionVideoDubVoicelist";
    public static final String Network_SelectIpList = "/open/v1.8.2/ip/selectIpList";
    public static final String Network_SelectIpMasterList = "/open/V1.6.6/question/selectIpMasterList";
    public static final String Network_SelectJoinLegionStatus = "/auth/V1.6.9/legion/selectJoinLegionStatus";
    public static final String Network_SelectLikeActionNameList = "/auth/V1.8.8/action/selectLikeActionNameList";
    public static final String Network_SelectLiveRoomTypeSubjectList = "/open/V1.8.2/piaLiveRoom/selectLiveRoomTypeSubjectList";
    public static final String Network_SelectMapSubGList = "/auth/V1.9.2/aiWorldGame/selectMapSubGList";
    public static final String Network_SelectMemoirsDialogList = "/auth/V1.9.2/aiWorldGame/selectMemoirsDialogList";
    public static final String Network_SelectMergeBranchList = "/auth/V1.8.5/avatarEvent/selectMergeBranchList";
    public static final String Network_SelectMissionList = "/open/V1.7.4/mission/selectMissionList";
    public static final String Network_SelectMyLegionList = "/open/V1.6.9/legion/selectMyLegionList";
    public static final String Network_SelectMyOtherRoleList = "/auth/V1.9.0/avatar/selectMyOtherRoleList";
    public static final String Network_SelectMyPlaceList = "/auth/V1.8.3/avatar/findMyPlaces";
    public static final String Network_SelectMyRoleList = "/auth/V1.9.3/avatar/selectMyRoleList";
    public static final String Network_SelectNpcList = "/auth/V1.8.5/avatarEvent/selectNpcList";
    public static final String Network_SelectOnHookDialogList = "/auth/V1.9.2/aiWorldGame/selectOnHookDialogList";
    public static final String Network_SelectOnHookEgList = "/auth/V1.9.2/aiWorldGame/selectOnHookEgList";
    public static final String Network_SelectOnHookHelpEgList = "/auth/V1.9.2/aiWorldGame/selectOnHookHelpEgList";
    public static final String Network_SelectOnlookerRoleList = "/auth/V1.8.4/avatarLiveRoom/selectOnlookerRoleList";
    public static final String Network_SelectOnlookerUserList = "/auth/V1.8.2/piaLiveRoom/selectOnlookerUserList";
    public static final String Network_SelectPartyList = "/open/V1.8.4/homePage/selectPartyList";
    public static final String Network_SelectPassiveEventDialogList = "/auth/V1.8.3/avatar/selectPassiveEventDialogList";
    public static final String Network_SelectPiaDramaDetailRoomList = "/auth/V1.8.1/piaRoom/selectPiaDramaDetailRoomList";
    public static final String Network_SelectPiaFriendRoomList = "/auth/V1.8.0/piaRoom/selectPiaFriendRoomList";
    public static final String Network_SelectPiaGameDramaInfo = "/auth/V1.8.0/piaGame/selectPiaGameDramaInfo";
    public static final String Network_SelectPiaGameVideoWordList = "/auth/V1.8.1/piaGame/selectPiaGameVideoWordList";
    public static final String Network_SelectPiaLiveRoomOnlookerList = "/auth/V1.8.2/piaLiveRoom/selectPiaLiveRoomOnlookerList";
    public static final String Network_SelectPiaLiveRoomOnlookerListByVisitor = "/open/V1.8.2/piaLiveRoom/selectPiaLiveRoomOnlookerListByVisitor";
    public static final String Network_SelectPiaLiveRoomSign2List = "/open/V1.8.2/piaLiveRoom/selectPiaLiveRoomSign2List";
    public static final String Network_SelectPiaLiveRoomUnSignList = "/open/V1.8.2/piaLiveRoom/selectPiaLiveRoomUnSignList";
    public static final String Network_SelectPiaRoleList = "/auth/V1.8.2/piaLiveRoom/selectPiaRoleList";
    public static final String Network_SelectPickRoleList = "/auth/V1.8.5/avatarChannel/selectPickRoleList";
    public static final String Network_SelectPlaySkillList = "/auth/V1.8.2/piaLiveRoom/selectPlaySkillList";
    public static final String Network_SelectPosterList = "/auth/V1.8.4/avatar/selectPosterList";
    public static final String Network_SelectProductDiamondList = "/open/v1.8.1/product/selectProductDiamondList";
    public static final String Network_SelectPropAssignRoleDetail = "/auth/V1.7.1/prop/selectPropAssignRoleDetail";
    public static final String Network_SelectPropAssignRoleList = "/open/V1.7.1/prop/selectPropAssignRoleList";
    public static final String Network_SelectPropBackpackList = "/auth/V1.7.1/prop/selectPropBackpackList";
    public static final String Network_SelectProtectFriendRoleList = "/auth/V1.9.2/aiWorldGame/selectProtectFriendRoleList";
    public static final String Network_SelectProtectorHelpList = "/auth/V1.9.2/aiWorldGame/selectProtectorHelpList";
    public static final String Network_SelectRecommendLegionList = "/auth/V1.6.9/legion/selectRecommendLegionList";
    public static final String Network_SelectRecommendRoleEventList = "/auth/V1.8.3/avatar/selectRecommendRoleEventList";
    public static final String Network_SelectRecommendRoleList = "/open/V1.8.5/avatarWorld/selectRecommendRoleList";
    public static final String Network_SelectRoleList = "/open/V1.6.8/list/selectRoleList";
    public static final String Network_SelectRoleListByUserId = "/open/V1.8.4/avatar/selectRoleListByUserId";
    public static final String Network_SelectRoleModelGList = "/auth/V1.9.2/aiWorldGame/selectRoleModelGList";
    public static final String Network_SelectRoleStandUrlList = "/auth/V1.9.1/avatar/selectRoleStandUrlList";
    public static final String Network_SelectRoleWishList = "/open/V1.9.1/avatar/findRoleWish";
    public static final String Network_SelectRoomShowList = "/open/V1.8.3/avatarLiveRoom/selectRoomShowList";
    public static final String Network_SelectScoreBoardList = "/auth/V1.8.2/piaLiveRoom/selectScoreBoardList";
    public static final String Network_SelectScriptDialogAllList = "/auth/V1.9.3/scriptGame/selectScriptDialogAllList";
    public static final String Network_SelectScriptDialogList = "/auth/V1.9.3/scriptGame/selectScriptDialogList";
    public static final String Network_SelectScriptPlayedList = "/auth/V1.9.3/scriptGame/selectScriptPlayedList";
    public static final String Network_SelectScriptPlayingList = "/auth/V1.9.3/scriptGame/selectScriptPlayingList";
    public static final String Network_SelectScriptPlayingMoreList = "/auth/V1.9.3/scriptGame/selectScriptPlayingMoreList";
    public static final String Network_SelectSelfieFriendRoleList = "/auth/V1.9.0/avatar/selectSelfieFriendRoleList";
    public static final String Network_SelectSelfiePosterList = "/auth/V1.9.0/avatar/selectSelfiePosterList";
    public static final String Network_SelectStickersList = "/auth/V1.8.5/emoji/selectStickersList";
    public static final String Network_SelectSubWorldRoleList = "/auth/V1.8.3/avatarWorld/selectRoleList";
    public static final String Network_SelectSubjectList = "/open/V1.8.3/avatarChannel/selectSubjectList";
    public static final String Network_SelectTemplateEventList = "/auth/V1.8.5/avatarEvent/selectTemplateEventList";
    public static final String Network_SelectTopList = "/open/V1.6.8/list/selectTopList";
    public static final String Network_SelectUnityFile = "/open/v1.0.0/unityFile/selectUnityFile";
    public static final String Network_SelectUnreadInterviewEventList = "/auth/V1.8.6/avatarEvent/selectUnreadInterviewEventList";
    public static final String Network_SelectUserBankcardList = "/auth/V1.8.3/userBankcard/selectUserBankcardList";
    public static final String Network_SelectUserFansList = "/auth/V1.8.3/avatarWorld/selectUserFansList";
    public static final String Network_SelectUserFocusList = "/auth/V1.8.3/avatarWorld/selectUserFocusList";
    public static final String Network_SelectUserPlayInfoList = "/auth/V1.9.2/aiWorldGame/selectUserPlayInfoList";
    public static final String Network_SelectUserWithdrawList = "/auth/V1.8.3/userWithdraw/selectUserWithdrawList";
    public static final String Network_SelectValidMissionSign = "/open/V1.7.5/mission/selectValidMissionSign";
    public static final String Network_SelectValidMissionSignDetailList = "/auth/V1.7.5/mission/selectValidMissionSignDetailList";
    public static final String Network_SelectVcAiWorldList = "/auth/V1.9.3/aiWorldGame/selectVcAiWorldList";
    public static final String Network_SelectVideoPageListByVisitor = "/open/V1.8.2/piaLiveRoom/selectVideoPageListByVisitor";
    public static final String Network_SelectVirtualDubServiceList = "/open/V1.7.1/tts/selectVirtualDubServiceList";
    public static final String Network_SelectVisitRoleRecordList = "/auth/V1.8.8/avatar/selectVisitRoleRecordList";
    public static final String Network_SelectWorldEventChooseList = "/open/V1.8.3/avatarWorld/selectWorldEventChooseList";
    public static final String Network_SelectWorldList = "/open/V1.8.4/avatarWorld/selectWorldList";
    public static final String Network_SelectWorldMainEventList = "/auth/V1.8.5/avatarEvent/selectWorldMainEventList";
    public static final String Network_SelectWorldRoleList = "/auth/V1.8.5/avatarWorld/selectWorldRoleList";
    public static final String Network_SelectWorldUnVisitEventList = "/auth/V1.8.3/avatarWorld/selectWorldUnVisitEventList";
    public static final String Network_SelectWorldUserCalList = "/auth/V1.8.5/avatarWorld/selectWorldUserCalList";
    public static final String Network_SelfieDub = "/auth/V1.9.0/avatar/selfieDub";
    public static final String Network_SendActiveChat = "/auth/V1.8.8/avatar/sendActiveChat";
    public static final String Network_SendAiChat = "/auth/V1.8.8/avatar/sendAiChat";
    public static final String Network_SendImEffect = "/auth/V1.8.8/avatarLiveRoom/sendImEffect";
    public static final String Network_ShareAddPower = "/auth/V1.8.6/userCapital/shareAddPower";
    public static final String Network_ShareAiChatVideo = "/auth/V1.8.9/avatar/shareAiChatVideo";
    public static final String Network_StartDramaG = "/auth/V1.9.2/aiWorldGame/startDramaG";
    public static final String Network_StartInstanceG = "/auth/V1.9.2/aiWorldGame/startInstanceG";
    public static final String Network_StartOnHookG = "/auth/V1.9.2/aiWorldGame/startOnHookG";
    public static final String Network_StartScriptGame = "/auth/V1.9.3/scriptGame/startScriptGame";
    public static final String Network_SubWorldModifyWorld = "/auth/V1.8.3/avatarWorld/modifyWorld";
    public static final String Network_SubmitComplation = "/open/v1.3.0/complation/add";
    public static final String Network_SuspendMatchRoom = "/auth/V1.8.0/piaRoom/suspendMatchRoom";
    public static final String Network_TemplateAnswerEg = "/auth/V1.8.5/avatarEvent/templateAnswerEg";
    public static final String Network_TheatreListByRoleTypeWithMsgCount = "/auth/v1.0.0/theatre/listByRoleTypeWithMsgCount";
    public static final String Network_TheatreScriptDelete = "/auth/v1.1.6/theatreScript/deleteScript";
    public static final String Network_TouchBodyByAiChat = "/auth/V1.8.8/avatar/touchBodyByAiChat";
    public static final String Network_TouchHead = "/auth/V1.8.6/avatar/touchHead";
    public static final String Network_TouchHeadByAiChat = "/auth/V1.8.8/avatar/touchHeadByAiChat";
    public static final String Network_TouristJoinLiveRoomByVisitor = "/open/V1.8.4/avatarLiveRoom/joinLiveRoomByVisitor";
    public static final String Network_TouristQuitRoomByVisitor = "/open/V1.8.3/avatarLiveRoom/quitRoomByVisitor";
    public static final String Network_TransferLiveRoomOwner = "/auth/V1.8.2/piaLiveRoom/transferLiveRoomOwner";
    public static final String Network_TriggerReset = "/auth/V1.9.2/avatar/triggerReset";
    public static final String Network_U3dProp_list = "/auth/v1.0.0/itemCategory/findChildren";
    public static final String Network_UnitySelectRoleSuitList = "/open/V1.9.1/avatar/selectRoleSuitList";
    public static final String Network_UpdateEventLike = "/auth/V1.8.3/avatar/updateEventLike";
    public static final String Network_UploadFileToOSS = "/auth/v1.0.0/oss/findUrl4Upload";
    public static final String Network_UploadScreenshot = "/auth/V1.8.9/avatar/uploadStandScreenshot";
    public static final String Network_UrgeAiSetSuit = "/auth/V1.8.8/avatar/urgeAiSetSuit";
    public static final String Network_UrgeEvent = "/auth/V1.9.3/avatarEvent/urgeEvent";
    public static final String Network_UrgeUpdate = "/auth/V1.8.6/avatarWorld/urgeRoleUpdate";
    public static final String Network_UseActProp = "/auth/V1.9.2/aiWorldGame/useActProp";
    public static final String Network_UseApPotions = "/auth/V1.8.3/avatar/useAvatarHpProp";
    public static final String Network_UseOrnament = "/auth/v1.8.4/ornament/useOrnament";
    public static final String Network_UseOrnamentHead = "/open/v1.7.2/ornament/useOrnamentHead";
    public static final String Network_UseOrnamentTitle = "/open/v1.7.2/ornament/useOrnamentTitle";
    public static final String Network_UseRoleCard = "/auth/V1.8.9/avatar/useRoleCard";
    public static final String Network_UserFollowgetFriend = "/auth/v1.6.5/userFollow/getFriend";
    public static final String Network_VisitEventAddFeel = "/auth/V1.8.5/avatarEvent/addFeelByVisitEvent";
    public static final String Network_VisitInterviewEvent = "/auth/V1.8.6/avatarEvent/visitInterviewEvent";
    public static final String Network_VisitMainEventChk = "/auth/V1.8.9/avatarEvent/visitMainEventChk";
    public static final String Network_VisitRoleEvent = "/auth/V1.8.5/avatarEvent/visitRoleEvent";
    public static final String Network_VoteGameOver = "/auth/V1.8.0/piaGame/voteGameOver";
    public static final String Network_VoteRouteOption = "/auth/V1.8.0/piaGame/voteRouteOption";
    public static final String Network_WithDrawCanncel = "/auth/V1.8.3/userWithdraw/withDrawCanncel";
    public static final String Network_YesJoinLegion = "/auth/V1.6.9/legion/yesJoinLegion";
    public static final String Network_backRoom = "/auth/V1.8.0/piaRoom/backRoom";
    public static final String Network_changeRole = "/auth/v1.1.5/theatreRole/changeRole";
    public static final String Network_commonConfigSelect = "/open/V1.7.7/commonConfig/selectConfig";
    public static final String Network_fdetail = "/open/v1.1.3/theatre/detail";
    public static final String Network_findNoEmpower = "/auth/v1.1.5/userEmpower/findNoEmpower";
    public static final String Network_getStandUrl = "/auth/V1.8.3/avatar/getStandUrl";
    public static final String Network_missionWatchAds = "/auth/V1.7.7/mission/watchAds";
    public static final String Network_personProficiency = "/auth/V1.4.7/userOfPersonProficiency/list";
    public static final String Network_sensitivewd = "/open/v4/sensitivewd/ck";
    public static final String Pia_BizBanner = "/open/V1.8.9/banner/findBizBannerList";
    public static final String Tnps_ModifyLikeAssistantIsRead = "/auth/v1.8.6/tnps/modifyLikeAssistantIsRead";
    public static final String Tnps_PushRecord = "/auth/v1.8.3/tnps/modifyRedDotIsRead";
    public static final String Tnps_SelectCommentRedDotList_DotList = "/auth/v1.8.3/tnps/selectCommentList";
    public static final String Tnps_SelectVlogLicke_DotList = "/auth/v1.8.6/tnps/selectLikeAssistantList";
    public static final String Tnps_SelectVlogRed_DotList = "/auth/v1.8.3/tnps/selectUpdateRemindList";

}
