/*
 * Lets the user choose the voice settings for a role: the voice id, speed, pitch, mouth value and
 * effect. initView seeds the controls and fields from the role stored by SharedPreferenceUtil.
 * After that, each slider move or dialog choice updates one field and passes all five current
 * values to the host through MyListener. The preview button sends the same values in a GET request
 * for a test audio URL and plays the result through a single MediaPlayer. That player is replaced
 * on each preview and released on destroy.
 */
package com.calnonor.app.ui.modelling.fragment.roledata;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiRole_Effect;
import com.calnonor.app.datamodel.Entity_VirtualDubService;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindVcTtsTestUrl;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.modelling.dialog.Dialog_Ai_Role_Effect;
import com.calnonor.app.ui.modelling.dialog.Dialog_VirtualDub;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;

/**
 * Hosts that add this fragment must implement MyListener, because onAttach casts the context to
 * it.
 */
public class Fragment_Role_SoundRay_Setting extends Base_Fragment implements View.OnClickListener {
    /**
     * The hosting context, set in onAttach. It receives the full settings set after every change.
     */
    private MyListener listener;
    /**
     * 0 means no voice is chosen. The preview button refuses to run until this is positive.
     */
    private long virtualDubId;
    /**
     * Holds slider progress plus one, so a set value starts at 1. 0 means unset, and the preview
     * request then leaves it out.
     */
    private int speed;//音频播放速度
    private int pitch;//音频播音特征
    /**
     * One of five steps (0.5, 0.75, 1, 1.5, 2) chosen by slider index. 0 means unset.
     */
    private float mouth;
    private AppCompatTextView edit_comment_toneColour;
    private AppCompatTextView edit_comment_effect;
    private SeekBar mSeekBar;
    private SeekBar repair_pitch_SeekBar;
    private SeekBar repair_Mouth_SeekBar;
    private AppCompatTextView tv_audition;
    /**
     * At most one preview player is held. A new preview replaces it, and a failed start or
     * onDestroy releases it.
     */
    private MediaPlayer mPlayer;
    /**
     * Holds the effect key, such as "lolita", not the label shown in edit_comment_effect.
     */
    private String effect;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }


    /**
     * A public no-argument constructor lets the system re-create the fragment after state loss.
     */
    public Fragment_Role_SoundRay_Setting() {

    }

    private Entity_AddRole addRole;
    private boolean activityType;

    /**
     * The role passed here is overwritten in initView by the one read from SharedPreferenceUtil.
     */
    public Fragment_Role_SoundRay_Setting(Entity_AddRole addRole) {
        this.addRole = addRole;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.act_modelling_role_sound_ray, null);
    }

    @Override
    protected void initView(View view) {
        // If no role is stored, every field keeps its default of 0 or null and the listener is not
        // called.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        edit_comment_toneColour = view.findViewById(R.id.edit_comment_toneColour);
        edit_comment_effect = view.findViewById(R.id.edit_comment_effect);
        mSeekBar = view.findViewById(R.id.repair_Speech_speed_SeekBar);
        repair_pitch_SeekBar = view.findViewById(R.id.repair_pitch_SeekBar);
        repair_Mouth_SeekBar = view.findViewById(R.id.repair_Mouth_SeekBar);
        tv_audition = view.findViewById(R.id.tv_audition);
        if (addRole != null) {
            // The voice is taken only when both the id and the name exist, so the stored id and
            // the shown label always match.
            if (addRole.getVirtualDubId()!=null&&StringUtil.isNotBlank(addRole.getDubName())){
                virtualDubId = addRole.getVirtualDubId();
                edit_comment_toneColour.setText(addRole.getDubName());
            }
            if (addRole.getSpeed()!=null){
                // The slider is zero-based but stored speeds start at 1. For example, a stored
                // speed of 3 gives progress 2.
                mSeekBar.setProgress(addRole.getSpeed()-1);
                speed = addRole.getSpeed();
            }
            if (addRole.getPitch()!=null){
                repair_pitch_SeekBar.setProgress(addRole.getPitch()-1);
                pitch = addRole.getPitch();
            }
            // Only the five exact step values move the slider. Any other positive value is still
            // copied into mouth, but the slider stays where the layout put it.
            if (addRole.getKoupi()>0){
                // Exact float equality works here because 0.5, 0.75, 1, 1.5 and 2 are all exactly
                // representable. For example, a stored 0.75 selects progress 1.
                if (addRole.getKoupi()==(float)0.5){
                    repair_Mouth_SeekBar.setProgress(0);
                }else if (addRole.getKoupi()==(float)0.75){
                    repair_Mouth_SeekBar.setProgress(1);
                }else if (addRole.getKoupi()==(float)1){
                    repair_Mouth_SeekBar.setProgress(2);
                }else if (addRole.getKoupi()==(float)1.5){
                    repair_Mouth_SeekBar.setProgress(3);
                }else if (addRole.getKoupi()==(float)2){
                    repair_Mouth_SeekBar.setProgress(4);
                }
                mouth=addRole.getKoupi();
            }
            // Maps each known effect key to its Chinese label. An unknown non-blank key leaves the
            // label text unchanged, and a blank key shows "无".
            if (StringUtil.isNotBlank(addRole.getEffect())){
                if ("lolita".equals(addRole.getEffect())){
                    edit_comment_effect.setText("夹子");
                }else if ("robot".equals(addRole.getEffect())){
                    edit_comment_effect.setText("赛博");
                }else if ("echo".equals(addRole.getEffect())){
                    edit_comment_effect.setText("空灵");
                }
            } else {
                edit_comment_effect.setText("无");
            }
            // Copied even when blank or null. The preview then omits the effect.
            effect = addRole.getEffect();
            // Reports the restored values, so the host starts with the same settings the controls
            // show.
            if (listener!=null){
                listener.thanksAiSoundRay(virtualDubId,speed,pitch,mouth,effect);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData(View view) {
    }

    @Override
    protected void initListener(View view) {
        edit_comment_toneColour.setOnClickListener(this);
        edit_comment_effect.setOnClickListener(this);
        tv_audition.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //进度发生改变触发
                LogManager.i("progress== " + progress);
                // Progress 0 becomes speed 1. This keeps a touched speed positive, so the preview
                // request always includes it.
                speed = progress + 1;
                if (listener != null) {
                    listener.thanksAiSoundRay(virtualDubId,speed,pitch,mouth,effect);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //起始点
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //结束点
            }
        });
        repair_pitch_SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //进度发生改变触发
                LogManager.i("progress== " + progress);
                // Uses the same offset as speed, so progress 4 becomes pitch 5.
                pitch = progress + 1;
                if (listener != null) {
                    listener.thanksAiSoundRay(virtualDubId,speed,pitch,mouth,effect);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //起始点
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //结束点
            }
        });
        repair_Mouth_SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //进度发生改变触发
                LogManager.i("progress== " + progress);

                // Progress outside 0 to 4 matches no case and leaves mouth unchanged.
                switch (progress){
                    case 0:
                        mouth=(float)0.5;
                        break;
                    case 1:
                        mouth=(float)0.75;
                        break;
                    case 2:
                        mouth=(float)1;
                        break;
                    case 3:
                        mouth=(float)1.5;
                        break;
                    case 4:
                        mouth=(float)2;
                        break;
                }

                // Every callback sends all five values, not only the changed one, so the host can
                // overwrite its whole copy.
                if (listener != null) {
                    listener.thanksAiSoundRay(virtualDubId,speed,pitch,mouth,effect);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //起始点
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //结束点
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers both a preview that never ran and one cleared after a failure.
        if (null != mPlayer) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_comment_toneColour:
                // Gets the current role and voice id. A selection updates the id and the label
                // together before notifying the host.
                Dialog_VirtualDub verificationCodeDialog = new Dialog_VirtualDub(getActivity(), addRole, virtualDubId, new Dialog_VirtualDub.OnItemCloseListener() {
                    @Override
                    public void selectAction(Entity_VirtualDubService word_place) {
                        virtualDubId = word_place.getVirtualDubId();
                        edit_comment_toneColour.setText(word_place.getDubName());
                        if (listener != null) {
                            listener.thanksAiSoundRay(virtualDubId,speed,pitch,mouth,effect);
                        }
                    }
                    @Override
                    public void disMiss() {
                    }
                });
                verificationCodeDialog.show();
                break;
            case R.id.edit_comment_effect:
                // The chosen item supplies two names. getEffectSelectName is kept in effect for
                // requests, while getEffectName only becomes the label.
                Dialog_Ai_Role_Effect dialog_ai_role_effect = new Dialog_Ai_Role_Effect(getActivity(), addRole,effect, new Dialog_Ai_Role_Effect.OnItemCloseListener() {
                    @Override
                    public void selectAction(Entity_AiRole_Effect word_place) {
                        effect = word_place.getEffectSelectName();
                        edit_comment_effect.setText(word_place.getEffectName());
                        if (listener != null) {
                            listener.thanksAiSoundRay(virtualDubId,speed,pitch,mouth,effect);
                        }
                    }
                    @Override
                    public void disMiss() {
                    }
                });
                dialog_ai_role_effect.show();
                break;
            case R.id.tv_audition:
                // A preview needs a voice, so a missing voice shows a toast and sends no request.
                if (virtualDubId>0){
                    network_findVcTtsTestUrl();
                }else {
                    ToastUtil.toastLongMessage("未选择音色");
                }

                break;
        }
    }

    /**
     * 试听
     **/
    private void network_findVcTtsTestUrl() {
        Network_FindVcTtsTestUrl findVcTtsTestUrl = new Network_FindVcTtsTestUrl();
        // Each parameter is set only when it is positive or non-blank. Unset settings are left out
        // of the request rather than sent as 0 or empty.
        if (virtualDubId > 0) {
            findVcTtsTestUrl.setVirtualDubId(virtualDubId);
        }
        if (speed > 0) {
            findVcTtsTestUrl.setSpeed(speed);
        }
        if (pitch > 0) {
            findVcTtsTestUrl.setPitch(pitch);
        }
        if (mouth > 0) {
            findVcTtsTestUrl.setKoupi(mouth);
        }
        if (StringUtil.isNotBlank(effect)) {
            findVcTtsTestUrl.setEffect(effect);
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(),
                findVcTtsTestUrl, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The response data is turned into text with String.valueOf. Null data
                        // becomes "", which skips playback.
                        String url = responseJsonModel.getData() == null ? "" : String.valueOf(responseJsonModel.getData());
                        LogManager.i("获取到的音频地址== "+url);
                        if (StringUtil.isNotBlank(url)){
                            startVice(url);
                        }
                    }

                    // A failed or timed-out request leaves the current player and fields
                    // untouched.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true,
                true, true);
    }

    /**
     * Plays the clip at url with a fresh MediaPlayer. prepare() is synchronous, so the calling
     * thread waits until the stream is buffered.
     */
    private void startVice(String url) {
        LogManager.i("voiceUrl== " + url);
        if (StringUtil.isNotBlank(url)) {
            // Stops and releases the previous preview so two clips never play at once.
            if (null != mPlayer) {
                mPlayer.stop();
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            try {
                // A new player is already idle, so reset() only confirms the start state before
                // setDataSource.
                mPlayer.reset();//重置为初始状态
                mPlayer.setDataSource(url);//设置多媒体数据来源
                mPlayer.prepare();//缓冲
                mPlayer.start();//开始或恢复播放
                // The completion handler only logs. The finished player stays in mPlayer until the
                // next preview or onDestroy.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mpa) {
                        LogManager.i("播放完毕");
                    }
                });
            } catch (IOException e) {
                // On IOException the new player is released and cleared, so onDestroy and the next
                // preview never touch a released instance.
                LogManager.i("播放失败" + e);
                ToastUtil.toastLongMessage("播放失败");
                mPlayer.release();
                mPlayer = null;
            }
        }
    }

    @Override
    public void onAttach(Context context){
        // Throws ClassCastException if the host does not implement MyListener. The listener is set
        // before the fragment views are built.
        listener = (MyListener) context;
        super.onAttach(context);
    }
    /**
     * Carries the current voice id, speed, pitch, mouth and effect, in that order.
     */
    public interface MyListener {
        /**
         * Parameters that were never set arrive as 0 or null.
         */
        void thanksAiSoundRay(long vitualId,int speed,int pitch,float mouth,String effect);
    }
}
