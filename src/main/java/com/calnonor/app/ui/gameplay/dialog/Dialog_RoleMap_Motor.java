/*
 * Shows another character's ongoing on-hook activity in a dialog and lets the user write an action
 * instruction so their own character can join it. The constructor stores the activity info, game
 * id, play info and result listener. initView creates the example adapter and finds the views, so
 * it must run before initData and initListener, which use both. On open, example instructions are
 * fetched by GET and shown in a list; tapping one copies it into the input field. Submitting POSTs
 * the instruction, then hands the server's response to the listener and closes the dialog.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldOnHookInfoResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_HelpOnHookG;
import com.calnonor.app.networkutils.networkmodel.Network_SelectOnHookHelpEgList;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Hook_MotorExample;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

// 参与挂机活动入口

public class Dialog_RoleMap_Motor extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    /**
     * Used to inflate the layout, read screen metrics, load images with Glide and issue the
     * network requests.
     */
    private final Context mCtx;
    /**
     * Receives the server's response after a successful submit; may be null, and is checked before
     * use.
     */
    private final OnItemSelectedListener selectedListener;

    /**
     * Supplies the on-hook id for the submit request; when null the id is simply not set.
     */
    private UserPlayInfo userPlayInfo;
    private Entity_AddRole addRole;

    /**
     * Source of every title, name, avatar and story text; initData reads it without a null check,
     * so it must be non-null.
     */
    private AvatarAiWorldOnHookInfoResponse avatarAiWorldOnHookInfoResponse;
    /**
     * Sent with the submit request only when it is greater than zero.
     */
    private long avatarAiWorldGameId;

    /**
     * One list instance that is cleared and refilled on each fetch, then handed to the adapter
     * again.
     */
    private List<String> onHookExecEgResponseList = new ArrayList<>();
    private Adapter_Hook_MotorExample adapterHookExample;

    public Dialog_RoleMap_Motor(Context context,
                                UserPlayInfo userPlayInfo,
                                long avatarAiWorldGameId,
                                AvatarAiWorldOnHookInfoResponse avatarAiWorldOnHookInfoResponse,
                                Entity_AddRole addRole,
                                OnItemSelectedListener selectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.userPlayInfo = userPlayInfo;
        this.addRole = addRole;
        this.avatarAiWorldGameId = avatarAiWorldGameId;
        this.avatarAiWorldOnHookInfoResponse = avatarAiWorldOnHookInfoResponse;
        this.selectedListener = selectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_role_map_motor, null));

        // 居中显示，宽为屏宽的90%，高为屏高的80%。
        Window window = getWindow();

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // The size is taken from the current screen, e.g. 1080x2340 pixels gives a 972x1872
        // dialog, with the fraction truncated by the int cast.
        lp.width = (int) (dm.widthPixels * 0.9);
        lp.height = (int) (dm.heightPixels * 0.8);
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        // A cancelable dialog can also be closed with the back key, without submitting.
        setCancelable(true);
    }

    private AppCompatImageView img_start_clickBg;
    private AppCompatTextView tv_dialog_taskTitle;
    private View_CustomRoundHeadView crv_vc_ImgMy;
    private View_CustomRoundHeadView crv_vc_ImgTo;
    private AppCompatTextView dialog_tv_copy_MyName;
    private AppCompatTextView dialog_tv_copy_ToName;
    private AppCompatEditText edit_MapSubNameCopy;
    private AppCompatTextView dialog_tv_contentNunber;
    private AppCompatTextView dialog_tv_StoryName;
    private AppCompatImageView dialog_img_example_refresh;
    private AppCompatImageView dialog_img_edit_delete;
    private RecyclerView dialog_rec_exampleList;

    @Override
    protected void initView() {
        img_start_clickBg = findViewById(R.id.img_start_clickBg);
        tv_dialog_taskTitle = findViewById(R.id.tv_dialog_taskTitle);
        crv_vc_ImgMy = findViewById(R.id.crv_vc_ImgMy);
        crv_vc_ImgTo = findViewById(R.id.crv_vc_ImgTo);
        dialog_tv_copy_MyName = findViewById(R.id.dialog_tv_copy_MyName);
        dialog_tv_copy_ToName = findViewById(R.id.dialog_tv_copy_ToName);
        edit_MapSubNameCopy = findViewById(R.id.edit_MapSubNameCopy);
        dialog_tv_contentNunber = findViewById(R.id.dialog_tv_contentNunber);
        dialog_tv_StoryName = findViewById(R.id.dialog_tv_StoryName);
        dialog_img_example_refresh = findViewById(R.id.dialog_img_example_refresh);
        dialog_img_edit_delete = findViewById(R.id.dialog_img_edit_delete);
        dialog_rec_exampleList = findViewById(R.id.dialog_rec_exampleList);

        // initListener attaches its item listener to this adapter, so it would fail if called
        // before initView.
        adapterHookExample = new Adapter_Hook_MotorExample(mCtx);
        dialog_rec_exampleList.setAdapter(adapterHookExample);
    }

    @Override
    protected void initData() {
        // The request is asynchronous, so the texts below are set before the examples arrive.
        network_selectOnHookHelpEgList();

        // For example, name "A", place "Forest" and exec "fishing" give "[A]正在[Forest]里[fishing]".
        tv_dialog_taskTitle.setText("["+avatarAiWorldOnHookInfoResponse.getOnHookVcName() + "]正在["+
                avatarAiWorldOnHookInfoResponse.getOnHookPlace() +"]里["+
                avatarAiWorldOnHookInfoResponse.getExec() + "]");

        Glide
            .with(mCtx)
            .load(avatarAiWorldOnHookInfoResponse.getMyVcHeadUrl())
            .placeholder(R.drawable.icon_default_headicon)
            .error(R.drawable.icon_default_headicon)
            .into(crv_vc_ImgMy);
        dialog_tv_copy_MyName.setText(avatarAiWorldOnHookInfoResponse.getMyVcName());

        Glide
            .with(mCtx)
            .load(avatarAiWorldOnHookInfoResponse.getOnHookVcHeadUrl())
            .placeholder(R.drawable.icon_default_headicon)
            .error(R.drawable.icon_default_headicon)
            .into(crv_vc_ImgTo);
        dialog_tv_copy_ToName.setText(avatarAiWorldOnHookInfoResponse.getOnHookVcName());

        // Same pattern as the title but with 中, then a prompt that names the user's own character
        // as the one to instruct.
        dialog_tv_StoryName.setText(
                "["+avatarAiWorldOnHookInfoResponse.getOnHookVcName() + "]正在["+
                        avatarAiWorldOnHookInfoResponse.getOnHookPlace() +"]中["+
                        avatarAiWorldOnHookInfoResponse.getExec() + "]" +
                        "你也想参与 吗?请写出["+avatarAiWorldOnHookInfoResponse.getMyVcName() + "]的行动指令。"
        );
    }

    @Override
    protected void initListener() {
        dialog_img_example_refresh.setOnClickListener(this);
        img_start_clickBg.setOnClickListener(this);
        dialog_img_edit_delete.setOnClickListener(this);

        edit_MapSubNameCopy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
             }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 6, e.g. "3/6   |"; this watcher only displays
                // the count and does not cut longer input.
                dialog_tv_contentNunber.setText(s.length() +"/6   |");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Picking an example replaces the input text, which also fires the watcher above and
        // updates the counter; blank examples are ignored.
        adapterHookExample.setSelectedListener(new Adapter_Hook_MotorExample.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pos, int type, Object obj, boolean isFocus) {
                // The cast relies on the adapter passing each item as a String.
                String text = (String) obj;
                if (StringUtil.isNotBlank(text)){
                    edit_MapSubNameCopy.setText(text);
                }
                return false;
            }
        });
    }

    //查询行动指令示例：网络请求
    private void network_selectOnHookHelpEgList(){
        Network_SelectOnHookHelpEgList net = new Network_SelectOnHookHelpEgList();
        RequestManager.getInstance()
                .requestListDataByGet(mCtx, net, String.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel obj, Object ctx, String url) {
                        // The data is serialised back to JSON and parsed as a list of strings, so
                        // the item type comes from this parse rather than from the response model.
                        String toJSONString = JSON.toJSONString(obj.getData());
                        List<String> list = JSON.parseArray(toJSONString, String.class);
                        if (onHookExecEgResponseList == null){
                            onHookExecEgResponseList = new ArrayList<>();
                        }else{
                            // Clearing first makes a refresh replace the old examples instead of
                            // appending to them.
                            onHookExecEgResponseList.clear();
                        }
                        // A null parse result leaves the list empty, so the adapter shows no
                        // examples.
                        if(list != null){
                            onHookExecEgResponseList.addAll(list);
                        }
                        adapterHookExample.setData(onHookExecEgResponseList);
                    }

                    // Failure and timeout do nothing, so the list keeps whatever examples it held
                    // before.
                    @Override
                    public void onFailure(Response_JsonModel _ErrorMsg, Object ctx, String url) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },true,true,true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_start_clickBg: //提交行动指令
                // The text is sent as typed, untrimmed; only empty or whitespace-only input is
                // rejected with a toast.
                String text = edit_MapSubNameCopy.getText().toString();
                if(StringUtil.isNotBlank(text)){
                    network_helpOnHookG(userPlayInfo, text);
                }else{
                    ToastUtil.toastLongMessage("请输入行动指令");
                }
                break;
            case R.id.dialog_img_edit_delete: //清除输入
                edit_MapSubNameCopy.setText("");
                break;
            case R.id.dialog_img_example_refresh: //刷新行动指令示例
                network_selectOnHookHelpEgList();
                break;
        }
    }

    //参与挂机：网络请求
    private void network_helpOnHookG(UserPlayInfo userPlayInfo, String exec) {
        Network_HelpOnHookG net = new Network_HelpOnHookG();
        // Without play info the request goes out with no on-hook id.
        if(userPlayInfo != null){
            net.setAvatarAiWorldOnHookId(userPlayInfo.getAvatarAiWorldOnHookId());
        }
        // A game id of zero or below is treated as absent and left unset.
        if(avatarAiWorldGameId > 0){
            net.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        net.setExec(exec);

        RequestManager.getInstance()
                .requestComDataByPost(mCtx, net, AvatarAiWorldOnHookInfoResponse.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel obj, Object ctx, String url) {
                       // The parsed response arrives through the ctx argument, not obj, and is
                       // cast to the type requested above.
                       AvatarAiWorldOnHookInfoResponse itemData = (AvatarAiWorldOnHookInfoResponse) ctx;
                        if(selectedListener != null){
                            selectedListener.onItemSelected(itemData);
                        }
                        // The dialog closes only on success; failure or timeout leaves it open
                        // with the typed text, so the user can submit again.
                        dismiss();
                    }

                    @Override
                    public void onFailure(Response_JsonModel _ErrorMsg, Object ctx, String url) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },true,true,true);
    }

    /**
     * Callback implemented by the opener of this dialog; onItemSelected gets the server's response
     * after a successful submit.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(AvatarAiWorldOnHookInfoResponse avatarAiWorldOnHookInfoResponse);
        boolean onItemSelectedPlay(int type);
    }
}
