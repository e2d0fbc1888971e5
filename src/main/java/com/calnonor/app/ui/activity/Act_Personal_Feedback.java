/*
 * Lets the user send written feedback with optional contact details, and opens the service
 * agreement or the privacy statement in a web view. The submit button starts disabled, and the
 * text watcher enables it only while the trimmed content is not blank. onClick checks the content
 * again before postFeedback sends the content and the contact. A successful post shows a thank-you
 * toast and closes the screen, while failure and timeout leave it open with the input intact.
 */
package com.calnonor.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Feedback_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Feedback_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

/**
 * 描述: 个人中心-意见反馈
 */
public class Act_Personal_Feedback extends Base_Activity implements View.OnClickListener {


    private EditText edit_personalFeedback_content;  // 反馈内容
    private EditText edit_personalFeedback_contact;  // 联系方式
    private AppCompatTextView tv_personalFeedback_submit;  // 提交按钮
    private AppCompatTextView tv_personalFeedback_agreement;  // 服务协议
    private AppCompatTextView tv_personalFeedback_statement;  // 隐私声明

    private View_TitleBar tb_personalFeedback_titleBar;  // 标题栏

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_feedback;
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        tb_personalFeedback_titleBar = findViewById(R.id.tb_personalFeedback_titleBar);

        edit_personalFeedback_content = findViewById(R.id.edit_personalFeedback_content);
        edit_personalFeedback_contact = findViewById(R.id.edit_personalFeedback_contact);

        tv_personalFeedback_submit = findViewById(R.id.tv_personalFeedback_submit);
        // The button stays disabled until the content watcher sees non-blank text, so an empty
        // form cannot be submitted by tapping it.
        tv_personalFeedback_submit.setEnabled(false);

        tv_personalFeedback_agreement = findViewById(R.id.tv_personalFeedback_agreement);
        tv_personalFeedback_statement = findViewById(R.id.tv_personalFeedback_statement);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        // 设置标题监听事件
        tb_personalFeedback_titleBar.setGoBackBtnListener(new View_TitleBar.TitleBar_GoBackListener() {
            @Override
            public void clickedClose() {
                finish();
            }
        });

        // 监听内容输入框
        edit_personalFeedback_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher reads the whole field rather than the callback's sequence and trims
                // it, so input made only of spaces keeps the button disabled.
                String content = edit_personalFeedback_content.getText().toString().trim();
                tv_personalFeedback_submit.setEnabled((!StringUtil.isBlank(content)));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 点击提交按钮
        tv_personalFeedback_submit.setOnClickListener(this);

        // 点击服务协议按钮
        tv_personalFeedback_agreement.setOnClickListener(this);

        // 点击隐私声明
        tv_personalFeedback_statement.setOnClickListener(this);
    }

    /**
     * One handler serves the three clickable views, chosen by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_personalFeedback_submit:  // 点击提交按钮
                String feedback = edit_personalFeedback_content.getText().toString().trim();
                // The content is checked again here as well as in the watcher; a blank value shows
                // a toast and nothing is sent.
                if (StringUtil.isBlank(feedback)) {
                    ToastUtils.toastShortMsg(getContext(), "请填写你问题和建议，非常感谢你的支持～");
                    return;
                }

                // The contact is optional and is sent as trimmed text, which may be empty.
                String contact = edit_personalFeedback_contact.getText().toString().trim();
                postFeedback(feedback, contact);
                break;
            case R.id.tv_personalFeedback_agreement:  // 服务协议
                // Each link builds a new Unified_WebView_Util and loads a fixed page address under
                // its title.
                new Unified_WebView_Util(getContext()).loadWapUrl("《用户服务协议》", "http://info.app.example/no1.html");
                break;
            case R.id.tv_personalFeedback_statement:  // 点击隐私声明
                new Unified_WebView_Util(getContext()).loadWapUrl("《隐私声明》", "http://info.app.example/newfile525.html");
                break;
        }
    }

    /**
     * 功能: 请求意见反馈
     *
     * @param feedback String 反馈意见
     * @param contact  String 联系信息
     */
    private void postFeedback(String feedback, String contact) {
        Network_Feedback_Request request = new Network_Feedback_Request();
        request.setContent(feedback);
        request.setContact(contact);
        // Network_Feedback_Response is given as the response type, but onSuccess only logs the raw
        // JSON.
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Network_Feedback_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                LogManager.d("feedback responseJson ::: " + responseJson);
                // finish follows the toast, so the screen closes as soon as the server reports
                // success.
                ToastUtils.toastLongMsg(getContext(), "感谢您提供反馈");
                finish();
            }

            // Failure and timeout do nothing, so the screen stays open and the entered text
            // remains for another try.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }
}
