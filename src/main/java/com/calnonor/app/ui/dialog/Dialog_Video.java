/*
 * Plays one video full-screen in a transparent, non-cancelable dialog and reports the user's "try
 * it" choice to a listener. initView stops any playback already held by the shared
 * MediaPlayerManager, attaches a FullVideoPlayerControl to the player view and starts the given
 * URL right away. The close icon and the try button both end in dismiss, which releases the player
 * and its view through the same manager.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.videoplayer.controls.FullVideoPlayerControl;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class Dialog_Video extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final String url, shared;
    /**
     * Not final: may be null at construction and can be replaced with setVideoListener before the
     * button is tapped.
     */
    private OnItemCloseListener videoListener;

    private Button btn_tryit;
    private ImageView img_vodeo_close;
    private BasicVideoView artPlayer_videoDetail;
    private FullVideoPlayerControl fullVideoPlayerControl;

    public Dialog_Video(Context context, final String url, final String shared, final OnItemCloseListener onItemCloseListner) {
        super(context, R.style.dialogNormal);
        mCtx = context;
        this.url = url;
        this.shared = shared;
        this.videoListener = onItemCloseListner;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_video, null));
        // Not cancelable, so back does nothing and only the two buttons close it, each going
        // through dismiss and its player release.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initView() {
        //停止所有的播放
        MediaPlayerManager.instance().releaseMediaPlayer();

        btn_tryit = findViewById(R.id.btn_tryit);
        img_vodeo_close = findViewById(R.id.img_vodeo_close);
        artPlayer_videoDetail = findViewById(R.id.artPlayer_videoDetail);
        fullVideoPlayerControl = new FullVideoPlayerControl(getContext());
        artPlayer_videoDetail.setControlPanel(fullVideoPlayerControl);

        List<String> urlsList = new ArrayList<>();
        urlsList.add(url);
        // The player takes a list, so the single URL is wrapped in a one-item list.
        artPlayer_videoDetail.customSetUp(urlsList, "localVideo", "0");
        artPlayer_videoDetail.start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        btn_tryit.setOnClickListener(this);
        img_vodeo_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_vodeo_close:
                dismiss();
                break;
            case R.id.btn_tryit:
                // The listener runs before dismiss, so it sees the dialog still showing; with no
                // listener the button just closes it.
                if(videoListener != null) videoListener.tryitlistener();
                dismiss();
                break;
        }
    }

    public void setVideoListener(OnItemCloseListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Release runs on every close path, so playback does not continue after the dialog is
        // gone.
        MediaPlayerManager.instance().releasePlayerAndView(mCtx);
    }

    public interface OnItemCloseListener {
        void tryitlistener();
    }
}
