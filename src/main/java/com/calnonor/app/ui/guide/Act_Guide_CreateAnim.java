/*
 * Runs a click-driven guide made of 17 overlay pages, of which setViewGroupVisibility keeps at
 * most one visible. Each press of the next button or of one of the three choice buttons increments
 * clickCount, and drawPage maps that count to a page. Most text pages start an animated text popup
 * through TextPopupUtil and take two counts, the second leaving the screen unchanged. Any count
 * from 30 up ends the guide with a result code. A shared MediaPlayer and the isPopping and
 * voiceIsPlaying flags decide, in the popup and playback callbacks, when the next button is shown.
 */
package com.calnonor.app.ui.guide;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.TextPopupUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_Guide_CreateAnim extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView btn_guide_createAnim_next;
    private TextPopupUtil textPopupUtil;

    private RelativeLayout layout_createAnim_0;
    private RelativeLayout layout_createAnim_1;
    private RelativeLayout layout_createAnim_2;
    private RelativeLayout layout_createAnim_3;
    private RelativeLayout layout_createAnim_4;
    private RelativeLayout layout_createAnim_5;
    private RelativeLayout layout_createAnim_6;
    private RelativeLayout layout_createAnim_7;
    private RelativeLayout layout_createAnim_8;
    private RelativeLayout layout_createAnim_9;
    private RelativeLayout layout_createAnim_10;
    private RelativeLayout layout_createAnim_11;
    private RelativeLayout layout_createAnim_12;
    private RelativeLayout layout_createAnim_13;
    private RelativeLayout layout_createAnim_14;
    private RelativeLayout layout_createAnim_15;
    private RelativeLayout layout_createAnim_16;

    /**
     * Pages 2, 9 and 12 have no text view here; drawPage shows those pages without starting a
     * popup, and the choice buttons below belong to them.
     */
    private AppCompatTextView tv_guide_createAnim_0;
    private AppCompatTextView tv_guide_createAnim_1;
    private AppCompatTextView tv_guide_createAnim_3;
    private AppCompatTextView tv_guide_createAnim_4;
    private AppCompatTextView tv_guide_createAnim_5;
    private AppCompatTextView tv_guide_createAnim_6;
    private AppCompatTextView tv_guide_createAnim_7;
    private AppCompatTextView tv_guide_createAnim_8;
    private AppCompatTextView tv_guide_createAnim_10;
    private AppCompatTextView tv_guide_createAnim_11;
    private AppCompatTextView tv_guide_createAnim_13;
    private AppCompatTextView tv_guide_createAnim_14;
    private AppCompatTextView tv_guide_createAnim_15;
    private AppCompatTextView tv_guide_createAnim_16;

    private AppCompatImageView btn_createAnim_2_chooseAction;
    private AppCompatImageView btn_createAnim_9_chooseAction;
    private AppCompatImageView btn_createAnim_12_chooseSure;

    /**
     * Step counter, not a page index: page n is shown at a count that drifts ahead of n, so count
     * 4 shows page 2 and count 28 shows page 16.
     */
    private int clickCount = 0;
    private final boolean voiceEnable = true;
    private MediaPlayer guideMediaPlayer = null;
    /**
     * Checked by the voice completion callback, which advances the step only while no popup is
     * running; popListener clears it when a popup finishes.
     */
    private boolean isPopping = false;
    private boolean voiceIsPlaying = false;

    /**
     * Holds the pages in index order, so position i is the page that setViewGroupVisibility(i)
     * shows; reordering the adds changes which page each step displays.
     */
    private final List<ViewGroup> bootGuide_List = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_guide_createanim;
    }

    @Override
    protected void initView() {
        textPopupUtil = new TextPopupUtil().setIntervalTime(100);
        btn_guide_createAnim_next = findViewById(R.id.btn_guide_createAnim_next);

        layout_createAnim_0 = findViewById(R.id.layout_createAnim_0);
        layout_createAnim_1 = findViewById(R.id.layout_createAnim_1);
        layout_createAnim_2 = findViewById(R.id.layout_createAnim_2);
        layout_createAnim_3 = findViewById(R.id.layout_createAnim_3);
        layout_createAnim_4 = findViewById(R.id.layout_createAnim_4);
        layout_createAnim_5 = findViewById(R.id.layout_createAnim_5);
        layout_createAnim_6 = findViewById(R.id.layout_createAnim_6);
        layout_createAnim_7 = findViewById(R.id.layout_createAnim_7);
        layout_createAnim_8 = findViewById(R.id.layout_createAnim_8);
        layout_createAnim_9 = findViewById(R.id.layout_createAnim_9);
        layout_createAnim_10 = findViewById(R.id.layout_createAnim_10);
        layout_createAnim_11 = findViewById(R.id.layout_createAnim_11);
        layout_createAnim_12 = findViewById(R.id.layout_createAnim_12);
        layout_createAnim_13 = findViewById(R.id.layout_createAnim_13);
        layout_createAnim_14 = findViewById(R.id.layout_createAnim_14);
        layout_createAnim_15 = findViewById(R.id.layout_createAnim_15);
        layout_createAnim_16 = findViewById(R.id.layout_createAnim_16);

        tv_guide_createAnim_0 = findViewById(R.id.tv_guide_createAnim_0);
        tv_guide_createAnim_1 = findViewById(R.id.tv_guide_createAnim_1);
        tv_guide_createAnim_3 = findViewById(R.id.tv_guide_createAnim_3);
        tv_guide_createAnim_4 = findViewById(R.id.tv_guide_createAnim_4);
        tv_guide_createAnim_5 = findViewById(R.id.tv_guide_createAnim_5);
        tv_guide_createAnim_6 = findViewById(R.id.tv_guide_createAnim_6);
        tv_guide_createAnim_7 = findViewById(R.id.tv_guide_createAnim_7);
        tv_guide_createAnim_8 = findViewById(R.id.tv_guide_createAnim_8);
        tv_guide_createAnim_10 = findViewById(R.id.tv_guide_createAnim_10);
        tv_guide_createAnim_11 = findViewById(R.id.tv_guide_createAnim_11);
        tv_guide_createAnim_13 = findViewById(R.id.tv_guide_createAnim_13);
        tv_guide_createAnim_14 = findViewById(R.id.tv_guide_createAnim_14);
        tv_guide_createAnim_15 = findViewById(R.id.tv_guide_createAnim_15);
        tv_guide_createAnim_16 = findViewById(R.id.tv_guide_createAnim_16);

        btn_createAnim_2_chooseAction = findViewById(R.id.btn_createAnim_2_chooseAction);
        btn_createAnim_9_chooseAction = findViewById(R.id.btn_createAnim_9_chooseAction);
        btn_createAnim_12_chooseSure = findViewById(R.id.btn_createAnim_12_chooseSure);

        bootGuide_List.add(layout_createAnim_0);
        bootGuide_List.add(layout_createAnim_1);
        bootGuide_List.add(layout_createAnim_2);
        bootGuide_List.add(layout_createAnim_3);
        bootGuide_List.add(layout_createAnim_4);
        bootGuide_List.add(layout_createAnim_5);
        bootGuide_List.add(layout_createAnim_6);
        bootGuide_List.add(layout_createAnim_7);
        bootGuide_List.add(layout_createAnim_8);
        bootGuide_List.add(layout_createAnim_9);
        bootGuide_List.add(layout_createAnim_10);
        bootGuide_List.add(layout_createAnim_11);
        bootGuide_List.add(layout_createAnim_12);
        bootGuide_List.add(layout_createAnim_13);
        bootGuide_List.add(layout_createAnim_14);
        bootGuide_List.add(layout_createAnim_15);
        bootGuide_List.add(layout_createAnim_16);
    }

    @Override
    protected void initData() {
        guideMediaPlayer = new MediaPlayer();
        textPopupUtil = new TextPopupUtil().setIntervalTime(100);
        clickCount = 0;
        drawPage(clickCount);
    }

    @Override
    protected void initListener() {
        btn_guide_createAnim_next.setOnClickListener(this);
        // Each page gets a listener, which makes the page clickable so its touches are consumed,
        // but onClick ignores these views and they never advance the guide.
        if (bootGuide_List != null && bootGuide_List.size() > 0) {
            for (int i = 0; i < bootGuide_List.size(); i++) {
                bootGuide_List.get(i).setOnClickListener(this);
            }
        }
        btn_createAnim_9_chooseAction.setOnClickListener(this);
        btn_createAnim_12_chooseSure.setOnClickListener(this);
        btn_createAnim_2_chooseAction.setOnClickListener(this);
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onDestroy() {
        // Releasing frees the native player, and nulling the field turns the null checks in
        // drawPage and openRawVoice into no-ops if they run afterwards.
        if (guideMediaPlayer != null) {
            guideMediaPlayer.release();
            guideMediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        LogManager.i("onClick(View v) triggered...\nclickCount = " + clickCount);
        // Compares by identity, so only these four views count as a step; each one advances by
        // exactly one, whichever page is showing.
        if (v == btn_guide_createAnim_next || v == btn_createAnim_2_chooseAction || v == btn_createAnim_9_chooseAction || v == btn_createAnim_12_chooseSure) {
            clickCount++;
            drawPage(clickCount);
        }
    }

    /**
     * Shows the page at index and hides every other page with GONE, so hidden pages take no layout
     * space. An index outside 0 to 16 hides all of them. The next button is made visible either
     * way.
     */
    private void setViewGroupVisibility(int index) {
        for (int i = 0; i < bootGuide_List.size(); i++) {
            if (i == index) {
                bootGuide_List.get(i).setVisibility(View.VISIBLE);
            } else {
                bootGuide_List.get(i).setVisibility(View.GONE);
            }
        }
        btn_guide_createAnim_next.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the previous step before showing the new one: the running popup is stopped and
     * playing audio is stopped and reset, so text or voice from an earlier page cannot keep
     * running over the new one. The switch then picks the page for this count. Counts with an
     * empty case keep the current page and its finished text, so the next press only moves on.
     */
    private void drawPage(int clickCount) {
        LogManager.i(getClass().getSimpleName() + "\ndrawPage() + clickStep = " + clickCount);
        btn_guide_createAnim_next.setVisibility(View.VISIBLE);
        if (textPopupUtil != null) {
            textPopupUtil.stop();
        } else {
            textPopupUtil = new TextPopupUtil().setIntervalTime(100);
        }
        if (guideMediaPlayer != null && guideMediaPlayer.isPlaying()) {
            guideMediaPlayer.stop();
            guideMediaPlayer.reset();
        }
        // Pages shown by single-count cases, such as page 2 at count 4, page 9 at 17, page 12 at
        // 22 and page 15 at 27, give way to the next page on the following press. Text pages such
        // as page 0 at count 0 stay for one more press.
        switch (clickCount) {
            case 0:
                setViewGroupVisibility(0);
                textPopupUtil.setView(tv_guide_createAnim_0).setStr_content(tv_guide_createAnim_0.getText().toString()).startPopup(popListener);
                break;
            case 1:
                break;
            case 2:
                setViewGroupVisibility(1);
                textPopupUtil.setView(tv_guide_createAnim_1).setStr_content(tv_guide_createAnim_1.getText().toString()).startPopup(popListener);
                break;
            case 3:
                break;
            case 4:
                setViewGroupVisibility(2);
                break;
            case 5:
                setViewGroupVisibility(3);
                textPopupUtil.setView(tv_guide_createAnim_3).setStr_content(tv_guide_createAnim_3.getText().toString()).startPopup(popListener);
                break;
            case 6:
                break;
            case 7:
                setViewGroupVisibility(4);
                textPopupUtil.setView(tv_guide_createAnim_4).setStr_content(tv_guide_createAnim_4.getText().toString()).startPopup(popListener);
                break;
            case 8:
                break;
            case 9:
                setViewGroupVisibility(5);
                textPopupUtil.setView(tv_guide_createAnim_5).setStr_content(tv_guide_createAnim_5.getText().toString()).startPopup(popListener);
                break;
            case 10:
                break;
            case 11:
                setViewGroupVisibility(6);
                textPopupUtil.setView(tv_guide_createAnim_6).setStr_content(tv_guide_createAnim_6.getText().toString()).startPopup(popListener);
                break;
            case 12:
                break;
            case 13:
                setViewGroupVisibility(7);
                textPopupUtil.setView(tv_guide_createAnim_7).setStr_content(tv_guide_createAnim_7.getText().toString()).startPopup(popListener);
                break;
            case 14:
                break;
            case 15:
                setViewGroupVisibility(8);
                textPopupUtil.setView(tv_guide_createAnim_8).setStr_content(tv_guide_createAnim_8.getText().toString()).startPopup(popListener);
                break;
            case 16:
                break;
            case 17:
                // Page 9 has no popup text; the press that leaves it comes from the next button or
                // from btn_createAnim_9_chooseAction, both of which add one.
                setViewGroupVisibility(9);
                break;
            case 18:
                setViewGroupVisibility(10);
                textPopupUtil.setView(tv_guide_createAnim_10).setStr_content(tv_guide_createAnim_10.getText().toString()).startPopup(popListener);
                break;
            case 19:
                break;
            case 20:
                setViewGroupVisibility(11);
                textPopupUtil.setView(tv_guide_createAnim_11).setStr_content(tv_guide_createAnim_11.getText().toString()).startPopup(popListener);
                break;
            case 21:
                break;
            case 22:
                setViewGroupVisibility(12);
                break;
            case 23:
                setViewGroupVisibility(13);
                textPopupUtil.setView(tv_guide_createAnim_13).setStr_content(tv_guide_createAnim_13.getText().toString()).startPopup(popListener);
                break;
            case 24:
                break;
            case 25:
                setViewGroupVisibility(14);
                textPopupUtil.setView(tv_guide_createAnim_14).setStr_content(tv_guide_createAnim_14.getText().toString()).startPopup(popListener);
                break;
            case 26:
                break;
            case 27:
                setViewGroupVisibility(15);
                textPopupUtil.setView(tv_guide_createAnim_15).setStr_content(tv_guide_createAnim_15.getText().toString()).startPopup(popListener);
                break;
            case 28:
                // The last page: count 29 keeps it on screen, and the press that brings the count
                // to 30 reaches the default branch.
                setViewGroupVisibility(16);
                textPopupUtil.setView(tv_guide_createAnim_16).setStr_content(tv_guide_createAnim_16.getText().toString()).startPopup(popListener);
                break;
            case 29:
                break;
            default:
                // Reached for every count from 30 up, so further presses during closing only call
                // finish again.
                quitNewPiaGuideAct();
                break;
        }
    }

    /**
     * Reports result code 9876 to the launching activity, then closes this screen.
     */
    private void quitNewPiaGuideAct() {
        setResult(9876);
        finish();
    }

    /**
     * Stops any audio still playing, then creates a player for the raw resource and plays it at
     * full volume on both channels. MediaPlayer.create returns null when the resource cannot be
     * prepared, so start then throws and the catch only prints the stack trace. On completion the
     * voice flag is cleared, and if no popup is running clickCount advances and the next button is
     * shown, without calling drawPage.
     */
    private void openRawVoice(final int voice_res_id) {
        try {
            if (guideMediaPlayer != null && guideMediaPlayer.isPlaying()) {
                guideMediaPlayer.stop();
                guideMediaPlayer.reset();
            }
            guideMediaPlayer = MediaPlayer.create(getContext(), voice_res_id);
            guideMediaPlayer.start();
            guideMediaPlayer.setVolume(1, 1);
            voiceIsPlaying = true;
            // The listener is attached after start, so a very short clip could finish before it is
            // set and never fire.
            guideMediaPlayer.setOnCompletionListener(mediaPlayer -> {
                voiceIsPlaying = false;
                if (!isPopping) {
                    clickCount++;
                    btn_guide_createAnim_next.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when a text popup finishes. It clears isPopping and shows the next button only if no
     * voice is still playing; otherwise the voice completion callback does that.
     */
    private final TextPopupUtil.TextPopListener popListener = () -> {
        isPopping = false;
        if (!voiceIsPlaying) {
            btn_guide_createAnim_next.setVisibility(View.VISIBLE);
        }
    };
}
