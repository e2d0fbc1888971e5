/*
 * Shows a text passed in by the launching Intent on a title-less dialog screen, and when the image
 * is tapped it posts an Event_AiDub to the default EventBus and closes, so subscribers elsewhere
 * can react to the user's choice.
 */
package com.calnonor.app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.modelling.event.Event_AiDub;

import org.greenrobot.eventbus.EventBus;

/**
 * 弹窗
 *
 */
public class Act_Dub_Dialog extends AppCompatActivity {
    private AppCompatTextView dialg_tv_content;
    private AppCompatImageView dialog_tv_use_yellow;
    private String contentText;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_dub_push);
        if (getIntent()!= null){
            // Stays null when the Intent has no "contentText" extra.
            contentText = getIntent().getStringExtra("contentText");
        }
        initView();
        initData();

    }

    private void initView() {
        dialg_tv_content = findViewById(R.id.dialg_tv_content);
        dialog_tv_use_yellow = findViewById(R.id.dialog_tv_use_yellow);


    }

    private void initData() {
        dialg_tv_content.setText(contentText);
        dialog_tv_use_yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with no fields set here, so the post itself is the whole signal to
                // subscribers.
                Event_AiDub event_aiDub = new Event_AiDub();
                EventBus.getDefault().post(event_aiDub);
                finish();
            }
        });

    }


    @Override
    public void finish() {
        super.finish();
    }
}
