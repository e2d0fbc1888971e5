package com.calnonor.app.ui.gameplay.activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.gameplay.dialog.Dialog_EndHookActionResults;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_EndHook;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_MotorResults;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Scene details screen; it is its own View.OnClickListener, so click handling for its views lives
 * in this class.
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {

    /**
     * Set from the intent; null when the extra is absent or the sender left it unset.
     */
    private UserPlayInfo userPlayInfo;

    private ConstraintLayout rl_bg;
    private ScrollView sc_bubbleBg;
    private RelativeLayout rl_img_title;
    private AppCompatImageView img_sceneCover;
    private AppCompatTextView tv_ai_world;
    private ConstraintLayout cl_TitleBg;
    private AppCompatTextView tv_move;
    private AppCompatTextView tv_familiarity;
    private AppCompatImageView img_familiarityTips;
    private AppCompatImageView img_move;
    private AppCompatTextView tv_start_go;
    private ConstraintLayout tv_accelerate;
    private AppCompatTextView tv_ai_SceneName;
    private AppCompatTextView tv_Action_power;
    private AppCompatTextView tv_Action_powerAll;
    private AppCompatTextView tv_ai_worldName;
    private AppCompatTextView tv_powerNumber;
    private AppCompatTextView tv_taskNumber;
    private AppCompatImageView img_add_action_icon;
    private AppCompatImageView img_addPower;
    private AppCompatImageView img_task;
    /**
     * Bubble slots 1 to 10 each have a background, head view, creator name, state title and label
     * field, tied together only by the number at the end of the name.
     */
    private ConstraintLayout img_message_bubble_bg1;
    private View_CustomRoundHeadView crv_message_bubble_head1;
    private AppCompatTextView tv_creatorName1;
    private AppCompatTextView tv_stateTitle1;
    private AppCompatImageView img_leabel1;
    private ConstraintLayout img_message_bubble_bg2;
    private View_CustomRoundHeadView crv_message_bubble_head2;
    private AppCompatTextView tv_creatorName2;
    private AppCompatTextView tv_stateTitle2;
    private AppCompatImageView img_leabel2;
    private ConstraintLayout img_message_bubble_bg3;
    private View_CustomRoundHeadView crv_message_bubble_head3;
    private AppCompatTextView tv_creatorName3;
    private AppCompatTextView tv_stateTitle3;
    private AppCompatImageView img_leabel3;
    private ConstraintLayout img_message_bubble_bg4;
    private View_CustomRoundHeadView crv_message_bubble_head4;
    private AppCompatTextView tv_creatorName4;
    private AppCompatTextView tv_stateTitle4;
    private AppCompatImageView img_leabel4;
    private ConstraintLayout img_message_bubble_bg5;
    private View_CustomRoundHeadView crv_message_bubble_head5;
    private AppCompatTextView tv_creatorName5;
    private AppCompatTextView tv_stateTitle5;
    private AppCompatImageView img_leabel5;
    private ConstraintLayout img_message_bubble_bg6;
    private View_CustomRoundHeadView crv_message_bubble_head6;
    private AppCompatTextView tv_creatorName6;
    private AppCompatTextView tv_stateTitle6;
    private AppCompatImageView img_leabel6;
    private ConstraintLayout img_message_bubble_bg7;
    private View_CustomRoundHeadView crv_message_bubble_head7;
    private AppCompatTextView tv_creatorName7;
    private AppCompatTextView tv_stateTitle7;
    private AppCompatImageView img_leabel7;
    private ConstraintLayout img_message_bubble_bg8;
    private View_CustomRoundHeadView crv_message_bubble_head8;
    private AppCompatTextView tv_creatorName8;
    private AppCompatTextView tv_stateTitle8;
    private AppCompatImageView img_leabel8;
    private ConstraintLayout img_message_bubble_bg9;
    private View_CustomRoundHeadView crv_message_bubble_head9;
    private AppCompatTextView tv_creatorName9;
    private AppCompatTextView tv_stateTitle9;
    private AppCompatImageView img_leabel9;
    private ConstraintLayout img_message_bubble_bg10;
    private View_CustomRoundHeadView crv_message_bubble_head10;
    private AppCompatTextView tv_creatorName10;
    private AppCompatTextView tv_stateTitle10;
    private AppCompatImageView img_leabel10;
    /**
     * Slots 11 to 22 list all their backgrounds first and then their other views; the same numeric
     * suffix links the fields of one slot.
     */
    private ConstraintLayout img_message_bubble_bg11;
    private ConstraintLayout img_message_bubble_bg12;
    private ConstraintLayout img_message_bubble_bg13;
    private ConstraintLayout img_message_bubble_bg14;
    private ConstraintLayout img_message_bubble_bg15;
    private ConstraintLayout img_message_bubble_bg16;
    private ConstraintLayout img_message_bubble_bg17;
    private ConstraintLayout img_message_bubble_bg18;
    private ConstraintLayout img_message_bubble_bg19;
    private ConstraintLayout img_message_bubble_bg20;
    private ConstraintLayout img_message_bubble_bg21;
    private ConstraintLayout img_message_bubble_bg22;
    private AppCompatImageView img_bubble_bg11;
    private AppCompatImageView img_bubble_bg12;
    private AppCompatImageView img_bubble_bg13;
    private AppCompatImageView img_bubble_bg14;
    private AppCompatImageView img_bubble_bg15;
    private AppCompatImageView img_bubble_bg16;
    private AppCompatImageView img_bubble_bg17;
    private AppCompatImageView img_bubble_bg18;
    private AppCompatImageView img_bubble_bg19;
    private AppCompatImageView img_bubble_bg20;
    private AppCompatImageView img_bubble_bg21;
    private AppCompatImageView img_bubble_bg22;
    private View_CustomRoundHeadView crv_message_bubble_head11;
    private AppCompatTextView tv_creatorName11;
    private AppCompatTextView tv_stateTitle11;
    private AppCompatImageView img_leabel11;
    private View_CustomRoundHeadView crv_message_bubble_head12;
    private AppCompatTextView tv_creatorName12;
    private AppCompatTextView tv_stateTitle12;
    private AppCompatImageView img_leabel12;
    private View_CustomRoundHeadView crv_message_bubble_head13;
    private AppCompatTextView tv_creatorName13;
    private AppCompatTextView tv_stateTitle13;
    private AppCompatImageView img_leabel13;
    private View_CustomRoundHeadView crv_message_bubble_head14;
    private AppCompatTextView tv_creatorName14;
    private AppCompatTextView tv_stateTitle14;
    private AppCompatImageView img_leabel14;
    private View_CustomRoundHeadView crv_message_bubble_head15;
    private AppCompatTextView tv_creatorName15;
    private AppCompatTextView tv_stateTitle15;
    private AppCompatImageView img_leabel15;
    private View_CustomRoundHeadView crv_message_bubble_head16;
    private AppCompatTextView tv_creatorName16;
    private AppCompatTextView tv_stateTitle16;
    private AppCompatImageView img_leabel16;
    private View_CustomRoundHeadView crv_message_bubble_head17;
    private AppCompatTextView tv_creatorName17;
    private AppCompatTextView tv_stateTitle17;
    private AppCompatImageView img_leabel17;
    private View_CustomRoundHeadView crv_message_bubble_head18;
    private AppCompatTextView tv_creatorName18;
    private AppCompatTextView tv_stateTitle18;
    private AppCompatImageView img_leabel18;
    private View_CustomRoundHeadView crv_message_bubble_head19;
    private AppCompatTextView tv_creatorName19;
    private AppCompatTextView tv_stateTitle19;
    private AppCompatImageView img_leabel19;
    private View_CustomRoundHeadView crv_message_bubble_head20;
    private AppCompatTextView tv_creatorName20;
    private AppCompatTextView tv_stateTitle20;
    private AppCompatImageView img_leabel20;
    private View_CustomRoundHeadView crv_message_bubble_head21;
    private AppCompatTextView tv_creatorName21;
    private AppCompatTextView tv_stateTitle21;
    private AppCompatImageView img_leabel21;
    private View_CustomRoundHeadView crv_message_bubble_head22;
    private AppCompatTextView tv_creatorName22;
    private AppCompatTextView tv_stateTitle22;
    private AppCompatImageView img_leabel22;
    /**
     * The img_bubble_bg fields for slots 1 to 10 are declared here, apart from the rest of those
     * slots; those for 11 to 22 are declared above.
     */
    private AppCompatImageView img_bubble_bg1;
    private AppCompatImageView img_bubble_bg2;
    private AppCompatImageView img_bubble_bg3;
    private AppCompatImageView img_bubble_bg4;
    private AppCompatImageView img_bubble_bg5;
    private AppCompatImageView img_bubble_bg6;
    private AppCompatImageView img_bubble_bg7;
    private AppCompatImageView img_bubble_bg8;
    private AppCompatImageView img_bubble_bg9;
    private AppCompatImageView img_bubble_bg10;
    private AppCompatImageView img_instruct;
    private AppCompatImageView img_explore;
    private AppCompatImageView img_show_friendsIcon;
    private boolean isShowFriends = true;
    private AppCompatImageView img_show_hook;
    /**
     * These lists start empty rather than null, so they can be iterated before anything fills
     * them.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
    private LinearLayout ll_map_stateBg;
    private List<UserPlayInfo> userPlayInfoList = new ArrayList<>();
    private LinearLayout ll_organizationsBg;
    private LinearLayout ll_friendsBg;
    private LinearLayout ll_moreBg;
    private LinearLayout ll_memory_recordBg;
    /**
     * position, avatarWorldId and avatarAiWorldGameId stay 0 when the intent carries no extra, so
     * 0 cannot be told apart from a real 0 sent by the caller.
     */
    private int position;
    private long avatarWorldId;
    private long avatarAiWorldGameId;
    private Entity_AddRole addRole;
    private AiWorldMapSubGResponse aiWorldMapSubGResponse;
    private View_CustomRoundHeadView crv_vc_Img;
    private AppCompatImageView img_map_vip;
    /**
     * Starts at 0 and is not read from the intent.
     */
    private int isFriend = 0;
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();
    /**
     * The three dialogs start null and are not created in getCurrentIntent, so any use needs a
     * null check or prior creation.
     */
    private Dialog_RoleMap_EndHook dialogRoleMapEndHook = null;
    private Dialog_RoleMap_MotorResults dialogRoleMapMotorResults = null;
    private Dialog_EndHookActionResults dialogEndHookActionResults = null;
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    /**
     * isMemory and isType default to 0; the intent does not set them.
     */
    private int isMemory;
    private int isType;
    private long avatarAiWorldOnHookExecId;
    private AvatarAiWorldRoleInfoGResponse response;
    private AppCompatImageView player_headImg_pendan;
    private SVGAImageView svg_head_portrait;

    /**
     * Copies the launch data out of the intent into fields; in the code shown, this is the only
     * place those fields are assigned.
     */
    @Override
    protected void getCurrentIntent() {
        // The key "INTENT_MODEL" must match the one the sender used with putExtra; any other key
        // returns null and every assignment below is skipped.
        BaseIntent_CarryData baseIntent_CarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        // When the extra is missing, no field is set here: ids and position stay 0, references
        // stay null, and later code has to cope with those defaults.
        if (baseIntent_CarryData != null) {
            // addRole comes from stored preferences, not from the intent, and is read only when
            // the extra is present; without the extra it stays null even if a role is stored.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            // The game id is taken from getPiaDramaId, so the sender must put the game id into
            // that slot of the carried data.
            avatarAiWorldGameId = baseIntent_CarryData.getPiaDramaId();
            aiWorldMapSubGResponse = baseIntent_CarryData.getAiWorldMapSubGResponse();
            avatarAiWorldGResponse = baseIntent_CarryData.getAvatarAiWorldGResponse();
            position = baseIntent_CarryData.getPosition();
            avatarWorldId = baseIntent_CarryData.getAvatarWorldId();
            userPlayInfo = baseIntent_CarryData.getUserPlayInfo();
        }
    }

}
