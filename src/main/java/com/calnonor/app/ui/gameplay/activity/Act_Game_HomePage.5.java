package com.calnonor.app.ui.gameplay.activity;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Game home screen. It implements View.OnClickListener, so the activity instance itself can be
 * passed wherever a click listener is expected. Its starting state comes from the "INTENT_MODEL"
 * extra read in getCurrentIntent and from the selected role kept in shared preferences.
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener {

    /**
     * Filled in getCurrentIntent from shared preferences, and only when carried data arrived. It
     * is null before that call and when no extra was sent.
     */
    private Entity_AddRole addRole;
    /**
     * Left at 0 when no carried data arrives.
     */
    private long avatarAiWorldGameId;
    /**
     * Response object carried in with the intent; null when no extra was sent or the sender set
     * none.
     */
    private AvatarAiWorldGResponse avatarAiWorldGResponse;

    /**
     * One hundred background views, numbered 1 to 100 with no gaps, one field per number.
     */
    private AppCompatTextView tv_imgBg1;
    private AppCompatTextView tv_imgBg2;
    private AppCompatTextView tv_imgBg3;
    private AppCompatTextView tv_imgBg4;
    private AppCompatTextView tv_imgBg5;
    private AppCompatTextView tv_imgBg6;
    private AppCompatTextView tv_imgBg7;
    private AppCompatTextView tv_imgBg8;
    private AppCompatTextView tv_imgBg9;
    private AppCompatTextView tv_imgBg10;
    private AppCompatTextView tv_imgBg11;
    private AppCompatTextView tv_imgBg12;
    private AppCompatTextView tv_imgBg13;
    private AppCompatTextView tv_imgBg14;
    private AppCompatTextView tv_imgBg15;
    private AppCompatTextView tv_imgBg16;
    private AppCompatTextView tv_imgBg17;
    private AppCompatTextView tv_imgBg18;
    private AppCompatTextView tv_imgBg19;
    private AppCompatTextView tv_imgBg20;
    private AppCompatTextView tv_imgBg21;
    private AppCompatTextView tv_imgBg22;
    private AppCompatTextView tv_imgBg23;
    private AppCompatTextView tv_imgBg24;
    private AppCompatTextView tv_imgBg25;
    private AppCompatTextView tv_imgBg26;
    private AppCompatTextView tv_imgBg27;
    private AppCompatTextView tv_imgBg28;
    private AppCompatTextView tv_imgBg29;
    private AppCompatTextView tv_imgBg30;
    private AppCompatTextView tv_imgBg31;
    private AppCompatTextView tv_imgBg32;
    private AppCompatTextView tv_imgBg33;
    private AppCompatTextView tv_imgBg34;
    private AppCompatTextView tv_imgBg35;
    private AppCompatTextView tv_imgBg36;
    private AppCompatTextView tv_imgBg37;
    private AppCompatTextView tv_imgBg38;
    private AppCompatTextView tv_imgBg39;
    private AppCompatTextView tv_imgBg40;
    private AppCompatTextView tv_imgBg41;
    private AppCompatTextView tv_imgBg42;
    private AppCompatTextView tv_imgBg43;
    private AppCompatTextView tv_imgBg44;
    private AppCompatTextView tv_imgBg45;
    private AppCompatTextView tv_imgBg46;
    private AppCompatTextView tv_imgBg47;
    private AppCompatTextView tv_imgBg48;
    private AppCompatTextView tv_imgBg49;
    private AppCompatTextView tv_imgBg50;
    private AppCompatTextView tv_imgBg51;
    private AppCompatTextView tv_imgBg52;
    private AppCompatTextView tv_imgBg53;
    private AppCompatTextView tv_imgBg54;
    private AppCompatTextView tv_imgBg55;
    private AppCompatTextView tv_imgBg56;
    private AppCompatTextView tv_imgBg57;
    private AppCompatTextView tv_imgBg58;
    private AppCompatTextView tv_imgBg59;
    private AppCompatTextView tv_imgBg60;
    private AppCompatTextView tv_imgBg61;
    private AppCompatTextView tv_imgBg62;
    private AppCompatTextView tv_imgBg63;
    private AppCompatTextView tv_imgBg64;
    private AppCompatTextView tv_imgBg65;
    private AppCompatTextView tv_imgBg66;
    private AppCompatTextView tv_imgBg67;
    private AppCompatTextView tv_imgBg68;
    private AppCompatTextView tv_imgBg69;
    private AppCompatTextView tv_imgBg70;
    private AppCompatTextView tv_imgBg71;
    private AppCompatTextView tv_imgBg72;
    private AppCompatTextView tv_imgBg73;
    private AppCompatTextView tv_imgBg74;
    private AppCompatTextView tv_imgBg75;
    private AppCompatTextView tv_imgBg76;
    private AppCompatTextView tv_imgBg77;
    private AppCompatTextView tv_imgBg78;
    private AppCompatTextView tv_imgBg79;
    private AppCompatTextView tv_imgBg80;
    private AppCompatTextView tv_imgBg81;
    private AppCompatTextView tv_imgBg82;
    private AppCompatTextView tv_imgBg83;
    private AppCompatTextView tv_imgBg84;
    private AppCompatTextView tv_imgBg85;
    private AppCompatTextView tv_imgBg86;
    private AppCompatTextView tv_imgBg87;
    private AppCompatTextView tv_imgBg88;
    private AppCompatTextView tv_imgBg89;
    private AppCompatTextView tv_imgBg90;
    private AppCompatTextView tv_imgBg91;
    private AppCompatTextView tv_imgBg92;
    private AppCompatTextView tv_imgBg93;
    private AppCompatTextView tv_imgBg94;
    private AppCompatTextView tv_imgBg95;
    private AppCompatTextView tv_imgBg96;
    private AppCompatTextView tv_imgBg97;
    private AppCompatTextView tv_imgBg98;
    private AppCompatTextView tv_imgBg99;
    private AppCompatTextView tv_imgBg100;

    private AppCompatTextView tv_move;

    /**
     * Numbered 1 to 100 with no gaps, matching the background group, so title n and background n
     * share the same index.
     */
    private AppCompatTextView tv_challenge_tipsTitle1;
    private AppCompatTextView tv_challenge_tipsTitle2;
    private AppCompatTextView tv_challenge_tipsTitle3;
    private AppCompatTextView tv_challenge_tipsTitle4;
    private AppCompatTextView tv_challenge_tipsTitle5;
    private AppCompatTextView tv_challenge_tipsTitle6;
    private AppCompatTextView tv_challenge_tipsTitle7;
    private AppCompatTextView tv_challenge_tipsTitle8;
    private AppCompatTextView tv_challenge_tipsTitle9;
    private AppCompatTextView tv_challenge_tipsTitle10;
    private AppCompatTextView tv_challenge_tipsTitle11;
    private AppCompatTextView tv_challenge_tipsTitle12;
    private AppCompatTextView tv_challenge_tipsTitle13;
    private AppCompatTextView tv_challenge_tipsTitle14;
    private AppCompatTextView tv_challenge_tipsTitle15;
    private AppCompatTextView tv_challenge_tipsTitle16;
    private AppCompatTextView tv_challenge_tipsTitle17;
    private AppCompatTextView tv_challenge_tipsTitle18;
    private AppCompatTextView tv_challenge_tipsTitle19;
    private AppCompatTextView tv_challenge_tipsTitle20;
    private AppCompatTextView tv_challenge_tipsTitle21;
    private AppCompatTextView tv_challenge_tipsTitle22;
    private AppCompatTextView tv_challenge_tipsTitle23;
    private AppCompatTextView tv_challenge_tipsTitle24;
    private AppCompatTextView tv_challenge_tipsTitle25;
    private AppCompatTextView tv_challenge_tipsTitle26;
    private AppCompatTextView tv_challenge_tipsTitle27;
    private AppCompatTextView tv_challenge_tipsTitle28;
    private AppCompatTextView tv_challenge_tipsTitle29;
    private AppCompatTextView tv_challenge_tipsTitle30;
    private AppCompatTextView tv_challenge_tipsTitle31;
    private AppCompatTextView tv_challenge_tipsTitle32;
    private AppCompatTextView tv_challenge_tipsTitle33;
    private AppCompatTextView tv_challenge_tipsTitle34;
    private AppCompatTextView tv_challenge_tipsTitle35;
    private AppCompatTextView tv_challenge_tipsTitle36;
    private AppCompatTextView tv_challenge_tipsTitle37;
    private AppCompatTextView tv_challenge_tipsTitle38;
    private AppCompatTextView tv_challenge_tipsTitle39;
    private AppCompatTextView tv_challenge_tipsTitle40;
    private AppCompatTextView tv_challenge_tipsTitle41;
    private AppCompatTextView tv_challenge_tipsTitle42;
    private AppCompatTextView tv_challenge_tipsTitle43;
    private AppCompatTextView tv_challenge_tipsTitle44;
    private AppCompatTextView tv_challenge_tipsTitle45;
    private AppCompatTextView tv_challenge_tipsTitle46;
    private AppCompatTextView tv_challenge_tipsTitle47;
    private AppCompatTextView tv_challenge_tipsTitle48;
    private AppCompatTextView tv_challenge_tipsTitle49;
    private AppCompatTextView tv_challenge_tipsTitle50;
    private AppCompatTextView tv_challenge_tipsTitle51;
    private AppCompatTextView tv_challenge_tipsTitle52;
    private AppCompatTextView tv_challenge_tipsTitle53;
    private AppCompatTextView tv_challenge_tipsTitle54;
    private AppCompatTextView tv_challenge_tipsTitle55;
    private AppCompatTextView tv_challenge_tipsTitle56;
    private AppCompatTextView tv_challenge_tipsTitle57;
    private AppCompatTextView tv_challenge_tipsTitle58;
    private AppCompatTextView tv_challenge_tipsTitle59;
    private AppCompatTextView tv_challenge_tipsTitle60;
    private AppCompatTextView tv_challenge_tipsTitle61;
    private AppCompatTextView tv_challenge_tipsTitle62;
    private AppCompatTextView tv_challenge_tipsTitle63;
    private AppCompatTextView tv_challenge_tipsTitle64;
    private AppCompatTextView tv_challenge_tipsTitle65;
    private AppCompatTextView tv_challenge_tipsTitle66;
    private AppCompatTextView tv_challenge_tipsTitle67;
    private AppCompatTextView tv_challenge_tipsTitle68;
    private AppCompatTextView tv_challenge_tipsTitle69;
    private AppCompatTextView tv_challenge_tipsTitle70;
    private AppCompatTextView tv_challenge_tipsTitle71;
    private AppCompatTextView tv_challenge_tipsTitle72;
    private AppCompatTextView tv_challenge_tipsTitle73;
    private AppCompatTextView tv_challenge_tipsTitle74;
    private AppCompatTextView tv_challenge_tipsTitle75;
    private AppCompatTextView tv_challenge_tipsTitle76;
    private AppCompatTextView tv_challenge_tipsTitle77;
    private AppCompatTextView tv_challenge_tipsTitle78;
    private AppCompatTextView tv_challenge_tipsTitle79;
    private AppCompatTextView tv_challenge_tipsTitle80;
    private AppCompatTextView tv_challenge_tipsTitle81;
    private AppCompatTextView tv_challenge_tipsTitle82;
    private AppCompatTextView tv_challenge_tipsTitle83;
    private AppCompatTextView tv_challenge_tipsTitle84;
    private AppCompatTextView tv_challenge_tipsTitle85;
    private AppCompatTextView tv_challenge_tipsTitle86;
    private AppCompatTextView tv_challenge_tipsTitle87;
    private AppCompatTextView tv_challenge_tipsTitle88;
    private AppCompatTextView tv_challenge_tipsTitle89;
    private AppCompatTextView tv_challenge_tipsTitle90;
    private AppCompatTextView tv_challenge_tipsTitle91;
    private AppCompatTextView tv_challenge_tipsTitle92;
    private AppCompatTextView tv_challenge_tipsTitle93;
    private AppCompatTextView tv_challenge_tipsTitle94;
    private AppCompatTextView tv_challenge_tipsTitle95;
    private AppCompatTextView tv_challenge_tipsTitle96;
    private AppCompatTextView tv_challenge_tipsTitle97;
    private AppCompatTextView tv_challenge_tipsTitle98;
    private AppCompatTextView tv_challenge_tipsTitle99;
    private AppCompatTextView tv_challenge_tipsTitle100;

    /**
     * Unlike the title and background groups, this list declares fields for 2 to 9 and 13 to 99.
     * It has none for 1, 10, 11, 12 or 100, so code that maps an index to one of these fields must
     * skip those numbers or it will have no view to use.
     */
    private AppCompatTextView tv_challenge_tipsNumber2;
    private AppCompatTextView tv_challenge_tipsNumber3;
    private AppCompatTextView tv_challenge_tipsNumber4;
    private AppCompatTextView tv_challenge_tipsNumber5;
    private AppCompatTextView tv_challenge_tipsNumber6;
    private AppCompatTextView tv_challenge_tipsNumber7;
    private AppCompatTextView tv_challenge_tipsNumber8;
    private AppCompatTextView tv_challenge_tipsNumber9;
    private AppCompatTextView tv_challenge_tipsNumber13;
    private AppCompatTextView tv_challenge_tipsNumber14;
    private AppCompatTextView tv_challenge_tipsNumber15;
    private AppCompatTextView tv_challenge_tipsNumber16;
    private AppCompatTextView tv_challenge_tipsNumber17;
    private AppCompatTextView tv_challenge_tipsNumber18;
    private AppCompatTextView tv_challenge_tipsNumber19;
    private AppCompatTextView tv_challenge_tipsNumber20;
    private AppCompatTextView tv_challenge_tipsNumber21;
    private AppCompatTextView tv_challenge_tipsNumber22;
    private AppCompatTextView tv_challenge_tipsNumber23;
    private AppCompatTextView tv_challenge_tipsNumber24;
    private AppCompatTextView tv_challenge_tipsNumber25;
    private AppCompatTextView tv_challenge_tipsNumber26;
    private AppCompatTextView tv_challenge_tipsNumber27;
    private AppCompatTextView tv_challenge_tipsNumber28;
    private AppCompatTextView tv_challenge_tipsNumber29;
    private AppCompatTextView tv_challenge_tipsNumber30;
    private AppCompatTextView tv_challenge_tipsNumber31;
    private AppCompatTextView tv_challenge_tipsNumber32;
    private AppCompatTextView tv_challenge_tipsNumber33;
    private AppCompatTextView tv_challenge_tipsNumber34;
    private AppCompatTextView tv_challenge_tipsNumber35;
    private AppCompatTextView tv_challenge_tipsNumber36;
    private AppCompatTextView tv_challenge_tipsNumber37;
    private AppCompatTextView tv_challenge_tipsNumber38;
    private AppCompatTextView tv_challenge_tipsNumber39;
    private AppCompatTextView tv_challenge_tipsNumber40;
    private AppCompatTextView tv_challenge_tipsNumber41;
    private AppCompatTextView tv_challenge_tipsNumber42;
    private AppCompatTextView tv_challenge_tipsNumber43;
    private AppCompatTextView tv_challenge_tipsNumber44;
    private AppCompatTextView tv_challenge_tipsNumber45;
    private AppCompatTextView tv_challenge_tipsNumber46;
    private AppCompatTextView tv_challenge_tipsNumber47;
    private AppCompatTextView tv_challenge_tipsNumber48;
    private AppCompatTextView tv_challenge_tipsNumber49;
    private AppCompatTextView tv_challenge_tipsNumber50;
    private AppCompatTextView tv_challenge_tipsNumber51;
    private AppCompatTextView tv_challenge_tipsNumber52;
    private AppCompatTextView tv_challenge_tipsNumber53;
    private AppCompatTextView tv_challenge_tipsNumber54;
    private AppCompatTextView tv_challenge_tipsNumber55;
    private AppCompatTextView tv_challenge_tipsNumber56;
    private AppCompatTextView tv_challenge_tipsNumber57;
    private AppCompatTextView tv_challenge_tipsNumber58;
    private AppCompatTextView tv_challenge_tipsNumber59;
    private AppCompatTextView tv_challenge_tipsNumber60;
    private AppCompatTextView tv_challenge_tipsNumber61;
    private AppCompatTextView tv_challenge_tipsNumber62;
    private AppCompatTextView tv_challenge_tipsNumber63;
    private AppCompatTextView tv_challenge_tipsNumber64;
    private AppCompatTextView tv_challenge_tipsNumber65;
    private AppCompatTextView tv_challenge_tipsNumber66;
    private AppCompatTextView tv_challenge_tipsNumber67;
    private AppCompatTextView tv_challenge_tipsNumber68;
    private AppCompatTextView tv_challenge_tipsNumber69;
    private AppCompatTextView tv_challenge_tipsNumber70;
    private AppCompatTextView tv_challenge_tipsNumber71;
    private AppCompatTextView tv_challenge_tipsNumber72;
    private AppCompatTextView tv_challenge_tipsNumber73;
    private AppCompatTextView tv_challenge_tipsNumber74;
    private AppCompatTextView tv_challenge_tipsNumber75;
    private AppCompatTextView tv_challenge_tipsNumber76;
    private AppCompatTextView tv_challenge_tipsNumber77;
    private AppCompatTextView tv_challenge_tipsNumber78;
    private AppCompatTextView tv_challenge_tipsNumber79;
    private AppCompatTextView tv_challenge_tipsNumber80;
    private AppCompatTextView tv_challenge_tipsNumber81;
    private AppCompatTextView tv_challenge_tipsNumber82;
    private AppCompatTextView tv_challenge_tipsNumber83;
    private AppCompatTextView tv_challenge_tipsNumber84;
    private AppCompatTextView tv_challenge_tipsNumber85;
    private AppCompatTextView tv_challenge_tipsNumber86;
    private AppCompatTextView tv_challenge_tipsNumber87;
    private AppCompatTextView tv_challenge_tipsNumber88;
    private AppCompatTextView tv_challenge_tipsNumber89;
    private AppCompatTextView tv_challenge_tipsNumber90;
    private AppCompatTextView tv_challenge_tipsNumber91;
    private AppCompatTextView tv_challenge_tipsNumber92;
    private AppCompatTextView tv_challenge_tipsNumber93;
    private AppCompatTextView tv_challenge_tipsNumber94;
    private AppCompatTextView tv_challenge_tipsNumber95;
    private AppCompatTextView tv_challenge_tipsNumber96;
    private AppCompatTextView tv_challenge_tipsNumber97;
    private AppCompatTextView tv_challenge_tipsNumber98;
    private AppCompatTextView tv_challenge_tipsNumber99;

    private XBanner xBanner_fragHomepage;

    private AppCompatTextView tv_powerNumber;
    private AppCompatTextView tv_start_go;//开始啊

    /**
     * These lists start empty rather than null, so they can be iterated or sized before any data
     * has been loaded. Assigning null to one of them would break code that relies on that.
     */
    private List<AiWorldMapSubGResponse> aiWorldMapSubGResponseList = new ArrayList<>();
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
    private List<Entity_Mall_Banner> bannerList = new ArrayList<>();
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList= new ArrayList<>();


    /**
     * 重写以获取意图附加值
     */
    @Override
    protected void getCurrentIntent() {
        // The starting screen must put its BaseIntent_CarryData under exactly the "INTENT_MODEL"
        // key. If a different Parcelable type sits under that key, the cast throws
        // ClassCastException. If the key is missing, the result is null and nothing below runs.
        BaseIntent_CarryData baseIntent_carryData = (BaseIntent_CarryData) getIntent().getParcelableExtra("INTENT_MODEL");
        // When the extra is absent, all three fields keep their defaults: addRole and
        // avatarAiWorldGResponse stay null and avatarAiWorldGameId stays 0. No error is raised
        // here, so anything in this screen that reads them later has to allow for that state.
        if (baseIntent_carryData != null) {
            // The role comes from stored preferences, not from the intent, yet it is loaded inside
            // this branch. With no carried data it stays null even when a role has been saved, so
            // moving this line out of the check changes that behaviour.
            this.addRole = SharedPreferenceUtil.getSelectedAddRole();
            // The game id is filled from getPiaDramaId of the carried data. A carried value of 0
            // cannot be told apart from the missing-extra case, where the field also stays 0.
            this.avatarAiWorldGameId = baseIntent_carryData.getPiaDramaId();
            // The response is taken as the carried object hands it over. It may itself be null
            // when the sender set none, even though the carried data is present.
            this.avatarAiWorldGResponse=baseIntent_carryData.getAvatarAiWorldGResponse();
        }
    }

}
