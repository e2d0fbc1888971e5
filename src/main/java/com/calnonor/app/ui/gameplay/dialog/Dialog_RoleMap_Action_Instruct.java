/*
 * Shows a centered dialog where the user types or picks an idle-activity text, chooses a duration
 * with a seek bar, and then either previews the stat changes or starts the activity on the server.
 * initView finds the views and attaches the example adapter, initData loads the example list, and
 * initListener wires the text counter, the example picks and the seek bar to shared fields. The
 * text box content and timeLen are the state that both the predict and start requests read. A
 * successful start reports back through OnItemSelectedListener and closes the dialog, while
 * failures and timeouts leave it open with no further handling here.
 */
package com.calnonor.app.ui.gameplay.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AiWorldTaskGameResponse;
import com.calnonor.app.datamodel.AvatarAiWorldTaskDramaResponse;
import com.calnonor.app.datamodel.OnHookExecEgResponse;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_PredictOnHookG;
import com.calnonor.app.networkutils.networkmodel.Network_SelectOnHookEgList;
import com.calnonor.app.networkutils.networkmodel.Network_StartOnHookG;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Hook_Example;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Dialog_RoleMap_Action_Instruct extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    /**
     * Context kept for inflating the layout, reading display metrics, building the example adapter
     * and passing to every RequestManager call.
     */
    private final Context mCtx;
    /**
     * May be null; network_startOnHookG checks it before calling back.
     */
    private final OnItemSelectedListener selectedListener;
    private AppCompatImageView img_start_clickBg;
    private AppCompatImageView dialog_img_action_how_play;
    private AppCompatTextView dialog_tv_action_how_play;
    private AppCompatEditText edit_MapSubNameCopy;
    /**
     * Source of the sub-map id sent with the example list request; when null the request goes out
     * without that id.
     */
    private AiWorldMapSubGResponse aiWorldMapSubGResponse;
    /**
     * Sent with predict and start requests only when positive, so zero or a negative value means
     * the id field is left unset.
     */
    private long avatarAiWorldGameId;
    private SeekBar repair_Mouth_SeekBar;
    private AppCompatTextView dialog_tv_effectNumber;
    private AppCompatImageView dialog_img_example_refresh;
    private AppCompatTextView dialog_tv_prediction;
    private AppCompatTextView dialog_tv_contentNunber;
    private AppCompatImageView dialog_img_edit_delete;
    private RecyclerView dialog_rec_exampleList;
    private Adapter_Hook_Example adapterHookExample;
    /**
     * Duration sent to the server, derived from the seek bar; it starts at 1, which is the same
     * value progress 0 maps to, so an untouched seek bar still sends a valid length.
     */
    private int timeLen = 1;
    private UserPlayInfo userPlayInfo;
    /**
     * One list instance is cleared and refilled on each fetch and handed to the adapter, so the
     * adapter and this field point at the same data.
     */
    private List<OnHookExecEgResponse> onHookExecEgResponseList = new ArrayList<>();

    public Dialog_RoleMap_Action_Instruct(Context context, AiWorldMapSubGResponse aiWorldMapSubGResponse, long avatarAiWorldGameId, OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.avatarAiWorldGameId = avatarAiWorldGameId;
        this.aiWorldMapSubGResponse = aiWorldMapSubGResponse;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        // The layout is inflated without a parent, so the size and dim set on the window below
        // decide how the dialog appears.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_map_action_instruct, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics displayMetrics = (mCtx).getResources().getDisplayMetrics();
        // Window size is a share of the screen: on a 1080 x 2340 display the dialog is 972 px wide
        // and 1872 px tall.
        params.width = (int) (displayMetrics.widthPixels * 0.9);
        params.height = (int) (displayMetrics.heightPixels * 0.8);
        params.dimAmount = 0.3f;
        dialogWindow.setAttributes(params);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        img_start_clickBg = (AppCompatImageView) findViewById(R.id.img_start_clickBg);
        edit_MapSubNameCopy = findViewById(R.id.edit_MapSubNameCopy);
        repair_Mouth_SeekBar = findViewById(R.id.repair_Mouth_SeekBar);
        dialog_tv_effectNumber = findViewById(R.id.dialog_tv_effectNumber);
        dialog_img_example_refresh = findViewById(R.id.dialog_img_example_refresh);
        dialog_tv_prediction = findViewById(R.id.dialog_tv_prediction);
        dialog_tv_contentNunber = findViewById(R.id.dialog_tv_contentNunber);
        dialog_img_edit_delete = findViewById(R.id.dialog_img_edit_delete);
        dialog_img_action_how_play = findViewById(R.id.dialog_img_action_how_play);
        dialog_tv_action_how_play = findViewById(R.id.dialog_tv_action_how_play);
        dialog_rec_exampleList = findViewById(R.id.dialog_rec_exampleList);

        // The adapter must exist before initListener runs, since initListener registers the
        // example selection callback on it.
        adapterHookExample = new Adapter_Hook_Example(mCtx);
        dialog_rec_exampleList.setAdapter(adapterHookExample);
    }

    @Override
    protected void initData() {
        // Loads the examples once when data is initialised; the refresh icon repeats the same
        // request later.
        network_selectOnHookEgList();
    }

    @Override
    protected void initListener() {
        // Every listener here uses views found in initView, so initView has to run before this
        // method or these calls fail on null views.
        img_start_clickBg.setOnClickListener(this);
        dialog_img_example_refresh.setOnClickListener(this);
        dialog_tv_prediction.setOnClickListener(this);
        dialog_img_edit_delete.setOnClickListener(this);
        dialog_img_action_how_play.setOnClickListener(this);
        dialog_tv_action_how_play.setOnClickListener(this);
        edit_MapSubNameCopy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current text length against 6, for example typing four characters
                // shows 4/6. It only displays the count and does not trim the text, and it also
                // fires when the text is set in code, such as by picking an example or clearing
                // the box.
                dialog_tv_contentNunber.setText(s.length() + "/6" + "   |");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapterHookExample.setSelectedListener(new Adapter_Hook_Example.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object copyGeometricObject, boolean isFocus) {
                // The selected object is cast straight to OnHookExecEgResponse, so the adapter has
                // to supply that type; a null item leaves the text box as it is.
                OnHookExecEgResponse onHookExecEgResponse = (OnHookExecEgResponse) copyGeometricObject;
                if (onHookExecEgResponse != null) {
                    edit_MapSubNameCopy.setText(onHookExecEgResponse.getExec());
                }
                // Returns false for every selection; the only effect here is copying the example
                // text into the edit box.
                return false;
            }
        });

        repair_Mouth_SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogManager.i("progress== " + progress);
                // Maps seek bar positions to durations: 0→1, 1→2, 2→3, 3→6, 4→8, 5→12, 6→24. For
                // example, dragging to position 4 sets timeLen to 8 and shows 8. Any other
                // progress value keeps the previous timeLen.
                if (progress == 0) {
                    timeLen = 1;
                } else if (progress == 1) {
                    timeLen = 2;
                } else if (progress == 2) {
                    timeLen = 3;
                } else if (progress == 3) {
                    timeLen = 6;
                } else if (progress == 4) {
                    timeLen = 8;
                } else if (progress == 5) {
                    timeLen = 12;
                } else if (progress == 6) {
                    timeLen = 24;
                }
                dialog_tv_effectNumber.setText("" + timeLen);
                LogManager.i("progress1== " + timeLen);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_start_clickBg:
                // Blank input is refused with a toast, so no start request is sent until the box
                // holds text.
                if (StringUtil.isNotBlank(edit_MapSubNameCopy.getText().toString())) {
                    network_startOnHookG(edit_MapSubNameCopy.getText().toString());
                } else {
                    ToastUtil.toastLongMessage("请输入想做的事情");
                }
                break;
            case R.id.dialog_img_action_how_play:
            case R.id.dialog_tv_action_how_play:
                // Both button callbacks are empty, so this dialog only shows the help text and
                // triggers nothing.
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "挂机可以提升VC的各种状态。通过您在各场景设定的行为，会对VC各种状态产生影响。 另外，挂机不会恢复行动力。", "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                    }

                    @Override
                    public void doRightJob() {

                    }
                }).show();
                break;
            case R.id.dialog_img_edit_delete:
                // Clearing the text also fires onTextChanged, which resets the counter to 0/6.
                edit_MapSubNameCopy.setText("");
                break;
            case R.id.dialog_img_example_refresh:
                // Fetches the examples again; the result is reshuffled, so a refresh can show the
                // same examples in a new order.
                network_selectOnHookEgList();
                break;
            case R.id.dialog_tv_prediction:
                // Uses the same blank check as start, so a preview needs text in the box.
                if (StringUtil.isNotBlank(edit_MapSubNameCopy.getText().toString())) {
                    network_predictOnHookG(edit_MapSubNameCopy.getText().toString());
                } else {
                    ToastUtil.toastLongMessage("请输入想做的事情");
                }
                break;
            default:
                break;
        }
    }

    private void network_startOnHookG(String exec) {
        Network_StartOnHookG request = new Network_StartOnHookG();
        // The game id and timeLen are only added when positive. timeLen is only ever assigned
        // positive values, so in practice it is always sent.
        if (avatarAiWorldGameId > 0) {
            request.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        request.setExec(exec);
        if (timeLen > 0) {
            request.setTimeLen(timeLen);
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, request, AvatarAiWorldTaskDramaResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String successMessage) {
                // On success the caller gets onItemSelectedPlay(1) before the dialog closes;
                // onFailure and onTimeOut are empty, so the dialog stays open on error.
                if (selectedListener != null) {
                    selectedListener.onItemSelectedPlay(1);
                }
                dismiss();
            }

            @Override
            public void onFailure(Response_JsonModel responseError, Object object, String
                    msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // 挂机示例列表
    private void network_selectOnHookEgList() {
        Network_SelectOnHookEgList request = new Network_SelectOnHookEgList();
        if (aiWorldMapSubGResponse != null) {
            request.setAvatarAiWorldMapSubId(aiWorldMapSubGResponse.getAvatarAiWorldMapSubId());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, request, OnHookExecEgResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String successMessage) {
                // The response data is written back to JSON and read as OnHookExecEgResponse so it
                // becomes a typed list whatever form getData returns.
                List<OnHookExecEgResponse> userPlayInfoList1 = JSON.parseArray(JSON.toJSONString((responseJsonModel).getData()), OnHookExecEgResponse.class);
                if (onHookExecEgResponseList == null) {
                    onHookExecEgResponseList = new ArrayList<>();
                } else {
                    // Old items are removed before adding the new ones, so repeated refreshes
                    // replace the list rather than growing it.
                    onHookExecEgResponseList.clear();
                }
                // A null parse result leaves the list empty, and the adapter then receives an
                // empty list.
                if (userPlayInfoList1 != null) {
                    onHookExecEgResponseList.addAll(userPlayInfoList1);
                }
                // The order is shuffled on every successful load, so the examples appear in random
                // order.
                Collections.shuffle(onHookExecEgResponseList);
                adapterHookExample.setData(onHookExecEgResponseList);
            }

            @Override
            public void onFailure(Response_JsonModel responseError, Object object, String
                    msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // 预测
    private void network_predictOnHookG(String exec) {
        Network_PredictOnHookG request = new Network_PredictOnHookG();
        if (avatarAiWorldGameId > 0) {
            request.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        request.setExec(exec);
        if (timeLen > 0) {
            request.setTimeLen(timeLen);
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, request, OnHookExecEgResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String successMessage) {
                // The callback object is treated as the OnHookExecEgResponse asked for in the
                // request; null produces no result dialog.
                OnHookExecEgResponse onHookExecEgResponse = (OnHookExecEgResponse) object;
                if (onHookExecEgResponse != null) {
                    String moodValue = "";
                    // Each of the five stat deltas (mood, fight, body, mind, coin) adds one line:
                    // positive means a rise and any other non-zero value means a fall, while null
                    // or zero adds nothing. For example, moodStateInc 2 and coinInc -1 with the
                    // rest zero give a mood-rise line and a coin-fall line.
                    if (onHookExecEgResponse.getMoodStateInc() != null) {
                        if (onHookExecEgResponse.getMoodStateInc() > 0) {
                            moodValue = "情绪：提升" + "\n";
                        } else if (onHookExecEgResponse.getMoodStateInc() != 0) {
                            moodValue = "情绪：下降" + "\n";
                        }
                    }
                    String fightValue = "";
                    if (onHookExecEgResponse.getFightStateInc() != null) {
                        if (onHookExecEgResponse.getFightStateInc() > 0) {
                            fightValue = "身手：提升" + "\n";
                        } else if (onHookExecEgResponse.getFightStateInc() != 0) {
                            fightValue = "身手：下降" + "\n";
                        }
                    }

                    String bodyValue = "";
                    if (onHookExecEgResponse.getBodyStateInc() != null) {
                        if (onHookExecEgResponse.getBodyStateInc() > 0) {
                            bodyValue = "体能：提升" + "\n";
                        } else if (onHookExecEgResponse.getBodyStateInc() != 0) {
                            bodyValue = "体能：下降" + "\n";
                        }
                    }

                    String mindValue = "";
                    if (onHookExecEgResponse.getMindStateInc() != null) {
                        if (onHookExecEgResponse.getMindStateInc() > 0) {
                            mindValue = "头脑：提升" + "\n";
                        } else if (onHookExecEgResponse.getMindStateInc() != 0) {
                            mindValue = "头脑：下降" + "\n";
                        }
                    }

                    String coinIncValue = "";
                    if (onHookExecEgResponse.getCoinInc() != null) {
                        if (onHookExecEgResponse.getCoinInc() > 0) {
                            coinIncValue = "V币：提升" + "\n";
                        } else if (onHookExecEgResponse.getCoinInc() != 0) {
                            // The coin line is the last part joined below, so it is the only label
                            // built without a trailing newline.
                            coinIncValue = "V币：下降";
                        }
                    }
                    String endValue = moodValue + fightValue + bodyValue + mindValue + coinIncValue;
                    // When all five deltas are null or zero the combined text is empty, and a
                    // single no-change message is shown instead.
                    if (StringUtil.isBlank(endValue)) {
                        endValue = "无变化";
                    }

                    // As with the help dialog, both buttons do nothing, so the preview only
                    // displays the prediction and never starts the activity.
                    ConfirmDialog cd4 = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "预测结果", endValue, "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {
                        }

                        @Override
                        public void doRightJob() {

                        }
                    });
                    cd4.show();


                }
            }

            @Override
            public void onFailure(Response_JsonModel responseError, Object object, String
                    msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    public interface OnItemSelectedListener {
        boolean onItemSelected(AiWorldTaskGameResponse aiWorldMapGResponse);

        /**
         * Called from network_startOnHookG with 1 after the server accepts a start request.
         */
        boolean onItemSelectedPlay(int s);
    }
}
