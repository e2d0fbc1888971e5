/*
 * Shows a single guide image from a layout and logs each tap on it together with the current click
 * counter. The fragment owns a MediaPlayer that initData creates and onDestroyView releases.
 * openRawVoice swaps in a player built from a raw resource. When playback ends, that player clears
 * voiceIsPlaying and adds to clickCount unless isPopping is set, and popListener is what clears
 * isPopping. setCallback stores the StartupCallback and chains. It and initData each build a
 * TextPopupUtil with a 100 ms interval, and whichever runs last keeps its instance.
 */
package com.calnonor.app.ui.fragment_guide;

import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.utils.TextPopupUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Home_BootGuide_Page extends Base_Fragment implements View.OnClickListener {

    /**
     * Only the completion listener in openRawVoice increments this, so it counts finished clips
     * that ended while no text popup was showing.
     */
    private int clickCount = 0;
    //=<_Image_>============================================================================
    private AppCompatImageView img_home_guide1;
    //=<_Audio-Asset-Stream_>===============================================================
    private AssetManager assetManager = null;
    private MediaPlayer guideMediaPlayer = null;
    //=<_Unity_>============================================================================
    private TextPopupUtil textPopupUtil;
    private String tips_content;
    private StartupCallback callback;

    public Fragment_Home_BootGuide_Page(){

    }

    /**
     * Returns this so the setter can be chained on the constructor call.
     */
    public Fragment_Home_BootGuide_Page setCallback(StartupCallback callback) {
        this.callback = callback;

        textPopupUtil = new TextPopupUtil().setIntervalTime(100L);
        return this;
    }

    //=<_Override_>=========================================================================
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // With a null parent the root's layout params are not resolved against the container, and
        // the view is not attached here.
        return inflater.inflate(R.layout.frag_home_boot_guide,null);
    }
    @Override
    protected void initView(View view) {
        img_home_guide1 = view.findViewById(R.id.img_home_guide1);

    }
    @Override
    protected void initData(View view) {
        // Replaced or nulled later, so every use of it first checks for null.
        guideMediaPlayer = new MediaPlayer();
        assetManager = getContext().getAssets();

        textPopupUtil = new TextPopupUtil().setIntervalTime(100L);
    }
    @Override
    protected void initListener(View view) {
        img_home_guide1.setOnClickListener(this);
    }
    @Override
    public void onDestroyView() {
        // Releasing frees the native player, and nulling it makes the isPlaying check in
        // openRawVoice skip a released instance.
        if (guideMediaPlayer != null) {
            guideMediaPlayer.release();
            guideMediaPlayer = null;
        }
        super.onDestroyView();
    }
    @Override
    protected void lazyLoad() {

    }
    @Override
    public void onClick(View v) {
        // Logs the counter on every tap; the tapped view's id is read but not used to branch.
        LogManager.i("onClick(View v) triggered...\n" + "clickCount = " + clickCount);
        v.getId();

    }

    //=<_Send-Broadcast_>===================================================================
    private void broadcastUnityResCheck(){
        // Builds a download intent with action "download.action" whose "ExtraParameter" extra is
        // the entity serialized to JSON by fastjson, with task type 6499.
        DownloadEntity_Broadcast parmEntity = new DownloadEntity_Broadcast();
        parmEntity.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(parmEntity));
    }
    //=<_Audio-Playback_>===================================================================
    private boolean voiceIsPlaying = false;
    private boolean isPopping = false;
    private final boolean voiceEnable = true;

    private void openRawVoice(final int voice_res_id){
        try {
            // A clip still playing is stopped and reset before a new player is assigned over the
            // field.
            if(guideMediaPlayer != null && guideMediaPlayer.isPlaying()){
                guideMediaPlayer.stop();
                guideMediaPlayer.reset();
            }
            // MediaPlayer.create returns a player already prepared for the resource, or null if it
            // cannot, and then start throws and the catch below logs it.
            guideMediaPlayer = MediaPlayer.create(getContext(),voice_res_id);
            guideMediaPlayer.start();
            guideMediaPlayer.setVolume(1.0f, 1.0f);
            voiceIsPlaying = true;
            // Runs when the clip ends: playback is marked finished, and clickCount grows only
            // while no text popup is active.
            guideMediaPlayer.setOnCompletionListener(mp -> {
                voiceIsPlaying = false;
                if(!isPopping) {
                    clickCount++;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //=<_Extra_>============================================================================
    private final TextPopupUtil.TextPopListener popListener = () -> isPopping = false;
    private final List<ViewGroup> bootGuide_List = new ArrayList<>();
}
