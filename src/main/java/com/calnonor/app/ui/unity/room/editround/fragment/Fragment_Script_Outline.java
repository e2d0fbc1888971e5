/*
 * Collects a drama's outline, sends it to the server as a new or changed drama, then loads the
 * drama's first-level segments and opens the segment editor with both. The drama and a posts type
 * arrive as fragment arguments, which initView reads. initData pre-fills the form when a drama is
 * present and the posts type is not 1. Next step validates the form, then calls network_addDrama
 * when the posts type is above zero and network_modifyDrama otherwise. A successful reply chains
 * into network_selectDramaSubList, which starts Act_EditRound and finishes the host activity.
 */
package com.calnonor.app.ui.unity.room.editround.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddDrama;
import com.calnonor.app.datamodel.RoundBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddDrama;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyDrama;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaSubList;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.unity.room.editround.activity.Act_EditRound;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.WXUtil;

import java.util.List;

/**
 * 剧本大纲
 */
public class Fragment_Script_Outline extends Base_Fragment implements View.OnClickListener {

    private AppCompatTextView tv_script_style_label;
    private AppCompatEditText tv_script_outline_Name;
    private AppCompatTextView tv_scriptOutline_next_step;

    private AppCompatEditText tv_script_Synopsis;
    private AppCompatEditText edit_script_styleContent;

    /**
     * Drama read from the arguments. After a successful add it is replaced by the server's reply,
     * and whatever it holds is what the editor receives.
     */
    private Entity_AddDrama entityAddDrama;

    /**
     * 选择获取方式
     */
    private AppCompatTextView tv_choice_get_mode;
    private ConstraintLayout cl_choice_get_mode;
    private AppCompatTextView tv_free;
    private AppCompatTextView tv_Gold_diamond;
    private AppCompatTextView tv_guard;
    /**
     * Access mode sent to the server: 0 is free, 1 is guard-only and 2 is gold diamond. It stays 0
     * until another option is tapped, so an untouched form goes out as free.
     */
    private int getMode;
    private AppCompatEditText edit_Gold_diamondNumber;
    /**
     * Chooses the request: above zero creates a new drama, while zero or below modifies the drama
     * passed in. The value 1 also skips pre-filling the form.
     */
    private int postsType;

    public Fragment_Script_Outline() {
    }

    /**
     * The values go into the arguments Bundle rather than fields because Android recreates
     * fragments through the no-argument constructor and restores only the arguments.
     */
    public Fragment_Script_Outline(Entity_AddDrama entityAddDrama, int postsType) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("entityAddDrama", entityAddDrama);
        arguments.putInt("postsType", postsType);
        setArguments(arguments);
    }

    @Override
    protected View initCreateView(LayoutInflater mInflater, ViewGroup container) {
        return mInflater.inflate(R.layout.fragment_script_outline, null);
    }

    @Override
    protected void initView(View view) {
        // Needs the arguments set by the two-argument constructor.
        entityAddDrama = getArguments().getParcelable("entityAddDrama");
        postsType = getArguments().getInt("postsType");
        tv_script_outline_Name = view.findViewById(R.id.tv_script_outline_Name);
        tv_script_style_label = view.findViewById(R.id.tv_script_style_label);
        tv_scriptOutline_next_step = view.findViewById(R.id.tv_scriptOutline_next_step);
        cl_choice_get_mode = view.findViewById(R.id.cl_choice_get_mode);
        tv_choice_get_mode = view.findViewById(R.id.tv_choice_get_mode);
        edit_Gold_diamondNumber = view.findViewById(R.id.edit_Gold_diamondNumber);
        tv_free = view.findViewById(R.id.tv_free);
        tv_Gold_diamond = view.findViewById(R.id.tv_Gold_diamond);
        tv_guard = view.findViewById(R.id.tv_guard);
        tv_script_Synopsis = view.findViewById(R.id.tv_script_Synopsis);
        edit_script_styleContent = view.findViewById(R.id.edit_script_styleContent);
    }

    @Override
    protected void initData(View view) {
        // 编辑--数据
        if (entityAddDrama != null && postsType != 1) {
            tv_script_outline_Name.setText(entityAddDrama.getDramaName());
            if (StringUtil.isNotBlank(entityAddDrama.getDramaDetail())) {
                tv_script_Synopsis.setText(entityAddDrama.getDramaDetail());
            }

            // Status values 1, 2 and 3 set the label to editing, under review and approved, each
            // with its own background. Any other value leaves the label as the layout defines it.
            if (entityAddDrama.getBizStatus() == 1) {
                tv_script_style_label.setText("编辑中");
                tv_script_style_label.setBackgroundResource(R.drawable.style_bg_0ab1ff_2dp);
            } else if (entityAddDrama.getBizStatus() == 2) {
                tv_script_style_label.setText("审核中");
                tv_script_style_label.setBackgroundResource(R.drawable.style_bg_ffb917_2dp);
            } else if (entityAddDrama.getBizStatus() == 3) {
                tv_script_style_label.setText("审核通过");
                tv_script_style_label.setBackgroundResource(R.drawable.style_bg_06cf67_2dp);
            }
        }
    }

    @Override
    protected void initListener(View view) {
        tv_scriptOutline_next_step.setOnClickListener(this);
        tv_choice_get_mode.setOnClickListener(this);
        tv_free.setOnClickListener(this);
        tv_Gold_diamond.setOnClickListener(this);
        tv_guard.setOnClickListener(this);
        edit_Gold_diamondNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_scriptOutline_next_step:
                // 金钻数量只在金钻模式下需要
                if (getMode == 2 && (StringUtil.isBlank(edit_Gold_diamondNumber.getText().toString().trim()) || edit_Gold_diamondNumber.getText().toString().trim().length() <= 0 || WXUtil.parseInt(edit_Gold_diamondNumber.getText().toString().trim(), -1) <= 0)) {
                    ToastUtil.toastLongMessage("请输入金钻数量~");
                    return;
                }
                // The name and synopsis are checked after the amount. When several fields are
                // missing, the amount toast shows first, and each tap shows only one toast.
                if (StringUtil.isBlank(tv_script_outline_Name.getText().toString().trim()) && tv_script_outline_Name.getText().toString().trim().length() <= 0) {
                    ToastUtil.toastLongMessage("请输入剧本名称~");
                    return;
                }
                if (StringUtil.isBlank(tv_script_Synopsis.getText().toString().trim()) && tv_script_Synopsis.getText().toString().trim().length() <= 0) {
                    ToastUtil.toastLongMessage("请输入简介~");
                    return;
                }

                // A positive postsType creates a drama. Otherwise the drama from the arguments is
                // modified, which needs entityAddDrama to be non-null.
                if (postsType > 0) {
                    network_addDrama();
                } else {
                    network_modifyDrama();
                }
                break;
            case R.id.tv_choice_get_mode:
                // Toggles the option panel; choosing any of the three options below also hides it.
                if (cl_choice_get_mode.getVisibility() == View.VISIBLE) {
                    cl_choice_get_mode.setVisibility(View.GONE);
                } else {
                    cl_choice_get_mode.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_free:// 免费
                cl_choice_get_mode.setVisibility(View.GONE);
                tv_choice_get_mode.setText("免费");
                // Hiding the amount box does not clear it. Its text is only read while getMode is
                // 2.
                edit_Gold_diamondNumber.setVisibility(View.GONE);
                getMode = 0;
                break;
            case R.id.tv_Gold_diamond:// 金钻
                cl_choice_get_mode.setVisibility(View.GONE);
                tv_choice_get_mode.setText("金钻");
                edit_Gold_diamondNumber.setVisibility(View.VISIBLE);
                getMode = 2;
                break;
            case R.id.tv_guard:// 仅限守护
                tv_choice_get_mode.setText("仅限守护");
                cl_choice_get_mode.setVisibility(View.GONE);
                edit_Gold_diamondNumber.setVisibility(View.GONE);
                getMode = 1;
                break;
        }
    }

    /**
     * Builds the modify request from the synopsis, the access mode and, in gold-diamond mode, the
     * amount. It adds the status and id copied from the drama in the arguments. On success it
     * loads the segments for the id the server returns.
     */
    private void network_modifyDrama() {
        Network_ModifyDrama networkModifyDrama = new Network_ModifyDrama();
        networkModifyDrama.setAccess(getMode);
        networkModifyDrama.setCover(null);
        // A blank synopsis is sent as null instead of an empty string.
        if (StringUtil.isNotBlank(tv_script_Synopsis.getText().toString().trim()) && tv_script_Synopsis.getText().toString().trim().length() > 0) {
            networkModifyDrama.setDramaDetail(tv_script_Synopsis.getText().toString().trim());
        } else {
            networkModifyDrama.setDramaDetail(null);
        }
        networkModifyDrama.setDramaName(null);
        if (getMode == 2) {
            networkModifyDrama.setGoldDiamondNum(Integer.valueOf(edit_Gold_diamondNumber.getText().toString().trim()));
        }
        networkModifyDrama.setOpenVideo(null);
        // Keeps the drama's current status and identifies which drama to change; entityAddDrama
        // must be non-null at this point.
        networkModifyDrama.setBizStatus(entityAddDrama.getBizStatus());
        networkModifyDrama.setAvatarDramaId(entityAddDrama.getAvatarDramaId());

        RequestManager.getInstance().requestComDataByPost(getActivity(), networkModifyDrama, Entity_AddDrama.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object resModel, String msg) {
                // This local variable shadows the field, so the field keeps the drama from the
                // arguments and only the reply's id is used.
                Entity_AddDrama entityAddDrama = (Entity_AddDrama) resModel;
                if (entityAddDrama != null) {
                    network_selectDramaSubList(entityAddDrama.getAvatarDramaId());
                }
            }

            // On failure or timeout nothing happens here, and the form stays open.
            @Override
            public void onFailure(Response_JsonModel response, Object obj, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 新增剧本基
     */
    private void network_addDrama() {
        // Unlike the modify request, this one sends the typed name and carries no status or drama
        // id. The id comes back in the reply.
        Network_AddDrama networkAddDrama = new Network_AddDrama();
        networkAddDrama.setAccess(getMode);
        networkAddDrama.setCover(null);
        if (StringUtil.isNotBlank(tv_script_Synopsis.getText().toString().trim()) && tv_script_Synopsis.getText().toString().trim().length() > 0) {
            networkAddDrama.setDramaDetail(tv_script_Synopsis.getText().toString().trim());
        } else {
            networkAddDrama.setDramaDetail(null);
        }
        networkAddDrama.setDramaName(tv_script_outline_Name.getText().toString().trim());
        if (getMode == 2) {
            networkAddDrama.setGoldDiamondNum(Integer.valueOf(edit_Gold_diamondNumber.getText().toString().trim()));
        }
        networkAddDrama.setOpenVideo(null);

        RequestManager.getInstance().requestComDataByPost(getActivity(), networkAddDrama, Entity_AddDrama.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object resModel, String msg) {
                // Stored in the field rather than a local variable, so the drama handed to the
                // editor is the newly created one.
                entityAddDrama = (Entity_AddDrama) resModel;
                if (entityAddDrama != null) {
                    network_selectDramaSubList(entityAddDrama.getAvatarDramaId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 查询剧本段
     */
    private void network_selectDramaSubList(Long avatarDramaId) {
        // Runs after either request succeeds, and leaves this screen when it succeeds itself.
        Network_SelectDramaSubList networkSelectDramaSubList = new Network_SelectDramaSubList();
        networkSelectDramaSubList.setAvatarDramaId(avatarDramaId);// 剧本ID
        networkSelectDramaSubList.setParentBranchId(0L);// 父分段ID-->代表所有第一级分段
        RequestManager.getInstance().requestListDataByGet(getActivity(), networkSelectDramaSubList, RoundBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object resModel, String msg) {
                // Serialises the response data back to JSON and parses it as a list of RoundBean.
                List<RoundBean> listRoundBean = JSON.parseArray(JSON.toJSONString(response.getData()), RoundBean.class);
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                // A null or empty result leaves the segment list unset, so the editor gets only
                // the drama data.
                if(listRoundBean!=null&&listRoundBean.size()>0) {
                    baseIntentCarryData.setRoundBeanList(listRoundBean);// 分段段子数据
                }
                // The drama the editor works on: the one handed in, or the one addDrama created.
                baseIntentCarryData.setEntityAddDrama(entityAddDrama);// 剧本基本信息数据
                // The host activity finishes right after the editor starts, so pressing back in
                // the editor does not return to this outline form.
                IntentData.startNewActivity(getActivity(), Act_EditRound.class,baseIntentCarryData);
                getActivity().finish();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

}
