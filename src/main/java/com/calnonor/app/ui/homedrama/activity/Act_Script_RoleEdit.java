/*
 * Lets the user edit one role of a script. The script id and the role arrive in the intent;
 * initData fills the name, AI rule, outfit label, thumbnail and the speed and pitch sliders from
 * that role. The fields virtualDubId, speed and pitch are written by the voice dialog and the
 * sliders, and both network requests read them. Audition sends those unsaved values in a GET and
 * plays the returned audio address with one MediaPlayer. Saving sends a POST and closes the screen
 * on success. The views are filled only if getCurrentIntent has stored a role before initData
 * runs.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AppointmentRoleSuitList;
import com.calnonor.app.datamodel.AvatarScriptAllResponse;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_VirtualDubService;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindVcTtsTestUrl;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptRoleEdit;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.homedrama.dialog.Dialog_ScriptVirtualDub;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Capture_Replacement;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;

public class Act_Script_RoleEdit extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_playing_back;
    private AppCompatImageView img_user_down;
    private AppCompatEditText edit_ScriptName;
    private AppCompatTextView tv_scriptEditClick;
    private AppCompatEditText edit_ScriptAi_ruleName;
    private AppCompatTextView edit_comment_toneColour;
    private AppCompatImageView img_thumbnail_Cover;
    private AppCompatTextView tv_audition;
    private LinearLayout ll_addCover;
    private ConstraintLayout cl_SceneBg;
    private AppCompatTextView tv_PlaceName;
    private SeekBar mSeekBar;
    private SeekBar repair_pitch_SeekBar;

    /**
     * Id of the chosen voice. It starts from the role's stored value and is replaced when the
     * voice dialog reports a choice. Both the save request and the audition request send it.
     */
    private Long virtualDubId;

    /**
     * Role being edited, taken from the intent. If it is null, initData fills nothing and the save
     * button sends no request.
     */
    private AvatarScriptRoleResponse avatarScriptRoleResponse;

    // pitch 音调
    private int pitch;
    // 语速
    private int speed;
    /**
     * At most one player is kept: startVice releases the previous one before creating a new one,
     * and onDestroy releases the last one.
     */
    private MediaPlayer mPlayer;
    private Long avatarScriptId;

    //是否替换 0-否 1-是
    private int isReplace = 1;

    private Entity_AddRole addRole;
    private RadioGroup rg_selectBg;
    private RadioButton dialog_rb_release;
    private RadioButton dialog_rb_no_release;
    //是否显示角色0否1是
    private int isSelect = 1;

    private AppCompatImageView tv_Script_initialScene;
    private AppCompatImageView tv_Script_Ai_rule;
    private AppCompatTextView tv_genderTitle;
    private AppCompatImageView tv_Script_gender;
    /**
     * Sent in the save request only when it is non-null.
     */
    private Integer sex;
    private RadioGroup rg_genderBg;
    private RadioButton rb_man;
    private RadioButton rb_women;

    @Override
    protected int getLayoutId() {
        return R.layout.act_script_role_edit;
    }

    @Override
    protected void getCurrentIntent() {
        // If the "INTENT_MODEL" extra is missing, avatarScriptId and avatarScriptRoleResponse both
        // stay null.
        BaseIntent_CarryData model = getIntent().getParcelableExtra("INTENT_MODEL");
        if (model != null) {
            avatarScriptId = model.getScriptId();
            avatarScriptRoleResponse = model.getAvatarScriptRoleResponse();
        }
    }


    @Override
    protected void onResumeData() {
    }

    @Override
    protected void onDestroy() {
        // Releasing the player frees its native resources. Clearing the reference stops later code
        // from touching a released player.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);

        img_user_down = findViewById(R.id.img_user_down);

        edit_ScriptName = findViewById(R.id.edit_ScriptName);

        tv_scriptEditClick = findViewById(R.id.tv_scriptEditClick);

        edit_ScriptAi_ruleName = findViewById(R.id.edit_ScriptAi_ruleName);

        edit_comment_toneColour = findViewById(R.id.edit_comment_toneColour);

        img_thumbnail_Cover = findViewById(R.id.img_thumbnail_Cover);

        tv_audition = findViewById(R.id.tv_audition);

        ll_addCover = findViewById(R.id.ll_addCover);

        cl_SceneBg = findViewById(R.id.cl_SceneBg);

        tv_PlaceName = findViewById(R.id.tv_PlaceName);

        mSeekBar = findViewById(R.id.repair_Speech_speed_SeekBar);

        repair_pitch_SeekBar = findViewById(R.id.repair_pitch_SeekBar);

        rg_selectBg = findViewById(R.id.rg_selectBg);

        dialog_rb_release = findViewById(R.id.dialog_rb_release);

        dialog_rb_no_release = findViewById(R.id.dialog_rb_no_release);

        tv_Script_initialScene = findViewById(R.id.tv_Script_initialScene);

        tv_Script_Ai_rule = findViewById(R.id.tv_Script_Ai_rule);

        tv_genderTitle = findViewById(R.id.tv_genderTitle);

        tv_Script_gender = findViewById(R.id.tv_Script_gender);

        rg_genderBg = findViewById(R.id.rg_genderBg);

        rb_man = findViewById(R.id.rb_man);

        rb_women = findViewById(R.id.rb_women);
    }

    @Override
    protected void initData() {
        addRole = SharedPreferenceUtil.getSelectedAddRole();

        if (avatarScriptRoleResponse != null) {
            // Suit types 1 to 4 map to fixed label strings. Any other value leaves tv_PlaceName
            // with the text from the layout.
            if (avatarScriptRoleResponse.getSuitType() == 1) {
                tv_PlaceName.setText("校服");
            } else if (avatarScriptRoleResponse.getSuitType() == 2) {
                tv_PlaceName.setText("私服");
            } else if (avatarScriptRoleResponse.getSuitType() == 3) {
                tv_PlaceName.setText("泳装");
            } else if (avatarScriptRoleResponse.getSuitType() == 4) {
                tv_PlaceName.setText("定制");
            }

            // The same drawable is shown while loading and on failure, so a null or broken
            // half-body URL still gives a filled cover.
            Glide.with(this)
                    .load(avatarScriptRoleResponse.getHalfUrl())
                    .placeholder(R.drawable.item_empty_afb7c5)
                    .error(R.drawable.item_empty_afb7c5)
                    .into(img_thumbnail_Cover);

            virtualDubId = avatarScriptRoleResponse.getVirtualDubId();

            if (avatarScriptRoleResponse.getSpeechRate() != null) {
                // The sliders are offset by one. A stored speech rate of 3 gives progress 2, and
                // the listener maps progress back with progress + 1 = 3. speed is also assigned
                // directly, so the value holds even if no listener fires. When the rate is null,
                // speed keeps its default of 0 until the slider moves.
                mSeekBar.setProgress(avatarScriptRoleResponse.getSpeechRate() - 1);
                speed = avatarScriptRoleResponse.getSpeechRate();
            }

            if (avatarScriptRoleResponse.getPitchRate() != null) {
                // Same one-based mapping as speed: pitch rate 5 becomes progress 4. A null rate
                // leaves pitch at 0 until the slider is moved.
                repair_pitch_SeekBar.setProgress(avatarScriptRoleResponse.getPitchRate() - 1);
                pitch = avatarScriptRoleResponse.getPitchRate();
            }

            edit_ScriptName.setText(avatarScriptRoleResponse.getRoleName());

            edit_ScriptAi_ruleName.setText(avatarScriptRoleResponse.getAiRule());
        }
    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);

        img_user_down.setOnClickListener(this);

        tv_scriptEditClick.setOnClickListener(this);

        tv_audition.setOnClickListener(this);

        tv_Script_gender.setOnClickListener(this);

        tv_Script_initialScene.setOnClickListener(this);

        tv_Script_Ai_rule.setOnClickListener(this);

        cl_SceneBg.setOnClickListener(this);

        // Every progress change, from the user or from code, rewrites speed. Progress 0 gives
        // speed 1, so the value sent is never 0 once the slider has reported.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogManager.i("progress== " + progress);
                speed = progress + 1;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Mirrors the speed slider: pitch = progress + 1, so progress 0 sends pitch 1.
        repair_pitch_SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogManager.i("progress== " + progress);

                pitch = progress + 1;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Keeps isSelect in step with the two radio buttons: the no button gives 0 and the yes
        // button gives 1.
        rg_selectBg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.dialog_rb_no_release:
                    //no

                        isSelect = 0;
                        break;

                    case R.id.dialog_rb_release:
                    //yes

                        isSelect = 1;
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Each case is picked by the id of the clicked view. Ids without a case are ignored.
        switch (view.getId()) {
            //弹窗  选择音色
            case R.id.img_user_down:

                // The voice dialog only changes local state: it sets virtualDubId and the shown
                // voice name. Nothing is saved until the save button is pressed.
                new Dialog_ScriptVirtualDub(this, avatarScriptRoleResponse, 0L, new Dialog_ScriptVirtualDub.OnItemCloseListener() {
                    @Override
                    public void disMiss() {

                    }

                    @Override
                    public void selectAction(Entity_VirtualDubService word_place) {
                        virtualDubId = word_place.getVirtualDubId();
                        edit_comment_toneColour.setText(word_place.getDubName());
                    }
                }).show();
                break;

            //返回
            case R.id.img_playing_back:
                finish();
                break;

            //编辑保存
            case R.id.tv_scriptEditClick:

                // The role's own ids, source and current suit type are sent, with opFlag 2,
                // together with the edited fields that network_scriptRoleEdit reads from the views
                // and fields.
                if (avatarScriptRoleResponse != null) {
                    network_scriptRoleEdit(2, avatarScriptRoleResponse.getAvatarScriptRoleId(),
                            avatarScriptId, avatarScriptRoleResponse.getAvatarRoleId(), avatarScriptRoleResponse.getSource(),
                            avatarScriptRoleResponse.getSuitType());
                }
                break;

            //更换服装
            case R.id.cl_SceneBg:
                // Reads the role's id, suit type and sex directly to set up the outfit dialog.
                new Dialog_Capture_Replacement(this, avatarScriptRoleResponse.getAvatarRoleId(), avatarScriptRoleResponse.getSuitType(), avatarScriptRoleResponse.getSex(), 0)
                        .setSelectedCallback(new Dialog_Capture_Replacement.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(AppointmentRoleSuitList data) {
                                // Picking an outfit saves at once. The new suit type is sent
                                // together with the current name, AI rule, voice, speed and pitch,
                                // so unsaved edits are stored too. On success the screen closes.
                                if (data != null) {
                                    int suitType = data.getSuitType();

                                    network_scriptRoleEdit(2, avatarScriptRoleResponse.getAvatarScriptRoleId(),
                                            avatarScriptId, avatarScriptRoleResponse.getAvatarRoleId(), avatarScriptRoleResponse.getSource(), suitType);
                                }
                            }

                            @Override
                            public void onItemUrgeRenew(AppointmentRoleSuitList data, long avatarRoleId) {

                            }
                        }).show();
                break;

            //可选角色
            case R.id.tv_Script_initialScene:

                // The three question-mark buttons only show explanatory dialogs; both buttons of
                // each dialog do nothing besides closing it.
                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE, "提示",
                        "设为可选角色后，可以成为玩家的可选角色。" + "剧本中至少要有一个可选角色。", "取消", "确认",
                        new General_ConfirmDialog.ClickListener() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        }).setTextGrivate(Gravity.CENTER).show();
                break;

            //AI角色设定
            case R.id.tv_Script_Ai_rule:

                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE, "提示",
                        "喂给ai的角色设定。如角色性格，说话风格，剧本中的行为等。", "取消", "确认",
                        new General_ConfirmDialog.ClickListener() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        }).setTextGrivate(Gravity.CENTER).show();
                break;

            //性别
            case R.id.tv_Script_gender:

                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE, "提示",
                        "如果该角色可以换，是否限制性别。", "取消", "确认",
                        new General_ConfirmDialog.ClickListener() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        }).setTextGrivate(Gravity.CENTER).show();

                break;

            //角色试听
            case R.id.tv_audition:

                // Audition uses the current slider and voice values, so the user can hear a
                // setting before saving it.
                network_findVcTtsTestUrl();

                break;
        }
    }

    /**
     * Builds the save request from the given ids, source and suit type plus the screen's current
     * edits, then posts it. The screen closes only on success; on failure or timeout it stays open
     * with the edits intact.
     */
    private void network_scriptRoleEdit(int opFlag, long avatarScriptRoleId, long avatarScriptId, long avatarRoleId, int source, int suitType) {
        Network_ScriptRoleEdit request = new Network_ScriptRoleEdit();
        request.setOpFlag(opFlag);
        request.setAvatarScriptRoleId(avatarScriptRoleId);
        request.setAvatarScriptId(avatarScriptId);
        request.setAvatarRoleId(avatarRoleId);
        request.setSource(source);

        // A blank role name is not set on the request, so the request keeps its own default for
        // that field instead of an empty string.
        if (StringUtil.isNotBlank(edit_ScriptName.getText().toString())) {
            request.setRoleName(edit_ScriptName.getText().toString());
        }

        // Same rule for the AI rule text: blank input is left out of the request.
        if (StringUtil.isNotBlank(edit_ScriptAi_ruleName.getText().toString())) {
            request.setAiRule(edit_ScriptAi_ruleName.getText().toString());
        }

        // These values come from the fields the sliders and dialogs update, not from the views. A
        // slider that was never touched and had a null stored rate sends 0.
        request.setVirtualDubId(virtualDubId);
        request.setSpeed(speed);
        request.setPitch(pitch);
        request.setSuitType(suitType);

        if (sex != null) {
            request.setSex(sex);
        }

        // The parsed AvatarScriptAllResponse is not read. Success only triggers finish().
        RequestManager.getInstance().requestComDataByPost(
                this,
                request,
                AvatarScriptAllResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel json, Object result, String msg) {
                        finish();
                    }

                    // Failure and timeout are left to the request manager, so the user can retry
                    // from the same screen.
                    @Override
                    public void onFailure(Response_JsonModel json, Object result, String msg) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    //角色试听
    private void network_findVcTtsTestUrl() {
        // The voice id is added only when one is known. Speed and pitch are always sent, including
        // their default 0.
        Network_FindVcTtsTestUrl request = new Network_FindVcTtsTestUrl();

        if (virtualDubId != null) {
            request.setVirtualDubId(virtualDubId);
        }

        request.setSpeed(speed);
        request.setPitch(pitch);


        // A GET whose payload is taken from json.getData() rather than from the typed result.
        RequestManager.getInstance().requestComDataByGet(this, request, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json, Object result, String msg) {
                // String.valueOf turns whatever the data object is into text. A blank result skips
                // playback.
                String data = String.valueOf(json.getData());

                LogManager.i("获取到的音频地址== " + data);

                if (StringUtil.isNotBlank(data)) {
                    startVice(data);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json, Object result, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Plays the given audio address and replaces any player that is already running.
     */
    private void startVice(String voiceUrl) {
        LogManager.i("voiceUrl== " + voiceUrl);

        if (StringUtil.isNotBlank(voiceUrl)) {
            // The old player is stopped and released before a new one is assigned, so repeated
            // audition taps do not leave earlier players alive.
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            // Preparation runs asynchronously, and playback starts only after the source is ready.
            // The completion listener only logs.
            try {
                // Setting the data source is valid only in the idle state, which reset guarantees.
                mPlayer.reset();
                mPlayer.setDataSource(voiceUrl);
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                mPlayer.prepareAsync();

                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        LogManager.i("播放完毕");
                    }
                });
            } catch (IOException e) {
                // A failed data source is only logged. mPlayer then keeps the new,
                // unstarted instance.
                LogManager.i("播放失败" + e);
            }
        }
    }
}
