/*
 * Lists route options with their vote counts in a centred, non-cancellable dialog and reports code
 * 1 when the confirm text is tapped. The constructor copies the given options into its own list.
 * initView hooks a vertical RecyclerView to the inner ResultAdapter, which reads that list.
 * onClick dismisses before calling the listener set through setSelectedCallback. The list is
 * filled only at construction, so later additions to or removals from the caller's list are not
 * shown.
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
import com.calnonor.app.datamodel.GameRouteOption;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票结果：每个走向选项和它的票数（投票角色数），胜出的选项（selected 为 1）标为选中。
 * "知道了"关闭并回调 1。
 */
public class Dialog_Pia_Game_Voting_Results extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Owned list of the options, left empty when null was passed, so getItemCount returns 0 rather
     * than failing.
     */
    private final List<GameRouteOption> options = new ArrayList<>();
    private AppCompatTextView tv_voting_results_confirm;
    private RecyclerView rec_voting_results;
    private OnFunctionListener listener;

    public Dialog_Pia_Game_Voting_Results(@NonNull Context context, List<GameRouteOption> options) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        // Null input leaves the list empty, giving a dialog with no rows.
        if (options != null) {
            this.options.addAll(options);
        }
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_voting_results, null));
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initView() {
        tv_voting_results_confirm = findViewById(R.id.tv_voting_results_confirm);
        rec_voting_results = findViewById(R.id.rec_voting_results);
        // A LinearLayoutManager with default settings stacks the rows vertically.
        rec_voting_results.setLayoutManager(new LinearLayoutManager(mCtx));
        // The adapter is set once and never notified, since the options do not change after
        // construction.
        rec_voting_results.setAdapter(new ResultAdapter());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tv_voting_results_confirm.setOnClickListener(this);
    }

    public Dialog_Pia_Game_Voting_Results setSelectedCallback(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_voting_results_confirm) {
            dismiss();
            if (listener != null) {
                listener.onTrigger(1);
            }
        }
    }

    public interface OnFunctionListener {
        void onTrigger(int functionCode);
    }

    private class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.item_dialog_pia_game_voting_results, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The row
            // views are looked up on every bind instead of being cached in the holder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GameRouteOption option = options.get(position);
            AppCompatTextView tv_item_option_name = holder.itemView.findViewById(R.id.tv_item_option_name);
            AppCompatTextView tv_item_option_votes = holder.itemView.findViewById(R.id.tv_item_option_votes);
            tv_item_option_name.setText(option.getOptionName());
            // The vote count is the number of roles on the option, and a null role list counts as
            // 0. For example, an option whose role list has three entries shows 3票.
            int votes = option.getUserRoleList() == null ? 0 : option.getUserRoleList().size();
            tv_item_option_votes.setText(votes + "票");
            // A row is selected only when selected is exactly 1, and null or any other value
            // clears it. Setting it on every bind matters because a recycled row would otherwise
            // keep its earlier selected state.
            holder.itemView.setSelected(option.getSelected() != null && option.getSelected() == 1);
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
