/*
 * Non-cancelable dialog that shows a single-choice list of route options and a confirm button.
 * Tapping a row stores its position and rebinds the list so only that row is marked. Confirm posts
 * the chosen option's id, and only on success does it dismiss and report 1 to the callback. A
 * failure shows the server message or a default toast and leaves the dialog open, and a timeout
 * does nothing. The options are copied at construction and never change afterwards, so a stored
 * position stays a valid index.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.GameRouteOption;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_VoteRouteOption;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧情走向投票：列出本集的走向选项，选中一个后提交投票，成功后关闭并回调 1。
 * titleContent 1 为多人投票，2 为由自己决定。
 */
public class Dialog_Pia_Game_Vote extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * This is the dialog's own copy of the caller's list. A null list leaves it empty, so no rows
     * appear and confirm can only show the toast.
     */
    private final List<GameRouteOption> options = new ArrayList<>();
    private final int titleContent;
    private AppCompatTextView tv_vote_title, tv_vote_confirm;
    private RecyclerView rec_vote_option;
    /**
     * -1 means nothing is selected; confirm refuses to submit until a row has been tapped.
     */
    private int selectedPosition = -1;
    private OnSelectCompletedCallback callback;

    public Dialog_Pia_Game_Vote(@NonNull Context context, List<GameRouteOption> options, Entity_CurSubDrama curSubDrama, int titleContent) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        if (options != null) {
            this.options.addAll(options);
        }
        this.titleContent = titleContent;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_vote, null));
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // With back and outside taps disabled, a successful vote is the only way this class closes
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        tv_vote_title = findViewById(R.id.tv_vote_title);
        tv_vote_confirm = findViewById(R.id.tv_vote_confirm);
        rec_vote_option = findViewById(R.id.rec_vote_option);
        rec_vote_option.setLayoutManager(new LinearLayoutManager(mCtx));
        rec_vote_option.setAdapter(new OptionAdapter());
    }

    @Override
    protected void initData() {
        // Any titleContent other than 1 shows the second title.
        tv_vote_title.setText(titleContent == 1 ? "请投票决定剧情走向" : "由你来决定剧情走向");
    }

    @Override
    protected void initListener() {
        tv_vote_confirm.setOnClickListener(this);
    }

    public Dialog_Pia_Game_Vote setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int clickType);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_vote_confirm) {
            if (selectedPosition < 0) {
                ToastUtils.toastShortMsg(mCtx, "请先选择一个剧情走向");
                return;
            }
            // selectedPosition is below the list size here because it only comes from the position
            // of a bound row.
            network_voteRouteOption(options.get(selectedPosition).getOptionId());
        }
    }

    private void network_voteRouteOption(Long optionId) {
        Network_VoteRouteOption request = new Network_VoteRouteOption();
        request.setRouteOptionId(optionId);
        RequestManager.getInstance().requestComDataByPost(mCtx, request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object o, String json) {
                dismiss();
                if (callback != null) {
                    callback.onCompleted(1);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object o, String json) {
                // Falls back to a fixed text when the response or its message is null.
                ToastUtils.toastShortMsg(mCtx, response != null && response.getMessage() != null ? response.getMessage() : "投票失败");
            }

            // On timeout nothing is shown, and the dialog stays open with the selection kept.
            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    private class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.item_dialog_pia_game_vote, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the item view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AppCompatTextView tv_item_option_name = holder.itemView.findViewById(R.id.tv_item_option_name);
            tv_item_option_name.setText(options.get(position).getOptionName());
            // Only the chosen row is marked selected, and every other row is cleared as it binds.
            holder.itemView.setSelected(position == selectedPosition);
            holder.itemView.setOnClickListener(v -> {
                // The holder's position is read when the tap happens rather than the possibly
                // stale bound position. During a removal it can be NO_POSITION, -1, which counts
                // as no selection.
                selectedPosition = holder.getAdapterPosition();
                // Rebinding every row clears the mark on the previously selected one.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
