package com.calnonor.app.ui.gameplay.activity;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.ui.base.Base_Activity;
import java.util.List;

/**
 * Screen with one hundred numbered map slots. Every view of slot N carries the suffix N, for
 * example cl_mapInfoBg5, rl_imgBg5 and map_imgView5, and showCover drives it from list index N-1.
 */
public class Act_Game_HomePage extends Base_Activity implements View.OnClickListener {

    /**
     * Slot 1's info container. showCover sets it GONE when entry 0 is null, while the paired
     * rl_imgBg1 only goes INVISIBLE.
     */
    private ConstraintLayout cl_mapInfoBg1;

    private ConstraintLayout cl_mapInfoBg2;

    private ConstraintLayout cl_mapInfoBg3;

    private ConstraintLayout cl_mapInfoBg4;

    private ConstraintLayout cl_mapInfoBg5;

    private ConstraintLayout cl_mapInfoBg6;

    private ConstraintLayout cl_mapInfoBg7;

    private ConstraintLayout cl_mapInfoBg8;

    private ConstraintLayout cl_mapInfoBg9;

    private ConstraintLayout cl_mapInfoBg10;

    private ConstraintLayout cl_mapInfoBg11;

    private ConstraintLayout cl_mapInfoBg12;

    private ConstraintLayout cl_mapInfoBg13;

    private ConstraintLayout cl_mapInfoBg14;

    private ConstraintLayout cl_mapInfoBg15;

    private ConstraintLayout cl_mapInfoBg16;

    private ConstraintLayout cl_mapInfoBg17;

    private ConstraintLayout cl_mapInfoBg18;

    private ConstraintLayout cl_mapInfoBg19;

    private ConstraintLayout cl_mapInfoBg20;

    private ConstraintLayout cl_mapInfoBg21;

    private ConstraintLayout cl_mapInfoBg22;

    private ConstraintLayout cl_mapInfoBg23;

    private ConstraintLayout cl_mapInfoBg24;

    private ConstraintLayout cl_mapInfoBg25;

    private ConstraintLayout cl_mapInfoBg26;

    private ConstraintLayout cl_mapInfoBg27;

    private ConstraintLayout cl_mapInfoBg28;

    private ConstraintLayout cl_mapInfoBg29;

    private ConstraintLayout cl_mapInfoBg30;

    private ConstraintLayout cl_mapInfoBg31;

    private ConstraintLayout cl_mapInfoBg32;

    private ConstraintLayout cl_mapInfoBg33;

    private ConstraintLayout cl_mapInfoBg34;

    private ConstraintLayout cl_mapInfoBg35;

    private ConstraintLayout cl_mapInfoBg36;

    private ConstraintLayout cl_mapInfoBg37;

    private ConstraintLayout cl_mapInfoBg38;

    private ConstraintLayout cl_mapInfoBg39;

    private ConstraintLayout cl_mapInfoBg40;

    private ConstraintLayout cl_mapInfoBg41;

    private ConstraintLayout cl_mapInfoBg42;

    private ConstraintLayout cl_mapInfoBg43;

    private ConstraintLayout cl_mapInfoBg44;

    private ConstraintLayout cl_mapInfoBg45;

    private ConstraintLayout cl_mapInfoBg46;

    private ConstraintLayout cl_mapInfoBg47;

    private ConstraintLayout cl_mapInfoBg48;

    private ConstraintLayout cl_mapInfoBg49;

    private ConstraintLayout cl_mapInfoBg50;

    private ConstraintLayout cl_mapInfoBg51;

    private ConstraintLayout cl_mapInfoBg52;

    private ConstraintLayout cl_mapInfoBg53;

    private ConstraintLayout cl_mapInfoBg54;

    private ConstraintLayout cl_mapInfoBg55;

    private ConstraintLayout cl_mapInfoBg56;

    private ConstraintLayout cl_mapInfoBg57;

    private ConstraintLayout cl_mapInfoBg58;

    private ConstraintLayout cl_mapInfoBg59;

    private ConstraintLayout cl_mapInfoBg60;

    private ConstraintLayout cl_mapInfoBg61;

    private ConstraintLayout cl_mapInfoBg62;

    private ConstraintLayout cl_mapInfoBg63;

    private ConstraintLayout cl_mapInfoBg64;

    private ConstraintLayout cl_mapInfoBg65;

    private ConstraintLayout cl_mapInfoBg66;

    private ConstraintLayout cl_mapInfoBg67;

    private ConstraintLayout cl_mapInfoBg68;

    private ConstraintLayout cl_mapInfoBg69;

    private ConstraintLayout cl_mapInfoBg70;

    private ConstraintLayout cl_mapInfoBg71;

    private ConstraintLayout cl_mapInfoBg72;

    private ConstraintLayout cl_mapInfoBg73;

    private ConstraintLayout cl_mapInfoBg74;

    private ConstraintLayout cl_mapInfoBg75;

    private ConstraintLayout cl_mapInfoBg76;

    private ConstraintLayout cl_mapInfoBg77;

    private ConstraintLayout cl_mapInfoBg78;

    private ConstraintLayout cl_mapInfoBg79;

    private ConstraintLayout cl_mapInfoBg80;

    private ConstraintLayout cl_mapInfoBg81;

    private ConstraintLayout cl_mapInfoBg82;

    private ConstraintLayout cl_mapInfoBg83;

    private ConstraintLayout cl_mapInfoBg84;

    private ConstraintLayout cl_mapInfoBg85;

    private ConstraintLayout cl_mapInfoBg86;

    /**
     * Slot 100's info container. It is driven by list index 99, the last index showCover reads.
     */
    private ConstraintLayout cl_mapInfoBg100;

    // Fills each of the hundred map slots from the list; a slot whose entry is null is hidden.
    private void showCover(List<AiWorldMapSubGResponse> aiWorldMapSubGResponseList){
        // The list must not be null and must hold at least 100 entries. A null list fails on this
        // first get, and an empty one throws IndexOutOfBoundsException here before any slot
        // changes. Entries past index 99 are never read. The same object at two indices fills both
        // slots, because nothing removes duplicates.
        if (aiWorldMapSubGResponseList.get(0) != null) {
            // Arguments follow showMapInfo's parameter order, and that order differs by group.
            // Challenge passes number then title, task passes title then number, story passes
            // number then title, and hook passes only a title. A copied call must keep this order,
            // since a swap between two views of the same type would still compile.
            showMapInfo(aiWorldMapSubGResponseList.get(0), img_challenge_tips1, tv_challenge_tipsNumber1, tv_challenge_tipsTitle1, rl_imgBg1, cl_mapInfoBg1, tv1_mapName, tv1_on_lineNumber, img1_task_tips, tv1_task_tipsTitle, tv1_task_tipsNumber, img1_story_tips, tv1_story_tipsNumber, tv1_story_tipsTitle, img1_hook_tips, tv1_hook_tipsTitle, map_imgView1);
        } else {
            // GONE removes the info container from layout, so it takes no space. showCover never
            // sets a slot back to visible, so a filled slot's visibility is whatever showMapInfo
            // leaves.
            cl_mapInfoBg1.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the image background's space, so the image area still
            // holds its place in the layout.
            rl_imgBg1.setVisibility(View.INVISIBLE);
        }

        // Index 1 fills slot 2. A list with 1 entry throws here, after slot 1 is already set.
        if (aiWorldMapSubGResponseList.get(1) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(1), img_challenge_tips2, tv_challenge_tipsNumber2, tv_challenge_tipsTitle2, rl_imgBg2, cl_mapInfoBg2, tv2_mapName, tv2_on_lineNumber, img2_task_tips, tv2_task_tipsTitle, tv2_task_tipsNumber, img2_story_tips, tv2_story_tipsNumber, tv2_story_tipsTitle, img2_hook_tips, tv2_hook_tipsTitle, map_imgView2);
        } else {
            cl_mapInfoBg2.setVisibility(View.GONE);
            rl_imgBg2.setVisibility(View.INVISIBLE);
        }


        // Index 2 fills slot 3. A list with fewer than 3 entries throws here, with slots 1-2
        // already set.
        if (aiWorldMapSubGResponseList.get(2) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(2), img_challenge_tips3, tv_challenge_tipsNumber3, tv_challenge_tipsTitle3, rl_imgBg3, cl_mapInfoBg3, tv3_mapName, tv3_on_lineNumber, img3_task_tips, tv3_task_tipsTitle, tv3_task_tipsNumber, img3_story_tips, tv3_story_tipsNumber, tv3_story_tipsTitle, img3_hook_tips, tv3_hook_tipsTitle, map_imgView3);
        } else {
            cl_mapInfoBg3.setVisibility(View.GONE);
            rl_imgBg3.setVisibility(View.INVISIBLE);
        }

        // Index 3 fills slot 4. A list with fewer than 4 entries throws here, with slots 1-3
        // already set.
        if (aiWorldMapSubGResponseList.get(3) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(3), img_challenge_tips4, tv_challenge_tipsNumber4, tv_challenge_tipsTitle4, rl_imgBg4, cl_mapInfoBg4, tv4_mapName, tv4_on_lineNumber, img4_task_tips, tv4_task_tipsTitle, tv4_task_tipsNumber, img4_story_tips, tv4_story_tipsNumber, tv4_story_tipsTitle, img4_hook_tips, tv4_hook_tipsTitle, map_imgView4);
        } else {
            cl_mapInfoBg4.setVisibility(View.GONE);
            rl_imgBg4.setVisibility(View.INVISIBLE);

        }
        // Index 4 fills slot 5. A list with fewer than 5 entries throws here, with slots 1-4
        // already set.
        if (aiWorldMapSubGResponseList.get(4) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(4), img_challenge_tips5, tv_challenge_tipsNumber5, tv_challenge_tipsTitle5, rl_imgBg5, cl_mapInfoBg5, tv5_mapName, tv5_on_lineNumber, img5_task_tips, tv5_task_tipsTitle, tv5_task_tipsNumber, img5_story_tips, tv5_story_tipsNumber, tv5_story_tipsTitle, img5_hook_tips, tv5_hook_tipsTitle, map_imgView5);
        } else {
            cl_mapInfoBg5.setVisibility(View.GONE);
            rl_imgBg5.setVisibility(View.INVISIBLE);

        }
        // Index 5 fills slot 6. A list with fewer than 6 entries throws here, with slots 1-5
        // already set.
        if (aiWorldMapSubGResponseList.get(5) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(5), img_challenge_tips6, tv_challenge_tipsNumber6, tv_challenge_tipsTitle6, rl_imgBg6, cl_mapInfoBg6, tv6_mapName, tv6_on_lineNumber, img6_task_tips, tv6_task_tipsTitle, tv6_task_tipsNumber, img6_story_tips, tv6_story_tipsNumber, tv6_story_tipsTitle, img6_hook_tips, tv6_hook_tipsTitle, map_imgView6);
        } else {
            cl_mapInfoBg6.setVisibility(View.GONE);
            rl_imgBg6.setVisibility(View.INVISIBLE);

        }

        // Index 6 fills slot 7. A list with fewer than 7 entries throws here, with slots 1-6
        // already set.
        if (aiWorldMapSubGResponseList.get(6) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(6), img_challenge_tips7, tv_challenge_tipsNumber7, tv_challenge_tipsTitle7, rl_imgBg7, cl_mapInfoBg7, tv7_mapName, tv7_on_lineNumber, img7_task_tips, tv7_task_tipsTitle, tv7_task_tipsNumber, img7_story_tips, tv7_story_tipsNumber, tv7_story_tipsTitle, img7_hook_tips, tv7_hook_tipsTitle, map_imgView7);
        } else {
            cl_mapInfoBg7.setVisibility(View.GONE);
            rl_imgBg7.setVisibility(View.INVISIBLE);

        }

        // Index 7 fills slot 8. A list with fewer than 8 entries throws here, with slots 1-7
        // already set.
        if (aiWorldMapSubGResponseList.get(7) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(7), img_challenge_tips8, tv_challenge_tipsNumber8, tv_challenge_tipsTitle8, rl_imgBg8, cl_mapInfoBg8, tv8_mapName, tv8_on_lineNumber, img8_task_tips, tv8_task_tipsTitle, tv8_task_tipsNumber, img8_story_tips, tv8_story_tipsNumber, tv8_story_tipsTitle, img8_hook_tips, tv8_hook_tipsTitle, map_imgView8);
        } else {
            cl_mapInfoBg8.setVisibility(View.GONE);
            rl_imgBg8.setVisibility(View.INVISIBLE);

        }

        // Index 8 fills slot 9. A list with fewer than 9 entries throws here, with slots 1-8
        // already set.
        if (aiWorldMapSubGResponseList.get(8) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(8), img_challenge_tips9, tv_challenge_tipsNumber9, tv_challenge_tipsTitle9, rl_imgBg9, cl_mapInfoBg9, tv9_mapName, tv9_on_lineNumber, img9_task_tips, tv9_task_tipsTitle, tv9_task_tipsNumber, img9_story_tips, tv9_story_tipsNumber, tv9_story_tipsTitle, img9_hook_tips, tv9_hook_tipsTitle, map_imgView9);
        } else {
            cl_mapInfoBg9.setVisibility(View.GONE);
            rl_imgBg9.setVisibility(View.INVISIBLE);

        }

        // Index 9 fills slot 10. A list with fewer than 10 entries throws here, with slots 1-9
        // already set.
        if (aiWorldMapSubGResponseList.get(9) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(9), img_challenge_tips10, tv_challenge_tipsNumber10, tv_challenge_tipsTitle10, rl_imgBg10, cl_mapInfoBg10, tv10_mapName, tv10_on_lineNumber, img10_task_tips, tv10_task_tipsTitle, tv10_task_tipsNumber, img10_story_tips, tv10_story_tipsNumber, tv10_story_tipsTitle, img10_hook_tips, tv10_hook_tipsTitle, map_imgView10);
        } else {
            cl_mapInfoBg10.setVisibility(View.GONE);
            rl_imgBg10.setVisibility(View.INVISIBLE);

        }

        // Index 10 fills slot 11. A list with fewer than 11 entries throws here, with slots 1-10
        // already set.
        if (aiWorldMapSubGResponseList.get(10) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(10), img_challenge_tips11, tv_challenge_tipsNumber11, tv_challenge_tipsTitle11, rl_imgBg11, cl_mapInfoBg11, tv11_mapName, tv11_on_lineNumber, img11_task_tips, tv11_task_tipsTitle, tv11_task_tipsNumber, img11_story_tips, tv11_story_tipsNumber, tv11_story_tipsTitle, img11_hook_tips, tv11_hook_tipsTitle, map_imgView11);
        } else {
            cl_mapInfoBg11.setVisibility(View.GONE);
            rl_imgBg11.setVisibility(View.INVISIBLE);

        }

        // Index 11 fills slot 12. A list with fewer than 12 entries throws here, with slots 1-11
        // already set.
        if (aiWorldMapSubGResponseList.get(11) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(11), img_challenge_tips12, tv_challenge_tipsNumber12, tv_challenge_tipsTitle12, rl_imgBg12, cl_mapInfoBg12, tv12_mapName, tv12_on_lineNumber, img12_task_tips, tv12_task_tipsTitle, tv12_task_tipsNumber, img12_story_tips, tv12_story_tipsNumber, tv12_story_tipsTitle, img12_hook_tips, tv12_hook_tipsTitle, map_imgView12);
        } else {
            cl_mapInfoBg12.setVisibility(View.GONE);
            rl_imgBg12.setVisibility(View.INVISIBLE);

        }

        // Index 12 fills slot 13. A list with fewer than 13 entries throws here, with slots 1-12
        // already set.
        if (aiWorldMapSubGResponseList.get(12) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(12), img_challenge_tips13, tv_challenge_tipsNumber13, tv_challenge_tipsTitle13, rl_imgBg13, cl_mapInfoBg13, tv13_mapName, tv13_on_lineNumber, img13_task_tips, tv13_task_tipsTitle, tv13_task_tipsNumber, img13_story_tips, tv13_story_tipsNumber, tv13_story_tipsTitle, img13_hook_tips, tv13_hook_tipsTitle, map_imgView13);
        } else {
            cl_mapInfoBg13.setVisibility(View.GONE);
            rl_imgBg13.setVisibility(View.INVISIBLE);

        }

        // Index 13 fills slot 14. A list with fewer than 14 entries throws here, with slots 1-13
        // already set.
        if (aiWorldMapSubGResponseList.get(13) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(13), img_challenge_tips14, tv_challenge_tipsNumber14, tv_challenge_tipsTitle14, rl_imgBg14, cl_mapInfoBg14, tv14_mapName, tv14_on_lineNumber, img14_task_tips, tv14_task_tipsTitle, tv14_task_tipsNumber, img14_story_tips, tv14_story_tipsNumber, tv14_story_tipsTitle, img14_hook_tips, tv14_hook_tipsTitle, map_imgView14);
        } else {
            cl_mapInfoBg14.setVisibility(View.GONE);
            rl_imgBg14.setVisibility(View.INVISIBLE);

        }

        // Index 14 fills slot 15. A list with fewer than 15 entries throws here, with slots 1-14
        // already set.
        if (aiWorldMapSubGResponseList.get(14) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(14), img_challenge_tips15, tv_challenge_tipsNumber15, tv_challenge_tipsTitle15, rl_imgBg15, cl_mapInfoBg15, tv15_mapName, tv15_on_lineNumber, img15_task_tips, tv15_task_tipsTitle, tv15_task_tipsNumber, img15_story_tips, tv15_story_tipsNumber, tv15_story_tipsTitle, img15_hook_tips, tv15_hook_tipsTitle, map_imgView15);
        } else {
            cl_mapInfoBg15.setVisibility(View.GONE);
            rl_imgBg15.setVisibility(View.INVISIBLE);

        }

        // Index 15 fills slot 16. A list with fewer than 16 entries throws here, with slots 1-15
        // already set.
        if (aiWorldMapSubGResponseList.get(15) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(15), img_challenge_tips16, tv_challenge_tipsNumber16, tv_challenge_tipsTitle16, rl_imgBg16, cl_mapInfoBg16, tv16_mapName, tv16_on_lineNumber, img16_task_tips, tv16_task_tipsTitle, tv16_task_tipsNumber, img16_story_tips, tv16_story_tipsNumber, tv16_story_tipsTitle, img16_hook_tips, tv16_hook_tipsTitle, map_imgView16);
        } else {
            cl_mapInfoBg16.setVisibility(View.GONE);
            rl_imgBg16.setVisibility(View.INVISIBLE);

        }
        // Index 16 fills slot 17. A list with fewer than 17 entries throws here, with slots 1-16
        // already set.
        if (aiWorldMapSubGResponseList.get(16) != null) {

            showMapInfo(aiWorldMapSubGResponseList.get(16), img_challenge_tips17, tv_challenge_tipsNumber17, tv_challenge_tipsTitle17, rl_imgBg17, cl_mapInfoBg17, tv17_mapName, tv17_on_lineNumber, img17_task_tips, tv17_task_tipsTitle, tv17_task_tipsNumber, img17_story_tips, tv17_story_tipsNumber, tv17_story_tipsTitle, img17_hook_tips, tv17_hook_tipsTitle, map_imgView17);
        } else {
            cl_mapInfoBg17.setVisibility(View.GONE);
            rl_imgBg17.setVisibility(View.INVISIBLE);

        }

        // Index 17 fills slot 18. A list with fewer than 18 entries throws here, with slots 1-17
        // already set.
        if (aiWorldMapSubGResponseList.get(17) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(17), img_challenge_tips18, tv_challenge_tipsNumber18, tv_challenge_tipsTitle18, rl_imgBg18, cl_mapInfoBg18, tv18_mapName, tv18_on_lineNumber, img18_task_tips, tv18_task_tipsTitle, tv18_task_tipsNumber, img18_story_tips, tv18_story_tipsNumber, tv18_story_tipsTitle, img18_hook_tips, tv18_hook_tipsTitle, map_imgView18);
        } else {
            cl_mapInfoBg18.setVisibility(View.GONE);
            rl_imgBg18.setVisibility(View.INVISIBLE);

        }

        // Index 18 fills slot 19. A list with fewer than 19 entries throws here, with slots 1-18
        // already set.
        if (aiWorldMapSubGResponseList.get(18) != null) {

            showMapInfo(aiWorldMapSubGResponseList.get(18), img_challenge_tips19, tv_challenge_tipsNumber19, tv_challenge_tipsTitle19, rl_imgBg19, cl_mapInfoBg19, tv19_mapName, tv19_on_lineNumber, img19_task_tips, tv19_task_tipsTitle, tv19_task_tipsNumber, img19_story_tips, tv19_story_tipsNumber, tv19_story_tipsTitle, img19_hook_tips, tv19_hook_tipsTitle, map_imgView19);
        } else {
            cl_mapInfoBg19.setVisibility(View.GONE);
            rl_imgBg19.setVisibility(View.INVISIBLE);

        }

        // Index 19 fills slot 20. A list with fewer than 20 entries throws here, with slots 1-19
        // already set.
        if (aiWorldMapSubGResponseList.get(19) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(19), img_challenge_tips20, tv_challenge_tipsNumber20, tv_challenge_tipsTitle20, rl_imgBg20, cl_mapInfoBg20, tv20_mapName, tv20_on_lineNumber, img20_task_tips, tv20_task_tipsTitle, tv20_task_tipsNumber, img20_story_tips, tv20_story_tipsNumber, tv20_story_tipsTitle, img20_hook_tips, tv20_hook_tipsTitle, map_imgView20);
        } else {
            cl_mapInfoBg20.setVisibility(View.GONE);
            rl_imgBg20.setVisibility(View.INVISIBLE);

        }

        // Index 20 fills slot 21. A list with fewer than 21 entries throws here, with slots 1-20
        // already set.
        if (aiWorldMapSubGResponseList.get(20) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(20), img_challenge_tips21, tv_challenge_tipsNumber21, tv_challenge_tipsTitle21, rl_imgBg21, cl_mapInfoBg21, tv21_mapName, tv21_on_lineNumber, img21_task_tips, tv21_task_tipsTitle, tv21_task_tipsNumber, img21_story_tips, tv21_story_tipsNumber, tv21_story_tipsTitle, img21_hook_tips, tv21_hook_tipsTitle, map_imgView21);
        } else {
            cl_mapInfoBg21.setVisibility(View.GONE);
            rl_imgBg21.setVisibility(View.INVISIBLE);

        }

        // Index 21 fills slot 22. A list with fewer than 22 entries throws here, with slots 1-21
        // already set.
        if (aiWorldMapSubGResponseList.get(21) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(21), img_challenge_tips22, tv_challenge_tipsNumber22, tv_challenge_tipsTitle22, rl_imgBg22, cl_mapInfoBg22, tv22_mapName, tv22_on_lineNumber, img22_task_tips, tv22_task_tipsTitle, tv22_task_tipsNumber, img22_story_tips, tv22_story_tipsNumber, tv22_story_tipsTitle, img22_hook_tips, tv22_hook_tipsTitle, map_imgView22);
        } else {
            cl_mapInfoBg22.setVisibility(View.GONE);
            rl_imgBg22.setVisibility(View.INVISIBLE);

        }
        // Index 22 fills slot 23. A list with fewer than 23 entries throws here, with slots 1-22
        // already set.
        if (aiWorldMapSubGResponseList.get(22) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(22), img_challenge_tips23, tv_challenge_tipsNumber23, tv_challenge_tipsTitle23, rl_imgBg23, cl_mapInfoBg23, tv23_mapName, tv23_on_lineNumber, img23_task_tips, tv23_task_tipsTitle, tv23_task_tipsNumber, img23_story_tips, tv23_story_tipsNumber, tv23_story_tipsTitle, img23_hook_tips, tv23_hook_tipsTitle, map_imgView23);
        } else {
            cl_mapInfoBg23.setVisibility(View.GONE);
            rl_imgBg23.setVisibility(View.INVISIBLE);

        }


        // Index 23 fills slot 24. A list with fewer than 24 entries throws here, with slots 1-23
        // already set.
        if (aiWorldMapSubGResponseList.get(23) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(23), img_challenge_tips24, tv_challenge_tipsNumber24, tv_challenge_tipsTitle24, rl_imgBg24, cl_mapInfoBg24, tv24_mapName, tv24_on_lineNumber, img24_task_tips, tv24_task_tipsTitle, tv24_task_tipsNumber, img24_story_tips, tv24_story_tipsNumber, tv24_story_tipsTitle, img24_hook_tips, tv24_hook_tipsTitle, map_imgView24);
        } else {
            cl_mapInfoBg24.setVisibility(View.GONE);
            rl_imgBg24.setVisibility(View.INVISIBLE);
        }

        // Index 24 fills slot 25. A list with fewer than 25 entries throws here, with slots 1-24
        // already set.
        if (aiWorldMapSubGResponseList.get(24) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(24), img_challenge_tips25, tv_challenge_tipsNumber25, tv_challenge_tipsTitle25, rl_imgBg25, cl_mapInfoBg25, tv25_mapName, tv25_on_lineNumber, img25_task_tips, tv25_task_tipsTitle, tv25_task_tipsNumber, img25_story_tips, tv25_story_tipsNumber, tv25_story_tipsTitle, img25_hook_tips, tv25_hook_tipsTitle, map_imgView25);
        } else {
            cl_mapInfoBg25.setVisibility(View.GONE);
            rl_imgBg25.setVisibility(View.INVISIBLE);
        }
        // Index 25 fills slot 26. A list with fewer than 26 entries throws here, with slots 1-25
        // already set.
        if (aiWorldMapSubGResponseList.get(25) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(25), img_challenge_tips26, tv_challenge_tipsNumber26, tv_challenge_tipsTitle26, rl_imgBg26, cl_mapInfoBg26, tv26_mapName, tv26_on_lineNumber, img26_task_tips, tv26_task_tipsTitle, tv26_task_tipsNumber, img26_story_tips, tv26_story_tipsNumber, tv26_story_tipsTitle, img26_hook_tips, tv26_hook_tipsTitle, map_imgView26);
        } else {
            cl_mapInfoBg26.setVisibility(View.GONE);
            rl_imgBg26.setVisibility(View.INVISIBLE);
        }

        // Index 26 fills slot 27. A list with fewer than 27 entries throws here, with slots 1-26
        // already set.
        if (aiWorldMapSubGResponseList.get(26) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(26), img_challenge_tips27, tv_challenge_tipsNumber27, tv_challenge_tipsTitle27, rl_imgBg27, cl_mapInfoBg27, tv27_mapName, tv27_on_lineNumber, img27_task_tips, tv27_task_tipsTitle, tv27_task_tipsNumber, img27_story_tips, tv27_story_tipsNumber, tv27_story_tipsTitle, img27_hook_tips, tv27_hook_tipsTitle, map_imgView27);
        } else {
            cl_mapInfoBg27.setVisibility(View.GONE);
            rl_imgBg27.setVisibility(View.INVISIBLE);
        }

        // Index 27 fills slot 28. A list with fewer than 28 entries throws here, with slots 1-27
        // already set.
        if (aiWorldMapSubGResponseList.get(27) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(27), img_challenge_tips28, tv_challenge_tipsNumber28, tv_challenge_tipsTitle28, rl_imgBg28, cl_mapInfoBg28, tv28_mapName, tv28_on_lineNumber, img28_task_tips, tv28_task_tipsTitle, tv28_task_tipsNumber, img28_story_tips, tv28_story_tipsNumber, tv28_story_tipsTitle, img28_hook_tips, tv28_hook_tipsTitle, map_imgView28);
        } else {
            cl_mapInfoBg28.setVisibility(View.GONE);
            rl_imgBg28.setVisibility(View.INVISIBLE);
        }
        // Index 28 fills slot 29. A list with fewer than 29 entries throws here, with slots 1-28
        // already set.
        if (aiWorldMapSubGResponseList.get(28) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(28), img_challenge_tips29, tv_challenge_tipsNumber29, tv_challenge_tipsTitle29, rl_imgBg29, cl_mapInfoBg29, tv29_mapName, tv29_on_lineNumber, img29_task_tips, tv29_task_tipsTitle, tv29_task_tipsNumber, img29_story_tips, tv29_story_tipsNumber, tv29_story_tipsTitle, img29_hook_tips, tv29_hook_tipsTitle, map_imgView29);
        } else {
            cl_mapInfoBg29.setVisibility(View.GONE);
            rl_imgBg29.setVisibility(View.INVISIBLE);
        }

        // Index 29 fills slot 30. A list with fewer than 30 entries throws here, with slots 1-29
        // already set.
        if (aiWorldMapSubGResponseList.get(29) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(29), img_challenge_tips30, tv_challenge_tipsNumber30, tv_challenge_tipsTitle30, rl_imgBg30, cl_mapInfoBg30, tv30_mapName, tv30_on_lineNumber, img30_task_tips, tv30_task_tipsTitle, tv30_task_tipsNumber, img30_story_tips, tv30_story_tipsNumber, tv30_story_tipsTitle, img30_hook_tips, tv30_hook_tipsTitle, map_imgView30);
        } else {
            cl_mapInfoBg30.setVisibility(View.GONE);
            rl_imgBg30.setVisibility(View.INVISIBLE);
        }

        // Index 30 fills slot 31. A list with fewer than 31 entries throws here, with slots 1-30
        // already set.
        if (aiWorldMapSubGResponseList.get(30) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(30), img_challenge_tips31, tv_challenge_tipsNumber31, tv_challenge_tipsTitle31, rl_imgBg31, cl_mapInfoBg31, tv31_mapName, tv31_on_lineNumber, img31_task_tips, tv31_task_tipsTitle, tv31_task_tipsNumber, img31_story_tips, tv31_story_tipsNumber, tv31_story_tipsTitle, img31_hook_tips, tv31_hook_tipsTitle, map_imgView31);
        } else {
            cl_mapInfoBg31.setVisibility(View.GONE);
            rl_imgBg31.setVisibility(View.INVISIBLE);
        }

        // Index 31 fills slot 32. A list with fewer than 32 entries throws here, with slots 1-31
        // already set.
        if (aiWorldMapSubGResponseList.get(31) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(31), img_challenge_tips32, tv_challenge_tipsNumber32, tv_challenge_tipsTitle32, rl_imgBg32, cl_mapInfoBg32, tv32_mapName, tv32_on_lineNumber, img32_task_tips, tv32_task_tipsTitle, tv32_task_tipsNumber, img32_story_tips, tv32_story_tipsNumber, tv32_story_tipsTitle, img32_hook_tips, tv32_hook_tipsTitle, map_imgView32);
        } else {
            cl_mapInfoBg32.setVisibility(View.GONE);
            rl_imgBg32.setVisibility(View.INVISIBLE);
        }

        // Index 32 fills slot 33. A list with fewer than 33 entries throws here, with slots 1-32
        // already set.
        if (aiWorldMapSubGResponseList.get(32) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(32), img_challenge_tips33, tv_challenge_tipsNumber33, tv_challenge_tipsTitle33, rl_imgBg33, cl_mapInfoBg33, tv33_mapName, tv33_on_lineNumber, img33_task_tips, tv33_task_tipsTitle, tv33_task_tipsNumber, img33_story_tips, tv33_story_tipsNumber, tv33_story_tipsTitle, img33_hook_tips, tv33_hook_tipsTitle, map_imgView33);
        } else {
            cl_mapInfoBg33.setVisibility(View.GONE);
            rl_imgBg33.setVisibility(View.INVISIBLE);
        }

        // Index 33 fills slot 34. A list with fewer than 34 entries throws here, with slots 1-33
        // already set.
        if (aiWorldMapSubGResponseList.get(33) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(33), img_challenge_tips34, tv_challenge_tipsNumber34, tv_challenge_tipsTitle34, rl_imgBg34, cl_mapInfoBg34, tv34_mapName, tv34_on_lineNumber, img34_task_tips, tv34_task_tipsTitle, tv34_task_tipsNumber, img34_story_tips, tv34_story_tipsNumber, tv34_story_tipsTitle, img34_hook_tips, tv34_hook_tipsTitle, map_imgView34);
        } else {
            cl_mapInfoBg34.setVisibility(View.GONE);
            rl_imgBg34.setVisibility(View.INVISIBLE);
        }

        // Index 34 fills slot 35. A list with fewer than 35 entries throws here, with slots 1-34
        // already set.
        if (aiWorldMapSubGResponseList.get(34) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(34), img_challenge_tips35, tv_challenge_tipsNumber35, tv_challenge_tipsTitle35, rl_imgBg35, cl_mapInfoBg35, tv35_mapName, tv35_on_lineNumber, img35_task_tips, tv35_task_tipsTitle, tv35_task_tipsNumber, img35_story_tips, tv35_story_tipsNumber, tv35_story_tipsTitle, img35_hook_tips, tv35_hook_tipsTitle, map_imgView35);
        } else {
            cl_mapInfoBg35.setVisibility(View.GONE);
            rl_imgBg35.setVisibility(View.INVISIBLE);
        }

        // Index 35 fills slot 36. A list with fewer than 36 entries throws here, with slots 1-35
        // already set.
        if (aiWorldMapSubGResponseList.get(35) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(35), img_challenge_tips36, tv_challenge_tipsNumber36, tv_challenge_tipsTitle36, rl_imgBg36, cl_mapInfoBg36, tv36_mapName, tv36_on_lineNumber, img36_task_tips, tv36_task_tipsTitle, tv36_task_tipsNumber, img36_story_tips, tv36_story_tipsNumber, tv36_story_tipsTitle, img36_hook_tips, tv36_hook_tipsTitle, map_imgView36);
        } else {
            cl_mapInfoBg36.setVisibility(View.GONE);
            rl_imgBg36.setVisibility(View.INVISIBLE);
        }

        // Index 36 fills slot 37. A list with fewer than 37 entries throws here, with slots 1-36
        // already set.
        if (aiWorldMapSubGResponseList.get(36) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(36), img_challenge_tips37, tv_challenge_tipsNumber37, tv_challenge_tipsTitle37, rl_imgBg37, cl_mapInfoBg37, tv37_mapName, tv37_on_lineNumber, img37_task_tips, tv37_task_tipsTitle, tv37_task_tipsNumber, img37_story_tips, tv37_story_tipsNumber, tv37_story_tipsTitle, img37_hook_tips, tv37_hook_tipsTitle, map_imgView37);
        } else {
            cl_mapInfoBg37.setVisibility(View.GONE);
            rl_imgBg37.setVisibility(View.INVISIBLE);
        }

        // Index 37 fills slot 38. A list with fewer than 38 entries throws here, with slots 1-37
        // already set.
        if (aiWorldMapSubGResponseList.get(37) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(37), img_challenge_tips38, tv_challenge_tipsNumber38, tv_challenge_tipsTitle38, rl_imgBg38, cl_mapInfoBg38, tv38_mapName, tv38_on_lineNumber, img38_task_tips, tv38_task_tipsTitle, tv38_task_tipsNumber, img38_story_tips, tv38_story_tipsNumber, tv38_story_tipsTitle, img38_hook_tips, tv38_hook_tipsTitle, map_imgView38);
        } else {
            cl_mapInfoBg38.setVisibility(View.GONE);
            rl_imgBg38.setVisibility(View.INVISIBLE);
        }

        // Index 38 fills slot 39. A list with fewer than 39 entries throws here, with slots 1-38
        // already set.
        if (aiWorldMapSubGResponseList.get(38) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(38), img_challenge_tips39, tv_challenge_tipsNumber39, tv_challenge_tipsTitle39, rl_imgBg39, cl_mapInfoBg39, tv39_mapName, tv39_on_lineNumber, img39_task_tips, tv39_task_tipsTitle, tv39_task_tipsNumber, img39_story_tips, tv39_story_tipsNumber, tv39_story_tipsTitle, img39_hook_tips, tv39_hook_tipsTitle, map_imgView39);
        } else {
            cl_mapInfoBg39.setVisibility(View.GONE);
            rl_imgBg39.setVisibility(View.INVISIBLE);
        }

        // Index 39 fills slot 40. A list with fewer than 40 entries throws here, with slots 1-39
        // already set.
        if (aiWorldMapSubGResponseList.get(39) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(39), img_challenge_tips40, tv_challenge_tipsNumber40, tv_challenge_tipsTitle40, rl_imgBg40, cl_mapInfoBg40, tv40_mapName, tv40_on_lineNumber, img40_task_tips, tv40_task_tipsTitle, tv40_task_tipsNumber, img40_story_tips, tv40_story_tipsNumber, tv40_story_tipsTitle, img40_hook_tips, tv40_hook_tipsTitle, map_imgView40);
        } else {
            cl_mapInfoBg40.setVisibility(View.GONE);
            rl_imgBg40.setVisibility(View.INVISIBLE);
        }

        // Index 40 fills slot 41. A list with fewer than 41 entries throws here, with slots 1-40
        // already set.
        if (aiWorldMapSubGResponseList.get(40) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(40), img_challenge_tips41, tv_challenge_tipsNumber41, tv_challenge_tipsTitle41, rl_imgBg41, cl_mapInfoBg41, tv41_mapName, tv41_on_lineNumber, img41_task_tips, tv41_task_tipsTitle, tv41_task_tipsNumber, img41_story_tips, tv41_story_tipsNumber, tv41_story_tipsTitle, img41_hook_tips, tv41_hook_tipsTitle, map_imgView41);
        } else {
            cl_mapInfoBg41.setVisibility(View.GONE);
            rl_imgBg41.setVisibility(View.INVISIBLE);
        }

        // Index 41 fills slot 42. A list with fewer than 42 entries throws here, with slots 1-41
        // already set.
        if (aiWorldMapSubGResponseList.get(41) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(41), img_challenge_tips42, tv_challenge_tipsNumber42, tv_challenge_tipsTitle42, rl_imgBg42, cl_mapInfoBg42, tv42_mapName, tv42_on_lineNumber, img42_task_tips, tv42_task_tipsTitle, tv42_task_tipsNumber, img42_story_tips, tv42_story_tipsNumber, tv42_story_tipsTitle, img42_hook_tips, tv42_hook_tipsTitle, map_imgView42);
        } else {
            cl_mapInfoBg42.setVisibility(View.GONE);
            rl_imgBg42.setVisibility(View.INVISIBLE);
        }

        // Index 42 fills slot 43. A list with fewer than 43 entries throws here, with slots 1-42
        // already set.
        if (aiWorldMapSubGResponseList.get(42) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(42), img_challenge_tips43, tv_challenge_tipsNumber43, tv_challenge_tipsTitle43, rl_imgBg43, cl_mapInfoBg43, tv43_mapName, tv43_on_lineNumber, img43_task_tips, tv43_task_tipsTitle, tv43_task_tipsNumber, img43_story_tips, tv43_story_tipsNumber, tv43_story_tipsTitle, img43_hook_tips, tv43_hook_tipsTitle, map_imgView43);
        } else {
            cl_mapInfoBg43.setVisibility(View.GONE);
            rl_imgBg43.setVisibility(View.INVISIBLE);
        }

        // Index 43 fills slot 44. A list with fewer than 44 entries throws here, with slots 1-43
        // already set.
        if (aiWorldMapSubGResponseList.get(43) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(43), img_challenge_tips44, tv_challenge_tipsNumber44, tv_challenge_tipsTitle44, rl_imgBg44, cl_mapInfoBg44, tv44_mapName, tv44_on_lineNumber, img44_task_tips, tv44_task_tipsTitle, tv44_task_tipsNumber, img44_story_tips, tv44_story_tipsNumber, tv44_story_tipsTitle, img44_hook_tips, tv44_hook_tipsTitle, map_imgView44);
        } else {
            cl_mapInfoBg44.setVisibility(View.GONE);
            rl_imgBg44.setVisibility(View.INVISIBLE);
        }

        // Index 44 fills slot 45. A list with fewer than 45 entries throws here, with slots 1-44
        // already set.
        if (aiWorldMapSubGResponseList.get(44) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(44), img_challenge_tips45, tv_challenge_tipsNumber45, tv_challenge_tipsTitle45, rl_imgBg45, cl_mapInfoBg45, tv45_mapName, tv45_on_lineNumber, img45_task_tips, tv45_task_tipsTitle, tv45_task_tipsNumber, img45_story_tips, tv45_story_tipsNumber, tv45_story_tipsTitle, img45_hook_tips, tv45_hook_tipsTitle, map_imgView45);
        } else {
            cl_mapInfoBg45.setVisibility(View.GONE);
            rl_imgBg45.setVisibility(View.INVISIBLE);
        }

        // Index 45 fills slot 46. A list with fewer than 46 entries throws here, with slots 1-45
        // already set.
        if (aiWorldMapSubGResponseList.get(45) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(45), img_challenge_tips46, tv_challenge_tipsNumber46, tv_challenge_tipsTitle46, rl_imgBg46, cl_mapInfoBg46, tv46_mapName, tv46_on_lineNumber, img46_task_tips, tv46_task_tipsTitle, tv46_task_tipsNumber, img46_story_tips, tv46_story_tipsNumber, tv46_story_tipsTitle, img46_hook_tips, tv46_hook_tipsTitle, map_imgView46);
        } else {
            cl_mapInfoBg46.setVisibility(View.GONE);
            rl_imgBg46.setVisibility(View.INVISIBLE);
        }

        // Index 46 fills slot 47. A list with fewer than 47 entries throws here, with slots 1-46
        // already set.
        if (aiWorldMapSubGResponseList.get(46) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(46), img_challenge_tips47, tv_challenge_tipsNumber47, tv_challenge_tipsTitle47, rl_imgBg47, cl_mapInfoBg47, tv47_mapName, tv47_on_lineNumber, img47_task_tips, tv47_task_tipsTitle, tv47_task_tipsNumber, img47_story_tips, tv47_story_tipsNumber, tv47_story_tipsTitle, img47_hook_tips, tv47_hook_tipsTitle, map_imgView47);
        } else {
            cl_mapInfoBg47.setVisibility(View.GONE);
            rl_imgBg47.setVisibility(View.INVISIBLE);
        }

        // Index 47 fills slot 48. A list with fewer than 48 entries throws here, with slots 1-47
        // already set.
        if (aiWorldMapSubGResponseList.get(47) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(47), img_challenge_tips48, tv_challenge_tipsNumber48, tv_challenge_tipsTitle48, rl_imgBg48, cl_mapInfoBg48, tv48_mapName, tv48_on_lineNumber, img48_task_tips, tv48_task_tipsTitle, tv48_task_tipsNumber, img48_story_tips, tv48_story_tipsNumber, tv48_story_tipsTitle, img48_hook_tips, tv48_hook_tipsTitle, map_imgView48);
        } else {
            cl_mapInfoBg48.setVisibility(View.GONE);
            rl_imgBg48.setVisibility(View.INVISIBLE);
        }

        // Index 48 fills slot 49. A list with fewer than 49 entries throws here, with slots 1-48
        // already set.
        if (aiWorldMapSubGResponseList.get(48) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(48), img_challenge_tips49, tv_challenge_tipsNumber49, tv_challenge_tipsTitle49, rl_imgBg49, cl_mapInfoBg49, tv49_mapName, tv49_on_lineNumber, img49_task_tips, tv49_task_tipsTitle, tv49_task_tipsNumber, img49_story_tips, tv49_story_tipsNumber, tv49_story_tipsTitle, img49_hook_tips, tv49_hook_tipsTitle, map_imgView49);
        } else {
            cl_mapInfoBg49.setVisibility(View.GONE);
            rl_imgBg49.setVisibility(View.INVISIBLE);
        }

        // Index 49 fills slot 50. A list with fewer than 50 entries throws here, with slots 1-49
        // already set.
        if (aiWorldMapSubGResponseList.get(49) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(49), img_challenge_tips50, tv_challenge_tipsNumber50, tv_challenge_tipsTitle50, rl_imgBg50, cl_mapInfoBg50, tv50_mapName, tv50_on_lineNumber, img50_task_tips, tv50_task_tipsTitle, tv50_task_tipsNumber, img50_story_tips, tv50_story_tipsNumber, tv50_story_tipsTitle, img50_hook_tips, tv50_hook_tipsTitle, map_imgView50);
        } else {
            cl_mapInfoBg50.setVisibility(View.GONE);
            rl_imgBg50.setVisibility(View.INVISIBLE);
        }

        // Index 50 fills slot 51. A list with fewer than 51 entries throws here, with slots 1-50
        // already set.
        if (aiWorldMapSubGResponseList.get(50) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(50), img_challenge_tips51, tv_challenge_tipsNumber51, tv_challenge_tipsTitle51, rl_imgBg51, cl_mapInfoBg51, tv51_mapName, tv51_on_lineNumber, img51_task_tips, tv51_task_tipsTitle, tv51_task_tipsNumber, img51_story_tips, tv51_story_tipsNumber, tv51_story_tipsTitle, img51_hook_tips, tv51_hook_tipsTitle, map_imgView51);
        } else {
            cl_mapInfoBg51.setVisibility(View.GONE);
            rl_imgBg51.setVisibility(View.INVISIBLE);
        }

        // Index 51 fills slot 52. A list with fewer than 52 entries throws here, with slots 1-51
        // already set.
        if (aiWorldMapSubGResponseList.get(51) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(51), img_challenge_tips52, tv_challenge_tipsNumber52, tv_challenge_tipsTitle52, rl_imgBg52, cl_mapInfoBg52, tv52_mapName, tv52_on_lineNumber, img52_task_tips, tv52_task_tipsTitle, tv52_task_tipsNumber, img52_story_tips, tv52_story_tipsNumber, tv52_story_tipsTitle, img52_hook_tips, tv52_hook_tipsTitle, map_imgView52);
        } else {
            cl_mapInfoBg52.setVisibility(View.GONE);
            rl_imgBg52.setVisibility(View.INVISIBLE);
        }

        // Index 52 fills slot 53. A list with fewer than 53 entries throws here, with slots 1-52
        // already set.
        if (aiWorldMapSubGResponseList.get(52) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(52), img_challenge_tips53, tv_challenge_tipsNumber53, tv_challenge_tipsTitle53, rl_imgBg53, cl_mapInfoBg53, tv53_mapName, tv53_on_lineNumber, img53_task_tips, tv53_task_tipsTitle, tv53_task_tipsNumber, img53_story_tips, tv53_story_tipsNumber, tv53_story_tipsTitle, img53_hook_tips, tv53_hook_tipsTitle, map_imgView53);
        } else {
            cl_mapInfoBg53.setVisibility(View.GONE);
            rl_imgBg53.setVisibility(View.INVISIBLE);
        }

        // Index 53 fills slot 54. A list with fewer than 54 entries throws here, with slots 1-53
        // already set.
        if (aiWorldMapSubGResponseList.get(53) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(53), img_challenge_tips54, tv_challenge_tipsNumber54, tv_challenge_tipsTitle54, rl_imgBg54, cl_mapInfoBg54, tv54_mapName, tv54_on_lineNumber, img54_task_tips, tv54_task_tipsTitle, tv54_task_tipsNumber, img54_story_tips, tv54_story_tipsNumber, tv54_story_tipsTitle, img54_hook_tips, tv54_hook_tipsTitle, map_imgView54);
        } else {
            cl_mapInfoBg54.setVisibility(View.GONE);
            rl_imgBg54.setVisibility(View.INVISIBLE);
        }

        // Index 54 fills slot 55. A list with fewer than 55 entries throws here, with slots 1-54
        // already set.
        if (aiWorldMapSubGResponseList.get(54) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(54), img_challenge_tips55, tv_challenge_tipsNumber55, tv_challenge_tipsTitle55, rl_imgBg55, cl_mapInfoBg55, tv55_mapName, tv55_on_lineNumber, img55_task_tips, tv55_task_tipsTitle, tv55_task_tipsNumber, img55_story_tips, tv55_story_tipsNumber, tv55_story_tipsTitle, img55_hook_tips, tv55_hook_tipsTitle, map_imgView55);
        } else {
            cl_mapInfoBg55.setVisibility(View.GONE);
            rl_imgBg55.setVisibility(View.INVISIBLE);
        }

        // Index 55 fills slot 56. A list with fewer than 56 entries throws here, with slots 1-55
        // already set.
        if (aiWorldMapSubGResponseList.get(55) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(55), img_challenge_tips56, tv_challenge_tipsNumber56, tv_challenge_tipsTitle56, rl_imgBg56, cl_mapInfoBg56, tv56_mapName, tv56_on_lineNumber, img56_task_tips, tv56_task_tipsTitle, tv56_task_tipsNumber, img56_story_tips, tv56_story_tipsNumber, tv56_story_tipsTitle, img56_hook_tips, tv56_hook_tipsTitle, map_imgView56);
        } else {
            cl_mapInfoBg56.setVisibility(View.GONE);
            rl_imgBg56.setVisibility(View.INVISIBLE);
        }

        // Index 56 fills slot 57. A list with fewer than 57 entries throws here, with slots 1-56
        // already set.
        if (aiWorldMapSubGResponseList.get(56) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(56), img_challenge_tips57, tv_challenge_tipsNumber57, tv_challenge_tipsTitle57, rl_imgBg57, cl_mapInfoBg57, tv57_mapName, tv57_on_lineNumber, img57_task_tips, tv57_task_tipsTitle, tv57_task_tipsNumber, img57_story_tips, tv57_story_tipsNumber, tv57_story_tipsTitle, img57_hook_tips, tv57_hook_tipsTitle, map_imgView57);
        } else {
            cl_mapInfoBg57.setVisibility(View.GONE);
            rl_imgBg57.setVisibility(View.INVISIBLE);
        }

        // Index 57 fills slot 58. A list with fewer than 58 entries throws here, with slots 1-57
        // already set.
        if (aiWorldMapSubGResponseList.get(57) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(57), img_challenge_tips58, tv_challenge_tipsNumber58, tv_challenge_tipsTitle58, rl_imgBg58, cl_mapInfoBg58, tv58_mapName, tv58_on_lineNumber, img58_task_tips, tv58_task_tipsTitle, tv58_task_tipsNumber, img58_story_tips, tv58_story_tipsNumber, tv58_story_tipsTitle, img58_hook_tips, tv58_hook_tipsTitle, map_imgView58);
        } else {
            cl_mapInfoBg58.setVisibility(View.GONE);
            rl_imgBg58.setVisibility(View.INVISIBLE);
        }


        // Index 58 fills slot 59. A list with fewer than 59 entries throws here, with slots 1-58
        // already set.
        if (aiWorldMapSubGResponseList.get(58) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(58), img_challenge_tips59, tv_challenge_tipsNumber59, tv_challenge_tipsTitle59, rl_imgBg59, cl_mapInfoBg59, tv59_mapName, tv59_on_lineNumber, img59_task_tips, tv59_task_tipsTitle, tv59_task_tipsNumber, img59_story_tips, tv59_story_tipsNumber, tv59_story_tipsTitle, img59_hook_tips, tv59_hook_tipsTitle, map_imgView59);
        } else {
            cl_mapInfoBg59.setVisibility(View.GONE);
            rl_imgBg59.setVisibility(View.INVISIBLE);
        }
        // Index 59 fills slot 60. A list with fewer than 60 entries throws here, with slots 1-59
        // already set.
        if (aiWorldMapSubGResponseList.get(59) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(59), img_challenge_tips60, tv_challenge_tipsNumber60, tv_challenge_tipsTitle60, rl_imgBg60, cl_mapInfoBg60, tv60_mapName, tv60_on_lineNumber, img60_task_tips, tv60_task_tipsTitle, tv60_task_tipsNumber, img60_story_tips, tv60_story_tipsNumber, tv60_story_tipsTitle, img60_hook_tips, tv60_hook_tipsTitle, map_imgView60);
        } else {
            cl_mapInfoBg60.setVisibility(View.GONE);
            rl_imgBg60.setVisibility(View.INVISIBLE);
        }

        // Index 60 fills slot 61. A list with fewer than 61 entries throws here, with slots 1-60
        // already set.
        if (aiWorldMapSubGResponseList.get(60) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(60), img_challenge_tips61, tv_challenge_tipsNumber61, tv_challenge_tipsTitle61, rl_imgBg61, cl_mapInfoBg61, tv61_mapName, tv61_on_lineNumber, img61_task_tips, tv61_task_tipsTitle, tv61_task_tipsNumber, img61_story_tips, tv61_story_tipsNumber, tv61_story_tipsTitle, img61_hook_tips, tv61_hook_tipsTitle, map_imgView61);
        } else {
            cl_mapInfoBg61.setVisibility(View.GONE);
            rl_imgBg61.setVisibility(View.INVISIBLE);
        }

        // Index 61 fills slot 62. A list with fewer than 62 entries throws here, with slots 1-61
        // already set.
        if (aiWorldMapSubGResponseList.get(61) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(61), img_challenge_tips62, tv_challenge_tipsNumber62, tv_challenge_tipsTitle62, rl_imgBg62, cl_mapInfoBg62, tv62_mapName, tv62_on_lineNumber, img62_task_tips, tv62_task_tipsTitle, tv62_task_tipsNumber, img62_story_tips, tv62_story_tipsNumber, tv62_story_tipsTitle, img62_hook_tips, tv62_hook_tipsTitle, map_imgView62);
        } else {
            cl_mapInfoBg62.setVisibility(View.GONE);
            rl_imgBg62.setVisibility(View.INVISIBLE);
        }

        // Index 62 fills slot 63. A list with fewer than 63 entries throws here, with slots 1-62
        // already set.
        if (aiWorldMapSubGResponseList.get(62) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(62), img_challenge_tips63, tv_challenge_tipsNumber63, tv_challenge_tipsTitle63, rl_imgBg63, cl_mapInfoBg63, tv63_mapName, tv63_on_lineNumber, img63_task_tips, tv63_task_tipsTitle, tv63_task_tipsNumber, img63_story_tips, tv63_story_tipsNumber, tv63_story_tipsTitle, img63_hook_tips, tv63_hook_tipsTitle, map_imgView63);
        } else {
            cl_mapInfoBg63.setVisibility(View.GONE);
            rl_imgBg63.setVisibility(View.INVISIBLE);
        }


        // Index 63 fills slot 64. A list with fewer than 64 entries throws here, with slots 1-63
        // already set.
        if (aiWorldMapSubGResponseList.get(63) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(63), img_challenge_tips64, tv_challenge_tipsNumber64, tv_challenge_tipsTitle64, rl_imgBg64, cl_mapInfoBg64, tv64_mapName, tv64_on_lineNumber, img64_task_tips, tv64_task_tipsTitle, tv64_task_tipsNumber, img64_story_tips, tv64_story_tipsNumber, tv64_story_tipsTitle, img64_hook_tips, tv64_hook_tipsTitle, map_imgView64);
        } else {
            cl_mapInfoBg64.setVisibility(View.GONE);
            rl_imgBg64.setVisibility(View.INVISIBLE);
        }

        // Index 64 fills slot 65. A list with fewer than 65 entries throws here, with slots 1-64
        // already set.
        if (aiWorldMapSubGResponseList.get(64) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(64), img_challenge_tips65, tv_challenge_tipsNumber65, tv_challenge_tipsTitle65, rl_imgBg65, cl_mapInfoBg65, tv65_mapName, tv65_on_lineNumber, img65_task_tips, tv65_task_tipsTitle, tv65_task_tipsNumber, img65_story_tips, tv65_story_tipsNumber, tv65_story_tipsTitle, img65_hook_tips, tv65_hook_tipsTitle, map_imgView65);
        } else {
            cl_mapInfoBg65.setVisibility(View.GONE);
            rl_imgBg65.setVisibility(View.INVISIBLE);
        }

        // Index 65 fills slot 66. A list with fewer than 66 entries throws here, with slots 1-65
        // already set.
        if (aiWorldMapSubGResponseList.get(65) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(65), img_challenge_tips66, tv_challenge_tipsNumber66, tv_challenge_tipsTitle66, rl_imgBg66, cl_mapInfoBg66, tv66_mapName, tv66_on_lineNumber, img66_task_tips, tv66_task_tipsTitle, tv66_task_tipsNumber, img66_story_tips, tv66_story_tipsNumber, tv66_story_tipsTitle, img66_hook_tips, tv66_hook_tipsTitle, map_imgView66);
        } else {
            cl_mapInfoBg66.setVisibility(View.GONE);
            rl_imgBg66.setVisibility(View.INVISIBLE);
        }

        // Index 66 fills slot 67. A list with fewer than 67 entries throws here, with slots 1-66
        // already set.
        if (aiWorldMapSubGResponseList.get(66) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(66), img_challenge_tips67, tv_challenge_tipsNumber67, tv_challenge_tipsTitle67, rl_imgBg67, cl_mapInfoBg67, tv67_mapName, tv67_on_lineNumber, img67_task_tips, tv67_task_tipsTitle, tv67_task_tipsNumber, img67_story_tips, tv67_story_tipsNumber, tv67_story_tipsTitle, img67_hook_tips, tv67_hook_tipsTitle, map_imgView67);
        } else {
            cl_mapInfoBg67.setVisibility(View.GONE);
            rl_imgBg67.setVisibility(View.INVISIBLE);
        }

        // Index 67 fills slot 68. A list with fewer than 68 entries throws here, with slots 1-67
        // already set.
        if (aiWorldMapSubGResponseList.get(67) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(67), img_challenge_tips68, tv_challenge_tipsNumber68, tv_challenge_tipsTitle68, rl_imgBg68, cl_mapInfoBg68, tv68_mapName, tv68_on_lineNumber, img68_task_tips, tv68_task_tipsTitle, tv68_task_tipsNumber, img68_story_tips, tv68_story_tipsNumber, tv68_story_tipsTitle, img68_hook_tips, tv68_hook_tipsTitle, map_imgView68);
        } else {
            cl_mapInfoBg68.setVisibility(View.GONE);
            rl_imgBg68.setVisibility(View.INVISIBLE);
        }

        // Index 68 fills slot 69. A list with fewer than 69 entries throws here, with slots 1-68
        // already set.
        if (aiWorldMapSubGResponseList.get(68) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(68), img_challenge_tips69, tv_challenge_tipsNumber69, tv_challenge_tipsTitle69, rl_imgBg69, cl_mapInfoBg69, tv69_mapName, tv69_on_lineNumber, img69_task_tips, tv69_task_tipsTitle, tv69_task_tipsNumber, img69_story_tips, tv69_story_tipsNumber, tv69_story_tipsTitle, img69_hook_tips, tv69_hook_tipsTitle, map_imgView69);
        } else {
            cl_mapInfoBg69.setVisibility(View.GONE);
            rl_imgBg69.setVisibility(View.INVISIBLE);
        }

        // Index 69 fills slot 70. A list with fewer than 70 entries throws here, with slots 1-69
        // already set.
        if (aiWorldMapSubGResponseList.get(69) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(69), img_challenge_tips70, tv_challenge_tipsNumber70, tv_challenge_tipsTitle70, rl_imgBg70, cl_mapInfoBg70, tv70_mapName, tv70_on_lineNumber, img70_task_tips, tv70_task_tipsTitle, tv70_task_tipsNumber, img70_story_tips, tv70_story_tipsNumber, tv70_story_tipsTitle, img70_hook_tips, tv70_hook_tipsTitle, map_imgView70);
        } else {
            cl_mapInfoBg70.setVisibility(View.GONE);
            rl_imgBg70.setVisibility(View.INVISIBLE);
        }

        // Index 70 fills slot 71. A list with fewer than 71 entries throws here, with slots 1-70
        // already set.
        if (aiWorldMapSubGResponseList.get(70) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(70), img_challenge_tips71, tv_challenge_tipsNumber71, tv_challenge_tipsTitle71, rl_imgBg71, cl_mapInfoBg71, tv71_mapName, tv71_on_lineNumber, img71_task_tips, tv71_task_tipsTitle, tv71_task_tipsNumber, img71_story_tips, tv71_story_tipsNumber, tv71_story_tipsTitle, img71_hook_tips, tv71_hook_tipsTitle, map_imgView71);
        } else {
            cl_mapInfoBg71.setVisibility(View.GONE);
            rl_imgBg71.setVisibility(View.INVISIBLE);
        }

        // Index 71 fills slot 72. A list with fewer than 72 entries throws here, with slots 1-71
        // already set.
        if (aiWorldMapSubGResponseList.get(71) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(71), img_challenge_tips72, tv_challenge_tipsNumber72, tv_challenge_tipsTitle72, rl_imgBg72, cl_mapInfoBg72, tv72_mapName, tv72_on_lineNumber, img72_task_tips, tv72_task_tipsTitle, tv72_task_tipsNumber, img72_story_tips, tv72_story_tipsNumber, tv72_story_tipsTitle, img72_hook_tips, tv72_hook_tipsTitle, map_imgView72);
        } else {
            cl_mapInfoBg72.setVisibility(View.GONE);
            rl_imgBg72.setVisibility(View.INVISIBLE);
        }

        // Index 72 fills slot 73. A list with fewer than 73 entries throws here, with slots 1-72
        // already set.
        if (aiWorldMapSubGResponseList.get(72) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(72), img_challenge_tips73, tv_challenge_tipsNumber73, tv_challenge_tipsTitle73, rl_imgBg73, cl_mapInfoBg73, tv73_mapName, tv73_on_lineNumber, img73_task_tips, tv73_task_tipsTitle, tv73_task_tipsNumber, img73_story_tips, tv73_story_tipsNumber, tv73_story_tipsTitle, img73_hook_tips, tv73_hook_tipsTitle, map_imgView73);
        } else {
            cl_mapInfoBg73.setVisibility(View.GONE);
            rl_imgBg73.setVisibility(View.INVISIBLE);
        }

        // Index 73 fills slot 74. A list with fewer than 74 entries throws here, with slots 1-73
        // already set.
        if (aiWorldMapSubGResponseList.get(73) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(73), img_challenge_tips74, tv_challenge_tipsNumber74, tv_challenge_tipsTitle74, rl_imgBg74, cl_mapInfoBg74, tv74_mapName, tv74_on_lineNumber, img74_task_tips, tv74_task_tipsTitle, tv74_task_tipsNumber, img74_story_tips, tv74_story_tipsNumber, tv74_story_tipsTitle, img74_hook_tips, tv74_hook_tipsTitle, map_imgView74);
        } else {
            cl_mapInfoBg74.setVisibility(View.GONE);
            rl_imgBg74.setVisibility(View.INVISIBLE);
        }

        // Index 74 fills slot 75. A list with fewer than 75 entries throws here, with slots 1-74
        // already set.
        if (aiWorldMapSubGResponseList.get(74) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(74), img_challenge_tips75, tv_challenge_tipsNumber75, tv_challenge_tipsTitle75, rl_imgBg75, cl_mapInfoBg75, tv75_mapName, tv75_on_lineNumber, img75_task_tips, tv75_task_tipsTitle, tv75_task_tipsNumber, img75_story_tips, tv75_story_tipsNumber, tv75_story_tipsTitle, img75_hook_tips, tv75_hook_tipsTitle, map_imgView75);
        } else {
            cl_mapInfoBg75.setVisibility(View.GONE);
            rl_imgBg75.setVisibility(View.INVISIBLE);
        }

        // Index 75 fills slot 76. A list with fewer than 76 entries throws here, with slots 1-75
        // already set.
        if (aiWorldMapSubGResponseList.get(75) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(75), img_challenge_tips76, tv_challenge_tipsNumber76, tv_challenge_tipsTitle76, rl_imgBg76, cl_mapInfoBg76, tv76_mapName, tv76_on_lineNumber, img76_task_tips, tv76_task_tipsTitle, tv76_task_tipsNumber, img76_story_tips, tv76_story_tipsNumber, tv76_story_tipsTitle, img76_hook_tips, tv76_hook_tipsTitle, map_imgView76);
        } else {
            cl_mapInfoBg76.setVisibility(View.GONE);
            rl_imgBg76.setVisibility(View.INVISIBLE);
        }


        // Index 76 fills slot 77. A list with fewer than 77 entries throws here, with slots 1-76
        // already set.
        if (aiWorldMapSubGResponseList.get(76) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(76), img_challenge_tips77, tv_challenge_tipsNumber77, tv_challenge_tipsTitle77, rl_imgBg77, cl_mapInfoBg77, tv77_mapName, tv77_on_lineNumber, img77_task_tips, tv77_task_tipsTitle, tv77_task_tipsNumber, img77_story_tips, tv77_story_tipsNumber, tv77_story_tipsTitle, img77_hook_tips, tv77_hook_tipsTitle, map_imgView77);
        } else {
            cl_mapInfoBg77.setVisibility(View.GONE);
            rl_imgBg77.setVisibility(View.INVISIBLE);
        }
        // Index 77 fills slot 78. A list with fewer than 78 entries throws here, with slots 1-77
        // already set.
        if (aiWorldMapSubGResponseList.get(77) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(77), img_challenge_tips78, tv_challenge_tipsNumber78, tv_challenge_tipsTitle78, rl_imgBg78, cl_mapInfoBg78, tv78_mapName, tv78_on_lineNumber, img78_task_tips, tv78_task_tipsTitle, tv78_task_tipsNumber, img78_story_tips, tv78_story_tipsNumber, tv78_story_tipsTitle, img78_hook_tips, tv78_hook_tipsTitle, map_imgView78);
        } else {
            cl_mapInfoBg78.setVisibility(View.GONE);
            rl_imgBg78.setVisibility(View.INVISIBLE);
        }

        // Index 78 fills slot 79. A list with fewer than 79 entries throws here, with slots 1-78
        // already set.
        if (aiWorldMapSubGResponseList.get(78) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(78), img_challenge_tips79, tv_challenge_tipsNumber79, tv_challenge_tipsTitle79, rl_imgBg79, cl_mapInfoBg79, tv79_mapName, tv79_on_lineNumber, img79_task_tips, tv79_task_tipsTitle, tv79_task_tipsNumber, img79_story_tips, tv79_story_tipsNumber, tv79_story_tipsTitle, img79_hook_tips, tv79_hook_tipsTitle, map_imgView79);
        } else {
            cl_mapInfoBg79.setVisibility(View.GONE);
            rl_imgBg79.setVisibility(View.INVISIBLE);
        }

        // Index 79 fills slot 80. A list with fewer than 80 entries throws here, with slots 1-79
        // already set.
        if (aiWorldMapSubGResponseList.get(79) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(79), img_challenge_tips80, tv_challenge_tipsNumber80, tv_challenge_tipsTitle80, rl_imgBg80, cl_mapInfoBg80, tv80_mapName, tv80_on_lineNumber, img80_task_tips, tv80_task_tipsTitle, tv80_task_tipsNumber, img80_story_tips, tv80_story_tipsNumber, tv80_story_tipsTitle, img80_hook_tips, tv80_hook_tipsTitle, map_imgView80);
        } else {
            cl_mapInfoBg80.setVisibility(View.GONE);
            rl_imgBg80.setVisibility(View.INVISIBLE);
        }

        // Index 80 fills slot 81. A list with fewer than 81 entries throws here, with slots 1-80
        // already set.
        if (aiWorldMapSubGResponseList.get(80) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(80), img_challenge_tips81, tv_challenge_tipsNumber81, tv_challenge_tipsTitle81, rl_imgBg81, cl_mapInfoBg81, tv81_mapName, tv81_on_lineNumber, img81_task_tips, tv81_task_tipsTitle, tv81_task_tipsNumber, img81_story_tips, tv81_story_tipsNumber, tv81_story_tipsTitle, img81_hook_tips, tv81_hook_tipsTitle, map_imgView81);
        } else {
            cl_mapInfoBg81.setVisibility(View.GONE);
            rl_imgBg81.setVisibility(View.INVISIBLE);
        }

        // Index 81 fills slot 82. A list with fewer than 82 entries throws here, with slots 1-81
        // already set.
        if (aiWorldMapSubGResponseList.get(81) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(81), img_challenge_tips82, tv_challenge_tipsNumber82, tv_challenge_tipsTitle82, rl_imgBg82, cl_mapInfoBg82, tv82_mapName, tv82_on_lineNumber, img82_task_tips, tv82_task_tipsTitle, tv82_task_tipsNumber, img82_story_tips, tv82_story_tipsNumber, tv82_story_tipsTitle, img82_hook_tips, tv82_hook_tipsTitle, map_imgView82);
        } else {
            cl_mapInfoBg82.setVisibility(View.GONE);
            rl_imgBg82.setVisibility(View.INVISIBLE);
        }


        // Index 82 fills slot 83. A list with fewer than 83 entries throws here, with slots 1-82
        // already set.
        if (aiWorldMapSubGResponseList.get(82) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(82), img_challenge_tips83, tv_challenge_tipsNumber83, tv_challenge_tipsTitle83, rl_imgBg83, cl_mapInfoBg83, tv83_mapName, tv83_on_lineNumber, img83_task_tips, tv83_task_tipsTitle, tv83_task_tipsNumber, img83_story_tips, tv83_story_tipsNumber, tv83_story_tipsTitle, img83_hook_tips, tv83_hook_tipsTitle, map_imgView83);
        } else {
            cl_mapInfoBg83.setVisibility(View.GONE);
            rl_imgBg83.setVisibility(View.INVISIBLE);
        }

        // Index 83 fills slot 84. A list with fewer than 84 entries throws here, with slots 1-83
        // already set.
        if (aiWorldMapSubGResponseList.get(83) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(83), img_challenge_tips84, tv_challenge_tipsNumber84, tv_challenge_tipsTitle84, rl_imgBg84, cl_mapInfoBg84, tv84_mapName, tv84_on_lineNumber, img84_task_tips, tv84_task_tipsTitle, tv84_task_tipsNumber, img84_story_tips, tv84_story_tipsNumber, tv84_story_tipsTitle, img84_hook_tips, tv84_hook_tipsTitle, map_imgView84);
        } else {
            cl_mapInfoBg84.setVisibility(View.GONE);
            rl_imgBg84.setVisibility(View.INVISIBLE);
        }

        // Index 84 fills slot 85. A list with fewer than 85 entries throws here, with slots 1-84
        // already set.
        if (aiWorldMapSubGResponseList.get(84) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(84), img_challenge_tips85, tv_challenge_tipsNumber85, tv_challenge_tipsTitle85, rl_imgBg85, cl_mapInfoBg85, tv85_mapName, tv85_on_lineNumber, img85_task_tips, tv85_task_tipsTitle, tv85_task_tipsNumber, img85_story_tips, tv85_story_tipsNumber, tv85_story_tipsTitle, img85_hook_tips, tv85_hook_tipsTitle, map_imgView85);
        } else {
            cl_mapInfoBg85.setVisibility(View.GONE);
            rl_imgBg85.setVisibility(View.INVISIBLE);
        }

        // Index 85 fills slot 86. A list with fewer than 86 entries throws here, with slots 1-85
        // already set.
        if (aiWorldMapSubGResponseList.get(85) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(85), img_challenge_tips86, tv_challenge_tipsNumber86, tv_challenge_tipsTitle86, rl_imgBg86, cl_mapInfoBg86, tv86_mapName, tv86_on_lineNumber, img86_task_tips, tv86_task_tipsTitle, tv86_task_tipsNumber, img86_story_tips, tv86_story_tipsNumber, tv86_story_tipsTitle, img86_hook_tips, tv86_hook_tipsTitle, map_imgView86);
        } else {
            cl_mapInfoBg86.setVisibility(View.GONE);
            rl_imgBg86.setVisibility(View.INVISIBLE);
        }

        // Index 86 fills slot 87. A list with fewer than 87 entries throws here, with slots 1-86
        // already set.
        if (aiWorldMapSubGResponseList.get(86) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(86), img_challenge_tips87, tv_challenge_tipsNumber87, tv_challenge_tipsTitle87, rl_imgBg87, cl_mapInfoBg87, tv87_mapName, tv87_on_lineNumber, img87_task_tips, tv87_task_tipsTitle, tv87_task_tipsNumber, img87_story_tips, tv87_story_tipsNumber, tv87_story_tipsTitle, img87_hook_tips, tv87_hook_tipsTitle, map_imgView87);
        } else {
            cl_mapInfoBg87.setVisibility(View.GONE);
            rl_imgBg87.setVisibility(View.INVISIBLE);
        }

        // Index 87 fills slot 88. A list with fewer than 88 entries throws here, with slots 1-87
        // already set.
        if (aiWorldMapSubGResponseList.get(87) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(87), img_challenge_tips88, tv_challenge_tipsNumber88, tv_challenge_tipsTitle88, rl_imgBg88, cl_mapInfoBg88, tv88_mapName, tv88_on_lineNumber, img88_task_tips, tv88_task_tipsTitle, tv88_task_tipsNumber, img88_story_tips, tv88_story_tipsNumber, tv88_story_tipsTitle, img88_hook_tips, tv88_hook_tipsTitle, map_imgView88);
        } else {
            cl_mapInfoBg88.setVisibility(View.GONE);
            rl_imgBg88.setVisibility(View.INVISIBLE);
        }

        // Index 88 fills slot 89. A list with fewer than 89 entries throws here, with slots 1-88
        // already set.
        if (aiWorldMapSubGResponseList.get(88) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(88), img_challenge_tips89, tv_challenge_tipsNumber89, tv_challenge_tipsTitle89, rl_imgBg89, cl_mapInfoBg89, tv89_mapName, tv89_on_lineNumber, img89_task_tips, tv89_task_tipsTitle, tv89_task_tipsNumber, img89_story_tips, tv89_story_tipsNumber, tv89_story_tipsTitle, img89_hook_tips, tv89_hook_tipsTitle, map_imgView89);
        } else {
            cl_mapInfoBg89.setVisibility(View.GONE);
            rl_imgBg89.setVisibility(View.INVISIBLE);
        }

        // Index 89 fills slot 90. A list with fewer than 90 entries throws here, with slots 1-89
        // already set.
        if (aiWorldMapSubGResponseList.get(89) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(89), img_challenge_tips90, tv_challenge_tipsNumber90, tv_challenge_tipsTitle90, rl_imgBg90, cl_mapInfoBg90, tv90_mapName, tv90_on_lineNumber, img90_task_tips, tv90_task_tipsTitle, tv90_task_tipsNumber, img90_story_tips, tv90_story_tipsNumber, tv90_story_tipsTitle, img90_hook_tips, tv90_hook_tipsTitle, map_imgView90);
        } else {
            cl_mapInfoBg90.setVisibility(View.GONE);
            rl_imgBg90.setVisibility(View.INVISIBLE);
        }

        // Index 90 fills slot 91. A list with fewer than 91 entries throws here, with slots 1-90
        // already set.
        if (aiWorldMapSubGResponseList.get(90) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(90), img_challenge_tips91, tv_challenge_tipsNumber91, tv_challenge_tipsTitle91, rl_imgBg91, cl_mapInfoBg91, tv91_mapName, tv91_on_lineNumber, img91_task_tips, tv91_task_tipsTitle, tv91_task_tipsNumber, img91_story_tips, tv91_story_tipsNumber, tv91_story_tipsTitle, img91_hook_tips, tv91_hook_tipsTitle, map_imgView91);
        } else {
            cl_mapInfoBg91.setVisibility(View.GONE);
            rl_imgBg91.setVisibility(View.INVISIBLE);
        }

        // Index 91 fills slot 92. A list with fewer than 92 entries throws here, with slots 1-91
        // already set.
        if (aiWorldMapSubGResponseList.get(91) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(91), img_challenge_tips92, tv_challenge_tipsNumber92, tv_challenge_tipsTitle92, rl_imgBg92, cl_mapInfoBg92, tv92_mapName, tv92_on_lineNumber, img92_task_tips, tv92_task_tipsTitle, tv92_task_tipsNumber, img92_story_tips, tv92_story_tipsNumber, tv92_story_tipsTitle, img92_hook_tips, tv92_hook_tipsTitle, map_imgView92);
        } else {
            cl_mapInfoBg92.setVisibility(View.GONE);
            rl_imgBg92.setVisibility(View.INVISIBLE);
        }

        // Index 92 fills slot 93. A list with fewer than 93 entries throws here, with slots 1-92
        // already set.
        if (aiWorldMapSubGResponseList.get(92) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(92), img_challenge_tips93, tv_challenge_tipsNumber93, tv_challenge_tipsTitle93, rl_imgBg93, cl_mapInfoBg93, tv93_mapName, tv93_on_lineNumber, img93_task_tips, tv93_task_tipsTitle, tv93_task_tipsNumber, img93_story_tips, tv93_story_tipsNumber, tv93_story_tipsTitle, img93_hook_tips, tv93_hook_tipsTitle, map_imgView93);
        } else {
            cl_mapInfoBg93.setVisibility(View.GONE);
            rl_imgBg93.setVisibility(View.INVISIBLE);
        }

        // Index 93 fills slot 94. A list with fewer than 94 entries throws here, with slots 1-93
        // already set.
        if (aiWorldMapSubGResponseList.get(93) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(93), img_challenge_tips94, tv_challenge_tipsNumber94, tv_challenge_tipsTitle94, rl_imgBg94, cl_mapInfoBg94, tv94_mapName, tv94_on_lineNumber, img94_task_tips, tv94_task_tipsTitle, tv94_task_tipsNumber, img94_story_tips, tv94_story_tipsNumber, tv94_story_tipsTitle, img94_hook_tips, tv94_hook_tipsTitle, map_imgView94);
        } else {
            cl_mapInfoBg94.setVisibility(View.GONE);
            rl_imgBg94.setVisibility(View.INVISIBLE);
        }


        // Index 94 fills slot 95. A list with fewer than 95 entries throws here, with slots 1-94
        // already set.
        if (aiWorldMapSubGResponseList.get(94) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(94), img_challenge_tips95, tv_challenge_tipsNumber95, tv_challenge_tipsTitle95, rl_imgBg95, cl_mapInfoBg95, tv95_mapName, tv95_on_lineNumber, img95_task_tips, tv95_task_tipsTitle, tv95_task_tipsNumber, img95_story_tips, tv95_story_tipsNumber, tv95_story_tipsTitle, img95_hook_tips, tv95_hook_tipsTitle, map_imgView95);
        } else {
            cl_mapInfoBg95.setVisibility(View.GONE);
            rl_imgBg95.setVisibility(View.INVISIBLE);
        }
        // Index 95 fills slot 96. A list with fewer than 96 entries throws here, with slots 1-95
        // already set.
        if (aiWorldMapSubGResponseList.get(95) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(95), img_challenge_tips96, tv_challenge_tipsNumber96, tv_challenge_tipsTitle96, rl_imgBg96, cl_mapInfoBg96, tv96_mapName, tv96_on_lineNumber, img96_task_tips, tv96_task_tipsTitle, tv96_task_tipsNumber, img96_story_tips, tv96_story_tipsNumber, tv96_story_tipsTitle, img96_hook_tips, tv96_hook_tipsTitle, map_imgView96);
        } else {
            cl_mapInfoBg96.setVisibility(View.GONE);
            rl_imgBg96.setVisibility(View.INVISIBLE);
        }

        // Index 96 fills slot 97. A list with fewer than 97 entries throws here, with slots 1-96
        // already set.
        if (aiWorldMapSubGResponseList.get(96) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(96), img_challenge_tips97, tv_challenge_tipsNumber97, tv_challenge_tipsTitle97, rl_imgBg97, cl_mapInfoBg97, tv97_mapName, tv97_on_lineNumber, img97_task_tips, tv97_task_tipsTitle, tv97_task_tipsNumber, img97_story_tips, tv97_story_tipsNumber, tv97_story_tipsTitle, img97_hook_tips, tv97_hook_tipsTitle, map_imgView97);
        } else {
            cl_mapInfoBg97.setVisibility(View.GONE);
            rl_imgBg97.setVisibility(View.INVISIBLE);
        }

        // Index 97 fills slot 98. A list with fewer than 98 entries throws here, with slots 1-97
        // already set.
        if (aiWorldMapSubGResponseList.get(97) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(97), img_challenge_tips98, tv_challenge_tipsNumber98, tv_challenge_tipsTitle98, rl_imgBg98, cl_mapInfoBg98, tv98_mapName, tv98_on_lineNumber, img98_task_tips, tv98_task_tipsTitle, tv98_task_tipsNumber, img98_story_tips, tv98_story_tipsNumber, tv98_story_tipsTitle, img98_hook_tips, tv98_hook_tipsTitle, map_imgView98);
        } else {
            cl_mapInfoBg98.setVisibility(View.GONE);
            rl_imgBg98.setVisibility(View.INVISIBLE);
        }

        // Index 98 fills slot 99. A list with fewer than 99 entries throws here, with slots 1-98
        // already set.
        if (aiWorldMapSubGResponseList.get(98) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(98), img_challenge_tips99, tv_challenge_tipsNumber99, tv_challenge_tipsTitle99, rl_imgBg99, cl_mapInfoBg99, tv99_mapName, tv99_on_lineNumber, img99_task_tips, tv99_task_tipsTitle, tv99_task_tipsNumber, img99_story_tips, tv99_story_tipsNumber, tv99_story_tipsTitle, img99_hook_tips, tv99_hook_tipsTitle, map_imgView99);
        } else {
            cl_mapInfoBg99.setVisibility(View.GONE);
            rl_imgBg99.setVisibility(View.INVISIBLE);
        }

        // Index 99 is the last one read and fills slot 100. A list of exactly 99 entries throws
        // here after slots 1-99 are set. Any entries from index 100 on are ignored.
        if (aiWorldMapSubGResponseList.get(99) != null) {
            showMapInfo(aiWorldMapSubGResponseList.get(99), img_challenge_tips100, tv_challenge_tipsNumber100, tv_challenge_tipsTitle100, rl_imgBg100, cl_mapInfoBg100, tv100_mapName, tv100_on_lineNumber, img100_task_tips, tv100_task_tipsTitle, tv100_task_tipsNumber, img100_story_tips, tv100_story_tipsNumber, tv100_story_tipsTitle, img100_hook_tips, tv100_hook_tipsTitle, map_imgView100);
        } else {
            cl_mapInfoBg100.setVisibility(View.GONE);
            rl_imgBg100.setVisibility(View.INVISIBLE);
        }
    }

}
