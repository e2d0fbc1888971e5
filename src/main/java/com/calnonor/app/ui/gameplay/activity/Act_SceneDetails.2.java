package com.calnonor.app.ui.gameplay.activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

/***
 * AI未来场景探索-场景详情界面
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {

    /**
     * These are 22 bubble backgrounds kept apart from the img_message_bubble_bg containers. They
     * are bound in their own block at the end of initView, not inside each slot's block.
     */
    private AppCompatImageView img_bubble_bg1, img_bubble_bg2, img_bubble_bg3, img_bubble_bg4, img_bubble_bg5, img_bubble_bg6, img_bubble_bg7, img_bubble_bg8, img_bubble_bg9, img_bubble_bg10, img_bubble_bg11, img_bubble_bg12, img_bubble_bg13, img_bubble_bg14, img_bubble_bg15, img_bubble_bg16, img_bubble_bg17, img_bubble_bg18, img_bubble_bg19, img_bubble_bg20, img_bubble_bg21, img_bubble_bg22;
    /**
     * Kept as a field because initView changes its background alpha right after the lookup.
     */
    private ConstraintLayout cl_TitleBg;
    private AppCompatImageView img_leabel1, img_leabel2, img_leabel3, img_leabel4, img_leabel5, img_leabel6, img_leabel7, img_leabel8, img_leabel9, img_leabel10, img_leabel11, img_leabel12, img_leabel13, img_leabel14, img_leabel15, img_leabel16, img_leabel17, img_leabel18, img_leabel19, img_leabel20, img_leabel21, img_leabel22;
    /**
     * The round head image for each numbered message bubble.
     */
    private View_CustomRoundHeadView crv_message_bubble_head1, crv_message_bubble_head2, crv_message_bubble_head3, crv_message_bubble_head4, crv_message_bubble_head5, crv_message_bubble_head6, crv_message_bubble_head7, crv_message_bubble_head8, crv_message_bubble_head9, crv_message_bubble_head10, crv_message_bubble_head11, crv_message_bubble_head12, crv_message_bubble_head13, crv_message_bubble_head14, crv_message_bubble_head15, crv_message_bubble_head16, crv_message_bubble_head17, crv_message_bubble_head18, crv_message_bubble_head19, crv_message_bubble_head20, crv_message_bubble_head21, crv_message_bubble_head22;
    /**
     * Despite the img_ prefix, these are ConstraintLayout containers, not images. The layout
     * element for each id must really be a ConstraintLayout, or the assignment fails.
     */
    private ConstraintLayout img_message_bubble_bg1, img_message_bubble_bg2, img_message_bubble_bg3, img_message_bubble_bg10, img_message_bubble_bg11, img_message_bubble_bg12, img_message_bubble_bg13, img_message_bubble_bg14, img_message_bubble_bg15, img_message_bubble_bg16, img_message_bubble_bg17, img_message_bubble_bg18, img_message_bubble_bg19, img_message_bubble_bg20, img_message_bubble_bg21, img_message_bubble_bg22;
    private AppCompatImageView img_familiarityTips, img_instruct, img_explore, img_map_vip, img_addPower, img_add_action_icon, img_move;
    private View_CustomRoundHeadView crv_vc_Img;

    /**
     * Binds every widget of this screen to its field. It must run after the layout is set as the
     * content view, because before that every findViewById call returns null. Any id the layout
     * lacks also leaves its field null, with no error until the field is used.
     */
    @Override
    protected void initView() {
        // This is done before any view lookup, so the registration has already happened even if a
        // lookup below throws.
        addActivity(this);

        // findViewById is generic and takes its return type from the field it is assigned to. If
        // the view in the layout has a different class than the declared field, a
        // ClassCastException is thrown here at runtime, not at compile time.
        rl_bg                                   = findViewById(R.id.rl_bg);
        tv_familiarity                          = findViewById(R.id.tv_familiarity);
        img_familiarityTips                     = findViewById(R.id.img_familiarityTips);
        img_task                                = findViewById(R.id.img_task);
        img_instruct                            = findViewById(R.id.img_instruct);
        tv_taskNumber                           = findViewById(R.id.tv_taskNumber);
        ll_map_stateBg                          = findViewById(R.id.ll_map_stateBg);
        ll_friendsBg                            = findViewById(R.id.ll_friendsBg);
        img_sceneCover                          = findViewById(R.id.img_sceneCover);
        tv_ai_worldName                         = findViewById(R.id.tv_ai_worldName);
        tv_ai_SceneName                         = findViewById(R.id.tv_ai_SceneName);
        tv_powerNumber                          = findViewById(R.id.tv_powerNumber);
        tv_Action_power                         = findViewById(R.id.tv_Action_power);
        tv_Action_powerAll                      = findViewById(R.id.tv_Action_powerAll);
        crv_vc_Img                              = findViewById(R.id.crv_vc_Img);
        img_explore                             = findViewById(R.id.img_explore);
        img_show_hook                           = findViewById(R.id.img_show_hook);
        img_show_friendsIcon                    = findViewById(R.id.img_show_friendsIcon);
        img_map_vip                             = findViewById(R.id.img_map_vip);
        img_addPower                            = findViewById(R.id.img_addPower);
        ll_moreBg                               = findViewById(R.id.ll_moreBg);
        ll_organizationsBg                      = findViewById(R.id.ll_organizationsBg);
        ll_memory_recordBg                      = findViewById(R.id.ll_memory_recordBg);
        tv_start_go                             = findViewById(R.id.tv_start_go);
        tv_accelerate                           = findViewById(R.id.tv_accelerate);
        img_move                                = findViewById(R.id.img_move);
        tv_move                                 = findViewById(R.id.tv_move);
        cl_TitleBg                              = findViewById(R.id.cl_TitleBg);
        // This must come after cl_TitleBg is assigned. getBackground() returns null when the view
        // has no background, and this call would then throw. Alpha runs from 0 (transparent) to
        // 255 (opaque), so 230 leaves the title bar about 90% opaque (230 / 255 ≈ 0.90).
        cl_TitleBg.getBackground().setAlpha(230);                               //背景设置透明度
        img_add_action_icon                     = findViewById(R.id.img_add_action_icon);
        rl_img_title                            = findViewById(R.id.rl_img_title);
        sc_bubbleBg                             = findViewById(R.id.sc_bubbleBg);
        tv_ai_world                             = findViewById(R.id.tv_ai_world);
        player_headImg_pendan                   = findViewById(R.id.player_headImg_pendan);
        svg_head_portrait                       = findViewById(R.id.svg_head_portrait);
        // Each numbered slot is bound as five views in the same order: container, head, label,
        // state title, creator name. Blocks 1 to 22 repeat this, so a new slot needs all five ids
        // in the layout.
        img_message_bubble_bg1                  = findViewById(R.id.img_message_bubble_bg1);
        crv_message_bubble_head1                = findViewById(R.id.crv_message_bubble_head1);
        img_leabel1                             = findViewById(R.id.img_leabel1);
        tv_stateTitle1                          = findViewById(R.id.tv_stateTitle1);
        tv_creatorName1                         = findViewById(R.id.tv_creatorName1);
        img_message_bubble_bg2                  = findViewById(R.id.img_message_bubble_bg2);
        crv_message_bubble_head2                = findViewById(R.id.crv_message_bubble_head2);
        img_leabel2                             = findViewById(R.id.img_leabel2);
        tv_stateTitle2                          = findViewById(R.id.tv_stateTitle2);
        tv_creatorName2                         = findViewById(R.id.tv_creatorName2);
        img_message_bubble_bg3                  = findViewById(R.id.img_message_bubble_bg3);
        crv_message_bubble_head3                = findViewById(R.id.crv_message_bubble_head3);
        img_leabel3                             = findViewById(R.id.img_leabel3);
        tv_stateTitle3                          = findViewById(R.id.tv_stateTitle3);
        tv_creatorName3                         = findViewById(R.id.tv_creatorName3);
        img_message_bubble_bg4                  = findViewById(R.id.img_message_bubble_bg4);
        crv_message_bubble_head4                = findViewById(R.id.crv_message_bubble_head4);
        img_leabel4                             = findViewById(R.id.img_leabel4);
        tv_stateTitle4                          = findViewById(R.id.tv_stateTitle4);
        tv_creatorName4                         = findViewById(R.id.tv_creatorName4);
        img_message_bubble_bg5                  = findViewById(R.id.img_message_bubble_bg5);
        crv_message_bubble_head5                = findViewById(R.id.crv_message_bubble_head5);
        img_leabel5                             = findViewById(R.id.img_leabel5);
        tv_stateTitle5                          = findViewById(R.id.tv_stateTitle5);
        tv_creatorName5                         = findViewById(R.id.tv_creatorName5);
        img_message_bubble_bg6                  = findViewById(R.id.img_message_bubble_bg6);
        crv_message_bubble_head6                = findViewById(R.id.crv_message_bubble_head6);
        img_leabel6                             = findViewById(R.id.img_leabel6);
        tv_stateTitle6                          = findViewById(R.id.tv_stateTitle6);
        tv_creatorName6                         = findViewById(R.id.tv_creatorName6);
        img_message_bubble_bg7                  = findViewById(R.id.img_message_bubble_bg7);
        crv_message_bubble_head7                = findViewById(R.id.crv_message_bubble_head7);
        img_leabel7                             = findViewById(R.id.img_leabel7);
        tv_stateTitle7                          = findViewById(R.id.tv_stateTitle7);
        tv_creatorName7                         = findViewById(R.id.tv_creatorName7);
        img_message_bubble_bg8                  = findViewById(R.id.img_message_bubble_bg8);
        crv_message_bubble_head8                = findViewById(R.id.crv_message_bubble_head8);
        img_leabel8                             = findViewById(R.id.img_leabel8);
        tv_stateTitle8                          = findViewById(R.id.tv_stateTitle8);
        tv_creatorName8                         = findViewById(R.id.tv_creatorName8);
        img_message_bubble_bg9                  = findViewById(R.id.img_message_bubble_bg9);
        crv_message_bubble_head9                = findViewById(R.id.crv_message_bubble_head9);
        img_leabel9                             = findViewById(R.id.img_leabel9);
        tv_stateTitle9                          = findViewById(R.id.tv_stateTitle9);
        tv_creatorName9                         = findViewById(R.id.tv_creatorName9);
        img_message_bubble_bg10                 = findViewById(R.id.img_message_bubble_bg10);
        crv_message_bubble_head10               = findViewById(R.id.crv_message_bubble_head10);
        img_leabel10                            = findViewById(R.id.img_leabel10);
        tv_stateTitle10                         = findViewById(R.id.tv_stateTitle10);
        tv_creatorName10                        = findViewById(R.id.tv_creatorName10);
        img_message_bubble_bg11                 = findViewById(R.id.img_message_bubble_bg11);
        crv_message_bubble_head11               = findViewById(R.id.crv_message_bubble_head11);
        img_leabel11                            = findViewById(R.id.img_leabel11);
        tv_stateTitle11                         = findViewById(R.id.tv_stateTitle11);
        tv_creatorName11                        = findViewById(R.id.tv_creatorName11);
        img_message_bubble_bg12                 = findViewById(R.id.img_message_bubble_bg12);
        crv_message_bubble_head12               = findViewById(R.id.crv_message_bubble_head12);
        img_leabel12                            = findViewById(R.id.img_leabel12);
        tv_stateTitle12                         = findViewById(R.id.tv_stateTitle12);
        tv_creatorName12                        = findViewById(R.id.tv_creatorName12);
        img_message_bubble_bg13                 = findViewById(R.id.img_message_bubble_bg13);
        crv_message_bubble_head13               = findViewById(R.id.crv_message_bubble_head13);
        img_leabel13                            = findViewById(R.id.img_leabel13);
        tv_stateTitle13                         = findViewById(R.id.tv_stateTitle13);
        tv_creatorName13                        = findViewById(R.id.tv_creatorName13);
        img_message_bubble_bg14                 = findViewById(R.id.img_message_bubble_bg14);
        crv_message_bubble_head14               = findViewById(R.id.crv_message_bubble_head14);
        img_leabel14                            = findViewById(R.id.img_leabel14);
        tv_stateTitle14                         = findViewById(R.id.tv_stateTitle14);
        tv_creatorName14                        = findViewById(R.id.tv_creatorName14);
        img_message_bubble_bg15                 = findViewById(R.id.img_message_bubble_bg15);
        crv_message_bubble_head15               = findViewById(R.id.crv_message_bubble_head15);
        img_leabel15                            = findViewById(R.id.img_leabel15);
        tv_stateTitle15                         = findViewById(R.id.tv_stateTitle15);
        tv_creatorName15                        = findViewById(R.id.tv_creatorName15);
        img_message_bubble_bg16                 = findViewById(R.id.img_message_bubble_bg16);
        crv_message_bubble_head16               = findViewById(R.id.crv_message_bubble_head16);
        img_leabel16                            = findViewById(R.id.img_leabel16);
        tv_stateTitle16                         = findViewById(R.id.tv_stateTitle16);
        tv_creatorName16                        = findViewById(R.id.tv_creatorName16);
        img_message_bubble_bg17                 = findViewById(R.id.img_message_bubble_bg17);
        crv_message_bubble_head17               = findViewById(R.id.crv_message_bubble_head17);
        img_leabel17                            = findViewById(R.id.img_leabel17);
        tv_stateTitle17                         = findViewById(R.id.tv_stateTitle17);
        tv_creatorName17                        = findViewById(R.id.tv_creatorName17);
        img_message_bubble_bg18                 = findViewById(R.id.img_message_bubble_bg18);
        crv_message_bubble_head18               = findViewById(R.id.crv_message_bubble_head18);
        img_leabel18                            = findViewById(R.id.img_leabel18);
        tv_stateTitle18                         = findViewById(R.id.tv_stateTitle18);
        tv_creatorName18                        = findViewById(R.id.tv_creatorName18);
        img_message_bubble_bg19                 = findViewById(R.id.img_message_bubble_bg19);
        crv_message_bubble_head19               = findViewById(R.id.crv_message_bubble_head19);
        img_leabel19                            = findViewById(R.id.img_leabel19);
        tv_stateTitle19                         = findViewById(R.id.tv_stateTitle19);
        tv_creatorName19                        = findViewById(R.id.tv_creatorName19);
        img_message_bubble_bg20                 = findViewById(R.id.img_message_bubble_bg20);
        crv_message_bubble_head20               = findViewById(R.id.crv_message_bubble_head20);
        img_leabel20                            = findViewById(R.id.img_leabel20);
        tv_stateTitle20                         = findViewById(R.id.tv_stateTitle20);
        tv_creatorName20                        = findViewById(R.id.tv_creatorName20);
        img_message_bubble_bg21                 = findViewById(R.id.img_message_bubble_bg21);
        crv_message_bubble_head21               = findViewById(R.id.crv_message_bubble_head21);
        img_leabel21                            = findViewById(R.id.img_leabel21);
        tv_stateTitle21                         = findViewById(R.id.tv_stateTitle21);
        tv_creatorName21                        = findViewById(R.id.tv_creatorName21);
        img_message_bubble_bg22                 = findViewById(R.id.img_message_bubble_bg22);
        crv_message_bubble_head22               = findViewById(R.id.crv_message_bubble_head22);
        img_leabel22                            = findViewById(R.id.img_leabel22);
        tv_stateTitle22                         = findViewById(R.id.tv_stateTitle22);
        tv_creatorName22                        = findViewById(R.id.tv_creatorName22);
        // These 22 backgrounds come after all the slots. No lookup depends on another, so the
        // order inside initView only matters for the title background alpha above.
        img_bubble_bg1                          = findViewById(R.id.img_bubble_bg1);
        img_bubble_bg2                          = findViewById(R.id.img_bubble_bg2);
        img_bubble_bg3                          = findViewById(R.id.img_bubble_bg3);
        img_bubble_bg4                          = findViewById(R.id.img_bubble_bg4);
        img_bubble_bg5                          = findViewById(R.id.img_bubble_bg5);
        img_bubble_bg6                          = findViewById(R.id.img_bubble_bg6);
        img_bubble_bg7                          = findViewById(R.id.img_bubble_bg7);
        img_bubble_bg8                          = findViewById(R.id.img_bubble_bg8);
        img_bubble_bg9                          = findViewById(R.id.img_bubble_bg9);
        img_bubble_bg10                         = findViewById(R.id.img_bubble_bg10);
        img_bubble_bg11                         = findViewById(R.id.img_bubble_bg11);
        img_bubble_bg12                         = findViewById(R.id.img_bubble_bg12);
        img_bubble_bg13                         = findViewById(R.id.img_bubble_bg13);
        img_bubble_bg14                         = findViewById(R.id.img_bubble_bg14);
        img_bubble_bg15                         = findViewById(R.id.img_bubble_bg15);
        img_bubble_bg16                         = findViewById(R.id.img_bubble_bg16);
        img_bubble_bg17                         = findViewById(R.id.img_bubble_bg17);
        img_bubble_bg18                         = findViewById(R.id.img_bubble_bg18);
        img_bubble_bg19                         = findViewById(R.id.img_bubble_bg19);
        img_bubble_bg20                         = findViewById(R.id.img_bubble_bg20);
        img_bubble_bg21                         = findViewById(R.id.img_bubble_bg21);
        img_bubble_bg22                         = findViewById(R.id.img_bubble_bg22);
    }

}
