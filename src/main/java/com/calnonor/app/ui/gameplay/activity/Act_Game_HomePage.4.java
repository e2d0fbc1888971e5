package com.calnonor.app.ui.gameplay.activity;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.calnonor.app.ui.base.Base_Activity;

/**
 * Home page activity for the gameplay screen. Holds the text views and layout fields for
 * the map name, online count, and task, story, hook and challenge tip labels of the map slots.
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener {

    /**
     * Challenge tip counters exist only for the suffixes 1, 10, 11, 12 and 100. Any other suffix
     * has no field.
     */
    private AppCompatTextView tv_ai_worldName, tv_ai_world, tv_Action_power, tv_Action_powerAll, tv_challenge_tipsNumber1,
            tv_challenge_tipsNumber10,tv_challenge_tipsNumber11,tv_challenge_tipsNumber12,tv_challenge_tipsNumber100, tv_ad_close;
    /**
     * Declared as a ConstraintLayout despite the tv_ prefix, so text-view calls such as setText do
     * not apply to it. The view bound to this field must be a ConstraintLayout, or the assignment
     * fails with a ClassCastException.
     */
    private ConstraintLayout tv_accelerate;

    /**
     * Each map slot declares the same seven views in this order: map name, online count, task tip
     * title and number, story tip title and number, and hook tip title. The hook tip has a title
     * but no number field. These fields stay null until assigned, so nothing may update a slot
     * before its views are bound.
     */
    private AppCompatTextView tv5_mapName,tv5_on_lineNumber,tv5_task_tipsTitle,tv5_task_tipsNumber,tv5_story_tipsTitle,tv5_story_tipsNumber,tv5_hook_tipsTitle;
    private AppCompatTextView tv6_mapName,tv6_on_lineNumber,tv6_task_tipsTitle,tv6_task_tipsNumber,tv6_story_tipsTitle,tv6_story_tipsNumber,tv6_hook_tipsTitle;
    private AppCompatTextView tv7_mapName,tv7_on_lineNumber,tv7_task_tipsTitle,tv7_task_tipsNumber,tv7_story_tipsTitle,tv7_story_tipsNumber,tv7_hook_tipsTitle;
    private AppCompatTextView tv8_mapName,tv8_on_lineNumber,tv8_task_tipsTitle,tv8_task_tipsNumber,tv8_story_tipsTitle,tv8_story_tipsNumber,tv8_hook_tipsTitle;
    private AppCompatTextView tv9_mapName,tv9_on_lineNumber,tv9_task_tipsTitle,tv9_task_tipsNumber,tv9_story_tipsTitle,tv9_story_tipsNumber,tv9_hook_tipsTitle;
    /**
     * Slot 58 holds only a task tip title. Code that handles every slot as the full set of seven
     * views must treat 58 separately.
     */
    private AppCompatTextView tv58_task_tipsTitle;
    /**
     * Slots 59 through 99 continue the seven-view pattern without a gap. There are no slot fields
     * numbered 10 to 57.
     */
    private AppCompatTextView tv59_mapName,tv59_on_lineNumber,tv59_task_tipsTitle,tv59_task_tipsNumber,tv59_story_tipsTitle,tv59_story_tipsNumber,tv59_hook_tipsTitle;
    private AppCompatTextView tv60_mapName,tv60_on_lineNumber,tv60_task_tipsTitle,tv60_task_tipsNumber,tv60_story_tipsTitle,tv60_story_tipsNumber,tv60_hook_tipsTitle;
    private AppCompatTextView tv61_mapName,tv61_on_lineNumber,tv61_task_tipsTitle,tv61_task_tipsNumber,tv61_story_tipsTitle,tv61_story_tipsNumber,tv61_hook_tipsTitle;
    private AppCompatTextView tv62_mapName,tv62_on_lineNumber,tv62_task_tipsTitle,tv62_task_tipsNumber,tv62_story_tipsTitle,tv62_story_tipsNumber,tv62_hook_tipsTitle;
    private AppCompatTextView tv63_mapName,tv63_on_lineNumber,tv63_task_tipsTitle,tv63_task_tipsNumber,tv63_story_tipsTitle,tv63_story_tipsNumber,tv63_hook_tipsTitle;
    private AppCompatTextView tv64_mapName,tv64_on_lineNumber,tv64_task_tipsTitle,tv64_task_tipsNumber,tv64_story_tipsTitle,tv64_story_tipsNumber,tv64_hook_tipsTitle;
    private AppCompatTextView tv65_mapName,tv65_on_lineNumber,tv65_task_tipsTitle,tv65_task_tipsNumber,tv65_story_tipsTitle,tv65_story_tipsNumber,tv65_hook_tipsTitle;
    private AppCompatTextView tv66_mapName,tv66_on_lineNumber,tv66_task_tipsTitle,tv66_task_tipsNumber,tv66_story_tipsTitle,tv66_story_tipsNumber,tv66_hook_tipsTitle;
    private AppCompatTextView tv67_mapName,tv67_on_lineNumber,tv67_task_tipsTitle,tv67_task_tipsNumber,tv67_story_tipsTitle,tv67_story_tipsNumber,tv67_hook_tipsTitle;
    private AppCompatTextView tv68_mapName,tv68_on_lineNumber,tv68_task_tipsTitle,tv68_task_tipsNumber,tv68_story_tipsTitle,tv68_story_tipsNumber,tv68_hook_tipsTitle;
    private AppCompatTextView tv69_mapName,tv69_on_lineNumber,tv69_task_tipsTitle,tv69_task_tipsNumber,tv69_story_tipsTitle,tv69_story_tipsNumber,tv69_hook_tipsTitle;
    private AppCompatTextView tv70_mapName,tv70_on_lineNumber,tv70_task_tipsTitle,tv70_task_tipsNumber,tv70_story_tipsTitle,tv70_story_tipsNumber,tv70_hook_tipsTitle;
    private AppCompatTextView tv71_mapName,tv71_on_lineNumber,tv71_task_tipsTitle,tv71_task_tipsNumber,tv71_story_tipsTitle,tv71_story_tipsNumber,tv71_hook_tipsTitle;
    private AppCompatTextView tv72_mapName,tv72_on_lineNumber,tv72_task_tipsTitle,tv72_task_tipsNumber,tv72_story_tipsTitle,tv72_story_tipsNumber,tv72_hook_tipsTitle;
    private AppCompatTextView tv73_mapName,tv73_on_lineNumber,tv73_task_tipsTitle,tv73_task_tipsNumber,tv73_story_tipsTitle,tv73_story_tipsNumber,tv73_hook_tipsTitle;
    private AppCompatTextView tv74_mapName,tv74_on_lineNumber,tv74_task_tipsTitle,tv74_task_tipsNumber,tv74_story_tipsTitle,tv74_story_tipsNumber,tv74_hook_tipsTitle;
    private AppCompatTextView tv75_mapName,tv75_on_lineNumber,tv75_task_tipsTitle,tv75_task_tipsNumber,tv75_story_tipsTitle,tv75_story_tipsNumber,tv75_hook_tipsTitle;
    private AppCompatTextView tv76_mapName,tv76_on_lineNumber,tv76_task_tipsTitle,tv76_task_tipsNumber,tv76_story_tipsTitle,tv76_story_tipsNumber,tv76_hook_tipsTitle;
    private AppCompatTextView tv77_mapName,tv77_on_lineNumber,tv77_task_tipsTitle,tv77_task_tipsNumber,tv77_story_tipsTitle,tv77_story_tipsNumber,tv77_hook_tipsTitle;
    private AppCompatTextView tv78_mapName,tv78_on_lineNumber,tv78_task_tipsTitle,tv78_task_tipsNumber,tv78_story_tipsTitle,tv78_story_tipsNumber,tv78_hook_tipsTitle;
    private AppCompatTextView tv79_mapName,tv79_on_lineNumber,tv79_task_tipsTitle,tv79_task_tipsNumber,tv79_story_tipsTitle,tv79_story_tipsNumber,tv79_hook_tipsTitle;
    private AppCompatTextView tv80_mapName,tv80_on_lineNumber,tv80_task_tipsTitle,tv80_task_tipsNumber,tv80_story_tipsTitle,tv80_story_tipsNumber,tv80_hook_tipsTitle;
    private AppCompatTextView tv81_mapName,tv81_on_lineNumber,tv81_task_tipsTitle,tv81_task_tipsNumber,tv81_story_tipsTitle,tv81_story_tipsNumber,tv81_hook_tipsTitle;
    private AppCompatTextView tv82_mapName,tv82_on_lineNumber,tv82_task_tipsTitle,tv82_task_tipsNumber,tv82_story_tipsTitle,tv82_story_tipsNumber,tv82_hook_tipsTitle;
    private AppCompatTextView tv83_mapName,tv83_on_lineNumber,tv83_task_tipsTitle,tv83_task_tipsNumber,tv83_story_tipsTitle,tv83_story_tipsNumber,tv83_hook_tipsTitle;
    private AppCompatTextView tv84_mapName,tv84_on_lineNumber,tv84_task_tipsTitle,tv84_task_tipsNumber,tv84_story_tipsTitle,tv84_story_tipsNumber,tv84_hook_tipsTitle;
    private AppCompatTextView tv85_mapName,tv85_on_lineNumber,tv85_task_tipsTitle,tv85_task_tipsNumber,tv85_story_tipsTitle,tv85_story_tipsNumber,tv85_hook_tipsTitle;
    private AppCompatTextView tv86_mapName,tv86_on_lineNumber,tv86_task_tipsTitle,tv86_task_tipsNumber,tv86_story_tipsTitle,tv86_story_tipsNumber,tv86_hook_tipsTitle;
    private AppCompatTextView tv87_mapName,tv87_on_lineNumber,tv87_task_tipsTitle,tv87_task_tipsNumber,tv87_story_tipsTitle,tv87_story_tipsNumber,tv87_hook_tipsTitle;
    private AppCompatTextView tv88_mapName,tv88_on_lineNumber,tv88_task_tipsTitle,tv88_task_tipsNumber,tv88_story_tipsTitle,tv88_story_tipsNumber,tv88_hook_tipsTitle;
    private AppCompatTextView tv89_mapName,tv89_on_lineNumber,tv89_task_tipsTitle,tv89_task_tipsNumber,tv89_story_tipsTitle,tv89_story_tipsNumber,tv89_hook_tipsTitle;
    private AppCompatTextView tv90_mapName,tv90_on_lineNumber,tv90_task_tipsTitle,tv90_task_tipsNumber,tv90_story_tipsTitle,tv90_story_tipsNumber,tv90_hook_tipsTitle;
    private AppCompatTextView tv91_mapName,tv91_on_lineNumber,tv91_task_tipsTitle,tv91_task_tipsNumber,tv91_story_tipsTitle,tv91_story_tipsNumber,tv91_hook_tipsTitle;
    private AppCompatTextView tv92_mapName,tv92_on_lineNumber,tv92_task_tipsTitle,tv92_task_tipsNumber,tv92_story_tipsTitle,tv92_story_tipsNumber,tv92_hook_tipsTitle;
    private AppCompatTextView tv93_mapName,tv93_on_lineNumber,tv93_task_tipsTitle,tv93_task_tipsNumber,tv93_story_tipsTitle,tv93_story_tipsNumber,tv93_hook_tipsTitle;
    private AppCompatTextView tv94_mapName,tv94_on_lineNumber,tv94_task_tipsTitle,tv94_task_tipsNumber,tv94_story_tipsTitle,tv94_story_tipsNumber,tv94_hook_tipsTitle;
    private AppCompatTextView tv95_mapName,tv95_on_lineNumber,tv95_task_tipsTitle,tv95_task_tipsNumber,tv95_story_tipsTitle,tv95_story_tipsNumber,tv95_hook_tipsTitle;
    private AppCompatTextView tv96_mapName,tv96_on_lineNumber,tv96_task_tipsTitle,tv96_task_tipsNumber,tv96_story_tipsTitle,tv96_story_tipsNumber,tv96_hook_tipsTitle;
    private AppCompatTextView tv97_mapName,tv97_on_lineNumber,tv97_task_tipsTitle,tv97_task_tipsNumber,tv97_story_tipsTitle,tv97_story_tipsNumber,tv97_hook_tipsTitle;
    private AppCompatTextView tv98_mapName,tv98_on_lineNumber,tv98_task_tipsTitle,tv98_task_tipsNumber,tv98_story_tipsTitle,tv98_story_tipsNumber,tv98_hook_tipsTitle;
    private AppCompatTextView tv99_mapName,tv99_on_lineNumber,tv99_task_tipsTitle,tv99_task_tipsNumber,tv99_story_tipsTitle,tv99_story_tipsNumber,tv99_hook_tipsTitle;

}
