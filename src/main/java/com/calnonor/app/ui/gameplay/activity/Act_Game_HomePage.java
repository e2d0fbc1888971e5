package com.calnonor.app.ui.gameplay.activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.gameplay.view.HVScrollView;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

/**
 * This activity is its own click listener, so views that register it arrive at a single onClick
 * handler and must be told apart by the view passed in.
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener {

    /**
     * Object fields such as this one and the view references below are null until assigned. Code
     * that runs before binding, or after a failed lookup, must not dereference them.
     */
    private Entity_AddRole addRole;
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    /**
     * As Java long fields, both ids start at 0. Any read before assignment yields 0, not null, so
     * 0 is the only value that can stand for "unset" here.
     */
    private long avatarAiWorldGameId;
    private long avatarAiWorldOnHookExecId;

    private View_CustomRoundHeadView crv_vc_Img;
    private HVScrollView hv_ScrollBg;

    private ConstraintLayout cl_TitleBg, cl_adBg;


    /**
     * Each index normally owns three tip views (story, task, hook) that share one number with a
     * map panel, for example img5_* alongside cl_mapInfoBg5. Renaming one of the trio without the
     * others breaks that shared numbering.
     */
    private AppCompatImageView img1_story_tips, img1_task_tips, img1_hook_tips;
    private AppCompatImageView img2_story_tips, img2_task_tips, img2_hook_tips;
    private AppCompatImageView img3_story_tips, img3_task_tips, img3_hook_tips;
    private AppCompatImageView img4_story_tips, img4_task_tips, img4_hook_tips;
    private AppCompatImageView img5_story_tips, img5_task_tips, img5_hook_tips;
    private AppCompatImageView img6_story_tips, img6_task_tips, img6_hook_tips;
    private AppCompatImageView img7_story_tips, img7_task_tips, img7_hook_tips;
    private AppCompatImageView img8_story_tips, img8_task_tips, img8_hook_tips;
    /**
     * The tip sets skip index 9: img8 is followed directly by img10, so no img9_story_tips,
     * img9_task_tips or img9_hook_tips fields exist. Code that builds field names or resource ids
     * from a running index must treat 9 as absent rather than expecting a view.
     */
    private AppCompatImageView img10_story_tips, img10_task_tips, img10_hook_tips;
    private AppCompatImageView img11_story_tips, img11_task_tips, img11_hook_tips;
    private AppCompatImageView img12_story_tips, img12_task_tips, img12_hook_tips;
    private AppCompatImageView img13_story_tips, img13_task_tips, img13_hook_tips;
    private AppCompatImageView img14_story_tips, img14_task_tips, img14_hook_tips;
    private AppCompatImageView img15_story_tips, img15_task_tips, img15_hook_tips;
    private AppCompatImageView img16_story_tips, img16_task_tips, img16_hook_tips;
    private AppCompatImageView img17_story_tips, img17_task_tips, img17_hook_tips;
    private AppCompatImageView img18_story_tips, img18_task_tips, img18_hook_tips;
    private AppCompatImageView img19_story_tips, img19_task_tips, img19_hook_tips;
    private AppCompatImageView img20_story_tips, img20_task_tips, img20_hook_tips;
    private AppCompatImageView img21_story_tips, img21_task_tips, img21_hook_tips;
    private AppCompatImageView img22_story_tips, img22_task_tips, img22_hook_tips;
    private AppCompatImageView img23_story_tips, img23_task_tips, img23_hook_tips;
    private AppCompatImageView img24_story_tips, img24_task_tips, img24_hook_tips;
    private AppCompatImageView img25_story_tips, img25_task_tips, img25_hook_tips;
    private AppCompatImageView img26_story_tips, img26_task_tips, img26_hook_tips;
    private AppCompatImageView img27_story_tips, img27_task_tips, img27_hook_tips;
    private AppCompatImageView img28_story_tips, img28_task_tips, img28_hook_tips;
    private AppCompatImageView img29_story_tips, img29_task_tips, img29_hook_tips;
    private AppCompatImageView img30_story_tips, img30_task_tips, img30_hook_tips;
    private AppCompatImageView img31_story_tips, img31_task_tips, img31_hook_tips;
    private AppCompatImageView img32_story_tips, img32_task_tips, img32_hook_tips;
    private AppCompatImageView img33_story_tips, img33_task_tips, img33_hook_tips;
    private AppCompatImageView img34_story_tips, img34_task_tips, img34_hook_tips;
    private AppCompatImageView img35_story_tips, img35_task_tips, img35_hook_tips;
    private AppCompatImageView img36_story_tips, img36_task_tips, img36_hook_tips;
    private AppCompatImageView img37_story_tips, img37_task_tips, img37_hook_tips;
    private AppCompatImageView img38_story_tips, img38_task_tips, img38_hook_tips;
    private AppCompatImageView img39_story_tips, img39_task_tips, img39_hook_tips;
    private AppCompatImageView img40_story_tips, img40_task_tips, img40_hook_tips;
    private AppCompatImageView img41_story_tips, img41_task_tips, img41_hook_tips;
    private AppCompatImageView img42_story_tips, img42_task_tips, img42_hook_tips;
    private AppCompatImageView img43_story_tips, img43_task_tips, img43_hook_tips;
    private AppCompatImageView img44_story_tips, img44_task_tips, img44_hook_tips;
    private AppCompatImageView img45_story_tips, img45_task_tips, img45_hook_tips;
    private AppCompatImageView img46_story_tips, img46_task_tips, img46_hook_tips;
    private AppCompatImageView img47_story_tips, img47_task_tips, img47_hook_tips;
    private AppCompatImageView img48_story_tips, img48_task_tips, img48_hook_tips;
    private AppCompatImageView img49_story_tips, img49_task_tips, img49_hook_tips;
    private AppCompatImageView img50_story_tips, img50_task_tips, img50_hook_tips;
    private AppCompatImageView img51_story_tips, img51_task_tips, img51_hook_tips;
    private AppCompatImageView img52_story_tips, img52_task_tips, img52_hook_tips;
    private AppCompatImageView img53_story_tips, img53_task_tips, img53_hook_tips;
    private AppCompatImageView img54_story_tips, img54_task_tips, img54_hook_tips;
    private AppCompatImageView img55_story_tips, img55_task_tips, img55_hook_tips;
    private AppCompatImageView img56_story_tips, img56_task_tips, img56_hook_tips;
    private AppCompatImageView img57_story_tips, img57_task_tips, img57_hook_tips;
    private AppCompatImageView img58_story_tips, img58_task_tips, img58_hook_tips;
    private AppCompatImageView img59_story_tips, img59_task_tips, img59_hook_tips;
    private AppCompatImageView img60_story_tips, img60_task_tips, img60_hook_tips;
    private AppCompatImageView img61_story_tips, img61_task_tips, img61_hook_tips;
    private AppCompatImageView img62_story_tips, img62_task_tips, img62_hook_tips;
    private AppCompatImageView img63_story_tips, img63_task_tips, img63_hook_tips;
    private AppCompatImageView img64_story_tips, img64_task_tips, img64_hook_tips;
    private AppCompatImageView img65_story_tips, img65_task_tips, img65_hook_tips;
    private AppCompatImageView img66_story_tips, img66_task_tips, img66_hook_tips;
    private AppCompatImageView img67_story_tips, img67_task_tips, img67_hook_tips;
    private AppCompatImageView img68_story_tips, img68_task_tips, img68_hook_tips;
    private AppCompatImageView img69_story_tips, img69_task_tips, img69_hook_tips;
    private AppCompatImageView img70_story_tips, img70_task_tips, img70_hook_tips;
    private AppCompatImageView img71_story_tips, img71_task_tips, img71_hook_tips;
    private AppCompatImageView img72_story_tips, img72_task_tips, img72_hook_tips;
    private AppCompatImageView img73_story_tips, img73_task_tips, img73_hook_tips;
    private AppCompatImageView img74_story_tips, img74_task_tips, img74_hook_tips;
    private AppCompatImageView img75_story_tips, img75_task_tips, img75_hook_tips;
    private AppCompatImageView img76_story_tips, img76_task_tips, img76_hook_tips;
    private AppCompatImageView img77_story_tips, img77_task_tips, img77_hook_tips;
    private AppCompatImageView img78_story_tips, img78_task_tips, img78_hook_tips;
    private AppCompatImageView img79_story_tips, img79_task_tips, img79_hook_tips;
    private AppCompatImageView img80_story_tips, img80_task_tips, img80_hook_tips;
    private AppCompatImageView img81_story_tips, img81_task_tips, img81_hook_tips;
    private AppCompatImageView img82_story_tips, img82_task_tips, img82_hook_tips;
    private AppCompatImageView img83_story_tips, img83_task_tips, img83_hook_tips;
    private AppCompatImageView img84_story_tips, img84_task_tips, img84_hook_tips;
    private AppCompatImageView img85_story_tips, img85_task_tips, img85_hook_tips;
    private AppCompatImageView img86_story_tips, img86_task_tips, img86_hook_tips;
    private AppCompatImageView img87_story_tips, img87_task_tips, img87_hook_tips;
    private AppCompatImageView img88_story_tips, img88_task_tips, img88_hook_tips;
    private AppCompatImageView img89_story_tips, img89_task_tips, img89_hook_tips;
    /**
     * Index 90 has only story and hook tips, with no img90_task_tips. Any routine that walks all
     * three tip kinds per index has to allow for this single two-view entry.
     */
    private AppCompatImageView img90_story_tips, img90_hook_tips;
    /**
     * After 90 the tip numbering jumps straight to 100, so indices 91 to 99 have no tip views at
     * all. Only the map panels below run without gaps.
     */
    private AppCompatImageView img100_story_tips, img100_task_tips, img100_hook_tips;


    /**
     * These panels run continuously from cl_mapInfoBg1 to cl_mapInfoBg100, unlike the tip views
     * above. A panel index can therefore exist with no matching tip trio (9, 91 to 99) or with
     * only two tips (90). Do not pair panels and tips purely by position in a list.
     */
    private ConstraintLayout cl_mapInfoBg1, cl_mapInfoBg2, cl_mapInfoBg3, cl_mapInfoBg4, cl_mapInfoBg5, cl_mapInfoBg6, cl_mapInfoBg7, cl_mapInfoBg8, cl_mapInfoBg9, cl_mapInfoBg10, cl_mapInfoBg11, cl_mapInfoBg12, cl_mapInfoBg13, cl_mapInfoBg14, cl_mapInfoBg15, cl_mapInfoBg16, cl_mapInfoBg17, cl_mapInfoBg18, cl_mapInfoBg19, cl_mapInfoBg20, cl_mapInfoBg21, cl_mapInfoBg22, cl_mapInfoBg23, cl_mapInfoBg24, cl_mapInfoBg25, cl_mapInfoBg26, cl_mapInfoBg27, cl_mapInfoBg28, cl_mapInfoBg29, cl_mapInfoBg30, cl_mapInfoBg31, cl_mapInfoBg32, cl_mapInfoBg33, cl_mapInfoBg34, cl_mapInfoBg35, cl_mapInfoBg36, cl_mapInfoBg37, cl_mapInfoBg38, cl_mapInfoBg39, cl_mapInfoBg40, cl_mapInfoBg41, cl_mapInfoBg42, cl_mapInfoBg43, cl_mapInfoBg44, cl_mapInfoBg45, cl_mapInfoBg46, cl_mapInfoBg47, cl_mapInfoBg48, cl_mapInfoBg49, cl_mapInfoBg50, cl_mapInfoBg51, cl_mapInfoBg52, cl_mapInfoBg53, cl_mapInfoBg54, cl_mapInfoBg55, cl_mapInfoBg56, cl_mapInfoBg57, cl_mapInfoBg58, cl_mapInfoBg59, cl_mapInfoBg60, cl_mapInfoBg61, cl_mapInfoBg62, cl_mapInfoBg63, cl_mapInfoBg64, cl_mapInfoBg65, cl_mapInfoBg66, cl_mapInfoBg67, cl_mapInfoBg68, cl_mapInfoBg69, cl_mapInfoBg70, cl_mapInfoBg71, cl_mapInfoBg72, cl_mapInfoBg73, cl_mapInfoBg74, cl_mapInfoBg75, cl_mapInfoBg76, cl_mapInfoBg77, cl_mapInfoBg78, cl_mapInfoBg79, cl_mapInfoBg80, cl_mapInfoBg81, cl_mapInfoBg82, cl_mapInfoBg83, cl_mapInfoBg84, cl_mapInfoBg85, cl_mapInfoBg86, cl_mapInfoBg87, cl_mapInfoBg88, cl_mapInfoBg89, cl_mapInfoBg90, cl_mapInfoBg91, cl_mapInfoBg92, cl_mapInfoBg93, cl_mapInfoBg94, cl_mapInfoBg95, cl_mapInfoBg96, cl_mapInfoBg97, cl_mapInfoBg98, cl_mapInfoBg99, cl_mapInfoBg100;


}
