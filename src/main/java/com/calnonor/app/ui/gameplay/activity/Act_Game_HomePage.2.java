package com.calnonor.app.ui.gameplay.activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.ui.base.Base_Activity;

/**
 * This activity is its own View.OnClickListener, so every view registered with this instance goes
 * through the one onClick. Handlers there have to tell the views apart by the view or its id.
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener {
    //头顶的 标题Bar模块
    private RelativeLayout rl_img_title;
    /**
     * tv100_mapName is declared here with the title bar fields, not beside the other tv100_*
     * fields further down. A search for the slot-100 text fields has to cover both places.
     */
    private AppCompatTextView  tv100_mapName;
    private AppCompatImageView img_map_vip;
    //个人 头像
    private SVGAImageView svg_head_portrait;

    private ConstraintLayout rl_bg;

    //联盟
    private LinearLayout ll_organizationsBg;
    //好友
    private LinearLayout ll_friendsBg;
    //记忆
    private LinearLayout ll_memory_recordBg;
    //更多
    private LinearLayout ll_moreBg;
    //行动力
    private AppCompatImageView img_add_action_icon;
    private AppCompatImageView img_coordinateBgMongolian;
    /**
     * Java gives this int field the default 0 until something assigns it. Any check on isType made
     * before then sees 0.
     */
    private int isType;
    //当前角色，佩戴的【挂件】
    private AppCompatImageView player_headImg_pendan;

    //拖动地图
    private AppCompatImageView img_move;

    private AppCompatImageView img_addPower;//加 体力

    /**
     * The tip icons here come in hook, story and task kinds for slot 9 and slots 91 to 99. Slot 90
     * declares only a task tip. Code that walks all three kinds for every slot from 90 to 99 has
     * no hook or story field for 90.
     */
    private AppCompatImageView img90_task_tips;
    private AppCompatImageView img91_hook_tips;
    private AppCompatImageView img91_story_tips;
    private AppCompatImageView img91_task_tips;
    private AppCompatImageView img92_hook_tips;
    private AppCompatImageView img92_story_tips;
    private AppCompatImageView img92_task_tips;
    private AppCompatImageView img93_hook_tips;
    private AppCompatImageView img93_story_tips;
    private AppCompatImageView img93_task_tips;
    private AppCompatImageView img94_hook_tips;
    private AppCompatImageView img94_story_tips;
    private AppCompatImageView img94_task_tips;
    private AppCompatImageView img95_hook_tips;
    private AppCompatImageView img95_story_tips;
    private AppCompatImageView img95_task_tips;
    private AppCompatImageView img96_hook_tips;
    private AppCompatImageView img96_story_tips;
    private AppCompatImageView img96_task_tips;
    private AppCompatImageView img97_hook_tips;
    private AppCompatImageView img97_story_tips;
    private AppCompatImageView img97_task_tips;
    private AppCompatImageView img98_hook_tips;
    private AppCompatImageView img98_story_tips;
    private AppCompatImageView img98_task_tips;
    private AppCompatImageView img99_hook_tips;
    private AppCompatImageView img99_story_tips;
    private AppCompatImageView img99_task_tips;
    private AppCompatImageView img9_hook_tips;
    private AppCompatImageView img9_story_tips;
    private AppCompatImageView img9_task_tips;
    /**
     * There is one challenge tip per slot, numbered 1 to 100. They are listed in text order (1,
     * 10, 100, 11, ... 19, 2, 20, ...), not numeric order, so find a field by its number and not
     * by its place in the list. These are separate fields, not an array, so changing the slot
     * count means adding or removing one declaration per number here.
     */
    private AppCompatImageView img_challenge_tips1;
    private AppCompatImageView img_challenge_tips10;
    private AppCompatImageView img_challenge_tips100;
    private AppCompatImageView img_challenge_tips11;
    private AppCompatImageView img_challenge_tips12;
    private AppCompatImageView img_challenge_tips13;
    private AppCompatImageView img_challenge_tips14;
    private AppCompatImageView img_challenge_tips15;
    private AppCompatImageView img_challenge_tips16;
    private AppCompatImageView img_challenge_tips17;
    private AppCompatImageView img_challenge_tips18;
    private AppCompatImageView img_challenge_tips19;
    private AppCompatImageView img_challenge_tips2;
    private AppCompatImageView img_challenge_tips20;
    private AppCompatImageView img_challenge_tips21;
    private AppCompatImageView img_challenge_tips22;
    private AppCompatImageView img_challenge_tips23;
    private AppCompatImageView img_challenge_tips24;
    private AppCompatImageView img_challenge_tips25;
    private AppCompatImageView img_challenge_tips26;
    private AppCompatImageView img_challenge_tips27;
    private AppCompatImageView img_challenge_tips28;
    private AppCompatImageView img_challenge_tips29;
    private AppCompatImageView img_challenge_tips3;
    private AppCompatImageView img_challenge_tips30;
    private AppCompatImageView img_challenge_tips31;
    private AppCompatImageView img_challenge_tips32;
    private AppCompatImageView img_challenge_tips33;
    private AppCompatImageView img_challenge_tips34;
    private AppCompatImageView img_challenge_tips35;
    private AppCompatImageView img_challenge_tips36;
    private AppCompatImageView img_challenge_tips37;
    private AppCompatImageView img_challenge_tips38;
    private AppCompatImageView img_challenge_tips39;
    private AppCompatImageView img_challenge_tips4;
    private AppCompatImageView img_challenge_tips40;
    private AppCompatImageView img_challenge_tips41;
    private AppCompatImageView img_challenge_tips42;
    private AppCompatImageView img_challenge_tips43;
    private AppCompatImageView img_challenge_tips44;
    private AppCompatImageView img_challenge_tips45;
    private AppCompatImageView img_challenge_tips46;
    private AppCompatImageView img_challenge_tips47;
    private AppCompatImageView img_challenge_tips48;
    private AppCompatImageView img_challenge_tips49;
    private AppCompatImageView img_challenge_tips5;
    private AppCompatImageView img_challenge_tips50;
    private AppCompatImageView img_challenge_tips51;
    private AppCompatImageView img_challenge_tips52;
    private AppCompatImageView img_challenge_tips53;
    private AppCompatImageView img_challenge_tips54;
    private AppCompatImageView img_challenge_tips55;
    private AppCompatImageView img_challenge_tips56;
    private AppCompatImageView img_challenge_tips57;
    private AppCompatImageView img_challenge_tips58;
    private AppCompatImageView img_challenge_tips59;
    private AppCompatImageView img_challenge_tips6;
    private AppCompatImageView img_challenge_tips60;
    private AppCompatImageView img_challenge_tips61;
    private AppCompatImageView img_challenge_tips62;
    private AppCompatImageView img_challenge_tips63;
    private AppCompatImageView img_challenge_tips64;
    private AppCompatImageView img_challenge_tips65;
    private AppCompatImageView img_challenge_tips66;
    private AppCompatImageView img_challenge_tips67;
    private AppCompatImageView img_challenge_tips68;
    private AppCompatImageView img_challenge_tips69;
    private AppCompatImageView img_challenge_tips7;
    private AppCompatImageView img_challenge_tips70;
    private AppCompatImageView img_challenge_tips71;
    private AppCompatImageView img_challenge_tips72;
    private AppCompatImageView img_challenge_tips73;
    private AppCompatImageView img_challenge_tips74;
    private AppCompatImageView img_challenge_tips75;
    private AppCompatImageView img_challenge_tips76;
    private AppCompatImageView img_challenge_tips77;
    private AppCompatImageView img_challenge_tips78;
    private AppCompatImageView img_challenge_tips79;
    private AppCompatImageView img_challenge_tips8;
    private AppCompatImageView img_challenge_tips80;
    private AppCompatImageView img_challenge_tips81;
    private AppCompatImageView img_challenge_tips82;
    private AppCompatImageView img_challenge_tips83;
    private AppCompatImageView img_challenge_tips84;
    private AppCompatImageView img_challenge_tips85;
    private AppCompatImageView img_challenge_tips86;
    private AppCompatImageView img_challenge_tips87;
    private AppCompatImageView img_challenge_tips88;
    private AppCompatImageView img_challenge_tips89;
    private AppCompatImageView img_challenge_tips9;
    private AppCompatImageView img_challenge_tips90;
    private AppCompatImageView img_challenge_tips91;
    private AppCompatImageView img_challenge_tips92;
    private AppCompatImageView img_challenge_tips93;
    private AppCompatImageView img_challenge_tips94;
    private AppCompatImageView img_challenge_tips95;
    private AppCompatImageView img_challenge_tips96;
    private AppCompatImageView img_challenge_tips97;
    private AppCompatImageView img_challenge_tips98;
    private AppCompatImageView img_challenge_tips99;
    /**
     * Every view field in this class stays null until assigned. Touching one before then throws
     * NullPointerException.
     */
    private LinearLayout ll_map_stateBg;
    /**
     * The map images use the same 1 to 100 numbering and the same text ordering as the challenge
     * tips and the rl_imgBg layouts. Only the shared number in the name links map_imgViewN,
     * img_challenge_tipsN and rl_imgBgN; the declarations themselves do not tie them together.
     */
    private AppCompatImageView map_imgView1;
    private AppCompatImageView map_imgView10;
    private AppCompatImageView map_imgView100;
    private AppCompatImageView map_imgView11;
    private AppCompatImageView map_imgView12;
    private AppCompatImageView map_imgView13;
    private AppCompatImageView map_imgView14;
    private AppCompatImageView map_imgView15;
    private AppCompatImageView map_imgView16;
    private AppCompatImageView map_imgView17;
    private AppCompatImageView map_imgView18;
    private AppCompatImageView map_imgView19;
    private AppCompatImageView map_imgView2;
    private AppCompatImageView map_imgView20;
    private AppCompatImageView map_imgView21;
    private AppCompatImageView map_imgView22;
    private AppCompatImageView map_imgView23;
    private AppCompatImageView map_imgView24;
    private AppCompatImageView map_imgView25;
    private AppCompatImageView map_imgView26;
    private AppCompatImageView map_imgView27;
    private AppCompatImageView map_imgView28;
    private AppCompatImageView map_imgView29;
    private AppCompatImageView map_imgView3;
    private AppCompatImageView map_imgView30;
    private AppCompatImageView map_imgView31;
    private AppCompatImageView map_imgView32;
    private AppCompatImageView map_imgView33;
    private AppCompatImageView map_imgView34;
    private AppCompatImageView map_imgView35;
    private AppCompatImageView map_imgView36;
    private AppCompatImageView map_imgView37;
    private AppCompatImageView map_imgView38;
    private AppCompatImageView map_imgView39;
    private AppCompatImageView map_imgView4;
    private AppCompatImageView map_imgView40;
    private AppCompatImageView map_imgView41;
    private AppCompatImageView map_imgView42;
    private AppCompatImageView map_imgView43;
    private AppCompatImageView map_imgView44;
    private AppCompatImageView map_imgView45;
    private AppCompatImageView map_imgView46;
    private AppCompatImageView map_imgView47;
    private AppCompatImageView map_imgView48;
    private AppCompatImageView map_imgView49;
    private AppCompatImageView map_imgView5;
    private AppCompatImageView map_imgView50;
    private AppCompatImageView map_imgView51;
    private AppCompatImageView map_imgView52;
    private AppCompatImageView map_imgView53;
    private AppCompatImageView map_imgView54;
    private AppCompatImageView map_imgView55;
    private AppCompatImageView map_imgView56;
    private AppCompatImageView map_imgView57;
    private AppCompatImageView map_imgView58;
    private AppCompatImageView map_imgView59;
    private AppCompatImageView map_imgView6;
    private AppCompatImageView map_imgView60;
    private AppCompatImageView map_imgView61;
    private AppCompatImageView map_imgView62;
    private AppCompatImageView map_imgView63;
    private AppCompatImageView map_imgView64;
    private AppCompatImageView map_imgView65;
    private AppCompatImageView map_imgView66;
    private AppCompatImageView map_imgView67;
    private AppCompatImageView map_imgView68;
    private AppCompatImageView map_imgView69;
    private AppCompatImageView map_imgView7;
    private AppCompatImageView map_imgView70;
    private AppCompatImageView map_imgView71;
    private AppCompatImageView map_imgView72;
    private AppCompatImageView map_imgView73;
    private AppCompatImageView map_imgView74;
    private AppCompatImageView map_imgView75;
    private AppCompatImageView map_imgView76;
    private AppCompatImageView map_imgView77;
    private AppCompatImageView map_imgView78;
    private AppCompatImageView map_imgView79;
    private AppCompatImageView map_imgView8;
    private AppCompatImageView map_imgView80;
    private AppCompatImageView map_imgView81;
    private AppCompatImageView map_imgView82;
    private AppCompatImageView map_imgView83;
    private AppCompatImageView map_imgView84;
    private AppCompatImageView map_imgView85;
    private AppCompatImageView map_imgView86;
    private AppCompatImageView map_imgView87;
    private AppCompatImageView map_imgView88;
    private AppCompatImageView map_imgView89;
    private AppCompatImageView map_imgView9;
    private AppCompatImageView map_imgView90;
    private AppCompatImageView map_imgView91;
    private AppCompatImageView map_imgView92;
    private AppCompatImageView map_imgView93;
    private AppCompatImageView map_imgView94;
    private AppCompatImageView map_imgView95;
    private AppCompatImageView map_imgView96;
    private AppCompatImageView map_imgView97;
    private AppCompatImageView map_imgView98;
    private AppCompatImageView map_imgView99;
    /**
     * This field is null until a role info response is stored. Anything that reads it must handle
     * null, including reads that happen before the first response arrives.
     */
    private AvatarAiWorldRoleInfoGResponse response;
    /**
     * There is one background layout per slot, 1 to 100, again in text order. A new slot number
     * has to be added here as well as in the map image and challenge tip sets, or the three sets
     * stop lining up by number.
     */
    private RelativeLayout rl_imgBg1;
    private RelativeLayout rl_imgBg10;
    private RelativeLayout rl_imgBg100;
    private RelativeLayout rl_imgBg11;
    private RelativeLayout rl_imgBg12;
    private RelativeLayout rl_imgBg13;
    private RelativeLayout rl_imgBg14;
    private RelativeLayout rl_imgBg15;
    private RelativeLayout rl_imgBg16;
    private RelativeLayout rl_imgBg17;
    private RelativeLayout rl_imgBg18;
    private RelativeLayout rl_imgBg19;
    private RelativeLayout rl_imgBg2;
    private RelativeLayout rl_imgBg20;
    private RelativeLayout rl_imgBg21;
    private RelativeLayout rl_imgBg22;
    private RelativeLayout rl_imgBg23;
    private RelativeLayout rl_imgBg24;
    private RelativeLayout rl_imgBg25;
    private RelativeLayout rl_imgBg26;
    private RelativeLayout rl_imgBg27;
    private RelativeLayout rl_imgBg28;
    private RelativeLayout rl_imgBg29;
    private RelativeLayout rl_imgBg3;
    private RelativeLayout rl_imgBg30;
    private RelativeLayout rl_imgBg31;
    private RelativeLayout rl_imgBg32;
    private RelativeLayout rl_imgBg33;
    private RelativeLayout rl_imgBg34;
    private RelativeLayout rl_imgBg35;
    private RelativeLayout rl_imgBg36;
    private RelativeLayout rl_imgBg37;
    private RelativeLayout rl_imgBg38;
    private RelativeLayout rl_imgBg39;
    private RelativeLayout rl_imgBg4;
    private RelativeLayout rl_imgBg40;
    private RelativeLayout rl_imgBg41;
    private RelativeLayout rl_imgBg42;
    private RelativeLayout rl_imgBg43;
    private RelativeLayout rl_imgBg44;
    private RelativeLayout rl_imgBg45;
    private RelativeLayout rl_imgBg46;
    private RelativeLayout rl_imgBg47;
    private RelativeLayout rl_imgBg48;
    private RelativeLayout rl_imgBg49;
    private RelativeLayout rl_imgBg5;
    private RelativeLayout rl_imgBg50;
    private RelativeLayout rl_imgBg51;
    private RelativeLayout rl_imgBg52;
    private RelativeLayout rl_imgBg53;
    private RelativeLayout rl_imgBg54;
    private RelativeLayout rl_imgBg55;
    private RelativeLayout rl_imgBg56;
    private RelativeLayout rl_imgBg57;
    private RelativeLayout rl_imgBg58;
    private RelativeLayout rl_imgBg59;
    private RelativeLayout rl_imgBg6;
    private RelativeLayout rl_imgBg60;
    private RelativeLayout rl_imgBg61;
    private RelativeLayout rl_imgBg62;
    private RelativeLayout rl_imgBg63;
    private RelativeLayout rl_imgBg64;
    private RelativeLayout rl_imgBg65;
    private RelativeLayout rl_imgBg66;
    private RelativeLayout rl_imgBg67;
    private RelativeLayout rl_imgBg68;
    private RelativeLayout rl_imgBg69;
    private RelativeLayout rl_imgBg7;
    private RelativeLayout rl_imgBg70;
    private RelativeLayout rl_imgBg71;
    private RelativeLayout rl_imgBg72;
    private RelativeLayout rl_imgBg73;
    private RelativeLayout rl_imgBg74;
    private RelativeLayout rl_imgBg75;
    private RelativeLayout rl_imgBg76;
    private RelativeLayout rl_imgBg77;
    private RelativeLayout rl_imgBg78;
    private RelativeLayout rl_imgBg79;
    private RelativeLayout rl_imgBg8;
    private RelativeLayout rl_imgBg80;
    private RelativeLayout rl_imgBg81;
    private RelativeLayout rl_imgBg82;
    private RelativeLayout rl_imgBg83;
    private RelativeLayout rl_imgBg84;
    private RelativeLayout rl_imgBg85;
    private RelativeLayout rl_imgBg86;
    private RelativeLayout rl_imgBg87;
    private RelativeLayout rl_imgBg88;
    private RelativeLayout rl_imgBg89;
    private RelativeLayout rl_imgBg9;
    private RelativeLayout rl_imgBg90;
    private RelativeLayout rl_imgBg91;
    private RelativeLayout rl_imgBg92;
    private RelativeLayout rl_imgBg93;
    private RelativeLayout rl_imgBg94;
    private RelativeLayout rl_imgBg95;
    private RelativeLayout rl_imgBg96;
    private RelativeLayout rl_imgBg97;
    private RelativeLayout rl_imgBg98;
    private RelativeLayout rl_imgBg99;
    /**
     * The per-slot text fields declared here cover slot 100 and slots 10 to 14 only. Hook has only
     * a title field, while story and task each have a title and a number field. For slots 10 to 14
     * the map name and online count sit in the same block. Slot 100's map name is the one declared
     * near the top of the class.
     */
    private AppCompatTextView tv100_hook_tipsTitle;
    private AppCompatTextView tv100_on_lineNumber;
    private AppCompatTextView tv100_story_tipsNumber;
    private AppCompatTextView tv100_story_tipsTitle;
    private AppCompatTextView tv100_task_tipsNumber;
    private AppCompatTextView tv100_task_tipsTitle;
    private AppCompatTextView tv10_hook_tipsTitle;
    /**
     * Each slot from 10 to 14 has seven text fields. There is a hook title, a map name, an online
     * count, and a title plus number for both story and task. Code that fills one slot must set
     * all seven, or the others keep whatever text they had before.
     */
    private AppCompatTextView tv10_mapName;
    private AppCompatTextView tv10_on_lineNumber;
    private AppCompatTextView tv10_story_tipsNumber;
    private AppCompatTextView tv10_story_tipsTitle;
    private AppCompatTextView tv10_task_tipsNumber;
    private AppCompatTextView tv10_task_tipsTitle;
    private AppCompatTextView tv11_hook_tipsTitle;
    private AppCompatTextView tv11_mapName;
    private AppCompatTextView tv11_on_lineNumber;
    private AppCompatTextView tv11_story_tipsNumber;
    private AppCompatTextView tv11_story_tipsTitle;
    private AppCompatTextView tv11_task_tipsNumber;
    private AppCompatTextView tv11_task_tipsTitle;
    private AppCompatTextView tv12_hook_tipsTitle;
    private AppCompatTextView tv12_mapName;
    private AppCompatTextView tv12_on_lineNumber;
    private AppCompatTextView tv12_story_tipsNumber;
    private AppCompatTextView tv12_story_tipsTitle;
    private AppCompatTextView tv12_task_tipsNumber;
    private AppCompatTextView tv12_task_tipsTitle;
    private AppCompatTextView tv13_hook_tipsTitle;
    private AppCompatTextView tv13_mapName;
    private AppCompatTextView tv13_on_lineNumber;
    private AppCompatTextView tv13_story_tipsNumber;
    private AppCompatTextView tv13_story_tipsTitle;
    private AppCompatTextView tv13_task_tipsNumber;
    private AppCompatTextView tv13_task_tipsTitle;
    private AppCompatTextView tv14_hook_tipsTitle;
    private AppCompatTextView tv14_mapName;
    private AppCompatTextView tv14_on_lineNumber;
    private AppCompatTextView tv14_story_tipsNumber;
    private AppCompatTextView tv14_story_tipsTitle;
    private AppCompatTextView tv14_task_tipsNumber;
    private AppCompatTextView tv14_task_tipsTitle;
}
