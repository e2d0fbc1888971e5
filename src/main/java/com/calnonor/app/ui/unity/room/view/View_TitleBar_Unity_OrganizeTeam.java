/*
 * Title bar for an organize-team room screen: it inflates a fixed layout, wires five of its views
 * to one click handler and forwards each tap to an optional callback interface. Callers register
 * callbacks through the setters and fill the bar with setTitle, setWatch and setBackVisible. No
 * listener is required, and a tap with no listener set is ignored. All views are looked up once in
 * init, so the display methods rely on a constructor having run init.
 */
package com.calnonor.app.ui.unity.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.utils.StringUtil;

public class View_TitleBar_Unity_OrganizeTeam extends RelativeLayout implements View.OnClickListener {

    /**
     * View references are filled once by init from the inflated layout and are not null-checked
     * afterwards.
     */
    private AppCompatImageView img_organize_team_back;
    private AppCompatImageView img_organize_team_more;
    private AppCompatTextView tv_title_label;
    private AppCompatTextView tv_modelling_live_roomName;
    private AppCompatImageView img_organize_team_forward;
    private AppCompatTextView tv_organize_teamNumber_onlookers;
    private AppCompatImageView img_organize_team_notice;

    private String title;
    private final Context mCtx;

    public interface FunctionListener {
        void onFunction();
    }

    /**
     * Each listener is optional and can be replaced at any time through its setter; onClick reads
     * the current field at tap time.
     */
    private FunctionListener functionListener;
    private DismissListener dismissListener;
    private InvitationListener invitationListener;
    private NoticeListener noticeListener;
    private QuitListener quitListener;
    private WatchListener watchListener;

    public interface QuitListener {
        void onQuit();
    }


    public void setQuitListener(QuitListener quitListener) {
        this.quitListener = quitListener;
    }

    /**
     * Invoked by a tap on the more button.
     */
    public void setFunctionListener(FunctionListener functionListener) {
        this.functionListener = functionListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * The stored callback is invoked by a tap on the back button.
     */
    public void setDismissListenerListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface InvitationListener {
        void onInvitation();
    }

    /**
     * Invoked by a tap on the forward button.
     */
    public void setInvitationListenerListener(InvitationListener invitationListener) {
        this.invitationListener = invitationListener;
    }

    public interface NoticeListener {
        void onNotice();
    }

    public interface WatchListener {
        void onWatch();
    }

    /**
     * Invoked by a tap on the onlookers count text.
     */
    public void setWatchListener(WatchListener watchListener) {
        this.watchListener = watchListener;
    }

    /**
     * Invoked by a tap on the notice icon.
     */
    public void setNoticeListener(NoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    /**
     * Every constructor stores the context and calls init, so the layout is inflated and clickable
     * as soon as the view exists; attrs is passed on, but init does not read it.
     */
    public View_TitleBar_Unity_OrganizeTeam(Context context) {
        super(context);
        this.mCtx = context;
        init(context, null);
    }

    public View_TitleBar_Unity_OrganizeTeam(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        init(context, attrs);
    }

    public View_TitleBar_Unity_OrganizeTeam(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mCtx = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with attachToRoot set to true adds the layout's views as children of this
        // RelativeLayout, which is why findViewById on this view finds them below.
        LayoutInflater.from(context).inflate(R.layout.view_titlebar_unity_organize_team, this, true);

        img_organize_team_back = findViewById(R.id.img_organize_team_back);
        img_organize_team_more = findViewById(R.id.img_organize_team_more);
        tv_title_label = findViewById(R.id.tv_title_label);
        tv_modelling_live_roomName = findViewById(R.id.tv_modelling_live_roomName);
        img_organize_team_forward = findViewById(R.id.img_organize_team_forward);
        tv_organize_teamNumber_onlookers = findViewById(R.id.tv_organize_teamNumber_onlookers);
        img_organize_team_notice = findViewById(R.id.img_organize_team_notice);

        // The back, more, forward and notice icons and the onlookers text share this click
        // handler; the title label and the room name are not clickable.
        img_organize_team_back.setOnClickListener(this);
        img_organize_team_more.setOnClickListener(this);
        img_organize_team_forward.setOnClickListener(this);
        img_organize_team_notice.setOnClickListener(this);
        tv_organize_teamNumber_onlookers.setOnClickListener(this);


    }


    @Override
    public void onClick(View view) {
        // Dispatch is by view id, and ids not listed do nothing; each branch checks its listener
        // for null, so an unset callback turns the tap into a no-op.
        switch (view.getId()) {
            case R.id.img_organize_team_back:
                //返回
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
            case R.id.img_organize_team_more:
                //功能
                if (functionListener != null) {
                    functionListener.onFunction();
                }
                break;
            case R.id.img_organize_team_forward:
                //转发、邀请
                if (invitationListener != null) {
                    invitationListener.onInvitation();
                }
                break;
            case R.id.img_organize_team_notice:
                //公告详情
                if (noticeListener != null) {
                    noticeListener.onNotice();
                }
                break;
            case R.id.tv_organize_teamNumber_onlookers:
                //围观详情
                if (watchListener != null) {
                    watchListener.onWatch();
                }
                break;
        }
    }


    /**
     * 房间信息设置
     *
     * @param liveRoom 房间信息
     */
    public void setTitle(Entity_CreateModellingLiveRoom liveRoom) {
        // Every bar item except the back button is made visible here, so the bar shows in full
        // once room data arrives; back button visibility is left to setBackVisible.
        tv_organize_teamNumber_onlookers.setVisibility(VISIBLE);
        tv_title_label.setVisibility(VISIBLE);
        img_organize_team_notice.setVisibility(VISIBLE);
        img_organize_team_forward.setVisibility(VISIBLE);
        img_organize_team_more.setVisibility(VISIBLE);
        tv_modelling_live_roomName.setVisibility(VISIBLE);
        // A blank room type name leaves the label's current text as it was, while the room name is
        // set unconditionally.
        if (StringUtil.isNotBlank(liveRoom.getLiveRoom().getRoomTypeName())) {
            tv_title_label.setText(liveRoom.getLiveRoom().getRoomTypeName());
        }
        tv_modelling_live_roomName.setText(liveRoom.getLiveRoom().getRoomName());

    }

    /**
     * 设置围观人数
     *
     * @param watch 围观人数
     */
    public void setWatch(String watch) {
        // The count is shown as given, with the suffix appended; for "12" the text reads 12人围观.
        tv_organize_teamNumber_onlookers.setText(watch + "人围观");
    }

    /**
     * 设置返回键是否显示
     *     @param isVisible 是否显示
     */
    public void setBackVisible(boolean isVisible){
        // GONE rather than INVISIBLE, so a hidden back button takes no space in the layout.
        if (isVisible) {
            img_organize_team_back.setVisibility(VISIBLE);
        } else {
            img_organize_team_back.setVisibility(GONE);
        }
    }

}
