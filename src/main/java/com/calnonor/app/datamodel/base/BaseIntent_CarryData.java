/*
 * Bundles a large set of independent values into one Parcelable object so they can travel together
 * through an Android Parcel: nested Parcelable objects, typed lists, strings, boxed and primitive
 * numbers, flags and a long array. Callers fill it through setters. writeToParcel flattens the
 * fields in one fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. No method reads another field or enforces relations between fields.
 * The shared rules are the wire order and the per-type encodings for nullable numbers and
 * three-state Booleans, so any added, removed or reordered field must change both the constructor
 * and writeToParcel identically.
 */
package com.calnonor.app.datamodel.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnonor.app.datamodel.AiDelHistory;
import com.calnonor.app.datamodel.AiWorldInstanceList;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDramaResponse;
import com.calnonor.app.datamodel.AvatarAiWorldExploreStyleResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldPropResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskResponse;
import com.calnonor.app.datamodel.AvatarCrewListResponse;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.AvatarFriendResponse;
import com.calnonor.app.datamodel.AvatarScriptBestResponse;
import com.calnonor.app.datamodel.AvatarScriptResponse;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.AvatarSelfieDetailResponse;
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.BranchVideoListBean;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddDrama;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AddRoleMessage;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_BindCardList;
import com.calnonor.app.datamodel.Entity_Bind_Subject;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_EventDialogEntityList;
import com.calnonor.app.datamodel.Entity_EventMyMain;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_Game_List;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.datamodel.Entity_Invitation_FollowChannel;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_Master;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_Play;
import com.calnonor.app.datamodel.Entity_Ran_KingHide;
import com.calnonor.app.datamodel.Entity_RecommendVideo;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Sub_WorldList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_TheatreScript;
import com.calnonor.app.datamodel.Entity_To_AvatarHouse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.Entity_VisitRoleEvent;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.Entity_WithdrawList;
import com.calnonor.app.datamodel.FindAiDrawPannelData;
import com.calnonor.app.datamodel.IpListBean;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.Network_FindAcatarHomeRole;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PersonModelListBean;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;
import com.calnonor.app.datamodel.PiaRoom_Result_End;
import com.calnonor.app.datamodel.RoundBean;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.VcStorySelectResponse;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.networkutils.networkmodel.Network_FindAvlPlayList_Response;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds each value as a private field with a plain getter and setter; nothing here validates
 * values or ties one field to another. There are two ways to build an instance. The public
 * no-argument constructor keeps the field initializers, for instance pageNum 1, windowType 0 and
 * several empty lists. The Parcel constructor assigns every field from what the writer sent, so
 * initializer defaults only matter for objects built directly. Getters return the stored
 * references, so a caller that mutates a returned list, array or nested object changes this
 * instance too.
 */
public class BaseIntent_CarryData implements Parcelable {

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Parcel reads are purely
     * positional: each call consumes the next value whichever field the writer meant it for. One
     * read out of step shifts every later field and usually ends in wrong values or a runtime
     * exception. Field initializers run before this body, but every field is assigned below, so
     * none of those defaults survive unparcelling. It is protected, so it is reachable from
     * CREATOR and from subclasses.
     */
    protected BaseIntent_CarryData(Parcel in) {
        // Each readParcelable pairs with a writeParcelable of the same field in writeToParcel. The
        // declared type's class loader is passed so the class name stored in the parcel can be
        // resolved to a class. A null written by the sender comes back as null, so each
        // nested-object field keeps its nullness across the round trip.
        entityUser = in.readParcelable(Entity_User.class.getClassLoader());
        avatarAiWorldResponse = in.readParcelable(AvatarAiWorldResponse.class.getClassLoader());
        avatarAiWorldGResponse = in.readParcelable(AvatarAiWorldGResponse.class.getClassLoader());
        avatarAiWorldMapResponse = in.readParcelable(AvatarAiWorldMapResponse.class.getClassLoader());
        avatarAiWorldMapSubResponse = in.readParcelable(AvatarAiWorldMapSubResponse.class.getClassLoader());
        avatarAiWorldTaskResponse = in.readParcelable(AvatarAiWorldTaskResponse.class.getClassLoader());
        userPlayInfo = in.readParcelable(UserPlayInfo.class.getClassLoader());
        avatarAiWorldRoleResponse = in.readParcelable(AvatarAiWorldRoleResponse.class.getClassLoader());
        avatarAiWorldPropResponse = in.readParcelable(AvatarAiWorldPropResponse.class.getClassLoader());
        avatarAiWorldDramaDialogResponse = in.readParcelable(AvatarAiWorldDramaDialogResponse.class.getClassLoader());
        avatarAiWorldDramaResponse = in.readParcelable(AvatarAiWorldDramaResponse.class.getClassLoader());
        aiWorldMapSubGResponse = in.readParcelable(AiWorldMapSubGResponse.class.getClassLoader());
        aiWorldInstanceList = in.readParcelable(AiWorldInstanceList.class.getClassLoader());
        avatarAiWorldExploreStyleResponse = in.readParcelable(AvatarAiWorldExploreStyleResponse.class.getClassLoader());
        // readString gives back null when the sender's string was null, so string fields keep
        // their nullness.
        fileUrl = in.readString();
        tempEntityTheatre = in.readParcelable(Entity_Theatre.class.getClassLoader());
        entity_sub_worldList = in.readParcelable(Entity_Sub_WorldList.class.getClassLoader());
        game_list = in.readParcelable(Entity_Game_List.class.getClassLoader());
        tempTheatreRole = in.readParcelable(Entity_TheatreRole.class.getClassLoader());
        joinRoomBean = in.readParcelable(Entity_JoinRoomBean.class.getClassLoader());
        curSubDrama = in.readParcelable(Entity_CurSubDrama.class.getClassLoader());
        piaGameVideoResponse = in.readParcelable(PiaGameVideoResponse.class.getClassLoader());
        networkPiaDramaDetail = in.readParcelable(Network_PiaDramaDetail.class.getClassLoader());
        piaLiveRoomVideoResponse = in.readParcelable(PiaLiveRoomVideoResponse.class.getClassLoader());
        findPiaRecord = in.readParcelable(Entity_FindPiaRecord.class.getClassLoader());
        avatarScriptRoleResponse = in.readParcelable(AvatarScriptRoleResponse.class.getClassLoader());
        // createTypedArrayList reads a count and then builds each element with the given CREATOR.
        // A count of -1, which writeTypedList emits for a null list, yields null rather than an
        // empty list. Elements are written without class names, so the CREATOR here must belong to
        // the list's declared element type; swapping it for another type's CREATOR misreads every
        // element and every field after the list.
        carryTheatreScript = in.createTypedArrayList(Entity_TheatreScript.CREATOR);
        piaLiveRoomVideoResponseList = in.createTypedArrayList(PiaLiveRoomVideoResponse.CREATOR);
        avatarAiWorldGResponseList = in.createTypedArrayList(AvatarAiWorldGResponse.CREATOR);
        imageModList = in.createTypedArrayList(ImageModBean.CREATOR);
        interactionVideo = in.readParcelable(Entity_InteractionVideo.class.getClassLoader());
        // Nested object reads and list reads are interleaved here exactly as the writes are;
        // interactionVideo sits between two lists on both sides, so moving it on one side alone
        // breaks the lists that follow.
        piaRoomResultEndList = in.createTypedArrayList(PiaRoom_Result_End.CREATOR);
        interaction_branchBeans = in.createTypedArrayList(Entity_Interaction_Branch.CREATOR);
        piaGameVideoResponseList = in.createTypedArrayList(PiaGameVideoResponse.CREATOR);
        branchVideoList = in.createTypedArrayList(BranchVideoListBean.CREATOR);
        // This list is declared with element type AvatarAiWorldDialogResponse, so that CREATOR is
        // used here, not the one of AvatarAiWorldDramaDialogResponse, the type of the single field
        // read earlier. Changing the list's element type means changing this CREATOR too.
        avatarAiWorldDramaDialogResponseArrayList = in.createTypedArrayList(AvatarAiWorldDialogResponse.CREATOR);
        avatarScriptTitleDialogDetailResponseArrayList = in.createTypedArrayList(AvatarScriptTitleDialogDetailResponse.CREATOR);
        avatarAiWorldDialogResponseList = in.createTypedArrayList(AvatarAiWorldDialogResponse.CREATOR);
        avatarScriptBestResponseArrayList = in.createTypedArrayList(AvatarScriptBestResponse.CREATOR);
        avatarScriptTitleDialogDetailResponseList = in.createTypedArrayList(AvatarScriptTitleDialogDetailResponse.CREATOR);
        ranKingHides = in.createTypedArrayList(Entity_Ran_KingHide.CREATOR);
        tempEntityVideo = in.readParcelable(Entity_Video.class.getClassLoader());
        tempPlay = in.readParcelable(Entity_Play.class.getClassLoader());
        tempIP = in.readParcelable(Entity_IP.class.getClassLoader());
        tempProficiency = in.readParcelable(Entity_PersonModelProficiency.class.getClassLoader());
        ipListBean = in.readParcelable(IpListBean.class.getClassLoader());
        personModelListBean = in.readParcelable(PersonModelListBean.class.getClassLoader());
        // Nullable Integer encoding: a leading byte says whether a value follows. Example:
        // labelsEditType 5 is written as byte 1 then int 5 and read back as 5. A null is written
        // as byte 0 alone, and the int read is skipped, so the next field starts at the right
        // place.
        if (in.readByte() == 0) {
            labelsEditType = null;
        } else {
            labelsEditType = in.readInt();
        }
        // Object_Label, and Object_GoalWeb further down, are used without an import, so they
        // resolve from this same package; each needs a public CREATOR for these reads to compile.
        carryLabelObjects = in.createTypedArrayList(Object_Label.CREATOR);
        carrbindSubjectList = in.createTypedArrayList(Entity_Bind_Subject.CREATOR);
        carryVlogList = in.createTypedArrayList(Entity_Vlog.CREATOR);
        tempInteractionVideos = in.createTypedArrayList(Entity_InteractionVideo.CREATOR);
        moderatorList = in.createTypedArrayList(Entity_Master.CREATOR);
        aiDelHistoryList = in.createTypedArrayList(AiDelHistory.CREATOR);
        // From here primitive int and long fields are read with no presence byte, because the
        // writer always emits them; they can never come back as null, only as 0 or the value that
        // was set.
        MainTab_Goal = in.readInt();
        toTargetAct = in.readString();
        toResultAct = in.readString();
        groupMessageList = in.readString();
        // The nullable Long ids use the same flag-then-value pattern as labelsEditType. Example:
        // userID 42 arrives as byte 1 followed by the long 42. A null userID arrives as byte 0
        // with no long after it, so the field stays null and the next check reads the following
        // flag.
        if (in.readByte() == 0) {
            userID = null;
        } else {
            userID = in.readLong();
        }
        if (in.readByte() == 0) {
            videoID = null;
        } else {
            videoID = in.readLong();
        }
        if (in.readByte() == 0) {
            piaLiveRoomPlayerId = null;
        } else {
            piaLiveRoomPlayerId = in.readLong();
        }
        if (in.readByte() == 0) {
            interactionVideoExId = null;
        } else {
            interactionVideoExId = in.readLong();
        }
        if (in.readByte() == 0) {
            scriptId = null;
        } else {
            scriptId = in.readLong();
        }
        // subjectId and questionCommentId are primitive longs, so unlike scriptId before them and
        // ipId after them they carry no presence byte, and an unset value arrives as 0.
        subjectId = in.readLong();
        questionCommentId = in.readLong();
        if (in.readByte() == 0) {
            ipId = null;
        } else {
            ipId = in.readLong();
        }
        // These four ids are primitive too and are read unconditionally, in the same order as the
        // four writeLong calls that send them.
        piaDramaId = in.readLong();
        piaSubDramaId = in.readLong();
        piaRoomId = in.readLong();
        piaGameVideoId = in.readLong();
        openVideo = in.readString();
        // roomType and isVideo are ints, isVideo included, so they are read with readInt and not
        // as bytes.
        roomType = in.readInt();
        isVideo = in.readInt();
        roleName = in.readString();
        phoneNum = in.readString();
        // Three-state Boolean decoding: byte 0 means null, byte 1 means true, and any other value
        // means false; the writer sends 2 for false. Example: false is written as 2, so the
        // temporary holds 2, which is not 0 and not 1, and the field becomes false.
        byte tmpIsNeedCompleteData = in.readByte();
        isNeedCompleteData = tmpIsNeedCompleteData == 0 ? null : tmpIsNeedCompleteData == 1;
        goalWeb = in.readParcelable(Object_GoalWeb.class.getClassLoader());
        QuestionFileUrl = in.readString();
        interactionEventQuestionTitle = in.readString();
        // Primitive booleans travel as single bytes, and any non-zero value reads as true; the
        // writer only ever sends 1 or 0 for these.
        activityType = in.readByte() != 0;
        isFirstStep = in.readByte() != 0;
        isOnlookers = in.readByte() != 0;
        isEventType = in.readByte() != 0;
        uploadedIsShowDialog = in.readByte() != 0;
        isSpeaker = in.readByte() != 0;
        ismMic = in.readByte() != 0;
        // Same three-state decoding as isNeedCompleteData, so a null isCompleteVideoEditing comes
        // back as null rather than turning into false.
        byte tmpIsCompleteVideoEditing = in.readByte();
        isCompleteVideoEditing = tmpIsCompleteVideoEditing == 0 ? null : tmpIsCompleteVideoEditing == 1;
        // createLongArray reads a length and then the values. A length of -1, which writeLongArray
        // writes for a null array, returns null, so a null scriptIdArray stays null and an empty
        // array stays empty.
        scriptIdArray = in.createLongArray();
        // windowType starts as 0 from its initializer, but that default is overwritten here. If
        // the sender had set it to null, the flag byte is 0 and the field ends up null, not 0.
        if (in.readByte() == 0) {
            windowType = null;
        } else {
            windowType = in.readInt();
        }
        if (in.readByte() == 0) {
            worksType = null;
        } else {
            worksType = in.readInt();
        }
        if (in.readByte() == 0) {
            theatreType = null;
        } else {
            theatreType = in.readInt();
        }
        // playEntity and carryOSSUploadFile are types from other packages; the class loader taken
        // from each declared class lets readParcelable resolve them.
        playEntity = in.readParcelable(Network_FindAvlPlayList_Response.class.getClassLoader());
        carryOSSUploadFile = in.readParcelable(OSS_Local_FileBeUpload.class.getClassLoader());
        // position is a plain int read between two nested-object reads; it is declared before
        // playEntity, but only the read and write order counts, never the declaration order.
        position = in.readInt();
        entity_subject = in.readParcelable(Entity_Subject.class.getClassLoader());
        entity_vlog = in.readParcelable(Entity_Vlog.class.getClassLoader());
        script_videoList = in.readParcelable(Entity_Script_videoList.class.getClassLoader());
        // unityFunctionType, personModelId and envModelId are primitives read directly, followed
        // by a run of strings that may each be null.
        unityFunctionType = in.readInt();
        personModelId = in.readLong();
        envModelId = in.readLong();
        effectId = in.readString();
        filterId = in.readString();
        recommendActionId = in.readString();
        recommendActionTagId = in.readString();
        recommendWords = in.readString();
        recommendProp = in.readString();
        piaHint = in.readString();
        // Four primitive booleans, each one byte on the wire, in the same order as their writes.
        isWakeupInputBox = in.readByte() != 0;
        isGame = in.readByte() != 0;
        isRelease = in.readByte() != 0;
        isMatching = in.readByte() != 0;
        subjectOssFileUrl = in.readString();
        subjectScriptContent = in.readString();
        unityResetContent = in.readString();
        takeList = in.readString();
        // postsType is an int between strings and booleans; the alternation of types must match
        // the writer exactly, since a readInt where a string was written misreads everything after
        // it.
        postsType = in.readInt();
        quicklyPerformInPosts = in.readByte() != 0;
        piaNovice = in.readByte() != 0;
        loginType = in.readInt();
        // width and height are strings, not numbers, and are carried as-is; nothing here parses
        // them.
        width = in.readString();
        height = in.readString();
        url = in.readString();
        videoHaveWords = in.readInt();
        videoHaveHumanVoice = in.readInt();
        // screenType is the only nullable Integer in this stretch and is read with a presence byte
        // before its int.
        if (in.readByte() == 0) {
            screenType = null;
        } else {
            screenType = in.readInt();
        }
        ossRequestId = in.readString();
        vlog_Detils = in.readByte() != 0;
        // eventId and roleId are primitive longs, so 0 stands for both unset and a real 0.
        eventId = in.readLong();
        roleId = in.readLong();
        personModel = in.readParcelable(Entity_PersonModel_ES.class.getClassLoader());
        recommendVideo = in.readParcelable(Entity_RecommendVideo.class.getClassLoader());
        bindCardList = in.readParcelable(Entity_BindCardList.class.getClassLoader());
        withdrawList = in.readParcelable(Entity_WithdrawList.class.getClassLoader());
        // videoClipFunctionType, then selectedIpId before avatarWorldId, the same order as the
        // fields and the writes.
        videoClipFunctionType = in.readInt();
        selectedIpId = in.readLong();
        avatarWorldId = in.readLong();
        selectedIpName = in.readString();
        cover = in.readString();
        itemName = in.readString();
        realName = in.readString();
        iDNumber = in.readString();
        bankcard = in.readString();
        shopMain_name = in.readString();
        scriptTask = in.readString();
        transcribeJson = in.readString();
        actionList = in.readString();
        roleAvatarData = in.readString();
        // A run of primitive booleans and ints; inserting a field here needs its matching write at
        // the same position among the writes.
        isAddBranch = in.readByte() != 0;
        isVlogUpdate = in.readByte() != 0;
        againEditType = in.readInt();
        vlogListType = in.readByte() != 0;
        isUpdate = in.readByte() != 0;
        isAddVideo = in.readByte() != 0;
        istQuickVideo = in.readByte() != 0;
        isLiveAddVideo = in.readByte() != 0;
        reedit = in.readInt();
        reApValue = in.readInt();
        pageNum = in.readInt();
        functionCode = in.readInt();
        modellingType = in.readInt();
        inletMark = in.readInt();
        ncreaseFeelValue = in.readInt();
        // piaLiveRoomId is a primitive long, unlike piaLiveRoomPlayerId, which is boxed and
        // flagged.
        piaLiveRoomId = in.readLong();
        // Nested objects that start null on a directly built object; an unset one arrives as null
        // here.
        temp_Legion = in.readParcelable(Entity_Legion.class.getClassLoader());
        temp_SubWorld = in.readParcelable(Entity_Sub_World.class.getClassLoader());
        subWorldAllUserList = in.readParcelable(Entity_Sub_WorldAllUserList.class.getClassLoader());
        addRole = in.readParcelable(Entity_AddRole.class.getClassLoader());
        avatarSelfieResponse = in.readParcelable(AvatarSelfieResponse.class.getClassLoader());
        findAiDrawPannelData = in.readParcelable(FindAiDrawPannelData.class.getClassLoader());
        customRole = in.readParcelable(Entity_CustomRole.class.getClassLoader());
        eventSchemaList = in.readParcelable(Entity_EventSchemaList.class.getClassLoader());
        eventMyMain = in.readParcelable(Entity_EventMyMain.class.getClassLoader());
        selectFriendList = in.readParcelable(Entity_SelectFriendList.class.getClassLoader());
        avatarFriendResponse = in.readParcelable(AvatarFriendResponse.class.getClassLoader());
        invitation_followChannel = in.readParcelable(Entity_Invitation_FollowChannel.class.getClassLoader());
        // These list fields have empty ArrayList initializers, but the read result replaces them.
        // If the sender's list was null it arrives as null, so code handling an unparcelled object
        // cannot rely on the initializers being in place.
        eventDialogEntityLists = in.createTypedArrayList(Entity_EventDialogEntityList.CREATOR);
        dialogEntityLists = in.createTypedArrayList(Entity_DialogEntityList.CREATOR);
        entity_visitRoleEvents = in.createTypedArrayList(Entity_VisitRoleEvent.CREATOR);
        messageList = in.createTypedArrayList(Entity_AddRoleMessage.CREATOR);
        roundBeanList = in.createTypedArrayList(RoundBean.CREATOR);
        // Another stretch of nested objects, each resolved by class name through its own class
        // loader.
        entityList = in.readParcelable(EntityList.class.getClassLoader());
        avatarHouse = in.readParcelable(Entity_AvatarHouse.class.getClassLoader());
        myPlaceListBean = in.readParcelable(MyPlaceListBean.class.getClassLoader());
        to_avatarHouse = in.readParcelable(Entity_To_AvatarHouse.class.getClassLoader());
        findAvatarHomeRoleBean = in.readParcelable(Network_FindAcatarHomeRole.class.getClassLoader());
        findChannelRoom = in.readParcelable(Entity_FindChannelRoom.class.getClassLoader());
        entityAddDrama = in.readParcelable(Entity_AddDrama.class.getClassLoader());
        avatarAiChatVideoDetailResponse = in.readParcelable(AvatarAiChatVideoDetailResponse.class.getClassLoader());
        avatarSelfieDetailResponse = in.readParcelable(AvatarSelfieDetailResponse.class.getClassLoader());
        avatarFindDataResponse = in.readParcelable(AvatarFindDataResponse.class.getClassLoader());
        avatarCrewListResponse = in.readParcelable(AvatarCrewListResponse.class.getClassLoader());
        avatarScriptResponse = in.readParcelable(AvatarScriptResponse.class.getClassLoader());
        vcStorySelectResponse = in.readParcelable(VcStorySelectResponse.class.getClassLoader());
        // isWordGuide is the last single value read before the two string lists.
        isWordGuide = in.readByte() != 0;
        // createStringArrayList returns null when the writer's list was null, a count of -1;
        // otherwise it returns a new ArrayList of the strings, with null entries kept as null.
        msgContent = in.createStringArrayList();
        avatarCrewIdArrayList = in.createStringArrayList();
    }

    /**
     * Flattens every field into dest in the order the Parcel constructor reads them. The flags
     * argument is forwarded to each nested writeParcelable, while the writeTypedList calls pass no
     * flags, so list elements never see it. Nothing is validated or skipped: null objects, lists,
     * arrays and strings are each written with their type's null marker so the reader stays in
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents, or a null marker
        // when the field is null; that name is what the class loader in the constructor resolves.
        dest.writeParcelable(entityUser, flags);
        dest.writeParcelable(avatarAiWorldResponse, flags);
        dest.writeParcelable(avatarAiWorldGResponse, flags);
        dest.writeParcelable(avatarAiWorldMapResponse, flags);
        dest.writeParcelable(avatarAiWorldMapSubResponse, flags);
        dest.writeParcelable(avatarAiWorldTaskResponse, flags);
        dest.writeParcelable(userPlayInfo, flags);
        dest.writeParcelable(avatarAiWorldRoleResponse, flags);
        dest.writeParcelable(avatarAiWorldPropResponse, flags);
        dest.writeParcelable(avatarAiWorldDramaDialogResponse, flags);
        dest.writeParcelable(avatarAiWorldDramaResponse, flags);
        dest.writeParcelable(aiWorldMapSubGResponse, flags);
        dest.writeParcelable(aiWorldInstanceList, flags);
        dest.writeParcelable(avatarAiWorldExploreStyleResponse, flags);
        // writeString accepts null, and the reader gets null back.
        dest.writeString(fileUrl);
        dest.writeParcelable(tempEntityTheatre, flags);
        dest.writeParcelable(entity_sub_worldList, flags);
        dest.writeParcelable(game_list, flags);
        dest.writeParcelable(tempTheatreRole, flags);
        dest.writeParcelable(joinRoomBean, flags);
        dest.writeParcelable(curSubDrama, flags);
        dest.writeParcelable(piaGameVideoResponse, flags);
        dest.writeParcelable(networkPiaDramaDetail, flags);
        dest.writeParcelable(piaLiveRoomVideoResponse, flags);
        dest.writeParcelable(findPiaRecord, flags);
        dest.writeParcelable(avatarScriptRoleResponse, flags);
        // writeTypedList writes the element count, or -1 for a null list, then each element's own
        // contents without a class name. An element whose runtime class is a subclass of the
        // declared type is rebuilt on the reading side by the declared type's CREATOR.
        dest.writeTypedList(carryTheatreScript);
        dest.writeTypedList(piaLiveRoomVideoResponseList);
        dest.writeTypedList(avatarAiWorldGResponseList);
        dest.writeTypedList(imageModList);
        // interactionVideo is written between list writes, matching its read position between the
        // list reads.
        dest.writeParcelable(interactionVideo, flags);
        dest.writeTypedList(piaRoomResultEndList);
        dest.writeTypedList(interaction_branchBeans);
        dest.writeTypedList(piaGameVideoResponseList);
        dest.writeTypedList(branchVideoList);
        // Written from a List of AvatarAiWorldDialogResponse, the same element type as the CREATOR
        // the constructor uses for it.
        dest.writeTypedList(avatarAiWorldDramaDialogResponseArrayList);
        dest.writeTypedList(avatarScriptTitleDialogDetailResponseArrayList);
        dest.writeTypedList(avatarAiWorldDialogResponseList);
        dest.writeTypedList(avatarScriptBestResponseArrayList);
        dest.writeTypedList(avatarScriptTitleDialogDetailResponseList);
        dest.writeTypedList(ranKingHides);
        dest.writeParcelable(tempEntityVideo, flags);
        dest.writeParcelable(tempPlay, flags);
        dest.writeParcelable(tempIP, flags);
        dest.writeParcelable(tempProficiency, flags);
        dest.writeParcelable(ipListBean, flags);
        dest.writeParcelable(personModelListBean, flags);
        // The null test has to come before writeInt, because writeInt takes a primitive and
        // unboxing a null Integer throws NullPointerException. The flag byte written first tells
        // the reader whether to read the int.
        if (labelsEditType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(labelsEditType);
        }
        // Lists here may be null by default (carryLabelObjects, carrbindSubjectList,
        // tempInteractionVideos) or empty (moderatorList, aiDelHistoryList); each is sent exactly
        // as it stands.
        dest.writeTypedList(carryLabelObjects);
        dest.writeTypedList(carrbindSubjectList);
        dest.writeTypedList(carryVlogList);
        dest.writeTypedList(tempInteractionVideos);
        dest.writeTypedList(moderatorList);
        dest.writeTypedList(aiDelHistoryList);
        // MainTab_Goal and the three strings after it are written unconditionally.
        dest.writeInt(MainTab_Goal);
        dest.writeString(toTargetAct);
        dest.writeString(toResultAct);
        dest.writeString(groupMessageList);
        // Each nullable Long id repeats the presence-byte pattern: a non-null value costs the flag
        // plus a long, a null one only the flag.
        if (userID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(userID);
        }
        if (videoID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(videoID);
        }
        if (piaLiveRoomPlayerId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(piaLiveRoomPlayerId);
        }
        if (interactionVideoExId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(interactionVideoExId);
        }
        if (scriptId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(scriptId);
        }
        // Primitive longs: the reader cannot tell an unset field from a real 0.
        dest.writeLong(subjectId);
        dest.writeLong(questionCommentId);
        if (ipId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(ipId);
        }
        // The four primitive ids, in read order.
        dest.writeLong(piaDramaId);
        dest.writeLong(piaSubDramaId);
        dest.writeLong(piaRoomId);
        dest.writeLong(piaGameVideoId);
        // openVideo and the strings below are written as-is, including null.
        dest.writeString(openVideo);
        dest.writeInt(roomType);
        dest.writeInt(isVideo);
        dest.writeString(roleName);
        dest.writeString(phoneNum);
        // Three-state encoding: null becomes 0, true 1, false 2. Writing false as 2 instead of 0
        // keeps false apart from null, since the reader checks for 0 first. Example: false goes
        // out as 2 and comes back false; null goes out as 0 and comes back null.
        dest.writeByte((byte) (isNeedCompleteData == null ? 0 : isNeedCompleteData ? 1 : 2));
        dest.writeParcelable(goalWeb, flags);
        dest.writeString(QuestionFileUrl);
        dest.writeString(interactionEventQuestionTitle);
        // Plain booleans: 1 for true, 0 for false; unlike the boxed Booleans they have no null
        // state to encode.
        dest.writeByte((byte) (activityType ? 1 : 0));
        dest.writeByte((byte) (isFirstStep ? 1 : 0));
        dest.writeByte((byte) (isOnlookers ? 1 : 0));
        dest.writeByte((byte) (isEventType ? 1 : 0));
        dest.writeByte((byte) (uploadedIsShowDialog ? 1 : 0));
        dest.writeByte((byte) (isSpeaker ? 1 : 0));
        dest.writeByte((byte) (ismMic ? 1 : 0));
        // Same 0/1/2 encoding as isNeedCompleteData.
        dest.writeByte((byte) (isCompleteVideoEditing == null ? 0 : isCompleteVideoEditing ? 1 : 2));
        // writeLongArray accepts null and writes -1 for it, matching createLongArray on the
        // reading side.
        dest.writeLongArray(scriptIdArray);
        // windowType, worksType and theatreType each get their own flag byte. worksType and
        // theatreType have no initializer, so a freshly built object sends flag 0 for both, while
        // windowType sends flag 1 and 0.
        if (windowType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(windowType);
        }
        if (worksType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(worksType);
        }
        if (theatreType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(theatreType);
        }
        dest.writeParcelable(playEntity, flags);
        dest.writeParcelable(carryOSSUploadFile, flags);
        // position is written between carryOSSUploadFile and entity_subject, the same slot it is
        // read from.
        dest.writeInt(position);
        dest.writeParcelable(entity_subject, flags);
        dest.writeParcelable(entity_vlog, flags);
        dest.writeParcelable(script_videoList, flags);
        // unityFunctionType, personModelId and envModelId, then the strings from effectId through
        // piaHint.
        dest.writeInt(unityFunctionType);
        dest.writeLong(personModelId);
        dest.writeLong(envModelId);
        dest.writeString(effectId);
        dest.writeString(filterId);
        dest.writeString(recommendActionId);
        dest.writeString(recommendActionTagId);
        dest.writeString(recommendWords);
        dest.writeString(recommendProp);
        dest.writeString(piaHint);
        // Four primitive booleans in the same order as their reads.
        dest.writeByte((byte) (isWakeupInputBox ? 1 : 0));
        dest.writeByte((byte) (isGame ? 1 : 0));
        dest.writeByte((byte) (isRelease ? 1 : 0));
        dest.writeByte((byte) (isMatching ? 1 : 0));
        dest.writeString(subjectOssFileUrl);
        dest.writeString(subjectScriptContent);
        dest.writeString(unityResetContent);
        dest.writeString(takeList);
        // postsType then two booleans and loginType; the types alternate here, and the reader
        // mirrors each one.
        dest.writeInt(postsType);
        dest.writeByte((byte) (quicklyPerformInPosts ? 1 : 0));
        dest.writeByte((byte) (piaNovice ? 1 : 0));
        dest.writeInt(loginType);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(url);
        dest.writeInt(videoHaveWords);
        dest.writeInt(videoHaveHumanVoice);
        // screenType has no initializer, so an object that never set it sends flag 0 and the
        // reader gets null.
        if (screenType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(screenType);
        }
        dest.writeString(ossRequestId);
        // vlog_Detils as one byte, then eventId and roleId as primitive longs.
        dest.writeByte((byte) (vlog_Detils ? 1 : 0));
        dest.writeLong(eventId);
        dest.writeLong(roleId);
        // From personModel through withdrawList the writes are nested objects, then
        // videoClipFunctionType and the two primitive ids, as in the reader.
        dest.writeParcelable(personModel, flags);
        dest.writeParcelable(recommendVideo, flags);
        dest.writeParcelable(bindCardList, flags);
        dest.writeParcelable(withdrawList, flags);
        dest.writeInt(videoClipFunctionType);
        dest.writeLong(selectedIpId);
        dest.writeLong(avatarWorldId);
        // These strings, from selectedIpName to roleAvatarData, go out unchanged through
        // writeString, each possibly null.
        dest.writeString(selectedIpName);
        dest.writeString(cover);
        dest.writeString(itemName);
        dest.writeString(realName);
        dest.writeString(iDNumber);
        dest.writeString(bankcard);
        dest.writeString(shopMain_name);
        dest.writeString(scriptTask);
        dest.writeString(transcribeJson);
        dest.writeString(actionList);
        dest.writeString(roleAvatarData);
        // Booleans and ints alternate here; againEditType sits between isVlogUpdate and
        // vlogListType on both sides.
        dest.writeByte((byte) (isAddBranch ? 1 : 0));
        dest.writeByte((byte) (isVlogUpdate ? 1 : 0));
        dest.writeInt(againEditType);
        dest.writeByte((byte) (vlogListType ? 1 : 0));
        dest.writeByte((byte) (isUpdate ? 1 : 0));
        dest.writeByte((byte) (isAddVideo ? 1 : 0));
        dest.writeByte((byte) (istQuickVideo ? 1 : 0));
        dest.writeByte((byte) (isLiveAddVideo ? 1 : 0));
        // reedit and reApValue default to 0 and pageNum to 1 on directly built objects; whatever
        // they hold when this runs is what the reader receives.
        dest.writeInt(reedit);
        dest.writeInt(reApValue);
        dest.writeInt(pageNum);
        dest.writeInt(functionCode);
        dest.writeInt(modellingType);
        dest.writeInt(inletMark);
        dest.writeInt(ncreaseFeelValue);
        // piaLiveRoomId is written as a primitive long, with no flag.
        dest.writeLong(piaLiveRoomId);
        // temp_Legion, temp_SubWorld and subWorldAllUserList default to null, so an unset object
        // writes null markers here.
        dest.writeParcelable(temp_Legion, flags);
        dest.writeParcelable(temp_SubWorld, flags);
        dest.writeParcelable(subWorldAllUserList, flags);
        dest.writeParcelable(addRole, flags);
        dest.writeParcelable(avatarSelfieResponse, flags);
        dest.writeParcelable(findAiDrawPannelData, flags);
        dest.writeParcelable(customRole, flags);
        dest.writeParcelable(eventSchemaList, flags);
        dest.writeParcelable(eventMyMain, flags);
        dest.writeParcelable(selectFriendList, flags);
        dest.writeParcelable(avatarFriendResponse, flags);
        dest.writeParcelable(invitation_followChannel, flags);
        // These lists default to empty ArrayLists, so an unset object writes a count of 0 for each
        // and the reader gets empty lists. Setting one to null writes -1, and the reader gets
        // null.
        dest.writeTypedList(eventDialogEntityLists);
        dest.writeTypedList(dialogEntityLists);
        dest.writeTypedList(entity_visitRoleEvents);
        dest.writeTypedList(messageList);
        dest.writeTypedList(roundBeanList);
        // The last run of nested objects, ending with vcStorySelectResponse.
        dest.writeParcelable(entityList, flags);
        dest.writeParcelable(avatarHouse, flags);
        dest.writeParcelable(myPlaceListBean, flags);
        dest.writeParcelable(to_avatarHouse, flags);
        dest.writeParcelable(findAvatarHomeRoleBean, flags);
        dest.writeParcelable(findChannelRoom, flags);
        dest.writeParcelable(entityAddDrama, flags);
        dest.writeParcelable(avatarAiChatVideoDetailResponse, flags);
        dest.writeParcelable(avatarSelfieDetailResponse, flags);
        dest.writeParcelable(avatarFindDataResponse, flags);
        dest.writeParcelable(avatarCrewListResponse, flags);
        dest.writeParcelable(avatarScriptResponse, flags);
        dest.writeParcelable(vcStorySelectResponse, flags);
        // isWordGuide is the last single value before the string lists.
        dest.writeByte((byte) (isWordGuide ? 1 : 0));
        // writeStringList writes the count, or -1 for null, then each string through writeString,
        // so null entries inside the list are kept.
        dest.writeStringList(msgContent);
        dest.writeStringList(avatarCrewIdArrayList);
    }

    /**
     * Returns 0, reporting no special objects such as file descriptors among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when it rebuilds the object from a
     * Parcel, for example through readParcelable; a Parcelable class without it cannot be
     * unparcelled.
     */
    public static final Creator<BaseIntent_CarryData> CREATOR = new Creator<BaseIntent_CarryData>() {
        @Override
        public BaseIntent_CarryData createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, so all field decoding stays in one
            // place.
            return new BaseIntent_CarryData(in);
        }

        @Override
        public BaseIntent_CarryData[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform then fills when
            // reading arrays of this type.
            return new BaseIntent_CarryData[size];
        }
    };

    /**
     * Nested objects start as null; unless set, they are written as null markers and come back
     * null.
     */
    private Entity_User entityUser = null;
    private AvatarAiWorldResponse avatarAiWorldResponse = null;
    private AvatarAiWorldGResponse avatarAiWorldGResponse = null;
    private AvatarAiWorldMapResponse avatarAiWorldMapResponse = null;
    private AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse = null;
    private AvatarAiWorldTaskResponse avatarAiWorldTaskResponse = null;
    private UserPlayInfo userPlayInfo = null;
    private AvatarAiWorldRoleResponse avatarAiWorldRoleResponse = null;
    private AvatarAiWorldPropResponse avatarAiWorldPropResponse = null;
    private AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse = null;
    private AvatarAiWorldDramaResponse avatarAiWorldDramaResponse = null;
    private AiWorldMapSubGResponse aiWorldMapSubGResponse = null;
    private AiWorldInstanceList aiWorldInstanceList = null;
    private AvatarAiWorldExploreStyleResponse avatarAiWorldExploreStyleResponse = null;
    /**
     * Fields from fileUrl on have no explicit initializer, so object and string fields default to
     * null until set.
     */
    private String fileUrl;
    private Entity_Theatre tempEntityTheatre;
    private Entity_Sub_WorldList entity_sub_worldList;
    private Entity_Game_List game_list;
    private Entity_TheatreRole tempTheatreRole;
    private Entity_JoinRoomBean joinRoomBean;
    private Entity_CurSubDrama curSubDrama;
    private PiaGameVideoResponse piaGameVideoResponse;
    private Network_PiaDramaDetail networkPiaDramaDetail;
    private PiaLiveRoomVideoResponse piaLiveRoomVideoResponse;
    private Entity_FindPiaRecord findPiaRecord;
    private AvatarScriptRoleResponse avatarScriptRoleResponse;
    /**
     * A list without an initializer stays null until set, and writeTypedList sends null as -1.
     */
    private List<Entity_TheatreScript> carryTheatreScript;
    private List<PiaLiveRoomVideoResponse> piaLiveRoomVideoResponseList;
    /**
     * Starts as an empty list, so getAvatarAiWorldGResponseList returns non-null on a directly
     * built object; after unparcelling it is null if the sender had set it to null.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
    private List<ImageModBean> imageModList;
    private Entity_InteractionVideo interactionVideo;
    private List<PiaRoom_Result_End> piaRoomResultEndList;
    private List<Entity_Interaction_Branch> interaction_branchBeans;
    private List<PiaGameVideoResponse> piaGameVideoResponseList;
    private List<BranchVideoListBean> branchVideoList;
    /**
     * The five lists from here start as empty ArrayLists. This first one has element type
     * AvatarAiWorldDialogResponse, the same as avatarAiWorldDialogResponseList below.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDramaDialogResponseArrayList = new ArrayList<>();
    private List<AvatarScriptTitleDialogDetailResponse> avatarScriptTitleDialogDetailResponseArrayList = new ArrayList<>();
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();
    private List<AvatarScriptBestResponse> avatarScriptBestResponseArrayList = new ArrayList<>();
    private List<AvatarScriptTitleDialogDetailResponse> avatarScriptTitleDialogDetailResponseList = new ArrayList<>();
    private List<Entity_Ran_KingHide> ranKingHides;
    private Entity_Video tempEntityVideo;
    private Entity_Play tempPlay;
    private Entity_IP tempIP;
    private Entity_PersonModelProficiency tempProficiency;
    private IpListBean ipListBean;
    private PersonModelListBean personModelListBean;
    /**
     * Boxed with a default of 0, so a directly built object sends flag 1 and value 0; it travels
     * as absent only after setLabelsEditType(null).
     */
    private Integer labelsEditType = 0;
    /**
     * Explicitly null, so an unset object writes -1 for these lists and the reader returns null
     * for them.
     */
    private List<Object_Label> carryLabelObjects = null;
    private List<Entity_Bind_Subject> carrbindSubjectList = null;
    private List<Entity_Vlog> carryVlogList;//vlog列表
    private List<Entity_InteractionVideo> tempInteractionVideos = null;
    /**
     * moderatorList and aiDelHistoryList start empty, not null.
     */
    private List<Entity_Master> moderatorList = new ArrayList<>();
    private List<AiDelHistory> aiDelHistoryList = new ArrayList<>();
    /**
     * Its setter assigns without this, because the parameter name differs from the field only in
     * the case of its first letter.
     */
    private int MainTab_Goal;
    private String toTargetAct;
    private String toResultAct;
    private String groupMessageList;
    /**
     * Boxed Longs, so absence is distinct from 0; each is sent with a presence byte.
     */
    private Long userID;
    private Long videoID;
    private Long piaLiveRoomPlayerId;
    private Long interactionVideoExId;
    private Long scriptId;
    /**
     * Primitive longs, so absence cannot be told apart from 0.
     */
    private long subjectId;
    private long questionCommentId;
    private Long ipId;
    private long piaDramaId;
    private long piaSubDramaId;
    private long piaRoomId;
    private long piaGameVideoId;
    private String openVideo;
    private int roomType;
    /**
     * isVideo is an int, not a boolean, defaulting to 0 and sent as a plain int.
     */
    private int isVideo = 0;
    private String roleName;
    private String phoneNum;
    /**
     * Boxed Boolean defaulting to false that can still hold null; the 0/1/2 byte encoding exists
     * to carry all three states.
     */
    private Boolean isNeedCompleteData = false;
    private Object_GoalWeb goalWeb = null;
    private String QuestionFileUrl;
    private String interactionEventQuestionTitle;
    /**
     * Primitive booleans defaulting to false; each travels as one byte. isSpeaker and ismMic below
     * also default to false, implicitly.
     */
    private boolean activityType = false;
    private boolean isFirstStep = false;
    private boolean isOnlookers = false;
    private boolean isEventType = false;
    private boolean uploadedIsShowDialog = false;
    private boolean isSpeaker;
    private boolean ismMic;
    /**
     * Three-state like isNeedCompleteData, defaulting to false.
     */
    private Boolean isCompleteVideoEditing = false;
    /**
     * Null by default; a null array is written as length -1 and read back as null.
     */
    private long[] scriptIdArray = null;//剧本数组
    /**
     * windowType defaults to 0, while worksType and theatreType below default to null, so on a
     * directly built object only windowType is sent with a value.
     */
    private Integer windowType = 0;
    private Integer worksType;
    private Integer theatreType;
    /**
     * Declared before playEntity but read and written after it; declaration order never affects
     * the wire order.
     */
    private int position;
    private Network_FindAvlPlayList_Response playEntity = null;
    private OSS_Local_FileBeUpload carryOSSUploadFile = null;

    /**
     * Nested objects with no initializer, null until set.
     */
    private Entity_Subject entity_subject;
    private Entity_Vlog entity_vlog;
    private Entity_Script_videoList script_videoList;

    /**
     * Primitive ints and longs here start at 0, and the strings at null.
     */
    private int unityFunctionType;
    private long personModelId;
    private long envModelId;
    private String effectId;
    private String filterId;
    private String recommendActionId;
    private String recommendActionTagId;
    private String recommendWords;
    private String recommendProp;
    private String piaHint;
    /**
     * Explicit false defaults; they match the implicit default for boolean.
     */
    private boolean isWakeupInputBox = false;
    private boolean isGame = false;
    private boolean isRelease = false;
    private boolean isMatching = false;
    private String subjectOssFileUrl;
    private String subjectScriptContent;
    private String unityResetContent;
    private String takeList;
    private int postsType;
    private boolean quicklyPerformInPosts = false;
    private boolean piaNovice = false;
    /**
     * loginType is a primitive int; 0 is its value until set.
     */
    private int loginType;
    private String width;
    private String height;
    private String url;
    /**
     * videoHaveWords and videoHaveHumanVoice are ints, sent unconditionally.
     */
    private int videoHaveWords;
    private int videoHaveHumanVoice;
    /**
     * Boxed with no default, so null until set and sent with a presence byte.
     */
    private Integer screenType;
    private String ossRequestId;
    private boolean vlog_Detils = false;
    /**
     * Primitive longs, 0 until set.
     */
    private long eventId;
    private long roleId;
    private Entity_PersonModel_ES personModel;
    private Entity_RecommendVideo recommendVideo;

    private Entity_BindCardList bindCardList;
    private Entity_WithdrawList withdrawList;

    private int videoClipFunctionType;

    /**
     * selectedIpId is declared before avatarWorldId and also written and read first; their getters
     * appear in the opposite order, which has no effect.
     */
    private long selectedIpId;
    private long avatarWorldId;
    private String selectedIpName;
    private String cover;
    private String itemName;
    private String realName;
    private String iDNumber;
    private String bankcard;
    private String shopMain_name;
    private String scriptTask;
    private String transcribeJson;
    private String actionList;
    private String roleAvatarData;
    /**
     * Most of these booleans default to false explicitly; vlogListType and isAddVideo rely on the
     * implicit false.
     */
    private boolean isAddBranch = false;
    private boolean isVlogUpdate = false;
    private int againEditType;
    private boolean vlogListType;
    private boolean isUpdate = false;
    private boolean isAddVideo;
    private boolean istQuickVideo = false;
    private boolean isLiveAddVideo = false;
    /**
     * Explicit defaults here: reedit, reApValue and modellingType 0. functionCode, inletMark and
     * ncreaseFeelValue rely on the implicit 0.
     */
    private int reedit = 0;
    private int reApValue = 0;
    /**
     * pageNum is the only int defaulting to 1 rather than 0. An unparcelled object holds whatever
     * the sender had, which is 1 only if the sender never changed it.
     */
    private int pageNum = 1;
    private int functionCode;
    private int modellingType = 0;
    private int inletMark;
    private int ncreaseFeelValue;
    private long piaLiveRoomId;
    /**
     * Explicitly null nested objects, written as null markers until set.
     */
    private Entity_Legion temp_Legion = null;
    private Entity_Sub_World temp_SubWorld = null;
    private Entity_Sub_WorldAllUserList subWorldAllUserList = null;
    private Entity_AddRole addRole;
    private AvatarSelfieResponse avatarSelfieResponse;
    private FindAiDrawPannelData findAiDrawPannelData;
    private Entity_CustomRole customRole;
    private Entity_EventSchemaList eventSchemaList;
    private Entity_EventMyMain eventMyMain;
    private Entity_SelectFriendList selectFriendList;
    private AvatarFriendResponse avatarFriendResponse;
    private Entity_Invitation_FollowChannel invitation_followChannel;
    /**
     * Lists initialized empty; the constructor's reads replace them, with null if the sender's
     * list was null.
     */
    private List<Entity_EventDialogEntityList> eventDialogEntityLists = new ArrayList<>();
    private List<Entity_DialogEntityList> dialogEntityLists = new ArrayList<>();
    private List<Entity_VisitRoleEvent> entity_visitRoleEvents = new ArrayList<>();
    private List<Entity_AddRoleMessage> messageList = new ArrayList<>();
    private List<RoundBean> roundBeanList = new ArrayList<>();
    private EntityList entityList;
    private Entity_AvatarHouse avatarHouse;
    private MyPlaceListBean myPlaceListBean;
    private Entity_To_AvatarHouse to_avatarHouse;
    private Network_FindAcatarHomeRole findAvatarHomeRoleBean;
    private Entity_FindChannelRoom findChannelRoom;
    private Entity_AddDrama entityAddDrama;
    private AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse;
    private AvatarSelfieDetailResponse avatarSelfieDetailResponse;
    private AvatarFindDataResponse avatarFindDataResponse;
    private AvatarCrewListResponse avatarCrewListResponse;
    private AvatarScriptResponse avatarScriptResponse;
    private VcStorySelectResponse vcStorySelectResponse;
    /**
     * Implicit false.
     */
    private boolean isWordGuide;
    /**
     * String lists initialized empty and sent with writeStringList.
     */
    private List<String> msgContent = new ArrayList<>();
    private List<String> avatarCrewIdArrayList = new ArrayList<>();//组队id

    /**
     * Builds an instance with only the field initializers applied. Lists such as moderatorList
     * start empty, labelsEditType and windowType start at 0, pageNum at 1, and everything else at
     * null, 0 or false.
     */
    public BaseIntent_CarryData() {
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this object and
     * in what a later writeToParcel sends.
     */
    public Entity_User getEntityUser() {
        return entityUser;
    }

    /**
     * Stores the reference without wrapping it; the object's state when writeToParcel runs is what
     * gets sent, not its state at this call.
     */
    public void setEntityUser(Entity_User entityUser) {
        this.entityUser = entityUser;
    }

    public AvatarAiWorldResponse getAvatarAiWorldResponse() {
        return avatarAiWorldResponse;
    }

    public void setAvatarAiWorldResponse(AvatarAiWorldResponse avatarAiWorldResponse) {
        this.avatarAiWorldResponse = avatarAiWorldResponse;
    }

    /**
     * Like the other nested-object getters, returns null when unset or when the sender had null.
     */
    public AvatarAiWorldGResponse getAvatarAiWorldGResponse() {
        return avatarAiWorldGResponse;
    }

    public void setAvatarAiWorldGResponse(AvatarAiWorldGResponse avatarAiWorldGResponse) {
        this.avatarAiWorldGResponse = avatarAiWorldGResponse;
    }

    public AvatarAiWorldMapResponse getAvatarAiWorldMapResponse() {
        return avatarAiWorldMapResponse;
    }

    public void setAvatarAiWorldMapResponse(AvatarAiWorldMapResponse avatarAiWorldMapResponse) {
        this.avatarAiWorldMapResponse = avatarAiWorldMapResponse;
    }

    public AvatarAiWorldMapSubResponse getAvatarAiWorldMapSubResponse() {
        return avatarAiWorldMapSubResponse;
    }

    public void setAvatarAiWorldMapSubResponse(AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse) {
        this.avatarAiWorldMapSubResponse = avatarAiWorldMapSubResponse;
    }

    public AvatarAiWorldTaskResponse getAvatarAiWorldTaskResponse() {
        return avatarAiWorldTaskResponse;
    }

    public void setAvatarAiWorldTaskResponse(AvatarAiWorldTaskResponse avatarAiWorldTaskResponse) {
        this.avatarAiWorldTaskResponse = avatarAiWorldTaskResponse;
    }

    public UserPlayInfo getUserPlayInfo() {
        return userPlayInfo;
    }

    public void setUserPlayInfo(UserPlayInfo userPlayInfo) {
        this.userPlayInfo = userPlayInfo;
    }

    public AvatarAiWorldRoleResponse getAvatarAiWorldRoleResponse() {
        return avatarAiWorldRoleResponse;
    }

    public void setAvatarAiWorldRoleResponse(AvatarAiWorldRoleResponse avatarAiWorldRoleResponse) {
        this.avatarAiWorldRoleResponse = avatarAiWorldRoleResponse;
    }

    public AvatarAiWorldPropResponse getAvatarAiWorldPropResponse() {
        return avatarAiWorldPropResponse;
    }

    public void setAvatarAiWorldPropResponse(AvatarAiWorldPropResponse avatarAiWorldPropResponse) {
        this.avatarAiWorldPropResponse = avatarAiWorldPropResponse;
    }

    public AvatarAiWorldDramaDialogResponse getAvatarAiWorldDramaDialogResponse() {
        return avatarAiWorldDramaDialogResponse;
    }

    public void setAvatarAiWorldDramaDialogResponse(AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse) {
        this.avatarAiWorldDramaDialogResponse = avatarAiWorldDramaDialogResponse;
    }

    /**
     * Getter order here differs from the field and wire order; only the order inside the
     * constructor and writeToParcel affects serialization.
     */
    public AiWorldInstanceList getAiWorldInstanceList() {
        return aiWorldInstanceList;
    }

    public void setAiWorldInstanceList(AiWorldInstanceList aiWorldInstanceList) {
        this.aiWorldInstanceList = aiWorldInstanceList;
    }

    public AvatarAiWorldExploreStyleResponse getAvatarAiWorldExploreStyleResponse() {
        return avatarAiWorldExploreStyleResponse;
    }

    public void setAvatarAiWorldExploreStyleResponse(AvatarAiWorldExploreStyleResponse avatarAiWorldExploreStyleResponse) {
        this.avatarAiWorldExploreStyleResponse = avatarAiWorldExploreStyleResponse;
    }

    public AvatarAiWorldDramaResponse getAvatarAiWorldDramaResponse() {
        return avatarAiWorldDramaResponse;
    }

    public void setAvatarAiWorldDramaResponse(AvatarAiWorldDramaResponse avatarAiWorldDramaResponse) {
        this.avatarAiWorldDramaResponse = avatarAiWorldDramaResponse;
    }

    public AiWorldMapSubGResponse getAiWorldMapSubGResponse() {
        return aiWorldMapSubGResponse;
    }

    public void setAiWorldMapSubGResponse(AiWorldMapSubGResponse aiWorldMapSubGResponse) {
        this.aiWorldMapSubGResponse = aiWorldMapSubGResponse;
    }

    /**
     * May return null, since fileUrl has no initializer and readString keeps a sent null.
     */
    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Entity_Theatre getTempEntityTheatre() {
        return tempEntityTheatre;
    }

    public void setTempEntityTheatre(Entity_Theatre tempEntityTheatre) {
        this.tempEntityTheatre = tempEntityTheatre;
    }

    /**
     * Returns null until set.
     */
    public Entity_Sub_WorldList getEntity_sub_worldList() {
        return entity_sub_worldList;
    }

    public void setEntity_sub_worldList(Entity_Sub_WorldList entity_sub_worldList) {
        this.entity_sub_worldList = entity_sub_worldList;
    }

    public Entity_Game_List getGame_list() {
        return game_list;
    }

    public void setGame_list(Entity_Game_List game_list) {
        this.game_list = game_list;
    }

    public Entity_TheatreRole getTempTheatreRole() {
        return tempTheatreRole;
    }

    public void setTempTheatreRole(Entity_TheatreRole tempTheatreRole) {
        this.tempTheatreRole = tempTheatreRole;
    }

    public Entity_JoinRoomBean getJoinRoomBean() {
        return joinRoomBean;
    }

    public void setJoinRoomBean(Entity_JoinRoomBean joinRoomBean) {
        this.joinRoomBean = joinRoomBean;
    }

    public Entity_CurSubDrama getCurSubDrama() {
        return curSubDrama;
    }

    public void setCurSubDrama(Entity_CurSubDrama curSubDrama) {
        this.curSubDrama = curSubDrama;
    }

    public PiaGameVideoResponse getPiaGameVideoResponse() {
        return piaGameVideoResponse;
    }

    public void setPiaGameVideoResponse(PiaGameVideoResponse piaGameVideoResponse) {
        this.piaGameVideoResponse = piaGameVideoResponse;
    }

    public Network_PiaDramaDetail getNetworkPiaDramaDetail() {
        return networkPiaDramaDetail;
    }

    public void setNetworkPiaDramaDetail(Network_PiaDramaDetail networkPiaDramaDetail) {
        this.networkPiaDramaDetail = networkPiaDramaDetail;
    }

    public PiaLiveRoomVideoResponse getPiaLiveRoomVideoResponse() {
        return piaLiveRoomVideoResponse;
    }

    public void setPiaLiveRoomVideoResponse(PiaLiveRoomVideoResponse piaLiveRoomVideoResponse) {
        this.piaLiveRoomVideoResponse = piaLiveRoomVideoResponse;
    }

    public Entity_FindPiaRecord getFindPiaRecord() {
        return findPiaRecord;
    }

    public void setFindPiaRecord(Entity_FindPiaRecord findPiaRecord) {
        this.findPiaRecord = findPiaRecord;
    }

    public AvatarScriptRoleResponse getAvatarScriptRoleResponse() {
        return avatarScriptRoleResponse;
    }

    public void setAvatarScriptRoleResponse(AvatarScriptRoleResponse avatarScriptRoleResponse) {
        this.avatarScriptRoleResponse = avatarScriptRoleResponse;
    }

    /**
     * May return null: the field has no initializer, and an unparcelled null list stays null.
     */
    public List<Entity_TheatreScript> getCarryTheatreScript() {
        return carryTheatreScript;
    }

    public void setCarryTheatreScript(List<Entity_TheatreScript> carryTheatreScript) {
        this.carryTheatreScript = carryTheatreScript;
    }

    public List<PiaLiveRoomVideoResponse> getPiaLiveRoomVideoResponseList() {
        return piaLiveRoomVideoResponseList;
    }

    public void setPiaLiveRoomVideoResponseList(List<PiaLiveRoomVideoResponse> piaLiveRoomVideoResponseList) {
        this.piaLiveRoomVideoResponseList = piaLiveRoomVideoResponseList;
    }

    /**
     * Non-null on a directly built object unless the setter was given null; after unparcelling,
     * null if the sender's list was null.
     */
    public List<AvatarAiWorldGResponse> getAvatarAiWorldGResponseList() {
        return avatarAiWorldGResponseList;
    }

    /**
     * Passing null here makes writeToParcel send a count of -1 for this list.
     */
    public void setAvatarAiWorldGResponseList(List<AvatarAiWorldGResponse> avatarAiWorldGResponseList) {
        this.avatarAiWorldGResponseList = avatarAiWorldGResponseList;
    }

    /**
     * null until set; an empty list set here travels as a count of 0 and comes back empty, not
     * null.
     */
    public List<ImageModBean> getImageModList() {
        return imageModList;
    }

    public void setImageModList(List<ImageModBean> imageModList) {
        this.imageModList = imageModList;
    }

    public Entity_InteractionVideo getInteractionVideo() {
        return interactionVideo;
    }

    public void setInteractionVideo(Entity_InteractionVideo interactionVideo) {
        this.interactionVideo = interactionVideo;
    }

    /**
     * Returns the live list, or null if never set.
     */
    public List<PiaRoom_Result_End> getPiaRoomResultEndList() {
        return piaRoomResultEndList;
    }

    public void setPiaRoomResultEndList(List<PiaRoom_Result_End> piaRoomResultEndList) {
        this.piaRoomResultEndList = piaRoomResultEndList;
    }

    public List<Entity_Interaction_Branch> getInteraction_branchBeans() {
        return interaction_branchBeans;
    }

    public void setInteraction_branchBeans(List<Entity_Interaction_Branch> interaction_branchBeans) {
        this.interaction_branchBeans = interaction_branchBeans;
    }

    public List<PiaGameVideoResponse> getPiaGameVideoResponseList() {
        return piaGameVideoResponseList;
    }

    public void setPiaGameVideoResponseList(List<PiaGameVideoResponse> piaGameVideoResponseList) {
        this.piaGameVideoResponseList = piaGameVideoResponseList;
    }

    public List<BranchVideoListBean> getBranchVideoList() {
        return branchVideoList;
    }

    public void setBranchVideoList(List<BranchVideoListBean> branchVideoList) {
        this.branchVideoList = branchVideoList;
    }

    /**
     * Returns a list whose elements are AvatarAiWorldDialogResponse, not
     * AvatarAiWorldDramaDialogResponse; callers use the element type declared here.
     */
    public List<AvatarAiWorldDialogResponse> getAvatarAiWorldDramaDialogResponseArrayList() {
        return avatarAiWorldDramaDialogResponseArrayList;
    }

    public void setAvatarAiWorldDramaDialogResponseArrayList(List<AvatarAiWorldDialogResponse> avatarAiWorldDramaDialogResponseArrayList) {
        this.avatarAiWorldDramaDialogResponseArrayList = avatarAiWorldDramaDialogResponseArrayList;
    }

    public List<AvatarScriptTitleDialogDetailResponse> getAvatarScriptTitleDialogDetailResponseArrayList() {
        return avatarScriptTitleDialogDetailResponseArrayList;
    }

    public void setAvatarScriptTitleDialogDetailResponseArrayList(List<AvatarScriptTitleDialogDetailResponse> avatarScriptTitleDialogDetailResponseArrayList) {
        this.avatarScriptTitleDialogDetailResponseArrayList = avatarScriptTitleDialogDetailResponseArrayList;
    }

    public List<AvatarAiWorldDialogResponse> getAvatarAiWorldDialogResponseList() {
        return avatarAiWorldDialogResponseList;
    }

    public void setAvatarAiWorldDialogResponseList(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList) {
        this.avatarAiWorldDialogResponseList = avatarAiWorldDialogResponseList;
    }

    public List<AvatarScriptBestResponse> getAvatarScriptBestResponseArrayList() {
        return avatarScriptBestResponseArrayList;
    }

    public void setAvatarScriptBestResponseArrayList(List<AvatarScriptBestResponse> avatarScriptBestResponseArrayList) {
        this.avatarScriptBestResponseArrayList = avatarScriptBestResponseArrayList;
    }

    public List<AvatarScriptTitleDialogDetailResponse> getAvatarScriptTitleDialogDetailResponseList() {
        return avatarScriptTitleDialogDetailResponseList;
    }

    public void setAvatarScriptTitleDialogDetailResponseList(List<AvatarScriptTitleDialogDetailResponse> avatarScriptTitleDialogDetailResponseList) {
        this.avatarScriptTitleDialogDetailResponseList = avatarScriptTitleDialogDetailResponseList;
    }

    /**
     * null until set.
     */
    public List<Entity_Ran_KingHide> getRanKingHides() {
        return ranKingHides;
    }

    public void setRanKingHides(List<Entity_Ran_KingHide> ranKingHides) {
        this.ranKingHides = ranKingHides;
    }

    public Entity_Video getTempEntityVideo() {
        return tempEntityVideo;
    }

    public void setTempEntityVideo(Entity_Video tempEntityVideo) {
        this.tempEntityVideo = tempEntityVideo;
    }

    public Entity_Play getTempPlay() {
        return tempPlay;
    }

    public void setTempPlay(Entity_Play tempPlay) {
        this.tempPlay = tempPlay;
    }

    public Entity_IP getTempIP() {
        return tempIP;
    }

    public void setTempIP(Entity_IP tempIP) {
        this.tempIP = tempIP;
    }

    public Entity_PersonModelProficiency getTempProficiency() {
        return tempProficiency;
    }

    public void setTempProficiency(Entity_PersonModelProficiency tempProficiency) {
        this.tempProficiency = tempProficiency;
    }

    public IpListBean getIpListBean() {
        return ipListBean;
    }

    public void setIpListBean(IpListBean ipListBean) {
        this.ipListBean = ipListBean;
    }

    public PersonModelListBean getPersonModelListBean() {
        return personModelListBean;
    }

    public void setPersonModelListBean(PersonModelListBean personModelListBean) {
        this.personModelListBean = personModelListBean;
    }

    /**
     * Returns the boxed value, 0 by default but possibly null; unboxing it into an int at the call
     * site throws when it is null.
     */
    public Integer getLabelsEditType() {
        return labelsEditType;
    }

    /**
     * Accepts null; writeToParcel then sends only the flag byte 0.
     */
    public void setLabelsEditType(Integer labelsEditType) {
        this.labelsEditType = labelsEditType;
    }

    /**
     * Null by default, because of the explicit null initializer.
     */
    public List<Object_Label> getCarryLabelObjects() {
        return carryLabelObjects;
    }

    public void setCarryLabelObjects(List<Object_Label> carryLabelObjects) {
        this.carryLabelObjects = carryLabelObjects;
    }

    public List<Entity_Bind_Subject> getCarrbindSubjectList() {
        return carrbindSubjectList;
    }

    public void setCarrbindSubjectList(List<Entity_Bind_Subject> carrbindSubjectList) {
        this.carrbindSubjectList = carrbindSubjectList;
    }

    public List<Entity_Vlog> getCarryVlogList() {
        return carryVlogList;
    }

    public void setCarryVlogList(List<Entity_Vlog> carryVlogList) {
        this.carryVlogList = carryVlogList;
    }

    public List<Entity_InteractionVideo> getTempInteractionVideos() {
        return tempInteractionVideos;
    }

    public void setTempInteractionVideos(List<Entity_InteractionVideo> tempInteractionVideos) {
        this.tempInteractionVideos = tempInteractionVideos;
    }

    /**
     * Empty by default, never null on a directly built object unless set to null.
     */
    public List<Entity_Master> getModeratorList() {
        return moderatorList;
    }

    public void setModeratorList(List<Entity_Master> moderatorList) {
        this.moderatorList = moderatorList;
    }

    public List<AiDelHistory> getAiDelHistoryList() {
        return aiDelHistoryList;
    }

    public void setAiDelHistoryList(List<AiDelHistory> aiDelHistoryList) {
        this.aiDelHistoryList = aiDelHistoryList;
    }

    public int getMainTab_Goal() {
        return MainTab_Goal;
    }

    /**
     * Assigns the capitalized field directly; the parameter name differs from it only in the case
     * of its first letter.
     */
    public void setMainTab_Goal(int mainTab_Goal) {
        MainTab_Goal = mainTab_Goal;
    }

    public String getToTargetAct() {
        return toTargetAct;
    }

    public void setToTargetAct(String toTargetAct) {
        this.toTargetAct = toTargetAct;
    }

    public String getToResultAct() {
        return toResultAct;
    }

    public void setToResultAct(String toResultAct) {
        this.toResultAct = toResultAct;
    }

    public String getGroupMessageList() {
        return groupMessageList;
    }

    public void setGroupMessageList(String groupMessageList) {
        this.groupMessageList = groupMessageList;
    }

    /**
     * null means no id was set or the sender had none; the presence byte keeps null distinct from
     * 0.
     */
    public Long getUserID() {
        return userID;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    /**
     * Same nullable behaviour as getUserID.
     */
    public Long getVideoID() {
        return videoID;
    }

    public void setVideoID(Long videoID) {
        this.videoID = videoID;
    }

    public Long getPiaLiveRoomPlayerId() {
        return piaLiveRoomPlayerId;
    }

    public void setPiaLiveRoomPlayerId(Long piaLiveRoomPlayerId) {
        this.piaLiveRoomPlayerId = piaLiveRoomPlayerId;
    }

    public Long getInteractionVideoExId() {
        return interactionVideoExId;
    }

    public void setInteractionVideoExId(Long interactionVideoExId) {
        this.interactionVideoExId = interactionVideoExId;
    }

    public Long getScriptId() {
        return scriptId;
    }

    public void setScriptId(Long scriptId) {
        this.scriptId = scriptId;
    }

    /**
     * Primitive; returns 0 when never set, with no way to tell that apart from a real 0.
     */
    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public long getQuestionCommentId() {
        return questionCommentId;
    }

    public void setQuestionCommentId(long questionCommentId) {
        this.questionCommentId = questionCommentId;
    }

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public long getPiaDramaId() {
        return piaDramaId;
    }

    public void setPiaDramaId(long piaDramaId) {
        this.piaDramaId = piaDramaId;
    }

    public long getPiaSubDramaId() {
        return piaSubDramaId;
    }

    public void setPiaSubDramaId(long piaSubDramaId) {
        this.piaSubDramaId = piaSubDramaId;
    }

    public long getPiaRoomId() {
        return piaRoomId;
    }

    public void setPiaRoomId(long piaRoomId) {
        this.piaRoomId = piaRoomId;
    }

    public long getPiaGameVideoId() {
        return piaGameVideoId;
    }

    public void setPiaGameVideoId(long piaGameVideoId) {
        this.piaGameVideoId = piaGameVideoId;
    }

    public String getOpenVideo() {
        return openVideo;
    }

    public void setOpenVideo(String openVideo) {
        this.openVideo = openVideo;
    }

    /**
     * roomType is a primitive int, 0 until set.
     */
    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Returns an int, 0 by default.
     */
    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Named without the is prefix; returns false by default, but null after
     * setNeedCompleteData(null) or after unparcelling a null.
     */
    public Boolean getNeedCompleteData() {
        return isNeedCompleteData;
    }

    /**
     * The parameter name lacks the is prefix, so the field is assigned without this.
     */
    public void setNeedCompleteData(Boolean needCompleteData) {
        isNeedCompleteData = needCompleteData;
    }

    /**
     * null unless set, both by default and after a null was sent.
     */
    public Object_GoalWeb getGoalWeb() {
        return goalWeb;
    }

    public void setGoalWeb(Object_GoalWeb goalWeb) {
        this.goalWeb = goalWeb;
    }

    public String getQuestionFileUrl() {
        return QuestionFileUrl;
    }

    /**
     * Parameter and field differ only in the case of the first letter, hence the bare assignment.
     */
    public void setQuestionFileUrl(String questionFileUrl) {
        QuestionFileUrl = questionFileUrl;
    }

    public String getInteractionEventQuestionTitle() {
        return interactionEventQuestionTitle;
    }

    public void setInteractionEventQuestionTitle(String interactionEventQuestionTitle) {
        this.interactionEventQuestionTitle = interactionEventQuestionTitle;
    }

    public boolean isActivityType() {
        return activityType;
    }

    public void setActivityType(boolean activityType) {
        this.activityType = activityType;
    }

    public boolean isFirstStep() {
        return isFirstStep;
    }

    /**
     * Parameter name drops the is prefix, so the assignment needs no this; the same pattern
     * repeats in the boolean setters below.
     */
    public void setFirstStep(boolean firstStep) {
        isFirstStep = firstStep;
    }

    public boolean isOnlookers() {
        return isOnlookers;
    }

    public void setOnlookers(boolean onlookers) {
        isOnlookers = onlookers;
    }

    public boolean isEventType() {
        return isEventType;
    }

    public void setEventType(boolean eventType) {
        isEventType = eventType;
    }

    public boolean isUploadedIsShowDialog() {
        return uploadedIsShowDialog;
    }

    public void setUploadedIsShowDialog(boolean uploadedIsShowDialog) {
        this.uploadedIsShowDialog = uploadedIsShowDialog;
    }

    public boolean isSpeaker() {
        return isSpeaker;
    }

    public void setSpeaker(boolean speaker) {
        isSpeaker = speaker;
    }

    public boolean isIsmMic() {
        return ismMic;
    }

    public void setIsmMic(boolean ismMic) {
        this.ismMic = ismMic;
    }

    /**
     * Like getNeedCompleteData, may return null as well as true or false.
     */
    public Boolean getCompleteVideoEditing() {
        return isCompleteVideoEditing;
    }

    public void setCompleteVideoEditing(Boolean completeVideoEditing) {
        isCompleteVideoEditing = completeVideoEditing;
    }

    /**
     * Returns the array itself, so element writes by the caller change this object.
     */
    public long[] getScriptIdArray() {
        return scriptIdArray;
    }

    /**
     * null is accepted and travels as length -1.
     */
    public void setScriptIdArray(long[] scriptIdArray) {
        this.scriptIdArray = scriptIdArray;
    }

    /**
     * Defaults to 0; worksType and theatreType, by contrast, default to null.
     */
    public Integer getWindowType() {
        return windowType;
    }

    public void setWindowType(Integer windowType) {
        this.windowType = windowType;
    }

    /**
     * null until set.
     */
    public Integer getWorksType() {
        return worksType;
    }

    public void setWorksType(Integer worksType) {
        this.worksType = worksType;
    }

    public Integer getTheatreType() {
        return theatreType;
    }

    public void setTheatreType(Integer theatreType) {
        this.theatreType = theatreType;
    }

    /**
     * null until set, because of the explicit null initializer.
     */
    public Network_FindAvlPlayList_Response getPlayEntity() {
        return playEntity;
    }

    public void setPlayEntity(Network_FindAvlPlayList_Response playEntity) {
        this.playEntity = playEntity;
    }

    public OSS_Local_FileBeUpload getCarryOSSUploadFile() {
        return carryOSSUploadFile;
    }

    public void setCarryOSSUploadFile(OSS_Local_FileBeUpload carryOSSUploadFile) {
        this.carryOSSUploadFile = carryOSSUploadFile;
    }

    /**
     * Returns 0 until set; it is sent as a plain int.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * null until set.
     */
    public Entity_Subject getEntity_subject() {
        return entity_subject;
    }

    public void setEntity_subject(Entity_Subject entity_subject) {
        this.entity_subject = entity_subject;
    }

    public Entity_Vlog getEntity_vlog() {
        return entity_vlog;
    }

    public void setEntity_vlog(Entity_Vlog entity_vlog) {
        this.entity_vlog = entity_vlog;
    }

    public Entity_Script_videoList getScript_videoList() {
        return script_videoList;
    }

    public void setScript_videoList(Entity_Script_videoList script_videoList) {
        this.script_videoList = script_videoList;
    }

    /**
     * Primitive int, 0 until set.
     */
    public int getUnityFunctionType() {
        return unityFunctionType;
    }

    public void setUnityFunctionType(int unityFunctionType) {
        this.unityFunctionType = unityFunctionType;
    }

    public long getPersonModelId() {
        return personModelId;
    }

    public void setPersonModelId(long personModelId) {
        this.personModelId = personModelId;
    }

    public long getEnvModelId() {
        return envModelId;
    }

    public void setEnvModelId(long envModelId) {
        this.envModelId = envModelId;
    }

    /**
     * effectId and filterId are strings, not numbers, and may be null.
     */
    public String getEffectId() {
        return effectId;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getRecommendActionId() {
        return recommendActionId;
    }

    public void setRecommendActionId(String recommendActionId) {
        this.recommendActionId = recommendActionId;
    }

    public String getRecommendActionTagId() {
        return recommendActionTagId;
    }

    public void setRecommendActionTagId(String recommendActionTagId) {
        this.recommendActionTagId = recommendActionTagId;
    }

    public String getRecommendWords() {
        return recommendWords;
    }

    public void setRecommendWords(String recommendWords) {
        this.recommendWords = recommendWords;
    }

    public String getRecommendProp() {
        return recommendProp;
    }

    public void setRecommendProp(String recommendProp) {
        this.recommendProp = recommendProp;
    }

    public String getPiaHint() {
        return piaHint;
    }

    public void setPiaHint(String piaHint) {
        this.piaHint = piaHint;
    }

    /**
     * Defaults to false; sent as one byte.
     */
    public boolean isWakeupInputBox() {
        return isWakeupInputBox;
    }

    public void setWakeupInputBox(boolean wakeupInputBox) {
        isWakeupInputBox = wakeupInputBox;
    }

    public boolean isGame() {
        return isGame;
    }

    public void setGame(boolean game) {
        isGame = game;
    }

    public boolean isRelease() {
        return isRelease;
    }

    public void setRelease(boolean release) {
        isRelease = release;
    }

    public boolean isMatching() {
        return isMatching;
    }

    public void setMatching(boolean matching) {
        isMatching = matching;
    }

    /**
     * null until set.
     */
    public String getSubjectOssFileUrl() {
        return subjectOssFileUrl;
    }

    public void setSubjectOssFileUrl(String subjectOssFileUrl) {
        this.subjectOssFileUrl = subjectOssFileUrl;
    }

    public String getSubjectScriptContent() {
        return subjectScriptContent;
    }

    public void setSubjectScriptContent(String subjectScriptContent) {
        this.subjectScriptContent = subjectScriptContent;
    }

    public String getUnityResetContent() {
        return unityResetContent;
    }

    public void setUnityResetContent(String unityResetContent) {
        this.unityResetContent = unityResetContent;
    }

    public String getTakeList() {
        return takeList;
    }

    public void setTakeList(String takeList) {
        this.takeList = takeList;
    }

    /**
     * Primitive int, 0 until set.
     */
    public int getPostsType() {
        return postsType;
    }

    public void setPostsType(int postsType) {
        this.postsType = postsType;
    }

    public boolean isQuicklyPerformInPosts() {
        return quicklyPerformInPosts;
    }

    public void setQuicklyPerformInPosts(boolean quicklyPerformInPosts) {
        this.quicklyPerformInPosts = quicklyPerformInPosts;
    }

    public boolean isPiaNovice() {
        return piaNovice;
    }

    public void setPiaNovice(boolean piaNovice) {
        this.piaNovice = piaNovice;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * A String, not a number; parsing, if any, happens outside this class.
     */
    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * An int, not a boolean, sent as a plain int.
     */
    public int getVideoHaveWords() {
        return videoHaveWords;
    }

    public void setVideoHaveWords(int videoHaveWords) {
        this.videoHaveWords = videoHaveWords;
    }

    public int getVideoHaveHumanVoice() {
        return videoHaveHumanVoice;
    }

    public void setVideoHaveHumanVoice(int videoHaveHumanVoice) {
        this.videoHaveHumanVoice = videoHaveHumanVoice;
    }

    /**
     * Boxed; null until set, and null again after unparcelling if the sender had null.
     */
    public Integer getScreenType() {
        return screenType;
    }

    public void setScreenType(Integer screenType) {
        this.screenType = screenType;
    }

    public String getOssRequestId() {
        return ossRequestId;
    }

    public void setOssRequestId(String ossRequestId) {
        this.ossRequestId = ossRequestId;
    }

    /**
     * Defaults to false.
     */
    public boolean isVlog_Detils() {
        return vlog_Detils;
    }

    public void setVlog_Detils(boolean vlog_Detils) {
        this.vlog_Detils = vlog_Detils;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    /**
     * null until set.
     */
    public Entity_PersonModel_ES getPersonModel() {
        return personModel;
    }

    public void setPersonModel(Entity_PersonModel_ES personModel) {
        this.personModel = personModel;
    }

    public Entity_BindCardList getBindCardList() {
        return bindCardList;
    }

    public void setBindCardList(Entity_BindCardList bindCardList) {
        this.bindCardList = bindCardList;
    }

    public Entity_WithdrawList getWithdrawList() {
        return withdrawList;
    }

    public void setWithdrawList(Entity_WithdrawList withdrawList) {
        this.withdrawList = withdrawList;
    }

    /**
     * null until set; its field sits before bindCardList even though its getter comes after
     * withdrawList's.
     */
    public Entity_RecommendVideo getRecommendVideo() {
        return recommendVideo;
    }

    public void setRecommendVideo(Entity_RecommendVideo recommendVideo) {
        this.recommendVideo = recommendVideo;
    }

    public int getVideoClipFunctionType() {
        return videoClipFunctionType;
    }

    public void setVideoClipFunctionType(int videoClipFunctionType) {
        this.videoClipFunctionType = videoClipFunctionType;
    }

    /**
     * Getter order has no effect on serialization; avatarWorldId is still written after
     * selectedIpId.
     */
    public long getAvatarWorldId() {
        return avatarWorldId;
    }

    public void setAvatarWorldId(long avatarWorldId) {
        this.avatarWorldId = avatarWorldId;
    }

    public long getSelectedIpId() {
        return selectedIpId;
    }

    public void setSelectedIpId(long selectedIpId) {
        this.selectedIpId = selectedIpId;
    }

    /**
     * null until set.
     */
    public String getSelectedIpName() {
        return selectedIpName;
    }

    public void setSelectedIpName(String selectedIpName) {
        this.selectedIpName = selectedIpName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * The getter and setter use the field name with a lowercase first letter; the value is a plain
     * string, sent unchanged.
     */
    public String getiDNumber() {
        return iDNumber;
    }

    public void setiDNumber(String iDNumber) {
        this.iDNumber = iDNumber;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getShopMain_name() {
        return shopMain_name;
    }

    public void setShopMain_name(String shopMain_name) {
        this.shopMain_name = shopMain_name;
    }

    public String getScriptTask() {
        return scriptTask;
    }

    public void setScriptTask(String scriptTask) {
        this.scriptTask = scriptTask;
    }

    public String getTranscribeJson() {
        return transcribeJson;
    }

    public void setTranscribeJson(String transcribeJson) {
        this.transcribeJson = transcribeJson;
    }

    public String getActionList() {
        return actionList;
    }

    public void setActionList(String actionList) {
        this.actionList = actionList;
    }

    public String getRoleAvatarData() {
        return roleAvatarData;
    }

    public void setRoleAvatarData(String roleAvatarData) {
        this.roleAvatarData = roleAvatarData;
    }

    public boolean isAddBranch() {
        return isAddBranch;
    }

    public void setAddBranch(boolean addBranch) {
        isAddBranch = addBranch;
    }

    public boolean isVlogUpdate() {
        return isVlogUpdate;
    }

    public void setVlogUpdate(boolean vlogUpdate) {
        isVlogUpdate = vlogUpdate;
    }

    /**
     * Primitive int, 0 until set.
     */
    public int getAgainEditType() {
        return againEditType;
    }

    public void setAgainEditType(int againEditType) {
        this.againEditType = againEditType;
    }

    public boolean isVlogListType() {
        return vlogListType;
    }

    public void setVlogListType(boolean vlogListType) {
        this.vlogListType = vlogListType;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public boolean isAddVideo() {
        return isAddVideo;
    }

    public void setAddVideo(boolean addVideo) {
        isAddVideo = addVideo;
    }

    /**
     * Defaults to false explicitly.
     */
    public boolean isIstQuickVideo() {
        return istQuickVideo;
    }

    public void setIstQuickVideo(boolean istQuickVideo) {
        this.istQuickVideo = istQuickVideo;
    }

    public boolean isLiveAddVideo() {
        return isLiveAddVideo;
    }

    public void setLiveAddVideo(boolean liveAddVideo) {
        isLiveAddVideo = liveAddVideo;
    }

    /**
     * Defaults to 0.
     */
    public int getReedit() {
        return reedit;
    }

    public void setReedit(int reedit) {
        this.reedit = reedit;
    }

    public int getReApValue() {
        return reApValue;
    }

    public void setReApValue(int reApValue) {
        this.reApValue = reApValue;
    }

    /**
     * Returns 1 on a directly built object unless changed.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * functionCode has no initializer, so 0 until set.
     */
    public int getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public int getModellingType() {
        return modellingType;
    }

    public void setModellingType(int modellingType) {
        this.modellingType = modellingType;
    }

    public int getInletMark() {
        return inletMark;
    }

    public void setInletMark(int inletMark) {
        this.inletMark = inletMark;
    }

    public int getNcreaseFeelValue() {
        return ncreaseFeelValue;
    }

    public void setNcreaseFeelValue(int ncreaseFeelValue) {
        this.ncreaseFeelValue = ncreaseFeelValue;
    }

    /**
     * Primitive long, unlike the boxed piaLiveRoomPlayerId, so it can never be null.
     */
    public long getPiaLiveRoomId() {
        return piaLiveRoomId;
    }

    public void setPiaLiveRoomId(long piaLiveRoomId) {
        this.piaLiveRoomId = piaLiveRoomId;
    }

    /**
     * null until set.
     */
    public Entity_Legion getTemp_Legion() {
        return temp_Legion;
    }

    public void setTemp_Legion(Entity_Legion temp_Legion) {
        this.temp_Legion = temp_Legion;
    }

    public Entity_Sub_World getTemp_SubWorld() {
        return temp_SubWorld;
    }

    public void setTemp_SubWorld(Entity_Sub_World temp_SubWorld) {
        this.temp_SubWorld = temp_SubWorld;
    }

    public Entity_Sub_WorldAllUserList getSubWorldAllUserList() {
        return subWorldAllUserList;
    }

    public void setSubWorldAllUserList(Entity_Sub_WorldAllUserList subWorldAllUserList) {
        this.subWorldAllUserList = subWorldAllUserList;
    }

    public Entity_AddRole getAddRole() {
        return addRole;
    }

    public void setAddRole(Entity_AddRole addRole) {
        this.addRole = addRole;
    }

    public AvatarSelfieResponse getAvatarSelfieResponse() {
        return avatarSelfieResponse;
    }

    public void setAvatarSelfieResponse(AvatarSelfieResponse avatarSelfieResponse) {
        this.avatarSelfieResponse = avatarSelfieResponse;
    }

    public FindAiDrawPannelData getFindAiDrawPannelData() {
        return findAiDrawPannelData;
    }

    public void setFindAiDrawPannelData(FindAiDrawPannelData findAiDrawPannelData) {
        this.findAiDrawPannelData = findAiDrawPannelData;
    }

    /**
     * null until set.
     */
    public Entity_CustomRole getCustomRole() {
        return customRole;
    }

    public void setCustomRole(Entity_CustomRole customRole) {
        this.customRole = customRole;
    }

    public Entity_EventSchemaList getEventSchemaList() {
        return eventSchemaList;
    }

    public void setEventSchemaList(Entity_EventSchemaList eventSchemaList) {
        this.eventSchemaList = eventSchemaList;
    }

    public Entity_EventMyMain getEventMyMain() {
        return eventMyMain;
    }

    public void setEventMyMain(Entity_EventMyMain eventMyMain) {
        this.eventMyMain = eventMyMain;
    }

    public Entity_SelectFriendList getSelectFriendList() {
        return selectFriendList;
    }

    public void setSelectFriendList(Entity_SelectFriendList selectFriendList) {
        this.selectFriendList = selectFriendList;
    }

    public AvatarFriendResponse getAvatarFriendResponse() {
        return avatarFriendResponse;
    }

    public void setAvatarFriendResponse(AvatarFriendResponse avatarFriendResponse) {
        this.avatarFriendResponse = avatarFriendResponse;
    }

    public Entity_Invitation_FollowChannel getInvitation_followChannel() {
        return invitation_followChannel;
    }

    public void setInvitation_followChannel(Entity_Invitation_FollowChannel invitation_followChannel) {
        this.invitation_followChannel = invitation_followChannel;
    }

    /**
     * These list getters return empty lists by default, and null only after setting null or after
     * unparcelling a null.
     */
    public List<Entity_EventDialogEntityList> getEventDialogEntityLists() {
        return eventDialogEntityLists;
    }

    public void setEventDialogEntityLists(List<Entity_EventDialogEntityList> eventDialogEntityLists) {
        this.eventDialogEntityLists = eventDialogEntityLists;
    }

    public List<Entity_DialogEntityList> getDialogEntityLists() {
        return dialogEntityLists;
    }

    public void setDialogEntityLists(List<Entity_DialogEntityList> dialogEntityLists) {
        this.dialogEntityLists = dialogEntityLists;
    }

    public List<Entity_VisitRoleEvent> getEntity_visitRoleEvents() {
        return entity_visitRoleEvents;
    }

    public void setEntity_visitRoleEvents(List<Entity_VisitRoleEvent> entity_visitRoleEvents) {
        this.entity_visitRoleEvents = entity_visitRoleEvents;
    }

    public List<Entity_AddRoleMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<Entity_AddRoleMessage> messageList) {
        this.messageList = messageList;
    }

    public List<RoundBean> getRoundBeanList() {
        return roundBeanList;
    }

    public void setRoundBeanList(List<RoundBean> roundBeanList) {
        this.roundBeanList = roundBeanList;
    }

    /**
     * null until set.
     */
    public EntityList getEntityList() {
        return entityList;
    }

    public void setEntityList(EntityList entityList) {
        this.entityList = entityList;
    }

    public Entity_AvatarHouse getAvatarHouse() {
        return avatarHouse;
    }

    public void setAvatarHouse(Entity_AvatarHouse avatarHouse) {
        this.avatarHouse = avatarHouse;
    }

    public MyPlaceListBean getMyPlaceListBean() {
        return myPlaceListBean;
    }

    public void setMyPlaceListBean(MyPlaceListBean myPlaceListBean) {
        this.myPlaceListBean = myPlaceListBean;
    }

    public Entity_To_AvatarHouse getTo_avatarHouse() {
        return to_avatarHouse;
    }

    public void setTo_avatarHouse(Entity_To_AvatarHouse to_avatarHouse) {
        this.to_avatarHouse = to_avatarHouse;
    }

    public Network_FindAcatarHomeRole getFindAvatarHomeRoleBean() {
        return findAvatarHomeRoleBean;
    }

    public void setFindAvatarHomeRoleBean(Network_FindAcatarHomeRole findAvatarHomeRoleBean) {
        this.findAvatarHomeRoleBean = findAvatarHomeRoleBean;
    }

    public Entity_FindChannelRoom getFindChannelRoom() {
        return findChannelRoom;
    }

    public void setFindChannelRoom(Entity_FindChannelRoom findChannelRoom) {
        this.findChannelRoom = findChannelRoom;
    }

    /**
     * null until set.
     */
    public Entity_AddDrama getEntityAddDrama() {
        return entityAddDrama;
    }

    public void setEntityAddDrama(Entity_AddDrama entityAddDrama) {
        this.entityAddDrama = entityAddDrama;
    }

    public AvatarAiChatVideoDetailResponse getAvatarAiChatVideoDetailResponse() {
        return avatarAiChatVideoDetailResponse;
    }

    public void setAvatarAiChatVideoDetailResponse(AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse) {
        this.avatarAiChatVideoDetailResponse = avatarAiChatVideoDetailResponse;
    }

    public AvatarSelfieDetailResponse getAvatarSelfieDetailResponse() {
        return avatarSelfieDetailResponse;
    }

    public void setAvatarSelfieDetailResponse(AvatarSelfieDetailResponse avatarSelfieDetailResponse) {
        this.avatarSelfieDetailResponse = avatarSelfieDetailResponse;
    }

    public AvatarFindDataResponse getAvatarFindDataResponse() {
        return avatarFindDataResponse;
    }

    public void setAvatarFindDataResponse(AvatarFindDataResponse avatarFindDataResponse) {
        this.avatarFindDataResponse = avatarFindDataResponse;
    }

    public AvatarCrewListResponse getAvatarCrewListResponse() {
        return avatarCrewListResponse;
    }

    public void setAvatarCrewListResponse(AvatarCrewListResponse avatarCrewListResponse) {
        this.avatarCrewListResponse = avatarCrewListResponse;
    }

    public AvatarScriptResponse getAvatarScriptResponse() {
        return avatarScriptResponse;
    }

    public void setAvatarScriptResponse(AvatarScriptResponse avatarScriptResponse) {
        this.avatarScriptResponse = avatarScriptResponse;
    }

    public VcStorySelectResponse getVcStorySelectResponse() {
        return vcStorySelectResponse;
    }

    public void setVcStorySelectResponse(VcStorySelectResponse vcStorySelectResponse) {
        this.vcStorySelectResponse = vcStorySelectResponse;
    }

    /**
     * Defaults to false; it is the last single value on the wire.
     */
    public boolean isWordGuide() {
        return isWordGuide;
    }

    public void setWordGuide(boolean wordGuide) {
        isWordGuide = wordGuide;
    }

    /**
     * Returns the live list; adding strings to it changes what writeToParcel sends.
     */
    public List<String> getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(List<String> msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * Same defaults and null rules as msgContent; the strings are carried unchanged with
     * writeStringList.
     */
    public List<String> getAvatarCrewIdArrayList() {
        return avatarCrewIdArrayList;
    }

    /**
     * Sets the last value that writeToParcel writes and the constructor reads. A new field
     * appended after it must go at the end of both, so both sides keep the same order.
     */
    public void setAvatarCrewIdArrayList(List<String> avatarCrewIdArrayList) {
        this.avatarCrewIdArrayList = avatarCrewIdArrayList;
    }
}
