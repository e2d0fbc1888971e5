/*
 * Shows a full-screen dialog with a transparent background that displays one message string and
 * cannot be closed with the back key or an outside touch. Tapping the message text reports 0 to
 * the optional callback and then closes the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Modelling_Event_Dialogue_PreView extends Base_Dialog implements View.OnClickListener {
    /**
     * Used only to inflate the content layout.
     */
    private final Context mCtx;
    /**
     * A single string shown as the dialog text; when it is null or blank, the layout's own text is
     * left in place.
     */
    private final String messageList;

    public Dialog_Modelling_Event_Dialogue_PreView(@NonNull Context context,String messageList) {
        super(context);
        mCtx = context;
        this.messageList = messageList;
    }

    /**
     * Optional; when it is null, a tap still closes the dialog but reports nothing.
     */
    private OnSelectCompletedCallback callback;

    /**
     * Returns this so the call can be chained after construction; it must be set before the text
     * is tapped to receive the result.
     */
    public Dialog_Modelling_Event_Dialogue_PreView setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before setContentView, so this must
        // stay ahead of the inflate step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_message_preview, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.FILL_HORIZONTAL | Gravity.FILL_VERTICAL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With cancel disabled, the message tap in onClick is the shown way to close the dialog.
        setCancelable(false);
    }

    private AppCompatTextView dialog_tv_dialogueContent;
    private AppCompatImageView dialog_img_sendMessage_Cover;

    @Override
    protected void initView() {
        // Later steps use this view, so this lookup must run before initData and initListener.
        dialog_tv_dialogueContent = findViewById(R.id.dialog_tv_dialogueContent);
        dialog_img_sendMessage_Cover=findViewById(R.id.dialog_img_sendMessage_Cover);
    }

    @Override
    protected void initData() {
        if(StringUtil.isNotBlank(messageList)){
            dialog_tv_dialogueContent.setText(messageList);
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_dialogueContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_dialogueContent:
                // The value passed is always 0, whatever message was shown.
                if (null != callback) callback.onCompleted(0);
                dismiss();
                break;
        }
    }


    public interface OnSelectCompletedCallback {
        void onCompleted(int ScreenSceneId);
    }
}
