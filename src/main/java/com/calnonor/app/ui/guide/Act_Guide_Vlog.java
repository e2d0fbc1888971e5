/*
 * Runs a tap-driven overlay guide. A step counter picks which one of thirteen full-screen layouts
 * is visible, and on most visible steps that layout's text view is fed to a TextPopupUtil.
 * initView finds the views and fills bootGuide_List, initData creates the player and draws step 0,
 * and initListener routes the next button and three in-layout tap targets to onClick. Each counted
 * tap raises clickCount and calls drawPage, which first cancels the pending auto-advance, stops
 * the popup and halts playback, and only then applies the new step. Step 3 advances itself after a
 * delay, and any step past 21 closes the activity with a result code.
 */
package com.calnonor.app.ui.guide;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TextPopupUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_Guide_Vlog extends Base_Activity implements View.OnClickListener {


    private AppCompatImageView btn_guide_vlogEdit_next;
    /**
     * Guide step counter, not a layout index: drawPage maps it to a layout, and any value above 21
     * ends the guide.
     */
    private int clickCount = 0;
    private MediaPlayer guideMediaPlayer = null;
    /**
     * Read by popListener and by the player's completion listener to decide whether the next
     * button should be shown again.
     */
    private boolean isPopping = false;
    private boolean voiceIsPlaying = false;
    private TextPopupUtil textPopupUtil;
    private final boolean voiceEnable = true; /****声音开关****/

    private RelativeLayout layout_guide_vlogEdit_0;
    private RelativeLayout layout_guide_vlogEdit_1;
    private RelativeLayout layout_guide_vlogEdit_2;
    private RelativeLayout layout_guide_vlogEdit_3;
    private RelativeLayout layout_guide_vlogEdit_4;
    private RelativeLayout layout_guide_vlogEdit_5;
    private RelativeLayout layout_guide_vlogEdit_6;
    private RelativeLayout layout_guide_vlogEdit_7;
    private RelativeLayout layout_guide_vlogEdit_8;
    private RelativeLayout layout_guide_vlogEdit_9;
    private RelativeLayout layout_guide_vlogEdit_10;
    private RelativeLayout layout_guide_vlogEdit_11;
    private RelativeLayout layout_guide_vlogEdit_12;
    private RelativeLayout layout_guide_vlogEdit_13;
    private AppCompatImageView layout_guide_vlogEdit_1_click;
    private AppCompatImageView layout_guide_vlogEdit_7_click;
    private AppCompatImageView layout_guide_vlogEdit_9_click;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity; it
     * only carries step 3's delayed auto-advance.
     */
    private Handler uiHandler=new Handler();
    /**
     * Last auto-advance posted, kept so drawPage can cancel it before drawing another step.
     */
    private Runnable uiRunnable;
    /**
     * Delay in milliseconds before step 3 moves on to step 4 by itself.
     */
    private final int ui_change_duration=500;

    @Override
    protected void initView() {
        // The popup interval is passed as 100L; initData replaces this instance with another one
        // that has the same interval.
        textPopupUtil = new TextPopupUtil().setIntervalTime(100L);

        btn_guide_vlogEdit_next = findViewById(R.id.btn_guide_vlogEdit_next);

        layout_guide_vlogEdit_0 = findViewById(R.id.layout_guide_vlogEdit_0);
        layout_guide_vlogEdit_1 = findViewById(R.id.layout_guide_vlogEdit_1);
        layout_guide_vlogEdit_2 = findViewById(R.id.layout_guide_vlogEdit_2);
        layout_guide_vlogEdit_3 = findViewById(R.id.layout_guide_vlogEdit_3);
        layout_guide_vlogEdit_4 = findViewById(R.id.layout_guide_vlogEdit_4);
        layout_guide_vlogEdit_5 = findViewById(R.id.layout_guide_vlogEdit_5);
        layout_guide_vlogEdit_6 = findViewById(R.id.layout_guide_vlogEdit_6);
        layout_guide_vlogEdit_7 = findViewById(R.id.layout_guide_vlogEdit_7);
        layout_guide_vlogEdit_8 = findViewById(R.id.layout_guide_vlogEdit_8);
        layout_guide_vlogEdit_9 = findViewById(R.id.layout_guide_vlogEdit_9);
        layout_guide_vlogEdit_10 = findViewById(R.id.layout_guide_vlogEdit_10);
        layout_guide_vlogEdit_11 = findViewById(R.id.layout_guide_vlogEdit_11);
        layout_guide_vlogEdit_12 = findViewById(R.id.layout_guide_vlogEdit_12);

        tv_guide_vlogEdit_0 = findViewById(R.id.tv_guide_vlogEdit_0);
        tv_guide_vlogEdit_3 = findViewById(R.id.tv_guide_vlogEdit_3);
        tv_guide_vlogEdit_4 = findViewById(R.id.tv_guide_vlogEdit_4);
        tv_guide_vlogEdit_5 = findViewById(R.id.tv_guide_vlogEdit_5);
        tv_guide_vlogEdit_6 = findViewById(R.id.tv_guide_vlogEdit_6);
        tv_guide_vlogEdit_8 = findViewById(R.id.tv_guide_vlogEdit_8);
        tv_guide_vlogEdit_10 = findViewById(R.id.tv_guide_vlogEdit_10);
        tv_guide_vlogEdit_11 = findViewById(R.id.tv_guide_vlogEdit_11);
        tv_guide_vlogEdit_12 = findViewById(R.id.tv_guide_vlogEdit_12);

        // Layout 13 is looked up but never added to bootGuide_List, so setViewGroupVisibility
        // never shows or hides it.
        layout_guide_vlogEdit_13 = findViewById(R.id.layout_guide_vlogEdit_13);
        layout_guide_vlogEdit_1_click = findViewById(R.id.layout_guide_vlogEdit_1_click);
        layout_guide_vlogEdit_7_click = findViewById(R.id.layout_guide_vlogEdit_7_click);
        layout_guide_vlogEdit_9_click = findViewById(R.id.layout_guide_vlogEdit_9_click);


        // Insertion order defines the index used by setViewGroupVisibility: position i must be
        // layout_guide_vlogEdit_i, or steps will show the wrong overlay.
        bootGuide_List.add(layout_guide_vlogEdit_0);
        bootGuide_List.add(layout_guide_vlogEdit_1);
        bootGuide_List.add(layout_guide_vlogEdit_2);
        bootGuide_List.add(layout_guide_vlogEdit_3);
        bootGuide_List.add(layout_guide_vlogEdit_4);
        bootGuide_List.add(layout_guide_vlogEdit_5);
        bootGuide_List.add(layout_guide_vlogEdit_6);
        bootGuide_List.add(layout_guide_vlogEdit_7);
        bootGuide_List.add(layout_guide_vlogEdit_8);
        bootGuide_List.add(layout_guide_vlogEdit_9);
        bootGuide_List.add(layout_guide_vlogEdit_10);
        bootGuide_List.add(layout_guide_vlogEdit_11);
        bootGuide_List.add(layout_guide_vlogEdit_12);

    }

    @Override
    protected void initData() {
        // drawPage's reset only stops and resets this player while it is playing; an idle player
        // is left untouched.
        guideMediaPlayer = new MediaPlayer();
        textPopupUtil = new TextPopupUtil().setIntervalTime(100L);
        clickCount = 0;

        // initView must already have run, because drawPage(0) reads tv_guide_vlogEdit_0 and the
        // next button.
        drawPage(clickCount);
    }

    @Override
    protected void initListener() {
        btn_guide_vlogEdit_next.setOnClickListener(this);

        // Giving every overlay this listener makes it clickable, so taps on it do not reach the
        // views beneath. onClick ignores overlay taps, so they never advance the step.
        if (bootGuide_List != null && bootGuide_List.size() > 0) {
            for (int i = 0; i < bootGuide_List.size(); i++) {
                bootGuide_List.get(i).setOnClickListener(this);
            }
        }

        // Tap targets inside layouts 1, 9 and 7 advance the guide exactly like the next button.
        layout_guide_vlogEdit_1_click.setOnClickListener(this);
        layout_guide_vlogEdit_9_click.setOnClickListener(this);

        layout_guide_vlogEdit_7_click.setOnClickListener(this);
    }


    @Override
    protected void getCurrentIntent() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_guide_vlog;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onDestroy() {
        // Nulling after release lets the null checks in drawPage skip the player once it is gone.
        if (guideMediaPlayer != null) {
            guideMediaPlayer.release();
            guideMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        LogManager.i("onClick(View v) triggered...\nclickCount = " + clickCount);
        // Views are compared by identity with the stored references. Any other view, such as an
        // overlay, leaves clickCount unchanged.
        if (v == btn_guide_vlogEdit_next
                || v == layout_guide_vlogEdit_1_click
                || v == layout_guide_vlogEdit_9_click
                || v == layout_guide_vlogEdit_7_click
        ) {
            // Example: at step 12 (layout 7 shown), a tap on layout_guide_vlogEdit_7_click gives
            // 13, and drawPage then shows layout 8 and starts its text popup.
            clickCount = clickCount + 1;
            drawPage(clickCount);
        }
    }


    /**
     * The parameter is a layout index and shadows the clickCount field. Exactly the list entry at
     * that index becomes visible and all others are hidden, so an index outside 0..12 hides every
     * overlay. The next button is forced visible afterwards.
     */
    private void setViewGroupVisibility(int clickCount) {
        for (int i = 0; i < bootGuide_List.size(); i++) {
            if (i == clickCount) {
                bootGuide_List.get(i).setVisibility(View.VISIBLE);
            } else {
                bootGuide_List.get(i).setVisibility(View.GONE);
            }
        }
        //show next button
        btn_guide_vlogEdit_next.setVisibility(View.VISIBLE);
    }

    private void drawPage(int clickCount) {
        LogManager.i(getClass().getSimpleName() + "\ndrawPage() + clickStep = " + clickCount);

        //show next button
        btn_guide_vlogEdit_next.setVisibility(View.VISIBLE);

        //reset uiHandler
        if (uiHandler == null) {
            uiHandler = new Handler();
        } else {
            // Cancelling the stored runnable prevents a double advance. A tap during step 3's 500
            // ms wait gives step 4, the pending post is removed, and the guide does not jump on to
            // step 5.
            if (uiRunnable != null) {
                uiHandler.removeCallbacks(uiRunnable);
            }
        }

        //reset textPopUtil
        if (textPopupUtil != null) {
            // Stopping first keeps the previous step's popup from still running when the helper is
            // pointed at a new view.
            textPopupUtil.stop();
        } else {
            textPopupUtil = new TextPopupUtil().setIntervalTime(100L);
        }

        //reset mp3
        if (guideMediaPlayer != null) {
            // stop() followed by reset() returns a playing player to its idle state.
            if (guideMediaPlayer.isPlaying()) {
                guideMediaPlayer.stop();
                guideMediaPlayer.reset();
            }
        }

        // Step to layout mapping: 0→0, 2→1, 3→2, 4→3, 6→4, 8→5, 10→6, 12→7, 13→8, 15→9, 16→10,
        // 18→11, 20→12. Steps 1, 5, 7, 9, 11, 14, 17, 19 and 21 only run the resets above and keep
        // the current layout visible, so the next tap continues the sequence.
        switch (clickCount) {

            case 0: {
                setViewGroupVisibility(0);
                // Only step 0 checks its text before starting a popup; an empty or blank text view
                // skips the popup and just shows the layout.
                if (StringUtil.isNotBlank(tv_guide_vlogEdit_0.getText().toString())
                        && tv_guide_vlogEdit_0.getText().toString().length() > 0) {
                    textPopupUtil.setView(tv_guide_vlogEdit_0)
                            .setStr_content(tv_guide_vlogEdit_0.getText().toString())
                            .startPopup(popListener);
                }
            }
            break;
            case 1: {
            }
            break;
            case 2: {
                setViewGroupVisibility(1);
            }
            break;
            case 3: {
                setViewGroupVisibility(2);
                // The runnable increments the field before drawing, so after the delay the guide
                // behaves as if tapped: step 3 becomes 4, which shows layout 3 and starts its
                // popup.
                uiRunnable =  () -> {
                    //advance to the next page automatically
                    Act_Guide_Vlog.this.drawPage(++Act_Guide_Vlog.this.clickCount);
                };
                uiHandler.postDelayed(uiRunnable,ui_change_duration);
            }
            break;
            case 4: {
                setViewGroupVisibility(3);
                textPopupUtil.setView(tv_guide_vlogEdit_3)
                        .setStr_content(tv_guide_vlogEdit_3.getText().toString())
                        .startPopup(popListener);
            }
            break;
            case 5: {
            }
            break;
            case 6: {
                setViewGroupVisibility(4);
                textPopupUtil.setView(tv_guide_vlogEdit_4)
                        .setStr_content(tv_guide_vlogEdit_4.getText().toString())
                        .startPopup(popListener);
            }
            break;
            case 7: {
            }
            break;
            case 8: {
                setViewGroupVisibility(5);
                textPopupUtil.setView(tv_guide_vlogEdit_5)
                        .setStr_content(tv_guide_vlogEdit_5.getText().toString())
                        .startPopup(popListener);
            }
            break;
            case 9: {
            }
            break;
            case 10: {
                setViewGroupVisibility(6);
                textPopupUtil.setView(tv_guide_vlogEdit_6)
                        .setStr_content(tv_guide_vlogEdit_6.getText().toString())
                        .startPopup(popListener);
            }
            break;
            case 11: {
            }
            break;
            case 12: {
                setViewGroupVisibility(7);
            }
            break;
            case 13: {
                setViewGroupVisibility(8);
                textPopupUtil.setView(tv_guide_vlogEdit_8)
                        .setStr_content(tv_guide_vlogEdit_8.getText().toString())
                        .startPopup(popListener);
            }
            break;

            case 14: {
            }
            break;
            case 15: {
                setViewGroupVisibility(9);
            }
            break;
            case 16: {
                setViewGroupVisibility(10);
                textPopupUtil.setView(tv_guide_vlogEdit_10)
                        .setStr_content(tv_guide_vlogEdit_10.getText().toString())
                        .startPopup(popListener);
            }
            break;
            case 17: {
            }
            break;
            case 18: {
                setViewGroupVisibility(11);
                textPopupUtil.setView(tv_guide_vlogEdit_11)
                        .setStr_content(tv_guide_vlogEdit_11.getText().toString())
                        .startPopup(popListener);
            }
            break;
            case 19: {
            }
            break;
            case 20: {
                setViewGroupVisibility(12);
                textPopupUtil.setView(tv_guide_vlogEdit_12)
                        .setStr_content(tv_guide_vlogEdit_12.getText().toString())
                        .startPopup(popListener);
            }
            break;

            case 21: {
            }
            break;
            // Reached by a tap at step 21 (giving 22), or by any larger count.
            default:
                quitNewPiaGuideAct();
                break;
        }
    }


    /**
     * 退出该引导界面
     */
    private void quitNewPiaGuideAct() {
        // The caller receives 9876 as the result code before the activity finishes.
        setResult(9876);
        finish();
    }


    private void openRawVoice(final int voice_res_id) {
        try {

            if (guideMediaPlayer != null) {
                if (guideMediaPlayer.isPlaying()) {
                    guideMediaPlayer.stop();
                    guideMediaPlayer.reset();
                }
            }

            guideMediaPlayer = MediaPlayer.create(getContext(), voice_res_id);
            guideMediaPlayer.start();

            if (voiceEnable) {
                guideMediaPlayer.setVolume(1, 1);
            } else {
                guideMediaPlayer.setVolume(0, 0);
            }

            voiceIsPlaying = true;
            guideMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    voiceIsPlaying = false;
                    if (isPopping == false) {
                        Act_Guide_Vlog.this.clickCount = Act_Guide_Vlog.this.clickCount + 1;
                        btn_guide_vlogEdit_next.setVisibility(View.VISIBLE);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ordered overlays, filled once in initView. initListener attaches click handling to every
     * entry, and setViewGroupVisibility toggles them by index.
     */
    private final List<ViewGroup> bootGuide_List = new ArrayList<>();

    /**
     * Passed to every startPopup call. When TextPopupUtil invokes it, it clears isPopping and
     * shows the next button unless voiceIsPlaying is set.
     */
    private final TextPopupUtil.TextPopListener popListener = () -> {
        isPopping = false;
        if (voiceIsPlaying == false) {
            btn_guide_vlogEdit_next.setVisibility(View.VISIBLE);
        }
    };


    /**
     * Text views whose current text is handed to the popup as its content. Layouts 1, 2, 7 and 9
     * have no such view, so their steps start no popup.
     */
    private AppCompatTextView tv_guide_vlogEdit_0;
    private AppCompatTextView tv_guide_vlogEdit_3;
    private AppCompatTextView tv_guide_vlogEdit_4;
    private AppCompatTextView tv_guide_vlogEdit_5;
    private AppCompatTextView tv_guide_vlogEdit_6;
    private AppCompatTextView tv_guide_vlogEdit_8;
    private AppCompatTextView tv_guide_vlogEdit_10;
    private AppCompatTextView tv_guide_vlogEdit_11;
    private AppCompatTextView tv_guide_vlogEdit_12;


}
