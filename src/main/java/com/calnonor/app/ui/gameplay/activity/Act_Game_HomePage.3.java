package com.calnonor.app.ui.gameplay.activity;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import com.calnonor.app.ui.base.Base_Activity;

/**
 * Home page activity. Holds the text views for the hook, map name, online
 * count, story and task labels of each numbered entry.
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener {

    /**
     * Each line declares one numbered entry's views, always in the same order: hook title, map
     * name, online count, story title, story number, task title, task number. Keeping that order
     * on every line lets a missing or misplaced field be spotted by comparing a line with its
     * neighbours.
     */
    private AppCompatTextView tv1_hook_tipsTitle, tv1_mapName, tv1_on_lineNumber, tv1_story_tipsTitle, tv1_story_tipsNumber, tv1_task_tipsTitle, tv1_task_tipsNumber;

    private AppCompatTextView tv2_hook_tipsTitle, tv2_mapName, tv2_on_lineNumber, tv2_story_tipsTitle, tv2_story_tipsNumber, tv2_task_tipsTitle, tv2_task_tipsNumber;

    private AppCompatTextView tv3_hook_tipsTitle, tv3_mapName, tv3_on_lineNumber, tv3_story_tipsTitle, tv3_story_tipsNumber, tv3_task_tipsTitle, tv3_task_tipsNumber;

    private AppCompatTextView tv4_hook_tipsTitle, tv4_mapName, tv4_on_lineNumber, tv4_story_tipsTitle, tv4_story_tipsNumber, tv4_task_tipsTitle, tv4_task_tipsNumber;

    /**
     * The entry numbers go from 4 straight to 15, so no fields exist for entries 5 through 14. Any
     * code that builds these names from an index has to skip that range. A field such as
     * tv5_mapName will not be found.
     */
    private AppCompatTextView tv15_hook_tipsTitle, tv15_mapName, tv15_on_lineNumber, tv15_story_tipsTitle, tv15_story_tipsNumber, tv15_task_tipsTitle, tv15_task_tipsNumber;

    private AppCompatTextView tv16_hook_tipsTitle, tv16_mapName, tv16_on_lineNumber, tv16_story_tipsTitle, tv16_story_tipsNumber, tv16_task_tipsTitle, tv16_task_tipsNumber;

    private AppCompatTextView tv17_hook_tipsTitle, tv17_mapName, tv17_on_lineNumber, tv17_story_tipsTitle, tv17_story_tipsNumber, tv17_task_tipsTitle, tv17_task_tipsNumber;

    private AppCompatTextView tv18_hook_tipsTitle, tv18_mapName, tv18_on_lineNumber, tv18_story_tipsTitle, tv18_story_tipsNumber, tv18_task_tipsTitle, tv18_task_tipsNumber;

    private AppCompatTextView tv19_hook_tipsTitle, tv19_mapName, tv19_on_lineNumber, tv19_story_tipsTitle, tv19_story_tipsNumber, tv19_task_tipsTitle, tv19_task_tipsNumber;

    private AppCompatTextView tv20_hook_tipsTitle, tv20_mapName, tv20_on_lineNumber, tv20_story_tipsTitle, tv20_story_tipsNumber, tv20_task_tipsTitle, tv20_task_tipsNumber;

    private AppCompatTextView tv21_hook_tipsTitle, tv21_mapName, tv21_on_lineNumber, tv21_story_tipsTitle, tv21_story_tipsNumber, tv21_task_tipsTitle, tv21_task_tipsNumber;

    private AppCompatTextView tv22_hook_tipsTitle, tv22_mapName, tv22_on_lineNumber, tv22_story_tipsTitle, tv22_story_tipsNumber, tv22_task_tipsTitle, tv22_task_tipsNumber;

    private AppCompatTextView tv23_hook_tipsTitle, tv23_mapName, tv23_on_lineNumber, tv23_story_tipsTitle, tv23_story_tipsNumber, tv23_task_tipsTitle, tv23_task_tipsNumber;

    private AppCompatTextView tv24_hook_tipsTitle, tv24_mapName, tv24_on_lineNumber, tv24_story_tipsTitle, tv24_story_tipsNumber, tv24_task_tipsTitle, tv24_task_tipsNumber;

    private AppCompatTextView tv25_hook_tipsTitle, tv25_mapName, tv25_on_lineNumber, tv25_story_tipsTitle, tv25_story_tipsNumber, tv25_task_tipsTitle, tv25_task_tipsNumber;

    private AppCompatTextView tv26_hook_tipsTitle, tv26_mapName, tv26_on_lineNumber, tv26_story_tipsTitle, tv26_story_tipsNumber, tv26_task_tipsTitle, tv26_task_tipsNumber;

    private AppCompatTextView tv27_hook_tipsTitle, tv27_mapName, tv27_on_lineNumber, tv27_story_tipsTitle, tv27_story_tipsNumber, tv27_task_tipsTitle, tv27_task_tipsNumber;

    private AppCompatTextView tv28_hook_tipsTitle, tv28_mapName, tv28_on_lineNumber, tv28_story_tipsTitle, tv28_story_tipsNumber, tv28_task_tipsTitle, tv28_task_tipsNumber;

    private AppCompatTextView tv29_hook_tipsTitle, tv29_mapName, tv29_on_lineNumber, tv29_story_tipsTitle, tv29_story_tipsNumber, tv29_task_tipsTitle, tv29_task_tipsNumber;

    private AppCompatTextView tv30_hook_tipsTitle, tv30_mapName, tv30_on_lineNumber, tv30_story_tipsTitle, tv30_story_tipsNumber, tv30_task_tipsTitle, tv30_task_tipsNumber;

    private AppCompatTextView tv31_hook_tipsTitle, tv31_mapName, tv31_on_lineNumber, tv31_story_tipsTitle, tv31_story_tipsNumber, tv31_task_tipsTitle, tv31_task_tipsNumber;

    private AppCompatTextView tv32_hook_tipsTitle, tv32_mapName, tv32_on_lineNumber, tv32_story_tipsTitle, tv32_story_tipsNumber, tv32_task_tipsTitle, tv32_task_tipsNumber;

    private AppCompatTextView tv33_hook_tipsTitle, tv33_mapName, tv33_on_lineNumber, tv33_story_tipsTitle, tv33_story_tipsNumber, tv33_task_tipsTitle, tv33_task_tipsNumber;

    private AppCompatTextView tv34_hook_tipsTitle, tv34_mapName, tv34_on_lineNumber, tv34_story_tipsTitle, tv34_story_tipsNumber, tv34_task_tipsTitle, tv34_task_tipsNumber;

    private AppCompatTextView tv35_hook_tipsTitle, tv35_mapName, tv35_on_lineNumber, tv35_story_tipsTitle, tv35_story_tipsNumber, tv35_task_tipsTitle, tv35_task_tipsNumber;

    private AppCompatTextView tv36_hook_tipsTitle, tv36_mapName, tv36_on_lineNumber, tv36_story_tipsTitle, tv36_story_tipsNumber, tv36_task_tipsTitle, tv36_task_tipsNumber;

    private AppCompatTextView tv37_hook_tipsTitle, tv37_mapName, tv37_on_lineNumber, tv37_story_tipsTitle, tv37_story_tipsNumber, tv37_task_tipsTitle, tv37_task_tipsNumber;

    private AppCompatTextView tv38_hook_tipsTitle, tv38_mapName, tv38_on_lineNumber, tv38_story_tipsTitle, tv38_story_tipsNumber, tv38_task_tipsTitle, tv38_task_tipsNumber;

    private AppCompatTextView tv39_hook_tipsTitle, tv39_mapName, tv39_on_lineNumber, tv39_story_tipsTitle, tv39_story_tipsNumber, tv39_task_tipsTitle, tv39_task_tipsNumber;

    private AppCompatTextView tv40_hook_tipsTitle, tv40_mapName, tv40_on_lineNumber, tv40_story_tipsTitle, tv40_story_tipsNumber, tv40_task_tipsTitle, tv40_task_tipsNumber;

    private AppCompatTextView tv41_hook_tipsTitle, tv41_mapName, tv41_on_lineNumber, tv41_story_tipsTitle, tv41_story_tipsNumber, tv41_task_tipsTitle, tv41_task_tipsNumber;

    private AppCompatTextView tv42_hook_tipsTitle, tv42_mapName, tv42_on_lineNumber, tv42_story_tipsTitle, tv42_story_tipsNumber, tv42_task_tipsTitle, tv42_task_tipsNumber;

    private AppCompatTextView tv43_hook_tipsTitle, tv43_mapName, tv43_on_lineNumber, tv43_story_tipsTitle, tv43_story_tipsNumber, tv43_task_tipsTitle, tv43_task_tipsNumber;

    private AppCompatTextView tv44_hook_tipsTitle, tv44_mapName, tv44_on_lineNumber, tv44_story_tipsTitle, tv44_story_tipsNumber, tv44_task_tipsTitle, tv44_task_tipsNumber;

    private AppCompatTextView tv45_hook_tipsTitle, tv45_mapName, tv45_on_lineNumber, tv45_story_tipsTitle, tv45_story_tipsNumber, tv45_task_tipsTitle, tv45_task_tipsNumber;

    private AppCompatTextView tv46_hook_tipsTitle, tv46_mapName, tv46_on_lineNumber, tv46_story_tipsTitle, tv46_story_tipsNumber, tv46_task_tipsTitle, tv46_task_tipsNumber;

    private AppCompatTextView tv47_hook_tipsTitle, tv47_mapName, tv47_on_lineNumber, tv47_story_tipsTitle, tv47_story_tipsNumber, tv47_task_tipsTitle, tv47_task_tipsNumber;

    private AppCompatTextView tv48_hook_tipsTitle, tv48_mapName, tv48_on_lineNumber, tv48_story_tipsTitle, tv48_story_tipsNumber, tv48_task_tipsTitle, tv48_task_tipsNumber;

    private AppCompatTextView tv49_hook_tipsTitle, tv49_mapName, tv49_on_lineNumber, tv49_story_tipsTitle, tv49_story_tipsNumber, tv49_task_tipsTitle, tv49_task_tipsNumber;

    private AppCompatTextView tv50_hook_tipsTitle, tv50_mapName, tv50_on_lineNumber, tv50_story_tipsTitle, tv50_story_tipsNumber, tv50_task_tipsTitle, tv50_task_tipsNumber;

    private AppCompatTextView tv51_hook_tipsTitle, tv51_mapName, tv51_on_lineNumber, tv51_story_tipsTitle, tv51_story_tipsNumber, tv51_task_tipsTitle, tv51_task_tipsNumber;

    private AppCompatTextView tv52_hook_tipsTitle, tv52_mapName, tv52_on_lineNumber, tv52_story_tipsTitle, tv52_story_tipsNumber, tv52_task_tipsTitle, tv52_task_tipsNumber;

    private AppCompatTextView tv53_hook_tipsTitle, tv53_mapName, tv53_on_lineNumber, tv53_story_tipsTitle, tv53_story_tipsNumber, tv53_task_tipsTitle, tv53_task_tipsNumber;

    private AppCompatTextView tv54_hook_tipsTitle, tv54_mapName, tv54_on_lineNumber, tv54_story_tipsTitle, tv54_story_tipsNumber, tv54_task_tipsTitle, tv54_task_tipsNumber;

    private AppCompatTextView tv55_hook_tipsTitle, tv55_mapName, tv55_on_lineNumber, tv55_story_tipsTitle, tv55_story_tipsNumber, tv55_task_tipsTitle, tv55_task_tipsNumber;

    private AppCompatTextView tv56_hook_tipsTitle, tv56_mapName, tv56_on_lineNumber, tv56_story_tipsTitle, tv56_story_tipsNumber, tv56_task_tipsTitle, tv56_task_tipsNumber;

    private AppCompatTextView tv57_hook_tipsTitle, tv57_mapName, tv57_on_lineNumber, tv57_story_tipsTitle, tv57_story_tipsNumber, tv57_task_tipsTitle, tv57_task_tipsNumber;

    private AppCompatTextView tv58_hook_tipsTitle, tv58_mapName, tv58_on_lineNumber, tv58_story_tipsTitle, tv58_story_tipsNumber, tv58_task_tipsNumber;

}
