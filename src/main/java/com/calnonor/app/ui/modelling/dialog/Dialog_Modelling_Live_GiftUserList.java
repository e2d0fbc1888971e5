/*
 * Shows a bottom dialog that lists the live room's players and lets the user toggle players for a
 * gift. The constructor copies players that have a live-room user into numberCheckList. initData
 * removes entries matching the signed-in user's id and passes the list to the adapter. The
 * adapter's selection callback flips a player's focus flag and shows the give area while any
 * player is focused. Pressing the gift button hands the list to the OnItemCloseListener and closes
 * the dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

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
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Unity_Live_Gift_User_Check_List;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_Live_GiftUserList extends Base_Dialog implements View.OnClickListener {
    private AppCompatTextView dialog_userList_gift;
    private RecyclerView dialog_rec_gift_UserList;
    private RelativeLayout dialog_rl_give_bg;
    private final Context mCtx;


    private Adapter_Dialog_Unity_Live_Gift_User_Check_List adapterDialogLiveGiftUserCheckList;
    /**
     * Players offered for gifting. It is filled in the constructor, trimmed in initData, edited by
     * the selection callback and passed out on gift click.
     */
    private List<AvatarLiveRoomPlayerResponse> numberCheckList;

    private OnItemCloseListener Listener;


    public Dialog_Modelling_Live_GiftUserList(Context mCtx , Entity_CreateModellingLiveRoom entityModellingLiveRoom, OnItemCloseListener listener) {
        super(mCtx, R.style.dialog_Translucent);


        if (numberCheckList == null) {
            numberCheckList = new ArrayList<>();
        } else {
            numberCheckList.clear();
        }

        // Only players whose live-room user is set are copied. A null room leaves the list empty,
        // so initData never calls setData.
        if (entityModellingLiveRoom != null && entityModellingLiveRoom.getPlayerList().size() > 0) {
            for (int i = 0; i < entityModellingLiveRoom.getPlayerList().size(); i++) {
                if (entityModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                    numberCheckList.add(entityModellingLiveRoom.getPlayerList().get(i));
                }
            }
        }

        this.mCtx = mCtx;
        this.Listener = listener;

    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_gift_userlist, null);
        setContentView(view);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // The window is pinned to the bottom, spans the full screen width and 70% of its height.
        // On a 1080 x 2340 screen that is 1080 by 1638 pixels.
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.7);
        dialogWindow.setAttributes(lp);
        setCancelable(true);

    }

    @Override
    protected void initView() {

        // The adapter must exist before initListener runs, because that method registers its
        // selection callback on it.
        dialog_userList_gift = findViewById(R.id.dialog_userList_gift);//赠送按钮
        dialog_rl_give_bg = findViewById(R.id.dialog_rl_give_bg);//赠送按钮
        dialog_rec_gift_UserList = findViewById(R.id.dialog_rec_gift_UserList);//用户列表


        adapterDialogLiveGiftUserCheckList = new Adapter_Dialog_Unity_Live_Gift_User_Check_List(mCtx);//用户列表
        dialog_rec_gift_UserList.setAdapter(adapterDialogLiveGiftUserCheckList);


    }

    @Override
    protected void initData() {

        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        if (numberCheckList != null && numberCheckList.size() > 0) {
            for (int i = 0; i < numberCheckList.size(); i++) {
                // An entry is dropped only when the signed-in user, the entry and its live-room
                // user are all non-null and the user ids are equal.
                if (entity_user != null && numberCheckList.get(i) != null && numberCheckList.get(i).getLiveRoomUser() != null && numberCheckList.get(i).getLiveRoomUser().getUserId() == entity_user.getUserId()) {
                    numberCheckList.remove(i);
                }
            }

            // The adapter receives data only when at least one player remains. An empty list
            // leaves it without data.
            adapterDialogLiveGiftUserCheckList.setData(numberCheckList);
        }

    }

    @Override
    protected void initListener() {
        dialog_userList_gift.setOnClickListener(this);

        adapterDialogLiveGiftUserCheckList.setSelectedListener(new Adapter_Dialog_Unity_Live_Gift_User_Check_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object object) {
                AvatarLiveRoomPlayerResponse entityLiveRoomMember = (AvatarLiveRoomPlayerResponse) object;
                if (entityLiveRoomMember != null && numberCheckList != null) {
                    // The focus flag is toggled in place on the tapped player. It is then stored
                    // back at the adapter position, which assumes the adapter rows follow
                    // numberCheckList order.
                    entityLiveRoomMember.setOnFocus(!entityLiveRoomMember.isOnFocus());
                    numberCheckList.set(position, entityLiveRoomMember);
                    // The whole list is rescanned after each tap, so the give area hides again
                    // once the last focused player is toggled off.
                    boolean anyFocused = false;
                    for (AvatarLiveRoomPlayerResponse player : numberCheckList) {
                        if (player != null && player.isOnFocus()) {
                            anyFocused = true;
                            break;
                        }
                    }
                    if (anyFocused) {
                        dialog_rl_give_bg.setVisibility(View.VISIBLE);
                    } else {
                        dialog_rl_give_bg.setVisibility(View.GONE);
                    }
                }

                // The adapter is redrawn even when the callback received a null object, so rows
                // always reflect the current focus flags.
                adapterDialogLiveGiftUserCheckList.notifyDataSetChanged();

                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_userList_gift) {
            if (Listener != null) {
                // The full list is passed, unselected players included, so the receiver must
                // filter entries by isOnFocus.
                Listener.selectAction(numberCheckList);
            }
            dismiss();
        }
    }

    public interface OnItemCloseListener {

        void selectAction(List<AvatarLiveRoomPlayerResponse> selectUserList);

        void disMiss();
    }

    /**
     * Replaces the listener given to the constructor. Passing null makes the gift button only
     * close the dialog.
     */
    public void setVideoListener(OnItemCloseListener Listener) {
        this.Listener = Listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }


}
