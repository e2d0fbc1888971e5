/*
 * Shows a modal notice that a character model is licensed by a modeler, with an optional
 * constraints text, an agreement link and four actions. onCreate inflates the layout; init then
 * finds the views and sizes the window, initData builds the texts with clickable spans, and
 * initListener routes the four controls to onClick. The modeler name links to that user's home
 * page and the role-detail button opens the model's detail screen, each only for a positive id.
 * The agree button reports the model id to the listener and closes the dialog, and two links open
 * in-app web pages.
 */
package com.calnonor.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_IModel_Details;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

/**
 * @类        Name      :    Modeler_EmpowerDialog_Dialog
 *
 * @包                  :    com.calnonor.app.ui.dialog
 *
 * @描述                 :    角色模型授权对话框
 *
 */
public class Modeler_EmpowerDialog_Dialog extends Dialog  implements  View.OnClickListener {

    //上下文对象
    private final  Context mCtx;

    /**
     * The name is placed inside the tip sentence; a blank name gives the sentence without a link.
     */
    private final String modeler;//模型师名称

    /**
     * Shown only when it is not blank; otherwise its view is hidden.
     */
    private final String constraint;//约束条件

    /**
     * Zero or a negative value means no model: the detail button then does nothing and agreeing
     * reports nothing.
     */
    private long modelId=0;//人模ID

    /**
     * Zero or a negative value disables the link on the modeler name.
     */
    private long modelerUserId=0;//模型师用户ID

    /**
     * Receives doRightJob with the model id when the user agrees; may be null.
     */
    private  EmpowerDialogListener listener=null;//同意按钮的监听

    /////////////////////约束对话框////////////////////
    private  final DismissCallback dismissCallback=null;//dialog关闭的回调


    /////////////////////约束dialog控件/////////////////////
    private AppCompatTextView empowerDialog_title;//标题
    private  AppCompatTextView empowerDialog_modelerTips;//模型师提示
    private  AppCompatTextView empowerDialog_constraint;//约束条件
    private  AppCompatTextView empowerDialog_agreement;//“同意”《Vcoser社区创作公约》
    private AppCompatButton empowerDialog_roleDetail;//角色详情按钮
    private AppCompatButton empowerDialog_agreeBtn;//同意按钮
    private AppCompatTextView empowerDialog_complaint;//侵权投诉
    private AppCompatImageView empowerDialog_closeBtn;//关闭Dialog
    //约束dialog回调方法


    public interface DismissCallback{
        void onDismiss();
    }


    /**
     * The listener may be null; the ids are stored as given and checked for a positive value only
     * when a control is clicked.
     */
    public Modeler_EmpowerDialog_Dialog(Context mCtx, String modeler, String constraint
            ,long modelId, long modelerUserId,
             EmpowerDialogListener listener) {
        super(mCtx, R.style.dialog_Transparent);
        this.mCtx = mCtx;
        this.modeler = modeler;
        this.constraint = constraint;
        this.modelId=modelId;
        this.modelerUserId=modelerUserId;
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(mCtx).inflate(R.layout.dialog_empowerdialog_layout, null);
        setContentView(v);

        init(v);
        initData();
        initListener();
    }

    /*****************************************
     * Name   : init
     * @Des   :设置约束披露的界面
     ****************************************/
    public void init(View view){

        empowerDialog_title=view.findViewById(R.id.empowerDialog_title);
        // Looked up through the dialog rather than through the inflated view; both lookups work
        // once setContentView has run.
        empowerDialog_modelerTips=findViewById(R.id.empowerDialog_modelerTips);
        empowerDialog_constraint=view.findViewById(R.id.empowerDialog_constraint);
        empowerDialog_agreement=view.findViewById(R.id.empowerDialog_agreement);
        empowerDialog_roleDetail=view.findViewById(R.id.empowerDialog_roleDetail);
        empowerDialog_agreeBtn=view.findViewById(R.id.empowerDialog_agreeBtn);
        empowerDialog_complaint=view.findViewById(R.id.empowerDialog_complaint);
        empowerDialog_closeBtn=view.findViewById(R.id.empowerDialog_closeBtn);

        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 70% of the screen width, truncated: 1080 pixels gives 756. Outside taps are
        // ignored, but the back key can still cancel the dialog because cancelability is left
        // unchanged.
        layoutParams .width = (int)(mCtx.getResources().getDisplayMetrics().widthPixels * 0.7);
        setCanceledOnTouchOutside(false);
        window.setAttributes(layoutParams );
    }
    /*****************************************
     * Name   : initData
     * @Des   :初始化控件上的数据
     ****************************************/
    private void initData(){

        initModelerTips(empowerDialog_modelerTips,modeler);

        // A blank constraint hides its view so no empty block is left; a constraint that is
        // present can scroll inside its view.
        if(StringUtil.isNotBlank(constraint)) {
            empowerDialog_constraint.setText(constraint);
            empowerDialog_constraint.setVisibility(View.VISIBLE);
            empowerDialog_constraint.setMovementMethod(ScrollingMovementMethod.getInstance());
        }else{
            empowerDialog_constraint.setVisibility(View.GONE);
        }

        initAgreement(empowerDialog_agreement);
    }

    /*****************************************
     * Name   : initModelerTips
     * @Des   :设置modelerTips
     ****************************************/
    private void initModelerTips(AppCompatTextView tv, String mModeler){

        if(StringUtil.isNotBlank(mModeler)){

            // The fixed prefix before the name is nine characters long, so the span from 9 to 9
            // plus the name length covers exactly the name; a four-character name gives the span 9
            // to 13.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            StringBuilder sb = new StringBuilder();
            sb.append("该角色模型由模型师" + mModeler +"授权提供");
            ssb.append(sb.toString());
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the modeler's home page only for a positive user id; otherwise a tap
                    // does nothing.
                    if(modelerUserId>0){
                        BaseIntent_CarryData data=new BaseIntent_CarryData();
                        data.setUserID(modelerUserId);
                        IntentData.startNewActivity(mCtx, Act_Personal_HomePage.class,data);
                    }
                }
            }, 9, mModeler.length()+9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(ssb);
            // The text is set again after the color span is added so the view shows both the link
            // and its color; LinkMovementMethod is what makes the span respond to taps.
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mCtx,R.color.word_color_blue)),9,mModeler.length()+9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(ssb);
        }else{
            // Without a name the sentence has no link and no movement method.
            tv.setText("该角色模型由模型师授权提供");
        }
    }
    /*****************************************
     * Name   : initAgreement
     * @Des   :设置协议的监听事件
     ****************************************/
    private void initAgreement(AppCompatTextView tv){

        // The span from 2 to 16 skips the two-character 同意 prefix and covers the bracketed title,
        // brackets included, which is the rest of the 16-character string.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        StringBuilder sb = new StringBuilder();
        sb.append("同意《Vcoser社区创作公约》");
        ssb.append(sb.toString());
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement page in an in-app web view whose title is the same bracketed
                // name.
                new Unified_WebView_Util(mCtx).loadWapUrl("《Vcoser社区创作公约》" ," http://info.app-site.example/helpmstandard.html");
            }
        }, 2, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ssb);

        // Same pattern as the modeler tip: the color span is added, then the text is set again
        // with link movement.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mCtx,R.color.word_color_blue)),2,16,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ssb);
    }
    /*****************************************
     * Name   : initListener
     * @Des   :设置按钮的监听事件
     ****************************************/
    private void initListener(){
        // All four controls share onClick, which tells them apart by comparing view references.
        empowerDialog_roleDetail.setOnClickListener(this);
        empowerDialog_agreeBtn.setOnClickListener(this);
        empowerDialog_complaint.setOnClickListener(this);
        empowerDialog_closeBtn.setOnClickListener(this);
    }
    @Override
    public void onClick(final View v) {
        if(v==empowerDialog_roleDetail){
            //跳转到人模详情
            if(modelId>0){
                // The model id travels as a long in the personModelId extra; the dialog is not
                // dismissed here, so it stays open under the started screen.
                Intent intent=new Intent(mCtx, Act_Find_Hot_IModel_Details.class);
                intent.putExtra("personModelId",modelId);
                mCtx.startActivity(intent);
            }
        }else if(v==empowerDialog_agreeBtn){
            //确认

            if(listener!=null&&modelId>0){
                //确认授权
                listener.doRightJob(modelId);
            }

            // Dismisses even when no listener or no valid id is set, so agreeing always closes the
            // dialog.
            dismiss();

        }else if(v== empowerDialog_complaint){
            //投诉
            new Unified_WebView_Util(mCtx).loadWapUrl("侵权投诉","http://info.app-site.example/newfile535.html");
        }else if(v==empowerDialog_closeBtn){
            //关闭
            dismiss();
        }
    }

    /*****************************************
     * Name   : EmpowerDialogListener
     * @Des   :约束授权监听回调接口
     ****************************************/
    public interface EmpowerDialogListener {
        void doLeftJob();
        /**
         * Receives the positive model id when the user agrees.
         */
        void doRightJob(long modelId);
    }

    @Override
    public void dismiss() {
        // The agree button and the close icon both close the dialog through this method.
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }
}
