/*
 * Shows a bottom sheet, 70% of screen height, listing the room's players so several can be ticked
 * as gift recipients. The constructor copies the players who have a live room user. initData drops
 * the signed-in user from that list and hands it to the check-list adapter. Taps toggle each
 * player's focus flag. The give button then passes the whole list to
 * OnItemCloseListener.selectAction and closes the sheet.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PlayerListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.live.adapter.Adapter_Dialog_Live_Gift_User_Check_List;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog_Live_GiftUserList
 *  选择赠送礼物的人的列表的dialog , 多麦赠送礼物的时候 , 选择跟多麦
 */

public class Dialog_Live_GiftUserList extends Base_Dialog implements View.OnClickListener{

    private final Context mCtx;

    private OnItemCloseListener Listener;

    private AppCompatTextView dialog_userList_gift;
    private RelativeLayout dialog_rl_give_bg;

    private RecyclerView dialog_rec_gift_UserList;
    private Adapter_Dialog_Live_Gift_User_Check_List adapterDialogLiveGiftUserCheckList;

    /**
     * Candidate recipients; an entry's focus flag means it is ticked, and the full list, ticked or
     * not, goes to selectAction.
     */
    private List<PlayerListBean> numberCheckList;

    public interface OnItemCloseListener {
        void selectAction(List<PlayerListBean> numberList);
        void disMiss();
    }

    public Dialog_Live_GiftUserList(Context context, Entity_CreateLiveRoom roomInfo, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        numberCheckList = new ArrayList<>();

        // The list was created just above, so the clear branch is what runs here.
        if (this.numberCheckList == null) {
            this.numberCheckList = new ArrayList<>();
        } else {
            this.numberCheckList.clear();
        }
        // Players without a live room user are skipped, so initData can read a user id from every
        // kept entry.
        if (roomInfo != null && roomInfo.getPlayerList().size() > 0) {
            for (int i = 0; i < roomInfo.getPlayerList().size(); i++) {
                if (roomInfo.getPlayerList().get(i).getLiveRoomUser() != null) {
                    numberCheckList.add(roomInfo.getPlayerList().get(i));
                }
            }
        }

        mCtx = context;
        Listener = onItemSelectedListener;


    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_gift_userlist, null));
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.7); // 高度设置为屏幕的0.7
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_userList_gift = findViewById(R.id.dialog_userList_gift);
        dialog_rl_give_bg = findViewById(R.id.dialog_rl_give_bg);
        dialog_rec_gift_UserList = findViewById(R.id.dialog_rec_gift_UserList);
        adapterDialogLiveGiftUserCheckList = new Adapter_Dialog_Live_Gift_User_Check_List(mCtx);
        dialog_rec_gift_UserList.setAdapter(adapterDialogLiveGiftUserCheckList);

    }

    @Override
    protected void initData() {
        // getUserEntity is read here without a null check, so this step expects a signed-in user.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (numberCheckList != null && numberCheckList.size() > 0) {
            for (int i = 0; i < numberCheckList.size(); i++) {
                // An entry whose user id equals the signed-in user's id is removed so the sender
                // cannot pick themselves.
                if (numberCheckList.get(i) != null && numberCheckList.get(i).getLiveRoomUser() != null && numberCheckList.get(i).getLiveRoomUser().getUserId() == userEntity.getUserId()) {
                    numberCheckList.remove(i);
                }
            }
            // The adapter gets the list only when it was non-empty before removal; an empty room
            // leaves the adapter without data.
            adapterDialogLiveGiftUserCheckList.setData(numberCheckList);
        }
    }

    @Override
    protected void initListener() {
        dialog_userList_gift.setOnClickListener(this);
        adapterDialogLiveGiftUserCheckList.setSelectedListener(new Adapter_Dialog_Live_Gift_User_Check_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int pos, int dataType, Object o) {
                PlayerListBean bean = (PlayerListBean) o;

                if (bean != null) {
                    if (null != numberCheckList) {
                        // Flips focus on the tapped player only, so any number of recipients can
                        // be ticked.
                        bean.setOnFocus(!bean.isOnFocus());
                        numberCheckList.set(pos, bean);
                        // The list is non-empty whenever a tapped item exists, so the give panel
                        // becomes visible after the first tap.
                        if (numberCheckList!=null && numberCheckList.size() > 0) {
                            dialog_rl_give_bg.setVisibility(View.VISIBLE);
                        } else {
                            dialog_rl_give_bg.setVisibility(View.GONE);
                        }
                    }
                }
                adapterDialogLiveGiftUserCheckList.notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hands over the whole list with focus flags marking the ticked players, then closes
            // the sheet.
            case R.id.dialog_userList_gift:// 赠送
                if (Listener != null) {
                    Listener.selectAction(numberCheckList);
                }
                dismiss();
                break;
        }
    }

    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
